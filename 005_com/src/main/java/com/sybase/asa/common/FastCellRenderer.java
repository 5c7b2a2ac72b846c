package com.sybase.asa.common;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * A cell renderer for the large, often refreshed tables of the viewers: it
 * shows each value as plain text, with no per-type formatting or icons.
 */
public class FastCellRenderer extends DefaultTableCellRenderer
{
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column)
    {
        return super.getTableCellRendererComponent(table,
            value == null ? "" : value.toString(), isSelected, hasFocus, row, column);
    }
}
