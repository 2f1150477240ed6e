/*
 * ActiveJDBC model of the Dean table; its strings are the column names given to get and set.
 */
package work.minamirnd.cpt.db.cptentity;

import org.javalite.activejdbc.annotations.Table;

@Table("Dean")
public class Dean extends CPTEntity {

  public static String DEAN_TITLE = "DEAN_TITLE";
  public static String DEAN_FIRST_NAME = "DEAN_FIRST_NAME";
  public static String DEAN_MIDDLE_NAME = "DEAN_MIDDLE_NAME";
  public static String DEAN_LAST_NAME = "DEAN_LAST_NAME";
  /**
   * The column a typed, unlisted header dean name is set on.
   */
  public static String DEAN_FULL_NAME = "DEAN_FULL_NAME";

}
