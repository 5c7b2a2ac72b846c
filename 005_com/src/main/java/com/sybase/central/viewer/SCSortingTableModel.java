package com.sybase.central.viewer;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * The table model of an SCMultiList. Rows are kept in the order they were
 * added (the data order) and shown through a mapping that sorting and moving
 * rearrange, so a shown row can be traced back to the data row it came from.
 */
class SCSortingTableModel extends AbstractTableModel {

    private Vector<Vector> _data = new Vector<Vector>();
    private Vector<Object> _columnNames = new Vector<Object>();
    // _mapping[table row] is the data row shown there
    private Integer[] _mapping = new Integer[0];

    SCSortingTableModel(Object[] columnNames) {
        setColumnIdentifiers(columnNames);
    }

    void setColumnIdentifiers(Object[] columnNames) {
        _columnNames = new Vector<Object>(Arrays.asList(columnNames));
        for (int i = 0; i < _data.size(); i++) {
            _data.elementAt(i).setSize(_columnNames.size());
        }
        fireTableStructureChanged();
    }

    /**
     * The index in the data order of the row shown at tableRow.
     */
    int getDataIndexForTableIndex(int tableRow) {
        return _mapping[tableRow].intValue();
    }

    public int getRowCount() {
        return _mapping.length;
    }

    public int getColumnCount() {
        return _columnNames.size();
    }

    public String getColumnName(int column) {
        Object name = _columnNames.elementAt(column);
        return name == null ? "" : name.toString(); //$NON-NLS-1$
    }

    public Object getValueAt(int row, int column) {
        return getRow(row).elementAt(column);
    }

    public void setValueAt(Object value, int row, int column) {
        getRow(row).setElementAt(value, column);
        fireTableCellUpdated(row, column);
    }

    Vector getRow(int row) {
        return _data.elementAt(getDataIndexForTableIndex(row));
    }

    /**
     * Adds a row at the end, both in the data order and in the table.
     */
    void addRow(Vector rowData) {
        Vector row = rowData == null ? new Vector() : (Vector) rowData.clone();
        row.setSize(getColumnCount());
        _data.addElement(row);

        Integer[] mapping = new Integer[_mapping.length + 1];
        System.arraycopy(_mapping, 0, mapping, 0, _mapping.length);
        mapping[_mapping.length] = Integer.valueOf(_data.size() - 1);
        _mapping = mapping;
        fireTableRowsInserted(_mapping.length - 1, _mapping.length - 1);
    }

    /**
     * Removes the row shown at tableRow; the data rows after it move up.
     */
    void removeRow(int tableRow) {
        int dataRow = getDataIndexForTableIndex(tableRow);
        _data.removeElementAt(dataRow);

        Integer[] mapping = new Integer[_mapping.length - 1];
        int j = 0;
        for (int i = 0; i < _mapping.length; i++) {
            int d = _mapping[i].intValue();
            if (d < dataRow)
                mapping[j++] = _mapping[i];
            else if (d > dataRow)
                mapping[j++] = Integer.valueOf(d - 1);
        }
        _mapping = mapping;
        fireTableRowsDeleted(tableRow, tableRow);
    }

    void clear() {
        _data.removeAllElements();
        _mapping = new Integer[0];
        fireTableDataChanged();
    }

    /**
     * Moves the shown rows start to end so that start is shown at to; the data
     * order is kept.
     */
    void moveRow(int start, int end, int to) {
        Vector<Integer> rows = new Vector<Integer>(Arrays.asList(_mapping));
        Vector<Integer> moved = new Vector<Integer>(rows.subList(start, end + 1));
        rows.subList(start, end + 1).clear();
        rows.addAll(to, moved);
        _mapping = rows.toArray(new Integer[rows.size()]);
        fireTableRowsUpdated(Math.min(start, to), Math.max(end, to + end - start));
    }

    /**
     * Sorts the shown rows by the values of a column, comparing their text
     * without regard to case. Rows with equal values keep their data order.
     */
    void sortByColumn(final int column, final boolean ascending) {
        Integer[] mapping = new Integer[_data.size()];
        for (int i = 0; i < mapping.length; i++) {
            mapping[i] = Integer.valueOf(i);
        }
        Arrays.sort(mapping, new Comparator<Integer>() {
            public int compare(Integer a, Integer b) {
                int result = compareValues(_data.elementAt(a.intValue()).elementAt(column),
                    _data.elementAt(b.intValue()).elementAt(column));
                return ascending ? result : -result;
            }
        });
        _mapping = mapping;
        fireTableDataChanged();
    }

    /**
     * A search hit sorts by the value it supplies for comparing; numbers by
     * their value; everything else by its text.
     */
    private static int compareValues(Object a, Object b) {
        if (a instanceof SCIconTextUserData && b instanceof SCIconTextUserData
                && ((SCIconTextUserData) a).comparable != null
                && ((SCIconTextUserData) b).comparable != null) {
            return ((SCIconTextUserData) a).comparable.compareTo(((SCIconTextUserData) b).comparable);
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        String s1 = a == null ? "" : a.toString(); //$NON-NLS-1$
        String s2 = b == null ? "" : b.toString(); //$NON-NLS-1$
        return s1.compareToIgnoreCase(s2);
    }
}
