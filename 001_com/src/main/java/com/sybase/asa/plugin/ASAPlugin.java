package com.sybase.asa.plugin;

import com.sybase.asa.ASAMenu;
import com.sybase.asa.ASAMenuItem;
import com.sybase.asa.ASAUtils;
import com.sybase.asa.Database;
import com.sybase.asa.MessageText;
import com.sybase.asa.logon.ASADatabaseSource;
import com.sybase.asa.logon.ConnectionInfo;
import com.sybase.asa.logon.LogonDialogFactory;
import com.sybase.asa.logon.LogonSource;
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

import java.io.File;
import java.util.Enumeration;
import java.util.Locale;

import javax.swing.JFrame;

public class ASAPlugin
implements SCProvider3, SCMenuExtender, ASAResourceConstants {
    
    private static final String STR_ASA90 = "asa90";
    
    /**
     * Built from numeric parts; the result is "9.0.2.3599". The major part, 9, also appears as the
     * help folder version in startup.
     */
    private static final String STR_DISPLAY_VERSION
    = Integer.toString(9) + "." + Integer.toString(0) + "."
    + Integer.toString(2) + "." + Integer.toString(3599) + "";
    
    /**
     * Text used in the error message when the viewer is too old. It must name the same version
     * that MIN_VIEWER_VERSION encodes.
     */
    private static final String STR_MIN_VIEWER_VERSION = "4.3.0";
    
    /**
     * Compared against _viewerSupport.getVersion() in startup. It must be changed together with
     * STR_MIN_VIEWER_VERSION so the check and the message agree.
     */
    private static final int MIN_VIEWER_VERSION = 430;
    
    private static final String STR_CONN_INFO = "ConnInfo";
    
    private static final String STR_CONN_INFO_USERID = "ConnInfoUserid";
    
    private static final String STR_CONN_INFO_PASSWORD = "ConnInfoPassword";
    
    private static final String STR_CONN_INFO_ID = "ConnInfoId";
    
    private static final int HELP = 3001;
    
    /**
     * 3002 is also the Preferences id in getTopLevelMenu. The two do not clash because help ids go
     * to onHelpCommand and top-level ids go to onCommand.
     */
    private static final int HELP_RESOURCES = 3002;
    
    private static final int HELP_CHECK_FOR_SOFTWARE_UPDATES = 3003;
    
    private static final int HELP_CONFIGURE_UPDATE_CHECKER = 3004;
    
    private static final String STR_EMPTY = "";
    
    private SCViewerSupport4 _viewerSupport;
    
    private SCProfile _profile;
    
    private SCProviderLoader _providerLoader;
    
    private ProviderBO _providerBO;
    
    private ASAMenu _helpMenu = null;
    
    private DebuggerManager _debuggerManager;
    
    DebuggerManager getDebuggerManager() {
        return _debuggerManager;
    }
    
    //----------------------------------------------------------------------
    //
    // SCProvider3 Methods
    // 
    //----------------------------------------------------------------------
    
    /**
     * Returns the display name of the folder containing the ASA providers.
     */
    public String getDisplayName() {
        return Support.getString("ASAPLUG_FOLD_FLDR_ASA");
    }
    
    /**
     * Returns this provider's short id.
     */
    public String getId() {
        return STR_ASA90;
    }
    
    /**
     * Returns the version string shown for this provider.
     */
    public String getDisplayVersion() {
        return STR_DISPLAY_VERSION;
    }
    
    /**
     * Stores the viewer support and initializes the Support class.
     */
    public boolean initialize(JFrame frame, SCViewerSupport support) {
        // Throws ClassCastException if the viewer supplies a support object that is not
        // SCViewerSupport4. startup and shutdown rely on this field being set here first.
        _viewerSupport = (SCViewerSupport4) support;
        
        // Initialize Support class
        new Support(this, _viewerSupport);
        return true;
    }
    
    /**
     * Checks if the current version of SCM is compatible with this plugin
     * and sets up the provider.
     */
    public boolean startup(JFrame frame, SCProfile profile, SCProviderLoader loader) {
        _profile = profile;
        _providerLoader = loader;
        
        // Check if SCM is compatible
        if (_viewerSupport.getVersion() < MIN_VIEWER_VERSION) {
            Support.showError(new MessageText(Support.getString("ERRM_OLD_SC_VERSION"), STR_MIN_VIEWER_VERSION).toString());
            return false;
        }
        
        Support.startup(profile, loader);
        
        // Create our debugger manager
        _debuggerManager = new DebuggerManager();
        
        _providerBO = new ProviderBO(this);
        
        Support.setProviderBO(_providerBO);
        
        // Register top level business object
        _viewerSupport.registerTopLevelContainer(_providerBO, this);
        
        // Setup help
        SCEditor.setHelpFolder(ASAHelpManager.getJavaPath(), "dbma", Integer.toString(9));
        
        return true;
    }
    
    /**
     * Check if it is okay to close SCM.
     */
    public boolean isOkToShutdown(JFrame frame) {
        // Open editors and Interactive SQL windows can each veto the close. Debugging is stopped
        // only after both have agreed, so a refused shutdown leaves the debugger running.
        if (!Support.closeEditors(null))
            return false;
        if (!Support.closeISQLWindows())
            return false;
        
        // Stop debugging
        _debuggerManager.stopDebugging();
        
        return true;
    }
    
    /**
     * Gracefully disconnects and closes this plugin
     */
    public void shutdown() {
        // Disconnect all connections
        Support.disconnectAll();
        
        // Unregister top level business object
        _viewerSupport.unregisterTopLevelContainer(_providerBO, this);
        
        // Release the debugger
        _debuggerManager.releaseResources();
        
        // Release the remaining resources
        releaseResources();
    }
    
    /** 
     * Connects to the last used connection or database
     */
    public void connect(JFrame frame) {
        Support.connect(frame, null, true, true);
    }
    
    /**
     * Disconnects the given database
     */
    public void disconnect(JFrame frame, Object database) {
        Support.disconnect(frame, (Database) database, true, true);
    }
    
    /** 
     * This provider supports connection profiles
     */
    public boolean supportsConnectionProfiles() {
        return true;
    }
    
    /** 
     * Edits the specified connection profile
     */
    public boolean editConnection(JFrame frame, SCProfile profile) {
        ConnectionInfo initialConnectionInfo;
        
        // With no saved ConnInfo entry, the logon dialog opens with an empty ConnectionInfo
        // instead of failing.
        initialConnectionInfo = _loadConnectionInfo(profile);
        if (initialConnectionInfo == null)
            initialConnectionInfo = new ConnectionInfo();
        
        // Specify an initial ConnectionInfo instance via the singleton logon source
        ASADatabaseSource source = (ASADatabaseSource) LogonDialogFactory
        .getStockLogonSource(0);
        source.setInitialConnectionInfo(initialConnectionInfo);
        source.setHelpFileLocation(new File(Support.getHelpJarDirectory()));
        
        // Create the logon dialog, which does not return until it is closed by
        // the user.
        LogonSource[] logonSources = { source };
        ConnectionClient client = new ConnectionClient(frame, false);
        LogonDialogFactory.create(frame, Support.getString("WINT_EDIT_CONNECTION_PROFILE"), frame.getIconImage(),
        logonSources, 0, client, 0);
        // On cancel the profile is left untouched.
        if (!client.isOK())
            return false;
        
        // Save the new connection profile, including user id and password.
        _saveConnectionInfo(profile, client.getConnectionInfo(false));
        return true;
    }
    
    /**
     * Restores the specified connection profile
     */
    public boolean restoreConnection(JFrame frame, SCProfile profile) {
        ConnectionInfo connectionInfo;
        
        // Restore the connection from the given profile
        if ((connectionInfo = _loadConnectionInfo(profile)) == null) {
            Support.showError(frame, Support.getString("ERRM_RESTORING_CONN_PROF"));
            return false;
        }
        // Success means Support.connect returned a connection; null means the restore failed.
        return Support.connect(frame, connectionInfo, false, true) != null;
    }
    
    /**
     * Return the providers Help menu
     */
    public SCMenu getHelpMenu() {
        // Built once and cached until releaseResources. The locale and Registry checks below are
        // therefore evaluated only on the first call.
        if (_helpMenu != null)
            return _helpMenu;
        
        ASAMenu menu = new ASAMenu(Support.getString("HLPM_MNAM_ASA_PLUGIN"));
        
        menu.addItem(new ASAMenuItem(HELP,
        Support.getString("HLPM_MENU_HELP_TOPICS"), Support.getString("HLPM_MHNT_HELP_TOPICS")));
        
        // If not running in the Japanese locale, add the Update Service options.
        if (!Locale.getDefault().getLanguage().equals(new Locale("ja", "", "").getLanguage())) {
            menu.addItem(new ASAMenuItem(HELP_CHECK_FOR_SOFTWARE_UPDATES,
            Support.getString("HLPM_MENU_CHECK_FOR_SOFTWARE_UPDATES"), Support
            .getString("HLPM_MHNT_CHECK_FOR_SOFTWARE_UPDATES")));
            
            menu.addItem(new ASAMenuItem(HELP_CONFIGURE_UPDATE_CHECKER,
            Support.getString("HLPM_MENU_CONFIGURE_UPDATE_CHECKER"), Support
            .getString("HLPM_MHNT_CONFIGURE_UPDATE_CHECKER")));
        }
        
        if (Registry.isInstalled()) {
            menu.addItem(new ASAMenuItem(HELP_RESOURCES,
            Support.getString("HLPM_MENU_ONLINE_RESOURCES"), Support
            .getString("HLPM_MHNT_ONLINE_RESOURCES")));
        }
        
        // The unnamed outer menu holds the named submenu as its only item, so all help entries
        // appear under one cascade.
        _helpMenu = new ASAMenu();
        _helpMenu.addItem(menu);
        
        return _helpMenu;
    }
    
    /**
     * Handles the help commands
     */
    public void onHelpCommand(JFrame frame, int id) {
        // Ids not listed here are ignored.
        switch (id) {
            case HELP:
                Support.showOnlineBooks(frame);
                break;
            case HELP_RESOURCES:
                Support.showHelpResources();
                break;
            case HELP_CHECK_FOR_SOFTWARE_UPDATES:
                ASAUpdateService.showCheckForUpdatesDialog(frame);
                break;
            case HELP_CONFIGURE_UPDATE_CHECKER:
                ASAUpdateService.openCustomizer(frame);
                break;
        }
    }
    
    /**
     * Returns the SCMenu to be used when this provider is extending the context menu of another provider
     * 
     * @param   providerIDs    string array of the IDs of the providers and adaptors whose context menu is being extended.
     * @return                 the SCMenu to be used for the extension, or null if none.
     */
    public SCMenu getContextExtensionMenu(String[] providerIDs) {
        return null;
    }
    
    /**
     * Called when the specified command is executed
     */
    public void onCommand(JFrame frame, int cmdID, Enumeration selection, Object extraData) {
    }
    
    /**
     * Returns the pages to be added to the property sheet
     */
    public SCPageController[] getPropertyExtensionPages(SCItem2 item, SCDialogSupport dialogSupport) {
        return null;
    }
    
    /**
     * Returns the copyright message displayed in the About box.
     */
    public String getCopyrightMessage() {
        return Support.getString("ASAPLUG_COPYRIGHT");
    }
    
    /**
     * Builds the plug-in's top level ASA menu.
     */
    public SCMenu getTopLevelMenu() {
        // Only add the dll utilities if the DLL can be loaded.
        boolean addDLLUtilities = Support.isDLLLoaded();
        
        ASAMenu menu = new ASAMenu(Support.getString("EXTM_MNAM_ASA"));
        
        menu.addItem(new ASAMenuItem(3002, Support
        .getString("EXTM_MENU_PREFERENCES"), Support.getString("EXTM_MHNT_PREFERENCES")));
        
        menu.addItem(new ASAMenuItem());
        
        // The menu items that require the DLL are only added if
        // the DLL was loaded successfully.
        
        menu.addItem(new ASAMenuItem(3051, Support
        .getString("EXTM_MENE_CREATE_DATABASE"), Support.getString("UTILITY_DESC_CREATE_DATABASE")));
        
        menu.addItem(new ASAMenuItem(3052, Support
        .getString("EXTM_MENE_UPGRADE_DATABASE"), Support.getString("UTILITY_DESC_UPGRADE_DATABASE")));
        
        menu.addItem(new ASAMenuItem(3053, Support
        .getString("EXTM_MENE_BACKUP_DATABASE"), Support.getString("UTILITY_DESC_BACKUP_DATABASE")));
        
        menu.addItem(new ASAMenuItem(3054, Support
        .getString("EXTM_MENE_RESTORE_DATABASE"), Support.getString("UTILITY_DESC_RESTORE_DATABASE")));
        
        menu.addItem(new ASAMenuItem(3055, Support
        .getString("EXTM_MENE_CREATE_BACKUP_IMAGES"), Support
        .getString("UTILITY_DESC_CREATE_BACKUP_IMAGES")));
        
        // Only unload and extract are gated in this block. The database utilities listed before
        // and after it are always added.
        if (addDLLUtilities) {
            menu.addItem(new ASAMenuItem(3056, Support
            .getString("EXTM_MENE_UNLOAD_DATABASE"), Support.getString("UTILITY_DESC_UNLOAD_DATABASE")));
            
            menu.addItem(new ASAMenuItem(3057, Support
            .getString("EXTM_MENE_EXTRACT_DATABASE"), Support
            .getString("UTILITY_DESC_EXTRACT_DATABASE")));
        }
        
        menu.addItem(new ASAMenuItem(3058, Support
        .getString("EXTM_MENE_VALIDATE_DATABASE"), Support.getString("UTILITY_DESC_VALIDATE_DATABASE")));
        
        menu.addItem(new ASAMenuItem(3059, Support
        .getString("EXTM_MENE_COMPRESS_DATABASE"), Support.getString("UTILITY_DESC_COMPRESS_DATABASE")));
        
        menu.addItem(new ASAMenuItem(3060, Support
        .getString("EXTM_MENE_UNCOMPRESS_DATABASE"), Support
        .getString("UTILITY_DESC_UNCOMPRESS_DATABASE")));
        
        menu.addItem(new ASAMenuItem(3061, Support
        .getString("EXTM_MENE_CREATE_WRITE_FILE"), Support.getString("UTILITY_DESC_CREATE_WRITE_FILE")));
        
        // Custom collation, log translation and log file settings are the other gated utilities.
        if (addDLLUtilities) {
            menu.addItem(new ASAMenuItem(3062, Support
            .getString("EXTM_MENE_CREATE_CUSTOM_COLLATION"), Support
            .getString("UTILITY_DESC_CREATE_CUSTOM_COLLATION")));
            
            menu.addItem(new ASAMenuItem(3063, Support
            .getString("EXTM_MENE_TRANSLATE_LOG_FILE"), Support
            .getString("UTILITY_DESC_TRANSLATE_LOG_FILE")));
            
            menu.addItem(new ASAMenuItem(3064, Support
            .getString("EXTM_MENE_CHANGE_LOG_FILE_SETTINGS"), Support
            .getString("UTILITY_DESC_CHANGE_LOG_FILE_SETTINGS")));
        }
        
        menu.addItem(new ASAMenuItem(3065, Support
        .getString("EXTM_MENE_ERASE_DATABASE"), Support.getString("UTILITY_DESC_ERASE_DATABASE")));
        
        menu.addItem(new ASAMenuItem(3066, Support
        .getString("EXTM_MENE_MIGRATE_DATABASE"), Support
        .getString("UTILITY_DESC_MIGRATE_DATABASE")));
        
        menu.addItem(new ASAMenuItem());
        
        menu.addItem(new ASAMenuItem(3067, Support
        .getString("EXTM_MENU_OPEN_INTERACTIVE_SQL"), Support
        .getString("UTILITY_DESC_OPEN_INTERACTIVE_SQL")));
        
        // The Windows CE item is nested, so it needs both Windows and an installed Windows CE.
        if (ASAUtils.isWindows()) {
            menu.addItem(new ASAMenuItem(3068, Support
            .getString("EXTM_MENU_OPEN_ODBC_ADMINISTRATOR"), Support
            .getString("UTILITY_DESC_OPEN_ODBC_ADMINISTRATOR")));
            
            if (Support.isWindowsCEInstalled()) {
                menu.addItem(new ASAMenuItem(3069, Support
                .getString("EXTM_MENU_EDIT_WINDOWS_CE_MESSAGE_TYPES"), Support
                .getString("UTILITY_DESC_EDIT_WINDOWS_CE_MESSAGE_TYPES")));
            }
        }
        
        return menu;
    }
    
    /**
     * Called when the user selects one of the menu items associated with the object returned by getTopLevelMenu.
     * @param cmdID  The command ID of the menu selection.
     */
    public void onCommand(JFrame frame, int cmdID, Object extraData) {
        // cmdID is the id given to the chosen item in getTopLevelMenu, passed on unchanged. This
        // includes 3002 for Preferences.
        UtilitySetBO.startUtility(frame, cmdID);
    }
    
    //----------------------------------------------------------------------
    //
    // Private Methods
    // 
    //----------------------------------------------------------------------
    
    private ConnectionInfo _loadConnectionInfo(SCProfile profile) {
        ConnectionInfo connectionInfo;
        String str, sCN, sPswd;
        
        // Returns null when the profile has no ConnInfo entry. editConnection then starts blank
        // and restoreConnection reports an error.
        if ((str = profile.readString(STR_CONN_INFO)) == null)
            return null;
        connectionInfo = new ConnectionInfo(str);
        
        // Read the user id and password from the profile. If neither exists,
        // fall back to the combined "userid;password" entry.
        sCN = profile.readEncryptedString(STR_CONN_INFO_USERID);
        sPswd = profile.readEncryptedString(STR_CONN_INFO_PASSWORD);
        // The combined ConnInfoId entry is consulted only when both separate entries are missing.
        // If just one of them exists, the other field is set to null.
        if (sCN == null && sPswd == null) {
            str = profile.readEncryptedString(STR_CONN_INFO_ID);
            if (str != null) {
                // The split is at the first ';', so the password may contain ';' but the userid
                // may not. "u1;p;w" gives userid "u1" and password "p;w". ";x" gives a null userid
                // and "x;" a null password. With no ';' both fields keep whatever the ConnInfo
                // string supplied.
                int i = str.indexOf(';');
                if (i != -1) {
                    connectionInfo.userid = (i == 0 ? null : str.substring(0, i));
                    connectionInfo.password = (i == str.length() - 1 ? null : str.substring(i + 1));
                }
            }
        } else {
            connectionInfo.userid = sCN;
            connectionInfo.password = sPswd;
        }
        
        return connectionInfo;
    }
    
    private void _saveConnectionInfo(SCProfile profile, ConnectionInfo connectionInfo) {
        // Save the user id and password separately, then the rest of the
        // connection info without them
        String sCN = (connectionInfo.userid == null) ? STR_EMPTY : connectionInfo.userid;
        String sPswd = (connectionInfo.password == null) ? STR_EMPTY : connectionInfo.password;
        profile.writeEncryptedString(STR_CONN_INFO_USERID, sCN);
        profile.writeEncryptedString(STR_CONN_INFO_PASSWORD, sPswd);
        // Cleared before toString so the credentials go only into the encrypted entries and not
        // into the plain ConnInfo string. This mutates the caller's object.
        connectionInfo.userid = null;
        connectionInfo.password = null;
        profile.writeString(STR_CONN_INFO, connectionInfo.toString());
    }
    
    private void releaseResources() {
        // After this the provider cannot be used again without initialize and startup running
        // first.
        _viewerSupport = null;
        _profile = null;
        _providerLoader = null;
        _providerBO = null;
        _helpMenu = null;
        _debuggerManager = null;
    }
}
