package com.sybase.asa;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.Collator;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Vector;

import javax.swing.CellEditor;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/*
 * Table model that wraps an ASAMultiListTableModel and presents its rows
 * sorted by a column chosen by clicking on the table header.
 */

public class ASASortingTableModel extends AbstractTableModel 
        implements TableModelListener {

    /**
     * Text columns are ordered by this collator for the default locale, so order follows that
     * locale's rules rather than raw char codes.
     */
    public static final Collator COLLATOR = Collator.getInstance();

    /**
     * The table whose model is wrapped by this sorter.
     *
     */
    ASAMultiList _table = null;
    ASAMultiListTableModel _model = null;
    boolean _sorting = true;

    /**
     * This is an array of Integers representing the current row
     * ordering. integer at index 0 is the data row index (row in
     * the un-sorted viewable data) that should be displayed at
     * table row 0.
     */
    private Integer[] _mappingIndexes = null;

    /**
     * Ascending or descending sort order?
     */
    boolean _ascending = true;

    /**
     * Model index of the column last sorted on, or -1 if none.  Clicking
     * the same column again toggles the sort order.
     */
    int _lastSortedColumn = -1;

    private MouseAdapter _listMouseListener = null;

    /*
     * Variable allows events from the model to be enabled or disabled.
     * This is used so the moveRow method does not process model events
     * which show up as a mapping array error otherwise
     */
    private boolean _enableChangeEvents = true;

    /**
     * The constructor to sort the model of the given table.
     */
    public ASASortingTableModel( ASAMultiList table) {
        _table = table;
        // This constructor takes the table's current model as the one to sort.
        _model = (ASAMultiListTableModel)_table.getModel();        
        addMouseListenerToHeaderInTable();
    }

    public ASASortingTableModel( ASAMultiList table, 
    		ASAMultiListTableModel modelToSortOn) {
        _table = table;
        setModel( modelToSortOn);
        resetIndexes( true);
        addMouseListenerToHeaderInTable();
    }
    
    public void clear() {
    	_model.setNumRows(0);
    	resetIndexes( true);
    }
    
    public void setSorting(boolean sort) {
    	_sorting = sort;
    }
    public boolean isSorting() {
    	return _sorting;
    }

    /**
     * Set the model that is to be sorted
     */
    public void setModel( ASAMultiListTableModel modelToSortOn) {
        // _model must be assigned before resetIndexes, because getRowCount reads it to size the
        // mapping array.
        _model = modelToSortOn;
        _model.addTableModelListener( this);
        resetIndexes( true);
        // Columns are rebuilt because the new model may have different columns. Any previous sort
        // column and direction no longer apply, so they are cleared.
        _table.createDefaultColumnsFromModel();
        _lastSortedColumn = -1;
        _ascending = true;
    }

    /**
     * Return a reference to the data model.
     */
    public TableModel getModel() {
        return _model;
    }

    /**
     * @param tablerow The index of the row as it is displayed in the JTable.
     * @return The index of the row in the underlying data model data vector.
     *          This can be used to directly get to the data in the model's
     *          getDataVector method
     */
    public int getDataIndexForTableIndex( final int tablerow) {
        return _mappingIndexes[tablerow];
    }


    /**
     * @param datarow The row number of the desired data in the underlying
     *          data model vector (as returned by getDataVector).
     * @return The table row in the JTable that displays the desired data.  This
     *          can be helpful for when the sorting is done on the table, but you
     *          want to select it in the JTable...
     */
    public int getTableIndexForDataIndex( final int datarow) {
        // This is a linear search over the mapping. It returns -1 when the data row is not in the
        // mapping.
        for (int i = 0; i < _mappingIndexes.length; i++ ) {
            if (_mappingIndexes[i].intValue() == datarow)
                return i;
        }
        return -1;
    }


    public void releaseResources() {
        // The header is reached through _table, so the listener is removed before _table is
        // cleared. Afterwards getRowCount and getColumnCount return 0.
        Component c = _table.getTableHeader();
        if ( c != null)
            c.removeMouseListener( _listMouseListener);
        _table = null;
        _model = null;
        _mappingIndexes = null;

    }

    /**
     * Adds mouse listeners to do sorting when clicks happen on the a table
     * header.
     */
    private void addMouseListenerToHeaderInTable() {
        _table.setColumnSelectionAllowed( false);
        // The widths and column recorded on press let release tell a header click apart from a
        // resize or a column drag.
        _listMouseListener = new MouseAdapter() {
        	private int[] _oldWidths;
        	private int _col;
            public final void mousePressed(MouseEvent e) {
                TableColumnModel columnModel = _table.getColumnModel();
                _oldWidths = new int[columnModel.getColumnCount()];
                for ( int i = 0; i < _oldWidths.length; i++)
                	_oldWidths[i] = columnModel.getColumn( i).getWidth();
                _col = columnModel.getColumnIndexAtX( e.getX());
            }
			        	
        	public final void mouseReleased(MouseEvent e) {
                TableColumnModel columnModel = _table.getColumnModel();
                // A column was added or removed between press and release, so the saved widths no
                // longer line up.
                if ( columnModel.getColumnCount() != _oldWidths.length)
                	return;
                // A changed column width means the header was resized, not clicked
                for (int i = 0; i < columnModel.getColumnCount(); i++){
        	        if ( columnModel.getColumn( i).getWidth() != _oldWidths[i])
        	        	return;
                }
            	if (!_table.isEnabled() || ! _sorting)
            		return;
                int columnIndex = columnModel.getColumnIndexAtX( e.getX());                
                // Pressing on one column and releasing on another is a drag, not a sort click.
                if ( _col != columnIndex )
                	return;
                // Selected row indexes are display positions, which the sort is about to change.
                _table.getSelectionModel().clearSelection();
                // The user may have reordered columns, so the view index is converted to a model
                // index. -1 means the click was not over a column.
                columnIndex =_table.convertColumnIndexToModel( columnIndex);                
                if ( columnIndex != -1) {
                    if ( columnIndex == _lastSortedColumn)
                        //same column as last sorted on, toggle the sort order
                        _ascending = !_ascending;
                    else 
                        //not the same column as last sorted on, set the ascending
                        //to the default (true)
                        _ascending = true;
                    _lastSortedColumn = columnIndex;
                    sortByColumn( columnIndex);
                }
            }
        };
        _table.getTableHeader().addMouseListener( _listMouseListener);
    }
        
    public void sortByColumn( 
            final int column, 
            final boolean ascending) {

        // The header indicator is updated after the sort as well as before it.
        _ascending = ascending;
        sortByColumn( column);
        _table.setSortedColumnNumber( _lastSortedColumn);
        _table.setAscendingSortOrder( _ascending);
    }

    /**
     * Sorts the table.
     * @param column The index of the column being sorted (index in the model,
     * not the table).
     */
    final void sortByColumn( final int column) {
        // If we're in the middle of editing something, then stop the editing.
        CellEditor editor = _table.getCellEditor();
        if ( editor != null) {
            // Editing is stopped so the value is committed to the row it was typed in before the
            // rows move. A false result from stopCellEditing is not checked.
            editor.stopCellEditing();
        }
        _table.setSortedColumnNumber( _lastSortedColumn);
        _table.setAscendingSortOrder( _ascending);

        // The sort starts from data order. Arrays.sort on objects is stable, so rows with equal
        // keys stay in data order.
        resetIndexes( false);        
        Arrays.sort( _mappingIndexes, new SortComparator( column));
        // The event goes through tableChanged, so it is dropped while _enableChangeEvents is
        // false.
        this.tableChanged( new TableModelEvent( this));

    }


    /**
     * Builds the _mappingIndexes array.  This is NOT to be done whenever there
     * is addition/removal of rows from the model.
     */
    private void resetIndexes( boolean clearSort) {
        // This builds the identity mapping: display row i shows data row i.
        _mappingIndexes = new Integer[ getRowCount()];
        for( int i = 0; i < getRowCount(); i++)
            _mappingIndexes[i] = new Integer( i);
        // The header's sort indicator is cleared only when the sort itself is discarded, not on a
        // re-sort.
        if (clearSort){
        	_lastSortedColumn = -1;
            _ascending = true;
            _table.setSortedColumnNumber( _lastSortedColumn);
            _table.setAscendingSortOrder( _ascending);        	
        }
    }


    /**
     * Extends the _mappingIndexes array so that following calls to
     * {@link #getValueAt} will not throw an IndexOutOfBoundsException
     */
    private void addRowToMappingArray( int row) {
        // row must be in 0..length. The model always appends, so the new data row's index is the
        // old array length. For example, [2,0,1] with row 1 becomes [2,3,0,1].
        Integer[] temp = null;
        if ( _mappingIndexes != null) {
            temp = new Integer[_mappingIndexes.length + 1];
            System.arraycopy( _mappingIndexes, 0, temp, 0, row);
            if ( _mappingIndexes.length > row)
                System.arraycopy( _mappingIndexes,
                        row,
                        temp,
                        row + 1,
                        _mappingIndexes.length - row);
        }
        else
            temp = new Integer[1];
        temp[row] = new Integer( temp.length - 1);
        _mappingIndexes = temp;
        // The insert event is in display coordinates, at the row where the new entry appears.
        this.tableChanged( new TableModelEvent( this, row, row, -1, 1));
    }

    /**
     * Reduces the size of the mappingIndexes array, so that following calls
     * to {@link #getValueAt} do not throw an IndexOutOfBoundsException.
     *
     * @param row The index of the removed row as displayed in the table
     * (with respect to sorting); data indexes above the removed one are
     * shifted down by one.
     */
    private void removeRowFromMappingArray( int row) {
        // The model has already removed the data row, so data indexes above it drop by one. For
        // example, [2,0,1] with row 1 (data 0) becomes [1,0].
        Integer[] temp = new Integer[_mappingIndexes.length - 1];
        int index = 0;
        int savedI = _mappingIndexes[row];
        for ( int i = 0; i < _mappingIndexes.length; i++) {
            if ( _mappingIndexes[i].intValue() < savedI) {
                temp[index++] = new Integer( _mappingIndexes[i].intValue());
            }
            else if ( _mappingIndexes[i].intValue() > savedI)
                temp[index++] =
                        new Integer( _mappingIndexes[i].intValue() - 1);

        }
        _mappingIndexes = temp;
        // The delete event is reported at the display row that was removed.
        this.tableChanged( new TableModelEvent( this, row, row, -1, -1));
    }

    /***************************************************************************
    *
    * SortComparator inner class
    *
    ***************************************************************************/
    class SortComparator implements Comparator {

        /**
         * Index of the column to sort in the rows.
         */
        private int _column;

        /**
         * Constructor
         *
         * @param column Index of the column to sort.
         */
        SortComparator( int column) {
            _column = column;
        }

        /**
         * Override of the compare method from the Comparator interface
         * @override
         */
        public int compare( Object ai, Object bi) {

            int result = compareRowsByColumn( ( (Integer) ai).intValue(),
                    ( (Integer)bi).intValue(),
                    _column);

            // Only non-zero results are negated, so ties stay 0 and keep their stable order in
            // both directions.
            if (result != 0)
                return _ascending? result : -result;

            return 0;
        }

        /**
         * Override of the equals method from java.lang.Object
         * @override
         */
        public boolean equals( Object obj) {
            return super.equals( obj);
        }

        /**
         * @param row1 The first row (set of column objects) to compare
         * @param row2 The second row (set of column objects) to compare
         * @param column The column to do the comparison on.
         * @return A negative, zero or positive value as the first row's value
         *          is less than, equal to or greater than the second's.
         */
        private int compareRowsByColumn( int row1,
            int row2,
            int column)        {

            // The branch is chosen by the column's declared class, not by the runtime class of
            // each value.
            Class type = getColumnClass( column);

            Object v1 = _model.getValueAt( row1, column);
            Object v2 = _model.getValueAt( row2, column);

            // Nulls are handled before negation. They come first when ascending and last when
            // descending.
            if ( (v1 == null) && (v2 == null)) {
                return 0;
            } else if ( v1 == null) {
                // Define null less than everything.
                return -1;
            } else if ( v2 == null) {
                return 1;
            }


            // This matches only direct subclasses of Number, such as Integer or Double. Values are
            // compared as doubles.
            if ( type.getSuperclass() == Number.class) {
                double n1 = ( (Number) _model.getValueAt(row1, column)).doubleValue();
                double n2 = ( (Number) _model.getValueAt(row2, column)).doubleValue();
                if (n1 < n2) {
                    return -1;
                } else if (n1 > n2) {
                    return 1;
                } else {
                    return 0;
                }
            } else if ( type == Date.class) {
                long n1 = ( (Date) _model.getValueAt( row1, column)).getTime();
                long n2 = ( (Date) _model.getValueAt( row2, column)).getTime();
                if (n1 < n2) {
                    return -1;
                } else if (n1 > n2) {
                    return 1;
                } else {
                    return 0;
                }
            }
            else if ( type == ASAIconTextData.class) {
                ASAIconTextData n1 = (ASAIconTextData)_model.getValueAt( row1, column);
                ASAIconTextData n2 = (ASAIconTextData)_model.getValueAt( row2, column);
                
                // Icon-text values are ordered by their text alone.
                int coll = COLLATOR.compare( n1.text, n2.text);
                if (  coll < 0) {
                    return -1;
                } else if ( coll > 0) {
                    return 1;
                } else {
                    return 0;
                }
            }
            else if ( type == ASAPercentData.class) {
                ASAPercentData n1 = (ASAPercentData)_model.getValueAt( row1, column);
                ASAPercentData n2 = (ASAPercentData)_model.getValueAt( row2, column);
                if ( n1.value < n2.value) {
                    return -1;
                } else if ( n1.value > n2.value) {
                    return 1;
                } else {
                    return 0;
                }
            }
            else if ( type == String.class) {
                String n1 = (String)_model.getValueAt( row1, column);
                String n2 = (String)_model.getValueAt( row2, column);
                int coll = COLLATOR.compare( n1, n2);
                if (  coll < 0) {
                	return -1;
                } else if ( coll > 0) {
                    return 1;
                } else {
                	return 0;
                }
            }
            else if ( type == Boolean.class) {
                Boolean b1 = (Boolean)_model.getValueAt( row1, column);
                Boolean b2 = (Boolean)_model.getValueAt( row2, column);
                // false sorts before true.
                if ( b1.booleanValue() == b2.booleanValue())
                    return 0;
                return b1.booleanValue() ? 1 : -1;
            }
            else {
                // Any other class is compared through its string form with the collator.
                String s1 = _model.getValueAt( row1, column).toString();
                String s2 = _model.getValueAt( row2, column).toString();
                if ( s1 != null && s2 != null) {
                    int coll = COLLATOR.compare( s1, s2);
                    if (  coll < 0) {
                    	return -1;
                    } else if ( coll > 0) {
                        return 1;
                    } else {
                    	return 0;
                    }
                }
                else { 
                	return 0;
                }
            }
        }
    }  //end class SortComparator

    /*
     * The following block of methods implement the {@link TableModel} interface.
     * They delegate calls to the underlying model that this SortingTableModel
     * represents, mapping table rows to data rows where needed.
     */

    /**
     * Returns the value at position row,column.  Normally, this
     * method performs the same function as the same method in the current table model.
     * In this subclass, it must first map the row number to the real
     * data row, as defined in the _mappingIndexes.
     */
    public Object getValueAt( int row, int column) {
        // row is a display row. It is mapped to the data row before reaching the model.
        return _model.getValueAt( _mappingIndexes[row], column);
    }

    public void setValueAt( Object value, int row, int column) {
        _model.setValueAt( value, _mappingIndexes[row], column);
        // The update event uses the display row, which is what listeners of this model see.
        fireTableCellUpdated( row, column);
    }
    public int getRowCount() {
        if ( _model == null)
            return 0;
        return _model.getRowCount();
    }
    public int getColumnCount() {
        if (_model == null)
            return 0;
        return _model.getColumnCount();
    }
    public String getColumnName( int i) {
        return _model.getColumnName( i);
    }
    public Class getColumnClass( int c) {
        return _model.getColumnClass( c);
    }

    public boolean isCellEditable( int row, int column) {
        // Editability is decided by the model on the data row, not the display row.
        return _model.isCellEditable( getDataIndexForTableIndex( row), column);
    }

    public Vector getDataVector() {
        return _model.getDataVector();
    }

    /**
     * The indexes are data indexes passed straight to the model. The mapping is not changed, so a
     * full data-changed event follows.
     */
    public void moveRow( int row, int fromIndex, int toIndex) {
        _enableChangeEvents = false;
        _model.moveRow( row, fromIndex, toIndex);
        _enableChangeEvents = true;
        fireTableDataChanged();
    }

    public void insertRow( int row, Object[] rowData) {
        // The model event is suppressed because the mapping array is one entry short until
        // addRowToMappingArray runs. That method then fires its own event in display coordinates.
        _enableChangeEvents = false;
        // The model always appends. row only sets where the new entry is displayed.
        _model.addRow( rowData);
        _enableChangeEvents = true;
        addRowToMappingArray( row);
    }

    public void insertRow( int row, Vector rowData) {
        _enableChangeEvents = false;
        _model.addRow( rowData);
        _enableChangeEvents = true;
        addRowToMappingArray( row);
    }

    public void addRow( Vector rowData) {
        _enableChangeEvents = false;
        _model.addRow( rowData);
        _enableChangeEvents = true;
        // The new row is appended at the end of the current display order.
        addRowToMappingArray( _mappingIndexes.length);
    }

    public void addRow( Object[] rowData) {
        _enableChangeEvents = false;
        _model.addRow( rowData);
        _enableChangeEvents = true;
        addRowToMappingArray( _mappingIndexes.length);
    }

    public void removeRow( int row) {
        _enableChangeEvents = false;
        // The display row is translated to a data row before removal, since the mapping still has
        // the old size here.
        _model.removeRow( getDataIndexForTableIndex( row));
        _enableChangeEvents = true;
        removeRowFromMappingArray( row);
    }

    public void tableChanged( TableModelEvent e) {
        // Events arriving while the model is being changed through this class are dropped. This
        // also covers events this class raises itself through tableChanged.
        if ( _enableChangeEvents)
            fireTableChanged( e);
    }
}
