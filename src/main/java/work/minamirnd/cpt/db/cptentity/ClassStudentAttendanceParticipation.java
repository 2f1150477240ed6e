package work.minamirnd.cpt.db.cptentity;

import org.javalite.activejdbc.annotations.BelongsTo;
import org.javalite.activejdbc.annotations.BelongsToParents;
import org.javalite.activejdbc.annotations.Table;

/**
 * A student's entry for one AttendanceParticipation. It is added to its StudentTermRecord through CLASS_STUDENT_ID,
 * a key name ActiveJDBC does not guess, so both parents are declared.
 */
@Table("ClassStudentAttendanceParticipation")
@BelongsToParents({
  // CLASS_STUDENT_ID holds the id of a StudentTermRecord, not a Student;
  // ATTENDANCEPARTICIPATION_ID names the AttendanceParticipation the entry is for.
  @BelongsTo(parent = StudentTermRecord.class, foreignKeyName = "CLASS_STUDENT_ID"),
  @BelongsTo(parent = AttendanceParticipation.class, foreignKeyName = "ATTENDANCEPARTICIPATION_ID")})
public class ClassStudentAttendanceParticipation extends CPTEntity {

  /**
   * Column names passed to getString.
   */
  public static String CLASS_STUDENT_ID = "CLASS_STUDENT_ID";
  public static String ATTENDANCEPARTICIPATION_ID = "ATTENDANCEPARTICIPATION_ID";
  public static String NO = "NO";
  public static String ATTENDANCE_STATUS = "ATTENDANCE_STATUS";
  public static String ATTENDANCE_SCORE = "ATTENDANCE_SCORE";
  public static String PARTICIPATION_SCORE = "PARTICIPATION_SCORE";

}
