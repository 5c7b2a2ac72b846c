package com.sybase.asa.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.table.DefaultTableModel;

import org.junit.Test;

/**
 * The result table of the debugger's query window: at most eight rows tall, and its columns sized
 * to the first batch of results of each model only.
 */
public class QueryTableTest {

    private static DefaultTableModel model(int rows, String value) {
        DefaultTableModel model = new DefaultTableModel(new Object[] { "c" }, 0);
        for (int i = 0; i < rows; i++) {
            model.addRow(new Object[] { value });
        }
        return model;
    }

    @Test
    public void viewportShowsAtMostEightRows() {
        QueryTable table = new QueryTable();
        table.setModel(model(20, "x"));
        assertEquals(8 * table.getRowHeight(), table.getPreferredScrollableViewportSize().height);
    }

    @Test
    public void columnsAreSizedOnceForEachModel() {
        QueryTable table = new QueryTable();
        DefaultTableModel model = model(2, "a rather long value that needs a wide column");
        table.setModel(model);
        model.fireTableRowsUpdated(0, 1);
        int fitted = table.getColumnModel().getColumn(0).getPreferredWidth();
        assertTrue(fitted > 100);

        // A later update keeps the width the user chose.
        table.getColumnModel().getColumn(0).setPreferredWidth(40);
        model.fireTableRowsUpdated(0, 1);
        assertEquals(40, table.getColumnModel().getColumn(0).getPreferredWidth());

        // A new model is measured again.
        DefaultTableModel next = model(1, "another long value for a new result set");
        table.setModel(next);
        next.fireTableRowsUpdated(0, 0);
        assertTrue(table.getColumnModel().getColumn(0).getPreferredWidth() > 100);
    }
}
