/*
 * Callback that receives the StudentTermRecord that changed.
 */
package work.minamirnd.cpt.components;

import work.minamirnd.cpt.db.cptentity.StudentTermRecord;

public interface CPTStudentRecordListener {
    
    public void studentRecordChanged(StudentTermRecord studentRecord);
    
}
