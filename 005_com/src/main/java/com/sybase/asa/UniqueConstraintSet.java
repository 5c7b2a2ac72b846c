/*
 * Lists the unique constraints of one table by building a catalog query over SYSINDEX, SYSIXCOL,
 * SYSCOLUMN, SYSTABLE and SYSUSERPERMS, then turning each result row into a UniqueConstraint.
 * getQueryStatement picks optional SQL fragments based on server and database capabilities and
 * fills the template placeholders through MessageText. open runs that query for the stored table,
 * hasNext advances the cursor, and next loads the current row. hasNext returns false and next
 * returns null until open has been called.
 */
package com.sybase.asa;

import java.sql.SQLException;

public class UniqueConstraintSet
	extends DatabaseObjectSet
{
	/**
	 * Positions of the result columns, in select-list order: index_id, index_name, column_list,
	 * clustered, hash_limit.
	 */
	static final int RSC_ID						= 1;
	static final int RSC_NAME					= 2;
	static final int RSC_COLUMN_LIST			= 3;
	static final int RSC_CLUSTERED				= 4;
	static final int RSC_HASH					= 5;
	
        /**
         * {0} takes the optional LIST ordering, {1} the clustered expression, {2} its join, {3}
         * the owner and {4} the table name.
         */
        private static final String SQL_SELECT
                = "SELECT I.index_id, I.index_name, LIST( C.column_name, ', '{0} ) AS column_list, {1} AS \"clustered\", I.hash_limit FROM SYS.SYSINDEX I JOIN SYS.SYSIXCOL X ON X.table_id = I.table_id AND X.index_id = I.index_id JOIN SYS.SYSCOLUMN C ON C.table_id = X.table_id AND C.column_id = X.column_id JOIN SYS.SYSTABLE T ON T.table_id = I.table_id JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator{2} WHERE I.\"unique\" = 'U' AND U.user_name = '{3}' AND T.table_name = '{4}'";
        private static final String SQL_LIST_ORDER_BY_CLAUSE
                = " ORDER BY X.sequence";
        /**
         * Yields 'N' when no attribute row was left-joined for the index and 'Y' when one matched.
         */
        private static final String SQL_CLUSTERED_COLUMN
                = "IFNULL( A.attribute_value, 'N', 'Y' )";
        private static final String SQL_CLUSTERED_JOIN
                = " LEFT OUTER JOIN SYS.SYSATTRIBUTE A ON A.object_type = 'T' AND A.object_id = T.table_id AND A.attribute_id = 2 AND A.attribute_value = I.index_id";
        private static final String SQL_GROUP_BY = " GROUP BY I.index_id, I.index_name, \"clustered\", I.hash_limit";

        /**
         * {5} is the constraint name; the grouping folds the one-row-per-column join into one row
         * per index.
         */
        private static final String SQL_SELECT_UNIQUE = SQL_SELECT + " AND I.index_name = '{5}'" + SQL_GROUP_BY;
        private static final String SQL_SELECT_UNIQUES = SQL_SELECT + SQL_GROUP_BY + " ORDER BY column_list";                      
        

	private static final String STR_EMPTY = "";
	private static final String STR_NULL = "NULL";

	public static String getQueryStatement( Database database, String owner, String table, String unique )
	{
		// Without both owner and table no query can be built, so null is returned.
		if ( owner == null || table == null )
			return null;

                // These locals shadow the static fragments and fall back to empty or NULL text, so
                // the template stays valid SQL on servers lacking LIST ordering or SYSATTRIBUTE.
                String SQL_LIST_ORDER_BY_CLAUSE, SQL_CLUSTERED_COLUMN, SQL_CLUSTERED_JOIN;
		if ( database.getServer().isListFunctionWithOrderBySupported() )
			SQL_LIST_ORDER_BY_CLAUSE = UniqueConstraintSet.SQL_LIST_ORDER_BY_CLAUSE;
		else
			SQL_LIST_ORDER_BY_CLAUSE = STR_EMPTY;
		if ( database.isSYSSYSATTRIBUTEAvailable() )
		{
			SQL_CLUSTERED_COLUMN = UniqueConstraintSet.SQL_CLUSTERED_COLUMN;
			SQL_CLUSTERED_JOIN = UniqueConstraintSet.SQL_CLUSTERED_JOIN;
		}
		else
		{
			SQL_CLUSTERED_COLUMN = STR_NULL;
			SQL_CLUSTERED_JOIN = STR_EMPTY;
		}

		String stmt;
		if ( unique == null )
                {
			// Owner and table names pass through prepareString before being inserted into the SQL
			// text.
			stmt = new MessageText( UniqueConstraintSet.SQL_SELECT_UNIQUES,
                                SQL_LIST_ORDER_BY_CLAUSE, SQL_CLUSTERED_COLUMN, SQL_CLUSTERED_JOIN,
                                database.prepareString(owner) ,database.prepareString(table) ).toString();
                }
		else
                {
			stmt = new MessageText( UniqueConstraintSet.SQL_SELECT_UNIQUE,
                                SQL_LIST_ORDER_BY_CLAUSE, SQL_CLUSTERED_COLUMN, SQL_CLUSTERED_JOIN,
                                database.prepareString(owner), database.prepareString(table), database.prepareString(unique)).toString();
                }
                
		return stmt;
	}


	private Table _table;

	public UniqueConstraintSet( Database database, Table table )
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
		_query.open( getQueryStatement( _database, _table.getOwner(), _table.getName(), null ) );
		_isOpened = true;
	}

	public void close()
		throws SAException
	{
		// The query is closed only when open, so close can be called more than once.
		if ( _isOpened )
			_query.close();
		_isOpened = false;
	}

	public boolean hasNext()
		throws SAException
	{
		if ( !_isOpened )
			return false;

		return _query.next();
	}

	public DatabaseObject next()
		throws SAException
	{
		if ( !_isOpened )
			return null;

		// Each call builds a new object from the current row, so hasNext must be called first to
		// position the cursor.
		UniqueConstraint unique = new UniqueConstraint( _database, _table );
		unique.load( _query );
		return unique;
	}
}
