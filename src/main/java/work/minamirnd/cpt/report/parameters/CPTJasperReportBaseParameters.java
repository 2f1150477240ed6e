/*
 * Holds the course, class, term and school values shared by every report and turns them into a
 * name-to-value map for JasperReports. getParameterMap builds a fresh HashMap from the fields on
 * each call. It then passes that map to the addReportParameters hook so that each report subclass
 * can add its own keys. The base version of the hook throws, so only a subclass that overrides it
 * can produce a map. String fields start as "" and count fields start as 0, so an unset field
 * still yields a value.
 */
package work.minamirnd.cpt.report.parameters;

import java.util.HashMap;
import java.util.Map;

import work.minamirnd.cpt.utility.Util;

public class CPTJasperReportBaseParameters implements
		CPTJasperReportParameters {

	/**
	 * The report templates look up parameters by these exact strings, so renaming a value breaks
	 * the matching template parameter.
	 */
	public static final String PARAM_COURSE_NO = "COURSE_NO";
	public static final String PARAM_DESCRIPTIVE_TITLE01 = "DESCRIPTIVE_TITLE01";
	public static final String PARAM_DESCRIPTIVE_TITLE02 = "DESCRIPTIVE_TITLE02";
	public static final String PARAM_INSTRUCTOR = "INSTRUCTOR";
	public static final String PARAM_COURSE = "COURSE";
	public static final String PARAM_YEAR = "YEAR";
	public static final String PARAM_NO_OF_ENROLLED = "NO_OF_ENROLLED";
	public static final String PARAM_NO_OF_DROPPED = "NO_OF_DROPPED";
	public static final String PARAM_NO_OF_INCOMPLETE = "NO_OF_INCOMPLETE";
	public static final String PARAM_NO_OF_FAILED = "NO_OF_FAILED";
	public static final String PARAM_NO_OF_PASSED = "NO_OF_PASSED";
	public static final String PARAM_ADVISOR = "ADVISOR";

	public static final String PARAM_AY_START = "AY_START";
	public static final String PARAM_AY_END = "AY_END";
	public static final String PARAM_SEMESTER = "SEMESTER";

	public static final String PARAM_NAME_OF_SCHOOL = "NAME_OF_SCHOOL";
	public static final String PARAM_DEAN = "DEAN";
	public static final String PARAM_DEPARTMENT_CHAIR = "DEPARTMENT_CHAIR";

	public static final String PARAM_TERM = "TERM";
	public static final String PARAM_TERM_START = "TERM_START";
	public static final String PARAM_TERM_END = "TERM_END";

	/**
	 * String fields start as "" so that a report built without setting them still gets a string. A
	 * setter can still store null, which getParameterMap routes through Util.getString.
	 */
	String courseNo = "";
	String descriptiveTitle = "";
	String instructor = "";
	String course = "";
	String year = "";
	/**
	 * Counts are boxed Integers that default to 0. They go through Util.getInt rather than
	 * Util.getString, so the report receives them as integers, not text.
	 */
	Integer noOfEnrolledStudents = 0;
	Integer noOfDropped = 0;
	Integer noOfIncomplete = 0;
	Integer noOfFailed = 0;
	Integer noOfPassed = 0;

	String ayStart = "";
	String ayEnd = "";
	String semester = "";
	String nameOfSchool = "";
	String advisor = "";
	String dean = "";
	String departmentChair = "";

	String term = "";
	String termStart = "";
	String termEnd = "";

	public CPTJasperReportBaseParameters() {
		super();
	}

	public String getCourseNo() {
		return courseNo;
	}

	public void setCourseNo(String courseNo) {
		this.courseNo = courseNo;
	}

	public String getDescriptiveTitle() {
		return descriptiveTitle;
	}

	public void setDescriptiveTitle(String descriptiveTitle) {
		this.descriptiveTitle = descriptiveTitle;
	}

	public String getInstructor() {
		return instructor;
	}

	public void setInstructor(String instructor) {
		this.instructor = instructor;
	}

	public String getCourse() {
		return course;
	}

	public void setCourse(String course) {
		this.course = course;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public Integer getNoOfEnrolledStudents() {
		return noOfEnrolledStudents;
	}

	public void setNoOfEnrolledStudents(Integer noOfEnrolledStudents) {
		this.noOfEnrolledStudents = noOfEnrolledStudents;
	}

	public Integer getNoOfDropped() {
		return noOfDropped;
	}

	public void setNoOfDropped(Integer noOfDropped) {
		this.noOfDropped = noOfDropped;
	}

	public Integer getNoOfIncomplete() {
		return noOfIncomplete;
	}

	public void setNoOfIncomplete(Integer noOfIncomplete) {
		this.noOfIncomplete = noOfIncomplete;
	}

	public Integer getNoOfFailed() {
		return noOfFailed;
	}

	public void setNoOfFailed(Integer noOfFailed) {
		this.noOfFailed = noOfFailed;
	}

	public Integer getNoOfPassed() {
		return noOfPassed;
	}

	public void setNoOfPassed(Integer noOfPassed) {
		this.noOfPassed = noOfPassed;
	}

	public String getAyStart() {
		return ayStart;
	}

	public void setAyStart(String ayStart) {
		this.ayStart = ayStart;
	}

	public String getAyEnd() {
		return ayEnd;
	}

	public void setAyEnd(String ayEnd) {
		this.ayEnd = ayEnd;
	}

	public String getSemester() {
		return semester;
	}

	public void setSemester(String semester) {
		this.semester = semester;
	}

	public String getNameOfSchool() {
		return nameOfSchool;
	}

	public void setNameOfSchool(String nameOfSchool) {
		this.nameOfSchool = nameOfSchool;
	}

	public String getAdvisor() {
		return advisor;
	}

	public void setAdvisor(String advisor) {
		this.advisor = advisor;
	}

	public String getDean() {
		return dean;
	}

	public void setDean(String dean) {
		this.dean = dean;
	}

	public String getDepartmentChair() {
		return departmentChair;
	}

	public void setDepartmentChair(String departmentChair) {
		this.departmentChair = departmentChair;
	}

	public String getTerm() {
		return term;
	}

	public void setTerm(String term) {
		this.term = term;
	}

	public String getTermStart() {
		return termStart;
	}

	public void setTermStart(String termStart) {
		this.termStart = termStart;
	}

	public String getTermEnd() {
		return termEnd;
	}

	public void setTermEnd(String termEnd) {
		this.termEnd = termEnd;
	}

	/**
	 * Builds a new map on each call, so changing one returned map does not affect the next call.
	 * The shared entries are written first and the subclass hook runs last.
	 */
	@Override
	public Map<String, Object> getParameterMap() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put(PARAM_COURSE_NO, Util.getString(getCourseNo()));

		// Both title entries come from the single descriptiveTitle field. TITLE01 receives it
		// through Util.getString, and TITLE02 receives the result of Util.substring with 25, so
		// there is no separate setter for the second line.
		map.put(PARAM_DESCRIPTIVE_TITLE01, Util.getString(getDescriptiveTitle()));
		map.put(PARAM_DESCRIPTIVE_TITLE02, Util.substring(getDescriptiveTitle(), 25));

		map.put(PARAM_INSTRUCTOR, Util.getString(getInstructor()));
		map.put(PARAM_COURSE, Util.getString(getCourse()));
		map.put(PARAM_YEAR, Util.getString(getYear()));
		map.put(PARAM_NO_OF_ENROLLED, Util.getInt(getNoOfEnrolledStudents()));
		map.put(PARAM_NO_OF_DROPPED, Util.getInt(getNoOfDropped()));
		map.put(PARAM_NO_OF_INCOMPLETE, Util.getInt(getNoOfIncomplete()));
		map.put(PARAM_NO_OF_FAILED, Util.getInt(getNoOfFailed()));
		map.put(PARAM_NO_OF_PASSED, Util.getInt(getNoOfPassed()));
		map.put(PARAM_AY_START, Util.getString(getAyStart()));
		map.put(PARAM_AY_END, Util.getString(getAyEnd()));
		map.put(PARAM_SEMESTER, Util.getString(getSemester()));

		map.put(PARAM_NAME_OF_SCHOOL, Util.getString(getNameOfSchool()));
		map.put(PARAM_ADVISOR, Util.getString(getAdvisor()));
		map.put(PARAM_DEAN, Util.getString(getDean()));
		map.put(PARAM_DEPARTMENT_CHAIR, Util.getString(getDepartmentChair()));

		map.put(PARAM_TERM, Util.getString(getTerm()));
		map.put(PARAM_TERM_START, Util.getString(getTermStart()));
		map.put(PARAM_TERM_END, Util.getString(getTermEnd()));

		// Runs after all shared keys are present, so a subclass can read them or replace any of
		// them. The reassignment keeps whatever map the hook returns.
		map = addReportParameters(map);

		return map;
	}

	/**
	 * Override this method to add report specific parameters to the Map which
	 * will be passed to JasperReports.
	 */
	public HashMap<String, Object> addReportParameters(
			HashMap<String, Object> map) {
		// A plain instance of this class reaches this line after all the shared entries are built,
		// so getParameterMap never returns a map. CPTExamSheetParameters,
		// CPTGradingSheetParameters, CPTGradingSheetMidtermParameters and
		// CPTGradingSummarySheetParameters each override it.
		throw new RuntimeException("Override this method to add report specific parameters.");
	}

}
