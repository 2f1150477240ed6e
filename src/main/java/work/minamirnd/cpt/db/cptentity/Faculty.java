/*
 * ActiveJDBC model of Faculty; the header shows the logged-in faculty's two columns.
 */
package work.minamirnd.cpt.db.cptentity;

import org.javalite.activejdbc.annotations.Table;

@Table("Faculty")
public class Faculty extends CPTEntity {

  public static String FACULTY_ID = "FACULTY_ID";
  public static String FACULTY_FULL_NAME = "FACULTY_FULL_NAME";

}
