package com.sybase.mobilink.plugin;

import com.sybase.sqlanywhere.util.SQLAnyUtils;

import welredex.ml.design.DatabaseSyncModel;
import welredex.ml.design.mapping.ColumnMapping;
import welredex.ml.design.mapping.TableMapping;
import welredex.ml.design.schema.DColumn;
import welredex.ml.design.schema.DColumnReference;
import welredex.ml.design.schema.DSchema;
import welredex.ml.design.schema.DTable;
import welredex.ml.design.schema.DTableReference;
import welredex.ml.design.schema.DType;

import java.util.Collections;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.table.AbstractTableModel;

/**
 * A table model containing all column mappings of a table for editing in the
 * <i>Map Table Columns</i> page of the <i>Table Mapping Editor</i>.
 */
class MLColumnMappingEditorTableModel
        extends AbstractTableModel {

    /**
     * Column constant.
     */
    static final int COLUMN_COUNT = 7;
    /**
     * These indexes are positions in COLUMN_NAMES, COLUMN_TOOLTIPS, COLUMN_WIDTHS and
     * COLUMN_ALIGNMENTS. All four arrays must keep this order and hold COLUMN_COUNT (7) entries
     * each.
     */
    static final int COL_SYNC = 0;
    static final int COL_REMOTE_COLUMN_NAME = 1;
    static final int COL_REMOTE_COLUMN_NUMBER = 2;
    static final int COL_REMOTE_COLUMN_TYPE = 3;
    static final int COL_CONSOLIDATED_COLUMN_NAME = 4;
    static final int COL_CONSOLIDATED_COLUMN_NUMBER = 5;
    static final int COL_CONSOLIDATED_COLUMN_TYPE = 6;

    /**
     * Column names.
     */
    static final String[] COLUMN_NAMES = {
            Support.getString("TBLH_SYNCHRONIZE"),
            Support.getString("TBLH_REMOTE_COLUMN_NAME"),
            Support.getString("TBLH_REMOTE_COLUMN_NUMBER"),
            Support.getString("TBLH_REMOTE_COLUMN_DATA_TYPE"),
            Support.getString("TBLH_CONSOLIDATED_COLUMN_NAME"),
            Support.getString("TBLH_CONSOLIDATED_COLUMN_NUMBER"),
            Support.getString("TBLH_CONSOLIDATED_COLUMN_DATA_TYPE")
    };

    /**
     * Column tool tips.
     */
    static final String[] COLUMN_TOOLTIPS = {
            Support.getString("TBLH_SYNCHRONIZE_TTIP"),
            Support.getString("TBLH_REMOTE_COLUMN_NAME_TTIP"),
            Support.getString("TBLH_REMOTE_COLUMN_NUMBER_TTIP"),
            Support.getString("TBLH_REMOTE_COLUMN_DATA_TYPE_TTIP"),
            Support.getString("TBLH_CONSOLIDATED_COLUMN_NAME_TTIP"),
            Support.getString("TBLH_CONSOLIDATED_COLUMN_NUMBER_TTIP"),
            Support.getString("TBLH_CONSOLIDATED_COLUMN_DATA_TYPE_TTIP")};

    /**
     * Widths of the columns in a column mapping editor table.
     */
    static final int[] COLUMN_WIDTHS = {45, 100, 50, 95, 100, 50, 95};

    /**
     * Alignments of the columns in a column mapping editor table.
     */
    static final int[] COLUMN_ALIGNMENTS = {
            JLabel.CENTER,
            JLabel.LEFT,
            JLabel.RIGHT,
            JLabel.LEFT,
            JLabel.LEFT,
            JLabel.RIGHT,
            JLabel.LEFT
    };

    /**
     * Comparator used for sorting.
     */
    private MLColumnMappingEditorComparator _comparator = new MLColumnMappingEditorComparator(this);

    /**
     * Column used for sorting.
     */
    private int _sortColumn = COL_REMOTE_COLUMN_NUMBER;

    /**
     * Ascending flag for the sorting.
     */
    private boolean _isAscending = true;

    /**
     * The column mapping editor.
     */
    private MLColumnMappingEditor _mappingEditor;

    /**
     * The column mappings represented by the view.
     */
    private Vector<MLColumnMappingEditorMapping> _mappings;

    /**
     * Whether or not the editor is editable.
     */
    private boolean _isEditable;

    /**
     * Gets the tool tip for the given column.
     * <p/>
     * If there is no defined tool tip, this method will return the column
     * name.
     *
     * @param column The column index.
     * @return The tool tip for this column.
     */
    static String getColumnToolTip(int column) {
        // The column must be 0 to 6, or the array lookup throws. A null or empty tool tip falls
        // back to the header text.
        String toolTip = COLUMN_TOOLTIPS[column];
        return toolTip != null && toolTip.length() > 0 ? toolTip : COLUMN_NAMES[column];
    }

    /**
     * Extracts the name of the type from the given column.
     *
     * @param column -- The column to extract the name from.
     * @return The type name or <b>null</b>, if it is not available.
     */
    static String getTypeName(DColumn column) {
        DType type;

        // A missing column or a column without a type both give null, so callers can pass
        // unresolved columns straight in.
        if (column != null && (type = column.getType()) != null) {
            return type.getTypeName();
        }
        return null;
    }

    /**
     * Extracts the ordinal value from the given column.
     *
     * @param column The column to extract the ordinal value from.
     * @return The ordinal value or <b>null</b>, if it is not available.
     */
    static Integer getOrdinalValue(DColumn column) {
        // The ordinal is boxed so that an unresolved column can be reported as null instead of a
        // number.
        return column != null ? new Integer(column.getOrdinal()) : null;
    }

    /**
     * Standard Constructor.
     *
     * @param mappingEditor The column mapping editor.
     */
    MLColumnMappingEditorTableModel(MLColumnMappingEditor mappingEditor) {
        // No rows exist until setDataVector is called. Until then getRowCount is 0 and getValueAt
        // returns null.
        _mappingEditor = mappingEditor;
    }

    /**
     * Referenced objects are removed to allow the GC to remove this
     * object. Do not use this object after calling this method.
     */
    void destroy() {
        // After this call, sorting is skipped because the comparator is null, and column lookups
        // return null because the editor is gone.
        _comparator = null;
        _mappingEditor = null;
        _mappings = null;
    }

    /**
     * Returns the all of the column mappings.
     *
     * @return The mappings.
     */
    Vector<MLColumnMappingEditorMapping> getDataVector() {
        return _mappings;
    }

    /**
     * Sets the new data vector.
     *
     * @param newValue The new collection.
     */
    void setDataVector(Vector<MLColumnMappingEditorMapping> newValue) {
        // The given vector is kept and sorted in place, so the caller's vector is reordered as
        // well. A null vector is accepted and shows as an empty table.
        _mappings = newValue;
        _sortDataVector();
    }

    /**
     * Returns a row.
     *
     * @param row The index of the row to return.
     * @return The mapping of the given row or <b>null</b>, if there
     * are no mappings.
     */
    MLColumnMappingEditorMapping getRow(int row) {
        if (_mappings == null) {
            return null;
        }
        // An index outside 0..size-1 throws. Only a null data vector gives null.
        return _mappings.get(row);
    }

    /**
     * Adds the mapping to the table model.
     * <p/>
     * The row will be appended to the end of the table.
     *
     * @param mapping The mapping to add.
     */
    void addRow(MLColumnMappingEditorMapping mapping) {
        // The size is read before adding so it equals the new row's index. For example, with 3
        // rows the new row is reported as row 3. The row is not re-sorted into place.
        int index = _mappings.size();

        _mappings.add(mapping);
        fireTableRowsInserted(index, index);
    }

    /**
     * Removes the row per index from the table model.
     *
     * @param row The index of the row to remove.
     */
    void removeRow(int row) {
        // The event reports the index the row had before removal.
        _mappings.remove(row);
        fireTableRowsDeleted(row, row);
    }

    /**
     * Returns the table model's editable flag.
     *
     * @return The table model's editable flag.
     */
    boolean isEditable() {
        return _isEditable;
    }

    /**
     * Sets the table model's <i>editable</i> flag.
     *
     * @param isEditable The new <i>editable</i> flag.
     */
    void setEditable(boolean isEditable) {
        // No table event is fired here. Views see the new flag only on their next isCellEditable
        // query.
        _isEditable = isEditable;
    }

    /**
     * Returns the column to be sorted by.
     *
     * @return The current sort column.
     */
    int getSortColumn() {
        return _sortColumn;
    }

    /**
     * Returns the sort order.
     *
     * @return The sort order.
     */
    boolean isAscending() {
        return _isAscending;
    }

    /**
     * Sorts the table model.
     *
     * @param sortColumn  The column to sort.
     * @param isAscending The sort order.
     */
    void sort(int sortColumn, boolean isAscending) {
        // The new column and direction are stored even when the data vector is null.
        _sortColumn = sortColumn;
        _isAscending = isAscending;
        _sortDataVector();
    }

    /**
     * Returns the column value in a comparable representation.
     *
     * @param mapping The mapping to get the column value from.
     * @param column  The column to get the value from.
     * @return A <b>String</b>, an <b>Integer</b> or a <b>Boolean</b>.
     */
    Comparable getComparable(MLColumnMappingEditorMapping mapping, int column) {
        // Unlike getValueAt, the name columns give plain strings rather than DColumn objects. The
        // remote name comes from the mapping's own reference, so it exists even when the column
        // cannot be found in the remote schema. Any case may yield null, so comparisons must
        // accept null.
        switch (column) {
            case COL_REMOTE_COLUMN_NAME:
                return mapping.getColumnMapping().getRemoteColumn().getName();

            case COL_REMOTE_COLUMN_NUMBER:
                return getOrdinalValue(_findRemoteColumn(mapping));

            case COL_REMOTE_COLUMN_TYPE:
                return getTypeName(_findRemoteColumn(mapping));

            case COL_CONSOLIDATED_COLUMN_NAME: {
                ColumnMapping columnMapping = mapping.getColumnMapping();
                DColumnReference column2;
                // While a mapping is disabled, all three consolidated columns sort as null,
                // whatever column is stored.
                return columnMapping.isEnabled()
                       && (column2 = columnMapping.getConsolidatedColumn()) != null
                       ? column2.getName() : null;
            }
            case COL_CONSOLIDATED_COLUMN_NUMBER:
                return mapping.getColumnMapping().isEnabled() ? getOrdinalValue(_findConsolidatedColumn(mapping)) : null;

            case COL_CONSOLIDATED_COLUMN_TYPE:
                return mapping.getColumnMapping().isEnabled() ? getTypeName(_findConsolidatedColumn(mapping)) : null;

            case COL_SYNC:
                return mapping.getColumnMapping().isEnabled();
        }
        return null;
    }

    /**
     * Finds a row's column which is editable.
     *
     * @param row    The row to select the editable column for.
     * @param column The current column.
     * @return The index of the editable column.
     */
    int getNeighbouringEditableColumn(int row, int column) {
        // Only COL_SYNC and COL_CONSOLIDATED_COLUMN_NAME can ever be editable, so the result is
        // always one of these two.
        switch (column) {
            case COL_SYNC:
                return COL_CONSOLIDATED_COLUMN_NAME;

            case COL_CONSOLIDATED_COLUMN_NAME:
                return COL_SYNC;

            case COL_CONSOLIDATED_COLUMN_NUMBER:
            case COL_CONSOLIDATED_COLUMN_TYPE:
                // The name cell is preferred but is only editable while the mapping is enabled.
                // Otherwise this falls back to the sync cell.
                return isCellEditable(row, COL_CONSOLIDATED_COLUMN_NAME)
                       ? COL_CONSOLIDATED_COLUMN_NAME
                       : COL_SYNC;

            case COL_REMOTE_COLUMN_NAME:
            case COL_REMOTE_COLUMN_NUMBER:
            case COL_REMOTE_COLUMN_TYPE:
                // Rows for primary-key columns have a locked sync cell, so these fall back to the
                // name cell.
                return isCellEditable(row, COL_SYNC) ? COL_SYNC : COL_CONSOLIDATED_COLUMN_NAME;
        }
        return COL_SYNC;
    }

    /**
     * Returns <b>true</b> if synchronize is applicable.
     *
     * @param mapping The mapping to check.
     * @return Whether or not synchronize is applicable.
     */
    boolean isSynchronizeApplicable(MLColumnMappingEditorMapping mapping) {
        DColumn column;

        // This is the same rule as the sync cell in isCellEditable, but it ignores the editable
        // flag. A remote column that cannot be resolved counts as applicable.
        return (column = _findRemoteColumn(mapping)) == null || !column.isPrimaryKey();
    }

    /**
     * Returns the column name.
     *
     * @param column The column index.
     */
    @Override
    public String getColumnName(int column) {
        return COLUMN_NAMES[column];
    }

    /**
     * Returns the row count.
     *
     * @return The row count.
     */
    public int getRowCount() {
        return _mappings == null ? 0 : _mappings.size();
    }

    /**
     * Returns the number of columns shown in the table.
     *
     * @return The column count.
     */
    public int getColumnCount() {
        return COLUMN_COUNT;
    }

    /**
     * Returns a value in the table model.
     *
     * @param row    The row.
     * @param column The column.
     * @return The value.
     */
    public Object getValueAt(int row, int column) {
        // Name columns return DColumn objects, not strings. Consolidated cells stay empty while
        // the mapping is disabled.
        if (_mappings == null) {
            return null;
        }

        MLColumnMappingEditorMapping mapping = _mappings.get(row);

        switch (column) {
            case COL_REMOTE_COLUMN_NAME: {
                DColumn remoteColumn;
                // This is null when the mapping's remote column is not present in the remote
                // schema.
                return (remoteColumn = _findRemoteColumn(mapping)) != null ? remoteColumn : null;
            }
            case COL_REMOTE_COLUMN_NUMBER:
                return getOrdinalValue(_findRemoteColumn(mapping));

            case COL_REMOTE_COLUMN_TYPE:
                return getTypeName(_findRemoteColumn(mapping));

            case COL_CONSOLIDATED_COLUMN_NAME: {
                DColumn consolidatedColumn;
                return mapping.getColumnMapping().isEnabled()
                       && (consolidatedColumn = _findConsolidatedColumn(mapping)) != null
                       ? consolidatedColumn : null;
            }
            case COL_CONSOLIDATED_COLUMN_NUMBER:
                return mapping.getColumnMapping().isEnabled() ? getOrdinalValue(_findConsolidatedColumn(mapping)) : null;

            case COL_CONSOLIDATED_COLUMN_TYPE:
                return mapping.getColumnMapping().isEnabled() ? getTypeName(_findConsolidatedColumn(mapping)) : null;

            case COL_SYNC:
                return mapping.getColumnMapping().isEnabled();
        }
        return null;
    }

    /**
     * Sets a value in the table.
     *
     * @param value  The value.
     * @param row    The row.
     * @param column The column.
     */
    @Override
    public void setValueAt(Object value, int row, int column) {
        // This throws if no data vector is set. Only the sync and consolidated name columns are
        // stored; values for any other column are ignored. The value must be a Boolean or a
        // DColumn to match its column.
        ColumnMapping columnMapping = _mappings.get(row).getColumnMapping();
        boolean fireModelUpdatedEvent = false;

        switch (column) {
            case COL_SYNC: {
                Boolean enabled = (Boolean) value;
                // The new value is compared with the displayed value, so setting an unchanged
                // value fires no event.
                if (!SQLAnyUtils.equals(enabled, (Boolean) getValueAt(row, column))) {
                    columnMapping.setEnabled(enabled);
                    fireModelUpdatedEvent = true;
                }
                break;
            }
            case COL_CONSOLIDATED_COLUMN_NAME: {
                DColumn consolidatedColumn = (DColumn) value;
                // getValueAt gives null for a disabled mapping, so any non-null column differs
                // there and is stored.
                if (!SQLAnyUtils.equals(consolidatedColumn, (DColumn) getValueAt(row, column))) {
                    columnMapping.setConsolidatedColumn(consolidatedColumn);
                    fireModelUpdatedEvent = true;
                }
                break;
            }
        }
        if (fireModelUpdatedEvent) {
            // The row stays where it is after an edit; it is not re-sorted.
            fireTableRowsUpdated(row, row);
        }
    }

    /**
     * Returns whether a cell is editable.
     *
     * @param row    The row to check.
     * @param column The column to check.
     * @return Whether or not the given cell is editable.
     */
    @Override
    public boolean isCellEditable(int row, int column) {
        // A model with no data or not marked editable is read-only in every cell.
        if (_mappings == null || !_isEditable) {
            return false;
        }

        MLColumnMappingEditorMapping mapping = _mappings.get(row);
        DColumn remoteColumn;

        switch (column) {
            case COL_SYNC:
                // The sync flag is locked for primary-key remote columns.
                return (remoteColumn = _findRemoteColumn(mapping)) == null || !remoteColumn.isPrimaryKey();

            case COL_REMOTE_COLUMN_NAME:
                return false;

            case COL_REMOTE_COLUMN_NUMBER:
                return false;

            case COL_REMOTE_COLUMN_TYPE:
                return false;

            case COL_CONSOLIDATED_COLUMN_NAME:
                // A consolidated column can only be chosen while the column is synchronized.
                return mapping.getColumnMapping().isEnabled();

            case COL_CONSOLIDATED_COLUMN_NUMBER:
                return false;

            case COL_CONSOLIDATED_COLUMN_TYPE:
                return false;
        }
        return false;
    }

    /**
     * Sorts the data vector.
     */
    private void _sortDataVector() {
        // The comparator is null after destroy; the change event is still fired so views refresh.
        if (_mappings != null && _comparator != null) {
            Collections.sort(_mappings, _comparator);
        }
        fireTableDataChanged();
    }

    /**
     * Returns the remote column of the given mapping.
     *
     * @param mapping The table mapping.
     * @return The remote column or <b>null</b>, if it is not available.
     */
    private DColumn _findRemoteColumn(MLColumnMappingEditorMapping mapping) {
        DatabaseSyncModel databaseSyncModel;
        MLTableMappingEditorMapping tableMappingEditorMapping;
        TableMapping tableMapping;
        ColumnMapping columnMapping;
        DSchema remoteSchema;
        DTableReference remoteTable;
        DColumnReference remoteColumn;
        DTable table;
        DColumn column;

        // Any missing link in this chain gives null instead of throwing. The remote table comes
        // from the editor's table mapping.
        if (_mappingEditor == null
            || mapping == null
            || (databaseSyncModel = _mappingEditor.getDatabaseSyncModel()) == null
            || (tableMappingEditorMapping = _mappingEditor.getMapping()) == null
            || (tableMapping = tableMappingEditorMapping.getTableMapping()) == null
            || (columnMapping = mapping.getColumnMapping()) == null
            || (remoteSchema = databaseSyncModel.getRemoteSchema()) == null
            || (remoteTable = tableMapping.getRemoteTable()) == null
            || (remoteColumn = columnMapping.getRemoteColumn()) == null
            || (table = remoteSchema.findTable(remoteTable)) == null
            || (column = table.findColumn(remoteColumn, true)) == null) {
            return null;
        }
        return column;
    }

    /**
     * Returns the consolidated column of the given mapping.
     *
     * @param mapping The table mapping.
     * @return The column or <b>null</b>, if it is not available.
     */
    private DColumn _findConsolidatedColumn(MLColumnMappingEditorMapping mapping) {
        DatabaseSyncModel databaseSyncModel;
        ColumnMapping columnMapping;
        DSchema consolidatedSchema;
        DTableReference consolidatedTable;
        DColumnReference consolidatedColumn;
        DTable table;
        DColumn column;

        // Here the table comes from the column mapping itself, not from the editor's table mapping
        // as in _findRemoteColumn.
        if (_mappingEditor == null
            || mapping == null
            || (databaseSyncModel = _mappingEditor.getDatabaseSyncModel()) == null
            || (columnMapping = mapping.getColumnMapping()) == null
            || (consolidatedSchema = databaseSyncModel.getConsolidatedSchema()) == null
            || (consolidatedTable = columnMapping.getConsolidatedTable()) == null
            || (consolidatedColumn = columnMapping.getConsolidatedColumn()) == null
            || (table = consolidatedSchema.findTable(consolidatedTable)) == null
            || (column = table.findColumn(consolidatedColumn, true)) == null) {
            return null;
        }
        return column;
    }
}
