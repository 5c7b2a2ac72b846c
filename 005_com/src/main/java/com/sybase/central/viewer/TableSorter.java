package com.sybase.central.viewer;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.Collator;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * Helper class to handle sorting the data model that is currently being
 * displayed in the details list pane in the Sybase Central viewer.
 */
class TableSorter
extends AbstractTableModel
implements TableModelListener, IConstants
{
    /**
     * The DetailsList for this TableSorter.
     */
    private DetailsList _detailsList;

    /**
     * The JTable object...
     */
    private JTable _table;

    /**
     * The model object
     */
    private TableModel _model;

    /**
     * Maps the rows of this sorter to the rows of the underlying model.
     */
    private Integer[] _mappingIndexes;

    /**
     * A flag to see if the column was in ascending order if the user
     * clicked on it.
     */
    private boolean _ascending = true;

    /**
     * The last sorted column.
     */
    private int _lastSortedColumn = -1;


    /**
     * Constructor if this TableSorter is being used with the DetailsList
     * class. 
     */
    TableSorter(DetailsList dl, JTable table) {
	// This constructor takes the table's current model but registers no listener and builds no row
	// mapping. setModel must run before rows are read through this sorter.
	_detailsList = dl;
	_table = table;
	_model = _table.getModel();

	addMouseListenerToHeaderInTable();
    }


    /**
     * Constructor if this TableSorter is used with a given model.
     */
    TableSorter(JTable table, TableModel model) {
	_table = table;

	setModel(model);
	resetIndexes();

	addMouseListenerToHeaderInTable();
    }


    /**
     * Set the model to the TableModel specified.
     */
    void setModel(TableModel model) {
	_model = model;
	// Model change events reach tableChanged, which forwards them to this sorter's own listeners.
	_model.addTableModelListener(this);
	// The mapping is rebuilt from the new model's row count, and any previous sort order is
	// dropped.
	resetIndexes();
	_table.createDefaultColumnsFromModel();
	// With no sorted column recorded, the next header click sorts ascending.
	_lastSortedColumn = -1;
	_ascending = true;
    }


    /**
     * Returns the current model used in the table...
     */
    TableModel getModel() {
	return _model;
    }


    /**
     * We keep an index that maps between the rows in this TableSorter and
     * the rows of the data model, so we look up what data index the
     * given row in the table represents in the data model.
     */
    int getDataIndexForTableIndex(int index) {
	// Example: rows holding b, a, c sorted descending give a mapping of 2, 0, 1, so table row 0 is
	// model row 2. An index outside the mapping throws ArrayIndexOutOfBoundsException.
	return _mappingIndexes[index];
    }


    /**
     * Add a MouseListener to the header from the table object so that when
     * the user clicks on a column we will sort it.
     */
    private void addMouseListenerToHeaderInTable() { 
	// don't allow the user to select complete columns
	_table.setColumnSelectionAllowed(false);
	
	// Sorting happens on release rather than on press. This lets a press-and-drag that resizes or
	// moves a column be told apart from a plain click.
	MouseAdapter ma = new MouseAdapter() {
	    private int[] _oldWidths;
	    private int _col; 

	    public void mousePressed(MouseEvent e) {
		// store the column widths so that a resize can be detected
		// when the mouse is released
		
		// retrieve the column model
		TableColumnModel columnModel = _table.getColumnModel();

		// initialize the array
		_oldWidths = new int[columnModel.getColumnCount()];
		    
		// loop through all the columns and get their current
		// widths
		for (int i = 0; i < _oldWidths.length; i++) {
		    _oldWidths[i] = columnModel.getColumn(i).getWidth();
		}

		// note the column so that on release we can check the
		// user stayed on the same column before sorting
		_col = columnModel.getColumnIndexAtX(e.getX());
	    }

	    public void mouseReleased(MouseEvent e) {
		boolean changed = false;

		// retrieve the column model
		TableColumnModel columnModel = _table.getColumnModel();

		// initialize the array
		int[] widths = new int[columnModel.getColumnCount()];
		    
		// loop through all the columns and get their current
		// widths
		for (int i = 0; i < widths.length; i++) {
		    widths[i] = columnModel.getColumn(i).getWidth();
		    // A change in column count between press and release also counts as a resize.
		    if ((widths.length == _oldWidths.length)) {
			if (widths[i] != _oldWidths[i]) {
			    changed = true;
			}
		    } else {
			changed = true;
		    }
		}

		// notify the DetailsList that the column widths have
		// changed
		if (changed) {
		    // A resize is reported to the details list and never also sorts.
		    _detailsList.columnWidthsChanged(widths);
		    return;
		}

		// if the user moved a column then don't sort the
		// entries
		int colIndex = columnModel.getColumnIndexAtX(e.getX());
		if (_col != colIndex) {
		    return;
		}

		// Maps the view column to the model column so the sort follows the data after columns are
		// reordered. A release beyond the last column gives -1 and is ignored.
		int col = _table.convertColumnIndexToModel(colIndex);
		if (col != -1) {
		    sortColumn(col); 
		}
	    }
	};

	_table.getTableHeader().addMouseListener(ma);	
    }


    /**
     * This function is called if the user clicks on the header of the table
     * indicating they want to sort the data model within the specified
     * column.
     */
    void sortColumn(int modelColIndex) {
	// toggle the direction if the same column is clicked again,
	// otherwise start ascending
	if (modelColIndex == _lastSortedColumn) {
	     _ascending = !_ascending;
	} else {
	    _ascending = true;
	}

	// Recorded even when the details list declines to sort, so a second click on the same column
	// still toggles direction.
	_lastSortedColumn = modelColIndex;

	// see if this column is to be sorted
	int sortIndicator = _detailsList.columnSort(
	    modelColIndex,
	    _ascending);

	// 1 sorts as integers, 2 sorts as strings
	if ((sortIndicator == 2) || 
	    (sortIndicator == 1)) {
	    // Any other indicator leaves the row order as it was.
	    sortByColumn(modelColIndex, sortIndicator);
	}
    }


    /**
     * set the last sort column and its ascending direction
     * so the next click on the column header works as expected
     */
    void setSort(int column, boolean ascending) {
	_lastSortedColumn = column;
	_ascending = ascending;
    }


    /**
     * This function is called when the user clicks on a table column to sort
     * the table.
     */ 
    private void sortByColumn(int modelColIndex, int sortIndicator) {
	// Sorting always starts from model order. Arrays.sort on objects is stable, so rows that
	// compare equal keep their model order.
	resetIndexes();

	// sort the indexes
	Arrays.sort(
	    _mappingIndexes, new SortComparator(modelColIndex, sortIndicator));

	// A full table-changed event makes the table re-read every row through the new mapping.
	tableChanged(new TableModelEvent(this));
    }


    /**
     * Called when the _mappingIndexes needs to be reset.
     */
    private void resetIndexes() {
	// Identity mapping sized to the current row count. No model, or no rows, gives an empty array.
	_mappingIndexes = new Integer[getRowCount()];
	for (int i = 0; i < getRowCount(); i++) {
	    _mappingIndexes[i] = new Integer(i);
	}
    }


    /** 
     * Updates the data in the given row of the model.
     */
    public void updateRowData(int row, Vector data) {
	((ScjTableModel)_model).updateRowData(row, data);	
    }


    /** 
     * Returns the data in the given row and column.
     */
    public Object getValueAt(int row, int col) {
	// A row at or past the mapping's length returns null instead of reaching the model, for
	// example when the model has grown since the mapping was last rebuilt.
	if (_mappingIndexes.length < (row + 1)) {
	    return null;
	}

	return _model.getValueAt(_mappingIndexes[row], col);
    }


    /**
     * Sets the value in the given row and column of the model.
     */
    public void setValueAt(Object value, int row, int col) {
	// Writes to rows past the mapping are dropped silently.
	if (_mappingIndexes.length < (row + 1)) {
	    return;
	}

	_model.setValueAt(value, _mappingIndexes[row], col);
    }


    /**
     * Returns the number of rows in this model.
     */
    public int getRowCount() {
	if (_model == null) {
	    return 0;
	}

	return _model.getRowCount();
    }


    /**
     * Returns the number of columns in this model.
     */
    public int getColumnCount() {
	if (_model == null) {
	    return 0;
	}

	return _model.getColumnCount();
    }


    /**
     * Returns the name of the column at the specified index.
     */
    public String getColumnName(int index) {
	return _model.getColumnName(index);
    }


    /**
     * Returns the class of the data in the given column.
     */
    public Class getColumnClass(int col) {
	return _model.getColumnClass(col);
    }


    /**
     * Returns whether the given cell is editable or not.
     */
    public boolean isCellEditable(int row, int col) {
	return _model.isCellEditable(row, col);
    }

    
    /**
     * Insert a new row of data into the specified position in the model.
     */
    public void insertRow(int row, Object[] rowData) {
	// Only DefaultTableModel supports row edits; other models ignore the call. Rebuilding the
	// mapping discards the current sort, so rows show in model order until the next sort.
	if (_model instanceof DefaultTableModel) {
	    ((DefaultTableModel)_model).insertRow(row, rowData);
	    // reset the indexes so we understand which rows we have once more
	    resetIndexes();
	}
    }    


    /**
     * Insert a new row of data into the specified position in the model.
     */
    public void insertRow(int row, Vector rowData) {
	if (_model instanceof DefaultTableModel) {
	    ((DefaultTableModel)_model).insertRow(row, rowData);
	    // reset the indexes so we understand which rows we have once more
	    resetIndexes();
	}
    }    


    /**
     * Remove a row of data from the specified position in the model.
     */
    public void removeRow(int row) {
	if (_model instanceof DefaultTableModel) {
	    ((DefaultTableModel)_model).removeRow(row);
	    // reset the indexes so we understand which rows we have once more
	    resetIndexes();
	}
    }    


    /**
     * Adds a row to the end of the model.
     */
    public void addRow(Vector rowData) {
	if (_model instanceof DefaultTableModel) {
	    ((DefaultTableModel)_model).addRow(rowData);
	    // reset the indexes so we understand which rows we have once more
	    resetIndexes();
	}
    }    


    /**
     * For this TableModel just forward the event.
     */
    public void tableChanged(TableModelEvent e) {
	// The mapping is not rebuilt here. The row-editing methods above rebuild it after changing the
	// model.
	fireTableChanged(e); 
    }


    /**
     * This class is used to determine how we want to sort each of the columns
     * in the detail list pane. This class provides a comparator for any value.
     */
    class SortComparator
      implements Comparator<Integer>
    {
	// we will be comparing the data model by the given column
	private int _column = 0;

	// how the data in this column in the data model should be sorted
	private int _sortIndicator;

	// for locale-aware comparison of non-English characters
	private Collator _localeSpecificCollator;


	/**
	 * Constructor for this class.
	 */
	SortComparator(int column, int sortIndicator) { 
	    // Uses the default locale's collator, so string order follows that locale rather than raw
	    // character codes.
	    _localeSpecificCollator = Collator.getInstance();
	    _column = column;
	    _sortIndicator = sortIndicator;
	}


	/**
	 * Method that compares two rows in a table and determines which one
	 * should come before the other.
	 */
	public int compare(Integer i1, Integer i2) {
	    // _ascending is read from the sorter at each comparison, so it must not change while a
	    // sort runs.
	    int answer = compareRowsByColumn(i1.intValue(), i2.intValue(), _column);	   	    

	    if (answer != 0) {
		return _ascending ? answer : -answer; 
	    } 
	   
	    return 0;   
	}

	public boolean equals(Integer index) { 
	    return super.equals(index);
	} 

	/**
	 * Compare value of column in row1 with value of column in row2.
	 */
	private int compareRowsByColumn(int row1, int row2,  int column) {
	    _model.getColumnClass(column);
	    Object data1 = _model.getValueAt(row1, column);
	    Object data2 = _model.getValueAt(row2, column);

	    // When ascending, nulls sort before any value, and two nulls compare equal.
	    if ((data1 == null) && (data2 == null)) {
		return 0;
	    } else if (data1 == null) {
		return -1;
	    } else if (data2 == null) {
		return 1;
	    }

	    // integer sort
	    if (_sortIndicator == 1) {
		int value1;
		int value2;
		Object item1 = _model.getValueAt(row1, column);
		Object item2 = _model.getValueAt(row2, column);
		try {
		    // Values are trimmed before parsing, so " 42 " reads as 42. A value that does not
		    // parse as an int, including one beyond int range, makes the pair compare equal.
		    value1 = (Integer.valueOf(item1.toString().trim())).intValue();
		    value2 = (Integer.valueOf(item2.toString().trim())).intValue();
		    if (value1 > value2) {
		        return 1;
		    }
		    if (value1 < value2) {
		        return -1;
		    }
		    return 0;
		} catch (NumberFormatException e) {   
		    return 0;  
		}	
	    }

	    data1 = _model.getValueAt(row1, column).toString();
	    data2 = _model.getValueAt(row2, column).toString();
	    // Both values are compared as strings through toString.
	    int value = _localeSpecificCollator.
		compare(data1.toString(), data2.toString());
	    // Collator results are reduced to -1, 0 or 1.
	    if (value < 0) {
		return -1;
	    } else if (value > 0) {
		return 1;
	    } else {
		return 0;
	    }
	}
    }
}
