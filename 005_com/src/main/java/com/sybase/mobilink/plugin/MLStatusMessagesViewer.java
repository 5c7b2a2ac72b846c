package com.sybase.mobilink.plugin;

import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.util.Dbg;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.mapping.TableMappingStatus;

import java.awt.GridBagConstraints;
import java.util.List;

import javax.swing.Icon;
import javax.swing.border.EmptyBorder;

/**
 * This is the UI component that lists the status messages of a table
 * mapping.
 */
class MLStatusMessagesViewer extends SQLAnyGridBagPanel {

	/**
	 * Initialize the class data members to valid initial state.
	 */
	MLStatusMessagesViewer() {
		super(SQLAnyPanelConstants.INSETS_NONE);
		_init();
	}

	public void destroy() {
		_databaseSyncModel = null;
		_mapping = null;
		_messagesTable = null;
	}

	DatabaseSyncModel getDatabaseSyncModel() {
		return _databaseSyncModel;
	}

	void setDatabaseSyncModel(DatabaseSyncModel databaseSyncModel) {
		_databaseSyncModel = databaseSyncModel;
	}

	/**
	 * Return ML table mapping editor mapping.
	 * 
	 * @return the object
	 */
	MLTableMappingEditorMapping getMapping() {
		return _mapping;
	}

	/**
	 * Set the mapping to be displayed.
	 * 
	 * @param mapping
	 *            mapping to be displayed
	 */
	void setMapping(MLTableMappingEditorMapping mapping) {
		_mapping = mapping;
	}

	/**
	 * Return reference to messages table.
	 * 
	 * @return reference to messages table
	 */
	SQLAnyTable getMessagesTable() {
		return _messagesTable;
	}

	/**
	 * Load data from memory.
	 */
	void loadFromMemory() {
		// With no mapping the table is emptied and the panel disabled. Otherwise the rows are
		// rebuilt from a fresh validation.
		if (_mapping == null) {
			_messagesTable.clear();
			setEnabled(false);
		} else {
			_populateMessagesTable();
			setEnabled(true);
		}
	}

	/**
	 * Nothing to save; the messages are read-only.
	 */
	void saveToMemory() {
	}

	/**
	 * Verify data from UI elements.
	 * 
	 * @return true if values entered are valid
	 */
	boolean verify() {
		return true;
	}

	/**
	 * Select all items in the messages table.
	 */
	void selectAllItems() {
		_messagesTable.selectAll();
	}

	/**
	 * Invert all the selected items in the messages table.
	 */
	void invertSelectedItems() {
		int count;

		// Each row's selection is flipped one at a time. For example, with rows 0 and 2 of 3
		// selected, only row 1 ends up selected.
		count = _messagesTable.getRowCount();
		for (int loop = 0; loop < count; loop++) {
			if (_messagesTable.isRowSelected(loop)) {
				_messagesTable.removeRowSelectionInterval(loop, loop);
			} else {
				_messagesTable.addRowSelectionInterval(loop, loop);
			}
		}
	}

	// public overrides

	@Override
	public void setEnabled(boolean enable) {
		// Keeps the messages table's enabled state in step with the panel.
		super.setEnabled(enable);
		_enableComponents();
	}

	// private methods

	private void _init() {

		SQLAnyTableColumnInfo[] columnInfo = {
				new SQLAnyTableColumnInfo(
						Support.getString("TBLH_MESSAGES"),
						Support.getString("TBLH_MESSAGES_TTIP")),
		};

		// create table widget
		_messagesTable = new SQLAnyTable(columnInfo);
		_messagesTable.getScrollPane().setBorder(new EmptyBorder(0, 0, 0, 0));

		add(_messagesTable.getScrollPane(), 0, 0, 0, 0, 1.0, 1.0, GridBagConstraints.WEST,
				GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE);
	}

	private void _enableComponents() {
		boolean enable = isEnabled();

		_messagesTable.setEnabled(enable);
	}

	/**
	 * Populate the status messages table.
	 */
	private void _populateMessagesTable() {
		// The mapping is validated against the remote schema on every load, so _databaseSyncModel
		// must be set first. The table is cleared only after validation, so a failing validate
		// leaves the old rows in place.
		List<TableMappingStatus> statuses = _mapping.getTableMapping().validate(_databaseSyncModel.getRemoteSchema());
		_messagesTable.clear();
		// A null status list leaves the table empty.
		if (statuses != null) {
			for (TableMappingStatus status : statuses) {
				Icon icon = MLTableMappingEditorTableModel.getStatusIcon(status.getType());
				String message = status.getMessage();
				_messagesTable.addRow(new Object[] { new SQLAnyIconTextData(icon, message), });
			}
		}
	}

	private boolean _isLoadSaveDebuggingEnabled() {
		return Dbg.isMessageTypeEnabled("com.sybase.mobilink.plugin.MLStatusMessagesViewer.+loadSave"); //$NON-NLS-1$
	}

	// data members

	/** ML synchronization model */
	private DatabaseSyncModel _databaseSyncModel;
	/** ML database table mapping */
	private MLTableMappingEditorMapping _mapping;

	private SQLAnyTable _messagesTable;
}
