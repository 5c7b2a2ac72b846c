/*
 * Builds catalog queries for indexes and walks their result rows as Index objects. One statement
 * builder reads the SYSINDEX and SYSIXCOL catalog, and its text varies with what the server
 * supports. The other reads SYSIDX and also covers primary and foreign keys; open uses this one.
 * open runs the unfiltered statement on the inherited _query, hasNext moves the cursor, and next
 * builds an Index from the current row, so hasNext must come before each next. The _isOpened flag
 * gates each call: before open or after close, hasNext returns false and next returns null.
 */
package com.sybase.asa;

import java.sql.SQLException;

public class IndexSet extends DatabaseObjectSet {
	/**
	 * One-based positions of the columns in the SQL_SELECT select list, from table_id at 1 to
	 * remarks at 11.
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
	 * LIST is an aggregate, so every other selected column must be grouped on; "clustered" here
	 * names the alias from the select list.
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
	 * {0} is an optional ORDER BY inside LIST, {1} the expression for the clustered column and {2}
	 * an extra join, all filled by the four-argument getQueryStatement. Rows whose unique flag is
	 * 'U' are left out, as are tables owned by users listed in dbx_filter_list. The inner join on
	 * SYS.SYSIXCOL drops any index that has no column rows.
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
	
	/**
	 * {3} to {5} sit inside single quotes, so the caller passes each value through prepareString
	 * first. No ORDER BY follows, since only one index is wanted.
	 */
	private static final String SQL_SELECT_INDEX = 
		SQL_SELECT + 
		" AND U.user_name = '{3}'" +
		" AND T.table_name = '{4}'" +
		" AND I.index_name = '{5}'" +
		SQL_GROUP_BY;
	
	/**
	 * IFNULL gives 'N' when the outer join found no attribute row and 'Y' when it found one.
	 */
	private static final String SQL_CLUSTERED_COLUMN = "IFNULL( A.attribute_value, 'N', 'Y' )";
	
	/**
	 * An outer join, so tables without a matching attribute row still appear in the result.
	 */
	private static final String SQL_CLUSTERED_JOIN = 
		" LEFT OUTER JOIN SYS.SYSATTRIBUTE A" +
		" ON A.object_type = 'T'" +
		" AND A.object_id = T.table_id" +
		" AND A.attribute_id = 2" +
		" AND A.attribute_value = I.index_id";
		

	/**
	 * The select list Index.load reads, one row per index, primary key or foreign key. {0} adds
	 * the conditions on owner, object, index name and category.
	 */
	private static final String SQL_SELECT_ALL_CATEGORIES =
		"SELECT I.table_id," +
		" I.index_id," +
		" I.object_id," +
		" I.phys_index_id," +
		" N.constraint_id," +
		" I.index_name," +
		" N.constraint_name," +
		" T.table_name," +
		" U.user_name," +
		" T.table_type," +
		" P.existing_obj," +
		" I.index_category," +
		" I.\"unique\"," +
		" (SELECT LIST( C.column_name || IF X.\"order\" = 'D' THEN ' DESC' ELSE '' ENDIF, ', ' ORDER BY X.sequence )" +
			" FROM SYS.SYSIDXCOL X JOIN SYS.SYSTABCOL C ON C.table_id = X.table_id AND C.column_id = X.column_id" +
			" WHERE X.table_id = I.table_id AND X.index_id = I.index_id)," +
		" F.primary_table_id," +
		" F.primary_index_id," +
		" PI.index_name," +
		" PN.constraint_name," +
		" PT.table_name," +
		" PU.user_name," +
		" PI.index_category," +
		" PI.\"unique\"," +
		" (SELECT LIST( C.column_name, ', ' ORDER BY X.sequence )" +
			" FROM SYS.SYSIDXCOL X JOIN SYS.SYSTABCOL C ON C.table_id = X.table_id AND C.column_id = X.column_id" +
			" WHERE X.table_id = PI.table_id AND X.index_id = PI.index_id)," +
		" F.check_on_commit," +
		" F.nulls," +
		" F.match_type," +
		" (SELECT G.referential_action FROM SYS.SYSTRIGGER G" +
			" WHERE G.foreign_table_id = I.table_id AND G.foreign_key_id = I.index_id AND G.\"event\" = 'C')," +
		" (SELECT G.referential_action FROM SYS.SYSTRIGGER G" +
			" WHERE G.foreign_table_id = I.table_id AND G.foreign_key_id = I.index_id AND G.\"event\" = 'D')," +
		" D.dbspace_name," +
		" IF I.clustered = 1 THEN 'Y' ELSE 'N' ENDIF," +
		" NULL," +
		" R.remarks" +
		" FROM SYS.SYSIDX I" +
		" JOIN SYS.SYSTAB T ON T.table_id = I.table_id" +
		" JOIN SYS.SYSUSER U ON U.user_id = T.creator" +
		" LEFT OUTER JOIN SYS.SYSDBSPACE D ON D.dbspace_id = I.file_id" +
		" LEFT OUTER JOIN SYS.SYSCONSTRAINT N ON N.ref_object_id = I.object_id" +
		" LEFT OUTER JOIN SYS.SYSPROXYTAB P ON P.table_object_id = T.object_id" +
		" LEFT OUTER JOIN SYS.SYSREMARK R ON R.object_id = I.object_id" +
		" LEFT OUTER JOIN ( SYS.SYSFKEY F" +
			" JOIN SYS.SYSIDX PI ON PI.table_id = F.primary_table_id AND PI.index_id = F.primary_index_id" +
			" JOIN SYS.SYSTAB PT ON PT.table_id = PI.table_id" +
			" JOIN SYS.SYSUSER PU ON PU.user_id = PT.creator" +
			" LEFT OUTER JOIN SYS.SYSCONSTRAINT PN ON PN.ref_object_id = PI.object_id )" +
			" ON F.foreign_table_id = I.table_id AND F.foreign_index_id = I.index_id" +
		" WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list){0}",
		SQL_AND_OBJECT = " AND U.user_name = '{0}' AND T.table_name = '{1}'",
		SQL_AND_INDEX_NAME = " AND I.index_name = '{0}'",
		SQL_AND_CATEGORY = " AND I.index_category = {0}",
		SQL_ORDER_BY_NAME = " ORDER BY I.index_name, T.table_name, U.user_name";

	private static final String STR_EMPTY = "";
	private static final String STR_NULL = "NULL";
		
    /**
     * Returns null unless the three names are either all null, which selects every index sorted by
     * index, table and owner name, or all non-null, which selects one index.
     */
    public static String getQueryStatement( Database database, String tableOwner, String tableName, String indexName ) {
    	String list;
    	String clustered;
    	String join;
    	
    	// Without support for ORDER BY inside LIST, the column list keeps whatever order the
    	// server produces.
    	if ( database.getServer().isListFunctionWithOrderBySupported() ) {
    		list = SQL_LIST_ORDER_BY_CLAUSE;
    	}
    	else {
    		list = STR_EMPTY;
    	}
    	
      	// Without SYS.SYSATTRIBUTE, the clustered column is the literal NULL and no join is added,
      	// so the select list keeps the same width.
      	if ( database.isSYSSYSATTRIBUTEAvailable() ) {
    		clustered = SQL_CLUSTERED_COLUMN;
    		join = SQL_CLUSTERED_JOIN;
    	}
    	else {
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
	
    /**
     * The statement Index.load reads. A null owner or object name selects the indexes of every
     * table; a null index name every index of the object; category 0 every category. Without an
     * index name the rows are ordered by index, table and owner name.
     */
    public static String getQueryStatement( Database database, String owner, String objectName, String indexName, byte category ) {
    	// Example: owner DBA, object T1, no index name and category 0 append the owner and table
    	// filters and then the ORDER BY clause. The result is one statement listing every index of
    	// T1 by name.
    	StringBuilder conditions = new StringBuilder();
    	// Both names are needed; an owner given without an object name adds no filter at all.
    	if ( owner != null && objectName != null ) {
    		conditions.append( MessageText.format( SQL_AND_OBJECT, database.prepareString( owner ), database.prepareString( objectName ) ) );
    	}
    	if ( indexName != null ) {
    		conditions.append( MessageText.format( SQL_AND_INDEX_NAME, database.prepareString( indexName ) ) );
    	}
    	// Category 0 adds no filter, so rows of every category are returned.
    	if ( category != 0 ) {
    		conditions.append( MessageText.format( SQL_AND_CATEGORY, String.valueOf( category ) ) );
    	}
    	// The ORDER BY goes last, after every AND condition, because the conditions are appended
    	// right after the WHERE clause.
    	if ( indexName == null ) {
    		conditions.append( SQL_ORDER_BY_NAME );
    	}
    	return MessageText.format( SQL_SELECT_ALL_CATEGORIES, conditions.toString() );
    }

	public IndexSet( Database database ) {
		super( database );
	}
	
	public void open()  throws SAException {
		// All nulls and category 0 select every index and key. The flag is set only after open
		// returns, so a failed open leaves it as it was.
		_query.open( getQueryStatement( _database, null, null, null, (byte) 0 ) );
		_isOpened = true;
	}
	
	public void close() throws SAException{
		// Closing the query only when it is open, while always clearing the flag, means a repeated
		// close does nothing more.
		if ( _isOpened ) {
			_query.close();
		}
		_isOpened = false;
	}
	
	public boolean hasNext() throws SAException {
		if ( !_isOpened ) {
			return ( false );
		}
		// The only place the cursor moves forward; its result tells whether a row is there for
		// next to read.
		return ( _query.next() );
	}
	
	public Index next() throws SAException {
		Index i;
		
		if ( !_isOpened ) {
			return ( null );
		}
		// next does not call _query.next(). It builds an Index from the row that hasNext last
		// moved to.
		i = new Index( _database );
		i.load( _query );
		return ( i );
	}
}
