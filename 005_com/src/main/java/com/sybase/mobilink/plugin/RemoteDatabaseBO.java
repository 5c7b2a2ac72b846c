/*
 * Represents one MobiLink remote database as a container node in the SQL Anywhere plugin tree, and
 * its children are SubscriptionBO items. The parent RemoteDatabaseSetBO creates it, and it reaches
 * the owning DatabaseBO through that parent for task text and the work-with-database command. The
 * node fills lazily: open() calls populate(), which reads the remote database's subscription set
 * and then marks the node opened, so later calls return early. The details panel and context menu
 * are built on first request and cached. onCommand routes each menu or task id to a local action,
 * to the provider, or to a connected database.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskList;
import com.sybase.mobilink.Database;
import com.sybase.mobilink.MLConnection;
import com.sybase.mobilink.MLException;
import com.sybase.mobilink.RemoteDatabase;
import com.sybase.mobilink.Subscription;
import com.sybase.mobilink.SubscriptionSet;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.sql.Timestamp;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

//
// RemoteDatabaseBO - business object wrapping a RemoteDatabase
//
// Provides the User Interface for the RemoteDatabase
//

class RemoteDatabaseBO extends SQLAnyBaseContainer {

    // Constants representing the column identifiers.
    static final int COL_PUB_NAME = 1;
    static final int COL_USER = 2;
    /**
     * Subscription ID gets a header in the constructor but is left out of the column list passed
     * with the headers.
     */
    static final int COL_SUBSCRIPTION_ID = 3;
    static final int COL_PROGRESS = 4;
    static final int COL_LAST_UPLOAD_TIME = 5;
    static final int COL_LAST_DOWNLOAD_TIME = 6;

    // Images.
    static final ImageIcon ICON_REMOTEDB = SQLAnyImageLoader
        .getImageIcon("remotedatabase", 1001);
    static final ImageIcon ICON_REMOTEDB_L = SQLAnyImageLoader
        .getImageIcon("remotedatabase", 1002);

    // Placeholder for a missing Last Upload or Download Time.
    static final Timestamp TS_JAN_1_1900
            = Timestamp.valueOf("1900-01-01 00:00:00.000000000");

    /**
     * Parent folder node, set by the constructor and cleared in releaseResources; the task and
     * command methods that go through it would meet null after release.
     */
    private RemoteDatabaseSetBO _remoteDatabaseSetBO;
    private RemoteDatabase _remoteDatabase;

    // Constructor.
    RemoteDatabaseBO(RemoteDatabaseSetBO remoteDatabaseSetBO,
            RemoteDatabase remoteDatabase) {

        // The remote ID serves as the item name, and the remote database is also wrapped in an
        // MLScriptable that is handed to the base container.
        super(remoteDatabase.getRemoteId(), false, remoteDatabaseSetBO,
            new MLScriptable(remoteDatabase));

        // The header array below describes six columns, while the int array that follows names
        // only five of them, dropping COL_SUBSCRIPTION_ID.
        _remoteDatabaseSetBO = remoteDatabaseSetBO;
        _remoteDatabase = remoteDatabase;

        // Populate the Heading Info.
        setHeadingInfo(new SQLAnyHeader[] {
            new SQLAnyHeader(
                Support.getString("TBLH_PUBLICATION"),
                Support.getString("TBLH_PUBLICATION_TTIP"),
                COL_PUB_NAME, 100),
            new SQLAnyHeader(
                Support.getString("TBLH_USER"),
                Support.getString("TBLH_USER_TTIP"),
                COL_USER, 75),
            new SQLAnyHeader(
                Support.getString("TBLH_SUBSCRIPTION_ID"),
                Support.getString("TBLH_SUBSCRIPTION_ID_TTIP"),
                COL_SUBSCRIPTION_ID, 60, true),
            new SQLAnyHeader(
                Support.getString("TBLH_PROGRESS"),
                Support.getString("TBLH_PROGRESS_TTIP"),
                COL_PROGRESS, 75, true),
            new SQLAnyHeader(
                Support.getString("TBLH_LAST_UPLOAD_TIME"),
                Support.getString("TBLH_LAST_UPLOAD_TIME_TTIP"),
                COL_LAST_UPLOAD_TIME, 150),
            new SQLAnyHeader(
                Support.getString("TBLH_LAST_DOWNLOAD_TIME"),
                Support.getString("TBLH_LAST_DOWNLOAD_TIME_TTIP"),
                COL_LAST_DOWNLOAD_TIME, 150)
        },
        new int[] { COL_PUB_NAME, COL_USER, COL_PROGRESS,
            COL_LAST_UPLOAD_TIME, COL_LAST_DOWNLOAD_TIME },
        1);
    }

    // Accessors.
    RemoteDatabaseSetBO getRemoteDatabaseSetBO() {
        return _remoteDatabaseSetBO;
    }

    RemoteDatabase getRemoteDatabase() {
        return _remoteDatabase;
    }

    // SCItem2 interface methods.
    @Override public Icon getLargeImage() {
        return ICON_REMOTEDB_L;
    }

    /**
     * Returns true at once if already populated. Otherwise it loads the subscriptions; on failure
     * it shows the error and returns false, so the node stays unopened and a later open tries the
     * load again.
     */
    @Override public boolean open() {
        if (isOpened()) {
            return true;
        }

        try {
            populate();
            return true;
        }
        catch (SQLAnyException e) {
            Support.showSQLAnyException(e);
        }
        return false;
    }

    /**
     * The opened flag guards against adding children twice. Existing items are cleared first, so a
     * retry after a failed load starts empty. setOpened(true) runs only after every subscription
     * has been wrapped.
     */
    @Override public void populate() throws SQLAnyException {
        if (isOpened()) {
            return;
        }

        // Clear items.
        clearItems();

        // Open the subscription set and populate the subscription items.
        SubscriptionSet subSet = _remoteDatabase.getSubscriptions();

        try {
            subSet.open();
            while (subSet.hasNext()) {
                Subscription sub = subSet.next();
                // Each Subscription becomes a SubscriptionBO whose parent is this node.
                addItem(new SubscriptionBO(this, sub));
            }
            subSet.close();
        }
        catch (MLException mle) {
            // An MLException is rewrapped as a SQLAnyException with a localized message and the
            // original exception; open() then displays it.
            throw new SQLAnyException(Support.getString(
               "SUBSCRIPT_ERRM_LOAD_SET_FAILED"), mle);
        }

        setOpened(true);
    }

    @Override public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    @Override public Object[] getDetailsPanels(JFrame parentFrame) {
        // The panel array is built on first request and kept in the inherited field, so later
        // calls return the same array.
        if (_detailsPanels != null) {
            return _detailsPanels;
        }

        _detailsPanels = new Object[] {
            Support.createDetailsListPanel(
                Support.getString("TABP_SUBSCRIPTIONS"))
        };

        return _detailsPanels;
    }

    /**
     * Returns two task lists: the provider's list of all connected databases, built around the
     * parent database, and an other-tasks list holding the work-with-database item and the
     * subscription help item, whose ids onCommand handles.
     */
    @Override public SCTaskList[] getSCTaskLists() {
        // Create a work with task for the parent database of this remote database.

        DefaultSCTaskItem[] wwdb_tasks = new DefaultSCTaskItem[] {
            // Work with Database Tasks
            new DefaultSCTaskItem(WORK_WITH_DB,
            // Message format takes the database name as input.
                MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
                    new Object[] {
                    _remoteDatabaseSetBO.getDatabaseBO().getDatabase().getDisplayName()
                    }),
                SQLAnyImageLoader.getImageIcon("database", 1001),
                    null),
            new DefaultSCTaskItem(HELP_ON_SUBSCRIPTIONS,
                Support.getString("TASK_HELP_ON_SUBSCRIPTIONS"),
                SQLAnyImageLoader.getImageIcon("help16.png", 1006), null)
        };

        DefaultSCTaskList otherTasks = ProviderBO.getOtherTaskList(wwdb_tasks);
        return new DefaultSCTaskList[] {
            ProviderBO.getAllConnectedDatabasesTaskList(
                _remoteDatabaseSetBO.getDatabaseBO().getDatabase()),
            otherTasks
        };
    }

    // Task constants.
    static final int HELP_ON_SUBSCRIPTIONS = 3001;
    /**
     * Ids 3001 and 3002 are the same values RemoteDatabaseSetBO uses for its own tasks; each class
     * reads them only in its own onCommand.
     */
    static final int WORK_WITH_DB = 3002;

    // SCItem1 interface methods.
    @Override public Icon getImage(boolean opened) {
        return ICON_REMOTEDB;
    }

    /**
     * Columns 0 and 1 both show the remote ID; every other column is empty for this node.
     */
    @Override public String getDisplayName(int column) {
        switch (column) {
            case 0: // Fall through.
            case 1:
                return _remoteDatabase.getRemoteId();

            default:
                return "";
        }
    }

    // SCItem3 interface methods.
    @Override public SCMenu getContextMenu(
        boolean table,
        Enumeration items) {
            
        // The menu is built once and cached; its single item id 107 is the one onCommand treats as
        // Properties.
        if (_contextMenu != null) {
            return _contextMenu;
        }

        _contextMenu = new SQLAnyMenu();
        _contextMenu.addItem(new SQLAnyMenuItem(
            107,
            Support.ICON_PROPERTIES,
            Support.getString("REMOTEDB_CTXT_MENU_PROPERTIES"),
            Support.getString("MHNT_PROPERTIES")));

        return _contextMenu;
    }

    @Override public int getEnabledViewerToolBarButtons(
        Enumeration items) {

        return 64;
    }

    @Override public void onCommand(
        JFrame parentFrame,
        int command,
        Enumeration items,
        int flags) {

        RemoteDatabase rdb=null;

        // Ids 3150 to 3152 are forwarded unchanged to the provider, and ids from 3153 upward
        // select a connected database by its position.
        switch (command) {
            case 107: // Properties
                RemoteDatabaseProperties.showDialog(parentFrame, this);
                break;

            case WORK_WITH_DB:
                _remoteDatabaseSetBO.getDatabaseBO().select();
                break;

            case HELP_ON_SUBSCRIPTIONS:
                Support.showHelpIndex("HELP_ML_SUBSCRIPTION_TASK",
                    parentFrame, true);
                break;
                
            // Commands handled by the provider.
            case 3150: // fall thru
            case 3151: // fall thru
            case 3152:
                Support.getProviderBO().onCommand(parentFrame,command,items,flags);
                break;

            default:
                // Handle the ACD command stubs.
                if (command >= 3153) {
                    // Walks the connected databases in the order returned and acts on the one
                    // whose index equals command - 3153; for example, command 3155 selects the
                    // third database. The break leaves the loop after a successful select. If the
                    // lookup throws, the error is shown and the loop keeps counting without a
                    // further match.
                    int i = 0;
                    for (Database db : MLConnection.getConnectedDatabasesForRegisteredConnections()) {
                        if (i == (command - 3153)) {
                            try {
                                DatabaseBO dbbo = Support.getProviderBO().getDatabaseBO(
                                    DatabaseBO.getDisplayName(db));
                                dbbo.select();
                                break;
                            }
                            catch (SQLAnyException e) {
                                Support.showSQLAnyException(e);
                            }
                        }
                        i++;
                    }
                }
        }

    }

    @Override public SCItem4 getDuplicateItem() {
        return this;
    }

    @Override public String getSCItemType() {
        return Support.getString("TBLC_REMOTE");
    }

    /**
     * Drops both references before the base cleanup; methods that read these fields would meet
     * null afterwards.
     */
    @Override public void releaseResources() {
        _remoteDatabaseSetBO = null;
        _remoteDatabase = null;
        super.releaseResources();
    }
}
