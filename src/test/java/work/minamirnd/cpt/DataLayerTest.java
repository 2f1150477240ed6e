/*
 * Checks the faculty lookup used at login against a live session. A faculty seeded under one id is
 * found by CPTLogin.checkFacultyId with its stored full name, and an id never seeded yields null.
 * Both lookups run on the event thread.
 */
package work.minamirnd.cpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static work.minamirnd.cpt.CPTTestSupport.onEdt;

import org.junit.Test;

import work.minamirnd.cpt.db.cptentity.Faculty;
import work.minamirnd.cpt.main.CPTLogin;

public class DataLayerTest {

  @Test
  public void loginFindsASeededFacultyAndNoUnknownOne() throws Exception {
    CPTTestSupport.openSession();
    CPTTestSupport.seedFaculty("FCT_LOGINTESTA", "Reyes, Ana");
    Faculty found = onEdt(() -> CPTLogin.checkFacultyId("FCT_LOGINTESTA"));
    assertEquals("Reyes, Ana", found.getString(Faculty.FACULTY_FULL_NAME));
    assertNull(onEdt(() -> CPTLogin.checkFacultyId("FCT_NOSUCHONE")));
  }

}
