package com.sybase.asa.logon;

import com.sybase.helpManager.FactoryHelp;
import com.sybase.helpManager.HelpNotFoundException;
import com.sybase.helpManager.HelpViewer;
import com.sybase.logon.AbstractConnectionInfo;
import com.sybase.util.DetailsErrorDialog;
import com.sybase.util.DialogUtils;
import com.sybase.util.MRUComboBox;
import com.sybase.util.Platform;
import com.sybase.util.SybButton;
import com.sybase.util.SybFileChooser;
import com.sybase.util.SybFileFilter;
import com.sybase.util.SybLabel;
import com.sybase.util.SybTextArea;
import com.sybase.util.win32.Registry;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.List;
import java.util.Enumeration;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A UI for collecting information used to connect to an UltraLite database.
 */
public class UltraLiteDatabaseSource implements LogonSource, ActionListener {

    /** Ask all connection parameters. */
    public final static int OPT_FULL = 0;

    /** Ask only basic connection parameters (UID, PWD) - no advanced settings. */
    public final static int OPT_SIMPLIFIED = 1;

    //-----------------------------------------------------------------------------------
    // Preferences keys and storage
    //-----------------------------------------------------------------------------------

    /* Section name used to store preferences for this class */
    private static final String SAVE_PREFIX = "ULDatabaseSource";

    /* Used for persisting local database file history */
    private static final String SAVE_DATABASE_FILE = "databaseFile";

    /* Used for persisting last folder for DBF browser */
    private static final String SAVE_LAST_DBF_FOLDER = "lastDBFFolder";

    //-----------------------------------------------------------------------------------
    // Dimensions and layout constants
    //-----------------------------------------------------------------------------------

    /** Set text field width (in columns). */
    private static final int FIELD_WIDTH = 10;

    /** Specify vertical spacing between components. */
    private static final int VERT_SPACING = 8;

    /** Specify horizontal spacing between components. */
    private static final int HORIZ_SPACING = 5;

    /** Specify the indent factor (counteracts the effect of a leading icon). */
    private static final int HORIZ_INDENT = 16;

    //-----------------------------------------------------------------------------------
    // UI components
    //-----------------------------------------------------------------------------------

    /** Main tabbed pane UI container - set by createGUI(). */
    private JTabbedPane _tabbedPane = null;

    /** Main identification UI container - set by createGUI(). */
    private JPanel _identificationPanel = null;

    /** Advanced settings UI container - set by createGUI(). */
    private JPanel _advancedPanel = null;

    /** UserID label - set by createGUI(). */
    private SybLabel _useridLabel = null;

    /** User identifier entry field - set by createGUI(). */
    private JTextField _userid = null;

    /** Password label - set by createGUI(). */
    private SybLabel _passwordLabel = null;

    /** Password entry field - set by createGUI(). */
    private JTextField _password = null;

    /** Local database file combo box - set by createGUI(). */
    private MRUComboBox _databaseFile = null;

    /** Browse button - set by createGUI(). */
    private SybButton _browseDatabaseFile = null;

    /** Local database key label - set by createGUI(). */
    private SybLabel _databaseKeyLabel = null;

    /** Local database key field - set by createGUI(). */
    private JPasswordField _databaseKey = null;

    /** Document listener used to keep track of whether key should be enabled. */
    private DocumentListener _databaseFileDocumentListener = null;

    /** Advanced connection entry area - set by createGUI(). */
    private SybTextArea _advanced = null;

    //-----------------------------------------------------------------------------------
    // Other private members
    //-----------------------------------------------------------------------------------

    /**
     * Set by the constructor to indicate whether the simplified or full version of the
     * user interface is desired.
     */
    private boolean _simplified = false;

    /**
     * Location of Jar file used to display help - set by setHelpFileLocation/setHelpFolder.
     */
    private String _helpJARLocation = null;

    /** True prefix code for finding help. */
    private String _helpPrefix;

    /** True suffix code for finding help. */
    private String _helpSuffix;

    /** The viewer used for help. */
    private HelpViewer _helpViewer = null;

    /** Localized resources. */
    private LogonResourcesBase _res = null;

    /** The home panel for this UI. */
    private JPanel _panel = null;

    /** Initial connection information. */
    private UltraLiteConnectionInfo _initialConnectionInfo = null;

    /** Exception that occurred during initial connection attempt. */
    private Exception _initialException = null;

    /** Host for this source. */
    private LogonSourceHost _host = null;

    /**
     * Tools, if any.
     */
    private Object[] _tools = null;

    /**
     * Tool ID for "Test Connection" button.
     */
    private static final int TEST_CONNECTION_TOOL_ID = 1;

    /**
     * Tool ID for "Create CE Proxy Port" button.
     */
    private static final int CE_PROXY_PORT_TOOL_ID = 2;

    /**
     * Construct a connection source UI.
     */
    public UltraLiteDatabaseSource() {
        this(OPT_FULL);
    }

    /**
     * Construct a connection source UI.
     *
     * @param option
     *            Option indicating whether the full or simplified interface is desired.
     */
    public UltraLiteDatabaseSource(int option) {
        super();
        // Any option other than OPT_SIMPLIFIED gives the full interface.
        _simplified = (option == OPT_SIMPLIFIED);
        _res = LogonResourcesBase.getBundle();
    }

    /**
     * {@inheritDoc}
     */
    public void setLogonSourceHost(LogonSourceHost host) {
        _host = host;
    }

    /**
     * {@inheritDoc}
     */
    public void notifyLogonSourceSelected() {
        // Enable OK button as soon as this UI is the currently selected UI
        _host.enableOKButton(true);
    }

    /**
     * {@inheritDoc}
     */
    public void notifyConnectOK() {
        /*
         * Save the contents of the database file MRU list in Preferences
         */
        Preferences.save(SAVE_PREFIX, SAVE_DATABASE_FILE, _databaseFile.getMRUList());
    }

    /**
     * {@inheritDoc}
     */
    public void setInitialConnectionInfo(AbstractConnectionInfo initialInfo) {
        // A null argument also fails the instanceof test, so it is rejected with
        // IllegalArgumentException.
        if (initialInfo instanceof UltraLiteConnectionInfo) {
            _initialConnectionInfo = (UltraLiteConnectionInfo) initialInfo;
        } else {
            throw new IllegalArgumentException("Expected UltraLiteConnectionInfo");
        }
    }

    /**
     * {@inheritDoc}
     */
    public void destroy() {
        // The GUI is torn down first, while its components can still be reached. Afterwards _res
        // is null, so the instance cannot be used again.
        destroyGUI();
        _res = null;
        _initialConnectionInfo = null;
        _helpViewer = null;
        _host = null;
    }

    /**
     * {@inheritDoc}
     */
    public Dimension getPreferredSize() {
        return getPanel().getPreferredSize();
    }

    /**
     * {@inheritDoc}
     */
    public JPanel getPanel() {
        // The GUI is built lazily on first request. getPreferredSize triggers it too.
        if (_panel == null) {
            createGUI();
        }
        return _panel;
    }

    /**
     * {@inheritDoc}
     */
    public String getHelpContextId() {
        // Key to map to identifier used by HelpViewer class.

        if ((_tabbedPane == null) || (_tabbedPane.getSelectedIndex() == 0)) {
            // Without a tabbed pane, as in simplified mode, the first page's context applies.
            return "HELP_UL_DB_SRC_PAGE_1"; //$NON-NLS$
        } else if (_tabbedPane.getSelectedIndex() == 1) {
            return "HELP_UL_DB_SRC_PAGE_2"; //$NON-NLS$
        } else {
            return "HELP_LOGON_DEFAULT"; //$NON-NLS-1$

        }
    }

    /**
     * Interface used by buildConnectionString method to report the different elements of
     * the connection string.
     */
    interface ConnectionStringBuilder {

        /**
         * Report a connection string parameter.
         *
         * @param name
         *            connection parameter name.
         * @param value
         *            value for connection parameter
         */
        void addParm(String name, String value);

    } // end interface ConnectionStringBuilder

    /**
     * Build a connection string from the contents of the fields in the panel.
     * <p>
     * This method delegates the details of the connection string construction to the
     * <var>builder</var> argument, which is responsible for assembling the pieces in
     * whatever way it sees fit.
     *
     * @param builder
     *            strategy for building the connection string.
     */
    private void buildConnectionString(ConnectionStringBuilder builder) {
        // Parameters are reported in this order: UID, PWD, DBF, DBKEY, then the advanced lines top
        // to bottom. Empty values among the first four are left out.
        String trimmed;

        trimmed = _userid.getText().trim();
        if (trimmed.length() != 0) {
            builder.addParm("UID", trimmed);
        }

        trimmed = _password.getText().trim();
        if (trimmed.length() != 0) {
            builder.addParm("PWD", trimmed);
        }

        /*
         * Always include database file regardless of mode of operation
         */
        trimmed = _databaseFile.getStringValue();
        // A null or empty file name is not reported.
        if ((trimmed != null) && (trimmed.length() != 0)) {
            builder.addParm("DBF", trimmed);
        }

        char[] keyChars = _databaseKey.getPassword();
        // The key is never shown in clear: every character is replaced with the field's echo
        // character, or '*' when none is set, so only its length is reported. A 6-character key
        // appears as "******".
        char ch = _databaseKey.echoCharIsSet() ? _databaseKey.getEchoChar() : '*';
        if ((keyChars != null) && (keyChars.length != 0)) {
            int len = keyChars.length;
            // Mask the key with the echo character so it is never reported in clear text.

            for (int i = 0; i < len; i++) {
                keyChars[i] = ch;
            }

            builder.addParm("DBKEY", new String(keyChars));
        }

        if (_advanced != null) {
            trimmed = _advanced.getText().trim();
            if (trimmed.length() != 0) {

                // Avoid complexity of regex for newlines

                StringTokenizer st = new StringTokenizer(trimmed, "\n\r"/* don't return delims */);
                // StringTokenizer returns no empty tokens, so blank lines and "\r\n" pairs yield
                // nothing.
                while (st.hasMoreTokens()) {
                    String rawConnParm = st.nextToken();

                    // A line without '=' is skipped. Only the first '=' splits, so "a=b=c" reports
                    // name "a" and value "b=c". A line whose name is blank after trimming is
                    // skipped too.
                    int idx = rawConnParm.indexOf("=");
                    if (idx == -1) {
                        continue;
                    }
                    String name = rawConnParm.substring(0, idx).trim();
                    if (name.length() != 0) {
                        String value = rawConnParm.substring(idx + 1).trim();
                        builder.addParm(name, value);
                    }
                }
            }
        }
    }

    /**
     * Set the initial focus to the most likely first destination.
     */
    public void setInitialFocus() {
        // An error kept by a connect attempt made before the panel existed is shown once and then
        // cleared. In that case focus is not moved to the user field.
        if (_initialException != null) {
            displayError(_initialException);
            _initialException = null;
        } else {
            _userid.requestFocus();
        }
    }

    /**
     * Complete the construction of the UI. This method must be called before any UI
     * components can be manipulated or displayed.
     */
    private void createGUI() {
        _panel = new JPanel();
        _panel.setLayout(new BoxLayout(_panel, BoxLayout.Y_AXIS));

        // Create and add identification fields
        if (_simplified) {
            _identificationPanel = createIdentificationPanel();
            _panel.add(_identificationPanel);
        } else {
            _panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
            _tabbedPane = new JTabbedPane();

            _identificationPanel = createIdentificationPanel();
            _tabbedPane.addTab(_identificationPanel.getName(), _identificationPanel);

            _advancedPanel = createAdvancedPanel();
            _tabbedPane.addTab(_advancedPanel.getName(), _advancedPanel);

            _panel.add(_tabbedPane);
        }

        // Remove the Enter key binding from the user and password entry fields.
        KeyStroke enter = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        // Enter is removed from these fields' keymaps so the fields do not handle it themselves.
        _userid.getKeymap().removeKeyStrokeBinding(enter);
        _password.getKeymap().removeKeyStrokeBinding(enter);

        // Fields are filled only after all of them exist. enableControls comes last so the key
        // field's state reflects the loaded database file.
        setInitialValues();
        enableControls();
    }

    /**
     * Builds the layout for the identification container.
     *
     * @return JPanel for the identification area.
     */
    private JPanel createIdentificationPanel() {
        JPanel identificationPanel;

        int y = 0;
        JPanel userIdPass = new JPanel(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridwidth = 1;

        Icon icon = new ImageIcon(LogonImages.getIdentification());

        SybLabel useridPasswordLabel = new SybLabel(
                _res.get("The following values are used to identify yourself to the database")); //$NON-NLS-1$
        useridPasswordLabel.setIconTextGap(10);
        useridPasswordLabel.setIcon(icon);
        c.gridx = 0;
        c.gridy = y++;
        c.weightx = 1.0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(0, 0, VERT_SPACING, 0);
        userIdPass.add(useridPasswordLabel, c);

        _useridLabel = new SybLabel(_res.get("User:")); //$NON-NLS-1$
        c.gridx = 0;
        c.gridy = y;
        c.weightx = 0.0;
        c.gridwidth = 1;
        // Introduce indent
        c.insets = new Insets(0, HORIZ_INDENT, 0, HORIZ_SPACING);
        userIdPass.add(_useridLabel, c);

        _userid = new JTextField(FIELD_WIDTH);
        c.gridx = 1;
        c.gridy = y++;
        c.gridwidth = 1;
        c.weightx = 1;
        // Undo indent
        c.insets = new Insets(0, 0, 0, 0);
        userIdPass.add(_userid, c);
        _useridLabel.setLabelFor(_userid);

        _passwordLabel = new SybLabel(_res.get("Password:")); //$NON-NLS-1$
        c.gridx = 0;
        c.gridy = y;
        c.gridwidth = 1;
        c.weightx = 0.0;
        // Introduce indent
        c.insets = new Insets(VERT_SPACING, HORIZ_INDENT, 0, HORIZ_SPACING);
        userIdPass.add(_passwordLabel, c);

        _password = new JPasswordField(FIELD_WIDTH);
        c.gridx = 1;
        c.gridy = y++;
        c.gridwidth = 1;
        c.weightx = 1;
        // Undo indent, apply vertical spacing
        c.insets = new Insets(VERT_SPACING, 0, 0, 0);
        userIdPass.add(_password, c);
        _passwordLabel.setLabelFor(_password);

        // Panel for database file, key.
        JPanel database = new JPanel(new GridBagLayout());

        ImageIcon databaseIcon = new ImageIcon(LogonImages.getDatabase32x32());
        SybLabel databaseLabel = new SybLabel(_res.get("The following information identifies the database")); //$NON-NLS-1$
        databaseLabel.setIconTextGap(10);
        databaseLabel.setIcon(databaseIcon);
        databaseLabel.setAlignmentX(Component.LEFT_ALIGNMENT);

        // Row numbers continue from the user panel, so this panel starts at row 3. GridBagLayout
        // gives the empty rows above no height.
        c.gridx = 0;
        c.gridy = y++;
        c.weightx = 1.0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(0, 0, VERT_SPACING, 0);
        database.add(databaseLabel, c);

        SybLabel databaseFileLabel = new SybLabel(_res.get("Database file:")); //$NON-NLS-1$
        c.gridx = 0;
        c.gridy = y;
        c.gridwidth = 1;
        c.weightx = 0.0;
        // The constraints object is reused, so fill, insets and weight are reset for each
        // component. Labels use NONE and fields use HORIZONTAL.
        c.fill = GridBagConstraints.NONE;
        // Introduce indent
        c.insets = new Insets(0, HORIZ_INDENT, VERT_SPACING, HORIZ_SPACING);
        database.add(databaseFileLabel, c);

        // Get persisted values
        _databaseFile = new MRUComboBox(Preferences.load(SAVE_PREFIX, SAVE_DATABASE_FILE));

        // Make number of columns displayable arbitrary regardless of actual
        // width of persisted string. Note also that in a combo box entry field
        // setColumns does _NOT_ affect the preferred size of the editor.
        setComboBoxPreferredWidth(_databaseFile, 40);

        c.gridx = 1;
        c.gridy = y;
        c.gridwidth = 1;
        c.weightx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        // Undo indent
        c.insets = new Insets(0, 0, VERT_SPACING, HORIZ_SPACING);
        database.add(_databaseFile, c);

        databaseFileLabel.setLabelFor(_databaseFile);

        _browseDatabaseFile = new SybButton(_res.get("&Browse...")); //$NON-NLS-1$
        _browseDatabaseFile.addActionListener(this);
        c.gridx = 2;
        c.gridy = y++;
        c.gridwidth = 1;
        c.fill = GridBagConstraints.NONE;
        c.weightx = 0.0;
        c.insets = new Insets(0, 0, VERT_SPACING, 0);
        database.add(_browseDatabaseFile, c);

        SybLabel databaseKeyLabel = new SybLabel(_res.get("Database key:")); //$NON-NLS-1$
        c.gridx = 0;
        c.gridy = y;
        c.gridwidth = 1;
        c.weightx = 0.0;
        c.fill = GridBagConstraints.NONE;
        c.insets = // Introduce indent
        new Insets(0, HORIZ_INDENT * 2, VERT_SPACING, HORIZ_SPACING);
        database.add(databaseKeyLabel, c);

        _databaseKey = new JPasswordField();
        c.gridx = 1;
        c.gridy = y++;
        c.gridwidth = 1;
        c.weightx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(0, HORIZ_INDENT, VERT_SPACING, HORIZ_SPACING);
        database.add(_databaseKey, c);

        databaseKeyLabel.setLabelFor(_databaseKey);
        _databaseKeyLabel = databaseKeyLabel;

        // Listen for changes to database file to set enabled state of database key
        JTextField dbf = (JTextField) _databaseFile.getEditor().getEditorComponent();
        // The listener keeps the key field's enabled state in step with every edit of the database
        // file text. destroyGUI removes it.
        _databaseFileDocumentListener = new DocumentListener() {

            public void changedUpdate(DocumentEvent e) {
                enableDatabaseKeyField();
            }

            public void insertUpdate(DocumentEvent e) {
                enableDatabaseKeyField();
            }

            public void removeUpdate(DocumentEvent e) {
                enableDatabaseKeyField();
            }
        };
        dbf.getDocument().addDocumentListener(_databaseFileDocumentListener);

        // Panel to add separate upper and lower sections
        identificationPanel = new JPanel(new GridBagLayout());
        identificationPanel.setName(_res.get("Identification")); //$NON-NLS-1$
        identificationPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        GridBagConstraints constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.WEST;
        int row = 0;

        constraints.gridx = 0;
        constraints.gridy = row;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        identificationPanel.add(userIdPass, constraints);

        constraints.gridy = ++row;
        constraints.insets = new Insets(VERT_SPACING, 0, VERT_SPACING, 0);
        identificationPanel.add(new JSeparator(), constraints);

        constraints.gridy = ++row;
        constraints.insets = new Insets(0, 0, 0, 0);
        identificationPanel.add(database, constraints);

        // Add glue to push components upwards if excess vertical space
        constraints.gridy = ++row;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        constraints.fill = GridBagConstraints.BOTH;
        identificationPanel.add(Box.createVerticalGlue(), constraints);

        return identificationPanel;
    }

    /**
     * Sets the preferred size in columns for combo box only if the specified number of
     * columns is less than the length of the persisted value string.
     * <p>
     * Swing does not set the preferred size based on the number of columns; therefore if
     * you want the editable portion of a drop-down to be less than the length of the
     * longest entry, you need to limit its preferred width explicitly.
     */
    private static void setComboBoxPreferredWidth(JComboBox comboBox, int columns) {
        Dimension preferred = comboBox.getPreferredSize();
        // The cap is the width of 'm' times columns. With an 8-pixel 'm' and 40 columns it is 320
        // pixels.
        int preferredWidth = comboBox.getFontMetrics(comboBox.getFont()).charWidth('m') * columns;
        // This only narrows. A combo that prefers 500 pixels for a long saved path is cut to 320,
        // while one that prefers 250 is left alone.
        if (preferred.width > preferredWidth) {
            preferred.width = preferredWidth;
            comboBox.setPreferredSize(preferred);
        }
    }

    /**
     * Builds the layout for the advanced container.
     *
     * @return JPanel for the advanced area.
     */
    private JPanel createAdvancedPanel() {
        JPanel advancedPanel;

        int y = 0;

        JPanel advanced = new JPanel(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;

        SybLabel description = new SybLabel(_res
                .get("Enter connection parameters, one per line, in the form \"name=value\"")); //$NON-NLS-1$
        description.setAlignmentX(Component.LEFT_ALIGNMENT);
        c.gridx = 0;
        c.gridy = y;
        c.insets = new Insets(0, 0, VERT_SPACING, 0);
        advanced.add(description, c);

        _advanced = new SybTextArea();
        _advanced.setTabMovesFocus(true);
        JScrollPane scroller = new JScrollPane(_advanced);
        c.gridx = 0;
        c.gridy = ++y;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.fill = GridBagConstraints.BOTH;
        advanced.add(scroller, c);
        description.setLabelFor(_advanced);

        // Panel to add separate upper and lower sections
        advancedPanel = new JPanel(new GridBagLayout());
        advancedPanel.setName(_res.get("Advanced")); //$NON-NLS-1$
        advancedPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        y = 0;

        c.gridx = 0;
        c.weightx = 1.0;
        c.gridy = y;
        c.insets = new Insets(0, 0, 0, 0);
        c.weighty = 1.0;
        c.fill = GridBagConstraints.BOTH;
        advancedPanel.add(advanced, c);

        return advancedPanel;
    }

    /**
     * Enable or disable the controls based on the initial values.
     */
    private void enableControls() {
        enableDatabaseKeyField();
    }

    /**
     * Enable or disable the database key field based on whether values are present in the
     * database file field.
     */
    final void enableDatabaseKeyField() {
        boolean enabled = false;
        if (_databaseFile != null) {
            // The editor's item is read rather than the selected item, so typed text that has not
            // been committed still enables the key field. Any non-empty text, even spaces, enables
            // it.
            Object o = _databaseFile.getEditor().getItem();
            if (o != null) {
                String str = o.toString();
                if ((str != null) && (str.length() > 0)) {
                    enabled = true;
                }
            }
        }
        // Both key components must already exist. The document listener that calls this is added
        // only after they are created.
        _databaseKeyLabel.setEnabled(enabled);
        _databaseKey.setEnabled(enabled);
    }

    /**
     * Initialize all panel fields with the values represented by the initial connection
     * information.
     */
    private void setInitialValues() {
        // Initialize all fields
        resetControls();

        // Initialize fields with specified values
        if (_initialConnectionInfo != null) {
            setInitialValues(_initialConnectionInfo);
        }
    }

    /**
     * Sets the values in the panel from the specified connection information.
     */
    private void setInitialValues(UltraLiteConnectionInfo info) {

        // Construct advanced connection string if any
        StringBuffer advancedBuf = null;

        Enumeration<?> keys = info.getParameterNames();
        while (keys.hasMoreElements()) {
            String name = keys.nextElement().toString();
            String value = info.getParameter(name);

            // Names are compared case-sensitively. Only upper-case UID, PWD, DBF and DBKEY fill
            // their own fields; any other spelling goes into the advanced text.
            if (name.equals("UID")) {
                _userid.setText(value);
            } else if (name.equals("PWD")) {
                _password.setText(value);
            } else if (name.equals("DBF")) {
                _databaseFile.setSelectedItem(value);
            } else if (name.equals("DBKEY")) {
                _databaseKey.setText(value);
            } else {
                // Because this is rendered as an entry in a text area, values with
                // leading or trailing whitespace or '=' characters must be quoted.

                if (advancedBuf == null) {
                    // Guess at size
                    advancedBuf = new StringBuffer(64);
                } else {
                    // Entries are joined with '\n' and no trailing newline, e.g. "A=1\nB=2", which
                    // is the one-per-line form buildConnectionString and getConnectionInfo parse
                    // back.
                    advancedBuf.append('\n');
                }
                advancedBuf.append(name);
                advancedBuf.append('=');
                advancedBuf.append(UltraLiteConnectionInfo.quoteIfNeeded(value));
            }
        }

        // In simplified mode there is no advanced area. Parameters other than the four above are
        // then dropped from the UI and are absent from what getConnectionInfo builds.
        if ((advancedBuf != null) && (_advanced != null)) {
            _advanced.setText(advancedBuf.toString());
        }

    }

    /**
     * Initialize all panel fields to empty.
     */
    private void resetControls() {
        _userid.setText(""); //$NON-NLS-1$
        _password.setText(""); //$NON-NLS-1$

        // Selecting null clears the combo's current entry.
        _databaseFile.setSelectedItem(null);
        _databaseKey.setText(""); //$NON-NLS-1$

        if (_advanced != null) {
            _advanced.setText(""); //$NON-NLS-1$
        }
    }

    /**
     * Cleanup GUI components.
     */
    private void destroyGUI() {
        // This runs only once per built panel. A later call finds _panel null and does nothing.
        if (_panel != null) {
            _tabbedPane = null;
            _identificationPanel = null;
            _advancedPanel = null;
            _userid = null;
            _useridLabel = null;
            _password = null;
            _passwordLabel = null;
            if (_databaseFileDocumentListener != null) {
                // The listener is removed before _databaseFile is cleared, because the combo's
                // editor is needed to reach the document.
                JTextField dbf = (JTextField) _databaseFile.getEditor().getEditorComponent();
                dbf.getDocument().removeDocumentListener(_databaseFileDocumentListener);
                _databaseFileDocumentListener = null;
            }
            _databaseFile = null;
            _databaseKeyLabel = null;
            _databaseKey = null;
            _advanced = null;

            _browseDatabaseFile.removeActionListener(this);
            _browseDatabaseFile = null;

            DialogUtils.removeComponents(_panel);
            _panel = null;
        }
    }

    /**
     * Handle button events.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == _browseDatabaseFile) {
            // For each button press, instantiate a new SybFileChooser so that the
            // subsequent attempt to choose the default directory should always succeed,
            // even if the user has removed the older directory from the filesystem.

            handleBrowseDBF();

        }
    }

    /**
     * Handle local database file selection.
     */
    private void handleBrowseDBF() {

        SybFileChooser fileChooser = new SybFileChooser(17);

        String initialDirPath = Preferences.load(SAVE_PREFIX, SAVE_LAST_DBF_FOLDER);
        // With no saved folder the chooser starts in the working directory.
        if (initialDirPath == null) {
            initialDirPath = System.getProperty("user.dir");
        }
        File initialDir = new File(initialDirPath);
        fileChooser.setTitle(_res.get("Database File")); //$NON-NLS-1$

        String text = _databaseFile.getStringValue();
        File initialFile = null;
        // A current file is preselected only when the combo holds non-empty text.
        if ((text != null) && (text.length() != 0)) {
            initialFile = new File(text);
        }

        // Index 0, the combined filter, is the one selected when the chooser opens.
        SybFileFilter[] fileFilters = { // Combined
                new SybFileFilter(new String[] { "udb", "pdb" }, // Extensions
                        _res.get("ULTRALITE_ALL_DATABASE_FILE_DESCRIPTION")), //$NON-NLS-1$
                new SybFileFilter("udb", //$NON-NLS-1$
                        _res.get("ULTRALITE_DATABASE_FILE_DESCRIPTION")), //$NON-NLS-1$
                new SybFileFilter("pdb", //$NON-NLS-1$
                        _res.get("ULTRALITE_PALM_DATABASE_FILE_DESCRIPTION")) //$NON-NLS-1$
        };

        // Add filters -- this filter is fixed
        fileChooser.setFilters(fileFilters, 0);

        if (fileChooser.showDialog(getParentWindow(), initialDir, initialFile)) {
            File selected = fileChooser.getSelectedFile();
            // The chosen path becomes the combo's selection. Its folder is saved so the next
            // browse starts there.
            _databaseFile.setSelectedItem(selected.toString());

            // Persist the directory
            Preferences.save(SAVE_PREFIX, SAVE_LAST_DBF_FOLDER, selected.getParent());
        }
    }

    /**
     * Finds first window that is ancestor of this UI's panel.
     *
     * @return parent Window object, or <code>null</code> if none found.
     */
    private Window getParentWindow() {
        // This returns null while the panel is not built or not yet inside a window.
        return (Window) SwingUtilities.getAncestorOfClass(Window.class, _panel);
    }

    /**
     * Construct a UltraLiteConnectionInfo from the entered contents. If the UI has not
     * been created, a clone of the initial connection information is returned.
     *
     * @return a UltraLiteConnectionInfo based on the current or initial values.
     */
    public AbstractConnectionInfo getConnectionInfo() {

        // Without a panel the initial info must have been set, since it is dereferenced without a
        // check.
        if (_panel == null) {
            // Return a clone of the original parameters
            return (UltraLiteConnectionInfo) _initialConnectionInfo.clone();
        }

        /*
         * Construct a UltraLiteConnectionInfo object representing the user
         * selections.
         */
        UltraLiteConnectionInfo info = new UltraLiteConnectionInfo();

        String temp;
        temp = _userid.getText().trim();
        // Blank or whitespace-only entries are stored as null rather than as empty strings.
        if (temp.length() == 0) {
            temp = null;
        }
        info.setUserName(temp);

        temp = _password.getText().trim();
        if (temp.length() == 0) {
            temp = null;
        }
        info.setPassword(temp);

        /*
         * Always set database file regardless of mode of operation
         */
        temp = _databaseFile.getStringValue().trim();
        if ((temp != null) && (temp.length() == 0)) {
            temp = null;
        }
        info.setDatabaseFileName(temp);

        /*
         * Update database key
         */
        String dbKey = new String(_databaseKey.getPassword());
        // The key is taken exactly as typed, not trimmed like user and password. An empty key
        // becomes null.
        if (dbKey.length() == 0) {
            dbKey = null;
        }

        info.setDBKey(dbKey);

        // Now update any advanced settings, taking the easy way - simply using the
        // mergeConnectionString() method.

        if (_advanced != null) {
            temp = _advanced.getText().trim();
            if (temp.length() != 0) {
                // Each run of line breaks becomes one ';', so "A=1\r\n\r\nB=2" is merged as
                // "A=1;B=2" and blank lines add no empty parameters.
                info.mergeConnectionString(temp.replaceAll("[\n\r]+", ";"));
            }
        }

        return info;
    }

    /**
     * {@inheritDoc}
     */
    public Connection connect(List<SQLWarning> warnings) {
        return connect(warnings, null);
    }

    public Connection connect(List<SQLWarning> warnings, AbstractConnectionInfo extraInfo) {
        /**
         * If extra info was specified, make sure it's UltraLite flavored.
         */
        UltraLiteConnectionInfo ulExtraInfo;
        if (extraInfo instanceof UltraLiteConnectionInfo) {
            ulExtraInfo = (UltraLiteConnectionInfo) extraInfo;
        } else {
            ulExtraInfo = null;
        }

        Connection conn = null;
        if (_panel == null) {
            // Get a clone of the original parameters to allow for testing.
            UltraLiteConnectionInfo info = (UltraLiteConnectionInfo) _initialConnectionInfo.clone();

            // Apply any extra info
            if (ulExtraInfo != null) {
                info.merge(ulExtraInfo);
            }

            // Without a panel there is nowhere to show an error. It is kept in _initialException
            // for setInitialFocus to show, and null is returned. Warnings are not collected on
            // this path.
            try {
                conn = info.getConnection();
            } catch (Exception ex) {
                // Save it and allow caller deal with it.
                _initialException = ex;
            }
        } else {
            conn = connectFromUI(warnings, ulExtraInfo);
        }
        return conn;
    }

    /**
     * Construct a Connection from the entered contents.
     *
     * @param extraInfo
     *            additional UL connection information merged into the entered values.
     *
     * @return a Connection based on the current and initial values.
     */
    private Connection connectFromUI(List<SQLWarning> warnings, UltraLiteConnectionInfo extraInfo) {
        // Get connection information based on current panel values
        UltraLiteConnectionInfo info = (UltraLiteConnectionInfo) getConnectionInfo();

        // Apply extra info if specified.
        if (extraInfo != null) {
            info.merge(extraInfo);
        }

        Connection conn = null;
        try {
            conn = info.getConnection();
            if (warnings != null) {
                SQLWarning sqlWarning = conn.getWarnings();
                while (sqlWarning != null) {
                    warnings.add(sqlWarning);
                    sqlWarning = sqlWarning.getNextWarning();
                }
                // Warnings are cleared once copied, so later reads of the connection's warnings
                // don't repeat them. When warnings is null they are left on the connection.
                conn.clearWarnings();
            }
        } catch (SQLException sqle) {
            // Only SQLException is caught here. The error is shown to the user and null is
            // returned.
            displayError(sqle);
        }
        return conn;
    }

    /**
     * Dispatch exception to the appropriate error handling code based on the exception
     * type.
     */
    private void displayError(Exception e) {

        if (e instanceof ClassNotFoundException) {
            handleDriverNotFound(e);
        } else if (e instanceof SQLException) {
            handleSQLException((SQLException) e);
        } else {
            handleGenericException(e);
        }
    }

    /**
     * Display detailed information about an arbitrary exception.
     */
    private void handleGenericException(Exception e) {

        StringBuffer detailsBuf = new StringBuffer();

        displayConnectionError(e.getLocalizedMessage(), null, // No text for hint
                detailsBuf.toString());
    }

    /**
     * Display detailed information about a SQL exception.
     */
    private void handleSQLException(SQLException sqle) {

        String message;
        String hintText;
        StringBuffer extraDetailsBuf = new StringBuffer();
        String NL = System.getProperty("line.separator");

        int nativeODBCError = 0;
        SQLException nextSQLException = sqle.getNextException();
        if (nextSQLException != null) {
            nativeODBCError = nextSQLException.getErrorCode();
        }
        String SQLState = sqle.getSQLState();

        if (sqle.getMessage().indexOf("[UltraLite Database]") != -1) {
            switch (sqle.getErrorCode()) {
            // For UltraLite error code -103 the user is sent back to the identification tab with
            // focus on the user field. In simplified mode there is no tab to switch, so only the
            // focus moves.
            case -103:
                message = ODBCUtils.stripODBCHeader(sqle.getLocalizedMessage());
                hintText = null;
                if (_tabbedPane != null) {
                    _tabbedPane.setSelectedComponent(_identificationPanel);
                }
                _userid.requestFocus();
                break;

            default: // Default strips off ODBC header information
                message = ODBCUtils.stripODBCHeader(sqle.getLocalizedMessage());
                hintText = null;
            }
        } else {
            if (sqle.getMessage().indexOf("[Microsoft][ODBC Driver Manager]") != -1) {
            }

            // Show the message with its ODBC header stripped
            message = ODBCUtils.stripODBCHeader(sqle.getLocalizedMessage());
            hintText = null;

            // The first chained exception's message is added to the extra details with its header
            // stripped.
            SQLException temp = sqle.getNextException();
            if (temp != null) {
                extraDetailsBuf.append(ODBCUtils.stripODBCHeader(temp.getLocalizedMessage()));
                extraDetailsBuf.append(NL);
            }
        }

        displayConnectionError(sqle, message, hintText, extraDetailsBuf.toString());
    }

    /**
     * Display detailed information about a Class Not Found Exception.
     */
    private void handleDriverNotFound(Exception e) {
        StringBuffer detailsBuf = new StringBuffer(128); // Guess
        String NL = System.getProperty("line.separator");

        // Print out list of lines for Driver Not Found
        detailsBuf.append(_res.get("Missing JDBC driver")); //$NON-NLS-1$
        detailsBuf.append(NL);
        detailsBuf.append(e.getLocalizedMessage());
        detailsBuf.append(NL);
        detailsBuf.append(NL);
        detailsBuf.append(_res.get("Classpath")); //$NON-NLS-1$
        detailsBuf.append(NL);

        // Each classpath entry goes on its own line, indented four spaces.
        String entries[] = System.getProperty("java.class.path").split(File.pathSeparator);
        for (int i = 0; i < entries.length; i++) {
            detailsBuf.append("    ");
            detailsBuf.append(entries[i]);
            detailsBuf.append(NL);
        }

        displayConnectionError(_res.get("The JDBC driver could not be loaded."), null, // No text for hint
                detailsBuf.toString());
    }

    /**
     * Displays a connection error whose details include the exception's message and, for
     * SQL exceptions, error code and SQL state.
     *
     * @param e
     *            exception whose details are added to the details text
     * @param message
     *            message to display
     * @param hint
     *            optional hint text; can be <code>null</code>
     * @param extraDetailsBuf
     *            additional details
     */
    private void displayConnectionError(Exception e, String message, String hint,
            String extraDetailsBuf) {

        String NL = System.getProperty("line.separator");

        // Set our variables for SQLState, native error,
        // and message
        StringBuffer detailsBuf = new StringBuffer(extraDetailsBuf);
        // Extra details from handleSQLException already end with a line separator, so this adds a
        // blank line before the exception's own text.
        if (detailsBuf.length() > 0) {
            detailsBuf.append(NL);
        }

        detailsBuf.append(e.getLocalizedMessage());
        detailsBuf.append(NL);
        if (e instanceof SQLException) {
            // Code and state are listed for the top exception and for only the first chained one.
            detailsBuf.append(_res.getFormatted("\tError code={0}", Integer.toString(((SQLException) e).getErrorCode())));
            detailsBuf.append(NL);
            detailsBuf.append(_res.getFormatted("\tSQL state={0}", ((SQLException) e).getSQLState()));
            detailsBuf.append(NL);
            SQLException chained = ((SQLException) e).getNextException();
            if (chained != null) {
                detailsBuf.append(chained.getLocalizedMessage());
                detailsBuf.append(NL);
                detailsBuf.append(_res.getFormatted("\tError code={0}", Integer.toString(chained.getErrorCode())));
                detailsBuf.append(NL);
                detailsBuf.append(_res.getFormatted("\tSQL state={0}", chained.getSQLState()));
                detailsBuf.append(NL);
            }
        }

        displayConnectionError(message, hint, detailsBuf.toString());
    }

    /**
     * Displays a connection error where the lines included in the details message
     * already consist of their own newline-separated list.
     *
     * @param message
     *            message to display
     * @param hint
     *            optional hint text; can be <code>null</code>
     * @param details
     *            diagnostic text to show in details dialog.
     */
    private void displayConnectionError(String message, String hint, String details) {

        String NL = System.getProperty("line.separator");
        StringBuffer msgBuf = new StringBuffer();
        // The message is the fixed heading, a blank line, the message, and then the hint after
        // another blank line when one is given.
        msgBuf.append(_res.get("Could not connect to the database")); //$NON-NLS-1$
        msgBuf.append(NL);
        msgBuf.append(NL);
        msgBuf.append(message);

        if (hint != null) {
            msgBuf.append(NL);
            msgBuf.append(NL);
            msgBuf.append(hint);
        }

        StringBuffer detailsBuf = new StringBuffer(details);
        if (detailsBuf.length() > 0) {
            detailsBuf.append(NL);
        }

        detailsBuf.append(_res.get("Connection parameters:")); //$NON-NLS-1$
        detailsBuf.append(NL);
        detailsBuf.append(_res.getFormatted("\tUser={0}", _userid.getText()));
        detailsBuf.append(NL);
        // The password is always shown as "***", whatever was entered, even when it is empty.
        detailsBuf.append(_res.getFormatted("\tPassword={0}", "***"));
        detailsBuf.append(NL);

        ConnectionStringBuilder builder = new ConnectionStringBuilder() {
            public void addParm(String name, String value) {

                /*
                 * Filter out UID/PWD since they are already listed above.
                 */
                if (!name.equalsIgnoreCase("UID")
                        && !name.equalsIgnoreCase("PWD")) {
                    // UID and PWD are matched case-insensitively and left out here, because they
                    // are already listed above with the password masked.
                    detailsBuf.append(_res.getFormatted("\t{0}={1}", name, value));
                    detailsBuf.append(NL);
                }
            }
        };

        buildConnectionString(builder);

        // Use parent object's title
        String windowTitle;
        Window parent = getParentWindow();
        // A Dialog or Frame ancestor is needed here, since the title is read through one of those
        // two types.
        if (parent instanceof java.awt.Dialog) {
            windowTitle = ((Dialog) parent).getTitle();
        } else {
            windowTitle = ((Frame) parent).getTitle();
        }

        DetailsErrorDialog.showDialog(parent, windowTitle, msgBuf.toString(),
                detailsBuf.toString(), null);
    }

    /**
     * {@inheritDoc}
     */
    public String getDisplayName() {
        return _res.get("ULTRALITE_DISPLAY_NAME"); //$NON-NLS-1$
    }

    /**
     * {@inheritDoc}
     */
    public Icon getIcon() {
        return new ImageIcon(LogonImages.getUltralite());
    }

    /**
     * {@inheritDoc}
     */
    public boolean hasHelp() {
        // Help is offered only after a help location has been set.
        return _helpJARLocation != null;
    }

    /**
     * {@inheritDoc}
     */
    public void showHelp() {
        // The viewer is created on first use. If that fails an error is shown and _helpViewer
        // stays null, so the next request tries again.
        if (_helpViewer == null) {
            try {
                _helpViewer = FactoryHelp.getViewer(_helpJARLocation, _helpPrefix, _helpSuffix);
            } catch (HelpNotFoundException exc) {
                // Use parent object's title
                Window parent = getParentWindow();
                // As in displayConnectionError, the parent is read either as a Dialog or as a
                // Frame.
                if (parent instanceof java.awt.Dialog) {
                    String windowTitle = ((Dialog) parent).getTitle();
                    DetailsErrorDialog.showDetailsErrorDialog((Dialog) parent, windowTitle, _res
                            .get("Help could not be displayed."), //$NON-NLS-1$
                            exc, null);
                } else {
                    String windowTitle = ((Frame) parent).getTitle();
                    DetailsErrorDialog.showDetailsErrorDialog((Frame) parent, windowTitle, _res
                            .get("Help could not be displayed."), //$NON-NLS-1$
                            exc, null);
                }
            }
        }
        if (_helpViewer != null) {
            _helpViewer.turnPage(getHelpContextId(), getParentWindow());
        }

    }

    /**
     * {@inheritDoc}
     */
    public void setHelpFileLocation(File helpFileLocation) {
        // This form always uses the fixed prefix and suffix below. setHelpFolder lets the caller
        // choose them.
        _helpJARLocation = helpFileLocation.getAbsolutePath();
        _helpPrefix = "dbma"; //$NON-NLS-1$
        _helpSuffix = Integer.toString(10);
    }

    /**
     * {@inheritDoc}
     */
    public void setHelpFolder(String helpFileLocation, String helpFilePrefix, String helpFileSuffix) {
        _helpJARLocation = helpFileLocation;
        _helpPrefix = helpFilePrefix;
        _helpSuffix = helpFileSuffix;
    }

    /**
     * {@inheritDoc}
     */
    public Object[] getTools() {
        // The result is cached once built. When proxy ports are not supported, _tools stays null
        // and the checks run again on each call.
        if (_tools == null) {
            // Proxy port creation not supported unless Windows and registry
            // behavior is available and creating ports is supported
            if (Platform.isWindows() && Registry.isInstalled() && CEProxyPortDialog.areProxyPortsSupported()) {
                _tools = new Object[] { new Tool(CE_PROXY_PORT_TOOL_ID, _res.get("CreateCEProxyPort")) };
            } else {
                _tools = null;
            }
        }
        return _tools;
    }

    /**
     * {@inheritDoc}
     */
    public void notifyToolClicked(int index) {
        // The index refers to the array returned by getTools, so getTools must have returned a
        // non-null array first.
        Tool tool = (Tool) _tools[index];
        switch (tool.getID()) {
        case TEST_CONNECTION_TOOL_ID:
            break;
        case CE_PROXY_PORT_TOOL_ID:
            CEProxyPortDialog.create(getParentWindow());
            break;
        }
    }

    private static boolean dbgEnabled() {
        return false;
    }
}
