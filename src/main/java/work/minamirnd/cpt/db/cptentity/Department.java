/*
 * ActiveJDBC model of the Department table.
 */
package work.minamirnd.cpt.db.cptentity;

import org.javalite.activejdbc.annotations.Table;

@Table("Department")
public class Department extends CPTEntity {

  /**
   * Typed header department names go here.
   */
  public static String DEPARTMENT_NAME = "DEPARTMENT_NAME";

}
