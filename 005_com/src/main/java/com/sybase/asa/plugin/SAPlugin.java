/*
 * Acts as the plugin that the viewer host loads: it answers the host's lifecycle,
 * connection-profile, menu, welcome-task and tip-of-the-day callbacks, and hands most of the real
 * work to the static Support helper and to wizards and dialogs. The host first calls initialize,
 * then startup, which checks the viewer version, creates the ModeManager and the root ProviderBO,
 * and registers that root object. At close, isOkToShutdown must agree before shutdown disconnects,
 * unregisters and drops the references. Menus and the welcome task list are built on first request
 * and cached in fields, and their items carry int IDs that onCommand and onHelpCommand switch on.
 * Connection profiles and the current tip index are both stored as strings in an SCProfile under
 * fixed keys.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.SAConnection;
import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.asa.logon.CEProxyPortDialog;
import com.sybase.asa.logon.LogonDialogFactory;
import com.sybase.asa.logon.LogonSource;
import com.sybase.asa.logon.ODBCUtils;
import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCItem2;
import com.sybase.central.SCMenu;
import com.sybase.central.SCMenuExtender;
import com.sybase.central.SCPageController;
import com.sybase.central.SCProfile;
import com.sybase.central.SCProvider4;
import com.sybase.central.SCProviderLoader;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCTipOfTheDay;
import com.sybase.central.SCViewerSupport;
import com.sybase.central.SCViewerSupport5;
import com.sybase.central.SCWelcomeTaskDialog;
import com.sybase.central.editor.SCEditor;
import com.sybase.sqlanywhere.plugin.SQLAnyHelpManager;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.util.OEMSupport;
import com.sybase.util.Platform;
import com.sybase.util.win32.Registry;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

public class SAPlugin
     implements SCProvider4, SCMenuExtender, SCWelcomeTaskDialog, SCTipOfTheDay {
  /**
   * Fixed identifier returned by getId.
   */
  private static final String STR_PLUGIN_ID = "sqlanywhere1000";

  /**
   * Joins the four numbers with dots, giving "10.0.0.2465" for getDisplayVersion.
   */
  private static final String STR_DISPLAY_VERSION =
  String.valueOf(10) + '.' +
  String.valueOf(0) + '.' +
  String.valueOf(0) + '.' +
  String.valueOf(2465) + "";

  /**
   * Text form of the minimum viewer version, "5.0.0". It is used only in the error message that
   * startup shows.
   */
  private static final String STR_MIN_VIEWER_VERSION =
     String.valueOf(5) + '.' +
     String.valueOf(0) + '.' +
     String.valueOf(0);

  /**
   * Works out to 5*100 + 0*10 + 0 = 500. startup compares this against the integer from the
   * viewer's getVersion, so the numeric value here and the string above must be kept in step.
   */
  private static final int MIN_VIEWER_VERSION =
     ((5 * 100) + (0 * 10) + 0);

  /**
   * Profile key under which _saveConnectionInfo writes a serialized ASAConnectionInfo and
   * _loadConnectionInfo reads it back.
   */
  private static final String STR_CONN_PROF_SETTINGS = "ConnectionProfileSettings";

  //--------------------------------------------------------------------------
  // Menu Command IDs
  //--------------------------------------------------------------------------

  static final int CREATE_DATABASE = 3001;
  /**
   * The tools-menu IDs run upward from 3001. Each is set on an item in getTopLevelMenu and handled
   * in onCommand(JFrame, int, Object), so a new command needs an entry in both places.
   */
  static final int UPGRADE_DATABASE = 3002;
  static final int BACKUP_DATABASE = 3003;
  static final int RESTORE_DATABASE = 3004;
  static final int CREATE_BACKUP_IMAGES = 3005;
  static final int UNLOAD_DATABASE = 3006;
  static final int EXTRACT_DATABASE = 3007;
  static final int VALIDATE_DATABASE = 3008;
  static final int TRANSLATE_LOG_FILE = 3009;
  static final int CHANGE_LOG_FILE_SETTINGS = 3010;
  static final int ERASE_DATABASE = 3011;
  static final int MIGRATE_DATABASE = 3012;

  /**
   * These IDs belong to items placed after the first separator of the tools menu.
   */
  static final int OPEN_ISQL = 3013;
  static final int OPEN_ODBC_ADMIN = 3014;
  static final int SETUP_CE_PROXY_PORT = 3015;
  static final int EDIT_CE_MSG_TYPES = 3016;

  /**
   * The last tools-menu item, placed after the second separator.
   */
  static final int PREFERENCES = 3017;

  //--------------------------------------------------------------------------
  // Help Menu Command IDs
  //--------------------------------------------------------------------------
  
  static final int HELP = 3001;
  /**
   * The help IDs are derived from HELP and so reuse the numbers 3001 to 3004, which the tools IDs
   * also use. They stay apart only because help items are dispatched through onHelpCommand rather
   * than onCommand.
   */
  private static final int HELP_RESOURCES = HELP + 1;
  private static final int HELP_CHECK_FOR_SOFTWARE_UPDATES = HELP + 2;
  private static final int HELP_CONFIGURE_UPDATE_CHECKER = HELP + 3;

  //--------------------------------------------------------------------------
  // Tip of the Day Constants
  //--------------------------------------------------------------------------
 
  private static final String STR_TIP_OF_THE_DAY_NUM = "TipOfTheDayNumber";
  /**
   * Equals the number of distinct tips in getTipOfTheDay: cases 0 to 9 plus the default branch
   * make 11. Adding a tip means raising this count as well.
   */
  private static final int TIP_OF_THE_DAY_TOTAL = 11;
  /**
   * Static, so every instance shares it. getTipOfTheDayNumber uses it as scratch while it reads,
   * advances and stores the persisted index.
   */
  private static int TIP_NUMBER = 0;
  
  //--------------------------------------------------------------------------
  // Data Members
  //--------------------------------------------------------------------------

  private ProviderBO _providerBO;
  /**
   * Created in startup and set to null in _releaseResources, so it is only usable between those
   * two calls.
   */
  private ModeManager _modeManager;
  /**
   * Built on the first getTopLevelMenu call and returned unchanged on later calls.
   */
  private SQLAnyMenu _toolsMenu;
  /**
   * Holds a single submenu that carries all help items. _releaseResources clears it, so the next
   * getHelpMenu call builds it again.
   */
  private SQLAnyMenu _helpMenu;
  /**
   * Built lazily by getWelcomeTasks. Commands 210 and 211 only change its expansion flag once it
   * exists.
   */
  private DefaultSCTaskList _taskList;
  /**
   * Resource key of the tip last returned by getTipOfTheDay. tellMeMoreButtonPressed builds a help
   * topic from it, and it stays null until a tip has been requested.
   */
  private String _tipResourceConstant;
  
  //--------------------------------------------------------------------------
  // Public Methods
  //--------------------------------------------------------------------------

  public ModeManager getModeManager() {
    // Returns null before startup has run and after shutdown.
    return _modeManager;
  }

  //--------------------------------------------------------------------------
  // SCProvider4 Implementation
  //--------------------------------------------------------------------------

  public String getDisplayName() {
    return Support.getString("ASAPLUG_FOLD_FLDR_ASA");
  }

  public String getId() {
    return STR_PLUGIN_ID;
  }

  public String getDisplayVersion() {
    return STR_DISPLAY_VERSION;
  }

  public boolean initialize(JFrame viewerFrame, SCViewerSupport viewerSupport) {
    // The cast requires the host to pass an SCViewerSupport5. Any other implementation throws
    // ClassCastException here.
    Support.initialize((SCViewerSupport5)viewerSupport, this);
    return true;
  }

  public boolean startup(JFrame viewerFrame, SCProfile profile,
                         SCProviderLoader loader) {
    // Check viewer version.
    if (Support.getViewerSupport().getVersion() < MIN_VIEWER_VERSION) {
      // The {0}-style argument is filled with the "5.0.0" string, not the integer 500.
      Support.showError(MessageText.format(Support.getString("ERRM_OLD_SC_VERSION"),
                                           new Object[] {STR_MIN_VIEWER_VERSION}));
      return false;
    }
   
    // Initialize major components
    Support.startup(profile, loader);
   
    // Create the mode manager
    _modeManager = new ModeManager();
   
    // Create the root folder object
    _providerBO = new ProviderBO(this);
    // The root object is stored in Support before registration, which lets the welcome-task
    // commands reach it through Support.getProviderBO.
    Support.setProviderBO(_providerBO);
    // Registration is undone in shutdown with the same object and provider pair.
    Support.getViewerSupport().registerTopLevelContainer(_providerBO, this);
    
    // Setup the text editor help.
    SCEditor.setHelpFolder(SQLAnyHelpManager.getJavaPath(),
                           SQLAnyHelpManager.getHelpPrefix(),
                           SQLAnyHelpManager.getHelpSuffix());
    
    return true;
  }

  /**
   * Each check can veto the shutdown. The later steps, including stopDebugging, run only when
   * every earlier one agrees.
   */
  public boolean isOkToShutdown(JFrame viewerFrame) {
    // Ask the user to save any changes in the analysis table.
    if (!_modeManager.askUserToSaveAnalysisAndStopDataCollectionIfNecessary(null)) {
      return false;
    }
    
    // Close SQL editors and ISQL windows if possible.
    if (!Support.closeEditors(null) ||
        !Support.closeAllISQLWindows()) {
      // The || short-circuits, so ISQL windows are not asked to close when closing the editors was
      // declined.
      return false;
    }
    
    // Stop debugging.
    _modeManager.stopDebugging();
    
    return true;
  }

  /**
   * Connections are closed before the root object is unregistered. _releaseResources comes last
   * because it nulls _modeManager, which is needed for releaseResources just before it.
   */
  public void shutdown() {
    // Disconnect from database(s).
    Support.disconnectAll();
    
    // Unregister folder object.
    Support.getViewerSupport().unregisterTopLevelContainer(_providerBO, this);
   
    // Release resources.
    _modeManager.releaseResources();
    _releaseResources();
  }

  public void bottomJComponentVisibilityChanged(boolean visible) {
    // ignored
  }

  public boolean startupCompleted(String[] args) {
    // nothing to do
    return true;
  }

  /**
   * Passes no connection info, unlike restoreConnection, which passes the info saved in the
   * profile.
   */
  public void connect(JFrame viewerFrame) {
    // Open an existing connection.
    Support.connect(viewerFrame, null, true, true);
  }

  /**
   * The host must pass a Database object. Anything else fails the cast with ClassCastException.
   */
  public void disconnect(JFrame viewerFrame, Object object) {
    // Close an existing connection.
    Support.disconnect(viewerFrame, (Database)object, true);
  }

  public boolean supportsConnecting() {
    return true;
  }

  public boolean supportsConnectionProfiles() {
    return true;
  }

  public boolean editConnection(JFrame viewerFrame,
                          SCProfile connectionProfile) {
   // Returns null when the profile has no saved string. In that case the dialog starts from an
   // empty ASAConnectionInfo.
   ASAConnectionInfo connInfo = _loadConnectionInfo(connectionProfile);
   LogonSource[] sources;
    
   if (connInfo == null) {
     sources = new LogonSource[] {
       Support.createLogonSource(new ASAConnectionInfo()) };
   } else {
     sources = new LogonSource[] {
       Support.createLogonSource(connInfo) };
   }   
    
   // Receives the dialog's result. Both isOK and the edited connection info are read from it once
   // create returns.
   ConnectionClient client = new ConnectionClient(false, false);

   LogonDialogFactory.create(viewerFrame,
                             Support.getString("WINT_EDIT_CONNECTION_PROFILE"),
                             viewerFrame.getIconImage(),
                             sources,
                             0, client,
                             0);
   
   // On a result that is not OK the profile is left exactly as it was.
   if (!client.isOK()) {
     return false;
   }

   connInfo = client.getConnectionInfo();
    
   // Overwrites any earlier value stored under the same key.
   _saveConnectionInfo(connectionProfile, connInfo);

   return true;
  }

  public boolean restoreConnection(JFrame viewerFrame,
                                   SCProfile connectionProfile) {
   ASAConnectionInfo connInfo = _loadConnectionInfo(connectionProfile);
   // A profile with nothing saved under the key cannot be restored, so an error is shown instead
   // of opening a logon dialog.
   if (connInfo == null) {
     Support.showError(viewerFrame, Support.getString("ERRM_RESTORING_CONN_PROF"));
     return false;
   }

   // Succeeds only when Support.connect returns a non-null result.
   return Support.connect(viewerFrame, connInfo, false, true) != null;
  }

  public String getProviderConnectionsMenuItemText() {
    return Support.getString("CONM_MENU_SQL_ANYWHERE_10");
  }
  
  //--------------------------------------------------------------------------
  // SCTipOfTheDay Implementation
  //--------------------------------------------------------------------------

  public String getTipOfTheDay() {
    // Indices 0 to 9 map to their own keys, and 10 falls to the default branch. For example, index
    // 5 selects "TOTD_SEARCH_DB".
    TIP_NUMBER = getTipOfTheDayNumber();
    switch (TIP_NUMBER) {
      case 0:
        _tipResourceConstant = "TOTD_PROFILE_MODE";
        break;
        
      case 1:
        _tipResourceConstant = "TOTD_DEADLOCKS_DETAILS";
        break;
        
      case 2:
        _tipResourceConstant = "TOTD_ER_DIAGRAM_DETAILS";
        break;
        
      case 3:
        _tipResourceConstant = "TOTD_EVENT_SCHEDULES_DETAILS";
        break;
        
      case 4:
        _tipResourceConstant = "TOTD_TEXT_COMPLETION";
        break;
        
      case 5:
        _tipResourceConstant = "TOTD_SEARCH_DB";
        break;
        
      case 6:
        _tipResourceConstant = "TOTD_CONNECT_TOOLS";
        break;
        
      case 7:
        _tipResourceConstant = "TOTD_MAINTENANCE_PLAN";
        break;
        
      case 8:
        _tipResourceConstant = "TOTD_INDEXES_FOLDER";
        break;
        
      case 9:
        _tipResourceConstant = "TOTD_TABLE_EDIT_UNDO";
        break;
        
      default:
        _tipResourceConstant = "TOTD_CONSTRAINTS_TAB";
        break;
    }
    
    // The key is kept in _tipResourceConstant so that a later press of the tell-me-more button
    // opens help for this same tip.
    return Support.getString(_tipResourceConstant);
  }
  
  public boolean shouldEnableTellMeMoreButton() {
    return true;
  }
  
  public void tellMeMoreButtonPressed() {
     // Prefixes the stored key, so the tip "TOTD_SEARCH_DB" opens the help topic
     // "HELP_SA_TOTD_SEARCH_DB".
     Support.showHelpIndex("HELP_SA_" + _tipResourceConstant,
                            Support.getViewerSupport().getViewerFrame(), true);
  }
  
  /**
   * Returns the index of the tip to show now and saves the following index for the next call.
   * Example: a stored "4" returns 4 and saves "5", while a stored "11" is reset to 0, returns 0
   * and saves "1". The tips therefore cycle through 0 to 10.
   */
  private int getTipOfTheDayNumber() {
    try {
      // With no stored value, Integer.valueOf receives null and throws NumberFormatException, so
      // the first run starts at tip 0.
      TIP_NUMBER = Integer.valueOf(Support.getProfile().readString(STR_TIP_OF_THE_DAY_NUM));
    } catch (NumberFormatException exc) {
        TIP_NUMBER = 0;
    }
    
    // if we get to the end of the tip messages reset
    // to the first tip
    if (TIP_NUMBER >= TIP_OF_THE_DAY_TOTAL) {
      // Only the upper bound is checked. A stored negative number passes through and ends up in
      // the default branch of getTipOfTheDay.
      TIP_NUMBER = 0;
    }
    
    // increment to the next tip
    TIP_NUMBER++;
    
    Support.getProfile().writeString(STR_TIP_OF_THE_DAY_NUM, String.valueOf(TIP_NUMBER).trim());
    // Stepping back by one returns the current tip, while the value just written is the next one.
    return --TIP_NUMBER;
  }

  //--------------------------------------------------------------------------
  // SCMenuExtender Implementation
  //--------------------------------------------------------------------------
   
  public SCMenu getTopLevelMenu() {
    // Later calls return the cached menu, so items chosen by the platform or DLL checks below
    // reflect the state at the first call.
    if (_toolsMenu != null) {
      return _toolsMenu;
    }

    _toolsMenu = new SQLAnyMenu(ProviderBO.ICON_ASA,
                   Support.getString(
                     "EXTM_MNAM_SQL_ANYWHERE_10"));

    // Items appear in the order they are added, so the position of each addItem call decides its
    // place in the menu.
    _toolsMenu.addItem(new SQLAnyMenuItem(CREATE_DATABASE, Support.ICON_BLANK,
                         Support.getString("EXTM_MENE_CREATE_DATABASE"),
                         Support.getString("EXTM_MHNT_CREATE_DATABASE")));
    _toolsMenu.addItem(new SQLAnyMenuItem(UPGRADE_DATABASE, Support.ICON_BLANK,
                         Support.getString("EXTM_MENE_UPGRADE_DATABASE"),
                         Support.getString("EXTM_MHNT_UPGRADE_DATABASE")));
    _toolsMenu.addItem(new SQLAnyMenuItem(BACKUP_DATABASE, Support.ICON_BLANK,
                         Support.getString("EXTM_MENE_BACKUP_DATABASE"),
                         Support.getString("EXTM_MHNT_BACKUP_DATABASE")));
    _toolsMenu.addItem(new SQLAnyMenuItem(RESTORE_DATABASE, Support.ICON_BLANK,
                         Support.getString("EXTM_MENE_RESTORE_DATABASE"),
                         Support.getString("EXTM_MHNT_RESTORE_DATABASE")));
    _toolsMenu.addItem(new SQLAnyMenuItem(CREATE_BACKUP_IMAGES, Support.ICON_BLANK,
                         Support.getString("EXTM_MENE_CREATE_BACKUP_IMAGES"),
                         Support.getString("EXTM_MHNT_CREATE_BACKUP_IMAGES")));

    // Only add the following options if the utility DLL is loaded.
    if (Support.isUtilityDLLLoaded()) {
      // Unload and extract are offered only when Support reports the utility DLL as loaded.
      _toolsMenu.addItem(new SQLAnyMenuItem(UNLOAD_DATABASE, Support.ICON_BLANK,
                           Support.getString("EXTM_MENE_UNLOAD_DATABASE"),
                           Support.getString("EXTM_MHNT_UNLOAD_DATABASE")));
      _toolsMenu.addItem(new SQLAnyMenuItem(EXTRACT_DATABASE, Support.ICON_BLANK,
                           Support.getString("EXTM_MENE_EXTRACT_DATABASE"),
                           Support.getString("EXTM_MHNT_EXTRACT_DATABASE")));
    }
    
    _toolsMenu.addItem(new SQLAnyMenuItem(VALIDATE_DATABASE, Support.ICON_BLANK,
                         Support.getString("EXTM_MENE_VALIDATE_DATABASE"),
                         Support.getString("EXTM_MHNT_VALIDATE_DATABASE")));

    // Only add the following options if the utility DLL is loaded.
    if (Support.isUtilityDLLLoaded()) {
      // The log-file items depend on the same DLL check as unload and extract.
      _toolsMenu.addItem(new SQLAnyMenuItem(TRANSLATE_LOG_FILE, Support.ICON_BLANK,
                          Support.getString("EXTM_MENE_TRANSLATE_LOG_FILE"),
                          Support.getString("EXTM_MHNT_TRANSLATE_LOG_FILE")));
      _toolsMenu.addItem(new SQLAnyMenuItem(CHANGE_LOG_FILE_SETTINGS, Support.ICON_BLANK,
                          Support.getString("EXTM_MENE_CHANGE_LOG_FILE_SETTINGS"),
                          Support.getString("EXTM_MHNT_CHANGE_LOG_FILE_SETTINGS")));
    }
    
    _toolsMenu.addItem(new SQLAnyMenuItem(ERASE_DATABASE, Support.ICON_BLANK,
                          Support.getString("EXTM_MENE_ERASE_DATABASE"), 
                          Support.getString("EXTM_MHNT_ERASE_DATABASE")));
    
    _toolsMenu.addItem(new SQLAnyMenuItem(MIGRATE_DATABASE, Support.ICON_BLANK,
                         Support.getString("EXTM_MENE_MIGRATE_DATABASE"),
                         Support.getString("EXTM_MHNT_MIGRATE_DATABASE")));

    // An item built with no arguments acts as a separator, as the help menu's own comment on the
    // same call shows.
    _toolsMenu.addItem(new SQLAnyMenuItem());

    _toolsMenu.addItem(new SQLAnyMenuItem(OPEN_ISQL, Support.ICON_ISQL,
                  Support.getString("EXTM_MENU_OPEN_INTERACTIVE_SQL"),
                  Support.getString("EXTM_MHNT_OPEN_INTERACTIVE_SQL")));

    // Only add the following options on Windows.
    if (Platform.isWindows()) {
      // The ODBC and proxy-port items are checked for only on Windows.
      _toolsMenu.addItem(new SQLAnyMenuItem(OPEN_ODBC_ADMIN, Support.ICON_ODBC,
                    Support.getString("EXTM_MENU_OPEN_ODBC_ADMINISTRATOR"),
                    Support.getString("EXTM_MHNT_OPEN_ODBC_ADMINISTRATOR")));

      // Only add the following option if proxy ports are supported.
      if (CEProxyPortDialog.areProxyPortsSupported()) {
        _toolsMenu.addItem(new SQLAnyMenuItem(SETUP_CE_PROXY_PORT, Support.ICON_BLANK,
                    Support.getString("EXTM_MENU_SETUP_WINDOWS_CE_PROXY_PORT"),
                    Support.getString("EXTM_MHNT_SETUP_WINDOWS_CE_PROXY_PORT")));
      }

      // Nested inside the Windows branch, so this item never appears on other platforms.
      if (Support.isWindowsCEInstalled()) {
        _toolsMenu.addItem(new SQLAnyMenuItem(EDIT_CE_MSG_TYPES, Support.ICON_BLANK,
                    Support.getString("EXTM_MENU_EDIT_WINDOWS_CE_MESSAGE_TYPES"),
                    Support.getString("EXTM_MHNT_EDIT_WINDOWS_CE_MESSAGE_TYPES")));
      }
    }

    _toolsMenu.addItem(new SQLAnyMenuItem());

    _toolsMenu.addItem(new SQLAnyMenuItem(PREFERENCES, Support.ICON_BLANK,
                Support.getString("EXTM_MENU_PREFERENCES"),
                Support.getString("EXTM_MHNT_PREFERENCES")));

    return _toolsMenu;
  }
  
  public SCMenu getHelpMenu() {
    // If we've already created a help menu and not destroyed it,
    // then just return the one we created before.
    if (_helpMenu != null) {
      // Returns the cached menu until _releaseResources sets the field back to null.
      return _helpMenu;
    }
   
    // Create and initialize a help menu item.
    SQLAnyMenu topLevelMenuItem = 
      new SQLAnyMenu(ProviderBO.ICON_ASA, Support.getString("HLPM_MNAM_SQL_ANYWHERE_10")); 

    // Create and initialize a help menu.
    _helpMenu = new SQLAnyMenu();
   
    // The help items go into topLevelMenuItem, which is added as the only entry of _helpMenu once
    // it has been filled.
    topLevelMenuItem.addItem(new SQLAnyMenuItem(HELP,
                               null, Support.getString("HLPM_MENU_HELP_TOPICS"),
                               Support.getString("HLPM_MHNT_HELP_TOPICS")));
    // The online-resources item appears only when Registry.isInstalled returns true.
    if (Registry.isInstalled()) {
      topLevelMenuItem.addItem(new SQLAnyMenuItem(HELP_RESOURCES,
                                 null, Support.getString("HLPM_MENU_ONLINE_RESOURCES"),
                                 Support.getString("HLPM_MHNT_ONLINE_RESOURCES")));
    }
    
    // Add a separator.
    topLevelMenuItem.addItem(new SQLAnyMenuItem());

    // Add the update menu item and updates preferences menu item if
    // the OEM supports update checking.
    if (OEMSupport.getOEMSupport().getCheckForUpdates()) {
      topLevelMenuItem.addItem(new SQLAnyMenuItem(HELP_CHECK_FOR_SOFTWARE_UPDATES,
                                 null, Support.getString("HLPM_MENU_CHECK_FOR_SOFTWARE_UPDATES"),
                                 Support.getString("HLPM_MHNT_CHECK_FOR_SOFTWARE_UPDATES")));

      topLevelMenuItem.addItem(new SQLAnyMenuItem(HELP_CONFIGURE_UPDATE_CHECKER,
                                 null, Support.getString("HLPM_MENU_CONFIGURE_UPDATE_CHECKER"),
                                 Support.getString("HLPM_MHNT_CONFIGURE_UPDATE_CHECKER")));
    }

    // The submenu is added after all its items, so _helpMenu exposes the finished list.
    _helpMenu.addItem(topLevelMenuItem);
    
    // Return the help menu we just created.
    return _helpMenu;
  }
  
  /**
   * Dispatches on the help IDs only. Any other ID falls through the empty default and is ignored.
   */
  public void onHelpCommand(JFrame viewerFrame, int cmdID) {
    switch (cmdID) {
      case HELP:
        Support.showOnlineBooks(viewerFrame);
        break;
        
      case HELP_RESOURCES:
        // Reuses this plugin's display name and icon for the resources view.
        Support.showHelpResources(getDisplayName(), getProviderIcon());
        break;
        
      case HELP_CHECK_FOR_SOFTWARE_UPDATES:
        ASAUpdateService.showCheckForUpdatesDialog(viewerFrame);
        break;
        
      case HELP_CONFIGURE_UPDATE_CHECKER:
        ASAUpdateService.openCustomizer(viewerFrame);
        break;
        
      default:
    }
  }
  
  public SCMenu getContextExtensionMenu(String[] resourceTypes) {
    // Returns null for every resource type.
    return null;
  }

  /**
   * Handles the welcome-task commands: 3002 to 3005 match the IDs of the items built in
   * getWelcomeTasks, and 210 and 211 change the task list's expansion. Unmatched IDs are ignored.
   */
  public void onCommand(JFrame viewerFrame, int cmdID, Enumeration resourceIDs,
                        Object groupInfo) {
    switch (cmdID) {
      case 210:
        // Expand the welcome task list.
        if (_taskList != null) {
          _taskList.setInitiallyExpanded(true);
        }
        break;
        
      case 211:
        // Collapse the welcome task list.
        if (_taskList != null) {
          _taskList.setInitiallyExpanded(false);
        }
        break;
        
      case 3002:
        // Prepare a legacy database.
        if (Support.getModeManager().switchToDesignMode() &&
            Support.getModeManager().switchToDesignMode()) {
          // The wizard opens only when the mode switch returns true.
          UnloadDatabaseWizard.showDialog(viewerFrame, true);
        }
        break;
        
      case 3003:
        // Design mode.
        if (Support.getModeManager().switchToDesignMode()) {
          // With no connected databases, the user is asked to connect, and the break skips
          // selecting the root object.
          if (SAConnection.getAllConnectedDatabasesForRegisteredConnections().isEmpty()) {
            connect(viewerFrame);
            break;
          }
          Support.getProviderBO().select();
        }
        break;
        
      case 3004:
        // Debug mode.
        if (Support.getModeManager().switchToDebugMode()) {
          // Follows the same connect-or-select pattern as design mode, but after a switch to debug
          // mode.
          if (SAConnection.getAllConnectedDatabasesForRegisteredConnections().isEmpty()) {
            connect(viewerFrame);
            break;
          }
          Support.getProviderBO().select();
        }
        break;
        
      case 3005:
        // Profile mode.
        if (SAConnection.getAllConnectedDatabasesForRegisteredConnections().isEmpty()) {
          connect(viewerFrame);
        } else {
          Support.getProviderBO().select();
        }
        // When profiling is already active, the wizard is shown and no mode switch is made.
        if (ModeManager.isProfiling()) {
          Support.getModeManager().showProfileWizard(true);
          break;
        }
        Support.getModeManager().switchToProfileMode();
        // The preference defaults to true when unset, so the wizard is shown here only when it
        // reads false.
        if (!Support.getBooleanPreference(Support.getProfile(), "ShowProfileWiz", true)) {
          Support.getModeManager().showProfileWizard(true);
        }
        break;
        
      default:
    }
  }

  /**
   * Dispatches the tools-menu IDs from getTopLevelMenu. The context argument is not read, and each
   * wizard is opened with null for its optional arguments.
   */
  public void onCommand(JFrame viewerFrame, int cmdID, Object context) {
    switch (cmdID) {
      case SAPlugin.CREATE_DATABASE:
        CreateDatabaseWizard.showDialog(viewerFrame, null);
        break;
        
      case SAPlugin.UPGRADE_DATABASE:
        UpgradeDatabaseWizard.showDialog(viewerFrame, null);
        break;
        
      case SAPlugin.BACKUP_DATABASE:
        BackupDatabaseWizard.showDialog(viewerFrame, null);
        break;
        
      case SAPlugin.RESTORE_DATABASE:
        RestoreDatabaseWizard.showDialog(viewerFrame, null);
        break;
        
      case SAPlugin.CREATE_BACKUP_IMAGES:
        CreateImagesWizard.showDialog(viewerFrame, null);
        break;

      case SAPlugin.UNLOAD_DATABASE:
        UnloadDatabaseWizard.showDialog(viewerFrame, null);
        break;
        
      case SAPlugin.EXTRACT_DATABASE:
        ExtractDatabaseWizard.showDialog(viewerFrame, null, null);
        break;
        
      case SAPlugin.VALIDATE_DATABASE:
        ValidateDatabaseWizard.showDialog(viewerFrame, null);
        break;
        
      case SAPlugin.TRANSLATE_LOG_FILE:
        TranslateLogFileWizard.showDialog(viewerFrame);
        break;
        
      case SAPlugin.CHANGE_LOG_FILE_SETTINGS:
        ChangeLogFileWizard.showDialog(viewerFrame);
        break;
        
      case SAPlugin.ERASE_DATABASE:
        EraseDatabaseWizard.showDialog(viewerFrame, null);
        break;
        
      case SAPlugin.MIGRATE_DATABASE:
        MigrateDatabaseWizard.showDialog(viewerFrame, null);
        break;
        
      case SAPlugin.OPEN_ISQL:
        // Opens ISQL with null for the optional arguments, false, and a zero byte.
        Support.openISQL(viewerFrame, null, null, false,
                         (byte) 0);
        break;
        
      case SAPlugin.OPEN_ODBC_ADMIN:
        ODBCUtils.openODBCAdministrator(viewerFrame);
        break;
        
      case SAPlugin.SETUP_CE_PROXY_PORT:
        CEProxyPortDialog.create(viewerFrame);
        break;
        
      case SAPlugin.EDIT_CE_MSG_TYPES:
        CeMessageTypesDialog.showDialog(viewerFrame);
        break;
      
      case SAPlugin.PREFERENCES:
        PluginPreferencesProperties.showDialog(viewerFrame);
        break;
      
      default:
    }
  }  
  
  public SCPageController[] getPropertyExtensionPages(SCItem2 object,
                                                      SCDialogSupport dialogSupport) {
    // Adds no property pages for any object.
    return null;
  }

  public String getCopyrightMessage() {
    return Support.getString("ASAPLUG_COPYRIGHT");
  }

  public Icon getProviderIcon() {
    return ProviderBO.ICON_ASA;
  }

  //--------------------------------------------------------------------------
  // SCWelcomeTaskDialog Interface Implementation
  //--------------------------------------------------------------------------
  
  public SCTaskList getWelcomeTasks() {
   // Built once and then reused. The four item IDs, 3002 to 3005, are the cases handled by
   // onCommand(JFrame, int, Enumeration, Object), so the two lists must stay matched.
   if (_taskList == null) {
     SCTaskItem[] tasks = new SCTaskItem[] {
        new DefaultSCTaskItem(3002,
                              Support.getString("TASK_PLUGIN_PREPARE_LEGACY_DB"),
                              SQLAnyImageLoader.getImageIcon(
                                                "database",
                                                1001),
                              null),
       new DefaultSCTaskItem(3003,
                             Support.getString("TASK_PLUGIN_DESIGN"),
                             SQLAnyImageLoader.getImageIcon(
                                               "modedesign",
                                               1001),
                             null),
        new DefaultSCTaskItem(3004,
                             Support.getString("TASK_PLUGIN_DEBUG"),
                             SQLAnyImageLoader.getImageIcon(
                                               "modedebug",
                                               1001),
                             null),
        new DefaultSCTaskItem(3005,
                              Support.getString("TASK_PLUGIN_PROFILE"),
                              SQLAnyImageLoader.getImageIcon(
                                                "modeprofile",
                                                1001),
                              null)
     };
     // The list is titled with the plugin display name, and the final true is its last constructor
     // argument.
     _taskList = new DefaultSCTaskList(getDisplayName(), tasks, null, true);
   }
   return _taskList;
  }
  
//--------------------------------------------------------------------------
// Connection Handling
//--------------------------------------------------------------------------

 private ASAConnectionInfo _loadConnectionInfo(SCProfile profile) {
   // readString gives null when nothing was saved, and that null is passed on to callers as the
   // no-profile case.
   String serializedConnInfo = profile.readString(STR_CONN_PROF_SETTINGS);

   if (serializedConnInfo == null) {
     return null;
   }

   ASAConnectionInfo connInfo = new ASAConnectionInfo();
   // Fills a fresh object from the string that _saveConnectionInfo wrote with serialize.
   connInfo.deserialize(serializedConnInfo);
   return connInfo;
 }

 private void _saveConnectionInfo(SCProfile profile,
                                  ASAConnectionInfo connInfo) {
   // The string written here must be the form that _loadConnectionInfo's deserialize reads back.
   String serializedConnInfo = connInfo.serialize();
   profile.writeString(STR_CONN_PROF_SETTINGS, serializedConnInfo);
 }

 //--------------------------------------------------------------------------
 // Private Methods
 //--------------------------------------------------------------------------

 private void _releaseResources() {
   // After these fields are cleared, getModeManager returns null, and getHelpMenu and
   // getWelcomeTasks build new objects on their next call.
   _providerBO = null;
   _modeManager = null;
   _helpMenu = null;
   _taskList = null;
 }
} // SAPlugin
