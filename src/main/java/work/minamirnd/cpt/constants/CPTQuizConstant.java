/*
 * Defines the default score, two rows of column headings, summary-row labels, score limits and
 * column indexes for a quiz-score table of ten quizzes. Every member is static final and read by
 * class name. The first heading row names each quiz, and the second holds the date, total,
 * equivalent and percentage captions.
 */
package work.minamirnd.cpt.constants;

public class CPTQuizConstant {
 // -----PROPERTIES-----
 public static final Integer QUIZ_DEFAULT_POINTS = 0;

  // -----COLUMN-LABELS-----
 public static final String COL_LBL1_QUIZ1 = "Q1";
 public static final String COL_LBL1_QUIZ2 = "Q2";
 public static final String COL_LBL1_QUIZ3 = "Q3";
 public static final String COL_LBL1_QUIZ4 = "Q4";
 public static final String COL_LBL1_QUIZ5 = "Q5";
 public static final String COL_LBL1_QUIZ6 = "Q6";
 public static final String COL_LBL1_QUIZ7 = "Q7";
 public static final String COL_LBL1_QUIZ8 = "Q8";
 public static final String COL_LBL1_QUIZ9 = "Q9";
 public static final String COL_LBL1_QUIZ10 = "Q10";
 /**
  * Four spaces rather than empty text, which gives the total column a blank but non-empty heading.
  */
 public static final String COL_LBL1_TOTALSCORE = "    ";
 public static final String COL_LBL2_QUIZ_DATE = "Date";
 public static final String COL_LBL2_RAW = "TOTAL";
 public static final String COL_LBL2_TRANS_EQUIVALENT = "EQUIV";
 /**
  * Two percentage headings exist, one for the quiz weight and one for a lab weight.
  */
 public static final String COL_LBL2_TRANS_PERCENTAGE = "30%";
 public static final String COL_LBL2_TRANS_LABPERCENTAGE = "20%";

  // -----ROW-LABELS-----
 public static final String ROW_LBL_AVERAGE = "CLASS AVERAGE:";
 public static final String ROW_LBL_EQUIVALENT = "EQUIVALENT:";

  // -----KEY-DETAILS-----
 public static final Integer COL_LOWEST_ITEMS_QUIZ = 0;
 public static final Integer COL_LOWEST_ITEMS_TOTAL = 0;

 public static final Integer COL_HIGHEST_TRANS_EQUIVALENT = 95;
 public static final Integer COL_LOWEST_TRANS_EQUIVALENT = 0;
 /**
  * 28.5 equals the highest equivalent, 95, times 0.30, the weight in the "30%" heading.
  */
 public static final Double COL_LOWEST_TRANS_PERCENTAGE = 28.5d;

 /**
  * Quiz columns run from index 4 to 13, one per quiz, so Q1 maps to column 4 and Q10 to column 13.
  */
 public static final Integer COLINDEX_QUIZ1 = 4;
 public static final Integer COLINDEX_QUIZ2 = 5;
 public static final Integer COLINDEX_QUIZ3 = 6;
 public static final Integer COLINDEX_QUIZ4 = 7;
 public static final Integer COLINDEX_QUIZ5 = 8;
 public static final Integer COLINDEX_QUIZ6 = 9;
 public static final Integer COLINDEX_QUIZ7 = 10;
 public static final Integer COLINDEX_QUIZ8 = 11;
 public static final Integer COLINDEX_QUIZ9 = 12;
 public static final Integer COLINDEX_QUIZ10 = 13;
 public static final Integer DEFAULT_MIN_COLUMN = 16;

 /**
  * Row 0 is the student row selected by default.
  */
 public static final Integer DEFAULT_SELSTUDENT_ROW_INDEX = 0;
}
