/*
 * Runs the application's background sync against an HTTP server process started on a free port,
 * which writes each accepted request as one JSON line in a store file. openClass logs in, sets the
 * sync URL and interval properties, starts SyncThread and opens a class; saveQuiz then changes the
 * first quiz and saves it. Results are seen from two sides: storedQuizzes parses the store file
 * for requests that carry the quiz, and lastSyncAt reads the client key's LAST_SYNC_AT column
 * straight from the database. waitFor polls such conditions, and stop ends the sync thread and the
 * server after each test through the shared server and sync fields.
 */
package work.minamirnd.cpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static work.minamirnd.cpt.CPTTestSupport.onEdt;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;

import org.javalite.common.JsonHelper;
import org.junit.After;
import org.junit.Test;

import work.minamirnd.cpt.api.sync.SyncQueue;
import work.minamirnd.cpt.api.sync.SyncThread;
import work.minamirnd.cpt.db.CPTSession;
import work.minamirnd.cpt.db.cptentity.ClientKey;
import work.minamirnd.cpt.db.cptentity.Faculty;
import work.minamirnd.cpt.db.cptentity.Quiz;
import work.minamirnd.cpt.main.CPTApplication;

/**
 * The background sync against the stand-in server (stubs/SyncServer.java) run as a process on a
 * free port; the system properties syncUrl and syncInterval point the client at it.
 */
public class SyncTest {

  /**
   * Set by startServer inside a test. stop destroys the process and waits for it to exit before
   * the next test starts.
   */
  private Process server;
  /**
   * Stays null if a test fails before startSync, which is why stop checks for null.
   */
  private SyncThread sync;

  @After
  public void stop() throws Exception {
    if (sync != null) {
      // join waits for the thread to end after the interrupt, so it is no longer running when the
      // next test opens its own session.
      sync.interrupt();
      sync.join();
    }
    if (server != null) {
      server.destroy();
      server.waitFor();
    }
  }

  @Test
  public void aQuizSavedAfterLastSyncReachesTheServerOnce() throws Exception {
    int port = freePort();
    Path store = newStore();
    server = startServer(port, store);
    Quiz quiz = openClass("FCT_SYNCTESTA", "SY101", port);
    // the server stores the rows before it answers, and LAST_SYNC_AT is set after the answer
    waitFor(() -> !storedQuizzes(store, quiz.getId()).isEmpty() && lastSyncAt() != null);
    Timestamp before = lastSyncAt();

    // This is the second save of the quiz. The wait below needs a second stored request carrying
    // the quiz and a LAST_SYNC_AT later than the first sync.
    saveQuiz("Loops", 25);
    waitFor(() -> storedQuizzes(store, quiz.getId()).size() == 2 && lastSyncAt().after(before));
    // Index 1 is the second request carrying the quiz, in file order. Its Quiz row with this id
    // must show the new topic and items, and the request's clientKey must match the key the
    // application holds.
    Map<String, Object> line = storedQuizzes(store, quiz.getId()).get(1);
    Map<String, Object> row = firstQuiz(line, quiz.getId());
    assertEquals("Loops", row.get(Quiz.QUIZ_TOPIC));
    assertEquals(25, row.get(Quiz.QUIZ_ITEMS));
    assertEquals(onEdt(() -> CPTApplication.clientkey.getString(ClientKey.KEY)),
        line.get("clientKey"));

    // rows of that save may span two seconds: let them go, then rounds send nothing more
    Thread.sleep(2200);
    // The line count and sync time are captured after the settle wait. Both must be unchanged
    // after a further 2.2 seconds, so rounds with no new changes neither post nor move
    // LAST_SYNC_AT.
    int lines = Files.readAllLines(store).size();
    Timestamp synced = lastSyncAt();
    Thread.sleep(2200);
    assertEquals(lines, Files.readAllLines(store).size());
    assertEquals(synced, lastSyncAt());
    assertEquals(2, storedQuizzes(store, quiz.getId()).size());
  }

  @Test
  public void withTheServerDownLastSyncStaysAndTheRowsGoLater() throws Exception {
    int port = freePort();
    Path store = newStore();
    Quiz quiz = openClass("FCT_SYNCTESTB", "SY102", port);
    // Nothing listens on the port yet, so the save and 2.5 seconds of rounds must leave
    // LAST_SYNC_AT as it was.
    Timestamp before = lastSyncAt();
    saveQuiz("Arrays", 30);
    Thread.sleep(2500);
    assertEquals(before, lastSyncAt());

    // The server starts on the same port later. The wait passes once a stored request holds the
    // Arrays row and LAST_SYNC_AT has changed, which shows the rows that failed to send went out
    // on a later round.
    server = startServer(port, store);
    waitFor(() -> storedQuizzes(store, quiz.getId()).stream()
        .anyMatch(l -> "Arrays".equals(firstQuiz(l, quiz.getId()).get(Quiz.QUIZ_TOPIC)))
        && !Objects.equals(before, lastSyncAt()));
  }

  /**
   * Logs in and starts the sync, as main does, then opens a new class through the header and
   * shows the Quizzes tab.
   */
  private Quiz openClass(String facultyId, String courseCode, int port) throws Exception {
    CPTTestSupport.openSession();
    Faculty faculty = CPTTestSupport.seedFaculty(facultyId, "Sync, Tester");
    CPTApplication app = CPTTestSupport.startApplication(faculty);
    // The sync thread starts before the class is opened, so the quiz created by opening the class
    // is synced without any save; the first test waits for exactly that.
    startSync(port);
    CPTTestSupport.openClass(app, "College of Tests", courseCode, "A");
    return onEdt(() -> {
      app.cptDataTabPaneTpn.setSelectedIndex(2);
      // The first PRELIM quiz in the model is returned so the tests can match its id against
      // stored rows.
      return CPTApplication.getModel().getQuizzes("PRELIM").get(0);
    });
  }

  /** Sets the first quiz's topic and items as its header dialog does, then SAVE RECORD/S. */
  private static void saveQuiz(String topic, int items) throws Exception {
    onEdt(() -> {
      CPTApplication.getModel().setCurrentQuizInfo(0, topic, LocalDate.of(2026, 6, 1), "" + items);
      // The button is found from the application frame by its exact text. If no button has that
      // text, the call on the null result throws NullPointerException.
      button(CPTApplication.getApplication(), "SAVE RECORD/S").doClick();
      return null;
    });
  }

  /** Prepares the queue and starts the sync thread on the event thread, as main does. */
  private void startSync(int port) throws Exception {
    System.setProperty(SyncThread.SYNC_URL, "http://localhost:" + port + "/sync");
    System.setProperty(SyncThread.SYNC_INTERVAL, "1");
    sync = onEdt(() -> {
      SyncQueue.prepare();
      SyncThread thread = new SyncThread();
      thread.start();
      return thread;
    });
  }

  /**
   * Uses the same pre-order search as find in SheetTableTest, but matches a button by its exact
   * text, returning null if none matches.
   */
  private static AbstractButton button(Container c, String text) {
    for (Component child : c.getComponents()) {
      if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) {
        return (AbstractButton) child;
      }
      if (child instanceof Container) {
        AbstractButton found = button((Container) child, text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** A path for the server's store that does not exist yet and goes when the tests end. */
  private static Path newStore() throws Exception {
    // A temporary name is created and the file then deleted, so the server's CREATE and APPEND
    // write makes the file. Until the first request is stored, storedQuizzes sees no file and
    // returns an empty list.
    Path store = Files.createTempFile("cpt-sync", ".jsonl");
    Files.delete(store);
    store.toFile().deleteOnExit();
    // The server's output log sits beside the store, with .out appended to its name.
    new File(store + ".out").deleteOnExit();
    return store;
  }

  private static int freePort() throws Exception {
    // Port 0 makes the system choose a free port, which is read before the socket is closed.
    try (ServerSocket s = new ServerSocket(0)) {
      return s.getLocalPort();
    }
  }

  private static Process startServer(int port, Path store) throws Exception {
    // The server source file is run directly by this JVM's java launcher, with a path relative to
    // the working directory, so the tests must run from the project root. Standard output and
    // errors both go to the .out file.
    Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
        "stubs/SyncServer.java", "" + port, store.toString()).redirectErrorStream(true)
        .redirectOutput(new File(store + ".out")).start();
    // Returns only once a TCP connection to the port succeeds, or fails when waitFor's deadline
    // passes.
    waitFor(() -> {
      try (Socket s = new Socket("localhost", port)) {
        return true;
      } catch (Exception ex) {
        return false;
      }
    });
    return p;
  }

  /** The stored request lines that carry the quiz. */
  private static List<Map<String, Object>> storedQuizzes(Path store, Object quizId) throws Exception {
    List<Map<String, Object>> found = new ArrayList<>();
    if (Files.exists(store)) {
      for (String line : Files.readAllLines(store)) {
        // Each line is one request. Lines with no Quiz row of this id are skipped.
        Map<String, Object> request = JsonHelper.toMap(line);
        if (firstQuiz(request, quizId) != null) {
          found.add(request);
        }
      }
    }
    return found;
  }

  @SuppressWarnings("unchecked")
  private static Map<String, Object> firstQuiz(Map<String, Object> request, Object quizId) {
    // rows maps a table name to its list of row maps, and a request with no Quiz table gives null.
    // Ids are compared by toString, so a number parsed from JSON still matches a model id of
    // another class.
    Map<String, List<Map<String, Object>>> rows = (Map<String, List<Map<String, Object>>>) request.get("rows");
    for (Map<String, Object> row : rows.getOrDefault("Quiz", new ArrayList<>())) {
      if (quizId.toString().equals(row.get(Quiz.ID).toString())) {
        return row;
      }
    }
    return null;
  }

  private static Timestamp lastSyncAt() throws Exception {
    // The id is read on the event thread. The column is then read over a separate JDBC connection,
    // so only values stored in the database are seen.
    Object id = onEdt(() -> CPTApplication.clientkey.getId());
    try (Connection c = DriverManager.getConnection(CPTSession.connectionString,
        CPTSession.databaseUser, CPTSession.databasePassword);
        PreparedStatement s = c.prepareStatement("SELECT LAST_SYNC_AT FROM ClientKey WHERE ID = ?")) {
      s.setObject(1, id);
      try (ResultSet rs = s.executeQuery()) {
        // A missing ClientKey row fails the test. A null result means LAST_SYNC_AT is empty.
        assertTrue(rs.next());
        return rs.getTimestamp(1);
      }
    }
  }

  private static void waitFor(Callable<Boolean> condition) throws Exception {
    // Polls every 200 ms for up to 20 seconds. The condition is called before any sleep, so one
    // that is already true returns at once, and any exception it throws propagates to the test.
    long end = System.currentTimeMillis() + 20000;
    while (!condition.call()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      Thread.sleep(200);
    }
  }

}
