package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyUtils;

/**
 * A user's subscription to a SQL Remote publication. The owner, publication name, user and
 * subscription value identify it, and they can only be set before it is loaded.
 */
public class SQLRemoteSubscription extends DatabaseObject
{
	/**
	 * Member data used in this class
	 */
	private long		_publicationId;
	private String		_publicationName;
	private String		_publicationOwner;
	private long		_userId;
	private String		_userName;
	private String		_subscriptionValue;
	private boolean		_isStarted;
	/**
	 * These codes pick the statement verb and decide how _isStarted changes.
	 */
	private final static byte START = 0;
	private final static byte STOP = 1;
	private final static byte SYNCHRONIZE = 2;

	public SQLRemoteSubscription(Database database)
	{
		super(database);
	}

	/**
	 * Returns the ID of the publication for this subscription.
	 */
	public long getPublicationId()
	{
		// 0 until the subscription is loaded.
		if (!_isLoaded)
			return 0;
		return _publicationId;
	}

	/**
	 * Returns the name of the publication that this subscription applies to.
	 */
	public String getPublicationName()
	{
		return _publicationName;
	}

	/**
	 * Changes the publication name for this subscription.
	 */
	public void setPublicationName(String publicationName)
	{
		// Ignored once loaded, because these properties select the row in load() and name the
		// subscription in every generated statement.
		if (_isLoaded)
			return;
		_publicationName = publicationName;
	}

	/**
	 * Returns the username of the owner of the publication for this
	 * subscription.
	 */
	public String getPublicationOwner()
	{
		return _publicationOwner;
	}

	/**
	 * Changes the publication owner for this subscription.
	 */
	public void setPublicationOwner(String publicationOwner)
	{
		if (_isLoaded)
			return;
		_publicationOwner = publicationOwner;
	}

	/**
	 * Returns the id of the user who is receiving the subscription.
	 */
	public long getUserId()
	{
		if (!_isLoaded)
			return 0;
		return _userId;
	}

	/**
	 * Returns the user name of the user who is receiving the subscription.
	 */
	public String getUserName()
	{
		return _userName;
	}

	/**
	 * Changes the user that receives this subscription.
	 */
	public void setUserName(String userName)
	{
		if (_isLoaded)
			return;
		_userName = userName;
	}

	/**
	 * Returns the value that forms the subscription.
	 */
	public String getSubscriptionValue()
	{
		return _subscriptionValue;
	}

	/**
	 * Changes the value that forms the subscription.
	 */
	public void setSubscriptionValue(String subscriptionValue)
	{
		if (_isLoaded)
			return;
		_subscriptionValue = subscriptionValue;
	}

	/**
	 * Returns a flag indicating if the subscription has been started.
	 */
	public boolean isStarted()
	{
		return _isStarted;
	}

	/**
	 * Causes the subscription to be started.
	 */
	public void start() throws SAException
	{
		_executeStartStopSynchronizeSubscription(START);
	}

	/**
	 * Causes the subscription to be stopped.
	 */
	public void stop() throws SAException
	{
		_executeStartStopSynchronizeSubscription(STOP);
	}

	/**
	 * Causes the subscription to be synchronized.
	 */
	public void synchronize() throws SAException
	{
		_executeStartStopSynchronizeSubscription(SYNCHRONIZE);
	}

	public void load() throws SAException
	{
		SQLQuery sequence = createQuery();
		try
		{
			// Selects by the four identifying properties and reads only the first matching row.
			sequence.open(SQLRemoteSubscriptionSet.getQueryStatement(
					_database, _publicationOwner, _publicationName, _userName,
					_subscriptionValue));
			sequence.next();
			load(sequence);
		} finally
		{
			sequence.close();
		}
	}

	public void load(SQLQuery sequence) throws SAException
	{
		// Column order follows getQueryStatement: 1 publication id, 2 name, 3 owner, 4 user id, 5
		// user name, 6 value, 7 started flag, which is true if it starts with 'Y' or 'y'.
		_publicationId = sequence.getLong(1);
		_publicationName = sequence.getString(2);
		_publicationOwner = sequence.getString(3);
		_userId = sequence.getLong(4);
		_userName = sequence.getString(5);
		_subscriptionValue = sequence.getString(6);
		_isStarted = sequence.isYes(7);
		_isLoaded = true;
	}

	public void create() throws SAException
	{
		// The reload looks the subscription up by owner, publication, user and value, so these
		// must be set before create.
		_executeCreateSubscription();
		// Reload the object to get its Id.
		load();
	}

	public void beginModify()
	{
	}

	/**
	 * No property can be changed in place, so nothing is ever reported as modified.
	 */
	public boolean doModify() throws SAException
	{
		return false;
	}

	public void cancelModify()
	{
	}

	public void delete() throws SAException
	{
		_executeDropSubscription();
	}

	public SQLRemoteSubscription duplicate() throws SAException
	{
		return null;
	}

	public String getScript() throws SAException
	{
		String phrase1 = _getCreateSubscriptionStatement();
		return SQLAnyUtils.buildScript(new String[]
		{ phrase1 });
	}

	private void _executeCreateSubscription() throws SAException
	{
		execute(_getCreateSubscriptionStatement());
	}

	/**
	 * Generates an SQL statement for creating a subscription according to the
	 * current properties of this subscription object.
	 */
	private String _getCreateSubscriptionStatement()
	{
		StringBuilder sql = new StringBuilder(128);
		sql.append("CREATE SUBSCRIPTION TO ");
		sql.append(quoteIdentifier(_publicationOwner));
		sql.append('.');
		sql.append(quoteIdentifier(_publicationName));
		// A subscription value is added only when it is non-empty, as a quoted string. This gives
		// CREATE SUBSCRIPTION TO owner.publication( 'value' ) FOR user, with each name quoted.
		if (_subscriptionValue != null && _subscriptionValue.length() > 0)
		{
			sql.append("( ");
			sql.append(quoteString(_subscriptionValue));
			sql.append(" )");
		}
		sql.append(" FOR ");
		sql.append(quoteIdentifier(_userName));
		return sql.toString();
	}

	private void _executeStartStopSynchronizeSubscription(byte action)
			throws SAException
	{
		StringBuilder sql = new StringBuilder(128);
		switch (action)
		{
		case START:
			sql.append("START");
			break;
		case STOP:
			sql.append("STOP");
			break;
		case SYNCHRONIZE:
			sql.append("SYNCHRONIZE");
			break;
		default:
			return; // shouldn't happen

		}
		// This uses the same clause layout as the create and drop statements, so the three must
		// stay in step.
		sql.append(" SUBSCRIPTION TO ");
		sql.append(quoteIdentifier(_publicationOwner));
		sql.append('.');
		sql.append(quoteIdentifier(_publicationName));
		if (_subscriptionValue != null && _subscriptionValue.length() > 0)
		{
			sql.append("( ");
			sql.append(quoteString(_subscriptionValue));
			sql.append(" )");
		}
		sql.append(" FOR ");
		sql.append(quoteIdentifier(_userName));
		execute(sql.toString());
		// Only START and STOP change _isStarted; SYNCHRONIZE leaves it alone. The flag is set only
		// after execute succeeds, so a failing statement leaves it unchanged.
		switch (action)
		{
		case START:
			_isStarted = true;
			break;
		case STOP:
			_isStarted = false;
			break;

		}
	}

	private void _executeDropSubscription() throws SAException
	{
		StringBuilder sql = new StringBuilder(128);
		sql.append("DROP SUBSCRIPTION TO ");
		sql.append(quoteIdentifier(_publicationOwner));
		sql.append('.');
		sql.append(quoteIdentifier(_publicationName));
		if (_subscriptionValue != null && _subscriptionValue.length() > 0)
		{
			sql.append("( ");
			sql.append(quoteString(_subscriptionValue));
			sql.append(" )");
		}
		sql.append(" FOR ");
		sql.append(quoteIdentifier(_userName));
		execute(sql.toString());
	}
}
