/*
 * Holds one student's record for one term of a class unit, along with the child rows behind it:
 * attendance and participation per session, quizzes, projects, and one exam per term. The
 * constructor loads all four lists and copies the application's record listeners. The per-item
 * getters and setters address those lists by zero-based position. Each setTransmuted method sums
 * raw scores and transmutes them against the model's current base points. It stores the result in
 * an equivalent column, then recomputes GRADE from all four equivalents; studentRecordChanged
 * notifies the listeners and then asks the model to persist the record.
 */
package work.minamirnd.cpt.db.cptentity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.javalite.activejdbc.annotations.BelongsTo;
import org.javalite.activejdbc.annotations.Table;

import work.minamirnd.cpt.components.CPTStudentRecordListener;
import work.minamirnd.cpt.constants.CPTApplicationConstant;
import work.minamirnd.cpt.constants.CPTGradingSummaryConstant;
import work.minamirnd.cpt.main.CPTApplication;
import work.minamirnd.cpt.utility.CalcGrade;
import work.minamirnd.cpt.utility.CalcTransmutation;
import work.minamirnd.cpt.utility.Util;

@Table("StudentTermRecord")
@BelongsTo(foreignKeyName="CLASSUNIT_ID",parent=ClassUnit.class)
public class StudentTermRecord extends CPTEntity {

	
	/**
	 * Column-name constants used as keys for get and set on this record and in the child-table
	 * queries below.
	 */
	public static String ID="ID";
	
	// ClassUnit_ID
	public static String CLASSUNIT_ID="CLASSUNIT_ID";

	// Term
	public static String TERM="TERM";

	// Student_ID
	public static String STUDENT_ID="STUDENT_ID";
	
	// Gender
	public static String GENDER="GENDER";

	// First Name
	public static String FIRST_NAME="FIRST_NAME";

	// Last Name
	public static String LAST_NAME="LAST_NAME";

	// Middle Name
	public static String MIDDLE_NAME="MIDDLE_NAME";

	// Grade
	public static String GRADE="GRADE";
	
	// Class Standing Equivalent
	public static String CLASSSTANDING_EQUIVALENT="CLASSSTANDING_EQUIVALENT";

	// Quiz Equivalent
	public static String QUIZ_EQUIVALENT="QUIZ_EQUIVALENT";
	
	// Project Equivalent
	public static String PROJECT_EQUIVALENT="PROJECT_EQUIVALENT";
	
	// Exam Equivalent
	public static String EXAM_EQUIVALENT="EXAM_EQUIVALENT";
	
	/**
	 * Rows are ordered by their NO column, so list position 0 holds session NO 1; every getter and
	 * setter taking no uses that zero-based position.
	 */
	public List<ClassStudentAttendanceParticipation> attendanceParticipations=null;
	
	public List<ClassStudentQuiz> quizzes=null;
	
	public List<ClassStudentProject> projects=null;
	
	public List<ClassStudentExam> exams=null;
	
	/**
	 * Filled once in the constructor from the application's listener list at that moment, so
	 * listeners the application adds later are not notified by this record.
	 */
	private Vector<CPTStudentRecordListener> listeners=new Vector<>();
	
	/**
	 * The load order does not matter; each list is queried independently from this record's own
	 * column values.
	 */
	public StudentTermRecord() {
		super();
		loadAttendanceParticipation();
		loadQuizzes();
		loadProjects();
		loadExams();
		addStudentRecordListener();
	}

	private void addStudentRecordListener() {
		for(CPTStudentRecordListener listener : CPTApplication.getApplication().getStudentRecordListeners()){
			listeners.add(listener);
		}
	}
	
	/**
	 * Listeners run before the model update, so they see the record in its changed but not yet
	 * persisted state.
	 */
	public void studentRecordChanged(){
		for(CPTStudentRecordListener listener:listeners){
			if(listener!=null) listener.studentRecordChanged(this);
		}
		CPTApplication.getModel().updateStudentSemesterRecord(this);
	}
	
	public void setInteger(String name, Integer val){
		super.setInteger(name,val);
	}
	
	public void loadAttendanceParticipation() {
		
		// Children are matched on CLASS_STUDENT_ID equal to this record's ID.
		attendanceParticipations=ClassStudentAttendanceParticipation.where(Util.eq(ClassStudentAttendanceParticipation.CLASS_STUDENT_ID), get(ID)).orderBy(ClassStudentAttendanceParticipation.NO);
		if(attendanceParticipations.size()==0){
				// no saved entries yet: create blank ones
				for(int i=0;i<12;i++){
					ClassStudentAttendanceParticipation csap=new ClassStudentAttendanceParticipation();
					// Blank rows are numbered 1 to 12 to line up with the stored ordering by NO;
					// they are only added to the list here, not saved.
					csap.setInteger(ClassStudentAttendanceParticipation.NO, i+1);
					attendanceParticipations.add(csap);
				}
		}
	}

	public void loadQuizzes() {

		quizzes=ClassStudentQuiz.where(Util.eq(ClassStudentQuiz.CLASS_STUDENT_ID), get(ID)).orderBy(ClassStudentQuiz.NO);
		if(quizzes.size()==0){
				// no saved entries yet: create blank ones
				for(int i=0;i<10;i++){
					ClassStudentQuiz quiz=new ClassStudentQuiz();
					quiz.setInteger(ClassStudentQuiz.NO, i+1);
					quizzes.add(quiz);
				}
		}
	}
	public void loadProjects() {

		projects=ClassStudentProject.where(Util.eq(ClassStudentProject.CLASS_STUDENT_ID), get(ID)).orderBy(ClassStudentProject.NO);
		if(projects.size()==0){
				// no saved entries yet: create blank ones
				for(int i=0;i<5;i++){
					ClassStudentProject project=new ClassStudentProject();
					project.setInteger(ClassStudentProject.NO, i+1);
					projects.add(project);
				}
		}
	}
	

	public void loadExams() {

		exams = new ArrayList<ClassStudentExam>();
		// Adds exactly one entry per element of TERMS, in TERMS order, which lets getExam map a
		// term straight to a list index.
		for(String term:CPTApplicationConstant.TERMS){
		 	// Exams are matched on class unit, term and student rather than on this record's ID.
		 	List<ClassStudentExam> result=ClassStudentExam.where(
					Util.eq(ClassStudentExam.CLASSUNIT_ID)+Util.AND+
					Util.eq(ClassStudentExam.TERM)+Util.AND+	
					Util.eq(ClassStudentExam.STUDENT_ID)
					, get(StudentTermRecord.CLASSUNIT_ID),term,get(StudentTermRecord.STUDENT_ID)).orderBy(ClassStudentExam.ID);
			if(result.size()==0){
					// A missing exam becomes a blank placeholder with only TERM set.
					ClassStudentExam exam=new ClassStudentExam();
					exam.setString(Exam.TERM, term);
					exams.add(exam);
			}else{
				// When several rows match, only the one with the lowest ID is kept.
				exams.add(result.get(0));
			}
		}
		
	}
	
	public ClassStudentExam getExam(String term){
		ClassStudentExam exam=null;
		int index=-1,n=0;
		// Finds the term's position in TERMS; for example, the second term gives index 1 and so
		// exams.get(1).
		for(String t:CPTApplicationConstant.TERMS){
			if(t.equals(term)) index=n;
			n++;
		}
		if(index>-1 && exams.size()>index){
			exam=exams.get(index);
		}
		// Falls back to scanning by the stored TERM value when the position lookup yields nothing.
		if(exam==null){
			for(ClassStudentExam e: exams){
				if(e.getString(ClassStudentExam.TERM).equals(term)){
					exam=e;
					break;
				}
			}
		}
		// Builds a new exam carrying this record's ids and NO equal to the current list size; it
		// is returned but not added to exams.
		if(exam==null){
			exam=new ClassStudentExam();
			exam.setString(ClassStudentExam.TERM, term);
			exam.setInteger(ClassStudentExam.CLASS_STUDENT_ID, getInteger(ID));
			exam.setInteger(ClassStudentExam.CLASSUNIT_ID, getInteger(CLASSUNIT_ID));
			exam.setInteger(ClassStudentExam.STUDENT_ID, getInteger(STUDENT_ID));
			exam.setInteger(ClassStudentExam.NO, exams.size());
		}
		
		return exam;
	}
	
	public void setAttendance(int no, boolean attendance){
		
		// An index outside the list is silently ignored, so nothing changes.
		if(attendanceParticipations!=null && attendanceParticipations.size()>no){

			int score=0;
			
			attendanceParticipations.get(no).set(ClassStudentAttendanceParticipation.ATTENDANCE_STATUS, attendance?"Present":"Absent");

			if(attendance){
				// A present student earns the base point defined for the same session index in the
				// model's current attendance setup; an absent student scores 0.
				score=Util.getInt(CPTApplication.getModel().getCurrentAttendanceParticipation(no).getInteger(AttendanceParticipation.ATTENDANCE_BASEPOINT));
			}
			attendanceParticipations.get(no).set(ClassStudentAttendanceParticipation.ATTENDANCE_SCORE, score);
			
		}
		
	}
	
	public boolean getAttendanceStatus(int no){

		String status="";
		
		if(attendanceParticipations!=null && attendanceParticipations.size()>no){

			status=Util.getString(attendanceParticipations.get(no).getString(ClassStudentAttendanceParticipation.ATTENDANCE_STATUS));
			
		}
		
		// Compared case-insensitively; a missing status or an out-of-range index yields false.
		return status.equalsIgnoreCase("Present");
		
	}
	
	public int getAttendanceScore(int no){

		int val=0;
		
		if(attendanceParticipations!=null && attendanceParticipations.size()>no){

			val=Util.getInt(attendanceParticipations.get(no).getInteger(ClassStudentAttendanceParticipation.ATTENDANCE_SCORE));
			
		}
		
		return val;
		
	}
		
	public void setParticipation(int no, int participation){
		
		if(attendanceParticipations!=null && attendanceParticipations.size()>no){
			
			attendanceParticipations.get(no).set(ClassStudentAttendanceParticipation.PARTICIPATION_SCORE, participation);

		}
		
	}
	
	public int getParticipation(int no){

		int val=0;
		
		if(attendanceParticipations!=null && attendanceParticipations.size()>no){

			val=Util.getInt(attendanceParticipations.get(no).getInteger(ClassStudentAttendanceParticipation.PARTICIPATION_SCORE));
			
		}
		
		return val;
		
	}
	
	public int getAttendanceParticipationScore(int no){
		// Averages the two scores for one session, e.g. attendance 10 and participation 8 give 18
		// halved, which is 9.
		return Util.getInt(Util.div(getAttendanceScore(no)+getParticipation(no),2));
	}
	
	public int getTotalAttendanceScore(){
		
		int val=0;
		
		for(ClassStudentAttendanceParticipation element: attendanceParticipations) {
			val+=Util.getInt(element.getInteger(ClassStudentAttendanceParticipation.ATTENDANCE_SCORE));
		}
		
		return val;
		
	}
	
	public int getTotalParticipationScore(){
		
		int val=0;
		
		for(ClassStudentAttendanceParticipation element: attendanceParticipations) {
			val+=Util.getInt(element.getInteger(ClassStudentAttendanceParticipation.PARTICIPATION_SCORE));
		}
		
		return val;
		
	}
	
	public int getTotalAttendanceParticipationScore(){
		
		// Halves the combined attendance and participation totals, the same averaging used per
		// session.
		return Util.getInt(Util.div(getTotalAttendanceScore()+getTotalParticipationScore(),2));
		
	}
	
	public int getProjectScore(int no){
		
		int val=0;
		
		// Out-of-range positions return 0 instead of failing.
		if(no<projects.size()){
			val=Util.getInt(projects.get(no).getInteger(ClassStudentProject.SCORE));
		}
		
		return val;
		
	}
	
	public int getTotalProjectScore(){
		
		int val=0;
		
		for(ClassStudentProject element: projects) {
			val+=Util.getInt(element.getInteger(ClassStudentProject.SCORE));
		}
		
		return val;
		
	}
	
	public int getQuizScore(int no){
		
		int val=0;
		
		if(no<quizzes.size()){
			val=Util.getInt(quizzes.get(no).getInteger(ClassStudentQuiz.SCORE));
		}
		
		return val;
		
	}
	
	public int getTotalQuizScore(){
		
		int val=0;
		
		for(ClassStudentQuiz element: quizzes) {
			val+=Util.getInt(element.getInteger(ClassStudentQuiz.SCORE));
		}
		
		return val;
		
	}
	
	public int getExamScore(int no){
		
		int val=0;
		
		// Positions follow TERMS order because of how loadExams builds the list.
		if(no<exams.size()){
			val = Util.getInt(exams.get(no).getInteger(ClassStudentExam.SCORE));
		}
		
		return val;
		
	}
	
	public int getTotalExamScore(){
		
		int val=0;
		
		for(ClassStudentExam element: exams) {
			val += Util.getInt(element.getInteger(ClassStudentExam.SCORE));
		}
		
		return val;
		
	}
	
	/**
	 * Both sides of the transmutation are halved alike. For example, base points of 100 and 100
	 * give a base of 100, and raw totals summing to 150 give a score of 75.
	 */
	public void setTransmutedClassStandingEquivalent(){
		
		int totalClassStandingRawScore = 0;
		
		if(attendanceParticipations!=null){
			
			for(ClassStudentAttendanceParticipation unit:attendanceParticipations){
				totalClassStandingRawScore += Util.getInt(unit.getInteger(ClassStudentAttendanceParticipation.ATTENDANCE_SCORE))+Util.getInt(unit.getInteger(ClassStudentAttendanceParticipation.PARTICIPATION_SCORE));
			}
			
		}

		// The transmuted value is stored before the grade is recomputed, since
		// recalculateTermGrade reads it back from this column.
		setInteger(CLASSSTANDING_EQUIVALENT,CalcTransmutation.calcTransmutedValue(Util.getInt(Util.div(CPTApplication.getModel().getCurrentSumAttendanceBasePoint()+CPTApplication.getModel().getCurrentSumParticipationBasePoint(),2)), Util.getInt(Util.div(totalClassStandingRawScore,2))));
		// Recomputing here keeps GRADE consistent with whichever equivalent changed last.
		recalculateTermGrade();		
	}
	
	public void setTransmutedProjectEquivalent(){
		
		int totalProjectRawScore = 0;
		
		if(projects!=null){
			
			for(ClassStudentProject unit:projects){
				totalProjectRawScore += Util.getInt(unit.getInteger(ClassStudentProject.SCORE));
			}
			
		}

		// The raw project total is transmuted against the model's current project base point.
		setInteger(PROJECT_EQUIVALENT,CalcTransmutation.calcTransmutedValue(CPTApplication.getModel().getCurrentProjectBasePoint(), totalProjectRawScore));
		recalculateTermGrade();
		
	}
	
	public void setTransmutedQuizEquivalent(){
		
		int totalQuizRawScore = 0;
		
		if(quizzes!=null){
			
			for(ClassStudentQuiz unit:quizzes){
				totalQuizRawScore += Util.getInt(unit.getInteger(ClassStudentQuiz.SCORE));
			}
			
		}

		// The raw quiz total is transmuted against the model's current quiz base point.
		setInteger(QUIZ_EQUIVALENT,CalcTransmutation.calcTransmutedValue(CPTApplication.getModel().getCurrentQuizBasePoint(), totalQuizRawScore));
		recalculateTermGrade();
		
	}
	
	// courses with laboratory hours weight projects above quizzes
	private void recalculateTermGrade() {
		// Takes all four equivalents from the stored columns; EXAM_EQUIVALENT is read as already
		// stored, because no method shown here sets it.
		double 
			clsStanding=0,
			quiz=0,
			prj=0,
			exam=0;
		
		clsStanding=Util.getDouble(getDouble(CLASSSTANDING_EQUIVALENT));
		quiz=Util.getDouble(getDouble(QUIZ_EQUIVALENT));
		prj=Util.getDouble(getDouble(PROJECT_EQUIVALENT));
		exam=Util.getDouble(getDouble(EXAM_EQUIVALENT));
		// The weighting depends on the parent course, reached through this record's class unit.
		ClassUnit cls=parent(ClassUnit.class);
		Course crs=cls.parent(Course.class);
		int labHrs=crs.getInteger(Course.LABORATORY_HRS);
		BigDecimal termGrade=null;
		// Any positive laboratory-hours value selects the laboratory quiz and project weights;
		// zero selects the regular ones, while the class-standing and exam weights are shared.
		if(labHrs>0)
			termGrade=CalcGrade.calcGrade(CPTApplication.getController().getTerm(),
					(clsStanding*CPTGradingSummaryConstant.DEFAULT_PERCENTAGE_CLASSSTANDING)+(quiz*CPTGradingSummaryConstant.DEFAULT_PERCENT_LABQUIZ)
					+(prj*CPTGradingSummaryConstant.DEFAULT_PERCENT_LABPROJECT)+(exam*CPTGradingSummaryConstant.DEFAULT_PERCENT_EXAM));
		else
			termGrade=CalcGrade.calcGrade(CPTApplication.getController().getTerm(),
					(clsStanding*CPTGradingSummaryConstant.DEFAULT_PERCENTAGE_CLASSSTANDING)+(quiz*CPTGradingSummaryConstant.DEFAULT_PERCENT_QUIZ)
					+(prj*CPTGradingSummaryConstant.DEFAULT_PERCENT_PROJECT)+(exam*CPTGradingSummaryConstant.DEFAULT_PERCENT_EXAM));
		// The weighted sum is converted by CalcGrade for the controller's current term, and the
		// result is written to GRADE.
		setDouble(GRADE, termGrade);
		
	}
}
