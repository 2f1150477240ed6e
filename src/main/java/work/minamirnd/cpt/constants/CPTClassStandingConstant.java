/*
 * Holds header texts, row labels and default cell values for the class standing sheet. The total
 * label "(A+P)/2" averages attendance and participation, e.g. 80 and 90 give 85, which matches the
 * even split in the class guidelines. The "10%" label matches the 0.10 class standing weight in
 * the grading summary constants.
 */
package work.minamirnd.cpt.constants;

public class CPTClassStandingConstant {

	
	//Column Labels
	public static final String COL_LBL1_ATTENDANCE_PARTICIPATION = "ATTENDANCE|PARTICIPATION";
	public static final String COL_LBL1_CLASS_STANDING = "CLASS STANDING";
	
	
	public static final String COL_LBL2_DATE = "Date";
	public static final String COL_LBL2_TOTAL_ATTENDANCE = "TotalAtt";
	public static final String COL_LBL2_TOTAL_PARTICIPATION = "TotalPart";
	public static final String COL_LBL2_CLS_TOTAL = "(A+P)/2";
	public static final String COL_LBL2_CLS_EQUIV = "Equiv";
	public static final String COL_LBL2_CLS_PERCENTAGE = "10%";
	public static final Integer COL_LBL3_MIN_SCORE =0;
	public static final Integer COL_DEFAULT_ZERO = 0;
	
	//Row labels
	 public final static String ROW_LBL_AVERAGE="CLASS AVERAGE:";
	 public final static String ROW_LBL_EQUIVALENT="EQUIVALENT:";
	 
	 
	//Default Classcategory Cell Value
	 public final static Integer DEFAULT_SELSTUDENT_ROW_INDEX= 0;

	 public final static Integer DEFAULT_ATT_PART_POINTS = 10; 
	 public final static String CELL_ATT_ABSENT = "Absent";
	 public final static String CELL_ATT_PRESENT = "Present";	
}
