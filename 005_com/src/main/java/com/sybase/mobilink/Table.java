/*
 * Describes one table or view of an owner, filled from a metadata row whose columns TableSet
 * names, with the JDBC table type text mapped to a byte code by typeOf. Its column set is built on
 * first request and then reused. The editing members do nothing, report no change, or return an
 * empty script or null.
 */
package com.sybase.mobilink;

/**
 * Class Table is a table or view of the consolidated database, read from the
 * JDBC metadata. It is read only.
 */
public class Table extends DatabaseObject {

	private Owner		_owner;
	private String		_name;
	private byte		_type;
	private String		_comment;
	private ColumnSet	_columns;

	public Table( Database database, Owner owner ) {
		super( database );
		_owner = owner;
	}

	public Owner getOwner() {
		return _owner;
	}

	public String getName() {
		return _name;
	}

	/**
	 * 1 table, 2 view, 3 system table, 4 system view, 5 global temporary,
	 * 6 local temporary, 7 alias, 8 synonym, 9 materialized view, 0 other.
	 */
	public byte getType() {
		return _type;
	}

	public String getComment() {
		return _comment;
	}

	public ColumnSet getColumns() {
		// The ColumnSet is made on the first call and the same instance is returned after that.
		if ( _columns == null ) {
			_columns = new ColumnSet( _database, this );
		}
		return _columns;
	}

	static byte typeOf( String jdbcType ) {
		if ( jdbcType == null ) {
			return 0;
		}
		// Matching ignores case: "view" and "VIEW" both give 2.
		String type = jdbcType.toUpperCase();
		// Both "TABLE" and "BASE TABLE" map to 1.
		if ( type.equals( "TABLE" ) || type.equals( "BASE TABLE" ) ) {
			return 1;
		}
		if ( type.equals( "VIEW" ) ) {
			return 2;
		}
		if ( type.equals( "SYSTEM TABLE" ) ) {
			return 3;
		}
		if ( type.equals( "SYSTEM VIEW" ) ) {
			return 4;
		}
		if ( type.equals( "GLOBAL TEMPORARY" ) ) {
			return 5;
		}
		if ( type.equals( "LOCAL TEMPORARY" ) ) {
			return 6;
		}
		if ( type.equals( "ALIAS" ) ) {
			return 7;
		}
		if ( type.equals( "SYNONYM" ) ) {
			return 8;
		}
		if ( type.equals( "MATERIALIZED VIEW" ) ) {
			return 9;
		}
		// Any other text, like null above, maps to 0.
		return 0;
	}

	@Override
	public void load() throws MLException {
	}

	@Override
	public void load( SQLQuery query ) throws MLException {
		_name = query.getString( TableSet.RSC_NAME );
		_type = typeOf( query.getString( TableSet.RSC_TYPE ) );
		_comment = query.getString( TableSet.RSC_COMMENT );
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
	public Table duplicate() throws MLException {
		return null;
	}
}
