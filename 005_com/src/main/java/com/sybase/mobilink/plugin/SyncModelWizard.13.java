package com.sybase.mobilink.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.common.StatusCallback;
import welredex.ml.design.mapping.ColumnMapping;
import welredex.ml.design.mapping.ConflictDetection;
import welredex.ml.design.mapping.ConflictResolution;
import welredex.ml.design.mapping.MappingDirection;
import welredex.ml.design.mapping.SyncSettings;
import welredex.ml.design.mapping.TableMapping;
import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DColumnReference;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DTable;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.TreeSet;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;

/**
 * The synchronization model wizard.
 */
class SyncModelWizard extends SQLAnyBaseWizardDialogController implements StatusCallback {

    private static final ImageIcon ICON_SYNCMODEL_WIZ = SQLAnyImageLoader.getImageIcon("syncmodelwiz", //$NON-NLS-1$
            1005);

    private DatabaseSyncModel _syncModel;
    private SyncSettings _syncSettings;
    private String _modelName;
    private DSchema _consolidatedDSchema;
    private DSchema _remoteDSchema;
    private TableMapping[] _tableMappings;
    private ConflictDetection _conflictDetection;

    private SQLAnyBaseWizardPageController _uploadConflictDetectionPage;

    /**
     * Pages implementing this may have init() called more than once. The implementation in this
     * file does nothing until the sync settings exist, and nothing again after its first full run.
     */
    private interface Initializable {

        public void init();
    }

    /**
     * Wizard page that collects the publication name, script version and free-text description,
     * and writes them to the sync model.
     */
    private class SyncModelWizCommentPage extends SQLAnyBaseWizardPageController {

        private SQLAnyTextField _publicationTextField;
        private SQLAnyTextField _versionTextField;
        private SQLAnyTextArea _commentTextArea;
        private SybMultiLineLabel _publicationAndVersionTextMultiLineLabel;
        private SybMultiLineLabel _finishTextMultiLineLabel;
        private SybLabel _publicationTextLabel;
        private SybLabel _versionTextLabel;
        private SybLabel _commentTextLabel;

        private SyncModelWizCommentPage(
                SCDialogSupport dialogSupport) {
            super(dialogSupport,
                    ICON_SYNCMODEL_WIZ,
                    Support.getString("SYNCMODEL_WIZ_WIZT_COMMENT"), //$NON-NLS-1$
                    Support.getString("SYNCMODEL_WIZ_WIZD_COMMENT"), //$NON-NLS-1$
                    16777312);

            _publicationAndVersionTextMultiLineLabel = new SybMultiLineLabel(
                    Support.getString("SYNCMODEL_WIZ_SENT_PUBLICATION_AND_VERSION")); //$NON-NLS-1$
            _panel.add(_publicationAndVersionTextMultiLineLabel, 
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

            _publicationTextField = new SQLAnyTextField();
            _publicationTextField.setPreferredWidth(400);
            _publicationTextLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_QUEM_PUBLICATION_NAME")); //$NON-NLS-1$
            _publicationTextLabel.setLabelFor(_publicationTextField);
            _panel.add(_publicationTextLabel,
                    1,
                    1,
                    0,
                    1,
                    0.0,
                    0.0,
                    17,
                    0, 
                    SQLAnyPanelConstants.INSETS, 
                    0,
                    0);
            _panel.add(_publicationTextField,
                    1,
                    2,
                    0,
                    1,
                    1.0,
                    0.0,
                    17,
                    2, 
                    SQLAnyPanelConstants.INSETS_LAST, 
                    0,
                    0);

            _versionTextField = new SQLAnyTextField();
            _versionTextField.setPreferredWidth(400);
            _versionTextLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_QUEM_VERSION_NAME")); //$NON-NLS-1$
            _versionTextLabel.setLabelFor(_versionTextField);
            _panel.add(_versionTextLabel, 
                    1,
                    3,
                    0, 
                    1,
                    0.0, 
                    0.0,
                    17,
                    0, 
                    SQLAnyPanelConstants.INSETS,
                    0,
                    0);
            _panel.add(_versionTextField,
                    1, 
                    4,
                    0,
                    1,
                    1.0, 
                    0.0,
                    17,
                    2, 
                    SQLAnyPanelConstants.INSETS_LAST, 
                    0,
                    0);

            _commentTextArea = new SQLAnyTextArea();
            _commentTextArea.getScrollPane().setPreferredSize(new Dimension(400,
                    100));
            _commentTextLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_SNTM_COMMENT")); //$NON-NLS-1$
            _commentTextLabel.setLabelFor(_commentTextArea);
            _panel.add(_commentTextLabel,
                    1,
                    5,
                    0, 
                    1,
                    0.0,
                    0.0, 
                    17,
                    0, 
                    SQLAnyPanelConstants.INSETS, 
                    0,
                    0);
            _panel.add(_commentTextArea.getScrollPane(),
                    1,
                    6,
                    0,
                    1,
                    1.0,
                    1.0,
                    17,
                    1, 
                    SQLAnyPanelConstants.INSETS_LAST, 
                    0,
                    0);
        }

        /**
         * Both fields are set to the model name on every refresh, so they start out holding the
         * same text and any earlier edit is overwritten.
         */
        public void refresh() {
            _publicationTextField.setText(_modelName);
            _versionTextField.setText(_modelName);
        }

        /**
         * Blocks leaving the page while either name is blank, and puts focus on the first blank
         * field.
         */
        public boolean verify() {

            // The check uses the trimmed text, so a value of only spaces counts as empty.
            if (_publicationTextField.getText().trim().length() == 0) {
                Support.showError(getJDialog(),
                        Support.getString("SYNCMODEL_ERRM_SQL_EXPRESSION_EMPTY")); //$NON-NLS-1$
                _publicationTextField.requestFocusInWindow();
                return false;
            }

            if (_versionTextField.getText().trim().length() == 0) {
                Support.showError(getJDialog(),
                        Support.getString("SYNCMODEL_ERRM_SQL_EXPRESSION_EMPTY")); //$NON-NLS-1$
                _versionTextField.requestFocusInWindow();
                return false;
            }

            return true;
        }

        /**
         * Publication and version are stored trimmed, which matches what verify() checked. The
         * description is stored exactly as typed, and may be empty.
         */
        @Override
        public boolean deploy() {
            _syncModel.setPublicationName(_publicationTextField.getText().trim());
            _syncModel.setScriptVersion(_versionTextField.getText().trim());
            _syncModel.setDescription(_commentTextArea.getText());
            return true;
        }

        public void showHelp(boolean postExpansion) {
            Support.showHelpIndex("HELP_ML_SYNCMODEL_WIZ_COMMENT", //$NON-NLS-1$
                    _dialogSupport,
                    postExpansion);
        }
    }
    
    /**
     * Wizard page for choosing how upload conflicts are resolved: consolidated wins, remote wins,
     * timestamp, or custom. The timestamp option can only be chosen when at least one mapped
     * consolidated column has a period type.
     */
    private class SyncModelWizUploadConflictResolutionPage extends SQLAnyBaseWizardPageController implements ItemListener, Initializable {

        /**
         * True only when the last combo box fill found at least one timestamp candidate. It stays
         * false until a fill has run with table mappings present.
         */
        private boolean _isTimestampColumn;
        /**
         * Set once init() has selected the starting button and attached the listeners. This keeps
         * listeners from being registered twice.
         */
        private boolean _init;
        private SybRadioButton _consolidatedWinsRadioButton;
        private SybRadioButton _remoteWinsRadioButton;
        private SybRadioButton _timestampRadioButton;
        private SybRadioButton _customRadioButton;

        private SybMultiLineLabel _timestampMultiLineLabel;
        private SybLabel _timestampColumnLabel;
        private SQLAnyComboBox _timestampColumnComboBox;
        private SybMultiLineLabel _timestampNoteMultiLineLabel;
        private SybMultiLineLabel _conflictResolveQuesMultiLineLabel = new SybMultiLineLabel(
                Support.getString("SYNCMODEL_WIZ_QUES_CONFLICT_RESOLVE")); //$NON-NLS-1$
        private SybMultiLineLabel _consolidatedWinsMultiLineLabel;
        private SybMultiLineLabel _remoteWinsMultiLineLabel;
        private SybMultiLineLabel _customMultiLineLabel;

        private SQLAnyGridBagPanel _timestampSubPanel;

        private SyncModelWizUploadConflictResolutionPage(SCDialogSupport dialogSupport) {
            super(dialogSupport,
                    ICON_SYNCMODEL_WIZ,
                    Support.getString("SYNCMODEL_WIZ_WIZT_UPLOAD_CONFLICT_RESOLUTION"), //$NON-NLS-1$
                    Support.getString("SYNCMODEL_WIZ_WIZD_UPLOAD_CONFLICT_RESOLUTION"), //$NON-NLS-1$
                    16777312);
            
            _panel.add(_conflictResolveQuesMultiLineLabel,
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
            _consolidatedWinsRadioButton = new SybRadioButton(Support.getString("SYNCMODEL_WIZ_RADB_RESOLVE_CONSOLIDATED_WINS")); //$NON-NLS-1$
            _consolidatedWinsMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_SENT_RESOLVE_CONSOLIDATED_WINS")); //$NON-NLS-1$
            _panel.add(_consolidatedWinsRadioButton,
                    1,
                    1,
                    0,
                    1,
                    0.0,
                    0.0,
                    17,
                    0,
                    SQLAnyPanelConstants.INSETS_FIRST,
                    0,
                    0);
            _panel.add(_consolidatedWinsMultiLineLabel,
                    1,
                    2,
                    0, 
                    1,
                    1.0,
                    0.0, 
                    17,
                    2,
                    SQLAnyPanelConstants.INSETS_INDENT_LAST,
                    0,
                    0);

            _remoteWinsRadioButton = new SybRadioButton(Support.getString("SYNCMODEL_WIZ_RADB_RESOLVE_REMOTE_WINS")); //$NON-NLS-1$
            _remoteWinsMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_SENT_RESOLVE_REMOTE_WINS")); //$NON-NLS-1$
            _panel.add(_remoteWinsRadioButton,
                    1,
                    3,
                    0, 
                    1,
                    0.0,
                    0.0, 
                    17,
                    0, 
                    SQLAnyPanelConstants.INSETS_FIRST,
                    0,
                    0);
            _panel.add(_remoteWinsMultiLineLabel,
                    1,
                    4, 
                    0,
                    1,
                    1.0, 
                    0.0,
                    17,
                    2,
                    SQLAnyPanelConstants.INSETS_INDENT_LAST,
                    0,
                    0);
            
            _timestampRadioButton = new SybRadioButton(Support.getString("SYNCMODEL_WIZ_RADB_RESOLVE_TIMESTAMP")); //$NON-NLS-1$
            _timestampMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_SENT_RESOLVE_TIMESTAMP")); //$NON-NLS-1$
            _panel.add(_timestampRadioButton, 
                    1,
                    6,
                    0,
                    1,
                    0.0,
                    0.0,
                    17,
                    0, 
                    SQLAnyPanelConstants.INSETS_FIRST,
                    0,
                    0);
            _panel.add(_timestampMultiLineLabel,
                    1,
                    7, 
                    0,
                    1, 
                    1.0,
                    0.0,
                    17,
                    2,
                    SQLAnyPanelConstants.INSETS_INDENT_LAST,
                    0,
                    0);
            
            _timestampSubPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_INDENT_NONE);
            
            _timestampColumnLabel = new SybLabel(Support.getString("SYNCMODEL_WIZ_LBCM_RESOLVE_TIMESTAMP_COLUMN")); //$NON-NLS-1$
            _timestampColumnComboBox = new SQLAnyComboBox();
            _timestampColumnLabel.setLabelFor(_timestampColumnComboBox);
            _timestampSubPanel.add(_timestampColumnLabel,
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
            _timestampSubPanel.add(_timestampColumnComboBox,
                    1,
                    1,
                    0,
                    1,
                    1.0, 
                    0.0, 
                    17,
                    2,
                    SQLAnyPanelConstants.INSETS_LAST,
                    0,
                    0);
            _timestampNoteMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_NOTE_RESOLVE_TIMESTAMP")); //$NON-NLS-1$
            _timestampSubPanel.add(_timestampNoteMultiLineLabel,
                    0,
                    2,
                    0,
                    1, 
                    1.0, 
                    0.0,
                    17,
                    2,
                    SQLAnyPanelConstants.INSETS_LAST,
                    0,
                    0);
          _panel.add(_timestampSubPanel,
                    1,
                    8,
                    0,
                    1,
                    1.0, 
                    0.0, 
                    17, 
                    2,
                    SQLAnyPanelConstants.INSETS_NONE,
                    0,
                    0);
            
            _customRadioButton = new SybRadioButton(Support.getString("SYNCMODEL_WIZ_RADB_RESOLVE_CUSTOM")); //$NON-NLS-1$
            _customMultiLineLabel = new SybMultiLineLabel(Support.getString("SYNCMODEL_WIZ_SENT_RESOLVE_CUSTOM")); //$NON-NLS-1$
            _panel.add(_customRadioButton, 
                    1,
                    9,
                    0,
                    1,
                    0.0, 
                    0.0, 
                    17, 
                    0,
                    SQLAnyPanelConstants.INSETS_FIRST,
                    0,
                    0);
            _panel.add(_customMultiLineLabel,
                    1,
                    10,  
                    0,
                    1,
                    1.0,
                    0.0,
                    17,
                    2,
                    SQLAnyPanelConstants.INSETS_INDENT_LAST,
                    0,
                    0);

            
            SQLAnyButtonGroup.createButtonGroup(new AbstractButton[] {_remoteWinsRadioButton,
                    _consolidatedWinsRadioButton,
                    _timestampRadioButton,
                    _customRadioButton});  
            _panel.add(Box.createGlue(),
                    1,
                    11,
                    0,
                    1,
                    0.0,
                    1.0,
                    10,
                    3, 
                    SQLAnyPanelConstants.INSETS_NONE,
                    0, 
                    0);
            
            // Called last because init() selects buttons and attaches listeners, so all four radio
            // buttons must already exist. If the sync settings are still null, this call does
            // nothing and init() must be called again later.
            init();
        }

        /**
         * Selects the radio button that matches the current conflict resolution, then starts
         * listening for changes.
         */
        public void init() {
            
            // Later calls must not add the item listeners a second time. Duplicate listeners would
            // run enableComponents() once per registration.
            if (_init) {
                return;
            }
            
            // nothing to initialize from until the sync settings are available
            if (_syncSettings == null) {
                return;
            }
            
            // select the radio button matching the current conflict resolution
            ConflictResolution conflictResolution = _syncSettings.getConflictResolution();
            
            if (conflictResolution == ConflictResolution.CONSOLIDATED) {
                _consolidatedWinsRadioButton.setSelected(true);
            } else {
                
                if (conflictResolution == ConflictResolution.REMOTE) {
                    _remoteWinsRadioButton.setSelected(true);
                } else {
                    
                    if (conflictResolution == ConflictResolution.TIMESTAMP) {
                        _timestampRadioButton.setSelected(true);
                    } else if (conflictResolution == ConflictResolution.CUSTOM) {
                        _customRadioButton.setSelected(true);
                    } else {
                        // Any resolution value other than the four handled here is rejected, and
                        // the page is left uninitialised.
                        throw new IllegalArgumentException();
                    }
                }
            }
            
            // Listeners are added after the starting selection is set, so that first setSelected
            // does not trigger enableComponents().
            _consolidatedWinsRadioButton.addItemListener(this);
            _remoteWinsRadioButton.addItemListener(this);
            _timestampRadioButton.addItemListener(this);
            _customRadioButton.addItemListener(this);
            
            _init = true;
        }

        /**
         * Keeps the timestamp controls in line with whether a timestamp column exists and whether
         * the timestamp option is selected.
         */
        public void enableComponents() {
            
            // The selection is read before anything is changed. The consolidated-wins fallback
            // below then uses the state that triggered this call.
            boolean timestampButtonSelected = _timestampRadioButton.isSelected();
            
            _timestampRadioButton.setEnabled(_isTimestampColumn);
            _timestampMultiLineLabel.setEnabled(_isTimestampColumn);
            _timestampNoteMultiLineLabel.setEnabled(_isTimestampColumn);
            _timestampColumnLabel.setEnabled(timestampButtonSelected && _isTimestampColumn);
            _timestampColumnComboBox.setEnabled(timestampButtonSelected && _isTimestampColumn);
            
            if (timestampButtonSelected) {
                if (!_isTimestampColumn) {
                    // Selecting another button fires item events, so this method runs again. On
                    // that run the timestamp button is no longer selected, which ends the
                    // recursion.
                    _consolidatedWinsRadioButton.setSelected(true);
                }
            }
        }

        /**
         * Rebuilds the timestamp column list each time the page is refreshed, because the mappings
         * may have changed since the last visit.
         */
        public void refresh() {
            _populateComboBox();
        }

        /**
         * Collects the consolidated columns that are period-typed and mapped from enabled remote
         * columns of upload or bidirectional tables. It then sets _isTimestampColumn from the
         * result.
         */
        private void _populateComboBox() {
            
            DTable remoteTable;
            DTable consolidatedTable;
            TableMapping table;
            ColumnMapping column;
            DColumn[] remoteColumns;
            DColumn consolidatedColumn;
            // The TreeSet sorts the entries and drops duplicates, so a column reached through
            // several mappings is listed once. Its elements must be mutually comparable.
            TreeSet set = new TreeSet();
            String selectedCol;
            
            // With no table mappings the combo box and _isTimestampColumn keep their previous
            // values.
            if (_tableMappings == null) {
                return;
            }
            
            // The current choice is saved by its display text before the model is replaced, so it
            // can be selected again afterwards.
            selectedCol = _timestampColumnComboBox.getSelectedString();

            // populate the combo box with the mapped consolidated timestamp columns
            for (int i = 0; i < _tableMappings.length; i++) {
                
                table = _tableMappings[i];
                
                // only include the column if the direction is: MappingDirection.UPLOAD or MappingDirection.BOTH
                if (table.getDirection() == MappingDirection.BOTH || table.getDirection() == MappingDirection.UPLOAD) {

                    remoteTable = _remoteDSchema.findTable(table.getRemoteTable());
                    consolidatedTable = _consolidatedDSchema.findTable(table.getConsolidatedTable());
                    remoteColumns = remoteTable.getColumns();
                    
                    for (int k = 0; k < remoteColumns.length; k++) {
                        
                        // look up the consolidated column that the remote column is mapped to
                        column = table.findMapping(remoteColumns[k].asColumnReference());
                        consolidatedColumn = null;
                        
                        // Disabled column mappings never offer a timestamp candidate.
                        if (column != null && column.isEnabled()) {
                            consolidatedColumn = consolidatedTable.findColumn(column.getConsolidatedColumn(), false);
                        }

                        if (consolidatedColumn != null && consolidatedColumn.getType().getType().isPeriod()) {
                            set.add(new SQLAnyIconTextUserData(SyncModelBO.ICON_CONSCOLUMN,
                                    SQLAnyUtils.buildNameWithOwner(consolidatedColumn.getName(), consolidatedColumn.getType().getTypeName()),
                                    consolidatedColumn.asColumnReference()));
                        }
                    }
                }
            }
            
            // Replacing the model clears the selection. The saved choice is applied again below.
            _timestampColumnComboBox.setModel(new DefaultComboBoxModel(set.toArray()));
            _isTimestampColumn = !set.isEmpty();

            // Only tried when the new list is non-empty and there was a previous choice. If that
            // text is no longer in the list, the choice is not carried over.
            if (_isTimestampColumn && selectedCol != null && selectedCol.length() > 0) {
                _timestampColumnComboBox.setSelectedItem(selectedCol);
            }
        }

        /**
         * Only checks the timestamp option, and only when conflict detection is on. A missing
         * column downgrades detection to none. A column reference with an invalid name stops the
         * wizard on this page.
         */
        public boolean verify() {

            DColumnReference tsReference;

            if (_conflictDetection != ConflictDetection.NONE && _timestampRadioButton.isSelected()) {

                tsReference = (DColumnReference) _timestampColumnComboBox.getSelectedUserData();

                // no timestamp column selected: warn and turn conflict detection off
                if (tsReference == null) {                    
                    Support.showWarning(getJDialog(),
                            Support.getString("SYNCMODEL_WARN_TIMESTAMP_RESOLUTION_NOT_POSSIBLE")); //$NON-NLS-1$
                    // The detection page is deployed again so the change to none reaches the
                    // model. This page's deploy() then returns early.
                    _conflictDetection = ConflictDetection.NONE;
                    _uploadConflictDetectionPage.deploy();
                    return true; // go to the next page
                }

                // cancel the operation: "Timestamp column name is empty"
                if (!tsReference.isColumnNameValid()) {
                    Support.showError(getJDialog(),
                            Support.getString("SYNCMODEL_ERRM_COLUMN_NAME_EMPTY")); //$NON-NLS-1$
                    _timestampColumnComboBox.requestFocusInWindow();
                    return false;
                }
            }
            return true;
        }

        /**
         * Writes the chosen resolution to the global sync settings and to every table mapping.
         * Nothing is written while conflict detection is none.
         */
        @Override
        public boolean deploy() {

            ConflictResolution resolution;
            DColumnReference timestampRefForTable = null;
            TableMapping table;
            SyncSettings settings;
            DTable consTable;
            boolean contains; 
            ColumnMapping[] tableColumnMappings;
            DColumn column;
            DColumnReference timeStampRefForCons;

            // if conflict detection is NONE, there is nothing to resolve
            if (_conflictDetection == ConflictDetection.NONE) {
                // The stored resolution and every table setting stay exactly as they were.
                return true;
            }

            // update the conflict resolution 
            if (_consolidatedWinsRadioButton.isSelected()) {
                resolution = ConflictResolution.CONSOLIDATED;
            } else {
                
                if (_remoteWinsRadioButton.isSelected()) {
                    resolution = ConflictResolution.REMOTE;
                } else {
                    
                    if (_timestampRadioButton.isSelected()) {
                        resolution = ConflictResolution.TIMESTAMP;
                        timestampRefForTable = (DColumnReference) _timestampColumnComboBox.getSelectedUserData();
                    } else {
                        
                        if (_customRadioButton.isSelected()) {
                            resolution = ConflictResolution.CUSTOM;
                        } else {
                            // The four buttons share one group, so this is reached only if none of
                            // them is selected.
                            throw new IllegalArgumentException();
                        }
                    }
                }
            }
            
            // update SyncSetting's conflict resolution field
            _syncSettings.setConflictResolution(resolution);
            
            // update each table's conflict resolution strategy
            for (int i = 0; i < _tableMappings.length; i++) {
                
                table = _tableMappings[i];
                settings = table.getSyncSettings();
                
                // For the timestamp option, a table keeps conflict detection only if the chosen
                // consolidated column appears in its column mappings and has a period type.
                if (resolution == ConflictResolution.TIMESTAMP) {
                    consTable = _consolidatedDSchema.findTable(table.getConsolidatedTable());
                    contains = false;
                    tableColumnMappings = table.getMappings();

                    // All of the table's column mappings are searched, enabled or not. This
                    // differs from the combo box fill, which skips disabled ones.
                    for (int k = 0; k < tableColumnMappings.length; k++) {
                        
                        timeStampRefForCons = tableColumnMappings[k].getConsolidatedColumn();
                        
                        if (timeStampRefForCons != null && timeStampRefForCons.equals(timestampRefForTable)) {
                            contains = true;
                            break;
                        }
                    }
                    
                    // Only reached through the condition below when contains is true, because the
                    // && short-circuits.
                    column = consTable.findColumn(timestampRefForTable, false);

                    // only add timestamp conflict column if: the column is a timestamp column and the column is contained
                    // within the member column mapping
                    if (contains && column.getType().getType().isPeriod()) {
                        settings.setConflictResolution(resolution);
                        settings.setTimestampConflictColumn(timestampRefForTable);

                    // otherwise, set conflict detection to none for this table
                    } else {
                        // This table's conflict resolution is not updated here. Only its detection
                        // is switched off.
                        settings.setConflictDetection(ConflictDetection.NONE);
                    }
                
                // set the resolution for table
                } else {
                    // Non-timestamp resolutions go to every table, whatever its mapping direction.
                    settings.setConflictResolution(resolution);
                }
            }
            
            return true;
        }

        public void showHelp(boolean postExpansion) {
            Support.showHelpIndex("HELP_ML_SYNCMODEL_WIZ_UPLOAD_CONFLICT_RESOLUTION", _dialogSupport, postExpansion); //$NON-NLS-1$
        }

        /**
         * Detaches the item listeners that init() attached, before the base class releases its own
         * resources.
         */
        @Override
        public void releaseResources() {
            _consolidatedWinsRadioButton.removeItemListener(this);
            _remoteWinsRadioButton.removeItemListener(this);
            _timestampRadioButton.removeItemListener(this);
            _customRadioButton.removeItemListener(this);

            super.releaseResources();
        }

        /**
         * Any change in radio selection, including deselection, re-evaluates which timestamp
         * controls are enabled.
         */
        public void itemStateChanged(ItemEvent e) {
            enableComponents();
        }
    }
    
}
