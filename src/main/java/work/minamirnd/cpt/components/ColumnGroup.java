package work.minamirnd.cpt.components;

import java.util.Vector;

import javax.swing.table.TableColumn;

/**
 * A header cell spanning the columns and groups it holds.
 */
public class ColumnGroup {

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

}
