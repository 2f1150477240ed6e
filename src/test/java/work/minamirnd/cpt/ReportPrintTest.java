/*
 * Prints each sheet tab of an opened class through its CURRENT SHEET button and checks the filled
 * JasperReports output. A proxy PrintService, registered once for the run, captures the Pageable
 * sent to its print job in the static printed field. printTab clears that field and starts a
 * thread that answers the modal print dialog. It then clicks the button on the event thread, waits
 * for the thread, renders every captured page and pulls the filled JasperPrint out of the first
 * printable. Each setup seeds its own faculty, course and class with two students, and texts and
 * line turn the filled pages into strings and rows for the assertions.
 */
package work.minamirnd.cpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static work.minamirnd.cpt.CPTTestSupport.onEdt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.HashPrintJobAttributeSet;
import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.attribute.standard.PrinterIsAcceptingJobs;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.javalite.activejdbc.Base;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import work.minamirnd.cpt.components.CPTDatasheet;
import work.minamirnd.cpt.constants.CPTApplicationConstant;
import work.minamirnd.cpt.db.cptentity.AttendanceParticipation;
import work.minamirnd.cpt.db.cptentity.ClassStudentAttendanceParticipation;
import work.minamirnd.cpt.db.cptentity.ClassStudentExam;
import work.minamirnd.cpt.db.cptentity.ClassStudentProject;
import work.minamirnd.cpt.db.cptentity.ClassStudentQuiz;
import work.minamirnd.cpt.db.cptentity.ClassUnit;
import work.minamirnd.cpt.db.cptentity.Course;
import work.minamirnd.cpt.db.cptentity.Dean;
import work.minamirnd.cpt.db.cptentity.DepartmentChair;
import work.minamirnd.cpt.db.cptentity.Exam;
import work.minamirnd.cpt.db.cptentity.Faculty;
import work.minamirnd.cpt.db.cptentity.Project;
import work.minamirnd.cpt.db.cptentity.Quiz;
import work.minamirnd.cpt.db.cptentity.Student;
import work.minamirnd.cpt.db.cptentity.StudentSemesterRecord;
import work.minamirnd.cpt.db.cptentity.StudentTermRecord;
import work.minamirnd.cpt.main.CPTApplication;
import work.minamirnd.cpt.main.CPTApplicationModel;
import work.minamirnd.cpt.main.CPTHeaderPanelView;

/**
 * CURRENT SHEET on each sheet tab of an opened class: the rows and parameters the sheet's
 * printReport builds fill its template. The print dialog is answered with a registered print
 * service that keeps the pages it is sent (the JasperReports printable, and through it the filled
 * report); no printer or CUPS is needed.
 */
public class ReportPrintTest {

  /**
   * The service's name: getName and toString of the proxy both return it, and acceptPrintDialog
   * selects it in the dialog's printer combo.
   */
  private static final String PRINTER = "CPT Test Printer";
  /**
   * Set by the proxy job's print and read by printTab after join. It stays null if no job reached
   * the service.
   */
  private static Pageable printed;
  /**
   * Incremented by each setup to give each case its own faculty id and course code; for example,
   * the third setup uses FCT_PRINTTEST3 and RP103.
   */
  private static int classes = 0;

  private CPTApplication app;

  @BeforeClass
  public static void registerPrinter() {
    // The handler answers the PrintService methods listed below; any other method returns null.
    PrintService service = (PrintService) Proxy.newProxyInstance(ReportPrintTest.class.getClassLoader(),
        new Class<?>[] {PrintService.class}, (self, method, args) -> {
          switch (method.getName()) {
            case "getName":
            case "toString":
              return PRINTER;
            // Every flavor is reported as supported, and the two service-formatted flavors are
            // advertised, so a Pageable or Printable document can be sent to it.
            case "isDocFlavorSupported":
              return true;
            case "getSupportedDocFlavors":
              return new DocFlavor[] {DocFlavor.SERVICE_FORMATTED.PAGEABLE, DocFlavor.SERVICE_FORMATTED.PRINTABLE};
            // The service reports that it accepts jobs, both in its attribute set and when asked
            // for that one category. It claims no other attribute categories or values.
            case "getAttributes":
              return new HashPrintServiceAttributeSet(PrinterIsAcceptingJobs.ACCEPTING_JOBS);
            case "getAttribute":
              return args[0] == PrinterIsAcceptingJobs.class ? PrinterIsAcceptingJobs.ACCEPTING_JOBS : null;
            case "getSupportedAttributeCategories":
              return new Class<?>[0];
            case "isAttributeCategorySupported":
            case "isAttributeValueSupported":
              return false;
            // equals and hashCode go by identity, so the proxy behaves consistently when services
            // are compared or kept in hashed collections.
            case "equals":
              return self == args[0];
            case "hashCode":
              return System.identityHashCode(self);
            case "createPrintJob":
              // Each createPrintJob call returns a new job proxy. Its print stores the document's
              // print data as the captured Pageable and sends nothing anywhere.
              return Proxy.newProxyInstance(ReportPrintTest.class.getClassLoader(),
                  new Class<?>[] {DocPrintJob.class}, (job, jobMethod, jobArgs) -> {
                    switch (jobMethod.getName()) {
                      case "print":
                        printed = (Pageable) ((Doc) jobArgs[0]).getPrintData();
                        return null;
                      case "getPrintService":
                        // The job reports this same service proxy as its service.
                        return self;
                      case "getAttributes":
                        return new HashPrintJobAttributeSet();
                      default:
                        return null;
                    }
                  });
            default:
              return null;
          }
        });
    // Registered once before any case runs, so that print-service lookups, and the print dialog
    // built from them, include the test printer.
    PrintServiceLookup.registerService(service);
  }

  /**
   * Opens a new class through the header, its stored dean and chair chosen and its adviser and
   * department typed in; seeds one dated attendance day, quiz, project and exam in every term and
   * a male and a female student with PRELIM scores and term equivalents in every term; then
   * reloads PRELIM as the term buttons do.
   */
  @Before
  public void openClassWithStudents() throws Exception {
    CPTTestSupport.openSession();
    // classes is incremented before use, so the first setup gets suffix 1.
    Faculty faculty = CPTTestSupport.seedFaculty("FCT_PRINTTEST" + (++classes), "Cruz, Ana");
    String courseCode = "RP10" + classes;
    onEdt(() -> {
      new Course().set(Course.COURSECODE, courseCode, Course.DESCRIPTIVE_TITLE, "Report Printing",
          Course.LABORATORY_HRS, 0, Course.CREDIT_UNIT, 3).saveIt();
      // The dean and chair are saved only by the first setup; every later setup selects the same
      // full names in the header.
      if (classes == 1) {
        new Dean().set(Dean.DEAN_TITLE, "Dr.", Dean.DEAN_FIRST_NAME, "Rosa", Dean.DEAN_MIDDLE_NAME, "M",
            Dean.DEAN_LAST_NAME, "Dizon", Dean.DEAN_FULL_NAME, "Dr. Rosa M. Dizon").saveIt();
        new DepartmentChair().set(DepartmentChair.CHAIR_TITLE, "Prof.", DepartmentChair.CHAIR_FIRST_NAME, "Jose",
            DepartmentChair.CHAIR_MIDDLE_NAME, "P", DepartmentChair.CHAIR_LAST_NAME, "Lim",
            DepartmentChair.CHAIR_FULL_NAME, "Prof. Jose P. Lim").saveIt();
      }
      return null;
    });
    app = CPTTestSupport.startApplication(faculty);
    onEdt(() -> {
      CPTHeaderPanelView header = app.cptHeaderView;
      // The header combos are set before the class is opened, so the printed headers can check the
      // dean, chair, department, adviser and year level. For example, year level 2 with section B
      // prints as 2-B.
      header.cptDeanCmbbox.setSelectedItem("Dr. Rosa M. Dizon");
      header.cptDeptChairCmbbox.setSelectedItem("Prof. Jose P. Lim");
      header.cptDepartmentCmbbox.setSelectedItem("BSIT");
      header.cptAdvCmbbox.setSelectedItem("Reyes, Lina");
      CPTTestSupport.choose(header, "cptYearLevelCmbbox", 2);
      return null;
    });
    ClassUnit cls = CPTTestSupport.openClass(app, "College of Printing", courseCode, "B");
    onEdt(() -> {
      CPTApplicationModel model = CPTApplication.getModel();
      // For each of the four terms, only index 0 of the attendance days, quizzes and projects gets
      // a date and base points or item counts. The term's exam, taken from getExamsVec at index i,
      // gets 60 items.
      for (int i = 0; i < 4; i++) {
        String term = CPTApplicationConstant.TERMS[i];
        AttendanceParticipation day = model.getAttendanceParticipation(term, 0);
        day.set(AttendanceParticipation.ATTENDANCE_DATE, Date.valueOf("2026-08-10"),
            AttendanceParticipation.ATTENDANCE_BASEPOINT, 10, AttendanceParticipation.PARTICIPATION_BASEPOINT, 10);
        day.saveIt();
        Quiz quiz = model.getQuiz(term, 0);
        quiz.set(Quiz.QUIZ_TOPIC, "Sets", Quiz.QUIZ_DATE, Date.valueOf("2026-08-12"), Quiz.QUIZ_ITEMS, 20);
        quiz.saveIt();
        Project project = model.getProject(term, 0);
        project.set(Project.PROJECT_TOPIC, "Essay", Project.PROJECT_DATE, Date.valueOf("2026-08-14"),
            Project.PROJECT_ITEMS, 50);
        project.saveIt();
        model.getExamsVec().get(i).setInteger(Exam.EXAM_ITEMS, 60);
        model.getExamsVec().get(i).saveIt();
      }
      seedStudent(cls, model, "Lopez", "Dan", "R", "M");
      seedStudent(cls, model, "Garcia", "Eva", "S", "F");
      // Reloading PRELIM makes the sheets show the students and scores just stored.
      CPTTestSupport.reload(app, "PRELIM");
      return null;
    });
  }

  private static void seedStudent(ClassUnit cls, CPTApplicationModel model, String last, String first,
      String middle, String gender) {
    Student student = new Student();
    student.set(Student.STUDENT_LAST_NAME, last, Student.STUDENT_FIRST_NAME, first,
        Student.STUDENT_MIDDLE_NAME, middle, Student.STUDENT_GENDER, gender);
    student.saveIt();
    StudentSemesterRecord semester = new StudentSemesterRecord();
    // Both semester remarks are PASSED, which gives the grading summary's Passed: 2 for the two
    // seeded students.
    semester.set(StudentSemesterRecord.CLASSUNIT_ID, cls.getId(), StudentSemesterRecord.STUDENT_ID, student.getId(),
        StudentSemesterRecord.MIDTERM_REMARKS, "PASSED", StudentSemesterRecord.REMARKS, "PASSED");
    semester.saveIt();
    // Every term gets a record with the same equivalents, so each term's summary cells match.
    // Shares of 10, 30, 20 and 40 percent give 90 × 10% = 9.0, 85 × 30% = 25.5, 88 × 20% = 17.6
    // and 80 × 40% = 32.0, a sum of 84.1, with grade 2.1.
    for (String term : CPTApplicationConstant.TERMS) {
      StudentTermRecord record = new StudentTermRecord();
      record.set(StudentTermRecord.CLASSUNIT_ID, cls.getId(), StudentTermRecord.STUDENT_ID, student.getId(),
          StudentTermRecord.TERM, term, StudentTermRecord.GENDER, gender, StudentTermRecord.LAST_NAME, last,
          StudentTermRecord.FIRST_NAME, first, StudentTermRecord.MIDDLE_NAME, middle,
          StudentTermRecord.CLASSSTANDING_EQUIVALENT, 90, StudentTermRecord.QUIZ_EQUIVALENT, 85,
          StudentTermRecord.PROJECT_EQUIVALENT, 88, StudentTermRecord.EXAM_EQUIVALENT, 80,
          StudentTermRecord.GRADE, 2.1);
      record.saveIt();
      // Item scores are stored for PRELIM only, the term the sheets are reloaded on.
      if (!term.equals("PRELIM")) {
        continue;
      }
      // As the sheets save them: 12 days, 10 quizzes and 5 projects, the first of each scored.
      for (int no = 1; no <= 12; no++) {
        ClassStudentAttendanceParticipation day = new ClassStudentAttendanceParticipation();
        // Row no links to the class's item at position no − 1, so the opened class needs at least
        // 12 days, 10 quizzes and 5 projects in PRELIM. Only item 1 is scored: present with 10 and
        // 8, a quiz score of 17 and a project score of 45.
        day.set(ClassStudentAttendanceParticipation.CLASS_STUDENT_ID, record.getId(),
            ClassStudentAttendanceParticipation.ATTENDANCEPARTICIPATION_ID, model.getAttendanceParticipation(term, no - 1).getId(),
            ClassStudentAttendanceParticipation.NO, no, ClassStudentAttendanceParticipation.ATTENDANCE_STATUS, no == 1 ? "Present" : "",
            ClassStudentAttendanceParticipation.ATTENDANCE_SCORE, no == 1 ? 10 : 0,
            ClassStudentAttendanceParticipation.PARTICIPATION_SCORE, no == 1 ? 8 : 0);
        day.saveIt();
      }
      for (int no = 1; no <= 10; no++) {
        ClassStudentQuiz quiz = new ClassStudentQuiz();
        quiz.set(ClassStudentQuiz.CLASS_STUDENT_ID, record.getId(), ClassStudentQuiz.QUIZ_ID,
            model.getQuiz(term, no - 1).getId(), ClassStudentQuiz.NO, no, ClassStudentQuiz.SCORE, no == 1 ? 17 : 0);
        quiz.saveIt();
      }
      for (int no = 1; no <= 5; no++) {
        ClassStudentProject project = new ClassStudentProject();
        project.set(ClassStudentProject.CLASS_STUDENT_ID, record.getId(), ClassStudentProject.PROJECT_ID,
            model.getProject(term, no - 1).getId(), ClassStudentProject.NO, no, ClassStudentProject.SCORE, no == 1 ? 45 : 0);
        project.saveIt();
      }
      // Each PRELIM term record gets one exam score, 42, on exam number 1.
      ClassStudentExam exam = new ClassStudentExam();
      exam.set(ClassStudentExam.CLASSUNIT_ID, cls.getId(), ClassStudentExam.CLASS_STUDENT_ID, record.getId(),
          ClassStudentExam.STUDENT_ID, student.getId(), ClassStudentExam.TERM, term, ClassStudentExam.NO, 1,
          ClassStudentExam.SCORE, 42);
      exam.saveIt();
    }
  }

  /** Selects the tab and presses CURRENT SHEET; answers the print dialog with the test printer. */
  private JasperPrint printTab(int tab) throws Exception {
    // The default class has the two seeded students, the count the Enrolled header line must show.
    return printTab(tab, 2);
  }

  /** As printTab(tab), for a class of the number of students; more than two may take more pages. */
  private JasperPrint printTab(int tab, int enrolled) throws Exception {
    // Cleared first, so pages left from an earlier print cannot pass the not-null check.
    printed = null;
    // The dialog thread starts before the click. A modal dialog shown by the click keeps the
    // event-thread task from returning until the dialog closes, and this thread is what closes it.
    Thread dialog = new Thread(ReportPrintTest::acceptPrintDialog);
    dialog.start();
    onEdt(() -> {
      app.cptDataTabPaneTpn.setSelectedIndex(tab);
      find(app, JButton.class, "CURRENT SHEET").doClick();
      return null;
    });
    // join waits until the dialog is answered or the polling gives up.
    dialog.join();
    assertNotNull("no pages reached the printer", printed);
    // Draw every page as a printer would.
    BufferedImage image = new BufferedImage(612, 1008, BufferedImage.TYPE_INT_RGB);
    // Each page is printed into one scratch image, as a printer would, and must answer PAGE_EXISTS
    // for its own index.
    for (int i = 0; i < printed.getNumberOfPages(); i++) {
      assertEquals(Printable.PAGE_EXISTS,
          printed.getPrintable(i).print(image.createGraphics(), printed.getPageFormat(i), i));
    }
    Printable pages = printed.getPrintable(0);
    // The filled report is read by reflection from the printable's private field named
    // jasperPrint; setAccessible lets the test read it.
    Field filled = pages.getClass().getDeclaredField("jasperPrint");
    filled.setAccessible(true);
    JasperPrint print = (JasperPrint) filled.get(pages);
    // The one-page check applies only to the two-student class; larger classes may run to more
    // pages.
    if (enrolled == 2) {
      assertEquals("one page holds the sheet and its signature lines", 1, print.getPages().size());
    }
    // Joining all texts with "|" lets one contains check find each header, and a failure message
    // then shows everything printed.
    String all = String.join("|", texts(print));
    // The Enrolled line takes the enrolled argument, so the 46-student case expects Enrolled: 46.
    for (String header : new String[] {"College of Printing", "Course No.: " + CPTApplication.getModel().selectedCourse.getString(Course.COURSECODE),
        "Descriptive Title: Report Printing", "Instructor: Cruz, Ana", "Course, Year & Section: BSIT , 2-B",
        "Year & Section: 2-B", "A.Y. " + CPTTestSupport.academicYear(app) + ", 1ST Semester   Term: PRELIM", "Dean: Dr. Rosa M. Dizon",
        "Department Chair: Prof. Jose P. Lim", "Adviser: Reyes, Lina", "Enrolled: " + enrolled, "Instructor's Signature"}) {
      assertTrue(header + " missing in " + all, all.contains(header));
    }
    return print;
  }

  /**
   * Polls every 100 ms, up to 200 times (about 20 seconds), for the first showing JDialog. It
   * handles that one dialog and returns.
   */
  private static void acceptPrintDialog() {
    try {
      for (int i = 0; i < 200; i++) {
        Thread.sleep(100);
        for (Window window : Window.getWindows()) {
          if (window instanceof JDialog && window.isShowing()) {
            // invokeAndWait runs the lookup and clicks on the event thread. The modal dialog's own
            // event loop lets this run while the CURRENT SHEET click is still pending.
            SwingUtilities.invokeAndWait(() -> {
              JComboBox<?> printers = find(window, JComboBox.class, null);
              // A showing dialog without a combo box is not the print dialog. Closing it lets the
              // click return, and printTab's not-null check then fails.
              if (printers == null) {
                window.dispose(); // an error message instead of the print dialog
                return;
              }
              // Choosing the test printer by name before pressing Print sends the job to the proxy
              // service.
              printers.setSelectedItem(PRINTER);
              find(window, JButton.class, "Print").doClick();
            });
            return;
          }
        }
      }
    } catch (Exception ex) {
      // Interruption or invocation failures are rethrown unchecked and end the thread; printTab
      // then reports that no pages arrived.
      throw new RuntimeException(ex);
    }
  }

  /** The first component of the type (with the text, for buttons) in the container's tree. */
  private static <T extends Component> T find(Container container, Class<T> type, String text) {
    // The search is pre-order and depth-first: each child is tested, then searched, before its
    // next sibling, so the first match in that order wins.
    for (Component c : container.getComponents()) {
      // When a text is given, the component is cast to JButton, so texts are passed only when
      // looking for buttons. A null text matches any component of the type.
      if (type.isInstance(c) && (text == null || text.equals(((JButton) c).getText()))) {
        return type.cast(c);
      }
      if (c instanceof Container) {
        T found = find((Container) c, type, text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /**
   * Collects the full text of every element on every page, in page order and then element order;
   * each element is read as a text element.
   */
  private static List<String> texts(JasperPrint print) {
    List<String> texts = new ArrayList<>();
    for (JRPrintPage page : print.getPages()) {
      for (JRPrintElement e : page.getElements()) {
        texts.add(((JRPrintText) e).getFullText());
      }
    }
    return texts;
  }

  /** The printed line that holds the text, left to right. */
  private static List<String> line(JasperPrint print, String text) {
    // Finds the first element whose full text equals the given text, then collects every element
    // on that page with the same Y, sorted by X. For the student rows this gives the number, the
    // name, then the scores.
    for (JRPrintPage page : print.getPages()) {
      for (JRPrintElement e : page.getElements()) {
        if (text.equals(((JRPrintText) e).getFullText())) {
          List<String> line = new ArrayList<>();
          page.getElements().stream().filter(o -> o.getY() == e.getY())
              .sorted(Comparator.comparingInt(JRPrintElement::getX))
              .forEach(o -> line.add(String.valueOf(((JRPrintText) o).getFullText())));
          return line;
        }
      }
    }
    // fail throws, so the null return is never reached.
    fail(text + " is not printed");
    return null;
  }

  @Test
  public void classStandingPrintsEachStudentsAttendanceAndParticipation() throws Exception {
    JasperPrint print = printTab(1);
    assertTrue(texts(print).contains("Aug 10"));
    // Index 0 is the row number and index 1 the name; day 1's attendance 10 and participation 8
    // follow, then an empty cell.
    List<String> row = line(print, "Lopez, Dan R");
    assertEquals("[1, Lopez, Dan R, 10, 8, ]", row.subList(0, 5).toString());
    assertEquals("[9.0, 91, 9.1]", row.subList(26, 29).toString());
    // The female student is also numbered 1, so each gender's list is numbered from 1.
    assertEquals("1", line(print, "Garcia, Eva S").get(0));
  }

  @Test
  public void quizSheetPrintsTheQuizHeadersAndScores() throws Exception {
    JasperPrint print = printTab(2);
    List<String> header = texts(print);
    // The quiz header carries the topic, the short date, the 20 items and the 30% share.
    assertTrue(header.contains("Sets") && header.contains("Aug 12") && header.contains("20") && header.contains("30%"));
    // Index 2, right after the number and name, is the first quiz score, 17 for both students.
    assertEquals("17", line(print, "Lopez, Dan R").get(2));
    assertEquals("17", line(print, "Garcia, Eva S").get(2));
  }

  @Test
  public void projectSheetPrintsTheProjectHeadersAndScores() throws Exception {
    JasperPrint print = printTab(3);
    List<String> header = texts(print);
    // The project header shows its 50 items and 20% share, and the first project score, 45, sits
    // at index 2.
    assertTrue(header.contains("Essay") && header.contains("Aug 14") && header.contains("50") && header.contains("20%"));
    assertEquals("45", line(print, "Lopez, Dan R").get(2));
  }

  @Test
  public void examSheetPrintsTheExamItemsAndScores() throws Exception {
    JasperPrint print = printTab(4);
    // The 60 exam items appear in the header; the 42 score sits at index 2 of the row.
    assertTrue(texts(print).contains("60"));
    assertEquals("42", line(print, "Garcia, Eva S").get(2));
  }

  @Test
  public void gradingSummaryPrintsEachTermsShares() throws Exception {
    JasperPrint print = printTab(5);
    // the shares of a course without laboratory hours, under each term's CS, QZ, PR, EX, SUM, GR
    assertEquals("[10%, 30%, 20%, 40%, , , 10%, 30%, 20%, 40%, , , 10%, 30%, 20%, 40%, , , 10%, 30%, 20%, 40%, , ]",
        line(print, "10%").toString());
    // The row holds the number and name, then CS, QZ, PR, EX, SUM and GR for each of four terms
    // (9.0, 25.5, 17.6, 32.0, 84.1, 2.1), then two more 2.1 grades.
    assertEquals("[1, Lopez, Dan R, 9.0, 25.5, 17.6, 32.0, 84.1, 2.1, 9.0, 25.5, 17.6, 32.0, 84.1, 2.1, 9.0, 25.5,"
        + " 17.6, 32.0, 84.1, 2.1, 9.0, 25.5, 17.6, 32.0, 84.1, 2.1, 2.1, 2.1]", line(print, "Lopez, Dan R").toString());
    // both students' semester remarks are PASSED
    assertTrue(texts(print).contains("Enrolled: 2   Dropped: 0   Incomplete: 0   Failed: 0   Passed: 2"));
  }

  /** The summary loads on a server that rejects a column neither grouped nor aggregated. */
  @Test
  public void gradingSummaryLoadsUnderStrictGrouping() throws Exception {
    int shown = onEdt(() -> {
      // Appends ONLY_FULL_GROUP_BY to the MySQL session sql_mode. A grouped query that selects a
      // column it neither groups nor aggregates then fails during the reload.
      Base.exec("SET SESSION sql_mode = CONCAT(@@sql_mode, ',ONLY_FULL_GROUP_BY')");
      try {
        CPTTestSupport.reload(app, "PRELIM");
        return CPTApplication.getModel().getStudentGradeSummary("M").size()
            + CPTApplication.getModel().getStudentGradeSummary("F").size();
      } finally {
        // The finally block restores the default mode even if the reload throws, so later cases on
        // the same session run under the usual mode.
        Base.exec("SET SESSION sql_mode = DEFAULT");
      }
    });
    // One male summary plus one female summary gives 2.
    assertEquals(2, shown);
  }

  /**
   * With 46 students the four term sheets and the midterm and final grading sheets run past one
   * page; each still ends with the signature, checked and date lines.
   */
  @Test
  public void longSheetsStillPrintTheirSignatureLines() throws Exception {
    onEdt(() -> {
      ClassUnit cls = CPTApplication.getController().getCptClass();
      // i from 10 to 53 adds 44 male students with PRELIM records only, making 46 enrolled with
      // the two seeded ones.
      for (int i = 10; i < 54; i++) {
        Student student = new Student();
        student.set(Student.STUDENT_LAST_NAME, "Student" + i, Student.STUDENT_FIRST_NAME, "Ben",
            Student.STUDENT_GENDER, "M");
        student.saveIt();
        new StudentTermRecord().set(StudentTermRecord.CLASSUNIT_ID, cls.getId(), StudentTermRecord.STUDENT_ID,
            student.getId(), StudentTermRecord.TERM, "PRELIM", StudentTermRecord.GENDER, "M",
            StudentTermRecord.LAST_NAME, "Student" + i, StudentTermRecord.FIRST_NAME, "Ben",
            StudentTermRecord.GRADE, 2.1).saveIt();
      }
      CPTTestSupport.reload(app, "PRELIM");
      return null;
    });
    // Tab 5, the grading summary, is not in this loop.
    for (int tab : new int[] {1, 2, 3, 4, 6, 7}) {
      List<String> texts = texts(printTab(tab, 46));
      // texts covers every page, so the signature, checked and date lines may sit on the last page
      // of a longer printout.
      assertTrue("tab " + tab, texts.contains("Checked & Found Correct") && texts.contains("Date"));
    }
  }

  /** The printed row of the first male student against the table's row 1: grades, credit, remarks. */
  private void assertPrintedRowMatchesTable(JasperPrint print, int tab) throws Exception {
    // The sheet at the same tab index as the one printed.
    TableModel table = ((CPTDatasheet) app.cptDataTabPaneTpn.getComponentAt(tab)).table.getModel();
    List<String> row = line(print, "Lopez, Dan R");
    // Table columns 4 to 9 line up with printed cells 2 to 7, at printed index column − 2; for
    // example, column 4 is cell 2, just after the number and name.
    for (int column = 4; column <= 9; column++) {
      int c = column;
      // The table is read on the event thread, where the sheets are built and changed.
      Object shown = onEdt(() -> table.getValueAt(1, c));
      // Numeric cells are compared as doubles within 0.0001, so printed text such as 2.1 matches a
      // numeric 2.1. Other cells are compared as their String.valueOf text.
      if (shown instanceof Number) {
        assertEquals(table.getColumnName(column), ((Number) shown).doubleValue(), Double.parseDouble(row.get(column - 2)), 0.0001);
      } else {
        assertEquals(table.getColumnName(column), String.valueOf(shown), row.get(column - 2));
      }
    }
  }

  @Test
  public void midtermGradingSheetPrintsTheClassAndTheGradesItsTableShows() throws Exception {
    assertPrintedRowMatchesTable(printTab(6), 6);
    // With the midterm exam not yet given, the prelim grade is still shown and printed.
    onEdt(() -> CPTApplication.getModel().getExamsVec().get(1).setInteger(Exam.EXAM_ITEMS, 0));
    JasperPrint print = printTab(6);
    assertPrintedRowMatchesTable(print, 6);
    // Index 2, the first grade after the number and name, still prints the prelim grade 2.1.
    assertEquals("2.1", line(print, "Lopez, Dan R").get(2));
  }

  @Test
  public void finalGradingSheetPrintsTheGradesItsTableShows() throws Exception {
    assertPrintedRowMatchesTable(printTab(7), 7);
    // a CONDITIONAL remark counts as failed, as in the table's summary rows
    onEdt(() -> {
      // Only the female's in-memory grade summary is changed. The reprint counts CONDITIONAL as
      // failed, so the totals become Failed: 1 and Passed: 1.
      app.getFemaleStudentGradeSummary().get(0).setRemarks("CONDITIONAL");
      return null;
    });
    assertTrue(texts(printTab(7)).contains("Enrolled: 2   Dropped: 0   Incomplete: 0   Failed: 1   Passed: 1"));
  }

}
