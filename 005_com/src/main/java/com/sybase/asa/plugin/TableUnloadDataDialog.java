/*
 * Shows a modal dialog that unloads the data of selected tables or views into a directory and, for
 * tables, also writes a reload SQL file. The static showDialog entry closes result set panel
 * queries, picks the database and mode from the first selected item, renders the dialog and then
 * reopens the queries. The constructor gathers the tables and views into an UnloadParameters
 * object shared with the single page. The page's deploy method checks the paths, fills in the
 * remaining parameters and hands them to UnloadDatabaseMessagesDialog. In view mode the order-data
 * option and the reload file panel are never built.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyGroupBoxGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybRadioButton;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class TableUnloadDataDialog extends SQLAnyBaseDialogController {
    /**
     * Selected business objects; the constructor collects TableBO, TableSubBO and ViewBO items and
     * skips any other type.
     */
    private ArrayList _items;
    /**
     * True when the first item is a table or a table sub-object; decides whether the order-data
     * check box and the reload file panel exist.
     */
    private boolean _isUnloadingTables;
    private Database _database;
    /**
     * Read once at construction; the page uses it both for the directory editor's local mode and
     * to decide whether deploy checks the unload directory.
     */
    private boolean _isConnectionLocal;
    /**
     * Started by the constructor and completed by the page's deploy; the same object is then
     * passed to the messages dialog.
     */
    private UnloadParameters _unloadParameters;

    /**
     * Returns false without showing anything when the result set panel queries cannot be closed or
     * the first item is of an unknown type; otherwise returns the value of render.
     */
    static boolean showDialog(Window owner, ArrayList items) {
        SCDialogSupport dialogSupport = Support.createDialogSupport(owner);
        boolean result = false;
        Database database;
        boolean isUnloadingTables;

        if (!Support.closeResultSetPanelQueries()) {
            return result;
        }
        // The first item alone picks the database and the mode, so items must hold at least one
        // element.
        Object item = items.get(0);
        if (item instanceof TableBO) {
            database = ((TableBO) item).getTable().getDatabase();
            isUnloadingTables = true;
        } else if (item instanceof TableSubBO) {
            // A table sub-object resolves to the database of its owning table.
            database = ((TableSubBO) item).getTableBO().getTable().getDatabase();
            isUnloadingTables = true;
        } else if (item instanceof ViewBO) {
            database = ((ViewBO) item).getView().getDatabase();
            isUnloadingTables = false;
        } else {
            return result;
        }

        dialogSupport.setDialogController(new TableUnloadDataDialog(dialogSupport, items, database, isUnloadingTables));
        dialogSupport.setTitle(Support.getString("TABLE_UNLOAD_DLG_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);
        result = dialogSupport.render();
        // Runs once render has returned, so the queries closed at the start are reopened whatever
        // the dialog result.
        Support.openResultSetPanelQueries();
        return result;
    }

    private TableUnloadDataDialog(SCDialogSupport dialogSupport, ArrayList items, Database database,
            boolean isUnloadingTables) {
        // The page array has one slot, filled at the end of the constructor once every field the
        // page reads has been set.
        super(dialogSupport, new SCPageController[1]);
        _items = items;
        _database = database;
        _isUnloadingTables = isUnloadingTables;
        _isConnectionLocal = _database.getServer().isLocal();
        _unloadParameters = new UnloadParameters();
        _unloadParameters.database = _database;
        // reloadType, unloadData and the two empty lists are fixed here; deploy fills in the paths
        // and options later.
        _unloadParameters.reloadType = 0;
        _unloadParameters.unloadData = true;
        _unloadParameters.tables = new ArrayList();
        _unloadParameters.views = new ArrayList();

        // Each TableBO and the owning table of each TableSubBO go to tables, and each ViewBO goes
        // to views; for example, items [TableBO T, ViewBO V] give tables [T] and views [V].
        int itemCount = _items.size();
        for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
            Object item = _items.get(itemIndex);
            if (item instanceof TableBO) {
                TableBO tableBO = (TableBO) item;
                _unloadParameters.tables.add(tableBO.getTable());
            } else if (item instanceof TableSubBO) {
                TableSubBO tableSubBO = (TableSubBO) item;
                TableBO tableBO = tableSubBO.getTableBO();
                _unloadParameters.tables.add(tableBO.getTable());
            } else if (item instanceof ViewBO) {
                ViewBO viewBO = (ViewBO) item;
                _unloadParameters.views.add(viewBO.getView());
            }
        }
        // Created last because the page reads _isUnloadingTables while building its layout and
        // _isConnectionLocal through _init.
        _pageControllers[0] = new TableUnloadDataDialogPage(dialogSupport);
    }

    /**
     * Drops the references to the items, database and parameters before delegating to the base
     * class.
     */
    public void releaseResources() {
        _items = null;
        _database = null;
        _unloadParameters = null;
        super.releaseResources();
    }

    /**
     * Single page of the dialog; it listens to the two unload radio buttons and to the text of the
     * file name editors.
     */
    private class TableUnloadDataDialogPage extends SQLAnyBasePageController implements ItemListener, DocumentListener {
        private SQLAnyGroupBoxGridBagPanel dataFilesPanel;
        private SQLAnyGroupBoxGridBagPanel reloadFilePanel;
        private SybRadioButton internalUnloadRadioButton;
        private SybRadioButton externalUnloadRadioButton;
        private SybLabel unloadDirectoryNameTextLabel;
        private SQLAnyFileNameEditor unloadDirectoryNameEditor;
        /**
         * orderDataCheckBox and every reload field stay null in view mode, so each use below is
         * guarded by _isUnloadingTables.
         */
        private SybCheckBox orderDataCheckBox;
        private SybLabel reloadFileNameTextLabel;
        private SQLAnyFileNameEditor reloadFileNameEditor;
        private SybRadioButton internalReloadRadioButton;
        private SybRadioButton externalReloadRadioButton;

        private TableUnloadDataDialogPage(SCDialogSupport dialogSupport) {
            super(dialogSupport);
            dataFilesPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("TABLE_UNLOAD_DLG_TPNL_DATA_FILES"));
            internalUnloadRadioButton = new SybRadioButton(Support.getString("TABLE_UNLOAD_DLG_RADB_INTERNAL_UNLOAD"));
            externalUnloadRadioButton = new SybRadioButton(Support.getString("TABLE_UNLOAD_DLG_RADB_EXTERNAL_UNLOAD"));
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {internalUnloadRadioButton,
                externalUnloadRadioButton});
            dataFilesPanel.add(internalUnloadRadioButton, 0, 0, 0, 1, 0.0d, 0.0d, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            dataFilesPanel.add(externalUnloadRadioButton, 0, 1, 0, 1, 0.0d, 0.0d, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST);
            unloadDirectoryNameEditor = new SQLAnyFileNameEditor((byte) 2,
                Support.getString("TABLE_UNLOAD_DLG_BTTE_BROWSE_UNLOAD_DIRECTORY"), 3);
            unloadDirectoryNameEditor.getTextField().setPreferredWidth(450);
            unloadDirectoryNameTextLabel = new SybLabel(Support.getString("TABLE_UNLOAD_DLG_SNCM_UNLOAD_DIRECTORY"));
            unloadDirectoryNameTextLabel.setLabelFor(unloadDirectoryNameEditor.getTextField());
            dataFilesPanel.add(unloadDirectoryNameTextLabel, 0, 2, 0, 1, 0.0d, 0.0d, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            dataFilesPanel.add(unloadDirectoryNameEditor, 0, 3, 0, 1, 1.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE);
            // The order-data option appears only for tables, in row 4 below the directory editor.
            if (_isUnloadingTables) {
                orderDataCheckBox = new SybCheckBox(Support.getString("TABLE_UNLOAD_DLG_CHKB_ORDER_DATA"));
                dataFilesPanel.add(orderDataCheckBox, 0, 4, 0, 1, 0.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            }
            _panel.add(dataFilesPanel, 0, 0, 0, 1, 1.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            // The reload file panel takes row 1 of the page, between the data files panel and the
            // glue.
            if (_isUnloadingTables) {
                reloadFilePanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("TABLE_UNLOAD_DLG_TPNL_RELOAD_FILE"));
                reloadFileNameEditor = new SQLAnyFileNameEditor(Support.getString("TABLE_UNLOAD_DLG_BTTE_BROWSE_RELOAD_FILE_NAME"), 3, 64L, "sql");
                reloadFileNameEditor.getTextField().setPreferredWidth(450);
                reloadFileNameTextLabel = new SybLabel(Support.getString("TABLE_UNLOAD_DLG_SNCM_RELOAD_FILE_NAME"));
                reloadFileNameTextLabel.setLabelFor(reloadFileNameEditor.getTextField());
                reloadFilePanel.add(reloadFileNameTextLabel, 0, 0, 0, 1, 0.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
                reloadFilePanel.add(reloadFileNameEditor, 0, 1, 0, 1, 1.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE);
                internalReloadRadioButton = new SybRadioButton(Support.getString("TABLE_UNLOAD_DLG_RADB_INTERNAL_RELOAD"));
                externalReloadRadioButton = new SybRadioButton(Support.getString("TABLE_UNLOAD_DLG_RADB_EXTERNAL_RELOAD"));
                SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {internalReloadRadioButton,
                    externalReloadRadioButton});
                reloadFilePanel.add(internalReloadRadioButton, 0, 2, 0, 1, 0.0d, 0.0d, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
                reloadFilePanel.add(externalReloadRadioButton, 0, 3, 0, 1, 0.0d, 0.0d, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST);
                _panel.add(reloadFilePanel, 0, 1, 0, 1, 1.0d, 0.0d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            }
            // The glue takes all the extra vertical weight, so when the resizable dialog grows the
            // group boxes stay at the top.
            _panel.add(Box.createGlue(), 0, 2, 0, 1, 1.0d, 1.0d, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE);
            _init();
        }

        /**
         * Sets the defaults before this page's listeners are attached, so filling the editors here
         * does not call enableComponents through them.
         */
        private void _init() {
            unloadDirectoryNameEditor.setDialogSupport(_dialogSupport);
            if (_isUnloadingTables) {
                reloadFileNameEditor.setDialogSupport(_dialogSupport);
            }
            // The default unload directory is a folder named unload under the temporary directory;
            // in table mode the reload file defaults to reload.sql there, with ordering turned on.
            unloadDirectoryNameEditor.setFileName(SQLAnyUtils.buildFullPathName(Support.getTempDirectory(), "unload"));
            if (_isUnloadingTables) {
                orderDataCheckBox.setSelected(true);
                reloadFileNameEditor.setFileName(SQLAnyUtils.buildFullPathName(Support.getTempDirectory(), "reload.sql"));
            }
            // Syncs the editor's local mode with the current radio state once, because the item
            // listeners are only added after this.
            _updateFileNameEditor();
            internalUnloadRadioButton.addItemListener(this);
            externalUnloadRadioButton.addItemListener(this);
            unloadDirectoryNameEditor.addDocumentListener(this);
            if (_isUnloadingTables) {
                reloadFileNameEditor.addDocumentListener(this);
            }
        }

        /**
         * The editor is treated as local when the server is local or external unload is chosen;
         * for example, a remote server gives false with internal unload and true with external
         * unload.
         */
        private void _updateFileNameEditor() {
            unloadDirectoryNameEditor.setConnectionLocal(_isConnectionLocal || externalUnloadRadioButton.isSelected());
        }

        /**
         * Called on every document change; a name made only of spaces counts as empty after trim,
         * and in table mode both the directory and the reload file name must be filled in before
         * OK is enabled.
         */
        public void enableComponents() {
            if (_isUnloadingTables) {
                setOkButtonEnabled(unloadDirectoryNameEditor.getFileName().trim().length() > 0
                        && reloadFileNameEditor.getFileName().trim().length() > 0);
            } else {
                setOkButtonEnabled(unloadDirectoryNameEditor.getFileName().trim().length() > 0);
            }
        }

        /**
         * Returns false when the user declines a prompt or a check fails; otherwise returns what
         * closeOnSuccess makes of the messages dialog's result.
         */
        public boolean deploy() {
            String unloadDirectoryName;
            boolean isInternalUnload;

            isInternalUnload = internalUnloadRadioButton.isSelected();
            unloadDirectoryName = unloadDirectoryNameEditor.getFileName().trim();
            // The unload directory is checked only when the connection is local or the unload is
            // external; for a remote server with internal unload the path is passed on unchecked.
            if ((_isConnectionLocal || !isInternalUnload) && !SQLAnyUtils.isExistingDirectory(unloadDirectoryName)) {
                String questionMessage;

                questionMessage = MessageText.format(Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"),
                    new Object[] {unloadDirectoryName});
                // Any answer other than 0 from the yes/no prompt cancels; an answer of 0 goes on
                // to create the directory.
                if (Support.showQuestionYesNo(getJDialog(), questionMessage) != 0) {
                    return false;
                } else if (!SQLAnyUtils.createDirectory(unloadDirectoryName)) {
                    Support.showError(getJDialog(), MessageText.format(Support.getString("ERRM_CREATE_DIRECTORY_FAILED"),
                        new Object[] {unloadDirectoryName}));
                    // Focus returns to the directory field so the user can correct the path.
                    unloadDirectoryNameEditor.getTextField().requestFocusInWindow();
                    return false;
                }
            }
            // Written only after the directory checks pass; if a later reload check fails, these
            // values stay set but are overwritten on the next OK.
            _unloadParameters.internalUnload = isInternalUnload;
            _unloadParameters.unloadDirectoryName = unloadDirectoryName;

            if (_isUnloadingTables) {
                String reloadFileName;
                String reloadFileDirectoryName;
                boolean isInternalReload;

                reloadFileName = reloadFileNameEditor.getFileName().trim();
                reloadFileDirectoryName = SQLAnyUtils.getDirectoryFromPath(reloadFileName);
                isInternalReload = internalReloadRadioButton.isSelected();
                // Unlike the unload directory, the directory of the reload file is always checked
                // and created, whatever the connection type.
                if (!SQLAnyUtils.isExistingDirectory(reloadFileDirectoryName)) {
                    String questionMessage;

                    questionMessage = MessageText.format(Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"),
                        new Object[] {reloadFileDirectoryName});
                    if (Support.showQuestionYesNo(getJDialog(), questionMessage) != 0) {
                        return false;
                    } else if (!SQLAnyUtils.createDirectory(reloadFileDirectoryName)) {
                        Support.showError(getJDialog(), MessageText.format(
                            Support.getString("ERRM_CREATE_DIRECTORY_FAILED"), new Object[] {reloadFileDirectoryName}));
                        reloadFileNameEditor.getTextField().requestFocusInWindow();
                        return false;
                    }
                }
                // An existing reload file is rejected rather than overwritten, so the user must
                // pick another name.
                if (SQLAnyUtils.isExistingFile(reloadFileName)) {
                    Support.showError(getJDialog(),
                        MessageText.format(Support.getString("ERRM_FILE_EXISTS"), new Object[] {reloadFileName}));
                    reloadFileNameEditor.getTextField().requestFocusInWindow();
                    return false;
                }
                _unloadParameters.orderData = orderDataCheckBox.isSelected();
                _unloadParameters.reloadFileName = reloadFileName;
                _unloadParameters.internalReload = isInternalReload;
            } else {
                // In view mode no reload file is asked for, and the reload file name is set to the
                // null device name from SQLAnyUtils.
                _unloadParameters.reloadFileName = SQLAnyUtils.getNullDeviceFileName();
            }
            // A new unique connection name is taken each time all the checks pass.
            _unloadParameters.connectionName = Support.createUniqueConnectionName(_database);
            // Passes the messages dialog's result to closeOnSuccess together with this dialog's
            // support and returns that value.
            return Support.closeOnSuccess(_dialogSupport, UnloadDatabaseMessagesDialog.showDialog(getJDialog(),
                _unloadParameters, true));
        }

        public void showHelp(boolean showIndex) {
            Support.showHelpIndex("HELP_SA_TABLE_UNLOAD_DLG", _dialogSupport, showIndex);
        }

        /**
         * Removes exactly the listeners that _init added, under the same view-mode guard, before
         * the base class releases its own resources.
         */
        public void releaseResources() {
            internalUnloadRadioButton.removeItemListener(this);
            externalUnloadRadioButton.removeItemListener(this);
            unloadDirectoryNameEditor.removeDocumentListener(this);
            if (_isUnloadingTables) {
                reloadFileNameEditor.removeDocumentListener(this);
            }
            super.releaseResources();
        }

        /**
         * Fires for both the deselected and the newly selected unload button; each call reads the
         * current selection, so the second call gives the same result.
         */
        public void itemStateChanged(ItemEvent evt) {
            _updateFileNameEditor();
        }

        /**
         * Attribute, insert and remove events on either editor all re-run the OK button check.
         */
        public void changedUpdate(DocumentEvent evt) {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent evt) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent evt) {
            enableComponents();
        }
    }
}
