/*
 * Holds class-information labels, schedule period labels, weekday abbreviations and the numbered
 * class-policy lines. They are instance fields, not static ones, so a caller must create an
 * instance to read them and each instance carries its own copies. Every policy line ends in a
 * newline, so joining CLASS_GUIDE_1 through CLASS_GUIDE_8 in order gives an eight-line numbered
 * list.
 */
package work.minamirnd.cpt.constants;

public class CPTClassGuidelinesConstant {
	 //Class information section
	 public final String CLASS_INFO = "Class Information";
	 public final String CLASS_GUIDE = "Class Guidelines";
	 public final String CLASS_WATCH = "Watch List";
	 public final String CLASS_INFO_CLASS_HOURS = "Prescribed Class Hours:";
	 public final String CLASS_INFO_CLASS_DAYS = "Prescribed Class Days:";
	 public final String CLASS_INFO_CLASS_SIZE = "Class Size:";
	 public final String CLASS_INFO_CLASS_SCHED_ROOM = "Class Schedule/Room:";

	 //Class Schedule
	 public final String TIME = "Time";
	 /**
	  * Each period label is padded with one space on both sides. The morning periods end at 11:30
	  * and the afternoon ones start at 1:00, with no label for the hours in between.
	  */
	 public final String FIRST_PERIOD_AM = " 7:30-8:30 ";
	 public final String SECOND_PERIOD_AM = " 8:30-9:30 ";
	 public final String THIRD_PERIOD_AM = " 9:30-10:30 ";
	 public final String FOURTH_PERIOD_AM = " 10:30-11:30 ";
	 
	 public final String FIRST_PERIOD_PM = " 1:00-2:00 ";
	 public final String SECOND_PERIOD_PM = " 2:00-3:00 ";
	 public final String THIRD_PERIOD_PM = " 3:00-4:00 ";
	 public final String FOURTH_PERIOD_PM = " 4:00-5:00 ";
	 public final String FIFTH_PERIOD_PM = " 5:00-6:00 ";
	 public final String SIXTH_PERIOD_PM = " 6:00-7:00 ";
	 public final String SEVENTH_PERIOD_PM = " 7:00-8:00 ";
	 
	 public final String WEEK_MONDAY = "MON";
	 public final String WEEK_TUESDAY = "TUE";
	 public final String WEEK_WEDNESDAY = "WED";
	 /**
	  * Five letters, unlike the three-letter THU in the application and schedule constants, so the
	  * two do not match under string equality.
	  */
	 public final String WEEK_THURSDAY = "THURS";
	 public final String WEEK_FRIDAY = "FRI";
	 public final String WEEK_SATURDAY = "SAT";
	 
	 //General Class Policies
	 public final String CLASS_GUIDE_1 = "1. Grade = 10% Class Standing + 30% Project/Lab + 20% Quizz/Assignment + 40% Exam\n";
	 public final String CLASS_GUIDE_2 = "2. Class Standing = 50% Attendance + 50% Class Participation\n";
	 public final String CLASS_GUIDE_3 = "3. Project/Lab = 60% Laboratory + 40% Project\n";
	 public final String CLASS_GUIDE_4 = "4. Quiz/Assignment = 60% Quizzes + 40% Assignment\n";
	 public final String CLASS_GUIDE_5 = "5. Minimum Class size = 15 students\n";
	 public final String CLASS_GUIDE_6 = "6. Student absences should be no more than 20% of the prescribed school hours.\n";
	 public final String CLASS_GUIDE_7 = "7. Fifteen (15) minutes tardiness is considered “Absent”\n";
	 public final String CLASS_GUIDE_8 = "8. Two (2) consecutive “Late”s equivalent to 1 absent\n";

	 
	 //Watch List section
	 public final String CLASS_WATCH_LBL = "Students whose performance should be monitored:";
	 /**
	  * Same text as CLASS_WATCH_LBL.
	  */
	 public final String CLASS_WATCH_TEXT_AREA = "Students whose performance should be monitored:";
	 public final String CLASS_INFO_BTN_TXT = "Update";
	 public final String CLASS_GUIDE_BTN_TXT = "Update";
	 /**
	  * Read from the platform each time an instance is built: a line feed on Unix-like systems,
	  * carriage return plus line feed on Windows. The CLASS_GUIDE lines hard-code a bare line feed
	  * instead.
	  */
	 public final String NEWLINE = System.getProperty("line.separator");
	 
	 public final Integer CELL_EDITABLE_NO_RECORD_SET = 0;
	 public final Integer CELL_EDITABLE_WITH_RECORD_SET = 1;
	 /**
	  * Read as a SimpleDateFormat pattern, this gives a two-digit 12-hour time with a marker, e.g.
	  * 07:30 AM.
	  */
	 public final String TIME_FORMAT = "hh:mm a";

}
