package com.sybase.mobilink.plugin;
import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.Dbg;
import com.sybase.util.Platform;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;
import welredex.ml.design.deploy.DeployItem;
import welredex.ml.design.deploy.DeploySettings;
import welredex.ml.design.deploy.FileLocation;
import welredex.ml.design.deploy.MobiLinkClientVerbosity;
import welredex.ml.design.jdbc.DatabaseKind;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Wizard that collects choices for deploying a synchronization model into a DeploySettings. The
 * boolean flags decide which pages write settings and where Next leads.
 */
class DeployWizard extends SQLAnyBaseWizardDialogController {

    private static final ImageIcon ICON_SYNCMODELDEPLOY_WIZ = SQLAnyImageLoader.getImageIcon("syncmodeldeploywiz", 1005);
    private String _syncModelName;
    private String _syncModelDir;
    private String _encoding = SQLAnyUtils.getConsoleEncoding();
    private DatabaseKind _remoteKind;
    private DeploySettings _deploySettings;
    private boolean _reuseLastDeploy;
    private boolean _deployToRemote;
    private boolean _deployToServer;
    /**
     * Page positions used by the onWizardNext methods to jump between pages. They must match the
     * order the pages were added, or navigation lands on the wrong page.
     */
    private int _remoteSAVerbosityPageIndex;
    private int _remoteSAOptionsPageIndex;
    private int _remoteULOptionsPageIndex;
    private int _finishPageIndex;

    /**
     * Page for the server name, extra server parameters and the batch file that starts the server.
     */
    private class DeployWizServerOptionsPage extends SQLAnyBaseWizardPageController implements DocumentListener, InitializerFromDeploySettings {

        private DeployWizServerOptionsPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_SYNCMODELDEPLOY_WIZ,
                Support.getString("DEPLOY_WIZ_WIZT_SERVER_OPTIONS"),
                Support.getString("DEPLOY_WIZ_WIZD_SERVER_OPTIONS"),
                16777312);

            // The server name labels and text field come from field initializers. These run after
            // super(...) and before this body, so they already exist here.
            _serverNameTextField.setPreferredWidth(400);
            _serverNameMultiLineLabel.setLabelFor(_serverNameTextField);
            _panel.add(_serverNameMultiLineLabel,
                0, 0, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_serverNameQuesMultiLineLabel,
                0, 1, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_serverNameTextField,
                0, 2, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            _additionalParmsMultiLineLabel = new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_SENT_SERVER_OPTIONS_ADDITIONAL"));
            _additionalParmsTextLabel = new SybLabel(Support.getString("DEPLOY_WIZ_LBCM_SERVER_OPTIONS_ADDITIONAL"));
            _additionalParmsTextField = new SQLAnyTextField();
            _additionalParmsTextField.setPreferredWidth(450);
            _additionalParmsTextLabel.setLabelFor(_additionalParmsTextField);
            _panel.add(_additionalParmsMultiLineLabel,
                0, 3, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_additionalParmsTextLabel,
                0, 4, 0, 1, 0.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_additionalParmsTextField,
                0, 5, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            _batchFileMultiLineLabel = new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_QUEM_SERVER_OPTIONS_BATCH_FILE"));
            _batchFileNameEditor = new SQLAnyFileNameEditor(
                Support.getString("DEPLOY_WIZ_BTTN_SERVER_OPTIONS_BROWSE"),
                4,
                Platform.isWindows() ? 8192L : 4L,
                Platform.isWindows() ? "bat" : "sh");
            _batchFileMultiLineLabel.setLabelFor(_batchFileNameEditor);
            _panel.add(_batchFileMultiLineLabel,
                0, 6, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(_batchFileNameEditor,
                0, 7, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _panel.add(Box.createGlue(), 0, 8, 0, 1, 0.0, 1.0, 10, 3, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // Listeners are attached only after every component exists, because a document event
            // calls enableComponents, which reads the file name editor.
            _init();
        }

        private void _init() {
            _batchFileNameEditor.setDialogSupport(_dialogSupport);
            _batchFileNameEditor.addDocumentListener(this);
        }

        public void initFromSettings(DeploySettings settings) {
            String batchFileName = null;
            _serverNameTextField.setText(settings.getServerName());
            _additionalParmsTextField.setText(settings.getServerParams());
            if(settings.getDeployLocation(DeployItem.MOBILINK_SERVER_SCRIPT) != null) {
                batchFileName = settings.getDeployLocation(DeployItem.MOBILINK_SERVER_SCRIPT).toString();
            }
            if((batchFileName == null) || (batchFileName.length() <= 0)) {
                // Falls back to a default path when the settings have no server script location or
                // it is empty. For example, on Windows with model dir D:\m and model name Sales,
                // this gives D:\m\Sales\<M>\Sales_<M>.bat, where <M> is the SUBT_MLSRV text.
                batchFileName =
                    DeployWizard.this._syncModelDir + System.getProperty("file.separator") +
                    DeployWizard.this._syncModelName + System.getProperty("file.separator") +
                    Support.getString("SUBT_MLSRV") + System.getProperty("file.separator") +
                    DeployWizard.this._syncModelName + "_" + Support.getString("SUBT_MLSRV") +
                    "." + (Platform.isWindows() ? "bat" : "sh");
            }
            _batchFileNameEditor.setFileName(batchFileName);
        }

        public void enableComponents() {
            // Next/Finish is enabled only while a batch file name is entered. This applies even
            // when the server is not being deployed to.
            setProceedButtonsEnabled(_batchFileNameEditor.getFileName().length() > 0);
        }

        /**
         * Checks the batch file's parent directory only for a new deploy to the server. A reply of
         * 0 to the question creates the directory. Any other reply, or a failed create, returns
         * false so the wizard stays on this page.
         */
        public boolean verify() {
            if(!DeployWizard.this._reuseLastDeploy && DeployWizard.this._deployToServer) {
                String fileDir = new File(_batchFileNameEditor.getFileName()).getParent();
                if(!SQLAnyUtils.isExistingDirectory(fileDir)) {
                    String warning = MessageText.format(
                        Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"), new Object[] {fileDir});
                    if(Support.showQuestionYesNo(getJDialog(), warning) == 0) {
                        if(!SQLAnyUtils.createDirectory(fileDir)) {
                            Support.showError(getJDialog(),
                                MessageText.format(Support.getString("ERRM_CREATE_DIRECTORY_FAILED"),
                                    new Object[] {fileDir}));
                            // Puts focus back in the file name field so the user can correct the
                            // path.
                            _batchFileNameEditor.getTextField().requestFocusInWindow();
                            return(false);
                        }
                    } else {
                        return(false);
                    }
                }
            }
            return(true);
        }

        /**
         * When reusing the last deploy, the settings are left exactly as loaded. Server name and
         * parameters are stored trimmed. When not deploying to the server, only the script item is
         * disabled, and the stored name, parameters and location stay as they were.
         */
        public boolean deploy() {
            if(DeployWizard.this._reuseLastDeploy) {
                return(true);
            }
            if(DeployWizard.this._deployToServer) {
                DeployWizard.this._deploySettings.setServerName(_serverNameTextField.getText().trim());
                DeployWizard.this._deploySettings.setServerParams(_additionalParmsTextField.getText().trim());
                DeployWizard.this._deploySettings.setDeployEnabled(DeployItem.MOBILINK_SERVER_SCRIPT, true);
                String batchFileName = _batchFileNameEditor.getFileName();
                // The file is written with the console encoding, which is taken once when the
                // wizard is created.
                DeployWizard.this._deploySettings.setDeployLocation(
                    DeployItem.MOBILINK_SERVER_SCRIPT, new FileLocation(new File(batchFileName), DeployWizard.this._encoding));
            } else {
                DeployWizard.this._deploySettings.setDeployEnabled(DeployItem.MOBILINK_SERVER_SCRIPT, false);
            }
            return(true);
        }

        public void showHelp(boolean modal) {
            Support.showHelpIndex("HELP_ML_DEPLOY_WIZ_SERVER_OPTIONS", _dialogSupport, modal);
        }

        /**
         * Page order: a remote SA database goes to the verbosity page and a remote UL database
         * goes to the UL options page. Only a server-only deploy jumps straight to the finish
         * page. The remote checks come first, so a deploy to both remote and server never skips
         * the remote pages here. Returns -1 if the base step fails or nothing is being deployed.
         */
        public int onWizardNext() {
            boolean success = (super.onWizardNext() != -1);
            if(!success) {
                return(-1);
            }
            int nextPageIndex;
            if(DeployWizard.this._deployToRemote &&
                DeployWizard.this._remoteKind == DatabaseKind.SA) {
                nextPageIndex = DeployWizard.this._remoteSAVerbosityPageIndex;
            } else if(DeployWizard.this._deployToRemote &&
                DeployWizard.this._remoteKind == DatabaseKind.UL) {
                nextPageIndex = DeployWizard.this._remoteULOptionsPageIndex;
            } else if(DeployWizard.this._deployToServer) {
                nextPageIndex = DeployWizard.this._finishPageIndex;
            } else {
                Dbg.wassert(true);
                nextPageIndex = -1;
            }
            return(nextPageIndex);
        }

        public void releaseResources() {
            // The listener is detached before the base class releases the page, so editor events
            // no longer reach this page.
            _batchFileNameEditor.removeDocumentListener(this);
            super.releaseResources();
        }

        //methods from DocumentListener
        public void changedUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent e) {
            enableComponents();
        }

        private SybLabel _additionalParmsTextLabel;
        private SQLAnyTextField _additionalParmsTextField;
        private SybMultiLineLabel _additionalParmsMultiLineLabel;
        private SybMultiLineLabel _serverNameQuesMultiLineLabel = new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_QUEM_SERVER_OPTIONS_NAME"));
        private SybMultiLineLabel _serverNameMultiLineLabel = new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_SENT_SERVER_OPTIONS_NAME"));
        private SQLAnyTextField _serverNameTextField = new SQLAnyTextField();
        private SybMultiLineLabel _batchFileMultiLineLabel;
        private SQLAnyFileNameEditor _batchFileNameEditor;

    }

    /**
     * Implemented by pages that fill their controls from a DeploySettings before they are shown.
     */
    interface InitializerFromDeploySettings {

        void initFromSettings(DeploySettings settings);
    }

    /**
     * Page for the remote SA client's verbosity and an optional log file.
     */
    private class DeployWizRemoteSAVerbosityPage extends SQLAnyBaseWizardPageController implements DocumentListener, ItemListener, InitializerFromDeploySettings {

        private DeployWizRemoteSAVerbosityPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_SYNCMODELDEPLOY_WIZ,
                Support.getString("DEPLOY_WIZ_WIZT_REMOTE_SA_VERBOSITY"),
                Support.getString("DEPLOY_WIZ_WIZD_REMOTE_SA_VERBOSITY"),
                16777312);

            _panel.add(_questionTextMultiLineLabel,
                0, 0, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);

            _minimumRadioButton = new SybRadioButton(
                Support.getString("DEPLOY_WIZ_RADB_REMOTE_SA_VERBOSITY_MINIMUM"));
            _panel.add(_minimumRadioButton,
                0, 2, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            _mediumRadioButton = new SybRadioButton(
                Support.getString("DEPLOY_WIZ_RADB_REMOTE_SA_VERBOSITY_MEDIUM"));
            _panel.add(_mediumRadioButton,
                0, 3, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            _debugRadioButton = new SybRadioButton(
                Support.getString("DEPLOY_WIZ_RADB_REMOTE_SA_VERBOSITY_DEBUG"));
            _panel.add(_debugRadioButton,
                0, 4, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            // Grouping makes the three verbosity choices mutually exclusive, so at most one is
            // selected.
            SQLAnyButtonGroup.createButtonGroup(
                new SybRadioButton[] {_minimumRadioButton, _mediumRadioButton, _debugRadioButton});

            _noteTextMultiLineLabel = new SybMultiLineLabel(
                Support.getString("DEPLOY_WIZ_NOTE_REMOTE_SA_VERBOSITY"));
            _panel.add(_noteTextMultiLineLabel,
                0, 5, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);

            _saveFileCheckBox = new SybCheckBox(
                Support.getString("DEPLOY_WIZ_CHKC_REMOTE_SA_VERBOSITY_FILE"));
            _saveFileNameEditor = new SQLAnyFileNameEditor(
                Support.getString("DEPLOY_WIZ_BTTN_REMOTE_SA_VERBOSITY_BROWSE"),
                4, 16L, "txt");
            _panel.add(_saveFileCheckBox,
                0, 6, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_saveFileNameEditor,
                0, 7, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);
            _panel.add(Box.createGlue(), 0, 8, 0, 1, 0.0, 1.0, 10, 3, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        private void _init() {
            _saveFileNameEditor.setDialogSupport(_dialogSupport);
            _saveFileCheckBox.addItemListener(this);
            _saveFileNameEditor.addDocumentListener(this);
        }

        /**
         * Maps the stored verbosity to a radio button. Any other value trips the assertion and
         * leaves the buttons as they were. A null log file shows as an empty name.
         */
        public void initFromSettings(DeploySettings settings) {
            MobiLinkClientVerbosity clientVerbosity = settings.getDbmlsyncVerbosity();
            File saveLogFile = settings.getDbmlsyncLogFile();
            if(clientVerbosity == MobiLinkClientVerbosity.MINIMAL) {
                _minimumRadioButton.setSelected(true);
            } else if(clientVerbosity == MobiLinkClientVerbosity.MEDIUM) {
                _mediumRadioButton.setSelected(true);
            } else if(clientVerbosity == MobiLinkClientVerbosity.DEBUG) {
                _debugRadioButton.setSelected(true);
            } else {    //should never get here
                Dbg.wassert(false);
            }
            // Selecting the check box can fire itemStateChanged, which runs enableComponents
            // before the file name below is set.
            _saveFileCheckBox.setSelected(settings.isDbmlsyncSaveLog());
            if(saveLogFile != null) {
                _saveFileNameEditor.setFileName(saveLogFile.getPath());
            } else {
                _saveFileNameEditor.setFileName("");
            }
        }

        public void enableComponents() {
            boolean isChecked = _saveFileCheckBox.isSelected();
            _saveFileNameEditor.setEnabled(isChecked);
            // Proceeding is allowed when no log is saved, or when a log file name is entered.
            setProceedButtonsEnabled(!isChecked || (_saveFileNameEditor.getFileName().length() > 0));
        }

        public boolean verify() {
            return(true);
        }

        /**
         * Writes nothing unless this is a new deploy to a remote SA database. If no verbosity
         * button is selected, it returns false.
         */
        public boolean deploy() {
            if(DeployWizard.this._reuseLastDeploy || !DeployWizard.this._deployToRemote ||
                DeployWizard.this._remoteKind != DatabaseKind.SA) {
                return(true);
            }
            if(_minimumRadioButton.isSelected()) {
                DeployWizard.this._deploySettings.setDbmlsyncVerbosity(MobiLinkClientVerbosity.MINIMAL);
            } else if(_mediumRadioButton.isSelected()) {
                DeployWizard.this._deploySettings.setDbmlsyncVerbosity(MobiLinkClientVerbosity.MEDIUM);
            } else if(_debugRadioButton.isSelected()) {
                DeployWizard.this._deploySettings.setDbmlsyncVerbosity(MobiLinkClientVerbosity.DEBUG);
            } else {    //should never get here
                Dbg.wassert(false);
                return(false);
            }
            if(_saveFileCheckBox.isSelected()) {
                DeployWizard.this._deploySettings.setDbmlsyncSaveLog(true);
               DeployWizard.this._deploySettings.setDbmlsyncLogFile(new File(_saveFileNameEditor.getFileName()));
            } else {
                // Only the flag is cleared; any log file already in the settings stays there.
                DeployWizard.this._deploySettings.setDbmlsyncSaveLog(false);
            }
            return(true);
        }

        public void showHelp(boolean modal) {
            Support.showHelpIndex("HELP_ML_DEPLOY_WIZ_REMOTE_SA_VERBOSITY", _dialogSupport, modal);
        }

        /**
         * The only forward path from this page is the SA options page. Anything else returns -1.
         */
        public int onWizardNext() {
            boolean success = (super.onWizardNext() != -1);
            if(!success) {
                return(-1);
            }
            int nextPageIndex;
            if(DeployWizard.this._deployToRemote &&
                DeployWizard.this._remoteKind == DatabaseKind.SA) {
                nextPageIndex = DeployWizard.this._remoteSAOptionsPageIndex;
            } else {
                Dbg.wassert(true);
                nextPageIndex = -1;
            }
            return(nextPageIndex);
        }

        /**
         * Both listeners added in _init are removed here before the base release.
         */
        public void releaseResources() {
            _saveFileCheckBox.removeItemListener(this);
            _saveFileNameEditor.removeDocumentListener(this);
            super.releaseResources();
        }

        //methods from DocumentListener
        public void changedUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent e) {
            enableComponents();
        }

        //methods from ItemListener
        public void itemStateChanged(ItemEvent e) {
            enableComponents();
        }

        private SybMultiLineLabel _noteTextMultiLineLabel;
        private SQLAnyFileNameEditor _saveFileNameEditor;
        private SybCheckBox _saveFileCheckBox;
        private SybRadioButton _debugRadioButton;
        private SybRadioButton _mediumRadioButton;
        private SybRadioButton _minimumRadioButton;
        /**
         * This field initializer runs before the constructor body, so the label exists when the
         * body adds it to the panel.
         */
        private SybMultiLineLabel _questionTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_QUES_REMOTE_SA_VERBOSITY"));

    }

}
