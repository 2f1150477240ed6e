/*
 * Feeds a read-only table that shows a class's grading summary, with male students listed before
 * female students. The two student lists are read from the application on every call, so row
 * count, cell values and the class-average row follow the current lists. Rows follow one layout: a
 * MALE label row, the male students, a FEMALE label row, the female students and a closing
 * class-average row. getRowCount and handleGetValueAt must agree on that layout. Term grades come
 * from CalcGrade, and the midterm and final grades each average two term grades.
 */
package work.minamirnd.cpt.gradingsummarysheet;

import java.util.Enumeration;
import java.util.Vector;

import work.minamirnd.cpt.components.CPTDatasheet;
import work.minamirnd.cpt.components.CPTTableModel;
import work.minamirnd.cpt.db.cptentity.StudentSemesterRecord;
import work.minamirnd.cpt.main.CPTApplication;
import work.minamirnd.cpt.utility.CalcGrade;
import work.minamirnd.cpt.utility.Util;

public class CPTGradingSummarySheetTableModel extends CPTTableModel {
	/**
	 * The identifiers for the columns on the table
	 */
	private Vector<Object> cptGradeSumHdrColumnIdentifiers;
	/**
	 * The numbering for the students on the table
	 */
	private int studentNo;
	
	/**
	 * Constructor
	 * 
	 * @param maincptAppInstance
	 * @param gardeSumDatasheet
	 */
	public CPTGradingSummarySheetTableModel(CPTApplication maincptAppInstance,
			CPTDatasheet gardeSumDatasheet) {
		
		super(maincptAppInstance, gardeSumDatasheet);
		
		// The header vector has to be built before it is passed on; swapping these two calls would
		// hand setColumnIdentifiers a null vector.
		setGradeSumHdrColumnIdentifiers();
		setColumnIdentifiers(cptGradeSumHdrColumnIdentifiers);
	}
	
	/**
	 * Generates Grading Summary Sheet table heading
	 * 
	 */
	private void  setGradeSumHdrColumnIdentifiers(){
		//Table headers
		cptGradeSumHdrColumnIdentifiers= new Vector<Object>();	
		// Thirty headers, indices 0 to 29; the trailing numbers are 1-based. Each term block has
		// four component percentages, its total (100%) and an unlabeled term-grade column. The
		// column indices in handleGetValueAt, getClassAverage and getColumnClass depend on this
		// order.
		cptGradeSumHdrColumnIdentifiers.add("NO."); //1
		cptGradeSumHdrColumnIdentifiers.add("LAST NAME");//2
		cptGradeSumHdrColumnIdentifiers.add("FIRST NAME");//3
		cptGradeSumHdrColumnIdentifiers.add("MI");//4
		cptGradeSumHdrColumnIdentifiers.add("10%");//5	Prelim
		cptGradeSumHdrColumnIdentifiers.add("30%");//6
		cptGradeSumHdrColumnIdentifiers.add("20%");//7
		cptGradeSumHdrColumnIdentifiers.add("40%");//8
		cptGradeSumHdrColumnIdentifiers.add("100%");//9
		cptGradeSumHdrColumnIdentifiers.add("");//10		
		cptGradeSumHdrColumnIdentifiers.add("10%");//11	Midterm
		cptGradeSumHdrColumnIdentifiers.add("30%");//12
		cptGradeSumHdrColumnIdentifiers.add("20%");//13
		cptGradeSumHdrColumnIdentifiers.add("40%");//14
		cptGradeSumHdrColumnIdentifiers.add("100%");//15
		cptGradeSumHdrColumnIdentifiers.add("");//16
		cptGradeSumHdrColumnIdentifiers.add("Pr+M");//17
		cptGradeSumHdrColumnIdentifiers.add("10%");//18	Pre-Final
		cptGradeSumHdrColumnIdentifiers.add("30%");//19
		cptGradeSumHdrColumnIdentifiers.add("20%");//20
		cptGradeSumHdrColumnIdentifiers.add("40%");//21
		cptGradeSumHdrColumnIdentifiers.add("100%");//22
		cptGradeSumHdrColumnIdentifiers.add("");//23
		cptGradeSumHdrColumnIdentifiers.add("10%");//24	Final
		cptGradeSumHdrColumnIdentifiers.add("30%");//25
		cptGradeSumHdrColumnIdentifiers.add("20%");//26
		cptGradeSumHdrColumnIdentifiers.add("40%");//27
		cptGradeSumHdrColumnIdentifiers.add("100%");//28
		cptGradeSumHdrColumnIdentifiers.add("");//29
		cptGradeSumHdrColumnIdentifiers.add("Pr+F");//30
	}
		
	public boolean isCellEditable(int row, int col){
		// No cell can be edited; the table only displays computed data.
		return false;
	}
	
	/**
	 * Returns the column headings
	 * @return columnHeadings
	 */
	public Vector<Object> getGradeSumHdrColumnIdentifiers() {
		return cptGradeSumHdrColumnIdentifiers;
	}
	
	/**
	 * Returns the number of rows in the table model
	 */
	public int getRowCount(){
		// The three extra rows are the MALE label, the FEMALE label and the class-average row. For
		// example, 2 male and 3 female students give 8 rows.
		int numRows = 0;
		if (application != null){
			numRows = application.getMaleStudentGradeSummary().size() + 
					  application.getFemaleStudentGradeSummary().size()+3;  	
		}else{
			numRows = 3;
		}
		return numRows;
	}
	
	/**
	 * Returns the number of columns in the table model
	 */
	public int getColumnCount(){
		// Zero columns until the header vector exists.
		if (cptGradeSumHdrColumnIdentifiers != null){
			return cptGradeSumHdrColumnIdentifiers.size();	
		}else{
			return 0;
		}		
	}
	
	public Object handleGetValueAt(int row, int column){
		Object value = null;
		// studentNo is reset on every call and set only when the row maps to a student, so no
		// number carries over from an earlier cell.
		studentNo = 0;
		StudentSemesterRecord record = null;
		double termGradePrelim = 0;
		double termGradeMidterm= 0;
		double termGradePrefinal= 0;
		double termGradeFinal= 0;
		
		double midtermGrade = 0.0;
		double finalGrade = 0.0;		
		
		Vector<StudentSemesterRecord> maleList = 
								application.getMaleStudentGradeSummary();
		Vector<StudentSemesterRecord> femaleList = 
								application.getFemaleStudentGradeSummary();

		// With 2 male and 3 female students: row 0 is MALE, rows 1-2 are male, row 3 is FEMALE,
		// rows 4-6 are female and row 7 holds the class average. The label rows fill only column
		// 0.
		if ((row == 0) && (column == 0)){
			return "MALE";
		}else if ((row == 1+maleList.size()) && (column == 0)){
			return "FEMALE";
		}else if (row == (maleList.size()+femaleList.size()+2)){ 
			switch (column){
			case 1: value = "CLASS AVERAGE:";break;
			case 8:case 14:case 21:case 27:
				value = getClassAverage(column);
				break;
			default:
				value = " ";
		    } // end switch statement
			return value;
		}
		if (row > 0){
			// Male rows map to list index row-1, so row 1 is the first male, numbered 1.
			if (row-1 < maleList.size()){
				record = maleList.get(row-1);
				studentNo = row;
			}
			// Female rows are offset by the male count plus the two label rows. With 2 males, row
			// 4 gives index 0 and number 1. Label rows fall outside both ranges, leave record null
			// and return null for columns other than 0.
			if ((row-maleList.size()-2 >= 0)&& (row-maleList.size()-2) < femaleList.size()) {
				record = femaleList.get(row-maleList.size()-2);
				studentNo = row-maleList.size()-1;
			}
		}	
		if(record !=null){
			// Each term total is turned into a term grade by CalcGrade, keyed by the term name;
			// all four are computed for every student cell.
			termGradePrelim = CalcGrade.calcGrade("PRELIM",record.getPrelimTotal()).doubleValue();
			termGradeMidterm = CalcGrade.calcGrade("MIDTERM",record.getMidtermTotal()).doubleValue();
			termGradePrefinal = CalcGrade.calcGrade("PREFINAL",record.getPrefinalTotal()).doubleValue();
			termGradeFinal = CalcGrade.calcGrade("FINAL",record.getFinalTotal()).doubleValue();

			// The midterm grade is the mean of the prelim and midterm term grades, rounded to one
			// decimal; for example, 2.0 and 1.0 give 1.5. The final grade below does the same with
			// the prefinal and final term grades.
			midtermGrade =  Util.roundToDecimalPlace(
					Util.div(
						(termGradePrelim + termGradeMidterm),2.0),1
					  );
			
			finalGrade = Util.roundToDecimalPlace(
					Util.div((termGradePrefinal+ termGradeFinal),2.0),1);
			
			// Indices follow the header order: 4-7 hold the components, 8 the total and 9 the term
			// grade for prelim, and the later terms repeat this pattern. Columns 16 and 29 hold
			// the averaged grades, and an index above 29 leaves value null.
			switch (column){
			case 0: value = studentNo ;break;
			case 1: value = record.getLastName();break;
			case 2: value = record.getFirstName();break;	
			case 3: value = record.getMiddleName();break;	
			case 4: value = record.getClassStandingEquivalent_Prelim();break;
			case 5: value = record.getQuizEquivalent_Prelim();break;
			case 6: value = record.getProjectEquivalent_Prelim();break;	
			case 7: value = record.getExamEquivalent_Prelim();break;	
			case 8: value = record.getPrelimTotal();break;	
			case 9: value = termGradePrelim		;break;
			case 10: value = record.getClassStandingEquivalent_Midterm();break;	
			case 11: value = record.getQuizEquivalent_Midterm();break;	
			case 12: value = record.getProjectEquivalent_Midterm();break;	
			case 13: value = record.getExamEquivalent_Midterm();break;	
			case 14: value = record.getMidtermTotal();break;	
			case 15: value = termGradeMidterm;break;	
			case 16: value = midtermGrade;break;	
			case 17: value = record.getClassStandingEquivalent_Prefinal();break;	
			case 18: value = record.getQuizEquivalent_Prefinal();break;	
			case 19: value = record.getProjectEquivalent_Prefinal();break;	
			case 20: value = record.getExamEquivalent_Prefinal();break;	
			case 21: value = record.getPrefinalTotal();break;	
			case 22: value = termGradePrefinal;break;	
			case 23: value = record.getClassStandingEquivalent_Final();break;	
			case 24: value = record.getQuizEquivalent_Final();break;	
			case 25: value = record.getProjectEquivalent_Final();break;	
			case 26: value = record.getExamEquivalent_Final();break;	
			case 27: value =  record.getFinalTotal();break;	
			case 28: value = termGradeFinal;break;	
			case 29: value = finalGrade;break;			
			} // end switch statement
		}
		return value;
	}

	/**
	 * Calculates the class average for a given term
	 * @param col
	 * @return
	 */
	public double getClassAverage(int col){
		// Both gender lists are summed and counted together, so the average covers the whole
		// class.
		int studentTotal=0;
		double studentTermTotal =0;
		double classAverage=0;
		for(Enumeration<StudentSemesterRecord> e = 
			application.getMaleStudentGradeSummary().elements(); e.hasMoreElements();){
			StudentSemesterRecord record = e.nextElement();
			studentTotal++;
			// Only columns 8, 14, 21 and 27 add to the sum; any other column still counts students
			// but sums nothing, giving 0.0.
			switch (col){
			case 8:
				studentTermTotal = studentTermTotal+
							 record.getPrelimTotal();break;
			case 14: 
				studentTermTotal = studentTermTotal+
							 record.getMidtermTotal() ;break;
			case 21:
				studentTermTotal = studentTermTotal+
							 record.getPrefinalTotal() ;break;
			case 27:
				studentTermTotal = studentTermTotal+
							 record.getFinalTotal();break;
			}
		}	

		for(Enumeration<StudentSemesterRecord> e = 
			application.getFemaleStudentGradeSummary().elements(); e.hasMoreElements();){
			StudentSemesterRecord record = e.nextElement();
			studentTotal++;
			switch (col){
			case 8:
				studentTermTotal = studentTermTotal+
								 record.getPrelimTotal();break;
			case 14: 
				studentTermTotal = studentTermTotal+
							record.getMidtermTotal() ;break;
			case 21:
				studentTermTotal = studentTermTotal+
							  record.getPrefinalTotal();break;
			case 27:
				studentTermTotal = studentTermTotal+
								record.getFinalTotal();break;
			}
		}	
		// An empty class returns 0 instead of dividing by zero. For example, totals 80, 90 and 85
		// give 255/3 = 85.0.
		if (studentTotal != 0){
			classAverage = Util.roundToDecimalPlace(studentTermTotal/studentTotal,1);
		
		}
		return classAverage;
	}
	
	/**
	 * Returns the name of the column when invoked
	 */
	public String getColumnName(int column){
		// Names come straight from the header vector, so the index must be below getColumnCount().
		return cptGradeSumHdrColumnIdentifiers.elementAt(column).toString();			
	}

	/**
	 * Gets the column class of a specific Column
	 * @param col
	 * @return Class object
	 */
	public Class getColumnClass(int col){	
		Class retVal = null;
		// Columns 0-3 are declared String and 4-29 Number; any other index falls back to Object.
		switch(col){
			case 0: retVal = String.class;break;
			case 1: retVal = String.class;break;
			case 2: retVal = String.class;break;
			case 3: retVal = String.class;break;
			case 4: retVal = Number.class;break;
			case 5: retVal = Number.class;break;
			case 6: retVal = Number.class;break;
			case 7: retVal = Number.class;break;
			case 8: retVal = Number.class;break;
			case 9: retVal = Number.class;break;
			case 10: retVal = Number.class;break;
			case 11: retVal = Number.class;break;
			case 12: retVal = Number.class;break;
			case 13: retVal = Number.class;break;
			case 14: retVal = Number.class;break;
			case 15: retVal = Number.class;break;
			case 16: retVal = Number.class;break;
			case 17: retVal = Number.class;break;
			case 18: retVal = Number.class;break;
			case 19: retVal = Number.class;break;
			case 20: retVal = Number.class;break;
			case 21: retVal = Number.class;break;
			case 22: retVal = Number.class;break;
			case 23: retVal = Number.class;break;
			case 24: retVal = Number.class;break;
			case 25: retVal = Number.class;break;
			case 26: retVal = Number.class;break;
			case 27: retVal = Number.class;break;
			case 28: retVal = Number.class;break;
			case 29: retVal = Number.class;break;
			default: retVal = Object.class; break;
		}
		return retVal;
	}
}
