/*
 * Bundles a start year, end year and semester in public fields that stay null unless the full
 * constructor sets them.
 */
package work.minamirnd.cpt.utility;

public class AcademicYear {

	public Integer startYear = null;
	public Integer endYear = null;
	public String semester = null;

	public AcademicYear(int startYear, int endYear, String semester) {
		this.startYear = startYear;
		this.endYear = endYear;
		this.semester = semester;
	}

	public AcademicYear() {
		super();
	}
}
