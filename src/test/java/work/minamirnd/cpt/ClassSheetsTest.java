/*
 * Tests the class sheets end to end through the real main frame, on a test database migrated once
 * per run, so rows from earlier tests stay in place. Each test seeds a faculty, starts the frame
 * and opens a class through the header, then seeds students, term records and scores on the event
 * thread, reloads a term and reads the sheets' table models, charts and footer tables. The static
 * app and the application model are shared by all helpers and are replaced when the next test
 * starts a frame. Database and Swing work runs inside onEdt, because the connection lives on the
 * event thread. Button presses go through press from the test thread, so that an error dialog can
 * be seen and closed while the click is still running.
 */
package work.minamirnd.cpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static work.minamirnd.cpt.CPTTestSupport.field;
import static work.minamirnd.cpt.CPTTestSupport.onEdt;
import static work.minamirnd.cpt.CPTTestSupport.reload;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableModel;

import org.jfree.chart.ChartPanel;
import org.jfree.data.category.CategoryDataset;
import org.junit.Test;

import work.minamirnd.cpt.classsectionroomschedule.CPTClassSectionRoomScheduleTableModel;
import work.minamirnd.cpt.components.CPTDatasheet;
import work.minamirnd.cpt.components.ColumnGroup;
import work.minamirnd.cpt.constants.CPTClassPoliciesConstant;
import work.minamirnd.cpt.constants.CPTGradingSystemConstant;
import work.minamirnd.cpt.dashboard.CPTDashboard;
import work.minamirnd.cpt.db.cptentity.AttendanceParticipation;
import work.minamirnd.cpt.db.cptentity.ClassStudentExam;
import work.minamirnd.cpt.db.cptentity.ClassStudentProject;
import work.minamirnd.cpt.db.cptentity.ClassUnit;
import work.minamirnd.cpt.db.cptentity.Exam;
import work.minamirnd.cpt.db.cptentity.Faculty;
import work.minamirnd.cpt.db.cptentity.Project;
import work.minamirnd.cpt.db.cptentity.Quiz;
import work.minamirnd.cpt.db.cptentity.Schedule;
import work.minamirnd.cpt.db.cptentity.Student;
import work.minamirnd.cpt.db.cptentity.StudentTermRecord;
import work.minamirnd.cpt.examsheet.CPTExamSheetView;
import work.minamirnd.cpt.main.CPTApplication;
import work.minamirnd.cpt.main.CPTApplicationModel;
import work.minamirnd.cpt.utility.CalcTransmutation;
import work.minamirnd.cpt.utility.Util;

/** What the sheets do on a class opened through the header of the real frame. */
public class ClassSheetsTest {

  /**
   * The frame from the latest start; every helper that reads a tab or a table goes through it.
   */
  private static CPTApplication app;

  /**
   * The code names both the course and the faculty id (CH101 gives FCT_JOBSCH101), so each test
   * gets its own faculty and its own class in the shared database. The section is always A.
   */
  private static ClassUnit open(String code) throws Exception {
    CPTTestSupport.openSession();
    Faculty faculty = CPTTestSupport.seedFaculty("FCT_JOBS" + code, "Reyes, Mia");
    app = CPTTestSupport.startApplication(faculty);
    return CPTTestSupport.openClass(app, "College of Tests", code, "A");
  }

  /**
   * The model behind the open class, which holds the per-term lists (quizzesHash, projectsHash,
   * attendanceParticipationsHash) and the exams vector that the tests edit in place.
   */
  private static CPTApplicationModel model() {
    return CPTApplication.getModel();
  }

  /** Seeds a student (call on the event thread). */
  private static Student student(String last, String gender) {
    // The first name is always "Jo", so the dashboard combo lists a seeded student as "Last, Jo",
    // for example "Ibarra, Jo".
    Student s = new Student();
    s.set(Student.STUDENT_LAST_NAME, last, Student.STUDENT_FIRST_NAME, "Jo",
        Student.STUDENT_GENDER, gender);
    s.saveIt();
    return s;
  }

  /** Seeds a graded term record of the student with the given values. */
  private static void record(ClassUnit cls, Student s, String term, Object... values) {
    // The record copies gender and last name from the student and starts with grade 0. Any values
    // given are set after these, as column-value pairs, so they can also override them.
    StudentTermRecord r = new StudentTermRecord();
    r.set(StudentTermRecord.CLASSUNIT_ID, cls.getId(), StudentTermRecord.STUDENT_ID, s.getId(),
        StudentTermRecord.TERM, term, StudentTermRecord.GENDER,
        s.get(Student.STUDENT_GENDER), StudentTermRecord.LAST_NAME,
        s.get(Student.STUDENT_LAST_NAME), StudentTermRecord.FIRST_NAME, "Jo",
        StudentTermRecord.GRADE, 0);
    // For example, record(cls, s, "PRELIM", QUIZ_EQUIVALENT, 80) passes one pair; a call with no
    // pairs saves the bare record.
    if (values.length > 0) {
      r.set(values);
    }
    r.saveIt();
  }

  /** Gives the FINAL term all four base points, so its grades can be computed. */
  private static void giveFinalItsBasePoints() {
    // Each change is saved at once, so the next reload reads it back from the database.
    model().attendanceParticipationsHash.get("FINAL").get(0)
        .set(AttendanceParticipation.ATTENDANCE_BASEPOINT, 10,
            AttendanceParticipation.PARTICIPATION_BASEPOINT, 10).saveIt();
    model().quizzesHash.get("FINAL").get(0).set(Quiz.QUIZ_ITEMS, 10).saveIt();
    model().projectsHash.get("FINAL").get(0).set(Project.PROJECT_ITEMS, 10).saveIt();
    // Index 3 is the fourth exam, which the tests treat as FINAL's; index 0 is PRELIM's and index
    // 1 is MIDTERM's.
    model().getExamsVec().get(3).set(Exam.EXAM_ITEMS, 50).saveIt();
  }

  /**
   * Only tabs 1 and above hold datasheets; tab 0 is cast to CPTDashboard where it is needed.
   */
  private static CPTDatasheet sheet(int tab) {
    return (CPTDatasheet) app.cptDataTabPaneTpn.getComponentAt(tab);
  }

  private static TableModel table(int tab) {
    return sheet(tab).getCPTTable().getModel();
  }

  /** The values of the class (0) or student (1) chart beside a sheet. */
  private static int[] chart(int tab, int which) {
    // The datasheet uses a BorderLayout whose EAST component is the stats panel. Its child 0 is
    // the class chart and child 1 the student chart.
    JPanel stats = (JPanel) ((BorderLayout) sheet(tab).getLayout())
        .getLayoutComponent(BorderLayout.EAST);
    CategoryDataset data = ((ChartPanel) stats.getComponent(which)).getChart().getCategoryPlot()
        .getDataset();
    int[] values = new int[data.getColumnCount()];
    for (int i = 0; i < values.length; i++) {
      // Only row 0 of the dataset is read, one value per category column, and intValue drops any
      // fraction, so 24.0 becomes 24.
      values[i] = data.getValue(0, i).intValue();
    }
    return values;
  }

  /**
   * Depth-first, in component order, over every level. A match that is also a container is
   * searched as well, so nested buttons and tables inside panels are found.
   */
  private static <T extends Component> List<T> find(Container in, Class<T> type) {
    List<T> found = new Vector<>();
    for (Component c : in.getComponents()) {
      if (type.isInstance(c)) {
        found.add(type.cast(c));
      }
      if (c instanceof Container) {
        found.addAll(find((Container) c, type));
      }
    }
    return found;
  }

  /**
   * Shows the tab and presses the button in one event (so no cell is painted in between); an
   * error dialog is closed and fails the test.
   */
  private static void press(int tab, String text) throws Exception {
    // invokeLater is used rather than onEdt: a modal dialog opened by the click holds that event
    // open, and invokeAndWait would then block this thread, which has to close the dialog.
    CountDownLatch done = new CountDownLatch(1);
    SwingUtilities.invokeLater(() -> {
      try {
        app.cptDataTabPaneTpn.setSelectedIndex(tab);
        // Every button with that text anywhere in the content pane is clicked, whichever tab holds
        // it; term buttons such as "MIDTERM" are pressed the same way.
        for (AbstractButton b : find(app.getContentPane(), AbstractButton.class)) {
          if (text.equals(b.getText())) {
            b.doClick();
          }
        }
      } finally {
        // The latch is released even if a click throws. The exception stays on the event thread
        // and does not reach the test.
        done.countDown();
      }
    });
    // Polls every 100 ms. A showing dialog is disposed first, so the modal click can return, and
    // fail then ends the loop with an assertion error.
    while (!done.await(100, TimeUnit.MILLISECONDS)) {
      for (Window w : Window.getWindows()) {
        if (w instanceof JDialog && w.isShowing()) {
          w.dispose();
          fail(text + " showed an error dialog");
        }
      }
    }
  }

  @Test
  public void chartsShowBesideEachSheetAndFollowTheSelectedStudent() throws Exception {
    ClassUnit cls = open("CH101");
    onEdt(() -> {
      // Exam 0 (PRELIM) gets 50 items and exam 1 (MIDTERM) 40, so the scores of 40 and 30 below
      // transmute against them.
      model().getExamsVec().get(0).set(Exam.EXAM_ITEMS, 50).saveIt();
      model().getExamsVec().get(1).set(Exam.EXAM_ITEMS, 40).saveIt();
      Student s = student("Abad", "M");
      record(cls, s, "PRELIM", StudentTermRecord.QUIZ_EQUIVALENT, 80);
      record(cls, s, "MIDTERM", StudentTermRecord.QUIZ_EQUIVALENT, 90);
      new ClassStudentExam().set(ClassStudentExam.CLASSUNIT_ID, cls.getId(),
          ClassStudentExam.STUDENT_ID, s.getId(), ClassStudentExam.TERM, "PRELIM",
          ClassStudentExam.SCORE, 40).saveIt();
      new ClassStudentExam().set(ClassStudentExam.CLASSUNIT_ID, cls.getId(),
          ClassStudentExam.STUDENT_ID, s.getId(), ClassStudentExam.TERM, "MIDTERM",
          ClassStudentExam.SCORE, 30).saveIt();
      // Loading PRELIM builds all the sheets, and with them the charts beside tabs 1 to 5.
      reload(app, "PRELIM");
      for (int tab = 1; tab <= 5; tab++) {
        assertEquals(2, find(sheet(tab), ChartPanel.class).size());
      }
      // Exams: the four terms' equivalents (columns 5, 8, 11, 14), class and selected student.
      sheet(4).getCPTTable().setRowSelectionInterval(1, 1);
      // The last row of the exams table is the class row that feeds the class chart.
      int avgRow = table(4).getRowCount() - 1;
      for (int term = 0; term < 4; term++) {
        // Row 1 is Abad, below the MALE label row. Term 0 reads column 5, term 1 column 8, term 2
        // column 11 and term 3 column 14, which must match the student chart's columns.
        assertEquals(Util.getInt(table(4).getValueAt(1, 5 + 3 * term)), chart(4, 1)[term]);
        assertEquals(Util.getInt(table(4).getValueAt(avgRow, 5 + 3 * term)), chart(4, 0)[term]);
      }
      // MIDTERM: 30 out of 40 items, passed as calcTransmutedValue(items, score).
      assertEquals(CalcTransmutation.calcTransmutedValue(40, 30), chart(4, 1)[1]);
      // Grading Summary: the class averages of the term totals (80 * 0.3 and 90 * 0.3); the
      // class average row is no student, though the term's ten blank female rows reach it.
      assertEquals("[24, 27, 0, 0]", Arrays.toString(chart(5, 0)));
      // Row 3 is the first blank female row (MALE, Abad, FEMALE, then blanks), so all five
      // student-chart values are expected to be 0.
      sheet(5).getCPTTable().setRowSelectionInterval(3, 3);
      assertEquals("[0, 0, 0, 0, 0]", Arrays.toString(chart(5, 1)));
      sheet(5).getCPTTable().setRowSelectionInterval(1, 1);
      // Abad's MIDTERM total is 27, transmuted against 100.
      assertEquals(CalcTransmutation.calcTransmutedValue(100, 27), chart(5, 1)[1]);
      return null;
    });
  }

  @Test
  public void aZeroScoreTransmutesTo65AndAnAverageOf94GradesOnePointOne() throws Exception {
    ClassUnit cls = open("SE101");
    onEdt(() -> {
      // A score of 0 out of these 2 items gives the 65 checked below.
      model().getExamsVec().get(0).set(Exam.EXAM_ITEMS, 2).saveIt();
      // FINAL has all four base points; PREFINAL and FINAL total 9 + 27 + 18 + 40 = 94.
      giveFinalItsBasePoints();
      // PRELIM gets a bare record graded 0, while PREFINAL and FINAL get the equivalents. The 94
      // follows from 90, 90, 90 and 100 at ten, thirty, twenty and forty percent.
      Student s = student("Javier", "M");
      record(cls, s, "PRELIM");
      for (String term : new String[] {"PREFINAL", "FINAL"}) {
        record(cls, s, term, StudentTermRecord.CLASSSTANDING_EQUIVALENT, 90,
            StudentTermRecord.QUIZ_EQUIVALENT, 90, StudentTermRecord.PROJECT_EQUIVALENT, 90,
            StudentTermRecord.EXAM_EQUIVALENT, 100);
      }
      new ClassStudentExam().set(ClassStudentExam.CLASSUNIT_ID, cls.getId(),
          ClassStudentExam.STUDENT_ID, s.getId(), ClassStudentExam.TERM, "PRELIM",
          ClassStudentExam.SCORE, 0).saveIt();
      // Only PRELIM is reloaded, yet the Final Grading Sheet on tab 7 is expected to hold the
      // FINAL grade.
      reload(app, "PRELIM");
      // Exams: the PRELIM equivalent of 0 out of 2 items
      assertEquals(65, table(4).getValueAt(1, 5));
      // Final Grading Sheet: the FINAL grade of an average of 94
      assertEquals(1.1, (Double) table(7).getValueAt(1, 5), 0.001);
      return null;
    });
  }

  @Test
  public void termListsAnswerForTermsNotLoadedOrNotShown() throws Exception {
    // Starts the frame without opening a class, so the first checks see a frame with no class
    // loaded.
    CPTTestSupport.openSession();
    app = CPTTestSupport.startApplication(CPTTestSupport.seedFaculty("FCT_JOBSTL101", "Reyes, Mia"));
    onEdt(() -> {
      // No class is open yet: no term has lists and no course has laboratory hours.
      assertFalse(app.isAnyStudentRegistered("FINAL"));
      assertTrue(model().getStudentGradeSummary("M").isEmpty());
      return null;
    });
    // The frame is already running, so the class is opened on it directly rather than through
    // open.
    ClassUnit cls = CPTTestSupport.openClass(app, "College of Tests", "TL101", "A");
    onEdt(() -> {
      Student m = student("Kho", "M");
      // Kho is in both terms, Lim only in PRELIM and Mata only in MIDTERM.
      record(cls, m, "PRELIM");
      record(cls, student("Lim", "F"), "PRELIM");
      record(cls, m, "MIDTERM");
      record(cls, student("Mata", "F"), "MIDTERM");
      reload(app, "PRELIM");
      // MIDTERM is loaded last, but the PRELIM list is still expected to hold only Kho and Lim,
      // without Mata.
      reload(app, "MIDTERM");
      List<Object> names = new Vector<>();
      for (StudentTermRecord r : sheet(1).getAllStudentRecords("PRELIM")) {
        names.add(r.get(StudentTermRecord.LAST_NAME));
      }
      assertEquals("[Kho, Lim]", names.toString());
      return null;
    });
  }

  @Test
  public void aSavedScheduleReopensInTheCellsItWasTypedIn() throws Exception {
    ClassUnit cls = open("SC101");
    TableModel schedule = onEdt(() -> {
      reload(app, "PRELIM");
      // Tab 0 holds several tables; the schedule is the one whose model is the schedule table
      // model.
      for (JTable t : find((Container) app.cptDataTabPaneTpn.getComponentAt(0), JTable.class)) {
        if (t.getModel() instanceof CPTClassSectionRoomScheduleTableModel) {
          t.getModel().setValueAt("R201", 1, 2);
          // The same model instance is returned, so the checks after the reload read what the
          // reload put back into it.
          return t.getModel();
        }
      }
      return null;
    });
    // Called outside onEdt, so that an error dialog from the save can be caught.
    press(0, "SAVE SCHEDULE");
    onEdt(() -> {
      reload(app, "PRELIM");
      assertEquals("R201", schedule.getValueAt(1, 2));
      // A cell that was never typed in is expected to stay empty after the reload.
      assertEquals(null, schedule.getValueAt(0, 3));
      // Each slot of the grid and of the stored schedule ends where the next one starts.
      for (int row = 0; row + 1 < schedule.getRowCount(); row++) {
        // Column 1 of a row is compared with column 0 of the next row: the end time of one slot
        // and the start time of the next.
        assertEquals(schedule.getValueAt(row, 1), schedule.getValueAt(row + 1, 0));
        String slot = "CLASSUNIT_ID = ? AND SCHED_%s_TIME = ?";
        // The format fills in SCHED_START_TIME and SCHED_END_TIME. For each boundary time, the
        // class must have as many stored slots starting there as ending there.
        assertEquals(Schedule.count(String.format(slot, "START"), cls.getId(), schedule.getValueAt(row + 1, 0)),
            Schedule.count(String.format(slot, "END"), cls.getId(), schedule.getValueAt(row + 1, 0)));
      }
      return null;
    });
  }

  @Test
  public void theSummaryKeepsItsSharesAfterSave() throws Exception {
    ClassUnit cls = open("WT101");
    double edited = onEdt(() -> {
      // With 10 quiz items, a score of 9 gives a PRELIM quiz share of calcTransmutedValue(10, 9) *
      // 0.3, rounded to one decimal.
      model().quizzesHash.get("PRELIM").get(0).set(Quiz.QUIZ_ITEMS, 10).saveIt();
      record(cls, student("Bello", "M"), "PRELIM");
      reload(app, "PRELIM");
      app.cptDataTabPaneTpn.setSelectedIndex(2);
      // Row 1 is Bello and column 4 is the first quiz. The edit is made with the Quizzes tab
      // shown, and the Grading Summary value in row 1, column 5 is read before saving.
      table(2).setValueAt(9, 1, 4);
      return (Double) table(5).getValueAt(1, 5);
    });
    press(2, "SAVE RECORD/S");
    onEdt(() -> {
      assertEquals(Util.roundToDecimalPlace(
          CalcTransmutation.calcTransmutedValue(10, 9) * 0.3, 1), edited, 0.001);
      // After the save, the summary must still show the value it had before the save.
      assertEquals(edited, (Double) table(5).getValueAt(1, 5), 0.001);
      return null;
    });
  }

  @Test
  public void projectEquivalentUsesItsOwnItemsAndSaveSkipsBlankRows() throws Exception {
    ClassUnit cls = open("PJ101");
    onEdt(() -> {
      // The first project has 20 items and the second 80. The equivalent checked below uses only
      // the 20, not 100.
      model().projectsHash.get("PRELIM").get(0).set(Project.PROJECT_ITEMS, 20).saveIt();
      model().projectsHash.get("PRELIM").get(1).set(Project.PROJECT_ITEMS, 80).saveIt();
      record(cls, student("Cruz", "M"), "PRELIM");
      record(cls, student("Cruz", "F"), "PRELIM");
      reload(app, "PRELIM");
      app.cptDataTabPaneTpn.setSelectedIndex(3);
      // rows: MALE, Cruz, FEMALE, Cruz, CLASS AVERAGE, EQUIVALENT
      table(3).setValueAt(18, 1, 4);
      table(3).setValueAt(18, 3, 4);
      assertEquals(CalcTransmutation.calcTransmutedValue(20, 18), table(3).getValueAt(5, 4));
      return null;
    });
    // Saves, adds blank students on tab 1, then saves again. Only the two Cruz records are
    // expected in the database, so the blank rows are not stored.
    press(3, "SAVE RECORD/S");
    press(1, "ADD STUDENT");
    press(3, "SAVE RECORD/S");
    onEdt(() -> {
      assertEquals(2L, StudentTermRecord.count("CLASSUNIT_ID = ?", cls.getId()).longValue());
      return null;
    });
  }

  @Test
  public void deletingAnExamLeavesEachStudentOnceAndUnpaintedRowsSave() throws Exception {
    ClassUnit cls = open("EX101");
    onEdt(() -> {
      // Diaz is male and Esteban female, one PRELIM record each.
      record(cls, student("Diaz", "M"), "PRELIM");
      record(cls, student("Esteban", "F"), "PRELIM");
      reload(app, "PRELIM");
      ((CPTExamSheetView) sheet(4)).setExamInformation(0, 0);
      assertEquals(1, app.getMaleStudentRecords("PRELIM").size());
      // Five rows: the MALE and FEMALE labels, the two students and one more row. Each student
      // appears once.
      assertEquals(5, table(4).getRowCount());
      return null;
    });
    // press selects tab 4 and clicks in the same event, so the exam rows are saved without ever
    // having been painted. Eight exam rows are then expected for the class.
    press(4, "SAVE RECORD/S");
    onEdt(() -> {
      assertEquals(8L, ClassStudentExam.count("CLASSUNIT_ID = ?", cls.getId()).longValue());
      return null;
    });
  }

  @Test
  public void gradingSheetsWaitForBothTermsAndEditOnlyStudentRows() throws Exception {
    ClassUnit cls = open("GR101");
    onEdt(() -> {
      // FINAL has all four base points, MIDTERM none.
      giveFinalItsBasePoints();
      Student s = student("Flores", "M");
      record(cls, s, "PRELIM");
      record(cls, s, "FINAL", StudentTermRecord.QUIZ_EQUIVALENT, 90,
          StudentTermRecord.EXAM_EQUIVALENT, 90);
      reload(app, "PRELIM");
      assertEquals(0, table(7).getValueAt(1, 6));
      assertEquals(0, table(7).getValueAt(1, 7));
      // rows: MALE, Flores, FEMALE, ENROLLED STUDENTS (the term has ten blank female rows)
      assertTrue(table(7).isCellEditable(1, 10));
      assertFalse(table(7).isCellEditable(3, 10));
      assertTrue(table(6).isCellEditable(1, 9));
      assertFalse(table(6).isCellEditable(3, 9));
      return null;
    });
  }

  @Test
  public void attendanceBlanksTheLabelRowsOfTheShownTerm() throws Exception {
    ClassUnit cls = open("AT101");
    onEdt(() -> {
      Student a = student("Garcia", "M");
      record(cls, a, "PRELIM");
      record(cls, a, "MIDTERM");
      // Hizon is only in MIDTERM. In MIDTERM, row 2 is Hizon; in PRELIM, row 2 is the FEMALE
      // label.
      record(cls, student("Hizon", "M"), "MIDTERM");
      reload(app, "PRELIM");
      reload(app, "MIDTERM");
      JTable t = sheet(1).getCPTTable();
      // MIDTERM was loaded last, so row 2 must render as a checkbox, like a student row, and must
      // not be blanked as PRELIM's label row would be.
      assertTrue(t.prepareRenderer(t.getCellRenderer(2, 4), 2, 4) instanceof JCheckBox);
      return null;
    });
  }

  @Test
  public void theDashboardShowsAChosenStudentsTotalsAtOnceAndTheFooter() throws Exception {
    ClassUnit cls = open("DB101");
    onEdt(() -> {
      // 18 of 20 quiz items and 85 of 100 exam items are entered and saved, each through its own
      // tab.
      model().quizzesHash.get("PRELIM").get(0).set(Quiz.QUIZ_ITEMS, 20).saveIt();
      model().getExamsVec().get(0).set(Exam.EXAM_ITEMS, 100).saveIt();
      record(cls, student("Ibarra", "M"), "PRELIM");
      reload(app, "PRELIM");
      app.cptDataTabPaneTpn.setSelectedIndex(2);
      table(2).setValueAt(18, 1, 4);
      return null;
    });
    press(2, "SAVE RECORD/S");
    onEdt(() -> {
      app.cptDataTabPaneTpn.setSelectedIndex(4);
      table(4).setValueAt(85, 1, 4);
      return null;
    });
    press(4, "SAVE RECORD/S");
    onEdt(() -> {
      CPTDashboard dashboard = (CPTDashboard) app.cptDataTabPaneTpn.getComponentAt(0);
      TableModel stats = (TableModel) field(dashboard.cptClassStaticsView, "cptClassStatisticsTableModel");
      List<TableModelEvent> events = new Vector<>();
      // Events are recorded from here on, so only the combo selection below can produce them.
      stats.addTableModelListener(events::add);
      ((JComboBox<?>) field(dashboard.cptClassStaticsView, "cptStudentCombobox")).setSelectedItem("Ibarra, Jo");
      assertFalse("the table is not told of the chosen student", events.isEmpty());
      // SELECTED STUDENT: the Quizzes and Prelim Exam rows
      assertEquals(18, stats.getValueAt(2, 3));
      assertEquals(85, stats.getValueAt(4, 3));

      // In component order, the first table found is the grading system (seven rows, three
      // columns) and the second the class policies (seven rows, read in column 0).
      List<JTable> footer = find(dashboard.cptFooterPanelView, JTable.class);
      String[][] grading = {
          {CPTGradingSystemConstant.ROW_GRADEDESC_1, CPTGradingSystemConstant.ROW_PERCENTEQUIV_100, CPTGradingSystemConstant.ROW_QUALITATIVE_EXCELLENT},
          {CPTGradingSystemConstant.ROW_GRADEDESC_2, CPTGradingSystemConstant.ROW_PERCENTEQUIV_90, CPTGradingSystemConstant.ROW_QUALITATIVE_VGOOD},
          {CPTGradingSystemConstant.ROW_GRADEDESC_3, CPTGradingSystemConstant.ROW_PERCENTEQUIV_85, CPTGradingSystemConstant.ROW_QUALITATIVE_GOOD},
          {CPTGradingSystemConstant.ROW_GRADEDESC_4, CPTGradingSystemConstant.ROW_PERCENTEQUIV_80, CPTGradingSystemConstant.ROW_QUALITATIVE_FAIR},
          {CPTGradingSystemConstant.ROW_GRADEDESC_5, CPTGradingSystemConstant.ROW_PERCENTEQUIV_75, CPTGradingSystemConstant.ROW_QUALITATIVE_PASSING},
          {CPTGradingSystemConstant.ROW_GRADEDESC_6, " ", CPTGradingSystemConstant.ROW_QUALITATIVE_CONDFAILURE},
          {CPTGradingSystemConstant.ROW_GRADEDESC_7, " ", CPTGradingSystemConstant.ROW_QUALITATIVE_FAILURE}};
      String[] policies = {CPTClassPoliciesConstant.ROW_POLICY_NUM1, CPTClassPoliciesConstant.ROW_POLICY_NUM2,
          CPTClassPoliciesConstant.ROW_POLICY_NUM3, CPTClassPoliciesConstant.ROW_POLICY_NUM4,
          CPTClassPoliciesConstant.ROW_POLICY_NUM5, CPTClassPoliciesConstant.ROW_POLICY_NUM6,
          CPTClassPoliciesConstant.ROW_POLICY_NUM7};
      assertEquals(7, footer.get(0).getRowCount());
      assertEquals(7, footer.get(1).getRowCount());
      for (int row = 0; row < 7; row++) {
        for (int col = 0; col < 3; col++) {
          assertEquals(grading[row][col], footer.get(0).getValueAt(row, col));
        }
        assertEquals(policies[row], footer.get(1).getValueAt(row, 0));
      }
      return null;
    });
  }

  @Test
  public void theDashboardSumsOnlyThisClassesExamsAndTellsTheComboOfNewNames() throws Exception {
    // Jimenez scores 30 in section A. Section B of the same course is opened next, and he is
    // enrolled there too with 80.
    ClassUnit other = open("DB201");
    Student s = onEdt(() -> {
      Student jimenez = student("Jimenez", "M");
      record(other, jimenez, "PRELIM");
      new ClassStudentExam().set(ClassStudentExam.CLASSUNIT_ID, other.getId(),
          ClassStudentExam.STUDENT_ID, jimenez.getId(), ClassStudentExam.TERM, "PRELIM",
          ClassStudentExam.SCORE, 30).saveIt();
      return jimenez;
    });
    ClassUnit cls = CPTTestSupport.openClass(app, "College of Tests", "DB201", "B");
    onEdt(() -> {
      CPTDashboard dashboard = (CPTDashboard) app.cptDataTabPaneTpn.getComponentAt(0);
      List<ListDataEvent> events = new Vector<>();
      ((JComboBox<?>) field(dashboard.cptClassStaticsView, "cptStudentCombobox")).getModel()
          .addListDataListener(new ListDataListener() {
            public void intervalAdded(ListDataEvent e) {
              events.add(e);
            }

            public void intervalRemoved(ListDataEvent e) {
              events.add(e);
            }

            public void contentsChanged(ListDataEvent e) {
              events.add(e);
            }
          });
      model().getExamsVec().get(0).set(Exam.EXAM_ITEMS, 100).saveIt();
      record(cls, s, "PRELIM");
      new ClassStudentExam().set(ClassStudentExam.CLASSUNIT_ID, cls.getId(),
          ClassStudentExam.STUDENT_ID, s.getId(), ClassStudentExam.TERM, "PRELIM",
          ClassStudentExam.SCORE, 80).saveIt();
      reload(app, "PRELIM");
      assertFalse("the combo box is not told of the new names", events.isEmpty());
      // AVERAGE of the Prelim Exam row: this class's 80, not 80 + 30 of the other section
      TableModel stats = (TableModel) field(dashboard.cptClassStaticsView, "cptClassStatisticsTableModel");
      // Column 2 is the class AVERAGE. Only section B's exam rows count, so 80 is expected.
      assertEquals(80, stats.getValueAt(4, 2));
      return null;
    });
  }

  /**
   * The annotation covers the cast of the reflected colGrpTopic field to Vector<ColumnGroup>.
   */
  @SuppressWarnings("unchecked")
  @Test
  public void termsWithFewerQuizzesOrMoreProjectsStoredFillTheirHeadersAndTakeScores() throws Exception {
    ClassUnit cls = open("FM101");
    onEdt(() -> {
      Student s = student("Lazaro", "M");
      record(cls, s, "PRELIM");
      // The record's id is the class-student id that the project scores hang on. Scores are stored
      // for project numbers 1 and 2 only.
      StudentTermRecord r = StudentTermRecord.findFirst("CLASSUNIT_ID = ? AND STUDENT_ID = ?", cls.getId(), s.getId());
      for (int no = 1; no <= 2; no++) {
        new ClassStudentProject().set(ClassStudentProject.CLASS_STUDENT_ID, r.getId(),
            ClassStudentProject.NO, no, ClassStudentProject.SCORE, 5).saveIt();
      }
      List<Quiz> quizzes = model().quizzesHash.get("PRELIM");
      quizzes.get(0).set(Quiz.QUIZ_TOPIC, "Sets").saveIt();
      // Quizzes from index 3 up are deleted, leaving three stored. The header must still show ten
      // topic slots, ending with Q4 to Q10.
      for (int i = 3; i < quizzes.size(); i++) {
        quizzes.get(i).delete();
      }
      List<Project> projects = model().projectsHash.get("PRELIM");
      projects.get(1).set(Project.PROJECT_ITEMS, 20).saveIt();
      projects.get(3).set(Project.PROJECT_ITEMS, 10).saveIt();
      Project sixth = new Project();
      sixth.set(Project.TERM, "PRELIM", Project.PROJECT_ITEMS, 60);
      // The sixth project is attached to the class through add and then saved. Its 60 items must
      // not appear in the second column's header.
      cls.add(sixth);
      sixth.saveIt();
      reload(app, "PRELIM");
      // Quizzes: three stored, ten header slots
      assertEquals(3, model().quizzesHash.get("PRELIM").size());
      List<String> topics = new Vector<>();
      for (ColumnGroup g : (Vector<ColumnGroup>) field(sheet(2), "colGrpTopic")) {
        topics.add((String) field(g, "text"));
      }
      assertEquals("[Sets, QZ2, QZ3, Q4, Q5, Q6, Q7, Q8, Q9, Q10]", topics.toString());
      // Projects: the second column shows the second project's items, not the sixth's
      assertEquals("20", sheet(3).getCPTTable().getColumnModel().getColumn(5).getHeaderValue());
      // rows: MALE, Lazaro, FEMALE, ... ; the record holds two projects, the fourth column takes 7
      table(3).setValueAt(7, 1, 7);
      assertEquals(7, table(3).getValueAt(1, 7));
      return null;
    });
  }

  @Test
  public void addStudentAddsBlankRowsAndDeleteStudentDeletesTheShownTermsRecord() throws Exception {
    ClassUnit cls = open("AD101");
    // ADD STUDENT gives PRELIM 20 blank male and 20 blank female records.
    press(1, "ADD STUDENT");
    onEdt(() -> {
      assertEquals(20, app.getMaleStudentRecords("PRELIM").size());
      assertEquals(20, app.getFemaleStudentRecords("PRELIM").size());
      // rows: MALE, 20 males, FEMALE, 20 females, CLASS AVERAGE, EQUIVALENT
      table(1).setValueAt("Ibarra", 11, 1);
      table(1).setValueAt("Luz", 11, 2);
      return null;
    });
    press(1, "SAVE RECORD/S");
    // Switching to MIDTERM and saving there is what gives Ibarra a MIDTERM record, which must
    // survive the PRELIM delete.
    press(1, "MIDTERM");
    press(1, "SAVE RECORD/S");
    press(1, "PRELIM");
    onEdt(() -> {
      // After PRELIM is reloaded, Ibarra is the first male row and the unnamed blanks are gone, so
      // the delete acts on row 1.
      assertEquals("Ibarra", table(1).getValueAt(1, 1));
      sheet(1).getCPTTable().setRowSelectionInterval(1, 1);
      return null;
    });
    press(1, "DELETE STUDENT");
    onEdt(() -> {
      String named = "CLASSUNIT_ID = ? AND LAST_NAME = ? AND FIRST_NAME = ? AND TERM = ?";
      // The delete is soft and applies only to the shown term: PRELIM is marked deleted, MIDTERM
      // is not.
      assertTrue(StudentTermRecord.<StudentTermRecord>findFirst(named, cls.getId(), "Ibarra", "Luz", "PRELIM").isSoftDeleted());
      assertFalse(StudentTermRecord.<StudentTermRecord>findFirst(named, cls.getId(), "Ibarra", "Luz", "MIDTERM").isSoftDeleted());
      assertEquals(0, app.getMaleStudentRecords("PRELIM").size());
      for (int row = 0; row < table(1).getRowCount(); row++) {
        assertFalse("Ibarra".equals(table(1).getValueAt(row, 1)));
      }
      return null;
    });
    // SAVE on Exams does not bring the deleted PRELIM record back.
    press(4, "SAVE RECORD/S");
    onEdt(() -> {
      assertEquals(0L, StudentTermRecord.count("CLASSUNIT_ID = ? AND LAST_NAME = ? AND TERM = ?"
          + Util.AND_ALIVE, cls.getId(), "Ibarra", "PRELIM").longValue());
      return null;
    });
  }

}
