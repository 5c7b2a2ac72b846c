package com.sybase.asa;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws a cell of an ASAMultiList as text; numbers are aligned to the right.
 */
public class ASAMultiListTableCellRenderer extends DefaultTableCellRenderer
{
    public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected,
                                                    boolean hasFocus, int row, int column )
    {
        super.getTableCellRendererComponent( table, value, isSelected, hasFocus, row, column );
        setHorizontalAlignment( value instanceof Number ? SwingConstants.RIGHT : SwingConstants.LEFT );
        return this;
    }
}
