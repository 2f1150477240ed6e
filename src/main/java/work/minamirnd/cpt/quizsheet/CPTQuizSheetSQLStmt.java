package work.minamirnd.cpt.quizsheet;

/***************************************************************************************
 * SQL statements for reading and writing class quiz scores
 * 
 ***************************************************************************************/
public class CPTQuizSheetSQLStmt
{

    /**
     * gets the statement selecting one quiz of a student in a class and term
     * 
     * @return      select statement
     */
    public static String getClassQuizSql()
    {
        StringBuilder       sb = new StringBuilder();
        
        sb.append("  ");    
        sb.append(" SELECT ");
        sb.append(" * ");
        sb.append(" FROM ");
        sb.append(" CptClassStudentQuiz quiz ");
        sb.append(" WHERE ");
        // Parameters bind in order: class id, term, student id, quiz number; this key picks at
        // most the rows of one quiz.
        sb.append("   CLASS_ID = ? ");
        sb.append("   AND ");
		sb.append("   TERM = ? ");
        sb.append("   AND ");
        sb.append("   STUDENT_ID = ? ");
        sb.append("   AND ");
        sb.append("   QUIZ_NO = ? ");
        return sb.toString();
    }  

    /**
     * gets the statement inserting a quiz score of a student
     * 
     * @return      insert statement
     */
    public static String getInsertQuizSql()
    {
        // The five placeholders bind in column order: class id, term, student id, quiz number,
        // score.
        StringBuilder       sb = new StringBuilder();

        sb.append(" INSERT INTO ");
        sb.append("   CptClassStudentQuiz ");
        sb.append(" ( ");
        sb.append("   CLASS_ID, ");
		sb.append("   TERM, ");
        sb.append("   STUDENT_ID, ");
        sb.append("   QUIZ_NO, ");
        sb.append("   SCORE ");
        sb.append(" ) ");
        sb.append(" VALUES ");
        sb.append(" ( ");
        sb.append(" ?, ");
        sb.append(" ?, ");
        sb.append(" ?, ");
        sb.append(" ?, ");
        sb.append(" ?  "); 
        sb.append(" ) ");               
    	
        return sb.toString();
    }
    
    /**
     * gets the statement updating a quiz score of a student
     * 
     * @return      update statement
     */ 
    public static String getUpdateQuizSql()
    {
        StringBuilder       sb = new StringBuilder();
        // The score binds first, ahead of the four key values, so callers shift their indexes by
        // one compared with the select.
        sb.append(" UPDATE ");
        sb.append("   CptClassStudentQuiz ");
        sb.append(" SET ");
        sb.append("   SCORE = ?, ");
        // The update time is set by the database clock, not by a bound value.
        sb.append("   UPDATED_AT = NOW() ");
        sb.append(" WHERE ");
        sb.append("   CLASS_ID = ? ");
        sb.append("   AND ");
        sb.append("   TERM = ? ");
        sb.append("   AND ");
        sb.append("   STUDENT_ID = ? ");
        sb.append("   AND ");
        sb.append("   QUIZ_NO = ? ");
        return sb.toString();
    }
    
/**
     * gets the Update Transmuted Equivalent
     * 
     * @return      update statement
     */ 

    public static String getUpdateQuizTrasmutedEquivalentSql()
    {        
        // Key order here is student id, class id, term, unlike the quiz statements that begin with
        // the class id.
        StringBuilder       sb = new StringBuilder();
                            
        sb.append("  "); 
        sb.append(" UPDATE ");
        sb.append(" CptStudentTermRecord ");
        sb.append(" SET ");
        sb.append("   QUIZ_EQUIVALENT = ?, ");
        sb.append("   UPDATED_AT = NOW() ");
        sb.append(" WHERE ");
        sb.append(" STUDENT_ID = ? ");
        sb.append(" AND ");
		sb.append(" CLASS_ID = ? ");
        sb.append(" AND ");
        sb.append(" TERM = ? ");
        sb.append("  ");    
        		
        return sb.toString();
    } 
}
