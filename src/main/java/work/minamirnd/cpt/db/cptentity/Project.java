/*
 * ActiveJDBC model of the Project table; its strings are column names.
 */
package work.minamirnd.cpt.db.cptentity;

import org.javalite.activejdbc.annotations.Table;

@Table("Project")
public class Project extends CPTEntity {

  /**
   * ClassStudentProject rows point at this key through PROJECT_ID, declared there as their parent.
   */
  public static String ID = "ID";
  public static String CLASSUNIT_ID = "CLASSUNIT_ID";
  public static String TERM = "TERM";
  public static String PROJECT_DATE = "PROJECT_DATE";
  public static String PROJECT_TOPIC = "PROJECT_TOPIC";
  public static String PROJECT_ITEMS = "PROJECT_ITEMS";

}
