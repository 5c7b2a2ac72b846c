/*
 * Presents one view column as a browsable item under its ViewBO. It supplies the column icons, the
 * display text for each column index, a one-entry context menu, and commands that open the
 * column's properties dialog. releaseResources drops the view and column references.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.ViewColumn;
import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.math.BigDecimal;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

class ViewColumnBO extends SQLAnyBaseItem
{
    ViewColumnBO(ViewBO viewBO, ViewColumn column)
    {
        super(column.getName(), viewBO);
        _viewBO = viewBO;
        _column = column;
    }

    ViewBO getViewBO()
    {
        return _viewBO;
    }

    ViewColumn getColumn()
    {
        return _column;
    }

    public Icon getLargeImage()
    {
		return ColumnBO.ICON_COLUMN_L;
    }

    /**
     * Returns an empty string when the column has no object id.
     */
    String getDisplayObjectId()
    {
        BigDecimal objectId = _column.getObjectId();
        return objectId != null ? String.valueOf(objectId) : "";
    }

    public Icon getImage(boolean flag)
    {
        return ColumnBO.ICON_COLUMN;
    }

    /**
     * Indices 0 and 1 both return the column name; any index outside 0 to 6 returns an empty
     * string.
     */
    public String getDisplayName(int index)
    {

        switch(index){
            case 0:
                return _column.getName();
            case 1:
                return _column.getName();
            case 2:
                return String.valueOf(_column.getId());
            case 3:
                return getDisplayObjectId();
            case 4:
                return _column.getDisplayDataType();
            case 5:
                return Support.getYesNoTableString(_column.isNullAllowed());
            case 6:
                return SQLAnyUtils.compressWhitespace(_column.getComment());
        }
        return "";
    }

    /**
     * The menu is built on the first call and cached, and the arguments are ignored, so every
     * later call returns the same menu instance.
     */
    public SCMenu getContextMenu(boolean flag, Enumeration enumeration)
    {
        if(_contextMenu != null)
            return _contextMenu;
        _contextMenu = new SQLAnyMenu();
        _contextMenu.addItem(new SQLAnyMenuItem(107, Support.ICON_PROPERTIES, Support.getString("VIEWCOL_CTXT_MENU_PROPERTIES"), Support.getString("MHNT_PROPERTIES")));
        return _contextMenu;
    }

    public int getEnabledViewerToolBarButtons(Enumeration enumeration)
    {
        return 0x40;
    }

    public void onCommand(JFrame jframe, int command, Enumeration enumeration, int i)
    {

        // Commands 100 and 107 both open the properties dialog; 107 is the id of the context-menu
        // item, and other commands are ignored.
        switch(command){
            case 100:
                ViewColumnProperties.showDialog(jframe, this);
                break;
            case 107:
                ViewColumnProperties.showDialog(jframe, this);
                break;
        }
    }

    public String getSCItemType()
    {
        return Support.getString("TBLC_COLUMN");
    }

    @Override
    public void releaseResources()
    {
        _viewBO = null;
        _column = null;
        super.releaseResources();
    }

    private ViewBO _viewBO;
    private ViewColumn _column;
}
