package com.sybase.ase.logon;

import com.sybase.asa.common.ASAComponentsImageLoader;
import com.sybase.asa.logon.ConnectionInfo;
import com.sybase.asa.logon.ConnectionStringTokenizer;
import com.sybase.asa.logon.LogonImages;
import com.sybase.asa.logon.LogonSource;
import com.sybase.asa.logon.LogonSourceHost;
import com.sybase.asa.logon.NoServerAddressException;
import com.sybase.asa.logon.Preferences;
import com.sybase.asa.logon.ReflectionProxy;
import com.sybase.asa.logon.ReflectionProxyException;
import com.sybase.util.Dbg;
import com.sybase.util.DetailsErrorDialog;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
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
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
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

public class ASEDatabaseSource implements LogonSource,
                                          DocumentListener,
                                          KeyListener,
                                          ActionListener {
    private static final String                           SAVE_PREFIX = "ASEDatabaseSource";
    private static final String                           SAVE_SERVER_NAME = "serverName";
    private static final String                           SAVE_USER_NAME = "userName";

    private static final String                           DELETE_KEY_COMMAND = "deleteKey";
    private static final String                           INSERT_KEY_COMMAND = "insertKey";
    /**
     * Used as text field columns, and times 4 as 'm'-widths for the combo boxes, which is 40 'm'
     * characters.
     */
    private static final int    FIELD_WIDTH = 10;
    private static final int    VERT_SPACING = 8;
    private static final int    HORIZ_SPACING = 5;
    private static final int    HORIZ_INDENT = 16;

    private JTabbedPane                                   _tabbedPane = null;
    private JPanel                                        _identificationPanel = null;
    private JPanel                                        _advancedPanel = null;

    // controls on the identification tab
    private SybLabel                                      _useridLabel = null;
    private JTextField                                    _userid = null;
    private SybLabel                                      _passwordLabel = null;
    private JTextField                                    _password = null;
    private JComboBox                                     _serverName = null;
    private SybButton                                     _findServer = null;
    private JComboBox                                     _characterSet = null;
    private JComboBox                                     _language = null;
    /* the Swing combo box doesn't seem to provide an interface to
       the text componenet.  we need it to tell if a combo box's
       text has changed.  so we have to keep a reference to it. */
    private JTextField                                    _serverNameTextField = null;

    // controls on the advanced tab
    private SybTextArea                                   _advanced = null;

    /**
     * This is static and shared, and the nested entry class reads it for tooltips. Each
     * constructor reloads it, and destroy on any instance sets it to null.
     */
    static ASEResourcesBase _res = null;

    // Holds all of the GUI
    private JPanel                                        _panel = null;

    // connection info used to set the initial values
    // for the GUI
    private ConnectionInfo                                _initialConnectionInfo = null;

    /**
     * Left empty when the lookup fails. It is sent as HOSTNAME and used for the server name hint.
     */
    private String _clientHostName = "";

    // this is a parent that the panel uses to access parents,
    // outer classes, etc.
    private LogonSourceHost                               _host = null;

    public ASEDatabaseSource() {
        _res = ASEResourcesBase.getBundle();

        // get the client host name
        try {
            _clientHostName = InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            _clientHostName = "";
        }
    }

    public void setLogonSourceHost(LogonSourceHost host) {
        _host = host;
    }

    /**
     * This reads the editor text rather than the selected item, so typed text that is not yet
     * committed counts. It returns "" before the GUI is built.
     */
    private String getServerName() {
        if (_serverName != null) {
            return _serverNameTextField.getText();
        }
        return "";
    }

    // convenience method
    public void notifyLogonSourceSelected() {
        enableOKButton();
    }
    /**
     * Called if the connection succeeds. We can use this to save any
     * information that's useful to us.
     */
    public void notifyConnectOK() {
        // Saved only after a successful connect. The raw text is stored, which may be host:port.
        Preferences.save(SAVE_PREFIX, SAVE_SERVER_NAME, getServerName());
        Preferences.save(SAVE_PREFIX, SAVE_USER_NAME, getUser());

    }

    /**
     * Sets the connection information that will be used for the initial
     * values.  This can be <c>null</c>, in which case it is ignored.
     *
     * @param connInfo
     *            connection information
     */
    public void setInitialConnectionInfo(ConnectionInfo connInfo) {
        _initialConnectionInfo = connInfo;
    }

    public void destroy() {
        destroyGUI();
        _res = null;
        _initialConnectionInfo = null;
        _host = null;
    }

    public Dimension getPreferredSize() {
        if (_panel == null) {
            createGUI();
        }

        return _panel.getPreferredSize();
    }

    /* ---- Interface LogonSource ---- */
    public JPanel getPanel() {
        if (_panel == null) {
            createGUI();
        }
        return _panel;
    }

    public String getHelpContextId() {
        // no help context is defined
        return null;
    }

    public void setHelpFileLocation(File helpFile) {
        // don't care
    }

    public boolean hasHelp() {
        return false;
    }

    public void showHelp() {
        // do nothing
    }

    /**
     * Trimmed. This returns null only while the GUI is not built.
     */
    private String getUser() {
        String user;

        if (_userid != null) {
            user = _userid.getText().trim();
        } else {
            user = null;
        }
        return user;
    }

    /**
     * The password is trimmed too, so spaces at either end are never sent.
     */
    private String getPassword() {
        String password;

        if (_password != null) {
            password = _password.getText().trim();
        } else {
            password = null;
        }
        return password;
    }

    private String getURL() {
        StringBuffer url = new StringBuffer();
        String serverName = getServerName();

        if (serverName.indexOf(":") != -1) {		// host:port
            url.append("jdbc:sybase:Tds:");
            url.append(serverName);
        }
        
        return url.toString();
    }

    private String getDriver() {
        String driver = "com.sybase.jdbc2.jdbc.SybDriver";
        
        return driver;
    }

    private String getConnectionString() {
       final StringBuffer	str = new StringBuffer();
       buildConnectionString(
            new ConnectionStringBuilder() {
                public final void addParm(String key, String value) {
                    if (str.length() > 0) {
                        str.append(";");
                    }

                    str.append(key);
                    str.append("=");
                    str.append(value);
                }
            }
        );
        return str.toString();
    }

    /**
     * Parameters are fed to the builder in a fixed order: UID, PWD, ENG, then the advanced lines.
     * Empty user and password are skipped. ENG is added only for a plain server name, because
     * host:port is sent through the URL instead.
     */
    private void buildConnectionString(ConnectionStringBuilder builder) {
        String serverName;

        if (_userid.getText().trim().length() != 0) {
            builder.addParm("UID", _userid.getText().trim());
        }
        if (_password.getText().trim().length() != 0) {
            builder.addParm("PWD", _password.getText().trim());
        }
        serverName = getServerName();
        if ((serverName.length() != 0) && (serverName.indexOf(":") == -1)) {
            builder.addParm("ENG", serverName);
        }

        // process any advanced parameters
        String advanced = _advanced.getText().trim();
        if (advanced.length() != 0) {
            // With \n and \r as delimiters, CRLF line ends and blank lines yield no empty tokens.
            StringTokenizer tokenizer = new StringTokenizer(advanced, "\n\r");
            // tokenize the string into lines and process each
            // name-value pair
            while (tokenizer.hasMoreTokens()) {
                String namevalue = tokenizer.nextToken();

                // split the namevalue pair at the '=' character
                int equalsAt = namevalue.indexOf("=");
                // The split is at the first '=', so "k=a=b" gives key "k" and value "a=b". "=x" is
                // dropped for its empty key, and "c" is dropped for having no '='.
                if (equalsAt == -1) {	// don't take bad values
                    continue;
                }
                String key = namevalue.substring(0, equalsAt).trim();
                if (key.length() != 0) {	// ignore empty keys
                    builder.addParm(key, namevalue.substring(equalsAt+1).trim());
                }
            }
        }
    }

    public void setInitialFocus() {
        _userid.requestFocus();
    }
    /**
     * setInitialValues runs last because it writes to every control built above.
     */
    private void createGUI() {
        // create the main panel with a vertical box layout
        _panel = new JPanel();

        _panel.setLayout(new BoxLayout(_panel, BoxLayout.Y_AXIS));
        _panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        // create the tabbed pane that holds all of the tabs
        _tabbedPane = new JTabbedPane();

        // create the tabs and all of the controls on them
        _identificationPanel = createIdentificationPanel();
        _tabbedPane.addTab(_identificationPanel.getName(),
                           _identificationPanel);

        _advancedPanel = createAdvancedPanel();
        _tabbedPane.addTab(_advancedPanel.getName(), _advancedPanel);

        // add the tabbed pane to the main panel
        _panel.add(_tabbedPane);

        // make sure pressing enter on the user or password fields doesn't
        // cause an action to occur.
        KeyStroke enter = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);

        _userid.getKeymap().removeKeyStrokeBinding(enter);
        _password.getKeymap().removeKeyStrokeBinding(enter);

        setInitialValues();
    }

    private JPanel createIdentificationPanel() {
        int row = 0;
        // create the main identification pane which is a grid bag layout
        JPanel identificationPane = new JPanel(new GridBagLayout());

        identificationPane.setName(_res.get("Identification"));
        identificationPane.setBorder(BorderFactory.createEmptyBorder(10, 10,10, 10));

        /*
         * first component is a panel to hold the the about user id info label
         * and the user id and password data entry controls and their labels
         */
        JPanel userInfoPane = new JPanel(new GridBagLayout());
        // One constraints object is reused for every add, so each field that matters must be reset
        // before each add or it carries over from the previous one.
        GridBagConstraints c = new GridBagConstraints();

        // center vertically and anchor to the left
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridwidth = 1;

        /*
         * create the about user id label and add it to the panel.
         */
        ImageIcon icon = new ImageIcon(LogonImages.getIdentification());
        SybLabel label = new SybLabel(_res.get("AboutUserid"));

        label.setIconTextGap(10);
        label.setIcon(icon);

        c.gridx = 0;
        c.gridy = row++;
        c.weightx = 1.0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(0, 0, VERT_SPACING, 0);

        userInfoPane.add(label, c);

        // add the user id label and text fied below it
        _useridLabel = new SybLabel(_res.get("User"));

        c.gridx = 0;
        c.gridy = row;
        c.weightx = 0.0;
        c.gridwidth = 1;
        c.insets = new Insets(0, HORIZ_INDENT, 0, HORIZ_SPACING);

        userInfoPane.add(_useridLabel, c);

        _userid = new JTextField(FIELD_WIDTH);

        c.gridx = 1;
        c.gridy = row++;
        c.gridwidth = 1;
        c.weightx = 1.0;
        c.insets = new Insets(0, 0, 0, 0);
        userInfoPane.add(_userid, c);
        ((JLabel) _useridLabel).setLabelFor(_userid);

        // password label and password text field below it
        _passwordLabel = new SybLabel(_res.get("Password"));
        c.gridx = 0;
        c.gridy = row;
        c.gridwidth = 1;
        c.weightx = 0.0;
        c.insets =  new Insets(VERT_SPACING, HORIZ_INDENT, 0, HORIZ_SPACING);
        userInfoPane.add(_passwordLabel, c);

        _password = new JPasswordField(FIELD_WIDTH);
        c.gridx = 1;
        c.gridy = row++;
        c.gridwidth = 1;
        c.weightx = 1.0;
        c.insets = new Insets(VERT_SPACING, 0, 0, 0);

        userInfoPane.add(_password, c);
        ((JLabel) _passwordLabel).setLabelFor(_password);

        /*
         * now create the panel that will hold the server connection
         * information components
         */

        // the overall panel for the server connection information
        JPanel serverInfoPane = new JPanel(new GridBagLayout());

        // next to last component is the about server info
        icon = new ImageIcon(LogonImages.getHost32x32());

        SybLabel serverInfoLabel = new SybLabel(_res.get("AboutServerInfo"));
        ((JLabel) serverInfoLabel).setIconTextGap(10);
        ((JLabel) serverInfoLabel).setIcon(icon);
        ((JComponent) serverInfoLabel).setAlignmentX((float) 0.0);

        // row is not reset for serverInfoPane, so its rows start at 3. GridBagLayout gives rows
        // that hold no component no height, so the gap does not show.
        c.gridx = 0;
        c.gridy = row++;
        c.weightx = 1.0;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(0, 0, VERT_SPACING, 0);

        serverInfoPane.add(serverInfoLabel, c);

        // Only the part before the first dot is shown: "alpha.beta" becomes "alpha". A dot at
        // position 0 keeps the full name.
        String hostName = "localhost";
        if (_clientHostName.length() > 0) {
            hostName = _clientHostName;

            int domain = hostName.indexOf(".");
            if (domain > 0) {	// take out domain name
                hostName = hostName.substring(0, domain);
            }
        }

        ASEMultiLineLabel serverNameInfoLabel = new
            ASEMultiLineLabel(_res.getFormatted("AboutServerName",
                                                hostName));
        c.gridy = row++;
        c.insets = new Insets(0, HORIZ_INDENT, VERT_SPACING, HORIZ_SPACING);
        serverInfoPane.add(serverNameInfoLabel, c);

        // the server name label and combo box
        JLabel serverNameLabel = new SybLabel(_res.get("ServerName"));

        c.gridx = 0;
        c.gridy = row;
        c.gridwidth = 1;
        c.weightx = 0.0;
        c.fill = GridBagConstraints.NONE;
        c.insets = new Insets(0, HORIZ_INDENT, VERT_SPACING, HORIZ_SPACING);

        serverInfoPane.add(serverNameLabel, c);

        // the combo box
        _serverName = new JComboBox(getServerList());
        _serverName.setEditable(true);
        setComboBoxPreferredWidth(_serverName, FIELD_WIDTH * 4);

        c.gridx = 1;
        c.gridy = row;
        c.gridwidth = 1;
        c.weightx = 1.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(0, 0, VERT_SPACING, HORIZ_SPACING);
        serverInfoPane.add(_serverName, c);
        serverNameLabel.setLabelFor(_serverName);

        // the find button
        _findServer = new SybButton(_res.get("FIND"));
        _findServer.addActionListener(this);

        c.gridx = 2;
        c.gridy = row++;
        c.gridwidth = 1;
        c.weightx = 0.0;
        c.fill = GridBagConstraints.NONE;
        c.insets = new Insets(0, 0, VERT_SPACING, 0);

        /*
         * information about character sets and languages - this is layed out
         * in the same grid so the comboboxes all line up nicely
         */
        ASEMultiLineLabel aboutCharLang = new ASEMultiLineLabel(_res.get("AboutCharLang"));

        c.gridx = 0;
        c.gridy = row++;
        c.weightx = 1.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.insets = new Insets(0, HORIZ_INDENT, VERT_SPACING, HORIZ_SPACING);
        serverInfoPane.add(new JSeparator(), c);

        c.gridy = row++;
        serverInfoPane.add(aboutCharLang, c);

        // character set label and combo box
        JLabel charSetLabel = new SybLabel(_res.get("CharacterSet"));
        c.gridx = 0;
        c.gridy = row;
        c.gridwidth = 1;
        c.weightx = 0.0;
        c.fill = GridBagConstraints.NONE;
        c.insets = new Insets(0, HORIZ_INDENT, VERT_SPACING, HORIZ_SPACING);
        serverInfoPane.add(charSetLabel, c);

        _characterSet = new JComboBox(getCharacterSetList());
        _characterSet.setEditable(true);
        setComboBoxPreferredWidth(_characterSet, FIELD_WIDTH * 4);
        c.gridx = 1;
        c.gridy = row;
        c.gridwidth = 2;
        c.weightx = 1.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(0, 0, VERT_SPACING, HORIZ_SPACING);
        serverInfoPane.add(_characterSet, c);
        charSetLabel.setLabelFor(_characterSet);
        row++;

        // language label and combo box
        JLabel languageLabel = new SybLabel(_res.get("Language"));
        c.gridx = 0;
        c.gridy = row;
        c.gridwidth = 1;
        c.weightx = 0.0;
        c.fill = GridBagConstraints.NONE;
        c.insets = new Insets(0, HORIZ_INDENT, VERT_SPACING, HORIZ_SPACING);
        serverInfoPane.add(languageLabel, c);

        _language = new JComboBox(getLanguageList());
        _language.setEditable(true);
        setComboBoxPreferredWidth(_language, FIELD_WIDTH * 4);

        c.gridx = 1;
        c.gridy = row;
        c.gridwidth = 2;
        c.weightx = 1.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.insets = new Insets(0, 0, VERT_SPACING, HORIZ_SPACING);
        serverInfoPane.add(_language, c);
        languageLabel.setLabelFor(_language);
        row++;

        /*
         * create the main identification panel and add all of the panels to it
         */

        // user info at the top
        c.gridx = 0;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridy = 0;
        c.insets = new Insets(0, 0, 0, 0);
        c.weightx = 1.0;
        c.weighty = 0;
        identificationPane.add(userInfoPane, c);

        c.gridy = 2;
        identificationPane.add(serverInfoPane, c);

        // seperator between the two in the middle
        c.gridy = 1;
        c.insets = new Insets(VERT_SPACING, 0, VERT_SPACING, 0);
        identificationPane.add(new JSeparator(), c);

        // finally take up the extra white space at the bottom
        c.gridy = 3;
        c.weighty = 1.0;
        c.fill = GridBagConstraints.BOTH;
        c.gridheight = GridBagConstraints.REMAINDER;
        identificationPane.add(Box.createVerticalGlue(), c);

        // Only the user field and the server editor drive OK-button enabling, so the password is
        // not required. Enter in the server editor clicks OK.
        _userid.getDocument().addDocumentListener(this);
        // track edits in the text field of the combo box, and click OK
        // when the user hits enter in it
        _serverNameTextField= (JTextField) _serverName.getEditor().getEditorComponent();
        _serverNameTextField.getDocument().addDocumentListener(this);
        _serverNameTextField.addKeyListener(this);
        return identificationPane;
    }

    /**
     * The interfaces reader is reached through reflection, so this class loads even when the
     * reader is absent. If the reader cannot be created, opened or enumerated, an empty list is
     * returned. An unset sybase.home calls open with no argument.
     */
    private Vector getServerList() {
        // get the list of servers from the interfaces reader
        Vector serverList = new Vector();
        SyInterfacesDriverProxy sy = null;
        
        try {
            sy = new SyInterfacesDriverProxy();          
            sy.open(System.getProperty("sybase.home"));
            // add a wrapper for each server in the list
            for (Enumeration e = sy.entries(); e.hasMoreElements(); ) {
                Object entryObject = e.nextElement();
                serverList.add(new SyInterfacesEntryProxy(entryObject));
            }
             
            // sort them
            Collections.sort(serverList);
        }
        catch (ReflectionProxyException reflectException) {
            if (dbgEnabled()) {
                Dbg.printlnEx(reflectException.getCause(),
                              "Error calling interfaces reader");
            }
        } 
        
        // return the list
        return serverList;
    }

    /**
     * The default entry is always first. Directory names under <sybase.home>/charsets follow, in
     * File.list order, with META-INF skipped whatever its case. If the directory is missing, or
     * list() returns null and the NullPointerException is caught, the fixed list is used instead.
     */
    private Vector getCharacterSetList() {
        Vector charsets = new Vector();
        String sybaseHome = System.getProperty("sybase.home");
        boolean addCharsets = false;

        // list the charsets directory, or fall back to a fixed list
        charsets.add(_res.get("DEFAULT_CODEPAGE"));
        try {
            String path = sybaseHome + File.separator + "charsets";
            File charsetDir = new File(path);

            if (charsetDir.exists()) {
                String[] files = charsetDir.list();
                for (int i = 0; i < files.length; i++) {
                    if (files[i].toUpperCase().equals("META-INF")) {
                        continue;
                    }
                    charsets.add(files[i]);
                }
            } else {
                addCharsets = true;
			}
        } catch (Exception exc) {
            addCharsets = true;
        }

        if (addCharsets) {
            charsets.add("cp437");
            charsets.add("cp850");
            charsets.add("cp852");
            charsets.add("cp1250");
            charsets.add("deckanji");
            charsets.add("eucgb");
            charsets.add("eucjis");
            charsets.add("eucksc");
            charsets.add("iso_1");
            charsets.add("iso88592");
            charsets.add("mac");
            charsets.add("roman8");
            charsets.add("sjis");
            charsets.add("utf8");
        }

        return charsets;
    }

    /**
     * Each item pairs a localized display text with the language name sent to the server. The
     * default entry at index 0 is never sent.
     */
    private Vector getLanguageList() {
        Vector languages = new Vector();

        // we collect the languages into a vector
        languages.add(new LanguageItem(_res.get("DEFAULT_LANG"), "default"));
        languages.add(new LanguageItem(_res.get("CHINESE"), "chinese"));
        languages.add(new LanguageItem(_res.get("ENGLISH"), "us_english"));
        languages.add(new LanguageItem(_res.get("FRENCH"), "french"));
        languages.add(new LanguageItem(_res.get("GERMAN"), "german"));
        languages.add(new LanguageItem(_res.get("JAPANESE"), "japanese"));
        languages.add(new LanguageItem(_res.get("KOREAN"), "korean"));
        languages.add(new LanguageItem(_res.get("POLISH"), "polish"));
        languages.add(new LanguageItem(_res.get("PORTUGESE"), "portuguese"));
        languages.add(new LanguageItem(_res.get("SPANISH"), "spanish"));
        languages.add(new LanguageItem(_res.get("THAI"), "thai"));

        return languages;
    }

    /**
     * The combo box is only ever narrowed, never widened, and it must already hold its items
     * because the preferred size comes from them. For example, with an 'm' 8 pixels wide and width
     * 40, anything over 320 pixels is cut to 320.
     */
    private static void setComboBoxPreferredWidth(JComboBox comboBox, int width) {
        // limit the preferred width of the combo box to the given
        // number of 'm' characters
        Dimension size = comboBox.getPreferredSize();
        FontMetrics metrics = comboBox.getFontMetrics(comboBox.getFont());
        int desiredLength = metrics.charWidth('m') * width;

        if (size.width > desiredLength) {
            size.width = desiredLength;
            comboBox.setPreferredSize(size);
        }
    }
    /**
     * Tab moves focus, so a tab character cannot be typed. Each line is read as key=value.
     */
    private JPanel createAdvancedPanel() {
        int row = 0;
        JPanel advancedPane = new JPanel(new GridBagLayout());

        advancedPane.setName(_res.get("Advanced"));
        advancedPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        // first component is the label
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.gridwidth = 1;

        JLabel textLabel = new SybLabel(_res.get("AdvancedText"));

        c.gridx = 0;
        c.gridy = row++;
        c.weightx = 0.0;
        c.insets = new Insets(0, 0, VERT_SPACING, 0);
        advancedPane.add(textLabel, c);

        // next component is the text area
        _advanced = new SybTextArea();
        _advanced.setTabMovesFocus(true);

        JScrollPane textPane = new JScrollPane(_advanced);

        c.gridx = 0;
        c.gridy = row++;
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.fill = GridBagConstraints.BOTH;

        advancedPane.add(textPane, c);
        textLabel.setLabelFor(_advanced);
        return advancedPane;
    }

    // sets all of the initial values in the controls
    private void setInitialValues() {
        // reset all of the controls
        resetControls();

        if (_initialConnectionInfo != null) {
            setInitialValues(_initialConnectionInfo);
        }
    }

    // sets the controls using the specified connection info
    private void setInitialValues(ConnectionInfo connInfo) {
        // handle the userid
        if (connInfo.userid != null) {
            _userid.setText(connInfo.userid);
        }

        // handle the password
        if (connInfo.password != null) {
            _password.setText(connInfo.password);
        }

        // handle the server name
        if (connInfo.serverName != null) {
            _serverName.setSelectedItem(connInfo.serverName);
        } else if ((connInfo.host != null) && (connInfo.port != -1)) {
            _serverName.setSelectedItem(connInfo.host + ":" + Integer.toString(connInfo.port));
        } else {// put in the previous server name
            String prevValue = Preferences.load(SAVE_PREFIX,
                                                SAVE_SERVER_NAME);
            _serverName.setSelectedItem(prevValue);
            fillConnectionInfo(connInfo, prevValue);

            // and the previous user name
            String prevUser = Preferences.load(SAVE_PREFIX, SAVE_USER_NAME);
            _userid.setText(prevUser);
            connInfo.userid = prevUser;
        }

        // finally, any other parameters
        if (connInfo.otherParms != null) {
            // we will tokenize the parameters based on the semicolon
            // and list each item in the list on it's own line.
            StringBuffer parplist = new StringBuffer(128);
            ConnectionStringTokenizer tokenizer;

            tokenizer = new ConnectionStringTokenizer(connInfo.otherParms);
            while (tokenizer.hasMoreTokens()) {
                String nextParm = tokenizer.nextToken();

                if (parplist.length() > 0) {
                    parplist.append('\n');
                }
                parplist.append(nextParm);
            }

            _advanced.setText(parplist.toString());
        }
    }

    // resets the controls to their default values
    private void resetControls() {
        _userid.setText("");
        _password.setText("");
        _serverName.setSelectedItem("");
        _language.setSelectedIndex(0);
        _characterSet.setSelectedIndex(0);
        _advanced.setText("");
    }

    // removes the GUI from the panel and resets all variables to null
    // that are not static factually.  This should be viewed as undoing
    // the call to createGUI() and resetting this object to a state where
    // it looks like a fresh new constructed object with the exception of
    // static resource data.
    private void destroyGUI() {
        // don't bother doing anything if the panel is null because there
        // is nothing to clean up anyway
        if (_panel != null) {
            // dereference all controls
            _tabbedPane = null;
            _identificationPanel = null;
            _advancedPanel = null;
            _userid = null;
            _useridLabel = null;
            _password = null;
            _passwordLabel = null;
            _serverName = null;
            _characterSet = null;
            _language = null;
            _advanced = null;

            // for each control in the panel, remove any listeners that
            // it has as a final cleanup step before the delete.
            DialogUtils.removeComponents(_panel);

            // finally, now that all of the listeners have been removed,
            // set the panel to null since it is time for it to die
            _panel = null;
        }
    }

    // returns the parent dialog of this object based on this object's
    // parent panel that it belongs to
    private static Class dialogClass;
    /**
     * The JDialog class is looked up once and cached in a static. This returns null when the panel
     * is not inside a JDialog.
     */
    private JDialog getParentDialog() {

        return (JDialog) SwingUtilities.getAncestorOfClass
        ((dialogClass == null) ? (dialogClass = loadClass("javax.swing.JDialog")) : dialogClass,
         _panel);
    }

    /**
     * Gets the connection information from the GUI.
     *
     * @return a bean containing all of the connection information.
     */
    public ConnectionInfo getConnectionInfo() {
        // Before the GUI exists, this returns a new ConnectionInfo built from the initial info,
        // without reading any controls.
        if (_panel == null) {
            return new ConnectionInfo(_initialConnectionInfo);
        }

        ConnectionInfo dest = new ConnectionInfo();

        // get the essentials (user, password, server name) fist
        dest.userid = getUser();
        dest.password = getPassword();

        // A plain name resolves only when it exactly matches an entry in the combo box list, case
        // included. Its host and port then come from that entry, and an unknown name leaves dest
        // without a server name. Text with a colon is parsed directly: "srv:5000" gives host "srv"
        // and port 5000, and "srv:abc" gives no host and port -1.
        String serverName = getServerName();
        if (serverName.length() != 0) {
            if (serverName.indexOf(":") == -1) {
                SyInterfacesEntryProxy entry = getServerItem(serverName, null);
                if (entry != null) {
                    fillConnectionInfo(dest, entry);
                }
            } else {
                dest.serverName = null;
                fillConnectionInfo(dest, serverName);
            }
        } else {
            dest.serverName = null;
            dest.host = null;
            dest.port = -1;
        }

        // now set the character set and the language
        if (_characterSet.getSelectedIndex() != 0) {
            dest.charset = _characterSet.getSelectedItem().toString();
        }

        if (_language.getSelectedIndex() != 0) {
            LanguageItem item = (LanguageItem) _language.getSelectedItem();

            dest.language = item.language;
        }

        // process any advanced parameters
        String advanced = _advanced.getText().trim();
        // Lines are joined with ';' as they stand, with no check for '='. For example "a=1\nb=2"
        // becomes "a=1;b=2". Empty text gives "", not null.
        if (advanced.length() != 0) {
            StringBuffer parplist = new StringBuffer(128);
            StringTokenizer tokenizer;

            tokenizer = new StringTokenizer(advanced, "\n\r");
            while (tokenizer.hasMoreTokens()) {
                String nextParm = tokenizer.nextToken();

                if (parplist.length() > 0) {
                    parplist.append(';');
                }
                parplist.append(nextParm);
            }

            // if we have some advanced parameters to set
            if (parplist.length() > 0) {
                dest.otherParms = parplist.toString();
            }
        } else {
            dest.otherParms = "";
        }

        dest.jdbcDriver = "com.sybase.jdbc3.jdbc.SybDriver";
        return dest;
    }

    /**
     * A port that is not a number drops both host and port but keeps the name. The proxy returns
     * "" when the reflective call fails, so that case also ends with port -1.
     */
    private void fillConnectionInfo(ConnectionInfo target,
                                    SyInterfacesEntryProxy source) {
        target.serverName = source.getName();
        target.host = source.getHost();
        try {
            target.port = Integer.parseInt(source.getPort());
        } catch (NumberFormatException numberExc) {
            // the port is not a number, so drop the address
            target.host = null;
            target.port = -1;
        }
    }

    /**
     * Only the first colon splits host from port. A text without a colon sets just the name and
     * leaves host and port as they were.
     */
    private void fillConnectionInfo(ConnectionInfo connInfo, String serverName) {
        if ((connInfo == null) || (serverName == null)) {
            return;
        }

        // parse the value from the combo box and manually fill in the
        // connection info object
        int colonPos = serverName.indexOf(":");
        if (colonPos == -1) {
            connInfo.serverName = serverName;
        } else {
            connInfo.serverName = null;
            connInfo.host = serverName.substring(0, colonPos);
            try {
                connInfo.port = Integer.parseInt(serverName.substring(colonPos + 1));
            } catch (NumberFormatException numberExc) {
                // the port is not a number, so drop the address
                connInfo.host = null;
                connInfo.port = -1;
            }
        }
    }

    // Looks for a server item in the combo box with a particular name
    // (if port is null) or host and port.  If nothing is found, null
    // is returned.
    private SyInterfacesEntryProxy getServerItem(String hostOrName, String port) {
        for (int i = 0; i < _serverName.getItemCount(); ++i) {
            Object itemObj = _serverName.getItemAt(i);
            if (itemObj instanceof SyInterfacesEntryProxy) {
                SyInterfacesEntryProxy item = (SyInterfacesEntryProxy) itemObj;

                if (port == null) {/* just checking names */
                    if (item.getName().equals(hostOrName)) {
                        return item;
                    }
                } else {
                    String host = item.getHost();
                    String itemport = item.getPort();

                    if (host.equals(hostOrName) && itemport.equals(port)) {
                        return item;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Establishes a connection using the connection information contained in
     * this LogonSource document and the specified array of connection
     * overrides.
     *
     * @return
     */
    public Connection connect(ArrayList connWarningsList) {
        return connect(connWarningsList, null);
    }

    public Connection connect(ArrayList connWarningsList,
                              ConnectionInfo connOverrides) {
        Connection result = null;
        ConnectionInfo cInfo = getConnectionInfo();

        if (dbgEnabled()) {
            Dbg.printlnEx("ConnectionInfo=" + cInfo + "\n" +
                          "Overrides=" + connOverrides);
        }

        // now override the connection info with any overrides
        if (connOverrides != null)
            cInfo.merge(connOverrides);

        StringBuffer connString = new StringBuffer();

        // Class.forName loads the driver class so that it registers itself with DriverManager. If
        // it is absent, the ClassNotFoundException is shown to the user with the class path
        // listed, and null is returned.
        try {
            // for JConnect
            String driverClass = "com.sybase.jdbc3.jdbc.SybDriver";

            // check
            Class.forName(driverClass);

            // The URL is built only when both a host and a port are known. Otherwise it stays
            // empty, DriverManager throws an SQLException, and that is reported like any other
            // connection failure.
            if ((cInfo.host != null) && (cInfo.port != -1)) {
                connString.append("jdbc:sybase:Tds:");
                connString.append(cInfo.host);
                connString.append(":");
                connString.append(cInfo.port);
            }

            // now set the character set, user, password and language.
            Properties connInfo = new Properties();

            connInfo.put("HOSTNAME", _clientHostName);

            connInfo.put("USER", cInfo.userid);
            if (cInfo.password != null) {
                connInfo.put("PASSWORD", cInfo.password);
            }

            if (cInfo.charset != null) {
                connInfo.put("CHARSET", cInfo.charset);
            }

            if (cInfo.language != null) {
                connInfo.put("LANGUAGE", cInfo.language);
            }

            if (cInfo.appName != null) {
                connInfo.put("APPLICATIONNAME", cInfo.appName);
            }

            // now we will process the advanced text setting from the part of the dialog
            String advanced = _advanced.getText();

            // Each advanced line is put into the properties after the standard keys, so a line
            // such as CHARSET=utf8 replaces the combo box choice. Splitting on \n alone is enough
            // because trim removes the \r of CRLF lines. Blank lines and lines without '=' are
            // skipped.
            if (advanced.length() > 0) {
                // tokenize by newline and add the parts to the connection info
                String[] parts = advanced.split("\n");

                for (int i = 0; i < parts.length; ++i) {
                    // tokenize by = and add to the property hash
                    String part = parts[i].trim();

                    if (part.length() == 0) {
                        continue;
                    }
                    int equalsPos = part.indexOf("=");

                    if (equalsPos == -1) {
                        continue;
                    }
                    connInfo.put(part.substring(0, equalsPos),
                                 part.substring(equalsPos + 1));
                }
            }

            // This is put last, so it overrides any advanced line with the same key.
            connInfo.put("JCONNECT_VERSION", "6");

            if (dbgEnabled()) {
                Dbg.printlnEx("Connecting with URL=" + connString.toString()
                              + ", parms=" + connInfo.toString());
            }

            result = DriverManager.getConnection(connString.toString(),
                                                 connInfo);
            // Warnings are copied out and then cleared so that later getWarnings calls on the
            // connection do not report them again. Without a list they are left on the connection.
            if (connWarningsList != null) {
                SQLWarning connWarning = result.getWarnings();

                while (connWarning != null) {
                    connWarningsList.add(connWarning);
                    connWarning = connWarning.getNextWarning();
                }

                result.clearWarnings();
            }
        } catch (ClassNotFoundException cnfe) {
            // the driver failed to load.  the driver should be in
            // the classpath, but it is not.  so display the user
            // an informative message
            displayError(cnfe);
        } catch (SQLException sqle) {
            displayError(sqle);
        }

        return result;
    }
    
    // Displays a connection error in the most user-friendly way
    public void displayError(Exception exc) {
        if (dbgEnabled()) {
            Dbg.printlnEx(exc, "Displaying error");
        }

        if (exc instanceof ClassNotFoundException) {
            handleDriverNotFound(exc);
        } else if (exc instanceof SQLException) {
            handleSQLException((SQLException) exc);
        } else {
            handleGenericException(exc);
        }
    }
    
    private void handleGenericException(Exception exc)  {
        StringBuffer details = new StringBuffer();
        displayConnectionError(exc.getLocalizedMessage(), null,
                               details.toString());
    }

    private void handleNoServerAddressException(NoServerAddressException exc) {
        StringBuffer details = new StringBuffer();
        displayConnectionError(exc.getLocalizedMessage(),
                               _res.get("NoServerAddressRemedy"),
                               details.toString());
        _tabbedPane.setSelectedComponent(_identificationPanel);
        _serverName.requestFocus();
    }

    // handle a generic SQL Exception to determine
    // what was wrong with the connection
    private void handleSQLException(SQLException sqle) {
        String common = null;
        String remedy = null;
        StringBuffer details = new StringBuffer();
        String eoln = System.getProperty("line.separator");
        SQLException subExc = sqle.getNextException();
        int remoteErrorNumber = 0;

        if (subExc != null) {
            remoteErrorNumber = subExc.getErrorCode();
        }

        String sqlState = sqle.getSQLState();

        if ((sqlState != null) && sqlState.equals("JZ00L") && (subExc != null)) {
            switch (remoteErrorNumber) {
            case 4002:
                common = subExc.getLocalizedMessage();
                _tabbedPane.setSelectedComponent(_identificationPanel);
                _userid.requestFocus();
                break;
            default:
                common = subExc.getLocalizedMessage();
                break;
            }
        }
        // missing user name
        else if ((sqlState != null) && sqlState.equals("JZ004")) {
            common = _res.get("You must give a user name.");
            _tabbedPane.setSelectedComponent(_identificationPanel);
            _userid.requestFocus();
        }
        // connection refused
        else if ((sqlState != null) && sqlState.equals("JZ006")) {
            common = _res.get("Connection refused.");
            remedy = _res.get("ErrServerNotFoundRemedy");
            _tabbedPane.setSelectedComponent(_identificationPanel);
            _serverName.requestFocus();
        }
        // SQLExceptions from ODBC driver (Adaptive Server Anywhere)
        else if (sqle.getMessage().indexOf("[Adaptive Server Anywhere]")
                 != -1) {
            int errorCode = sqle.getErrorCode();

            switch(errorCode) {
            case -103:
                common = stripODBCHeader(sqle.getLocalizedMessage());
                _tabbedPane.setSelectedComponent(_identificationPanel);
                _userid.requestFocus();
                break;
            case -100:
                common = stripODBCHeader(sqle.getLocalizedMessage());
                remedy = _res.get("ErrServerNotFoundRemedy");
                _tabbedPane.setSelectedComponent(_identificationPanel);
                _serverName.requestFocus();
                break;
            default:
                common = stripODBCHeader(sqle.getLocalizedMessage());
                break;
            }
        } else {		// some other SQL Exception
            common = stripODBCHeader(sqle.getLocalizedMessage());
            Throwable cause = sqle.getNextException();

            if (cause != null) {
                details.append(stripODBCHeader(cause.getLocalizedMessage()));
                details.append(eoln);
            }
        }

        displayConnectionError(sqle, common, remedy, details.toString());
    }

    // strip out everything up to the last ']' of the message
    private String stripODBCHeader(String msg) {
        int closeBracket = msg.lastIndexOf("]");
        if (closeBracket == -1) {
           return msg;
        }
        return msg.substring(closeBracket + 1);
    }

    private void handleDriverNotFound(Exception exc) {
        String eoln = System.getProperty("line.separator");
        StringBuffer details = null;

        details = new StringBuffer(128);
        details.append(_res.get("Missing JDBC driver"));
        details.append(eoln);
        details.append(exc.getLocalizedMessage());
        details.append(eoln);
        details.append(eoln);
        details.append(_res.get("Classpath"));
        details.append(eoln);
        // Class path entries are split on the platform path separator and listed one per line,
        // indented four spaces.
        String[] pathElements = System.getProperty("java.class.path").split(File.pathSeparator);
        for (int i = 0; i < pathElements.length; ++i) {
            details.append("    ");
            details.append(pathElements[i]);
            details.append(eoln);
        }
        // now we can show the error dialog
        displayConnectionError(_res.get("The JDBC driver could not be loaded."),
                               "",
                               details.toString());
    }

    // adds the exception's message, error codes and SQL states to the details
    private void displayConnectionError(Exception exc, String commonMsg,
                                        String remedy, String additionalDetails) {
        String eoln = System.getProperty("line.separator");
        StringBuffer details = new StringBuffer(additionalDetails);

        if (details.length() > 0)
            details.append(eoln);
        details.append(exc.getLocalizedMessage());
        details.append(eoln);

        if (exc instanceof SQLException) {
            details.append(_res.getFormatted("\tError code={0}",
                                        Integer.toString(((SQLException)exc).getErrorCode())));
            details.append(eoln);
            String sqlState = ((SQLException)exc).getSQLState();

            details.append(_res.getFormatted("\tSQL state={0}", sqlState));
            details.append(eoln);
            SQLException cause = ((SQLException)exc).getNextException();
            if (cause != null) {
                details.append(cause.getLocalizedMessage());
                details.append(eoln);
                int sybaseErr = cause.getErrorCode();
                details.append(_res.getFormatted("\tError code={0}",
                                            Integer.toString(sybaseErr)));
                details.append(eoln);
                sqlState = cause.getSQLState();
                details.append(_res.getFormatted("\tSQL state={0}",
                                            sqlState));
                details.append(eoln);
            }
        }

        displayConnectionError(commonMsg, remedy, details.toString());
    }

    /**
     * The password is shown only as one '*' per character, so "abc" appears as "***". UID and PWD
     * are filtered out of the builder output so the user and password appear once. This calls
     * buildConnectionString, so it needs a built GUI. The dialog is parented to the window holding
     * the panel when that is a JDialog or JFrame, and otherwise to the host frame. The title
     * always comes from the host frame.
     */
    private void displayConnectionError(String commonMsg, String remedy,
                                        String details) {
        StringBuffer commonbuf = new StringBuffer();
        final String eoln = System.getProperty("line.separator");

        commonbuf.append(_res.get("Could not connect to the database"));
        commonbuf.append(eoln);
        commonbuf.append(eoln);
        commonbuf.append(commonMsg);

        if (remedy != null) {
            commonbuf.append(eoln);
            commonbuf.append(eoln);
            commonbuf.append(remedy);
        }

        final StringBuffer detbuf = new StringBuffer(details);

        if (detbuf.length() > 0) {
            detbuf.append(eoln);
        }

        detbuf.append(_res.get("Connection parameters:"));
        detbuf.append(eoln);
        detbuf.append(_res.getFormatted("\tUser={0}", getUser()));
        detbuf.append(eoln);
        // mask the password with one '*' per character
        int alloc = getPassword().length();
        StringBuffer passbuffer = new StringBuffer(alloc);
        while (alloc-- > 0) {
            passbuffer.append('*');
        }
        detbuf.append(_res.getFormatted("\tPassword={0}", passbuffer.toString()));
        detbuf.append(eoln);
        buildConnectionString(new ConnectionStringBuilder() {
                public final void addParm(String key, String value) {
                    // we don't want duplicate passwords or usernames
                    if (!key.equalsIgnoreCase("UID") &&
                        !key.equalsIgnoreCase("PWD")) {
                        detbuf.append(_res.getFormatted("\t{0}={1}", key, value));
                        detbuf.append(eoln);
                    }
                }
            });
        Frame parentFrame = _host.getParentingFrame();
        Window dialog = SwingUtilities.windowForComponent(_panel);

        if (dialog instanceof JDialog) {
            DetailsErrorDialog.showDetailsErrorDialog((JDialog) dialog,
                                                      parentFrame.getTitle(),
                                                      commonbuf.toString(),
                                                      detbuf.toString(), null);
        } else if (dialog instanceof JFrame) {
            DetailsErrorDialog.showDetailsErrorDialog((JFrame) dialog,
                                                      parentFrame.getTitle(),
                                                      commonbuf.toString(),
                                                      detbuf.toString(), null);
        } else {
            DetailsErrorDialog.showDetailsErrorDialog(parentFrame,
                                                      parentFrame.getTitle(),
                                                      commonbuf.toString(),
                                                      detbuf.toString(), null);
        }
    }

    public int getStockLogonSourceID() {
        return 2;
    }

    public String getDisplayName() {
        return _res.get("ADAPTIVE_SERVER_ENTERPRISE");
    }

    public Icon getIcon() {
        return ASAComponentsImageLoader.getImageIcon("ase", 1001);
    }

    private static boolean dbgEnabled() {
        return false &&
            Dbg.isMessageTypeEnabled("com.sybase.ase.logon.ASEDatabaseSource");
    }

    // LOGON_SOURCE - Interface DocumentListener -----------------------------
    private void textValueChanged(DocumentEvent event) {
        SyInterfacesEntryProxy item = null;

        /*
         * reset the tool tip text for the combo box to be what ever the item
         * selected in the combo box has
         */
        item = getServerItem(_serverNameTextField.getText(), null);
        if (item != null)
            _serverName.setToolTipText(item.getToolTipText());
        else
            _serverName.setToolTipText(null);
        enableOKButton();
    }

    /**
     * OK is enabled only when the trimmed user is non-empty and the server text is non-empty. The
     * server text is not trimmed, so "  " counts.
     */
    private void enableOKButton() {
        String server = _serverNameTextField.getText();
        boolean enable = (getUser().length() > 0) && (server.length() > 0);
        _host.enableOKButton(enable);
    }

    public void changedUpdate(DocumentEvent event) {
        textValueChanged(event);
    }

    public void insertUpdate(DocumentEvent event) {
        textValueChanged(event);
    }

    public void removeUpdate(DocumentEvent event) {
        textValueChanged(event);
    }
    // LOGON_SOURCE - Interface KeyListener --------------------------------
    public void keyPressed(KeyEvent event) {
        // The event is consumed so the combo box's own Enter handling does not also act on it.
        if (event.getSource() == _serverNameTextField &&
            event.getKeyCode() == KeyEvent.VK_ENTER) {
            _host.simulateOKButtonClick();
            event.consume();
        }
    }
    
    public void keyReleased(KeyEvent event) {
        // do nothing
    }

    public void keyTyped(KeyEvent event) {
        // do nothing
    }

    // LOGON_SOURCE - Interface ActionListener -----------------------------
    public void actionPerformed(ActionEvent event) {
        Object source = event.getSource();

        if (source == _findServer)
            handleFindServer();
    }


    /**
     * Setting the editor text fires the document listener, which refreshes the tooltip and the OK
     * button.
     */
    private void handleFindServer() {
        FindASEsDialog host = new FindASEsDialog(getParentDialog());

        if (host.create())
            /* put the server chosen in the find dialog into the
               server name field */
            _serverNameTextField.setText(host.getServerName());
    }

    // LOGON_SOURCE - Helper classes

    interface ConnectionStringBuilder {
        public void addParm(String key, String value);
    };

    // wraps an interfaces file entry so it can be put into a combo box
    static class SyInterfacesEntryProxy extends ReflectionProxy implements Comparable {
        SyInterfacesEntryProxy(Object syInterfacesEntry) {
            super(syInterfacesEntry);
        }
        
        private String callMethod(String methodName) {
            try {
                return invokeStringMethod(methodName, null, null);
            }
            catch (ReflectionProxyException reflectException) {
                return "";
            }    
        }
        
        public String getName() {
            return callMethod("getName");
        }
        
        String getHost() {
            return callMethod("getHost");
        }

        String getPort() {
            return callMethod("getPort");
        }

        public String toString() {
            return getName();
        }

        String getToolTipText() {
            StringBuffer buf = new StringBuffer("<HTML>");

            buf.append(_res.get("HostName"));
            buf.append(getHost());
            buf.append("<BR>");
            buf.append(_res.get("PortNumber"));
            buf.append(getPort());
            buf.append("</HTML>");
            return buf.toString();
        }

        /* For the ordering operation */
        public int compareTo(Object rhs) {
            String rhs_up = rhs.toString().toUpperCase();
            String this_up = toString().toUpperCase();

            return this_up.compareTo(rhs_up);
        }
    }

    static Class stringClass;
    static class SyInterfacesDriverProxy extends ReflectionProxy {
        SyInterfacesDriverProxy() throws ReflectionProxyException {
            super("com.sybase.util.ds.interfaces.SyInterfacesDriver");
        }

        public void open(String sybaseHome)
            throws ReflectionProxyException {

            // A null home passes null types and arguments, which selects the no-argument open.
            Class[] argTypes = sybaseHome == null ? null :
                new Class[] { stringClass == null ?
                                  (stringClass = loadClass("java.lang.String")) : 
                                      stringClass };
            invokeMethod("open", argTypes, sybaseHome == null ? null :
                         new Object[] { sybaseHome });            
        }
        
        public Enumeration entries() 
            throws ReflectionProxyException {
           
            return (Enumeration) invokeMethod("entries", null, null);
        }
    }
    
    // loads a class, throwing an exception if it fails
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }            
} // end of class ASEDatabaseSource
