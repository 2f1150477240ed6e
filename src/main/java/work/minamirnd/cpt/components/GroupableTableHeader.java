package work.minamirnd.cpt.components;

import java.util.Vector;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * A table header that paints column groups over their columns.
 */
public class GroupableTableHeader extends JTableHeader {

	protected Vector<ColumnGroup> columnGroups = new Vector<>();
	protected Vector<CPTTableHeaderListener> listeners = new Vector<>();

	public GroupableTableHeader(TableColumnModel model) {
		super(model);
	}

	public void addColumnGroup(ColumnGroup group) {
		columnGroups.add(group);
	}

	public void addCPTTableHeaderListener(CPTTableHeaderListener listener) {
		listeners.add(listener);
	}

}
