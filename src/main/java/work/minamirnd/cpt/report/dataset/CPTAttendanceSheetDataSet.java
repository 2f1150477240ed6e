/*
 * Holds one row for a JasperReports bean data source, which reads each property through its
 * getter, so a template field named atnd01 is filled from getAtnd01. Every value is a String that
 * defaults to empty, so an unset cell's getter returns "" rather than null. Nothing here computes
 * or checks values: total, equiv and equivForGrade carry whatever the caller stored and are not
 * derived from the twelve numbered pairs.
 */
package work.minamirnd.cpt.report.dataset;

public class CPTAttendanceSheetDataSet {
	/**
	 * The fields are package-private, so classes in this package can write them without the
	 * setters; a bean data source reads them through the getters.
	 */
	String no = "";
	String studentName = "";
	/**
	 * Twelve atnd/part pairs numbered 01 to 12 with two digits; a template field must use the same
	 * zero-padded name, such as part07, to match.
	 */
	String atnd01 = "";
	String part01 = "";
	String atnd02 = "";
	String part02 = "";
	String atnd03 = "";
	String part03 = "";
	String atnd04 = "";
	String part04 = "";
	String atnd05 = "";
	String part05 = "";
	String atnd06 = "";
	String part06 = "";
	String atnd07 = "";
	String part07 = "";
	String atnd08 = "";
	String part08 = "";
	String atnd09 = "";
	String part09 = "";
	String atnd10 = "";
	String part10 = "";
	String atnd11 = "";
	String part11 = "";
	String atnd12 = "";
	String part12 = "";
	/**
	 * Summary columns, set independently of the pairs above and kept exactly as given.
	 */
	String total = "";
	String equiv = "";
	String equivForGrade = "";

	/**
	 * Each getter returns the stored String as is; the property name the report sees comes from
	 * the method name, so getNo gives no.
	 */
	public String getNo() {
		return no;
	}

	public String getStudentName() {
		return studentName;
	}

	public String getAtnd01() {
		return atnd01;
	}

	public String getPart01() {
		return part01;
	}

	public String getAtnd02() {
		return atnd02;
	}

	public String getPart02() {
		return part02;
	}

	public String getAtnd03() {
		return atnd03;
	}

	public String getPart03() {
		return part03;
	}

	public String getAtnd04() {
		return atnd04;
	}

	public String getPart04() {
		return part04;
	}

	public String getAtnd05() {
		return atnd05;
	}

	public String getPart05() {
		return part05;
	}

	public String getAtnd06() {
		return atnd06;
	}

	public String getPart06() {
		return part06;
	}

	public String getAtnd07() {
		return atnd07;
	}

	public String getPart07() {
		return part07;
	}

	public String getAtnd08() {
		return atnd08;
	}

	public String getPart08() {
		return part08;
	}

	public String getAtnd09() {
		return atnd09;
	}

	public String getPart09() {
		return part09;
	}

	public String getAtnd10() {
		return atnd10;
	}

	public String getPart10() {
		return part10;
	}

	public String getAtnd11() {
		return atnd11;
	}

	public String getPart11() {
		return part11;
	}

	public String getAtnd12() {
		return atnd12;
	}

	public String getPart12() {
		return part12;
	}

	public String getTotal() {
		return total;
	}

	public String getEquiv() {
		return equiv;
	}

	public String getEquivForGrade() {
		return equivForGrade;
	}

	/**
	 * The setters store their argument without checks, so passing null replaces the empty default
	 * and the getter then returns null.
	 */
	public void setNo(String no) {
		this.no = no;
	}

	public void setStudentName(String studentName) {
		this.studentName = studentName;
	}

	public void setAtnd01(String atnd01) {
		this.atnd01 = atnd01;
	}

	public void setPart01(String part01) {
		this.part01 = part01;
	}

	public void setAtnd02(String atnd02) {
		this.atnd02 = atnd02;
	}

	public void setPart02(String part02) {
		this.part02 = part02;
	}

	public void setAtnd03(String atnd03) {
		this.atnd03 = atnd03;
	}

	public void setPart03(String part03) {
		this.part03 = part03;
	}

	public void setAtnd04(String atnd04) {
		this.atnd04 = atnd04;
	}

	public void setPart04(String part04) {
		this.part04 = part04;
	}

	public void setAtnd05(String atnd05) {
		this.atnd05 = atnd05;
	}

	public void setPart05(String part05) {
		this.part05 = part05;
	}

	public void setAtnd06(String atnd06) {
		this.atnd06 = atnd06;
	}

	public void setPart06(String part06) {
		this.part06 = part06;
	}

	public void setAtnd07(String atnd07) {
		this.atnd07 = atnd07;
	}

	public void setPart07(String part07) {
		this.part07 = part07;
	}

	public void setAtnd08(String atnd08) {
		this.atnd08 = atnd08;
	}

	public void setPart08(String part08) {
		this.part08 = part08;
	}

	public void setAtnd09(String atnd09) {
		this.atnd09 = atnd09;
	}

	public void setPart09(String part09) {
		this.part09 = part09;
	}

	public void setAtnd10(String atnd10) {
		this.atnd10 = atnd10;
	}

	public void setPart10(String part10) {
		this.part10 = part10;
	}

	public void setAtnd11(String atnd11) {
		this.atnd11 = atnd11;
	}

	public void setPart11(String part11) {
		this.part11 = part11;
	}

	public void setAtnd12(String atnd12) {
		this.atnd12 = atnd12;
	}

	public void setPart12(String part12) {
		this.part12 = part12;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public void setEquiv(String equiv) {
		this.equiv = equiv;
	}

	public void setEquivForGrade(String equivForGrade) {
		this.equivForGrade = equivForGrade;
	}
}
