/*
 * Represents one statement of an UltraLite project as a browser item under its project item. It
 * supplies the item's icons, the text of each list column, a context menu, and the handling of
 * that menu's commands. The item's name and its name column come from the statement, and the SQL
 * column shows the statement text with its whitespace compressed. Commands that it does not handle
 * go to the parent project item.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.UltraLiteStatement;
import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * A statement of an UltraLite project, listed under its UltraLiteProjectBO.
 */
class UltraLiteStatementBO extends SQLAnyBaseItem
{
    /**
     * Command id of the menu entry that opens the statement's SQL through Support.openISQL.
     */
    static final int EXECUTE_FROM_ISQL = 3007;

    static final ImageIcon ICON_ULSTMT = SQLAnyImageLoader.getImageIcon("ulstmt", 1001);
    static final ImageIcon ICON_ULSTMT_L = SQLAnyImageLoader.getImageIcon("ulstmt", 1002);

    UltraLiteStatementBO(UltraLiteProjectBO projectBO, UltraLiteStatement statement)
    {
        // The base item gets the statement's name, the parent project item, and the statement
        // wrapped in an ASAScriptable.
        super(statement.getName(), projectBO, new ASAScriptable(statement));
        _projectBO = projectBO;
        _statement = statement;
    }

    UltraLiteProjectBO getUltraLiteProjectBO()
    {
        return _projectBO;
    }

    UltraLiteStatement getUltraLiteStatement()
    {
        return _statement;
    }

    public Icon getLargeImage()
    {
        return ICON_ULSTMT_L;
    }

    public Icon getImage(boolean open)
    {
        // The same small icon is used whether the item is open or closed.
        return ICON_ULSTMT;
    }

    /**
     * The column ids are the UltraLiteProjectBO.COL_ constants.
     */
    public String getDisplayName(int column)
    {
        switch (column) {
            // Column 0 shares the name branch; because duplicate case labels don't compile,
            // COL_NAME cannot be 0.
            case 0:
            case UltraLiteProjectBO.COL_NAME:
                return _statement.getName();
            case UltraLiteProjectBO.COL_ID:
                return String.valueOf(_statement.getId());
            case UltraLiteProjectBO.COL_SQL_STMT:
                return SQLAnyUtils.compressWhitespace(_statement.getSQLStatement());
            case UltraLiteProjectBO.COL_CODE_SEG:
                // A null code segment shows as an empty cell.
                return _statement.getCodeSegment() != null ? _statement.getCodeSegment() : "";
        }
        // Any column id not listed above gives an empty string.
        return "";
    }

    public SCMenu getContextMenu(boolean isUIBeingUsed, Enumeration selectedItems)
    {
        // The menu is built on the first call and cached; later calls return it whatever the
        // selection arguments are.
        if (_contextMenu != null)
            return _contextMenu;
        _contextMenu = new SQLAnyMenu();
        _contextMenu.addItem(new SQLAnyMenuItem(EXECUTE_FROM_ISQL, Support.ICON_ISQL,
            Support.getString("ULSTMT_CTXT_MENU_EXECUTE_FROM_ISQL"), Support.getString("MHNT_EXECUTE_FROM_ISQL")));
        _contextMenu.addItem(new SQLAnyMenuItem());
        // The ids 101, 102, 106 and 107 must match the cases in onCommand, or the menu entries
        // fall through to the project.
        _contextMenu.addItem(new SQLAnyMenuItem(101, Support.ICON_CUT,
            Support.getString("ULSTMT_CTXT_MENU_CUT"), Support.getString("MHNT_CUT")));
        _contextMenu.addItem(new SQLAnyMenuItem(102, Support.ICON_COPY,
            Support.getString("ULSTMT_CTXT_MENU_COPY"), Support.getString("MHNT_COPY")));
        _contextMenu.addItem(new SQLAnyMenuItem(106, Support.ICON_DELETE,
            Support.getString("ULSTMT_CTXT_MENU_DELETE"), Support.getString("MHNT_DELETE")));
        _contextMenu.addItem(new SQLAnyMenuItem());
        _contextMenu.addItem(new SQLAnyMenuItem(107, Support.ICON_PROPERTIES,
            Support.getString("ULSTMT_CTXT_MENU_PROPERTIES"), Support.getString("MHNT_PROPERTIES")));
        return _contextMenu;
    }

    public void onCommand(JFrame frame, int command, Enumeration selectedItems, int mask)
    {
        switch (command) {
            case EXECUTE_FROM_ISQL:
                // The statement's own database supplies the connection information, and the SQL
                // text is passed unchanged.
                Support.openISQL(frame, _statement.getDatabase().getConnectionInfo(),
                    _statement.getSQLStatement(), true, (byte) 0);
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
            // Id 100 is not added by this menu but also opens the properties dialog.
            case 100:
            case 107:
                UltraLiteStatementProperties.showDialog(frame, this);
                break;
            default:
                // Other commands are those of the project.
                _projectBO.onCommand(frame, command, selectedItems, mask);
                break;
        }
    }

    @Override
    public void releaseResources()
    {
        // The references are dropped before the base class releases its own.
        _projectBO = null;
        _statement = null;
        super.releaseResources();
    }

    private UltraLiteProjectBO _projectBO;
    private UltraLiteStatement _statement;
}
