/*
 * Holds the description of one column of a remote table: name, whether it is supported, type,
 * width, scale and nullability, all fixed at construction. Only the primary-key flag can change,
 * through setInPrimaryKey.
 */
package com.sybase.asa;

public class RemoteColumn {

	private RemoteTable _table;
	private String _name;
	private boolean _isSupported;
	private String _dataType;
	private int _width;
	private short _scale;
	private boolean _isNullAllowed;
	/**
	 * Not set by the constructor, so it stays false until setInPrimaryKey is called.
	 */
	private boolean _isInPrimaryKey;
	
	public RemoteColumn(RemoteTable table, String name, boolean isSupported, String dataType, int width, short scale, boolean isNullAllowed) {
		_table = table;
		_name = name;
		_isSupported = isSupported;
	    _dataType = dataType;
	    _width = width;
	    _scale = scale;
	    _isNullAllowed = isNullAllowed;
    }
	
	public RemoteTable getRemoteTable() {
		return _table;
	}
	
	public String getName() {
		return _name;
	}
	
	public boolean isSupported() {
		return _isSupported;
	}
	
	public String getDisplayDataType() {
		// Formats the type through the built-in types of the database reached via the table and
		// then its remote server; the raw type, width and scale stay unchanged.
		return _table.getRemoteServer().getDatabase().getBuiltinTypes().getDisplayTypeName(_dataType, _width, _scale);
	}
	
	public String getDataType() {
		return _dataType;
	}
	
	public int getWidth() {
		return _width;
	}
	
	public short getScale() {
		return _scale;
	}
	
	public boolean isNullAllowed() {
		return _isNullAllowed;
	}
	
	public boolean isInPrimaryKey() {
		return _isInPrimaryKey;
	}
	
	public void setInPrimaryKey( boolean isInPrimaryKey ) {
		_isInPrimaryKey = isInPrimaryKey;
	}
}
