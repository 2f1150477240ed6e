package work.minamirnd.cpt.db.cptentity;

import org.javalite.activejdbc.annotations.Table;

/**
 * One transmutation rule: a score within LOWERLIMIT_POINT..UPPERLIMIT_POINT out of a number of
 * items within LOWER_BASEPOINT..UPPER_BASEPOINT transmutes to TRANSMUTED_VALUE.
 */
@Table("Transmutation")
public class Transmutation extends CPTEntity {

  /**
   * Column names passed to getString.
   */
  public static String LOWER_BASEPOINT = "LOWER_BASEPOINT";
  public static String UPPER_BASEPOINT = "UPPER_BASEPOINT";
  public static String LOWERLIMIT_POINT = "LOWERLIMIT_POINT";
  public static String UPPERLIMIT_POINT = "UPPERLIMIT_POINT";
  public static String TRANSMUTED_VALUE = "TRANSMUTED_VALUE";


  /**
   * Gives this rule's transmuted value, or 0 when the rule does not apply to the items and score.
   */
  public int getTransmutationValue(int numItems, int score) {
    // Both ranges are inclusive: with items 21..30 and points 18..20, 25 items and a score of 20
    // transmute, while a score of 21 gives 0. A null limit column makes the unboxing throw.
    if (numItems < getInteger(LOWER_BASEPOINT) || numItems > getInteger(UPPER_BASEPOINT)
        || score < getInteger(LOWERLIMIT_POINT) || score > getInteger(UPPERLIMIT_POINT)) {
      return 0;
    }
    return getInteger(TRANSMUTED_VALUE);
  }

}
