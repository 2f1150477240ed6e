/*
 * Holds the fixed text used to show a grading-scale legend, plus a titled bevel border that frames
 * it. There are three column headers, seven grade-description rows, five percent-range labels and
 * seven qualitative labels. Every member is static final, so each is built once when the class
 * loads and then shared by every reader.
 */
package work.minamirnd.cpt.constants;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Represents the Grading System Constants.
 */
public class CPTGradingSystemConstant {

  // -----COLUMN-LABELS-----
  public static final String HEADER_LBL_GRADEDESCRIPTION = "Grade Description";
  public static final String HEADER_LBL_PERCENTEQUIVALENT = "Percent Equivalent";
  public static final String HEADER_LBL_QUALITATIVEDESC = "Qualitative Description";

  // -----ROW-LABELS-----
  public static final String ROW_GRADEDESC_1 = "1.0";
  /**
   * Grade ranges are kept as display strings such as "1.1 - 1.5", so they can be shown but not
   * compared as numbers.
   */
  public static final String ROW_GRADEDESC_2 = "1.1 - 1.5";
  public static final String ROW_GRADEDESC_3 = "1.6 - 2.0";
  public static final String ROW_GRADEDESC_4 = "2.1 - 2.5";
  public static final String ROW_GRADEDESC_5 = "2.6 - 3.0";
  public static final String ROW_GRADEDESC_6 = "3.1 - 4.0";
  public static final String ROW_GRADEDESC_7 = "5.0";
  
  /**
   * Five percent-range labels are defined, against seven grade rows and seven qualitative labels.
   */
  public static final String ROW_PERCENTEQUIV_100 = "96 - 100";
  public static final String ROW_PERCENTEQUIV_90 = "95 - 90";
  public static final String ROW_PERCENTEQUIV_85 = "89 - 85";
  public static final String ROW_PERCENTEQUIV_80 = "84 - 80";
  public static final String ROW_PERCENTEQUIV_75 = "79 - 75";
  
  /**
   * Seven qualitative labels, the same count as the grade-description rows.
   */
  public static final String ROW_QUALITATIVE_EXCELLENT = "Excellent";
  public static final String ROW_QUALITATIVE_VGOOD = "Very Good";
  public static final String ROW_QUALITATIVE_GOOD = "Good";
  public static final String ROW_QUALITATIVE_FAIR = "Fair";
  public static final String ROW_QUALITATIVE_PASSING = "Passing";
  public static final String ROW_QUALITATIVE_CONDFAILURE = "Conditional Failure";
  public static final String ROW_QUALITATIVE_FAILURE = "Failure";
  
  //-----KEY-DETAILS-----
  public static final Border PANELBORDER_TITLE = BorderFactory.createTitledBorder(
          BorderFactory.createLoweredBevelBorder(), "GRADING SYSTEM",
          TitledBorder.LEFT,
          TitledBorder.TOP,
          new java.awt.Font("Dialog", Font.BOLD, 11),
          Color.BLACK);  
}
