/*
 * Backs a read-only four-column table of class statistics, with one row per entry of TITLES and
 * columns for the label, the total possible points, the class average and the selected student's
 * score. refreshStatistics calls the load methods. Each one runs an aggregate SQL query filtered
 * by the id of CPTApplication.getModel().selectedCptClass. It then derives every average as the
 * floor of the class score sum divided by the student count. The student column is not computed
 * here: CPTClassStatisticsView writes those public fields and fires a data-changed event.
 * getValueAt reads all fields directly, so new values show only after a table event follows the
 * writes.
 */
package work.minamirnd.cpt.dashboard;

import java.util.List;

import javax.swing.table.DefaultTableModel;

import work.minamirnd.cpt.constants.CPTApplicationConstant;
import work.minamirnd.cpt.db.cptentity.AttendanceParticipation;
import work.minamirnd.cpt.db.cptentity.ClassStudentAttendanceParticipation;
import work.minamirnd.cpt.db.cptentity.ClassStudentExam;
import work.minamirnd.cpt.db.cptentity.ClassStudentProject;
import work.minamirnd.cpt.db.cptentity.ClassStudentQuiz;
import work.minamirnd.cpt.db.cptentity.Exam;
import work.minamirnd.cpt.db.cptentity.Project;
import work.minamirnd.cpt.db.cptentity.Quiz;
import work.minamirnd.cpt.db.cptentity.StudentTermRecord;
import work.minamirnd.cpt.main.CPTApplication;
import work.minamirnd.cpt.utility.Util;

public class CPTClassStatisticsTableModel extends DefaultTableModel {

	/**
	 * Column names, in the column order that getValueAt and getColumnClass switch on.
	 */
	public static final String[] HEADERS 
	= {"PERFORMANCE METRIC","TOTAL", "AVERAGE", "SELECTED STUDENT"};
	/**
	 * Row labels; index i here must match case i of every row switch in getValueAt (0 attendance
	 * through 7 final exam), and the length sets getRowCount.
	 */
	public static final String[] TITLES 
		= {"Attendance", "Participation", "Quizzes", "Projects/Laboratories", "Prelim Exam", "Midterm Exam", "Prefinal Exam", "Final Exam"};
			
	/**
	 * Possible points per metric: sums of base points or item counts configured for the selected
	 * class, filled by refreshStatistics.
	 */
	public int totalAttendance = 0;
	public int totalParticipation = 0;
	public int totalQuizzes = 0;
	public int totalProjects = 0;
	public int totalExamPrelim = 0;
	public int totalExamMidterm = 0;
	public int totalExamPrefinal = 0;
	public int totalExamFinal = 0;
	
	/**
	 * Summed scores of all students in the class per metric; they feed only the averages and are
	 * never shown in the table.
	 */
	public int sumAttendance = 0;
	public int sumParticipation = 0;
	public int sumQuizzes = 0;
	public int sumProjects = 0;
	public int sumExamPrelim = 0;
	public int sumExamMidterm = 0;
	public int sumExamPrefinal = 0;
	public int sumExamFinal = 0;
	
	/**
	 * Floor of sum divided by numStudents, or 0 when the matching total or numStudents is 0.
	 */
	public int averageAttendance = 0;
	public int averageParticipation = 0;
	public int averageQuizzes = 0;
	public int averageProjects = 0;
	public int averageExamPrelim = 0;
	public int averageExamMidterm = 0;
	public int averageExamPrefinal = 0;
	public int averageExamFinal = 0;
	
	/**
	 * Selected student's scores; refreshStatistics never touches these, they are written directly
	 * by the view when a name is picked.
	 */
	public int studentAttendance = 0;
	public int studentParticipation = 0;
	public int studentQuizzes = 0;
	public int studentProjects = 0;
	public int studentExamPrelim = 0;
	public int studentExamMidterm = 0;
	public int studentExamPrefinal = 0;
	public int studentExamFinal = 0;
	
	/**
	 * Count of StudentTermRecord rows for the selected class, used as the divisor for every
	 * average.
	 */
	public int numStudents = 0;
	
	
	/**
	 * constructor
	 */
	public CPTClassStatisticsTableModel() {
		
        // Sets the header names that the inherited getColumnName reports; cell values never come
        // from the inherited data vector because getValueAt is overridden.
        setColumnIdentifiers(HEADERS);
        
    }
	
	@Override
	public boolean isCellEditable (int row,int col) {
		
		// Every cell is derived from queries, so no edit is accepted.
		return false;
		
	}
	
	@Override
	public int getRowCount() {
		
		// Row count is fixed at eight by TITLES, so before the first refresh the table already
		// shows all rows with zeros.
		return TITLES.length;
		
	}
	
	@Override
	public int getColumnCount() {
		
		return HEADERS.length;
		
	}
	
	@Override
	public Class<?> getColumnClass(int column) {
		
		// Column 0 is String, and columns 1 to 3 are Number so that JTable uses its numeric
		// renderer; any other index yields null.
		Class T = null;
   	 
        switch (column){
            case 0: T = String.class; break;
            case 1:
			case 2:
			case 3: T = Number.class; break;
            default: break;
        }
        return T;
        
    }
	
	@Override
	public Object getValueAt(final int row, final int column) {

		// Column picks the field group and row picks the metric; ints are autoboxed to Integer,
		// and unmatched indexes leave null.
		Object val = null;
		
		switch (column){
			case 0: val = TITLES[row]; break;
			case 1: switch (row){
						case 0: val = totalAttendance; break;
						case 1: val = totalParticipation; break;
						case 2: val = totalQuizzes; break;
						case 3: val = totalProjects; break;
						case 4: val = totalExamPrelim; break;
						case 5: val = totalExamMidterm; break;
						case 6: val = totalExamPrefinal; break;
						case 7: val = totalExamFinal; break;
						default: break;
			}			break;
			case 2: switch (row){
						case 0: val = averageAttendance; break;
						case 1: val = averageParticipation; break;
						case 2: val = averageQuizzes; break;
						case 3: val = averageProjects; break;
						case 4: val = averageExamPrelim; break;
						case 5: val = averageExamMidterm; break;
						case 6: val = averageExamPrefinal; break;
						case 7: val = averageExamFinal; break;
						default: break;
			}			break;
			case 3: switch (row){
						case 0: val = studentAttendance; break;
						case 1: val = studentParticipation; break;
						case 2: val = studentQuizzes; break;
						case 3: val = studentProjects; break;
						case 4: val = studentExamPrelim; break;
						case 5: val = studentExamMidterm; break;
						case 6: val = studentExamPrefinal; break;
						case 7: val = studentExamFinal; break;
						default: break;
			}			break;
			default: break;
		}
		return val;
	}

	/**
	 * All totals and sums must be loaded before numStudents and the averages, since each average
	 * reads them; every load issues one query against the selected class.
	 */
	public void refreshStatistics() {
		
		totalAttendance = loadAttendanceTotal();
		totalParticipation = loadParticipationTotal();
		totalQuizzes = loadQuizzesTotal();
		totalProjects = loadProjectsTotal();
		totalExamPrelim = loadExamPrelimTotal();
		totalExamMidterm = loadExamMidtermTotal();
		totalExamPrefinal = loadExamPrefinalTotal();
		totalExamFinal = loadExamFinalTotal();

		sumAttendance = loadAttendanceSum();
		sumParticipation = loadParticipationSum();
		sumQuizzes = loadQuizzesSum();
		sumProjects = loadProjectsSum();
		sumExamPrelim = loadExamPrelimSum();
		sumExamMidterm = loadExamMidtermSum();
		sumExamPrefinal = loadExamPrefinalSum();
		sumExamFinal = loadExamFinalSum();
		
		numStudents = loadNumberOfStudents();
		
		
		// The numStudents check keeps floorDiv from throwing on zero, and a zero total forces 0
		// even if scores exist. Example: sumAttendance 173 with numStudents 4 gives 43, the
		// remainder dropped.
		if (totalAttendance != 0 && numStudents != 0)
			averageAttendance = Math.floorDiv(sumAttendance, numStudents);
		else
			averageAttendance = 0;
		
		if (totalParticipation != 0 && numStudents != 0)
			averageParticipation = Math.floorDiv(sumParticipation, numStudents);
		else
			averageParticipation = 0;
		
		if (totalQuizzes != 0 && numStudents != 0)
			averageQuizzes = Math.floorDiv(sumQuizzes, numStudents);
		else
			averageQuizzes = 0;
		
		if (totalProjects != 0 && numStudents != 0)
			averageProjects = Math.floorDiv(sumProjects, numStudents);
		else
			averageProjects = 0;
		
		if (totalExamPrelim != 0 && numStudents != 0)
			averageExamPrelim = Math.floorDiv(sumExamPrelim, numStudents);
		else
			averageExamPrelim = 0;

		if (totalExamMidterm != 0 && numStudents != 0)
			averageExamMidterm = Math.floorDiv(sumExamMidterm, numStudents);
		else
			averageExamMidterm = 0;
		
		if (totalExamPrefinal != 0 && numStudents != 0)
			averageExamPrefinal = Math.floorDiv(sumExamPrefinal, numStudents);
		else
			averageExamPrefinal = 0;
		
		if (totalExamFinal != 0 && numStudents != 0)
			averageExamFinal = Math.floorDiv(sumExamFinal, numStudents);
		else
			averageExamFinal = 0;
		
	}
	
	/**
	 * Counts term records whose CLASSUNIT_ID is the selected class; like every load method it
	 * dereferences selectedCptClass, so a class must be selected first.
	 */
	public int loadNumberOfStudents() {
		
		int val = 0;
		
		// count returns a boxed number; intValue narrows it to int.
		val = StudentTermRecord.count("CLASSUNIT_ID = ? ", CPTApplication.getModel().selectedCptClass.getId()).intValue();

		return val;
		
	}
	
	public int loadAttendanceTotal() {
		
	     // SUM without GROUP BY gives exactly one row, so get(0) always finds a result; when no
	     // rows match, the summed value is SQL NULL and goes through Util.getInt.
	     List<AttendanceParticipation> result = 
	     AttendanceParticipation.findBySQL(" select sum(ATTENDANCE_BASEPOINT) as ATTENDANCE_BASEPOINT "
	    		 								+ " from AttendanceParticipation"
	    		 								+ " where CLASSUNIT_ID = ? ", CPTApplication.getModel().selectedCptClass.getId());
	     
	     // The query aliases the sum to the column name so the entity's constant can read it back.
	     int val = Util.getInt(result.get(0).getInteger(AttendanceParticipation.ATTENDANCE_BASEPOINT));

	     return val;
	}
	
	public int loadAttendanceSum() {
		
	     // Sums every student's attendance score for the class by joining score rows to
	     // StudentTermRecord on CLASS_STUDENT_ID and filtering by the record's CLASSUNIT_ID.
	     List<ClassStudentAttendanceParticipation> result = 
	     ClassStudentAttendanceParticipation.findBySQL(" select sum(ATTENDANCE_SCORE) as ATTENDANCE_SCORE "
													+ " from ClassStudentAttendanceParticipation "
													+ " join StudentTermRecord "
													+ " on ClassStudentAttendanceParticipation.CLASS_STUDENT_ID = StudentTermRecord.id "
													+ " where StudentTermRecord.CLASSUNIT_ID = ? "
													, CPTApplication.getModel().selectedCptClass.getId());
	     int val = Util.getInt(result.get(0).getInteger(ClassStudentAttendanceParticipation.ATTENDANCE_SCORE));

	     return val;
	}
	
	public int loadParticipationTotal() {
		
	     // Same pattern as loadAttendanceTotal, summing the participation base points instead.
	     List<AttendanceParticipation> result = 
	     AttendanceParticipation.findBySQL(" select sum(PARTICIPATION_BASEPOINT) as PARTICIPATION_BASEPOINT "
											+ " from AttendanceParticipation"
											+ " where CLASSUNIT_ID = ? ", CPTApplication.getModel().selectedCptClass.getId());
	     
	     int val = Util.getInt(result.get(0).getInteger(AttendanceParticipation.PARTICIPATION_BASEPOINT));
	     
	     return val;
	}
	
	public int loadParticipationSum() {

  	     // Same join as loadAttendanceSum, summing participation scores.
  	     List<ClassStudentAttendanceParticipation> result = 
  	     ClassStudentAttendanceParticipation.findBySQL(" select sum(PARTICIPATION_SCORE) as PARTICIPATION_SCORE "
  	    		 													+ " from ClassStudentAttendanceParticipation  "
  	    		 													+ " join StudentTermRecord "
  	    		 													+ " on ClassStudentAttendanceParticipation.CLASS_STUDENT_ID = StudentTermRecord.id "
  	    		 													+ " where StudentTermRecord.CLASSUNIT_ID = ? "
  	    		 													, CPTApplication.getModel().selectedCptClass.getId());
  		 
  	     int val = Util.getInt(result.get(0).getInteger(ClassStudentAttendanceParticipation.PARTICIPATION_SCORE));
  		 
  	     return val;
	}
	
	public int loadQuizzesTotal() {
		
  	     // The total for quizzes is the summed item count of every quiz of the class.
  	     List<Quiz> result = 
  	     Quiz.findBySQL(" select sum(QUIZ_ITEMS) as QUIZ_ITEMS "
							+ " from Quiz"
							+ " where CLASSUNIT_ID = ? ", CPTApplication.getModel().selectedCptClass.getId());
  		 
  	     int val = Util.getInt(result.get(0).getInteger(Quiz.QUIZ_ITEMS));
    		 
  	     return val;
	}
	
	public int loadQuizzesSum() {
		
	     // Quiz scores of all students, reached through the StudentTermRecord join on
	     // CLASS_STUDENT_ID.
	     List<ClassStudentQuiz> result = 
	     ClassStudentQuiz.findBySQL(" select sum(SCORE) as SCORE "
								    + " from ClassStudentQuiz "
								    + " join StudentTermRecord "
								    + " on ClassStudentQuiz.CLASS_STUDENT_ID = StudentTermRecord.id "
								    + " where StudentTermRecord.CLASSUNIT_ID = ? "
								    , CPTApplication.getModel().selectedCptClass.getId());
	     
	     int val = Util.getInt(result.get(0).getInteger(ClassStudentQuiz.SCORE));

	     return val;
	}
	
	public int loadProjectsTotal() {
		
  	     // The project total is the summed item count of every project of the class.
  	     List<Project> result = 
  	     Project.findBySQL(" select sum(PROJECT_ITEMS) as PROJECT_ITEMS "
  	    		 								+ " from Project"
  	    		 								+ " where CLASSUNIT_ID = ? ", CPTApplication.getModel().selectedCptClass.getId());
  		 
  	     int val = Util.getInt(result.get(0).getInteger(Project.PROJECT_ITEMS));
    		 
  	     return val;
	}
	
	public int loadProjectsSum() {
		
  	     // Project scores of all students, joined to StudentTermRecord on CLASS_STUDENT_ID.
  	     List<ClassStudentProject> result = 
  	     ClassStudentProject.findBySQL(" select sum(SCORE) as SCORE "
	    									+ " from ClassStudentProject "
	    									+ " join StudentTermRecord "
	    									+ " on ClassStudentProject.CLASS_STUDENT_ID = StudentTermRecord.id "
	    									+ " where StudentTermRecord.CLASSUNIT_ID = ? "
	    									, CPTApplication.getModel().selectedCptClass.getId());
  		 
  	     int val = Util.getInt(result.get(0).getInteger(ClassStudentProject.SCORE));
	     
	     return val;
	}
	
	public int loadExamPrelimTotal() {
		
  	     // Exam totals also filter by TERM; this method passes TERMS[0], and its result fills the
  	     // Prelim Exam row.
  	     List<Exam> result = 
  	     Exam.findBySQL(" select sum(EXAM_ITEMS) as EXAM_ITEMS "
													+ " from Exam"
					  								+ " where CLASSUNIT_ID = ? "
					  								+ " and TERM = ? ", CPTApplication.getModel().selectedCptClass.getId(), CPTApplicationConstant.TERMS[0]);
  		 
  	     int val = Util.getInt(result.get(0).getInteger(Exam.EXAM_ITEMS));
    		 
  	     return val;
			
	}
	
	public int loadExamPrelimSum() {
		
	     // Exam scores join on student, term and class together, not on a record id, then filter
	     // by class and by TERMS[0].
	     List<ClassStudentExam> result = 
	     ClassStudentExam.findBySQL(" select sum(SCORE) as SCORE "
	    								+ " from ClassStudentExam "
	    								+ " join StudentTermRecord "
	    								+ " on ClassStudentExam.STUDENT_ID = StudentTermRecord.STUDENT_ID "
	    								+ " and ClassStudentExam.TERM = StudentTermRecord.TERM "
	    								+ " and ClassStudentExam.CLASSUNIT_ID = StudentTermRecord.CLASSUNIT_ID "
										+ " where StudentTermRecord.CLASSUNIT_ID = ? "
	    								+ " and StudentTermRecord.TERM = ? ", CPTApplication.getModel().selectedCptClass.getId(), CPTApplicationConstant.TERMS[0]);
	     
	     int val = Util.getInt(result.get(0).getInteger(ClassStudentExam.SCORE));
	     
	     return val;
			
	}

	public int loadExamMidtermTotal() {
		
  	     // Same as loadExamPrelimTotal but with TERMS[1], feeding the Midterm Exam row.
  	     List<Exam> result = 
  	     Exam.findBySQL(" select sum(EXAM_ITEMS) as EXAM_ITEMS "
													+ " from Exam"
					  								+ " where CLASSUNIT_ID = ? "
					  								+ " and TERM = ? ", CPTApplication.getModel().selectedCptClass.getId(), CPTApplicationConstant.TERMS[1]);
  		 
  	     int val = Util.getInt(result.get(0).getInteger(Exam.EXAM_ITEMS));
    		 
  	     return val;
		
	}
	
	public int loadExamMidtermSum() {
		
	     // Same three-column join as loadExamPrelimSum, with TERMS[1].
	     List<ClassStudentExam> result = 
	     ClassStudentExam.findBySQL(" select sum(SCORE) as SCORE "
										+ " from ClassStudentExam"
										+ " join StudentTermRecord "
										+ " on ClassStudentExam.STUDENT_ID = StudentTermRecord.STUDENT_ID "
										+ " and ClassStudentExam.TERM = StudentTermRecord.TERM "
										+ " and ClassStudentExam.CLASSUNIT_ID = StudentTermRecord.CLASSUNIT_ID "
										+ " where StudentTermRecord.CLASSUNIT_ID = ? "
										+ " and StudentTermRecord.TERM = ? ", CPTApplication.getModel().selectedCptClass.getId(), CPTApplicationConstant.TERMS[1]);
	     
	     int val = Util.getInt(result.get(0).getInteger(ClassStudentExam.SCORE));
	     
	     return val;
			
	}

	public int loadExamPrefinalTotal() {
		
  	     // Same query with TERMS[2], feeding the Prefinal Exam row.
  	     List<Exam> result = 
  	     Exam.findBySQL(" select sum(EXAM_ITEMS) as EXAM_ITEMS "
													+ " from Exam"
					  								+ " where CLASSUNIT_ID = ? "
					  								+ " and TERM = ? ", CPTApplication.getModel().selectedCptClass.getId(), CPTApplicationConstant.TERMS[2]);
  		 
  	     int val = Util.getInt(result.get(0).getInteger(Exam.EXAM_ITEMS));
    		 
  	     return val;
		
	}

	public int loadExamPrefinalSum() {
		
	     // Same three-column join, with TERMS[2].
	     List<ClassStudentExam> result = 
	     ClassStudentExam.findBySQL(" select sum(SCORE) as SCORE "
	    								+ " from ClassStudentExam   "
	    								+ " join StudentTermRecord "
	    								+ " on ClassStudentExam.STUDENT_ID = StudentTermRecord.STUDENT_ID "
	    								+ " and ClassStudentExam.TERM = StudentTermRecord.TERM "
	    								+ " and ClassStudentExam.CLASSUNIT_ID = StudentTermRecord.CLASSUNIT_ID "
	    								+ " where StudentTermRecord.CLASSUNIT_ID = ? "
	    								+ " and StudentTermRecord.TERM = ? ", CPTApplication.getModel().selectedCptClass.getId(), CPTApplicationConstant.TERMS[2]);
	     
	     int val = Util.getInt(result.get(0).getInteger(ClassStudentExam.SCORE));
	     
	     return val;
			
	}

	public int loadExamFinalTotal() {
		
  	     // Same query with TERMS[3], feeding the Final Exam row.
  	     List<Exam> result = 
  	     Exam.findBySQL(" select sum(EXAM_ITEMS) as EXAM_ITEMS "
													+ " from Exam"
					  								+ " where CLASSUNIT_ID = ? "
					  								+ " and TERM = ? ", CPTApplication.getModel().selectedCptClass.getId(), CPTApplicationConstant.TERMS[3]);
  		 
  	     int val = Util.getInt(result.get(0).getInteger(Exam.EXAM_ITEMS));
    		 
  	     return val;
		
	}
	
	public int loadExamFinalSum() {
		
	     // Same three-column join, with TERMS[3].
	     List<ClassStudentExam> result = 
	     ClassStudentExam.findBySQL(" select sum(SCORE) as SCORE "
	    								+ " from ClassStudentExam   "
	    								+ " join StudentTermRecord "
	    								+ " on ClassStudentExam.STUDENT_ID = StudentTermRecord.STUDENT_ID "
	    								+ " and ClassStudentExam.TERM = StudentTermRecord.TERM "
	    								+ " and ClassStudentExam.CLASSUNIT_ID = StudentTermRecord.CLASSUNIT_ID "
	    								+ " where StudentTermRecord.CLASSUNIT_ID = ? "
	    								+ " and StudentTermRecord.TERM = ? ", CPTApplication.getModel().selectedCptClass.getId(), CPTApplicationConstant.TERMS[3]);
	     
	     int val = Util.getInt(result.get(0).getInteger(ClassStudentExam.SCORE));
	     
	     return val;
			
	}


}
