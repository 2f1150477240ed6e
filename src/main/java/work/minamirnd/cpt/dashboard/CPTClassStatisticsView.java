/*
 * Shows the class statistics table below a combo box of student names. Records come from the
 * application model's getAllStudents, and their "Last, First" names are kept in a Vector parallel
 * to them, so a combo index is also an index into students. Picking a name triggers
 * setSelectedStudentIndex, which totals that student's attached score lists into the table model's
 * student fields and fires a data change. refreshStatistics reloads the class totals, rebuilds
 * both vectors and notifies the combo's listeners.
 */
package work.minamirnd.cpt.dashboard;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import work.minamirnd.cpt.db.cptentity.ClassStudentAttendanceParticipation;
import work.minamirnd.cpt.db.cptentity.ClassStudentExam;
import work.minamirnd.cpt.db.cptentity.ClassStudentProject;
import work.minamirnd.cpt.db.cptentity.ClassStudentQuiz;
import work.minamirnd.cpt.db.cptentity.StudentTermRecord;
import work.minamirnd.cpt.main.CPTApplication;
import work.minamirnd.cpt.utility.Util;

public class CPTClassStatisticsView extends javax.swing.JPanel {

	private static final long serialVersionUID = 1L;

    /**
     * Parallel to studentNames: same order and size, both replaced together by
     * createStudentComboboxValues.
     */
    Vector<StudentTermRecord> students;
	Vector<String> studentNames;
	
	public static final Border PANELBORDER_TITLE 
	= BorderFactory.createTitledBorder(
			BorderFactory.createLoweredBevelBorder(), "CLASS STATISTICS",
			TitledBorder.LEFT, TitledBorder.TOP, 
			new Font("Dialog", Font.BOLD, 11), Color.BLACK);
		
	private JScrollPane scrollPane;
	private CPTClassStatisticsTableModel cptClassStatisticsTableModel;
	private JTable cptClassStatisticsTable;
    private JComboBox<String> cptStudentCombobox;
	/**
	 * Always a StudentComboBoxModel, which is what lets refreshStatistics cast it to
	 * AbstractListModel to reach its listeners.
	 */
	private ComboBoxModel comboboxModel;

    
		/*
		 * StudentComboBoxModel
		 */
		class StudentComboBoxModel extends AbstractListModel implements ComboBoxModel {

			/**
			 * Selection is kept as an index, with -1 meaning none; after the names are rebuilt the
			 * same index can name a different student.
			 */
			int selectedIndex = -1;
			
			@Override
			public int getSize() {
				
				int size = 0;
			    if (studentNames != null) {
			    	size = studentNames.size();
			    }
				return size;
				
			}

			@Override
			public Object getElementAt(int index) {
				// An out-of-range index gives an empty string instead of an exception.
				String selected = "";
			    if (studentNames != null && index < studentNames.size()) {
			    	selected = studentNames.get(index);
			    }
				return selected;
				
			}

			@Override
			public void setSelectedItem(Object anItem) {
				
				// indexOf compares with equals, so when two students share a name the first one's
				// index is stored; an unknown item stores -1.
				selectedIndex = studentNames.indexOf(anItem);
				
			}

			@Override
			public Object getSelectedItem() {
				// An empty string stands for no selection.
				String selected = "";
			    if (studentNames != null && selectedIndex > -1 && selectedIndex < studentNames.size()) {
			    	selected = studentNames.get(selectedIndex);
			    }
				return selected;
				
			}

		}
		/*------------------
		* End-StudentComboBoxModel
		 * ----------------*/



	public CPTClassStatisticsView() {
		
		setBorder(BorderFactory.createTitledBorder(PANELBORDER_TITLE));
		// The table and combo box must exist before the layout code below adds scrollPane and
		// cptStudentCombobox.
		setClassStatisticsTable();
		createStudentCombobox();
		setLayout(new BorderLayout());
		JPanel comboBoxArea = new JPanel();
		comboBoxArea.setLayout(new BorderLayout());
		comboBoxArea.add(new JLabel("Select Student : "), BorderLayout.WEST);
		comboBoxArea.add(cptStudentCombobox, BorderLayout.CENTER);
		add(comboBoxArea, BorderLayout.NORTH);
		add(scrollPane, BorderLayout.CENTER);

	}

	private void createStudentCombobox() {

		// Names are built before the model is created, so the first getSize already sees them.
		createStudentComboboxValues();
				
		comboboxModel = new StudentComboBoxModel();
		cptStudentCombobox = new JComboBox<>(comboboxModel);
        
		cptStudentCombobox.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// JComboBox resolves its selected index by matching the selected item against the
				// model's elements; that index is used directly on students.
				setSelectedStudentIndex(cptStudentCombobox.getSelectedIndex());
			}
		});
	}

	private void createStudentComboboxValues() {
		
	    // Each call replaces both vectors with fresh ones built from the model's current students.
	    students = CPTApplication.getModel().getAllStudents();
	    studentNames = new Vector<>();
	    
	    for (StudentTermRecord student : students) {
	    	studentNames.add(Util.getString(student.getString(StudentTermRecord.LAST_NAME)) +
	    			", " + Util.getString(student.getString(StudentTermRecord.FIRST_NAME)));
	    }

	}
	
	public void setSelectedStudentIndex(int index) {
	
		// The getSelectedIndex method returns -1 when nothing is selected, as after the names were
		// rebuilt without the selected one. The upper bound protects against a list that was
		// rebuilt and is now shorter.
		if (index > -1 && index < students.size()) {
			
			StudentTermRecord student = students.get(index);
 
			// Each student field is reset before summing so the previous selection's values do not
			// carry over. Example: attendance scores 3, 4 and 5 give 12.
			cptClassStatisticsTableModel.studentAttendance = 0; 
			cptClassStatisticsTableModel.studentParticipation = 0; 
			for (ClassStudentAttendanceParticipation atnd : student.attendanceParticipations) {
				cptClassStatisticsTableModel.studentAttendance 
					+= Util.getInt(atnd.getInteger(ClassStudentAttendanceParticipation.ATTENDANCE_SCORE));
				cptClassStatisticsTableModel.studentParticipation 
					+= Util.getInt(atnd.getInteger(ClassStudentAttendanceParticipation.PARTICIPATION_SCORE));
			}
				
			cptClassStatisticsTableModel.studentQuizzes = 0; 
			for (ClassStudentQuiz q : student.quizzes) {
				cptClassStatisticsTableModel.studentQuizzes 
					+= Util.getInt(q.getInteger(ClassStudentQuiz.SCORE));
			}
			
			cptClassStatisticsTableModel.studentProjects = 0; 
			for (ClassStudentProject p : student.projects) {
				cptClassStatisticsTableModel.studentProjects 
					+= Util.getInt(p.getInteger(ClassStudentProject.SCORE));
			}
		
			cptClassStatisticsTableModel.studentExamPrelim = 0; 
			cptClassStatisticsTableModel.studentExamMidterm = 0; 
			cptClassStatisticsTableModel.studentExamPrefinal = 0; 
			cptClassStatisticsTableModel.studentExamFinal = 0; 
			
			// Exams are placed by list position, element 0 prelim through 3 final; a list of two
			// fills prelim and midterm and leaves the other two at 0, so the list order decides
			// the row.
			if (student.exams.size() >= 1) {
				cptClassStatisticsTableModel.studentExamPrelim 
					= Util.getInt(student.exams.get(0).getInteger(ClassStudentExam.SCORE));
			}
			if (student.exams.size() >= 2) {
				cptClassStatisticsTableModel.studentExamMidterm 
					= Util.getInt(student.exams.get(1).getInteger(ClassStudentExam.SCORE));
			}
			if (student.exams.size() >= 3) {
				cptClassStatisticsTableModel.studentExamPrefinal 
					= Util.getInt(student.exams.get(2).getInteger(ClassStudentExam.SCORE));
			}
			if (student.exams.size() >= 4) {
				cptClassStatisticsTableModel.studentExamFinal 
					= Util.getInt(student.exams.get(3).getInteger(ClassStudentExam.SCORE));
			} 	
			// Makes the JTable re-read every cell through getValueAt.
			cptClassStatisticsTableModel.fireTableDataChanged();
		}
		
	}
	
	
	private void setClassStatisticsTable() {
        
		cptClassStatisticsTable = new JTable(); 

		cptClassStatisticsTableModel = new CPTClassStatisticsTableModel();
		
		cptClassStatisticsTableModel.setColumnIdentifiers(CPTClassStatisticsTableModel.HEADERS);
		
		cptClassStatisticsTable.setModel(cptClassStatisticsTableModel);
		
		// Stretches the table to the scroll pane's height even with only eight rows.
		cptClassStatisticsTable.setFillsViewportHeight(true);
		cptClassStatisticsTable.setFocusable(true);
		cptClassStatisticsTable.setRowSelectionAllowed(true);
		cptClassStatisticsTable.setColumnSelectionAllowed(true);

        scrollPane = new JScrollPane();
        scrollPane.setViewportView(cptClassStatisticsTable);
        
	}


	/**
	 * Statistics are reloaded before the names are rebuilt. The student fields in the model keep
	 * their last values until a student is selected again; the combo box is told of the new names.
	 */
	public void refreshStatistics() {
		
		cptClassStatisticsTableModel.refreshStatistics();
		createStudentComboboxValues();
		// Every listener on the model is told the whole range changed, the combo box's own
		// included; with no students the range end is -1.
		for (ListDataListener listener : ((AbstractListModel) comboboxModel).getListDataListeners()) {
			listener.contentsChanged(new ListDataEvent(comboboxModel, ListDataEvent.CONTENTS_CHANGED, 0, studentNames.size() - 1));
		}
		
        // Redraws the panel after the model and names change.
        repaint();

	}
}
