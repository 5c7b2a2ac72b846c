/*
 * Represents one table's page-usage row inside a TablePageUsageSetBO and formats its table and
 * index page counts and percentages for the details columns. A go-to-table context command finds
 * the matching TableBO in the database's TableSetBO by its owner-qualified display name, expands
 * that set and selects the table. The command applies only to tables whose owner is non-empty and
 * not in the database's excluded-owner list. That check is made when the menu is built and made
 * again when the command runs.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.SAException;
import com.sybase.asa.TablePageUsage;
import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.SQLAnyException;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

class TablePageUsageBO extends SQLAnyBaseItem {

    private TablePageUsageSetBO _tablePageUsageSetBO;
    private TablePageUsage _tablePageUsage;
    private String _tableName;
    private String _tableOwner;

    TablePageUsageBO(TablePageUsageSetBO tablePageUsageSetBO,
        TablePageUsage tableUsage) {

        super(tableUsage.getTableName(), tablePageUsageSetBO);

        _tablePageUsageSetBO = tablePageUsageSetBO;
        _tablePageUsage = tableUsage;

        // Name and owner are kept in fields, so getDisplayName, getItemScript and onCommand read
        // them without going back to the usage object.
        _tableName = tableUsage.getTableName();
        _tableOwner = tableUsage.getTableOwner();

        // show the owner-qualified name when an owner is known.
        if(_tableOwner != null && _tableOwner.length() > 0) {
            setDisplayName(TableBO.getDisplayName(_tableName,_tableOwner));
        }
        
    }

    TablePageUsageSetBO getTablePageUsageSetBO() {
        return _tablePageUsageSetBO;
    }

    TablePageUsage getTablePageUsage() {
        return _tablePageUsage;
    }

    public Icon getLargeImage() {
        // uses the same icon as TableBO.
        return TableBO.ICON_TABLE_L;
    }

    public Icon getImage(boolean isSelected) {
        return TableBO.ICON_TABLE;
    }

    /**
     * Column 0 and COL_NAME return the bare table name, even when the item's own display name is
     * owner-qualified. Numbers are formatted with String.valueOf, and unknown columns give an
     * empty string.
     */
    public String getDisplayName(int column) {

        switch(column) {

            case 0 :
            case TablePageUsageSetBO.COL_NAME :
                return _tableName;
            case TablePageUsageSetBO.COL_ID :
                return String.valueOf(_tablePageUsage.getTableId());
            case TablePageUsageSetBO.COL_OBJECT_ID :
                return String.valueOf(_tablePageUsage.getObjectId());
            case TablePageUsageSetBO.COL_OWNER :
                return _tableOwner;
            case TablePageUsageSetBO.COL_TBLPGS_COUNT :
                return String.valueOf(_tablePageUsage.getTablePagesCount());
            case TablePageUsageSetBO.COL_TBLPGS_PCT_USED :
                return String.valueOf(_tablePageUsage.getTablePagesPercentUsed());
            case TablePageUsageSetBO.COL_IDXPGS_COUNT :
                return String.valueOf(_tablePageUsage.getIndexPagesCount());
            case TablePageUsageSetBO.COL_IDXPGS_PCT_USED :
                return String.valueOf(_tablePageUsage.getIndexPagesPercentUsed());
            case TablePageUsageSetBO.COL_PCT_OF_FILE :
                return String.valueOf(_tablePageUsage.getPercentOfFile());
        }

        return "";
    }

    /**
     * The menu is built on the first request and cached. Its item's enabled state therefore
     * reflects the excluded-owner list as it stood then, and later calls return the same menu.
     */
    public SCMenu getContextMenu(boolean addViewMenu, Enumeration enum_) {
        if (_contextMenu != null) {
            return _contextMenu;
        }

        _contextMenu = new SQLAnyMenu();
        // Id 3012 must match the case handled in onCommand. The shortcut is G with the platform's
        // menu shortcut modifier.
        SQLAnyMenuItem item = new SQLAnyMenuItem(
            3012,
            Support.getString("TABLEPAGEUSAGE_CTXT_MENU_GO_TO_TABLE"),
            Support.getString("TABLEPAGEUSAGE_CTXT_MHNT_GO_TO_TABLE"),
            KeyStroke.getKeyStroke(KeyEvent.VK_G, Toolkit.getDefaultToolkit().
                getMenuShortcutKeyMask()));

        // only enable go-to-table if _tableOwner exists and is not excluded.
        if (_tableOwner != null && _tableOwner.length() > 0) {
            try {
                item.setEnabled(!_tablePageUsage.getDatabase().
                    getExcludedOwners().contains(_tableOwner));
            } catch (SAException e) {
                // If the excluded-owner list cannot be loaded, the error is reported and the item
                // is disabled rather than left enabled.
                Support.handleSAException(e, Support.getString(
                    "DATABASE_ERRM_LOAD_FILTER_FAILED"));
                item.setEnabled(false);
            }
        } else {
            item.setEnabled(false);
        }

        _contextMenu.addItem(item);
        return _contextMenu;
    }

    public int getEnabledViewerToolBarButtons(Enumeration enum_) {
        return 0;
    }

    /**
     * Ids 100 and 3012 both run the go-to-table action; other ids are ignored. The owner and
     * exclusion checks are repeated here, independently of the menu item's enabled state.
     */
    public void onCommand(JFrame mainWindow, int id, Enumeration items,
        int state) {

        switch(id) {

            case 100 :
            case 3012 :
                try {
                    if (_tableOwner != null && _tableOwner.length() > 0
                        && !_tablePageUsage.getDatabase().getExcludedOwners().
                            contains(_tableOwner)) {

                        TableSetBO tableSetBO = _tablePageUsageSetBO.
                            getDatabaseBO().getTableSetBO();
                        // The lookup key must be the same owner-qualified string that
                        // TableBO.getDisplayName produces for the table item. If no item matches,
                        // nothing is expanded or selected.
                        TableBO tableBO = (TableBO) tableSetBO.getItem(
                            TableBO.getDisplayName(_tableName,_tableOwner));
                        if (tableBO != null) {
                            tableSetBO.expand();
                            (tableBO).select();
                        }
                    }
                } catch (SQLAnyException e) {
                    Support.handleSQLAnyException(e);
                } catch (SAException e) {
                    Support.handleSAException(e, Support.getString(
                        "DATABASE_ERRM_LOAD_FILTER_FAILED"));
                }
                break;
        }
    }

    public String getItemScript() {
        // For owner "sales" and table "orders" this yields "sales.orders"; with a null or empty
        // owner it is just "orders".
        return _tableOwner != null && _tableOwner.length() > 0 ?
            _tableOwner + '.' + _tableName : _tableName;
    }

    public String getSCItemType() {
        return Support.getString("TBLC_TABLE_PAGE_USAGE");
    }

    public void releaseResources() {
        _tablePageUsageSetBO = null;
        _tablePageUsage = null;
        _tableName = null;
        _tableOwner = null;
        super.releaseResources();
    }
}
