/*
 * Represents the dbspaces folder of one database as a container whose children are DbspaceBO
 * items. populate loads the items from the database's DbspaceSet and marks the folder opened, so
 * later open calls return without reloading. The creation menu, toolbar buttons and details panel
 * are each built on first request and then cached. onCommand routes command ids to the dbspace
 * wizard, the parent DatabaseBO or the provider, or selects another connected database by
 * position. onNotify refreshes the database's table, view and index folders for one notification
 * before passing it to the base class, and the task lists change with debug or profile mode.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.Dbspace;
import com.sybase.asa.DbspaceSet;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Defines the business object for the DbspaceSet.
 *
 * @see DbspaceSet
 * @see Database
 */
class DbspaceSetBO extends SQLAnyBaseContainer {

    /** Number of the name column. */
    static final int COL_NAME = 1;

    /** Number of the ID column. */
    static final int COL_ID = 2;

    /** Number of the file column. */
    static final int COL_FILE = 3;

    /** Field id for menu and task item - new dbspace. */
    static final int NEW_DBSPACE = 3001;

    /** Field id for menu and task item - work with db. */
    static final int WORK_WITH_DB = 3002;

    /** Field id for menu and task item - help on dbspaces. */
    static final int HELP_ON_DBSPACES = 3003;

    /** Icon for new dbspace. */
    static final ImageIcon ICON_NEW_DBSPACE =
            SQLAnyImageLoader.getImageIcon("newdbspace", 1000);

    /**
     * Both fields are set once in the constructor and cleared in releaseResources; _dbspaces is
     * the set that populate iterates.
     */
    private DatabaseBO _databaseBO;
    private DbspaceSet _dbspaces;

    DbspaceSetBO(DatabaseBO databaseBO) {
        super(Support.getString("DBSPACE_FOLD_FLDR_DBSPACES"), true, databaseBO);

        _databaseBO = databaseBO;
        _dbspaces = databaseBO.getDatabase().getDbspaces();

        // Binds each localized column title and tooltip to its COL_ constant.
        setHeadingInfo(new SQLAnyHeader[] {
            new SQLAnyHeader(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"),
                COL_NAME, 150),
            new SQLAnyHeader(Support.getString("TBLH_ID"),
                Support.getString("TBLH_ID_TTIP"), COL_ID, 50, true),
            new SQLAnyHeader(Support.getString("TBLH_FILE"), Support.getString("TBLH_FILE_TTIP"),
                COL_FILE, 400)
        }, new int[] { COL_NAME, COL_FILE }, COL_NAME);
    }

    DatabaseBO getDatabaseBO() {
        return _databaseBO;
    }

    DbspaceSet getDbspaces() {
        return _dbspaces;
    }

    public boolean open() {

        // A folder that is already loaded returns at once, so repeated opens do no work.
        if( isOpened() ) {
            return true;
        }

        try {
            populate();
        } catch(SQLAnyException saex) {
            // A load failure is reported here and false is returned; populate did not mark the
            // folder opened, so the next open tries again.
            Support.handleSQLAnyException(saex);

            return false;
        }

        return true;
    }

    public void populate() throws SQLAnyException {

        if( isOpened() ) {
            return;
        }

        // Existing items are removed first so that reloading does not add each dbspace twice.
        clearItems();

        try {
            _dbspaces.open();

            // Each dbspace in the set becomes one DbspaceBO with this folder as its parent; an
            // empty set leaves the folder empty but still opened.
            while( _dbspaces.hasNext() ) {
                Dbspace dbspace = (Dbspace)_dbspaces.next();

                addItem(new DbspaceBO(this, dbspace));
            }

            _dbspaces.close();
        } catch(SAException saex) {
            // The server error is wrapped with a localized load-failure message, and setOpened is
            // skipped, so the folder stays unopened.
            throw new SQLAnyException(Support.getString("DBSPACE_ERRM_LOAD_SET_FAILED"), saex);
        }

        setOpened(true);
    }

    public SCProfile getSCProfile() {

        return Support.getProfile();
    }

    public boolean onNotify(JFrame frame, int notification,
            Enumeration items, int majorVersion) {

        switch( notification ) {
        // For this notification the table and index folders are always refreshed, and the view
        // folder only for non-legacy databases; every notification, handled here or not, also goes
        // to the base class.
        case 206:
            _databaseBO.getTableSetBO().refresh();

            // views are not refreshed for legacy databases
            if( !_databaseBO.getDatabase().isLegacy() ) {
                _databaseBO.getViewSetBO().refresh();
            }

            _databaseBO.getIndexSetBO().refresh();

            break;
        }

        return super.onNotify(frame, notification, items, majorVersion);
    }

    public SCMenu getCreationMenu() {

        // Built once and kept in the inherited field, so every call after the first returns the
        // same menu.
        if( _creationMenu != null ) {
            return _creationMenu;
        }

        _creationMenu = new SQLAnyMenu();
        _creationMenu.addItem(new SQLAnyMenuItem(NEW_DBSPACE, ICON_NEW_DBSPACE,
            Support.getString("DBSPACE_TABP_CREA_MENE_DBSPACE"),
            Support.getString("CREA_MHNT_NEW_DBSPACE")));

        return _creationMenu;
    }

    public SCToolBarButton[] getCreationToolBarButtons() {

        // Cached the same way as the creation menu.
        if( _creationToolBar != null ) {
            return _creationToolBar;
        }

        _creationToolBar = new SQLAnyToolBarButton[] {
            new SQLAnyToolBarButton(NEW_DBSPACE, ICON_NEW_DBSPACE,
                Support.getString("CREA_TTIP_NEW_DBSPACE"))
    	};

        return _creationToolBar;
    }

    public Object[] getDetailsPanels(JFrame frame) {

        // Cached the same way as the creation menu.
        if( _detailsPanels != null ) {
            return _detailsPanels;
        }

        _detailsPanels = new Object[] {
            Support.createDetailsListPanel(
		    Support.getString("TABP_DBSPACES"))
	};

        return _detailsPanels;
    }

    public SCTaskList[] getSCTaskLists() {

        DefaultSCTaskList modeTaskList;
        SCTaskList[] retList;

        // In debug or profile mode the first list comes from DatabaseBO and may be null; otherwise
        // it is a design list holding one create-dbspace task.
        if( ModeManager.isDebugging() || ModeManager.isProfiling() ) {
            modeTaskList = DatabaseBO.getDebugOrProfileModeTaskList(
                _databaseBO.getDatabase(), getTaskListExpansionState(0));
        } else {
            modeTaskList = new DefaultSCTaskList(Support.getString("TSKL_DBSPACE_DESIGN"),
                new SCTaskItem[] {
                    new DefaultSCTaskItem(NEW_DBSPACE, Support.getString("TASK_CREATE_DBSPACE"),
                        SQLAnyImageLoader.getImageIcon("newdbspace", 1001), null) },
                        null, getTaskListExpansionState(0));
        }

        // With no mode list there are two lists, using expansion states 0 and 1; with one there
        // are three, and the connected-databases and other-tasks lists move to states 1 and 2.
        // Each expansion index matches the list's position in retList.
        if( modeTaskList == null ) {
            retList = new DefaultSCTaskList[2];
            retList[0] = ProviderBO.getAllConnectedDatabasesTaskList(
                _databaseBO.getDatabase(), getTaskListExpansionState(0));
            // The other-tasks list offers going back to the database, labelled with its name, and
            // help on dbspaces.
            retList[1] = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
                new DefaultSCTaskItem(WORK_WITH_DB, MessageText.format(
                    Support.getString("TASK_WORK_WITH_DB"),
                    new Object[] { _databaseBO.getDatabase().getName() }),
                    _databaseBO.getImage(true), null),
                new DefaultSCTaskItem(HELP_ON_DBSPACES, Support.getString("TASK_HELP_ON_DBSPACES"),
                    SQLAnyImageLoader.getImageIcon("help16.png", 1006), null)
                }, getTaskListExpansionState(1));
        } else {
            retList = new DefaultSCTaskList[3];
            retList[0] = modeTaskList;
            retList[1] = ProviderBO.getAllConnectedDatabasesTaskList(
                _databaseBO.getDatabase(), getTaskListExpansionState(1));
            retList[2] = ProviderBO.getOtherTaskList(new DefaultSCTaskItem[] {
                new DefaultSCTaskItem(WORK_WITH_DB, MessageText.format(
                    Support.getString("TASK_WORK_WITH_DB"),
                    new Object[] { _databaseBO.getDatabase().getName() }),
                    _databaseBO.getImage(true), null),
                new DefaultSCTaskItem(HELP_ON_DBSPACES, Support.getString("TASK_HELP_ON_DBSPACES"),
                    SQLAnyImageLoader.getImageIcon("help16.png", 1006), null)
                }, getTaskListExpansionState(2));

        }

        return retList;
    }

    public Icon getImage(boolean isOpen) {

        return DbspaceBO.ICON_DBSPACE;
    }

    public String getDisplayName(int index) {

        // Columns 0 and 1 both show the folder name; every other column is blank.
        switch( index ) {
        case 0:
        case 1:
            return getDisplayName();
        default:
            return "";
        }
    }

    public void onCommand(JFrame frame, int command, Enumeration items,
            int majorVersion) {

        DatabaseBO nextDBBO;
        int index;

        switch( command ) {
        case 210:
        case 211:
            updateTaskListExpansionStates(command, majorVersion);

            break;
        case NEW_DBSPACE:
            DbspaceWizard.showDialog(frame, this, (byte) 2);

            break;
        case WORK_WITH_DB:
            // Selects the parent database and switches the details pane to its contents tab.
            _databaseBO.select();
            Support.setSelectedDetailsTab(Support.getString("TABP_CONTENTS"));

            break;
        case HELP_ON_DBSPACES:
            Support.showHelpIndex("HELP_SA_DBSPACE_TASK", frame, true);

            break;
        // commands handled by the database
        case 3100:
        case 3101:
        case 3102:
        case 3103:
        case 3104:
        case 3105:
        case 3106:
        case 3107:
            _databaseBO.onCommand(frame, command, items, majorVersion);

            break;
        // commands handled by the provider
        case 3150:
        case 3151:
        case 3152:
            Support.getProviderBO().onCommand(frame, command, items, majorVersion);

            break;
        default:
            // commands from 3153 on select a connected database by position
            if( command >= 3153 ) {
                index = 0;

                // Command ids are counted through the connected databases in iteration order:
                // command 3155 gives offset 2, so the third database is selected if a DatabaseBO
                // exists for its display name; with fewer databases nothing happens.
                for( Database database : SAConnection.getAllConnectedDatabasesForRegisteredConnections() ) {
                    if( index == command - 3153 ) {
                        nextDBBO = ProviderBO.getDatabaseBO(DatabaseBO
                            .getDisplayName(database));

                        if( nextDBBO != null ) {
                            nextDBBO.select();
                        }

                        // Stops at the matching position whether or not a business object was
                        // found.
                        break;
                    }

                    index++;
                }
            }

            break;
        }
    }

    public String getItemScript() {

        return null;
    }

    public void releaseResources() {

        // Clears this folder's references before the base class releases its own resources.
        _databaseBO = null;
        _dbspaces = null;

        super.releaseResources();
    }
}
