package work.minamirnd.cpt.db.cptentity;

import org.javalite.activejdbc.annotations.BelongsTo;
import org.javalite.activejdbc.annotations.BelongsToParents;
import org.javalite.activejdbc.annotations.Table;

/**
 * A student's entry for one Quiz. It is added to its StudentTermRecord through CLASS_STUDENT_ID,
 * a key name ActiveJDBC does not guess, so both parents are declared.
 */
@Table("ClassStudentQuiz")
@BelongsToParents({
  // CLASS_STUDENT_ID holds a StudentTermRecord id, not a Student id; QUIZ_ID ties the entry to one
  // Quiz row.
  @BelongsTo(parent = StudentTermRecord.class, foreignKeyName = "CLASS_STUDENT_ID"),
  @BelongsTo(parent = Quiz.class, foreignKeyName = "QUIZ_ID")})
public class ClassStudentQuiz extends CPTEntity {

  /**
   * Column names passed to getString.
   */
  public static String CLASS_STUDENT_ID = "CLASS_STUDENT_ID";
  public static String QUIZ_ID = "QUIZ_ID";
  public static String NO = "NO";
  public static String SCORE = "SCORE";

}
