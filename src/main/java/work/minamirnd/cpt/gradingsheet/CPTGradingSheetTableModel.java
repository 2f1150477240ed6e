package work.minamirnd.cpt.gradingsheet;

import java.math.BigDecimal;
import java.util.Vector;

import work.minamirnd.cpt.components.CPTDatasheet;
import work.minamirnd.cpt.components.CPTTableModel;
import work.minamirnd.cpt.db.cptentity.StudentSemesterRecord;
import work.minamirnd.cpt.main.CPTApplication;
import work.minamirnd.cpt.utility.CalcGrade;
import work.minamirnd.cpt.utility.Util;

public class CPTGradingSheetTableModel extends CPTTableModel
{
	private Vector<Object> cptGradeSheetHdrColumnIdentifiers;
	private int studentNo;
	
	public CPTGradingSheetTableModel(CPTApplication application, CPTDatasheet dataSheet)
	{
		super(application, dataSheet);
		setGradingSheetHdrColumnIdentifiers();
		setColumnIdentifiers(cptGradeSheetHdrColumnIdentifiers);
	}

	private void setGradingSheetHdrColumnIdentifiers()
	{
		cptGradeSheetHdrColumnIdentifiers = new Vector<Object>();
		cptGradeSheetHdrColumnIdentifiers.add("NO.");
		cptGradeSheetHdrColumnIdentifiers.add("LAST NAME");
		cptGradeSheetHdrColumnIdentifiers.add("FIRST NAME");
		cptGradeSheetHdrColumnIdentifiers.add("MI");
		cptGradeSheetHdrColumnIdentifiers.add("MIDTERM");
		cptGradeSheetHdrColumnIdentifiers.add("FINAL");
		cptGradeSheetHdrColumnIdentifiers.add("TENTATIVE");
		cptGradeSheetHdrColumnIdentifiers.add("FINAL");
		cptGradeSheetHdrColumnIdentifiers.add("CREDIT");
		cptGradeSheetHdrColumnIdentifiers.add("REMARKS");
		cptGradeSheetHdrColumnIdentifiers.add("DETAIL");
	}
	
	@Override
	public boolean isCellEditable(int row, int col)
	{
		// Only the DETAIL column (index 10) of a row that holds a student record can be edited.
		// Header and summary rows stay read-only.
		if(row > 0 && application.getStudentSemesterRecord(row) != null && col == 10)
			return true;
		else
			return false;
	}

	public Vector<Object> getGradingSheetHdrColumnIdentifiers()
	{
		return cptGradeSheetHdrColumnIdentifiers;
	}

	/**
	 * Return the row count of the table. The row count is retrieved 
	 * from the size of the series of {@link StudentSemesterRecord} and the
	 * summary rows.
	 */
	@Override
	public int getRowCount()
	{
		// Two group header rows plus five summary rows give 7 extra rows beyond the student
		// records. With no application, only those 7 rows remain.
		int numRows = 0;
		if(application != null)
			// includes the male and female header rows + 5 summary rows
			numRows = application.getMaleStudentGradeSummary().size() +
				   application.getFemaleStudentGradeSummary().size() + 7;
		else
			// the male or female header rows will still be shown + 5 summary rows
			numRows = 7;
		return numRows;
	}

	@Override
	public int getColumnCount()
	{
		return cptGradeSheetHdrColumnIdentifiers != null ? cptGradeSheetHdrColumnIdentifiers.size(): 0;
	}

	@Override
	public void handleSetValueAt(Object value, int row, int col)
	{
		// Edit only the remarks detail
		if(row > 0 && col == 10)
		{
			Vector<StudentSemesterRecord> maleList = application.getMaleStudentGradeSummary();
			Vector<StudentSemesterRecord> femaleList = application.getFemaleStudentGradeSummary();
			StudentSemesterRecord record = null;
			if( (row-1) < maleList.size())
			{
				record = maleList.get(row-1);
				studentNo = row;
			}
			
			// minus 2 because of the male header row and the female header row
			if((row - maleList.size() - 2) < femaleList.size() && 
					(row - maleList.size() - 2) >= 0)
			{
				// for the second group which is the female statistics
				record = femaleList.get(row - maleList.size() - 2);
				// minus 1 because of the additional row for the female header row
				studentNo = row - maleList.size() - 1;
			}
			if(record != null)
			{
				record.setRemarksDetail(Util.getString(value));
			}
		}
	}

	@Override
	public Object handleGetValueAt(int row, int column)
	{
		Object value = null;
		// studentNo is reset on every read, so column 0 shows the number computed for this row and
		// not one left over from an earlier call.
		studentNo = 0;
		StudentSemesterRecord record = null;
		Vector<StudentSemesterRecord> maleList = application.getMaleStudentGradeSummary();
		Vector<StudentSemesterRecord> femaleList = application.getFemaleStudentGradeSummary();
		
		// this is the header with male
		if(row == 0 && column == 0)
			return "MALE";
		// this is the header with female
		else if(row == (1 + maleList.size()) && column == 0)
			return "FEMALE";
		// this is for the summary part
		else if(row == (maleList.size() + femaleList.size()) + 2)
		{
			if(column == 1)
				value = "ENROLLED STUDENTS: ";
			else if(column == 4)
				value = (maleList.size()+femaleList.size());
			
			return value;
		}
		else if(row == (maleList.size() + femaleList.size()) + 2 + 1)
		{
			if(column == 1)
				value = "DROPPED: ";
			else if(column == 4)
				value = getTotalStudentOnStatus("DROPPED");
			return value;
		}
		else if(row == (maleList.size() + femaleList.size()) + 2 + 1 + 1)
		{
			if(column == 1)
				value = "INCOMPLETE: ";
			else if(column == 4)
				value = getTotalStudentOnStatus("INCOMPLETE");
			return value;
		}
		else if(row == (maleList.size() + femaleList.size()) + 2 + 1 + 1 + 1)
		{
			if(column == 1)
				value = "FAILED: ";
			else if(column == 4)
				value = getTotalStudentOnStatus("FAILED");
			return value;
		}
		else if(row == (maleList.size() + femaleList.size()) + 2 + 1 + 1 + 1 + 1)
		{
			if(column == 1)
				value = "PASSED: ";
			else if(column == 4)
				value = getTotalStudentOnStatus("PASSED");
			return value;
		}
		// this if for the student's grade
		else if(row > 0)
		{
			if((row-1) < maleList.size())
			{
				record = maleList.get(row-1);
				studentNo = row;
			}
			// Female rows start two rows after the last male row (one for the "MALE" header, one
			// for the "FEMALE" header). With 3 males, row 5 maps to female index 0 and is shown as
			// student number 4.
			if((row - maleList.size() - 2) < femaleList.size() && 
					(row - maleList.size() - 2) >= 0)
			{
				// for the second group which is the female statistics
				record = femaleList.get(row - maleList.size() - 2);
				// minus 1 because of the additional row for the female header row
				studentNo = row - maleList.size() - 1;
			}
		}
		
		// Header rows and the blank cells of summary rows leave record null, so everything except
		// column 0 of a header row comes back as null.
		if(record != null)
		{
			// Get the avg of the prelim and midterm grade
			double midtermGrade = CalcGrade.calcGrade("MIDTERM",	
					Util.roundToDecimalPlace(
							Double.valueOf((record.getPrelimTotal() + 
							record.getMidtermTotal())/2.0), 
						1)).doubleValue();
			
			// Get the avg of the prefinal and final grade
			double finalGrade = CalcGrade.calcGrade("FINAL",	
					Util.roundToDecimalPlace(
							Double.valueOf((record.getPrefinalTotal() + 
							record.getFinalTotal())/2.0), 
						1)).doubleValue();
			switch(column)
			{
			case 0: // NO.
				value = studentNo;
				break;
			case 1: // LAST NAME
				value = record.getLastName();
				break;
			case 2: // FIRST NAME
				value = record.getFirstName();
				break;
			case 3: // MI
				value = record.getMiddleName();
				break;
			case 4: // MIDTERM
				value = Util.roundToDecimalPlace(midtermGrade, 1); 
				break;
			case 5: // FINAL grade
				value = Util.roundToDecimalPlace(finalGrade, 1);
				break;
			case 6: // TENTATIVE
				if(CalcGrade.isReadyForGrading("MIDTERM") && 
						CalcGrade.isReadyForGrading("FINAL"))
				{
					// TENTATIVE and FINAL both average the midterm and final grades, but TENTATIVE
					// keeps two decimal places and FINAL keeps one. A midterm of 1.75 and a final
					// of 2.0 give 1.88 and 1.9.
					value = Util.roundToDecimalPlace(
							Util.div(midtermGrade + finalGrade, 2.0),
							2);
				}
				else
				{
					// Until grading is ready, both averaged columns show 0.
					value = 0;
				}
				break;
			case 7: // FINAL
				if(CalcGrade.isReadyForGrading("MIDTERM") && 
						CalcGrade.isReadyForGrading("FINAL"))
				{
					value = Util.roundToDecimalPlace(Util.div(midtermGrade + finalGrade, 2.0),
							1);
				}
				else
				{
					value = 0;
				}
				break;
			case 8: // CREDIT
				value = record.getCourseCredit();
				break;
			case 9: // REMARKS
				// Reading this cell also writes the computed remark back into the record.
				// getTotalStudentOnStatus counts from the stored remarks, so the summary counts
				// only reflect rows whose REMARKS cell has already been read. A non-empty midterm
				// remark other than "N/A" keeps the stored remark.
				if(CalcGrade.isReadyForGrading("MIDTERM") && 
						CalcGrade.isReadyForGrading("FINAL") &&
						(Util.getString(record.getMidtermRemarks()).isEmpty() ||
						Util.getString(record.getMidtermRemarks()).equals("N/A") ) )
					record.setRemarks(CalcGrade.getRemarksForGrade(
							Util.roundToDecimalPlace(
									Util.div(midtermGrade + finalGrade, 
											2.0
									), 1 ), true));
				value = record.getRemarks();
				break;
			case 10: // DETAIL
				value = record.getRemarksDetail();
				break;
			}
		}
		return value;
	}

	@Override
	public String getColumnName(int column)
	{
		// The column index must be within 0 to 10, or elementAt throws.
		return cptGradeSheetHdrColumnIdentifiers.elementAt(column).toString();
	}
	
	@Override
	public Class getColumnClass(int col)
	{
		Class retVal = null;
		
		switch(col)
		{
		// Columns 0 to 3 are reported as String, although NO. returns an Integer.
		case 0:
			retVal = String.class;
			break;
		case 1:
			retVal = String.class;
			break;
		case 2:
			retVal = String.class;
			break;
		case 3:
			retVal = String.class;
			break;
		case 4:
			retVal = BigDecimal.class;
			break;
		case 5:
			retVal = BigDecimal.class;
			break;
		case 6:
			retVal = BigDecimal.class;
			break;
		case 7:
			retVal = BigDecimal.class;
			break;
		case 8:
			retVal = Integer.class;
			break;
		case 9:
		case 10:
			retVal = String.class;
			break;
		default:
			retVal = Object.class;
		}
		
		return retVal;
	}
	
	/**
	 * This method will get how many has PASSED, FAILED, INCOMPLETE or DROPPED base on
	 * the given grade status
	 * @param gradeStatus The status searched in the application
	 * @return Total records on the given grade state
	 */
	private int getTotalStudentOnStatus(String gradeStatus)
	{
		int total = 0;
		Vector<StudentSemesterRecord> mergedVec = new Vector<>();
		mergedVec.addAll(application.getMaleStudentGradeSummary());
		mergedVec.addAll(application.getFemaleStudentGradeSummary());
		for(StudentSemesterRecord record : mergedVec)
		{
			if(Util.getString(record.getRemarks()).equalsIgnoreCase(gradeStatus))
				total += 1;
			// A "CONDITIONAL" remark is also counted as FAILED. This check uses an exact,
			// case-sensitive match, while the check above ignores case.
			if(Util.getString(record.getRemarks()).equals("CONDITIONAL") && gradeStatus.equals("FAILED"))
				total += 1;
		}
		return total;
	}
}
