package work.minamirnd.cpt.gradingsystem;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * This class defines a custom table model specifically designed to display the Grading System used by the faculty. This model 
 * extends {@link javax.swing.table.DefaultTableModel} so that some methods, such as getRowCount(), getColumnCount(), and 
 * getValueAt(row, col), can be overridden in order to disallow modifying the values in the internal cell of the table. 
 * 
 * @see {@link javax.swing.table.DefaultTableModel}
 */
public class CPTGradingSystemTableModel extends DefaultTableModel {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Grading System header column identifiers.
	 */
	private Vector<String> cptGradingSysHdrColumnIdentifiers;

	/**
	 * The column identifiers must be built before setColumnIdentifiers is called, since that call
	 * reads the field and a null vector would leave the header empty.
	 */
	public CPTGradingSystemTableModel() {
		super();
		setCptGradingSysHdrColumnIdentifiers();
		this.setColumnIdentifiers(cptGradingSysHdrColumnIdentifiers);
	}
	
	// initialize table header column names
	private void setCptGradingSysHdrColumnIdentifiers() {
		cptGradingSysHdrColumnIdentifiers = new Vector<>();
		cptGradingSysHdrColumnIdentifiers.add("Grade Description");
		cptGradingSysHdrColumnIdentifiers.add("Percent Equivalent");
		cptGradingSysHdrColumnIdentifiers.add("Qualitative Description");
	}
	
	@Override
	public boolean isCellEditable(int row, int col) {
		return false;
	}
	
	@Override
	public int getRowCount() {
		// The row count is fixed at 7 and does not track the internal data vector, so any row
		// added through addRow is never shown; it must match the number of cases in getValueAt.
		return 7;
	}
	
	@Override
	public int getColumnCount() {
		// The column count is fixed at 3 to match the three header identifiers; getValueAt treats
		// every column index above 1 as the third column.
		return 3;
	}
	
	@Override
	public Object getValueAt(int row, int column) {
		
		// Starts as an empty string so that a row outside 0 to 6 renders as a blank cell rather
		// than null.
		Object retVal = "";
		
		if (column == 0) {
			
			switch (row) {
				case 0: retVal = "1.0"; break;
				case 1: retVal = "1.1 - 1.5"; break;
				case 2: retVal = "1.6 - 2.0"; break;
				case 3: retVal = "2.1 - 2.5"; break;
				case 4: retVal = "2.6 - 3.0"; break;
				case 5: retVal = "3.1 - 4.0"; break;
				case 6: retVal = "5.0"; break;
			}
			
		} else if (column == 1) {
			switch (row) {
				case 0: retVal = "96 - 100"; break;
				case 1: retVal = "95 - 90"; break;
				case 2: retVal = "89 - 85"; break;
				case 3: retVal = "84 - 80"; break;
				case 4: retVal = "79 - 75"; break;
				// Rows 5 and 6 have no percent range, so a single space is returned to keep the
				// cell blank.
				case 5: retVal = " "; break;
				case 6: retVal = " "; break;
			}
		} else {
			switch (row) {
				case 0: retVal = "Excellent"; break;
				case 1: retVal = "Very Good"; break;
				case 2: retVal = "Good"; break;
				case 3: retVal = "Fair"; break;
				case 4: retVal = "Passing"; break;
				case 5: retVal = "Conditional Failure"; break;
				case 6: retVal = "Failure"; break;
			}
		}
		return retVal;
	}

}
