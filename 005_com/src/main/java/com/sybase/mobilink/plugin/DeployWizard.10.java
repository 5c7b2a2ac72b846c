package com.sybase.mobilink.plugin;
import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.Dbg;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;
import welredex.ml.design.deploy.DeploySettings;
import welredex.ml.design.deploy.MobiLinkServerVerbosity;
import welredex.ml.design.jdbc.DatabaseKind;
import java.awt.GridBagConstraints;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class DeployWizard extends SQLAnyBaseWizardDialogController {
    
    /**
     * Loaded once and shared by every page of the wizard.
     */
    private static final ImageIcon ICON_SYNCMODELDEPLOY_WIZ =
        SQLAnyImageLoader.getImageIcon("syncmodeldeploywiz", 1005);
    
    private DatabaseKind _remoteKind;
    
    private DeploySettings _deploySettings;
    
    /**
     * When true, every page's deploy returns true without writing to _deploySettings.
     */
    private boolean _reuseLastDeploy;
    
    /**
     * Together with _deployToServer and _remoteKind, this decides which pages onWizardNext routes
     * through.
     */
    private boolean _deployToRemote;
    
    private boolean _deployToServer;
    
    /**
     * Page indexes returned by onWizardNext to jump directly to the page for the chosen targets.
     * -1 is returned instead when no page applies.
     */
    private int _serverStreamParmsPageIndex;
    
    private int _serverVerbosityPageIndex;
    
    private int _serverOptionsPageIndex;
    
    private int _remoteSAVerbosityPageIndex;
    
    private int _remoteULOptionsPageIndex;
    

    /**
     * Pages that load their fields from existing deployment settings. This is separate from
     * deploy, which writes the fields back.
     */
    interface InitializerFromDeploySettings {
        
        void initFromSettings(DeploySettings deploySettings);
    }
    

    /**
     * First page shown here, asking for the host name and any extra client stream parameters. A
     * non-blank host is required before proceeding.
     */
    private class DeployWizRemoteStreamParmsPage 
    extends SQLAnyBaseWizardPageController
    implements DocumentListener, InitializerFromDeploySettings {
        
        private DeployWizRemoteStreamParmsPage(
            final SCDialogSupport dialogSupportI) {
            
            super(dialogSupportI,
                ICON_SYNCMODELDEPLOY_WIZ,
                Support.getString("DEPLOY_WIZ_WIZT_REMOTE_STREAM_PARMS"), 
                Support.getString("DEPLOY_WIZ_WIZD_REMOTE_STREAM_PARMS"),
                16777312);
        
            _hostTextField.setPreferredWidth(400);
            _hostTextLabel.setLabelFor(_hostTextField);
            
    // panel -- host
            
            _panel.add(_hostQuesMultiLineLabel, 0, 0, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_hostTextLabel, 0, 1, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_hostTextField, 1, 1, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            
    // panel -- additional parameters
            
            _additionalParmsMultiLineLabel = new SybMultiLineLabel(
                Support.getString(
                "DEPLOY_WIZ_SENT_REMOTE_STREAM_PARMS_ADDITIONAL"));
            _additionalParmsTextLabel = new SybLabel(Support.getString(
                "DEPLOY_WIZ_LBCM_REMOTE_STREAM_PARMS_ADDITIONAL"));
            _additionalParmsTextField = new SQLAnyTextField();
            _additionalParmsTextField.setPreferredWidth(450);
            _additionalParmsTextLabel.setLabelFor(_additionalParmsTextField);
            
            _panel.add(_additionalParmsMultiLineLabel, 0, 2, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_additionalParmsTextLabel, 0, 3, 0, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_additionalParmsTextField, 0, 4, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(Box.createGlue(), 0, 5, 0, 1, 0.0, 1.0, 
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            
            _init();
        }
        
        private void _init() {
            
            // Any change to the host text re-runs enableComponents, so the proceed buttons track
            // whether a host is present.
            _hostTextField.getDocument().addDocumentListener(this);
        }
        
        public void initFromSettings(
            final DeploySettings deploySettings) {
            
            _hostTextField.setText(deploySettings.getServerHostName());
            _additionalParmsTextField.setText(
                deploySettings.getClientStreamParams());
        }
        
        /**
         * Whitespace does not count as a host name: "  " trims to length 0 and keeps the proceed
         * buttons disabled.
         */
        public void enableComponents() {
            
    // a host name is required to proceed
            
            setProceedButtonsEnabled(
                _hostTextField.getText().trim().length() > 0);
        }
        
        public boolean verify() {
            
            return true;
        }
        
        /**
         * When the last deploy is reused, nothing is written, so values typed on this page are
         * dropped. Otherwise both values are trimmed before they are stored, and the additional
         * parameters may be empty.
         */
        public boolean deploy() {
                
    // don't deploy when the last deploy is being reused
                
            if (_reuseLastDeploy == true) {
                    
                return true;
            }
                
    // set fields on deployment settings
                
            _deploySettings.setServerHostName(
               _hostTextField.getText().trim());
            _deploySettings.setClientStreamParams(
               _additionalParmsTextField.getText().trim());
                
            return true;
        }
        
        public void showHelp(
            final boolean blockingI) {
            
            Support.showHelpIndex("HELP_ML_DEPLOY_WIZ_REMOTE_STREAM_PARMS",
                _dialogSupport, blockingI);
        }
        
        /**
         * Routing order matters: the server branch is tested first, so when both server and remote
         * deployment are on, the wizard goes to the server stream page before any remote page.
         * Returns -1, like a failed validation, when neither target is on or the remote kind is
         * neither SA nor UL.
         */
        public int onWizardNext() {
            
    // fail if validation fails
                
            if (super.onWizardNext() == -1) {
                    
                return -1;
            }
                
    // proceed to next page
                
            int nextI;
                
            // Server deployment takes priority over the remote targets.
            if (_deployToServer == true) {
                nextI = _serverStreamParmsPageIndex;
                    
            } else if (_deployToRemote == true
                && _remoteKind == DatabaseKind.SA) {
                nextI = _remoteSAVerbosityPageIndex;
                    
            } else if (_deployToRemote == true
                && _remoteKind == DatabaseKind.UL) {
                nextI = _remoteULOptionsPageIndex;
                    
            } else {
                Dbg.wassert(true);
                nextI = -1;
            }
                
            return nextI;
        }
        
        /**
         * Undoes the listener registration done in _init before the base class releases its own
         * resources.
         */
        public void releaseResources() {
            
            _hostTextField.getDocument().removeDocumentListener(this);
            
            super.releaseResources();
        }
    
    // interface listeners
    
        public void changedUpdate(
            final DocumentEvent documentEventI) {
            
            enableComponents();
        }
        
        public void insertUpdate(
            final DocumentEvent documentEventI) {
            
            enableComponents();
        }
        
        public void removeUpdate(
            final DocumentEvent documentEventI) {
            
            enableComponents();
        }
        
// components -- panel
        
        private SybMultiLineLabel _hostQuesMultiLineLabel = 
            new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_QUES_" +
            "REMOTE_STREAM_PARMS_HOST"));
        
        private SybMultiLineLabel _additionalParmsMultiLineLabel;
        
        private SybLabel _hostTextLabel = 
            new SybLabel(Support.getString("DEPLOY_WIZ_LBCM_" + 
            "REMOTE_STREAM_PARMS_HOST"));
        
        private SybLabel _additionalParmsTextLabel;
        
        private SQLAnyTextField _hostTextField = new SQLAnyTextField();
        
        private SQLAnyTextField _additionalParmsTextField;
    }
    

    /**
     * Optional extra server stream parameters. The proceed buttons are never disabled by this
     * page.
     */
    private class DeployWizServerStreamParmsPage 
    extends SQLAnyBaseWizardPageController
    implements InitializerFromDeploySettings {
        
        private DeployWizServerStreamParmsPage(
            final SCDialogSupport dialogSupportI) {
            
            super(dialogSupportI,
                ICON_SYNCMODELDEPLOY_WIZ,
                Support.getString("DEPLOY_WIZ_WIZT_SERVER_STREAM_PARMS"), 
                Support.getString("DEPLOY_WIZ_WIZD_SERVER_STREAM_PARMS"),
                16777312);
        
            _additionalParmsTextField.setPreferredWidth(450);
            _additionalParmsTextLabel.setLabelFor(_additionalParmsTextField);
            
    // panel
            
            _panel.add(_additionalParmsMultiLineLabel, 0, 0, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_additionalParmsTextLabel, 0, 1, 0, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_additionalParmsTextField, 0, 2, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(Box.createGlue(), 0, 3, 0, 1, 0.0, 1.0, 
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);
        }
        
        public void initFromSettings(
            final DeploySettings deploySettings) {
            
            _additionalParmsTextField.setText(
                deploySettings.getServerStreamParams());
        }
        
        /**
         * Nothing here gates the proceed buttons, because the additional server parameters are
         * optional.
         */
        public void enableComponents() {
        }
        
        public boolean verify() {
            
            return true;
        }
        
        /**
         * Unlike the verbosity page, this does not check whether server deployment is on; the
         * server parameters are written whenever the last deploy is not reused.
         */
        public boolean deploy() {
                
    // don't deploy when the last deploy is being reused
                
            if (_reuseLastDeploy == true) {
                    
                return true;
            }
                
    // set fields on deployment settings
                
            _deploySettings.setServerStreamParams(
               _additionalParmsTextField.getText().trim());
                
            return true;
        }
        
        public void showHelp(
            final boolean blockingI) {
            
            Support.showHelpIndex("HELP_ML_DEPLOY_WIZ_SERVER_STREAM_PARMS",
                _dialogSupport, blockingI);
        }
        
        /**
         * This page is reached only on the server path, so the next page is the server verbosity
         * page. Any other state returns -1 and stops the wizard here.
         */
        public int onWizardNext() {
            
    // fail if validation fails
                
            if (super.onWizardNext() == -1) {
                    
                return -1;
            }
                
    // proceed to next page
                
            int nextI;
                
            if (_deployToServer == true) {
                nextI = _serverVerbosityPageIndex;
                    
            } else {
                Dbg.wassert(true);
                nextI = -1;
            }
                
            return nextI;
        }
        
        public void releaseResources() {
            
            super.releaseResources();
        }
        
// components -- panel
        
        private SybMultiLineLabel _additionalParmsMultiLineLabel = 
            new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_SENT_" +
            "SERVER_STREAM_PARMS_ADDITIONAL"));
        
        private SybLabel _additionalParmsTextLabel = 
            new SybLabel(Support.getString("DEPLOY_WIZ_LBCM_" +
            "SERVER_STREAM_PARMS_ADDITIONAL"));
        
        private SQLAnyTextField _additionalParmsTextField = 
            new SQLAnyTextField();
    }
    

    /**
     * Server log verbosity and optional log file. The file name is required only when saving the
     * log is checked.
     */
    private class DeployWizServerVerbosityPage 
    extends SQLAnyBaseWizardPageController
    implements DocumentListener, ItemListener, InitializerFromDeploySettings {
        
        private DeployWizServerVerbosityPage(
            final SCDialogSupport dialogSupportI) {
            
            super(dialogSupportI,
                ICON_SYNCMODELDEPLOY_WIZ,
                Support.getString("DEPLOY_WIZ_WIZT_SERVER_VERBOSITY"), 
                Support.getString("DEPLOY_WIZ_WIZD_SERVER_VERBOSITY"),
                16777312);
        
    // panel -- verbosity
            
            _panel.add(_questionTextMultiLineLabel, 0, 0, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            
            _noneRadioButton = new SybRadioButton(Support.getString(
                "DEPLOY_WIZ_RADB_SERVER_VERBOSITY_NONE"));
            _panel.add(_noneRadioButton, 0, 1, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            
            _minimumRadioButton = new SybRadioButton(Support.getString(
                "DEPLOY_WIZ_RADB_SERVER_VERBOSITY_MINIMUM"));
            _panel.add(_minimumRadioButton, 0, 2, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            
            _debugRadioButton = new SybRadioButton(Support.getString(
                "DEPLOY_WIZ_RADB_SERVER_VERBOSITY_DEBUG"));
            _panel.add(_debugRadioButton, 0, 3, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            
            _maximumRadioButton = new SybRadioButton(Support.getString(
                "DEPLOY_WIZ_RADB_SERVER_VERBOSITY_MAXIMUM"));
            _panel.add(_maximumRadioButton, 0, 4, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            
            // The group makes the four buttons mutually exclusive. No button is selected until
            // initFromSettings selects one, and deploy relies on exactly one being selected.
            SQLAnyButtonGroup.createButtonGroup((AbstractButton[])new SybRadioButton[] {
                _noneRadioButton,
                _minimumRadioButton,
                _debugRadioButton,
                _maximumRadioButton,
            });
            
            _noteTextMultiLineLabel = new SybMultiLineLabel(Support.getString(
                "DEPLOY_WIZ_NOTE_SERVER_VERBOSITY"));
            _panel.add(_noteTextMultiLineLabel, 0, 5, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            
    // panel -- log file
            
            _saveFileCheckBox = new SybCheckBox(Support.getString(
                "DEPLOY_WIZ_CHKC_SERVER_VERBOSITY_FILE"));
            _saveFileNameEditor = new SQLAnyFileNameEditor(
                Support.getString("DEPLOY_WIZ_BTTN_SERVER_VERBOSITY_BROWSE"), 
                4,
                16L, "txt");
            
            _panel.add(_saveFileCheckBox, 0, 6, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_saveFileNameEditor, 0, 7, 0, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);
            
            _panel.add(Box.createGlue(), 0, 8, 0, 1, 0.0, 1.0, 
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
                SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            
            _init();
        }
            
        private void _init() {
            
            // _dialogSupport is set by the superclass constructor, so the editor can be wired to
            // it here, after layout.
            _saveFileNameEditor.setDialogSupport(_dialogSupport);
            
            // Toggling the check box or editing the file name both re-run enableComponents, so the
            // editor's enabled state and the proceed buttons follow the current input.
            _saveFileCheckBox.addItemListener(this);
            
            _saveFileNameEditor.addDocumentListener(this);
        }
        
        public void initFromSettings(
            final DeploySettings deploySettings) {
            
            final MobiLinkServerVerbosity serverVerbosity = 
                deploySettings.getServerVerbosity();
            final File serverLogFile = deploySettings.getServerLogFile();
            
            // Each verbosity maps to exactly one button. Any other value, null included, leaves
            // every button unselected and trips the debug assertion below.
            if (serverVerbosity == MobiLinkServerVerbosity.NONE) {
                _noneRadioButton.setSelected(true);
                
            } else if (serverVerbosity == MobiLinkServerVerbosity.MINIMAL) {
                _minimumRadioButton.setSelected(true);
                
            } else if (serverVerbosity == MobiLinkServerVerbosity.DEBUG) {
                _debugRadioButton.setSelected(true);
                
            } else if (serverVerbosity == MobiLinkServerVerbosity.MAXIMAL) {
                _maximumRadioButton.setSelected(true);
                
            } else {
                Dbg.wassert(false);
            }
            
            // The check box follows the saved flag even when no log file is stored.
            _saveFileCheckBox.setSelected(deploySettings.isServerSaveLog());
            // A null log file shows as an empty name. With the check box on, that keeps proceed
            // disabled until a name is entered.
            if (serverLogFile != null) {
                _saveFileNameEditor.setFileName(serverLogFile.getPath());
            } else {
                _saveFileNameEditor.setFileName("");
            }
        }
        
        /**
         * Proceed is enabled whenever the log check box is off, whatever the file name says. When
         * it is on, any non-empty name is enough; unlike the host field, the name is not trimmed,
         * so a name of only spaces still enables proceed.
         */
        public void enableComponents() {
            
    // .. determine what can be enabled -- fields
                
            final boolean grayLogFileNameB = !_saveFileCheckBox.isSelected();
                
    // .. set enabled states -- fields
            
            _saveFileNameEditor.setEnabled(!grayLogFileNameB);
                
    // .. set enabled states -- buttons
                
            boolean modifiedB = false;
            if (grayLogFileNameB == true) {
                modifiedB = true;
                
            } else {
                modifiedB = _saveFileNameEditor.getFileName().length() > 0;
            }
            super.setProceedButtonsEnabled(modifiedB);
        }
        
        public boolean verify() {
            
            return true;
        }
        
        /**
         * Settings are untouched when the last deploy is reused or server deployment is off.
         * Returns false only when no verbosity button is selected, which happens when the settings
         * held a verbosity other than the four handled in initFromSettings.
         */
        public boolean deploy() {
                
    // don't deploy when the last deploy is being reused
                
            if (_reuseLastDeploy == true) {
                    
                return true;
            }
                
    // don't apply if deploying to server is off
                
            if (_deployToServer == false) {
                    
                return true;
            }
                
    // set fields on deployment
                
            if (_noneRadioButton.isSelected()) {
                _deploySettings.setServerVerbosity(
                    MobiLinkServerVerbosity.NONE);
                    
            } else if (_minimumRadioButton.isSelected()) {
                _deploySettings.setServerVerbosity(
                    MobiLinkServerVerbosity.MINIMAL);
                    
            } else if (_debugRadioButton.isSelected()) {
                _deploySettings.setServerVerbosity(
                    MobiLinkServerVerbosity.DEBUG);
                    
            } else if (_maximumRadioButton.isSelected()) {
                _deploySettings.setServerVerbosity(
                    MobiLinkServerVerbosity.MAXIMAL);
                    
            } else {
                Dbg.wassert(false);
                return false;
            }
            // When the check box is off, only the save-log flag is cleared; any log file already
            // in the settings stays there.
            if (_saveFileCheckBox.isSelected() == true) {
                _deploySettings.setServerSaveLog(true);
                // The file name is stored as typed, without trimming, so leading or trailing
                // spaces become part of the path.
                _deploySettings.setServerLogFile(
                    new File(_saveFileNameEditor.getFileName()));
                    
            } else {
                _deploySettings.setServerSaveLog(false);
            }
            
            return true;
        }
        
        public void showHelp(
            final boolean blockingI) {
            
            Support.showHelpIndex("HELP_ML_DEPLOY_WIZ_SERVER_VERBOSITY",
                _dialogSupport, blockingI);
        }
        
        /**
         * Last step of the server pages shown here. It moves on to the server options page, or
         * returns -1 when server deployment is off.
         */
        public int onWizardNext() {
            
    // fail if validation fails
                
            if (super.onWizardNext() == -1) {
                    
                return -1;
            }
                
    // proceed to next page
                
            int nextI;
                
            if (_deployToServer == true) {
                nextI = _serverOptionsPageIndex;
                    
            } else {
                Dbg.wassert(true);
                nextI = -1;
            }
                
            return nextI;
        }
        
        /**
         * Removes exactly the two listeners added in _init, so the page keeps no references to the
         * components after release.
         */
        public void releaseResources() {
            
            _saveFileCheckBox.removeItemListener(this);
            
            _saveFileNameEditor.removeDocumentListener(this);
            
            super.releaseResources();
        }
    
    // interface listeners
    
        public void changedUpdate(
            final DocumentEvent documentEventI) {
            
            enableComponents();
        }
        
        public void insertUpdate(
            final DocumentEvent documentEventI) {
            
            enableComponents();
        }
        
        public void removeUpdate(
            final DocumentEvent documentEventI) {
            
            enableComponents();
        }
        
        /**
         * Reacts to the log check box being toggled.
         */
        public void itemStateChanged(
            final ItemEvent itemEventI) {
            
            enableComponents();
        }
        
    // components -- panel

    // -- question
        
        private SybMultiLineLabel _questionTextMultiLineLabel =
            new SybMultiLineLabel(Support.getString(
            "DEPLOY_WIZ_QUES_SERVER_VERBOSITY"));
        
    // -- verbosity
        
        private SybMultiLineLabel _noteTextMultiLineLabel;
        
        private SybRadioButton _noneRadioButton;
        
        private SybRadioButton _minimumRadioButton;
        
        private SybRadioButton _debugRadioButton;
        
        private SybRadioButton _maximumRadioButton;
        
    // -- log file
        
        private SybCheckBox _saveFileCheckBox;
        
        private SQLAnyFileNameEditor _saveFileNameEditor;
    }
}
