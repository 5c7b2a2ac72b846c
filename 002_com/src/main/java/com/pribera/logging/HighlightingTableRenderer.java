package com.pribera.logging;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders the cells of a row that matches the window's filter on a highlighted
 * background.
 */
abstract class HighlightingTableRenderer extends DefaultTableCellRenderer
{
	private static final Color HIGHLIGHT = new Color(255, 250, 200);

	private final ServerLogWindow _window;

	HighlightingTableRenderer(ServerLogWindow window)
	{
		_window = window;
	}

	/**
	 * Returns whether the row meets the filter.
	 *
	 * @param viewRow The row in the table's model.
	 */
	protected abstract boolean modelValueMatchesFilter(JTable table, int viewRow, ParsedFilter parsedFilter);

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
		boolean hasFocus, int row, int column)
	{
		// The background is set before the superclass renders, since it keeps a colour set here.
		setBackground(null);
		ParsedFilter filter = _window == null ? null : _window.getParsedFilter();
		if (!isSelected && filter != null)
		{
			int modelRow = table.convertRowIndexToModel(row);
			if (modelRow != -1 && modelValueMatchesFilter(table, modelRow, filter))
				setBackground(HIGHLIGHT);
		}
		return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	}

	/**
	 * Sets the table's row height to the height this renderer needs.
	 */
	void setTableRowHeight(JTable table)
	{
		super.getTableCellRendererComponent(table, "X", false, false, 0, 0);
		int height = getPreferredSize().height;
		if (table.getRowHeight() != height)
			table.setRowHeight(height);
	}
}
