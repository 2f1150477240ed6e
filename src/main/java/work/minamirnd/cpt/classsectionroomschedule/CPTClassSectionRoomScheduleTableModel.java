/*
 * Backs a weekly room grid whose rows are time slots and whose columns are START, END and the
 * seven weekdays. The time columns come from two parallel vectors held here, while each day cell
 * reads and writes the room number of a Schedule object kept by the application controller. Column
 * index minus 2 gives the day index; the controller's schedule array is indexed day first and row
 * second, while its getScheduleAt call takes row first and day second. Day cells stay read-only,
 * and writes are ignored, until the controller holds both a class and a schedules array.
 */
package work.minamirnd.cpt.classsectionroomschedule;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

import work.minamirnd.cpt.db.cptentity.Schedule;
import work.minamirnd.cpt.main.CPTApplication;

public class CPTClassSectionRoomScheduleTableModel extends DefaultTableModel {
	
	private int classId;                                        // Class Id
	private String classSection;                                // Class Section
	private Vector<String> cptClassDaysHdrColumnIdentifiers;    // Class Days Header Table Column Identifiers
	private Vector<String> cptClassStartTimeVec;                // Class Start Time
	private Vector<String> cptClassEndTimeVec;                  // Class End Time

	private String classRoom;                                   // Class Room 

	public CPTClassSectionRoomScheduleTableModel() {
		super();
		
		// The identifier vector is built first so that setColumnIdentifiers receives all nine
		// column names.
		setClassDaysHdrColumnIdentifiers();     
	    setColumnIdentifiers ( cptClassDaysHdrColumnIdentifiers );
	    
	    setDefaultClassStartEndTime();
	}


	/**
	 * setClassDaysHdrColumnIdentifiers
	 * Set Class Days Header Table Column Identifiers
	 */
	private void setClassDaysHdrColumnIdentifiers() {
		// This order fixes the column indexes: 0 is START, 1 is END and 2 to 8 are MON to SUN,
		// which the col - 2 day offset relies on.
		cptClassDaysHdrColumnIdentifiers = new Vector<String>();
		cptClassDaysHdrColumnIdentifiers.add ( "START" ); 
		cptClassDaysHdrColumnIdentifiers.add ( "END" ); 
		cptClassDaysHdrColumnIdentifiers.add ( "MON" ); 
		cptClassDaysHdrColumnIdentifiers.add ( "TUE" ); 
		cptClassDaysHdrColumnIdentifiers.add ( "WED" ); 
		cptClassDaysHdrColumnIdentifiers.add ( "THU" ); 
		cptClassDaysHdrColumnIdentifiers.add ( "FRI" ); 
		cptClassDaysHdrColumnIdentifiers.add ( "SAT" ); 
		cptClassDaysHdrColumnIdentifiers.add ( "SUN" );
	}


	/**
	 * setDefaultClassStartEndTime
	 * Set Class Start and End Time
	 */
	private void setDefaultClassStartEndTime() {
		// The two vectors pair by index: row i runs from start i to end i, so row 5 is 12:00 to
		// 1:00. The times are 12-hour strings without AM or PM.
		cptClassStartTimeVec = new Vector<String>();
		cptClassEndTimeVec = new Vector<String>();
		
		cptClassStartTimeVec.add ( "7:30"  );
		cptClassStartTimeVec.add ( "8:30"  );
		cptClassStartTimeVec.add ( "9:30"  );
		cptClassStartTimeVec.add ( "10:30" );
		cptClassStartTimeVec.add ( "11:30" );
		cptClassStartTimeVec.add ( "12:00" );
		cptClassStartTimeVec.add ( "1:00" );
		cptClassStartTimeVec.add ( "2:00" );
		cptClassStartTimeVec.add ( "3:00" );
		cptClassStartTimeVec.add ( "4:00" );
		
	    cptClassEndTimeVec.add ( "8:30"  );
	    cptClassEndTimeVec.add ( "9:30"  );
	    cptClassEndTimeVec.add ( "10:30" );
	    cptClassEndTimeVec.add ( "11:30" );
	    cptClassEndTimeVec.add ( "12:00" );
	    cptClassEndTimeVec.add ( "1:00" );
	    cptClassEndTimeVec.add ( "2:00" );
	    cptClassEndTimeVec.add ( "3:00" );
	    cptClassEndTimeVec.add ( "4:00" );
	    cptClassEndTimeVec.add ( "5:00" );
	}

	
	/**
	 * setCptClassStartTimeVec
	 * Set Class Start Time Vector
	 * @param vec
	 */
	public void setCptClassStartTimeVec ( Vector<String> vec ) {
		// Replaces the reference itself, and getRowCount follows the size of the new vector.
		cptClassStartTimeVec = vec;
	}

	
	/**
	 * setCptClassEndTimeVec
	 * Set Class End Time Vector
	 * @param vec
	 */
	public void setCptClassEndTimeVec ( Vector<String> vec ) {
		cptClassEndTimeVec = vec;
	}

	
	/**
	 * setClassId
	 * Set Class ID
	 * @param classId
	 */
	public void setClassId( int classId ) {
		this.classId = classId;
	}

	
	/**
	 * setClassSection
	 * Set Class Section
	 * @param classSection
	 */
	public void setClassSection( String classSection ) {
		this.classSection = classSection;
	}

	
	public void setClassRoom ( String classRoom  ) {
		this.classRoom = classRoom;
	}
	
	@Override
    public void setValueAt ( Object value, int row, final int col ) {
		// Without a loaded class and schedules array there is nothing to write, so the edit is
		// dropped.
		if ( CPTApplication.getController().getCptClass() == null ) {
			return;
		}
	
		if ( CPTApplication.getController().getSchedules() == null ) {
			return;
		}
		
		switch ( col ) {
		case 2: // Monday
		case 3: // Tuesday
		case 4: // Wednesday
		case 5: // Thursday
		case 6: // Friday
		case 7: // Saturday
		case 8: // Sunday
			// Monday, column 2, maps to day index 0. For example, editing row 0 in column 4 stores
			// the room in schedules[2][0], which is Wednesday at 7:30; the value is cast to
			// String.
			CPTApplication.getController().getSchedules()[col - 2][row].set ( Schedule.ROOM_NO, ( String )value );
			break;
		}
    }
	
    @Override
    public boolean isCellEditable( int row, final int col )  {
         boolean editable = false;
         
         if ( CPTApplication.getController().getCptClass() == null ) {
 			return false;
 		}
 	
 		if ( CPTApplication.getController().getSchedules() == null ) {
 			return false;
 		}
         
         // Only the seven day columns can be edited; the start and end time columns stay fixed.
         if ( col >= 2 && col <= 8  ) {
        	 editable = true;
         }
         
         return editable;
    }
	
	/**
	 * getClassDaysHdrColumnIdentifiers
	 * Get Class Days Header Column Identifier Vector 
	 */
	public Vector<String> getClassDaysHdrColumnIdentifiers() {
		return cptClassDaysHdrColumnIdentifiers;
	}


	@Override
	public int getRowCount() {
		// The row count comes from the start vector, and the end vector is used only when the
		// start vector is null; with both null the grid has no rows.
		if ( cptClassStartTimeVec != null ) {
			return cptClassStartTimeVec.size();
		} else if ( cptClassEndTimeVec != null ) {
			return cptClassEndTimeVec.size();
		}
		
		return 0;
	}

	
	@Override
	public int getColumnCount() {
		if ( cptClassDaysHdrColumnIdentifiers != null ) {
			return cptClassDaysHdrColumnIdentifiers.size();
		}
		return 0;
	}

	@Override
	public String getValueAt(int row, int column) {
		String retVal = "";
		switch ( column ) {
			case 0:  // Start Time
				// Rows past the end of the vector show an empty cell.
				if ( row < cptClassStartTimeVec.size() ) {
					retVal = cptClassStartTimeVec.elementAt ( row );
				}
				break;
			case 1: // End Time
				if ( row < cptClassStartTimeVec.size() ) {
					retVal = cptClassEndTimeVec.elementAt ( row );
				}
				break;
			case 2: // Monday
			case 3: // Tuesday
			case 4: // Wednesday
			case 5: // Thursday
			case 6: // Friday
			case 7: // Saturday
			case 8: // Sunday
				// getScheduleAt takes the row first and the day second; a null schedule leaves the
				// cell empty.
				Schedule sch = CPTApplication.getController().getScheduleAt ( row, column - 2 );
				if ( sch != null ) {
					retVal = ( String )CPTApplication.getController().getScheduleAt ( row, column - 2 ).get ( Schedule.ROOM_NO );
				}
				break;
			default:
				// Reached only for an index past the nine known columns, which then shows a single
				// space.
				retVal = " ";
				break;
		}
		return retVal;
	}
	
	
	@Override
    public String getColumnName( int column ) {
		return cptClassDaysHdrColumnIdentifiers.elementAt(column);
    }
	
	
	@Override
	public Class getColumnClass(int col) {
	        // Every column reports String, so the JTable uses its plain text renderer and editor
	        // for all cells.
	        return String.class;
	}


	public int getClassId() {
		return classId;
	}


	public String getClassSection() {
		return classSection;
	}


	public Vector<String> getCptClassStartTimeVec() {
		return cptClassStartTimeVec;
	}


	public Vector<String> getCptClassEndTimeVec() {
		return cptClassEndTimeVec;
	}


	public String getClassRoom() {
		return classRoom;
	}

}
