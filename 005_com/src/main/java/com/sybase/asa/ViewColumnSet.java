/*
 * Reads the columns of a view from the system catalog and turns each row into a ViewColumn.
 * getQueryStatement picks one of four queries. When database.isLegacy() is true, the query reads
 * SYS.SYSCOLUMN, SYS.SYSTABLE and SYS.SYSUSERPERMS and takes remarks from the column row.
 * Otherwise it reads SYS.SYSTABCOL, SYS.SYSTAB and SYS.SYSUSER and takes remarks from
 * SYS.SYSREMARK. Every query returns the same nine columns in the same order, which the RSC_
 * constants name and ViewColumn.load(SQLQuery) reads.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;

/**
 * Used to iterate all columns in a view or a specified column.
 */
public class ViewColumnSet extends DatabaseObjectSet {

    /**
     * 1-based positions in every select list here; ViewColumn.load(SQLQuery) reads each value
     * through these constants.
     */
    static final int RSC_ID = 1;
    /**
     * The legacy queries select a literal NULL in this position, so the legacy catalog supplies no
     * object id.
     */
    static final int RSC_OBJECT_ID = 2;
    static final int RSC_NAME = 3;
    /**
     * Domain name of the column, which ViewColumn.load keeps as the base type.
     */
    static final int RSC_DOMAIN = 4;
    /**
     * Width and scale become the column's width and scale only when it has no user type; with a
     * user type, ViewColumn.load sets both to 0.
     */
    static final int RSC_WIDTH = 5;
    static final int RSC_SCALE = 6;
    /**
     * Comes from a LEFT OUTER JOIN on SYS.SYSUSERTYPE, so it is null for a column without a
     * user-defined type, and ViewColumn.load then uses the domain name as the data type.
     */
    static final int RSC_USER_TYPE = 7;
    static final int RSC_NULLS = 8;
    /**
     * Non-legacy queries take this from a LEFT OUTER JOIN on SYS.SYSREMARK by object_id, so it is
     * null when no remark exists. Legacy queries read C.remarks directly.
     */
    static final int RSC_COMMENT = 9;

    /**
     * The view is found by joining the column's table to its creator user and matching '{0}'
     * against U.user_name and '{1}' against T.table_name.
     */
    private static final String SQL_SELECT = "SELECT C.column_id, C.object_id, C.column_name, " + // $NON-NLS-1$
            "D.domain_name, C.width, C.scale, Y.type_name, C.\"nulls\", R.remarks " + // $NON-NLS-1$
            "FROM SYS.SYSTABCOL C " + // $NON-NLS-1$
            "JOIN SYS.SYSDOMAIN D ON D.domain_id = C.domain_id " + // $NON-NLS-1$
            "LEFT OUTER JOIN SYS.SYSUSERTYPE Y ON Y.type_id = C.user_type " + // $NON-NLS-1$
            "JOIN SYS.SYSTAB T ON T.table_id = C.table_id " + // $NON-NLS-1$
            "JOIN SYS.SYSUSER U ON U.user_id = T.creator " + // $NON-NLS-1$
            "LEFT OUTER JOIN SYS.SYSREMARK R ON R.object_id = C.object_id " + // $NON-NLS-1$
            "WHERE U.user_name = '{0}' AND T.table_name = '{1}'"; // $NON-NLS-1$

    /**
     * Same select as SQL_SELECT, ordered by column_id so that columns come back in column_id
     * order.
     */
    private static final String SQL_SELECT_COLUMNS = // $NON-NLS-1$
            "SELECT " + // $NON-NLS-1$
                    "C.column_id, C.object_id, C.column_name, D.domain_name, C.width, C.scale, Y.type_name, C.\"nulls\", R.remarks " + // $NON-NLS-1$
                    "FROM SYS.SYSTABCOL C " + // $NON-NLS-1$
                    "JOIN SYS.SYSDOMAIN D ON D.domain_id = C.domain_id " + // $NON-NLS-1$
                    "LEFT OUTER JOIN SYS.SYSUSERTYPE Y ON Y.type_id = C.user_type " + // $NON-NLS-1$
                    "JOIN SYS.SYSTAB T ON T.table_id = C.table_id " + // $NON-NLS-1$
                    "JOIN SYS.SYSUSER U ON U.user_id = T.creator " + // $NON-NLS-1$
                    "LEFT OUTER JOIN SYS.SYSREMARK R ON R.object_id = C.object_id " + // $NON-NLS-1$
                    "WHERE U.user_name = '{0}' AND T.table_name = '{1}' " + // $NON-NLS-1$
                    "ORDER BY C.column_id"; // $NON-NLS-1$

    /**
     * Adds a filter on column_name '{2}' to fetch one column; ViewColumn.load() takes this path
     * with its own name.
     */
    private static final String SQL_SELECT_COLUMN = // $NON-NLS-1$
            "SELECT " + // $NON-NLS-1$
                    "C.column_id, C.object_id, C.column_name, D.domain_name, C.width, C.scale, Y.type_name, C.\"nulls\", R.remarks " + // $NON-NLS-1$
                    "FROM SYS.SYSTABCOL C " + // $NON-NLS-1$
                    "JOIN SYS.SYSDOMAIN D ON D.domain_id = C.domain_id " + // $NON-NLS-1$
                    "LEFT OUTER JOIN SYS.SYSUSERTYPE Y ON Y.type_id = C.user_type " + // $NON-NLS-1$
                    "JOIN SYS.SYSTAB T ON T.table_id = C.table_id " + // $NON-NLS-1$
                    "JOIN SYS.SYSUSER U ON U.user_id = T.creator " + // $NON-NLS-1$
                    "LEFT OUTER JOIN SYS.SYSREMARK R ON R.object_id = C.object_id " + // $NON-NLS-1$
                    "WHERE U.user_name = '{0}' AND T.table_name = '{1}' AND C.column_name = '{2}'"; // $NON-NLS-1$

    /**
     * Legacy form: the column's own remarks replace the SYS.SYSREMARK join, and a literal NULL
     * fills the object id position.
     */
    private static final String SQL_LEGACY_SELECT = "SELECT C.column_id, NULL, C.column_name, " + // $NON-NLS-1$
            "D.domain_name, C.width, C.scale, Y.type_name, C.\"nulls\", C.remarks " + // $NON-NLS-1$
            "FROM SYS.SYSCOLUMN C " + // $NON-NLS-1$
            "JOIN SYS.SYSDOMAIN D ON D.domain_id = C.domain_id " + // $NON-NLS-1$
            "LEFT OUTER JOIN SYS.SYSUSERTYPE Y ON Y.type_id = C.user_type " + // $NON-NLS-1$
            "JOIN SYS.SYSTABLE T ON T.table_id = C.table_id " + // $NON-NLS-1$
            "JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator " + // $NON-NLS-1$
            "WHERE U.user_name = '{0}' AND T.table_name = '{1}'"; // $NON-NLS-1$

    private static final String SQL_LEGACY_SELECT_COLUMNS = "SELECT C.column_id, NULL, C.column_name, " + // $NON-NLS-1$
            "D.domain_name, C.width, C.scale, Y.type_name, C.\"nulls\", C.remarks " + // $NON-NLS-1$
            "FROM SYS.SYSCOLUMN C " + // $NON-NLS-1$
            "JOIN SYS.SYSDOMAIN D ON D.domain_id = C.domain_id " + // $NON-NLS-1$
            "LEFT OUTER JOIN SYS.SYSUSERTYPE Y ON Y.type_id = C.user_type " + // $NON-NLS-1$
            "JOIN SYS.SYSTABLE T ON T.table_id = C.table_id " + // $NON-NLS-1$
            "JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator " + // $NON-NLS-1$
            "WHERE U.user_name = '{0}' AND T.table_name = '{1}' " + // $NON-NLS-1$
            "ORDER BY C.column_id"; // $NON-NLS-1$

    private static final String SQL_LEGACY_SELECT_COLUMN = "SELECT C.column_id, NULL, C.column_name, " + // $NON-NLS-1$
            "D.domain_name, C.width, C.scale, Y.type_name, C.\"nulls\", C.remarks " + // $NON-NLS-1$
            "FROM SYS.SYSCOLUMN C " + // $NON-NLS-1$
            "JOIN SYS.SYSDOMAIN D ON D.domain_id = C.domain_id " + // $NON-NLS-1$
            "LEFT OUTER JOIN SYS.SYSUSERTYPE Y ON Y.type_id = C.user_type " + // $NON-NLS-1$
            "JOIN SYS.SYSTABLE T ON T.table_id = C.table_id " + // $NON-NLS-1$
            "JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator " + // $NON-NLS-1$
            "WHERE U.user_name = '{0}' AND T.table_name = '{1}' AND C.column_name = '{2}'"; // $NON-NLS-1$

    public static String getQueryStatement(Database database, String viewOwner,
            String viewName, String columnName) {
        // Without both an owner and a view name, no query is built and null is returned.
        if (viewOwner == null || viewName == null) {
            return null;
        }

        String query;
        // Example: owner DBA, view V1 and a null column on a non-legacy database give
        // SQL_SELECT_COLUMNS, with '{0}' and '{1}' filled from prepareString("DBA") and
        // prepareString("V1"). A column name switches to the single-column query, with '{2}'
        // filled the same way.
        if (database.isLegacy()) {
            if (columnName == null) {
                query = MessageText.format(SQL_LEGACY_SELECT_COLUMNS, new Object[] {
                    database.prepareString(viewOwner), database.prepareString(viewName)
                });
            } else {
                query = MessageText.format(SQL_LEGACY_SELECT_COLUMN, new Object[] {
                    database.prepareString(viewOwner),
                    database.prepareString(viewName),
                    database.prepareString(columnName)
                });
            }
        } else {
            if (columnName == null) {
                query = MessageText.format(SQL_SELECT_COLUMNS, new Object[] {
                    database.prepareString(viewOwner), database.prepareString(viewName)
                });
            } else {
                query = MessageText.format(SQL_SELECT_COLUMN, new Object[] {
                    database.prepareString(viewOwner),
                    database.prepareString(viewName),
                    database.prepareString(columnName)
                });
            }
        }
        return query;
    }

    private View _view;

    public ViewColumnSet(Database database, View view) {
        super(database);
        _view = view;
    }

    public View getView() {
        return _view;
    }

    public void open() throws SAException {
        _query.open(getQueryStatement(_database, _view.getOwner(), _view.getName(), null));
        _isOpened = true;
    }

    public void close() throws SAException {
        if (_isOpened) {
            _query.close();
        }
        _isOpened = false;
    }

    public boolean hasNext() throws SAException {
        if (!_isOpened) {
            return false;
        }
        return _query.next();
    }

    /**
     * Builds a ViewColumn for the set's view from the row that hasNext() last moved to; before
     * open() or after close(), it returns null.
     */
    public ViewColumn next() throws SAException {
        if (!_isOpened) {
            return null;
        }
        ViewColumn obj = new ViewColumn(_database, _view);
        obj.load(_query);
        return obj;
    }
}
