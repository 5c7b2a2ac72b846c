package com.sybase.central.viewer;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;

/**
 * The dialogs' lists sort their rows for display but find the plug-in or
 * profile of a row by the order the rows were added in.
 */
public class SCMultiListTest
{
    private static Vector row(String name, String version)
    {
        Vector v = new Vector();
        v.add(name);
        v.add(version);
        return v;
    }

    @Test
    public void sortedRowsMapBackToTheirDataRows()
    {
        SCMultiList list = new SCMultiList(new String[] { "Name", "Version" });
        list.addRowWithIcon(null, row("QAnywhere 10", "10"));
        list.addRow(row("mobiLink 10", "9"));
        list.addRow(row("SQL Anywhere 10", "11"));
        list.sort();

        SCSortingTableModel model = (SCSortingTableModel) list.getModel();
        assertEquals("mobiLink 10", list.getStringAt(0, 0));
        assertEquals(1, model.getDataIndexForTableIndex(0));
        assertEquals("QAnywhere 10", list.getStringAt(1, 0));
        assertEquals(0, model.getDataIndexForTableIndex(1));
        assertEquals(2, model.getDataIndexForTableIndex(2));

        // removing a shown row moves the later data rows up
        list.removeRow(1);
        assertEquals(2, list.getRowCount());
        assertEquals(0, model.getDataIndexForTableIndex(0));
        assertEquals(1, model.getDataIndexForTableIndex(1));
        assertEquals("SQL Anywhere 10", list.getStringAt(1, 0));
        assertEquals(1, list.findRow("SQL Anywhere 10"));
    }
}
