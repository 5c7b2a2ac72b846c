/*
 * Renders each header cell of an ASAMultiList's table with one reused label. The text comes from
 * the column value and the colours and font from the table header. The tool tip and sort icon come
 * from the list, looked up by model column, so a moved column keeps its own tip and arrow.
 */
package com.sybase.asa;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws a column header of an ASAMultiList: its name, its tool tip, and on the
 * column the list is sorted by, the sort direction.
 */
public class ASAMultiListTableHeaderRenderer extends DefaultTableCellRenderer
{
    private ASAMultiList _list;

    public ASAMultiListTableHeaderRenderer( ASAMultiList list )
    {
        _list = list;
        setHorizontalAlignment( SwingConstants.LEFT );
        setHorizontalTextPosition( SwingConstants.LEFT );
    }

    public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected,
                                                    boolean hasFocus, int row, int column )
    {
        setText( value == null ? "" : value.toString() );
        setBorder( UIManager.getBorder( ASAMultiList.STR_BORDER ) );
        // With no table or no header, the colours and font stay as they were last set.
        if( table != null && table.getTableHeader() != null ) {
            setForeground( table.getTableHeader().getForeground() );
            setBackground( table.getTableHeader().getBackground() );
            setFont( table.getTableHeader().getFont() );
        }
        // Example: if the user drags model column 2 to view position 0, column is 0 but
        // modelColumn is 2, so column 2's tool tip and sort icon move with it.
        int modelColumn = table == null ? column : table.convertColumnIndexToModel( column );
        setToolTipText( _list.getColumnToolTip( modelColumn ) );
        // Only the sorted column gets an icon; every other one clears it, since this label is
        // shared by all header cells.
        if( _list.getSortedColumnNumber() == modelColumn ) {
            // The arrow comes from UIManager keys of the look and feel; if it defines none,
            // getIcon returns null and no arrow shows.
            setIcon( UIManager.getIcon( _list.isAscendingSortOrder() ? "Table.ascendingSortIcon"
                                                                    : "Table.descendingSortIcon" ) );
        } else {
            setIcon( null );
        }
        return this;
    }
}
