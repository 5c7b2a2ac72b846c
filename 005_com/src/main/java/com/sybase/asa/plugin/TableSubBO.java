/*
 * Represents one table as an item inside a TableSubSetBO, mostly by forwarding to the TableBO it
 * wraps. Icons, names, commands, toolbar state, batching, drop handling, duplication and item type
 * all come from that object. Only the context menu is built here: it is created on the first
 * request from the table's type, database and flags, then cached and reused, with just the paste
 * item's enabled state refreshed. releaseResources drops the parent, table and paste-item
 * references.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Table;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.KeyEvent;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

class TableSubBO extends SQLAnyBaseItem {

    /**
     * The parent set passed in at construction, kept only so getTableSubSetBO can return it.
     */
    private   TableSubSetBO    _tableSubSetBO;
    private   TableBO          _tableBO;
    /**
     * Kept apart from the cached menu because its enabled state is the only one recomputed on each
     * getContextMenu call.
     */
    private   SQLAnyMenuItem   _pasteMenuItem;

    TableSubBO(TableSubSetBO tableSubSetBO, TableBO tableBO) {
        // The item is named with the table's display name at creation, and its scriptable wraps
        // the same table object.
        super(tableBO.getDisplayName(), tableSubSetBO, new ASAScriptable(tableBO.getTable()));
        _tableSubSetBO = tableSubSetBO;
        _tableBO = tableBO;
    }

    TableSubSetBO getTableSubSetBO() {
        return _tableSubSetBO;
    }

    TableBO getTableBO() {
        return _tableBO;
    }

    /**
     * Icons and names are asked of the wrapped table on each call, so they follow later changes to
     * it.
     */
    public Icon getLargeImage() {
        return _tableBO.getLargeImage();
    }

    public Icon getImage(boolean selected) {
        return _tableBO.getImage(selected);
    }

    public String getDisplayName(int viewMode) {
        return _tableBO.getDisplayName(viewMode);
    }

    public SCMenu getContextMenu(boolean isRightClick, Enumeration selectedItems) {
        // The menu is built only once. Every enabled state set below, except paste, is fixed at
        // that moment and is not re-evaluated on later calls.
        if (_contextMenu == null) {
            _contextMenu = new SQLAnyMenu();

            Table table = (Table)_tableBO.getTable();
            // Only types 0 and 2 get a go-to entry. Each has its own label but the same command
            // 3012 and a G accelerator with the platform's menu shortcut modifier; any other type
            // gets no go-to entry.
            switch (table.getType()) {
	            case 0:
    	            _contextMenu.addItem(new SQLAnyMenuItem(
        	            3012,
            	        Support.getString("TABLE_CTXT_MENU_GO_TO_TABLE"),
                	    Support.getString("TABLE_CTXT_MHNT_GO_TO_TABLE"),
                    	KeyStroke.getKeyStroke(KeyEvent.VK_G, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
        		    break;
	            case 2:
    	            _contextMenu.addItem(new SQLAnyMenuItem(
        	            3012,
            	        Support.getString("TABLE_CTXT_MENU_GO_TO_PROXY_TABLE"),
                	    Support.getString("TABLE_CTXT_MHNT_GO_TO_PROXY_TABLE"),
                    	KeyStroke.getKeyStroke(KeyEvent.VK_G, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
              	    break;
            }

            // view data
            _contextMenu.addItem(new SQLAnyMenuItem());
            SQLAnyMenuItem menuItem;
            menuItem = new SQLAnyMenuItem(
                3007,
                Support.ICON_ISQL,
                Support.getString("TABLE_CTXT_MENU_VIEW_DATA_IN_ISQL"),
                Support.getString("MHNT_VIEW_DATA_IN_ISQL"));
            // Viewing data is allowed for any table in a legacy database, and otherwise only for
            // non-system tables.
            menuItem.setEnabled(table.getDatabase().isLegacy() || !(table.isSystemTable()));
            _contextMenu.addItem(menuItem);
            menuItem = new SQLAnyMenuItem(
                3008,
                Support.getString("TABLE_CTXT_MENE_UNLOAD_DATA"),
                Support.getString("TABLE_CTXT_MHNT_UNLOAD_DATA"));
            // Unloading needs a non-legacy database and a base, non-system table. For example, a
            // system table in a legacy database gets view data enabled but unload disabled.
            menuItem.setEnabled(!table.getDatabase().isLegacy() && table.isBase() && !table.isSystemTable());
            _contextMenu.addItem(menuItem);

            // validate
            _contextMenu.addItem(new SQLAnyMenuItem());
            menuItem = new SQLAnyMenuItem(
                		    3009,
	                    	Support.getString("TABLE_CTXT_MENU_VALIDATE"),
	                    	Support.getString("MHNT_VALIDATE"));
            // Validation is offered only for base tables.
            menuItem.setEnabled(table.isBase());
            _contextMenu.addItem(menuItem);

            // primary key and clustered index
            _contextMenu.addItem(new SQLAnyMenuItem());
            menuItem = new SQLAnyMenuItem(
                3010,
                Support.getString("TABLE_CTXT_MENE_SET_PRIMARY_KEY"),
                Support.getString("TABLE_CTXT_MHNT_SET_PRIMARY_KEY"));
            // Setting a primary key is disabled for proxy tables and for system tables.
            menuItem.setEnabled(!table.isProxy() && !(table.isSystemTable()));
            _contextMenu.addItem(menuItem);

            menuItem = new SQLAnyMenuItem(
                3011,
                Support.getString("TABLE_CTXT_MENE_SET_CLUSTERED_INDEX"),
                Support.getString("TABLE_CTXT_MHNT_SET_CLUSTERED_INDEX"));
            // Beyond the primary-key conditions, the clustered-index entry also requires that the
            // database reports clustering as available.
            menuItem.setEnabled(table.getDatabase().isClusteringAvailable() &&
            					!table.isProxy() &&
            					!(table.isSystemTable()));
            _contextMenu.addItem(menuItem);

            // cut, copy, delete, paste
            _contextMenu.addItem(new SQLAnyMenuItem());
            menuItem = new SQLAnyMenuItem(101,
                                      Support.ICON_CUT,
                                      Support.getString("TABLE_CTXT_MENU_CUT"),
                                      Support.getString("MHNT_CUT"));
            // Cut and delete are disabled for system tables. Copy, paste and properties do not
            // test for that.
            menuItem.setEnabled(!table.isSystemTable());
            _contextMenu.addItem(menuItem);

            menuItem = new SQLAnyMenuItem(102,
                                      Support.ICON_COPY,
                                      Support.getString("TABLE_CTXT_MENU_COPY"),
                                      Support.getString("MHNT_COPY"));
            _contextMenu.addItem(menuItem);

            menuItem = new SQLAnyMenuItem(106,
                                      Support.ICON_DELETE,
                                      Support.getString("TABLE_CTXT_MENU_DELETE"),
                                      Support.getString("MHNT_DELETE"));
            menuItem.setEnabled(!table.isSystemTable());
            _contextMenu.addItem(menuItem);

            _contextMenu.addItem(new SQLAnyMenuItem());
            _pasteMenuItem = new SQLAnyMenuItem(103,
                                      Support.ICON_PASTE,
                                      Support.getString("TABLE_CTXT_MENU_PASTE"),
                                      Support.getString("MHNT_PASTE"));
            _contextMenu.addItem(_pasteMenuItem);

            // properties
            _contextMenu.addItem(new SQLAnyMenuItem());
            _contextMenu.addItem(new SQLAnyMenuItem(107,
                                                Support.ICON_PROPERTIES,
                                                Support.getString("TABLE_CTXT_MENU_PROPERTIES"),
                                                Support.getString("MHNT_PROPERTIES")));

        }

        // Runs on every call, including the first, so paste follows the table's current paste
        // state.
        _pasteMenuItem.setEnabled(_tableBO.isPasteEnabled());

        // return the context menu to show
        return _contextMenu;
    }

    /**
     * Toolbar state, commands, batching, drop queries, duplication and item type are all answered
     * by the wrapped TableBO, so this item behaves like the table itself.
     */
    public int getEnabledViewerToolBarButtons(Enumeration selectedItems) {
        return _tableBO.getEnabledViewerToolBarButtons(selectedItems);
    }

    public void onCommand(JFrame window, int commandID, Enumeration selectedItems, int currentViewMode) {
        _tableBO.onCommand(window, commandID, selectedItems, currentViewMode);
    }

    public boolean isOkToBatch(int commandId) {
        return _tableBO.isOkToBatch(commandId);
    }

    public int queryDropItems(int dragAction, DataFlavor[] flavors, Enumeration targets) {
        return _tableBO.queryDropItems(dragAction, flavors, targets);
    }

    public SCItem4 getDuplicateItem() {
        return _tableBO.getDuplicateItem();
    }

    public String getSCItemType() {
        return _tableBO.getSCItemType();
    }

    /**
     * After this the item holds no table, so getContextMenu and the forwarding methods can no
     * longer be called.
     */
    public void releaseResources() {
        _tableSubSetBO = null;
        _tableBO = null;
        _pasteMenuItem = null;
        super.releaseResources();
    }

}
