package com.sybase.asa.QueryEditor;

/**
 * Rows of the INTO page: the column (column 0) and the variable it goes into (column 1, the
 * only editable one).
 */
class IntoTableModel extends javax.swing.table.DefaultTableModel
{
    IntoTableModel( Object[] columnNames )
    {
        super( columnNames, 0 );
    }

    public boolean isCellEditable( int row, int column )
    {
        return column == 1;
    }
}
