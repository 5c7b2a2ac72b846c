package com.sybase.ase.logon;

import com.sybase.asa.common.ASAComponentsImageLoader;
import com.sybase.asa.logon.ConnectionInfo;
import com.sybase.asa.logon.ConnectionStringTokenizer;
import com.sybase.asa.logon.LogonImages;
import com.sybase.asa.logon.LogonSource;
import com.sybase.asa.logon.LogonSourceHost;
import com.sybase.asa.logon.Preferences;
import com.sybase.asa.logon.ReflectionProxy;
import com.sybase.asa.logon.ReflectionProxyException;
import com.sybase.helpManager.FactoryHelp;
import com.sybase.helpManager.HelpNotFoundException;
import com.sybase.helpManager.HelpViewer;
import com.sybase.util.Dbg;
import com.sybase.util.DetailsErrorDialog;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybPasswordField;
import com.sybase.util.SybTextArea;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

/**
 * ASEDatabaseSource contains the GUI for a LogonDialog which is not a JDialog
 * so it can be added to a JPanel.
 * 
 */

public class ASEDatabaseSource implements LogonSource, KeyListener, DocumentListener, ActionListener, ItemListener {
    /**
     * Preference group passed as the first argument to every Preferences call in this class; the
     * SAVE_* constants below are the keys inside that group.
     */
    public static final String SAVE_PREFIX = "ASEDatabaseSource";
    public static final String SAVE_SERVER_NAME = "serverName";
    public static final String SAVE_HOST_NAME = "hostName";
    public static final String SAVE_PORT_NUMBER = "portNumber";
    public static final String SAVE_USER_NAME = "userName";
    public static final String SAVE_CHARSET = "charset";
    public static final String SAVE_LANGUAGE = "language";
    /**
     * Only read, through getSavedAgentPortNumber, by the static initializer that may replace
     * DEFAULT_RMI_PORT; nothing in this class writes it.
     */
    public static final String SAVE_UAF_PORT_NUMBER = "UAFPortNumber";
    public static final String SAVE_SSL = "ssl";
    public static final String SAVE_SHOW_DETAILS = "showDetails";
    public static final String SAVE_ADVANCED = "advanced";
    /**
     * These three keys hold settings in an older format; migrateDiscoverySettings and
     * migrateLDAPSetting read them, convert them and then remove them.
     */
    public static final String SAVE_SERVER_DISCOVERY = "serverDiscovery";
    public static final String SAVE_LDAP_INCLUDE = "ldapInclude";
    public static final String SAVE_LDAP_TIMEOUT = "ldapTimeout";

    /**
     * Fallback used by LDAPSettingProxy.getTimeout when the timeout field cannot be read
     * reflectively.
     */
    public static final int DEFAULT_LDAP_TIMEOUT = 180; /* seconds */

    /**
     * Column count for the user and password text fields.
     */
    private static final int FIELD_WIDTH = 10;
    /**
     * Pixel gaps fed into the Insets of both tab layouts; HORIZ_INDENT pushes labels in under each
     * section heading.
     */
    private static final int VERT_SPACING = 8;
    private static final int HORIZ_SPACING = 5;
    private static final int HORIZ_INDENT = 16;
    /**
     * A server-name text containing this separator is treated as ad hoc "host:port" rather than
     * the name of a listed server, e.g. "dbhost:5000".
     */
    private static final String PORT_SEP = ":";
    /**
     * Separates an optional agent port from the rest of the server-name text, e.g. "srv;4000" or
     * "dbhost:5000;4000".
     */
    private static final String RMI_PORT_SEP = ";";

    /**
     * Agent port that is treated as implied: it is never appended to the server-name field. It is
     * not final because the static initializer may replace it.
     */
    private static String DEFAULT_RMI_PORT = "9999";

    static {
        // Runs once at class load: a saved agent port replaces the built-in default unless it is
        // missing or "0".
        String agentPortNum = getSavedAgentPortNumber();
        if (agentPortNum != null && !agentPortNum.equals("0")) {
            DEFAULT_RMI_PORT = agentPortNum;
        }
    }

    // The tabbed pane.
    private JTabbedPane _tabbedPane = null;

    // Tab 1: Identification
    private JPanel _identificationPanel = null;
    /**
     * Identification-tab widgets; all are created in createIdentificationPanel and set back to
     * null by destroyGUI.
     */
    private SybLabel _useridLabel = null;
    private JTextField _userid = null;
    private SybLabel _passwordLabel = null;
    private JTextField _password = null;
    private SybButton _settings = null;
    /**
     * Editable combo whose items come from getServerList; the text actually read and written is
     * that of its editor, _serverNameTextField.
     */
    private JComboBox _serverName = null;
    private SybButton _findServer = null;
    /**
     * Summary pair shown only while details are collapsed; it shares grid cells with _hostLabel
     * and _hostTextField, and showDetails shows exactly one of the two pairs.
     */
    private SybLabel _infoLabel;
    private SybLabel _serverInfoLabel = null;
    /**
     * Toggles the detail rows; its state is saved under SAVE_SHOW_DETAILS in destroy and restored
     * in createGUI.
     */
    private JToggleButton _detailsButton = null;
    private SybLabel _hostLabel;
    private JTextField _hostTextField = null;
    private SybLabel _portLabel;
    /**
     * Holds ServiceProxy items for the server currently matched; its editor text is
     * _portTextField, which getPort parses.
     */
    private JComboBox _portComboBox = null;
    private JCheckBox _sslCheckBox = null;
    private JSeparator _charSeparator = null;
    private MultiLineLabel _charMLabel = null;
    private SybLabel _charLabel = null;
    private JComboBox _characterSet = null;
    private SybLabel _langLabel = null;
    private JComboBox _language = null;
    /**
     * Editor components of the server and port combos, captured after the combos exist so
     * listeners can be attached to their documents.
     */
    private JTextField _serverNameTextField = null;
    private JTextField _portTextField = null;

    // Tab 2: Advanced
    private JPanel _advancedPanel = null;
    /**
     * One name=value pair per line; read by getAdvanced, buildConnectionString, fillAdvancedInfo
     * and connect.
     */
    private SybTextArea _advanced = null;

    /**
     * Null until createGUI runs and null again after destroyGUI; getPanel, getPreferredSize and
     * getConnectionInfo use it as the "GUI exists" flag.
     */
    private JPanel _panel = null;

    /**
     * Applied by setInitialValues after every reset. setInitialValues can also write preference
     * values back into this object when it names no server.
     */
    private ConnectionInfo _initialConnectionInfo = null;
    /**
     * Local host name, or empty when lookup fails; sent as the HOSTNAME connection property and
     * shown, shortened, in the server-info heading.
     */
    private String _clientHostName = "";

    /**
     * Must be set before any listener fires, because enableOKButton, keyPressed and
     * displayConnectionError call it directly.
     */
    private LogonSourceHost _host = null; // The host that has us.

    /**
     * Static bundle shared by every instance: createGUI sets it and destroy clears it, so lookups
     * through it assume a GUI has been built since the last destroy.
     */
    static ASEResourcesBase _res;
    /**
     * Filled as a side effect of getCharacterSetList; while it stays null, getIPAndPort falls back
     * to plain "host:port" text instead of resolved addresses.
     */
    private static UtilsProxy _dsUtils = null;

    /**
     * Constructor.
     */
    public ASEDatabaseSource() {
        // Looks up the local host name once per instance; on failure the empty string makes the
        // panel heading show "localhost".
        try {
            _clientHostName = InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException ex) {
            _clientHostName = "";
        }
    }

    /**
     * Set the parent LogonSourceHost, for access to OK button and the parent
     * Frame.
     * 
     * @param host
     *            the host in which we are running
     */
    public void setLogonSourceHost(LogonSourceHost host) {
        // Stored host gives access to the OK button and to the parent frame used for error
        // dialogs.
        _host = host;
    }

    // getServerName returns what is shown in the serverName field -- it
    // may be an ASE server name as string or combo box selection from
    // the known ASEServerProxy instances, or it may be a hostname.
    private String getServerName() {
        // Returns the raw editor text, including any ";agentport" suffix; empty only before the
        // combo is created.
        String serverName = "";

        if (_serverName != null) {
            serverName = _serverNameTextField.getText();
        }

        return serverName;
    }

    private String getHostName() {
        // Requires the GUI; the host field is filled by updateHostPort from a matched server or
        // from a typed "host:port".
        return _hostTextField.getText();
    }

    private String getPortNumber() {
        return _portTextField.getText();
    }

    private int getPort() {
        // Parses the port editor text; an empty or non-numeric text gives -1, which
        // getConnectionInfo and connect treat as "no port", e.g. "" gives -1 and "5000" gives
        // 5000.
        int result = -1;
        String port = getPortNumber();
        try {
            result = Integer.valueOf(port).intValue();
        } catch (NumberFormatException e) {
            result = -1;
        }
        return result;
    }

    private String getSSL() {
        // Stored as the text "true" or "false" under SAVE_SSL.
        return String.valueOf(_sslCheckBox.isSelected());
    }

    private String getAdvanced() {
        // Trimmed, so a text area holding only whitespace counts as empty everywhere the advanced
        // text is used.
        return ((JTextComponent) _advanced).getText().trim();
    }

    /**
     * Allows the containing dialog to tell us to set the selection on the Server
     * Name field when the user clicks "OK" without entering one.
     */
    public void selectServerName() {
        // Index 0 is the Identification tab because createGUI adds it first.
        _tabbedPane.setSelectedIndex(0);
        _serverNameTextField.requestFocus();
        _serverNameTextField.selectAll();
    }

    /**
     * This is invoked when the dialog is up and the user clicks on this
     * LogonSource.
     */
    public void notifyLogonSourceSelected() {
        // Re-evaluates the OK button when this source becomes active, since another source may
        // have left it in a different state.
        enableOKButton();
    }

    /**
     * This is invoked when the user clicks the "OK" button. The connection will
     * be attempted after this call returns.
     */
    public void notifyConnectOK() {
        // Save the settings.
        Preferences.save(SAVE_PREFIX, SAVE_SERVER_NAME, getServerName());
        // Values are only handed to Preferences here; Preferences.makePermanent is called from
        // destroy and from the migration methods. getCharacterSet may yield null when the combo
        // has no selection.
        Preferences.save(SAVE_PREFIX, SAVE_HOST_NAME, getHostName());
        Preferences.save(SAVE_PREFIX, SAVE_PORT_NUMBER, getPortNumber());
        Preferences.save(SAVE_PREFIX, SAVE_SSL, getSSL());
        Preferences.save(SAVE_PREFIX, SAVE_USER_NAME, getUser());
        Preferences.save(SAVE_PREFIX, SAVE_CHARSET, getCharacterSet());
        Preferences.save(SAVE_PREFIX, SAVE_LANGUAGE, getLanguage());
        Preferences.save(SAVE_PREFIX, SAVE_ADVANCED, getAdvanced());
    }

    /**
     * This is invoked when the dialog is displayed to allow the LogonSource to
     * initialize itself using whatever was passed in.
     * 
     * @param info
     *            a ConnectionInfo object having optional initialization values
     */
    public void setInitialConnectionInfo(ConnectionInfo info) {
        // Only stored; it takes effect at the next createGUI or refreshServerComboList, both of
        // which call setInitialValues.
        _initialConnectionInfo = info;
    }

    /**
     * This is invoked when the dialog is closing to allow it to release any
     * resources if it is not reusable.
     */
    public void destroy() {
        // The details state is saved before destroyGUI, because that call nulls _detailsButton;
        // makePermanent runs after this last save.
        Preferences.save(SAVE_PREFIX, SAVE_SHOW_DETAILS, String.valueOf(_detailsButton.isSelected()));
        Preferences.makePermanent();

        destroyGUI();
        _res = null;
        _initialConnectionInfo = null;
        _host = null;
    }

    /**
     * Returns the preferred size of our combination panel.
     */
    public Dimension getPreferredSize() {
        // Building the GUI here lets the host size the dialog before it asks for the panel.
        if (_panel == null)
            createGUI();

        return _panel.getPreferredSize();
    }

    /**
     * Returns the JPanel for this Logon Source, creating it if needed.
     */
    public JPanel getPanel() {
        // Built at most once per panel lifetime; after destroy, the next call builds a fresh GUI.
        if (_panel == null) {
            createGUI();
        }

        return _panel;
    }

    /**
     * Returns the help context id.
     */
    public String getHelpContextId() {
        String contextId;

        // Chooses the help topic from the visible tab: 0 is Identification, 1 is Advanced, and any
        // other index uses the generic logon topic. Needs the GUI to exist.
        if (_tabbedPane.getSelectedIndex() == 0) {
            contextId = "HELP_ASE_DB_SRC_CONNECT_PAGE";
        } else if (_tabbedPane.getSelectedIndex() == 1) {
            contextId = "HELP_ASE_DB_SRC_ADVANCED_PAGE";
        } else {
            contextId = "HELP_LOGON_DEFAULT";
        }

        return contextId;
    }

    private String getUser() {
        // Trimmed user text; null only when the field has not been created.
        String user = null;
        if (_userid != null) {
            user = _userid.getText().trim();
        }
        return user;
    }

    /**
     * Allows the containing dialog to tell us to set the selection on the User
     * Name field when the user clicks "Login" without entering one.
     */
    public void selectUser() {
        // Switches to the Identification tab first, since the field cannot take focus on a hidden
        // tab.
        _tabbedPane.setSelectedIndex(0);
        _userid.requestFocus();
        _userid.selectAll();
    }

    /* Returns the password. */
    private String getPassword() {
        // Trimmed like the user name, so leading or trailing spaces in a password are never sent.
        String password = null;
        if (_password != null) {
            password = _password.getText().trim();
        }
        return password;
    }

    /**
     * Callback that receives each connection parameter buildConnectionString produces;
     * displayConnectionError uses it to list parameters in the error details.
     */
    interface ConnectionStringBuilder {
        void addParm(String name, String value);
    }

    private void buildConnectionString(ConnectionStringBuilder builder) {
        // UID and PWD are reported only when non-blank, and ENG only when the server-name text has
        // no ':' (a name containing ':' is ad hoc host:port).
        if (_userid.getText().trim().length() != 0) {
            builder.addParm("UID", _userid.getText().trim());
        }
        if (_password.getText().trim().length() != 0) {
            builder.addParm("PWD", _password.getText().trim());
        }

        String engine = getServerName();
        if ((engine.length() != 0) && (engine.indexOf(PORT_SEP) == -1)) {
            builder.addParm("ENG", engine);
        }

        String advanced = getAdvanced();
        if (advanced.length() != 0) {
            // Advanced lines are split on CR and LF, so blank lines vanish. A line is reported
            // only if it holds '=' with a non-empty key; key and value are trimmed, e.g. " charset
            // = utf8 " gives charset/utf8, while "=x" and "foo" are skipped.
            StringTokenizer tokenizer = new StringTokenizer(advanced, "\n\r");
            while (tokenizer.hasMoreTokens()) {
                String nextToken = tokenizer.nextToken();
                int eqIndex = nextToken.indexOf("=");

                if (eqIndex != -1) {
                    String key = nextToken.substring(0, eqIndex).trim();
                    if (key.length() != 0) {
                        builder.addParm(key, nextToken.substring(eqIndex + 1).trim());
                    }
                }
            } // end of while
        }
    }

    /**
     * This method is called when the LogonDialog wants us to set the first
     * default focus.
     */
    public void setInitialFocus() {
        // Called by the logon dialog after the panel is shown.
        _userid.requestFocus();
    }

    // Create the entire GUI.
    private void createGUI() {
        // Get the bundle; destroy() clears the static variable.
        _res = ASEResourcesBase.getBundle();

        // 10-pixel empty margin around a vertical box that holds only the tabbed pane.
        _panel = new JPanel();
        _panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        _panel.setLayout(new BoxLayout(_panel, BoxLayout.Y_AXIS));

        _tabbedPane = new JTabbedPane();

        // Create the top Identification panel.
        _identificationPanel = createIdentificationPanel();
        // Tab titles are the panel names set in the create methods; the order of these addTab
        // calls fixes the indexes used by getHelpContextId.
        _tabbedPane.addTab(_identificationPanel.getName(), _identificationPanel);

        // Create the bottom Advanced panel.
        _advancedPanel = createAdvancedPanel();
        _tabbedPane.addTab(_advancedPanel.getName(), _advancedPanel);

        _panel.add(_tabbedPane);

        // Remove the "Enter" key binding from the user field.
        KeyStroke inputKey = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        _userid.getKeymap().removeKeyStrokeBinding(inputKey);
        // Remove the Enter from the password field as well.
        _password.getKeymap().removeKeyStrokeBinding(inputKey);

        // With no saved state the details stay collapsed. Otherwise the toggle is set before
        // showDetails so the button and the visible rows agree.
        String showDetails = Preferences.load(SAVE_PREFIX, SAVE_SHOW_DETAILS);
        if (showDetails == null) {
            showDetails(false);
        } else {
            boolean show = Boolean.valueOf(showDetails).booleanValue();
            _detailsButton.setSelected(show);
            showDetails(show);
        }

        // Runs last because setting field values fires the document and item listeners, and those
        // read every control built above.
        setInitialValues();
    }

    private JPanel createIdentificationPanel() {
        // The y counter carries on across both inner panels without resetting. GridBagLayout gives
        // empty rows no height, so the offset rows in serverInfoPanel take no space.
        int y = 0;
        JPanel fullPanel = new JPanel(new GridBagLayout());
        fullPanel.setName(_res.get("Identification"));
        fullPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        // Create the upper Identification panel.
        JPanel identificationPanel = new JPanel(new GridBagLayout());
        // One constraints object is reused for every add; GridBagLayout copies it at add time, so
        // each block must reset every field it depends on.
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridwidth = 1;

        ImageIcon imageIcon = new ImageIcon(LogonImages.getIdentification());
        JLabel aboutLabel = new SybLabel(_res.get("AboutUserid"));
        aboutLabel.setIconTextGap(HORIZ_SPACING * 2);
        aboutLabel.setIcon(imageIcon);
        c.gridx = 0;
        c.gridy = y++;
        c.weightx = 1;
        // REMAINDER makes the heading span every column of the identification grid.
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(0, 0, VERT_SPACING, 0);
        identificationPanel.add(aboutLabel, c);

        _useridLabel = new SybLabel(_res.get("User"));
        c.gridx = 0;
        c.gridy = y;
        c.weightx = 0;
        c.gridwidth = 1;
        c.insets = new Insets(0, HORIZ_INDENT, 0, HORIZ_SPACING);
        identificationPanel.add(_useridLabel, c);

        _userid = new JTextField(FIELD_WIDTH);
        c.gridx = 1;
        c.gridy = y++;
        c.gridwidth = 1;
        c.weightx = 1;
        c.insets = new Insets(0, 0, 0, 0);
        identificationPanel.add(_userid, c);
        ((JLabel) _useridLabel).setLabelFor(_userid);

        _passwordLabel = new SybLabel(_res.get("Password"));
        c.gridx = 0;
        c.gridy = y;
        c.gridwidth = 1;
        c.weightx = 0;
        c.insets = new Insets(VERT_SPACING, HORIZ_INDENT, 0, HORIZ_SPACING);
        identificationPanel.add(_passwordLabel, c);

        // The password field is held as a JTextField, so getPassword reads it through getText.
        _password = new SybPasswordField(FIELD_WIDTH);
        c.gridx = 1;
        c.gridy = y++;
        c.gridwidth = 1;
        c.weightx = 1;
        c.insets = new Insets(VERT_SPACING, 0, 0, 0);
        identificationPanel.add(_password, c);
        ((JLabel) _passwordLabel).setLabelFor(_password);

        // Now create the bottom Server Info panel.
        JPanel serverInfoPanel = new JPanel(new GridBagLayout());
        imageIcon = new ImageIcon(LogonImages.getHost32x32());
        aboutLabel = new SybLabel(_res.get("AboutServerInfo"));
        ((JLabel) aboutLabel).setIconTextGap(HORIZ_SPACING * 2);
        ((JLabel) aboutLabel).setIcon(imageIcon);
        ((JComponent) aboutLabel).setAlignmentX(JComponent.LEFT_ALIGNMENT);
        // The heading spans the first two columns so the Settings button can share its row in
        // column 2.
        c.gridx = 0;
        c.gridy = y;
        c.weightx = 1;
        c.gridwidth = 2;
        c.insets = new Insets(0, 0, VERT_SPACING, 0);
        serverInfoPanel.add(aboutLabel, c);

        _settings = new SybButton(_res.get("SETTINGS"));
        c.gridx = 2;
        c.gridy = y++;
        c.gridwidth = 1;
        c.weightx = 0;
        c.fill = GridBagConstraints.NONE;
        c.insets = new Insets(0, 0, VERT_SPACING, 0);
        serverInfoPanel.add(_settings, c);

        // Keeps only the text before the first dot, e.g. "alpha.beta" gives "alpha". A name
        // starting with a dot is left whole because the index must be greater than 0.
        String clientHostName = "localhost";
        if (_clientHostName.length() > 0) {
            clientHostName = _clientHostName;
            int index = clientHostName.indexOf(".");
            if (index > 0) {
                clientHostName = clientHostName.substring(0, index);
            }
        }

        MultiLineLabel aboutServerName = new MultiLineLabel(_res.getFormatted("AboutServerName", clientHostName));
        c.gridx = 0;
        c.gridy = y++;
        c.weightx = 0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.fill = GridBagConstraints.NONE;
        c.insets = new Insets(0, HORIZ_INDENT, VERT_SPACING, HORIZ_SPACING);
        serverInfoPanel.add(aboutServerName, c);

        JLabel serverNameLabel = new SybLabel(_res.get("ServerName"));
        c.gridx = 0;
        c.gridy = y;
        c.gridwidth = 1;
        c.weightx = 0;
        c.fill = GridBagConstraints.NONE;
        c.insets = new Insets(0, HORIZ_INDENT, VERT_SPACING, HORIZ_SPACING);
        serverInfoPanel.add(serverNameLabel, c);

        // Editable so the user can type an unlisted "host:port"; the items are SyASEServerProxy
        // objects from getServerList.
        _serverName = new JComboBox(getServerList());
        _serverName.setEditable(true);
        // Caps the width at 40 'm' widths so a long server entry cannot stretch the dialog.
        setComboBoxPreferredWidth(_serverName, 40);
        c.gridx = 1;
        c.gridy = y;
        c.gridwidth = 1;
        c.weightx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(0, 0, VERT_SPACING, HORIZ_SPACING);
        serverInfoPanel.add(_serverName, c);
        serverNameLabel.setLabelFor(_serverName);

        _findServer = new SybButton(_res.get("FIND"));
        c.gridx = 2;
        c.gridy = y++;
        c.gridwidth = 1;
        c.weightx = 0;
        c.fill = GridBagConstraints.NONE;
        c.insets = new Insets(0, 0, VERT_SPACING, 0);
        serverInfoPanel.add(_findServer, c);
        // Visibility depends on the discovery setting read through UtilsProxy; it is hidden when
        // that class cannot be loaded.
        updateFindServerButton();

        // _hostLabel and _infoLabel are placed in the same cell (gridx 0, same gridy); showDetails
        // makes only one of them visible at a time.
        _hostLabel = new SybLabel(_res.get("HOST"));
        c.gridx = 0;
        c.gridy = y;
        c.gridwidth = 1;
        c.weightx = 0;
        c.fill = GridBagConstraints.NONE;
        c.insets = new Insets(0, HORIZ_INDENT, VERT_SPACING, HORIZ_SPACING);
        serverInfoPanel.add(_hostLabel, c);

        _infoLabel = new SybLabel(_res.get("SERVER_INFO"));
        c.gridx = 0;
        c.gridy = y;
        c.gridwidth = 1;
        c.weightx = 0;
        c.fill = GridBagConstraints.NONE;
        c.insets = new Insets(0, HORIZ_INDENT, VERT_SPACING, HORIZ_SPACING);
        serverInfoPanel.add(_infoLabel, c);

        // Shares its cell with _serverInfoLabel below, in the same way as the label pair above.
        _hostTextField = new JTextField();
        c.gridx = 1;
        c.gridy = y;
        c.gridwidth = 1;
        c.weightx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(0, 0, VERT_SPACING, HORIZ_SPACING);
        serverInfoPanel.add(_hostTextField, c);
        ((JLabel) _hostLabel).setLabelFor(_hostTextField);

        _serverInfoLabel = new SybLabel();
        c.gridx = 1;
        c.gridy = y;
        c.gridwidth = 1;
        c.weightx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(0, 0, VERT_SPACING, HORIZ_SPACING);
        serverInfoPanel.add(_serverInfoLabel, c);

        _detailsButton = new JToggleButton(_res.get("DETAILS"));
        _detailsButton.setMnemonic('D');
        c.gridx = 2;
        c.gridy = y++;
        c.gridwidth = 1;
        c.weightx = 0;
        c.fill = GridBagConstraints.NONE;
        c.insets = new Insets(0, 0, VERT_SPACING, 0);
        serverInfoPanel.add(_detailsButton, c);

        // Gives the three side buttons one common width so the right-hand column lines up.
        DialogUtils.makeComponentsSameWidth(new JComponent[] { _findServer, _settings, _detailsButton });

        _portLabel = new SybLabel(_res.get("PORT"));
        c.gridx = 0;
        c.gridy = y;
        c.gridwidth = 1;
        c.weightx = 0;
        c.fill = GridBagConstraints.NONE;
        c.insets = new Insets(0, HORIZ_INDENT, VERT_SPACING, HORIZ_SPACING);
        serverInfoPanel.add(_portLabel, c);

        // Starts empty; populatePorts fills it with the services of a matched server.
        _portComboBox = new JComboBox();
        _portComboBox.setEditable(true);
        c.gridx = 1;
        c.gridy = y;
        c.gridwidth = 1;
        c.weightx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(0, 0, VERT_SPACING, HORIZ_SPACING);
        serverInfoPanel.add(_portComboBox, c);
        ((JLabel) _portLabel).setLabelFor(_portComboBox);

        _sslCheckBox = new JCheckBox(_res.get("SSL"));
        _sslCheckBox.setMnemonic('L');
        c.gridx = 2;
        c.gridy = y++;
        c.gridwidth = 1;
        c.weightx = 0;
        c.fill = GridBagConstraints.NONE;
        c.insets = new Insets(0, 0, VERT_SPACING, 0);
        serverInfoPanel.add(_sslCheckBox, c);

        // The separator, the explanation and both combos below belong to the detail rows that
        // showDetails hides.
        _charSeparator = new JSeparator();
        c.gridx = 0;
        c.gridy = y++;
        c.weightx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(0, HORIZ_INDENT, VERT_SPACING, HORIZ_SPACING);
        serverInfoPanel.add(_charSeparator, c);

        _charMLabel = new MultiLineLabel(_res.get("AboutCharLang"));
        c.gridy = y++;
        c.weightx = 0;
        c.fill = GridBagConstraints.NONE;
        serverInfoPanel.add(_charMLabel, c);

        // Character set

        _charLabel = new SybLabel(_res.get("CharacterSet"));
        c.gridx = 0;
        c.gridy = y;
        c.gridwidth = 1;
        c.weightx = 0;
        c.fill = GridBagConstraints.NONE;
        c.insets = new Insets(0, HORIZ_INDENT, VERT_SPACING, HORIZ_SPACING);
        serverInfoPanel.add(_charLabel, c);

        // Index 0 is the localized DEFAULT entry, which getConnectionInfo treats as "no character
        // set".
        _characterSet = new JComboBox(getCharacterSetList());
        _characterSet.setEditable(true);
        setComboBoxPreferredWidth(_characterSet, 40);
        c.gridx = 1;
        c.gridy = y;
        // REMAINDER lets the combo extend into the button column, since this row has no button.
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.weightx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(0, 0, VERT_SPACING, HORIZ_SPACING);
        serverInfoPanel.add(_characterSet, c);
        ((JLabel) _charLabel).setLabelFor(_characterSet);
        y++;

        // Language

        _langLabel = new SybLabel(_res.get("Language"));
        c.gridx = 0;
        c.gridy = y;
        c.gridwidth = 1;
        c.weightx = 0;
        c.fill = GridBagConstraints.NONE;
        c.insets = new Insets(0, HORIZ_INDENT, VERT_SPACING, HORIZ_SPACING);
        serverInfoPanel.add(_langLabel, c);

        // Items are LanguageItem objects pairing a display label with the code that getLanguage
        // returns.
        _language = new JComboBox(getLanguageList());
        _language.setEditable(true);
        setComboBoxPreferredWidth(_language, 40);
        c.gridx = 1;
        c.gridy = y;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.weightx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(0, 0, VERT_SPACING, HORIZ_SPACING);
        serverInfoPanel.add(_language, c);
        y++;
        ((JLabel) _langLabel).setLabelFor(_language);

        // Reset the constraints for the outer panel
        c.gridx = 0;
        // Column, span, fill, insets and weights are reset because the constraints still hold
        // values from the last serverInfoPanel row.
        c.gridwidth = 1;
        c.gridheight = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(0, 0, 0, 0);
        c.weightx = 1;
        c.weighty = 0;

        // Now put the whole thing together
        y = 0;
        // Stacks the user block, a separator and the server block in rows 0 to 2 of the outer
        // grid.
        c.gridy = y++;
        fullPanel.add(identificationPanel, c);
        c.gridy = y++;
        c.insets = new Insets(VERT_SPACING, 0, VERT_SPACING, 0);
        fullPanel.add(new JSeparator(), c);
        c.gridy = y++;
        c.insets = new Insets(0, 0, 0, 0);
        fullPanel.add(serverInfoPanel, c);

        // Add a spring at the bottom
        c.gridy = y++;
        // Weighted glue takes all spare height so the rows above stay at the top.
        c.weighty = 1;
        c.fill = GridBagConstraints.BOTH;
        c.gridheight = GridBagConstraints.REMAINDER;
        fullPanel.add(Box.createVerticalGlue(), c);

        // Button and SSL clicks go to actionPerformed; SSL only refreshes the summary label.
        _settings.addActionListener(this);
        _findServer.addActionListener(this);
        _sslCheckBox.addActionListener(this);

        // Every edit to the user field re-runs enableOKButton, because a blank user disables OK.
        _userid.getDocument().addDocumentListener(this);
        _serverName.addItemListener(this);
        // Assumes the default combo editor, whose component is a JTextField; the listeners are
        // attached to its document and keys.
        _serverNameTextField = (JTextField) _serverName.getEditor().getEditorComponent();
        _serverNameTextField.getDocument().addDocumentListener(this);
        _serverNameTextField.addKeyListener(this);
        _hostTextField.getDocument().addDocumentListener(this);
        _hostTextField.addKeyListener(this);
        // Installs a ConstraintDocument on the host field when that class loads; any failure
        // leaves the default document in place.
        try {
            Object proxy = new ConstraintDocumentProxy().getObject();
            _hostTextField.setDocument((PlainDocument) proxy);
        } catch (Exception e) {
        }

        _portComboBox.addItemListener(this);
        // The port editor gets a NumericsOnlyDocument when available, and only after that are the
        // listeners added, so they sit on the document actually in use.
        _portTextField = (JTextField) _portComboBox.getEditor().getEditorComponent();
        try {
            Object proxy = new NumericsOnlyDocumentProxy().getObject();
            _portTextField.setDocument((PlainDocument) proxy);
        } catch (Exception e) {
        }
        _portTextField.getDocument().addDocumentListener(this);
        _portTextField.addKeyListener(this);

        // Registered last, so restoring the details state in createGUI does not go through
        // actionPerformed.
        _detailsButton.addActionListener(this);

        return fullPanel;
    }

    private void refreshServerComboList() {
        // Emptying the combo and adding the first item makes that item selected, which can fire
        // itemStateChanged. setInitialValues then restores the fields from the initial info or
        // from preferences.
        _serverName.removeAllItems();
        Vector serverList = getServerList();
        for (int i = 0; i < serverList.size(); i++) {
            _serverName.addItem(serverList.get(i));
        }
        setInitialValues();
    }

    private void updateFindServerButton() {
        // False when the utility class cannot be loaded or the discovery setting is off.
        boolean showButton = false;
        try {
            showButton = new UtilsProxy().getEnableServerDiscovery();
        } catch (ReflectionProxyException e) {
            showButton = false;
        }
        ((JComponent) _findServer).setVisible(showButton);
    }

    public static Vector getServerList() {
        // Reads the directory sources again on every call; getClientSideServerName and getServer
        // both call it for each lookup.
        Vector serverList = new Vector();
        // Retrieve all entries from interfaces file.

        try {
            // The interfaces reader is initialised before entries are requested; a failure here is
            // swallowed and does not stop the LDAP step.
            DirectoryServiceHelperProxy proxy = new DirectoryServiceHelperProxy();
            proxy.initInterfacesDriver();
            Enumeration enumeration = proxy.entriesFromInterfaces();
            while (enumeration.hasMoreElements()) {
                checkAndAddServer(enumeration.nextElement(), serverList);
            }
        } catch (ReflectionProxyException ex) {
            if (0 != 0 && dbgEnabled()) {
                Dbg.printlnEx(ex.getCause(), "Error calling interfaces reader");
            }
        }

        // Retrieve all entries from LDAP.
        try {
            // LDAP entries are read only when the saved setting includes LDAP, and the read is
            // limited by the saved timeout.
            LDAPSettingProxy setting = new LDAPSettingProxy().getLDAPSetting();
            if (setting.getInclude()) {

                DirectoryServiceHelperProxy proxy = new DirectoryServiceHelperProxy();
                proxy.initLibtclDriver();
                Enumeration enumeration = proxy.entriesFromLDAP(setting.getTimeout());
                while (enumeration.hasMoreElements()) {
                    checkAndAddServer(enumeration.nextElement(), serverList);
                }

            }
        } catch (ReflectionProxyException ex) {
            if (0 != 0 && dbgEnabled()) {
                Dbg.printlnEx(ex.getCause(), "Error calling ldap reader");
            }
        }

        // Sorted by natural order, so the proxy objects must be mutually comparable; the combo
        // shows them in this order.
        Collections.sort(serverList);
        return serverList;
    }

    public static String getClientSideServerName(String hostName, String portNum) {
        // Compares normalised address:port strings, so a host name and its IP address can match
        // once _dsUtils is loaded. Returns the first matching server name, or null.
        String serverName = null;

        Iterator iter = getServerList().iterator();
        while (iter.hasNext()) {
            SyASEServerProxy server = (SyASEServerProxy) iter.next();
            String name = server.getName();
            String data = getIPAndPort(server.getHost(), server.getPort());
            if (data != null && data.equals(getIPAndPort(hostName, portNum))) {
                serverName = name;
                break;
            }
        }

        return serverName;
    }

    public static SyASEServerProxy getServer(String serverName) {
        // Case-insensitive name match over a freshly read list; null when nothing matches.
        SyASEServerProxy serverItem = null;
        Iterator iter = getServerList().iterator();
        while (iter.hasNext()) {
            SyASEServerProxy server = (SyASEServerProxy) iter.next();
            String name = server.getName();
            if (name.equalsIgnoreCase(serverName)) {
                serverItem = server;
                break;
            }
        }
        return serverItem;
    }

    private static void checkAndAddServer(Object entry, Vector serverList) {
        // Entries lacking either a host or a port are dropped, so every listed server has both;
        // getServerItem relies on this when it compares hosts.
        SyASEServerProxy server = new SyASEServerProxy(entry);
        String host = server.getHost();
        String port = server.getPort();

        if (host != null && host.length() > 0 && port != null && port.length() > 0) {
            serverList.add(server);
        }
    }

    private String getCharacterSet() {
        String result = null;

        // For an editable combo a typed value becomes the selected item, so this returns typed
        // text as well as listed names.
        Object characterSet = _characterSet.getSelectedItem();
        if (characterSet != null) {
            result = characterSet.toString();
        }

        return result;
    }

    private Vector getCharacterSetList() {
        Vector v = new Vector();
        // The localized DEFAULT label always comes first, which is why index 0 means "no explicit
        // character set".
        v.add(_res.get("DEFAULT"));

        String sybasePath = "";
        try {
            // Also stores the utility proxy in the static _dsUtils, enabling address-based
            // matching in getIPAndPort.
            _dsUtils = new UtilsProxy();
            sybasePath = _dsUtils.getSybasePath();
        } catch (ReflectionProxyException ex) {
            sybasePath = "";
        }

        try {
            // Character sets are taken from the names inside a charsets directory under the path
            // the utility reports.
            String charsetsLocation = new StringBuffer(String.valueOf(sybasePath)).append(File.separator)
                    .append("charsets").toString();
            File charsetsDir = new File(charsetsLocation);
            if (charsetsDir.exists()) {
                // Each entry name becomes an item, skipping META-INF in any case. If the path
                // exists but is not a directory, list() returns null, the loop throws, and the
                // catch appends the fixed list.
                String charsetListing[] = charsetsDir.list();
                for (int j = 0; j < charsetListing.length; ++j) {
                    String charSetName = charsetListing[j];
                    if (!charSetName.toUpperCase().equals("META-INF")) {
                        v.add(charSetName);
                    }
                }
            } else {
                // Fixed fallback list used when the directory is missing or cannot be read.
                addDefaultCharacterSets(v);
            }
        } catch (Exception e) {
            addDefaultCharacterSets(v);
        }

        return v;
    }

    private void addDefaultCharacterSets(Vector charSets) {
        charSets.add("cp437");
        charSets.add("cp850");
        charSets.add("cp852");
        charSets.add("cp1250");
        charSets.add("deckanji");
        charSets.add("eucgb");
        charSets.add("eucjis");
        charSets.add("eucksc");
        charSets.add("iso_1");
        charSets.add("iso88592");
        charSets.add("mac");
        charSets.add("roman8");
        charSets.add("sjis");
        charSets.add("utf8");
    }

    private String getLanguage() {
        String result = null;
        // A non-negative index means a listed LanguageItem, so its code is returned (e.g. ENGLISH
        // gives "us_english"); a typed value has index -1 and its text is returned as is.
        int index = _language.getSelectedIndex();
        Object selectedItem = _language.getSelectedItem();

        if (index > -1) {
            LanguageItem langItem = (LanguageItem) selectedItem;
            result = langItem.language;
        } else {
            result = selectedItem.toString();
        }

        return result;
    }

    private Vector getLanguageList() {
        Vector v = new Vector();

        // Each entry pairs a localized label with the code sent to the server; entry 0 is DEFAULT,
        // which getConnectionInfo skips.
        v.add(new LanguageItem((_res.get("DEFAULT")), "default"));
        v.add(new LanguageItem((_res.get("CHINESE")), "chinese"));
        v.add(new LanguageItem((_res.get("ENGLISH")), "us_english"));
        v.add(new LanguageItem((_res.get("FRENCH")), "french"));
        v.add(new LanguageItem((_res.get("GERMAN")), "german"));
        v.add(new LanguageItem((_res.get("JAPANESE")), "japanese"));
        v.add(new LanguageItem((_res.get("KOREAN")), "korean"));
        v.add(new LanguageItem((_res.get("POLISH")), "polish"));
        v.add(new LanguageItem((_res.get("PORTUGESE")), "portuguese"));
        v.add(new LanguageItem((_res.get("SPANISH")), "spanish"));
        v.add(new LanguageItem((_res.get("THAI")), "thai"));

        return v;
    }

    private static void setComboBoxPreferredWidth(JComboBox cb, int charWidth) {
        // Only shrinks: with an 'm' 9 pixels wide and charWidth 40 the cap is 360, so a combo
        // preferring 500 pixels becomes 360, while one preferring 200 keeps 200.
        Dimension dim = cb.getPreferredSize();
        FontMetrics fm = cb.getFontMetrics(cb.getFont());
        int maxWidth = fm.charWidth('m') * charWidth;
        if (dim.width > maxWidth) {
            dim.width = maxWidth;
            cb.setPreferredSize(dim);
        }
    }

    private JPanel createAdvancedPanel() {
        // Builds the Advanced tab: a label above a scrollable text area that takes all spare
        // space.
        int y = 0;

        JPanel fullPanel = new JPanel(new GridBagLayout());
        fullPanel.setName(_res.get("Advanced"));
        fullPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridwidth = 1;

        JLabel textLabel = new SybLabel(_res.get("AdvancedText"));
        c.gridx = 0;
        c.gridy = y++;
        c.weightx = 0;
        c.insets = new Insets(0, 0, VERT_SPACING, 0);
        fullPanel.add(textLabel, c);

        _advanced = new SybTextArea();
        // Tab moves focus out of the area instead of inserting a tab character into a parameter
        // line.
        _advanced.setTabMovesFocus(true);
        JScrollPane scrollPane = new JScrollPane(_advanced);
        c.gridx = 0;
        c.gridy = y++;
        c.weightx = 1;
        c.weighty = 1;
        c.fill = GridBagConstraints.BOTH;
        fullPanel.add(scrollPane, c);

        textLabel.setLabelFor(_advanced);

        return fullPanel;
    }

    private void setInitialValues() {
        // Clears the controls first so values left from an earlier use of the panel cannot leak
        // into this one.
        resetControls();

        if (_initialConnectionInfo != null)
            setInitialValues(_initialConnectionInfo);
    }

    private void setInitialValues(ConnectionInfo info) {
        // The info object is read and, when it names no server, also filled with the preference
        // values restored below.
        if (info.userid != null)
            _userid.setText(info.userid);

        if (info.password != null)
            _password.setText(info.password);

        if (info.serverName != null) {
            // Selecting the name fires itemStateChanged, whose updateHostPort fills the port
            // combo; that is why updateFilter can then match info.port against the listed
            // services.
            _serverName.setSelectedItem(info.serverName);
            if (info.port != -1) {
                updateFilter(String.valueOf(info.port));
            }
        } else if (info.host != null && info.port != -1) {
            // Without a server name, host and port become an ad hoc "host:port" entry; any
            // non-null service filter ticks SSL.
            _serverName.setSelectedItem(getHostAndPort(info.host, info.port));
            if (info.serviceFilter != null) {
                _sslCheckBox.setSelected(true);
            }
        }

        if (info.otherParms != null) {
            StringBuffer buf = new StringBuffer(128);
            // Tokens of the stored parameter string become one line each in the Advanced area, the
            // reverse of fillAdvancedInfo joining lines with ';'.
            ConnectionStringTokenizer tokenizer = new ConnectionStringTokenizer(info.otherParms);
            while (tokenizer.hasMoreTokens()) {
                String nextToken = tokenizer.nextToken();
                if (buf.length() > 0) {
                    buf.append('\n');
                }
                buf.append(nextToken);
            }
            ((JTextComponent) _advanced).setText(buf.toString());
        } else {
            // Without passed-in parameters the last saved Advanced text is shown; a missing
            // preference gives null, which clears the area.
            String advancedText = Preferences.load(SAVE_PREFIX, SAVE_ADVANCED);
            ((JTextComponent) _advanced).setText(advancedText);
        }

        // The agent port is shown only when set, not -1 and not the default, e.g. rmiPort "4000"
        // turns "srv" into "srv;4000".
        if (info.rmiPort != null && !info.rmiPort.equals(String.valueOf(-1))
                && !info.rmiPort.equals(DEFAULT_RMI_PORT)) {
            _serverNameTextField.setText(new StringBuffer(_serverNameTextField.getText()).append(RMI_PORT_SEP)
                    .append(info.rmiPort).toString());
        }

        // Neither a server name nor a full host and port was supplied, so the saved preferences
        // fill both the controls and the info object.
        if (info.serverName == null && (info.host == null || info.port == -1)) {

            // Load initial values from Preferences.
            String userID = Preferences.load(SAVE_PREFIX, SAVE_USER_NAME);
            _userid.setText(userID);
            info.userid = userID;

            String serverName = Preferences.load(SAVE_PREFIX, SAVE_SERVER_NAME);
            if (serverName != null) {
                _serverName.setSelectedItem(serverName);
                // Splits the saved text into agent port, server name or host and port inside info.
                fillConnectionInfo(info, serverName);
            }

            String port = Preferences.load(SAVE_PREFIX, SAVE_PORT_NUMBER);
            // The saved port is restored only if it matches a listed service; only then is
            // info.port taken from the port field.
            if (port != null
                    && updateFilter(port)) {

                info.port = getPort();
            }

            String ssl = Preferences.load(SAVE_PREFIX, SAVE_SSL);
            // SSL is restored only for ad hoc host:port names; for listed servers updateFilter
            // already derived it from the chosen service's filter.
            if (isAdHocServerName(serverName) && ssl != null) {
                _sslCheckBox.setSelected(Boolean.valueOf(ssl).booleanValue());
            }
        }

        // Caret to the start so the beginning of a long server name stays visible.
        _serverNameTextField.setCaretPosition(0);

        // Set the character set or language from Preferences if necessary.
        if (info.charset == null) {
            // Saved character set and language are applied only when the info object carries none.
            String charSet = Preferences.load(SAVE_PREFIX, SAVE_CHARSET);
            if (charSet != null) {
                _characterSet.setSelectedItem(charSet);
            }
        }
        if (info.language == null) {
            String language = Preferences.load(SAVE_PREFIX, SAVE_LANGUAGE);
            if (language != null) {
                _language.setSelectedItem(language);
            }
        }
    }

    private void resetControls() {
        // Index 0 selects the DEFAULT entries; setting the server name to "" fires the listeners,
        // which clear the dependent fields.
        _userid.setText("");
        _password.setText("");

        _serverName.setSelectedItem("");
        _language.setSelectedIndex(0);
        _characterSet.setSelectedIndex(0);
        ((JTextComponent) _advanced).setText("");
    }

    private void destroyGUI() {
        // Guarded by _panel, so a second call does nothing. All widget references are dropped
        // before the panel's components are removed.
        if (_panel != null) {
            _tabbedPane = null;
            _identificationPanel = null;
            _advancedPanel = null;
            _userid = null;
            _useridLabel = null;
            _password = null;
            _passwordLabel = null;
            _settings = null;
            _serverNameTextField = null;
            _serverName = null;
            _findServer = null;
            _infoLabel = null;
            _serverInfoLabel = null;
            _detailsButton = null;
            _hostLabel = null;
            _hostTextField = null;
            _portLabel = null;
            _portTextField = null;
            _portComboBox = null;
            _sslCheckBox = null;
            _charSeparator = null;
            _charMLabel = null;
            _charLabel = null;
            _characterSet = null;
            _langLabel = null;
            _language = null;
            _advanced = null;

            DialogUtils.removeComponents(_panel);
            _panel = null;
        }
    }

    protected JDialog getParentDialog() {
        // Nearest JDialog ancestor of the panel, or null when it is not inside one; the JDialog
        // class is looked up once and cached in jDialogClass.
        return (JDialog) SwingUtilities.getAncestorOfClass(jDialogClass != null ? jDialogClass
                : (jDialogClass = classForName("javax.swing.JDialog")), _panel);
    }

    public ConnectionInfo getConnectionInfo() {
        if (_panel == null) {
            // Before the GUI exists, the answer is built from the initial info alone.
            return new ConnectionInfo(_initialConnectionInfo);
        }

        ConnectionInfo info = new ConnectionInfo();
        info.userid = getUser();
        info.password = getPassword();

        String serverName = getServerName();
        if (serverName.length() != 0) {
            // Strips the agent port first, e.g. "srv;4000" gives rmiPort "4000" and name "srv".
            // The index must be greater than 0, so a leading ';' is not a separator.
            int index = serverName.indexOf(RMI_PORT_SEP);
            if (index > 0) {
                info.rmiPort = serverName.substring(index + RMI_PORT_SEP.length());
                serverName = serverName.substring(0, index);
            }
            // See if it's an ASE server name.
            if (serverName.indexOf(PORT_SEP) == -1) {
                info.serverName = serverName;
            }

            // Host and port always come from the detail fields, which the listeners keep in step
            // with the server-name text.
            info.host = getHostName();
            info.port = getPort();

            // Try to find the chosen server in the list of found
            // entries, to get its RMI port number.
            if (info.rmiPort == null && FindingASEsDialog._entries.size() > 0) {
                String infoIPAndPort = getIPAndPort(info.host, String.valueOf(info.port));
                Iterator iter = FindingASEsDialog._entries.iterator();
                while (iter.hasNext()) {
                    SyUAFASEEntryProxy entry = (SyUAFASEEntryProxy) iter.next();
                    String entryIPAndPort = getIPAndPort(entry.getHostName(), String.valueOf(entry.getPortNumber()));
                    if (infoIPAndPort.equals(entryIPAndPort)) {
                        info.rmiPort = entry.getRMIPort();
                        break;
                    }
                }
            }
        } else {
            // A blank server name clears all addressing, so connect builds no URL.
            info.serverName = null;
            info.host = null;
            info.port = -1;
        }

        // Character set.
        if (_characterSet.getSelectedIndex() > 0)
            info.charset = getCharacterSet();

        // Language.
        if (_language.getSelectedIndex() > 0)
            info.language = getLanguage();

        // SSL option.
        if (_sslCheckBox.isSelected())
            info.serviceFilter = "ssl";

        // Other parms.
        String otherParams = getAdvanced();
        // Non-blank Advanced text is joined into one ';'-separated string; otherwise otherParms is
        // set to an empty string rather than left unset.
        if (otherParams.length() != 0) {
            fillAdvancedInfo(info, otherParams);
        } else {
            info.otherParms = "";
        }

        // JDBC driver and database type.
        info.jdbcDriver = "com.sybase.jdbc3.jdbc.SybDriver";
        info.databaseType = 1;

        return info;
    }

    private void fillAdvancedInfo(ConnectionInfo info, String advancedParms) {
        // Joins Advanced lines with ';', e.g. "a=1\nb=2" gives "a=1;b=2". Blank lines vanish
        // because the tokenizer skips runs of CR and LF.
        StringBuffer buf = new StringBuffer(128);
        StringTokenizer tokenizer = new StringTokenizer(advancedParms, "\n\r");
        while (tokenizer.hasMoreTokens()) {
            String nextToken = tokenizer.nextToken();
            if (buf.length() > 0) {
                buf.append(';');
            }
            buf.append(nextToken);
        }
        if (buf.length() > 0) {
            info.otherParms = buf.toString();
        }
    }

    private void fillConnectionInfo(ConnectionInfo info, String serverName) {
        // Null info or name leaves info untouched.
        if (info == null || serverName == null) {
            return;
        }

        // Example: "h:5000;4000" gives rmiPort "4000", host "h", port 5000 and serverName null;
        // "h:abc" gives host null and port -1.
        int rmiIndex = serverName.indexOf(RMI_PORT_SEP);
        if (rmiIndex > 0) {
            info.rmiPort = serverName.substring(rmiIndex + RMI_PORT_SEP.length());
            serverName = serverName.substring(0, rmiIndex);
        }

        // The first ':' splits host from port here, while verifyServerName and updateHostPort
        // split at the last ':'.
        int portIndex = serverName.indexOf(PORT_SEP);
        if (portIndex == -1) {
            info.serverName = serverName;
        } else {
            info.serverName = null;
            info.host = serverName.substring(0, portIndex);
            try {
                int port = Integer.parseInt(serverName.substring(portIndex + 1));
                info.port = port;
            } catch (NumberFormatException e) {
                info.host = null;
                info.port = -1;
            }
        }
    }

    private SyASEServerProxy getServerItem(String serverName, String hostName, String portNum) {
        // Searches only SyASEServerProxy items, so typed strings in the combo are ignored. Returns
        // the first hit, or null.
        SyASEServerProxy result = null;

        for (int i = 0; i < _serverName.getItemCount(); ++i) {
            Object item = _serverName.getItemAt(i);
            if (item instanceof SyASEServerProxy) {
                SyASEServerProxy server = (SyASEServerProxy) item;
                String itemServerName = server.getName();

                // With host and port given, the host must match ignoring case and one of the
                // server's services must have that port. A name is then required to match only
                // when it is a plain listed name.
                if (hostName != null && portNum != null) {
                    if (!server.getHost().equalsIgnoreCase(hostName)) {
                        continue;
                    }

                    Iterator iter = server.getEntry().getServices().iterator();
                    while (iter.hasNext()) {
                        ServiceProxy service = new ServiceProxy(iter.next());
                        if (service.hasPort() && service.getPort().equalsIgnoreCase(portNum)) {
                            if (serverName == null || serverName.lastIndexOf(PORT_SEP) > 0
                                    || itemServerName.equals(serverName)) {
                                // Returns on the first matching service; a name mismatch moves on
                                // to the next service of the same server.
                                return server;
                            } else {
                                continue;
                            }
                        }
                    }
                } else if (itemServerName.equals(serverName)) {
                    // Without host and port, only an exact, case-sensitive name match counts.
                    result = server;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Connect using the current connectionInfo.
     * 
     * @return an open connection if successful, null if not
     */
    public Connection connect(ArrayList warningArray) {
        // Same as the two-argument form with no overrides.
        return connect(warningArray, null);
    }

    /**
     * Connect using the current connectionInfo merged with the information given in the overrides object. The
     * overrides take precedence over the current connectionInfo.
     */
    public Connection connect(ArrayList warningArray, ConnectionInfo overrides) {
        // Returns the open connection, or null after an error has already been shown to the user.
        Connection con = null;
        Properties parms = new Properties();
        // The panel's values are read first and then merged with any overrides, which win.
        ConnectionInfo info = getConnectionInfo();

        if (0 != 0 && dbgEnabled()) {
            Dbg.printlnEx((new StringBuffer("ConnectionInfo=")).append(info).append("\n").append("Overrides=")
                    .append(overrides).toString());
        }

        if (overrides != null) {
            info.merge(overrides);
        }

        StringBuffer url = new StringBuffer();

        // A missing driver class goes to displayError as ClassNotFoundException.
        try {
            // Register the Sybase driver.
            Class.forName("com.sybase.jdbc3.jdbc.SybDriver");

            // Build the URL from the host name and port, if both are known.
            if (info.host == null || info.port == -1) {
                /* No usable host name or port. */
                if (0 != 0 && dbgEnabled()) {
                    Dbg.printlnEx("Either info.host or info.port is invalid");
                }
            } else {
                // Using Host name and port.
                url.append("jdbc:sybase:Tds:");
                // With no host or no port the URL stays empty; DriverManager then throws an
                // SQLException, which goes to displayError like any other connection failure.
                url.append(info.host);
                url.append(":");
                url.append(info.port);
            }

            // Pass in the parameters.
            parms.put("HOSTNAME", _clientHostName);
            // The properties are a Hashtable, so a null user would throw NullPointerException
            // here; getUser returns non-null whenever the GUI exists.
            parms.put("USER", info.userid);

            if (info.password != null) {
                parms.put("PASSWORD", info.password);
            }

            if (info.charset != null) {
                parms.put("CHARSET", info.charset);
            }

            if (info.language != null) {
                parms.put("LANGUAGE", info.language);
            }

            // Uses the caller's application name, or a fixed name when none is set.
            if (info.appName != null) {
                parms.put("APPLICATIONNAME", info.appName);
            } else {
                parms.put("APPLICATIONNAME", "DBISQL");
            }

            // The SSL socket factory is set only when the service filter equals "ssl" exactly,
            // which is what getConnectionInfo writes.
            if (info.serviceFilter != null && info.serviceFilter.equals("ssl")) {
                parms.put("SYBSOCKET_FACTORY", "com.sybase.util.ds.ssl.SSLSocketFactoryASE");
            }

            // All other properties as well - only the first equals sign
            // separates the key from the value.
            String others = getAdvanced();
            // Advanced lines are parsed again, split on "\n" only. Each line is trimmed, but the
            // key and value are not trimmed separately, and only the first '=' splits. These
            // entries are put last, so they replace same-named properties set above.
            if (others.length() > 0) {
                String[] propertyPairs = others.split("\n");
                for (int i = 0; i < propertyPairs.length; i++) {
                    String pair = propertyPairs[i].trim();
                    if (pair.length() != 0) {
                        int eqIndex = pair.indexOf("=");
                        if (eqIndex != -1) {
                            parms.put(pair.substring(0, eqIndex), pair.substring(eqIndex + 1));
                        }
                    }
                }
            }

            parms.put("JCONNECT_VERSION", Integer.toString(0));

            if (0 != 0 && dbgEnabled()) {
                Dbg.printlnEx((new StringBuffer("Connecting with URL=")).append(url.toString()).append(", parms=")
                        .append(parms.toString()).toString());
            }

            // Connect to the server.
            if (DSSettingsProxy.getEnableLoginTimeout()) {
                // DriverManager's login timeout is global for the JVM and stays set after this
                // call.
                DriverManager.setLoginTimeout(DSSettingsProxy.getLoginTimeout());
            }
            // A single connection attempt; the special SQL state handled below triggers a second
            // one.
            con = DriverManager.getConnection(url.toString(), parms);

        } catch (ClassNotFoundException cfnfe) {
            displayError(cfnfe);
        } catch (SQLException ex) {
            // On SQL state 01ZZZ the user is asked for a new password, and the connection is
            // retried once with it appended to the URL as a NEWPASSWORD parameter.
            if (ex != null && "01ZZZ".equals(ex.getSQLState())) {
                try {
                    if (con != null) {
                        con.close();
                    }
                } catch (SQLException sqle) {
                }

                try {
                    // A null result (dialog cancelled, or the reflective call failed) skips the
                    // retry, so con stays null.
                    String newPassword = new NewPasswordDialogProxy(getParentDialog(), info.password).create();
                    if (newPassword != null) {
                        url.append(new StringBuffer().append("?NEWPASSWORD=\"").append(newPassword).append("\"")
                                .toString());

                        try {
                            con = DriverManager.getConnection(url.toString(), parms);
                        } catch (SQLException sqle) {
                            displayError(sqle);
                        }
                    }
                } catch (ReflectionProxyException ex2) {
                    // The password dialog class could not be loaded, so the install error is shown
                    // instead.
                    displayInstallError(ex2);
                }
            } else {
                // Every other SQL failure goes through the state-specific messages in
                // handleSQLException.
                displayError(ex);
            }
        } finally {
            // Set the textsize to 2^31-1 if a connection exists
            // and put any warnings on our list.
            if (con != null) {
                try {
                    // Runs only when a connection exists. The textsize is set to the largest int,
                    // and warnings are copied in chain order and then cleared, so the caller
                    // receives each one once.
                    con.createStatement().execute("set textsize 2147483647");

                    if (warningArray != null) {
                        SQLWarning last = con.getWarnings();
                        while (last != null) {
                            warningArray.add(last);
                            last = last.getNextWarning();
                        }
                        con.clearWarnings();
                    }
                } catch (SQLException sqle2) {
                    if (0 != 0 && Dbg.enabled("com.sybase.ase.logon")) {
                        Dbg.printlnEx(sqle2, "Warning! Could not set textsize option.");
                    }
                }
            }
        }

        // Null here means every attempt failed and the user has already seen an error.
        return con;
    }

    /**
     * Displays an error based upon the type of the exception.
     */
    public void displayError(Exception ex) {
        if (0 != 0 && dbgEnabled()) {
            Dbg.printlnEx(ex, "Displaying error");
        }

        // Routes by exception type: missing driver, SQL failure, or anything else.
        if (ex instanceof ClassNotFoundException) {
            handleDriverNotFound(ex);
        } else if (ex instanceof SQLException) {
            handleSQLException((SQLException) ex);
        } else {
            handleGenericException(ex);
        }
    }

    private void handleGenericException(Exception ex) {
        StringBuffer error = new StringBuffer();

        // Only the exception's own message is shown, with no remedy and no extra details.
        String errMsg = ex.getLocalizedMessage();
        String remedy = null;

        displayConnectionError(errMsg, remedy, error.toString());
    }

    private void handleSQLException(SQLException ex) {
        StringBuffer error = new StringBuffer();
        String lineSep = System.getProperty("line.separator");
        String errMsg = null;
        String remedy = null;

        // The vendor code comes from the chained (next) exception, not the outer one; it is 0 when
        // there is none.
        SQLException lastException = ex.getNextException();
        int vendorCode = 0;
        if (lastException != null) {
            vendorCode = lastException.getErrorCode();
        }

        String SQLState = ex.getSQLState();

        // JZ00L with a chained exception shows the chained message; vendor code 4002 also moves
        // focus to the user field.
        if (SQLState != null && SQLState.equals("JZ00L") && lastException != null) {
            switch (vendorCode) {
            case 4002:
                _tabbedPane.setSelectedComponent(_identificationPanel);
                _userid.requestFocus();
                errMsg = lastException.getLocalizedMessage();
                remedy = null;
                break;
            default:
                errMsg = lastException.getLocalizedMessage();
                remedy = null;
                break;
            }
        } else if (SQLState != null && SQLState.equals("JZ004")) {
            // JZ004 gets a fixed user-name message and focus on the user field.
            errMsg = _res.get("You must give a user name.");
            remedy = null;

            _tabbedPane.setSelectedComponent(_identificationPanel);
            _userid.requestFocus();
        } else if (SQLState != null && SQLState.equals("JZ006")) {
            // JZ006 adds the server-not-found remedy and focuses the server combo.
            errMsg = _res.get("Connection refused.");
            remedy = _res.get("ErrServerNotFoundRemedy");

            _tabbedPane.setSelectedComponent(_identificationPanel);
            _serverName.requestFocus();
        } else if (ex.getMessage().indexOf("[Adaptive Server Anywhere]") != -1) {
            // Messages carrying that bracketed tag are handled by the outer error code: -103
            // focuses the user field, and -100 adds the server-not-found remedy and focuses the
            // server combo.
            switch (ex.getErrorCode()) {
            case -103:
                errMsg = stripODBCHeader(ex.getLocalizedMessage());
                remedy = null;

                _tabbedPane.setSelectedComponent(_identificationPanel);
                _userid.requestFocus();
                break;

            case -100:
                errMsg = stripODBCHeader(ex.getLocalizedMessage());
                remedy = _res.get("ErrServerNotFoundRemedy");

                _tabbedPane.setSelectedComponent(_identificationPanel);
                _serverName.requestFocus();
                break;

            default:
                errMsg = stripODBCHeader(ex.getLocalizedMessage());
                remedy = null;
                break;
            }
        }

        else {
            // Fallback: the bracket-stripped message, with the chained exception's message put at
            // the top of the details.
            errMsg = stripODBCHeader(ex.getLocalizedMessage());
            remedy = null;

            Throwable lastEx = ex.getNextException();
            if (lastEx != null) {
                error.append(stripODBCHeader(lastEx.getLocalizedMessage()));
                error.append(lineSep);
            }
        }

        // The four-argument form adds codes and states for the exception and its chained exception
        // to the details.
        displayConnectionError(ex, errMsg, remedy, error.toString());
    }

    private String stripODBCHeader(String errMsg) {
        // Keeps the text after the last ']', e.g. "[A][B] Login failed" gives " Login failed" with
        // its leading space. Text without ']' is returned unchanged.
        int endIndex = errMsg.lastIndexOf("]");
        if (endIndex == -1) {
            return errMsg;
        } else {
            return errMsg.substring(endIndex + 1);
        }
    }

    private void handleDriverNotFound(Exception ex) {
        String lineSep = System.getProperty("line.separator");
        StringBuffer error = new StringBuffer(128);

        // Details list the driver message and then each class path entry on its own indented line,
        // so the user can see where the driver was looked for.
        error.append(_res.get("Missing JDBC driver"));
        error.append(lineSep);
        error.append(ex.getLocalizedMessage());
        error.append(lineSep);
        error.append(lineSep);
        error.append(_res.get("Classpath"));
        error.append(lineSep);

        String classpath = System.getProperty("java.class.path");
        // The path separator is ':' or ';', neither of which is special in a regular expression,
        // so split treats it literally.
        String[] lines = classpath.split(File.pathSeparator);

        for (int i = 0; i < lines.length; ++i) {
            error.append("    ");
            error.append(lines[i]);
            error.append(lineSep);
        }

        String errMsg = _res.get("The JDBC driver could not be loaded.");
        // An empty but non-null remedy still adds two line separators to the main message.
        String remedy = "";

        displayConnectionError(errMsg, remedy, error.toString());
    }

    private void displayConnectionError(Exception ex, String errMsg, String remedy, String error) {
        String lineSep = System.getProperty("line.separator");
        // Caller-supplied details come first, then the exception message, then error code and SQL
        // state for the exception and for its chained exception when present.
        StringBuffer errorBuf = new StringBuffer(error);

        if (errorBuf.length() > 0)
            errorBuf.append(lineSep);

        errorBuf.append(ex.getLocalizedMessage());
        errorBuf.append(lineSep);

        if (ex instanceof SQLException) {
            errorBuf.append(_res.getFormatted("\tError code={0}", Integer.toString(((SQLException) ex).getErrorCode())));
            errorBuf.append(lineSep);

            errorBuf.append(_res.getFormatted("\tSQL state={0}", ((SQLException) ex).getSQLState()));
            errorBuf.append(lineSep);

            SQLException lastException = ((SQLException) ex).getNextException();
            if (lastException != null) {
                errorBuf.append(lastException.getLocalizedMessage());
                errorBuf.append(lineSep);

                errorBuf.append(_res.getFormatted("\tError code={0}", Integer.toString(lastException.getErrorCode())));
                errorBuf.append(lineSep);

                errorBuf.append(_res.getFormatted("\tSQL state={0}", lastException.getSQLState()));
                errorBuf.append(lineSep);
            }
        }

        displayConnectionError(errMsg, remedy, errorBuf.toString());
    }

    private void displayConnectionError(String errMsg, String remedy, String error) {
        String lineSep = System.getProperty("line.separator");

        StringBuffer mainBuf = new StringBuffer();
        // Main text: a fixed heading, a blank line, the message, and the remedy after another
        // blank line when not null.
        mainBuf.append(_res.get("Could not connect to the database"));
        mainBuf.append(lineSep);
        mainBuf.append(lineSep);
        mainBuf.append(errMsg);

        if (remedy != null) {
            mainBuf.append(lineSep);
            mainBuf.append(lineSep);
            mainBuf.append(remedy);
        }

        StringBuffer errBuf = new StringBuffer(error);
        if (errBuf.length() > 0)
            errBuf.append(lineSep);

        errBuf.append(_res.get("Connection parameters:"));
        errBuf.append(lineSep);
        errBuf.append(_res.getFormatted("\tUser={0}", getUser()));
        errBuf.append(lineSep);

        // The password is masked with one asterisk per character, e.g. "abc" shows as "***".
        int pwdLen = getPassword().length();
        StringBuffer asterisks = new StringBuffer(pwdLen);
        while (pwdLen-- > 0)
            asterisks.append('*');
        errBuf.append(_res.getFormatted("\tPassword={0}", asterisks.toString()));
        errBuf.append(lineSep);

        // Lists the remaining connection parameters (ENG and the Advanced pairs); UID and PWD are
        // skipped because they already appear above.
        buildConnectionString(new ConnectionStringBuilder() {
            public final void addParm(String key, String value) {
                if ((key.equalsIgnoreCase("UID")) || (key.equalsIgnoreCase("PWD")))
                    return;

                errBuf.append(_res.getFormatted("\t{0}={1}", key, value));
                errBuf.append(lineSep);
            }
        });

        // The dialog's owner is the window holding the panel when that is a JDialog or JFrame,
        // otherwise the host's frame; the title always comes from the host's frame.
        Frame fParent = _host.getParentingFrame();
        Window window = SwingUtilities.windowForComponent(_panel);
        if (window instanceof JDialog) {
            DetailsErrorDialog.showDetailsErrorDialog((JDialog) window, fParent.getTitle(), mainBuf.toString(),
                    errBuf.toString(), null);
        } else if (window instanceof JFrame) {
            DetailsErrorDialog.showDetailsErrorDialog((JFrame) window, fParent.getTitle(), mainBuf.toString(),
                    errBuf.toString(), null);
        } else {
            DetailsErrorDialog.showDetailsErrorDialog((Frame) fParent, fParent.getTitle(), mainBuf.toString(),
                    errBuf.toString(), null);
        }
    }

    /**
     * Returns the stock ID for this LogonSource.
     * 
     * @return the stock ID
     */
    public int getStockLogonSourceID() {
        return 2;
    }

    /**
     * Returns the display name of the LogonSource.
     * 
     * @return The display name.
     */
    public String getDisplayName() {
        return _res.get("ADAPTIVE_SERVER_ENTERPRISE");
    }

    /**
     * Returns the icon of the LogonSource.
     * 
     * @return The icon
     */
    public Icon getIcon() {
        return ASAComponentsImageLoader.getImageIcon("ase", 1001);
    }

    /**
     * _helpJARLocation is set by setHelpFileLocation and decides hasHelp; _helpViewer is created
     * on first use and then reused.
     */
    private String _helpJARLocation = null;
    private HelpViewer _helpViewer = null;

    /**
     * Calls the Sybase help system to show help for the current page.
     */
    public void showHelp() {
        // Chooses the topic from the visible tab and attaches help to the enclosing dialog.
        showHelp(getHelpContextId(), getParentDialog());
    }

    public void showHelp(String helpid, JDialog activeDialog) {
        // If the viewer cannot be created, an error is shown and _helpViewer stays null, so the
        // next call tries again.
        if (_helpViewer == null) {
            try {
                _helpViewer = FactoryHelp.getViewer(_helpJARLocation, "dbma", Integer.toString(9));
            } catch (HelpNotFoundException e) {
                DetailsErrorDialog.showDetailsErrorDialog(activeDialog, activeDialog.getTitle(), _res
                        .get("Help could not be displayed."), e, null);
            }
        }
        if (_helpViewer != null) {
            _helpViewer.turnPage(helpid, activeDialog);
        }
    }

    /**
     * Returns a boolean indicating if this LogonSource has help.
     * 
     * @return true if there is help, false if not
     */
    public boolean hasHelp() {
        // True once setHelpFileLocation has been called.
        return (_helpJARLocation != null);
    }

    /**
     * Indicates the directory which contains the help files for this LogonSource to display
     */
    public void setHelpFileLocation(File f) {
        // Stores the absolute path that showHelp passes to the help factory.
        _helpJARLocation = f.getAbsolutePath();
    }

    private static boolean dbgEnabled() {
        return 0 != 0 && Dbg.isMessageTypeEnabled("com.sybase.ase.logon.ASEDatabaseSource");
    }

    private boolean verifyServerName() {
        boolean result = false;

        // Valid means a listed server name, or "host:port" with a non-empty host and a port from 0
        // to 65535, each optionally followed by ";agentport" with a non-negative integer.
        String serverName = _serverNameTextField.getText();

        String agentPort = null;
        int index = serverName.indexOf(RMI_PORT_SEP);
        if (index > 0) {
            agentPort = serverName.substring(index + RMI_PORT_SEP.length());
            serverName = serverName.substring(0, index);
            // make sure the agent port is valid
            int port = -1;
            // "srv;x" and "srv;-1" fail here before any name lookup.
            try {
                port = Integer.valueOf(agentPort).intValue();
            } catch (NumberFormatException e) {
                return false;
            }
            if (port < 0) {
                return false;
            }
        }

        // Listed names are looked up without the agent suffix; a hit also sets a tooltip showing
        // host, ports and agent port.
        SyASEServerProxy server = getServerItem(serverName, null, null);
        if (server != null) {
            result = true;
            _serverName.setToolTipText(getToolTipText(server, agentPort));
        } else {
            // Splits at the last ':', e.g. "a:b:5000" gives host "a:b" and port 5000. "h:70000"
            // fails because 1 << 16 is 65536.
            index = serverName.lastIndexOf(PORT_SEP);
            if (index > 0) {
                String host = serverName.substring(0, index);
                String port = serverName.substring(index + PORT_SEP.length());
                int portNum = -1;
                try {
                    portNum = Integer.valueOf(port).intValue();
                } catch (NumberFormatException e) {
                    return false;
                }

                result = (host.length() > 0 && portNum >= 0 && portNum < (1 << 16));

                if (result) {
                    _serverName.setToolTipText(getToolTipText(host, port, agentPort));
                }
            }
        }

        return result;
    }

    private void enableOKButton() {
        // OK needs both a valid server name and a non-blank user; an invalid name also swaps in an
        // error tooltip on the combo.
        boolean enableOK = true;

        enableOK = verifyServerName();

        if (!enableOK) {
            _serverName.setToolTipText(_res.get("INVALID_SERVER_NAME"));
        }

        enableOK = enableOK && getUser().length() > 0;

        _host.enableOKButton(enableOK);
    }

    private String getToolTipText(SyASEServerProxy server, String agentPort) {
        // HTML tooltip listing the server's host, then one line per service port with its filter
        // when present, and finally the agent port.
        String hostName = server.getHost();
        String tip = new StringBuffer("<HTML>").append(_res.get("HostName")).append(hostName).append("<BR>")
                .toString();

        List services = server.getEntry().getServices();
        String lineBreak = "";
        Iterator iter = services.iterator();

        while (iter.hasNext()) {
            ServiceProxy service = new ServiceProxy(iter.next());

            if (service.hasPort()) {
                String port = service.getPort();
                String filter = service.getFilter();

                String text = new StringBuffer(lineBreak)
                        .append(_res.get("PortNumber"))
                        .append(port)
                        .append((filter != null && filter.length() > 0) ? _res.get("FILTER") + filter
                                : "").toString();
                tip = new StringBuffer(tip).append(text).toString();
                lineBreak = "<BR>";
            }
        }

        return getToolTipAgentPortText(tip, agentPort);
    }

    private String getToolTipText(String host, String port, String agentPort) {
        // Tooltip for ad hoc "host:port" names, built the same way as for listed servers.
        String tip = new StringBuffer("<HTML>").append(_res.get("HostName")).append(host).append("<BR>")
                .append(_res.get("PortNumber")).append(port).toString();

        return getToolTipAgentPortText(tip, agentPort);
    }

    private String getToolTipAgentPortText(String tip, String agentPort) {
        // Closes the HTML; a non-null agent port gets one more line before the closing tag.
        String result = tip;

        if (agentPort == null) {
            result = new StringBuffer(result).append("</HTML>").toString();
        } else {
            String text = new StringBuffer("<BR>").append(_res.get("AgentPortNumber")).append(agentPort)
                    .append("</HTML>").toString();
            result = new StringBuffer(result).append(text).toString();

        }

        return result;
    }

    //
    // DocumentListener
    //
    public void changedUpdate(DocumentEvent e) {
        // All three document events just re-check the OK button.
        textValueChanged();
    }

    public void insertUpdate(DocumentEvent e) {
        textValueChanged();
    }

    public void removeUpdate(DocumentEvent e) {
        textValueChanged();
    }

    private void textValueChanged() {
        enableOKButton();
    }

    //
    // KeyListener
    //
    public void keyPressed(KeyEvent e) {
        // Enter in the server, host or port field acts as an OK click and is consumed, so the
        // field's own Enter handling does not also run.
        if ((e.getKeyCode() == KeyEvent.VK_ENTER)
                && (e.getSource() == _serverNameTextField || e.getSource() == _hostTextField
                        || e.getSource() == _portTextField)) {
            _host.simulateOKButtonClick();
            e.consume();
        }
    }

    public void keyReleased(KeyEvent e) {
        // Action keys, Control, Meta and any key released while a modifier is held are ignored.
        // Host and port edits rebuild the server-name text, and server-name edits rebuild host and
        // port.
        Object source = e.getSource();
        if (e.isActionKey()) {
            return;
        }
        int code = e.getKeyCode();
        if (code == KeyEvent.VK_CONTROL || code == KeyEvent.VK_META || (e.getModifiers() > 0)) {
            return;
        }

        if (source == _hostTextField) {
            updateServer();
        } else if (source == _portTextField) {
            updateServer();
        } else if (source == _serverNameTextField) {
            updateHostPort();
        }
    }

    public void keyTyped(KeyEvent e) {
    }

    //
    // ItemListener
    //
    public void itemStateChanged(ItemEvent e) {
        // Only SELECTED events count, so the deselect half of a selection change does no work.
        if (e.getStateChange() == ItemEvent.SELECTED) {
            if (e.getSource() == _serverName) {
                updateHostPort();
            } else if (e.getSource() == _portComboBox) {
                updateServer();
            }
        }
    }

    //
    // ActionListener
    //
    public void actionPerformed(ActionEvent e) {
        // The SSL box changes no connection data here; it only refreshes the summary label.
        Object source = e.getSource();
        if (source == _findServer) {
            handleFindServer();
        } else if (source == _settings) {
            handleSettings();
        } else if (source == _detailsButton) {
            showDetails(_detailsButton.isSelected());
        } else if (source == _sslCheckBox) {
            updateServerInfo();
        }
    }

    private void showDetails(boolean show) {
        ((JComponent) _serverInfoLabel).setVisible(!show);
        ((JComponent) _infoLabel).setVisible(!show);

        ((JComponent) _hostLabel).setVisible(show);
        // Collapsed, only the summary label shows the address; expanded, the editable host, port,
        // SSL, character set and language rows replace it.
        _hostTextField.setVisible(show);
        ((JComponent) _portLabel).setVisible(show);
        _portComboBox.setVisible(show);
        _sslCheckBox.setVisible(show);
        _charSeparator.setVisible(show);
        _charMLabel.setVisible(show);
        ((JComponent) _charLabel).setVisible(show);
        _characterSet.setVisible(show);
        ((JComponent) _langLabel).setVisible(show);
        _language.setVisible(show);

        // The parent dialog is resized to its new preferred height, keeping its width, so the
        // hidden rows leave no gap.
        JDialog d = getParentDialog();
        if (d != null) {
            d.setSize(d.getSize().width, d.getPreferredSize().height);
            d.show();
        }
    }

    private boolean updateFilter(String port) {
        // SSL is cleared first, so a port with no matching service ends up unticked.
        _sslCheckBox.setSelected(false);
        for (int i = 0; i < _portComboBox.getItemCount(); i++) {
            Object item = _portComboBox.getItemAt(i);
            if (item == null || !(item instanceof ServiceProxy)) {
                continue;
            }
            ServiceProxy service = (ServiceProxy) item;
            // Exact text match on the service port, e.g. services 5000 (no filter) and 5001
            // (filter "ssl"): "5001" ticks SSL and returns true, while "6000" returns false.
            if (service.getPort().equals(port)) {
                String filter = service.getFilter();
                boolean filterIsSSL = filter != null && filter.toLowerCase().equals("ssl");
                _sslCheckBox.setSelected(filterIsSSL);
                // Selecting the service can fire itemStateChanged on the port combo, which runs
                // updateServer unless the caller has removed this listener.
                _portComboBox.setSelectedItem(service);
                _portTextField.setCaretPosition(port.length());
                return true;
            }
        }
        return false;
    }

    private void populatePorts(SyASEServerProxy server, String initialPort) {
        // Only services with a port are listed; the initial port, or the server's own port when
        // none is given, picks the selection and the SSL state.
        _portComboBox.removeAllItems();

        Iterator iter = server.getEntry().getServices().iterator();
        while (iter.hasNext()) {
            ServiceProxy service = new ServiceProxy(iter.next());
            if (service.hasPort()) {
                _portComboBox.addItem(service);
            }
        }

        updateFilter(initialPort == null ? server.getPort() : initialPort);
    }

    private boolean isAdHocServerName(String serverName) {
        // True only when ':' appears after the first character, e.g. "h:1" is ad hoc while ":1"
        // and null are not.
        return serverName != null && serverName.indexOf(PORT_SEP) > 0;
    }

    private void updateHostPort() {
        // The current port text is kept before the combo is emptied; it is used when a listed name
        // is chosen without an explicit port.
        String portText = _portTextField.getText();
        String initialPort = "";

        _portComboBox.removeAllItems();

        String serverName = _serverNameTextField.getText();

        String agentPort = null;
        boolean hasAgentPort = false;
        // A non-numeric agent suffix is dropped but the separator is put back below, e.g. "srv;ab"
        // ends as the name followed by a bare ";".
        int index = serverName.indexOf(RMI_PORT_SEP);
        if (index > 0) {
            hasAgentPort = true;
            agentPort = serverName.substring(index + RMI_PORT_SEP.length());
            serverName = serverName.substring(0, index);
            try {
                Integer.valueOf(agentPort).intValue();
            } catch (NumberFormatException e) {
                agentPort = null;
            }
        }

        boolean hasPort = false;
        // The last ':' splits host and port; a non-numeric port becomes null but still marks the
        // text as having a port.
        index = serverName.lastIndexOf(PORT_SEP);
        String host = null;
        String port = null;
        SyASEServerProxy server;

        if (index > 0) {
            hasPort = true;
            host = serverName.substring(0, index);
            port = serverName.substring(index + PORT_SEP.length());
            try {
                Integer.valueOf(port).intValue();
            } catch (NumberFormatException e) {
                port = null;
            }
            // With a port, the server is matched by host and service port; otherwise by exact
            // name.
            server = getServerItem(serverName, host, port);
        } else {
            server = getServerItem(serverName, null, null);
        }

        if (server != null) {
            _hostTextField.setText(server.getHost());
            // For a matched server SSL comes from the chosen service's filter, so the check box is
            // disabled.
            _sslCheckBox.setEnabled(false);

            populatePorts(server, hasPort ? port : portText);

            // The item listener is removed around the selection so updateHostPort does not run
            // again recursively; updateServer then rewrites the name text from the server.
            _serverName.removeItemListener(this);
            _serverName.setSelectedItem(server);
            updateServer();
            _serverName.addItemListener(this);

            initialPort = server.getPort();
        } else {
            // No match: the name text loses its agent suffix (it is re-added below), SSL becomes
            // editable, and host and port are copied from an ad hoc name.
            _serverNameTextField.setText(serverName);
            _sslCheckBox.setEnabled(true);

            if (host != null && host.length() > 0) {
                _hostTextField.setText(host);
                if (port != null) {
                    _portTextField.setText(port);
                    initialPort = port;
                }
            }
        }

        // Re-adds the agent part that was removed while matching.
        if (hasAgentPort) {
            _serverNameTextField.setText(new StringBuffer(_serverNameTextField.getText()).append(RMI_PORT_SEP)
                    .toString());
            if (agentPort != null) {
                _serverNameTextField.setText(new StringBuffer(_serverNameTextField.getText()).append(agentPort)
                        .toString());
            }
        }

        if (server != null) {
            // The caret goes to the end of the rewritten text so further typing appends.
            _serverNameTextField.setCaretPosition(_serverNameTextField.getText().length());
        }
        // No port came from the matched server or the typed name, so the port text is cleared; the
        // earlier text is then offered to updateFilter.
        if (initialPort.length() == 0) {
            _portTextField.setText("");
            if (portText.length() > 0) {
                updateFilter(portText);
            }
        }

        // Refreshes the collapsed summary from the fields just set.
        updateServerInfo();
    }

    private void updateServer() {
        String host = _hostTextField.getText();
        String port = _portTextField.getText();
        // Matches the host and port fields against the listed servers, using the current name text
        // for the name check.
        SyASEServerProxy server = getServerItem(_serverNameTextField.getText(), host, port);
        boolean notReady = server == null;

        // SSL is editable only for ad hoc addresses; a listed service fixes it.
        _sslCheckBox.setEnabled(notReady);

        updateFilter(port);

        if (notReady) {
            // Ad hoc: the name text becomes "host:port", e.g. host "h" and port "5000" give
            // "h:5000", and an empty port gives "h:".
            String name = new StringBuffer(host).append(":").append(port).toString();
            _serverNameTextField.setText(name);
        } else {
            // Repopulated with the port listener removed so itemStateChanged does not call back
            // into updateServer.
            _portComboBox.removeItemListener(this);
            populatePorts(server, port);
            _portComboBox.addItemListener(this);

            _serverName.setSelectedItem(server);
            _serverNameTextField.setText(server.toString());
        }

        updateServerInfo();
    }

    private void updateServerInfo() {
        // Parts with empty values are left out, so blank fields give an empty HTML label.
        String hostName = _hostTextField.getText();
        String host = hostName.length() > 0 ? new StringBuffer("<i>").append(_res.get("HostName")).append("</i>")
                .append(hostName).toString() : "";

        String port = _portTextField.getText();
        String portNum = port.length() > 0 ? new StringBuffer("<i>").append(_res.get("PortNumber")).append("</i>")
                .append(port).toString() : "";

        String sslStr = _sslCheckBox.isSelected() ? new StringBuffer("<i>").append(_res.get("FILTER")).append("</i>")
                .append("SSL").toString() : "";

        _serverInfoLabel
                .setText(new StringBuffer("<html>").append(host).append(portNum).append(sslStr).append("</html>")
                        .toString());
    }

    private void handleFindServer() {
        List entries = new ArrayList();
        boolean hasFilters = false;

        DiscoveryFilterProxy discoverFilterProxy = null;
        try {
            // Discovery settings and filters come through proxies; if loading fails the list stays
            // empty and no filters are assumed.
            List settings = new DiscoverySettingProxy().getDiscoverySettings();
            Iterator iter = settings.iterator();
            while (iter.hasNext()) {
                DiscoverySettingProxy setting = new DiscoverySettingProxy(iter.next());
                entries.add(setting);
            }

            discoverFilterProxy = new DiscoveryFilterProxy();
            hasFilters = discoverFilterProxy.hasFilters();
        } catch (ReflectionProxyException e) {
            if (0 != 0 && dbgEnabled()) {
                Dbg.printlnEx(e, (new StringBuffer("Error getting discovery settings: ")).append(e.getDetails())
                        .toString());
            }
        }

        FindASEsDialog finder = new FindASEsDialog(this,
                (DiscoverySettingProxy[]) entries.toArray(new DiscoverySettingProxy[entries.size()]), hasFilters);

        // On OK, the chosen name gets its agent port appended unless it equals the default, then
        // updateHostPort fills host and port from it.
        if (finder.create()) {
            String entryAgentPort = finder.getASEHostInfo().rmiPort;
            if (entryAgentPort != null && !entryAgentPort.equals(DEFAULT_RMI_PORT)) {
                _serverNameTextField.setText(new StringBuffer(String.valueOf(finder.getServerName()))
                        .append(RMI_PORT_SEP).append(entryAgentPort).toString());
            } else {
                _serverNameTextField.setText(finder.getServerName());
            }

            updateHostPort();
        }

        // With nothing found, the details list the discovery URLs and the names of enabled
        // filters; the heading notes filters only when at least one is named.
        if (finder.foundNoServers()) {
            String details = new StringBuffer(String.valueOf(_res.get("DISCOVERY_SETTINGS"))).append("\n")
                    .append(finder.getDiscoveryURLs("\n")).toString();
            String sep = "";
            String filterNames = "";
            if (discoverFilterProxy != null) {
                try {
                    List filters = discoverFilterProxy.getDiscoveryFilters();
                    Iterator iter = filters.iterator();
                    while (iter.hasNext()) {
                        DiscoveryFilterProxy filter = new DiscoveryFilterProxy(iter.next());
                        if (filter.isEnabled()) {
                            filterNames = new StringBuffer(filterNames).append(
                                    new StringBuffer(sep).append(filter.getDisplayString()).toString()).toString();
                            sep = "\n";
                        }
                    }
                } catch (ReflectionProxyException e) {
                }
            }

            boolean hasFilterNames = filterNames.length() > 0;
            if (hasFilterNames) {
                details = new StringBuffer(details).append(
                        new StringBuffer("\n\n").append(_res.get("FILTERS")).append("\n").append(filterNames)
                                .toString()).toString();
            }

            String heading = hasFilterNames ? _res.get("ERR_NO_SERVERS_FOUND_OR_MATCH") : _res
                    .get("ERR_NO_SERVERS_FOUND");

            DetailsErrorDialog.showDetailsErrorDialog(getParentDialog(), _res.get("SERVER_DISCOVERY"), heading, details,
                    null);
        }
    }

    public static void migrateDiscoverySettings() throws ReflectionProxyException {
        // Old comma-separated settings are converted only when no new settings exist yet. The old
        // key is then removed whether or not anything was converted, unless a proxy call threw
        // first.
        List oldSettings = getSavedDiscoverySettings();
        if (oldSettings != null) {
            DiscoverySettingProxy settingsProxy = new DiscoverySettingProxy();
            if (!settingsProxy.hasDiscoverySettings()) {
                List newSettings = new ArrayList();
                Iterator iter = oldSettings.iterator();
                while (iter.hasNext()) {
                    OldDiscoverySetting oldSetting = (OldDiscoverySetting) iter.next();
                    newSettings.add(new DiscoverySettingProxy(oldSetting.service, oldSetting.host, oldSetting.port)
                            .getObject());
                }

                settingsProxy.saveDiscoverySettings(newSettings);
            }

            // Regardless, delete the old settings.
            Preferences.remove(SAVE_PREFIX, SAVE_SERVER_DISCOVERY);
            Preferences.makePermanent();
        }
    }

    public static void migrateLDAPSetting() throws ReflectionProxyException {
        // Runs only when both old values are present; the include flag is true only for "true" in
        // any case, and the old keys are removed after the new setting is saved.
        String includeStr = Preferences.load(SAVE_PREFIX, SAVE_LDAP_INCLUDE);
        String timeoutStr = Preferences.load(SAVE_PREFIX, SAVE_LDAP_TIMEOUT);

        if (includeStr != null && includeStr.length() > 0 && timeoutStr != null && timeoutStr.length() > 0) {
            boolean include = new Boolean(includeStr).booleanValue();
            int timeout = Integer.parseInt(timeoutStr);

            new LDAPSettingProxy(include, timeout).save();

            Preferences.remove(SAVE_PREFIX, SAVE_LDAP_INCLUDE);
            Preferences.remove(SAVE_PREFIX, SAVE_LDAP_TIMEOUT);
            Preferences.makePermanent();
        }
    }

    private void handleSettings() {
        // Old settings are migrated before the dialog opens, so it shows them. The server list is
        // rebuilt only when the dialog reports a change, while the Find button is re-checked every
        // time.
        try {
            migrateDiscoverySettings();
            migrateLDAPSetting();

            if (new SettingsDialogProxy(getParentDialog()).create()) {
                refreshServerComboList();
            }

            updateFindServerButton();
        } catch (ReflectionProxyException e) {
            displayInstallError(e);
        }
    }

    private void displayInstallError(ReflectionProxyException e) {
        // A proxy class failed to load; its details are shown under a damaged-install message.
        String info = e.getDetails();
        DetailsErrorDialog.showDetailsErrorDialog(getParentDialog(), _res.get("Error"), _res.get("DamagedInstall"),
                info, null);
    }

    public static String getHostAndPort(String host, String port) {
        // Non-numeric port text becomes -1, giving host only, e.g. ("h","5000") gives "h:5000",
        // ("h","x") gives "h", and a null or empty host gives "".
        int portNum = -1;
        try {
            portNum = Integer.valueOf(port).intValue();
        } catch (NumberFormatException ex) {
            portNum = -1;
        }
        return getHostAndPort(host, portNum);
    }

    public static String getHostAndPort(String host, int port) {
        // A negative port leaves just the host; a missing host gives an empty string whatever the
        // port.
        String result = "";
        if (host != null && host.length() > 0) {
            result = new StringBuffer(result).append(host).toString();
            if (port >= 0) {
                result = new StringBuffer(result).append(new StringBuffer(PORT_SEP).append(port).toString()).toString();
            }
        }
        return result;
    }

    public static String getIPAndPort(String host, String port) {
        // Uses the utility's normalised form when it is loaded and the call succeeds, otherwise
        // plain "host:port", so both sides of a comparison go through the same path.
        if (_dsUtils != null) {
            try {
                return _dsUtils.getIPAndPort(host, port);
            } catch (ReflectionProxyException ex) {
            }
        }
        return getHostAndPort(host, port);
    }

    public static String getSavedAgentPortNumber() {
        // Returns null when no agent port has been saved.
        return Preferences.load(SAVE_PREFIX, SAVE_UAF_PORT_NUMBER);
    }

    private static List getSavedDiscoverySettings() {
        // Null when nothing is saved. Each comma-separated token becomes one old setting, e.g.
        // "a,b" gives two, while "," has no tokens and gives a single default setting.
        String savedSettings = Preferences.load(SAVE_PREFIX, SAVE_SERVER_DISCOVERY);
        ArrayList savedDiscoverySettings = null;

        if (savedSettings != null && savedSettings.length() > 0) {
            savedDiscoverySettings = new ArrayList();
            StringTokenizer tokenizer = new StringTokenizer(savedSettings, ",");

            if (tokenizer.countTokens() == 0) {
                savedDiscoverySettings.add(new OldDiscoverySetting());
            } else {
                while (tokenizer.hasMoreTokens()) {
                    String service = tokenizer.nextToken();
                    savedDiscoverySettings.add(new OldDiscoverySetting(service));
                }
            }
        }

        return savedDiscoverySettings;
    }

    /**
     * Class objects looked up lazily by classForName and shared by the proxies below for
     * reflective parameter lists.
     */
    static Class integerClass;
    static Class stringClass;
    static Class booleanClass;
    static Class jDialogClass;

    static Class classForName(String paramString) {
        try {
            // A missing class becomes NoClassDefFoundError, an Error that the
            // ReflectionProxyException handlers here do not catch.
            return Class.forName(paramString);
        } catch (ClassNotFoundException e) {
            String message = e.getMessage();
            throw new NoClassDefFoundError(message);
        }
    }

    /**
     * The constructor names the document class to load and declares ReflectionProxyException;
     * createIdentificationPanel ignores any failure.
     */
    static class ConstraintDocumentProxy extends ReflectionProxy {
        ConstraintDocumentProxy() throws ReflectionProxyException {
            super("com.sybase.util.ds.ui.ConstraintDocument", null, null);
        }
    }

    static class NumericsOnlyDocumentProxy extends ReflectionProxy {
        NumericsOnlyDocumentProxy() throws ReflectionProxyException {
            super("com.sybase.util.ds.ui.NumericsOnlyDocument", null, null);
        }
    }

    /**
     * Wraps the discovery filter class; every query falls back (disabled, null text, no filters)
     * instead of throwing, except getDiscoveryFilters.
     */
    static class DiscoveryFilterProxy extends ReflectionProxy {
        DiscoveryFilterProxy() throws ReflectionProxyException {
            super("com.sybase.util.ds.uaf.DiscoveryFilter", null, null);
        }

        DiscoveryFilterProxy(Object setting) {
            super(setting);
        }

        boolean isEnabled() {
            try {
                return ((Boolean) getFieldValue("enabled")).booleanValue();
            } catch (ReflectionProxyException e) {
                return false;
            }
        }

        String getDisplayString() {
            try {
                return invokeStringMethod("getDisplayString", null, null);
            } catch (ReflectionProxyException e) {
                return null;
            }
        }

        List getDiscoveryFilters() throws ReflectionProxyException {
            return (List) invokeMethod("getDiscoveryFilters", null, null);
        }

        boolean hasFilters() {
            try {
                return ((Boolean) invokeMethod("hasDiscoveryFilters", null, null)).booleanValue();
            } catch (ReflectionProxyException e) {
                return false;
            }
        }
    }

    /**
     * The dialog receives the parent JDialog and the old password; create returns null on any
     * reflective failure, so connect skips the retry.
     */
    static class NewPasswordDialogProxy extends ReflectionProxy {
        NewPasswordDialogProxy(JDialog parent, String oldPassword) throws ReflectionProxyException {
            super("com.sybase.util.ds.ui.NewPasswordDialog", newPasswordParameterTypes(), new Object[] { parent,
                    oldPassword });
        }

        private static Class[] newPasswordParameterTypes() {
            return new Class[] {
                    jDialogClass != null ? jDialogClass
                            : (jDialogClass = classForName("javax.swing.JDialog")),
                    stringClass != null ? stringClass
                            : (stringClass = classForName("java.lang.String")) };
        }

        String create() {
            try {
                return invokeStringMethod("create", null, null);
            } catch (ReflectionProxyException e) {
                return null;
            }
        }
    }

    /**
     * Wraps the settings dialog, whose constructor takes the parent JDialog.
     */
    static class SettingsDialogProxy extends ReflectionProxy {
        SettingsDialogProxy(JDialog parent) throws ReflectionProxyException {
            super("com.sybase.util.ds.ui.SettingsDialog", dialogParameterTypes(), new Object[] { parent });
        }

        private static Class[] dialogParameterTypes() {
            return new Class[] { jDialogClass != null ? jDialogClass
                    : (jDialogClass = classForName("javax.swing.JDialog")) };
        }

        boolean create() {
            try {
                // The dialog's result is a list whose element at index 1 is read as the Boolean
                // "settings changed" flag; a shorter list or a failure gives false.
                List resultList = (List) invokeMethod("create", null, null);
                if (resultList.size() > 1) {
                    return ((Boolean) resultList.get(1)).booleanValue();
                }
            } catch (ReflectionProxyException e) {
            }
            return false;
        }
    }

    /**
     * getInclude defaults to true and getTimeout to DEFAULT_LDAP_TIMEOUT when their fields cannot
     * be read.
     */
    static class LDAPSettingProxy extends ReflectionProxy {
        LDAPSettingProxy() throws ReflectionProxyException {
            super("com.sybase.util.ds.ldap.LDAPSetting");
        }

        LDAPSettingProxy(boolean includeLDAP, int timeout) throws ReflectionProxyException {
            // Boolean and Integer are the parameter types of the constructor called reflectively;
            // the values are boxed to match.
            super("com.sybase.util.ds.ldap.LDAPSetting", ldapSettingParameterTypes(), new Object[] {
                    new Boolean(includeLDAP), new Integer(timeout) });
        }

        private static Class[] ldapSettingParameterTypes() {
            return new Class[] { booleanClass != null ? booleanClass
                    : (booleanClass = classForName("java.lang.Boolean")),
                    integerClass != null ? integerClass
                            : (integerClass = classForName("java.lang.Integer")) };
        }

        LDAPSettingProxy(Object setting) {
            super(setting);
        }

        LDAPSettingProxy getLDAPSetting() throws ReflectionProxyException {
            // Wraps the object returned by getLDAPSetting in a new proxy, so its fields can be
            // read.
            return new LDAPSettingProxy(invokeMethod("getLDAPSetting", null, null));
        }

        boolean getInclude() {
            try {
                return ((Boolean) getFieldValue("includeLDAP")).booleanValue();
            } catch (ReflectionProxyException e) {
                return true;
            }
        }

        int getTimeout() {
            try {
                return ((Integer) getFieldValue("timeout")).intValue();
            } catch (ReflectionProxyException e) {
                return DEFAULT_LDAP_TIMEOUT;
            }
        }

        void save() throws ReflectionProxyException {
            invokeMethod("save", null, null);
        }
    }

    /**
     * Wraps the directory-service utility; only getEnableServerDiscovery swallows failures,
     * returning false.
     */
    static class UtilsProxy extends ReflectionProxy {
        UtilsProxy() throws ReflectionProxyException {
            super("com.sybase.util.ds.Utils");
        }

        String getSybasePath() throws ReflectionProxyException {
            return (String) invokeMethod("getSybasePath", null, null);
        }

        String getIPAndPort(String host, String port) throws ReflectionProxyException {
            // Both parameter types are String; the String class is cached on first use.
            return (String) invokeMethod("getIPAndPort", new Class[] {
                    stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
                    stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) },
                    new Object[] { host, port });
        }

        boolean getEnableServerDiscovery() {
            try {
                return ((Boolean) invokeMethod("getEnableServerDiscovery", null, null)).booleanValue();
            } catch (ReflectionProxyException e) {
                return false;
            }
        }
    }

    static class LibtclDriverProxy extends ReflectionProxy {
        LibtclDriverProxy() throws ReflectionProxyException {
            super("com.sybase.util.ds.ldap.LibtclDriver");
        }

        Vector getLDAPServers() throws ReflectionProxyException {
            return (Vector) invokeMethod("getLDAPServers", null, null);
        }
    }

    /**
     * The matching init method must run before either entry call, as getServerList does for each
     * source.
     */
    static class DirectoryServiceHelperProxy extends ReflectionProxy {
        DirectoryServiceHelperProxy() throws ReflectionProxyException {
            super("com.sybase.util.ds.DirectoryServiceHelper");
        }

        void initInterfacesDriver() throws ReflectionProxyException {
            invokeMethod("initInterfacesDriver", null, null);
        }

        void initLibtclDriver() throws ReflectionProxyException {
            invokeMethod("initLibtclDriver", null, null);
        }

        Enumeration entriesFromInterfaces() throws ReflectionProxyException {
            return (Enumeration) invokeMethod("getEntriesFromInterfacesFile", null, null);
        }

        Enumeration entriesFromLDAP(int timeout) throws ReflectionProxyException {
            // The timeout is passed boxed, matching the Integer parameter type given for the
            // reflective call.
            return (Enumeration) invokeMethod("getEntriesFromLDAP", new Class[] { integerClass != null ? integerClass
                    : (integerClass = classForName("java.lang.Integer")) }, new Object[] { new Integer(timeout) });
        }
    }
}
