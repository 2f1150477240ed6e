/*
 * Drives the class header of a started main window. Each case seeds a new faculty with its own id,
 * starts the application for it, and chooses college, course and section. It then presses header
 * or frame buttons on the event thread and checks both the stored rows and the window's state.
 * Each case uses its own college, course and section, so counts by program name or course code see
 * only that case's rows. The assertions read the open class and term from the controller and model
 * that CPTApplication's static getters return.
 */
package work.minamirnd.cpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static work.minamirnd.cpt.CPTTestSupport.choose;
import static work.minamirnd.cpt.CPTTestSupport.click;
import static work.minamirnd.cpt.CPTTestSupport.field;
import static work.minamirnd.cpt.CPTTestSupport.onEdt;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

import org.junit.Test;

import work.minamirnd.cpt.components.CPTDatasheet;
import work.minamirnd.cpt.db.cptentity.AttendanceParticipation;
import work.minamirnd.cpt.db.cptentity.ClassUnit;
import work.minamirnd.cpt.db.cptentity.Course;
import work.minamirnd.cpt.db.cptentity.Exam;
import work.minamirnd.cpt.db.cptentity.Faculty;
import work.minamirnd.cpt.db.cptentity.Program;
import work.minamirnd.cpt.db.cptentity.Project;
import work.minamirnd.cpt.db.cptentity.Quiz;
import work.minamirnd.cpt.db.cptentity.Schedule;
import work.minamirnd.cpt.db.cptentity.StudentTermRecord;
import work.minamirnd.cpt.main.CPTApplication;
import work.minamirnd.cpt.main.CPTHeaderPanelView;

/**
 * The header's jobs through a started main window: its combo boxes chosen as a user would, its
 * buttons and the frame's term and save buttons pressed with doClick on the event thread.
 */
public class HeaderPanelTest {

  /**
   * Fetches the named private field of the header or frame through CPTTestSupport.field and
   * reports whether that button is enabled. The cast throws ClassCastException if the field does
   * not hold a button.
   */
  static boolean enabled(Object owner, String button) throws Exception {
    return ((AbstractButton) field(owner, button)).isEnabled();
  }

  /** Starts the main window for a new faculty and chooses a class in its header. */
  static CPTApplication startAndChoose(String facultyId, String college, String course,
      String section) throws Exception {
    // The session is opened before anything is seeded or started, because every later step reads
    // or writes records.
    CPTTestSupport.openSession();
    Faculty faculty = CPTTestSupport.seedFaculty(facultyId, "Cruz, Ana");
    CPTApplication app = CPTTestSupport.startApplication(faculty);
    // A null section is passed straight to choose; the no-section case relies on it to create
    // nothing.
    choose(app, college, course, section);
    return app;
  }

  /** Names the first male student on Class Standing and presses SAVE RECORD/S. */
  static void nameFirstMaleAndSave(CPTApplication app) throws Exception {
    onEdt(() -> {
      CPTDatasheet sheet = app.getActiveSheet();
      // Columns 1 and 2 of model row 1 receive the last and first name. The midterm and reopen
      // cases read these back from the stored term record as LAST_NAME and FIRST_NAME.
      sheet.table.getModel().setValueAt("Reyes", 1, 1);
      sheet.table.getModel().setValueAt("Juan", 1, 2);
      // The save button belongs to the frame, not the header, so it is looked up on app. It is
      // pressed in the same event-thread task as the edits, so both names are already in the model
      // when it runs.
      click(app, "cptRecordbtn");
      return null;
    });
  }

  @Test
  public void createClassRecordOpensANewClassOnEverySheetForPrelim() throws Exception {
    CPTApplication app = startAndChoose("FCT_HDRCREATEA", "College of Headers", "HDR101", "B");
    onEdt(() -> {
      CPTHeaderPanelView header = app.cptHeaderView;
      // The dean is chosen before the class is created so that the new ClassUnit stores it in
      // DEAN_FULL_NAME.
      choose(header, "cptDeanCmbbox", "Dr. Santos");
      click(header, "cptCreateClassBtn");
      ClassUnit cls = ClassUnit.findById(CPTApplication.getController().getCptClass().getId());
      assertEquals("B", cls.getString(ClassUnit.SECTION));
      // AYSTART_YEAR must equal the first four characters of the academic-year text that
      // CPTTestSupport reads from the window.
      assertEquals(CPTTestSupport.academicYear(app).substring(0, 4), cls.getString(ClassUnit.AYSTART_YEAR));
      assertEquals("1ST", cls.getString(ClassUnit.SEMESTER));
      assertEquals("Dr. Santos", cls.getString(ClassUnit.DEAN_FULL_NAME));
      // the typed college and course are stored, the course without laboratory hours
      assertEquals("College of Headers",
          Program.findById(cls.get(ClassUnit.PROGRAM_ID)).getString(Program.PROGRAM_NAME));
      Course course = Course.findById(cls.get(ClassUnit.COURSE_ID));
      assertEquals("HDR101", course.getString(Course.COURSECODE));
      assertEquals(0, course.getInteger(Course.LABORATORY_HRS).intValue());

      // A new class opens on PRELIM with 10 blank records for each gender, 20 in all, matching the
      // 20 student rows counted on each sheet below.
      assertEquals("PRELIM", header.cptTerm);
      assertEquals(10, app.getMaleStudentRecords("PRELIM").size());
      assertEquals(10, app.getFemaleStudentRecords("PRELIM").size());
      // Class Standing, Quizzes, Projects and Exams: 20 student rows and their label rows
      for (int tab = 1; tab <= 4; tab++) {
        // Tab 0 is not checked; each of tabs 1 to 4 needs at least 23 rows.
        assertTrue(((CPTDatasheet) app.cptDataTabPaneTpn.getComponentAt(tab)).table.getRowCount() >= 23);
      }
      // The new class gets exactly 70 schedule rows linked to it by CLASSUNIT_ID.
      assertEquals(70L, Schedule.count("CLASSUNIT_ID = ?", cls.getId()).longValue());
      // 12 attendance and participation days, 10 quizzes and 5 projects a term, one exam a term
      assertEquals(48L, AttendanceParticipation.count("CLASSUNIT_ID = ?", cls.getId()).longValue());
      assertEquals(40L, Quiz.count("CLASSUNIT_ID = ?", cls.getId()).longValue());
      assertEquals(20L, Project.count("CLASSUNIT_ID = ?", cls.getId()).longValue());
      assertEquals(4L, Exam.count("CLASSUNIT_ID = ?", cls.getId()).longValue());
      // The controller's schedule grid is loaded for the new class, so its cell (0, 0) carries the
      // class id.
      assertEquals(cls.getId(), CPTApplication.getController().getScheduleAt(0, 0)
          .get(Schedule.CLASSUNIT_ID));
      // Creating the class leaves tab 1 selected and enables save, add student, edit and delete.
      // The class id label shows the new id as text.
      assertEquals(1, app.cptDataTabPaneTpn.getSelectedIndex());
      assertTrue(enabled(app, "cptRecordbtn"));
      assertTrue(enabled(app, "cptAddStudentBtn"));
      assertTrue(enabled(header, "cptEditClassBtn"));
      assertTrue(enabled(header, "cptDeleteClassBtn"));
      assertEquals(cls.getId().toString(), ((JLabel) field(header, "cptClassIdValueLbl")).getText());
      return null;
    });
  }

  @Test
  public void createClassRecordWithoutASectionCreatesNothing() throws Exception {
    CPTApplication app = startAndChoose("FCT_HDRNOSECTA", "College of Nothing", "NONE101", null);
    onEdt(() -> {
      // The count is taken before the click, so the click must leave the ClassUnit table unchanged
      // and must not create the typed program or course.
      long classes = ClassUnit.count();
      click(app.cptHeaderView, "cptCreateClassBtn");
      assertEquals(classes, ClassUnit.count().longValue());
      assertEquals(0L, Program.count("PROGRAM_NAME = ?", "College of Nothing").longValue());
      assertEquals(0L, Course.count("COURSECODE = ?", "NONE101").longValue());
      // With nothing created, the controller holds no class and the save and edit buttons stay
      // disabled.
      assertNull(CPTApplication.getController().getCptClass());
      assertFalse(enabled(app, "cptRecordbtn"));
      assertFalse(enabled(app.cptHeaderView, "cptEditClassBtn"));
      return null;
    });
  }

  @Test
  public void midtermReloadsTheOpenClassWithThePrelimStudents() throws Exception {
    CPTApplication app = startAndChoose("FCT_HDRTERMA", "College of Terms", "TRM101", "C");
    onEdt(() -> {
      // The class is created in its own event-thread task, which finishes before
      // nameFirstMaleAndSave starts another, so the sheets exist when the names are typed.
      click(app.cptHeaderView, "cptCreateClassBtn");
      return null;
    });
    nameFirstMaleAndSave(app);
    onEdt(() -> {
      // The id is captured before the term changes, to prove the midterm button reloads this same
      // class rather than creating another.
      Object id = CPTApplication.getController().getCptClass().getId();
      click(app, "cptMidtermbtn");
      assertEquals(id, CPTApplication.getController().getCptClass().getId());
      assertEquals("MIDTERM", CPTApplication.getController().getTerm());
      // Only the saved, named male record comes back for MIDTERM; the blank PRELIM rows do not
      // carry over.
      assertEquals(1, app.getMaleStudentRecords("MIDTERM").size());
      StudentTermRecord rec = app.getMaleStudentRecords("MIDTERM").get(0);
      assertEquals("Reyes", rec.getString(StudentTermRecord.LAST_NAME));
      assertEquals("MIDTERM", rec.getString(StudentTermRecord.TERM));
      // assertSame checks that the sheet's row 1 holds the very record object the application
      // lists, not an equal copy.
      assertSame(rec, app.getActiveSheet().getStudentTermRecordAtRow(1));
      return null;
    });
  }

  @Test
  public void aTermButtonOnANewSelectionOpensTheNewClassOnPrelim() throws Exception {
    CPTApplication app = startAndChoose("FCT_HDRTERMB", "College of Terms B", "TRM201", "A");
    onEdt(() -> {
      click(app.cptHeaderView, "cptCreateClassBtn");
      Object first = CPTApplication.getController().getCptClass().getId();
      // After the class is created, changing the section means the header no longer matches the
      // open class. The midterm button then opens a new class for section B on PRELIM with 10
      // blank male records, instead of switching the term.
      choose(app.cptHeaderView, "cptSectionCmbbox", "B");
      click(app, "cptMidtermbtn");
      assertFalse(first.equals(CPTApplication.getController().getCptClass().getId()));
      assertEquals("PRELIM", app.cptHeaderView.cptTerm);
      assertEquals("PRELIM", CPTApplication.getController().getTerm());
      assertEquals(10, app.getMaleStudentRecords("PRELIM").size());
      return null;
    });
  }

  @Test
  public void theSameChoicesReopenTheStoredClassAfterARestart() throws Exception {
    CPTApplication first = startAndChoose("FCT_HDRREOPENA", "College of Reopening", "RPN101", "D");
    onEdt(() -> {
      choose(first.cptHeaderView, "cptDeanCmbbox", "Dr. Lim");
      click(first.cptHeaderView, "cptCreateClassBtn");
      return null;
    });
    nameFirstMaleAndSave(first);
    // The id is read on the event thread after the save, while the first window's class is still
    // open.
    Object id = onEdt(() -> CPTApplication.getController().getCptClass().getId());

    // The faculty is fetched again by FACULTY_ID, so the second application starts from the stored
    // row.
    Faculty faculty = onEdt(() -> Faculty.findFirst("FACULTY_ID = ?", "FCT_HDRREOPENA"));
    // A second window is started for the same faculty and given the same college, course and
    // section as the first.
    CPTApplication app = CPTTestSupport.startApplication(faculty);
    choose(app, "College of Reopening", "RPN101", "D");
    onEdt(() -> {
      // With the same choices, create finds the stored class rather than making one. The checks
      // are: the same id, a single program with that name, the dean restored both in the combo and
      // in the controller, and the one saved male record with his grade summary.
      click(app.cptHeaderView, "cptCreateClassBtn");
      assertEquals(id, CPTApplication.getController().getCptClass().getId());
      assertEquals(1L, Program.count("PROGRAM_NAME = ?", "College of Reopening").longValue());
      assertEquals("Dr. Lim", app.cptHeaderView.cptDeanCmbbox.getSelectedItem());
      assertEquals("Dr. Lim", CPTApplication.getController().getDean().getString("DEAN_FULL_NAME"));
      assertEquals(1, app.getMaleStudentRecords("PRELIM").size());
      StudentTermRecord rec = app.getMaleStudentRecords("PRELIM").get(0);
      assertEquals("Juan", rec.getString(StudentTermRecord.FIRST_NAME));
      assertEquals("Reyes", app.getMaleStudentGradeSummary().get(0).getLastName());
      return null;
    });
  }

  @Test
  public void editClassStoresTheChosenDean() throws Exception {
    CPTApplication app = startAndChoose("FCT_HDREDITA", "College of Edits", "EDT101", "A");
    onEdt(() -> {
      choose(app.cptHeaderView, "cptDeanCmbbox", "Dr. Old");
      click(app.cptHeaderView, "cptCreateClassBtn");
      // The dean chosen before editing replaces the one chosen before creating, on the same class
      // id.
      choose(app.cptHeaderView, "cptDeanCmbbox", "Dr. New");
      click(app.cptHeaderView, "cptEditClassBtn");
      ClassUnit cls = ClassUnit.findById(CPTApplication.getController().getCptClass().getId());
      assertEquals("Dr. New", cls.getString(ClassUnit.DEAN_FULL_NAME));
      return null;
    });
  }

  @Test
  public void deleteClassRemovesTheClassAndEmptiesTheSheets() throws Exception {
    CPTApplication app = startAndChoose("FCT_HDRDELETEA", "College of Deletes", "DEL101", "E");
    onEdt(() -> {
      click(app.cptHeaderView, "cptCreateClassBtn");
      Object id = CPTApplication.getController().getCptClass().getId();
      click(app.cptHeaderView, "cptDeleteClassBtn");
      // Deletion is soft: findById still returns the row, now flagged by isSoftDeleted. The
      // controller drops the class, the sheets list no PRELIM records, and save and delete are
      // disabled.
      assertTrue(ClassUnit.<ClassUnit>findById(id).isSoftDeleted());
      assertNull(CPTApplication.getController().getCptClass());
      assertEquals(0, app.getMaleStudentRecords("PRELIM").size());
      assertFalse(enabled(app, "cptRecordbtn"));
      assertFalse(enabled(app.cptHeaderView, "cptDeleteClassBtn"));
      return null;
    });
  }

}
