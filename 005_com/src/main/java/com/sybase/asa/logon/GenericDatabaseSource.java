/*
 * Collects a user name, password, an ODBC data source name or a data source file, and free-form
 * name=value parameters, then turns them into a GenericConnectionInfo and opens a JDBC connection.
 * The GUI is built lazily by the first getPanel or getPreferredSize call. Until then,
 * getConnectionInfo and connect work from the info given to setInitialConnectionInfo, and a failed
 * connect is held in _initialException until setInitialFocus shows it. Once the GUI exists,
 * connectFromUI reads the widgets, merges any caller info, gathers SQL warnings and sends
 * SQLExceptions through displayError to a details dialog that lists the connection parameters.
 * Recently used DSN and file DSN lists are loaded from Preferences, pruned of entries that no
 * longer resolve, and saved again by notifyConnectOK.
 */
package com.sybase.asa.logon;

import com.sybase.helpManager.FactoryHelp;
import com.sybase.helpManager.HelpNotFoundException;
import com.sybase.helpManager.HelpViewer;
import com.sybase.logon.AbstractConnectionInfo;
import com.sybase.util.DetailsErrorDialog;
import com.sybase.util.DialogUtils;
import com.sybase.util.MRUComboBox;
import com.sybase.util.SybButton;
import com.sybase.util.SybFileChooser;
import com.sybase.util.SybLabel;
import com.sybase.util.SybRadioButton;
import com.sybase.util.SybTextArea;
import com.sybase.util.win32.Registry;

import java.awt.Component;
import java.awt.Dialog;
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
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * This implementation of the LogonSource interface is for prompting a user
 * for ODBC-type connection information.
 */
public class GenericDatabaseSource implements LogonSource,
                                                  ActionListener,
                                                  ItemListener
{
    /**
     * Constructor options. OPT_SIMPLIFIED puts the identification panel straight onto the main
     * panel, with no tabbed pane and no Advanced tab.
     */
    public static final int OPT_FULL = 0;
    public static final int OPT_SIMPLIFIED = 1;

    /**
     * Preferences group and keys. The DSN and FDSN values are semicolon-separated MRU lists, in
     * the form that removeBogusDataSources and removeBogusDataSourceFiles split apart again.
     */
    private static final String SAVE_PREFIX       = "GenericDatabaseSource";
    private static final String SAVE_DSN          = "DSN";
    private static final String SAVE_FDSN         = "FDSN";
    private static final String SAVE_LAST_DBF_FOLDER =  "lastDBFFolder";
    private static final String SAVE_LAST_FDSN_FOLDER =  "lastFDSNFolder";

    private static final String DELETE_KEY_COMMAND = "deleteKey";
    private static final String INSERT_KEY_COMMAND = "insertKey";

    /**
     * FIELD_WIDTH is a column count for the text fields; the other three are pixel gaps used in
     * the GridBag insets.
     */
    private static final int FIELD_WIDTH    = 10;
    private static final int VERT_SPACING   = 8;
    private static final int HORIZ_SPACING  = 5;
    private static final int HORIZ_INDENT   = 16;

    /**
     * Created only in full mode and stays null in simplified mode, which is why handleSQLException
     * checks it before switching tabs.
     */
    private JTabbedPane _tabbedPane = null;
    private JPanel _identificationPanel = null;
    private JPanel _advancedPanel       = null;

    private JTextField _userid          = null;
    private JTextField _password        = null;

    /**
     * Both radio buttons share one ButtonGroup, so at most one is selected. The selected one
     * decides which combo enableControls enables, and whether DSN or FILEDSN is emitted.
     */
    private SybRadioButton _dsnProfile  = null;
    private SybRadioButton _fdsnProfile = null;
    private MRUComboBox _dsn            = null;
    private MRUComboBox _fdsn           = null;
    private SybButton _browseDSN        = null;
    /**
     * Created only when os.name contains "Windows", so every use of this button is guarded against
     * null.
     */
    private SybButton _openODBCAdmin    = null;
    private SybButton _browseFDSN       = null;

    // Must be consistent with the "instructions" resource.
    private static final int NO_PROFILE   = 0;
    private static final int DSN_PROFILE  = 1;
    private static final int FDSN_PROFILE = 2;

    /**
     * Exists only in full mode. When it is null, advanced parameters are neither shown by
     * setInitialValues nor parsed by getConnectionInfo and buildConnectionString.
     */
    private SybTextArea _advanced       = null;

    private boolean _simplified = false;

    /**
     * hasHelp is true once either setter has supplied a location. showHelp creates the viewer on
     * first use and then reuses it.
     */
    private String _helpJARLocation = null;
    private String _helpPrefix, _helpSuffix;
    private HelpViewer _helpViewer = null;

    private LogonResourcesBase     _res = null;
    private JPanel                 _panel = null;
    /**
     * Set by setInitialConnectionInfo. createGUI reads it once to seed the widgets, so it must be
     * set before the GUI is built; with no GUI it is the basis for getConnectionInfo and connect.
     */
    private GenericConnectionInfo  _initialConnectionInfo = null;
    /**
     * Holds the failure from a connect made before the GUI existed. setInitialFocus shows it once
     * and then clears it.
     */
    private Exception              _initialException = null;
    private LogonSourceHost        _host = null;
    private Object[]               _tools = null;

    private static final int TEST_CONNECTION_TOOL_ID = 1;



    public GenericDatabaseSource()
    {
        this(OPT_FULL);
    }
    
    public GenericDatabaseSource(final int opt)
    {
        // Any value other than OPT_SIMPLIFIED, including an unknown one, gives the full tabbed
        // layout.
        _simplified = (opt == OPT_SIMPLIFIED);
        _res = LogonResourcesBase.getBundle();
    }
    
    public void setLogonSourceHost(final LogonSourceHost host)
    {
        _host = host;
    }

    /**
     * Needs setLogonSourceHost to have been called first, since _host is dereferenced without a
     * check.
     */
    public void notifyLogonSourceSelected()
    {
        // Enable the OK button.
        _host.enableOKButton(true);
    }

    /**
     * Reads both combo boxes, so it needs the GUI to have been built. The saved lists are what
     * createIdentificationPanel loads and prunes next time.
     */
    public void notifyConnectOK()
    {
        // Remember the DSN and FileDSN values.
        Preferences.save(SAVE_PREFIX, SAVE_DSN, _dsn.getMRUList());
        Preferences.save(SAVE_PREFIX, SAVE_FDSN, _fdsn.getMRUList());
    }

    public void setInitialConnectionInfo(final AbstractConnectionInfo ci)
    {
        // A null argument also fails instanceof, so both null and any other subclass throw
        // IllegalArgumentException.
        if (ci instanceof GenericConnectionInfo) {
            _initialConnectionInfo = (GenericConnectionInfo) ci;
        } else {
            throw new IllegalArgumentException("Expected GenericConnectionInfo");
        }
    }

    public void destroy()
    {
        // destroyGUI runs first because it needs the widget references to detach this object's
        // listeners before they are dropped.
        destroyGUI();
        _res = null;
        _initialConnectionInfo = null;
        _helpViewer = null;
        _host = null;
    }

    public Dimension getPreferredSize()
    {
        // Asking for the size builds the GUI as a side effect, the same as getPanel.
        if (_panel == null) {
            createGUI();
        }
        return _panel.getPreferredSize();
    }

    /**
     ** The initial focus depends on why we are notifying the source.
     ** Call the display error code if we have an exception
     ** otherwise initial focus should go to the userid field
     **/

    public void setInitialFocus()
    {
        // A pending connect failure takes the place of the focus request and is reported only
        // once. The userid branch needs the GUI to have been built.
        if (_initialException != null) {
            displayError(_initialException);
            _initialException = null;
        } else {
            _userid.requestFocus();
        }
    }

    public JPanel getPanel()
    {
        if (_panel == null) {
            createGUI();
        }
        return _panel;
    }

    public String getHelpContextId()
    {
        // Simplified mode has no tabs, so it always maps to page 1. In full mode, tab 0 is
        // Identification and tab 1 is Advanced; any other index falls back to the default page.
        if (_simplified || (_tabbedPane.getSelectedIndex() == 0))
        {
            return "HELP_GENERIC_DB_SRC_PAGE_1";
        }
        if (_tabbedPane.getSelectedIndex() == 1) {
            return "HELP_GENERIC_DB_SRC_PAGE_2";
        }
        return "HELP_LOGON_DEFAULT";
    }

    /**
     * Sends to the callback the same profile and advanced parameters that getConnectionInfo
     * produces, but names the file parameter "FileDSN". The user name and password are never
     * passed, so error details built from it hold no password.
     */
    private void buildConnectionString(ConnectionStringBuilder cb)
    {
        if (_dsnProfile.isSelected()) {
            String dsn = _dsn.getStringValue();
            if ((dsn != null) && (dsn.length() != 0)) {
                cb.addParm("DSN", dsn);
            }
        } else if (_fdsnProfile.isSelected()) {
            String filedsn = _fdsn.getStringValue();
            if ((filedsn != null) && (filedsn.length() != 0)) {
                cb.addParm("FileDSN", filedsn);
            }
        }

        if (_advanced != null) {
            StringTokenizer st;
            String name, val, str;
            int i;

            str = _advanced.getText().trim();
            if (str.length() != 0) {
                // The tokenizer splits on both CR and LF and never returns empty tokens, so blank
                // lines and CRLF pairs add nothing. For "A = 1\nnoequals\n=x\nB=", the result is
                // A→"1" and B→"": "noequals" has no '=' and "=x" has an empty name.
                st = new StringTokenizer(str, "\n\r");
                while (st.hasMoreTokens()) {
                    str = st.nextToken();
                    i = str.indexOf("=");
                    if (i == -1) {
                        continue;
                    }
                    name = str.substring(0, i).trim();
                    if (name.length() == 0) {
                        continue;
                    }
                    // The value is everything after the first '=', so "K=a=b" gives name K and
                    // value "a=b".
                    val = str.substring(i+1).trim();
                    cb.addParm(name, val);
                }
            }
        }
    }

    private void createGUI()
    {
        _panel = new JPanel();
        _panel.setLayout(new BoxLayout(_panel, BoxLayout.Y_AXIS));

        if (_simplified) {
            // Just add the Identification panel directly to the main panel.
            _identificationPanel = createIdentificationPanel();
            _panel.add(_identificationPanel);
        } else {
            // Full version
            _panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
            _tabbedPane = new JTabbedPane();

            _identificationPanel = createIdentificationPanel();
            _tabbedPane.addTab(_identificationPanel.getName(),
                                 _identificationPanel);

            _advancedPanel = createAdvancedPanel();
            _tabbedPane.addTab(_advancedPanel.getName(), _advancedPanel);

            _panel.add(_tabbedPane);
        }

        // setInitialValues must run after every widget exists, since it writes into them.
        // enableControls comes last so the enabled states match whatever radio selection
        // setInitialValues left.
        setInitialValues();
        enableControls();
    }

    /**
     * Builds two grids: p with the heading, user and password rows, and connectionPanel with the
     * profile choices. It then stacks them in a single-column GridBag with a separator between
     * them and vertical glue below.
     */
    private JPanel createIdentificationPanel()
    {
        JPanel panel;
        JPanel p;
        SybLabel label;
        GridBagConstraints gbc;
        int gridy = 0;
        String str;

        panel = new JPanel();
        panel.setName(_res.get("Identification"));
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panel.setLayout(new GridBagLayout());

        // One GridBagConstraints is reused for every add. Each add reassigns only the fields it
        // needs, and the rest (such as fill and anchor) carry over from the previous add.
        gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridwidth = 1;

        p = new JPanel(new GridBagLayout());
        Icon icon = new ImageIcon(LogonImages.getIdentification());
        str = _res.get("The following values are used to identify yourself to the database");
        label = new SybLabel(str);
        label.setIconTextGap(10);
        label.setIcon(icon);
        gbc.gridx = 0;
        gbc.gridy = gridy++;
        gbc.weightx = 1.0;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.insets = new Insets(0, 0, VERT_SPACING, 0);
        p.add(label, gbc);

        label = new SybLabel(_res.get("User:"));
        gbc.gridx = 0;
        gbc.gridy = gridy;
        gbc.weightx = 0.0;
        gbc.gridwidth = 1;
        gbc.insets = new Insets(0, HORIZ_INDENT, 0, HORIZ_SPACING);
        p.add(label, gbc);

        _userid = new JTextField(FIELD_WIDTH);
        gbc.gridx = 1;
        gbc.gridy = gridy++;
        gbc.gridwidth = 1;
        gbc.weightx = 1.0;
        gbc.insets = new Insets(0, 0, 0, 0);
        p.add(_userid, gbc);
        label.setLabelFor(_userid);

        label = new SybLabel(_res.get("Password:"));
        gbc.gridx = 0;
        gbc.gridy = gridy;
        gbc.gridwidth = 1;
        gbc.weightx = 0.0;
        gbc.insets = new Insets(VERT_SPACING, HORIZ_INDENT, 0, HORIZ_SPACING);
        p.add(label, gbc);

        // The password field is stored in a JTextField-typed field; getText on it returns the
        // password as a plain String for getConnectionInfo.
        _password = new JPasswordField(FIELD_WIDTH);
        gbc.gridx = 1;
        gbc.gridy = gridy++;
        gbc.gridwidth = 1;
        gbc.weightx = 1.0;
        gbc.insets = new Insets(VERT_SPACING, 0, 0, 0);
        p.add(_password, gbc);
        label.setLabelFor(_password);

        // connectionPanel grid: row 0 holds the instructions, row 1 the DSN radio, row 2 the DSN
        // combo and Browse (plus the ODBC administrator button in column 3), row 3 the file DSN
        // radio and row 4 the file DSN combo and Browse.
        JPanel connectionPanel = null;
        {
            connectionPanel = new JPanel(new GridBagLayout());
            int gridyConnectionPanel =0;
            
            Icon icon2 = new ImageIcon(LogonImages.getProfile());
            str = _res.get("GENERIC_DATABASE_INSTRUCTIONS");
            SybLabel label2 = new SybLabel(str);
            label2.setIconTextGap(10);
            label2.setIcon(icon2);
            label2.setAlignmentX(Component.LEFT_ALIGNMENT);
            gbc.gridx = 0;
            gbc.gridy = 0;
            gbc.weightx = 0.0;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.insets = new Insets(0, 0, VERT_SPACING, 0);
            connectionPanel.add(label2, gbc);            
            
            _dsnProfile = new SybRadioButton(_res.get("ODBC Data Source Name"));
            gbc.gridx = 0;
            gbc.gridy = 1;
            gbc.weightx = 0.0;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.insets = new Insets(0, 16, 0, 0);
            connectionPanel.add(_dsnProfile, gbc);

            // Construct the MRU list of DSNs, and remove any invalid ones.
            str = Preferences.load(SAVE_PREFIX, SAVE_DSN);
            // A null or empty stored value skips pruning and goes to MRUComboBox unchanged.
            if ((str != null) && (str.length() != 0)) {
                str = removeBogusDataSources(str);
            }
            _dsn = new MRUComboBox(str);
            // Caps the width at 40 'm' characters so a long saved entry cannot widen the whole
            // dialog.
            setMRUComboBoxPreferredWidth(_dsn, 40);
            gbc.gridx = 0;
            gbc.gridy = 2;
            gbc.weightx = 1.0;
            gbc.gridwidth = 2;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.insets = new Insets(0, 30, 0, 0);
            connectionPanel.add(_dsn, gbc);

            _browseDSN = new SybButton(_res.get("&Browse..."));
            _browseDSN.addActionListener(this);
            gbc.gridx = 2;
            gbc.gridy = 2;
            gbc.weightx = 0.0;
            gbc.gridwidth = 1;
            gbc.fill = GridBagConstraints.NONE;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.insets = new Insets(0, HORIZ_SPACING, 0, 0);
            connectionPanel.add(_browseDSN, gbc);

            String os = System.getProperty("os.name");
            if (os.indexOf("Windows") >= 0)
            {
                // Add the button which allows the user to go directly
                // to the windows ODBC Manager from the Connect dialog
                Icon odbcIcon = new ImageIcon(LogonImages.getOdbc());
                _openODBCAdmin = new SybButton(odbcIcon);
                _openODBCAdmin.setMargin(new Insets(2,2,2,2));
                _openODBCAdmin.setToolTipText(_res.get("ODBCAdminToolTip"));
                _openODBCAdmin.addActionListener(this);
                gbc.gridx = 3;
                gbc.gridy = 2;
                gbc.weightx = 0.0;
                gbc.gridwidth = 1;
                gbc.fill = GridBagConstraints.NONE;
                gbc.anchor = GridBagConstraints.WEST;
                gbc.insets = new Insets(0, HORIZ_SPACING, 0, 0);
                connectionPanel.add(_openODBCAdmin, gbc);
            }

            _fdsnProfile = new SybRadioButton(_res.get("FDSN_PROFILE"));
            gbc.gridx = 0;
            gbc.gridy = 3;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.insets = new Insets(0, HORIZ_INDENT, 0, 0);
            gbc.anchor = GridBagConstraints.WEST;
            connectionPanel.add(_fdsnProfile, gbc);

            // Construct the MRU list of FDSNs, and remove any invalid ones.
            str = Preferences.load(SAVE_PREFIX, SAVE_FDSN);
            if ((str != null) && (str.length() != 0)) {
                str = removeBogusDataSourceFiles(str);
            }
            _fdsn = new MRUComboBox(str);
            setMRUComboBoxPreferredWidth(_fdsn, 40);
            gbc.gridx = 0;
            gbc.gridy = 4;
            gbc.weightx = 1.0;
            gbc.gridwidth = 2;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.insets = new Insets(0, 30, 0, 0);
            connectionPanel.add(_fdsn, gbc);

            _browseFDSN = new SybButton(_res.get("&Browse..."));
            _browseFDSN.addActionListener(this);
            gbc.gridx = 2;
            gbc.gridy = 4;
            gbc.weightx = 0.0;
            gbc.gridwidth = 1;
            gbc.fill = GridBagConstraints.NONE;
            gbc.anchor = GridBagConstraints.EAST;
            gbc.insets = new Insets(0, HORIZ_SPACING, 0, 0);
            connectionPanel.add(_browseFDSN, gbc);

            ButtonGroup buttons = new ButtonGroup();
            buttons.add(_dsnProfile);
            buttons.add(_fdsnProfile);
            // With no initial info, DSN is selected. Otherwise a non-empty FILEDSN parameter
            // selects the file profile, and anything else selects DSN.
            if (_initialConnectionInfo == null) {
                _dsnProfile.setSelected(true);
            } else {
                // The filedsn parameter should take precedence.
                str = _initialConnectionInfo.getParameter("FILEDSN");
                if ((str != null) && (str.length() > 0)) {
                    _fdsnProfile.setSelected(true);
                } else {
                    _dsnProfile.setSelected(true);
                }
            }
            // Listeners are attached only after the initial selection, so that setSelected fires
            // no itemStateChanged; createGUI calls enableControls explicitly instead.
            _dsnProfile.addItemListener(this);
            _fdsnProfile.addItemListener(this);
        }

        // Add the Identification Panel.

        gbc.gridx = 0;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;

        gbc.gridy = 0;
        panel.add(p, gbc);

        gbc.gridy = 1;
        // GridBagLayout copies the constraints on each add, so changing the shared Insets here
        // affects only the separator and the adds after it. The left inset carried over from the
        // file DSN Browse button stays in place.
        gbc.insets.top = VERT_SPACING;
        gbc.insets.bottom = VERT_SPACING;
        panel.add(new JSeparator(), gbc);

        gbc.insets.top = 0;
        gbc.insets.bottom = 0;

        gbc.gridy = 2;
        panel.add(connectionPanel,gbc);

        gbc.gridy = 3;
        gbc.weighty = 1.0; // This will ensure everything is pushed to top
        gbc.fill = GridBagConstraints.BOTH;
        panel.add(Box.createVerticalGlue(), gbc);

        // When Registry reports it is not installed, DSN browsing is unavailable; enableControls
        // makes the same check each time it runs.
        if (!Registry.isInstalled()) {
            // Disable the button for browsing DSNs.
            _browseDSN.setEnabled(false);
        }

        return panel;
    }

    /**
     * Remove invalid filenames from a list separated by ";".
     */
    private String removeBogusDataSourceFiles(final String list)
    {
        StringTokenizer st;
        StringBuffer sb;
        File file;
        String str;

        sb = new StringBuffer();
        // An entry is kept if the file exists or if the path has no parent directory. For
        // "a.dsn;/gone/b.dsn", a.dsn is kept because it has no parent, and b.dsn is dropped if
        // missing. Without Registry, the list is returned unchanged.
        if (Registry.isInstalled()) {
            st = new StringTokenizer(list, ";");
            while (st.hasMoreTokens()) {
                str = st.nextToken();
                file = new File(str);
                if (file.exists() || (file.getParent() == null)) {
                    if (sb.length() > 0) {
                        sb.append(";");
                    }
                    sb.append(file);
                }
            }
        } else {
            sb.append(list);
        }
        return sb.toString();
    }

    /**
     * Remove invalid DSNs from a list separated by ";".
     */
    private String removeBogusDataSources(final String list)
    {
        StringTokenizer st;
        StringBuffer sb;
        String str;

        sb = new StringBuffer();
        // Keeps each entry that ODBCUtils.isValidDSN accepts, in its original order. Separators
        // are rebuilt, so dropped entries leave no empty slots; without Registry the list passes
        // through untouched.
        if (Registry.isInstalled()) {
            st = new StringTokenizer(list, ";");
            while (st.hasMoreTokens()) {
                str = st.nextToken();
                if (ODBCUtils.isValidDSN(str)) {
                    if (sb.length() > 0) {
                        sb.append(";");
                    }
                    sb.append(str);
                }
            }
        } else {
            sb.append(list);
        }
        return sb.toString();
    }

    /**
     * Only ever shrinks the combo. If 'm' is 8 pixels wide, width 40 gives 320: a preferred width
     * of 500 is cut to 320, while 200 is left as it is. The height is not changed.
     */
    private static void setMRUComboBoxPreferredWidth(final MRUComboBox cb,
                                                     final int width)
    {
        Dimension d = cb.getPreferredSize();

        final FontMetrics fm = cb.getFontMetrics(cb.getFont());
        final int requestedWidth = width * fm.charWidth('m');
        if (d.width > requestedWidth)
        {
            d.width = requestedWidth;
            cb.setPreferredSize(d);
        }
    }

    /**
     * A label row above a scrolled text area. The area's weightx and weighty of 1 with fill BOTH
     * let it take all remaining space in the tab.
     */
    private JPanel createAdvancedPanel()
    {
        JPanel panel;
        GridBagConstraints gbc;
        SybLabel label;
        JScrollPane scrollPane;
        int gridy = 0;
        String str;

        panel = new JPanel();
        panel.setName(_res.get("Advanced"));
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panel.setLayout(new GridBagLayout());

        gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridwidth = 1;

        str = _res.get("Enter connection parameters, one per line, in the form \"name=value\"");
        label = new SybLabel(str);
        gbc.gridx = 0;
        gbc.gridy = gridy++;
        gbc.weightx = 0.0;
        gbc.insets = new Insets(0, 0, VERT_SPACING, 0);
        panel.add(label, gbc);

        _advanced = new SybTextArea();
        _advanced.setTabMovesFocus(true);
        scrollPane = new JScrollPane(_advanced);
        gbc.gridx = 0;
        gbc.gridy = gridy++;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        panel.add(scrollPane, gbc);
        label.setLabelFor(_advanced);

        return panel;
    }

    /**
     * Enables only the widgets of the selected profile. DSN Browse also needs Registry to be
     * installed; the ODBC administrator button and file Browse follow the radio selection alone.
     */
    private void enableControls()
    {
        boolean dsn  = _dsnProfile.isSelected();
        boolean fdsn = _fdsnProfile.isSelected();

        boolean enable = true;
        if (!Registry.isInstalled()) {
            // Disable the button for browsing DSNs.
            enable = false;
        }

        // DSN profile widgets
        _dsn.setEnabled(dsn);
        _browseDSN.setEnabled(dsn && enable);
        if (_openODBCAdmin != null) {
            _openODBCAdmin.setEnabled(dsn);
        }

        // FileDSN profile widgets
        _fdsn.setEnabled(fdsn);
        _browseFDSN.setEnabled(fdsn);
    }

    private void setInitialValues()
    {
        // Clears the combos and advanced text first, so the values shown come only from the
        // initial info or stay empty.
        resetControls();
        if (_initialConnectionInfo != null) {
            setInitialValues(_initialConnectionInfo);
        }
    }

    /**
     * Every parameter, DSN and FILEDSN included, is also written to the advanced text as one
     * name=value line each, in enumeration order. For DSN "x" and A "1", the text becomes
     * "DSN=x\nA=1".
     */
    private void setInitialValues(final GenericConnectionInfo ci)
    {
        String name;
        String val;
        Enumeration e;

        e = ci.getParameterNames();

        _userid.setText(ci.getUserName());
        _password.setText(ci.getPassword());

        val = ci.getParameter("DSN");
        // FILEDSN is checked after DSN, so when both are present the file profile ends up
        // selected.
        if (val != null) {
            _dsnProfile.setSelected(true);
            _dsn.setSelectedItem(val);
        }
        val = ci.getParameter("FILEDSN");
        if (val != null) {
            _fdsnProfile.setSelected(true);
            _fdsn.setSelectedItem(val);
        }

        if (_advanced != null) {
            StringBuffer sb = new StringBuffer(64);
            while (e.hasMoreElements()) {
                name = (String) e.nextElement();
                val = ci.getParameter(name);
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(name).append('=').append(val);
            }
            _advanced.setText(sb.toString());
        }
    }

    private void resetControls()
    {
        // Passing null clears the selection in both combos.
        _dsn.setSelectedItem(null);
        _fdsn.setSelectedItem(null);
        if (_advanced != null) {
            _advanced.setText("");
        }
    }

    /**
     * Does nothing if the GUI was never built. Listeners are removed from each radio button and
     * button before its reference is dropped, then DialogUtils clears the panel's children.
     */
    private void destroyGUI()
    {
        if (_panel != null) {
            _tabbedPane         = null;
            _identificationPanel= null;
            _advancedPanel      = null;
            _dsn                = null;
            _fdsn               = null;
            _advanced           = null;
            _dsnProfile.removeItemListener(this);
            _dsnProfile         = null;
            _fdsnProfile.removeItemListener(this);
            _fdsnProfile        = null;
            _browseDSN.removeActionListener(this);
            _browseDSN          = null;
            if (_openODBCAdmin != null) {
                _openODBCAdmin.removeActionListener(this);
                _openODBCAdmin = null;
            }
            _browseFDSN.removeActionListener(this);
            _browseFDSN         = null;
            DialogUtils.removeComponents(_panel);
            _panel = null;
        }
    }

    public void actionPerformed(final ActionEvent evt)
    {
        // Dispatches by object identity against the three buttons. Events from any other source
        // are ignored.
        Object source = evt.getSource();
        if (source == _browseDSN) {
            handleBrowseDSN();
        } else if (source == _browseFDSN) {
            handleBrowseFDSN();
        } else if (source == _openODBCAdmin) {
            handleOpenODBCAdmin();
        }
    }

    /**
     * Handles the DSN/FileDSN radio buttons.
     */
    public void itemStateChanged(final ItemEvent evt)
    {
        // Switching profiles makes the ButtonGroup fire a DESELECTED and a SELECTED event.
        // enableControls may therefore run twice, but it only sets enabled states from the current
        // selection.
        Object src = evt.getSource();
        if ((src == _dsnProfile) || (src == _fdsnProfile)) {
            enableControls();
        }
    }

    private void handleOpenODBCAdmin()
    {
        Window owner = getParentWindow();
        ODBCUtils.openODBCAdministrator(owner);
    }

    private void handleBrowseDSN()
    {
        // The current combo text is passed as the initial choice. The parent window is cast to
        // Frame or Dialog to pick the matching BrowseDSNDialog constructor, and the result is used
        // only if create reports success.
        String dsn = _dsn.getStringValue();
        Window owner = getParentWindow();
        BrowseDSNDialog br;
        if (owner instanceof Frame) {
            br = new BrowseDSNDialog((Frame) owner);
        } else {
            br = new BrowseDSNDialog((Dialog) owner);
        }
        if (br.create(dsn)) {
            _dsn.setSelectedItem(br.getDSN());
        }
    }

    private void handleBrowseFDSN()
    {
        Window owner;
        SybFileChooser fc;

        fc = new SybFileChooser(17);
        // The starting folder is the last folder saved under SAVE_LAST_FDSN_FOLDER, then the ODBC
        // default file DSN folder, then the user.dir system property.
        String dir = Preferences.load(SAVE_PREFIX, SAVE_LAST_FDSN_FOLDER);
        if (dir == null) {
            dir = ODBCUtils.getDefaultFileDSNFolder();
            if (dir == null) {
                dir = System.getProperty("user.dir");
            }
        }
        File initialDirectory = new File(dir);
        File selectedFile;

        String filedsn = _fdsn.getStringValue();
        // The current combo text, if any, is preselected in the chooser.
        if (filedsn != null) {
            selectedFile = new File(filedsn);
        } else {
            selectedFile = null;
        }

        fc.setTitle(_res.get("ODBC Data Source File"));

        owner = getParentWindow();
        // On acceptance, the chosen path goes into the combo and its parent folder is saved so the
        // next browse starts there.
        if (fc.showDialog(owner, initialDirectory, selectedFile)) {
            selectedFile = fc.getSelectedFile();
            _fdsn.setSelectedItem(selectedFile.toString());
            Preferences.save(SAVE_PREFIX, SAVE_LAST_FDSN_FOLDER,
                             selectedFile.getParent());
        }
    }

    private Window getParentWindow()
    {
        // Returns the nearest Window ancestor of the panel, or null if the panel is not yet inside
        // a window.
        Object comp = SwingUtilities.getAncestorOfClass(Window.class, _panel);
        return (Window) comp; 
    }

    /**
     * Returns information for the current database connection.
     */
    public AbstractConnectionInfo getConnectionInfo()
    {
        if (_panel == null) {
            // The GUI was never created, so just return what the caller
            // passed in earlier.
            return new GenericConnectionInfo(_initialConnectionInfo);
        }

        // Only the selected profile contributes DSN or FILEDSN, and only when its text is
        // non-empty; the advanced lines are then applied on top.
        GenericConnectionInfo ci = new GenericConnectionInfo();

        ci.setUserName(_userid.getText());
        ci.setPassword(_password.getText());

        if (_dsnProfile.isSelected()) {
            String dsn = _dsn.getStringValue();
            if ((dsn != null) && (dsn.length() != 0)) {
                ci.setParameter("DSN", dsn);
            }
        } else if (_fdsnProfile.isSelected()) {
            String filedsn = _fdsn.getStringValue();
            if ((filedsn != null) && (filedsn.length() != 0)) {
                ci.setParameter("FILEDSN", filedsn);
            }
        }
        if (_advanced != null) {
            String str = _advanced.getText().trim();
            if (str.length() != 0) {
                StringTokenizer st = new StringTokenizer(str, "\n\r");
                while (st.hasMoreTokens()) {
                    str = st.nextToken();
                    if (str.length() == 0) {
                        continue;
                    }
                    int index   = str.indexOf('=');
                    // Skips a line with no '=' or with '=' as its first character. The name is
                    // trimmed only after this check, so " =x" passes with an empty name and value
                    // "x".
                    if (index < 1) {
                        continue;
                    }
                    String name = str.substring(0, index).trim();
                    String val  = str.substring(index+1).trim();
                    ci.setParameter(name, val);
                }
            }
        }
        return ci;
    }    

    /**
     * Connect to the database. We may use current widget values or
     * the saved values from _initialConnectionInfo. Make sure to allow
     * overriding the next level up.
     **/

    public Connection connect(final List<SQLWarning> warnings)
    {
        // Same as connecting with no caller override.
        return connect(warnings, null);
    }
    
    public Connection connect(final List<SQLWarning> warnings,
                              final AbstractConnectionInfo ci)
    {
        Connection con = null;
        GenericConnectionInfo gci;
        // Info of any other subclass is treated as no override.
        if (ci instanceof GenericConnectionInfo) {
            gci = (GenericConnectionInfo) ci;
        } else {
            gci = null;
        }

        if (_panel == null) {
            // The GUI was never created, so merge any new ci with the one
            // the caller passed in earlier.
            GenericConnectionInfo tmp = new GenericConnectionInfo(_initialConnectionInfo);
            if (gci != null) {
                tmp.merge(gci);
            }

            // The failure is not shown here but stored for setInitialFocus, and null is returned.
            // On this path the warnings list is never filled.
            try {
                con = tmp.getConnection();
            } catch (Exception e) {
                _initialException = e;
            }
        } else {
            con = connectFromUI(warnings, gci);
        }
        return con;
    }

    /**
     * Reads the widgets through getConnectionInfo and merges any caller info into that result
     * before connecting.
     */
    private Connection connectFromUI(final List<SQLWarning> warnings,
                                        final GenericConnectionInfo ci)
    {
        Connection con = null;
        GenericConnectionInfo gci;

        gci = (GenericConnectionInfo) getConnectionInfo();
        if (ci != null) {
            gci.merge(ci);
        }

        try {
            con = gci.getConnection();
            if (con != null) {
                // With a null list, the connection is returned without reading its warnings.
                if (warnings == null) {
                    return con;
                }
                // Copies the whole warning chain into the caller's list, then clears it on the
                // connection so a later getWarnings does not report the same warnings again.
                SQLWarning wrn = con.getWarnings();
                while (wrn != null) {
                    warnings.add(wrn);
                    wrn = wrn.getNextWarning();
                }
                con.clearWarnings();
            }
        } catch (SQLException e) {
            displayError(e);
        }
        return con;
    }

    /**
     * Picks the dialog content by exception type. A missing driver class shows the classpath, a
     * SQLException gets ODBC-aware text, and anything else shows its message alone.
     */
    private void displayError(final Exception e)
    {
        if (e instanceof ClassNotFoundException) {
            handleDriverNotFound(e);
        } else if (e instanceof SQLException) {
            handleSQLException((SQLException) e);
        } else {
            handleGenericException(e);
        }
    }

    private void handleGenericException(final Exception e)
    {
        // Starts with empty details; displayConnectionError still appends the connection parameter
        // list.
        StringBuffer sb = new StringBuffer();
        displayConnectionError(e.getLocalizedMessage(), null, sb.toString());
    }

    private void handleSQLException(final SQLException e)
    {
        StringBuffer sb = new StringBuffer();
        String property = System.getProperty("line.separator");

        SQLException se = e.getNextException();
        int odbcErrorCode = 0;
        if (se != null) {
            odbcErrorCode = se.getErrorCode();
        }
        String sqlState = e.getSQLState();

        String msg, note;
        // SQLSTATE IM002 together with the driver manager header means the data source was not
        // found. The Identification tab is brought forward, the combo for the selected profile
        // gets focus, and remedy text from the resources is used as the note.
        if ((e.getMessage().indexOf("[Microsoft][ODBC Driver Manager]") != -1) &&
            sqlState.equals("IM002")) {
            // The ODBC driver manager could not find the data source.
            if (_tabbedPane != null) {
                _tabbedPane.setSelectedComponent(_identificationPanel);
            }
            if (_fdsnProfile.isSelected()) {
                _fdsn.requestFocus();
            } else {
                _dsn.requestFocus();
            }

            msg = _res.get("UnknownODBCDataSource");
            note = _res.get("UnknownODBCDataSourceRemedy");
        } else {
            // Otherwise the main message and the first chained exception's text both pass through
            // ODBCUtils.stripODBCHeader, and the chained text opens the details.
            msg = ODBCUtils.stripODBCHeader(e.getLocalizedMessage());
            note = null;

            se = e.getNextException();
            if (se != null) {
                sb.append(ODBCUtils.stripODBCHeader(se.getLocalizedMessage()));
                sb.append(property);
            }
        }
        displayConnectionError(e, msg, note, sb.toString());
    }

    private void handleDriverNotFound(final Exception e)
    {
        final String property = System.getProperty("line.separator");
        StringBuffer sb = new StringBuffer(128);
        sb.append(_res.get("Missing JDBC driver")).append(property);
        sb.append(e.getLocalizedMessage()).append(property);
        sb.append(property);
        sb.append(_res.get("Classpath")).append(property);

        String classpath = System.getProperty("java.class.path");
        // Every classpath entry is put on its own line, indented four spaces. With ':' as the
        // separator, "a.jar:b.jar" gives two lines.
        String[] dirs    = classpath.split(File.pathSeparator);
        for (int i = 0; i < dirs.length; i++) {
            sb.append("    ").append(dirs[i]).append(property);
        }

        displayConnectionError(_res.get("The JDBC driver could not be loaded."),
                               null, sb.toString());
    }

    /**
     * Appends e's message to the details and, for a SQLException, its error code and SQL state,
     * then the same three values for its first chained exception only. Error code 100 with state
     * 08001, for example, adds tab-indented lines formatted from the "Error code" and "SQL state"
     * resources.
     */
    private void displayConnectionError(final Exception e,
                                        final String msg0,
                                        final String note,
                                        final String detailsIn)
    {
        final String property = System.getProperty("line.separator");
        StringBuffer details = new StringBuffer(detailsIn);

        if (details.length() > 0) {
            details.append(property);
        }
        details.append(e.getLocalizedMessage());
        details.append(property);
        if (e instanceof SQLException) {
            SQLException se;
            details.append(_res.getFormatted("\tError code={0}", Integer.toString(((SQLException)e).getErrorCode()))).append(property);
            details.append(_res.getFormatted("\tSQL state={0}", ((SQLException)e).getSQLState()));
            details.append(property) ;

            if ((se = ((SQLException)e).getNextException()) != null ) {
                details.append(se.getLocalizedMessage()).append(property);
                details.append(_res.getFormatted("\tError code={0}", Integer.toString(se.getErrorCode())));
                details.append(property);
                details.append(_res.getFormatted("\tSQL state={0}", se.getSQLState())).append(property);
            }
        }

        displayConnectionError(msg0, note, details.toString());
    }

    /**
     * Display a message explaining why we could not connect to the database.
     * We are given one or two main messages, a note about a suggested remedy,
     * and a detailed text field displaying all SQLException text.
     *   msg0     the main error message
     *   msg1     a second line of an explanation
     *   details  text of SQLExceptions
     */

    private void displayConnectionError(final String msg0,
                                        final String msg1,
                                        final String detailsIn)
    {
        final String property = System.getProperty("line.separator");
        StringBuffer msg      = new StringBuffer();
        final StringBuffer details  = new StringBuffer(detailsIn);

        // The main message.
        msg.append(_res.get("Could not connect to the database"));
        msg.append(property).append(property);
        msg.append(msg0);
        if (msg1 != null) {
            msg.append(property);
            msg.append(property);
            msg.append(msg1);
        }

        // Add a line about the connection parameters to the detailed text.
        if (details.length() > 0) {
            details.append(property);
        }
        details.append(_res.get("Connection parameters:"));
        details.append(property);
        buildConnectionString(new ConnectionStringBuilder() {
            public void addParm(final String name, final String value) {
                details.append(_res.getFormatted("\t{0}={1}", name, value));
                details.append(property);
            }
        });

        String title = "";
        // The dialog takes its title from the owner, which is cast to Frame when it is one and
        // otherwise to Dialog.
        final Window owner = getParentWindow();
        if (owner instanceof Frame) {
            title = ((Frame) owner).getTitle();
        } else {
            title = ((Dialog) owner).getTitle();
        }

        DetailsErrorDialog.showDialog(owner, title, msg.toString(),
                                      details.toString(), null);
    }

    /**
     * Callback that receives each parameter from buildConnectionString; the anonymous class in
     * displayConnectionError uses it to write parameter lines into the error details.
     */
    interface ConnectionStringBuilder
    {
        void addParm(final String name, final String value);
    }

    /**
     ** Return the display name of this LogonSource
     **/

    public String getDisplayName()
    {
        return _res.get("GENERIC_ODBC_DATABASE");
    }

    /**
     ** Return the small icon associated with this LogonSource.
     **/

    public Icon getIcon()
    {
        return new ImageIcon(LogonImages.getDatabase16());
    }

    /**
     * Does this LogonSource provide GUI help?  If this returns true,
     * then the "Help" button enabled and the code calls showHelp() when
     * this LogonSource is selected and the user presses the Help button.
     */
    public boolean hasHelp()
    {
        return _helpJARLocation != null;
    }

    public void showHelp() 
    {
        // The viewer is created once and reused. If HelpNotFoundException is thrown, an error
        // dialog is shown and the viewer stays null, so the next call tries again.
        if (_helpViewer == null) {
            try {
                _helpViewer = FactoryHelp.getViewer(_helpJARLocation,
                                                    _helpPrefix, _helpSuffix);
            } catch (HelpNotFoundException e) {
                Window owner;
                String title;
                owner = getParentWindow();
                if (owner instanceof Frame) {
                    title = ((Frame) owner).getTitle();
                    DetailsErrorDialog.showDetailsErrorDialog((Frame) owner,
                                                 title,
                                                 _res.get("Help could not be displayed."),
                                                 e, null);
                } else {
                    title = ((Dialog) owner).getTitle();
                    DetailsErrorDialog.showDetailsErrorDialog((Dialog) owner,
                                                 title,
                                                 _res.get("Help could not be displayed."),
                                                 e, null);
                }
            }
        }
        if (_helpViewer != null) {
            // The help page follows the selected tab, by way of getHelpContextId.
            _helpViewer.turnPage(getHelpContextId(), getParentWindow());
        }
    }
    
    public void setHelpFileLocation(File helpFile)
    {
        // Stores the file's absolute path, with a fixed prefix and suffix for
        // FactoryHelp.getViewer.
        _helpJARLocation = helpFile.getAbsolutePath();
        _helpPrefix = "dbma";
        _helpSuffix = Integer.toString(10);
    }

    public void setHelpFolder(final String jarLoc, final String prefix,
                              final String suffix)
    {
        _helpJARLocation = jarLoc;
        _helpPrefix = prefix;
        _helpSuffix = suffix;
    }

    /**
     * Returns null, and notifyToolClicked ignores every id it receives.
     */
    public Object[] getTools()
    {
        return null;
    }
    
    public void notifyToolClicked(final int id)
    {
    }
}
