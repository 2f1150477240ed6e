/*
 * Builds the SQL text for saving students and their per-term class standing records, each with
 * positional ? placeholders that callers must bind in the order they appear. Each call builds a
 * fresh string. Deleting a student is a soft delete that keeps the row, and the term record query
 * leaves such students out through its join.
 */
package work.minamirnd.cpt.classstandingsheet;

public class CPTClassStandingSheetSQLStmnt {

	/**
	 * Binds last, first and middle name, then the student id; gender is not changed here.
	 */
	public static String getUpdateStudentSql() {
		StringBuffer sb = new StringBuffer();
		sb.append(" UPDATE ");
		sb.append(" CptStudent ");
		sb.append(" SET ");
		sb.append(" STUDENT_LAST_NAME = ?, ");
		sb.append(" STUDENT_FIRST_NAME = ?, ");
		sb.append(" STUDENT_MIDDLE_NAME = ?, ");
		sb.append(" UPDATED_AT = NOW() ");
		sb.append(" WHERE ");
		sb.append(" STUDENT_ID = ? ");

		return sb.toString();
	}

	/**
	 * Binds five values in column order: id, last, first, middle name, gender.
	 */
	public static String getInsertStudentSql () {
		StringBuffer sb = new StringBuffer();
		sb.append(" INSERT INTO ");
		sb.append(" CptStudent ");
		sb.append(" ( ");
		sb.append(" STUDENT_ID, ");
		sb.append(" STUDENT_LAST_NAME, ");
		sb.append(" STUDENT_FIRST_NAME, ");
		sb.append(" STUDENT_MIDDLE_NAME, ");
		sb.append(" STUDENT_GENDER ");
		sb.append(" ) ");
		sb.append(" VALUES ");
		sb.append(" ( ");
		sb.append(" ?, ");
		sb.append(" ?, ");
		sb.append(" ?, ");
		sb.append(" ?, ");
		sb.append(" ? ");
		sb.append(" ) ");

		return sb.toString();
	}

	/**
	 * Keeps the row and only sets DELETE_FLG, which the DELETE_FLG = FALSE filter in
	 * getStudentTermRecord then uses to skip this student.
	 */
	public static String getDeleteStudentSql() {
		StringBuffer sb = new StringBuffer();
		sb.append(" UPDATE ");
		sb.append(" CptStudent ");
		sb.append(" SET ");
		sb.append(" DELETE_FLG = true, ");
		sb.append(" DELETED_AT = now(), ");
		sb.append(" UPDATED_AT = now() ");
		sb.append(" WHERE ");
		sb.append(" STUDENT_ID = ? ");

		return sb.toString();
	}

	/**
	 * Binds seven values in the listed column order, from CLASS_ID through
	 * CLASSSTANDING_EQUIVALENT.
	 */
	public static String getInsertStudentTermRecordSql () {
		StringBuffer sb = new StringBuffer();
		sb.append(" INSERT INTO ");
		sb.append(" CptStudentTermRecord ");
		sb.append(" ( ");
		sb.append(" CLASS_ID, ");
		sb.append(" YEAR, ");
		sb.append(" SECTION, ");
		sb.append(" TERM, ");
		sb.append(" STUDENT_ID, ");
		sb.append(" GRADE, ");
		sb.append(" CLASSSTANDING_EQUIVALENT ");
		sb.append(" ) ");
		sb.append(" VALUES ");
		sb.append(" ( ");
		sb.append(" ?, ");
		sb.append(" ?, ");
		sb.append(" ?, ");
		sb.append(" ?, ");
		sb.append(" ?, ");
		sb.append(" ?, ");
		sb.append(" ? ");
		sb.append(" ) ");

		return sb.toString();
	}

	/**
	 * Grade and equivalent are bound first, then the five key values class, year, section, term
	 * and student.
	 */
	public static String getUpdateStudentTermRecordSql () {
		StringBuffer sb = new StringBuffer();
		sb.append(" UPDATE ");
		sb.append(" CptStudentTermRecord ");
		sb.append(" SET ");
		sb.append(" GRADE = ? , ");
		sb.append(" CLASSSTANDING_EQUIVALENT = ?, ");
		sb.append(" UPDATED_AT = NOW() ");
		sb.append(" WHERE ");
		sb.append("     CLASS_ID = ? ");
		sb.append(" AND YEAR = ? ");
		sb.append(" AND SECTION = ? ");
		sb.append(" AND TERM = ? ");
		sb.append(" AND STUDENT_ID = ? ");

		return sb.toString();
	}

	/**
	 * ATTENDANCE_COUNT counts only rows whose status is exactly 'Present', while TOTAL_SCORE gives
	 * 10 per row with a non-null status, so 12 sessions yield 120; with no matching rows the sums
	 * are NULL but the count is 0.
	 */
	public static String getStudentAttendanceParticipationTotal() {
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT ");
		sb.append(" SUM(CASE WHEN ATTENDANCE_STATUS = 'Present' THEN 1 ELSE 0 END) AS ATTENDANCE_COUNT, ");
		sb.append(" SUM(ATTENDANCE_SCORE) AS ATTENDANCE_SCORE, ");
		sb.append(" SUM(PARTICIPATION_SCORE) AS PARTICIPATION_SCORE, ");
		sb.append(" COUNT(ATTENDANCE_STATUS) * 10 AS TOTAL_SCORE ");
		sb.append(" FROM ");
		sb.append(" CptAttendanceParticipation ");
		sb.append(" WHERE ");
		sb.append(" CLASS_ID = ? ");
		sb.append(" AND ");
		sb.append(" TERM = ? ");
		sb.append(" AND ");
		sb.append(" STUDENT_ID = ? ");

		return sb.toString();
	}

	/**
	 * Filters on class, term and student but not year or section, so several rows can come back
	 * for one student.
	 */
	public static String getStudentTermRecord () {
		StringBuffer sb = new StringBuffer();
		sb.append(" SELECT ");
		sb.append(" T.* ");
		sb.append(" FROM ");
		sb.append(" CptStudentTermRecord T");
		sb.append(" JOIN CptStudent S ");
		sb.append(" ON ");
		sb.append(" T.STUDENT_ID = S.STUDENT_ID ");
		sb.append(" WHERE ");
		sb.append(" T.CLASS_ID = ? ");
		sb.append(" AND ");
		sb.append(" T.TERM = ? ");
		sb.append(" AND ");
		sb.append(" T.STUDENT_ID = ? ");
		sb.append(" AND ");
		sb.append(" S.DELETE_FLG = FALSE ");

		return sb.toString();
	}

}
