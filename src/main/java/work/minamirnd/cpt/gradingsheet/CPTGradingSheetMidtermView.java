/*
 * Displays the midterm grading sheet as a Swing table and builds printable midterm grading sheets
 * from the application's male and female student semester records. The constructor builds a panel,
 * a table with a two-level grouped header, the table model and column widths. handleUpdateDatabase
 * saves the same records that the sheet shows. printReport and createGradingSheetForMidterm both
 * walk the male list and then the female list to build report rows, pad the rows out to a fixed
 * signature block, fill header parameters from the controller and model, and hand both to
 * CPTGradingSheetMidterm to print.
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
import work.minamirnd.cpt.report.CPTGradingSheetMidterm;
import work.minamirnd.cpt.report.dataset.CPTGradingSheetMidtermDataSet;
import work.minamirnd.cpt.report.parameters.CPTGradingSheetMidtermParameters;
import work.minamirnd.cpt.utility.CalcGrade;
import work.minamirnd.cpt.utility.Util;

/**
 * A datasheet view that also listens for student-record changes; the application object passed to
 * the constructor supplies every student list used below.
 */
public class CPTGradingSheetMidtermView extends CPTDatasheet 
							 implements CPTStudentRecordListener
{

	  /**
	   * Holds the scroll pane; its GridLayout stretches the single child to fill the center of
	   * this view.
	   */
	  private JPanel cptDataPnl;
	  /**
	   * Replaced on every setGradeSheetTable call, so a reset discards the previous model and
	   * builds a new one from the application.
	   */
	  private CPTGradingSheetTableMidtermModel cptGradeSheetTblMidtermModel;
	  /**
	   * Its header factory returns a GroupableTableHeader, which lets setGradeSheetTable cast the
	   * header and attach column groups.
	   */
	  private CPTTable cptGradeSheetTbl;
	  private JScrollPane cptContainerScrlpn;
	  
	    /**
	     * Obtained by casting the table's header; the cast holds only because of the
	     * createDefaultTableHeader override in the constructor.
	     */
	    private GroupableTableHeader cptGradeSheetTblHeader;
	    private TableColumnModel cptGradeSheetTblColModel;
	    /**
	     * Groups model columns 0 to 3 under one header caption.
	     */
	    private ColumnGroup colGrpGradeSheetStudList;
	    /**
	     * Groups model columns 4 to 10, including the remarks column, under a second caption.
	     */
	    private ColumnGroup colGrpRecords;
	
		
	    public CPTGradingSheetMidtermView(CPTApplication mainApp)
	    {
	        super(mainApp);
	        // Must run before setGradeSheetTable, which adds the scroll pane into cptDataPnl.
	        this.initPanel();
	
	
	        // JTable calls createDefaultTableHeader during its own construction, so the header is
	        // already a GroupableTableHeader when setModel runs; columnModel is JTable's protected
	        // column model field.
	        cptGradeSheetTbl = new CPTTable(this)
	        {
	            @Override
	            protected JTableHeader createDefaultTableHeader()
	            {
	                return new GroupableTableHeader(columnModel);
	            }
	        };
	
	        // Also exposed through the inherited table field, so superclass code works on this
	        // same table.
	        this.table = cptGradeSheetTbl;
	        this.cptGradeSheetTbl.setRowSelectionAllowed(true);
	        
	
	        // Must exist before setGradeSheetTable, which sets the table as this pane's viewport
	        // view.
	        this.cptContainerScrlpn = new JScrollPane();
	
	        setGradeSheetTable();
	
	        // setGradeSheetTable already ends with this call, so this one reapplies the same
	        // widths.
	        setColumnWidth();
	
	        setPanelBorder();
	
	    }
	    
	    
	    
	    private void initPanel()
	    {
	        this.cptDataPnl = new JPanel();
	        cptDataPnl.setLayout(new GridLayout());
	        // The view itself uses BorderLayout so the data panel takes all space inside the
	        // border set later.
	        this.setLayout(new BorderLayout());
	        this.add(cptDataPnl, BorderLayout.CENTER);
	    }
	    
	    
	    
	    /**
	     * Joins the male list and then the female list and calls save on each record in that
	     * order; when both lists are empty nothing is saved.
	     */
	    @Override
	    public void handleUpdateDatabase()
	    {
	
	            Vector<StudentSemesterRecord> vec = new Vector<>();
	            vec.addAll(application.getMaleStudentGradeSummary());
	            vec.addAll(application.getFemaleStudentGradeSummary());
	            for (StudentSemesterRecord record : vec)
	            {
	                record.save();
	            }
	
	    }
	    
	    
	    
	   
	
	    /**
	     * Builds a new model, reads its column model, groups the columns under two captions, gives
	     * the remarks column a drop-down editor and places the table in the scroll pane. The model
	     * must supply at least eleven columns, because getColumn throws for any index that is
	     * absent.
	     */
	    private void setGradeSheetTable()
	    {
	        cptGradeSheetTblMidtermModel = new CPTGradingSheetTableMidtermModel(application, this);
	        cptGradeSheetTbl.setModel(cptGradeSheetTblMidtermModel);
	
	        cptGradeSheetTblColModel = this.cptGradeSheetTbl.getColumnModel();
	
	        colGrpGradeSheetStudList = new ColumnGroup("STUDENT LIST");
	        colGrpGradeSheetStudList.add(cptGradeSheetTblColModel.getColumn(0));
	        colGrpGradeSheetStudList.add(cptGradeSheetTblColModel.getColumn(1));
	        colGrpGradeSheetStudList.add(cptGradeSheetTblColModel.getColumn(2));
	        colGrpGradeSheetStudList.add(cptGradeSheetTblColModel.getColumn(3));
	        
	        colGrpRecords =  new ColumnGroup("STUDENT RECORDS");
	        colGrpRecords.add(cptGradeSheetTblColModel.getColumn(4));
	        colGrpRecords.add(cptGradeSheetTblColModel.getColumn(5));
	        colGrpRecords.add(cptGradeSheetTblColModel.getColumn(6));
	        colGrpRecords.add(cptGradeSheetTblColModel.getColumn(7));
	        colGrpRecords.add(cptGradeSheetTblColModel.getColumn(8));
	        
	        // The remarks choices match cases in the print methods' tally switches: PASSED,
	        // CONDITIONAL, FAILED, DROPPED and INCOMPLETE each move a counter there, while N/A
	        // moves none.
	        TableColumn remarksColumn = cptGradeSheetTblColModel.getColumn(9);
	        JComboBox<String> comboBox = new JComboBox<>();
	        comboBox.addItem("N/A");
	        comboBox.addItem("PASSED");
	        comboBox.addItem("CONDITIONAL");
	        comboBox.addItem("FAILED");
	        comboBox.addItem("DROPPED");
	        comboBox.addItem("INCOMPLETE");
	        remarksColumn.setCellEditor(new DefaultCellEditor(comboBox));
	        colGrpRecords.add(remarksColumn);


	        // Column 10 closes the records group, so the header spans columns 4 through 10.
	        colGrpRecords.add(cptGradeSheetTblColModel.getColumn(10));
	        
	        // Both groups are attached to the header after their columns are added, so the grouped
	        // captions span the correct columns.
	        cptGradeSheetTblHeader = (GroupableTableHeader)cptGradeSheetTbl.getTableHeader();
	        cptGradeSheetTblHeader.addColumnGroup(colGrpGradeSheetStudList);
	        cptGradeSheetTblHeader.addColumnGroup(colGrpRecords);
	        cptContainerScrlpn.setViewportView(cptGradeSheetTbl);
	        // Adding the scroll pane to the GridLayout panel makes it fill the whole data area.
	        cptDataPnl.add(cptContainerScrlpn);
	
	        setColumnWidth();
	    }
	
	
	    
	    /**
	     * Walks every column by index; columns 0 and 3 get a preferred width of 55 and columns 1
	     * and 2 get 150, while all other columns keep their default width.
	     */
	    private void setColumnWidth()
	    {
	        TableColumn col = new TableColumn();
	        for (int index = 0; index < cptGradeSheetTbl.getColumnCount(); index++)
	        {
	            col = cptGradeSheetTbl.getColumnModel().getColumn(index);
	            
	            /* ADJUST JTABLE COLUMN SIZE FOR STUDENT NO */
	            if (index == 0 | index == 3)
	            {
	                col.setPreferredWidth(55);
	            }
	
	            if (index == 1 | index == 2)
	            {
	                col.setPreferredWidth(150);
	            }
	
	        }
	    }
	    
	    
	    
	    
	    
		
	
	    private void initComponents()
	    {
	
	        GroupLayout layout = new GroupLayout(this);
	        this.setLayout(layout);
	        layout.setHorizontalGroup(
	                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
	                .addGap(0, 400, Short.MAX_VALUE)
	        );
	        layout.setVerticalGroup(
	                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
	                .addGap(0, 300, Short.MAX_VALUE)
	        );
	    }
	    
	    
	    
	    private void setPanelBorder()
	    {
	        // The title is a single space, so the border draws its frame with no visible caption.
	        this.setBorder(new TitledBorder(" "));
	    }
	    
	    
	    
	    
	    /**
	     * Rebuilds the model and column groups from the application's current data by rerunning
	     * the full table setup.
	     */
	    @Override
	    public void resetDatasheet()
	    {
	        this.setGradeSheetTable();
	    }
	    
	    
	    
	    /**
	     * Returns the same table that was stored in the inherited table field.
	     */
	    @Override
	    public CPTTable getCPTTable()
	    {
	        return this.cptGradeSheetTbl;
	    }
	    
	    
	    
	    @Override
	    public void handleTableChanged(Object value, int row, int col)
	    {
	
	    }
	    
	    
	    
	    @Override 
	    public void studentRecordChanged(StudentTermRecord student)
	    {
	    
	        System.out.println("***** CPTGradingSheetView.studentRecordChanged CALLED *****");
	        System.out.println("DO SOME CALCULATIONS FOR GRADING SHEET.");
	    
	    }
	
	  
	    
	    
	    
	    /* *********************************************************************************
	     * 
	     * 		METHOD:	createGradingSheetForMidterm
	     * 
	     * 		DESCRIPTION:
	     * 		BUILDS AND PRINTS THE MIDTERM GRADING SHEET
	     * 
	     * ***********************************************************************************/
	    public void createGradingSheetForMidterm()
	    {

	        // Holds report rows in print order: a group title, numbered student rows, one blank
	        // row for each group, and then padding and signature rows.
	        ArrayList<CPTGradingSheetMidtermDataSet> dataset = new ArrayList<>();
	        CPTGradingSheetMidtermDataSet data;
	        Vector<StudentSemesterRecord> students = new Vector<>();

	        // temp selects the group (0 for male, 1 for female); cnt counts every row added and
	        // decides the padding; no numbers the students within a group; noOfEnrolled counts
	        // students across both groups.
	        int temp = 0;
	        int cnt = 0;
	        int no = 0;
	        int noOfEnrolled = 0;
	        int dropped = 0;
	        int incomplete = 0;
	        int failed = 0;
	        int passed = 0;
	        double prelimGrade = 0;
	        double midtermGrade = 0;

	        // These stay null until the first student is read, so when both lists are empty the
	        // sheet prints a null course number, instructor and start year, and ayEnd is never
	        // set.
	        String courseNo = null;
	        String descriptiveTitle = null;
	        String year = null;
	        String instructor = null;
	        String ayStart = null;
	        String ayEnd = null;
	        String semester = null;

	        // The same blankRow instance is added once after each group, so it appears twice in
	        // the dataset.
	        CPTGradingSheetMidtermDataSet blankRow = new CPTGradingSheetMidtermDataSet();
	        CPTGradingSheetMidtermDataSet maleTitle = new CPTGradingSheetMidtermDataSet();
	        maleTitle.setStudentName("     Male");
	        CPTGradingSheetMidtermDataSet femaleTitle = new CPTGradingSheetMidtermDataSet();
	        femaleTitle.setStudentName("     Female");

	        while (temp <= 1)
	        {

	            // Numbering restarts for each group, so the first female student is also numbered
	            // 1.
	            no = 0;

	            /* ****************************************************************************
	             *
	             * 		MALE GRADE SUMMARY: 	temp == 0
	             *
	             * 		FEMALE GRADE SUMMARY: 	temp == 1
	             *
	             * ****************************************************************************/
	            if (temp == 0)
	            {
	                students = application.getMaleStudentGradeSummary();
	                dataset.add(maleTitle);
	                cnt++;
	            }
	            else
	            {
	                students = application.getFemaleStudentGradeSummary();
	                dataset.add(femaleTitle);
	                cnt++;
	            }



	            /* *****************************************************************************
	             *
	             * 	POPULATE THE GRADING SHEET IF STUDENTS ARE FOUND
	             *
	             * *****************************************************************************/

	            for (StudentSemesterRecord record: students)
	            {
	                no++;
	                noOfEnrolled++;
	                cnt++;

	                // Filled only from the first student. The course code comes from the model's
	                // course rather than from the record, and descriptiveTitle is read here but
	                // the header takes its title from the controller's course instead.
	                if (courseNo == null)
	                {
	                    courseNo = CPTApplication.getModel().course.getString(Course.COURSECODE);
	                    descriptiveTitle =  record.getDescriptiveTitle();
	                    year = record.getYear();
	                    instructor = record.getInstructor();
	                }

	                // Each student gets a new row object, because the rows are kept in the dataset
	                // list.
	                data = new CPTGradingSheetMidtermDataSet();
	                data.setNo(Integer.toString(no));
	                data.setStudentName(record.getFullName());

	                prelimGrade = CalcGrade.calcGrade("PRELIM", Util.roundToDecimalPlace(Double.valueOf(record.getPrelimTotal()),1)).doubleValue();
	                // The midterm total, rounded to one decimal, graded on the "MIDTERM" scale, as
	                // in printReport.
	                midtermGrade = CalcGrade.calcGrade("MIDTERM", Util.roundToDecimalPlace(Double.valueOf(record.getMidtermTotal()),1)).doubleValue();


	                // The graded values are rounded to one decimal for display, while the
	                // unrounded graded values feed the average below.
	                data.setPrelimGrade(Double.toString(Util.roundToDecimalPlace(Double.valueOf(prelimGrade),1)));
	                data.setMidtermGrade(Double.toString(Util.roundToDecimalPlace(Double.valueOf(midtermGrade),1)));
	                // The tentative grade is the plain average of the two graded values above,
	                // rounded to two decimals. For example, grades 2.0 and 1.5 give 1.75.
	                data.setTentativeGrade(Double.toString(Util.roundToDecimalPlace(Util.div((prelimGrade + midtermGrade), 2.0),2)));
	                // This is the same average as the tentative grade, rounded to one decimal
	                // instead of two.
	                data.setMidtermStudentGrade(Double.toString(Util.roundToDecimalPlace(Util.div((prelimGrade + midtermGrade), 2.0),1)));

	                // The credit is printed through intValue, so it always appears as a whole
	                // number.
	                data.setCredit(Integer.toString(record.getCourseCredit().intValue()));
	                data.setMidtermRemarks(record.getMidtermRemarks());
	                dataset.add(data);

	                /* *************************************************************************
	                 *
	                 * SET THE NO OF PASSED/FAILED, ETC
	                 *
	                 * ************************************************************************/
	                switch (Util.getString(record.getMidtermRemarks()))
	                {
	                    // PASSED, PASSING, FAIR, GOOD, VERY GOOD and EXCELLENT count as passed,
	                    // and CONDITIONAL counts as failed. Any other remark, such as N/A, moves
	                    // no counter, so the four totals can add up to less than noOfEnrolled.
	                    case "PASSED": passed++; break;
	                    case "PASSING": passed++; break;
	                    case "FAILED": failed++; break;
	                    case "CONDITIONAL": failed++; break;
	                    case "DROPPED": dropped++; break;
	                    case "INCOMPLETE": incomplete++; break;
	                    case "FAIR": passed++; break;
	                    case "GOOD": passed++; break;
	                    case "VERY GOOD": passed++; break;
	                    case "EXCELLENT": passed++; break;
	                    default: break;
	                }
	            }

	            /* **********************************************
	             *
	             * 	ADD ONE ROW BETWEEN MALE AND FEMALE FOR SPACE
	             *
	             * ***********************************************/
	            dataset.add(blankRow);
	            // The blank separator row counts toward cnt, which the padding loop uses.
	            cnt++;

	            temp++;
	        }

	        // The sheet is padded with empty rows up to row index 45, and rows 43 to 45 carry the
	        // signature labels. cnt counts every row already added: one title, one per student and
	        // one blank row for each of the two groups. With 10 male and 12 female students, cnt =
	        // 1+10+1 + 1+12+1 = 26, so i runs from 26 to 45 and adds 20 rows, giving 46 rows in
	        // all. When cnt is already above 43, i starts at 43 and only the three signature rows
	        // are added.
	        for (int i = Math.min(cnt, 43); i <= 45; i++)
	        {

	            // Every padding row is a new empty row; only the rows at index 43, 44 and 45 get a
	            // label, and it goes in the number column.
	            data = new CPTGradingSheetMidtermDataSet();

	            switch (i)
	            {
	                case 43: data.setNo("Instructor's Signature"); break;
	                case 44: data.setNo("Checked & Found Correct"); break;
	                case 45: data.setNo("Date"); break;
	                default:break;
	            }

	            dataset.add(data);
	        }

	        /* **************************************************
	         * BEGIN SETTING THE HEADERS FOR GRADING SHEET
	         * *****************************************************/
	        
	        CPTGradingSheetMidtermParameters parameters = new CPTGradingSheetMidtermParameters();

	        // Joins the department name, a space, a comma, a space and the year level and section
	        // separated by a hyphen; for example, year level 3 and section B end the text with
	        // "3-B".
	        parameters.setCourse(CPTApplication.getController().getDepartmentName() + " , "
	                + CPTApplication.getController().getYearLevel().toString() + "-" + CPTApplication.getController().getSection());
	        parameters.setTerm(CPTApplication.getController().getTerm());
	        // The title comes from the controller's course, not from the student records.
	        parameters.setDescriptiveTitle(Util.getString(CPTApplication.getController().getCourse().getString(Course.DESCRIPTIVE_TITLE)));
	        parameters.setInstructor(instructor);
	        parameters.setCourseNo(courseNo);
	        parameters.setYear(CPTApplication.getController().getYearLevel().toString() + "-" + CPTApplication.getController().getSection());
	        parameters.setNoOfEnrolledStudents(noOfEnrolled);
	        parameters.setNoOfDropped(dropped);
	        parameters.setNoOfIncomplete(incomplete);
	        parameters.setNoOfFailed(failed);
	        parameters.setNoOfPassed(passed);
	        parameters.setAyStart(year);
	        parameters.setAdvisor(CPTApplication.getController().getAdvisoryFullName());
	        if (year != null)
	        {
	            // The end year is the start year plus one; a start year that is not a whole number
	            // makes the Integer constructor throw NumberFormatException.
	            parameters.setAyEnd(new Integer(new Integer(year) + 1).toString());
	        }
	        
	        parameters.setSemester(CPTApplication.getController().getAcademicYear().semester);
	        parameters.setNameOfSchool(CPTApplication.getController().getProgram().getString(Program.PROGRAM_NAME));
	        parameters.setDean(CPTApplication.getController().getDeanFullName());
	        parameters.setDepartmentChair(CPTApplication.getController().getChairFullName());

	        // The report receives the finished rows and parameters together and prints them at
	        // once.
	        CPTGradingSheetMidterm gradingSheet = new CPTGradingSheetMidterm(dataset, parameters);
	        gradingSheet.print();

	    }
	    
	    
	    
	    
	    
	    
	    
	    
	    /*
	     * **********************************************************************************
	     * METHOD: PRINTREPORT()
	     * BUILDS AND PRINTS THE GRADING SHEET FOR THE PRELIM TO MIDTERM PERIOD.
	     **********************************************************************************
	     */
	    @Override
	    public void printReport()
	    {

	        // Uses the same row layout, padding and tallies as createGradingSheetForMidterm. Here
	        // the course, start year and instructor come from the model's current selections
	        // before any student is read, so the header is filled even when both lists are empty.
	        ArrayList<CPTGradingSheetMidtermDataSet> dataset = new ArrayList<>();
	        CPTGradingSheetMidtermDataSet data;
	        Vector<StudentSemesterRecord> students = new Vector<>();

	        int temp = 0;
	        int cnt = 0;
	        int no = 0;
	        int noOfEnrolled = 0;
	        int dropped = 0;
	        int incomplete = 0;
	        int failed = 0;
	        int passed = 0;
	        double prelimGrade = 0;
	        double midtermGrade = 0;
	        // These two values are reset to 0.00 for each student unless both periods are ready
	        // for grading.
	        double midtermTentativeGrade = 0;
	        double midtermTotalGrade = 0;

	        // Read from the model's selected course, unlike createGradingSheetForMidterm, which
	        // takes the course code from the model's course while reading the first student.
	        String courseNo = CPTApplication.getModel().selectedCourse.getString(Course.COURSECODE);
	        String descriptiveTitle = null;
	        String year = CPTApplication.getModel().selectedAcademicYear.startYear.toString();
	        String instructor = CPTApplication.getModel().selectedFaculty.getString(Faculty.FACULTY_FULL_NAME);
	        String ayStart = null;
	        String ayEnd = null;
	        String semester = null;

	        CPTGradingSheetMidtermDataSet blankRow = new CPTGradingSheetMidtermDataSet();
	        CPTGradingSheetMidtermDataSet maleTitle = new CPTGradingSheetMidtermDataSet();
	        maleTitle.setStudentName("     Male");
	        CPTGradingSheetMidtermDataSet femaleTitle = new CPTGradingSheetMidtermDataSet();
	        femaleTitle.setStudentName("     Female");

	        while (temp <= 1)
	        {

	            // Numbering restarts at 1 for the female group.
	            no = 0;

	            /* ****************************************************************************
	             *
	             * 		MALE GRADE SUMMARY: 	temp == 0
	             *
	             * 		FEMALE GRADE SUMMARY: 	temp == 1
	             *
	             * ****************************************************************************/
	            if (temp == 0)
	            {
	                students = application.getMaleStudentGradeSummary();
	                dataset.add(maleTitle);
	                cnt++;
	            }
	            else
	            {
	                students = application.getFemaleStudentGradeSummary();
	                dataset.add(femaleTitle);
	                cnt++;
	            }

	            /* *****************************************************************************
	             *
	             * 	POPULATE THE GRADING SHEET IF STUDENTS ARE FOUND
	             *
	             * *****************************************************************************/

	            for (StudentSemesterRecord record: students)
	            {
	                no++;
	                noOfEnrolled++;
	                cnt++;
	                data = new CPTGradingSheetMidtermDataSet();

	                // Each total is graded on its own period's scale, as for the averages below.
	                prelimGrade = CalcGrade.calcGrade("PRELIM", Util.roundToDecimalPlace(Double.valueOf(record.getPrelimTotal()),1)).doubleValue();
	                midtermGrade = CalcGrade.calcGrade("MIDTERM", Util.roundToDecimalPlace(Double.valueOf(record.getMidtermTotal()),1)).doubleValue();

	                // The average is computed only when CalcGrade reports both PRELIM and MIDTERM
	                // as ready. Otherwise the tentative and total columns show 0.0, while the
	                // prelim and midterm columns still show their graded values.
	                if (CalcGrade.isReadyForGrading("PRELIM") == true &&
	                        CalcGrade.isReadyForGrading("MIDTERM") == true)
	                {
	                    /* *****************************
	                     *
	                     * ADJUST MIDTERM TENTATIVE GRADE
	                     *
	                     *
	                     * ***************************/
	                    midtermTentativeGrade = Util.roundToDecimalPlace(Util.div((Util.roundToDecimalPlace(Double.valueOf(CalcGrade.calcGrade("PRELIM",record.getPrelimTotal()).doubleValue()),1) + (Util.roundToDecimalPlace
	                                    (Double.valueOf(CalcGrade.calcGrade("MIDTERM",record.getMidtermTotal()).doubleValue()),1))),2.0),2);
	                }
	                else
	                {
	                    // A period that is not ready makes this student's tentative grade 0.0.
	                    midtermTentativeGrade = 0.00;
	                }

	                // Here each total is graded without rounding it first, each graded value is
	                // rounded to one decimal, and the two are averaged. For example, graded values
	                // 2.0 and 1.5 give 1.75 for the tentative grade, and the same average rounded
	                // to one decimal is the total.
	                if (CalcGrade.isReadyForGrading("PRELIM") == true &&
	                        CalcGrade.isReadyForGrading("MIDTERM") == true)
	                {
	                    /* *****************************
	                     *
	                     * ADJUST MIDTERM TOTAL GRADE
	                     *
	                     * **************************/
	                    midtermTotalGrade = Util.roundToDecimalPlace(Util.div((Util.roundToDecimalPlace(Double.valueOf(CalcGrade.calcGrade("PRELIM",
	                            record.getPrelimTotal()).doubleValue()), 1) +  (Util.roundToDecimalPlace(Double.valueOf(CalcGrade.calcGrade("MIDTERM",
	                            record.getMidtermTotal()).doubleValue()), 1))), 2.0), 1);
	                }
	                else
	                {
	                    // The total grade also falls back to 0.0 when either period is not ready.
	                    midtermTotalGrade = 0.00;
	                }

	                data.setNo(Integer.toString(no));
	                data.setStudentName(record.getFullName());
	                // The prelim and midterm columns use the graded values from the rounded totals
	                // computed above, not the values used in the averages.
	                data.setPrelimGrade(Double.toString(Util.roundToDecimalPlace(Double.valueOf(prelimGrade),1)));
	                data.setMidtermGrade(Double.toString(Util.roundToDecimalPlace(Double.valueOf(midtermGrade),1)));
	                // The number column is a per-group counter, while the grade columns are
	                // converted to text with Double.toString.
	                data.setTentativeGrade(Double.toString(midtermTentativeGrade));
	                data.setMidtermStudentGrade(Double.toString(midtermTotalGrade));

	                data.setCredit(Integer.toString(record.getCourseCredit().intValue()));
	                // The remark printed here is also the text that the tally switch below reads.
	                data.setMidtermRemarks(record.getMidtermRemarks());
	                dataset.add(data);

	                /* *************************************************************************
	                 *
	                 * SET THE NO OF PASSED/FAILED, ETC
	                 *
	                 * ************************************************************************/
	                switch (Util.getString(record.getMidtermRemarks()))
	                {
	                    // Uses the same remark-to-counter mapping as createGradingSheetForMidterm;
	                    // a remark that matches no case moves no counter.
	                    case "PASSED":
	                                                            passed++; break;
	                    case "PASSING":
	                                                            passed++; break;
	                    case "FAILED":
	                                                            failed++; break;
	                    case "CONDITIONAL":
	                                                            failed++; break;
	                    case "DROPPED":
	                                                            dropped++; break;
	                    case "INCOMPLETE":
	                                                            incomplete++; break;
	                    case "FAIR":
	                                                            passed++; break;
	                    case "GOOD":
	                                                            passed++; break;
	                    case "VERY GOOD":
	                                                            passed++; break;
	                    case "EXCELLENT":
	                                                            passed++; break;
	                    default: break;
	                }
	            }

	            /* **********************************************
	             *
	             * 	ADD ONE ROW BETWEEN MALE AND FEMALE FOR SPACE
	             *
	             * ***********************************************/
	            dataset.add(blankRow);
	            // The separator row counts toward cnt, so each group adds two rows besides its
	            // students.
	            cnt++;

	            temp++;
	        }

	        // Pads the sheet to row index 45 in the same way as createGradingSheetForMidterm, with
	        // signature labels at indexes 43 to 45; when cnt is already above 43, only those three
	        // labelled rows are added.
	        for (int i = Math.min(cnt, 43); i <= 45; i++)
	        {

	            data = new CPTGradingSheetMidtermDataSet();

	            switch (i)
	            {
	                case 43: data.setNo("Instructor's Signature");break;
	                case 44: data.setNo("Checked & Found Correct"); break;
	                case 45: data.setNo("Date");break;
	                default:break;
	            }

	            dataset.add(data);
	        }

	        /* **************************************************
	         * BEGIN SETTING THE HEADERS FOR GRADING SHEET
	         * *****************************************************/

	        CPTGradingSheetMidtermParameters parameters = new CPTGradingSheetMidtermParameters();

	        parameters.setCourse(CPTApplication.getController().getDepartmentName() + " , "
	                + CPTApplication.getController().getYearLevel().toString() + "-" + CPTApplication.getController().getSection());
	        parameters.setTerm(CPTApplication.getController().getTerm());
	        // The descriptive title is passed straight from the controller's course, without the
	        // Util.getString call that createGradingSheetForMidterm applies.
	        parameters.setDescriptiveTitle(CPTApplication.getController().getCourse().getString(Course.DESCRIPTIVE_TITLE));
	        parameters.setInstructor(instructor);
	        parameters.setCourseNo(courseNo);
	        parameters.setYear(CPTApplication.getController().getYearLevel().toString() + "-" + CPTApplication.getController().getSection());
	        parameters.setNoOfEnrolledStudents(noOfEnrolled);
	        parameters.setNoOfDropped(dropped);
	        parameters.setNoOfIncomplete(incomplete);
	        parameters.setNoOfFailed(failed);
	        parameters.setNoOfPassed(passed);
	        parameters.setAyStart(year);
	        parameters.setAdvisor(CPTApplication.getController().getAdvisoryFullName());
	        if (year != null)
	        {
	            // The end year is the selected start year plus one, so a start year of N gives
	            // N+1.
	            parameters.setAyEnd(new Integer(new Integer(year) + 1).toString());
	        }
	        parameters.setSemester(CPTApplication.getController().getAcademicYear().semester);
	        parameters.setNameOfSchool(CPTApplication.getController().getProgram().getString(Program.PROGRAM_NAME));
	        parameters.setDean(CPTApplication.getController().getDeanFullName());
	        parameters.setDepartmentChair(CPTApplication.getController().getChairFullName());
	        // Only this method sets the term range, so its sheet covers the period from PRELIM to
	        // MIDTERM; createGradingSheetForMidterm leaves both unset.
	        parameters.setTermStart("PRELIM");
	        parameters.setTermEnd("MIDTERM");

	        // The rows and parameters built above go to the report together, and print is called
	        // right away.
	        CPTGradingSheetMidterm gradingSheet = new CPTGradingSheetMidterm(dataset, parameters);
	        gradingSheet.print();

	    }
	    
	    

}
