package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.DatabaseOption;
import com.sybase.asa.SAConnection;
import com.sybase.asa.SAException;
import com.sybase.asa.Server;
import com.sybase.asa.User;
import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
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
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.BusyDialog;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

// Implements the database business object.
class DatabaseBO extends SQLAnyBaseContainer {

    /**
     * Identifies the database name column.
     */
    final static int COL_FOLDERS = 1;

    // Commands applicable to both database states.

    final static int OPEN_ISQL = 3001;
    final static int FILTER_OBJECTS = 3002;
    final static int OPTIONS = 3003;
    final static int CONNECT = 3004;
    final static int DISCONNECT = 3005;
    final static int STOP_DATABASE = 3006;

    // Commands applicable to connected non-utility databases only.

    final static int UPGRADE_DATABASE = 3007;
    final static int BACKUP_DATABASE = 3008;
    final static int CREATE_BACKUP_IMAGES = 3009;
    final static int UNLOAD_DATABASE = 3010;
    final static int EXTRACT_DATABASE = 3011;
    final static int VALIDATE_DATABASE = 3012;
    final static int MIGRATE_DATABASE = 3013;
    final static int START_PROFILING = 3014;
    final static int STOP_PROFILING = 3015;
    final static int RESET_PROFILING = 3016;
    final static int CLEAR_PROFILING = 3017;
    final static int INDEX_CONSULTANT = 3018;
    final static int PRINT = 3019;
    final static int CHOOSE_TABLES = 3020;
    final static int TRACING = 3021;
    final static int ATTACH_TRACING = 3022;
    final static int CHANGE_TRACING_LEVELS = 3023;
    final static int CLEAR_TRACING_LEVELS = 3024;
    final static int DETACH_TRACING_WITH_SAVE = 3025;
    final static int DETACH_TRACING_WITHOUT_SAVE = 3026;

    // Commands applicable to utility databases only.

    final static int WORK_WITH_SERVER = 3027;

    // Task list item commands (Database Design)

    final static int DESIGN_NEW_TABLE = 3028;
    final static int DESIGN_NEW_PROC = 3029;
    final static int DESIGN_NEW_USER = 3030;
    final static int DESIGN_EXAMINE_ER_DIAGRAM = 3031;

    // Task list item commands (Database Maintenance)

    final static int DESIGN_NEW_MAINTPLAN = 3032;

    // Task list item commands (Debugging)

    final static int DEBUG_PROCEDURE = 3100;
    final static int DEBUG_EVENT = 3101;
    final static int DEBUG_TRIGGER = 3102;

    // Task list item commands (Profiling)

    final static int PROFILE_PROCEDURE = 3103;
    final static int PROFILE_EVENT = 3104;
    final static int PROFILE_TRIGGER = 3105;
    final static int PROFILE_SYS_TRIGGER = 3106;
    /**
     * This is the highest task command id. onCommand treats 3150–3152 as fixed commands and every
     * value from 3153 up as a position in the connected databases list, so new ids belong below
     * 3150.
     */
    final static int PROFILE_DB_SETTINGS = 3107;

    // The actual icons.

    final static ImageIcon ICON_DATABASE = SQLAnyImageLoader.getImageIcon("database", 1001); //$NON-NLS-1$
    final static ImageIcon ICON_DATABASE_DIS = SQLAnyImageLoader.getImageIcon("databasedis", 1001); //$NON-NLS-1$
    final static ImageIcon ICON_DATABASE_TRACING = SQLAnyImageLoader.getImageIcon("databasetracing", 1001); //$NON-NLS-1$
    final static ImageIcon ICON_DATABASE_DIS_TRACING = SQLAnyImageLoader.getImageIcon("databasedistracing", 1001); //$NON-NLS-1$

    final static ImageIcon ICON_UTILDB = SQLAnyImageLoader.getImageIcon("utildb", 1001); //$NON-NLS-1$
    final static ImageIcon ICON_UTILDB_DIS = SQLAnyImageLoader.getImageIcon("utildbdis", 1001); //$NON-NLS-1$

    /**
     * The _L icons, loaded with 1002, are the ones getLargeImage returns. Those loaded with 1001
     * serve getImage.
     */
    final static ImageIcon ICON_DATABASE_L = SQLAnyImageLoader.getImageIcon("database", 1002); //$NON-NLS-1$
    final static ImageIcon ICON_DATABASE_DIS_L = SQLAnyImageLoader.getImageIcon("databasedis", 1002); //$NON-NLS-1$
    final static ImageIcon ICON_DATABASE_TRACING_L = SQLAnyImageLoader.getImageIcon("databasetracing", 1002); //$NON-NLS-1$
    final static ImageIcon ICON_DATABASE_DIS_TRACING_L = SQLAnyImageLoader.getImageIcon("databasedistracing", 1002); //$NON-NLS-1$

    final static ImageIcon ICON_UTILDB_L = SQLAnyImageLoader.getImageIcon("utildb", 1002); //$NON-NLS-1$
    final static ImageIcon ICON_UTILDB_DIS_L = SQLAnyImageLoader.getImageIcon("utildbdis", 1002); //$NON-NLS-1$

    final static ImageIcon ICON_ER_DIAGRAM = SQLAnyImageLoader.getImageIcon("erdiagram", 1001); //$NON-NLS-1$

    /**
     * These are the PUBLIC option names read and written through getPublicOption and
     * setPublicOption.
     */
    private static final String STR_ALLOW_NULLS_BY_DEFAULT = "allow_nulls_by_default"; //$NON-NLS-1$
    private static final String STR_LOGIN_MODE = "login_mode"; //$NON-NLS-1$

    /**
     * This is compared ignoring case in getAllowNullsByDefault.
     */
    private static final String STR_ON = "ON"; //$NON-NLS-1$

    /**
     * Legacy login_mode values must equal one of these words exactly, while non-legacy values are
     * searched for them as substrings.
     */
    private static final String STR_MIXED = "Mixed"; //$NON-NLS-1$
    private static final String STR_STANDARD = "Standard"; //$NON-NLS-1$
    private static final String STR_INTEGRATED = "Integrated"; //$NON-NLS-1$
    private static final String STR_KERBEROS = "Kerberos"; //$NON-NLS-1$

    /**
     * This separator is used when writing a multi-mode login_mode value for a non-legacy database.
     */
    private static final String STR_COMMA = ","; //$NON-NLS-1$

    // The folder business objects.

    private TableSetBO _tableSetBO;
    private ViewSetBO _viewSetBO;
    private IndexSetBO _indexSetBO;
    private TriggerSetBO _triggerSetBO;
    private SystemTriggerSetBO _systemTriggerSetBO;
    private ProcedureSetBO _procedureSetBO;
    private EventSetBO _eventSetBO;
    private DomainSetBO _domainSetBO;
    private JavaObjectSetBO _javaObjectSetBO;
    private UserSetBO _userSetBO;
    private LoginMappingSetBO _loginMappingSetBO;
    private SQLRemoteUserSetBO _sqlRemoteUserSetBO;
    private MobiLinkUserSetBO _mobiLinkUserSetBO;
    private PublicationSetBO _publicationSetBO;
    private UltraLiteProjectSetBO _ultraLiteProjectSetBO;
    private DbspaceSetBO _dbspaceSetBO;
    private RemoteServerSetBO _remoteServerSetBO;
    private DirectoryServerSetBO _directoryServerSetBO;
    private WebServiceSetBO _webServiceSetBO;
    private MaintenancePlanSetBO _maintenancePlanSetBO;

    // The property business objects.

    private ConnectedUserSetBO _connectedUserSetBO;
    private TablePageUsageSetBO _tablePageUsageSetBO;
    private TableLockSetBO _tableLockSetBO;
    private ProfileSummarySetBO _profileSummarySetBO;
    private ERDiagramDetailsPanel _erDiagramDetailsPanel;
    private DeadlocksDetailsPanel _deadlocksDetailsPanel;

    private ServerBO _serverBO;
    private Database _database;
    private Server _server;
    /**
     * _isConnected and _isUtility are assigned only in the constructor, so this object keeps the
     * connection state it was created with.
     */
    private boolean _isConnected;
    private boolean _isUtility;
    /**
     * The tracing flags are cached copies. They change only through the setters,
     * refreshTracingInfo, the constructor and the tracing commands.
     */
    private boolean _isTracingAttached;
    private boolean _hasTracingLevels;

    // Returns the display name of a database.

    static String getDisplayName(Database database) {
        // A user name is added only for a connected database. A disconnected one shows its bare
        // name.
        return getDisplayName(database.getName(), database.isConnected() ? database.getCurrentUser() : null);
    }

    // Returns the display name of a database.

    static String getDisplayName(String databaseName, String userName) {
        // A null user gives the plain database name.
        return userName != null ? SQLAnyUtils.buildNameWithUser(databaseName, userName) : databaseName;
    }

    // Get the Database debugging or profiling task list. The task list to use depends
    // on what mode we are in.

    static DefaultSCTaskList getDebugOrProfileModeTaskList(Database database, boolean isExpanded) {
        DefaultSCTaskList taskList = null;

        // Debugging takes precedence over profiling. In neither mode the result is null.
        if (ModeManager.isDebugging()) {
            taskList =
                    new DefaultSCTaskList(
                            Support.getString("TSKL_DEBUG"), //$NON-NLS-1$
                            new SCTaskItem[] {
                                    new DefaultSCTaskItem(
                                            DEBUG_PROCEDURE,
                                            Support.getString("TASK_DEBUG_PROCEDURE"), //$NON-NLS-1$
                                            ProcedureBO.ICON_PROC,
                                            null),
                                    new DefaultSCTaskItem(
                                            DEBUG_EVENT,
                                            Support.getString("TASK_DEBUG_EVENT"), //$NON-NLS-1$
                                            EventBO.ICON_EVENT,
                                            null),
                                    new DefaultSCTaskItem(
                                            DEBUG_TRIGGER,
                                            Support.getString("TASK_DEBUG_TRIGGER"), //$NON-NLS-1$
                                            TriggerBO.ICON_TRIGGER,
                                            null),
                                            },
                            null, // no tool tip
                            isExpanded);
        } else {
            // The settings item's label reflects isProfilingEnabled at the moment the list is
            // built, so the list must be built again to show a change.
            if (ModeManager.isProfiling()) {
                taskList =
                        new DefaultSCTaskList(
                                Support.getString("TSKL_PROFILE"), //$NON-NLS-1$
                                new SCTaskItem[] {
                                        new DefaultSCTaskItem(
                                                PROFILE_PROCEDURE,
                                                Support.getString("TASK_PROFILE_PROCEDURE"), //$NON-NLS-1$
                                                ProcedureBO.ICON_PROC,
                                                null),
                                        new DefaultSCTaskItem(
                                                PROFILE_EVENT,
                                                Support.getString("TASK_PROFILE_EVENT"), //$NON-NLS-1$
                                                EventBO.ICON_EVENT,
                                                null),
                                        new DefaultSCTaskItem(
                                                PROFILE_TRIGGER,
                                                Support.getString("TASK_PROFILE_TRIGGER"), //$NON-NLS-1$
                                                TriggerBO.ICON_TRIGGER,
                                                null),
                                        new DefaultSCTaskItem(
                                                PROFILE_SYS_TRIGGER,
                                                Support.getString("TASK_PROFILE_SYS_TRIGGER"), //$NON-NLS-1$
                                                SystemTriggerBO.ICON_SYSTRIG,
                                                null),
                                        new DefaultSCTaskItem(

                                                PROFILE_DB_SETTINGS,
                                                database.isProfilingEnabled()
                                                        ? Support.getString("TASK_PROFILE_SETTINGS_ON") //$NON-NLS-1$
                                                        : Support.getString("TASK_PROFILE_SETTINGS_OFF"), //$NON-NLS-1$
                                                SQLAnyImageLoader.getImageIcon("modeprofile", 1001), //$NON-NLS-1$
                                                null)
                                        }, null, // no tool tip
                                isExpanded);
            }

        }

        return taskList;
    }

    // Constructor.

    DatabaseBO(ServerBO serverBO, Database database) {
        super(getDisplayName(database), true, serverBO);

        _serverBO = serverBO;
        _database = database;
        _server = serverBO.getServer();
        // Both flags are read once here. Later changes on the database side don't update this
        // object.
        _isConnected = _database.isConnected();
        _isUtility = _database.isUtility();

        SQLAnyHeader[] headers = new SQLAnyHeader[] {new SQLAnyHeader(Support.getString("TBLH_FOLDERS"), Support.getString("TBLH_FOLDERS_TTIP"), COL_FOLDERS, 550)}; //$NON-NLS-1$ //$NON-NLS-2$

        setHeadingInfo(headers);

        // Only a connected non-utility database registers with the mode manager and reads the
        // tracing levels. A disconnected one reads only the attached flag, and a utility database
        // leaves both tracing flags false.
        if (_isConnected && !_isUtility) {
            // This database will register itself with the mode manager.

            Support.getModeManager().registerDatabase(this);

            // Retrieve the tracing info.

            _isTracingAttached = _database.isTracingAttached();
            _hasTracingLevels = _database.doTracingLevelsExist();
        } else if (!_isConnected && !_isUtility) {
            // Cache whether or not tracing is attached.

            _isTracingAttached = _database.isTracingAttached();
        }
    }

    // Returns the server business object.

    ServerBO getServerBO() {
        return _serverBO;
    }

    // Returns the sa database object.

    Database getDatabase() {
        return _database;
    }

    // Returns the sa server object.

    Server getServer() {
        return _server;
    }

    // Returns the table folder business object.

    TableSetBO getTableSetBO() {
        // Each folder is created on first request and cached until close or releaseResources
        // clears its field, so repeated calls return the same object.
        if (_tableSetBO != null) {
            return _tableSetBO;
        }

        // Instantiate the folder.

        _tableSetBO = new TableSetBO(this);
        // Sorting types fix the folder order in the tree, running from tables at 10 to maintenance
        // plans at 190 in steps of 10. A new folder needs an unused value at the right position.
        _tableSetBO.setSortingType(10);

        return _tableSetBO;
    }

    // Returns the view folder business object.

    ViewSetBO getViewSetBO() {
        if (_viewSetBO != null) {
            return _viewSetBO;
        }

        // Instantiate the folder.

        _viewSetBO = new ViewSetBO(this);
        _viewSetBO.setSortingType(20);

        return _viewSetBO;
    }

    // Returns the index folder business object.

    IndexSetBO getIndexSetBO() {
        if (_indexSetBO != null) {
            return _indexSetBO;
        }

        // Instantiate the folder.

        _indexSetBO = new IndexSetBO(this);
        _indexSetBO.setSortingType(30);

        return _indexSetBO;
    }

    // Returns the trigger folder business object.

    TriggerSetBO getTriggerSetBO() {
        if (_triggerSetBO != null) {
            return _triggerSetBO;
        }

        // Instantiate the folder.

        _triggerSetBO = new TriggerSetBO(this);
        _triggerSetBO.setSortingType(40);

        return _triggerSetBO;
    }

    // Returns the system trigger folder business object.

    SystemTriggerSetBO getSystemTriggerSetBO() {
        if (_systemTriggerSetBO != null) {
            return _systemTriggerSetBO;
        }

        // Instantiate the folder.

        _systemTriggerSetBO = new SystemTriggerSetBO(this);
        _systemTriggerSetBO.setSortingType(50);

        return _systemTriggerSetBO;
    }

    // Returns the procedure folder business object.

    ProcedureSetBO getProcedureSetBO() {
        if (_procedureSetBO != null) {
            return _procedureSetBO;
        }

        // Instantiate the folder.

        _procedureSetBO = new ProcedureSetBO(this);
        _procedureSetBO.setSortingType(60);

        return _procedureSetBO;
    }

    // Returns the event folder business object.

    EventSetBO getEventSetBO() {
        if (_eventSetBO != null) {
            return _eventSetBO;
        }

        // Instantiate the folder.

        _eventSetBO = new EventSetBO(this);
        _eventSetBO.setSortingType(70);

        return _eventSetBO;
    }

    // Returns the domain folder business object.

    DomainSetBO getDomainSetBO() {
        if (_domainSetBO != null) {
            return _domainSetBO;
        }

        // Instantiate the folder.

        _domainSetBO = new DomainSetBO(this);
        _domainSetBO.setSortingType(80);

        return _domainSetBO;
    }

    // Returns the java object folder business object.

    JavaObjectSetBO getJavaObjectSetBO() {
        if (_javaObjectSetBO != null) {
            return _javaObjectSetBO;
        }

        // Instantiate the folder.

        _javaObjectSetBO = new JavaObjectSetBO(this);
        _javaObjectSetBO.setSortingType(90);

        return _javaObjectSetBO;
    }

    // Returns the user folder business object.

    UserSetBO getUserSetBO() {
        if (_userSetBO != null) {
            return _userSetBO;
        }

        // Instantiate the folder.

        _userSetBO = new UserSetBO(this);
        _userSetBO.setSortingType(100);

        return _userSetBO;
    }

    // Returns the login mapping folder business object.

    LoginMappingSetBO getLoginMappingSetBO() {
        if (_loginMappingSetBO != null) {
            return _loginMappingSetBO;
        }

        // Instantiate the folder.

        _loginMappingSetBO = new LoginMappingSetBO(this);
        _loginMappingSetBO.setSortingType(110);

        return _loginMappingSetBO;
    }

    // Returns the sqlremote user folder business object.

    SQLRemoteUserSetBO getSQLRemoteUserSetBO() {
        if (_sqlRemoteUserSetBO != null) {
            return _sqlRemoteUserSetBO;
        }

        // Instantiate the folder.

        _sqlRemoteUserSetBO = new SQLRemoteUserSetBO(this);
        _sqlRemoteUserSetBO.setSortingType(120);

        return _sqlRemoteUserSetBO;
    }

    // Returns the MobiLink user folder business object.

    MobiLinkUserSetBO getMobiLinkUserSetBO() {
        if (_mobiLinkUserSetBO != null) {
            return _mobiLinkUserSetBO;
        }

        // Instantiate the folder.

        _mobiLinkUserSetBO = new MobiLinkUserSetBO(this);
        _mobiLinkUserSetBO.setSortingType(130);

        return _mobiLinkUserSetBO;
    }

    // Returns the publication folder business object.

    PublicationSetBO getPublicationSetBO() {
        if (_publicationSetBO != null) {
            return _publicationSetBO;
        }

        // Instantiate the folder.

        _publicationSetBO = new PublicationSetBO(this);
        _publicationSetBO.setSortingType(140);

        return _publicationSetBO;
    }

    // Returns the UltraLite project folder business object.

    UltraLiteProjectSetBO getUltraLiteProjectSetBO() {
        if (_ultraLiteProjectSetBO != null) {
            return _ultraLiteProjectSetBO;
        }

        // Instantiate the folder.

        _ultraLiteProjectSetBO = new UltraLiteProjectSetBO(this);
        _ultraLiteProjectSetBO.setSortingType(150);

        return _ultraLiteProjectSetBO;
    }

    // Returns the dbspace folder business object.

    DbspaceSetBO getDbspaceSetBO() {
        if (_dbspaceSetBO != null) {
            return _dbspaceSetBO;
        }

        // Instantiate the folder.

        _dbspaceSetBO = new DbspaceSetBO(this);
        _dbspaceSetBO.setSortingType(160);

        return _dbspaceSetBO;
    }

    // Returns the remote server folder business object.

    RemoteServerSetBO getRemoteServerSetBO() {
        if (_remoteServerSetBO != null) {
            return _remoteServerSetBO;
        }

        // Instantiate the folder.

        _remoteServerSetBO = new RemoteServerSetBO(this);
        _remoteServerSetBO.setSortingType(170);

        return _remoteServerSetBO;
    }

    // Returns the directory server folder business object.

    DirectoryServerSetBO getDirectoryServerSetBO() {
        if (_directoryServerSetBO != null) {
            return _directoryServerSetBO;
        }

        // Instantiate the folder.

        _directoryServerSetBO = new DirectoryServerSetBO(this);
        // The value 175 places directory servers between remote servers (170) and web services
        // (180).
        _directoryServerSetBO.setSortingType(175);

        return _directoryServerSetBO;
    }

    // Returns the web service folder business object.

    WebServiceSetBO getWebServiceSetBO() {
        if (_webServiceSetBO != null) {
            return _webServiceSetBO;
        }

        // Instantiate the folder.

        _webServiceSetBO = new WebServiceSetBO(this);
        _webServiceSetBO.setSortingType(180);

        return _webServiceSetBO;
    }

    // Returns the maintenance plan folder business object.

    MaintenancePlanSetBO getMaintenancePlanSetBO() {
        if (_maintenancePlanSetBO != null) {
            return _maintenancePlanSetBO;
        }

        // Instantiate the folder.

        _maintenancePlanSetBO = new MaintenancePlanSetBO(this);
        _maintenancePlanSetBO.setSortingType(190);

        return _maintenancePlanSetBO;
    }

    // Returns the connected user folder business object.

    ConnectedUserSetBO getConnectedUserSetBO() {
        if (_connectedUserSetBO != null) {
            return _connectedUserSetBO;
        }

        // Instantiate the folder.

        _connectedUserSetBO = new ConnectedUserSetBO(this);

        return _connectedUserSetBO;
    }

    // Returns the table page usage folder business object.

    TablePageUsageSetBO getTablePageUsageSetBO() {
        if (_tablePageUsageSetBO != null) {
            return _tablePageUsageSetBO;
        }

        // Instantiate the folder.

        _tablePageUsageSetBO = new TablePageUsageSetBO(this);

        return _tablePageUsageSetBO;
    }

    // Returns the table locks folder business object.

    TableLockSetBO getTableLockSetBO() {
        if (_tableLockSetBO != null) {
            return _tableLockSetBO;
        }

        // Instantiate the folder.

        _tableLockSetBO = new TableLockSetBO(this);

        return _tableLockSetBO;
    }

    // Returns the profile summary folder business object.

    ProfileSummarySetBO getProfileSummarySetBO() {
        if (_profileSummarySetBO != null) {
            return _profileSummarySetBO;
        }

        // Instantiate the ProfileSummarySetBO

        _profileSummarySetBO = new ProfileSummarySetBO(this);

        return _profileSummarySetBO;
    }

    // Returns the ER Diagram details panel business object

    ERDiagramDetailsPanel getERDiagramDetailsPanel() {
        if (_erDiagramDetailsPanel != null) {
            return _erDiagramDetailsPanel;
        }

        // Instantiate the ERDiagramDetailsPanel

        _erDiagramDetailsPanel = new ERDiagramDetailsPanel(this);

        return _erDiagramDetailsPanel;
    }

    // Returns the deadlocks details panel business object

    DeadlocksDetailsPanel getDeadlocksDetailsPanel() {
        if (_deadlocksDetailsPanel != null) {
            return _deadlocksDetailsPanel;
        }

        // Instantiate the DeadlocksDetailsPanel

        _deadlocksDetailsPanel = new DeadlocksDetailsPanel(this);

        return _deadlocksDetailsPanel;
    }

    // Returns the database type string.

    String getDisplayDatabaseType(boolean forLabel) {
        if (_isUtility) {
            return Support.getString(forLabel ? "LABL_UTILITY_DATABASE" //$NON-NLS-1$
                    : "TBLC_UTILITY_DATABASE"); //$NON-NLS-1$
        }

        return Support.getString(forLabel ? "LABL_DATABASE" : "TBLC_DATABASE"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    // Returns the database capability id string.

    String getDisplayCapabilityId(boolean forLabel) {
        // A utility database always shows an empty string. For any other database, a missing or
        // empty id shows the unknown label.
        String str = _database.getCapabilityId();

        if (_isUtility) {
            return ""; //$NON-NLS-1$
        }

        if (str != null && str.length() > 0) {
            return str;
        }

        return Support.getString(forLabel ? "LABL_UNKNOWN_PARENTHESIZED" : "TBLC_UNKNOWN_PARENTHESIZED"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    // Returns the java_location string.

    String getDisplayJavaLocation(boolean forLabel) {
        // When connected, a missing or empty value shows an empty string. When disconnected, this
        // always shows the unknown label without asking the database.
        if (_isConnected) {
            String str = _database.getJavaLocation();

            if (str != null && str.length() > 0) {
                return str;
            }

            return ""; //$NON-NLS-1$
        }

        return Support.getString(forLabel ? "LABL_UNKNOWN_PARENTHESIZED" : "TBLC_UNKNOWN_PARENTHESIZED"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    // Returns the java_main_userid string.

    String getDisplayJavaMainUserid(boolean forLabel) {
        // This follows the same rule as getDisplayJavaLocation.
        if (_isConnected) {
            String str = _database.getJavaMainUserid();

            if (str != null && str.length() > 0) {
                return str;
            }

            return ""; //$NON-NLS-1$
        }

        return Support.getString(forLabel ? "LABL_UNKNOWN_PARENTHESIZED" : "TBLC_UNKNOWN_PARENTHESIZED"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    // Returns the JDK version string.

    String getDisplayJDKVersion(boolean forLabel) {
        // This follows the same rule as getDisplayJavaLocation.
        if (_isConnected) {
            String str = _database.getJDKVersion();

            if (str != null && str.length() > 0) {
                return str;
            }

            return ""; //$NON-NLS-1$
        }

        return Support.getString(forLabel ? "LABL_UNKNOWN_PARENTHESIZED" : "TBLC_UNKNOWN_PARENTHESIZED"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    // Returns the encryption type as a string.

    String getDisplayEncryptionType(boolean forLabel) {
        // Codes 0–4 map to a name, and any other code shows the unknown label. The AES, AES_FIPS
        // and MDSR names are returned unlocalized.
        switch (_database.getEncryptionType()) {
            case 0:
                return Support.getString(forLabel ? "LABL_NONE" : "TBLC_NONE"); //$NON-NLS-1$ //$NON-NLS-2$

            case 1:
                return Support.getString(forLabel ? "LABL_SIMPLE" : "TBLC_SIMPLE"); //$NON-NLS-1$ //$NON-NLS-2$

            case 2:
                return "AES"; //$NON-NLS-1$

            case 3:
                return "AES_FIPS"; //$NON-NLS-1$

            case 4:
                return "MDSR"; //$NON-NLS-1$

            default:
                return Support.getString(forLabel ? "LABL_UNKNOWN_PARENTHESIZED" : "TBLC_UNKNOWN_PARENTHESIZED"); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    // Returns the encryption scope as a string.

    String getDisplayEncryptionScope(boolean forLabel) {
        // Codes 0–2 map to labels, and any other code shows the unknown label.
        switch (_database.getEncryptionScope()) {
            case 0:
                return Support.getString(forLabel ? "LABL_NONE" : "TBLC_NONE"); //$NON-NLS-1$ //$NON-NLS-2$

            case 1:
                return Support.getString(forLabel ? "LABL_TABLE" : "TBLC_TABLE"); //$NON-NLS-1$ //$NON-NLS-2$

            case 2:
                return Support.getString(forLabel ? "LABL_DATABASE" : "TBLC_DATABASE"); //$NON-NLS-1$ //$NON-NLS-2$

            default:
                return Support.getString(forLabel ? "LABL_UNKNOWN_PARENTHESIZED" : "TBLC_UNKNOWN_PARENTHESIZED"); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    // Returns the total connections as a string.

    String getDisplayTotalConnections(boolean forLabel) {
        // A failed count query shows the unknown label instead of propagating the exception.
        try {
            return String.valueOf(_database.getConnectionCount());
        } catch (SAException e) {
            return Support.getString(forLabel ? "LABL_UNKNOWN_PARENTHESIZED" : "TBLC_UNKNOWN_PARENTHESIZED"); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    // Returns the value of the PUBLIC option with the given name. Throws if
    // the PUBLIC user or its options can't be loaded.

    String getPublicOption(String optionName) throws SQLAnyException {
        // getUserSetBO creates the user folder if needed. If that folder holds no PUBLIC item,
        // this throws instead of returning null.
        UserBO publicUserBO = (UserBO) getUserSetBO().getItem("PUBLIC"); //$NON-NLS-1$

        if (publicUserBO == null) {
            throw new SQLAnyException(Support.getString("USER_ERRM_LOAD_OPTIONS_FAILED")); //$NON-NLS-1$
        }

        User publicUser = publicUserBO.getUser();
        DatabaseOption option;

        try {
            option = publicUser.getOption(optionName);
        } catch (SAException e) {
            throw new SQLAnyException(Support.getString("USER_ERRM_LOAD_OPTIONS_FAILED"), e); //$NON-NLS-1$
        }

        // Null means PUBLIC has no such option. Both callers treat null the same as an empty
        // value.
        return option != null ? option.getValue() : null;
    }

    // Sets the value of the PUBLIC option with the given name, and the
    // given value.

    void setPublicOption(String optionName, String optionValue) throws SQLAnyException {
        UserBO publicUserBO = (UserBO) getUserSetBO().getItem("PUBLIC"); //$NON-NLS-1$

        if (publicUserBO == null) {
            throw new SQLAnyException(Support.getString("USER_ERRM_LOAD_OPTIONS_FAILED")); //$NON-NLS-1$
        }

        User publicUser = publicUserBO.getUser();

        try {
            DatabaseOption option = publicUser.getOption(optionName);

            // A missing option is created with the new value rather than reported as an error.
            if (option == null) {
                option = new DatabaseOption(optionName, optionValue);
            } else {
                option.setValue(optionValue);
            }

            publicUser.setOption(option, true);
        } catch (SAException e) {
            throw new SQLAnyException(Support.getString("USER_ERRM_SET_OPTION_FAILED"), e); //$NON-NLS-1$
        }
    }

    // Indicates whether or not the allow_nulls_by_default option is on. On by default.

    boolean getAllowNullsByDefault() {
        // On by default.

        boolean flag = true;

        try {
            String str;

            // A missing, empty or unreadable value keeps the default of true. Any other value that
            // isn't ON, ignoring case, gives false, so both OFF and yes give false.
            if ((str = getPublicOption(STR_ALLOW_NULLS_BY_DEFAULT)) != null && str.length() > 0) {
                flag = str.equalsIgnoreCase(STR_ON);
            }
        } catch (SQLAnyException e) {
            // Drop through.
        }

        return flag;
    }

    // Returns an array of boolean values indicating if standard, integrated and kerberos
    // logins are permitted, in that order.

    boolean[] getLoginModes() {
        // A missing or empty option means standard logins only, and a failure to load the option
        // falls back to the same.
        boolean allowStandard = false;
        boolean allowIntegrated = false;
        boolean allowKerberos = false;

        try {
            String str = getPublicOption(STR_LOGIN_MODE);

            // A legacy database holds a single value, matched exactly and case-sensitively.
            // Kerberos never applies there, and an unrecognised value is treated as Standard.
            if (_database.isLegacy()) {
                if (str == null || str.length() == 0 || str.equals(STR_STANDARD)) {
                    allowStandard = true;
                } else if (str.equals(STR_INTEGRATED)) {
                    allowIntegrated = true;
                } else if (str.equals(STR_MIXED)) {
                    allowStandard = true;
                    allowIntegrated = true;
                } else {
                    allowStandard = true;
                }
            } else {
                // A non-legacy value is searched by substring, so order and separators don't
                // matter: "Kerberos,Standard" gives {true, false, true}. A non-empty value that
                // names none of the three gives all false.
                if (str == null || str.length() == 0) {
                    allowStandard = true;
                } else {
                    if (str.contains(STR_STANDARD)) {
                        allowStandard = true;
                    }

                    if (str.contains(STR_INTEGRATED)) {
                        allowIntegrated = true;
                    }

                    if (str.contains(STR_KERBEROS)) {
                        allowKerberos = true;
                    }
                }
            }

        } catch (SQLAnyException e) {
            // Fall back to standard logins.

            allowStandard = true;
        }

        // Index 0 is standard, 1 is integrated and 2 is kerberos. setLoginModes reads the same
        // order.
        return new boolean[] {allowStandard, allowIntegrated, allowKerberos};
    }

    // Sets the permitted login modes. The given array should contain values indicating
    // if standard, integrated and kerberos logins are permitted, in that order.

    void setLoginModes(boolean[] loginModes) throws SQLAnyException {
        // The array needs at least three elements. A shorter one throws
        // ArrayIndexOutOfBoundsException before anything is written.
        boolean allowStandard = loginModes[0];
        boolean allowIntegrated = loginModes[1];
        boolean allowKerberos = loginModes[2];
        String str;

        // Legacy databases have no Kerberos mode, so its flag is ignored here: {false, false,
        // true} writes nothing, and {true, true, true} writes Mixed.
        if (_database.isLegacy()) {
            if (allowStandard && allowIntegrated) {
                str = STR_MIXED;
            } else if (allowStandard) {
                str = STR_STANDARD;
            } else if (allowIntegrated) {
                str = STR_INTEGRATED;
            } else {
                // At least one login mode must be specified.

                return;
            }
        } else {
            // Names are joined in the fixed order Standard, Integrated, Kerberos, separated by
            // STR_COMMA. For example, {true, false, true} yields Standard and Kerberos in that
            // order.
            if (allowStandard || allowIntegrated || allowKerberos) {
                ArrayList loginModesList = new ArrayList(3);

                if (allowStandard) {
                    loginModesList.add(STR_STANDARD);
                }

                if (allowIntegrated) {
                    loginModesList.add(STR_INTEGRATED);
                }

                if (allowKerberos) {
                    loginModesList.add(STR_KERBEROS);
                }

                str = SQLAnyUtils.buildStringList(loginModesList, STR_COMMA, '\0', '\0', false, false);
            } else {
                // At least one login mode must be specified.

                return;
            }
        }

        // This is reached only when at least one usable mode is set. If every flag is false, the
        // method returns silently and the stored option stays untouched.
        setPublicOption(STR_LOGIN_MODE, str);
    }

    // Sets the attached for tracing flag value to the given value.

    void setTracingAttached(boolean attached) {
        _isTracingAttached = attached;
    }

    // Sets the has tracing levels flag value to the given value.

    void setHasTracingLevels(boolean hasTracingLevels) {
        _hasTracingLevels = hasTracingLevels;
    }

    // Refreshes the tracing info.

    void refreshTracingInfo() {
        if (_database != null) {
            _isTracingAttached = _database.isTracingAttached();
            _hasTracingLevels = _database.doTracingLevelsExist();
        }
    }

    // Returns the large image.

    public Icon getLargeImage() {
        // This uses the same precedence as getImage, returning the large icons.
        if (_isUtility) {
            return _isConnected ? ICON_UTILDB_L : ICON_UTILDB_DIS_L;
        }

        if (_isTracingAttached) {
            return _isConnected ? ICON_DATABASE_TRACING_L : ICON_DATABASE_DIS_TRACING_L;
        }

        return _isConnected ? ICON_DATABASE_L : ICON_DATABASE_DIS_L;
    }

    // Opens this business object. This does the work of populating it with items, if not already done.

    public boolean open() {
        if (isOpened()) {
            return true;
        }

        // A failure is shown to the user and reported as false. The opened flag is set only at the
        // end of populate, so it stays clear and the next open tries again.
        try {
            populate();

            return true;
        } catch (SQLAnyException e) {
            Support.showDetailsError(e, Support.getString("ERRM_UNKNOWN_ERROR")); //$NON-NLS-1$

            return false;
        }
    }

    // Populates this business object with items.

    public void populate() throws SQLAnyException {
        // While the node is opened, repeated calls add nothing.
        if (isOpened()) {
            return;
        }

        // Clearing first keeps a second population from duplicating folders.
        clearItems();

        // Populate the items (folders).

        if (_isConnected && !_isUtility) {
            // Add the tables folder.

            addItem(getTableSetBO());

            // Add the views folder.

            addItem(getViewSetBO());

            // Add the indexes folder.

            addItem(getIndexSetBO());

            // Add the triggers folder.

            addItem(getTriggerSetBO());

            // Add the system triggers folder.

            addItem(getSystemTriggerSetBO());

            // Add the procedures folder.

            addItem(getProcedureSetBO());

            // Add the events folder.

            addItem(getEventSetBO());

            // Add the domains folder.

            addItem(getDomainSetBO());

            // Add the Java objects folder.

            if (_database.isJavaAvailable()) {
                addItem(getJavaObjectSetBO());
            }

            addItem(getUserSetBO());

            // Add the login mappings folder.

            if (_server.areIntegratedLoginsSupported() || _server.areKerberosLoginsSupported()) {
                addItem(getLoginMappingSetBO());
            }

            // Add the SQL Remote users folder.

            addItem(getSQLRemoteUserSetBO());

            // Add the MobiLink users folder.

            addItem(getMobiLinkUserSetBO());

            // Add the publications folder.

            addItem(getPublicationSetBO());

            // Add the UltraLite projects folder.

            if (_database.isLegacy()) {
                // UltraLite projects appear only for legacy databases, while directory servers and
                // maintenance plans appear only for non-legacy ones.
                addItem(getUltraLiteProjectSetBO());
            }

            // Add the dbspaces folder.

            addItem(getDbspaceSetBO());

            // Add the remote servers folder.
            // This capability is not supported on Windows CE.

            if (!_server.isWindowsCE()) {
                addItem(getRemoteServerSetBO());
            }

            // Add the directory servers folder.
            // This capability is not supported on Windows CE or legacy databases.

            if (!_server.isWindowsCE() && !_database.isLegacy()) {
                addItem(getDirectoryServerSetBO());
            }

            // Add the web services folder.

            if (_database.areWebServicesAvailable()) {
                addItem(getWebServiceSetBO());
            }

            // Add the maintenance plans folder.

            if (!_database.isLegacy()) {
                addItem(getMaintenancePlanSetBO());
            }
        }

        // This is set even when no folder was added, so a disconnected or utility database opens
        // as an empty node and isn't populated again.
        setOpened(true);
    }

    // Returns the profile used to access the .scp file.

    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    // Handles the specified notification. This is called whenever an event occurs.

    @Override
    public boolean onNotify(JFrame notifier, int command, Enumeration selected, int source) {
        // Connect when a disconnected database is being expanded.

        if (command == 201 && !_isConnected) {
            // Only a disconnected database connects here, and returning false skips super.onNotify
            // for this notification. Every other notification, including this one on a connected
            // database, goes to the superclass.
            _connect(notifier);

            return false;
        }

        return super.onNotify(notifier, command, selected, source);
    }

    // Closes this object, releasing its folders and property pages.

    @Override
    public void close() {
        // Release the folders.

        _tableSetBO = null;
        _viewSetBO = null;
        _indexSetBO = null;
        _triggerSetBO = null;
        _systemTriggerSetBO = null;
        _procedureSetBO = null;
        _eventSetBO = null;
        _domainSetBO = null;
        _javaObjectSetBO = null;
        _userSetBO = null;
        _loginMappingSetBO = null;
        _sqlRemoteUserSetBO = null;
        _mobiLinkUserSetBO = null;
        _publicationSetBO = null;
        _ultraLiteProjectSetBO = null;
        _dbspaceSetBO = null;
        _remoteServerSetBO = null;
        _directoryServerSetBO = null;
        _webServiceSetBO = null;
        _maintenancePlanSetBO = null;

        // Release the property pages.

        if (_connectedUserSetBO != null) {
            _connectedUserSetBO.releaseResources();
            _connectedUserSetBO = null;
        }

        if (_tablePageUsageSetBO != null) {
            _tablePageUsageSetBO.releaseResources();
            _tablePageUsageSetBO = null;
        }

        if (_tableLockSetBO != null) {
            _tableLockSetBO.releaseResources();
            _tableLockSetBO = null;
        }

        if (_profileSummarySetBO != null) {
            _profileSummarySetBO.releaseResources();
            _profileSummarySetBO = null;
        }

        if (_erDiagramDetailsPanel != null) {
            _erDiagramDetailsPanel.releaseAllResources();
            _erDiagramDetailsPanel = null;
        }

        if (_deadlocksDetailsPanel != null) {
            _deadlocksDetailsPanel.releaseAllResources();
            _deadlocksDetailsPanel = null;
        }

        // The superclass close runs last, after every folder and page reference here is gone.
        super.close();
    }

    // Returns an array comprising the panel to display, along with the list of
    // property pages to show, based on what mode we are in.

    public Object[] getDetailsPanels(JFrame notifier) {
        // The array is built once and then reused while _detailsPanels is set, so the mode and
        // connection state at the first call decide which pages appear.
        if (_detailsPanels != null) {
            return _detailsPanels;
        }

        // Create the property pages applicable to a normal database in design mode.
        if (_isConnected && !_isUtility) {
            // Pages come in this order: contents, connected users, table page usage, table locks,
            // profiling results (profile mode only), ER diagram, then deadlocks (non-legacy
            // databases only).
            if (ModeManager.isProfiling()) {
                // Profile legacy databases.
                if (_database.isLegacy()) {
                    // Create the set of property pages to display in profile mode.
                    _detailsPanels =
                            new Object[] {
                                    Support.createDetailsListPanel(Support.getString("TABP_CONTENTS")), //$NON-NLS-1$
                                    Support.createDetailsListPanel(Support.getString("TABP_CONNECTED_USERS"), //$NON-NLS-1$
                                            getConnectedUserSetBO()), Support.createDetailsListPanel(Support.getString("TABP_TABLE_PAGE_USAGE"), //$NON-NLS-1$
                                            getTablePageUsageSetBO()), Support.createDetailsListPanel(Support.getString("TABP_TABLE_LOCKS"), //$NON-NLS-1$
                                            getTableLockSetBO()), Support.createDetailsListPanel(Support.getString("TABP_PROFILING_RESULTS"), //$NON-NLS-1$
                                            getProfileSummarySetBO()), getERDiagramDetailsPanel()};
                } else {
                    // Profile non-legacy databases.
                    // Create the set of property pages to display in profile mode.
                    _detailsPanels =
                            new Object[] {
                                    Support.createDetailsListPanel(Support.getString("TABP_CONTENTS")), //$NON-NLS-1$
                                    Support.createDetailsListPanel(Support.getString("TABP_CONNECTED_USERS"), //$NON-NLS-1$
                                            getConnectedUserSetBO()), Support.createDetailsListPanel(Support.getString("TABP_TABLE_PAGE_USAGE"), //$NON-NLS-1$
                                            getTablePageUsageSetBO()), Support.createDetailsListPanel(Support.getString("TABP_TABLE_LOCKS"), //$NON-NLS-1$
                                            getTableLockSetBO()), Support.createDetailsListPanel(Support.getString("TABP_PROFILING_RESULTS"), //$NON-NLS-1$
                                            getProfileSummarySetBO()), getERDiagramDetailsPanel(), getDeadlocksDetailsPanel()};
                }
            } else {
                if (_database.isLegacy()) {
                    // Create the set of property pages to display in normal mode.
                    // Don't have the "Deadlocks" property page for legacy databases.
                    _detailsPanels =
                            new Object[] {
                                    Support.createDetailsListPanel(Support.getString("TABP_CONTENTS")), //$NON-NLS-1$
                                    Support.createDetailsListPanel(Support.getString("TABP_CONNECTED_USERS"), //$NON-NLS-1$
                                            getConnectedUserSetBO()), Support.createDetailsListPanel(Support.getString("TABP_TABLE_PAGE_USAGE"), //$NON-NLS-1$
                                            getTablePageUsageSetBO()), Support.createDetailsListPanel(Support.getString("TABP_TABLE_LOCKS"), //$NON-NLS-1$
                                            getTableLockSetBO()), getERDiagramDetailsPanel()};
                } else {
                    // Create the set of property pages to display in normal mode.
                    // This is the default case: The database is currently in the
                    // design mode (i.e. not in the Profiling mode).
                    _detailsPanels =
                            new Object[] {
                                    Support.createDetailsListPanel(Support.getString("TABP_CONTENTS")), //$NON-NLS-1$
                                    Support.createDetailsListPanel(Support.getString("TABP_CONNECTED_USERS"), //$NON-NLS-1$
                                            getConnectedUserSetBO()), Support.createDetailsListPanel(Support.getString("TABP_TABLE_PAGE_USAGE"), //$NON-NLS-1$
                                            getTablePageUsageSetBO()), Support.createDetailsListPanel(Support.getString("TABP_TABLE_LOCKS"), //$NON-NLS-1$
                                            getTableLockSetBO()), getERDiagramDetailsPanel(), getDeadlocksDetailsPanel()};
                }
            }
        } else {
            // For the utility database or a disconnected database.

            _detailsPanels =
                    new Object[] {Support.createDetailsListPanel(Support.getString("TABP_CONNECTED_USERS"), //$NON-NLS-1$
                            getConnectedUserSetBO())};
        }

        return _detailsPanels;
    }

    // Returns an array comprising the task lists to display.

    public SCTaskList[] getSCTaskLists() {
        // Each list's expansion-state index is its position in the returned array. That gives 0–1
        // with two lists, 0–2 in debug or profile mode, and 0–3 in design mode, so adding a list
        // means shifting the indices of every list after it.
        DefaultSCTaskList[] allTaskLists = null;
        DefaultSCTaskList dbDesignTaskList = null;
        DefaultSCTaskList dbMaintenanceTaskList = null;
        DefaultSCTaskList dbConnectedTaskList;
        DefaultSCTaskList otherTaskList;

        // Retrieve the appropriate task lists, based on the current mode and state.

        if (!_isConnected || _isUtility) {
            // If database is not connected (i.e. in a disabled state) or database is in "Utility Database" state:
            // ---> this task list will not be displayed
            dbDesignTaskList = null;
        } else {
            // Do not display this task list if we are now in Debug or Profiling mode:

            if (!ModeManager.isDebugging() && !ModeManager.isProfiling()) {
                // Database Design.

                dbDesignTaskList =
                        new DefaultSCTaskList(
                                Support.getString("TSKL_DB_DESIGN"), //$NON-NLS-1$
                                new SCTaskItem[] {
                                        new DefaultSCTaskItem(
                                                DESIGN_NEW_TABLE,
                                                Support.getString("TASK_CREATE_TABLE"), //$NON-NLS-1$
                                                SQLAnyImageLoader.getImageIcon("newtable", 1001), //$NON-NLS-1$
                                                null),
                                        new DefaultSCTaskItem(
                                                DESIGN_NEW_PROC,
                                                Support.getString("TASK_CREATE_PROC"), //$NON-NLS-1$
                                                SQLAnyImageLoader.getImageIcon("newproc", 1001), //$NON-NLS-1$
                                                null),
                                        new DefaultSCTaskItem(
                                                DESIGN_NEW_USER,
                                                Support.getString("TASK_CREATE_USER"), //$NON-NLS-1$
                                                SQLAnyImageLoader.getImageIcon("newuser", 1001), //$NON-NLS-1$
                                                null),
                                        new DefaultSCTaskItem(
                                                DESIGN_EXAMINE_ER_DIAGRAM,
                                                Support.getString("TASK_EXAMINE_ER_DIAGRAM"), //$NON-NLS-1$
                                                ICON_ER_DIAGRAM,
                                                null)},
                                null, // No tool tip.
                                getTaskListExpansionState(0));

                // Database Maintenance.

                dbMaintenanceTaskList =
                        new DefaultSCTaskList(
                                Support.getString("TSKL_DB_MAINT"), //$NON-NLS-1$
                                new SCTaskItem[] {
                                        new DefaultSCTaskItem(
                                                DESIGN_NEW_MAINTPLAN,
                                                Support.getString("TASK_CREATE_MAINTPLAN"), //$NON-NLS-1$
                                                SQLAnyImageLoader.getImageIcon("newmaintplan", 1001), //$NON-NLS-1$
                                                null),

                                        new DefaultSCTaskItem(
                                                BACKUP_DATABASE,
                                                Support.getString("TASK_MAINT_BACKUP"), //$NON-NLS-1$
                                                getImage(true),
                                                null),
                                        new DefaultSCTaskItem(
                                                CREATE_BACKUP_IMAGES,
                                                Support.getString("TASK_MAINT_IMAGE_BACK"), //$NON-NLS-1$
                                                getImage(true),
                                                null),
                                        new DefaultSCTaskItem(
                                                VALIDATE_DATABASE,
                                                Support.getString("TASK_MAINT_VALIDATE"), //$NON-NLS-1$
                                                getImage(true),
                                                null)},
                                null, // No tool tip.
                                getTaskListExpansionState(1));
            } else {
                // Debug or Profiling task lists

                dbDesignTaskList = getDebugOrProfileModeTaskList(_database, getTaskListExpansionState(0));
            }
        }

        // A null design list covers a disconnected or utility database, and also a null result
        // from getDebugOrProfileModeTaskList. Either way, only the connected-databases and other
        // lists are returned.
        if (dbDesignTaskList == null) {
            // Database is disconnected or in "Utility Database" state

            // All Connected Databases.

            dbConnectedTaskList =
                    ProviderBO.getAllConnectedDatabasesTaskList(_database, getTaskListExpansionState(0));

            // Other.

            otherTaskList =
                    ProviderBO.getOtherTaskList(
                            new DefaultSCTaskItem[] {
                                    new DefaultSCTaskItem(
                                            WORK_WITH_SERVER,
                                            MessageText.format(
                                                    Support.getString("TASK_WORK_WITH_SRVR"), //$NON-NLS-1$
                                                    new Object[] {_serverBO.getServer().getName()}),
                                            _serverBO.getImage(true),
                                            null)},
                            getTaskListExpansionState(1));

            allTaskLists = new DefaultSCTaskList[] {dbConnectedTaskList, otherTaskList};
        } else {
            if (dbMaintenanceTaskList == null) {
                // Debug or profiling mode, so there is no database maintenance task list.

                // All Connected Databases (Task).

                dbConnectedTaskList =
                        ProviderBO.getAllConnectedDatabasesTaskList(_database, getTaskListExpansionState(1));

                // Other.

                otherTaskList =
                        ProviderBO.getOtherTaskList(
                                new DefaultSCTaskItem[] {
                                        new DefaultSCTaskItem(
                                                WORK_WITH_SERVER,
                                                MessageText.format(
                                                        Support.getString("TASK_WORK_WITH_SRVR"), //$NON-NLS-1$
                                                        new Object[] {_serverBO.getServer().getName()}),
                                                _serverBO.getImage(true),
                                                null)},
                                getTaskListExpansionState(2));

                allTaskLists = new DefaultSCTaskList[] {dbDesignTaskList, dbConnectedTaskList, otherTaskList};
            } else {
                // Design mode, so there is both a design and a maintenance task list.

                // All Connected Databases (Task).

                dbConnectedTaskList =
                        ProviderBO.getAllConnectedDatabasesTaskList(_database, getTaskListExpansionState(2));

                // Other.

                otherTaskList =
                        ProviderBO.getOtherTaskList(
                                new DefaultSCTaskItem[] {
                                        new DefaultSCTaskItem(
                                                WORK_WITH_SERVER,
                                                MessageText.format(
                                                        Support.getString("TASK_WORK_WITH_SRVR"), //$NON-NLS-1$
                                                        new Object[] {_serverBO.getServer().getName()}),
                                                _serverBO.getImage(true),
                                                null)},
                                getTaskListExpansionState(3));

                allTaskLists =
                        new DefaultSCTaskList[] {dbDesignTaskList, dbMaintenanceTaskList, dbConnectedTaskList, otherTaskList};
            }
        }

        return allTaskLists;
    }

    // Returns the image to use, based on the specified flag.

    @Override
    public Icon getImage(boolean isTree) {
        // Utility state outranks tracing, which outranks the plain connected state. isTree has no
        // effect on the result.
        if (_isUtility) {
            return _isConnected ? ICON_UTILDB : ICON_UTILDB_DIS;
        }

        if (_isTracingAttached) {
            return _isConnected ? ICON_DATABASE_TRACING : ICON_DATABASE_DIS_TRACING;
        }

        return _isConnected ? ICON_DATABASE : ICON_DATABASE_DIS;
    }

    // Returns the display name of the specified column.

    @Override
    public String getDisplayName(int columnId) {
        // Column ids 0–16 are handled here, and any other id gives an empty string. Values read
        // straight from the database may be null.
        switch (columnId) {
            case 0:
                return getDisplayName();

            case COL_FOLDERS:
                return _database.getName();

            case 2:
                return getDisplayDatabaseType(false);

            case 3:
                return String.valueOf(_database.getDatabaseId());

            case 4:
                return getDisplayCapabilityId(false);

            case 5:
                return getDisplayJavaLocation(false);

            case 6:
                return getDisplayJavaMainUserid(false);

            case 7:
                return getDisplayJDKVersion(false);

            case 8:
                return String.valueOf(_database.getPageSize());

            case 9:
                return _database.getFileName();

            case 10:
                return _database.getLogFileName();

            case 11:
                return _database.getMirrorLogFileName();

            case 12:
                return _database.getCurrentUser();

            case 13:
                // The connection object is consulted only while connected. Disconnected rows show
                // an empty connection id, name and type.
                return _isConnected ? String.valueOf(_database.getSAConnection().getConnectionId()) : ""; //$NON-NLS-1$

            case 14:
                return _isConnected ? _database.getSAConnection().getConnectionName() : ""; //$NON-NLS-1$

            case 15:
                return _isConnected ? _database.getSAConnection().getConnectionType() : ""; //$NON-NLS-1$

            case 16:
                return getDisplayTotalConnections(false);
        }

        return ""; //$NON-NLS-1$
    }

    // Returns the context menu.

    @Override
    public SCMenu getContextMenu(boolean showMenuForRoot, Enumeration selected) {
        SQLAnyMenu subMenu;
        SQLAnyMenuItem tmpMenuItem;
        SQLAnyMenuItem tmpMenuItem1;
        boolean isCE = _server.isWindowsCE();

        // The menu is rebuilt on every call from the current connection, tracing and profiling
        // state and the selected details tab.
        _contextMenu = new SQLAnyMenu();

        // Which items appear first depends on the selected details tab, matched by its localized
        // label.
        if (_isProfileSummaryShowing()) {
            // Profile Database Settings
            _contextMenu.addItem(
                    new SQLAnyMenuItem(
                            PROFILE_DB_SETTINGS,
                            Support.getString("PROC_FOLD_CTXT_MENU_PROF_SETTINGS"), //$NON-NLS-1$
                            Support.getString("PROC_FOLD_MHNT_PROF_SETTINGS"))); //$NON-NLS-1$
            _contextMenu.addItem(new SQLAnyMenuItem());
        }
        if (_isERDiagramShowing()) {
            _contextMenu.addItem(
                    new SQLAnyMenuItem(
                            CHOOSE_TABLES,
                            Support.getString("DATABASE_CTXT_MENE_CHOOSE_TABLES"), //$NON-NLS-1$
                            Support.getString("DATABASE_CTXT_MHNT_CHOOSE_TABLES"), //$NON-NLS-1$
                            KeyStroke.getKeyStroke(KeyEvent.VK_T, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
        }
        // Print applies to both the ER diagram and deadlocks pages, while choose tables applies
        // only to the ER diagram.
        if (_isERDiagramShowing() || _isDeadlocksShowing()) {
            _contextMenu.addItem(
                    new SQLAnyMenuItem(
                            PRINT,
                            Support.ICON_PRINT,
                            Support.getString("DATABASE_CTXT_MENE_PRINT"), //$NON-NLS-1$
                            Support.getString("DATABASE_CTXT_MHNT_PRINT"), //$NON-NLS-1$
                            KeyStroke.getKeyStroke(KeyEvent.VK_P, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
            _contextMenu.addItem(new SQLAnyMenuItem());
        }
        if (!_isConnected) {
            _contextMenu.addItem(
                    new SQLAnyMenuItem(
                            CONNECT,
                            Support.ICON_CONNECT,
                            Support.getString("DATABASE_CTXT_MENE_CONNECT"), //$NON-NLS-1$
                            Support.getString("MHNT_CONNECT"))); //$NON-NLS-1$
            _contextMenu.addItem(new SQLAnyMenuItem());
            _contextMenu.addItem(
                    new SQLAnyMenuItem(
                            STOP_DATABASE,
                            Support.getString("DATABASE_CTXT_MENU_STOP_DATABASE"), //$NON-NLS-1$
                            Support.getString("DATABASE_CTXT_MHNT_STOP_DATABASE"))); //$NON-NLS-1$
            _contextMenu.addItem(new SQLAnyMenuItem());
        } else {
            _contextMenu.addItem(
                    new SQLAnyMenuItem(
                            OPEN_ISQL,
                            Support.ICON_ISQL,
                            Support.getString("DATABASE_CTXT_MENU_OPEN_ISQL"), //$NON-NLS-1$
                            Support.getString("DATABASE_CTXT_MHNT_OPEN_ISQL"))); //$NON-NLS-1$

            if (!_isUtility) {
                _contextMenu.addItem(
                        new SQLAnyMenuItem(
                                FILTER_OBJECTS,
                                Support.getString("DATABASE_CTXT_MENE_FILTER_OBJECTS_BY_OWNER"), //$NON-NLS-1$
                                Support.getString("DATABASE_CTXT_MHNT_FILTER_OBJECTS_BY_OWNER"))); //$NON-NLS-1$
                _contextMenu.addItem(
                        new SQLAnyMenuItem(
                                OPTIONS,
                                Support.getString("DATABASE_CTXT_MENU_OPTIONS"), //$NON-NLS-1$
                                Support.getString("MHNT_OPTIONS"))); //$NON-NLS-1$
            }

            _contextMenu.addItem(new SQLAnyMenuItem());
            _contextMenu.addItem(
                    new SQLAnyMenuItem(
                            DISCONNECT,
                            Support.ICON_DISCONNECT,
                            Support.getString("DATABASE_CTXT_MENU_DISCONNECT"), //$NON-NLS-1$
                            Support.getString("MHNT_DISCONNECT"))); //$NON-NLS-1$
            _contextMenu.addItem(new SQLAnyMenuItem());

            if (!_isUtility) {
                tmpMenuItem =
                        new SQLAnyMenuItem(
                                UPGRADE_DATABASE,
                                Support.getString("DATABASE_CTXT_MENE_UPGRADE_DATABASE"), //$NON-NLS-1$
                                Support.getString("DATABASE_CTXT_MHNT_UPGRADE_DATABASE")); //$NON-NLS-1$
                // On Windows CE these items are shown but disabled rather than left out.
                tmpMenuItem.setEnabled(!isCE);
                _contextMenu.addItem(tmpMenuItem);

                tmpMenuItem1 =
                        new SQLAnyMenuItem(
                                BACKUP_DATABASE,
                                Support.getString("DATABASE_CTXT_MENE_BACKUP_DATABASE"), //$NON-NLS-1$
                                Support.getString("DATABASE_CTXT_MHNT_BACKUP_DATABASE")); //$NON-NLS-1$

                tmpMenuItem1.setEnabled(!isCE);
                _contextMenu.addItem(tmpMenuItem1);

                _contextMenu.addItem(
                        new SQLAnyMenuItem(
                                CREATE_BACKUP_IMAGES,
                                Support.getString("DATABASE_CTXT_MENE_CREATE_BACKUP_IMAGES"), //$NON-NLS-1$
                                Support.getString("DATABASE_CTXT_MHNT_CREATE_BACKUP_IMAGES"))); //$NON-NLS-1$

                if (Support.isUtilityDLLLoaded()) {
                    // The unload database and extract database commands are only available if the utility
                    // DLL is loaded.

                    // Unloads are not allowed on the Windows CE platform.

                    tmpMenuItem1 =
                            new SQLAnyMenuItem(
                                    UNLOAD_DATABASE,
                                    Support.getString("DATABASE_CTXT_MENE_UNLOAD_DATABASE"), //$NON-NLS-1$
                                    Support.getString("DATABASE_CTXT_MHNT_UNLOAD_DATABASE")); //$NON-NLS-1$
                    tmpMenuItem1.setEnabled(!isCE);
                    _contextMenu.addItem(tmpMenuItem1);

                    // Extraction is not allowed for legacy databases or on Windows CE.

                    tmpMenuItem1 =
                            new SQLAnyMenuItem(
                                    EXTRACT_DATABASE,
                                    Support.getString("DATABASE_CTXT_MENE_EXTRACT_DATABASE"), //$NON-NLS-1$
                                    Support.getString("DATABASE_CTXT_MHNT_EXTRACT_DATABASE")); //$NON-NLS-1$
                    // Extract is disabled both for legacy databases and on Windows CE.
                    tmpMenuItem1.setEnabled(!(_database.isLegacy()) && !isCE);
                    _contextMenu.addItem(tmpMenuItem1);
                }

                _contextMenu.addItem(
                        new SQLAnyMenuItem(
                                VALIDATE_DATABASE,
                                Support.getString("DATABASE_CTXT_MENE_VALIDATE_DATABASE"), //$NON-NLS-1$
                                Support.getString("DATABASE_CTXT_MHNT_VALIDATE_DATABASE"))); //$NON-NLS-1$

                tmpMenuItem1 =
                        new SQLAnyMenuItem(
                                MIGRATE_DATABASE,
                                Support.getString("DATABASE_CTXT_MENE_MIGRATE_DATABASE"), //$NON-NLS-1$
                                Support.getString("DATABASE_CTXT_MHNT_MIGRATE_DATABASE")); //$NON-NLS-1$
                tmpMenuItem1.setEnabled(!isCE);
                _contextMenu.addItem(tmpMenuItem1);

                // Allow index consultant to be used on version 9 servers
                if (_serverBO.getServer().getMajorVersionNumber() == 9) {
                    _contextMenu.addItem(
                        new SQLAnyMenuItem(
                                INDEX_CONSULTANT,
                                Support.getString("DATABASE_CTXT_MENE_INDEX_CONSULTANT"), //$NON-NLS-1$
                                Support.getString("DATABASE_CTXT_MHNT_INDEX_CONSULTANT"))); //$NON-NLS-1$
                }
                
                _contextMenu.addItem(new SQLAnyMenuItem());
            }

            if (!_isUtility) {
                // Non-legacy databases get the tracing commands, while legacy ones get the
                // profiling submenu instead.
                if (!_database.isLegacy()) {
                    // If the database level tracing levels don't already exists, only the "Set Tracing Levels..."
                    // command will be displayed. Otherwise, the user will have the option to attach or clear
                    // tracing.

                    if (_hasTracingLevels) {
                        // Tracing levels exist. The user has the option to attach or detach tracing, as
                        // well as change and clear tracing levels.

                        subMenu = new SQLAnyMenu(Support.getString("DATABASE_CTXT_MNAM_TRACING")); //$NON-NLS-1$

                        if (!_isTracingAttached) {
                            // Tracing isn't attached so we show the option to attach.

                            subMenu.addItem(
                                    new SQLAnyMenuItem(
                                            ATTACH_TRACING,
                                            Support.getString("DATABASE_CTXT_MENE_ATTACH_TRACING"), //$NON-NLS-1$
                                            Support.getString("DATABASE_CTXT_MHNT_ATTACH_TRACING"))); //$NON-NLS-1$

                            // The user also has the option to clear the currently set tracing levels.

                            subMenu.addItem(
                                    new SQLAnyMenuItem(
                                            CLEAR_TRACING_LEVELS,
                                            Support.getString("DATABASE_CTXT_MENU_CLEAR_TRACING"), //$NON-NLS-1$
                                            Support.getString("DATABASE_CTXT_MHNT_CLEAR_TRACING"))); //$NON-NLS-1$
                        } else {
                            // The user has the options to detach with or without saving the captured data.

                            subMenu.addItem(
                                    new SQLAnyMenuItem(
                                            DETACH_TRACING_WITH_SAVE,
                                            Support.getString("DATABASE_CTXT_MENU_DETACH_WITH_SAVE"), //$NON-NLS-1$
                                            Support.getString("DATABASE_CTXT_MHNT_WITH_SAVE"))); //$NON-NLS-1$
                            subMenu.addItem(
                                    new SQLAnyMenuItem(
                                            DETACH_TRACING_WITHOUT_SAVE,
                                            Support.getString("DATABASE_CTXT_MENU_DETACH_WITHOUT_SAVE"), //$NON-NLS-1$
                                            Support.getString("DATABASE_CTXT_MHNT_WITHOUT_SAVE"))); //$NON-NLS-1$

                            // The user also has the option to change the currently set tracing levels.

                            tmpMenuItem1 =
                                    new SQLAnyMenuItem(
                                            CHANGE_TRACING_LEVELS,
                                            Support.getString("DATABASE_CTXT_MENE_CHANGE_TRACING"), //$NON-NLS-1$
                                            Support.getString("DATABASE_CTXT_MHNT_CHANGE_TRACING")); //$NON-NLS-1$
                            subMenu.addItem(tmpMenuItem1);
                        }

                        _contextMenu.addItem(subMenu);
                    } else {
                        // Tracing levels don't exist. We only need to show the "Tracing" option.

                        tmpMenuItem1 =
                                new SQLAnyMenuItem(
                                        TRACING,
                                        Support.getString("DATABASE_CTXT_MENU_TRACING"), //$NON-NLS-1$
                                        Support.getString("DATABASE_CTXT_MHNT_TRACING")); //$NON-NLS-1$
                        _contextMenu.addItem(tmpMenuItem1);
                    }

                    _contextMenu.addItem(new SQLAnyMenuItem());
                } else {
                    // Start and stop are mutually exclusive, reset is always offered, and clear
                    // appears only while profiling is on.
                    boolean isProfiling = _database.isProfilingEnabled();
                    subMenu = new SQLAnyMenu(Support.getString("DATABASE_CTXT_MNAM_PROFILING")); //$NON-NLS-1$

                    if (!isProfiling) {
                        subMenu.addItem(
                                new SQLAnyMenuItem(
                                        START_PROFILING,
                                        Support.getString("DATABASE_CTXT_MENU_START_PROFILING"), //$NON-NLS-1$
                                        Support.getString("DATABASE_CTXT_MHNT_START_PROFILING"))); //$NON-NLS-1$
                    } else {
                        subMenu.addItem(
                                new SQLAnyMenuItem(
                                        STOP_PROFILING,
                                        Support.getString("DATABASE_CTXT_MENU_STOP_PROFILING"), //$NON-NLS-1$
                                        Support.getString("DATABASE_CTXT_MHNT_STOP_PROFILING"))); //$NON-NLS-1$
                    }

                    subMenu.addItem(
                            new SQLAnyMenuItem(
                                    RESET_PROFILING,
                                    Support.getString("DATABASE_CTXT_MENU_RESET_PROFILING_INFO"), //$NON-NLS-1$
                                    Support.getString("DATABASE_CTXT_MHNT_RESET_PROFILING_INFO"))); //$NON-NLS-1$

                    if (isProfiling) {
                        subMenu.addItem(
                                new SQLAnyMenuItem(
                                        CLEAR_PROFILING,
                                        Support.getString("DATABASE_CTXT_MENU_CLEAR_PROFILING_INFO"), //$NON-NLS-1$
                                        Support.getString("DATABASE_CTXT_MHNT_CLEAR_PROFILING_INFO"))); //$NON-NLS-1$
                    }

                    _contextMenu.addItem(subMenu);
                    _contextMenu.addItem(new SQLAnyMenuItem());
                }
            }
        }

        // 107 is the properties command id, and onCommand handles the same id.
        _contextMenu.addItem(
                new SQLAnyMenuItem(
                        107,
                        Support.ICON_PROPERTIES,
                        Support.getString("DATABASE_CTXT_MENU_PROPERTIES"), //$NON-NLS-1$
                        Support.getString("MHNT_PROPERTIES"))); //$NON-NLS-1$

        return _contextMenu;
    }

    // Returns the Viewer toolbar buttons.

    public int getEnabledViewerToolBarButtons(Enumeration selected) {
        return 64;
    }

    // Handles the specified command.

    @Override
    public void onCommand(JFrame notifier, int command, Enumeration selected, int source) {
        String title;
        int count = 0;

        switch (command) {
            // Open ISQL.

            case OPEN_ISQL:
                Support.openISQL(notifier, _database.getConnectionInfo(), null, false, (byte) 0);
                break;

            // Filter objects

            case FILTER_OBJECTS:
                DatabaseFilterObjectsDialog.showDialog(notifier, this);
                break;

            // Options

            case OPTIONS:
                UserOptionsDialog.showDialog(notifier, this);
                break;

            // Properties.

            case 107:
                DatabaseProperties.showDialog(notifier, this);
                break;

            // Connect.

            case CONNECT:
                _connect(notifier, selected);
                break;

            // Disconnect.

            case DISCONNECT:
                _disconnect(notifier, selected);
                break;

            // Stop Database.

            case STOP_DATABASE:
                _stopDatabase(notifier, selected);
                break;

            // Upgrade Database

            case UPGRADE_DATABASE:
                UpgradeDatabaseWizard.showDialog(notifier, _database);
                break;

            // Backup Database

            case BACKUP_DATABASE:
                BackupDatabaseWizard.showDialog(notifier, _database);
                break;

            // Create Backup Images

            case CREATE_BACKUP_IMAGES:
                CreateImagesWizard.showDialog(notifier, _database);
                break;

            // Unload Database

            case UNLOAD_DATABASE:
                UnloadDatabaseWizard.showDialog(notifier, _database);
                break;

            // Extract Database

            case EXTRACT_DATABASE:
                ExtractDatabaseWizard.showDialog(notifier, _database, null);
                break;

            // Validate Database

            case VALIDATE_DATABASE:
                ValidateDatabaseWizard.showDialog(notifier, _database);
                break;

            // Migrate Database

            case MIGRATE_DATABASE:
                MigrateDatabaseWizard.showDialog(notifier, _database);
                break;

            // Start Profiling.

            case START_PROFILING:
                try {
                    _database.setProfiling(true);
                    // The order is this node first, then the Procedure Profiling > Databases page.
                    // Start, stop and clear refresh both, while reset refreshes only this node.
                    refresh();

                    // Refresh the Procedure Profiling > Databases page.

                    Support.getModeManager().getProfilingInformationDetails().refreshProcedureProfilingDatabasesTable();
                } catch (SAException e) {
                    Support.handleSAException(notifier, e, Support.getString("DATABASE_ERRM_START_PROFILING_FAILED")); //$NON-NLS-1$
                }

                break;

            // Stop Profiling.

            case STOP_PROFILING:
                try {
                    _database.setProfiling(false);
                    refresh();

                    // Refresh the Procedure Profiling > Databases page.

                    Support.getModeManager().getProfilingInformationDetails().refreshProcedureProfilingDatabasesTable();
                } catch (SAException e) {
                    Support.handleSAException(notifier, e, Support.getString("DATABASE_ERRM_STOP_PROFILING_FAILED")); //$NON-NLS-1$
                }

                break;

            // Reset Profiling Info

            case RESET_PROFILING:
                try {
                    _database.resetProfiling();
                    refresh();
                } catch (SAException e) {
                    Support.handleSAException(notifier, e, Support.getString("DATABASE_ERRM_RESET_PROFILING_FAILED")); //$NON-NLS-1$
                }

                break;

            // Clear Profiling Info

            case CLEAR_PROFILING:
                try {
                    _database.clearProfiling();
                    refresh();

                    // Refresh the Procedure Profiling > Databases page.

                    Support.getModeManager().getProfilingInformationDetails().refreshProcedureProfilingDatabasesTable();
                } catch (SAException e) {
                    Support.handleSAException(notifier, e, Support.getString("DATABASE_ERRM_CLEAR_PROFILING_FAILED")); //$NON-NLS-1$
                }

                break;

            // Start the index consultant

            case INDEX_CONSULTANT:
                // This passes the cached _tableSetBO field, which is set only once getTableSetBO
                // has run, for example by populate.
                IndexConsultant.showDialog(notifier, _tableSetBO);
                break;

            // Tracing

            case TRACING:
                try {
                    TracingWizard.showDialog(notifier, this, TRACING, _isTracingAttached);
                } catch (SAException e) {
                    Support.handleSAException(notifier, e, Support.getString("DATABASE_ERRM_GET_TRACING_INFO_FAIL")); //$NON-NLS-1$
                }

                break;

            // Attach Tracing

            case ATTACH_TRACING:
                try {
                    TracingWizard.showDialog(notifier, this, ATTACH_TRACING, false);
                } catch (SAException e) {
                    Support.handleSAException(notifier, e, Support.getString("DATABASE_ERRM_GET_TRACING_INFO_FAIL")); //$NON-NLS-1$
                }

                break;

            // Change Tracing Levels

            case CHANGE_TRACING_LEVELS:
                try {
                    TracingWizard.showDialog(notifier, this, CHANGE_TRACING_LEVELS, _isTracingAttached);
                } catch (SAException e) {
                    Support.handleSAException(notifier, e, Support.getString("DATABASE_ERRM_GET_TRACING_INFO_FAIL")); //$NON-NLS-1$
                }

                break;

            // Clear Tracing Levels

            case CLEAR_TRACING_LEVELS:
                try {
                    _database.clearTracingLevels();
                    // On success the flag is cleared locally without asking the database again.
                    _hasTracingLevels = false;
                } catch (SAException e) {
                    Support.handleSAException(notifier, e, Support.getString("DATABASE_ERRM_CLEAR_TRACING_LEVELS_FAILED")); //$NON-NLS-1$
                    // After a failed clear, the flag is read again from the database rather than
                    // left as it was.
                    _hasTracingLevels = _database.doTracingLevelsExist();
                }

                break;

            // Detach Tracing With Save

            case DETACH_TRACING_WITH_SAVE:
                title = Support.getString("WINT_TRACING_DATA_SAVE"); //$NON-NLS-1$
                // Anonymous classes may only read final locals, so notifier is copied into a final
                // variable for the error callback below.
                final JFrame parent = notifier;

                new BusyDialog(
                        notifier, title, Support.getString("SENT_TRACING_DATA_SAVE"), new Runnable() //$NON-NLS-1$
                        {
                            public void run() {
                                try {
                                    // Perform the potentially long running operation in this thread, not in the AWT
                                    // thread (EDT).
                                    _database.detachTracing(true);
                                    _isTracingAttached = false;
                                    // Swing components must be touched on the event dispatch
                                    // thread, so the combo refresh is posted there instead of
                                    // being run from this worker thread.
                                    SwingUtilities.invokeLater(new Runnable() {
                                        public void run() {
                                            // Refresh the Profiling Information details panel's logging
                                            // session combo.

                                            Support.getModeManager().getProfilingInformationDetails().refreshLoggingSessionIdCombo();
                                        }
                                    });
                                } catch (final SAException e) {
                                    SwingUtilities.invokeLater(new Runnable() {
                                        public void run() {
                                            Support.handleSAException(
                                                    parent, e, Support.getString("DATABASE_ERRM_DETACH_TRACING_FAILED")); //$NON-NLS-1$
                                            // After a failed detach the flag is read again from
                                            // the database, so the icon and menu follow the real
                                            // state rather than an assumed one.
                                            _isTracingAttached = _database.isTracingAttached();
                                        }
                                    });
                                }
                            }
                        });
                break;

            // Detach Tracing Without Save

            case DETACH_TRACING_WITHOUT_SAVE:
                // Unlike the save variant, this detach runs directly on the calling thread, with
                // no busy dialog.
                try {
                    _database.detachTracing(false);
                    _isTracingAttached = false;
                } catch (SAException e) {
                    Support.handleSAException(notifier, e, Support.getString("DATABASE_ERRM_DETACH_TRACING_FAILED")); //$NON-NLS-1$
                    // A failed detach reads the flag again from the database instead of assuming
                    // that tracing is still attached.
                    _isTracingAttached = _database.isTracingAttached();
                }

                break;

            case WORK_WITH_SERVER:
                _serverBO.select();
                break;

            // ER Diagram task list

            case DESIGN_EXAMINE_ER_DIAGRAM:
                Support.getViewerSupport().startWait();
                Support.setSelectedDetailsTab(Support.getString("TABP_ER_DIAGRAM")); //$NON-NLS-1$
                Support.getViewerSupport().endWait();
                break;

            // Design Database task list.

            // ...New Table

            case DESIGN_NEW_TABLE:
                // The design, debug and profile tasks read the folder fields directly instead of
                // calling the getters. They therefore rely on populate having created those
                // folders, which happens only for a connected non-utility database, the only state
                // in which these task lists are built.
                _tableSetBO.select();
                TableWizard.showDialog(notifier, _tableSetBO, false);
                break;

            // ...New Procedure

            case DESIGN_NEW_PROC:
                _procedureSetBO.select();
                ProcedureWizard.showDialog(notifier, _procedureSetBO, false);
                break;

            // ...New User.

            case DESIGN_NEW_USER:
                _userSetBO.select();
                UserWizard.showDialog(notifier, _userSetBO, (byte) 0, (byte) 2);
                break;

            // ...New Maint Plan.

            case DESIGN_NEW_MAINTPLAN:
                _maintenancePlanSetBO.select();
                MaintenancePlanWizard.showDialog(notifier, _maintenancePlanSetBO);
                break;

            case DEBUG_PROCEDURE:
                _procedureSetBO.select();
                break;

            case DEBUG_EVENT:
                _eventSetBO.select();
                break;

            case DEBUG_TRIGGER:
                _triggerSetBO.select();
                break;

            // Profile Procedure Task

            case PROFILE_PROCEDURE:
                _procedureSetBO.select();

                Support.setSelectedDetailsTab(Support.getString("TABP_PROCEDURES_AND_FUNCTIONS")); //$NON-NLS-1$
                break;

            // Profile Event Task.

            case PROFILE_EVENT:
                _eventSetBO.select();

                Support.setSelectedDetailsTab(Support.getString("TABP_EVENTS")); //$NON-NLS-1$
                break;

            // Profile Trigger Task.

            case PROFILE_TRIGGER:
                _triggerSetBO.select();

                Support.setSelectedDetailsTab(Support.getString("TABP_TRIGGERS")); //$NON-NLS-1$
                break;

            // Profile System Trigger Task.

            case PROFILE_SYS_TRIGGER:
                _systemTriggerSetBO.select();

                Support.setSelectedDetailsTab(Support.getString("TABP_SYSTEM_TRIGGERS")); //$NON-NLS-1$
                break;

            // Profile Database Settings Task.

            case PROFILE_DB_SETTINGS:
                // Displays the Profiling settings dialog

                DatabaseProperties.showDialog(notifier, this, 4);

                break;

            // task pads expanding or contracting

            case 210:
                // Both expansion commands go to the same handler, which receives the command and
                // the source to tell them apart.
                updateTaskListExpansionStates(command, source);
                break;

            case 211:
                updateTaskListExpansionStates(command, source);
                break;

            // help.

            case 3150: {
                Support.getProvider().onHelpCommand(notifier, 3001);
                break;
            }

            // invoke the details tab for the current item - if possible
            case 3151: {
                Support.getViewerSupport().selectTreeRootNode();
                break;
            }

            case 3152: {
                Support.getSAPlugin().connect(notifier);
                break;
            }

            default:
                // Select the connected database at the given position in the "All Connected Databases" task list.

                if (command >= 3153) {
                    // Every command id from 3153 up is a position in this list: 3153 selects the
                    // first connected database and 3155 the third. An id past the end of the list
                    // selects nothing.
                    for (Database connectedDatabase : SAConnection.getAllConnectedDatabasesForRegisteredConnections()) {
                        if (count == command - 3153) {
                            // The lookup goes by the name-with-user string that getDisplayName
                            // builds, so it relies on ProviderBO keying databases the same way. A
                            // null result is skipped silently.
                            DatabaseBO databaseBO = ProviderBO.getDatabaseBO(getDisplayName(connectedDatabase));

                            if (databaseBO != null) {
                                databaseBO.select();
                            }

                            // This break leaves only the for loop. The switch ends right after it
                            // anyway.
                            break;
                        }

                        count++;
                    }
                }
        }
    }

    // Returns a flag indicating whether or not the specified command is "safe" to trigger in a batch event.
    //
    // You should only return "true" if no difficult or ambiguous cases can arise.

    @Override
    public boolean isOkToBatch(int command) {
        // These three commands walk the entire selection themselves in _connect, _disconnect and
        // _stopDatabase, so one batched call covers every selected database.
        switch (command) {
            // Connect.

            case CONNECT:

                // Disconnect.

            case DISCONNECT:

                // Stop Database.

            case STOP_DATABASE:
                return true;

            default:
                return super.isOkToBatch(command);
        }
    }

    // Returns the script for this SCItem.

    public String getItemScript() {
        // Use the database name.

        return _database.getName();
    }

    // Returns a localized description of the type of items which this Item
    // represents.

    public String getSCItemType() {
        return getDisplayDatabaseType(false);
    }

    // Attempts to release resources used by this object.

    @Override
    public void releaseResources() {
        // Unlike close, this drops the property pages without calling their release methods.
        _tableSetBO = null;
        _viewSetBO = null;
        _indexSetBO = null;
        _triggerSetBO = null;
        _systemTriggerSetBO = null;
        _procedureSetBO = null;
        _eventSetBO = null;
        _domainSetBO = null;
        _javaObjectSetBO = null;
        _userSetBO = null;
        _loginMappingSetBO = null;
        _sqlRemoteUserSetBO = null;
        _mobiLinkUserSetBO = null;
        _publicationSetBO = null;
        _ultraLiteProjectSetBO = null;
        _dbspaceSetBO = null;
        _remoteServerSetBO = null;
        _directoryServerSetBO = null;
        _webServiceSetBO = null;
        _maintenancePlanSetBO = null;
        _connectedUserSetBO = null;
        _tablePageUsageSetBO = null;
        _tableLockSetBO = null;
        _profileSummarySetBO = null;
        _erDiagramDetailsPanel = null;
        _deadlocksDetailsPanel = null;
        // The server, database and server business object references are dropped as well.
        // refreshTracingInfo is the one method here that checks _database for null.
        _serverBO = null;
        _database = null;
        _server = null;

        super.releaseResources();
    }

    public SCSearchOption[] getSCSearchOptions() {
        // Search options are loaded from this plug-in's profile with the full option set.
        return SQLAnySupport.loadSearchOptions(getSCProfile(), ProviderBO.SEARCH_OPTIONS_ALL);
    }

    // Returns true if the ER Diagram property page is showing; Otherwise, return false.

    private boolean _isERDiagramShowing() {
        // Tabs are matched by their localized label, so the tab title and this string must come
        // from the same resource key. When no tab is selected, the page counts as not showing.
        String selectedDetailsTabName = Support.getViewerSupport().getSelectedDetailsTabName();
        return selectedDetailsTabName != null && selectedDetailsTabName.equals(Support.getString("TABP_ER_DIAGRAM")); //$NON-NLS-1$
    }

    // Returns true if the Deadlocks property page is showing; Otherwise, returns false.

    private boolean _isDeadlocksShowing() {
        String selectedDetailsTabName = Support.getViewerSupport().getSelectedDetailsTabName();
        return selectedDetailsTabName != null && selectedDetailsTabName.equals(Support.getString("TABP_DEADLOCKS")); //$NON-NLS-1$
    }

    // Returns true if the Profile Summary property page is showing; Otherwise, return false.

    private boolean _isProfileSummaryShowing() {
        String selectedDetailsTabName = Support.getViewerSupport().getSelectedDetailsTabName();
        return selectedDetailsTabName != null && selectedDetailsTabName.equals(Support.getString("TABP_PROFILING_RESULTS")); //$NON-NLS-1$
    }

    // Connects to this database.

    private void _connect(JFrame notifier) {
        // This is the connection info for the server object representing this server.

        ASAConnectionInfo serverConnectionInfo = _server.getConnectionInfo();
        // A fresh info carries only the server name, the database name and the server's
        // generatedParms. Every other field keeps its default.
        ASAConnectionInfo databaseConnectionInfo = new ASAConnectionInfo();

        databaseConnectionInfo.serverName = _server.getName();
        databaseConnectionInfo.databaseName = _database.getName();
        databaseConnectionInfo.generatedParms = serverConnectionInfo.generatedParms;

        // Connect to the database.

        Support.connect(notifier, databaseConnectionInfo, true, true);
    }

    // Connects to the specified databases.

    private void _connect(JFrame notifier, Enumeration databases) {
        // This is the connection info for the server object representing this server.

        ASAConnectionInfo serverConnectionInfo = _server.getConnectionInfo();
        // Server name and generatedParms come from this object's _server for every selected item,
        // so the selected databases are taken to be on this server. Only the database name comes
        // from each item.
        ArrayList connList = new ArrayList();

        while (databases.hasMoreElements()) {
            DatabaseBO databaseBO = (DatabaseBO) databases.nextElement();
            ASAConnectionInfo databaseConnectionInfo = new ASAConnectionInfo();

            databaseConnectionInfo.serverName = _server.getName();
            databaseConnectionInfo.databaseName = databaseBO.getDatabase().getName();
            databaseConnectionInfo.generatedParms = serverConnectionInfo.generatedParms;

            connList.add(databaseConnectionInfo);
        }

        ASAConnectionInfo databaseConnectionInfo;

        // Connections start only after the whole selection has been read, with one Support.connect
        // call per database in selection order.
        for (Iterator iterator = connList.iterator(); iterator.hasNext();) {
            databaseConnectionInfo = (ASAConnectionInfo) iterator.next();

            Support.connect(notifier, databaseConnectionInfo, true, true);
        }
    }

    // Disconnects from the specified databases.

    private void _disconnect(JFrame notifier, Enumeration databases) {
        ArrayList databaseList = new ArrayList();

        while (databases.hasMoreElements()) {
            DatabaseBO databaseBO = (DatabaseBO) databases.nextElement();

            databaseList.add(databaseBO.getDatabase());
        }

        // The whole selection goes to Support.disconnect in a single call, whereas connect is
        // called once per database.
        Support.disconnect(notifier, databaseList, true);
    }

    // Stops the specified databases.

    private void _stopDatabase(JFrame notifier, Enumeration databases) {
        Database tmpDatabase;
        int code;
        boolean dbStopped = false;

        while (databases.hasMoreElements()) {
            DatabaseBO databaseBO = (DatabaseBO) databases.nextElement();

            tmpDatabase = databaseBO.getDatabase();
            code =
                    Support.showQuestionYesNoCancel(
                            notifier,
                            MessageText.format(
                                    Support.getString("DATABASE_QUES_CONFIRM_STOP_DATABASE"), //$NON-NLS-1$
                                    new Object[] {tmpDatabase.getName()}));

            // Cancel stops processing the remaining databases.

            if (code == 2) {
                // Cancel ends the whole batch. Databases already stopped stay stopped, and the
                // refresh below still runs for them.
                break;
            }

            // Any answer other than Yes or Cancel still stops the database, passing false instead
            // of true. A failure is reported and the loop goes on to the next database.
            try {
                // If Yes was pressed, we will stop the database with the UNCONDITIONAL option.

                _server.stopDatabase(tmpDatabase.getName(), code == 0);
                dbStopped = true;
            } catch (SAException e) {
                Support.handleSAException(notifier, e, Support.getString("DATABASE_ERRM_STOP_DATABASE_FAILED")); //$NON-NLS-1$
            }
        }

        // Refresh the server's panel if a database was stopped.

        if (dbStopped) {
            // There is one refresh after the loop, and only if at least one stop succeeded, so
            // stopping N databases costs a single server refresh.
            _serverBO.refresh();
        }
    }
}
