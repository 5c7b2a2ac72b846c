package com.sybase.asa.plugin;

import com.sybase.sqlanywhere.util.SQLAnyCheckIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyCheckTable;
import com.sybase.sqlanywhere.util.SQLAnyCheckTableCellRenderer;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTableCheckListener;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.text.DateFormatSymbols;
import java.util.Calendar;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Chooser for selecting days of the week.
 */
class ASADaysOfTheWeekChooser extends SQLAnyGridBagPanel {

	/**
	 * Day count.
	 */
	private static final int DAY_COUNT = 7;

	/**
	 * Row count.
	 */
	private static final int ROW_COUNT = 3;

	/**
	 * Column count.
	 */
	private static final int COLUMN_COUNT = 3;

	/**
	 * Table.
	 */
	private DaysTable _daysTable;

	/**
	 * Construct a chooser for days of the week.
	 */
	ASADaysOfTheWeekChooser() {
		super();
		_init();
	}

	/**
	 * Initialize.
	 */
	private void _init() {
		setOpaque(false);
		_daysTable = new DaysTable();
		add(_daysTable, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
	}

	/**
	 * Destroy.
	 */
	void destroy() {
		// After destroy the table reference is null, so no other method of the chooser may be
		// called.
		_daysTable.destroy();
		_daysTable = null;
	}

	/**
	 * Enable or disable the day chooser.
	 * 
	 * @param enableDaysTable true to enable, false to disable.
	 */
	public void setEnabled(boolean enableDaysTable) {
		// The table is switched too, because the renderer picks the day label color from
		// table.isEnabled().
		super.setEnabled(enableDaysTable);
		_daysTable.setEnabled(enableDaysTable);
	}

	/**
	 * Return whether or not the indicated day is checked.
	 * 
	 * @param day day to check
	 * @return true if checked.
	 */
	boolean isDayChecked(int day) {
		// Days outside SUNDAY..SATURDAY return false here instead of reaching getRowForDay, which
		// throws for them.
		if ((day >= Calendar.SUNDAY) && (day <= Calendar.SATURDAY)) {
			return _daysTable.isCheckedAt(_daysTable.getRowForDay(day), _daysTable.getColumnForDay(day));
		}
		return false;
	}

	/**
	 * Check the indicated day.
	 * 
	 * @param day day to check.
	 * @param checkDayValue true if day should be checked.
	 */
	void setDayChecked(int day, boolean checkDayValue) {
		// Out-of-range days are ignored without error.
		if ((day >= Calendar.SUNDAY) && (day <= Calendar.SATURDAY)) {
			_daysTable.setCheckedAt(checkDayValue, _daysTable.getRowForDay(day), _daysTable.getColumnForDay(day));
		}
	}

	/**
	 * Toggle a day.
	 * 
	 * @param day day to toggle
	 */
	void toggleDayChecked(int day) {
		if ((day >= Calendar.SUNDAY) && (day <= Calendar.SATURDAY)) {
			_daysTable.toggleCheckedAt(_daysTable.getRowForDay(day), _daysTable.getColumnForDay(day));
		}
	}

	/**
	 * Check all days.
	 */
	void checkAllDays() {
		// Calendar.SUNDAY..SATURDAY are the consecutive values 1..7, the same range the grid is
		// built on.
		for (int x = Calendar.SUNDAY; x <= Calendar.SATURDAY; x++) {
			setDayChecked(x, true);
		}
	}

	/**
	 * Uncheck all days.
	 */
	void uncheckAllDays() {
		for (int x = Calendar.SUNDAY; x <= Calendar.SATURDAY; x++) {
			setDayChecked(x, false);
		}
	}

	/**
	 * Return the number of days that are checked.
	 * 
	 * @return number of checked days.
	 */
	int getCheckedDayCount() {
		int count = 0;
		for (int x = Calendar.SUNDAY; x <= Calendar.SATURDAY; x++) {
			if (isDayChecked(x)) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Return the number of days that are unchecked.
	 * 
	 * @return number of unchecked days.
	 */
	int getUncheckedDayCount() {
		int count = 0;
		for (int x = Calendar.SUNDAY; x <= Calendar.SATURDAY; x++) {
			if (!isDayChecked(x)) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Return the sorted array of days that are checked.
	 * 
	 * @return sorted days that are checked.
	 */
	int[] getCheckedDays() {
		// The buffer holds all seven days and is trimmed to the count found. The result is in
		// ascending Calendar order and is empty when nothing is checked.
		int[] days = new int[DAY_COUNT];
		int days_count = 0;
		for (int x = Calendar.SUNDAY; x <= Calendar.SATURDAY; x++) {
			if (isDayChecked(x)) {
				days[days_count++] = x;
			}
		}
		int[] outd = new int[days_count];
		System.arraycopy(days, 0, outd, 0, days_count);
		return outd;
	}

	/**
	 * Return the sorted array of days that are unchecked.
	 * 
	 * @return sorted days that are unchecked.
	 */
	int[] getUncheckedDays() {
		// Same trimming as getCheckedDays. The result is empty when every day is checked.
		int[] days = new int[DAY_COUNT];
		int days_count = 0;
		for (int x = Calendar.SUNDAY; x <= Calendar.SATURDAY; x++) {
			if (!isDayChecked(x)) {
				days[days_count++] = x;
			}
		}
		int[] outd = new int[days_count];
		System.arraycopy(days, 0, outd, 0, days_count);
		return outd;
	}

	/**
	 * Add a day table check listener.
	 * 
	 * @param listener listener to notify.
	 */
	void addTableCheckListener(SQLAnyTableCheckListener listener) {
		_daysTable.addTableCheckListener(listener);
	}

	/**
	 * Remove a day table check listener.
	 * 
	 * @param listener listener to remove.
	 */
	void removeTableCheckListener(SQLAnyTableCheckListener listener) {
		_daysTable.removeTableCheckListener(listener);
	}

	/**
	 * Table of days of the week.
	 * <p>
	 * This table does the following:
	 * <ol>
	 * <li>Disallows selection of blank cells.</li>
	 * <li>Remaps navigation keys (such as Tab, and Shift-Tab) to navigate in day order.</li>
	 * </ol>
	 */
	static class DaysTable extends SQLAnyCheckTable implements FocusListener {

		/**
		 * Column model for the table.
		 */
		private TableColumnModel _tableColumnModel;

		/**
		 * Construct a table for displaying days of the week.
		 */
		DaysTable() {
			super(30);
			_init();
		}

		/**
		 * Initialize.
		 */
		private void _init() {

			// INITIALIZE THE TABLE.
			// Get the localized days of the week.
			String[] days_of_week = (new DateFormatSymbols()).getWeekdays();

			// Create the defaults model.
			setModel(new DefaultTableModel(ROW_COUNT, COLUMN_COUNT));

			// Set up the defaults model.
			int row_count = getRowCount();
			int column_count = getColumnCount();
			for (int x = 0; x < row_count; x++) {
				for (int y = 0; y < column_count; y++) {

					// Get the day at row x, column y.
					int day = getDayAt(x, y);
					// Cells (2,1) and (2,2) compute to 8 and 9 and stay empty; these are the blank
					// cells the handlers below avoid. The day number indexes getWeekdays()
					// directly, whose element 0 is not a weekday.
					if (day != -1) {

						// Set user data.
						SQLAnyCheckIconTextUserData check_user_data = new SQLAnyCheckIconTextUserData(false, true, null, days_of_week[day], null);

						// Set the value at row x, column y.
						setValueAt(check_user_data, x, y);

					}

				}
			}

			// Get the table column model.
			_tableColumnModel = getColumnModel();

			// Set the cell renderers.
			for (int x = 0; x < column_count; x++) {

				// Set the renderer.
				_tableColumnModel.getColumn(x).setCellRenderer(new ASADaysOfTheWeekCellRenderer(this));
			}

			// Set the table attributes.
			setOpaque(false);
			setIntercellSpacing(new Dimension(0, 0));
			// Only one cell is selectable at a time; the mouse, key and focus handlers keep that
			// cell on a day.
			setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			setCellSelectionEnabled(true);

			// Set up the column widths.
			_setColumnWidths();

			// Add focus listeners.
			addFocusListener(this);
		}

		/**
		 * Destroy.
		 */
		public void destroy() {
			removeFocusListener(this);
			super.destroy();
		}

		/**
		 * Set up the column widths.
		 */
		private void _setColumnWidths() {
			// Widths are measured from rendered components, so this must run after the renderers
			// are installed.
			int column_count = getColumnCount();
			int row_count = getRowCount();
			for (int x = 0; x < column_count; x++) {
				int column_width = 0;
				for (int y = 0; y < row_count; y++) {
					Object value0 = getValueAt(y, x);
					// Blank cells return null and are skipped, so a column's width comes only from
					// its day labels.
					if (value0 != null) {
						TableCellRenderer tcr0 = getCellRenderer(y, x);
						Component comp0 = tcr0.getTableCellRendererComponent(this, value0, false, false, y, x);
						column_width = Math.max(column_width, comp0.getPreferredSize().width);
					}
				}
				TableColumn tc0 = _tableColumnModel.getColumn(x);
				// Equal preferred, minimum and maximum widths keep columns from stretching or
				// shrinking.
				tc0.setPreferredWidth(column_width);
				tc0.setMinWidth(column_width);
				tc0.setMaxWidth(column_width);
			}
			// The table size is pinned to the sum of those widths so the panel layout (weight 0,
			// fill NONE) keeps it fixed.
			Dimension dim0 = getPreferredSize();
			setPreferredSize(dim0);
			setMinimumSize(dim0);
			setMaximumSize(dim0);
		}

		/**
		 * Use this table to evaluate which day to use.
		 * 
		 * @param row row
		 * @param column column
		 * @return day at row, column, or -1 if there is none.
		 */
		int getDayAt(int row, int column) {
			// The grid is row-major with day 1 at (0,0): (1,2) gives 1*3+2+1 = 6, FRIDAY. A -1 row
			// or column from an empty selection also falls outside 1..7, e.g. (-1,-1) gives -3.
			int day = row * COLUMN_COUNT + column + 1;
			if ((day >= Calendar.SUNDAY) && (day <= Calendar.SATURDAY)) {
				return day;
			} else {
				return -1;
			}
		}

		/**
		 * Obtain the row at which a day is located.
		 * 
		 * @param day day to evaluate.
		 * @return row.
		 */
		int getRowForDay(int day) {
			if ((day >= Calendar.SUNDAY) && (day <= Calendar.SATURDAY)) {
				// Inverse of getDayAt: day 7 gives row (7-1)/3 = 2.
				return (day - 1) / ROW_COUNT;
			}
			// Callers in the outer class range-check first, so this is only reached from direct
			// table calls.
			throw new IllegalArgumentException();
		}

		/**
		 * Obtain the column at which a day is located.
		 * 
		 * @param day day to evaluate.
		 * @return column.
		 */
		int getColumnForDay(int day) {
			if ((day >= Calendar.SUNDAY) && (day <= Calendar.SATURDAY)) {
				// Day 7 gives column (7-1)%3 = 0, so SATURDAY sits alone at (2,0).
				return (day - 1) % COLUMN_COUNT;
			}
			throw new IllegalArgumentException();
		}

		/**
		 * Obtain the value at the specified position. null will be returned if no day exists there.
		 * 
		 * @param vi the row.
		 * @param mi the column.
		 * @return the cell value at (vi, mi).
		 */
		public Object getValueAt(int vi, int mi) {
			// Blank cells report null whatever the model holds; every handler treats null as no
			// day here.
			if (getDayAt(vi, mi) != -1) {
				return super.getValueAt(vi, mi);
			}
			return null;
		}

		/**
		 * Process a mouse event.
		 * 
		 * @param evt mouse event
		 */
		protected void processMouseEvent(MouseEvent evt) {

			// Determine whether or not a mouse button has been pressed.
			if (evt.getID() == MouseEvent.MOUSE_PRESSED) {

				// Determine whether or not a blank cell has been selected.  If so, consume the event.
				Point point0 = evt.getPoint();
				int row0 = rowAtPoint(point0);
				int column0 = columnAtPoint(point0);
				// Presses on blank cells are swallowed so selection and check toggling never reach
				// them. Presses outside any cell (-1) still go to super.
				if ((row0 >= 0) && (column0 >= 0) && (getValueAt(row0, column0) == null)) {
					evt.consume();
					return;
				}

			}

			// Pass the event on.
			super.processMouseEvent(evt);

		}

		/**
		 * Process a mouse motion event.
		 * 
		 * @param evt mouse motion event
		 */
		protected void processMouseMotionEvent(MouseEvent evt) {

			// Determine whether or not a mouse drag event has occurred.
			if (evt.getID() == MouseEvent.MOUSE_DRAGGED) {

				// Get the cell the mouse has been dragged to.
				Point point0 = evt.getPoint();
				// Drags onto blank cells are dropped as well, so a drag cannot carry the selection
				// there.
				int row0 = rowAtPoint(point0);
				int column0 = columnAtPoint(point0);

				// Determine whether or not the cell could be identified.
				// If so, determine whether or not there is data at the row and column.
				if ((row0 >= 0) && (column0 >= 0) && (getValueAt(row0, column0) == null)) {

					// Nothing should occur if the cell selected was blank space.
					evt.consume();
					return;

				}

			}

			// Pass the event on.
			super.processMouseMotionEvent(evt);
		}

		/**
		 * Process a key event.
		 * 
		 * @param evt key event
		 */
		protected void processKeyEvent(KeyEvent evt) {

			// Determine whether or not this is a key event to be processed.
			if (evt.getID() == KeyEvent.KEY_PRESSED) {

				// For navigation keys, handle them appropriately.
				int row = getSelectedRow();
				int col = getSelectedColumn();
				// row and col become the target after the move, and each handler decides whether
				// super performs it. With no selection they start from -1.
				switch (evt.getKeyCode()) {
					case KeyEvent.VK_UP: {
						row--;
						_handleArrowKeyPressed(evt, row, col);
						break;
					}
					case KeyEvent.VK_DOWN: {
						row++;
						_handleArrowKeyPressed(evt, row, col);
						break;
					}
					case KeyEvent.VK_LEFT: {
						col--;
						_handleArrowKeyPressed(evt, row, col);
						break;
					}
					case KeyEvent.VK_RIGHT: {
						col++;
						_handleArrowKeyPressed(evt, row, col);
						break;
					}
					case KeyEvent.VK_PAGE_UP: {
						_handlePageUpOrPageDownKeyPressed(evt, col, true);
						break;
					}
					case KeyEvent.VK_PAGE_DOWN: {
						_handlePageUpOrPageDownKeyPressed(evt, col, false);
						break;
					}
					case KeyEvent.VK_HOME: {
						_handleHomeOrEndKeyPressed(evt, row, true);
						break;
					}
					case KeyEvent.VK_END: {
						_handleHomeOrEndKeyPressed(evt, row, false);
						break;
					}
					case KeyEvent.VK_TAB: {
						_handleTabOrShiftTabKeyPressed(evt, row, col);
						break;
					}
					default: {
						super.processKeyEvent(evt);
					}
				}

			} else {

				// Pass the event on.
				super.processKeyEvent(evt);

			}
		}

		/**
		 * Handle the effect of encountering an arrow key.
		 * 
		 * @param evt key event
		 * @param row row
		 * @param col column
		 */
		private void _handleArrowKeyPressed(KeyEvent evt, int row, int col) {
			// Out-of-grid targets go to super for its usual edge handling. Only a move onto a
			// blank cell is swallowed, e.g. DOWN from (1,1) to blank (2,1).
			if ((row < 0) || (row >= ROW_COUNT) || (col < 0) || (col >= COLUMN_COUNT) || (getValueAt(row, col) != null)) {
				super.processKeyEvent(evt);
			} else {
				evt.consume();
			}
		}

		/**
		 * Handle the effect of encountering a Home or End key press.
		 * 
		 * @param evt key event
		 * @param row row
		 * @param isHome true if this is a home key press, false if this is an end key press
		 */
		private void _handleHomeOrEndKeyPressed(KeyEvent evt, int row, boolean isHome) {

			// Scan for the appropriate crossection.
			int m = 0;
			int mf;
			int mi;
			// Home scans the row left to right and End right to left for the first day cell, so
			// End on row 2 lands on SATURDAY at column 0. The key is consumed even if no day is
			// found.
			if (isHome) {
				m = 0;
				mf = COLUMN_COUNT;
				mi = 1;
			} else {
				m = COLUMN_COUNT - 1;
				mf = -1;
				mi = -1;
			}
			for (int i = m; i != mf; i += mi) {
				if (getValueAt(row, i) != null) {
					setRowSelectionInterval(row, row);
					setColumnSelectionInterval(i, i);
					evt.consume();
					return;
				}
			}
			// Nothing found, consume event.
			evt.consume();
		}

		/**
		 * Handle the effect of encountering a Page Up or Page Down key press.
		 * 
		 * @param evt key event
		 * @param col column
		 * @param isPageUp true if this is a page up key press, false if this is a page down key press
		 */
		private void _handlePageUpOrPageDownKeyPressed(KeyEvent evt, int col, boolean isPageUp) {

			// Scan for the appropriate crossection.
			int m = 0;
			int mf;
			int mi;
			// Page Up scans the column top-down and Page Down bottom-up. In columns 1 and 2, Page
			// Down stops at row 1 because row 2 is blank there.
			if (isPageUp) {
				m = 0;
				mf = ROW_COUNT;
				mi = 1;
			} else {
				m = ROW_COUNT - 1;
				mf = -1;
				mi = -1;
			}
			for (int i = m; i != mf; i += mi) {
				if (getValueAt(i, col) != null) {
					setRowSelectionInterval(i, i);
					setColumnSelectionInterval(col, col);
					evt.consume();
					return;
				}
			}
			// Nothing found, consume event.
			evt.consume();
		}

		/**
		 * Handle the effect of encountering a Tab or Shift-Tab key press.
		 * 
		 * @param evt key event
		 * @param row row
		 * @param col column
		 */
		private void _handleTabOrShiftTabKeyPressed(KeyEvent evt, int row, int col) {

			// Evaluate which modifiers where active during the key press.
			int mods = evt.getModifiers();

			// If tab was pressed. 
			int new_day;
			// Modifiers must match exactly: only plain Tab or Shift-Tab is remapped, and any other
			// combination goes to super.
			if (mods == 0) {

				// Locate the day at (row, col). 
				int day = getDayAt(row, col);

				// If a valid day is found, use the next day of the week. 
				if ((day != -1) && (day != Calendar.SATURDAY)) {
					// Wraps around: SATURDAY, or no current day, moves to SUNDAY.
					new_day = day + 1;
				} else {

					// Use the first day of the week. 
					new_day = Calendar.SUNDAY;

				}

			} else if (mods == KeyEvent.SHIFT_MASK) {

				// Locate the day at (row, col). 
				int day = getDayAt(row, col);

				// If a valid day is found, use the previous day of the week. 
				if ((day != -1) && (day != Calendar.SUNDAY)) {
					// Wraps around: SUNDAY, or no current day, moves to SATURDAY.
					new_day = day - 1;
				} else {

					// Use the last day of the week. 
					new_day = Calendar.SATURDAY;

				}

			} else {

				// Pass the command on. 
				super.processKeyEvent(evt);
				return;

			}

			// Select the row and column of the new day. 
			row = getRowForDay(new_day);
			col = getColumnForDay(new_day);
			// new_day is always within 1..7 here, so the row and column lookups cannot throw.
			setRowSelectionInterval(row, row);
			setColumnSelectionInterval(col, col);

			// Consume this event. 
			evt.consume();

		}

		/**
		 * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
		 */
		public void focusGained(FocusEvent fe0) {

			// Determine whether or not the current day to navigate is valid.
			// If not, select the first day.
			int selected_row = getSelectedRow();
			int selected_column = getSelectedColumn();
			int day = getDayAt(selected_row, selected_column);
			// With no selection the row and column are -1 and getDayAt gives -1, so focus always
			// leaves a day selected for keyboard navigation to start from.
			if (day == -1) {
				int row = getRowForDay(Calendar.SUNDAY);
				int column = getColumnForDay(Calendar.SUNDAY);
				setRowSelectionInterval(row, row);
				setColumnSelectionInterval(column, column);
			}

		}

		/**
		 * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
		 */
		public void focusLost(FocusEvent fe0) {
		}

	}

	/**
	 * Cell renderer for days of the week.
	 */
	static class ASADaysOfTheWeekCellRenderer extends SQLAnyCheckTableCellRenderer {

		/**
		 * Enabled color.
		 */
		private static final Color ENABLED_COLOR = javax.swing.UIManager.getColor("CheckBox.foreground");

		/**
		 * Disabled color.
		 */
		private static final Color DISABLED_COLOR = javax.swing.UIManager.getColor("Label.disabledForeground");

		/**
		 * Construct a cell renderer tailored to use with this table.
		 * 
		 * @param table table object that this cell renderer will be used with.
		 */
		ASADaysOfTheWeekCellRenderer(JTable table) {
			// Panel, check box and label are made transparent so the non-opaque table background
			// shows through.
			super(table, Object.class);
			getPanel().setOpaque(false);
			getCheckBox().setOpaque(false);
			((DefaultTableCellRenderer)getCheckableRenderer().getRenderer()).setOpaque(false);
		}

		/**
		 * If null, render as a transparent component.
		 * 
		 * @param table table
		 * @param value value to assign to the cell at <code>[row, column]</code>
		 * @param row row of the cell to render
		 * @param column column of the cell to render
		 * @return rendered component
		 */
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

			// Apply the default method, then revise as appropriate.
			Component comp0 = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			// One renderer component serves all cells, so the foreground is reset on every call to
			// follow table.isEnabled(). Blank (null) cells render transparent.
			if (value == null) {
				((JComponent)comp0).setOpaque(false);
			} else {
				((DefaultTableCellRenderer)getCheckableRenderer().getRenderer()).setForeground((table.isEnabled()) ? ENABLED_COLOR : DISABLED_COLOR);
			}
			return comp0;

		}
	}

}
