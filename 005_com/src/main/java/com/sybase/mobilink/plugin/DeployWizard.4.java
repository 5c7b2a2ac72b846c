package com.sybase.mobilink.plugin;
import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.Dbg;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.deploy.DeploySettings;
import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.design.jdbc.JDBCUnknownTypeException;
import welredex.ml.design.mapping.TableMapping;
import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.DType;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;

class DeployWizard extends SQLAnyBaseWizardDialogController {
    private static final ImageIcon ICON_SYNCMODELDEPLOY_WIZ = SQLAnyImageLoader.getImageIcon("syncmodeldeploywiz", 1005);
    private DatabaseSyncModel _syncModel;
    private DatabaseKind _remoteKind;
    private DeploySettings _deploySettings;
    private boolean _reuseLastDeploy;
    private boolean _deployToRemote;
    private boolean _newRemote;
    /**
     * Page positions within the wizard, used by DeployWizRemoteTypePage to pick the next page for
     * each remote choice.
     */
    private int _newSARemotePageIndex;
    private int _newULRemotePageIndex;
    private int _existingRemotePageIndex;
    private SQLAnyBaseWizardPageController _sisListenerPage;

    /**
     * Implemented by deploy pages that can initialize themselves from saved deploy settings.
     */
    interface InitializerFromDeploySettings {
        public void initFromSettings(DeploySettings moveSettings);
    }

    /**
     * This page will ask if the user wants to create a new remote database
     * or select an existing database
     */
    private class DeployWizRemoteTypePage extends SQLAnyBaseWizardPageController implements InitializerFromDeploySettings {
        
        private SybMultiLineLabel _questionTextMultiLineLabel;
        private SybMultiLineLabel _newSATextMultiLineLabel;
        private SybMultiLineLabel _newULTextMultiLineLabel;
        private SybMultiLineLabel _existingTextMultiLineLabel;
        private SybMultiLineLabel _noteTextMultiLineLabel;
        
        private SybRadioButton _newSARadioButton;
        private SybRadioButton _newULRadioButton;
        private SybRadioButton _existingRadioButton;
        
        private DeployWizRemoteTypePage(SCDialogSupport dialogSupport) {
            /* Call the Base Wizard to create the panel */
            super(dialogSupport, ICON_SYNCMODELDEPLOY_WIZ, 
                  Support.getString("DEPLOY_WIZ_WIZT_REMOTE_TYPE"),
                  Support.getString("DEPLOY_WIZ_WIZD_REMOTE_TYPE"));

            /* Build the Panel */
            int rowx = 0;
            _questionTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_QUES_REMOTE_TYPE"));
            // rowx is bumped after each add, giving every control its own row in top-to-bottom
            // order.
            _panel.add(_questionTextMultiLineLabel, 0, rowx++, 0, 1,
                    1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            _newSARadioButton = new SybRadioButton(Support.getString("DEPLOY_WIZ_RADB_REMOTE_NEW_SA"));
            _newSATextMultiLineLabel = new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_SENT_REMOTE_NEW_SA"));
            _panel.add(_newSARadioButton, 0, rowx++, 0, 1,
                    1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_newSATextMultiLineLabel, 0, rowx++, 0, 1,
                        1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            _newULRadioButton = new SybRadioButton(Support.getString("DEPLOY_WIZ_RADB_REMOTE_NEW_UL"));
            _newULTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_SENT_REMOTE_NEW_UL"));
            _panel.add(_newULRadioButton, 0, rowx++, 0, 1,
                    1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_newULTextMultiLineLabel, 0, rowx++, 0, 1,
                        1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            _existingRadioButton = new SybRadioButton(Support.getString("DEPLOY_WIZ_RADB_REMOTE_EXISTING"));
            _existingTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_SENT_REMOTE_EXISTING"));
            _panel.add(_existingRadioButton, 0, rowx++, 0, 1,
                    1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_existingTextMultiLineLabel, 0, rowx++, 0, 1,
                        1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            // The three choices are grouped so only one can be selected at a time.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { _newSARadioButton, _newULRadioButton, _existingRadioButton });
            
            _noteTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_NOTE_REMOTE_TYPE"));
            _panel.add(_noteTextMultiLineLabel, 0, rowx++, 0, 1,
                    1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            // The glue is the only row with vertical weight, so it takes the spare height and
            // keeps the rows above it packed at the top.
            _panel.add(Box.createGlue(), 0, rowx++, 0, 1,
                    0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);
       }

        public void initFromSettings(DeploySettings moveSettings) {
            if (moveSettings.isCreateNewRemote()) {
                // Any kind other than SA selects the UL button, so a saved kind is assumed to be
                // SA or UL when a new remote was requested.
                if (moveSettings.getRemoteDatabaseKind() == DatabaseKind.SA) {
                    _newSARadioButton.setSelected(true);
                } else {
                    _newULRadioButton.setSelected(true);
                }
            } else {
                _existingRadioButton.setSelected(true);
            }
        }
        
        public boolean verify() {
           // Only a fresh deploy to a remote records the choice; otherwise _newRemote and
           // _remoteKind keep whatever they held before, and onWizardNext routes on those values.
           if (!_reuseLastDeploy && _deployToRemote) {
                if (_newSARadioButton.isSelected()) {
                    _newRemote = true;
                    _remoteKind = DatabaseKind.SA;
                    // Choosing a new remote marks the SIS listener page for refresh, so it is
                    // rebuilt from the new remote kind when next shown.
                    _sisListenerPage.setRefresh();
                } else if (_newULRadioButton.isSelected()) {
                    // Verify all the tables/columns can be translated to UL types
                    for (TableMapping tableMapping : _syncModel.getTableMappings()) {
                        DTable table = _syncModel.getRemoteSchema().findTable(tableMapping.getRemoteTable());
                        for (DColumn column : table.getColumns()) {
                            DType ulEquivalent;
                            // A type that throws JDBCUnknownTypeException is treated the same as
                            // one with no UltraLite equivalent, so both block the UL choice.
                            try {
                                ulEquivalent = column.getType().getULEquivalent();
                            } catch (JDBCUnknownTypeException jutex) {
                                ulEquivalent = null;
                            }
                            // The check stops at the first column without an equivalent and
                            // reports only that one; returning false keeps the user on this page
                            // with focus on the UL button.
                            if (ulEquivalent == null) {
                                String message = MessageText.format(Support.getString("DEPLOY_ERRM_NON_UL_COLUMN_TYPE"),
                                        new Object[] { column.getName(), table.getTableName(),
                                        column.getType().getDisplayName() });
                                Support.showError(this.getJDialog(), message);
                                _newULRadioButton.requestFocusInWindow();
                                return false;
                            }
                        }
                    }
                    
                    _newRemote = true;
                    _remoteKind = DatabaseKind.UL;
                    _sisListenerPage.setRefresh();
                } else {
                    // Selecting an existing database leaves _remoteKind as it was; it is not read
                    // on that path.
                    _newRemote = false;
                }
           }
           return true;
        }
       
        public boolean deploy() {
           if (!_reuseLastDeploy && _deployToRemote) {
                // Written only under the same condition as verify, so a reused deploy or one
                // without a remote keeps the saved create-new and kind settings.
                _deploySettings.setCreateNewRemote(_newRemote);
                if (_newRemote) {
                    _deploySettings.setRemoteDatabaseKind(_remoteKind);
                    // A newly created remote always gets its schema deployed with overwrite,
                    // whatever schema setting was saved before.
                    _deploySettings.getRemoteDeploy().setSchemaDeploy(DeploySettings.SchemaDeployType.DEPLOY_SCHEMA_AND_OVERWRITE);
                }
            }
          return true;
       }
       
       public void showHelp(boolean alternateHelp) {
           Support.showHelpIndex("HELP_ML_DEPLOY_WIZ_REMOTE_TYPE", _dialogSupport, alternateHelp);
       }

        public int onWizardNext() {
            // -1 from the base class means stay on this page, so routing is skipped.
            if (super.onWizardNext() == -1) {
                return -1;
            }
            
            int nextPage;
            // Each remote choice jumps to its own page index, set by the wizard that owns these
            // fields.
            if (_newRemote) {
                // Create or Overwrite a remote SA database
                if (_remoteKind == DatabaseKind.SA) {
                    nextPage = _newSARemotePageIndex;
                } else if (_remoteKind == DatabaseKind.UL) {
                    // Create or Overwrite a remote UL database
                    nextPage = _newULRemotePageIndex;
                } else {
                    //Should never get here.
                    Dbg.wassert(false);
                    // verify only ever sets SA or UL, so this branch is unreachable from this
                    // page; -1 keeps the wizard where it is.
                    nextPage = -1;
                } 
            } else {
                //existing remote database
                nextPage = _existingRemotePageIndex;
            }
            return nextPage;
        }

        public void releaseResources() {
            super.releaseResources();
        }
    }
}
