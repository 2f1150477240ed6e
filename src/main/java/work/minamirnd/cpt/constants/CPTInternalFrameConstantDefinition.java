/*
 * Holds the title, table column headings, button captions and label text for a window that builds
 * a class student list. Unlike the other constant holders, its fields are final instance fields,
 * not static. A caller must create an instance to read them, and every instance holds the same
 * string values.
 */
package work.minamirnd.cpt.constants;

public class CPTInternalFrameConstantDefinition {
    /**
     * Default Title of the Internal Frame
     */
    
    public final String INTERNAL_FRAME_DEFAULT_TITLE = "CREATE / EDIT CLASS STUDENT LIST";

    
    /**
     * An empty heading, so the first column shows no title text.
     */
    public final String COL_EMPTY_CELL_LABEL="";
    public final String COL_STUDENT_ID_LABEL="Student ID";
    public final String COL_LAST_NAME_LABEL="Last Name";
    public final String COL_FIRST_NAME_LABEL="First Name";
    public final String COL_MIDDLE_INITIAL_LABEL="Middle Initial";
    public final String COL_GENDER_LABEL="Gender";
    
    public final String BTN_LBL_MOVEBUTTON="<";
    public final String BTN_LBL_OKBUTTON="Ok";
    public final String BTN_LBL_DELETEBUTTON="Delete";
    public final String BTN_LBL_NEWSTUDBUTTON="Add New Student";
    public final String BTN_LBL_DELSTUDBUTTON="Delete Student";
    
    
    public final String TEXT_LBL_INTROCLASS_LBL="Student List for class:";
    public final String TEXT_LBL_INTROSTUDENT_LBL="List of all Student:";
    public final String TEXT_LBL_COURSECODE_LBL="Course Code:";
    public final String TEXT_LBL_AYSEM_LBL="AY/Sem:";
    public final String TEXT_LBL_YRSECTION_LBL="Yr/Section:";
    public final String TEXT_LBL_DASH_LBL="-";
    public final String TEXT_LBL_SLASH_LBL="/";
}
