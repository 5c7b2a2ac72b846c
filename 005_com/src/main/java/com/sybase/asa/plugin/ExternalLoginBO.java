/*
 * Represents one external login as an item in the management tree, wrapping an ExternalLogin and
 * its parent ExternalLoginSetBO. The item's name joins the login's server name and user name, and
 * getDisplayName(int) supplies the text for each column. A context menu, built once and then
 * cached, offers a go-to command chosen by the parent set's type and the login's server type, plus
 * copy, delete and properties. onCommand maps command ids to these actions. The go-to commands
 * find the enclosing DatabaseBO, populate and expand the target folder, and select the matching
 * child by name. Deletion removes each login from the database and then calls its parent set's
 * removeFromAll.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ExternalLogin;
import com.sybase.asa.SAException;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

class ExternalLoginBO extends SQLAnyBaseItem {

    static final ImageIcon ICON_EXTLOGIN = SQLAnyImageLoader.getImageIcon("extlogin", 1001);

    static final ImageIcon ICON_EXTLOGIN_L = SQLAnyImageLoader.getImageIcon("extlogin", 1002);

    //
    // popup menu constants
    //

    static final int GO_TO_REMSERVER = 3001;

    /**
     * These go-to ids serve as the command ids of the menu items in getContextMenu and as the case
     * labels in onCommand. They lie apart from the 100 to 107 ids used for copy, delete and
     * properties.
     */
    static final int GO_TO_DIRSERVER = 3002;

    static final int GO_TO_USER = 3003;

    private ExternalLoginSetBO _externalLoginSetBO;

    private ExternalLogin _externalLogin;

    /**
     * Static because the constructor needs this name for its super call, before any instance field
     * is set.
     */
    static String getDisplayName(ExternalLogin externalLogin) {
        return getDisplayName(externalLogin.getServerName(), externalLogin.getUserName());
    }

    static String getDisplayName(String remoteServer, String user) {
        return SQLAnyUtils.buildNameWithUser(remoteServer, user);
    }

    ExternalLoginBO(ExternalLoginSetBO externalLoginSetBO, ExternalLogin externalLogin) {
        // The ASAScriptable wraps the same ExternalLogin object that the item keeps in
        // _externalLogin.
        super(getDisplayName(externalLogin), externalLoginSetBO, new ASAScriptable(externalLogin));

        this._externalLoginSetBO = externalLoginSetBO;
        this._externalLogin = externalLogin;
    }

    ExternalLoginSetBO getExternalLoginSetBO() {
        return this._externalLoginSetBO;
    }

    ExternalLogin getExternalLogin() {
        return this._externalLogin;
    }

    /**
     * Returns the item's large image.
     */
    @Override
    public Icon getLargeImage() {
        return ICON_EXTLOGIN_L;
    }

    /**
     * Returns the item's server type (Remote Server or Directory Access
     * Server).
     */
    public String getDisplayServerType(boolean isLabel) {
        // Server type 0 gives the remote-server string, 1 gives the directory-access-server
        // string, and any other value gives the parenthesized unknown string. isLabel picks the
        // LABL_ form; otherwise the TBLC_ form is used, which getDisplayName(3) relies on.
        switch (this._externalLogin.getServerType()) {
        case 0:
            return Support.getString(isLabel ? "LABL_REMOTE_SERVER" : "TBLC_REMOTE_SERVER");

        case 1:
            return Support.getString(isLabel ? "LABL_DIRECTORY_ACCESS_SERVER" : "TBLC_DIRECTORY_ACCESS_SERVER");

        default:
            return Support.getString(isLabel ? "LABL_UNKNOWN_PARENTHESIZED" : "TBLC_UNKNOWN_PARENTHESIZED");
        }
    }

    /**
     * Deletes the external logins represented by the specified list of objects.
     */
    @Override
    public void deleteItems(JFrame appFrame, ArrayList items, boolean showStatusDialog) {
        // When a status dialog is requested and DeleteObjectsDialog returns false, nothing is
        // deleted; without the dialog, deletion starts at once.
        if (showStatusDialog && (!DeleteObjectsDialog.showDialog(appFrame, items))) {
            return;
        }

        try {
            int itemCount = items.size();

            for (int i = 0; i < itemCount; i++) {
                // Every element must be an ExternalLoginBO, or the cast fails. Each login may
                // belong to a different parent set, so each one uses its own
                // getExternalLoginSetBO.
                ExternalLoginBO externalLoginBO = (ExternalLoginBO) items.get(i);
                ExternalLogin externalLogin = externalLoginBO.getExternalLogin();

                // The login is deleted in the database first; removeFromAll runs only if delete
                // returns without an exception.
                externalLogin.delete();

                externalLoginBO.getExternalLoginSetBO().removeFromAll(externalLogin);
            }
        } catch (SAException ex) {
            // The catch sits outside the loop, so the first SAException ends it. Logins handled
            // earlier stay deleted, the failing one is not removed from its set, and later items
            // are not attempted.
            Support.handleSAException(appFrame, ex, Support.getString("EXTLOGIN_ERRM_DELETE_FAILED"));
        }
    }

    @Override
    public Icon getImage(boolean b) {
        return ICON_EXTLOGIN;
    }

    @Override
    public String getDisplayName(int i) {
        // Maps a column index to text: 0 is the item name, 1 the server name, 2 the server id, 3
        // the server type, 4 the user name, 5 the user id and 6 the login name. For example, a
        // server id of 7 gives "7". Any other index gives an empty string.
        switch (i) {
        case 0:
            return this.getDisplayName();

        case 1:
            return this._externalLogin.getServerName();

        case 2:
            return String.valueOf(this._externalLogin.getServerId());

        case 3:
            return this.getDisplayServerType(false);

        case 4:
            return this._externalLogin.getUserName();

        case 5:
            return String.valueOf(this._externalLogin.getUserId());

        case 6:
            return this._externalLogin.getLoginName();

        default:
            return "";
        }
    }

    @Override
    public SCMenu getContextMenu(boolean synchronizeValues, Enumeration folderEnum) {
        SQLAnyMenuItem item;

        // The menu is built on the first call and cached. Later calls return it unchanged, so
        // synchronizeValues and folderEnum are ignored, and later changes to the set type or
        // server type are not reflected.
        if (this._contextMenu != null) {
            return this._contextMenu;
        }

        this._contextMenu = new SQLAnyMenu();

        // The parent set's type picks the go-to entry. Types 0 and 1 get Go To User, type 2 gets a
        // server entry chosen by the login's server type, and other set types get none.
        switch (this._externalLoginSetBO.getType()) {
        case 0:
            // Each go-to entry uses G with the platform menu shortcut modifier; since at most one
            // go-to entry is added per menu, the shortcut is never shared within a menu.
            item = new SQLAnyMenuItem(GO_TO_USER, Support.getString("EXTLOGIN_CTXT_MENU_GO_TO_USER"),
                    Support.getString("EXTLOGIN_CTXT_MHNT_GO_TO_USER"),
                    KeyStroke.getKeyStroke(KeyEvent.VK_G, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
            this._contextMenu.addItem(item);
            break;

        case 1:
            item = new SQLAnyMenuItem(GO_TO_USER, Support.getString("EXTLOGIN_CTXT_MENU_GO_TO_USER"),
                    Support.getString("EXTLOGIN_CTXT_MHNT_GO_TO_USER"),
                    KeyStroke.getKeyStroke(KeyEvent.VK_G, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
            this._contextMenu.addItem(item);
            break;

        case 2:
            // Server type 0 adds Go To Remote Server and 1 adds Go To Directory Access Server,
            // matching getDisplayServerType; other server types add no go-to item.
            switch (this._externalLogin.getServerType()) {
            case 0:
                item = new SQLAnyMenuItem(GO_TO_REMSERVER,
                        Support.getString("EXTLOGIN_CTXT_MENU_GO_TO_REMOTE_SERVER"),
                        Support.getString("EXTLOGIN_CTXT_MHNT_GO_TO_REMOTE_SERVER"),
                        KeyStroke.getKeyStroke(KeyEvent.VK_G, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
                this._contextMenu.addItem(item);
                break;

            case 1:
                item = new SQLAnyMenuItem(GO_TO_DIRSERVER,
                        Support.getString("EXTLOGIN_CTXT_MENU_GO_TO_DIRECTORY_ACCESS_SERVER"),
                        Support.getString("EXTLOGIN_CTXT_MHNT_GO_TO_DIRECTORY_ACCESS_SERVER"),
                        KeyStroke.getKeyStroke(KeyEvent.VK_G, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
                this._contextMenu.addItem(item);
                break;

            default:
                break;
            }
            break;

        default:
            break;
        }

        // A no-argument item is added here and again after delete. It is added even when no go-to
        // entry comes before it.
        item = new SQLAnyMenuItem();
        this._contextMenu.addItem(item);

        // The ids 102, 106 and 107 here are the same values that onCommand dispatches on for copy,
        // delete and properties.
        item = new SQLAnyMenuItem(102, Support.ICON_COPY,
                Support.getString("EXTLOGIN_CTXT_MENU_COPY"), Support.getString("MHNT_COPY"));
        this._contextMenu.addItem(item);

        item = new SQLAnyMenuItem(106, Support.ICON_DELETE,
                Support.getString("EXTLOGIN_CTXT_MENU_DELETE"), Support.getString("MHNT_DELETE"));
        this._contextMenu.addItem(item);

        item = new SQLAnyMenuItem();
        this._contextMenu.addItem(item);

        item = new SQLAnyMenuItem(107, Support.ICON_PROPERTIES,
                Support.getString("EXTLOGIN_CTXT_MENU_PROPERTIES"), Support.getString("MHNT_PROPERTIES"));
        this._contextMenu.addItem(item);

        return this._contextMenu;
    }

    @Override
    public int getEnabledViewerToolBarButtons(Enumeration folderEnum) {
        return 104;
    }

    @Override
    public void onCommand(JFrame appFrame, int command, Enumeration items, int category) {
        switch (command) {
        case 102:
            // Copy and delete act on the whole items enumeration passed in, not only on this item.
            this.copyItems(appFrame, items);
            break;

        case 106:
            this.deleteItems(appFrame, items);
            break;

        // Both 100 and 107 open the properties dialog for this item.
        case 100:
        case 107:
            ExternalLoginProperties.showDialog(appFrame, this);
            break;

        case GO_TO_REMSERVER:
            this._goToRemoteServer(appFrame);
            break;

        case GO_TO_DIRSERVER:
            this._goToDirectoryServer(appFrame);
            break;

        case GO_TO_USER:
            this._goToUser(appFrame);
            break;

        default:
            break;
        }
    }

    @Override
    public SCItem4 getDuplicateItem() {
        // Returns this item itself rather than a new one.
        return this;
    }

    @Override
    public String getSCItemType() {
        return Support.getString("TBLC_EXTERNAL_LOGIN");
    }

    @Override
    public void releaseResources() {
        // Clears the set and login references before the base class releases its own resources.
        this._externalLoginSetBO = null;
        this._externalLogin = null;

        super.releaseResources();
    }

    //
    // popup menu methods
    //

    private void _goToRemoteServer(JFrame appFrame) {
        // Each go-to helper starts from the DatabaseBO ancestor, which supplies the target folder
        // object.
        DatabaseBO databaseBO = (DatabaseBO) this.getAncestor(DatabaseBO.class);
        RemoteServerSetBO remoteServerSetBO = databaseBO.getRemoteServerSetBO();

        try {
            // The folder is populated and expanded before selectTreeItem looks up the name. Any
            // SQLAnyException from these steps skips the steps after it and goes to
            // handleSQLAnyException.
            remoteServerSetBO.populate();
            remoteServerSetBO.expand();
            remoteServerSetBO.selectTreeItem(this._externalLogin.getServerName());
        } catch (SQLAnyException ex) {
            Support.handleSQLAnyException(appFrame, ex);
        }
    }

    private void _goToDirectoryServer(JFrame appFrame) {
        DatabaseBO databaseBO = (DatabaseBO) this.getAncestor(DatabaseBO.class);
        DirectoryServerSetBO directoryServerSetBO = databaseBO.getDirectoryServerSetBO();

        try {
            directoryServerSetBO.populate();
            directoryServerSetBO.expand();
            // Selects by the login's server name, as the remote-server path does, but within the
            // directory-server folder.
            directoryServerSetBO.selectTreeItem(this._externalLogin.getServerName());
        } catch (SQLAnyException ex) {
            Support.handleSQLAnyException(appFrame, ex);
        }
    }

    private void _goToUser(JFrame appFrame) {
        DatabaseBO databaseBO = (DatabaseBO) this.getAncestor(DatabaseBO.class);
        UserSetBO userSetBO = databaseBO.getUserSetBO();

        try {
            userSetBO.populate();
            userSetBO.expand();
            // Selects by getUserName, the same value shown in column 4 of getDisplayName.
            userSetBO.selectTreeItem(this._externalLogin.getUserName());
        } catch (SQLAnyException ex) {
            Support.handleSQLAnyException(appFrame, ex);
        }
    }

}
