/*
 * Defines the default score, two rows of column headings, score limits, summary-row labels and
 * column positions for a project-score table. Every member is static final and read by class name.
 */
package work.minamirnd.cpt.constants;

/**
 * Represents the project constants.
 */
public class CPTProjectConstant {
  public static final Integer PROJ_DEFAULT_POINTS = 0;

  // -----COLUMN-LABELS-----
  public static final String COL_LBL1_TOTALSCORE = "    ";
  public static final String COL_LBL2_PROJ_DEADLINE = "Deadline";
  public static final String COL_LBL2_RAW = "TOTAL";
  public static final String COL_LBL2_TRANS_EQUIVALENT = "EQUIV";
  /**
   * The percentage is heading text only; no weight is computed from it here.
   */
  public static final String COL_LBL2_TRANS_PERCENTAGE = "20%";

  // -----KEY-DETAILS-----
  public static final Integer COL_LOWEST_ITEMS = 0;
  public static final Integer COL_LOWEST_ITEMS_TOTAL = 0;

  public static final Integer COL_HIGHEST_TRANS_EQUIVALENT = 95;
  public static final Integer COL_LOWEST_TRANS_EQUIVALENT = 0;
  public static final Double COL_LOWEST_TRANS_PERCENTAGE = 9.5d;

  /**
   * Project columns run consecutively from index 4 to 8, so five project columns follow four
   * leading columns at indexes 0 to 3.
   */
  public static final Integer COLINDEX_PROJECT1 = 4;
  public static final Integer COLINDEX_PROJECT2 = 5;
  public static final Integer COLINDEX_PROJECT3 = 6;
  public static final Integer COLINDEX_PROJECT4 = 7;
  public static final Integer COLINDEX_PROJECT5 = 8;

  public static final String ROW_LBL_AVERAGE = "CLASS AVERAGE:";
  public static final String ROW_LBL_EQUIVALENT = "EQUIVALENT:";

  /**
   * Row 0 is the student row selected by default.
   */
  public static final Integer DEFAULT_SELSTUDENT_ROW_INDEX = 0;
}
