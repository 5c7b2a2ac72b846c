/*
 * Wraps one DirectoryServer as a node under a DirectoryServerSetBO and supplies its icons, column
 * values, context menu, task lists and command handling. Two child containers, one for proxy
 * tables and one for external logins, are created lazily on first request and back the two details
 * tabs. close releases them and marks the server's subdirectory names as not loaded, so the next
 * getter call builds fresh containers. Deletion removes each selected server's proxy tables first,
 * then the server, then its node, and afterwards refreshes the owning database's table set.
 * onCommand routes context-menu, task-list, debug and profile commands, forwarding some to the
 * database or provider nodes.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.DirectoryServer;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

class DirectoryServerBO extends SQLAnyBaseContainer {

    /**
     * Command ids given to the task items built in getSCTaskLists; onCommand switches on the same
     * values, so the two places must stay in step.
     */
    static final int TEST_CONNECTION = 3001;
    static final int WORK_WITH_ANOTHER_DIRSR = 3002;
    static final int WORK_WITH_DB = 3003;
    static final int HELP_ON_DIRSERVERS = 3004;

    /**
     * Loaded once per class; getImage returns the small icon and getLargeImage the large one.
     */
    static final ImageIcon ICON_DIRSERVER = SQLAnyImageLoader.getImageIcon("dirserver", 1001);
    static final ImageIcon ICON_DIRSERVER_L = SQLAnyImageLoader.getImageIcon("dirserver", 1002);

    /**
     * Child containers stay null until their getters first run; close and releaseResources reset
     * them to null.
     */
    private TableSubSetBO _proxyTableSetBO;
    private ExternalLoginSetBO _externalLoginSetBO;
    private DirectoryServerSetBO _directoryServerSetBO;
    private DirectoryServer _directoryServer;
    /**
     * Taken from the set at construction; deleteItems and onNotify use it to refresh the
     * database's table set.
     */
    private DatabaseBO _databaseBO;

    /**
     * The node's name is read from the server once, here, and the server is also wrapped in an
     * ASAScriptable for the superclass; both arguments are dereferenced, so neither may be null.
     */
    DirectoryServerBO(DirectoryServerSetBO directoryServerSetBO, DirectoryServer directoryServer) {
        super(directoryServer.getName(), false, directoryServerSetBO, new ASAScriptable(directoryServer));
        _directoryServerSetBO = directoryServerSetBO;
        _directoryServer = directoryServer;
        _databaseBO = _directoryServerSetBO.getDatabaseBO();
    }

    DirectoryServerSetBO getDirectoryServerSetBO() {
        return _directoryServerSetBO;
    }

    DirectoryServer getDirectoryServer() {
        return _directoryServer;
    }

    /**
     * Builds the proxy table container on the first call and returns that same instance until
     * close or releaseResources clears the field.
     */
    TableSubSetBO getProxyTableSetBO() {
        if (_proxyTableSetBO != null) {
            return _proxyTableSetBO;
        }
        _proxyTableSetBO = new TableSubSetBO(this);
        return _proxyTableSetBO;
    }

    /**
     * Same lazy pattern as the proxy table container, for external logins.
     */
    ExternalLoginSetBO getExternalLoginSetBO() {
        if (_externalLoginSetBO != null) {
            return _externalLoginSetBO;
        }
        _externalLoginSetBO = new ExternalLoginSetBO(this);
        return _externalLoginSetBO;
    }

    // SCItem4

    public Icon getLargeImage() {
        return ICON_DIRSERVER_L;
    }

    /**
     * Each entry in items must be a DirectoryServerBO, or the cast fails. If confirmDelete is true
     * and the dialog returns false, nothing is deleted and no refresh happens.
     */
    public void deleteItems(JFrame frame, ArrayList items, boolean confirmDelete) {
        DatabaseBO databaseBO = _databaseBO;

        if (confirmDelete &&
            !DeleteObjectsDialog.showDialog(frame, items, false,
                                            Support.getString("DIRSERVER_WARN_DELETE"))) {
            return;
        }
        try {
            DirectoryServer directoryServer;
            DirectoryServerBO directoryServerBO;

            // For each server the proxy tables go first, then the server, then its node. The first
            // exception ends the loop, so earlier servers stay deleted and later ones stay
            // untouched.
            for (int i = 0, cnt = items.size(); i < cnt; i++) {
                directoryServerBO = (DirectoryServerBO) items.get(i);
                directoryServer = directoryServerBO.getDirectoryServer();

                _deleteProxyTables(directoryServerBO);

                directoryServer.delete();
                directoryServerBO.remove();
            }

        } catch (SQLAnyException e) {
            Support.handleSQLAnyException(frame, e);
        } catch (SAException e) {
            Support.handleSAException(frame, e, Support.getString("DIRSERVER_ERRM_DELETE_FAILED"));
        }
        // Runs after both success and a caught failure, so the table list drops any proxy tables
        // already deleted.
        databaseBO.getTableSetBO().refresh();
    }

    /**
     * Opening always succeeds. populate adds no child items; the proxy table and external login
     * lists are reached through getDetailsPanels.
     */
    public boolean open() {
        return true;
    }

    public void populate() throws SQLAnyException {
    }

    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    /**
     * Event 206 refreshes the database's table set before the event is passed to the superclass;
     * other events are only forwarded.
     */
    public boolean onNotify(JFrame frame, int event, Enumeration items, int state) {
        // forward
        switch (event) {
            case 206:
                _databaseBO.getTableSetBO().refresh();
                break;
        }
        return super.onNotify(frame, event, items, state);
    }

    // SQLAnyBaseContainer

    public void close() {
        // Each child container releases its resources and is dropped, so a later getter call
        // creates a new one. The server's subdirectory names are marked as not loaded before the
        // superclass closes.
        if (_proxyTableSetBO != null) {
            _proxyTableSetBO.releaseResources();
            _proxyTableSetBO = null;
        }
        if (_externalLoginSetBO != null) {
            _externalLoginSetBO.releaseResources();
            _externalLoginSetBO = null;
        }
        if (_directoryServer != null) {
            _directoryServer.setSubDirectoryNamesLoaded(false);
        }
        super.close();
    }

    public Object[] getDetailsPanels(JFrame frame) {
        // Built once and cached. The proxy table tab comes first, then the external login tab.
        // Building them creates both child containers through their lazy getters.
        if (_detailsPanels != null) {
            return _detailsPanels;
        }
        _detailsPanels = new Object[] {Support.createDetailsListPanel(Support.getString("TABP_PROXY_TABLES"), getProxyTableSetBO()),
                                       Support.createDetailsListPanel(Support.getString("TABP_EXTERNAL_LOGINS"), getExternalLoginSetBO()),};
        return _detailsPanels;
    }

    /**
     * The position of each list picks its expansion state slot. With three lists the slots are 0,
     * 1 and 2; when the first list is null only two lists are returned, using slots 0 and 1.
     */
    public SCTaskList[] getSCTaskLists() {
        DefaultSCTaskList dirsrvList = null;
        DefaultSCTaskList dbList;
        DefaultSCTaskList otherList;

        // In debug or profile mode the first list comes from DatabaseBO. Otherwise it holds the
        // single test-connection task.
        if (ModeManager.isDebugging() || ModeManager.isProfiling()) {
            dirsrvList = DatabaseBO.getDebugOrProfileModeTaskList(_directoryServerSetBO.getDatabaseBO().getDatabase(),
                                                                  getTaskListExpansionState(0));
        } else {
            dirsrvList = new DefaultSCTaskList(Support.getString("TSKL_DIRSERVER_DESIGN"), // NOI18N
                                               new SCTaskItem[] {new DefaultSCTaskItem(TEST_CONNECTION,
                                                                                       Support.getString("TASK_TEST_CONNECTION"), // NOI18N
                                                                                       SQLAnyImageLoader.getImageIcon("dirserver",
                                                                                                                      1001),
                                                                                       null), }, null,
                                               getTaskListExpansionState(0));
        }
        // Reachable only when the debug/profile helper returns null, because the other branch
        // always builds a list.
        if (dirsrvList == null) {
            dbList = ProviderBO.getAllConnectedDatabasesTaskList(_directoryServerSetBO.getDatabaseBO().getDatabase(),
                                                                 getTaskListExpansionState(0));
            // The other-tasks list holds three items: work with another directory server, work
            // with the owning database (its name formatted into the label), and help.
            otherList = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {new DefaultSCTaskItem(WORK_WITH_ANOTHER_DIRSR,
                                                                                                   Support.getString("TASK_WORK_WITH_DIRSERVER"), // NOI18N
                                                                                                   SQLAnyImageLoader.getImageIcon("dirserver",
                                                                                                                                  1001),
                                                                                                   null),

                                                                            new DefaultSCTaskItem(WORK_WITH_DB,
                                                                                                  MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
                                                                                                                     new Object[]{_directoryServerSetBO.getDatabaseBO().getDatabase().getName()}),
                                                                                                  _directoryServerSetBO.getDatabaseBO().getImage(true),
                                                                                                  null),

                                                                            new DefaultSCTaskItem(HELP_ON_DIRSERVERS, Support.getString("TASK_HELP_ON_DIRECTORY_SERVERS"), // NOI18N
                                                                                                  SQLAnyImageLoader.getImageIcon("help16.png", 1006),
                                                                                                  null),}, getTaskListExpansionState(1));
            return new DefaultSCTaskList[] {dbList, otherList};
        }
        dbList = ProviderBO.getAllConnectedDatabasesTaskList(_directoryServerSetBO.getDatabaseBO().getDatabase(),
                                                             getTaskListExpansionState(1));
        otherList = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {new DefaultSCTaskItem(WORK_WITH_ANOTHER_DIRSR,
                                                                                               Support.getString("TASK_WORK_WITH_DIRSERVER"), // NOI18N
                                                                                               SQLAnyImageLoader.getImageIcon("dirserver",
                                                                                                                              1001),
                                                                                               null),

                                                                        new DefaultSCTaskItem(WORK_WITH_DB,
                                                                                              MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
                                                                                                                 new Object[]{_directoryServerSetBO.getDatabaseBO().getDatabase().getName()}),
                                                                                              _directoryServerSetBO.getDatabaseBO().getImage(true),
                                                                                              null),

                                                                        new DefaultSCTaskItem(HELP_ON_DIRSERVERS, Support.getString("TASK_HELP_ON_DIRECTORY_SERVERS"), // NOI18N
                                                                                              SQLAnyImageLoader.getImageIcon("help16.png", 1006),
                                                                                              null),}, getTaskListExpansionState(2));
        return new DefaultSCTaskList[] {dirsrvList, dbList, otherList};
    }

    // SAAnyBaseItem

    /** Returns an icon used to represent this item. */
    public Icon getImage(boolean largeImage) {
        return ICON_DIRSERVER;
    }

    /** Returns value for each column. */
    public String getDisplayName(int col) {
        // Columns 0 and 1 both show the name. Column 5 and any index outside 0 to 6 show an empty
        // string. Numeric values go through String.valueOf, so an id of 7 shows as "7".
        switch (col) {
            case 0:
            case 1:
                return _directoryServer.getName();
            case 2:
                return String.valueOf(_directoryServer.getId());
            case 3:
                return _directoryServer.getRootDirectory();
            case 4:
                return String.valueOf(_directoryServer.getSubDirectoryLevels());
            case 6:

                // Column 6 shows localized enabled or disabled text chosen from the
                // file-modification flag.
                return Support.getString(_directoryServer.isFileModificationEnabled() ? "TBLC_ENABLED" : "TBLC_DISABLED");

            default:
                return "";
        }
    }

    /** Returns the context menu for the selected items. */
    public SCMenu getContextMenu(boolean realized, Enumeration items) {
        // Built once and reused; realized and items are not consulted. Ids 101, 102, 106 and 107
        // must match the cases in onCommand.
        if (_contextMenu != null) {
            return _contextMenu;
        }
        _contextMenu = new SQLAnyMenu();

        _contextMenu.addItem(new SQLAnyMenuItem(101, Support.ICON_CUT, Support.getString("DIRSERVER_CTXT_MENU_CUT"), Support.getString("MHNT_CUT")));

        _contextMenu.addItem(new SQLAnyMenuItem(102, Support.ICON_COPY, Support.getString("DIRSERVER_CTXT_MENU_COPY"), Support.getString("MHNT_COPY")));

        _contextMenu.addItem(new SQLAnyMenuItem(106, Support.ICON_DELETE,
                                                Support.getString("DIRSERVER_CTXT_MENU_DELETE"), Support.getString("MHNT_DELETE")));

        _contextMenu.addItem(new SQLAnyMenuItem());

        _contextMenu.addItem(new SQLAnyMenuItem(107, Support.ICON_PROPERTIES,
                                                Support.getString("DIRSERVER_CTXT_MENU_PROPERTIES"), Support.getString("MHNT_PROPERTIES")));

        return _contextMenu;
    }

    /** Returns indicator for enabled toolbar buttons in View mode. */
    public int getEnabledViewerToolBarButtons(Enumeration items) {
        // The same value is returned for any selection.
        return 108;
    }

    public void onCommand(JFrame frame, int command, Enumeration items, int detailsView) {
        // Position counter used only by the connected-database branch in the default case.
        int i = 0;

        switch (command) {
            case WORK_WITH_ANOTHER_DIRSR:
                _directoryServerSetBO.select();
                break;

            // Selects the owning database node and switches it to its contents tab.
            case WORK_WITH_DB:
                _directoryServerSetBO.getDatabaseBO().select();
                Support.setSelectedDetailsTab(Support.getString("TABP_CONTENTS"));
                break;

            case HELP_ON_DIRSERVERS:
                Support.showHelpIndex("HELP_SA_DIRSERVER_TASK", frame, true);
                break;

            case 101:
                cutItems(frame, items, Support.getString("DIRSERVER_WARN_OBJECTS_NOT_COPIED"));
                break;

            case 102:
                copyItems(frame, items);
                break;

            case 106:
                deleteItems(frame, items);
                break;

            case 107:
                DirectoryServerProperties.showDialog(frame, this);
                break;

            // task list collapsed / expanded
            case 210:
            case 211:
                updateTaskListExpansionStates(command, detailsView);
                break;

            // Debug menu
            case 3100:
            case 3101:
            case 3102:
            case 3103:
            case 3104:
            case 3105:
            case 3106:
            case 3107:
               _directoryServerSetBO.getDatabaseBO().onCommand(frame, command, items, detailsView); 
               break;
               
            // Profile menu
            case 3150:
            case 3151:
            case 3152:
               Support.getProviderBO().onCommand(frame, command, items, detailsView);
               break;
             
            default:
               // open one of the connected databases
               if (command >= 3153) {
                   for ( Database database : SAConnection.getAllConnectedDatabasesForRegisteredConnections()) {
                      if (i == (command - 3153)) {
                         DatabaseBO dbbo = ProviderBO.getDatabaseBO(DatabaseBO.getDisplayName(database));
                         if (dbbo != null) {
                            dbbo.select();
                         }
                         break;
                      }
                      i++;
                   }
                }
                break;
        }
    }

    /**
     * Duplicates this object in the underlying database data structures and
     * returns an item representing this new object.
     */
    public SCItem4 getDuplicateItem() {
        // Returns a new node for the duplicate under the same set. If duplication fails, the error
        // is reported and null is returned.
        try {
            DirectoryServer directoryServer = _directoryServer.duplicate();
            return new DirectoryServerBO(_directoryServerSetBO, directoryServer);
        } catch (SAException e) {
            Support.handleSAException(e, Support.getString("ERRM_COPY_FAILED"));
            return null;
        }
    }

    public String getSCItemType() {
        return Support.getString("TBLC_DIRECTORY_ACCESS_SERVER");
    }

    /**
     * Unlike close, this only drops references and does not call releaseResources on the child
     * containers.
     */
    public void releaseResources() {
        // release containees
        _proxyTableSetBO = null;
        _externalLoginSetBO = null;
        // release data members
        _directoryServerSetBO = null;
        _directoryServer = null;
        _databaseBO = null;
        // call super
        super.releaseResources();
    }

    /**
     * Deletes the table behind every item in the given server's proxy table set; each item must be
     * a TableSubBO. Calling this creates that set if it does not exist yet. The first failure
     * propagates to deleteItems and stops its loop.
     */
    private void _deleteProxyTables(DirectoryServerBO directoryServerBO) throws SQLAnyException, SAException {

        Iterator iter = directoryServerBO.getProxyTableSetBO().getItems(-1);
        TableSubBO tableSubBO;
        while (iter.hasNext()) {
            tableSubBO = (TableSubBO) iter.next();
            tableSubBO.getTableBO().getTable().delete();
        }
    }
}
