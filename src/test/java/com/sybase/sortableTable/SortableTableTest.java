package com.sybase.sortableTable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.swing.table.DefaultTableModel;

import org.junit.Test;

/**
 * Sorting by column: the view is sorted, the model stays as given, and the
 * sort column survives a refresh of the data, as the connection viewer
 * relies on.
 */
public class SortableTableTest
{
    private static DefaultTableModel model()
    {
        return new DefaultTableModel(new Object[][] {
            { Integer.valueOf(3), "c" }, { Integer.valueOf(1), "a" }, { Integer.valueOf(2), "b" } },
            new Object[] { "id", "name" }) {
            public Class getColumnClass(int c) { return c == 0 ? Integer.class : String.class; }
        };
    }

    @Test
    public void sortsTheViewByTheChosenColumnAndKeepsItOverARefresh()
    {
        DefaultTableModel model = model();
        SortableTable table = new SortableTable(model);
        assertEquals(-1, table.getSortColumn());

        table.setSortColumn(0);
        assertEquals(0, table.getSortColumn());
        assertEquals(Integer.valueOf(1), table.getValueAt(0, 0));
        assertEquals(Integer.valueOf(3), table.getValueAt(2, 0));
        assertSame(model, table.getModel());
        assertEquals(Integer.valueOf(3), model.getValueAt(0, 0));

        // the header click turns the order around
        table.getRowSorter().toggleSortOrder(0);
        assertEquals(Integer.valueOf(3), table.getValueAt(0, 0));

        // new data in the same model stays sorted the same way
        model.setValueAt(Integer.valueOf(9), 1, 0);
        table.setSortColumn(table.convertColumnIndexToView(table.getSortColumn()));
        assertEquals(Integer.valueOf(9), table.getValueAt(0, 0));

        table.setSortColumn(-1);
        assertEquals(-1, table.getSortColumn());
        assertEquals(Integer.valueOf(3), table.getValueAt(0, 0));
    }
}
