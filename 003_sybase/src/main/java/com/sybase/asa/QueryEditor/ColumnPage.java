/*
 * Builds the Columns page on the shared column-choice page and passes edits of the select list to
 * the parent QueryEditor and its query model. create runs super.create first, because that call
 * builds the inherited _extra panel that the DISTINCT and row-limit controls are added to.
 * addColumn and removeRow go through the parent form. moveRow reorders the query model first and
 * then the visible table. tableChanged copies an edited alias cell into that row's ColumnModel.
 */
package com.sybase.asa.QueryEditor;

import com.sybase.asa.common.IntegerTextField;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybLabel;
import com.sybase.util.SybRadioButton;

import javax.swing.ButtonGroup;
import javax.swing.event.TableModelEvent;

/**
 * The Columns page: the select list, DISTINCT and the row limit (FIRST, or TOP n START AT m).
 */
class ColumnPage extends ColumnChoicePage implements javax.swing.event.TableModelListener
{
    SybCheckBox _distinct = new SybCheckBox();
    SybCheckBox _limitRows = new SybCheckBox();
    SybRadioButton _first = new SybRadioButton();
    SybRadioButton _top = new SybRadioButton();
    IntegerTextField _topRows = new IntegerTextField( "", 5 );
    SybLabel _rowsLabel = new SybLabel();
    IntegerTextField _startAtRow = new IntegerTextField( "", 5 );
    SybLabel _startAtRowLabel = new SybLabel();

    /**
     * Returns the prefix that identifies this page to the base page; the message keys set in
     * create begin with the same text.
     */
    String getPrefix()
    {
        return "columnpage";
    }

    void create( QueryEditor parentForm )
    {
        super.create( parentForm );
        _selectedLabel.setText( QueryEditor.getI18NMessage( "columnpage.selected_columns" ) );
        _distinct.setText( QueryEditor.getI18NMessage( "columnpage.distinct" ) );
        _distinct.getAccessibleContext().setAccessibleName( QueryEditor.getI18NMessage( "columnpage.distinct_accessible" ) );
        _limitRows.setText( QueryEditor.getI18NMessage( "columnpage.limit" ) );
        _first.setText( QueryEditor.getI18NMessage( "columnpage.first" ) );
        _top.setText( QueryEditor.getI18NMessage( "columnpage.top" ) );
        _topRows.setToolTipText( QueryEditor.getI18NMessage( "columnpage.topRowsTip" ) );
        _rowsLabel.setText( QueryEditor.getI18NMessage( "columnpage.rows" ) );
        _startAtRowLabel.setText( QueryEditor.getI18NMessage( "columnpage.startAtRow" ) );
        _startAtRow.setToolTipText( QueryEditor.getI18NMessage( "columnpage.startAtRowFieldTip" ) );
        // Putting both radio buttons in one group makes FIRST and TOP exclusive, and TOP starts as
        // the selected choice.
        ButtonGroup group = new ButtonGroup();
        group.add( _first );
        group.add( _top );
        _top.setSelected( true );
        // the limit controls follow the limit check box
        _first.setEnabled( false );
        _top.setEnabled( false );
        _topRows.setEnabled( false );
        _rowsLabel.setEnabled( false );
        _startAtRow.setEnabled( false );
        _startAtRowLabel.setEnabled( false );
        // The order of these calls is the order of the controls in _extra: DISTINCT, the limit
        // check box, FIRST, TOP with its row count, then the start-row label and field.
        _extra.add( _distinct );
        _extra.add( _limitRows );
        _extra.add( _first );
        _extra.add( _top );
        _extra.add( _topRows );
        _extra.add( _rowsLabel );
        _extra.add( _startAtRowLabel );
        _extra.add( _startAtRow );
    }

    void addColumn( ColumnModel cm )
    {
        __parentForm.addColumn( this, cm );
    }

    void removeRow( int row )
    {
        // Reads the row's ColumnModel from column 0 and hands it to the parent form; this method
        // does not remove the table row itself.
        __parentForm.removeColumn( (ColumnModel)_selectedColumns.getValueAt( row, 0 ) );
    }

    void moveRow( int row, int by )
    {
        int to = row + by;
        // A move past either end is ignored. For example, row 0 with by -1 gives to = -1, so the
        // method returns without touching the model or the table.
        if ( to < 0 || to >= _selectedColumns.getRowCount() ) {
            return;
        }
        // Only the sign of by reaches the model, which moves the column one place up or down,
        // while super.moveRow is given the full by.
        if ( by < 0 ) {
            __parentForm.getModel().moveColumnUp( row );
        } else {
            __parentForm.getModel().moveColumnDown( row );
        }
        super.moveRow( row, by );
    }

    /**
     * An alias typed into the list goes to the column.
     */
    public void tableChanged( TableModelEvent e )
    {
        // Reacts only to updates of the alias column (1) on a real row; a first row below zero, as
        // in a whole-table change, is skipped.
        if ( e.getType() == TableModelEvent.UPDATE && e.getColumn() == 1 && e.getFirstRow() >= 0 ) {
            javax.swing.table.TableModel tm = _selectedColumns.getModel();
            Object o = tm.getValueAt( e.getFirstRow(), 0 );
            Object alias = tm.getValueAt( e.getFirstRow(), 1 );
            // A null alias leaves the column's alias as it was; any other cell value is stored as
            // its string form.
            if ( o instanceof ColumnModel && alias != null ) {
                ((ColumnModel)o).setAlias( alias.toString() );
            }
        }
    }
}
