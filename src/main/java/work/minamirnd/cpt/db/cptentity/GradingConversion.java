/*
 * ActiveJDBC model of GradingConversion, pairing a TRANSMUTED_VALUE column with a GRADE column.
 */
package work.minamirnd.cpt.db.cptentity;

import org.javalite.activejdbc.annotations.Table;

@Table("GradingConversion")
public class GradingConversion extends CPTEntity {

  public static String TRANSMUTED_VALUE = "TRANSMUTED_VALUE";
  public static String GRADE = "GRADE";

}
