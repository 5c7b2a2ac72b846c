/*
 * Builds the INTO page: a check box that turns INTO variables on or off, and a table that pairs
 * each selected column (column 0) with its variable name (column 1). updateIntoDisplay copies the
 * query model's INTO list into the table, and updateIntoList writes the table back to the model;
 * both match variables to rows by position. removeColumn and removeColumns drop the rows of
 * columns leaving the query and resync the model only while the check box is on. create must run
 * first, since it sets __parentForm and builds the layout.
 */
package com.sybase.asa.QueryEditor;

import com.sybase.util.DialogUtils;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

/**
 * The INTO page: one row per selected column with the variable it is fetched into.
 */
class IntoPage extends JPanel
{
    void create( QueryEditor parentForm )
    {
        __parentForm = parentForm;
        _includeIntoVariables.setText( QueryEditor.getI18NMessage( "intopage.include_into_variables" ) );
        _selectedColumnsLabel.setText( QueryEditor.getI18NMessage( "intopage.selected_columns" ) );
        _selectedColumnsLabel.setLabelFor( _selectedColumns );
        _selectedColumnsScrollPane.getViewport().add( _selectedColumns );
        setLayout( new BorderLayout( 5, 5 ) );
        JPanel north = new JPanel( new BorderLayout() );
        north.add( _includeIntoVariables, BorderLayout.NORTH );
        north.add( _selectedColumnsLabel, BorderLayout.SOUTH );
        add( north, BorderLayout.NORTH );
        add( _selectedColumnsScrollPane, BorderLayout.CENTER );
        // Applies the enabled state that matches the check box's starting value.
        setUpColumns();
    }

    void destroy()
    {
        DialogUtils.removeComponents( this );
        __parentForm = null;
    }

    /**
     * The list is usable only while INTO variables are included.
     */
    void setUpColumns()
    {
        boolean on = _includeIntoVariables.isSelected();
        _selectedColumnsLabel.setEnabled( on );
        _selectedColumns.setEnabled( on );
        _selectedColumnsScrollPane.setEnabled( on );
    }

    /**
     * Shows the query's INTO variables against the rows.
     */
    void updateIntoDisplay()
    {
        List<String> into = __parentForm.getModel().getIntoList();
        // The check box is on exactly when the model has at least one variable.
        _includeIntoVariables.setSelected( into.size() > 0 );
        DefaultTableModel tm = (DefaultTableModel)_selectedColumns.getModel();
        // Only rows that have a variable are filled. With 3 rows and 2 variables, row 2 keeps its
        // current cell, and variables beyond the last row are not shown.
        for ( int i = 0; i < into.size() && i < tm.getRowCount(); i++ ) {
            tm.setValueAt( into.get( i ), i, 1 );
        }
        setUpColumns();
    }

    /**
     * Gives the query the variables of the rows, in row order.
     */
    void updateIntoList()
    {
        DefaultTableModel tm = (DefaultTableModel)_selectedColumns.getModel();
        List<String> into = new ArrayList<String>();
        for ( int i = 0; i < tm.getRowCount(); i++ ) {
            Object v = tm.getValueAt( i, 1 );
            // An empty cell becomes an empty string, so the list has one entry per row and
            // positions stay aligned with the columns.
            into.add( v == null ? "" : v.toString() );
        }
        __parentForm.getModel().setIntoList( into );
    }

    void removeColumn( ColumnModel cm )
    {
        DefaultTableModel tm = (DefaultTableModel)_selectedColumns.getModel();
        // Rows are compared by identity, and only the last matching row is removed.
        for ( int i = tm.getRowCount() - 1; i >= 0; i-- ) {
            if ( tm.getValueAt( i, 0 ) == cm ) {
                tm.removeRow( i );
                break;
            }
        }
        // The model's list is rebuilt only while variables are included, so it keeps one entry per
        // remaining row.
        if ( _includeIntoVariables.isSelected() ) {
            updateIntoList();
        }
    }

    /**
     * Removes the rows of all the columns of a table.
     */
    void removeColumns( TableModel table )
    {
        DefaultTableModel tm = (DefaultTableModel)_selectedColumns.getModel();
        // Scanning backwards lets rows be removed without skipping the row that slides into a
        // removed index.
        for ( int i = tm.getRowCount() - 1; i >= 0; i-- ) {
            Object o = tm.getValueAt( i, 0 );
            if ( o instanceof ColumnModel && ((ColumnModel)o).getTableModel() == table ) {
                tm.removeRow( i );
            }
        }
        // As in removeColumn, the model is resynced only while variables are included.
        if ( _includeIntoVariables.isSelected() ) {
            updateIntoList();
        }
    }

    private QueryEditor __parentForm = null;
    SybCheckBox _includeIntoVariables = new SybCheckBox();
    JTextField _intoText = new JTextField();
    JTable _selectedColumns = new JTable();
    SybLabel _selectedColumnsLabel = new SybLabel();
    JScrollPane _selectedColumnsScrollPane = new JScrollPane();
    DefaultTableCellRenderer _tipRenderer = new DefaultTableCellRenderer() {
        public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected,
                                                        boolean hasFocus, int row, int column ) {
            super.getTableCellRendererComponent( table, value, isSelected, hasFocus, row, column );
            // Each cell's tooltip shows its full text, and an empty cell gets no tooltip.
            setToolTipText( value == null ? null : value.toString() );
            return this;
        }
    };
}
