/*
 * Returns SQL strings for CptQuiz rows: a lookup by QUIZ_NO, a listing by class and term, an
 * insert and an update. Each uses ? placeholders that the caller binds by position.
 */
package work.minamirnd.cpt.sql;

public class CPTQuizStmt {

	public static String getQuizSql() {
		String sql = ""
				+ "SELECT * FROM CptQuiz "
				+ "WHERE QUIZ_NO = ? ";
		return sql;
	}

	/**
	 * Takes two placeholders, CLASS_ID then QUIZ_TERM. Rows come back sorted by QUIZ_NO.
	 */
	public static String getQuizForClassSql() {
		String sql = ""
				+ "SELECT * FROM CptQuiz "
				+ "WHERE CLASS_ID = ? "
				+ "AND QUIZ_TERM = ? "
				+ "ORDER BY QUIZ_NO "
				+ "";
		return sql;
	}

	/**
	 * Takes six placeholders, in the order QUIZ_ITEMS, QUIZ_TOPIC, QUIZ_DATE, CLASS_ID, QUIZ_TERM,
	 * IMPLEMENTED. QUIZ_NO is not supplied here.
	 */
	public static String getInsertQuizSql() {
		String sql = ""
				+ " INSERT "
				+ " INTO "
				+ " CptQuiz "
				+ " ( "
				+ " QUIZ_ITEMS, "
				+ " QUIZ_TOPIC, "
				+ " QUIZ_DATE, "
				+ " CLASS_ID, "
				+ " QUIZ_TERM, "
				+ " IMPLEMENTED "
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
	 * Takes six placeholders, but not in the insert's order. QUIZ_TERM is absent and QUIZ_NO comes
	 * last, so binding the insert's six values here would shift them into the wrong columns. A
	 * quiz's term cannot be changed through this statement.
	 */
	public static String getUpdateQuizSql() {
		StringBuilder sb = new StringBuilder();
		sb.append(" UPDATE ");
		sb.append(" CptQuiz ");
		sb.append(" SET ");
		sb.append(" QUIZ_ITEMS = ?, ");
		sb.append(" QUIZ_TOPIC = ?, ");
		sb.append(" QUIZ_DATE = ?, ");
		sb.append(" CLASS_ID = ?, ");
		sb.append(" IMPLEMENTED = ?, ");
		sb.append(" UPDATED_AT = NOW() ");
		sb.append(" WHERE ");
		sb.append(" QUIZ_NO = ? ");

		return sb.toString();
	}

}
