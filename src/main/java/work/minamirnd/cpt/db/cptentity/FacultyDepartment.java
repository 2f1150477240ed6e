/*
 * ActiveJDBC model of FacultyDepartment, declaring no column names.
 */
package work.minamirnd.cpt.db.cptentity;

import org.javalite.activejdbc.annotations.Table;

@Table("FacultyDepartment")
public class FacultyDepartment extends CPTEntity {
}
