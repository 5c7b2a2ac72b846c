/*
 * Plugs the database tools into a viewer host through a fixed lifecycle: initialize stores the
 * viewer support, startup checks the viewer version and builds the shared Support state, the
 * debugger manager and the top-level provider, and shutdown undoes this before clearing every
 * field. Between those calls the class supplies the Help and top-level utility menus and sends
 * their command ids to the help actions or UtilitySetBO. It also keeps an in-memory default logon
 * (seeded from SQL Connect) for connect. It saves and restores named connection profiles, with the
 * user id and password kept in their own encrypted profile keys and the rest stored as a plain
 * string.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAMenu;
import com.sybase.asa.ASAMenuItem;
import com.sybase.asa.ASAUtils;
import com.sybase.asa.Database;
import com.sybase.asa.MessageText;
import com.sybase.asa.logon.ConnectionInfo;
import com.sybase.asa.logon.LogonDialogFactory;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCItem2;
import com.sybase.central.SCMenu;
import com.sybase.central.SCMenuExtender;
import com.sybase.central.SCPageController;
import com.sybase.central.SCProfile;
import com.sybase.central.SCProvider3;
import com.sybase.central.SCProviderLoader;
import com.sybase.central.SCViewerSupport;
import com.sybase.central.SCViewerSupport4;
import com.sybase.central.editor.SCEditor;
import com.sybase.util.win32.Registry;

import java.util.Enumeration;
import java.util.Locale;

import javax.swing.JFrame;

public class ASAPlugin
implements SCProvider3, SCMenuExtender, ASAResourceConstants {

    private static final String     STR_ASA90                   = "asa90";
    /**
     * Joins the parts with dots, giving the text "9.0.1.2052".
     */
    private static final String     STR_DISPLAY_VERSION         = new StringBuffer(String.valueOf(9)).append(".").append(String.valueOf(0)).append(".").append(String.valueOf(1)).append(".").append(String.valueOf(2052)).append("").toString();
    private static final String     STR_MIN_VIEWER_VERSION      = "4.3.0";
    /**
     * Compared against the viewer's getVersion() in startup; STR_MIN_VIEWER_VERSION is only the
     * text put into the error message for the same limit.
     */
    private static final int        MIN_VIEWER_VERSION          = 430;
    /**
     * These four strings name the keys in each saved connection profile, so renaming one stops
     * existing profiles from loading.
     */
    private static final String     STR_CONN_INFO               = "ConnInfo";       // profile key, do not change
    private static final String     STR_CONN_INFO_USERID        = "ConnInfoUserid"; // profile key, do not change
    private static final String     STR_CONN_INFO_PASSWORD      = "ConnInfoPassword"; // profile key, do not change
    private static final String     STR_CONN_INFO_ID            = "ConnInfoId";     // profile key, do not change
    private static final int        HELP                        = 3001;
    private static final int        HELP_RESOURCES              = 3002;
    private static final int        HELP_CHECK_FOR_SOFTWARE_UPDATES = 3003;
    private static final int        HELP_CONFIGURE_UPDATE_CHECKER   = 3004;
    private static final String     STR_EMPTY                   = "";

    private SCViewerSupport4    _viewerSupport;
    private SCProfile           _profile;
    private SCProviderLoader    _providerLoader;
    private ProviderBO          _providerBO;
    /**
     * Lazily filled by _getDefaultConnectionInfo and replaced by a copy after each connect, so the
     * next logon starts from the last one used.
     */
    private ConnectionInfo      _connectionInfo;
    /**
     * The password SQL Connect supplied when the default was first loaded;
     * _updateDefaultConnectionInfo keeps a password only if it still matches this one.
     */
    private String              _sqlConnectPassword;
    /**
     * Built on the first getHelpMenu call and reused after that; releaseResources clears it.
     */
    private ASAMenu             _helpMenu;
    private DebuggerManager     _debuggerManager;

    /**
     * Returns null before startup and after shutdown, because the manager is created in startup
     * and cleared in releaseResources.
     */
    DebuggerManager getDebuggerManager() {
        return _debuggerManager;
    }

    public ASAPlugin() {
    }

    public String getDisplayName() {
        return Support.getString("ASAPLUG_FOLD_FLDR_ASA");
    }

    public String getId() {
        return STR_ASA90;
    }

    public String getDisplayVersion() {
        return STR_DISPLAY_VERSION;
    }

    /**
     * Must run before startup, which calls getVersion on the viewer support stored here; the cast
     * assumes the viewer passes an SCViewerSupport4.
     */
    public boolean initialize(JFrame jframe, SCViewerSupport scviewersupport) {
        _viewerSupport = (SCViewerSupport4)scviewersupport;

        new Support(this, _viewerSupport);

        return true;
    }

    /**
     * Returns false and sets nothing up beyond the profile and loader fields when the viewer is
     * older than 430, so the later steps only run on a supported viewer.
     */
    public boolean startup(JFrame jframe, SCProfile scprofile, SCProviderLoader scproviderloader) {
        _profile = scprofile;
        _providerLoader = scproviderloader;
        int iViewerVersion = _viewerSupport.getVersion();
        if (iViewerVersion < MIN_VIEWER_VERSION) {
            String sMsg = new MessageText(Support.getString("ERRM_OLD_SC_VERSION"), STR_MIN_VIEWER_VERSION).toString();
            Support.showError(sMsg);
            return false;
        }
        // startup in this order:
        Support.startup(scprofile, scproviderloader); // 1
        _debuggerManager = new DebuggerManager(); // 2
        _providerBO = new ProviderBO(this); // 3
        Support.setProviderBO(_providerBO); // 4
        _viewerSupport.registerTopLevelContainer(_providerBO, this); // 5
        // tell the editor where to find SQL reference help:
        SCEditor.setHelpFolder(ASAHelpManager.getJavaPath(), "dbma", String.valueOf(9));
        return true;
    }

    /**
     * The && short-circuits, so Interactive SQL windows are only closed when every editor closed,
     * and debugging is stopped only when both steps succeed; a false result leaves the host
     * running.
     */
    public boolean isOkToShutdown(JFrame jframe) {
        // close all editors (force=null), then all Interactive SQL windows
        boolean bClose = Support.closeEditors(null);
        if (bClose && Support.closeISQLWindows()) {
            _debuggerManager.stopDebugging();
            return true;
        }
        return false;
    }

    /**
     * After this call every field is null, so no other method that uses them may be called until
     * initialize and startup run again.
     */
    public void shutdown() {
        // do shutdown roughly in reverse order of startup:
        Support.disconnectAll();
        _viewerSupport.unregisterTopLevelContainer(_providerBO, this);
        _debuggerManager.releaseResources();
        releaseResources();
    }

    /**
     * Passes the cached default into the logon and then stores a cleaned copy, so the next connect
     * is preset with the settings used this time.
     */
    public void connect(JFrame jframe) {
        // Start from the default connection info, then remember what was used.
        ConnectionInfo connectionInfo = _getDefaultConnectionInfo();
        Support.connect(jframe, connectionInfo, true, true);
        _updateDefaultConnectionInfo(connectionInfo);
    }

    // The object arg is expected to be a com.sybase.asa.Database.
    public void disconnect(JFrame jframe, Object obj) {
        Support.disconnect(jframe, (Database)obj, true, true);
    }

    public boolean supportsConnectionProfiles() {
        return true;
    }

    /**
     * The logon dialog edits connectionInfo, and the ConnectionClient records whether the user
     * confirmed; a cancel returns false and leaves the profile unchanged.
     */
    public boolean editConnection(JFrame jframe, SCProfile scprofile) {
        // open the logon dialog, preset with any existing connection info
        // we may have saved previously.
        ConnectionInfo connectionInfo;
        if ((connectionInfo = _loadConnectionInfo(scprofile)) == null)
            connectionInfo = new ConnectionInfo();
        ConnectionClient client = new ConnectionClient(jframe, false);
        LogonDialogFactory.create(jframe,
                LogonDialogFactory.getStockLogonSource(0),
                client,
                Support.getString("WINT_EDIT_CONNECTION_PROFILE"),
                jframe.getIconImage(), Support.getHelpJarDirectory(),
                connectionInfo, Support.getDLLFileName());
        if (!client.isOK())
            return false;
        // userid & password are written into separate encrypted fields.
        _saveConnectionInfo(scprofile, connectionInfo);
        return true;
    }

    /**
     * Succeeds only if the profile has a stored connection string and Support.connect returns a
     * connection; a profile without the main key reports an error and returns false.
     */
    public boolean restoreConnection(JFrame jframe, SCProfile scprofile) {
        ConnectionInfo connectionInfo;
        if ((connectionInfo = _loadConnectionInfo(scprofile)) == null) {
            Support.showError(jframe, Support.getString("ERRM_RESTORING_CONN_PROF"));
            return false;
        }
        return (Support.connect(jframe, connectionInfo, false, true) != null);
    }

    // Builds the folder-level Help menu once and caches it.
    public SCMenu getHelpMenu() {
        // Later calls return the same cached menu, so the language check and the Registry check
        // below are made only once per lifetime.
        if (_helpMenu != null)
            return _helpMenu;

        ASAMenu helpMenu = new ASAMenu(Support.getString("HLPM_MNAM_ASA_PLUGIN"));
        helpMenu.addItem(new ASAMenuItem(HELP, Support.getString("HLPM_MENU_HELP_TOPICS"), Support.getString("HLPM_MHNT_HELP_TOPICS")));
        // Compares language codes only, so any Japanese locale, whatever its country, hides both
        // update items.
        if (!Locale.getDefault().getLanguage().equals((new Locale("ja","","")).getLanguage())) {    // not shown for Japanese
            helpMenu.addItem(new ASAMenuItem(HELP_CHECK_FOR_SOFTWARE_UPDATES, Support.getString("HLPM_MENU_CHECK_FOR_SOFTWARE_UPDATES"), Support.getString("HLPM_MHNT_CHECK_FOR_SOFTWARE_UPDATES")));
            helpMenu.addItem(new ASAMenuItem(HELP_CONFIGURE_UPDATE_CHECKER, Support.getString("HLPM_MENU_CONFIGURE_UPDATE_CHECKER"), Support.getString("HLPM_MHNT_CONFIGURE_UPDATE_CHECKER")));
        }
        if (Registry.isInstalled())
            helpMenu.addItem(new ASAMenuItem(HELP_RESOURCES, Support.getString("HLPM_MENU_ONLINE_RESOURCES"), Support.getString("HLPM_MHNT_ONLINE_RESOURCES")));

        // wrap the folder-level submenu in another menu because a menu must be
        // returned, not a menuItem.
        _helpMenu = new ASAMenu();
        _helpMenu.addItem(helpMenu);
        return _helpMenu;
    }

    /**
     * Ids not matched here fall through the switch and do nothing.
     */
    public void onHelpCommand(JFrame jframe, int iCommand) {
        switch (iCommand) {
            case HELP:
                Support.showOnlineBooks(jframe);
                break;
            case HELP_RESOURCES:
                Support.showHelpResources();
                break;
            case HELP_CHECK_FOR_SOFTWARE_UPDATES:
                ASAUpdateService.showCheckForUpdatesDialog(jframe);
                break;
            case HELP_CONFIGURE_UPDATE_CHECKER:
                ASAUpdateService.openCustomizer(jframe);
                break;
        }
    }

    /**
     * Returning null adds no items to any context menu.
     */
    public SCMenu getContextExtensionMenu(String[] ssClassName) {
        return null;
    }

    /**
     * Context-menu commands are ignored because getContextExtensionMenu supplies none; utility
     * commands arrive through the three-argument onCommand.
     */
    public void onCommand(JFrame jframe, int iCommand, Enumeration enumeration, Object obj) {
    }

    public SCPageController[] getPropertyExtensionPages(SCItem2 scitem2, SCDialogSupport scdialogsupport) {
        return null;
    }

    public String getCopyrightMessage() {
        return Support.getString("ASAPLUG_COPYRIGHT");
    }

    /**
     * Unlike the Help menu this is rebuilt on every call, so the DLL, Windows and Windows CE
     * checks are repeated each time. Ids run from 3051 to 3069 for the utilities, and items whose
     * check fails are left out, leaving gaps in the sequence.
     */
    public SCMenu getTopLevelMenu() {
        boolean bDllLoaded = Support.isDLLLoaded();
        ASAMenu asamenu = new ASAMenu( Support.getString("EXTM_MNAM_ASA") );

        asamenu.addItem( new ASAMenuItem( 3002, Support.getString("EXTM_MENU_PREFERENCES"),
                        Support.getString("EXTM_MHNT_PREFERENCES") ) );
        // Items made with no arguments divide the menu into groups: preferences, the database
        // utilities, and the external tools.
        asamenu.addItem( new ASAMenuItem() );
        asamenu.addItem( new ASAMenuItem( 3051, Support.getString("EXTM_MENE_CREATE_DATABASE"),
                        Support.getString("UTILITY_DESC_CREATE_DATABASE") ) );
        asamenu.addItem( new ASAMenuItem( 3052, Support.getString("EXTM_MENE_UPGRADE_DATABASE"),
                        Support.getString("UTILITY_DESC_UPGRADE_DATABASE") ) );
        asamenu.addItem( new ASAMenuItem( 3053, Support.getString("EXTM_MENE_BACKUP_DATABASE"),
                        Support.getString("UTILITY_DESC_BACKUP_DATABASE") ) );
        asamenu.addItem( new ASAMenuItem( 3054, Support.getString("EXTM_MENE_RESTORE_DATABASE"),
                        Support.getString("UTILITY_DESC_RESTORE_DATABASE") ) );
        asamenu.addItem( new ASAMenuItem( 3055, Support.getString("EXTM_MENE_CREATE_BACKUP_IMAGES"),
                        Support.getString("UTILITY_DESC_CREATE_BACKUP_IMAGES") ) );
        if ( bDllLoaded )
        {
            asamenu.addItem( new ASAMenuItem( 3056, Support.getString("EXTM_MENE_UNLOAD_DATABASE"),
                            Support.getString("UTILITY_DESC_UNLOAD_DATABASE") ) );
            asamenu.addItem( new ASAMenuItem( 3057, Support.getString("EXTM_MENE_EXTRACT_DATABASE"),
                            Support.getString("UTILITY_DESC_EXTRACT_DATABASE") ) );
        }
        asamenu.addItem( new ASAMenuItem( 3058, Support.getString("EXTM_MENE_VALIDATE_DATABASE"),
                        Support.getString("UTILITY_DESC_VALIDATE_DATABASE") ) );
        asamenu.addItem( new ASAMenuItem( 3059, Support.getString("EXTM_MENE_COMPRESS_DATABASE"),
                        Support.getString("UTILITY_DESC_COMPRESS_DATABASE") ) );
        asamenu.addItem( new ASAMenuItem( 3060, Support.getString("EXTM_MENE_UNCOMPRESS_DATABASE"),
                        Support.getString("UTILITY_DESC_UNCOMPRESS_DATABASE") ) );
        asamenu.addItem( new ASAMenuItem( 3061, Support.getString("EXTM_MENE_CREATE_WRITE_FILE"),
                        Support.getString("UTILITY_DESC_CREATE_WRITE_FILE") ) );
        if ( bDllLoaded )
        {
            asamenu.addItem( new ASAMenuItem( 3062, Support.getString("EXTM_MENE_CREATE_CUSTOM_COLLATION"),
                            Support.getString("UTILITY_DESC_CREATE_CUSTOM_COLLATION") ) );
            asamenu.addItem( new ASAMenuItem( 3063, Support.getString("EXTM_MENE_TRANSLATE_LOG_FILE"),
                            Support.getString("UTILITY_DESC_TRANSLATE_LOG_FILE") ) );
            asamenu.addItem( new ASAMenuItem( 3064, Support.getString("EXTM_MENE_CHANGE_LOG_FILE_SETTINGS"),
                            Support.getString("UTILITY_DESC_CHANGE_LOG_FILE_SETTINGS") ) );
        }
        asamenu.addItem( new ASAMenuItem( 3065, Support.getString("EXTM_MENE_ERASE_DATABASE"),
                        Support.getString("UTILITY_DESC_ERASE_DATABASE") ) );
        asamenu.addItem( new ASAMenuItem( 3066, Support.getString("EXTM_MENE_MIGRATE_DATABASE"),
                        Support.getString("UTILITY_DESC_MIGRATE_DATABASE") ) );
        asamenu.addItem( new ASAMenuItem() );
        asamenu.addItem( new ASAMenuItem( 3067, Support.getString("EXTM_MENU_OPEN_INTERACTIVE_SQL"),
                        Support.getString("UTILITY_DESC_OPEN_INTERACTIVE_SQL") ) );
        if (ASAUtils.isWindows()) {
            asamenu.addItem( new ASAMenuItem( 3068, Support.getString("EXTM_MENU_OPEN_ODBC_ADMINISTRATOR"),
                            Support.getString("UTILITY_DESC_OPEN_ODBC_ADMINISTRATOR") ) );
            if (Support.isWindowsCEInstalled()) {
                asamenu.addItem( new ASAMenuItem( 3069, Support.getString("EXTM_MENU_EDIT_WINDOWS_CE_MESSAGE_TYPES"),
                            Support.getString("UTILITY_DESC_EDIT_WINDOWS_CE_MESSAGE_TYPES") ) );
            }
        }

        return asamenu;
    }

    /**
     * The menu id is passed on unchanged, so the ids set in getTopLevelMenu must match those
     * UtilitySetBO.startUtility handles.
     */
    public void onCommand(JFrame jframe, int iCommandId, Object obj) {
        UtilitySetBO.startUtility(jframe, iCommandId);
    }

    //-------------------------------------------------------
    //------ default ConnectionInfo support methods ---------
    //-------------------------------------------------------

    private ConnectionInfo _getDefaultConnectionInfo() {
        // The first call loads SQL Connect's settings and remembers their password; later calls
        // return whatever _updateDefaultConnectionInfo last stored.
        if (_connectionInfo == null) {
            _connectionInfo = Support.getSQLConnectConnectionInfo();
            _sqlConnectPassword = _connectionInfo.password;
        }
        return _connectionInfo;
    }

    private void _updateDefaultConnectionInfo(ConnectionInfo connectionInfo) {

        // Works on a copy so that the cleanup below does not change the object the caller passed
        // to Support.connect.
        _connectionInfo = new ConnectionInfo(connectionInfo);

        // Tweak the connection info for SQL Connect.  Converts "host" and "port"
        // fields to a single "host:port" field.
        if (_connectionInfo.host != null && _connectionInfo.port != -1) {
            _connectionInfo.serverName = new StringBuffer(String.valueOf(_connectionInfo.host)).append(":").append(String.valueOf(_connectionInfo.port)).toString();
            _connectionInfo.host = null;
            _connectionInfo.port = -1;
        }
        
        // Keep the password only if it is the one SQL Connect supplied;
        // otherwise drop it.
        if (!ASAUtils.equals(_connectionInfo.password, _sqlConnectPassword))
            _connectionInfo.password = null;

    }


    //---------------------------------------------------
    //------ saved ConnectionInfo support methods -------
    //---------------------------------------------------

    private ConnectionInfo _loadConnectionInfo(SCProfile scprofile) {
        // A profile without the main ConnInfo string counts as having no saved connection, even if
        // encrypted credentials exist.
        String sConn;
        if ((sConn = scprofile.readString(STR_CONN_INFO)) == null)
            return null;

        ConnectionInfo connectionInfo = new ConnectionInfo(sConn);

        // read encrypted userid & password.  if they don't exist, then try to
        // read encrypted id, which will be in the form "userid;password".
        String sUser = scprofile.readEncryptedString(STR_CONN_INFO_USERID);
        String sPwd = scprofile.readEncryptedString(STR_CONN_INFO_PASSWORD);
        // The single "userid;password" key is used only when both separate keys are missing.
        // Example: "dba;sql" gives userid "dba" and password "sql"; ";sql" gives a null userid;
        // "dba;" gives a null password. With no ';' present, the userid and password are not set
        // here.
        if (sUser == null && sPwd == null) {
            String sId;
            int iDelim;
            if ((sId = scprofile.readEncryptedString(STR_CONN_INFO_ID)) != null &&
                (iDelim = sId.indexOf(';')) != -1
            ) {
                connectionInfo.userid = (iDelim==0 ? null : sId.substring(0, iDelim));
                connectionInfo.password = (iDelim==sId.length()-1 ? null : sId.substring(iDelim+1));
            }
        }
        else {
            // Both separate values are taken as read, even if only one of the two keys was
            // present.
            connectionInfo.userid = sUser;
            connectionInfo.password = sPwd;
        }
        return connectionInfo;
    }

    private void _saveConnectionInfo(SCProfile scprofile, ConnectionInfo connectionInfo) {

        // write userid & password separately, and as empty string in lieu of null
        String userid = (connectionInfo.userid==null) ? STR_EMPTY : connectionInfo.userid;
        String password = (connectionInfo.password==null) ? STR_EMPTY : connectionInfo.password;

        scprofile.writeEncryptedString(STR_CONN_INFO_USERID, userid);
        scprofile.writeEncryptedString(STR_CONN_INFO_PASSWORD, password);

        // now blank 'em to avoid writing them to profile
        connectionInfo.userid = null;
        connectionInfo.password = null;

        scprofile.writeString(STR_CONN_INFO, connectionInfo.toString());
    }

    //---------------------------------------------------------------------------------


    private void releaseResources() {
        // Dropping these references makes any later method that uses them fail until the plugin is
        // initialized and started again.
        _viewerSupport = null;
        _profile = null;
        _providerLoader = null;
        _providerBO = null;
        _connectionInfo = null;
        _sqlConnectPassword = null;
        _helpMenu = null;
        _debuggerManager = null;
    }

}
