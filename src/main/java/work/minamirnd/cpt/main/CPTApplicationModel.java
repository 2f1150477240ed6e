/*
 * Holds the lookup lists, the current header selection and the per-term grading setup of one
 * class, and builds student lists and grade summaries from the database. The constructor loads
 * each lookup list with a blank first entry and seeds the attendance, quiz and project maps with
 * empty lists for PRELIM, MIDTERM, PREFINAL and FINAL. getClassFromSelection runs once the header
 * fields course, section, program, faculty and academicYear are set: it finds or creates the class
 * and fills the per-term maps and the exam list, creating default slots where none exist. The term
 * field then picks the lists that the getCurrent* methods read, and the set*Info methods edit a
 * slot of that term and link to it the students returned by getAllStudents. Grade summaries are
 * built per gender, weighting each term's component equivalents by shares that change when the
 * course has laboratory hours.
 */
package work.minamirnd.cpt.main;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import work.minamirnd.cpt.components.CPTVector;
import work.minamirnd.cpt.constants.CPTApplicationConstant;
import work.minamirnd.cpt.constants.CPTExamConstant;
import work.minamirnd.cpt.constants.CPTGradingSummaryConstant;
import work.minamirnd.cpt.constants.CPTHeaderConstant;
import work.minamirnd.cpt.db.CPTSession;
import work.minamirnd.cpt.db.cptentity.Advisory;
import work.minamirnd.cpt.db.cptentity.AttendanceParticipation;
import work.minamirnd.cpt.db.cptentity.ClassStudentAttendanceParticipation;
import work.minamirnd.cpt.db.cptentity.ClassStudentProject;
import work.minamirnd.cpt.db.cptentity.ClassStudentQuiz;
import work.minamirnd.cpt.db.cptentity.ClassUnit;
import work.minamirnd.cpt.db.cptentity.Course;
import work.minamirnd.cpt.db.cptentity.CoursePrerequisite;
import work.minamirnd.cpt.db.cptentity.Dean;
import work.minamirnd.cpt.db.cptentity.Department;
import work.minamirnd.cpt.db.cptentity.DepartmentChair;
import work.minamirnd.cpt.db.cptentity.Exam;
import work.minamirnd.cpt.db.cptentity.Faculty;
import work.minamirnd.cpt.db.cptentity.FacultyDepartment;
import work.minamirnd.cpt.db.cptentity.Program;
import work.minamirnd.cpt.db.cptentity.Project;
import work.minamirnd.cpt.db.cptentity.Quiz;
import work.minamirnd.cpt.db.cptentity.Schedule;
import work.minamirnd.cpt.db.cptentity.StudentSemesterRecord;
import work.minamirnd.cpt.db.cptentity.StudentTermRecord;
import work.minamirnd.cpt.gradingsummarysheet.CPTGradingSummarySheetSQLStmt;
import work.minamirnd.cpt.utility.AcademicYear;
import work.minamirnd.cpt.utility.Util;

/**
 * 
 *<code>CPTApplicationModel</code> holds the data and business logic of the
 * Class Processing Tool: the lookup lists for the header selections, the
 * currently selected class, and its attendances, participations, quizzes,
 * projects and exams per term.
 *
 * @see Faculty
 */
public class CPTApplicationModel {

	/**
	 * The lookup vectors below are filled by the set*Vec methods with a blank element at index 0,
	 * followed by the loaded rows, so an index picked in a header list maps directly to an element
	 * here.
	 */
	public Vector<Faculty> cptFacultyVec;
	public Vector<Department> cptDepartmentVec;
	public Vector<Department> cptSubsetDepartmentVec;
	public Vector<Course> cptCourseVec;
	public Vector<Course> cptSubsetCourseVec;
	public Vector<CoursePrerequisite> cptCoursePrereqVec;
	public Vector<Program> cptProgramVec;
	public Vector<Dean> cptDeanVec;
	public Vector<DepartmentChair> cptChairVec;
	public Vector<Advisory> cptAdvisoryVec;
	public Vector<Advisory> cptSubsetAdvisoryVec;
	public Vector<FacultyDepartment> cptFacultyDepartmentVec;
	public Vector<ClassUnit> cptClassVec;
	/**
	 * The selected* fields hold the arguments of the latest getStudentList call; selectedCourse
	 * also decides whether getStudentGradeSummary uses the laboratory shares.
	 */
	public Course selectedCourse = new Course();
	public String selectedSection = "";
	public Program selectedProgram = new Program();
	public Faculty selectedFaculty = new Faculty();
	public AcademicYear selectedAcademicYear = new AcademicYear();
	public String selectedSemester = "";
	public String selectedTerm = "";
    public Integer selectedYearLevel = new Integer(0);
    /**
     * Every per-term load, slot creation and summary query works on this class; it stays null
     * until getClassFromSelection runs, and getStudentGradeSummary returns an empty list while it
     * is null.
     */
    public ClassUnit selectedCptClass;
    
    // Student records per term, one map per gender
    public HashMap<String, CPTVector> maleStudentRecords;
    public HashMap<String, CPTVector> femaleStudentRecords;
    /**
     * Summary rows per gender, which updateStudentSemesterRecord searches by student ID and
     * updates in place.
     */
    public Vector<StudentSemesterRecord> maleStudentGradeSummary;
    public Vector<StudentSemesterRecord> femaleStudentGradeSummary;
    	
	/**
	 * These header inputs are read by getClassFromSelection; course, program, faculty and
	 * academicYear must be non-null before it runs, because it calls methods on them before it
	 * checks any ids.
	 */
	public Department department = null;

	public Course course = null;

	public String section = null;

	public Program program = null;

	public Faculty faculty = null;

	public Dean dean = null;

	public DepartmentChair chair = null;

	public Advisory advisory = null;

	public AcademicYear academicYear = null;

	public String semester = null;

	public Faculty advisoryFaculty = null;

	/**
	 * The current term key, used by every getCurrent* method, by getAllStudents and by the
	 * set*Info methods to choose the lists of one term.
	 */
	public String term = null;
	
	public LocalDate targetDate = null;

	public Integer yearLevel = null;

	public CPTApplication application = null;	

	// The map containing all attendances and participations,
	// with the term (PRELIM, MIDTERM, PREFINAL, FINAL) as the key.
	public Hashtable<String, List<AttendanceParticipation>> attendanceParticipationsHash;
	public Hashtable<String, List<Quiz>> quizzesHash;
	public Hashtable<String, List<Project>> projectsHash;
	/**
	 * Exams of the selected class in ID order; getExamBasePoint(String) treats the exam at index i
	 * as the exam of TERMS[i].
	 */
	public List<Exam> exams;
	
	public List<Exam> getExamsVec() {
		return exams;
	}

	/**
	 * Replaces the exam list and, when a class is selected, attaches each exam to that class
	 * through add; with a class selected, a null list throws in the loop.
	 */
	public void setExamsVec(List<Exam> exams) {
		this.exams = exams;
		if (this.selectedCptClass != null) {
			for (Exam exam : exams) {
				this.selectedCptClass.add(exam);
			}
		}
	}

	public Schedule[][] schedules = new Schedule[7][10];
	
	public Vector<Faculty> getAllFaculty() {
		return cptFacultyVec;
	}

	/**
	 * Index 0 returns the blank placeholder, and an index outside the vector throws
	 * ArrayIndexOutOfBoundsException from elementAt.
	 */
	public Faculty getFacultyAt(int index) {
		return cptFacultyVec.elementAt(index);
	}

	public Dean getDeanAt(int index) {
		return cptDeanVec.elementAt(index);
	}

	public DepartmentChair getChairAt(int index) {
		return cptChairVec.elementAt(index);
	}
	
	public Vector<Department> getAllDepartment() {
		return cptDepartmentVec;
	}

	public Department getDepartmentAt(int index) {
		return cptDepartmentVec.elementAt(index);
	}

	public Vector<Department> getAllSubsetDepartment() {
		return cptSubsetDepartmentVec;
	}

	public Department getSubsetDepartmentAt(int index) {
		
		return cptSubsetDepartmentVec.elementAt(index);
	}

	public Vector<Course> getAllCourse() {
		return cptCourseVec;
	}

	public Course getCourseAt(int index) {
		return cptCourseVec.elementAt(index);
	}

	public Vector<Course> getAllSubsetCourse() {
		return cptSubsetCourseVec;
	}

	public Course getSubsetCourseAt(int index) {
		return cptSubsetCourseVec.elementAt(index);
	}

	public Vector<CoursePrerequisite> getAllCoursePrerequisite() {
		return cptCoursePrereqVec;
	}

	public CoursePrerequisite getCoursePrerequisiteAt(int index) {
		return cptCoursePrereqVec.elementAt(index);
	}

	public Vector<Program> getAllProgram() {
		return cptProgramVec;
	}

	public Program getProgramAt(int index) {
		return cptProgramVec.elementAt(index);
	}

	public Vector<Advisory> getAllAdvisory() {
		return cptAdvisoryVec;
	}

	public Advisory getAdvisoryAt(int index) {
		return cptAdvisoryVec.elementAt(index);
	}

	public Vector<Advisory> getAllSubsetAdvisory() {
		return cptSubsetAdvisoryVec;
	}

	public Advisory getSubsetAdvisoryAt(int index) {
		return cptSubsetAdvisoryVec.elementAt(index);
	}

	public Vector<FacultyDepartment> getAllFacultyDepartment() {
		return cptFacultyDepartmentVec;
	}

	public FacultyDepartment getFacultyDepartmentAt(int index) {
		return cptFacultyDepartmentVec.elementAt(index);
	}

	public Vector<ClassUnit> getAllClass() {
		return cptClassVec;
	}

	public ClassUnit getClassAt(int index) {
		return cptClassVec.elementAt(index);
	}

	/**
	 * Sections come from the fixed constant list, not from the database.
	 */
	public String getSectionAt(int index) {
		return CPTHeaderConstant.VEC_SECTION.elementAt(index);
	}

	public Vector<Dean> getCptDeanVec() {
		return this.cptDeanVec;
	}

	public Vector<DepartmentChair> getCptChairVec() {
		return this.cptChairVec;
	}
	public Vector<Department> getCptDeptVec() {
		return this.cptDepartmentVec;
	}

	

	/*
	 * Collects the faculty IDs from the faculty vector as a String vector.
	 * 
	 * @return Vector of String containing all faculty IDs
	 */
	public Vector<String> getFacultyIdVec() {

		// The result is index-aligned with cptFacultyVec, so its first element comes from the
		// blank placeholder Faculty.
		Vector<String> facultyIdVec = new Vector<String>();
		for (int indFVc = 0; indFVc < cptFacultyVec.size(); indFVc++) {
			Faculty oneFaculty = cptFacultyVec.elementAt(indFVc);
			String facultyId = "";
			facultyId = oneFaculty.getString(Faculty.FACULTY_ID);
			facultyIdVec.add(facultyId);
		}
		return facultyIdVec;
	}
	
	/**
	 * Index-aligned with cptFacultyVec in the same way, including the placeholder at index 0.
	 */
	public Vector<String> getFacultyFullNameVec() {
		Vector<String> facultyFullnameVec = new Vector<String>();
		for (int indFVc = 0; indFVc < cptFacultyVec.size(); indFVc++) {
			Faculty oneFaculty = cptFacultyVec.elementAt(indFVc);
			String facultyFullname = "";
			facultyFullname = oneFaculty.getString(Faculty.FACULTY_FULL_NAME);
			facultyFullnameVec.add(facultyFullname);
		}
		return facultyFullnameVec;
			
	}

	/**
	 * Maps the vector it is given rather than the model's own, so a caller can pass a filtered
	 * list; the names keep the input order.
	 */
	public Vector<String> getChairNameVec(Vector<DepartmentChair> chairVec) {
		Vector<String> chairNameVec = new Vector<String>();
		for (int i = 0; i < chairVec.size(); i++) {
			DepartmentChair oneChair = chairVec.elementAt(i);
			chairNameVec.add(oneChair.getString(DepartmentChair.CHAIR_FULL_NAME));
		}
		return chairNameVec;
	}
	public Vector<String> getProgramNameVec(Vector<Program> programVec) {
		Vector<String> programNameVec = new Vector<String>();
		for (int i = 0; i < programVec.size(); i++) {
			Program oneProgram  = programVec.elementAt(i);
			programNameVec.add(oneProgram.getString(Program.PROGRAM_NAME));
		}
		return programNameVec;
	}
	public Vector<String> getDeptNameVec(Vector<Department> deptVec) {
		Vector<String> deptNameVec = new Vector<String>();
		for (int i = 0; i < deptVec.size(); i++) {
			Department dept = deptVec.elementAt(i);
			deptNameVec.add(dept.getString(Department.DEPARTMENT_NAME));
		}
		return deptNameVec;
	}
	public Vector<String> getDeanNameVec(Vector<Dean> deanVec) {
		Vector<String> deanNameVec = new Vector<String>();
		for (int i = 0; i < deanVec.size(); i++) {
			Dean oneDean = deanVec.elementAt(i);
			deanNameVec.add(oneDean.getString(Dean.DEAN_FULL_NAME));
		}
		return deanNameVec;
	}
	
	/**
	 * Returns one code per course in input order, with no duplicates removed.
	 */
	public Vector<String> getCoursecodeVec(Vector<Course> courseVec) {
		Vector<String> coursecodeVec = new Vector<String>();
		for (int indCCVc = 0; indCCVc < courseVec.size(); indCCVc++) {
			Course oneCourse = courseVec.elementAt(indCCVc);
			coursecodeVec.add(oneCourse.getString(Course.COURSECODE));
		}
		
		return coursecodeVec;		
	}
	
	public Vector<String> getCourseDescriptiveTitleVec(Vector<Course> courseVec) {
		Vector<String> descriptiveTitleVec = new Vector<String>();
		for (int indCVc = 0; indCVc < courseVec.size(); indCVc++) {
			Course oneCourse = courseVec.elementAt(indCVc);
			descriptiveTitleVec.add(oneCourse.getString(Course.DESCRIPTIVE_TITLE));
		}
		return descriptiveTitleVec;
			
	}
	public Vector<String> getSemesterVec() {
		return CPTHeaderConstant.VEC_SEMESTER;		
	}
	public Vector<Integer> getYearLevelVec() {
		return CPTHeaderConstant.VEC_YEARLEVEL;		
	}
	public Vector<String> getSectionVec() {
		return CPTHeaderConstant.VEC_SECTION;		
	}
	/**
	 * Reads cptAdvisoryVec, so the first name comes from the blank Advisory entry.
	 */
	public Vector<String> getAdviserFacultyFullNameVec() {
		Vector<String> facultyFullnameVec = new Vector<String>();
		for (int indFVc = 0; indFVc < cptAdvisoryVec.size(); indFVc++) {
			Advisory oneAdvisory = cptAdvisoryVec.elementAt(indFVc);
			String facultyFullname = "";
			facultyFullname = oneAdvisory.getString(Advisory.ADVISORY_FULL_NAME);
			facultyFullnameVec.add(facultyFullname);
		}
		return facultyFullnameVec;
			
	}	

	private Faculty getFacultyFromId(String facultyId) {
		boolean found = false;
		Faculty oneFaculty = null;
		for (int indF = 0; found == false && indF < cptFacultyVec.size(); indF++) {
			oneFaculty = cptFacultyVec.elementAt(indF);
			if (oneFaculty.getString(Faculty.FACULTY_ID).equalsIgnoreCase(
					facultyId))
				found = true;
		}		
		return oneFaculty;	
	}
	private Department getDepartmentFromId(Integer departmentId) {
		boolean found = false;
		Department oneDepartment = null;
		for (int indD = 0; found == false && indD < cptDepartmentVec.size(); indD++) {
			oneDepartment = cptDepartmentVec.elementAt(indD);
			if (oneDepartment.getId() == departmentId) found = true;
		}		
		return oneDepartment;		
	}
	private Program getProgramFromId(Long programId) {
		boolean found = false;
		Program oneProgram = null;
		for (int indP = 0; found == false && indP < cptProgramVec.size(); indP++) {
			oneProgram = cptProgramVec.elementAt(indP);
			if (oneProgram.getId() == programId) found = true;
		}
		return oneProgram;
	}
	private Course getCourseFromCoursecode(String courseCode) {
		boolean found = false;
		Course oneCourse = null;
		for (int indC = 0; found == false && indC < cptCourseVec.size(); indC++) {
			oneCourse = cptCourseVec.elementAt(indC);
			if (oneCourse.getString(Course.COURSECODE).equalsIgnoreCase(courseCode)) found = true;
		}
		return oneCourse;
	}
	/**
	 * 
	 * Loads all lookup lists and prepares the per-term collections for
	 * attendances and participations, quizzes and projects.
	 * 
	 * @see setFacultyVec
	 */
	public CPTApplicationModel() {
		// Each set*Vec call runs a database query, so building the model loads every lookup list
		// before the per-term maps are created.
		setFacultyVec();
		setChairVec();
		setDeanVec();
		setAdvisoryVec();
		setDepartmentVec();
		setCourseVec();
		setClassVec();		
		setProgramVec();
		// The gender maps start empty, and getAllStudents returns nothing until both of them hold
		// an entry for the current term.
		maleStudentRecords = new HashMap<>();
		femaleStudentRecords = new HashMap<>();
		maleStudentGradeSummary = new Vector<StudentSemesterRecord>();
		femaleStudentGradeSummary = new Vector<StudentSemesterRecord>();
		
		attendanceParticipationsHash = new Hashtable<String, List<AttendanceParticipation>>();
		
		// Seeding all four term keys lets the getCurrent* and getTotal* methods find a list for
		// any of these terms before a class is selected; getClassFromSelection later replaces each
		// list.
		attendanceParticipationsHash.put("PRELIM", new Vector<AttendanceParticipation>());
		attendanceParticipationsHash.put("MIDTERM", new Vector<AttendanceParticipation>());
		attendanceParticipationsHash.put("PREFINAL", new Vector<AttendanceParticipation>());
		attendanceParticipationsHash.put("FINAL", new Vector<AttendanceParticipation>());

		quizzesHash = new Hashtable<String, List<Quiz>>();
		
		quizzesHash.put("PRELIM", new Vector<Quiz>());
		quizzesHash.put("MIDTERM", new Vector<Quiz>());
		quizzesHash.put("PREFINAL", new Vector<Quiz>());
		quizzesHash.put("FINAL", new Vector<Quiz>());
		
		projectsHash = new Hashtable<String, List<Project>>();
		
		projectsHash.put("PRELIM", new Vector<Project>());
		projectsHash.put("MIDTERM", new Vector<Project>());
		projectsHash.put("PREFINAL", new Vector<Project>());
		projectsHash.put("FINAL", new Vector<Project>());
	}
			
/**
 * Loads all live Faculty from the database into a vector, preceded by a
 * blank entry.
 *    
 */
	public void setFacultyVec() {
		// A fresh vector replaces the old one, so calling this again drops entries added through
		// addFaculty and reloads from the database.
		cptFacultyVec = new Vector<Faculty>();

		// blank selection.
		Faculty oneFaculty = new Faculty();

		cptFacultyVec.add(oneFaculty);
		// Only rows matching the Util.ALIVE condition are loaded, in the order the query returns
		// them.
		List<Faculty> facultyList =  Faculty.where(Util.ALIVE);
		for (Faculty it : facultyList)
			cptFacultyVec.add(it);
	}

	public void setChairVec() {
		cptChairVec = new Vector<DepartmentChair>();
		// Blank selection.
		DepartmentChair oneChair = new DepartmentChair();
		cptChairVec.add(oneChair);
		List<DepartmentChair> chairList = DepartmentChair.where(Util.ALIVE);
		for (DepartmentChair it : chairList)
			cptChairVec.add(it);
	}

	public void setDeanVec() {
		cptDeanVec = new Vector<Dean>();
		// Blank selection.
		Dean oneDean = new Dean();
		cptDeanVec.add(oneDean);
		List<Dean> deanList = Dean.where(Util.ALIVE);
		for (Dean it : deanList)
			cptDeanVec.add(it);
	}

	/**
	 * Loads all live Advisorys from the database into a vector, preceded by a
	 * blank entry.
	 *    
	 */
	public void setAdvisoryVec() {
		cptAdvisoryVec = new Vector<Advisory>();
			// Blank selection.
		Advisory oneAdvisory = new Advisory();
		cptAdvisoryVec.add(oneAdvisory);
		List<Advisory> advisoryList = Advisory.where(Util.ALIVE);
		for (Advisory it : advisoryList)
			cptAdvisoryVec.add(it);
	}	
	
	
	/**
	 * Loads all live Departments from the database into a vector, preceded by a
	 * blank entry.
	 *    
	 */
	public void setDepartmentVec() {
		cptDepartmentVec = new Vector<Department>();
			// Blank selection.
		Department oneDepartment = new Department();
		cptDepartmentVec.add(oneDepartment);
		List<Department> departmentList = Department.where(Util.ALIVE);
		for (Department it : departmentList)
			cptDepartmentVec.add(it);
	}	
	/**
	 * Loads all live Programs from the database into a vector, preceded by a
	 * blank entry.
	 *    
	 */
	public void setProgramVec() {
		cptProgramVec = new Vector<Program>();
		  
		// Blank selection.
		Program oneProgram = new Program();
		cptProgramVec.add(oneProgram);
		List<Program> programList = Program.where(Util.ALIVE);
		for (Program it : programList)
			cptProgramVec.add(it);
	}	
	/**
	 * Loads all live Courses from the database into a vector, preceded by a
	 * blank entry.
	 *    
	 */
	public void setCourseVec() {
		cptCourseVec = new Vector<Course>();

		// Blank selection
		Course oneCourse = new Course();
		cptCourseVec.add(oneCourse);
		List<Course> courseList =  Course.where(Util.ALIVE);
		for (Course it : courseList)
			cptCourseVec.add(it);
	}

	public void setClassVec() {
		cptClassVec = new Vector<ClassUnit>();

		// Blank selection
		ClassUnit oneClass = new ClassUnit();
		cptClassVec.add(oneClass);
		List<ClassUnit> classList =  ClassUnit.where(Util.ALIVE);
		for (ClassUnit it : classList)
			cptClassVec.add(it);
	}
	
	public void setCptDeanVec(Vector<Dean> cptDeanVec) {
		this.cptDeanVec = cptDeanVec; 
	}
	public void setCptChairVec(Vector<DepartmentChair> cptChairVec) {
		this.cptChairVec = cptChairVec; 
	}

	/**
	 * Returns the term records of one gender for the selected class, each with its attendance,
	 * quiz, project and exam details loaded; selectedCptClass must be set, because its id feeds
	 * the query. When the term has no rows yet, a non-PRELIM term gets unsaved copies of the
	 * PRELIM students, and an empty PRELIM gets blank rows.
	 */
	public CPTVector getStudentList(String studentGender, Course selCourse, String section, 
			Program selProg, Faculty selFaculty, AcademicYear selAcademicYear, 
			String semester, String term, Integer yearLevel) {
		// Copying the arguments into the selected* fields lets later methods see the latest header
		// choice.
		selectedCourse = selCourse;
		selectedSection = section;
		selectedProgram = selProg;
		selectedFaculty = selFaculty; 
		selectedAcademicYear = selAcademicYear;
		selectedSemester = semester;
		selectedTerm = term ;
		selectedYearLevel = yearLevel;
		selectedSection = section;
		CPTVector list = new CPTVector();
		// Rows are filtered by class, term and gender, then ordered case-insensitively by last,
		// first and middle name, so "de la Cruz" and "De La Cruz" sort together.
		List<StudentTermRecord> studentsList =  StudentTermRecord
				.findBySQL(" SELECT STR.* FROM StudentTermRecord STR " + 
						" JOIN Student S " + 
						" ON STR.STUDENT_ID = S.ID " + 
						" WHERE STR.CLASSUNIT_ID = ? " + 
						" AND STR.TERM = ? " + 
						" AND S.STUDENT_GENDER = ?" + 
						" ORDER BY " + 
						" LOWER(S.STUDENT_LAST_NAME), " + 
						" LOWER(S.STUDENT_FIRST_NAME), " + 
						" LOWER(S.STUDENT_MIDDLE_NAME) ", selectedCptClass.getId(), selectedTerm, studentGender);
		for (StudentTermRecord stud : studentsList) {
			// Each loaded record fetches its own child rows here; the copies built below skip
			// these loads.
			stud.loadAttendanceParticipation();
			stud.loadQuizzes();
			stud.loadProjects();
			stud.loadExams();
			list.add(stud);
		}
		if (list.size() == 0) {
			// No records yet for this term: copy the students over from PRELIM
			if (!term.equals("PRELIM")) {
				// The nested call returns the PRELIM rows, or PRELIM blank rows when PRELIM itself
				// is empty, and each row is copied with this term set; the copies are not saved
				// here.
				CPTVector prelimList = getStudentList(studentGender, selCourse, section, selProg, selFaculty, selAcademicYear, semester, "PRELIM", yearLevel);
				for (StudentTermRecord s : prelimList) {
					StudentTermRecord copy = new StudentTermRecord();
					copy.setInteger(StudentTermRecord.CLASSUNIT_ID, s.getLong(StudentTermRecord.CLASSUNIT_ID));
					copy.setString(StudentTermRecord.TERM,term);
					copy.setInteger(StudentTermRecord.STUDENT_ID, s.get(StudentTermRecord.STUDENT_ID));
					copy.setString(StudentTermRecord.FIRST_NAME, s.get(StudentTermRecord.FIRST_NAME));
					copy.setString(StudentTermRecord.LAST_NAME, s.get(StudentTermRecord.LAST_NAME));
					copy.setString(StudentTermRecord.MIDDLE_NAME, s.get(StudentTermRecord.MIDDLE_NAME));
					copy.setString(StudentTermRecord.GENDER, s.get(StudentTermRecord.GENDER));
					list.add(copy);
				}
			}
			
			// Empty PRELIM list gets blank rows to fill in
			if (term.equals("PRELIM") && list.size() < CPTApplicationConstant.ROW_DEFAULT_STUDENTCOUNT) {
				for (int i = 0; i < CPTApplicationConstant.ROW_DEFAULT_STUDENTCOUNT; i++) {
					StudentTermRecord copy = new StudentTermRecord();
					copy.set(StudentTermRecord.CLASSUNIT_ID, CPTApplication.getController().getCptClass().getId());
					copy.set(StudentTermRecord.TERM, term);
					copy.set(StudentTermRecord.GENDER, studentGender);
					list.add(copy);
				}
				return list;
			}
		}
		return list;
	}

	/**
	 * Builds one summary row per student of the given gender from a single query, weights each
	 * term's four component equivalents by their shares and rounds each product to one decimal
	 * place.
	 */
	public Vector<StudentSemesterRecord> getStudentGradeSummary(String gender) {
		// When the course has laboratory hours above zero, the quiz and project shares switch to
		// the lab constants; the class-standing and exam shares stay the same.
		int labHrs  = Util.getInt(selectedCourse.getInteger(Course.LABORATORY_HRS));
		double quizShare = CPTGradingSummaryConstant.DEFAULT_PERCENT_QUIZ, projectShare = CPTGradingSummaryConstant.DEFAULT_PERCENT_PROJECT, examShare = CPTGradingSummaryConstant.DEFAULT_PERCENT_EXAM;
		if (labHrs > 0) {
			quizShare = CPTGradingSummaryConstant.DEFAULT_PERCENT_LABQUIZ;
			projectShare = CPTGradingSummaryConstant.DEFAULT_PERCENT_LABPROJECT;
		}
		
		Vector<StudentSemesterRecord> vec = new Vector<>();
		String sql = CPTGradingSummarySheetSQLStmt.getGradingSummaryList();
		if (selectedCptClass != null) {
			// The query takes the class id five times and then the gender, so this argument order
			// must match the placeholders in the SQL from getGradingSummaryList.
			List<Map> result = CPTSession.db.findAll(sql, selectedCptClass.getId(), 
					selectedCptClass.getId(), 
					selectedCptClass.getId(), 
					selectedCptClass.getId(),					
					selectedCptClass.getId(), 
					gender);
			// Rows keep the query's order, and each becomes a new StudentSemesterRecord that is
			// not saved here.
			for (Map rs : result) {
				StudentSemesterRecord studentGradeSummary = new StudentSemesterRecord();
				// The ID is set only when the row carries one, so a student without a stored
				// semester record gets a summary with no id.
				if (rs.get("ID") != null) {
					studentGradeSummary.setInteger(StudentSemesterRecord.ID, rs.get("ID"));
				}
				
				studentGradeSummary.setStudentId(Util.getString(rs.get("STUDENT_ID")));
				studentGradeSummary.setFirstName(Util.getString(rs.get("STUDENT_FIRST_NAME")));
				studentGradeSummary.setLastName(Util.getString(rs.get("STUDENT_LAST_NAME")));
				studentGradeSummary.setMiddleName(Util.getString(rs.get("STUDENT_MIDDLE_NAME")));
				studentGradeSummary.setClassId(Util.getString(rs.get("CLASS_ID")));
				studentGradeSummary.setYear(Util.getString(rs.get("AYSTART_YEAR")));
				studentGradeSummary.setSection(Util.getString(rs.get("SECTION")));
				studentGradeSummary.setCourseCredit(Util.getInt(rs.get("CREDIT_UNIT")));
				studentGradeSummary.setDescriptiveTitle(Util.getString(rs.get("DESCRIPTIVE_TITLE")));
				studentGradeSummary.setCourseNo(Util.getString(rs.get("COURSECODE")));
				studentGradeSummary.setInstructor(Util.getString(rs.get("FACULTY_NAME")));
				// Class standing counts 10% of the term grade
				studentGradeSummary.setClassStandingEquivalent_Prelim(
						Util.roundToDecimalPlace(Util.getInt(rs.get("PRELIM_CLASSTANDING_EQUIVALENT")) * CPTGradingSummaryConstant.DEFAULT_PERCENTAGE_CLASSSTANDING, 1));
				// Each equivalent is read through Util.getInt before weighting; with a share of
				// 0.5, for example, a value of 85 becomes 42.5 at one decimal place.
				studentGradeSummary.setQuizEquivalent_Prelim(
						Util.roundToDecimalPlace(Util.getInt(rs.get("PRELIM_QUIZ_EQUIVALENT")) * quizShare, 1));
				studentGradeSummary.setProjectEquivalent_Prelim(
						Util.roundToDecimalPlace(Util.getInt(rs.get("PRELIM_PROJECT_EQUIVALENT")) * projectShare, 1));
				studentGradeSummary.setExamEquivalent_Prelim(
						Util.roundToDecimalPlace(Util.getInt(rs.get("PRELIM_EXAM_EQUIVALENT")) * examShare, 1));

				studentGradeSummary.setClassStandingEquivalent_Midterm(
						Util.roundToDecimalPlace(Util.getInt(rs.get("MIDTERM_CLASSTANDING_EQUIVALENT")) * CPTGradingSummaryConstant.DEFAULT_PERCENTAGE_CLASSSTANDING, 1));
				studentGradeSummary.setQuizEquivalent_Midterm(
						Util.roundToDecimalPlace(Util.getInt(rs.get("MIDTERM_QUIZ_EQUIVALENT")) * quizShare, 1));
				studentGradeSummary.setProjectEquivalent_Midterm(
						Util.roundToDecimalPlace(Util.getInt(rs.get("MIDTERM_PROJECT_EQUIVALENT")) * projectShare, 1));
				studentGradeSummary.setExamEquivalent_Midterm(
						Util.roundToDecimalPlace(Util.getInt(rs.get("MIDTERM_EXAM_EQUIVALENT")) * examShare, 1));
				
				studentGradeSummary.setClassStandingEquivalent_Prefinal(
						Util.roundToDecimalPlace(Util.getInt(rs.get("PREFINAL_CLASSTANDING_EQUIVALENT")) * CPTGradingSummaryConstant.DEFAULT_PERCENTAGE_CLASSSTANDING, 1));
				studentGradeSummary.setQuizEquivalent_Prefinal(
						Util.roundToDecimalPlace(Util.getInt(rs.get("PREFINAL_QUIZ_EQUIVALENT")) * quizShare, 1));
				studentGradeSummary.setProjectEquivalent_Prefinal(
						Util.roundToDecimalPlace(Util.getInt(rs.get("PREFINAL_PROJECT_EQUIVALENT")) * projectShare, 1));
				studentGradeSummary.setExamEquivalent_Prefinal(
						Util.roundToDecimalPlace(Util.getInt(rs.get("PREFINAL_EXAM_EQUIVALENT")) * examShare, 1));
				
				studentGradeSummary.setClassStandingEquivalent_Final(
						Util.roundToDecimalPlace(Util.getInt(rs.get("FINAL_CLASSTANDING_EQUIVALENT")) * CPTGradingSummaryConstant.DEFAULT_PERCENTAGE_CLASSSTANDING, 1));
				studentGradeSummary.setQuizEquivalent_Final(
						Util.roundToDecimalPlace(Util.getInt(rs.get("FINAL_QUIZ_EQUIVALENT")) * quizShare, 1));
				studentGradeSummary.setProjectEquivalent_Final(
						Util.roundToDecimalPlace(Util.getInt(rs.get("FINAL_PROJECT_EQUIVALENT")) * projectShare, 1));
				studentGradeSummary.setExamEquivalent_Final(
						Util.roundToDecimalPlace(Util.getInt(rs.get("FINAL_EXAM_EQUIVALENT")) * examShare, 1));
				
				// Remarks are copied as text with no computation.
				studentGradeSummary.setMidtermRemarks(Util.getString(rs.get("MIDTERM_REMARKS")));
				studentGradeSummary.setRemarks(Util.getString(rs.get("REMARKS")));
				studentGradeSummary.setTentativeRemarks(Util.getString(rs.get("TENTATIVE_REMARKS")));
				studentGradeSummary.setRemarksDetail(Util.getString(rs.get("REMARKS_DETAIL")));
				vec.add(studentGradeSummary);
			}
			return vec;
		} else {
			return vec;
		}
	}
	
	/**
	 * Appends after the loaded rows, which keeps the blank entry at index 0; the entity is not
	 * saved here.
	 */
	public void addFaculty(Faculty obj) {
		this.cptFacultyVec.add(obj);
	}
	public void addDepartment(Department obj) {
		this.cptDepartmentVec.add(obj);
	}
	public void addCourse(Course obj) {
		this.cptCourseVec.add(obj);
	}
	public void addProgram(Program obj) {
		this.cptProgramVec.add(obj);
	}
	public void addDean(Dean obj) {
		this.cptDeanVec.add(obj);
	}
	public void addChair(DepartmentChair obj) {
		this.cptChairVec.add(obj);
	}
	public void addAdvisory(Advisory obj) {
		this.cptAdvisoryVec.add(obj);
	}
	
	public void addClass(ClassUnit obj) {
		this.cptClassVec.add(obj);
	}

	/**
	 * Soft-deletes the controller's current class rather than selectedCptClass and always reports
	 * true; any exception from softDelete propagates.
	 */
	public boolean deleteClass() {
		CPTApplication.getController().getCptClass().softDelete();
		return true;
		
	}	
	
	

/**
 *  getClassFromSelection procedure collects the basic information of the current Class (
 *  associated with <code>Academic Year</code>, <code>Course</code>, <code>Program</code>,
 *  <code>Faculty</code>, and <code>Department</code>
 *  
 * Algorithm:
 * 1. Collect all the necessary information for the current <code>Academic Year</code>,
 *    <code>Course</code>, <code>Program</code>,<code>Faculty</code>, and <code>Department</code>
 *    so that the current <code>ClassUnit</code> can be created or retrieved.
 * 2. A ClassUnit is searched from the database based on the information collected.
 *    1. If it is found, its details are collected.
 *    2. If not, a new ClassUnit is created.
 * 3. The attendances and participations, quizzes, projects and exams of the class
 *    are loaded, or created when there are none yet.
 * 
 */
	
	public void getClassFromSelection() {
		// Each guard returns without a message and leaves selectedCptClass and the term maps as
		// they were, so this can run after every header change and goes on only when the selection
		// is complete.
		if (course.getId() == null)
			return;
		if (section == null)
			return;
		if (program.getId() == null)
			return;
		if (faculty.getId() == null)
			return;
		if (academicYear.startYear == null)
			return;
		if (academicYear.endYear == null)
			return;
		if (Util.isEmpty(academicYear.semester))
			return;
		// Saving before the lookup stores pending edits to the program, faculty and course, whose
		// ids the guards have already confirmed.
		program.saveIt();
		faculty.saveIt();
		course.saveIt();
		// A class matches on start year, semester, section, course, program and faculty among
		// alive rows; when several match, the first one returned is used, and the end year plays
		// no part.
		List<ClassUnit> list = ClassUnit.where(Util.eq(ClassUnit.AYSTART_YEAR) + Util.AND + Util.eq(ClassUnit.SEMESTER) + Util.AND
				+  Util.eq(ClassUnit.SECTION) + Util.AND + Util.eq(ClassUnit.COURSE_ID) + Util.AND + Util.eq(ClassUnit.PROGRAM_ID) + Util.AND 
				+ Util.eq(ClassUnit.FACULTY_ID) + Util.AND_ALIVE,
				academicYear.startYear, academicYear.semester, section, course.getId(), program.getId(), faculty.getId());		
		if (list.size() > 0) {
			
			this.selectedCptClass = list.get(0);
			String deanName = selectedCptClass.getString(ClassUnit.DEAN_FULL_NAME);
			String departmentName = selectedCptClass.getString(ClassUnit.DEPARTMENT_NAME);
			String chairName = selectedCptClass.getString(ClassUnit.CHAIR_FULL_NAME);
			String advisoryName = selectedCptClass.getString(ClassUnit.ADVISORY_FULL_NAME);				

			// For each of the four names, a header value wins and is copied into the class; when
			// the list is empty, the stored name is selected in the view and the controller takes
			// the view's selection.
			if (Util.getString(CPTApplication.getApplication().cptHeaderView.cptDeanCmbbox.getSelectedItem()).isEmpty()) {
				CPTApplication.getApplication().cptHeaderView.cptDeanCmbbox.setSelectedItem(deanName);			
				CPTApplication.getController().setDean(CPTApplication.getApplication()
                     .cptHeaderView.getDeanSelected());
			} else {
				selectedCptClass.setString(ClassUnit.DEAN_FULL_NAME,
						Util.getString(CPTApplication.getApplication().cptHeaderView.cptDeanCmbbox
								.getSelectedItem()));
			}
			if (Util.getString(CPTApplication.getApplication().cptHeaderView.cptDepartmentCmbbox.getSelectedItem()).isEmpty()) {
				CPTApplication.getApplication().cptHeaderView.cptDepartmentCmbbox.setSelectedItem(departmentName);			
				CPTApplication.getController().setDepartment(CPTApplication.getApplication()
                     .cptHeaderView.getDepartmentSelected());
			} else {
				selectedCptClass.setString(ClassUnit.DEPARTMENT_NAME,
						Util.getString(CPTApplication.getApplication().cptHeaderView.cptDepartmentCmbbox
								.getSelectedItem()));
			}			
			if (Util.getString(CPTApplication.getApplication().cptHeaderView.cptDeptChairCmbbox.getSelectedItem()).isEmpty()) {
				CPTApplication.getApplication().cptHeaderView.cptDeptChairCmbbox.setSelectedItem(chairName);			
				CPTApplication.getController().setChair(CPTApplication.getApplication()
                     .cptHeaderView.getChairSelected());
			} else {
				selectedCptClass.setString(ClassUnit.CHAIR_FULL_NAME,
						Util.getString(CPTApplication.getApplication().cptHeaderView.cptDeptChairCmbbox
								.getSelectedItem()));
			}						
			if (Util.getString(CPTApplication.getApplication().cptHeaderView.cptAdvCmbbox.getSelectedItem()).isEmpty()) {
				CPTApplication.getApplication().cptHeaderView.cptAdvCmbbox.setSelectedItem(advisoryName);			
				CPTApplication.getController().setAdvisory(CPTApplication.getApplication()
                     .cptHeaderView.getAdvisorySelected());
			} else {
				selectedCptClass.setString(ClassUnit.ADVISORY_FULL_NAME,
						Util.getString(CPTApplication.getApplication().cptHeaderView.cptAdvCmbbox
								.getSelectedItem()));
			}						
	
		} else {
			// The new class stores section, years and semester and is saved first, so it has an id
			// before the program, faculty and course attach it through add.
			ClassUnit newClass = new ClassUnit();
			newClass.set(ClassUnit.SECTION, section);
			newClass.set(ClassUnit.AYSTART_YEAR, academicYear.startYear);
			newClass.set(ClassUnit.AYEND_YEAR, academicYear.endYear);
			newClass.set(ClassUnit.SEMESTER, academicYear.semester);
			newClass.saveIt();
			
			program.add(newClass);
			faculty.add(newClass);
			course.add(newClass);
			this.selectedCptClass = newClass;
			// A new class always starts on the first term in TERMS.
			this.selectedTerm = CPTApplicationConstant.TERMS[0];
			term = CPTApplicationConstant.TERMS[0];
			Dean dean = CPTApplication.getController().getDean();
			Department department = CPTApplication.getController().getDepartment();
			DepartmentChair chair = CPTApplication.getController().getChair();
			Advisory advisory = CPTApplication.getController().getAdvisory();			
			// Names are copied from the controller only when it holds a value; a null leaves that
			// field of the class empty.
			if (dean != null) {
				this.selectedCptClass.setString(ClassUnit.DEAN_FULL_NAME,
						dean.getString(Dean.DEAN_FULL_NAME));
			}
			if (department != null) {
				this.selectedCptClass.setString(ClassUnit.DEPARTMENT_NAME,
						department.getString(Department.DEPARTMENT_NAME));
			}			
			if (chair != null) {
				this.selectedCptClass.setString(ClassUnit.CHAIR_FULL_NAME,
						chair.getString(DepartmentChair.CHAIR_FULL_NAME));
			}
			if (advisory != null) {
				this.selectedCptClass.setString(ClassUnit.ADVISORY_FULL_NAME,
						advisory.getString(Advisory.ADVISORY_FULL_NAME));
			}			
		}
		// The loop variable shadows the term field, so the field keeps its value while all four
		// terms load.
		for (String term : CPTApplicationConstant.TERMS) {
			List<AttendanceParticipation> apList = AttendanceParticipation.where(
					Util.eq(AttendanceParticipation.CLASSUNIT_ID) + Util.AND + Util.eq(AttendanceParticipation.TERM), 
					selectedCptClass.get(ClassUnit.ID), term)
					.orderBy(AttendanceParticipation.NO);
			// Stored slots replace the seeded list; when there are none, 12 slots numbered 0 to 11
			// are created, attached to the class and saved, so for a new class
			// getAttendanceParticipation accepts no from 0 to 11.
			if (apList.size() > 0) {
				attendanceParticipationsHash.put(term, apList);
			} else if (apList.size() <= 0) {
					for (int i = 0; i < 12; i++) {
						AttendanceParticipation ap = new AttendanceParticipation();
						ap.set(AttendanceParticipation.TERM, term);
						ap.setInteger(AttendanceParticipation.NO, i);
						selectedCptClass.add(ap);
						ap.saveIt();
						apList.add(ap);
					}
					attendanceParticipationsHash.put(term, apList);
			}
			
			List<Quiz> quizList = Quiz.where(Util.eq(Quiz.CLASSUNIT_ID) + Util.AND + Util.eq(Quiz.TERM), 
					selectedCptClass.get(ClassUnit.ID), term).orderBy(Quiz.ID);
			// When none exist, ten quiz slots are created per term; loading in ID order keeps the
			// creation order as the index used by getQuiz.
			if (quizList.size() > 0) {
				quizzesHash.put(term, quizList);
			} else if (quizList.size() == 0) {
					for (int i = 0; i < 10; i++) {
						Quiz qz = new Quiz();
						qz.set(Quiz.TERM, term);
						selectedCptClass.add(qz);
						qz.saveIt();
						quizList.add(qz);
					}
					quizzesHash.put(term, quizList);
			}

			List<Project> projectList = Project.where(Util.eq(Project.CLASSUNIT_ID) + Util.AND + Util.eq(Project.TERM), 
					selectedCptClass.get(ClassUnit.ID), term).orderBy(Project.ID);
			// Five project slots per term are created under the same rule when none exist.
			if (projectList.size() > 0) {
				projectsHash.put(term, projectList);
			} else if (projectList.size() == 0) {
					for (int i = 0; i < 5; i++) {
						Project pj = new Project();
						pj.set(Project.TERM, term);
						selectedCptClass.add(pj);
						pj.saveIt();
						projectList.add(pj);
					}
					projectsHash.put(term, projectList);
			}
		}
		// Exams are loaded once for the whole class across all terms, in ID order.
		this.exams = selectedCptClass.getAll(Exam.class).orderBy(Exam.ID);
		if (this.exams.size() == 0) {
			// One exam per term
			for (int i = 0; i < CPTExamConstant.DEFAULT_NUMBER_OF_EXAM; i++) {
				Exam ex = new Exam();
				// TERMS[i] is read for each i, so DEFAULT_NUMBER_OF_EXAM must not exceed
				// TERMS.length; exam numbers start at 1 while list indexes start at 0.
				ex.setString(Exam.TERM, CPTApplicationConstant.TERMS[i]);
				ex.setInteger(Exam.EXAM_NO, i+1);
				selectedCptClass.add(ex);
				ex.saveIt();
				exams.add(ex);
			}			
		}
		// The class is saved last so the names copied from the header or the controller above are
		// stored.
		selectedCptClass.saveIt();
		
	}
	
	/**
	 * Returns null when the term has no list or no is past its end; a negative no throws from
	 * List.get.
	 */
	public AttendanceParticipation getAttendanceParticipation(String term, int no) {
		AttendanceParticipation val = null;
		if (attendanceParticipationsHash.get(term) != null && attendanceParticipationsHash.get(term).size() > no) {
			val = attendanceParticipationsHash.get(term).get(no);
		}
		return val;
	}
	
	public AttendanceParticipation getCurrentAttendanceParticipation(int no) {
		AttendanceParticipation ap = null;
		if (attendanceParticipationsHash.get(this.term) != null && attendanceParticipationsHash.get(this.term).size() > no) {
			ap = attendanceParticipationsHash.get(this.term).get(no);
		}
		return ap;
	}
		
	/**
	 * Returns 0 when the current term has no list; otherwise sums each slot's attendance base
	 * point through Util.getInt.
	 */
	public int getCurrentSumAttendanceBasePoint() {
		int val = 0;
		if (attendanceParticipationsHash.get(this.term) != null) {
			for (AttendanceParticipation ai : attendanceParticipationsHash.get(this.term)) {
				val += Util.getInt(ai.getInteger(AttendanceParticipation.ATTENDANCE_BASEPOINT));
			}
			return val;
		}
		return val;
	}
		
	public int getCurrentSumParticipationBasePoint() {
		int val = 0;
		if (attendanceParticipationsHash.get(this.term) != null) {
			for (AttendanceParticipation ai : attendanceParticipationsHash.get(this.term)) {
				val += Util.getInt(ai.getInteger(AttendanceParticipation.PARTICIPATION_BASEPOINT));
			}
			return val;
		}
		return val;
	}
		
	/**
	 * no must name an existing slot of the current term, because a null slot throws on the first
	 * set. Deleting clears the date, which also removes the slot from
	 * getCountAttendanceParticipation. The students' attendance-participation entries are then
	 * attached to the slot through add.
	 */
	public void setCurrentAttendanceParticipationInfo(int no, LocalDate date, int attendanceBasepoint, int participationBasepoint, boolean isDeleted) {
		AttendanceParticipation atnd = getCurrentAttendanceParticipation(no);
		if (isDeleted) {
			atnd.set(AttendanceParticipation.ATTENDANCE_DATE, null);
			atnd.set(AttendanceParticipation.ATTENDANCE_BASEPOINT, 0);
			atnd.set(AttendanceParticipation.PARTICIPATION_BASEPOINT, 0);			
		} else {
			atnd.set(AttendanceParticipation.ATTENDANCE_DATE, date);			
			atnd.setInteger(AttendanceParticipation.ATTENDANCE_BASEPOINT, attendanceBasepoint);
			atnd.setInteger(AttendanceParticipation.PARTICIPATION_BASEPOINT, participationBasepoint);
		}
		Vector<StudentTermRecord> students = getAllStudents();
		for (StudentTermRecord stud : students) {
			for (ClassStudentAttendanceParticipation csap : stud.attendanceParticipations) {
				atnd.add(csap);
			}
		}
	}
    
    /**
     * noOfItems arrives as text and is converted by Util.getInt; the quiz comes from
     * getCurrentQuiz, which throws when index is out of range.
     */
    public void setCurrentQuizInfo(int index, String topic, LocalDate date, String noOfItems) {
		Quiz qz = getCurrentQuiz(index);
		qz.set(Quiz.QUIZ_DATE, date);
		qz.setString(Quiz.QUIZ_TOPIC, Util.getString(topic));
		qz.setInteger(Quiz.QUIZ_ITEMS, Util.getInt(noOfItems));
		Vector<StudentTermRecord> students = getAllStudents();
		for (StudentTermRecord stud : students) {
			for (ClassStudentQuiz csqz : stud.quizzes) {
				qz.add(csqz);			
			}
		}
	}
    /**
     * Follows the steps of setCurrentQuizInfo for a project slot of the current term, with the
     * item count already numeric.
     */
    public void setCurrentProjectInfo(int index, String title, LocalDate date, int items) {
		Project pj = getCurrentProject(index);
		pj.set(Project.PROJECT_DATE, date);
		pj.setString(Project.PROJECT_TOPIC, Util.getString(title));
		pj.setInteger(Project.PROJECT_ITEMS, Util.getInt(items));
		Vector<StudentTermRecord> students = getAllStudents();
		for (StudentTermRecord stud : students) {
			for (ClassStudentProject cspj : stud.projects) {
				pj.add(cspj);			
			}
		}
	}
    /**
     * Reads exams from the model returned by CPTApplication.getModel(), which is this list only
     * when this object is the application's model; index counts from 0 while EXAM_NO counts from
     * 1.
     */
    public void setExamInfo(int index, String detail, LocalDate date, int items) {
		Exam exam = CPTApplication.getModel().exams.get(index);
		exam.set(Exam.EXAM_DATE, date);			
		exam.setString(Exam.EXAM_DETAILS, Util.getString(detail));
		exam.setInteger(Exam.EXAM_ITEMS, Util.getInt(items));
	}
	/**
	 * Returns the male and female student records of the current term.
	 */
	public Vector<StudentTermRecord> getAllStudents() {
		// Males come first, then females; when either map lacks the current term the result is
		// empty, even if the other map has records.
		Vector<StudentTermRecord> all = new Vector<>();
		if (maleStudentRecords.get(term) != null && femaleStudentRecords.get(term) != null) {
			all.addAll(maleStudentRecords.get(term));
			all.addAll(femaleStudentRecords.get(term));
		}
		return all;
	}
	
	
	public List<AttendanceParticipation> getAttendanceParticipations(String term) {
		return attendanceParticipationsHash.get(term);
	}
	
	/**
	 * Counts slots that have a date, so 12 slots with 3 dated give 3; the term's list must exist,
	 * or the loop throws.
	 */
	public int getCountAttendanceParticipation(String term) {
		int cnt = 0;
		for (AttendanceParticipation ai : attendanceParticipationsHash.get(term)) {
			if (ai.getDate(AttendanceParticipation.ATTENDANCE_DATE) != null) {
				cnt++;
			}
		}
		return cnt;
	}
	
	public int getCountCurrentAttendanceParticipation() {
		return getCountAttendanceParticipation(this.term);
	}	

	/**
	 * Sums every slot of the term, dated or not; slots cleared through
	 * setCurrentAttendanceParticipationInfo hold 0 and add nothing.
	 */
	public int getTotalAttendanceBasePoint(String term) {
		int point = 0;
		for (AttendanceParticipation ai : attendanceParticipationsHash.get(term)) {
			point += Util.getInt(ai.getInteger(AttendanceParticipation.ATTENDANCE_BASEPOINT));
		}
		return point;
	}
	

	public int getCurrentTotalAttendanceBasePoint() {
		return getTotalAttendanceBasePoint(this.term);
	}	
	
	/**
	 * no indexes the term's list directly and throws when it is out of range, while
	 * getAttendanceParticipation returns null in that case.
	 */
	public int getAttendanceBasePoint(String term, int no) {
		int point = 0;
		AttendanceParticipation ai = attendanceParticipationsHash.get(term).get(no);
		point = Util.getInt(ai.getInteger(AttendanceParticipation.ATTENDANCE_BASEPOINT));
		return point;
	}
	

	public int getCurrentAttendanceBasePoint(int no) {
		return getAttendanceBasePoint(this.term, no);
	}	
	
	public int getTotalParticipationBasePoint(String term) {
		int point = 0;
		for (AttendanceParticipation ai : attendanceParticipationsHash.get(term)) {
			point += Util.getInt(ai.getInteger(AttendanceParticipation.PARTICIPATION_BASEPOINT));
		}
		return point;
	}
	

	public int getCurrentTotalParticipationBasePoint() {
		return getTotalParticipationBasePoint(this.term);
	}	
	
	public int getParticipationBasePoint(String term, int no) {
		int point = 0;
		AttendanceParticipation ai = attendanceParticipationsHash.get(term).get(no);
		point = Util.getInt(ai.getInteger(AttendanceParticipation.PARTICIPATION_BASEPOINT));
		return point;
	}
	

	public int getCurrentParticipationBasePoint(int no) {
		return getParticipationBasePoint(this.term, no);
	}	
	
	
	/**
	 * Averages the current term's participation and attendance totals by passing their sum to
	 * Util.div with 2; totals of 40 and 60, for example, give 50.
	 */
	public int getTotalAttendanceParticipationBasepoint() {
        
		return Util.getInt(Util.div(getCurrentTotalParticipationBasePoint() + getCurrentTotalAttendanceBasePoint(), 2));
	}

	
	/**
	 * Applies the same average to a single slot: 8 participation points and 10 attendance points
	 * give 9.
	 */
	public int getAttendanceParticipationBasepoint(int no) {
		return Util.getInt(Util.div(getCurrentParticipationBasePoint(no) + getCurrentAttendanceBasePoint(no), 2));
	}
	
	public List<Quiz> getQuizzes(String term) {
		return quizzesHash.get(term);
	}	
	
	/**
	 * Throws when the term has no list or no is outside it.
	 */
	public Quiz getQuiz(String term, int no) {
		return quizzesHash.get(term).get(no);
	}	
	public Quiz getCurrentQuiz(int no) {
		return getQuiz(this.term, no);
	}
	
	/**
	 * A quiz counts once its item count is above zero, so ten slots holding 20, 15 and eight zeros
	 * count 2.
	 */
	public int getCountQuiz(String term) {
		int cnt = 0;
		for (Quiz qu : quizzesHash.get(term)) {
			if (Util.getInt(qu.getInteger(Quiz.QUIZ_ITEMS)) > 0) {
				cnt++;
			}
		}
		return cnt;
	}
	
	public int getCountCurrentQuiz() {
		return getCountQuiz(this.term);
	}	

	
	/**
	 * The sum of item counts is the term's maximum quiz score; the same ten slots give 35.
	 */
	public int getQuizBasePoint(String term) {
		int point = 0;
		for (Quiz ai : quizzesHash.get(term)) {
			point += Util.getInt(ai.getInteger(Quiz.QUIZ_ITEMS));
		}
		return point;
	}
	

	public int getCurrentQuizBasePoint() {
		return getQuizBasePoint(this.term);
	}
	
	/**
	 * Adds the quiz items of every term in TERMS, so each of those terms needs a list in
	 * quizzesHash.
	 */
	public int getSumQuizBasePoint() {
		int val = 0;
		for (String term : CPTApplicationConstant.TERMS) {
			val += getQuizBasePoint(term);
		}
		return val;
	}	

	public Project getProject(String term, int no) {
		return projectsHash.get(term).get(no);
	}	
	
	/**
	 * Reads projectsHash directly rather than through getProject, with the same bounds rule.
	 */
	public Project getCurrentProject(int no) {
		return projectsHash.get(this.term).get(no);
	}
	
	public List<Project> getProjects(String term) {
		return projectsHash.get(term);
	}
	
	/**
	 * Projects count by date, while quizzes count by item number.
	 */
	public int getCountProject(String term) {
		int cnt = 0;
		for (Project pj : projectsHash.get(term)) {
			if (pj.getDate(Project.PROJECT_DATE) != null) {
				cnt++;
			}
		}
		return cnt;
	}
	
	public int getCountCurrentProject() {
		return getCountProject(this.term);
	}	

	
	/**
	 * Adds the item counts of all project slots of the term, dated or not.
	 */
	public int getProjectBasePoint(String term) {
		int point = 0;
		for (Project pj : projectsHash.get(term)) {
			point += Util.getInt(pj.getInteger(Project.PROJECT_ITEMS));
		}
		return point;
	}
	

	public int getCurrentProjectBasePoint() {
		return getProjectBasePoint(this.term);
	}	
	
	public int getSumProjectBasePoint() {
		int val = 0;
		for (String term : CPTApplicationConstant.TERMS) {
			val += getProjectBasePoint(term);
		}
		return val;
	}	

	/**
	 * Returns 0 when no exams are loaded or no is past the end, so calls made before
	 * getClassFromSelection yield 0.
	 */
	public int getExamBasePoint(int no) {
		int val = 0;
		if (this.exams != null && this.exams.size() > no) {
			val = Util.getInt(this.exams.get(no).getInteger(Exam.EXAM_ITEMS));
		}
		return val;
	}
	
	public int getCurrentExamBasePoint() {
		return getExamBasePoint(this.term);
	}
	
	/**
	 * Maps the term to its position in TERMS and returns the items of the exam at that index, or 0
	 * for a term not in TERMS; if TERMS[2] were PREFINAL, the PREFINAL base point would be the
	 * item count of exams.get(2).
	 */
	public int getExamBasePoint(String term) {
		int val = 0;
		for (int i = 0; i < CPTApplicationConstant.TERMS.length; i++) {
			if (CPTApplicationConstant.TERMS[i].equals(term)) {
				val = getExamBasePoint(i);
			}
		}
		return val;
	}
	
	public int getSumExamBasePoint() {
		int val = 0;
		// DEFAULT_NUMBER_OF_EXAM assumes one exam per term, as created in getClassFromSelection.
		for (int i = 0; i < CPTExamConstant.DEFAULT_NUMBER_OF_EXAM; i++) {
			// Indexes beyond the loaded exams add 0 through getExamBasePoint(int).
			val += getExamBasePoint(i);
		}
		return val;
	}	

	/**
	 * Copies one term record's four component equivalents, weighted by their shares and rounded to
	 * one decimal place, into the matching student's summary row for that term. Nothing changes
	 * when no row has the same student ID or when the term matches none of the four cases.
	 */
	public void updateStudentSemesterRecord(StudentTermRecord record) {
		StudentSemesterRecord target = null;
		Vector<StudentSemesterRecord> targetList = null;
		// Only "M" selects the male list; any other gender, empty included, goes to the female
		// list.
		if (Util.getString(record.getString(StudentTermRecord.GENDER)).equals("M")) {
			targetList = maleStudentGradeSummary;
		} else {
			targetList = femaleStudentGradeSummary;
		}
		for (StudentSemesterRecord stud : targetList) {
			// Student IDs are compared as ints through Util.getInt, and the first match ends the
			// search.
			if (Util.getInt(record.getInteger(StudentTermRecord.STUDENT_ID)) == Util.getInt(stud.getInteger(StudentSemesterRecord.STUDENT_ID))) {
				target = stud;
				break;
			}
		}
		// Laboratory hours are read from the course field of the application's model as a double
		// and converted by Util.getInt, while getStudentGradeSummary reads them from
		// selectedCourse.
		int labHrs = Util.getInt(CPTApplication.getModel().course.getDouble(Course.LABORATORY_HRS));
		// Class standing, quiz, project and exam shares add up to 1.0 (0.1 + 0.3 + 0.2 + 0.4), as
		// in getStudentGradeSummary. With laboratory hours, the quiz and project shares become 0.2
		// and 0.3. For example, a quiz equivalent of 90 without laboratory hours gives 27.0.
		double csShare = CPTGradingSummaryConstant.DEFAULT_PERCENTAGE_CLASSSTANDING, qzShare = CPTGradingSummaryConstant.DEFAULT_PERCENT_QUIZ, pjShare = CPTGradingSummaryConstant.DEFAULT_PERCENT_PROJECT, exShare = CPTGradingSummaryConstant.DEFAULT_PERCENT_EXAM;
		if (labHrs > 0) {
			qzShare = CPTGradingSummaryConstant.DEFAULT_PERCENT_LABQUIZ;
			pjShare = CPTGradingSummaryConstant.DEFAULT_PERCENT_LABPROJECT;
		}
		
		if (target != null) {
			// A null term throws here, because a switch on a null String raises
			// NullPointerException.
			switch (record.getString(StudentTermRecord.TERM)) {
			case "PRELIM":
				target.setClassStandingEquivalent_Prelim(Util.roundToDecimalPlace(Util.getDouble(record.getDouble(StudentTermRecord.CLASSSTANDING_EQUIVALENT)) * csShare, 1));
				target.setQuizEquivalent_Prelim(Util.roundToDecimalPlace(Util.getDouble(record.getDouble(StudentTermRecord.QUIZ_EQUIVALENT)) * qzShare, 1));
				target.setProjectEquivalent_Prelim(Util.roundToDecimalPlace(Util.getDouble(record.getDouble(StudentTermRecord.PROJECT_EQUIVALENT)) * pjShare, 1));
				target.setExamEquivalent_Prelim(Util.roundToDecimalPlace(Util.getDouble(record.getDouble(StudentTermRecord.EXAM_EQUIVALENT)) * exShare, 1));
				break;
			case "MIDTERM":
				target.setClassStandingEquivalent_Midterm(Util.roundToDecimalPlace(Util.getDouble(record.getDouble(StudentTermRecord.CLASSSTANDING_EQUIVALENT)) * csShare, 1));
				target.setQuizEquivalent_Midterm(Util.roundToDecimalPlace(Util.getDouble(record.getDouble(StudentTermRecord.QUIZ_EQUIVALENT)) * qzShare, 1));
				target.setProjectEquivalent_Midterm(Util.roundToDecimalPlace(Util.getDouble(record.getDouble(StudentTermRecord.PROJECT_EQUIVALENT)) * pjShare, 1));
				target.setExamEquivalent_Midterm(Util.roundToDecimalPlace(Util.getDouble(record.getDouble(StudentTermRecord.EXAM_EQUIVALENT)) * exShare, 1));
				break;
			case "PREFINAL":
				target.setClassStandingEquivalent_Prefinal(Util.roundToDecimalPlace(Util.getDouble(record.getDouble(StudentTermRecord.CLASSSTANDING_EQUIVALENT)) * csShare, 1));
				target.setQuizEquivalent_Prefinal(Util.roundToDecimalPlace(Util.getDouble(record.getDouble(StudentTermRecord.QUIZ_EQUIVALENT)) * qzShare, 1));
				target.setProjectEquivalent_Prefinal(Util.roundToDecimalPlace(Util.getDouble(record.getDouble(StudentTermRecord.PROJECT_EQUIVALENT)) * pjShare, 1));
				target.setExamEquivalent_Prefinal(Util.roundToDecimalPlace(Util.getDouble(record.getDouble(StudentTermRecord.EXAM_EQUIVALENT)) * exShare, 1));
				break;
			case "FINAL":
				target.setClassStandingEquivalent_Final(Util.roundToDecimalPlace(Util.getDouble(record.getDouble(StudentTermRecord.CLASSSTANDING_EQUIVALENT)) * csShare, 1));
				target.setQuizEquivalent_Final(Util.roundToDecimalPlace(Util.getDouble(record.getDouble(StudentTermRecord.QUIZ_EQUIVALENT)) * qzShare, 1));
				target.setProjectEquivalent_Final(Util.roundToDecimalPlace(Util.getDouble(record.getDouble(StudentTermRecord.PROJECT_EQUIVALENT)) * pjShare, 1));
				target.setExamEquivalent_Final(Util.roundToDecimalPlace(Util.getDouble(record.getDouble(StudentTermRecord.EXAM_EQUIVALENT)) * exShare, 1));

				break;

			default:
				break;
			}
		}
	}
}
