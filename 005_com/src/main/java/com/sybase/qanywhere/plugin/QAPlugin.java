/*
 * Connects a plug-in to its host viewer by implementing the provider, menu-extender and
 * welcome-task interfaces, handing most work to the static Support helper. The host must call
 * initialize before startup, because startup reads the viewer support stored by initialize;
 * startup then checks the viewer version, creates the shared ProviderBO and registers it. Menu
 * selections, help commands, context commands and welcome tasks arrive as integer command numbers
 * and are dispatched to methods that browse for files, open configuration or rule dialogs, or
 * connect through Support. Connection profiles are stored as a type string plus serialized
 * settings. The help menu and task list are built lazily, and all three fields are cleared at
 * shutdown.
 */
package com.sybase.qanywhere.plugin;

import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.asa.logon.CEProxyPortDialog;
import com.sybase.asa.logon.GenericConnectionInfo;
import com.sybase.asa.logon.LogonDialogFactory;
import com.sybase.asa.logon.LogonSource;
import com.sybase.asa.logon.ODBCUtils;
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
import com.sybase.central.SCViewerSupport;
import com.sybase.central.SCViewerSupport5;
import com.sybase.central.SCWelcomeTaskDialog;
import com.sybase.central.editor.SCEditor;
import com.sybase.logon.AbstractConnectionInfo;
import com.sybase.qanywhere.AgentConfiguration;
import com.sybase.qanywhere.Database;
import com.sybase.qanywhere.QAException;
import com.sybase.sqlanywhere.plugin.SQLAnyHelpManager;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolsToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.OEMSupport;
import com.sybase.util.Platform;
import com.sybase.util.win32.Registry;

import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JFrame;

/** <p>Business object for the QA plug-in.</p> */
public class QAPlugin implements SCProvider4, SCMenuExtender, SCWelcomeTaskDialog {

    // Plug-in versioning constants.

    private static final String STR_PLUGIN_ID = "qanywhere1000";
    /**
     * Concatenates four integer parts into a dotted string, giving "10.0.0.2465"; the trailing
     * empty string adds nothing.
     */
    private static final String STR_DISPLAY_VERSION = String.valueOf(10) + "." 
                                                    + String.valueOf(0) + "."
                                                    + String.valueOf(0) + "."
                                                    + String.valueOf(2465) + "";

    // Viewer versioning constants.

    private static final String STR_MIN_VIEWER_VERSION = "5.0.0";
    /**
     * Compared with the viewer's getVersion() in startup, while STR_MIN_VIEWER_VERSION is only the
     * text shown in the error, so the two must be kept in step (500 pairs with "5.0.0").
     */
    private static final int MIN_VIEWER_VERSION = 500;

    // Connection profile constants.

    private static final String STR_CONN_PROF_TYPE = "ConnectionProfileType";
    private static final String STR_CONN_PROF_SETTINGS = "ConnectionProfileSettings";
    /**
     * These type values are written into stored profiles, and _loadConnectionInfo returns null for
     * any other value, so changing them orphans existing profiles.
     */
    private static final String STR_CONN_PROF_TYPE_SQL_ANYWHERE = "SQL Anywhere";
    private static final String STR_CONN_PROF_TYPE_GENERIC_ODBC = "Generic ODBC";

    // Help menu command type constants.

    static final int HELP                                       = 3001;
    static final int HELP_RESOURCES                             = 3002;
    static final int HELP_CHECK_FOR_SOFTWARE_UPDATES            = 3003;
    static final int HELP_CONFIGURE_UPDATE_CHECKER              = 3004;

    /**
     * Created in startup and nulled in _releaseResources; every file command dereferences it, so
     * those commands are valid only between startup and shutdown.
     */
    private ProviderBO _providerBO; 
    /**
     * Lazily built by getHelpMenu and cached until shutdown.
     */
    private SQLAnyMenu _helpMenu; 
    /**
     * Stays null until getWelcomeTasks runs, which is why the expand and collapse commands check
     * it first.
     */
    private TaskList _taskList = null;

    // Creates a new instance of QAPlugin.

    public QAPlugin() { }

    // From SCProvider.
    // Returns the display name for this plug-in.

    public String getDisplayName() { return Support.getString("QAPLUG_FOLD_FLDR_QA"); }

    // From SCProvider.
    // Specifies a unique plug-in ID essentially. 

    public String getId() { return STR_PLUGIN_ID; }

    // From SCProvider.
    // Returns the display version of this plug-in.

    public String getDisplayVersion() { return STR_DISPLAY_VERSION; }

    // From SCProvider.
    // Initializes this provider.

    public boolean initialize(JFrame jframe, SCViewerSupport viewerSupport) {
	    // The cast requires the host to supply an SCViewerSupport5; any other implementation
	    // throws ClassCastException here.
	    Support.initialize((SCViewerSupport5)viewerSupport, this);
        return true;
    }

    // From SCProvider.
    // Starts up this provider.

    public boolean startup(JFrame jframe, SCProfile profile, SCProviderLoader providerLoader) {
    	// Runs before anything is registered, so refusing startup leaves no toolbar button, no
    	// ProviderBO and no container behind.
    	if(Support.getViewerSupport().getVersion() < MIN_VIEWER_VERSION) {
    		Support.showError(MessageText.format(Support.getString("ERRM_OLD_SC_VERSION"), new Object[] { STR_MIN_VIEWER_VERSION }));
    		return false;
    	} 

        // Support must be started before the toolbar button and ProviderBO are created below,
        // since they are built through it.
        Support.startup(profile, providerLoader);

        Support.getViewerSupport().setToolBarJComponents(
            new JComponent[] { SQLAnyToolsToolBarButton.createInstance(this) },
            this
        );

        _providerBO = new ProviderBO(this);
        // Publishes the same instance through Support, so Support.getProviderBO() in
        // newAgentCommandFile returns this field's object.
        Support.setProviderBO(_providerBO);

        // Paired with unregisterTopLevelContainer in shutdown, which must receive this same
        // _providerBO instance.
        Support.getViewerSupport().registerTopLevelContainer(_providerBO, this);

        SCEditor.setHelpFolder(
            SQLAnyHelpManager.getJavaPath(),
            SQLAnyHelpManager.getHelpPrefix(),
            SQLAnyHelpManager.getHelpSuffix()
        );

        return true;
    }

    // Returns whether this os supports the client agent.

	static boolean osSupportsAgent() { return Platform.isWindows(); }

    // From SCProviderHost.
    // Called to check if it's okay that this plugin is shut down. 

    public boolean isOkToShutdown(JFrame containerFrame) {
        // Passing null asks Support to close editors without a specific target; if any editor
        // refuses, the host is told not to shut down.
        if(!Support.closeEditors(null))
	        return false;

        return true;
    }

    // From SCProviderHost.
    // Shuts down this provider.

    public void shutdown() {
        // Order matters: unregistering needs _providerBO, so _releaseResources, which nulls it,
        // has to come last.
        Support.disconnectAll();
        Support.getViewerSupport().unregisterTopLevelContainer(_providerBO, this);
        _releaseResources();
    }

    // From SCProviderHost (implying SCProviderConnect).
    // Connect to database(s).

    public void connect(JFrame containerFrame) {
        // Uses the same Support.connect arguments as context command 3011; command 3010 differs
        // only in the last flag.
        Support.connect(containerFrame, null, true, true, true);
    }

    // From SCProviderConnect (implying SCProviderConnectExtensions).
    // Disconnect from a database. 
  
    public void disconnect(JFrame containerFrame, Object database) {
        // The host must pass a Database object here, or the cast throws ClassCastException.
        Support.disconnect((Database)database, true, true); 
    }

    // From SCProviderConnectExtensions.
    // Returns true as the plug-in supports connection profiles.

    public boolean supportsConnectionProfiles() { return true;  }

    // From SCProviderConnectExtensions.
    // Edits the specified connection profile.

    public boolean editConnection(JFrame containerFrame, SCProfile profile) {
        // Null when the profile has no type, no settings, or an unrecognised type; that case
        // starts the dialog from the defaults instead.
        AbstractConnectionInfo conn = _loadConnectionInfo(profile);
        int startUpID = 0;
        LogonSource [] defaultLogonSources = null;

        if(conn == null) {
            ObjectRef ref = new ObjectRef();
            defaultLogonSources = Support.getConnectionDefaults(true, true, ref);
            // Support.getConnectionDefaults is expected to leave an Integer start-up id in ref; a
            // null or non-Integer value would throw here.
            startUpID = ((Integer)ref.object).intValue();
        } else {
            defaultLogonSources = new LogonSource[1];
            // An existing profile seeds the dialog with exactly one logon source built from its
            // saved settings.
            defaultLogonSources[0] = Support.createLogonSource(conn);
        }

        // The client gathers the dialog's outcome; the code reads isOK and getConnectionInfo from
        // it once the dialog call returns.
        ConnectionClient client = new ConnectionClient(false);
        LogonDialogFactory.create(
	        containerFrame,
            Support.getString("WINT_EDIT_CONNECTION_PROFILE"),
            containerFrame.getIconImage(),
            defaultLogonSources,
            startUpID,
            client,
            0
        );

        // On cancel the profile is left untouched and the host learns the edit failed.
        if(!client.isOK())
            return false;

        AbstractConnectionInfo connectionInfo = client.getConnectionInfo();
        // If the connection type is neither of the two stored kinds, nothing is written, yet the
        // method still updates defaults and returns true.
        _saveConnectionInfo(profile, connectionInfo);
        //Update the connection defaults with the newly added connection. 
        Support.updateConnectionDefaults(true, true, connectionInfo);
        return true;
    }

    // From SCProviderConnectExtensions.
    // Reconnects to the specified database.

    public boolean restoreConnection(JFrame containerFrame, SCProfile profile) {
        AbstractConnectionInfo connectionInfo = _loadConnectionInfo(profile);
        if(connectionInfo == null) {
            // Reached when the profile lacks a type or settings or names an unknown type.
            Support.showError(containerFrame, Support.getString("ERRM_RESTORING_CONN_PROF"));
            return false;
        }

        // Success means Support.connect produced a non-null result; the passed connection info
        // suppresses the first-flag prompt used by connect().
        return Support.connect(containerFrame, connectionInfo, false, true, true) != null;
    }

    // From SCMenuExtender.
    // Returns the help menu for this plug-in.

    public SCMenu getHelpMenu() {
        // Returned as is on later calls, so items chosen here reflect OEM and installation
        // settings at first build.
        if(_helpMenu != null)
	        return _helpMenu;

        // The real items go into this named submenu, which becomes the single entry of the unnamed
        // _helpMenu.
        SQLAnyMenu submenuHolder = new SQLAnyMenu(
            ProviderBO.ICON_QAPLUGIN,
		    Support.getString("HLPM_MNAM_QANYWHERE_10")
        );

        _helpMenu = new SQLAnyMenu();

	    submenuHolder.addItem(new SQLAnyMenuItem(
            HELP,
		    null,
		    Support.getString("HLPM_MENU_HELP_TOPICS"),
		    Support.getString("HLPM_MHNT_HELP_TOPICS")
        ));
    
    	// The online resources item is offered only when Registry.isInstalled() reports true.
    	if(Registry.isInstalled()) {
	        submenuHolder.addItem(new SQLAnyMenuItem(
                HELP_RESOURCES,
	            null,
		        Support.getString("HLPM_MENU_ONLINE_RESOURCES"),
		        Support.getString("HLPM_MHNT_ONLINE_RESOURCES")
            ));
		}

        // An item built with no arguments is used as a separator between the help and update
        // entries.
        submenuHolder.addItem(new SQLAnyMenuItem());

        // Add or suppress Check for Software Updates and Configure Update Checker menu items
        // depending on the OEM support settings.

        if (OEMSupport.getOEMSupport().getCheckForUpdates()) {
            // Both update items are added together or not at all, controlled by the OEM
            // getCheckForUpdates setting.
            submenuHolder.addItem(new SQLAnyMenuItem(
                HELP_CHECK_FOR_SOFTWARE_UPDATES,
                null,
                Support.getString("HLPM_MENU_CHECK_FOR_SOFTWARE_UPDATES"),
                Support.getString("HLPM_MHNT_CHECK_FOR_SOFTWARE_UPDATES")
            ));
            submenuHolder.addItem(new SQLAnyMenuItem(
                HELP_CONFIGURE_UPDATE_CHECKER,
                null,
                Support.getString("HLPM_MENU_CONFIGURE_UPDATE_CHECKER"),
                Support.getString("HLPM_MHNT_CONFIGURE_UPDATE_CHECKER")
            ));
        }

		_helpMenu.addItem(submenuHolder);
        return _helpMenu;
    }

    // From SCMenuExtender.
    // Handles a command in the help menu.

    public void onHelpCommand(JFrame parentFrame, int commandNumber) {
        // Numbers outside the four help constants fall through and are ignored.
        switch(commandNumber) {
            case HELP: {
                Support.showOnlineBooks(parentFrame);
                break;
            }
            case HELP_RESOURCES: {
                Support.showHelpResources(getDisplayName(), getProviderIcon());
                break;
            }
            case HELP_CHECK_FOR_SOFTWARE_UPDATES: {
                QAUpdateService.showCheckForUpdatesDialog(parentFrame);
                break;
            }
            case HELP_CONFIGURE_UPDATE_CHECKER: {
                QAUpdateService.openCustomizer(parentFrame);
                break;
            }
        }
    }

    // From SCMenuExtender.
    // Called to show context menu extensions.

    public SCMenu getContextExtensionMenu(String [] typeIDs) {
        return null;
    }

    // From SCMenuExtender.
    // Handles a command in the context menu(s).

    public void onCommand(JFrame parentFrame, int commandNumber, Enumeration selectedItems, Object context) {
        // Handles numbers from several sources: 210 and 211 set task list expansion, 3002 repeats
        // the top-level new command file action, and 3010 and 3011 are the welcome task numbers
        // from getWelcomeTasks.
        switch(commandNumber) {
            case 210: {
                if(_taskList != null) {
                    _taskList.setInitiallyExpanded(true);
                }
                break;
            }
            case 211: {
                if(_taskList != null) {
                    _taskList.setInitiallyExpanded(false);
                }
                break;
            }
            case 3002: {
                newAgentCommandFile(parentFrame);
                break;
            }
            case 3010: {
                Support.connect(parentFrame, null, true, true, false);
                break;
            }        
            case 3011: {
                Support.connect(parentFrame, null, true, true, true);
                break;
            }
        }
    }

    // From SCMenuExtender.
    // Called to show property sheet extensions.

    public SCPageController [] getPropertyExtensionPages(SCItem2 item, SCDialogSupport dialogSupport) {
        return null;
    }

    // From SCProvider.
    // Returns a copyright message.

    public String getCopyrightMessage() {
        return Support.getString("QAPLUG_COPYRIGHT");
    }

    // From SCProvider.
    // Returns the icon to display for the provider. 

    public Icon getProviderIcon() {
        return ProviderBO.ICON_QAPLUGIN;
    }

    // From SCProvider.
    // Returns the name to display for the menu item to suppress the connections folder.

    public String getProviderConnectionsMenuItemText() {
        return Support.getString("CONM_MENU_QANYWHERE_10");
    }

    // From SCProviderHost.
    // Always returns true.

    public boolean supportsConnecting() { return true; }

    // From SCProvider.
    // This event is fired when the bottom component in Sybase Central is set to visible or not visible. 

    public void bottomJComponentVisibilityChanged(boolean isVisible) {}

    // From SCProvider.
    // This event is fired when Sybase Central is done loading plug-in providers during startup.
    // This method returns whether the provider has successfully started up.
 
    public boolean startupCompleted(String [] args) { return true; }

    // From SCProvider.
    // Returns the menu for this plug-in.

    public SCMenu getTopLevelMenu() {
        // Tracks whether the agent group was added, so a separator appears only when both groups
        // are present.
        boolean separator = false;

        SQLAnyMenu submenuHolder = new SQLAnyMenu(
            ProviderBO.ICON_QAPLUGIN,
		    Support.getString("EXTM_MNAM_QANYWHERE_10")
        );

        // osSupportsAgent currently tests the same Platform.isWindows() as the block below, so on
        // Windows both groups appear and elsewhere the menu holds no items.
        if(osSupportsAgent()) {
	        submenuHolder.addItem(new SQLAnyMenuItem(
                3001,
		        Support.getString("TOOL_EDIT_AGENT_COMMAND_FILE"),
		        ""
            ));

	        submenuHolder.addItem(new SQLAnyMenuItem(
                3002,
		        Support.getString("TOOL_NEW_AGENT_COMMAND_FILE"),
		        ""
            ));

            submenuHolder.addItem(new SQLAnyMenuItem(
                3005,
                Support.getString("TOOL_VIEW_AGENT_LOG_FILE"),
                ""
            ));

            submenuHolder.addItem(new SQLAnyMenuItem());

	        submenuHolder.addItem(new SQLAnyMenuItem(
                3025,
		        Support.getString("TOOL_EDIT_AGENT_RULE_FILE"),
		        ""
            ));

	        submenuHolder.addItem(new SQLAnyMenuItem(
                3024,
		        Support.getString("TOOL_NEW_AGENT_RULE_FILE"),
		        ""
            ));

            separator = true;
        }

        if(Platform.isWindows()) {
            if(separator)
                submenuHolder.addItem(new SQLAnyMenuItem()); 
                 
	        submenuHolder.addItem(new SQLAnyMenuItem(
                3020,
                Support.ICON_ODBC,
		        Support.getString("EXTM_MENU_OPEN_ODBC_ADMINISTRATOR"),
		        Support.getString("UTILITY_DESC_OPEN_ODBC_ADMINISTRATOR")
            ));

	        // The setup item appears only on Windows and only when CEProxyPortDialog reports proxy
	        // ports are supported.
	        if(CEProxyPortDialog.areProxyPortsSupported()) {
                submenuHolder.addItem(new SQLAnyMenuItem(
                    3021,
                    Support.ICON_BLANK,
		            Support.getString("QAPLUGIN_SETUP_MENU"),
		            Support.getString("QAPLUGIN_SETUP_MHNT")
                ));
            }
        }	    

        return submenuHolder;
    }

    // From SCProvider.
    // Invoked when the user selects a menu item provided by the plug-in.

    public void onCommand(JFrame parentFrame, int commandNumber, Object context) {
        // Numbers must match those given in getTopLevelMenu; unknown numbers are ignored.
        switch(commandNumber) {

            case 3001: {
	            // A null path makes the edit method open a file browser first.
	            editAgentCommandFile(parentFrame, null);
		        break;
		    }
            case 3002: {
	            newAgentCommandFile(parentFrame);
		        break;
		    }
            case 3005: {
                viewAgentLogFile(parentFrame);
		        break;
			}
            case 3020: {
                ODBCUtils.openODBCAdministrator(parentFrame);
                break;
            }
            case 3021: {
                CEProxyPortDialog.create(parentFrame);
                break;
            }
            case 3025: {
	            editRuleFile(parentFrame, null);
		        break;
		    }
            case 3024: {
	            newRuleFile(parentFrame);
		        break;
		    }
        }
    }

    // Displays a dialog to show the contents of an existing log file.

    void viewAgentLogFile(JFrame parentFrame) {
        // The 0L filter argument is passed to Support unchanged, unlike the nonzero values used
        // for command and rule files.
        String logPath = Support.browseForFile(
            parentFrame,
            _providerBO.getOpenDirectory(),
            0L
        );

        // A null path means the user cancelled, so neither the remembered directory nor the viewer
        // is touched.
        if(logPath != null) {
            _providerBO.setOpenDirectory(SQLAnyUtils.getDirectoryFromPath(logPath));
            LogViewerDialog.showDialog(parentFrame, new File(logPath));
        }
    }

    // Displays a editor window to edit an agent command or agent rule file.

    void editAgentFile(JFrame parentFrame, String path) {
        // Unlike the other edit methods, this one neither remembers the chosen directory nor
        // records the file in _providerBO.
        if(path == null) {
            path = Support.browseForFile(
                parentFrame,
                _providerBO.getOpenDirectory(),
                252201579132747776L
            );
        }

        if(path != null) {
            Support.editAgentFile(parentFrame, path);
		}
    }

    // Displays a editor window to edit an agent command file.

    void editAgentCommandFile(JFrame parentFrame, String path) {
        if(path == null) {
            path = Support.browseForFile(
                parentFrame,
                _providerBO.getOpenDirectory(),
                72057594037927936L
            );
        }

        if(path != null) {
            // The directory is remembered before reading, so it is kept even when the file fails
            // to load.
            _providerBO.setOpenDirectory(SQLAnyUtils.getDirectoryFromPath(path));
            File commandFile = new File(path);
            AgentConfiguration configuration = new AgentConfiguration();

            // A read failure shows the error and returns early, so the file is not recorded and no
            // dialog opens.
            try {
                configuration.read(commandFile);
            } catch (QAException qae) {
				Support.showQAException(
				    qae,
				    Support.getString("QAPLUGIN_READ_ERRM")
			    );
                return;
            }

            // Recorded before the dialog opens, so the file is listed whatever the user does in
            // the dialog.
            _providerBO.addAgentFile(commandFile);
            AgentConfigurationDialog.showDialog(
		        parentFrame,
                commandFile,
                configuration
            );
        }
    }

    // Create a new agent command file.

    void newAgentCommandFile(JFrame parentFrame) {
        // Uses the separate save directory, so browsing to create files does not move the
        // remembered open directory.
        String path = Support.browseForNewFile(
            parentFrame,
            Support.getString("QAPLUGIN_NEW_COMM_FILE_WINT"),
            _providerBO.getSaveDirectory(),
            72057594037927936L
        );

        if(path != null) {
            _providerBO.setSaveDirectory(SQLAnyUtils.getDirectoryFromPath(path));

            File commandFile = new File(path);
            AgentConfiguration configuration = new AgentConfiguration();

            // A fresh, empty configuration is edited; the file is recorded only when the dialog
            // returns true.
            if(AgentConfigurationDialog.showDialog(parentFrame, commandFile, configuration))
                Support.getProviderBO().addAgentFile(commandFile); 
        }
    }

    // Display a new rule file.

    File newRuleFile(Window parentFrame) {
        // Stays null on cancel or when the rule dialog returns false, so callers get null for
        // every path that creates nothing.
        File rulefile = null;

        String path = Support.browseForNewFile(
            parentFrame,
            Support.getString("QAPLUGIN_NEW_RULE_FILE_WINT"),
            _providerBO.getSaveDirectory(),
            144115188075855872L
        );

        if(path != null) {
            _providerBO.setSaveDirectory(SQLAnyUtils.getDirectoryFromPath(path));

            // The File is created and recorded only after RuleDialog reports success for that
            // path.
            if(RuleDialog.showDialog(parentFrame, path)) {
		        rulefile = new File(path);
   	            _providerBO.addAgentFile(rulefile);
            }
        }

   		return rulefile;
	}

    // Display an existing rule file.

    void editRuleFile(JFrame parentFrame, String path) {
        if(path == null) {
	        path = Support.browseForFile(
		        parentFrame,
		        _providerBO.getOpenDirectory(),
		        144115188075855872L
		    );
		}

        if(path != null) {
            _providerBO.setOpenDirectory(SQLAnyUtils.getDirectoryFromPath(path));
    	    RuleDialog.showDialog(parentFrame, path);
            // The rule file is recorded regardless of RuleDialog's return value, unlike
            // newRuleFile.
            _providerBO.addAgentFile(new File(path));
		}
	}

    // Loads the connection information for the given profile.

    private AbstractConnectionInfo _loadConnectionInfo(SCProfile profile) {
        AbstractConnectionInfo connectionInfo = null;
        // A missing type falls through to return the initial null, which callers treat as no saved
        // connection.
        String profileType = profile.readString(STR_CONN_PROF_TYPE);

        if(profileType != null) {
            String settings = profile.readString(STR_CONN_PROF_SETTINGS);
            if(settings == null) {
                return null;
            } else if(profileType.equals(STR_CONN_PROF_TYPE_SQL_ANYWHERE)) {
                connectionInfo = new ASAConnectionInfo();
            } else if(profileType.equals(STR_CONN_PROF_TYPE_GENERIC_ODBC)) {
                connectionInfo = new GenericConnectionInfo();
            } else {
                return null;
            }

            // Both concrete kinds restore themselves from the same settings string that
            // _saveConnectionInfo produced with serialize().
            connectionInfo.deserialize(settings);
        }

        return connectionInfo;
    }

    // Saves the connection information for the given profile.

    private void _saveConnectionInfo(SCProfile profile, AbstractConnectionInfo connectionInfo) {
        String profileType;

        // Maps Support's type code to a stored name: 0 to the SQL Anywhere string, 2 to the
        // generic ODBC string; any other code returns without writing.
        switch(Support.getConnectionInfoType(connectionInfo)) {
            case 0:
                profileType = STR_CONN_PROF_TYPE_SQL_ANYWHERE;
                break;
            case 2:
                profileType = STR_CONN_PROF_TYPE_GENERIC_ODBC;
                break;
            default:
                return;
        }

        // The type is written before the settings, and both keys are needed for
        // _loadConnectionInfo to rebuild the connection.
        profile.writeString(STR_CONN_PROF_TYPE, profileType);
        profile.writeString(STR_CONN_PROF_SETTINGS, connectionInfo.serialize());
    }

    // Frees all resources held by the receiver.

    private void _releaseResources() {
        // Nulling _helpMenu and _taskList means a later call would rebuild them rather than reuse
        // stale objects.
        _providerBO = null;
        _helpMenu = null;
        _taskList = null;
    }

    // From SCWelcomeTaskDialog.
    // Fills in the tasks that this provider supports.

    public SCTaskList getWelcomeTasks() {
        // Built once and cached; the expand and collapse commands modify this same cached list.
        if(_taskList == null) {
            ArrayList taskItems = new ArrayList();

            // The create-command-file task is shown only where the agent is supported, while the
            // two connect tasks are always added.
            if(osSupportsAgent()) {
                taskItems.add(new TaskItem(
                    3002,
                    Support.getString("TASK_CREATE_AGENT_COM_FILE"),
                    SQLAnyImageLoader.getImageIcon("qaagentcommandfile", 1001),
                    null
                ));
            }

            taskItems.add(new TaskItem(
                3010,
                Support.getString("TASK_WORK_WITH_A_CLIENT_MSG"),
                SQLAnyImageLoader.getImageIcon("qaclientstore", 1001),
                null
            ));

            taskItems.add(new TaskItem(
                3011,
                Support.getString("TASK_WORK_WITH_A_SERVER_MSG"),
                SQLAnyImageLoader.getImageIcon("qaserverstore", 1001),
                null
            ));

            // Converts the raw list into the typed array TaskList expects; the array is sized
            // exactly, so toArray fills it in place.
            SCTaskItem [] tasks = new SCTaskItem[taskItems.size()];
            taskItems.toArray(tasks);
            _taskList = new TaskList(getDisplayName(), tasks, null, true);
        }

        return _taskList;
    }

}
