/*
 * Shows the synchronized tables of one MobiLink database as a folder node whose items are
 * SyncTableBO entries. The constructor takes the database's SyncTableSet and defines a name column
 * and an ID column. open() and populate() load the items once by walking that set. The creation
 * menu, toolbar buttons and details panel are built on first request and then reused. onCommand
 * sends each command id to the wizard, the help index, the parent database node, the provider, or
 * a connected database chosen by its position.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCSearchOption;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.mobilink.Database;
import com.sybase.mobilink.MLConnection;
import com.sybase.mobilink.MLException;
import com.sybase.mobilink.SyncTable;
import com.sybase.mobilink.SyncTableSet;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

class SyncTableSetBO extends SQLAnyBaseContainer {
    /**
     * The same icon is shared by the creation menu item and the toolbar button, so both show the
     * same image.
     */
    static final ImageIcon ICON_NEW_SYNCTABLE = SQLAnyImageLoader.getImageIcon("newsynctable", 1000);

    /**
     * These are column ids for the headings. The wizard also uses COL_NAME - 1, which is 0, as the
     * zero-based index of the name column in its own table.
     */
    static final int COL_NAME = 1;
    static final int COL_ID = 2;

    /**
     * All three ids lie below 3150, so they stay clear of the ids 3150–3152 that go to the
     * provider and of the range from 3153 up that the default branch handles.
     */
    static final int NEW_SYNCTABLE = 3001;
    static final int HELP_ON_SYNC_TABLES = 3002;
    static final int WORK_WITH_DB = 3003;

    private DatabaseBO _databaseBO;
    private SyncTableSet _syncTables;

    SyncTableSetBO(DatabaseBO databaseBO) {
        super(Support.getString("SYNCTABLE_FOLD_FLDR_SYNCTABLES"), true, databaseBO);

        _databaseBO = databaseBO;
        // The set is fetched once here and iterated by populate(). releaseResources() sets it to
        // null.
        _syncTables = databaseBO.getDatabase().getSyncTables();

        SQLAnyHeader[] headings = new SQLAnyHeader[] {
                    new SQLAnyHeader(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"), COL_NAME, 500),
                    new SQLAnyHeader(Support.getString("TBLH_ID"), Support.getString("TBLH_ID_TTIP"), COL_ID, 50, true)
        };
        setHeadingInfo(headings, new int[] {COL_NAME, COL_ID}, COL_NAME);
    }

    DatabaseBO getDatabaseBO() {
        return _databaseBO;
    }

    SyncTableSet getSyncTables() {
        return _syncTables;
    }

    @Override
    public boolean open() {
        // After a successful load this returns true and does not reload. On failure it shows the
        // error and returns false, and the opened flag stays unset, so a later open() tries again.
        if (isOpened()) {
            return true;
        }
        try {
            populate();
            return true;
        } catch (SQLAnyException e) {
            Support.showSQLAnyException(e);
        }
        return false;
    }

    @Override
    public void populate() throws SQLAnyException {
        if (isOpened()) {
            return;
        }
        // Items are cleared before loading, so a retry after a failed load does not add duplicate
        // SyncTableBO entries.
        clearItems();
        try {
            _syncTables.open();
            while (_syncTables.hasNext()) {
                SyncTable syncTable = _syncTables.next();
                addItem(new SyncTableBO(this, syncTable));
            }
            _syncTables.close();
        } catch (MLException e) {
            // The MobiLink error is wrapped in a localized SQLAnyException, which open() then
            // shows to the user.
            throw new SQLAnyException(Support.getString("SYNCTABLE_ERRM_LOAD_SET_FAILED"), e);
        }
        // The flag is set only after every item has been added, so an exception leaves the node
        // unopened.
        setOpened(true);
    }

    @Override
    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    @Override
    public SCMenu getCreationMenu() {
        // The menu is built lazily. Every later call returns the same instance.
        if (_creationMenu != null) {
            return _creationMenu;
        }

        _creationMenu = new SQLAnyMenu();
        _creationMenu.addItem(new SQLAnyMenuItem(NEW_SYNCTABLE, ICON_NEW_SYNCTABLE,
                                                 Support.getString("SYNCTABLE_TABP_CREA_MENE_SYNCTABLE"),
                                                 Support.getString("CREA_MHNT_NEW_SYNCTABLE")));
        return _creationMenu;
    }

    @Override
    public SCToolBarButton[] getCreationToolBarButtons() {
        if (_creationToolBar != null) {
            return _creationToolBar;
        }

        _creationToolBar = new SQLAnyToolBarButton[] {
            new SQLAnyToolBarButton(NEW_SYNCTABLE, ICON_NEW_SYNCTABLE, Support.getString("CREA_TTIP_NEW_SYNCTABLE"))
        };
        return _creationToolBar;
    }

    @Override
    public Object[] getDetailsPanels(JFrame frame) {
        // The details panel is created once, and the frame argument is not used to build it.
        if (_detailsPanels != null) {
            return _detailsPanels;
        }
        _detailsPanels = new Object[] {
            Support.createDetailsListPanel(Support.getString("TABP_SYNCHRONIZED_TABLES"))
        };
        return _detailsPanels;
    }

    @Override
    public SCTaskList[] getSCTaskLists() {
        // The task lists are rebuilt on every call, not cached. The database's current display
        // name is placed into the work-with-database text.
        DefaultSCTaskItem otherTaskItems[] = new DefaultSCTaskItem[] {
            new DefaultSCTaskItem(WORK_WITH_DB, MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
                                                                   new Object[] {_databaseBO.getDatabase().getDisplayName()}),
                                  _databaseBO.getImage(true), null),
            new DefaultSCTaskItem(HELP_ON_SYNC_TABLES, Support.getString("TASK_HELP_ON_SYNC_TABLES"),
                                  SQLAnyImageLoader.getImageIcon("help16.png", 1006), null)
        };
        DefaultSCTaskList otherList = ProviderBO.getOtherTaskList(otherTaskItems);

        // Two lists are returned: tasks for all connected databases, then the work-with-database
        // and help tasks.
        return new DefaultSCTaskList[] {
            ProviderBO.getAllConnectedDatabasesTaskList(getDatabaseBO().getDatabase()),
            otherList
        };
    }

    @Override
    public Icon getImage(boolean large) {
        return SyncTableBO.ICON_SYNCTABLE;
    }

    @Override
    public String getDisplayName(int context) {
        // Only contexts 0 and 1 get the folder name. Any other context gets an empty string.
        switch (context) {
            case 0:
            case 1:
                return getDisplayName();
        }
        return "";
    }

    @Override
    public void onCommand(JFrame frame, int command, Enumeration items, int selectedFolderIndex) {
        switch (command) {
            case NEW_SYNCTABLE:
                // Mode code 2 goes to the wizard, which passes it to select() on the new item once
                // creation succeeds.
                SyncTableWizard.showDialog(frame, this, (byte) 2);
                break;
            // Ids 3150–3152 are handled by the provider node, not by this folder.
            case 3150:
            case 3151:
            case 3152:
                Support.getProviderBO().onCommand(frame, command, items, selectedFolderIndex);
                break;
            case HELP_ON_SYNC_TABLES:
                Support.showHelpIndex("HELP_ML_SYNCTABLE_TASK", frame, true);
                break;
            case WORK_WITH_DB:
                _databaseBO.select();
                break;
            default:
                // commands from 3153 on select the connected databases in order
                if (command >= 3153) {
                    // The index counts the databases returned for registered connections. For
                    // example, command 3155 gives 3155 - 3153 = 2 and selects the third database.
                    // If fewer databases exist, nothing is selected.
                    int index = 0;
                    for (Database database : MLConnection.getConnectedDatabasesForRegisteredConnections()) {
                        if (index == (command - 3153)) {
                            try {
                                DatabaseBO databaseBO = Support.getProviderBO().getDatabaseBO(
                                        DatabaseBO.getDisplayName(database));
                                databaseBO.select();
                            } catch (SQLAnyException e) {
                                Support.showSQLAnyException(e);
                            }
                            break;
                        }
                        ++index;
                    }
                }
                break;
        }
    }

    @Override
    public String getItemScript() {
        return null;
    }

    @Override
    public void releaseResources() {
        // After this call getDatabaseBO() and getSyncTables() return null, so the node must not be
        // used again.
        _databaseBO = null;
        _syncTables = null;

        super.releaseResources();
    }

    @Override
    public SCSearchOption[] getSCSearchOptions() {
        // The search options come from this folder's profile and ProviderBO's script search option
        // set.
        return SQLAnySupport.loadSearchOptions(getSCProfile(), ProviderBO.SEARCH_OPTIONS_SCRIPTS);
    }
}
