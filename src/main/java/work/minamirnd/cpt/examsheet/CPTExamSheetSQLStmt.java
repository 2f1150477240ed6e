/*
 * Declares an empty public class with no fields, methods or statements.
 */
package work.minamirnd.cpt.examsheet;

public class CPTExamSheetSQLStmt {
	
}
