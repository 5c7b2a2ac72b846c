/*
 * Acts as the root folder of a SQL Anywhere plugin tree, holding one ServerBO child for each
 * connected server that has registered connections. Children are built by open and populate. The
 * class gives the viewer its details panels, task lists, context menu and search options, and
 * routes every command id from menus and task items through onCommand. Each connected database
 * gets a task item with id 3153 plus its position in SAConnection's connected-database list, and
 * onCommand walks that same list to turn an id back into a database. A ServiceSetBO is built on
 * first request and dropped by close or releaseResources.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAConnection;
import com.sybase.asa.Server;
import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCSearchOption;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.viewer.SCImageLoader;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnySearchOption;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.plugin.ServiceSetBO;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.util.ImageLoader;
import com.sybase.util.Platform;

import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

class ProviderBO
extends SQLAnyBaseContainer
{

    /**
     * Column ids for the list view. The constructor passes the same values as literals to its
     * SQLAnyHeader entries, so they must be changed together.
     */
    static final int COL_NAME = 1;
    static final int COL_TYPE = 2;
    static final int COL_PRODUCT = 3;
    static final int COL_VERSION = 4;
    static final int COL_MACHINE = 5;
    static final int COL_PLAT_NAME = 6;
    static final int COL_PLAT_VER = 7;
    /**
     * Command ids for task items, menu items and onCommand. Those places use the literal numbers,
     * so a changed value here must also be changed there.
     */
    static final int PREFERENCES = 3001;
    static final int PREPARE_LEGACY_DB = 3002;
    static final int DESIGN = 3003;
    static final int DEBUG = 3004;
    static final int PROFILE = 3005;
    static final int HELP_ON_SQLANY = 3150;
    static final int BACK_TO_THE_TOP = 3151;
    static final int CONNECT = 3152;
    /**
     * Base of an open-ended id range: 3153 + n selects the n-th connected database, so no other
     * command may use an id of 3153 or above.
     */
    static final int DATABASE = 3153;
    static final ImageIcon ICON_ASA;
    static final SQLAnySearchOption SEARCH_OPTION_SQL;
    static final SQLAnySearchOption SEARCH_OPTION_DYNAMIC;

    /**
     * This block sits above the array initializers below, which read these fields. Static
     * initializers run in textual order, so moving the arrays above the block would fill them with
     * nulls.
     */
    static 
    {
        ICON_ASA = new ImageIcon(SQLAnyImageLoader.getImage("asa", 1001));
        SEARCH_OPTION_SQL = new SQLAnySearchOption(Support.getString("CHKB_SEARCH_OPTION_SQL"), 101, false);
        SEARCH_OPTION_DYNAMIC = new SQLAnySearchOption(Support.getString("CHKB_SEARCH_OPTION_DYNAMIC"), 102, false);
    }

    static final SQLAnySearchOption SEARCH_OPTIONS_SQL[] = {
        SEARCH_OPTION_SQL
    };
    static final SQLAnySearchOption SEARCH_OPTIONS_DYNAMIC[] = {
        SEARCH_OPTION_DYNAMIC
    };
    /**
     * Holds both options; getSCSearchOptions passes it with the profile to loadSearchOptions.
     */
    static final SQLAnySearchOption SEARCH_OPTIONS_ALL[] = {
        SEARCH_OPTION_SQL, SEARCH_OPTION_DYNAMIC
    };

    SAPlugin getProvider()
    {
        return _provider;
    }

    /**
     * Created lazily on first call and cached in _serviceSetBO. It is rebuilt on the next call
     * after close or releaseResources have cleared it.
     */
    ServiceSetBO getServiceSetBO()
    {
        if(_serviceSetBO != null)
            return _serviceSetBO;
        _serviceSetBO = new ServiceSetBO(this, Support.getProfile(), 1);
        return _serviceSetBO;
    }

    /**
     * Uses findItem, which declares no checked exception, while getServerBO uses getItem and may
     * throw SQLAnyException. The casts hold because every child added in this class is a ServerBO.
     */
    ServerBO findServerBO(String serverName)
    {
        return (ServerBO)findItem(serverName);
    }

    ServerBO getServerBO(String serverName)
        throws SQLAnyException
    {
        return (ServerBO)getItem(serverName);
    }

    /**
     * A lookup failure is shown to the user as an error dialog and reported as false instead of
     * being thrown.
     */
    boolean selectServerBO(String serverName)
    {
        boolean result;
        try
        {
            result = selectTreeItem(serverName);
        }
        catch(SQLAnyException sqlanyexception)
        {
            Support.showDetailsError(sqlanyexception, Support.getString("ERRM_UNKNOWN_ERROR"));
            result = false;
        }
        return result;
    }

    /**
     * Static, so it reaches the tree through Support.getProviderBO() and asks each server in
     * enumeration order. The first server that returns a non-null DatabaseBO wins. It returns null
     * when no server has the name, or when a SQLAnyException is shown and swallowed.
     */
    static DatabaseBO getDatabaseBO(String databaseName)
    {
        DatabaseBO result = null;
        try
        {
            ProviderBO providerBO = Support.getProviderBO();
            for(Enumeration enEach = providerBO.getItems(); enEach.hasMoreElements();)
            {
                ServerBO serverBO = (ServerBO)enEach.nextElement();
                DatabaseBO databaseBO = serverBO.getDatabaseBO(databaseName);
                if(databaseBO != null)
                {
                    result = databaseBO;
                    break;
                }
            }

        }
        catch(SQLAnyException sqlanyexception)
        {
            Support.showSQLAnyException(sqlanyexception);
        }
        return result;
    }

    /**
     * With select set, the server node is refreshed or created, then the database is selected by
     * its display name. Without select, an existing node is refreshed if its server is still
     * connected and removed if not. Focus moves to the server node, or back to this folder when
     * the node's resources are released or the node was removed. If select is false and no node
     * exists, nothing happens.
     */
    void refreshServerBO(Database db, boolean select)
    {
        Server server = db.getServer();
        String serverName = server.getName();
        ServerBO serverBO = findServerBO(serverName);
        if(select)
        {
            if(serverBO != null)
                serverBO.refresh();
            else
            {
                serverBO = new ServerBO(this, server);
                addItem(serverBO, true);
            }
            serverBO.selectDatabaseBO(DatabaseBO.getDisplayName(db));
        } else
        if(serverBO != null)
            if(SAConnection.findConnectedServer(serverName) != null)
            {
                serverBO.refresh();
                if(!serverBO.areResourcesReleased())
                    serverBO.select();
                else
                    select();
            } else
            {
                serverBO.remove();
                select();
            }
    }

    /**
     * Builds task items for connected databases other than db, which is compared by reference.
     * nbrDatabases counts every database, skipped or failed ones too, so ids keep matching list
     * positions. Example: for the list [A, B, C] with db = B, A gets id 3153 and C gets 3155,
     * which onCommand maps back to index 2.
     */
    static DefaultSCTaskList getAllConnectedDatabasesTaskList(Database db, boolean b)
    {
        java.util.Vector taskItemsVector = new java.util.Vector();
        int nbrDatabases = 0;
        Iterator dbIterator = SAConnection.getAllConnectedDatabasesForRegisteredConnections().iterator();
        while(dbIterator.hasNext()) 
        {
            Database dbConnected = (Database)dbIterator.next();
            if(dbConnected != db)
                try
                {
                    // The chained lookup throws when the server node cannot be found. The
                    // exception is shown and that database gets no item, but the counter below
                    // still advances.
                    DatabaseBO databaseBO = Support.getProviderBO().getServerBO(dbConnected.getServer().getName()).getDatabaseBO(DatabaseBO.getDisplayName(dbConnected));
                    DefaultSCTaskItem taskItem = new DefaultSCTaskItem(3153 + nbrDatabases, MessageText.format(Support.getString("TASK_DB_ON_SERVER"), new Object[] {
                        databaseBO.getDisplayName(), dbConnected.getServer().getName()
                    }), SQLAnyImageLoader.getImageIcon("database", 1001), null);
                    taskItemsVector.add(taskItem);
                }
                catch(SQLAnyException exc)
                {
                    Support.showSQLAnyException(exc);
                }
            nbrDatabases++;
        }

        // nbrDatabases counts db as well, so when db is the only connected database the label is
        // the "connect another" text even though no database item was added.
        if(nbrDatabases == 0)
            taskItemsVector.add(new DefaultSCTaskItem(3152, Support.getString("TASK_CONNECT"), ImageLoader.getImageIcon(com.sybase.util.ImageLoader.class, "connect", 1001), null));
        else
            taskItemsVector.add(new DefaultSCTaskItem(3152, Support.getString("TASK_CONNECT_ANOTHER"), ImageLoader.getImageIcon(com.sybase.util.ImageLoader.class, "connect", 1001), null));
        DefaultSCTaskItem tty[] = (DefaultSCTaskItem[])taskItemsVector.toArray(new DefaultSCTaskItem[taskItemsVector.size()]);
        // The title depends only on whether a database to exclude was passed: null gives the
        // connected-databases heading, anything else gives the other-databases heading.
        if(db == null)
            return new DefaultSCTaskList(Support.getString("TSKL_CONNECTED_DB"), tty, null, b);
        else
            return new DefaultSCTaskList(Support.getString("TSKL_OTHER_DB"), tty, null, b);
    }

    /**
     * Caller items come first, in their given order; help and home are always appended last. A
     * null array yields a list with only those two items.
     */
    static DefaultSCTaskList getOtherTaskList(DefaultSCTaskItem taskItems[], boolean expanded)
    {
        java.util.Vector taskItemsVector = new java.util.Vector();
        if(taskItems != null)
        {
            for(int i = 0; i < taskItems.length; i++)
                taskItemsVector.add(taskItems[i]);

        }
        taskItemsVector.add(new DefaultSCTaskItem(3150, Support.getString("TASK_SA_HELP"), SQLAnyImageLoader.getImageIcon("help16.png", 1006), null));
        taskItemsVector.add(new DefaultSCTaskItem(3151, Support.getString("TASK_HOME"), SCImageLoader.getImageIcon("scj16", 1006), null));
        DefaultSCTaskItem tty[] = (DefaultSCTaskItem[])taskItemsVector.toArray(new DefaultSCTaskItem[taskItemsVector.size()]);
        return new DefaultSCTaskList(Support.getString("TSKL_OTHER"), tty, null, expanded);
    }

    /**
     * Returns true at once if the folder is already open. Otherwise a populate failure is shown to
     * the user and reported as false.
     */
    public boolean open()
    {
        boolean result;
        if(isOpened())
            return true;
        try
        {
            populate();
            result = true;
        }
        catch(SQLAnyException exc)
        {
            Support.showDetailsError(exc, Support.getString("ERRM_UNKNOWN_ERROR"));
            result = false;
        }
        return result;
    }

    /**
     * setOpened runs only after every server has been added. An exception partway through leaves
     * the folder unopened, so the next open clears the partial children and tries again.
     */
    public void populate()
        throws SQLAnyException
    {
        if(isOpened())
            return;
        clearItems();
        for(Iterator iterator = SAConnection.getConnectedServersWithRegisteredConnections().iterator(); iterator.hasNext();)
        {
            Server server = (Server)iterator.next();
            ServerBO serverBO = new ServerBO(this, server);
            addItem(serverBO);
        }

        setOpened(true);
    }

    public SCProfile getSCProfile()
    {
        return Support.getProfile();
    }

    /**
     * The service set is released and cleared before the superclass closes, so a later
     * getServiceSetBO builds a fresh one.
     */
    public void close()
    {
        if(_serviceSetBO != null)
        {
            _serviceSetBO.releaseResources();
            _serviceSetBO = null;
        }
        super.close();
    }

    /**
     * The first result is cached in _detailsPanels and returned on every later call. The
     * do/while(false) is a breakable block. On Windows, excluding the 9x family, with the utility
     * DLL loaded, a services tab backed by getServiceSetBO joins the servers tab; otherwise only
     * the servers tab appears.
     */
    public Object[] getDetailsPanels(JFrame mainFrame)
    {
        Object result[] = null;
        do
        {
            if(_detailsPanels != null)
            {
                result = _detailsPanels;
                break;
            }
            if(Platform.isWindows() && !Platform.isWindows9x() && Support.isUtilityDLLLoaded())
            {
                Object panelServers = Support.createDetailsListPanel(Support.getString("TABP_SERVERS"));
                Object panelServices = Support.createDetailsListPanel(Support.getString("TABP_SERVICES"), getServiceSetBO());
                result = new Object[] {
                    panelServers, panelServices
                };
                break;
            }
            Object rightPanel = Support.createDetailsListPanel(Support.getString("TABP_SERVERS"));
            result = new Object[] {
                rightPanel
            };
        } while(false);
        _detailsPanels = result;
        return result;
    }

    /**
     * Builds three lists on every call. Their expansion states are read from slots 0, 1 and 2 in
     * the same order as the returned array.
     */
    public SCTaskList[] getSCTaskLists()
    {
        SCTaskItem databaseManagementTasks[] = {
            new DefaultSCTaskItem(3002, Support.getString("TASK_PLUGIN_PREPARE_LEGACY_DB"), SQLAnyImageLoader.getImageIcon("database", 1001), null), new DefaultSCTaskItem(3003, Support.getString("TASK_PLUGIN_DESIGN"), SQLAnyImageLoader.getImageIcon("modedesign", 1001), null), new DefaultSCTaskItem(3004, Support.getString("TASK_PLUGIN_DEBUG"), SQLAnyImageLoader.getImageIcon("modedebug", 1001), null), new DefaultSCTaskItem(3005, Support.getString("TASK_PLUGIN_PROFILE"), SQLAnyImageLoader.getImageIcon("modeprofile", 1001), null)
        };
        DefaultSCTaskList databaseManagementTaskList = new DefaultSCTaskList(Support.getString("TSKL_MANAGEMENT"), databaseManagementTasks, null, getTaskListExpansionState(0));
        // Passing null excludes no database, so every connected database is offered and the list
        // gets the connected-databases title.
        return (new DefaultSCTaskList[] {
            databaseManagementTaskList, getAllConnectedDatabasesTaskList(null, getTaskListExpansionState(1)), getOtherTaskList(null, getTaskListExpansionState(2))
        });
    }

    public Icon getImage(boolean open)
    {
        return ICON_ASA;
    }

    /**
     * Only column 0 has text; every other column yields an empty string, never null.
     */
    public String getDisplayName(int column)
    {
        String result = "";
        switch(column)
        {
        case 0:
            result = getDisplayName();
            break;
        }
        return result;
    }

    /**
     * Built once and cached. The same menu is returned whatever the selection arguments are.
     */
    public SCMenu getContextMenu(boolean singleSelection, Enumeration enSelectedItems)
    {
        if(_contextMenu != null)
            return _contextMenu;
        _contextMenu = new SQLAnyMenu();
        _contextMenu.addItem(new SQLAnyMenuItem(3152, Support.ICON_CONNECT, Support.getString("ASAPLUG_FOLD_CTXT_MENE_CONNECT"), Support.getString("MHNT_CONNECT")));
        _contextMenu.addItem(new SQLAnyMenuItem());
        _contextMenu.addItem(new SQLAnyMenuItem(3001, Support.getString("ASAPLUG_FOLD_CTXT_MENU_PREFERENCES"), Support.getString("ASAPLUG_FOLD_CTXT_MHNT_PREFERENCES")));
        return _contextMenu;
    }

    /**
     * i is only used in the default branch, as the position counter while walking the connected
     * databases.
     */
    public void onCommand(JFrame mainFrame, int command, Enumeration enSelectedItems, int modifiers)
    {
        int i = 0;
        switch(command)
        {
        // Both ids forward the command and modifiers unchanged to the superclass's expansion-state
        // handling.
        case 210: 
        case 211: 
            updateTaskListExpansionStates(command, modifiers);
            break;

        case 3152: 
            Support.getSAPlugin().connect(mainFrame);
            break;

        // The unload wizard opens only if the switch to design mode succeeded.
        case 3002: 
            if(Support.getModeManager().switchToDesignMode())
                UnloadDatabaseWizard.showDialog(mainFrame, true);
            break;

        // After a successful mode switch, the connect dialog opens only when no database is
        // connected yet; the debug case below follows the same rule.
        case 3003: 
            if(Support.getModeManager().switchToDesignMode() && SAConnection.getAllConnectedDatabasesForRegisteredConnections().isEmpty())
                Support.getSAPlugin().connect(mainFrame);
            break;

        case 3004: 
            if(Support.getModeManager().switchToDebugMode() && SAConnection.getAllConnectedDatabasesForRegisteredConnections().isEmpty())
                Support.getSAPlugin().connect(mainFrame);
            break;

        // Unlike design and debug, the connect prompt here runs before and regardless of any mode
        // change.
        case 3005: 
            if(SAConnection.getAllConnectedDatabasesForRegisteredConnections().isEmpty())
                Support.getSAPlugin().connect(mainFrame);
            if(ModeManager.isProfiling())
                Support.getModeManager().showProfileWizard(true);
            else
            {
                Support.getModeManager().switchToProfileMode();
                boolean showProfileWizard = Support.getBooleanPreference(Support.getProfile(), "ShowProfileWiz", true);
                if(!showProfileWizard)
                    Support.getModeManager().showProfileWizard(true);
            }
            break;

        case 3150: 
            Support.showHelpIndex("HELP_SA_SQLANYWHERE_GUIDE_TASK", mainFrame, true);
            break;

        case 3151: 
            Support.getViewerSupport().selectTreeRootNode();
            break;

        case 3001: 
            PluginPreferencesProperties.showDialog(mainFrame);
            break;

        default:
            // Commands from DATABASE upwards select the connected database at that offset
            if(command >= 3153)
            {
                // This walks the list in the same order getAllConnectedDatabasesTaskList used,
                // counting every entry. Example: command 3155 matches when i reaches 2, the third
                // database. An id past the end of the list, or a database with no DatabaseBO,
                // selects nothing.
                for(Iterator dbIterator = SAConnection.getAllConnectedDatabasesForRegisteredConnections().iterator(); dbIterator.hasNext();)
                {
                    Database dbConnected = (Database)dbIterator.next();
                    if(i == command - 3153)
                    {
                        DatabaseBO dbbo = getDatabaseBO(DatabaseBO.getDisplayName(dbConnected));
                        if(dbbo != null)
                            dbbo.select();
                        break;
                    }
                    i++;
                }

            }
            break;
        }
    }

    /**
     * Clearing the cached reference makes the next getServiceSetBO build a new instance.
     */
    public void releaseResources()
    {
        _serviceSetBO = null;
        super.releaseResources();
    }

    public SCSearchOption[] getSCSearchOptions()
    {
        SCSearchOption ret[] = null;
        ret = SQLAnySupport.loadSearchOptions(getSCProfile(), SEARCH_OPTIONS_ALL);
        return ret;
    }

    /**
     * The folder is named from a resource string. Seven headers pair column ids 1 to 7 with
     * display widths in order, from 150 for the name to 200 for the operating system version.
     */
    ProviderBO(SAPlugin provider)
    {
        super(Support.getString("ASAPLUG_FOLD_FLDR_ASA"), true, null);
        _provider = provider;
        _attribs |= 4;
        setHeadingInfo(new SQLAnyHeader[] {
            new SQLAnyHeader(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP"), 1, 150), new SQLAnyHeader(Support.getString("TBLH_TYPE"), Support.getString("TBLH_TYPE_TTIP"), 2, 75), new SQLAnyHeader(Support.getString("TBLH_PRODUCT"), Support.getString("TBLH_PRODUCT_TTIP"), 3, 200), new SQLAnyHeader(Support.getString("TBLH_VERSION"), Support.getString("TBLH_VERSION_TTIP"), 4, 100), new SQLAnyHeader(Support.getString("TBLH_COMPUTER"), Support.getString("TBLH_COMPUTER_TTIP"), 5, 150), new SQLAnyHeader(Support.getString("TBLH_OPERATING_SYSTEM"), Support.getString("TBLH_OPERATING_SYSTEM_TTIP"), 6, 150), new SQLAnyHeader(Support.getString("TBLH_OPERATING_SYSTEM_VERSION"), Support.getString("TBLH_OPERATING_SYSTEM_VERSION_TTIP"), 7, 200)
        }, (new int[] {
            1, 4, 5, 6
        }));
    }

    /**
     * Lazily created cache behind getServiceSetBO; null until first requested and after close or
     * releaseResources.
     */
    private ServiceSetBO _serviceSetBO;
    /**
     * The owning plugin passed to the constructor, returned unchanged by getProvider.
     */
    private SAPlugin _provider;
}
