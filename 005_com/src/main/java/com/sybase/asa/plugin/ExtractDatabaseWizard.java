/*
 * Runs a modal, multi-page wizard that extracts a remote user's database from a connected source
 * database. The result can go to a reload script file, into a newly created database file, or into
 * another connected database. Each page reads the user's choices and writes them into one shared
 * ExtractParameters object. The enclosing controller holds state that is computed on one page and
 * read on later ones, such as the chosen source database, its remote users and the server's page
 * size and encryption capabilities. Pages mark each other for refresh through setRefresh when a
 * choice they depend on changes. Several onWizardNext overrides jump to recorded page positions,
 * so that going forward only the pages for the chosen reload type are visited.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.asa.Server;
import com.sybase.asa.User;
import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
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
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Owns the page array, the shared ExtractParameters and the cross-page fields. Every page class
 * except the intro page is an inner class, so it reads and writes these fields directly rather
 * than passing values along.
 */
class ExtractDatabaseWizard extends SQLAnyBaseWizardDialogController {
    /**
     * Database passed in by the caller. It is used only to preselect the matching row on the
     * database page and may be null.
     */
    private Database _database;
    /**
     * Remote user passed in by the caller. It is used only to preselect a row by name on the
     * remote user page and may be null.
     */
    private User _remoteUser;
    /**
     * One list shared by both database tables. The existing database page appends new connections
     * to it, so the source database page sees them after its next refresh.
     */
    private Vector<Database> _connectedDatabases;
    private String _tempDirectory;
    /**
     * Set by the database page's verify from the selected row. The remote user page's verify later
     * reads it to look up users and message types, so that page must not verify before the
     * database page has.
     */
    private DatabaseBO _databaseBO;
    /**
     * Remote users of the chosen database, rebuilt on each database page verify and shown by the
     * remote user page's refresh.
     */
    private ArrayList<UserBO> _remoteUserBOs;
    /**
     * The single parameter object that every page fills in and that deploy hands to the messages
     * dialog. Pages that do not apply to the chosen reload type reset their own fields to null,
     * zero or false.
     */
    private ExtractParameters _extractParameters;
    /**
     * Server facts cached by the database page's verify. The reload type page uses the local flag
     * to allow a new database, and the new database page uses the page sizes and encryption flags
     * to limit its options.
     */
    private boolean _isConnectionLocal;
    /**
     * Largest page size the server reports. For a legacy source it is forced to 32768, which
     * enables every page size button on the new database page.
     */
    private int _serverPageSize;
    private int _serverDefaultPageSize;
    /**
     * Table encryption is offered only for non-legacy servers. Plain AES is offered unless the
     * server runs in FIPS mode, and AES FIPS only when the server reports it available.
     */
    private boolean _isTableEncryptionSupported;
    private boolean _isAESEncryptionSupported;
    private boolean _isAESFipsEncryptionSupported;
    /**
     * These three fields are written by the connect page's deploy and read by the wizard's own
     * deploy to decide whether to start the new database and connect to it.
     */
    private boolean _connect;
    private String _newDatabaseName;
    private boolean _stopAfterLastDisconnect;
    /**
     * Each index is recorded after i has been incremented, so it equals the page's array slot plus
     * one. With the intro shown, the reload file page sits in slot 5 and _reloadFilePageIndex is
     * 6; without the intro it sits in slot 4 and the index is 5. The onWizardNext overrides return
     * these values.
     */
    private int _reloadFilePageIndex;
    private int _newDatabasePageIndex;
    private int _existingDatabasePageIndex;
    private int _structurePageIndex;
    private int _partsPageIndex;
    private int _dataPageIndex;
    private int _connectPageIndex;
    /**
     * Page references are kept so that one page can call setRefresh on another when a value it
     * depends on changes.
     */
    private SQLAnyBaseWizardPageController _databasePage;
    private SQLAnyBaseWizardPageController _remoteUserPage;
    private SQLAnyBaseWizardPageController _reloadTypePage;
    private SQLAnyBaseWizardPageController _newDatabasePage;
    private SQLAnyBaseWizardPageController _structurePage;
    private SQLAnyBaseWizardPageController _dataPage;
    private SQLAnyBaseWizardPageController _connectPage;
    /**
     * Header icon shared by every page of this wizard.
     */
    private static final ImageIcon ICON_EXTRACT_DB_WIZ =
            SQLAnyImageLoader.getImageIcon("extractdbwiz", 1005);
    private static final String STR_DEFAULT_RELOAD_FILE_NAME = "reload.sql";
    private static final String STR_DEFAULT_EXTRACT_DIR_NAME = "extract";

    /**
     * Entry point. It collects the currently connected databases, builds the dialog and renders it
     * modally. It returns false without opening anything when no database is connected; otherwise
     * it returns whatever render reports.
     */
    static boolean showDialog(Window owner, Database database, User remoteUser) {
        Vector connectedDatabases = SAConnection.getAllConnectedDatabases(false);

        // With no connection there is no source to extract from, so an error is shown instead of
        // the wizard.
        if (connectedDatabases.isEmpty()) {
            Support.showError(owner, Support.getString("EXTRACT_WIZ_ERRM_NO_CONNECTIONS"));

            return false;
        }

        SCDialogSupport dialogSupport = Support.createDialogSupport(owner);

        // The ShowExtractDatabaseWizIntro preference, true by default, decides whether the intro
        // page is part of the page array. The intro page's deploy writes this preference back.
        dialogSupport.setDialogController(
                new ExtractDatabaseWizard(dialogSupport, database, remoteUser,
                        connectedDatabases,
                        Support.getBooleanPreference(Support.getProfile(), "ShowExtractDatabaseWizIntro", true)));
        dialogSupport.setTitle(Support.getString("EXTRACT_WIZ_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);

        // Blocks until the modal dialog closes; the boolean result is passed straight back to the
        // caller.
        return dialogSupport.render();
    }

    /**
     * Builds the pages in a fixed order, which is also the default forward order. The optional
     * intro shifts every later slot by one, so the recorded page indices are computed from the
     * running counter rather than fixed.
     */
    private ExtractDatabaseWizard(SCDialogSupport dialogSupport, Database database, User remoteUser,
            Vector<Database> connectedDatabases, boolean showIntro) {
        // 12 slots with the intro, 11 without. That matches the eleven pages that are always
        // created plus the optional intro.
        super(dialogSupport, new SCPageController[showIntro ? 12 : 11]);

        _database = database;
        _remoteUser = remoteUser;
        _connectedDatabases = connectedDatabases;
        _tempDirectory = Support.getTempDirectory();
        _extractParameters = new ExtractParameters();

        // Running slot counter. It starts at 0 and advances once per page, so every later slot
        // depends on whether the intro was added.
        int i = 0;

        if (showIntro) {
            _pageControllers[ i++ ] =
                    new ExtractDatabaseWizIntroPage(dialogSupport);
        }

        // The database page is built before the remote user and other pages are assigned to their
        // fields. Its _init therefore adds its selection listener only after selecting rows, so
        // that valueChanged cannot reach those still-null fields during construction.
        _pageControllers[ i++ ] = _databasePage =
                new ExtractDatabaseWizDatabasePage(dialogSupport);
        _pageControllers[ i++ ] = new ExtractDatabaseWizIsolationLevelPage(dialogSupport);
        _pageControllers[ i++ ] = _remoteUserPage =
                new ExtractDatabaseWizRemoteUserPage(dialogSupport);
        _pageControllers[ i++ ] = _reloadTypePage =
                new ExtractDatabaseWizReloadTypePage(dialogSupport);
        _pageControllers[ i++ ] = new ExtractDatabaseWizReloadFilePage(dialogSupport);
        // Recorded after the increment, so the value is one past the reload file page's slot.
        _reloadFilePageIndex = i;
        _pageControllers[ i++ ] = _newDatabasePage =
                new ExtractDatabaseWizNewDatabasePage(dialogSupport);
        _newDatabasePageIndex = i;
        _pageControllers[ i++ ] = new ExtractDatabaseWizExistingDatabasePage(dialogSupport);
        _existingDatabasePageIndex = i;
        _pageControllers[ i++ ] = _structurePage =
                new ExtractDatabaseWizStructurePage(dialogSupport);
        _structurePageIndex = i;
        _pageControllers[ i++ ] = new ExtractDatabaseWizPartsPage(dialogSupport);
        _partsPageIndex = i;
        _pageControllers[ i++ ] = _dataPage = new ExtractDatabaseWizDataPage(dialogSupport);
        _dataPageIndex = i;
        _pageControllers[ i++ ] = _connectPage =
                new ExtractDatabaseWizConnectPage(dialogSupport);
        _connectPageIndex = i;
    }

    /**
     * Runs once the user finishes. It performs the extraction through
     * ExtractDatabaseMessagesDialog using the filled ExtractParameters and then optionally starts
     * and connects to the new database. It relies on the connect page's deploy having set
     * _connect, _newDatabaseName and _stopAfterLastDisconnect.
     */
    @Override
    public boolean deploy() {
        // A fresh, unique connection name is generated from the source database on every finish.
        _extractParameters.connectionName =
                Support.createUniqueConnectionName(_extractParameters.database);

        boolean extracted = ExtractDatabaseMessagesDialog.showDialog(
                getJDialog(), _extractParameters);

        // A failed or cancelled extraction returns false without attempting to start anything.
        if (!extracted) {
            return false;
        }

        // Starting and connecting applies only to reload type 1, a new database file, and only
        // when the connect page's check box was ticked.
        if (_extractParameters.reloadType == 1 && _connect) {
            try {
                // The new database file is started on the same server that hosts the source
                // database. It uses the name and auto-stop choice from the connect page and the
                // encryption key from the new database page, which is null when encryption was
                // off.
                _extractParameters.database.getServer().startDatabase(
                        _extractParameters.newDatabaseFileName, _newDatabaseName,
                        _extractParameters.encryptionKey, _stopAfterLastDisconnect);

                // Copies the source's connection info and swaps only the database name, so the new
                // connection reuses the source's other logon details but targets the newly started
                // database.
                ASAConnectionInfo connectionInfo = new ASAConnectionInfo(
                        _extractParameters.database.getConnectionInfo());

                connectionInfo.databaseName = _newDatabaseName;

                Support.connect(getJDialog(), connectionInfo, false, true);
            } catch (SAException saException) {
                Support.showSAException(getJDialog(), saException,
                        Support.getString("SERVER_ERRM_START_DATABASE_FAILED"));
            }
        }

        // The value passed is the extraction result, which is true on this path even if starting
        // the new database failed.
        return Support.closeOnSuccess(_dialogSupport, extracted);
    }

    /**
     * Drops references held by the controller and its page fields before the base class releases
     * its own resources.
     */
    @Override
    public void releaseResources() {
        _database = null;
        _connectedDatabases = null;
        _tempDirectory = null;
        _extractParameters = null;
        _newDatabaseName = null;
        _databasePage = null;
        _remoteUserPage = null;
        _reloadTypePage = null;
        _newDatabasePage = null;
        _structurePage = null;
        _dataPage = null;
        _connectPage = null;

        super.releaseResources();
    }

    
    /**
     * Optional first page with explanatory text and a check box that hides this page on later
     * runs. It is static because it needs no wizard state.
     */
    static class ExtractDatabaseWizIntroPage extends SQLAnyBaseWizardPageController {
        private SybCheckBox doNotShowAgainCheckBox;
        private SybMultiLineLabel introTextMultiLineLabel;

        private ExtractDatabaseWizIntroPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_EXTRACT_DB_WIZ, Support.getString("EXTRACT_WIZ_WIZT_INTRO"),
                    Support.getString("EXTRACT_WIZ_WIZD_INTRO"));

            introTextMultiLineLabel = new SybMultiLineLabel(Support.getString("EXTRACT_WIZ_SENT_INTRO"));
            _panel.add(introTextMultiLineLabel, 1, 1, 0, 1, 1.0, 0.0, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(), 1, 2, 0, 1, 0.0, 1.0, 10, 3,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            doNotShowAgainCheckBox = new SybCheckBox(Support.getString("UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN"));
            _panel.add(doNotShowAgainCheckBox, 1, 3, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS, 0, 0);
        }

        /**
         * Stores the inverse of the check box: ticking it saves false, so the next showDialog
         * builds the wizard without the intro page.
         */
        @Override
        public boolean deploy() {
            Support.setBooleanPreference(Support.getProfile(),
                    "ShowExtractDatabaseWizIntro", !doNotShowAgainCheckBox.isSelected());

            return true;
        }

        @Override
        public void releaseResources() {
            super.releaseResources();
        }
    }

    
    /**
     * Lets the user pick the source database from all connected databases. Its verify rejects
     * unsuitable sources and caches the remote users and server capabilities that later pages
     * depend on.
     */
    private class ExtractDatabaseWizDatabasePage extends SQLAnyBaseWizardPageController
            implements ListSelectionListener {
        private SQLAnyTable databasesTable;
        private SybLabel databaseTextLabel;
        /**
         * When false, valueChanged ignores selection events. refresh clears it while it clears and
         * refills the table, so rebuilding rows does not mark the other pages for refresh.
         */
        private boolean _processListSelectionEvents = true;

        private ExtractDatabaseWizDatabasePage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_EXTRACT_DB_WIZ, Support.getString("EXTRACT_WIZ_WIZT_DATABASE"),
                    Support.getString("EXTRACT_WIZ_WIZD_DATABASE"));

            SQLAnyTableColumnInfo[] columnInfos = new SQLAnyTableColumnInfo[4];

            columnInfos[0] = new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"),
                    Support.getString("TBLH_NAME_TTIP"));
            columnInfos[1] = new SQLAnyTableColumnInfo(Support.getString("TBLH_USER"),
                    Support.getString("TBLH_USER_TTIP"));
            columnInfos[2] = new SQLAnyTableColumnInfo(Support.getString("TBLH_SERVER"),
                    Support.getString("TBLH_SERVER_TTIP"));
            columnInfos[3] = new SQLAnyTableColumnInfo(Support.getString("TBLH_COMPUTER"),
                    Support.getString("TBLH_COMPUTER_TTIP"));
            databasesTable = new SQLAnyTable(columnInfos);
            databasesTable.setSelectionMode(0);
            databasesTable.getScrollPane().setPreferredSize(new Dimension(600, 100));
            databaseTextLabel = new SybLabel(Support.getString("EXTRACT_WIZ_QUEM_DATABASE"));
            databaseTextLabel.setLabelFor(databasesTable);
            _panel.add(databaseTextLabel, 1, 0, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(databasesTable.getScrollPane(), 1, 1, 0, 0, 1.0, 1.0, 17, 1,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _init();
        }

        /**
         * Fills the table and preselects the caller's database. The listener is registered last,
         * so neither the fill nor the preselection fires valueChanged while the other page fields
         * may still be null.
         */
        private void _init() {
            refresh();

            if (_database != null) {
                // Matching uses the name, current user and server name, the first three columns.
                // The machine column is left out, so it can show the unknown label without
                // affecting the match.
                String[] selectedRow = new String[3];
                selectedRow[0] = _database.getName();
                selectedRow[1] = _database.getCurrentUser();
                selectedRow[2] = _database.getServer().getName();

                int row = databasesTable.findRow(selectedRow);

                if (row != -1) {
                    databasesTable.selectRow(row);
                }
            }

            databasesTable.addListSelectionListener(this);
        }

        /**
         * Rebuilds the table from _connectedDatabases while keeping the current selection. The
         * selected row's three key column texts are saved first, the rows are replaced and sorted,
         * and the same key is then searched for again.
         */
        @Override
        public void refresh() {
            int row = databasesTable.getSelectedRow();
            String[] selectedRow = null;

            // Selection events fired while clearing and reselecting rows must not mark other pages
            // for refresh, so they are suppressed until the table is rebuilt.
            _processListSelectionEvents = false;

            if (row != -1) {
                selectedRow = new String[3];
                selectedRow[0] = databasesTable.getTextAt(row, 0);
                selectedRow[1] = databasesTable.getTextAt(row, 1);
                selectedRow[2] = databasesTable.getTextAt(row, 2);
            }

            databasesTable.clear();

            // Each row stores the Database object as user data in column 0. verify reads it back
            // from there rather than from the displayed text.
            for (Database database : _connectedDatabases) {
                Server server = database.getServer();
                String machineName = server.getMachineName();

                databasesTable.addRow(new Object[] {
                    new SQLAnyIconTextUserData(DatabaseBO.ICON_DATABASE,
                            database.getName(), database),
                    database.getCurrentUser(),
                    server.getName(),
                    machineName != null && machineName.length() != 0 ?
                            machineName :
                            Support.getString("LABL_UNKNOWN_PARENTHESIZED")
                });
            }

            // Sorting happens before the saved key is searched for again, so the row index found
            // is valid in the sorted order.
            databasesTable.setSortColumn(0);

            if (selectedRow != null) {
                row = databasesTable.findRow(selectedRow);

                if (row != -1) {
                    databasesTable.selectRow(row);
                }
            }

            // Events are re-enabled before the final scroll, and the scroll only brings an already
            // selected row into view.
            _processListSelectionEvents = true;
            row = databasesTable.getSelectedRow();

            if (row != -1) {
                databasesTable.scrollRectToVisible(databasesTable.getCellRect(row, 0, true));
            }
        }

        /**
         * Next is enabled only while a row is selected, so verify can read the selected row.
         */
        @Override
        public void enableComponents() {
            setProceedButtonsEnabled(databasesTable.getSelectedRow() != -1);
        }

        /**
         * Rejects legacy databases and Windows CE servers, a database without a publisher and a
         * database without remote users. On success it records the source database and server
         * capabilities for the following pages, and each rejection returns false after showing an
         * error.
         */
        @Override
        public boolean verify() {
            int row = databasesTable.getSelectedRow();
            Database database = (Database) databasesTable.getUserDataAt(row, 0);
            Server server = database.getServer();

            if (database.isLegacy()) {
                Support.showError(getJDialog(), Support.getString("EXTRACT_WIZ_ERRM_CANT_EXTRACT_FROM_LEGACY_DATABASE"));

                return false;
            }

            if (server.isWindowsCE()) {
                Support.showError(getJDialog(), Support.getString("EXTRACT_WIZ_ERRM_WINDOWS_CE_NOT_SUPPORTED"));

                return false;
            }

            try {
                // The business objects are found by server name and then by the database's display
                // name. These are the objects that expose the publisher and the remote user set.
                ServerBO serverBO = Support.getProviderBO().findServerBO(server.getName());

                _databaseBO = serverBO.findDatabaseBO(DatabaseBO.getDisplayName(database));

                // Without a publisher there is no replication setup to extract, so the page
                // refuses to proceed and returns focus to the table.
                if (_databaseBO.getUserSetBO().getPublisherBO() == null) {
                    Support.showError(getJDialog(), Support.getString("EXTRACT_WIZ_ERRM_NO_PUBLISHER"));
                    databasesTable.requestFocusInWindow();

                    return false;
                }
            } catch (SQLAnyException sqlAnyException) {
                Support.showSQLAnyException(getJDialog(), sqlAnyException);

                return false;
            }

            try {
                _remoteUserBOs = new ArrayList<UserBO>();

                UserBO userBO;

                // The for loop's update clause adds each user after the body has fetched it, so
                // every item returned by the iterator ends up in _remoteUserBOs in iteration
                // order.
                for (Iterator userBOs =
                        _databaseBO.getSQLRemoteUserSetBO().getItems(1);
                        userBOs.hasNext(); _remoteUserBOs.add(userBO)) {
                    userBO = (UserBO) userBOs.next();
                }

                // An empty remote user list would leave the next page with nothing to choose, so
                // this is reported here instead.
                if (_remoteUserBOs.size() == 0) {
                    Support.showError(getJDialog(), Support.getString("EXTRACT_WIZ_ERRM_NO_REMOTE_USERS"));
                    databasesTable.requestFocusInWindow();

                    return false;
                }

                // The source is stored in the parameters only after every check has passed. A
                // rejected database therefore never replaces a previously accepted one.
                _extractParameters.database = (Database) databasesTable.getUserDataAt(
                        databasesTable.getSelectedRow(), 0);

                server = _extractParameters.database.getServer();

                // Whether the server is local decides whether a new database file can be created.
                // The reload type page disables that option otherwise.
                _isConnectionLocal = server.isLocal();
                // A legacy database gives 32768 instead of asking the server. The new database
                // page compares its buttons against this value, so 32768 enables all five.
                _serverPageSize = _extractParameters.database.isLegacy() ?
                        32768 : server.getPageSize();
                // The default page size is used only by the new database page's refresh to choose
                // between 2048 and 4096 as the initial selection.
                _serverDefaultPageSize = server.getDefaultPageSize();
                _isTableEncryptionSupported = !server.isLegacy();
                _isAESEncryptionSupported = !server.isFipsMode();
                _isAESFipsEncryptionSupported = server.isFipsAvailable();
            } catch (SQLAnyException sqlAnyException) {
                Support.showSQLAnyException(getJDialog(), sqlAnyException);

                return false;
            }

            return true;
        }

        @Override
        public void releaseResources() {
            databasesTable.removeListSelectionListener(this);
            databasesTable.destroy();
            super.releaseResources();
        }

        /**
         * A different source database changes the remote users, the local flag, the allowed page
         * sizes and the encryption state. The pages that show these are marked for refresh unless
         * the event came from refresh itself.
         */
        public void valueChanged(ListSelectionEvent listSelectionEvent) {
            if (!_processListSelectionEvents) {
                return;
            }

            _remoteUserPage.setRefresh();
            _reloadTypePage.setRefresh();
            _newDatabasePage.setRefresh();
            _structurePage.setRefresh();
            enableComponents();
        }
    }

    /**
     * Asks which isolation level to use while extracting and stores it as 0 to 3 in the
     * parameters.
     */
    private class ExtractDatabaseWizIsolationLevelPage extends SQLAnyBaseWizardPageController {
        private SybMultiLineLabel isolationLevelTextMultiLineLabel;
        private SybLabel isolationLevelTextLabel;
        private SybRadioButton _level0RadioButton;
        private SybRadioButton _level1RadioButton;
        private SybRadioButton _level2RadioButton;
        private SybRadioButton _level3RadioButton;

        private ExtractDatabaseWizIsolationLevelPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_EXTRACT_DB_WIZ, Support.getString("EXTRACT_WIZ_WIZT_ISOLATION_LEVEL"),
                    Support.getString("EXTRACT_WIZ_WIZD_ISOLATION_LEVEL"));

            isolationLevelTextMultiLineLabel = new SybMultiLineLabel(Support.getString("EXTRACT_WIZ_SENT_ISOLATION_LEVEL"));
            _level0RadioButton = new SybRadioButton(Support.getString("EXTRACT_WIZ_RADB_ISOLATION_LEVEL_0"));
            _level1RadioButton = new SybRadioButton(Support.getString("EXTRACT_WIZ_RADB_ISOLATION_LEVEL_1"));
            _level2RadioButton = new SybRadioButton(Support.getString("EXTRACT_WIZ_RADB_ISOLATION_LEVEL_2"));
            _level3RadioButton = new SybRadioButton(Support.getString("EXTRACT_WIZ_RADB_ISOLATION_LEVEL_3"));

            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
                _level0RadioButton, 
                _level1RadioButton, 
                _level2RadioButton, 
                _level3RadioButton });

            isolationLevelTextLabel = new SybLabel(Support.getString("EXTRACT_WIZ_QUEM_ISOLATION_LEVEL"));

            _panel.add(isolationLevelTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(isolationLevelTextLabel, 1, 1, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(_level0RadioButton, 1, 2, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(_level1RadioButton, 1, 3, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS_MIDDLE);
            _panel.add(_level2RadioButton, 1, 4, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS_MIDDLE);
            _panel.add(_level3RadioButton, 1, 5, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS_LAST);
            _panel.add(Box.createGlue(), 1, 6, 0, 1, 1.0, 1.0, 10, 1,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        /**
         * Level 3 is the initial choice.
         */
        private void _init() {
            _level3RadioButton.setSelected(true);
        }

        /**
         * Maps the selected button to its level. Any state where buttons 0 to 2 are all unselected
         * falls through to 3.
         */
        @Override
        public boolean deploy() {
            if (_level0RadioButton.isSelected()) {
                _extractParameters.isolationLevel = 0;
            } else if (_level1RadioButton.isSelected()) {
                _extractParameters.isolationLevel = 1;
            } else if (_level2RadioButton.isSelected()) {
                _extractParameters.isolationLevel = 2;
            } else {
                _extractParameters.isolationLevel = 3;
            }

            return true;
        }
    }

    
    /**
     * Lists the chosen database's remote users and asks whether to start subscriptions. Its verify
     * requires the user's message type to have a publisher address.
     */
    private class ExtractDatabaseWizRemoteUserPage extends SQLAnyBaseWizardPageController
            implements ListSelectionListener {
        private SQLAnyTable remoteUsersTable;
        private SybLabel remoteUserTextLabel;
        private SybMultiLineLabel startSubscriptionsTextMultiLineLabel;
        private SybCheckBox startSubscriptionsCheckBox;

        private ExtractDatabaseWizRemoteUserPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_EXTRACT_DB_WIZ, Support.getString("EXTRACT_WIZ_WIZT_REMOTE_USER"),
                    Support.getString("EXTRACT_WIZ_WIZD_REMOTE_USER"));

            SQLAnyTableColumnInfo[] columnInfos = new SQLAnyTableColumnInfo[3];

            columnInfos[0] = new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"),
                    Support.getString("TBLH_NAME_TTIP"));
            columnInfos[1] = new SQLAnyTableColumnInfo(Support.getString("TBLH_ADDRESS"),
                    Support.getString("TBLH_ADDRESS_TTIP"));
            columnInfos[2] = new SQLAnyTableColumnInfo(Support.getString("TBLH_COMMENT"),
                    Support.getString("TBLH_COMMENT_TTIP"));
            remoteUsersTable = new SQLAnyTable(columnInfos);
            remoteUsersTable.setSelectionMode(0);
            remoteUsersTable.getScrollPane().setPreferredSize(new Dimension(600, 100));
            remoteUserTextLabel = new SybLabel(Support.getString("EXTRACT_WIZ_QUEM_REMOTE_USER"));
            remoteUserTextLabel.setLabelFor(remoteUsersTable);
            _panel.add(remoteUserTextLabel, 1, 0, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(remoteUsersTable.getScrollPane(), 1, 1, 0, 1, 1.0, 1.0, 17, 1,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            startSubscriptionsTextMultiLineLabel = new SybMultiLineLabel(Support.getString("EXTRACT_WIZ_SENT_START_SUBSCRIPTIONS"));
            startSubscriptionsCheckBox = new SybCheckBox(Support.getString("EXTRACT_WIZ_CHKB_START_SUBSCRIPTIONS"));
            _panel.add(startSubscriptionsTextMultiLineLabel, 1, 2, 0, 1, 1.0, 0.0, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(startSubscriptionsCheckBox, 1, 3, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            _init();
        }

        /**
         * Starting subscriptions is on by default.
         */
        private void _init() {
            startSubscriptionsCheckBox.setSelected(true);
            remoteUsersTable.addListSelectionListener(this);
        }

        /**
         * Rebuilt from _remoteUserBOs each time it runs, because that list is replaced whenever
         * the database page verifies a different source. Column 0 keeps the UserBO as user data
         * and shows its display name.
         */
        @Override
        public void refresh() {
            remoteUsersTable.clear();

            int numberOfRemoteUsers = _remoteUserBOs.size();

            for (int i = 0; i < numberOfRemoteUsers; i++) {
                UserBO remoteUserBO = (UserBO) _remoteUserBOs.get(i);
                User remoteUser = remoteUserBO.getUser();

                remoteUsersTable.addRow(new Object[] {
                    new SQLAnyIconTextUserData(remoteUserBO.getImage(), remoteUserBO.getDisplayName(), remoteUserBO),
                    remoteUser.getAddress(),
                    remoteUser.getComment()
                });
            }

            // Preselects the caller's remote user by name if it is in the list; otherwise the
            // table is left without a selection.
            if (_remoteUser != null) {
                int row = remoteUsersTable.findRow(_remoteUser.getName());

                if (row != -1) {
                    remoteUsersTable.selectRow(row);
                }
            }
        }

        @Override
        public void enableComponents() {
            setProceedButtonsEnabled(remoteUsersTable.getSelectedRow() != -1);
        }

        /**
         * Looks up the selected user, by the text in column 0, in the database's user set and
         * finds its message type. It passes only if that message type exists and has a non-empty
         * publisher address; a missing message type also leads to the error naming the message
         * type.
         */
        @Override
        public boolean verify() {
            // Message types come from the remote user set of the database cached by the database
            // page's verify.
            MessageTypeSetBO messageTypeSetBO =
                    _databaseBO.getSQLRemoteUserSetBO().getMessageTypeSetBO();
            int row = remoteUsersTable.getSelectedRow();

            try {
                String remoteUserName = remoteUsersTable.getTextAt(row, 0);
                UserBO remoteUserBO =
                        (UserBO) _databaseBO.getUserSetBO().getItem(remoteUserName);
                User remoteUser = remoteUserBO.getUser();
                String messageTypeName = remoteUser.getMessageType();
                MessageTypeBO messageTypeBO =
                        (MessageTypeBO) messageTypeSetBO.getItem(messageTypeName);

                if (messageTypeBO != null) {
                    String publisherAddress = messageTypeBO.getMessageType().getPublisherAddress();

                    if (publisherAddress != null && publisherAddress.length() != 0) {
                        return true;
                    }
                }

                // The error text is filled with the user's message type name so the user knows
                // which message type needs a publisher address.
                Support.showError(getJDialog(), 
                        MessageText.format(Support.getString("EXTRACT_WIZ_ERRM_NO_PUBLISHER_ADDRESS"),
                        new Object[] {
                            messageTypeName }));
                remoteUsersTable.requestFocusInWindow();

                return false;
            } catch (SQLAnyException sqlAnyException) {
                Support.showSQLAnyException(getJDialog(), sqlAnyException);

                return false;
            }
        }

        /**
         * Stores the name shown in column 0 and the subscriptions flag for the extraction.
         */
        @Override
        public boolean deploy() {
            int row = remoteUsersTable.getSelectedRow();

            _extractParameters.remoteUserName = remoteUsersTable.getTextAt(row, 0);
            _extractParameters.startSubscriptions = startSubscriptionsCheckBox.isSelected();

            return true;
        }

        @Override
        public void releaseResources() {
            remoteUsersTable.removeListSelectionListener(this);
            remoteUsersTable.destroy();
            super.releaseResources();
        }

        /**
         * Selection only affects whether Next is enabled; no other page depends on which user is
         * picked here.
         */
        @Override
        public void valueChanged(ListSelectionEvent listSelectionEvent) {
            enableComponents();
        }
    }

    
    /**
     * Chooses where the extraction goes and records it as reloadType: 0 for a reload file, 1 for a
     * new database, 2 for an existing database. onWizardNext jumps straight to the page for that
     * choice.
     */
    private class ExtractDatabaseWizReloadTypePage extends SQLAnyBaseWizardPageController implements ItemListener {
        private SybMultiLineLabel reloadTypeMultiLineLabel;
        private SybRadioButton reloadFileRadioButton;
        private SybMultiLineLabel reloadFileTextMultiLineLabel;
        private SybRadioButton newDatabaseRadioButton;
        private SybMultiLineLabel newDatabaseTextMultiLineLabel;
        private SybRadioButton existingDatabaseRadioButton;
        private SybMultiLineLabel existingDatabaseTextMultiLineLabel;

        private ExtractDatabaseWizReloadTypePage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_EXTRACT_DB_WIZ, Support.getString("EXTRACT_WIZ_WIZT_RELOAD_TYPE"),
                    Support.getString("EXTRACT_WIZ_WIZD_RELOAD_TYPE"));

            reloadTypeMultiLineLabel = new SybMultiLineLabel(Support.getString("EXTRACT_WIZ_SENT_RELOAD_TYPE"));
            _panel.add(reloadTypeMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            reloadFileRadioButton = new SybRadioButton(Support.getString("EXTRACT_WIZ_RADB_RELOAD_FILE"));
            reloadFileTextMultiLineLabel = new SybMultiLineLabel(Support.getString("EXTRACT_WIZ_SENT_RELOAD_FILE"));
            _panel.add(reloadFileRadioButton, 1, 1, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(reloadFileTextMultiLineLabel, 1, 2, 0, 1, 1.0, 0.0, 17, 2,
                    SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            newDatabaseRadioButton = new SybRadioButton(Support.getString("EXTRACT_WIZ_RADB_NEW_DATABASE"));
            newDatabaseTextMultiLineLabel = new SybMultiLineLabel(Support.getString("EXTRACT_WIZ_SENT_NEW_DATABASE"));
            _panel.add(newDatabaseRadioButton, 1, 3, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(newDatabaseTextMultiLineLabel, 1, 4, 0, 1, 1.0, 0.0, 17, 2,
                    SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            existingDatabaseRadioButton = new SybRadioButton(Support.getString("EXTRACT_WIZ_RADB_EXISTING_DATABASE"));
            existingDatabaseTextMultiLineLabel = new SybMultiLineLabel(Support.getString("EXTRACT_WIZ_SENT_EXISTING_DATABASE"));
            _panel.add(existingDatabaseRadioButton, 1, 5, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(existingDatabaseTextMultiLineLabel, 1, 6, 0, 1, 1.0, 0.0, 17, 2,
                    SQLAnyPanelConstants.INSETS_INDENT_LAST, 0, 0);
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
                reloadFileRadioButton, 
                newDatabaseRadioButton, 
                existingDatabaseRadioButton });
            _panel.add(Box.createGlue(), 1, 7, 0, 1, 0.0, 1.0, 10, 3,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        private void _init() {
            reloadFileRadioButton.addItemListener(this);
            newDatabaseRadioButton.addItemListener(this);
            existingDatabaseRadioButton.addItemListener(this);
        }

        /**
         * If the newly chosen source is on a remote server while the new database option is
         * selected, the selection falls back to the reload file, since that option is disabled for
         * remote connections.
         */
        @Override
        public void refresh() {
            if (newDatabaseRadioButton.isSelected() && !_isConnectionLocal) {
                reloadFileRadioButton.setSelected(true);
            }
        }

        /**
         * Creating a new database is allowed only when the source connection is local.
         */
        @Override
        public void enableComponents() {
            newDatabaseRadioButton.setEnabled(_isConnectionLocal);
            newDatabaseTextMultiLineLabel.setEnabled(_isConnectionLocal);
        }

        /**
         * Any selection other than the reload file or new database buttons is recorded as 2.
         */
        @Override
        public boolean verify() {
            if (reloadFileRadioButton.isSelected()) {
                _extractParameters.reloadType = 0;
            } else if (newDatabaseRadioButton.isSelected()) {
                _extractParameters.reloadType = 1;
            } else {
                _extractParameters.reloadType = 2;
            }

            return true;
        }

        /**
         * After the base handling succeeds, jumps to the page matching the reload type, skipping
         * the pages for the other two types. -1 from the base is passed through unchanged.
         */
        @Override
        public int onWizardNext() {
            if (super.onWizardNext() == -1) {
                return -1;
            }

            switch (_extractParameters.reloadType) {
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

        @Override
        public void releaseResources() {
            reloadFileRadioButton.removeItemListener(this);
            newDatabaseRadioButton.removeItemListener(this);
            existingDatabaseRadioButton.removeItemListener(this);
            super.releaseResources();
        }

        /**
         * The structure page's choices depend on the reload type, so any change here marks it for
         * refresh.
         */
        @Override
        public void itemStateChanged(ItemEvent itemEvent) {
            _structurePage.setRefresh();
        }
    }

    /**
     * Asks for the reload script file name; its page is reached only for reload type 0.
     */
    private class ExtractDatabaseWizReloadFilePage extends SQLAnyBaseWizardPageController
            implements DocumentListener {
        private SQLAnyFileNameEditor reloadFileNameEditor;
        private SybMultiLineLabel reloadFileNameTextMultiLineLabel;
        private SybLabel reloadFileNameTextLabel;

        private ExtractDatabaseWizReloadFilePage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_EXTRACT_DB_WIZ, Support.getString("EXTRACT_WIZ_WIZT_RELOAD_FILE"),
                    Support.getString("EXTRACT_WIZ_WIZD_RELOAD_FILE"));

            reloadFileNameTextMultiLineLabel = new SybMultiLineLabel(Support.getString("EXTRACT_WIZ_SENT_RELOAD_FILE_NAME"));
            reloadFileNameEditor = new SQLAnyFileNameEditor(Support.getString("EXTRACT_WIZ_BTTE_BROWSE_RELOAD_FILE_NAME"),
                    3, 64L, "sql");
            reloadFileNameEditor.getTextField().setPreferredWidth(600);
            reloadFileNameTextLabel = new SybLabel(Support.getString("EXTRACT_WIZ_SNCM_RELOAD_FILE_NAME"));
            reloadFileNameTextLabel.setLabelFor(reloadFileNameEditor.getTextField());
            _panel.add(reloadFileNameTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(reloadFileNameTextLabel, 1, 1, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(reloadFileNameEditor, 1, 2, 0, 1, 1.0, 0.0, 17, 2,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            _panel.add(Box.createGlue(), 1, 3, 0, 1, 0.0, 1.0, 10, 3,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        /**
         * The default file name is reload.sql in the temporary directory obtained when the wizard
         * was built.
         */
        private void _init() {
            reloadFileNameEditor.setDialogSupport(_dialogSupport);

            String temp = _tempDirectory;
            String defaultFileName =
                    SQLAnyUtils.buildFullPathName(temp, "reload.sql");

            reloadFileNameEditor.setFileName(defaultFileName);
            reloadFileNameEditor.addDocumentListener(this);
        }

        /**
         * Next needs a file name that is not blank after trimming.
         */
        @Override
        public void enableComponents() {
            setProceedButtonsEnabled(reloadFileNameEditor.getFileName().trim().length() > 0);
        }

        /**
         * For reload type 0 it makes sure the target directory exists, offering to create it, and
         * refuses a file that already exists. Other reload types clear the stored reload file
         * name.
         */
        @Override
        public boolean verify() {
            if (_extractParameters.reloadType == 0) {
                String fileName = reloadFileNameEditor.getFileName().trim();
                String directoryName =
                        SQLAnyUtils.getDirectoryFromPath(fileName);

                // A missing directory leads to a yes/no question. Any answer other than 0 stops
                // here, and a failed creation shows an error and returns focus to the text field.
                if (!SQLAnyUtils.isExistingDirectory(directoryName)) {
                    String msg =
                            MessageText.format(Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"),
                            new Object[] {
                                directoryName });

                    if (Support.showQuestionYesNo(getJDialog(), msg) != 0) {
                        return false;
                    }

                    if (!SQLAnyUtils.createDirectory(directoryName)) {
                        Support.showError(getJDialog(), 
                                MessageText.format(Support.getString("ERRM_CREATE_DIRECTORY_FAILED"),
                                new Object[] {
                                    directoryName }));
                        reloadFileNameEditor.getTextField().requestFocusInWindow();

                        return false;
                    }
                }

                // An existing file is never overwritten; the user must pick another name.
                if (SQLAnyUtils.isExistingFile(fileName)) {
                    Support.showError(getJDialog(), 
                            MessageText.format(Support.getString("ERRM_FILE_EXISTS"),
                            new Object[] {
                                fileName }));
                    reloadFileNameEditor.getTextField().requestFocusInWindow();

                    return false;
                }

                _extractParameters.reloadFileName = fileName;
            } else {
                _extractParameters.reloadFileName = null;
            }

            return true;
        }

        /**
         * The reload file page goes straight to the structure page, skipping the new and existing
         * database pages.
         */
        @Override
        public int onWizardNext() {
            if (super.onWizardNext() == -1) {
                return -1;
            }
            return _structurePageIndex;
        }

        @Override
        public void releaseResources() {
            reloadFileNameEditor.removeDocumentListener(this);
            super.releaseResources();
        }

        /**
         * The data page derives its default extract directory from this file name, so any edit
         * marks it for refresh.
         */
        @Override
        public void changedUpdate(DocumentEvent documentEvent) {
            _dataPage.setRefresh();
            enableComponents();
        }

        @Override
        public void insertUpdate(DocumentEvent documentEvent) {
            _dataPage.setRefresh();
            enableComponents();
        }

        @Override
        public void removeUpdate(DocumentEvent documentEvent) {
            _dataPage.setRefresh();
            enableComponents();
        }
    }

    /**
     * Collects the new database file name, page size and encryption settings for reload type 1.
     * Available options are limited by the server capabilities cached on the database page.
     */
    private class ExtractDatabaseWizNewDatabasePage extends SQLAnyBaseWizardPageController
            implements DocumentListener, ItemListener {
        private SybMultiLineLabel newDatabaseTextMultiLineLabel;
        private SQLAnyFileNameEditor newDatabaseFileNameEditor;
        private SybLabel newDatabaseFileNameTextLabel;
        private SybMultiLineLabel pageSizeTextMultiLineLabel;
        private SybRadioButton pageSize2048RadioButton;
        private SybRadioButton pageSize4096RadioButton;
        private SybRadioButton pageSize8192RadioButton;
        private SybRadioButton pageSize16384RadioButton;
        private SybRadioButton pageSize32768RadioButton;
        private SybCheckBox encryptCheckBox;
        private SQLAnyGridBagPanel subPanel;
        private SybLabel algorithmTextLabel;
        private SybRadioButton aesRadioButton;
        private SybRadioButton aesFipsRadioButton;
        private SybLabel encryptionKeyTextLabel;
        private SQLAnyPasswordField encryptionKeyTextField;
        private SybLabel confirmEncryptionKeyTextLabel;
        private SQLAnyPasswordField confirmEncryptionKeyTextField;
        private SybRadioButton databaseRadioButton;
        private SybRadioButton tablesRadioButton;

        private ExtractDatabaseWizNewDatabasePage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_EXTRACT_DB_WIZ, Support.getString("EXTRACT_WIZ_WIZT_NEW_DATABASE"),
                    Support.getString("EXTRACT_WIZ_WIZD_NEW_DATABASE"));

            newDatabaseTextMultiLineLabel = new SybMultiLineLabel(Support.getString("EXTRACT_WIZ_SENT_NEW_DATABASE_FILE"));
            newDatabaseFileNameEditor = new SQLAnyFileNameEditor(Support.getString("EXTRACT_WIZ_BTTE_BROWSE_NEW_DATABASE_FILE"),
                    3, 34359738368L, "db");
            newDatabaseFileNameEditor.getTextField().setPreferredWidth(600);
            newDatabaseFileNameTextLabel = new SybLabel(Support.getString("EXTRACT_WIZ_SNCM_NEW_DATABASE_FILE"));
            newDatabaseFileNameTextLabel.setLabelFor(newDatabaseFileNameEditor.getTextField());
            _panel.add(newDatabaseTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(newDatabaseFileNameTextLabel, 1, 1, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(newDatabaseFileNameEditor, 1, 2, 0, 1, 1.0, 0.0, 17, 2,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            // The five page size buttons form one group laid out in a single row; enableComponents
            // disables sizes larger than the server allows.
            pageSizeTextMultiLineLabel = new SybMultiLineLabel(Support.getString("EXTRACT_WIZ_QUES_PAGE_SIZE"));
            _panel.add(pageSizeTextMultiLineLabel, 1, 3, 0, 1, 1.0, 0.0, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            pageSize2048RadioButton =
                    new SybRadioButton(Support.getString("EXTRACT_WIZ_RADB_2048_BYTES"));
            pageSize4096RadioButton =
                    new SybRadioButton(Support.getString("EXTRACT_WIZ_RADB_4096_BYTES"));
            pageSize8192RadioButton =
                    new SybRadioButton(Support.getString("EXTRACT_WIZ_RADB_8192_BYTES"));
            pageSize16384RadioButton =
                    new SybRadioButton(Support.getString("EXTRACT_WIZ_RADB_16384_BYTES"));
            pageSize32768RadioButton =
                    new SybRadioButton(Support.getString("EXTRACT_WIZ_RADB_32768_BYTES"));
            SQLAnyButtonGroup.createButtonGroup(
                    new SybRadioButton[] { pageSize2048RadioButton, 
                        pageSize4096RadioButton, 
                        pageSize8192RadioButton, 
                        pageSize16384RadioButton, 
                        pageSize32768RadioButton });
            _panel.add(pageSize2048RadioButton, 1, 4, 1, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            _panel.add(pageSize4096RadioButton, 2, 4, 1, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            _panel.add(pageSize8192RadioButton, 3, 4, 1, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            _panel.add(pageSize16384RadioButton, 4, 4, 1, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            _panel.add(pageSize32768RadioButton, 5, 4, 1, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);

            encryptCheckBox = new SybCheckBox(Support.getString("EXTRACT_WIZ_CHKB_ENCRYPT"));
            _panel.add(encryptCheckBox, 1, 10, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            // The encryption algorithm, key fields and database-or-tables choice sit in an
            // indented sub-panel below the encrypt check box. They are enabled only while that box
            // is ticked.
            subPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            algorithmTextLabel = new SybLabel(Support.getString("LABC_ALGORITHM"));
            aesRadioButton = new SybRadioButton(Support.getString("EXTRACT_WIZ_RADB_AES"));
            aesFipsRadioButton = new SybRadioButton(Support.getString("EXTRACT_WIZ_RADB_AES_FIPS"));
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
                aesRadioButton, 
                aesFipsRadioButton });
            subPanel.add(algorithmTextLabel, 0, 0, 1, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            subPanel.add(aesRadioButton, 1, 0, 1, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            subPanel.add(aesFipsRadioButton, 2, 0, 1, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            encryptionKeyTextField = new SQLAnyPasswordField();
            encryptionKeyTextField.setPreferredWidth(200);
            encryptionKeyTextLabel = new SybLabel(Support.getString("EXTRACT_WIZ_LBCM_ENCRYPTION_KEY"));
            encryptionKeyTextLabel.setLabelFor(encryptionKeyTextField);
            subPanel.add(encryptionKeyTextLabel, 0, 1, 1, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            subPanel.add(encryptionKeyTextField, 1, 1, 0, 1, 1.0, 0.0, 17, 2,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            confirmEncryptionKeyTextField = new SQLAnyPasswordField();
            confirmEncryptionKeyTextField.setPreferredWidth(200);
            confirmEncryptionKeyTextLabel = new SybLabel(Support.getString("EXTRACT_WIZ_LBCM_CONFIRM_ENCRYPTION_KEY"));
            confirmEncryptionKeyTextLabel.setLabelFor(confirmEncryptionKeyTextField);
            subPanel.add(confirmEncryptionKeyTextLabel, 0, 2, 1, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            subPanel.add(confirmEncryptionKeyTextField, 1, 2, 0, 1, 1.0, 0.0, 17, 2,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);

            databaseRadioButton = new SybRadioButton(Support.getString("EXTRACT_WIZ_RADB_DATABASE_ENCRYPTION"));
            tablesRadioButton = new SybRadioButton(Support.getString("EXTRACT_WIZ_RADB_TABLE_ENCRYPTION"));
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
                databaseRadioButton, 
                tablesRadioButton });
            subPanel.add(databaseRadioButton, 0, 3, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            subPanel.add(tablesRadioButton, 0, 4, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(subPanel, 1, 11, 0, 1, 1.0, 0.0, 17, 2,
                    SQLAnyPanelConstants.INSETS_INDENT_NONE, 0, 0);
            _panel.add(Box.createGlue(), 1, 12, 0, 1, 0.0, 1.0, 10, 3,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            _init();
        }

        /**
         * The file editor, both key fields, the encrypt box and the scope buttons all report back
         * to this page, so that enableComponents can reevaluate the Next button on every change.
         */
        private void _init() {
            newDatabaseFileNameEditor.setDialogSupport(_dialogSupport);
            newDatabaseFileNameEditor.addDocumentListener(this);
            encryptCheckBox.addItemListener(this);
            encryptionKeyTextField.getDocument().addDocumentListener(this);
            confirmEncryptionKeyTextField.getDocument().addDocumentListener(this);
            databaseRadioButton.addItemListener(this);
            tablesRadioButton.addItemListener(this);
        }

        /**
         * Resets the page size and corrects choices the newly chosen server cannot support. For
         * example, a server page size of 8192 with a default of 2048 selects 2048, while 8192 and
         * 4096 select 4096.
         */
        @Override
        public void refresh() {
            if (_serverPageSize >= 4096 && _serverDefaultPageSize >= 4096) {
                pageSize4096RadioButton.setSelected(true);
            } else {
                pageSize2048RadioButton.setSelected(true);
            }

            // An algorithm the server does not support is swapped for the other one: plain AES
            // becomes AES FIPS under FIPS mode, and AES FIPS becomes AES when FIPS is unavailable.
            if (aesRadioButton.isSelected() && !_isAESEncryptionSupported) {
                aesFipsRadioButton.setSelected(true);
            } else if (aesFipsRadioButton.isSelected() && !_isAESFipsEncryptionSupported) {
                aesRadioButton.setSelected(true);
            }

            // Table-level encryption falls back to whole-database encryption on servers that do
            // not support it.
            if (tablesRadioButton.isSelected() && !_isTableEncryptionSupported) {
                databaseRadioButton.setSelected(true);
            }
        }

        /**
         * Enables each page size up to the server's maximum and the encryption controls only while
         * encrypting. Next requires a file name and, when encrypting, both key fields to be
         * non-empty.
         */
        @Override
        public void enableComponents() {
            boolean encrypt = encryptCheckBox.isSelected();

            // With _serverPageSize 8192 the first three buttons are enabled and 16384 and 32768
            // are disabled.
            pageSize2048RadioButton.setEnabled(_serverPageSize >= 2048);
            pageSize4096RadioButton.setEnabled(_serverPageSize >= 4096);
            pageSize8192RadioButton.setEnabled(_serverPageSize >= 8192);
            pageSize16384RadioButton.setEnabled(_serverPageSize >= 16384);
            pageSize32768RadioButton.setEnabled(_serverPageSize >= 32768);

            algorithmTextLabel.setEnabled(encrypt);
            aesRadioButton.setEnabled(encrypt && _isAESEncryptionSupported);
            aesFipsRadioButton.setEnabled(encrypt && _isAESFipsEncryptionSupported);

            encryptionKeyTextLabel.setEnabled(encrypt);
            encryptionKeyTextField.setEnabled(encrypt);
            confirmEncryptionKeyTextLabel.setEnabled(encrypt);
            confirmEncryptionKeyTextField.setEnabled(encrypt);

            databaseRadioButton.setEnabled(encrypt);
            tablesRadioButton.setEnabled(encrypt && _isTableEncryptionSupported);
            // The key fields are checked for length only here; verify compares them for equality.
            setProceedButtonsEnabled(newDatabaseFileNameEditor.getFileName().trim().length() > 0 && (!encrypt ||
                    encryptionKeyTextField.getPasswordString().length() > 0 &&
                    confirmEncryptionKeyTextField.getPasswordString().length() > 0));
        }

        /**
         * For reload type 1 it checks the directory and file like the reload file page, requires
         * both keys to match exactly, and records the file, page size and encryption choices.
         * Other reload types clear the new database fields.
         */
        @Override
        public boolean verify() {
            if (_extractParameters.reloadType == 1) {
                String fileName = newDatabaseFileNameEditor.getFileName().trim();
                String directoryName =
                        SQLAnyUtils.getDirectoryFromPath(fileName);

                if (!SQLAnyUtils.isExistingDirectory(directoryName)) {
                    String msg =
                            MessageText.format(Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"),
                            new Object[] {
                                directoryName });

                    if (Support.showQuestionYesNo(getJDialog(), msg) != 0) {
                        return false;
                    }

                    if (!SQLAnyUtils.createDirectory(directoryName)) {
                        Support.showError(getJDialog(), 
                                MessageText.format(Support.getString("ERRM_CREATE_DIRECTORY_FAILED"),
                                new Object[] {
                                    directoryName }));
                        newDatabaseFileNameEditor.getTextField().requestFocusInWindow();

                        return false;
                    }
                }

                if (SQLAnyUtils.isExistingFile(fileName)) {
                    Support.showError(getJDialog(), 
                            MessageText.format(Support.getString("ERRM_FILE_EXISTS"),
                            new Object[] {
                                fileName }));
                    newDatabaseFileNameEditor.getTextField().requestFocusInWindow();

                    return false;
                }

                // Keys are compared untrimmed, so trailing spaces count; on mismatch focus goes
                // back to the first key field.
                if (encryptCheckBox.isSelected()) {
                    String key = encryptionKeyTextField.getPasswordString();

                    if (!confirmEncryptionKeyTextField.getPasswordString().equals(key)) {
                        Support.showError(getJDialog(), Support.getString("ERRM_ENCRYPTION_KEY_CONFIRM_FAILED"));
                        encryptionKeyTextField.requestFocusInWindow();

                        return false;
                    }
                }

                _extractParameters.newDatabaseFileName = fileName;

                // If none of the buttons is selected, pageSize keeps whatever value it already
                // had.
                if (pageSize2048RadioButton.isSelected()) {
                    _extractParameters.pageSize = 2048;
                } else if (pageSize4096RadioButton.isSelected()) {
                    _extractParameters.pageSize = 4096;
                } else if (pageSize8192RadioButton.isSelected()) {
                    _extractParameters.pageSize = 8192;
                } else if (pageSize16384RadioButton.isSelected()) {
                    _extractParameters.pageSize = 16384;
                } else if (pageSize32768RadioButton.isSelected()) {
                    _extractParameters.pageSize = 32768;
                }

                // AES FIPS is recorded as algorithm 3 and plain AES as 2. Without encryption the
                // key is cleared, the algorithm is 0 and tables are not marked encrypted.
                if (encryptCheckBox.isSelected()) {
                    _extractParameters.encryptionKey = encryptionKeyTextField.getPasswordString();

                    if (aesFipsRadioButton.isSelected()) {
                        _extractParameters.encryptionAlgorithm = 3;
                    } else {
                        _extractParameters.encryptionAlgorithm = 2;
                    }

                    _extractParameters.encryptedTables = tablesRadioButton.isSelected();
                } else {
                    _extractParameters.encryptionKey = null;
                    _extractParameters.encryptionAlgorithm = 0;
                    _extractParameters.encryptedTables = false;
                }

                // Reloading into a new database always uses internal extract and reload. The data
                // page's verify sets these flags only for reload type 0.
                _extractParameters.internalExtract = true;
                _extractParameters.internalReload = true;
            } else {
                // When another reload type is chosen, these fields are reset so stale values from
                // an earlier visit are not passed to the extraction.
                _extractParameters.newDatabaseFileName = null;
                _extractParameters.pageSize = 0;
                _extractParameters.encryptionKey = null;
            }

            return true;
        }

        /**
         * Like the reload file page, this page continues at the structure page, skipping the
         * existing database page.
         */
        @Override
        public int onWizardNext() {
            if (super.onWizardNext() == -1) {
                return -1;
            }
            return _structurePageIndex;
        }

        @Override
        public void releaseResources() {
            newDatabaseFileNameEditor.removeDocumentListener(this);
            encryptCheckBox.removeItemListener(this);
            encryptionKeyTextField.getDocument().removeDocumentListener(this);
            confirmEncryptionKeyTextField.getDocument().removeDocumentListener(this);
            databaseRadioButton.removeItemListener(this);
            tablesRadioButton.removeItemListener(this);
            super.releaseResources();
        }

        /**
         * Changes to encryption or its scope alter whether the structure page may remove table
         * encryption, so that page is marked for refresh; every change also reevaluates the
         * buttons.
         */
        @Override
        public void itemStateChanged(ItemEvent itemEvent) {
            Object source = itemEvent.getSource();

            if (source == encryptCheckBox || source == databaseRadioButton ||
                    source == tablesRadioButton) {
                _structurePage.setRefresh();
            }

            enableComponents();
        }

        /**
         * The connect page derives its default database name from the new file name. Edits to any
         * of the three watched documents, the key fields included, mark it for refresh.
         */
        @Override
        public void changedUpdate(DocumentEvent documentEvent) {
            _connectPage.setRefresh();
            enableComponents();
        }

        @Override
        public void insertUpdate(DocumentEvent documentEvent) {
            _connectPage.setRefresh();
            enableComponents();
        }

        @Override
        public void removeUpdate(DocumentEvent documentEvent) {
            _connectPage.setRefresh();
            enableComponents();
        }
    }

    /**
     * Lets the user pick a connected, non-legacy database as the reload target for reload type 2,
     * with a button to open a new connection.
     */
    private class ExtractDatabaseWizExistingDatabasePage extends SQLAnyBaseWizardPageController
            implements ListSelectionListener, ActionListener {
        private SQLAnyTable databasesTable;
        private SybLabel databaseTextLabel;
        private SybButton connectButton;

        private ExtractDatabaseWizExistingDatabasePage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_EXTRACT_DB_WIZ, Support.getString("EXTRACT_WIZ_WIZT_EXISTING_DATABASE"),
                    Support.getString("EXTRACT_WIZ_WIZD_EXISTING_DATABASE"));

            SQLAnyTableColumnInfo[] columnInfos = new SQLAnyTableColumnInfo[4];

            columnInfos[0] = new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"),
                    Support.getString("TBLH_NAME_TTIP"));
            columnInfos[1] = new SQLAnyTableColumnInfo(Support.getString("TBLH_USER"),
                    Support.getString("TBLH_USER_TTIP"));
            columnInfos[2] = new SQLAnyTableColumnInfo(Support.getString("TBLH_SERVER"),
                    Support.getString("TBLH_SERVER_TTIP"));
            columnInfos[3] = new SQLAnyTableColumnInfo(Support.getString("TBLH_COMPUTER"),
                    Support.getString("TBLH_COMPUTER_TTIP"));
            databasesTable = new SQLAnyTable(columnInfos);
            databasesTable.setSelectionMode(0);
            databasesTable.getScrollPane().setPreferredSize(new Dimension(600, 100));
            databaseTextLabel = new SybLabel(Support.getString("EXTRACT_WIZ_QUEM_EXISTING_DATABASE"));
            databaseTextLabel.setLabelFor(databasesTable);
            _panel.add(databaseTextLabel, 1, 0, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(databasesTable.getScrollPane(), 1, 1, 0, 1, 1.0, 1.0, 17, 1,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            connectButton = new SybButton(Support.getString("EXTRACT_WIZ_BTTE_CONNECT"));
            _panel.add(connectButton, 1, 2, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            _init();
        }

        private void _init() {
            databasesTable.addListSelectionListener(this);
            connectButton.addActionListener(this);
        }

        /**
         * Rebuilds the table like the source database page and keeps the selection by the same
         * three-column key, but without suppressing selection events and without scrolling.
         */
        @Override
        public void refresh() {
            int row = databasesTable.getSelectedRow();
            String[] selectedRow = null;

            if (row != -1) {
                selectedRow = new String[3];
                selectedRow[0] = databasesTable.getTextAt(row, 0);
                selectedRow[1] = databasesTable.getTextAt(row, 1);
                selectedRow[2] = databasesTable.getTextAt(row, 2);
            }

            databasesTable.clear();

            for (Database database : _connectedDatabases) {
                // Legacy databases are not listed as targets.
                if (database.isLegacy()) {
                    continue;
                }

                Server server = database.getServer();
                String machineName = server.getMachineName();

                databasesTable.addRow(new Object[] {
                    new SQLAnyIconTextUserData(DatabaseBO.ICON_DATABASE,
                            database.getName(), database),
                    database.getCurrentUser(),
                    server.getName(),
                    machineName != null && machineName.length() != 0 ?
                            machineName :
                            Support.getString("LABL_UNKNOWN_PARENTHESIZED")
                });
            }

            databasesTable.setSortColumn(0);

            if (selectedRow != null) {
                row = databasesTable.findRow(selectedRow);

                if (row != -1) {
                    databasesTable.selectRow(row);
                }
            }
        }

        @Override
        public void enableComponents() {
            setProceedButtonsEnabled(databasesTable.getSelectedRow() != -1);
        }

        /**
         * Opens a connection dialog. If a database is returned, it is added to the shared list;
         * both tables then show it, this one at once and the source page on its next refresh.
         */
        private void _connect() {
            Database database =
                    Support.connect(getJDialog(), null, true, true);

            if (database != null) {
                _connectedDatabases.add(database);
            }

            refresh();
            _databasePage.setRefresh();
        }

        /**
         * For reload type 2 it rejects a target with the same database name on the same server
         * name as the source and stores the chosen target. Other reload types clear the target.
         */
        @Override
        public boolean verify() {
            if (_extractParameters.reloadType == 2) {
                Database database =
                        (Database) databasesTable.getUserDataAt(databasesTable.getSelectedRow(), 0);

                if (database.getName().equals(_extractParameters.database.getName()) &&
                        database.getServer().getName().equals(_extractParameters.database.getServer().getName())) {
                    Support.showError(getJDialog(), Support.getString("EXTRACT_WIZ_ERRM_CANNOT_RELOAD_INTO_SAME_DATABASE"));

                    return false;
                }

                _extractParameters.existingDatabase = database;

                // Internal extract and reload are chosen only when source and target share a
                // server name and a character set; any difference in either turns both off.
                if (database.getServer().getName().equals(_extractParameters.database.getServer().getName()) &&
                        database.getCharSet().equals(_extractParameters.database.getCharSet())) {
                    _extractParameters.internalExtract = true;
                    _extractParameters.internalReload = true;
                } else {
                    _extractParameters.internalExtract = false;
                    _extractParameters.internalReload = false;
                }
            } else {
                _extractParameters.existingDatabase = null;
            }

            return true;
        }

        /**
         * Continues at the structure page after the base handling succeeds.
         */
        @Override
        public int onWizardNext() {
            if (super.onWizardNext() == -1) {
                return -1;
            }
            return _structurePageIndex;
        }

        @Override
        public void releaseResources() {
            databasesTable.removeListSelectionListener(this);
            connectButton.removeActionListener(this);
            databasesTable.destroy();
            super.releaseResources();
        }

        /**
         * The target's encryption scope affects the structure page's remove-encryption option, so
         * a new selection marks that page for refresh.
         */
        @Override
        public void valueChanged(ListSelectionEvent listSelectionEvent) {
            _structurePage.setRefresh();
            enableComponents();
        }

        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            _connect();
        }
    }

    /**
     * Chooses structure, data or both, plus ordering, removal of table encryption and refreshing
     * materialized views. Its button mask and next page depend on the reload type and on whether
     * structure is extracted.
     */
    private class ExtractDatabaseWizStructurePage extends SQLAnyBaseWizardPageController
            implements ItemListener {
        private SybMultiLineLabel structureOrDataTextMultiLineLabel;
        private SybRadioButton bothRadioButton;
        private SybRadioButton structureOnlyRadioButton;
        private SybRadioButton dataOnlyRadioButton;
        private SybMultiLineLabel orderDataTextMultiLineLabel;
        private SybCheckBox orderDataCheckBox;
        private SybMultiLineLabel removeEncryptionFromTablesTextMultiLineLabel;
        private SybCheckBox removeEncryptionFromTablesCheckBox;
        private SybMultiLineLabel refreshMaterializedViewsTextMultiLineLabel;
        private SybCheckBox refreshMaterializedViewsCheckBox;
        private SybLabel finishTextLabel;

        private ExtractDatabaseWizStructurePage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_EXTRACT_DB_WIZ, Support.getString("EXTRACT_WIZ_WIZT_STRUCTURE"),
                    Support.getString("EXTRACT_WIZ_WIZD_STRUCTURE"));

            structureOrDataTextMultiLineLabel = new SybMultiLineLabel(Support.getString("EXTRACT_WIZ_QUES_STRUCTURE_OR_DATA"));
            _panel.add(structureOrDataTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            bothRadioButton =
                    new SybRadioButton(Support.getString("EXTRACT_WIZ_RADB_STRUCTURE_AND_DATA"));
            structureOnlyRadioButton =
                    new SybRadioButton(Support.getString("EXTRACT_WIZ_RADB_STRUCTURE_ONLY"));
            dataOnlyRadioButton =
                    new SybRadioButton(Support.getString("EXTRACT_WIZ_RADB_DATA_ONLY"));
            _panel.add(bothRadioButton, 1, 1, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(structureOnlyRadioButton, 1, 2, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS_MIDDLE, 0, 0);
            _panel.add(dataOnlyRadioButton, 1, 3, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
                bothRadioButton, 
                structureOnlyRadioButton, 
                dataOnlyRadioButton });
            orderDataTextMultiLineLabel = new SybMultiLineLabel(Support.getString("EXTRACT_WIZ_SENT_ORDER_DATA"));
            orderDataCheckBox = new SybCheckBox(Support.getString("EXTRACT_WIZ_CHKB_ORDER_DATA"));
            _panel.add(orderDataTextMultiLineLabel, 1, 6, 0, 1, 1.0, 0.0, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(orderDataCheckBox, 1, 7, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            removeEncryptionFromTablesTextMultiLineLabel = new SybMultiLineLabel(Support.getString("EXTRACT_WIZ_SENT_REMOVE_ENCRYPTION_FROM_TABLES"));
            removeEncryptionFromTablesCheckBox = new SybCheckBox(Support.getString("EXTRACT_WIZ_CHKB_REMOVE_ENCRYPTION_FROM_TABLES"));
            _panel.add(removeEncryptionFromTablesTextMultiLineLabel, 1, 8, 0, 1, 1.0, 0.0, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(removeEncryptionFromTablesCheckBox, 1, 9, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            refreshMaterializedViewsTextMultiLineLabel = new SybMultiLineLabel(Support.getString("EXTRACT_WIZ_SENT_REFRESH_MATERIALIZED_VIEWS"));
            refreshMaterializedViewsCheckBox = new SybCheckBox(Support.getString("EXTRACT_WIZ_CHKB_REFRESH_MATERIALIZED_VIEWS"));
            _panel.add(refreshMaterializedViewsTextMultiLineLabel, 1, 10, 0, 1, 1.0, 0.0, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(refreshMaterializedViewsCheckBox, 1, 11, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(), 1, 12, 0, 1, 0.0, 1.0, 10, 3,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            finishTextLabel = new SybLabel(Support.getString("EXTRACT_WIZ_SENT_FINISH"));
            _panel.add(finishTextLabel, 1, 13, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);

            _init();
        }

        /**
         * Ordered data is on by default; the radio buttons report changes so the enabled state and
         * button mask follow the selection.
         */
        private void _init() {
            orderDataCheckBox.setSelected(true);
            bothRadioButton.addItemListener(this);
            structureOnlyRadioButton.addItemListener(this);
            dataOnlyRadioButton.addItemListener(this);
        }

        /**
         * Adjusts choices to the current source, reload type and encryption. A data-only choice is
         * replaced by both for a new database, since a new database cannot take data alone.
         */
        @Override
        public void refresh() {
            if (dataOnlyRadioButton.isSelected() && _extractParameters.reloadType == 1) {
                bothRadioButton.setSelected(true);
            }

            // Encryption scope 1 on the source is the case handled below; any other scope unticks
            // removal of table encryption.
            if (_extractParameters.database.getEncryptionScope() != 1) {
                removeEncryptionFromTablesCheckBox.setSelected(false);
            } else {
                // For a new database without encrypted tables, or an existing target whose scope
                // is not 1, removal is ticked. enableComponents then disables the box in exactly
                // these cases, so it stays ticked and locked.
                switch (_extractParameters.reloadType) {
                    case 1:
                        if (!_extractParameters.encryptedTables) {
                            removeEncryptionFromTablesCheckBox.setSelected(true);
                        }
                        break;

                    case 2:
                        if (_extractParameters.existingDatabase.getEncryptionScope() != 1) {
                            removeEncryptionFromTablesCheckBox.setSelected(true);
                        }
                        break;
                }
            }

            // Refreshing materialized views is unticked for a legacy source, and enableComponents
            // also disables it.
            if (_extractParameters.database.isLegacy()) {
                refreshMaterializedViewsCheckBox.setSelected(false);
            }
        }

        /**
         * Enables options that fit the reload type and the source and target encryption. It also
         * sets the proceed buttons for whether another page follows.
         */
        @Override
        public void enableComponents() {
            boolean legacy = _extractParameters.database.isLegacy();
            boolean structure = !dataOnlyRadioButton.isSelected();
            boolean data = !structureOnlyRadioButton.isSelected();
            boolean remove = false;

            dataOnlyRadioButton.setEnabled(_extractParameters.reloadType != 1);
            orderDataCheckBox.setEnabled(data);

            boolean encrypted = _extractParameters.database.getEncryptionScope() == 1;

            // Removal can be chosen freely for a reload file whenever the source is scope 1. A new
            // database also needs encrypted tables, and an existing target must itself be scope 1.
            switch (_extractParameters.reloadType) {
                case 0:
                    remove = encrypted;
                    break;

                case 1:
                    remove = encrypted && _extractParameters.encryptedTables;
                    break;

                case 2:
                    remove = encrypted && _extractParameters.existingDatabase.getEncryptionScope() == 1;
                    break;
            }

            removeEncryptionFromTablesTextMultiLineLabel.setEnabled(remove);
            removeEncryptionFromTablesCheckBox.setEnabled(remove);
            refreshMaterializedViewsTextMultiLineLabel.setEnabled(!legacy);
            refreshMaterializedViewsCheckBox.setEnabled(!legacy);

            // When structure is extracted the parts page always follows, so the finish text is
            // hidden and mask 32 is used. With data only, the choice depends on whether a data or
            // connect page comes next.
            if (structure) {
                finishTextLabel.setVisible(false);
                setProceedButtonMask(32);
            } else {
                switch (_extractParameters.reloadType) {
                    case 0:
                        finishTextLabel.setVisible(false);
                        setProceedButtonMask(32);
                        break;

                    case 1:
                        finishTextLabel.setVisible(false);
                        setProceedButtonMask(16777312);
                        break;

                    // For an existing database with data only, onWizardNext returns -1, so this
                    // page shows the finish text and the mask that goes with it.
                    case 2:
                        finishTextLabel.setVisible(true);
                        setProceedButtonMask(16777280);
                        break;
                }
            }

            setProceedButtonsEnabled(true);
        }

        /**
         * Records structure and data flags from the radio buttons; with neither of the first two
         * selected, both are extracted.
         */
        @Override
        public boolean verify() {
            if (structureOnlyRadioButton.isSelected()) {
                _extractParameters.extractStructure = true;
                _extractParameters.extractData = false;
            } else if (dataOnlyRadioButton.isSelected()) {
                _extractParameters.extractStructure = false;
                _extractParameters.extractData = true;
            } else {
                _extractParameters.extractStructure = true;
                _extractParameters.extractData = true;
            }

            _extractParameters.orderData = orderDataCheckBox.isSelected();
            _extractParameters.removeEncryptionFromTables =
                    removeEncryptionFromTablesCheckBox.isSelected();
            _extractParameters.refreshMaterializedViews =
                    refreshMaterializedViewsCheckBox.isSelected();

            return true;
        }

        /**
         * Extracting structure always leads to the parts page. Otherwise a reload file goes to the
         * data page, a new database to the connect page, and an existing database gets -1.
         */
        @Override
        public int onWizardNext() {
            if (super.onWizardNext() == -1) {
                return -1;
            }

            if (_extractParameters.extractStructure) {
                return _partsPageIndex;
            }

            switch (_extractParameters.reloadType) {
                case 0:
                    return _dataPageIndex;

                case 1:
                    return _connectPageIndex;

                default:
                    return -1;
            }
        }

        @Override
        public void releaseResources() {
            bothRadioButton.removeItemListener(this);
            structureOnlyRadioButton.removeItemListener(this);
            dataOnlyRadioButton.removeItemListener(this);
            super.releaseResources();
        }

        @Override
        public void itemStateChanged(ItemEvent itemEvent) {
            enableComponents();
        }
    }

    /**
     * Chooses which schema parts to extract and whether publications are fully qualified. It is
     * reached only from the structure page when structure is extracted.
     */
    private class ExtractDatabaseWizPartsPage extends SQLAnyBaseWizardPageController {
        private SybMultiLineLabel partsTextMultiLineLabel;
        private SybCheckBox foreignKeysCheckBox;
        private SybCheckBox triggersCheckBox;
        private SybCheckBox viewsCheckBox;
        private SybCheckBox proceduresCheckBox;
        private SybMultiLineLabel fullyQualifiedTextMultiLineLabel;
        private SybCheckBox fullyQualifiedCheckBox;
        private SybLabel finishTextLabel;

        private ExtractDatabaseWizPartsPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_EXTRACT_DB_WIZ, Support.getString("EXTRACT_WIZ_WIZT_PARTS"),
                    Support.getString("EXTRACT_WIZ_WIZD_PARTS"));

            partsTextMultiLineLabel = new SybMultiLineLabel(Support.getString("EXTRACT_WIZ_QUES_WHICH_PARTS"));
            _panel.add(partsTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            foreignKeysCheckBox = new SybCheckBox(Support.getString("EXTRACT_WIZ_CHKB_FOREIGN_KEYS"));
            triggersCheckBox = new SybCheckBox(Support.getString("EXTRACT_WIZ_CHKB_TRIGGERS"));
            viewsCheckBox = new SybCheckBox(Support.getString("EXTRACT_WIZ_CHKB_VIEWS"));
            proceduresCheckBox =
                    new SybCheckBox(Support.getString("EXTRACT_WIZ_CHKB_PROCEDURES_AND_FUNCTIONS"));
            _panel.add(foreignKeysCheckBox, 1, 1, 1, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(triggersCheckBox, 2, 1, 1, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(viewsCheckBox, 3, 1, 1, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(proceduresCheckBox, 4, 1, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            fullyQualifiedTextMultiLineLabel = new SybMultiLineLabel(Support.getString("EXTRACT_WIZ_SENT_FULLY_QUALIFIED_PUBLICATIONS"));
            fullyQualifiedCheckBox = new SybCheckBox(Support.getString("EXTRACT_WIZ_CHKB_FULLY_QUALIFIED_PUBLICATIONS"));
            _panel.add(fullyQualifiedTextMultiLineLabel, 1, 3, 0, 1, 1.0, 0.0, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(fullyQualifiedCheckBox, 1, 4, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(), 1, 5, 0, 1, 1.0, 1.0, 10, 1,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            finishTextLabel = new SybLabel(Support.getString("EXTRACT_WIZ_SENT_FINISH"));
            _panel.add(finishTextLabel, 1, 6, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);

            _init();
        }

        /**
         * Foreign keys, triggers, procedures and views are included by default; fully qualified
         * publications are not.
         */
        private void _init() {
            foreignKeysCheckBox.setSelected(true);
            triggersCheckBox.setSelected(true);
            proceduresCheckBox.setSelected(true);
            viewsCheckBox.setSelected(true);
        }

        /**
         * A reload file with data continues to the data page, so the finish text stays hidden.
         * Without data, and for an existing database, this is the last page. A new database always
         * continues to the connect page.
         */
        @Override
        public void enableComponents() {
            switch (_extractParameters.reloadType) {
                case 0:
                    if (_extractParameters.extractData) {
                        finishTextLabel.setVisible(false);
                        setProceedButtonMask(32);
                    } else {
                        finishTextLabel.setVisible(true);
                        setProceedButtonMask(16777280);
                    }
                    break;

                case 1:
                    finishTextLabel.setVisible(false);
                    setProceedButtonMask(16777312);
                    break;

                case 2:
                    finishTextLabel.setVisible(true);
                    setProceedButtonMask(16777280);
                    break;
            }

            setProceedButtonsEnabled(true);
        }

        /**
         * Copies the part choices only when structure is extracted; otherwise every part flag is
         * set to false.
         */
        @Override
        public boolean deploy() {
            if (_extractParameters.extractStructure) {
                _extractParameters.includeForeignKeys =
                        foreignKeysCheckBox.isSelected();
                _extractParameters.includeProcedures =
                        proceduresCheckBox.isSelected();
                _extractParameters.includeTriggers =
                        triggersCheckBox.isSelected();
                _extractParameters.includeViews = viewsCheckBox.isSelected();
                _extractParameters.fullyQualifiedPublications =
                        fullyQualifiedCheckBox.isSelected();
            } else {
                _extractParameters.includeForeignKeys = false;
                _extractParameters.includeProcedures = false;
                _extractParameters.includeTriggers = false;
                _extractParameters.includeViews = false;
                _extractParameters.fullyQualifiedPublications = false;
            }

            return true;
        }

        /**
         * Goes to the data page for a reload file and to the connect page for a new database; an
         * existing database gets -1.
         */
        @Override
        public int onWizardNext() {
            if (super.onWizardNext() == -1) {
                return -1;
            }

            switch (_extractParameters.reloadType) {
                case 0:
                    return _dataPageIndex;

                case 1:
                    return _connectPageIndex;

                default:
                    return -1;
            }
        }
    }

    /**
     * For a reload file with data, asks for the extract directory and whether extraction and
     * reload run internally or externally. It is reached from the structure or parts page only for
     * reload type 0.
     */
    private class ExtractDatabaseWizDataPage extends SQLAnyBaseWizardPageController
            implements ItemListener, DocumentListener {
        private SybMultiLineLabel extractTypeTextMultiLineLabel;
        private SybRadioButton internalExtractRadioButton;
        private SybRadioButton externalExtractRadioButton;
        private SybLabel extractDirectoryNameTextLabel;
        private SQLAnyFileNameEditor extractDirectoryNameEditor;
        private SybMultiLineLabel reloadTypeTextMultiLineLabel;
        private SybRadioButton internalReloadRadioButton;
        private SybRadioButton externalReloadRadioButton;
        private SybLabel finishTextLabel;

        private ExtractDatabaseWizDataPage(SCDialogSupport dialogSupport) {
            // This page is created with the same proceed mask that other pages use when they show
            // the finish text.
            super(dialogSupport, ICON_EXTRACT_DB_WIZ, Support.getString("EXTRACT_WIZ_WIZT_DATA"),
                    Support.getString("EXTRACT_WIZ_WIZD_DATA"),
                    16777280);

            extractTypeTextMultiLineLabel = new SybMultiLineLabel(Support.getString("EXTRACT_WIZ_QUES_EXTRACT_TYPE"));
            internalExtractRadioButton =
                    new SybRadioButton(Support.getString("EXTRACT_WIZ_RADB_INTERNAL_EXTRACT"));
            externalExtractRadioButton =
                    new SybRadioButton(Support.getString("EXTRACT_WIZ_RADB_EXTERNAL_EXTRACT"));
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
                internalExtractRadioButton, 
                externalExtractRadioButton });
            _panel.add(extractTypeTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(internalExtractRadioButton, 1, 1, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(externalExtractRadioButton, 1, 2, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            extractDirectoryNameEditor = new SQLAnyFileNameEditor((byte) 2,
                    Support.getString("EXTRACT_WIZ_BTTE_BROWSE_EXTRACT_DIRECTORY"),
                    3);
            extractDirectoryNameEditor.getTextField().setPreferredWidth(600);
            extractDirectoryNameTextLabel = new SybLabel(Support.getString("EXTRACT_WIZ_SNCM_EXTRACT_DIRECTORY"));
            extractDirectoryNameTextLabel.setLabelFor(extractDirectoryNameEditor.getTextField());
            _panel.add(extractDirectoryNameTextLabel, 1, 3, 0, 1, 0.0, 0.0, 18, 0,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(extractDirectoryNameEditor, 1, 4, 0, 1, 1.0, 0.0, 17, 2,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);

            reloadTypeTextMultiLineLabel = new SybMultiLineLabel(Support.getString("EXTRACT_WIZ_QUES_RELOAD_TYPE"));
            internalReloadRadioButton =
                    new SybRadioButton(Support.getString("EXTRACT_WIZ_RADB_INTERNAL_RELOAD"));
            externalReloadRadioButton =
                    new SybRadioButton(Support.getString("EXTRACT_WIZ_RADB_EXTERNAL_RELOAD"));
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
                internalReloadRadioButton, 
                externalReloadRadioButton });
            _panel.add(reloadTypeTextMultiLineLabel, 1, 5, 0, 1, 1.0, 0.0, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(internalReloadRadioButton, 1, 6, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS_FIRST, 0, 0);
            _panel.add(externalReloadRadioButton, 1, 7, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS_LAST, 0, 0);
            _panel.add(Box.createGlue(), 1, 8, 0, 1, 0.0, 1.0, 10, 3,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            finishTextLabel = new SybLabel(Support.getString("EXTRACT_WIZ_SENT_FINISH"));
            _panel.add(finishTextLabel, 1, 9, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS, 0, 0);

            _init();
        }

        /**
         * Switching between internal and external extraction changes how the directory editor
         * treats paths, and edits to the directory reevaluate the Next button.
         */
        private void _init() {
            extractDirectoryNameEditor.setDialogSupport(_dialogSupport);
            internalExtractRadioButton.addItemListener(this);
            externalExtractRadioButton.addItemListener(this);
            extractDirectoryNameEditor.addDocumentListener(this);
        }

        /**
         * Suggests an extract directory named extract inside the reload file's directory, but only
         * for a reload file with data and when the connection is local or extraction is external.
         * It is rewritten on each refresh, and the reload file page marks this page for refresh on
         * every edit.
         */
        @Override
        public void refresh() {
            if (_extractParameters.reloadType == 0 &&
                    _extractParameters.extractData && (_isConnectionLocal ||
                    externalExtractRadioButton.isSelected())) {
                String baseDirectoryName =
                        SQLAnyUtils.getDirectoryFromPath(_extractParameters.reloadFileName);
                String directoryName =
                        SQLAnyUtils.buildFullPathName(baseDirectoryName, "extract");

                extractDirectoryNameEditor.setFileName(directoryName);
            }

            _updateFileNameEditor();
        }

        /**
         * The editor is treated as local when the connection is local or extraction is external.
         * These are the same two cases in which verify checks and creates the directory.
         */
        private void _updateFileNameEditor() {
            extractDirectoryNameEditor.setConnectionLocal(_isConnectionLocal ||
                    externalExtractRadioButton.isSelected());
        }

        /**
         * Next requires a directory name that is not blank after trimming.
         */
        @Override
        public void enableComponents() {
            setProceedButtonsEnabled(extractDirectoryNameEditor.getFileName().trim().length() > 0);
        }

        /**
         * For a reload file with data it may create the directory, then stores it with the
         * internal flags. In every other case the directory is cleared, and the flags set by the
         * new or existing database page are kept.
         */
        @Override
        public boolean verify() {
            if (_extractParameters.reloadType == 0 &&
                    _extractParameters.extractData) {
                String directoryName = extractDirectoryNameEditor.getFileName().trim();

                // The directory is checked only for a local connection or external extraction.
                // Otherwise the name is stored without any existence check.
                if ((_isConnectionLocal || externalExtractRadioButton.isSelected()) &&
                        !SQLAnyUtils.isExistingDirectory(directoryName)) {
                    String msg =
                            MessageText.format(Support.getString("QUES_CONFIRM_CREATE_DIRECTORY"),
                            new Object[] {
                                directoryName });

                    if (Support.showQuestionYesNo(getJDialog(), msg) != 0) {
                        return false;
                    }

                    if (!SQLAnyUtils.createDirectory(directoryName)) {
                        Support.showError(getJDialog(), 
                                MessageText.format(Support.getString("ERRM_CREATE_DIRECTORY_FAILED"),
                                new Object[] {
                                    directoryName }));
                        extractDirectoryNameEditor.getTextField().requestFocusInWindow();

                        return false;
                    }
                }

                _extractParameters.extractDirectoryName = directoryName;
                _extractParameters.internalExtract =
                        internalExtractRadioButton.isSelected();
                _extractParameters.internalReload =
                        internalReloadRadioButton.isSelected();
            } else {
                _extractParameters.extractDirectoryName = null;
            }

            return true;
        }

        @Override
        public void releaseResources() {
            internalExtractRadioButton.removeItemListener(this);
            externalExtractRadioButton.removeItemListener(this);
            extractDirectoryNameEditor.removeDocumentListener(this);
            super.releaseResources();
        }

        /**
         * Only the extract choice changes the editor's mode; the reload choice has no listener.
         */
        @Override
        public void itemStateChanged(ItemEvent itemEvent) {
            _updateFileNameEditor();
        }

        @Override
        public void changedUpdate(DocumentEvent documentEvent) {
            enableComponents();
        }

        @Override
        public void insertUpdate(DocumentEvent documentEvent) {
            enableComponents();
        }

        @Override
        public void removeUpdate(DocumentEvent documentEvent) {
            enableComponents();
        }
    }

    /**
     * For a new database, asks whether to start and connect to it after extraction, under which
     * name and whether it stops after the last disconnect. It is the last page on that path.
     */
    private class ExtractDatabaseWizConnectPage extends SQLAnyBaseWizardPageController
            implements ItemListener, DocumentListener {
        private SybMultiLineLabel connectTextMultiLineLabel;
        private SybCheckBox connectCheckBox;
        private SybLabel databaseNameTextLabel;
        private SQLAnyTextField databaseNameTextField;
        private SybCheckBox stopAfterLastDisconnectCheckBox;
        private SybLabel finishTextLabel;

        private ExtractDatabaseWizConnectPage(SCDialogSupport dialogSupport) {
            super(dialogSupport, ICON_EXTRACT_DB_WIZ, Support.getString("EXTRACT_WIZ_WIZT_CONNECT"),
                    Support.getString("EXTRACT_WIZ_WIZD_CONNECT"),
                    16777280);

            connectTextMultiLineLabel = new SybMultiLineLabel(Support.getString("EXTRACT_WIZ_SENT_CONNECT"));
            _panel.add(connectTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            connectCheckBox = new SybCheckBox(Support.getString("EXTRACT_WIZ_CHKB_CONNECT"));
            _panel.add(connectCheckBox, 1, 1, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            databaseNameTextField = new SQLAnyTextField();
            databaseNameTextField.setPreferredWidth(200);
            databaseNameTextLabel = new SybLabel(Support.getString("EXTRACT_WIZ_LBCM_DATABASE_NAME"));
            databaseNameTextLabel.setLabelFor(databaseNameTextField);
            _panel.add(databaseNameTextLabel, 1, 2, 1, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS_INDENT, 0, 0);
            _panel.add(databaseNameTextField, 2, 2, 0, 1, 1.0, 0.0, 17, 2,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            stopAfterLastDisconnectCheckBox = new SybCheckBox(Support.getString("EXTRACT_WIZ_CHKB_STOP"));
            _panel.add(stopAfterLastDisconnectCheckBox, 2, 3, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS, 0, 0);
            _panel.add(Box.createGlue(), 1, 4, 0, 1, 0.0, 1.0, 10, 3,
                    SQLAnyPanelConstants.INSETS_NONE, 0, 0);
            finishTextLabel = new SybLabel(Support.getString("EXTRACT_WIZ_SENT_FINISH"));
            _panel.add(finishTextLabel, 1, 5, 0, 1, 0.0, 0.0, 17, 0,
                    SQLAnyPanelConstants.INSETS_WIZARD_FINISH, 0, 0);

            _init();
        }

        /**
         * Connecting and stopping after the last disconnect are on by default.
         */
        private void _init() {
            connectCheckBox.setSelected(true);
            stopAfterLastDisconnectCheckBox.setSelected(true);
            connectCheckBox.addItemListener(this);
            databaseNameTextField.getDocument().addDocumentListener(this);
        }

        /**
         * For a new database the name field is set to the new file's name without its extension.
         * This replaces any text typed earlier each time the new database page's file name
         * changes.
         */
        @Override
        public void refresh() {
            if (_extractParameters.reloadType == 1) {
                String databaseName = SQLAnyUtils.getFileWithoutExtensionFromPath(_extractParameters.newDatabaseFileName);

                databaseNameTextField.setText(databaseName);
            }
        }

        /**
         * Next is allowed when not connecting, or when a database name that is not blank after
         * trimming is given.
         */
        @Override
        public void enableComponents() {
            boolean connect = connectCheckBox.isSelected();

            databaseNameTextLabel.setEnabled(connect);
            databaseNameTextField.setEnabled(connect);
            stopAfterLastDisconnectCheckBox.setEnabled(connect);
            setProceedButtonsEnabled(!connect || databaseNameTextField.getText().trim().length() > 0);
        }

        /**
         * Copies the choices into the wizard's fields for its deploy. Anything other than a new
         * database with connect ticked resets them, so deploy neither starts nor connects.
         */
        @Override
        public boolean deploy() {
            if (_extractParameters.reloadType == 1 &&
                    connectCheckBox.isSelected()) {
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

        @Override
        public void releaseResources() {
            connectCheckBox.removeItemListener(this);
            databaseNameTextField.getDocument().removeDocumentListener(this);
            super.releaseResources();
        }

        @Override
        public void itemStateChanged(ItemEvent itemEvent) {
            enableComponents();
        }

        @Override
        public void changedUpdate(DocumentEvent documentEvent) {
            enableComponents();
        }

        @Override
        public void insertUpdate(DocumentEvent documentEvent) {
            enableComponents();
        }

        @Override
        public void removeUpdate(DocumentEvent documentEvent) {
            enableComponents();
        }
    }
}
