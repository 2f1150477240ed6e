package work.minamirnd.cpt.main;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.time.LocalDate;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.javalite.activejdbc.Model;

import work.minamirnd.cpt.components.CPTRequiredComboBox;
import work.minamirnd.cpt.components.CPTRequiredLabel;
import work.minamirnd.cpt.components.CPTVector;
import work.minamirnd.cpt.constants.CPTApplicationConstant;
import work.minamirnd.cpt.constants.CPTHeaderConstant;
import work.minamirnd.cpt.db.CPTSession;
import work.minamirnd.cpt.db.cptentity.Advisory;
import work.minamirnd.cpt.db.cptentity.ClassUnit;
import work.minamirnd.cpt.db.cptentity.Course;
import work.minamirnd.cpt.db.cptentity.Dean;
import work.minamirnd.cpt.db.cptentity.Department;
import work.minamirnd.cpt.db.cptentity.DepartmentChair;
import work.minamirnd.cpt.db.cptentity.Faculty;
import work.minamirnd.cpt.db.cptentity.Program;
import work.minamirnd.cpt.utility.AcademicYear;
import work.minamirnd.cpt.utility.Util;

/**
 * The header panel: the logged-in faculty and the class and term being tracked. Every choice in
 * its combo boxes is pushed to the controller at once; the class itself is only (re)loaded by
 * CREATE CLASS RECORD, the term buttons and SAVE RECORD/S through setClassFromSelection.
 */
public class CPTHeaderPanelView extends JPanel implements ActionListener {

	/**
	 * The term to load. setClassFromSelection replaces it with the term the controller keeps after
	 * the lookup.
	 */
	public String cptTerm = CPTHeaderConstant.DEFAULT_TERM;

	/**
	 * Items are the names the model compares with the class's stored names, blank first, in the
	 * order of the model's lists, so an item's index is its entity's index there.
	 */
	public JComboBox<String> cptDeanCmbbox = new JComboBox<>();
	public JComboBox<String> cptDepartmentCmbbox = new JComboBox<>();
	public JComboBox<String> cptDeptChairCmbbox = new JComboBox<>();
	public JComboBox<String> cptAdvCmbbox = new JComboBox<>();

	private CPTApplication application;

	private CPTRequiredComboBox cptProgramCmbbox = new CPTRequiredComboBox();
	private CPTRequiredComboBox cptCourseCmbbox = new CPTRequiredComboBox();
	private JComboBox<Integer> cptYearLevelCmbbox = new JComboBox<>();
	private CPTRequiredComboBox cptSectionCmbbox = new CPTRequiredComboBox();
	private CPTRequiredComboBox cptAcademicYearCmbbox = new CPTRequiredComboBox();
	private CPTRequiredComboBox cptSemesterCmbbox = new CPTRequiredComboBox();

	private CPTRequiredLabel cptProgramLbl = new CPTRequiredLabel(CPTHeaderConstant.LABEL_CPT_COLLEGE);
	private CPTRequiredLabel cptCourseCodeLbl = new CPTRequiredLabel(CPTHeaderConstant.LABEL_CPT_COURSE_CODE);
	private CPTRequiredLabel cptYearSectionLbl = new CPTRequiredLabel(CPTHeaderConstant.LABEL_CPT_YEAR_SECTION);
	private CPTRequiredLabel cptAySemesterLbl = new CPTRequiredLabel(CPTHeaderConstant.LABEL_CPT_AY_SEMESTER);

	private JLabel cptFacultyIdValueLbl = new JLabel();
	private JLabel cptFacultyValueLbl = new JLabel();
	private JLabel cptPositionValueLbl = new JLabel();
	private JLabel cptDateValueLbl = new JLabel();
	private JLabel cptClassIdValueLbl = new JLabel();
	private JLabel cptDescTitleValueLbl = new JLabel();
	private JLabel cptLabHrsValueLbl = new JLabel();
	private JLabel cptCreditValueLbl = new JLabel();

	private JButton cptCreateClassBtn = new JButton(CPTHeaderConstant.BUTTON_GEN_CLASS_REC);
	private JButton cptEditClassBtn = new JButton(CPTHeaderConstant.BUTTON_EDIT_CLASS_REC);
	private JButton cptDeleteClassBtn = new JButton(CPTHeaderConstant.BUTTON_DELETE_CLASS_REC);

	private JPanel cptFieldsPnl = new JPanel(new GridBagLayout());

	/**
	 * Built before the sheets and before getApplication() is set: it only lays out the fields,
	 * fills the lists from the model and pushes the first choices to the controller.
	 */
	public CPTHeaderPanelView(CPTApplication application) {
		this.application = application;
		// Read through the static getter, because the application is not yet set up while this
		// panel is built.
		CPTApplicationModel model = CPTApplication.getModel();

		JPanel cptTitlePnl = new JPanel(new BorderLayout());
		JPanel cptTitleTextPnl = new JPanel(new BorderLayout());
		cptTitleTextPnl.add(getCenteredLabel(CPTHeaderConstant.LABEL_CPT_CLASS_PERFORMANCE_TRACKER), BorderLayout.NORTH);
		cptTitleTextPnl.add(getCenteredLabel(CPTHeaderConstant.LABEL_CPT_GUIMARAS_STATE_COLLEGE), BorderLayout.CENTER);
		cptTitleTextPnl.add(getCenteredLabel(CPTHeaderConstant.LABEL_CPT_BUENAVISTA_GUIMARAS), BorderLayout.SOUTH);
		cptTitlePnl.add(new JLabel(new ImageIcon(CPTHeaderConstant.DIRECTORY_CPTLOGO)), BorderLayout.WEST);
		cptTitlePnl.add(cptTitleTextPnl, BorderLayout.CENTER);
		cptTitlePnl.add(new JLabel(new ImageIcon(CPTHeaderConstant.DIRECTORY_GSCLOGO)), BorderLayout.EAST);

		// Every list comes from the same model list that getSelected indexes into, so this order
		// and that list must stay in step, blank first.
		setItems(cptProgramCmbbox, model.getProgramNameVec(model.getAllProgram()));
		setItems(cptCourseCmbbox, model.getCoursecodeVec(model.getAllCourse()));
		setItems(cptDeanCmbbox, model.getDeanNameVec(model.getCptDeanVec()));
		setItems(cptDepartmentCmbbox, model.getDeptNameVec(model.getCptDeptVec()));
		setItems(cptDeptChairCmbbox, model.getChairNameVec(model.getCptChairVec()));
		setItems(cptAdvCmbbox, model.getAdviserFacultyFullNameVec());
		setItems(cptYearLevelCmbbox, model.getYearLevelVec());
		setItems(cptSectionCmbbox, model.getSectionVec());
		setItems(cptSemesterCmbbox, model.getSemesterVec());
		// Section and semester start with nothing chosen, so their labels show as required until
		// the user picks one.
		cptSectionCmbbox.setSelectedIndex(-1);
		cptSemesterCmbbox.setSelectedIndex(-1);
		// The academic year ends in AY_ENDMONTH: up to that month today belongs to the year begun
		// the calendar year before.
		LocalDate today = LocalDate.now();
		int ayStart = today.getMonthValue() <= CPTHeaderConstant.AY_ENDMONTH ? today.getYear() - 1 : today.getYear();
		// Four years back and one ahead: with an ayStart of 2024 the items run from 2020-2021 to
		// 2025-2026.
		for (int year = ayStart - 4; year <= ayStart + 1; year++) {
			cptAcademicYearCmbbox.addItem(year + "-" + (year + 1));
		}
		// The string must match an item exactly for the current year to be selected.
		cptAcademicYearCmbbox.setSelectedItem(ayStart + "-" + (ayStart + 1));
		// Editable, so a name that is not listed can be typed; getSelected turns it into a new
		// entity.
		cptProgramCmbbox.setEditable(true);
		cptCourseCmbbox.setEditable(true);
		cptDeanCmbbox.setEditable(true);
		cptDepartmentCmbbox.setEditable(true);
		cptDeptChairCmbbox.setEditable(true);
		cptAdvCmbbox.setEditable(true);
		cptDateValueLbl.setText(Util.getDateString(today, "MMM dd, yyyy"));
		// The controller gets the same date the label shows.
		CPTApplication.getController().setDate(today);

		JPanel cptYearSectionPnl = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));
		cptYearSectionPnl.add(cptYearLevelCmbbox);
		cptYearSectionPnl.add(getLabel(CPTHeaderConstant.LABEL_CPT_SLASH_SEPARATOR));
		cptYearSectionPnl.add(cptSectionCmbbox);
		JPanel cptAySemesterPnl = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));
		cptAySemesterPnl.add(cptAcademicYearCmbbox);
		cptAySemesterPnl.add(getLabel(CPTHeaderConstant.LABEL_CPT_SLASH_SEPARATOR));
		cptAySemesterPnl.add(cptSemesterCmbbox);

		addField(0, 0, getLabel(CPTHeaderConstant.LABEL_CPT_FACULTY_ID), cptFacultyIdValueLbl);
		addField(1, 0, getLabel(CPTHeaderConstant.LABEL_CPT_INSTRUCTOR), cptFacultyValueLbl);
		addField(2, 0, getLabel(CPTHeaderConstant.LABEL_CPT_TITLE), cptPositionValueLbl);
		addField(3, 0, getLabel(CPTHeaderConstant.LABEL_CPT_DATE), cptDateValueLbl);
		addField(0, 1, cptProgramLbl, cptProgramCmbbox);
		addField(1, 1, getLabel(CPTHeaderConstant.LABEL_CPT_DEAN), cptDeanCmbbox);
		addField(2, 1, getLabel(CPTHeaderConstant.LABEL_CPT_DEPARTMENT), cptDepartmentCmbbox);
		addField(3, 1, getLabel(CPTHeaderConstant.LABEL_CPT_DEPARTMENT_CHAIR), cptDeptChairCmbbox);
		addField(0, 2, cptCourseCodeLbl, cptCourseCmbbox);
		addField(1, 2, getLabel(CPTHeaderConstant.LABEL_CPT_DESCRIPTIVE_TITLE), cptDescTitleValueLbl);
		addField(2, 2, getLabel(CPTHeaderConstant.LABEL_CPT_COURSE_LABHRS), cptLabHrsValueLbl);
		addField(3, 2, getLabel(CPTHeaderConstant.LABEL_CPT_COURSE_CREDIT), cptCreditValueLbl);
		addField(0, 3, cptYearSectionLbl, cptYearSectionPnl);
		addField(1, 3, cptAySemesterLbl, cptAySemesterPnl);
		addField(2, 3, getLabel(CPTHeaderConstant.LABEL_CPT_ADVISER), cptAdvCmbbox);
		addField(3, 3, getLabel(CPTHeaderConstant.LABEL_CPT_CLASS_ID), cptClassIdValueLbl);

		JPanel cptButtonPnl = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JLabel cptWarningLbl = new JLabel(CPTHeaderConstant.TXTFLD_REQDFIELD_WARNING);
		cptWarningLbl.setFont(CPTHeaderConstant.FONT_TEXTAREA);
		cptButtonPnl.add(cptWarningLbl);
		for (JButton btn : new JButton[] {cptCreateClassBtn, cptEditClassBtn, cptDeleteClassBtn}) {
			btn.setFont(CPTHeaderConstant.FONT_BUTTON_LABEL);
			btn.addActionListener(this);
			cptButtonPnl.add(btn);
		}
		// Edit and delete need a loaded class; setClassFromSelection enables them and delete
		// disables them again.
		cptEditClassBtn.setEnabled(false);
		cptDeleteClassBtn.setEnabled(false);

		this.setLayout(new BorderLayout());
		this.add(cptTitlePnl, BorderLayout.NORTH);
		this.add(cptFieldsPnl, BorderLayout.CENTER);
		this.add(cptButtonPnl, BorderLayout.SOUTH);

		// Listeners are added only after the boxes are filled, so the addItem and setSelectedIndex
		// calls above fire no actionPerformed while the boxes are half filled.
		for (JComboBox<?> combo : new JComboBox<?>[] {cptProgramCmbbox, cptCourseCmbbox, cptDeanCmbbox, cptDepartmentCmbbox, cptDeptChairCmbbox, cptAdvCmbbox}) {
			combo.setFont(CPTHeaderConstant.FONT_COMBOBOX_ITEM);
			combo.addActionListener(this);
		}
		for (JComboBox<?> combo : new JComboBox<?>[] {cptYearLevelCmbbox, cptSectionCmbbox, cptAcademicYearCmbbox, cptSemesterCmbbox}) {
			combo.setFont(CPTHeaderConstant.FONT_AYYSCOMBOBOX_ITEM);
			combo.addActionListener(this);
		}
		// One explicit push of the starting choices, since filling the boxes fired no listener.
		setSelection();
	}

	private JLabel getLabel(String text) {
		JLabel label = new JLabel(text);
		label.setFont(CPTHeaderConstant.FONT_LABEL);
		return label;
	}

	private JLabel getCenteredLabel(String text) {
		JLabel label = getLabel(text);
		label.setHorizontalAlignment(SwingConstants.CENTER);
		return label;
	}

	/**
	 * Puts a label and its field side by side in the given column and row of the field grid. The
	 * field keeps one width, so typed names and long titles do not shift the grid.
	 */
	private void addField(int column, int row, JLabel label, JComponent field) {
		label.setFont(CPTHeaderConstant.FONT_LABEL);
		if (field instanceof JLabel) {
			field.setFont(CPTHeaderConstant.FONT_LABEL);
		}
		// At least 190 px wide; the height stays the field's own preferred height.
		field.setPreferredSize(new Dimension(Math.max(190, field.getPreferredSize().width), field.getPreferredSize().height));
		GridBagConstraints c = new GridBagConstraints();
		// Each field column takes two grid columns: the label at 2n and the field at 2n + 1.
		c.gridx = column * 2;
		c.gridy = row;
		c.anchor = GridBagConstraints.EAST;
		c.insets = new Insets(1, 6, 1, 2);
		cptFieldsPnl.add(label, c);
		c.gridx = column * 2 + 1;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 1;
		cptFieldsPnl.add(field, c);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void setItems(JComboBox combo, Vector items) {
		for (Object item : items) {
			combo.addItem(item);
		}
	}

	/**
	 * Index of the combo box's text among its items: 0, the blank entry, when it is empty, and -1
	 * for a typed name that is not listed.
	 */
	private int getItemIndex(JComboBox<?> combo) {
		String text = Util.getString(combo.getSelectedItem());
		if (text.isEmpty()) {
			return 0;
		}
		// Item 0 is the blank entry, already handled above.
		for (int i = 1; i < combo.getItemCount(); i++) {
			if (text.equals(combo.getItemAt(i))) {
				return i;
			}
		}
		return -1;
	}

	public void setLoggedinFaculty(Faculty faculty) {
		CPTApplication.getController().setFaculty(faculty);
		cptFacultyIdValueLbl.setText(faculty.getString(Faculty.FACULTY_ID));
		cptFacultyValueLbl.setText(faculty.getString(Faculty.FACULTY_FULL_NAME));
	}

	/**
	 * Pushes every choice of the header to the controller and shows the chosen course's details;
	 * a required field left empty keeps its label red.
	 */
	private void setSelection() {
		CPTApplicationController controller = CPTApplication.getController();
		Course course = getCourseSelected();
		controller.setProgram(getProgramSelected());
		controller.setCourse(course);
		controller.setDean(getDeanSelected());
		controller.setDepartment(getDepartmentSelected());
		controller.setChair(getChairSelected());
		controller.setAdvisory(getAdvisorySelected());
		// Null while no year level is chosen; the cast lets it through.
		controller.setYearLevel((Integer) cptYearLevelCmbbox.getSelectedItem());
		controller.setSection((String) cptSectionCmbbox.getSelectedItem());
		// The first four characters of "2024-2025" give 2024, so items must keep that form.
		int ayStart = Integer.parseInt(Util.substring(cptAcademicYearCmbbox.getSelectedItem(), 0, 4));
		controller.setAcademicYear(new AcademicYear(ayStart, ayStart + 1, (String) cptSemesterCmbbox.getSelectedItem()));
		cptDescTitleValueLbl.setText(course == null ? "" : Util.getString(course.getString(Course.DESCRIPTIVE_TITLE)));
		cptLabHrsValueLbl.setText(course == null ? "" : Util.getString(course.get(Course.LABORATORY_HRS)));
		cptCreditValueLbl.setText(course == null ? "" : Util.getString(course.get(Course.CREDIT_UNIT)));
		isRequiredFieldsSelected();
	}

	/**
	 * The fields getClassFromSelection needs: college, course, section, academic year and semester.
	 * Each filled one turns its label black.
	 */
	private boolean isRequiredFieldsSelected() {
		boolean program = !Util.getString(cptProgramCmbbox.getSelectedItem()).isEmpty();
		boolean course = !Util.getString(cptCourseCmbbox.getSelectedItem()).isEmpty();
		// Section and semester are not editable, so a null selection means nothing was chosen.
		boolean section = cptSectionCmbbox.getSelectedItem() != null;
		boolean semester = cptSemesterCmbbox.getSelectedItem() != null;
		cptProgramLbl.suppressRequired(program);
		cptCourseCodeLbl.suppressRequired(course);
		cptYearSectionLbl.suppressRequired(section);
		cptAySemesterLbl.suppressRequired(semester);
		return program && course && section && semester;
	}

	/**
	 * Runs inside the caller's transaction. Loads (or, for a new selection, creates) the class for
	 * cptTerm and fills every sheet, the grade summary and the dashboard with it.
	 */
	public void setClassFromSelection() {
		if (!isRequiredFieldsSelected()) {
			return;
		}
		CPTApplicationController controller = CPTApplication.getController();
		CPTApplicationModel model = CPTApplication.getModel();
		// getClassFromSelection finds no class for a college or course without an id, so a new
		// name typed into either combo box is stored first.
		if (controller.getProgram().getId() == null) {
			controller.getProgram().saveIt();
		}
		if (controller.getCourse().getId() == null) {
			controller.getCourse().saveIt();
		}
		// The requested term goes in before the lookup, and the lookup may change it.
		controller.setTerm(cptTerm);
		model.getClassFromSelection();
		// When no class is found or made, the sheets and buttons keep what they show.
		if (controller.getCptClass() == null) {
			return;
		}
		// A new class always starts on PRELIM, whatever term was asked for.
		cptTerm = controller.getTerm();
		controller.setTerm(cptTerm);
		AcademicYear ay = controller.getAcademicYear();
		// Male and female lists are loaded with the same filters and the term the class settled
		// on.
		CPTVector male = model.getStudentList(CPTApplicationConstant.MALE, controller.getCourse(), controller.getSection(),
				controller.getProgram(), controller.getFaculty(), ay, ay.semester, cptTerm, controller.getYearLevel());
		CPTVector female = model.getStudentList(CPTApplicationConstant.FEMALE, controller.getCourse(), controller.getSection(),
				controller.getProgram(), controller.getFaculty(), ay, ay.semester, cptTerm, controller.getYearLevel());
		application.prepareSheets(cptTerm, male, female);
		application.setStudentGradeSummary(model.getStudentGradeSummary(CPTApplicationConstant.MALE),
				model.getStudentGradeSummary(CPTApplicationConstant.FEMALE));
		controller.setSchedulesForClass();
		application.refreshStatistics();
		application.enableRecordButton();
		application.showControlButtons();
		// The id is shown only once a class is loaded.
		cptClassIdValueLbl.setText(Util.getString(controller.getCptClass().getId()));
		cptEditClassBtn.setEnabled(true);
		cptDeleteClassBtn.setEnabled(true);
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		// Any combo box change pushes every choice again; only the buttons touch the database.
		if (!(ae.getSource() instanceof JButton)) {
			setSelection();
			return;
		}
		String text = ((JButton) ae.getSource()).getText();
		// A create with required fields missing does nothing more; the check has already turned
		// the missing labels red.
		if (text.equals(CPTHeaderConstant.BUTTON_GEN_CLASS_REC) && !isRequiredFieldsSelected()) {
			return;
		}
		try {
			// Each button runs in one transaction, so an exception rolls back everything it saved,
			// the new program or course included.
			CPTSession.beginTransaction();
			if (text.equals(CPTHeaderConstant.BUTTON_GEN_CLASS_REC)) {
				setClassFromSelection();
				application.showAttendanceTab();
			}
			if (text.equals(CPTHeaderConstant.BUTTON_EDIT_CLASS_REC)) {
				ClassUnit cls = CPTApplication.getController().getCptClass();
				// The class stores the names as typed in its own columns, not the ids of the
				// chosen entities.
				cls.setString(ClassUnit.DEAN_FULL_NAME, Util.getString(cptDeanCmbbox.getSelectedItem()));
				cls.setString(ClassUnit.DEPARTMENT_NAME, Util.getString(cptDepartmentCmbbox.getSelectedItem()));
				cls.setString(ClassUnit.CHAIR_FULL_NAME, Util.getString(cptDeptChairCmbbox.getSelectedItem()));
				cls.setString(ClassUnit.ADVISORY_FULL_NAME, Util.getString(cptAdvCmbbox.getSelectedItem()));
				cls.saveIt();
			}
			if (text.equals(CPTHeaderConstant.BUTTON_DELETE_CLASS_REC)) {
				CPTApplication.getModel().deleteClass();
				// The class is cleared first, then the sheets and grade summary are rebuilt empty
				// under the same term.
				CPTApplication.getController().setCptClass(null);
				application.prepareSheets(cptTerm, new CPTVector(), new CPTVector());
				application.setStudentGradeSummary(new Vector<>(), new Vector<>());
				application.disableRecordButton();
				cptClassIdValueLbl.setText("");
				cptEditClassBtn.setEnabled(false);
				cptDeleteClassBtn.setEnabled(false);
			}
			CPTSession.commit();
		} catch (Exception ex) {
			CPTApplication.handleException(ex);
			// The dialog is modal, so the rollback runs only after the user closes it.
			JOptionPane.showMessageDialog(null, ex.getMessage());
			CPTSession.rollback();
		}
	}

	/**
	 * The entity at the combo box's item in the model's list of its kind, or, for a typed name that
	 * is not listed, a new entity of that name, added to that list and to the combo box so both stay
	 * in step.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private <T extends Model> T getSelected(JComboBox combo, Vector<T> listed, T typed, String nameColumn) {
		// -1 means a typed name that is not listed; 0 is the blank entry.
		int index = getItemIndex(combo);
		if (index >= 0) {
			// This holds only while the combo box items and listed line up index for index.
			return listed.elementAt(index);
		}
		// The new entity gets the typed text as its name; it has no id until it is saved.
		typed.setString(nameColumn, combo.getSelectedItem());
		listed.add(typed);
		// Added at the end of both, so they stay aligned: with a blank and two names in each, the
		// new name lands at index 3 in both.
		combo.addItem(combo.getSelectedItem());
		return typed;
	}

	private Program getProgramSelected() {
		CPTApplicationModel model = CPTApplication.getModel();
		return getSelected(cptProgramCmbbox, model.getAllProgram(), new Program(), Program.PROGRAM_NAME);
	}

	/**
	 * No course is null, not the blank entry: the sheets unbox the controller's LABORATORY_HRS
	 * unless the course is null. So a typed course code that is not listed becomes a new course
	 * without laboratory hours.
	 */
	private Course getCourseSelected() {
		CPTApplicationModel model = CPTApplication.getModel();
		// The blank entry gives null here, not the entity at index 0 of the course list.
		if (getItemIndex(cptCourseCmbbox) == 0) {
			return null;
		}
		// A new course starts with LABORATORY_HRS 0 so the sheets can unbox it.
		return getSelected(cptCourseCmbbox, model.getAllCourse(), new Course().set(Course.LABORATORY_HRS, 0), Course.COURSECODE);
	}

	public Dean getDeanSelected() {
		CPTApplicationModel model = CPTApplication.getModel();
		return getSelected(cptDeanCmbbox, model.getCptDeanVec(), new Dean(), Dean.DEAN_FULL_NAME);
	}

	public Department getDepartmentSelected() {
		CPTApplicationModel model = CPTApplication.getModel();
		return getSelected(cptDepartmentCmbbox, model.getCptDeptVec(), new Department(), Department.DEPARTMENT_NAME);
	}

	public DepartmentChair getChairSelected() {
		CPTApplicationModel model = CPTApplication.getModel();
		return getSelected(cptDeptChairCmbbox, model.getCptChairVec(), new DepartmentChair(), DepartmentChair.CHAIR_FULL_NAME);
	}

	public Advisory getAdvisorySelected() {
		CPTApplicationModel model = CPTApplication.getModel();
		// The adviser box was filled from getAdviserFacultyFullNameVec, yet its item i is mapped
		// to element i of getAllAdvisory.
		return getSelected(cptAdvCmbbox, model.getAllAdvisory(), new Advisory(), Advisory.ADVISORY_FULL_NAME);
	}

}
