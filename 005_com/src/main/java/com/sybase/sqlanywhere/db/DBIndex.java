package com.sybase.sqlanywhere.db;

/**
 * An index (or primary key) of a DBTable.
 */
public interface DBIndex {

    String getName();

    String getTableName();

    String getTableOwner();

    DBIndexColumn[] getColumns();
}
