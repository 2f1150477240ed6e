package work.minamirnd.cpt.components;

import java.util.Vector;

import javax.swing.table.TableColumn;

/**
 * A header cell spanning the columns and groups it holds.
 */
public class ColumnGroup {

	/**
	 * Holds TableColumn and ColumnGroup members in order; a column matches only as the same
	 * object.
	 */
	protected Vector<Object> members = new Vector<>();
	protected String text;

	public ColumnGroup(String text) {
		this.text = text;
	}

	public void add(TableColumn column) {
		members.add(column);
	}

	public void add(ColumnGroup group) {
		members.add(group);
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Puts this group and the groups under it that hold the column at the front of path, top
	 * group first, and tells whether the column is held at all.
	 */
	protected boolean getColumnGroups(TableColumn column, Vector<ColumnGroup> path) {
		for (Object member : members) {
			if (member == column || (member instanceof ColumnGroup && ((ColumnGroup) member).getColumnGroups(column, path))) {
				// Inserting at 0 while the recursion unwinds puts the top group first: for top >
				// mid > column, path ends as [top, mid].
				path.add(0, this);
				return true;
			}
		}
		return false;
	}

}
