package com.sybase.mobilink;

import java.sql.SQLException;

/**
 * Provides a way to query a database to retrieve the tables which an owner owns.
 */
public class TableSet extends DatabaseObjectSet {

	// Result set column numbers.
	static final int RSC_NAME = 3;
	/**
	 * These are JDBC getTables result columns: 3 TABLE_NAME, 4 TABLE_TYPE, 5 REMARKS.
	 */
	static final int RSC_TYPE = 4;
	static final int RSC_COMMENT = 5;

	private Owner _owner;

	// ******************************************************************************
	// *                                 Constructors                                *
	// ******************************************************************************

	/** Creates a table set for an owner. */
	public TableSet( Database database, Owner owner )
    {
		super( database );
		_owner = owner;
	}

	// ******************************************************************************
	// *                                  Properties                                 *
	// ******************************************************************************

	/** Returns the owner of the table rows in this set. */
	public Owner getOwner()
	{
		return _owner;
	}

	// ******************************************************************************
	// *                               Public Methods                                *
	// ******************************************************************************

	/** Opens the table set. */
	@Override
	public void open() throws MLException
	{
		try
		{
			// The owner name is passed as a JDBC schema pattern, so '_' and '%' in it act as
			// wildcards. The null catalog and types arguments do not narrow the search.
			_query.open( _database.getDatabaseMetaData().getTables(null, _owner.getName(), null, null) );
		}
		catch ( SQLException ex )
		{
			// When the query fails, _isOpened stays false.
			throw new MLException( ex, _database.getMLConnection() );
		}

		_isOpened = true;
	}

	/** Closes the table set. */
	@Override
	public void close() throws MLException
	{
		if ( _isOpened )
			_query.close();
		_isOpened = false;
	}

	/** Returns true if there are more table rows in the set, otherwise false. */
	@Override
	public boolean hasNext() throws MLException
	{
		if ( !_isOpened )
			return false;
		
		return _query.next();
	}

	/** Returns the next table row in the set. */
	@Override
	public Table next() throws MLException
	{
		if ( !_isOpened )
			return null;
		
		// Every Table loaded here is bound to this set's owner.
		Table table = new Table( _database, _owner );
		table.load( _query );
		
		return table;
	}

}
