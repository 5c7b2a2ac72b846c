/*
 * Represents one database server as a container node in the plugin tree, with the server's
 * databases as its child items, and supplies the node's table columns, task lists, context menu,
 * details tabs and command handling. populate fills the children from _getDatabases, which merges
 * connected and running databases. open calls populate, and later calls return early while the
 * node stays opened. The statistics set, the all-connected-users set and the chart panel are
 * created on first request and shared by the details tabs. close releases them so the next request
 * builds fresh ones. Menu and task items carry the command ids that onCommand dispatches on.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.asa.Server;
import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCDetailsPanel2;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCSearchOption;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

class ServerBO extends SQLAnyBaseContainer
{
    /**
     * Each column id goes to one SQLAnyHeader in the constructor and is a case label in
     * getDisplayName; ids that have no case there show an empty string.
     */
    final static int COL_NAME 				= 1;
    final static int COL_TYPE 				= 2;
    final static int COL_ID 				= 3;
    final static int COL_CAPABILITY_ID 		= 4;
    final static int COL_JDK_LOCATION 		= 5;
    final static int COL_JDK_MAIN_USERID 	= 6;
    final static int COL_JDK_VER	 		= 7;
    final static int COL_PAGE_SIZE 			= 8;
    final static int COL_FILE 				= 9;
    final static int COL_LOG_FILE 			= 10;
    final static int COL_MIRROR_FILE 		= 11;
    final static int COL_USER 				= 12;
    final static int COL_CONN_ID 			= 13;
    final static int COL_CONN_NAME 			= 14;
    final static int COL_COMM_LINK 			= 15;
    final static int COL_TOTAL_CONN 		= 16;

    /**
     * Command ids are shared by the context menu items, the task items and the cases of onCommand,
     * so a new command needs the same id in its item and in the switch.
     */
    static final int START_DATABASE = 3001;
    static final int CREATE_DATABASE = 3002;
    static final int RESTORE_DATABASE = 3003;
    static final int ERASE_DATABASE = 3004;
    static final int COMPRESS_DATABASE = 3005;
    static final int UNCOMPRESS_DATABASE = 3006;
    static final int CREATE_WRITE_FILE = 3007;
    static final int OTHER_SA_TASKS = 3008;

    /*
     * Images
     */
    final static ImageIcon ICON_ENGINE	 = SQLAnyImageLoader.getImageIcon("engine", 1001);
    /**
     * getImage and getLargeImage give network servers the server icons and all other servers the
     * engine icons; the _L icons, loaded with 1002, are the ones getLargeImage returns.
     */
    final static ImageIcon ICON_SERVER	 = SQLAnyImageLoader.getImageIcon("server", 1001);
    final static ImageIcon ICON_ENGINE_L = SQLAnyImageLoader.getImageIcon("engine", 1002);
    final static ImageIcon ICON_SERVER_L = SQLAnyImageLoader.getImageIcon("server", 1002);

    /*
     * Other VARIABLES
     */
    private AllConnectedUserSetBO	_allConnectedUserSetBO;
    /**
     * This field and _allConnectedUserSetBO are created on demand by their getters and set back to
     * null by close and releaseResources; the statistics set is shared by the statistics tab and
     * the chart panel.
     */
    private StatisticSetBO	_statisticSetBO;
    private ChartDetailsPanel _chartDetailsPanel;

    /**
     * The parent provider and the wrapped server are both nulled by releaseResources, so the node
     * must not be used after that call.
     */
    private ProviderBO _providerBO;
    private Server _server;

    ServerBO( ProviderBO providerBO, Server server )
    {
        super( server.getName(), true, providerBO );
        _providerBO = providerBO;
        _server = server;
        _attribs |= 4;
        // Each header pairs a localized title and tooltip with a column id and a width; a trailing
        // true is given only to the ID, page size and total connections columns.
        setHeadingInfo(
                new SQLAnyHeader[] {
                        new SQLAnyHeader( Support.getString("TBLH_NAME"),Support.getString("TBLH_NAME_TTIP"), COL_NAME,100),
                        new SQLAnyHeader( Support.getString("TBLH_TYPE"),Support.getString("TBLH_TYPE_TTIP"), COL_TYPE,100),
                        new SQLAnyHeader( Support.getString("TBLH_ID"),Support.getString("TBLH_ID_TTIP"), COL_ID,30,true),
                        new SQLAnyHeader( Support.getString("TBLH_CAPABILITY_ID"),Support.getString("TBLH_CAPABILITY_ID_TTIP"), COL_CAPABILITY_ID,75),
                        new SQLAnyHeader( Support.getString("TBLH_JAVA_LOCATION"),Support.getString("TBLH_JAVA_LOCATION_TTIP"), COL_JDK_LOCATION,150),
                        new SQLAnyHeader( Support.getString("TBLH_JAVA_MAIN_USERID"),Support.getString("TBLH_JAVA_MAIN_USERID_TTIP"), COL_JDK_MAIN_USERID,100),
                        new SQLAnyHeader( Support.getString("TBLH_JAVA_JDK_VERSION"),Support.getString("TBLH_JAVA_JDK_VERSION_TTIP"), COL_JDK_VER,75),
                        new SQLAnyHeader( Support.getString("TBLH_PAGE_SIZE"),Support.getString("TBLH_PAGE_SIZE_TTIP"), COL_PAGE_SIZE,75,true),
                        new SQLAnyHeader( Support.getString("TBLH_DATABASE_FILE"),Support.getString("TBLH_DATABASE_FILE_TTIP"), COL_FILE,140),
                        new SQLAnyHeader( Support.getString("TBLH_LOG_FILE"),Support.getString("TBLH_LOG_FILE_TTIP"), COL_LOG_FILE,140),
                        new SQLAnyHeader( Support.getString("TBLH_MIRROR_LOG_FILE"),Support.getString("TBLH_MIRROR_LOG_FILE_TTIP"), COL_MIRROR_FILE,140),
                        new SQLAnyHeader( Support.getString("TBLH_USER"),Support.getString("TBLH_USER_TTIP"), COL_USER,70),
                        new SQLAnyHeader( Support.getString("TBLH_CONNECTION_ID"),Support.getString("TBLH_CONNECTION_ID_TTIP"), COL_CONN_ID,75),
                        new SQLAnyHeader( Support.getString("TBLH_CONNECTION_NAME"),Support.getString("TBLH_CONNECTION_NAME_TTIP"), COL_CONN_NAME,100),
                        new SQLAnyHeader( Support.getString("TBLH_COMMUNICATION_LINK"),Support.getString("TBLH_COMMUNICATION_LINK_TTIP"), COL_COMM_LINK,75),
                        new SQLAnyHeader( Support.getString("TBLH_TOTAL_CONNECTIONS"),Support.getString("TBLH_TOTAL_CONNECTIONS_TTIP"), COL_TOTAL_CONN,60,true),
                },
                new int[] {COL_NAME,COL_ID,COL_PAGE_SIZE,COL_FILE,COL_USER,COL_CONN_ID,COL_TOTAL_CONN}
        );
    }

    ProviderBO getProviderBO()
    {
        return _providerBO;
    }

    Server getServer()
    {
        return _server;
    }

    /**
     * Builds the set the first time it is asked for and returns the same instance until close
     * drops it.
     */
    AllConnectedUserSetBO getAllConnectedUserSetBO()
    {
        if( _allConnectedUserSetBO != null )
            return _allConnectedUserSetBO;
        return _allConnectedUserSetBO = new AllConnectedUserSetBO( this );
    }

    StatisticSetBO getStatisticSetBO()
    {
        if( _statisticSetBO != null )
            return _statisticSetBO;
        return _statisticSetBO = new StatisticSetBO( this );
    }

    SCDetailsPanel2 getChartDetailsPanel()
    {
        if( _chartDetailsPanel != null )
            return _chartDetailsPanel;
        // The chart is built on the same StatisticSetBO as the statistics tab, so both work from
        // one statistics object.
        _chartDetailsPanel = new ChartDetailsPanel( getStatisticSetBO() );
        _chartDetailsPanel.setPanelName( Support.getString("TABP_PERFORMANCE_MONITOR") );
        return _chartDetailsPanel;
    }

    /**
     * Looks up an already-added child by name through findItem; getDatabaseBO below uses getItem
     * instead, which may throw SQLAnyException.
     */
    DatabaseBO findDatabaseBO( String name )
    {
        return (DatabaseBO)findItem( name );
    }

    DatabaseBO getDatabaseBO( String name )
            throws SQLAnyException
    {
        return (DatabaseBO)getItem( name );
    }

    /**
     * Selects the named child in the tree; a failure is shown through Support.showDetailsError and
     * returned as false instead of being thrown.
     */
    boolean selectDatabaseBO( String name )
    {
        try {
            return selectTreeItem( name );
        } catch( SQLAnyException e ) {
            Support.showDetailsError(
                    e, Support.getString("ERRM_UNKNOWN_ERROR") );
        }
        return false;
    }

    /**
     * forLabel picks the LABL_ resource key for labels and the TBLC_ key for table cells; the
     * chosen text depends only on whether the server is a network server.
     */
    String getDisplayServerType( boolean forLabel )
    {
        if( _server.isNetworkServer() )
            return Support.getString( forLabel ? "LABL_SERVER" : "TBLC_SERVER" );
        return Support.getString( forLabel ? "LABL_ENGINE" : "TBLC_ENGINE" );
    }

    /**
     * Falls back to a localized unknown text when the machine name is null or empty, so "" gives
     * the LABL_ or TBLC_ unknown string.
     */
    String getDisplayMachineName( boolean forLabel )
    {
        String machineName = _server.getMachineName();
        if( machineName != null && machineName.length() > 0 )
            return machineName;
        return Support.getString(
                forLabel ? "LABL_UNKNOWN_PARENTHESIZED" : "TBLC_UNKNOWN_PARENTHESIZED" );
    }

    /*
     *	SCObject overrides
     */
    public Icon getLargeImage()
    {
        return _server.isNetworkServer() ? ICON_SERVER_L : ICON_ENGINE_L;
    }

    /*
     * SCContainer overrides
     */
    public boolean open()
    {
        // An already-opened node reports success without reloading; a failed load is handled here
        // and returns false, and because the node stays unopened the next open tries again.
        if( isOpened() )
            return true;
        try {
            populate();
        } catch( SQLAnyException e ) {
            Support.handleSQLAnyException( e );
            return false;
        }
        return true;
    }

    public void populate()
            throws SQLAnyException
    {
        // A loaded node is left unchanged; the opened flag is set only after every child is added,
        // so an exception leaves the node unopened.
        if( isOpened() )
            return;
        // Old children are removed before reloading so a reload never adds a database twice.
        clearItems();
        try {
            Vector<Database> databases = _getDatabases();
            for( Database db : databases ) {
                addItem( new DatabaseBO( this, db ) );
            }
        } catch( SAException e ) {
            // The SAException from the server API is wrapped in an SQLAnyException with a
            // localized message, which is the type open catches.
            throw new SQLAnyException(
                    Support.getString("SERVER_ERRM_LOAD_RUNNING_DATABASES_FAILED"), e );
        }
        setOpened( true );
    }

    public SCProfile getSCProfile()
    {
        return Support.getProfile();
    }

    /*
     * SCItem2 overrides
     */
    public void close()
    {
        // Each helper is released and nulled so the next getter call rebuilds it; the users set
        // and the chart are released before the statistics set that the chart reads from.
        if( _allConnectedUserSetBO != null ) {
            _allConnectedUserSetBO.releaseResources();
            _allConnectedUserSetBO = null;
        }
        if( _chartDetailsPanel != null ) {
            _chartDetailsPanel.releaseAllResources();
            _chartDetailsPanel = null;
        }
        if( _statisticSetBO != null ) {
            _statisticSetBO.releaseResources();
            _statisticSetBO = null;
        }
        _chartDetailsPanel = null;
        super.close();
    }

    public Object[] getDetailsPanels( JFrame parent )
    {
        if( _detailsPanels != null )
            return _detailsPanels;

        // Built once and cached in _detailsPanels; the tabs run databases, all connected users,
        // statistics and then the performance chart, and the last three use the shared helpers
        // above.
        _detailsPanels = new Object[] {
                Support.createDetailsListPanel(Support.getString("TABP_DATABASES")),
                Support.createDetailsListPanel( Support.getString("TABP_ALL_CONNECTED_USERS"),getAllConnectedUserSetBO() ),
                Support.createDetailsListPanel( Support.getString("TABP_STATISTICS"),getStatisticSetBO() ),
                getChartDetailsPanel(),
        };

        return _detailsPanels;
    }

    public SCTaskList[] getSCTaskLists()
    {
        DefaultSCTaskList tl;

        // Three task lists are returned, each with its own expansion-state slot: 0 for the server
        // tasks, 1 for the all-connected-databases list from ProviderBO and 2 for the other tasks
        // list.
        tl = new DefaultSCTaskList( Support.getString("TSKL_SERVER"),
                new SCTaskItem[] {
                        new DefaultSCTaskItem(
                                START_DATABASE,
                                MessageText.format(Support.getString("TASK_START_DB"),  new Object[]{_server.getName()}),
                                getImage( true ),
                                null ),
                        new DefaultSCTaskItem(
                                CREATE_DATABASE,
                                MessageText.format(Support.getString("TASK_CREATE_DB"),new Object[]{_server.getName()}),
                                getImage( true ),
                                null ),
                },
                null, getTaskListExpansionState( 0 ) );


        DefaultSCTaskList aacudbs = ProviderBO.getAllConnectedDatabasesTaskList(
                null, getTaskListExpansionState( 1 ) );

        DefaultSCTaskList otherSA = ProviderBO.getOtherTaskList(
                new DefaultSCTaskItem[] {
                        new DefaultSCTaskItem( OTHER_SA_TASKS,
                                Support.getString("TASK_OTHER_SA"),
                                _providerBO.getImage( true), null ),
                }, getTaskListExpansionState( 2 )
        );

        return new DefaultSCTaskList[] { tl, aacudbs, otherSA };
    }

    /*
		 * ICommonItem overrides
	 */
    public Icon getImage( boolean large )
    {
        return _server.isNetworkServer() ? ICON_SERVER : ICON_ENGINE;
    }

    /**
     * Maps a column id to the cell text; column 0 and COL_NAME both give the server name, and an
     * id with no case, such as COL_PAGE_SIZE, gives an empty string.
     */
    public String getDisplayName( int columnIndex )
    {
        switch( columnIndex ) {
            case 0:
            case COL_NAME:	return _server.getName();
            case COL_TYPE:	return getDisplayServerType( false );
            case COL_ID:	return _server.getProductName();
            case COL_CAPABILITY_ID: return _server.getProductVersion();
            case COL_JDK_LOCATION: 	return getDisplayMachineName( false );
            case COL_JDK_MAIN_USERID: return _server.getPlatformName();
            case COL_JDK_VER 	: return _server.getPlatformVersion();
            default:		return "";
        }
    }

    /*
         * ISQLAnyBaseContainer overrides
     */
    public SCMenu getContextMenu( boolean list, Enumeration enumeration )
    {
        // A new menu is built on every call; on Windows CE the create, restore, erase and
        // legacy-only items are still added but disabled.
        boolean isWinCE = _server.isWindowsCE();
        _contextMenu = new SQLAnyMenu();
        _contextMenu.addItem( new SQLAnyMenuItem(START_DATABASE,
                Support.getString("SERVER_CTXT_MENE_START_DATABASE"),
                Support.getString("SERVER_CTXT_MHNT_START_DATABASE") ) );

        // not supported on CE
        SQLAnyMenuItem cdb = new SQLAnyMenuItem(CREATE_DATABASE,
                Support.getString("SERVER_CTXT_MENE_CREATE_DATABASE"),
                Support.getString("SERVER_CTXT_MHNT_CREATE_DATABASE") );

        cdb.setEnabled(!isWinCE);
        // SQLAnyMenuItem entries built with no arguments sit between the groups of commands.
        _contextMenu.addItem( new SQLAnyMenuItem() );
        _contextMenu.addItem( cdb );

        // not supported on CE
        SQLAnyMenuItem rdb = new SQLAnyMenuItem(RESTORE_DATABASE,
                Support.getString("SERVER_CTXT_MENE_RESTORE_DATABASE"),
                Support.getString("SERVER_CTXT_MHNT_RESTORE_DATABASE") );

        rdb.setEnabled(!isWinCE);
        _contextMenu.addItem( rdb );

        // not supported on CE
        SQLAnyMenuItem edb = new SQLAnyMenuItem(ERASE_DATABASE,
                Support.getString("SERVER_CTXT_MENE_ERASE_DATABASE"),
                Support.getString("SERVER_CTXT_MHNT_ERASE_DATABASE") );

        edb.setEnabled(!isWinCE);
        _contextMenu.addItem( edb );

        // The compress, uncompress and write-file commands are offered only when the server is
        // legacy.
        if( _server.isLegacy() )
        {
            // not supported on CE
            _contextMenu.addItem( new SQLAnyMenuItem() );
            SQLAnyMenuItem cmpdb = new SQLAnyMenuItem(COMPRESS_DATABASE,
                    Support.getString("SERVER_CTXT_MENE_COMPRESS_DATABASE"),
                    Support.getString("SERVER_CTXT_MHNT_COMPRESS_DATABASE") );

            cmpdb.setEnabled(!isWinCE);
            _contextMenu.addItem( cmpdb);

            // not supported on CE
            SQLAnyMenuItem umpdb = new SQLAnyMenuItem(UNCOMPRESS_DATABASE,
                    Support.getString("SERVER_CTXT_MENE_UNCOMPRESS_DATABASE"),
                    Support.getString("SERVER_CTXT_MHNT_UNCOMPRESS_DATABASE") );

            umpdb.setEnabled(!isWinCE);
            _contextMenu.addItem( umpdb );

            // not supported on CE
            SQLAnyMenuItem wdnf = new SQLAnyMenuItem(CREATE_WRITE_FILE,
                    Support.getString("SERVER_CTXT_MENE_WRITE_FILE_DATABASE"),
                    Support.getString("SERVER_CTXT_MHNT_WRITE_FILE_DATABASE") );

            wdnf.setEnabled(!isWinCE);
            _contextMenu.addItem( wdnf );
        }
        _contextMenu.addItem( new SQLAnyMenuItem() );
        // Command 107 must match the case in onCommand that opens ServerProperties for this node.
        _contextMenu.addItem( new SQLAnyMenuItem(107, Support.ICON_PROPERTIES,
                Support.getString("SERVER_CTXT_MENU_PROPERTIES"),
                Support.getString("MHNT_PROPERTIES") ) );
        return _contextMenu;
    }

    public int getEnabledViewerToolBarButtons( Enumeration selectionItems )
    {
        return 64;
    }

    /**
     * The database commands open a dialog or wizard for this server, 107 opens the properties
     * dialog, and 210 and 211 update the task list expansion states. The other fixed ids select
     * the provider, call help, select the tree root or call the plugin's connect.
     */
    public void onCommand(JFrame mainframe,int command, Enumeration selectionItems, int modifiers){
        Object info = null;
        switch( command ) {
            case START_DATABASE:
                ServerStartDatabaseDialog.showDialog(mainframe,_server,this);
                break;
            case CREATE_DATABASE :
                CreateDatabaseWizard.showDialog( mainframe, _server );
                break;
            case RESTORE_DATABASE :
                RestoreDatabaseWizard.showDialog( mainframe,_server );
                break;
            case ERASE_DATABASE :
                EraseDatabaseWizard.showDialog( mainframe,_server );
                break;
            case COMPRESS_DATABASE:
                CompressDatabaseWizard.showDialog(mainframe,_server);
                break;
            case UNCOMPRESS_DATABASE :
                UncompressDatabaseWizard.showDialog( mainframe,_server );
                break;
            case CREATE_WRITE_FILE :
                CreateWriteFileWizard.showDialog( mainframe,_server );
                break;
            case 107:
                ServerProperties.showDialog(mainframe,this);
                break;
            case 210:
            case 211:
                updateTaskListExpansionStates( command, modifiers );
                break;
            case OTHER_SA_TASKS:
                _providerBO.select();
                break;
            case 3150:
                Support.getProvider().onHelpCommand( mainframe, ServerBO.START_DATABASE );
                break;
            case 3151:
                Support.getViewerSupport().selectTreeRootNode();
                break;
            case 3152:
                Support.getSAPlugin().connect( mainframe );
                break;
            default :
                // commands from 3153 on select the n-th connected database
                if( command >= 3153 ) {
                    // Walks all databases connected through registered connections and selects the
                    // one at position command - 3153, so 3155 selects the third. Nothing is
                    // selected when no DatabaseBO has that display name, or when the position lies
                    // past the end.
                    int i = 0;
                    Vector allDbs = new Vector(SAConnection.getAllConnectedDatabasesForRegisteredConnections());
                    Enumeration werf = allDbs.elements();
                    while( werf.hasMoreElements() ) {
                        Database db = (Database)werf.nextElement();
                        if( i == ( command - 3153 ) ) {
                            String name = DatabaseBO.getDisplayName( db );
                            DatabaseBO dbBo = ProviderBO.getDatabaseBO( name );
                            if( dbBo != null )
                                dbBo.select();
                            break;
                        }
                        i++;
                    }
                }

        }
    }

    public String getSCItemType(){
        return getDisplayServerType( false );
    }

    /**
     * Only drops references: unlike close, it does not call the helpers' release methods, and then
     * lets the base class release its own state.
     */
    public void releaseResources()
    {
        _allConnectedUserSetBO = null;
        _statisticSetBO = null;
        _chartDetailsPanel = null;
        _providerBO = null;
        _server = null;
        super.releaseResources();
    }

    public SCSearchOption[] getSCSearchOptions() {
        return SQLAnySupport.loadSearchOptions(getSCProfile(),ProviderBO.SEARCH_OPTIONS_ALL);
    }

    //
    // Private methods
    //

    private Vector<Database> _getDatabases()
            throws SAException
    {
        // Databases connected through registered connections come first, followed by running
        // databases whose names are not yet listed. For example, connected A (registered) and B
        // (not registered) with running A, B and C gives A from the connected list, then B and C
        // from the running list.
        Vector<Database> dbs = new Vector<Database>();
        Vector<String> dbNames = new Vector<String>();
        Vector running = _server.getConnectedDatabases();
        Enumeration e = running.elements();
        while( e.hasMoreElements() ) {
            Database db = (Database)e.nextElement();
            // Databases on unregistered connections are skipped here, so such a database can still
            // enter through the running list below.
            if( !db.getSAConnection().isRegisteredConnection() )
                continue;
            dbs.add( db );
            dbNames.add( db.getName() );
        }
        running = _server.getRunningDatabases();
        e = running.elements();
        while( e.hasMoreElements() ) {
            Database db = (Database)e.nextElement();
            if( !dbNames.contains( db.getName() ) )
                dbs.add( db );
        }
        return dbs;
    }
}
