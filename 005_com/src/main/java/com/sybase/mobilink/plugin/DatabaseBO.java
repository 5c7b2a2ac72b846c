/*
 * Models one connected database as a container whose items are child set objects, and also hosts a
 * static routine that checks and installs or upgrades the ML system objects of a database. The
 * child set objects are created lazily by their getters and cached in fields. populate() adds the
 * applicable ones as items, while close() and releaseResources() drop the cache. The static
 * upgradeMLSystem runs a check task in a status dialog, picks one path from the schema version it
 * returns, and may ask the user before running an install task in a second dialog. onCommand
 * routes menu and task ids to these routines, to the provider, or to another connected database's
 * object.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCSearchOption;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.logon.AbstractConnectionInfo;
import com.sybase.mobilink.ConnectionScriptSet;
import com.sybase.mobilink.Database;
import com.sybase.mobilink.MLConnection;
import com.sybase.mobilink.PropertyBasedObjectSet;
import com.sybase.mobilink.RemoteDatabaseSet;
import com.sybase.mobilink.SyncTableSet;
import com.sybase.mobilink.UserSet;
import com.sybase.mobilink.VersionSet;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseTask;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskStatusDialog;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import welredex.ml.design.jdbc.DatabaseKind;
import welredex.ml.system.MLObject;
import welredex.ml.system.SchemaVersion;
import welredex.ml.system.installupgrade.AbstractConnectionWriter;
import welredex.ml.system.installupgrade.CannotUpgrade;
import welredex.ml.system.installupgrade.InstallImpl;
import welredex.ml.system.installupgrade.InstallOrUpgrade;
import welredex.ml.system.installupgrade.NoInstallOrUpgrade;
import welredex.ml.system.installupgrade.Operation;
import welredex.ml.system.installupgrade.OperationException;
import welredex.ml.system.installupgrade.SchemaObjectWarning;
import welredex.ml.system.installupgrade.UpgradeImpl;

import java.awt.Window;
import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Container for one Database; its items are the set objects cached in the fields below, and its
 * label is built from the database's display name and user name.
 */
class DatabaseBO
extends SQLAnyBaseContainer
{
    /**
     * Column index that getDisplayName(int) answers with the database's own display name; it is
     * also the only column given a header in the constructor.
     */
    static
    final int       COL_FOLDERS               = 1;

    /**
     * Command ids used both by menu and task items and by the onCommand switch; they must stay
     * distinct from 107, 3150 to 3152, and every id from 3153 up, which onCommand treats as
     * database selections.
     */
    static
    final int       OPEN_ISQL                 = 3001;
    static
    final int       DISCONNECT                = 3002;
    static
    final int       CHECK_MOBILINK_SUPPORT    = 3003;
    
    /**
     * Icons are loaded once when the class is initialised and are shared by every instance;
     * getImage returns the small one and getLargeImage the large one.
     */
    static  final   ImageIcon   ICON_DATABASE = SQLAnyImageLoader.getImageIcon( "database", 1001 );
    static  final   ImageIcon   ICON_DATABASE_L = SQLAnyImageLoader.getImageIcon( "database", 1002 );

    ///////////////////
    //
    // INSTANCE VARIABLES
    //
    ///////////////////

	private OwnerSetBO                  _ownerSetBO;
    /**
     * Cached child set objects; each is null until its getter first runs, and close() and
     * releaseResources() set it back to null.
     */
    private ConnectionScriptSetBO       _connectionScriptSetBO;
    private SyncTableSetBO              _syncTableSetBO;
    private RemoteDatabaseSetBO         _remoteDatabaseSetBO;
    private UserSetBO                   _userSetBO;
    private VersionSetBO                _versionSetBO;
    private NotificationSetBO           _notificationSetBO;

    /**
     * Owning provider, also passed to the superclass constructor; it is null after
     * releaseResources().
     */
    private ProviderBO                  _providerBO;
	/**
	 * Model object behind this node, read by populate, the display columns and the command
	 * handlers; it is null after releaseResources(), so none of those may run afterwards.
	 */
	private Database                    _database;

    ///////////////////
    //
    // METHODS
    //
    ///////////////////

    //
    // Package private methods
    //
    static
    String  getDisplayName( Database database )
    {
        // The combined name is used as this node's label in the constructor, and onCommand uses it
        // as the key when it looks up another database's object through the provider.
        return SQLAnyUtils.buildNameWithUser( database.getDisplayName(), database.getUserName() );
    }
    
    /**
     * Checks if the MobiLink system objects are at the latest version
     * for the given database.  Updates them if needed.
     *
     * @param   window      Parent window.
     * @param   database    Database to check.
     * @param   status      Flag to show a message if the system objects are up-to-date.
     * @param   okToById    The negation of this flag is returned when the system objects
     *                      are left as they are.
     * 
     * @return  True if the MobiLink system objects are present, 
     *          otherwise false.
     */
    public  static  boolean upgradeMLSystem
        ( Window window, Database database, boolean status, boolean okToById )
    {
        // Delegates to the Connection overload; the finally block runs whether that call returns
        // or throws.
        try {
            return upgradeMLSystem( window, database.getConnection(), status, okToById );
        } finally {
            //
            // Reload the MobiLink system table names for registered connections.
            //
            MLConnection    mlConnection = database.getMLConnection();
            // The system table names are reloaded only for a registered ML connection; with no ML
            // connection, or an unregistered one, nothing is reloaded.
            if ( (mlConnection != null) && mlConnection.isRegisteredConnection() )
            { database.loadMobiLinkSystemTableHashMap(); }
        }
    }

    /**
     * Checks if the MobiLink system objects are at the latest version
     * for the given database.  Updates them if needed.
     *
     * @param   window      Parent window.
     * @param   connection  Connection to the database to check.
     * @param   status      Flag to show a message if the system objects are up-to-date.
     * @param   okToById    The negation of this flag is returned when the system objects
     *                      are left as they are.
     * 
     * @return  True if the MobiLink system objects are present, 
     *          otherwise false.
     */
    public  static  boolean upgradeMLSystem
        ( Window window, Connection connection, boolean status, boolean okToById )
    {
        // This outer try turns cancellation, SQL and IO failures from the check phase into a false
        // result.
        try {
            //
            // Find the version of the MobiLink system objects, if they exist, and
            // collect all the warnings from the checking.
            //
            MLSystemCheckTask           checkTask = new MLSystemCheckTask( connection );
            // The check task runs inside a status dialog, and its result is read only after
            // start() and display(1000) have been called.
            SQLAnyTaskStatusDialog      checkDialog = new SQLAnyTaskStatusDialog
                ( window, Support.getString( "MLSYSTEMCHECK_TASK_WINT_CHECKING" ), new SQLAnyBaseTask[] { checkTask } );
            checkDialog.start();
            checkDialog.display( 1000 );
            
            // getResult hands back the task's outcome, cast here to SchemaVersion; its failures
            // reach the outer catch clauses.
            SchemaVersion         schemaVersion = (SchemaVersion) checkTask.getResult();
            // The returned decision is one of CannotUpgrade, NoInstallOrUpgrade, InstallImpl or
            // UpgradeImpl, and each branch below handles one of them.
            InstallOrUpgrade      installOrUpgrade = schemaVersion.installOrUpgrade( MLSystemInstallTask.SCRIPTS_DIR );
            Collection<Operation.Warning>    warnings = installOrUpgrade.getWarnings();
            String                latestSchemaVersion = schemaVersion.getLatest().toString();
            // The owner name appears in every message shown below.
            String                mlSystemOwner = MLSystemCheckTask.getMLSystemOwner( connection );
            
            //
            // If the MobiLink system objects are corrupt and SQL Central cannot upgrade them, 
            // then show the warnings.
            //
            if ( installOrUpgrade instanceof CannotUpgrade )
            {
                // Each warning takes one line; a schema object warning is followed by one line per
                // object and then a blank line. Example: a plain warning W and a schema warning S
                // with objects A and B give "W\nS\nA\nB\n\n".
                StringBuilder               warningsBuffer = new StringBuilder();
                
                for ( Operation.Warning warning : warnings )
                {
                    warningsBuffer.append( warning.toString() + "\n" );
                    
                    if ( warning instanceof SchemaObjectWarning )
                    {
                        for ( MLObject mlObject : ((SchemaObjectWarning) warning).getObjects() )
                        { warningsBuffer.append( mlObject.toString() + "\n" ); }
                         
                        warningsBuffer.append( "\n" );
                    }
                }
                
                SQLAnySupport.getViewerSupport().
                    showDetailsErrorDialog
                        (
                         window,
                         MessageText.format
                            ( Support.getString( "MLSYSTEMCHECK_TASK_ERRM_CORRUPT" ), new Object[] { mlSystemOwner } ),
                         warningsBuffer.toString()
                         );
                
                // Objects left as they are give !okToById; the CHECK_MOBILINK_SUPPORT command
                // passes false, so it gets true here.
                return !okToById;
            }
            
            //
            // If no upgrade is necessary, say so.
            //
            else if ( installOrUpgrade instanceof NoInstallOrUpgrade )
            {
                // The status flag only decides whether the message is shown; this path returns
                // true either way.
                if ( status )
                {
                    Support.showInfo
                        ( window, MessageText.format
                          ( Support.getString( "MLSYSTEMCHECK_TASK_SENT_INSTALLED" ),
                            new Object[] { latestSchemaVersion, mlSystemOwner }
                            )
                          );
                }
                
                return true;
            }
            
            // From here on only an AbstractInstallOrUpgrade is accepted; any other kind raises an
            // unchecked exception instead of going on.
            if ( !(installOrUpgrade instanceof InstallOrUpgrade.AbstractInstallOrUpgrade) )
            { throw new RuntimeException( "Invalid InstallOrUpgrade: " + installOrUpgrade ); }
            
            // Installing or upgrading?
            boolean             proceed;
            
            //
            // Ask the user before installing or upgrading the MobiLink system objects.
            //
            if ( installOrUpgrade instanceof InstallImpl )
            {
                // The work goes ahead only when the dialog returns 0.
                proceed = ( 0 == Support.showQuestionYesNo
                    ( window, MessageText.format
                      ( Support.getString( "MLSYSTEMINSTALL_QUES_ML_SUPPORT_INSTALL" ),
                        new Object[] { latestSchemaVersion, mlSystemOwner }
                        )
                      ) );
            }
            else if ( installOrUpgrade instanceof UpgradeImpl )
            {
                // upgradeFrom gives the currently installed version, which is shown in the owner
                // mismatch message and the upgrade question.
                String          oldSchemaVersion = installOrUpgrade.upgradeFrom().toString();
                
                //
                // For an upgrade, make sure that the connected user owns the system objects.
                //
                try
                {
                    // The connected user name is normalised by fixUserName for the product kind
                    // before it is compared with the owner. The comparison uses equals, so it is
                    // exact and case-sensitive.
                    String                  userName = connection.getMetaData().getUserName();
                    DatabaseKind            databaseKind = DatabaseKind.kindOf( connection.getMetaData().getDatabaseProductName() );
                    String                  qualifiedUserName = MLSystemCheckTask.fixUserName( databaseKind, userName );
                    
                    // When another user owns the objects, an info message is shown and nothing is
                    // upgraded.
                    if ( !mlSystemOwner.equals( qualifiedUserName ) )
                    {
                        Support.showInfo
                            ( window, MessageText.format
                              ( Support.getString( "MLSYSTEMINSTALL_TASK_SENT_OWNER_MISMATCH" ),
                                new Object[] { oldSchemaVersion, mlSystemOwner, qualifiedUserName }
                                )
                              );

                        return !okToById;
                    }
                }
                catch (SQLException se) { return false; }
                
                proceed = ( 0 == Support.showQuestionYesNo
                    ( window, MessageText.format
                      (
                       Support.getString( "MLSYSTEMINSTALL_QUES_ML_SUPPORT_UPGRADE" ),
                       new Object[] { oldSchemaVersion, latestSchemaVersion, mlSystemOwner }
                       )
                      ) );
            }
            else    { throw new RuntimeException( "Invalid InstallOrUpgrade: " + installOrUpgrade ); }
            
            // A declined prompt counts as leaving the objects as they are.
            if ( !proceed )   { return !okToById; }
            
            //
            // Install or upgrade the MobiLink system objects.
            //
            MLSystemInstallTask     installTask = new MLSystemInstallTask( connection, installOrUpgrade );
            // This dialog is built with the extra false flag and shown with display() and no
            // timeout, while the check dialog used display(1000).
            SQLAnyTaskStatusDialog  installDialog = new SQLAnyTaskStatusDialog
                (
                 window,
                 Support.getString( "MLSYSTEMINSTALL_TASK_WINT_INSTALLING" ),
                 false,
                 new SQLAnyBaseTask[] { installTask }
                 );
            installDialog.start();
            installDialog.display();
            
            try
            {
                // getResult rethrows the install task's failure. Cancellation, SQL, writer, IO and
                // operation failures become false, and any other exception is wrapped in a
                // RuntimeException.
                installTask.getResult();
            }
            catch ( SQLAnyBaseTask.TaskCancelledException tce )     { return false; }
            catch ( SQLException se )                               { return false; }
            catch ( AbstractConnectionWriter.Unhandled unhandled )  { return false; }
            catch ( IOException ioe )                               { return false; }
            catch ( OperationException oe )                         { return false; }
            catch ( Exception e )                                   { throw new RuntimeException( e ); }

            // On success the same "installed" message as the up-to-date path is shown, but only if
            // status is set.
            if ( status )
            {
                Support.showInfo
                    ( window, MessageText.format
                      ( Support.getString( "MLSYSTEMCHECK_TASK_SENT_INSTALLED" ),
                        new Object[] { latestSchemaVersion, mlSystemOwner }
                        )
                      );
            }
            
            return true;
        } catch ( SQLAnyBaseTask.TaskCancelledException tce ) {
            return false;
        } catch (SQLException sqle) {
            return false;
        } catch ( IOException ioe )     {
            return false;
        }
    }
    
    //
    // Constructors
    //
    DatabaseBO( ProviderBO providerBO, Database database )
    {
        // The superclass gets the combined name and user label, the true flag and the provider.
        super( getDisplayName( database ), true, providerBO );
        
        _providerBO = providerBO;
        _database = database;

        // Only the folders column gets a header; its numeric arguments are passed through as they
        // stand.
        setHeadingInfo
            ( new SQLAnyHeader[]   
              {
                  new SQLAnyHeader( Support.getString( "TBLH_FOLDERS" ), Support.getString( "TBLH_FOLDERS_TTIP" ), 1, 550 )
              } );
    }
    
    //
    // Other package private methods
    //

    ProviderBO  getProviderBO() { return _providerBO; }
    Database    getDatabase() { return _database; }

    /**
     * Lazily creates and caches the owner set. Each child gets a distinct sorting type from 10 to
     * 70, in the same order in which populate adds them.
     */
    OwnerSetBO  getOwnerSetBO()
    {
    	if ( _ownerSetBO != null )  { return _ownerSetBO; }
    	
        _ownerSetBO = new OwnerSetBO( this );
        _ownerSetBO.setSortingType( 10 );

    	return _ownerSetBO;
    }

    /**
     * Uses the same lazy pattern as getOwnerSetBO; a later call returns the cached object until
     * close() or releaseResources() clears it.
     */
    ConnectionScriptSetBO   getConnectionScriptSetBO()
    {
        if ( _connectionScriptSetBO != null )   { return _connectionScriptSetBO; }
        
        _connectionScriptSetBO = new ConnectionScriptSetBO( this );
        _connectionScriptSetBO.setSortingType( 20 );

        return _connectionScriptSetBO;
    }
    
    SyncTableSetBO  getSyncTableSetBO()
    {
        if ( _syncTableSetBO != null )  { return _syncTableSetBO; }
        
        _syncTableSetBO = new SyncTableSetBO( this );
        _syncTableSetBO.setSortingType( 30 );

        return _syncTableSetBO;
    }

    RemoteDatabaseSetBO getRemoteDatabaseSetBO()
    {
        if ( _remoteDatabaseSetBO != null )  { return _remoteDatabaseSetBO; }
        
        _remoteDatabaseSetBO = new RemoteDatabaseSetBO( this );
        _remoteDatabaseSetBO.setSortingType( 40 );

        return _remoteDatabaseSetBO;
    }

    UserSetBO   getUserSetBO()
    {
        if ( _userSetBO != null )   { return _userSetBO; }
        
        _userSetBO = new UserSetBO( this );
        _userSetBO.setSortingType( 50 );

        return _userSetBO;
    }

    VersionSetBO    getVersionSetBO()
    {
        if ( _versionSetBO != null )    { return _versionSetBO; }

        _versionSetBO = new VersionSetBO( this );
        _versionSetBO.setSortingType( 60 );

        return _versionSetBO;
    }
    
    /**
     * The notification set is added by populate only when PropertyBasedObjectSet.isApplicable
     * holds, not a check named after notifications.
     */
    NotificationSetBO   getNotificationSetBO()
    {
        if ( _notificationSetBO != null )   { return _notificationSetBO; }

        _notificationSetBO = new NotificationSetBO( this );
        _notificationSetBO.setSortingType( 70 );

        return _notificationSetBO;
    }
    
    public Icon getLargeImage() { return ICON_DATABASE_L; }
    
    /**
     * An opened node returns true at once. If populate throws, a details error is shown and false
     * is returned, and the node stays unopened so the next open retries.
     */
    public boolean  open()
    {
        if ( isOpened() )   { return true; }

        try
        {
            populate();
            return true;
        }
        catch ( SQLAnyException se )
        {
            Support.showDetailsError( se, Support.getString( "ERRM_UNKNOWN_ERROR" ) );
            return false;
        }
    }

    /**
     * populate never adds items twice, because an opened node returns at once and clearItems runs
     * before any add.
     */
    public  void    populate() throws SQLAnyException
    {
        if ( isOpened() )   { return; }

        clearItems();
        // The owner set is always added; every other child depends on its isApplicable check
        // against this database.
        addItem( getOwnerSetBO() );
        if ( ConnectionScriptSet.isApplicable( _database ) )
        {
            addItem( getConnectionScriptSetBO() );
        }
        if ( SyncTableSet.isApplicable( _database ) )
        {
            addItem( getSyncTableSetBO() );
        }
        if ( RemoteDatabaseSet.isApplicable( _database ) )
        {            
            addItem( getRemoteDatabaseSetBO() );
        }
        if ( UserSet.isApplicable( _database ) )
        {            
            addItem( getUserSetBO() );
        }
        if ( VersionSet.isApplicable( _database ) )
        {            
            addItem( getVersionSetBO() );
        }
        if ( PropertyBasedObjectSet.isApplicable( _database ) )
        {
            addItem( getNotificationSetBO() );
        }
        
		// The node is marked opened only after every add succeeds. An exception partway through
		// leaves it unopened, so the next populate clears and starts again.
		setOpened( true );
	}
	
	public SCProfile getSCProfile() { return Support.getProfile(); }
	/**
	 * Dropping the cached children makes the next populate build fresh set objects.
	 */
	public  void    close()
	{
        _ownerSetBO = null;
        _connectionScriptSetBO = null;
        _syncTableSetBO = null;
        _remoteDatabaseSetBO = null;
        _userSetBO = null;
        _versionSetBO = null;
        _notificationSetBO = null;
        
	    super.close();
	}		

    //
    // Public methods
    //

    public Object[] getDetailsPanels( JFrame frame )
    {
        // The panels are cached in the inherited _detailsPanels field, so they are built once and
        // the frame argument matters only on the first call.
        if ( _detailsPanels != null )   { return _detailsPanels; }

        _detailsPanels = new Object[]   
        {
            Support.createDetailsListPanel( Support.getString( "TABP_CONTENTS" ) )
        };

        return _detailsPanels;
    }
	
    /**
     * Three task lists are built on every call: this database's tasks (only OPEN_ISQL), the
     * provider's connected-databases list for this database, and the provider's other-task list
     * with a null argument.
     */
    public SCTaskList[] getSCTaskLists()
    {
        //
        // Task list for database.
        //
        DefaultSCTaskList   databaseTaskList = new DefaultSCTaskList
            (
             Support.getString( "TSKL_DB" ),
             new SCTaskItem[]
             {
                 new DefaultSCTaskItem
                 (
                  OPEN_ISQL, Support.getString( "TASK_OPEN_ISQL" ), SQLAnyImageLoader.getImageIcon( "isql", 1001 ), null
                  )
             },
             null,
             true
             );

        //
        // Task list with other tasks.
        //
        DefaultSCTaskList   otherDatabasesTaskList = ProviderBO.getOtherTaskList( null );

        // The order of the returned array is the order of the lists: database tasks, then
        // connected databases, then other tasks.
        return new DefaultSCTaskList[]  { databaseTaskList, ProviderBO.getAllConnectedDatabasesTaskList( _database ), otherDatabasesTaskList };
    }

	public Icon	getImage( boolean arg0 ) 	{ return ICON_DATABASE; }

    /**
     * Column 0 gives the combined name and user label, 1 to 4 give the database's display name,
     * user name, product name and product version, and any other index gives an empty string.
     */
    public  String  getDisplayName( int column )
    {
        switch    ( column )
        {
			case 0:                             return getDisplayName();
        	case COL_FOLDERS:					return _database.getDisplayName();
        	case 2:                             return _database.getUserName();
        	case 3:                             return _database.getProductName();
        	case 4:                             return _database.getProductVersion(); 
        	default:							return "";
        }
    }

    /**
     * A new menu is built on every call and replaces the inherited _contextMenu; the no-argument
     * items sit between groups of commands.
     */
    public SCMenu   getContextMenu( final boolean isSelected, final Enumeration collection )
    {
        _contextMenu = new SQLAnyMenu();

        _contextMenu.addItem( new SQLAnyMenuItem( OPEN_ISQL, Support.ICON_ISQL, Support.getString( "DATABASE_CTXT_MENU_OPEN_INTERACTIVE_SQL" ), Support.getString( "DATABASE_CTXT_MHNT_OPEN_INTERACTIVE_SQL" ) ) );

        SQLAnyMenuItem          checkMLSupport = new SQLAnyMenuItem( CHECK_MOBILINK_SUPPORT, Support.getString( "DATABASE_CTXT_MENU_CHECK_MOBILINK_SUPPORT" ), Support.getString( "MHNT_CHECK_MOBILINK_SUPPORT" ) );
        // The check item is disabled only when the product type is 1 and the database is legacy.
        // Example: type 1 and legacy gives false || false, so disabled; type 1 and not legacy, or
        // any other type, gives enabled.
        checkMLSupport.setEnabled( (_database.getProductType() != 1) || !_database.isLegacy() );
        _contextMenu.addItem( checkMLSupport );
        
		_contextMenu.addItem( new SQLAnyMenuItem() );
		_contextMenu.addItem( new SQLAnyMenuItem( DISCONNECT, Support.ICON_DISCONNECT, Support.getString( "DATABASE_CTXT_MENU_DISCONNECT" ), Support.getString( "MHNT_DISCONNECT" ) ) );
        _contextMenu.addItem( new SQLAnyMenuItem() );
        // Id 107 matches the onCommand case that opens the properties dialog.
        _contextMenu.addItem( new SQLAnyMenuItem( 107, Support.ICON_PROPERTIES, Support.getString( "DATABASE_CTXT_MENU_PROPERTIES" ), Support.getString( "MHNT_PROPERTIES" ) ) );

        return _contextMenu;
    }
    
    /**
     * The same value, 64, is returned whatever the selection holds.
     */
    public  int getEnabledViewerToolBarButtons( final Enumeration collection )           { return 64; }

    /**
     * Routes a command id to its handler; ids with no matching case that are below 3153 do
     * nothing.
     */
    public  void    onCommand( JFrame f, int id, Enumeration collection, int param )
    {
        switch  (id)
        {
            case 107: 
            	DatabaseProperties.showDialog(f, this);
                return;

            case OPEN_ISQL:
                // The connection info and its derived type are passed together, so the ISQL
                // command connects with this database's settings.
                final AbstractConnectionInfo connectionInfo = _database.getConnectionInfo();
                Support.openISQL( f, connectionInfo, null, false, Support.getConnectionInfoType( connectionInfo ) );
                return;
                
            case DISCONNECT:
                // The whole selection is passed on, so one command disconnects every selected
                // database.
                _disconnect( collection );
                break;

            case CHECK_MOBILINK_SUPPORT:
                // Passing status true shows a message even when nothing changes, and okToById
                // false keeps the result true when the objects are left alone. The result is
                // ignored, and refresh runs afterwards in every case.
                upgradeMLSystem( f, _database, true, false );
                refresh();
                return;
                
            case 3150:
            case 3151:
            case 3152:

                // These three ids are handled by the provider rather than by this node.
                Support.getProviderBO().onCommand( f, id, collection, param );
                break;
            
            default:
            {
                // Commands from 3153 on select one of the connected databases.
                if ( id >= 3153 )
                {
                    // The id is mapped to a position in the connected database collection.
                    // Example: id 3155 gives index 2, which selects the third database in
                    // iteration order. An index past the end matches nothing and does nothing.
                    int     configIdx = id - 3153;

                    Collection<Database>  databases = MLConnection.getConnectedDatabasesForRegisteredConnections();
                    int     count = 0;
                    for ( Database database : databases )
                    {
                        // The count is compared before it is incremented, so the first database
                        // matches index 0.
                        if ( count++ == configIdx )
                        {
                            try {
                                // The lookup key is the combined name built by
                                // getDisplayName(Database), the same one used as a node label; a
                                // failure is reported rather than thrown.
                                DatabaseBO bo = Support.getProviderBO().getDatabaseBO( getDisplayName( database ) );
                                bo.select();
                            } catch (SQLAnyException sqle) {
                                Support.showSQLAnyException( sqle );
                            }

                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * DISCONNECT is allowed to batch so that one call can act on several selected databases; every
     * other id defers to the superclass.
     */
    public boolean  isOkToBatch(int commandId)
    {
        switch (commandId)
        {
            case DISCONNECT:  return true;

            default:    return super.isOkToBatch( commandId );
        }
    }
	
	/**
	 * The item script is the plain display name, without the user part that the node label
	 * carries.
	 */
	public  String  getItemScript() { return _database.getDisplayName(); }
	public  String  getSCItemType() { return Support.getString( "TBLC_DATABASE" ); }

	/**
	 * Unlike close(), this also clears the provider and the database, so no method that reads them
	 * may be called afterwards.
	 */
	public  void    releaseResources()
	{
        _ownerSetBO = null;
        _connectionScriptSetBO = null;
        _syncTableSetBO = null;
        _remoteDatabaseSetBO = null;
        _userSetBO = null;
        _versionSetBO = null;
        _notificationSetBO = null;
        _providerBO = null;
        
        _database = null;

	    super.releaseResources();
	}
	
    public  SCSearchOption[] getSCSearchOptions()
    { 
        // Search options come from this node's profile, with the provider's scripts search option
        // set.
        return SQLAnySupport.loadSearchOptions( getSCProfile(), ProviderBO.SEARCH_OPTIONS_SCRIPTS );
    }

    /**
     * Disconnects selected databases, or disconnects from database if only
     * one object is being acted on.
     */
    private void _disconnect( Enumeration enumeration )
    {
        // Each selected element must be a DatabaseBO, or the cast throws ClassCastException.
        final List<Database>        databases = new ArrayList<Database>();
        
        while ( enumeration.hasMoreElements() )
        {
             final DatabaseBO        databaseBO = (DatabaseBO) enumeration.nextElement();

             databases.add( databaseBO.getDatabase() );
        }

        // Support.disconnect is called once with the whole list and the true flag; an empty
        // selection passes an empty list.
        Support.disconnect( databases, true );
    }
    
}
