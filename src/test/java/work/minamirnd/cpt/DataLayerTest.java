package work.minamirnd.cpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static work.minamirnd.cpt.CPTTestSupport.onEdt;

import java.util.Vector;

import org.junit.Test;

import work.minamirnd.cpt.db.cptentity.AttendanceParticipation;
import work.minamirnd.cpt.db.cptentity.ClassUnit;
import work.minamirnd.cpt.db.cptentity.Course;
import work.minamirnd.cpt.db.cptentity.Exam;
import work.minamirnd.cpt.db.cptentity.Faculty;
import work.minamirnd.cpt.db.cptentity.Program;
import work.minamirnd.cpt.db.cptentity.Project;
import work.minamirnd.cpt.db.cptentity.Quiz;
import work.minamirnd.cpt.db.cptentity.Student;
import work.minamirnd.cpt.db.cptentity.StudentSemesterRecord;
import work.minamirnd.cpt.db.cptentity.StudentTermRecord;
import work.minamirnd.cpt.main.CPTApplication;
import work.minamirnd.cpt.main.CPTApplicationController;
import work.minamirnd.cpt.main.CPTApplicationModel;
import work.minamirnd.cpt.main.CPTLogin;
import work.minamirnd.cpt.utility.AcademicYear;

public class DataLayerTest {

  @Test
  public void loginFindsASeededFacultyAndNoUnknownOne() throws Exception {
    CPTTestSupport.openSession();
    CPTTestSupport.seedFaculty("FCT_LOGINTESTA", "Reyes, Ana");
    Faculty found = onEdt(() -> CPTLogin.checkFacultyId("FCT_LOGINTESTA"));
    assertEquals("Reyes, Ana", found.getString(Faculty.FACULTY_FULL_NAME));
    assertNull(onEdt(() -> CPTLogin.checkFacultyId("FCT_NOSUCHONE")));
  }

  /** Chooses a stored course and college, a section and an academic year, and opens the class. */
  private static ClassUnit openNewClass(String courseCode, Faculty faculty) throws Exception {
    return onEdt(() -> {
      CPTApplicationController ctl = CPTApplication.getController();
      Course course = new Course();
      course.set(Course.COURSECODE, courseCode, Course.DESCRIPTIVE_TITLE, "Test Course",
          Course.LABORATORY_HRS, 0, Course.CREDIT_UNIT, 3);
      course.saveIt();
      Program program = new Program();
      program.set(Program.PROGRAM_NAME, "College of Tests");
      program.saveIt();
      ctl.setCourse(course);
      ctl.setProgram(program);
      ctl.setFaculty(faculty);
      ctl.setSection("A");
      ctl.setYearLevel(1);
      ctl.setAcademicYear(new AcademicYear(2026, 2027, "1ST"));
      CPTApplication.getModel().getClassFromSelection();
      return CPTApplication.getModel().selectedCptClass;
    });
  }

  @Test
  public void creatingAClassStoresItsSlots() throws Exception {
    Faculty faculty = CPTTestSupport.seedFaculty("FCT_CLASSTESTA", "Cruz, Ben");
    CPTTestSupport.startApplication(faculty);
    ClassUnit cls = openNewClass("CT101", faculty);
    onEdt(() -> {
      Object id = cls.getId();
      assertEquals(1L, ClassUnit.count("COURSE_ID = ?", cls.get(ClassUnit.COURSE_ID)).longValue());
      assertEquals(48L, AttendanceParticipation.count("CLASSUNIT_ID = ?", id).longValue());
      assertEquals(40L, Quiz.count("CLASSUNIT_ID = ?", id).longValue());
      assertEquals(20L, Project.count("CLASSUNIT_ID = ?", id).longValue());
      assertEquals(4L, Exam.count("CLASSUNIT_ID = ?", id).longValue());
      return null;
    });
  }

  @Test
  public void gradingSummaryListsAStudentWithAGradedTerm() throws Exception {
    Faculty faculty = CPTTestSupport.seedFaculty("FCT_SUMTESTA", "Santos, Carl");
    CPTTestSupport.startApplication(faculty);
    ClassUnit cls = openNewClass("GS101", faculty);
    Vector<StudentSemesterRecord> summary = onEdt(() -> {
      Student s = new Student();
      s.set(Student.STUDENT_LAST_NAME, "Lopez", Student.STUDENT_FIRST_NAME, "Dan",
          Student.STUDENT_GENDER, "M");
      s.saveIt();
      StudentTermRecord r = new StudentTermRecord();
      r.set(StudentTermRecord.CLASSUNIT_ID, cls.getId(), StudentTermRecord.STUDENT_ID, s.getId(),
          StudentTermRecord.TERM, "PRELIM", StudentTermRecord.GENDER, "M",
          StudentTermRecord.QUIZ_EQUIVALENT, 90, StudentTermRecord.GRADE, 1.5);
      r.saveIt();
      CPTApplicationController ctl = CPTApplication.getController();
      CPTApplicationModel model = CPTApplication.getModel();
      model.getStudentList("M", ctl.getCourse(), "A", ctl.getProgram(), faculty,
          ctl.getAcademicYear(), "1ST", "PRELIM", 1);
      return model.getStudentGradeSummary("M");
    });
    assertEquals(1, summary.size());
    assertEquals("Lopez", summary.get(0).getLastName());
    assertEquals(27.0, summary.get(0).getQuizEquivalent_Prelim(), 0.001);
  }

}
