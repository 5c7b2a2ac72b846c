package com.sybase.asa;

/**
* This class represents the table locks information.
* Table locks information currently exposes the following attributes:
* Connection ID(int), User Name(String), Table Name(String), Lock Type(String),
* Table Type(String), Table Creator(String), Index ID(int), Lock Class(String),
* Lock Duration(String), Lock Name(String), Connection Name(String), 
* Row Identifier(String).
*
* TableLock is a read-only object.
*/
public class TableLock extends DatabaseObject 
{
	private int _connectionId;
	private String _userName;
	private String _tableName;
	private String _lockType;
	private String _lockName; /* Relevant only for legacy Database */	
	private String _connectionName; /* Relevant only for non-legacy Database */
	private String _tableType; /* Relevant only for non-legacy Database */
	private String _tableCreator; /* Relevant only for non-legacy Database */
	private int _indexId; /* Relevant only for non-legacy Database */
	private String _lockClass; /* Relevant only for non-legacy Database */
	private String _lockDuration; /* Relevant only for non-legacy Database */
	private  String _rowIdentifier; /* Relevant only for non-legacy Database */

	  /** Creates an empty TableLock with the given Database. */
    public TableLock(Database database)
	{
		super(database);
	}
	
	    /** Get Connection Id */
    public int getConnectionId()
    {
        return _connectionId;
    }
    
    /** Get User Name */
    public String getUserName()
    {
        return _userName;
    }
    
    /** Get Table Name */
    public String getTableName()
    {
        return _tableName;
    }
    
		/** Get Lock Type */
		public String getLockType()
		{
			return _lockType;
		}
		
		/** Get Lock Name - relevant only for legacy Database */
		public String getLockName()
		{
			return _lockName;
		}
		
		/** Get Connection Name - relevant only for non-legacy Database */
		public String getConnectionName()
		{
			return _connectionName;
		}
		
	/** Get Table Type - relevant only for non-legacy Database */
	public String getTableType()
	{
		return _tableType;
	}
	
	/** Get Table Creator - relevant only for non-legacy Database */
	public String getTableCreator()
	{
		return this._tableCreator;
	}
	
	/** Get Index Id - relevant only for non-legacy Database */
	public int getIndexId()
	{
		return this._indexId;
	}
	
	/** Get Lock Class - relevant only for non-legacy Database */
	public String getLockClass()
	{
		return this._lockClass;
	}
	
	/** Get Lock Duration - relevant only for non-legacy Database */
	public String getLockDuration()
	{
		return this._lockDuration;
	}
	
	/**
	 * Get Row Identifier - relevant only for non-legacy Database.
	 */
	public String getRowIdentifier()
	{
		return this._rowIdentifier;
	}
		
	/**
	 * Does nothing. 
	 * TableLock is loaded via load(SQLQuery).
	 */
	@Override
	public void load()
	throws SAException
	{
    }
		
	/**
	 * Loads the table lock attributes from the current row of the given SQLQuery.
	 * @param query the SQLQuery
	 */
	@Override
	public void load(SQLQuery query)
	throws SAException
	{
		// The two row layouts differ. Non-legacy rows have 11 columns starting with the connection
		// name; legacy rows have 5 columns starting with the connection id.
		if(_database.isLegacy() != true)
    {
			this._connectionName = query.getString(1);
			this._connectionId = query.getInt(2);
			this._userName = query.getString(3);
			this._tableType = query.getString(4);
			this._tableCreator = query.getString(5);
			this._tableName = query.getString(6);
			this._indexId = query.getInt(7);
			this._lockClass = query.getString(8);
			this._lockDuration = query.getString(9);	
			this._lockType = query.getString(10);
			this._rowIdentifier = query.getString(11);
			// Fields the row does not carry are set to "" or 0, not left over from an earlier
			// load, so the getters never return a stale value.
			this._lockName = "";
		}
		else
		{
      // Legacy layout: 1 connection id, 2 user, 3 table, 4 lock type, 5 lock name.
      this._connectionId = query.getInt(1);
			this._userName = query.getString(2);
			this._tableName = query.getString(3);
			this._lockType = query.getString(4);
			this._lockName = query.getString(5);
			this._connectionName = "";
			this._tableType = "";
			this._tableCreator = "";
			this._indexId = 0;
			this._lockClass = "";
			this._lockDuration = "";
			this._rowIdentifier = "";	    
		}

    // Marked loaded after either branch. A failing getter throws before this line and leaves the
    // flag unchanged.
    _isLoaded = true;
	}	
	
  /**
   * TableLock is read-only, so create, the modify steps and delete do nothing.
   */
  @Override
  public void create() 
  throws SAException {}

	@Override
	public void beginModify() {}

	@Override
	public boolean doModify() 
	throws SAException 
	{
     // Reports that nothing was modified.
     return false; 
  }

	@Override
	public void cancelModify() {}

	@Override
	public void delete() 
	throws SAException {}

	@Override
	public TableLock duplicate() 
	throws SAException 
  { 
		// No copy is made; callers get null.
		return null; 
  }

	@Override
	public String getScript() 
	throws SAException 
  { 
		// No SQL script exists for a lock; returns null.
		return null; 
	}
}
