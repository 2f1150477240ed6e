/*
 * Holds exam column labels, default values and the column index of each term's raw score. The
 * raw-score indexes 5, 7, 9 and 11 step by two, one per term from prelim to final, so there are
 * four of them, equal to DEFAULT_NUMBER_OF_EXAM. The "40%" label matches the 0.40 exam weight in
 * the grading summary constants.
 */
package work.minamirnd.cpt.constants;

public class CPTExamConstant {
	//TERM LABELS
	public final static String COL_LBL1_PRELIM = "PRELIM";
	public final static String COL_LBL1_MIDTERM = "MIDTERM";
	public final static String COL_LBL1_PREFINAL = "PREFINAL";
	public final static String COL_LBL1_FINAL = "FINAL";
	
	public final static String COL_LBL2_RAW ="SCORE";
	public final static String COL_LBL2_EQUIV ="EQUIV";
	public final static String COL_LBL2_PERCENTAGE ="40%";
	
	public final static String ROW_LBL_AVERAGE="CLASS AVERAGE:";
	
	public final static int ROW_MINIMUM_COUNT=3;
	
	public final static Integer COL_HIGHEST_EQUIV=95;
	public final static Integer COL_DEFAULT_EQUIV=0;
	public final static Integer COL_LOWEST_ITEMS=0;
	public final static Integer COL_HIGHEST_PERCENTAGE=38;
	public final static String CELL_EMPTY="";
	public final static Integer DEFAULT_NUMBER_OF_EXAM=4;
	public final static Integer COLINDEX_PRELIM_RAW=5;
	public final static Integer COLINDEX_MIDTERM_RAW=7;
	public final static Integer COLINDEX_PREFINAL_RAW=9;
	public final static Integer COLINDEX_FINAL_RAW=11;
	 public final static Integer DEFAULT_SELSTUDENT_ROW_INDEX= 0;
}
