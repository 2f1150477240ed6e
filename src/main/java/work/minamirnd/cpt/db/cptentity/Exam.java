/*
 * ActiveJDBC model of the Exam table; rows changed since LAST_SYNC_AT are queued by SyncQueue
 * under this table's name.
 */
package work.minamirnd.cpt.db.cptentity;

import org.javalite.activejdbc.annotations.Table;

@Table("Exam")
public class Exam extends CPTEntity {

  public static String ID = "ID";
  public static String TERM = "TERM";
  public static String EXAM_NO = "EXAM_NO";
  public static String EXAM_DATE = "EXAM_DATE";
  public static String EXAM_DETAILS = "EXAM_DETAILS";
  public static String EXAM_ITEMS = "EXAM_ITEMS";

}
