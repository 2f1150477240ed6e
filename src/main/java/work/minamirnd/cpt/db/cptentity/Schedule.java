/*
 * ActiveJDBC model of the Schedule table; each row names its class unit through CLASSUNIT_ID, and
 * the strings are the column names for get and set.
 */
package work.minamirnd.cpt.db.cptentity;

import org.javalite.activejdbc.annotations.Table;

@Table("Schedule")
public class Schedule extends CPTEntity {

  public static String CLASSUNIT_ID = "CLASSUNIT_ID";
  public static String NO = "NO";
  public static String SCHED_DAY = "SCHED_DAY";
  public static String SCHED_START_TIME = "SCHED_START_TIME";
  public static String SCHED_END_TIME = "SCHED_END_TIME";
  public static String ROOM_NO = "ROOM_NO";

}
