package com.sybase.mobilink;

/**
 * Class Owner is a schema (owner) of the consolidated database, read from the
 * JDBC metadata. It is read only.
 */
public class Owner extends DatabaseObject {

	private String		_name;
	private TableSet	_tables;

	public Owner( Database database ) {
		super( database );
	}

	public Owner( Database database, String name ) {
		super( database );
		_name = name;
	}

	public String getName() {
		return _name;
	}

	public TableSet getTables() {
		if ( _tables == null ) {
			_tables = new TableSet( _database, this );
		}
		return _tables;
	}

	@Override
	public void load() throws MLException {
	}

	@Override
	public void load( SQLQuery query ) throws MLException {
		_name = query.getString( OwnerSet.RSC_NAME );
		_isLoaded = true;
	}

	// The catalog is not changed from here.

	@Override
	public void create() throws MLException {
	}

	@Override
	public void beginModify() {
	}

	@Override
	public boolean doModify() throws MLException {
		return false;
	}

	@Override
	public void cancelModify() {
	}

	@Override
	public void delete() throws MLException {
	}

	@Override
	public String getScript() throws MLException {
		return "";
	}

	@Override
	public Owner duplicate() throws MLException {
		return new Owner( _database, _name );
	}
}
