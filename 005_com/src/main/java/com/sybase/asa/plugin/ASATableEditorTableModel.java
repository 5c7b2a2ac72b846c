/*
 * Presents a vector of Column objects as table rows with eleven fixed columns, and writes cell
 * edits back onto those Column objects. getValueAt and getComparable map each column index to the
 * same Column property, and the comparator uses getComparable to order rows. setDataVector and
 * sort reorder the caller's vector in place by the current sort column and direction, then notify
 * listeners that all data changed. setValueAt turns a typed data type name into a builtin type,
 * domain or Java class, using lookups gathered once in the constructor. The static name, tool tip,
 * width and alignment arrays are indexed by the COL_ constants and are also read by the header
 * renderer.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.BuiltinTypes;
import com.sybase.asa.Column;
import com.sybase.asa.Domain;
import com.sybase.asa.JavaClass;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.util.Collections;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

/**
 * Table model for an ASA Table Editors.
 */
class ASATableEditorTableModel extends AbstractTableModel
{

    // If you add a column to this table model, be sure to add its name to the
    //     COLUMN_NAMES array.

    static final int COLUMN_COUNT       = 11;
    /**
     * Each index must fall in 0..COLUMN_COUNT-1 and match the position of its entry in every
     * per-column array below, because the arrays are read by these indices with no lookup.
     */
    static final int COL_PKEY           = 0;
    static final int COL_NAME           = 1;
    static final int COL_ID             = 2;
    static final int COL_TYPE           = 3;
    static final int COL_SIZE           = 4;
    static final int COL_SCALE          = 5;
    static final int COL_COMPRESSED     = 6;
    static final int COL_NULLS          = 7;
    static final int COL_UNIQUE         = 8;
    static final int COL_VALUE          = 9;
    static final int COL_COMMENT        = 10;

    /** The column labels for this table model. */
    static final String[] COLUMN_NAMES  =
    {
        Support.getString("TBLH_PRIMARY_KEY"),
        Support.getString("TBLH_NAME"),
        Support.getString("TBLH_ID"),
        Support.getString("TBLH_DATA_TYPE"),
        Support.getString("TBLH_SIZE"),
        Support.getString("TBLH_SCALE"),
        Support.getString("TBLH_COMPRESSED"),
        Support.getString("TBLH_NULLS"),
        Support.getString("TBLH_UNIQUE_COLUMN"),
        Support.getString("TBLH_VALUE"),
        Support.getString("TBLH_COMMENT")
    };

    /** The column tool tips for this table model. */
    static final String[] COLUMN_TOOLTIPS  =
    {
        Support.getString("TBLH_PRIMARY_KEY_TTIP"),
        Support.getString("TBLH_NAME_TTIP"),
        Support.getString("TBLH_ID_TTIP"),
        Support.getString("TBLH_DATA_TYPE_TTIP"),
        Support.getString("TBLH_SIZE_TTIP"),
        Support.getString("TBLH_SCALE_TTIP"),
        Support.getString("TBLH_COMPRESSED_TTIP"),
        Support.getString("TBLH_NULLS_TTIP"),
        Support.getString("TBLH_UNIQUE_COLUMN_TTIP"),
        Support.getString("TBLH_VALUE_TTIP"),
        Support.getString("TBLH_COMMENT_TTIP")
    };

    /**
     * Preferred widths, one per column, in COL_ constant order.
     */
    static final int[] COLUMN_WIDTHS    =
    {
         45,    // COL_PKEY
        100,    // COL_NAME
         45,    // COL_ID
        125,    // COL_TYPE
         50,    // COL_SIZE
         50,    // COL_SCALE
         45,    // COL_COMPRESSED
         45,    // COL_NULLS
         45,    // COL_UNIQUE
        100,    // COL_VALUE
        150     // COL_COMMENT
    };

    /**
     * The header renderer reads this by column index to align header text, so every column needs
     * an entry here.
     */
    static final int[] COLUMN_ALIGNMENTS =
    {
        SwingConstants.CENTER,  // COL_PKEY
        SwingConstants.LEFT,    // COL_NAME
        SwingConstants.RIGHT,   // COL_ID
        SwingConstants.LEFT,    // COL_TYPE
        SwingConstants.RIGHT,   // COL_SIZE
        SwingConstants.RIGHT,   // COL_SCALE
        SwingConstants.CENTER,  // COL_COMPRESSED
        SwingConstants.CENTER,  // COL_NULLS
        SwingConstants.CENTER,  // COL_UNIQUE
        SwingConstants.LEFT,    // COL_VALUE
        SwingConstants.LEFT     // COL_COMMENT
    };

    private ASATableEditor _tableEditor;
    private BuiltinTypes _builtinTypes;
    /**
     * Domains keyed by name; setValueAt looks up a typed data type here when it is not a builtin
     * type.
     */
    private TreeMap<String, Domain> _domainMap;
    private boolean _isJavaInstalled;
    private boolean _areJavaObjectsEnabled;
    /**
     * Stays null unless Java is both installed and enabled, so every read must first check the two
     * flags above.
     */
    private TreeMap<String, JavaClass> _javaClassMap;

    /**
     * Null until setDataVector is called; getRowCount, getRow, getValueAt and isCellEditable treat
     * null as no rows.
     */
    private Vector<Column> _columns;

    /**
     * Built with a reference to this model; destroy nulls it, and after that _sortDataVector still
     * fires a change event but no longer sorts.
     */
    private ASATableEditorComparator _comparator =
        new ASATableEditorComparator(this);
    /**
     * Rows start sorted by ID in ascending order until sort is called.
     */
    private int _sortColumn                     = COL_ID;
    private boolean _isAscending                = true;

    static String getColumnToolTip(int index)
    {
        // A missing or empty tool tip falls back to the column name, which the header renderer
        // then treats as having no separate tool tip text.
        String result = COLUMN_TOOLTIPS[index];
        return (result != null && result.length() > 0) ? result : COLUMN_NAMES[index];
    }


    ASATableEditorTableModel(ASATableEditor tableEditor)
    {
        _tableEditor        = tableEditor;
        // The editor's database and database business object must already exist, since both are
        // read here.
        _builtinTypes       = _tableEditor.getDatabase().getBuiltinTypes();
        _domainMap          = _tableEditor.getDatabaseBO().getDomainSetBO().getDomainMap();

        // Java classes are only offered as data types when Java is installed
        //     in the database and enabled on the server.
        _isJavaInstalled        =
            _tableEditor.getDatabase().isJavaInstalled();
        _areJavaObjectsEnabled  =
            _tableEditor.getDatabase().getServer().areJavaObjectsEnabled();
        // Both flags are kept so setValueAt can test them again before touching the Java class
        // map.
        if (_isJavaInstalled && _areJavaObjectsEnabled)
        {
            _javaClassMap =
                _tableEditor.getDatabaseBO().getJavaObjectSetBO().getJavaClassSetBO().getJavaClassMap();
        }
    }

    void destroy()
    {
        // Drops every reference; after this getRowCount returns 0 and getValueAt returns null.
        _comparator         = null;
        _tableEditor        = null;
        _builtinTypes       = null;
        _domainMap          = null;
        _javaClassMap       = null;
        _columns            = null;
    }


    Vector<Column> getDataVector()
    {
        return _columns;
    }

    void setDataVector(Vector<Column> columns)
    {
        // The vector is kept, not copied, so the sort below reorders the caller's own vector.
        _columns = columns;
        _sortDataVector();
    }

    Column getRow(int index)
    {
        // With data present, an out-of-range index fails inside Vector.get.
        return _columns == null ? null : _columns.get(index);
    }

    void addRow(Column column)
    {
        // The new row goes at the end and is not re-sorted; with 5 rows it is inserted at index 5
        // and reported as rows 5 to 5.
        int row = _columns.size();
        _columns.add(column);
        fireTableRowsInserted(row, row);
    }

    void removeRow(int index)
    {
        // Later rows move down by one index; no re-sort is needed because relative order is kept.
        _columns.remove(index);
        fireTableRowsDeleted(index, index);
    }


    int getSortColumn()
    {
        return _sortColumn;
    }

    boolean isAscending()
    {
        return _isAscending;
    }

    void sort(int column, boolean isAscending)
    {
        // Both settings are stored before sorting because the comparator works with this model and
        // its current state.
        _sortColumn     = column;
        _isAscending    = isAscending;
        _sortDataVector();
    }


    Comparable getComparable(Column column, int columnIndex)
    {
        // This method should be kept in sync with getValueAt(int,int).

        Comparable result;
        // Values used only for ordering rows; each case must match the same case in getValueAt so
        // that the sort order agrees with what is shown.
        switch (columnIndex)
        {
            case COL_PKEY:
                result = column.isInPrimaryKey();
                break;
            case COL_NAME:
                result = column.getName();
                break;
            case COL_ID:
                // An unloaded column has no ID, so it gives null here, like the missing size and
                // scale below.
                result = column.isLoaded() ? new Long(column.getId()) : null;
                break;
            case COL_TYPE:
                result = column.getDataType();
                break;
            case COL_SIZE:
                result = column.hasWidth() ? new Integer(column.getWidth()) : null;
                break;
            case COL_SCALE:
                result = column.hasScale() ? new Short(column.getScale()) : null;
                break;
            case COL_COMPRESSED:
                result = column.isCompressed();
                break;
            case COL_NULLS:
                result = column.isNullAllowed();
                break;
            case COL_UNIQUE:
                result = column.isUnique();
                break;
            case COL_VALUE:
                // A wrapper whose compareTo orders by the value text alone, ignoring type and
                // literal flag.
                result = new ASATableEditorValueData
                    (column.getValueType(), column.getValue(), column.isValueLiteralString());
                break;
            case COL_COMMENT:
                // Whitespace runs are compressed so a multi-line comment sorts and shows as one
                // line.
                result = SQLAnyUtils.compressWhitespace(column.getComment());
                break;
            default:
                result = null;
                break;
        }
        return result;
    }


    // javadoc inherited
    public String getColumnName(int index)
    {
        // Names come from the shared static array, so every model instance shows the same headers.
        return COLUMN_NAMES[index];
    }

    // javadoc inherited
    public int getRowCount()
    {
        return _columns == null ? 0 : _columns.size();
    }

    // javadoc inherited
    public int getColumnCount()
    {
        return COLUMN_COUNT;
    }

    // javadoc inherited
    public Object getValueAt(int rowIndex, int columnIndex)
    {
        // No data yet means every cell reads as empty.
        if (_columns == null)
        {
            return null;
        }

        // This method should be kept in sync with the getComparable(...)
        //     method.

        Object result;
        // Booleans are autoboxed, and ID, size and scale become null when the column lacks them,
        // as in getComparable.
        Column column = (Column)_columns.get(rowIndex);
        switch (columnIndex)
        {
            case COL_PKEY:
                result = column.isInPrimaryKey();
                break;
            case COL_NAME:
                result = column.getName();
                break;
            case COL_ID:
                result = column.isLoaded() ? new Long(column.getId()) : null;
                break;
            case COL_TYPE:
                result = column.getDataType();
                break;
            case COL_SIZE:
                result = column.hasWidth() ? new Integer(column.getWidth()) : null;
                break;
            case COL_SCALE:
                result = column.hasScale() ? new Short(column.getScale()) : null;
                break;
            case COL_COMPRESSED:
                result = column.isCompressed();
                break;
            case COL_NULLS:
                result = column.isNullAllowed();
                break;
            case COL_UNIQUE:
                result = column.isUnique();
                break;
            case COL_VALUE:
                result = new ASATableEditorValueData
                    (column.getValueType(), column.getValue(), column.isValueLiteralString());
                break;
            case COL_COMMENT:
                result = SQLAnyUtils.compressWhitespace(column.getComment());
                break;
            default:
                result = null;
                break;
        }
        return result;
    }

    // javadoc inherited
    public void setValueAt(Object value, int rowIndex, int columnIndex)
    {
        // Each case compares the new value with the Column's current one and writes only on a
        // difference, so the row update event fires only for real changes; there is no ID case
        // because isCellEditable never allows that column.
        boolean rowChanged          = false;
        Column column               = (Column)_columns.get(rowIndex);
        boolean b;
        String str;
        switch (columnIndex)
        {
            case COL_PKEY:
                // A null value counts as unchecked; any other value must be a Boolean or the cast
                // fails.
                b = value == null ? false : ((Boolean)value).booleanValue();
                if (column.isInPrimaryKey() != b)
                {
                    column.setInPrimaryKey(b);
                    rowChanged = true;
                }
                break;
            case COL_NAME:
                str = value == null ? null : value.toString();
                if (! SQLAnyUtils.equals(column.getName(), str))
                {
                    column.setName(str);
                    rowChanged = true;
                }
                break;
            case COL_TYPE:
                str = value == null ? null : value.toString();
                if (! SQLAnyUtils.equals(column.getDataType(), str))
                {
                    // An empty or null name clears the data type.
                    if (str == null || str.length() == 0)
                    {
                        column.setDataType(null, false);
                    }
                    else
                    {
                        // Resolution order is builtin type, then domain, then Java class, then the
                        // raw text; a name that is both a domain and a Java class resolves to the
                        // domain because the domain map is checked first.
                        if (_builtinTypes.isBuiltinType(str))
                        {
                            column.setDataType(str);
                        }
                        else
                        {
                            Domain domain;
                            if ((domain = _domainMap.get(str)) != null)
                            {
                                column.setDataType(domain);
                            }
                            else
                            {
                                JavaClass javaClass;
                                // The flags are tested before the map because the map is null
                                // unless Java is installed and enabled.
                                if (_isJavaInstalled && _areJavaObjectsEnabled && (javaClass = _javaClassMap.get(str)) != null)
                                {
                                    column.setDataType(javaClass);
                                }
                                else
                                {
                                    column.setDataType(str, false);
                                }
                            }
                        }
                    }
                    rowChanged = true;
                }
                break;
            case COL_SIZE:
                // A null size becomes 0; a non-null value must be an Integer.
                int i = value == null ? 0 : ((Integer)value).intValue();
                if (column.getWidth() != i)
                {
                    column.setWidth(i);
                    rowChanged = true;
                }
                break;
            case COL_SCALE:
                // A null scale becomes 0; a non-null value must be a Short.
                short s = value == null ? 0 : ((Short)value).shortValue();
                if (column.getScale() != s)
                {
                    column.setScale(s);
                    rowChanged = true;
                }
                break;
            case COL_COMPRESSED:
                b = value == null ? false : ((Boolean)value).booleanValue();
                if (column.isCompressed() != b)
                {
                    column.setCompressed(b);
                    rowChanged = true;
                }
                break;
            case COL_NULLS:
                b = value == null ? false : ((Boolean)value).booleanValue();
                if (column.isNullAllowed() != b)
                {
                    column.setNullAllowed(b);
                    rowChanged = true;
                }
                break;
            case COL_UNIQUE:
                b = value == null ? false : ((Boolean)value).booleanValue();
                if (column.isUnique() != b)
                {
                    column.setUnique(b);
                    rowChanged = true;
                }
                break;
            case COL_VALUE:
                ASATableEditorValueData data =
                    value == null ? null : (ASATableEditorValueData)value;
                // A null value resets all three value fields: type 0, no value and not a literal
                // string.
                if (data == null)
                {
                    column.setValueType((byte)0);
                    column.setValue(null);
                    column.setValueLiteralString(false);
                }
                else
                {
                    column.setValueType(data.type);
                    column.setValue(data.value);
                    column.setValueLiteralString(data.isLiteralString);
                }
                break;
            case COL_COMMENT:
                str = value == null ? null : value.toString();
                if (! SQLAnyUtils.equals(column.getComment(), str))
                {
                    column.setComment(str);
                    rowChanged = true;
                }
                break;
        }
        // One event covers the whole row even if only one cell changed.
        if (rowChanged)
        {
            fireTableRowsUpdated(rowIndex, rowIndex);
        }
    }

    // javadoc inherited
    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        // Without data no cell is editable.
        if (_columns == null)
        {
            return false;
        }
        boolean result;
        Column column = (Column)_columns.get(rowIndex);
        // A row marked for deletion is locked in every column.
        if (column.isMarkedForDeletion())
        {
            return false;
        }
        switch (columnIndex)
        {
            case COL_PKEY:
            case COL_NAME:
            case COL_TYPE:
            case COL_NULLS:
            case COL_UNIQUE:
            case COL_VALUE:
            case COL_COMMENT:
                result = true;
                break;
            // Size, scale and compression are editable only when the column has that property; ID
            // falls to the default and is never editable.
            case COL_SIZE:
                result = column.hasWidth();
                break;
            case COL_SCALE:
                result = column.hasScale();
                break;
            case COL_COMPRESSED:
                result = column.supportsCompression();
                break;
            default:
                result = false;
                break;
        }
        return result;
    }


    private void _sortDataVector()
    {
        // Sorting needs both the data and the comparator, but the event below is fired either way
        // so views refresh even after destroy.
        if (_columns != null && _comparator != null)
        {
            Collections.sort(_columns, _comparator);
        }
        fireTableDataChanged();
    }
}
