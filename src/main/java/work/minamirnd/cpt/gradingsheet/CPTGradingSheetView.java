/*
 * Shows students' semester grades in a Swing table with grouped headers and builds printable
 * grading sheets from the same records. The constructor builds the panel and a table whose header
 * can group columns. setGradeSheetTable then installs the model, the column groups and the remarks
 * editor, and sizes the columns. handleUpdateDatabase saves every male record, then every female
 * record. createGradingSheetForMidterm and printReport each walk the male list, then the female
 * list. They emit a title row, one row per student and a blank row for each list, tally the
 * remarks, pad to the approval rows, fill the report parameters from the controller, and print.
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
 * Datasheet view for a section's grading sheet; it is also registered as a listener for student
 * record changes.
 */
public class CPTGradingSheetView extends CPTDatasheet implements CPTStudentRecordListener {
	
	/**
	 * Panel filling the centre of this view; it holds the scroll pane around the table.
	 */
	private JPanel cptDataPnl;
	private CPTGradingSheetTableModel cptGradeSheetTblModel;
	private CPTTable cptGradeSheetTbl;
	private JScrollPane cptContainerScrlpn; //Scroll Pane that contains the table.
	private GroupableTableHeader cptGradeSheetTblHeader;
	private TableColumnModel cptGradeSheetTblColModel;
	
	/**
	 * Header group spanning columns 0 to 3.
	 */
	private ColumnGroup colGrpGradeSheetStudList;
	/**
	 * Header group spanning columns 4 to 10, including the remarks column.
	 */
	private ColumnGroup colGrpRecords;


	
	public CPTGradingSheetView(CPTApplication mainApp){
		
		super(mainApp); //Call superclass constructor.
		
		// The panel must exist before setGradeSheetTable, which adds the scroll pane to it.
		initPanel();
		
		//Initialize gradeSheetTable.
		cptGradeSheetTbl = new CPTTable(this) {
			// JTable calls this while it is being built, so the header is a GroupableTableHeader
			// from the start; the cast in setGradeSheetTable depends on it.
			@Override
			protected JTableHeader createDefaultTableHeader() {
				return new GroupableTableHeader(columnModel);
			}
		};
		// Points the superclass's table field at this table.
		table = cptGradeSheetTbl;
		cptGradeSheetTbl.setRowSelectionAllowed(true);
		
		//Create gradeSheetTblContainer
		cptContainerScrlpn = new JScrollPane();
		
		setGradeSheetTable();
		setColumnWidth();
		setPanelBorder();
	}
	
	private void initPanel(){
		
		cptDataPnl = new JPanel();
		
		cptDataPnl.setLayout(new GridLayout());
		setLayout(new BorderLayout());
		add(cptDataPnl, BorderLayout.CENTER);
	}
		
	@Override
	public void handleUpdateDatabase(){
		
		// Collects the male records first and then the female records, so saves run in that order.
		Vector<StudentSemesterRecord> vec = new Vector<StudentSemesterRecord>();
		
		vec.addAll(application.getMaleStudentGradeSummary());
		vec.addAll(application.getFemaleStudentGradeSummary());
		
		for(StudentSemesterRecord record : vec){
			record.save();
		}
		
	}
	
	/**
	 * Needs the table, the scroll pane and cptDataPnl to exist already. It assumes the model has
	 * at least 11 columns, because indices 0 to 10 are read directly.
	 */
	private void setGradeSheetTable(){
		//Set model to table.
		cptGradeSheetTblModel = new CPTGradingSheetTableModel(application, this);
		cptGradeSheetTbl.setModel(cptGradeSheetTblModel);
		
		//Set grouped table header.
		cptGradeSheetTblColModel = cptGradeSheetTbl.getColumnModel();
		
		// The first four model columns sit under one "STUDENT LIST" header cell.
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
		
		// Column 9 holds the remark and is edited through a combo box rather than free text.
		TableColumn remarksColumn = cptGradeSheetTblColModel.getColumn(9);
		
		// Of these choices, PASSED, FAILED, DROPPED and INCOMPLETE are counted by the report
		// switches, CONDITIONAL as FAILED. N/A falls into no tally.
		JComboBox comboBox = new JComboBox();
		comboBox.addItem("N/A");
		comboBox.addItem("PASSED");
		comboBox.addItem("CONDITIONAL");
		comboBox.addItem("FAILED");
		comboBox.addItem("DROPPED");
		comboBox.addItem("INCOMPLETE");
		
		// Editing a remarks cell now offers only the six strings added above.
		remarksColumn.setCellEditor(new DefaultCellEditor(comboBox));
		
		colGrpRecords.add(remarksColumn);
		colGrpRecords.add(cptGradeSheetTblColModel.getColumn(10));
		
		// Safe cast only because createDefaultTableHeader returns a GroupableTableHeader.
		cptGradeSheetTblHeader = (GroupableTableHeader)cptGradeSheetTbl.getTableHeader();
		cptGradeSheetTblHeader.addColumnGroup(colGrpGradeSheetStudList);
		cptGradeSheetTblHeader.addColumnGroup(colGrpRecords);

		//Build table container.
		cptContainerScrlpn.setViewportView(cptGradeSheetTbl);
		cptDataPnl.add(cptContainerScrlpn);
		
		setColumnWidth();
	}
		
	/**
	 * Columns 0 and 3 get a preferred width of 55, and columns 1 and 2 get 150; every other column
	 * keeps its default width.
	 */
	private void setColumnWidth() {
		
		TableColumn col = new TableColumn();
		
		for(int index = 0; index < cptGradeSheetTbl.getColumnCount(); index++){
			col = cptGradeSheetTbl.getColumnModel().getColumn(index);
			if(index == 0 | index == 3){
				col.setPreferredWidth(55);
			}
			if(index == 1 | index == 2){
				col.setPreferredWidth(150);
			}
		}
	}

	private void initComponents(){
		
		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 400, Short.MAX_VALUE)
			);
			layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 300, Short.MAX_VALUE)
			);
	}

	private void setPanelBorder() {
		setBorder(new TitledBorder(" "));
	}
	
	/**
	 * Rebuilds the model from the application, so the table reflects its current data, and
	 * regroups the header.
	 */
	@Override
	public void resetDatasheet(){
		setGradeSheetTable();
	}

	@Override
	public CPTTable getCPTTable() {
		return cptGradeSheetTbl;
		
	}

	@Override
	public void handleTableChanged(Object value, int row, int col) {
		
	}

	@Override
	public void studentRecordChanged(StudentTermRecord student) {
		System.out.println("***** CPTGradingSheetView.studentRecordChanged CALLED *****");
		//*****DO SOME CALCULATIONS FOR GRADING SHEET.*****
		System.out.println("DO SOME CALCULATIONS FOR GRADING SHEET.");
	}
	
	/**
	 * Builds and prints a grading sheet whose course number, year and instructor come from the
	 * first student record found. With no students these stay null and no academic-year end is
	 * set.
	 */
	public void createGradingSheetForMidterm(){

		ArrayList<CPTGradingSheetDataSet> dataset = new ArrayList<CPTGradingSheetDataSet>();
		Vector<StudentSemesterRecord> students = new Vector<StudentSemesterRecord>();
		
		// temp selects the list (0 male, 1 female); cnt counts every row added to dataset so far;
		// no is the per-list row number.
		int temp = 0;
		int cnt = 0;
		int no = 0;
		int noOfEnrolled = 0;
		int dropped = 0;
		int incomplete = 0;
		int failed = 0;
		int passed = 0;
		
		String courseNo = null;
		String descriptiveTitle = null;
		String year = null;
		String instructor = null;
		String ayStart = null;
		String ayEnd = null;
		String semester= null;
		

		//Blank Row
		CPTGradingSheetDataSet blankRow = new CPTGradingSheetDataSet();
		
		//Data for male title row.
		CPTGradingSheetDataSet maleTitle = new CPTGradingSheetDataSet();
		maleTitle.setStudentName("     Male");
		
		//Data for female title row.
		CPTGradingSheetDataSet femaleTitle = new CPTGradingSheetDataSet();
		femaleTitle.setStudentName("     Female");

		// Runs exactly twice. no restarts at 1 for each gender, while noOfEnrolled and the remark
		// tallies accumulate across both lists.
		for(;temp<=1;temp++){
			
			no = 0;
			
			if(temp==0){
				students = application.getMaleStudentGradeSummary();
				dataset.add(maleTitle); //Add data for male title row.
				// cnt is raised with every dataset.add, so it always equals dataset.size() before
				// the approval padding.
				cnt++;
			}else{
				students = application.getFemaleStudentGradeSummary();
				dataset.add(femaleTitle); //Add data for female title row.
				cnt++;
			}
			
			for (StudentSemesterRecord record:students){
				no++;
				noOfEnrolled++;
				cnt++;

				// Fills the header values only once, from the first student seen, whether male or
				// female.
				if(courseNo == null){					
					//Get data for parameters.
					courseNo = record.getCourseNo();
					descriptiveTitle = record.getDescriptiveTitle();
					year = record.getYear();
					instructor = record.getInstructor();
				}

				CPTGradingSheetDataSet data = new CPTGradingSheetDataSet();
				data.setNo(Integer.toString(no));
				data.setStudentName(record.getFullName());
				
				// Each term grade averages its two term totals, rounds to one decimal and converts
				// through CalcGrade. For example, totals of 80 and 85 give 82.5, which is passed
				// to calcGrade under "MIDTERM".
				double midtermGrade = CalcGrade.calcGrade("MIDTERM", Util.roundToDecimalPlace(Double.valueOf((record.getPrelimTotal() + record.getMidtermTotal())/2.0), 1)).doubleValue();
				double finalGrade = CalcGrade.calcGrade("FINAL", Util.roundToDecimalPlace(Double.valueOf((record.getPrefinalTotal() + record.getFinalTotal())/2.0), 1)).doubleValue();
				
				data.setMidtermGrade(Double.toString(Util.roundToDecimalPlace(Double.valueOf(midtermGrade), 1)));
				data.setFinalGrade(Double.toString(Util.roundToDecimalPlace(Double.valueOf(finalGrade), 1)));
				// Tentative and final student grade are the average of the two converted grades.
				// They differ only in rounding: two decimals here, one on the next line.
				data.setTentativeGrade(Double.toString(Util.roundToDecimalPlace(Util.div((midtermGrade + finalGrade) , 2), 2)));
				data.setFinalStudentGrade(Double.toString(Util.roundToDecimalPlace(Util.div((midtermGrade + finalGrade) , 2), 1)));
				data.setCredit(Integer.toString(record.getCourseCredit().intValue()));
				data.setRemarks(record.getRemarks());
									
				dataset.add(data);
				
				//Check for remarks.
				String remarkValue = Util.getString(record.getRemarks());
				// A string switch needs a non-null value. Several grading words all count as
				// passed, CONDITIONAL as failed, and any other remark is counted in no tally, so
				// the four totals can add up to less than noOfEnrolled.
				switch(remarkValue){					
					case "FAILED" : failed++;break;
					case "CONDITIONAL" : failed++;break;
					case "DROPPED" : dropped++;break;
					case "INCOMPLETE" : incomplete++;break;
					case "PASSED" : passed++;break;
					case "PASSING" : passed++;break;
					case "EXCELLENT" : passed++;break;
					case "VERY GOOD" : passed++;break;
					case "GOOD" : passed++;break;
					case "FAIR" : passed++;break;
					default:break;
				}
			}
			// The same blankRow instance is added after both lists, so it appears twice in
			// dataset.
			dataset.add(blankRow); //Add blank row after male or female students
			cnt++;
		}
		//Add space for approvals.
		for(int i=Math.min(cnt, 43);i<=45;i++){	

			CPTGradingSheetDataSet data = new CPTGradingSheetDataSet();
			
			switch(i){

			case 43: data.setNo("Instructor's Signature");break;
			case 44: data.setNo("Checked & Found Correct");break;
			case 45: data.setNo("Date");break;
			default:break;
			}
			
			dataset.add(data);			
		}
		
		CPTGradingSheetParameters parameters = new CPTGradingSheetParameters();

		//Initialize parameters.
		parameters.setCourse(CPTApplication.getController().getDepartmentName() + " , " + CPTApplication.getController().getYearLevel().toString() + "-" + CPTApplication.getController().getSection() );		
		parameters.setTerm(CPTApplication.getController().getTerm());
		parameters.setDescriptiveTitle(CPTApplication.getController().getCourse().getString(Course.DESCRIPTIVE_TITLE));
		parameters.setInstructor(instructor);
		parameters.setCourseNo(courseNo);
		// The year parameter is the year level and section, not the academic year; the academic
		// start year goes to setAyStart.
		parameters.setYear(CPTApplication.getController().getYearLevel().toString() + "-" + CPTApplication.getController().getSection());
		parameters.setNoOfEnrolledStudents(noOfEnrolled);
		parameters.setNoOfDropped(dropped);
		parameters.setNoOfIncomplete(incomplete);
		parameters.setNoOfFailed(failed);
		parameters.setNoOfPassed(passed);
		parameters.setAyStart(year);
		parameters.setAdvisor(CPTApplication.getController().getAdvisoryFullName());
			
		// Academic-year end is the start year parsed as an integer plus one. A non-numeric year
		// throws NumberFormatException.
		if(year!=null) parameters.setAyEnd(new Integer(new Integer(year)+1).toString());
		
		parameters.setSemester(CPTApplication.getController().getAcademicYear().semester);
		parameters.setNameOfSchool(CPTApplication.getController().getProgram().getString(Program.PROGRAM_NAME));
		parameters.setDean(CPTApplication.getController().getDeanFullName());
		parameters.setDepartmentChair(CPTApplication.getController().getChairFullName());
		
		// The dataset and parameters are handed to the report, which prints immediately.
		CPTGradingSheet gradingSheet = new CPTGradingSheet(dataset, parameters);
		gradingSheet.print();
	}
	
	
	/**
	 * Same sheet layout and tallies as createGradingSheetForMidterm, with three differences.
	 * Header values come from the model's current course, faculty and academic-year selections, so
	 * they are set even when no students exist. Tentative and final student grades average the
	 * one-decimal-rounded term grades. Term start and end labels are also supplied.
	 */
	@Override
	public void printReport() {

		ArrayList<CPTGradingSheetDataSet> dataset = new ArrayList<CPTGradingSheetDataSet>();
		Vector<StudentSemesterRecord> students = new Vector<StudentSemesterRecord>();
		
		int temp = 0;
		int cnt = 0;
		int no = 0;
		int noOfEnrolled = 0;
		int dropped = 0;
		int incomplete = 0;
		int failed = 0;
		int passed = 0;
		

		
		// These reads assume a course, an academic year and a faculty are selected; each getString
		// is called on the selected object directly.
		String courseNo = CPTApplication.getModel().selectedCourse.getString(Course.COURSECODE);
		String descriptiveTitle = CPTApplication.getModel().selectedCourse.getString(Course.DESCRIPTIVE_TITLE);
		String year = CPTApplication.getModel().selectedAcademicYear.startYear.toString();
		String instructor = CPTApplication.getModel().selectedFaculty.getString(Faculty.FACULTY_FULL_NAME);
		String ayStart = CPTApplication.getModel().selectedAcademicYear.startYear.toString();
		String ayEnd = CPTApplication.getModel().selectedAcademicYear.endYear.toString();
		String semester = CPTApplication.getModel().selectedAcademicYear.semester;

		//Blank Row
		CPTGradingSheetDataSet blankRow = new CPTGradingSheetDataSet();
		
		//Data for male title row.
		CPTGradingSheetDataSet maleTitle = new CPTGradingSheetDataSet();
		maleTitle.setStudentName("     Male");
		
		//Data for female title row.
		CPTGradingSheetDataSet femaleTitle = new CPTGradingSheetDataSet();
		femaleTitle.setStudentName("     Female");

		for(;temp<=1;temp++){
			
			no = 0;
			
			if(temp==0){
				students = application.getMaleStudentGradeSummary();
				dataset.add(maleTitle); //Add data for male title row.
				cnt++;
			}else{
				students = application.getFemaleStudentGradeSummary();
				dataset.add(femaleTitle); //Add data for female title row.
				cnt++;
			}
			
			// Each student adds one data row and raises no, noOfEnrolled and cnt together, as in
			// the midterm version.
			for (StudentSemesterRecord record:students){
				no++;
				noOfEnrolled++;
				cnt++;
					
				CPTGradingSheetDataSet data = new CPTGradingSheetDataSet();
				double midtermGrade, finalGrade = 0;
				
				// Both term grades follow the same average, round and convert path as in
				// createGradingSheetForMidterm, under the "MIDTERM" and "FINAL" scales.
				midtermGrade = CalcGrade.calcGrade("MIDTERM", Util.roundToDecimalPlace(Double.valueOf((record.getPrelimTotal() + record.getMidtermTotal())/2), 1)).doubleValue();
				finalGrade = CalcGrade.calcGrade("FINAL", Util.roundToDecimalPlace(Double.valueOf((record.getPrefinalTotal() + record.getFinalTotal())/2), 1)).doubleValue();
				
				data.setNo(Integer.toString(no));
				data.setStudentName(record.getFullName());
				data.setMidtermGrade(Double.toString(Util.roundToDecimalPlace(Double.valueOf(midtermGrade), 1)));
				data.setFinalGrade(Double.toString(Util.roundToDecimalPlace(Double.valueOf(finalGrade), 1)));
				// Rounds each converted grade to one decimal first, averages them with Util.div,
				// then rounds to two decimals. The next line repeats this but rounds the average
				// to one decimal.
				data.setTentativeGrade(Double.toString(Util.roundToDecimalPlace(Double.valueOf(Util.div(Util.roundToDecimalPlace(Double.valueOf(midtermGrade), 1) + Util.roundToDecimalPlace(Double.valueOf(finalGrade), 1), 2)), 2)));
				data.setFinalStudentGrade(Double.toString(Util.roundToDecimalPlace(Double.valueOf(Util.div(Util.roundToDecimalPlace(Double.valueOf(midtermGrade), 1) + Util.roundToDecimalPlace(Double.valueOf(finalGrade), 1), 2)), 1)));
				data.setCredit(Integer.toString(record.getCourseCredit().intValue()));
				data.setRemarks(record.getRemarks());
									
				dataset.add(data);
				
				//Check for remarks.
				String remarkValue = Util.getString(record.getRemarks());
				// Same remark tally as createGradingSheetForMidterm: FAILED and CONDITIONAL count
				// as failed, and the grading words count as passed. Anything else is left out of
				// all four totals.
				switch(remarkValue){					
				case "FAILED" : failed++;break;
				case "CONDITIONAL" : failed++;break;
				case "DROPPED" : dropped++;break;
				case "INCOMPLETE" : incomplete++;break;
				case "PASSED" : passed++;break;
				case "PASSING" : passed++;break;
				case "EXCELLENT" : passed++;break;
				case "VERY GOOD" : passed++;break;
				case "GOOD" : passed++;break;
				case "FAIR" : passed++;break;
				default:break;
				}
			}
			dataset.add(blankRow); //Add blank row after male or female students
			cnt++;
		}
		//Add space for approvals.
		for(int i=Math.min(cnt, 43);i<=45;i++){	

			CPTGradingSheetDataSet data = new CPTGradingSheetDataSet();
			
			switch(i){

			case 43: data.setNo("Instructor's Signature");break;
			case 44: data.setNo("Checked & Found Correct");break;
			case 45: data.setNo("Date");break;
			default:break;
			}
			
			dataset.add(data);			
		}
		
		CPTGradingSheetParameters parameters = new CPTGradingSheetParameters();

		//Initialize parameters.
		parameters.setCourse(CPTApplication.getController().getDepartmentName() + " , " + CPTApplication.getController().getYearLevel().toString() + "-" + CPTApplication.getController().getSection() );		
		parameters.setTerm(CPTApplication.getController().getTerm());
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
			
		// Uses the model's start year plus one as the academic-year end, not the model's own end
		// year.
		if(year!=null) parameters.setAyEnd(new Integer(new Integer(year)+1).toString());
		
		parameters.setSemester(CPTApplication.getController().getAcademicYear().semester);
		parameters.setNameOfSchool(CPTApplication.getController().getProgram().getString(Program.PROGRAM_NAME));
		parameters.setDean(CPTApplication.getController().getDeanFullName());
		parameters.setDepartmentChair(CPTApplication.getController().getChairFullName());
		// printReport labels its two grade columns with these term names;
		// createGradingSheetForMidterm does not set them.
		parameters.setTermStart("MIDTERM");
		parameters.setTermEnd("FINAL");

		CPTGradingSheet gradingSheet = new CPTGradingSheet(dataset, parameters);
		gradingSheet.print();
		
	}
}
