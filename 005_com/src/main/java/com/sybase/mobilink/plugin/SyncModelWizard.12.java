package com.sybase.mobilink.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyEditor;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.Dbg;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;
import welredex.ml.design.common.StatusCallback;
import welredex.ml.design.mapping.ColumnMapping;
import welredex.ml.design.mapping.ConflictDetection;
import welredex.ml.design.mapping.DownloadSubset;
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

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * Wizard controller for building a sync model. It holds the state its pages share: the settings,
 * both schemas, the table mappings, the chosen download subset and conflict detection, and the
 * page indices that page navigation jumps to.
 */
class SyncModelWizard extends SQLAnyBaseWizardDialogController implements
        StatusCallback {

    private static final ImageIcon ICON_SYNCMODEL_WIZ = SQLAnyImageLoader
            .getImageIcon("syncmodelwiz", 1005);
    private SyncSettings _syncSettings;
    private DSchema _consolidatedDSchema;
    private DSchema _remoteDSchema;
    private TableMapping[] _tableMappings;

    /**
     * Subset kind chosen for the whole model; each subset page's verify and deploy act only when
     * this matches that page's kind.
     */
    private DownloadSubset _downloadSubset;
    /**
     * Written by the conflict detection page's verify and read by its deploy, so deploy must run
     * after verify.
     */
    private ConflictDetection _conflictDetection;

    /**
     * Targets returned by onWizardNext so pages can jump past pages that do not apply.
     */
    private int _uploadConflictDetectionPageIndex;
    private int _uploadConflictResolutionPageIndex;

    private int _commentPageIndex;

    /**
     * Pages that fill their controls from _syncSettings, which may not be available when the page
     * is constructed.
     */
    private static interface Initializable {
        void init();
    }

    /**
     * Remote download subset page: subsets either by a column of each synchronized table or by a
     * join to another table.
     */
    private class SyncModelWizDownloadSubsetRemotePage extends
            SQLAnyBaseWizardPageController implements ItemListener,
            Initializable {

        private SybRadioButton _sameTableRadioButton;
        private SybRadioButton _joinedTableRadioButton;

        private SQLAnyComboBox _sameTableColumnComboBox;
        private SQLAnyComboBox _joinedTableComboBox;
        private SQLAnyComboBox _joinedTableColumnComboBox;
        private SQLAnyComboBox _joinedTableConditionLeftComboBox;
        private SQLAnyComboBox _joinedTableConditionRightComboBox;

        private SybLabel _joinedTableConditionRightLabel;

        /**
         * Shows the selected joined table's full name as the right-hand side of the join
         * condition; it must be refreshed whenever the joined table changes.
         */
        private void _updateJoinedTableConditionRightLabel() {
            _joinedTableConditionRightLabel
                    .setText(((DTableReference) _joinedTableComboBox
                            .getSelectedUserData()).getFullName());
        }

        /**
         * Only the same-table column is checked; the joined-table choices pass as they are.
         * Returning false keeps the wizard on this page with focus on the bad control.
         */
        public boolean verify() {

            if (_downloadSubset == DownloadSubset.REMOTE) {
                if (_sameTableRadioButton.isSelected()) {
                    DColumnReference columnReference = (DColumnReference) _sameTableColumnComboBox
                            .getSelectedUserData();

                    // check that we have a proper column name
                    // string
                    if (!columnReference.isColumnNameValid()) {
                        Support.showError(getJDialog(), Support
                                .getString("SYNCMODEL_ERRM_COLUMN_NAME_EMPTY")); //$NON-NLS-1$
                        _sameTableColumnComboBox.requestFocusInWindow();
                        return false;
                    }

                }
            }
            return true;
        }

        /**
         * Writes the remote subset choice to the wizard-level settings and to every table mapping.
         */
        public boolean deploy() {

            // nothing to persist unless download subset is REMOTE
            if (_downloadSubset != DownloadSubset.REMOTE) {
                return true;
            }

            boolean joinedTable = _joinedTableRadioButton.isSelected();

            // for downloadSubset REMOTE, the subset join setting is applied
            // to all tablemappings. For a single table subset, the subset
            // column is used only where it is mapped and the consolidated
            // column is a string datatype. Otherwise set the downloadsubset
            // to NONE.
            _syncSettings.setRemoteDownloadSubsetJoin(joinedTable);

            for (TableMapping tableMapping : _tableMappings) {
                Dbg.wassert(tableMapping.getSyncSettings() != null);

                tableMapping.getSyncSettings().setRemoteDownloadSubsetJoin(
                        joinedTable);

            }

            if (!joinedTable) {

                DColumnReference subsetSingleTableColumnReference = (DColumnReference) _sameTableColumnComboBox
                        .getSelectedUserData();

                // Each table keeps the subset only if the chosen column is one of its mapped
                // consolidated columns and has a string type.
                for (TableMapping tableMapping : _tableMappings) {
                    DTable consolidatedDTable = _consolidatedDSchema
                            .findTable(tableMapping.getConsolidatedTable());

                    // Mappings with no consolidated column never count as a match.
                    boolean mapped = false;
                    ColumnMapping[] columnMappings = tableMapping.getMappings();
                    for (ColumnMapping columnMapping : columnMappings) {
                        DColumnReference columnRef = columnMapping
                                .getConsolidatedColumn();
                        if ((columnRef != null)
                                && columnRef
                                        .equals(subsetSingleTableColumnReference)) {
                            mapped = true;
                            break;
                        }
                    }

                    DColumn consolidatedDColumn = null;
                    consolidatedDColumn = consolidatedDTable.findColumn(
                            subsetSingleTableColumnReference, false);

                    SyncSettings syncSettings = tableMapping.getSyncSettings();
                    // The !mapped test must stay first: the short-circuit means the column's type
                    // is read only for a mapped column. Example: table A maps the subset column as
                    // a string and gets it as its non-join column; table B does not map it, or
                    // maps it as a non-string, and gets NONE.
                    if (!mapped || !consolidatedDColumn.getType().getType().isString()) {
                        // column not mapped or not a string:
                        // no download subset for this table
                        syncSettings.setDownloadSubset(DownloadSubset.NONE);
                    } else {

                        // use the column in the subset condition
                        // since the table is not joined
                        syncSettings
                                .setRemoteDownloadSubsetNonJoinColumn(subsetSingleTableColumnReference);
                    }
                }
            }
            else {
                // In the joined case the wizard-level settings always receive all four references,
                // even if no table can use them.
                DTableReference joinedTableTableReference = (DTableReference) _joinedTableComboBox
                        .getSelectedUserData();
                DColumnReference joinedTableColumnReference = (DColumnReference) _joinedTableColumnComboBox
                        .getSelectedUserData();

                DColumnReference joinedTableConditionLeftColumnReference = (DColumnReference) _joinedTableConditionLeftComboBox
                        .getSelectedUserData();
                DColumnReference joinedTableConditionRightColumnReference = (DColumnReference) _joinedTableConditionRightComboBox
                        .getSelectedUserData();

                _syncSettings
                        .setRemoteDownloadSubsetJoinTable(joinedTableTableReference);
                _syncSettings
                        .setRemoteDownloadSubsetJoinColumn(joinedTableColumnReference);
                _syncSettings
                        .setRemoteDownloadSubsetJoinLeft(joinedTableConditionLeftColumnReference);
                _syncSettings
                        .setRemoteDownloadSubsetJoinRight(joinedTableConditionRightColumnReference);


                // A table gets the join settings only if its consolidated table has the left join
                // column. Example: if A has that column and B does not, A gets all four
                // references, and B gets NONE with the join flag cleared.
                for (TableMapping tableMapping : _tableMappings) {

                    SyncSettings syncSettings = tableMapping.getSyncSettings();

                    DColumn columnRemote = _consolidatedDSchema.findTable(
                            tableMapping.getConsolidatedTable()).findColumn(
                            joinedTableConditionLeftColumnReference, false);

                    if (null == columnRemote) {
                        // join condition column missing from this table:
                        // no download subset for it
                        syncSettings.setDownloadSubset(DownloadSubset.NONE);
                        // Clears the true flag set on this table's settings in the earlier loop,
                        // so this table is left without a join subset.
                        syncSettings.setRemoteDownloadSubsetJoin(false);
                    } else {
                        syncSettings
                                .setRemoteDownloadSubsetJoinTable(joinedTableTableReference);
                        syncSettings
                                .setRemoteDownloadSubsetJoinColumn(joinedTableColumnReference);
                        syncSettings
                                .setRemoteDownloadSubsetJoinLeft(joinedTableConditionLeftColumnReference);
                        syncSettings
                                .setRemoteDownloadSubsetJoinRight(joinedTableConditionRightColumnReference);
                    }
                }
            }

            return true;
        }

        public void showHelp(boolean modal) {
            Support.showHelpIndex(
                    "HELP_ML_SYNCMODEL_WIZ_DOWNLOAD_SUBSET_REMOTE", //$NON-NLS-1$
                    _dialogSupport, modal);
        }

        /**
         * @return the next wizard page index or -1 for none
         */
        public int onWizardNext() {

            // -1 from the base class means no next page. Otherwise this page always goes straight
            // to the conflict detection page, whatever index the base class chose.
            if (super.onWizardNext() == -1) {
                return -1;
            }
            return _uploadConflictDetectionPageIndex;
        }

        /**
         * Detaches this page from the controls it listens to before the base class releases the
         * rest.
         */
        public void releaseResources() {
            _sameTableRadioButton.removeItemListener(this);
            _joinedTableRadioButton.removeItemListener(this);
            _joinedTableComboBox.removeItemListener(this);
            super.releaseResources();
        }

        /**
         * Changing the joined table refreshes its column combos and the right-hand label. Any
         * other source is a radio button, which only changes which controls are enabled.
         */
        public void itemStateChanged(ItemEvent itemEvent) {

            Object source = itemEvent.getSource();
            if (source == _joinedTableComboBox) {
                _populateJoinedTableColumnComboBoxes();
                _updateJoinedTableConditionRightLabel();
            }
            else {
                enableComponents();
            }

        }
    }

    /**
     * Custom download subset page: a table list and a SQL expression entered as free text and
     * copied to every table mapping.
     */
    private class SyncModelWizDownloadSubsetCustomPage extends
            SQLAnyBaseWizardPageController implements Initializable {

        /**
         * True once the fields have been loaded from _syncSettings; this stops a later init from
         * overwriting what the user typed.
         */
        private boolean _init;

        private SQLAnyTextField _customTablesTextField;
        private SQLAnyEditor _customExpressionEditor;

        private SybMultiLineLabel _customMultiLineLabel = new SybMultiLineLabel(
                Support.getString("SYNCMODEL_WIZ_SENT_SUBSET_CUSTOM")); //$NON-NLS-1$

        private SybLabel _customTablesLabel;
        private SybLabel _customExpressionLabel;

        private SyncModelWizDownloadSubsetCustomPage(SCDialogSupport dialog) {

            super(dialog, ICON_SYNCMODEL_WIZ,
                    Support.getString("SYNCMODEL_WIZ_WIZT_DOWNLOAD_SUBSET_CUSTOM"), //$NON-NLS-1$
                    Support.getString("SYNCMODEL_WIZ_WIZD_DOWNLOAD_SUBSET_CUSTOM"), //$NON-NLS-1$
                    16777312);

            _panel.add(_customMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // add the tables label and text field
            _customTablesLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LBCM_SUBSET_CUSTOM_SQL_TABLES")); //$NON-NLS-1$
            _customTablesTextField = new SQLAnyTextField();
            _customTablesLabel.setLabelFor(_customTablesTextField);

            _panel.add(_customTablesLabel, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_customTablesTextField, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // add the expression label and editor
            _customExpressionLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LBCM_SUBSET_CUSTOM_SQL_EXPRESSION")); //$NON-NLS-1$
            _customExpressionEditor = new SQLAnyEditor();
            _customExpressionLabel.setLabelFor(_customExpressionEditor);

            _panel.add(_customExpressionLabel, 1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_customExpressionEditor.getScrollPane(), 1, 4, 0, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS, 0, 0);

            init();
        }

        public void init() {
            if (_init) {
                return;
            }

            // _init stays false here, so a later init call can still load the fields once the
            // settings exist.
            if (_syncSettings == null) {
                return;
            }

            _customTablesTextField.setText(_syncSettings.getCustomDownloadSubsetTableList());
            _customExpressionEditor.setText(_syncSettings.getCustomDownloadSubsetWhereClauses());

            _init = true;
        }

        public boolean verify() {

            if (_downloadSubset == DownloadSubset.CUSTOM) {
                // An expression made only of whitespace counts as empty. The table list may be
                // left empty.
                if (_customExpressionEditor.getText().trim().length() == 0) {
                    Support.showError(getJDialog(), Support
                            .getString("SYNCMODEL_ERRM_SQL_EXPRESSION_EMPTY")); //$NON-NLS-1$
                    _customExpressionEditor.requestFocusInWindow();
                    return false;
                }
            }
            return true;
        }

        public boolean deploy() {

            // nothing to persist unless download subset is custom
            if (_downloadSubset != DownloadSubset.CUSTOM) {
                return true;
            }

            String customTableList = _customTablesTextField.getText().trim();
            String customWhereClauses = _customExpressionEditor.getText().trim();
            // Empty input is stored as null rather than an empty string. For example, a table list
            // of "   " trims to "" and is saved as null.
            if (customTableList.length() == 0) {
                customTableList = null;
            }
            if (customWhereClauses.length() == 0) {
                customWhereClauses = null;
            }

            // set the subset on our syncsettings
            _syncSettings.setCustomDownloadSubsetTableList(customTableList);
            _syncSettings.setCustomDownloadSubsetWhereClauses(customWhereClauses);

            // set the subset on all our table mappings
            for (TableMapping tableMapping : _tableMappings) {
                SyncSettings syncSettings = tableMapping.getSyncSettings();
                syncSettings.setCustomDownloadSubsetTableList(customTableList);
                syncSettings.setCustomDownloadSubsetWhereClauses(customWhereClauses);
            }

            return true;
        }

        public void showHelp(boolean modal) {
            Support.showHelpIndex("HELP_ML_SYNCMODEL_WIZ_DOWNLOAD_SUBSET_CUSTOM", //$NON-NLS-1$
                    _dialogSupport, modal);
        }

        /**
         * @return the next wizard page index or -1 for none
         */
        public int onWizardNext() {

            if (super.onWizardNext() == -1) {
                return -1;
            }
            return _uploadConflictDetectionPageIndex;
        }
    }

    /**
     * Upload conflict detection page: none, row based or column based, and it decides whether the
     * resolution page follows.
     */
    private class SyncModelWizUploadConflictDetectionPage extends
            SQLAnyBaseWizardPageController implements Initializable {

        private boolean _init;

        private SybRadioButton _noDetectionRadioButton;
        private SybRadioButton _rowDetectionRadioButton;
        private SybRadioButton _columnDetectionRadioButton;

        private SybMultiLineLabel _conflictMultiLineLabel = new SybMultiLineLabel(
                Support.getString("SYNCMODEL_WIZ_SENT_UPLOAD_CONFLICT")); //$NON-NLS-1$

        private SybMultiLineLabel _conflictDetectQuesMultiLineLabel;
        private SybMultiLineLabel _noDetectionMultiLineLabel;
        private SybMultiLineLabel _rowDetectionMultiLineLabel;
        private SybMultiLineLabel _columnDetectionMultiLineLabel;
        private SybMultiLineLabel _columnDetectionNoteMultiLineLabel;

        private SyncModelWizUploadConflictDetectionPage(SCDialogSupport dialog) {

            super(dialog, ICON_SYNCMODEL_WIZ,
                    Support.getString("SYNCMODEL_WIZ_WIZT_UPLOAD_CONFLICT_DETECTION"), //$NON-NLS-1$
                    Support.getString("SYNCMODEL_WIZ_WIZD_UPLOAD_CONFLICT_DETECTION"), //$NON-NLS-1$
                    16777312);

            int row = 0;
            _panel.add(_conflictMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            _conflictDetectQuesMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_QUES_UPLOAD_CONFLICT")); //$NON-NLS-1$
            _panel.add(_conflictDetectQuesMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            _noDetectionRadioButton = new SybRadioButton(
                    Support.getString("SYNCMODEL_WIZ_RADB_CONFLICT_NONE")); //$NON-NLS-1$

            _noDetectionMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_SENT_CONFLICT_NONE")); //$NON-NLS-1$

            _panel.add(_noDetectionRadioButton, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

            _panel.add(_noDetectionMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            _rowDetectionRadioButton = new SybRadioButton(
                    Support.getString("SYNCMODEL_WIZ_RADB_CONFLICT_ROW_BASED")); //$NON-NLS-1$

            _rowDetectionMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_SENT_CONFLICT_ROW_BASED")); //$NON-NLS-1$

            _panel.add(_rowDetectionRadioButton, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

            _panel.add(_rowDetectionMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            _columnDetectionRadioButton = new SybRadioButton(
                    Support.getString("SYNCMODEL_WIZ_RADB_CONFLICT_COLUMN_BASED")); //$NON-NLS-1$

            _columnDetectionMultiLineLabel = new SybMultiLineLabel(
                    Support.getString("SYNCMODEL_WIZ_SENT_CONFLICT_COLUMN_BASED")); //$NON-NLS-1$

            _columnDetectionNoteMultiLineLabel = new SybMultiLineLabel(
                    Support.getString("SYNCMODEL_WIZ_NOTE_CONFLICT_COLUMN_BASED")); //$NON-NLS-1$

            _panel.add(_columnDetectionRadioButton, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(_columnDetectionMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            _panel.add(_columnDetectionNoteMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            // Grouping makes the three choices mutually exclusive, which verify and onWizardNext
            // rely on.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { _noDetectionRadioButton,
                    _rowDetectionRadioButton, _columnDetectionRadioButton });

            // add glue to push the content to the top
            _panel.add(Box.createGlue(), 1, row++, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            init();
        }

        public void init() {
            if (_init) {
                return;
            }

            if (_syncSettings == null) {
                return;
            }

            ConflictDetection conflictDetection = _syncSettings.getConflictDetection();
            // Any ConflictDetection value other than these three throws, so a new value needs its
            // own button here.
            if (conflictDetection == ConflictDetection.NONE) {
                _noDetectionRadioButton.setSelected(true);
            }
            else if (conflictDetection == ConflictDetection.ROW_BASED) {
                _rowDetectionRadioButton.setSelected(true);
            }
            else if (conflictDetection == ConflictDetection.COLUMN_BASED) {
                _columnDetectionRadioButton.setSelected(true);
            }
            else {
                throw new IllegalArgumentException();
            }

            _init = true;
        }

        public boolean verify() {

            // Records the choice for deploy; it throws if no button is selected.
            if (_noDetectionRadioButton.isSelected()) {
                _conflictDetection = ConflictDetection.NONE;
            }
            else if (_rowDetectionRadioButton.isSelected()) {
                _conflictDetection = ConflictDetection.ROW_BASED;
            }
            else if (_columnDetectionRadioButton.isSelected()) {
                _conflictDetection = ConflictDetection.COLUMN_BASED;
            }
            else {
                throw new IllegalArgumentException();
            }
            return true;
        }

        /**
         * Uses _conflictDetection as set by verify.
         */
        public boolean deploy() {

            _syncSettings.setConflictDetection(_conflictDetection);

            for (TableMapping tableMapping : _tableMappings) {

                // The wizard-level setting keeps the chosen value, but with COLUMN_BASED a table
                // falls back to ROW_BASED when any of its uploaded remote columns has a long type.
                // Example: with three tables, one of which uploads a long column, that one gets
                // ROW_BASED and the other two get COLUMN_BASED.
                boolean updateSyncSettings = true;
                // column based conflict detection falls back to row based
                // for tables that upload a long column
                if (_conflictDetection == ConflictDetection.COLUMN_BASED) {
                    // The remote schema and the upload mappings are used because only uploaded
                    // columns matter for this check.
                    DTable dTable = _remoteDSchema.findTable(tableMapping
                            .getRemoteTable());
                    ColumnMapping[] columnMappings = tableMapping
                            .getUploadMappings();
                    for (ColumnMapping columnMapping : columnMappings) {
                        DColumn dColumn = dTable.findColumn(columnMapping
                                .getRemoteColumn(), false);
                        if (dColumn.getType().getType().isLong()) {
                            tableMapping.getSyncSettings()
                                    .setConflictDetection(
                                            ConflictDetection.ROW_BASED);
                            // Stops the loop at the first long column and keeps the later
                            // assignment from overwriting ROW_BASED.
                            updateSyncSettings = false;
                            break;
                        }
                    }
                }
                if (updateSyncSettings) {
                    tableMapping.getSyncSettings().setConflictDetection(
                            _conflictDetection);
                }
            }

            return true;
        }

        public void showHelp(boolean modal) {
            Support.showHelpIndex(
                    "HELP_ML_SYNCMODEL_WIZ_UPLOAD_CONFLICT_DETECTION", //$NON-NLS-1$
                    _dialogSupport, modal);
        }

        /**
         * @return the next wizard page index or -1 for none
         */
        public int onWizardNext() {

            if (super.onWizardNext() == -1) {
                return -1;
            }
            // No detection skips the resolution page and goes to the comment page; row based and
            // column based both go to the resolution page. If no button is selected, it asserts
            // and returns -1.
            int wizardPage = -1;

            if (_noDetectionRadioButton.isSelected()) {
                wizardPage = _commentPageIndex;
            }
            else if (_rowDetectionRadioButton.isSelected()) {
                wizardPage = _uploadConflictResolutionPageIndex;
            }
            else if (_columnDetectionRadioButton.isSelected()) {
                wizardPage = _uploadConflictResolutionPageIndex;
            }
            else {
                Dbg.wassert(false);
            }
            return wizardPage;
        }
    }
}
