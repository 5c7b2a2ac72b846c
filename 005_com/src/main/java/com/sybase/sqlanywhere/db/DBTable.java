package com.sybase.sqlanywhere.db;

/**
 * A table as one plug-in hands it to another through the clipboard, for
 * example to paste it into a publication or copy its columns.
 */
public interface DBTable {

    String getName();

    String getOwner();

    DBColumn[] getColumns();

    /** Returns the primary key, or null if the table has none. */
    DBIndex getPrimaryKey();

    String getComment();
}
