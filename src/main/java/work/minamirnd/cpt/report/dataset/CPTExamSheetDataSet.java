/*
 * Holds one bean row with a student's no and name plus four numbered slots, 01 to 04, each having
 * a score, an equiv and an equivForGrade String; all default to empty, and nothing here derives
 * one from another.
 */
package work.minamirnd.cpt.report.dataset;

public class CPTExamSheetDataSet {
	String no = "";
	String studentName = "";
	/**
	 * The slot numbers are two-digit, so score01 matches a template field named score01, not
	 * score1.
	 */
	String score01 = "";
	String score02 = "";
	String score03 = "";
	String score04 = "";
	String equiv01 = "";
	String equiv02 = "";
	String equiv03 = "";
	String equiv04 = "";
	/**
	 * The setters for these take parameters named percentageEquivNN, but the bean property follows
	 * the method name, so the report fields are still equivForGrade01 to equivForGrade04.
	 */
	String equivForGrade01 = "";
	String equivForGrade02 = "";
	String equivForGrade03 = "";
	String equivForGrade04 = "";

	public String getNo() {
		return no;
	}

	public String getStudentName() {
		return studentName;
	}

	/**
	 * The setters accept null unchecked, which replaces the empty default.
	 */
	public void setNo(String no) {
		this.no = no;
	}

	public void setStudentName(String studentName) {
		this.studentName = studentName;
	}

	/**
	 * Getter and setter pairs are grouped per field here; their order does not affect bean
	 * introspection.
	 */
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

	public String getEquiv01() {
		return equiv01;
	}

	public void setEquiv01(String equiv01) {
		this.equiv01 = equiv01;
	}

	public String getEquiv02() {
		return equiv02;
	}

	public void setEquiv02(String equiv02) {
		this.equiv02 = equiv02;
	}

	public String getEquiv03() {
		return equiv03;
	}

	public void setEquiv03(String equiv03) {
		this.equiv03 = equiv03;
	}

	public String getEquiv04() {
		return equiv04;
	}

	public void setEquiv04(String equiv04) {
		this.equiv04 = equiv04;
	}

	public String getEquivForGrade01() {
		return equivForGrade01;
	}

	public void setEquivForGrade01(String percentageEquiv01) {
		this.equivForGrade01 = percentageEquiv01;
	}

	public String getEquivForGrade02() {
		return equivForGrade02;
	}

	public void setEquivForGrade02(String percentageEquiv02) {
		this.equivForGrade02 = percentageEquiv02;
	}

	public String getEquivForGrade03() {
		return equivForGrade03;
	}

	public void setEquivForGrade03(String percentageEquiv03) {
		this.equivForGrade03 = percentageEquiv03;
	}

	public String getEquivForGrade04() {
		return equivForGrade04;
	}

	public void setEquivForGrade04(String percentageEquiv04) {
		this.equivForGrade04 = percentageEquiv04;
	}
}
