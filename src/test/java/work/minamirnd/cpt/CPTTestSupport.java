package work.minamirnd.cpt;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.javalite.activejdbc.Base;

import work.minamirnd.cpt.db.CPTMigration;
import work.minamirnd.cpt.db.CPTSession;
import work.minamirnd.cpt.db.cptentity.ClassUnit;
import work.minamirnd.cpt.db.cptentity.Faculty;
import work.minamirnd.cpt.main.CPTApplication;
import work.minamirnd.cpt.main.CPTHeaderPanelView;

/**
 * Starts the program's parts for the tests as CPTApplication.main joins them: the test database
 * (src/test/resources/properties) is recreated once a run and migrated by CPTMigration, and the
 * main frame is built on the event thread, where its connection lives.
 */
public final class CPTTestSupport {

  /**
   * Set only after the drop, create and migration all succeed, so a run that failed part way
   * starts over on the next call.
   */
  private static boolean migrated = false;

  /**
   * Recreates the test database at most once per run; synchronized so two callers cannot both drop
   * and create it.
   */
  public static synchronized void migrate() throws Exception {
    if (migrated) {
      return;
    }
    CPTSession.prepare();
    String url = CPTSession.connectionString;
    // Splits the URL at its last '/': for ".../cptdb?opt=1" the server part keeps the trailing
    // slash and the name is cptdb. A '?' must follow the name, or indexOf gives -1 and substring
    // throws.
    String server = url.substring(0, url.lastIndexOf('/') + 1);
    String name = url.substring(url.lastIndexOf('/') + 1, url.indexOf('?'));
    // Connects to the server without a database, since that database is about to be dropped and
    // created.
    try (Connection c = DriverManager.getConnection(server, CPTSession.databaseUser,
        CPTSession.databasePassword); Statement s = c.createStatement()) {
      s.execute("DROP DATABASE IF EXISTS " + name);
      s.execute("CREATE DATABASE " + name);
    }
    CPTMigration.prepare();
    migrated = true;
  }

  /** Runs work on the event thread and hands back its result or its failure. */
  public static <T> T onEdt(Callable<T> work) throws Exception {
    AtomicReference<T> result = new AtomicReference<>();
    AtomicReference<Exception> failure = new AtomicReference<>();
    // Exceptions are carried back through the references. An Error, such as a failed assertion,
    // escapes the lambda, and invokeAndWait rethrows it wrapped in an InvocationTargetException.
    SwingUtilities.invokeAndWait(() -> {
      try {
        result.set(work.call());
      } catch (Exception ex) {
        failure.set(ex);
      }
    });
    if (failure.get() != null) {
      throw failure.get();
    }
    return result.get();
  }

  /** Opens the event thread's session, as main does before the login. */
  public static void openSession() throws Exception {
    migrate();
    onEdt(() -> {
      // Base keeps one connection per thread; an earlier test's connection is closed first so the
      // session opens on its own.
      if (Base.hasConnection()) {
        Base.close();
      }
      return CPTSession.open();
    });
  }

  public static Faculty seedFaculty(String facultyId, String fullName) throws Exception {
    return onEdt(() -> {
      Faculty f = new Faculty();
      f.set(Faculty.FACULTY_ID, facultyId, Faculty.FACULTY_FULL_NAME, fullName);
      f.saveIt();
      return f;
    });
  }

  /** Builds and shows the main frame for the faculty, as main does after a login. */
  public static CPTApplication startApplication(Faculty login) throws Exception {
    openSession();
    return onEdt(() -> {
      CPTApplication old = CPTApplication.getApplication();
      if (old != null) {
        old.dispose();
      }
      // The frame is built with no connection attached to the event thread.
      Base.close();
      CPTApplication app = new CPTApplication(login);
      // Sets the static field so getApplication, and the next call's dispose of the old frame,
      // find this frame.
      Field field = CPTApplication.class.getDeclaredField("application");
      field.setAccessible(true);
      field.set(null, app);
      app.setVisible(true);
      return app;
    });
  }

  /**
   * Looks only in the object's own runtime class; a field declared in a superclass throws
   * NoSuchFieldException.
   */
  static Object field(Object owner, String name) throws Exception {
    Field f = owner.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.get(owner);
  }

  static void choose(CPTHeaderPanelView header, String combo, Object item) throws Exception {
    ((JComboBox<?>) field(header, combo)).setSelectedItem(item);
  }

  static void click(Object owner, String button) throws Exception {
    ((AbstractButton) field(owner, button)).doClick();
  }

  /** The academic year the header selects for today, such as "2026-2027". */
  static String academicYear(CPTApplication app) throws Exception {
    return (String) ((JComboBox<?>) field(app.cptHeaderView, "cptAcademicYearCmbbox")).getSelectedItem();
  }

  /**
   * Chooses the class in the header: college, course and section, 1ST semester of the academic
   * year the header selects for today.
   */
  static void choose(CPTApplication app, String college, String course, String section)
      throws Exception {
    // All four selections happen in one event, before the click that reads them.
    onEdt(() -> {
      choose(app.cptHeaderView, "cptProgramCmbbox", college);
      choose(app.cptHeaderView, "cptCourseCmbbox", course);
      choose(app.cptHeaderView, "cptSectionCmbbox", section);
      choose(app.cptHeaderView, "cptSemesterCmbbox", "1ST");
      return null;
    });
  }

  /** Chooses the class in the header, presses CREATE CLASS RECORD and hands back the open class. */
  public static ClassUnit openClass(CPTApplication app, String college, String course,
      String section) throws Exception {
    choose(app, college, course, section);
    return onEdt(() -> {
      click(app.cptHeaderView, "cptCreateClassBtn");
      return CPTApplication.getController().getCptClass();
    });
  }

  /** Reloads the open class for the term as the term buttons do (call on the event thread). */
  public static void reload(CPTApplication app, String term) {
    // The term is stored first, then the class is reloaded from the header's selection.
    app.cptHeaderView.cptTerm = term;
    app.cptHeaderView.setClassFromSelection();
  }

}
