package com.pribera.logging;

import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * A table header that shows a tooltip of its own for each column.
 */
class ToolTipTableHeader extends JTableHeader
{
	private final String[] _toolTips;

	ToolTipTableHeader(TableColumnModel model, String[] toolTips)
	{
		super(model);
		_toolTips = toolTips;
		// A tooltip text must be set for the tooltip manager to ask this header.
		setToolTipText("");
	}

	public String getToolTipText(MouseEvent evt)
	{
		int col = columnAtPoint(evt.getPoint());
		if (col == -1)
			return null;
		int modelCol = getColumnModel().getColumn(col).getModelIndex();
		return modelCol < _toolTips.length ? _toolTips[modelCol] : null;
	}
}
