package com.sybase.mobilink.plugin;

import com.sybase.sqlanywhere.db.DBIndexColumn;

/**
 * A column of a table's primary key, for the data viewers.
 */
class DBIndexColumnImpl implements DBIndexColumn {

    private final ColumnBO _columnBO;

    DBIndexColumnImpl(ColumnBO columnBO) {
        _columnBO = columnBO;
    }

    public String getName() {
        return _columnBO.getName();
    }

    /** Key columns are taken in ascending order. */
    public boolean isAscending() {
        return true;
    }
}
