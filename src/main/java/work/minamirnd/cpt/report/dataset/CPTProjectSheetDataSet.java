/*
 * Carries one project-sheet row as plain text: five score columns plus total, equiv and
 * equivForGrade. No value is derived here, so setting a score never updates total or either
 * equivalent, and the caller must fill all of them consistently.
 */
package work.minamirnd.cpt.report.dataset;

/**
 * One row of the project sheet: five project scores, their total and equivalents; the
 * template binds each column by its getter name.
 */
public class CPTProjectSheetDataSet {
	String no = "";
	String studentName = "";
	/**
	 * Scores are numbered 01 to 05, and the template binds each column by getter name, so a sixth
	 * project needs a new field, getter and template column together.
	 */
	String score01 = "";
	String score02 = "";
	String score03 = "";
	String score04 = "";
	String score05 = "";
	/**
	 * Like every field here, total starts empty, so an unset column prints blank.
	 */
	String total = "";
	String equiv = "";
	String equivForGrade = "";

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

	public String getScore01() {
		return score01;
	}

	public void setScore01(String score01) {
		this.score01 = score01;
	}

	public String getScore02() {
		return score02;
	}

	public void setScore02(String score02) {
		this.score02 = score02;
	}

	public String getScore03() {
		return score03;
	}

	public void setScore03(String score03) {
		this.score03 = score03;
	}

	public String getScore04() {
		return score04;
	}

	public void setScore04(String score04) {
		this.score04 = score04;
	}

	public String getScore05() {
		return score05;
	}

	public void setScore05(String score05) {
		this.score05 = score05;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getEquiv() {
		return equiv;
	}

	public void setEquiv(String equiv) {
		this.equiv = equiv;
	}

	public String getEquivForGrade() {
		return equivForGrade;
	}

	public void setEquivForGrade(String equivForGrade) {
		this.equivForGrade = equivForGrade;
	}

}
