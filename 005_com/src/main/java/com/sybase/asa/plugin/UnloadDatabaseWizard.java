/*
 * Runs a modal wizard that gathers every option for unloading a SQL Anywhere database and
 * optionally reloading it, then hands them to the messages dialog that does the work. The outer
 * class owns one UnloadParameters object and a few facts about the server, such as page sizes,
 * whether it is local, and encryption support. Each inner page writes its part into that object in
 * verify or deploy, and later pages read it. When a page's inputs change, it calls setRefresh on
 * the pages that depend on them so they rebuild from the new values. Pages pick the next page
 * themselves from reloadType (0 reload file, 1 new database, 2 existing database) and from
 * isConnectedDatabase. After the last page, deploy runs the unload and can start and connect to
 * the new database.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.asa.Server;
import com.sybase.asa.Table;
import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.DoNotShowAgainDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.NativeSupport;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPasswordField;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Holds the state that all pages share. Most pages are inner (non-static) classes so they can read
 * and write _unloadParameters, the server facts set by DatabasePage.verify, and the recorded page
 * indices. IntroPage is static because it touches only preferences.
 */
class UnloadDatabaseWizard extends SQLAnyBaseWizardDialogController {

    /**
     * File name that ReloadFilePage joins with the temp directory to give the default reload
     * script path.
     */
    static final String STR_DEFAULT_RELOAD_FILE_NAME = "reload.sql"; //$NON-NLS-1$
    /**
     * Subdirectory name that DataPage puts beside the reload file's directory to give the default
     * unload directory.
     */
    static final String STR_DEFAULT_UNLOAD_DIR_NAME = "unload";//$NON-NLS-1$

    private static final Icon ICON_UNLOAD_DB_WIZ = SQLAnyImageLoader.getImageIcon("unloaddbwiz", 1005); //$NON-NLS-1$

    /**
     * Action command strings for the Insert and Delete keyboard bindings on TablesPage's two
     * tables. actionPerformed compares them to tell a key action from a button click.
     */
    private static final String ACTN_ADD = "0"; //$NON-NLS-1$
    private static final String ACTN_REMOVE = "1"; //$NON-NLS-1$

    private Database _database;
    private boolean _forLegacyDatabase;
    /**
     * Snapshot of connected databases taken once at construction. Both database tables are built
     * from it, and ExistingDatabasePage appends to it when the user connects to another database.
     */
    private Vector<Database> _connectedDatabases;
    private String _tempDirectory;
    /**
     * The single parameter object the pages fill in. deploy passes it to
     * UnloadDatabaseMessagesDialog.
     */
    private UnloadParameters _unloadParameters;
    /**
     * Set in DatabasePage.verify. For a connected database these come from its server. For a
     * database file they are fixed values. NewDatabasePage and DataPage read them to decide which
     * options they enable.
     */
    private boolean _isConnectionLocal;
    private int _serverPageSize;
    private int _serverDefaultPageSize;
    private boolean _isAESEncryptionSupported;
    private boolean _isAESFipsEncryptionSupported;
    /**
     * Browser object for the chosen connected database. TablesPage uses it to list owners and
     * tables. It is set only on the connected-database path.
     */
    private DatabaseBO _databaseBO;
    /**
     * Filled by ConnectPage.deploy and read by the outer deploy to decide whether to start the new
     * database and how to name it.
     */
    private boolean _connect;
    private String _newDatabaseName;
    private boolean _stopAfterLastDisconnect;
    /**
     * Kept so that pages can flag each other for refresh through setRefresh.
     */
    private DatabasePage _databasePage;
    private ReloadTypePage _reloadTypePage;
    private NewDatabasePage _newDatabasePage;
    private StructurePage _structurePage;
    private TablesPage _tablesPage;
    private DataPage _dataPage;
    private ConnectPage _connectPage;
    /**
     * Each index is the value of the counter after the page was stored, so it is one more than the
     * page's array slot. For example, with the intro page shown, ReloadFilePage sits in slot 3 and
     * _reloadFilePageIndex is 4. onWizardNext methods return these values.
     */
    private int _reloadFilePageIndex;
    private int _newDatabasePageIndex;
    private int _existingDatabasePageIndex;
    private int _structurePageIndex;
    private int _tablesPageIndex;
    private int _dataPageIndex;
    private int _connectPageIndex;

    /**
     * Entry point for a known database. That database is preselected on the first page, or loaded
     * into the file fields if it is a legacy database.
     */
    static boolean showDialog(Window parent, Database database) {
        return showDialog(parent, database, false);
    }

    /**
     * Entry point with no preselected database. When forLegacyDatabase is true the first page
     * starts on the database-file option.
     */
    static boolean showDialog(Window parent, boolean forLegacyDatabase) {
        return showDialog(parent, null, forLegacyDatabase);
    }

    /**
     * Builds the dialog, runs it modally, and returns the result of render.
     */
    private static boolean showDialog(Window parent, Database database, boolean forLegacyDatabase) {
        SCDialogSupport ds = Support.createDialogSupport(parent);
        // If the result-set panel queries cannot be closed, the wizard is never shown and false is
        // returned.
        if (!Support.closeResultSetPanelQueries()) {
            return false;
        }
        // The stored preference, default true, decides whether the intro page is included. That
        // choice fixes the page array at 10 or 9 entries.
        ds.setDialogController(new UnloadDatabaseWizard(ds, database, forLegacyDatabase, Support.getBooleanPreference(Support.getProfile(), "ShowUnloadDatabaseWizIntro", true))); //$NON-NLS-1$
        ds.setTitle(Support.getString("UNLOAD_WIZ_WINT")); //$NON-NLS-1$
        ds.setResizable(true);
        ds.setStandardButtons(true);
        ds.setHelpButton(false);
        ds.setModal(true);
        boolean result = ds.render();
        // Runs after the modal render returns, whether the wizard finished or was cancelled, so
        // the queries closed above are reopened either way.
        Support.openResultSetPanelQueries();
        return result;
    }

    /**
     * Fills _pageControllers in display order. The optional intro page takes slot 0, so every
     * later slot, and each recorded index, shifts by one when it is present.
     */
    private UnloadDatabaseWizard(SCDialogSupport ds, Database database, boolean forLegacyDatabase, boolean showIntroPage) {
        super(ds, new SCPageController[showIntroPage ? 10 : 9]);
        _database = database;
        _forLegacyDatabase = forLegacyDatabase;
        // The false argument is passed through unchanged, and the returned vector is kept for the
        // whole life of the wizard.
        _connectedDatabases = SAConnection.getAllConnectedDatabases(false);
        _tempDirectory = Support.getTempDirectory();
        _unloadParameters = new UnloadParameters();
        // Running slot counter. Each index field is assigned after the increment that stored its
        // page.
        int i = 0;
        if (showIntroPage) {
            _pageControllers[i++] = new IntroPage(ds);
        }
        _pageControllers[i++] = _databasePage = new DatabasePage(ds);
        _pageControllers[i++] = _reloadTypePage = new ReloadTypePage(ds);
        _pageControllers[i++] = new ReloadFilePage(ds);
        _reloadFilePageIndex = i;
        _pageControllers[i++] = _newDatabasePage = new NewDatabasePage(ds);
        _newDatabasePageIndex = i;
        _pageControllers[i++] = new ExistingDatabasePage(ds);
        _existingDatabasePageIndex = i;
        _pageControllers[i++] = _structurePage = new StructurePage(ds);
        _structurePageIndex = i;
        _pageControllers[i++] = _tablesPage = new TablesPage(ds);
        _tablesPageIndex = i;
        _pageControllers[i++] = _dataPage = new DataPage(ds);
        _dataPageIndex = i;
        _pageControllers[i++] = _connectPage = new ConnectPage(ds);
        _connectPageIndex = i;
    }

    /**
     * Final step. It gives a connected database a unique connection name, runs the unload through
     * UnloadDatabaseMessagesDialog, and may then start and connect to a newly created database.
     */
    public boolean deploy() {
        // A connection name is made only when unloading a database that is already connected. For
        // a database file it is cleared to null.
        if (_unloadParameters.isConnectedDatabase) {
            _unloadParameters.connectionName = Support.createUniqueConnectionName(_unloadParameters.database);
        } else {
            _unloadParameters.connectionName = null;
        }
        // If the messages dialog returns false, the wizard stays open and nothing is started or
        // connected.
        if (!UnloadDatabaseMessagesDialog.showDialog(getJDialog(), _unloadParameters, false)) {
            return false;
        }
        // Start the new database and connect to it.
        if ((_unloadParameters.reloadType == 1) && _connect) {
            ASAConnectionInfo ci;
            try {
                // Connected source: the new file is started on the source database's own server.
                // Connection info is copied from the source with only the database name replaced,
                // so user and password carry over.
                if (_unloadParameters.isConnectedDatabase) {
                    Server server = _unloadParameters.database.getServer();
                    ci = new ASAConnectionInfo(_unloadParameters.database.getConnectionInfo());
                    ci.databaseName = _newDatabaseName;
                    // The new encryption key is null when NewDatabasePage left encryption off. The
                    // last argument asks the server to stop the database after its last
                    // disconnect.
                    server.startDatabase(_unloadParameters.newDatabaseFileName, _newDatabaseName, _unloadParameters.newEncryptionKey, _stopAfterLastDisconnect);
                } else {
                    // File source: there is no server to reuse. The connection is built from the
                    // credentials entered on DatabasePage, with the new database name used as both
                    // server name and database name.
                    ci = new ASAConnectionInfo();
                    ci.userid = _unloadParameters.userId;
                    ci.password = _unloadParameters.password;
                    ci.serverName = _newDatabaseName;
                    ci.databaseName = _newDatabaseName;
                    ci.databaseFile = _unloadParameters.newDatabaseFileName;
                    ci.databaseKey = _unloadParameters.newEncryptionKey;
                    // autoStart launches the new file when connecting. autoStop follows the
                    // ConnectPage checkbox.
                    ci.autoStart = true;
                    ci.autoStop = _stopAfterLastDisconnect;
                }
                Support.connect(getJDialog(), ci, false, true);
            } catch (SAException e) {
                Support.showSAException(getJDialog(), e, Support.getString("SERVER_ERRM_START_DATABASE_FAILED")); //$NON-NLS-1$
            }
        }
        // Reached both after a successful connection and after a reported start failure.
        return Support.closeOnSuccess(_dialogSupport, true);
    }

    /**
     * Drops references to shared state and page objects before the base class releases the page
     * controllers.
     */
    public void releaseResources() {
        _database = null;
        _connectedDatabases = null;
        _tempDirectory = null;
        _unloadParameters = null;
        _databaseBO = null;
        _newDatabaseName = null;
        _databasePage = null;
        _reloadTypePage = null;
        _newDatabasePage = null;
        _structurePage = null;
        _tablesPage = null;
        _dataPage = null;
        _connectPage = null;
        super.releaseResources();
    }

    /**
     * Optional first page that shows introductory text and a checkbox that turns this page off for
     * later runs.
     */
    static class IntroPage extends SQLAnyBaseWizardPageController {

        private SybMultiLineLabel _introTextMultiLineLabel;
        private SybCheckBox _doNotShowAgainCheckBox;

        private IntroPage(SCDialogSupport ds) {
            super(ds, ICON_UNLOAD_DB_WIZ, Support.getString("UNLOAD_WIZ_WIZT_INTRO"), //$NON-NLS-1$
                    Support.getString("UNLOAD_WIZ_WIZD_INTRO")); //$NON-NLS-1$
            _introTextMultiLineLabel = new SybMultiLineLabel(Support.getString("UNLOAD_WIZ_SENT_INTRO")); //$NON-NLS-1$
            _panel.add(_introTextMultiLineLabel, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            _panel.add(Box.createGlue(), 0, 1, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE);
            _doNotShowAgainCheckBox = new SybCheckBox(Support.getString("UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN")); //$NON-NLS-1$
            _panel.add(_doNotShowAgainCheckBox, 0, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
        }

        public boolean deploy() {
            // Stores the inverse of the checkbox under the same preference key that showDialog
            // reads. Ticking "do not show again" writes false, so the next wizard is built with 9
            // pages.
            Support.setBooleanPreference(Support.getProfile(), "ShowUnloadDatabaseWizIntro", !_doNotShowAgainCheckBox.isSelected()); //$NON-NLS-1$
            return true;
        }
    }

    /**
     * First real page. The user picks either a running, connected database from a table or a
     * database file with credentials. verify records the choice and the server facts that later
     * pages use.
     */
    private class DatabasePage extends SQLAnyBaseWizardPageController implements ItemListener, ListSelectionListener, DocumentListener {

        /**
         * Turned off while refresh rebuilds the table, so that clearing and reselecting rows does
         * not flag the dependent pages for refresh.
         */
        private boolean _processListSelectionEvents = true;
        /**
         * Whether to warn that the chosen database file is already running. It is reset to true
         * when the selection or file name changes and set false once the warning has been shown.
         */
        private boolean _showStopDatabaseWarning = true;
        private SybRadioButton _connectedDatabaseRadioButton;
        private SybMultiLineLabel _connectedDatabasesTextMultiLineLabel;
        private SQLAnyTable _connectedDatabasesTable;
        private SybRadioButton _nonRunningDatabaseRadioButton;
        private SybMultiLineLabel _nonRunningDatabaseTextMultiLineLabel;
        private SybLabel _userIdTextLabel;
        private SQLAnyTextField _userIdTextField;
        private SybLabel _passwordTextLabel;
        private SQLAnyPasswordField _passwordTextField;
        private SybLabel _databaseFileNameLabel;
        private SQLAnyFileNameEditor _databaseFileNameEditor;
        private SybLabel _encryptionKeyLabel;
        private SQLAnyPasswordField _encryptionKeyTextField;

        private DatabasePage(SCDialogSupport ds) {
            super(ds, ICON_UNLOAD_DB_WIZ, Support.getString("UNLOAD_WIZ_WIZT_DATABASE"), //$NON-NLS-1$
                    Support.getString("UNLOAD_WIZ_WIZD_DATABASE")); //$NON-NLS-1$
            _connectedDatabaseRadioButton = new SybRadioButton(Support.getString("UNLOAD_WIZ_RADB_UNLOAD_RUNNING_DATABASE")); //$NON-NLS-1$
            _connectedDatabasesTextMultiLineLabel = new SybMultiLineLabel(Support.getString("UNLOAD_WIZ_SENT_UNLOAD_RUNNING_DATABASE")); //$NON-NLS-1$
            _connectedDatabasesTextMultiLineLabel.setLabelFor(_connectedDatabasesTable);
            _panel.add(_connectedDatabaseRadioButton, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(_connectedDatabasesTextMultiLineLabel, 0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT);
            // The first three columns (name, user, server) form the key used to find a row again
            // after the table is rebuilt.
            _connectedDatabasesTable = new SQLAnyTable(new SQLAnyTableColumnInfo[]{
                        new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")), //$NON-NLS-1$ //$NON-NLS-2$
                        new SQLAnyTableColumnInfo(Support.getString("TBLH_USER"), Support.getString("TBLH_USER_TTIP")), //$NON-NLS-1$ //$NON-NLS-2$
                        new SQLAnyTableColumnInfo(Support.getString("TBLH_SERVER"), Support.getString("TBLH_SERVER_TTIP")), //$NON-NLS-1$ //$NON-NLS-2$
                        new SQLAnyTableColumnInfo(Support.getString("TBLH_COMPUTER"), Support.getString("TBLH_COMPUTER_TTIP")) //$NON-NLS-1$ //$NON-NLS-2$
                    });
            _connectedDatabasesTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            _connectedDatabasesTable.getScrollPane().setPreferredSize(new Dimension(600, 100));
            _panel.add(_connectedDatabasesTable.getScrollPane(), 0, 2, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_INDENT);
            _nonRunningDatabaseRadioButton = new SybRadioButton(Support.getString("UNLOAD_WIZ_RADB_UNLOAD_NON_RUNNING_DATABASE")); //$NON-NLS-1$
            _nonRunningDatabaseTextMultiLineLabel = new SybMultiLineLabel(Support.getString("UNLOAD_WIZ_SENT_UNLOAD_NON_RUNNING_DATABASE")); //$NON-NLS-1$
            _panel.add(_nonRunningDatabaseRadioButton, 0, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(_nonRunningDatabaseTextMultiLineLabel, 0, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT);
            _userIdTextField = new SQLAnyTextField();
            _userIdTextLabel = new SybLabel(Support.getString("UNLOAD_WIZ_LABC_USER_ID")); //$NON-NLS-1$
            _userIdTextLabel.setLabelFor(_userIdTextField);
            _passwordTextField = new SQLAnyPasswordField();
            _passwordTextLabel = new SybLabel(Support.getString("UNLOAD_WIZ_LABC_PASSWORD")); //$NON-NLS-1$
            _passwordTextLabel.setLabelFor(_passwordTextField);
            _databaseFileNameEditor = new SQLAnyFileNameEditor(
                    Support.getString("UNLOAD_WIZ_BTTN_BROWSE"), 4, 34359738368L, "db"); //$NON-NLS-1$ //$NON-NLS-2$
            _databaseFileNameEditor.setDialogSupport(_dialogSupport);
            _databaseFileNameLabel = new SybLabel(Support.getString("UNLOAD_WIZ_LABC_DATABASE_FILE")); //$NON-NLS-1$
            _databaseFileNameLabel.setLabelFor(_databaseFileNameEditor.getTextField());
            _encryptionKeyTextField = new SQLAnyPasswordField();
            _encryptionKeyLabel = new SybLabel(Support.getString("UNLOAD_WIZ_LABC_ENCRYPTION_KEY")); //$NON-NLS-1$
            _encryptionKeyLabel.setLabelFor(_encryptionKeyTextField);
            _panel.add(_userIdTextLabel, 0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_FIRST);
            _panel.add(_userIdTextField, 1, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(_passwordTextLabel, 0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_FIRST);
            _panel.add(_passwordTextField, 1, 6, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(_databaseFileNameLabel, 0, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_FIRST);
            _panel.add(_databaseFileNameEditor, 1, 7, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE);
            _panel.add(_encryptionKeyLabel, 0, 8, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_LAST);
            _panel.add(_encryptionKeyTextField, 1, 8, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST);
            // Makes the two source options mutually exclusive.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[]{_connectedDatabaseRadioButton, _nonRunningDatabaseRadioButton});
            _init();
        }

        /**
         * Sets up the initial selection first and attaches listeners last. That way the
         * programmatic selections made here fire no events to this page.
         */
        private void _init() {
            refresh();
            // Select a connected database.
            if (_database != null) {
                // Non-legacy databases are selected by matching name, current user and server name
                // against the first three table columns. If none matches, nothing is selected.
                if (!_database.isLegacy()) {
                    String[] key = new String[]{
                        _database.getName(),
                        _database.getCurrentUser(),
                        _database.getServer().getName()
                    };
                    int row;
                    if ((row = _connectedDatabasesTable.findRow(key)) != -1) {
                        _connectedDatabasesTable.selectRow(row);
                    }
                } else {
                    // Initialize components for a legacy database.
                    _nonRunningDatabaseRadioButton.setSelected(true);
                    ASAConnectionInfo ci = _database.getConnectionInfo();
                    _userIdTextField.setText(ci.userid);
                    _passwordTextField.setText(ci.password);
                    _databaseFileNameEditor.setFileName(_database.getFileName());
                    _encryptionKeyTextField.setText(ci.databaseKey);
                    // For a database the tool does not support, the running-database warning is
                    // turned off for this page.
                    if (!_database.isSupported()) {
                        _showStopDatabaseWarning = false; // No need to warn of stopping a database when it cannot be stopped.
                    }
                }
            }
            // Applied after the preselection logic, so a legacy entry point always starts on the
            // file option, even if a connected row was selected above.
            if (_forLegacyDatabase) {
                _nonRunningDatabaseRadioButton.setSelected(true);
            }
            // From here on, every change to the radio buttons, the table selection or the three
            // required text fields reruns enableComponents. Selection and text changes also mark
            // the later pages for refresh.
            _connectedDatabaseRadioButton.addItemListener(this);
            _connectedDatabasesTable.addListSelectionListener(this);
            _nonRunningDatabaseRadioButton.addItemListener(this);
            _userIdTextField.getDocument().addDocumentListener(this);
            _passwordTextField.getDocument().addDocumentListener(this);
            _databaseFileNameEditor.getTextField().getDocument().addDocumentListener(this);
        }

        /**
         * Rebuilds the connected-database table from _connectedDatabases and keeps the current
         * selection if that row still exists.
         */
        public void refresh() {
            // Preserve selection across updates to connected databases list.
            String[] key = null;
            _processListSelectionEvents = false;
            int row;
            // The selection is saved as a name/user/server key before clear, because row indices
            // change once the table is rebuilt and sorted.
            if ((row = _connectedDatabasesTable.getSelectedRow()) != -1) {
                key = new String[]{
                    _connectedDatabasesTable.getTextAt(row, 0),
                    _connectedDatabasesTable.getTextAt(row, 1),
                    _connectedDatabasesTable.getTextAt(row, 2)
                };
            }
            _connectedDatabasesTable.clear();
            // Each row keeps the Database object as user data in column 0. verify reads it from
            // there.
            for (Database database : _connectedDatabases) {
                // Legacy databases are not listed.
                if (database.isLegacy()) {
                    continue;
                }
                Server server = database.getServer();
                String machineName = server.getMachineName();
                _connectedDatabasesTable.addRow(new Object[]{
                            new SQLAnyIconTextUserData(DatabaseBO.ICON_DATABASE, database.getName(), database),
                            database.getCurrentUser(),
                            server.getName(),
                            (machineName == null || machineName.length() == 0) ? Support.getString("LABL_UNKNOWN_PARENTHESIZED") : machineName //$NON-NLS-1$
                        });
            }
            // The table is sorted by name before the saved key is looked up, so findRow sees the
            // final row order.
            _connectedDatabasesTable.setSortColumn(0);
            // With no connected databases, only the file option makes sense, so it is selected.
            if (_connectedDatabasesTable.getRowCount() == 0) {
                _nonRunningDatabaseRadioButton.setSelected(true);
            }
            if (key != null) {
                if ((row = _connectedDatabasesTable.findRow(key)) != -1) {
                    _connectedDatabasesTable.selectRow(row);
                }
            }
            // Turned back on before scrolling, so only later user selections trigger the refresh
            // flags.
            _processListSelectionEvents = true;
            if ((row = _connectedDatabasesTable.getSelectedRow()) != -1) {
                _connectedDatabasesTable.scrollRectToVisible(_connectedDatabasesTable.getCellRect(row, 0, true));
            }
        }

        /**
         * Enables one side of the page depending on which option is selected, and decides whether
         * the user may proceed.
         */
        public void enableComponents() {
            boolean selected = _connectedDatabaseRadioButton.isSelected();
            // The running-database option can be chosen only when the table has at least one row.
            _connectedDatabaseRadioButton.setEnabled(_connectedDatabasesTable.getRowCount() > 0);
            _connectedDatabasesTextMultiLineLabel.setEnabled(selected);
            _connectedDatabasesTable.setEnabled(selected);
            _nonRunningDatabaseTextMultiLineLabel.setEnabled(!selected);
            _userIdTextLabel.setEnabled(!selected);
            _userIdTextField.setEnabled(!selected);
            _passwordTextLabel.setEnabled(!selected);
            _passwordTextField.setEnabled(!selected);
            _databaseFileNameLabel.setEnabled(!selected);
            _databaseFileNameEditor.setEnabled(!selected);
            _encryptionKeyLabel.setEnabled(!selected);
            _encryptionKeyTextField.setEnabled(!selected);
            // Proceeding needs either a selected table row, or a non-blank user ID, a non-empty
            // password and a non-empty file name. The encryption key is optional.
            setProceedButtonsEnabled((selected
                    && (_connectedDatabasesTable.getSelectedRow() != -1))
                    || (!selected
                    && (_userIdTextField.getText().trim().length() > 0)
                    && (_passwordTextField.getPasswordString().length() > 0)
                    && (_databaseFileNameEditor.getFileName().length() > 0)));
        }

        /**
         * Copies the chosen source into _unloadParameters and sets the server-dependent fields. It
         * returns false to stay on the page when the source is not acceptable.
         */
        public boolean verify() {
            // Initialize unload parameters and get existing database.
            if (_connectedDatabaseRadioButton.isSelected()) {
                _unloadParameters.isConnectedDatabase = true;
                // The proceed buttons require a selected row when this option is on, so
                // getSelectedRow is expected to be valid here.
                _unloadParameters.database = (Database) _connectedDatabasesTable.getUserDataAt(_connectedDatabasesTable.getSelectedRow(), 0);
                _unloadParameters.userId = null;
                _unloadParameters.password = null;
                _unloadParameters.databaseFileName = null;
                _unloadParameters.encryptionKey = null;
                _unloadParameters.stopDatabase = null;
                Server server = _unloadParameters.database.getServer();
                _isConnectionLocal = server.isLocal();
                _serverPageSize = server.getPageSize();
                _serverDefaultPageSize = server.getDefaultPageSize();
                // AES is offered only when the server is not in FIPS mode. AES FIPS is offered
                // only when the server reports FIPS as available.
                _isAESEncryptionSupported = !server.isFipsMode();
                _isAESFipsEncryptionSupported = server.isFipsAvailable();
                // A server on Windows CE is rejected after the fields above have been set. The
                // user then stays on this page.
                if (server.isWindowsCE()) {
                    Support.showError(getJDialog(), Support.getString("UNLOAD_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED")); //$NON-NLS-1$
                    return false;
                }
                // Finds the browser objects for the chosen database by server name and display
                // name. TablesPage later reads tables and owners through _databaseBO.
                ServerBO serverBO = Support.getProviderBO().findServerBO(server.getName());
                _databaseBO = serverBO.findDatabaseBO(DatabaseBO.getDisplayName(_unloadParameters.database));
            } else {
                // File path: the file must exist before any parameter is changed, otherwise focus
                // goes back to the file field.
                String databaseFileName = _databaseFileNameEditor.getFileName();
                if (!SQLAnyUtils.isExistingFile(databaseFileName)) {
                    Support.showError(getJDialog(), MessageText.format(Support.getString("ERRM_FILE_DOES_NOT_EXIST"), new Object[]{databaseFileName})); //$NON-NLS-1$
                    _databaseFileNameEditor.getTextField().requestFocusInWindow();
                    return false;
                }
                _unloadParameters.isConnectedDatabase = false;
                _unloadParameters.database = null;
                _unloadParameters.userId = _userIdTextField.getText().trim();
                _unloadParameters.password = _passwordTextField.getPasswordString();
                _unloadParameters.databaseFileName = databaseFileName;
                _unloadParameters.encryptionKey = _encryptionKeyTextField.getPasswordString();
                // Finds a local running database that uses this same file. If one is found it is
                // kept in stopDatabase so it can be handled before the unload.
                _unloadParameters.stopDatabase = _findLocalDatabaseByDatabaseFileName(_unloadParameters.databaseFileName);
                // A database file is treated as a local connection with a fixed maximum page size
                // of 32768 and default of 4096. With these, NewDatabasePage enables all five page
                // sizes and preselects 4096.
                _isConnectionLocal = true;
                _serverPageSize = 32768;
                _serverDefaultPageSize = 4096;
                _isAESEncryptionSupported = true;
                _isAESFipsEncryptionSupported = NativeSupport.isFipsDLLAvailable();
                // The running-database warning is shown once per selection, and the dialog can
                // also be turned off by its stored do-not-show-again preference.
                if (_showStopDatabaseWarning && (_unloadParameters.stopDatabase != null)) {
                    DoNotShowAgainDialog.showDialog(getJDialog(),
                            MessageText.format(Support.getString("UNLOAD_WIZ_WARN_DATABASE_IS_RUNNING"), new Object[]{_unloadParameters.databaseFileName, _unloadParameters.stopDatabase.getName(), _unloadParameters.stopDatabase.getServer().getName()}), //$NON-NLS-1$
                            Support.getProfile(), "WarnUnloadRunningDatabase", false, true, false, false, false); //$NON-NLS-1$
                    _showStopDatabaseWarning = false;
                }
            }
            return true;
        }

        /**
         * Returns the first local database whose file equals the given path, or null. It compares
         * java.io.File objects, which compare abstract path names and do not resolve them to
         * canonical form.
         */
        private Database _findLocalDatabaseByDatabaseFileName(String databaseFileName) {
            File databaseFile = new File(databaseFileName);
            // First pass: databases that already have connections, skipping those on remote
            // servers.
            for (Database database : SAConnection.getAllConnectedDatabases(false)) {
                if (!database.getServer().isLocal()) {
                    continue;
                }
                String dbFileName = database.getFileName();
                File dbFile = new File(dbFileName);
                if (databaseFile.equals(dbFile)) {
                    return database;
                }
            }
            // Second pass: every database running on each connected local server, including ones
            // this tool has no connection to.
            for (Server server : SAConnection.getConnectedServers()) {
                if (!server.isLocal()) {
                    continue;
                }
                Iterator<?> iterator;
                try {
                    iterator = server.getRunningDatabases().iterator();
                } catch (SAException sae) {
                    Support.showSAException(getJDialog(), sae, Support.getString("SERVER_ERRM_LOAD_RUNNING_DATABASES_FAILED")); //$NON-NLS-1$
                    continue;
                }
                while (iterator.hasNext()) {
                    Database database = (Database) iterator.next();
                    String dbFileName = database.getFileName();
                    File dbFile = new File(dbFileName);
                    if (databaseFile.equals(dbFile)) {
                        return database;
                    }
                }
            }
            return null;
        }

        /**
         * Detaches every listener attached in _init and destroys the table before the base
         * release.
         */
        public void releaseResources() {
            _connectedDatabaseRadioButton.removeItemListener(this);
            _connectedDatabasesTable.removeListSelectionListener(this);
            _nonRunningDatabaseRadioButton.removeItemListener(this);
            _userIdTextField.getDocument().removeDocumentListener(this);
            _passwordTextField.getDocument().removeDocumentListener(this);
            _databaseFileNameEditor.getTextField().getDocument().removeDocumentListener(this);
            _connectedDatabasesTable.destroy();
            super.releaseResources();
        }

        public void itemStateChanged(ItemEvent e) {
            enableComponents();
        }

        /**
         * Runs on table selection changes, but not while refresh is rebuilding the table.
         */
        public void valueChanged(ListSelectionEvent e) {
            if (!_processListSelectionEvents) {
                return;
            }
            // A different source database changes the reload options, encryption and tables shown
            // on later pages, so each of those pages is told to rebuild.
            _reloadTypePage.setRefresh();
            _newDatabasePage.setRefresh();
            _structurePage.setRefresh();
            _tablesPage.setRefresh();
            _showStopDatabaseWarning = true; // Selected database has changed.
            enableComponents();
        }

        public void changedUpdate(DocumentEvent e) {
            _handleDocumentEvent(e);
        }

        public void insertUpdate(DocumentEvent e) {
            _handleDocumentEvent(e);
        }

        public void removeUpdate(DocumentEvent e) {
            _handleDocumentEvent(e);
        }

        /**
         * Shared handler for edits to the user ID, password and file name fields.
         */
        private void _handleDocumentEvent(DocumentEvent e) {
            // Only a change to the file name re-arms the running-database warning. Credential
            // edits do not.
            if (e.getDocument() == _databaseFileNameEditor.getTextField().getDocument()) {
                _showStopDatabaseWarning = true; // Database file has changed.
            }
            _reloadTypePage.setRefresh();
            _newDatabasePage.setRefresh();
            _structurePage.setRefresh();
            _tablesPage.setRefresh();
            enableComponents();
        }
    }

    /**
     * Chooses where the unload goes: a reload script file, a new database, or an existing
     * database. The choice sets reloadType and decides the next page.
     */
    private class ReloadTypePage extends SQLAnyBaseWizardPageController implements ItemListener {

        private SybMultiLineLabel _reloadTypeMultiLineLabel;
        private SybRadioButton _reloadFileRadioButton;
        private SybMultiLineLabel _reloadFileTextMultiLineLabel;
        private SybRadioButton _newDatabaseRadioButton;
        private SybMultiLineLabel _newDatabaseTextMultiLineLabel;
        private SybRadioButton _existingDatabaseRadioButton;
        private SybMultiLineLabel _existingDatabaseTextMultiLineLabel;

        private ReloadTypePage(SCDialogSupport ds) {
            super(ds, ICON_UNLOAD_DB_WIZ, Support.getString("UNLOAD_WIZ_WIZT_RELOAD_TYPE"), //$NON-NLS-1$
                    Support.getString("UNLOAD_WIZ_WIZD_RELOAD_TYPE")); //$NON-NLS-1$
            _reloadTypeMultiLineLabel = new SybMultiLineLabel(Support.getString("UNLOAD_WIZ_SENT_RELOAD_TYPE")); //$NON-NLS-1$
            _panel.add(_reloadTypeMultiLineLabel, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            _reloadFileRadioButton = new SybRadioButton(Support.getString("UNLOAD_WIZ_RADB_RELOAD_FILE")); //$NON-NLS-1$
            _reloadFileTextMultiLineLabel = new SybMultiLineLabel(Support.getString("UNLOAD_WIZ_SENT_RELOAD_FILE")); //$NON-NLS-1$
            _panel.add(_reloadFileRadioButton, 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(_reloadFileTextMultiLineLabel, 0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST);
            _newDatabaseRadioButton = new SybRadioButton(Support.getString("UNLOAD_WIZ_RADB_NEW_DATABASE")); //$NON-NLS-1$
            _newDatabaseTextMultiLineLabel = new SybMultiLineLabel(Support.getString("UNLOAD_WIZ_SENT_NEW_DATABASE")); //$NON-NLS-1$
            _panel.add(_newDatabaseRadioButton, 0, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(_newDatabaseTextMultiLineLabel, 0, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST);
            _existingDatabaseRadioButton = new SybRadioButton(Support.getString("UNLOAD_WIZ_RADB_EXISTING_DATABASE")); //$NON-NLS-1$
            _existingDatabaseTextMultiLineLabel = new SybMultiLineLabel(Support.getString("UNLOAD_WIZ_SENT_EXISTING_DATABASE")); //$NON-NLS-1$
            _panel.add(_existingDatabaseRadioButton, 0, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(_existingDatabaseTextMultiLineLabel, 0, 6, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_LAST);
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[]{_reloadFileRadioButton, _newDatabaseRadioButton, _existingDatabaseRadioButton});
            _panel.add(Box.createGlue(), 0, 7, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE);
            _init();
        }

        private void _init() {
            _reloadFileRadioButton.addItemListener(this);
            _newDatabaseRadioButton.addItemListener(this);
            _existingDatabaseRadioButton.addItemListener(this);
        }

        /**
         * Runs after DatabasePage has set _isConnectionLocal, so a new-database choice made
         * earlier is dropped if the newly chosen source is on a remote server.
         */
        public void refresh() {
            // Cannot create a new local database when connecting to a remote server.
            if (_newDatabaseRadioButton.isSelected() && !_isConnectionLocal) {
                _reloadFileRadioButton.setSelected(true);
            }
        }

        /**
         * The new-database option is disabled, but not deselected, for a remote source. refresh
         * does the deselecting.
         */
        public void enableComponents() {
            // Cannot create a new local database when connecting to a remote server.
            _newDatabaseRadioButton.setEnabled(_isConnectionLocal);
            _newDatabaseTextMultiLineLabel.setEnabled(_isConnectionLocal);
        }

        /**
         * Maps the selected button to reloadType: 0 for a reload file, 1 for a new database, and 2
         * for anything else, which is the existing-database button.
         */
        public boolean verify() {
            if (_reloadFileRadioButton.isSelected()) {
                _unloadParameters.reloadType = 0;
            } else if (_newDatabaseRadioButton.isSelected()) {
                _unloadParameters.reloadType = 1;
            } else {
                _unloadParameters.reloadType = 2;
            }
            return true;
        }

        /**
         * Branches to the page for the chosen reload type. A -1 from the base implementation stops
         * navigation before the switch.
         */
        public int onWizardNext() {
            if (super.onWizardNext() == -1) {
                return -1;
            }
            switch (_unloadParameters.reloadType) {
                case 0:
                    return _reloadFilePageIndex;
                case 1:
                    return _newDatabasePageIndex;
                case 2:
                    return _existingDatabasePageIndex;
                default:
                    return -1;
            }
        }

        public void releaseResources() {
            _reloadFileRadioButton.removeItemListener(this);
            _newDatabaseRadioButton.removeItemListener(this);
            _existingDatabaseRadioButton.removeItemListener(this);
            super.releaseResources();
        }

        /**
         * Any change of reload type alters the defaults and choices on StructurePage, so it is
         * flagged for refresh.
         */
        public void itemStateChanged(ItemEvent e) {
            _structurePage.setRefresh();
        }
    }

    /**
     * Asks for the path of the reload script. It checks that the directory exists, offering to
     * create it, and that the file does not already exist.
     */
    private class ReloadFilePage extends SQLAnyBaseWizardPageController implements DocumentListener {

        private SybMultiLineLabel _reloadFileNameTextMultiLineLabel;
        private SybLabel _reloadFileNameTextLabel;
        private SQLAnyFileNameEditor _reloadFileNameEditor;

        private ReloadFilePage(SCDialogSupport ds) {
            super(ds, ICON_UNLOAD_DB_WIZ, Support.getString("UNLOAD_WIZ_WIZT_RELOAD_FILE"), //$NON-NLS-1$
                    Support.getString("UNLOAD_WIZ_WIZD_RELOAD_FILE")); //$NON-NLS-1$
            _reloadFileNameTextMultiLineLabel = new SybMultiLineLabel(Support.getString("UNLOAD_WIZ_SENT_RELOAD_FILE_NAME")); //$NON-NLS-1$
            _reloadFileNameEditor = new SQLAnyFileNameEditor(
                    Support.getString("UNLOAD_WIZ_BTTE_BROWSE_RELOAD_FILE_NAME"), 3, 64L, "sql"); //$NON-NLS-1$ //$NON-NLS-2$
            _reloadFileNameEditor.getTextField().setPreferredWidth(600);
            _reloadFileNameEditor.setDialogSupport(_dialogSupport);
            _reloadFileNameTextLabel = new SybLabel(Support.getString("UNLOAD_WIZ_SNCM_RELOAD_FILE_NAME")); //$NON-NLS-1$
            _reloadFileNameTextLabel.setLabelFor(_reloadFileNameEditor.getTextField());
            _panel.add(_reloadFileNameTextMultiLineLabel, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            _panel.add(_reloadFileNameTextLabel, 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(_reloadFileNameEditor, 0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE);
            _panel.add(Box.createGlue(), 0, 3, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE);
            _init();
        }

        /**
         * The default path is the reload file name inside the temp directory read when the wizard
         * was built.
         */
        private void _init() {
            _reloadFileNameEditor.setFileName(SQLAnyUtils.buildFullPathName(_tempDirectory, STR_DEFAULT_RELOAD_FILE_NAME));
            _reloadFileNameEditor.addDocumentListener(this);
        }

        /**
         * Only a non-blank path is needed to proceed. Existence checks wait until verify.
         */
        public void enableComponents() {
            setProceedButtonsEnabled(_reloadFileNameEditor.getFileName().trim().length() > 0);
        }

        /**
         * Runs when leaving the page. For other reload types it only clears reloadFileName, so a
         * path entered earlier is not kept.
         */
        public boolean verify() {
            if (_unloadParameters.reloadType != 0) {
                _unloadParameters.reloadFileName = null;
                return true;
            }
            String reloadFileName = _reloadFileNameEditor.getFileName().trim();
            // The directory part is checked separately, so a missing directory can be offered for
            // creation before the file itself is tested.
            String reloadDirectoryName = SQLAnyUtils.getDirectoryFromPath(reloadFileName);
            // Reload directory does not exist.
            if (!SQLAnyUtils.isExistingDirectory(reloadDirectoryName)) {
                String message = MessageText.format(Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"), new Object[]{reloadDirectoryName}); //$NON-NLS-1$
                // Any answer other than 0 from the yes/no question, meaning anything but yes,
                // keeps the user on this page without creating the directory.
                if (Support.showQuestionYesNo(getJDialog(), message) != 0) {
                    return false;
                }
                // Create specified reload directory.
                if (!SQLAnyUtils.createDirectory(reloadDirectoryName)) {
                    Support.showError(getJDialog(),
                            MessageText.format(Support.getString("ERRM_CREATE_DIRECTORY_FAILED"), new Object[]{reloadDirectoryName})); //$NON-NLS-1$
                    _reloadFileNameEditor.getTextField().requestFocusInWindow();
                    return false;
                }
            }
            // Check to see if reload file already exists.
            if (SQLAnyUtils.isExistingFile(reloadFileName)) {
                Support.showError(getJDialog(), MessageText.format(Support.getString("ERRM_FILE_EXISTS"), new Object[]{reloadFileName})); //$NON-NLS-1$
                _reloadFileNameEditor.getTextField().requestFocusInWindow();
                return false;
            }
            _unloadParameters.reloadFileName = reloadFileName;
            return true;
        }

        /**
         * Whatever the reload type, the reload-file branch always continues to StructurePage.
         */
        public int onWizardNext() {
            if (super.onWizardNext() == -1) {
                return -1;
            }
            return _structurePageIndex;
        }

        public void releaseResources() {
            _reloadFileNameEditor.removeDocumentListener(this);
            super.releaseResources();
        }

        public void changedUpdate(DocumentEvent e) {
            _handleDocumentEvent();
        }

        public void insertUpdate(DocumentEvent e) {
            _handleDocumentEvent();
        }

        public void removeUpdate(DocumentEvent e) {
            _handleDocumentEvent();
        }

        /**
         * The unload directory default on DataPage comes from this path, so editing it flags
         * DataPage for refresh.
         */
        private void _handleDocumentEvent() {
            _dataPage.setRefresh();
            enableComponents();
        }
    }

    /**
     * Collects the new database's file, page size and encryption settings when reloadType is 1. It
     * also forces internal unload and reload for this path.
     */
    private class NewDatabasePage extends SQLAnyBaseWizardPageController implements DocumentListener, ItemListener {

        private SybMultiLineLabel _newDatabaseFileNameTextMultiLineLabel;
        private SybLabel _newDatabaseFileNameTextLabel;
        private SQLAnyFileNameEditor _newDatabaseFileNameEditor;
        private SybMultiLineLabel _pageSizeTextMultiLineLabel;
        private SybRadioButton _pageSize2048RadioButton;
        private SybRadioButton _pageSize4096RadioButton;
        private SybRadioButton _pageSize8192RadioButton;
        private SybRadioButton _pageSize16384RadioButton;
        private SybRadioButton _pageSize32768RadioButton;
        private SybCheckBox _encryptCheckBox;
        private SybLabel _algorithmTextLabel;
        private SybRadioButton _aesRadioButton;
        private SybRadioButton _aesFipsRadioButton;
        private SybLabel _encryptionKeyTextLabel;
        private SQLAnyPasswordField _encryptionKeyTextField;
        private SybLabel _confirmEncryptionKeyTextLabel;
        private SQLAnyPasswordField _confirmEncryptionKeyTextField;
        private SybRadioButton _encryptDatabaseRadioButton;
        private SybRadioButton _encryptTablesRadioButton;

        private NewDatabasePage(SCDialogSupport ds) {
            super(ds, ICON_UNLOAD_DB_WIZ, Support.getString("UNLOAD_WIZ_WIZT_NEW_DATABASE"), //$NON-NLS-1$
                    Support.getString("UNLOAD_WIZ_WIZD_NEW_DATABASE")); //$NON-NLS-1$
            _newDatabaseFileNameTextMultiLineLabel = new SybMultiLineLabel(Support.getString("UNLOAD_WIZ_SENT_NEW_DATABASE_FILE")); //$NON-NLS-1$
            _newDatabaseFileNameEditor = new SQLAnyFileNameEditor(Support.getString("UNLOAD_WIZ_BTTE_BROWSE_NEW_DATABASE_FILE"), //$NON-NLS-1$
                    3, 34359738368L, "db"); //$NON-NLS-1$
            _newDatabaseFileNameEditor.setDialogSupport(_dialogSupport);
            _newDatabaseFileNameEditor.getTextField().setPreferredWidth(600);
            _newDatabaseFileNameTextLabel = new SybLabel(Support.getString("UNLOAD_WIZ_SNCM_NEW_DATABASE_FILE")); //$NON-NLS-1$
            _newDatabaseFileNameTextLabel.setLabelFor(_newDatabaseFileNameEditor.getTextField());
            _panel.add(_newDatabaseFileNameTextMultiLineLabel, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            _panel.add(_newDatabaseFileNameTextLabel, 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(_newDatabaseFileNameEditor, 0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE);
            _pageSizeTextMultiLineLabel = new SybMultiLineLabel(Support.getString("UNLOAD_WIZ_QUES_PAGE_SIZE")); //$NON-NLS-1$
            _pageSize2048RadioButton = new SybRadioButton(Support.getString("UNLOAD_WIZ_RADB_2048_BYTES")); //$NON-NLS-1$
            _pageSize4096RadioButton = new SybRadioButton(Support.getString("UNLOAD_WIZ_RADB_4096_BYTES")); //$NON-NLS-1$
            _pageSize8192RadioButton = new SybRadioButton(Support.getString("UNLOAD_WIZ_RADB_8192_BYTES")); //$NON-NLS-1$
            _pageSize16384RadioButton = new SybRadioButton(Support.getString("UNLOAD_WIZ_RADB_16384_BYTES")); //$NON-NLS-1$
            _pageSize32768RadioButton = new SybRadioButton(Support.getString("UNLOAD_WIZ_RADB_32768_BYTES")); //$NON-NLS-1$
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[]{_pageSize2048RadioButton, _pageSize4096RadioButton, _pageSize8192RadioButton, _pageSize16384RadioButton, _pageSize32768RadioButton});
            _panel.add(_pageSizeTextMultiLineLabel, 0, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            _panel.add(_pageSize2048RadioButton, 0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE);
            _panel.add(_pageSize4096RadioButton, 1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE);
            _panel.add(_pageSize8192RadioButton, 2, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE);
            _panel.add(_pageSize16384RadioButton, 3, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE);
            _panel.add(_pageSize32768RadioButton, 4, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE);
            _encryptCheckBox = new SybCheckBox(Support.getString("UNLOAD_WIZ_CHKB_ENCRYPT")); //$NON-NLS-1$
            _panel.add(_encryptCheckBox, 0, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            SQLAnyGridBagPanel gbp = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            _algorithmTextLabel = new SybLabel(Support.getString("LABC_ALGORITHM")); //$NON-NLS-1$
            _aesRadioButton = new SybRadioButton(Support.getString("UNLOAD_WIZ_RADB_AES")); //$NON-NLS-1$
            _aesFipsRadioButton = new SybRadioButton(Support.getString("UNLOAD_WIZ_RADB_AES_FIPS")); //$NON-NLS-1$
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[]{_aesRadioButton, _aesFipsRadioButton});
            gbp.add(_algorithmTextLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST);
            gbp.add(_aesRadioButton, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST);
            gbp.add(_aesFipsRadioButton, 2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST);
            _encryptionKeyTextField = new SQLAnyPasswordField();
            _encryptionKeyTextField.setPreferredWidth(200);
            _encryptionKeyTextLabel = new SybLabel(Support.getString("UNLOAD_WIZ_LBCM_ENCRYPTION_KEY")); //$NON-NLS-1$
            _encryptionKeyTextLabel.setLabelFor(_encryptionKeyTextField);
            gbp.add(_encryptionKeyTextLabel, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST);
            gbp.add(_encryptionKeyTextField, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST);
            _confirmEncryptionKeyTextField = new SQLAnyPasswordField();
            _confirmEncryptionKeyTextField.setPreferredWidth(200);
            _confirmEncryptionKeyTextLabel = new SybLabel(Support.getString("UNLOAD_WIZ_LBCM_CONFIRM_ENCRYPTION_KEY")); //$NON-NLS-1$
            _confirmEncryptionKeyTextLabel.setLabelFor(_confirmEncryptionKeyTextField);
            gbp.add(_confirmEncryptionKeyTextLabel, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST);
            gbp.add(_confirmEncryptionKeyTextField, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST);
            _encryptDatabaseRadioButton = new SybRadioButton(Support.getString("UNLOAD_WIZ_RADB_DATABASE_ENCRYPTION")); //$NON-NLS-1$
            _encryptTablesRadioButton = new SybRadioButton(Support.getString("UNLOAD_WIZ_RADB_TABLE_ENCRYPTION")); //$NON-NLS-1$
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[]{_encryptDatabaseRadioButton, _encryptTablesRadioButton});
            gbp.add(_encryptDatabaseRadioButton, 0, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            gbp.add(_encryptTablesRadioButton, 0, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST);
            _panel.add(gbp, 0, 6, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_NONE);
            _panel.add(Box.createGlue(), 0, 7, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE);
            _init();
        }

        /**
         * Listens to the file editor, both key fields and the encryption controls. The page-size
         * and algorithm buttons have no listeners here.
         */
        private void _init() {
            _newDatabaseFileNameEditor.addDocumentListener(this);
            _encryptCheckBox.addItemListener(this);
            _encryptionKeyTextField.getDocument().addDocumentListener(this);
            _confirmEncryptionKeyTextField.getDocument().addDocumentListener(this);
            _encryptDatabaseRadioButton.addItemListener(this);
            _encryptTablesRadioButton.addItemListener(this);
        }

        /**
         * Resets the page-size default and fixes an algorithm choice that is not supported. It
         * does nothing unless reloadType is 1.
         */
        public void refresh() {
            if (_unloadParameters.reloadType != 1) {
                return;
            }
            // Default to 4096 bytes when the server supports it, otherwise 2048 bytes.
            if ((_serverPageSize >= 4096) && (_serverDefaultPageSize >= 4096)) {
                _pageSize4096RadioButton.setSelected(true);
            } else {
                _pageSize2048RadioButton.setSelected(true);
            }
            // Moves the selection to the other algorithm when the selected one is not supported.
            // If neither button is selected, nothing changes here.
            if (_aesRadioButton.isSelected() && !_isAESEncryptionSupported) {
                _aesFipsRadioButton.setSelected(true);
            } else if (_aesFipsRadioButton.isSelected() && !_isAESFipsEncryptionSupported) {
                _aesRadioButton.setSelected(true);
            }
        }

        /**
         * Enables page sizes up to the server maximum and encryption controls only when encryption
         * is ticked. It also decides whether the user may proceed.
         */
        public void enableComponents() {
            boolean encrypt = _encryptCheckBox.isSelected();
            // Each size is enabled when it does not exceed _serverPageSize. A maximum of 8192
            // enables 2048, 4096 and 8192 but not 16384 or 32768.
            _pageSize2048RadioButton.setEnabled(_serverPageSize >= 2048);
            _pageSize4096RadioButton.setEnabled(_serverPageSize >= 4096);
            _pageSize8192RadioButton.setEnabled(_serverPageSize >= 8192);
            _pageSize16384RadioButton.setEnabled(_serverPageSize >= 16384);
            _pageSize32768RadioButton.setEnabled(_serverPageSize >= 32768);
            _algorithmTextLabel.setEnabled(encrypt);
            _aesRadioButton.setEnabled(encrypt && _isAESEncryptionSupported);
            _aesFipsRadioButton.setEnabled(encrypt && _isAESFipsEncryptionSupported);
            _encryptionKeyTextLabel.setEnabled(encrypt);
            _encryptionKeyTextField.setEnabled(encrypt);
            _confirmEncryptionKeyTextLabel.setEnabled(encrypt);
            _confirmEncryptionKeyTextField.setEnabled(encrypt);
            _encryptDatabaseRadioButton.setEnabled(encrypt);
            _encryptTablesRadioButton.setEnabled(encrypt);
            // Needs a non-blank file name. When encrypting, both key fields must also be
            // non-empty. Whether the two keys match is checked only in verify.
            setProceedButtonsEnabled((_newDatabaseFileNameEditor.getFileName().trim().length() > 0)
                    && (!encrypt
                    || (_encryptionKeyTextField.getPasswordString().length() > 0
                    && _confirmEncryptionKeyTextField.getPasswordString().length() > 0)));
        }

        /**
         * For other reload types it resets every new-database field so stale values do not reach
         * the unload.
         */
        public boolean verify() {
            // Fields are cleared to null, zero or false here, which is what deploy and
            // StructurePage see when no new database is made.
            if (_unloadParameters.reloadType != 1) {
                _unloadParameters.newDatabaseFileName = null;
                _unloadParameters.newPageSize = 0;
                _unloadParameters.newEncryptionAlgorithm = 0;
                _unloadParameters.newEncryptionKey = null;
                _unloadParameters.newEncryptedTables = false;
                return true;
            }
            String newDatabaseFileName = _newDatabaseFileNameEditor.getFileName().trim();
            String newDatabaseDirectoryName = SQLAnyUtils.getDirectoryFromPath(newDatabaseFileName);
            // New database directory does not exist.
            if (!SQLAnyUtils.isExistingDirectory(newDatabaseDirectoryName)) {
                String message = MessageText.format(Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"), new Object[]{newDatabaseDirectoryName}); //$NON-NLS-1$
                if (Support.showQuestionYesNo(getJDialog(), message) != 0) {
                    return false;
                }
                // Create specified new database directory.
                if (!SQLAnyUtils.createDirectory(newDatabaseDirectoryName)) {
                    Support.showError(getJDialog(),
                            MessageText.format(Support.getString("ERRM_CREATE_DIRECTORY_FAILED"), new Object[]{newDatabaseDirectoryName})); //$NON-NLS-1$
                    _newDatabaseFileNameEditor.getTextField().requestFocusInWindow();
                    return false;
                }
            }
            // Check to see if new database file already exists.
            if (SQLAnyUtils.isExistingFile(newDatabaseFileName)) {
                Support.showError(getJDialog(), MessageText.format(Support.getString("ERRM_FILE_EXISTS"), new Object[]{newDatabaseFileName})); //$NON-NLS-1$
                _newDatabaseFileNameEditor.getTextField().requestFocusInWindow();
                return false;
            }
            // Ensure that database encryption keys match.
            if (_encryptCheckBox.isSelected()) {
                String encryptionKey = _encryptionKeyTextField.getPasswordString();
                String confirmEncryptionKey = _confirmEncryptionKeyTextField.getPasswordString();
                if (!confirmEncryptionKey.equals(encryptionKey)) {
                    Support.showError(getJDialog(), Support.getString("ERRM_ENCRYPTION_KEY_CONFIRM_FAILED")); //$NON-NLS-1$
                    _encryptionKeyTextField.requestFocusInWindow();
                    return false;
                }
            }
            _unloadParameters.newDatabaseFileName = newDatabaseFileName;
            // If no page-size button is selected, newPageSize keeps whatever value it held before.
            if (_pageSize2048RadioButton.isSelected()) {
                _unloadParameters.newPageSize = 2048;
            } else if (_pageSize4096RadioButton.isSelected()) {
                _unloadParameters.newPageSize = 4096;
            } else if (_pageSize8192RadioButton.isSelected()) {
                _unloadParameters.newPageSize = 8192;
            } else if (_pageSize16384RadioButton.isSelected()) {
                _unloadParameters.newPageSize = 16384;
            } else if (_pageSize32768RadioButton.isSelected()) {
                _unloadParameters.newPageSize = 32768;
            }
            // The algorithm is 3 when the FIPS button is selected and 2 otherwise. With encryption
            // off, the algorithm, key and table-encryption fields are cleared.
            if (_encryptCheckBox.isSelected()) {
                if (_aesFipsRadioButton.isSelected()) {
                    _unloadParameters.newEncryptionAlgorithm = 3;
                } else {
                    _unloadParameters.newEncryptionAlgorithm = 2;
                }
                _unloadParameters.newEncryptionKey = _encryptionKeyTextField.getPasswordString();
                // True only for the table-encryption option. StructurePage reads this to decide
                // about removing encryption from tables.
                _unloadParameters.newEncryptedTables = _encryptTablesRadioButton.isSelected();
            } else {
                _unloadParameters.newEncryptionAlgorithm = 0;
                _unloadParameters.newEncryptionKey = null;
                _unloadParameters.newEncryptedTables = false;
            }
            // The new-database path always uses internal unload and reload. DataPage, which could
            // change these, is never reached on this path.
            _unloadParameters.internalUnload = true;
            _unloadParameters.internalReload = true;
            return true;
        }

        /**
         * After a valid new-database setup the flow continues to StructurePage.
         */
        public int onWizardNext() {
            if (super.onWizardNext() == -1) {
                return -1;
            }
            return _structurePageIndex;
        }

        public void releaseResources() {
            _newDatabaseFileNameEditor.removeDocumentListener(this);
            _encryptCheckBox.removeItemListener(this);
            _encryptionKeyTextField.getDocument().removeDocumentListener(this);
            _confirmEncryptionKeyTextField.getDocument().removeDocumentListener(this);
            _encryptDatabaseRadioButton.removeItemListener(this);
            _encryptTablesRadioButton.removeItemListener(this);
            super.releaseResources();
        }

        /**
         * The encryption checkbox and the database/table encryption choice affect StructurePage's
         * encryption option, so only these sources flag it. File and key edits do not.
         */
        public void itemStateChanged(ItemEvent e) {
            Object source = e.getSource();
            if ((source == _encryptCheckBox)
                    || (source == _encryptDatabaseRadioButton)
                    || (source == _encryptTablesRadioButton)) {
                _structurePage.setRefresh();
            }
            enableComponents();
        }

        public void changedUpdate(DocumentEvent e) {
            _handleDocumentEvent();
        }

        public void insertUpdate(DocumentEvent e) {
            _handleDocumentEvent();
        }

        public void removeUpdate(DocumentEvent e) {
            _handleDocumentEvent();
        }

        /**
         * ConnectPage takes its default database name from the new file name, so edits flag it for
         * refresh.
         */
        private void _handleDocumentEvent() {
            _connectPage.setRefresh();
            enableComponents();
        }
    }

    /**
     * Lets the user pick an already connected database as the reload target, or connect to another
     * one from here. It sets internal or external unload mode based on how the target relates to
     * the source.
     */
    private class ExistingDatabasePage extends SQLAnyBaseWizardPageController implements ListSelectionListener, ActionListener {

        private SybLabel _databaseTextLabel;
        private SQLAnyTable _databasesTable;
        private SybButton _connectButton;

        private ExistingDatabasePage(SCDialogSupport ds) {
            super(ds, ICON_UNLOAD_DB_WIZ, Support.getString("UNLOAD_WIZ_WIZT_EXISTING_DATABASE"), //$NON-NLS-1$
                    Support.getString("UNLOAD_WIZ_WIZD_EXISTING_DATABASE")); //$NON-NLS-1$
            _databasesTable = new SQLAnyTable(new SQLAnyTableColumnInfo[]{
                        new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")), //$NON-NLS-1$ //$NON-NLS-2$
                        new SQLAnyTableColumnInfo(Support.getString("TBLH_USER"), Support.getString("TBLH_USER_TTIP")), //$NON-NLS-1$ //$NON-NLS-2$
                        new SQLAnyTableColumnInfo(Support.getString("TBLH_SERVER"), Support.getString("TBLH_SERVER_TTIP")), //$NON-NLS-1$ //$NON-NLS-2$
                        new SQLAnyTableColumnInfo(Support.getString("TBLH_COMPUTER"), Support.getString("TBLH_COMPUTER_TTIP")) //$NON-NLS-1$ //$NON-NLS-2$
                    });
            _databasesTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            _databasesTable.getScrollPane().setPreferredSize(new Dimension(600, 100));
            _databaseTextLabel = new SybLabel(Support.getString("UNLOAD_WIZ_QUEM_EXISTING_DATABASE")); //$NON-NLS-1$
            _databaseTextLabel.setLabelFor(_databasesTable);
            _panel.add(_databaseTextLabel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(_databasesTable.getScrollPane(), 0, 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);
            _connectButton = new SybButton(Support.getString("UNLOAD_WIZ_BTTE_CONNECT")); //$NON-NLS-1$
            _panel.add(_connectButton, 0, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _init();
        }

        private void _init() {
            _databasesTable.addListSelectionListener(this);
            _connectButton.addActionListener(this);
        }

        /**
         * Runs only for reloadType 2. It rebuilds the list from _connectedDatabases and restores
         * the selected row by name/user/server key, as DatabasePage does.
         */
        public void refresh() {
            if (_unloadParameters.reloadType != 2) {
                return;
            }
            // Preserve selection across updates to connected databases list.
            String[] key = null;
            int row;
            if ((row = _databasesTable.getSelectedRow()) != -1) {
                key = new String[]{
                    _databasesTable.getTextAt(row, 0),
                    _databasesTable.getTextAt(row, 1),
                    _databasesTable.getTextAt(row, 2)
                };
            }
            // Non-legacy connected databases are listed, including the source itself. verify is
            // what refuses the source.
            _databasesTable.clear();
            for (Database database : _connectedDatabases) {
                // Legacy databases are not listed.
                if (database.isLegacy()) {
                    continue;
                }
                Server server = database.getServer();
                String machineName = server.getMachineName();
                _databasesTable.addRow(new Object[]{
                            new SQLAnyIconTextUserData(DatabaseBO.ICON_DATABASE, database.getName(), database),
                            database.getCurrentUser(),
                            server.getName(),
                            (machineName == null || machineName.length() == 0) ? Support.getString("LABL_UNKNOWN_PARENTHESIZED") : machineName //$NON-NLS-1$
                        });
            }
            _databasesTable.setSortColumn(0);
            if (key != null) {
                if ((row = _databasesTable.findRow(key)) != -1) {
                    _databasesTable.selectRow(row);
                }
            }
        }

        public void enableComponents() {
            setProceedButtonsEnabled(_databasesTable.getSelectedRow() != -1);
        }

        /**
         * If the connect call returns a Database, it is added to the shared vector. Rebuilding
         * this table and flagging DatabasePage lets both lists show it.
         */
        private void _connect() {
            Database database = Support.connect(getJDialog(), null, true, true);
            if (database != null) {
                _connectedDatabases.add(database);
            }
            refresh();
            _databasePage.setRefresh();
        }

        /**
         * Records the chosen target and whether internal unload/reload can be used. For other
         * reload types it clears existingDatabase.
         */
        public boolean verify() {
            if (_unloadParameters.reloadType != 2) {
                _unloadParameters.existingDatabase = null;
                return true;
            }
            Database database = (Database) _databasesTable.getUserDataAt(_databasesTable.getSelectedRow(), 0);
            // Only a connected source can be compared with the target. A file source always uses
            // external mode.
            if (_unloadParameters.isConnectedDatabase) {
                // Cannot unload database and reload into same database.
                if ((database.getName().equals(_unloadParameters.database.getName()))
                        && (database.getServer().getName().equals(_unloadParameters.database.getServer().getName()))) {
                    Support.showError(getJDialog(), Support.getString("UNLOAD_WIZ_ERRM_CANNOT_RELOAD_INTO_SAME_DATABASE")); //$NON-NLS-1$
                    return false;
                }
                // Use internal unload/reload if connecting to the same server and database has same character set.
                _unloadParameters.existingDatabase = database;
                // Internal mode needs both the same server name and an equal character set. For
                // example, the same server with different character sets gives external unload and
                // reload.
                if ((database.getServer().getName().equals(_unloadParameters.database.getServer().getName()))
                        && (database.getCharSet().equals(_unloadParameters.database.getCharSet()))) {
                    _unloadParameters.internalUnload = true;
                    _unloadParameters.internalReload = true;
                } else {
                    _unloadParameters.internalUnload = false;
                    _unloadParameters.internalReload = false;
                }
            } else {
                _unloadParameters.existingDatabase = database;
                _unloadParameters.internalUnload = false;
                _unloadParameters.internalReload = false;
            }
            return true;
        }

        public int onWizardNext() {
            if (super.onWizardNext() == -1) {
                return -1;
            }
            return _structurePageIndex;
        }

        public void releaseResources() {
            _databasesTable.removeListSelectionListener(this);
            _connectButton.removeActionListener(this);
            _databasesTable.destroy();
            super.releaseResources();
        }

        /**
         * A different target changes StructurePage's encryption default, so it is flagged for
         * refresh.
         */
        public void valueChanged(ListSelectionEvent e) {
            _structurePage.setRefresh();
            enableComponents();
        }

        public void actionPerformed(ActionEvent e) {
            _connect();
        }
    }

    /**
     * Chooses whether to unload structure, data or both, plus ordering, removing table encryption
     * and refreshing materialized views. The next page and the finish buttons depend on the source
     * and reload type.
     */
    private class StructurePage extends SQLAnyBaseWizardPageController implements ItemListener {

        private SybMultiLineLabel _structureOrDataTextMultiLineLabel;
        private SybRadioButton _bothRadioButton;
        private SybRadioButton _structureOnlyRadioButton;
        private SybRadioButton _dataOnlyRadioButton;
        private SybMultiLineLabel _orderDataTextMultiLineLabel;
        private SybCheckBox _orderDataCheckBox;
        private SybMultiLineLabel _removeEncryptionFromTablesTextMultiLineLabel;
        private SybCheckBox _removeEncryptionFromTablesCheckBox;
        private SybMultiLineLabel _refreshMaterializedViewsTextMultiLineLabel;
        private SybCheckBox _refreshMaterializedViewsCheckBox;
        private SybLabel _finishTextLabel;

        private StructurePage(SCDialogSupport ds) {
            super(ds, ICON_UNLOAD_DB_WIZ, Support.getString("UNLOAD_WIZ_WIZT_STRUCTURE"), //$NON-NLS-1$
                    Support.getString("UNLOAD_WIZ_WIZD_STRUCTURE")); //$NON-NLS-1$
            _structureOrDataTextMultiLineLabel = new SybMultiLineLabel(Support.getString("UNLOAD_WIZ_QUES_STRUCTURE_OR_DATA")); //$NON-NLS-1$
            _panel.add(_structureOrDataTextMultiLineLabel, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            _bothRadioButton = new SybRadioButton(Support.getString("UNLOAD_WIZ_RADB_STRUCTURE_AND_DATA")); //$NON-NLS-1$
            _structureOnlyRadioButton = new SybRadioButton(Support.getString("UNLOAD_WIZ_RADB_STRUCTURE_ONLY")); //$NON-NLS-1$
            _dataOnlyRadioButton = new SybRadioButton(Support.getString("UNLOAD_WIZ_RADB_DATA_ONLY")); //$NON-NLS-1$
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[]{_bothRadioButton, _structureOnlyRadioButton, _dataOnlyRadioButton});
            _panel.add(_bothRadioButton, 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(_structureOnlyRadioButton, 0, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE);
            _panel.add(_dataOnlyRadioButton, 0, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST);
            _orderDataTextMultiLineLabel = new SybMultiLineLabel(Support.getString("UNLOAD_WIZ_SENT_ORDER_DATA")); //$NON-NLS-1$
            _orderDataCheckBox = new SybCheckBox(Support.getString("UNLOAD_WIZ_CHKB_ORDER_DATA")); //$NON-NLS-1$
            _panel.add(_orderDataTextMultiLineLabel, 0, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            _panel.add(_orderDataCheckBox, 0, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _removeEncryptionFromTablesTextMultiLineLabel = new SybMultiLineLabel(Support.getString("UNLOAD_WIZ_SENT_REMOVE_ENCRYPTION_FROM_TABLES")); //$NON-NLS-1$
            _removeEncryptionFromTablesCheckBox = new SybCheckBox(Support.getString("UNLOAD_WIZ_CHKB_REMOVE_ENCRYPTION_FROM_TABLES")); //$NON-NLS-1$
            _panel.add(_removeEncryptionFromTablesTextMultiLineLabel, 0, 6, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            _panel.add(_removeEncryptionFromTablesCheckBox, 0, 7, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _refreshMaterializedViewsTextMultiLineLabel = new SybMultiLineLabel(Support.getString("UNLOAD_WIZ_SENT_REFRESH_MATERIALIZED_VIEWS")); //$NON-NLS-1$
            _refreshMaterializedViewsCheckBox = new SybCheckBox(Support.getString("UNLOAD_WIZ_CHKB_REFRESH_MATERIALIZED_VIEWS")); //$NON-NLS-1$
            _panel.add(_refreshMaterializedViewsTextMultiLineLabel, 0, 8, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            _panel.add(_refreshMaterializedViewsCheckBox, 0, 9, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(Box.createGlue(), 0, 10, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE);
            _finishTextLabel = new SybLabel(Support.getString("UNLOAD_WIZ_SENT_FINISH")); //$NON-NLS-1$
            _panel.add(_finishTextLabel, 0, 11, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _init();
        }

        /**
         * Data ordering starts ticked, and only the structure/data buttons are listened to.
         */
        private void _init() {
            // Initialize default order data option.
            _orderDataCheckBox.setSelected(true);
            _bothRadioButton.addItemListener(this);
            _structureOnlyRadioButton.addItemListener(this);
            _dataOnlyRadioButton.addItemListener(this);
        }

        /**
         * Applies the constraints of the current reload type and adjusts the encryption-removal
         * default from the source and target encryption.
         */
        public void refresh() {
            // Cannot reload only data into a new database.
            if (_dataOnlyRadioButton.isSelected() && (_unloadParameters.reloadType == 1)) {
                _bothRadioButton.setSelected(true);
            }
            // getEncryptionScope() equal to 1 is the case the code treats as encrypted tables. Any
            // other scope on the source unticks removal.
            if (_unloadParameters.isConnectedDatabase) {
                // Cannot remove encryption from unencrypted tables.
                if (_unloadParameters.database.getEncryptionScope() != 1) {
                    _removeEncryptionFromTablesCheckBox.setSelected(false);
                } else {
                    // For type 0 the checkbox is left as the user set it. Types 1 and 2 tick
                    // removal when the target will not have encrypted tables.
                    switch (_unloadParameters.reloadType) {
                        case 0:
                            break;
                        case 1:
                            // Default to removing encryption when the new database's tables are not encrypted.
                            if (_unloadParameters.newEncryptedTables) {
                                break;
                            }
                            _removeEncryptionFromTablesCheckBox.setSelected(true);
                            break;
                        case 2:
                            // Default to removing encryption when the existing database's tables are not encrypted.
                            if (_unloadParameters.existingDatabase.getEncryptionScope() != 1) {
                                _removeEncryptionFromTablesCheckBox.setSelected(true);
                            }
                            break;
                    }
                }
            } else {
                _removeEncryptionFromTablesCheckBox.setSelected(false);
                _refreshMaterializedViewsCheckBox.setSelected(false);
            }
        }

        /**
         * Enables options from the source, reload type and structure choice, and sets the proceed
         * mask and finish label for the current path.
         */
        public void enableComponents() {
            boolean removeEncryptionFromTables = false;
            // Cannot reload only data into a new database.
            _dataOnlyRadioButton.setEnabled(_unloadParameters.reloadType != 1);
            _orderDataTextMultiLineLabel.setEnabled(!_structureOnlyRadioButton.isSelected());
            _orderDataCheckBox.setEnabled(!_structureOnlyRadioButton.isSelected());
            if (_unloadParameters.isConnectedDatabase) {
                boolean encryptedDatabase = _unloadParameters.database.getEncryptionScope() == 1;
                // Removal is offered when the source tables are encrypted and the target would
                // otherwise keep them encrypted. That means always for a reload file, and only
                // when the new or existing target also encrypts tables.
                switch (_unloadParameters.reloadType) {
                    case 0:
                        removeEncryptionFromTables = encryptedDatabase;
                        break;
                    case 1:
                        removeEncryptionFromTables = encryptedDatabase && _unloadParameters.newEncryptedTables;
                        break;
                    case 2:
                        removeEncryptionFromTables = encryptedDatabase && (_unloadParameters.existingDatabase.getEncryptionScope() == 1);
                        break;
                }
                _removeEncryptionFromTablesTextMultiLineLabel.setEnabled(removeEncryptionFromTables);
                _removeEncryptionFromTablesCheckBox.setEnabled(removeEncryptionFromTables);
                _refreshMaterializedViewsTextMultiLineLabel.setEnabled(!_structureOnlyRadioButton.isSelected());
                _refreshMaterializedViewsCheckBox.setEnabled(!_structureOnlyRadioButton.isSelected());
                _finishTextLabel.setVisible(false);
                // A connected source always continues to TablesPage, so the same mask and a hidden
                // finish label are used for every reload type.
                setProceedButtonMask(32);
                setProceedButtonsEnabled(true);
            } else {
                _removeEncryptionFromTablesTextMultiLineLabel.setEnabled(false);
                _removeEncryptionFromTablesCheckBox.setEnabled(false);
                _refreshMaterializedViewsTextMultiLineLabel.setEnabled(false);
                _refreshMaterializedViewsCheckBox.setEnabled(false);
                // A file source skips TablesPage. The mask and finish label depend on whether
                // another page follows: DataPage for a reload file with data, ConnectPage for a
                // new database.
                switch (_unloadParameters.reloadType) {
                    case 0:
                        if (_structureOnlyRadioButton.isSelected()) {
                            _finishTextLabel.setVisible(true);
                            setProceedButtonMask(16777280);
                        } else {
                            _finishTextLabel.setVisible(false);
                            setProceedButtonMask(32);
                        }
                        break;
                    case 1:
                        _finishTextLabel.setVisible(false);
                        setProceedButtonMask(16777312);
                        break;
                    case 2:
                        _finishTextLabel.setVisible(true);
                        setProceedButtonMask(16777280);
                        break;
                }
                setProceedButtonsEnabled(true);
            }
        }

        /**
         * Translates the three-way choice into two flags. Ordering is recorded only when data is
         * unloaded, so structure-only always stores orderData false.
         */
        public boolean verify() {
            if (_structureOnlyRadioButton.isSelected()) {
                _unloadParameters.unloadStructure = true;
                _unloadParameters.unloadData = false;
            } else if (_dataOnlyRadioButton.isSelected()) {
                _unloadParameters.unloadStructure = false;
                _unloadParameters.unloadData = true;
            } else {
                _unloadParameters.unloadStructure = true;
                _unloadParameters.unloadData = true;
            }
            _unloadParameters.orderData = (_unloadParameters.unloadData && _orderDataCheckBox.isSelected());
            _unloadParameters.removeEncryptionFromTables = _removeEncryptionFromTablesCheckBox.isSelected();
            _unloadParameters.refreshMaterializedViews = _refreshMaterializedViewsCheckBox.isSelected();
            return true;
        }

        /**
         * Connected sources go to TablesPage. File sources go straight to DataPage for type 0,
         * ConnectPage for type 1, and -1 for type 2.
         */
        public int onWizardNext() {
            if (super.onWizardNext() == -1) {
                return -1;
            }
            if (_unloadParameters.isConnectedDatabase) {
                return _tablesPageIndex;
            } else {
                switch (_unloadParameters.reloadType) {
                    case 0:
                        return _dataPageIndex;
                    case 1:
                        return _connectPageIndex;
                    default:
                        return -1;
                }
            }
        }

        public void releaseResources() {
            _bothRadioButton.removeItemListener(this);
            _structureOnlyRadioButton.removeItemListener(this);
            _dataOnlyRadioButton.removeItemListener(this);
            super.releaseResources();
        }

        public void itemStateChanged(ItemEvent e) {
            _tablesPage.setRefresh();
            enableComponents();
        }
    }

    /**
     * Lets a connected source unload all objects or a chosen list of tables. Available tables are
     * filtered by owner and moved between two tables with buttons, double-clicks, Insert and
     * Delete.
     */
    private class TablesPage extends SQLAnyBaseWizardPageController implements ListSelectionListener, MouseListener, ItemListener, ActionListener {

        /**
         * Reusable two-element key (name, owner) overwritten by each _addTable call for the
         * duplicate lookup in the selected list.
         */
        private String[] _names = new String[2];
        private SybMultiLineLabel _tablesTextMultiLineLabel;
        private SybRadioButton _unloadAllObjectsRadioButton;
        private SybRadioButton _unloadSelectedTablesRadioButton;
        private SybLabel _availableTablesTextLabel;
        private SQLAnyTable _availableTablesTable;
        private SybButton _addButton;
        private SybButton _addAllButton;
        private SybButton _removeButton;
        private SybButton _removeAllButton;
        private SybLabel _selectedTablesTextLabel;
        private SQLAnyTable _selectedTablesTable;
        private SybLabel _showTextLabel;
        private SybRadioButton _showAllTablesRadioButton;
        private SybRadioButton _showSelectedTablesRadioButton;
        private SQLAnyComboBox _ownerComboBox;
        private SybLabel _finishTextLabel;

        private TablesPage(SCDialogSupport ds) {
            super(ds, ICON_UNLOAD_DB_WIZ, Support.getString("UNLOAD_WIZ_WIZT_TABLES"), //$NON-NLS-1$
                    Support.getString("UNLOAD_WIZ_WIZD_TABLES")); //$NON-NLS-1$
            _tablesTextMultiLineLabel = new SybMultiLineLabel(Support.getString("UNLOAD_WIZ_QUES_TABLES")); //$NON-NLS-1$
            _panel.add(_tablesTextMultiLineLabel, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            _unloadAllObjectsRadioButton = new SybRadioButton(Support.getString("UNLOAD_WIZ_RADB_UNLOAD_ALL_OBJECTS")); //$NON-NLS-1$
            _unloadSelectedTablesRadioButton = new SybRadioButton(Support.getString("UNLOAD_WIZ_RADC_UNLOAD_SELECTED_TABLES")); //$NON-NLS-1$
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[]{_unloadAllObjectsRadioButton, _unloadSelectedTablesRadioButton});
            _panel.add(_unloadAllObjectsRadioButton, 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(_unloadSelectedTablesRadioButton, 0, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE);
            SQLAnyGridBagPanel gbp = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            _availableTablesTable = new SQLAnyTable(new SQLAnyTableColumnInfo[]{
                        new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")), //$NON-NLS-1$ //$NON-NLS-2$
                        new SQLAnyTableColumnInfo(Support.getString("TBLH_OWNER"), Support.getString("TBLH_OWNER_TTIP")) //$NON-NLS-1$ //$NON-NLS-2$
                    });
            _availableTablesTable.getScrollPane().setPreferredSize(new Dimension(200, 175));
            _availableTablesTextLabel = new SybLabel(Support.getString("UNLOAD_WIZ_SNCM_AVAILABLE_TABLES")); //$NON-NLS-1$
            _availableTablesTextLabel.setLabelFor(_availableTablesTable);
            gbp.add(_availableTablesTextLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            gbp.add(_availableTablesTable.getScrollPane(), 0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);
            _panel.add(gbp, 0, 3, 1, 1, 0.5, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_INDENT_NONE);
            SQLAnyGridBagPanel buttonsPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            _addButton = new SybButton(Support.getString("UNLOAD_WIZ_BTTN_ADD_ARROWS")); //$NON-NLS-1$
            _addAllButton = new SybButton(Support.getString("UNLOAD_WIZ_BTTN_ADD_ALL_ARROWS")); //$NON-NLS-1$
            _removeButton = new SybButton(Support.getString("UNLOAD_WIZ_BTTN_REMOVE_ARROWS")); //$NON-NLS-1$
            _removeAllButton = new SybButton(Support.getString("UNLOAD_WIZ_BTTN_REMOVE_ALL_ARROWS")); //$NON-NLS-1$
            buttonsPanel.add(_addButton, 0, 0, 1, 1, 0.0, 0.5, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            buttonsPanel.add(_addAllButton, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            buttonsPanel.add(_removeButton, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            buttonsPanel.add(_removeAllButton, 0, 3, 1, 1, 0.0, 0.5, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            _panel.add(buttonsPanel, 1, 3, 1, 1, 0.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE);
            gbp = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            _selectedTablesTable = new SQLAnyTable(new SQLAnyTableColumnInfo[]{
                        new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")), //$NON-NLS-1$ //$NON-NLS-2$
                        new SQLAnyTableColumnInfo(Support.getString("TBLH_OWNER"), Support.getString("TBLH_OWNER_TTIP")) //$NON-NLS-1$ //$NON-NLS-2$
                    });
            _selectedTablesTable.getScrollPane().setPreferredSize(new Dimension(200, 175));
            _selectedTablesTextLabel = new SybLabel(Support.getString("UNLOAD_WIZ_SNCM_SELECTED_TABLES")); //$NON-NLS-1$
            _selectedTablesTextLabel.setLabelFor(_selectedTablesTable);
            gbp.add(_selectedTablesTextLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            gbp.add(_selectedTablesTable.getScrollPane(), 0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);
            _panel.add(gbp, 2, 3, 1, 1, 0.5, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE);
            gbp = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            _showTextLabel = new SybLabel(Support.getString("LABC_SHOW")); //$NON-NLS-1$
            _showAllTablesRadioButton = new SybRadioButton(Support.getString("UNLOAD_WIZ_RADB_SHOW_ALL_TABLES")); //$NON-NLS-1$
            _showSelectedTablesRadioButton = new SybRadioButton(Support.getString("UNLOAD_WIZ_RADC_SHOW_SELECTED_TABLES")); //$NON-NLS-1$
            _ownerComboBox = new SQLAnyComboBox();
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[]{_showAllTablesRadioButton, _showSelectedTablesRadioButton});
            gbp.add(_showTextLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            gbp.add(_showAllTablesRadioButton, 1, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            gbp.add(_showSelectedTablesRadioButton, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST);
            gbp.add(_ownerComboBox, 2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST);
            gbp.add(Box.createGlue(), 3, 1, 0, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE);
            _panel.add(gbp, 0, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT_NONE);
            _finishTextLabel = new SybLabel(Support.getString("UNLOAD_WIZ_SENT_FINISH")); //$NON-NLS-1$
            _panel.add(_finishTextLabel, 0, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _init();
        }

        private void _init() {
            _unloadAllObjectsRadioButton.addItemListener(this);
            _unloadSelectedTablesRadioButton.addItemListener(this);
            _availableTablesTable.addListSelectionListener(this);
            _availableTablesTable.addMouseListener(this);
            // Insert on the focused available table fires actionPerformed with the ACTN_ADD
            // command.
            _availableTablesTable.registerKeyboardAction(this, ACTN_ADD, KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0), JComponent.WHEN_FOCUSED);
            _showAllTablesRadioButton.addItemListener(this);
            _showSelectedTablesRadioButton.addItemListener(this);
            _ownerComboBox.addItemListener(this);
            _addButton.addActionListener(this);
            _addAllButton.addActionListener(this);
            _removeButton.addActionListener(this);
            _removeAllButton.addActionListener(this);
            _selectedTablesTable.addListSelectionListener(this);
            _selectedTablesTable.addMouseListener(this);
            _selectedTablesTable.registerKeyboardAction(this, ACTN_REMOVE, KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), JComponent.WHEN_FOCUSED);
        }

        /**
         * Runs only for a connected source. It reloads owners, resets the filter to all tables,
         * clears any chosen tables and repopulates the available list.
         */
        public void refresh() {
            if (!_unloadParameters.isConnectedDatabase) {
                return;
            }
            // Prepare the owners in the database.
            try {
                // If the owner list cannot be loaded, an error is shown and the rest of the
                // refresh is skipped, leaving the tables as they were.
                _ownerComboBox.setModel(new DefaultComboBoxModel(_databaseBO.getUserSetBO().getIconTextUserDataItems(1, true, false, false, false)));
            } catch (SQLAnyException e) {
                Support.showSQLAnyException(getJDialog(), e);
                return;
            }
            // Preselects the current user as owner, so switching to the owner filter starts on
            // that user.
            _ownerComboBox.setSelectedItem(_unloadParameters.database.getCurrentUser());
            // Default to showing all tables.
            _showAllTablesRadioButton.setSelected(true);
            // Previous picks are dropped because the database or structure option may have changed
            // since they were made.
            _selectedTablesTable.clear();
            _filterTables();
        }

        /**
         * Rebuilds the available list from the database's tables. It keeps either all tables or
         * only those whose owner matches the combo box.
         */
        private void _filterTables() {
            boolean isAllTables = _showAllTablesRadioButton.isSelected();
            // With the owner filter, a table is shown only when its owner string equals the
            // selected owner exactly.
            String owner = isAllTables ? null : (String) _ownerComboBox.getSelectedString();
            try {
                _availableTablesTable.clear();
                for (Iterator<?> iterator = _databaseBO.getTableSetBO().getItems(1); iterator.hasNext();) {
                    TableBO tableBO = (TableBO) iterator.next();
                    Table table = tableBO.getTable();
                    // Only base tables are listed when the structure is not unloaded.
                    if (!_unloadParameters.unloadStructure && !table.isBase()) {
                        continue;
                    }
                    if (isAllTables || table.getOwner().equals(owner)) {
                        _availableTablesTable.addRow(new Object[]{
                                    new SQLAnyIconTextUserData(tableBO.getImage(), table.getName(), tableBO),
                                    table.getOwner()
                                });
                    }
                }
            } catch (SQLAnyException e) {
                Support.showSQLAnyException(getJDialog(), e);
                return;
            }
        }

        /**
         * Adds each selected available row in turn. _addTable skips rows already chosen, so
         * repeated adds create no duplicates.
         */
        private void _addSelectedTables() {
            int[] rows = _availableTablesTable.getSelectedRows();
            for (int row : rows) {
                _addTable(row);
            }
            enableComponents();
        }

        /**
         * Copies every row currently shown. With an owner filter active, only that owner's tables
         * are added.
         */
        private void _addAllTables() {
            int rowCount = _availableTablesTable.getRowCount();
            for (int row = 0; row < rowCount; row++) {
                _addTable(row);
            }
            enableComponents();
        }

        /**
         * Copies one available row, keeping its TableBO as user data, unless a row with the same
         * name and owner is already selected.
         */
        private void _addTable(int row) {
            // Add a table as a selected table.
            TableBO tableBO = (TableBO) _availableTablesTable.getUserDataAt(row, 0);
            _names[0] = _availableTablesTable.getTextAt(row, 0);
            _names[1] = _availableTablesTable.getTextAt(row, 1);
            // Example: adding "T1"/"DBA" twice finds the first copy at a valid row the second time
            // and adds nothing.
            if (_selectedTablesTable.findRow(_names) == -1) {
                _selectedTablesTable.addRow(new Object[]{
                            new SQLAnyIconTextUserData(tableBO.getImage(), _names[0], tableBO),
                            _names[1]
                        });
            }
        }

        /**
         * Removes the selected rows and then returns focus to the table if nothing remains
         * selected.
         */
        private void _removeSelectedTables() {
            int[] rows = _selectedTablesTable.getSelectedRows();
            // Removes from the highest index down, so earlier removals do not shift rows still to
            // be removed. Selected rows {1, 3} remove row 3, then row 1.
            for (int row = rows.length - 1; row >= 0; row--) {
                _selectedTablesTable.removeRow(rows[row]);
            }
            if (_selectedTablesTable.getSelectedRowCount() == 0) {
                _selectedTablesTable.requestFocusInWindow();
            }
            enableComponents();
        }

        private void _removeAllTables() {
            _selectedTablesTable.clear();
            enableComponents();
        }

        /**
         * Enables the selection controls only in chosen-tables mode, sets the finish label and
         * mask by reload type, and requires at least one chosen table in that mode.
         */
        public void enableComponents() {
            boolean hasUnselectedAvailableTables = _availableTablesTable.getRowCount() > 0;
            boolean hasSelectedAvailableTables = !_availableTablesTable.isSelectionEmpty();
            boolean hasSelectedTables = _selectedTablesTable.getRowCount() > 0;
            boolean hasSelectedTablesSelection = !_selectedTablesTable.isSelectionEmpty();
            boolean hasOwners = _ownerComboBox.getItemCount() > 0;
            boolean unloadSelectedTables = _unloadSelectedTablesRadioButton.isSelected();
            _availableTablesTextLabel.setEnabled(unloadSelectedTables);
            _availableTablesTable.setEnabled(unloadSelectedTables);
            _addButton.setEnabled(unloadSelectedTables && hasSelectedAvailableTables);
            _addAllButton.setEnabled(unloadSelectedTables && hasUnselectedAvailableTables);
            _removeButton.setEnabled(unloadSelectedTables && hasSelectedTablesSelection);
            _removeAllButton.setEnabled(unloadSelectedTables && hasSelectedTables);
            _selectedTablesTextLabel.setEnabled(unloadSelectedTables);
            _selectedTablesTable.setEnabled(unloadSelectedTables);
            _showTextLabel.setEnabled(unloadSelectedTables);
            _showAllTablesRadioButton.setEnabled(unloadSelectedTables);
            _showSelectedTablesRadioButton.setEnabled(unloadSelectedTables && hasOwners);
            _ownerComboBox.setEnabled(unloadSelectedTables && hasOwners && _showSelectedTablesRadioButton.isSelected());
            // For a reload file, the finish state is used when only structure is unloaded, because
            // DataPage follows only when data is unloaded. A new database always continues to
            // ConnectPage.
            switch (_unloadParameters.reloadType) {
                case 0:
                    if (_unloadParameters.unloadData) {
                        _finishTextLabel.setVisible(false);
                        setProceedButtonMask(32);
                    } else {
                        _finishTextLabel.setVisible(true);
                        setProceedButtonMask(16777280);
                    }
                    break;
                case 1:
                    _finishTextLabel.setVisible(false);
                    setProceedButtonMask(16777312);
                    break;
                case 2:
                    _finishTextLabel.setVisible(true);
                    setProceedButtonMask(16777280);
                    break;
            }
            // All-objects mode can always proceed. Chosen-tables mode needs a non-empty selected
            // list.
            setProceedButtonsEnabled(!unloadSelectedTables || hasSelectedTables);
        }

        /**
         * Stores null for all objects or a file source. Otherwise it stores the chosen tables'
         * Table objects in list order.
         */
        public boolean verify() {
            // Get selected tables.
            if (!_unloadParameters.isConnectedDatabase) {
                _unloadParameters.tables = null;
                return true;
            }
            if (_unloadAllObjectsRadioButton.isSelected()) {
                _unloadParameters.tables = null;
            } else {
                int rowCount = _selectedTablesTable.getRowCount();
                ArrayList<Table> tables = new ArrayList<Table>(rowCount);
                for (int row = 0; row < rowCount; row++) {
                    tables.add(((TableBO) _selectedTablesTable.getUserDataAt(row, 0)).getTable());
                }
                _unloadParameters.tables = tables;
            }
            return true;
        }

        /**
         * Continues to DataPage for a reload file and ConnectPage for a new database. For an
         * existing database it returns -1.
         */
        public int onWizardNext() {
            if (super.onWizardNext() == -1) {
                return -1;
            }
            switch (_unloadParameters.reloadType) {
                case 0:
                    return _dataPageIndex;
                case 1:
                    return _connectPageIndex;
                default:
                    return -1;
            }
        }

        public void releaseResources() {
            _unloadAllObjectsRadioButton.removeItemListener(this);
            _unloadSelectedTablesRadioButton.removeItemListener(this);
            _availableTablesTable.removeListSelectionListener(this);
            _availableTablesTable.removeMouseListener(this);
            _availableTablesTable.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0));
            _showAllTablesRadioButton.removeItemListener(this);
            _showSelectedTablesRadioButton.removeItemListener(this);
            _ownerComboBox.removeItemListener(this);
            _addButton.removeActionListener(this);
            _addAllButton.removeActionListener(this);
            _removeButton.removeActionListener(this);
            _removeAllButton.removeActionListener(this);
            _selectedTablesTable.removeListSelectionListener(this);
            _selectedTablesTable.removeMouseListener(this);
            _selectedTablesTable.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
            super.releaseResources();
        }

        public void valueChanged(ListSelectionEvent e) {
            enableComponents();
        }

        /**
         * A double-click on either table moves that table's selected rows to the other list.
         */
        public void mouseClicked(MouseEvent e) {
            Object source = e.getSource();
            int clickCount = e.getClickCount();
            if ((source == _availableTablesTable) && (clickCount > 1)) {
                _addSelectedTables();
            } else if ((source == _selectedTablesTable) && (clickCount > 1)) {
                _removeSelectedTables();
            }
        }

        public void mouseEntered(MouseEvent e) {
        }

        public void mouseExited(MouseEvent e) {
        }

        public void mousePressed(MouseEvent e) {
        }

        public void mouseReleased(MouseEvent e) {
        }

        /**
         * Only the show-filter buttons and the owner combo box rebuild the available list. A
         * radio-button switch fires events on both buttons, so the list may be rebuilt more than
         * once per change.
         */
        public void itemStateChanged(ItemEvent e) {
            Object source = e.getSource();
            if ((source == _showAllTablesRadioButton)
                    || (source == _showSelectedTablesRadioButton)
                    || (source == _ownerComboBox)) {
                _filterTables();
            }
            enableComponents();
        }

        /**
         * Dispatches button clicks and the Insert/Delete keyboard actions by source. Keyboard
         * actions must also carry the matching command string.
         */
        public void actionPerformed(ActionEvent e) {
            Object source = e.getSource();
            String command = e.getActionCommand();
            if (source == _availableTablesTable) {
                if ((command != null) && (command.equals(ACTN_ADD))) {
                    _addSelectedTables();
                }
            } else if (source == _addButton) {
                _addSelectedTables();
            } else if (source == _addAllButton) {
                _addAllTables();
            } else if (source == _removeButton) {
                _removeSelectedTables();
            } else if (source == _removeAllButton) {
                _removeAllTables();
            } else if (source == _selectedTablesTable) {
                if ((command != null) && (command.equals(ACTN_REMOVE))) {
                    _removeSelectedTables();
                }
            }
            // Runs after every action, including one with no matching branch, so button states
            // stay current.
            enableComponents();
        }
    }

    /**
     * Used for the reload-file path. It chooses internal or external unload, the directory for
     * unloaded data, and internal or external reload.
     */
    private class DataPage extends SQLAnyBaseWizardPageController implements ItemListener, DocumentListener {

        private SybMultiLineLabel _unloadTypeTextMultiLineLabel;
        private SybRadioButton _internalUnloadRadioButton;
        private SybRadioButton _externalUnloadRadioButton;
        private SybLabel _unloadDirectoryNameTextLabel;
        private SQLAnyFileNameEditor _unloadDirectoryNameEditor;
        private SybMultiLineLabel _reloadTypeTextMultiLineLabel;
        private SybRadioButton _internalReloadRadioButton;
        private SybRadioButton _externalReloadRadioButton;
        private SybLabel _finishTextLabel;

        private DataPage(SCDialogSupport ds) {
            super(ds, ICON_UNLOAD_DB_WIZ, Support.getString("UNLOAD_WIZ_WIZT_DATA"), //$NON-NLS-1$
                    Support.getString("UNLOAD_WIZ_WIZD_DATA"), //$NON-NLS-1$
                    16777280);
            _unloadTypeTextMultiLineLabel = new SybMultiLineLabel(Support.getString("UNLOAD_WIZ_QUES_UNLOAD_TYPE")); //$NON-NLS-1$
            _internalUnloadRadioButton = new SybRadioButton(Support.getString("UNLOAD_WIZ_RADB_INTERNAL_UNLOAD")); //$NON-NLS-1$
            _externalUnloadRadioButton = new SybRadioButton(Support.getString("UNLOAD_WIZ_RADB_EXTERNAL_UNLOAD")); //$NON-NLS-1$
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[]{_internalUnloadRadioButton, _externalUnloadRadioButton});
            _panel.add(_unloadTypeTextMultiLineLabel, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            _panel.add(_internalUnloadRadioButton, 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(_externalUnloadRadioButton, 0, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST);
            _unloadDirectoryNameEditor = new SQLAnyFileNameEditor((byte) 2,
                    Support.getString("UNLOAD_WIZ_BTTE_BROWSE_UNLOAD_DIRECTORY"), 3); //$NON-NLS-1$
            _unloadDirectoryNameEditor.setDialogSupport(_dialogSupport);
            _unloadDirectoryNameEditor.getTextField().setPreferredWidth(600);
            _unloadDirectoryNameTextLabel = new SybLabel(Support.getString("UNLOAD_WIZ_SNCM_UNLOAD_DIRECTORY")); //$NON-NLS-1$
            _unloadDirectoryNameTextLabel.setLabelFor(_unloadDirectoryNameEditor.getTextField());
            _panel.add(_unloadDirectoryNameTextLabel, 0, 3, 0, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(_unloadDirectoryNameEditor, 0, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE);
            _reloadTypeTextMultiLineLabel = new SybMultiLineLabel(Support.getString("UNLOAD_WIZ_QUES_RELOAD_TYPE")); //$NON-NLS-1$
            _internalReloadRadioButton = new SybRadioButton(Support.getString("UNLOAD_WIZ_RADB_INTERNAL_RELOAD")); //$NON-NLS-1$
            _externalReloadRadioButton = new SybRadioButton(Support.getString("UNLOAD_WIZ_RADB_EXTERNAL_RELOAD")); //$NON-NLS-1$
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[]{_internalReloadRadioButton, _externalReloadRadioButton});
            _panel.add(_reloadTypeTextMultiLineLabel, 0, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            _panel.add(_internalReloadRadioButton, 0, 6, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(_externalReloadRadioButton, 0, 7, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST);
            _panel.add(Box.createGlue(), 0, 8, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE);
            _finishTextLabel = new SybLabel(Support.getString("UNLOAD_WIZ_SENT_FINISH")); //$NON-NLS-1$
            _panel.add(_finishTextLabel, 0, 9, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _init();
        }

        private void _init() {
            _internalUnloadRadioButton.addItemListener(this);
            _externalUnloadRadioButton.addItemListener(this);
            _unloadDirectoryNameEditor.addDocumentListener(this);
        }

        /**
         * Runs only for a reload file. When data is unloaded and the directory can be used
         * locally, it suggests the unload subdirectory in the reload file's directory.
         */
        public void refresh() {
            if (_unloadParameters.reloadType != 0) {
                return;
            }
            // Default to an unload directory beside the reload file.
            if (_unloadParameters.unloadData) {
                if (_isConnectionLocal
                        || (_externalUnloadRadioButton.isSelected())) {
                    String reloadDirectoryName = SQLAnyUtils.getDirectoryFromPath(_unloadParameters.reloadFileName);
                    _unloadDirectoryNameEditor.setFileName(SQLAnyUtils.buildFullPathName(reloadDirectoryName, STR_DEFAULT_UNLOAD_DIR_NAME));
                }
            }
            _updateFileNameEditor();
        }

        /**
         * The editor is told it is local when the connection is local or external unload is
         * chosen. The same condition decides the directory check in verify.
         */
        private void _updateFileNameEditor() {
            _unloadDirectoryNameEditor.setConnectionLocal(_isConnectionLocal
                    || (_externalUnloadRadioButton.isSelected()));
        }

        /**
         * Only a non-blank directory is needed to proceed.
         */
        public void enableComponents() {
            setProceedButtonsEnabled(_unloadDirectoryNameEditor.getFileName().trim().length() > 0);
        }

        /**
         * Records the unload directory and the internal or external choices for a reload file with
         * data. Otherwise it clears the directory name.
         */
        public boolean verify() {
            if (_unloadParameters.reloadType != 0) {
                _unloadParameters.unloadDirectoryName = null;
                return true;
            }
            if (_unloadParameters.unloadData) {
                String unloadDirectoryName = _unloadDirectoryNameEditor.getFileName().trim();
                // Unload directory does not exist.
                if ((_isConnectionLocal
                        || (_externalUnloadRadioButton.isSelected()))
                        && !SQLAnyUtils.isExistingDirectory(unloadDirectoryName)) {
                    String message = MessageText.format(Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"), new Object[]{unloadDirectoryName}); //$NON-NLS-1$
                    if (Support.showQuestionYesNo(getJDialog(), message) != 0) {
                        return false;
                    }
                    // Create specified unload directory.
                    if (!SQLAnyUtils.createDirectory(unloadDirectoryName)) {
                        Support.showError(getJDialog(),
                                MessageText.format(Support.getString("ERRM_CREATE_DIRECTORY_FAILED"), new Object[]{unloadDirectoryName})); //$NON-NLS-1$
                        _unloadDirectoryNameEditor.getTextField().requestFocusInWindow();
                        return false;
                    }
                }
                // internalUnload and internalReload are set only on this data branch. A
                // structure-only reload file leaves them at their earlier values.
                _unloadParameters.unloadDirectoryName = unloadDirectoryName;
                _unloadParameters.internalUnload = _internalUnloadRadioButton.isSelected();
                _unloadParameters.internalReload = _internalReloadRadioButton.isSelected();
            } else {
                _unloadParameters.unloadDirectoryName = null;
            }
            return true;
        }

        public void releaseResources() {
            _internalUnloadRadioButton.removeItemListener(this);
            _externalUnloadRadioButton.removeItemListener(this);
            _unloadDirectoryNameEditor.removeDocumentListener(this);
            super.releaseResources();
        }

        /**
         * Switching between internal and external unload only changes whether the directory editor
         * is treated as local. It does not recheck the proceed state.
         */
        public void itemStateChanged(ItemEvent e) {
            _updateFileNameEditor();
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
    }

    /**
     * Last page of the new-database path. It asks whether to connect to the new database, under
     * what name, and whether to stop it after the last disconnect.
     */
    private class ConnectPage extends SQLAnyBaseWizardPageController implements ItemListener, DocumentListener {

        private SybCheckBox connectCheckBox;
        private SybLabel databaseNameTextLabel;
        private SQLAnyTextField databaseNameTextField;
        private SybCheckBox stopAfterLastDisconnectCheckBox;
        private SybMultiLineLabel connectTextMultiLineLabel;
        private SybLabel finishTextLabel;

        private ConnectPage(SCDialogSupport ds) {
            super(ds, ICON_UNLOAD_DB_WIZ, Support.getString("UNLOAD_WIZ_WIZT_CONNECT"), //$NON-NLS-1$
                    Support.getString("UNLOAD_WIZ_WIZD_CONNECT"), //$NON-NLS-1$
                    16777280);
            connectTextMultiLineLabel = new SybMultiLineLabel(Support.getString("UNLOAD_WIZ_SENT_CONNECT")); //$NON-NLS-1$
            _panel.add(connectTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            connectCheckBox = new SybCheckBox(Support.getString("UNLOAD_WIZ_CHKB_CONNECT")); //$NON-NLS-1$
            _panel.add(connectCheckBox, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            databaseNameTextField = new SQLAnyTextField();
            databaseNameTextField.setPreferredWidth(200);
            databaseNameTextLabel = new SybLabel(Support.getString("UNLOAD_WIZ_LBCM_DATABASE_NAME")); //$NON-NLS-1$
            databaseNameTextLabel.setLabelFor(databaseNameTextField);
            _panel.add(databaseNameTextLabel, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT);
            _panel.add(databaseNameTextField, 2, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            stopAfterLastDisconnectCheckBox = new SybCheckBox(Support.getString("UNLOAD_WIZ_CHKB_STOP")); //$NON-NLS-1$
            _panel.add(stopAfterLastDisconnectCheckBox, 2, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(Box.createGlue(), 1, 4, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE);
            finishTextLabel = new SybLabel(Support.getString("UNLOAD_WIZ_SENT_FINISH")); //$NON-NLS-1$
            _panel.add(finishTextLabel, 1, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_WIZARD_FINISH);
            _init();
        }

        /**
         * Both boxes start ticked, and only the connect box and the name field are listened to.
         */
        private void _init() {
            // Default to connecting to new database and automatically stopping it on disconnect.
            connectCheckBox.setSelected(true);
            stopAfterLastDisconnectCheckBox.setSelected(true);
            connectCheckBox.addItemListener(this);
            databaseNameTextField.getDocument().addDocumentListener(this);
        }

        /**
         * Runs only for reloadType 1. It replaces the database name with the new file's name
         * without its extension, overwriting any name typed earlier.
         */
        public void refresh() {
            if (_unloadParameters.reloadType != 1) {
                return;
            }
            // Default database name to the new database file name without extension.
            databaseNameTextField.setText(SQLAnyUtils.getFileWithoutExtensionFromPath(_unloadParameters.newDatabaseFileName));
        }

        /**
         * Name and auto-stop controls follow the connect box. Proceeding needs a non-blank name
         * only when connecting.
         */
        public void enableComponents() {
            boolean connect = connectCheckBox.isSelected();
            databaseNameTextLabel.setEnabled(connect);
            databaseNameTextField.setEnabled(connect);
            stopAfterLastDisconnectCheckBox.setEnabled(connect);
            setProceedButtonsEnabled(!connect || (databaseNameTextField.getText().trim().length() > 0));
        }

        /**
         * Uses deploy rather than verify to store _connect, _newDatabaseName and
         * _stopAfterLastDisconnect, which the outer deploy reads.
         */
        public boolean deploy() {
            if (_unloadParameters.reloadType != 1) {
                _connect = false;
                _newDatabaseName = null;
                _stopAfterLastDisconnect = false;
                return true;
            }
            // When the connect box is unticked, all three values are cleared, so the outer deploy
            // skips starting and connecting.
            if (connectCheckBox.isSelected()) {
                _connect = true;
                _newDatabaseName = databaseNameTextField.getText().trim();
                _stopAfterLastDisconnect = stopAfterLastDisconnectCheckBox.isSelected();
            } else {
                _connect = false;
                _newDatabaseName = null;
                _stopAfterLastDisconnect = false;
            }
            return true;
        }

        public void releaseResources() {
            connectCheckBox.removeItemListener(this);
            databaseNameTextField.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }

        public void itemStateChanged(ItemEvent e) {
            enableComponents();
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
    }
}
