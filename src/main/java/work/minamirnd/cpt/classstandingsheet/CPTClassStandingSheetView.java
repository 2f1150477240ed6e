/*
 * Shows a class standing sheet: a student table with twelve dated attendance/participation column
 * pairs, their totals and the class standing result, beside two charts for the whole class and for
 * the selected student. The constructor builds the charts and a table with a grouped header, then
 * resetDatasheet binds a fresh table model, rebuilds the column groups, installs the checkbox
 * renderer, fills the header from the term's sessions and loads the charts. Row selection
 * refreshes both charts, and clicking a session column header opens a dialog whose values go to
 * the application model before the header is refreshed. handleUpdateDatabase saves the sessions
 * and then the student records. printReport turns the same data into rows and parameters for a
 * printed attendance sheet.
 */
package work.minamirnd.cpt.classstandingsheet;

import com.toedter.calendar.JDateChooser;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.jdesktop.layout.GroupLayout;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;

import work.minamirnd.cpt.chart.ClassClassStandingChart;
import work.minamirnd.cpt.chart.StudentClassStandingChart;
import work.minamirnd.cpt.components.CPTDatasheet;
import work.minamirnd.cpt.components.CPTStudentRecordListener;
import work.minamirnd.cpt.components.CPTTable;
import work.minamirnd.cpt.components.CPTTableHeaderListener;
import work.minamirnd.cpt.components.CPTVector;
import work.minamirnd.cpt.components.ColumnGroup;
import work.minamirnd.cpt.components.GroupableTableHeader;
import work.minamirnd.cpt.constants.CPTApplicationConstant;
import work.minamirnd.cpt.constants.CPTClassStandingConstant;
import work.minamirnd.cpt.constants.CPTGradingSummaryConstant;
import work.minamirnd.cpt.db.cptentity.AttendanceParticipation;
import work.minamirnd.cpt.db.cptentity.ClassStudentAttendanceParticipation;
import work.minamirnd.cpt.db.cptentity.Course;
import work.minamirnd.cpt.db.cptentity.Faculty;
import work.minamirnd.cpt.db.cptentity.Program;
import work.minamirnd.cpt.db.cptentity.Student;
import work.minamirnd.cpt.db.cptentity.StudentTermRecord;
import work.minamirnd.cpt.main.CPTApplication;
import work.minamirnd.cpt.report.CPTAttendanceSheet;
import work.minamirnd.cpt.report.dataset.CPTAttendanceSheetDataSet;
import work.minamirnd.cpt.report.parameters.CPTAttendanceSheetParameters;
import work.minamirnd.cpt.utility.CalcTransmutation;
import work.minamirnd.cpt.utility.Util;

/**
 * Table columns are laid out as 0–3 student list, 4–27 twelve session pairs (even index
 * attendance, odd index participation), 28–29 attendance and participation totals, and 30–32 class
 * standing total, equivalent and percentage; most index arithmetic in the class depends on this
 * layout.
 */
public class CPTClassStandingSheetView extends CPTDatasheet implements
		CPTTableHeaderListener, CPTStudentRecordListener {
	private JPanel cptDataPnl;
	private JPanel cptStatisticsPnl;
	private JScrollPane cptContainerScrlpn;

	// ----- Class Standing Sheet View
	private CPTTable cptClsStandingSheetTbl;
	private CPTClassStandingSheetTableModel cptClsStandingSheetTblModel;

	// ----- Class Standing Statistic View
	private ChartPanel cptClassChartPanel;
	private ChartPanel cptStudentChartPanel;
	private JFreeChart cptClassChart;
	private JFreeChart cptStudentChart;
	private ClassClassStandingChart classClsStandingChart;
	private StudentClassStandingChart studentClsStandingChart;

	// ----- Class Standing Sheet View Components
	private GroupableTableHeader cptClsStandingTblHeader;
	private TableColumnModel cptClsStandingTblColModel;

	// ----- Vectors of Class Standing Components
	private Vector<TableColumn> attPrtTblcolVec = new Vector<TableColumn>();
	/**
	 * Element 0 is column 28 (attendance total) and element 1 is column 29 (participation total).
	 */
	private Vector<TableColumn> attPrtTotalTblcolVec = new Vector<TableColumn>();
	/**
	 * Elements 0, 1 and 2 are columns 30, 31 and 32, under the "(A+P)/2", "Equiv" and "10%"
	 * headings.
	 */
	private Vector<TableColumn> clsStandingTblcolVec = new Vector<TableColumn>();

	private ColumnGroup colGrpClsStandingStudList;
	// buffer
	private ColumnGroup colGrpStudListBuffer;

	private ColumnGroup colGrpAttPart;
	private ColumnGroup colGrpAttendanceTotal;
	private ColumnGroup colGrpParticipationTotal;
	/**
	 * One header group per session, each spanning that session's two columns; the text starts as
	 * "Date" and is replaced by the session date in "MMM/dd" form.
	 */
	private ColumnGroup colGrpDailyAttPart[] = new ColumnGroup[12];
	private ColumnGroup colGrpClassStanding;
	private ColumnGroup colGrpClStandingTotal;
	private ColumnGroup colGrpClStandingEquiv;
	private ColumnGroup colGrpClStandingPercentage;

	/**
	 * Initialization order matters: initPanel creates the chart objects that the selection
	 * listener and resetDatasheet use, and the scroll pane must exist before resetDatasheet places
	 * the table in it.
	 */
	public CPTClassStandingSheetView(CPTApplication mainApp) {
		super(mainApp);

		initComponents();
		initPanel();

		// createDefaultTableHeader is overridden so the header is a GroupableTableHeader;
		// setClassStandingSheetTable casts getTableHeader() to that type and would fail with a
		// plain header.
		cptClsStandingSheetTbl = new CPTTable(this) {
			@Override
			protected JTableHeader createDefaultTableHeader() {
				return new GroupableTableHeader(columnModel);
			}
		};
		// Gives the base class's table field this same table, so CPTDatasheet code works on the
		// sheet shown here.
		super.table = cptClsStandingSheetTbl;

		cptClsStandingSheetTbl.setRowSelectionAllowed(true);

		cptClsStandingSheetTbl.getSelectionModel().addListSelectionListener(
				new ListSelectionListener() {
					@Override
					public void valueChanged(ListSelectionEvent e) {
						// getSelectedRow returns -1 when nothing is selected, and that value is
						// passed on unchanged to the student chart.
						int selectedRow = cptClsStandingSheetTbl
								.getSelectedRow();

						// The class chart is recomputed on every selection change as well, so it
						// follows edits made in the table since the last change.
						setClsClassStandingChartDataset();

						setStudClassStandingChartDataset(selectedRow);
					}
				});

		// container for class standing sheet table
		cptContainerScrlpn = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		// Rebuilding the sheet here binds the model, creates the column groups and loads the
		// charts, so a new view starts populated.
		resetDatasheet();
		setColumnWidth();
		setPanelBorder();
	}

	// ----- Renderer for CheckBox
	private void setAttendanceCheckboxRenderer() {
		// One renderer instance is shared by all twelve attendance columns and decides per cell
		// what to draw.
		DefaultTableCellRenderer attendanceCheckboxCellRenerer = new DefaultTableCellRenderer() {
			@Override
			public Component getTableCellRendererComponent(JTable table,
					Object value, boolean isSelected, boolean hasFocus,
					int row, int column) {

				// Row 0, row maleCount+1 and row maleCount+femaleCount+2 are taken as the
				// non-student rows around the male and female blocks. For example, with 20 males
				// and 18 females these are rows 0, 21 and 40. Their cells are always rendered
				// blank. The counts are read from the current term's lists on every paint.
				if (row == 0
						|| row == CPTApplication.getApplication()
								.getMaleStudentRecords(CPTApplication.getController().getTerm()).size() + 1
						|| row == CPTApplication.getApplication()
								.getMaleStudentRecords(CPTApplication.getController().getTerm()).size()
								+ CPTApplication.getApplication()
										.getFemaleStudentRecords(CPTApplication.getController().getTerm())
										.size() + 2) {
					JLabel comp;
					comp = (JLabel) super.getTableCellRendererComponent(table,
							value, isSelected, hasFocus, row, column);
					comp.setText(null);
					return comp;
				} else {
					// Boolean values are handed to the table's default renderer for the column's
					// class, which for Boolean draws a checkbox.
					if (value instanceof Boolean) {
						return table.getDefaultRenderer(table.getColumnClass(column))
						.getTableCellRendererComponent(table, value,
								isSelected, hasFocus, row, column);
					} else {
						// Any value that is not a Boolean, including null, is drawn as an empty
						// label.
						JLabel comp;
						comp = (JLabel) super.getTableCellRendererComponent(
								table, value, isSelected, hasFocus, row,
								column);
						comp.setText(null);
						return comp;
					}
				}
			}
		};
		// Columns 4, 6, …, 26 are the attendance column of each session pair; participation
		// columns keep their default renderer.
		cptClsStandingSheetTbl.getColumnModel().getColumn(4)
				.setCellRenderer(attendanceCheckboxCellRenerer);
		cptClsStandingSheetTbl.getColumnModel().getColumn(6)
				.setCellRenderer(attendanceCheckboxCellRenerer);
		cptClsStandingSheetTbl.getColumnModel().getColumn(8)
				.setCellRenderer(attendanceCheckboxCellRenerer);
		cptClsStandingSheetTbl.getColumnModel().getColumn(10)
				.setCellRenderer(attendanceCheckboxCellRenerer);
		cptClsStandingSheetTbl.getColumnModel().getColumn(12)
				.setCellRenderer(attendanceCheckboxCellRenerer);
		cptClsStandingSheetTbl.getColumnModel().getColumn(14)
				.setCellRenderer(attendanceCheckboxCellRenerer);
		cptClsStandingSheetTbl.getColumnModel().getColumn(16)
				.setCellRenderer(attendanceCheckboxCellRenerer);
		cptClsStandingSheetTbl.getColumnModel().getColumn(18)
				.setCellRenderer(attendanceCheckboxCellRenerer);
		cptClsStandingSheetTbl.getColumnModel().getColumn(20)
				.setCellRenderer(attendanceCheckboxCellRenerer);
		cptClsStandingSheetTbl.getColumnModel().getColumn(22)
				.setCellRenderer(attendanceCheckboxCellRenerer);
		cptClsStandingSheetTbl.getColumnModel().getColumn(24)
				.setCellRenderer(attendanceCheckboxCellRenerer);
		cptClsStandingSheetTbl.getColumnModel().getColumn(26)
				.setCellRenderer(attendanceCheckboxCellRenerer);
	}

	/**
	 * This GroupLayout is replaced by the BorderLayout that initPanel installs right afterwards,
	 * so that BorderLayout is what arranges the panels.
	 */
	private void initComponents() {
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				GroupLayout.LEADING).add(0, 400, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING)
				.add(0, 300, Short.MAX_VALUE));

	}

	private void initPanel() {
		cptDataPnl = new JPanel();
		cptStatisticsPnl = new JPanel();

		setLayout(new BorderLayout());

		// The data panel holds the table's scroll pane and fills the centre of the view.
		cptDataPnl.setLayout(new GridLayout(1, 2));

		// Two rows on the east side: the class chart on top and the student chart below, in the
		// order setClassStandingChartPanels adds them.
		cptStatisticsPnl.setLayout(new GridLayout(2, 1));
		setClassStandingChartPanels();

		setLayout(new BorderLayout());

		add(cptDataPnl, BorderLayout.CENTER);
		add(cptStatisticsPnl, BorderLayout.EAST);
	}

	/**
	 * Runs on every reset. The vectors and groups are rebuilt from the column model obtained after
	 * setModel, so they refer to its current columns and not to the columns of an earlier model.
	 */
	private void setClassStandingSheetTable() {
		cptClsStandingSheetTblModel = new CPTClassStandingSheetTableModel(
				application, this);

		cptClsStandingSheetTbl.setModel(cptClsStandingSheetTblModel);
		cptClsStandingTblColModel = cptClsStandingSheetTbl.getColumnModel();
		
		// Without clearing, each reset would append another set of columns and the elementAt
		// indexes used in updateTableHeader would point at old columns.
		attPrtTblcolVec.clear();
		attPrtTotalTblcolVec.clear();
		clsStandingTblcolVec.clear();

		// ----- 01. Column Group : Student List
		colGrpStudListBuffer = new ColumnGroup("  ");
		// Columns 0–3 are number, last name, first name and middle name, grouped under a blank
		// caption that sits below "STUDENT LIST".
		colGrpStudListBuffer.add(cptClsStandingTblColModel.getColumn(0));
		colGrpStudListBuffer.add(cptClsStandingTblColModel.getColumn(1));
		colGrpStudListBuffer.add(cptClsStandingTblColModel.getColumn(2));
		colGrpStudListBuffer.add(cptClsStandingTblColModel.getColumn(3));

		// ----- 02. Column Group : Attendance/Participation
		// ----- 03. Column Group : Daily Scores
		for (int i = 0; i < 12; i++) {
			colGrpDailyAttPart[i] = new ColumnGroup("Date");

			// Session i covers columns 4+2i and 5+2i; for example, session 11 covers columns 26
			// and 27.
			colGrpDailyAttPart[i].add(cptClsStandingTblColModel.getColumn(4+i*2));
			colGrpDailyAttPart[i].add(cptClsStandingTblColModel.getColumn(5+i*2));
			attPrtTblcolVec.add(cptClsStandingTblColModel.getColumn(4+i*2));
			attPrtTblcolVec.add(cptClsStandingTblColModel.getColumn(5+i*2));
		}
		
		// The totals are kept in separate groups, which lets updateTableHeader set their header
		// values directly.
		attPrtTotalTblcolVec.addElement(cptClsStandingTblColModel.getColumn(28));
		attPrtTotalTblcolVec.addElement(cptClsStandingTblColModel.getColumn(29));
		
		clsStandingTblcolVec.addElement(cptClsStandingTblColModel.getColumn(30));
		clsStandingTblcolVec.addElement(cptClsStandingTblColModel.getColumn(31));
		clsStandingTblcolVec.addElement(cptClsStandingTblColModel.getColumn(32));

		// The header tree is STUDENT LIST over columns 0–3, ATTENDANCE|PARTICIPATION over the
		// twelve date groups and both totals, and CLASS STANDING over columns 30–32.
		colGrpClsStandingStudList = new ColumnGroup("STUDENT LIST");
		colGrpClsStandingStudList.add(colGrpStudListBuffer);

		colGrpAttPart = new ColumnGroup("ATTENDANCE|PARTICIPATION");
		for (int i = 0; i < 12; i++) {
			colGrpAttPart.add(colGrpDailyAttPart[i]);
		}

		colGrpAttendanceTotal = new ColumnGroup("TotalAtt");
		colGrpAttendanceTotal.add(attPrtTotalTblcolVec.elementAt(0));

		colGrpParticipationTotal = new ColumnGroup("TotalPart");
		colGrpParticipationTotal.add(attPrtTotalTblcolVec.elementAt(1));

		colGrpClStandingTotal = new ColumnGroup("(A+P)/2");
		colGrpClStandingTotal.add(clsStandingTblcolVec.elementAt(0));

		colGrpClStandingEquiv = new ColumnGroup("Equiv");
		colGrpClStandingEquiv.add(clsStandingTblcolVec.elementAt(1));

		colGrpClStandingPercentage = new ColumnGroup("10%");
		colGrpClStandingPercentage.add(clsStandingTblcolVec.elementAt(2));

		colGrpAttPart.add(colGrpAttendanceTotal);
		colGrpAttPart.add(colGrpParticipationTotal);

		colGrpClassStanding = new ColumnGroup("CLASS STANDING");
		colGrpClassStanding.add(colGrpClStandingTotal);
		colGrpClassStanding.add(colGrpClStandingEquiv);
		colGrpClassStanding.add(colGrpClStandingPercentage);

		// The cast relies on the header created by the overridden createDefaultTableHeader in the
		// constructor.
		cptClsStandingTblHeader = (GroupableTableHeader) cptClsStandingSheetTbl
				.getTableHeader();

		cptClsStandingTblHeader.addColumnGroup(colGrpClsStandingStudList);
		cptClsStandingTblHeader.addColumnGroup(colGrpAttPart);
		cptClsStandingTblHeader.addColumnGroup(colGrpClassStanding);

		// With auto resize off, the 33 preferred widths are kept and the scroll pane scrolls
		// horizontally instead of squeezing the columns.
		cptClsStandingSheetTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		
		cptContainerScrlpn.setViewportView(cptClsStandingSheetTbl);
				
		// Widths are reapplied after the model is bound because the columns read above belong to
		// the newly bound model.
		setColumnWidth();

		cptDataPnl.add(cptContainerScrlpn);

		// Registers this view to receive header events, such as optionForHeaderValue for the
		// session columns.
		cptClsStandingTblHeader.addCPTTableHeaderListener(this);
	}

	/**
	 * Widths follow the fixed column layout; any column index above 32 matches no case and keeps
	 * its default width.
	 */
	private void setColumnWidth() {
		TableColumn tblColumn = new TableColumn();

		for (int i = 0; i < cptClsStandingSheetTbl.getColumnModel()
				.getColumnCount(); i++) {
			tblColumn = cptClsStandingSheetTbl.getColumnModel().getColumn(i);

			switch (i) {
			case 0:
				tblColumn.setPreferredWidth(55);
				break; // no.
			case 1:
			case 2:
				tblColumn.setPreferredWidth(150);
				break; // last name, first name
			case 3:
				tblColumn.setPreferredWidth(20);
				break;
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
				// For example, 24 session columns at 30 each add up to 720 pixels, which is why
				// the table scrolls horizontally.
				tblColumn.setPreferredWidth(30);
				break; // daily attendance/participation
			case 28:
			case 29:
			case 30:
			case 31:
			case 32:
				tblColumn.setPreferredWidth(80);
				break; // totals and class standing
			}

			tblColumn.setResizable(true);

		}
	}

	private void setPanelBorder() {
		this.setBorder(new TitledBorder("PRELIM"));
	}

	/**
	 * Each chart object creates its own JFreeChart; the chart objects are kept so that their
	 * datasets can be replaced later without building new panels.
	 */
	private void setClassStandingChartPanels() {
		classClsStandingChart = new ClassClassStandingChart();
		studentClsStandingChart = new StudentClassStandingChart();

		cptClassChart = classClsStandingChart.createChart();
		cptStudentChart = studentClsStandingChart.createChart();

		cptClassChartPanel = new ChartPanel(cptClassChart);
		cptStudentChartPanel = new ChartPanel(cptStudentChart);

		// Zooming on the value axis is turned off for both charts.
		cptClassChartPanel.setRangeZoomable(false);
		cptClassChartPanel.setPreferredSize(new Dimension(180, 150));

		cptStudentChartPanel.setRangeZoomable(false);
		cptStudentChartPanel.setPreferredSize(new Dimension(180, 150));
		cptStatisticsPnl.add(cptClassChartPanel);
		cptStatisticsPnl.add(cptStudentChartPanel);
	}

	// ----- Resets all column data and views
	@Override
	public void resetDatasheet() {

		// ------ 1. Class Standing Sheet Table initialization
		setClassStandingSheetTable();

		// The renderer must be installed after the model is bound, because it is attached to the
		// columns of the current column model.
		setAttendanceCheckboxRenderer();

		// ------ 2. Updates dynamic table headers with attendance/participation
		// data
		updateTableHeader();
		// The header is repainted here as well, since updateTableHeader returns before its own
		// repaint when a student list is empty.
		this.cptClsStandingTblHeader.repaint();

		// ------ 3. Statistics Graph initialization

		setClsClassStandingChartDataset();
		// The student chart starts from a default row index and not from a selected row, so a
		// reset shows no particular student until one is selected.
		setStudClassStandingChartDataset(CPTClassStandingConstant.DEFAULT_SELSTUDENT_ROW_INDEX);
	}

	// ----- Also repaints the table and its header
	@Override
	public void updateTableHeader() {
		// ---- Update only when both male and female student lists have records
		if (application.getFemaleStudentRecords().isEmpty()
				|| cptClsStandingSheetTblModel.getMaleStudentRecords()
						.isEmpty())
			return;

		// --------------------------------------------------------------- Update Table Header
		int i = 0;
		// Sums of the session base points, used for the total headers and the class standing
		// total.
		int totalAtnd = 0;
		int totalPart = 0;

		// ---------------------------------------------------- Update Attendance/Participation
		List<AttendanceParticipation> apVec = CPTApplication.getController()
				.getAttendanceParticipationBaseVec(
						CPTApplication.getController().getTerm());

		// Session i labels columns 4+2i and 5+2i and date group i, so the session list is taken to
		// hold at most twelve entries, one per column pair.
		for (AttendanceParticipation ap : apVec) {
			// headerValue for attendance and participation columns
			this.attPrtTblcolVec.elementAt(i * 2).setHeaderValue(
					Util.getInt(ap
							.getInteger(AttendanceParticipation.ATTENDANCE_BASEPOINT)));
			this.attPrtTblcolVec.elementAt(i * 2 + 1).setHeaderValue(
					Util.getInt(ap
							.getInteger(AttendanceParticipation.PARTICIPATION_BASEPOINT)));

			// update totals

			totalAtnd += Util.getInt(ap
					.getInteger(AttendanceParticipation.ATTENDANCE_BASEPOINT));
			// Example: twelve sessions with 10 attendance and 5 participation points give
			// totalAtnd 120 and totalPart 60.
			totalPart += Util.getInt(ap
					.getInteger(AttendanceParticipation.PARTICIPATION_BASEPOINT));

			// Update the date for column grouping
			this.colGrpDailyAttPart[i].setText(Util.getDateString(
					ap.getDate(AttendanceParticipation.ATTENDANCE_DATE),
					"MMM/dd"));

			i++;
		}

		// ------------------------------------------- Update attendance and participation total
		this.attPrtTotalTblcolVec.elementAt(0).setHeaderValue(totalAtnd);
		// With the example above, the "(A+P)/2" header becomes (120 + 60) / 2 = 90; the integer
		// division drops a half, so 121 and 60 also give 90.
		this.attPrtTotalTblcolVec.elementAt(1).setHeaderValue(totalPart);

		// ------------------------------------------- Update class standing total
		this.clsStandingTblcolVec.elementAt(0).setHeaderValue(
				((totalAtnd + totalPart) / 2));

		// ------------------------------------------- Update class standing equiv and percentage
		if (this.application.isAnyStudentRegistered(CPTApplication
				.getController().getTerm())) {
			// When any student is registered for the term the equivalent and percentage headers
			// show the fixed values 95 and 9.5; otherwise both show zero.
			this.clsStandingTblcolVec.elementAt(1).setHeaderValue(95); // class
																		// standing
																		// equiv
			this.clsStandingTblcolVec.elementAt(2).setHeaderValue(9.5); // class
																		// standing
																		// 10%
		} else {
			this.clsStandingTblcolVec.elementAt(1).setHeaderValue(0);
			this.clsStandingTblcolVec.elementAt(2).setHeaderValue(0.0);
		}

		// The table is repainted too, so the cells are redrawn along with the new header values.
		this.cptClsStandingTblHeader.repaint();
		this.cptClsStandingSheetTbl.repaint();

	}

	/**
	 * Builds the class chart from the odd columns 5, 7, …, 27, one value per session: the class
	 * average for each column, converted to its equivalent by the table model.
	 */
	private void setClsClassStandingChartDataset() {
		Vector<Integer> clsClassStanding = new Vector<Integer>();

		int columnCS;
		Integer clsAverage;
		Integer clsCSEquivalent;
		int rowAverage = 0;

		// Without a table the loop is skipped and the chart receives an empty dataset.
		if (cptClsStandingSheetTbl != null) {
			// The step of 2 from 5 to 27 visits exactly 12 columns, the participation column of
			// each session pair.
			for (columnCS = 5; columnCS <= 27; columnCS = columnCS + 2) {
				clsAverage = cptClsStandingSheetTblModel
						.getClassCSAverage(columnCS);
				clsCSEquivalent = cptClsStandingSheetTblModel
						.getClassCSEquiv(clsAverage, columnCS);

				clsClassStanding.add(clsCSEquivalent);
			}
		}
		classClsStandingChart.setDataset(clsClassStanding);
	}

	/**
	 * Fills the student chart for the given table row; a row outside the student rows yields
	 * twelve values of DEFAULT_MIN_CHARTVALUE instead of a student's data.
	 */
	private void setStudClassStandingChartDataset(int selRowNumber) {
		Vector<Integer> studentClassStanding = new Vector<Integer>();

		if (!Util.isRowInStudents(selRowNumber)) {
			for (int index = 0; index < 12; index++) {
				studentClassStanding .add(CPTApplicationConstant.DEFAULT_MIN_CHARTVALUE);
			}
		} else {

			// The table row number is passed unchanged as the index for looking up the student
			// record.
			StudentTermRecord studInRow = application
					.getStudentRecord(selRowNumber);
			List<ClassStudentAttendanceParticipation> clsStandingVec = studInRow.attendanceParticipations;

			// A record with no session list gives an empty dataset rather than twelve default
			// points.
			if (clsStandingVec != null) {
				int no = 0;
				for (ClassStudentAttendanceParticipation atndPart : clsStandingVec) {
					// Session no's score is transmuted against that session's base point from the
					// model, so the student's list order must match the order of the model's
					// sessions.
					studentClassStanding.add(CalcTransmutation
							.calcTransmutedValue(CPTApplication.getModel()
									.getAttendanceParticipationBasepoint(no),
									studInRow.getAttendanceParticipationScore(no)));
					no++;
				}
			}
		}
		studentClsStandingChart.setDataset(studentClassStanding);

	}

	/**
	 * Only columns 1–3 write back to the record, as last, first and middle name; an edit in any
	 * other column only refreshes the header.
	 */
	@Override
	public void handleTableChanged(Object value, int row, int col) {
		StudentTermRecord record;
		System.out.println("***** CPTMainSheetView.handleTableChanged called");

		// The value is cast to String for the name columns, so those columns are expected to hold
		// text.
		record = getStudentTermRecordAtRow(row);
		switch (col) {
		case 1: // last name
			record.set(StudentTermRecord.LAST_NAME, (String) value);
			break;

		case 2: // first name
			record.set(StudentTermRecord.FIRST_NAME, (String) value);
			break;

		case 3: // middle name
			record.set(StudentTermRecord.MIDDLE_NAME, (String) value);
			break;
		}
		// The header is refreshed after each edit because the totals and the equivalent headers
		// depend on the current records.
		this.updateTableHeader();
	}

	/**
	 * Saves the term's sessions first, then every male and female record with a non-empty first
	 * name, creating a Student for a record that has no parent, and links each record's
	 * per-session entries to the session IDs.
	 */
	@Override
	public void handleUpdateDatabase() {
		List<AttendanceParticipation> apList = CPTApplication.getModel()
				.getAttendanceParticipations(
						CPTApplication.getController().getTerm());
		
		// Sessions are saved before the records, because their IDs are read below when the
		// per-session entries are linked.
		for (AttendanceParticipation ap : apList) {
			ap.saveIt();
		}
		
		// Male records come before female records, matching the order of the rows in the table.
		CPTVector mergedVec = new CPTVector();
		mergedVec.addAll(getMaleStudentRecords(CPTApplication.getController()
				.getTerm()));
		mergedVec.addAll(getFemaleStudentRecords(CPTApplication.getController()
				.getTerm()));

		// A record whose first name reads as empty through Util.getString is skipped entirely: its
		// Student is not created, the record is not saved and its entries are not linked.
		for (StudentTermRecord record : mergedVec) {
			if (!Util.getString(record.getString(StudentTermRecord.FIRST_NAME))
					.isEmpty()) {
				// A record without a parent Student gets a new one that copies its name and
				// gender.
				if (record.parent(Student.class) == null) {
					Student s = new Student();
					s.setString(Student.STUDENT_FIRST_NAME,
							record.getString(StudentTermRecord.FIRST_NAME));
					s.setString(Student.STUDENT_LAST_NAME,
							record.getString(StudentTermRecord.LAST_NAME));
					s.setString(Student.STUDENT_MIDDLE_NAME,
							record.getString(StudentTermRecord.MIDDLE_NAME));
					s.setString(Student.STUDENT_GENDER,
							record.getString(StudentTermRecord.GENDER));

					// The new student is saved before add, so it is stored before the record is
					// attached to it.
					s.saveIt();
					s.add(record);
				}
				// The record is saved before its per-session entries are linked and saved again
				// afterwards.
				record.saveIt();
				
				// Entries are paired with sessions by position: the entry at position k gets the
				// ID of apList.get(k), so the record's list must be in session order and no longer
				// than apList.
				int index = 0;
				for(ClassStudentAttendanceParticipation csap : record.attendanceParticipations) {
					csap.setInteger(ClassStudentAttendanceParticipation.ATTENDANCEPARTICIPATION_ID, apList.get(index).getId());
					record.add(csap);
					index++;
				}
				record.saveIt();
			}
		}
		// The header is refreshed from the saved data once all records are written.
		this.updateTableHeader();
	}

	@Override
	public CPTTable getCPTTable() {
		return cptClsStandingSheetTbl;
	}

	@Override
	public void studentRecordChanged(StudentTermRecord student) {
		setClassDateToHeader(student);
	}

	/**
	 * Only rewrites the date captions of the session groups from the model's sessions for
	 * model.term; base points and totals are left as they are.
	 */
	public void setClassDateToHeader(StudentTermRecord student) {
		List<AttendanceParticipation> classCS = CPTApplication.getModel()
				.getAttendanceParticipations(CPTApplication.getModel().term);

		int i = 0;

		// Each session's date becomes the caption of the group at the same position, in "MMM/dd"
		// form.
		for (AttendanceParticipation studCS : classCS) {
			this.colGrpDailyAttPart[i].setText(Util.getDateString(
					studCS.getDate(AttendanceParticipation.ATTENDANCE_DATE),
					"MMM/dd"));
			i++;
		}

		this.cptClsStandingTblHeader.repaint();
		this.cptClsStandingSheetTbl.repaint();
	}

	@Override
	public void optionForHeaderValue(int index) {
		// Only headers of the session columns 4–27 open the editor; headers of the student list,
		// totals and class standing columns are ignored.
		if (4 <= index && index < 28) {

			// The first male record is used only as a check that a sheet is loaded. CPTVector's
			// elementAt(0) on an empty list returns null, so no dialog opens.
			StudentTermRecord record = getMaleStudentRecords(CPTApplication
					.getController().getTerm()).elementAt(0);

			if (record != null) {
				List<AttendanceParticipation> atnds = CPTApplication.getModel()
						.getAttendanceParticipations(
								CPTApplication.getModel().term);
				// Both columns of a pair edit the same session: column 9 gives (9-4)/2 = 2, the
				// third session, and so does column 8.
				AttendanceParticipation atnd = atnds.get((index - 4) / 2);

				JDateChooser dateChooser = new JDateChooser();
				dateChooser.setDateFormatString("yyyy/MMM/dd");

				final JTextField attendanceField = new JTextField(5);
				final JTextField participationField = new JTextField(5);

				attendanceField.setHorizontalAlignment(JTextField.RIGHT);
				participationField.setHorizontalAlignment(JTextField.RIGHT);

				// A session without a date opens with today's date.
				if (atnd.getDate(AttendanceParticipation.ATTENDANCE_DATE) != null) {
					dateChooser.setDate(atnd.getDate(AttendanceParticipation.ATTENDANCE_DATE));
				} else {
					dateChooser.setDate(new Date());
				}

				// A base point of zero is shown as DEFAULT_ATT_PART_POINTS, so accepting the
				// dialog unchanged stores that default and not zero.
				if (Util.getInt(atnd
						.getInteger(AttendanceParticipation.ATTENDANCE_BASEPOINT)) == 0) {
					attendanceField
							.setText(Integer
									.toString(CPTClassStandingConstant.DEFAULT_ATT_PART_POINTS));
				} else {
					attendanceField
							.setText(Integer.toString((Util.getInt(atnd
									.getInteger(AttendanceParticipation.ATTENDANCE_BASEPOINT)))));
				}

				if (Util.getInt(atnd
						.getInteger(AttendanceParticipation.PARTICIPATION_BASEPOINT)) == 0) {
					participationField
							.setText(Integer
									.toString(CPTClassStandingConstant.DEFAULT_ATT_PART_POINTS));
				} else {
					participationField.setText((Integer.toString(Util.getInt(
							atnd.getInteger(AttendanceParticipation.PARTICIPATION_BASEPOINT)))));
				}

				// Selecting DELETE disables both point fields; their values are still read and
				// passed on together with the delete flag.
				final JCheckBox deleteCheckbox = new JCheckBox("DELETE");

				deleteCheckbox.addItemListener(new ItemListener() {
					@Override
					public void itemStateChanged(ItemEvent e) {
						if (e.getStateChange() == ItemEvent.SELECTED) {
							attendanceField.setEnabled(false);
							participationField.setEnabled(false);
						} else {
							attendanceField.setEnabled(true);
							participationField.setEnabled(true);
						}
					}
				});

				JPanel deletePanel = new JPanel(new BorderLayout());
				deletePanel.add(deleteCheckbox, BorderLayout.WEST);

				// After this shift, index/2 names the same session as atnd; for example, column 9
				// becomes 5 and 5/2 = 2.
				index = index - 4;

				JPanel infoPanel = new JPanel();
				infoPanel.add(new JLabel("Date:"));
				dateChooser.setPreferredSize(new Dimension(180, 25));
				infoPanel.add(dateChooser);

				JPanel basepointPanel = new JPanel();
				basepointPanel.add(new JLabel("Attendance points:"));
				basepointPanel.add(attendanceField);
				basepointPanel.add(new JLabel("Participation points:"));
				basepointPanel.add(participationField);

				JPanel dialogPanel = new JPanel(new BorderLayout());
				dialogPanel.add(infoPanel, BorderLayout.WEST);
				dialogPanel.add(basepointPanel, BorderLayout.EAST);
				dialogPanel.add(deletePanel, BorderLayout.SOUTH);

				// The dialog has no parent component and returns OK_OPTION only when OK is
				// pressed.
				int result = JOptionPane.showConfirmDialog(null, dialogPanel,
						"Input date:", JOptionPane.OK_CANCEL_OPTION);

				// Cancelling or closing the dialog leaves the model and the edited flag unchanged.
				if (result == JOptionPane.OK_OPTION) {
					// The sheet is marked as edited before the model changes.
					this.setIsEdited(true);
					this.setClassStandingInformation(index/2,
											Util.convertToLocalDate(dateChooser.getDate()),
											Util.getInt(attendanceField.getText()), 
											Util.getInt(participationField.getText()), 
											deleteCheckbox.isSelected());
				}

			}
		}
	}

	/**
	 * Sends one session's date, base points and delete flag to the model, then redraws the header
	 * from the updated data.
	 */
	public void setClassStandingInformation(int no,
			LocalDate date,
			int attendanceBasepoint,
			int participationBasepoint,
			boolean isDeleted) {
		CPTApplication
				.getModel()
				.setCurrentAttendanceParticipationInfo(no,
						date,
						attendanceBasepoint,
						participationBasepoint,
						isDeleted);
		// The repaints below still run when updateTableHeader returns early because a student list
		// is empty.
		this.updateTableHeader();
		

		this.cptClsStandingTblHeader.repaint();
		this.cptClsStandingSheetTbl.repaint();
	}

	/**
	 * Builds report rows in the order Male title, male rows, blank row, Female title, female rows,
	 * blank row, then filler and signature rows, fills the header parameters from the controller
	 * and the first twelve sessions, and prints.
	 */
	@Override
	public void printReport() {
		ArrayList<CPTAttendanceSheetDataSet> dataset = new ArrayList<CPTAttendanceSheetDataSet>();

		Vector<StudentTermRecord> students = new Vector<StudentTermRecord>();

		int no = 0;
		int temp = 0;
		// cnt counts the rows added so far and decides where the signature rows fall.
		int cnt = 0;
		int noOfEnrolled = 0;
		int dropped = 0;
		int incomplete = 0;
		int failed = 0;
		int passed = 0;

		String semester;
		String courseNo = CPTApplication.getModel().selectedCourse.getString(Course.COURSECODE);
		String descriptiveTitle = CPTApplication.getModel().selectedCourse.getString(Course.DESCRIPTIVE_TITLE);
		String year = CPTApplication.getModel().selectedAcademicYear.startYear.toString();
		String instructor = CPTApplication.getModel().selectedFaculty.getString(Faculty.FACULTY_FULL_NAME);
		String ayStart = CPTApplication.getModel().selectedAcademicYear.startYear.toString();
		String ayEnd = CPTApplication.getModel().selectedAcademicYear.endYear.toString();
		semester = CPTApplication.getModel().selectedAcademicYear.semester;

		CPTAttendanceSheetDataSet data;
		// The same blank row object is added after each gender block.
		CPTAttendanceSheetDataSet blankRow = new CPTAttendanceSheetDataSet();
		CPTAttendanceSheetDataSet maleTitle = new CPTAttendanceSheetDataSet();
		maleTitle.setStudentName("     Male");
		CPTAttendanceSheetDataSet femaleTitle = new CPTAttendanceSheetDataSet();
		femaleTitle.setStudentName("     Female");

		// Pass 0 reads the male records and pass 1 the female records; the row number restarts at
		// 1 for each gender.
		for (temp = 0; temp <= 1; temp++) {
			no = 0;

			if (temp == 0) {
				students = application.getMaleStudentRecords();
				dataset.add(maleTitle);
				cnt++;
			} else {
				students = application.getFemaleStudentRecords();
				dataset.add(femaleTitle);
				cnt++;
			}

			for (StudentTermRecord record : students) {
				no++;
				noOfEnrolled++;
				cnt++;
				data = new CPTAttendanceSheetDataSet();
				data.setNo(Integer.toString(no));
				// Names are written as "Last, First Middle", with each part passed through
				// Util.getString.
				data.setStudentName(Util.getString(record.getString(StudentTermRecord.LAST_NAME))
						+ ", "
						+ Util.getString(record.getString(StudentTermRecord.FIRST_NAME))
						+ " "
						+ Util.getString(record.getString(StudentTermRecord.MIDDLE_NAME)));
				data.setAtnd01((Util.getStringFromInt(record.getAttendanceScore(0), "")));
				data.setPart01(Util.getStringFromInt(record.getParticipation(0), ""));
				data.setAtnd02((Util.getStringFromInt(record.getAttendanceScore(1), "")));
				data.setPart02(Util.getStringFromInt(record.getParticipation(1), ""));
				data.setAtnd03((Util.getStringFromInt(record.getAttendanceScore(2), "")));
				data.setPart03(Util.getStringFromInt(record.getParticipation(2), ""));
				data.setAtnd04((Util.getStringFromInt(record.getAttendanceScore(3), "")));
				data.setPart04(Util.getStringFromInt(record.getParticipation(3), ""));
				data.setAtnd05((Util.getStringFromInt(record.getAttendanceScore(4), "")));
				data.setPart05(Util.getStringFromInt(record.getParticipation(4), ""));
				data.setAtnd06((Util.getStringFromInt(record.getAttendanceScore(5), "")));
				data.setPart06(Util.getStringFromInt(record.getParticipation(5), ""));
				data.setAtnd07((Util.getStringFromInt(record.getAttendanceScore(6), "")));
				data.setPart07(Util.getStringFromInt(record.getParticipation(6), ""));
				data.setAtnd08((Util.getStringFromInt(record.getAttendanceScore(7), "")));
				data.setPart08(Util.getStringFromInt(record.getParticipation(7), ""));
				data.setAtnd09((Util.getStringFromInt(record.getAttendanceScore(8), "")));
				data.setPart09(Util.getStringFromInt(record.getParticipation(8), ""));
				data.setAtnd10((Util.getStringFromInt(record.getAttendanceScore(9), "")));
				data.setPart10(Util.getStringFromInt(record.getParticipation(9), ""));
				data.setAtnd11((Util.getStringFromInt(record.getAttendanceScore(10), "")));
				data.setPart11(Util.getStringFromInt(record.getParticipation(10), ""));
				data.setAtnd12((Util.getStringFromInt(record.getAttendanceScore(11), "")));
				data.setPart12(Util.getStringFromInt(record.getParticipation(11), ""));

				// The total is half the sum of the student's attendance and participation scores,
				// kept as a double; for example, 100 and 80 give 90.0.
				data.setTotal(Util.getStringFromDouble(Util.div(record.getTotalAttendanceScore()
						+ record.getTotalParticipationScore(), 2)));
				// The equivalent transmutes the whole-number part of that half-sum against the
				// total base point of all sessions.
				data.setEquiv(Util
										.getStringFromInt(CalcTransmutation.calcTransmutedValue(CPTApplication.getModel()
														.getTotalAttendanceParticipationBasepoint(),
														Util.getInt(Util.div((record
														.getTotalAttendanceScore()
														+ record.getTotalParticipationScore()), 2)))));
				// The grade share is the same transmuted value multiplied by
				// DEFAULT_PERCENTAGE_CLASSSTANDING.
				data.setEquivForGrade(Util
										.getStringFromDouble(CPTGradingSummaryConstant.DEFAULT_PERCENTAGE_CLASSSTANDING * CalcTransmutation.calcTransmutedValue(CPTApplication.getModel()
														.getTotalAttendanceParticipationBasepoint(),
														Util.getInt(Util.div((record
														.getTotalAttendanceScore()
														+ record.getTotalParticipationScore()), 2)))));

				dataset.add(data);
			}
			dataset.add(blankRow);
			cnt++;

		}

		// ----- CPTClassStandingSheet specific
		// A longer sheet starts at 41, so the three signature rows always come.
		for (int i = Math.min(cnt, 41); i <= 43; i++) {

			data = new CPTAttendanceSheetDataSet();

			// Because rows are added from index cnt onward, row i lands at position i of the
			// dataset; for example, 10 males and 8 females give cnt 22, rows 22–40 are empty
			// fillers, and the three labels fall at positions 41–43.
			switch (i) {
			case 41:
				data.setNo("Instructor's Signature");
				break;
			case 42:
				data.setNo("Checked & Found Correct");
				break;
			case 43:
				data.setNo("Date");
				break;
			}

			dataset.add(data);
		}

		// The course line is the department name, then " , ", then year level and section joined
		// by "-".
		CPTAttendanceSheetParameters parameters = new CPTAttendanceSheetParameters();
		parameters.setCourse(CPTApplication.getController().getDepartmentName()
				+ " , "
				+ CPTApplication.getController().getYearLevel().toString()
				+ "-"
				+ CPTApplication.getController().getSection());

		parameters.setTerm(CPTApplication.getController().getTerm());
		parameters.setDescriptiveTitle(CPTApplication.getController().getCourse().getString(Course.DESCRIPTIVE_TITLE));
		parameters.setInstructor(instructor);
		parameters.setCourseNo(courseNo);
		parameters.setYear(CPTApplication.getController().getYearLevel().toString()
				+ "-"
				+ CPTApplication.getController().getSection());
		parameters.setNoOfEnrolledStudents(noOfEnrolled);
		parameters.setNoOfDropped(dropped);
		parameters.setNoOfIncomplete(incomplete);
		parameters.setNoOfFailed(failed);
		parameters.setNoOfPassed(passed);

		// The start year is used for the academic year start, and the end is computed as start
		// year plus one rather than read from the academic year's end year.
		parameters.setAyStart(year);

		parameters.setAdvisor(CPTApplication.getController().getAdvisoryFullName());
		if (year != null) {
			parameters.setAyEnd((new Integer((new Integer(year))+1)).toString());
		}

		parameters.setSemester(CPTApplication.getController().getAcademicYear().semester);

		parameters.setNameOfSchool(CPTApplication.getController().getProgram().getString(Program.PROGRAM_NAME));
		parameters.setDean(CPTApplication.getController().getDeanFullName());
		parameters.setDepartmentChair(CPTApplication.getController().getChairFullName());

		// The session list fills up to twelve day, attendance and participation header slots and
		// sums the total base points.
		List<AttendanceParticipation> list = CPTApplication.getController().getAttendanceParticipationBaseVec(CPTApplication.getController().getTerm());

		int num = 0;
		double total = 0;

		for (AttendanceParticipation atnd : list) {
			// Each session adds half of its attendance plus participation base points; for
			// example, 10 and 5 add 7.5 to the total.
			total = total + Util.div(Util.getInt(atnd
					.getInteger(AttendanceParticipation.ATTENDANCE_BASEPOINT))
					+ Util.getInt(atnd.getInteger(AttendanceParticipation.PARTICIPATION_BASEPOINT)), 2);

			switch (num) {
			case 0:
				parameters.setDay01(Util.getDateString(atnd
						.getDate(AttendanceParticipation.ATTENDANCE_DATE),
						"MMM d", ""));
				parameters
						.setAttendanceScore01(Util.getStringFromInt(atnd
								.getInteger(AttendanceParticipation.ATTENDANCE_BASEPOINT), ""));
				parameters
						.setParticipationScore01(Util.getStringFromInt(atnd
								.getInteger(AttendanceParticipation.PARTICIPATION_BASEPOINT),""));
				break;
			case 1:
				parameters.setDay02(Util.getDateString(atnd
						.getDate(AttendanceParticipation.ATTENDANCE_DATE),
						"MMM d", ""));
				parameters
						.setAttendanceScore02(Util.getStringFromInt(atnd
								.getInteger(AttendanceParticipation.ATTENDANCE_BASEPOINT), ""));
				parameters
						.setParticipationScore02(Util.getStringFromInt(atnd
								.getInteger(AttendanceParticipation.PARTICIPATION_BASEPOINT),""));
				break;
			case 2:
				parameters.setDay03(Util.getDateString(atnd
						.getDate(AttendanceParticipation.ATTENDANCE_DATE),
						"MMM d", ""));
				parameters
						.setAttendanceScore03(Util.getStringFromInt(atnd
								.getInteger(AttendanceParticipation.ATTENDANCE_BASEPOINT), ""));
				parameters
						.setParticipationScore03(Util.getStringFromInt(atnd
								.getInteger(AttendanceParticipation.PARTICIPATION_BASEPOINT),""));
				break;
			case 3:
				parameters.setDay04(Util.getDateString(atnd
						.getDate(AttendanceParticipation.ATTENDANCE_DATE),
						"MMM d", ""));
				parameters
						.setAttendanceScore04(Util.getStringFromInt(atnd
								.getInteger(AttendanceParticipation.ATTENDANCE_BASEPOINT), ""));
				parameters
						.setParticipationScore04(Util.getStringFromInt(atnd
								.getInteger(AttendanceParticipation.PARTICIPATION_BASEPOINT),""));
				break;
			case 4:
				parameters.setDay05(Util.getDateString(atnd
						.getDate(AttendanceParticipation.ATTENDANCE_DATE),
						"MMM d", ""));
				parameters
						.setAttendanceScore05(Util.getStringFromInt(atnd
								.getInteger(AttendanceParticipation.ATTENDANCE_BASEPOINT), ""));
				parameters
						.setParticipationScore05(Util.getStringFromInt(atnd
								.getInteger(AttendanceParticipation.PARTICIPATION_BASEPOINT),""));
				break;
			case 5:
				parameters.setDay06(Util.getDateString(atnd
						.getDate(AttendanceParticipation.ATTENDANCE_DATE),
						"MMM d", ""));
				parameters
						.setAttendanceScore06(Util.getStringFromInt(atnd
								.getInteger(AttendanceParticipation.ATTENDANCE_BASEPOINT), ""));
				parameters
						.setParticipationScore06(Util.getStringFromInt(atnd
								.getInteger(AttendanceParticipation.PARTICIPATION_BASEPOINT),""));
				break;
			case 6:
				parameters.setDay07(Util.getDateString(atnd
						.getDate(AttendanceParticipation.ATTENDANCE_DATE),
						"MMM d", ""));
				parameters
						.setAttendanceScore07(Util.getStringFromInt(atnd
								.getInteger(AttendanceParticipation.ATTENDANCE_BASEPOINT), ""));
				parameters
						.setParticipationScore07(Util.getStringFromInt(atnd
								.getInteger(AttendanceParticipation.PARTICIPATION_BASEPOINT),""));
				break;
			case 7:
				parameters.setDay08(Util.getDateString(atnd
						.getDate(AttendanceParticipation.ATTENDANCE_DATE),
						"MMM d", ""));
				parameters
						.setAttendanceScore08(Util.getStringFromInt(atnd
								.getInteger(AttendanceParticipation.ATTENDANCE_BASEPOINT), ""));
				parameters
						.setParticipationScore08(Util.getStringFromInt(atnd
								.getInteger(AttendanceParticipation.PARTICIPATION_BASEPOINT),""));
				break;
			case 8:
				parameters.setDay09(Util.getDateString(atnd
						.getDate(AttendanceParticipation.ATTENDANCE_DATE),
						"MMM d", ""));
				parameters
						.setAttendanceScore09(Util.getStringFromInt(atnd
								.getInteger(AttendanceParticipation.ATTENDANCE_BASEPOINT), ""));
				parameters
						.setParticipationScore09(Util.getStringFromInt(atnd
								.getInteger(AttendanceParticipation.PARTICIPATION_BASEPOINT),""));
				break;
			case 9:
				parameters.setDay10(Util.getDateString(atnd
						.getDate(AttendanceParticipation.ATTENDANCE_DATE),
						"MMM d", ""));
				parameters
						.setAttendanceScore10(Util.getStringFromInt(atnd
								.getInteger(AttendanceParticipation.ATTENDANCE_BASEPOINT), ""));
				parameters
						.setParticipationScore10(Util.getStringFromInt(atnd
								.getInteger(AttendanceParticipation.PARTICIPATION_BASEPOINT),""));
				break;
			case 10:
				parameters.setDay11(Util.getDateString(atnd
						.getDate(AttendanceParticipation.ATTENDANCE_DATE),
						"MMM d", ""));
				parameters
						.setAttendanceScore11(Util.getStringFromInt(atnd
								.getInteger(AttendanceParticipation.ATTENDANCE_BASEPOINT), ""));
				parameters
						.setParticipationScore11(Util.getStringFromInt(atnd
								.getInteger(AttendanceParticipation.PARTICIPATION_BASEPOINT),""));
				break;
			case 11:
				parameters.setDay12(Util.getDateString(atnd
						.getDate(AttendanceParticipation.ATTENDANCE_DATE),
						"MMM d", ""));
				parameters
						.setAttendanceScore12(Util.getStringFromInt(atnd
								.getInteger(AttendanceParticipation.ATTENDANCE_BASEPOINT), ""));
				parameters
						.setParticipationScore12(Util.getStringFromInt(atnd
								.getInteger(AttendanceParticipation.PARTICIPATION_BASEPOINT),""));
				break;
			default:
				break;
			}

			// Reading stops after the twelfth session, so sessions beyond the twelfth fill no slot
			// and are not counted in the total.
			if (num == 11) {
				break;
			}
			num++;
		}

		// For twelve sessions of 10 and 5 points the total score is 12 × 7.5 = 90.0.
		parameters.setTotalScore(Util.getStringFromDouble(total));
		

		// The report receives the finished row list and parameters; nothing here changes the table
		// or the model.
		CPTAttendanceSheet attendanceSheet = new CPTAttendanceSheet(dataset,
				parameters);
		attendanceSheet.print();

	}
}
