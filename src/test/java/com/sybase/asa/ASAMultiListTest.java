/*
 * Exercises two list widgets: column sorting of ASAMultiList, and checked-row counting and check
 * events of ASAMultiCheckList.
 */
package com.sybase.asa;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * Sorting the rows of an ASAMultiList by a column: icon-text values by their text,
 * percentages by their value, in either direction, without touching the rows' data order.
 */
public class ASAMultiListTest {

    private static ASAMultiList list() {
        // Data order is beta, alpha, gamma with 40, 75.5 and 5 percent, so sorting by text and
        // sorting by percent give different orders.
        ASAMultiList list = new ASAMultiList(new String[] { "Name", "Used" });
        list.addRow(new Object[] { new ASAIconTextData(null, "beta"), new ASAPercentData(40) });
        list.addRow(new Object[] { new ASAIconTextData(null, "alpha"), new ASAPercentData(75.5) });
        list.addRow(new Object[] { new ASAIconTextData(null, "gamma"), new ASAPercentData(5) });
        return list;
    }

    private static String names(ASAMultiList list) {
        StringBuilder sb = new StringBuilder();
        for (int row = 0; row < list.getRowCount(); row++) {
            sb.append(((ASAIconTextData) list.getValueAt(row, 0)).text).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void sortsIconTextByTextAndPercentByValue() {
        ASAMultiList list = list();
        // Sorting is switched on before sort is called.
        list.setSorting(true);
        list.sort(0, true);
        assertEquals("alpha beta gamma", names(list));
        list.sort(1, false);
        // Descending by percent gives 75.5, 40, 5, which is alpha, beta, gamma again.
        assertEquals("alpha beta gamma", names(list));
        list.sort(1, true);
        // Ascending by percent gives 5, 40, 75.5, so numbers are compared by value.
        assertEquals("gamma beta alpha", names(list));
        list.releaseResources();
    }

    @Test
    public void checkListCountsAndReportsCheckedRows() {
        // A one-element array lets the anonymous listener count events.
        final int[] events = { 0 };
        ASAMultiCheckList list = new ASAMultiCheckList(new String[] { "Column" });
        list.addListCheckListener(new ASAListCheckListener() {
            public void valueChanged(ASAListCheckEvent event) {
                events[0]++;
            }
        });
        list.addRow(true, new Object[] { "id" });
        list.addRow(false, new Object[] { "name" });
        assertEquals(1, list.getCheckedRowCount());
        // getStringAt's column 0 is the first text column, while setValueAt's column 0 below is
        // the check box.
        assertEquals("name", list.getStringAt(1, 0));
        assertFalse(list.isCellEditable(1, 1));
        list.setValueAt(Boolean.TRUE, 1, 0);
        assertTrue(list.isRowChecked(1));
        assertEquals(2, list.getCheckedRowCount());
        // Only the setValueAt change fires an event, because checked rows added by addRow are
        // counted without one.
        assertEquals(1, events[0]);
    }
}
