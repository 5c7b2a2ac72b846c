/*
 * Lists page usage for each table by running one of three statements built around the
 * sa_table_page_usage procedure. The constructor checks the server and the database and stores two
 * flags. open uses those flags to choose the statement, and each row becomes a new TablePageUsage.
 * That class looks at the column count, so it can read whichever shape was chosen. Call open, then
 * hasNext before each next; close resets the set.
 */
package com.sybase.asa;

public class TablePageUsageSet extends DatabaseObjectSet {

	/**
	 * Positions match the column order of the nine-column statement; the other statements drop
	 * columns from the end.
	 */
	static final int RSC_ID							= 1;
	static final int RSC_TBLPGS_COUNT				= 2;
	static final int RSC_TBLPGS_PCT_USED			= 3;
	static final int RSC_IDXPGS_COUNT				= 4;
	static final int RSC_IDXPGS_PCT_USED			= 5;
	static final int RSC_PCT_OF_FILE				= 6;
	static final int RSC_NAME						= 7;
	static final int RSC_OWNER						= 8;
	static final int RSC_OBJECT_ID					= 9;
	
	/**
	 * Nine columns: it joins the procedure result to SYSTAB and SYSUSER to add the owner name and
	 * object_id, sorted by table name and then owner.
	 */
	private static final String SQL_SELECT_TABLE_PAGE_USAGE 
    	= "SELECT P.TableId, P.TablePages, P.PctUsedT, P.IndexPages, P.PctUsedI, P.PctOfFile, P.TableName, U.user_name, T.object_id "+
    	  "FROM dbo.sa_table_page_usage() P "+
    	  "JOIN SYS.SYSTAB T ON T.table_id = P.TableId "+
    	  "JOIN SYS.SYSUSER U ON U.user_id = T.creator "+
    	  "ORDER BY P.TableName, U.user_name";

	/**
	 * Eight columns: the same join using SYSTABLE and SYSUSERPERMS, with no object_id.
	 */
	private static final String SQL_LEGACY_SELECT_TABLE_PAGE_USAGE 
  		= "SELECT P.TableId, P.TablePages, P.PctUsedT, P.IndexPages, P.PctUsedI, P.PctOfFile, P.TableName, U.user_name "+
  		  "FROM dbo.sa_table_page_usage() P "+
  		  "JOIN SYS.SYSTABLE T ON T.table_id = P.TableId "+
  		  "JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator "+
  		  "ORDER BY P.TableName, U.user_name";

	/**
	 * Seven columns, straight from the procedure, so there is no owner or object id.
	 */
	private static final String SQL_LEGACY_CALL_SA_TABLE_PAGE_USAGE 
      	= "CALL dbo.sa_table_page_usage()";

	/**
	 * The object id flag is checked first, so (false, true) still picks the nine-column statement
	 * even though that statement also joins in owners.
	 */
	public static String getQueryStatement(boolean includesOwners, boolean includesObjectIds)
	{
		String queryStatement;
		
		// we are grabbing object_id info as well...
		if (includesObjectIds) {
			queryStatement = SQL_SELECT_TABLE_PAGE_USAGE;
		// ...otherwise only grab owner info
		} else if( includesOwners ) {
			queryStatement = SQL_LEGACY_SELECT_TABLE_PAGE_USAGE;
		// ... and without owners just call the procedure
		} else {
			queryStatement = SQL_LEGACY_CALL_SA_TABLE_PAGE_USAGE;
		}
		
		return queryStatement;
	}

	// servers which don't support procedure results as derived tables
	// will have a null owner
	private boolean _includesOwners;
	// Object ids are only queried on non-legacy databases
	private boolean _includesObjectIds;

	public TablePageUsageSet(Database database)
	{
		super(database);
		// The owner join needs the procedure result used as a derived table, so this follows what
		// the server reports it can do.
		_includesOwners = database.getServer().isProcedureResultsAsDerivedTableSupported();
		// Object ids are asked for only when the database is not legacy.
		_includesObjectIds = !database.isLegacy();
	}

	public boolean getIncludesOwners()
	{
		return _includesOwners;
	}

	public boolean getIncludesObjectIds()
	{
		return _includesObjectIds;
	}

    public void open() throws SAException {
        // The statement is chosen again from the stored flags each time the set is opened.
        _query.open( getQueryStatement(_includesOwners, _includesObjectIds) );
        _isOpened = true;
    }

    public void close() throws SAException {
        if (_isOpened) {
            _query.close();
        }
        _isOpened = false;
    }

	public boolean hasNext() throws SAException
	{
        if (!_isOpened) {
            return false;
        }
        // Each call moves the cursor forward one row.
        return _query.next();
	}
	
	public TablePageUsage next() throws SAException
	{
        if (!_isOpened) {
            return null;
        }
        // A new object is built for each row, so its owner and object id start as null before
        // load.
        TablePageUsage st = new TablePageUsage(_database);
        st.load( _query );
        return st;
	}
}
