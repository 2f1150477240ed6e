/*
 * Serves a project score sheet to a Swing table: name columns, five score columns, a total, a
 * transmuted equivalent and its weighted share, over male and female student rows plus label and
 * summary rows. Each get or set call maps the row number to the current term's male or female
 * StudentTermRecord from the application, using the list sizes at that moment, so the layout
 * follows the lists without any cached row map. Edits write a score into the record's project list
 * by position and then have the record recompute its equivalent and report the change. The shared
 * studentNo field is rewritten on every call, so it only ever reflects the row last handled.
 */
package work.minamirnd.cpt.projectsheet;

import java.util.List;
import java.util.Vector;

import work.minamirnd.cpt.components.CPTDatasheet;
import work.minamirnd.cpt.components.CPTTableModel;
import work.minamirnd.cpt.constants.CPTGradingSummaryConstant;
import work.minamirnd.cpt.constants.CPTProjectConstant;
import work.minamirnd.cpt.db.cptentity.ClassStudentProject;
import work.minamirnd.cpt.db.cptentity.Course;
import work.minamirnd.cpt.db.cptentity.Project;
import work.minamirnd.cpt.db.cptentity.StudentTermRecord;
import work.minamirnd.cpt.main.CPTApplication;
import work.minamirnd.cpt.utility.CalcTransmutation;
import work.minamirnd.cpt.utility.Util;

/**
 * Row layout for M male and F female students: row 0 male label, rows 1..M males, row M+1 female
 * label, rows M+2..M+F+1 females, then class average at M+F+2 and equivalent at M+F+3; with M=10,
 * F=8 that is 22 rows.
 */
public class CPTProjectSheetTableModel extends CPTTableModel {

    /**
     * Built once in the constructor; column count and names are read from it, and its order must
     * match the column cases in the get and set methods.
     */
    private Vector<Object> cptProjHdrColumnIdentifiers;    
    /**
     * Reset to 0 and recomputed from the row at the start of each get or set call.
     */
    private int studentNo;              // student number shown in column 0
    private int totalProjectItems = 0;
    
    public CPTProjectSheetTableModel(CPTApplication application, CPTDatasheet dataSheet) {
        super(application, dataSheet);
        // Must run before setColumnIdentifiers, which is handed this vector.
        setProjHdrColumnIdentifiers();
        
        setColumnIdentifiers(cptProjHdrColumnIdentifiers);
    }
    
    /**
     * Produces 12 headers: indices 0 to 3 for number and names, 4 to 8 for the five scores sharing
     * one heading, 9 for the total, 10 for the equivalent and 11 for the weighted share.
     */
    public void setProjHdrColumnIdentifiers() {
        cptProjHdrColumnIdentifiers = new Vector<Object>();

        cptProjHdrColumnIdentifiers.add("NO.");             
        cptProjHdrColumnIdentifiers.add("LAST NAME");
        cptProjHdrColumnIdentifiers.add("FIRST NAME");
        cptProjHdrColumnIdentifiers.add("MI");

        // CptClassStudentProject.SCORE: 5 columns
        for (int index = 0; index < 5; index++) {        
            cptProjHdrColumnIdentifiers.add(CPTProjectConstant.COL_LOWEST_ITEMS);
        }        
        
        cptProjHdrColumnIdentifiers.add(CPTProjectConstant.COL_LOWEST_ITEMS_TOTAL);        
        cptProjHdrColumnIdentifiers.add(CPTProjectConstant.COL_LOWEST_TRANS_EQUIVALENT);
        cptProjHdrColumnIdentifiers.add("20%");        
        
    }


    @Override
    public void handleSetValueAt(Object value, int row, int col) {        
        studentNo = 0;
        StudentTermRecord record = null;
        // Row 0 is the male label: record stays null, so nothing is written or recalculated.
        if (row > 0) {
            // Male rows map directly: with 10 males, row 3 edits male index 2 and studentNo
            // becomes 3.
            if (row-1 < application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size()) {                               
                record = application.getMaleStudentRecords(CPTApplication.getController().getTerm()).elementAt(row -1);
                studentNo = row;
            } else if ((row - application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size())  - 2 < 0 ) {
                // female label row
                return;
            } else if (((row - application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size() - 2) >= 0  && (row - application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size() - 2) < application.getFemaleStudentRecords(CPTApplication.getController().getTerm()).size())) {
                // Female rows skip both label rows: with 10 males, row 12 edits female index 0 and
                // studentNo becomes 1, so numbering restarts for females.
                record = application.getFemaleStudentRecords(CPTApplication.getController().getTerm()).elementAt(row - application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size() - 2);
                studentNo = row - application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size() -1;
            } else {
                // Rows past the last female, the average and equivalent rows, are ignored.
                return;
            }
            
            // The record's own list is changed in place, so the new score is visible through the
            // record at once.
            List<ClassStudentProject> prjs = record.projects;
            ClassStudentProject prj = null;
            switch (col) {
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    // Scores are stored by position; a record holding fewer than col - 3 projects
                    // gets blank entries up to this column first, as loadProjects makes them.
                    while (prjs.size() <= col - 4) {
                        // Example: a list of size 1 edited at column 7 gains entries numbered 2, 3
                        // and 4, after which index 3 exists.
                        ClassStudentProject blank = new ClassStudentProject();
                        blank.setInteger(ClassStudentProject.NO, prjs.size() + 1);
                        prjs.add(blank);
                    }
                    prj = prjs.get(col - 4);
                    if (prj != null) {
                        // The score offset col - 4 (0 to 4) is passed rather than the table
                        // column.
                        prj.setInteger(ClassStudentProject.SCORE, Util.getValidInputNumber(dataSheet, row, col - 4, value));
                    }
                    break;
                default:
                    break;
            }
        }
        
        // perform other calculation
        if (record != null) {
            // Runs for any column of a student row, and recomputes the equivalent before the
            // change is reported, so the record already holds the new value when
            // studentRecordChanged runs.
            record.setTransmutedProjectEquivalent();
            record.studentRecordChanged();
        }
        
    }    

    @Override
    public boolean isCellEditable(int row, int col) {
        // Only the five score columns of student rows are editable; both label rows, the class
        // average row and the equivalent row are blocked.
        if (4 <= col && col <= 8) {
            if (row == 0) {
                return false;               
            } else if (row == (application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size() +1)) {
                return false;      // female label row
            } else if (row == (application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size() + application.getFemaleStudentRecords(CPTApplication.getController().getTerm()).size() + 2)) {
                return false;      // class average row
            } else if (row == (application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size() + application.getFemaleStudentRecords(CPTApplication.getController().getTerm()).size() + 3)) {
                return false;      // equivalent row
            } else {
                return true;
            }
        } else {
            return false;
        }
    }
    
    public void setTotalProjectItems(int totalProjectItems) {
        this.totalProjectItems = totalProjectItems;
    }
    
    public int getTotalProjectItems() {
        return this.totalProjectItems;
    }
    
    public Vector<Object> getProjHdrColumnIdentifiers() {
        return this.cptProjHdrColumnIdentifiers;
    }    

    @Override
    public int getRowCount() {
        int numRows = 0;
        if (application != null) {
            // student rows plus male label, female label, class average and equivalent rows
            numRows = application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size() +
                                  application.getFemaleStudentRecords(CPTApplication.getController().getTerm()).size() + 4;
        } else {
            // Without an application only the two label rows and two summary rows are counted.
            numRows = 4;        
        }
        return numRows;
    }

    @Override
    public int getColumnCount() {
        // Before the headers exist the table reports no columns.
        if (cptProjHdrColumnIdentifiers != null) {            
            return cptProjHdrColumnIdentifiers.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object handleGetValueAt(int row, int column) {
        Object value = null;

        studentNo = 0;
        StudentTermRecord record = null;
        // The male label fills only column 0; other columns of row 0 fall through and return null.
        if (row == 0 && column == 0) {      // MALE row
            return "MALE";
        }
        if (row > 0) {    
            if ( row - 1 < application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size()) {
                // get Men                     
                record = application.getMaleStudentRecords(CPTApplication.getController().getTerm()).elementAt(row-1);
                studentNo = row;
            } else if ( row - 1 == application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size()) {    // label row for female
                // Other columns of the female label row return null.
                if (column == 0) {
                    return "FEMALE";
                }
            } else if ((row - application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size() - 2 >= 0 ) && (row - application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size() - 2 < application.getFemaleStudentRecords(CPTApplication.getController().getTerm()).size() )) {
                record = application.getFemaleStudentRecords(CPTApplication.getController().getTerm()).elementAt(  row - application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size() - 2);
                studentNo = row - application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size() - 1;
            } else if (row == application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size() + application.getFemaleStudentRecords(CPTApplication.getController().getTerm()).size() + 2) {
                // class average
                if (column == 1) {
                    return "CLASS AVERAGE:";
                } else if ((column >= 4 && column <= 8) )  {
                    // Summary rows return here, before the record-based switch below.
                    return getProjectAverage(column);
                } else {
                    return " ";
                }                
            } else if (row == application.getMaleStudentRecords(CPTApplication.getController().getTerm()).size() + application.getFemaleStudentRecords(CPTApplication.getController().getTerm()).size() + 3) {
                // class equivalent
                if (column == 1) {
                    return "EQUIVALENT:";
                } else {
                    if ( (column >= 4) && (column <= 8) ) {
                        return getProjectEquiv(column);
                    } else {
                        return " ";
                    }
                }
            }
            
            if (record != null) {
                // A course with laboratory hours uses the lab project share in column 11 instead
                // of the lecture share.
                int labHrs = Util.getInt(CPTApplication.getModel().course.getDouble(Course.LABORATORY_HRS));
                double pjShare = CPTGradingSummaryConstant.DEFAULT_PERCENT_PROJECT;   // 0.2 20% lecture
                if (labHrs > 0) {   // 0.3 30% lab
                    pjShare = CPTGradingSummaryConstant.DEFAULT_PERCENT_LABPROJECT;
                }
            
                List<ClassStudentProject> projects = record.projects;
                int totalScore = 0;
                switch (column) {
                    case 0:
                        value = studentNo;
                        break;
                    case 1:
                        value = record.get(StudentTermRecord.LAST_NAME);
                        break;
                    case 2:
                        value = record.get(StudentTermRecord.FIRST_NAME);
                        break;
                    case 3:                        
                        value = record.get(StudentTermRecord.MIDDLE_NAME);  
                        break;
                    case 4:            
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        // A score column past the end of the list returns null, so the cell shows
                        // blank rather than 0.
                        if (projects.size() >= column - 4 + 1) {
                            value = Util.getInt(projects.get(column - 4).getInteger(ClassStudentProject.SCORE));
                        }
                        break;
                    case 9:                        
                        
                        // Sums every entry in the list, not only the first five.
                        for (ClassStudentProject project : projects) {
                            totalScore += Util.getInt(project.getInteger(ClassStudentProject.SCORE));
                        }
                        value = totalScore;
                        break;
                    case 10:                        
                        // Uses the record's own total rather than the sum shown in column 9,
                        // transmuted against the model's current project base point.
                        value = CalcTransmutation.calcTransmutedValue(CPTApplication.getModel().getCurrentProjectBasePoint(), record.getTotalProjectScore());
                        break;
                    case 11:
                        // The transmuted value times the share, rounded to one decimal: 85 at 0.2
                        // gives 17.0, and at 0.3 gives 25.5.
                        value = Util.roundToDecimalPlace(CalcTransmutation.calcTransmutedValue(CPTApplication.getModel().getCurrentProjectBasePoint(), record.getTotalProjectScore())*pjShare, 1);
                        break;
                    default:
                        break;
                }
            }
        }
        return value;
    }


    /**
     * Averages one score column over students holding at least five project entries, truncating
     * the result; returns 0 when no student qualifies.
     */
    public Integer getProjectAverage(int col) {
        int studentTotal = 0;
        int studentProject = 0;
                     
        
        for (StudentTermRecord record : getMaleStudentRecords()) {
            // A student with fewer than five entries is left out of the average even for columns
            // whose entry exists.
            if (record.projects.size() >= 5) {
                ClassStudentProject prj = record.projects.get(col - 4);
                studentTotal += 1;
                studentProject += Util.getInt(prj.getInteger(ClassStudentProject.SCORE));         
            }
        }                           
        
        for (StudentTermRecord record : getFemaleStudentRecords()) {
            if (record.projects.size() >= 5) {
                ClassStudentProject prj = record.projects.get(col - 4);
                studentTotal += 1;
                studentProject += Util.getInt(prj.getInteger(ClassStudentProject.SCORE));         
            }
        }                           
        
        if (studentTotal != 0) {
            // intValue truncates: scores 7, 8 and 8 give 23 / 3 = 7.67, returned as 7.
            Double qoutient = new Double(((double)studentProject/(double)studentTotal));
            Integer classAverage = new Integer(qoutient.intValue());
            return classAverage;
        } else {
            Integer classAverage = new Integer(0);
            return classAverage;
        }
    }  
    
    /**
     * Transmutes the truncated class average of one column against that project's items.
     * A column beyond the term's defined projects leaves the count at 0 and returns 0.
     */
    public Integer getProjectEquiv(int col) {
        int studentTotal = 0;
        int studentProject = 0;
        Project cptProject = null;
        
        // When the column has no defined project, studentTotal stays 0, so the method returns 0
        // below without reading cptProject.
        if (col - 4 < CPTApplication.getController().getProjectsVec(CPTApplication.getController().getTerm()).size()) {
            cptProject =
                CPTApplication.getController().getProjectsVec(CPTApplication.getController().getTerm()).get(col - 4);        
        
            for (StudentTermRecord record : getMaleStudentRecords()) {
                // A record whose project list is null is skipped rather than counted.
                if (record.projects != null) {
                    if (record.projects.size() >= 5) {
                        ClassStudentProject prj = record.projects.get(col - 4); 
                        studentTotal += 1;
                        studentProject += Util.getInt(prj.getInteger(ClassStudentProject.SCORE));             
                    }
                }
            }                           
        
            for (StudentTermRecord record : getFemaleStudentRecords()) {
                if (record.projects != null) {
                    if (record.projects.size() >= 5) {
                        ClassStudentProject prj = record.projects.get(col - 4);
                        studentTotal += 1;
                        studentProject += Util.getInt(prj.getInteger(ClassStudentProject.SCORE));         
                    }
                }
            }                           
        }
        
        if (studentTotal != 0) {
            Double qoutient = new Double(((double)studentProject/(double)studentTotal));
            // Example: scores 7, 8 and 8 average to 7.67, which is truncated to 7 and then
            // transmuted against this project's item count.
            Integer classEquiv = CalcTransmutation.calcTransmutedValue(Util.getInt(cptProject.getInteger(Project.PROJECT_ITEMS)), qoutient.intValue());
            return classEquiv;
        } else {
            Integer classEquiv = new Integer(0);
            return classEquiv;
        }
    }      

    @Override
    public String getColumnName(int column) {
        // Vector.elementAt throws ArrayIndexOutOfBoundsException for a column outside the header
        // vector.
        return cptProjHdrColumnIdentifiers.elementAt(column).toString();
    }

    @Override
    public Class getColumnClass(int col) {
      // The number and name columns are typed as String; every other column, including any index
      // past the last header, reports Integer.
      switch (col) {
        case 0:
          return String.class;
        case 1:
          return String.class;
        case 2:
          return String.class;
        case 3:
          return String.class;            
        default:
          return Integer.class;
      }
    }
    
   
}
