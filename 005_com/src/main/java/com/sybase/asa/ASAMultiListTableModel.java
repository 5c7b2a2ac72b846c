package com.sybase.asa;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * The rows of an ASAMultiList, in the order they were added.
 */
public class ASAMultiListTableModel extends DefaultTableModel
{
    public ASAMultiListTableModel()
    {
        super();
    }

    public ASAMultiListTableModel( int columnCount, int rowCount )
    {
        super( rowCount, columnCount );
    }

    public ASAMultiListTableModel( Vector rowData, Vector columnNames )
    {
        super( rowData, columnNames );
    }

    public ASAMultiListTableModel( Object[][] rowData, Object[] columnNames )
    {
        super( rowData, columnNames );
    }

    public ASAMultiListTableModel( Vector columnNames, int rowCount )
    {
        super( columnNames, rowCount );
    }

    public ASAMultiListTableModel( Object[] columnNames, int rowCount )
    {
        super( columnNames, rowCount );
    }

    /**
     * The class of a column is that of its first value, so numbers, dates and icon-text values
     * sort and render as such; an empty column holds objects.
     */
    public Class getColumnClass( int column )
    {
        Object value = getRowCount() > 0 ? getValueAt( 0, column ) : null;
        return value != null ? value.getClass() : Object.class;
    }
}
