/*
 * ActiveJDBC model mapped to the Advisory table. It holds column-name constants and builds a
 * display name from the three name columns.
 */
package work.minamirnd.cpt.db.cptentity;

import org.javalite.activejdbc.annotations.Table;

import work.minamirnd.cpt.utility.Util;

@Table("Advisory")
public class Advisory extends CPTEntity {

  public static String ID = "ID";
  public static String ADVISORY_TITLE = "ADVISORY_TITLE";
  public static String ADVISORY_LAST_NAME = "ADVISORY_LAST_NAME";
  public static String ADVISORY_FIRST_NAME = "ADVISORY_FIRST_NAME";
  public static String ADVISORY_MIDDLE_NAME = "ADVISORY_MIDDLE_NAME";
  public static String ADVISORY_FULL_NAME = "ADVISORY_FULL_NAME";


  /**
   * Each name column passes through Util.getString, and the parts are joined as last name, a comma
   * and a space, first name, a space, then middle name. For example, parts A, B and C give "A, B
   * C".
   */
  public String getFullName() {
    return new StringBuilder(String.valueOf(Util.getString(this.getString(ADVISORY_LAST_NAME)))).append(", ")
        .append(Util.getString(this.getString(ADVISORY_FIRST_NAME))).append(" ")
        .append(Util.getString(this.getString(ADVISORY_MIDDLE_NAME))).toString();
  }

}
