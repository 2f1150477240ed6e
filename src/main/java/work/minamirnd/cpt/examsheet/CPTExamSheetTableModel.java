/*
 * Backs an exam grading table whose rows hold a MALE label, the male students, a FEMALE label, the
 * female students and a class-average row. Its columns hold a number, three name fields and four
 * exam groups of raw score, transmuted equivalent and 40% share. Reads and writes map a row to a
 * StudentTermRecord from the inherited male and female lists, and map a column to an exam index by
 * integer division by three. Only raw scores are stored. Equivalents, shares and averages are
 * recomputed from them on each read through CalcTransmutation and the model's base point for that
 * exam.
 */
package work.minamirnd.cpt.examsheet;

import java.util.List;
import java.util.Vector;

import work.minamirnd.cpt.components.CPTDatasheet;
import work.minamirnd.cpt.components.CPTTableModel;
import work.minamirnd.cpt.constants.CPTExamConstant;
import work.minamirnd.cpt.constants.CPTGradingSummaryConstant;
import work.minamirnd.cpt.db.cptentity.ClassStudentExam;
import work.minamirnd.cpt.db.cptentity.StudentTermRecord;
import work.minamirnd.cpt.main.CPTApplication;
import work.minamirnd.cpt.utility.CalcTransmutation;
import work.minamirnd.cpt.utility.Util;

public class CPTExamSheetTableModel extends CPTTableModel {

	/**
	 * Holds sixteen headers: four name columns, then four repeats of score, equivalent and share;
	 * getColumnCount and getColumnName read from it.
	 */
	private Vector<Object> cptExamHdrColumnIdentifiers;
	
	public CPTExamSheetTableModel(CPTApplication application, CPTDatasheet dataSheet){
		super(application, dataSheet);
		// Must run before setColumnIdentifiers, which would otherwise receive a null vector.
		setExamHdrColumnIdentifiers();
		setColumnIdentifiers(cptExamHdrColumnIdentifiers);
	}

	private void setExamHdrColumnIdentifiers(){
		
		cptExamHdrColumnIdentifiers = new Vector<Object>();

		cptExamHdrColumnIdentifiers.add("NO.");
		cptExamHdrColumnIdentifiers.add("LAST NAME");
		cptExamHdrColumnIdentifiers.add("FIRST NAME");
		cptExamHdrColumnIdentifiers.add("MI");
		cptExamHdrColumnIdentifiers.add(CPTExamConstant.COL_LOWEST_ITEMS);
		cptExamHdrColumnIdentifiers.add(CPTExamConstant.COL_DEFAULT_EQUIV);
		cptExamHdrColumnIdentifiers.add("40%");
		cptExamHdrColumnIdentifiers.add(CPTExamConstant.COL_LOWEST_ITEMS);
		cptExamHdrColumnIdentifiers.add(CPTExamConstant.COL_DEFAULT_EQUIV);
		cptExamHdrColumnIdentifiers.add("40%");
		cptExamHdrColumnIdentifiers.add(CPTExamConstant.COL_LOWEST_ITEMS);
		cptExamHdrColumnIdentifiers.add(CPTExamConstant.COL_DEFAULT_EQUIV);
		cptExamHdrColumnIdentifiers.add("40%");
		cptExamHdrColumnIdentifiers.add(CPTExamConstant.COL_LOWEST_ITEMS);
		cptExamHdrColumnIdentifiers.add(CPTExamConstant.COL_DEFAULT_EQUIV);
		cptExamHdrColumnIdentifiers.add("40%");
		
	}

	@Override
	public void handleSetValueAt(Object value, int row, int col) {
		
		StudentTermRecord record = null;
		List<ClassStudentExam> exams = null;
		ClassStudentExam exam = null;
		
		// Row 0 is the MALE label and is never edited.
		if (row > 0) {
			if(row-1 < getMaleStudentRecords().size()){
				record = getMaleStudentRecords().elementAt(row-1);
			}else{
				// With M males, female rows start at M+2; the FEMALE label (M+1) and the
				// class-average row give an index outside the female list, so the edit is dropped.
				if(row - getMaleStudentRecords().size() - 2 < 0  || row - getMaleStudentRecords().size() - 2 >=getFemaleStudentRecords().size() )
					return;
				record = getFemaleStudentRecords().elementAt(row - getMaleStudentRecords().size() -2);
			}	
			exams = record.exams;
		
			switch(col){
				case 1:
					record.set(StudentTermRecord.LAST_NAME, (String) value);
					break;
				case 2:
					record.set(StudentTermRecord.FIRST_NAME, (String) value);
					break;
				case 3:
					record.set(StudentTermRecord.MIDDLE_NAME, (String) value);
					break;
				case 4:case 7:case 10:case 13://value input
					// Columns 4, 7, 10 and 13 map to exams 0 to 3, e.g. (13-4)/3 = 3.
					exam = exams.get((col-4)/3);
					if( exam != null){
					exam.setInteger(ClassStudentExam.SCORE, Util.getValidInputNumber(dataSheet, row, (col-4)/3, value));
					}
					break;
				
			}
			
		}
		// Fires for any edit on a student row, including columns the switch ignores.
		if( record != null){
			record.studentRecordChanged();
		}
		
	}

	@Override
	public int getRowCount() {
		int numRows = 0;
		if (application != null) {
			// Counts male and female students plus the two labels and the class-average row; with
			// no application, only those three rows remain.
			numRows = application.getMaleStudentRecords(
					CPTApplication.getController().getTerm()).size()
					+ application.getFemaleStudentRecords(
							CPTApplication.getController().getTerm()).size() + 3;
		} else {
			numRows = 3;
		}
		
		return numRows;
	}

	@Override
	public int getColumnCount() {
		if (cptExamHdrColumnIdentifiers != null) {
			return cptExamHdrColumnIdentifiers.size();
		}
		return 0;
	}

	@Override
	public Object handleGetValueAt(int row, int column) {

		Object value = null;
		int studentNo = 0;
		StudentTermRecord record = null;
		List<ClassStudentExam> exams = null;
		
		if(row == 0 && column == 0){
			return "MALE";
		}
			
		if (row > 0) {
			if(row-1 < getMaleStudentRecords().size()){
				record = getMaleStudentRecords().elementAt(row-1);
				// Male numbering matches the row, since row 1 is the first male.
				studentNo = row;
			}else if(row-1==getMaleStudentRecords().size()){
				if(column == 0)
					return "FEMALE";
			}else if(row - getMaleStudentRecords().size() - 2 >=0 && row - getMaleStudentRecords().size() - 2 < getFemaleStudentRecords().size() ){
				record = getFemaleStudentRecords().elementAt(row - getMaleStudentRecords().size() -2);
				// Restarts numbering for females: with 5 males, row 7 is female index 0 and number
				// 1.
				studentNo = row - getMaleStudentRecords().size() -1;
			}else if(row == getMaleStudentRecords().size() +getFemaleStudentRecords().size() +2 ){
				// class average row
				if(column == 1){
					return "CLASS AVERAGE:" ;
				}else{
					// Only the equivalent columns get an average; other cells in this row show a
					// blank.
					switch(column){
						case 5: case 8: case 11: case 14:
							value = getExamEquivAverage(column);
							
							break;
						default:
							value = " ";
					}
				}
			}
			
		}
		// Label and average rows leave record null and return the value set above, or null.
		if(record != null){
			exams = record.exams; 
			switch(column){
				case 0:
					value = studentNo;
					break;
				case 1:
					value = record.get(StudentTermRecord.LAST_NAME);
					break;
				case 2:
					value = record.get(StudentTermRecord.FIRST_NAME);
					break;
				case 3:
					value = record.get(StudentTermRecord.MIDDLE_NAME);
					break;
				case 4:case 7:case 10:case 13: //value input
					ClassStudentExam exam = null;
					int score = 0;
					// Students with fewer exams than this group leave the cell null.
					if(exams.size() > (column-4)/3){
						exam =  exams.get((column-4)/3);
						value = exams.get((column-4)/3).getInteger(ClassStudentExam.SCORE);
						score = Util.getInt((Integer)value);
						// Writes the value from Util.getInt back, so reading the cell also updates
						// the stored score.
						exam.setInteger(ClassStudentExam.SCORE, score);
					}
					break;
				case 5:case 8:case 11:case 14:
					
					if(exams.size() > (column-5)/3){
						// Transmutes the raw score against the base point of exam (column-5)/3.
						value = CalcTransmutation.calcTransmutedValue(
								CPTApplication.getModel().getExamBasePoint((column-5)/3), 
								Util.getInt(exams.get((column-5)/3).getInteger(ClassStudentExam.SCORE)));
						
					}
					break;
				case 6:case 9:case 12:case 15:
					// 40% share of the transmuted value
					if(exams.size() > (column-6)/3){
						// Multiplies the transmuted value by the exam percentage constant and
						// rounds to one decimal place.
						value = Util.roundToDecimalPlace(CalcTransmutation.calcTransmutedValue(
								CPTApplication.getModel().getExamBasePoint((column-6)/3), 
								Util.getInt(exams.get((column-6)/3).getInteger(ClassStudentExam.SCORE)))*CPTGradingSummaryConstant.DEFAULT_PERCENT_EXAM,1);
					}
					break;
			}
		}
		return value;
	
	}
	
	
	/**
	 * Averages the transmuted equivalent of exam (col-5)/3 over every student who has that exam;
	 * any other column counts students but adds nothing, so it returns 0.
	 */
	public Integer getExamEquivAverage(int col){
		int totalStudents = 0; 
		int studentExamEquiv = 0;
		Integer classAverage = 0;
		ClassStudentExam studentExam = null;	
		
		for(StudentTermRecord record: getAllStudentRecords()){
			if(record.exams != null && record.exams.size() > 0 && record.exams.size() >= ((col-5)/3)+1 ){
				studentExam = record.exams.get((col-5)/3);
				totalStudents++;
				switch(col){
					case 5: case 8: case 11:case 14:
						studentExamEquiv+=(CalcTransmutation.calcTransmutedValue(
								CPTApplication.getModel().getExamBasePoint((col-5)/3), 
								Util.getInt(studentExam.getInteger(ClassStudentExam.SCORE))));
						
						
						break;
				};
			}
		}
		// A zero sum or no qualifying students returns 0, which also avoids dividing by zero.
		if(studentExamEquiv !=0 && totalStudents !=0){
			Double qoutient = Double.valueOf((double)studentExamEquiv/totalStudents);
			// Truncates rather than rounds: a sum of 245 over 3 students gives 81.67 and returns
			// 81.
			classAverage = new Integer(qoutient.intValue());
			return classAverage;
		}else{
			classAverage = new Integer(0);
			return classAverage;
		}
	}

	@Override
	public String getColumnName(int column) {
		
		if(cptExamHdrColumnIdentifiers != null){
			return cptExamHdrColumnIdentifiers.elementAt(column).toString();
		}
		
		return " ";
	}

	@Override
	public Class getColumnClass(int col) {
		

		 // Number and name columns are text; every score, equivalent and share column is reported
		 // as Integer.
		 switch (col)
	        {
	           
	            case 0:
	                return (String.class);   
	            case 1:
	                return  (String.class);
	            case 2:
	            	return  (String.class);
	            case 3:
	            	return  (String.class);

	            default:
	                return (Integer.class);   
	        }

	}
	
	@Override
	public boolean isCellEditable(int row, int col)
    {
		
		
		// Only raw score cells in rows that Util.isRowInStudents accepts can be edited; the
		// derived columns are computed on read.
		if(Util.isRowInStudents(row)){
			switch(col){
				case 4:case 7:case 10:case 13:
					return true;
				default:
					return false;
			}
		}else{
			return false;
		}
    }

	
	
	/**
	 * Clears exam index for every student by zeroing its score; the exam stays in each list, so
	 * later exams keep their column positions.
	 */
	public void deleteExam(int index){
		// Copies the male list so that adding females does not change the vector the application
		// returns.
		Vector<StudentTermRecord> records = new Vector<StudentTermRecord>(application.getMaleStudentRecords(CPTApplication.getController().getTerm()));
		// Adds the female records into a copy of the males' vector.
		records.addAll(application.getFemaleStudentRecords(CPTApplication.getController().getTerm()));
		ClassStudentExam exam;
		for(StudentTermRecord record: records){
			// Each student must have an exam at index, or get throws.
			exam = record.exams.get(index);
			exam.setInteger(ClassStudentExam.SCORE, 0);
		}
	}
	

}
