/*
 * Shows a grade sheet of four term exams (prelim, midterm, prefinal, final) as a table with
 * grouped headers, two bar charts of class and selected-student equivalents, and actions to save,
 * edit exam item counts and print. The constructor builds the panels and charts, then
 * resetDatasheet creates the table model, rebuilds the header groups and refreshes the header text
 * and charts. Table selection, cell edits and header clicks come back through the listener and
 * callback methods, which refresh the charts or headers. handleUpdateDatabase writes exams,
 * per-term student exams and term-record equivalents to the database, and printReport turns the
 * current records into a one-page report dataset.
 */
package work.minamirnd.cpt.examsheet;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.javalite.activejdbc.LazyList;
import org.jdesktop.layout.GroupLayout;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;

import work.minamirnd.cpt.chart.ClassExamChart;
import work.minamirnd.cpt.chart.StudentExamChart;
import work.minamirnd.cpt.components.CPTDatasheet;
import work.minamirnd.cpt.components.CPTStudentRecordListener;
import work.minamirnd.cpt.components.CPTTable;
import work.minamirnd.cpt.components.CPTTableHeaderListener;
import work.minamirnd.cpt.components.CPTVector;
import work.minamirnd.cpt.components.ColumnGroup;
import work.minamirnd.cpt.components.GroupableTableHeader;
import work.minamirnd.cpt.constants.CPTApplicationConstant;
import work.minamirnd.cpt.constants.CPTExamConstant;
import work.minamirnd.cpt.constants.CPTGradingSummaryConstant;
import work.minamirnd.cpt.db.cptentity.ClassStudentExam;
import work.minamirnd.cpt.db.cptentity.Course;
import work.minamirnd.cpt.db.cptentity.Exam;
import work.minamirnd.cpt.db.cptentity.Faculty;
import work.minamirnd.cpt.db.cptentity.Program;
import work.minamirnd.cpt.db.cptentity.Student;
import work.minamirnd.cpt.db.cptentity.StudentTermRecord;
import work.minamirnd.cpt.main.CPTApplication;
import work.minamirnd.cpt.report.CPTExamSheet;
import work.minamirnd.cpt.report.dataset.CPTExamSheetDataSet;
import work.minamirnd.cpt.report.parameters.CPTExamSheetParameters;
import work.minamirnd.cpt.utility.CalcTransmutation;
import work.minamirnd.cpt.utility.Util;

/**
 * Columns follow a fixed layout: 0-3 identify the student, then each term takes three columns
 * starting at 4 + 3 × term (score, equivalent, percentage), ending at column 15.
 */
public class CPTExamSheetView extends CPTDatasheet implements
		CPTTableHeaderListener, CPTStudentRecordListener {

	private JPanel cptDataPnl, cptStatisticsPnl;
	private JScrollPane cptContainerScrlpn;
	private CPTTable cptExamSheetTbl;
	private CPTExamSheetTableModel cptExamSheetTblModel;

	private ChartPanel cptClassChartPanel, cptStudentChartPanel;
	private JFreeChart cptClassChart, cptStudentChart;
	private ClassExamChart classExamChart;
	private StudentExamChart studentExamChart;

	private GroupableTableHeader cptExamTblHeader;
	private TableColumnModel cptExamTblColModel;
	private ColumnGroup colGrpExamStudList, colGrpBuffer, colGrpPrelim,
			colGrpMidterm, colGrpPreFinal, colGrpFinal;
	private ColumnGroup colGrpPrelimRaw, colGrpMidRaw, colGrpPrefinRaw,
			colGrpFinalRaw;
	private ColumnGroup colGrpPrelimEquiv, colGrpMidEquiv, colGrpPrefinEquiv,
			colGrpFinalEquiv;
	private ColumnGroup colGrpPrelimPercentage, colGrpMidPercentage,
			colGrpPrefinPercentage, colGrpFinalPercentage;
	/**
	 * Score column of each term, in term order, so element k lines up with exam k of the model's
	 * exam list; refilled on every reset.
	 */
	private Vector<TableColumn> colGrpItemVec = new Vector<TableColumn>();
	/**
	 * Equivalent column of each term, in the same term order as the score columns.
	 */
	private Vector<TableColumn> colGrpEquivVec = new Vector<TableColumn>();
	/**
	 * Percentage column of each term, in the same term order; updateTableHeader indexes elements
	 * 0-3 directly, so all three vectors must hold four columns before it runs.
	 */
	private Vector<TableColumn> colPercentageVec = new Vector<TableColumn>();

	public CPTExamSheetView(CPTApplication mainApp) {
		super(mainApp);
		this.initComponents();
		this.initPanel();

		// Overriding the header factory makes the table create a GroupableTableHeader, which the
		// cast in setExamSheetTable relies on.
		this.cptExamSheetTbl = new CPTTable(this) {
			protected JTableHeader createDefaultTableHeader() {
				return new GroupableTableHeader(this.columnModel);
			}
		};
		// Hands the table to the datasheet base class so its shared code works on this sheet.
		super.table = this.cptExamSheetTbl;
		this.cptExamSheetTbl.setRowSelectionAllowed(true);

		// JTable.setModel keeps the selection model, so this listener stays attached across
		// resets; getSelectedRow gives -1 with no selection, which the student chart shows as its
		// default bars.
		this.cptExamSheetTbl.getSelectionModel().addListSelectionListener(
				new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						int selectedRow = cptExamSheetTbl.getSelectedRow();
						setClassExamChartDataset();
						setStudentExamChartDataset(selectedRow);
					}
				});
		// The scroll pane must exist before resetDatasheet, because setExamSheetTable puts the
		// table into it.
		this.cptContainerScrlpn = new JScrollPane(
				ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		this.resetDatasheet();
		this.setColumnWidth();
		this.setPanelBorder();
	}

	private void initComponents() {
		// initPanel later replaces this layout with a BorderLayout, so the sizes here do not set
		// the final arrangement.
		GroupLayout layout = new GroupLayout(this);
		super.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				GroupLayout.LEADING).add(0, 400, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING)
				.add(0, 300, Short.MAX_VALUE));
	}

	private void initPanel() {
		this.cptDataPnl = new JPanel();
		this.cptStatisticsPnl = new JPanel();
		super.setLayout(new BorderLayout());
		// The data panel holds the table's scroll pane; the statistics panel stacks the class
		// chart above the student chart on the east side.
		this.cptDataPnl.setLayout(new GridLayout(1, 2));
		this.cptStatisticsPnl.setLayout(new GridLayout(2, 1));
		this.setExamChartPanels();
		super.setLayout(new BorderLayout());
		super.add(this.cptDataPnl, BorderLayout.CENTER);
		super.add(this.cptStatisticsPnl, BorderLayout.EAST);
	}

	private void setExamSheetTable() {
		// A new model is built on each reset, so the column objects and header groups below are
		// rebuilt from it as well.
		this.cptExamSheetTblModel = new CPTExamSheetTableModel(application,
				this);
		this.cptExamSheetTbl.setModel(this.cptExamSheetTblModel);
		this.cptExamTblColModel = this.cptExamSheetTbl.getColumnModel();

		// Clearing first drops columns of any earlier model, keeping exactly four entries per
		// vector in term order.
		this.colGrpItemVec.clear();
		this.colGrpItemVec.add(this.cptExamTblColModel.getColumn(4));
		this.colGrpItemVec.add(this.cptExamTblColModel.getColumn(7));
		this.colGrpItemVec.add(this.cptExamTblColModel.getColumn(10));
		this.colGrpItemVec.add(this.cptExamTblColModel.getColumn(13));

		this.colGrpEquivVec.clear();
		this.colGrpEquivVec.add(this.cptExamTblColModel.getColumn(5));
		this.colGrpEquivVec.add(this.cptExamTblColModel.getColumn(8));
		this.colGrpEquivVec.add(this.cptExamTblColModel.getColumn(11));
		this.colGrpEquivVec.add(this.cptExamTblColModel.getColumn(14));

		this.colPercentageVec.clear();
		this.colPercentageVec.add(this.cptExamTblColModel.getColumn(6));
		this.colPercentageVec.add(this.cptExamTblColModel.getColumn(9));
		this.colPercentageVec.add(this.cptExamTblColModel.getColumn(12));
		this.colPercentageVec.add(this.cptExamTblColModel.getColumn(15));

		// Creating buffer column.
		this.colGrpBuffer = new ColumnGroup("  ");
		this.colGrpBuffer.add(this.cptExamTblColModel.getColumn(0));
		this.colGrpBuffer.add(this.cptExamTblColModel.getColumn(1));
		this.colGrpBuffer.add(this.cptExamTblColModel.getColumn(2));
		this.colGrpBuffer.add(this.cptExamTblColModel.getColumn(3));

		this.colGrpPrelimRaw = new ColumnGroup("SCORE");
		this.colGrpPrelimRaw.add(this.cptExamTblColModel.getColumn(4));
		this.colGrpPrelimEquiv = new ColumnGroup("EQUIV");
		this.colGrpPrelimEquiv.add(this.cptExamTblColModel.getColumn(5));
		this.colGrpPrelimPercentage = new ColumnGroup("40%");
		this.colGrpPrelimPercentage.add(this.cptExamTblColModel.getColumn(6));
		this.colGrpMidRaw = new ColumnGroup("SCORE");
		this.colGrpMidRaw.add(this.cptExamTblColModel.getColumn(7));
		this.colGrpMidEquiv = new ColumnGroup("EQUIV");
		this.colGrpMidEquiv.add(this.cptExamTblColModel.getColumn(8));
		this.colGrpMidPercentage = new ColumnGroup("40%");
		this.colGrpMidPercentage.add(this.cptExamTblColModel.getColumn(9));
		this.colGrpPrefinRaw = new ColumnGroup("SCORE");
		this.colGrpPrefinRaw.add(this.cptExamTblColModel.getColumn(10));
		this.colGrpPrefinEquiv = new ColumnGroup("EQUIV");
		this.colGrpPrefinEquiv.add(this.cptExamTblColModel.getColumn(11));
		this.colGrpPrefinPercentage = new ColumnGroup("40%");
		this.colGrpPrefinPercentage.add(this.cptExamTblColModel.getColumn(12));
		this.colGrpFinalRaw = new ColumnGroup("SCORE");
		this.colGrpFinalRaw.add(this.cptExamTblColModel.getColumn(13));
		this.colGrpFinalEquiv = new ColumnGroup("EQUIV");
		this.colGrpFinalEquiv.add(this.cptExamTblColModel.getColumn(14));
		this.colGrpFinalPercentage = new ColumnGroup("40%");
		this.colGrpFinalPercentage.add(this.cptExamTblColModel.getColumn(15));
		this.colGrpExamStudList = new ColumnGroup("STUDENT LIST");
		this.colGrpExamStudList.add(colGrpBuffer);
		this.colGrpPrelim = new ColumnGroup("PRELIM");
		this.colGrpPrelim.add(colGrpPrelimRaw);
		this.colGrpPrelim.add(colGrpPrelimEquiv);
		this.colGrpPrelim.add(colGrpPrelimPercentage);

		this.colGrpMidterm = new ColumnGroup("MIDTERM");
		this.colGrpMidterm.add(colGrpMidRaw);
		this.colGrpMidterm.add(colGrpMidEquiv);
		this.colGrpMidterm.add(colGrpMidPercentage);

		this.colGrpPreFinal = new ColumnGroup("PREFINAL");
		this.colGrpPreFinal.add(colGrpPrefinRaw);
		this.colGrpPreFinal.add(colGrpPrefinEquiv);
		this.colGrpPreFinal.add(colGrpPrefinPercentage);

		this.colGrpFinal = new ColumnGroup("FINAL");
		this.colGrpFinal.add(colGrpFinalRaw);
		this.colGrpFinal.add(colGrpFinalEquiv);
		this.colGrpFinal.add(colGrpFinalPercentage);

		// The cast holds only because the constructor's table overrides createDefaultTableHeader.
		this.cptExamTblHeader = (GroupableTableHeader) this.cptExamSheetTbl
				.getTableHeader();

		this.cptExamTblHeader.addColumnGroup(colGrpExamStudList);
		this.cptExamTblHeader.addColumnGroup(colGrpPrelim);
		this.cptExamTblHeader.addColumnGroup(colGrpMidterm);
		this.cptExamTblHeader.addColumnGroup(colGrpPreFinal);
		this.cptExamTblHeader.addColumnGroup(colGrpFinal);
		// Registers this view so header clicks reach optionForHeaderValue with the clicked column
		// index.
		this.cptExamTblHeader.addCPTTableHeaderListener(this);

		this.setColumnWidth();
		this.cptContainerScrlpn.setViewportView(this.cptExamSheetTbl);
		// Adding the same scroll pane to the same panel again moves it rather than duplicating it,
		// as Swing removes a component from its old parent first.
		this.cptDataPnl.add(this.cptContainerScrlpn);
	}

	private void setColumnWidth() {
		// Sets widths by column index; columns 12 and above keep their default width, and every
		// column stays resizable.
		TableColumn tblColumn = new TableColumn();

		for (int i = 0; i < this.cptExamSheetTbl.getColumnModel()
				.getColumnCount(); i++) {
			tblColumn = this.cptExamSheetTbl.getColumnModel().getColumn(i);
			switch (i) {

			// IDENTIFICATION
			case 0:
				tblColumn.setPreferredWidth(55);
				break;
			case 1:
			case 2:
				tblColumn.setPreferredWidth(150);
				break;
			case 3:
				// Column 3 gets a narrow 20 pixels, compared with 150 for each name column.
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
				tblColumn.setPreferredWidth(50);
			}
			tblColumn.setResizable(true);
		}
	}

	private void setPanelBorder() {
		super.setBorder(new TitledBorder(" "));
	}

	private void setExamChartPanels() {
		this.classExamChart = new ClassExamChart();
		this.studentExamChart = new StudentExamChart();
		this.cptClassChart = this.classExamChart.createChart();
		this.cptStudentChart = this.studentExamChart.createChart();
		this.cptClassChartPanel = new ChartPanel(this.cptClassChart);
		this.cptStudentChartPanel = new ChartPanel(this.cptStudentChart);
		this.cptClassChartPanel.setRangeZoomable(false);
		this.cptClassChartPanel.setPreferredSize(new Dimension(180, 150));
		this.cptStudentChartPanel.setRangeZoomable(false);
		this.cptStudentChartPanel.setPreferredSize(new Dimension(180, 150));
		this.cptStatisticsPnl.add(this.cptClassChartPanel);
		this.cptStatisticsPnl.add(this.cptStudentChartPanel);
	}

	public void resetDatasheet() {
		// Order matters: the table must be rebuilt before updateTableHeader fills its header
		// vectors, and the charts read from the new model afterwards.
		this.setExamSheetTable();
		this.updateTableHeader();
		this.cptExamTblHeader.repaint();
		this.setClassExamChartDataset();
		this.setStudentExamChartDataset(CPTExamConstant.DEFAULT_SELSTUDENT_ROW_INDEX);
	}

	/**
	 * Feeds the class chart from the table's last row, which this method takes to hold the class
	 * average.
	 */
	private void setClassExamChartDataset() {
		Vector<Integer> classExam = new Vector<Integer>();
		if (this.cptExamSheetTbl != null) {
			// With an empty model this is -1 and getValueAt would fail, so the model is expected
			// to hold at least that average row.
			int rowIndexAvgGrade = this.cptExamSheetTbl.getModel()
					.getRowCount() - 1;

			// Reads the four terms' equivalents, columns 5, 8, 11, 14, matching the four chart bars.
			for (int index = 5; index < 15; index = index + 3) {
				classExam.add(Util.getInt(this.cptExamSheetTbl.getModel()
						.getValueAt(rowIndexAvgGrade, index)));
			}
		}
		// If the table is still null, the chart receives an empty vector.
		this.classExamChart.setDataset(classExam);
	}

	/**
	 * Feeds the student chart from one row's four term equivalents, read the same way as the class
	 * chart.
	 */
	private void setStudentExamChartDataset(int selRowNumber) {
		Vector<Integer> studentExam = new Vector<Integer>();
		if (Util.isRowInStudents(selRowNumber)) {

			for (int index = 5; index < 15; index = index + 3) {
				studentExam.add(Util.getInt(this.cptExamSheetTbl.getModel()
						.getValueAt(selRowNumber, index)));
			}
		} else {
			// Rows outside the student range, including -1 for no selection, give four default
			// bars so the chart keeps its shape.
			for (int index = 0; index < 4; index++) {
				studentExam.add(CPTApplicationConstant.DEFAULT_MIN_CHARTVALUE);
			}
		}
		this.studentExamChart.setDataset(studentExam);
	}

	public void handleUpdateDatabase() {
		// Exams are saved first; the loop below reads their item counts by term index, so this
		// list needs one exam per entry of TERMS, in the same order.
		List<Exam> exams = CPTApplication.getModel().getExamsVec();
		for (Exam ex : exams) {
			ex.saveIt();
		}

		// 1. EXAM-STUDENT database table
		// loop through all students and for each student save one exam per term

		int examScore = 0;
		int studentScore = 0;

		CPTVector students = CPTApplication.getApplication()
				.getStudentRecords();
		for (StudentTermRecord record : students) {

			String term = "";
			// Rows with an empty first name or a non-positive id are skipped; these are treated as
			// placeholder rows rather than real students. Deleted students are skipped too, or the
			// missing live term record below would bring them back.
			if (Util.getString(record.getString(StudentTermRecord.FIRST_NAME))
					.isEmpty()
					|| Util.getInt(record.getInteger(StudentTermRecord.ID)) <= 0
					|| record.isSoftDeleted()) {
				continue;
			}

			int termIndex = 0;
			for (String t : CPTApplicationConstant.TERMS) {
				term = t;
				ClassStudentExam exam = record.getExam(term);

				// Links each per-term exam to the student, the selected class and a 1-based term
				// number, e.g. the second term gets NO 2.
				Student student = record.parent(Student.class);

				exam.setInteger(ClassStudentExam.STUDENT_ID,
						student.getId());
				exam.setInteger(ClassStudentExam.CLASSUNIT_ID,
						CPTApplication.getModel().selectedCptClass.getId());
				exam.setInteger(ClassStudentExam.NO, termIndex + 1);

				// Saving before the query means the class and student ids read back from the exam
				// are the ones just set.
				exam.saveIt();

				// 2. STUDENT table
				// store the exam equivalent in the student's term record

				LazyList<StudentTermRecord> updateStudent = StudentTermRecord
						.where(Util.eq(StudentTermRecord.CLASSUNIT_ID)
								+ Util.AND
								+ Util.eq(StudentTermRecord.TERM)
								+ Util.AND
								+ Util.eq(StudentTermRecord.STUDENT_ID)
								+ Util.AND_ALIVE,
								exam.getInteger(ClassStudentExam.CLASSUNIT_ID),
								term,
								exam.getInteger(ClassStudentExam.STUDENT_ID));

				// A null SCORE (a row never painted) counts as 0.
				studentScore = Util.getInt(exam.getInteger(ClassStudentExam.SCORE));
				// Item count of the exam in the same position as the term, e.g. termIndex 2 reads
				// exams.get(2).
				examScore = Util
						.getInt(exams.get(termIndex).getInteger(
								Exam.EXAM_ITEMS));

				// The equivalent is the transmuted value of the student's score over the exam's
				// items.
				int equivalence = CalcTransmutation.calcTransmutedValue(
						examScore, studentScore);
				if (updateStudent.size() > 0) {
					// update
					updateStudent.get(0).setInteger(
							StudentTermRecord.EXAM_EQUIVALENT, equivalence);
					updateStudent.get(0).saveIt();
				} else {
					// insert
					Student s = (Student) Student.findById(exam
							.getInteger(ClassStudentExam.STUDENT_ID));

					StudentTermRecord newRecord = new StudentTermRecord();
					newRecord.set(StudentTermRecord.CLASSUNIT_ID, exam.getInteger(ClassStudentExam.CLASSUNIT_ID));
					newRecord.set(StudentTermRecord.TERM, term);
					newRecord.set(StudentTermRecord.STUDENT_ID, exam.getInteger(ClassStudentExam.STUDENT_ID));
					newRecord.set(StudentTermRecord.FIRST_NAME, s.getString(Student.STUDENT_FIRST_NAME));
					newRecord.set(StudentTermRecord.MIDDLE_NAME, s.getString(Student.STUDENT_MIDDLE_NAME));
					newRecord.set(StudentTermRecord.LAST_NAME, s.getString(Student.STUDENT_LAST_NAME));
					newRecord.set(StudentTermRecord.GENDER, s.getString(Student.STUDENT_GENDER));
					newRecord.set(StudentTermRecord.EXAM_EQUIVALENT, equivalence);
					newRecord.saveIt();

				}

				termIndex++;

			}
		}

		// Refreshes the header labels from the exam item counts just saved.
		updateTableHeader();

	}

	/**
	 * After a cell edit, redraws the student chart for the edited row and the class chart from the
	 * average row.
	 */
	public void handleTableChanged(Object value, int row, int col) {
		setStudentExamChartDataset(row);
		setClassExamChartDataset();
	}

	@SuppressWarnings("unused")
	private int adjustColToExamIndex(int col) {
		switch (col) {
		case 4:
			col = 0;
			break;
		case 6:
			col = 1;
			break;
		case 8:
			col = 2;
			break;
		case 10:
			col = 3;
			break;
		default:
			col = -1;
		}
		return col;
	}

	public CPTTable getCPTTable() {
		return this.cptExamSheetTbl;
	}

	@Override
	public void optionForHeaderValue(final int index) {

		// Builds a small dialog to edit one exam's item count or mark it for deletion.
		final JTextField noField = new JTextField(5);
		final JCheckBox deleteCheckbox = new JCheckBox("DELETE THIS EXAM");
		final List<Exam> examsVec = CPTApplication.getModel().getExamsVec();

		// Exam columns come in blocks of three starting at column 4, so (index-4)/3 maps columns
		// 4-6 to exam 0, 7-9 to 1, 10-12 to 2 and 13-15 to 3. Columns 0-3 open no dialog.
		if (index < 4 || (index-4)/3 > examsVec.size()-1) {
			return;
		}

		// Example: a click on column 9 gives (9-4)/3 = 1, the midterm exam.
		final Exam e = examsVec.get((index-4)/3);

		// Number:
		noField.setText(Util.getString(Util.getInt(e.getInteger(Exam.EXAM_ITEMS))));

		String term = "";

		// Only the score and equivalent columns name a term; a click on a percentage column (6, 9,
		// 12, 15) leaves the dialog title without one.
		switch (index) {
		case 4:
		case 5:
			term = "PRELIM";
			break;
		case 7:
		case 8:
			term = "MIDTERM";
			break;
		case 10:
		case 11:
			term = "PREFINAL";
			break;
		case 13:
		case 14:
			term = "FINAL";
			break;
		}

		// Checking delete forces the item count to 0, and setExamInformation treats 0 items as a
		// request to delete the exam. Unchecking re-enables the field and puts the exam's stored
		// count back.
		deleteCheckbox.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					noField.setText("0");
					noField.setEnabled(false);
				} else {
					// Re-reads the exam from the model list so the stored count is restored, not a
					// value typed before checking.
					noField.setText(Util.getString(Util.getInt(examsVec.get((index - 4) / 3).getInteger(Exam.EXAM_ITEMS))));
					noField.setEnabled(true);

				}
			}
		});

		JPanel deletePanel = new JPanel(new BorderLayout());
		deletePanel.add(deleteCheckbox, BorderLayout.WEST);

		JPanel dialogPanel = new JPanel(new BorderLayout());
		dialogPanel.add(new JLabel(" Total Items:"), BorderLayout.WEST);
		dialogPanel.add(noField, BorderLayout.EAST);
		dialogPanel.add(deletePanel, BorderLayout.SOUTH);

		// A null parent centres the dialog on the screen rather than on this view.
		int result = JOptionPane.showConfirmDialog(null, dialogPanel,
				"Input " + term + " information:", JOptionPane.OK_CANCEL_OPTION);

		if (result == JOptionPane.OK_OPTION) {
			// Only OK marks the sheet edited and applies the change; cancel or closing the dialog
			// leaves everything as it was.
			this.setIsEdited(true);
			setExamInformation((index - 4) / 3, Util.getInt(noField.getText()));
		}

	}

	/**
	 * Stores the new item count for exam index; an empty string and null are passed for the
	 * model's other two exam fields.
	 */
	public void setExamInformation(int index, int numberOfItems) {
		CPTApplication.getModel().setExamInfo(index, "",  null, numberOfItems);
		// An item count of 0, which the delete checkbox forces, also removes the exam from the
		// table model.
		if (numberOfItems == 0) {
			this.cptExamSheetTblModel.deleteExam(index);
		}
		this.updateTableHeader();
		this.cptExamTblHeader.repaint();
		this.cptExamSheetTbl.repaint();

	}

	// modify table header to show number of items and equivalent scores
	// assumption: column index of group header and its associated exam is same (i.e., index=0)
	public void updateTableHeader() {

		// Score headers show each exam's item count and equivalent headers show the transmuted
		// value of a perfect score, e.g. 50 items gives "50" and the equivalent of 50 out of 50.
		List<Exam> examsVec = CPTApplication.getModel().getExamsVec();
		Integer examEquivalent = 0;
		Integer examItems = 0;

		if (examsVec != null) {
			for (int index=0; index < this.colGrpItemVec.size(); index++) {
				// Term slots with no exam, or with an exam lacking an item count, keep their
				// previous header text.
				if (index >= examsVec.size() || examsVec.get(index).getInteger(Exam.EXAM_ITEMS) == null) {
					// do nothing, invalid exam index
				} else {
					examItems = examsVec.get(index).getInteger(Exam.EXAM_ITEMS);
					this.colGrpItemVec.elementAt(index).setHeaderValue(examItems.toString());
					// add equivalent score
					examEquivalent = CalcTransmutation.calcTransmutedValue(examItems, examItems);
					this.colGrpEquivVec.elementAt(index).setHeaderValue(examEquivalent.toString());
				}
			}
		}

		// add percentages
		if (this.application.isAnyStudentRegistered(CPTApplication.getController().getTerm())) {
			this.colGrpEquivVec.elementAt(0).setHeaderValue(CPTExamConstant.COL_HIGHEST_EQUIV);
			this.colGrpEquivVec.elementAt(1).setHeaderValue(CPTExamConstant.COL_HIGHEST_EQUIV);
			this.colGrpEquivVec.elementAt(2).setHeaderValue(CPTExamConstant.COL_HIGHEST_EQUIV);
			this.colGrpEquivVec.elementAt(3).setHeaderValue(CPTExamConstant.COL_HIGHEST_EQUIV);
			this.colPercentageVec.elementAt(0).setHeaderValue(CPTExamConstant.COL_HIGHEST_PERCENTAGE);
			this.colPercentageVec.elementAt(1).setHeaderValue(CPTExamConstant.COL_HIGHEST_PERCENTAGE);
			this.colPercentageVec.elementAt(2).setHeaderValue(CPTExamConstant.COL_HIGHEST_PERCENTAGE);
			this.colPercentageVec.elementAt(3).setHeaderValue(CPTExamConstant.COL_HIGHEST_PERCENTAGE);
		} else {
			this.colPercentageVec.elementAt(0).setHeaderValue(0d);
			this.colPercentageVec.elementAt(1).setHeaderValue(0d);
			this.colPercentageVec.elementAt(2).setHeaderValue(0d);
			this.colPercentageVec.elementAt(3).setHeaderValue(0d);
		}

	}

	@Override
	public void studentRecordChanged(StudentTermRecord student) {
		// Only prints a trace line to standard output; the sheet itself is not changed.
		System.out.println("***** CPTExamSheetView.studentRecordChanged CALLED *****");	
	}

	@Override
	public void printReport() {

		// generate the report and print it
		ArrayList<CPTExamSheetDataSet> dataset = new ArrayList<CPTExamSheetDataSet>();
		Vector<StudentTermRecord> students = new Vector<StudentTermRecord>();
		int temp = 0;
		// Counts rows already in the dataset (titles, students, blank rows) so the padding loop
		// can fill the rest of one page.
		int cnt = 0;
		int no = 0;
		// Counts students of both groups together, while no restarts at 1 for each group.
		int noOfEnrolled = 0;
		int dropped = 0;
		int incomplete = 0;
		int failed = 0;
		int passed = 0;
		
		String courseNo = CPTApplication.getModel().selectedCourse
				.getString(Course.COURSECODE);
		CPTApplication.getModel().selectedCourse.getString(Course.DESCRIPTIVE_TITLE);
		
		String instructor = CPTApplication.getModel().selectedFaculty.getString(Faculty.FACULTY_FULL_NAME);
		String year = CPTApplication.getModel().selectedAcademicYear.startYear.toString();
		CPTApplication.getModel().selectedAcademicYear.startYear.toString();
		CPTApplication.getModel().selectedAcademicYear.endYear.toString();
		String semester = CPTApplication.getModel().selectedAcademicYear.semester;
		
		CPTExamSheetDataSet blankRow = new CPTExamSheetDataSet();
		CPTExamSheetDataSet maleTitle = new CPTExamSheetDataSet();
		maleTitle.setStudentName("     Male");
		CPTExamSheetDataSet femaleTitle = new CPTExamSheetDataSet();
		femaleTitle.setStudentName("     Female");
		
		// Each term's equivalent is multiplied by this exam share to give the grade share columns.
		double exShare=CPTGradingSummaryConstant.DEFAULT_PERCENT_EXAM;

  		 // transfer students to a student vector
		for (; temp <= 1; temp++) {

			no=0;
			if (temp == 0) {
				students = this.application.getMaleStudentRecords();
				dataset.add(maleTitle);
				cnt++;
			} else {
				students = this.application.getFemaleStudentRecords();
				dataset.add(femaleTitle);
				cnt++;
			}
			
			for (StudentTermRecord record : students) {
				no++;
				noOfEnrolled++;
				cnt++;
				CPTExamSheetDataSet data = new CPTExamSheetDataSet();
				data.setNo(Integer.toString(no));
				data.setStudentName(Util.getString(record
						.getString(StudentTermRecord.LAST_NAME))
						+ ", "
						+ Util.getString(record.getString(StudentTermRecord.FIRST_NAME))
						+ " "
						+ Util.getString(record.getString(StudentTermRecord.MIDDLE_NAME)));
				data.setScore01(Util.getStringFromInt(
						record.getExamScore(0), ""));
				data.setScore02(Util.getStringFromInt(
						record.getExamScore(1), ""));
				data.setScore03(Util.getStringFromInt(
						record.getExamScore(2), ""));
				data.setScore04(Util.getStringFromInt(
						record.getExamScore(3), ""));
				// Each equivalent uses exam k's base point and the student's exam k score, with a
				// missing score read as 0.
				data.setEquiv01(Util.getStringFromInt(
						CalcTransmutation.calcTransmutedValue(CPTApplication
								.getModel().getExamBasePoint(0),
								Util.getInt(record.getExamScore(0))), ""));
				data.setEquiv02(Util.getStringFromInt(
						CalcTransmutation.calcTransmutedValue(CPTApplication
								.getModel().getExamBasePoint(1),
								Util.getInt(record.getExamScore(1))), ""));
				data.setEquiv03(Util.getStringFromInt(
						CalcTransmutation.calcTransmutedValue(CPTApplication
								.getModel().getExamBasePoint(2),
								Util.getInt(record.getExamScore(2))), ""));
				data.setEquiv04(Util.getStringFromInt(
						CalcTransmutation.calcTransmutedValue(CPTApplication
								.getModel().getExamBasePoint(3),
								Util.getInt(record.getExamScore(3))), ""));
					
				
				data.setEquivForGrade01(Util.getStringFromDouble(CalcTransmutation.calcTransmutedValue(
						CPTApplication.getModel().getExamBasePoint(0),
						Util.getInt(record.getExamScore(0))) * exShare, ""));
				data.setEquivForGrade02(Util.getStringFromDouble(CalcTransmutation.calcTransmutedValue(
						CPTApplication.getModel().getExamBasePoint(1),
						Util.getInt(record.getExamScore(1))) * exShare, ""));
				data.setEquivForGrade03(Util.getStringFromDouble(CalcTransmutation.calcTransmutedValue(
						CPTApplication.getModel().getExamBasePoint(2),
						Util.getInt(record.getExamScore(2))) * exShare, ""));
				data.setEquivForGrade04(Util.getStringFromDouble(CalcTransmutation.calcTransmutedValue(
						CPTApplication.getModel().getExamBasePoint(3),
						Util.getInt(record.getExamScore(3))) * exShare, ""));

				dataset.add(data);
			}
			dataset.add(blankRow);
			cnt++;
		}
		
		// fill 1 page of data; a longer sheet starts at 42, so the signature rows always come
		for (int i = Math.min(cnt, 42); i <= 44; i++) {
			CPTExamSheetDataSet data = new CPTExamSheetDataSet();
			switch (i) {
			
			 case 42:data.setNo("Instructor's Signature");
				
				break;
			 case 43: data.setNo("Checked & Found Correct");
				
				break;
			 case 44: data.setNo("Date");
			 	
				break;
			}
			
			
			dataset.add(data);
		}
		
		

		CPTExamSheetParameters parameters = new CPTExamSheetParameters();

		// The course line joins department name, year level and section, e.g. "Dept , 3-A".
		parameters.setCourse(CPTApplication.getController()
				.getDepartmentName() + " , "
				+ CPTApplication.getController().getYearLevel().toString() + "-"
				+ CPTApplication.getController().getSection());
		parameters.setTerm(CPTApplication.getController().getTerm());
		parameters.setDescriptiveTitle(CPTApplication.getController()
				.getCourse().getString(Course.DESCRIPTIVE_TITLE));
		parameters.setInstructor(instructor);
		parameters.setCourseNo(courseNo);
		parameters.setYear(CPTApplication.getController().getYearLevel().toString() + "-"+ 
				CPTApplication.getController().getSection());
		parameters.setNoOfEnrolledStudents(noOfEnrolled);
		parameters.setNoOfDropped(dropped);
		parameters.setNoOfIncomplete(incomplete);
		parameters.setNoOfFailed(failed);
		parameters.setNoOfPassed(passed);
		parameters.setAyStart(year);
		parameters.setAdvisor(CPTApplication.getController()
				.getAdvisoryFullName());
		// The school year's end is its start year plus one, parsed from the start-year string.
		if (year != null) {
			parameters.setAyEnd(new Integer(new Integer(year) + 1).toString());
		}
		parameters.setSemester(CPTApplication.getController()
				.getAcademicYear().semester);
		parameters.setNameOfSchool(CPTApplication.getController().getProgram()
				.getString(Program.PROGRAM_NAME));
		parameters.setDean(CPTApplication.getController().getDeanFullName());

		parameters.setDepartmentChair(CPTApplication.getController().getChairFullName());
		
 
		List<Exam> list = CPTApplication.getModel().getExamsVec();

		int num = 0;
		// Only the first four exams fill item slots 1-4; later exams match no case, and the loop
		// stops after twelve exams at most.
		for (Exam exam : list) {
 
			switch (num) {
			case 0:
				parameters.setItem01(Util.getString(exam
						.getInteger(Exam.EXAM_ITEMS)));
				break;
			case 1:
				parameters.setItem02(Util.getString(exam
						.getInteger(Exam.EXAM_ITEMS)));
				break;
			case 2:
				parameters.setItem03(Util.getString(exam
						.getInteger(Exam.EXAM_ITEMS)));
				break;
			case 3:
				parameters.setItem04(Util.getString(exam
						.getInteger(Exam.EXAM_ITEMS)));
				break;
			}

			if (num == 11) {
				break;
			}
			num++;
		}
		
		String percentage = "";
		String percentageEquiv = "";
		
		// The percentage and its equivalent are fixed text, not read from the exam model.
		percentage = "40%";
		percentageEquiv = "38";
		
		parameters.setPercentage(percentage);
		parameters.setPercentageEquiv(percentageEquiv);
 

		// The report class takes the rows and header values and prints them.
		CPTExamSheet examSheet = new CPTExamSheet(dataset, parameters);
		examSheet.print();
	}

}
