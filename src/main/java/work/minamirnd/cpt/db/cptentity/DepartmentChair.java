/*
 * ActiveJDBC model of the DepartmentChair table; its strings are column names.
 */
package work.minamirnd.cpt.db.cptentity;

import org.javalite.activejdbc.annotations.Table;

@Table("DepartmentChair")
public class DepartmentChair extends CPTEntity {

  public static String CHAIR_TITLE = "CHAIR_TITLE";
  public static String CHAIR_FIRST_NAME = "CHAIR_FIRST_NAME";
  public static String CHAIR_MIDDLE_NAME = "CHAIR_MIDDLE_NAME";
  public static String CHAIR_LAST_NAME = "CHAIR_LAST_NAME";
  /**
   * The column a chair name typed into the header's combo box is set on when it is not yet listed.
   */
  public static String CHAIR_FULL_NAME = "CHAIR_FULL_NAME";

}
