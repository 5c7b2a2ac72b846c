package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.math.BigDecimal;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeMap;
import java.util.Vector;

/**
 * One database user. Each catalog query exists in a current and a legacy form, chosen by the
 * database's isLegacy flag, and the user name is inserted into the query text through
 * prepareString. Edits are turned into GRANT, REVOKE and COMMENT statements.
 */
public class User extends DatabaseObject
{
	// special user names
	public static final String	STR_SYS		= "SYS";
	public static final String	STR_PUBLIC	= "PUBLIC";
	public static final String	STR_DBA		= "DBA";
	public static final String	STR_DBO		= "dbo";
	// send frequency
	public static final byte	NONE		= 0;
	/**
	 * ALWAYS, PERIODICALLY and DAILY are decoded from 'A', 'P' and 'D' in send_frequency; NONE
	 * covers every other value.
	 */
	public static final byte	ALWAYS		= 1;
	public static final byte	PERIODICALLY	= 2;
	public static final byte	DAILY		= 3;
	// result column indexes for SELECT...
	private static final int	RSC_NAME		= 1;
	/**
	 * RSC_NAME and RSC_OWNER apply to all three permission queries: the object name comes first
	 * and the creator's user name second.
	 */
	private static final int	RSC_OWNER		= 2;
	private static final int	RSC_SELECT		= 3;
	/**
	 * Column 3 is selectauth in the table and view queries but the "function" flag in the
	 * procedure queries. Each index is valid only for the query it is paired with.
	 */
	private static final int	RSC_IS_FUNC	= 3;
	private static final int	RSC_INSERT		= 4;
	/**
	 * Likewise, column 4 is insertauth for tables and views and executeauth for procedures.
	 */
	private static final int	RSC_EXECUTE	= 4;
	private static final int	RSC_DELETE		= 5;
	private static final int	RSC_UPDATE		= 6;
	private static final int	RSC_ALTER		= 7;
	private static final int	RSC_REFERENCES	= 8;
	// SQL statement for getting the table permissions assigned to a user
	private static final String
		SQL_SELECT_TABLE_PERMS =
			"SELECT T.table_name, U.user_name, P.selectauth, P.insertauth, P.deleteauth, "
				+ "P.updateauth, P.alterauth, P.referenceauth "
			+ "FROM SYS.SYSTAB T "
			+ "JOIN SYS.SYSUSER U ON U.user_id = T.creator "
			+ "LEFT OUTER JOIN ( SYS.SYSUSER E JOIN SYS.SYSTABLEPERM P ON P.grantee = E.user_id ) "
				+ "ON P.stable_id = T.table_id AND E.user_name = '{0}' "
			+ "WHERE T.table_type NOT IN ( 2, 21 ) "
				+ "AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list) "
			+ "ORDER BY T.table_name, U.user_name",
		SQL_LEGACY_SELECT_TABLE_PERMS =
			"SELECT T.table_name, U.user_name, P.selectauth, P.insertauth, P.deleteauth, "
				+ "P.updateauth, P.alterauth, P.referenceauth "
			+ "FROM SYS.SYSTABLE T "
			+ "JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator "
			+ "LEFT OUTER JOIN ( SYS.SYSUSERPERMS E JOIN SYS.SYSTABLEPERM P ON P.grantee = E.user_id ) "
				+ "ON P.stable_id = T.table_id AND E.user_name = '{0}' "
			+ "WHERE T.table_type <> 'VIEW' "
				+ "AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list) "
			+ "ORDER BY T.table_name, U.user_name",
		// SQL statement for getting the view permissions assigned to a user
		SQL_SELECT_VIEW_PERMS =
			"SELECT T.table_name, U.user_name, P.selectauth, P.insertauth, P.deleteauth, "
				+ "P.updateauth "
			+ "FROM SYS.SYSTAB T "
			+ "JOIN SYS.SYSUSER U ON U.user_id = T.creator "
			+ "LEFT OUTER JOIN ( SYS.SYSUSER E JOIN SYS.SYSTABLEPERM P ON P.grantee = E.user_id ) "
				+ "ON P.stable_id = T.table_id AND E.user_name = '{0}' "
			+ "WHERE T.table_type IN ( 2, 21 ) "
				+ "AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list) "
			+ "ORDER BY T.table_name, U.user_name",
		SQL_LEGACY_SELECT_VIEW_PERMS =
			"SELECT T.table_name, U.user_name, P.selectauth, P.insertauth, P.deleteauth, "
				+ "P.updateauth "
			+ "FROM SYS.SYSTABLE T "
			+ "JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator "
			+ "LEFT OUTER JOIN ( SYS.SYSUSERPERMS E JOIN SYS.SYSTABLEPERM P ON P.grantee = E.user_id ) "
				+ "ON P.stable_id = T.table_id AND E.user_name = '{0}' "
			+ "WHERE T.table_type = 'VIEW' "
				+ "AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list) "
			+ "ORDER BY T.table_name, U.user_name",
		// SQL statement for getting the procedure permissions assigned to a user
		SQL_SELECT_PROC_PERMS =
			"SELECT F.proc_name, U.user_name, IFNULL( R.parm_id, 'N', 'Y' ) AS \"function\", "
				+ "IFNULL( P.grantee, 'N', 'Y' ) AS executeauth "
			+ "FROM SYS.SYSPROCEDURE F "
			+ "JOIN SYS.SYSUSER U ON U.user_id = F.creator "
			+ "LEFT OUTER JOIN SYS.SYSPROCPARM R ON R.proc_id = F.proc_id AND R.parm_type = 4 "
			+ "LEFT OUTER JOIN ( SYS.SYSUSER E JOIN SYS.SYSPROCPERM P ON P.grantee = E.user_id ) "
				+ "ON P.proc_id = F.proc_id AND E.user_name = '{0}' "
			+ "WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list) "
			+ "ORDER BY F.proc_name, U.user_name",
		SQL_LEGACY_SELECT_PROC_PERMS =
			"SELECT F.proc_name, U.user_name, IFNULL( R.parm_id, 'N', 'Y' ) AS \"function\", "
				+ "IFNULL( P.grantee, 'N', 'Y' ) AS executeauth "
			+ "FROM SYS.SYSPROCEDURE F "
			+ "JOIN SYS.SYSUSERPERMS U ON U.user_id = F.creator "
			+ "LEFT OUTER JOIN SYS.SYSPROCPARM R ON R.proc_id = F.proc_id AND R.parm_type = 4 "
			+ "LEFT OUTER JOIN ( SYS.SYSUSERPERMS E JOIN SYS.SYSPROCPERM P ON P.grantee = E.user_id ) "
				+ "ON P.proc_id = F.proc_id AND E.user_name = '{0}' "
			+ "WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list) "
			+ "ORDER BY F.proc_name, U.user_name";
	// permission result columns and the privilege bits they map to
	private static final int[]
		TABLE_PERM_COLS = new int[]
		{
			RSC_SELECT, RSC_INSERT, RSC_DELETE, RSC_UPDATE, RSC_ALTER,
				RSC_REFERENCES
		},
		// select, insert, delete, update, alter, references
		TABLE_PERM_PRIVS = new int[]
		{
			1, 2, 4, 8, 32, 16
		},
		VIEW_PERM_COLS = new int[]
		{
			RSC_SELECT, RSC_INSERT, RSC_DELETE, RSC_UPDATE
		},
		// select, insert, delete, update
		VIEW_PERM_PRIVS = new int[]
		{
			1, 2, 4, 8
		},
		PROC_PERM_COLS = new int[]
		{
			RSC_IS_FUNC, RSC_EXECUTE
		},
		// assigned to function, execute
		PROC_PERM_PRIVS = new int[]
		{
			16384, 8192
		};
	// SQL statement for getting the encrypted password for a user
	private static final String	SQL_SELECT_ENCRYPTED_PASSWORD =
			"SELECT password FROM SYS.SYSUSER WHERE user_name = '{0}'",
		SQL_LEGACY_SELECT_ENCRYPTED_PASSWORD =
			"SELECT password FROM SYS.SYSUSERPERM WHERE user_name = '{0}'";
	// SQL statement for getting the members of a group
	private static final String SQL_SELECT_MEMBERS =
		"SELECT M.user_name "
		+ "FROM SYS.SYSUSER M "
		+ "JOIN SYS.SYSGROUP G ON G.group_member = M.user_id "
		+ "JOIN SYS.SYSUSER U ON U.user_id = G.group_id "
		+ "WHERE U.user_name = '{0}' "
		+ "ORDER BY M.user_name",
		SQL_LEGACY_SELECT_MEMBERS =
		"SELECT M.user_name "
		+ "FROM SYS.SYSUSERPERMS M "
		+ "JOIN SYS.SYSGROUP G ON G.group_member = M.user_id "
		+ "JOIN SYS.SYSUSERPERMS U ON U.user_id = G.group_id "
		+ "WHERE U.user_name = '{0}' "
		+ "ORDER BY M.user_name";
	// SQL statement for getting the groups that a user belongs to
	private static final String
		SQL_SELECT_GROUPS =
			"SELECT M.user_name "
			+ "FROM SYS.SYSUSER M "
			+ "JOIN SYS.SYSGROUP G ON G.group_id = M.user_id "
			+ "JOIN SYS.SYSUSER U ON U.user_id = G.group_member "
			+ "WHERE U.user_name = '{0}' "
			+ "ORDER BY M.user_name",
		SQL_LEGACY_SELECT_GROUPS =
			"SELECT M.user_name "
			+ "FROM SYS.SYSUSERPERMS M "
			+ "JOIN SYS.SYSGROUP G ON G.group_id = M.user_id "
			+ "JOIN SYS.SYSUSERPERMS U ON U.user_id = G.group_member "
			+ "WHERE U.user_name = '{0}' "
			+ "ORDER BY M.user_name";
	// SQL statement for getting the options permanently set for a user
	private static final String
		SQL_SELECT_OPTIONS =
			"SELECT O.\"option\", O.setting FROM SYS.SYSOPTION O "
			+ "JOIN SYS.SYSUSER U ON U.user_id = O.user_id "
			+ "WHERE U.user_name = '{0}' "
			+ "ORDER BY O.\"option\"",
		SQL_LEGACY_SELECT_OPTIONS =
			"SELECT O.\"option\", O.setting FROM SYS.SYSOPTION O "
			+ "JOIN SYS.SYSUSERPERMS U ON U.user_id = O.user_id "
			+ "WHERE U.user_name = '{0}' "
			+ "ORDER BY O.\"option\"";
	// SQL statement for getting the SQLRemote replication statistics
	private static final String
		SQL_SELECT_REMOTE_STATUS =
			"SELECT R.next_send, R.time_sent, R.log_sent, R.confirm_sent, R.send_count, "
				+ "R.resend_count, R.time_received, R.log_received, R.confirm_received, "
				+ "R.receive_count, R.rereceive_count "
			+ "FROM SYS.SYSUSER U "
			+ "JOIN SYS.SYSREMOTEUSERS R ON R.user_name = U.user_name "
			+ "WHERE U.user_name = '{0}'",
		SQL_LEGACY_SELECT_REMOTE_STATUS =
			"SELECT R.next_send, R.time_sent, R.log_sent, R.confirm_sent, R.send_count, "
				+ "R.resend_count, R.time_received, R.log_received, R.confirm_received, "
				+ "R.receive_count, R.rereceive_count "
			+ "FROM SYS.SYSUSERPERMS U "
			+ "JOIN SYS.SYSREMOTEUSERS R ON R.user_name = U.user_name "
			+ "WHERE U.user_name = '{0}'";
	// SQL statement for permanently and temporarily setting an option for a user
	private static final String
		SQL_SET_OPTION = "SET OPTION \"{0}\".\"{1}\" = {2}",
		SQL_SET_TEMPORARY_OPTION = "SET TEMPORARY OPTION \"{0}\".\"{1}\" = {2}";
	// send times format
	private static final DateFormat TIME_FORMAT = new SimpleDateFormat( "HH:mm" );
	// user fields
	private long _id;
	/**
	 * Filled by load(SQLQuery) in result-set order.
	 */
	private BigDecimal _objectId;
	private String _name;
	private boolean _hasDBAAuthority;
	private boolean _hasResourceAuthority;
	private boolean _hasRemoteDBAAuthority;
	private boolean _hasBackupAuthority;
	private boolean _hasValidateAuthority;
	private boolean _isGroup;
	private boolean _isPublisher;
	private boolean _isConsolidated;
	private boolean _isRemote;
	private String _messageType;
	private String _address;
	private byte _sendFrequency;
	private Time _sendTime;
	private String _comment;
	// use accessor to use most-recent value
	private byte[] _encryptedPassword;
	// use accessor to use most-recent values
	private ArrayList<String> _members, _groups;
	// use accessor to use most-recent values
	private TreeMap<String, DatabaseOption> _options;
	// use accessor to use most-recent values
	private Timestamp _nextSend, _timeSent, _timeReceived;
	// use accessor to use most-recent values
	private BigDecimal _logSent, _confirmSent, _logReceived, _confirmReceived;
	// use accessor to use most-recent values
	private int _sendCount, _resendCount, _receiveCount, _rereceiveCount;
	// flag to determine if encrypted password has been loaded
	private boolean _isEncryptedPasswordLoaded;
	// flags to determine if members and groups have been loaded
	private boolean _areMembersLoaded, _areGroupsLoaded;
	// flag to determine if options have been loaded
	private boolean _areOptionsLoaded;
	// flag to determine if SQLRemote statistics have been loaded
	private boolean _areSQLRemoteStatisticsLoaded;
	// caches for cancelling modification
	private boolean _hasDBAAuthorityCache;
	private boolean _hasResourceAuthorityCache;
	private boolean _hasRemoteDBAAuthorityCache;
	private boolean _hasBackupAuthorityCache;
	private boolean _hasValidateAuthorityCache;
	private boolean _isGroupCache;
	private boolean _isPublisherCache;
	private boolean _isConsolidatedCache;
	private boolean _isRemoteCache;
	private String _messageTypeCache;
	private String _addressCache;
	private byte _sendFrequencyCache;
	private Time _sendTimeCache;
	private String _commentCache;
	// additions and removals for group membership
	private ArrayList<String> _membersAdded, _membersRemoved;
	// groups joined and left by this user
	private ArrayList<String> _groupsJoined, _groupsLeft;
	// new password to set on create or alter
	private String _password;
	// flag indicating password was modified
	private boolean _isPasswordModified;
	// external logins for this user
	private ExternalLoginSet _externalLogins;
	// SQL Remote subscriptions for this user
	private SQLRemoteSubscriptionSet _subscriptions;
	
	/**	Creates a new user for the specified database. No default values initialized. */
	public User( Database database )
	{
		super( database );
	}
	
	/**	Returns the user ID. */
	public long getId()
	{
		// Returns 0 until the user has been loaded.
		if( !_isLoaded ) return 0;
		
		return _id;
	}
	
	/**	Returns the SQL object ID. */
	public BigDecimal getObjectId()
	{
		// BigDecimal.ZERO until loaded.
		if( !_isLoaded ) return BigDecimal.ZERO;
		
		return _objectId;
	}

	/**	Returns the name of the user. */
	public String getName()
	{
		return _name;
	}

	/**	Sets the name of the user. */
	public void setName( String name )
	{
		// The name is the lookup key for every query, so it can be set only before the user is
		// loaded.
		if( _isLoaded ) return;
		
		_name = name;
	}
	
	/**	Returns true if the user has DBA authority. */
	public boolean hasDBAAuthority()
	{
		return _hasDBAAuthority;
	}
	
	/**	Sets whether or not the user has DBA authority. */
	public void setDBAAuthority( boolean value )
	{
		_hasDBAAuthority = value;
	}
	
	/**	Returns true if the user has RESOURCE authority. */
	public boolean hasResourceAuthority()
	{
		return _hasResourceAuthority;
	}
	
	/**	Sets whether or not the user has RESOURCE authority. */
	public void setResourceAuthority( boolean value )
	{
		_hasResourceAuthority = value;
	}
	
	/**	Returns true if the user has REMOTE DBA authority. */
	public boolean hasRemoteDBAAuthority()
	{
		return _hasRemoteDBAAuthority;
	}
	
	/**	Sets whether or not the user has REMOTE DBA authority. */
	public void setRemoteDBAAuthority( boolean value )
	{
		_hasRemoteDBAAuthority = value;
	}
	
	/**	Returns true if the user has BACKUP authority. */
	public boolean hasBackupAuthority()
	{
		return _hasBackupAuthority;
	}
	
	/**	Sets whether or not the user has BACKUP authority. */
	public void setBackupAuthority( boolean value )
	{
		_hasBackupAuthority = value;
	}
	
	/**	Returns true if the user has VALIDATE authority. */
	public boolean hasValidateAuthority()
	{
		return _hasValidateAuthority;
	}
	
	/**	Sets whether or not the user has VALIDATE authority. */
	public void setValidateAuthority( boolean value )
	{
		_hasValidateAuthority = value;
	}

	/**	Returns true if the user is a group. */
	public boolean isGroup()
	{
		return _isGroup;
	}
	
	/**	Sets whether or not the user is a group. */
	public void setGroup( boolean value )
	{
		_isGroup = value;
	}
	
	/**	Returns true if the user is a publisher. */
	public boolean isPublisher()
	{
		return _isPublisher;
	}
	
	/**	Sets whether or not the user is a publisher. */
	public void setPublisher( boolean value )
	{
		_isPublisher = value;
	}
	
	/**	Returns true if the user is a consolidated subscriber. */
	public boolean isConsolidated()
	{
		return _isConsolidated;
	}
	
	/**	Sets whether or not the user is a consolidated subscriber. */
	public void setConsolidated( boolean value )
	{
		_isConsolidated = value;
	}
	
	/**	Returns true if the user is a remote subscriber. */
	public boolean isRemote()
	{
		return _isRemote;
	}
	
	/**	Sets whether or not the user is a remote subscriber. */
	public void setRemote( boolean value )
	{
		_isRemote = value;
	}
	
	/**	Returns the message type for the user if subscriber. */
	public String getMessageType()
	{
		return _messageType;
	}
	
	/**	Sets the message type for the user if a subscriber. */
	public void setMessageType( String messageType )
	{
		_messageType = messageType;
	}
	
	/**	Returns the address for the user if a subscriber. */
	public String getAddress()
	{
		return _address;
	}

	/**	Sets the address for the user if a subscriber. */
	public void setAddress( String address )
	{
		_address = address;
	}
	
	/**	Returns the send frequency code for the user if a subscriber. */
	public byte getSendFrequency()
	{
		return _sendFrequency;
	}
	
	/**	Sets the send frequency code for the user if a subscriber. */
	public void setSendFrequency( byte frequency )
	{
		_sendFrequency = frequency;
	}

	/**	Returns the send time for the user if a subscriber. */
	public Time getSendTime()
	{
		return _sendTime;
	}
	
	/**	Sets the send time for the user if a subscriber. */
	public void setSendTime( Time time )
	{
		_sendTime = time;
	}

	/**	Returns the comment for the user. */
	public String getComment()
	{
		return _comment;
	}

	/**	Sets the comment for the user. */
	public void setComment( String comment )
	{
		_comment = comment;
	}
	
	/**	Returns the encrypted password for the user. */
	public byte[] getEncryptedPassword( boolean reload ) throws SAException
	{
		// Queries only for a loaded user, and only once unless reload is true. Otherwise it
		// returns the value last set or loaded.
		if( _isLoaded && ( !_isEncryptedPasswordLoaded || reload ) )
		{
			_loadEncryptedPassword();
		}
		return _encryptedPassword;
	}

	/**	Sets the encrypted password for the user. */
	public void setEncryptedPassword( byte[] password )
	{
		if( password == null )
		{
			_encryptedPassword = null;
		}
		else
		{
			// make a copy of the password, if there is one
			int length = password.length;
			// The copy keeps later changes to the caller's array from altering this user.
			_encryptedPassword = new byte[length];
			System.arraycopy( password, 0, _encryptedPassword, 0, length );
		}
	}
	
	/**	Returns the members of this group user. */
	public ArrayList<String> getMembers( boolean reload ) throws SAException
	{
		if( _isLoaded && ( !_areMembersLoaded || reload ) )
		{
			_loadMembers();
		}
		return _members;
	}
	
	/**
	 *	Sets the members of this group user.
	 *
	 *	@param	members	an ArrayList of Strings
	 */
	public void setMembers( ArrayList<String> members )
	{
		// A loaded user reads its members from the database; this only supplies the list for a
		// user not yet created.
		if( _isLoaded ) return;
		
		_members = members;
	}
	
	/**	Returns members added for group. */
	public ArrayList<String> getMembersAdded()
	{
		// Added and removed members are edit deltas applied by doModify, and they exist only for a
		// loaded user.
		if( !_isLoaded ) return null;
		
		return _membersAdded;
	}
	
	/**	Sets members added for group. */
	public void setMembersAdded( ArrayList<String> membersAdded )
	{
		if( !_isLoaded ) return;
		
		_membersAdded = membersAdded;
	}
	
	/**	Returns members removed from group. */
	public ArrayList<String> getMembersRemoved()
	{
		if( !_isLoaded ) return null;
		
		return _membersRemoved;
	}
	
	/**	Sets members removed from group. */
	public void setMembersRemoved( ArrayList<String> membersRemoved )
	{
		if( !_isLoaded ) return;
		
		_membersRemoved = membersRemoved;
	}

	/**	Returns the groups that this user belongs to. */
	public ArrayList<String> getGroups( boolean reload ) throws SAException
	{
		if( _isLoaded && ( !_areGroupsLoaded || reload ) )
		{
			_loadGroups();
		}
		return _groups;
	}
	
	/**
	 *	Sets the groups that this user belongs to.
	 *
	 *	@param	groups	an ArrayList of Strings
	 */
	public void setGroups( ArrayList<String> groups )
	{
		if( _isLoaded ) return;
		
		_groups = groups;
	}
	
	/**	Returns groups joined. */
	public ArrayList<String> getGroupsJoined()
	{
		if( !_isLoaded ) return null;
		
		return _groupsJoined;
	}
	
	/**	Sets groups joined. */
	public void setGroupsJoined( ArrayList<String> groupsJoined )
	{
		if( !_isLoaded ) return;
		
		_groupsJoined = groupsJoined;
	}
	
	/**	Returns groups left. */
	public ArrayList<String> getGroupsLeft()
	{
		if( !_isLoaded ) return null;
		
		return _groupsLeft;
	}
	
	/**	Sets groups left. */
	public void setGroupsLeft( ArrayList<String> groupsLeft )
	{
		if( !_isLoaded ) return;
		
		_groupsLeft = groupsLeft;
	}

	/**	Returns a Collection of all current permanent options set for this user. */
	public Collection<DatabaseOption> getOptions( boolean reload ) throws SAException
	{
		// Loads once, or again when reload is true. The returned collection is a view of the map.
		if( _isLoaded && ( !_areOptionsLoaded || reload ) )
		{
			_loadOptions();
		}
		return _options.values();
	}
	
	/**	Returns the database option for the name specified. */
	public DatabaseOption getOption( String name ) throws SAException
	{
		// Loads only once, so a changed value is seen only after getOptions(true) or load.
		if( _isLoaded && !_areOptionsLoaded )
		{
			_loadOptions();
		}
		return _options.get( name );
	}

	/**	Sets the value of an option for this user. */
	public void setOption( DatabaseOption option, boolean permanent ) throws SAException
	{
		// The statement runs first. The cached map changes only if it succeeded, and only for
		// permanent settings, since the map mirrors the stored options.
		_executeSetOption( option.getName(), option.getValue(), permanent );
		
		if( permanent )
		{
			_options.put( option.getName(), option );
		}
	}
	
	/**	Removes an option for this user. */
	public void removeOption( DatabaseOption option, boolean permanent ) throws SAException
	{
		// A null value makes _executeSetOption emit an empty right-hand side.
		_executeSetOption( option.getName(), null, permanent );

		if( permanent )
		{
			_options.remove( option.getName() );
		}
	}
	
	/**	Loads the most recent SQLRemote Statistics. */
	public void refreshSQLRemoteStatistics() throws SAException
	{
		// Queries every time, even for a user that is not loaded.
		_loadSQLRemoteStatistics();
	}
	
	/**	Returns the next scheduled SQLRemote replication time. */
	public Timestamp getNextSend() throws SAException
	{
		// All statistics getters share one lazy load; refreshSQLRemoteStatistics is the way to get
		// newer values.
		if( _isLoaded && !_areSQLRemoteStatisticsLoaded )
		{
			_loadSQLRemoteStatistics();
		}
		return _nextSend;
	}
	
	/**	Returns the time of the last SQLRemote replication send. */
	public Timestamp getTimeSent() throws SAException
	{
		if( _isLoaded && !_areSQLRemoteStatisticsLoaded )
		{
			_loadSQLRemoteStatistics();
		}
		return _timeSent;
	}
	
	/**	Returns the log_sent SQLRemote statistic. */
	public BigDecimal getLogSent() throws SAException
	{
		if( _isLoaded && !_areSQLRemoteStatisticsLoaded )
		{
			_loadSQLRemoteStatistics();
		}
		return _logSent;
	}
	
	/**	Returns the confirm_sent SQLRemote statistic. */
	public BigDecimal getConfirmSent() throws SAException
	{
		if( _isLoaded && !_areSQLRemoteStatisticsLoaded )
		{
			_loadSQLRemoteStatistics();
		}
		
		return _confirmSent;
	}
	
	/**	Returns the number of times SQLRemote replications have been sent. */
	public int getSendCount() throws SAException
	{
		if( _isLoaded && !_areSQLRemoteStatisticsLoaded )
		{
			_loadSQLRemoteStatistics();
		}
		return _sendCount;
	}
	
	/**	Returns the number of times SQLRemote replications have been resent. */
	public int getResendCount() throws SAException
	{
		if( _isLoaded && !_areSQLRemoteStatisticsLoaded )
		{
			_loadSQLRemoteStatistics();
		}
		return _resendCount;
	}
	
	/**	Returns the time of the last SQLRemote replication received. */
	public Timestamp getTimeReceived() throws SAException
	{
		if( _isLoaded && !_areSQLRemoteStatisticsLoaded )
		{
			_loadSQLRemoteStatistics();
		}
		return _timeReceived;
	}
	
	/**	Returns the log_received SQLRemote statistic. */
	public BigDecimal getLogReceived() throws SAException
	{
		if( _isLoaded && !_areSQLRemoteStatisticsLoaded )
		{
			_loadSQLRemoteStatistics();
		}
		return _logReceived;
	}
	
	/**	Returns the confirm_received SQLRemote statistic. */
	public BigDecimal getConfirmReceived() throws SAException
	{
		if( _isLoaded && !_areSQLRemoteStatisticsLoaded )
		{
			_loadSQLRemoteStatistics();
		}
		return _confirmReceived;
	}
	
	/**	Returns the number of times SQLRemote replications have been received. */
	public int getReceiveCount() throws SAException
	{
		if( _isLoaded && !_areSQLRemoteStatisticsLoaded )
		{
			_loadSQLRemoteStatistics();
		}
		return _receiveCount;
	}
	
	/**	Returns the number of times SQLRemote replications have been re-received. */
	public int getRereceiveCount() throws SAException
	{
		if( _isLoaded && !_areSQLRemoteStatisticsLoaded )
		{
			_loadSQLRemoteStatistics();
		}
		return _rereceiveCount;
	}

	/**	Sets the password to the string provided. */
	public void setPassword( String password )
	{
		_password = password;
		// The next doModify issues GRANT CONNECT with this password.
		_isPasswordModified = true;
	}

	/**	Returns the external login set that contains external login information for this user. */
	public ExternalLoginSet getExternalLogins()
	{
		// Created on first use and reused afterwards.
		if( _externalLogins != null ) return _externalLogins;
		_externalLogins = new ExternalLoginSet( _database, this );
		return _externalLogins;
	}
	
	/**	Returns the SQL Remote subscription set that contains subscription information for this user. */
	public SQLRemoteSubscriptionSet getSubscriptions()
	{
		if( _subscriptions != null ) return _subscriptions;
		_subscriptions = new SQLRemoteSubscriptionSet( _database, this );
		return _subscriptions;
	}
	
	/**	Returns the table permissions assigned to this user. */
	public Vector<Permission> getTablePermissions() throws SAException
	{
		SQLQuery resultSet = createQuery();
		char c;
		String owner, grantee;
		int allowed, allowedGrantable;
		// a place to put the return value
		Vector<Permission> result = new Vector<Permission>();

		// The permission join is an outer join, so every table whose creator is not in
		// dbx_filter_list yields a row, including tables with no grant to this user. Each row
		// becomes one Permission.
		try
		{
			// run the query
			resultSet.open( MessageText.format( _database.isLegacy() ? SQL_LEGACY_SELECT_TABLE_PERMS : SQL_SELECT_TABLE_PERMS,
				new Object[] { prepareString( _name ) } ) );

			// process result
			while( resultSet.next() )
			{
				// get the table name and its owner
				owner = resultSet.getString( RSC_NAME );
				// The first column (table name) goes into owner and the second (creator's user
				// name) into grantee. They are passed to Permission in that order, with this
				// user's name third.
				grantee = resultSet.getString( RSC_OWNER );

				// get the permissions
				allowed = allowedGrantable = 0;
				// Columns and bits are parallel arrays, so TABLE_PERM_COLS[i] pairs with
				// TABLE_PERM_PRIVS[i]; alter maps to 32 and references to 16 despite their column
				// order. The 63 passed to Permission below is the sum of all six bits,
				// 1+2+4+8+16+32.
				for( int i = 0; i < TABLE_PERM_COLS.length; i++ )
				{
					c = resultSet.getChar( TABLE_PERM_COLS[i] );
					// 'G' implies 'Y', so a grantable privilege is also counted as allowed.
					// Example: select 'G' and update 'Y' give allowed 1|8 = 9 and allowedGrantable
					// 1.
					if( c == 'Y' || c == 'G' )
					{
						allowed |= TABLE_PERM_PRIVS[i];
					}
					if( c == 'G' )
					{
						allowedGrantable |= TABLE_PERM_PRIVS[i];
					}
				}

				// save the permission
				result.add( new Permission( owner, grantee, _name, allowed, allowedGrantable, 63 ) );
			}
		}
		finally
		{
			resultSet.close();
		}

		// return the result
		return result;
	}
	
	/**	Returns the view permissions assigned to this user. */
	public Vector<Permission> getViewPermissions() throws SAException
	{
		SQLQuery resultSet = createQuery();
		char c;
		String owner, grantee;
		int allowed, allowedGrantable;
		// a place to put the return value
		Vector<Permission> result = new Vector<Permission>();
		
		try
		{
			// run the query
			resultSet.open( MessageText.format( _database.isLegacy() ? SQL_LEGACY_SELECT_VIEW_PERMS : SQL_SELECT_VIEW_PERMS,
				new Object[] { prepareString( _name ) } ) );
			
			// process result
			while( resultSet.next() )
			{
				// get the view name and its owner
				owner = resultSet.getString( RSC_NAME );
				grantee = resultSet.getString( RSC_OWNER );
				
				// get the permissions
				allowed = allowedGrantable = 0;
				// Same scheme as for tables with four bits; the 15 passed to Permission below is
				// 1+2+4+8.
				for( int i = 0; i < VIEW_PERM_COLS.length; i++ )
				{
					c = resultSet.getChar( VIEW_PERM_COLS[i] );
					if( c == 'Y' || c == 'G' )
					{
						allowed |= VIEW_PERM_PRIVS[i];
					}
					if( c == 'G' )
					{
						allowedGrantable |= VIEW_PERM_PRIVS[i];
					}
				}
				
				// save the permission
				result.add( new Permission( owner, grantee, _name, allowed, allowedGrantable, 15 ) );
			}
		}
		finally
		{
			resultSet.close();
		}
		
		// return the result
		return result;
	}
	
	/**	Returns the procedure permissions assigned to this user. */
	public Vector<Permission> getProcedurePermissions() throws SAException
	{
		SQLQuery resultSet = createQuery();
		char c;
		String owner, grantee;
		int allowed, allowedGrantable;
		// a place to put the return value
		Vector<Permission> result = new Vector<Permission>();
		
		try
		{
			// run the query
			resultSet.open( MessageText.format( _database.isLegacy() ? SQL_LEGACY_SELECT_PROC_PERMS : SQL_SELECT_PROC_PERMS,
				new Object[] { prepareString( _name ) } ) );
			
			// process result
			while( resultSet.next() )
			{
				// get the procedure name and its owner
				owner = resultSet.getString( RSC_NAME );
				grantee = resultSet.getString( RSC_OWNER );
				
				// get the permissions
				allowed = allowedGrantable = 0;
				// The function column is 'Y' when the procedure has a SYSPROCPARM row with
				// parm_type 4. The execute column is 'Y' when this user holds a SYSPROCPERM row
				// for the procedure.
				for( int i = 0; i < PROC_PERM_COLS.length; i++ )
				{
					c = resultSet.getChar( PROC_PERM_COLS[i] );
					// Both procedure columns hold only 'Y' or 'N' from IFNULL, so there is no
					// grantable state and allowedGrantable stays 0. The function flag sets 16384
					// and execute sets 8192; only 8192 is passed to Permission as the last
					// argument.
					if( c == 'Y' )
					{
						allowed |= PROC_PERM_PRIVS[i];
					}
				}
				
				// save the permission
				result.add( new Permission( owner, grantee, _name, allowed, allowedGrantable, 8192 ) );
			}
		}
		finally
		{
			resultSet.close();
		}
		
		// return the result
		return result;
	}
	/**	Loads the current state of the user from the database. */
	public void load() throws SAException
	{
		SQLQuery resultSet = createQuery();
		
		try
		{
			// Looks the user up by its current name.
			resultSet.open( UserSet.getQueryStatement( _database, _name, (byte)0 ) );
			resultSet.next();
			load( resultSet );
		}
		finally
		{
			resultSet.close();
		}
	}

	/**	Loads the current state of the user based on the ResultSet supplied. */
	public void load( SQLQuery resultSet ) throws SAException
	{
		// Columns are read by position and must match the select list from
		// UserSet.getQueryStatement.
		_id = resultSet.getLong( 1 );
		_objectId = resultSet.getBigDecimal( 2 );
		_name = resultSet.getString( 3 );
		_hasDBAAuthority = resultSet.isYes( 4 );
		_hasResourceAuthority = resultSet.isYes( 5 );
		_hasRemoteDBAAuthority = resultSet.isYes( 6 );
		_hasBackupAuthority = resultSet.isYes( 7 );
		_hasValidateAuthority = resultSet.isYes( 8 );
		_isGroup = resultSet.isYes( 9 );
		_isPublisher = resultSet.isYes( 10 );
		// 'Y' marks a consolidated subscriber and 'N' a remote one; 0 and any other value mean
		// neither.
		char consolType = resultSet.getChar( 11 );
		_messageType = resultSet.getString( 12 );
		_address = resultSet.getString( 13 );
		char frequency = resultSet.getChar( 14 );
		_sendTime = resultSet.getTime( 15 );
		_comment = resultSet.getString( 16 );
		// set consolidated and remote
		switch( consolType )
		{
			case 0:
				_isConsolidated = _isRemote = false;
				break;
			case 'N':
				_isConsolidated = false;
				_isRemote = true;
				break;
			case 'Y':
				_isConsolidated = true;
				_isRemote = false;
				break;
			default:
				_isConsolidated = _isRemote = false;
				break;
		}
		// set send frequency
		_sendFrequency = _getSendFrequencyId( frequency );
		// reset the caches
		_isLoaded = true;
		// Clearing these flags makes the next accessor re-query the encrypted password, members,
		// groups, options and remote statistics instead of serving values from before this load.
		_isEncryptedPasswordLoaded = false;
		_areMembersLoaded = _areGroupsLoaded = false;
		_areOptionsLoaded = false;
		_areSQLRemoteStatisticsLoaded = false;
	}
	
	/**	Builds and executes a query to create this object in the database. */
	public void create() throws SAException
	{
		// GRANT CONNECT runs first because every later statement names the user it creates, and
		// canOmit false builds each statement from the full current state. The final load fills in
		// the ids and marks the object loaded.
		_executeGrantConnect( false );
		_executeGrantGroupAndAuthorities( false );
		_executeGrantPublish( false );
		_executeGrantConsolidateOrRemote( false );
		_executeGrantMember( false );
		_executeGrantMembership( false );
		_executeSetComment( false );
		
		// now reload the state of this user from the database
		load();
	}
	
	/**	Cache current values in case of a cancel. */
	public void beginModify()
	{
		// Snapshot of the editable fields. The grant and revoke steps compare current values
		// against it to decide what to send, and cancelModify restores from it.
		_hasDBAAuthorityCache = _hasDBAAuthority;
		_hasResourceAuthorityCache = _hasResourceAuthority;
		_hasRemoteDBAAuthorityCache = _hasRemoteDBAAuthority;
		_hasBackupAuthorityCache = _hasBackupAuthority;
		_hasValidateAuthorityCache = _hasValidateAuthority;
		_isGroupCache = _isGroup;
		_isPublisherCache = _isPublisher;
		_isConsolidatedCache = _isConsolidated;
		_isRemoteCache = _isRemote;
		_messageTypeCache = _messageType;
		_addressCache = _address;
		_sendFrequencyCache = _sendFrequency;
		// Time is mutable, so the snapshot is a clone rather than a shared reference.
		_sendTimeCache = ( _sendTime != null ) ? (Time)_sendTime.clone() : null;
		_commentCache = _comment;
		// set members and groups to null
		_membersAdded = _membersRemoved = null;
		// Membership deltas start empty for each edit. Callers fill them through the setters
		// between beginModify and doModify.
		_groupsJoined = _groupsLeft = null;
	}
	
	/**	Builds and executes a query to revoke and grant authorities for the user. */
	public boolean doModify() throws SAException
	{
		// execute the statements
		boolean doNotReloadUser = true;
		// Each step returns true only when it ran a statement. Because &= with a negation never
		// short-circuits, every step runs in order, and the user is reloaded only when at least
		// one statement ran.
		doNotReloadUser &= !_executeGrantConnect( true );
		// Revocations run before the matching grants. Each step updates its cache only after its
		// statement succeeds, so if a later step throws, the caches already describe what the
		// database received.
		doNotReloadUser &= !_executeRevokeGroupAndAuthorities();
		doNotReloadUser &= !_executeGrantGroupAndAuthorities( true );
		doNotReloadUser &= !_executeRevokePublish();
		doNotReloadUser &= !_executeGrantPublish( true );
		doNotReloadUser &= !_executeRevokeConsolidateOrRemote();
		doNotReloadUser &= !_executeGrantConsolidateOrRemote( true );
		doNotReloadUser &= !_executeRevokeMember();
		doNotReloadUser &= !_executeGrantMember( true );
		doNotReloadUser &= !_executeRevokeMembership();
		doNotReloadUser &= !_executeGrantMembership( true );
		doNotReloadUser &= !_executeSetComment( true );
		
		// reload the user
		if( doNotReloadUser ) return false;
		
		// Re-reads the user from the database, which also resets the lazy-load flags.
		load();
		return true;
	}
	
	/**	Cancel modified values. */
	public void cancelModify()
	{
		// Each statement doModify managed to run has refreshed its cache. After a partial failure
		// this restores the fields to what was applied, not to the snapshot taken by beginModify.
		_hasDBAAuthority = _hasDBAAuthorityCache;
		_hasResourceAuthority = _hasResourceAuthorityCache;
		_hasRemoteDBAAuthority = _hasRemoteDBAAuthorityCache;
		_hasBackupAuthority = _hasBackupAuthorityCache;
		_hasValidateAuthority = _hasValidateAuthorityCache;
		_isGroup = _isGroupCache;
		_isPublisher = _isPublisherCache;
		_isConsolidated = _isConsolidatedCache;
		_isRemote = _isRemoteCache;
		_messageType = _messageTypeCache;
		_address = _addressCache;
		_sendFrequency = _sendFrequencyCache;
		_sendTime = _sendTimeCache;
		_comment = _commentCache;
		// set members and groups to null
		_membersAdded = _membersRemoved = null;
		_groupsJoined = _groupsLeft = null;
	}
	
	/**	Builds and executes a query to drop this object from the database. */
	public void delete() throws SAException
	{
		// The user is dropped by revoking CONNECT.
		_executeRevokeConnect();
	}
	
	/**	Returns a duplicate of this user. */
	public User duplicate() throws SAException
	{
		User result = new User( _database );
		
		// These setters take effect because the new User is not loaded; setName, setMembers and
		// setGroups are ignored on a loaded object.
		result.setName( _name );
		result.setDBAAuthority( _hasDBAAuthority );
		result.setResourceAuthority( _hasResourceAuthority );
		result.setRemoteDBAAuthority( _hasRemoteDBAAuthority );
		result.setBackupAuthority( _hasBackupAuthority );
		result.setValidateAuthority( _hasValidateAuthority );
		result.setGroup( _isGroup );
		result.setPublisher( _isPublisher );
		result.setConsolidated( _isConsolidated );
		result.setRemote( _isRemote );
		result.setMessageType( _messageType );
		result.setAddress( _address );
		result.setSendFrequency( _sendFrequency );
		result.setSendTime( _sendTime );
		result.setComment( _comment );
		// setEncryptedPassword copies the array. The member and group lists are handed over as the
		// same instances.
		result.setEncryptedPassword( getEncryptedPassword( false ) );
		result.setMembers( getMembers( false ) );
		result.setGroups( getGroups( false ) );
		
		return result;
	}
	
	/**	Returns a SQL script that could be used to recreate this user. */
	public String getScript() throws SAException
	{
		// Same statements and order as create, with canOmit false so nothing is skipped as
		// unchanged.
		return SQLAnyUtils.buildScript( new String[] {
			_getGrantConnectStatement( false ), _getGrantGroupAndAuthoritiesStatement( false ),
			_getGrantPublishStatement( false ), _getGrantConsolidateOrRemoteStatement( false ),
			_getGrantMemberStatement( false ), _getGrantMembershipStatement( false ),
			_getSetCommentStatement( false )
		} );
	}
	
	/**	Retrieves the code for the frequency specified in send_frequency. */
	private byte _getSendFrequencyId( char frequency )
	{
		// 0 and any unrecognised character map to NONE.
		switch( frequency )
		{
			case 0: return NONE;
			case 'A': return ALWAYS;
			case 'P': return PERIODICALLY;
			case 'D': return DAILY;
			default: return NONE;
		}
	}
	
	/**	Loads the encrypted password from the database and stores it. */
	private void _loadEncryptedPassword() throws SAException
	{
		SQLQuery resultSet = createQuery();
		String stmt = MessageText.format( _database.isLegacy() ? SQL_LEGACY_SELECT_ENCRYPTED_PASSWORD : SQL_SELECT_ENCRYPTED_PASSWORD,
			new Object[] { prepareString( _name ) } );
		
		try
		{
			// run query
			resultSet.open( stmt );
			resultSet.next();
			
			_encryptedPassword = resultSet.getBytes( 1 );
		}
		finally
		{
			resultSet.close();
		}
		
		// The flag is set only after the query succeeded, so a failure is retried on the next
		// access.
		_isEncryptedPasswordLoaded = true;
	}
	
	/**	Loads the members of this group user. */
	private void _loadMembers() throws SAException
	{
		SQLQuery resultSet = createQuery();
		String stmt = MessageText.format( _database.isLegacy() ? SQL_LEGACY_SELECT_MEMBERS : SQL_SELECT_MEMBERS,
			new Object[] { prepareString( _name ) } );
		String memberName;
		
		// The list is replaced before querying. If the query throws, the flag stays false and the
		// next access queries again.
		_members = new ArrayList<String>();
		
		try
		{
			resultSet.open( stmt );
			
			while( resultSet.next() )
			{
				memberName = resultSet.getString( 1 );
				_members.add( memberName );
			}
		}
		finally
		{
			resultSet.close();
		}
		
		_areMembersLoaded = true;
	}
	
	/**	Loads the groups that this user belongs to. */
	private void _loadGroups() throws SAException
	{
		SQLQuery resultSet = createQuery();
		String stmt = MessageText.format( _database.isLegacy() ? SQL_LEGACY_SELECT_GROUPS : SQL_SELECT_GROUPS,
			new Object[] { prepareString( _name ) } );
		String groupName;
		
		_groups = new ArrayList<String>();
		
		try
		{
			resultSet.open( stmt );
			
			while( resultSet.next() )
			{
				groupName = resultSet.getString( 1 );
				_groups.add( groupName );
			}
		}
		finally
		{
			resultSet.close();
		}
		
		_areGroupsLoaded = true;
	}
	
	/**	Loads database options for this user. */
	private void _loadOptions() throws SAException
	{
		SQLQuery resultSet = createQuery();
		String stmt = MessageText.format( _database.isLegacy() ? SQL_LEGACY_SELECT_OPTIONS : SQL_SELECT_OPTIONS,
			new Object[] { prepareString( _name ) } );
		String optionName;
		DatabaseOption option;
		PredefinedOption pOption;
		
		// A fresh map, ordered by DatabaseOptionComparator, replaces the old one on each load.
		_options = new TreeMap<String, DatabaseOption>( new DatabaseOptionComparator() );
		
		try
		{
			resultSet.open( stmt );
			
			while( resultSet.next() )
			{
				optionName = resultSet.getString( 1 );
				
				// look for special case options
				if( ( pOption = PredefinedOption.getOption( optionName ) ) != null )
				{
					// Known options take their default and flags from PredefinedOption. Any other
					// name is treated as user-defined with an empty default.
					option = new DatabaseOption( this, optionName, resultSet.getString( 2 ),
						pOption.defaultValue, pOption.isPublicOnly, pOption.isDBAOnly, pOption.flags );
				}
				else
				{
					// this is a user defined option
					option = new DatabaseOption( this, optionName, resultSet.getString( 2 ), "", false, false, 2 );
				}
				
				// A later row with the same name replaces the earlier entry.
				_options.put( optionName, option );
			}
		}
		finally
		{
			resultSet.close();
		}
		
		_areOptionsLoaded = true;
	}
	
	/**	Queries the database for current SQLRemote replication statistics. */
	private void _loadSQLRemoteStatistics() throws SAException
	{
		SQLQuery resultSet = createQuery();
		String stmt = MessageText.format( _database.isLegacy() ? SQL_LEGACY_SELECT_REMOTE_STATUS : SQL_SELECT_REMOTE_STATUS,
			new Object[] { prepareString( _name ) } );

		try
		{
			resultSet.open( stmt );
			
			// Only the last row is kept. With no row, the fields keep their previous values (null
			// or 0 at first) and the loaded flag is still set.
			while( resultSet.next() )
			{
				_nextSend = resultSet.getTimestamp( 1 );
				_timeSent = resultSet.getTimestamp( 2 );
				_logSent = resultSet.getBigDecimal( 3 );
				_confirmSent = resultSet.getBigDecimal( 4 );
				_sendCount = resultSet.getInt( 5 );
				_resendCount = resultSet.getInt( 6 );
				_timeReceived = resultSet.getTimestamp( 7 );
				_logReceived = resultSet.getBigDecimal( 8 );
				_confirmReceived = resultSet.getBigDecimal( 9 );
				_receiveCount = resultSet.getInt( 10 );
				_rereceiveCount = resultSet.getInt( 11 );
			}
		}
		finally
		{
			resultSet.close();
		}
		
		_areSQLRemoteStatisticsLoaded = true;
	}
	
	/**	Executes the grant connect statement for this user. */
	private boolean _executeGrantConnect( boolean canOmit ) throws SAException
	{
		String stmt = _getGrantConnectStatement( canOmit );
		// A null statement means nothing to do; returning false tells doModify this step needs no
		// reload.
		if( stmt == null ) return false;
		
		execute( stmt );
		
		// The modified flag is cleared only in the modify path and only after the statement ran,
		// so a failed GRANT CONNECT is tried again by the next doModify.
		if( canOmit ) _isPasswordModified = false;
		
		return true;
	}
	
	/**	Returns the grant connect statement for this user. */
	private String _getGrantConnectStatement( boolean canOmit ) throws SAException
	{
		// check for whether or not it can be omitted
		if( canOmit && !_isPasswordModified ) return null;

		StringBuilder result = new StringBuilder( 128 );
		// For a loaded user this loads the stored encrypted password. For a new user it returns
		// whatever setEncryptedPassword supplied, which is how duplicate carries a password over.
		byte[] password = getEncryptedPassword( false );
		
		// grant connect
		result.append( "GRANT CONNECT TO " );
		result.append( quoteIdentifier( _name ) );
		
		// add the password if there is one
		if( ( !canOmit && _password != null ) || ( canOmit && _isPasswordModified && _password != null ) )
		{
			// A plain password from setPassword takes precedence. In the modify path only a
			// changed password reaches here; if it was changed to null, no IDENTIFIED BY clause is
			// added.
			result.append( " IDENTIFIED BY " );
			result.append( quoteString( _password ) );
		}
		else if( !canOmit && password != null )
		{
			// The stored encrypted form, written as a hex string, is emitted only when rebuilding
			// the whole user (create or getScript) without a plain password.
			result.append( " IDENTIFIED BY ENCRYPTED " );
			result.append( SQLAnyUtils.buildHexString( password ) );
		}

		return result.toString();
	}
	
	/**	Executes the grant group and authorities statement for this user. */
	private boolean _executeGrantGroupAndAuthorities( boolean canOmit ) throws SAException
	{
		String stmt = _getGrantGroupAndAuthoritiesStatement( canOmit );
		if( stmt == null ) return false;
		
		execute( stmt );
		
		// reflect changes in cache
		if( canOmit )
		{
			// Caches move only toward true here, for flags just granted. Revocations update them
			// in their own step.
			if( _isGroup && !_isGroupCache ) _isGroupCache = true;
			if( _hasDBAAuthority && !_hasDBAAuthorityCache ) _hasDBAAuthorityCache = true;
			if( _hasResourceAuthority && !_hasResourceAuthorityCache ) _hasResourceAuthorityCache = true;
			if( _hasRemoteDBAAuthority && !_hasRemoteDBAAuthorityCache ) _hasRemoteDBAAuthorityCache = true;
			if( _hasBackupAuthority && !_hasBackupAuthorityCache ) _hasBackupAuthorityCache = true;
			if( _hasValidateAuthority && !_hasValidateAuthorityCache ) _hasValidateAuthorityCache = true;
		}
		
		return true;
	}
	
	/**	Returns the grant group and authorities statement for this user. */
	private String _getGrantGroupAndAuthoritiesStatement( boolean canOmit )
	{
		// the new is group or given new auth, or we're not omitting
		if( !( canOmit || _isGroup || _hasDBAAuthority || _hasResourceAuthority || _hasRemoteDBAAuthority
			|| _hasBackupAuthority || _hasValidateAuthority ) ) return null;

		// see what we need to grant before executing
		int _isGroupGrant = ( _isGroup && !_isGroupCache ) ? 1 : 0;
		// A flag is granted only where it is set now and its cache is false. With the caches at
		// their default false, as on a User that never went through beginModify, create and
		// getScript grant every set flag.
		int _hasDBAAuthorityGrant = ( _hasDBAAuthority && !_hasDBAAuthorityCache ) ? 1 : 0;
		int _hasResourceAuthorityGrant = ( _hasResourceAuthority && !_hasResourceAuthorityCache ) ? 1 : 0;
		int _hasRemoteDBAAuthorityGrant = ( _hasRemoteDBAAuthority && !_hasRemoteDBAAuthorityCache ) ? 1 : 0;
		int _hasBackupAuthorityGrant = ( _hasBackupAuthority && !_hasBackupAuthorityCache ) ? 1 : 0;
		int _hasValidateAuthorityGrant = ( _hasValidateAuthority && !_hasValidateAuthorityCache ) ? 1 : 0;
		// return null if no grants to make
		if( _isGroupGrant == 0 && _hasDBAAuthorityGrant == 0 && _hasResourceAuthorityGrant == 0
			&& _hasRemoteDBAAuthorityGrant == 0 && _hasBackupAuthorityGrant == 0 && _hasValidateAuthorityGrant == 0 )
			return null;

		// Reaching here needs at least one pending grant; in the create path a user with no flags
		// set has already returned null.
		StringBuilder result = new StringBuilder( 128 );
		
		// group and/or authorities
		result.append( "GRANT" );
		if( _isGroupGrant != 0 ) result.append( " GROUP," );
		if( _hasDBAAuthorityGrant != 0 ) result.append( " DBA," );
		if( _hasResourceAuthorityGrant != 0 ) result.append( " RESOURCE," );
		if( _hasRemoteDBAAuthorityGrant != 0 ) result.append( " REMOTE DBA," );
		// BACKUP and VALIDATE are written only for a non-legacy database.
		if( !_database.isLegacy() && _hasBackupAuthorityGrant != 0 ) result.append( " BACKUP," );
		if( !_database.isLegacy() && _hasValidateAuthorityGrant != 0 ) result.append( " VALIDATE," );
		// Each keyword was appended with a trailing comma, and dropping the last character removes
		// the final one. Example: "GRANT GROUP, DBA," becomes "GRANT GROUP, DBA" before " TO " is
		// added.
		result.setLength( result.length() - 1 );
		
		// to user name
		result.append( " TO " );
		result.append( quoteIdentifier( _name ) );
		
		return result.toString();
	}

	/**	Executes the revocations of group and authorities for this user. */
	private boolean _executeRevokeGroupAndAuthorities() throws SAException
	{
		// see what we need to revoke before executing
		int _isGroupRevoke = ( !_isGroup && _isGroupCache ) ? 1 : 0;
		int _hasDBAAuthorityRevoke = ( !_hasDBAAuthority && _hasDBAAuthorityCache ) ? 1 : 0;
		int _hasResourceAuthorityRevoke = ( !_hasResourceAuthority && _hasResourceAuthorityCache ) ? 1 : 0;
		int _hasRemoteDBAAuthorityRevoke = ( !_hasRemoteDBAAuthority && _hasRemoteDBAAuthorityCache ) ? 1 : 0;
		int _hasBackupAuthorityRevoke = ( !_hasBackupAuthority && _hasBackupAuthorityCache ) ? 1 : 0;
		int _hasValidateAuthorityRevoke = ( !_hasValidateAuthority && _hasValidateAuthorityCache ) ? 1 : 0;
		// nothing to do if no grants to revoke
		if( _isGroupRevoke == 0 && _hasDBAAuthorityRevoke == 0 && _hasResourceAuthorityRevoke == 0
			&& _hasRemoteDBAAuthorityRevoke == 0 && _hasBackupAuthorityRevoke == 0
			&& _hasValidateAuthorityRevoke == 0 )
			return false;

		StringBuilder result = new StringBuilder( 128 );
		
		// group and/or authorities
		result.append( "REVOKE" );
		if( _isGroupRevoke != 0 ) result.append( " GROUP," );
		if( _hasDBAAuthorityRevoke != 0 ) result.append( " DBA," );
		if( _hasResourceAuthorityRevoke != 0 ) result.append( " RESOURCE," );
		if( _hasRemoteDBAAuthorityRevoke != 0 ) result.append( " REMOTE DBA," );
		if( _hasBackupAuthorityRevoke != 0 ) result.append( " BACKUP," );
		if( _hasValidateAuthorityRevoke != 0 ) result.append( " VALIDATE," );
		// Same trailing-comma trim as in the grant statement.
		result.setLength( result.length() - 1 );
		
		// from user name
		result.append( " FROM " );
		result.append( quoteIdentifier( _name ) );
		
		// execute query
		execute( result.toString() );
		
		// reflect changes in cache
		if( !_isGroup && _isGroupCache ) _isGroupCache = false;
		// Caches are cleared only after the REVOKE executed, so a failing statement leaves them
		// showing the flags as still held.
		if( !_hasDBAAuthority && _hasDBAAuthorityCache ) _hasDBAAuthorityCache = false;
		if( !_hasResourceAuthority && _hasResourceAuthorityCache ) _hasResourceAuthorityCache = false;
		if( !_hasRemoteDBAAuthority && _hasRemoteDBAAuthorityCache ) _hasRemoteDBAAuthorityCache = false;
		if( !_hasBackupAuthority && _hasBackupAuthorityCache ) _hasBackupAuthorityCache = false;
		if( !_hasValidateAuthority && _hasValidateAuthorityCache ) _hasValidateAuthorityCache = false;
		
		return true;
	}
	
	/**	Executes the grant publish statement for this user. */
	private boolean _executeGrantPublish( boolean canOmit ) throws SAException
	{
		String stmt = _getGrantPublishStatement( canOmit );
		if( stmt == null ) return false;
		
		execute( stmt );
		
		// reflect changes in cache
		if( canOmit ) _isPublisherCache = true;
		
		return true;
	}
	
	/**	Returns the grant publish statement for this user. */
	private String _getGrantPublishStatement( boolean canOmit )
	{
		// leave it out if not a publisher, or if publish has already been granted
		if( ( !canOmit && !_isPublisher ) || ( canOmit && ( !_isPublisher || _isPublisherCache ) ) ) return null;
		
		// Create and getScript emit this for any publisher; doModify emits it only when publish is
		// newly set.
		StringBuilder result = new StringBuilder( 128 );
		
		// grant publish
		result.append( "GRANT PUBLISH TO " );
		result.append( quoteIdentifier( _name ) );
		
		return result.toString();
	}

	/**	Revokes publish from this user. */
	private boolean _executeRevokePublish() throws SAException
	{
		// check for whether or not to revoke
		if( !_isPublisher && _isPublisherCache )
		{
			// revoke publish
			StringBuilder result = new StringBuilder( 128 );
			
			result.append( "REVOKE PUBLISH FROM " );
			result.append( quoteIdentifier( _name ) );
			
			// execute the statement
			execute( result.toString() );
			
			// reflect changes in cache
			_isPublisherCache = false;
			
			return true;
		}
		
		return false;
	}
	
	/**	Executes the remote or consolidate statement for this user. */
	private boolean _executeGrantConsolidateOrRemote( boolean canOmit ) throws SAException
	{
		String stmt = _getGrantConsolidateOrRemoteStatement( canOmit );
		if( stmt == null ) return false;
		
		execute( stmt );
		
		// reflect changes in cache
		if( canOmit )
		{
			// In the modify path every subscriber cache takes the values just granted. The send
			// time is cloned because Time is mutable.
			_isConsolidatedCache = _isConsolidated;
			_isRemoteCache = _isRemote;
			_messageTypeCache = _messageType;
			_addressCache = _address;
			_sendFrequencyCache = _sendFrequency;
			_sendTimeCache = ( _sendTime != null ) ? (Time)_sendTime.clone() : null;
		}
		
		return true;
	}
	
	/**	Returns the remote or consolidate statement for this user. */
	private String _getGrantConsolidateOrRemoteStatement( boolean canOmit )
	{
		// no need for statement if remote or consolidated and these are not changing
		if( ( !canOmit && !_isConsolidated && !_isRemote )
			|| ( canOmit && ( !_isConsolidated || _isConsolidatedCache ) && ( !_isRemote || _isRemoteCache )
				&& SQLAnyUtils.equals( _messageType, _messageTypeCache )
				&& SQLAnyUtils.equals( _address, _addressCache )
				&& _sendFrequency == _sendFrequencyCache
				&& SQLAnyUtils.equals( _sendTime, _sendTimeCache ) ) )
			return null;
		
		// something has changed
		boolean somethingChanged = !( SQLAnyUtils.equals( _messageType, _messageTypeCache )
			&& SQLAnyUtils.equals( _address, _addressCache )
			&& _sendFrequency == _sendFrequencyCache
			&& SQLAnyUtils.equals( _sendTime, _sendTimeCache ) );
		// Any change in message type, address, frequency or send time reissues the grant, even for
		// a user who already was consolidated or remote, so the new subscriber settings reach the
		// database.
		boolean grantConsolidate = ( _isConsolidated && ( !_isConsolidatedCache || somethingChanged ) );
		boolean grantRemote = ( _isRemote && ( !_isRemoteCache || somethingChanged ) );
		
		// Reached with nothing to grant when subscriber settings changed but neither flag is set.
		if( !grantConsolidate && !grantRemote ) return null;

		StringBuilder result = new StringBuilder( 128 );
		
		// grant
		result.append( "GRANT " );
		// Only one keyword is written. When both flags would be granted, CONSOLIDATE wins.
		result.append( grantConsolidate ? "CONSOLIDATE" : "REMOTE" );
		
		// to user_name
		result.append( " TO " );
		result.append( quoteIdentifier( _name ) );
		
		// type message_type
		result.append( " TYPE " );
		// The message type is written as an identifier, the address as a string literal.
		result.append( quoteIdentifier( _messageType ) );
		
		// address 'address_string'
		result.append( " ADDRESS " );
		result.append( quoteString( _address ) );
		
		// send every 'HH:MM'
		// send at 'HH:MM'
		switch( _sendFrequency )
		{
			// NONE and ALWAYS add no SEND clause; only PERIODICALLY and DAILY use the send time.
			case NONE: break;
			case ALWAYS:
				break;
			case PERIODICALLY:
				// The time is formatted as 24-hour HH:mm before quoting, so 13:05:30 becomes 13:05
				// with the seconds dropped.
				result.append( " SEND EVERY " );
				result.append( quoteString( TIME_FORMAT.format( _sendTime ) ) );
				break;
			case DAILY:
				result.append( " SEND AT " );
				result.append( quoteString( TIME_FORMAT.format( _sendTime ) ) );
				break;
		}

		return result.toString();
	}
	
	/**	Executes the revocations of remote or consolidate for this user. */
	private boolean _executeRevokeConsolidateOrRemote() throws SAException
	{
		// see what we need to revoke before executing
		boolean _isConsolidatedRevoke = ( !_isConsolidated && _isConsolidatedCache );
		boolean _isRemoteRevoke = ( !_isRemote && _isRemoteCache );
		// nothing to do if no grants to revoke
		if( !_isConsolidatedRevoke && !_isRemoteRevoke ) return false;

		StringBuilder result = new StringBuilder( 128 );
		
		// revoke
		result.append( "REVOKE " );
		// Only one keyword is written. When both flags were cleared, this revokes CONSOLIDATE.
		result.append( _isConsolidatedRevoke ? "CONSOLIDATE" : "REMOTE" );
		
		// from user name
		result.append( " FROM " );
		result.append( quoteIdentifier( _name ) );
		
		// execute query
		execute( result.toString() );
		
		// reflect changes in cache
		_isConsolidatedCache = _isConsolidated;
		_isRemoteCache = _isRemote;
		
		return true;
	}

	/**	Executes the grant member statement for this user (for group users). */
	private boolean _executeGrantMember( boolean canOmit ) throws SAException
	{
		String stmt = _getGrantMemberStatement( canOmit );
		if( stmt == null ) return false;
		
		execute( stmt );
		
		// reflect changes in cache
		if( canOmit ) _membersAdded = null;
		
		return true;
	}
	
	/**	Returns the grant member statement for this user (for group users). */
	private String _getGrantMemberStatement( boolean canOmit ) throws SAException
	{
		// we have no members to grant at this time
		ArrayList<String> members = getMembers( false );
		// Create and getScript grant every current member, while doModify grants only
		// _membersAdded. A null or empty list means no statement.
		if( ( !canOmit && ( members == null || members.size() == 0 ) )
			|| ( canOmit && ( _membersAdded == null || _membersAdded.size() == 0 ) ) )
			return null;
		
		// build list of members
		String recipients;
		if( !canOmit )
		{
			recipients = SQLAnyUtils.buildSQLIdentifierList( members );
		}
		else
		{
			recipients = SQLAnyUtils.buildSQLIdentifierList( _membersAdded );
		}

		StringBuilder result = new StringBuilder( 128 );
		
		// grant membership in group
		result.append( "GRANT MEMBERSHIP IN GROUP " );
		result.append( quoteIdentifier( _name ) );
		
		// to list of member names
		result.append( " TO " );
		result.append( recipients );
		
		return result.toString();
	}
	
	/**	Executes the revokes of members for this (group) user. */
	private boolean _executeRevokeMember() throws SAException
	{
		// see if we have a revoke
		if( _membersRemoved == null || _membersRemoved.size() == 0 ) return false;
		
		// All removed members are revoked in one statement. The list is cleared only after it
		// executed, so a retry after a failure repeats the revoke.
		StringBuilder result = new StringBuilder( 128 );
		
		// revoke membership in group
		result.append( "REVOKE MEMBERSHIP IN GROUP " );
		result.append( quoteIdentifier( _name ) );
		
		// from member
		result.append( " FROM " );
		result.append( SQLAnyUtils.buildSQLIdentifierList( _membersRemoved ) );
		
		// execute the statement
		execute( result.toString() );
		
		// set removed members to null
		_membersRemoved = null;
		
		return true;
	}

	/**	Executes the grant membership statement for this user (for non-group users). */
	private boolean _executeGrantMembership( boolean canOmit ) throws SAException
	{
		String stmt = _getGrantMembershipStatement( canOmit );
		if( stmt == null ) return false;
		
		execute( stmt );
		
		// reflect changes in cache
		if( canOmit ) _groupsJoined = null;
		
		return true;
	}
	
	/**	Returns the grant membership statement for this user (for non-group users). */
	private String _getGrantMembershipStatement( boolean canOmit ) throws SAException
	{
		// we have no groups to grant membership for at this time
		ArrayList<String> groups = getGroups( false );
		// Create and getScript grant the full group list. doModify grants only _groupsJoined,
		// which is not filtered for PUBLIC. A null or empty list means no statement.
		if( ( !canOmit && ( groups == null || groups.size() == 0 ) )
			|| ( canOmit && ( _groupsJoined == null || _groupsJoined.size() == 0 ) ) )
			return null;
		
		// build list of groups
		String recipients;
		if( !canOmit )
		{
			// don't want to join public
			ArrayList<String> groupsCopy = new ArrayList<String>( groups );
			// PUBLIC is left out of the explicit grant, and the copy keeps _groups untouched. Only
			// the first entry exactly equal to "PUBLIC" (case-sensitive) is removed.
			int index = groupsCopy.indexOf( "PUBLIC" );
			if( index != -1 )
			{
				groupsCopy.remove( index );
				// A user whose only group is PUBLIC gets no membership statement.
				if( groupsCopy.size() == 0 ) return null;
			}
			recipients = SQLAnyUtils.buildSQLIdentifierList( groupsCopy );
		}
		else recipients = SQLAnyUtils.buildSQLIdentifierList( _groupsJoined );

		StringBuilder result = new StringBuilder( 128 );
		
		// grant membership in group
		result.append( "GRANT MEMBERSHIP IN GROUP " );
		result.append( recipients );
		
		// to user
		result.append( " TO " );
		result.append( quoteIdentifier( _name ) );
		
		return result.toString();
	}
	
	/**	Executes the revoke membership statement for this user (for non-group users). */
	private boolean _executeRevokeMembership() throws SAException
	{
		// see if we have anything to revoke
		if( _groupsLeft == null || _groupsLeft.size() == 0 ) return false;

		// Same as for members: one statement, with the list cleared only after success.
		StringBuilder result = new StringBuilder( 128 );
		
		// revoke membership in group
		result.append( "REVOKE MEMBERSHIP IN GROUP " );
		result.append( SQLAnyUtils.buildSQLIdentifierList( _groupsLeft ) );
		
		// from member
		result.append( " FROM " );
		result.append( quoteIdentifier( _name ) );
		
		// execute the statement
		execute( result.toString() );
		
		// reset groups left
		_groupsLeft = null;
		
		return true;
	}
	
	/**	Executes the set comment statement for this user. */
	private boolean _executeSetComment( boolean canOmit ) throws SAException
	{
		String stmt = _getSetCommentStatement( canOmit );
		if( stmt == null ) return false;
		
		execute( stmt );
		
		// reflect changes in cache
		if( canOmit ) _commentCache = _comment;
		
		return true;
	}
	
	/**	Returns the set comment statement for this user. */
	private String _getSetCommentStatement( boolean canOmit )
	{
		// if the comment is to be omitted and is null, do not generate
		if( ( !canOmit && ( _comment == null || _comment.length() == 0 ) )
			|| ( canOmit && SQLAnyUtils.equals( _comment, _commentCache ) ) )
			return null;
		
		// In the create path an empty comment produces no statement. In the modify path any
		// change, including clearing it, produces one.
		StringBuilder result = new StringBuilder( 128 );
		
		// comment on user
		result.append( "COMMENT ON USER " );
		result.append( quoteIdentifier( _name ) );
		
		// is comment
		result.append( " IS " );
		// A null or empty comment is written as IS NULL, which is how a cleared comment is
		// removed.
		if( _comment != null && _comment.length() > 0 )
			result.append( quoteString( _comment ) );
		else
			result.append( "NULL" );
		
		return result.toString();
	}

	/**	Revokes the connect privilege from this user. */
	private void _executeRevokeConnect() throws SAException
	{
		StringBuilder result = new StringBuilder( 128 );
		
		result.append( "REVOKE CONNECT FROM " );
		result.append( quoteIdentifier( _name ) );
		
		execute( result.toString() );
	}
	
	/**	Executes the set permanent or temporary option statement for this user. */
	private void _executeSetOption( String optionName, String optionValue, boolean permanent ) throws SAException
	{
		// A null or empty value leaves nothing after "=", which removeOption relies on.
		// Identifiers go through prepareIdentifier because the template already wraps them in
		// double quotes.
		String settingString = ( optionValue != null && optionValue.length() > 0 ) ? quoteString( optionValue ) : "";
		String statement;
		
		// get the statement format
		if( permanent )
			statement = SQL_SET_OPTION;
		else
			statement = SQL_SET_TEMPORARY_OPTION;
		
		// format
		statement = MessageText.format( statement, new Object[] {
			prepareIdentifier( _name ), prepareIdentifier( optionName ), settingString } );
		
		// execute
		execute( statement );
	}
}
