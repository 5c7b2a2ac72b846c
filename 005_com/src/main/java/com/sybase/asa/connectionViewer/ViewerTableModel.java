package com.sybase.asa.connectionViewer;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * Read-only table model of the connection viewer: one row per connection, held as a list of
 * rows, with the column names and, once known, the column classes.
 */
class ViewerTableModel extends AbstractTableModel {

	ArrayList<ArrayList<Object>> _data;

	ArrayList<Object> _columnNames;

	Class[] _columnClasses = null;

	ViewerTableModel( ArrayList<ArrayList<Object>> data, ArrayList<Object> columnNames ) {
		_data = data;
		_columnNames = columnNames;
	}

	/**
	 * Replaces the rows and the column names and tells the table the structure changed.
	 */
	void setDataArrayList( ArrayList<ArrayList<Object>> data, ArrayList<Object> columnNames ) {
		_data = data;
		_columnNames = columnNames;
		fireTableStructureChanged();
	}

	void setColumnClasses( Class[] columnClasses ) {
		_columnClasses = columnClasses;
	}

	public int getRowCount() {
		return _data == null ? 0 : _data.size();
	}

	public int getColumnCount() {
		return _columnNames == null ? 0 : _columnNames.size();
	}

	public String getColumnName( int col ) {
		Object name = _columnNames.get( col );
		return name == null ? "" : name.toString();
	}

	public Class<?> getColumnClass( int col ) {
		if ( _columnClasses != null && col < _columnClasses.length && _columnClasses[col] != null ) {
			return _columnClasses[col];
		}
		return Object.class;
	}

	public Object getValueAt( int row, int col ) {
		ArrayList<Object> r = _data.get( row );
		return col < r.size() ? r.get( col ) : null;
	}
}
