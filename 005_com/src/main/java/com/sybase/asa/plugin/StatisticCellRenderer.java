/*
 * Table cell renderer that lets a cell value carry its own colour. A SQLAnyTextUserData whose user
 * data is a Color, or a SQLAnyPropertyData with a non-null color, is drawn in that colour on a
 * black background.
 */
package com.sybase.asa.plugin;

import com.sybase.sqlanywhere.util.SQLAnyPropertyData;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class StatisticCellRenderer extends DefaultTableCellRenderer {
    public StatisticCellRenderer() {
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        // The base call sets the text and the default colours first, so the colour overrides below
        // take effect last. The renderer returns itself as the cell component.
        super.getTableCellRendererComponent(table, value, isSelected,
                hasFocus, row, column);

        if (value instanceof SQLAnyTextUserData) {
            Object userData = ((SQLAnyTextUserData)value).getUserData();

            if (userData instanceof Color) {
                setForeground((Color)userData);
                setBackground(Color.black);
            }
        } else if (value instanceof SQLAnyPropertyData
                && ((SQLAnyPropertyData)value).color != null) {
            setForeground(((SQLAnyPropertyData)value).color);
            setBackground(Color.black);
        }

        return this;
    }
}
