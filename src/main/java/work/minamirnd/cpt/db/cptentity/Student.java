/*
 * ActiveJDBC model of the Student table; the strings are the column names its getters and setters
 * take, and SyncQueue sends its changed rows.
 */
package work.minamirnd.cpt.db.cptentity;

import org.javalite.activejdbc.annotations.Table;

@Table("Student")
public class Student extends CPTEntity {

  public static String ID = "ID";
  public static String STUDENT_FIRST_NAME = "STUDENT_FIRST_NAME";
  public static String STUDENT_LAST_NAME = "STUDENT_LAST_NAME";
  public static String STUDENT_MIDDLE_NAME = "STUDENT_MIDDLE_NAME";
  public static String STUDENT_GENDER = "STUDENT_GENDER";

}
