/*
 * Returns SQL strings for CptExam rows: a lookup by EXAM_NO, a listing for one class, an insert
 * and an update. Each uses ? placeholders that the caller binds by position.
 */
package work.minamirnd.cpt.sql;

public class CPTExamStmt {

	public static String getExamSql() {
		String sql = ""
				+ "SELECT * FROM CptExam "
				+ "WHERE EXAM_NO = ? ";
		return sql;
	}

	/**
	 * Takes one placeholder, CLASS_ID. The inner join to CptTerm sorts exams by TERM_ORDER rather
	 * than by term name. It also drops any exam whose EXAM_TERM has no matching CptTerm row.
	 */
	public static String getExamForClassSql() {
		String sql = ""
				+ "SELECT CptExam.* "
				+ "FROM CptExam "
				+ "JOIN CptTerm ON CptExam.EXAM_TERM = CptTerm.TERM "
				+ "WHERE CptExam.CLASS_ID = ? "
				+ "ORDER BY CptTerm.TERM_ORDER "
				+ "";
		return sql;
	}

	/**
	 * Takes five placeholders, in the order EXAM_NO, EXAM_TERM, EXAM_ITEMS, EXAM_DETAILS,
	 * CLASS_ID. EXAM_NO is bound by the caller rather than left to the database.
	 */
	public static String getInsertExamSql() {
		String sql = ""
				+ " INSERT "
				+ " INTO "
				+ " CptExam "
				+ " ( "
				+ " EXAM_NO, "
				+ " EXAM_TERM, "
				+ " EXAM_ITEMS, "
				+ " EXAM_DETAILS, "
				+ " CLASS_ID "
				+ " ) "
				+ " VALUES "
				+ " ( "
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
	 * Takes four placeholders: EXAM_ITEMS, EXAM_DETAILS, CLASS_ID, then EXAM_NO for the WHERE.
	 * EXAM_TERM is not in the SET list, so this statement cannot move an exam to another term.
	 */
	public static String getUpdateExamSql() {
		String sql = ""
				+ " UPDATE "
				+ " CptExam "
				+ " SET "
				+ " EXAM_ITEMS = ?, "
				+ " EXAM_DETAILS = ?, "
				+ " CLASS_ID = ?, "
				+ " UPDATED_AT = NOW() "
				+ " WHERE "
				+ " EXAM_NO = ? "
				+ "";
		return sql;
	}

}
