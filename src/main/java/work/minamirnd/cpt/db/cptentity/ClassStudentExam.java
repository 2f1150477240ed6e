/*
 * ActiveJDBC model of the ClassStudentExam table; besides CLASS_STUDENT_ID it carries
 * CLASSUNIT_ID, STUDENT_ID and TERM itself, and its strings are column names.
 */
package work.minamirnd.cpt.db.cptentity;

import org.javalite.activejdbc.annotations.Table;

@Table("ClassStudentExam")
public class ClassStudentExam extends CPTEntity {

  public static String ID = "ID";
  public static String CLASSUNIT_ID = "CLASSUNIT_ID";
  public static String CLASS_STUDENT_ID = "CLASS_STUDENT_ID";
  public static String STUDENT_ID = "STUDENT_ID";
  public static String TERM = "TERM";
  public static String NO = "NO";
  public static String SCORE = "SCORE";

}
