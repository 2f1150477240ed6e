/*
 * Supplies plain SELECT statements for a quiz sheet: the student name list, every quiz, and every
 * class-student quiz score row. They are instance methods, and none of them has a WHERE clause or
 * placeholders, so each returns whole tables.
 */
package work.minamirnd.cpt.sql;

public class CPTQuizSheetSQLStmnts {

	public String getStudentListSQLStmnt()
	{
		String sqlStudentList = "";

		sqlStudentList = "SELECT STUDENT_ID, STUDENT_LAST_NAME, STUDENT_FIRST_NAME, STUDENT_MIDDLE_NAME FROM CPTSTUDENT ";

		return sqlStudentList;
	}

	public String getQuizResultsetSQLStmnt()
	{

		String quizResultsetSqlStmnt = "SELECT QUIZ_NO, QUIZ_ITEMS, QUIZ_TOPIC FROM CptQuiz";

		return quizResultsetSqlStmnt;

	}

	public String getclasStudentQuiz()
	{
		String clasStudentQuizSqlStmnt = "SELECT STUDENT_ID, CLASS_ID, TERM, QUIZ_NO, SCORE, DATE FROM CPTCLASSSTUDENTQUIZ";

		return clasStudentQuizSqlStmnt;

	}
}
