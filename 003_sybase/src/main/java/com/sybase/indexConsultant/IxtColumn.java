package com.sybase.indexConsultant;

/**
 * This class represents a database table column in Index Consultant
 *
 */
public class IxtColumn {

	long _id;

	String _name;

	IxtTable _table;

	/**
	 * Values are stored as given; no argument is checked, so name and table may be null.
	 */
	public IxtColumn(long id, String name, IxtTable table) {
		_id = id;
		_name = name;
		_table = table;
	}

	public long getID() {
		return _id;
	}

	public String getName() {
		return _name;
	}

	public IxtTable getTable() {
		return _table;
	}
}
