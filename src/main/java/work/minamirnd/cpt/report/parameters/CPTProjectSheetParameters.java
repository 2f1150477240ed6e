package work.minamirnd.cpt.report.parameters;

/**
 * Report parameters for the project sheet: the same twelve titles, days and items, percentage
 * and total score as the quiz sheet's.
 */
public class CPTProjectSheetParameters extends CPTQuizSheetParameters {

}
