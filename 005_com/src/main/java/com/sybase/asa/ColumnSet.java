/*
 * Builds catalog queries that describe a table's columns and walks their result rows, turning each
 * row into a Column. getQueryStatement picks one of four SQL templates, based on whether the
 * database is legacy and whether one column or all are wanted, and fills in the owner, table and
 * column names. open runs the all-columns query for the table given to the constructor. hasNext
 * then moves the cursor inherited from DatabaseObjectSet, and next wraps the current row. Each
 * hasNext call must come before its matching next, and close ends the cursor.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;

public class ColumnSet extends DatabaseObjectSet
{
    /**
     * 1-based positions of the sixteen select-list items shared by every query template below. The
     * legacy templates keep the same order and fill object id, compressed and lob index with NULL,
     * so readers can use one set of positions for both forms.
     */
    static final int RSC_ID = 1;
    static final int RSC_OBJECT_ID = 2;
    static final int RSC_NAME = 3;
    static final int RSC_DOMAIN = 4;
    static final int RSC_WIDTH = 5;
    static final int RSC_SCALE = 6;
    static final int RSC_USER_TYPE = 7;
    static final int RSC_COMPRESSED = 8;
    static final int RSC_NULLS = 9;
    static final int RSC_UNIQUE = 10;
    static final int RSC_PKEY = 11;
    static final int RSC_COLUMN_TYPE = 12;
    static final int RSC_DEFAULT = 13;
    static final int RSC_CHECK = 14;
    static final int RSC_LOB_INDEX = 15;
    static final int RSC_COMMENT = 16;

    /**
     * The unique flag is 'Y' when some index passing the category and uniqueness filters holds
     * this column exactly once and no other column; IFNULL yields 'N' when the left join finds
     * none. The pkey flag is 'Y' when the column appears in the index with id 0. DISTINCT folds
     * the identical rows the left joins produce when several indexes qualify. Position 14 is
     * always NULL in this form.
     */
    private static final String SQL_SELECT = "SELECT DISTINCT C.column_id, C.object_id, C.column_name, D.domain_name, C.width, C.scale, Y.type_name, C.\"compressed\", C.\"nulls\", IFNULL( IU.index_id, 'N', 'Y' ) AS \"unique\", IFNULL( IP.index_id, 'N', 'Y' ) AS pkey, C.column_type, C.\"default\", NULL, C.lob_index, R.remarks FROM SYS.SYSTABCOL C JOIN SYS.SYSDOMAIN D ON D.domain_id = C.domain_id JOIN SYS.SYSTAB T ON T.table_id = C.table_id JOIN SYS.SYSUSER U ON U.user_id = T.creator LEFT OUTER JOIN SYS.SYSUSERTYPE Y ON Y.type_id = C.user_type LEFT OUTER JOIN SYS.SYSIDX IU ON IU.table_id = C.table_id AND IU.index_category = 3 AND IU.\"unique\" = 2 AND (SELECT COUNT(*) FROM SYS.SYSIDXCOL XA WHERE XA.table_id = IU.table_id AND XA.index_id = IU.index_id AND XA.column_id = C.column_id) = 1 AND (SELECT COUNT(*) FROM SYS.SYSIDXCOL XB WHERE XB.table_id = IU.table_id AND XB.index_id = IU.index_id AND XB.column_id <> C.column_id) = 0 LEFT OUTER JOIN SYS.SYSIDXCOL IP ON IP.table_id = C.table_id AND IP.column_id = C.column_id AND IP.index_id = 0 LEFT OUTER JOIN SYS.SYSREMARK R ON R.object_id = C.object_id WHERE U.user_name = '{0}' AND T.table_name = '{1}'"; // 0: <owner>, 1: <table-name>
    /**
     * Same select list, narrowed to a single named column, with no ORDER BY.
     */
    private static final String SQL_SELECT_COLUMN = "SELECT DISTINCT C.column_id, C.object_id, C.column_name, D.domain_name, C.width, C.scale, Y.type_name, C.\"compressed\", C.\"nulls\", IFNULL( IU.index_id, 'N', 'Y' ) AS \"unique\", IFNULL( IP.index_id, 'N', 'Y' ) AS pkey, C.column_type, C.\"default\", NULL, C.lob_index, R.remarks FROM SYS.SYSTABCOL C JOIN SYS.SYSDOMAIN D ON D.domain_id = C.domain_id JOIN SYS.SYSTAB T ON T.table_id = C.table_id JOIN SYS.SYSUSER U ON U.user_id = T.creator LEFT OUTER JOIN SYS.SYSUSERTYPE Y ON Y.type_id = C.user_type LEFT OUTER JOIN SYS.SYSIDX IU ON IU.table_id = C.table_id AND IU.index_category = 3 AND IU.\"unique\" = 2 AND (SELECT COUNT(*) FROM SYS.SYSIDXCOL XA WHERE XA.table_id = IU.table_id AND XA.index_id = IU.index_id AND XA.column_id = C.column_id) = 1 AND (SELECT COUNT(*) FROM SYS.SYSIDXCOL XB WHERE XB.table_id = IU.table_id AND XB.index_id = IU.index_id AND XB.column_id <> C.column_id) = 0 LEFT OUTER JOIN SYS.SYSIDXCOL IP ON IP.table_id = C.table_id AND IP.column_id = C.column_id AND IP.index_id = 0 LEFT OUTER JOIN SYS.SYSREMARK R ON R.object_id = C.object_id WHERE U.user_name = '{0}' AND T.table_name = '{1}' AND C.column_name = '{2}'"; // 0: <owner>, 1: <table-name>, 2: <column-name>
    /**
     * All columns of the table in column id order, so an opened ColumnSet yields them in their
     * defined order.
     */
    private static final String SQL_SELECT_COLUMNS = "SELECT DISTINCT C.column_id, C.object_id, C.column_name, D.domain_name, C.width, C.scale, Y.type_name, C.\"compressed\", C.\"nulls\", IFNULL( IU.index_id, 'N', 'Y' ) AS \"unique\", IFNULL( IP.index_id, 'N', 'Y' ) AS pkey, C.column_type, C.\"default\", NULL, C.lob_index, R.remarks FROM SYS.SYSTABCOL C JOIN SYS.SYSDOMAIN D ON D.domain_id = C.domain_id JOIN SYS.SYSTAB T ON T.table_id = C.table_id JOIN SYS.SYSUSER U ON U.user_id = T.creator LEFT OUTER JOIN SYS.SYSUSERTYPE Y ON Y.type_id = C.user_type LEFT OUTER JOIN SYS.SYSIDX IU ON IU.table_id = C.table_id AND IU.index_category = 3 AND IU.\"unique\" = 2 AND (SELECT COUNT(*) FROM SYS.SYSIDXCOL XA WHERE XA.table_id = IU.table_id AND XA.index_id = IU.index_id AND XA.column_id = C.column_id) = 1 AND (SELECT COUNT(*) FROM SYS.SYSIDXCOL XB WHERE XB.table_id = IU.table_id AND XB.index_id = IU.index_id AND XB.column_id <> C.column_id) = 0 LEFT OUTER JOIN SYS.SYSIDXCOL IP ON IP.table_id = C.table_id AND IP.column_id = C.column_id AND IP.index_id = 0 LEFT OUTER JOIN SYS.SYSREMARK R ON R.object_id = C.object_id WHERE U.user_name = '{0}' AND T.table_name = '{1}' ORDER BY C.column_id"; // 0: <owner>, 1: <table-name>

    /**
     * Legacy catalog form: reads SYSCOLUMN and SYSINDEX, takes pkey straight from the column row,
     * and treats an index as unique when its unique code is 'U'. The {0} slot fills position 14
     * with either NULL or the column's check text.
     */
    private static final String SQL_LEGACY_SELECT = "SELECT DISTINCT C.column_id, NULL, C.column_name, D.domain_name, C.width, C.scale, Y.type_name, NULL, C.\"nulls\", IFNULL( I.index_id, 'N', 'Y' ) AS \"unique\", C.pkey, C.column_type, C.\"default\", {0}, NULL, C.remarks FROM SYS.SYSCOLUMN C JOIN SYS.SYSDOMAIN D ON D.domain_id = C.domain_id LEFT OUTER JOIN SYS.SYSUSERTYPE Y ON Y.type_id = C.user_type LEFT OUTER JOIN SYS.SYSINDEX I ON I.table_id = C.table_id AND I.\"unique\" = 'U' AND (SELECT COUNT(*) FROM SYS.SYSIXCOL XA WHERE XA.table_id = I.table_id AND XA.index_id = I.index_id AND XA.column_id = C.column_id) = 1 AND (SELECT COUNT(*) FROM SYS.SYSIXCOL XB WHERE XB.table_id = I.table_id AND XB.index_id = I.index_id AND XB.column_id <> C.column_id) = 0 JOIN SYS.SYSTABLE T ON T.table_id = C.table_id JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator WHERE U.user_name = '{1}' AND T.table_name = '{2}'"; // 0: [NULL | C.\"check\"], 1: <owner>, 2: <table-name>
    /**
     * The two choices for the {0} slot of the legacy templates; getQueryStatement picks one.
     */
    private static final String SQL_LEGACY_NULL = "NULL";
    private static final String SQL_LEGACY_CHECK_COLUMN = "C.\"check\"";
    private static final String SQL_LEGACY_SELECT_COLUMN = "SELECT DISTINCT C.column_id, NULL, C.column_name, D.domain_name, C.width, C.scale, Y.type_name, NULL, C.\"nulls\", IFNULL( I.index_id, 'N', 'Y' ) AS \"unique\", C.pkey, C.column_type, C.\"default\", {0}, NULL, C.remarks FROM SYS.SYSCOLUMN C JOIN SYS.SYSDOMAIN D ON D.domain_id = C.domain_id LEFT OUTER JOIN SYS.SYSUSERTYPE Y ON Y.type_id = C.user_type LEFT OUTER JOIN SYS.SYSINDEX I ON I.table_id = C.table_id AND I.\"unique\" = 'U' AND (SELECT COUNT(*) FROM SYS.SYSIXCOL XA WHERE XA.table_id = I.table_id AND XA.index_id = I.index_id AND XA.column_id = C.column_id) = 1 AND (SELECT COUNT(*) FROM SYS.SYSIXCOL XB WHERE XB.table_id = I.table_id AND XB.index_id = I.index_id AND XB.column_id <> C.column_id) = 0 JOIN SYS.SYSTABLE T ON T.table_id = C.table_id JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator WHERE U.user_name = '{1}' AND T.table_name = '{2}' AND C.column_name = '{3}'"; // 0: [NULL | C.\"check\"], 1: <owner>, 2: <table-name>, 3: <column-name>
    private static final String SQL_LEGACY_SELECT_COLUMNS = "SELECT DISTINCT C.column_id, NULL, C.column_name, D.domain_name, C.width, C.scale, Y.type_name, NULL, C.\"nulls\", IFNULL( I.index_id, 'N', 'Y' ) AS \"unique\", C.pkey, C.column_type, C.\"default\", {0}, NULL, C.remarks FROM SYS.SYSCOLUMN C JOIN SYS.SYSDOMAIN D ON D.domain_id = C.domain_id LEFT OUTER JOIN SYS.SYSUSERTYPE Y ON Y.type_id = C.user_type LEFT OUTER JOIN SYS.SYSINDEX I ON I.table_id = C.table_id AND I.\"unique\" = 'U' AND (SELECT COUNT(*) FROM SYS.SYSIXCOL XA WHERE XA.table_id = I.table_id AND XA.index_id = I.index_id AND XA.column_id = C.column_id) = 1 AND (SELECT COUNT(*) FROM SYS.SYSIXCOL XB WHERE XB.table_id = I.table_id AND XB.index_id = I.index_id AND XB.column_id <> C.column_id) = 0 JOIN SYS.SYSTABLE T ON T.table_id = C.table_id JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator WHERE U.user_name = '{1}' AND T.table_name = '{2}' ORDER BY C.column_id"; // 0: [NULL | C.\"check\"], 1: <owner>, 2: <table-name>

    private Table _table;

    /**
     * Returns the SQL for one column when columnName is given, or for all columns in id order when
     * it is null; returns null if the owner or table is missing. Each name goes through
     * database.prepareString before it is placed inside the quoted literals of the template.
     * Example: a legacy database without named constraints and a null columnName gives
     * SQL_LEGACY_SELECT_COLUMNS with C."check" in position 14.
     */
    public static String getQueryStatement( Database database, String tableOwner, String tableName, String columnName )
    {
        if( tableOwner == null || tableName == null ) {
            return null;
        }

        String statement;
        if( database.isLegacy() ) {
            String statementNullCheck;
            // With named constraints available, the legacy query reports no per-column check
            // (NULL); otherwise it reads the column's own check clause.
            if( database.areNamedConstraintsAvailable() ) {
                statementNullCheck = SQL_LEGACY_NULL;
            } else {
                statementNullCheck = SQL_LEGACY_CHECK_COLUMN;
            }
            if( columnName == null ) {
                statement = MessageText.format( SQL_LEGACY_SELECT_COLUMNS,
                                                new Object[] { statementNullCheck,
                                                database.prepareString( tableOwner ),
                                                database.prepareString( tableName ) } );
            } else {
                statement = MessageText.format( SQL_LEGACY_SELECT_COLUMN,
                                                new Object[] { statementNullCheck,
                                                database.prepareString( tableOwner ),
                                                database.prepareString( tableName ),
                                                database.prepareString( columnName ) } );
            }
        } else {
            // Non-legacy templates have no check slot, so their placeholders start at the owner.
            if( columnName == null ) {
                statement = MessageText.format( SQL_SELECT_COLUMNS,
                                                new Object[] { database.prepareString( tableOwner ),
                                                database.prepareString( tableName ) } );
            } else {
                statement = MessageText.format( SQL_SELECT_COLUMN,
                                                new Object[] { database.prepareString( tableOwner ),
                                                database.prepareString( tableName ),
                                                database.prepareString( columnName ) } );
            }
        }
        return statement;
    }

    /**
     * The table's owner and name are read each time open runs, not copied here.
     */
    public ColumnSet( Database database, Table table )
    {
        super( database );
        _table = table;
    }

    public Table getTable()
    {
        return _table;
    }

    public void open()
        throws SAException
    {
        // A null column name selects the ordered all-columns template.
        String statement = getQueryStatement( _database, _table.getOwner(), _table.getName(), null );
        _query.open( statement );
        // Set only after the query opened; if open throws, the set stays closed and hasNext
        // returns false.
        _isOpened = true;
    }

    public void close()
        throws SAException
    {
        // Closing an unopened set only resets the flag, so close may be called more than once.
        if( _isOpened ) {
            _query.close();
        }
        _isOpened = false;
    }

    /**
     * Advances the cursor to the next row. Calling it twice without next skips a row. It returns
     * false once the rows run out or while the set is closed.
     */
    public boolean hasNext()
        throws SAException
    {
        if( !_isOpened ) {
            return false;
        }
        return _query.next();
    }

    public Column next()
        throws SAException
    {
        if( !_isOpened ) {
            return null;
        }
        // Builds a fresh Column from the row hasNext last moved to; next does not advance, so two
        // calls load the same row.
        Column column = new Column( _database, _table );
        column.load( _query );
        return column;
    }
}
