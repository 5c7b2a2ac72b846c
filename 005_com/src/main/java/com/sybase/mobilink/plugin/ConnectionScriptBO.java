/*
 * A tree item for one connection script, shown by its version and event name. It fills the list
 * columns from the script and shows a single details tab, a ScriptEditorPanel that is created on
 * first use and released in close. The context menu depends on which details tab is selected.
 * onCommand sends each command to this item, to the parent ConnectionScriptSetBO, to the provider
 * BO or to the editor panel's item. After a delete or an unshare that can affect shared scripts,
 * the parent set is refreshed.
 */
package com.sybase.mobilink.plugin;

import com.sybase.central.DefaultSCTaskItem;
import com.sybase.central.DefaultSCTaskList;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCSearchOption;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.central.editor.SCEditor;
import com.sybase.mobilink.Database;
import com.sybase.mobilink.MLConnection;
import com.sybase.mobilink.MLException;
import com.sybase.mobilink.Script;
import com.sybase.mobilink.ConnectionScript;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.PrintingDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.TreeSet;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

class ConnectionScriptBO extends SQLAnyBaseContainer {

    static final ImageIcon ICON_CONNSCRIPT =
	SQLAnyImageLoader.getImageIcon("connscript",1001);
    static final ImageIcon ICON_CONNSCRIPT_L =
	SQLAnyImageLoader.getImageIcon("connscript",1002);

    private static final String STR_COLON_SPACE	= ": ";
    /**
     * Private task command ids. onCommand matches them, and getSCTaskLists uses them for its task
     * items.
     */
    static final int WORK_WITH_DB	= 3017;
    static final int HELP_ON_CONN_SCRIPTS	= 3018;

    /***************************************************************************
     *
     * B U S I N E S S   O B J E C T S
     *
     **************************************************************************/
    private	ScriptEditorPanel	_scriptEditorPanel;
    /**
     * The parent folder. It supplies the creation menu, the database BO and refresh. It is set in
     * the constructor and cleared in releaseResources.
     */
    private	ConnectionScriptSetBO	_scriptSetBO;
    private	ConnectionScript	_script;

    /***************************************************************************
     *
     * S T A T I C   M E T H O D S
     *
     **************************************************************************/
    static String getDisplayName(ConnectionScript theScript) {
	return getDisplayName(theScript.getVersionName(),
			      theScript.getEventName());
    }

    /**
     * The version name and the event name are combined by SQLAnyUtils.buildNameWithUser. The same
     * pair is also used for the item name in the constructor.
     */
    static String getDisplayName(String versionName, String eventName) {
	return SQLAnyUtils.buildNameWithUser(versionName, eventName);
    }


    /**
     * The script's language: "SQL", "Java" or ".NET" (long names are the statement-type
     * names).
     */
    static String getDisplayLanguage(Script theScript, boolean longName) {
	// A language code outside the three shown gets a generic "unknown" label, whatever the value
	// of longName.
	switch (theScript.getLanguage()) {
	case Script.LANGUAGE_SQL:
	    return Support.getString(longName ? "TBLC_SQL_STATEMENT" : "LABL_SQL");
	case Script.LANGUAGE_JAVA:
	    return Support.getString(longName ? "TBLC_JAVA_STATEMENT" : "LABL_JAVA");
	case Script.LANGUAGE_DOT_NET:
	    return Support.getString(longName ? "TBLC_DOT_NET_STATEMENT" : "LABL_DOT_NET");
	default:
	    return Support.getString("TBLC_UNKNOWN_STATEMENT_TYPE_PARENTHESIZED");
	}
    }

    /***************************************************************************
     *
     * C O N S T R U C T O R S
     *
     **************************************************************************/
    ConnectionScriptBO(ConnectionScriptSetBO scriptSetBO, ConnectionScript theScript) {
	super(getDisplayName(theScript), false, scriptSetBO,
	      new MLScriptable(theScript));

	_scriptSetBO	= scriptSetBO;
	_script		= theScript;
    }

    /***************************************************************************
     *
     * P U B L I C   M E T H O D S
     *
     **************************************************************************/
    ConnectionScriptSetBO getConnectionScriptSetBO() {
	return _scriptSetBO;
    }

    ConnectionScript getConnectionScript() {
	return _script;
    }

    /**
     * Created lazily and then reused. close releases the panel and sets the field to null, so the
     * next call builds a fresh panel.
     */
    ScriptEditorPanel getScriptEditorPanel() {
	if (_scriptEditorPanel != null) {
	    return _scriptEditorPanel;
	}

	_scriptEditorPanel = new ScriptEditorPanel(this);
	return _scriptEditorPanel;
    }


    String getDisplayLanguage(boolean longName) {
	return getDisplayLanguage(_script, longName);
    }

    String getDisplaySharedVersions() {
	// A script with no shared-versions set gets an empty string rather than null.
	String	str		= "";
	TreeSet	sharedVersions	= _script.getSharedVersions();
	if (sharedVersions != null) {
	    str = SQLAnyUtils.buildDisplayStringList(sharedVersions);
	}
	return str;
    }

    //----------------------------------------------------------------------
    public Icon getLargeImage() {
	return ICON_CONNSCRIPT_L;
    }

    public void deleteItems(JFrame frame, ArrayList items, boolean confirm) {
	// Set when any selected script is shared, before its delete is tried. The parent set is then
	// refreshed even if that delete throws, because the refresh sits outside the try.
	boolean deletedSharedScript = false;
	if (confirm && !DeleteObjectsDialog.showDialog(frame, items)) {
		return;
	}

	try {

	    int count = items.size();
	    // The first MLException stops the loop. Scripts before it stay deleted, and the scripts
	    // after it are not touched.
	    for (int i = 0; i < count; i++) {
		ConnectionScriptBO connectionScriptBO = (ConnectionScriptBO) items.get(i);
		ConnectionScript	ts = connectionScriptBO.getConnectionScript();
		if (!deletedSharedScript && ts.isShared()) {
		    deletedSharedScript = true;
		}
		ts.delete();
		connectionScriptBO.remove();
	    }
	} catch (MLException e) {
	    Support.showMLException(frame, e,
		Support.getString("CONNSCRIPT_ERRM_DELETE_FAILED"));
	}

	// Refresh the referenced table if a shared script was deleted
	if (deletedSharedScript) {
	    _scriptSetBO.refresh();
	}
    }

    //----------------------------------------------------------------------
    //     SC Lifecycle management
    //----------------------------------------------------------------------
    public boolean open() {
	// Always reports success, and populate adds nothing. The item has no children to load.
	return true;
    }

    //----------------------------------------------------------------------
    public void populate() throws SQLAnyException {
    }

    //----------------------------------------------------------------------
    public SCProfile getSCProfile() {
	return Support.getProfile();
    }

    //----------------------------------------------------------------------
    public void close() {
	// The editor panel is released before the superclass closes. Setting it to null makes
	// getScriptEditorPanel build a new one the next time it is asked.
	if (_scriptEditorPanel != null) {
	    _scriptEditorPanel.releaseAllResources();
	    _scriptEditorPanel = null;
	}
	super.close();
    }

    //----------------------------------------------------------------------
    //     Item Organization
    //----------------------------------------------------------------------
    /** The creation commands are those of the connection scripts folder. */
    public SCMenu getCreationMenu() {
	// Creating a script from this item offers the same menu and buttons as its parent folder.
	return _scriptSetBO.getCreationMenu();
    }

    public SCToolBarButton[] getCreationToolBarButtons() {
	return _scriptSetBO.getCreationToolBarButtons();
    }

    public Object[] getDetailsPanels(JFrame frame) {
	// The panel array is built once and cached in the inherited _detailsPanels field.
	if (_detailsPanels != null) {
	    return _detailsPanels;
	}

	// add any other detail panel tabs as needed
	_detailsPanels = new Object[] {
	    getScriptEditorPanel()
	};
	return _detailsPanels;
    }

    //----------------------------------------------------------------------
    public SCTaskList[] getSCTaskLists() {
	// Two task lists are built: the list of connected databases, and an "other" list with a
	// work-with-database task and a help task. The work-with-database label is formatted with this
	// script's database display name.
	String databaseDisplayName =
		_scriptSetBO.getDatabaseBO().
		getDatabase().getDisplayName();

	DefaultSCTaskItem[] otherTaskItems = new DefaultSCTaskItem[] {
	    new DefaultSCTaskItem(WORK_WITH_DB,
		MessageText.format(Support.getString("TASK_WORK_WITH_DB"),
		    new Object[] { databaseDisplayName } ),
		_scriptSetBO.getDatabaseBO().getImage(true),
		null),
	    new DefaultSCTaskItem(HELP_ON_CONN_SCRIPTS,
		Support.getString("TASK_HELP_ON_CONN_SCRIPTS"),
		SQLAnyImageLoader.getImageIcon("help16.png", 1006),
		null)
	};

	DefaultSCTaskList otherTaskList =
	    ProviderBO.getOtherTaskList(otherTaskItems);

	return new DefaultSCTaskList[] {
	    ProviderBO.getAllConnectedDatabasesTaskList(
		    _scriptSetBO.getDatabaseBO().
			getDatabase()),
	    otherTaskList
	};
    }

    //----------------------------------------------------------------------
    public Icon getImage(boolean largeImage) {
	return ICON_CONNSCRIPT;
    }

    //----------------------------------------------------------------------
    public String getDisplayName(int displayColumn) {
	// Columns 2 and 4 turn the numeric ids into text. Column 6 shows deployment as a yes/no
	// string, and column 7 the shared versions. Indexes outside 0 to 7 give an empty string.
	switch(displayColumn) {
	case 0:
	    return getDisplayName();
	case 1:
	    return _script.getVersionName();
	case 2:
	    return String.valueOf(_script.getVersionId());
	case 3:
	    return _script.getEventName();
	case 4:
	    return String.valueOf(_script.getScriptId());
	case 5:
	    return getDisplayLanguage(false);
	case 6:
	    return Support.getYesNoTableString(_script.isDeployed());
	case 7:
	    return getDisplaySharedVersions();
	}
	return "";
    }

    /***************************************************************************
     *
     *	C O M M O N   C O M M A N D   P R O C E S S I N G
     *
     **************************************************************************/
    public SCMenu getContextMenu(boolean forSCTaskPane,
	Enumeration selectedItems) {

	SQLAnyMenu menu = new SQLAnyMenu();

	// Save and Revert (3004 and 3005) appear only when the menu is not for the task pane and the
	// Script details tab is selected.
	if (!forSCTaskPane && _isScriptTabPageSelected()) {
	    menu.addItem(new SQLAnyMenuItem(3004,
		Support.ICON_SAVE_TO_DB,
		Support.getString("SCRIPT_CTXT_MENU_SAVE"),
		Support.getString("SCRIPT_CTXT_MHNT_SAVE"),
		KeyStroke.getKeyStroke(KeyEvent.VK_S,
                Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
	    menu.addItem(new SQLAnyMenuItem(3005,
		Support.getString("SCRIPT_CTXT_MENU_REVERT"),
		Support.getString("SCRIPT_CTXT_MHNT_REVERT")));
	    menu.addItem(new SQLAnyMenuItem());
	}

	// Print uses a different command by context. With the Script tab selected it uses 3006, which
	// goes to the editor panel. Otherwise it uses 3008, which prints the selected scripts through
	// _printItems.
	if (_isScriptTabPageSelected()) {
	    menu.addItem(new SQLAnyMenuItem(3006,
		Support.ICON_PRINT,
		Support.getString("SCRIPT_CTXT_MENE_PRINT"),
		Support.getString("SCRIPTEDIT_CTXT_MHNT_PRINT"),
		KeyStroke.getKeyStroke(KeyEvent.VK_P,
		    Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
	} else {
	    menu.addItem(new SQLAnyMenuItem(3008,
		Support.ICON_PRINT,
		Support.getString("SCRIPT_CTXT_MENE_PRINT"),
		Support.getString("MHNT_PRINT"),
		KeyStroke.getKeyStroke(KeyEvent.VK_P,
		    Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
	}
	menu.addItem(new SQLAnyMenuItem());

	SQLAnyMenuItem unshareItem =
	    new SQLAnyMenuItem(3009,
		Support.getString("SCRIPT_CTXT_MENU_UNSHARE"),
		Support.getString("SCRIPT_CTXT_MHNT_UNSHARE"));
	// Unshare is always listed, but it is enabled only when this script is shared.
	unshareItem.setEnabled(_script.isShared());
	menu.addItem(unshareItem);

	menu.addItem(new SQLAnyMenuItem());

	menu.addItem(new SQLAnyMenuItem(3010,
	    Support.getString("SCRIPT_CTXT_MENU_EDIT_IN_NEW_WINDOW"),
	    Support.getString("SCRIPT_CTXT_MHNT_EDIT_IN_NEW_WINDOW"),
	    KeyStroke.getKeyStroke(KeyEvent.VK_E,
                Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
	menu.addItem(new SQLAnyMenuItem());

	menu.addItem(new SQLAnyMenuItem(101,
		Support.ICON_CUT,
		Support.getString("SCRIPT_CTXT_MENU_CUT"),
		Support.getString("MHNT_CUT")));
	menu.addItem(new SQLAnyMenuItem(102,
		Support.ICON_COPY,
		Support.getString("SCRIPT_CTXT_MENU_COPY"),
		Support.getString("MHNT_COPY")));
	menu.addItem(new SQLAnyMenuItem(106,
		Support.ICON_DELETE,
		Support.getString("SCRIPT_CTXT_MENU_DELETE"),
		Support.getString("MHNT_DELETE")));

	menu.addItem(new SQLAnyMenuItem());
	menu.addItem(new SQLAnyMenuItem(107,
		Support.ICON_PROPERTIES,
		Support.getString("SCRIPT_CTXT_MENU_PROPERTIES"),
		Support.getString("MHNT_PROPERTIES")));

	return menu;
    }

    //----------------------------------------------------------------------
    public int getEnabledViewerToolBarButtons(Enumeration selectedItems) {
	return 108;
    }

    //----------------------------------------------------------------------
    public void onCommand(JFrame frame, int commandID,
			  Enumeration selectedItems, int buttonOptions) {

	// Cut, copy, delete and properties are handled here. The new-script command goes to the parent
	// folder, and 3150 to 3152 go to the provider BO.
	switch(commandID) {
	case 101:
	    cutItems(frame, selectedItems);
	    break;
	case 102:
	    copyItems(frame, selectedItems);
	    break;
	case 106:
	    deleteItems(frame, selectedItems);
	    break;
	case 107:
	    ConnectionScriptProperties.showDialog(frame, this);
	    break;

	case ConnectionScriptSetBO.NEW_CONNSCRIPT:
	    _scriptSetBO.onCommand(frame, commandID, selectedItems, buttonOptions);
	    break;

	//----------------------------------------------------------------------
	case 3150:
	case 3151:
	case 3152:
	    Support.getProviderBO().onCommand(frame, commandID,
		selectedItems, buttonOptions);
	    break;

	//----------------------------------------------------------------------
	// commands handled by the script editor panel
	case 3002:
	case 3003:
	case 3004:
	case 3005:
	case 3006:
	case 3007:
	case 3011:
	case 3012:
	case 3013:
	case 3014:
	case 3015:
	case 3016:
	    // Editor commands, including Save, Revert and Print from the Script tab, go to the SC item
	    // of the lazily created editor panel.
	    getScriptEditorPanel().getSCItem().onCommand(
		frame, commandID, selectedItems, buttonOptions);
	    break;

	case 3008:
	    // Commands 3008 and 3009 accept batches (see isOkToBatch), so they act on the list that
	    // getBatchList builds from the selection.
	    _printItems(frame, getBatchList(3008,
				selectedItems));
	    break;

	case 3010:
	    Support.addScriptEditorFrame(new ScriptEditorFrame(this));
	    break;

	case WORK_WITH_DB:
	    _scriptSetBO.getDatabaseBO().select();
	    break;

	case HELP_ON_CONN_SCRIPTS:
	    // key is HELP_ML_TABLESCRIPT_TASK
	    Support.showHelpIndex("HELP_ML_CONNSCRIPT_TASK", frame, true);
	    break;

	case 3009:
	    _unshareItems(frame, getBatchList(3009,
				selectedItems));
	    break;

	default:
	    // currently connected databases menu commands
	    if (commandID >= 3153){
		int index = 0;
		for (Iterator i = MLConnection.
		    getConnectedDatabasesForRegisteredConnections().iterator();
		    i.hasNext(); index++) {

		    Database database = (Database) i.next();
		    if (index == commandID - 3153) {

			try {
			    // get provider bo and select desired database
			    ProviderBO providerBO = Support.getProviderBO();
			    DatabaseBO databaseBO = providerBO.getDatabaseBO(
				DatabaseBO.getDisplayName(database));
			    databaseBO.select();
			} catch (SQLAnyException ex) {
			    Support.showSQLAnyException(ex);
			}
			break;
		    }
		}
	    }
	    break;
	}
    }

    //----------------------------------------------------------------------
    public boolean isOkToBatch(int commandID) {
	// Print (3008) and unshare (3009) are always batchable. Every other id is left to the
	// superclass.
	if (commandID == 3008 ||
	    commandID == 3009) {
	    return true;
	}

	return super.isOkToBatch(commandID);
    }

    /***************************************************************************
     *
     *	C O P Y / P A S T E
     *
     **************************************************************************/
    public SCItem4 getDuplicateItem() {
	// Stays null when duplicate throws. The error is shown first, and then null is returned.
	ConnectionScriptBO retVal = null;
	try {
	    ConnectionScript connectionScriptClone = (ConnectionScript) _script.duplicate();
	    retVal = new ConnectionScriptBO(_scriptSetBO, connectionScriptClone);
	} catch (MLException e) {
	    Support.showMLException(e, Support.getString("ERRM_COPY_FAILED"));
	}
	return retVal;
    }

    public String getSCItemType() {
	return Support.getString("TBLC_CONNECTION_SCRIPT");
    }

    public void releaseResources() {
	_scriptEditorPanel	= null;
	_scriptSetBO		= null;
	_script			= null;
	super.releaseResources();
    }

    public SCSearchOption[] getSCSearchOptions() {
	return SQLAnySupport.loadSearchOptions(getSCProfile(),
	    ProviderBO.SEARCH_OPTIONS_SCRIPTS);
    }

    /***************************************************************************
     *
     * I N T E R N A L   M E T H O D S
     *
     **************************************************************************/
    private boolean _isScriptTabPageSelected() {
	// Compares the selected tab's display name with the localized Script tab name. When no tab
	// name is available, the result is false.
	String tabName = Support.getViewerSupport().getSelectedDetailsTabName();
	return (tabName != null &&
	    (tabName.equals(Support.getString("TABP_SCRIPT"))));
    }

    private void _printItems(JFrame frame, ArrayList items) {
	StringBuilder titleBuffer = new StringBuilder();
	SCEditor editor = new SCEditor();

	int count = items.size();
	for (int i = 0; i < count; i++) {
	    ConnectionScriptBO connectionScriptBO = (ConnectionScriptBO) items.get(i);
	    ConnectionScript	ts = connectionScriptBO.getConnectionScript();

	    // The name goes into the title even when reading its script fails. A failed script adds no
	    // text and no separator, and printing goes on with the next item.
	    titleBuffer.append(connectionScriptBO.getDisplayName()).append(' ');
	    try {
		editor.append(ts.getScript(true));
		// Two newlines are placed between scripts, but not after the last one. For three scripts
		// that read without error, the text is A, blank line, B, blank line, C.
		if (i < count - 1) {
		    editor.append("\n");
		    editor.append("\n");
		}
	    } catch (MLException e) {
		Support.showMLException(frame, e,
		    MessageText.format(
			Support.getString("ERRM_COULD_NOT_PRINT"),
			new Object[] { connectionScriptBO.getDisplayName() }));
	    }
	}

	// The title is empty only when no items were passed in, and then nothing is printed.
	if (titleBuffer.length() > 0) {
	    String title = titleBuffer.toString();
	    editor.print(frame, title, PrintingDialog.create(frame, title,
		editor));
	}
    }

    private void _unshareItems(JFrame frame, ArrayList items) {
	try {

	    int count = items.size();
	    // Each script is opened for edit, unshared and saved in turn. The first MLException stops
	    // the loop and leaves the later scripts shared.
	    for (int i = 0; i < count; i++) {
		ConnectionScriptBO connectionScriptBO = (ConnectionScriptBO) items.get(i);
		ConnectionScript	ts = connectionScriptBO.getConnectionScript();
		ts.beginModify();
		ts.setShared(false);
		ts.doModify();
	    }
	} catch (MLException e) {
	    Support.showMLException(frame, e,
		Support.getString("CONNSCRIPT_ERRM_MODIFY_FAILED"));
	}
	// Refresh the referenced table
	_scriptSetBO.refresh();
    }

}
