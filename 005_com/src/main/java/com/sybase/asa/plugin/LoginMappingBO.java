/*
 * Represents one login mapping as an item in the plug-in's browser tree and lists. It supplies
 * icons, text for each column, a cached context menu, and command handling for properties, cut,
 * copy, delete, and jumping to the mapped database user. Deleting removes each mapping from the
 * database before removing its item. Duplicating copies the underlying mapping into a new item
 * under the same parent set. releaseResources drops the references to the parent set and the
 * mapping.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.LoginMapping;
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
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

class LoginMappingBO extends SQLAnyBaseItem {

    /**
     * Command id of the go-to-user menu item; onCommand sends it to _goToUser.
     */
    static final int GO_TO_USER = 3001;

    static final ImageIcon ICON_LOGINMAP = SQLAnyImageLoader.getImageIcon("loginmap",
            1001);

    static final ImageIcon ICON_LOGINMAP_L = SQLAnyImageLoader.getImageIcon("loginmap",
            1002);

    private LoginMappingSetBO _loginMappingSetBO;

    private LoginMapping _loginMapping;

    LoginMappingBO(LoginMappingSetBO loginMappingSetBO, LoginMapping loginMapping) {
        // The login name becomes the name passed to the base item.
        super(loginMapping.getLoginName(), loginMappingSetBO, new ASAScriptable(loginMapping));
        _loginMappingSetBO = loginMappingSetBO;
        _loginMapping = loginMapping;
    }

    LoginMappingSetBO getLoginMappingSetBO() {
        return _loginMappingSetBO;
    }

    LoginMapping getLoginMapping() {
        return _loginMapping;
    }

    public Icon getLargeImage() {
        return ICON_LOGINMAP_L;
    }

    String getDisplayObjectId() {
        BigDecimal value = _loginMapping.getObjectId();
        // A missing object id shows as an empty string.
        return (value != null) ? String.valueOf(value) : "";
    }

    String getDisplayMode(boolean shortName) {
        // shortName selects the LABL_ resource keys, otherwise the TBLC_ column keys; any mode
        // other than the two listed shows an unknown label.
        switch (_loginMapping.getMode()) {
        case 1: // integrated
            return Support
                    .getString((shortName) ? "LABL_INTEGRATED" : "TBLC_INTEGRATED");
        case 2: // Kerberos
            return Support
                    .getString((shortName) ? "LABL_KERBEROS" : "TBLC_KERBEROS");
        default:
            return Support.getString((shortName) ? "LABL_UNKNOWN_PARENTHESIZED"
                    : "TBLC_UNKNOWN_PARENTHESIZED");
        }
    }

    public void deleteItems(JFrame frame, ArrayList loginMappings, boolean confirmDelete) {

        // Asks first only when confirmDelete is true, and stops if the dialog returns false.
        if (confirmDelete && !DeleteObjectsDialog.showDialog(frame, loginMappings)) {
            return;
        }

        try {

            // Each mapping is deleted in the database before its item is removed. The first
            // SAException ends the loop, leaving the remaining items untouched, and is reported
            // with the delete-failed message.
            for (int i = 0, loginMappingCount = loginMappings.size(); i < loginMappingCount; i++) {
                LoginMappingBO loginMappingBO = (LoginMappingBO) loginMappings.get(i);
                loginMappingBO.getLoginMapping().delete();
                loginMappingBO.remove();
            }

        } catch (SAException ex) {
            Support.handleSAException(frame, ex, Support.getString("LOGINMAP_ERRM_DELETE_FAILED"));
        }

    }

    public Icon getImage(boolean open) {
        return ICON_LOGINMAP;
    }

    public String getDisplayName(int column) {

        // Columns 0 and 1 both show the login name, column 5 shows the comment with compressed
        // whitespace, and any other column is empty.
        switch (column) {
        case 0:
        case 1:
            return _loginMapping.getLoginName();
        case 2:
            return getDisplayMode(false);
        case 3:
            return getDisplayObjectId();
        case 4:
            return _loginMapping.getDatabaseUserName();
        case 5:
            return SQLAnyUtils.compressWhitespace(_loginMapping.getComment());
        default:
            return "";
        }

    }

    public SCMenu getContextMenu(boolean fromButton, Enumeration selectedItems) {

        // The menu is built on the first request and reused afterwards, whatever the selection.
        if (_contextMenu != null) {
            return _contextMenu;
        }

        // Command ids: 101 cut, 102 copy, 106 delete, 107 properties
        _contextMenu = new SQLAnyMenu();
        _contextMenu.addItem(new SQLAnyMenuItem(GO_TO_USER, Support
                .getString("LOGINMAP_CTXT_MENU_GO_TO_USER"), Support
                .getString("LOGINMAP_CTXT_MHNT_GO_TO_USER"), KeyStroke.getKeyStroke(
                KeyEvent.VK_G, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
        _contextMenu.addItem(new SQLAnyMenuItem());
        _contextMenu.addItem(new SQLAnyMenuItem(101, Support.ICON_CUT, Support
                .getString("LOGINMAP_CTXT_MENU_CUT"), Support.getString("MHNT_CUT")));
        _contextMenu.addItem(new SQLAnyMenuItem(102, Support.ICON_COPY, Support
                .getString("LOGINMAP_CTXT_MENU_COPY"), Support.getString("MHNT_COPY")));
        _contextMenu.addItem(new SQLAnyMenuItem(106, Support.ICON_DELETE, Support
                .getString("LOGINMAP_CTXT_MENU_DELETE"), Support.getString("MHNT_DELETE")));
        _contextMenu.addItem(new SQLAnyMenuItem());
        _contextMenu.addItem(new SQLAnyMenuItem(107, Support.ICON_PROPERTIES, Support
                .getString("LOGINMAP_CTXT_MENU_PROPERTIES"), Support.getString("MHNT_PROPERTIES")));

        return _contextMenu;
    }

    // mask showing which, if any, toolbar buttons should be shown
    public int getEnabledViewerToolBarButtons(Enumeration selectedItems) {
        return 108;
    }

    public void onCommand(JFrame frame, int command, Enumeration selectedItems, int modifiers) {

        switch (command) {
        // Ids 107 and 100 both open the properties dialog; commands not listed here are ignored.
        case 107:
        case 100:
            LoginMappingProperties.showDialog(frame, this);
            break;
        case 101:
            cutItems(frame, selectedItems);
            break;
        case 102:
            copyItems(frame, selectedItems);
            break;
        case 106:
            deleteItems(frame, selectedItems);
            break;
        case GO_TO_USER:
            _goToUser(frame);
            break;
        }

    }

    public SCItem4 getDuplicateItem() {

        // Copies the mapping into a new item under the same set; on failure it reports a copy
        // error and returns null.
        try {
            LoginMapping duplicateLoginMapping = _loginMapping.duplicate();
            return new LoginMappingBO(_loginMappingSetBO, duplicateLoginMapping);
        } catch (SAException ex) {
            Support.handleSAException(ex, Support.getString("ERRM_COPY_FAILED"));
        }
        return null;
    }

    public String getSCItemType() {
        return Support.getString("TBLC_LOGIN_MAPPING");
    }

    public void releaseResources() {
        _loginMappingSetBO = null;
        _loginMapping = null;
        super.releaseResources();
    }

    private void _goToUser(JFrame frame) {

        // Populates and expands the database's user set before selecting the user this mapping
        // maps to; errors are reported against the frame.
        UserSetBO userSetBO = _loginMappingSetBO.getDatabaseBO().getUserSetBO();

        try {

            userSetBO.populate();
            userSetBO.expand();
            userSetBO.selectTreeItem(_loginMapping.getDatabaseUserName());

        } catch (SQLAnyException ex) {
            Support.handleSQLAnyException(frame, ex);
        }

    }

}
