package work.minamirnd.cpt.components;

import javax.swing.JTable;

/**
 * The table of a datasheet. The views override createDefaultTableHeader to give it their
 * GroupableTableHeader.
 */
public class CPTTable extends JTable {

	/**
	 * super() gives the table JTable's default table and column models.
	 */
	public CPTTable(CPTDatasheet datasheet) {
		super();
	}

}
