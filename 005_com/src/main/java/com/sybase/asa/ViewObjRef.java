/*
 * Holds one row of a view-reference search, made up of the view name and owner, the kind of item
 * matched, the materialized flag, status, and the column name, index name or definition text.
 * load(SQLQuery) fills every field from the query's current row, using the column positions
 * defined in ViewObjRefSet. It then turns the query's raw type code into one of this class's type
 * constants.
 */
package com.sybase.asa;

public class ViewObjRef extends DatabaseObject
{
	/**
	 * These codes are not the raw codes the query returns. For example, raw 2 (column) becomes
	 * COLUMN = 3, and raw 4 (source) becomes SQL = 5.
	 */
	public static final byte UNKNOWN	= 0;
	public static final byte VIEW		= 1;
	public static final byte MAT_VIEW	= 2;
	public static final byte COLUMN		= 3;
	public static final byte INDEX		= 4;
	public static final byte SQL		= 5;

	private String	_viewName;
	private String	_viewOwner;
	private byte	_objectType;
	private boolean	_isMaterialized;
	private byte 	_status;
	private String 	_columnName;
	private String	_indexName;
	private String	_sql;

	public ViewObjRef(Database db)
	{
		super(db);
	}

	public String getViewName()
	{
		return _viewName;
	}

	public String getViewOwner()
	{
		return _viewOwner;
	}

	public byte getObjectType()
	{
		return _objectType;
	}

	public boolean isMaterialized()
	{
		return _isMaterialized;
	}

	public byte getStatus()
	{
		return _status;
	}

	public String getColumnName()
	{
		return _columnName;
	}

	public String getIndexName()
	{
		return _indexName;
	}

	public String getSQL()
	{
		return _sql;
	}

	public void load() throws SAException {}
    
	/**
	 * Reads the row the cursor is already on, so the caller must first advance the query, as
	 * ViewObjRefSet.hasNext does. Fields not used by a row's kind come back as whatever the query
	 * holds there, which is NULL in those SELECTs.
	 */
	public void load(SQLQuery query) throws SAException
	{
		_viewName       = query.getString(ViewObjRefSet.RSC_VIEW_NAME);
		_viewOwner      = query.getString(ViewObjRefSet.RSC_VIEW_OWNER);

		byte rawType	    = query.getByte(ViewObjRefSet.RSC_OBJECT_TYPE);
		// Must be read before the switch, because raw type 1 uses it to choose between MAT_VIEW
		// and VIEW.
		_isMaterialized = query.isYes(ViewObjRefSet.RSC_MATERIALIZED);

		_status			= query.getByte(ViewObjRefSet.RSC_STATUS);
		_columnName		= query.getString(ViewObjRefSet.RSC_COLUMN_NAME);
		_indexName		= query.getString(ViewObjRefSet.RSC_INDEX_NAME);
		_sql			= query.getStringViaReader(ViewObjRefSet.RSC_SQL);

		// The query returns 1 = view, 2 = column, 3 = index, 4 = source
		switch (rawType)
		{
			case 1:
				if (_isMaterialized) _objectType = MAT_VIEW;
				else                 _objectType = VIEW;
				break;
			case 2:
				_objectType = COLUMN;
				break;
			case 3:
				_objectType = INDEX;
				break;
			case 4:
				_objectType = SQL;
				break;
			// Any raw code outside 1 to 4 is kept as UNKNOWN rather than rejected.
			default:
				_objectType = UNKNOWN;
				break;
		}
	}

	public void	create() throws SAException {}
	public void beginModify() {}
	public boolean doModify() throws SAException { return false; }
	public void cancelModify() {}
	public void delete() throws SAException {}
	public ViewObjRef duplicate() throws SAException { return null; }
	public String getScript() throws SAException { return null; }
}
