/*
 * Immutable in use, since no setter exists: one ERD table column whose id, name, display type and
 * primary-key flag are all fixed by the constructor and only read back through getters.
 */
package com.sybase.asa;

/**
 * Holds information about a column of an ERD table.
 */
public class ERDiagramColumn {

    private long _id;
    private String _name;
    private String _displayDataType;
    /**
     * True when the column belongs to its table's primary key; stored exactly as passed in.
     */
    private boolean _isInPrimaryKey;

    public ERDiagramColumn(long id, String name, String displayDataType, boolean isInPrimaryKey) {
        _id = id;
        _name = name;
        _displayDataType = displayDataType;
        _isInPrimaryKey = isInPrimaryKey;
    }

    public long getId() {
        return _id;
    }

    public String getName() {
        return _name;
    }

    public String getDisplayDataType() {
        return _displayDataType;
    }

    public boolean isInPrimaryKey() {
        return _isInPrimaryKey;
    }
}
