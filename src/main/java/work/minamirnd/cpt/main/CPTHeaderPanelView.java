package work.minamirnd.cpt.main;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import work.minamirnd.cpt.constants.CPTHeaderConstant;
import work.minamirnd.cpt.db.cptentity.Advisory;
import work.minamirnd.cpt.db.cptentity.Dean;
import work.minamirnd.cpt.db.cptentity.Department;
import work.minamirnd.cpt.db.cptentity.DepartmentChair;
import work.minamirnd.cpt.db.cptentity.Faculty;

/**
 * The header panel: the logged-in faculty and the class and term being tracked.
 */
public class CPTHeaderPanelView extends JPanel {

	public String cptTerm = CPTHeaderConstant.DEFAULT_TERM;

	public JComboBox<String> cptDeanCmbbox = new JComboBox<>();
	public JComboBox<String> cptDepartmentCmbbox = new JComboBox<>();
	public JComboBox<String> cptDeptChairCmbbox = new JComboBox<>();
	public JComboBox<String> cptAdvCmbbox = new JComboBox<>();

	private CPTApplication application;

	public CPTHeaderPanelView(CPTApplication application) {
		this.application = application;
	}

	public void setLoggedinFaculty(Faculty faculty) {
	}

	public void setClassFromSelection() {
	}

	public Dean getDeanSelected() {
		return null;
	}

	public Department getDepartmentSelected() {
		return null;
	}

	public DepartmentChair getChairSelected() {
		return null;
	}

	public Advisory getAdvisorySelected() {
		return null;
	}

}
