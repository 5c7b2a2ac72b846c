/*
 * Lists the locks currently held in the database by running the sa_locks procedure and turning
 * each result row into a TableLock. Callers must call open first, then call hasNext before each
 * next: hasNext is what moves the cursor, and next only reads the current row. close ends the
 * query, and until open runs again hasNext returns false and next returns null.
 */
package com.sybase.asa;

public class TableLockSet extends DatabaseObjectSet {

	/**
	 * Column positions for the older result shape, the group with the LEGACY prefix.
	 */
	static final int RSC_LEGACY_CONN_ID			= 1;
	static final int RSC_LEGACY_USER			= 2;
	static final int RSC_LEGACY_TABLE			= 3;
	static final int RSC_LEGACY_LOCK_TYPE		= 4;
	static final int RSC_LEGACY_LOCK_NAME		= 5;
	
	/**
	 * Column positions for the current result shape, which has eleven columns.
	 */
	static final int RSC_CONN_NAME				= 1;
	static final int RSC_CONN_ID				= 2;
	static final int RSC_USER_ID				= 3;
	static final int RSC_TABLE_TYPE				= 4;
	static final int RSC_CREATOR				= 5;
	static final int RSC_TABLE_NAME				= 6;
	static final int RSC_INDEX_ID				= 7;
	static final int RSC_LOCK_CLASS				= 8;
	static final int RSC_LOCK_DURATION			= 9;
	static final int RSC_LOCK_TYPE				= 10;
	static final int RSC_ROW_IDENTIFIER			= 11;

	private static final String SQL_CALL_SA_LOCKS 
    	= "CALL dbo.sa_locks()";

	public static String getQueryStatement()
	{
		return SQL_CALL_SA_LOCKS;
	}
	
	public TableLockSet(Database database)
	{
		super(database);
	}
	
    public void open() throws SAException {
        _query.open( getQueryStatement() );
        _isOpened = true;
    }

    public void close() throws SAException {
        if (_isOpened) {
            _query.close();
        }
        // Cleared even when the set was never opened, so calling close again does nothing.
        _isOpened = false;
    }

	public boolean hasNext() throws SAException
	{
        if (!_isOpened) {
            return false;
        }
        // Moves the cursor forward, so calling hasNext twice without next skips a row.
        return _query.next();
	}
	
	public TableLock next() throws SAException
	{
        if (!_isOpened) {
            return null;
        }
        // Each call builds a new TableLock from the row the cursor is on.
        TableLock lock = new TableLock(_database);
        lock.load( _query );
        return lock;
	}
}
