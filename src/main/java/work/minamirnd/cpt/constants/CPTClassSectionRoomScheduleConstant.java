/*
 * Holds the start and end times of the daily schedule rows, the column labels for a start column,
 * an end column and the seven days, a titled border and a time pattern, all static. The start and
 * end constants pair up row by row, and each row's end equals the next row's start. The ten rows
 * therefore cover 7:30 to 5:00 without gaps, in the same order as the time-slot arrays in the
 * application constants.
 */
package work.minamirnd.cpt.constants;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class CPTClassSectionRoomScheduleConstant {
	public final static String ROW_START_FIRST_AM = "7:30";
	public final static String ROW_START_SECOND_AM = "8:30";
	public final static String ROW_START_THIRD_AM = "9:30";
	public final static String ROW_START_FOURTH_AM = "10:30";
	public final static String ROW_START_FIFTH_AM = "11:30";	
	/**
	 * The lunch row starts 12:00, where the fifth AM row ends.
	 */
	public final static String ROW_START_LUNCH_BREAK = "12:00";	
	public final static String ROW_START_FIRST_PM = "1:00";	
	public final static String ROW_START_SECOND_PM = "2:00";	
	public final static String ROW_START_THIRD_PM = "3:00";	
	public final static String ROW_START_FOURTH_PM = "4:00";	
	
	
	/**
	 * No time carries an AM or PM marker, so which half of the day a row falls in follows only
	 * from its place in the sequence.
	 */
	public final static String ROW_END_FIRST_AM = "8:30";
	public final static String ROW_END_SECOND_AM = "9:30";
	public final static String ROW_END_THIRD_AM = "10:30";
	public final static String ROW_END_FOURTH_AM = "11:30";
	public final static String ROW_END_FIFTH_AM = "12:00";	
	public final static String ROW_END_LUNCH_BREAK = "1:00";	
	public final static String ROW_END_FIRST_PM = "2:00";	
	public final static String ROW_END_SECOND_PM = "3:00";	
	public final static String ROW_END_THIRD_PM = "4:00";	
	public final static String ROW_END_FOURTH_PM = "5:00";	
	
	public final static String COL_LBL_STARTTIME="START";
	public final static String COL_LBL_ENDTIME="END";
	public final static String COL_LBL_MONDAY="MON";
	public final static String COL_LBL_TUESDAY="TUE";
	public final static String COL_LBL_WEDNESDAY="WED";
	public final static String COL_LBL_THURSDAY="THU";
	public final static String COL_LBL_FRIDAY="FRI";
	public final static String COL_LBL_SATURDAY="SAT";
	public final static String COL_LBL_SUNDAY="SUN";
	
	public static final Border PANELBORDER_TITLE = BorderFactory.createTitledBorder(
			BorderFactory.createLoweredBevelBorder(), "CLASS/ROOM SCHEDULE", TitledBorder.LEFT, TitledBorder.TOP, new Font("Dialog", Font.BOLD, 11), Color.BLACK);
	
	/**
	 * Same pattern as the class guidelines constant, e.g. 01:00 PM for the first afternoon row.
	 */
	public final static String TIME_FORMAT = "hh:mm a";
}
