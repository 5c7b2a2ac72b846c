/*
 * Shows a modal dialog that adds, changes or drops a table's primary key. showDialog gathers the
 * table's columns that do not allow NULL and stops with an error if there are none; it then builds
 * the controller, whose constructor reads the database and server capabilities once into flags and
 * creates the single page. The page fills its widgets from the table and those flags, then listens
 * to the key checkbox, name field and column list so that enableComponents re-evaluates control
 * states and the OK button after each edit. On OK, deploy stages the changes on the table between
 * beginModify and doModify, then refreshes the table and the database's index set.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAListCheckEvent;
import com.sybase.asa.ASAListCheckListener;
import com.sybase.asa.ASAUtils;
import com.sybase.asa.Column;
import com.sybase.asa.Database;
import com.sybase.asa.Table;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

// outer class
class TableSetPrimaryKeyDialog extends ASADialogController
{
    TableBO _tableBO; // !null
    Table _table; // !null
    ArrayList _availableColumnBOs; // elements of type ColumnBO; !null
    DatabaseBO _databaseBO; // !null
    private Database _database;
    /**
     * The four capability flags are read once in the constructor and are not re-read while the
     * dialog is open; _hasClusteredIndex stays false when clustering is unavailable.
     */
    boolean _areNamedConstraintsAvailable; // by the constructor
    boolean _isClusteringAvailable; // by the constructor
    boolean _hasClusteredIndex; // by the constructor
    boolean _isWithHashSizeClauseSupported; // by the constructor

    // Static

    /*
     * Displays the dialog and returns true if OK was pressed; false otherwise.
     */
    static boolean showDialog(Container owner, TableBO tableBO)
    {
        Iterator i;
        ColumnBO columnBO;
        ArrayList availableColumnBOs;
        SCDialogSupport dialogSupport;
        TableSetPrimaryKeyDialog dialogController;

        availableColumnBOs = new ArrayList();
        try {
            // Only NOT NULL columns are offered, because SQL requires primary key columns to be
            // non-nullable.
            i = ((ASABaseContainer) tableBO).getItems(2);
            while (i.hasNext()) {
                columnBO = (ColumnBO) i.next();
                if (!columnBO.getColumn().isNullAllowed()) {
                    availableColumnBOs.add(columnBO);
                }
            }
            // With no candidates, a checked key could never enable OK, so the dialog is not shown
            // at all.
            if (availableColumnBOs.size() == 0) {
                Support.showError(owner, Support.getString("TABLE_ERRM_ALL_COLUMNS_ALLOW_NULLS"));
                return false;
            }
        } catch (SQLException ex) {
            Support.handleSQLException(owner, ex, tableBO.getTable(), Support.getString("COLUMN_ERRM_LOAD_SET_FAILED"));
            return false;
        }

        dialogSupport = Support.createDialogSupport(owner);
        try {
            dialogController = new TableSetPrimaryKeyDialog(dialogSupport, tableBO, availableColumnBOs);
            dialogSupport.setDialogController(dialogController);
        } catch (ASAException ex) {
            Support.handleASAException(owner, ex, tableBO.getTable());
            return false;
        }
        dialogSupport.setTitle(Support.getString("TABLE_SET_PKEY_DLG_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    // Constructor

    TableSetPrimaryKeyDialog(SCDialogSupport dialogSupport, TableBO tableBO, ArrayList availableColumnBOs) throws ASAException
    {
        // The page array has one slot, which is filled last, once every field the page reads is
        // set.
        super(dialogSupport, new SCPageController[1]);
        _tableBO = tableBO;
        _table = tableBO.getTable();
        _availableColumnBOs = availableColumnBOs;
        _databaseBO = _tableBO.getTableSetBO().getDatabaseBO();
        _database = _databaseBO.getDatabase();
        _areNamedConstraintsAvailable = _database.areNamedConstraintsAvailable();
        _isClusteringAvailable = _database.isClusteringAvailable();
        _isWithHashSizeClauseSupported = _database.getServer().isWithHashSizeClauseSupported();
        // The clustered-index lookup runs only when clustering is available, and a SQL failure is
        // rethrown as an ASAException for showDialog to report.
        if (_isClusteringAvailable) {
            try {
                _hasClusteredIndex = _tableBO.findClusteredIndex() != null;
            } catch (SQLException ex) {
                throw new ASAException(Support.getString("TABLE_ERRM_GET_CLUSTERED_FAILED"), ex);
            }
        }

        // This must stay last, because the page's _init reads _availableColumnBOs, the capability
        // flags and _hasClusteredIndex.
        _pageControllers[0] = new TableSetPrimaryKeyDialogPage(this, dialogSupport, new TableSetPrimaryKeyDialogPageGO());
    }

    // Public

    public void releaseResources()
    {
        _tableBO = null;
        _table = null;
        _availableColumnBOs = null;
        _databaseBO = null;
        _database = null;
        super.releaseResources();
    }


    /**
     * The single page of the dialog; it is the listener for its own controls, so every edit
     * funnels into enableComponents.
     */
    static class TableSetPrimaryKeyDialogPage extends ASAPageController implements ItemListener, DocumentListener, ASAListCheckListener
    {
        private final TableSetPrimaryKeyDialog dialog;
        private TableSetPrimaryKeyDialogPageGO /* !null */_go;

        TableSetPrimaryKeyDialogPage(TableSetPrimaryKeyDialog dialog, SCDialogSupport dialogSupport, TableSetPrimaryKeyDialogPageGO go) throws ASAException
        {
            super(dialogSupport, go);
            this.dialog = dialog;
            _go = go;
            _init();
        }

        /*
         * Called by the constructor; initializes components.
         */
        private void _init() throws ASAException
        {
            Iterator i;
            ColumnBO columnBO;
            Column column;

            i = dialog._availableColumnBOs.iterator();
            try {
                _go.tableLabel.setText(dialog._tableBO.getDisplayName());
                // The checkbox starts checked whether or not the table already has a key;
                // unchecking it and pressing OK drops the key.
                _go.primaryKeyCheckBox.setSelected(true);
                _go.nameTextField.setText(dialog._table.getPrimaryKeyName());
                if (dialog._areNamedConstraintsAvailable) {
                    // The note about unsupported naming is visible only when named constraints are
                    // unavailable; the name field still shows the current key name.
                    _go.namingUnsupportedTextMultiLineLabel.setVisible(false);
                }
                while (i.hasNext()) {
                    columnBO = (ColumnBO) i.next();
                    column = columnBO.getColumn();
                    // Each row starts checked if the column is already in the key, and column 0
                    // holds the icon and name that deploy reads back with getStringAt(i, 0).
                    _go.columnsMultiCheckList.addRow(column.isInPrimaryKey(), new Object[] { new ASAIconTextData(columnBO.getImage(), column.getName()), column.getDisplayDataType(), ASAUtils.compressWhitespace(column.getComment()) });
                }
                _go.clusteredCheckBox.setSelected(dialog._table.isPrimaryKeyClustered());
                // For example, if clustering is supported, another index is already clustered and
                // the key is not, the note explains this and the clustered box stays disabled; if
                // clustering is unsupported, the note says so; otherwise the note is hidden.
                if (dialog._isClusteringAvailable) {
                    if (dialog._hasClusteredIndex && !dialog._table.isPrimaryKeyClustered()) {
                        _go.noteTextMultiLineLabel.setText(Support.getString("TABLE_SET_PKEY_DLG_NOTE_TABLE_ALREADY_CLUSTERED"));
                    } else {
                        _go.noteTextMultiLineLabel.setVisible(false);
                    }
                } else {
                    _go.noteTextMultiLineLabel.setText(Support.getString("TABLE_SET_PKEY_DLG_NOTE_CLUSTERING_NOT_SUPPORTED"));
                }
                if (dialog._isWithHashSizeClauseSupported) {
                    // A non-null list of key columns means a key exists, so its hash size is
                    // shown; otherwise the database default is offered.
                    if (dialog._table.getPrimaryKeyColumnNames(false) != null) {
                        _go.maximumHashSizeSpinBox.setValue(dialog._table.getPrimaryKeyHashSize());
                    } else {
                        _go.maximumHashSizeSpinBox.setValue(dialog._databaseBO.getDefaultMaxHashSize());
                    }
                } else {
                    _go.maximumHashSizeTextLabel.setVisible(false);
                    _go.maximumHashSizeSpinBox.setVisible(false);
                }
            } catch (SQLException ex) {
                throw new ASAException(Support.getString("COLUMN_ERRM_LOAD_SET_FAILED"), ex);
            }

            // Listeners are attached only after every widget is filled, so the setSelected and
            // setText calls above do not fire enableComponents halfway through.
            _go.primaryKeyCheckBox.addItemListener(this);
            _go.nameTextField.getDocument().addDocumentListener(this);
            _go.columnsMultiCheckList.addListCheckListener(this);
        }

        /*
         * Called when the states of the components should be updated; should
         * be called after every change on the page.
         */
        public void enableComponents()
        {
            boolean wasPrimaryKeyChecked;

            wasPrimaryKeyChecked = _go.primaryKeyCheckBox.isSelected();
            _go.nameTextLabel.setEnabled(wasPrimaryKeyChecked && dialog._areNamedConstraintsAvailable);
            _go.nameTextField.setEnabled(wasPrimaryKeyChecked && dialog._areNamedConstraintsAvailable);
            _go.namingUnsupportedTextMultiLineLabel.setEnabled(wasPrimaryKeyChecked);
            _go.columnsTextLabel.setEnabled(wasPrimaryKeyChecked);
            _go.columnsMultiCheckList.setEnabled(wasPrimaryKeyChecked);
            // This is the same condition that deploy uses before it writes the clustered flag, so
            // a disabled box is never applied.
            _go.clusteredCheckBox.setEnabled(wasPrimaryKeyChecked && dialog._isClusteringAvailable && (!dialog._hasClusteredIndex || dialog._table.isPrimaryKeyClustered()));
            if (dialog._isWithHashSizeClauseSupported) {
                _go.maximumHashSizeTextLabel.setEnabled(wasPrimaryKeyChecked && dialog._isWithHashSizeClauseSupported);
                _go.maximumHashSizeSpinBox.setEnabled(wasPrimaryKeyChecked && dialog._isWithHashSizeClauseSupported);
            }
            // With && binding tighter than ||, OK is always enabled when the box is unchecked
            // (drop the key); when it is checked, for example with naming available and a name of
            // "  ", the trimmed length is 0 and OK stays disabled, and at least one column must
            // also be checked.
            setOkButtonEnabled(!wasPrimaryKeyChecked || (!dialog._areNamedConstraintsAvailable || _go.nameTextField.getText().trim().length() > 0) && _go.columnsMultiCheckList.getCheckedRowCount() > 0);
        }

        /*
         * Called when the user presses the OK button; performs the accumulated
         * changes; returns true if successful; false otherwise - the Dialog is
         * not to be closed.
         */
        public boolean deploy()
        {
            int i;
            ArrayList selectedColumnNames;

            // Changes are staged on the table until doModify applies them, and on failure the
            // method returns false so the dialog stays open and no refresh happens.
            dialog._table.beginModify();
            if (_go.primaryKeyCheckBox.isSelected()) {
                try {
                    if (dialog._areNamedConstraintsAvailable) {
                        dialog._table.setPrimaryKeyName(_go.nameTextField.getText().trim());
                    }
                    selectedColumnNames = new ArrayList();
                    // Names are collected in list order, which becomes the order of the key
                    // columns passed to the table.
                    for (i = 0; i < _go.columnsMultiCheckList.getRowCount(); i += 1) {
                        if (_go.columnsMultiCheckList.isRowChecked(i)) {
                            selectedColumnNames.add(_go.columnsMultiCheckList.getStringAt(i, 0));
                        }
                    }
                    dialog._table.setPrimaryKeyColumnNames(selectedColumnNames);
                    // When this condition is false, the table's clustered setting is left as it
                    // was.
                    if (dialog._isClusteringAvailable && (!dialog._hasClusteredIndex || dialog._table.isPrimaryKeyClustered())) {
                        dialog._table.setPrimaryKeyClustered(_go.clusteredCheckBox.isSelected());
                    }
                    if (dialog._isWithHashSizeClauseSupported) {
                        // The spin box's minimum is 1, and its value is narrowed to short for the
                        // table.
                        dialog._table.setPrimaryKeyHashSize((short) _go.maximumHashSizeSpinBox.getValue());
                    }
                    dialog._table.doModify();
                } catch (SQLException ex) {
                    Support.showSQLException(getJDialog(), ex, Support.getString("TABLE_ERRM_CREATE_PKEY_FAILED"));
                    return false;
                }
            } else {
                try {
                    // Clearing the name and the columns and turning clustering off removes the key
                    // when it is applied.
                    dialog._table.setPrimaryKeyName(null);
                    dialog._table.setPrimaryKeyColumnNames(null);
                    dialog._table.setPrimaryKeyClustered(false);
                    dialog._table.doModify();
                } catch (SQLException ex) {
                    Support.showSQLException(getJDialog(), ex, Support.getString("TABLE_ERRM_DELETE_PKEY_FAILED"));
                    return false;
                }
            }
            // The refresh runs only after a successful doModify, so the table node and the
            // database's index list show the new state.
            dialog._tableBO.refresh();
            ((ASABaseContainer) dialog._databaseBO.getIndexSetBO()).refresh();
            return true;
        }

        public String getHelpIndex()
        {
            return "HELP_TABLE_SET_PKEY_DLG";
        }

        public void releaseResources()
        {
            // Listeners are detached before _go is cleared, and the page must not be used after
            // this.
            _go.primaryKeyCheckBox.removeItemListener(this);
            _go.nameTextField.getDocument().removeDocumentListener(this);
            _go.columnsMultiCheckList.removeListCheckListener(this);
            _go.columnsMultiCheckList.releaseResources();
            _go.maximumHashSizeSpinBox.releaseResources();
            _go = null;
            super.releaseResources();
        }

        // Item Events

        public void itemStateChanged(ItemEvent ev)
        {
            enableComponents();
        }


        // Document Events

        public void changedUpdate(DocumentEvent ev)
        {
            // Attribute changes, insertions and removals in the name field all re-check whether OK
            // may be enabled.
            enableComponents();
        }

        public void insertUpdate(DocumentEvent ev)
        {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent ev)
        {
            enableComponents();
        }


        // Checklist Events

        public void valueChanged(ASAListCheckEvent ev)
        {
            // Checking or unchecking a column changes the checked-row count that OK depends on.
            enableComponents();
        }
    }
}
