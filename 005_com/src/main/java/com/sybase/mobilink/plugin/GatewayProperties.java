/*
 * Builds and runs a modal properties dialog that edits one gateway. The dialog always has a
 * General page and a Delivery page, plus one page for the gateway kind. The type code from
 * GatewayBO picks that extra page: 1 (SMTPGateway) adds a server page, 2 (UDPGateway) a ports
 * page, 4 (DeviceTrackerGateway) a page that links other gateways, and 3 (SyncGateway) adds none.
 * Each page loads the shared gateway into its widgets, then attaches listeners that flag later
 * edits as modified, and on deploy copies widget values back. The outer controller opens the edit
 * with beginModify, commits it with doModify and discards it with cancelModify.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.mobilink.DeviceTrackerGateway;
import com.sybase.mobilink.Gateway;
import com.sybase.mobilink.IntervalHelper;
import com.sybase.mobilink.MLException;
import com.sybase.mobilink.SMTPGateway;
import com.sybase.mobilink.SyncGateway;
import com.sybase.mobilink.UDPGateway;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyGroupBoxGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyIntegerSpinner;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPasswordField;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.JSeparator;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Owns the gateway being edited and the typed views of it. The page classes are non-static inner
 * classes, so they read and write these fields directly instead of receiving them as arguments.
 */
class GatewayProperties extends SQLAnyBasePropertiesDialogController {

    /**
     * Returns false without showing anything when building the controller throws SQLAnyException.
     * That happens for an unknown type code, or when the device-tracker page fails to query the
     * gateway set. Otherwise it returns whatever render() reports for the dialog.
     */
    static boolean showDialog(Window window, GatewayBO gatewayBO) {
        SCDialogSupport dialogSupport = Support.createDialogSupport(window);

        try {
            dialogSupport.setDialogController(new GatewayProperties(dialogSupport, gatewayBO));
        } catch (SQLAnyException ex) {
            Support.showSQLAnyException(window, ex);
            return false;
        }

        // The title is the GATEWAY_PROP_WINT message with the gateway's display name passed as its
        // single format argument.
        dialogSupport.setTitle(MessageText.format(Support.getString("GATEWAY_PROP_WINT"),
                new Object[] { gatewayBO.getDisplayName() }));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);

        return dialogSupport.render();
    }

    /**
     * Supplies the gateway, its display name and images, its type code and the set of sibling
     * gateways. Its display name is updated and redisplayed after a commit that doModify reports
     * as done.
     */
    private GatewayBO _gatewayBO;
    private Gateway _gateway;
    /**
     * Gateway kind code read once from GatewayBO. Every type switch in the page classes branches
     * on it, so it must agree with the cast chosen in the constructor.
     */
    private byte _type;
    /**
     * Exactly one of these four typed references is set, matching _type, and it points to the same
     * object as _gateway. The other three stay null, so each page may only use the reference for
     * its own type.
     */
    private SMTPGateway _smtpGateway;
    private UDPGateway _udpGateway;
    private SyncGateway _syncGateway;
    private DeviceTrackerGateway _deviceTrackerGateway;

    /**
     * The fields are assigned before any page is created. This order matters because each page
     * constructor calls its _init, which reads _gateway, _type and the typed reference from this
     * object.
     */
    private GatewayProperties(SCDialogSupport dialogSupport, GatewayBO gatewayBO) throws SQLAnyException {
        // Sync gateways have no type-specific page, only general and delivery
        super(dialogSupport, new SCPageController[gatewayBO.getGatewayType() == 3 ? 2 : 3]);

        _gatewayBO = gatewayBO;
        _gateway = gatewayBO.getGateway();
        _type = gatewayBO.getGatewayType();

        // An unrecognised type code throws here, before any page is built, and showDialog reports
        // the exception to the user.
        switch (_type) {
            case 1:
                _smtpGateway = (SMTPGateway) _gateway;
                break;
            case 2:
                _udpGateway = (UDPGateway) _gateway;
                break;
            case 3:
                _syncGateway = (SyncGateway) _gateway;
                break;
            case 4:
                _deviceTrackerGateway = (DeviceTrackerGateway) _gateway;
                break;
            default:
                throw new SQLAnyException(Support.getString("GATEWAY_ERRM_UNKNOWN_TYPE"));
        }

        // i walks the page array. General is always slot 0, a type page takes slot 1 when there is
        // one, and Delivery takes the last slot. For type 3 there is no type page, so Delivery
        // lands in slot 1 of the two-slot array.
        int i = 0;
        _pageControllers[i++] = new GatewayPropGeneralPage(dialogSupport);

        // Type 3 matches no case here and adds no page, which agrees with the two-element array
        // created for it above.
        switch (_type) {
            case 1:
                _pageControllers[i++] = new GatewayPropServerPage(dialogSupport);
                break;
            case 2:
                _pageControllers[i++] = new GatewayPropPortsPage(dialogSupport);
                break;
            case 4:
                _pageControllers[i++] = new GatewayPropGatewaysPage(dialogSupport);
                break;
        }

        _pageControllers[i++] = new GatewayPropDeliveryPage(dialogSupport);
        // beginModify runs only after every page has loaded its values. If a page constructor
        // throws, construction stops before this line, so no edit is open when showDialog reports
        // the failure.
        _gateway.beginModify();
    }

    /**
     * Commits the open edit with doModify. When doModify returns true, the node takes the
     * gateway's possibly new name and is redisplayed. An MLException is shown against this dialog
     * and returns false without clearing the modified state.
     */
    public boolean deploy() {
        try {
            if (_gateway.doModify()) {
                _gatewayBO.setDisplayName(_gateway.getName());
                _gatewayBO.redisplay();
            }

            // This runs whether doModify returned true or false, so the dialog stops reporting
            // pending changes in both cases.
            clearModified();
            return true;
        } catch (MLException ex) {
            Support.showMLException(getJDialog(), ex, Support.getString("GATEWAY_ERRM_MODIFY_FAILED"));
        }

        return false;
    }

    /**
     * Discards the edit that the constructor opened with beginModify. Always returns true, so a
     * cancel is never refused here.
     */
    public boolean cancel() {
        _gateway.cancelModify();
        return true;
    }

    /**
     * Nulls the gateway references before the base class releases its own state. No page method
     * that reads these fields may run after this call.
     */
    @Override
    public void releaseResources() {
        _gatewayBO = null;
        _gateway = null;
        _smtpGateway = null;
        _udpGateway = null;
        _syncGateway = null;
        _deviceTrackerGateway = null;

        super.releaseResources();
    }

    /**
     * General tab used by every gateway type: icon, editable name, read-only type text, an enabled
     * flag and a free-text description. All of these are stored in the common Gateway fields, so
     * the page needs no typed reference.
     */
    private class GatewayPropGeneralPage extends SQLAnyBasePropertiesPageController implements
            DocumentListener, ItemListener {

        private SybLabel _gatewayIconLabel;
        private SQLAnyTextField _gatewayNameTextField;
        private SybLabel _typeTextLabel;
        private SybLabel _typeLabel;
        private SybCheckBox _enabledCheckBox;
        private SybLabel _descriptionTextLabel;
        private SQLAnyTextArea _descriptionTextArea;

        private GatewayPropGeneralPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, Support.getString("TABP_GENERAL"));

            _gatewayIconLabel = new SybLabel();
            _gatewayNameTextField = new SQLAnyTextField();

            _panel.add(_gatewayIconLabel, 0, 0, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_gatewayNameTextField, 1, 0, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(new JSeparator(), 0, 1, 0, 1, 0.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);

            _typeTextLabel = new SybLabel(Support.getString("LABC_TYPE"));
            _typeLabel = new SybLabel();

            _panel.add(_typeTextLabel, 0, 2, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_typeLabel, 1, 2, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(new JSeparator(), 0, 3, 0, 1, 0.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);

            _enabledCheckBox = new SybCheckBox(Support.getString("GATEWAY_PROP_CHKB_ENABLED"));

            _panel.add(_enabledCheckBox, 0, 4, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(new JSeparator(), 0, 5, 0, 1, 0.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);

            _descriptionTextArea = new SQLAnyTextArea();
            // The panel receives the description area's scroll pane, not the area itself, so the
            // preferred size is set on the scroll pane and long text scrolls inside it.
            _descriptionTextArea.getScrollPane().setPreferredSize(new Dimension(300, 100));
            _descriptionTextLabel = new SybLabel(Support.getString("GATEWAY_PROP_LBCM_DESCRIPTION"));
            _descriptionTextLabel.setLabelFor(_descriptionTextArea);

            _panel.add(_descriptionTextLabel, 0, 6, 1, 1, 0.0, 0.0, 18, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_descriptionTextArea.getScrollPane(), 1, 6, 1, 1, 1.0, 1.0, 17, 1, SQLAnyPanelConstants.INSETS,
                    0, 0);

            // _init runs only after every widget exists, because it both fills the widgets and
            // attaches listeners to them.
            _init();
        }

        /**
         * Values are loaded before listeners are added. If the two halves were swapped, the
         * initial setText and setSelected calls would fire events and mark the page modified as
         * soon as it opens.
         */
        private void _init() {
            _gatewayIconLabel.setIcon(_gatewayBO.getLargeImage());
            _gatewayNameTextField.setText(_gateway.getName());
            // The type is shown as a plain label, since nothing on this page can change a
            // gateway's type.
            _typeLabel.setText(_gatewayBO.getDisplayGatewayType(true));
            _enabledCheckBox.setSelected(_gateway.isEnabled());
            _descriptionTextArea.setText(_gateway.getDescription());

            _gatewayNameTextField.getDocument().addDocumentListener(this);
            _enabledCheckBox.addItemListener(this);
            _descriptionTextArea.getDocument().addDocumentListener(this);
        }

        public void enableComponents() {
            // The name field is disabled for the default gateway, so its name cannot be edited.
            // The enabled flag and description stay editable for every gateway.
            _gatewayNameTextField.setEnabled(!_gateway.isDefaultGateway());
        }

        /**
         * First rejects a name that is empty after trimming. A name is then looked up in the
         * gateway set only when it differs from the current name, so keeping the existing name
         * never collides with the gateway itself. For example, "  " fails the first check, while
         * changing "A" to " B " looks up "B". Because equals is case-sensitive, a change of case
         * alone is still looked up.
         */
        public boolean verify() {
            String gatewayName = _gatewayNameTextField.getText().trim();

            if (_gatewayNameTextField.getText().trim().length() == 0) {
                Support.showError(getJDialog(), Support.getString("GATEWAY_ERRM_NAME_EMPTY"));
                _gatewayNameTextField.requestFocusInWindow();
                return false;
            }

            // Compares the trimmed name, the same value that deploy stores.
            if (!gatewayName.equals(_gateway.getName())) {
                try {
                    if (_gatewayBO.getGatewaySetBO().getItem(gatewayName) != null) {
                        Support.showError(getJDialog(), Support.getString("GATEWAY_ERRM_NAME_EXISTS"));
                        _gatewayNameTextField.requestFocusInWindow();
                        return false;
                    }
                } catch (SQLAnyException ex) {
                    Support.showSQLAnyException(getJDialog(), ex);
                    return false;
                }
            }

            return true;
        }

        /**
         * The name is stored trimmed, matching what verify checked. The description is stored
         * exactly as typed, including any leading or trailing whitespace.
         */
        public boolean deploy() {
            _gateway.setName(_gatewayNameTextField.getText().trim());
            _gateway.setEnabled(_enabledCheckBox.isSelected());
            _gateway.setDescription(_descriptionTextArea.getText());
            return true;
        }

        public void showHelp(boolean wait) {
            Support.showHelpIndex("HELP_ML_GATEWAY_PROP_GENERAL", _dialogSupport, wait);
        }

        @Override
        public void releaseResources() {
            // Listeners are removed before the fields are nulled, because removing them needs the
            // widget references.
            _gatewayNameTextField.getDocument().removeDocumentListener(this);
            _enabledCheckBox.removeItemListener(this);
            _descriptionTextArea.getDocument().removeDocumentListener(this);

            _gatewayIconLabel = null;
            _gatewayNameTextField = null;
            _typeTextLabel = null;
            _typeLabel = null;
            _enabledCheckBox = null;
            _descriptionTextLabel = null;
            _descriptionTextArea = null;

            super.releaseResources();
        }

        /**
         * Any insert, removal or attribute change in the name or description marks the page
         * modified. There is no comparison with the loaded value, so typing a change and then
         * undoing it still counts as a change.
         */
        public void changedUpdate(DocumentEvent e) {
            setModified(true);
        }

        public void insertUpdate(DocumentEvent e) {
            setModified(true);
        }

        public void removeUpdate(DocumentEvent e) {
            setModified(true);
        }

        /**
         * Toggling the enabled checkbox is the only item event source on this page, and it
         * likewise marks the page modified.
         */
        public void itemStateChanged(ItemEvent e) {
            setModified(true);
        }
    }

    /**
     * Server tab, built only for SMTP gateways (type 1). It holds the host, optional credentials
     * and the sender header, and reads and writes only through _smtpGateway, which is non-null for
     * that type alone.
     */
    private class GatewayPropServerPage extends SQLAnyBasePropertiesPageController implements
            ItemListener, DocumentListener {

        private SQLAnyGroupBoxGridBagPanel _serverPanel;
        private SybLabel _hostTextLabel;
        private SQLAnyTextField _hostTextField;
        private SQLAnyGridBagPanel _authenticationPanel;
        private SybCheckBox _authenticationRequiredCheckBox;
        private SybLabel _userTextLabel;
        private SQLAnyTextField _userTextField;
        private SybLabel _passwordTextLabel;
        private SQLAnyPasswordField _passwordTextField;
        private SQLAnyGroupBoxGridBagPanel _headersPanel;
        private SybLabel _fromTextLabel;
        private SQLAnyTextField _fromTextField;

        private GatewayPropServerPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, Support.getString("TABP_SERVER"));

            _serverPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("GRPB_SERVER"));
            _hostTextField = new SQLAnyTextField();
            _hostTextLabel = new SybLabel(Support.getString("GATEWAY_PROP_LBCM_HOST"));
            _hostTextLabel.setLabelFor(_hostTextField);

            _serverPanel.add(_hostTextLabel, 0, 0, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _serverPanel.add(_hostTextField, 1, 0, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);

            _authenticationPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            _authenticationRequiredCheckBox = new SybCheckBox(Support
                    .getString("GATEWAY_PROP_CHKB_AUTHENTICATION_REQUIRED"));

            _authenticationPanel.add(_authenticationRequiredCheckBox, 0, 0, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            _userTextField = new SQLAnyTextField();
            _userTextLabel = new SybLabel(Support.getString("GATEWAY_PROP_LBCM_USER"));
            _userTextLabel.setLabelFor(_userTextField);

            _authenticationPanel.add(_userTextLabel, 0, 1, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_INDENT, 0,
                    0);
            _authenticationPanel.add(_userTextField, 1, 1, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);

            _passwordTextField = new SQLAnyPasswordField();
            _passwordTextLabel = new SybLabel(Support.getString("GATEWAY_PROP_LBCM_PASSWORD"));
            _passwordTextLabel.setLabelFor(_passwordTextField);

            _authenticationPanel.add(_passwordTextLabel, 0, 2, 1, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            _authenticationPanel.add(_passwordTextField, 1, 2, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);

            _serverPanel.add(_authenticationPanel, 0, 1, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _panel.add(_serverPanel, 0, 0, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);

            _headersPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("GRPB_HEADERS"));
            _fromTextField = new SQLAnyTextField();
            _fromTextLabel = new SybLabel(Support.getString("GATEWAY_PROP_LBCM_FROM"));
            _fromTextLabel.setLabelFor(_fromTextField);

            _headersPanel.add(_fromTextLabel, 0, 0, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _headersPanel.add(_fromTextField, 1, 0, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_headersPanel, 0, 1, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(), 0, 2, 0, 0, 1.0, 1.0, 10, 1, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        /**
         * User and password are loaded only when authentication is required. For a gateway with
         * authentication off, both fields start empty even if credentials are stored.
         */
        private void _init() {
            boolean authenticationRequired = _smtpGateway.isAuthenticationRequired();
            _hostTextField.setText(_smtpGateway.getServer());
            _authenticationRequiredCheckBox.setSelected(authenticationRequired);

            if (authenticationRequired) {
                _userTextField.setText(_smtpGateway.getUser());
                _passwordTextField.setText(_smtpGateway.getPassword());
            }

            _fromTextField.setText(_smtpGateway.getSender());

            _hostTextField.getDocument().addDocumentListener(this);
            _authenticationRequiredCheckBox.addItemListener(this);
            _userTextField.getDocument().addDocumentListener(this);
            _passwordTextField.getDocument().addDocumentListener(this);
            _fromTextField.getDocument().addDocumentListener(this);
        }

        /**
         * The user and password widgets follow the checkbox. They are only disabled, not cleared,
         * so text left in them stays on screen but is dropped by deploy while authentication is
         * off.
         */
        public void enableComponents() {
            boolean auth = _authenticationRequiredCheckBox.isSelected();

            _userTextLabel.setEnabled(auth);
            _userTextField.setEnabled(auth);
            _passwordTextLabel.setEnabled(auth);
            _passwordTextField.setEnabled(auth);
        }

        /**
         * Host, user and sender are trimmed, and the password is taken as typed. With
         * authentication unchecked, user and password are both set to null, so turning
         * authentication off and saving removes any stored credentials.
         */
        public boolean deploy() {
            _smtpGateway.setServer(_hostTextField.getText().trim());

            if (_authenticationRequiredCheckBox.isSelected()) {
                _smtpGateway.setUser(_userTextField.getText().trim());
                _smtpGateway.setPassword(_passwordTextField.getPasswordString());
            } else {
                _smtpGateway.setUser(null);
                _smtpGateway.setPassword(null);
            }

            _smtpGateway.setSender(_fromTextField.getText().trim());

            return true;
        }

        public void showHelp(boolean wait) {
            Support.showHelpIndex("HELP_ML_GATEWAY_PROP_SERVER", _dialogSupport, wait);
        }

        @Override
        public void releaseResources() {
            _hostTextField.getDocument().removeDocumentListener(this);
            _authenticationRequiredCheckBox.removeItemListener(this);
            _userTextField.getDocument().removeDocumentListener(this);
            _passwordTextField.getDocument().removeDocumentListener(this);
            _fromTextField.getDocument().removeDocumentListener(this);

            _serverPanel = null;
            _hostTextLabel = null;
            _hostTextField = null;
            _authenticationPanel = null;
            _authenticationRequiredCheckBox = null;
            _userTextLabel = null;
            _userTextField = null;
            _passwordTextLabel = null;
            _passwordTextField = null;
            _headersPanel = null;
            _fromTextLabel = null;
            _fromTextField = null;

            super.releaseResources();
        }

        /**
         * Every event here re-runs enableComponents, so toggling the checkbox updates the
         * credential fields at once. Text edits call it too, which changes nothing because it only
         * reads the checkbox.
         */
        public void itemStateChanged(ItemEvent e) {
            enableComponents();
            setModified(true);
        }

        public void changedUpdate(DocumentEvent e) {
            enableComponents();
            setModified(true);
        }

        public void insertUpdate(DocumentEvent e) {
            enableComponents();
            setModified(true);
        }

        public void removeUpdate(DocumentEvent e) {
            enableComponents();
            setModified(true);
        }

    }

    /**
     * Ports tab, built only for UDP gateways (type 2). Each of its three groups pairs a Default
     * radio with a Custom radio and an input. Default is stored as a fixed value: 5001 for the
     * listener port, -1 for the sender port and "localhost" for the sender address. _init maps
     * those same values back to Default.
     */
    private class GatewayPropPortsPage extends SQLAnyBasePropertiesPageController implements
            ItemListener, ChangeListener, DocumentListener {

        private SQLAnyGroupBoxGridBagPanel _destinationPanel;
        private SybRadioButton _destinationDefaultRadioButton;
        private SybRadioButton _destinationCustomRadioButton;
        private SQLAnyIntegerSpinner _destinationCustomSpinner;
        private SQLAnyGroupBoxGridBagPanel _originPanel;
        private SybRadioButton _originDefaultRadioButton;
        private SybRadioButton _originCustomRadioButton;
        private SQLAnyIntegerSpinner _originCustomSpinner;
        private SQLAnyGroupBoxGridBagPanel _networkPanel;
        private SybRadioButton _networkDefaultRadioButton;
        private SybRadioButton _networkCustomRadioButton;
        private SQLAnyTextField _networkCustomTextField;

        private GatewayPropPortsPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, Support.getString("TABP_PORTS"));

            _destinationPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("GRPB_DESTINATION_PORT"));
            // The Default label embeds 5001 as text. It must stay equal to the constant tested in
            // _init and written in deploy, or the label would describe a different port than the
            // one saved.
            _destinationDefaultRadioButton = new SybRadioButton(MessageText.format(Support
                    .getString("GATEWAY_PROP_RADB_DESTINATION_DEFAULT"),
                    new Object[] { String.valueOf(5001) }));
            _destinationCustomRadioButton = new SybRadioButton(Support.getString("GATEWAY_PROP_RADC_DESTINATION_CUSTOM"));
            // The custom destination spinner starts at 5001 and accepts 1 to 65535, the valid
            // non-zero UDP port numbers.
            _destinationCustomSpinner = new SQLAnyIntegerSpinner(5001, 1, 65535);
            // Grouping the two radios makes them mutually exclusive, so deploy can test one radio
            // and treat the other as the alternative.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { _destinationDefaultRadioButton,
                    _destinationCustomRadioButton });

            _destinationPanel.add(_destinationDefaultRadioButton, 0, 0, 0, 1, 1.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _destinationPanel.add(_destinationCustomRadioButton, 0, 1, 1, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _destinationPanel.add(_destinationCustomSpinner, 1, 1, 1, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _destinationPanel.add(Box.createGlue(), 2, 1, 0, 1, 1.0, 0.0, 10, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_destinationPanel, 0, 0, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);

            _originPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("GRPB_ORIGIN_PORT"));
            _originDefaultRadioButton = new SybRadioButton(Support.getString("GATEWAY_PROP_RADB_ORIGIN_DEFAULT"));
            _originCustomRadioButton = new SybRadioButton(Support.getString("GATEWAY_PROP_RADC_ORIGIN_CUSTOM"));
            // The origin spinner starts at 1000. That starting value is kept on screen only when
            // the stored sender port is the default -1.
            _originCustomSpinner = new SQLAnyIntegerSpinner(1000, 1, 65535);
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { _originDefaultRadioButton,
                    _originCustomRadioButton });

            _originPanel.add(_originDefaultRadioButton, 0, 0, 0, 1, 1.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_FIRST,
                    0, 0);
            _originPanel.add(_originCustomRadioButton, 0, 1, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_LAST, 0,
                    0);
            _originPanel.add(_originCustomSpinner, 1, 1, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _originPanel.add(Box.createGlue(), 2, 1, 0, 1, 1.0, 0.0, 10, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_originPanel, 0, 1, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);

            _networkPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("GRPB_NETWORK_ADDRESS"));
            _networkDefaultRadioButton = new SybRadioButton(Support.getString("GATEWAY_PROP_RADB_NETWORK_DEFAULT"));
            _networkCustomRadioButton = new SybRadioButton(Support.getString("GATEWAY_PROP_RADC_NETWORK_CUSTOM"));
            _networkCustomTextField = new SQLAnyTextField();
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { _networkDefaultRadioButton,
                    _networkCustomRadioButton });

            _networkPanel.add(_networkDefaultRadioButton, 0, 0, 0, 1, 1.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _networkPanel.add(_networkCustomRadioButton, 0, 1, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_LAST,
                    0, 0);
            _networkPanel.add(_networkCustomTextField, 1, 1, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS_LAST, 0,
                    0);
            _panel.add(_networkPanel, 0, 2, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(), 0, 3, 0, 0, 1.0, 1.0, 10, 1, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        private void _init() {
            int udpDestinationPort = _udpGateway.getListenerPort();
            int udpOriginPort = _udpGateway.getSenderPort();
            String udpNetworkAddress = _udpGateway.getSender();

            // A stored listener port of 5001 shows as Default, and the spinner keeps its initial
            // 5001. Any other value, for example 6001, selects Custom and loads that value into
            // the spinner.
            if (udpDestinationPort == 5001) {
                _destinationDefaultRadioButton.setSelected(true);
            } else {
                _destinationCustomRadioButton.setSelected(true);
                _destinationCustomSpinner.setValue(udpDestinationPort);
            }

            // -1 means the default origin port
            if (udpOriginPort == -1) {
                _originDefaultRadioButton.setSelected(true);
            } else {
                _originCustomRadioButton.setSelected(true);
                _originCustomSpinner.setValue(udpOriginPort);
            }

            // Matched case-insensitively, so a stored "LOCALHOST" shows as Default and deploy
            // saves it back as lowercase "localhost". Any other address counts as Custom and is
            // copied into the text field.
            if (udpNetworkAddress.equalsIgnoreCase("localhost")) {
                _networkDefaultRadioButton.setSelected(true);
            } else {
                _networkCustomRadioButton.setSelected(true);
                _networkCustomTextField.setText(udpNetworkAddress);
            }

            // Each spinner gets both a change listener and a listener on its text field's
            // document. This way, value changes and direct typing in the spinner's text both mark
            // the page modified.
            _destinationDefaultRadioButton.addItemListener(this);
            _destinationCustomRadioButton.addItemListener(this);
            _destinationCustomSpinner.addChangeListener(this);
            _destinationCustomSpinner.getTextField().getDocument().addDocumentListener(this);
            _originDefaultRadioButton.addItemListener(this);
            _originCustomRadioButton.addItemListener(this);
            _originCustomSpinner.addChangeListener(this);
            _originCustomSpinner.getTextField().getDocument().addDocumentListener(this);
            _networkDefaultRadioButton.addItemListener(this);
            _networkCustomRadioButton.addItemListener(this);
            _networkCustomTextField.getDocument().addDocumentListener(this);
        }

        /**
         * Each custom input is enabled only while its own Custom radio is selected.
         */
        public void enableComponents() {
            _destinationCustomSpinner.setEnabled(_destinationCustomRadioButton.isSelected());
            _originCustomSpinner.setEnabled(_originCustomRadioButton.isSelected());
            _networkCustomTextField.setEnabled(_networkCustomRadioButton.isSelected());

        }

        /**
         * Default selections write the fixed values instead of the input contents, so a custom
         * value left in a disabled input is discarded. The custom address is saved trimmed.
         */
        public boolean deploy() {

            if (_destinationDefaultRadioButton.isSelected()) {
                _udpGateway.setListenerPort(5001);
            } else {
                _udpGateway.setListenerPort(_destinationCustomSpinner.getIntValue());
            }

            if (_originDefaultRadioButton.isSelected()) {
                _udpGateway.setSenderPort(-1);
            } else {
                _udpGateway.setSenderPort(_originCustomSpinner.getIntValue());
            }

            if (_networkDefaultRadioButton.isSelected()) {
                _udpGateway.setSender("localhost");
            } else {
                _udpGateway.setSender(_networkCustomTextField.getText().trim());
            }

            return true;
        }

        public void showHelp(boolean wait) {
            Support.showHelpIndex("HELP_ML_GATEWAY_PROP_PORTS", _dialogSupport, wait);
        }

        @Override
        public void releaseResources() {
            _destinationDefaultRadioButton.removeItemListener(this);
            _destinationCustomRadioButton.removeItemListener(this);
            _destinationCustomSpinner.removeChangeListener(this);
            _destinationCustomSpinner.getTextField().getDocument().removeDocumentListener(this);
            _originDefaultRadioButton.removeItemListener(this);
            _originCustomRadioButton.removeItemListener(this);
            _originCustomSpinner.removeChangeListener(this);
            _originCustomSpinner.getTextField().getDocument().removeDocumentListener(this);
            _networkDefaultRadioButton.removeItemListener(this);
            _networkCustomRadioButton.removeItemListener(this);
            _networkCustomTextField.getDocument().removeDocumentListener(this);

            _destinationPanel = null;
            _destinationDefaultRadioButton = null;
            _destinationCustomRadioButton = null;
            _destinationCustomSpinner = null;
            _originPanel = null;
            _originDefaultRadioButton = null;
            _originCustomRadioButton = null;
            _originCustomSpinner = null;
            _networkPanel = null;
            _networkDefaultRadioButton = null;
            _networkCustomRadioButton = null;
            _networkCustomTextField = null;

            super.releaseResources();
        }

        /**
         * Radio toggles, spinner changes and text edits all refresh enablement and mark the page
         * modified, so switching between Default and Custom updates the inputs immediately.
         */
        public void itemStateChanged(ItemEvent e) {
            enableComponents();
            setModified(true);
        }

        public void stateChanged(ChangeEvent e) {
            enableComponents();
            setModified(true);
        }

        public void changedUpdate(DocumentEvent e) {
            enableComponents();
            setModified(true);
        }

        public void insertUpdate(DocumentEvent e) {
            enableComponents();
            setModified(true);
        }

        public void removeUpdate(DocumentEvent e) {
            enableComponents();
            setModified(true);
        }

    }

    /**
     * Gateways tab, built only for device-tracker gateways (type 4). It holds three optional
     * links, to a sync, a UDP and an SMTP gateway. Each link is a checkbox plus a combo that lists
     * existing gateways of that one kind.
     */
    private class GatewayPropGatewaysPage extends SQLAnyBasePropertiesPageController implements
            ItemListener {

        private SybLabel _gatewaysTextLabel;
        private SybCheckBox _syncGatewayCheckBox;
        private SQLAnyComboBox _syncGatewayComboBox;
        private SybCheckBox _udpGatewayCheckBox;
        private SQLAnyComboBox _udpGatewayComboBox;
        private SybCheckBox _smtpGatewayCheckBox;
        private SQLAnyComboBox _smtpGatewayComboBox;

        /**
         * Declared to throw because _init queries the gateway set. The exception passes through
         * the outer constructor to showDialog, which reports it and returns false.
         */
        private GatewayPropGatewaysPage(SCDialogSupport dialogSupport) throws SQLAnyException {
            super(dialogSupport, Support.getString("TABP_GATEWAYS"));

            _gatewaysTextLabel = new SybLabel(Support.getString("GATEWAY_PROP_LABC_GATEWAYS"));

            _panel.add(_gatewaysTextLabel, 0, 0, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);

            _syncGatewayCheckBox = new SybCheckBox(Support.getString("GATEWAY_PROP_CHKC_SYNC_GATEWAY"));
            _syncGatewayComboBox = new SQLAnyComboBox();

            _udpGatewayCheckBox = new SybCheckBox(Support.getString("GATEWAY_PROP_CHKC_UDP_GATEWAY"));
            _udpGatewayComboBox = new SQLAnyComboBox();

            _smtpGatewayCheckBox = new SybCheckBox(Support.getString("GATEWAY_PROP_CHKC_SMTP_GATEWAY"));
            _smtpGatewayComboBox = new SQLAnyComboBox();

            _panel.add(_syncGatewayCheckBox, 0, 1, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_syncGatewayComboBox, 1, 1, 1, 1, 0.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_udpGatewayCheckBox, 0, 2, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_udpGatewayComboBox, 1, 2, 1, 1, 0.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_smtpGatewayCheckBox, 0, 3, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_smtpGatewayComboBox, 1, 3, 1, 1, 0.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);

            _panel.add(Box.createGlue(), 2, 1, 0, 3, 1.0, 0.0, 10, 2, SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _panel.add(Box.createGlue(), 0, 6, 0, 1, 1.0, 1.0, 10, 1, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        /**
         * Fills each combo from the gateway set by type code: 3 into sync, 2 into UDP and 1 into
         * SMTP. Any other code, including other device trackers, is skipped. Each entry shows the
         * gateway's image and name. The combos are filled before the stored links are selected, so
         * those selections have entries to match.
         */
        private void _init() throws SQLAnyException {
            boolean syncGateway = _deviceTrackerGateway.hasSyncGateway();
            boolean udpGateway = _deviceTrackerGateway.hasUDPGateway();
            boolean smtpGateway = _deviceTrackerGateway.hasSMTPGateway();

            Iterator gatewayBOIterator = _gatewayBO.getGatewaySetBO().getItems(1);
            while (gatewayBOIterator.hasNext()) {
                // Every item the iterator returns is cast to GatewayBO, so the set must hold only
                // GatewayBO items.
                GatewayBO gatewayBO = (GatewayBO) gatewayBOIterator.next();
                Gateway gateway = gatewayBO.getGateway();

                switch (gatewayBO.getGatewayType()) {
                    case 3:
                        _syncGatewayComboBox.addItem(new SQLAnyIconTextData(gatewayBO.getImage(), gateway.getName()));
                        break;
                    case 2:
                        _udpGatewayComboBox.addItem(new SQLAnyIconTextData(gatewayBO.getImage(), gateway.getName()));
                        break;
                    case 1:
                        _smtpGatewayComboBox.addItem(new SQLAnyIconTextData(gatewayBO.getImage(), gateway.getName()));
                        break;
                }
            }

            // A link is restored only when the device tracker reports one. Otherwise its checkbox
            // stays clear and no selection is requested for that combo.
            if (syncGateway) {
                _syncGatewayCheckBox.setSelected(true);
                _syncGatewayComboBox.setSelectedItem(_deviceTrackerGateway.getSyncGateway());
            }

            if (udpGateway) {
                _udpGatewayCheckBox.setSelected(true);
                _udpGatewayComboBox.setSelectedItem(_deviceTrackerGateway.getUDPGateway());
            }

            if (smtpGateway) {
                _smtpGatewayCheckBox.setSelected(true);
                _smtpGatewayComboBox.setSelectedItem(_deviceTrackerGateway.getSMTPGateway());
            }

            // Listeners are attached after the checkboxes and selections are restored, so loading
            // does not mark the page modified.
            _syncGatewayCheckBox.addItemListener(this);
            _syncGatewayComboBox.addItemListener(this);
            _udpGatewayCheckBox.addItemListener(this);
            _udpGatewayComboBox.addItemListener(this);
            _smtpGatewayCheckBox.addItemListener(this);
            _smtpGatewayComboBox.addItemListener(this);
        }

        /**
         * Each combo is enabled only while its checkbox is selected.
         */
        public void enableComponents() {
            _syncGatewayComboBox.setEnabled(_syncGatewayCheckBox.isSelected());
            _udpGatewayComboBox.setEnabled(_udpGatewayCheckBox.isSelected());
            _smtpGatewayComboBox.setEnabled(_smtpGatewayCheckBox.isSelected());
        }

        /**
         * Each link is written as the selected entry's string, which comes from a gateway name
         * added in _init. When the checkbox is clear, null is written instead, which removes that
         * link.
         */
        public boolean deploy() {
            _deviceTrackerGateway.setSyncGateway(_syncGatewayCheckBox.isSelected() ? _syncGatewayComboBox
                    .getSelectedString() : null);
            _deviceTrackerGateway.setUDPGateway(_udpGatewayCheckBox.isSelected() ? _udpGatewayComboBox
                    .getSelectedString() : null);
            _deviceTrackerGateway.setSMTPGateway(_smtpGatewayCheckBox.isSelected() ? _smtpGatewayComboBox
                    .getSelectedString() : null);
            return true;
        }

        public void showHelp(boolean wait) {
            Support.showHelpIndex("HELP_ML_GATEWAY_PROP_GATEWAYS", _dialogSupport, wait);
        }

        @Override
        public void releaseResources() {
            _syncGatewayCheckBox.removeItemListener(this);
            _syncGatewayComboBox.removeItemListener(this);
            _udpGatewayCheckBox.removeItemListener(this);
            _udpGatewayComboBox.removeItemListener(this);
            _smtpGatewayCheckBox.removeItemListener(this);
            _smtpGatewayComboBox.removeItemListener(this);

            _gatewaysTextLabel = null;
            _syncGatewayCheckBox = null;
            _syncGatewayComboBox = null;
            _udpGatewayCheckBox = null;
            _udpGatewayComboBox = null;
            _smtpGatewayCheckBox = null;
            _smtpGatewayComboBox = null;

            super.releaseResources();
        }

        /**
         * Checkbox toggles and combo selection changes both land here. Each one refreshes combo
         * enablement and marks the page modified.
         */
        public void itemStateChanged(ItemEvent e) {
            enableComponents();
            setModified(true);
        }
    }

    /**
     * Delivery tab, present for every type, with visible controls that depend on _type. SMTP and
     * UDP (1, 2) get a client-version group with its own confirm-delivery box, plus the timeout
     * group. Sync (3) gets both confirm boxes and the timeout group. Device tracker (4) gets only
     * the confirm-delivery box.
     */
    private class GatewayPropDeliveryPage extends SQLAnyBasePropertiesPageController implements
            ItemListener, ChangeListener, DocumentListener {

        /**
         * The four client-version fields are created only for types 1 and 2 and stay null
         * otherwise. That is why every use of them sits inside a type switch.
         */
        private SQLAnyGroupBoxGridBagPanel _clientVersionPanel;
        private SybMultiLineLabel _clientVersionMultiLineLabel;
        private SybRadioButton _clients901AndLaterRadioButton;
        private SybCheckBox _clients901AndLaterConfirmDeliveryCheckBox;
        private SybRadioButton _clients900OnlyRadioButton;
        private SybCheckBox _confirmDeliveryCheckBox;
        private SybCheckBox _confirmActionCheckBox;
        private SQLAnyGroupBoxGridBagPanel _confirmationTimeoutPanel;
        private SybRadioButton _predefinedTimeoutRadioButton;
        private SQLAnyComboBox _predefinedTimeoutComboBox;
        private SQLAnyGridBagPanel _customTimeoutPanel;
        private SybRadioButton _customTimeoutRadioButton;
        private SybLabel _afterTextLabel;
        private SQLAnyIntegerSpinner _minutesSpinner;
        private SybLabel _minutesTextLabel;
        private SQLAnyIntegerSpinner _secondsSpinner;
        private SybLabel _secondsTextLabel;

        private GatewayPropDeliveryPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, Support.getString("TABP_DELIVERY"));

            // Only SMTP and UDP gateways get the client-version group. Their confirm-delivery
            // setting is edited here, under the 901-and-later radio.
            switch (_type) {
                case 1:
                case 2:
                    _clientVersionPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("GRPB_CLIENT_VERSION"));

                    _clientVersionMultiLineLabel = new SybMultiLineLabel(Support
                            .getString("GATEWAY_PROP_SENT_CLIENT_VERSION"));
                    _clients901AndLaterRadioButton = new SybRadioButton(Support
                            .getString("GATEWAY_PROP_RADB_901_AND_LATER"));
                    _clients901AndLaterConfirmDeliveryCheckBox = new SybCheckBox(Support
                            .getString("GATEWAY_PROP_CHKB_CONFIRM_MESSAGE_DELIVERY"));
                    _clients900OnlyRadioButton = new SybRadioButton(Support.getString("GATEWAY_PROP_RADB_900_ONLY"));
                    SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { _clients901AndLaterRadioButton,
                            _clients900OnlyRadioButton });

                    _clientVersionPanel.add(_clientVersionMultiLineLabel, 0, 0, 0, 1, 1.0, 0.0, 17, 2,
                            SQLAnyPanelConstants.INSETS, 0, 0);
                    _clientVersionPanel.add(_clients901AndLaterRadioButton, 0, 1, 0, 1, 1.0, 0.0, 17, 0,
                            SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
                    _clientVersionPanel.add(_clients901AndLaterConfirmDeliveryCheckBox, 0, 2, 0, 1, 0.0, 0.0, 17, 0,
                            SQLAnyPanelConstants.INSETS_INDENT_MIDDLE, 0, 0);
                    _clientVersionPanel.add(_clients900OnlyRadioButton, 0, 3, 0, 1, 0.0, 0.0, 17, 0,
                            SQLAnyPanelConstants.INSETS_LAST, 0, 0);
                    _panel.add(_clientVersionPanel, 0, 0, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
                    break;
            }

            // Both confirm checkboxes are always created, even for types whose _init hides them.
            // This lets later code attach listeners and read them without null checks.
            _confirmDeliveryCheckBox = new SybCheckBox(Support.getString("GATEWAY_PROP_CHKB_CONFIRM_MESSAGE_DELIVERY"));
            _panel.add(_confirmDeliveryCheckBox, 0, 1, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

            _confirmActionCheckBox = new SybCheckBox(Support.getString("GATEWAY_PROP_CHKB_CONFIRM_ACTION"));
            _panel.add(_confirmActionCheckBox, 0, 2, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            _confirmationTimeoutPanel = new SQLAnyGroupBoxGridBagPanel(Support.getString("GRPB_CONFIRMATION_TIMEOUT"));
            _predefinedTimeoutRadioButton = new SybRadioButton(Support
                    .getString("GATEWAY_PROP_RADC_TIMEOUT_PREDEFINED"));
            // Each preset pairs a display string with a GatewayBO timeout constant as user data.
            // _saveTimeout casts that user data to Integer and passes it to secondsToInterval, and
            // _loadTimeout searches for an Integer seconds value. The constants must therefore be
            // Integer counts of seconds.
            _predefinedTimeoutComboBox = new SQLAnyComboBox(new Object[] {
                    new SQLAnyTextUserData(Support.getString("NOTIFICATION_INTERVAL_30SEC"),
                            GatewayBO.TIMEOUT_30SEC),
                    new SQLAnyTextUserData(Support.getString("NOTIFICATION_INTERVAL_1MIN"),
                            GatewayBO.TIMEOUT_1MIN),
                    new SQLAnyTextUserData(Support.getString("NOTIFICATION_INTERVAL_5MIN"),
                            GatewayBO.TIMEOUT_5MIN),
                    new SQLAnyTextUserData(Support.getString("NOTIFICATION_INTERVAL_10MIN"),
                            GatewayBO.TIMEOUT_10MIN),
                    new SQLAnyTextUserData(Support.getString("NOTIFICATION_INTERVAL_15MIN"),
                            GatewayBO.TIMEOUT_15MIN),
                    new SQLAnyTextUserData(Support.getString("NOTIFICATION_INTERVAL_20MIN"),
                            GatewayBO.TIMEOUT_20MIN),
                    new SQLAnyTextUserData(Support.getString("NOTIFICATION_INTERVAL_30MIN"),
                            GatewayBO.TIMEOUT_30MIN) });

            _confirmationTimeoutPanel.add(_predefinedTimeoutRadioButton, 0, 0, 1, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _confirmationTimeoutPanel.add(_predefinedTimeoutComboBox, 1, 0, 0, 1, 1.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

            _customTimeoutPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            _customTimeoutRadioButton = new SybRadioButton(Support.getString("GATEWAY_PROP_RADC_TIMEOUT_CUSTOM"));

            _customTimeoutPanel.add(_customTimeoutRadioButton, 0, 0, 0, 1, 1.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);

            _afterTextLabel = new SybLabel(Support.getString("GATEWAY_PROP_LABL_TIMEOUT_AFTER"));
            // Minutes and seconds each range from 0 to 59, so a custom timeout can express at most
            // 59 minutes 59 seconds. _saveTimeout always writes hours as 0.
            _minutesSpinner = new SQLAnyIntegerSpinner(0, 0, 59);
            _minutesTextLabel = new SybLabel(Support.getString("GATEWAY_PROP_LBLM_TIMEOUT_MINUTES"));
            _minutesTextLabel.setLabelFor(_minutesSpinner);
            _secondsSpinner = new SQLAnyIntegerSpinner(0, 0, 59);
            _secondsTextLabel = new SybLabel(Support.getString("GATEWAY_PROP_LBLM_TIMEOUT_SECONDS"));
            _secondsTextLabel.setLabelFor(_secondsSpinner);

            _customTimeoutPanel.add(_afterTextLabel, 0, 1, 1, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            _customTimeoutPanel.add(_minutesSpinner, 1, 1, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_LAST, 0,
                    0);
            _customTimeoutPanel.add(_minutesTextLabel, 2, 1, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_LAST, 0,
                    0);
            _customTimeoutPanel.add(_secondsSpinner, 3, 1, 1, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_LAST, 0,
                    0);
            _customTimeoutPanel.add(_secondsTextLabel, 4, 1, 0, 1, 0.0, 0.0, 17, 0, SQLAnyPanelConstants.INSETS_LAST, 0,
                    0);
            _confirmationTimeoutPanel.add(_customTimeoutPanel, 0, 1, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // Grouping makes Predefined and Custom mutually exclusive, so enableComponents and
            // _saveTimeout only need to test the Predefined radio.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] { _predefinedTimeoutRadioButton,
                    _customTimeoutRadioButton });

            _panel.add(_confirmationTimeoutPanel, 0, 3, 0, 1, 1.0, 0.0, 17, 2, SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(), 0, 4, 0, 1, 1.0, 1.0, 10, 1, SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        /**
         * The first switch hides the controls a type does not use. Nothing is hidden for type 3,
         * and types 1 and 2 never created the client-version group.
         */
        private void _init() {
            switch (_type) {
                case 1:
                case 2:
                    _confirmDeliveryCheckBox.setVisible(false);
                    _confirmActionCheckBox.setVisible(false);
                    break;
                case 4:
                    _confirmActionCheckBox.setVisible(false);
                    _confirmationTimeoutPanel.setVisible(false);
                    break;
            }

            // Types 1 and 2 read the client version from the base Gateway. Their confirm-delivery
            // value is loaded only when 901-and-later applies, so with 900-only the box stays
            // clear. Type 4 skips _loadTimeout because its timeout group is hidden and deploy
            // never saves a timeout for it.
            switch (_type) {
                case 1:
                case 2:
                    boolean clients900Only = _gateway.getListenersAre900();

                    if (clients900Only) {
                        _clients900OnlyRadioButton.setSelected(true);
                    } else {
                        _clients901AndLaterRadioButton.setSelected(true);
                        _clients901AndLaterConfirmDeliveryCheckBox.setSelected(_gateway.getConfirmDelivery());
                    }

                    _loadTimeout();
                    break;
                case 3:
                    _confirmDeliveryCheckBox.setSelected(_syncGateway.getConfirmDelivery());
                    _confirmActionCheckBox.setSelected(_syncGateway.getConfirmAction());
                    _loadTimeout();
                    break;
                case 4:
                    _confirmDeliveryCheckBox.setSelected(_deviceTrackerGateway.getConfirmDelivery());
                    break;
            }

            // Client-version listeners are attached only for the types where those widgets exist.
            switch (_type) {
                case 1:
                case 2:
                    _clients901AndLaterRadioButton.addItemListener(this);
                    _clients901AndLaterConfirmDeliveryCheckBox.addItemListener(this);
                    _clients900OnlyRadioButton.addItemListener(this);
            }

            // The remaining widgets get listeners for every type, including widgets hidden for
            // this type, since all of them were created.
            _confirmDeliveryCheckBox.addItemListener(this);
            _confirmActionCheckBox.addItemListener(this);
            _predefinedTimeoutRadioButton.addItemListener(this);
            _predefinedTimeoutComboBox.addItemListener(this);
            _customTimeoutRadioButton.addItemListener(this);
            _minutesSpinner.addChangeListener(this);
            _minutesSpinner.getTextField().getDocument().addDocumentListener(this);
            _secondsSpinner.addChangeListener(this);
            _secondsSpinner.getTextField().getDocument().addDocumentListener(this);
        }

        /**
         * Predefined enables the combo and disables the whole custom row, and Custom does the
         * reverse. For types 1 and 2, the 901 confirm box is enabled only under the 901-and-later
         * radio. For type 4 neither timeout radio is set, so the custom row ends up enabled, but
         * the whole group is hidden.
         */
        public void enableComponents() {
            boolean selected = _predefinedTimeoutRadioButton.isSelected();

            switch (_type) {
                case 1:
                case 2:
                    _clients901AndLaterConfirmDeliveryCheckBox.setEnabled(_clients901AndLaterRadioButton.isSelected());
                    break;
            }

            _predefinedTimeoutComboBox.setEnabled(selected);
            _afterTextLabel.setEnabled(!selected);
            _minutesSpinner.setEnabled(!selected);
            _minutesTextLabel.setEnabled(!selected);
            _secondsSpinner.setEnabled(!selected);
            _secondsTextLabel.setEnabled(!selected);
        }

        /**
         * Converts the stored interval string into total seconds and into components. It selects
         * the preset whose user data equals those seconds, or Custom when none matches. The
         * spinners are filled from comps[1] and comps[2] in both cases, so switching to Custom
         * starts from the stored value. For example, comps[1] = 2 and comps[2] = 30 show 2 minutes
         * and 30 seconds.
         */
        private void _loadTimeout() {
            String interval = _gateway.geConfirmTimeout();
            int seconds = IntervalHelper.intervalToSeconds(interval);
            int[] comps = IntervalHelper.intervalToComponents(interval);
            int index = _predefinedTimeoutComboBox.findUserData(Integer.valueOf(seconds));

            // findUserData returns -1 when no preset holds that seconds value, which selects
            // Custom.
            if (index != -1) {
                _predefinedTimeoutRadioButton.setSelected(true);
                _predefinedTimeoutComboBox.setSelectedIndex(index);
            } else {
                _customTimeoutRadioButton.setSelected(true);
            }

            _minutesSpinner.setValue(comps[1]);
            _secondsSpinner.setValue(comps[2]);
        }

        /**
         * Writes the timeout on the base Gateway, using whichever radio is selected. A preset's
         * seconds go through secondsToInterval. The spinners go through componentsToInterval as 0
         * hours, m minutes and s seconds, so Custom with 2 and 30 passes (0, 2, 30).
         */
        private void _saveTimeout() {
            String interval;

            if (_predefinedTimeoutRadioButton.isSelected()) {
                int seconds = ((Integer) _predefinedTimeoutComboBox.getSelectedUserData()).intValue();
                interval = IntervalHelper.secondsToInterval(seconds);
            } else {
                interval = IntervalHelper.componentsToInterval(0, _minutesSpinner.getIntValue(), _secondsSpinner
                        .getIntValue());
            }

            _gateway.setConfirmTimeout(interval);
        }

        /**
         * Each type writes only the settings its visible controls hold. For types 1 and 2,
         * choosing 900-only forces confirm delivery to false, whatever the 901 checkbox shows.
         * Types 1, 2 and 3 save the timeout; type 4 does not.
         */
        public boolean deploy() {
            switch (_type) {
                case 1:
                case 2:
                    if (_clients901AndLaterRadioButton.isSelected()) {
                        _gateway.setListenersAre900(false);
                        _gateway.setConfirmDelivery(_clients901AndLaterConfirmDeliveryCheckBox.isSelected());
                    } else {
                        _gateway.setListenersAre900(true);
                        _gateway.setConfirmDelivery(false);
                    }

                    _saveTimeout();
                    break;
                case 3:
                    _syncGateway.setConfirmDelivery(_confirmDeliveryCheckBox.isSelected());
                    _syncGateway.setConfirmAction(_confirmActionCheckBox.isSelected());
                    _saveTimeout();
                    break;
                case 4:
                    _deviceTrackerGateway.setConfirmDelivery(_confirmDeliveryCheckBox.isSelected());
                    break;
            }

            return true;
        }

        /**
         * Picks the help topic for the gateway type. The constructor rejects any type outside 1 to
         * 4, so every reachable call matches one case.
         */
        public void showHelp(boolean wait) {
            switch (_type) {
                case 1:
                    Support.showHelpIndex("HELP_ML_GATEWAY_PROP_DELIVERY_SMTP", _dialogSupport, wait);
                    break;
                case 2:
                    Support.showHelpIndex("HELP_ML_GATEWAY_PROP_DELIVERY_UDP", _dialogSupport, wait);
                    break;
                case 3:
                    Support.showHelpIndex("HELP_ML_GATEWAY_PROP_DELIVERY_SYNC", _dialogSupport, wait);
                    break;
                case 4:
                    Support.showHelpIndex("HELP_ML_GATEWAY_PROP_DELIVERY_DEVICE_TRACKER", _dialogSupport, wait);
                    break;
            }
        }

        /**
         * Client-version listeners are removed under the same type guard used when they were
         * added. Nulling those fields is unguarded, and assigning null to a field that is already
         * null has no effect.
         */
        @Override
        public void releaseResources() {
            switch (_type) {
                case 1:
                case 2:
                    _clients901AndLaterRadioButton.removeItemListener(this);
                    _clients901AndLaterConfirmDeliveryCheckBox.removeItemListener(this);
                    _clients900OnlyRadioButton.removeItemListener(this);
            }

            _confirmDeliveryCheckBox.removeItemListener(this);
            _confirmActionCheckBox.removeItemListener(this);
            _predefinedTimeoutRadioButton.removeItemListener(this);
            _predefinedTimeoutComboBox.removeItemListener(this);
            _customTimeoutRadioButton.removeItemListener(this);
            _minutesSpinner.removeChangeListener(this);
            _minutesSpinner.getTextField().getDocument().removeDocumentListener(this);
            _secondsSpinner.removeChangeListener(this);
            _secondsSpinner.getTextField().getDocument().removeDocumentListener(this);

            _clientVersionMultiLineLabel = null;
            _clientVersionPanel = null;
            _clients901AndLaterRadioButton = null;
            _clients901AndLaterConfirmDeliveryCheckBox = null;
            _clients900OnlyRadioButton = null;
            _confirmDeliveryCheckBox = null;
            _confirmActionCheckBox = null;
            _confirmationTimeoutPanel = null;
            _predefinedTimeoutRadioButton = null;
            _predefinedTimeoutComboBox = null;
            _customTimeoutPanel = null;
            _customTimeoutRadioButton = null;
            _afterTextLabel = null;
            _minutesSpinner = null;
            _minutesTextLabel = null;
            _secondsSpinner = null;
            _secondsTextLabel = null;

            super.releaseResources();
        }

        /**
         * Enablement depends only on the radio buttons, so only radio events re-run
         * enableComponents. Checkbox and combo changes just mark the page modified. The type
         * switch leaves the client-version radios out of the comparison for types where those
         * fields are null.
         */
        public void itemStateChanged(ItemEvent e) {
            Object source = e.getSource();

            switch (_type) {
                case 1:
                case 2:
                    if (source == _clients901AndLaterRadioButton || source == _clients900OnlyRadioButton
                            || source == _predefinedTimeoutRadioButton || source == _customTimeoutRadioButton) {
                        enableComponents();
                    }
                    break;
                default:
                    if (source == _predefinedTimeoutRadioButton || source == _customTimeoutRadioButton) {
                        enableComponents();
                    }
                    break;
            }

            setModified(true);
        }

        /**
         * Spinner value changes and typing in the spinners' text fields never affect enablement,
         * so these handlers only mark the page modified.
         */
        public void stateChanged(ChangeEvent e) {
            setModified(true);
        }

        public void changedUpdate(DocumentEvent e) {
            setModified(true);
        }

        public void insertUpdate(DocumentEvent e) {
            setModified(true);
        }

        public void removeUpdate(DocumentEvent e) {
            setModified(true);
        }

    }

}
