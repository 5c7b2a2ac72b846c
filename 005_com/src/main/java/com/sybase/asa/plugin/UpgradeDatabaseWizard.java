/*
 * A modal wizard gathers the options for upgrading one connected database, then passes them to
 * UpgradeDatabaseMessagesDialog when it finishes. showDialog stops with an error if nothing is
 * connected; otherwise it builds five or six pages, depending on a stored preference. When the
 * database page is verified, it caches the chosen database's properties in outer fields, and the
 * later pages read them in refresh and enableComponents. Each page's deploy writes its answer into
 * an outer field, and the wizard's own deploy hands all of them over. The jConnect page jumps past
 * the Java page for databases that are not legacy.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAConnection;
import com.sybase.asa.Server;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.DoNotShowAgainDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybMultiLineLabel;
import com.sybase.util.SybRadioButton;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Outer controller: its private fields are the state that all the inner page classes read and
 * write.
 */
class UpgradeDatabaseWizard extends SQLAnyBaseWizardDialogController {
    private static final ImageIcon ICON_UPGRADE_DB_WIZ = SQLAnyImageLoader.getImageIcon("upgradedbwiz", 1005);
    /**
     * Compared with the JDK version string reported by the selected database, to decide whether
     * the older-JDK radio button can be enabled.
     */
    private static final String STR_JDK_13 = "1.3";
    /**
     * Folder name added to the temp directory to make the default backup path for local servers.
     */
    private static final String STR_DEFAULT_BACKUP_DIRECTORY_NAME = "backup";

    /**
     * Starts as the database the caller passed in, which may be null and is used only to preselect
     * a table row. The database page's verify replaces it with the row the user picked.
     */
    private Database _database;
    private Vector<Database> _connectedDatabases;
    /**
     * Read once, when the wizard is built; the backup page's refresh uses it to build its default
     * directory.
     */
    private String _tempDirectory;
    /**
     * The fields from here through _javaVersionInstalled are filled only by the database page's
     * verify. Later pages use them in refresh, enableComponents, deploy and onWizardNext, so those
     * pages show stale values until a database has been verified.
     */
    private boolean _isLegacy;
    private Server _server;
    private boolean _isJConnectInstalled;
    private boolean _isJavaAvailable;
    private boolean _isJavaInstalled;
    private String _javaVersionInstalled;
    /**
     * Null means no backup. It is set by the backup page's deploy and passed to the messages
     * dialog.
     */
    private String _backupDirectory;

    private boolean _installJConnect;
    private boolean _installJava;
    /**
     * 1 when the newer JDK radio button is chosen, 0 otherwise. It is written only when Java is
     * installed, so otherwise it keeps its earlier value.
     */
    private byte _jdkVersion;
    private boolean _removeJava;
    private boolean _doShutdown;
    /**
     * Equals the total page count, because it is read after the shutdown page, the last one, is
     * added. That makes it the shutdown page's position counted from one.
     */
    private int _shutdownPageIndex;
    /**
     * These references exist so that the database page can mark these pages for refresh when the
     * selection changes.
     */
    private SQLAnyBaseWizardPageController _backupPage;
    private SQLAnyBaseWizardPageController _jConnectPage;
    private SQLAnyBaseWizardPageController _javaPage;

    /**
     * Returns false at once when no database is connected. Otherwise it returns the result of
     * rendering the modal dialog. The intro page is shown unless the stored preference has been
     * turned off; a missing preference counts as true.
     */
    static boolean showDialog(Window owner, Database database) {
        Vector<Database> connectedDatabases = SAConnection.getAllConnectedDatabases(false);
        if (connectedDatabases.isEmpty()) {
            Support.showError(owner, Support.getString("UPGRADE_WIZ_ERRM_NO_CONNECTIONS"));
            return false;
        }

        SCDialogSupport ds = Support.createDialogSupport(owner);
        ds.setDialogController(new UpgradeDatabaseWizard(ds, database, connectedDatabases, Support.getBooleanPreference(Support.getProfile(), "ShowUpgradeDatabaseWizIntro", true)));
        ds.setTitle(Support.getString("UPGRADE_WIZ_WINT"));
        ds.setResizable(true);
        ds.setStandardButtons(true);
        ds.setHelpButton(false);
        ds.setModal(true);
        return ds.render();
    }

    private UpgradeDatabaseWizard(SCDialogSupport ds, Database database, Vector<Database> connectedDatabases, boolean showIntroPage) {
        // The page array has one more slot when the intro page is shown. The pages are then added
        // in wizard order, and i counts the slots filled.
        super(ds, new SCPageController[showIntroPage ? 6 : 5]);
        _database = database;
        _connectedDatabases = connectedDatabases;
        _tempDirectory = Support.getTempDirectory();

        int i = 0;
        if (showIntroPage) {
            _pageControllers[i++] = new UpgradeDatabaseWizIntroPage(ds);
        }
        _pageControllers[i++] = new UpgradeDatabaseWizDatabasePage(ds);
        // Each chained assignment stores the page in the array and also in a field that the
        // database page's valueChanged uses.
        _pageControllers[i++] = _backupPage = new UpgradeDatabaseWizBackupPage(ds);
        _pageControllers[i++] = _jConnectPage = new UpgradeDatabaseWizJConnectPage(ds);
        _pageControllers[i++] = _javaPage = new UpgradeDatabaseWizJavaPage(ds);
        _pageControllers[i++] = new UpgradeDatabaseWizShutdownPage(ds);
        // i has already moved past the shutdown page, so this holds the page count, not the
        // shutdown page's zero-based index.
        _shutdownPageIndex = i;
    }

    /**
     * The answers collected by the page deploys are all passed to the messages dialog. The dialog
     * closes only when that call reports success.
     */
    public boolean deploy() {
        boolean ok = UpgradeDatabaseMessagesDialog.showDialog(getJDialog(),
                _database,
                _backupDirectory,
                _installJConnect,
                _installJava, _jdkVersion,
                _removeJava,
                _doShutdown);
        return Support.closeOnSuccess(_dialogSupport, ok);
    }

    /**
     * Clears the outer references before the base class releases the pages.
     */
    public void releaseResources() {
        _database = null;
        _connectedDatabases = null;
        _tempDirectory = null;
        _server = null;
        _javaVersionInstalled = null;
        _backupDirectory = null;
        _backupPage = null;
        _jConnectPage = null;
        _javaPage = null;

        super.releaseResources();
    }

    // Intro Wiz Page
    //
    static class UpgradeDatabaseWizIntroPage extends SQLAnyBaseWizardPageController {
        /**
         * Text is set at construction; the page has no refresh because it shows nothing that
         * depends on the selected database.
         */
        private SybMultiLineLabel introTextMultiLineLabel = new SybMultiLineLabel(Support.getString("UPGRADE_WIZ_SENT_INTRO"));
        private SybCheckBox doNotShowAgainCheckBox;

        private UpgradeDatabaseWizIntroPage(SCDialogSupport ds) {
            super(ds, UpgradeDatabaseWizard.ICON_UPGRADE_DB_WIZ, Support.getString("UPGRADE_WIZ_WIZT_INTRO"), Support.getString("UPGRADE_WIZ_WIZD_INTRO"));

            _panel.add(introTextMultiLineLabel,
                    1, 1, 0, 1, 1.0d, 0.0d,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(), 1, 2, 0, 1, 0.0d, 1.0d,
                    GridBagConstraints.CENTER,
                    GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            doNotShowAgainCheckBox = new SybCheckBox(Support.getString("UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN"));
            _panel.add(doNotShowAgainCheckBox,
                    1, 3, 0, 1, 0.0d, 0.0d,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);
        }

        public boolean deploy() {
            // Stores the inverse of the checkbox. Ticking it writes false, so the next showDialog
            // builds only five pages.
            Support.setBooleanPreference(Support.getProfile(), "ShowUpgradeDatabaseWizIntro", !doNotShowAgainCheckBox.isSelected());
            return true;
        }

        public void releaseResources() {
            super.releaseResources();
        }
    }

    // Choose Database Wiz Page
    //
    private class UpgradeDatabaseWizDatabasePage extends SQLAnyBaseWizardPageController implements ListSelectionListener {
        /**
         * Set to false once the user confirms upgrading a legacy database, so revisiting this page
         * does not ask again. valueChanged sets it back to true, so a newly picked legacy database
         * is asked about again.
         */
        private boolean _showUpgradeLegacyWarning = true;

        private SybLabel databaseTextLabel;

        private SQLAnyTable databasesTable = new SQLAnyTable(new SQLAnyTableColumnInfo[]{
                new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")),
                new SQLAnyTableColumnInfo(Support.getString("TBLH_USER"), Support.getString("TBLH_USER_TTIP")),
                new SQLAnyTableColumnInfo(Support.getString("TBLH_SERVER"), Support.getString("TBLH_SERVER_TTIP")),
                new SQLAnyTableColumnInfo(Support.getString("TBLH_COMPUTER"), Support.getString("TBLH_COMPUTER_TTIP"))});

        private UpgradeDatabaseWizDatabasePage(SCDialogSupport ds) {
            super(ds, UpgradeDatabaseWizard.ICON_UPGRADE_DB_WIZ, Support.getString("UPGRADE_WIZ_WIZT_DATABASE"), Support.getString("UPGRADE_WIZ_WIZD_DATABASE"));

            databasesTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            databasesTable.getScrollPane().setPreferredSize(new Dimension(600, 100));

            databaseTextLabel = new SybLabel(Support.getString("UPGRADE_WIZ_QUEM_DATABASE"));
            databaseTextLabel.setLabelFor(databasesTable);

            int indentation = 1;
            // databaseTextLabel
            _panel.add(databaseTextLabel,
                    indentation, 0, 0, 1, 0.0d, 0.0d,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            // databasesTable
            _panel.add(databasesTable.getScrollPane(), indentation, 1, 1, 0, 1.0d, 1.0d,
                    GridBagConstraints.WEST, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            _init();
        }

        /**
         * Adds one row per connected database, sorts by name, and then preselects the caller's
         * database if a row matches.
         */
        private void _init() {
            for (Database database : _connectedDatabases) {
                Server s = database.getServer();
                String server = s.getName();
                String computer = s.getMachineName();
                // A null or empty machine name is shown as a localized "unknown" placeholder
                // instead of a blank cell.
                if (computer == null || computer.length() == 0)
                    computer = Support.getString("LABL_UNKNOWN_PARENTHESIZED");
                // The first cell holds the Database object as user data; verify reads it back from
                // column 0.
                databasesTable.addRow(new Object[]{
                        new SQLAnyIconTextUserData(DatabaseBO.ICON_DATABASE, database.getName(), database),
                        database.getCurrentUser(),
                        server,
                        computer});
            }
            databasesTable.setSortColumn(0);

            if (_database != null) {
                // The lookup matches on name, current user and server name; findRow returns -1
                // when nothing matches, and then no row is selected.
                String[] values = {
                        _database.getName(),
                        _database.getCurrentUser(),
                        _database.getServer().getName()};
                int tableRow;
                if ((tableRow = databasesTable.findRow(values)) != -1) {
                    databasesTable.selectRow(tableRow);
                }
            }

            // The listener is added after the preselection. valueChanged calls the backup,
            // jConnect and Java pages, and the wizard constructor assigns those fields only after
            // this page is built, so they are still null at this point.
            databasesTable.addListSelectionListener(this);
        }

        public void refresh() {
            int row;
            // Scrolls the selected row into view when the page is shown again. Nothing happens
            // when no row is selected.
            if ((row = databasesTable.getSelectedRow()) != -1)
                databasesTable.scrollRectToVisible(databasesTable.getCellRect(row, 0, true));
        }

        public void enableComponents() {
            // Proceeding needs a selected row. verify uses getSelectedRow without checking for -1,
            // so it depends on this gate.
            setProceedButtonsEnabled(databasesTable.getSelectedRow() != -1);
        }

        public boolean verify() {
            // Every property is cached before any check runs, so the fields describe the chosen
            // database even when verify returns false.
            _database = (Database) databasesTable.getUserDataAt(databasesTable.getSelectedRow(), 0);
            _isLegacy = _database.isLegacy();
            _server = _database.getServer();
            _isJConnectInstalled = _database.isJConnectInstalled();
            _isJavaAvailable = _server.isJavaAvailable();
            _isJavaInstalled = _database.isJavaInstalled();
            _javaVersionInstalled = _database.getJDKVersion();

            // Databases on Windows CE servers are rejected, and the user stays on this page.
            if (_server.isWindowsCE()) {
                Support.showError(getJDialog(), Support.getString("UPGRADE_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED"));
                return false;
            }

            // Asked only for legacy databases, and only once per selection unless the stored
            // do-not-show-again preference suppresses it.
            if (_showUpgradeLegacyWarning && _isLegacy) {
                Boolean yes = DoNotShowAgainDialog.showDialog(
                        Support.getViewerFrame(),
                        Support.getString("UPGRADE_WIZ_QUES_UPGRADE_OR_UNLOAD"),
                        Support.getProfile(),
                        "WarnUpgradeLegacyDatabase",
                        true,
                        false,
                        true,
                        true,
                        false,
                        SQLAnySupport.getWarningImage(),
                        Support.getString("UPGRADE_WIZ_BTTN_RUN_UPGRADE_WIZARD"),
                        Support.getString("UPGRADE_WIZ_BTTN_RUN_UNLOAD_WIZARD"),
                        Support.getString("UPGRADE_WIZ_CHKB_ALWAYS_RUN_UPGRADE_WIZARD"));
                // A null answer is treated like a refusal, so the wizard switches to the unload
                // wizard.
                if (yes == null || !yes) {
                    // Run Unload Database Wizard instead.
                    final Database database = _database;
                    // A standard dialog button is clicked programmatically. The unload wizard is
                    // then queued with invokeLater, so it opens only after this event has
                    // finished.
                    _dialogSupport.getStandardButtonById(2).doClick();
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            UnloadDatabaseWizard.showDialog(Support.getViewerFrame(), database);
                        }
                    });
                    return false;
                } else {
                    // The user chose to upgrade, so the legacy question is not repeated while this
                    // selection stays.
                    _showUpgradeLegacyWarning = false;
                }
            }

            return true;
        }

        public void releaseResources() {
            databasesTable.removeListSelectionListener(this);
            databasesTable.destroy();
            super.releaseResources();
        }

        /**
         * A new selection makes the pages that depend on it refresh, and re-arms the legacy
         * warning.
         */
        public void valueChanged(ListSelectionEvent event) {
            _backupPage.setRefresh();
            _jConnectPage.setRefresh();
            _javaPage.setRefresh();
            _showUpgradeLegacyWarning = true;
            enableComponents();
        }
    }

    // Backup Database Wiz Page
    //
    private class UpgradeDatabaseWizBackupPage extends SQLAnyBaseWizardPageController implements ItemListener, DocumentListener {
        private SybMultiLineLabel backupTextMultiLineLabel = new SybMultiLineLabel(Support.getString("UPGRADE_WIZ_SENT_BACKUP_DATABASE"));
        private SQLAnyFileNameEditor backupDirectoryNameEditor;
        private SybCheckBox backupCheckBox;

        private UpgradeDatabaseWizBackupPage(SCDialogSupport ds) {
            super(ds, UpgradeDatabaseWizard.ICON_UPGRADE_DB_WIZ, Support.getString("UPGRADE_WIZ_WIZT_BACKUP"), Support.getString("UPGRADE_WIZ_WIZD_BACKUP"));

            int indentation = 1;

            // backupTextMultiLineLabel
            _panel.add(backupTextMultiLineLabel,
                    indentation, 0, 0, 1, 1.0d, 0.0d,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            // backupDirectoryNameEditor
            backupDirectoryNameEditor = new SQLAnyFileNameEditor((byte) 2, Support.getString("UPGRADE_WIZ_BTTE_BROWSE"), 3);
            backupDirectoryNameEditor.getTextField().setPreferredWidth(575);

            // backupCheckBox
            backupCheckBox = new SybCheckBox(Support.getString("UPGRADE_WIZ_CHKC_BACKUP_DATABASE"));
            _panel.add(backupCheckBox,
                    indentation, 1, 0, 1, 0.0d, 0.0d,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            // backupDirectoryNameEditor
            _panel.add(backupDirectoryNameEditor,
                    indentation, 2, 0, 1, 1.0d, 0.0d,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);

            // glue
            _panel.add(Box.createGlue(), indentation, 3, 0, 1, 0.0d, 1.0d,
                    GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        /**
         * The checkbox starts ticked, so a backup is the default.
         */
        private void _init() {
            backupDirectoryNameEditor.setDialogSupport(_dialogSupport);
            backupCheckBox.setSelected(true);
            // Listeners are added last so that enableComponents() is not
            // called before the components have been initialized.
            backupCheckBox.addItemListener(this);
            backupDirectoryNameEditor.addDocumentListener(this);
        }

        public void refresh() {
            // The editor is told whether the server is local before any default is set.
            backupDirectoryNameEditor.setConnectionLocal(_server.isLocal());
            // Pre-select a default backup directory for local servers
            if (_server.isLocal() && backupDirectoryNameEditor.getFileName().trim().length() == 0) {
                // For example, a temp directory of /tmp becomes /tmp/backup, with the joining done
                // by buildFullPathName.
                backupDirectoryNameEditor.setFileName(SQLAnyUtils.buildFullPathName(_tempDirectory, STR_DEFAULT_BACKUP_DIRECTORY_NAME));
            }
        }

        public void enableComponents() {
            // The directory field is enabled only while backup is ticked.
            boolean isSelected = backupCheckBox.isSelected();
            backupDirectoryNameEditor.setEnabled(isSelected);
            // Proceeding is allowed with backup unticked, or with a directory name that is not
            // blank after trimming. A name of only spaces counts as blank.
            setProceedButtonsEnabled(!isSelected || backupDirectoryNameEditor.getFileName().trim().length() > 0);
        }

        public boolean verify() {
            String backupDirectory = backupDirectoryNameEditor.getFileName().trim();
            // The directory is checked only for local servers. On a remote server the path is
            // accepted as typed.
            if (backupCheckBox.isSelected() && _server.isLocal() && !SQLAnyUtils.isExistingDirectory(backupDirectory)) {
                String msg = MessageText.format(Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"), new Object[]{backupDirectory});
                // 0 is taken as the Yes answer. Any other answer keeps the user on this page
                // without creating anything.
                if (Support.showQuestionYesNo(getJDialog(), msg) == 0) {
                    // If creating the directory fails, an error is shown and focus goes back to
                    // the path field so it can be corrected.
                    if (!SQLAnyUtils.createDirectory(backupDirectory)) {
                        Support.showError(getJDialog(), MessageText.format(Support.getString("ERRM_CREATE_DIRECTORY_FAILED"), new Object[]{backupDirectory}));
                        backupDirectoryNameEditor.getTextField().requestFocusInWindow();
                        return false;
                    }
                } else {
                    return false;
                }
            }

            return true;
        }

        public boolean deploy() {
            // Unticked means no backup, which is passed on as a null directory.
            if (backupCheckBox.isSelected()) {
                _backupDirectory = backupDirectoryNameEditor.getFileName().trim();
            } else {
                _backupDirectory = null;
            }

            return true;
        }

        public void releaseResources() {
            backupCheckBox.removeItemListener(this);
            backupDirectoryNameEditor.removeDocumentListener(this);

            super.releaseResources();
        }

        /**
         * Toggling the checkbox re-evaluates which controls and buttons are enabled.
         */
        public void itemStateChanged(ItemEvent event) {
            enableComponents();
        }

        // For DocumentListener
        public void changedUpdate(DocumentEvent event) {
            enableComponents();
        }

        public void insertUpdate(DocumentEvent event) {
            enableComponents();
        }

        public void removeUpdate(DocumentEvent event) {
            enableComponents();
        }
    }

    // Install/Update JConnect Wiz Page
    //
    private class UpgradeDatabaseWizJConnectPage extends SQLAnyBaseWizardPageController {
        private SybMultiLineLabel installJConnectTextMultiLineLabel;
        private SybCheckBox installJConnectCheckBox;
        private SybMultiLineLabel currentJConnectSettingMultiLineLabel;

        private UpgradeDatabaseWizJConnectPage(SCDialogSupport ds) {
            super(ds, UpgradeDatabaseWizard.ICON_UPGRADE_DB_WIZ, Support.getString("UPGRADE_WIZ_WIZT_JCONNECT"), Support.getString("UPGRADE_WIZ_WIZD_JCONNECT"), 16777312);

            int indentation = 1;

            // installJConnectTextMultiLineLabel
            installJConnectTextMultiLineLabel = new SybMultiLineLabel(Support.getString("UPGRADE_WIZ_SENT_INSTALL_JCONNECT"));
            _panel.add(installJConnectTextMultiLineLabel,
                    indentation, 0, 0, 1, 1.0d, 0.0d,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            // installJConnectCheckBox
            installJConnectCheckBox = new SybCheckBox(Support.getString("UPGRADE_WIZ_CHKB_INSTALL_JCONNECT"));
            _panel.add(installJConnectCheckBox,
                    indentation, 1, 0, 1, 0.0d, 0.0d,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            // currentJConnectSettingMultiLineLabel
            currentJConnectSettingMultiLineLabel = new SybMultiLineLabel();
            _panel.add(currentJConnectSettingMultiLineLabel,
                    indentation, 2, 0, 1, 1.0d, 0.0d,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            // glue
            _panel.add(Box.createGlue(), indentation, 3, 0, 1, 0.0d, 1.0d,
                    GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        public void _init() {
            // Ticked by default, so jConnect is installed unless the user unticks it.
            installJConnectCheckBox.setSelected(true);
        }

        public void refresh() {
            // The note is chosen from the cached installed flag of the most recently verified
            // database.
            currentJConnectSettingMultiLineLabel.setText(
                    Support.getString(_isJConnectInstalled ? "UPGRADE_WIZ_NOTE_JCONNECT_INSTALLED" : "UPGRADE_WIZ_NOTE_JCONNECT_NOT_INSTALLED"));
        }

        public void enableComponents() {
            // The box is disabled when jConnect is already installed, but it keeps its state.
            // deploy reads it either way, so a box still ticked reports true.
            installJConnectCheckBox.setEnabled(!_isJConnectInstalled);
        }

        public boolean deploy() {
            _installJConnect = installJConnectCheckBox.isSelected();

            return true;
        }

        /**
         * -1 from the base class stops navigation. Otherwise legacy databases get 0 and move on to
         * the Java page, while other databases get the shutdown page's position and skip the Java
         * page.
         */
        public int onWizardNext() {
            if (super.onWizardNext() == -1) {
                return -1;
            }

            // Only legacy databases go on to the Java page
            return _isLegacy ? 0 : _shutdownPageIndex;
        }

        public void releaseResources() {
            super.releaseResources();
        }
    }

    // Install/Update/Remove Java Wiz Page
    //
    private class UpgradeDatabaseWizJavaPage extends SQLAnyBaseWizardPageController implements ItemListener {
        private SybMultiLineLabel installJavaTextMultiLineLabel;
        private SybCheckBox installJavaCheckBox;
        private SybMultiLineLabel javaVersionTextMultiLineLabel;
        private SybRadioButton jdk11RadioButton;
        private SybRadioButton jdk13RadioButton;
        private SybCheckBox removeJavaCheckBox;
        private SybMultiLineLabel currentJavaSettingMultiLineLabel;

        private UpgradeDatabaseWizJavaPage(SCDialogSupport ds) {
            super(ds, UpgradeDatabaseWizard.ICON_UPGRADE_DB_WIZ, Support.getString("UPGRADE_WIZ_WIZT_JAVA"), Support.getString("UPGRADE_WIZ_WIZD_JAVA"), 16777312);

            int indentation = 1;

            // installJavaTextMultiLineLabel
            installJavaTextMultiLineLabel = new SybMultiLineLabel(Support.getString("UPGRADE_WIZ_SENT_INSTALL_JAVA"));
            _panel.add(installJavaTextMultiLineLabel,
                    indentation, 0, 0, 1, 1.0d, 0.0d,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            // installJavaCheckBox
            installJavaCheckBox = new SybCheckBox(Support.getString("UPGRADE_WIZ_CHKB_INSTALL_JAVA"));
            // javaVersionTextMultiLineLabel
            javaVersionTextMultiLineLabel = new SybMultiLineLabel(Support.getString("UPGRADE_WIZ_QUES_JAVA_VERSION"));
            // jdk11RadioButton
            jdk11RadioButton = new SybRadioButton(Support.getString("UPGRADE_WIZ_RADB_JDK_11"));
            // jdk13RadioButton
            jdk13RadioButton = new SybRadioButton(Support.getString("UPGRADE_WIZ_RADB_JDK_13"));

            // The two JDK radio buttons are grouped, so selecting one deselects the other.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[]{jdk11RadioButton, jdk13RadioButton});

            _panel.add(installJavaCheckBox,
                    indentation, 1, 0, 1, 0.0d, 0.0d,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_FIRST, 0, 0);

            _panel.add(javaVersionTextMultiLineLabel,
                    indentation, 2, 0, 1, 1.0d, 0.0d,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS_INDENT_MIDDLE, 0, 0);

            // jdk11RadioButton
            _panel.add(jdk11RadioButton,
                    indentation, 3, 1, 1, 0.0d, 0.0d,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_INDENT_MIDDLE, 0, 0);

            // jdk13RadioButton
            _panel.add(jdk13RadioButton,
                    2, 3, 1, 1, 0.0d, 0.0d,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);

            // removeJavaCheckBox
            removeJavaCheckBox = new SybCheckBox(Support.getString("UPGRADE_WIZ_CHKB_REMOVE_JAVA"));
            _panel.add(removeJavaCheckBox,
                    indentation, 4, 0, 1, 0.0d, 0.0d,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            // currentJavaSettingMultiLineLabel
            currentJavaSettingMultiLineLabel = new SybMultiLineLabel();
            _panel.add(currentJavaSettingMultiLineLabel,
                    indentation, 5, 0, 1, 1.0d, 0.0d,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            // glue
            _panel.add(Box.createGlue(), indentation, 6, 0, 1, 0.0d, 1.0d,
                    GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        private void _init() {
            // The newer JDK is preselected. Listeners go only on the two checkboxes, which must
            // stay mutually exclusive.
            jdk13RadioButton.setSelected(true);
            installJavaCheckBox.addItemListener(this);
            removeJavaCheckBox.addItemListener(this);
        }

        public void refresh() {
            // Install is cleared when the server cannot provide Java, and remove is cleared when
            // nothing is installed. A state left over from an earlier database then cannot reach
            // deploy.
            if (!_isJavaAvailable) {
                installJavaCheckBox.setSelected(false);
            }
            if (!_isJavaInstalled) {
                removeJavaCheckBox.setSelected(false);
            }

            // The status note has three cases in order: server without Java, Java not installed,
            // or Java installed with its version put into the message.
            if (!_isJavaAvailable) {
                currentJavaSettingMultiLineLabel.setText(Support.getString("UPGRADE_WIZ_NOTE_JAVA_NOT_AVAILABLE"));
            } else if (!_isJavaInstalled) {
                currentJavaSettingMultiLineLabel.setText(Support.getString("UPGRADE_WIZ_NOTE_JAVA_NOT_INSTALLED"));
            } else {
                currentJavaSettingMultiLineLabel.setText(MessageText.format(Support.getString("UPGRADE_WIZ_NOTE_JAVA_INSTALLED"), new Object[]{_javaVersionInstalled}));
            }
        }

        public void enableComponents() {
            boolean isSelected = installJavaCheckBox.isSelected();
            // Whether a checkbox can be used depends on the server and database; whether the
            // version controls are active depends on the install box.
            installJavaCheckBox.setEnabled(_isJavaAvailable);
            javaVersionTextMultiLineLabel.setEnabled(isSelected);
            // The older JDK can be chosen only while install is ticked, and only if the database
            // does not already report version "1.3".
            jdk11RadioButton.setEnabled(isSelected && (!_isJavaInstalled || !_javaVersionInstalled.equals(STR_JDK_13)));
            jdk13RadioButton.setEnabled(isSelected);
            removeJavaCheckBox.setEnabled(_isJavaInstalled);
        }

        public boolean deploy() {
            // Non-legacy databases skip this page through onWizardNext, so both Java actions are
            // forced off whatever the boxes show.
            if (_isLegacy) {
                _installJava = installJavaCheckBox.isSelected();
                _removeJava = removeJavaCheckBox.isSelected();
                // The JDK choice is recorded only when installing: the newer button maps to 1 and
                // the older to 0.
                if (_installJava) {
                    if (jdk13RadioButton.isSelected()) {
                        _jdkVersion = 1;
                    } else {
                        _jdkVersion = 0;
                    }
                }
            } else {
                _installJava = false;
                _removeJava = false;
            }

            return true;
        }

        public void releaseResources() {
            installJavaCheckBox.removeItemListener(this);
            removeJavaCheckBox.removeItemListener(this);

            super.releaseResources();
        }

        /**
         * Ticking one checkbox unticks the other, so install and remove are never both chosen. The
         * deselection fires this listener again, and that event only refreshes the enabled states.
         */
        public void itemStateChanged(ItemEvent event) {
            if (event.getStateChange() == ItemEvent.SELECTED) {
                Object source = event.getSource();
                if (source == installJavaCheckBox) {
                    removeJavaCheckBox.setSelected(false);
                } else if (source == removeJavaCheckBox) {
                    installJavaCheckBox.setSelected(false);
                }
            }

            enableComponents();
        }
    }

    // Shutdown Wiz Page
    //
    private class UpgradeDatabaseWizShutdownPage extends SQLAnyBaseWizardPageController {
        private SybMultiLineLabel shutdownDatabaseTextMultiLineLabel;
        private SybCheckBox shutdownDatabaseCheckBox;
        private SybLabel finishTextLabel;

        private UpgradeDatabaseWizShutdownPage(SCDialogSupport ds) {
            super(ds, UpgradeDatabaseWizard.ICON_UPGRADE_DB_WIZ, Support.getString("UPGRADE_WIZ_WIZT_STOP_DATABASE"), Support.getString("UPGRADE_WIZ_WIZD_STOP_DATABASE"), 16777280);

            int indentation = 1;

            // shutdownDatabaseCheckBox
            shutdownDatabaseCheckBox = new SybCheckBox(Support.getString("UPGRADE_WIZ_CHKB_STOP_DATABASE"));

            // shutdownDatabaseTextMultiLineLabel
            shutdownDatabaseTextMultiLineLabel = new SybMultiLineLabel(Support.getString("UPGRADE_WIZ_SENT_STOP_DATABASE"));
            _panel.add(shutdownDatabaseTextMultiLineLabel,
                    indentation, 0, 0, 1, 1.0d, 0.0d,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            // shutdownDatabaseCheckBox
            _panel.add(shutdownDatabaseCheckBox,
                    indentation, 1, 0, 1, 0.0d, 0.0d,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            // glue
            _panel.add(Box.createGlue(), indentation, 2, 0, 1, 0.0d, 1.0d,
                    GridBagConstraints.CENTER,
                    GridBagConstraints.VERTICAL,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            finishTextLabel = new SybLabel(Support.getString("UPGRADE_WIZ_SENT_FINISH"));
            _panel.add(finishTextLabel,
                    indentation, 3, 0, 1, 0.0d, 0.0d,
                    GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);

            _init();
        }

        private void _init() {
            // Stopping the database is the default.
            shutdownDatabaseCheckBox.setSelected(true);
        }

        public boolean deploy() {
            // The final answer is read here and then passed on by the wizard's deploy.
            _doShutdown = shutdownDatabaseCheckBox.isSelected();

            return true;
        }

        public void releaseResources() {
            super.releaseResources();
        }
    }
}
