package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;

/**
 *
 * ViewSet is a set of the views in a database.
 * 
 */
public class ViewSet extends DatabaseObjectSet
{
	/**
	 * Column positions in the select list, counting from 1. Both SQL_SELECT and SQL_LEGACY_SELECT
	 * must list their columns in this order, because the same RSC_ values read either result.
	 */
	static final int RSC_VIEW_ID = 1;
	static final int RSC_OWNER_ID = 2;
	static final int RSC_OBJECT_ID = 3;
	static final int RSC_NAME = 4;
	static final int RSC_OWNER = 5;
	static final int RSC_TYPE = 6;
	static final int RSC_STATUS = 7;
	static final int RSC_DBSPACE = 8;
	static final int RSC_USE_IN_OPT = 9;
	static final int RSC_LAST_REFRESH_TIME = 10;
	static final int RSC_KNOWN_STALE_TIME = 11;
	static final int RSC_ENCRYPTED = 12;
	static final int RSC_PCTFREE = 13;
	static final int RSC_APPROX_ROW_COUNT = 14;
	static final int RSC_COMMENT = 15;	

	private static final String SQL_SELECT= "SELECT "
		+ "T.table_id, "
		+ "T.creator, "
		+ "T.object_id, "
		+ "T.table_name, "
		+ "U.user_name, "
		+ "T.table_type, "
		+ "J.\"status\", "
		+ "F.dbspace_name, "
		+ "V.mv_use_in_optimization, "
		+ "V.mv_last_refreshed_at, "
		+ "V.mv_known_stale_at, "
		+ "T.\"encrypted\", "
		+ "T.pct_free, "
		+ "T.count, "
		+ "R.remarks "
		+ "FROM SYS.SYSTAB T "
		+ "JOIN SYS.SYSUSER U ON U.user_id = T.creator "
		+ "JOIN SYS.SYSOBJECT J ON J.object_id = T.object_id "
		+ "JOIN SYS.SYSVIEW V ON V.view_object_id = T.object_id "
		+ "LEFT OUTER JOIN SYS.SYSFILE F ON F.file_id = T.file_id AND T.table_type = 2 "
		+ "LEFT OUTER JOIN SYS.SYSREMARK R ON R.object_id = T.object_id "
		+ "WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";


	/**
	 * Appended with AND, so SQL_SELECT must keep ending in its WHERE clause.
	 */
	private static final String SQL_SELECT_VIEW = SQL_SELECT
		+ " AND U.user_name = '{0}'"
		+ " AND T.table_name = '{1}'";


	private static final String SQL_SELECT_VIEWS = SQL_SELECT 
		+ " ORDER BY T.table_name, U.user_name";
	

	// *******************************************************
	// FOR LEGACY DATABASES ONLY
	// *******************************************************

	// same ordering of columns
	private static final String SQL_LEGACY_SELECT= "SELECT "
		+ "T.table_id, "
		+ "T.creator, "
		+ "NULL, "  					// object_id
		+ "T.table_name, "
		+ "U.user_name, "
		+ "21, "  						// table_type
		+ "1, "                         // status
		+ "NULL, "                      // dbspace_name
		+ "0, "							// mv_use_in_optimization
		+ "NULL, "						// mv_last_refreshed_at
		+ "NULL, "						// mv_known_stale_at
		+ "NULL, "						// encrypted
		+ "NULL, "						// pct_free
		+ "NULL, "						// count
		+ "T.remarks "					// remarks
		+ "FROM SYS.SYSTABLE T "
		+ "JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator "
		+ "WHERE T.table_type = 'VIEW' AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";

	private static final String SQL_LEGACY_SELECT_VIEW = SQL_LEGACY_SELECT
		+ " AND U.user_name = '{0}'"
		+ " AND T.table_name = '{1}'";


	private static final String SQL_LEGACY_SELECT_VIEWS = SQL_LEGACY_SELECT 
		+ " ORDER BY T.table_name, U.user_name";
	
	
	/**
	 * Returns the query statement to use to query the views in the database.
	 * If owner and name are both null, all views are returned.  If both are
	 * given, only the view with that owner and name is returned.  If only one
	 * of them is given, null is returned.
	 */
	public static String getQueryStatement(Database database, String owner, String name)
	{
		String sql = null;

		if( database.isLegacy() )
		{
			if (owner==null && name==null) 
			{
				sql = SQL_LEGACY_SELECT_VIEWS;
			}
			else
			if (owner==null || name==null) 
			{
				return null;  // must have both if one is provided
			}
			else
			{
				Object[] args = 
				{ 
					database.prepareString( owner ),
					database.prepareString( name )				
				};
				
				// Fills {0} and {1}, inside the quotes, with the owner and name after
				// prepareString.
				sql = MessageText.format( SQL_LEGACY_SELECT_VIEW, args );
			}
		}
		else
		{
			if (owner==null && name==null) 
			{
				sql = SQL_SELECT_VIEWS;
			}
			else
			if (owner==null || name==null) 
			{
				return null;  // must have both if one is provided
			}
			else
			{
				Object[] args = 
				{ 
					database.prepareString( owner ),
					database.prepareString( name )				
				};
				
				sql = MessageText.format( SQL_SELECT_VIEW, args );
			}
		}
		
		return sql;
	}
	
	/**
	 * ViewSet constructor.
	 */	
	public ViewSet(Database database) 
	{
		super( database );
	}

	
	/**
	 * Open the set for retrieving views from the database.
	 */
	public void open() throws SAException
	{
		// Always queries every view, never a single one.
		_query.open( getQueryStatement( _database, null, null ) );
		// Set only after _query.open returns, so an exception from open does not mark the set
		// open.
		_isOpened = true;
	}
	

	/**
	 * Closes the set by closing the query object.
	 */
	public void close() throws SAException
	{
		if( _isOpened )
		{
			_query.close();
		}
		
		_isOpened = false;
	}
	

	/**
	 * Returns true if there is another view in the set, false if not.
	 */
	public boolean hasNext() throws SAException
	{
		if( ! _isOpened ) return false;
		
		// This call advances the query. Call hasNext before each next, or next loads the current
		// row again.
		return _query.next();
	}
	

	/**
	 * Returns the next view in the set, null if the set is not open.
	 */
	public View next() throws SAException
	{
		if( ! _isOpened ) return null;
		
		View view = new View( _database );
		
		// Reads the current row by the RSC_ column positions.
		view.load( _query );
		
		return view;
	}
}
