/*
 * Holds one row of ml_database, its rid and remote id, filled by load(query) from the cursor of
 * RemoteDatabaseSet. The create, modify and delete methods do nothing here, doModify reports no
 * change and duplicate returns null. Its subscription set is built on the first request and reused
 * after that.
 */
package com.sybase.mobilink;

public class RemoteDatabase extends DatabaseObject
{
	private int _rId;
	private String _remoteId;

	private SubscriptionSet _subscriptions;
	
	
	public RemoteDatabase(Database database)
	{
		super(database);
	}

	public int getRId()
	{
		return _rId;
	}

	public String getRemoteId()
	{
		return _remoteId;
    }

	public SubscriptionSet getSubscriptions()
	{	
		// DONOT create the set unless it is requested
		if(_subscriptions != null)
		{
			return _subscriptions;
		}
		
		_subscriptions = new SubscriptionSet(_database, this);
		return _subscriptions;
	}


	// from DatabaseObject
	// ----------------------------------------------------------------------

	public void load() throws MLException
	{
		
	}
	
	public void load(SQLQuery query) throws MLException
	{
		_rId = query.getInt(RemoteDatabaseSet.RSC_RID);
		_remoteId = query.getString(RemoteDatabaseSet.RSC_REMOTE_ID);

		_isLoaded = true;
	}

    public void create() throws MLException
    {
    }    
    
    public void beginModify()
    {
    }
    
    public boolean doModify() throws MLException
	{
		return false;
	}
    
    public void cancelModify()
	{    
	}

    
    public void delete() throws MLException
	{
	}

    public RemoteDatabase duplicate() throws MLException
	{
		return null;
	}	
    
    
    /**
     * The script is just the remote id.
     */
    public String getScript() throws MLException
	{
		return _remoteId;
	}
}
