package com.sybase.asa.logon;

import com.sybase.asa.common.ASAComponentsImageLoader;
import com.sybase.helpManager.FactoryHelp;
import com.sybase.helpManager.HelpNotFoundException;
import com.sybase.helpManager.HelpViewer;
import com.sybase.logon.AbstractConnectionInfo;
import com.sybase.util.DetailsErrorDialog;
import com.sybase.util.DialogUtils;
import com.sybase.util.MRUComboBox;
import com.sybase.util.Platform;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybFileChooser;
import com.sybase.util.SybFileFilter;
import com.sybase.util.SybLabel;
import com.sybase.util.SybOptionPane;
import com.sybase.util.SybRadioButton;
import com.sybase.util.SybTextArea;
import com.sybase.util.win32.Registry;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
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
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A LogonSource for ASA database connection.
 *
 */
public class ASADatabaseSource implements LogonSource, ActionListener, ItemListener {
    /**
     * Use the config flags to ask for a simplified GUI. Only User and Password
     * will be supported, and no tabs.
     */
    public static final int CFG_SIMPLIFIED = 1;

    /**
     * Add a JTextField to the Advanced tab that lets the user type a
     * connection name.
     */
    public static final int CFG_SHOW_CONNECTION_NAME = 2;

    // Preferences names
    private static final String SAVE_PREFIX = "ASADatabaseSource";

    private static final String SAVE_DSN = "DSN";

    private static final String SAVE_FDSN = "FDSN";

    private static final String SAVE_SERVER_NAME = "serverName";

    private static final String SAVE_START_LINE = "startLine";

    private static final String SAVE_SEARCH_NETWORK = "searchNetwork";

    private static final String SAVE_DATABASE_NAME = "databaseName";

    private static final String SAVE_DATABASE_FILE = "databaseFile";

    private static final String SAVE_LAST_DBF_FOLDER = "lastDBFFolder";

    private static final String SAVE_LAST_FDSN_FOLDER = "lastFDSNFolder";

    private static final String DELETE_KEY_COMMAND = "deleteKey";

    private static final String INSERT_KEY_COMMAND = "insertKey";

    // Layout metrics
    private static final int FIELD_WIDTH = 10;

    private static final int VERT_SPACING = 8;

    private static final int HORIZ_SPACING = 5;

    private static final int HORIZ_INDENT = 16;

    // Page 1
    private JTabbedPane _tabbedPane = null;

    private JPanel _identificationPanel = null;

    private JPanel _databasePanel = null;

    private JPanel _advancedPanel = null;

    private SybRadioButton _supplyUIDandPWD = null;

    private SybRadioButton _useIntegratedLogin = null;

    private SybLabel _useridLabel = null;

    private JTextField _userid = null;

    private SybLabel _passwordLabel = null;

    private JTextField _password = null;

    private SybRadioButton _noProfile = null;

    private SybRadioButton _dsnProfile = null;

    private SybRadioButton _fdsnProfile = null;

    private MRUComboBox _dsn = null;

    private MRUComboBox _fdsn = null;

    private SybButton _browseDSN = null;

    private SybButton _openODBCAdmin = null;

    private SybButton _browseFDSN = null;

    private static final int NO_PROFILE = 0;

    private static final int DSN_PROFILE = 1;

    private static final int FDSN_PROFILE = 2;

    // OS supports integrated logins
    private boolean _osSupportsIntegratedLogins = false;

    // user last pressed "use integrated logins"?
    private static boolean _selectIntegratedLogins = false;

    // Page 2
    private MRUComboBox _serverName = null;

    private MRUComboBox _startLine = null;

    private SybCheckBox _searchNetwork = null;

    private MRUComboBox _databaseName = null;

    private MRUComboBox _databaseFile = null;

    private SybButton _findServer = null;

    private SybButton _browseDatabaseFile = null;

    private SybLabel _databaseKeyLabel = null;

    private JPasswordField _databaseKey = null;

    private SybCheckBox _autoStart = null;

    private SybCheckBox _autoStop = null;

    // To enable/disable database key when database file changes
    private DocumentListener _databaseFileDocumentListener = null;

    // Page 3
    private JTextField _connectionName = null;

    private SybTextArea _advanced = null;

    // host might request simplified GUI
    private boolean _simplified = false;

    // help jar files
    private String _helpJARLocation = null;

    private String _helpPrefix, _helpSuffix;

    private HelpViewer _helpViewer = null;

    // Misc data
    private LogonResourcesBase _res = null;

    // The main panel
    private JPanel _panel = null;

    // Set by setInitialConnectionInfo
    private ASAConnectionInfo _initialConnectionInfo = null;

    // Flags used in the constructor
    private int _options;

    // If non-null, the exception to display when setInitialFocus is called
    private Exception _initialException = null;

    // Our host
    private LogonSourceHost _host = null;

    // Flag set by exception when we try to initialize Native Library.
    private UnsatisfiedLinkError _dblibInitializationError = null;

    /**
     * Lazily built list of tools.
     */
    private Object[] _tools = null;

    private static final int TEST_CONNECTION_TOOL_ID = 1;

    private static final int CE_PROXY_PORT_TOOL_ID = 2;

    /**
     * Create an ASADatabaseSource with the default options.
     */
    public ASADatabaseSource() {
        this(0);
    }

    /**
     * Create an ASADatabaseSource with the specified options.
     *
     * @param options
     *            A logical or of the CFG_ constants
     */
    public ASADatabaseSource(int options) {
        _res = LogonResourcesBase.getBundle();
        _options = options;
        _simplified = (options & CFG_SIMPLIFIED) != 0;
        String osName = System.getProperty("os.name");
        // Integrated logins are offered on any OS name containing "Windows", except those
        // containing "Windows 95", "Windows 98" or "Windows Me". For example, "Windows XP" gives
        // true, "Windows 98" gives false and "Linux" gives false.
        _osSupportsIntegratedLogins = osName.indexOf("Windows") != -1
                && osName.indexOf("Windows 95") == -1
                && osName.indexOf("Windows 98") == -1
                && osName.indexOf("Windows Me") == -1;
    }

    /*
     * Record our host.
     */
    public void setLogonSourceHost(LogonSourceHost host) {
        _host = host;
    }

    public void notifyLogonSourceSelected() {
        // The native-library load failure is reported once and then cleared, so reselecting this
        // source does not show it again. OK stays enabled regardless.
        if (_dblibInitializationError != null) {
            DetailsErrorDialog.showDialog(getParentWindow(), _res.get("Connect"), _res
                    .get("CouldNotLoadDBLIB"), _dblibInitializationError
                    .getLocalizedMessage(), null);
            _dblibInitializationError = null;
        }

        _host.enableOKButton(true);
    }

    public void notifyConnectOK() {
        // The connection was successful, so save all the combobox values to
        // the preferences file
        Preferences.save(SAVE_PREFIX, SAVE_DSN, _dsn.getMRUList());
        Preferences.save(SAVE_PREFIX, SAVE_FDSN, _fdsn.getMRUList());
        Preferences.save(SAVE_PREFIX, SAVE_SERVER_NAME, _serverName.getMRUList());
        Preferences.save(SAVE_PREFIX, SAVE_START_LINE, _startLine.getMRUList());
        // The flag is stored as "true" or "false". It is read back with Boolean.valueOf, which
        // gives false for a missing entry.
        Preferences.save(SAVE_PREFIX, SAVE_SEARCH_NETWORK, new Boolean(_searchNetwork
                .isSelected()).toString());
        Preferences.save(SAVE_PREFIX, SAVE_DATABASE_NAME, _databaseName.getMRUList());
        Preferences.save(SAVE_PREFIX, SAVE_DATABASE_FILE, _databaseFile.getMRUList());
    }

    /**
     * Initialize user id and password fields, etc.
     */
    public void setInitialConnectionInfo(AbstractConnectionInfo info) {
        // Anything other than an ASAConnectionInfo is rejected, including null, because instanceof
        // is false for null. This must be called before the GUI is built to affect the initial
        // radio selection and field values.
        if (info instanceof ASAConnectionInfo)
            _initialConnectionInfo = (ASAConnectionInfo)info;
        else
            throw new IllegalArgumentException("Expected ASAConnectionInfo");
    }

    /**
     * Destroy our GUI objects and free any other data structures we own. May be
     * called more than once.
     */
    public void destroy() {
        // destroyGUI runs first while _res and the listeners' owner are still intact. Since it
        // only acts when _panel is non-null, repeated calls are harmless.
        destroyGUI();
        _res = null;
        _initialConnectionInfo = null;
        _helpViewer = null;
        _host = null;
    }

    public Dimension getPreferredSize() {
        // Create the GUI if we haven't already
        if (_panel == null)
            createGUI();

        return _panel.getPreferredSize();
    }

    public JPanel getPanel() {
        // Create the GUI if we haven't already
        if (_panel == null)
            createGUI();

        return _panel;
    }

    public String getHelpContextId() {
        // Indexes 0, 1 and 2 follow the addTab order in createGUI. Simplified mode has no tabbed
        // pane and always uses page 1.
        if (_tabbedPane == null || _tabbedPane.getSelectedIndex() == 0) {
            return "HELP_ASA_DB_SRC_PAGE_1";
        } else if (_tabbedPane.getSelectedIndex() == 1) {
            return "HELP_ASA_DB_SRC_PAGE_2";
        } else if (_tabbedPane.getSelectedIndex() == 2) {
            return "HELP_ASA_DB_SRC_PAGE_3";
        } else {
            return "HELP_LOGON_DEFAULT";
        }
    }

    /**
     * Build a fully-specified ASA connection string from our GUI controls.
     */
    private void buildConnectionString(ConnectionStringBuilder builder) {
        // Identification tab:
        if (_dsnProfile.isSelected()) {
            // ODBC Data Source Name
            String value = _dsn.getStringValue();
            if (value != null && value.length() != 0)
                builder.addParm("DSN", value);
        } else if (_fdsnProfile.isSelected()) {
            // ODBC File Data Source Name
            String value = _fdsn.getStringValue();
            if (value != null && value.length() != 0)
                builder.addParm("FileDSN", value);
        }

        // UID (user)
        if (_userid.getText().trim().length() != 0)
            builder.addParm("UID", _userid.getText().trim());

        // PWD (password)
        if (_password.getText().length() != 0)
            builder.addParm("PWD", _password.getText());

        if (!_simplified) {
            // Database tab:
            // AutoStart
            if (!_autoStart.isSelected())
                builder.addParm("AUTOSTART", "No");

            // AutoStop
            if (!_autoStop.isSelected())
                builder.addParm("ASTOP", "No");

            // ENG (Server name)
            String value = _serverName.getStringValue();
            // A value containing ':' is host:port. It is not emitted as ENG, because
            // getConnectionInfo turns it into a LINKS=tcpip entry instead.
            if (value != null && value.length() != 0 && value.indexOf(":") == -1)
                builder.addParm("ENG", value);

            // START (Start line)
            value = _startLine.getStringValue();
            if (value != null && value.length() != 0)
                builder.addParm("START", value);

            // Search network for Database servers
            if (_searchNetwork.isSelected())
                builder.addParm("LINKS", "all");

            // DBN (Database name)
            value = _databaseName.getStringValue();
            if (value != null && value.length() > 0)
                builder.addParm("DBN", value);

            // DBF (Database file)
            value = _databaseFile.getStringValue();
            if (value != null && value.length() != 0)
                builder.addParm("DBF", value);

            // Advanced tab:
            if ((_options & CFG_SHOW_CONNECTION_NAME) != 0) {
                // Connection name
                value = _connectionName.getText().trim();
                if (value.length() != 0)
                    builder.addParm("CON", value);
            }

            // Advanced tab's free-form parameters, one name=value per line:
            value = _advanced.getText().trim();
            // One parameter per line. CR and LF are both delimiters, so CRLF line ends and blank
            // lines produce no empty tokens. Lines without '=' and lines with an empty name are
            // skipped. The value may be empty. For example, " LOG = a.txt " becomes name "LOG",
            // value "a.txt".
            if (value.length() != 0) {
                StringTokenizer st = new StringTokenizer(value, "\n\r");
                while (st.hasMoreTokens()) {
                    String line = st.nextToken();
                    int equalsIndex = line.indexOf("=");
                    if (equalsIndex == -1)
                        continue;

                    String name = line.substring(0, equalsIndex).trim();
                    if (name.length() != 0) {
                        String val = line.substring(equalsIndex + 1).trim();
                        builder.addParm(name, val);
                    }
                }
            }
        }
    }

    public void setInitialFocus() {
        // A pending error from a GUI-less connect is shown only once, because it is cleared right
        // after display.
        if (_initialException != null) {
            displayError(_initialException);
            _initialException = null;
        } else {
            _userid.requestFocus();
        }
    }

    private void createGUI() {
        // sometimes, native library cannot initialize
        try {
            // An UnsatisfiedLinkError does not stop GUI construction. It is kept for
            // notifyLogonSourceSelected to report, and the Find button is disabled later through
            // ASAConnect.isInstalled.
            ASAConnect.install();
        } catch (UnsatisfiedLinkError ex) {
            _dblibInitializationError = ex;
        }

        // Create the main panel
        _panel = new JPanel();
        _panel.setLayout(new BoxLayout(_panel, BoxLayout.Y_AXIS));

        // Add the tabbed panes (or just the identification panel if simplified)
        if ((_options & CFG_SIMPLIFIED) == 0) {
            _panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

            // Create the tabbed pane: use the default appearance
            _tabbedPane = new JTabbedPane();

            // Identification pane:
            _identificationPanel = createIdentificationPanel();
            // The tab order set here (Identification, Database, Advanced) is what
            // getHelpContextId's index checks rely on.
            _tabbedPane.addTab(_identificationPanel.getName(), _identificationPanel);

            // Database pane:
            _databasePanel = createDatabasePanel();
            _tabbedPane.addTab(_databasePanel.getName(), _databasePanel);

            // Advanced pane:
            _advancedPanel = createAdvancedPanel();
            _tabbedPane.addTab(_advancedPanel.getName(), _advancedPanel);

            // Add the tabbed pane:
            _panel.add(_tabbedPane);
        } else {
            // Add the user id and password controls to the panel
            _identificationPanel = createIdentificationPanel();
            _panel.add(_identificationPanel);
        }

        // Don't allow the Enter key in the JTextFields or TextAreas in these
        // panels to trigger the OK button
        KeyStroke enter = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        _userid.getKeymap().removeKeyStrokeBinding(enter);
        _password.getKeymap().removeKeyStrokeBinding(enter);

        // Values are applied before enableControls, so enabled states match the restored radio
        // selections.
        setInitialValues();
        enableControls();
    }

    private JPanel createIdentificationPanel() {
        int y = 0;

        // Panel that will contain the radio buttons and list box
        JPanel panel = new JPanel();
        panel.setName(_res.get("Identification"));
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

        // 'UID/PWD' radio button and fields - - - - - - - - - - - - - - - - - -
        JPanel uidPanel = new JPanel();
        GridBagLayout gridbag = new GridBagLayout();
        uidPanel.setLayout(gridbag);
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridwidth = 1;

        // Icon / descriptive text
        ImageIcon icon = new ImageIcon(LogonImages.getIdentification());
        SybLabel descriptiveText = new SybLabel(_res
                .get("The following values are used to identify yourself to the database"));
        descriptiveText.setIconTextGap(10);
        descriptiveText.setIcon(icon);

        c.gridx = 0;
        c.gridy = y++;
        c.weightx = 1.0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(0, 0, VERT_SPACING, 0);
        // GridBagLayout copies the constraints when they are set. That is why one
        // GridBagConstraints object is reused for every cell, and every field that differs must be
        // reassigned before each add.
        gridbag.setConstraints(descriptiveText, c);
        uidPanel.add(descriptiveText);

        // 'Supply User ID and Password' radio button (windows only)
        if (_osSupportsIntegratedLogins) {
            _supplyUIDandPWD = new SybRadioButton(_res.get("SupplyUIDAndPWD"));
            c.gridx = 0;
            c.gridy = y++;
            c.weightx = 0.0;
            c.gridwidth = 2;
            c.insets = new Insets(0, HORIZ_SPACING, 0, HORIZ_SPACING);
            uidPanel.add(_supplyUIDandPWD, c);
        }

        // User id
        _useridLabel = new SybLabel(_res.get("User:"));

        c.gridx = 0;
        c.gridy = y;
        c.weightx = 0.0;
        c.gridwidth = 1;
        // The fields are indented one step further when the UID/PWD radio sits above them. With
        // HORIZ_INDENT 16 that is 32 pixels instead of 16.
        int xIndent = _osSupportsIntegratedLogins ? 2 * HORIZ_INDENT : HORIZ_INDENT;
        c.insets = new Insets(0, xIndent, 0, HORIZ_SPACING);
        uidPanel.add(_useridLabel, c);

        _userid = new JTextField(FIELD_WIDTH);

        c.gridx = 1;
        c.gridy = y++;
        c.gridwidth = 1;
        c.weightx = 1.0;
        c.insets = new Insets(0, 0, 0, 0);
        uidPanel.add(_userid, c);

        _useridLabel.setLabelFor(_userid);

        // Password
        _passwordLabel = new SybLabel(_res.get("Password:"));

        c.gridx = 0;
        c.gridy = y;
        c.gridwidth = 1;
        c.weightx = 0.0;
        xIndent = _osSupportsIntegratedLogins ? 2 * HORIZ_INDENT : HORIZ_INDENT;
        c.insets = new Insets(VERT_SPACING, xIndent, 0, HORIZ_SPACING);
        uidPanel.add(_passwordLabel, c);

        _password = new JPasswordField(FIELD_WIDTH);

        c.gridx = 1;
        c.gridy = y++;
        c.gridwidth = 1;
        c.weightx = 1.0;
        c.insets = new Insets(VERT_SPACING, 0, 0, 0);
        uidPanel.add(_password, c);

        _passwordLabel.setLabelFor(_password);

        // 'Use Integrated Login' radio button (windows only)
        if (_osSupportsIntegratedLogins) {
            _useIntegratedLogin = new SybRadioButton(_res
                    .get("UseIntegratedLogin"));
            c.gridx = 0;
            c.gridy = y++;
            c.weightx = 0.0;
            c.gridwidth = 2;
            c.insets = new Insets(0, HORIZ_SPACING, 0, HORIZ_SPACING);
            uidPanel.add(_useIntegratedLogin, c);

            // The user can either supply a uid/pwd or use integrated logins
            // but obviously not both! Use a ButtonGroup so they can only click
            // one. Select the last used radio button, or the UID/PWD one.
            ButtonGroup group = new ButtonGroup();
            group.add(_supplyUIDandPWD);
            group.add(_useIntegratedLogin);

            // _selectIntegratedLogins is static, so the last choice is shared by every instance in
            // this JVM. It is not kept in Preferences.
            if (_selectIntegratedLogins)
                _useIntegratedLogin.setSelected(true);
            else
                _supplyUIDandPWD.setSelected(true);

            // Listeners are attached only after the initial setSelected. A selection event fired
            // now would reach enableControls while _dsnProfile and the other profile controls are
            // still null.
            _useIntegratedLogin.addItemListener(this);
            _supplyUIDandPWD.addItemListener(this);
        }

        // Add the contents of the uidPanel to the panel
        panel.add(uidPanel);

        panel.add(Box.createRigidArea(new Dimension(0, VERT_SPACING)));
        panel.add(new JSeparator());
        panel.add(Box.createRigidArea(new Dimension(0, VERT_SPACING)));

        // Panel that will contain the radio buttons and combo boxes
        JPanel profilePanel = new JPanel();

        profilePanel.setLayout(new GridBagLayout());
        c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridwidth = 1;

        // Icon / descriptive text
        icon = new ImageIcon(LogonImages.getProfile());
        descriptiveText = new SybLabel(_res.get("You can use default connection values stored in a profile."));
        descriptiveText.setIconTextGap(10);
        descriptiveText.setIcon(icon);
        descriptiveText.setAlignmentX(JLabel.LEFT_ALIGNMENT);

        c.gridx = 0;
        c.gridy = 0;
        c.weightx = 0.0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(0, 0, VERT_SPACING, 0);
        profilePanel.add(descriptiveText, c);

        // 'None' radio button
        _noProfile = new SybRadioButton(_res.get("None"));
        c.gridx = 0;
        c.gridy = 1;
        c.weightx = 0.0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(0, HORIZ_INDENT, 0, 0);
        profilePanel.add(_noProfile, c);

        // 'ODBC Data Source Name' radio button
        _dsnProfile = new SybRadioButton(_res.get("ODBC Data Source Name"));
        c.gridx = 0;
        c.gridy = 2;
        c.weightx = 0.0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(0, HORIZ_INDENT, 0, 0);
        profilePanel.add(_dsnProfile, c);

        // ODBC data source name combo box
        String odbcDSNs = Preferences.load(SAVE_PREFIX, SAVE_DSN);
        // The stored list is ';'-separated. Entries no longer known to ODBC are dropped before the
        // combo is filled.
        if (odbcDSNs != null && odbcDSNs.length() != 0)
            odbcDSNs = removeBogusDataSources(odbcDSNs);

        _dsn = new MRUComboBox(odbcDSNs);
        // This caps the preferred width at 40 widths of 'm', so a long remembered entry cannot
        // widen the dialog.
        setMRUComboBoxPreferredWidth(_dsn, 40);

        c.gridx = 0;
        c.gridy = 3;
        c.weightx = 1.0;
        c.gridwidth = 2;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(0, 30, 0, 0);
        profilePanel.add(_dsn, c);

        // The ODBC DSN Browse button
        _browseDSN = new SybButton(_res.get("&Browse..."));
        _browseDSN.addActionListener(this);
        c.gridx = 2;
        c.gridy = 3;
        c.weightx = 0.0;
        c.gridwidth = 1;
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(0, HORIZ_SPACING, 0, 0);
        profilePanel.add(_browseDSN, c);

        // The ODBC DSN 'open ODBC Administrator' button (optional)
        String osName = System.getProperty("os.name");
        // The ODBC Administrator button exists only on Windows. Elsewhere _openODBCAdmin stays
        // null, which enableControls and destroyGUI check for.
        if (osName.indexOf("Windows") >= 0) {
            _openODBCAdmin = new SybButton(new ImageIcon(LogonImages.getOdbc()));
            _openODBCAdmin.setMargin(new Insets(2, 2, 2, 2));
            _openODBCAdmin.setToolTipText(_res.get("ODBCAdminToolTip"));
            _openODBCAdmin.addActionListener(this);

            c.gridx = 3;
            c.gridy = 3;
            c.weightx = 0.0;
            c.gridwidth = 1;
            c.fill = GridBagConstraints.NONE;
            c.anchor = GridBagConstraints.WEST;
            c.insets = new Insets(0, HORIZ_SPACING, 0, 0);
            profilePanel.add(_openODBCAdmin, c);
        }

        // 'ODBC File Data Source' radio button
        _fdsnProfile = new SybRadioButton(_res
                .get("FDSN_PROFILE"));
        c.gridx = 0;
        c.gridy = 4;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(0, HORIZ_INDENT, 0, 0);
        c.anchor = GridBagConstraints.WEST;
        profilePanel.add(_fdsnProfile, c);

        // ODBC File DSN combobox
        String odbcFDSNs = Preferences.load(SAVE_PREFIX, SAVE_FDSN);
        if (odbcFDSNs != null && odbcFDSNs.length() != 0)
            odbcFDSNs = removeBogusDataSourceFiles(odbcFDSNs);

        _fdsn = new MRUComboBox(odbcFDSNs);
        setMRUComboBoxPreferredWidth(_fdsn, 40);

        c.gridx = 0;
        c.gridy = 5;
        c.weightx = 1.0;
        c.gridwidth = 2;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(0, 30, 0, 0);
        profilePanel.add(_fdsn, c);

        // The fdsn browse button
        _browseFDSN = new SybButton(_res.get("&Browse..."));
        _browseFDSN.addActionListener(this);
        c.gridx = 2;
        c.gridy = 5;
        c.weightx = 0.0;
        c.gridwidth = 1;
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.EAST;
        c.insets = new Insets(0, HORIZ_SPACING, 0, 0);
        profilePanel.add(_browseFDSN, c);

        // Create a button group that contains the "None", "DSN", FDSN radio
        // buttons.
        ButtonGroup group = new ButtonGroup();
        group.add(_noProfile);
        group.add(_dsnProfile);
        group.add(_fdsnProfile);

        // Select the initial radio button
        if (_initialConnectionInfo == null) {
            _noProfile.setSelected(true);
        } else if (_initialConnectionInfo.dsn != null
                && _initialConnectionInfo.dsn.length() > 0) {
            _dsnProfile.setSelected(true);
        } else if (_initialConnectionInfo.fdsn != null
                 && _initialConnectionInfo.fdsn.length() > 0) {
            _fdsnProfile.setSelected(true);
        } else {
            _noProfile.setSelected(true);
        }

        // These listeners are added after the initial selection on purpose. Selecting DSN or FDSN
        // clears the server and database combos, and those are built later, in
        // createDatabasePanel.
        _noProfile.addItemListener(this);
        _dsnProfile.addItemListener(this);
        _fdsnProfile.addItemListener(this);

        // Add the contents of the profilePanel to the panel.
        panel.add(profilePanel);

        // Put a glue spacer in the last row so the panel fills up the space.
        panel.add(Box.createVerticalGlue());

        // Disable the ODBC DSN Browse button if the Registry support is not
        // installed.
        if (!Registry.isInstalled())
            _browseDSN.setEnabled(false);

        // Keep the identification panel from getting stretched out
        // vertically.
        Dimension preferredSize = panel.getPreferredSize();
        // BoxLayout would otherwise stretch the panel to fill the tab. Capping the maximum height
        // at the preferred height keeps it compact.
        Dimension maximumSize = panel.getMaximumSize();
        maximumSize.height = preferredSize.height;
        panel.setMaximumSize(maximumSize);

        return panel;
    }

    /**
     * Remove bogus ODBC file DSNs from the list of file DSNs, so we don't
     * display them in the combo box. If the Registry support is not installed
     * we just return the list unchanged.
     */
    private String removeBogusDataSourceFiles(String fdsnList) {
        StringBuffer goodDSNs = new StringBuffer();
        if (Registry.isInstalled()) {
            StringTokenizer st = new StringTokenizer(fdsnList, ";");
            while (st.hasMoreTokens()) {
                File file = new File(st.nextToken());
                // Keep files that exist, and bare names with no parent folder.
                if (file.exists() || file.getParent() == null) {
                    if (goodDSNs.length() > 0)
                        goodDSNs.append(";");
                    goodDSNs.append(file);
                }
            }
        } else {
            goodDSNs.append(fdsnList);
        }
        return goodDSNs.toString();
    }

    /**
     * Remove bogus ODBC DSNs from the list of DSNs, so we don't display them in
     * the combo box. If the Registry support is not installed we just return
     * the list unchanged.
     */
    private String removeBogusDataSources(String dsnList) {
        // Without registry support the names cannot be checked, so the list is returned unchanged.
        StringBuffer goodDSNs = new StringBuffer();
        if (Registry.isInstalled()) {
            StringTokenizer st = new StringTokenizer(dsnList, ";");
            while (st.hasMoreTokens()) {
                String dsnName = st.nextToken();
                if (ODBCUtils.isValidDSN(dsnName)) {
                    if (goodDSNs.length() > 0)
                        goodDSNs.append(";");
                    goodDSNs.append(dsnName);
                }
            }
        } else
            goodDSNs.append(dsnList);

        return goodDSNs.toString();
    }

    /**
     * Build the tabbed pane that contains the "Database" controls.
     */
    private JPanel createDatabasePanel() {
        int y = 0;

        // Create the panel
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setName(_res.get("Database"));
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        // Server panel - - - - - - - - - - - - - - - - - - - - - - - - - - - -
        JPanel serverPanel = new JPanel();
        GridBagLayout gridbag = new GridBagLayout();

        serverPanel.setLayout(gridbag);
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;

        // Icon / descriptive text
        ImageIcon icon = new ImageIcon(LogonImages.getHost32x32());
        SybLabel descriptiveText = new SybLabel(_res
                .get("The following information identifies the database server"));
        descriptiveText.setIconTextGap(10);
        descriptiveText.setIcon(icon);
        descriptiveText.setAlignmentX(JLabel.LEFT_ALIGNMENT);

        c.gridx = 0;
        c.gridy = y++;
        c.weightx = 1.0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(0, 0, VERT_SPACING, 0);
        gridbag.setConstraints(descriptiveText, c);
        serverPanel.add(descriptiveText);

        // Server name
        SybLabel serverNameLabel = new SybLabel(_res.get("Server name:"));

        c.gridx = 0;
        c.gridy = y;
        c.gridwidth = 1;
        c.weightx = 0.0;
        c.fill = GridBagConstraints.NONE;
        c.insets = new Insets(0, HORIZ_INDENT, VERT_SPACING, HORIZ_SPACING);
        gridbag.setConstraints(serverNameLabel, c);
        serverPanel.add(serverNameLabel);

        _serverName = new MRUComboBox(Preferences.load(SAVE_PREFIX, SAVE_SERVER_NAME));
        setMRUComboBoxPreferredWidth(_serverName, 40);
        c.gridx = 1;
        c.gridy = y;
        c.gridwidth = 1;
        c.weightx = 1.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(0, 0, VERT_SPACING, HORIZ_SPACING);
        gridbag.setConstraints(_serverName, c);
        serverPanel.add(_serverName);

        serverNameLabel.setLabelFor(_serverName);

        // Find button
        _findServer = new SybButton(_res.get("Find..."));
        _findServer.addActionListener(this);
        c.gridx = 2;
        c.gridy = y++;
        c.gridwidth = 1;
        c.weightx = 0.0;
        c.fill = GridBagConstraints.NONE;
        c.insets = new Insets(0, 0, VERT_SPACING, 0);
        gridbag.setConstraints(_findServer, c);
        serverPanel.add(_findServer);

        // Start line
        SybLabel startLineLabel = new SybLabel(_res.get("Start line:"));

        c.gridx = 0;
        c.gridy = y;
        c.gridwidth = 1;
        c.weightx = 0.0;
        c.fill = GridBagConstraints.NONE;
        c.insets = new Insets(0, HORIZ_INDENT, VERT_SPACING, HORIZ_SPACING);
        gridbag.setConstraints(startLineLabel, c);
        serverPanel.add(startLineLabel);

        _startLine = new MRUComboBox(Preferences.load(SAVE_PREFIX, SAVE_START_LINE));
        setMRUComboBoxPreferredWidth(_startLine, 40);
        c.gridx = 1;
        c.gridy = y++;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.weightx = 1.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(0, 0, VERT_SPACING, 0);
        gridbag.setConstraints(_startLine, c);
        serverPanel.add(_startLine);

        startLineLabel.setLabelFor(_startLine);

        // 'Search network for Database servers" checkbox
        _searchNetwork = new SybCheckBox(_res.get("Search network for database servers"),
                Boolean.valueOf(Preferences.load(SAVE_PREFIX, SAVE_SEARCH_NETWORK))
                        .booleanValue());
        c.gridx = 0;
        c.gridy = y++;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.weightx = 1.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(0, HORIZ_INDENT, VERT_SPACING, 0);
        gridbag.setConstraints(_searchNetwork, c);
        serverPanel.add(_searchNetwork);

        // Add the serverPanel to the panel
        panel.add(serverPanel);
        panel.add(new JSeparator());
        panel.add(Box.createRigidArea(new Dimension(0, VERT_SPACING)));

        // Database panel - - - - - - - - - - - - - - - - - - - - - - - - - - -
        JPanel dbPanel = new JPanel();
        gridbag = new GridBagLayout();

        dbPanel.setLayout(gridbag);
        c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        y = 0;

        // Icon / descriptive text
        icon = new ImageIcon(LogonImages.getDatabase32x32());
        descriptiveText = new SybLabel(_res.get("The following information identifies the database"));
        descriptiveText.setIconTextGap(10);
        descriptiveText.setIcon(icon);
        descriptiveText.setAlignmentX(JLabel.LEFT_ALIGNMENT);

        c.gridx = 0;
        c.gridy = y++;
        c.weightx = 1.0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(0, 0, VERT_SPACING, 0);
        gridbag.setConstraints(descriptiveText, c);
        dbPanel.add(descriptiveText);

        // Database name
        SybLabel databaseNameLabel = new SybLabel(_res.get("Database name:"));

        c.gridx = 0;
        c.gridy = y;
        c.gridwidth = 1;
        c.weightx = 0.0;
        c.fill = GridBagConstraints.NONE;
        c.insets = new Insets(0, HORIZ_INDENT, VERT_SPACING, HORIZ_SPACING);
        gridbag.setConstraints(databaseNameLabel, c);
        dbPanel.add(databaseNameLabel);

        _databaseName = new MRUComboBox(Preferences.load(SAVE_PREFIX, SAVE_DATABASE_NAME));
        setMRUComboBoxPreferredWidth(_databaseName, 40);

        c.gridx = 1;
        c.gridy = 0;
        c.gridy = y++;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.weightx = 1.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(0, 0, VERT_SPACING, 0);
        gridbag.setConstraints(_databaseName, c);
        dbPanel.add(_databaseName);

        databaseNameLabel.setLabelFor(_databaseName);

        // Database file
        SybLabel databaseFileLabel = new SybLabel(_res.get("Database file:"));

        c.gridx = 0;
        c.gridy = y;
        c.gridwidth = 1;
        c.weightx = 0.0;
        c.fill = GridBagConstraints.NONE;
        c.insets = new Insets(0, HORIZ_INDENT, VERT_SPACING, HORIZ_SPACING);
        gridbag.setConstraints(databaseFileLabel, c);
        dbPanel.add(databaseFileLabel);

        _databaseFile = new MRUComboBox(Preferences.load(SAVE_PREFIX, SAVE_DATABASE_FILE));
        setMRUComboBoxPreferredWidth(_databaseFile, 40);

        c.gridx = 1;
        c.gridy = y;
        c.gridwidth = 1;
        c.weightx = 1.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(0, 0, VERT_SPACING, HORIZ_SPACING);
        gridbag.setConstraints(_databaseFile, c);
        dbPanel.add(_databaseFile);

        databaseFileLabel.setLabelFor(_databaseFile);

        // Browse button
        _browseDatabaseFile = new SybButton(_res.get("&Browse..."));
        _browseDatabaseFile.addActionListener(this);
        c.gridx = 2;
        c.gridy = y++;
        c.gridwidth = 1;
        c.fill = GridBagConstraints.NONE;
        c.weightx = 0.0;
        c.insets = new Insets(0, 0, VERT_SPACING, 0);
        gridbag.setConstraints(_browseDatabaseFile, c);
        dbPanel.add(_browseDatabaseFile);

        // Database key:
        SybLabel databaseKeyLabel = new SybLabel(_res.get("Database key:"));

        c.gridx = 0;
        c.gridy = y;
        c.gridwidth = 1;
        c.weightx = 0.0;
        c.fill = GridBagConstraints.NONE;
        c.insets = new Insets(0, 2 * HORIZ_INDENT, VERT_SPACING, HORIZ_SPACING);
        dbPanel.add(databaseKeyLabel, c);

        _databaseKey = new JPasswordField();

        c.gridx = 1;
        c.gridy = y++;
        c.gridwidth = 1;
        c.weightx = 1.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(0, HORIZ_INDENT, VERT_SPACING, HORIZ_SPACING);
        dbPanel.add(_databaseKey, c);

        databaseKeyLabel.setLabelFor(_databaseKey);

        // Save these for later calls to enableDatabaseKeyField()
        _databaseKeyLabel = databaseKeyLabel;

        // The listener watches the editor's document so the key field follows typing, not just
        // list selection. It is kept in a field so destroyGUI can remove it.
        JTextField databaseFile = (JTextField)_databaseFile.getEditor().getEditorComponent();
        _databaseFileDocumentListener = new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                enableDatabaseKeyField();
            }

            public void removeUpdate(DocumentEvent e) {
                enableDatabaseKeyField();
            }

            public void changedUpdate(DocumentEvent e) {
                enableDatabaseKeyField();
            }
        };
        databaseFile.getDocument().addDocumentListener(
                _databaseFileDocumentListener);

        // Start database automatically
        _autoStart = new SybCheckBox(_res.get("Start database automatically"));
        // Both checkboxes default to on. buildConnectionString emits AUTOSTART or ASTOP only when
        // the box is unchecked.
        _autoStart.setSelected(true); // default is AUTO_START = yes
        c.gridx = 0;
        c.gridy = y++;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1.0;
        c.insets = new Insets(0, HORIZ_INDENT, VERT_SPACING, 0);
        gridbag.setConstraints(_autoStart, c);
        dbPanel.add(_autoStart);

        // Stop database automatically
        _autoStop = new SybCheckBox(_res.get("Stop database after last disconnect"));
        _autoStop.setSelected(true); // default is AUTO_STOP = yes
        c.gridx = 0;
        c.gridy = y++;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1.0;
        c.insets = new Insets(0, HORIZ_INDENT, VERT_SPACING, 0);
        gridbag.setConstraints(_autoStop, c);
        dbPanel.add(_autoStop);

        // Add the dbPanel to the panel
        panel.add(dbPanel);

        // Disable the find button if the database server locator couldn't
        // be installed.
        if (_dblibInitializationError != null || !ASAConnect.isInstalled())
            _findServer.setEnabled(false);

        return panel;
    }

    private static void setMRUComboBoxPreferredWidth(MRUComboBox comboBox, int numLetters) {
        Dimension ps = comboBox.getPreferredSize();
        Font font = comboBox.getFont();
        FontMetrics fm = comboBox.getFontMetrics(font);
        int maxWidth = fm.charWidth('m') * numLetters;
        // The width is only ever reduced. For example, with 'm' at 9 pixels the cap is 360, so a
        // 500-pixel preferred width becomes 360 while 300 is left alone.
        if (ps.width > maxWidth) {
            ps.width = maxWidth;
            comboBox.setPreferredSize(ps);
        }
    }

    /**
     * Build the tabbed pane that contains the "Advanced" controls.
     */
    private JPanel createAdvancedPanel() {
        int y = 0;

        // Create the panel
        JPanel panel = new JPanel();
        panel.setName(_res.get("Advanced"));
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panel.setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridwidth = 1;

        // Connection name text box
        if ((_options & CFG_SHOW_CONNECTION_NAME) != 0) {
            SybLabel connectionNameLabel = new SybLabel(_res.get("Connection name:"));

            c.gridx = 0;
            c.gridy = y++;
            c.weightx = 0.0;
            c.insets = new Insets(0, 0, VERT_SPACING, 0);
            panel.add(connectionNameLabel, c);

            // This field exists only with CFG_SHOW_CONNECTION_NAME. Every use of _connectionName
            // is guarded by the same flag.
            _connectionName = new JTextField(20);
            c.gridx = 0;
            c.gridy = y++;
            c.weightx = 1.0;
            c.weighty = 0.0;
            c.fill = GridBagConstraints.HORIZONTAL;
            panel.add(_connectionName, c);

            connectionNameLabel.setLabelFor(_connectionName);

            // Separator after the connection name
            JSeparator separator = new JSeparator();
            c.gridx = 0;
            c.gridy = y++;
            c.weightx = 1.0;
            c.weighty = 0.0;
            c.gridwidth = GridBagConstraints.REMAINDER;
            c.fill = GridBagConstraints.HORIZONTAL;
            c.insets = new Insets(VERT_SPACING, 0, VERT_SPACING, 0);
            panel.add(separator, c);
        }

        // Instruction label
        SybLabel advancedLabel = new SybLabel(_res
                .get("Enter connection parameters, one per line, in the form \"name=value\""));
        c.gridx = 0;
        c.gridy = y++;
        c.weightx = 0.0;
        c.insets = new Insets(0, 0, VERT_SPACING, 0);
        panel.add(advancedLabel, c);

        // Advanced connection parameters text area
        _advanced = new SybTextArea();
        // Tab moves focus out of the text area, so it cannot be used to insert tab characters in
        // parameter lines.
        _advanced.setTabMovesFocus(true);
        JScrollPane scrollPane = new JScrollPane(_advanced);

        c.gridx = 0;
        c.gridy = y++;
        c.weightx = 1.0;
        // Only the text area has vertical weight, so it takes all the extra height of the tab.
        c.weighty = 1.0;
        c.fill = GridBagConstraints.BOTH;
        panel.add(scrollPane, c);

        advancedLabel.setLabelFor(_advanced);

        return panel;
    }

    private void enableControls() {
        // The two login radios exist only when integrated logins are supported. Otherwise the user
        // id and password fields are always enabled.
        if (_osSupportsIntegratedLogins) {
            boolean enable = _supplyUIDandPWD.isSelected();
            _useridLabel.setEnabled(enable);
            _userid.setEnabled(enable);
            _passwordLabel.setEnabled(enable);
            _password.setEnabled(enable);
        }

        boolean dsn = _dsnProfile.isSelected();
        boolean fdsn = _fdsnProfile.isSelected();
        _dsn.setEnabled(dsn);
        _browseDSN.setEnabled(dsn && Registry.isInstalled());
        if (_openODBCAdmin != null)
            _openODBCAdmin.setEnabled(dsn);
        _fdsn.setEnabled(fdsn);
        _browseFDSN.setEnabled(fdsn);
        enableDatabaseKeyField();
    }

    /*
     * Enable or disable the database key field, depending on whether there is
     * text in the Database file field.
     */
    final void enableDatabaseKeyField() {
        boolean enable = false;
        if (_databaseFile != null) {
            // The editor's live text is used rather than the selected item, so typing a path
            // enables the key field immediately.
            Object databaseFile = _databaseFile.getEditor().getItem();
            if (databaseFile != null) {
                String s = databaseFile.toString();
                if (s != null && s.length() > 0)
                    enable = true;
            }
        }
        // In simplified mode the key controls were never built, so they are left untouched.
        if (!_simplified) {
            _databaseKeyLabel.setEnabled(enable);
            _databaseKey.setEnabled(enable);
        }
    }

    /**
     * Initialize the dsn/fdsn/uid/pwd fields
     */
    private void setInitialValues() {
        // Controls are cleared first, so values from an earlier connection do not survive when the
        // new info leaves a field null.
        resetControls();

        // Initialize the controls from _initialConnectionInfo (if present)
        if (_initialConnectionInfo != null)
            setInitialValues(_initialConnectionInfo);
    }

    private void setInitialValues(ASAConnectionInfo connectionInfo) {
        // User id
        if (connectionInfo.userid != null)
            _userid.setText(connectionInfo.userid);

        // Password
        if (connectionInfo.password != null)
            _password.setText(connectionInfo.password);

        // DSN
        if (connectionInfo.dsn != null) {
            // If both dsn and fdsn are non-null, the FileDSN radio ends up selected because it is
            // set last.
            _dsnProfile.setSelected(true);
            _dsn.setSelectedItem(connectionInfo.dsn);
        }

        // FileDSN
        if (connectionInfo.fdsn != null) {
            _fdsnProfile.setSelected(true);
            _fdsn.setSelectedItem(connectionInfo.fdsn);
        }

        if (!_simplified) {
            // ServerName
            if (connectionInfo.serverName != null) {
                _serverName.setSelectedItem(connectionInfo.serverName);
            } else {
                // A port of -1 means no port. For example, host "dbhost" with port 5000 is shown
                // as "dbhost:5000", which getConnectionInfo splits again.
                if (connectionInfo.host != null && connectionInfo.port != -1) {
                    _serverName.setSelectedItem(connectionInfo.host + ":"
                            + Integer.toString(connectionInfo.port));
                }
            }

            // StartLine
            if (connectionInfo.startLine != null)
                _startLine.setSelectedItem(connectionInfo.startLine);

            // DatabaseName
            if (connectionInfo.databaseName != null)
                _databaseName.setSelectedItem(connectionInfo.databaseName);

            // DatabaseFile
            if (connectionInfo.databaseFile != null)
                _databaseFile.setSelectedItem(connectionInfo.databaseFile);

            // DatabaseKey
            if (connectionInfo.databaseKey != null)
                _databaseKey.setText(connectionInfo.databaseKey);

            // AutoStart and AutoStop
            _autoStart.setSelected(connectionInfo.autoStart);
            _autoStop.setSelected(connectionInfo.autoStop);

            // ConnectionName:
            if ((_options & CFG_SHOW_CONNECTION_NAME) != 0) {
                if (connectionInfo.connectionName != null)
                    _connectionName.setText(connectionInfo.connectionName);
            }

            // Integrated login
            if (_osSupportsIntegratedLogins) {
                // This overrides the radio restored from the static last-used choice.
                if (connectionInfo.useIntegratedLogin) {
                    _useIntegratedLogin.setSelected(true);
                } else {
                    _supplyUIDandPWD.setSelected(true);
                }
            }

            // OtherParms (the funny stuff like SERVER, etc)
            if (connectionInfo.otherParms != null) {
                StringBuffer sb = new StringBuffer(128);
                ConnectionStringTokenizer tokenizer = new ConnectionStringTokenizer(
                        connectionInfo.otherParms);

                // Remove the LINKS=ALL option and make it into the search
                // network checkbox
                while (tokenizer.hasMoreTokens()) {
                    String name = tokenizer.nextToken();
                    // Only the exact token LINKS=ALL, in any case, is turned into the checkbox.
                    // All other tokens go into the advanced area one per line. The checkbox is
                    // never cleared here.
                    if (name.equalsIgnoreCase("LINKS=ALL")) {
                        _searchNetwork.setSelected(true);
                    } else {
                        if (sb.length() > 0)
                            sb.append('\n');
                        sb.append(name);
                    }
                }
                _advanced.setText(sb.toString());
            }
        }
    }

    /**
     * Clear and reset all of the controls, other than the radio buttons and
     * combo contents.
     */
    private void resetControls() {
        // Radio buttons, combo lists and the search-network checkbox are not reset.
        _userid.setText("");
        _password.setText("");

        _dsn.setSelectedItem(null);
        _fdsn.setSelectedItem(null);

        if (!_simplified) {
            // Clear the ServerName combo box selection.
            _serverName.setSelectedItem(null);

            // Clear the StartLine combo box selection.
            _startLine.setSelectedItem(null);

            // Clear the DatabaseName combo box selection.
            _databaseName.setSelectedItem(null);

            // Clear the DatabaseFile combo box selection.
            _databaseFile.setSelectedItem(null);

            // AutoStop and AutoStart
            _autoStop.setSelected(true);
            _autoStart.setSelected(true);

            // Advanced tab's connection name
            if ((_options & CFG_SHOW_CONNECTION_NAME) != 0) {
                _connectionName.setText("");
            }
            // Clear out the advanced text area.
            _advanced.setText("");
        }
    }

    /**
     * Parse the specified connection string, and use its values to initialize
     * our controls. Note: _initialConnectionInfo is not used here.
     */
    private void setInitialValuesFromConnectionString(String connectionString) {
        String name, value;

        // Init the advanced text area with any connection parms that aren't
        // processed below:
        StringBuffer advanced = null;

        // Now set the default values for the controls.
        boolean autoStart = true;
        boolean autoStop = true;

        String connectionName = null; // No default value

        String serverName = new String(); // Default is blank
        String startLine = new String(); // Default is blank
        String databaseName = new String(); // Default is blank
        String databaseFile = new String(); // Default is blank

        // Names are matched case-insensitively, along with their long aliases. UID and PWD are
        // dropped, and any other name=value is kept in the advanced area, joined with ';'. For
        // example, "DSN=x;ENG=s;LOG=a" gives dsn "x", server "s" and advanced "LOG=a". Tokens
        // without '=' are ignored.
        ConnectionStringTokenizer tokenizer = new ConnectionStringTokenizer(
                connectionString);

        // Only name=value pairs are used from the connection string.
        String dsn = null;
        String fdsn = null;

        while (tokenizer.hasMoreTokens()) {
            String parm = tokenizer.nextToken();
            int equalsIndex = parm.indexOf("=");
            if (equalsIndex == -1)
                continue;

            // Get the name and value for this parameter.
            name = parm.substring(0, equalsIndex);
            value = parm.substring(equalsIndex + 1, parm.length());

            // See if it's one of the connection property name/value pairs our
            // controls handle, and if so update the corresponding controls.
            // Otherwise, stash it in _advanced.
            if (name.equalsIgnoreCase("DSN") || name.equalsIgnoreCase("DataSourceName")) {
                dsn = value;
            } else if (name.equalsIgnoreCase("FileDSN")
                    || name.equalsIgnoreCase("FileDataSourceName")) {
                fdsn = value;
            } else if (name.equalsIgnoreCase("ASTOP")
                    || name.equalsIgnoreCase("AUTOSTOP")) {
                autoStop = stringToBoolean(value);
            } else if (name.equalsIgnoreCase("AUTOSTART")) {
                autoStart = stringToBoolean(value);
            } else if (name.equalsIgnoreCase("ENG")
                    || name.equalsIgnoreCase("ServerName")) {
                serverName = value;
            } else if (name.equalsIgnoreCase("START")
                    || name.equalsIgnoreCase("StartLine")) {
                startLine = value;
            } else if (name.equalsIgnoreCase("DBN")
                    || name.equalsIgnoreCase("DatabaseName")) {
                databaseName = value;
            } else if (name.equalsIgnoreCase("DBF")
                    || name.equalsIgnoreCase("DatabaseFile")) {
                databaseFile = value;
            } else if (name.equalsIgnoreCase("CON")
                    || name.equalsIgnoreCase("ConnectionName")) {
                connectionName = value;
            } else if (name.equalsIgnoreCase("UID")
                    || name.equalsIgnoreCase("User")) {
                // Do nothing; skip this parameter
            } else if (name.equalsIgnoreCase("PWD")
                    || name.equalsIgnoreCase("Password")) {
                // Do nothing; skip this parameter
            } else {
                // The rest of the parameters get put into the advanced text
                // area.
                if (advanced == null)
                    advanced = new StringBuffer();
                if (advanced.length() > 0)
                    advanced.append(";");
                advanced.append(name);
                advanced.append("=");
                advanced.append(value);
            }
        }

        // Initialize the controls from the parsed values
        if (dsn != null && dsn.length() != 0) {
            _dsnProfile.setSelected(true);
            _dsn.setSelectedItem(dsn);
        }
        if (fdsn != null && fdsn.length() != 0) {
            _fdsnProfile.setSelected(true);
            _fdsn.setSelectedItem(fdsn);
        }

        if (!_simplified) {
            // Parameters missing from the string still overwrite the combos with blanks.
            _serverName.setSelectedItem(serverName);
            _startLine.setSelectedItem(startLine);
            _databaseName.setSelectedItem(databaseName);
            _databaseFile.setSelectedItem(databaseFile);
            _autoStop.setSelected(autoStop);
            _autoStart.setSelected(autoStart);
            if (advanced != null) {
                _advanced.setText(advanced.toString());
            }

            // Advanced tab's connection name
            if ((_options & CFG_SHOW_CONNECTION_NAME) != 0) {
                _connectionName.setText(connectionName);
            }
        }
    }

    /*
     * Return true if the specified string is '1' or any case variation of
     * "yes".
     */
    private boolean stringToBoolean(String value) {
        // Only "1" or "yes" in any case counts as true. "true" and "on" both give false.
        return value.equals("1") || value.equalsIgnoreCase("Yes");
    }

    /**
     * Destroy all of our GUI dialogs and free resources they were using.
     */
    private void destroyGUI() {
        if (_panel != null) {
            // Pane 1:
            _tabbedPane = null;
            _identificationPanel = null;
            _databasePanel = null;
            _advancedPanel = null;
            _userid = null;
            _useridLabel = null;
            _password = null;
            _passwordLabel = null;
            if (_osSupportsIntegratedLogins) {
                if (_supplyUIDandPWD != null) {
                    _supplyUIDandPWD.removeItemListener(this);
                    _supplyUIDandPWD = null;
                }
                if (_useIntegratedLogin != null) {
                    _useIntegratedLogin.removeItemListener(this);
                    _useIntegratedLogin = null;
                }
            }
            _dsn = null;
            _fdsn = null;

            // Pane 2:
            _serverName = null;
            _startLine = null;
            _databaseName = null;
            // The document listener is removed before _databaseFile is cleared, because the combo
            // is needed to reach the editor's document.
            if (_databaseFileDocumentListener != null) {
                ((JTextField)_databaseFile.getEditor().getEditorComponent())
                        .getDocument().removeDocumentListener(
                                _databaseFileDocumentListener);
                _databaseFileDocumentListener = null;
            }
            _databaseFile = null;
            _databaseKeyLabel = null;
            _databaseKey = null;

            _searchNetwork = null;
            _autoStart = null;
            _autoStop = null;

            // Pane 3:
            _advanced = null;
            _connectionName = null;

            // Radio buttons:
            _noProfile.removeItemListener(this);
            _noProfile = null;

            _dsnProfile.removeItemListener(this);
            _dsnProfile = null;

            _fdsnProfile.removeItemListener(this);
            _fdsnProfile = null;

            // Buttons:
            _browseDSN.removeActionListener(this);
            _browseDSN = null;
            if (_openODBCAdmin != null) {
                _openODBCAdmin.removeActionListener(this);
                _openODBCAdmin = null;
            }

            _browseFDSN.removeActionListener(this);
            _browseFDSN = null;

            // Find and database-file Browse exist only in the full GUI, hence the null checks.
            if (_findServer != null) {
                _findServer.removeActionListener(this);
                _findServer = null;
            }

            if (_browseDatabaseFile != null) {
                _browseDatabaseFile.removeActionListener(this);
                _browseDatabaseFile = null;
            }

            // Components are removed last, after every listener pointing back at this object has
            // been detached.
            DialogUtils.removeComponents(_panel);
            _panel = null;
        }
    }

    //********************************************************************
    // ActionListener interface methods
    //********************************************************************

    public void actionPerformed(ActionEvent e) {
        // Get the source
        Object source = e.getSource();

        // Process it
        if (source == _findServer) {
            handleFindServer();
        } else if (source == _browseDSN) {
            handleBrowseDSN();
        } else if (source == _browseFDSN) {
            handleBrowseFDSN();
        } else if (source == _openODBCAdmin) {
            handleOpenODBCAdmin();
        } else if (source == _browseDatabaseFile) {
            handleBrowseDBF();
        }
    }

    //********************************************************************
    // ItemListener interface methods
    //********************************************************************

    public void itemStateChanged(ItemEvent e) {
        Object source = e.getSource();
        boolean isUserIdAndPasswordSelection = false;

        // Determine if UID/PWD was selected
        if (_osSupportsIntegratedLogins) {
            // Both the selected and the deselected events arrive here. The remembered choice is
            // simply read from the current state each time.
            if (source == _supplyUIDandPWD || source == _useIntegratedLogin) {
                isUserIdAndPasswordSelection = true;
                _selectIntegratedLogins = _useIntegratedLogin.isSelected();
            }
        }

        if (isUserIdAndPasswordSelection) {
            enableControls();
        } else if (source == _noProfile) {
            enableControls();
        } else {
            if (source == _dsnProfile || source == _fdsnProfile) {

                // Choosing a DSN or FileDSN clears the server, start line, database and
                // network-search fields, so the profile's values are not overridden. This happens
                // only on selection and only when those fields exist.
                if (((JRadioButton)source).isSelected() && !_simplified) {
                    _searchNetwork.setSelected(false);
                    _serverName.setSelectedItem("");
                    _startLine.setSelectedItem("");
                    _databaseName.setSelectedItem("");
                    _databaseFile.setSelectedItem("");
                }

                enableControls();
            }
        }
    }

    //********************************************************************
    // Action handlers:
    //********************************************************************

    /**
     * Display the ODBC Administrator dialog.
     */
    private void handleOpenODBCAdmin() {
        ODBCUtils.openODBCAdministrator(getParentWindow());
    }

    /**
     * Find ASA servers on your LAN
     */
    private void handleFindServer() {
        FindServerDialog findServerDialog;
        Window parent = getParentWindow();
        if (parent instanceof Dialog)
            findServerDialog = new FindServerDialog((Dialog)parent);
        else
            findServerDialog = new FindServerDialog((Frame)parent);

        if (findServerDialog.create()) {
            _serverName.setSelectedItem(findServerDialog.getServerName());

            // Check whether the local machine's host name matches the host name
            // containing the server. If not, we set the Search network
            // checkbox.
            String thisHost = findServerDialog.getHost();
            // If the local host name cannot be found, localhost stays null and network search is
            // turned on.
            String localhost = null;
            try {
                localhost = InetAddress.getLocalHost().getHostName();
            } catch (Exception e) {
                // Don't care
            }
            _searchNetwork.setSelected(localhost == null || !localhost.equals(thisHost));
        }
    }

    /**
     * Display the ODBC DSN browse dialog.
     */
    private void handleBrowseDSN() {
        // Display the BrowseDSN dialog.
        BrowseDSNDialog dlg;
        Window parent = getParentWindow();
        if (parent instanceof Frame)
            dlg = new BrowseDSNDialog((Frame)parent);
        else
            dlg = new BrowseDSNDialog((Dialog)parent);

        String[] driverDescriptions = new String[] { "Adaptive Server Anywhere ",
                "SQL Anywhere " };

        String initialValue = _dsn.getStringValue();

        if (dlg.create(initialValue, driverDescriptions)) {
            // Update the ODBC data source name text field.
            _dsn.setSelectedItem(dlg.getDSN());
        }
    }

    /**
     * Display the ODBC file DSN browse dialog.
     */
    private void handleBrowseFDSN() {
        SybFileChooser chooser = new SybFileChooser(17);

        // Read in the folder
        String lastUsedFolder = Preferences.load(SAVE_PREFIX, SAVE_LAST_FDSN_FOLDER);
        // The start folder falls back from the last-used folder to the ODBC default File DSN
        // folder, then to the working directory.
        if (lastUsedFolder == null) {
            lastUsedFolder = ODBCUtils.getDefaultFileDSNFolder();
            if (lastUsedFolder == null) {
                lastUsedFolder = System.getProperty("user.dir");
            }
        }
        File folder = new File(lastUsedFolder);

        // Read in the file
        File file = null;
        String fileName = _fdsn.getStringValue();
        if (fileName != null)
            file = new File(fileName);

        chooser.setTitle(_res.get("ODBC Data Source File"));

        // Pop the browse dialog.
        Window parent = getParentWindow();
        if (chooser.showDialog(parent, folder, file)) {
            // Get the selected string
            File chosenFile = chooser.getSelectedFile();

            // Set the ODBC File Data Source in the odbc file data source name
            // combobox
            _fdsn.setSelectedItem(chosenFile.toString());

            // Save the folder
            Preferences.save(SAVE_PREFIX, SAVE_LAST_FDSN_FOLDER, chosenFile.getParent());
        }
    }

    /**
     * Browse for a database file.
     */
    private void handleBrowseDBF() {
        SybFileChooser chooser = new SybFileChooser(17);

        // Read in the folder
        String lastUsedFolder = Preferences.load(SAVE_PREFIX, SAVE_LAST_DBF_FOLDER);
        if (lastUsedFolder == null) {
            lastUsedFolder = System.getProperty("user.dir");
        }
        File folder = new File(lastUsedFolder);

        chooser.setTitle(_res.get("Database File"));

        // Read in the file
        File file = null;
        // The selected item is used here, unlike getStringValue elsewhere. A null item starts the
        // chooser with no file.
        Object fileObj = _databaseFile.getSelectedItem();
        if (fileObj != null)
            file = new File(fileObj.toString());

        // Get database filters
        SybFileFilter[] filters = new SybFileFilter[1];
        filters[0] = new SybFileFilter("db", _res.get("Database Files (*.db)"));
        chooser.setFilters(filters, 0);

        // Pop the browse dialog.
        Window parent = getParentWindow();
        if (chooser.showDialog(parent, folder, file)) {
            // Get the selected string
            File chosenFile = chooser.getSelectedFile();
            _databaseFile.setSelectedItem(chosenFile.toString());
            // Save the folder
            Preferences.save(SAVE_PREFIX, SAVE_LAST_DBF_FOLDER, chosenFile.getParent());
        }
    }

    /**
     * Return the nearest ancestor that is a Dialog or frame
     */
    private Window getParentWindow() {
        Class parentClass = Window.class;
        // Returns the nearest Window containing _panel. It is null when the panel is not shown or
        // after destroyGUI.
        return (Window)SwingUtilities.getAncestorOfClass(parentClass, _panel);
    }

    // //////////////////////////////////////////////
    // Methods from LogonSource
    // //////////////////////////////////////////////

    public AbstractConnectionInfo getConnectionInfo() {
        // If there is no GUI the default is to return a copy of the initial
        // connection info.
        if (_panel == null)
            return new ASAConnectionInfo(_initialConnectionInfo);

        ASAConnectionInfo connectionInfo = new ASAConnectionInfo();

        // UID/PWD
        connectionInfo.useIntegratedLogin = _useIntegratedLogin != null
                && _useIntegratedLogin.isSelected();

        // Integrated login overrides any typed user id and password.
        if (connectionInfo.useIntegratedLogin) {
            // If we're using integrated logins we don't look at the user id
            // and password controls, and we null out any previous user id and
            // password.
            connectionInfo.userid = null;
            connectionInfo.password = null;
        } else {
            // If we're specifying a user id/password combo then we get them
            // from the _userid and _password controls. If the user hasn't
            // specified either a user and/or password we set the correspoding
            // connection info value to null.
            String trimmedUserId = _userid.getText().trim();
            if (trimmedUserId.length() > 0) {
                connectionInfo.userid = trimmedUserId;
            } else {
                connectionInfo.userid = null;
            }

            String untrimmedPassword = _password.getText();
            if (untrimmedPassword.length() > 0) {
                connectionInfo.password = untrimmedPassword;
            } else {
                connectionInfo.password = null;
            }
        }

        // Initialize DSN and FileDSN to null, then check to see if the user
        // selected a DSN or FileDSN radio button. If they did we use the
        // currently selected DSN/FileDSN from the DSN combo box. If the
        // current DSN/FileDSN combo selection is null or the empty string we
        // leave them null.
        connectionInfo.fdsn = null;
        connectionInfo.dsn = null;

        // Only the profile whose radio is selected is read. A blank combo leaves both dsn and fdsn
        // null.
        if (_dsnProfile.isSelected()) {
            Object selectedItem = _dsn.getStringValue();
            if (selectedItem != null && selectedItem.toString().length() != 0) {
                connectionInfo.dsn = selectedItem.toString();
            }
        } else if (_fdsnProfile.isSelected()) {
            Object selectedItem = _fdsn.getStringValue();
            if (selectedItem != null && selectedItem.toString().length() != 0) {
                connectionInfo.fdsn = selectedItem.toString();
            }
        }

        // These fields aren't used in the simplified gui mode
        if (!_simplified) {
            connectionInfo.autoStart = _autoStart.isSelected();
            connectionInfo.autoStop = _autoStop.isSelected();

            // Search network for servers
            String otherParms = null;
            if (_searchNetwork.isSelected()) {
                otherParms = "links=all";
            }

            // Server name. If we have just a server name, we just set
            // serverName to that.
            // If the server name box has host and port, then we set the host
            // and port fields in the connectionInfo and generate the
            // appropriate links parameters.
            String serverName = _serverName.getStringValue();

            if (serverName != null && serverName.length() != 0) {
                int colonIndex = serverName.indexOf(":");
                if (colonIndex == -1) {
                    // Just a server name, not host and port.
                    connectionInfo.serverName = serverName;
                } else {
                    // Must be host and port.
                    connectionInfo.host = serverName.substring(0, colonIndex);
                    // A non-numeric port such as "dbhost:abc" resets both host and port. The check
                    // below then fails, so otherParms keeps whatever the search-network checkbox
                    // set and serverName stays unset.
                    try {
                        connectionInfo.port = Integer.parseInt(serverName
                                .substring(colonIndex + 1));
                    } catch (NumberFormatException ex) {
                        connectionInfo.host = null;
                        connectionInfo.port = -1;
                    }

                    // A valid host:port replaces any "links=all" from the search-network checkbox,
                    // because otherParms is reassigned here. For example, "dbhost:5000" yields
                    // "links=tcpip{IP=dbhost;Port=5000;verify=no;dobroadcast=none};Eng=unspecified".
                    if (connectionInfo.host != null || connectionInfo.port != -1) {
                        // Generate the LINKS and ENG parameters for host/port
                        otherParms = getConnectionParametersForExplicitHostAndPort(
                                connectionInfo.host, connectionInfo.port);
                    }
                }
            } else {
                connectionInfo.serverName = null;
                connectionInfo.host = null;
                connectionInfo.port = -1;
            }

            // Start line
            connectionInfo.startLine = null;
            String startLine = _startLine.getStringValue();

            if (startLine != null && startLine.length() != 0)
                connectionInfo.startLine = startLine;

            // Database name
            connectionInfo.databaseName = null;
            String databaseName = _databaseName.getStringValue();

            if (databaseName != null && databaseName.length() != 0)
                connectionInfo.databaseName = databaseName;

            // Database file
            connectionInfo.databaseFile = null;
            String databaseFile = _databaseFile.getStringValue();
            if (databaseFile != null && databaseFile.length() != 0)
                connectionInfo.databaseFile = databaseFile;

            // Database key
            String databaseKey = new String(_databaseKey.getPassword());
            if (databaseKey.length() != 0) {
                connectionInfo.databaseKey = databaseKey;
            } else {
                connectionInfo.databaseKey = null;
            }

            // Homegrown property - put the connection name into the
            // connection info.
            if ((_options & CFG_SHOW_CONNECTION_NAME) != 0) {
                String connectionName = _connectionName.getText().trim();
                if (connectionName.length() != 0)
                    connectionInfo.connectionName = connectionName;
                else
                    connectionInfo.connectionName = null;
            }

            // Save otherParms, so we can see whether it's been set by the
            // 'search' checkbox or the server name.

            // Otherparms, from the advanced tab text area.
            String parameterString = _advanced.getText().trim();
            // generatedParms holds only the parameters derived from the checkbox or from
            // host:port. The user's free-form lines go separately into otherParms, so the two
            // sources never mix.
            connectionInfo.generatedParms = otherParms;

            if (parameterString.length() != 0) {
                StringBuilder sb = new StringBuilder(128);

                // Construct connection string with the items on
                // separate lines added by the user
                StringTokenizer advancedTokens = new StringTokenizer(parameterString,
                        "\n\r");

                // Lines are joined with ';' into one parameter string. For example, "LOG=a\nCS=b"
                // becomes "LOG=a;CS=b".
                while (advancedTokens.hasMoreTokens()) {
                    String token = advancedTokens.nextToken();
                    if (sb.length() > 0)
                        sb.append(';');

                    sb.append(token);
                }

                // Store the user entered parms.
                if (sb.length() > 0)
                    connectionInfo.otherParms = sb.toString();
            } else {
                // An empty advanced area gives "" rather than null. Any otherParms inherited by
                // the new object is replaced either way.
                connectionInfo.otherParms = "";
            }

        }

        return connectionInfo;
    }

    /**
     * Construct a parameter string with a LINKS=tcpip{...} entry for the
     * specified host and port, followed by Eng=unspecified.
     *
     */
    private String getConnectionParametersForExplicitHostAndPort(String host, int port) {
        StringBuilder tsb = new StringBuilder(128);
        tsb.append("links=tcpip{");
        if (host != null) {
            tsb.append("IP=");
            tsb.append(host);
        }
        // The ';' goes only between IP and Port, so a missing one leaves no stray separator inside
        // the braces.
        if (host != null && port != -1)
            tsb.append(";");
        if (port != -1) {
            tsb.append("Port=");
            tsb.append(Integer.toString(port));
        }
        tsb.append(";verify=no;dobroadcast=none}");
        tsb.append(';');
        tsb.append("Eng=unspecified");
        return tsb.toString();
    }

    public Connection connect(List<SQLWarning> warningsList) {
        return connect(warningsList, null);
    }

    public Connection connect(List<SQLWarning> warningsList, AbstractConnectionInfo ci) {
        Connection db = null;
        ASAConnectionInfo connectionInfo = null;
        if (ci instanceof ASAConnectionInfo)
            connectionInfo = (ASAConnectionInfo)ci;

        // With the GUI destroyed, the initial info plus ci is used, and the last argument to
        // JDBCDrivers.connect is true rather than false. No parent window is passed.
        if (_panel == null) {
            // The GUI has been destroyed, so we ignore any values set by the
            // user in the GUI and merely try to connect using the combination
            // of the initial connection info and the ci argument.
            ASAConnectionInfo mergedConnectionInfo = new ASAConnectionInfo(_initialConnectionInfo);
            if (connectionInfo != null)
                mergedConnectionInfo.merge(connectionInfo);

            // Without a GUI there is nowhere to show an error now. The exception is kept and
            // displayed once by the next setInitialFocus, and null is returned.
            try {
                db = JDBCDrivers.connect(mergedConnectionInfo, null, true);
            } catch (Exception e) {
                _initialException = e;
            }
        } else {
            db = connectFromUI(warningsList, connectionInfo);
        }

        return db;
    }

    private Connection connectFromUI(List<SQLWarning> warningsList,
            ASAConnectionInfo connectionInfo) {
        // The GUI is still active, so merge the values set by the user into the
        // GUI with the values set by the ci argument, and use the resulting
        // to connect.
        Connection db = null;

        // The caller's ci is merged over the values read from the GUI. Which fields win is decided
        // by ASAConnectionInfo.merge.
        ASAConnectionInfo fullConnectionInfo = (ASAConnectionInfo)getConnectionInfo();
        if (connectionInfo != null)
            fullConnectionInfo.merge(connectionInfo);

        try {
            db = JDBCDrivers.connect(fullConnectionInfo, getParentWindow(), false);

            // Add the connection's warnings to the ArrayList.
            if (warningsList != null) {
                SQLWarning warning = db.getWarnings();

                while (warning != null) {
                    warningsList.add(warning);
                    warning = warning.getNextWarning();
                }

                db.clearWarnings();
            }
        } catch (ClassNotFoundException ex) {
            displayError(ex);
        } catch (SQLException ex) {
            displayError(ex);
        } catch (LogonException ex) {
            displayError(ex);
        }

        return db;
    }

    /**
     * Display a dialog reporting the connection error represented by e.
     */
    private void displayError(Exception e) {
        // Dispatch is by first match in this order, so an exception matching an earlier type never
        // reaches a later handler.
        if (e instanceof ClassNotFoundException)
            handleDriverNotFound(e);
        else if (e instanceof SQLException)
            handleSQLException((SQLException)e);
        else if (e instanceof NoServerAddressException)
            handleNoServerAddressException((NoServerAddressException)e);
        else if (e instanceof EngineStartException)
            handleEngineStartException((EngineStartException)e);
        else
            handleGenericException(e);
    }

    private void handleGenericException(Exception e) {
        StringBuffer additionalDetails = new StringBuffer();

        // Display a top-level dialog with the error message.
        displayConnectionError(e.getLocalizedMessage(), null, additionalDetails
                .toString());
    }

    /**
     * Handle an EngineStartException: the server could not be found, or the
     * database engine could not be started.
     */
    private void handleEngineStartException(EngineStartException e) {
        StringBuffer additionalDetails = new StringBuffer();

        // Tell the user what to do about it.
        String summary, remedy;
        // A null _autoStart means the database tab was never built (simplified mode). That case is
        // treated like autostart being on.
        if (_autoStart == null || _autoStart.isSelected()) {
            summary = _res.get("Could not start the database engine");
            remedy = _res.get("CouldNotStartDatabaseEngineRemedy");
            if (!_simplified) {
                _tabbedPane.setSelectedComponent(_databasePanel);
                // Focus goes to the database name if one is entered, otherwise to the file. Those
                // are the two fields that decide what gets started.
                if (_databaseName.getSelectedItem() != null
                        && _databaseName.getSelectedItem().toString().length() != 0) {
                    _databaseName.requestFocus();
                } else {
                    _databaseFile.requestFocus();
                }
            }
        } else {
            summary = _res.get("ErrServerNotFound");
            if ((_dsnProfile.isSelected() || _fdsnProfile.isSelected())
                    && _serverName.getSelectedItem() != null
                    && _serverName.getSelectedItem().toString().length() == 0) {
                // a dsn/fdsn is chosen but no server name.
                remedy = _res.get("ErrServerNotFoundODBCRemedy");
            } else {
                remedy = _res.get("ErrServerNotFoundRemedy");
            }
            if (!_simplified) {
                _tabbedPane.setSelectedComponent(_databasePanel);
                _serverName.requestFocus();
            }
        }

        // Display the error in a dialog with an 'OK' button.
        displayConnectionError(e, summary, remedy, additionalDetails.toString());
    }

    private void handleNoServerAddressException(NoServerAddressException e) {
        String summary;
        String remedy;

        StringBuffer additionalDetails = new StringBuffer();

        // Put up an appropriate message.
        JComponent componentToFocus = null;
        summary = e.getLocalizedMessage();
        boolean isDSNSetProperly = _dsnProfile.isSelected()
                && (_dsn.getSelectedItem() != null && _dsn.getSelectedItem().toString()
                        .trim().length() != 0);
        boolean isFDSNSetProperly = _fdsnProfile.isSelected()
                && (_fdsn.getSelectedItem() != null && _fdsn.getSelectedItem().toString()
                        .trim().length() != 0);

        // If a dsn/fdsn is set, the server address is missing; otherwise ask
        // for a DSN or FDSN and focus on its field.
        if (isDSNSetProperly || isFDSNSetProperly) {

            if (_dsnProfile.isSelected() || _fdsnProfile.isSelected()) {
                // Server name box is blank, but a DSN or FDSN is chosen.
                remedy = _res.get("NoServerAddressODBCRemedy");
            } else {
                // No dsn, and no address.
                remedy = _res.get("NoServerAddressRemedy");
            }

            // Display the error in a dialog with an 'OK' button.
            displayConnectionError(summary, remedy, additionalDetails.toString());

            // Focus on server name field on the database panel.
            if (!_simplified) {
                _tabbedPane.setSelectedComponent(_databasePanel);
                componentToFocus = _serverName;
            }
        } else {
            remedy = _res.get("ErrMustGiveDSNOrFDSN");
            displayConnectionError(summary, remedy, "");

            if (!_simplified) {
                _tabbedPane.setSelectedComponent(_identificationPanel);
            }

            // Select the DSN or FDSN button in the profile group.
            if (_dsnProfile.isSelected()) {
                componentToFocus = _dsn;
            } else if (_fdsnProfile.isSelected()) {
                componentToFocus = _fdsn;
            } else {
                // With no profile chosen, the DSN radio is forced on and the controls are
                // re-enabled, so the focused combo is editable.
                _dsnProfile.setSelected(true);
                enableControls();
                componentToFocus = _dsn;
            }
        }
        if (componentToFocus != null)
            componentToFocus.requestFocus();
    }

    /**
     * Parse a SQL exception, look for some common SQLCODEs and generate error
     * messages and updated focus appropriately, and display an error dialog.
     */
    private void handleSQLException(SQLException e) {
        // remedy is null when only the summary is shown.
        String remedy; // Gets a more props-file friendly remedy

        JPanel fixItTabName = null; // Set to panel to select or null
        JComponent componentWithFocus = null;

        StringBuffer additionalDetails = new StringBuffer();
        String nl = System.getProperty("line.separator");

        String message = e.getLocalizedMessage(); // Summary

        SQLException chainedException = e.getNextException();
        int chainedErrorCode = chainedException != null ? chainedException
                .getErrorCode() : 0;

        String SQLState = e.getSQLState();

        // For JZ00L the real cause is in the chained exception. Its error code selects which tab
        // and field get focus, and its message replaces the outer summary.
        if (SQLState != null && SQLState.equals("JZ00L") && chainedException != null) {
            // Chained exception case
            switch (chainedErrorCode) {
            case 911:
                if (!_simplified) {
                    _tabbedPane.setSelectedComponent(_databasePanel);
                    _databaseName.requestFocus();
                }
                message = chainedException.getLocalizedMessage();
                remedy = null;
                break;

            case 4001:
                if (!_simplified) {
                    _tabbedPane.setSelectedComponent(_databasePanel);
                    _databaseFile.requestFocus();
                }
                message = chainedException.getLocalizedMessage();
                remedy = _res.get("CouldNotStartDatabaseRemedy");
                break;

            case 4002:
                // Specify a userid
                if (!_simplified)
                    _tabbedPane.setSelectedComponent(_identificationPanel);
                _userid.requestFocus();
                message = chainedException.getLocalizedMessage();
                remedy = null;
                break;

            case 6004:
                message = chainedException.getLocalizedMessage();
                remedy = _res.get("RequestStartStopDenied");
                if (!_simplified && _databaseName.getSelectedItem() != null
                        && _databaseName.getSelectedItem().toString().length() != 0) {
                    _tabbedPane.setSelectedComponent(_databasePanel);
                    _databaseName.requestFocus();
                }
                break;
            default:
                message = chainedException.getLocalizedMessage();
                remedy = null;
            }
        } else {
            // Generic SQLException or a chained exception we
            // don't know how to handle
            if (SQLState != null && SQLState.equals("JZ004")) {
                // A user id is required.
                message = _res.get("You must give a user name.");
                remedy = null;
                if (!_simplified)
                    _tabbedPane.setSelectedComponent(_identificationPanel);
                _userid.requestFocus();
            } else if (SQLState != null && SQLState.equals("JZ006")) {
                message = _res.get("Connection refused.");
                remedy = _res.get("ErrServerNotFoundRemedy");
                if (!_simplified) {
                    _tabbedPane.setSelectedComponent(_databasePanel);
                    _serverName.requestFocus();
                }
            } else if (e.getMessage().indexOf("[SQL Anywhere]") != -1) {
                // Native ASA error codes
                switch (e.getErrorCode()) {
                case -1074: {
                    if (!_simplified)
                        fixItTabName = _identificationPanel;
                    message = ODBCUtils.stripODBCHeader(e.getLocalizedMessage());

                    // With integrated logins there is no user name to fix.
                    if (_useIntegratedLogin != null && _useIntegratedLogin.isSelected()) {
                        remedy = null;
                    } else {
                        remedy = _res.get("You must give a user name.");
                        componentWithFocus = _userid;
                    }
                    break;
                }

                case -205: {
                    // Integrated logins are not allowed.
                    message = ODBCUtils.stripODBCHeader(e.getLocalizedMessage());
                    remedy = _res
                            .get("IntegrateLoginsNotAllowedRemedy");
                    if (!_simplified)
                        _tabbedPane.setSelectedComponent(_identificationPanel);
                    _dsn.requestFocusInWindow();
                    break;
                }

                case -103:
                    message = ODBCUtils.stripODBCHeader(e.getLocalizedMessage());
                    remedy = null;

                    if (!_simplified)
                        _tabbedPane.setSelectedComponent(_identificationPanel);
                    _userid.requestFocusInWindow();
                    break;

                case -100: {
                    // No such server was found.
                    message = ODBCUtils.stripODBCHeader(e.getLocalizedMessage());
                    remedy = _res.get("ErrServerNotFoundRemedy");
                    if (!_simplified) {
                        _tabbedPane.setSelectedComponent(_databasePanel);
                        _serverName.requestFocusInWindow();
                    }
                    break;
                }

                default: {
                    message = ODBCUtils.stripODBCHeader(e.getLocalizedMessage());
                    remedy = null;
                }
                }
            } else if (e.getMessage().indexOf("[Microsoft][ODBC Driver Manager]") != -1
                    && SQLState.equals("IM002")) {
                if (!_simplified)
                    _tabbedPane.setSelectedComponent(_identificationPanel);
                if (_noProfile.isSelected()) {
                    // just move the selection to ODBC Data Source Name
                    _dsnProfile.setSelected(true);
                    enableControls();
                    _dsn.requestFocusInWindow();
                } else if (_fdsnProfile.isSelected()) {
                    _fdsn.requestFocusInWindow();
                } else {
                    _dsn.requestFocusInWindow();
                }

                // Unable to locate the specified DSN
                message = _res.get("UnknownODBCDataSource");
                remedy = _res.get("UnknownODBCDataSourceRemedy");
            } else {
                message = ODBCUtils.stripODBCHeader(e.getLocalizedMessage());
                remedy = null;

                // Add the next exception's message as additional detail text.
                SQLException nextEx = e.getNextException();
                if (nextEx != null) {
                    String firstMessage = ODBCUtils.stripODBCHeader(nextEx
                            .getLocalizedMessage());
                    additionalDetails.append(firstMessage);
                    additionalDetails.append(nl);
                }
            }
        }

        // The dialog is shown first. Tab and focus changes recorded in fixItTabName and
        // componentWithFocus are applied after it, so they take effect once the dialog is
        // dismissed. The other branches request focus before the dialog.
        displayConnectionError(e, message, remedy, additionalDetails.toString());

        if (fixItTabName != null)
            _tabbedPane.setSelectedComponent(fixItTabName);
        if (componentWithFocus != null)
            componentWithFocus.requestFocus();
    }

    private void handleDriverNotFound(Exception e) {
        String nl = System.getProperty("line.separator");

        StringBuffer additionalDetails = new StringBuffer(128);
        additionalDetails.append(_res.get("Missing JDBC driver"));
        additionalDetails.append(nl);
        additionalDetails.append(e.getLocalizedMessage());
        additionalDetails.append(nl);
        additionalDetails.append(nl);
        additionalDetails.append(_res.get("Classpath"));
        additionalDetails.append(nl);
        // The classpath is listed one entry per line, split on the platform path separator.
        String[] parts = System.getProperty("java.class.path").split(
                File.pathSeparator);
        for (int i = 0; i < parts.length; i++) {
            additionalDetails.append("    ");
            additionalDetails.append(parts[i]);
            additionalDetails.append(nl);
        }

        displayConnectionError(_res.get("The JDBC driver could not be loaded."), null,
                additionalDetails.toString());
    }

    private void displayConnectionError(Exception e, String summary, String remedy,
            String existingDetails) {
        final String nl = System.getProperty("line.separator");

        // Existing details come first, followed by the exception's message. For a SQLException its
        // error code and SQL state are added, and the same is done for the first chained
        // exception.
        StringBuffer sb = new StringBuffer(existingDetails);
        if (sb.length() > 0)
            sb.append(nl);

        sb.append(e.getLocalizedMessage());
        sb.append(nl);

        if (e instanceof SQLException) {
            sb.append(_res.getFormatted("\tError code={0}", Integer
                    .toString(((SQLException)e).getErrorCode())));
            sb.append(nl);
            sb.append(_res.getFormatted("\tSQL state={0}", ((SQLException)e)
                    .getSQLState()));
            sb.append(nl);

            SQLException e2 = ((SQLException)e).getNextException();
            if (e2 != null) {
                sb.append(e2.getLocalizedMessage());
                sb.append(nl);
                sb.append(_res.getFormatted("\tError code={0}", Integer.toString(e2
                        .getErrorCode())));
                sb.append(nl);
                sb.append(_res.getFormatted("\tSQL state={0}", e2.getSQLState()));
                sb.append(nl);
            }
        }

        displayConnectionError(summary, remedy, sb.toString());
    }

    /**
     * Display an error message dialog describing a connection error,
     * using the specified summary of the error, the specified remedy, and the
     * additional detailed information in details.
     *
     * @param summary
     *            A brief description of the error.
     * @param remedy
     *            A remedy to the error.
     * @param existingDetails
     *            Technical details of what failed and what we tried to reach.
     */
    private void displayConnectionError(String summary, String remedy,
            String existingDetails) {
        final String nl = System.getProperty("line.separator");

        StringBuffer sb = new StringBuffer();
        sb.append(_res.get("Could not connect to the database"));
        sb.append(nl);
        sb.append(nl);
        sb.append(summary);

        if (remedy != null) {
            sb.append(nl);
            sb.append(nl);
            sb.append(remedy);
        }

        // Additional detail
        final StringBuffer details = new StringBuffer(existingDetails);
        if (details.length() > 0)
            details.append(nl);
        details.append(_res.get("Connection parameters:"));
        details.append(nl);
        details.append(_res.getFormatted("\tUser={0}", _userid.getText()));
        details.append(nl);
        details.append(_res.getFormatted("\tPassword={0}", "***"));
        details.append(nl);

        // Note: this inner class masks user and password from the user when
        // displaying the error
        buildConnectionString(new ConnectionStringBuilder() {
            public void addParm(String name, String value) {
                if (!name.equalsIgnoreCase("UID") && !name.equalsIgnoreCase("PWD")) {
                    details.append(_res.getFormatted("\t{0}={1}", name, value));
                    details.append(nl);
                }
            }
        });

        // Show the error dialog
        String title;
        // The dialog title is taken from the enclosing Frame or Dialog.
        Window parent = getParentWindow();
        if (parent instanceof Frame) {
            title = ((Frame)parent).getTitle();
        } else {
            title = ((Dialog)parent).getTitle();
        }

        DetailsErrorDialog.showDialog(getParentWindow(), title, sb.toString(), details
                .toString(), null);

    }

    // //////////////////////////////////////////////
    // Methods from LogonSource
    // //////////////////////////////////////////////

    /**
     * Define the string that describes us on the LogonSource menu.
     */
    public String getDisplayName() {
        return _res.get("ADAPTIVE_SERVER_ANYWHERE");
    }

    /**
     * Return the icon that represents us on the LogonSource menu.
     */
    public Icon getIcon() {
        return ASAComponentsImageLoader.getImageIcon("asa", 1001);
    }

    /**
     * Return true if this LogonSource has help.
     */
    public boolean hasHelp() {
        // Help is offered only after setHelpFileLocation or setHelpFolder has supplied a location.
        return _helpJARLocation != null;
    }

    /**
     * Display help for this LogonSource.
     */
    public void showHelp() {
        // The viewer is created on first use and cached. If creation fails it stays null, so the
        // next call tries again.
        if (_helpViewer == null) {
            try {
                _helpViewer = FactoryHelp.getViewer(_helpJARLocation, _helpPrefix,
                        _helpSuffix);
            } catch (HelpNotFoundException e) {
                Window parent = getParentWindow();
                if (parent instanceof Dialog) {
                    String title = ((Dialog)parent).getTitle();
                    DetailsErrorDialog.showDetailsErrorDialog((Dialog)parent, title, _res
                            .get("Help could not be displayed."), e, null);
                } else {
                    String title = ((Frame)parent).getTitle();
                    DetailsErrorDialog.showDetailsErrorDialog((Frame)parent, title, _res
                            .get("Help could not be displayed."), e, null);
                }
            }
        }

        if (_helpViewer != null) {
            _helpViewer.turnPage(getHelpContextId(), getParentWindow());
        }
    }

    /**
     * Set the location of the on-line help file. The help prefix is "dbma"
     * and the suffix is "10".
     */
    public void setHelpFileLocation(File jarFile) {
        // The prefix and suffix are fixed here. setHelpFolder lets the caller choose them.
        _helpJARLocation = jarFile.getAbsolutePath();
        _helpPrefix = "dbma";
        _helpSuffix = Integer.toString(10);
    }

    /**
     * Set the on-line help folder, prefix, and suffix.
     *
     * @param jarFolder
     *            The name of the folder
     * @param prefix
     *            The prefix to be applied to the help context IDs.
     * @param suffix
     *            The suffix applied to the help context IDs
     */
    public void setHelpFolder(String jarFolder, String prefix, String suffix) {
        _helpJARLocation = jarFolder;
        _helpPrefix = prefix;
        _helpSuffix = suffix;
    }

    public Object[] getTools() {
        if (_tools == null) {
            // The CE proxy-port tool is offered only on Windows with registry support and
            // proxy-port support. The list is built once and cached, so later changes to those
            // conditions are not seen.
            if (Platform.isWindows()
                    && Registry.isInstalled()
                    && CEProxyPortDialog.areProxyPortsSupported()) {
                _tools = new Object[] {
                        new Tool(TEST_CONNECTION_TOOL_ID, _res.get("TestConnection")),
                        new Tool(CE_PROXY_PORT_TOOL_ID, _res
                                .get("CreateCEProxyPort")) };
            } else {
                _tools = new Object[] { new Tool(TEST_CONNECTION_TOOL_ID,
                        _res.get("TestConnection")) };
            }
        }
        return _tools;
    }

    public void notifyToolClicked(int index) {
        // Assumes getTools has already built _tools. The tool is identified by its ID, not by its
        // position, so the list order may differ by platform.
        int id = ((Tool)_tools[index]).getID();

        if (id == TEST_CONNECTION_TOOL_ID) {
            handleTestConnectionTool();
        } else if (id == CE_PROXY_PORT_TOOL_ID) {
            CEProxyPortDialog.create(getParentWindow());
        }
    }

    private void handleTestConnectionTool() {
        // This tests the current GUI values as they are, without merging any other connection
        // info.
        ASAConnectionInfo connectionInfo = (ASAConnectionInfo)getConnectionInfo();
        testConnection(getParentWindow(), connectionInfo);
    }

    /**
     * Test the specified connection info and display the result in a dialog
     * owned by the specified window.
     */
    public static void testConnection(Window parent, ASAConnectionInfo connectionInfo) {
        File tempFile = null;
        LogonResourcesBase res = LogonResourcesBase.getBundle();
        try {
            // Have the connection write its log to a temporary file.
            tempFile = File.createTempFile("testcon", null);
            String queryBuffer = tempFile.getAbsolutePath();
            // This appends to the otherParms of the caller's object, so the LOG entry stays in
            // connectionInfo after this method returns. The server writes its log to the temp
            // file, which is read back as the dialog details.
            connectionInfo.otherParms += ";LOG=" + queryBuffer;

            Connection db = null;
            try {
                db = JDBCDrivers.connect(connectionInfo, null, true);

                if (db != null) {
                    reportTestConnection(parent, tempFile, UIManager
                            .getIcon("OptionPane.informationIcon"), res
                            .get("ConnectionSucceeded"));

                    try {
                        db.close();
                    } catch (SQLException ex) {
                        // Ignore close failures.
                    }

                    db = null;
                }
            } catch (SQLException ex) {
                reportFailedConnection(parent, tempFile, ex);
            } catch (ClassNotFoundException e) {
                reportFailedConnection(parent, tempFile, e);
            } catch (LogonException e) {
                reportFailedConnection(parent, tempFile, e);
            }
        } catch (IOException e) {
            SybOptionPane.showMessageDialog(parent, res.getFormatted(
                    "CouldNotTestConnection", e.getLocalizedMessage()), res
                    .get("TestConnection"), JOptionPane.ERROR_MESSAGE);
        } finally {
            // The temp file is removed whether the connect succeeded, failed or the log could not
            // be read. A failed delete is ignored and the file stays behind.
            if (tempFile != null) {
                if (!tempFile.delete()) {
                    // Leave the temporary file behind
                }
            }
        }
    }

    private static void reportFailedConnection(Window parent, File tempFile, Exception e) {
        LogonResourcesBase res = LogonResourcesBase.getBundle();

        reportTestConnection(parent, tempFile, UIManager
                .getIcon("OptionPane.errorIcon"), res.get("ConnectionFailed")
                + "\n" + e.getLocalizedMessage());
    }

    private static void reportTestConnection(Window parent, File tempFile, Icon icon,
            String summary) {
        BufferedReader reader = null;
        LogonResourcesBase res = LogonResourcesBase.getBundle();
        StringBuffer details = new StringBuffer(256);

        String line;

        try {
            reader = new BufferedReader(new FileReader(tempFile));

            // Log lines are trimmed and blank lines dropped. If reading fails partway, whatever
            // was read so far is still shown.
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.length() != 0) {
                    if (details.length() > 0)
                        details.append("\n");
                    details.append(line);
                }
            }
        } catch (IOException ex) {
            // We couldn't read the log file, yet we'll go ahead with what we
            // have.
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ex1) {
                    // Ignore close failures.
                }
            }
        }

        DetailsErrorDialog.showDialog(parent,
                res.get("TestConnectionWindowTitle"), icon, summary, details
                        .toString(), null);
    }

    /**
     * This callback lets buildConnectionString feed different consumers. Currently it feeds the
     * error details, which filter out UID and PWD.
     */
    interface ConnectionStringBuilder {
        /**
         * Add a connection parameter whose name is name and whose value is
         * value.
         *
         */
        void addParm(String name, String value);
    }
}
