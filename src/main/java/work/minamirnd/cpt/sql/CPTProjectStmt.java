/*
 * Returns SQL strings for CptProject rows: a lookup by PROJECT_NO, a listing by class and term, an
 * insert and an update. Each uses ? placeholders that the caller binds by position, in the order
 * written.
 */
package work.minamirnd.cpt.sql;

public class CPTProjectStmt {

	public static String getProjectSql() {
		String sql = ""
				+ "SELECT * FROM CptProject "
				+ "WHERE PROJECT_NO = ? ";
		return sql;
	}

	/**
	 * Takes two placeholders, CLASS_ID then PROJECT_TERM. Rows come back sorted by PROJECT_NO.
	 */
	public static String getProjectForClassSql() {
		String sql = ""
				+ "SELECT * FROM CptProject "
				+ "WHERE CLASS_ID = ? "
				+ "AND PROJECT_TERM = ? "
				+ "ORDER BY PROJECT_NO "
				+ "";
		return sql;
	}

	/**
	 * Takes six placeholders, from PROJECT_TERM through CLASS_ID. PROJECT_NO is not supplied,
	 * unlike EXAM_NO in the exam insert.
	 */
	public static String getInsertProjectSql() {
		String sql = ""
				+ " INSERT "
				+ " INTO "
				+ " CptProject "
				+ " ( "
				+ " PROJECT_TERM, "
				+ " PROJECT_TOPIC, "
				+ " PROJECT_DATE, "
				+ " PROJECT_ITEMS, "
				+ " IMPLEMENTED, "
				+ " CLASS_ID "
				+ " ) "
				+ " VALUES "
				+ " ( "
				+ " ?, "
				+ " ?, "
				+ " ?, "
				+ " ?, "
				+ " ?, "
				+ " ? "
				+ " ) "
				+ "";
		return sql;
	}

	/**
	 * Takes seven placeholders: the six insert columns in the same order, then PROJECT_NO for the
	 * WHERE. This lets a caller reuse the insert's bindings and append the key.
	 */
	public static String getUpdateProjectSql() {
		String sql = ""
				+ " UPDATE "
				+ " CptProject "
				+ " SET "
				+ " PROJECT_TERM = ?, "
				+ " PROJECT_TOPIC = ?, "
				+ " PROJECT_DATE = ?, "
				+ " PROJECT_ITEMS = ?, "
				+ " IMPLEMENTED = ?, "
				+ " CLASS_ID = ?, "
				+ " UPDATED_AT = NOW() "
				+ " WHERE "
				+ " PROJECT_NO = ? "
				+ "";
		return sql;
	}

}
