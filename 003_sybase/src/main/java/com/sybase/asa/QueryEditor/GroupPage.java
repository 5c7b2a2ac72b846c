/*
 * Builds the GROUP BY page on the shared column-choice page, where each row of the selected list
 * holds a GroupByModel. Picking a column adds a simple entry through the parent form. The ROLLUP,
 * CUBE and set buttons build a list entry from the chosen columns and open the group dialog; the
 * entry is added only when that dialog returns 1. Removing or moving a row changes the query
 * model's GROUP BY list first and then the table, so both keep the same order.
 */
package com.sybase.asa.QueryEditor;

import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

/**
 * The GROUP BY page: columns, ROLLUP, CUBE and sets of columns, and GROUPING SETS.
 */
class GroupPage extends ColumnChoicePage
{
    SybCheckBox _groupingSets = new SybCheckBox();
    SybButton _rollupButton = new SybButton();
    SybButton _cubeButton = new SybButton();
    SybButton _setButton = new SybButton();

    String getPrefix()
    {
        return "grouppage";
    }

    void create( QueryEditor parentForm )
    {
        super.create( parentForm );
        _selectedLabel.setText( QueryEditor.getI18NMessage( "grouppage.group_by_columns" ) );
        _groupingSets.setText( QueryEditor.getI18NMessage( "grouppage.grouping_sets" ) );
        _rollupButton.setText( QueryEditor.getI18NMessage( "grouppage.rollup" ) );
        _cubeButton.setText( QueryEditor.getI18NMessage( "grouppage.cube" ) );
        _setButton.setText( QueryEditor.getI18NMessage( "grouppage.set" ) );
        _setButton.setToolTipText( QueryEditor.getI18NMessage( "grouppage.add_a_set_of_columns_to_the_GROUP_BY" ) );
        // These buttons are handled in actionPerformed below, which passes any other source on to
        // the base page.
        _rollupButton.addActionListener( this );
        _cubeButton.addActionListener( this );
        _setButton.addActionListener( this );
        _extra.add( _rollupButton );
        _extra.add( _cubeButton );
        _extra.add( _setButton );
        _extra.add( _groupingSets );
    }

    void addColumn( ColumnModel cm )
    {
        __parentForm.addGroupByColumn( new SimpleGroupByModel( cm ) );
    }

    void removeRow( int row )
    {
        // The model entry is removed first, while the row still exists to read it from.
        __parentForm.getModel().removeGroupBy( (GroupByModel)_selectedColumns.getValueAt( row, 0 ) );
        removeGroupColumn( row );
    }

    void removeGroupColumn( int row )
    {
        ((javax.swing.table.DefaultTableModel)_selectedColumns.getModel()).removeRow( row );
    }

    void moveRow( int row, int by )
    {
        int to = row + by;
        if ( to < 0 || to >= _selectedColumns.getRowCount() ) {
            return;
        }
        // A copy of the GROUP BY list is swapped and set back. For example, row 2 with by -1 swaps
        // entries 2 and 1, then super.moveRow moves the table row the same way.
        java.util.List list = new java.util.ArrayList( __parentForm.getModel().getGroupBy() );
        java.util.Collections.swap( list, row, to );
        __parentForm.getModel().setGroupBy( list );
        super.moveRow( row, by );
    }

    void destroy()
    {
        _rollupButton.removeActionListener( this );
        _cubeButton.removeActionListener( this );
        _setButton.removeActionListener( this );
        super.destroy();
    }

    public void actionPerformed( ActionEvent e )
    {
        Object source = e.getSource();
        GroupByModel gbm = null;
        if ( source == _rollupButton ) {
            // Each new entry gets its own copy of the chosen columns, so the group dialog's
            // changes do not touch the page's selection.
            gbm = new RollupGroupByModel( new ArrayList<ColumnModel>( getChosenColumns() ) );
        } else if ( source == _cubeButton ) {
            gbm = new CubeGroupByModel( new ArrayList<ColumnModel>( getChosenColumns() ) );
        } else if ( source == _setButton ) {
            gbm = new SetGroupByModel( new ArrayList<ColumnModel>( getChosenColumns() ) );
        } else {
            super.actionPerformed( e );
            return;
        }
        // the columns of a new list are chosen in the group dialog
        if ( __parentForm.getGroupDialog().showGroupDialog( gbm ) == 1 ) {
            __parentForm.addGroupByColumn( gbm );
        }
    }
}
