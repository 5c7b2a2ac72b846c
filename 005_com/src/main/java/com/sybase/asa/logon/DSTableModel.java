package com.sybase.asa.logon;

import javax.swing.table.AbstractTableModel;

/**
 * Read-only table of data sources: the name in column 0 and the driver in column 1.
 */
class DSTableModel extends AbstractTableModel {
    private Object[] _items;

    /**
     * @param items the DSItem rows, in display order
     */
    DSTableModel(Object[] items) {
        _items = items;
    }

    public int getRowCount() {
        return _items.length;
    }

    public int getColumnCount() {
        return 2;
    }

    public String getColumnName(int column) {
        LogonResourcesBase res = LogonResourcesBase.getBundle();
        return res.get(column == 0 ? LogonResourcesBase.NAME_COLUMN_LABEL
                : LogonResourcesBase.DRIVER_COLUMN_LABEL);
    }

    public Object getValueAt(int row, int column) {
        DSItem item = (DSItem) _items[row];
        return column == 0 ? item.getName() : item.getDriver();
    }
}
