/*
 * Lists the tables whose foreign keys reference a given table's primary key, returning each as a
 * freshly loaded Table. getQueryStatement fills a MessageText template with SQL fragments chosen
 * by what the database supports: named constraints, LIST with ORDER BY, and SYS.SYSATTRIBUTE.
 * Where a feature is missing, it uses a NULL column or an empty join instead. open runs the query
 * for the stored table. hasNext moves the cursor and next loads a Table from the current row, so
 * hasNext must precede each next. When the set is not open, hasNext gives false and next gives
 * null.
 */
package com.sybase.asa;

import java.sql.SQLException;

//-----------------------------------------------------------------------------
// ReferencingTableSet
/**
 *	Encapsulates a set of <code>Table</code> objects that reference a given
 *	<code>Table</code> object.  This corresponds to a set of foreign keys that
 *	reference the columns of the primary key of the given <code>Table</code>
 *	object.
 *
 *	@see Table
**/

public class ReferencingTableSet extends DatabaseObjectSet
{

	/* = Constants ============================================================*/
	
	static final int		RSC_ID = 1;
	/**
	 * These are result column positions, counted from RSC_ID = 1 in the SELECT order; for example
	 * RSC_CHECK = 10 is view_def and RSC_PKEY_NAME = 11 is the pkey_name column filled by {0}.
	 */
	static final int		RSC_NAME = 2;
	static final int		RSC_OWNER = 3;
	static final int		RSC_TYPE = 4;
	static final int		RSC_DBSPACE = 5;
	static final int		RSC_LAST_PAGE = 6;
	static final int		RSC_EXISTING = 7;
	static final int		RSC_LOCATION = 8;
	static final int		RSC_REPLICATING = 9;
	static final int		RSC_CHECK = 10;
	static final int		RSC_PKEY_NAME = 11;
	static final int		RSC_PKEY_COLUMN_LIST = 12;
	static final int		RSC_CLUSTERED = 13;
	static final int		RSC_HASH = 14;
	static final int		RSC_PCTFREE = 15;
	static final int		RSC_APPROX_ROW_COUNT = 16;
	static final int		RSC_COMMENT = 17;


	
	/* = Query Strings ========================================================*/

	/**
	 *	Base query used to retrieve information about the members of the set of
	 *	related referencing tables.  The query does not execute autonomously; its
	 *	parameters are filled in through <code>MessageText</code> to produce a
	 *	valid SQL statement.
	**/
	private static final String		SQL_SELECT = "SELECT DISTINCT FT.table_id, " +
			"FT.table_name, " +
			"FU.user_name, " +
			"FT.table_type, " +
			"F.dbspace_name, " +
			"FT.last_page, " +
			"FT.existing_obj, " +
			"FT.remote_location, " +
			"FT.\"replicate\", " +
			"FT.view_def, " +
			"{0} AS pkey_name, " +
			"LIST( C.column_name, ', '{1} ) AS pkey_column_list, " +
			"{2} AS pkey_clustered, " +
			"FT.primary_hash_limit, " +
			"{3} AS \"pctfree\", " +
			"FT.count, " +
			"FT.remarks " +
		"FROM SYS.SYSFOREIGNKEY K " +
			"JOIN SYS.SYSTABLE FT " +
				"ON FT.table_id = K.foreign_table_id " +
			"JOIN SYS.SYSUSERPERMS FU " +
				"ON FU.user_id = FT.creator " +
			"JOIN SYS.SYSFILE F " +
				"ON F.file_id = FT.file_id" +
			"{4} " +
			"LEFT OUTER JOIN SYS.SYSCOLUMN C " +
				"ON C.table_id = FT.table_id AND C.pkey = 'Y'" +
			"{5} " +
			"JOIN SYS.SYSTABLE PT " +
				"ON PT.table_id = K.primary_table_id " +
			"JOIN SYS.SYSUSERPERMS PU " +
				"ON PU.user_id = PT.creator " +
		"WHERE FT.table_type <> 'VIEW' " +
			"AND PU.user_name = '{6}' " +
			"AND PT.table_name = '{7}'";
			
	/**
	 * These fill placeholders {0} to {3} in SQL_SELECT; the ORDER BY clause goes inside the LIST
	 * call so key column names follow column_id order.
	 */
	private static final String		SQL_PKEY_NAME_COLUMN = "P.constraint_name";
	private static final String		SQL_LIST_ORDER_BY_CLAUSE = " ORDER BY C.column_id";
	/**
	 * IFNULL gives 'N' when the outer join to AC found no row and 'Y' when it did, so each table
	 * gets a Y or N value.
	 */
	private static final String		SQL_PKEY_CLUSTERED_COLUMN = "IFNULL( AC.attribute_value, 'N', 'Y' )";
	private static final String		SQL_PCTFREE_COLUMN = "AP.attribute_value";

	/**
	 * Join fragments fill {4} and {5}, which follow the text with no space between, so each
	 * fragment must begin with its own leading space.
	 */
	private static final String		SQL_PKEY_NAME_JOIN = " LEFT OUTER JOIN SYS.SYSCONSTRAINT P " +
			"ON P.table_id = FT.table_id AND P.constraint_type = 'P'";
	private static final String		SQL_SYSATTRIBUTE_JOINS = " LEFT OUTER JOIN SYS.SYSATTRIBUTE AC " +
			"ON AC.object_type = 'T' AND AC.object_id = FT.table_id AND AC.attribute_id = 2 " +
			"AND AC.attribute_value = 0 " +
		"LEFT OUTER JOIN SYS.SYSATTRIBUTE AP " +
			"ON AP.object_type = 'T' AND AP.object_id = FT.table_id AND AP.attribute_id = 1";
			
	/**
	 * GROUP BY is required because LIST aggregates the primary key columns; every other selected
	 * column, including the aliases pkey_name, pkey_clustered and pctfree, must appear here.
	 */
	private static final String		SQL_GROUP_BY = " GROUP BY FT.table_id, FT.table_name, FU.user_name, FT.table_type, " +
			"F.dbspace_name, FT.last_page, FT.existing_obj, FT.remote_location, " +
			"FT.\"replicate\", FT.view_def, pkey_name, pkey_clustered, FT.primary_hash_limit, " +
			"\"pctfree\", FT.count, FT.remarks";

	/**
	 * The single-table form narrows SQL_SELECT's trailing WHERE with the referencing table's owner
	 * {8} and name {9}; the list form instead sorts by table name, then owner.
	 */
	private static final String		SQL_SELECT_REFTABLE = SQL_SELECT + " AND FU.user_name = '{8}' " +
			"AND FT.table_name = '{9}'" + SQL_GROUP_BY;
	private static final String		SQL_SELECT_REFTABLES = SQL_SELECT + SQL_GROUP_BY +
			" ORDER BY FT.table_name, FU.user_name";

	/**
	 * STR_NULL stands in for a column expression so the SELECT keeps all 17 columns; STR_EMPTY
	 * removes an unused join entirely.
	 */
	private static final String		STR_EMPTY = "";
	private static final String		STR_NULL = "NULL";
	


	/* = Fields ===============================================================*/

	private Table					_table;


	
	/* = Methods ==============================================================*/
	
	/**
	 *	Returns the <code>String</code> containing the SQL query used to populate
	 *	this <code>ReferencingTableSet</code>, or <code>null</code> if the
	 *	arguments do not describe a valid query.
	**/

	public static String getQueryStatement( Database database,
			String tableOwner, String tableName, String owner,
			String name )
	{
		String	ownerName = null;
		String	tableName2 = null;
		String	pkeyNameColumn = null;
		String	pkeyNameJoin = null;
		String	listOrderByClause = null;
		String	pkeyClusteredColumn = null;
		String	pctfreeColumn = null;
		String	sysAttributeJoins = null;
		
		// A missing owner or name for the referenced table gives no query. owner and name must be
		// both null or both set; a mixed pair falls through to return null.
		if ( (tableOwner == null) || (tableName == null) )
		{
			// Do nothing
		}
		else if ( (owner == null) && (name == null) )
		{
			// Each value passes through prepareString before it is placed between the single
			// quotes of '{6}' and '{7}'.
			ownerName = database.prepareString( tableOwner );
			tableName2 = database.prepareString( tableName );

			if ( database.areNamedConstraintsAvailable() )
			{
				pkeyNameColumn = SQL_PKEY_NAME_COLUMN;
				pkeyNameJoin = SQL_PKEY_NAME_JOIN;
			}
			else
			{
				pkeyNameColumn = STR_NULL;
				pkeyNameJoin = STR_EMPTY;
			}

			if ( database.getServer().isListFunctionWithOrderBySupported() )
			{
				listOrderByClause = SQL_LIST_ORDER_BY_CLAUSE;
			}
			else
			{
				listOrderByClause = STR_EMPTY;
			}

			if ( database.isSYSSYSATTRIBUTEAvailable() )
			{
				pkeyClusteredColumn = SQL_PKEY_CLUSTERED_COLUMN;
				pctfreeColumn = SQL_PCTFREE_COLUMN;
				sysAttributeJoins = SQL_SYSATTRIBUTE_JOINS;
			}
			else
			{
				pkeyClusteredColumn = STR_NULL;
				pctfreeColumn = STR_NULL;
				sysAttributeJoins = STR_EMPTY;
			}

			// Arguments map to placeholders by position: {0} key name, {1} LIST order, {2}
			// clustered, {3} pctfree, {4} and {5} joins, {6} and {7} referenced owner and name.
			return new MessageText( SQL_SELECT_REFTABLES,
				pkeyNameColumn, listOrderByClause,
				pkeyClusteredColumn,
				pctfreeColumn, pkeyNameJoin, sysAttributeJoins,
				ownerName, tableName2 ).toString();
		}
		else if ( (owner != null) && (name != null) )
		{
			// With both set, the query matches just one referencing table; owner and name fill {8}
			// and {9} after the same eight values.
			ownerName = database.prepareString( tableOwner );
			tableName2 = database.prepareString( tableName );
			String ownerName2 = database.prepareString( owner );
			String tableName3 = database.prepareString( name );

			// These capability choices are the same as in the list branch above.
			if ( database.areNamedConstraintsAvailable() )
			{
				pkeyNameColumn = SQL_PKEY_NAME_COLUMN;
				pkeyNameJoin = SQL_PKEY_NAME_JOIN;
			}
			else
			{
				pkeyNameColumn = STR_NULL;
				pkeyNameJoin = STR_EMPTY;
			}

			if ( database.getServer().isListFunctionWithOrderBySupported() )
			{
				listOrderByClause = SQL_LIST_ORDER_BY_CLAUSE;
			}
			else
			{
				listOrderByClause = STR_EMPTY;
			}

			if ( database.isSYSSYSATTRIBUTEAvailable() )
			{
				pkeyClusteredColumn = SQL_PKEY_CLUSTERED_COLUMN;
				pctfreeColumn = SQL_PCTFREE_COLUMN;
				sysAttributeJoins = SQL_SYSATTRIBUTE_JOINS;
			}
			else
			{
				pkeyClusteredColumn = STR_NULL;
				pctfreeColumn = STR_NULL;
				sysAttributeJoins = STR_EMPTY;
			}

			return new MessageText( SQL_SELECT_REFTABLE,
					pkeyNameColumn, listOrderByClause,
					pkeyClusteredColumn,
					pctfreeColumn, pkeyNameJoin,
					sysAttributeJoins, ownerName, tableName2, ownerName2, tableName3 ).toString();
		}

		return null;
	}

	public ReferencingTableSet( Database database, Table table )
	{
		super( database );
		_table = table;
	}
	
	public Table getTable()
	{
		return _table;
	}

	
	/* Overridden from DatabaseObjectSet ***************************************/
	
	public void open() throws SAException
	{
		// Passing null owner and name selects the full-list query; _table must be non-null here,
		// since its owner and name are read directly.
		_query.open(
				getQueryStatement( _database, _table.getOwner(), _table.getName(), null, null ) );

		_isOpened = true;
	}
	
	public void close() throws SAException
	{
		// When the set was never opened, the query is not touched and only the flag is reset.
		if ( _isOpened )
		{
			_query.close();
		}
			
		_isOpened = false;
	}
	
	public boolean hasNext() throws SAException
	{
		if ( !_isOpened )
		{
			return false;
		}
		
		// Row movement happens only here; next reads whatever row this call left current and does
		// not advance the cursor itself.
		return _query.next();
	}

	public DatabaseObject next() throws SAException
	{
		if ( !_isOpened )
		{
			return null;
		}

		// Every call builds a new Table from the current row, so two calls without hasNext between
		// them load the same row twice.
		Table table = new Table( _database );

		table.load( _query );

		return table;
	}


}

/* END ReferencingTableSet *************************************************/
