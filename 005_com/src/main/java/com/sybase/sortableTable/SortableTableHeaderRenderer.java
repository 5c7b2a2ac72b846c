/*
 * Wraps a header renderer and adds an arrow icon to the header of the column named by the row
 * sorter's first sort key. The icon points up or down by that key's order. The icon is set only
 * when the wrapped renderer returns a DefaultTableCellRenderer.
 */
package com.sybase.sortableTable;

import java.awt.Component;
import java.util.List;

import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/**
 * Renders the header of a table with the look and feel's header renderer,
 * and marks the column the table is sorted by with an arrow.
 */
public class SortableTableHeaderRenderer implements TableCellRenderer
{
    private TableCellRenderer _renderer;

    public SortableTableHeaderRenderer(JTable table)
    {
        JTableHeader header = table.getTableHeader();
        // This is read in the constructor, before SortableTable installs this object, so it wraps
        // the previous renderer and not itself.
        _renderer = header != null ? header.getDefaultRenderer() : new DefaultTableCellRenderer();
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column)
    {
        Component c = _renderer.getTableCellRendererComponent(table, value, isSelected,
                                                               hasFocus, row, column);
        if (c instanceof DefaultTableCellRenderer && table != null) {
            DefaultTableCellRenderer r = (DefaultTableCellRenderer) c;
            r.setHorizontalTextPosition(SwingConstants.LEFT);
            // DefaultTableCellRenderer returns itself for every cell, so an icon set for an
            // earlier column is cleared first.
            r.setIcon(null);
            RowSorter sorter = table.getRowSorter();
            if (sorter != null) {
                List keys = sorter.getSortKeys();
                if (!keys.isEmpty()) {
                    RowSorter.SortKey key = (RowSorter.SortKey) keys.get(0);
                    // Sort keys hold model indexes, so the view column is converted first. For
                    // example, with the first two columns swapped, view 0 matches key column 1.
                    if (key.getColumn() == table.convertColumnIndexToModel(column)
                        && key.getSortOrder() != SortOrder.UNSORTED) {
                        r.setIcon(key.getSortOrder() == SortOrder.ASCENDING
                                  ? SortableTableArrowIcon.ICON_ASCENDING
                                  : SortableTableArrowIcon.ICON_DESCENDING);
                    }
                }
            }
        }
        return c;
    }
}
