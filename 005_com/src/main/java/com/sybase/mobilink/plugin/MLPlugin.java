package com.sybase.mobilink.plugin;

import com.sybase.asa.logon.ASAConnectionInfo;
import com.sybase.asa.logon.GenericConnectionInfo;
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
import com.sybase.central.SCViewerSupport;
import com.sybase.central.SCViewerSupport5;
import com.sybase.central.SCWelcomeTaskDialog;
import com.sybase.central.editor.SCEditor;
import com.sybase.logon.AbstractConnectionInfo;
import com.sybase.mobilink.Database;
import com.sybase.mobilink.MLConnection;
import com.sybase.sqlanywhere.plugin.SQLAnyHelpManager;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.util.OEMSupport;
import com.sybase.util.Platform;
import com.sybase.util.win32.Registry;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * Class MLPlugin is the SC plug-in for Mobilink.
 * 
 */
public class MLPlugin implements SCProvider4, SCMenuExtender,
		SCWelcomeTaskDialog {

	public ModeManager getModeManager() {
		return _modeManager;
	}

	/**
	 * This is used to get the display name for the extension provider. This can
	 * be used to provide a friendly name to this extension provider.
	 * 
	 * @return the name for this extension provider
	 */
	public String getDisplayName() {
		return Support.getString("MLPLUG_FOLD_FLDR_ML");
	}

	/**
	 * This is used to get the identifier which uniquely identifies this
	 * extension point provider. The string only needs to be unique between all
	 * versions of an extension provider that can be run with a viewer. The
	 * identifier is used when persisting data in profiles.
	 * 
	 * @return a String containing the identifier
	 */
	public String getId() {
		return STR_PLUGIN_ID;
	}

	/**
	 * This is used to get the display version for the extension provider. This
	 * can be used to provide a friendly version string to this extension
	 * provider.
	 * 
	 * @return the version for this extension provider
	 */
	public String getDisplayVersion() {
		return STR_DISPLAY_VERSION;
	}

	/**
	 * This is called at initialization time on the applet, or JVM if running as
	 * an application.
	 * 
	 * @param frame
	 *            the frame that contains the SC viewer
	 * @param viewerSupport
	 *            the SCViewerSupport object that allows the provider to access
	 *            functionality of the viewer
	 * 
	 * @return true if this provider can be loaded
	 */
	public boolean initialize(JFrame frame, SCViewerSupport viewerSupport) {
		Support.initialize((SCViewerSupport5) viewerSupport, this);
		return true;
	}

	/**
	 * This is called when the plug-in provider is loaded. No windows have been
	 * displayed so the plug-in cannot creaet new windows in this method.
	 * 
	 * @param frame
	 *            the frame containing the window. Can be null.
	 * 
	 * @param profile
	 *            the profile to use for reading settings
	 * 
	 * @param providerLoader
	 *            used to access other providers
	 * 
	 * @return false if the provider cannot be used, false will prevent loading
	 *         provider and remove it from the tree and other SC tabs
	 */
	public boolean startup(JFrame frame, SCProfile profile,
			SCProviderLoader providerLoader) {
		// The viewer's version must be at least MIN_VIEWER_VERSION. Returning false here keeps the
		// plug-in from loading, so nothing below runs against an older viewer.
		if (Support.getViewerSupport().getVersion() < MIN_VIEWER_VERSION) {
			Support.showError(MessageText.format(Support.getString("ERRM_OLD_SC_VERSION"), new Object[] {
					STR_MIN_VIEWER_VERSION,
			}));
			return false;
		}
		// Support is started before the mode manager and ProviderBO are built. ProviderBO is
		// handed to Support before it is registered as the top-level container.
		Support.startup(profile, providerLoader);
		_modeManager = new ModeManager();
		_providerBO = new ProviderBO(this);
		Support.setProviderBO(_providerBO);
		Support.getViewerSupport().registerTopLevelContainer(_providerBO, this);
		SCEditor.setHelpFolder(SQLAnyHelpManager.getJavaPath(), SQLAnyHelpManager.getHelpPrefix(), SQLAnyHelpManager.getHelpSuffix());
		return true;
	}

	/**
	 * This is called when the viewer is about to be closed. This is called
	 * before shutdown and allows the provider to cancel the viewer from
	 * closing.
	 * 
	 * @param frame
	 *            the frame containing the window. Can be null.
	 * 
	 * @return true from this method if it is ok to shutdown the viewer
	 */
	public boolean isOkToShutdown(JFrame frame) {
		// Editors are asked to close first. If any editor refuses, the Interactive SQL windows are
		// not asked at all. Shutdown is allowed only when both succeed.
		if (Support.closeEditors(null)) {
			if (Support.closeAllISQLWindows()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * This is called when the plug-in provider is to be unloaded.
	 */
	public void shutdown() {
		// Connections are dropped before the container is unregistered. The mode manager releases
		// its resources before _releaseResources clears the reference to it.
		Support.disconnectAll();
		Support.getViewerSupport().unregisterTopLevelContainer(_providerBO, this);
		_modeManager.releaseResources();
		_releaseResources();
	}

	/**
	 * Connect to the selected item.
	 * 
	 * @param frame
	 *            the frame containing the window. Can be null.
	 */
	public void connect(JFrame frame) {
		// Mode 1 must be accepted before connecting. If the mode manager refuses the switch, the
		// connect dialog is not shown.
		if (!_modeManager.setMode((byte) 1)) {
			return;
		}
		Support.connect(frame, null, true, true, true);
	}

	/**
	 * Disconnect from the selected item. Call this method to disconnect from
	 * the database.
	 * 
	 * @param frame
	 *            the frame containing the window. Can be null.
	 * @param ucClientData
	 *            user content data. This is the client data previously specifed
	 *            with setUserContent
	 */
	public void disconnect(JFrame frame, Object ucClientData) {
		// ucClientData must be the Database passed as user content. Any other type fails the cast.
		Support.disconnect((Database) (ucClientData), true);
	}

	private static final int MIN_VIEWER_VERSION = 500;
	private static final String STR_MIN_VIEWER_VERSION = "5.0.0";

	/**
	 * This is called to determine if the provider supports the notion of
	 * connection profiles.
	 * 
	 * @return true if provider supports connection profiles
	 */
	public boolean supportsConnectionProfiles() {
		return true;
	}

	/**
	 * This is called by the viewer when the user requests to edit a connection
	 * profile.
	 * 
	 * @param frame
	 *            the frame containing the window. Can be null.
	 * @param profile
	 *            the profile to use for reading and writing values
	 * @return true if the profile was saved, false if the user cancelled
	 */
	public boolean editConnection(JFrame frame, SCProfile profile) {
		AbstractConnectionInfo ci;
		LogonSource[] lss;
		int preferredIndex;

		// When the profile holds no readable connection info, the stored defaults are offered,
		// along with the preferred index returned through oref. Otherwise the profile's own
		// settings are the only logon source, at index 0.
		ci = _loadConnectionInfo(profile);
		if (ci == null) {
			ObjectRef oref = new ObjectRef();
			lss = Support.getConnectionDefaults(true, false, true, oref);
			// getConnectionDefaults must leave an Integer in oref.object. A missing value makes
			// this cast or unboxing fail.
			preferredIndex = ((Integer) oref.object).intValue();
		} else {
			lss = new LogonSource[1];
			lss[0] = Support.createLogonSource(ci);
			preferredIndex = 0;
		}

		ConnectionClient cc = new ConnectionClient(false, false);

		LogonDialogFactory.create(frame, Support
				.getString("WINT_EDIT_CONNECTION_PROFILE"), frame
				.getIconImage(), lss, preferredIndex, cc, 0);
		// The outcome is read from cc after this call. On cancel, neither the profile nor the
		// defaults are changed.
		if (!cc.isOK()) {
			return false;
		}

		ci = cc.getConnectionInfo();

		// The profile is written before the connection defaults are updated. If the info type is
		// not saved, this method still returns true.
		_saveConnectionInfo(profile, ci);
		Support.updateConnectionDefaults(true, true, ci);
		return true;
	}

	/**
	 * This is called by the viewer to restore a connection from a saved
	 * profile.
	 * 
	 * @param frame
	 *            the frame containing the window. Can be null.
	 * @param profile
	 *            the profile to use for reading and writing values
	 * @return true if restored successfully
	 */
	public boolean restoreConnection(JFrame frame, SCProfile profile) {
		AbstractConnectionInfo ci;

		// A missing, incomplete or unknown-type profile is reported as an error rather than
		// falling back to defaults.
		ci = _loadConnectionInfo(profile);
		if (ci == null) {
			Support.showError(frame, Support
					.getString("ERRM_RESTORING_CONN_PROF"));
			return false;
		}

		if (_modeManager.setMode((byte) 1)) {
			// Success means Support.connect returned a non-null result.
			return Support.connect(frame, ci, false, true, true) != null;
		} else {
			return false;
		}
	}

	/**
	 * This is called when the viewer is requesting to bring up help text for
	 * the specified provider.
	 * 
	 * @return an SQLAnyMenu containing the menu items as well as associated
	 *         submenus.
	 */
	public SCMenu getHelpMenu() {
		SQLAnyMenu children;

		// The help menu is built once and cached. The Registry and OEM update checks are evaluated
		// only on the first call.
		if (_helpMenu != null) {
			return _helpMenu;
		}

		children = new SQLAnyMenu(ProviderBO.ICON_MLPLUGIN,
				Support.getString("HLPM_MNAM_MOBILINK_10"));
		_helpMenu = new SQLAnyMenu();

		// Help Topics
		children.addItem(new SQLAnyMenuItem(HELP, null, Support
				.getString("HLPM_MENU_HELP_TOPICS"), Support
				.getString("HLPM_MHNT_HELP_TOPICS")));
		// Online Resources
		if (Registry.isInstalled()) {
			children.addItem(new SQLAnyMenuItem(HELP_RESOURCES, null, Support
					.getString("HLPM_MENU_ONLINE_RESOURCES"), Support
					.getString("HLPM_MHNT_ONLINE_RESOURCES")));
		}
		// This no-argument item is added between the help groups whatever the checks above return.
		children.addItem(new SQLAnyMenuItem());
		if (OEMSupport.getOEMSupport().getCheckForUpdates()) {
			children.addItem(new SQLAnyMenuItem(HELP_CHECK_FOR_SOFTWARE_UPDATES,
					null, Support
							.getString("HLPM_MENU_CHECK_FOR_SOFTWARE_UPDATES"),
					Support
							.getString("HLPM_MHNT_CHECK_FOR_SOFTWARE_UPDATES")));

			children.addItem(new SQLAnyMenuItem(HELP_CONFIGURE_UPDATE_CHECKER,
					null, Support
							.getString("HLPM_MENU_CONFIGURE_UPDATE_CHECKER"),
					Support
							.getString("HLPM_MHNT_CONFIGURE_UPDATE_CHECKER")));
		}

		_helpMenu.addItem(children);
		return _helpMenu;
	}

	/**
	 * This is called when the user chooses an item from the help menu.
	 * 
	 * @param frame
	 *            the frame containing the window. Can be null.
	 * @param command
	 *            the id of the command to perform
	 */
	public void onHelpCommand(JFrame frame, int command) {
		// Help ids 3001–3004 reuse the numbers of the top-level menu ids. They are told apart only
		// because each menu has its own handler.
		switch (command) {
		case HELP:
			Support.showOnlineBooks(frame);
			return;

		case HELP_RESOURCES:
			Support.showHelpResources(getDisplayName(), getProviderIcon());
			return;

		case HELP_CHECK_FOR_SOFTWARE_UPDATES:
			MLUpdateService.showCheckForUpdatesDialog(frame);
			return;

		case HELP_CONFIGURE_UPDATE_CHECKER:
			MLUpdateService.openCustomizer(frame);
			return;

		default:
			return;
		}
	}

	/**
	 * This is called by the viewer to get the context menu for an item that is
	 * selected.
	 * 
	 * @param cookiePath
	 *            an array of cookies for the selected item
	 * @return an SQLAnyMenu containing the menu items (can be null)
	 */
	public SCMenu getContextExtensionMenu(String[] cookiePath) {
		return null;
	}

	/**
	 * This is called by the viewer when a user chooses an item from a context
	 * menu.
	 * 
	 * @param frame
	 *            the frame containing the window. Can be null.
	 * @param command
	 *            the id of the command to perform
	 * @param cookies
	 *            objects that are clues as to what is selected
	 * @param ucClientData
	 *            data that was supplied from getUserContent
	 */
	public void onCommand(JFrame frame, int command, Enumeration cookies,
			Object ucClientData) {
		switch (command) {
		// 210 and 211 only change the initial expansion of the welcome task list. They do nothing
		// if getWelcomeTasks has not yet built it.
		case 210:
			// show welcome tasks
			if (_taskList != null) {
				_taskList.setInitiallyExpanded(true);
			}
			break;

		case 211:
			// hide welcome tasks
			if (_taskList != null) {
				_taskList.setInitiallyExpanded(false);
			}
			break;

		default:
            // Handle the welcome task commands.
            switch (command) {
            // Welcome task ids come from getWelcomeTasks. In this handler 3002 is the
            // administration task, not OPEN_ISQL.
            case 3002:
                if (_modeManager.setMode((byte) 1)) {
                    // With no connected database for the registered connections, the connect
                    // dialog is shown instead of selecting the provider node.
                    if (MLConnection.getConnectedDatabasesForRegisteredConnections().isEmpty()) {
                        connect(frame);
                        break;
                    }
                    _providerBO.select();
                }
                break;

            case 3003:
                // Create and open model both need mode 0. The provider node is selected before the
                // command is forwarded to it.
                if (_modeManager.setMode((byte) 0)) {
                    _providerBO.select();
                    _providerBO.onCommand(frame, command, cookies, 0);
                }
                break;

            case 3004:
                if (_modeManager.setMode((byte) 0)) {
                    _providerBO.select();
                    _providerBO.onCommand(frame, command, cookies, 0);
                }
                break;

            default:
                break;
            }
            break;
		} // switch
	}

	/**
	 * This is called by the viewer to get any property page extensions
	 * associated with an item
	 * 
	 * @param item
	 *            the property sheet object
	 * @param dialog
	 *            the SCDialogSupport object that allows the provider to access
	 *            functionality of the opening dialog
	 * @return an array of SCPageController objects or null if this provider has
	 *         no
	 *         extension pages to add
	 */
	public SCPageController[] getPropertyExtensionPages(SCItem2 item,
			SCDialogSupport dialog) {
		return null;
	}

	/**
	 * This is called to obtain the provider's copyright message.
	 * 
	 * @return provider's copyright message
	 */
	public String getCopyrightMessage() {
		return Support.getString("MLPLUG_COPYRIGHT");
	}

	/**
	 * This is called by the viewer to obtain the provider's icon.
	 * 
	 * @return provider icon or null for no icon
	 */
	public Icon getProviderIcon() {
		return ProviderBO.ICON_MLPLUGIN;
	}

	/**
	 * This is called by the viewer to obtain the text for the provider's
	 * connections menu item.
	 * 
	 * @return provider connections menu item text
	 */
	public String getProviderConnectionsMenuItemText() {
		return Support.getString("CONM_MENU_MOBILINK_10");
	}

	/**
	 * This is called by the viewer to obtain whether this provider
	 * supports connecting to database objects.
	 * 
	 * @return true if this provider supports connecting to database objects
	 */
	public boolean supportsConnecting() {
		return true;
	}

	/**
	 * This is called by the viewer to notify the provider that the bottom
	 * JComponent has been/is in the process of being made visible/invisible.
	 * 
	 * @param visible
	 *            true if the bottom JComponent is or was visible and
	 *            false if it is or was invisible
	 */
	public void bottomJComponentVisibilityChanged(boolean visible) {
	}

	/**
	 * This is called by the viewer after startup with the command-line
	 * arguments that the viewer did not process itself. The first argument
	 * naming a sync model file (.mlsm) is opened.
	 * 
	 * @param args
	 *            the list of command-line arguments that the viewer did not
	 *            understand
	 * @return false if a sync model file argument was found, true otherwise
	 */
	public boolean startupCompleted(String[] args) {
		try {
			Support.getViewerSupport().startWait();

			for (String arg : args) {
				if (arg != null && arg.length() != 0) {
					// Quotes are stripped so a quoted path still matches. Arguments that become
					// empty, start with '-', or do not end in ".mlsm" (case-sensitive) are
					// skipped.
					String path = arg.replace("\"", "");
					if (path.length() > 0 && path.charAt(0) != '-' && path.endsWith(".mlsm")) {
						// Only the first matching argument is opened. The result is false even if
						// opening fails, and the recent list is saved only on success.
						if (_providerBO.openSyncModel(Support.getViewerFrame(), path)) {
							_providerBO.saveRecentlyUsedSyncModels();
						}
						return false;
					}
				}
			}

			return true;

		} finally {
			// Always paired with startWait, including on an early return or an exception.
			Support.getViewerSupport().endWait();
		}
	}

	// SCMenuExtender community

	/**
	 * This is called by the viewer at initialization time to obtain a
	 * top-level menu to add.
	 * 
	 * @return an SCMenu containing the menu items (can be null) and
	 *         associated submenus
	 */
	public SCMenu getTopLevelMenu() {
		// The tools menu is built once and cached. The ODBC Administrator item is added only on
		// Windows.
		if (_toolsMenu != null) {
			return _toolsMenu;
		}

		_toolsMenu = new SQLAnyMenu(ProviderBO.ICON_MLPLUGIN, Support
				.getString("EXTM_MNAM_MOBILINK_10"));
		_toolsMenu.addItem(new SQLAnyMenuItem(SETUP_SYNC,
				SyncModelBO.ICON_SYNCMODEL, Support
						.getString("EXTM_MENE_SETUP_SYNC"), Support
						.getString("EXTM_MHNT_SETUP_SYNC")));
		_toolsMenu.addItem(new SQLAnyMenuItem());
		_toolsMenu.addItem(new SQLAnyMenuItem(OPEN_ISQL, Support.ICON_ISQL,
				Support.getString("EXTM_MENU_OPEN_INTERACTIVE_SQL"),
				Support.getString("EXTM_MHNT_OPEN_INTERACTIVE_SQL")));

		if (Platform.isWindows()) {
			_toolsMenu.addItem(new SQLAnyMenuItem(OPEN_ODBC_ADMIN,
					Support.ICON_ODBC, Support
							.getString("EXTM_MENU_OPEN_ODBC_ADMINISTRATOR"),
					Support
							.getString("EXTM_MHNT_OPEN_ODBC_ADMINISTRATOR")));
		}
		_toolsMenu.addItem(new SQLAnyMenuItem());
		_toolsMenu.addItem(new SQLAnyMenuItem(PREFERENCES,
				Support.ICON_BLANK, Support
						.getString("EXTM_MENU_PREFERENCES"), Support
						.getString("MHNT_PREFERENCES")));

		return _toolsMenu;
	}

	/**
	 * This is called by the viewer when the user chooses an item from the
	 * top-level menu added by the provider.
	 * 
	 * @param frame
	 *            the frame containing the viewer window
	 * @param command
	 *            the id of the command to perform
	 * @param dialogData
	 *            optional user-defined object that was returned from
	 *            SCEditorDialog.createDialog(). This item is ignored for
	 *            non-modal
	 *            dialogs. If createDialog is not called for modal dialogs in
	 *            SCEditor.onGetTopLevelMenuData then this parameter will be
	 *            null
	 */
	public void onCommand(JFrame frame, int command, Object dialogData) {
		switch (command) {
		case SETUP_SYNC:
			// The setup wizard runs only if mode 0 is accepted. The recent models list is saved
			// only when the wizard reports success.
			if (Support.getModeManager().setMode((byte) 0)) {
				if (SyncModelWizard.showDialog(frame, _providerBO)) {
					_providerBO.saveRecentlyUsedSyncModels();
				}
			}
			break;

		case OPEN_ISQL:
			Support.openISQL(frame, null, null, false, (byte) 2);
			break;

		case OPEN_ODBC_ADMIN:
			ODBCUtils.openODBCAdministrator(frame);
			break;

		case PREFERENCES:
			PluginPreferencesProperties.showDialog(frame);
			break;

		default:
			break;
		}
	}

	// SCWelcomeTaskDialog community

	/**
	 * This is called by the viewer at initialization time to obtain an
	 * SCTaskList
	 * used to fill in the first time user tasks dialog.
	 * 
	 * @return an SCTaskList that is used to fill in the Welcome dialog
	 */
	public SCTaskList getWelcomeTasks() {
		// The task list is built once. Its ids 3003, 3004 and 3002 must match the welcome cases in
		// onCommand(JFrame, int, Enumeration, Object).
		if (_taskList == null) {
			SCTaskItem[] tasks = new SCTaskItem[] {
					new DefaultSCTaskItem(3003, Support
									.getString("TASK_PLUGIN_CREATE_MODEL"),
							SQLAnyImageLoader.getImageIcon("newsyncmodel",
									1001), null),
					new DefaultSCTaskItem(3004, Support
									.getString("TASK_PLUGIN_OPEN_MODEL"),
							SQLAnyImageLoader.getImageIcon("open",
									1001), null),
					new DefaultSCTaskItem(3002, Support
									.getString("TASK_PLUGIN_ADMIN"),
							SQLAnyImageLoader.getImageIcon("modeadmin",
									1001), null), };

			_taskList = new DefaultSCTaskList(getDisplayName(), tasks, null,
					true);
		}
		return _taskList;
	}

	// private methods

	private AbstractConnectionInfo _loadConnectionInfo(SCProfile profile) {
		AbstractConnectionInfo ci;
		String type;
		String settings;

		// Returns null when the type or the settings key is missing, or the type is neither known
		// string. Callers treat null as "no stored connection".
		type = profile.readString(STR_CONN_PROF_TYPE);
		if (type == null) {
			return null;
		}

		settings = profile.readString(STR_CONN_PROF_SETTINGS);
		if (settings == null) {
			return null;
		}

		if (type.equals(STR_CONN_PROF_TYPE_SQL_ANYWHERE)) {
			ci = new ASAConnectionInfo();
		} else if (type.equals(STR_CONN_PROF_TYPE_GENERIC_ODBC)) {
			ci = new GenericConnectionInfo();
		} else {
			return null;
		}

		ci.deserialize(settings);
		return ci;
	}

	private void _saveConnectionInfo(SCProfile profile, AbstractConnectionInfo ci) {
		// Only info types 0 and 2 are stored. Any other type writes nothing, so the profile keeps
		// whatever it held before. The type strings must match those _loadConnectionInfo compares
		// against.
		switch (Support.getConnectionInfoType(ci)) {
		default:
			// unsupported connection type; nothing is saved
			return;
		case 0:
			profile.writeString(STR_CONN_PROF_TYPE,
					STR_CONN_PROF_TYPE_SQL_ANYWHERE);
			break;
		case 2:
			profile.writeString(STR_CONN_PROF_TYPE,
					STR_CONN_PROF_TYPE_GENERIC_ODBC);
			break;
		}

		// Settings are written only after a known type has been written.
		profile.writeString(STR_CONN_PROF_SETTINGS, ci.serialize());
	}

	private void _releaseResources() {
		_providerBO = null;
		_modeManager = null;
		_helpMenu = null;
	}

	// data members

	private static final String STR_PLUGIN_ID = "mobilink1000";
	/**
	 * Builds "10.0.0.2465" from the four parts joined by '.'.
	 */
	private static final String STR_DISPLAY_VERSION = ((Integer) 10).toString()
			+ '.' + ((Integer) 0).toString() + '.' + ((Integer) 0).toString()
			+ '.' + ((Integer) 2465).toString() + "";

	/**
	 * IDs for top-level menu items
	 */

	static final int SETUP_SYNC = 3001;
	/**
	 * Top-level menu ids. 3002–3004 are also used by the help menu and the welcome tasks, each in
	 * its own handler.
	 */
	static final int OPEN_ISQL = 3002;
	static final int OPEN_ODBC_ADMIN = 3003;
	static final int PREFERENCES = 3004;

	/**
	 * IDs for help menu items
	 */
	static final int HELP = 3001;
	private static final int HELP_RESOURCES = 3002;
	private static final int HELP_CHECK_FOR_SOFTWARE_UPDATES = 3003;
	private static final int HELP_CONFIGURE_UPDATE_CHECKER = 3004;

	private ProviderBO _providerBO;
	private ModeManager _modeManager;

	private SQLAnyMenu _toolsMenu;
	private SQLAnyMenu _helpMenu;

	private DefaultSCTaskList _taskList;

	/**
	 * Profile keys and type values. Changing them makes profiles saved earlier unreadable, and
	 * _loadConnectionInfo then returns null.
	 */
	private static final String STR_CONN_PROF_TYPE = "ConnectionProfileType";
	private static final String STR_CONN_PROF_SETTINGS = "ConnectionProfileSettings";
	private static final String STR_CONN_PROF_TYPE_SQL_ANYWHERE = "SQL Anywhere";
	private static final String STR_CONN_PROF_TYPE_GENERIC_ODBC = "Generic ODBC";

}
