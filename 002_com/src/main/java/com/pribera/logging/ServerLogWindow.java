/*
 * Builds the profiler's frame around one Operations model that delivers its events on the Swing
 * event thread; the frame and its Operations tab both listen to it. Loading a log fires the
 * model's events, and the tab turns them into table row events. The filter field parses its text
 * into a ParsedFilter and hands it to every tab. The search field asks the selected tab for its
 * hits once per new text, then steps through them on each Enter. Edit and Tools items go to the
 * selected tab, which also enables them each time their menu opens.
 */
package com.pribera.logging;

import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.util.SybOptionPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.WindowConstants;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

/**
 * The profiler's window: the operations of a request log in an Operations tab and a
 * Statements tab (the statements summed up), with a filter and a search field.
 */
class ServerLogWindow
extends JFrame
implements Operations.Listener
{
	private static LoggingBundleBase _bundle = LoggingBundle.getBundle();

	/**
	 * Shared with the inner OperationsTab, which reads its rows from it;
	 * OperationsTab.setOperations replaces this field.
	 */
	private Operations _operations;
	/**
	 * Null when the filter text is blank; otherwise the filter last applied to every tab.
	 */
	private ParsedFilter _parsedFilter;
	private final JTabbedPane _tabbedPane = new JTabbedPane();
	private final ArrayList<LoggingTab> _tabs = new ArrayList<LoggingTab>();
	OperationsTab _operationsTab;
	private final JTextField _filterField = new JTextField(25);
	private final JTextField _searchField = new JTextField(15);
	private final JLabel _status = new JLabel(" ");
	/**
	 * Hits of the last search in the selected tab. Null means the next Enter searches anew;
	 * editing the search text or switching tabs resets it to null.
	 */
	private SearchHit[] _searchHits;
	/**
	 * Position of the selected hit in _searchHits; -1 right after a new search, so the first Enter
	 * selects hit 0.
	 */
	private int _searchHitIndex;

	/**
	 * Opens a window on the request log file.
	 *
	 * @param isMainWindow If <code>false</code>, closing the window only disposes of it.
	 */
	static ServerLogWindow open(File logFile, boolean isMainWindow)
	{
		ServerLogWindow w = new ServerLogWindow(isMainWindow);
		w.load(logFile);
		return w;
	}

	/**
	 * Opens a window for the database of the connection. Operations are read from
	 * request logs only, so the window starts empty, ready to open one.
	 */
	static ServerLogWindow open(ASAConnectionInfo connInfo, boolean isMainWindow)
	{
		ServerLogWindow w = new ServerLogWindow(isMainWindow);
		w._status.setText(_bundle.get("STATUS_NO_LOG"));
		return w;
	}

	private ServerLogWindow(boolean isMainWindow)
	{
		super(_bundle.get("SQLA_PROFILER_APPLICATION_NAME"));
		// The main window ends the program when closed; any other window is only disposed.
		setDefaultCloseOperation(isMainWindow ? WindowConstants.EXIT_ON_CLOSE : WindowConstants.DISPOSE_ON_CLOSE);

		// True makes the model deliver events on the Swing event thread. The frame registers
		// first, so fire tells it of each event before the Operations tab.
		_operations = new Operations(true);
		_operations.addListener(this);
		// Must follow the creation of _operations, because the tab's constructor registers itself
		// as a listener of it.
		_operationsTab = new OperationsTab();
		// Tabs go into _tabs and _tabbedPane in the same order, because currentTab uses the
		// selected tab index directly as an index into _tabs.
		_tabs.add(_operationsTab);
		_tabs.add(new SQLTab(this, _operations));
		for (LoggingTab tab : _tabs)
			_tabbedPane.addTab(tab.getName(), tab.getComponent());

		JPanel top = new JPanel(new GridBagLayout());
		top.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
		JLabel filterLabel = new JLabel(_bundle.get("FILTER_LABEL"));
		filterLabel.setLabelFor(_filterField);
		_filterField.setToolTipText(_bundle.get("FILTER_TOOLTIP"));
		_filterField.addActionListener(e -> applyFilter());
		JLabel searchLabel = new JLabel(_bundle.get("SEARCH_LABEL"));
		searchLabel.setLabelFor(_searchField);
		_searchField.addActionListener(e -> search());
		// Any edit drops the cached hits, so the next Enter searches for the new text instead of
		// stepping through old hits.
		_searchField.getDocument().addDocumentListener(new javax.swing.event.DocumentListener()
		{
			public void insertUpdate(javax.swing.event.DocumentEvent e) { _searchHits = null; }
			public void removeUpdate(javax.swing.event.DocumentEvent e) { _searchHits = null; }
			public void changedUpdate(javax.swing.event.DocumentEvent e) { _searchHits = null; }
		});
		// Hits belong to the tab that produced them, so switching tabs drops them.
		_tabbedPane.addChangeListener(e -> _searchHits = null);
		top.add(filterLabel, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.LINE_START,
			GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
		// The filter field has weight 1 and the search field 0.5, so extra width is split two to
		// one between them.
		top.add(_filterField, new GridBagConstraints(1, 0, 1, 1, 1, 0, GridBagConstraints.LINE_START,
			GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 15), 0, 0));
		top.add(searchLabel, new GridBagConstraints(2, 0, 1, 1, 0, 0, GridBagConstraints.LINE_START,
			GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
		top.add(_searchField, new GridBagConstraints(3, 0, 1, 1, 0.5, 0, GridBagConstraints.LINE_START,
			GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

		_status.setBorder(BorderFactory.createEmptyBorder(2, 10, 4, 10));
		getContentPane().add(top, BorderLayout.NORTH);
		getContentPane().add(_tabbedPane, BorderLayout.CENTER);
		getContentPane().add(_status, BorderLayout.SOUTH);
		setJMenuBar(createMenuBar(isMainWindow));
		setSize(new Dimension(950, 650));
		setLocationRelativeTo(null);
	}

	private JMenuBar createMenuBar(boolean isMainWindow)
	{
		JMenuBar bar = new JMenuBar();
		JMenu file = new JMenu(_bundle.get("FILE_MENU"));
		addItem(file, "OPEN_MENU", e -> chooseLog());
		file.addSeparator();
		// System.exit does not return, so dispose runs only for a window that is not the main
		// window.
		addItem(file, "EXIT_MENU", e -> {
			if (isMainWindow)
				System.exit(0);
			dispose();
		});
		bar.add(file);

		JMenu edit = new JMenu(_bundle.get("EDIT_MENU"));
		addTabItem(edit, "COPY_MENU");
		addItem(edit, "SELECT_ALL_MENU", e -> currentTab().selectAll());
		bar.add(edit);

		JMenu tools = new JMenu(_bundle.get("TOOLS_MENU"));
		addTabItem(tools, "INDEX_CONSULTANT_MENU");
		bar.add(tools);

		JMenu help = new JMenu(_bundle.get("HELP_MENU"));
		addItem(help, "ABOUT_MENU", e -> AboutBox.show(this));
		bar.add(help);
		return bar;
	}

	private JMenuItem addItem(JMenu menu, String actionName, ActionListener l)
	{
		JMenuItem item = new JMenuItem(_bundle.get(actionName));
		// The action name doubles as the command, so tabs receive the same key in menuItemShown
		// and menuItemClicked.
		item.setActionCommand(actionName);
		item.addActionListener(l);
		menu.add(item);
		return item;
	}

	/**
	 * Adds an item the selected tab handles, and lets the tab enable it when the menu opens.
	 */
	private void addTabItem(JMenu menu, String actionName)
	{
		// The action name is captured and passed to the tab, which tells the items apart by it
		// rather than by their labels.
		JMenuItem item = addItem(menu, actionName, e -> currentTab().menuItemClicked((JMenuItem)e.getSource(), actionName));
		menu.addMenuListener(new MenuListener()
		{
			// menuSelected runs just before the menu pops up, so the selected tab decides whether
			// the item is enabled every time the menu opens; each tab item in a menu adds its own
			// listener.
			public void menuSelected(MenuEvent e)
			{
				currentTab().menuItemShown(menu, item, actionName);
			}

			public void menuDeselected(MenuEvent e) {}

			public void menuCanceled(MenuEvent e) {}
		});
	}

	private LoggingTab currentTab()
	{
		return _tabs.get(_tabbedPane.getSelectedIndex());
	}

	private void chooseLog()
	{
		JFileChooser chooser = new JFileChooser();
		// A cancelled chooser loads nothing and leaves the current log in place.
		if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
			load(chooser.getSelectedFile());
	}

	private void load(File logFile)
	{
		// The title is set before reading, so it names the file even when the read fails.
		setTitle(_bundle.get("SQLA_PROFILER_APPLICATION_NAME") + " - " + logFile.getName());
		// Operations.load tells its listeners before returning, either directly on the event
		// thread or by waiting for them, so size() below already counts the new operations.
		_operations.load(logFile);
		_status.setText(_bundle.get("STATUS_OPERATIONS", Integer.toString(_operations.size())));
	}

	/**
	 * The window's filter, or <code>null</code>.
	 */
	ParsedFilter getParsedFilter()
	{
		return _parsedFilter;
	}

	private void applyFilter()
	{
		ParsedFilter filter;
		try
		{
			// A blank text gives null, which clears the filter in every tab.
			filter = ParsedFilter.parse(_filterField.getText());
		}
		catch (IllegalArgumentException e)
		{
			// On a bad condition value only the message is shown; _parsedFilter and the tabs keep
			// the previous filter.
			SybOptionPane.showMessageDialog(this, e.getMessage(), _bundle.get("FILTER_LABEL"),
				JOptionPane.ERROR_MESSAGE);
			return;
		}
		_parsedFilter = filter;
		for (LoggingTab tab : _tabs)
			tab.setFilter(filter);
		repaint();
	}

	/**
	 * Selects the next place the search text is found in the selected tab.
	 */
	private void search()
	{
		String text = _searchField.getText().trim();
		// Blank text does nothing and keeps any cached hits.
		if (text.isEmpty())
			return;
		if (_searchHits == null)
		{
			// A null result means the tab cannot be searched; _searchHits stays null, so the next
			// Enter asks the tab again.
			_searchHits = currentTab().search(text);
			_searchHitIndex = -1;
			if (_searchHits == null)
			{
				_status.setText(_bundle.get("STATUS_SEARCH_NOT_SUPPORTED"));
				return;
			}
		}
		if (_searchHits.length == 0)
		{
			_status.setText(_bundle.get("STATUS_SEARCH_NOT_FOUND", text));
			return;
		}
		// The index wraps around: with 3 hits, successive Enters go from -1 to 0, 1, 2 and back to
		// 0.
		_searchHitIndex = (_searchHitIndex + 1) % _searchHits.length;
		currentTab().selectSearchHit(_searchHits[_searchHitIndex]);
		// The status shows a 1-based position, so hit index 0 of 3 reads as 1 of 3.
		_status.setText(_bundle.get("STATUS_SEARCH_HIT", Integer.toString(_searchHitIndex + 1),
			Integer.toString(_searchHits.length)));
	}

	/**
	 * Shows the Operations tab with the operation selected.
	 */
	void selectOperationInOperationsTab(int operationIndex)
	{
		// The tab is selected first, so selecting and scrolling happen in the visible table;
		// SearchHit only carries the model index here.
		_tabbedPane.setSelectedComponent(_operationsTab.getComponent());
		_operationsTab.selectSearchHit(new SearchHit(operationIndex));
	}

	/**
	 * The Index Consultant works on a database connection; a request log file gives none.
	 */
	void openIndexConsultant(String statement)
	{
		SybOptionPane.showMessageDialog(this, _bundle.get("INDEX_CONSULTANT_ERR_NO_CONNECTION"),
			_bundle.get("INDEX_CONSULTANT_TITLE"), JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Lays out a table whose columns do not resize themselves: each column gets the width
	 * of its header and of its widest value among the first rows, and the column
	 * <i>stretchColumn</i> takes whatever room is left in the table's viewport.
	 */
	static void tableDoLayout(JTable table, int stretchColumn)
	{
		JTableHeader header = table.getTableHeader();
		// Widths are left alone while the user drags a column edge, so the drag is not overridden.
		if (header != null && header.getResizingColumn() != null)
			return; // the user is sizing a column
		TableColumnModel columns = table.getColumnModel();
		int total = 0;
		// Only the first 100 rows are measured, which bounds the cost on long logs.
		int rows = Math.min(table.getRowCount(), 100);
		for (int col = 0; col < columns.getColumnCount(); col++)
		{
			TableColumn column = columns.getColumn(col);
			TableCellRenderer hr = column.getHeaderRenderer();
			if (hr == null && header != null)
				hr = header.getDefaultRenderer();
			// Each column is at least 50 px wide, even with an empty header and no rows.
			int width = 50;
			if (hr != null)
			{
				// Row -1 asks the header renderer for the header cell, so its preferred width
				// reflects the header text.
				Component c = hr.getTableCellRendererComponent(table, column.getHeaderValue(), false, false, -1, col);
				width = Math.max(width, c.getPreferredSize().width);
			}
			for (int row = 0; row < rows; row++)
			{
				// prepareRenderer sets up the component for this very cell, so its preferred width
				// reflects the shown value.
				Component c = table.prepareRenderer(table.getCellRenderer(row, col), row, col);
				width = Math.max(width, c.getPreferredSize().width);
			}
			// Width gets 10 px of padding and a 600 px cap: a widest cell of 120 px gives 130 px,
			// and one of 900 px gives 600 px.
			width = Math.min(width + 10, 600);
			column.setPreferredWidth(width);
			column.setWidth(width);
			total += width;
		}
		// The parent is the scroll pane's viewport; a stretch column past the last column is
		// ignored.
		if (table.getParent() instanceof JComponent && stretchColumn < columns.getColumnCount())
		{
			// With a 950 px viewport and columns totalling 700 px, the stretch column gains 250
			// px; with no room left it keeps its measured width.
			int room = table.getParent().getWidth() - total;
			if (room > 0)
			{
				TableColumn column = columns.getColumn(stretchColumn);
				column.setPreferredWidth(column.getWidth() + room);
				column.setWidth(column.getWidth() + room);
			}
		}
	}

	//
	// Operations.Listener
	//

	public void operationsAdded(int startIndex, int endIndex)
	{
	}

	/**
	 * The frame reacts only to read failures; rows reach the table through OperationsTab, which
	 * listens to the same Operations.
	 */
	public void allOperationsRemoved()
	{
	}

	public void handleIOException(String text, IOException exc)
	{
		// After a failed read the status returns to the no-log text, and the dialog shows the
		// log's path and the exception message.
		_status.setText(_bundle.get("STATUS_NO_LOG"));
		SybOptionPane.showMessageDialog(this, _bundle.get("ERR_READING_LOG", text, exc.getMessage()),
			_bundle.get("SQLA_PROFILER_APPLICATION_NAME"), JOptionPane.ERROR_MESSAGE);
	}

	public void operationUpdated(int modelRow, Operation operation)
	{
	}

	public void profilingDataUpdated(Vector<ProfilingSummaryData> summaries, Vector<ProfilingLineData> lines,
		ProfilingSource source, boolean isServerSideError)
	{
	}

	public void connectionAdded(int connectionId)
	{
	}

	/**
	 * The Operations tab: every operation of the log, in the order they started.
	 */
	class OperationsTab
	extends AbstractTableModel
	implements LoggingTab, Operations.Listener
	{
		private final CopyableTable _table;
		private final JScrollPane _scrollPane;
		/**
		 * The row count the model reports. It changes only in setOperations and the listener
		 * callbacks, so the table sees new rows together with the matching model event.
		 */
		private int _rowCount;

		OperationsTab()
		{
			_table = new CopyableTable()
			{
				public boolean isCellEditable(int row, int col)
				{
					return false;
				}

				public void doLayout()
				{
					// Column 2, the SQL or message text, takes the room left over.
					tableDoLayout(this, 2);
				}

				public String getToolTipText(java.awt.event.MouseEvent evt)
				{
					int row = rowAtPoint(evt.getPoint());
					if (row == -1)
						return null;
					// The view row is converted to a model row, because sorting and filtering
					// reorder and hide rows.
					return _operations.getOperation(convertRowIndexToModel(row)).getHTMLToolTip();
				}
			};
			_table.setModel(this);
			// The sorter compares the model's raw values; columns 3 to 5 return longs and so sort
			// by number, not by formatted text.
			_table.setAutoCreateRowSorter(true);
			// Automatic resizing is off, so doLayout above decides every column width.
			_table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			// A non-null tooltip registers the table with the tooltip manager, so
			// getToolTipText(MouseEvent) is consulted.
			_table.setToolTipText("");
			OperationsRenderer renderer = new OperationsRenderer();
			// String, Long and Integer cover every column class, so this renderer draws every
			// cell.
			_table.setDefaultRenderer(String.class, renderer);
			_table.setDefaultRenderer(Long.class, renderer);
			_table.setDefaultRenderer(Integer.class, renderer);
			renderer.setTableRowHeight(_table);
			_scrollPane = new JScrollPane(_table);
			_scrollPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
			// Registered after the frame, so each event reaches the frame first.
			_operations.addListener(this);
		}

		public String getName()
		{
			return _bundle.get("OPERATIONS_TAB_TITLE");
		}

		public JComponent getComponent()
		{
			return _scrollPane;
		}

		public JTable getDefaultTable()
		{
			return _table;
		}

		public void setOperations(Operations operations)
		{
			// This moves the registration to the new model and replaces the frame's _operations
			// field, which the frame reads as well.
			_operations.removeListener(this);
			_operations = operations;
			_operations.addListener(this);
			_rowCount = operations.size();
			fireTableDataChanged();
		}

		@SuppressWarnings("unchecked")
		public void setFilter(ParsedFilter parsedFilter)
		{
			((TableRowSorter<OperationsTab>)_table.getRowSorter()).setRowFilter(parsedFilter == null ? null :
				new RowFilter<OperationsTab, Integer>()
				{
					public boolean include(Entry<? extends OperationsTab, ? extends Integer> entry)
					{
						return parsedFilter.matches(_operations.getOperation(entry.getIdentifier()));
					}
				});
		}

		public void menuItemShown(JMenu parentMenu, JMenuItem menuItem, String actionName)
		{
			// Every action except the Index Consultant is enabled; setEnabled is called only when
			// the state changes.
			boolean enabled = !"INDEX_CONSULTANT_MENU".equals(actionName);
			if (menuItem.isEnabled() != enabled)
				menuItem.setEnabled(enabled);
		}

		public void menuItemClicked(JMenuItem menuItem, String actionName)
		{
			// Other actions, such as the Index Consultant, are ignored by this tab.
			if ("COPY_MENU".equals(actionName))
				copy();
		}

		public void copy()
		{
			_table.copySelectedRows();
		}

		public void selectAll()
		{
			// With no rows the selection is skipped, since the last row would be -1.
			if (_table.getRowCount() > 0)
				_table.setRowSelectionInterval(0, _table.getRowCount() - 1);
		}

		/**
		 * Returns the operations whose SQL or message holds the text (any case), in
		 * the order they are shown; operations the filter hides are left out.
		 */
		public SearchHit[] search(String text)
		{
			String lower = text.toLowerCase();
			ArrayList<SearchHit> hits = new ArrayList<SearchHit>();
			// Looping over view rows puts hits in display order and leaves out rows the filter
			// hides; each hit stores the model index.
			for (int row = 0; row < _table.getRowCount(); row++)
			{
				int index = _table.convertRowIndexToModel(row);
				String t = _operations.getOperation(index).getText();
				if (t != null && t.toLowerCase().indexOf(lower) != -1)
					hits.add(new SearchHit(index));
			}
			return hits.toArray(new SearchHit[hits.size()]);
		}

		public void selectSearchHit(SearchHit hit)
		{
			// -1 means the filter hides the operation, and then nothing is selected.
			int row = _table.convertRowIndexToView(hit.operationIndex);
			if (row == -1)
				return;
			_table.setRowSelectionInterval(row, row);
			// The row's first cell is scrolled into view, and the focus moves to the table so the
			// selection is visible.
			Rectangle r = _table.getCellRect(row, 0, true);
			_table.scrollRectToVisible(r);
			_table.requestFocusInWindow();
		}

		//
		// Table model
		//

		public int getRowCount()
		{
			return _rowCount;
		}

		public int getColumnCount()
		{
			// The column order must agree with getColumnName, getColumnClass, getValueAt and the
			// renderer's checks on columns 3 and above.
			return 6;
		}

		public String getColumnName(int col)
		{
			switch (col)
			{
				case 0: return _bundle.get("OPERATIONS_TAB_TYPE_HEADER");
				case 1: return _bundle.get("OPERATIONS_TAB_CONNECTION_HEADER");
				case 2: return _bundle.get("OPERATIONS_TAB_TEXT_HEADER");
				case 3: return _bundle.get("SQL_TAB_START_TIME_HEADER");
				case 4: return _bundle.get("SQL_TAB_ELAPSED_TIME_HEADER");
				// Column 5 falls through to the default.
				default: return _bundle.get("SQL_TAB_BLOCKED_TIME_HEADER");
			}
		}

		public Class<?> getColumnClass(int col)
		{
			switch (col)
			{
				case 0: case 2: return String.class;
				case 1: return Integer.class;
				// Columns 3, 4 and 5 (start, elapsed and blocked time) hold milliseconds as Long.
				default: return Long.class;
			}
		}

		public Object getValueAt(int row, int col)
		{
			Operation op = _operations.getOperation(row);
			switch (col)
			{
				case 0: return op.getTypeName();
				case 1: return op.getConnectionId();
				// Operations without text show the unknown value, so the column never holds null.
				case 2: return op.getText() == null ? _bundle.get("UNKNOWN_VALUE") : op.getText();
				case 3: return op.getStartTime();
				// A running operation is timed up to now: started at 10:00:00.000 and shown at
				// 10:00:02.500, it gives 2500, which the renderer shows as "2.500 s".
				case 4: return (op.getEndTime() == 0 ? System.currentTimeMillis() : op.getEndTime()) - op.getStartTime();
				default: return op.getTotalBlockedTime();
			}
		}

		//
		// Operations.Listener
		//

		public void operationsAdded(int startIndex, int endIndex)
		{
			// The count is set to endIndex + 1 rather than increased: loading 40 operations fires
			// (0, 39) and gives 40 rows.
			_rowCount = endIndex + 1;
			fireTableRowsInserted(startIndex, endIndex);
		}

		public void allOperationsRemoved()
		{
			// fireTableDataChanged makes the table drop all rows and its selection in one step.
			_rowCount = 0;
			fireTableDataChanged();
		}

		public void handleIOException(String text, IOException exc)
		{
		}

		public void operationUpdated(int modelRow, Operation operation)
		{
			// Only the changed row is redrawn, and the sorter re-sorts it.
			fireTableRowsUpdated(modelRow, modelRow);
		}

		public void profilingDataUpdated(Vector<ProfilingSummaryData> summaries, Vector<ProfilingLineData> lines,
			ProfilingSource source, boolean isServerSideError)
		{
		}

		public void connectionAdded(int connectionId)
		{
		}

		class OperationsRenderer
		extends HighlightingTableRenderer
		{
			OperationsRenderer()
			{
				super(ServerLogWindow.this);
			}

			public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
				boolean hasFocus, int row, int column)
			{
				// Raw values are formatted only for display: start time by formatExecutionDate,
				// elapsed and blocked time by formatElapsedTime, so 125300 ms shows as "2:05.300".
				if (column == 3)
					value = Operation.formatExecutionDate(System.currentTimeMillis(), (Long)value);
				else if (column >= 4)
					value = Operation.formatElapsedTime((Long)value);
				return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			}

			protected boolean modelValueMatchesFilter(JTable table, int viewRow, ParsedFilter parsedFilter)
			{
				return parsedFilter.matches(_operations.getOperation(viewRow));
			}
		}
	}
}
