/*
 * Builds a read-only dialog listing one operation's properties as name/value rows in a table. Each
 * value comes from the Operation's getters, formatted with Operation's own date and duration
 * helpers. The row index comes from a lookup in the Operations that holds it.
 */
package com.pribera.logging;

import com.sybase.util.SybOptionPane;

import java.awt.Dimension;
import java.awt.Window;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Shows the properties of one operation in a dialog.
 */
class OperationPropertySheet
{
	private static LoggingBundleBase _bundle = LoggingBundle.getBundle();

	static void show(Window parent, Operations operations, Operation operation)
	{
		// Taken once, so the start and end rows are both checked against the same instant when
		// choosing between time-only and full-date formats.
		long now = System.currentTimeMillis();
		// An end time of 0 marks a running operation, so end and elapsed time show the unknown
		// text instead.
		long end = operation.getEndTime();
		String unknown = _bundle.get("UNKNOWN_VALUE");
		String text = operation.getText();
		Object[][] rows = {
			{ _bundle.get("PROPERTY_TYPE"), operation.getTypeName() },
			{ _bundle.get("PROPERTY_CONNECTION"), Integer.toString(operation.getConnectionId()) },
			{ _bundle.get("PROPERTY_TEXT"), text == null ? unknown : text },
			{ _bundle.get("PROPERTY_START_TIME"), Operation.formatExecutionDate(now, operation.getStartTime()) },
			{ _bundle.get("PROPERTY_END_TIME"), end == 0 ? unknown : Operation.formatExecutionDate(now, end) },
			{ _bundle.get("PROPERTY_ELAPSED_TIME"), end == 0 ? unknown : Operation.formatElapsedTime(end - operation.getStartTime()) },
			{ _bundle.get("PROPERTY_BLOCKED_TIME"), Operation.formatElapsedTime(operation.getTotalBlockedTime()) },
			{ _bundle.get("PROPERTY_SEVERITY"), Integer.toString(operation.getSeverity()) },
			{ _bundle.get("PROPERTY_INDEX"), Integer.toString(operations.getOperationIndex(operation)) },
		};
		JTable table = new JTable(rows, new Object[] { _bundle.get("PROPERTY_NAME"), _bundle.get("PROPERTY_VALUE") })
		{
			public boolean isCellEditable(int row, int col)
			{
				return false;
			}
		};
		JScrollPane scroll = new JScrollPane(table);
		// Height covers the rows plus two row heights for the header and margin; with 9 rows of 16
		// px that is 16 × 11 = 176 px.
		scroll.setPreferredSize(new Dimension(500, table.getRowHeight() * (rows.length + 2)));
		SybOptionPane.showMessageDialog(parent, scroll, _bundle.get("PROPERTY_SHEET_TITLE"),
			JOptionPane.PLAIN_MESSAGE);
	}
}
