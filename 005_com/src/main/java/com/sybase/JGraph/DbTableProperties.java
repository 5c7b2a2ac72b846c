package com.sybase.JGraph;

/**
 * The user object of a node that shows a database table: its name, its
 * columns and a tool tip. Its text is the table name, by which the graph
 * model finds the node.
 */
public class DbTableProperties {
    public DbTableProperties(String name, DbColumnProperties[] columns, String toolTip) {
	_name = name;
	_columns = columns;
	_toolTip = toolTip;
    }

    public String getName() {
	return _name;
    }

    public DbColumnProperties[] getDbColumnProperties() {
	return _columns;
    }

    public String getToolTipString() {
	return _toolTip;
    }

    public String toString() {
	return _name;
    }

    private String _name;
    private DbColumnProperties[] _columns;
    private String _toolTip;
}
