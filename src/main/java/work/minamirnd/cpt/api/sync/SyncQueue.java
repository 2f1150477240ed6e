package work.minamirnd.cpt.api.sync;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.javalite.activejdbc.Base;

import work.minamirnd.cpt.db.cptentity.ClientKey;
import work.minamirnd.cpt.main.CPTApplication;
import work.minamirnd.cpt.utility.Util;

/**
 * The rows waiting to be sent to the sync server.
 */
public class SyncQueue {

	/**
	 * The program's tables whose changed rows are sent; ClientKey stays on this machine.
	 */
	public static String[] TABLES = new String[] {"Faculty", "Department", "DepartmentChair",
			"Dean", "Advisory", "Program", "Course", "ClassUnit", "Schedule", "Student",
			"StudentTermRecord", "StudentSemesterRecord", "AttendanceParticipation", "Quiz",
			"Project", "Exam", "ClassStudentAttendanceParticipation", "ClassStudentQuiz",
			"ClassStudentProject", "ClassStudentExam", "Transmutation", "GradingConversion", "Grade",
			"FacultyDepartment", "CoursePrerequisite"};

	/**
	 * The queued rows by table name.
	 */
	public static Map<String, List<Map>> rows = new TreeMap<String, List<Map>>();

	/**
	 * The newest UPDATED_AT of the queued rows: the LAST_SYNC_AT once the server has them.
	 */
	public static Date newest;

	/**
	 * Loads this installation's client key, creating it the first time, into
	 * CPTApplication.clientkey and queues the rows changed since its LAST_SYNC_AT.
	 */
	public static void prepare() {
		// Only the first key that matches Util.ALIVE is used; when none matches, this run makes
		// one.
		ClientKey key = ClientKey.findFirst(Util.ALIVE);
		if (key == null) {
			key = new ClientKey();
			// The key is made once and saved at once, so later runs and the sync thread find the
			// same key.
			key.set(ClientKey.KEY, Util.getRandomNo("CLT"));
			key.saveIt();
		}
		CPTApplication.clientkey = key;
		fill(key.getTimestamp(ClientKey.LAST_SYNC_AT));
	}

	/**
	 * Queues the rows of every table changed after since (all stamped rows when it is null) on the
	 * calling thread's connection. UPDATED_AT keeps whole seconds only, so rows of the current
	 * second wait for the next round: one saved later in that second gets the same stamp.
	 */
	public static void fill(Date since) {
		// A key that has never synced has a null LAST_SYNC_AT; starting at the epoch takes every
		// stamped row.
		Date from = since == null ? new Timestamp(0) : since;
		// Cut to whole seconds: 12:00:05.700 becomes 12:00:05.000. The bound is exclusive, so rows
		// stamped 12:00:05 wait for the next round.
		Timestamp until = new Timestamp(System.currentTimeMillis() / 1000 * 1000);
		// Starting at from means a round with no rows leaves LAST_SYNC_AT where it was.
		newest = from;
		rows.clear();
		for (String table : TABLES) {
			// The table name comes only from TABLES and the bounds are bound parameters. The lower
			// bound is exclusive, so a row stamped exactly LAST_SYNC_AT is not sent again.
			List<Map> changed = Base.findAll("SELECT * FROM " + table
					+ " WHERE UPDATED_AT > ? AND UPDATED_AT < ?", from, until);
			for (Map row : changed) {
				Date updatedAt = (Date) row.get("UPDATED_AT");
				// The WHERE clause admits no null UPDATED_AT, so every row here has one.
				if (updatedAt.after(newest)) {
					newest = updatedAt;
				}
			}
			// Tables without changes stay out of the map, so an empty map means there is nothing
			// to send.
			if (!changed.isEmpty()) {
				rows.put(table, changed);
			}
		}
	}

}
