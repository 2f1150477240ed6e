/*
 * Holds the grading summary's header texts, grade bands and weights. The default weights add to
 * 1.00 in either mix: 0.10 + 0.30 + 0.20 + 0.40 for quiz and project, or 0.10 + 0.20 + 0.30 + 0.40
 * when the lab quiz and lab project weights swap those two. With CS 90, QZ 80, PR 85 and EX 70,
 * the first mix gives 9 + 24 + 17 + 28 = 78.
 */
package work.minamirnd.cpt.constants;

public class CPTGradingSummaryConstant {
	//TERM LABELS
	public final static String COL_LBL1_PRELIM = "PRELIM";
	public final static String COL_LBL1_MIDTERM = "MIDTERM";
	public final static String COL_LBL1_PREFINAL = "PREFINAL";
	public final static String COL_LBL1_FINAL = "FINAL";
	
	public final static String COL_LBL2_CLASSSTANDING ="CS";
	public final static String COL_LBL2_QUIZ = "QZ";
	public final static String COL_LBL2_PROJECT ="PR";
	public final static String COL_LBL2_EXAM ="EX";
	public final static String COL_LBL2_TOTAL ="SUM";
	public final static String COL_LBL2_GRADE ="GRADE";
	public final static String COL_LBL2_MIDTERM ="Midterm";
	public final static String COL_LBL2_FINAL ="Final";
	
	public final static String COL_LBL3_PERCENT_CLASSSTANDING ="10%";
	public final static String COL_LBL3_PERCENT_QUIZ ="30%";
	public final static String COL_LBL3_PERCENT_PROJECT ="20%";
	public final static String COL_LBL3_PERCENT_LABQUIZ ="20%";
	public final static String COL_LBL3_PERCENT_LABPROJECT ="30%";
	public final static String COL_LBL3_PERCENT_EXAM ="40%";
	public final static String COL_LBL3_PERCENT_TOTAL ="100%";
	public final static String COL_LBL3_TERM_GRADE="";
	public final static String COL_LBL3_PRELIM_MIDTERM_GRADE="Pr+M";
	public final static String COL_LBL3_PREFINAL_FINAL_GRADE="Pr+F";

	
	public final static String ROW_LBL_AVERAGE="CLASS AVERAGE:";
	public final static String ROW_LBL_EQUIV ="EQUIVALENT:";
	
	public final static String GRADE_PASSED="PSD";
	public final static String GRADE_FAILED="FLD";
	public final static String GRADE_INCOMPLETE="INC";
	public final static String GRADE_DROPPED="DRP";
	
	/**
	 * Lower numbers are the better grades here: the names set 1.0 to 3.0 as passing, 3.1 to 4.0 as
	 * incomplete and 5.0 as failure.
	 */
	public final static double GRADE_PASSED_HIGHEST=1.0;
	public final static double GRADE_PASSED_LOWEST=3.0;
	public final static double GRADE_INCOMPLETE_HIGHEST=3.1;
	public final static double GRADE_INCOMPLETE_LOWEST=4.0;
	public final static double GRADE_FAILURE=5.0;
	
	public final static double DEFAULT_PERCENTAGE_CLASSSTANDING=0.10;
	public final static double DEFAULT_PERCENT_QUIZ=0.30;
	public final static double DEFAULT_PERCENT_PROJECT=0.20;
	public final static double DEFAULT_PERCENT_LABQUIZ=0.20;
	public final static double DEFAULT_PERCENT_LABPROJECT=0.30;
	public final static double DEFAULT_PERCENT_EXAM=0.40;
	
	/**
	 * Term totals of the table (8, 14, 21, 27), one block per term.
	 */
	public final static Integer COLINDEX_PRELIM_TOTAL=8;
	/**
	 * The gaps between these totals are 6, 7 and 6, so the term blocks are not all one width and
	 * an index cannot be found by adding a fixed width per term.
	 */
	public final static Integer COLINDEX_MIDTERM_TOTAL=14;
	public final static Integer COLINDEX_PREFINAL_TOTAL=21;
	public final static Integer COLINDEX_FINAL_TOTAL=27;
	
	 public final static Integer DEFAULT_SELSTUDENT_ROW_INDEX= 0;
	 public final static Integer DEFAULT_MIN_CHARTVALUE = 0;
}
