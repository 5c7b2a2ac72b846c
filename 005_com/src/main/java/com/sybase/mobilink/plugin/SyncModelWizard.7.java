package com.sybase.mobilink.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.Dbg;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.common.StatusCallback;
import welredex.ml.design.mapping.DownloadType;
import welredex.ml.design.mapping.SyncSettings;
import welredex.ml.design.mapping.TableMapping;
import welredex.ml.design.schema.DColumnReference;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.event.ItemListener;
import java.util.List;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * Wizard dialog that builds or extends a synchronization model. It holds the state shared by its
 * pages: the models, the settings, the chosen download type and the page indexes used for
 * branching.
 */
class SyncModelWizard
    extends SQLAnyBaseWizardDialogController
    implements StatusCallback {

    private static final ImageIcon ICON_SYNCMODEL_WIZ =
        SQLAnyImageLoader.getImageIcon("syncmodelwiz", 1005);
    private DatabaseSyncModel _syncModel;
    private DatabaseSyncModel _newMappingsSyncModel;
    private SyncSettings _syncSettings;
    private TableMapping[] _tableMappings;
    /**
     * In ADD_MAPPINGS mode the table mappings page appends every entry of _tableMappings to this
     * list when it deploys.
     */
    private List<TableMapping> _tableMappingList;
    private boolean _useExistingRemote;
    private DownloadType _downloadType;

    private enum WizardMode {
        CREATE_MODEL,
        UPDATE_SCHEMA,
        ADD_MAPPINGS
    }

    /**
     * Defaults to CREATE_MODEL. Page constructors read this value to pick their description, flags
     * and help topic, so it must be set before the pages are built.
     */
    private WizardMode _wizardMode = WizardMode.CREATE_MODEL;
    /**
     * These three indexes are what the download type page returns from onWizardNext. They must
     * match the positions at which those pages were added, or Next lands on the wrong page.
     */
    private int _downloadTypeTimestampPageIndex;
    private int _downloadDeletesPageIndex;
    private int _uploadConflictDetectionPageIndex;
    private SQLAnyBaseWizardPageController _completionPage;

    /**
     * Pages whose init() copies _syncSettings into their controls. init() does nothing while
     * _syncSettings is null and runs its body at most once, so it may be called again once
     * settings exist.
     */
    private interface Initializable {
        public void init();
    }
    
    private class SyncModelWizTableMappingsPage
        extends SQLAnyBaseWizardPageController
        implements MLTableMappingEditorEditorListener {

        private ColumnRemapper _columnRemapper;
        private MLTableMappingEditor _truncatedTableMappingEditor;
        private SybMultiLineLabel _introMultiLineLabel;
        private SybMultiLineLabel _columnMappingMultiLineLabel;
        private SybMultiLineLabel _verifyColumnMappingMultiLineLabel;

        private SyncModelWizTableMappingsPage(SCDialogSupport dialogSupport) {
            super(dialogSupport,
                ICON_SYNCMODEL_WIZ,
                Support.getString("SYNCMODEL_WIZ_WIZT_TABLE_MAPPINGS"),
                (_wizardMode == WizardMode.CREATE_MODEL ?
                 Support.getString("SYNCMODEL_WIZ_WIZD_TABLE_MAPPINGS") :
                 Support.getString(
                        "SYNCMODEL_WIZ_WIZD_TABLE_MAPPINGS_ADD_MAPPINGS")),
                (_wizardMode == WizardMode.CREATE_MODEL ?
                 32 :
                 16777280));

            _introMultiLineLabel = new SybMultiLineLabel(
                Support.getString("SYNCMODEL_WIZ_SENT_TABLE_MAPPING_INTRO"));
            _panel.add(_introMultiLineLabel,
                1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0);

            _truncatedTableMappingEditor =
                new MLTableMappingEditor(false);
			_truncatedTableMappingEditor.addTableMappingEditorEditorListener(this);

            _columnRemapper =
                new ColumnRemapper();
            // Paired with the unregister in releaseResources. Registering again without
            // unregistering would keep the editor attached to the remapper.
            _columnRemapper.register(_truncatedTableMappingEditor);


            // Halve the editor's preferred height
            Dimension preferredSize =
                _truncatedTableMappingEditor.getScrollPane().getPreferredSize();
            // Integer division, so a height of 301 becomes 150. This leaves room for the two
            // labels placed below the editor.
            preferredSize.height = preferredSize.height / 2;
            _truncatedTableMappingEditor.getScrollPane().setPreferredSize(
                preferredSize);

            _panel.add(_truncatedTableMappingEditor.getScrollPane(),
                1, 2, 0, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS, 0, 0);

            _columnMappingMultiLineLabel =
                new SybMultiLineLabel(Support.getString(
                    "SYNCMODEL_WIZ_SENT_TABLE_MAPPING_2ND"));
            _panel.add(_columnMappingMultiLineLabel,
                1, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS, 0, 0);

            _verifyColumnMappingMultiLineLabel =
                new SybMultiLineLabel(Support.getString(
                    "SYNCMODEL_WIZ_SENT_TABLE_MAPPING_3RD"));
            _panel.add(_verifyColumnMappingMultiLineLabel,
                1, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0);
        }

        /**
         * Next and Finish stay disabled while any mapping lacks a consolidated table. A model with
         * no mappings leaves them enabled.
         */
        public void enableComponents() {
            TableMapping[] tableMappings =
                _truncatedTableMappingEditor.getDatabaseSyncModel().getTableMappings();
            int i;
            for (i = 0; i < tableMappings.length; i++) {
                if (tableMappings[i].getConsolidatedTable() == null) {
                    setProceedButtonsEnabled(false);
                    return;
                }
            }

            setProceedButtonsEnabled(true);
        }
        
        /**
         * Create mode edits the main model, and the other modes edit the separate model of new
         * mappings. loadFromMemory must run before enableComponents, because the check reads the
         * editor's current model.
         */
        public void refresh() {
            // Update the table mapping editor
            if (_wizardMode == WizardMode.CREATE_MODEL) {
                _truncatedTableMappingEditor.setDatabaseSyncModel(_syncModel);
            } else {
                _truncatedTableMappingEditor.setDatabaseSyncModel(
                    _newMappingsSyncModel);
            }
            _truncatedTableMappingEditor.loadFromMemory();
            enableComponents();
        }

        /**
         * Marks the completion page for refresh only when no existing remote is used. It never
         * blocks moving on.
         */
        public boolean verify() {
            if (!_useExistingRemote) {
                // Refresh the completion page
                _completionPage.setRefresh();
            }
            return true;
            
        }

        /**
         * In ADD_MAPPINGS mode both _tableMappings and _tableMappingList must be non-null. Nothing
         * checks for duplicates, so deploying twice adds each mapping twice. Other modes change
         * nothing.
         */
        public boolean deploy() {
            if (_wizardMode == WizardMode.ADD_MAPPINGS) {
                for (TableMapping t : _tableMappings) {
                    _tableMappingList.add(t);
                }
            }

            return true;
        }

        /**
         * Every editing step is allowed to proceed. Only commit and revert re-check the proceed
         * buttons, since those can change which mappings have a consolidated table.
         */
        public boolean editingStarting(MLTableMappingEditorEditorEvent event) {
            return true;
        }

        public void editingStarted(MLTableMappingEditorEditorEvent event) {}

        public boolean editingStopping(MLTableMappingEditorEditorEvent event) {
            return true;
        }

        public void editingStopped(MLTableMappingEditorEditorEvent event) {}

        public boolean editingCanceling(MLTableMappingEditorEditorEvent event) {
            return true;
        }

        public void editingCanceled(MLTableMappingEditorEditorEvent event) {}

        public boolean editingCommitting(MLTableMappingEditorEditorEvent event) {
            return true;
        }

        public void editingCommitted(MLTableMappingEditorEditorEvent event) {
        	enableComponents();
    	}

        public boolean editingReverting(MLTableMappingEditorEditorEvent event) {
            return true;
        }

        public void editingReverted(MLTableMappingEditorEditorEvent event) {
        	enableComponents();
        }
        	
        public void showHelp(boolean modal) {
            if (_wizardMode == WizardMode.CREATE_MODEL) {
                Support.showHelpIndex("HELP_ML_SYNCMODEL_WIZ_TABLE_MAPPINGS",
                    _dialogSupport, modal);
            } else {
                Support.showHelpIndex(
                    "HELP_ML_SYNCMODEL_WIZ_TABLE_MAPPINGS_ADD_MAPPINGS",
                    _dialogSupport, modal);
            }
        }

        /**
         * Detaches the editor from the remapper before the base class releases the page.
         */
        public void releaseResources() {
            _columnRemapper.unregister(_truncatedTableMappingEditor);
            super.releaseResources();
        }
    }

    /**
     * Page for choosing timestamp, snapshot or custom download. Its choice decides which page
     * follows.
     */
    private class SyncModelWizDownloadTypePage
        extends SQLAnyBaseWizardPageController
        implements Initializable {

        private boolean _init;
        private SybMultiLineLabel _typeQuesMultiLineLabel;
        private SybRadioButton _timestampRadioButton;
        private SybMultiLineLabel _timestampDescMultiLineLabel;
        private SybRadioButton _snapshotRadioButton;
        private SybMultiLineLabel _snapshotDescMultiLineLabel;
        private SybRadioButton _customRadioButton;
        private SybMultiLineLabel _customDescMultiLineLabel;
        private SybMultiLineLabel _typeNoteMultiLineLabel;

        private SyncModelWizDownloadTypePage(SCDialogSupport dialogSupport) {
            super(dialogSupport,
                ICON_SYNCMODEL_WIZ,
                Support.getString("SYNCMODEL_WIZ_WIZT_DOWNLOAD_TYPE"),
                Support.getString("SYNCMODEL_WIZ_WIZD_DOWNLOAD_TYPE"),
                16777312);

            // Download type question
            _typeQuesMultiLineLabel = new SybMultiLineLabel(
                Support.getString("SYNCMODEL_WIZ_QUES_DOWNLOAD_TYPE"));
            _panel.add(_typeQuesMultiLineLabel,
                1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0);

            // Timestamp radio button
            _timestampRadioButton = new
                SybRadioButton(Support.getString(
                    "SYNCMODEL_WIZ_RADB_TIMESTAMP_DOWNLOAD"));
            _timestampDescMultiLineLabel = new
                SybMultiLineLabel(Support.getString(
                    "SYNCMODEL_WIZ_SENT_TIMESTAMP_DOWNLOAD"));
            _panel.add(_timestampRadioButton,
                1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(_timestampDescMultiLineLabel,
                1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            // Snapshot radio button
            _snapshotRadioButton = new
                SybRadioButton(Support.getString(
                    "SYNCMODEL_WIZ_RADB_SNAPSHOT_DOWNLOAD"));
            _snapshotDescMultiLineLabel = new
                SybMultiLineLabel(Support.getString(
                    "SYNCMODEL_WIZ_SENT_SNAPSHOT_DOWNLOAD"));
            _panel.add(_snapshotRadioButton,
                1, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(_snapshotDescMultiLineLabel,
                1, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            // Custom radio button
            _customRadioButton = new
                SybRadioButton(Support.getString(
                    "SYNCMODEL_WIZ_RADB_CUSTOM_DOWNLOAD"));
            _customDescMultiLineLabel = new
                SybMultiLineLabel(Support.getString(
                    "SYNCMODEL_WIZ_SENT_CUSTOM_DOWNLOAD"));
            _panel.add(_customRadioButton,
                1, 6, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(_customDescMultiLineLabel,
                1, 7, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            // Radio button group
            SQLAnyButtonGroup.createButtonGroup(
                new SybRadioButton[] {
                    _timestampRadioButton,
                    _snapshotRadioButton,
                    _customRadioButton });

            // Note
            _typeNoteMultiLineLabel = new SybMultiLineLabel(
                Support.getString("SYNCMODEL_WIZ_NOTE_DOWNLOAD_TYPE"));
            _panel.add(_typeNoteMultiLineLabel,
                1, 8, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0);

            // Glue
            _panel.add(Box.createGlue(),
                1, 9, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.VERTICAL,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // Has no effect if _syncSettings is still null at construction time.
            init();
        }

        /**
         * Selects the button matching the stored download type. A type other than the three
         * handled, including null, throws IllegalArgumentException.
         */
        public void init() {
            if (_init) {
                return;
            }

            if (_syncSettings == null) {
                return;
            }

            // Select radio button
            DownloadType downloadType =
                _syncSettings.getDownloadType();
            if (downloadType == DownloadType.TIMESTAMP) {
                _timestampRadioButton.setSelected(true);
            } else if (downloadType == DownloadType.SNAPSHOT) {
                _snapshotRadioButton.setSelected(true);
            } else if (downloadType == DownloadType.CUSTOM) {
                _customRadioButton.setSelected(true);
            } else {
                throw new IllegalArgumentException();
            }

            // Set only after a button is selected. An early return on null settings leaves the
            // page able to load on a later call.
            _init = true;
        }

        /**
         * Copies the selection into the wizard-wide _downloadType. Later pages decide in their own
         * verify and deploy whether the timestamp fields apply. It throws if no button is
         * selected, which happens when init() never found settings to load.
         */
        public boolean verify() {
            if (_timestampRadioButton.isSelected()) {
                _downloadType = DownloadType.TIMESTAMP;
            } else if (_snapshotRadioButton.isSelected()) {
                _downloadType = DownloadType.SNAPSHOT;
            } else if (_customRadioButton.isSelected()) {
                _downloadType = DownloadType.CUSTOM;
            } else {
                throw new IllegalArgumentException();
            }
            return true;
        }

        /**
         * Writes the type both to the model-wide settings and to each table mapping's own
         * settings. The loop asserts that each mapping already has settings. It walks _syncModel,
         * not _newMappingsSyncModel.
         */
        public boolean deploy() {
            TableMapping[] tableMappings =
                _syncModel.getTableMappings();
            _syncSettings.setDownloadType(_downloadType);
            for (TableMapping t : tableMappings) {
                Dbg.wassert(t.getSyncSettings() != null);
                t.getSyncSettings().setDownloadType(_downloadType);
            }

            return true;
        }

        public void showHelp(boolean modal) {
            Support.showHelpIndex("HELP_ML_SYNCMODEL_WIZ_DOWNLOAD_TYPE",
                _dialogSupport, modal);
        }

        /**
         * A -1 from the base class means stay on this page, so no branching happens. Custom skips
         * both the timestamp and the deletes pages and goes straight to upload conflict detection.
         * Snapshot goes to the deletes page.
         */
        public int onWizardNext() {
            if (super.onWizardNext() == -1) {
                return -1;
            }

            int nextPage;
            if (_customRadioButton.isSelected()) {
                // custom page
                nextPage = _uploadConflictDetectionPageIndex;
            } else if (_timestampRadioButton.isSelected()) {
                // timestamp page
                nextPage = _downloadTypeTimestampPageIndex;
            } else {
                // delete page
                nextPage = _downloadDeletesPageIndex;
            }

            return nextPage;
        }
    }

    /**
     * Page for the timestamp column name and whether the timestamp comes from shadow tables. It
     * only has an effect when the download type is TIMESTAMP.
     */
    private class SyncModelWizDownloadTypeTimestampPage
        extends SQLAnyBaseWizardPageController
        implements Initializable {

        private boolean _init;
        private SybRadioButton _timestampShadowRadioButton;
        private SybRadioButton _timestampColumnRadioButton;
        private SybMultiLineLabel _timestampOptionsMultiLineLabel;
        private SybMultiLineLabel _timestampShadowDescMultiLineLabel;
        private SybMultiLineLabel _timestampColumnDescMultiLineLabel;
        private SybLabel _timestampColumnLabel;
        private SQLAnyTextField _timestampColumnTextField;

        private SyncModelWizDownloadTypeTimestampPage(SCDialogSupport dialogSupport) {
            super(dialogSupport,
                ICON_SYNCMODEL_WIZ,
                Support.getString(
                    "SYNCMODEL_WIZ_WIZT_DOWNLOAD_TYPE_TIMESTAMP"),
                Support.getString(
                    "SYNCMODEL_WIZ_WIZD_DOWNLOAD_TYPE_TIMESTAMP"),
                16777312);

            // Timestamp options
            _timestampOptionsMultiLineLabel = new SybMultiLineLabel(
                Support.getString("SYNCMODEL_WIZ_SENT_TIMESTAMP_OPTIONS"));
            _panel.add(_timestampOptionsMultiLineLabel,
                0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS, 0, 0);

            // Timestamp column
            _timestampColumnLabel = new SybLabel(
                Support.getString(
                    "SYNCMODEL_WIZ_LBCM_TIMESTAMP_COLUMN_NAME"));
            _timestampColumnTextField = new SQLAnyTextField();
            _timestampColumnLabel.setLabelFor(_timestampColumnTextField);
            _panel.add(_timestampColumnLabel,
                0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(_timestampColumnTextField,
                1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            // Timestamp column table radio button
            _timestampColumnRadioButton = new
                SybRadioButton(Support.getString(
                    "SYNCMODEL_WIZ_RADB_USE_TIMESTAMP_COLUMNS"));
            _timestampColumnDescMultiLineLabel = new
                SybMultiLineLabel(Support.getString(
                    "SYNCMODEL_WIZ_SENT_USE_TIMESTAMP_COLUMNS"));
            _panel.add(_timestampColumnRadioButton,
                0, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(_timestampColumnDescMultiLineLabel,
                0, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_INDENT_MIDDLE, 0, 0);

            // Timestamp shadow table radio button
            _timestampShadowRadioButton = new
                SybRadioButton(Support.getString(
                    "SYNCMODEL_WIZ_RADB_USE_SHADOW_TABLES"));
            _timestampShadowDescMultiLineLabel = new
                SybMultiLineLabel(Support.getString(
                    "SYNCMODEL_WIZ_SENT_USE_SHADOW_TABLES"));
            _panel.add(_timestampShadowRadioButton,
                0, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            _panel.add(_timestampShadowDescMultiLineLabel,
                0, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS_INDENT_MIDDLE, 0, 0);

            // Radio button group
            SQLAnyButtonGroup.createButtonGroup(
                new SybRadioButton[] {
                    _timestampColumnRadioButton, _timestampShadowRadioButton });

            // Glue
            _panel.add(Box.createGlue(),
                1, 9, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.VERTICAL,
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            init();
        }

        public void init() {
            if (_init) {
                return;
            }

            if (_syncSettings == null) {
                return;
            }

            // Load timestamp column
            _timestampColumnTextField.setText(
                _syncSettings.getDownloadTimestampColumn().getName());
            if (_syncSettings.isDownloadTimestampFromShadowTable()) {
                _timestampShadowRadioButton.setSelected(true);
            } else {
                _timestampColumnRadioButton.setSelected(true);
            }

            _init = true;
        }

        /**
         * The name is trimmed, so a field holding only spaces counts as empty. It shows an error
         * and puts focus back on the field. Other download types skip the check.
         */
        public boolean verify() {
            if (_downloadType == DownloadType.TIMESTAMP) {
                String columnName = _timestampColumnTextField.getText().trim();
                if (columnName.length() == 0) {
                    Support.showError(getJDialog(),
                        Support.getString("SYNCMODEL_ERRM_COLUMN_NAME_EMPTY"));
                    _timestampColumnTextField.requestFocusInWindow();
                    return false;
                }
            }
            return true;
        }

        /**
         * Does nothing unless the download type is TIMESTAMP, so earlier timestamp settings stay
         * as they were.
         */
        public boolean deploy() {
            TableMapping[] tableMappings =
                _syncModel.getTableMappings();

            // Set timestamp fields;
            if (_downloadType == DownloadType.TIMESTAMP) {
                // One DColumnReference instance is given to the model-wide settings and to every
                // table's settings. The name is trimmed the same way verify checks it.
                DColumnReference timestampCol = new
                    DColumnReference(_timestampColumnTextField.getText().trim());
                boolean isShadowTableTimestamp =
                    _timestampShadowRadioButton.isSelected();

                _syncSettings.setDownloadTimestampColumn(timestampCol);
                _syncSettings.setDownloadTimestampFromShadowTable(isShadowTableTimestamp);

                for (TableMapping t : tableMappings) {
                    SyncSettings syncSettings = t.getSyncSettings();
                    syncSettings.setDownloadTimestampColumn(timestampCol);
                    syncSettings.setDownloadTimestampFromShadowTable(isShadowTableTimestamp);
                }
            }

            return true;
        }

        public void showHelp(boolean modal) {
            Support.showHelpIndex(
                "HELP_ML_SYNCMODEL_WIZ_DOWNLOAD_TYPE_TIMESTAMP",
                _dialogSupport, modal);
        }
    }

    /**
     * Page for how downloads handle deletes, with yes/no buttons and a choice between shadow
     * tables and logical deletes. It is reached from the download type page when neither custom
     * nor timestamp is chosen.
     */
    private class SyncModelWizDownloadDeletesPage
        extends SQLAnyBaseWizardPageController
        implements ItemListener, Initializable {

        private boolean _init;
        private SybMultiLineLabel _deleteSnapshotMultiLineLabel;
        private SQLAnyGridBagPanel _deleteSubPanel;
        private SybRadioButton _deleteYesRadioButton;
        private SybRadioButton _deleteNoRadioButton;
        private SQLAnyGridBagPanel _shadowTablesSubPanel;
        private SybRadioButton _shadowTablesRadioButton;
        private SybRadioButton _logicalDeletesRadioButton;
    }
}
