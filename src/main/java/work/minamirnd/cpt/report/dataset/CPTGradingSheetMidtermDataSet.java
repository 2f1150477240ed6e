/*
 * Carries one midterm-grading-sheet row as eight text columns, shaped like the final row but
 * pairing prelimGrade with midtermGrade and using midterm-prefixed names for the student grade and
 * remarks, so its template binds to different getter names. Nothing is computed here:
 * tentativeGrade and midtermStudentGrade hold exactly what the caller set.
 */
package work.minamirnd.cpt.report.dataset;

/**
 * One row of the midterm grading sheet; the template binds each column by its getter name.
 */
public class CPTGradingSheetMidtermDataSet {
	/**
	 * Every column defaults to an empty string; passing null to a setter replaces that default
	 * with null, and the column then carries null instead of a blank.
	 */
	String no = "";
	String studentName = "";
	String prelimGrade = "";
	String midtermGrade = "";
	String tentativeGrade = "";
	String midtermStudentGrade = "";
	String credit = "";
	String midtermRemarks = "";

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getStudentName() {
		return studentName;
	}

	public void setStudentName(String studentName) {
		this.studentName = studentName;
	}

	public String getPrelimGrade() {
		return prelimGrade;
	}

	public void setPrelimGrade(String prelimGrade) {
		this.prelimGrade = prelimGrade;
	}

	public String getMidtermGrade() {
		return midtermGrade;
	}

	public void setMidtermGrade(String midtermGrade) {
		this.midtermGrade = midtermGrade;
	}

	public String getTentativeGrade() {
		return tentativeGrade;
	}

	public void setTentativeGrade(String tentativeGrade) {
		this.tentativeGrade = tentativeGrade;
	}

	public String getMidtermStudentGrade() {
		return midtermStudentGrade;
	}

	public void setMidtermStudentGrade(String midtermStudentGrade) {
		this.midtermStudentGrade = midtermStudentGrade;
	}

	public String getCredit() {
		return credit;
	}

	public void setCredit(String credit) {
		this.credit = credit;
	}

	public String getMidtermRemarks() {
		return midtermRemarks;
	}

	public void setMidtermRemarks(String midtermRemarks) {
		this.midtermRemarks = midtermRemarks;
	}

}
