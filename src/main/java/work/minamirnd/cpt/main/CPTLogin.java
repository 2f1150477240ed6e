/*
 * Prompts for a faculty ID in a Swing dialog (null if cancelled) and looks it up among Faculty
 * records; checkFacultyId returns the first match.
 */
package work.minamirnd.cpt.main;

import javax.swing.JOptionPane;

import org.javalite.activejdbc.LazyList;

import work.minamirnd.cpt.db.cptentity.Faculty;
import work.minamirnd.cpt.utility.Util;

public class CPTLogin {
	public static String login() {
		String facultyId = JOptionPane.showInputDialog(null,
				"For validation, please enter Faculty ID:",
				"Welcome to Class Performance Tracker",
				JOptionPane.INFORMATION_MESSAGE);
		
		return facultyId;
	}
	
	public static Faculty checkFacultyId(String facultyId) {
		LazyList<Faculty> faculty = Faculty.where(Util.eq(Faculty.FACULTY_ID),
				facultyId);
		// Stays null when no row matches.
		Faculty login = null;
		
		if(faculty.size() > 0) {
			login = faculty.get(0);
		}
		
		return login;
	}
}
