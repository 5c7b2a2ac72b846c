package com.sybase.asa.plugin;

import com.sybase.asa.RemoteServer;
import com.sybase.asa.RemoteServerSet;
import com.sybase.asa.SAException;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.ObjectRef;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.util.Dbg;

import java.awt.datatransfer.DataFlavor;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Plugin object that represents a group of remote servers.
 */
class RemoteServerSetBO extends SQLAnyBaseContainer {

    // Column IDs
    static final int COL_NAME               = 1;
    /**
     * These column IDs are passed to SQLAnyHeader and must stay distinct.
     */
    static final int COL_ID                 = 2;
    static final int COL_SERVER_TYPE        = 3;
    static final int COL_CONNECTION_TYPE    = 4;
    static final int COL_CONNECTION_INFO    = 5;
    static final int COL_READ_ONLY          = 6;

    // Menu IDs
    static final int NEW_REMSERVER = 3001;

    // Images
    static final ImageIcon ICON_NEW_REMSERVER =
        ASAPluginImageLoader.getImageIcon("newremserver", 1000);

    // Names of classes that can be pasted into this object.
    static final String[] PASTABLE_CLASS_NAMES = new String[] {
        "com.sybase.asa.plugin.RemoteServerBO"
    };

    private DatabaseBO      _databaseBO;
    private RemoteServerSet _remoteServers;

    // Context menu and items
    private SQLAnyMenuItem _pasteMenuItem;

    // Enable states - used to ensure that context menu item enable
    // state corresponds with enable state of toolbar buttons.
    private boolean _isPasteEnabled;

    /**
     * Creates a new instance of <code>RemoteServerSetBO</code>
     * for the remote servers of the given database.
     */
    RemoteServerSetBO(DatabaseBO databaseBO) {
        super(Support.getString(
            "REMSERVER_FOLD_FLDR_REMOTE_SERVERS"), true, databaseBO);

        _databaseBO = databaseBO;
        _remoteServers = databaseBO.getDatabase().getRemoteServers();
        // Of all the columns, only ID is right-aligned.
        setHeadingInfo(new SQLAnyHeader[] {
            // label, tooltip, id, width, right-aligned
            new SQLAnyHeader(Support.getString(
                "TBLH_NAME"), Support.getString(
                "TBLH_NAME_TTIP"),
                COL_NAME, 150),
            new SQLAnyHeader(Support.getString(
                "TBLH_ID"), Support.getString(
                "TBLH_ID_TTIP"),
                COL_ID, 50, true),
            new SQLAnyHeader(Support.getString(
                "TBLH_SERVER_TYPE"), Support.getString(
                "TBLH_SERVER_TYPE_TTIP"),
                COL_SERVER_TYPE, 200),
            new SQLAnyHeader(Support.getString(
                "TBLH_CONNECTION_TYPE"), Support.getString(
                "TBLH_CONNECTION_TYPE_TTIP"),
                COL_CONNECTION_TYPE, 75),
            new SQLAnyHeader(Support.getString(
                "TBLH_CONNECTION_INFORMATION"), Support.getString(
                "TBLH_CONNECTION_INFORMATION_TTIP"),
                COL_CONNECTION_INFO, 125),
            new SQLAnyHeader(Support.getString(
                "TBLH_READ_ONLY"), Support.getString(
                "TBLH_READ_ONLY_TTIP"),
                COL_READ_ONLY, 75),
            }, new int[] {
                COL_NAME,
                COL_SERVER_TYPE,
                COL_CONNECTION_TYPE,
                COL_CONNECTION_INFO,
            }, COL_NAME);
    }

    /** Returns the database plugin object. */
    DatabaseBO getDatabaseBO() {
        return _databaseBO;
    }

    /** Returns the set of remote servers represented by this plugin object. */
    RemoteServerSet getRemoteServers() {
        return _remoteServers;
    }

    /**
     * Pastes the given remote server into this folder.
     */
    public boolean pasteItem(JFrame parent, Object source, ObjectRef newItem) {
        // PASTABLE_CLASS_NAMES allows only RemoteServerBO, which is why the source can be cast to
        // it.
        return RemoteServerDuplicateDialog.showDialog(parent, (RemoteServerBO)source, _databaseBO, newItem);
    }

    /**
     * Fills this plugin object with items.
     */
    public boolean open() {
        // Once opened, the folder is not reloaded. A load failure is reported and false is
        // returned.
        if (isOpened()) {
            return true;
        }

        try {
            // Make sure the objects are populated.
            populate();
            return true;
        } catch (SQLAnyException e) {
            Support.handleSQLAnyException(e);
            return false;
        }
    }

    /**
     * Populates this plugin object.  An application should not call this.
     * Throws <code>SQLAnyException</code> if an error occurs.
     */
    public void populate() throws SQLAnyException {
        if (isOpened()) {
            return;
        }

        // setOpened is reached only after a full load. Clearing first keeps a retry after a failed
        // load from adding duplicate items.
        clearItems();

        if (0 != 0) {
            if (Dbg.isMessageTypeEnabled("com.sybase.asa.plugin.+populate")) {
                Dbg.println("populate(): " + getDisplayName());
            }
        }

        // If opening or iterating throws, close and setOpened are skipped, so the next open()
        // reloads from the start.
        try {
            _remoteServers.open();
            while (_remoteServers.hasNext()) {
                RemoteServer remoteServer = (RemoteServer)_remoteServers.next();
                addItem(new RemoteServerBO(this, remoteServer));
            }
            _remoteServers.close();
        } catch (SAException e) {
            throw new SQLAnyException(Support.getString("REMSERVER_ERRM_LOAD_SET_FAILED"), e);
        }

        setOpened(true);
    }

    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    /**
     * Returns the menu used by the Create button to create new items
     * held by this folder.
     */
    public SCMenu getCreationMenu() {
        // The menu is built on first request and the same instance is returned afterwards.
        if (_creationMenu != null) {
            return _creationMenu;
        }

        _creationMenu = new SQLAnyMenu();

        // Create the 'strong' menu items for the creation menu.
        _creationMenu.addItem(new SQLAnyMenuItem(NEW_REMSERVER,
            Support.getString(
            "REMSERVER_FOLD_CREA_MENE_REMOTE_SERVER"), Support.getString(
            "REMSERVER_FOLD_CREA_MHNT_REMOTE_SERVER")));

        return _creationMenu;
    }

    /**
     * Returns the toolbar buttons used by the Create button to create
     * new items in this folder.
     */
    public SCToolBarButton[] getCreationToolBarButtons() {
        if (_creationToolBar != null) {
            return _creationToolBar;
        }

        _creationToolBar = new SQLAnyToolBarButton[] {
            new SQLAnyToolBarButton(NEW_REMSERVER, ICON_NEW_REMSERVER,
                Support.getString("REMSERVER_FOLD_CREA_TTIP_NEW_REMOTE_SERVER")),
        };
        return _creationToolBar;
    }

    /** Returns the details panels shown for this folder. */
    public Object[] getDetailsPanels(JFrame parent) {
        if (_detailsPanels != null) {
            return _detailsPanels;
        }

        _detailsPanels = new Object[] {
            Support.createDetailsListPanel(
                Support.getString("TABP_REMOTE_SERVERS"))
        };
        return _detailsPanels;
    }

    //
    // CONTEXT MENU
    //

    /**
     * Returns the display name for this.
     * If <code>index</code> is neither 0 nor 1, an empty
     * <code>String</code> is returned.
     */
    public String getDisplayName(int index) {
        // Indices 0 and 1 both give the folder name; any other index gives an empty string.
        if ((index == 0) || (index == 1)) {
            return getDisplayName();
        } else {
            return "";
        }
    }

    public SCMenu getContextMenu(boolean contextInViewer, Enumeration selection) {
        if (_contextMenu == null) {
            _contextMenu = new SQLAnyMenu();

            // Command 103 is the one onCommand treats as paste.
            _pasteMenuItem = new SQLAnyMenuItem(103,
                Support.getString("REMSERVER_FOLD_CTXT_MENU_PASTE"),
                Support.getString("MHNT_PASTE"));
            _contextMenu.addItem(_pasteMenuItem);
        }
        // The enable state is refreshed on every request, from the flag set by
        // getEnabledViewerToolBarButtons.
        _pasteMenuItem.setEnabled(_isPasteEnabled);
        return _contextMenu;
    }

    //
    // TOOLBAR
    //

    /**
     * @see SQLAnyBaseItem#getEnabledViewerToolBarButtons
     */
    public int getEnabledViewerToolBarButtons(Enumeration selected) {
        int mask = addPasteToMask(0, selected, PASTABLE_CLASS_NAMES);
        // Bit 0x10 marks paste as enabled.
        _isPasteEnabled = ((mask & 0x10) != 0);
        return mask;
    }

    //
    // EVENT HANDLING
    //

    /**
     * Called by the context and toolbars when a user clicks a menu
     * item or toolbar button.
     */
    public void onCommand(JFrame parent, int command, Enumeration selected, int clickCount) {
        switch (command) {
        case NEW_REMSERVER:
            // If the creation wizard was cancelled, do nothing or return.
            RemoteServerWizard.showDialog(parent, this, (byte) 2);
            break;

        // Paste commands
        case 103:
        // Commands 103, 104 and 105 all paste with the same allowed class list.
        case 104:
        case 105:
            try {
                pasteItems(parent, selected, PASTABLE_CLASS_NAMES);
            } catch (SQLAnyException e) {
                Support.showSQLAnyException(parent, e);
            }
            break;
        }
    }

    //
    // DRAG AND DROP
    //

    /**
     * Queries whether the given objects can be dropped onto this or into
     * this.  0 is returned if the drop is not possible.
     */
    public int queryDropItems(int action, DataFlavor[] flavors, Enumeration items) {
        // The drop action is not consulted. The result depends only on whether the items are
        // pastable.
        return arePastable(items, PASTABLE_CLASS_NAMES) ? 1 : 0;
    }

    //
    // FINALIZING AND RELEASING RESOURCES
    //

    public String getItemScript() {
        return null;
    }

    /** @see SCObject#releaseResources */
    public void releaseResources() {
        // References are dropped before the base class releases its own resources.
        _databaseBO = null;
        _remoteServers = null;
        _pasteMenuItem = null;
        super.releaseResources();
    }

}
