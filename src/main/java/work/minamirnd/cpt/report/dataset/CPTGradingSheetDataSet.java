/*
 * Holds one final-grading-sheet row as eight text columns with setters and getters; nothing here
 * parses, computes or checks a value, so every grade arrives already formatted. Each field starts
 * as an empty string, so a column the caller never sets prints blank rather than null, while a
 * setter called with null does store null.
 */
package work.minamirnd.cpt.report.dataset;

/**
 * One row of the final grading sheet; the template binds each column by its getter name.
 */
public class CPTGradingSheetDataSet {
	/**
	 * The fields are package-private, so code in this package can assign them directly without
	 * going through the setters.
	 */
	String no = "";
	String studentName = "";
	String midtermGrade = "";
	String finalGrade = "";
	String tentativeGrade = "";
	String finalStudentGrade = "";
	String credit = "";
	String remarks = "";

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

	public String getMidtermGrade() {
		return midtermGrade;
	}

	public void setMidtermGrade(String midtermGrade) {
		this.midtermGrade = midtermGrade;
	}

	public String getFinalGrade() {
		return finalGrade;
	}

	public void setFinalGrade(String finalGrade) {
		this.finalGrade = finalGrade;
	}

	public String getTentativeGrade() {
		return tentativeGrade;
	}

	public void setTentativeGrade(String tentativeGrade) {
		this.tentativeGrade = tentativeGrade;
	}

	public String getFinalStudentGrade() {
		return finalStudentGrade;
	}

	public void setFinalStudentGrade(String finalStudentGrade) {
		this.finalStudentGrade = finalStudentGrade;
	}

	public String getCredit() {
		return credit;
	}

	public void setCredit(String credit) {
		this.credit = credit;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

}
