package com.sybase.mobilink.plugin;

import com.sybase.sqlanywhere.db.DBIndex;
import com.sybase.sqlanywhere.db.DBIndexColumn;

/**
 * The primary key of a consolidated table, for the data viewers.
 */
class DBIndexImpl implements DBIndex {

    private final TableBO _tableBO;
    private final DBIndexColumn[] _columns;

    DBIndexImpl(TableBO tableBO, DBIndexColumn[] columns) {
        _tableBO = tableBO;
        _columns = columns;
    }

    /** The key has no name of its own in the catalog; it is named after its table. */
    public String getName() {
        return _tableBO.getTable().getName();
    }

    public String getTableName() {
        return _tableBO.getTable().getName();
    }

    public String getTableOwner() {
        return _tableBO.getTable().getOwner().getName();
    }

    public DBIndexColumn[] getColumns() {
        return _columns;
    }
}
