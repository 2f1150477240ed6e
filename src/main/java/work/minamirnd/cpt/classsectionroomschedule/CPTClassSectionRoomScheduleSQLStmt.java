/*
 * Builds two parameterized SQL statements on CptSchedule, one to read and one to delete the rows
 * of a class for a term. Both take their parameters in the same order, CLASS_ID first and TERM
 * second. Each appended fragment starts and ends with a space, so the pieces join into valid SQL
 * without extra separators.
 */
package work.minamirnd.cpt.classsectionroomschedule;

public class CPTClassSectionRoomScheduleSQLStmt {

	/**
	 * Callers bind parameter 1 to the class id and parameter 2 to the term; rows come back sorted
	 * by weekday and then by start slot.
	 */
	public static String getSchedulesSql() {
		StringBuilder sb = new StringBuilder();
		// The padding spaces keep tokens apart once joined; without them the pieces would fuse
		// into text such as FROMCptSchedule.
		sb.append ( " SELECT "                                                                    );
		sb.append ( " * "                                                                         );
		sb.append ( " FROM "                                                                      );
		sb.append ( " CptSchedule "                                                               );
		sb.append ( " WHERE "                                                                     );
		sb.append ( " CLASS_ID = ? "                                                              );
		sb.append ( " AND "                                                                       );
		sb.append ( " TERM = ? "                                                                  );
		sb.append ( " ORDER BY "                                                                  );
		// Ranks the day codes 1 to 7 so Monday sorts before Tuesday; a plain text sort would put
		// FRI first, and any unlisted day value gets rank 8 and goes last.
		sb.append ( " CASE "                                                                      );
		sb.append ( " WHEN SCHED_DAY = 'MON' THEN 1 "                                             );
		sb.append ( " WHEN SCHED_DAY = 'TUE' THEN 2 "                                             );
		sb.append ( " WHEN SCHED_DAY = 'WED' THEN 3 "                                             );
		sb.append ( " WHEN SCHED_DAY = 'THU' THEN 4 "                                             );
		sb.append ( " WHEN SCHED_DAY = 'FRI' THEN 5 "                                             );
		sb.append ( " WHEN SCHED_DAY = 'SAT' THEN 6 "                                             );
		sb.append ( " WHEN SCHED_DAY = 'SUN' THEN 7 "                                             );
		sb.append ( " ELSE 8 "                                                                    );
		sb.append ( " END, "                                                                      );
		// Start times are stored as text, so a plain sort would put '10:30' before '7:30' and
		// '1:00' before '12:00'; this CASE ranks them in class order, so '1:00' gets 7 and follows
		// '12:00' at 6. Only exact matches count: a value like '07:30' falls to ELSE 11. The
		// literals are the same ones the schedule table model uses for its default start times.
		sb.append ( " CASE "                                                                      );
		sb.append ( " WHEN SCHED_START_TIME =  '7:30' THEN  1 "                                  );
		sb.append ( " WHEN SCHED_START_TIME =  '8:30' THEN  2 "                                  );
		sb.append ( " WHEN SCHED_START_TIME =  '9:30' THEN  3 "                                  );
		sb.append ( " WHEN SCHED_START_TIME = '10:30' THEN  4 "                                  );
		sb.append ( " WHEN SCHED_START_TIME = '11:30' THEN  5 "                                  );
		sb.append ( " WHEN SCHED_START_TIME = '12:00' THEN  6 "                                  );
		sb.append ( " WHEN SCHED_START_TIME =  '1:00' THEN  7 "                                  );
		sb.append ( " WHEN SCHED_START_TIME =  '2:00' THEN  8 "                                  );
		sb.append ( " WHEN SCHED_START_TIME =  '3:00' THEN  9 "                                  );
		sb.append ( " WHEN SCHED_START_TIME =  '4:00' THEN 10 "                                  );
		sb.append ( " ELSE 11 "                                                                   );
		sb.append ( " END "                                                                       );
		
		return sb.toString();
	}
	/**
	 * Removes every schedule row of one class and term, with parameters bound in the same order as
	 * the select above.
	 */
	public static String getDeleteSchedulesSql() {
		StringBuilder sb = new StringBuilder();
		sb.append ( " DELETE "                                                                    );
		sb.append ( " FROM "                                                                      );
		sb.append ( " CptSchedule "                                                               );
		sb.append ( " WHERE "                                                                     );
		sb.append ( " CLASS_ID = ? "                                                              );
		sb.append ( " AND "                                                                       );
		sb.append ( " TERM = ? "                                                                  );
		
		return sb.toString();
	}
}
