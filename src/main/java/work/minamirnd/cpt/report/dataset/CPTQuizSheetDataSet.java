/*
 * Carries one quiz-sheet row as text: twelve score columns, a total and two equivalents, all
 * filled by the caller with values already formatted. The class adds no arithmetic, so total,
 * equiv and equivForGrade keep whatever was last set, regardless of later changes to the scores.
 */
package work.minamirnd.cpt.report.dataset;

/**
 * One row of the quiz sheet: up to twelve quiz scores, their total and equivalents; the
 * template binds each column by its getter name.
 */
public class CPTQuizSheetDataSet {
	/**
	 * All fields default to an empty string, so a row with fewer than twelve quizzes shows blank
	 * cells in the unused score columns instead of null.
	 */
	String no = "";
	String studentName = "";
	/**
	 * The zero-padded suffix is part of each getter name, and the template binds by that name, so
	 * renaming a score field or its getter without changing the template detaches that column.
	 */
	String score01 = "";
	String score02 = "";
	String score03 = "";
	String score04 = "";
	String score05 = "";
	String score06 = "";
	String score07 = "";
	String score08 = "";
	String score09 = "";
	String score10 = "";
	String score11 = "";
	String score12 = "";
	/**
	 * total is independent of the scores: a caller that corrects a score through setScoreNN must
	 * also reset total, equiv and equivForGrade itself.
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

	public String getScore06() {
		return score06;
	}

	public void setScore06(String score06) {
		this.score06 = score06;
	}

	public String getScore07() {
		return score07;
	}

	public void setScore07(String score07) {
		this.score07 = score07;
	}

	public String getScore08() {
		return score08;
	}

	public void setScore08(String score08) {
		this.score08 = score08;
	}

	public String getScore09() {
		return score09;
	}

	public void setScore09(String score09) {
		this.score09 = score09;
	}

	public String getScore10() {
		return score10;
	}

	public void setScore10(String score10) {
		this.score10 = score10;
	}

	public String getScore11() {
		return score11;
	}

	public void setScore11(String score11) {
		this.score11 = score11;
	}

	public String getScore12() {
		return score12;
	}

	public void setScore12(String score12) {
		this.score12 = score12;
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
