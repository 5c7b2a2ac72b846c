package com.sybase.asa.plugin;

import com.sybase.sqlanywhere.util.SQLAnyTableCellRenderer;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The cell renderer for the {@link ASAPermissionsGrid}.
 */
class ASAPermissionsGridTableCellRenderer extends SQLAnyTableCellRenderer
{
    /** The focused cell border. */
    private static Border FOCUS_BORDER = UIManager.getBorder("List.focusCellHighlightBorder");
    /** The non-focused cell border. */
    private static Border NO_FOCUS_BORDER = new EmptyBorder(1, 1, 1, 1);

    /**
     * Constructor
     *
     * @param	property	The table to render cells for
     */
    ASAPermissionsGridTableCellRenderer(final JTable property)
    {
        // Cells whose value is an Icon are handed to the superclass for icon rendering; the
        // override below only adjusts the component it returns.
        super (property, Icon.class);
    }

    /**
     * Overriding getTableCellRendererComponent. Based on the super's implementation
     * except for removing the text and setting background and border.
     *
     * @return the table cell renderer component.
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column)
    {
        // The superclass configures the component first; the changes below must run after it or
        // its text and colours would win.
        Component component = super.getTableCellRendererComponent(table, value, isSelected,
            hasFocus, row, column);

        // super adds the text to the renderer, we don't want the text
        if(component instanceof DefaultTableCellRenderer) {
            DefaultTableCellRenderer renderer = (DefaultTableCellRenderer)component;		// super-generated label
            // Only permission icons are changed; other values keep the text, colours and border
            // the superclass set.
            if(value instanceof ASAPermissionsGridIcon) {
                renderer.setText(null);		// cell text is just like null since we display checkbox icons
                // Icon cells never show the selection colour; focus shows only through the border
                // below.
                renderer.setBackground(table.getBackground());	// always override background with table background color

                // set the cell border
                renderer.setBorder(hasFocus ? FOCUS_BORDER : NO_FOCUS_BORDER);
            }
        }

        return component;
    }
}
