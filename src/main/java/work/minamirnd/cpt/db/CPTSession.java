/*
 * Keeps the database settings and one shared ActiveJDBC DB handle in static fields. prepare reads
 * the settings from a classpath properties file. open connects and stores the handle that
 * beginTransaction, commit and rollback use, so open must run before them. asyncOpen and
 * asyncClose open and close a connection through Base without storing any handle.
 */
package work.minamirnd.cpt.db;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.logging.log4j.Level;
import org.javalite.activejdbc.Base;
import org.javalite.activejdbc.DB;

import work.minamirnd.cpt.main.CPTApplication;

public class CPTSession {

  public static final String DRIVER = "driver";
  public static final String CONNECTION_STRING = "connectionString";
  public static final String DATABASE_USER = "databaseUser";
  public static final String DATABASE_PASSWORD = "databasePassword";

  public static DB db;
  public static String driver;
  public static String connectionString;
  public static String databaseUser;
  public static String databasePassword;

  /**
   * This flag is set only after the properties load succeeds. asyncOpen checks it to avoid reading
   * the file again, while open always reads it again.
   */
  public static boolean prepared = false;


  public static DB open() {
    prepare();
    db = Base.open(driver, connectionString, databaseUser, databasePassword);
    return db;
  }

  public static DB beginTransaction() {
    CPTApplication.infoLog("Begin transaction");
    db.openTransaction();
    return db;
  }

  public static void commit() {
    CPTApplication.infoLog("Commit transaction");
    db.commitTransaction();
  }

  public static void rollback() {
    CPTApplication.infoLog("Rollback transaction");
    // Rollback is skipped when no handle has been opened, so it can run on an error path that
    // fails before open.
    if (db != null) {
      db.rollbackTransaction();
    }
  }

  public static void asyncOpen() {
    if (!prepared) {
      prepare();
    }
    Base.open(driver, connectionString, databaseUser, databasePassword);
  }

  public static void asyncClose() {
    Base.close();
  }

  /**
   * On an IOException the error is logged at FATAL rather than thrown, prepared stays false, and
   * the settings fields keep their earlier values.
   */
  public static void prepare() {
    try {
      Properties prop = new Properties();
      InputStream is = CPTApplication.class.getClassLoader()
          .getResourceAsStream("properties/database.properties");
      prop.load(is);
      is.close();
      driver = prop.getProperty(DRIVER);
      connectionString = prop.getProperty(CONNECTION_STRING);
      databaseUser = prop.getProperty(DATABASE_USER);
      databasePassword = prop.getProperty(DATABASE_PASSWORD);
      prepared = true;
    } catch (IOException ex) {
      CPTApplication.log(Level.FATAL, ex.getMessage(), ex);
    }
  }


}
