/*
 * Holds one student's semester grading record for a class unit, both as a database-mapped model
 * row and as a set of plain Java fields used for display and calculation. Most setters write the
 * value into the model attribute named by a column constant and also into the matching field; the
 * getters and the calculation methods read only the fields. The per-term component equivalents
 * feed two paths: getPrelimTotal and its siblings add them into rounded totals, and setTermGrade
 * weights them and passes the sum to CalcGrade to get a term grade. Callers must set the
 * equivalents before asking for totals or term grades.
 */
package work.minamirnd.cpt.db.cptentity;

import java.math.BigDecimal;

import org.javalite.activejdbc.annotations.BelongsTo;
import org.javalite.activejdbc.annotations.Table;

import work.minamirnd.cpt.constants.CPTGradingSummaryConstant;
import work.minamirnd.cpt.utility.CalcGrade;
import work.minamirnd.cpt.utility.Util;

/**
 * Maps the model to the StudentSemesterRecord table and declares ClassUnit as its parent through
 * the CLASSUNIT_ID foreign key, which setClassId writes.
 */
@Table("StudentSemesterRecord")
@BelongsTo(
		parent = ClassUnit.class,
		foreignKeyName = "CLASSUNIT_ID")
public class StudentSemesterRecord extends CPTEntity {

	/**
	 * Column names used as attribute keys by the setters below; a setter writes its column only if
	 * it passes one of these names.
	 */
	public static String ID = "ID";
	public static String CLASSUNIT_ID = "CLASSUNIT_ID";
	public static String YEAR = "YEAR";
	public static String SECTION = "SECTION";
	public static String STUDENT_ID = "STUDENT_ID";
	public static String PRELIM_TERM_GRADE = "PRELIM_TERM_GRADE";
	public static String MIDTERM_TERM_GRADE = "MIDTERM_TERM_GRADE";
	public static String PREFINAL_TERM_GRADE = "PREFINAL_TERM_GRADE";
	public static String FINAL_TERM_GRADE = "FINAL_TERM_GRADE";
	public static String MIDTERM_SEMESTER_GRADE = "MIDTERM_SEMESTER_GRADE";
	public static String FINAL_SEMESTER_GRADE = "FINAL_SEMESTER_GRADE";
	public static String COURSE_GRADE_TENTATIVE = "COURSE_GRADE_TENTATIVE";
	public static String COURSE_GRADE_FINAL = "COURSE_GRADE_FINAL";
	public static String COURSE_CREDIT = "COURSE_CREDIT";
	
	/**
	 * Component columns, one per component (class standing, quiz, project, exam) for each of the
	 * four terms, written by the equivalent setters.
	 */
	public static String CS_EQUIV_PRELIM = "CS_EQUIV_PRELIM";
	public static String QZ_EQUIV_PRELIM = "QZ_EQUIV_PRELIM";
	public static String PJ_EQUIV_PRELIM = "PJ_EQUIV_PRELIM";
	public static String EX_EQUIV_PRELIM = "EX_EQUIV_PRELIM";
	public static String CS_EQUIV_MIDTERM = "CS_EQUIV_MIDTERM";
	public static String QZ_EQUIV_MIDTERM = "QZ_EQUIV_MIDTERM";
	public static String PJ_EQUIV_MIDTERM = "PJ_EQUIV_MIDTERM";
	public static String EX_EQUIV_MIDTERM = "EX_EQUIV_MIDTERM";
	public static String CS_EQUIV_PREFINAL = "CS_EQUIV_PREFINAL";
	public static String QZ_EQUIV_PREFINAL = "QZ_EQUIV_PREFINAL";
	public static String PJ_EQUIV_PREFINAL = "PJ_EQUIV_PREFINAL";
	public static String EX_EQUIV_PREFINAL = "EX_EQUIV_PREFINAL";
	public static String CS_EQUIV_FINAL = "CS_EQUIV_FINAL";
	public static String QZ_EQUIV_FINAL = "QZ_EQUIV_FINAL";
	public static String PJ_EQUIV_FINAL = "PJ_EQUIV_FINAL";
	public static String EX_EQUIV_FINAL = "EX_EQUIV_FINAL";
	public static String TENTATIVE_REMARKS = "TENTATIVE_REMARKS";
	public static String REMARKS = "REMARKS";
	public static String REMARKS_DETAIL = "REMARKS_DETAIL";
	public static String MIDTERM_REMARKS = "MIDTERM_REMARKS";
	
	/**
	 * Plain copies of the record's values. The getters return these, not the model attributes, so
	 * a value held only in the model's attributes does not appear through a getter until the
	 * matching setter or constructor assigns the field.
	 */
	public String studentId;
	public String firstName;
	public String lastName;
	public String middleName;
	public String classId;
	public String year;
	public String section;
	/**
	 * Boxed on purpose so it can hold null; the default constructor starts it at 0.
	 */
	public Integer courseCredit;
	public String descriptiveTitle;
	public String courseNo;
	public String instructor;
	
	/**
	 * Each component starts at 0.0 in the default constructor, so a component that is never set
	 * adds nothing to a total or to a term grade.
	 */
	public Double classStandingEquivalent_Prelim;
	public Double quizEquivalent_Prelim;
	public Double projectEquivalent_Prelim;
	public Double examEquivalent_Prelim;
	public Double classStandingEquivalent_Midterm;
	public Double quizEquivalent_Midterm;
	public Double projectEquivalent_Midterm;
	public Double examEquivalent_Midterm;
	public Double classStandingEquivalent_Prefinal;
	public Double quizEquivalent_Prefinal;
	public Double projectEquivalent_Prefinal;
	public Double examEquivalent_Prefinal;
	public Double classStandingEquivalent_Final;
	public Double quizEquivalent_Final;
	public Double projectEquivalent_Final;
	public Double examEquivalent_Final;
	
	/**
	 * Of these four, only remarks gets a starting value (an empty string) in the default
	 * constructor; the other three stay null until their setters run.
	 */
	public String tentativeRemarks;
	public String midtermRemarks;
	public String remarks;
	public String remarksDetail;
	
	/**
	 * Grade results start at zero. setTermGrade replaces the four term grades, one per call,
	 * depending on the term it is given.
	 */
	private BigDecimal prelim_TermGrade = new BigDecimal(0);
	private BigDecimal midterm_TermGrade = new BigDecimal(0);
	private BigDecimal prefinal_TermGrade = new BigDecimal(0);
	private BigDecimal final_TermGrade = new BigDecimal(0);
	private BigDecimal midterm_SemesterGrade = new BigDecimal(0);
	private BigDecimal final_SemesterGrade = new BigDecimal(0);
	private BigDecimal studentCourseGrade_Tentative = new BigDecimal(0);
	private BigDecimal studentCourseGrade_Final = new BigDecimal(0);
	
	/**
	 * Sets only the Java fields, not the model attributes, so a new record has no column values
	 * until its setters are called.
	 */
	public StudentSemesterRecord() {
		super();
		this.courseCredit = 0;
		this.classStandingEquivalent_Prelim = 0.0;
		this.quizEquivalent_Prelim = 0.0;
		this.projectEquivalent_Prelim = 0.0;
		this.examEquivalent_Prelim = 0.0;
		this.classStandingEquivalent_Midterm = 0.0;
		this.quizEquivalent_Midterm = 0.0;
		this.projectEquivalent_Midterm = 0.0;
		this.examEquivalent_Midterm = 0.0;
		this.classStandingEquivalent_Prefinal = 0.0;
		this.quizEquivalent_Prefinal = 0.0;
		this.projectEquivalent_Prefinal = 0.0;
		this.examEquivalent_Prefinal = 0.0;
		this.classStandingEquivalent_Final = 0.0;
		this.quizEquivalent_Final = 0.0;
		this.projectEquivalent_Final = 0.0;
		this.examEquivalent_Final = 0.0;
		this.remarks = "";
	}
	
	/**
	 * Copies the student id and the three name parts from a term record. It assigns the fields
	 * directly instead of calling setStudentId, so the STUDENT_ID column is left unset here.
	 */
	public StudentSemesterRecord(StudentTermRecord student) {
		this();
		this.studentId = student.getString(StudentTermRecord.STUDENT_ID);
		this.lastName = student.getString(StudentTermRecord.LAST_NAME);
		this.firstName = student.getString(StudentTermRecord.FIRST_NAME);
		this.middleName = student.getString(StudentTermRecord.MIDDLE_NAME);
	}
	
	//	getters
	public String getStudentId() {
		return studentId;
	}
	
	public String getFirstName() {
		return firstName;
	}
	
	public String getLastName() {
		return lastName;
	}
	
	public String getMiddleName() {
		return middleName;
	}
	
	public String getClassId() {
		return classId;
	}
	
	public String getYear() {
		return year;
	}
	
	public String getSection() {
		return section;
	}
	
	public Integer getCourseCredit() {
		return courseCredit;
	}

	public String getDescriptiveTitle() {
		return descriptiveTitle;
	}

	public String getCourseNo() {
		return courseNo;
	}

	public String getInstructor() {
		return instructor;
	}
	
	public Double getClassStandingEquivalent_Prelim() {
		return classStandingEquivalent_Prelim;
	}

	public Double getQuizEquivalent_Prelim() {
		return quizEquivalent_Prelim;
	}

	public Double getProjectEquivalent_Prelim() {
		return projectEquivalent_Prelim;
	}

	public Double getExamEquivalent_Prelim() {
		return examEquivalent_Prelim;
	}

	public Double getClassStandingEquivalent_Midterm() {
		return classStandingEquivalent_Midterm;
	}

	public Double getQuizEquivalent_Midterm() {
		return quizEquivalent_Midterm;
	}

	public Double getProjectEquivalent_Midterm() {
		return projectEquivalent_Midterm;
	}

	public Double getExamEquivalent_Midterm() {
		return examEquivalent_Midterm;
	}
	
	public Double getClassStandingEquivalent_Prefinal() {
		return classStandingEquivalent_Prefinal;
	}

	public Double getQuizEquivalent_Prefinal() {
		return quizEquivalent_Prefinal;
	}

	public Double getProjectEquivalent_Prefinal() {
		return projectEquivalent_Prefinal;
	}

	public Double getExamEquivalent_Prefinal() {
		return examEquivalent_Prefinal;
	}

	public Double getClassStandingEquivalent_Final() {
		return classStandingEquivalent_Final;
	}

	public Double getQuizEquivalent_Final() {
		return quizEquivalent_Final;
	}

	public Double getProjectEquivalent_Final() {
		return projectEquivalent_Final;
	}

	public Double getExamEquivalent_Final() {
		return examEquivalent_Final;
	}
	
	public String getMidtermRemarks() {
		return midtermRemarks;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getTentativeRemarks() {
		return tentativeRemarks;
	}
	
	public String getRemarksDetail() {
		return remarksDetail;
	}
	
	//	setters
	
	public void setStudentId(String studentId) {
		// The id arrives as a String but is written through setInteger, so the column receives an
		// integer conversion of it while the field keeps the original text.
		this.setInteger(STUDENT_ID, studentId);
		this.studentId = studentId;
	}

	/**
	 * The name parts, descriptive title, course number and instructor setters only update fields;
	 * no column is written for them.
	 */
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public void setClassId(String classId) {
		// CLASSUNIT_ID is the foreign key named in the BelongsTo annotation, so this value decides
		// which ClassUnit the record belongs to.
		this.setInteger(CLASSUNIT_ID, classId);
		
		this.classId = classId;
	}

	public void setYear(String year) {
		// Stored as an integer column even though the field is a String, in the same way as the
		// student id.
		this.setInteger(YEAR, year);
		
		this.year = year;
	}

	public void setSection(String section) {
		this.setString(SECTION, section);
		
		this.section = section;
	}

	public void setCourseCredit(Integer courseCredit) {
		// The column and the field are written in the same order every setter here uses: model
		// attribute first, then field.
		this.setInteger(COURSE_CREDIT, courseCredit);
		this.courseCredit = courseCredit;
	}

	public void setDescriptiveTitle(String descriptiveTitle) {
		this.descriptiveTitle = descriptiveTitle;
	}

	public void setCourseNo(String courseNo) {
		this.courseNo = courseNo;
	}

	public void setInstructor(String instructor) {
		this.instructor = instructor;
	}
	
	public void setClassStandingEquivalent_Prelim(Double classStandingEquivalent_Prelim) {
		// Every equivalent setter keeps the column and the field in step. The field copy is
		// required because the totals and setTermGrade read only the fields.
		this.setDouble(CS_EQUIV_PRELIM, classStandingEquivalent_Prelim);
		this.classStandingEquivalent_Prelim = classStandingEquivalent_Prelim;
	}

	public void setQuizEquivalent_Prelim(Double quizEquivalent_Prelim) {
		this.setDouble(QZ_EQUIV_PRELIM, quizEquivalent_Prelim);
		this.quizEquivalent_Prelim = quizEquivalent_Prelim;
	}

	public void setProjectEquivalent_Prelim(Double projectEquivalent_Prelim) {
		this.setDouble(PJ_EQUIV_PRELIM, projectEquivalent_Prelim);
		this.projectEquivalent_Prelim = projectEquivalent_Prelim;
	}

	public void setExamEquivalent_Prelim(Double examEquivalent_Prelim) {
		this.setDouble(EX_EQUIV_PRELIM, examEquivalent_Prelim);
		this.examEquivalent_Prelim = examEquivalent_Prelim;
	}

	public void setClassStandingEquivalent_Midterm(Double classStandingEquivalent_Midterm) {
		this.setDouble(CS_EQUIV_MIDTERM, classStandingEquivalent_Midterm);
		this.classStandingEquivalent_Midterm = classStandingEquivalent_Midterm;
	}

	public void setQuizEquivalent_Midterm(Double quizEquivalent_Midterm) {
		this.setDouble(QZ_EQUIV_MIDTERM, quizEquivalent_Midterm);
		this.quizEquivalent_Midterm = quizEquivalent_Midterm;
	}

	public void setProjectEquivalent_Midterm(Double projectEquivalent_Midterm) {
		this.setDouble(PJ_EQUIV_MIDTERM, projectEquivalent_Midterm);
		this.projectEquivalent_Midterm = projectEquivalent_Midterm;
	}

	public void setExamEquivalent_Midterm(Double examEquivalent_Midterm) {
		this.setDouble(EX_EQUIV_MIDTERM, examEquivalent_Midterm);
		this.examEquivalent_Midterm = examEquivalent_Midterm;
	}
	
	public void setClassStandingEquivalent_Prefinal(Double classStandingEquivalent_Prefinal) {
		this.setDouble(CS_EQUIV_PREFINAL, classStandingEquivalent_Prefinal);
		this.classStandingEquivalent_Prefinal = classStandingEquivalent_Prefinal;
	}

	public void setQuizEquivalent_Prefinal(Double quizEquivalent_Prefinal) {
		this.setDouble(QZ_EQUIV_PREFINAL, quizEquivalent_Prefinal);
		this.quizEquivalent_Prefinal = quizEquivalent_Prefinal;
	}

	public void setProjectEquivalent_Prefinal(Double projectEquivalent_Prefinal) {
		this.setDouble(PJ_EQUIV_PREFINAL, projectEquivalent_Prefinal);
		this.projectEquivalent_Prefinal = projectEquivalent_Prefinal;
	}

	public void setExamEquivalent_Prefinal(Double examEquivalent_Prefinal) {
		this.setDouble(EX_EQUIV_PREFINAL, examEquivalent_Prefinal);
		this.examEquivalent_Prefinal = examEquivalent_Prefinal;
	}

	public void setClassStandingEquivalent_Final(Double classStandingEquivalent_Final) {
		this.setDouble(CS_EQUIV_FINAL, classStandingEquivalent_Final);
		this.classStandingEquivalent_Final = classStandingEquivalent_Final;
	}

	public void setQuizEquivalent_Final(Double quizEquivalent_Final) {
		this.setDouble(QZ_EQUIV_FINAL, quizEquivalent_Final);
		this.quizEquivalent_Final = quizEquivalent_Final;
	}

	public void setProjectEquivalent_Final(Double projectEquivalent_Final) {
		this.setDouble(PJ_EQUIV_FINAL, projectEquivalent_Final);
		this.projectEquivalent_Final = projectEquivalent_Final;
	}

	public void setExamEquivalent_Final(Double examEquivalent_Final) {
		this.setDouble(EX_EQUIV_FINAL, examEquivalent_Final);
		this.examEquivalent_Final = examEquivalent_Final;
	}
	
	public void setMidtermRemarks(String midtermRemarks) {
		// Each remarks setter writes its own column and its field, so each remark can be changed
		// on its own.
		this.setString(MIDTERM_REMARKS, midtermRemarks);
		this.midtermRemarks = midtermRemarks;
	}

	public void setRemarks(String remarks) {
		this.setString(REMARKS, remarks);
		this.remarks = remarks;
	}

	public void setTentativeRemarks(String tentativeRemarks) {
		this.setString(TENTATIVE_REMARKS, tentativeRemarks);
		this.tentativeRemarks = tentativeRemarks;
	}
	
	public void setRemarksDetail(String remarksDetail) {
		this.setString(REMARKS_DETAIL, remarksDetail);
		this.remarksDetail = remarksDetail;
	}
	
	//	logic
	
	public double getPrelimTotal() {
		// Adds the four prelim components without weighting and rounds the sum to one decimal
		// place. For example, 9.25 + 24.1 + 17 + 30.04 = 80.39, which is returned as 80.4. The
		// result is not the same number that setTermGrade passes to CalcGrade, because that method
		// weights each component first.
		return Util.roundToDecimalPlace(
				Util.getDouble(classStandingEquivalent_Prelim) + 
				Util.getDouble(quizEquivalent_Prelim) + 
				Util.getDouble(projectEquivalent_Prelim) + 
				Util.getDouble(examEquivalent_Prelim),1);
	}
	
	/**
	 * Works like getPrelimTotal, using the midterm components.
	 */
	public double getMidtermTotal() {
		return Util.roundToDecimalPlace(
				Util.getDouble(classStandingEquivalent_Midterm) + 
				Util.getDouble(quizEquivalent_Midterm) + 
				Util.getDouble(projectEquivalent_Midterm) + 
				Util.getDouble(examEquivalent_Midterm),1);
	}
	
	/**
	 * Works like getPrelimTotal, using the prefinal components.
	 */
	public double getPrefinalTotal() {
		return Util.roundToDecimalPlace(
				Util.getDouble(classStandingEquivalent_Prefinal) + 
				Util.getDouble(quizEquivalent_Prefinal) + 
				Util.getDouble(projectEquivalent_Prefinal) + 
				Util.getDouble(examEquivalent_Prefinal),1);
	}
	
	/**
	 * Works like getPrelimTotal, using the final components.
	 */
	public double getFinalTotal() {
		return Util.roundToDecimalPlace(
				Util.getDouble(classStandingEquivalent_Final) + 
				Util.getDouble(quizEquivalent_Final) + 
				Util.getDouble(projectEquivalent_Final) + 
				Util.getDouble(examEquivalent_Final),1);
	}
	
	//	weights: class standing 10%, quiz 30%, project 20%, exam 40%
	public void setTermGrade(String term) {
		// Term is matched case-sensitively against four labels; any other text matches no case and
		// leaves every grade unchanged. Because this is a switch on a String, a null term throws
		// NullPointerException.
		switch(term) {
		case "PRELIM":
			// Multiplies each prelim component by its weight constant, adds the products, and lets
			// CalcGrade turn the sum into a grade for the "PRELIM" label. For example, components
			// 90, 80, 85 and 75 with weights 0.1, 0.3, 0.2 and 0.4 give 9 + 24 + 17 + 30 = 80 as
			// the value passed in.
			this.prelim_TermGrade = CalcGrade.calcGrade(
					"PRELIM",
				(Util.getDouble(this.classStandingEquivalent_Prelim) * CPTGradingSummaryConstant.DEFAULT_PERCENTAGE_CLASSSTANDING) + 
				(Util.getDouble(this.quizEquivalent_Prelim) * CPTGradingSummaryConstant.DEFAULT_PERCENT_QUIZ) + 
				(Util.getDouble(this.projectEquivalent_Prelim) * CPTGradingSummaryConstant.DEFAULT_PERCENT_PROJECT) + 
				(Util.getDouble(this.examEquivalent_Prelim) * CPTGradingSummaryConstant.DEFAULT_PERCENT_EXAM));
			// Each case ends with a break, so a call updates exactly one term grade.
			break; 
		case "MIDTERM":
			// Uses the same weighting as the prelim case, but with the midterm components and the
			// "MIDTERM" label.
			this.midterm_TermGrade = CalcGrade.calcGrade(
					"MIDTERM",
				(Util.getDouble(this.classStandingEquivalent_Midterm) * CPTGradingSummaryConstant.DEFAULT_PERCENTAGE_CLASSSTANDING) + 
				(Util.getDouble(this.quizEquivalent_Midterm) * CPTGradingSummaryConstant.DEFAULT_PERCENT_QUIZ) + 
				(Util.getDouble(this.projectEquivalent_Midterm) * CPTGradingSummaryConstant.DEFAULT_PERCENT_PROJECT) + 
				(Util.getDouble(this.examEquivalent_Midterm) * CPTGradingSummaryConstant.DEFAULT_PERCENT_EXAM));
			break; 
		case "PREFINAL":
			// Uses the same weighting as the prelim case, but with the prefinal components and the
			// "PREFINAL" label.
			this.prefinal_TermGrade = CalcGrade.calcGrade(
					"PREFINAL",
				(Util.getDouble(this.classStandingEquivalent_Prefinal) * CPTGradingSummaryConstant.DEFAULT_PERCENTAGE_CLASSSTANDING) + 
				(Util.getDouble(this.quizEquivalent_Prefinal) * CPTGradingSummaryConstant.DEFAULT_PERCENT_QUIZ) + 
				(Util.getDouble(this.projectEquivalent_Prefinal) * CPTGradingSummaryConstant.DEFAULT_PERCENT_PROJECT) + 
				(Util.getDouble(this.examEquivalent_Prefinal) * CPTGradingSummaryConstant.DEFAULT_PERCENT_EXAM));
			break; 
		case "FINAL":
			// Uses the same weighting as the prelim case, but with the final components and the
			// "FINAL" label.
			this.final_TermGrade = CalcGrade.calcGrade(
					"FINAL",
				(Util.getDouble(this.classStandingEquivalent_Final) * CPTGradingSummaryConstant.DEFAULT_PERCENTAGE_CLASSSTANDING) + 
				(Util.getDouble(this.quizEquivalent_Final) * CPTGradingSummaryConstant.DEFAULT_PERCENT_QUIZ) + 
				(Util.getDouble(this.projectEquivalent_Final) * CPTGradingSummaryConstant.DEFAULT_PERCENT_PROJECT) + 
				(Util.getDouble(this.examEquivalent_Final) * CPTGradingSummaryConstant.DEFAULT_PERCENT_EXAM));
			break; 
		}
	}
	
	public String getFullName() {
		// Builds "last, first middle". For example, the parts "A", "B" and "C" give "A, B C". With
		// an empty middle name the result keeps a trailing space: "A, B ".
		return  Util.getString(lastName) + ", " + Util.getString(firstName) + " " + Util.getString(middleName);
	}
}
