package work.minamirnd.cpt.components;

import java.util.Enumeration;
import java.util.Vector;

import work.minamirnd.cpt.db.cptentity.StudentTermRecord;

/**
 * Class CPTVector
 *
 */
public class CPTVector extends Vector<StudentTermRecord>
{
    //size: counts only records that are not null and not soft-deleted
    public int size()
    {
        int size = 0;

        Enumeration<StudentTermRecord> e = this.elements();
        while (e.hasMoreElements())
        {
            StudentTermRecord s = e.nextElement();
            //if the record s is not null and not softdeleted set size++
            if (s != null && !s.isSoftDeleted())
                size++;
        }
        return size;
    }

    /**
     * This method returns the size of the Vector data structure
     */
    public int sizeOfVector()
    {
        return super.size();
    }

    //elementAt: returns the record at the given index, skipping soft-deleted records
    public StudentTermRecord elementAt( int row )
    {
        int s = -1;
        StudentTermRecord ret = null;
        Enumeration<StudentTermRecord> e = this.elements();
        while (e.hasMoreElements())
        {
            StudentTermRecord rec = e.nextElement();
            // A null entry throws here, although size() skips null entries.
            if (!rec.isSoftDeleted())
            {
                s++;
                if (s == row)
                {
                    ret = rec;
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * This method returns the StudentTermRecord at the index supplied
     */
    public StudentTermRecord elementAtOfVector( int row )
    {
        return super.elementAt( row );
    }
} //end of CPTVector class
