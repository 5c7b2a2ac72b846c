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
import welredex.ml.design.mapping.DeleteTrackingMode;
import welredex.ml.design.mapping.DownloadType;
import welredex.ml.design.mapping.SyncSettings;
import welredex.ml.design.mapping.TableMapping;
import welredex.ml.design.schema.DColumnReference;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.ImageIcon;

/**
 * Wizard dialog for building a synchronization model. Its pages read and write the model, the
 * model-wide sync settings and the chosen download type held below.
 */
class SyncModelWizard extends SQLAnyBaseWizardDialogController implements
        StatusCallback {
    
    private static final ImageIcon ICON_SYNCMODEL_WIZ = SQLAnyImageLoader.getImageIcon(
        "syncmodelwiz", 1005);

    /**
     * Wizard page that decides whether deletes are downloaded and how they are tracked. The
     * options are shadow tables with a timestamp column, or a logical delete column with
     * single-character deleted and non-deleted values. Snapshot downloads always use TRUNCATE.
     */
    private class SyncModelWizDownloadDeletesPage
        extends SQLAnyBaseWizardPageController
        implements
            ItemListener,
            Initializable {
        
        private boolean _init;
        private SybMultiLineLabel _deleteSnapshotMultiLineLabel;
        private SQLAnyGridBagPanel _deleteSubPanel;
        private SQLAnyGridBagPanel _shadowTablesSubPanel;
        private SybRadioButton _deleteYesRadioButton;
        private SybRadioButton _deleteNoRadioButton;
        private SybRadioButton _shadowTablesRadioButton;
        private SybRadioButton _logicalDeletesRadioButton;
        private SybMultiLineLabel _deleteTrackMultiLineLabel;
        private SybMultiLineLabel _deleteTrackQuesMultiLineLabel;
        private SybMultiLineLabel _shadowTablesMultiLineLabel;
        private SybMultiLineLabel _logicalDeletesMultiLineLabel;
        private SybLabel _timestampColumnLabel;
        private SybLabel _logicalColumnLabel;
        private SybLabel _logicalDeletedValueLabel;
        private SybLabel _logicalNonDeletedValueLabel;
        private SQLAnyTextField _timestampColumnTextField;
        private SQLAnyTextField _logicalColumnTextField;
        private SQLAnyTextField _logicalDeletedValueTextField;
        private SQLAnyTextField _logicalNonDeletedValueTextField;
        private SQLAnyGridBagPanel _topSubPanel;
        private SybMultiLineLabel _deleteQuesMultiLineLabel;

        private SyncModelWizDownloadDeletesPage(SCDialogSupport dialogSupport) {
            super(dialogSupport,
                ICON_SYNCMODEL_WIZ,
                Support.getString("SYNCMODEL_WIZ_WIZT_DOWNLOAD_DELETES"),
                Support.getString("SYNCMODEL_WIZ_WIZD_DOWNLOAD_DELETES"),
                16777312);
            
            _deleteQuesMultiLineLabel = new SybMultiLineLabel(
                    Support.getString("SYNCMODEL_WIZ_QUES_DOWNLOAD_DELETES"));
            _panel.add(_deleteQuesMultiLineLabel,
                1,
                0,
                0,
                1,
                1.0,
                0.0,
                17,
                2,
                SQLAnyPanelConstants.INSETS,
                0,
                0);
            
            _topSubPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            
            _deleteYesRadioButton = new SybRadioButton(Support.getString("SYNCMODEL_WIZ_RADB_DOWNLOAD_DELETES_YES"));
            _topSubPanel.add(_deleteYesRadioButton,
                0,
                0,
                1,
                1,
                0.0,
                0.0,
                17,
                0,
                SQLAnyPanelConstants.INSETS,
                0,
                0);
            _deleteNoRadioButton = new SybRadioButton(Support.getString("SYNCMODEL_WIZ_RADB_DOWNLOAD_DELETES_NO"));
            _topSubPanel.add(_deleteNoRadioButton,
                1,
                0,
                1,
                1,
                0.0,
                0.0,
                17,
                0,
                SQLAnyPanelConstants.INSETS,
                0,
                0);
            // Yes and No are mutually exclusive. enableComponents reads only the Yes button's
            // state.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[]{
                _deleteYesRadioButton,
                _deleteNoRadioButton});
            _topSubPanel.add(Box.createGlue(),
                2,
                0,
                0,
                1,
                1.0,
                0.0,
                17,
                2,
                SQLAnyPanelConstants.INSETS_NONE,
                0,
                0);
            _panel.add(_topSubPanel,
                1,
                1,
                0,
                1,
                1.0,
                0.0,
                17,
                2,
                SQLAnyPanelConstants.INSETS_NONE,
                0,
                0);
            
            _deleteSnapshotMultiLineLabel = new SybMultiLineLabel(
                    Support.getString("SYNCMODEL_WIZ_SENT_DELETES_SNAPSHOT"));
            _panel.add(_deleteSnapshotMultiLineLabel,
                1,
                2,
                0,
                1,
                1.0,
                0.0,
                17,
                2,
                SQLAnyPanelConstants.INSETS,
                0,
                0);
            _deleteSubPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            
            _deleteTrackMultiLineLabel = new SybMultiLineLabel(
                    Support.getString("SYNCMODEL_WIZ_SENT_DELETES_TRACK"));
            _deleteTrackQuesMultiLineLabel = new SybMultiLineLabel(
                    Support.getString("SYNCMODEL_WIZ_QUES_DELETES_TRACK"));
            _deleteSubPanel.add(_deleteTrackMultiLineLabel,
                0,
                0,
                0,
                1,
                1.0,
                0.0,
                17,
                2,
                SQLAnyPanelConstants.INSETS,
                0,
                0);
            _deleteSubPanel.add(_deleteTrackQuesMultiLineLabel,
                0,
                1,
                0,
                1,
                1.0,
                0.0,
                17,
                2,
                SQLAnyPanelConstants.INSETS,
                0,
                0);
            
            _shadowTablesRadioButton = new SybRadioButton(
                    Support.getString("SYNCMODEL_WIZ_RADB_DELETES_SHADOW_TABLES"));
            _shadowTablesMultiLineLabel = new SybMultiLineLabel(
                    Support.getString("SYNCMODEL_WIZ_SENT_DELETES_SHADOW_TABLES"));
            _deleteSubPanel.add(_shadowTablesRadioButton,
                0,
                2,
                0,
                1,
                0.0,
                0.0,
                17,
                0,
                SQLAnyPanelConstants.INSETS_FIRST,
                0,
                0);
            _deleteSubPanel.add(_shadowTablesMultiLineLabel,
                0,
                3,
                0,
                1,
                1.0,
                0.0,
                17,
                2,
                SQLAnyPanelConstants.INSETS_INDENT_LAST,
                0,
                0);
            
            _shadowTablesSubPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_INDENT_NONE);
            
            _timestampColumnLabel = new SybLabel(
                    Support.getString("SYNCMODEL_WIZ_LBCM_DELETES_SHADOW_TABLES_COLUMN_NAME"));
            _timestampColumnTextField = new SQLAnyTextField();
            _timestampColumnLabel.setLabelFor(_timestampColumnTextField);
            _shadowTablesSubPanel.add(_timestampColumnLabel,
                0,
                0,
                1,
                1,
                0.0,
                0.0,
                17,
                0,
                SQLAnyPanelConstants.INSETS_LAST,
                0,
                0);
            _shadowTablesSubPanel.add(_timestampColumnTextField,
                1,
                0,
                0,
                1,
                1.0,
                0.0,
                17,
                2,
                SQLAnyPanelConstants.INSETS_LAST,
                0,
                0);
            _deleteSubPanel.add(_shadowTablesSubPanel,
                0,
                4,
                0,
                1,
                1.0,
                0.0,
                17,
                2,
                SQLAnyPanelConstants.INSETS_NONE,
                0,
                0);
            
            _logicalDeletesRadioButton = new SybRadioButton(
                    Support.getString("SYNCMODEL_WIZ_RADB_DELETES_LOGICAL"));
            _logicalDeletesMultiLineLabel = new SybMultiLineLabel(
                    Support.getString("SYNCMODEL_WIZ_SENT_DELETES_LOGICAL"));
            _deleteSubPanel.add(_logicalDeletesRadioButton,
                0,
                5,
                0,
                1,
                0.0,
                0.0,
                17,
                0,
                SQLAnyPanelConstants.INSETS_FIRST,
                0,
                0);
            _deleteSubPanel.add(_logicalDeletesMultiLineLabel,
                0,
                6,
                0,
                1,
                1.0,
                0.0,
                17,
                2,
                SQLAnyPanelConstants.INSETS_INDENT_LAST,
                0,
                0);
            // This group is separate from Yes/No, so the tracking choice survives switching delete
            // downloads off and back on.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[]{
                _shadowTablesRadioButton,
                _logicalDeletesRadioButton});
            
            // From here on, the field refers to the panel holding the logical-delete fields. The
            // shadow timestamp panel stays reachable only as a child of _deleteSubPanel.
            _shadowTablesSubPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_INDENT_NONE);
            _logicalColumnLabel = new SybLabel(
                    Support.getString("SYNCMODEL_WIZ_LBCM_DELETES_LOGICAL_COLUMN_NAME"));
            _logicalColumnTextField = new SQLAnyTextField();
            _logicalColumnLabel.setLabelFor(_logicalColumnTextField);
            _shadowTablesSubPanel.add(_logicalColumnLabel,
                0,
                0,
                1,
                1,
                0.0,
                0.0,
                17,
                0,
                SQLAnyPanelConstants.INSETS_LAST,
                0,
                0);
            _shadowTablesSubPanel.add(_logicalColumnTextField,
                1,
                0,
                0,
                1,
                1.0,
                0.0,
                17,
                2,
                SQLAnyPanelConstants.INSETS_LAST,
                0,
                0);
            _logicalDeletedValueLabel = new SybLabel(
                    Support.getString("SYNCMODEL_WIZ_LBCM_DELETES_LOGICAL_DELETED_VALUE"));
            _logicalDeletedValueTextField = new SQLAnyTextField(2);
            _logicalDeletedValueLabel.setLabelFor(_logicalDeletedValueTextField);
            _shadowTablesSubPanel.add(_logicalDeletedValueLabel,
                0,
                1,
                1,
                1,
                0.0,
                0.0,
                17,
                0,
                SQLAnyPanelConstants.INSETS_LAST,
                0,
                0);
            _shadowTablesSubPanel.add(_logicalDeletedValueTextField,
                1,
                1,
                0,
                1,
                0.0,
                0.0,
                17,
                0,
                SQLAnyPanelConstants.INSETS_LAST,
                0,
                0);
            _logicalNonDeletedValueLabel = new SybLabel(
                    Support.getString("SYNCMODEL_WIZ_LBCM_DELETES_LOGICAL_EXISTING_VALUE"));
            _logicalNonDeletedValueTextField = new SQLAnyTextField(2);
            _logicalNonDeletedValueLabel.setLabelFor(_logicalNonDeletedValueTextField);
            _shadowTablesSubPanel.add(_logicalNonDeletedValueLabel,
                0,
                2,
                1,
                1,
                0.0,
                0.0,
                17,
                0,
                SQLAnyPanelConstants.INSETS_LAST,
                0,
                0);
            _shadowTablesSubPanel.add(_logicalNonDeletedValueTextField,
                1,
                2,
                0,
                1,
                0.0,
                0.0,
                17,
                0,
                SQLAnyPanelConstants.INSETS_LAST,
                0,
                0);
            _deleteSubPanel.add(_shadowTablesSubPanel,
                0,
                7,
                0,
                1,
                1.0,
                0.0,
                17,
                2,
                SQLAnyPanelConstants.INSETS_NONE,
                0,
                0);
            // Takes the same grid arguments (1, 2) as the snapshot label. enableComponents makes
            // exactly one of the two visible, so they never show together.
            _panel.add(_deleteSubPanel,
                1,
                2,
                0,
                1,
                1.0,
                0.0,
                17,
                2,
                SQLAnyPanelConstants.INSETS_NONE,
                0,
                0);
            
            _panel.add(Box.createGlue(),
                1,
                3,
                0,
                1,
                0.0,
                1.0,
                10,
                3,
                SQLAnyPanelConstants.INSETS_NONE,
                0,
                0);
            
            init();
        }

        /**
         * Safe to call repeatedly. It is called first from the constructor, when the outer
         * settings may not yet exist, and does its work only once.
         */
        public void init() {
            if (_init)
                return;
            // Returns without setting _init, so a later call can finish the setup once
            // _syncSettings has been assigned. Until then no radio button is selected, and
            // enableComponents leaves every delete option disabled.
            if (_syncSettings == null)
                return;
            DeleteTrackingMode deleteTrackingMode = _syncSettings.getDeleteTrackingMode();
            // Turning delete downloads off also writes NONE into the settings here, before the
            // page is ever deployed, so the model reflects "no deletes" as soon as the page loads.
            if (!_syncSettings.getDownloadDeletes()) {
                _deleteNoRadioButton.setSelected(true);
                deleteTrackingMode = DeleteTrackingMode.NONE;
                _syncSettings.setDeleteTrackingMode(deleteTrackingMode);
            }
            else {
                _deleteYesRadioButton.setSelected(true);
                // In this branch neither tracking radio button is selected. That is harmless
                // because enableComponents hides the tracking options for snapshots.
                if (_downloadType == DownloadType.SNAPSHOT)
                    // if now it's snapshot, delete tracking mode must be
                    // DeleteTrackingMode.TRUNCATE
                    _syncSettings.setDeleteTrackingMode(DeleteTrackingMode.TRUNCATE);
                else if (deleteTrackingMode == DeleteTrackingMode.LOGICAL)
                    _logicalDeletesRadioButton.setSelected(true);
                else
                    _shadowTablesRadioButton.setSelected(true);
            }
            // Assumes the settings always carry both a timestamp column and a tracking column. A
            // null reference here throws NullPointerException and leaves _init false.
            _timestampColumnTextField.setText(_syncSettings.getDeleteTimestampColumn().getName());
            _logicalColumnTextField.setText(_syncSettings.getDeleteTrackingColumn().getName());
            _logicalDeletedValueTextField.setText(_syncSettings.getDeletedValue());
            _logicalNonDeletedValueTextField.setText(_syncSettings.getNonDeletedValue());
            // Listeners are attached only after the initial selections are made, so setting those
            // selections does not fire itemStateChanged. The _init flag keeps them from being
            // attached twice.
            _deleteYesRadioButton.addItemListener(this);
            _deleteNoRadioButton.addItemListener(this);
            _shadowTablesRadioButton.addItemListener(this);
            _logicalDeletesRadioButton.addItemListener(this);
            _init = true;
        }

        public void enableComponents() {
            // For snapshot downloads the explanatory label replaces the whole tracking panel,
            // since the mode is fixed to TRUNCATE.
            boolean isSnapshot = _downloadType == DownloadType.SNAPSHOT;
            _deleteSnapshotMultiLineLabel.setVisible(isSnapshot);
            _deleteSubPanel.setVisible(!isSnapshot);
            boolean selected = _deleteYesRadioButton.isSelected();
            boolean shadowTablesSelected = _shadowTablesRadioButton.isSelected();
            _deleteSnapshotMultiLineLabel.setEnabled(selected);
            _shadowTablesRadioButton.setEnabled(selected);
            _logicalDeletesRadioButton.setEnabled(selected);
            _deleteTrackMultiLineLabel.setEnabled(selected);
            _deleteTrackQuesMultiLineLabel.setEnabled(selected);
            _shadowTablesMultiLineLabel.setEnabled(selected);
            _logicalDeletesMultiLineLabel.setEnabled(selected);
            _timestampColumnLabel.setEnabled(selected && shadowTablesSelected);
            // Enabling keys off "not shadow" rather than "logical selected". With Yes chosen and
            // neither tracking button selected, as after a snapshot init, the logical fields are
            // enabled and the timestamp field is not.
            _logicalColumnLabel.setEnabled(selected && !shadowTablesSelected);
            _logicalDeletedValueLabel.setEnabled(selected
                    && !shadowTablesSelected);
            _logicalNonDeletedValueLabel.setEnabled(selected
                    && !shadowTablesSelected);
            _timestampColumnTextField.setEnabled(selected
                    && shadowTablesSelected);
            _logicalColumnTextField.setEnabled(selected && !shadowTablesSelected);
            _logicalDeletedValueTextField.setEnabled(selected
                    && !shadowTablesSelected);
            _logicalNonDeletedValueTextField.setEnabled(selected
                    && !shadowTablesSelected);
        }

        public boolean verify() {
            // Nothing is checked when No is chosen or the download is a snapshot, so hidden or
            // disabled fields never block the wizard.
            if (_deleteYesRadioButton.isSelected()
                    && _downloadType != DownloadType.SNAPSHOT) {
                if (_logicalDeletesRadioButton.isSelected()) {
                    // Checks run in the order column, deleted value, non-deleted value. Only the
                    // first failure is reported, and focus moves to that field.
                    if (_logicalColumnTextField.getText().trim().length() == 0) {
                        Support.showError(
                            getJDialog(),
                            Support.getString("SYNCMODEL_ERRM_COLUMN_NAME_EMPTY"));
                        _logicalColumnTextField.requestFocusInWindow();
                        return false;
                    }
                    // After trimming, exactly one character is accepted. For example, " Y "
                    // passes, while "YN" or an empty field fails.
                    if (_logicalDeletedValueTextField.getText().trim().length() != 1) {
                        Support.showError(
                            getJDialog(),
                            Support.getString("SYNCMODEL_ERRM_VALUE_NOT_SINGLE_CHARACTER"));
                        _logicalDeletedValueTextField.requestFocusInWindow();
                        return false;
                    }
                    if (_logicalNonDeletedValueTextField.getText().trim().length() != 1) {
                        Support.showError(
                            getJDialog(),
                            Support.getString("SYNCMODEL_ERRM_VALUE_NOT_SINGLE_CHARACTER"));
                        _logicalNonDeletedValueTextField.requestFocusInWindow();
                        return false;
                    }

                } else if (_timestampColumnTextField.getText().trim().length() == 0) {
                    Support.showError(
                        getJDialog(),
                        Support.getString("SYNCMODEL_ERRM_COLUMN_NAME_EMPTY"));
                    _timestampColumnTextField.requestFocusInWindow();
                    return false;
                }
            }
            return true;
        }


        public boolean deploy() {
            boolean downloadDeletes = true;
            DeleteTrackingMode mode;
            // Precedence is No, then snapshot, then the logical button, then shadow. Because of
            // this order, a snapshot with Yes always yields TRUNCATE regardless of the tracking
            // buttons.
            if (_deleteNoRadioButton.isSelected()) {
                downloadDeletes = false;
                mode = DeleteTrackingMode.NONE;
            }
            else if (_downloadType == DownloadType.SNAPSHOT) {
                mode = DeleteTrackingMode.TRUNCATE;
            }
            else if (_logicalDeletesRadioButton.isSelected()) {
                mode = DeleteTrackingMode.LOGICAL;
            }
            else {
                mode = DeleteTrackingMode.SHADOW;
            }
            _syncSettings.setDownloadDeletes(downloadDeletes);
            _syncSettings.setDeleteTrackingMode(mode);
            // The chosen mode overwrites the settings of every table mapping, not just the
            // model-wide settings. With no mappings, only _syncSettings changes.
            TableMapping[] tableMappings = _syncModel.getTableMappings();
            for (TableMapping tableMapping : tableMappings) {
                SyncSettings tmpSyncSettings = tableMapping.getSyncSettings();
                // Every table mapping is expected to carry its own settings object. The loops
                // below dereference it without a further check.
                Dbg.wassert(tmpSyncSettings != null);
                tmpSyncSettings.setDownloadDeletes(downloadDeletes);
                tmpSyncSettings.setDeleteTrackingMode(mode);
            }
            if (mode == DeleteTrackingMode.SHADOW) {
                // A single reference instance is stored in the model settings and in every table
                // mapping.
                DColumnReference reference = new DColumnReference(
                        _timestampColumnTextField.getText().trim());
                _syncSettings.setDeleteTimestampColumn(reference);
                TableMapping[] tableMappings1 = _syncModel.getTableMappings();
                for (TableMapping tableMapping : tableMappings1) {
                    tableMapping.getSyncSettings().setDeleteTimestampColumn(
                            reference);
                }
            } else {
                String logicalColumn = _logicalColumnTextField.getText().trim();
                String logicalDeletedValue = _logicalDeletedValueTextField.getText().trim();
                String logicalNonDeletedValue = _logicalNonDeletedValueTextField.getText().trim();
                _syncSettings.setDeleteTrackingColumn(logicalColumn);
                _syncSettings.setDeletedValue(logicalDeletedValue);
                _syncSettings.setNonDeletedValue(logicalNonDeletedValue);
                TableMapping[] tableMappings1 = _syncModel.getTableMappings();
                for (TableMapping tableMapping : tableMappings1) {
                    SyncSettings tmpSyncSettings = tableMapping.getSyncSettings();
                    tmpSyncSettings.setDeleteTrackingColumn(logicalColumn);
                    tmpSyncSettings.setDeletedValue(logicalDeletedValue);
                    tmpSyncSettings.setNonDeletedValue(logicalNonDeletedValue);
                }
            }
            return true;
        }

        public void showHelp(boolean modal) {
            Support.showHelpIndex(
                "HELP_ML_SYNCMODEL_WIZ_DOWNLOAD_DELETES",
                _dialogSupport,
                modal);
        }

        public void releaseResources() {
            // Detaches the listeners added by init before the base class releases the page.
            _deleteYesRadioButton.removeItemListener(this);
            _deleteNoRadioButton.removeItemListener(this);
            _shadowTablesRadioButton.removeItemListener(this);
            _logicalDeletesRadioButton.removeItemListener(this);
            super.releaseResources();
        }

        /**
         * Any selection change on the four radio buttons recomputes which fields are visible and
         * enabled.
         */
        public void itemStateChanged(ItemEvent itemevent) {
            enableComponents();
        }
    }

    private interface Initializable {
        public abstract void init();
    }

    /**
     * Shared with the inner page, which reads these fields in init, enableComponents, verify and
     * deploy. A change to _downloadType takes effect on the page's next call.
     */
    private DatabaseSyncModel _syncModel;
    private SyncSettings _syncSettings;
    private DownloadType _downloadType;
    

}
