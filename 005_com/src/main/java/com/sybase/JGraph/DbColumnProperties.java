package com.sybase.JGraph;

/**
 * A column of a DbTableProperties: its name, its type and whether it is in
 * the primary key.
 */
public class DbColumnProperties {
    public DbColumnProperties(String name, String type, boolean inPrimaryKey) {
	_name = name;
	_type = type;
	_inPrimaryKey = inPrimaryKey;
    }

    public String getName() {
	return _name;
    }

    public String getType() {
	return _type;
    }

    public boolean isInPrimaryKey() {
	return _inPrimaryKey;
    }

    public String toString() {
	return _name;
    }

    private String _name;
    private String _type;
    private boolean _inPrimaryKey;
}
