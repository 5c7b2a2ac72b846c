package com.sybase.resultSetTable;

import java.awt.Color;
import java.awt.Component;
import java.awt.SystemColor;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Base renderer for result-set cells. Null and DefaultValue always show the table's display
 * strings, so subclasses only format real values.
 */
class BaseCellRenderer extends DefaultTableCellRenderer {

	BaseCellRenderer() {
	}

	/**
	 * Returns a string or object to be passed to the superclass for display
	 * as the value of the specified cell If the superclass must deal with the
	 * raw value (as passed to the getTableCellRenderer function, then it
	 * works, but not when drawing the editor pop-up.
	 *
	 * This implementation returns the specified value unchanged.
	 * Subclasses that want to do special processing should 
	 * override this method.
	 */
	protected Object getDisplayValue(NullAwareTable table, Object value) {
		return value;
	}

	public Component getTableCellRendererComponent(
		JTable table,
		Object value,
		boolean isSelected,
		boolean hasFocus,
		int row,
		int column) {

		//
		// Get string/obj representing the value that is to be displayed in the cell.
		Object myValue = null;
		// Null and DefaultValue never reach getDisplayValue.
		if (value == null) {
			//  If null pass the table's null display string.
			myValue = ((NullAwareTable) table).getNullDisplayString();
		
		} else if (value instanceof DefaultValue) {
			//  If default, pass the table's default display string.
			myValue =
				((NullAwareTable) table).getDefaultValueDisplayString();
		} else {
			// get the display formated string
			myValue = getDisplayValue((NullAwareTable) table, value);
		}
		// The superclass sets colors of its own; the values assigned after this call decide what
		// is painted.
		Component comp = super.getTableCellRendererComponent(
			table,
			myValue,
			isSelected,
			hasFocus,
			row,
			column);
		// Now set the foreground & background according to selection and focus.
		Color fg = null;
		Color bg = null;
		if (isSelected) {
			// In a focused table, the selected cell that has focus uses normal colors and the
			// other selected cells use selection colors.
			if (table.hasFocus()) {
				if (hasFocus) {
					// Full focus: use default foreground & background
					fg = table.getForeground();
					bg = table.getBackground();
				}
				else { // Has focus but not entire chain.
					// Use default selected (table pane has focus).
					fg = table.getSelectionForeground();
					bg = table.getSelectionBackground();
				}
				}
			else {// wont have focus, so make disabled look.
	
				// use disabled/control text and control color
				fg = SystemColor.controlText;
				bg = SystemColor.control;
			}
			}
		else { // Not selected, use default normal.
			fg = table.getForeground();
			bg = table.getBackground();
		}
		
		comp.setForeground(fg);
		comp.setBackground(bg);
		return comp;
	}
}
