package com.sybase.asa.plugin;

import com.sybase.asa.Column;
import com.sybase.asa.Database;
import com.sybase.asa.Table;
import com.sybase.central.SCContainer;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCDetailsPanel4;
import com.sybase.central.SCItem;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCSearchHit;
import com.sybase.central.SCToolBarButton;
import com.sybase.central.SCViewerManager;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnySearchHit;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.DialogUtils;
import com.sybase.util.UIUtils;

import java.awt.GridBagConstraints;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;

//-------------------------------------------------------------------------
// Fields displayed in the Columns tab for a table.

class TableEditorPanel extends SQLAnyGridBagPanel implements SCDetailsPanel4, FocusListener, ListSelectionListener,
		ASATableEditorCaretListener, ASATableEditorPopupListener, ASATableEditorHeaderListener {

	/**
	 * Command ids for this panel run from 3001 upward; LAST_CMD_ID names the highest of them, so
	 * an id added after GO_TO_TABLE needs LAST_CMD_ID moved to it as well.
	 */
	static final int NEW_TABLE = 3001;
	static final int NEW_GBLTEMP = 3002;
	static final int NEW_PROXY = 3003;
	static final int NEW_COLUMN = 3004;
	static final int SAVE = 3005;
	static final int REVERT = 3006;
	static final int VIEW_DATA_IN_ISQL = 3007;
	static final int UNLOAD_DATA = 3008;
	static final int VALIDATE = 3009;
	static final int SET_PKEY = 3010;
	static final int SET_CLUSTERED_INDEX = 3011;
	static final int GO_TO_TABLE = 3012;

	static final int LAST_CMD_ID = GO_TO_TABLE;

	private static final SCProfile _profile = Support.getProfile();

	/**
	 * The keys are built from the runtime class name, so renaming or subclassing this class starts
	 * from an empty profile entry and leaves the old widths and sort unread.
	 */
	private String _widthsProfileKey = getClass().getName() + ".widths"; //$NON-NLS-1$
	private String _sortProfileKey = getClass().getName() + ".sort"; //$NON-NLS-1$

	private SCViewerManager _viewerManager;
	private String _panelName;
	private ASATableEditor _tableEditor;
	private TableEditorItem _tableEditorItem;
	private SCItem[] _tableEditorItemArray;
	private TableEditorDetailsContainer _tableEditorDetailsContainer;
	private TableBO _tableBO;
	private Table _table;
	private Database _database;
	private SQLAnyMenuItem _cutMenuItem;
	private SQLAnyMenuItem _copyMenuItem;
	private SQLAnyMenuItem _deleteMenuItem;
	private SQLAnyMenuItem _pasteMenuItem;
	private SQLAnyMenuItem _propertiesMenuItem;

	/**
	 * Order matters: TableEditorItem passes _tableBO to its super constructor, and
	 * TableEditorDetailsContainer reads _panelName when constructed, so both fields must be set
	 * before those objects are created.
	 */
	TableEditorPanel(TableBO tableBO) {
		super(SQLAnyPanelConstants.INSETS_NONE);

		_tableBO = tableBO;

		_table = _tableBO.getTable();
		_database = _table.getDatabase();
		_panelName = Support.getString("TABP_COLUMNS"); //$NON-NLS-1$

		_tableEditor = new ASATableEditor(_tableBO);
		add(_tableEditor.getScrollPane(), 0, 0, 0, 0, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				SQLAnyPanelConstants.INSETS_NONE, 0, 0);

		_tableEditorItem = new TableEditorItem();
		_tableEditorItemArray = new SCItem[] { _tableEditorItem };
		_tableEditorDetailsContainer = new TableEditorDetailsContainer();
	}

	ASATableEditor getTableEditor() {
		return _tableEditor;
	}

	TableEditorItem getTableEditorItem() {
		return _tableEditorItem;
	}

	Table getTable() {
		return _table;
	}

	Database getDatabase() {
		return _database;
	}

	TableBO getTableBO() {
		return _tableBO;
	}

	//---------------------------------------------------------------------
	// Alter the contents of the status bar and menu.

	void updateSelection() {
		// The editor is null once releaseCachedResources has run, and listener callbacks may still
		// arrive.
		if (_tableEditor == null) {
			return;
		}

		// A cell being edited counts as a selection even when no row is selected; only with
		// neither is the viewer told nothing is selected.
		if (!_tableEditor.isEditing() && _tableEditor.getSelectedRow() == -1) {
			_viewerManager.setSelectedDetailsItems(null);
		} else {
			_viewerManager.setSelectedDetailsItems(_tableEditorItemArray);
		}
	}

	//---------------------------------------------------------------------
	// SCDetailsPanel methods.

	public void setViewerManager(SCViewerManager viewerManager) {

		_viewerManager = viewerManager;
	}

	public void onSetActive() {

		// Preferences are applied before the header listener is registered, so header events
		// raised while restoring are not delivered to this panel and not written back to the
		// profile.
		_applyHeaderWidthsPreference();
		_applySortIndexPreference();
		_tableEditor.addFocusListener(this);
		_tableEditor.getSelectionModel().addListSelectionListener(this);
		_tableEditor.addTableEditorCaretListener(this);
		_tableEditor.addTableEditorPopupListener(this);
		_tableEditor.addTableEditorHeaderListener(this);
	}

	/**
	 * Besides detaching the listeners, this removes the panel from the Support registry that
	 * onOpen added it to.
	 */
	public void onKillActive() {

		if (_tableEditor != null) {
			_tableEditor.removeFocusListener(this);
			_tableEditor.getSelectionModel().removeListSelectionListener(this);
			_tableEditor.removeTableEditorCaretListener(this);
			_tableEditor.removeTableEditorPopupListener(this);
			_tableEditor.removeTableEditorHeaderListener(this);
		}

		Support.removeTableEditorPanel(this);
	}

	public void onOpen(SCContainer container) {

		Support.addTableEditorPanel(this);
	}

	public String getPanelName() {
		return _panelName;
	}

	public void setPanelName(String panelName) {
		_panelName = panelName;
	}

	public void refresh() {
	}

	public void releaseResources() {
	}

	void releaseCachedResources() {
		_viewerManager = null;
		_panelName = null;

		if (_tableEditor != null) {
			// onKillActive runs before destroy so the listeners are removed while the editor still
			// exists.
			onKillActive();
			_tableEditor.destroy();
			_tableEditor = null;
		}

		_tableEditorItem = null;
		_tableEditorItemArray = null;
		_tableEditorDetailsContainer = null;
		_tableBO = null;
		_table = null;
		_database = null;
		_cutMenuItem = null;
		_copyMenuItem = null;
		_deleteMenuItem = null;
		_pasteMenuItem = null;
		_propertiesMenuItem = null;

		DialogUtils.removeComponents(this);
	}

	// Return this component.

	public JComponent getJComponent() {
		return this;
	}

	public void redisplayItem(SCItem item) {
	}

	public void addItem(SCItem item) {
	}

	public void deleteItem(SCItem item) {
	}

	//---------------------------------------------------------------------
	// Uncommitted changes should be committed when this panel is deselected.

	// Returns false if we are unable to commit uncommitted changes.

	public boolean onKillActiveNotification() {
		// After release there is nothing to commit, so deactivation is always allowed.
		if (_tableEditor == null) {
			return true;
		}

		// Stop any edit in progress so as not to include a partial cell edit in our
		// commit.

		if (_tableEditor.isEditing()) {
			_tableEditor.stopCellEditing();
		}

		// If the table is not marked for refresh, then either the table does not
		// exist on the server, or we have already altered and reloaded it.

		if (!_tableEditor.isMarkedForRefresh() && _tableEditor.isModified()) {
			// The answer is 0 for yes, 1 for no and 2 for cancel; any other value is handled like
			// cancel and keeps the panel active.
			switch (Support.showQuestionYesNoCancel(MessageText.format(Support.getString("TABLEEDIT_QUES_CONFIRM_SAVE"), //$NON-NLS-1$
					new Object[] {_tableBO.getDisplayName()}))) {

			case 0:
				// The outcome of the save is returned, so a failed save keeps the panel active.
				return _tableEditor.save(Support.getViewerFrame());

			case 1:
				if (!_table.isLoaded()) {
					// The table has not been saved to the server and as such still contains its
					// default column.  It cannot be saved like that, so remove it.

					_tableBO.remove();
				} else {
					_tableEditor.revert(Support.getViewerFrame(), false);
				}

				return true;

			case 2:
				return false;

			default:
				return false;
			}
		}

		return true;
	}

	//---------------------------------------------------------------------
	// Container methods.

	public SCDetailsContainer getSCDetailsContainer() {
		return _tableEditorDetailsContainer;
	}

	public void selectAllItems() {
		_tableEditor.selectAllItems();
	}

	public void invertSelectedItems() {
		_tableEditor.invertSelectedItems();
	}

	public void setSCDetailsContainer(SCDetailsContainer container) {
	}

	public void selectFirstItem() {
	}

	//---------------------------------------------------------------------
	// Implementation of the FocusListener interface.

	public void focusGained(FocusEvent evt) {
		updateSelection();
	}

	public void focusLost(FocusEvent evt) {
	}

	//---------------------------------------------------------------------
	// Implementation of ListSelectionListener interface.

	public void valueChanged(ListSelectionEvent evt) {
		updateSelection();
	}

	//---------------------------------------------------------------------
	// ASATableEditorCaretListener methods.

	public void caretUpdate(ASATableEditorCaretEvent evt) {
		updateSelection();
	}

	//---------------------------------------------------------------------
	// ASATableEditorPopupListener methods.

	public void popupMenuRequested(ASATableEditorPopupEvent evt) {
		updateSelection();

		_showPopupMenu(evt);
	}

	//---------------------------------------------------------------------
	// ASATableEditorHeaderListener methods.

	public void columnWidthsChanged(ASATableEditorHeaderEvent evt) {
		int[] columnWidths = evt.getColumnWidths();

		// Persist the widths to the profile.

		String profileWidths = SQLAnyUtils.buildProfileIntegerList(columnWidths);
		// Stored as a profile integer list; _applyHeaderWidthsPreference reads it back.
		_profile.writeString(_widthsProfileKey, profileWidths);
	}

	// The sort column index is either zero, indicating sorting is disabled or
	// a value greater than zero indicating the column number to sort.  If the
	// sort column is negative, then sorting is descending; otherwise, its
	// ascending.

	public void sortingChanged(ASATableEditorHeaderEvent evt) {
		int sortColumn = evt.getSortColumn();
		boolean ascending = evt.isAscending();
		int profileValue;

		// The column index is shifted by one so column 0 stays distinct from 0, which means
		// unsorted, and can still carry a sign. For example, column 2 ascending is stored as 3,
		// descending as -3, and -1 (no sort) as 0.
		if (sortColumn == -1) {
			profileValue = 0;
		} else {
			profileValue = ascending ? (sortColumn + 1) : (-sortColumn - 1);
		}

		_profile.writeString(_sortProfileKey, String.valueOf(profileValue));
	}

	//---------------------------------------------------------------------

	private void _showPopupMenu(ASATableEditorPopupEvent evt) {

		JMenuItem[] menuItems;
		// No menu is shown when there is no viewer manager or it supplies no items.
		if (_viewerManager == null || (menuItems = _viewerManager.buildContextMenuItems()) == null) {
			return;
		}

		JPopupMenu popupMenu = new JPopupMenu(null);

		MouseEvent mouseEvt = evt.getMouseEvent();

		// Add menu items to the popup menu.

		for (JMenuItem menuItem : menuItems) {
			// A null entry in the item array marks a separator.
			if (menuItem == null) {
				popupMenu.add(new JSeparator());
			} else {
				popupMenu.add(menuItem);
			}
		}

		// Set things up so that the viewer manager knows which popup menu
		// is currently being displayed.

		_viewerManager.setPopupMenu(popupMenu);

		_viewerManager.startWait();
		UIUtils.showJPopupMenu(popupMenu, (JComponent) mouseEvt.getSource(), mouseEvt.getPoint());
		_viewerManager.endWait();
	}

	//---------------------------------------------------------------------
	// Apply profile settings to the table model.

	private void _applyHeaderWidthsPreference() {
		if (_tableEditor == null) {
			return;
		}

		// If nothing has been stored yet, the columns keep their default widths.
		String profileWidths = _profile.readString(_widthsProfileKey);
		if (profileWidths == null) {
			return;
		}

		int[] widths = SQLAnyUtils.parseProfileIntegerList(profileWidths);
		int profileColumns = widths.length;
		int columnCount = _tableEditor.getColumnCount();
		TableColumnModel columnModel = _tableEditor.getColumnModel();

		// The number of columns on the table model may have reduced since the
		// widths were last persisted to the profile.  Do not read in values
		// from the profile equal to a number greater than the table's number
		// of columns.

		if (profileColumns > columnCount) {
			int[] temp = new int[columnCount];
			System.arraycopy(widths, 0, temp, 0, columnCount);
			widths = temp;
		}

		// Restore the column's widths.

		int bound = Math.min(profileColumns, columnCount);
		for (int ii = 0; ii < bound; ii++) {
			int width = widths[ii];

			// Use a minimum column width of 15.

			if (width < 15) {
				width = 15;

				// Use a reasonable maximum column width.

			} else if (width > 4000) {
				width = 4000;
			}

			columnModel.getColumn(ii).setPreferredWidth(width);
		}
	}

	private void _applySortIndexPreference() {

		String profileSortIndex = _profile.readString(_sortProfileKey);
		if (profileSortIndex == null) {
			return;
		}

		int sortIndex;
		try {
			sortIndex = Integer.parseInt(profileSortIndex);

			// The number of columns on the table model may have reduced since the
			// sort column was last persisted to the profile.  Do not apply a sort
			// if the column index is greater than the number of table columns.

			if (Math.abs(sortIndex) > _tableEditor.getColumnCount()) {
				return;
			}
		} catch (NumberFormatException ex) {
			return;
		}

		// Convert the persisted value to an actual column index and sort
		// direction.  The logic is :

		//     1) sort column == zero    --> disable sorting
		//     2) sort column > zero     --> ascending
		//     3) sort column < zero     --> descending

		int sortColumn;
		boolean ascending;

		if (sortIndex == 0) {
			// A column of -1 is the same value that sortingChanged stores as 0.
			sortColumn = -1;
			ascending = true;
		} else {
			// For example, -3 becomes column 2, descending.
			sortColumn = Math.abs(sortIndex) - 1;
			ascending = sortIndex > 0 ? true : false;
		}

		_tableEditor.sort(sortColumn, ascending);
	}

	//---------------------------------------------------------------------
	// SCItem implementation.

	class TableEditorItem extends SQLAnyBaseItem {

		protected SQLAnyMenu _contextMenu;

		TableEditorItem() {
			// The item has an empty name; _tableBO must already be set because this runs inside
			// the outer constructor.
			super("", _tableBO); //$NON-NLS-1$
		}

		public SCMenu getContextMenu(boolean popup, Enumeration objects) {

			// Populate the menu.

			if ((popup && _popupMenu == null) || (!popup && _contextMenu == null)) {
				SQLAnyMenu sqlAnyMenu = new SQLAnyMenu();

				// Populate the context menu items we do NOT expose on the popup menu.

				if (!popup) {
					// The menu shortcut mask is Ctrl on most platforms and Command on macOS.
					sqlAnyMenu.addItem(new SQLAnyMenuItem(SAVE, Support.ICON_SAVE_TO_DB,
							Support.getString("TABLEEDIT_CTXT_MENU_SAVE"), Support.getString("TABLE_CTXT_MHNT_SAVE"), //$NON-NLS-1$ //$NON-NLS-2$
							KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));

					sqlAnyMenu.addItem(new SQLAnyMenuItem(REVERT, Support.getString("TABLEEDIT_CTXT_MENU_REVERT"), //$NON-NLS-1$
							Support.getString("TABLE_CTXT_MHNT_REVERT"))); //$NON-NLS-1$

					sqlAnyMenu.addItem(new SQLAnyMenuItem());
				}

				// Populate the context menu items we expose on the popup menu.

				_cutMenuItem = new SQLAnyMenuItem(101, Support.ICON_CUT,
						Support.getString("TABLEEDIT_CTXT_MENU_CUT"), Support.getString("MHNT_CUT")); //$NON-NLS-1$ //$NON-NLS-2$
				sqlAnyMenu.addItem(_cutMenuItem);

				_copyMenuItem = new SQLAnyMenuItem(102, Support.ICON_COPY, Support.getString("TABLEEDIT_CTXT_MENU_COPY"), Support.getString("MHNT_COPY")); //$NON-NLS-1$ //$NON-NLS-2$
				sqlAnyMenu.addItem(_copyMenuItem);

				_deleteMenuItem = new SQLAnyMenuItem(106, Support.ICON_DELETE,
						Support.getString("TABLEEDIT_CTXT_MENU_DELETE"), Support.getString("MHNT_DELETE")); //$NON-NLS-1$ //$NON-NLS-2$
				sqlAnyMenu.addItem(_deleteMenuItem);

				sqlAnyMenu.addItem(new SQLAnyMenuItem());

				_pasteMenuItem = new SQLAnyMenuItem(103, Support.ICON_PASTE,
						Support.getString("TABLEEDIT_CTXT_MENU_PASTE"), Support.getString("MHNT_PASTE")); //$NON-NLS-1$ //$NON-NLS-2$
				sqlAnyMenu.addItem(_pasteMenuItem);

				sqlAnyMenu.addItem(new SQLAnyMenuItem());

				_propertiesMenuItem = new SQLAnyMenuItem(107, Support.ICON_PROPERTIES,
						Support.getString("TABLEEDIT_CTXT_MENU_PROPERTIES"), Support.getString("MHNT_PROPERTIES")); //$NON-NLS-1$ //$NON-NLS-2$
				sqlAnyMenu.addItem(_propertiesMenuItem);

				if (popup) {
					_popupMenu = sqlAnyMenu;
				} else {
					_contextMenu = sqlAnyMenu;
				}
			}

			// Enabled state is recomputed on every call so a cached menu reflects the current
			// selection; after release the items keep their last state.
			if (_tableEditor != null) {
				_cutMenuItem.setEnabled(_tableEditor.canCut());
				_copyMenuItem.setEnabled(_tableEditor.canCopy());
				_deleteMenuItem.setEnabled(_tableEditor.canDelete());
				_pasteMenuItem.setEnabled(_tableEditor.canPaste());
				_propertiesMenuItem.setEnabled(_tableEditor.canShowColumnProperties());	
			}

			return popup ? _popupMenu : _contextMenu;
		}

		public int getEnabledViewerToolBarButtons(Enumeration objects) {
			if (_tableEditor == null) {
				return 0;
			}

			// The flags are combined bitwise; for example, cut, copy and paste enabled give 4 | 8
			// | 0x10 = 0x1C.
			int viewerToolBarButtons = 0;

			// Enable / disable the undo button.

			if (_tableEditor.canUndo()) {
				viewerToolBarButtons |= 0x80;
			}

			// Enable / disable the cut & copy buttons.

			if (_tableEditor.canCut()) {
				viewerToolBarButtons |= 4;
			}

			if (_tableEditor.canCopy()) {
				viewerToolBarButtons |= 8;
			}

			// Enable / disable the delete button.

			if (_tableEditor.canDelete()) {
				viewerToolBarButtons |= 0x20;
			}

			// Enable / disable the paste button.

			if (_tableEditor.canPaste()) {
				viewerToolBarButtons |= 0x10;
			}

			// Enable / disable the properties button.

			if (_tableEditor.canShowColumnProperties()) {
				viewerToolBarButtons |= 0x40;
			}

			return viewerToolBarButtons;
		}

		public int[] getEnabledContextCmdIds() {
			// The details container reports the same ids, so a change here affects both.
			return new int[] {SAVE, NEW_COLUMN};
		}

		public void onCommand(JFrame parent, int id, Enumeration objects, int clickCount) {

			switch (id) {
				// Commands that change the selection or the content call updateSelection so the
				// status bar and menus follow.
				case 101: // cut
					_tableEditor.cut(parent);
					updateSelection();
					break;

				case 102: // copy
					_tableEditor.copy(parent);
					updateSelection();
					break;

				case 103: // paste
					_tableEditor.paste(parent);
					updateSelection();
					break;

				case 106: // delete
					_tableEditor.delete(parent);
					updateSelection();
					break;

				case 109: // undo
					_tableEditor.undo(parent);
					updateSelection();
					break;

				case 107: // properties
					_tableEditor.showColumnProperties(parent);
					break;

				case NEW_COLUMN:
					_tableEditor.newColumn(parent);
					break;

				case REVERT:
					_tableEditor.revert(parent, true);
					break;

				case SAVE:
					_tableEditor.save(parent);
					break;
			}
		}

		/**
		 * A single shared item stands for the whole editor, so it is its own duplicate.
		 */
		public SCItem4 getDuplicateItem() {
			return this;
		}

		@Override
		public void releaseResources() {
			super.releaseResources();
		}
	}

	//---------------------------------------------------------------------
	// SCDetailsContainer implementation.

	class TableEditorDetailsContainer extends SQLAnyBaseDetailsContainer {

		TableEditorDetailsContainer() {
			// _panelName must already be set in the outer panel, because this container is created
			// at the end of its constructor.
			super(_panelName, null);
		}

		/**
		 * Menus, toolbars and commands are delegated to the table object, while the enabled
		 * command ids come from the editor item.
		 */
		public SCMenu getContextMenu(boolean popup, Enumeration objects) {
			return _tableBO.getContextMenu(popup, objects);
		}

		public SCMenu getCreationMenu() {
			return _tableBO.getCreationMenu();
		}

		public SCToolBarButton[] getCreationToolBarButtons() {
			return _tableBO.getCreationToolBarButtons();
		}

		public SCToolBarButton[] getContextToolBarButtons() {
			return _tableBO.getContextToolBarButtons();
		}

		public int[] getEnabledContextCmdIds() {
			return _tableEditorItem.getEnabledContextCmdIds();
		}

		public void onCommand(JFrame parent, int id, Enumeration objects, int clickCount) {
			_tableBO.onCommand(parent, id, objects, clickCount);
		}

		@Override
		public void releaseResources() {
			super.releaseResources();
		}

		public boolean open() {
			return true;
		}

		public void populate() throws SQLAnyException {
		}

		public SCProfile getSCProfile() {
			return Support.getProfile();
		}

		// Search the table model for the search item.

		public boolean search(String searchString, int[] searchColumns, String[] locale) {

			// Only column names are matched against the pattern.
			ASATableEditorTableModel tableModel = (ASATableEditorTableModel) _tableEditor.getModel();
			Pattern searchPattern = SQLAnySearchHit.getPattern(searchString, searchColumns);
			ArrayList hits = null;
			String[] fullDisplayName = null;

			// Look at all the columns.

			for (Column column : tableModel.getDataVector()) {
				String name = column.getName();
				Matcher m = searchPattern.matcher(name);

				// If we find a match, put it in the array

				if (m.find()) {

					// Only create ArrayList when necessary.

					if (hits == null) {
						hits = new ArrayList();
						fullDisplayName = _tableBO.getFullDisplayNameAsStringArray();
					}

					hits.add(new TableEditorSearchHit(column.isInPrimaryKey() ? ColumnBO.ICON_PKEY : ColumnBO.ICON_COLUMN, name,
							Support.getString("TBLC_COLUMN"), new String[]{Support.getString("TABP_COLUMNS")}, //$NON-NLS-1$ //$NON-NLS-2$
							Support.getProviderBO(), fullDisplayName));
				}
			}

			if (hits != null) {
				Support.getViewerSupport().addSearchHits((SCSearchHit[]) hits.toArray(new SCSearchHit[hits.size()]));
			}
			// Completion is signalled even when there are no hits.
			Support.getViewerSupport().searchComplete(this);
			return true;
		}
	}
}
