package com.sybase.central.viewer;

import javax.swing.table.DefaultTableModel;

/**
 * The rows of the log viewer, one per log entry; they are read only.
 */
class LogViewerTableModel extends DefaultTableModel {

    public boolean isCellEditable(int row, int column) {
        return false;
    }
}
