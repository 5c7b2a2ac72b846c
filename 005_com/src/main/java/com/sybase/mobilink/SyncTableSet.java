package com.sybase.mobilink;

import com.sybase.sqlanywhere.util.MessageText;

/**
 * Provides a way to query a Mobile Link database to retrieve the Mobile Link
 * synchronization tables.
 */
public class SyncTableSet extends DatabaseObjectSet {

	// Result set column numbers.
	static final int RSC_ID = 1;
	/**
	 * These numbers match the select list "table_id, name".
	 */
	static final int RSC_NAME = 2;

	// Basic SQL statement.
	private static final String SQL_SELECT =
		"SELECT table_id, name FROM {0}";

	// SQL statements.
	private static final String SQL_SELECT_SYNCTABLES =
		SQL_SELECT + " ORDER BY name";
	/**
	 * {1} is the prepared table name, inside single quotes. It looks up one row, so there is no
	 * ORDER BY.
	 */
	private static final String SQL_SELECT_SYNCTABLE =
		SQL_SELECT + " WHERE name = '{1}'";

	// ******************************************************************************
	// *                                Static Methods                               *
	// ******************************************************************************
	
	// Executes check to see if statements for this object are applicable.
	public static boolean isApplicable( Database database )
	{		
		return database.hasMLTable( "ml_table" );
	}
	
	/**
	 * A null tableName lists every table ordered by name. Returns null when ml_table is missing.
	 */
	public static String getQueryStatement( Database database, String tableName ) {
		
		if ( !isApplicable( database ) )
			return null;
		
		String sql;
		if ( tableName == null )
			sql = MessageText.format( SQL_SELECT_SYNCTABLES, new Object[] { database.getMLTableName("ml_table") } );
		else
			sql = MessageText.format( SQL_SELECT_SYNCTABLE, new Object[] { database.getMLTableName("ml_table"), database.prepareString(tableName) } );
		
		return sql;
	}

	// ******************************************************************************
	// *                                 Constructors                                *
	// ******************************************************************************

	/** Creates a synchronization table set. */
	public SyncTableSet( Database database ) {
		super( database );
	}

	// ******************************************************************************
	// *                               Public Methods                                *
	// ******************************************************************************

	/** Opens the synchronization table set. */
	@Override
	public void open() throws MLException
	{
		// Without ml_table the set stays unopened and reads as empty.
		if ( !isApplicable(_database) )
			return;
		
		// The set always lists all tables. The single-name form is not used here.
		_query.open( getQueryStatement(_database, null) );
		_isOpened = true;
	}

	/** Closes the synchronization table set. */
	@Override
	public void close() throws MLException
	{
		if ( _isOpened )
			_query.close();
		_isOpened = false;
	}

	/** Returns true if there are more synchronization tables in the set, otherwise false. */
	@Override
	public boolean hasNext() throws MLException
	{
		if ( !_isOpened )
			return false;
		
		return _query.next();
	}

	/** Returns the next synchronization table in the set. */
	@Override
	public SyncTable next() throws MLException
	{
		if ( !_isOpened )
			return null;
		
		// This reads the row that the previous hasNext() moved to.
		SyncTable syncTable = new SyncTable( _database );
		syncTable.load( _query );
		
		return syncTable;
	}

}
