/*
 * Runs a modal five-page wizard that defines a proxy table pointing either at a table on a remote
 * server or at a subdirectory of a directory access server. The server page's verify decides which
 * path the wizard takes: it loads remote tables or subdirectory names, sets one of _remoteServer
 * and _directoryServer and clears the other. The table, columns and subdirectory pages check which
 * of those two is non-null to decide whether to refresh, verify or deploy at all. Selection and
 * text listeners mark later pages for refresh, so changing an earlier choice reloads what depends
 * on it. Page deploy methods copy the user's choices onto one shared Table object, and the outer
 * deploy creates that table and adds it to the table set.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.DirectoryServer;
import com.sybase.asa.RemoteColumn;
import com.sybase.asa.RemoteServer;
import com.sybase.asa.RemoteTable;
import com.sybase.asa.SAException;
import com.sybase.asa.Table;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyCheckIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyCheckTable;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyIconTextData;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyList;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableCheckEvent;
import com.sybase.sqlanywhere.util.SQLAnyTableCheckListener;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybButton;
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
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Holds the wizard's shared state; every page controller is an inner class, so pages read and
 * write these fields directly instead of passing values to each other.
 */
class ProxyTableWizard extends SQLAnyBaseWizardDialogController
{
    /**
     * Header icon handed to every page constructor below.
     */
    private static final Icon ICON_PROXYTABLE_WIZ = SQLAnyImageLoader.getImageIcon("proxytablewiz", 1005);

    /**
     * Collator for the default locale, used by ServerPage.verify to order subdirectory names
     * before SubDirectoryPage lists them.
     */
    private static final Collator COLLATOR = Collator.getInstance();

    ////////////////////////////////////////////////////////////////////////
    // DEPLOYMENT INFORMATION
    //////////////////////////////////////////////////////////////////////

    private TableSetBO _tableSetBO;
    /**
     * Optional preselection hints for the server page; either may be null, and when both are given
     * only the remote server is looked up.
     */
    private RemoteServerBO _remoteServerBO;
    private DirectoryServerBO _directoryServerBO;
    /**
     * Compared with 1 in deploy to decide whether the new table is selected in the tree after it
     * is created.
     */
    private byte _componentForSelection;

    private DatabaseBO _databaseBO;
    private Database _database;
    /**
     * The one Table that the pages' deploy methods fill in and the wizard's deploy creates; the
     * constructor fixes its type before any page touches it.
     */
    private Table _proxyTable;
    /**
     * ServerPage.verify sets this or _directoryServer and nulls the other; that choice switches
     * every later page between the remote-table path and the subdirectory path.
     */
    private RemoteServer _remoteServer;
    private DirectoryServer _directoryServer;
    /**
     * Untyped list of RemoteTable objects loaded by ServerPage.verify; it is never null or empty
     * once verify has returned true on the remote path, so TablePage.refresh can iterate it
     * without checks.
     */
    private ArrayList _remoteTables;
    /**
     * Remote table chosen when TablePage.verify succeeds; ColumnsPage.refresh reads its columns
     * and TablePage.deploy copies its server, database, owner and name.
     */
    private RemoteTable _remoteTable;
    /**
     * Subdirectory names from the chosen directory server, sorted in place with COLLATOR by
     * ServerPage.verify.
     */
    private ArrayList<String> _subDirectories;
    /**
     * Full list text of the subdirectory chosen in SubDirectoryPage.verify, later written to the
     * proxy table by that page's deploy.
     */
    private String _subDirectory;

    //////////////////////////////////////////////////////////////////////
    // PAGE CONTROLLERS
    //////////////////////////////////////////////////////////////////////

    private TablePage _tablePage;
    /**
     * Kept as fields so the listeners on ServerPage, TablePage and SubDirectoryPage can mark these
     * pages for refresh.
     */
    private ColumnsPage _columnsPage;
    private SubDirectoryPage _subDirectoryPage;

    //////////////////////////////////////////////////////////////////////
    // MISCELLANEOUS
    //////////////////////////////////////////////////////////////////////

    private boolean _hasUnsupportedColumns;

    //////////////////////////////////////////////////////////////////////
    // CONSTRUCTORS
    //////////////////////////////////////////////////////////////////////

    static boolean showDialog(Window parent, TableSetBO tableSetBO,
        RemoteServerBO remoteServerBO, DirectoryServerBO directoryServerBO,
        byte componentForSelection)
    {
        // Checks for at least one usable server before any dialog is built, so the user gets an
        // error message instead of a wizard with an empty server list.
        DatabaseBO databaseBO = tableSetBO.getDatabaseBO();
        try
        {
            // Legacy databases only offer remote servers (ServerPage._init skips directory servers
            // for them), so only that count matters there; other databases need at least one
            // server of either kind.
            if (databaseBO.getDatabase().isLegacy())
            {
                if ((databaseBO.getRemoteServerSetBO().getItemCount() == 0))
                {
                    Support.showError(parent, Support
                        .getString("PROXY_ERRM_NO_REMOTE_SERVERS"));
                    return false;
                }
            }
            else
            {
                if ((databaseBO.getRemoteServerSetBO().getItemCount() == 0)
                    && (databaseBO.getDirectoryServerSetBO().getItemCount() == 0))
                {
                    Support.showError(parent, Support
                        .getString("PROXY_ERRM_NO_REMOTE_OR_DIRECTORY_ACCESS_SERVERS"));
                    return false;
                }
            }
        }
        catch (SQLAnyException ex)
        {
            // A failure while counting servers ends here, before any dialog support object is
            // created.
            Support.handleSQLAnyException(parent, ex);
            return false;
        }
        // The controller is created inside its own try because the page constructors read the user
        // and server sets and can throw; the error is reported and false returned without showing
        // anything.
        SCDialogSupport support = Support.createDialogSupport(parent);
        try
        {
            support.setDialogController(new ProxyTableWizard(support,
                tableSetBO, remoteServerBO, directoryServerBO,
                componentForSelection));
        }
        catch (SQLAnyException ex)
        {
            Support.handleSQLAnyException(parent, ex);
            return false;
        }
        support.setTitle(Support.getString("PROXY_WIZ_WINT"));
        support.setResizable(true);
        support.setStandardButtons(true);
        support.setHelpButton(false);
        // Modal, so render blocks until the wizard closes and its result becomes the return value
        // of showDialog.
        support.setModal(true);
        return support.render();
    }

    private ProxyTableWizard(SCDialogSupport support, TableSetBO tableSetBO,
        RemoteServerBO remoteServerBO, DirectoryServerBO directoryServerBO,
        byte componentForSelection) throws SQLAnyException
    {
        // Five page slots, filled below in page order: server, table, columns, subdirectory,
        // comment.
        super(support, new SCPageController[5]);
        // These fields must be assigned before any page is built, because each page constructor
        // calls its _init, which reads _databaseBO, _database and the preselection hints.
        _tableSetBO = tableSetBO;
        _remoteServerBO = remoteServerBO;
        _directoryServerBO = directoryServerBO;
        _componentForSelection = componentForSelection;
        _databaseBO = tableSetBO.getDatabaseBO();
        _database = _databaseBO.getDatabase();

        // A new, not yet created Table bound to this database; only deploy turns it into a real
        // table.
        _proxyTable = new Table(_database);
        // Type 2 is a proxy table
        _proxyTable.setType((byte) 2);

        // ServerPage is built first and preselects its row before adding its selection listener,
        // so no listener call can reach _tablePage, _columnsPage or _subDirectoryPage while they
        // are still null.
        _pageControllers[0] = new ServerPage(support);
        _pageControllers[1] = _tablePage = new TablePage(support);
        _pageControllers[2] = _columnsPage = new ColumnsPage(support);
        _pageControllers[3] = _subDirectoryPage = new SubDirectoryPage(support);
        _pageControllers[4] = new CommentPage(support);
    }

    //////////////////////////////////////////////////////////////////////
    // DEPLOY METHODS
    //////////////////////////////////////////////////////////////////////

    public boolean deploy()
    {
        try
        {
            // Creates the proxy table from every value the pages wrote into _proxyTable, then adds
            // it to the table set; if create throws, addToAll is skipped.
            _proxyTable.create();
            _tableSetBO.addToAll(_proxyTable);
        }
        catch (SAException ex)
        {
            // The create failure is shown with a table-creation message and false keeps the wizard
            // from reporting success.
            Support.showSAException(getJDialog(), ex, Support
                .getString("TABLE_ERRM_CREATE_FAILED"));
            return false;
        }
        try
        {
            // Tree selection only happens after a successful create; the table already exists at
            // this point, so an exception here is shown and false is returned without undoing the
            // create.
            if (_componentForSelection == 1)
            {
                _tableSetBO.selectTreeItem(TableBO
                    .getDisplayName(_proxyTable));
            }
            return true;
        }
        catch (SQLAnyException ex)
        {
            Support.showSQLAnyException(getJDialog(), ex);
            return false;
        }
    }

    //////////////////////////////////////////////////////////////////////
    // MISCELLANEOUS METHODS
    //////////////////////////////////////////////////////////////////////

    public void releaseResources()
    {
        // Drops every reference the wizard holds, including the page references the listeners use,
        // so no page method that reads these fields may run after this call; the base class is
        // released last.
        _tableSetBO = null;
        _remoteServerBO = null;
        _directoryServerBO = null;

        _databaseBO = null;
        _database = null;
        _proxyTable = null;
        _remoteServer = null;
        _directoryServer = null;
        _remoteTables = null;
        _remoteTable = null;
        _subDirectories = null;
        _subDirectory = null;

        _tablePage = null;
        _columnsPage = null;
        _subDirectoryPage = null;

        super.releaseResources();
    }

    //////////////////////////////////////////////////////////////////////
    // PAGE CLASSES
    //////////////////////////////////////////////////////////////////////

    private class ServerPage extends SQLAnyBaseWizardPageController
        implements ListSelectionListener, DocumentListener
    {
        private SybLabel serverTextLabel;

        /**
         * Three columns: name, whose user data carries the server's business object, the kind of
         * server, and its connection info or root directory.
         */
        private SQLAnyTable serverTable = new SQLAnyTable(
            new SQLAnyTableColumnInfo[] {
                new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"),
                    Support.getString("TBLH_NAME_TTIP")),
                new SQLAnyTableColumnInfo(Support.getString("TBLH_TYPE"),
                    Support.getString("TBLH_TYPE_TTIP")),
                new SQLAnyTableColumnInfo(Support.getString("TBLH_DETAILS"),
                    Support.getString("TBLH_DETAILS_TTIP"))});

        private SybLabel remoteDatabaseTextLabel;
        private SQLAnyTextField remoteDatabaseTextField;

        /**
         * Lays out the server table above the remote database field, then _init fills the table;
         * it throws when the server sets cannot be read.
         */
        private ServerPage(SCDialogSupport support) throws SQLAnyException
        {
            super(support, ICON_PROXYTABLE_WIZ, Support
                .getString("PROXY_WIZ_WIZT_SERVER"), Support
                .getString("PROXY_WIZ_WIZD_SERVER"));
            // Single selection, so verify and enableComponents only ever deal with one selected
            // row.
            serverTable
                .setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            serverTable.getScrollPane().setPreferredSize(
                new Dimension(500, 100));

            serverTextLabel = new SybLabel(Support
                .getString("PROXY_WIZ_QUEM_SERVER"));
            serverTextLabel.setLabelFor(serverTable);

            _panel.add(serverTextLabel, 1, 2, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS);
            _panel.add(serverTable.getScrollPane(), 1, 3, 0, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS);

            remoteDatabaseTextField = new SQLAnyTextField();
            remoteDatabaseTextField.setPreferredWidth(500);

            remoteDatabaseTextLabel = new SybLabel(Support
                .getString("PROXY_WIZ_QUEM_REMOTE_DATABASE"));
            remoteDatabaseTextLabel.setLabelFor(remoteDatabaseTextField);

            _panel.add(remoteDatabaseTextLabel, 1, 4, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS);
            _panel.add(remoteDatabaseTextField, 1, 5, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS);

            _init();
        }

        private void _init() throws SQLAnyException
        {
            // Each row stores its RemoteServerBO or DirectoryServerBO as user data in column 0;
            // enableComponents and verify tell the two kinds apart with instanceof on that object.
            Iterator items = _databaseBO.getRemoteServerSetBO().getItems(1);
            while (items.hasNext())
            {
                RemoteServerBO bo = (RemoteServerBO)items.next();
                RemoteServer remoteServer = bo.getRemoteServer();

                serverTable.addRow(new Object[] {new SQLAnyIconTextUserData(bo
                    .getImage(), remoteServer.getName(), bo), Support
                    .getString("TBLC_REMOTE_SERVER"),
                    remoteServer.getConnectionInfo()});
            }
            // Directory access servers are listed only for non-legacy databases, matching the
            // server count check in showDialog.
            if (!_database.isLegacy())
            {
                items = _databaseBO.getDirectoryServerSetBO().getItems(1);
                while (items.hasNext())
                {
                    DirectoryServerBO bo = (DirectoryServerBO)items.next();
                    DirectoryServer directoryServer = bo
                        .getDirectoryServer();

                    serverTable.addRow(new Object[] {new SQLAnyIconTextUserData(bo.getImage(),
                        directoryServer.getName(), bo),
                        Support.getString("TBLC_DIRECTORY_ACCESS_SERVER"),
                        directoryServer.getRootDirectory()});
                }
            }
            // Preselection is by display name; if the name is not found nothing is selected. A
            // remote server hint is tried first and a directory server hint only when there is no
            // remote server hint.
            if (_remoteServerBO != null)
            {
                int row;
                if ((row = serverTable.findRow(_remoteServerBO
                    .getDisplayName())) != -1)
                {
                    serverTable.selectRow(row);
                }
            }
            else
            {
                if (_directoryServerBO != null)
                {
                    int row;
                    if ((row = serverTable.findRow(_directoryServerBO
                        .getDisplayName())) != -1)
                    {
                        serverTable.selectRow(row);
                    }
                }
            }
            // Listeners are attached only after the rows and the preselection are in place, so
            // filling the table sends no refresh requests.
            serverTable.addListSelectionListener(this);
            remoteDatabaseTextField.getDocument().addDocumentListener(this);
        }

        public void enableComponents()
        {
            // The remote database field applies only to a remote server whose server type is not
            // 0; directory servers and type-0 remote servers leave it disabled, and verify then
            // ignores its text.
            int row = serverTable.getSelectedRow();
            boolean remoteDatabaseEnabled = false;
            if (row != -1)
            {
                Object userData = serverTable.getUserDataAt(row, 0);
                if (userData instanceof RemoteServerBO)
                {
                    remoteDatabaseEnabled = ((RemoteServerBO)userData)
                        .getRemoteServer().getServerType() != 0;
                }
            }
            remoteDatabaseTextLabel.setEnabled(remoteDatabaseEnabled);
            remoteDatabaseTextField.setEnabled(remoteDatabaseEnabled);
            // Proceeding needs only a selected row; the remote database text is never required.
            setProceedButtonsEnabled(row != -1);
        }

        /**
         * Loads what the next pages need and records which path the wizard takes; returning false
         * keeps the user on this page.
         */
        public boolean verify()
        {
            int row = serverTable.getSelectedRow();
            Object userData = serverTable.getUserDataAt(row, 0);
            if (userData instanceof RemoteServerBO)
            {
                RemoteServer remoteServer = ((RemoteServerBO)userData)
                    .getRemoteServer();

                String remoteDatabase;
                // The trimmed text is passed even when empty, so a blank enabled field sends an
                // empty string, while a disabled field sends null.
                if (remoteDatabaseTextField.isEnabled())
                {
                    remoteDatabase = remoteDatabaseTextField.getText()
                        .trim();
                }
                else
                {
                    remoteDatabase = null;
                }
                try
                {
                    // A null or empty result is treated as a failure just like an exception, which
                    // is what lets TablePage assume a non-empty _remoteTables.
                    _remoteTables = remoteServer.getRemoteTables(
                        remoteDatabase, false);
                    if ((_remoteTables == null) || (_remoteTables.size() == 0))
                    {
                        Support.showError(getJDialog(), Support
                            .getString("REMSERVER_ERRM_LOAD_TABLES_FAILED"));
                        return false;
                    }
                }
                catch (SAException ex)
                {
                    Support.showSAException(getJDialog(), ex, Support
                        .getString("REMSERVER_ERRM_LOAD_TABLES_FAILED"));
                    return false;
                }
                // The shared fields change only after a successful load, so a failed attempt
                // leaves the previous server choice in place.
                _remoteServer = remoteServer;
                _directoryServer = null;
            }
            else
            {
                if (userData instanceof DirectoryServerBO)
                {
                    DirectoryServer directoryServer = ((DirectoryServerBO)userData)
                        .getDirectoryServer();
                    try
                    {
                        // Same rule as for remote tables: no subdirectory names, or an exception,
                        // keeps the user on this page with an error.
                        _subDirectories = directoryServer
                            .getSubDirectoryNames(false);
                        if ((_subDirectories == null)
                            || (_subDirectories.size() == 0))
                        {
                            Support.showError(getJDialog(), Support
                                .getString("DIRSERVER_ERRM_LOAD_TABLES_FAILED"));
                            return false;
                        }
                    }
                    catch (SAException ex)
                    {
                        Support.showSAException(getJDialog(), ex, Support
                            .getString("DIRSERVER_ERRM_LOAD_TABLES_FAILED"));
                        return false;
                    }
                    _remoteServer = null;
                    _directoryServer = directoryServer;

                    // Sorted in place with the locale collator, so the subdirectory list shows
                    // names in the user's alphabetical order rather than by raw character values.
                    Collections.sort(_subDirectories, COLLATOR);
                }
                else
                {
                    // Any user data that is neither kind of server business object is rejected
                    // without a message.
                    return false;
                }
            }
            return true;
        }

        public int onWizardNext()
        {
            // A -1 from the base class is passed through unchanged; any other result is replaced
            // by a value that depends only on the recorded path, 0 for a remote server and 4 for a
            // directory server.
            int target = super.onWizardNext();
            if (target == -1)
            {
                return target;
            }
            return (_remoteServer != null) ? 0 : 4;
        }

        public void releaseResources()
        {
            // Removes exactly the two listeners added in _init before the base class releases the
            // page.
            serverTable.removeListSelectionListener(this);
            remoteDatabaseTextField.getDocument().removeDocumentListener(
                this);
            super.releaseResources();
        }

        public void valueChanged(ListSelectionEvent event)
        {
            // Any change of server invalidates all three later pages, so each is marked for
            // refresh; enableComponents then updates the remote database field and the proceed
            // buttons.
            _tablePage.setRefresh();
            _subDirectoryPage.setRefresh();
            _columnsPage.setRefresh();
            enableComponents();
        }

        /**
         * The remote database name changes which tables verify would load, so every text change
         * marks the later pages for refresh as well.
         */
        public void changedUpdate(DocumentEvent event)
        {
            _tablePage.setRefresh();
            _columnsPage.setRefresh();
            _subDirectoryPage.setRefresh();
        }

        public void insertUpdate(DocumentEvent event)
        {
            _tablePage.setRefresh();
            _columnsPage.setRefresh();
            _subDirectoryPage.setRefresh();
        }

        public void removeUpdate(DocumentEvent event)
        {
            _tablePage.setRefresh();
            _columnsPage.setRefresh();
            _subDirectoryPage.setRefresh();
        }
    }

    private class TablePage extends SQLAnyBaseWizardPageController
        implements ListSelectionListener, DocumentListener
    {
        /**
         * The first flag becomes true once the user has typed a non-empty name, which stops
         * automatic naming; the second is set while the code itself rewrites the field, so those
         * document events are not taken as user edits.
         */
        private boolean _isNameOverridden;
        private boolean _isAutomaticallyUpdatingName;

        /**
         * The name column carries the RemoteTable as user data for verify; the owner column shows
         * the remote owner.
         */
        private SQLAnyTable tableTable = new SQLAnyTable(
            new SQLAnyTableColumnInfo[] {
                new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"),
                    Support.getString("TBLH_NAME_TTIP")),
                new SQLAnyTableColumnInfo(Support.getString("TBLH_OWNER"),
                    Support.getString("TBLH_OWNER_TTIP"))});

        private SybLabel tableTextLabel;
        private SybLabel proxyTableNameTextLabel;
        private SQLAnyTextField proxyTableNameTextField;
        private SybLabel ownerTextLabel;
        private SQLAnyComboBox ownerComboBox;

        /**
         * Lays out the remote table list, the proxy table name field and the owner box, then _init
         * fills the owner choices and attaches the listeners.
         */
        private TablePage(SCDialogSupport support) throws SQLAnyException
        {
            super(support, ICON_PROXYTABLE_WIZ, Support
                .getString("PROXY_WIZ_WIZT_TABLE"), Support
                .getString("PROXY_WIZ_WIZD_TABLE"));
            tableTable
                .setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            tableTable.getScrollPane().setPreferredSize(
                new Dimension(500, 150));

            tableTextLabel = new SybLabel(Support
                .getString("PROXY_WIZ_QUEM_TABLE"));
            tableTextLabel.setLabelFor(tableTable);

            _panel.add(tableTextLabel, 1, 0, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS);
            _panel.add(tableTable.getScrollPane(), 1, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS);

            proxyTableNameTextField = new SQLAnyTextField();
            proxyTableNameTextField.setPreferredWidth(500);

            proxyTableNameTextLabel = new SybLabel(Support
                .getString("PROXY_WIZ_QUEM_NAME"));
            proxyTableNameTextLabel.setLabelFor(proxyTableNameTextField);

            _panel.add(proxyTableNameTextLabel, 1, 2, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS);
            _panel.add(proxyTableNameTextField, 1, 3, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS);

            ownerComboBox = new SQLAnyComboBox();

            ownerTextLabel = new SybLabel(Support
                .getString("PROXY_WIZ_QUEM_OWNER"));
            ownerTextLabel.setLabelFor(ownerComboBox);

            _panel.add(ownerTextLabel, 1, 4, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS);
            _panel.add(ownerComboBox, 1, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS);

            _init();
        }

        private void _init() throws SQLAnyException
        {
            // Owner choices come from the database's user set with the connected user preselected;
            // SubDirectoryPage sets up its owner box the same way.
            ownerComboBox.setModel(new DefaultComboBoxModel(_databaseBO
                .getUserSetBO().getIconTextUserDataItems()));
            ownerComboBox.setSelectedItem(_database.getCurrentUser());

            tableTable.addListSelectionListener(this);
            proxyTableNameTextField.getDocument().addDocumentListener(this);
        }

        public void refresh()
        {
            // On the directory path refresh does nothing and leaves any earlier rows in place,
            // since verify and deploy also skip this page then.
            if (_remoteServer == null)
            {
                return;
            }
            // Cleared first so coming back after choosing another server does not mix the old
            // server's tables with the new ones.
            tableTable.clear();
            int tableCount = _remoteTables.size();
            for (int i = 0; i < tableCount; ++i)
            {
                RemoteTable remoteTable = (RemoteTable)_remoteTables.get(i);
                byte tableType = remoteTable.getTypeId();
                // Only remote tables whose type id is 0 or 4 are listed; entries of any other type
                // id are skipped.
                if ((tableType == 0)
                    || (tableType == 4))
                {
                    tableTable.addRow(new Object[] {new SQLAnyIconTextUserData(
                        TableBO.ICON_TABLE, remoteTable.getName(),
                        remoteTable), remoteTable.getOwner()});
                }
            }
            // After rebuilding, the name is recomputed from the current selection, or emptied when
            // no row is selected, unless the user has overridden it.
            _updateProxyTableName();
        }

        /**
         * Copies the selected remote table's name into the name field; for example, selecting the
         * remote table orders sets the field to orders, and with nothing selected the field
         * becomes empty. A user-typed name is never replaced.
         */
        private void _updateProxyTableName()
        {
            if (_isNameOverridden)
            {
                return;
            }
            // The flag is raised around setText because setText fires document events, and
            // _handleDocumentEvent must not count them as typing; without it the first automatic
            // fill would mark the name as overridden and stop later updates.
            _isAutomaticallyUpdatingName = true;
            int row;
            if ((row = tableTable.getSelectedRow()) != -1)
            {
                proxyTableNameTextField.setText(tableTable.getTextAt(row, 0));
            }
            else
            {
                proxyTableNameTextField.setText("");
            }
            _isAutomaticallyUpdatingName = false;
        }

        public void enableComponents()
        {
            // Next needs a selected remote table, a name that is not blank after trimming, and a
            // selected owner.
            setProceedButtonsEnabled((tableTable.getSelectedRow() != -1)
                && (proxyTableNameTextField.getText().trim().length() > 0)
                && (ownerComboBox.getSelectedIndex() != -1));
        }

        public boolean verify()
        {
            // On the directory path this page has nothing to check.
            if (_remoteServer == null)
            {
                return true;
            }
            // Builds the owner-qualified display name and looks it up in the table set, so a name
            // already used by any table under that owner is rejected here.
            String thisDisplayName = TableBO.getDisplayName(
                proxyTableNameTextField.getText().trim(), ownerComboBox
                    .getSelectedString());
            try
            {
                TableBO thatTableBO;
                if ((thatTableBO = (TableBO)_tableSetBO
                    .getItem(thisDisplayName)) != null)
                {
                    String key;
                    // The message key follows the existing table's type: 1 gets the GBLTEMP
                    // message, 2 the proxy message, and 0 or any other value the plain table
                    // message.
                    switch (thatTableBO.getTable().getType())
                    {
                        case 0:
                        {
                            key = "TABLE_ERRM_NAME_AND_OWNER_EXISTS_TABLE";
                            break;
                        }
                        case 1:
                        {
                            key = "TABLE_ERRM_NAME_AND_OWNER_EXISTS_GBLTEMP";
                            break;
                        }
                        case 2:
                        {
                            key = "TABLE_ERRM_NAME_AND_OWNER_EXISTS_PROXY";
                            break;
                        }
                        default:
                        {
                            key = "TABLE_ERRM_NAME_AND_OWNER_EXISTS_TABLE";
                            break;
                        }
                    }
                    Support.showError(getJDialog(), Support.getString(key));
                    // Focus returns to the name field so the user can change the clashing name
                    // straight away.
                    proxyTableNameTextField.requestFocusInWindow();
                    return false;
                }
            }
            catch (SQLAnyException ex)
            {
                Support.showSQLAnyException(getJDialog(), ex);
                return false;
            }
            int row = tableTable.getSelectedRow();
            // Stores the chosen remote table and resets _hasUnsupportedColumns, which
            // ColumnsPage.refresh only ever sets to true; without this reset one table with
            // unsupported columns would keep the all-columns choice locked for every table chosen
            // later.
            _remoteTable = (RemoteTable)tableTable.getUserDataAt(row, 0);
            _hasUnsupportedColumns = false;
            return true;
        }

        public boolean deploy()
        {
            // Skipped on the directory path, where SubDirectoryPage.deploy sets the name and owner
            // instead.
            if (_remoteServer == null)
            {
                return true;
            }
            // Copies the remote location, server, database, owner and table name, from the chosen
            // RemoteTable onto the proxy table.
            _proxyTable.setRemoteServerName(_remoteTable.getRemoteServer()
                .getName());
            _proxyTable.setRemoteDatabaseName(_remoteTable.getDatabaseName());
            _proxyTable.setRemoteTableOwner(_remoteTable.getOwner());
            _proxyTable.setRemoteTableName(_remoteTable.getName());
            // Trimmed the same way as in enableComponents and verify, so the name checked for
            // duplicates is the one that gets created.
            _proxyTable.setName(proxyTableNameTextField.getText().trim());
            _proxyTable.setOwner(ownerComboBox.getSelectedString());
            return true;
        }

        public void releaseResources()
        {
            proxyTableNameTextField.getDocument().removeDocumentListener(
                this);
            tableTable.removeListSelectionListener(this);
            // Listeners come off before the table is destroyed, then the base class is released.
            tableTable.destroy();
            super.releaseResources();
        }


        public void valueChanged(ListSelectionEvent event)
        {
            // A different remote table means different columns, so the columns page is marked for
            // refresh before the name is recomputed.
            _columnsPage.setRefresh();
            _updateProxyTableName();
            enableComponents();
        }

        public void changedUpdate(DocumentEvent event)
        {
            _handleDocumentEvent();
        }

        public void insertUpdate(DocumentEvent event)
        {
            _handleDocumentEvent();
        }

        public void removeUpdate(DocumentEvent event)
        {
            _handleDocumentEvent();
        }

        /**
         * Only user edits change the override flag: typing x sets it true, and deleting back to an
         * empty field sets it false, so automatic naming resumes at the next selection or refresh.
         */
        private void _handleDocumentEvent()
        {
            if (!_isAutomaticallyUpdatingName)
            {
                _isNameOverridden = proxyTableNameTextField.getText()
                    .length() > 0;
            }
            enableComponents();
        }
    }

    private class ColumnsPage extends SQLAnyBaseWizardPageController implements
        ActionListener, ItemListener, SQLAnyTableCheckListener
    {
        private SybMultiLineLabel columnsTextMultiLineLabel = new SybMultiLineLabel(
            Support.getString("PROXY_WIZ_QUES_COLUMNS"));
        private SybRadioButton allColumnsRadioButton;
        private SybRadioButton selectedColumnsRadioButton;

        private SQLAnyCheckTable columnsCheckTable;
        private SybButton selectAllButton;
        private SybButton clearAllButton;

        private SybMultiLineLabel noteTextMultiLineLabel;

        /**
         * Lays out a radio pair choosing all columns or a checked subset, the check table with its
         * select-all and clear-all buttons, and a note about primary keys.
         */
        private ColumnsPage(SCDialogSupport support)
        {
            super(support, ICON_PROXYTABLE_WIZ, Support
                .getString("PROXY_WIZ_WIZT_COLUMNS"), Support
                .getString("PROXY_WIZ_WIZD_COLUMNS"),
                16777312);

            _panel.add(columnsTextMultiLineLabel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS);

            allColumnsRadioButton = new SybRadioButton(Support
                .getString("PROXY_WIZ_RADB_ALL_COLUMNS"));
            selectedColumnsRadioButton = new SybRadioButton(Support
                .getString("PROXY_WIZ_RADC_SELECTED_COLUMNS"));

            // Grouping makes the two radio buttons exclusive, so enableComponents and deploy only
            // need to read allColumnsRadioButton.
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
                allColumnsRadioButton, selectedColumnsRadioButton});
            _panel.add(allColumnsRadioButton, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(selectedColumnsRadioButton, 1, 2, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST);

            columnsCheckTable = new SQLAnyCheckTable(
                new SQLAnyTableColumnInfo[] {
                    new SQLAnyTableColumnInfo(Support
                        .getString("TBLH_NAME"), Support
                        .getString("TBLH_NAME_TTIP")),
                    new SQLAnyTableColumnInfo(Support
                        .getString("TBLH_DATA_TYPE"), Support
                        .getString("TBLH_DATA_TYPE_TTIP"))});
            columnsCheckTable.getScrollPane().setPreferredSize(
                new Dimension(300, 150));
            _panel.add(columnsCheckTable.getScrollPane(), 1, 3, 1, 2, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_INDENT);

            selectAllButton = new SybButton(Support
                .getString("PROXY_WIZ_BTTN_SELECT_ALL"));
            clearAllButton = new SybButton(Support
                .getString("PROXY_WIZ_BTTN_CLEAR_ALL"));
            _panel.add(selectAllButton, 2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            _panel.add(clearAllButton, 2, 4, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);

            noteTextMultiLineLabel = new SybMultiLineLabel(Support
                .getString("PROXY_WIZ_NOTE_PRIMARY_KEY"));
            _panel.add(noteTextMultiLineLabel, 1, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_INDENT);

            _init();
        }

        private void _init()
        {
            // Every control that can change the proceed rule reports back to this page through one
            // of its three listener methods.
            allColumnsRadioButton.addItemListener(this);
            selectedColumnsRadioButton.addItemListener(this);

            columnsCheckTable.addTableCheckListener(this);

            selectAllButton.addActionListener(this);
            clearAllButton.addActionListener(this);
        }

        public void refresh()
        {
            // Runs only on the remote path, where it reads the columns of _remoteTable as set by
            // TablePage.verify.
            if (_remoteServer == null)
            {
                return;
            }
            try
            {
                // Cleared first so columns of an earlier remote table never remain in the list.
                columnsCheckTable.clear();
                ArrayList remoteColumns = _remoteTable.getRemoteColumns();
                int count;
                // A null or empty column list shows an error but leaves the page usable with an
                // empty table.
                if ((remoteColumns == null)
                    || ((count = remoteColumns.size()) == 0))
                {
                    Support.showError(getJDialog(), Support
                        .getString("REMSERVER_ERRM_LOAD_COLUMNS_FAILED"));
                }
                else
                {
                    for (int i = 0; i < count; ++i)
                    {
                        RemoteColumn column = (RemoteColumn)remoteColumns
                            .get(i);
                        boolean isSupported = column.isSupported();
                        if (!isSupported)
                        {
                            // One unsupported column is enough to switch the page to
                            // selected-columns mode below.
                            _hasUnsupportedColumns = true;
                        }
                        // Primary-key columns get the key icon and unsupported columns show a
                        // placeholder instead of the data type; the RemoteColumn itself is kept as
                        // user data for deploy.
                        columnsCheckTable.addRow(new Object[] {new SQLAnyCheckIconTextUserData(false,
                            isSupported,
                            (column.isInPrimaryKey() ? ColumnBO.ICON_PKEY
                                : ColumnBO.ICON_COLUMN),
                                column.getName(), column),
                            (isSupported ? column.getDisplayDataType()
                                : Support
                                    .getString("TBLC_UNKNOWN_PARENTHESIZED"))});
                    }
                }
            }
            catch (SAException ex)
            {
                Support.showSAException(getJDialog(), ex, Support
                    .getString("COLUMN_ERRM_LOAD_SET_FAILED"));
            }

            // Chooses the default radio: with any unsupported column the subset option is forced,
            // since enableComponents also disables the all-columns button then, and Next is
            // allowed only once at least one row is checked.
            if (_hasUnsupportedColumns)
            {
                selectedColumnsRadioButton.setSelected(true);
            }
            else
            {
                allColumnsRadioButton.setSelected(true);
            }
        }

        public void enableComponents()
        {
            boolean isAllColumnsRadioButtonSelected = allColumnsRadioButton
                .isSelected();

            // The all-columns option stays disabled while any unsupported column is present, even
            // if the user never touched the radio buttons.
            allColumnsRadioButton.setEnabled(!_hasUnsupportedColumns);
            columnsCheckTable.setEnabled(!isAllColumnsRadioButtonSelected);
            selectAllButton.setEnabled(!isAllColumnsRadioButtonSelected);
            clearAllButton.setEnabled(!isAllColumnsRadioButtonSelected);
            // Next is allowed for all columns, or for a subset with at least one checked row; an
            // empty subset is refused.
            setProceedButtonsEnabled(isAllColumnsRadioButtonSelected
                || (columnsCheckTable.getCheckedRowCount() > 0));
        }

        public boolean deploy()
        {
            // Skipped on the directory path, which has no column choice.
            if (_remoteServer == null)
            {
                return true;
            }
            if (allColumnsRadioButton.isSelected())
            {
                // All columns are expressed by passing null; otherwise the RemoteColumn objects of
                // the checked rows are passed in row order.
                _proxyTable.setRemoteColumns(null);
            }
            else
            {
                int[] checkedRows = columnsCheckTable.getCheckedRows();
                ArrayList list = new ArrayList();
                for (int i = 0, n = checkedRows.length; i < n; ++i)
                {
                    list
                        .add((RemoteColumn)columnsCheckTable.getUserDataAt(
                            checkedRows[i], 0));
                }
                _proxyTable.setRemoteColumns(list);
            }
            return true;
        }

        public int onWizardNext()
        {
            // Like ServerPage.onWizardNext, a -1 from the base class is kept; any other result is
            // replaced by 5.
            int target = super.onWizardNext();
            if (target == -1)
            {
                return target;
            }
            return 5;
        }

        public void releaseResources()
        {
            // Removes the five listeners added in _init before the check table is destroyed.
            allColumnsRadioButton.removeItemListener(this);
            selectedColumnsRadioButton.removeItemListener(this);
            columnsCheckTable.removeTableCheckListener(this);

            selectAllButton.removeActionListener(this);
            clearAllButton.removeActionListener(this);

            columnsCheckTable.destroy();
            super.releaseResources();
        }

        public void actionPerformed(ActionEvent event)
        {
            Object source = event.getSource();

            // Either button changes the check state of many rows at once, so the proceed rule is
            // recomputed afterwards; any other source only triggers the recompute.
            if (source == selectAllButton)
            {
                columnsCheckTable.checkAllRows(true);
            }
            else
            {
                if (source == clearAllButton)
                {
                    columnsCheckTable.uncheckAllRows(true);
                }
            }
            enableComponents();
        }

        public void itemStateChanged(ItemEvent event)
        {
            // Switching radio buttons changes which controls are enabled and what Next requires.
            enableComponents();
        }

        public void valueChanged(SQLAnyTableCheckEvent event)
        {
            // A single check toggle can move the checked count between zero and one, which
            // switches Next on or off.
            enableComponents();
        }
    }

    /**
     * Directory-path counterpart of TablePage: picks a subdirectory, derives a default name from
     * it, and rejects a name and owner pair that already exists.
     */
    private class SubDirectoryPage extends SQLAnyBaseWizardPageController
        implements ListSelectionListener, DocumentListener
    {
        /**
         * Same meaning as the two flags on TablePage, kept separately so each page tracks its own
         * name override.
         */
        private boolean _isNameOverridden;
        private boolean _isAutomaticallyUpdatingName;

        private SybLabel subDirectoryListTextLabel;
        private SQLAnyList subDirectoryList = new SQLAnyList();

        private SybLabel proxyTableNameTextLabel;
        private SQLAnyTextField proxyTableNameTextField;
        private SybLabel ownerTextLabel;
        private SQLAnyComboBox ownerComboBox;

        /**
         * Lays out the subdirectory list, the proxy table name field and the owner box, then _init
         * fills the owner choices and attaches the listeners.
         */
        private SubDirectoryPage(SCDialogSupport support)
            throws SQLAnyException
        {
            super(support, ICON_PROXYTABLE_WIZ, Support
                .getString("PROXY_WIZ_WIZT_SUBDIRECTORY"), Support
                .getString("PROXY_WIZ_WIZD_SUBDIRECTORY"),
                16777312);

            subDirectoryList
                .setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            subDirectoryList.getScrollPane().setPreferredSize(
                new Dimension(500, 150));

            subDirectoryListTextLabel = new SybLabel(Support
                .getString("PROXY_WIZ_QUEM_SUBDIRECTORY"));
            subDirectoryListTextLabel.setLabelFor(subDirectoryList);

            _panel.add(subDirectoryListTextLabel, 1, 0, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS);
            _panel.add(subDirectoryList.getScrollPane(), 1, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS);

            proxyTableNameTextField = new SQLAnyTextField();
            proxyTableNameTextField.setPreferredWidth(500);

            proxyTableNameTextLabel = new SybLabel(Support
                .getString("PROXY_WIZ_QUEM_NAME"));
            proxyTableNameTextLabel.setLabelFor(proxyTableNameTextField);

            _panel.add(proxyTableNameTextLabel, 1, 2, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS);
            _panel.add(proxyTableNameTextField, 1, 3, 0, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS);

            ownerComboBox = new SQLAnyComboBox();

            ownerTextLabel = new SybLabel(Support
                .getString("PROXY_WIZ_QUEM_OWNER"));
            ownerTextLabel.setLabelFor(ownerComboBox);

            _panel.add(ownerTextLabel, 1, 4, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS);
            _panel.add(ownerComboBox, 1, 5, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS);

            _init();
        }

        private void _init() throws SQLAnyException
        {
            ownerComboBox.setModel(new DefaultComboBoxModel(_databaseBO
                .getUserSetBO().getIconTextUserDataItems()));
            ownerComboBox.setSelectedItem(_database.getCurrentUser());

            subDirectoryList.addListSelectionListener(this);
            proxyTableNameTextField.getDocument().addDocumentListener(this);
        }

        public void refresh()
        {
            // Runs only on the directory path; _subDirectories is then non-empty and already
            // sorted by ServerPage.verify.
            if (_directoryServer == null)
            {
                return;
            }
            // Cleared first so names from an earlier directory server never remain in the list.
            subDirectoryList.clear();
            for (int i = 0, n = _subDirectories.size(); i < n; ++i)
            {
                String subDirectory = _subDirectories.get(i);
                subDirectoryList
                    .addItem(new SQLAnyIconTextData(
                        DirectoryServerBO.ICON_DIRSERVER, subDirectory));
            }
            // Rebuilding the list resets the automatic name to the current selection, or empties
            // it, unless the user has typed their own.
            _updateProxyTableName();
        }

        /**
         * Derives a default name from the last path segment of the selected subdirectory; a
         * user-typed name is never replaced.
         */
        private void _updateProxyTableName()
        {
            if (_isNameOverridden)
            {
                return;
            }
            // Raised around setText so the document events it fires are not counted as user
            // typing.
            _isAutomaticallyUpdatingName = true;
            int index;
            if ((index = subDirectoryList.getSelectedIndex()) != -1)
            {
                String text;
                String name;

                // The entry "." has no last path segment, so the directory server's own name is
                // used instead.
                if ((text = subDirectoryList.getTextAt(index)).equals("."))
                {
                    name = _directoryServer.getName();
                }
                else
                {
                    int separator;

                    // The separator follows the database server's platform: on Windows data\orders
                    // gives orders, elsewhere data/orders gives orders, and a text without a
                    // separator, such as orders, is used whole; on Windows a forward slash is not
                    // treated as a separator.
                    if ((separator = text
                        .lastIndexOf(_database.getServer().isWindows() ? '\\'
                            : '/')) != -1)
                    {
                        name = text.substring(separator + 1);
                    }
                    else
                    {
                        name = text;
                    }
                }
                proxyTableNameTextField.setText(name);
            }
            else
            {
                proxyTableNameTextField.setText("");
            }
            _isAutomaticallyUpdatingName = false;
        }

        public void enableComponents()
        {
            // Next needs a selected subdirectory, a name that is not blank after trimming, and a
            // selected owner.
            setProceedButtonsEnabled((subDirectoryList.getSelectedIndex() != -1)
                && (proxyTableNameTextField.getText().trim().length() > 0)
                && (ownerComboBox.getSelectedIndex() != -1));
        }

        public boolean verify()
        {
            // On the remote path this page has nothing to check.
            if (_directoryServer == null)
            {
                return true;
            }
            // Same duplicate check as TablePage.verify: a name already used by any table under the
            // chosen owner is rejected with a message that follows that table's type.
            String thisDisplayName = TableBO.getDisplayName(
                proxyTableNameTextField.getText().trim(), ownerComboBox
                    .getSelectedString());
            try
            {
                TableBO thatTableBO;
                if ((thatTableBO = (TableBO)_tableSetBO
                    .getItem(thisDisplayName)) != null)
                {
                    String key;
                    switch (thatTableBO.getTable().getType())
                    {
                        case 0:
                        {
                            key = "TABLE_ERRM_NAME_AND_OWNER_EXISTS_TABLE";
                            break;
                        }
                        case 1:
                        {
                            key = "TABLE_ERRM_NAME_AND_OWNER_EXISTS_GBLTEMP";
                            break;
                        }
                        case 2:
                        {
                            key = "TABLE_ERRM_NAME_AND_OWNER_EXISTS_PROXY";
                            break;
                        }
                        default:
                        {
                            key = "TABLE_ERRM_NAME_AND_OWNER_EXISTS_TABLE";
                            break;
                        }
                    }
                    Support.showError(getJDialog(), Support.getString(key));
                    // Focus returns to the name field so the user can change the clashing name
                    // straight away.
                    proxyTableNameTextField.requestFocusInWindow();
                    return false;
                }
            }
            catch (SQLAnyException ex)
            {
                Support.showSQLAnyException(getJDialog(), ex);
                return false;
            }
            int index = subDirectoryList.getSelectedIndex();
            // The full list text, not the shortened default name, becomes the subdirectory written
            // to the proxy table.
            _subDirectory = subDirectoryList.getTextAt(index);
            return true;
        }

        public boolean deploy()
        {
            // Skipped on the remote path, where TablePage.deploy sets the name and owner instead.
            if (_directoryServer == null)
            {
                return true;
            }
            // Stores the directory server and subdirectory location, then the trimmed local name
            // and owner, on the shared proxy table.
            _proxyTable.setDirectoryServerName(_directoryServer.getName());
            _proxyTable.setSubDirectory(_subDirectory);
            _proxyTable.setName(proxyTableNameTextField.getText().trim());
            _proxyTable.setOwner(ownerComboBox.getSelectedString());
            return true;
        }

        public void releaseResources()
        {
            proxyTableNameTextField.getDocument().removeDocumentListener(
                this);
            subDirectoryList.removeListSelectionListener(this);
            // Listeners come off before the list is destroyed, then the base class is released.
            subDirectoryList.destroy();
            super.releaseResources();
        }

        public void valueChanged(ListSelectionEvent event)
        {
            // Marks the columns page like TablePage does; ColumnsPage.refresh returns at once
            // while _remoteServer is null.
            _columnsPage.setRefresh();
            _updateProxyTableName();
            enableComponents();
        }

        public void changedUpdate(DocumentEvent event)
        {
            _handleDocumentEvent();
        }

        public void insertUpdate(DocumentEvent event)
        {
            _handleDocumentEvent();
        }

        public void removeUpdate(DocumentEvent event)
        {
            _handleDocumentEvent();
        }

        /**
         * Only user edits change the override flag: a non-empty field sets it, and clearing the
         * field resets it so the next selection fills the name again.
         */
        private void _handleDocumentEvent()
        {
            if (!_isAutomaticallyUpdatingName)
            {
                _isNameOverridden = proxyTableNameTextField.getText()
                    .length() > 0;
            }
            enableComponents();
        }
    }

    /**
     * Last page on both paths, holding a free-text comment and the closing finish sentence.
     */
    private class CommentPage extends SQLAnyBaseWizardPageController
    {
        private SQLAnyTextArea commentTextArea = new SQLAnyTextArea();
        private SybLabel commentTextLabel, finishTextLabel;

        private CommentPage(SCDialogSupport support)
        {
            super(support, ICON_PROXYTABLE_WIZ, Support
                .getString("PROXY_WIZ_WIZT_COMMENT"), Support
                .getString("PROXY_WIZ_WIZD_COMMENT"),
                16777280);

            commentTextArea.getScrollPane().setPreferredSize(
                new Dimension(500, 100));

            commentTextLabel = new SybLabel(Support
                .getString("PROXY_WIZ_SNTM_COMMENT"));
            commentTextLabel.setLabelFor(commentTextArea);

            _panel.add(commentTextLabel, 1, 0, 0, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                SQLAnyPanelConstants.INSETS);
            _panel.add(commentTextArea.getScrollPane(), 1, 1, 0, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                SQLAnyPanelConstants.INSETS);

            finishTextLabel = new SybLabel(Support
                .getString("PROXY_WIZ_SENT_FINISH"));

            _panel.add(finishTextLabel, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_WIZARD_FINISH);
        }

        public boolean deploy()
        {
            // Runs on remote-table and directory paths alike; the text is stored as typed without
            // trimming, so an empty area gives an empty string.
            _proxyTable.setComment(commentTextArea.getText());
            return true;
        }
    }
}
