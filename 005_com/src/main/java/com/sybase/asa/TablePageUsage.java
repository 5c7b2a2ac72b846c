/*
 * Holds one table's page counts, percentages used and percent of the file, read from one query
 * row. load(SQLQuery) always reads the first seven columns. It reads the owner and object id only
 * when the result has enough columns, so the same class can read rows of all three statements that
 * TablePageUsageSet can run.
 */
package com.sybase.asa;

import java.math.BigDecimal;

public class TablePageUsage extends DatabaseObject {

	private long _tableId;
	private int _tablePagesCount;
	private int _tablePagesPercentUsed;
	private int _indexPagesCount;
	private int _indexPagesPercentUsed;
	private int _percentOfFile;
	private String _tableName;
	private String _tableOwner;
	/**
	 * Stays null unless the row has exactly nine columns.
	 */
	private BigDecimal  _objectId;

	public TablePageUsage(Database database)
	{
		super(database);
	}

	public long getTableId()
	{
		return _tableId;
	}

	public int getTablePagesCount()
	{
		return _tablePagesCount;
	}

	public int getTablePagesPercentUsed()
	{
		return _tablePagesPercentUsed;
	}

	public int getIndexPagesCount()
	{
		return _indexPagesCount;
	}

	public int getIndexPagesPercentUsed()
	{
		return _indexPagesPercentUsed;
	}

	public int getPercentOfFile()
	{
		return _percentOfFile;
	}

	public String getTableName()
	{
		return _tableName;
	}

	public String getTableOwner()
	{
		return _tableOwner;
	}

	public BigDecimal getObjectId()
	{
		return _objectId;
	}

	/* DatabaseObject */

	public void load() throws SAException
	{
		// nothing to do
	}

	public void load( SQLQuery query ) throws SAException
	{
		int columns;

		// The column count tells which statement produced the row: 7, 8 or 9 columns.
		columns = query.getColumnCount();

		_tableId = query.getLong(1);
		_tablePagesCount = query.getInt(2);
		_tablePagesPercentUsed = query.getInt(3);
		_indexPagesCount = query.getInt(4);
		_indexPagesPercentUsed = query.getInt(5);
		_percentOfFile = query.getInt(6);
		_tableName = query.getString(7);
		// Eight or nine columns include the owner; with seven columns, getTableOwner returns
		// whatever the field already held, which is null on a new object.
		if(columns >= 8)
			_tableOwner = query.getString(8);
		// The object id is read only when there are exactly nine columns; a 10-column row would
		// leave it unset.
		if (columns == 9)
			_objectId = query.getBigDecimal(9);
		// The object is marked loaded even if the owner and object id were skipped.
		_isLoaded = true;
	}

	public void create() throws SAException
	{
		// nothing to do in this class, present for consistency
	}

	public void beginModify()
	{
		// nothing to do
	}

	public boolean doModify() throws SAException
	{
		// nothing to do
		return false;
	}

	public void cancelModify()
	{
		// nothing to do
	}

	public void delete() throws SAException
	{
		// nothing to do
	}

	public TablePageUsage duplicate() throws SAException
	{
		// nothing to do
		return null;
	}

	public String getScript() throws SAException
	{
		// nothing to do
		return null;
	}
}
