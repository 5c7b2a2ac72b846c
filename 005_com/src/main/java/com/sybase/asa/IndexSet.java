package com.sybase.asa;

import java.sql.SQLException;

public class IndexSet extends DatabaseObjectSet {
	/**
	 * These are 1-based positions in SQL_SELECT's select list and must follow its order.
	 */
	static final int RSC_TABLE_ID = 1;
	static final int RSC_INDEX_ID = 2;
	static final int RSC_INDEX_NAME = 3;
	static final int RSC_TABLE_NAME = 4;
	static final int RSC_TABLE_OWNER = 5;
	static final int RSC_DBSPACE = 6;
	static final int RSC_COLUMN_LIST = 7;
	static final int RSC_UNIQUE = 8;
	static final int RSC_CLUSTERED = 9;
	static final int RSC_HASH = 10;
	static final int RSC_COMMENT = 11;

	
	// General SQL pieces
	private static final String SQL_LIST_ORDER_BY_CLAUSE = " ORDER BY X.sequence";
	/**
	 * Every non-aggregated select item is grouped so that LIST folds each index's columns into one
	 * row.
	 */
	private static final String SQL_GROUP_BY = 
		" GROUP BY I.table_id," +
		" I.index_id," +
		" I.index_name," +
		" T.table_name," +
		" U.user_name," +
		" F.dbspace_name," +
		" \"unique\"," +
		" \"clustered\"," +
		" I.hash_limit," +
		" I.remarks";
        
	/**
	 * {0} is an optional ORDER BY inside LIST, {1} the clustered expression or NULL, and {2} the
	 * matching join or nothing. Rows with unique flag 'U' and creators listed in dbx_filter_list
	 * are excluded.
	 */
	private static final String SQL_SELECT = 
		"SELECT I.table_id," +
		" I.index_id," +
		" I.index_name," +
		" T.table_name," +
		" U.user_name," +
		" F.dbspace_name," +
		" LIST( C.column_name, ', '{0} ) AS column_list," + 
		" I.\"unique\","+
		" {1} AS \"clustered\"," +
		" I.hash_limit," +
		" I.remarks" +
		" FROM SYS.SYSINDEX I" +
	    " JOIN SYS.SYSTABLE T ON T.table_id = I.table_id" +
	    " JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator" +
	    " JOIN SYS.SYSIXCOL X ON X.table_id = I.table_id AND X.index_id = I.index_id" +
	    " JOIN SYS.SYSCOLUMN C ON C.table_id = X.table_id AND C.column_id = X.column_id" +
	    " JOIN SYS.SYSFILE F ON F.file_id = I.file_id" +
	    "{2}" +
	    " WHERE I.\"unique\" <> 'U'" +
	    " AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
	
	private static final String SQL_SELECT_INDEXES = 
		SQL_SELECT + 
		SQL_GROUP_BY +
		" ORDER BY I.index_name, T.table_name, U.user_name";
	
	private static final String SQL_SELECT_INDEX = 
		SQL_SELECT + 
		" AND U.user_name = '{3}'" +
		" AND T.table_name = '{4}'" +
		" AND I.index_name = '{5}'" +
		SQL_GROUP_BY;
	
	private static final String SQL_CLUSTERED_COLUMN = "IFNULL( A.attribute_value, 'N', 'Y' )";
	
	/**
	 * An index counts as clustered when the table's attribute 2 has the index id as its value.
	 * With no match, the LEFT JOIN yields null and the column is 'N'.
	 */
	private static final String SQL_CLUSTERED_JOIN = 
		" LEFT OUTER JOIN SYS.SYSATTRIBUTE A" +
		" ON A.object_type = 'T'" +
		" AND A.object_id = T.table_id" +
		" AND A.attribute_id = 2" +
		" AND A.attribute_value = I.index_id";
		
	private static final String STR_EMPTY = "";
	private static final String STR_NULL = "NULL";
		
    /**
     * All three names null lists every index, and all three given selects one. Any mix of null and
     * non-null returns null.
     */
    public static String getQueryStatement( Database database, String tableOwner, String tableName, String indexName ) {
    	String list;
    	String clustered;
    	String join;
    	
    	// Without server support, no ordering clause is added inside LIST.
    	if ( database.getServer().isListFunctionWithOrderBySupported() ) {
    		list = SQL_LIST_ORDER_BY_CLAUSE;
    	}
    	else {
    		list = STR_EMPTY;
    	}
    	
      	if ( database.areAttributesAvailable() ) {
    		clustered = SQL_CLUSTERED_COLUMN;
    		join = SQL_CLUSTERED_JOIN;
    	}
    	else {
    		// NULL keeps "clustered" at position RSC_CLUSTERED when attributes are unavailable.
    		clustered = STR_NULL;
    		join = STR_EMPTY;
    	}	
    	if ( tableOwner == null && tableName == null && indexName == null ) {
    		return ( new MessageText( SQL_SELECT_INDEXES, list, clustered, join ).toString() );
    	}
    	else if ( tableOwner != null && tableName != null && indexName != null ) {
    		return ( new MessageText( SQL_SELECT_INDEX, list, clustered, join, database.prepareString( tableOwner ), database.prepareString( tableName ), database.prepareString( indexName ) ).toString() );
    	}
    	else {
    		return ( null );
    	}
    } 
	
	public IndexSet( Database database ) {
		super( database );
	}
	
	public void open()  throws SQLException {
		_query.open( getQueryStatement( _database, null, null, null ) );
		_isOpened = true;
	}
	
	public void close() throws SQLException{
		if ( _isOpened ) {
			_query.close();
		}
		_isOpened = false;
	}
	
	/**
	 * This advances the cursor, so it must be called once before each next().
	 */
	public boolean hasNext() throws SQLException {
		if ( !_isOpened ) {
			return ( false );
		}
		return ( _query.next() );
	}
	
	public Object next() throws SQLException {
		Index i;
		
		if ( !_isOpened ) {
			return ( null );
		}
		i = new Index( _database );
		i.load( _query );
		return ( i );
	}
}
