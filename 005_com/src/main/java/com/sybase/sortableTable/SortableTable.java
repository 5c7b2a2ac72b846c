package com.sybase.sortableTable;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.table.TableModel;

/**
 * A table whose rows the user sorts by clicking a column header: the first
 * click sorts by that column ascending, the next descending, and so on.
 * The table keeps the model it is given; only the view is sorted.
 */
public class SortableTable extends JTable
{
    public SortableTable()
    {
        super();
        _init();
    }

    public SortableTable(TableModel model)
    {
        super(model);
        _init();
    }

    private void _init()
    {
        setAutoCreateRowSorter(true);
        getTableHeader().setDefaultRenderer(new SortableTableHeaderRenderer(this));
    }

    /**
     * The model index of the column the rows are sorted by, or -1.
     */
    public int getSortColumn()
    {
        RowSorter sorter = getRowSorter();
        if (sorter == null || sorter.getSortKeys().isEmpty())
            return -1;
        RowSorter.SortKey key = (RowSorter.SortKey) sorter.getSortKeys().get(0);
        return key.getSortOrder() == SortOrder.UNSORTED ? -1 : key.getColumn();
    }

    /**
     * Sorts the rows by the column at the view index; -1 leaves them
     * unsorted. A column already sorted by keeps its direction, another one
     * is sorted ascending. Called again after the data changed, it sorts the
     * new data.
     */
    public void setSortColumn(int viewColumn)
    {
        RowSorter sorter = getRowSorter();
        if (sorter == null)
            return;
        if (viewColumn < 0 || viewColumn >= getColumnCount()) {
            sorter.setSortKeys(null);
            return;
        }
        int column = convertColumnIndexToModel(viewColumn);
        SortOrder order = SortOrder.ASCENDING;
        List keys = sorter.getSortKeys();
        if (!keys.isEmpty() && ((RowSorter.SortKey) keys.get(0)).getColumn() == column)
            order = ((RowSorter.SortKey) keys.get(0)).getSortOrder();
        List<RowSorter.SortKey> newKeys = new ArrayList<RowSorter.SortKey>();
        newKeys.add(new RowSorter.SortKey(column, order));
        if (newKeys.equals(keys))
            sorter.allRowsChanged();    // the same sort again, over the data as it is now
        else
            sorter.setSortKeys(newKeys);
    }
}
