package com.pribera.logging;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;

import javax.swing.JTable;

/**
 * A table whose selected rows can be copied to the clipboard as text.
 */
class CopyableTable extends JTable
{
	/**
	 * Copies the selected rows, one line each with the cells separated by tabs.
	 */
	void copySelectedRows()
	{
		int[] rows = getSelectedRows();
		if (rows.length == 0)
			return;
		StringBuilder b = new StringBuilder();
		for (int row : rows)
		{
			for (int col = 0; col < getColumnCount(); col++)
			{
				if (col > 0)
					b.append('\t');
				Object value = getValueAt(row, col);
				if (value != null)
					b.append(value);
			}
			b.append('\n');
		}
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(b.toString()), null);
	}
}
