package com.sybase.util;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a line or row number of a header table: right aligned, in the
 * header table's own font and colours, never shown as selected.
 */
public class SybLineHeaderTableCellRenderer extends DefaultTableCellRenderer
{
    public SybLineHeaderTableCellRenderer()
    {
        setHorizontalAlignment(JLabel.RIGHT);
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column)
    {
        super.getTableCellRendererComponent(table, value, false, false, row, column);
        setFont(table.getFont());
        setForeground(table.isEnabled() ? table.getForeground()
                                        : javax.swing.UIManager.getColor("Label.disabledForeground"));
        setBackground(table.getBackground());
        return this;
    }
}
