/*
 * Collects the header screen's shared captions, fonts, combo-box choices and image paths. The
 * three Vector fields are filled during static initialisation by private helpers, each returning a
 * new Vector. The field references are final, but the Vectors stay mutable, so an add or remove
 * made through one reader is seen by every other reader.
 */
package work.minamirnd.cpt.constants;

import java.awt.Font;
import java.util.Vector;

public class CPTHeaderConstant {
    
    /**
     * Built by getSemesterVec at class load as "1ST", "2ND", "SUMMER", so index 0 is the first
     * semester and index 2 is summer.
     */
    public static final Vector<String> VEC_SEMESTER=getSemesterVec();
    /**
     * Year levels 1 through 5, held as Integer values rather than strings.
     */
    public static final Vector<Integer> VEC_YEARLEVEL=getYearLevelVec(); 
    /**
     * Sections "A" through "E", in that order.
     */
    public static final Vector<String> VEC_SECTION=getSectionVec();
    
    public static final String BUTTON_GEN_CLASS_REC    =  "CREATE CLASS RECORD";
    public static final String BUTTON_EDIT_CLASS_REC   =  "EDIT CLASS";
    public static final String BUTTON_DELETE_CLASS_REC =  "DELETE CLASS";
    
    public static final String TXTFLD_REQDFIELD_WARNING   =  "*Fields in red are required fields.";
    
    public static final String LABEL_CPT_CLASS_PERFORMANCE_TRACKER = "CLASS PERFORMANCE TRACKER";
    public static final String LABEL_CPT_GUIMARAS_STATE_COLLEGE = "Harborview Academy";
    public static final String LABEL_CPT_BUENAVISTA_GUIMARAS= "Riverbend, Eastshore";
    public static final String LABEL_CPT_COLLEGE  = "COLLEGE:";
    public static final String LABEL_CPT_DEAN = "DEAN:";
    public static final String LABEL_CPT_FACULTY_ID = "FACULTY ID:";
    public static final String LABEL_CPT_TITLE = "POSITION:";
    public static final String LABEL_CPT_INSTRUCTOR = "FACULTY:";
    public static final String LABEL_CPT_DEPARTMENT = "DEPARTMENT:";
    public static final String LABEL_CPT_DEPARTMENT_CHAIR = "DEPT. CHAIR:";
    public static final String LABEL_CPT_DATE = "DATE:";
    public static final String LABEL_CPT_COURSE_CODE = "COURSE CODE:";
    public static final String LABEL_CPT_DESCRIPTIVE_TITLE= "DESCRIPTIVE TITLE:";
    public static final String LABEL_CPT_COURSE_LABHRS= "LAB HRS:";
    public static final String LABEL_CPT_COURSE_CREDIT= "COURSE CREDIT:";
    public static final String LABEL_CPT_YEAR_SECTION = "YR/SEC:";
    public static final String LABEL_CPT_AY_SEMESTER = "AY/SEM:";
    public static final String LABEL_CPT_ADVISER= "ADVISER:";
    public static final String LABEL_CPT_SLASH_SEPARATOR = "/";
    
    public static final String LABEL_CPT_CLASS_ID = "CLASS ID:";
    
    /**
     * The five fonts are separate objects with the same family, style and 11-point size, so any
     * one can be changed without affecting the others.
     */
    public static final Font  FONT_LABEL = new java.awt.Font("Helvetica Neue", Font.PLAIN, 11);
    public static final Font  FONT_COMBOBOX_ITEM = new java.awt.Font("Helvetica Neue", Font.PLAIN, 11);
    public static final Font FONT_AYYSCOMBOBOX_ITEM = new java.awt.Font("Helvetica Neue", Font.PLAIN, 11);
    public static final Font FONT_TEXTAREA = new java.awt.Font("Helvetica Neue", Font.PLAIN, 11);
    public static final Font FONT_BUTTON_LABEL = new java.awt.Font("Helvetica Neue", Font.PLAIN, 11);
    
    /**
     * A constant false flag, so any test on it always fails.
     */
    public static final boolean DEBUG_LOG = false;
    public static final String DEFAULT_TERM = "PRELIM";
    public static final String DIRECTORY_CPTLOGO = "images/CPTTitle.jpg";
    public static final String DIRECTORY_GSCLOGO = "images/GSC.jpg";

    public static final Integer AY_ENDMONTH = 4;
    
    // -----HELPERS-----
    private static Vector<String> getSemesterVec() {
      // Called only from the VEC_SEMESTER initialiser in this class, so this list is created once.
      Vector<String> semesterVec = new Vector<>();
      semesterVec.add("1ST");
      semesterVec.add("2ND");
      semesterVec.add("SUMMER");
      return semesterVec;
    }

    /**
     * Adds the values 1 to 5 one at a time; the order added is the order a combo box would list
     * them.
     */
    private static Vector<Integer> getYearLevelVec() {
      Vector<Integer> yearLevelVec = new Vector<>();
      yearLevelVec.add(1);
      yearLevelVec.add(2);
      yearLevelVec.add(3);
      yearLevelVec.add(4);
      yearLevelVec.add(5);
      return yearLevelVec;
    }
    
    /**
     * Same pattern as the other helpers: a new Vector filled in display order.
     */
    private static Vector<String> getSectionVec() {
        Vector<String> sectionVec = new Vector<>();
        sectionVec.add("A");
        sectionVec.add("B");
        sectionVec.add("C");
        sectionVec.add("D");
        sectionVec.add("E");
        return sectionVec;
    }
}
