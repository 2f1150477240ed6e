package work.minamirnd.cpt.utility;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

import org.javalite.activejdbc.LazyList;

import work.minamirnd.cpt.db.cptentity.GradingConversion;
import work.minamirnd.cpt.main.CPTApplication;

public class CalcGrade
{
	// General Grade Criteria
	public final static String GRADE_NA = "N/A";
	public final static String GRADE_PASSED_EXCELLENT = "EXCELLENT";
	public final static String GRADE_PASSED_VERY_GOOD = "VERY GOOD";
	public final static String GRADE_PASSED_GOOD = "GOOD";
	public final static String GRADE_PASSED_FAIR = "FAIR";
	public final static String GRADE_PASSED_PASSING = "PASSING";
	public final static String GRADE_PASSED = "PASSED";
	public final static String GRADE_CONDITIONAL = "CONDITIONAL";
	public final static String GRADE_FAILED = "FAILED";
	public final static String GRADE_DROPPED = "DROPPED";
	public final static String GRADE_INCOMPLETE = "INCOMPLETE";

	/**
	 * Calculates the Grade from a 100-point Grading Percentage.
	 *
	 * @param term `PRELIM`, `MIDTERM`, `PREFINAL` or `FINAL`. If null, will be defaulted into `FINAL`.
	 * @param transmutedValue Transmuted value from a base score.
	 *
	 * @return Grade.
	 */
	public static BigDecimal calcGrade(String term, int transmutedValue)
	{
		return calcGrade(term, (double)transmutedValue);
	}

	/**
	 * Calculates the Grade from a 100-point Grading Percentage.
	 *
	 * @param term `PRELIM`, `MIDTERM`, `PREFINAL` or `FINAL`. If null, will be defaulted into `FINAL`.
	 * @param transmutedValue Transmuted value from a base score.
	 *
	 * @return Grade.
	 */
	public static BigDecimal calcGrade(String term, double transmutedValue)
	{
		BigDecimal grade = new BigDecimal(0);

		// Returns 0 when any base point for the term is missing or the value is not positive.
		if (CalcGrade.isReadyForGrading(term) && transmutedValue > 0)
		{
			// An exact match in the conversion table takes precedence over the formula.
			LazyList<GradingConversion> gc = GradingConversion.where(Util.eq(GradingConversion.TRANSMUTED_VALUE), transmutedValue);

			if (gc.size() > 0)
			{
				grade = gc.get(0).getBigDecimal(GradingConversion.GRADE);
			}
			else
			{
				// Linear fallback when no conversion row matches: 95 gives 1.0 and each point
				// lower adds 0.1, so 80 gives 2.5; rounded up to two significant digits. The
				// sum is taken in decimals, so 94 gives exactly 1.1, not a binary 1.1000...01.
				grade = BigDecimal.ONE.add(BigDecimal.valueOf(95.0 - transmutedValue).multiply(new BigDecimal("0.1")))
				.round(new MathContext(2, RoundingMode.UP));
				// Caps the computed grade at 5, so any transmuted value of 55 or below yields 5.
				grade = (grade.compareTo(new BigDecimal(5)) > 0) ? new BigDecimal(5) : grade;
			}
		}

		return grade;
	}

	/**
	 * Are all valid parameters for compute Grades available?
	 */
	public static boolean isReadyForGrading(String term)
	{
		// A null term is treated as FINAL before each base point is queried.
		if(term == null) term = "FINAL";
		boolean retValue = false;
		boolean attendanceChk = false;
		boolean quizChk = false;
		boolean prjChk = false;
		boolean examChk = false;

		if (CPTApplication.getModel().getTotalAttendanceBasePoint(term) > 0)
		{
			attendanceChk = true;
		}

		if (CPTApplication.getModel().getQuizBasePoint(term) > 0)
		{
			quizChk = true;
		}

		if (CPTApplication.getModel().getProjectBasePoint(term) > 0)
		{
			prjChk = true;
		}

		if (CPTApplication.getModel().getExamBasePoint(term) > 0)
		{
			examChk = true;
		}

		// Grading needs a positive base point for attendance, quiz, project and exam alike.
		if (attendanceChk && quizChk && prjChk && examChk)
		{
			retValue = true;
		}
		return retValue;
	}

	/**
	 * Maps a grade to a remark; 0 or below gives N/A, above 3.0 up to 4.0 gives CONDITIONAL and
	 * above 4.0 gives FAILED.
	 */
	public static String getRemarksForGrade(double grade, boolean finalized)
	{
		String remarks = GRADE_NA;

		if (2.6 <= grade && grade <= 3.0)
		{
			remarks = GRADE_PASSED;
		}

		if (2.6 <= grade && grade <= 3.0)
		{
			remarks = CalcGrade.GRADE_PASSED;
		}

		// Values between the bands, such as 1.05, match no band and keep N/A.
		if (0 < grade && grade <= 1.0)
		{
			remarks = CalcGrade.GRADE_PASSED;
		}

		if (1.1 <= grade && grade <= 1.5)
		{
			remarks = CalcGrade.GRADE_PASSED;
		}

		if (1.6 <= grade && grade <= 2.0)
		{
			remarks = CalcGrade.GRADE_PASSED;
		}

		if (2.1 <= grade && grade <= 2.5)
		{
			remarks = CalcGrade.GRADE_PASSED;
		}

		if (2.6 <= grade && grade <= 3.0)
		{
			remarks = CalcGrade.GRADE_PASSED;
		}

		if (3.0 < grade && grade <= 4.0)
		{
			remarks = CalcGrade.GRADE_CONDITIONAL;
		}

		if (4.0 < grade)
		{
			remarks = CalcGrade.GRADE_FAILED;
		}

		return remarks;
	}
}
