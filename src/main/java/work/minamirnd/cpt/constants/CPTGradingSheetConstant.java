/*
 * Holds the header texts, summary-row labels, student status texts and default values for the
 * grading sheet. Each summary-row label ends in a colon and a space, so text placed after it, e.g.
 * 12, reads as "PASSED: 12". The status texts are full words, unlike the three-letter codes in the
 * final grading sheet and grading summary constants, so the two sets never equal each other.
 */
package work.minamirnd.cpt.constants;

public class CPTGradingSheetConstant {
	 public static final String COL_LBL2_PRELIM = "PRELIM";
	 public static final String COL_LBL2_MIDTERM = "MIDTERM";  
	 public static final String COL_LBL2_PREFINAL = "PREFINAL"; 
	 public static final String COL_LBL2_FINAL = "FINAL";	   
	 public static final String COL_LBL2_TENTATIVE = "TENTATIVE"; 
	 /**
	  * Same text as COL_LBL2_FINAL, so these two headers cannot be told apart by their text alone.
	  */
	 public static final String COL_LBL2_FINALGRADE = "FINAL";
	 public static final String COL_LBL2_CREDIT = "CREDIT";		
	 public static final String COL_LBL2_REMARKS_DETAIL = "DETAIL";
	 public static final String COL_LBL2_REMARKS = "REMARKS";
	 public static final String COL_LBL1_RECORDS = "STUDENT RECORDS";
	 public static final int DEFAULT_SELSTUDENT_ROW_INDEX = 0;
	 public static final int DEFAULT_MIN_CHARTVALUE = 0;
	 /**
	  * Seven rows, more than the four in the application constants' ROW_MINIMUM_COUNT.
	  */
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
	 
	 public final static String CELL_DROPSTATUS_LABEL = "DROPPED";
	 public final static String CELL_INCOMPLETESTATUS_LABEL = "INCOMPLETE";
	 public final static String CELL_FAILEDSTATUS_LABEL = "FAILED";
	 public final static String CELL_PASSEDSTATUS_LABEL = "PASSED";
}
