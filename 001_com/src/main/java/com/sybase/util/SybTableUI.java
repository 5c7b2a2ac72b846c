/*
 * Wraps the TableUI whose class name UIManager stores under "Default_TableUI" and forwards
 * painting, sizing, hit testing and accessibility calls to it. On install, and on each later
 * "font" property change, it sets the table's row height from the font. It adds itself as the
 * table's property listener in installUI and removes itself in uninstallUI before the wrapped
 * delegate uninstalls.
 */
package com.sybase.util;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.accessibility.Accessible;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.TableUI;

/**
 * This UI delegate is to get around the problem that a row changes size when
 * the font changes. By adding this UI delegate, JTable will detect font changes
 * and adjust row heights.
 */
public class SybTableUI extends javax.swing.plaf.TableUI implements
		PropertyChangeListener {

	/**
	 * The wrapped delegate; it stays null if the class named in UIManager cannot be loaded or
	 * created, because the constructor swallows that exception.
	 */
	protected TableUI _defaultUI = null;

	/**
	 * Swing calls this factory for each table, so every table gets its own wrapper and its own
	 * wrapped delegate.
	 */
	public static ComponentUI createUI(JComponent table) {
		return new SybTableUI();
	}

	public SybTableUI() {

		Object uiClassName = UIManager.getDefaults().get("Default_TableUI");
		// Instantiate the Swing table UI delegate that generally handles things
		try {
			if (false
					&& (false && Dbg
							.isMessageTypeEnabled("com.sybase.util.SybTableUI")))
				String.valueOf(new StringBuffer("Delegating to a ").append(
						uiClassName.toString()));
			// The named class must extend TableUI and have a public no-argument constructor;
			// otherwise newInstance or the cast throws, and the exception is ignored.
			_defaultUI = (TableUI) Class.forName(uiClassName.toString())
					.newInstance();
		} catch (Exception e) {
		}
	}

	/**
	 * Get it attached to the table
	 */
	public void installUI(JComponent c) {
		if (false
				&& (false && Dbg
						.isMessageTypeEnabled("com.sybase.util.SybTableUI")))
			String.valueOf(new StringBuffer("Table ").append(Integer
					.toHexString(c.hashCode())));
		// The wrapped delegate installs first, so any font it sets on the table is in place before
		// the row height is measured.
		_defaultUI.installUI(c);

		JTable table = (JTable) c;
		Font tableFont = table.getFont();
		if (tableFont != null) {

			// Set row height
			FontMetrics fm = table.getFontMetrics(tableFont);
			// Row height is the font height plus the focus border's top and bottom insets plus the
			// vertical intercell spacing; for example, a font height of 16, insets of 1 and 1 and
			// spacing of 1 give 19.
			int rowHeight = fm.getHeight();

			Border focusBorder = UIManager
					.getBorder("Table.focusCellHighlightBorder");
			if (focusBorder != null) {
				Insets in = focusBorder.getBorderInsets(table);
				rowHeight += (in.top + in.bottom);
			}
			rowHeight += table.getIntercellSpacing().height;

			int curRowHeight = table.getRowHeight();
			// setRowHeight is called only when the value changes, which avoids a needless relayout
			// and repaint.
			if (rowHeight != curRowHeight) {
				if (false
						&& (false && Dbg
								.isMessageTypeEnabled("com.sybase.util.SybTableUI")))
					String.valueOf(new StringBuffer("Changing row height from ")
							.append(curRowHeight).append(" to ").append(
									rowHeight));
				table.setRowHeight(rowHeight);
			}
		}

		// Add listener to get property changes
		c.addPropertyChangeListener(this);
	}

	public void uninstallUI(JComponent c) {
		if (false
				&& (false && Dbg
						.isMessageTypeEnabled("com.sybase.util.SybTableUI")))
			String.valueOf(new StringBuffer("Table ").append(Integer
					.toHexString(c.hashCode())));
		// Reverses installUI: the listener comes off first, then the delegate uninstalls.
		c.removePropertyChangeListener(this);
		_defaultUI.uninstallUI(c);
	}

	public void paint(Graphics g, JComponent c) {
		_defaultUI.paint(g, c);
	}

	public void update(Graphics g, JComponent c) {
		_defaultUI.update(g, c);
	}

	public Dimension getPreferredSize(JComponent c) {
		return _defaultUI.getPreferredSize(c);
	}

	public Dimension getMinimumSize(JComponent c) {
		return _defaultUI.getMinimumSize(c);
	}

	public Dimension getMaximumSize(JComponent c) {
		return _defaultUI.getMaximumSize(c);
	}

	public boolean contains(JComponent c, int x, int y) {
		return _defaultUI.contains(c, x, y);
	}

	public int getAccessibleChildrenCount(JComponent c) {
		return _defaultUI.getAccessibleChildrenCount(c);
	}

	public Accessible getAccessibleChild(JComponent c, int i) {
		return _defaultUI.getAccessibleChild(c, i);
	}

	// PropertyChangeListener method
	public void propertyChange(PropertyChangeEvent e) {

		String eventName = e.getPropertyName();
		if (eventName != null && eventName.equals("font")) {
			Object source = e.getSource();
			// Repeats the installUI calculation for the changed table, so switching fonts resizes
			// the rows to fit the new text height.
			if (source instanceof JTable) {
				JTable changeTable = (JTable) source;
				Font tableFont = changeTable.getFont();
				if (tableFont != null) {
					// Set row height
					FontMetrics fm = changeTable.getFontMetrics(tableFont);
					int rowHeight = fm.getHeight();

					Border focusBorder = UIManager
							.getBorder("Table.focusCellHighlightBorder");
					if (focusBorder != null) {
						Insets in = focusBorder.getBorderInsets(changeTable);
						rowHeight += (in.top + in.bottom);
					}
					rowHeight += changeTable.getIntercellSpacing().height;

					int curRowHeight = changeTable.getRowHeight();
					if (rowHeight != curRowHeight) {
						if (false
								&& (false && Dbg
										.isMessageTypeEnabled("com.sybase.util.SybTableUI")))
							String
									.valueOf(new StringBuffer(
											"Changing row height from ").append(
											curRowHeight).append(" to ").append(
											rowHeight));
						changeTable.setRowHeight(rowHeight);
					}
				}
			}
		}
	}
}
