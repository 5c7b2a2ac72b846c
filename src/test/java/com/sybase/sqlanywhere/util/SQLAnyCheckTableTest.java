/*
 * Builds a one-column check table of three items, the middle one disabled. It follows the checked
 * and unchecked row sets through single toggles, check-all, a direct setRowChecked and
 * uncheck-all. A listener records the row index carried by each change event.
 */
package com.sybase.sqlanywhere.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The check state of SQLAnyCheckTable rows: the item in the first column,
 * changed by the user only where its check is enabled, and reported to the
 * listeners.
 */
public class SQLAnyCheckTableTest {

    private static SQLAnyCheckIconTextUserData item(String name, boolean enabled) {
        // Each item starts unchecked, with the name passed for two arguments; getUserDataAt is
        // later expected to return it.
        return new SQLAnyCheckIconTextUserData(false, enabled, null, name, name);
    }

    @Test
    public void checksOnlyEnabledItemsAndReportsChanges() {
        SQLAnyCheckTable table = new SQLAnyCheckTable(new SQLAnyTableColumnInfo[] {
            new SQLAnyTableColumnInfo("Name", null) });
        table.addRow(new Object[] { item("a", true) });
        table.addRow(new Object[] { item("b", false) });
        table.addRow(new Object[] { item("c", true) });
        final List<Integer> events = new ArrayList<Integer>();
        table.addTableCheckListener(new SQLAnyTableCheckListener() {
            public void valueChanged(SQLAnyTableCheckEvent e) {
                events.add(e.getRowIndex());
            }
        });

        // Toggling the disabled row returns false and fires no event.
        assertFalse(table.toggleCheckedAt(1, 0));
        table.toggleCheckedAt(2, 0);
        assertArrayEquals(new int[] { 2 }, table.getCheckedRows());

        // Check-all skips the disabled row b, which stays among the unchecked rows.
        table.checkAllRows();
        assertArrayEquals(new int[] { 0, 2 }, table.getCheckedRows());
        assertArrayEquals(new int[] { 1 }, table.getUncheckedRows());

        // setRowChecked checks row 1 even though its check is disabled, and uncheck-all then
        // leaves it checked.
        table.setRowChecked(1, true);
        table.uncheckAllRows();
        assertArrayEquals(new int[] { 1 }, table.getCheckedRows());
        assertEquals("c", table.getUserDataAt(2, 0));
        // The toggle of row 2 reports 2, and each bulk call reports -1; setRowChecked adds no
        // event.
        assertEquals(java.util.Arrays.asList(2, -1, -1), events);
    }
}
