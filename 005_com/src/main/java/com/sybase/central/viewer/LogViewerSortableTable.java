package com.sybase.central.viewer;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;

/**
 * A table that keeps its rows sorted by one column. Clicking a column
 * header sorts by that column, clicking it again reverses the order; rows
 * added later are sorted in too.
 */
class LogViewerSortableTable extends JTable implements MouseListener {

    private int _sortColumn = -1;
    private boolean _sortAscending = true;

    LogViewerSortableTable(int rows, int columns) {
        super(rows, columns);
        getTableHeader().addMouseListener(this);
    }

    int getSortColumn() {
        return _sortColumn;
    }

    void setSortColumn(int column) {
        _sortColumn = column;
        sortRows();
    }

    boolean isSortAscending() {
        return _sortAscending;
    }

    void setSortAscending(boolean ascending) {
        _sortAscending = ascending;
        sortRows();
    }

    /**
     * Sorts the rows of the model by the sort column. Values of one type are
     * compared as such (numbers, dates), anything else by its text.
     */
    void sortRows() {
        if (_sortColumn < 0 || !(getModel() instanceof DefaultTableModel)
                || _sortColumn >= getModel().getColumnCount()) {
            return;
        }
        DefaultTableModel model = (DefaultTableModel) getModel();
        Vector rows = model.getDataVector();
        final int column = _sortColumn;
        Collections.sort(rows, new Comparator() {
            public int compare(Object a, Object b) {
                Object v1 = ((Vector) a).elementAt(column);
                Object v2 = ((Vector) b).elementAt(column);
                int result;
                if (v1 instanceof Comparable && v2 != null && v1.getClass() == v2.getClass()) {
                    result = ((Comparable) v1).compareTo(v2);
                } else {
                    result = String.valueOf(v1).compareToIgnoreCase(String.valueOf(v2));
                }
                return _sortAscending ? result : -result;
            }
        });
        model.fireTableDataChanged();
    }

    /**
     * Rows added to a sorted table are sorted in once the addition is done.
     */
    public void tableChanged(TableModelEvent e) {
        super.tableChanged(e);
        if (e.getType() == TableModelEvent.INSERT && _sortColumn >= 0) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    sortRows();
                }
            });
        }
    }

    public void mouseClicked(MouseEvent event) {
        if (event.getSource() != getTableHeader()) {
            return;
        }
        int column = convertColumnIndexToModel(getTableHeader().columnAtPoint(event.getPoint()));
        if (column < 0) {
            return;
        }
        if (column == _sortColumn) {
            _sortAscending = !_sortAscending;
        } else {
            _sortColumn = column;
            _sortAscending = true;
        }
        sortRows();
    }

    public void mousePressed(MouseEvent event) {
    }

    public void mouseReleased(MouseEvent event) {
    }

    public void mouseEntered(MouseEvent event) {
    }

    public void mouseExited(MouseEvent event) {
    }
}
