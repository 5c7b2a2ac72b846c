package com.sybase.mobilink.plugin;
import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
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
import welredex.ml.design.deploy.StreamType;
import java.awt.GridBagConstraints;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class DeployWizard extends SQLAnyBaseWizardDialogController {

    private static final ImageIcon ICON_SYNCMODELDEPLOY_WIZ = SQLAnyImageLoader
            .getImageIcon("syncmodeldeploywiz", 1005); //$NON-NLS-1$

    private String _mlUserName;
    private DeploySettings _deploySettings;
    /**
     * When set, each page's verify() and deploy() return true without checking input or writing
     * settings.
     */
    private boolean _reuseLastDeploy;
    private boolean _deployToConsolidated;
    private boolean _deployToRemote;
    private boolean _deployToServer;

    /**
     * Set by the stream page's verify() from the chosen transport. It is read only afterwards, to
     * decide the next page.
     */
    private boolean _secureStream;

    /**
     * Page indexes used by onWizardNext() to skip pages that do not apply to the chosen targets.
     */
    private int _commonStreamParmsPageIndex;
    private int _secureStreamTypePageIndex;
    private int _remoteStreamParmsPageIndex;
    private int _serverStreamParmsPageIndex;
    private int _finishPageIndex;

    private SQLAnyBaseWizardPageController _remoteSAOptionsPage;

    /**
     * Implemented by pages that can load their controls from a stored DeploySettings. Only the
     * controls are set; the settings are not changed.
     */
    interface InitializerFromDeploySettings {

        void initFromSettings(DeploySettings deploySettings);
    }

    private class DeployWizUserPage extends SQLAnyBaseWizardPageController implements DocumentListener,
            ItemListener, InitializerFromDeploySettings {

        private SybMultiLineLabel _userTextMultiLineLabel;
        private SybMultiLineLabel _passwordTextMultiLineLabel;
        private SybMultiLineLabel _passwordNoteTextMultiLineLabel;
        private SQLAnyTextField _userTextField;
        private SQLAnyTextField _passwordTextField;
        private SybCheckBox _addCheckBox;

        private DeployWizUserPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_SYNCMODELDEPLOY_WIZ, Support.getString("DEPLOY_WIZ_WIZT_USER"), //$NON-NLS-1$
                    Support.getString("DEPLOY_WIZ_WIZD_USER"), 16777312); //$NON-NLS-1$

            _userTextField = new SQLAnyTextField();
            _userTextField.setPreferredWidth(450);
            _userTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_QUEM_USER")); //$NON-NLS-1$
            _userTextMultiLineLabel.setLabelFor(_userTextField);

            // A grid width of 0 is GridBagConstraints.REMAINDER, so each full-width row spans the
            // rest of its line.
            _panel.add(_userTextMultiLineLabel, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_userTextField, 0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _passwordTextField = new SQLAnyTextField();
            _passwordTextField.setPreferredWidth(600);
            _passwordTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_QUEM_USER_PASSWORD")); //$NON-NLS-1$
            _passwordTextMultiLineLabel.setLabelFor(_passwordTextField);
            _panel.add(_passwordTextMultiLineLabel, 0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_passwordTextField, 0, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _passwordNoteTextMultiLineLabel = new SybMultiLineLabel(Support.getString("DEPLOY_WIZ_NOTE_USER")); //$NON-NLS-1$
            _panel.add(_passwordNoteTextMultiLineLabel, 0, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _addCheckBox = new SybCheckBox(Support.getString("DEPLOY_WIZ_CHKB_USER_ADD")); //$NON-NLS-1$
            _panel.add(_addCheckBox, 0, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            // The glue takes all spare vertical space, with weighty 1.0, so the rows above stay
            // packed at the top.
            _panel.add(Box.createGlue(), 0, 6, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        /**
         * Listeners are attached only after every component exists, because the handlers call
         * enableComponents(), which touches all of them.
         */
        private void _init() {
            _userTextField.getDocument().addDocumentListener(this);
            _passwordTextField.getDocument().addDocumentListener(this);
            _addCheckBox.addItemListener(this);
        }

        /**
         * Copies the stored user, password and auto-register flag into the controls. The item and
         * document listeners then fire and refresh the enabled state.
         */
        public void initFromSettings(DeploySettings deploySettings) {

            _userTextField.setText(deploySettings.getMobiLinkUser());
            _passwordTextField.setText(deploySettings.getMobiLinkPassword());
            _addCheckBox.setSelected(deploySettings.isAutoRegisterMobiLinkUser());
        }

        public void enableComponents() {
            // User and password only matter when deploying to a remote or when the user is
            // auto-registered. The checkbox only matters for a consolidated deployment. Proceed
            // stays enabled when the fields are disabled, so an empty user name blocks the wizard
            // only while the name is actually needed.
            boolean enabled = _deployToRemote || _addCheckBox.isSelected();
            _userTextField.setEnabled(enabled);
            _passwordTextField.setEnabled(enabled);
            _addCheckBox.setEnabled(_deployToConsolidated);
            setProceedButtonsEnabled(_userTextField.getText().trim().length() > 0 || !enabled);
        }

        public boolean verify() {

            // Reusing the last deployment skips every check on this page.
            if (_reuseLastDeploy) {
                return true;
            } else if (_deployToRemote || _deployToConsolidated) {
                // A new user or target choice can change what the remote options page shows, so
                // that page is flagged to rebuild before it is next displayed.
                _remoteSAOptionsPage.setRefresh();
                // The trimmed name is kept here and written out later by deploy(). A name made
                // only of blanks therefore becomes an empty string, not a run of spaces.
                _mlUserName = _userTextField.getText().trim();
                return true;
            }
            return true;
        }

        public boolean deploy() {

            // Nothing is written when the last deployment is reused.
            if (_reuseLastDeploy) {
                return true;
            }
            if (_deployToRemote || _deployToConsolidated) {
                _deploySettings.setMobiLinkUser(_mlUserName);
                // The password is stored exactly as typed, without trimming, unlike the user name.
                _deploySettings.setMobiLinkPassword(_passwordTextField.getText());
            }
            // Auto-registration is recorded only for a consolidated deployment, because that is
            // the only case where the checkbox can be enabled.
            if (_deployToConsolidated) {
                _deploySettings.setAutoRegisterMobiLinkUser(_addCheckBox.isSelected());
            }
            return true;
        }

        public void showHelp(boolean autoHelp) {
            Support.showHelpIndex("HELP_ML_DEPLOY_WIZ_USER", _dialogSupport, autoHelp); //$NON-NLS-1$
        }

        public int onWizardNext() {

            // A -1 from the base class means the page must not be left, so it is passed on
            // unchanged instead of being routed.
            if (super.onWizardNext() == -1) {
                return -1;
            }
            int index;
            // Stream parameters are needed only when a remote or a server is a target. A
            // consolidated-only deployment goes straight to the finish page.
            if (_deployToRemote || _deployToServer) {
                index = _commonStreamParmsPageIndex;
            } else {
                index = _finishPageIndex;
            }
            return index;
        }

        public void releaseResources() {

            // Removes exactly the listeners added in _init(). Keep the two lists in sync.
            _userTextField.getDocument().removeDocumentListener(this);
            _passwordTextField.getDocument().removeDocumentListener(this);
            _addCheckBox.removeItemListener(this);
            super.releaseResources();

        }

        public void changedUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent e) {
            enableComponents();
        }

        public void itemStateChanged(ItemEvent e) {
            enableComponents();
        }
    }

    private class DeployWizCommonStreamParmsPage extends SQLAnyBaseWizardPageController implements
            ItemListener, InitializerFromDeploySettings {

        private SybMultiLineLabel _questionTextMultiLineLabel;
        private SybMultiLineLabel _tcpipTextMultiLineLabel;
        private SybMultiLineLabel _tlsTextMultiLineLabel;
        private SybMultiLineLabel _httpTextMultiLineLabel;
        private SybMultiLineLabel _httpsTextMultiLineLabel;
        private SybMultiLineLabel _noteTextMultiLineLabel;
        private SybLabel _tcpipPortTextLabel;
        private SybLabel _tlsPortTextLabel;
        private SybLabel _httpPortTextLabel;
        private SybLabel _httpsPortTextLabel;
        private SybRadioButton _tcpipRadioButton;
        private SybRadioButton _tlsRadioButton;
        private SybRadioButton _httpRadioButton;
        private SybRadioButton _httpsRadioButton;
        private SQLAnyTextField _tcpipPortTextField;
        private SQLAnyTextField _tlsPortTextField;
        private SQLAnyTextField _httpPortTextField;
        private SQLAnyTextField _httpsPortTextField;
        private int _port;

        private DeployWizCommonStreamParmsPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_SYNCMODELDEPLOY_WIZ, Support
                    .getString("DEPLOY_WIZ_WIZT_COMMON_STREAM_PARMS"), Support //$NON-NLS-1$
                    .getString("DEPLOY_WIZ_WIZD_COMMON_STREAM_PARMS"), //$NON-NLS-1$
                    16777312);
            // -1 marks that no port has been verified yet.
            _port = -1;

            _questionTextMultiLineLabel = new SybMultiLineLabel(Support
                    .getString("DEPLOY_WIZ_QUES_COMMON_STREAM_PARMS")); //$NON-NLS-1$
            _panel.add(_questionTextMultiLineLabel, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);

            // § tcpip
            _tcpipRadioButton = new SybRadioButton(Support
                    .getString("DEPLOY_WIZ_RADB_COMMON_STREAM_PARMS_TCPIP")); //$NON-NLS-1$
            _tcpipPortTextLabel = new SybLabel(Support.getString("DEPLOY_WIZ_LBCM_COMMON_STREAM_PARMS_PORT")); //$NON-NLS-1$
            // TCP/IP and TLS start with the same default port text.
            _tcpipPortTextField = new SQLAnyTextField("2439"); //$NON-NLS-1$
            _tcpipPortTextField.setPreferredWidth(50);
            _tcpipPortTextLabel.setLabelFor(_tcpipPortTextField);
            _tcpipTextMultiLineLabel = new SybMultiLineLabel(Support
                    .getString("DEPLOY_WIZ_SENT_COMMON_STREAM_PARMS_TCPIP")); //$NON-NLS-1$
            // The radio button takes most of the spare width, at weight 0.9. The port field gets
            // the rest, at 0.1, and the label gets none.
            _panel.add(_tcpipRadioButton, 0, 1, 1, 1, 0.9, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_tcpipPortTextLabel, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_tcpipPortTextField, 2, 1, 1, 1, 0.1, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            _panel.add(_tcpipTextMultiLineLabel, 0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            // § tls
            _tlsRadioButton = new SybRadioButton(Support
                    .getString("DEPLOY_WIZ_RADB_COMMON_STREAM_PARMS_TLS")); //$NON-NLS-1$
            _tlsPortTextLabel = new SybLabel(Support.getString("DEPLOY_WIZ_LBCM_COMMON_STREAM_PARMS_PORT")); //$NON-NLS-1$
            _tlsPortTextField = new SQLAnyTextField("2439"); //$NON-NLS-1$
            _tlsPortTextField.setPreferredWidth(50);
            _tlsPortTextLabel.setLabelFor(_tlsPortTextField);
            _tlsTextMultiLineLabel = new SybMultiLineLabel(Support
                    .getString("DEPLOY_WIZ_SENT_COMMON_STREAM_PARMS_TLS")); //$NON-NLS-1$
            _panel.add(_tlsRadioButton, 0, 3, 1, 1, 0.9, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_tlsPortTextLabel, 1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_tlsPortTextField, 2, 3, 1, 1, 0.1, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            _panel.add(_tlsTextMultiLineLabel, 0, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);

            // § http
            _httpRadioButton = new SybRadioButton(Support
                    .getString("DEPLOY_WIZ_RADB_COMMON_STREAM_PARMS_HTTP")); //$NON-NLS-1$
            _httpPortTextLabel = new SybLabel(Support.getString("DEPLOY_WIZ_LBCM_COMMON_STREAM_PARMS_PORT")); //$NON-NLS-1$
            // Default ports are 80 for HTTP and 443 for HTTPS.
            _httpPortTextField = new SQLAnyTextField("80"); //$NON-NLS-1$
            _httpPortTextField.setPreferredWidth(50);
            _httpPortTextLabel.setLabelFor(_httpPortTextField);
            _httpTextMultiLineLabel = new SybMultiLineLabel(Support
                    .getString("DEPLOY_WIZ_SENT_COMMON_STREAM_PARMS_HTTP")); //$NON-NLS-1$
            _panel.add(_httpRadioButton, 0, 5, 1, 1, 0.9, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_httpPortTextLabel, 1, 5, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_httpPortTextField, 2, 5, 1, 1, 0.1, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            _panel.add(_httpTextMultiLineLabel, 0, 6, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            // § https
            _httpsRadioButton = new SybRadioButton(Support
                    .getString("DEPLOY_WIZ_RADB_COMMON_STREAM_PARMS_HTTPS")); //$NON-NLS-1$
            _httpsPortTextLabel = new SybLabel(Support.getString("DEPLOY_WIZ_LBCM_COMMON_STREAM_PARMS_PORT")); //$NON-NLS-1$
            _httpsPortTextField = new SQLAnyTextField("443"); //$NON-NLS-1$
            _httpsPortTextField.setPreferredWidth(50);
            _httpsPortTextLabel.setLabelFor(_httpsPortTextField);
            _httpsTextMultiLineLabel = new SybMultiLineLabel(Support
                    .getString("DEPLOY_WIZ_SENT_COMMON_STREAM_PARMS_HTTPS")); //$NON-NLS-1$
            _panel.add(_httpsRadioButton, 0, 7, 1, 1, 0.9, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_httpsPortTextLabel, 1, 7, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_httpsPortTextField, 2, 7, 1, 1, 0.1, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            _panel.add(_httpsTextMultiLineLabel, 0, 8, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            // grouping
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { _tcpipRadioButton, _tlsRadioButton,
                    _httpRadioButton, _httpsRadioButton });

            _noteTextMultiLineLabel = new SybMultiLineLabel(Support
                    .getString("DEPLOY_WIZ_NOTE_COMMON_STREAM_PARMS")); //$NON-NLS-1$
            _panel.add(_noteTextMultiLineLabel, 0, 9, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS, 0, 0);
            // Trailing glue keeps the stream rows packed at the top of the page.
            _panel.add(Box.createGlue(), 0, 10, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER,
                    GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        /**
         * Any listener added here must also be removed in releaseResources(), or the page stays
         * registered on its components.
         */
        private void _init() {
            _tcpipRadioButton.addItemListener(this);
            _tlsRadioButton.addItemListener(this);
            _httpRadioButton.addItemListener(this);
            _httpsRadioButton.addItemListener(this);
        }

        public void initFromSettings(DeploySettings deploySettings) {

            StreamType streamType = deploySettings.getStreamType();
            // Only the port field for the stored stream type is overwritten. The other three keep
            // their default text, so switching type later shows that type's default port.
            int portNumber = deploySettings.getStreamPortNumber();
            if (streamType == StreamType.TCPIP) {
                _tcpipRadioButton.setSelected(true);
                _tcpipPortTextField.setText(Integer.toString(portNumber));
            } else if (streamType == StreamType.TLS) {
                _tlsRadioButton.setSelected(true);
                _tlsPortTextField.setText(Integer.toString(portNumber));
            } else if (streamType == StreamType.HTTP) {
                _httpRadioButton.setSelected(true);
                _httpPortTextField.setText(Integer.toString(portNumber));
            } else if (streamType == StreamType.HTTPS) {
                _httpsRadioButton.setSelected(true);
                _httpsPortTextField.setText(Integer.toString(portNumber));
            } else {
                Dbg.wassert(false);
            }
        }

        /**
         * Each port label and field is enabled only while its own button is selected. All four are
         * recomputed on every change, so the result does not depend on which button fired the
         * event.
         */
        public void enableComponents() {
            boolean selected = _tcpipRadioButton.isSelected();
            _tcpipPortTextLabel.setEnabled(selected);
            _tcpipPortTextField.setEnabled(selected);
            selected = _tlsRadioButton.isSelected();
            _tlsPortTextLabel.setEnabled(selected);
            _tlsPortTextField.setEnabled(selected);
            selected = _httpRadioButton.isSelected();
            _httpPortTextLabel.setEnabled(selected);
            _httpPortTextField.setEnabled(selected);
            selected = _httpsRadioButton.isSelected();
            _httpsPortTextLabel.setEnabled(selected);
            _httpsPortTextField.setEnabled(selected);
        }

        public boolean verify() {

            if (_reuseLastDeploy) {
                return true;
            } else if (_deployToRemote || _deployToServer) {

                SQLAnyTextField field;

                if (_tcpipRadioButton.isSelected()) {
                    _secureStream = false;
                    field = _tcpipPortTextField;
                } else if (_tlsRadioButton.isSelected()) {
                    _secureStream = true;
                    field = _tlsPortTextField;
                } else if (_httpRadioButton.isSelected()) {
                    _secureStream = false;
                    field = _httpPortTextField;
                } else if (_httpsRadioButton.isSelected()) {
                    _secureStream = true;
                    field = _httpsPortTextField;
                } else {
                    Dbg.wassert(true);
                    // No button selected means no stream type can be chosen, so the page refuses
                    // to advance.
                    return false;
                }

                int port;
                try {
                    port = Integer.parseInt(field.getText());
                } catch (NumberFormatException e) {
                    port = -1;
                }
                // Accepts 0 through 65535 inclusive. Text that does not parse, including text with
                // leading or trailing spaces, maps to -1 and is rejected here. For example, "80"
                // passes, while " 80" and "70000" both show the error.
                if (port < 0 || port > 0xFFFF) {
                    Support.showError(getJDialog(), Support.getString("ERRM_INVALID_PORT")); //$NON-NLS-1$
                    field.requestFocus();
                    // _port goes back to -1 on failure, so a rejected value is never left behind
                    // for deploy() to store.
                    _port = -1;
                    return false;
                } else {
                    _port = port;
                    return true;
                }
            } else {
                return true;
            }
        }

        public boolean deploy() {

            // Stream settings are written only for a fresh deployment to a remote or a server. Any
            // other case leaves whatever the settings already hold.
            if (!_reuseLastDeploy && (_deployToRemote || _deployToServer)) {
                if (_tcpipRadioButton.isSelected()) {
                    _deploySettings.setStreamType(StreamType.TCPIP);
                } else if (_tlsRadioButton.isSelected()) {
                    _deploySettings.setStreamType(StreamType.TLS);
                } else if (_httpRadioButton.isSelected()) {
                    _deploySettings.setStreamType(StreamType.HTTP);
                } else if (_httpsRadioButton.isSelected()) {
                    _deploySettings.setStreamType(StreamType.HTTPS);
                } else {
                    Dbg.wassert(true);
                    // Settings are left untouched when no stream type is selected.
                    return false;
                }
                // Writes the port that verify() last accepted. The field text is not re-read, so
                // an edit made after verification is not picked up.
                _deploySettings.setStreamPortNumber(_port);
                return true;
            } else {
                return true;
            }
        }

        public void showHelp(boolean autoHelp) {
            Support
                    .showHelpIndex("HELP_ML_DEPLOY_WIZ_COMMON_STREAM_PARMS", _dialogSupport, autoHelp); //$NON-NLS-1$
        }

        public int onWizardNext() {

            if (super.onWizardNext() == -1) {
                return -1;
            }
            int index;
            // Routing relies on _secureStream, which is set only by verify(). A secure stream
            // always goes to the secure stream type page first, whichever target was chosen.
            if (_secureStream) {
                index = _secureStreamTypePageIndex;
            } else if (_deployToRemote) {
                index = _remoteStreamParmsPageIndex;
            } else if (_deployToServer) {
                index = _serverStreamParmsPageIndex;
            } else {
                Dbg.wassert(false);
                return -1;
            }
            return index;

        }

        /**
         * Mirrors _init(). The listeners are removed before the base class releases its own
         * resources.
         */
        public void releaseResources() {

            _tcpipRadioButton.removeItemListener(this);
            _tlsRadioButton.removeItemListener(this);
            _httpRadioButton.removeItemListener(this);
            _httpsRadioButton.removeItemListener(this);
            super.releaseResources();

        }

        /**
         * Selection changes fire for both the deselected and the newly selected button.
         * Recomputing everything handles both events the same way.
         */
        public void itemStateChanged(ItemEvent e) {
            enableComponents();
        }
    }

}
