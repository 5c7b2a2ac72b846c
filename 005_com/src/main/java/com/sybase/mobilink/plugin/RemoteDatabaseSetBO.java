/*
 * Represents the remote databases folder under one consolidated database node, and lists each
 * remote database as a RemoteDatabaseBO child. The constructor fetches the RemoteDatabaseSet from
 * the parent DatabaseBO's database once. Later, populate() opens that set, wraps each entry with
 * this node as parent, closes the set and marks the folder opened, so the work runs once. Each
 * child reaches the parent DatabaseBO through this object. Task lists, the details panel and
 * command handling follow the same pattern as the child node, with task ids that this class reads
 * in its own onCommand.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskList;
import com.sybase.mobilink.Database;
import com.sybase.mobilink.MLConnection;
import com.sybase.mobilink.MLException;
import com.sybase.mobilink.RemoteDatabase;
import com.sybase.mobilink.RemoteDatabaseSet;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

//
// RemoteDatabaseSetBO - business object wrapping a RemoteDatabaseSet
//

class RemoteDatabaseSetBO extends SQLAnyBaseContainer {

    // Constants for column identifiers.
    static final int COL_REMOTE_ID = 1;

    private DatabaseBO _databaseBO;
    private RemoteDatabaseSet _remoteDatabases;

    // Constructor.
    RemoteDatabaseSetBO(DatabaseBO databaseBO) {
        // The folder name is a localized string, and the parent DatabaseBO is passed as the
        // container's parent.
        super(Support.getString("REMOTEDB_FOLD_FLDR_REMOTE_DATABASES"),
            true, databaseBO);

        _databaseBO = databaseBO;

        // The set is obtained once here and reused by every populate call.
        _remoteDatabases = _databaseBO.getDatabase().getRemoteDatabases();

        // A single remote ID column is both described and listed.
        setHeadingInfo(new SQLAnyHeader[] {
            new SQLAnyHeader(
                Support.getString("TBLH_REMOTE_ID"),
                Support.getString("TBLH_REMOTE_ID_TTIP"),
                COL_REMOTE_ID, 550)
        },
        new int[] { COL_REMOTE_ID },
        1);
    }

    // Accessors.
    DatabaseBO getDatabaseBO() {
        return _databaseBO;
    }

    RemoteDatabaseSet getRemoteDatabases() {
        return _remoteDatabases;
    }

    /**
     * Returns true at once if already populated; on a load failure it shows the error and returns
     * false, leaving the folder unopened for a later retry.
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
     * Skips the work once opened. Existing children are cleared first, so a retry after a failed
     * load does not duplicate them. The opened flag is set only after the whole set has been read.
     */
    @Override public void populate() throws SQLAnyException {
        if (isOpened()) {
            return;
        }

        // Clear items.
        clearItems();

        // Open the remote databases set and populate remote database items.
        try {
            _remoteDatabases.open();
            while (_remoteDatabases.hasNext()) {
                // next() is cast to RemoteDatabase, and each entry becomes a child whose
                // getRemoteDatabaseSetBO returns this folder.
                RemoteDatabase rdb = (RemoteDatabase)_remoteDatabases.next();
                addItem(new RemoteDatabaseBO(this, rdb));
            }
            _remoteDatabases.close();
        }
        catch (MLException mle) {
            // An MLException is rewrapped as a SQLAnyException with a localized message and the
            // original exception, which open() displays.
            throw new SQLAnyException(Support.getString(
                "REMOTEDB_ERRM_LOAD_SET_FAILED"), mle);
        }

        setOpened(true);
    }

    @Override public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    @Override public Object[] getDetailsPanels(JFrame parentFrame) {
        // Built on first request and cached in the inherited field.
        if (_detailsPanels != null) {
            return _detailsPanels;
        }

        _detailsPanels = new Object[] {
            Support.createDetailsListPanel(
                Support.getString("TABP_REMOTE_DATABASES"))
        };
    
        return _detailsPanels;
    }

    @Override public SCTaskList[] getSCTaskLists() {

        // The work-with-database item takes its text from the parent database's display name and
        // its icon from the DatabaseBO's opened image. The help item opens the remote database
        // help. The provider builds the connected-databases list around the parent database.
        DefaultSCTaskItem[] wwdb_tasks = new DefaultSCTaskItem[] {
            // Work with Database Tasks
            new DefaultSCTaskItem(WORK_WITH_DB,
                // Message format takes the database name as input.
                MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
                    new Object[] {
                    _databaseBO.getDatabase().getDisplayName()} ),
                _databaseBO.getImage(true),
                null),
            new DefaultSCTaskItem(HELP_ON_REM_DBS,
                Support.getString("TASK_HELP_ON_REM_DBS"),
                SQLAnyImageLoader.getImageIcon("help16.png", 1006),
                null)
        };

        DefaultSCTaskList otherTasks = ProviderBO.getOtherTaskList(wwdb_tasks);
        
        return new DefaultSCTaskList[] {
            ProviderBO.getAllConnectedDatabasesTaskList(getDatabaseBO().getDatabase()),
            otherTasks
        };
    }

    // Task constants.
    static final int HELP_ON_REM_DBS = 3001;
    /**
     * These ids repeat the values in RemoteDatabaseBO, and this folder's onCommand gives them its
     * own meaning.
     */
    static final int WORK_WITH_DB = 3002;

    // SCItem1 interface methods.
    @Override public Icon getImage(boolean opened) {
        return RemoteDatabaseBO.ICON_REMOTEDB;
    }

    /**
     * Columns 0 and 1 show the folder's own name, and other columns are empty.
     */
    @Override public String getDisplayName(int column) {
        switch (column) {
            case 0: // fall through
            case 1:
                return getDisplayName();
        }

        return "";
    }

    // SCItem4 interface method.
    @Override public String getItemScript() {
        // Overrides the base so that this folder supplies no item script.
        return null;
    }

    // SCExtension interface method.
    @Override public void releaseResources() {
        // Drops both references before the base cleanup; task and command methods would meet null
        // afterwards.
        _databaseBO = null;
        _remoteDatabases = null;
        super.releaseResources();
    }

    @Override public void onCommand(
        JFrame parentFrame,
        int command,
        Enumeration items,
        int flags) {

        RemoteDatabase rdb = null;
        // Uses the same dispatch as RemoteDatabaseBO.onCommand. Here WORK_WITH_DB selects the
        // DatabaseBO held directly, and help opens the remote database topic.
        switch (command) {
            case WORK_WITH_DB:
                _databaseBO.select();
                break;

            // Commands handled by the provider.
            case 3150: // fall thru
            case 3151: // fall thru
            case 3152:
                Support.getProviderBO().onCommand(parentFrame, command, items, flags);
                break;

            case HELP_ON_REM_DBS:
                Support.showHelpIndex("HELP_ML_REMOTEDB_TASK",
                    parentFrame, true);
                break;

            default:
                // Handle the ACD command stubs.
                if (command >= 3153) {
                    // Counts through the connected databases and selects the one at index command
                    // - 3153, so command 3153 selects the first. Lookup errors are shown and the
                    // loop goes on counting.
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
        return;
    }
}
