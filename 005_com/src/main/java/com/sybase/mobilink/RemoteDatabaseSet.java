/*
 * Lists the rows of ml_database sorted by remote id, one RemoteDatabase per row. open runs the
 * query only when that table exists. Each hasNext moves the cursor one row and next builds a new
 * object from that row, so the two calls must alternate.
 */
package com.sybase.mobilink;

import com.sybase.sqlanywhere.util.MessageText;

public class RemoteDatabaseSet extends DatabaseObjectSet
{
	static final int RSC_RID = 1;
	static final int RSC_REMOTE_ID = 2;

	private static final String SQL_SELECT = "SELECT rid, remote_id FROM {0} ORDER BY remote_id";
	

	
	
	public static boolean isApplicable(Database database)
	{
		return database.hasMLTable("ml_database");
	}
	
	/**
	 * Returns null when ml_database is absent; open then leaves the set unopened.
	 */
	public static String getQueryStatement(Database database)
	{ 
		if(!isApplicable(database))
		{
			return null;
		}
		
		return MessageText.format(SQL_SELECT, new Object[] {
				database.getMLTableName("ml_database")});
	}
	
	
	public RemoteDatabaseSet(Database database)
	{
		super(database);
	}
	
	// from DatabaseObjectSet
	// ----------------------------------------------------------------------
	
	public void open() throws MLException
	{
		if(!isApplicable(_database))
		{
			return;
		}

    	_query.open(getQueryStatement(_database));
		_isOpened = true;
	}
	
	public void close() throws MLException
	{
		if(_isOpened)
		{
			_query.close();
		}
		_isOpened = false;
	}


	public boolean hasNext() throws MLException
	{
		if(!_isOpened) 
		{
			return false;
		}

		return _query.next();
	}
	
	
	public RemoteDatabase next() throws MLException
	{
		if(!_isOpened) 
		{
			return null;
		}
		
		RemoteDatabase database = new RemoteDatabase(_database);
		database.load(_query);
		return database;
	}
	
}
