/*
 * Iterates the schemas reported by the JDBC metadata, wrapping each row in a read-only Owner. open
 * must run before hasNext and next. hasNext advances the cursor, so call it once before each next.
 */
package com.sybase.mobilink;

import java.sql.SQLException;

/**
 * Class OwnerSet lists the schemas (owners) of the consolidated database.
 */
public class OwnerSet extends DatabaseObjectSet {

	/**
	 * JDBC getSchemas puts the schema name, TABLE_SCHEM, in column 1.
	 */
	static final int RSC_NAME = 1;

	public OwnerSet( Database database ) {
		super( database );
	}

	@Override
	public void open() throws MLException {
		try {
			_query.open( _database.getDatabaseMetaData().getSchemas() );
		} catch ( SQLException ex ) {
			throw new MLException( ex, _database.getMLConnection() );
		}
		_isOpened = true;
	}

	@Override
	public void close() throws MLException {
		if ( _isOpened ) {
			_query.close();
		}
		_isOpened = false;
	}

	@Override
	public boolean hasNext() throws MLException {
		if ( !_isOpened ) {
			return false;
		}
		return _query.next();
	}

	@Override
	public Owner next() throws MLException {
		if ( !_isOpened ) {
			return null;
		}
		Owner owner = new Owner( _database );
		owner.load( _query );
		return owner;
	}
}
