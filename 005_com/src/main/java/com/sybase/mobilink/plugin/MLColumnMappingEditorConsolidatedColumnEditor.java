/*
 * Non-editable combo box listing the columns of the consolidated table that the mapping editor's
 * current table mapping names. populate() finds that table through the sync model's consolidated
 * schema and wraps each column with a primary-key or plain column icon and its name. It then
 * installs the list as a new model; a missing link gives an empty list. populate() relies on both
 * references, so it cannot run after destroy().
 */
package com.sybase.mobilink.plugin;

import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.mapping.TableMapping;
import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.DTableReference;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;

class MLColumnMappingEditorConsolidatedColumnEditor extends SQLAnyComboBox {
	private MLColumnMappingEditor _mappingEditor;
	private MLColumnMappingEditorConsolidatedColumnEditorListCellRenderer _cellRenderer;

	
	MLColumnMappingEditorConsolidatedColumnEditor(MLColumnMappingEditor mappingEditor) {
		super();
		_mappingEditor = mappingEditor;
		setEditable(false);
		setPopupExpandable(true);

		// The renderer holds this combo box so it can show the ordinal and type labels only while
		// the popup is open.
		_cellRenderer = new MLColumnMappingEditorConsolidatedColumnEditorListCellRenderer(this);
		setRenderer(_cellRenderer);
		setBorder(BorderFactory.createLineBorder(getForeground()));
	}
	
	
	void destroy() {
		_mappingEditor = null;
		_cellRenderer = null;
	}
	
	
	void populate() {
		DColumn[] consolidatedColumns = _findConsolidatedColumns();
		// No consolidated table available: show an empty list.
		int numberOfConsolidatedColumns = consolidatedColumns != null ? consolidatedColumns.length : 0;
		SQLAnyIconTextUserData[] user_datas = new SQLAnyIconTextUserData[numberOfConsolidatedColumns];

		DColumn consolidatedColumn;
		for (int i = 0; i < numberOfConsolidatedColumns; i++) {
			consolidatedColumn = consolidatedColumns[i];
			// The column itself is kept as user data, so the renderer can read its ordinal and
			// type from it.
			user_datas[i] =
				new SQLAnyIconTextUserData(
					(consolidatedColumn.isPrimaryKey()
						? SyncModelBO.ICON_CONSPKEY
						: SyncModelBO.ICON_CONSCOLUMN),
					consolidatedColumn.getName(),
					consolidatedColumn);
		}
		setModel(new DefaultComboBoxModel<>(user_datas));
		// Renderer widths only ever grow, so without this reset a wider earlier table would keep
		// the popup wide.
		_cellRenderer.resetRequiredPopupWidth();
	}

	
	/**
	 * Returns null at the first missing step, which populate() turns into an empty list.
	 */
	private DColumn[] _findConsolidatedColumns() {
		DatabaseSyncModel databaseSyncModel = _mappingEditor.getDatabaseSyncModel();
		if (databaseSyncModel == null) {
			return null;
		}
		MLTableMappingEditorMapping mapping = _mappingEditor.getMapping();
		if (mapping == null) {
			return null;
		}
		TableMapping tableMapping = mapping.getTableMapping();
		if (tableMapping == null) {
			return null;
		}
		DSchema consolidatedSchema = databaseSyncModel.getConsolidatedSchema();
		if (consolidatedSchema == null) {
			return null;
		}
		DTableReference tableRef = tableMapping.getConsolidatedTable();
		if (tableRef == null) {
			return null;
		}
		DTable consolidatedTable = consolidatedSchema.findTable(tableRef);
		if (consolidatedTable == null) {
			return null;
		}
		return consolidatedTable.getColumns();
	}

}
