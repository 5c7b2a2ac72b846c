/*
 * Holds one table column's name, type, width, scale, nullability, comment, default and position,
 * filled only by load(SQLQuery) from a row whose positions ColumnSet defines. The primary-key flag
 * is not in that row and is set separately through setInPrimaryKey. The create, modify and delete
 * methods do nothing, doModify returns false, getScript returns an empty string and duplicate
 * returns null.
 */
package com.sybase.mobilink;

/**
 * Class Column is a column of a consolidated table, read from the JDBC
 * metadata. It is read only.
 */
public class Column extends DatabaseObject {

	private Table	_table;
	private String	_name;
	private String	_typeName;
	private int		_width;
	private int		_scale;
	private boolean	_nullable;
	private String	_comment;
	private String	_default;
	private int		_id;
	private boolean	_inPrimaryKey;

	public Column( Database database, Table table ) {
		super( database );
		_table = table;
	}

	public Table getTable() {
		return _table;
	}

	public String getName() {
		return _name;
	}

	public String getTypeName() {
		return _typeName;
	}

	public int getWidth() {
		return _width;
	}

	public int getScale() {
		return _scale;
	}

	public boolean isNullable() {
		return _nullable;
	}

	public String getComment() {
		return _comment;
	}

	public String getDefault() {
		return _default;
	}

	/** The ordinal position of the column in its table, from 1. */
	public int getId() {
		return _id;
	}

	public boolean isInPrimaryKey() {
		return _inPrimaryKey;
	}

	/**
	 * Package-private, so only code in this package can mark key columns; load never sets this
	 * flag.
	 */
	void setInPrimaryKey( boolean inPrimaryKey ) {
		_inPrimaryKey = inPrimaryKey;
	}

	/**
	 * Does nothing and leaves _isLoaded unchanged; a column gets its values only from a row passed
	 * to load(SQLQuery).
	 */
	@Override
	public void load() throws MLException {
	}

	@Override
	public void load( SQLQuery query ) throws MLException {
		_name = query.getString( ColumnSet.RSC_NAME );
		_typeName = query.getString( ColumnSet.RSC_TYPE_NAME );
		_width = query.getInt( ColumnSet.RSC_WIDTH );
		_scale = query.getInt( ColumnSet.RSC_SCALE );
		// The nullable flag arrives as an integer; any non-zero value, for example 1, counts as
		// nullable, and only 0 as not nullable.
		_nullable = query.getInt( ColumnSet.RSC_NULLABLE ) != 0;
		_comment = query.getString( ColumnSet.RSC_COMMENT );
		_default = query.getString( ColumnSet.RSC_DEFAULT );
		_id = query.getInt( ColumnSet.RSC_ID );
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
		// Reports no change, because column edits are never written back to the database.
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
	public Column duplicate() throws MLException {
		// Returns null rather than a copy, so callers of duplicate must handle null for columns.
		return null;
	}
}
