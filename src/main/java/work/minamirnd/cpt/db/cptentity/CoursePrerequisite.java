/*
 * ActiveJDBC model of CoursePrerequisite, a table SyncQueue sends when changed.
 */
package work.minamirnd.cpt.db.cptentity;

import org.javalite.activejdbc.annotations.Table;

@Table("CoursePrerequisite")
public class CoursePrerequisite extends CPTEntity {
}
