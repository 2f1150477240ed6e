package work.minamirnd.cpt.components;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * A table header that paints column groups over their columns. Each group level takes one row;
 * a column's own header fills the height left under its groups. A click on a column calls every
 * listener once with the column's model index.
 */
public class GroupableTableHeader extends JTableHeader {

	/**
	 * Top-level groups only; nested groups are reached through their members.
	 */
	protected Vector<ColumnGroup> columnGroups = new Vector<>();
	protected Vector<CPTTableHeaderListener> listeners = new Vector<>();

	public GroupableTableHeader(TableColumnModel model) {
		super(model);
		// Moved columns would tear the groups apart.
		setReorderingAllowed(false);
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// This is -1 for a click to the right of the last column, and then no listener is
				// called.
				int column = columnAtPoint(e.getPoint());
				if (column >= 0) {
					for (CPTTableHeaderListener listener : listeners) {
						// Listeners get the model index, which does not depend on the order of the
						// view.
						listener.optionForHeaderValue(getColumnModel().getColumn(column).getModelIndex());
					}
				}
			}
		});
	}

	/**
	 * The views add their groups again on every reset, after the table made new columns, so
	 * groups holding none of the current columns are dropped.
	 */
	public void addColumnGroup(ColumnGroup group) {
		Vector<ColumnGroup> current = new Vector<>();
		for (int i = 0; i < getColumnModel().getColumnCount(); i++) {
			// Collects every group that still holds a column of the current column model.
			current.addAll(getColumnGroups(getColumnModel().getColumn(i)));
		}
		// Top groups that hold none of the current columns drop out before the new group goes in.
		columnGroups.retainAll(current);
		columnGroups.add(group);
	}

	/**
	 * The views add themselves again on every reset; a listener is kept once.
	 */
	public void addCPTTableHeaderListener(CPTTableHeaderListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	/**
	 * Returns the groups holding the column, top group first.
	 */
	protected Vector<ColumnGroup> getColumnGroups(TableColumn column) {
		Vector<ColumnGroup> path = new Vector<>();
		for (ColumnGroup group : columnGroups) {
			// The first top group holding the column gives the path, so a column belongs under one
			// top group only.
			if (group.getColumnGroups(column, path)) {
				break;
			}
		}
		return path;
	}

	/**
	 * Returns the cell of a group: over all its columns, in the row of its level.
	 */
	private Rectangle getGroupRect(ColumnGroup group) {
		Rectangle rect = null;
		for (int i = 0; i < getColumnModel().getColumnCount(); i++) {
			Vector<ColumnGroup> path = getColumnGroups(getColumnModel().getColumn(i));
			if (path.contains(group)) {
				Rectangle cell = getHeaderRect(i);
				// The rectangle grows over every column the group holds; it stays null for a group
				// with no shown column.
				rect = rect == null ? cell : rect.union(cell);
				// The row is the group's level: a second-level group with 18 px rows starts at y
				// 18.
				rect.y = path.indexOf(group) * getGroupRowHeight();
				rect.height = getGroupRowHeight();
			}
		}
		return rect;
	}

	/**
	 * Returns the cell of a column's own header, under its groups.
	 */
	private Rectangle getLeafRect(int column) {
		Rectangle rect = getHeaderRect(column);
		// Under two group levels of 18 px, the column's own header starts at y 36 and takes the
		// rest of the height.
		rect.y = getColumnGroups(getColumnModel().getColumn(column)).size() * getGroupRowHeight();
		// This uses the painted height, so the deepest columns get only the height left under
		// their groups.
		rect.height = getHeight() - rect.y;
		return rect;
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		for (int i = 0; i < getColumnModel().getColumnCount(); i++) {
			TableColumn column = getColumnModel().getColumn(i);
			// The header is as tall as the tallest stack: the group rows over a column plus that
			// column's own header.
			int height = getColumnGroups(column).size() * getGroupRowHeight()
					+ getCell(getRenderer(column), column.getHeaderValue(), i).getPreferredSize().height;
			size.height = Math.max(size.height, height);
		}
		return size;
	}

	@Override
	protected void paintComponent(Graphics g) {
		if (isOpaque()) {
			g.setColor(getBackground());
			g.fillRect(0, 0, getWidth(), getHeight());
		}
		// A group spans many columns but is painted once, at the first column it holds.
		Vector<ColumnGroup> painted = new Vector<>();
		for (int i = 0; i < getColumnModel().getColumnCount(); i++) {
			TableColumn column = getColumnModel().getColumn(i);
			for (ColumnGroup group : getColumnGroups(column)) {
				if (!painted.contains(group)) {
					painted.add(group);
					// A group is given an index no column has, so the look and feel never paints
					// it as the column under the mouse.
					paintCell(g, getGroupRect(group), getDefaultRenderer(), group.text, getColumnModel().getColumnCount());
				}
			}
			// Each column is painted after its groups, one column at a time.
			paintCell(g, getLeafRect(i), getRenderer(column), column.getHeaderValue(), i);
		}
	}

	/**
	 * Every group row is one text line high, a blank or null label included.
	 */
	protected int getGroupRowHeight() {
		return getCell(getDefaultRenderer(), " ", getColumnModel().getColumnCount()).getPreferredSize().height;
	}

	private TableCellRenderer getRenderer(TableColumn column) {
		// A column without its own header renderer uses the header's default.
		return column.getHeaderRenderer() != null ? column.getHeaderRenderer() : getDefaultRenderer();
	}

	private Component getCell(TableCellRenderer renderer, Object value, int column) {
		// Row -1, not selected and without focus, asks the renderer for a header cell.
		return renderer.getTableCellRendererComponent(getTable(), value, false, false, -1, column);
	}

	/**
	 * The cell is taken from the renderer only once its rectangle is known: measuring a row
	 * reuses the same renderer.
	 */
	private void paintCell(Graphics g, Rectangle rect, TableCellRenderer renderer, Object value, int column) {
		SwingUtilities.paintComponent(g, getCell(renderer, value, column), this, rect);
	}

}
