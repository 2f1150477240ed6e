/*
 * Holds one row of CPTGradingSummarySheet's data list, which the runner wraps in a
 * JRBeanCollectionDataSource so that each property is read through its getter by name. Per-student
 * values sit beside four numbered groups, 01 to 04, of cs, qz, pr, ex, total and grade. Every
 * field is a String defaulting to empty, and nothing here adds up the group columns or picks a
 * grade; the caller fills each field.
 */
package work.minamirnd.cpt.report.dataset;

public class CPTGradingSummarySheetDataSet {
	String no = "";
	String studentName = "";
	/**
	 * midtermGrade, finalGrade, tentativeGrade and finalStudentGrade are four separate values with
	 * no link enforced between them.
	 */
	String midtermGrade = "";
	String finalGrade = "";
	String tentativeGrade = "";
	String finalStudentGrade = "";
	/**
	 * credit and remarks are stored as given, with no format check.
	 */
	String credit = "";
	String remarks = "";
	/**
	 * Group 01; groups 02 to 04 below repeat the same six fields, so a template column such as
	 * qz03 maps to getQz03.
	 */
	String cs01 = "";
	String qz01 = "";
	String pr01 = "";
	String ex01 = "";
	/**
	 * total01 is a stored String, not a sum of cs01, qz01, pr01 and ex01.
	 */
	String total01 = "";
	String grade01 = "";
	String cs02 = "";
	String qz02 = "";
	String pr02 = "";
	String ex02 = "";
	String total02 = "";
	String grade02 = "";
	String cs03 = "";
	String qz03 = "";
	String pr03 = "";
	String ex03 = "";
	String total03 = "";
	String grade03 = "";
	String cs04 = "";
	String qz04 = "";
	String pr04 = "";
	String ex04 = "";
	String total04 = "";
	String grade04 = "";

	public String getNo() {
		return no;
	}

	/**
	 * The setters keep whatever is passed, so null replaces the empty default and reaches the
	 * report as null.
	 */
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

	public String getCs01() {
		return cs01;
	}

	public void setCs01(String cs01) {
		this.cs01 = cs01;
	}

	public String getQz01() {
		return qz01;
	}

	public void setQz01(String qz01) {
		this.qz01 = qz01;
	}

	public String getPr01() {
		return pr01;
	}

	public void setPr01(String pr01) {
		this.pr01 = pr01;
	}

	public String getEx01() {
		return ex01;
	}

	public void setEx01(String ex01) {
		this.ex01 = ex01;
	}

	public String getTotal01() {
		return total01;
	}

	/**
	 * Setting total01 does not update grade01; both must be set.
	 */
	public void setTotal01(String total01) {
		this.total01 = total01;
	}

	public String getCs02() {
		return cs02;
	}

	public void setCs02(String cs02) {
		this.cs02 = cs02;
	}

	public String getQz02() {
		return qz02;
	}

	public void setQz02(String qz02) {
		this.qz02 = qz02;
	}

	public String getPr02() {
		return pr02;
	}

	public void setPr02(String pr02) {
		this.pr02 = pr02;
	}

	public String getEx02() {
		return ex02;
	}

	public void setEx02(String ex02) {
		this.ex02 = ex02;
	}

	public String getTotal02() {
		return total02;
	}

	public void setTotal02(String total02) {
		this.total02 = total02;
	}

	public String getCs03() {
		return cs03;
	}

	public void setCs03(String cs03) {
		this.cs03 = cs03;
	}

	public String getQz03() {
		return qz03;
	}

	public void setQz03(String qz03) {
		this.qz03 = qz03;
	}

	public String getPr03() {
		return pr03;
	}

	public void setPr03(String pr03) {
		this.pr03 = pr03;
	}

	public String getEx03() {
		return ex03;
	}

	public void setEx03(String ex03) {
		this.ex03 = ex03;
	}

	public String getTotal03() {
		return total03;
	}

	public void setTotal03(String total03) {
		this.total03 = total03;
	}

	public String getCs04() {
		return cs04;
	}

	public void setCs04(String cs04) {
		this.cs04 = cs04;
	}

	public String getQz04() {
		return qz04;
	}

	public void setQz04(String qz04) {
		this.qz04 = qz04;
	}

	public String getPr04() {
		return pr04;
	}

	public void setPr04(String pr04) {
		this.pr04 = pr04;
	}

	public String getEx04() {
		return ex04;
	}

	public void setEx04(String ex04) {
		this.ex04 = ex04;
	}

	public String getTotal04() {
		return total04;
	}

	public void setTotal04(String total04) {
		this.total04 = total04;
	}

	/**
	 * The grade accessors come after the totals here; bean properties are found by method name, so
	 * this order does not change the report.
	 */
	public String getGrade01() {
		return grade01;
	}

	public void setGrade01(String grade01) {
		this.grade01 = grade01;
	}

	public String getGrade02() {
		return grade02;
	}

	public void setGrade02(String grade02) {
		this.grade02 = grade02;
	}

	public String getGrade03() {
		return grade03;
	}

	public void setGrade03(String grade03) {
		this.grade03 = grade03;
	}

	public String getGrade04() {
		return grade04;
	}

	public void setGrade04(String grade04) {
		this.grade04 = grade04;
	}
}
