/*
 * Holds the application-wide labels, counts, bounds, border styles and time tables as static
 * members, so callers read them straight from the class without an instance. The four border
 * fields are each built once when the class is first loaded. Each is a one-pixel black line with a
 * 9-point plain Dialog title at the top left, and every reader of a field gets that same instance.
 * The term, weekday and time-slot arrays keep their entries in calendar order. The two time-slot
 * arrays are parallel: index i of the start array pairs with index i of the end array.
 */
package work.minamirnd.cpt.constants;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class CPTApplicationConstant {
	//MAIN WINDOW CONSTANTS
	public static final String APP_TITLE = "Class Performance Tracker...now tracking";
	public static final String APP_NAME ="CPT";
	//DASHBOARD
	public static final String TABPANE_DASHBOARD="Dashboard";
	
	//GRADING REGISTRY SECTION
	public static final String TABPANE_CLASS_STANDING="Class Standing";
	public static final String TABPANE_QUIZ="Quizzes";	
	public static final String TABPANE_PROJECT="Projects/Laboratories";	
	public static final String TABPANE_EXAM="Exams";	
	public static final String TABPANE_GRADING_SUMMARY="Grading Summary";	

	//GRADING SHEET SECTION
	public static final String TABPANE_GRADING_SHEET_MIDTERM="Midterm Grading Sheet";	
	public static final String TABPANE_GRADING_SHEET_FINAL="Final Grading Sheet";	
	
	//COLUMN LABELS
	public static final String COL_LBL_EMPTY="  ";
	public static final String COL_LBL_STUDENT_LIST="STUDENT LIST";
	public static final String COL_LBL_STUDENT_NUMBER="NO.";
	public static final String COL_LBL_LAST_NAME="LAST NAME";
	public static final String COL_LBL_FIRST_NAME="FIRST NAME";
	public static final String COL_LBL_MI="MI";
	/**
	 * MALE and LBL_MALE_INITIAL hold the same text, as do FEMALE and LBL_FEMALE_INITIAL, so a
	 * value compared against either member of a pair gives the same result.
	 */
	public static final String MALE="M";
	public static final String FEMALE="F";
	public static final String ROW_LBL_MALE="MALE";
	public static final String ROW_LBL_FEMALE="FEMALE";
	public static final String LBL_MALE_INITIAL="M";
	public static final String LBL_FEMALE_INITIAL="F";
	public static final String COL_LBL_CLASS_ID="CLASS ID";
	public static final String COL_LBL_STUDENT_ID="STUDENT_ID";
	
	//NUMERIC CONSTANTS
	public static final Integer DEFAULT_MIN_CHARTVALUE=0;
	public static final int ROW_MINIMUM_COUNT = 4;
	public static final int ROW_MINIMUM_COUNT_FOR_GRADING_SUMMARY = 3;
	public static final int COL_MINIMUM_COUNT = 4;
	public static final int ROW_DEFAULT_STUDENTCOUNT =10;
	public static final int ROW_DEFAULT_MALE_ONLY = 2;
	public static final int ROW_MALE_LABEL = 1;
	public static final int ROW_MALEFEMALE_LABEL = 2;
	public static final int ROW_MFAVERAGE_LABEL = 3;
	/**
	 * These two editable-cell codes, 0 and 1, repeat as int the Integer pair in the class
	 * guidelines constants.
	 */
	public static final int CELL_EDITABLE_NO_RECORD_SET = 0;
	public static final int CELL_EDITABLE_WITH_RECORD_SET = 1;
	
	
	public static final String CATEGORY_LBL_CLSPARTICIPATION="CLASS STANDING";
	public static final String CATEGORY_LBL_QUIZ="QUIZ";
	public static final String CATEGORY_LBL_PROJECT="PROJECT";
	public static final String CATEGORY_LBL_EXAM="EXAM";
	
	public static final String TERM_EMPTY = " ";
	public static final String TERM_PRELIM="PRELIM";
	public static final String TERM_MIDTERM="MIDTERM";
	public static final String TERM_PREFINAL="PREFINAL";
	public static final String TERM_FINAL="FINAL";
	
	
//	BUTTON LABELS
	public static final String BTN_LBL_PRELIM="PRELIM";
	public static final String BTN_LBL_MIDTERM="MIDTERM";
	public static final String BTN_LBL_PREFINAL="PREFINAL";
	public static final String BTN_LBL_FINAL="FINAL";
	
	public static final String BTN_LBL_RECORD="SAVE RECORD/S";
	public static final String BTN_LBL_RECORD_SCHEDULE="SAVE SCHEDULE";
	public static final String BTN_LBL_EDIT_CLASS="EDIT";	
	public static final String BTN_LBL_CLEAR_SHEET="CLEAR SHEET";
	public static final String BTN_LBL_ADD_STUDENT="ADD STUDENT";
	public static final String BTN_LBL_DEL_STUDENT="DELETE STUDENT";
	public static final String BTN_LBL_MIDTERM_GRADING_REPORT="MIDTERM GRADING";
	
	public static final String BTN_LBL_FINAL_GRADING_REPORT="GRADE SHEET";
	
	
	public static final String BTN_LBL_PRINT="CURRENT SHEET";
	
//	OTHER COMPONENTS AND ELEMENTS
	public static final Border BORDER_SCHEDULE=BorderFactory.createTitledBorder
	(BorderFactory.createLineBorder(Color.BLACK, 1),"CLASS/ROOM SCHEDULE",TitledBorder.LEFT,TitledBorder.TOP,new Font("Dialog", Font.PLAIN, 9),Color.BLACK );
	public static final Border BORDER_TERM=BorderFactory.createTitledBorder
		(BorderFactory.createLineBorder(Color.BLACK, 1),"TERMS",TitledBorder.LEFT,TitledBorder.TOP,new Font("Dialog", Font.PLAIN, 9),Color.BLACK );
	public static final Border BORDER_STUDENT = BorderFactory.createTitledBorder
		(BorderFactory.createLineBorder(Color.BLACK, 1),"STUDENT",TitledBorder.LEFT,TitledBorder.TOP,new Font("Dialog", Font.PLAIN, 9),Color.BLACK);
	public static final Border BORDER_REPORT= BorderFactory.createTitledBorder
			(BorderFactory.createLineBorder(Color.BLACK, 1), "PRINT", TitledBorder.LEFT, TitledBorder.TOP,new Font("Dialog", Font.PLAIN, 9) ,Color.BLACK);
	
	public final static Font BTN_LBL_FONT = new Font("Dialog", Font.PLAIN, 11);
	public final static String CELL_EMPTY = " ";
	
	/**
	 * Class hours are bounded 1 to 23 and participation 0 to 100, with the names marking which
	 * value is the lower end and which the upper.
	 */
	public final static int CELL_CLASSHOURS_MAXIMUM = 23;
	public final static int CELL_CLASSHOURS_MINIMUM = 1;
	public final static int CELL_PARTICIPATION_MAXIMUM = 100;
	public final static int CELL_PARTICIPATION_MINIMUM = 0;
	//WEEKDAYS
	
	public static String[] WEEKDAYS={"MON","TUE","WED","THU","FRI","SAT","SUN"};
	
	
	//TIME SLOT
	public static String[] TIME_SLOT_START = {"7:30","8:30","9:30","10:30","11:30","12:00","1:00","2:00","3:00","4:00"};
	public static String[] TIME_SLOT_END = {"8:30","9:30","10:30","11:30","12:00","1:00","2:00","3:00","4:00","5:00"};
	/**
	 * Same four terms, in the same order, as the TERM_ and BTN_LBL_ constants above.
	 */
	public static String[] TERMS={"PRELIM","MIDTERM","PREFINAL","FINAL"};

}
