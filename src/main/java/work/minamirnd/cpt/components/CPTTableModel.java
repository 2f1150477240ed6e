package work.minamirnd.cpt.components;

import javax.swing.table.DefaultTableModel;

import work.minamirnd.cpt.main.CPTApplication;

/**
 * Class CPTTableModel
 * Superclass for the CPT TableModels.
 *
 */

public class CPTTableModel  extends DefaultTableModel
{
    protected CPTApplication application;
    protected CPTDatasheet dataSheet;
    
    /**
     * 
     * @param app
     * @param sheet
     */
    public CPTTableModel(CPTApplication app, CPTDatasheet sheet)
    {
        super();
        application = app;
        dataSheet = sheet;
    }
    
    public int getRowCount() {
        // Three extra rows: header row 0, one separator row between boys and girls, and one more
        // row; with 10 boys and 12 girls this gives 25.
        int rtn = getMaleStudentRecords().size() + getFemaleStudentRecords().size() + 3;
        
            return rtn; //student rows plus three extra rows for headers
    }

    /**
     * Handles user editing action and applies it into memory.
     * 
     */
    final public void setValueAt(Object value, int row, int col)
    {
        // Marked edited before the data changes so the tab shows editing even if a later step
        // fails.
        dataSheet.setIsEdited( true );
         // updates current value in database in memory
        handleSetValueAt( value, row, col );
        
        /** Calls back Datasheet object for option like updating other tabs, and updating datatable header */
        dataSheet.handleTableChanged( value, row, col );
        
        // fires table change event
        this.fireTableDataChanged();
        
        /** Changes selection after updating a record. */
        dataSheet.getCPTTable().changeSelection( row, col, true, true );
    }
    
    final public Object getValueAt( int row, int col ){
        return handleGetValueAt(row, col);
    }
    
    /** Sub classes(TableModels) should override this method and implement their own table DATA update function */
    public void handleSetValueAt( Object value, int row, int col ){
        // Subclasses must override this; here the edit is dropped and only a message is printed.
        System.out.println( "********** NOT IMPLEMENTED YET!! **********" );
    }
    
    public Object handleGetValueAt(int row, int col){           
        System.out.println( "********** NOT IMPLEMENTED YET!! **********" );
            return null;
    }
          
    
    //getMaleStudentRecords method:if application == null then return an empty CPTVector. otherwise, return application's all male rocord. 
    public CPTVector getMaleStudentRecords()
    {
        if (application == null)
            return new CPTVector();
        else
            {
            return application.getMaleStudentRecords( application.getController().getTerm() );
            }
    }
    
    //getFemaleStudentRecords method:if application == null then raturn an empty CPTVector. otherwise, return application's All Female Student.
    public CPTVector getFemaleStudentRecords()
    {
        if (application == null)
            return new CPTVector();
        else
            {
            return application.getFemaleStudentRecords( application.getController().getTerm() );
            }
    }
    
    public CPTVector getAllStudentRecords()
    {
        /** just with male's and female's */
        CPTVector list = new CPTVector();
        list.addAll( getMaleStudentRecords() );
        list.addAll( getFemaleStudentRecords() );
        return list;
    
    }

} //end of CPTTableModel Class
