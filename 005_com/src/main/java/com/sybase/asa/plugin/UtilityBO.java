/*
 * Represents one utility entry that shows an icon, a name or a description, and a one-item context
 * menu, and that hands any command it receives to the utility set it belongs to. The context menu
 * is built on first request and reused after that. releaseResources drops the stored references.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ASAMenu;
import com.sybase.asa.ASAMenuItem;
import com.sybase.central.SCMenu;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

class UtilityBO extends ASABaseItem {

    private UtilitySetBO _utilitySetBO;
    /**
     * Command id sent to the owning set every time this item gets a command.
     */
    private int _cmdId;
    private Icon _icon;
    private String _description;

    // ctor
    UtilityBO(
        UtilitySetBO utilitySetBO,
        int cmdId,
        Icon icon,
        String name,
        String description) {

        super(name, utilitySetBO);
        _utilitySetBO = utilitySetBO;
        _cmdId = cmdId;
        _icon = icon;
        _description = description;
    }

    public Icon getImage(boolean large) {
        return _icon;
    }

    public String getDisplayName(int views) {

        // View 1 gives the name passed to the superclass, view 2 the description, and any other
        // view an empty string.
        switch (views) {
            case 1 :
                return getDisplayName();
            case 2 :
                return _description;
            default :
                return "";
        }
    }

    public SCMenu getContextMenu() {

        // The menu is built once and cached in the inherited field, so later calls return the same
        // instance.
        if (_contextMenu != null) {
            return _contextMenu;
        }

        _contextMenu = new ASAMenu();
        _contextMenu.addItem(new ASAMenuItem(
            100,
            Support.getString("UTILITY_CTXT_MENU_OPEN"),
            Support.getString("MHNT_OPEN")));

        return _contextMenu;
    }

    public int getEnabledViewerToolBarButtons(Enumeration items) {
        return 0;
    }

    public void onCommand(
        JFrame parent,
        int cmdId,
        Enumeration items,
        int viewType) {
        // The incoming cmdId is ignored and the stored _cmdId is sent instead, so menu item 100
        // and any other command run the same utility.
        _utilitySetBO.onCommand(parent, _cmdId, items, viewType);
    }

    public String getItemScript() {
        return null;
    }

    public void releaseResources() {
        _utilitySetBO = null;
        _icon = null;
        _description = null;
        super.releaseResources();
    }
}
