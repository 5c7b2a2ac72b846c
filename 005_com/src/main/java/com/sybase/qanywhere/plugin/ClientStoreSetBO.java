package com.sybase.qanywhere.plugin;

import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskItem;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.central.viewer.SCImageLoader;
import com.sybase.qanywhere.ClientStore;
import com.sybase.qanywhere.Database;
import com.sybase.qanywhere.QAConnection;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;

import java.awt.datatransfer.DataFlavor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * Base object for the "Client Message Stores" folder.
 */
class ClientStoreSetBO extends SQLAnyBaseContainer {

    /**
     * Creates a new BO for a "Client Message Stores" folder.
     * 
     * @param parent the parent BO for this folder.
     */
    ClientStoreSetBO(SQLAnyBaseContainer parent) {
        // The two columns are name, then host.
        super(Support.getString("CLIENT_STORES_FLDR"), true, parent);

        SQLAnyHeader[] headerInfo;
        headerInfo = new SQLAnyHeader[]{
                new SQLAnyHeader(Support.getString("TBLH_NAME"), Support
                        .getString("TBLH_NAME_TTIP"), 2, -1), new SQLAnyHeader(Support
                        .getString("TBLH_HOST"),
                        Support.getString("TBLH_HOST_TTIP"), 3, -1),};
        setHeadingInfo(headerInfo, null, 2);
    }

    /**
     * Opens the folder by populating its list of databases.
     * 
     * @return <code>true</code> if the folder was successfully opened.
     */
    public boolean open() {
        // A folder that is already opened reports success without repopulating.
        if (isOpened()) {
            return true;
        }

        try {
            populate();
            return true;
        } catch (SQLAnyException idasEx) {
            // A load failure is reported only as false; the exception itself is dropped.
            return false;
        }
    }

    /**
     * Populates the folder with client message stores.
     * 
     * @exception SQLAnyException if the contained items cannot be loaded.
     */
    @Override
    public void populate() throws SQLAnyException {
        // Once opened, later calls keep the existing items. The list is only rebuilt while the
        // folder is not marked opened.
        if (isOpened()) {
            return;
        }

        // Clearing first keeps a rebuild from listing the same store twice.
        clearItems();

        // Only connected databases that are ClientStore instances get an entry; other database
        // kinds are skipped.
        for (Database db : QAConnection.getConnectedDatabases()) {
            if (db instanceof ClientStore) {
                // The parent must be a ProviderBO; any other parent fails the cast.
                addItem(new ClientStoreBO((ProviderBO) getParent(),
                        (ClientStore) db));
            }
        }
        // The folder is marked opened only after every store has been added. If populate throws
        // part way, the folder stays unopened and the next open builds the list again.
        setOpened(true);
    }

    /**
     * Returns the profile which should be used for this object and its child
     * objects.
     * 
     * @see com.sybase.central.SCProfileSource#getSCProfile()
     */
    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    /**
     * Closes the folder by depopulating its list of databases.
     */
    @Override
    public void close() {
        super.close();
    }

    /**
     * Returns the menu used to display a list of creation menu items.
     * 
     * @return a menu with a list of creation menu items or null if the object
     *         does not have such a menu available.
     */
    public SCMenu getCreationMenu() {
        // The menu is built once and cached. Where the agent is unsupported it stays null, and
        // null is returned on every call. Command 3012 is the one onCommand answers by showing the
        // client store wizard.
        if (_creationMenu == null && QAPlugin.osSupportsAgent()) {
            _creationMenu = new SQLAnyMenu();

            _creationMenu.addItem(new SQLAnyMenuItem(
                    3012,
                    SQLAnyImageLoader.getImageIcon("qanewclientstore",
                            1004),
                    Support.getString("CLIENT_STORE_CREA_MENE_STORE"), Support
                            .getString("CLIENT_STORE_CREA_MHNT_STORE")));
        }
        return _creationMenu;
    }

    private SCToolBarButton[] _creationToolBar = null;

    /**
     * Returns the toolbar buttons used for creating new objects.
     * 
     * @return a set of toolbar buttons for creation, or null if none are
     *         available.
     */
    public SCToolBarButton[] getCreationToolBarButtons() {
        // This uses the same caching and agent condition as the creation menu, and the button
        // fires the same 3012 command.
        if (_creationToolBar == null && QAPlugin.osSupportsAgent()) {
            _creationToolBar = new SCToolBarButton[]{new SQLAnyToolBarButton(
                    3012,
                    SQLAnyImageLoader.getImageIcon("qanewclientstore",
                            1000), Support
                            .getString("CLIENT_STORE_CREA_STORE_TTIP"))};
        }
        return _creationToolBar;
    }

    /**
     * Returns the array of panels to be shown in the details area
     * 
     * @param jframe the parent frame which can be used by the panel as its
     *               parent frame
     * @return the array of panels with one panel to show all the message
     *         stores.
     */
    public Object[] getDetailsPanels(final JFrame jframe) {
        // The panel is created once; the frame argument is not used.
        if (_detailsPanels == null) {
            _detailsPanels = new Object[]{Support.createDetailsListPanel(Support
                    .getString("TABP_CLIENT_MESSAGE_STORES"))};
        }
        return _detailsPanels;
    }

    /**
     * Returns the name of the message store set.
     * 
     * @param index the master detail view index
     * @return the name the for the selected master detail view.
     */
    public String getDisplayName(int index) {
        String value = "";
        // Views 0 and 1 both show the folder name; any other index gives an empty string rather
        // than null.
        switch (index) {
            case 0:
            case 1:
                value = getDisplayName();
                break;
            default:
                value = "";
        }
        return value;
    }

    // --------------------------------------------------------------
    // ContextMenu Methods
    // --------------------------------------------------------------

    /**
     * Returns the menu used to display a list of popup menu items for this
     * folder.
     * 
     * @param onItems true if the menu should be retrieved for selected items or
     *                false if it should be retrieved for the object as a whole.
     * @param eNum    --- the object appropriate to the requesting panel
     * @return a menu with a list of popup menu items or null if the object does
     *         not have such a menu available.
     */
    public SCMenu getContextMenu(final boolean onItems, final Enumeration eNum) {
        // One cached menu serves both the folder and its selected items; onItems and eNum do not
        // change it. Its 3003 command opens the connect dialog in onCommand.
        if (_contextMenu == null) {
            _contextMenu = new SQLAnyMenu();

            _contextMenu.addItem(new SQLAnyMenuItem(
                    3003, Support.ICON_CONNECT, Support
                            .getString("QAPLUG_FOLD_CTXT_MENE_CONNECT"), Support
                            .getString("MHNT_CONNECT") // NOI18N
            ));
        }
        return _contextMenu;
    }

    // -----------------------------------------------------------------
    // Toolbar support methods
    // -----------------------------------------------------------------

    /**
     * Returns the bitmask for indicating which toolbar buttons should be
     * enabled based on the currently selected item.
     * 
     * @param eNum --- the object appropriate to the requesting panel as defined
     *             in the javadoc of the "action methods"
     * @return flags indicating which toolbar buttons should be enabled based on
     *         the currently selected items.
     */
    public int getEnabledViewerToolBarButtons(final Enumeration eNum) {
        int flags = 0;
        // Only the paste state is set here, checked against PASTABLE_CLASS_NAMES.
        flags = addPasteToMask(flags, eNum, PASTABLE_CLASS_NAMES);
        return flags;
    }

    // -----------------------------------------------------------------
    // onCommand support methods
    // -----------------------------------------------------------------

    /**
     * Handles commands that occur in the plug-in.
     * 
     * @param jframe  --- the parent frame which can be used by dialogs as their
     *                parent
     * @param command - what to do (may be from onCommand enum, or it may be
     *                internal)
     * @param eNum    --- the object appropriate to the requesting panel as
     *                defined the javadoc of the onCommand method
     * @param option  --- an option / value from the menu item
     */
    public void onCommand(final JFrame jframe, final int command,
            final Enumeration eNum, final int option) {
        // Commands not handled here fall through to the provider BO, so any new folder-level
        // command must be added above the default case.
        switch (command) {
            case 210:
            case 211:
                updateTaskListExpansionStates(command, option);
                break;
            case 3003:
                Support.connect(jframe, null, true, true, false);
                break;

            case 103:
            case 104:
            case 105:
                try {
                    pasteItems(jframe, eNum, PASTABLE_CLASS_NAMES);
                } catch (SQLAnyException idasEx) {
                    Support.showSQLAnyException(jframe, idasEx);
                }
                break;
            case 3012:
                ClientStoreWizard.showDialog(jframe, this);
                break;
            case 3013: // disconnect many
                // A null enumeration disconnects nothing, and items that are not ClientStoreBO are
                // skipped.
                if (eNum != null) {
                    Object obj = null;
                    while (eNum.hasMoreElements()) {
                        obj = eNum.nextElement();
                        if (obj instanceof ClientStoreBO) { // disconnect one
                            ClientStoreBO dbBO = (ClientStoreBO) obj;
                            // Each store is disconnected before its entry is removed from the
                            // folder.
                            dbBO.disconnect(false);
                            removeItem(dbBO);
                        }
                    }
                }
                break;
            default:
                // ask the provider BO to deal with it
                Support.getProviderBO().onCommand(jframe, command, eNum, option);
        }
    }

    // -----------------------------------------------------------------
    // Drag and Drop support methods
    // -----------------------------------------------------------------

    /**
     * Indicates whether or not the items can be dropped at the specified index.
     * 
     * @param dropIndex    the index before which the items should be dropped.
     * @param dataFlavors  an array of flavors to check support for. All flavors
     *                     must be supported.
     * @param dataObjects  an enumeration of data objects to check for
     *                     suitability.
     * @return possible actions that can be performed with the specified items.
     */
    public int queryDropItems(final int dropIndex,
            final DataFlavor[] dataFlavors, final Enumeration dataObjects) {
        int flags = 0;
        // allow drops of pastable items
        if (arePastable(dataObjects, PASTABLE_CLASS_NAMES)) {
            // Returns 1 when the dropped objects pass the same pastable check used for pasting,
            // otherwise 0.
            flags = 1;
        }
        return flags;
    }

    // ------------------------------------------------------------------

    /**
     * Will return the item script for this folder.
     * 
     * @return always null so this returns no script.
     */
    public String getItemScript() {
        return null;
    }

    /**
     * This list is shared by the paste mask, pasting and drop checks, so all three accept the same
     * classes.
     */
    static final String[] PASTABLE_CLASS_NAMES = new String[]{"com.sybase.qanywhere.plugin.TableBO",};

    /**
     * Releases any resources which were allocated for this object.
     */
    @Override
    public void releaseResources() {
        if (_taskLists != null) {
            // The cached task list array is emptied and dropped; the next getSCTaskLists call
            // builds a new one.
            Arrays.fill(_taskLists, null);
            _taskLists = null;
        }
        _pasteMenuItem = null;
        // Local references are cleared before the superclass releases its own resources.
        super.releaseResources();
    }

    private SQLAnyMenuItem _pasteMenuItem;

    /**
     * Caches the array of task lists that should used for this object instead
     * of the default task lists.
     */
    private TaskList _taskLists[] = null;

    /**
     * Returns an array of task lists to display for this object.
     * 
     * @return an array of task lists to display for this object.
     */
    public SCTaskList[] getSCTaskLists() {
        // The task lists are rebuilt on every call, so the connected-store entries match the
        // current connections. The slots of the previous array are cleared first to drop its
        // references.
        if (_taskLists != null) {
            // arrays made explicit & available for gc
            Arrays.fill(_taskLists, null);
        }

        // add "Client Message Stores" task list
        TaskList clientStoreTaskList = new TaskList(Support
                .getString("TSKL_CLIENT_STORE"),
                new SCTaskItem[]{ // tasks for 'client store' task list
                new TaskItem(3012,
                            Support.getString("TASK_CREATE_MSG_STORE"),
                            SQLAnyImageLoader.getImageIcon("qanewclientstore",
                                    1001), null),},
                null, // no description
                true); // but provide the initial expand/collapse

        // add "Connected Message Stores" task list
        TaskList connectedStoreTaskList = ConnectedStoreTaskList
                .getConnectedStoreTaskList(null);
        // (tasks = connected message stores + new client/server stores)

        // construct "Other" task list

        ArrayList tasks = new ArrayList();

        // The agent file task appears only where the agent is supported, matching the creation
        // menu and toolbar.
        if (QAPlugin.osSupportsAgent()) {
            // Work With Agent File
            tasks.add(new TaskItem(3023,
                        Support.getString("TASK_WORK_WITH_AGENT_FILE"), SQLAnyImageLoader.getImageIcon("qaagentcommandfile",
                                1001),
                        null));
        }

        // Work With Server Messages
        tasks.add(new TaskItem(3016,
                Support.getString("TASK_WORK_WITH_SERVER_MSG"), SQLAnyImageLoader.getImageIcon("qaserverstore",
                        1001), null));

        // Help on Client Messaging
        tasks.add(new TaskItem(3029,
                Support.getString("TASK_HELP_ON_CLIENT_MSG"), SQLAnyImageLoader.getImageIcon("help16.png",
                        1006), null));

        // Help on QAnywhere
        tasks
                .add(new TaskItem(3009, Support
                        .getString("TASK_HELP_ON_QA"), SQLAnyImageLoader.getImageIcon("help16.png", 1006), null)); // NOI18N

        // Home
        tasks
                .add(new TaskItem(3008, Support
                        .getString("TASK_HOME"), SCImageLoader.getImageIcon(
                        "scj16", 1006), // NOI18N
                        null));

        // The array is sized exactly to the list so toArray fills it in place.
        SCTaskItem[] otherTasks = new SCTaskItem[tasks.size()];
        tasks.toArray(otherTasks);
        TaskList otherTaskList = new TaskList(Support.getString("TSKL_OTHER"),
                otherTasks, null, // no description
                true); // but provide an initial expand/collapse state

        // final assembly of task lists for "Client Stores" folder
        if (connectedStoreTaskList == null) {
            _taskLists = new TaskList[]{clientStoreTaskList, otherTaskList};
        } else {
            // The order is create, connected stores, then other; the expansion states saved by
            // index depend on it.
            _taskLists = new TaskList[]{clientStoreTaskList,
                    connectedStoreTaskList, otherTaskList};
        }

        // set initial expand/collapse state as last times
        for (int i = 0; i < _taskLists.length; i++ ) {
            // Expansion state is looked up by position, not by list. With three lists, index 1 is
            // the connected-stores list; with two, index 1 is the "Other" list. Reordering the
            // array moves saved states onto other lists.
            _taskLists[i].setInitiallyExpanded(getTaskListExpansionState(i));
        }

        return _taskLists;
    }

    public Icon getImage(boolean open) {
        // The same icon is returned whether the folder is open or closed.
        return SQLAnyImageLoader.getImageIcon("qaclientstore",
                1001);
    }
}
