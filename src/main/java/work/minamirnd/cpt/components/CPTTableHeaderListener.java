/*
 * Callback for a column's header option and for refreshing the table header.
 */
package work.minamirnd.cpt.components;

public interface CPTTableHeaderListener {
    public void optionForHeaderValue( int column );
    public void updateTableHeader();
}
