/*
 * Wraps another renderer and decorates the component it returns. The wrapped renderer is either
 * the table's default for a column class or a new DefaultTableCellRenderer. For
 * DefaultTableCellRenderer results, it shows an icon taken from an Icon or SQLAnyIconable value
 * and uses the cell's text as the tool tip. The icon is grayed when the table is disabled. Check
 * box results follow the table's enabled state.
 */
package com.sybase.sqlanywhere.util;

import java.awt.Component;

import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

public class SQLAnyTableCellRenderer implements TableCellRenderer {

    private TableCellRenderer _renderer;

    public SQLAnyTableCellRenderer() {
        this(null, null);
    }

    /**
     * The default is read once here, so a later setDefaultRenderer on the table is not picked up.
     * Both arguments are needed. Otherwise a plain DefaultTableCellRenderer is used.
     */
    public SQLAnyTableCellRenderer(JTable table, Class columnClass) {
        if (table != null && columnClass != null) {
            _renderer = table.getDefaultRenderer(columnClass);
        }
        else {
            _renderer = new DefaultTableCellRenderer();
        }
    }

    public void destroy() {
        _renderer = null;
    }

    public TableCellRenderer getRenderer() {
        return _renderer;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The delegate runs first, so its text and colors are set before the icon and tool tip are
        // adjusted.
        Component c = _renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        if (c instanceof DefaultTableCellRenderer) {
            DefaultTableCellRenderer r = (DefaultTableCellRenderer)c;
            Icon icon;
            if (value instanceof Icon) {
                icon = (Icon)value;
            }
            else if (value instanceof SQLAnyIconable) {
                icon = ((SQLAnyIconable)value).getIcon();
            }
            else {
                icon = null;
            }
            // Only an ImageIcon can be grayed. Other icons show unchanged when the table is
            // disabled. A new grayed icon is built on every paint.
            if (!table.isEnabled() && (icon != null) && (icon instanceof ImageIcon)) {
                // Create a grayed icon to use when table component is disabled.
                icon = new ImageIcon(GrayFilter.createDisabledImage(((ImageIcon)icon).getImage()));
            }
            // The icon is set on every call, null included, because one renderer component is
            // reused across cells. Otherwise the previous cell's icon would remain.
            r.setIcon(icon);
            String text = r.getText();
            // Empty text becomes null, so the cell gets no tool tip instead of an empty one.
            if ((text != null) && (text.length() == 0)) {
                text = null;
            }
            r.setToolTipText(text);
        }

        if (c instanceof JCheckBox) {
            // Make sure table component matches the enabled state of the table.
            ((JCheckBox)c).setEnabled(table.isEnabled());
        }

        return c;
    }

}
