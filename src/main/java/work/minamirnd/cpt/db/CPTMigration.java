/*
 * Loads connection settings through CPTSession, then has Flyway repair its schema history before
 * applying pending migrations.
 */
package work.minamirnd.cpt.db;

import org.flywaydb.core.Flyway;

public class CPTMigration {


  public static void prepare() {
    CPTSession.prepare();
    Flyway flyway = Flyway.configure().dataSource(CPTSession.connectionString,
        CPTSession.databaseUser, CPTSession.databasePassword).load();
    flyway.repair();
    flyway.migrate();
  }


}
