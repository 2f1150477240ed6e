/*
 * Supplies the cells of a grading sheet table built from the prefinal and final term totals. The
 * rows are a MALE header, one row per male record, a FEMALE header, one row per female record, and
 * then five summary rows counting enrolled, dropped, incomplete, failed and passed students.
 * handleGetValueAt computes every cell on demand from the application's male and female grade
 * summary lists, mapping the row index to a list position on each call, so the rows follow those
 * lists as they change. The REMARKS column is the only write path: handleSetValueAt stores the
 * text back into the matching record.
 */
package work.minamirnd.cpt.gradingsheet;

import java.math.BigDecimal;
import java.util.Vector;

import work.minamirnd.cpt.components.CPTDatasheet;
import work.minamirnd.cpt.components.CPTTableModel;
import work.minamirnd.cpt.db.cptentity.StudentSemesterRecord;
import work.minamirnd.cpt.main.CPTApplication;
import work.minamirnd.cpt.utility.CalcGrade;
import work.minamirnd.cpt.utility.Util;

public class CPTGradingSheetTableFinalModel extends CPTTableModel{

	/**
	 * Holds ten header labels, built once by the constructor; their order fixes the column indexes
	 * used by the switch statements below, and FINAL appears twice, at index 5 and index 7.
	 */
	private Vector<Object> cptGradeSheetHdrColumnIdentifiers;
	/**
	 * Scratch value set as a side effect of each row lookup and read back only for column 0, the
	 * running number within the student's own gender group.
	 */
	private int studentNo;
	
	public CPTGradingSheetTableFinalModel(CPTApplication application, CPTDatasheet dataSheet){
		
		super(application, dataSheet);
		// Must run before setColumnIdentifiers, because the vector it hands over is created here.
		setGradingSheetHdrColumnIdentifiers();
		this.setColumnIdentifiers(cptGradeSheetHdrColumnIdentifiers);
		
	}
	private void setGradingSheetHdrColumnIdentifiers() {
		
		cptGradeSheetHdrColumnIdentifiers = new Vector<Object>();
		
		cptGradeSheetHdrColumnIdentifiers.add("NO.");
		cptGradeSheetHdrColumnIdentifiers.add("LAST NAME");
		cptGradeSheetHdrColumnIdentifiers.add("FIRST NAME");
		cptGradeSheetHdrColumnIdentifiers.add("MI");
		cptGradeSheetHdrColumnIdentifiers.add("PREFINAL");
		cptGradeSheetHdrColumnIdentifiers.add("FINAL");
		cptGradeSheetHdrColumnIdentifiers.add("TENTATIVE");
		cptGradeSheetHdrColumnIdentifiers.add("FINAL");
		cptGradeSheetHdrColumnIdentifiers.add("CREDIT");
		cptGradeSheetHdrColumnIdentifiers.add("REMARKS");
		

	}
	/**
	 * Only the REMARKS column (index 9) is editable, and only on rows for which the data sheet
	 * reports a student term record.
	 */
	public boolean isCellEditable(int row, int col){
		
		if(dataSheet.getStudentTermRecordAtRow(row) != null && col == 9)
			return true;
		
		return false;
		
	}
	public Vector<Object> getGradingSheetHdrColumnIdentifiers(){
		return cptGradeSheetHdrColumnIdentifiers;
	}

	@Override
	public int getRowCount() {

		int numRows = 0;
		
		if(application != null){
			
			// The seven extra rows are the two gender headers plus five summary rows; for example,
			// 3 males and 2 females give 3 + 2 + 7 = 12 rows.
			numRows = application.getMaleStudentGradeSummary().size() + application.getFemaleStudentGradeSummary().size() + 7;
		}else{
			
			numRows = 7;
		}
		
		return numRows;
	}

	@Override
	public int getColumnCount() {

		if(cptGradeSheetHdrColumnIdentifiers != null)
			return cptGradeSheetHdrColumnIdentifiers.size();
		
		return 0;
	}
	public void handleSetValueAt(Object value, int row, int col) {

		// Row 0 is the MALE header, so a student can only sit on row 1 or later.
		if(row > 0 && col == 9){
			
			Vector<StudentSemesterRecord> maleList = application.getMaleStudentGradeSummary();
			Vector<StudentSemesterRecord> femaleList = application.getFemaleStudentGradeSummary();
			
			StudentSemesterRecord record = null;
			// Rows 1..m map to male index row-1, and rows m+2..m+f+1 map to female index row-m-2;
			// with m=3, row 5 is female index 0 and is numbered 1. The FEMALE header at row m+1
			// and the summary rows match neither test, so nothing is written.
			if(row - 1 < maleList.size()){
				
				record = maleList.get(row - 1);
				studentNo = row;
			}
			
			if((row - maleList.size() -2) >= 0 && (row - maleList.size() -2) < femaleList.size()){
				record = femaleList.get(row - maleList.size() -2);
				studentNo = row - maleList.size() -1;
			}
			
			if(record != null)
				record.setRemarks(Util.getString(value));
			
			
		}

	}
	@Override
	public Object handleGetValueAt(int row, int column) {

		Object value = null;
		// Reset on every call; it is reassigned whenever a student row is found further down.
		studentNo = 0;
		StudentSemesterRecord record = null;
		Vector<StudentSemesterRecord> maleList = application.getMaleStudentGradeSummary();
		Vector<StudentSemesterRecord> femaleList = application.getFemaleStudentGradeSummary();
		
		// Header labels fill only column 0; the other cells of a header row find no record and
		// return null.
		if(row == 0 && column == 0){
			return "MALE";
		}
		if(row == 1 + maleList.size() && column == 0){
			return "FEMALE";
		}

		// With m males and f females the summary rows sit at m+f+2 through m+f+6, with the label
		// in column 1 and the figure in column 4. Other columns return null, and these rows return
		// before the student mapping runs.
		if(row == maleList.size() + femaleList.size() + 2){
			if(column == 1)
				value = "ENROLLED STUDENTS: ";
			else if (column == 4){
				value = maleList.size() + femaleList.size();
			}
			
			return value;
		}
		
		if(row == maleList.size() + femaleList.size() + 2 + 1){
			
			if(column == 1)
				value = "DROPPED: ";
			else if (column == 4){
				
				value = this.getTotalStudentOnStatus("DROPPED");// total number of drop
			}
			
			return value;
		}
		if(row == maleList.size() + femaleList.size() + 2 + 1 + 1){
			
			if(column == 1)
				value = "INCOMPLETE: ";
			else if (column == 4){
				
				value = this.getTotalStudentOnStatus("INCOMPLETE");// total number of Incomplete
			}
			
			return value;
		}
		if(row == maleList.size() + femaleList.size() + 2 + 1 + 1 + 1){
			
			if(column == 1)
				value = "FAILED: ";
			else if (column == 4){
				
				value = this.getTotalStudentOnStatus("FAILED");// total number of Failed
			}
			
			return value;
		}
		if(row == maleList.size() + femaleList.size() + 2 + 1 + 1 + 1 + 1){
			
			if(column == 1)
				value = "PASSED: ";
			else if (column == 4){
				
				value = this.getTotalStudentOnStatus("PASSED");// total number of Passed
			}
			
			return value;
		}
		// Same row-to-record mapping as handleSetValueAt; keep the two in step so edits land on
		// the record that is displayed.
		if(row > 0){
			
			if(row - 1< maleList.size()){
				
				record = maleList.get(row - 1);
				studentNo = row;
			}
			
			if((row - maleList.size() - 2) >= 0 && (row - maleList.size() - 2) < femaleList.size()){
				
				record = femaleList.get(row - maleList.size() - 2);
				studentNo = row - maleList.size() - 1;
			}
		}
		
		if(record != null){
			
			switch(column){
			
				case 0: value = studentNo; break;
				case 1: value = record.getLastName(); break;
				case 2: value = record.getFirstName(); break;
				case 3: value = record.getMiddleName(); break;
				// Each term grade is CalcGrade's result for that term's total, rounded to one
				// decimal place.
				case 4: value = Util.roundToDecimalPlace(CalcGrade.calcGrade("PREFINAL", record.getPrefinalTotal()).doubleValue(), 1);  break;
				case 5: value = Util.roundToDecimalPlace(CalcGrade.calcGrade("FINAL", record.getFinalTotal()).doubleValue(), 1); break;
				case 6: {
					
						// Filled only when both terms are ready for grading, otherwise 0. The
						// average uses the one-decimal term grades, so 1.8 and 2.5 give 4.3 / 2 =
						// 2.15 here, while column 7 rounds the same average to one place.
						if(CalcGrade.isReadyForGrading("PREFINAL") && CalcGrade.isReadyForGrading("FINAL"))
							value = Util.roundToDecimalPlace(Util.div(Util.roundToDecimalPlace(Double.valueOf(CalcGrade.calcGrade("PREFINAL", record.getPrefinalTotal()).doubleValue()), 1) 
							+ Util.roundToDecimalPlace(Double.valueOf(CalcGrade.calcGrade("FINAL", record.getFinalTotal()).doubleValue()), 1), 2.0), 2);
						else
							value = 0;
					
						break; 
				}
				case 7: {
					
						if(CalcGrade.isReadyForGrading("PREFINAL") && CalcGrade.isReadyForGrading("FINAL"))
							value = Util.roundToDecimalPlace(Util.div(Util.roundToDecimalPlace(Double.valueOf(CalcGrade.calcGrade("PREFINAL", record.getPrefinalTotal()).doubleValue()), 1) 
							+ Util.roundToDecimalPlace(Double.valueOf(CalcGrade.calcGrade("FINAL", record.getFinalTotal()).doubleValue()), 1), 2.0), 1);
						else 
							value = 0;
						
						break; 
				}
				case 8: value = record.getCourseCredit(); break; 
				case 9: value = record.getRemarks(); break; 
				
			}

		}
		
		return value;
	}

	@Override
	public String getColumnName(int column) {

		return cptGradeSheetHdrColumnIdentifiers.elementAt(column).toString();
	}

	/**
	 * The grade columns report BigDecimal and credit reports Integer; any index outside 0..9 gets
	 * Object.
	 */
	public Class getColumnClass(int col){
		
		Class retVal = null;
		switch(col){
				case 0: retVal = String.class; break;
				case 1: retVal = String.class; break;
				case 2: retVal = String.class; break;
				case 3: retVal = String.class; break;
				case 4: retVal = BigDecimal.class; break;
				case 5: retVal = BigDecimal.class; break;
				case 6: retVal = BigDecimal.class; break;
				case 7: retVal = BigDecimal.class; break;
				case 8: retVal = Integer.class; break;
				case 9: retVal = String.class; break;
				default: retVal = Object.class; break;
		}
		return retVal;
	}
	/**
	 * Tallies male then female records, matching remarks against the status without regard to
	 * case. When the status is FAILED, the second test also adds records whose remarks are exactly
	 * CONDITIONAL; that test is case-sensitive, so lowercase conditional is not added.
	 */
	private int getTotalStudentOnStatus(String gradeStatus){
		
		int total = 0;
		Vector<StudentSemesterRecord> mergedVec = new Vector<StudentSemesterRecord>();
		mergedVec.addAll(application.getMaleStudentGradeSummary());
		mergedVec.addAll(application.getFemaleStudentGradeSummary());
		
		for(StudentSemesterRecord record:mergedVec){
			
			// Remarks not entered yet (null) match no status.
			if(Util.getString(record.getRemarks()).equalsIgnoreCase(gradeStatus)){
				total++;
			}
			// conditional remarks are also counted as failed
			if(Util.getString(record.getRemarks()).equals("CONDITIONAL") && gradeStatus.equals("FAILED")){
				total++;
			}
		}
		
		return total;
		
	}

}
