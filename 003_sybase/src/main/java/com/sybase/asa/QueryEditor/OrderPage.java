/*
 * Builds the ORDER BY page on the shared column-choice page, where each table row holds an
 * OrderModel. A click on column 0 inverts that entry's direction in the query model and repaints
 * the table. The renderer draws column 0 as an up or down icon taken from the model's direction.
 * Removing or moving a row changes the query model's order list first and then the table. The
 * click listener added in create is removed in destroy before the base page is torn down.
 */
package com.sybase.asa.QueryEditor;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The ORDER BY page: the ordering columns, each with a direction button (column 0) that turns
 * ASC into DESC and back.
 */
class OrderPage extends ColumnChoicePage
{
    private static final javax.swing.ImageIcon UP_ICON = QueryEditorImageLoader.getImageIcon( "up", 1001 );
    private static final javax.swing.ImageIcon DOWN_ICON = QueryEditorImageLoader.getImageIcon( "down", 1001 );

    /**
     * Rows of the ORDER BY list; both cells of a row hold its OrderModel.
     */
    static class OrderTableModel extends QueryEditorTableModel
    {
        OrderTableModel( int rows, int columns )
        {
            super( rows, columns );
        }

        public boolean isCellEditable( int row, int column )
        {
            // Only column 1 of a row whose column is computed can be edited; every other cell is
            // read-only.
            return column == 1 && ((OrderModel)getValueAt( row, 1 )).getColumnModel().isComputed();
        }

        public boolean contains( ColumnModel model )
        {
            // Scans every row and compares each row's ColumnModel by identity; an empty table
            // gives false.
            for ( int i = 0; i < getRowCount(); i++ ) {
                if ( ((OrderModel)getValueAt( i, 0 )).getColumnModel() == model ) {
                    return true;
                }
            }
            return false;
        }
    }

    DefaultTableCellRenderer _directionButtonCellRenderer = new DefaultTableCellRenderer() {
        public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected,
                                                        boolean hasFocus, int row, int column ) {
            // The cell text is forced to empty so that only the icon shows.
            super.getTableCellRendererComponent( table, "", isSelected, hasFocus, row, column );
            // A direction of true means ascending; a value that is not an OrderModel gets the
            // descending icon.
            boolean asc = value instanceof OrderModel && ((OrderModel)value).getDirection();
            setIcon( asc ? UP_ICON : DOWN_ICON );
            setToolTipText( QueryEditor.getI18NMessage( asc ? "orderpage.orderAscending" : "orderpage.orderDescending" ) );
            return this;
        }
    };

    private MouseAdapter _directionClick = new MouseAdapter() {
        public void mouseClicked( MouseEvent e ) {
            int row = _selectedColumns.rowAtPoint( e.getPoint() );
            // Row -1 means the click missed every row, and clicks in other columns are ignored.
            if ( row != -1 && _selectedColumns.columnAtPoint( e.getPoint() ) == 0 ) {
                __parentForm.getModel().invertOrderDirection( (OrderModel)_selectedColumns.getValueAt( row, 0 ) );
                _selectedColumns.repaint();
            }
        }
    };

    String getPrefix()
    {
        return "orderpage";
    }

    void create( QueryEditor parentForm )
    {
        super.create( parentForm );
        _selectedLabel.setText( QueryEditor.getI18NMessage( "orderpage.order_by_columns" ) );
        _selectedColumns.addMouseListener( _directionClick );
    }

    void addColumn( ColumnModel cm )
    {
        __parentForm.addColumn( this, cm );
    }

    void removeRow( int row )
    {
        // The model entry is removed first, while the row still exists to read it from.
        __parentForm.getModel().removeOrderColumn( (OrderModel)_selectedColumns.getValueAt( row, 0 ) );
        removeOrderColumn( row );
    }

    void removeOrderColumn( int row )
    {
        ((javax.swing.table.DefaultTableModel)_selectedColumns.getModel()).removeRow( row );
    }

    void moveRow( int row, int by )
    {
        int to = row + by;
        if ( to < 0 || to >= _selectedColumns.getRowCount() ) {
            return;
        }
        // The order list is copied, swapped and set back. For example, row 0 with by 1 swaps
        // entries 0 and 1, then super.moveRow moves the table row the same way.
        java.util.List list = new java.util.ArrayList( __parentForm.getModel().getOrderColumns() );
        java.util.Collections.swap( list, row, to );
        __parentForm.getModel().setOrderColumns( list );
        super.moveRow( row, by );
    }

    void destroy()
    {
        _selectedColumns.removeMouseListener( _directionClick );
        super.destroy();
    }
}
