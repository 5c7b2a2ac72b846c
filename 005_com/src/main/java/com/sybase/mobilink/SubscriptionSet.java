package com.sybase.mobilink;

import com.sybase.sqlanywhere.util.MessageText;

/**
 * Provides a way to query a Mobile Link database to retrieve the subscriptions
 * of a given user or the subscriptions of a remote database.
 */
public class SubscriptionSet extends DatabaseObjectSet {

	// Object type
	static final byte USER = 0;
	/**
	 * The constructor fixes this tag, and open() uses it to pick between the user query and the
	 * remote query.
	 */
	static final byte REMOTE_DATABASE = 1;

	// Result set column numbers.
	static final int RSC_RID = 1;
	/**
	 * These column numbers follow the select list of SQL_SELECT: {0}, {1}, {2}, user_id, name,
	 * progress, publication_name, {3}, {4}. Keep the two in step.
	 */
	static final int RSC_REMOTE_ID = 2;
	static final int RSC_SUBSCRIPTION_ID = 3;
	static final int RSC_USER_ID = 4;
	static final int RSC_USER_NAME = 5;
	static final int RSC_PROGRESS = 6;
	static final int RSC_PUB_NAME = 7;
	static final int RSC_LAST_UPLOAD_TIME = 8;
	static final int RSC_LAST_DOWNLOAD_TIME = 9;
	
	// Non-parameterized SQL statements.

	private static final String SQL_SELECT =
		"SELECT {0}, {1}, {2}, U.user_id, U.name, S.progress, S.publication_name," +
		" {3}, {4}" +
		" FROM {5} S JOIN {6} U ON U.user_id = S.user_id{7}";
	
	/**
	 * This fills {7}. It supplies alias D for D.remote_id in {1} and in the remote WHERE clause.
	 */
	private static final String SQL_DATABASE_JOIN =
		" JOIN {0} D ON D.rid = S.rid";
	
	private static final String SQL_ORDER_BY =
		" ORDER BY S.publication_name";
	
	// Parameterized SQL statements.

	private static final String SQL_SELECT_FOR_USER =
		SQL_SELECT + " WHERE U.name = '{8}'" + SQL_ORDER_BY;
	
	/**
	 * {8} holds the remote id after database.prepareString, inside single quotes.
	 */
	private static final String SQL_SELECT_FOR_REMOTE =
		SQL_SELECT + " WHERE D.remote_id = '{8}'" + SQL_ORDER_BY;
	
	/**
	 * These column expressions fill {0} to {4} only when the database has the matching columns.
	 */
	private static final String SQL_RID = "S.rid";
	private static final String SQL_REMOTE_ID = "D.remote_id";
	private static final String SQL_SUBSCRIPTION_ID = "S.subscription_id";
	private static final String SQL_LAST_UPLOAD_TIME = "S.last_upload_time";
	private static final String SQL_LAST_DOWNLOAD_TIME = "S.last_download_time";
	
	// ******************************************************************************
	// *		                    Member Variables                                *
	// ******************************************************************************

	private User _user;
	private RemoteDatabase _remoteDatabase;
	private byte _type;

	// ******************************************************************************
	// *                                Static Methods                               *
	// ******************************************************************************
	
	// Executes check to see if statements for this object are applicable.
	public static boolean isApplicable( Database database )
	{		
		return database.hasMLTable( "ml_subscription" )
			&& database.hasMLTable( "ml_user" );
	}

	// Returns SQL statement used to retrieve subscription information
	// for a given user or remote database.
	public static String getQueryStatement( Database database, String userName, String remoteId )
	{
		// Returns null when the Mobile Link tables are missing or when neither a user name nor a
		// remote id is given.
		if ( !isApplicable( database ) )
			return null;
		
		if ( userName == null && remoteId == null )
			return null;
		
		String selectStatementStringPlaceholder = database.getSelectStatementStringPlaceholder();
		String selectStatementIntegerPlaceholder = database.getSelectStatementIntegerPlaceholder();
		String selectStatementTimestampPlaceholder = database.getSelectStatementTimestampPlaceholder();
		
		// Use placeholders for columns the database lacks.
    	String val1, val2;
		String dbJoin;
		// Placeholder expressions stand in for missing columns, so the result always has nine
		// columns and the RSC_* numbers stay valid.
		if ( database.hasSubscriptionRemoteId() )
		{
			val1 = SQL_RID;
			val2 = SQL_REMOTE_ID;
			dbJoin = MessageText.format( SQL_DATABASE_JOIN, new Object[] { database.getMLTableName("ml_database") } );
		}
		else
		{
			val1 = selectStatementIntegerPlaceholder;
			val2 = selectStatementStringPlaceholder;
			dbJoin = "";
		}
		
		// Use placeholders for columns the database lacks.
    	String val3, val4, val5;
		if ( database.hasSubscriptionSubscriptionIdAndLastUploadAndDownloadTimes() )
		{
			val3 = SQL_SUBSCRIPTION_ID;
			val4 = SQL_LAST_UPLOAD_TIME;
			val5 = SQL_LAST_DOWNLOAD_TIME;
		}
		else
		{
			val3 = selectStatementIntegerPlaceholder;
			val4 = selectStatementTimestampPlaceholder;
			val5 = selectStatementTimestampPlaceholder;
		}
		
		// If both arguments are non-null, the user name wins and remoteId is ignored.
		String sql;
		if ( userName != null )
			sql = MessageText.format( SQL_SELECT_FOR_USER, new Object[] {val1, val2, val3, val4, val5, database.getMLTableName("ml_subscription"), database.getMLTableName("ml_user"), dbJoin, database.prepareString(userName) } );
		else
			sql = MessageText.format( SQL_SELECT_FOR_REMOTE, new Object[] {val1, val2, val3, val4, val5, database.getMLTableName("ml_subscription"), database.getMLTableName("ml_user"), dbJoin, database.prepareString(remoteId) } );
		
		return sql;
	}

	// ******************************************************************************
	// *                                 Constructors                                *
	// ******************************************************************************

	/** Creates a subscription set for a user. */
	public SubscriptionSet( Database database, User user )
    {
		super( database );
		_user = user;
		_type = USER;
	}

	/** Creates a subscription set for a remote database. */
	public SubscriptionSet( Database database, RemoteDatabase remoteDatabase )
    {
		super( database );
		_remoteDatabase = remoteDatabase;
		_type = REMOTE_DATABASE;
	}

	// ******************************************************************************
	// *                                  Properties                                 *
	// ******************************************************************************

	/** Returns the user who the subscription rows in this set belong to. */
	public User getUser()
	{
		return _user;
	}

	/** Returns the remote that the subscription rows in this set belong to. */
	public RemoteDatabase getRemoteDatabase()
	{
		return _remoteDatabase;
	}

	// ******************************************************************************
	// *                               Public Methods                                *
	// ******************************************************************************

	/** Opens the subscription set. */
	@Override
	public void open() throws MLException
	{
		// On a database without the tables, the set stays unopened, so hasNext() returns false and
		// next() returns null, which acts as an empty set.
		if ( !isApplicable(_database) )
			return;
		
		// Prepare and execute query.
		switch ( _type )
		{
			case USER:
				_query.open( getQueryStatement(_database, _user.getName(), null) );
				break;

			case REMOTE_DATABASE:
				_query.open( getQueryStatement(_database, null, _remoteDatabase.getRemoteId()) );
				break;

			// An unknown type leaves the set unopened.
			default:
				return;
		}
		
		// This is set only after the query opened without throwing.
		_isOpened = true;
	}

	/** Closes the subscription set. */
	@Override
	public void close() throws MLException
	{
		// Closing an unopened or already closed set does nothing.
		if ( _isOpened )
			_query.close();
		_isOpened = false;
	}

	/** Returns true if there are more subscription rows in the set, otherwise false. */
	@Override
	public boolean hasNext() throws MLException
	{
		if ( !_isOpened )
			return false;
		
		return _query.next();
	}

	/** Returns the next subscription row in the set. */
	@Override
	public Subscription next() throws MLException
	{
		if ( !_isOpened )
			return null;
		
		// This does not move the cursor. Call hasNext() first to advance to the row being loaded.
		Subscription subscription = new Subscription( _database );
		subscription.load( _query );
		
		return subscription;
	}

}
