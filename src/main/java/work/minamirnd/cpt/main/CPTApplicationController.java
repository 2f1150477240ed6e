package work.minamirnd.cpt.main;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.time.LocalDate;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import org.apache.logging.log4j.Level;

import work.minamirnd.cpt.constants.CPTApplicationConstant;
import work.minamirnd.cpt.db.cptentity.Advisory;
import work.minamirnd.cpt.db.cptentity.AttendanceParticipation;
import work.minamirnd.cpt.db.cptentity.ClassUnit;
import work.minamirnd.cpt.db.cptentity.Course;
import work.minamirnd.cpt.db.cptentity.Dean;
import work.minamirnd.cpt.db.cptentity.Department;
import work.minamirnd.cpt.db.cptentity.DepartmentChair;
import work.minamirnd.cpt.db.cptentity.Faculty;
import work.minamirnd.cpt.db.cptentity.Program;
import work.minamirnd.cpt.db.cptentity.Project;
import work.minamirnd.cpt.db.cptentity.Quiz;
import work.minamirnd.cpt.db.cptentity.Schedule;
import work.minamirnd.cpt.utility.AcademicYear;
import work.minamirnd.cpt.utility.Util;

/**
 * It is a class that serves as the controller for the entire CPT Application. The CPTApplicationController performs the ff. tasks:
 * 
 * 1. It makes an instance of the MySql Database connection available to other classes.
 * 2. It readily provides object instances from the model to the class that requests for an instance through a getter.
 * 3. It provides a class instance the capacity to set the model with value instances to persist in memory the changes a user made.
 * 
 */
public class CPTApplicationController {

  /**
   * This connection is static, so it is shared by every controller instance and stays open until
   * closeDatabaseConnectionOnExit is called.
   */
  public static Connection conn = null;
  public CPTApplication application = null;
  public CPTApplicationModel model = null;

  /**
   * Constructor
   * @param application {@link CPTApplication} passed from the main view
   * @param model {@link CPTApplicationModel} passed from the main view
   */
  public CPTApplicationController(CPTApplication application, CPTApplicationModel model) {
    super();
    this.application = application;
    this.model = model;
  }

  /**
   * Get property from properties file
   * @param propertyName
   * @param keyName
   * @return value
   * @throws IOException 
   */
  public String getProperty(String propertyName, String keyName) throws IOException {
    String value = "";
    try {
      // The file is read from the classpath at properties/<name>.properties; each call reloads the
      // file, so the three lookups in openDatabaseConnection read it three times.
      InputStream propertyStream = this.getClass().getClassLoader()
          .getResourceAsStream("properties/" + propertyName + ".properties");

      Properties properties = new Properties();
      properties.load(propertyStream);
      propertyStream.close();

      // Returns null when the key is missing from the file.
      value = properties.getProperty(keyName);
    } catch (IOException e) {
      throw e;
    }
    return value;
  }

  /**
   * This method opens a database connection to MySql Database Server.
   */
  public void openDatabaseConnection() {
    // The connection is opened only once. A closed but non-null connection is not reopened here;
    // getDatabaseConnection drops it before calling this.
    if (conn == null) {
      try {
        Class.forName("com.mysql.jdbc.Driver").newInstance();

        String connectionString = getProperty("database", "connectionString");
        String databaseUser = getProperty("database", "databaseUser");
        String databasePassword = getProperty("database", "databasePassword");

        conn = DriverManager.getConnection(connectionString, databaseUser, databasePassword);
      } catch (Exception excp) {
        // When the connection fails, the exception is passed to the handler and conn stays null,
        // so callers must expect a null return.
        CPTApplication.handleException(excp);
      }
    }
  }

  public void closeDatabaseConnectionOnExit() {
    try {
      if (conn != null) {
        conn.close();
      }
    } catch (SQLException ex) {
      CPTApplication.log(Level.FATAL, null, ex);
    }
  }

  /*************************************
   *      DATABASECONNECTION GETTER       *
   *************************************/

  /**
   * This method is a getter for a database connection. If there is no existing connection, it will create a new 
   * database connection and pass the connection instance to the invoking class.
   * 
   * @return java.sql.Connection
   */
  public Connection getDatabaseConnection() {
    try {
      // isClosed is called only when conn is non-null, so the short-circuit prevents a
      // NullPointerException. A closed connection is dropped first, so the open below replaces it.
      if (conn == null || conn.isClosed()) {
        conn = null;
        openDatabaseConnection();
      }
    } catch (SQLException ex) {
      CPTApplication.log(Level.FATAL, null, ex);
      // The connection is discarded after an SQLException so that the next call tries to open a
      // new one.
      conn = null;
    }
    return conn;
  }

  /***************************************************
   *      INSERT|UPDATE|REFRESH|GETTER DATAPANELS       *
   **************************************************/
  /**
   * This method refreshes the header view's class from the current selection.
   * 
   * @return void
   */
  public void updateDatasheets() {
    application.cptHeaderView.setClassFromSelection();
  }

  /*************************************
   *      MODEL SETTERS     *
   *************************************/

  /**
   * This method is a setter to set the value of the faculty object within the APPLICATION MODEL. This is used by other class
   * that will need to set a value for the faculty.
   * 
   * @param Faculty
   * 
   * @return void
   */
  public void setFaculty(Faculty faculty) {
    model.faculty = faculty;
  }

  public void setDepartment(Department department) {
    model.department = department;
  }

  public void setChair(DepartmentChair chair) {
    model.chair = chair;
  }

  public void setAdvisory(Advisory advisory) {
    model.advisory = advisory;
  }

  public void setDate(LocalDate targetDate) {
    model.targetDate = targetDate;
  }

  public void setProgram(Program program) {
    model.program = program;
  }

  public void setDean(Dean dean) {
    model.dean = dean;
  }

  public void setAcademicYear(AcademicYear academicYear) {
    model.academicYear = academicYear;
  }

  public void setYearLevel(Integer yearLevel) {
    model.yearLevel = yearLevel;
  }

  public void setSection(String section) {
    model.section = section;
  }

  public void setAdvisoryFaculty(Faculty advisoryFaculty) {
    model.advisoryFaculty = advisoryFaculty;
  }

  public void setCourse(Course course) {
    model.course = course;
  }

  public void setCptClass(ClassUnit cptClass) {
    model.selectedCptClass = cptClass;
  }

  /**
   * Changing the term also decides which slot in the per-term hashes the later setQuizzesVec,
   * setProjectsVec and setAttendanceParticipationBaseVec calls write to, so the term must be set
   * first.
   */
  public void setTerm(String term) {
    model.term = term;
    if (application != null) {
      application.setTermLabel(term);
    }
  }

  public void setQuizzesVec(Vector<Quiz> quizzesVec) {
    // The entry is keyed by the current model.term and not by a parameter; if the term is null the
    // value is stored under a null key.
    model.quizzesHash.put(model.term, quizzesVec);
  }

  public void setProjectsVec(Vector<Project> projectsVec) {
    model.projectsHash.put(model.term, projectsVec);
  }

  /*************************************
   *      MODEL GETTERS     *
   *************************************/
  /**
   * This method is a getter for the faculty object within the APPLICATION MODEL.
   * 
   * @return Faculty
   */
  public Faculty getFaculty() {
    return model.faculty;
  }

  public Department getDepartment() {
    return model.department;
  }

  public String getDepartmentName() {
    String name = "";
    if (model.department != null) {
      name = Util.getString(model.department.getString(Department.DEPARTMENT_NAME));
    }
    return name;
  }

  public DepartmentChair getChair() {
    return model.chair;
  }

  public String getChairFullName() {
    String name = "";
    if (model.chair != null) {
      // The parts are joined with fixed separators, so a missing middle name still produces ". "
      // between the first and last names.
      name = Util.getString(model.chair.getString(DepartmentChair.CHAIR_TITLE)) + " "
          + Util.getString(model.chair.getString(DepartmentChair.CHAIR_FIRST_NAME)) + " "
          + Util.getString(model.chair.getString(DepartmentChair.CHAIR_MIDDLE_NAME)) + ". "
          + Util.getString(model.chair.getString(DepartmentChair.CHAIR_LAST_NAME));
    }
    return name;
  }

  public LocalDate getTargetDate() {
    return model.targetDate;
  }

  public Program getProgram() {
    return model.program;
  }

  public Dean getDean() {
    return model.dean;
  }

  public String getDeanFullName() {
    String name = "";
    if (model.dean != null) {
      name = Util.getString(model.dean.getString(Dean.DEAN_TITLE)) + " "
          + Util.getString(model.dean.getString(Dean.DEAN_FIRST_NAME)) + " "
          + Util.getString(model.dean.getString(Dean.DEAN_MIDDLE_NAME)) + ". "
          + Util.getString(model.dean.getString(Dean.DEAN_LAST_NAME));
    }
    return name;
  }

  public AcademicYear getAcademicYear() {
    return model.academicYear;
  }

  public Integer getYearLevel() {
    return model.yearLevel;
  }

  public String getSection() {
    return model.section;
  }

  public Faculty getAdvisoryFaculty() {
    return model.advisoryFaculty;
  }

  public String getAdvisoryFacultyFullName() {
    String name = "";
    if (model.advisoryFaculty != null) {
      name = Util.getString(model.advisoryFaculty.getString(Faculty.FACULTY_FULL_NAME));
    }
    return name;
  }

  public Advisory getAdvisory() {
    return model.advisory;
  }

  public String getAdvisoryFullName() {
    String name = "";
    if (model.advisory != null) {
      name = Util.getString(model.advisory.getString(Advisory.ADVISORY_FULL_NAME));
    }
    return name;
  }

  public Course getCourse() {
    return model.course;
  }

  public ClassUnit getCptClass() {
    return model.selectedCptClass;
  }

  public List<Quiz> getQuizzesVec(String term) {
    return model.quizzesHash.get(term);
  }

  public List<Project> getProjectsVec(String term) {
    return model.projectsHash.get(term);
  }

  public List<AttendanceParticipation> getAttendanceParticipationBaseVec(String term) {
    return model.attendanceParticipationsHash.get(term);
  }

  public void setAttendanceParticipationBaseVec(Vector<AttendanceParticipation> attendanceParticipationBaseVec) {
    model.attendanceParticipationsHash.put(model.term, attendanceParticipationBaseVec);
  }

  public String getTerm() {
    // When no term is set, "PRELIM" becomes the default and is stored in the model, so this getter
    // has a side effect.
    if (model.term == null) {
      model.term = "PRELIM";
    }
    return model.term;
  }

  /***********************************************************
   * SCHEDULE RELATED FUNCTIONALITY *
   ***********************************************************/
  public void initializeSchedules() {
    // The grid is 7 days by 10 time slots. The first index is the day and picks from WEEKDAYS, and
    // the second index is the slot and picks from the time arrays. This requires a class to be
    // selected, because each schedule is also added to it.
    for (int i = 0; i < 7; i++) {
      for (int j = 0; j < 10; j++) {        
        Schedule newSchedule = new Schedule(); 
        newSchedule.set(Schedule.SCHED_DAY, CPTApplicationConstant.WEEKDAYS[i]);
        newSchedule.set(Schedule.SCHED_START_TIME, CPTApplicationConstant.TIME_SLOT_START[j]);
        newSchedule.set(Schedule.SCHED_END_TIME, CPTApplicationConstant.TIME_SLOT_END[j]);
        newSchedule.set(Schedule.NO, j * 7 + i);
        
        model.selectedCptClass.add(newSchedule);
        model.schedules[i][j] = newSchedule;
      }
    }
  }

  public Schedule[][] getSchedules() {
    return model.schedules;
  }

  public Schedule getScheduleAt(int row, int col) {
    Schedule val = null;

    if (row >= 0 && col >= 0) {
      // The row and column arguments are swapped when indexing: the table column is the day (0 to
      // 6) and the table row is the slot (0 to 9). Indices out of range return null.
      if (model.schedules.length > col) { // check if in bounds for columns (0 - 6)
        if (model.schedules[col].length > row) { // check if in bounds of rows (0 - 9)
          val = model.schedules[col][row];
        }
      }
    }
    return val;
  }

  public void saveSchedules() {
    if (model.selectedCptClass != null) {
      for (int i = 0; i < 7; i++) {
        for (int j = 0; j < 10; j++) {
          // This saves all 70 cells and assumes every cell is filled, so one null cell stops the
          // save with an exception.
          model.schedules[i][j].saveIt();
        }
      }
    }
  }

  public int loadSchedules(int classId, String term) {
    int cnt = 0;
    List<Schedule> schedules = Schedule
        .where(Util.eq(Schedule.CLASSUNIT_ID) + Util.AND_ALIVE, classId).orderBy(Schedule.NO);
    int i = 0;
    int j = 0;

    // Rows are assigned in NO order with the day index running fastest. For example, the 8th
    // record goes to day 0, slot 1.
    for (Schedule schedule : schedules) {
      model.schedules[i][j] = schedule;
      if (++i == 7) {
        ++j;
        i = 0;
      }
      cnt++;
    }
    return cnt;
  }

  public void setSchedulesForClass() {
    setSchedulesForClass(Util.getInt(this.model.selectedCptClass.getId()), this.model.selectedTerm);
  }

  public void setSchedulesForClass(int classId, String term) {
    // A class with no stored schedules gets a fresh 7x10 grid, and each cell is tagged with the
    // class id before it is saved.
    if (loadSchedules(classId, term) == 0) {      
      initializeSchedules();
      for (int i = 0; i < 7; i++) {
        for (int j = 0; j < 10; j++) {
          model.schedules[i][j].set(Schedule.CLASSUNIT_ID, classId);
        }
      }
    }
  }

}
