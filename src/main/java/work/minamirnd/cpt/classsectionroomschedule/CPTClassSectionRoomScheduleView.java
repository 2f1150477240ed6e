/*
 * Shows the class section room schedule in a scrollable JTable backed by a new schedule table
 * model, inside a titled border. The constructor builds the table, sizes its columns and installs
 * it as the viewport view before setting the border.
 */
package work.minamirnd.cpt.classsectionroomschedule;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

import work.minamirnd.cpt.constants.CPTClassSectionRoomScheduleConstant;

public class CPTClassSectionRoomScheduleView extends JScrollPane {
	
	private JTable cptClassSectionRoomScheduleTbl; // Class Section Room Schedule Table
	private CPTClassSectionRoomScheduleTableModel cptClassSectionRoomScheduleTblModel;

	public CPTClassSectionRoomScheduleView() {
		setClassSectionRoomScheduleTbl();
		
		setBorder(BorderFactory.createTitledBorder(CPTClassSectionRoomScheduleConstant.PANELBORDER_TITLE));
	}

	/**
	 * setClassSectionRoomScheduleTbl
	 * Set Class Section Room Schedule Table
	 */
	private void setClassSectionRoomScheduleTbl() {
		cptClassSectionRoomScheduleTbl = new JTable();
		
		cptClassSectionRoomScheduleTblModel = new CPTClassSectionRoomScheduleTableModel();
		cptClassSectionRoomScheduleTbl.setModel( cptClassSectionRoomScheduleTblModel );
		
		// Runs after setModel because the JTable builds its columns from the model's nine
		// identifiers; before that the loop would find no columns.
		setColumnWidth();
		
		setViewportView ( cptClassSectionRoomScheduleTbl );
		
		cptClassSectionRoomScheduleTbl.setFillsViewportHeight( true );   // Stretch table to fill the viewport height
		cptClassSectionRoomScheduleTbl.setFocusable(true);
		cptClassSectionRoomScheduleTbl.setRowSelectionAllowed(true);
		cptClassSectionRoomScheduleTbl.setColumnSelectionAllowed(true);

	}


	private void setColumnWidth() {
		// This placeholder is replaced by the table's own column on the first pass of the loop.
		TableColumn col = new TableColumn();
		for ( int index = 0; index < cptClassSectionRoomScheduleTbl.getColumnCount(); index++) {
			
			col = cptClassSectionRoomScheduleTbl.getColumnModel().getColumn( index );
			
			// Only the two time columns get a preferred width of 100; the day columns keep the
			// default width.
			if ( index == 0 || index == 1 ) {
				// Start and End Time Column
				col.setPreferredWidth ( 100 );
			}
			
			col.setResizable( true );
		}
	}
}
