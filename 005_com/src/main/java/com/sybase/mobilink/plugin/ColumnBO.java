/*
 * Wraps a Column for display under a TableBO, supplying its icons, the text for each details
 * column and a formatted data type, and answers the DBColumn questions by reading the same Column.
 * The primary-key flag chooses between the key and plain column icons at both sizes. Nothing is
 * cached: every getter reads _column afresh, so none may be called after releaseResources clears
 * it.
 */
package com.sybase.mobilink.plugin;

import com.sybase.mobilink.Column;
import com.sybase.sqlanywhere.db.DBColumn;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.util.SQLAnyImageLoader;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * A column of a consolidated table, shown under its TableBO. It is read only, and describes
 * itself as a DBColumn for the data viewers.
 */
class ColumnBO extends SQLAnyBaseItem implements DBColumn {

    static final ImageIcon ICON_PKEY = SQLAnyImageLoader.getImageIcon("pkey", 1001);
    static final ImageIcon ICON_COLUMN = SQLAnyImageLoader.getImageIcon("column", 1001);
    static final ImageIcon ICON_PKEY_L = SQLAnyImageLoader.getImageIcon("pkey", 1002);
    static final ImageIcon ICON_COLUMN_L = SQLAnyImageLoader.getImageIcon("column", 1002);

    private TableBO _tableBO;
    private Column _column;

    ColumnBO(TableBO tableBO, Column column) {
        // The item's name is fixed from the column name at construction.
        super(column.getName(), tableBO, new MLScriptable(column));
        _tableBO = tableBO;
        _column = column;
    }

    TableBO getTableBO() {
        return _tableBO;
    }

    Column getColumn() {
        return _column;
    }

    public Icon getLargeImage() {
        return _column.isInPrimaryKey() ? ICON_PKEY_L : ICON_COLUMN_L;
    }

    public Icon getImage(boolean open) {
        return _column.isInPrimaryKey() ? ICON_PKEY : ICON_COLUMN;
    }

    /** The TableBO columns: name, id, data type, allows nulls, default, comment. */
    public String getDisplayName(int columnNo) {
        // Column 0 and COL_NAME both give the name; any unmatched column gives an empty string.
        switch (columnNo) {
        case 0:
        case TableBO.COL_NAME:
            return _column.getName();
        case TableBO.COL_ID:
            return String.valueOf(_column.getId());
        case TableBO.COL_DATA_TYPE:
            return _getDisplayDataType();
        case TableBO.COL_NULLS:
            return Support.getYesNoTableString(_column.isNullable());
        case TableBO.COL_DEFAULT:
            // A missing default shows as an empty cell.
            return _column.getDefault() == null ? "" : _column.getDefault();
        case TableBO.COL_COMMENT:
            // Whitespace is compressed so a multi-line comment fits one table cell.
            return SQLAnyUtils.compressWhitespace(_column.getComment());
        default:
            return "";
        }
    }

    public String getSCItemType() {
        return Support.getString("TBLC_COLUMN");
    }

    /**
     * A null type gives "". The "char" and "binary" tests are case-insensitive substring matches,
     * so "varchar" with width 30 gives "varchar(30)" and "long varchar" also gets a width;
     * "numeric" with width 10 and scale 2 gives "numeric(10,2)"; "integer" is returned unchanged.
     */
    private String _getDisplayDataType() {
        String type = _column.getTypeName();
        if (type == null) {
            return "";
        }
        String lower = type.toLowerCase();
        if (lower.indexOf("char") != -1 || lower.indexOf("binary") != -1) {
            return type + "(" + _column.getWidth() + ")";
        }
        if (lower.equals("numeric") || lower.equals("decimal")) {
            return type + "(" + _column.getWidth() + "," + _column.getScale() + ")";
        }
        return type;
    }

    public void releaseResources() {
        _tableBO = null;
        _column = null;
        super.releaseResources();
    }

    // DBColumn

    public String getName() {
        return _column.getName();
    }

    public String getBaseType() {
        return _column.getTypeName();
    }

    public int getWidth() {
        return _column.getWidth();
    }

    public short getScale() {
        // The scale is narrowed to short by a plain cast.
        return (short) _column.getScale();
    }

    public boolean isNullAllowed() {
        return _column.isNullable();
    }

    /** 0 no default, 1 a literal default; the catalog tells no more. */
    public byte getValueType() {
        return (byte) (_column.getDefault() == null ? 0 : 1);
    }

    public String getValue() {
        return _column.getDefault();
    }

    public boolean isValueLiteralString() {
        String value = _column.getDefault();
        // A default such as 'abc' counts as a literal string; a null default gives false.
        return value != null && value.startsWith("'");
    }

    public String getComment() {
        return _column.getComment();
    }
}
