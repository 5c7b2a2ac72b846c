package com.sybase.mobilink;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.Dbg;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Timestamp;

/**
 * Represents a database user that is associated with the Mobile Link system.
 * This type of user can be used to identify a remote end-user and the synchronizations per
 * user. User representation in Mobile Link must not be confused with database management
 * system users or login accounts.
 */
public class User extends DatabaseObject {

	// SQL statements.
	
	private static final String SQL_SELECT_SUBSCRIPTION_COUNT =
		"SELECT COUNT(*) FROM {0} WHERE user_id = {1}";
	
	/**
	 * _setId uses this. The new id is the current maximum plus one, for example 41 gives 42.
	 */
	private static final String SQL_SELECT_MAX_ID =
		"SELECT MAX( user_id ) FROM {0}";

	// Optional MD instances.
	private static MessageDigest MD_SHA_1;
	/**
	 * Both digests are set once in the static block. Either stays null if the runtime lacks that
	 * algorithm; the failure is only logged.
	 */
	private static MessageDigest MD_SHA_256;

	// ******************************************************************************
	// *		                    Member Variables                                *
	// ******************************************************************************

	private int _id;
	private String _name;
	private byte[] _hashedPassword;
	private int _commitState;
	private BigDecimal _progress;
	private Timestamp _lastUploadTime;
	private Timestamp _lastDownloadTime;
	
	// Caching.
	private String _nameCache;
	/**
	 * beginModify takes this snapshot. _executeUpdateUser uses it to detect changes and to find
	 * the row by its old name.
	 */
	private byte[] _hashedPasswordCache;

	// Associated entities.
	private SubscriptionSet _subscriptions;

	// ******************************************************************************
	// *                             Static Initialization                            *
	// ******************************************************************************
	
	static
	{
		try {
			MD_SHA_1 = MessageDigest.getInstance( "SHA-1" );
		}
		catch ( NoSuchAlgorithmException e)
		{
			Dbg.println( "Can't instantiate message digest for SHA-1" );
		}

		try {
			MD_SHA_256 = MessageDigest.getInstance( "SHA-256" );
		}
		catch ( NoSuchAlgorithmException e)
		{
			Dbg.println( "Can't instantiate message digest for SHA-256" );
		}
	}

	// ******************************************************************************
	// *                                 Constructors                                *
	// ******************************************************************************

	/** Creates a User instance for the specified database.  */
	public User( Database database )
	{
		super( database );
	}

	// ******************************************************************************
	// *                                  Properties                                 *
	// ******************************************************************************

	/** Returns an identifier that uniquely represents the user in the database. Returns zero if not yet loaded. */
	public int getId()
	{
		// Reads as zero until load() has run, even after _setId assigned an id.
		return !_isLoaded ? 0 : _id;
	}

	/**
	 * Returns the name of the user, which identifies the user within Mobile Link.
	 */
	public String getName()
	{
		return _name;
	}
	
	/** Sets the name of the user. */
	public void setName( String name )
	{
		_name = name;
	}

	/**
	 * Returns the hashed password.
	 */
	public byte[] getHashedPassword()
	{
		return _hashedPassword;
	}
	
	/** Sets the hashed password to a copy of the given bytes. */
	public void setHashedPassword( byte[] hashedPassword )
	{
		// The bytes are copied so that later changes to the caller's array do not alter the stored
		// hash.
		if ( hashedPassword == null )
		{
			_hashedPassword = null;
		}
		else
		{
			int length = hashedPassword.length;
			_hashedPassword = new byte[length];
			System.arraycopy( hashedPassword, 0, _hashedPassword, 0, length );
		}
	}

	/**
	 * Sets the password by computing its hash from the user name and the password.
	 * A null or empty password clears the hashed password.
	 * @param password new password
	 */
	public void setPassword( String password )
	{
		// The hash covers the current _name. Set the name before the password, because a later
		// rename does not rehash.
		_hashedPassword = password == null || password.length() == 0 ?
			null :
			_createHashedPassword( _name, password );
	}

	/**
	 * Returns the commit state of the synchronization.
	 */
	public int getCommitState()
	{
		return !_isLoaded ? 0 : _commitState;
	}

	/**
	 * Returns the download progress of this user.
	 * Returns null if the user is not loaded.
	 */
	public BigDecimal getProgress()
	{
		return !_isLoaded ? null : _progress;
	}

	/**
	 * Returns the last time that changes were successfully uploaded from the remote database.
	 */
	public Timestamp getLastUploadTime()
	{
		return !_isLoaded ? null : _lastUploadTime;
	}
	
	/**
	 * Returns the last time that changes were successfully downloaded to the remote database.
	 */
	public Timestamp getLastDownloadTime()
	{
		return !_isLoaded ? null : _lastDownloadTime;
	}
	
	// ******************************************************************************
	// *                               Public Methods                                *
	// ******************************************************************************

	/** Returns true if the User instance has subscriptions. */
	public boolean hasSubscriptions() throws MLException
	{
		int count;
		
		SQLQuery query = createQuery();
		try
		{
			// This uses the raw _id, not getId(), so it works before load() once an id is set.
			query.open( MessageText.format( SQL_SELECT_SUBSCRIPTION_COUNT, new Object[] {_database.getMLTableName("ml_subscription"), String.valueOf(_id) } ) );
			// COUNT(*) always yields exactly one row, so this next() always has a row to read.
			query.next();
			count = query.getInt( 1 );
		}
		finally { query.close(); }
		
		return count > 0;
	}

	/**
	 * Returns the subscriptions of the user.
	 * This information is cached for subsequent operations.
	 * @return the subscription rows of the user.
	 */
	public SubscriptionSet getSubscriptions()
	{
		// The set is created once and cached unopened. Callers open and close it.
		if ( _subscriptions != null )
			return _subscriptions;
		
		_subscriptions = new SubscriptionSet( _database, this );
		return _subscriptions;
	}

	/**
	 * Reloads the values of the user.
	 * @exception MLException if the SQL operation could not be successfully executed.
	 */
	@Override
	public void load() throws MLException
	{
		SQLQuery query = createQuery();
		
		try
		{
			// The lookup is by _name, which must be set and must match a stored row.
			query.open( UserSet.getQueryStatement(_database, _name) );
			query.next();
			load( query );
		}
		finally { query.close(); }
	}

	/** Loads the user values from a given result set. */
	@Override
	public void load( SQLQuery query ) throws MLException
	{
		// The column order follows the query from UserSet.getQueryStatement.
		_id = query.getInt( 1 );
		_name = query.getString( 2 );
		_hashedPassword = query.getBytes( 3 );
		_commitState = query.getInt( 4 );
		_progress = query.getBigDecimal( 5 );
		_lastUploadTime = query.getTimestamp( 6 );
		_lastDownloadTime = query.getTimestamp( 7 );
		
		_isLoaded = true;
	}

	/**
	 * Creates the user in the database.
	 * @exception MLException if the SQL operation could not be successfully executed.
	 */
	@Override
	public void create() throws MLException
    {
		// Order matters. The id must exist before the insert, and the reload reads back values the
		// insert left to the database, such as progress.
		_setId();
		_executeInsertUser();
		load();
	}

	@Override
	public void beginModify()
	{
		// Cache attributes.
		_nameCache = _name;
		// These are references, not copies. setHashedPassword and setPassword replace the array
		// rather than mutate it, so a change is still detected.
		_hashedPasswordCache = _hashedPassword;
	}

	/**
	 * Modifies the user values in the database.
	 * Returns false if nothing was changed.
	 * @exception MLException if the SQL operation could not be successfully executed.
	 */
	@Override
	public boolean doModify() throws MLException
    {
		// When no column changed, nothing is executed and nothing is reloaded.
		if ( !_executeUpdateUser() )
			return false;
		
		load();
		return true;
	}

	/** Cancels user changes. */
	@Override
	public void cancelModify()
	{
		// This restores the snapshot taken by beginModify.
		_name = _nameCache;
		_hashedPassword = _hashedPasswordCache;
	}

	/**
	 * Deletes the user from the database. If the user also has subscriptions
	 * then the user will be dropped along with all their associated subscriptions.
	 */
	@Override
	public void delete() throws MLException
	{
		// Delete subscriptions.
		if ( hasSubscriptions() )
			executeTransaction( new String[] { _getDeleteSubscriptionsStatement(), _getDeleteUserStatement() } );
		else
			execute( _getDeleteUserStatement() );
	}

	/**
	 * Duplication of users is not supported; always returns null.
	 */
	@Override
	public User duplicate() throws MLException
    {
		return null;
	}

	/** Returns the user creation script of this User instance. */
	@Override
	public String getScript() throws MLException
	{
		return SQLAnyUtils.buildScript( new String [] { _getInsertUserStatement() } );
	}

	// ******************************************************************************
	// *                              Internal Methods                               *
	// ******************************************************************************

	// Compute a hashed password from a user and a password.
	private byte[] _createHashedPassword( String userName, String password )
	{
		// The input is the name followed by the password, with each UTF-16 char written as two
		// bytes, high byte first. For example, "ab" gives 00 61 00 62. A null name is concatenated
		// as the text "null".
		char[] saTemp = (userName + password).toCharArray();
		int pwlen = saTemp.length;

		byte[] hbImage = new byte[pwlen*2];

		for ( int iPos=0; iPos < pwlen; iPos++ )
		{
			// Get a two-byte character.
			int ch = saTemp[iPos];
			// Take high-byte.
			hbImage[2*iPos] = (byte)((ch & 0xff00) >> 8);
			// Take low-byte.
			hbImage[2*iPos+1] = (byte)(ch & 0xff);
		}

		// Generate the hashed password.
		byte[] hbPassword = null;

		// SHA-1 (20 bytes) is used only on a registered connection whose database lacks script
		// checksums. Every other case uses SHA-256 (32 bytes).
		if ( _database.getMLConnection().isRegisteredConnection() && !_database.hasScriptChecksum() )
			hbPassword = MD_SHA_1.digest( hbImage );
		else
			hbPassword = MD_SHA_256.digest( hbImage );
		
		return hbPassword;
	}

	// Assigns an identifier to the User instance.
	private void _setId() throws MLException
    {
		SQLQuery query = createQuery();
		
		String sql = MessageText.format( SQL_SELECT_MAX_ID, new Object[] {_database.getMLTableName("ml_user")} );
		
		try {
			query.open( sql );
			query.next();
			// This runs outside the insert, so the id is fixed before the INSERT is built.
			_id = query.getInt( 1 ) + 1;
		}
		finally { query.close(); }
	}

	// Executes a user insert SQL statement.
	private void _executeInsertUser() throws MLException
    {
		execute( _getInsertUserStatement() );
	}

	// Returns the SQL statement to insert a user.
	private String _getInsertUserStatement()
	{
		StringBuilder sb = new StringBuilder( 128 );
		boolean hasCommitStateAndProgress = _database.hasUserCommitStateAndProgress();
		
		// Insert new row.
		sb.append( "INSERT INTO " );
		sb.append( _database.getMLTableName("ml_user") );
		sb.append( "( user_id, name, hashed_password" );
		// commit_state is listed only when the table has it, and its value is always 0.
		if ( hasCommitStateAndProgress )
			sb.append( ", commit_state" );
		sb.append( " ) VALUES( " );
		sb.append( _id );
		sb.append( ", " );
		sb.append( quoteString(_name) );
		sb.append( ", " );
		// An absent hash is written as SQL NULL, otherwise as a hex literal built by the database.
		sb.append( _hashedPassword == null ? "NULL" : _database.buildHexString(_hashedPassword) );
		if ( hasCommitStateAndProgress )
			sb.append( ", 0" );
		sb.append( " )" );
		
		return sb.toString();
	}

	// Executes a user update SQL statement.
	private boolean _executeUpdateUser() throws MLException
    {
		// Only columns that differ from the beginModify snapshot are written.
		boolean hasName = !SQLAnyUtils.equals( _name, _nameCache );
		boolean hasHashedPassword = !SQLAnyUtils.equals( _hashedPassword, _hashedPasswordCache );

		// Anything to update?
		if ( !hasName && !hasHashedPassword )
			return false;

		StringBuilder sb = new StringBuilder( 128 );
		boolean addComma = false;

		// Update existing row.
		sb.append( "UPDATE " );
		sb.append( _database.getMLTableName("ml_user") );
		sb.append( " SET " );
		if ( hasName )
		{
			sb.append( "name = " );
			sb.append( quoteString(_name) );
			addComma = true;
		}
		if ( hasHashedPassword )
		{
			if ( addComma )
				sb.append( ", " );
			sb.append( "hashed_password = " );
			sb.append( _hashedPassword == null ? "NULL" : _database.buildHexString(_hashedPassword) );
		}
		// The row is matched by the name from before the edit, so a rename still finds the row.
		sb.append( " WHERE name = " );
		sb.append( quoteString(_nameCache) );
		
		execute( sb.toString() );

		// The snapshot is refreshed so that an immediate second doModify with no edits returns
		// false.
		_nameCache = _name;
		_hashedPasswordCache = _hashedPassword;

		return true;
	}

	// Returns the SQL statement to delete a user.
	private String _getDeleteUserStatement()
	{
		StringBuilder sb = new StringBuilder( 128 );
		
		// Remove existing row.
		sb.append( "DELETE FROM " );
		sb.append( _database.getMLTableName("ml_user") );
		sb.append( " WHERE name = " );
		// The delete matches the current name, so a pending rename would miss the stored row.
		sb.append( quoteString(_name) );
		
		return sb.toString();
	}

	// Returns a SQL statement to delete the subscriptions of a user.
	private String _getDeleteSubscriptionsStatement()
	{
		StringBuilder sb = new StringBuilder( 128 );
		
		// Remove existing rows.
		sb.append( "DELETE FROM " );
		sb.append( _database.getMLTableName("ml_subscription") );
		sb.append( " WHERE user_id = " );
		// Subscriptions are matched by id, not by name.
		sb.append( _id );
		
		return sb.toString();
	}

}
