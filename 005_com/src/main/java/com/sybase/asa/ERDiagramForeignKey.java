/*
 * Holds one foreign key between two ERD tables as plain strings: its name plus the name and owner
 * of the foreign table and of the primary table, all set once by the constructor and read through
 * getters.
 */
package com.sybase.asa;

/**
 * Holds information about a foreign key between two ERD tables.
 */
public class ERDiagramForeignKey {

    private String _name;
    private String _foreignTableName;
    private String _foreignTableOwner;
    private String _primaryTableName;
    private String _primaryTableOwner;

    /**
     * Arguments come in name-then-owner pairs, foreign table first; nothing checks them, so
     * swapping a pair silently mislabels that end of the key.
     */
    public ERDiagramForeignKey(String name, String foreignTableName, String foreignTableOwner, String primaryTableName,
            String primaryTableOwner) {
        _name = name;
        _foreignTableName = foreignTableName;
        _foreignTableOwner = foreignTableOwner;
        _primaryTableName = primaryTableName;
        _primaryTableOwner = primaryTableOwner;
    }

    public String getName() {
        return _name;
    }

    public String getForeignTableName() {
        return _foreignTableName;
    }

    public String getForeignTableOwner() {
        return _foreignTableOwner;
    }

    public String getPrimaryTableName() {
        return _primaryTableName;
    }

    public String getPrimaryTableOwner() {
        return _primaryTableOwner;
    }
}
