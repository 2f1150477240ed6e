/*
 * Builds the four SQL statements the project sheet uses, as plain strings with positional JDBC
 * placeholders: inserting and updating one student's score row in CptClassStudentProject, reading
 * one such row back, and writing a student's project equivalent to CptStudentTermRecord. Each call
 * returns a freshly built string. Callers must bind values in the order each statement's
 * placeholders appear, and that order differs from statement to statement.
 */
package work.minamirnd.cpt.projectsheet;

public class CPTProjectSheetSQLStmt {
        
    /**
     * Binds CLASS_ID, TERM, STUDENT_ID, PROJECT_NO, SCORE in that order; UPDATED_AT is not among
     * the inserted columns.
     */
    public static String getInsertProjectSql() {
        StringBuilder sb = new StringBuilder();
        sb.append(" INSERT INTO "); 
        sb.append("   CptClassStudentProject "); 
        sb.append(" ( "); 
        sb.append("   CLASS_ID, "); 
        sb.append("   TERM, "); 
        sb.append("   STUDENT_ID, "); 
        sb.append("   PROJECT_NO, "); 
        sb.append("   SCORE "); 
        sb.append(" ) "); 
        sb.append(" VALUES "); 
        sb.append(" ( "); 
        sb.append("   ?, "); 
        sb.append("   ?, "); 
        sb.append("   ?, "); 
        sb.append("   ?, "); 
        sb.append("   ?  ");         
        sb.append(" ) "); 
        return sb.toString();
    }
    
    /**
     * SCORE is bound first, then the key as CLASS_ID, TERM, STUDENT_ID, PROJECT_NO, which is not
     * the key order the select below uses, so parameter indexes cannot be shared between them.
     */
    public static String getUpdateProjectSql() {
        StringBuilder sb = new StringBuilder();
        sb.append(" UPDATE "); 
        sb.append("   CptClassStudentProject "); 
        sb.append(" SET "); 
        sb.append("   SCORE = ?, ");     
        sb.append("   UPDATED_AT = NOW() "); 
        sb.append(" WHERE "); 
        sb.append("   CLASS_ID = ? ");     
        sb.append("   AND "); 
        sb.append("   TERM = ? "); 
        sb.append("   AND "); 
        sb.append("   STUDENT_ID = ? "); 
        sb.append("   AND "); 
        sb.append("   PROJECT_NO = ? "); 
                
        return sb.toString();
    }   
    
    
    /**
     * Returns every column of the row matching all four keys; the leading and trailing blanks only
     * pad the text.
     */
    public static String getClassProjectSql() {
        StringBuilder sb = new StringBuilder();
        sb.append("  "); 
        sb.append(" SELECT "); 
        sb.append(" * ");         
        sb.append(" FROM "); 
        sb.append(" CptClassStudentProject prj ");  
        sb.append(" WHERE "); 
        sb.append(" prj.STUDENT_ID = ? ");  //1. student id
        sb.append(" AND "); 
        sb.append(" prj.CLASS_ID = ? ");    //2. class id
        sb.append(" AND "); 
        sb.append(" prj.TERM = ? ");        //3. term
        sb.append(" AND "); 
        sb.append(" prj.PROJECT_NO = ? ");  //4. project no.
        sb.append("  "); 
        return sb.toString();
    }    
    
    
    /**
     * Only one value is written, keyed by student, class and term with no project number, so every
     * project of that student in that term shares the single PROJECT_EQUIVALENT column.
     */
    public static String getUpdateProjectTrasmutedEquivalentSql() {
        StringBuilder sb = new StringBuilder();
        sb.append("  "); 
        sb.append(" UPDATE "); 
        sb.append(" CptStudentTermRecord ");         
        sb.append(" SET ");         
        sb.append(" PROJECT_EQUIVALENT = ?, ");     //1. project equivalent
        sb.append(" UPDATED_AT = NOW() ");                  
        sb.append(" WHERE "); 
        sb.append(" STUDENT_ID = ? ");              //2. student id
        sb.append(" AND "); 
        sb.append(" CLASS_ID = ? ");                //3. class id
        sb.append(" AND "); 
        sb.append(" TERM = ? ");                    //4. term
        sb.append("  "); 

        return sb.toString();
    }    
    
}
