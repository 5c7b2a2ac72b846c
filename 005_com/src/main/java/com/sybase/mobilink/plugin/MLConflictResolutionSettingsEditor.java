package com.sybase.mobilink.plugin;

import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.Dbg;
import com.sybase.util.SybLabel;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.mapping.ColumnMapping;
import welredex.ml.design.mapping.ConflictResolution;
import welredex.ml.design.mapping.SyncSettings;
import welredex.ml.design.mapping.TableMapping;
import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DColumnReference;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.DTableReference;

import java.awt.GridBagConstraints;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.TreeSet;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;

/**
 * Editor panel for editing properties of conflict resolution.
 * Currently, this editor only supports setting a timestamp conflict detection
 * column.
 */
class MLConflictResolutionSettingsEditor
        extends SQLAnyGridBagPanel
        implements ItemListener {

    /**
     * The database synchronization model.
     */
    private DatabaseSyncModel _databaseSyncModel;

    /**
     * The table mapping being edited.
     */
    private MLTableMappingEditorMapping _mapping;

    /**
     * The synchronization settings being edited.
     */
    private SyncSettings _syncSettings;

    /**
     * The timestamp column label.
     */
    private SybLabel _timestampColumnLabel;

    /**
     * The timestamp column combo box.
     */
    private SQLAnyComboBox _timestampColumnComboBox;

    /**
     * Whether or not the editor is currently loading data.
     */
    private boolean _isLoading;

    /**
     * Standard Constructor.
     */
    MLConflictResolutionSettingsEditor() {
        super(SQLAnyPanelConstants.INSETS_NONE);
        _init();
    }

    /**
     * Internal initialization method.
     */
    private void _init() {
        _timestampColumnComboBox = new SQLAnyComboBox();
        _timestampColumnLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LBCM_RESOLVE_TIMESTAMP_COLUMN"));
        _timestampColumnLabel.setLabelFor(_timestampColumnComboBox);
        // This is row 0 of the layout: the label takes its natural width and the combo box fills
        // the rest of the row horizontally.
        add(_timestampColumnLabel, 0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            SQLAnyPanelConstants.INSETS,
            0, 0);
        add(_timestampColumnComboBox, 1, 0, GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            SQLAnyPanelConstants.INSETS,
            0, 0);
        // The glue in row 1 takes all the vertical weight (1.0), which keeps the row above at the
        // top.
        add(Box.createGlue(), 0, 1, GridBagConstraints.REMAINDER, 1, 0.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
            SQLAnyPanelConstants.INSETS_NONE,
            0, 0);
        // The listener is registered only after all components exist.
        _timestampColumnComboBox.addItemListener(this);
    }

    /**
     * Referenced objects are removed to allow the GC to remove this
     * object. Do not use this object after calling this method.
     */
    public void destroy() {
        // The listener is detached before the combo box reference is dropped. Calling destroy
        // twice throws.
        _timestampColumnComboBox.removeItemListener(this);

        _databaseSyncModel = null;
        _mapping = null;
        _syncSettings = null;
        _timestampColumnLabel = null;
        _timestampColumnComboBox = null;
    }

    /**
     * Returns the database synchronization model.
     *
     * @return The database synchronization model.
     */
    DatabaseSyncModel getDatabaseSyncModel() {
        return _databaseSyncModel;
    }

    /**
     * Sets the database synchronization model.
     *
     * @param databaseSyncModel The new database synchronization model.
     */
    void setDatabaseSyncModel(DatabaseSyncModel databaseSyncModel) {
        _databaseSyncModel = databaseSyncModel;
    }

    /**
     * Returns the mapping being edited.
     *
     * @return The mapping being edited.
     */
    MLTableMappingEditorMapping getMapping() {
        return _mapping;
    }

    /**
     * Sets the mapping being edited.
     *
     * @param mapping The mapping being edited.
     */
    void setMapping(MLTableMappingEditorMapping mapping) {
        _mapping = mapping;
        // The settings are cached together with the mapping, so isApplicable can rely on them
        // whenever _mapping is set. Nothing is reloaded here; call loadFromMemory for that.
        _syncSettings = _mapping != null ? _mapping.getTableMapping().getSyncSettings() : null;
    }

    /**
     * Returns whether or not the editor is applicable and can be edited.
     * <p/>
     * The editor is enabled and can be edited, if conflict resolution is
     * applicable to the mapping and the conflict resolution method is set to
     * <i>TIMESTAMP</i>.
     *
     * @return Whether or not the editor is applicable and can be edited.
     */
    boolean isApplicable() {
        // The null check on _mapping must come first, because it also guards the dereference of
        // _syncSettings.
        return _mapping != null
               && MLTableMappingEditorTableModel.isConflictResolutionApplicable(_mapping)
               && _syncSettings.getConflictResolution() == ConflictResolution.TIMESTAMP;
    }

    /**
     * Returns the timestamp column combo box.
     *
     * @return The timestamp column combo box.
     */
    SQLAnyComboBox getTimestampColumnComboBox() {
        return _timestampColumnComboBox;
    }

    /**
     * Loads the resource data of the mapping into the editor.
     */
    void loadFromMemory() {
        // Must set first, because subsequent calls are dependent
        // on this flag.
        _isLoading = true;
        if (_mapping == null) {
            _timestampColumnComboBox.clear();
            setEnabled(false);
        } else {
            // Repopulating changes the combo box selection. itemStateChanged skips those changes
            // while _isLoading is set, so loading never writes them back into the settings.
            _populateTimestampComboBox();
            setEnabled(isApplicable());
        }
        // Must reset now, because subsequent call are dependent on this flag.
        _isLoading = false;
    }

    /**
     * Saves the view into the table mapping.
     * <p/>
     * Note: It is assumed that the data has already been validated.
     */
    void saveToMemory() {
        if (isApplicable()) {
            _syncSettings.setTimestampConflictColumn((DColumnReference)_timestampColumnComboBox.getSelectedUserData());
        }
    }

    /**
     * Checks the view for correctness.
     *
     * @return Whether or not the view is valid and correct.
     */
    boolean verify() {
        // Any selection, including none, is accepted.
        return true;
    }

    /**
     * Select all page items.
     */
    void selectAllItems() {
        // does nothing
    }

    /**
     * Invert the selection of the page items.
     */
    void invertSelectedItems() {
        // does nothing
    }

    /**
     * Disables or re-enables the editor.
     *
     * @param isEnabled Whether or not the editor should be disabled
     *                  or re-enabled.
     */
    @Override
    public void setEnabled(boolean isEnabled) {
        // A panel's enabled state does not reach its children on its own, so the label and combo
        // box are set explicitly.
        super.setEnabled(isEnabled);
        _enableComponents();
    }

    /**
     * Invoked when an item's state is changed.
     */
    public void itemStateChanged(ItemEvent evt) {
        // A selection made while not applicable is never stored.
        if (!isApplicable() || _isLoading) {
            return; // nothing to do
        }
        if (evt.getSource() == _timestampColumnComboBox) {
            _syncSettings.setTimestampConflictColumn((DColumnReference)_timestampColumnComboBox.getSelectedUserData());
        }
    }

    /**
     * Enables or disables the components based on the enabled property of
     * the editor.
     */
    private void _enableComponents() {
        boolean enabled = isEnabled();
        _timestampColumnLabel.setEnabled(enabled);
        _timestampColumnComboBox.setEnabled(enabled);
    }

    /**
     * Populates the timestamp column combo box.
     */
    private void _populateTimestampComboBox() {
        // TreeSet keeps the items in their natural order and drops items that compare equal.
        TreeSet<SQLAnyIconTextUserData> comboBoxItems = new TreeSet<SQLAnyIconTextUserData>();
        TableMapping tableMapping = _mapping.getTableMapping();
        // This requires a sync model and both tables to resolve; none of these lookups is checked
        // for null.
        DSchema remoteSchema = _databaseSyncModel.getRemoteSchema();
        DTableReference remoteTableReference = tableMapping.getRemoteTable();
        DTable remoteTable = remoteSchema.findTable(remoteTableReference);
        DSchema consolidateSchema = _databaseSyncModel.getConsolidatedSchema();
        DTableReference consolidateTableReference = tableMapping.getConsolidatedTable();
        DTable consolidateTable = consolidateSchema.findTable(consolidateTableReference);
        ColumnMapping columnMapping;
        DColumnReference consolidatedColumnReference;
        DColumn consolidatedColumn;
        // A remote column becomes a candidate only if its mapping is enabled and its consolidated
        // column has a period type.
        for (DColumn remoteColumn : remoteTable.getColumns()) {
            consolidatedColumn = null;
            columnMapping = tableMapping.findMapping(remoteColumn.asColumnReference());
            if (columnMapping != null && columnMapping.isEnabled()) {
                consolidatedColumnReference = columnMapping.getConsolidatedColumn();
                consolidatedColumn = consolidateTable.findColumn(consolidatedColumnReference, false);
            }
            if (consolidatedColumn != null
                    && consolidatedColumn.getType().getType().isPeriod()) {
                // The label shows the column name with its type. The user data is the column
                // reference that gets saved.
                comboBoxItems.add(new SQLAnyIconTextUserData(SyncModelBO.ICON_CONSCOLUMN,
                                                             SQLAnyUtils.buildNameWithOwner(consolidatedColumn.getName(),
                                                                                            consolidatedColumn.getType().getTypeName()),
                                                             consolidatedColumn.asColumnReference()));
            }
        }
        _timestampColumnComboBox.setModel(new DefaultComboBoxModel(comboBoxItems.toArray()));
        // When not applicable, the combo box keeps the model's default selection. saveToMemory
        // ignores it in that case.
        if (isApplicable()) {
            _timestampColumnComboBox.setSelectedUserData(_syncSettings.getTimestampConflictColumn());
        }
    }

    // ----------------------------------------------------------------------
    // Debugging Methods
    // ----------------------------------------------------------------------

    private boolean _isLoadSaveDebuggingEnabled() {
        return Dbg.isMessageTypeEnabled("com.sybase.mobilink.plugin.MLConflictResolutionSettingsEditor.+loadSave");
    }
}
