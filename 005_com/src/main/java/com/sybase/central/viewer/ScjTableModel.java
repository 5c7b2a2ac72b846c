package com.sybase.central.viewer;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * The data model of the details list: one row of display values per item.
 * Cells are not edited in place.
 */
class ScjTableModel extends DefaultTableModel {

    ScjTableModel(Vector rows, Vector columns) {
        super(rows, columns);
    }

    public boolean isCellEditable(int row, int column) {
        return false;
    }

    /**
     * Replaces the values of the given row.
     */
    void updateRowData(int row, Vector data) {
        getDataVector().setElementAt(data, row);
        fireTableRowsUpdated(row, row);
    }
}
