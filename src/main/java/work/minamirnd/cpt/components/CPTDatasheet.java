package work.minamirnd.cpt.components;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;

import work.minamirnd.cpt.db.cptentity.StudentTermRecord;
import work.minamirnd.cpt.main.CPTApplication;

/**
 * Super class for datasheet panels in main window.
 *
 */
public abstract class CPTDatasheet extends JPanel {

    public CPTApplication application;
    protected boolean fireTableChangeEvent = true;
    public CPTTable table;
    private boolean isEdited = false;

    /**
     * Creates a new instance of CPTDatasheet
     */
    public CPTDatasheet(CPTApplication app) {
        super();
        application = app;
    }

    /**
     * Updates database file.
     */
    public final void updateDatabase() {
        // The subclass hook runs first, then the edit flag is cleared, and only then is the
        // application asked to save.
        handleUpdateDatabase();
        isEdited = false;
        application.setCurrentTabEditting(false);
        application.updateDatabase();
    }

    /**
     * Sub classes can override this method to make their own implementation
     * for updating database.
     */
    public void handleUpdateDatabase() {
    }

    /**
     * Sub classes can override this method to set a border for the panel using the given title.
     * @param msg String value used as a title.
     */
    public void setPanelBorder(String msg) {
    }

    /**
     * Sub classes can override this method to update their table header.
     */
    public void updateTableHeader() {
    }

    /**
     * Fires DataChange event through current table model.
     */
    public void updateTable() {
        // A subclass may not have built its table yet, so only the repaint happens then.
        if (table != null) {
            ((AbstractTableModel) table.getModel()).fireTableDataChanged();
        }
        repaint();
    }

    /**
     * Returns the student record at the raw number as an object of 
     * <code>StudentTermRecord</code> class.
     * 
     * @param rowNumber must not be greater than the index of hidden rows(under second header line) plus number of currently selected term's student records.
     * @return StudentRecord object at the row index
     */
    public StudentTermRecord getStudentTermRecordAtRow(int rowNumber) {
        // Stays null for row 0, for the separator row after the boys, and for any row past the
        // last girl.
        StudentTermRecord record = null;
        /** Row 0 is the header, boys' rows follow, then one separator row before the girls' rows */
        if (rowNumber > 0) {
            // Boys occupy rows 1 through the boy count, so row n maps to boy index n - 1; with 3
            // boys, rows 1 to 3 give indexes 0 to 2.
            if (rowNumber <= this.getMaleStudentRecords(application.getController().getTerm()).size()) {
                /** Return as Boy's record */
                record = this.getMaleStudentRecords(application.getController().getTerm()).elementAt(rowNumber - 1);
            } else if (((rowNumber - 2 - this.getMaleStudentRecords(application.getController().getTerm()).size()) < this.getFemaleStudentRecords(application.getController().getTerm()).size()) && ((rowNumber - 2 - this.getMaleStudentRecords(application.getController().getTerm()).size()) >= 0) && (this.getFemaleStudentRecords(application.getController().getTerm()).size() > 0)) {
                /** Return as Girl's record */
                record = this.getFemaleStudentRecords(application.getController().getTerm()).elementAt(rowNumber - 2 - this.getMaleStudentRecords(application.getController().getTerm()).size());
            }
        }

        return record;
    }

    /**
     * Returns the gender of a student at the raw number.
     * @param rowNumber 
     * @return M: Male, F: Female
     */
    protected String getStudentGender(int rowNumber) {
        // Row 0 and any row outside both gender ranges fall through and are reported as "M".
        if (rowNumber > 0) {
            if ((rowNumber - 1) < this.getMaleStudentRecords(application.getController().getTerm()).size()) {
                return "M";
            } else if (((rowNumber - 2 - this.getMaleStudentRecords(application.getController().getTerm()).size()) < this.getFemaleStudentRecords(application.getController().getTerm()).size()) && ((rowNumber - 2 - this.getMaleStudentRecords(application.getController().getTerm()).size()) >= 0) && (this.getFemaleStudentRecords(application.getController().getTerm()).size() > 0)) {
                return "F";
            }
        }

        return "M";
    }

    /**
     * Sets <code>fireTableChangeEvent</code> property to false,
     * calls <code>resetDatasheet()</code> method and 
     * sets <code>fireTableChangeEvent</code> to true.
     */
    public void initializeDatasheet() {
        if (getCPTTable().getModel() != null) {
            // Suppressed while resetting so that subclasses checking this flag do not treat the
            // rebuild as user edits; it is restored afterwards.
            fireTableChangeEvent = false;
            resetDatasheet();
            fireTableChangeEvent = true;
        }
    }

    /**
     * Sub class should return current working CPTTable.
     */
    public abstract CPTTable getCPTTable();

    /**
     * Clears all screen contents and makes it ready to show contents with
     * new student records.
     */
    public abstract void resetDatasheet();

    /**
     * Handles user editing action and applies it into memory.
     * 
     */
    public abstract void handleTableChanged(Object value, int row, int col);

    public CPTVector getMaleStudentRecords(String term) {
        return application.getMaleStudentRecords(term);
    }

    public CPTVector getFemaleStudentRecords(String term) {
        return application.getFemaleStudentRecords(term);
    }

    /**
     * Males and then females, both of the given term.
     */
    public CPTVector getAllStudentRecords(String term) {
        CPTVector students = new CPTVector();
        students.addAll(application.getMaleStudentRecords(term));
        students.addAll(application.getFemaleStudentRecords(term));
        return students;
    }

    public void setTermLabel(String term) {
        setBorder(new TitledBorder(term));
    }

    public boolean isIsEdited() {
        return isEdited;
    }

    /**
     * The edit state is pushed to the application so the current tab's editing indicator stays in
     * step.
     */
    public void setIsEdited(boolean isEdited) {
        this.isEdited = isEdited;
        application.setCurrentTabEditting(isEdited);
    }

    /**
     * Sub classes can override this method to print a report.
     */
    public void printReport() {
    }
}
