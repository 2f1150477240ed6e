/*
 * Shows semester grade records in a Swing grid and prints grading sheets from the same records.
 * The grid's columns fall under two header bands: 0–3 under "STUDENT LIST" and 4–9 under "STUDENT
 * RECORDS". Column 9 is edited through a fixed list of remarks. The constructor must build the
 * panel, the table and the scroll pane before setGradeSheetTable runs, because that method
 * installs the model and places the scroll pane in the panel. Saving and both print methods read
 * the male list and then the female list from the application. The print methods turn those lists
 * into a padded row list and a parameter object, and hand both to CPTGradingSheet.
 */
package work.minamirnd.cpt.gradingsheet;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import work.minamirnd.cpt.components.CPTDatasheet;
import work.minamirnd.cpt.components.CPTStudentRecordListener;
import work.minamirnd.cpt.components.CPTTable;
import work.minamirnd.cpt.components.ColumnGroup;
import work.minamirnd.cpt.components.GroupableTableHeader;
import work.minamirnd.cpt.db.cptentity.Course;
import work.minamirnd.cpt.db.cptentity.Faculty;
import work.minamirnd.cpt.db.cptentity.Program;
import work.minamirnd.cpt.db.cptentity.StudentSemesterRecord;
import work.minamirnd.cpt.db.cptentity.StudentTermRecord;
import work.minamirnd.cpt.main.CPTApplication;
import work.minamirnd.cpt.report.CPTGradingSheet;
import work.minamirnd.cpt.report.dataset.CPTGradingSheetDataSet;
import work.minamirnd.cpt.report.parameters.CPTGradingSheetParameters;
import work.minamirnd.cpt.utility.CalcGrade;
import work.minamirnd.cpt.utility.Util;

/**
 * A datasheet panel that also listens for student record changes; its grid, saving and printing
 * all work from the application's male and female grade summaries.
 */
public class CPTGradingSheetFinalView extends CPTDatasheet
							implements CPTStudentRecordListener {

	/**
	 * Holds the scroll pane in a one-cell GridLayout, so the grid fills the center of this panel.
	 */
	private JPanel cptDataPnl;
	private CPTGradingSheetTableModel cptGradeSheetTblModel;
	private CPTTable cptGradeSheetTbl;
	private JScrollPane cptContainerScrlpn;
	/**
	 * Cast from the table's own header; this cast only works because of the header override set in
	 * the constructor.
	 */
	private GroupableTableHeader  cptGradeSheetTblHeader;

	private TableColumnModel cptGradeSheetTblColModel;
	/**
	 * Header bands; a new pair is made on each call to setGradeSheetTable.
	 */
	private ColumnGroup colGrpGradeSheetStudList, colGrpRecords;

	public CPTGradingSheetFinalView(CPTApplication mainApp) {
            super(mainApp);
            initPanel();
            // The anonymous subclass makes the table build its header as a GroupableTableHeader on
            // its own column model, so setGradeSheetTable can cast the header and attach column
            // groups to it.
            cptGradeSheetTbl = new CPTTable(this)	{
            @Override
            protected JTableHeader createDefaultTableHeader() {
            return new GroupableTableHeader(columnModel);
            } };
            // The inherited table field points at the same grid, so inherited code works on this
            // table.
            table = cptGradeSheetTbl;
            cptGradeSheetTbl.setRowSelectionAllowed(true);
            // Must exist before setGradeSheetTable, which sets its viewport and adds it to
            // cptDataPnl; calling that method first would dereference null.
            cptContainerScrlpn = new JScrollPane();
            setGradeSheetTable();
            setColumnWidth();
            setPanelBorder();
	}

	/**
	 * Runs before the table is built, because setGradeSheetTable adds the scroll pane to
	 * cptDataPnl.
	 */
	private void initPanel(){
            cptDataPnl = new JPanel();
            // A GridLayout with no arguments is one row by one column, so its single child takes
            // the whole panel.
            cptDataPnl.setLayout(new GridLayout());
            setLayout(new BorderLayout());
            add(cptDataPnl,BorderLayout.CENTER);
	}

    @Override
	public void handleUpdateDatabase() {
            // The two lists are joined, male first, and save is called on every record; with both
            // lists empty nothing is written.
            Vector<StudentSemesterRecord> vec = new Vector<StudentSemesterRecord>();
            vec.addAll(application.getMaleStudentGradeSummary());
            vec.addAll(application.getFemaleStudentGradeSummary());

            for (StudentSemesterRecord record : vec) {
                 record.save();
            }
	}

	/**
	 * Makes a fresh model from the application on every call, which is how resetDatasheet reloads
	 * the grid. The model must supply at least ten columns, since columns 0 through 9 are fetched
	 * by index.
	 */
	private void setGradeSheetTable(){
            cptGradeSheetTblModel = new CPTGradingSheetTableModel(application, this);
            cptGradeSheetTbl.setModel(cptGradeSheetTblModel);
            cptGradeSheetTblColModel = cptGradeSheetTbl.getColumnModel();
            colGrpGradeSheetStudList = new ColumnGroup("STUDENT LIST");
            colGrpGradeSheetStudList.add(cptGradeSheetTblColModel.getColumn(0));
            colGrpGradeSheetStudList.add(cptGradeSheetTblColModel.getColumn(1));
            colGrpGradeSheetStudList.add(cptGradeSheetTblColModel.getColumn(2));
            colGrpGradeSheetStudList.add(cptGradeSheetTblColModel.getColumn(3));

            colGrpRecords = new ColumnGroup("STUDENT RECORDS");

            colGrpRecords.add(cptGradeSheetTblColModel.getColumn(4));
            colGrpRecords.add(cptGradeSheetTblColModel.getColumn(5));
            colGrpRecords.add(cptGradeSheetTblColModel.getColumn(6));
            colGrpRecords.add(cptGradeSheetTblColModel.getColumn(7));
            colGrpRecords.add(cptGradeSheetTblColModel.getColumn(8));

            // => DROP DOWN BOX FOR REMARKS.
            TableColumn remarksColumn = cptGradeSheetTblColModel.getColumn(9);
            // The editor only offers these six strings, although records may hold other remarks,
            // which the print tallies also accept.
            JComboBox comboBox = new JComboBox();
            comboBox.addItem("N/A");
            comboBox.addItem("PASSED");
            comboBox.addItem("CONDITIONAL");
            comboBox.addItem("FAILED");
            comboBox.addItem("DROPPED");
            comboBox.addItem("INCOMPLETE");
            // Remark edits are limited to these six choices. The tallies in the print methods
            // count PASSED, FAILED (CONDITIONAL with it), DROPPED and INCOMPLETE, while N/A counts
            // toward no category.
            remarksColumn.setCellEditor(new DefaultCellEditor(comboBox));
            // <= DROP DOWN BOX

            colGrpRecords.add(remarksColumn);

            // Both groups go onto the header only after all their columns are added.
            cptGradeSheetTblHeader = (GroupableTableHeader) cptGradeSheetTbl.getTableHeader();
            cptGradeSheetTblHeader.addColumnGroup(colGrpGradeSheetStudList);
            cptGradeSheetTblHeader.addColumnGroup(colGrpRecords);
            cptContainerScrlpn.setViewportView(cptGradeSheetTbl);
            cptDataPnl.add(cptContainerScrlpn);

            setColumnWidth();
	}

	/**
	 * Only columns 0 and 3 (55) and 1 and 2 (150) get a preferred width; the record columns keep
	 * their defaults. The non-short-circuit | gives the same result as || here, since both sides
	 * are plain comparisons.
	 */
	private void setColumnWidth(){
            TableColumn col = new TableColumn();
            for(int index = 0; index<cptGradeSheetTbl.getColumnCount(); index++)	{
            col = cptGradeSheetTbl.getColumnModel().getColumn(index);
            if (index==0|index==3)
                col.setPreferredWidth(55);
            if (index==1|index==2)
                col.setPreferredWidth(150);
            }
	}

	@SuppressWarnings("unchecked")
    private void initComponents() {
            // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
            GroupLayout layout = new GroupLayout(this);
            // A GroupLayout here would replace the BorderLayout set in initPanel; each gap is 0
            // minimum, 400 or 300 preferred and unbounded maximum.
            this.setLayout(layout);
            layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
            );
            layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 300, Short.MAX_VALUE)
            );
            // </editor-fold>//GEN-END:initComponents

	}

	private void setPanelBorder(){
            // A title of one space draws the titled frame with no visible text.
            this.setBorder(new TitledBorder(" "));
	}

    @Override
    public void resetDatasheet(){
        // Rebuilds the model and the header groups from the application's current data.
        setGradeSheetTable();
    }

    @Override
    public CPTTable getCPTTable() {
        return cptGradeSheetTbl;
    }

    @Override
    public void studentRecordChanged(StudentTermRecord student)
    {
        // Only logs to standard output; a changed term record triggers no recalculation here.
        System.out.println("***** CPTGradingSheetView.studentRecordChanged CALLED *****");
	System.out.println("DO SOME CALCULATIONS FOR GRADING SHEET.");
    }

    /**
     * Builds and prints the midterm sheet. ii counts rows added so far: one title row, one per
     * student and one blank row for each group. With 20 male and 18 female students, ii ends at
     * 1+20+1+1+18+1 = 42 before padding.
     */
    public void createGradingSheetForMidterm() {

            ArrayList<CPTGradingSheetDataSet> dataset = new ArrayList<CPTGradingSheetDataSet>();
            Vector<StudentSemesterRecord> students = new Vector<StudentSemesterRecord>();

            int i = 0, ii = 0, no = 0, noOfEnrolled = 0, dropped = 0, incomplete = 0, failed = 0, passed = 0;

            String courseNo = null, descriptiveTitle = null, year = null,
                    instructor = null, ayStart = null, ayEnd = null, semester = null;

            CPTGradingSheetDataSet blankRow = new CPTGradingSheetDataSet(),
                                   maleTitle = new CPTGradingSheetDataSet(),
                                   femaleTitle = new CPTGradingSheetDataSet();

            // The leading spaces indent the group titles in the name column.
            maleTitle.setStudentName("     Male");
            femaleTitle.setStudentName("     Female");

            // Runs twice: i = 0 for the male list and i = 1 for the female list.
            while(i<=1) {
                no = 0; // numbering restarts for each group
                if (i==0) {
                        students = application.getMaleStudentGradeSummary();
                        dataset.add(maleTitle);
                        ii++;
                } else {
                        students = application.getFemaleStudentGradeSummary();
                        dataset.add(femaleTitle);
                        ii++;
                }
                for(StudentSemesterRecord student: students){
                    no++;
                    noOfEnrolled++;
                    ii++;
                    // Course number, title, year and instructor come from the first student found.
                    // If both lists are empty they stay null, and ayEnd is then never set.
                    if (courseNo==null){
                        courseNo = student.getCourseNo();
                        descriptiveTitle = student.getDescriptiveTitle();
                        year = student.getYear();
                        instructor = student.getInstructor();
                    }
                    CPTGradingSheetDataSet data = new CPTGradingSheetDataSet();
                    data.setNo(Integer.toString(no));
                    data.setStudentName(student.getFullName());
                    // Main
                    data.setMidtermGrade(Double.toString(Util.roundToDecimalPlace(CalcGrade.calcGrade("PRELIM", student.getPrelimTotal()).doubleValue(), 1)));
                    data.setFinalGrade(Double.toString(Util.roundToDecimalPlace(CalcGrade.calcGrade("MIDTERM", student.getMidtermTotal()).doubleValue(),1)));
                    // For tentative grade
                    data.setTentativeGrade(Double.toString(Util.roundToDecimalPlace(CalcGrade.calcGrade("MIDTERM",Util.div((student.getPrelimTotal()+student.getMidtermTotal()),2)).doubleValue(),2)));
                    // For Semester Grade
                    data.setFinalStudentGrade(Double.toString(Util.roundToDecimalPlace(CalcGrade.calcGrade("FINAL", Util.div((student.getPrelimTotal()+student.getMidtermTotal()),2)).doubleValue(),1)));
                    // End for Semester Grade
                    data.setCredit(Integer.toString(student.getCourseCredit()));
                    data.setRemarks(student.getRemarks());
                    dataset.add(data);
                    // Remarks are tallied into the summary counts. PASSING, EXCELLENT, VERY GOOD,
                    // GOOD and FAIR all count as passed, CONDITIONAL as failed. Any other value,
                    // including N/A, is listed on the sheet but counted only in noOfEnrolled.
                    switch(Util.getString(student.getRemarks())) {
                        case "PASSED":
                        case "PASSING":
                        case "EXCELLENT":
                        case "VERY GOOD":
                        case "GOOD":
                        case "FAIR": passed++;
                            break;
                        case "CONDITIONAL":
                        case "FAILED": failed++;
                            break;
                        case "INCOMPLETE": incomplete++;
                            break;
                        case "DROPPED": dropped++;
                            break;
                    }
                }
                // The same blankRow object is appended after each group, so both separators are
                // one shared instance.
                dataset.add(blankRow);
                ii++;
                i++;
            }

            // Rows to Blank...
            // Signature starts at row number 43, or right after the students on a longer sheet
            ii = Math.min(ii, 43);
            while(ii<=45) { // 45 is max; total no. of rows
                CPTGradingSheetDataSet data = new CPTGradingSheetDataSet();
                // Rows with an ii below 43 stay empty and only pad the sheet.
                switch (ii) {
                        case 43: data.setNo("Instructor's Signature");
                            break;
                        case 44: data.setNo("Checked & Found Correct");
                            break;
                        case 45: data.setNo("Date");
                            break;
                }
                dataset.add(data);
                ii++;
            }

            // Parameters
            CPTGradingSheetParameters parameters = new CPTGradingSheetParameters();
            // The course line is the department name, " , ", then year level and section joined by
            // "-"; setYear below receives that same level-section text, not the academic year.
            parameters.setCourse(CPTApplication.getController().getDepartmentName()+" , "+CPTApplication.getController().getYearLevel().toString()+"-"+CPTApplication.getController().getSection());
            parameters.setTerm(CPTApplication.getController().getTerm());
            parameters.setDescriptiveTitle(CPTApplication.getController().getCourse().getString(Course.DESCRIPTIVE_TITLE));
            parameters.setInstructor(instructor);
            parameters.setCourseNo(courseNo);
            parameters.setYear(CPTApplication.getController().getYearLevel().toString()+"-"+CPTApplication.getController().getSection());
            parameters.setNoOfEnrolledStudents(noOfEnrolled);
            parameters.setNoOfDropped(dropped);
            parameters.setNoOfIncomplete(incomplete);
            parameters.setNoOfFailed(failed);
            parameters.setNoOfPassed(passed);
            // The academic-year start is the year read from the first student record, not from the
            // controller.
            parameters.setAyStart(year);

            parameters.setAdvisor(CPTApplication.getController().getAdvisoryFullName());

            // The end year is the start parsed as an integer plus one. A non-numeric year would
            // raise NumberFormatException here.
            if (year!=null)
                parameters.setAyEnd(new Integer(new Integer(year)+1).toString());

            // Semester and the remaining header fields come from the controller's current
            // selections, not from the records.
            parameters.setSemester(CPTApplication.getController().getAcademicYear().semester);

            parameters.setNameOfSchool(CPTApplication.getController().getProgram().getString(Program.PROGRAM_NAME));

            parameters.setDean(CPTApplication.getController().getDeanFullName());
            parameters.setDepartmentChair(CPTApplication.getController().getChairFullName());

            CPTGradingSheet gradingSheet = new CPTGradingSheet(dataset, parameters);

            gradingSheet.print();

	}

    /**
     * Builds and prints the final sheet. The row layout, padding and remark tallies match the
     * midterm sheet; the header values and the grade formula differ.
     */
    public void createGradingSheetForFinal() {

            ArrayList<CPTGradingSheetDataSet> dataset = new ArrayList<CPTGradingSheetDataSet>();
            Vector<StudentSemesterRecord> students = new Vector<StudentSemesterRecord>();

            int i = 0, ii = 0, no = 0, noOfEnrolled = 0, dropped = 0, incomplete = 0, failed = 0, passed = 0;

            // Header values come from the model's selected course, academic year and faculty, so
            // unlike the midterm sheet they are set even when no students are listed.
            String courseNo = CPTApplication.getModel().selectedCourse.getString(Course.COURSECODE), descriptiveTitle = CPTApplication.getModel().selectedCourse.getString(Course.DESCRIPTIVE_TITLE), year = CPTApplication.getModel().selectedAcademicYear.startYear.toString(),
                    instructor = CPTApplication.getModel().selectedFaculty.getString(Faculty.FACULTY_FULL_NAME), ayStart = CPTApplication.getModel().selectedAcademicYear.startYear.toString(), ayEnd = CPTApplication.getModel().selectedAcademicYear.endYear.toString(), semester = CPTApplication.getModel().selectedAcademicYear.semester;

            CPTGradingSheetDataSet blankRow = new CPTGradingSheetDataSet(),
                                   maleTitle = new CPTGradingSheetDataSet(),
                                   femaleTitle = new CPTGradingSheetDataSet();

            maleTitle.setStudentName("     Male");
            femaleTitle.setStudentName("     Female");

            while(i<=1) {
                no = 0; // numbering restarts for each group
                if (i==0) {
                        students = application.getMaleStudentGradeSummary();
                        dataset.add(maleTitle);
                        ii++;
                } else {
                        students = application.getFemaleStudentGradeSummary();
                        dataset.add(femaleTitle);
                        ii++;
                }
                for(StudentSemesterRecord student: students){
                    no++;
                    noOfEnrolled++;
                    ii++;
                    CPTGradingSheetDataSet data = new CPTGradingSheetDataSet();
                    data.setNo(Integer.toString(no));
                    data.setStudentName(student.getFullName());
                    // The midterm column holds the PREFINAL grade of the prefinal total; the final
                    // column holds the FINAL grade of the final total, each rounded to one
                    // decimal.
                    data.setMidtermGrade(Double.toString(Util.roundToDecimalPlace(CalcGrade.calcGrade("PREFINAL", student.getPrefinalTotal()).doubleValue(), 1)));
                    data.setFinalGrade(Double.toString(Util.roundToDecimalPlace(CalcGrade.calcGrade("FINAL",student.getFinalTotal()).doubleValue(),1)));
                    // For tentative grade
                    data.setTentativeGrade(Double.toString(Util.roundToDecimalPlace(Double.valueOf(Util.div((Util.roundToDecimalPlace(CalcGrade.calcGrade("PREFINAL", student.getPrefinalTotal()).doubleValue(), 1)+Util.roundToDecimalPlace(CalcGrade.calcGrade("FINAL",student.getFinalTotal()).doubleValue(),1)),2)),2)));
                    data.setFinalStudentGrade(Double.toString(Util.roundToDecimalPlace(Double.valueOf(Util.div((Util.roundToDecimalPlace(CalcGrade.calcGrade("PREFINAL", student.getPrefinalTotal()).doubleValue(), 1)+Util.roundToDecimalPlace(CalcGrade.calcGrade("FINAL",student.getFinalTotal()).doubleValue(),1)),2)),1)));
                    data.setCredit(Integer.toString(student.getCourseCredit()));
                    data.setRemarks(student.getRemarks());
                    dataset.add(data);
                    // Same tally as the midterm sheet. Every listed student adds to noOfEnrolled,
                    // but only the named remarks reach passed, failed, incomplete or dropped.
                    switch(Util.getString(student.getRemarks())) {
                        case "PASSED":
                        case "PASSING":
                        case "EXCELLENT":
                        case "VERY GOOD":
                        case "GOOD":
                        case "FAIR": passed++;
                            break;
                        case "CONDITIONAL":
                        case "FAILED": failed++;
                            break;
                        case "INCOMPLETE": incomplete++;
                            break;
                        case "DROPPED": dropped++;
                            break;
                    }
                }
                dataset.add(blankRow);
                ii++;
                i++;
            }

            // Rows to Blank...
            // Signature starts at row number 43, or right after the students on a longer sheet
            ii = Math.min(ii, 43);
            while(ii<=45) { // 45 is max; total no. of rows
                CPTGradingSheetDataSet data = new CPTGradingSheetDataSet();
                switch (ii) {
                        case 43: data.setNo("Instructor's Signature");
                            break;
                        case 44: data.setNo("Checked & Found Correct");
                            break;
                        case 45: data.setNo("Date");
                            break;
                }
                dataset.add(data);
                ii++;
            }

            // Parameters
            CPTGradingSheetParameters parameters = new CPTGradingSheetParameters();
            parameters.setCourse(CPTApplication.getController().getDepartmentName()+" , "+CPTApplication.getController().getYearLevel().toString()+"-"+CPTApplication.getController().getSection());
            parameters.setTerm(CPTApplication.getController().getTerm());
            parameters.setDescriptiveTitle(CPTApplication.getController().getCourse().getString(Course.DESCRIPTIVE_TITLE));
            parameters.setInstructor(instructor);
            parameters.setCourseNo(courseNo);
            parameters.setYear(CPTApplication.getController().getYearLevel().toString()+"-"+CPTApplication.getController().getSection());
            parameters.setNoOfEnrolledStudents(noOfEnrolled);
            parameters.setNoOfDropped(dropped);
            parameters.setNoOfIncomplete(incomplete);
            parameters.setNoOfFailed(failed);
            parameters.setNoOfPassed(passed);
            parameters.setAyStart(year);

            parameters.setAdvisor(CPTApplication.getController().getAdvisoryFullName());

            // year holds the selected start year's text, so the end year here is also derived by
            // parsing and adding one. The model's endYear, read into ayEnd above, is not passed
            // on.
            if (year!=null)
                parameters.setAyEnd(new Integer(new Integer(year)+1).toString());

            parameters.setSemester(CPTApplication.getController().getAcademicYear().semester);

            parameters.setNameOfSchool(CPTApplication.getController().getProgram().getString(Program.PROGRAM_NAME));

            parameters.setDean(CPTApplication.getController().getDeanFullName());
            parameters.setDepartmentChair(CPTApplication.getController().getChairFullName());
            // Only the final sheet names its term range; the midterm sheet leaves these parameters
            // unset.
            parameters.setTermStart("PREFINAL");
            parameters.setTermEnd("FINAL");
            CPTGradingSheet gradingSheet = new CPTGradingSheet(dataset, parameters);

            gradingSheet.print();

	}

    /**
     * Does nothing, so cell edits in the grid do not trigger recalculation in this class.
     */
    @Override
    public void handleTableChanged(Object source, int row, int col)
    {

    }
}
