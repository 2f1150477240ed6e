/*
 * Declares an empty package-private class with no fields or methods.
 */
package work.minamirnd.cpt.quizsheet;

class JDateField
{
}
