/*
 * Supplies a fixed, read-only table of seven numbered class policies, with the item number in
 * column 0 and the policy text in any other column. The text lives in switch statements rather
 * than in the DefaultTableModel's own storage, so the row and column counts are overridden to
 * match the cases instead of being tracked by the base class.
 */
package work.minamirnd.cpt.classpolicies;

import javax.swing.table.DefaultTableModel;

public class CPTClassPoliciesTableModel extends DefaultTableModel {
	
    @Override
    public boolean isCellEditable(int row, int col)
    {
         // Every cell is read-only, so a JTable never starts an editor and the base storage is
         // never written.
         return false;
    }

    @Override
    public int getRowCount()
    {
        // The fixed count must match the seven cases in both switches below; a row with no case
        // would show an empty string.
        return 7;
    }

	@Override
	public int getColumnCount() {
		return 2;
	}
	
	@Override
	public String getValueAt(int row, int column) {
		// Stays the result for any row without a case in the switch.
		String retVal = "";
		
		if ( column == 0 ) {
			switch ( row ) {
			case 0:
				retVal = "1.";
				break;
			case 1:
				retVal = "2.";
				break;
			case 2:
				retVal = "3.";
				break;
			case 3:
				retVal = "4.";
				break;
			case 4:
				retVal = "5.";
				break;
			case 5:
				retVal = "6.";
				break;
			case 6:
				retVal = "7.";
				break;
			}
		} else {
			// Any column other than 0 lands here, so column 1 and beyond all show the policy text.
			switch ( row ) {
			case 0:
				retVal = "Attendance is compulsory. "
				+ "No student shall earn any credit in any given subject "
				+ "unless the student attends at least 80% of the prescribed class hours.";
				break;
			case 1:
				retVal = "Unexcused absences exceeding 20% of the prescribed class hours shall "
				+ "automatically be dropped from the class roll and the Dean and Registrar shall "
				+ "be informed thereof.";
				break;
			case 2:
				retVal = "Tardiness of (15) minutes or more is considered absent in the class.";
				break;
			case 3:
				retVal = "Changing, adding, withdrawing or dropping of subjects shall be done within "
				+ "(2)weeks after the classes start.";
				break;
			case 4:
				retVal = "Student who withdraws a subject ,with approval from Dean, shall be marked "
				+ "\"WITHDRAWN\" while the student who fails to withdraw officially shall be marked"
				+ "\"DROPPED\"";
				break;
			case 5:
				retVal = "Student who drops a subject after the Midterm Grade has been given is "
				+ "considered failed in the subject and therefore given the grade of (5.0) for the "
				+ "subject.";
				break;
			case 6:
				retVal = "All Final Grade shall be either \"PASS\" or \"FAIL\". \"INC\" -Conditional Failure- "
				+ "shall be completed by the student within (1)year, otherwise it will be converted to "
				+ "(5.0) ";
				break;
			}
		}
		
		return retVal;
		
	}

}
