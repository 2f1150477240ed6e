/*
 * Drives the sheet tables of a running application window through JUnit tests whose Swing work
 * runs on the event dispatch thread via onEdt. Each test first builds a class with one student
 * through openClassWithAStudent, then locates a sheet view by walking the component tree with
 * find. clickHeader sends a synthetic mouse click to a header cell while an AWT window listener
 * answers any dialog the click opens, and the test then checks what the dialog did. paintedCells
 * records each header cell's painted text and bounds, and cell builds the matching expected string
 * for a column span. The last test types into cells through the table's editors and checks the
 * stored value types.
 */
package work.minamirnd.cpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static work.minamirnd.cpt.CPTTestSupport.onEdt;
import static work.minamirnd.cpt.CPTTestSupport.reload;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

import org.junit.Test;

import work.minamirnd.cpt.classstandingsheet.CPTClassStandingSheetView;
import work.minamirnd.cpt.components.CPTDatasheet;
import work.minamirnd.cpt.components.CPTTable;
import work.minamirnd.cpt.db.cptentity.ClassUnit;
import work.minamirnd.cpt.db.cptentity.Exam;
import work.minamirnd.cpt.db.cptentity.Faculty;
import work.minamirnd.cpt.db.cptentity.Student;
import work.minamirnd.cpt.db.cptentity.StudentTermRecord;
import work.minamirnd.cpt.examsheet.CPTExamSheetView;
import work.minamirnd.cpt.gradingsummarysheet.CPTGradingSummarySheetView;
import work.minamirnd.cpt.main.CPTApplication;
import work.minamirnd.cpt.quizsheet.CPTQuizSheetView;

/**
 * The sheet tables: grouped headers, header clicks and typed cells, on the real frame.
 */
public class SheetTableTest {

  /** Opens a new class through the header and reloads it with one male student. */
  static CPTApplication openClassWithAStudent(String facultyId, String courseCode) throws Exception {
    CPTTestSupport.openSession();
    Faculty faculty = CPTTestSupport.seedFaculty(facultyId, "Cruz, Ana");
    CPTApplication app = CPTTestSupport.startApplication(faculty);
    ClassUnit cls = CPTTestSupport.openClass(app, "College of Tests", courseCode, "A");
    // The term record ties the new student to this class for PRELIM, and it is saved before reload
    // so the reload can include it.
    onEdt(() -> {
      Student s = new Student();
      s.set(Student.STUDENT_LAST_NAME, "Lopez", Student.STUDENT_FIRST_NAME, "Dan",
          Student.STUDENT_GENDER, "M");
      s.saveIt();
      StudentTermRecord r = new StudentTermRecord();
      r.set(StudentTermRecord.CLASSUNIT_ID, cls.getId(), StudentTermRecord.STUDENT_ID, s.getId(),
          StudentTermRecord.TERM, "PRELIM", StudentTermRecord.GENDER, "M",
          StudentTermRecord.FIRST_NAME, "Dan", StudentTermRecord.LAST_NAME, "Lopez");
      r.saveIt();
      reload(app, "PRELIM");
      return null;
    });
    return app;
  }

  /**
   * A depth-first, pre-order search: each child is tested and then searched into before its next
   * sibling, so the first instance met in that order is returned, or null if there is none.
   */
  static <T> T find(Container root, Class<T> type) {
    for (Component c : root.getComponents()) {
      if (type.isInstance(c)) {
        return type.cast(c);
      }
      if (c instanceof Container) {
        T found = find((Container) c, type);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** Clicks a column's header cell while the listener answers the dialogs it opens. */
  static void clickHeader(JTableHeader header, int column, AWTEventListener dialogs)
      throws Exception {
    // The listener is registered before the click so it sees the WINDOW_OPENED event of any dialog
    // the click opens. It is removed in finally so that a failed wait does not leave it answering
    // dialogs in later tests.
    Toolkit.getDefaultToolkit().addAWTEventListener(dialogs, AWTEvent.WINDOW_EVENT_MASK);
    CountDownLatch handled = new CountDownLatch(1);
    try {
      // If the header handler shows a modal dialog, dispatchEvent returns only after that dialog
      // is closed. The latch therefore counts down only once the listener has answered every
      // dialog.
      SwingUtilities.invokeLater(() -> {
        Rectangle cell = header.getHeaderRect(column);
        // The click lands at the horizontal middle of the column's header rectangle, three pixels
        // above its bottom, which is inside the lowest row of a grouped header rather than in a
        // group cell above it.
        header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED,
            System.currentTimeMillis(), 0, cell.x + cell.width / 2, cell.height - 3, 1, false,
            MouseEvent.BUTTON1));
        handled.countDown();
      });
      // The wait is capped at thirty seconds, so a dialog that stays open makes the test fail here
      // instead of hanging.
      assertTrue(handled.await(30, TimeUnit.SECONDS));
    } finally {
      Toolkit.getDefaultToolkit().removeAWTEventListener(dialogs);
    }
  }

  @Test
  public void aQuizHeaderClickOpensThatQuizOnceAfterTwoResets() throws Exception {
    CPTApplication app = openClassWithAStudent("FCT_HDRCLICKA", "HC101");
    // These two reloads are the resets named in the test. They run before the header is fetched
    // from the quiz sheet.
    JTableHeader header = onEdt(() -> {
      reload(app, "PRELIM");
      reload(app, "PRELIM");
      return find(app.getContentPane(), CPTQuizSheetView.class).getCPTTable().getTableHeader();
    });
    // Each quiz dialog that opens is noted and cancelled; a listener kept twice would open two.
    List<String> opened = Collections.synchronizedList(new ArrayList<>());
    AWTEventListener canceller = event -> {
      if (event.getID() == WindowEvent.WINDOW_OPENED && event.getSource() instanceof JDialog) {
        JDialog dialog = (JDialog) event.getSource();
        opened.add(dialog.getTitle());
        JOptionPane pane = find(dialog.getContentPane(), JOptionPane.class);
        // The cancel is posted with invokeLater because WINDOW_OPENED arrives while the dialog is
        // still being shown. Setting the pane's value is what closes its dialog.
        SwingUtilities.invokeLater(() -> pane.setValue(JOptionPane.CANCEL_OPTION));
      }
    };
    // The list must hold exactly one title, the one expected for column 6.
    clickHeader(header, 6, canceller);
    assertEquals(Arrays.asList("Input Quiz3 information:"), opened);
  }

  @Test
  public void anExamHeaderDialogWithDeleteTickedThenUntickedKeepsTheExam() throws Exception {
    CPTApplication app = openClassWithAStudent("FCT_HDRCLICKE", "HC201");
    JTableHeader header = onEdt(() -> {
      CPTExamSheetView exams = find(app.getContentPane(), CPTExamSheetView.class);
      // The first exam gets fifty items before the click, so the later check can tell a kept exam
      // from a deleted or changed one.
      exams.setExamInformation(0, 50);
      return exams.getCPTTable().getTableHeader();
    });
    // The PRELIM dialog: DELETE THIS EXAM ticked, unticked, then OK.
    AWTEventListener untick = event -> {
      if (event.getID() == WindowEvent.WINDOW_OPENED && event.getSource() instanceof JDialog) {
        JDialog dialog = (JDialog) event.getSource();
        JOptionPane pane = find(dialog.getContentPane(), JOptionPane.class);
        JCheckBox delete = find(dialog.getContentPane(), JCheckBox.class);
        SwingUtilities.invokeLater(() -> {
          // Two clicks return the check box to unticked, so OK is pressed with delete off. Only
          // the first check box found in the dialog is toggled.
          delete.doClick();
          delete.doClick();
          pane.setValue(JOptionPane.OK_OPTION);
        });
      }
    };
    clickHeader(header, 4, untick);
    onEdt(() -> {
      // After the click the model is read on the event thread, and the exam at index 0 must still
      // exist with its fifty items.
      assertEquals(50, CPTApplication.getModel().getExamsVec().get(0).get(Exam.EXAM_ITEMS));
      return null;
    });
  }

  /** Paints the header and lists each cell painted as "text x,y,w,h". */
  static List<String> paintedCells(JTableHeader header) {
    List<String> cells = new ArrayList<>();
    // Only cells painted with this replacement renderer are recorded. The renderer's bounds at
    // paint time are taken as the cell's rectangle.
    header.setDefaultRenderer(new DefaultTableCellRenderer() {
      @Override
      public void paint(Graphics g) {
        cells.add(getText() + " " + getX() + "," + getY() + "," + getWidth() + "," + getHeight());
        super.paint(g);
      }
    });
    // The off-screen image is the size of the header, so the header must already be laid out: a
    // zero width or height makes BufferedImage throw IllegalArgumentException.
    BufferedImage image = new BufferedImage(header.getWidth(), header.getHeight(),
        BufferedImage.TYPE_INT_RGB);
    header.paint(image.createGraphics());
    return cells;
  }

  static String cell(String text, JTableHeader header, int first, int last, int y, int height) {
    // The span is the union of the first and last columns' header rectangles. y and height are
    // passed in because a group's row depends on its depth. For example, STUDENT LIST over columns
    // 0 to 3 gives that union's x and width, at y 0 with one row's height.
    Rectangle span = header.getHeaderRect(first).union(header.getHeaderRect(last));
    return text + " " + span.x + "," + y + "," + span.width + "," + height;
  }

  @Test
  public void groupsSpanExactlyTheirColumnsAtEachDepth() throws Exception {
    CPTApplication app = openClassWithAStudent("FCT_HDRSPANA", "HS101");
    onEdt(() -> {
      reload(app, "PRELIM");
      JTabbedPane tabs = find(app.getContentPane(), JTabbedPane.class);
      CPTDatasheet exams = find(app.getContentPane(), CPTExamSheetView.class);
      tabs.setSelectedComponent(exams);
      // validate lays out the newly selected tab so the header has a real size before it is
      // painted.
      app.validate();
      JTableHeader header = exams.getCPTTable().getTableHeader();
      List<String> cells = paintedCells(header);
      // The row height is the height field of the first painted cell, the top group. The regex
      // strips everything up to the last comma, so "STUDENT LIST 0,0,300,20" yields 20.
      int row = Integer.parseInt(cells.get(0).replaceAll(".*,", ""));
      // rest is the height left below two group rows, which is the height of the leaf cells under
      // two levels of groups.
      int rest = header.getHeight() - 2 * row;
      assertEquals(cell("STUDENT LIST", header, 0, 3, 0, row), cells.get(0));
      assertTrue(cells.contains(cell("  ", header, 0, 3, row, row)));
      assertTrue(cells.contains(cell("NO.", header, 0, 0, 2 * row, rest)));
      assertTrue(cells.contains(cell("PRELIM", header, 4, 6, 0, row)));
      assertTrue(cells.contains(cell("SCORE", header, 4, 4, row, row)));
      assertTrue(cells.contains(cell("EQUIV", header, 5, 5, row, row)));
      assertTrue(cells.contains(cell("40%", header, 6, 6, row, row)));
      assertTrue(cells.contains(cell("38", header, 6, 6, 2 * row, rest)));
      // Four SCORE leaves are expected across the exam sheet's groups.
      assertEquals(4, cells.stream().filter(c -> c.startsWith("SCORE ")).count());
      // The groups of the columns an earlier reset replaced are not painted.
      assertEquals(1, cells.stream().filter(c -> c.startsWith("PRELIM ")).count());

      // The Midterm grade column sits under one group only, so its own header is two rows high.
      CPTDatasheet summary = find(app.getContentPane(), CPTGradingSummarySheetView.class);
      tabs.setSelectedComponent(summary);
      app.validate();
      header = summary.getCPTTable().getTableHeader();
      cells = paintedCells(header);
      assertTrue(cells.contains(cell("Midterm", header, 16, 16, 0, row)));
      assertTrue(cells.contains(cell("Pr+M", header, 16, 16, row, header.getHeight() - row)));
      assertTrue(cells.contains(cell("MIDTERM", header, 10, 15, 0, row)));
      return null;
    });
  }

  @Test
  public void typedScoresStayNumbersAndAttendanceIsACheckBox() throws Exception {
    CPTApplication app = openClassWithAStudent("FCT_CELLTYPEA", "CE101");
    onEdt(() -> {
      CPTQuizSheetView quizzes = find(app.getContentPane(), CPTQuizSheetView.class);
      quizzes.setQuizInformation(2, "Fractions", LocalDate.of(2026, 6, 15), "20");
      CPTTable table = quizzes.getCPTTable();
      // editCellAt opens the editor for row 1, column 6. The text is committed with
      // stopCellEditing, and the model must then hold the Integer 15, not the typed string.
      table.editCellAt(1, 6);
      ((JTextField) table.getEditorComponent()).setText("15");
      table.getCellEditor().stopCellEditing();
      assertEquals(15, table.getValueAt(1, 6));

      CPTClassStandingSheetView standing = find(app.getContentPane(),
          CPTClassStandingSheetView.class);
      standing.setClassStandingInformation(0, LocalDate.of(2026, 6, 15), 10, 10, false);
      table = standing.getCPTTable();
      // The standing sheet's column 4 edits with a check box, and one click on it must store
      // Boolean TRUE.
      table.editCellAt(1, 4);
      ((JCheckBox) table.getEditorComponent()).doClick();
      assertEquals(Boolean.TRUE, table.getValueAt(1, 4));
      return null;
    });
  }

}
