package work.minamirnd.cpt.db.cptentity;

import org.javalite.activejdbc.annotations.BelongsTo;
import org.javalite.activejdbc.annotations.BelongsToParents;
import org.javalite.activejdbc.annotations.Table;

/**
 * A student's entry for one Project. It is added to its StudentTermRecord through CLASS_STUDENT_ID,
 * a key name ActiveJDBC does not guess, so both parents are declared.
 */
@Table("ClassStudentProject")
@BelongsToParents({
  // CLASS_STUDENT_ID holds a StudentTermRecord id, not a Student id; PROJECT_ID ties the entry to
  // one Project row.
  @BelongsTo(parent = StudentTermRecord.class, foreignKeyName = "CLASS_STUDENT_ID"),
  @BelongsTo(parent = Project.class, foreignKeyName = "PROJECT_ID")})
public class ClassStudentProject extends CPTEntity {

  /**
   * Column names passed to getString.
   */
  public static String CLASS_STUDENT_ID = "CLASS_STUDENT_ID";
  public static String PROJECT_ID = "PROJECT_ID";
  public static String NO = "NO";
  public static String SCORE = "SCORE";

}
