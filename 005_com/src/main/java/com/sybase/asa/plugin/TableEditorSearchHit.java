package com.sybase.asa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnySearchHit;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

//-------------------------------------------------------------------------

public class TableEditorSearchHit extends SQLAnySearchHit {

	public TableEditorSearchHit(Icon icon, String name, String displayTypeName, String[] categories,
			SQLAnyBaseContainer containerBO, String[] fullDisplayName) {

		// The Columns tab name passed here is the tab that show selects through _detailsTabName.
		super(icon, name, displayTypeName, categories, containerBO, fullDisplayName, Support.getString("TABP_COLUMNS"), true); //$NON-NLS-1$
	}

	//---------------------------------------------------------------------
	// Select the table in the tree, select the Columns tab and
	// highlight the proper row.

	public boolean show() {
		// Find the specified table node in the tree.

		TableBO tableBO = (TableBO) selectTreeContainer(_pluginRoot, _treeContainerNames);
		if (tableBO == null) {
			return false;
		}

		// Display the details tab.

		if (!selectDetailsTab(_detailsTabName)) {
			return false;
		}

		// Show itself in the table editor.

		TableEditorPanel tableEditorPanel;
		ASATableEditor tableEditor;
		ASATableEditorTableModel tableModel;

		if ((tableEditorPanel = tableBO.getTableEditorPanel()) != null && (tableEditor = tableEditorPanel.getTableEditor()) != null
				&& (tableModel = (ASATableEditorTableModel) tableEditor.getModel()) != null) {
			// Find the row with a matching name and select it.

			int selectedRow = -1;
			for (int ii = 0, count = tableModel.getRowCount(); ii < count; ii++) {
				// Names are matched case-insensitively, and the first matching row wins.
				if (tableModel.getRow(ii).getName().equalsIgnoreCase(_name)) {
					selectedRow = ii;
					break;
				}
			}

			// Bail out if the column was not found.

			if (selectedRow == -1) {
				return false;
			}

			// Final copies are needed so the anonymous Runnable can capture these values.
			final int selectedRow_ = selectedRow;
			final ASATableEditor tableEditor_ = tableEditor;

			// Focus and selection are put on the event queue, so they run after the events already
			// queued by the tree and tab selection. show returns true before they run.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					// Give the table editor the focus, then select the proper row.

					tableEditor_.requestFocusInWindow();
					tableEditor_.setRowSelectionInterval(selectedRow_, selectedRow_);
				}
			});

			return true;
		}

		return false;
	}
}
