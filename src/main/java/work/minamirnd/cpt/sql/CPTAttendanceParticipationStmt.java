/*
 * Builds the SQL text for reading, inserting and updating CptAttendanceParticipation rows. Values
 * are left as ? placeholders, and the caller binds them in the order the columns appear. The three
 * selects skip rows whose DELETE_FLG is not 0, while the update matches on AUTO_ID alone and does
 * not check that flag. Each call assembles a new string, and no state is shared between methods.
 */
package work.minamirnd.cpt.sql;

public class CPTAttendanceParticipationStmt {

	/**
	 * Looks up a single row by AUTO_ID and takes one placeholder. A row whose DELETE_FLG is not 0
	 * returns nothing, even if the id exists.
	 */
	public static String getAttendanceParticipationSql(){
		StringBuilder sb = new StringBuilder();

		sb.append(" SELECT * ");
		sb.append(" FROM CptAttendanceParticipation ");
		sb.append(" WHERE ");
		sb.append(" AUTO_ID = ? ");
		sb.append(" AND ");
		sb.append(" DELETE_FLG = 0 ");

		return sb.toString();
	}

	/**
	 * Takes three placeholders, bound as CLASS_ID, TERM and then STUDENT_ID. One student's rows
	 * come back sorted by NO.
	 */
	public static String getAttendanceParticipationForClassSql(){
		StringBuilder sb = new StringBuilder();

		sb.append(" SELECT * ");
		sb.append(" FROM CptAttendanceParticipation ");
		sb.append(" WHERE ");
		sb.append(" CLASS_ID = ? ");
		sb.append(" AND ");
		sb.append(" TERM = ? ");
		sb.append(" AND ");
		sb.append(" STUDENT_ID = ? ");
		sb.append(" AND ");
		sb.append(" DELETE_FLG = 0 ");
		sb.append(" ORDER BY NO ");

		return sb.toString();
	}

	/**
	 * Same as the per-student query without the STUDENT_ID filter. It takes two placeholders,
	 * CLASS_ID and TERM, and returns every student's rows for that class and term, sorted by NO.
	 */
	public static String getAttendanceParticipationBaseForClassSql(){
		StringBuilder sb = new StringBuilder();

		sb.append(" SELECT * ");
		sb.append(" FROM CptAttendanceParticipation ");
		sb.append(" WHERE ");
		sb.append(" CLASS_ID = ? ");
		sb.append(" AND ");
		sb.append(" TERM = ? ");
		sb.append(" AND ");
		sb.append(" DELETE_FLG = 0 ");
		sb.append(" ORDER BY NO ");

		return sb.toString();
	}

	/**
	 * The ten placeholders follow the column list, from CLASS_ID through PARTICIPATION_BASEPOINT.
	 * CREATED_AT and UPDATED_AT come from the database's NOW() and are not bound. AUTO_ID and
	 * DELETE_FLG are not supplied here.
	 */
	public static String getInsertAttendanceSql() {
		StringBuffer sb = new StringBuffer();
		sb.append("  ");
		sb.append(" INSERT INTO ");
		sb.append(" CptAttendanceParticipation ");
		sb.append(" ( ");
		sb.append(" CLASS_ID, ");
		sb.append(" TERM, ");
		sb.append(" NO, ");
		sb.append(" STUDENT_ID, ");
		sb.append(" ATTENDANCE_DATE, ");
		sb.append(" ATTENDANCE_STATUS, ");
		sb.append(" ATTENDANCE_SCORE, ");
		sb.append(" PARTICIPATION_SCORE, ");
		sb.append(" ATTENDANCE_BASEPOINT, ");
		sb.append(" PARTICIPATION_BASEPOINT, ");
		sb.append(" CREATED_AT, ");
		sb.append(" UPDATED_AT ");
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
		sb.append(" NOW(), ");
		sb.append(" NOW() ");
		sb.append(" ) ");
		return sb.toString();
	}

	/**
	 * Takes eleven placeholders: the same ten columns in insert order, then AUTO_ID last for the
	 * WHERE. CREATED_AT is left as it was, and UPDATED_AT is reset by NOW().
	 */
	public static String getUpdateAttendanceSql() {
		StringBuffer sb = new StringBuffer();
		sb.append("  ");
		sb.append(" UPDATE ");
		sb.append(" CptAttendanceParticipation ");
		sb.append(" SET ");
		sb.append(" CLASS_ID = ?, ");
		sb.append(" TERM = ?, ");
		sb.append(" NO = ?, ");
		sb.append(" STUDENT_ID = ?, ");
		sb.append(" ATTENDANCE_DATE = ?, ");
		sb.append(" ATTENDANCE_STATUS = ?, ");
		sb.append(" ATTENDANCE_SCORE = ?, ");
		sb.append(" PARTICIPATION_SCORE = ?, ");
		sb.append(" ATTENDANCE_BASEPOINT = ?, ");
		sb.append(" PARTICIPATION_BASEPOINT = ?, ");
		sb.append(" UPDATED_AT = NOW() ");
		sb.append(" WHERE ");
		sb.append(" AUTO_ID = ? ");
		return sb.toString();
	}

}
