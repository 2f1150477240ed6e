/*
 * Supplies SQL text through static methods, each returning one statement; nothing here runs a
 * query. Lookup queries list faculty, chairs, deans, departments, programs, courses, advisories,
 * classes, faculty–department links and prerequisites; per-student queries read term grades,
 * exams, quizzes, projects and attendance for one class; write statements insert and update
 * attendance rows and insert, update or soft-delete classes. Each ? is a positional parameter, so
 * callers must bind values in the exact order the placeholders appear in the text. Classes are
 * soft-deleted through DELETE_FLG, which the class lookup and student-list queries then filter on.
 */
package work.minamirnd.cpt.main;

public class CPTHeaderPanelSQLStmnts {
	private static final String SQL_DOUBLE_QOUTE_SYMBOL = "\"";
	
	/**
	 * Rows come back in last-name order; the chair and dean queries below follow the same shape.
	 */
	public static String getFacultyResultsetSQLStmnt() {
		String facultyResultsetSQLStmnt = "SELECT FACULTY_ID, FACULTY_TITLE, FACULTY_LAST_NAME, FACULTY_FIRST_NAME, "
				+ "FACULTY_MIDDLE_NAME, FACULTY_FULL_NAME FROM CptFaculty ORDER BY FACULTY_LAST_NAME ASC";
		
		return facultyResultsetSQLStmnt;
	}
	
	public static String getChairResultsetSQLStmnt() {
		String chairResultsetSQLStmnt = "SELECT CHAIR_ID, CHAIR_TITLE, CHAIR_LAST_NAME, CHAIR_FIRST_NAME, "
				+ "CHAIR_MIDDLE_NAME, CHAIR_FULL_NAME FROM CptDepartmentChair ORDER BY CHAIR_LAST_NAME ASC";
				
		return chairResultsetSQLStmnt;
	}

	public static String getDeanResultsetSQLStmnt() {
		String deanResultsetSQLStmnt = "SELECT DEAN_ID, DEAN_TITLE, DEAN_LAST_NAME, DEAN_FIRST_NAME, "
				+ "DEAN_MIDDLE_NAME, DEAN_FULL_NAME FROM CptDean ORDER BY DEAN_LAST_NAME ASC";
		
		return deanResultsetSQLStmnt;
	}
	
	public static String getDepartmentResultsetSQLStmnt() {
		String departmentResultsetSQLStmnt = "SELECT DEPARTMENT_ID, DEPARTMENT_NAME, DEPARTMENT_CHAIR FROM CptDepartment ORDER BY DEPARTMENT_NAME ASC";
		
		return departmentResultsetSQLStmnt;
	}

	public static String getProgramResultsetSQLStmnt() {
		String programResultsetSQLStmnt = "SELECT PROGRAM_ID, PROGRAM_NAME, PROGRAM_DEAN FROM CptProgram ORDER BY PROGRAM_NAME ASC";
		
		return programResultsetSQLStmnt;
	}
	
	public static String getCourseResultsetSQLStmnt() {
		String courseResultsetSQLStmnt = "SELECT COURSECODE, DESCRIPTIVE_TITLE, DEPARTMENT_ID, COURSE_YEARLEVEL, "
				+ "CREDIT_UNIT, LABORATORY_HRS, LECTURE_HRS, COURSE_DESCRIPTION FROM CptCourse ORDER BY COURSECODE ASC";
		
		return courseResultsetSQLStmnt;
	}
	
	/**
	 * SELECT * returns every column of CptAdvisory in the table's own column order, so code
	 * reading by index depends on that order; each fragment ends in a space so the appended pieces
	 * stay separate tokens.
	 */
	public static String getAdvisoryResultsetSQLStmnt() {
		StringBuilder sb = new StringBuilder();
		
		sb.append("SELECT * ");
		sb.append("FROM CptAdvisory ");
		sb.append("ORDER BY ");
		sb.append("ADVISORY_LAST_NAME ASC ");
		
		return sb.toString();
	}
	
	/**
	 * This query and the class and prerequisite queries below have no ORDER BY, so row order is
	 * left to the database.
	 */
	public static String getFacultyDepartmentResultsetSQLStmnt() {
		String facultyDepartmentResultsetSQLStmnt = "SELECT DEPARTMENT_ID, FACULTY_ID FROM CptFacultyDepartment";
		
		return facultyDepartmentResultsetSQLStmnt;
	}
	
	public static String getClassResultsetSQLStmnt() {
		String classResultsetSQLStmnt = "SELECT CLASS_ID, COURSECODE, SECTION, PROGRAM_ID, "
				+ "FACULTY_ID, AYSTART_YEAR, AYEND_YEAR, SEMESTER FROM CptClass";
		
		return classResultsetSQLStmnt;
	}

	public static String getPrerequisiteCourseResultsetSQLStmnt() {
		String prerequisiteCourseResultsetSQLStmnt = "SELECT COURSECODE, PREREQUISITE_COURSECODE FROM CptCoursePrerequisite";
		
		return prerequisiteCourseResultsetSQLStmnt;
	}

	/**
	 * Builds two SELECTs joined by UNION over term records, their classes, non-deleted students
	 * and courses, filtered by gender, class identity, school year, semester, year and section.
	 * The first branch takes rows of the requested term; the second always takes the PRELIM rows
	 * and reports the bound term in their TERM column, so a student with only a PRELIM record
	 * still appears under the requested term. There are 22 placeholders: 11 for the first branch,
	 * then the select-list one, then 10 for the second branch's WHERE.
	 */
	public static String getStudentListSql() {
		StringBuilder sb = new StringBuilder();
		
		sb.append("  ");
		sb.append(" SELECT ");
		sb.append(" st.STUDENT_ID, ");
		sb.append(" st.STUDENT_LAST_NAME, ");
		sb.append(" st.STUDENT_FIRST_NAME, ");
		sb.append(" st.STUDENT_MIDDLE_NAME, ");
		sb.append(" st.STUDENT_GENDER, ");
		sb.append(" cl.CLASS_ID, ");
		sb.append(" crs.LABORATORY_HRS, ");
		sb.append(" sttr.TERM, ");
		sb.append(" sttr.GRADE ");
		sb.append(" FROM ");
		sb.append(" CptStudentTermRecord sttr ");
		sb.append(" INNER JOIN ");
		sb.append(" CptClass cl ");
		sb.append(" ON ");
		sb.append(" sttr.CLASS_ID = cl.CLASS_ID ");
		sb.append(" INNER JOIN ");
		sb.append(" CptStudent st ");
		sb.append(" ON ");
		sb.append(" sttr.STUDENT_ID = st.STUDENT_ID ");
		sb.append(" AND ");
		sb.append(" st.DELETE_FLG = false ");
		sb.append(" INNER JOIN ");
		sb.append(" CptCourse crs ");
		sb.append(" ON ");
		sb.append(" cl.COURSECODE = crs.COURSECODE ");
		sb.append(" WHERE ");
		sb.append(" st.STUDENT_GENDER = ? ");
		sb.append(" AND ");
		sb.append(" cl.COURSECODE = ? ");
		sb.append(" AND ");
		sb.append(" cl.SECTION = ? ");
		sb.append(" AND ");
		sb.append(" cl.PROGRAM_ID = ? ");
		sb.append(" AND ");
		sb.append(" cl.FACULTY_ID = ? ");
		sb.append(" AND ");
		sb.append(" cl.AYSTART_YEAR = ? ");
		sb.append(" AND ");
		sb.append(" cl.AYEND_YEAR = ? ");
		sb.append(" AND ");
		sb.append(" cl.SEMESTER = ? ");
		sb.append(" AND ");
		sb.append(" sttr.TERM = ? ");
		sb.append(" AND ");
		sb.append(" sttr.YEAR = ? ");
		sb.append(" AND ");
		sb.append(" sttr.SECTION = ? ");
		sb.append(" AND ");
		sb.append(" cl.DELETE_FLG = 0 ");

		// UNION drops rows equal in all nine columns: when the bound term is 'PRELIM' both
		// branches yield the same rows and each appears once; for 'MIDTERM', a student whose
		// MIDTERM and PRELIM grades are both 85 also collapses to one row, while differing grades
		// give two rows.
		sb.append(" UNION ");

		sb.append(" SELECT ");
		sb.append(" st.STUDENT_ID, ");
		sb.append(" st.STUDENT_LAST_NAME, ");
		sb.append(" st.STUDENT_FIRST_NAME, ");
		sb.append(" st.STUDENT_MIDDLE_NAME, ");
		sb.append(" st.STUDENT_GENDER, ");
		sb.append(" cl.CLASS_ID, ");
		sb.append(" crs.LABORATORY_HRS, ");
		// Bound to the requested term (the 12th parameter overall), this fills the TERM column for
		// this branch.
		sb.append(" ?, ");
		sb.append(" sttr.GRADE ");
		sb.append(" FROM ");
		sb.append(" CptStudentTermRecord sttr ");
		sb.append(" INNER JOIN ");
		sb.append(" CptClass cl ");
		sb.append(" ON ");
		sb.append(" sttr.CLASS_ID = cl.CLASS_ID ");
		sb.append(" INNER JOIN ");
		sb.append(" CptStudent st ");
		sb.append(" ON ");
		sb.append(" sttr.STUDENT_ID = st.STUDENT_ID ");
		sb.append(" AND ");
		sb.append(" st.DELETE_FLG = false ");
		sb.append(" INNER JOIN ");
		sb.append(" CptCourse crs ");
		sb.append(" ON ");
		sb.append(" cl.COURSECODE = crs.COURSECODE ");
		sb.append(" WHERE ");
		sb.append(" st.STUDENT_GENDER = ? ");
		sb.append(" AND ");
		sb.append(" cl.COURSECODE = ? ");
		sb.append(" AND ");
		sb.append(" cl.SECTION = ? ");
		sb.append(" AND ");
		sb.append(" cl.PROGRAM_ID = ? ");
		sb.append(" AND ");
		sb.append(" cl.FACULTY_ID = ? ");
		sb.append(" AND ");
		sb.append(" cl.AYSTART_YEAR = ? ");
		sb.append(" AND ");
		sb.append(" cl.AYEND_YEAR = ? ");
		sb.append(" AND ");
		sb.append(" cl.SEMESTER = ? ");
		sb.append(" AND ");
		sb.append(" sttr.TERM = 'PRELIM' ");
		sb.append(" AND ");
		sb.append(" sttr.YEAR = ? ");
		sb.append(" AND ");
		sb.append(" sttr.SECTION = ? ");
		sb.append(" AND ");
		sb.append(" cl.DELETE_FLG = 0 ");

		// ORDER BY applies to the whole union, so it uses bare column names rather than table
		// aliases.
		sb.append(" ORDER BY ");
		sb.append(" STUDENT_LAST_NAME, ");
		sb.append(" STUDENT_FIRST_NAME, ");
		sb.append(" STUDENT_MIDDLE_NAME, ");
		sb.append(" STUDENT_GENDER ");
		sb.append("  ");
		sb.append("  ");

		return sb.toString();
	}
		
	/**
	 * ROWNUMBER maps PRELIM to 1, MIDTERM to 2, PREFINAL to 3, FINAL to 4 and any other term to
	 * 10, so exams sort in term order with unknown terms last; exams within one term have no
	 * defined order. Parameters are student ID, then class ID.
	 */
	public static String getStudentExamSql() {
		StringBuilder sb = new StringBuilder();
		
		sb.append("  ");
		sb.append(" SELECT ");
		sb.append(" exam.STUDENT_ID, ");
		sb.append(" exam.CLASS_ID, ");
		sb.append(" exam.TERM, ");
		sb.append(" exam.EXAM_NO, ");
		sb.append(" exam.SCORE, ");
		sb.append(" exam.DATE, ");
		sb.append(" master.EXAM_ITEMS, ");
		sb.append(" master.EXAM_DETAILS, ");
		sb.append(" CASE exam.TERM WHEN 'PRELIM' THEN 1 ");
		sb.append("                WHEN 'MIDTERM' THEN 2 ");
		sb.append("                WHEN 'PREFINAL' THEN 3 ");
		sb.append("                WHEN 'FINAL' THEN 4 ");
		sb.append("                ELSE 10 ");
		sb.append(" END AS ROWNUMBER ");
		sb.append(" FROM ");
		sb.append(" CptClassStudentExam exam ");
		sb.append(" INNER JOIN ");
		sb.append(" CptExam master ");
		sb.append(" ON ");
		sb.append(" exam.EXAM_NO = master.EXAM_NO ");
		sb.append(" WHERE ");
		sb.append(" exam.STUDENT_ID = ? ");
		sb.append(" AND ");
		sb.append(" exam.CLASS_ID = ? ");
		sb.append(" ORDER BY ROWNUMBER ");
		sb.append("  ");

		return sb.toString();
	}
	
	/**
	 * Returns one student's quizzes for a class and term, joined to CptQuiz for the date and
	 * ordered by quiz number; parameters are student ID, class ID, term.
	 */
	public static String getStudentQuizSql() {
		StringBuilder sb = new StringBuilder();
		
		sb.append("  ");
		sb.append(" SELECT ");
		sb.append(" quiz.STUDENT_ID, ");
		sb.append(" quiz.CLASS_ID, ");
		sb.append(" quiz.TERM, ");
		sb.append(" quiz.QUIZ_NO, ");
		sb.append(" quiz.SCORE, ");
		sb.append(" master.QUIZ_DATE ");
		sb.append(" FROM ");
		sb.append(" CptClassStudentQuiz quiz ");
		sb.append(" INNER JOIN ");
		sb.append(" CptQuiz master ");
		sb.append(" ON ");
		sb.append(" quiz.QUIZ_NO = master.QUIZ_NO ");
		sb.append(" WHERE ");
		sb.append(" quiz.STUDENT_ID = ? ");
		sb.append(" AND ");
		sb.append(" quiz.CLASS_ID = ? ");
		sb.append(" AND ");
		sb.append(" quiz.TERM = ? ");
		sb.append(" ORDER BY ");
		sb.append(" master.QUIZ_NO ");
		sb.append("  ");
		
		return sb.toString();
	}
		
	/**
	 * Same shape as the quiz query, using CptProject for the topic; parameters are student ID,
	 * class ID, term.
	 */
	public static String getStudentProjectSql() {
		StringBuilder sb = new StringBuilder();
		
		sb.append("  ");
		sb.append(" SELECT ");
		sb.append(" prj.STUDENT_ID, ");
		sb.append(" prj.CLASS_ID, ");
		sb.append(" prj.TERM, ");
		sb.append(" prj.PROJECT_NO, ");
		sb.append(" prj.SCORE, ");
		sb.append(" masterprj.PROJECT_TOPIC ");
		sb.append(" FROM ");
		sb.append(" CptClassStudentProject prj ");
		sb.append(" INNER JOIN ");
		sb.append(" CptProject masterprj ");
		sb.append(" ON ");
		sb.append(" prj.PROJECT_NO = masterprj.PROJECT_NO ");
		sb.append(" WHERE ");
		sb.append(" prj.STUDENT_ID = ? ");
		sb.append(" AND ");
		sb.append(" prj.CLASS_ID = ? ");
		sb.append(" AND ");
		sb.append(" prj.TERM = ? ");
		sb.append(" ORDER BY ");
		sb.append(" masterprj.PROJECT_NO ");
		sb.append("  ");
		
		return sb.toString();
	}
	
	/**
	 * One row per attendance record for a student, class and term; with no ORDER BY, date order is
	 * not guaranteed.
	 */
	public static String getAttendanceParticipationSql() {
		StringBuilder sb = new StringBuilder();
		
		sb.append("  ");
		sb.append(" SELECT ");
		sb.append(" atnd.STUDENT_ID, ");
		sb.append(" atnd.CLASS_ID, ");
		sb.append(" atnd.TERM, ");
		sb.append(" atnd.ATTENDANCE_DATE, ");
		sb.append(" atnd.ATTENDANCE_STATUS, ");
		sb.append(" atnd.ATTENDANCE_SCORE, ");
		sb.append(" atnd.PARTICIPATION_SCORE ");
		sb.append(" FROM ");
		sb.append(" CptAttendanceParticipation atnd ");
		sb.append(" WHERE ");
		sb.append(" atnd.STUDENT_ID = ? ");
		sb.append(" AND ");
		sb.append(" atnd.CLASS_ID = ? ");
		sb.append(" AND ");
		sb.append(" atnd.TERM = ? ");
		sb.append("  ");
		
		return sb.toString();
	}
	
	/**
	 * Adds an ATTENDANCE_DATE filter to the previous query, so it returns the record for one day;
	 * an empty result means no record exists yet for that student, class, term and date.
	 */
	public static String getAttendanceParticipationForDaySql() {
		StringBuilder sb = new StringBuilder();
		
		sb.append("  ");
		sb.append(" SELECT ");
		sb.append(" CLASS_ID, ");
		sb.append(" STUDENT_ID, ");
		sb.append(" ATTENDANCE_DATE, ");
		sb.append(" ATTENDANCE_STATUS, ");
		sb.append(" ATTENDANCE_SCORE, ");
		sb.append(" PARTICIPATION_SCORE ");
		sb.append(" FROM ");
		sb.append(" CptAttendanceParticipation atnd ");
		sb.append(" WHERE ");
		sb.append(" atnd.STUDENT_ID = ? ");
		sb.append(" AND ");
		sb.append(" atnd.CLASS_ID = ? ");
		sb.append(" AND ");
		sb.append(" atnd.TERM = ? ");
		sb.append(" AND ");
		sb.append(" atnd.ATTENDANCE_DATE = ? ");
		sb.append("  ");
		
		return sb.toString();
	}
	
	/**
	 * Inserts only the four key columns, so the status and score columns take whatever the table
	 * gives unlisted columns; bind student ID, class ID, term, date in that order.
	 */
	public static String insertAttendanceParticipationForDaySql() {
		StringBuilder sb = new StringBuilder();
		
		sb.append("  ");
		sb.append(" INSERT INTO ");
		sb.append(" CptAttendanceParticipation ");
		sb.append(" ( ");
		sb.append(" STUDENT_ID, ");
		sb.append(" CLASS_ID, ");
		sb.append(" TERM, ");
		sb.append(" ATTENDANCE_DATE ");
		sb.append(" ) ");
		sb.append(" VALUES ");
		sb.append(" ( ");
		sb.append(" ?, ");
		sb.append(" ?, ");
		sb.append(" ?, ");
		sb.append(" ? ");
		sb.append(" ) ");
		
		return sb.toString();
	}
	
	/**
	 * Takes eight parameters: the first four are the new student ID, class ID, term and date, the
	 * last four identify the existing row in the same order; UPDATED_AT is set to the database's
	 * current time.
	 */
	public static String updateAttendanceParticipationForDaySql() {
		StringBuilder sb = new StringBuilder();
		
		sb.append("  ");
		sb.append(" UPDATE ");
		sb.append(" CptAttendanceParticipation ");
		sb.append(" SET ");
		sb.append(" STUDENT_ID = ?, ");
		sb.append(" CLASS_ID = ?, ");
		sb.append(" TERM = ?, ");
		sb.append(" ATTENDANCE_DATE = ?, ");
		sb.append(" UPDATED_AT = NOW() ");
		sb.append(" WHERE ");
		sb.append(" STUDENT_ID = ? ");
		sb.append(" AND ");
		sb.append(" CLASS_ID = ? ");
		sb.append(" AND ");
		sb.append(" TERM = ? ");
		sb.append(" AND ");
		sb.append(" ATTENDANCE_DATE = ? ");
		sb.append("  ");
		
		return sb.toString();
	}
	
	/**
	 * Parameters are student ID, class ID, term; every column of the matching mysql rows is
	 * returned.
	 */
	public static String getClassStandingSql() {
		StringBuilder sb = new StringBuilder();
		
		sb.append("  ");
		sb.append(" SELECT ");
		sb.append(" * ");
		sb.append(" FROM ");
		sb.append(" mysql ");
		sb.append(" WHERE ");
		sb.append(" STUDENT_ID = ? ");
		sb.append(" AND ");
		sb.append(" CLASS_ID = ? ");
		sb.append(" AND ");
		sb.append(" TERM = ? ");
		sb.append("  ");
		
		return sb.toString();
	}
	
	/**
	 * The inner query counts attendance rows per student for one class and term; the outer MAX
	 * takes the largest count as the number of class days, e.g. counts of 12, 14 and 13 give 14.
	 * With no matching rows MAX returns a single NULL. Parameters are class ID, then term.
	 */
	public static String getClassDays() {
		StringBuilder sb = new StringBuilder();
		
		sb.append(" SELECT ");
		sb.append(" MAX(atnd.days) days ");
		sb.append(" FROM ");
		sb.append(" ( ");
		sb.append(" SELECT ");
		sb.append(" atnd.STUDENT_ID, ");
		sb.append(" count(STUDENT_ID) days ");
		sb.append(" FROM ");
		sb.append(" CptAttendanceParticipation atnd ");
		sb.append(" WHERE ");
		sb.append(" atnd.CLASS_ID = ? ");
		sb.append(" AND ");
		sb.append(" atnd.TERM = ? ");
		sb.append(" GROUP BY ");
		sb.append(" atnd.STUDENT_ID ");
		sb.append(" ) atnd ");
		sb.append("  ");
		
		return sb.toString();
	}

	/**
	 * Finds a live class (DELETE_FLG 0) by course, start year, semester, section, program and
	 * faculty; this parameter order differs from the column order in insertNewClassSql.
	 */
	public static String getClassSql() {
		StringBuilder sb = new StringBuilder();
		
		sb.append(" SELECT ");
		sb.append(" * ");
		sb.append(" FROM ");
		sb.append(" CptClass ");
		sb.append(" WHERE ");
		sb.append(" COURSECODE = ? ");
		sb.append(" AND ");
		sb.append(" AYSTART_YEAR = ? ");
		sb.append(" AND ");
		sb.append(" SEMESTER = ? ");
		sb.append(" AND ");
		sb.append(" SECTION = ? ");
		sb.append(" AND ");
		sb.append(" PROGRAM_ID = ? ");
		sb.append(" AND ");
		sb.append(" FACULTY_ID = ? ");
		sb.append(" AND ");
		sb.append(" DELETE_FLG = 0 ");
		sb.append("  ");
		
		return sb.toString();
	}
	
	/**
	 * Eleven placeholders, bound in the column order listed from COURSECODE to ADVISORY_FULL_NAME;
	 * CLASS_ID is not among them.
	 */
	public static String insertNewClassSql() {
		StringBuilder sb = new StringBuilder();
		
		sb.append(" INSERT INTO ");
		sb.append(" CptClass ");
		sb.append(" ( ");
		sb.append(" COURSECODE, ");
		sb.append(" SECTION, ");
		sb.append(" PROGRAM_ID, ");
		sb.append(" FACULTY_ID, ");
		sb.append(" AYSTART_YEAR, ");
		sb.append(" AYEND_YEAR, ");
		sb.append(" SEMESTER, ");
		sb.append(" DEAN_FULL_NAME, ");
		sb.append(" DEPARTMENT_NAME, ");
		sb.append(" CHAIR_FULL_NAME, ");
		sb.append(" ADVISORY_FULL_NAME ");
		sb.append(" ) ");
		sb.append(" VALUES ");
		sb.append(" ( ");
		sb.append(" ?, ");
		sb.append(" ?, ");
		sb.append(" ?, ");
		sb.append(" ?, ");
		sb.append(" ?, ");
		sb.append(" ?, ");
		sb.append(" ?, ");
		sb.append(" ?, ");
		sb.append(" ?, ");
		sb.append(" ?, ");
		sb.append(" ?  ");
		sb.append(" ) ");

		return sb.toString();
	}
	
	/**
	 * Updates the four name columns of one class and stamps UPDATED_AT; CLASS_ID is the fifth
	 * parameter.
	 */
	public static String updateClassSql() {
		StringBuilder sb = new StringBuilder();
		
		sb.append(" UPDATE ");
		sb.append(" CptClass ");
		sb.append(" SET ");
		sb.append(" DEAN_FULL_NAME = ?, ");
		sb.append(" DEPARTMENT_NAME = ?, ");
		sb.append(" CHAIR_FULL_NAME = ?, ");
		sb.append(" ADVISORY_FULL_NAME = ?, ");
		sb.append(" UPDATED_AT = NOW() ");
		sb.append(" WHERE ");
		sb.append(" CLASS_ID = ? ");

		return sb.toString();
	}
	
	/**
	 * Soft delete: the row stays, but DELETE_FLG = 1 hides it from getClassSql and
	 * getStudentListSql, which require 0.
	 */
	public static String deleteClassSql() {
		StringBuilder sb = new StringBuilder();
		
		sb.append(" UPDATE ");
		sb.append(" CptClass ");
		sb.append(" SET ");
		sb.append(" DELETE_FLG = 1, ");
		sb.append(" DELETED_AT = NOW() ");
		sb.append(" WHERE ");
		sb.append(" CLASS_ID = ? ");

		return sb.toString();
	}
}
