package com.sybase.mobilink;

/**
 * Class DatabaseObject is the base of the objects kept in the MobiLink
 * system tables of a consolidated database.
 */
public abstract class DatabaseObject {

	protected Database	_database;
	protected boolean	_isLoaded;

	public DatabaseObject( Database database ) {
		_database = database;
	}

	/** Moves the object to another database, e.g. to create a copy there. */
	public void setDatabase( Database database ) {
		_database = database;
	}

	public Database getDatabase() {
		return _database;
	}

	public boolean isLoaded() {
		return _isLoaded;
	}

	public abstract void load() throws MLException;

	public abstract void load( SQLQuery query ) throws MLException;

	public abstract void create() throws MLException;

	public abstract void beginModify();

	public abstract boolean doModify() throws MLException;

	public abstract void cancelModify();

	public abstract void delete() throws MLException;

	public abstract String getScript() throws MLException;

	public abstract DatabaseObject duplicate() throws MLException;

	protected SQLQuery createQuery() {
		return _database.createQuery();
	}

	protected int execute( String sql ) throws MLException {
		return _database.execute( sql );
	}

	protected boolean executeTransaction( String[] sqls ) throws MLException {
		return _database.executeTransaction( sqls );
	}

	protected String prepareString( String str ) {
		return _database.prepareString( str );
	}

	protected String quoteString( String str ) {
		return _database.quoteString( str );
	}
}
