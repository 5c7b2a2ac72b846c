/*
 * Lets a table column hold ASAIconTextData values: their text goes through the standard renderer,
 * and their icon is set on the same label.
 */
package com.sybase.asa;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws a cell holding an ASAIconTextData as its icon and text.
 */
public class ASAIconTextDataTableCellRenderer extends DefaultTableCellRenderer
{
    public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected,
                                                    boolean hasFocus, int row, int column )
    {
        // Other values render as usual. setIcon(null) is needed because this one label is reused
        // for every cell, so an icon left from an earlier icon-text cell would otherwise still
        // show.
        if( value instanceof ASAIconTextData ) {
            ASAIconTextData data = (ASAIconTextData)value;
            // Only the text is passed on, so the label shows it rather than the object's toString.
            super.getTableCellRendererComponent( table, data.text, isSelected, hasFocus, row, column );
            setIcon( data.icon );
        } else {
            super.getTableCellRendererComponent( table, value, isSelected, hasFocus, row, column );
            setIcon( null );
        }
        return this;
    }
}
