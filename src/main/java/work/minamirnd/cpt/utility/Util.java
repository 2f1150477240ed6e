/*
 * Static helpers shared by the sheets and the grade calculations. They convert Objects, numbers
 * and dates to ints, doubles, strings and BigDecimal without failing on null, falling back to
 * zero, an empty string or a given default. They also build prefixed random ids, divide without
 * failing on a zero divisor, and supply SQL fragments such as eq and COMMA. The row checks and
 * input validators read the current term and base points from CPTApplication's controller and
 * model on every call, so they work only once that state is in place.
 */
package work.minamirnd.cpt.utility;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import org.apache.commons.lang.RandomStringUtils;
import org.javalite.activejdbc.LazyList;

import work.minamirnd.cpt.classstandingsheet.CPTClassStandingSheetView;
import work.minamirnd.cpt.components.CPTDatasheet;
import work.minamirnd.cpt.components.CPTVector;
import work.minamirnd.cpt.db.cptentity.AttendanceParticipation;
import work.minamirnd.cpt.db.cptentity.ClassUnit;
import work.minamirnd.cpt.db.cptentity.Exam;
import work.minamirnd.cpt.db.cptentity.Project;
import work.minamirnd.cpt.db.cptentity.Quiz;
import work.minamirnd.cpt.db.cptentity.StudentTermRecord;
import work.minamirnd.cpt.examsheet.CPTExamSheetView;
import work.minamirnd.cpt.main.CPTApplication;
import work.minamirnd.cpt.projectsheet.CPTProjectSheetView;
import work.minamirnd.cpt.quizsheet.CPTQuizSheetView;

public class Util
{
	public static String getStringFromInt(Integer n, String defaultValue)
	{
		String ret = defaultValue;

		// Zero is handled like null, so a count of 0 shows the default rather than "0".
		if (n != null
		&& n != 0)
		{
			ret = n.toString();
		}

		return ret;
	}

	/**
	 * Null and zero both render as "0"; other values use Double.toString, so 5 gives "5.0".
	 */
	public static String getStringFromDouble(Double n)
	{
		return Util.getStringFromDouble(n, "0");
	}

	public static String getStringFromDouble(Double n, String defaultValue)
	{
		String ret = defaultValue;

		// Only null and zero return the default; 0.5 is shown as it is.
		if (n != null
		&& n.doubleValue() != 0)
		{
			ret = n.toString();
		}

		return ret;
	}

	public static String getStringFromInt(Integer n)
	{
		return getStringFromInt(n, "0");
	}

	public static int getInt(Object val)
	{
		int ret = 0;

		// Anything null, blank or of another type, such as a Boolean, yields 0.
		if (val != null)
		{
			if (val instanceof Integer)
			{
				ret = (Integer) val;
			}
			else if (val instanceof String)
			{
				if (!((String) val).trim().equals(""))
				{
					// The untrimmed text goes to Integer.valueOf, which throws
					// NumberFormatException for text such as "7.5".
					ret = Integer.valueOf((String) val);
				}
			}
			else if (val instanceof Number)
			{
				// Other Number types are truncated, so a BigDecimal 7.9 gives 7.
				ret = ((Number)val).intValue();
			}
		}

		return ret;
	}

	public static double getDouble(Object val)
	{
		double ret = 0;

		if (val != null)
		{
			if (val instanceof Double)
			{
				ret = (Double) val;
			}
			else if (val instanceof String)
			{
				if (!((String) val).trim().equals(""))
				{
					// The untrimmed text goes to Double.valueOf, which throws
					// NumberFormatException for non-numeric text.
					ret = Double.valueOf((String) val);
				}
			}
			else if (val instanceof Number)
			{
				ret = ((Number)val).doubleValue();
			}
		}

		return ret;
	}

	public static String getRandomNo(String prefix)
	{
		// Gives the prefix, an underscore and ten random letters; nothing here checks the result
		// against ids already in use.
		return prefix + "_" + RandomStringUtils.randomAlphabetic(10);
	}

	public static String getNewStudentId()
	{
		return getRandomNo("STD");
	}

	public static String getNewExamNo()
	{
		return getRandomNo("EXAM");
	}

	public static String getNewQuizNo()
	{
		return getRandomNo("QUIZ");
	}

	public static String getNewProjectNo()
	{
		return getRandomNo("PROJ");
	}

	public static String getNewFacultyId()
	{
		return getRandomNo("FCT");
	}

	public static String getNewAdvisoryId()
	{
		return getRandomNo("ADV");
	}

	public static String getNewDeanId()
	{
		return getRandomNo("DN");
	}

	public static String getNewChairId()
	{
		return getRandomNo("CH");
	}

	public static double div(double dividend, double divisor)
	{
		double quotient = 0;

		// A zero divisor gives 0 instead of Infinity or NaN, so div(5, 0) is 0.
		if (divisor != 0)
		{
			quotient = dividend / divisor;
		}

		return quotient;
	}

	public static double div(int dividend, int divisor)
	{
		// Both operands are widened before dividing, so div(1, 2) is 0.5, not integer 0.
		return div((double)dividend, (double)divisor);
	}

	/**
	 * no rounding, just cast
	 * converted into integer value
	 * e.g. 79.1 => 79
	 * e.g. 79.9 => 79
	 */
	public static int getInt(double v)
	{
		// This goes through Math.floor, so a negative such as -79.1 gives -80, where a plain cast
		// would give -79.
		return (int) roundToDecimalPlace(v, 0);
	}

	/**
	 * floor rounding
	 *
	 * e.g. 1.43333 => 1.4
	 *
	 * for place 1; e.g. 1.1133333330000001 => 1.1
	 * for place 2; e.g. 1.1133333330000001 => 1.11
	 */
	public static double roundToDecimalPlace(Double v, int place)
	{
		// A null argument becomes 0 here.
		v = getDouble(v);
		int div = 1;

		if (place > 0)
		{
			// A place of 0 or less leaves the divisor at 1, so the result is just the floor.
			div = (int) Math.pow(10, place);
		}

		return Math.floor(v * div) / div;
	}

	public static String getString(Object obj)
	{
		return Util.getString(obj, "");
	}

	public static String getString(Object obj, String decaultValue)
	{
		String s = decaultValue;

		// Null, and any object whose toString is empty, give the default.
		if (obj != null && !obj.toString().isEmpty())
		{
			s = obj.toString();
		}

		return s;

	}

	public static String substring(Object obj, int start, int end)
	{
		String val = getString(obj);
		// A start beyond the length returns the whole text, and an end beyond it clips to the
		// text's end, so "abcdef" with 2 and 10 gives "cdef" instead of throwing.
		if (val.length() < start) return val; // no change
		if (val.length() < end) return substring(val, start); // start--end of string

		return val.substring(start, end); // start--end
	}

	public static String substring(Object obj, int start)
	{
		String val = getString(obj);
		// Unlike the three-argument form, a start past the end gives an empty string here.
		if (val.length() < start) return "";

		return val.substring(start); // start--end of string
	}

	public static Boolean getBoolean(Object obj)
	{
		Boolean b = false;

		// Only real Boolean objects count, so the String "true" gives false.
		if (obj != null && obj instanceof Boolean)
		{
			b = (Boolean)obj;
		}

		return b;
	}

	public static BigDecimal getBigDecimal(Object obj)
	{
		BigDecimal val = new BigDecimal(0);

		if (obj != null)
		{
			try
			{
				// A non-BigDecimal such as a Double fails this cast with ClassCastException, which
				// is reported through handleException and leaves the value at zero.
				val = (BigDecimal)obj;
			}
			catch (Exception e)
			{
				CPTApplication.handleException(e);
			}
		}

		return val;
	}

	/**
	 * Converts from java.util.Date to java.sql.Date
	 * @param dt {@link java.util.Date}
	 * @return {@link java.sql.Date}
	 */
	public static java.sql.Date getJDBCDate(java.util.Date dt)
	{
		java.sql.Date retDt = null;

		if(dt != null)
		{
			retDt = new java.sql.Date(dt.getTime());
		}

		return retDt;
	}

	/**
	 * Converts from java.time.LocalDate to java.sql.Date
	 * @param lcdt {@link java.time.LocalDate}
	 * @return {@link java.sql.Date}
	 */
	public static java.sql.Date getJDBCDate(LocalDate lcdt)
	{
		// The local date is taken at midnight in the system default zone; a null date passes
		// through as null.
		java.util.Date dt = Util.convertLocalDate(lcdt);
		java.sql.Date retDt = null;

		if(dt != null)
		{
			retDt = new java.sql.Date(dt.getTime());
		}

		return retDt;
	}

	public static String getDateString(LocalDate date, String pattern)
	{
		return getDateString(date, pattern, "Date");
	}

	public static String getDateString(LocalDate date, String pattern, String defaultValue)
	{
		// A null default falls back to "Date", and the pattern is applied only when a date is
		// given.
		String dateString = defaultValue == null ? "Date" : defaultValue;

		if(date != null)
		{
			// DateTimeFormatter rejects time fields for a LocalDate, so a pattern with "HH" throws
			// when formatting.
			DateTimeFormatter df = DateTimeFormatter.ofPattern(pattern);
			dateString = date.format(df);
		}

		return dateString;
	}

	public static String getDateString(java.util.Date date, String pattern)
	{
		return getDateString(date, pattern, "Date");
	}

	public static String getDateString(java.util.Date date, String pattern, String defaultValue)
	{
		String dateString = defaultValue == null ? "Date" : defaultValue;

		if(date != null)
		{
			DateFormat df = new SimpleDateFormat(pattern);
			dateString = df.format(date);
		}

		return dateString;
	}

	public static String getDateString(java.sql.Date date, String pattern)
	{
		return getDateString(date, pattern, "Date");
	}

	public static String getDateString(java.sql.Date date, String pattern, String defaultValue)
	{
		String dateString = defaultValue == null ? "Date" : defaultValue;

		if(date != null)
		{
			DateFormat df = new SimpleDateFormat(pattern);
			dateString = df.format(date);
		}

		return dateString;
	}

	/**
	 * Checks whether the row in the classstandingdatasheet is in
	 * the male students category.
	 */
	public static boolean isRowInMale(int rowOnScreen)
	{
		// Screen row 0 never counts; rows 1 through the number of male records for the current
		// term are male rows.
		if(CPTApplication.getApplication() != null)
		{
			String term = CPTApplication.getController().getTerm();
			CPTVector male = CPTApplication.getApplication().getMaleStudentRecords(term);

			if (rowOnScreen > 0
			&& rowOnScreen <= male.size())
			{
				return true;
			}
		}
		else
		{
			return false;
		}

		return false;
	}

	public static boolean isRowInFemale(int rowOnScreen)
	{
		if(CPTApplication.getApplication() != null)
		{
			String term = CPTApplication.getController().getTerm();
			CPTVector male = CPTApplication.getApplication().getMaleStudentRecords(term);
			CPTVector female = CPTApplication.getApplication().getFemaleStudentRecords(term);

			// Female rows start two past the last male row: with 3 males and 2 females, rows 1 to
			// 3 are male, row 4 is neither, and rows 5 and 6 are female.
			if (rowOnScreen > male.size() + 1
			&& rowOnScreen <= (male.size() + female.size()) + 1)
			{
				return true;
			}
		}
		else
		{
			return false;
		}

		return false;
	}

	public static boolean isRowInStudents(int rowOnScreen)
	{
		return (isRowInMale(rowOnScreen) || isRowInFemale(rowOnScreen));
	}

	public static AttendanceParticipation getClassStanding(int no)
	{
		AttendanceParticipation cs = null;

		ClassUnit classUnit = CPTApplication.getController().getCptClass();
		// All records of the current class are fetched on each call, and the index is zero-based.
		LazyList<AttendanceParticipation> attendanceParticipations = classUnit.getAll(AttendanceParticipation.class);

		// An index at or past the record count gives null, so 3 records and no = 3 return null.
		if (attendanceParticipations.size() > no)
		{
			cs = attendanceParticipations.get(no);
		}

		return cs;
	}

	/**
	 * Checks cells for possible invalid inputs.
	 *
	 * NOTE:
	 * this is for checking entered numbers rather than alphanumeric values.
	 *
	 * @param dataSheet Data source.
	 * @param row Row on screen.
	 * @param col Column index.
	 * @param value Actual value.
	 */
	public static int getValidInputNumber(CPTDatasheet dataSheet, int row, int col, Object value)
	{
		int retValue = 0;
		try
		{
			StudentTermRecord student = dataSheet.getStudentTermRecordAtRow(row);

			// Rows without a student or without a first name, and values that are not Integers,
			// give 0.
			if(student != null
			&& !isEmpty(student.get(StudentTermRecord.FIRST_NAME))
			&& value != null
			&& value instanceof Integer)
			{
				retValue = (int) value;

				// Zero and negative values are returned unchanged; only positive ones are checked
				// against the sheet's base point.
				if(retValue > 0)
				{
					// Each sheet type is tested separately; a datasheet matching none of them
					// keeps the entered value.
					if (dataSheet instanceof CPTClassStandingSheetView)
					{
						retValue = getValidInputNumberForClassStanding(retValue, col);
					}

					if (dataSheet instanceof CPTQuizSheetView)
					{
						retValue = getValidInputNumberForQuiz(retValue, col);
					}

					if (dataSheet instanceof CPTProjectSheetView)
					{
						retValue = getValidInputNumberForProject(retValue, col);
					}

					if(dataSheet instanceof CPTExamSheetView)
					{
						retValue = getValidInputNumberForExam(retValue, col);
					}
				}
			}
		}
		catch (NumberFormatException e)
		{
			CPTApplication.handleException(e);
		}

		return retValue;
	}

	/**
	 * Checks cells for possible invalid inputs.
	 *
	 * NOTE:
	 * this is for checking Boolean.
	 *
	 * @param dataSheet Data source.
	 * @param row Row on screen.
	 * @param col Column index.
	 * @param value Actual value.
	 */
	public static boolean getValidInputAttendance(CPTDatasheet dataSheet, int row, int col, Object value)
	{
		boolean retValue = false;

		if (value instanceof Boolean)
		{
					CPTApplication.getModel().getCurrentAttendanceBasePoint(col);
			// A Boolean is kept only for a column whose attendance base point is above zero; every
			// other case gives false.
			if (Util.getInt(CPTApplication.getModel().getCurrentAttendanceBasePoint(col)) > 0)
			{
				retValue = (Boolean)value;
			}
		}

		return retValue;
	}

	// for class standing sheet
	public static int getValidInputNumberForClassStanding(int value, int no)
	{
		// Values equal to the base point are kept and larger ones become 0, so with base 10 an
		// entry of 10 stays and 11 becomes 0; a missing base point reads as 0 and rejects every
		// positive entry.
		if (
		value
		>
		Util.getInt(CPTApplication.getModel().getCurrentParticipationBasePoint(no))
		)
		{
			value = 0;
		}

		return value;
	}

	// for quiz sheet
	public static int getValidInputNumberForQuiz(int value, int no)
	{
		// A column index past the current term's quiz list leaves the value unchecked.
		if (CPTApplication.getController().getQuizzesVec(CPTApplication.getController().getTerm()) != null
		&& no < CPTApplication.getController().getQuizzesVec(CPTApplication.getController().getTerm()).size())
		{
			Quiz quiz = CPTApplication.getController().getQuizzesVec(CPTApplication.getController().getTerm()).get(no);

			if (
			value
			>
			Util.getInt(quiz.getDouble(Quiz.QUIZ_ITEMS))
			)
			{
				value = 0;
			}
		}

		return value;
	}

	// for project sheet
	public static int getValidInputNumberForProject(int value, int no)
	{
		if (CPTApplication.getController().getProjectsVec(CPTApplication.getController().getTerm()) != null
		&& no < CPTApplication.getController().getProjectsVec(CPTApplication.getController().getTerm()).size())
		{
			// The item count is read as a raw object, so getInt converts it whether it is stored
			// as a number or as text.
			Project prj = CPTApplication.getController().getProjectsVec(CPTApplication.getController().getTerm()).get(no);

			if (
			value
			>
			Util.getInt(
					prj.get(Project.PROJECT_ITEMS)
					)
			)
			{
				value = 0;
			}
		}

		return value;
	}

	// for exam sheet
	public static int getValidInputNumberForExam(int value, int no)
	{
		// Exams come from the model's list without a term argument, unlike quizzes and projects,
		// which come from the controller for the current term.
		if (CPTApplication.getModel().getExamsVec() != null
		&& no < CPTApplication.getModel().getExamsVec().size())
		{
			Exam exam = CPTApplication.getModel().getExamsVec().get(no);

			if (value > Util.getInt(
					exam.getDouble(Exam.EXAM_ITEMS)))
			{
				value = 0;
			}
		}

		return value;
	}

	/**
	 * Converts from java.time.LocalDate to java.util.Date
	 * @param lcDate {@link java.time.LocalDate}
	 * @return {@link java.util.Date}
	 */
	public static java.util.Date convertLocalDate(LocalDate lcDate)
	{
		java.util.Date retVal = null;

		if(lcDate != null)
		{
			// Converts at midnight of the system default zone, the zone convertToLocalDate and
			// java.sql.Date read it back with, so the same date comes back.
			ZoneId defaultZoneId = ZoneId.systemDefault();
			retVal = java.util.Date.from(lcDate.atStartOfDay(defaultZoneId).toInstant());
		}

		return retVal;
	}

	/**
	 * Converts from java.util.Date to java.time.LocalDate
	 * @param date {@link java.util.Date}
	 * @return {@link java.time.LocalDate}
	 */
	public static LocalDate convertToLocalDate(java.util.Date date)
	{
		LocalDate retVal = null;

		if(date != null)
		{
			// The instant is read in the system default zone and its time of day is dropped.
			retVal = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
		}

		return retVal;
	}

	/**
	 * Converts from java.sql.Date to java.time.LocalDate
	 * @param date {@link java.sql.Date}
	 * @return {@link java.time.LocalDate}
	 */
	public static LocalDate sqlDateToLocalDate(java.sql.Date date)
	{
		LocalDate retVal = null;

		if(date != null)
		{
			retVal = date.toLocalDate();
		}

		return retVal;
	}

	public static boolean isEmpty(String str)
	{
		boolean ret = true;

		// Only null and "" count as empty; a string of spaces does not.
		if (str != null
		&& !str.isEmpty())
		{
			ret = false;
		}

		return ret;
	}

	public static boolean isEmpty(Object obj)
	{
		boolean ret = true;

		if (obj != null)
		{
			// A non-null value of another type is never empty, so Integer 0 is not empty.
			if (obj instanceof String)
			{
				if (!((String)obj).isEmpty())
				{
					ret = false;
				}
			}
			else
			{
				ret = false;
			}
		}

		return ret;
	}

	public static String eq(String condition)
	{
		StringBuilder sb = new StringBuilder();
		sb.append(condition);
		// Builds a placeholder fragment such as "GRADE = ? " for where clauses; the value is
		// passed separately and bound to the question mark.
		sb.append(" = ? ");

		return sb.toString();
	}

	public static String AND = " AND ";
	/**
	 * Condition matching rows whose DELETE_FLG is 0; AND_ALIVE is the same test joined onto an
	 * existing condition.
	 */
	public static String ALIVE = "DELETE_FLG = 0 ";
	public static String AND_ALIVE = " AND DELETE_FLG = 0 ";
	public static String[] TERMS = new String[] {"PRELIM", "MIDTERM", "PREFINAL", "FINAL"};
	/**
	 * Separator for joining column names, as in the orderBy list of the transmutation lookup.
	 */
	public static String COMMA = ", ";
}
