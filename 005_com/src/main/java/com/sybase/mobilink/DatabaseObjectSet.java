package com.sybase.mobilink;

/**
 * Class DatabaseObjectSet walks the objects of one kind read from a
 * consolidated database: open, then hasNext/next, then close.
 */
public abstract class DatabaseObjectSet {

	protected Database	_database;
	protected SQLQuery	_query;
	protected boolean	_isOpened;

	public DatabaseObjectSet( Database database ) {
		_database = database;
		_query = database == null ? null : database.createQuery();
	}

	public Database getDatabase() {
		return _database;
	}

	public boolean isOpened() {
		return _isOpened;
	}

	public abstract void open() throws MLException;

	public abstract void close() throws MLException;

	public abstract boolean hasNext() throws MLException;

	public abstract Object next() throws MLException;
}
