/*
 * Holds the header texts, summary-row labels and status codes for the final grading sheet, with
 * the same defaults and row labels as the grading sheet constants. Its status codes DRP, INC, FLD
 * and PSD are the same strings as the GRADE_ codes in the grading summary constants, so a status
 * from either class equals its counterpart under string equality.
 */
package work.minamirnd.cpt.constants;

public class CPTGradingSheetFinalConstant {
	 public static final String COL_LBL2_MIDTERM = "PREFINAL";  
	 public static final String COL_LBL2_FINAL = "FINAL";	   
	 public static final String COL_LBL2_TENTATIVE = "TENTATIVE"; 
	 /**
	  * Shares the text FINAL with COL_LBL2_FINAL, so these two headers match each other by text.
	  */
	 public static final String COL_LBL2_FINALGRADE = "FINAL";
	 public static final String COL_LBL2_CREDIT = "CREDIT";		
	 public static final String COL_LBL2_REMARKS = "REMARKS";
	 public static final String COL_LBL1_RECORDS = "STUDENT RECORDS";
	 public static final int DEFAULT_SELSTUDENT_ROW_INDEX = 0;
	 public static final int DEFAULT_MIN_CHARTVALUE = 0;
	 public final static int ROW_MINIMUM_COUNT = 7;
	 public final static double DEFAULT_GRADE = 0.0;	
	 public final static int ROW_ENROLLEDSTUDENTS_LBLNUM = 1;
	 public final static int ROW_DROPPEDSTUDENTS_LBLNUM = 1;
	 public final static int ROW_INCOMPLETESTUDENTS_LBLNUM = 1;
	 public final static int ROW_FAILEDSTUDENTS_LBLNUM = 1;
	 public final static int ROW_PASSEDSTUDENTS_LBLNUM = 1;
	 
	 public final static String ROW_ENROLLEDSTUDENTS_LABEL = "ENROLLED STUDENTS: ";
	 public final static String ROW_DROPPEDSTUDENTS_LABEL = "DROPPED: ";
	 public final static String ROW_INCOMPLETESTUDENTS_LABEL = "INCOMPLETE: ";
	 public final static String ROW_FAILEDSTUDENTS_LABEL = "FAILED: ";
	 public final static String ROW_PASSEDSTUDENTS_LABEL = "PASSED: ";
	 
	 public final static String CELL_DROPSTATUS_LABEL = "DRP";
	 public final static String CELL_INCOMPLETESTATUS_LABEL = "INC";
	 public final static String CELL_FAILEDSTATUS_LABEL = "FLD";
	 public final static String CELL_PASSEDSTATUS_LABEL = "PSD";
}
