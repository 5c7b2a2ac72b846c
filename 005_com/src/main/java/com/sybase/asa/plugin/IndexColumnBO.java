/*
 * Wraps one IndexColumn as a leaf item under its IndexBO: it answers the table cells for the
 * IndexBO.COL_ column ids, shows a primary-key icon for columns in the primary key, and offers one
 * Properties menu item. Property commands are passed to the parent IndexBO, so a column has no
 * property sheet of its own. The COL_PRIMARY_ cells read the referenced primary column's values
 * from the same IndexColumn object.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.IndexColumn;
import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.db.DBIndexColumn;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.math.BigDecimal;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * A column of an index, listed under its IndexBO. For a foreign key the
 * column of the primary table it references is shown beside it.
 */
class IndexColumnBO extends SQLAnyBaseItem implements DBIndexColumn
{
    IndexColumnBO(IndexBO indexBO, IndexColumn column)
    {
        // The column name given here is the item's name in the base class.
        super(column.getName(), indexBO);
        _indexBO = indexBO;
        _column = column;
    }

    IndexBO getIndexBO()
    {
        return _indexBO;
    }

    IndexColumn getColumn()
    {
        return _column;
    }

    public String getName()
    {
        return _column.getName();
    }

    public boolean isAscending()
    {
        return _column.isAscending();
    }

    /**
     * forLabel picks between the wording for a label and the wording for a table cell.
     */
    String getDisplayOrder(boolean forLabel)
    {
        if (_column.isAscending())
            return Support.getString(forLabel ? "LABL_ASCENDING" : "TBLC_ASCENDING");
        return Support.getString(forLabel ? "LABL_DESCENDING" : "TBLC_DESCENDING");
    }

    /**
     * A null object id gives an empty cell instead of the text "null".
     */
    private static String _displayObjectId(BigDecimal objectId)
    {
        return objectId != null ? String.valueOf(objectId) : "";
    }

    public Icon getLargeImage()
    {
        // Columns in the primary key get the key icon; all other columns get the plain column
        // icon.
        return _column.isInPrimaryKey() ? ColumnBO.ICON_PKEY_L : ColumnBO.ICON_COLUMN_L;
    }

    public Icon getImage(boolean open)
    {
        return _column.isInPrimaryKey() ? ColumnBO.ICON_PKEY : ColumnBO.ICON_COLUMN;
    }

    /**
     * The column ids are the IndexBO.COL_ constants.
     */
    public String getDisplayName(int index)
    {
        // Display type 0 and COL_NAME both give the name; any id not listed gives an empty string.
        switch (index) {
            case 0:
            case IndexBO.COL_NAME:
                return _column.getName();
            case IndexBO.COL_ID:
                return String.valueOf(_column.getId());
            case IndexBO.COL_OBJECT_ID:
                return _displayObjectId(_column.getObjectId());
            case IndexBO.COL_SEQ:
                return String.valueOf(_column.getSequence());
            case IndexBO.COL_ORDER:
                return getDisplayOrder(false);
            case IndexBO.COL_DATA_TYPE:
                return _column.getDisplayDataType();
            case IndexBO.COL_COMPRESSED:
                return Support.getYesNoTableString(_column.isCompressed());
            case IndexBO.COL_NULLS:
                return Support.getYesNoTableString(_column.isNullAllowed());
            case IndexBO.COL_UNIQUE:
                return Support.getYesNoTableString(_column.isUnique());
            case IndexBO.COL_VALUE:
                // A null value shows as an empty cell.
                return _column.getValue() != null ? _column.getValue() : "";
            case IndexBO.COL_COMMENT:
                return SQLAnyUtils.compressWhitespace(_column.getComment());
            case IndexBO.COL_PRIMARY_NAME:
                return _column.getPrimaryName();
            case IndexBO.COL_PRIMARY_ID:
                return String.valueOf(_column.getPrimaryId());
            case IndexBO.COL_PRIMARY_OBJECT_ID:
                return _displayObjectId(_column.getPrimaryObjectId());
            case IndexBO.COL_PRIMARY_DATA_TYPE:
                return _column.getDisplayPrimaryDataType();
            case IndexBO.COL_PRIMARY_COMPRESSED:
                return Support.getYesNoTableString(_column.isPrimaryCompressed());
            case IndexBO.COL_PRIMARY_NULLS:
                return Support.getYesNoTableString(_column.isPrimaryNullAllowed());
            case IndexBO.COL_PRIMARY_UNIQUE:
                return Support.getYesNoTableString(_column.isPrimaryUnique());
            case IndexBO.COL_PRIMARY_VALUE:
                // A null primary value shows as an empty cell, like COL_VALUE.
                return _column.getPrimaryValue() != null ? _column.getPrimaryValue() : "";
        }
        return "";
    }

    public SCMenu getContextMenu(boolean flag, Enumeration enumeration)
    {
        // Built on the first call and reused afterwards; the arguments are not read.
        if (_contextMenu != null)
            return _contextMenu;
        _contextMenu = new SQLAnyMenu();
        _contextMenu.addItem(new SQLAnyMenuItem(107, Support.ICON_PROPERTIES,
            Support.getString("INDEXCOL_CTXT_MENU_PROPERTIES"), Support.getString("MHNT_PROPERTIES")));
        return _contextMenu;
    }

    public int getEnabledViewerToolBarButtons(Enumeration enumeration)
    {
        // A fixed mask, the same for any selection.
        return 0x40;
    }

    /**
     * The properties of a column of an index are those of the index.
     */
    public void onCommand(JFrame jframe, int command, Enumeration enumeration, int i)
    {
        switch (command) {
            // Commands 100 and 107 are both sent on as 107, which opens the properties of the
            // parent index.
            case 100:
            case 107:
                _indexBO.onCommand(jframe, 107, enumeration, i);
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
        // After release the fields are null, so no other method may be called on this item.
        _indexBO = null;
        _column = null;
        super.releaseResources();
    }

    private IndexBO _indexBO;
    private IndexColumn _column;
}
