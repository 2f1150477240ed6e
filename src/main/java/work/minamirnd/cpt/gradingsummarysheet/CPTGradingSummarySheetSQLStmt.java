/*
 * Builds the SQL that loads one class unit's grading summary for the students of one gender. Each
 * result row carries class, course and faculty details, the four terms' component equivalents and
 * the semester remarks. The caller must bind six parameters in order: the class unit ID five times
 * (the class join, then the prelim, midterm, prefinal and final joins), then the student gender.
 */
package work.minamirnd.cpt.gradingsummarysheet;

public class CPTGradingSummarySheetSQLStmt {
	/**
	 * Every fragment begins and ends with a space, so the appended pieces never run keywords or
	 * names together.
	 */
	public static String getGradingSummaryList(){
		StringBuffer sb = new StringBuffer();
		
		sb.append(" SELECT  ");
		sb.append(" SM.ID, ");
		sb.append(" S.ID AS STUDENT_ID, ");
		sb.append(" S.STUDENT_FIRST_NAME, ");
		sb.append(" S.STUDENT_LAST_NAME, ");
		sb.append(" S.STUDENT_MIDDLE_NAME, ");
		sb.append(" C.ID AS CLASS_ID, ");
		sb.append(" C.AYSTART_YEAR, ");
		sb.append(" C.SECTION, ");
		sb.append(" CR.CREDIT_UNIT, ");
		sb.append(" CR.LABORATORY_HRS, ");
		sb.append(" CR.LECTURE_HRS, ");
		sb.append(" CR.COURSECODE, ");
		sb.append(" CR.DESCRIPTIVE_TITLE, ");
		sb.append(" F.FACULTY_FULL_NAME AS FACULTY_NAME, ");
		// Each term table is joined at most once per student under its own alias, so MAX collapses
		// the term row into the grouped row; it yields NULL when the student has no record for
		// that term.
		sb.append(" MAX(PRELIM.CLASSSTANDING_EQUIVALENT) AS PRELIM_CLASSTANDING_EQUIVALENT, ");
		sb.append(" MAX(PRELIM.QUIZ_EQUIVALENT) AS PRELIM_QUIZ_EQUIVALENT, ");
		sb.append(" MAX(PRELIM.PROJECT_EQUIVALENT) AS PRELIM_PROJECT_EQUIVALENT, ");
		sb.append(" MAX(PRELIM.EXAM_EQUIVALENT) AS PRELIM_EXAM_EQUIVALENT, ");
		
		sb.append(" MAX(MIDTERM.CLASSSTANDING_EQUIVALENT) AS MIDTERM_CLASSTANDING_EQUIVALENT, ");
		sb.append(" MAX(MIDTERM.QUIZ_EQUIVALENT) AS MIDTERM_QUIZ_EQUIVALENT, ");
		sb.append(" MAX(MIDTERM.PROJECT_EQUIVALENT) AS MIDTERM_PROJECT_EQUIVALENT, ");
		sb.append(" MAX(MIDTERM.EXAM_EQUIVALENT) AS MIDTERM_EXAM_EQUIVALENT, ");
		
		sb.append(" MAX(PREFINAL.CLASSSTANDING_EQUIVALENT) AS PREFINAL_CLASSTANDING_EQUIVALENT, ");
		sb.append(" MAX(PREFINAL.QUIZ_EQUIVALENT) AS PREFINAL_QUIZ_EQUIVALENT, ");
		sb.append(" MAX(PREFINAL.PROJECT_EQUIVALENT) AS PREFINAL_PROJECT_EQUIVALENT, ");
		sb.append(" MAX(PREFINAL.EXAM_EQUIVALENT) AS PREFINAL_EXAM_EQUIVALENT, ");
		
		sb.append(" MAX(FINAL.CLASSSTANDING_EQUIVALENT) AS FINAL_CLASSTANDING_EQUIVALENT, ");
		sb.append(" MAX(FINAL.QUIZ_EQUIVALENT) AS FINAL_QUIZ_EQUIVALENT, ");
		sb.append(" MAX(FINAL.PROJECT_EQUIVALENT) AS FINAL_PROJECT_EQUIVALENT, ");
		sb.append(" MAX(FINAL.EXAM_EQUIVALENT) AS FINAL_EXAM_EQUIVALENT, ");

		sb.append(" SM.MIDTERM_REMARKS, ");	
		sb.append(" SM.REMARKS, ");
		sb.append(" SM.TENTATIVE_REMARKS, ");
		sb.append(" SM.REMARKS_DETAIL ");
		
		// CLASSUNIT is joined on the bound ID rather than a student column, so every student is
		// paired with the one requested class; the term joins and WHERE clause then pick who
		// appears.
		sb.append(" FROM STUDENT S ");
		sb.append(" JOIN CLASSUNIT C ");
		sb.append(" ON C.ID = ? ");
		sb.append(" AND C.DELETE_FLG = 0 ");
		sb.append(" JOIN COURSE CR ");
		sb.append(" ON C.COURSE_ID = CR.ID ");
		sb.append(" LEFT JOIN FACULTY F ");
		sb.append(" ON C.FACULTY_ID = F.FACULTY_ID ");
		// LEFT JOIN keeps students who have term records but no semester record; their SM columns
		// come back NULL.
		sb.append(" LEFT JOIN STUDENTSEMESTERRECORD SM ");
		sb.append(" ON C.ID = SM.CLASSUNIT_ID ");
		sb.append(" AND S.ID = SM.STUDENT_ID ");
		// The same table is joined once per term, each filtered by a fixed term name, so the four
		// terms become side-by-side columns instead of four rows.
		sb.append(" LEFT JOIN STUDENTTERMRECORD PRELIM ");
		sb.append(" ON PRELIM.STUDENT_ID = S.ID ");
		sb.append(" AND PRELIM.TERM = 'PRELIM' ");
		sb.append(" AND PRELIM.CLASSUNIT_ID = ? ");
		sb.append(" LEFT JOIN STUDENTTERMRECORD MIDTERM ");
		sb.append(" ON MIDTERM.STUDENT_ID = S.ID ");
		sb.append(" AND MIDTERM.TERM = 'MIDTERM' ");
		sb.append(" AND MIDTERM.CLASSUNIT_ID = ? ");
		sb.append(" LEFT JOIN STUDENTTERMRECORD PREFINAL ");
		sb.append(" ON PREFINAL.STUDENT_ID = S.ID ");
		sb.append(" AND PREFINAL.TERM = 'PREFINAL' ");
		sb.append(" AND PREFINAL.CLASSUNIT_ID = ? ");
		sb.append(" LEFT JOIN STUDENTTERMRECORD FINAL ");
		sb.append(" ON FINAL.STUDENT_ID = S.ID ");
		sb.append(" AND FINAL.TERM = 'FINAL' ");
		sb.append(" AND FINAL.CLASSUNIT_ID = ? ");
		sb.append(" WHERE ");
		// Testing the outer-joined term tables here drops any student with no graded record in any
		// of the four terms.
		sb.append(" (PRELIM.GRADE IS NOT NULL OR MIDTERM.GRADE IS NOT NULL OR PREFINAL.GRADE IS NOT NULL OR FINAL.GRADE IS NOT NULL) ");
		sb.append(" AND S.STUDENT_GENDER = ? ");
		sb.append(" AND S.DELETE_FLG = false ");
		// The GROUP BY list has to cover every non-aggregated column that this query selects.
		sb.append(" GROUP BY  ");
		sb.append("  S.STUDENT_LAST_NAME, ");
		sb.append("  S.STUDENT_FIRST_NAME, ");
		sb.append("  S.STUDENT_MIDDLE_NAME, ");
		sb.append("  SM.ID, ");		
		sb.append("  S.ID, ");
		sb.append("  SM.MIDTERM_REMARKS, ");
		sb.append("  SM.REMARKS, ");
		sb.append("  SM.TENTATIVE_REMARKS, ");
		sb.append("  SM.REMARKS_DETAIL, ");
		sb.append("  C.ID, C.AYSTART_YEAR, C.SECTION, ");
		sb.append("  CR.CREDIT_UNIT, CR.LABORATORY_HRS, CR.LECTURE_HRS, CR.COURSECODE, CR.DESCRIPTIVE_TITLE, ");
		sb.append("  F.FACULTY_FULL_NAME ");
		// Lower-casing makes the listing order ignore capitalization.
		sb.append(" ORDER BY ");
		sb.append(" LOWER(S.STUDENT_LAST_NAME), ");
		sb.append(" LOWER(S.STUDENT_FIRST_NAME), ");
		sb.append(" LOWER(S.STUDENT_MIDDLE_NAME) ");
		
		return sb.toString();
	}
}
