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
import welredex.ml.design.deploy.EncryptionType;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class DeployWizard extends SQLAnyBaseWizardDialogController {

    private static final ImageIcon ICON_SYNCMODELDEPLOY_WIZ =
        SQLAnyImageLoader.getImageIcon("syncmodeldeploywiz", 1005);

    interface InitializerFromDeploySettings {
        void initFromSettings(DeploySettings deploySettings);
    }

    /**
     * Implemented by the secure-stream pages so their controls can be filled from an existing
     * DeploySettings.
     */
    private class DeployWizSecureStreamTypePage extends SQLAnyBaseWizardPageController implements
            ItemListener, InitializerFromDeploySettings {

        private DeployWizSecureStreamTypePage(SCDialogSupport dialogSupport) {
            // The question label is a field initializer, which runs after this super call returns,
            // so it is already built when it is added below.
            super(dialogSupport, ICON_SYNCMODELDEPLOY_WIZ,
                    Support.getString("DEPLOY_WIZ_WIZT_SECURE_STREAM_PARMS_TYPE"), Support
                            .getString("DEPLOY_WIZ_WIZD_SECURE_STREAM_PARMS_TYPE"),
                    32);
            _panel.add(_typeTextMultiLineLabel, 0, 0, 0, 1, 1.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _rsaRadioButton = new SybRadioButton(Support
                    .getString("DEPLOY_WIZ_RADB_SECURE_STREAM_PARMS_RSA"));
            _fipsCheckBox = new SybCheckBox(Support
                    .getString("DEPLOY_WIZ_CHKB_SECURE_STREAM_PARMS_RSA_FIPS"));
            _fipsTextMultiLineLabel = new SybMultiLineLabel(Support
                    .getString("DEPLOY_WIZ_NOTE_SECURE_STREAM_PARMS_RSA_FIPS"));
            _panel.add(_rsaRadioButton, 0, 1, 0, 1, 1.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_fipsCheckBox, 0, 2, 0, 1, 1.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            // Takes the FIPS checkbox's insets and adds INSETS_INDENT_NONE's left inset, so the
            // note sits one step further right than the checkbox it explains.
            _panel.add(_fipsTextMultiLineLabel, 0, 3, 0, 1, 1.0D, 0.0D, 17, 2, new Insets(
                    SQLAnyPanelConstants.INSETS_INDENT_LAST.top,
                    SQLAnyPanelConstants.INSETS_INDENT_LAST.left
                            + SQLAnyPanelConstants.INSETS_INDENT_NONE.left,
                    SQLAnyPanelConstants.INSETS_INDENT_LAST.bottom,
                    SQLAnyPanelConstants.INSETS_INDENT_LAST.right), 0, 0);
            _eccRadioButton = new SybRadioButton(Support
                    .getString("DEPLOY_WIZ_RADB_SECURE_STREAM_PARMS_ECC"));
            _eccTextMultiLineLabel = new SybMultiLineLabel(Support
                    .getString("DEPLOY_WIZ_NOTE_SECURE_STREAM_PARMS_ECC"));
            _panel.add(_eccRadioButton, 0, 4, 0, 1, 1.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_eccTextMultiLineLabel, 0, 5, 0, 1, 1.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            // Groups the two radio buttons so that selecting one clears the other. FIPS is a
            // checkbox under RSA, not a third choice.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { _rsaRadioButton,
                    _eccRadioButton });
            // The glue is the only row given vertical weight, so it takes the spare height and
            // keeps the rows above it at the top.
            _panel.add(Box.createGlue(), 0, 6, 0, 1, 0.0D, 1.0D, 10, 3,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            // Listeners are attached only after every component exists, because enableComponents
            // touches them all.
            _init();
            return;
        }

        private void _init() {
            _rsaRadioButton.addItemListener(this);
            _eccRadioButton.addItemListener(this);
        }

        /**
         * Maps the stored type onto the controls: RSA_FIPS is RSA with the checkbox ticked. ECC
         * leaves the FIPS checkbox as it was, and any other value trips the debug assertion
         * without changing anything.
         */
        public void initFromSettings(DeploySettings deploySettings) {
            EncryptionType encryptionType = deploySettings.getStreamEncryptionType();
            if (encryptionType == EncryptionType.RSA) {
                _rsaRadioButton.setSelected(true);
                _fipsCheckBox.setSelected(false);
            } else if (encryptionType == EncryptionType.RSA_FIPS) {
                _rsaRadioButton.setSelected(true);
                _fipsCheckBox.setSelected(true);
            } else if (encryptionType == EncryptionType.ECC) {
                _eccRadioButton.setSelected(true);
            } else {
                Dbg.wassert(false);
            }
            return;
        }

        /**
         * The FIPS checkbox and its note are only meaningful under RSA, so they are disabled for
         * ECC. The checkbox keeps its ticked state while disabled, and deploy ignores that state
         * unless RSA is selected.
         */
        public void enableComponents() {
            final boolean isRsa = _rsaRadioButton.isSelected();
            _fipsCheckBox.setEnabled(isRsa);
            _fipsTextMultiLineLabel.setEnabled(isRsa);
            return;
        }

        public boolean verify() {
            return true;
        }

        /**
         * Writes the type only when a secure stream is being set up fresh for at least one target.
         * With _reuseLastDeploy set, the earlier settings are left untouched.
         */
        @Override
        public boolean deploy() {
            if (!_reuseLastDeploy && _secureStream && (_deployToRemote || _deployToServer)) {
                if (_rsaRadioButton.isSelected()) {
                    if (_fipsCheckBox.isSelected()) {
                        _deploySettings.setStreamEncryptionType(EncryptionType.RSA_FIPS);
                    } else {
                        _deploySettings.setStreamEncryptionType(EncryptionType.RSA);
                    }
                } else if (_eccRadioButton.isSelected()) {
                    _deploySettings.setStreamEncryptionType(EncryptionType.ECC);
                } else {
                    Dbg.wassert(true);
                }
            }
            return true;
        }

        public void showHelp(boolean searching) {
            Support.showHelpIndex("HELP_ML_DEPLOY_WIZ_SECURE_STREAM_PARMS_TYPE", _dialogSupport,
                    searching);
            return;
        }

        /**
         * Routing: the server certificate page comes first whenever the server is a target, and
         * the client page comes next only for a remote-only deploy. If neither target is set, this
         * returns -1, the same value it passes on when the base class refuses to advance.
         */
        @Override
        public int onWizardNext() {
            if (super.onWizardNext() == -1) {
                return -1;
            }
            final int nextIdx;
            if (_deployToServer) {
                nextIdx = _secureStreamServerPageIndex;
            } else if (_deployToRemote) {
                nextIdx = _secureStreamClientPageIndex;
            } else {
                Dbg.wassert(true);
                nextIdx = -1;
            }
            return nextIdx;
        }

        /**
         * Removes exactly the listeners added in _init before the base class releases its own
         * resources.
         */
        @Override
        public void releaseResources() {
            _rsaRadioButton.removeItemListener(this);
            _eccRadioButton.removeItemListener(this);
            super.releaseResources();
            return;
        }

        // ItemListener

        public void itemStateChanged(ItemEvent evt) {
            enableComponents();
            return;
        }

        private SybMultiLineLabel _typeTextMultiLineLabel = new SybMultiLineLabel(Support
                .getString("DEPLOY_WIZ_QUES_SECURE_STREAM_PARMS_TYPE"));
        private SybRadioButton _rsaRadioButton;
        private SybRadioButton _eccRadioButton;
        private SybCheckBox _fipsCheckBox;
        private SybMultiLineLabel _fipsTextMultiLineLabel;
        private SybMultiLineLabel _eccTextMultiLineLabel;
    }

    private class DeployWizSecureStreamServerPage extends SQLAnyBaseWizardPageController implements
            DocumentListener, InitializerFromDeploySettings {

        private DeployWizSecureStreamServerPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_SYNCMODELDEPLOY_WIZ,
                    Support.getString("DEPLOY_WIZ_WIZT_SECURE_STREAM_PARMS_SERVER"), Support
                            .getString("DEPLOY_WIZ_WIZD_SECURE_STREAM_PARMS_SERVER"),
                    16777312);
            _panel.add(_certQuesMultiLineLabel, 0, 0, 0, 1, 1.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _certFileLabel = new SybLabel(Support
                    .getString("DEPLOY_WIZ_LBCM_SECURE_STREAM_PARMS_SERVER_CERT"));
            _certFileNameEditor = new SQLAnyFileNameEditor(Support
                    .getString("DEPLOY_WIZ_BTTN_SECURE_STREAM_PARMS_SERVER_BROWSE"),
                    4, 4096L, "cer");
            // Gives the text field room for a long path.
            _certFileNameEditor.getTextField().setPreferredWidth(400);
            _certFileLabel.setLabelFor(_certFileNameEditor);
            _panel.add(_certFileLabel, 0, 1, 1, 1, 0.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(_certFileNameEditor, 0, 2, 0, 1, 1.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _certNoteMultiLineLabel = new SybMultiLineLabel(Support
                    .getString("DEPLOY_WIZ_NOTE_SECURE_STREAM_PARMS_SERVER_CERT"));
            _panel.add(_certNoteMultiLineLabel, 0, 3, 0, 1, 1.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(), 0, 4, 0, 1, 0.0D, 1.0D, 10, 3,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _init();
            return;
        }

        private void _init() {
            _certFileNameEditor.setDialogSupport(_dialogSupport);
            _certFileNameEditor.addDocumentListener(this);
        }

        /**
         * A missing certificate file shows as an empty name, which keeps the proceed buttons
         * disabled until one is entered.
         */
        public void initFromSettings(DeploySettings deploySettings) {
            File certFile = deploySettings.getServerIdentityCertificateFile();
            if (certFile != null) {
                _certFileNameEditor.setFileName(certFile.getPath());
            } else {
                _certFileNameEditor.setFileName("");
            }
            return;
        }

        /**
         * Proceeding needs a non-empty certificate file name. Only the length is checked; the
         * file's existence is not.
         */
        public void enableComponents() {
            boolean gotCertFileName = _certFileNameEditor.getFileName().length() > 0;
            setProceedButtonsEnabled(gotCertFileName);
            return;
        }

        /**
         * Nothing extra to check here: an empty file name already blocks the proceed buttons.
         */
        public boolean verify() {
            return true;
        }

        /**
         * Only a deploy that includes the server records the certificate file. A remote-only
         * deploy leaves it as it was.
         */
        @Override
        public boolean deploy() {
            if (!_reuseLastDeploy && _secureStream && _deployToServer) {
                _deploySettings.setServerIdentityCertificateFile(new File(_certFileNameEditor
                        .getFileName()));
            }
            return true;
        }

        public void showHelp(boolean searching) {
            Support.showHelpIndex("HELP_ML_DEPLOY_WIZ_SECURE_STREAM_PARMS_SERVER", _dialogSupport,
                    searching);
            return;
        }

        /**
         * After the server certificate page, a deploy that also targets remotes goes on to the
         * client page. A server-only deploy skips straight to the server stream parameters.
         */
        @Override
        public int onWizardNext() {
            if (super.onWizardNext() == -1) {
                return -1;
            }
            final int nextIdx;
            if (_deployToRemote) {
                nextIdx = _secureStreamClientPageIndex;
            } else if (_deployToServer) {
                nextIdx = _serverStreamParmsPageIndex;
            } else {
                Dbg.wassert(true);
                nextIdx = -1;
            }
            return nextIdx;
        }

        @Override
        public void releaseResources() {
            _certFileNameEditor.removeDocumentListener(this);
            super.releaseResources();
            return;
        }

        // DocumentListener

        public void changedUpdate(DocumentEvent evt) {
            enableComponents();
            return;
        }

        public void insertUpdate(DocumentEvent evt) {
            enableComponents();
            return;
        }

        public void removeUpdate(DocumentEvent evt) {
            enableComponents();
            return;
        }

        private SybMultiLineLabel _certQuesMultiLineLabel = new SybMultiLineLabel(Support
                .getString("DEPLOY_WIZ_QUES_SECURE_STREAM_PARMS_SERVER_CERT"));
        private SybLabel _certFileLabel;
        private SQLAnyFileNameEditor _certFileNameEditor;
        private SybMultiLineLabel _certNoteMultiLineLabel;
    }

    private class DeployWizSecureStreamClientPage extends SQLAnyBaseWizardPageController implements
            DocumentListener, ItemListener, InitializerFromDeploySettings {

        private DeployWizSecureStreamClientPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_SYNCMODELDEPLOY_WIZ,
                    Support.getString("DEPLOY_WIZ_WIZT_SECURE_STREAM_PARMS_CLI"), Support
                            .getString("DEPLOY_WIZ_WIZD_SECURE_STREAM_PARMS_CLI"),
                    16777312);

            // trust root list question
            _panel.add(_trustListTextMultiLineLabel, 0, 0, 0, 1, 1.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            // option: use certificate store
            _storeRadioButton = new SybRadioButton(Support
                    .getString("DEPLOY_WIZ_RADB_SECURE_STREAM_PARMS_CLI_ROOT_STORE"));
            _panel.add(_storeRadioButton, 0, 1, 0, 1, 1.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            // option: use file
            _fileRadioButton = new SybRadioButton(Support
                    .getString("DEPLOY_WIZ_RADB_SECURE_STREAM_PARMS_CLI_ROOT_FILE"));
            _panel.add(_fileRadioButton, 0, 2, 0, 1, 1.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { _storeRadioButton,
                    _fileRadioButton });
            // trusted roots file name editor
            _trustedRootsFileLabel = new SybLabel(Support
                    .getString("DEPLOY_WIZ_LBCM_SECURE_STREAM_PARMS_CLI_ROOT_FILE"));
            _trustedRootsFileNameEditor = new SQLAnyFileNameEditor(Support
                    .getString("DEPLOY_WIZ_BTTN_SECURE_STREAM_PARMS_SERVER_BROWSE"),
                    4, 4096L, "cer");
            _trustedRootsFileNameEditor.getTextField().setPreferredWidth(400);
            _trustedRootsFileLabel.setLabelFor(_trustedRootsFileNameEditor);
            _panel.add(_trustedRootsFileLabel, 0, 3, 0, 1, 0.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS_INDENT_MIDDLE, 0, 0);

            _panel.add(_trustedRootsFileNameEditor, 0, 4, 0, 1, 1.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);
            // cert acceptance question
            _certAcceptTextMultiLineLabel = new SybMultiLineLabel(Support
                    .getString("DEPLOY_WIZ_SENT_SECURE_STREAM_PARMS_CLI_CERT"));
            _panel.add(_certAcceptTextMultiLineLabel, 0, 5, 0, 1, 1.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            // company name
            _companyLabel = new SybLabel(Support
                    .getString("DEPLOY_WIZ_LBCM_SECURE_STREAM_PARMS_CLI_COMPANY"));
            _companyTextField = new SQLAnyTextField();
            _companyTextField.setPreferredWidth(200);
            _companyLabel.setLabelFor(_companyTextField);
            _panel.add(_companyLabel, 0, 6, 1, 1, 0.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_companyTextField, 1, 6, 0, 1, 1.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            // unit name
            _unitLabel = new SybLabel(Support
                    .getString("DEPLOY_WIZ_LBCM_SECURE_STREAM_PARMS_CLI_UNIT"));
            _unitTextField = new SQLAnyTextField();
            _unitTextField.setPreferredWidth(200);
            _unitLabel.setLabelFor(_unitTextField);
            _panel.add(_unitLabel, 0, 7, 1, 1, 0.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(_unitTextField, 1, 7, 0, 1, 1.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            // common name
            _nameLabel = new SybLabel(Support
                    .getString("DEPLOY_WIZ_LBCM_SECURE_STREAM_PARMS_CLI_NAME"));
            _nameTextField = new SQLAnyTextField();
            _nameTextField.setPreferredWidth(200);
            _nameLabel.setLabelFor(_nameTextField);
            _panel.add(_nameLabel, 0, 8, 1, 1, 0.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(_nameTextField, 1, 8, 0, 1, 1.0D, 0.0D, 17, 2,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            // filler
            _panel.add(Box.createGlue(), 0, 9, 0, 1, 0.0D, 1.0D, 10, 3,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _init();
            return;
        }

        private void _init() {
            _trustedRootsFileNameEditor.setDialogSupport(_dialogSupport);
            _trustedRootsFileNameEditor.addDocumentListener(this);
            _storeRadioButton.addItemListener(this);
            _fileRadioButton.addItemListener(this);
        }

        /**
         * The root file name is loaded even when the certificate store is selected, so switching
         * to "file" shows the stored path. A null file becomes an empty name.
         */
        public void initFromSettings(DeploySettings deploySettings) {
            File certFile = deploySettings.getClientRootCertificateFile();
            if (deploySettings.isClientUseCertificateStore()) {
                _storeRadioButton.setSelected(true);
            } else {
                _fileRadioButton.setSelected(true);
            }
            if (certFile != null) {
                _trustedRootsFileNameEditor.setFileName(certFile.getPath());
            } else {
                _trustedRootsFileNameEditor.setFileName("");
            }
            _companyTextField.setText(deploySettings.getClientCertificateCompany());
            _unitTextField.setText(deploySettings.getClientCertificateUnit());
            _nameTextField.setText(deploySettings.getClientCertificateName());
            return;
        }

        /**
         * The root file is required only when "file" is chosen. With the certificate store,
         * proceeding is always allowed and the file editor is disabled.
         */
        public void enableComponents() {
            final boolean useFile = _fileRadioButton.isSelected();
            _trustedRootsFileLabel.setEnabled(useFile);
            _trustedRootsFileNameEditor.setEnabled(useFile);
            boolean okToProceed = true;
            if (useFile) {
                okToProceed = _trustedRootsFileNameEditor.getFileName().length() > 0;
            }
            setProceedButtonsEnabled(okToProceed);
            return;
        }

        public boolean verify() {
            return true;
        }

        /**
         * With the store selected, the stored root certificate file is left as it was rather than
         * cleared. Company, unit and name are written in both cases, empty text included.
         */
        @Override
        public boolean deploy() {
            if (!_reuseLastDeploy && _secureStream && _deployToRemote) {
                if (_storeRadioButton.isSelected()) {
                    _deploySettings.setClientUseCertificateStore(true);
                } else {
                    _deploySettings.setClientUseCertificateStore(false);
                    _deploySettings.setClientRootCertificateFile(new File(
                            _trustedRootsFileNameEditor.getFileName()));
                }
                _deploySettings.setClientCertificateCompany(_companyTextField.getText());
                _deploySettings.setClientCertificateUnit(_unitTextField.getText());
                _deploySettings.setClientCertificateName(_nameTextField.getText());
            }
            return true;
        }

        public void showHelp(boolean searching) {
            Support.showHelpIndex("HELP_ML_DEPLOY_WIZ_SECURE_STREAM_PARMS_CLI", _dialogSupport,
                    searching);
            return;
        }

        /**
         * The client page is reached only for deploys that include remotes, and it always leads to
         * the remote stream parameters page.
         */
        @Override
        public int onWizardNext() {
            if (super.onWizardNext() == -1) {
                return -1;
            }
            final int nextIdx;
            if (_deployToRemote) {
                nextIdx = _remoteStreamParmsPageIndex;
            } else {
                Dbg.wassert(true);
                nextIdx = -1;
            }
            return nextIdx;
        }

        @Override
        public void releaseResources() {
            _trustedRootsFileNameEditor.removeDocumentListener(this);
            _storeRadioButton.removeItemListener(this);
            _fileRadioButton.removeItemListener(this);
            super.releaseResources();
            return;
        }

        // DocumentListener

        public void changedUpdate(DocumentEvent evt) {
            enableComponents();
            return;
        }

        public void insertUpdate(DocumentEvent evt) {
            enableComponents();
            return;
        }

        public void removeUpdate(DocumentEvent evt) {
            enableComponents();
            return;
        }

        // ItemListener

        public void itemStateChanged(ItemEvent evt) {
            enableComponents();
            return;
        }

        private SybMultiLineLabel _trustListTextMultiLineLabel = new SybMultiLineLabel(Support
                .getString("DEPLOY_WIZ_QUES_SECURE_STREAM_PARMS_CLI_ROOT"));
        private SybRadioButton _storeRadioButton;
        private SybRadioButton _fileRadioButton;
        private SQLAnyFileNameEditor _trustedRootsFileNameEditor;
        private SybLabel _trustedRootsFileLabel;
        private SybMultiLineLabel _certAcceptTextMultiLineLabel;
        private SybLabel _companyLabel;
        private SybLabel _unitLabel;
        private SybLabel _nameLabel;
        private SQLAnyTextField _companyTextField;
        private SQLAnyTextField _unitTextField;
        private SQLAnyTextField _nameTextField;
    }

    /**
     * Shared by all pages; each deploy() writes only its own part, and only under the flags below.
     */
    private DeploySettings _deploySettings;
    /**
     * When set, every page's deploy() leaves _deploySettings unchanged.
     */
    private boolean _reuseLastDeploy;
    private boolean _deployToRemote;
    private boolean _deployToServer;
    private boolean _secureStream;
    /**
     * Page indices returned from onWizardNext to choose the next page in the secure-stream
     * sequence.
     */
    private int _secureStreamServerPageIndex;
    private int _secureStreamClientPageIndex;
    private int _remoteStreamParmsPageIndex;
    private int _serverStreamParmsPageIndex;
}
