package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * A table object.
 * 
 * <p>Contains information about a base, proxy or global temporary table.</p>
 * 
 * <p><Strong>Permissions:</Strong> User must be connected to the database.</p> 
 */
public class Table extends DatabaseObject
{
	// Constants:
	public static final byte BASE						= 0;
	public static final byte GBLTEMP					= 1;
	public static final byte PROXY						= 2;

	/**
	 * These are class values, not catalog codes. load converts catalog codes through
	 * _getCommitActionId.
	 */
	public static final byte PRESERVE_ROWS				= 0;
	public static final byte DELETE_ROWS				= 1;
	public static final byte NOT_TRANSACTIONAL			= 2;

	/**
	 * STR_DIRECTORY is matched case-insensitively against the catalog server type to choose
	 * DIRECTORY_SERVER.
	 */
	public static final byte REMOTE_SERVER				= 0;
	public static final byte DIRECTORY_SERVER			= 1;
	public static final String STR_DIRECTORY			= "DIRECTORY";

	/**
	 * -1 means no explicit PCTFREE. No clause is generated at create, and PCTFREE DEFAULT is
	 * issued when it is restored during modify.
	 */
	public static final int PCTFREE_DEFAULT 			= -1;
	public static final int PCTFREE_DEFAULT_BYTES 		= 200;

	// Resource IDs:
	private static final int RSC_GRANTEE				= 1;
	private static final int RSC_GROUP					= 2;
	private static final int RSC_SELECT					= 3;
	private static final int RSC_INSERT					= 4;
	private static final int RSC_DELETE					= 5;
	private static final int RSC_UPDATE					= 6;
	private static final int RSC_ALTER					= 7;
	private static final int RSC_REFERENCES				= 8;
	/**
	 * 1-based positions in the permission query result. Positions 3 to 8 are read through
	 * PERM_COLS.
	 */
	private static final int RSC_COLUMNS				= 9;

	// SQL statements:
	private static final String SQL_SELECT_PERMS		= "SELECT E.user_name, IFNULL( A.auth, 'N', 'Y' ) AS user_group, P.selectauth, P.insertauth, P.deleteauth, P.updateauth, P.alterauth, P.referenceauth, SUM( DISTINCT C.privilege_type ) FROM SYS.SYSTABLEPERM P JOIN SYS.SYSUSER E ON E.user_id = P.grantee LEFT OUTER JOIN SYS.SYSUSERAUTHORITY A ON A.user_id = P.grantee AND A.auth = 'GROUP' JOIN SYS.SYSTAB T ON T.table_id = P.stable_id JOIN SYS.SYSUSER U ON U.user_id = T.creator LEFT OUTER JOIN SYS.SYSCOLPERM C ON C.table_id = T.table_id AND C.grantee = P.grantee WHERE U.user_name = '{0}' AND T.table_name = '{1}' GROUP BY E.user_name, user_group, P.selectauth, P.insertauth, P.deleteauth, P.updateauth, P.alterauth, P.referenceauth ORDER BY E.user_name";
	private static final String SQL_LEGACY_SELECT_PERMS = "SELECT E.user_name, E.user_group, P.selectauth, P.insertauth, P.deleteauth, P.updateauth, P.alterauth, P.referenceauth, SUM( DISTINCT C.privilege_type ) FROM SYS.SYSTABLEPERM P JOIN SYS.SYSUSERPERMS E ON E.user_id = P.grantee JOIN SYS.SYSTABLE T ON T.table_id = P.stable_id JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator LEFT OUTER JOIN SYS.SYSCOLPERM C ON C.table_id = T.table_id AND C.grantee = P.grantee WHERE U.user_name = '{0}' AND T.table_name = '{1}' GROUP BY E.user_name, E.user_group, P.selectauth, P.insertauth, P.deleteauth, P.updateauth, P.alterauth, P.referenceauth ORDER BY E.user_name";
	private static final String SQL_SELECT_TABLE_WIDTH	= "SELECT SUM( C.width ) FROM SYS.SYSTABCOL C JOIN SYS.SYSTAB T ON T.table_id = C.table_id JOIN SYS.SYSUSER U ON U.user_id = T.creator WHERE U.user_name = '{0}' AND T.table_name = '{1}'";
	private static final String SQL_LEGACY_SELECT_TABLE_WIDTH = "SELECT SUM( C.width ) FROM SYS.SYSCOLUMN C JOIN SYS.SYSTABLE T ON T.table_id = C.table_id JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator WHERE U.user_name = '{0}' AND T.table_name = '{1}'";
	private static final String SQL_SELECT_EXACT_ROW_COUNT = "SELECT COUNT(*) FROM \"{0}\".\"{1}\"";

	// Permission columns and the privilege bits they map to:
	private static final int[] PERM_COLS				= { 3, 4, 5, 6, 7, 8 };
	/**
	 * Privilege bit for each result position in PERM_COLS. Alter is 32 and references is 16, so
	 * the bit order differs from the column order.
	 */
	private static final int[] PERM_PRIVS				= { 1, 2, 4, 8, 32, 16 };

	// Strings constants:
	private static final String STR_ON					= "ON";
	private static final String STR_OFF					= "OFF";

	// Members:
	private long _id;
	private long _ownerId;
	private BigDecimal _objectId;
	private String _name;
	private String _owner;
	private boolean _isSystemTable;
	private byte _type;
	private String _dbspace;
	private byte _commitAction;
	private boolean _isShared;
	private boolean _isExistingObject;
	private String _remoteLocation;
	private byte _serverType;
	private String _remoteServerName;
	private String _remoteDatabaseName;
	private String _remoteTableOwner;
	private String _remoteTableName;
	private String _directoryServerName;
	private String _subDirectory;
	private String _checkConstraint;
	private boolean _isReplicating;
	private boolean _isEncrypted;
	private int _pctFree = PCTFREE_DEFAULT;
	private BigDecimal _approxRowCount;
	private String _comment;
	private ArrayList<Column> _columns;
	private Index _primaryKey;
	private long _tableWidth;
	private boolean _areColumnsLoaded;
	private boolean _isPrimaryKeyLoaded;
	private boolean _isTableWidthLoaded;
	private String _nameCache;
	private String _checkConstraintCache;
	private boolean _isReplicatingCache;
	private boolean _isEncryptedCache;
	private int _pctFreeCache;
	private String _commentCache;
	private Index _primaryKeyCache;
	private CheckConstraintSet _checkConstraints;

	/**
	 * Creates a new instance of Table.
	 *
	 * @param database The database for this table.
	 */
	public Table( Database database )
	{
		super( database );
	}

	/**
	 * Returns the ID.
	 *
	 * @return The ID.
	 */
	public long getId()
	{
		// An unloaded object returns 0 for its ID, owner ID and object ID rather than stale
		// values.
		if ( !_isLoaded ) {
			return 0;
		}
		return( _id );
	}

	/**
	 * Returns the owner ID.
	 *
	 * @return The owner ID.
	 */
	public long getOwnerId()
	{
		if ( !_isLoaded ) {
			return( 0 );
		}
		return( _ownerId );
	}

	/**
	 * Returns the object ID.
	 *
	 * @return The object ID.
	 */
	public BigDecimal getObjectId()
	{
		if ( !_isLoaded ) {
			return( BigDecimal.ZERO );
		}
		return( _objectId );
	}

	/**
	 * Returns the name.
	 *
	 * @return The name.
	 */
	public String getName()
	{
		return( _name );
	}

	/**
	 * Sets the name.
	 *
	 * @param name The name.
	 */
	public void setName( String name )
	{
		_name = name;
	}

	/**
	 * Returns the owner.
	 *
	 * @return The owner.
	 */
	public String getOwner()
	{
		return( _owner );
	}

	/**
	 * Sets the owner.
	 *
	 * @param owner The owner.
	 */
	public void setOwner( String owner )
	{
		// Structural properties are fixed once the object is loaded, and this setter and the ones
		// like it silently ignore calls after that. Only name, check constraint, replication,
		// encryption, percent free, comment and primary key are changed later, through doModify.
		if ( _isLoaded ) {
			return;
		}
		_owner = owner;
	}

	/**
	 * Returns true if this is a system table.
	 *
	 * @return true if this is a system table.
	 */
	public boolean isSystemTable()
	{
		return( _isSystemTable );
	}

	/**
	 * Returns the table type.
	 *
	 * @return The table type.
	 */
	public byte getType()
	{
		return( _type );
	}

	/**
	 * Returns true if this is a base table.
	 *
	 * @return true if this is a base table.
	 */
	public boolean isBase()
	{
		return( _type == BASE );
	}

	/**
	 * Returns true if this is a global temporary table.
	 *
	 * @return true if this is a global temporary table.
	 */
	public boolean isGlobalTemporary()
	{
		return( _type == GBLTEMP );
	}

	/**
	 * Returns true if this is a proxy table.
	 *
	 * @return true if this is a proxy table.
	 */
	public boolean isProxy()
	{
		return( _type == PROXY );
	}

	/**
	 * Sets the table type.
	 *
	 * @param type The table type: {@link #BASE}, {@link #GBLTEMP} or {@link #PROXY}.
	 */
	public void setType( byte type )
	{
		if ( _isLoaded ) {
			return;
		}
		_type = type;
	}

	/**
	 * Returns the dbspace.
	 *
	 * @return The dbspace.
	 */
	public String getDbspace()
	{
		return( _dbspace );
	}

	/**
	 * Sets the dbspace.
	 *
	 * @param dbspace The dbspace.
	 */
	public void setDbspace( String dbspace )
	{
		if ( _isLoaded ) {
			return;
		}
		_dbspace = dbspace;
	}

	/**
	 * Returns the commit action.
	 *
	 * @return The commit action.
	 * @see PRESERVE_ROWS
	 * @see DELETE_ROWS
	 * @see NOT_TRANSACTIONAL
	 */
	public byte getCommitAction()
	{
		return( _commitAction );
	}

	/**
	 * Sets the commit action.
	 *
	 * @param commitAction The commit action.
	 * @see PRESERVE_ROWS
	 * @see DELETE_ROWS
	 * @see NOT_TRANSACTIONAL
	 */
	public void setCommitAction( byte commitAction )
	{
		if ( _isLoaded ) {
			return;
		}
		_commitAction = commitAction;
	}

	/**
	 * Returns true if the table is shared.
	 *
	 * @return true if the table is shared.
	 */
	public boolean isShared()
	{
		return( _isShared );
	}

	/**
	 * Sets whether the table is shared.
	 *
	 * @param shared true if the table is shared.
	 */
	public void setShared( boolean shared )
	{
		if ( _isLoaded ) {
			return;
		}
		_isShared = shared;
	}

	/**
	 * Returns true if this is an existing object.
	 *
	 * @return true if this is an existing object.
	 */
	public boolean isExistingObject()
	{
		return( _isExistingObject );
	}

	/**
	 * Sets whether this is an existing object.
	 *
	 * @param existing true if this is an existing object.
	 */
	public void setExistingObject( boolean existing )
	{
		if ( _isLoaded ) {
			return;
		}
		_isExistingObject = existing;
	}

	/**
	 * Returns the location of a proxy table.
	 *
	 * @return The location of a proxy table.
	 */
	public String getRemoteLocation()
	{
		return( _remoteLocation );
	}

	/**
	 * Returns the server type of a proxy table.
	 *
	 * @return The server type of a proxy table.
	 * @see REMOTE_SERVER
	 * @see DIRECTORY_SERVER
	 */
	public byte getServerType()
	{
		// An unloaded object always reports REMOTE_SERVER, even after the directory setters have
		// been called.
		if ( !_isLoaded ) {
			return( REMOTE_SERVER );
		}
		return( _serverType );
	}

	/**
	 * Returns the remote server name of a remote server proxy table.
	 *
	 * @return The remote server name of a remote server proxy table.
	 */
	public String getRemoteServerName()
	{
		return( _remoteServerName );
	}

	/**
	 * Sets the remote server name of a remote server proxy table.
	 *
	 * @param remoteServerName The remote server name of a remote server proxy table.
	 */
	public void setRemoteServerName( String remoteServerName )
	{
		if ( _isLoaded ) {
			return;
		}
		_remoteServerName = remoteServerName;
		// Each remote-server part rebuilds the whole location from all four current parts, so
		// parts not yet set are passed along as they stand.
		_setRemoteLocation( true );
	}

	/**
	 * Returns the remote database name of a remote server proxy table.
	 *
	 * @return The remote database name of a remote server proxy table.
	 */
	public String getRemoteDatabaseName()
	{
		return( _remoteDatabaseName );
	}

	/**
	 * Sets the remote database name of a remote server proxy table.
	 *
	 * @param remoteDatabaseName The remote database name of a remote server proxy table.
	 */
	public void setRemoteDatabaseName( String remoteDatabaseName )
	{
		if ( _isLoaded ) {
			return;
		}
		_remoteDatabaseName = remoteDatabaseName;
		_setRemoteLocation( true );
	}

	/**
	 * Returns the remote table owner of a remote server proxy table.
	 *
	 * @return The remote table owner of a remote server proxy table.
	 */
	public String getRemoteTableOwner()
	{
		return( _remoteTableOwner );
	}

	/**
	 * Sets the remote table owner of a remote server proxy table.
	 *
	 * @param remoteTableOwner The remote table owner of a remote server proxy table.
	 */
	public void setRemoteTableOwner( String remoteTableOwner )
	{
		if ( _isLoaded ) {
			return;
		}
		_remoteTableOwner = remoteTableOwner;
		_setRemoteLocation( true );
	}

	/**
	 * Returns the remote table name of a remote server proxy table.
	 *
	 * @return The remote table name of a remote server proxy table.
	 */
	public String getRemoteTableName()
	{
		return( _remoteTableName );
	}

	/**
	 * Sets the remote table name of a remote server proxy table.
	 *
	 * @param remoteTableName The remote table name of a remote server proxy table.
	 */
	public void setRemoteTableName( String remoteTableName )
	{
		if ( _isLoaded ) {
			return;
		}
		_remoteTableName = remoteTableName;
		_setRemoteLocation( true );
	}

	/**
	 * Returns the directory server name of a remote directory proxy table.
	 *
	 * @return The directory server name of a remote directory proxy table.
	 */
	public String getDirectoryServerName()
	{
		return( _directoryServerName );
	}

	/**
	 * Sets the directory server name of a remote directory proxy table.
	 *
	 * @param directoryServerName The directory server name of a remote directory proxy table.
	 */
	public void setDirectoryServerName( String directoryServerName )
	{
		if ( _isLoaded ) {
			return;
		}
		_directoryServerName = directoryServerName;
		// The directory parts build the location with the directory format, replacing any
		// remote-server location set earlier.
		_setRemoteLocation( false );
	}

	/**
	 * Returns the subdirectory of a remote directory proxy table.
	 *
	 * @return The subdirectory of a remote directory proxy table.
	 */
	public String getSubDirectory()
	{
		return( _subDirectory );
	}

	/**
	 * Sets the subdirectory of a remote directory proxy table.
	 *
	 * @param subDirectory The subdirectory of a remote directory proxy table.
	 */
	public void setSubDirectory( String subDirectory )
	{
		if ( _isLoaded ) {
			return;
		}
		_subDirectory = subDirectory;
		_setRemoteLocation( false );
	}

	/**
	 * Returns the table check constraint.
	 *
	 * @return The table check constraint.
	 */
	public String getCheckConstraint()
	{
		return( _checkConstraint );
	}

	/**
	 * Sets the table check constraint.
	 *
	 * @param checkConstraint The table check constraint.
	 */
	public void setCheckConstraint( String checkConstraint )
	{
		_checkConstraint = checkConstraint;
	}

	/**
	 * Returns true if table is replicating.
	 *
	 * @return true if table is replicating.
	 */
	public boolean isReplicating()
	{
		return( _isReplicating );
	}

	/**
	 * Sets whether table is replicating.
	 *
	 * @param replicating true if table is replicating.
	 */
	public void setReplicating( boolean replicating )
	{
		_isReplicating = replicating;
	}

	/**
	 * Returns true if table is encrypted.
	 *
	 * @return true if table is encrypted.
	 */
	public boolean isEncrypted()
	{
		return( _isEncrypted );
	}

	/**
	 * Sets whether table is encrypted.
	 * 
	 * @param encrypted true if table is encrypted.
	 */
	public void setEncrypted( boolean encrypted )
	{
		_isEncrypted = encrypted;
	}

	/**
	 * Returns percent free.
	 *
	 * @return Percent free.
	 */
	public int getPercentFree()
	{
		return( _pctFree );
	}

	/**
	 * Sets percent free.
	 *
	 * @param percentFree Percent free.
	 */
	public void setPercentFree( int percentFree )
	{
		_pctFree = percentFree;
	}

	/**
	 * Returns the approximate row count.
	 *
	 * @return The approximate row count.
	 */
	public BigDecimal getApproxRowCount()
	{
		return( _approxRowCount );
	}

	/**
	 * Returns the "Comment on table" comment string.
	 *
	 * @return String comment.
	 */
	public String getComment()
	{
		return( _comment );
	}

	/**
	 * Sets the "Comment on table" comment string.
	 *
	 * @param comment String comment.
	 */
	public void setComment( String comment )
	{
		_comment = comment;
	}

	/**
	 * Returns an ArrayList of Column objects.
	 *
	 * @param reload true to reload the column information.
	 * 
	 * @return An ArrayList of Column objects.
	 * @throws SAException 
	 */
	public ArrayList<Column> getColumns( boolean reload )
		throws SAException
	{
		// An unloaded object returns whatever setColumns stored, which may be null. A loaded
		// object reads from the catalog on first use or when reload is true.
		if ( _isLoaded && ( !_areColumnsLoaded || reload ) ) {
			_loadColumns();
		}
		return( _columns );
	}

	/**
	 * Sets the ArrayList of Column objects.
	 *
	 * @param columns ArrayList of Column objects.
	 */
	public void setColumns( ArrayList<Column> columns )
	{
		if ( _isLoaded ) {
			return;
		}
		_columns = columns;
	}

	/**
	 * Sets the ArrayList of Column objects.
	 *
	 * @param remoteColumns ArrayList of RemoteColumn objects.
	 */
	public void setRemoteColumns( ArrayList<RemoteColumn> remoteColumns )
	{
		// Ignored unless the type is PROXY, so setType must be called first, and ignored once
		// loaded. A null list clears the columns. Only name, data type, width, scale and
		// nullability are copied.
		if ( _type != PROXY ) {
			return;
		}
		if ( _isLoaded ) {
			return;
		}
		ArrayList<Column> columns;
		if ( remoteColumns == null ) {
			columns = null;
		} else {
			int count = remoteColumns.size();
			columns = new ArrayList<Column>( count );
			for ( int i = 0; i < count; i++ ) {
				RemoteColumn remoteColumn = remoteColumns.get( i );
				Column column = new Column( _database, this );
				column.setName( remoteColumn.getName() );
				column.setDataType( remoteColumn.getDataType() );
				column.setWidth( remoteColumn.getWidth() );
				column.setScale( remoteColumn.getScale() );
				column.setNullAllowed( remoteColumn.isNullAllowed() );
				columns.add( column );
			}
		}
		_columns = columns;
	}

	/**
	 * Returns the primary key of the table.
	 *
	 * @param reload true to reload the primary key information.
	 * 
	 * @return The primary key of the table.
	 * @throws SAException 
	 */
	public Index getPrimaryKey( boolean reload )
		throws SAException
	{
		if ( _isLoaded && ( !_isPrimaryKeyLoaded || reload ) ) {
			_loadPrimaryKey();
		}
		return( _primaryKey );
	}

	/**
	 * Sets the primary key of the table.
	 *
	 * @param index The primary key of the table.
	 */
	public void setPrimaryKey( Index index )
	{
		_primaryKey = index;
	}

	/**
	 * Returns the table width in bytes.
	 *
	 * @return The table width in bytes.
	 * @throws SAException 
	 */
	public long getTableWidth()
		throws SAException
	{
		// The width is cached with no reload option. It is read again only after load or
		// _loadColumns clears the flag.
		if ( _isLoaded && !_isTableWidthLoaded ) {
			_loadTableWidth();
		}
		return( _tableWidth );
	}

	/**
	 * Returns the exact row count of the table.
	 *
	 * @return The exact row count of the table.
	 * @throws SAException 
	 */
	public long getExactRowCount()
		throws SAException
	{
		SQLQuery query = createQuery();
		String sql = MessageText.format( SQL_SELECT_EXACT_ROW_COUNT, new Object[] {
				prepareString( _owner ),
				prepareString( _name )
				} );
		try {
			query.open( sql );
			// COUNT(*) always returns exactly one row, so the result of next is not checked. Every
			// row is counted, so the cost grows with the table size.
			query.next();
			long rowCount = query.getLong( 1 );
			return( rowCount );
		} finally {
			query.close();
		}
	}

	/**
	 * Returns true if table is empty.
	 *
	 * @return true if table is empty.
	 * @throws SAException 
	 */
	public boolean isEmpty()
		throws SAException
	{
		long rowCount = getExactRowCount();
		return( rowCount == 0 );
	}

	/**
	 * Returns the CheckConstraintSet for this table.
	 *
	 * @return The CheckConstraintSet for this table.
	 */
	public CheckConstraintSet getCheckConstraints()
	{
		// Created once on first use, and the same set is returned after that.
		if ( _checkConstraints != null ) {
			return( _checkConstraints );
		}
		_checkConstraints = new CheckConstraintSet( _database, this );
		return( _checkConstraints );
	}

	/**
	 * Returns a Vector of table Permission objects.
	 *
	 * @return Vector of table Permission objects.
	 * @throws SAException 
	 */
	public Vector<Permission> getPermissions()
		throws SAException
	{
		SQLQuery query = createQuery();
		Vector<Permission> permissions = new Vector<Permission>();
		try {
			String sql = MessageText.format( _database.isLegacy() ? SQL_LEGACY_SELECT_PERMS : SQL_SELECT_PERMS, 
				new Object[] { prepareString( _owner ), prepareString( _name ) } );
			query.open( sql );
			while ( query.next() ) {
				String username = query.getString( RSC_GRANTEE );
				boolean isGroup = query.isYes( RSC_GROUP );
				int privileges = 0;
				int groupPrivileges = 0;
				if ( isGroup ) {
					// 0x1000 sits outside the six table-privilege bits (0x3f) and flags the
					// grantee as a group. grant and revoke mask it off.
					privileges |= 0x1000;
				}
				// PERM_COLS and PERM_PRIVS are parallel arrays and must keep the same length and
				// order. Any value other than 'N' grants the bit, and 'G' also adds the bit to
				// groupPrivileges. Example: a group grantee with Y,N,N,G,N,N gives privileges
				// 0x1000|1|8 = 0x1009 and groupPrivileges 8.
				for ( int i = 0; i < PERM_COLS.length; i++ ) {
					char perm = query.getChar( PERM_COLS[i] );
					if ( perm != 'N' ) {
						privileges |= PERM_PRIVS[i];
					}
					if ( perm == 'G' ) {
						groupPrivileges |= PERM_PRIVS[i];
					}
				}
				int columnPrivileges = query.getInt( RSC_COLUMNS );
				// 63 is all six table-privilege bits (1+2+4+8+16+32), so every privilege is
				// reported as grantable.
				int grantablePrivileges = 63;
				TablePermission permission = new TablePermission( _name, _owner, username, privileges, groupPrivileges, columnPrivileges, grantablePrivileges );
				permissions.add( permission );
			}
		} finally {
			query.close();
		}
		return( permissions );
	}

	/**
	 * Grants permissions to the table.
	 *
	 * @param privileges Privileges to grant.
	 * @param withGrantOption true to grant with grant option.
	 * @param grantees Grantees.
	 * @throws SAException 
	 */
	public void grant( int privileges, boolean withGrantOption, String[] grantees )
		throws SAException
	{
		grant( privileges, withGrantOption, grantees, null, null, null );
	}

	/**
	 * Grants permissions to the table with column privileges.
	 *
	 * @param privileges Privileges to grant.
	 * @param withGrantOption true to grant with grant option.
	 * @param grantees Grantees.
	 * @param select Select columns.
	 * @param update Update columns.
	 * @param references References columns.
	 * @throws SAException 
	 */
	public void grant( int privileges, boolean withGrantOption, String[] grantees, String[] select, String[] update, String[] references )
		throws SAException
	{
		StringBuilder sql = new StringBuilder( 128 );
		// Only the six table-privilege bits are kept, so the group flag or any higher bit never
		// reaches the permission string. No statement is sent when that string is empty or the
		// grantee array is empty, and the array must not be null.
		privileges &= 0x3f;
		String sPrivileges = Permission.makePermissionString( privileges, select, update, references );
		if ( sPrivileges.length() == 0 ) {
			return;
		}
		if ( grantees.length == 0 ) {
			return;
		}
		sql.append( "GRANT " );
		sql.append( sPrivileges );
		sql.append( " ON " );
		sql.append( quoteIdentifier( _owner ) );
		sql.append( '.' );
		sql.append( quoteIdentifier( _name ) );
		sql.append( " TO " );
		sql.append( SQLAnyUtils.buildSQLIdentifierList( grantees ) );
		if ( withGrantOption ) {
			sql.append( " WITH GRANT OPTION" );
		}
		execute( sql.toString() );
	}

	/**
	 * Revokes permissions on the table.
	 *
	 * @param privileges Privileges to revoke.
	 * @param grantees Grantees.
	 * @throws SAException 
	 */
	public void revoke( int privileges, String[] grantees )
		throws SAException
	{
		revoke( privileges, grantees, null, null, null );
	}

	/**
	 * Revokes permissions on the table with column privileges.
	 *
	 * @param privileges Privileges to revoke.
	 * @param grantees Grantees.
	 * @param select Select columns.
	 * @param update Update columns.
	 * @param references References columns.
	 * @throws SAException 
	 */
	public void revoke( int privileges, String[] grantees, String[] select, String[] update, String[] references )
		throws SAException
	{
		StringBuilder sql = new StringBuilder( 128 );
		// Masking to six bits means any value whose low six bits are all set becomes 63. That
		// revokes ALL and ignores the column lists.
		privileges &= 0x3f;
		String sPrivileges;
		if ( privileges == 63 ) {
			sPrivileges = "ALL";
		} else {
			sPrivileges = Permission.makePermissionString( privileges, select, update, references );
		}
		if ( sPrivileges.length() == 0 ) {
			return;
		}
		if ( grantees.length == 0 ) {
			return;
		}
		sql.append( "REVOKE " );
		sql.append( sPrivileges );
		sql.append( " ON " );
		sql.append( quoteIdentifier( _owner ) );
		sql.append( '.' );
		sql.append( quoteIdentifier( _name ) );
		sql.append( " FROM " );
		sql.append( SQLAnyUtils.buildSQLIdentifierList( grantees ) );
		execute( sql.toString() );
	}

	/**
	 * Validates a base table.
	 *
	 * @throws SAException 
	 */
	public void validate()
		throws SAException
	{
		_executeValidateTable();
	}

	/**
	 * Returns true if Index primary key columns were modified.
	 *
	 * @return true if Index primary key columns were modified.
	 */
	public boolean arePrimaryKeyColumnsModified( List<IndexColumn> oldColumns, List<IndexColumn> newColumns )
	{
		// A null list counts as empty. Columns are compared by position, so a reordering counts as
		// modified. Names are compared case-sensitively and must be non-null.
		int oldCount = oldColumns != null ? oldColumns.size() : 0;
		int newCount = newColumns != null ? newColumns.size() : 0;
		if ( oldCount != newCount ) {
			return( true );
		}
		for ( int i = 0; i < oldCount; i++ ) {
			IndexColumn oldColumn = oldColumns.get( i );
			IndexColumn newColumn = newColumns.get( i );
			String oldColumnName = oldColumn.getName();
			String newColumnName = newColumn.getName();
			boolean oldAscending = oldColumn.isAscending();
			boolean newAscending = newColumn.isAscending();
			if ( !oldColumnName.equals( newColumnName ) || ( oldAscending != newAscending ) ) {
				return( true );
			}
		}
		return( false );
	}

	/**
	 * Returns the SELECT statement to use when editing this table.
	 *
	 * @return The SELECT statement.
	 */
	public String getSelectStatement()
	{
		if ( _type == Table.PROXY && _serverType == Table.DIRECTORY_SERVER ) {
			// Don't retrieve file contents:
			return( "SELECT permissions, size, access_date_time, modified_date_time, create_date_time, owner, file_name FROM " + _database.quoteIdentifier( _owner ) + '.' + _database.quoteIdentifier( _name ) );
		}
		return( "SELECT * FROM " + _database.quoteIdentifier( _owner ) + '.' + _database.quoteIdentifier( _name ) );
	}

	/**
	 * Executes a database query that returns an object of this type and loads this object with the contents of the first row
	 * of the result set.
	 *
	 * @throws SAException 
	 */
	@Override
	public void load()
		throws SAException
	{
		SQLQuery query = createQuery();
		try {
			String sql = TableSet.getQueryStatement( _database, _owner, _name );
			query.open( sql );
			query.next();
			load( query );
		} finally {
			query.close();
		}
	}

	/**
	 * Loads this object through a query result set.
	 *
	 * @param query A query result set.
	 * @throws SAException 
	 */
	@Override
	public void load( SQLQuery query )
		throws SAException
	{
		// Result positions 1 to 18 must match the select list built by TableSet.getQueryStatement.
		// Reordering either side shifts every field read here.
		_id = query.getLong( 1 );
		_ownerId = query.getLong( 2 );
		_objectId = query.getBigDecimal( 3 );
		_name = query.getString( 4 );
		_owner = query.getString( 5 );
		byte type = query.getByte( 6 );
		_dbspace = query.getString( 7 );
		int commitAction = query.getInt( 8 );
		int shared = query.getInt( 9 );
		char isExistingObject = query.getChar( 10 );
		_remoteLocation = query.getString( 11 );
		String serverType = query.getString( 12 );
		_checkConstraint = query.getString( 13 );
		_isReplicating = query.isYes( 14 );
		_isEncrypted = query.isYes( 15 );
		long pctFree = query.getLong( 16 );
		// wasNull reports on the last column read, so this check must stay directly after getLong(
		// 16 ) with no other getter between them.
		boolean wasPercentFreeNull = query.wasNull();
		_approxRowCount = query.getBigDecimal( 17 );
		_comment = query.getString( 18 );

		// The owner must be non-null here. The comparison is case-sensitive, so only the exact
		// owner SYS marks a system table.
		_isSystemTable = _owner.equals( "SYS" );
		// The catalog type codes are not the class constants. Catalog 1 holds both base tables and
		// proxy tables, told apart by the existing-object column. Catalog 3 is a global temporary
		// table, and every other code is handled as a base table.
		switch ( type ) {
		case 1:
			if ( isExistingObject == 0 ) { // NULL means not existing object
				_type = BASE; // Existing objects are reported with the base table type
				break;
			}
			_type = PROXY;
			_isExistingObject = isExistingObject == 'Y';
			// A proxy row must carry a non-null server type, since equalsIgnoreCase is called on
			// it. Only the value DIRECTORY, in any case, selects the directory parser.
			if ( serverType.equalsIgnoreCase( STR_DIRECTORY ) ) {
				_serverType = DIRECTORY_SERVER;
				String[] params;
				params = DirectoryServer.parseRemoteLocation( _remoteLocation );
				// When parsing fails, the directory fields keep their prior values instead of
				// being cleared.
				if ( params != null ) {
					_directoryServerName = params[0];
					_subDirectory = params[1];
				}
			} else {
				_serverType = REMOTE_SERVER;
				String[] params;
				params = RemoteServer.parseRemoteLocation( _remoteLocation );
				// When parsing fails, the four remote fields keep their prior values.
				if ( params != null ) {
					_remoteServerName = params[0];
					_remoteDatabaseName = params[1];
					_remoteTableOwner = params[2];
					_remoteTableName = params[3];
				}
			}
			break;
		case 3:
			_type = GBLTEMP;
			_commitAction = _getCommitActionId( commitAction );
			// Only the catalog value 4 marks the table as shared. Every other value, zero
			// included, means not shared.
			_isShared = shared == 4;
			break;
		default:
			// Not supported:
			_type = BASE;
			break;
		}
		// A NULL percent-free column maps to PCTFREE_DEFAULT (-1), so no PCTFREE clause is
		// generated for it later. A non-null value is narrowed from long to int.
		_pctFree = wasPercentFreeNull ? PCTFREE_DEFAULT : (int) pctFree;
		_isLoaded = true;
		// The columns and table width are marked stale so the next getter reads them again from
		// the catalog for the reloaded table.
		_areColumnsLoaded = false;
		_isTableWidthLoaded = false;
	}

	/**
	 * Creates this table and primary key.
	 *
	 * @throws SAException 
	 */
	@Override
	public void create()
		throws SAException
	{
		// The table must exist before the comment statements run. The final load picks up the
		// catalog ID, owner ID and other server-assigned values, and marks the object as loaded.
		_executeCreateTable();
		_executeSetComment( false );
		_executeSetColumnComments();
		_executeSetPrimaryKeyComment();
		load();
	}

	/**
	 * Starts editing of the object. Calls to this method are optional, in the case that the application must maintain the state of the object
	 * before and after modifications. Normally, this method is called only by the client, matching a call to cancelModify or doModify.
	 */
	@Override
	public void beginModify()
	{
		// Snapshot that doModify compares each field against and that cancelModify restores.
		_nameCache = _name;
		_checkConstraintCache = _checkConstraint;
		_isReplicatingCache = _isReplicating;
		_isEncryptedCache = _isEncrypted;
		_pctFreeCache = _pctFree;
		_commentCache = _comment;
		_primaryKeyCache = _primaryKey;
	}

	/**
	 * Executes the required modification steps and reloads the object to reflect the new state. 
	 * Used when the application controlled processing but needs to perform the modifications.
	 *
	 * @throws SAException 
	 */
	@Override
	public boolean doModify()
		throws SAException
	{
		// isModified stays true only while no step has run, because each step returns true when it
		// executed a statement. The method therefore returns false without reloading when nothing
		// changed, and reloads and returns true when at least one statement ran.
		boolean isModified = true;
		// The rename must run first: it alters the table under the old name held in _nameCache,
		// and every later step addresses the table by the new _name.
		isModified &= !_executeRenameTable();
		// Each step updates its own cache after its statement succeeds. If a later step throws, a
		// second doModify call re-runs only the steps whose field still differs from its cache.
		isModified &= !_executeSetPrimaryKey();
		isModified &= !_executeSetCheckConstraint();
		isModified &= !_executeSetReplicate();
		isModified &= !_executeSetEncrypted();
		isModified &= !_executeSetPercentFree();
		isModified &= !_executeSetComment( true );
		if ( isModified ) {
			return( false );
		}
		load();
		return( true );
	}

	/**
	 * Cancels editing of the object. Calls to this method are optional, but are good practice.
	 * In the case that the application must maintain the state of the object before and after modifications,
	 * calling this method restores the cached properties.
	 */
	@Override
	public void cancelModify()
	{
		_name = _nameCache;
		_checkConstraint = _checkConstraintCache;
		_isReplicating = _isReplicatingCache;
		_isEncrypted = _isEncryptedCache;
		_pctFree = _pctFreeCache;
		_comment = _commentCache;
		_primaryKey = _primaryKeyCache;
	}

	/**
	 * Deletes the table. 
	 * Do not use the same object afterward.
	 *
	 * @throws SAException 
	 */
	@Override
	public void delete()
		throws SAException
	{
		_executeDropTable();
	}

	/**
	 * Makes a "clone" of this object, except that it is not loaded.
	 *
	 * @return A "clone" of this object, except that it is not loaded.
	 * @throws SAException 
	 */
	@Override
	public Table duplicate()
		throws SAException
	{
		// The copy is never loaded, so its setters are not ignored. It keeps the same column list
		// and primary key instances as this object, because getColumns and setColumns pass the
		// list reference through unchanged.
		Table dup = new Table( _database );
		dup.setName( _name );
		dup.setOwner( _owner );
		dup.setType( _type );
		dup.setComment( _comment );

		switch ( _type ) {
		case PROXY:
			switch ( _serverType ) {
			case REMOTE_SERVER:
				dup.setRemoteServerName( _remoteServerName );
				dup.setRemoteDatabaseName( _remoteDatabaseName );
				dup.setRemoteTableOwner( _remoteTableOwner );
				dup.setRemoteTableName( _remoteTableName );
				dup.setColumns( getColumns( false ) );
				dup.setPrimaryKey( getPrimaryKey( false ) );
				return( dup );
			case DIRECTORY_SERVER:
				dup.setDirectoryServerName( _directoryServerName );
				dup.setSubDirectory( _subDirectory );
				dup.setColumns( getColumns( false ) );
				dup.setPrimaryKey( getPrimaryKey( false ) );
				return( dup );
			}
			// Unknown server type:
			dup.setColumns( getColumns( false ) );
			dup.setPrimaryKey( getPrimaryKey( false ) );
			return( dup );
		// A global temporary table falls through to the base case to share check, replicate,
		// encrypted and percent-free handling. Only a base table copies the dbspace.
		case GBLTEMP:
			dup.setCommitAction( _commitAction );
			dup.setShared( _isShared );
			// Continue:
		case BASE:
			if ( _type == BASE ) {
				dup.setDbspace( _dbspace );
			}
			dup.setCheckConstraint( _checkConstraint );
			dup.setReplicating( _isReplicating );
			dup.setEncrypted( _isEncrypted );
			dup.setPercentFree( _pctFree );
			dup.setColumns( getColumns( false ) );
			dup.setPrimaryKey( getPrimaryKey( false ) );
			return( dup );
		default:
			dup.setColumns( getColumns( false ) );
			dup.setPrimaryKey( getPrimaryKey( false ) );
			return( dup );
		}
	}

	/**
	 * Returns the column and primary key creation script.
	 *
	 * @return Script.
	 * @throws SAException 
	 */
	@Override
	public String getScript()
		throws SAException
	{
		// Builds the statements in the same order that create executes them.
		String[] setColumnCommentStatements = _getSetColumnCommentStatements();
		int setColumnCommentCount = setColumnCommentStatements == null ? 0 : setColumnCommentStatements.length;
		ArrayList<String> statements = new ArrayList<String>();
		statements.add( _getCreateTableStatement() );
		statements.add( _getSetCommentStatement( false ) );
		for ( int i = 0; i < setColumnCommentCount; i++ ) {
			statements.add( setColumnCommentStatements[i] );
		}
		statements.add( _getSetPrimaryKeyCommentStatement() );
		String script = SQLAnyUtils.buildScript( statements );
		return( script );
	}

	/**
	 * Sets the remote table location.
	 *
	 * @param sqld true to build a remote server location, false to build a directory server location.
	 */
	private void _setRemoteLocation( boolean sqld )
	{
		if ( sqld ) {
			// Remote-server locations are built with ';' as the separator.
			_remoteLocation = RemoteServer.buildRemoteLocation( _remoteServerName, _remoteDatabaseName, _remoteTableOwner, _remoteTableName, ';' );
		} else {
			_remoteLocation = DirectoryServer.buildRemoteLocation( _directoryServerName, _subDirectory );
		}
	}

	/**
	 * Loads columns.
	 *
	 * @throws SAException 
	 */
	private void _loadColumns()
		throws SAException
	{
		ColumnSet columnSet = new ColumnSet( _database, this );
		_columns = new ArrayList<Column>();
		columnSet.open();
		while ( columnSet.hasNext() ) {
			Column column = columnSet.next();
			_columns.add( column );
		}
		columnSet.close();
		_areColumnsLoaded = true;
		// The column list changed, so the width is re-read on the next getTableWidth call.
		_isTableWidthLoaded = false;
	}

	/**
	 * Load primary key columns.
	 *
	 * @throws SAException 
	 */
	private void _loadPrimaryKey()
		throws SAException
	{
		SQLQuery query = createQuery();
		try {
			String sql = IndexSet.getQueryStatement( _database, _owner, _name, null, (byte) 1 );
			query.open( sql );
			// A table without a primary key stores null, and the loaded flag still prevents
			// repeated queries.
			if ( query.next() ) {
				_primaryKey = new Index( _database );
				_primaryKey.load( query );
			} else {
				_primaryKey = null;
			}
		} finally {
			query.close();
		}
		_isPrimaryKeyLoaded = true;
	}

	/**
	 * Load table width.
	 *
	 * @throws SAException 
	 */
	private void _loadTableWidth()
		throws SAException
	{
		SQLQuery query = createQuery();
		String sql = MessageText.format( _database.isLegacy() ? SQL_LEGACY_SELECT_TABLE_WIDTH : SQL_SELECT_TABLE_WIDTH, 
			new Object[] { prepareString( _owner ), prepareString( _name ) } );
		try {
			query.open( sql );
			query.next();
			_tableWidth = query.getLong( 1 );
		} finally {
			query.close();
		}
		_isTableWidthLoaded = true;
	}

	/**
	 * Returns the commit action identifier for a catalog id.
	 *
	 * @param commitActionId Commit action catalog identifier.
	 * 
	 * @return The commit action identifier.
	 */
	private byte _getCommitActionId( int commitActionId )
	{
		// Maps catalog commit-action codes to the class constants. Catalog 3 means
		// NOT_TRANSACTIONAL, and any unlisted code falls back to DELETE_ROWS.
		switch ( commitActionId ) {
		case 0:
			return( PRESERVE_ROWS );
		case 1:
			return( DELETE_ROWS );
		case 3:
			return( NOT_TRANSACTIONAL );
		}
		return( DELETE_ROWS );
	}

	/**
	 * Returns the commit action SQL statement for an identifier.
	 *
	 * @param commitAction Commit action identifier.
	 * 
	 * @return The commit action SQL statement.
	 */
	private String _getCommitActionSQL( byte commitAction )
	{
		// An unknown value produces the same clause as DELETE_ROWS.
		switch ( commitAction ) {
		case PRESERVE_ROWS:
			return( "ON COMMIT PRESERVE ROWS" );
		case DELETE_ROWS:
			return( "ON COMMIT DELETE ROWS" );
		case NOT_TRANSACTIONAL:
			return( "NOT TRANSACTIONAL" );
		}
		return( "ON COMMIT DELETE ROWS" );
	}

	/**
	 * Creates the table.
	 *
	 * @throws SAException 
	 */
	private void _executeCreateTable()
		throws SAException
	{
		String sql = _getCreateTableStatement();
		execute( sql );
	}

	/**
	 * Returns the CREATE TABLE statement.
	 *
	 * @return The CREATE TABLE statement.
	 * @throws SAException 
	 */
	private String _getCreateTableStatement()
		throws SAException
	{
		String sql;
		String sColumns;
		String sPrimaryKey;
		String sCheckConstraint;
		String sPercentFree;

		StringBuilder sb = new StringBuilder( 128 );
		switch ( _type ) {
		case BASE:
			sb.append( "CREATE TABLE " );
			sb.append( quoteIdentifier( _owner ) );
			sb.append( '.' );
			sb.append( quoteIdentifier( _name ) );
			sb.append( " (\n\t" );
			sColumns = _getColumnsSQL();
			sb.append( sColumns );
			sPrimaryKey = _getPrimaryKeySQL();
			// An empty or null primary key fragment adds no separator, so no dangling comma is
			// left.
			if ( sPrimaryKey != null && sPrimaryKey.length() > 0 ) {
				sb.append( ",\n\t" );
				sb.append( sPrimaryKey );
			}
			sCheckConstraint = _getCheckConstraintSQL();
			sb.append( sCheckConstraint );
			sPercentFree = _getPercentFreeSQL();
			sb.append( sPercentFree );
			sb.append( "\n)" );
			// An empty dbspace, or SYSTEM in any case, leaves out the IN clause.
			if ( _dbspace != null && _dbspace.length() > 0 && !_dbspace.equalsIgnoreCase( "SYSTEM" ) ) {
				sb.append( " IN " );
				sb.append( quoteIdentifier( _dbspace ) );
			}
			if ( _isEncrypted ) {
				sb.append( " ENCRYPTED" );
			}
			sql = sb.toString();
			break;
		case GBLTEMP:
			sb.append( "CREATE GLOBAL TEMPORARY TABLE " );
			sb.append( quoteIdentifier( _owner ) );
			sb.append( '.' );
			sb.append( quoteIdentifier( _name ) );
			sb.append( " (\n\t" );
			sColumns = _getColumnsSQL();
			sb.append( sColumns );
			sPrimaryKey = _getPrimaryKeySQL();
			if ( sPrimaryKey != null && sPrimaryKey.length() > 0 ) {
				sb.append( ",\n\t" );
				sb.append( sPrimaryKey );
			}
			sCheckConstraint = _getCheckConstraintSQL();
			sb.append( sCheckConstraint );
			sPercentFree = _getPercentFreeSQL();
			sb.append( sPercentFree );
			sb.append( "\n) " );
			sb.append( _getCommitActionSQL( _commitAction ) );
			if ( _isShared ) {
				sb.append( " SHARE BY ALL" );
			}
			if ( _isEncrypted ) {
				sb.append( " ENCRYPTED" );
			}
			sql = sb.toString();
			break;
		case PROXY:
			sb.append( "CREATE EXISTING TABLE " );
			sb.append( quoteIdentifier( _owner ) );
			sb.append( '.' );
			sb.append( quoteIdentifier( _name ) );
			sColumns = _getColumnsSQL();
			// A proxy table with no column list gets no parenthesised column list, so the remote
			// definition supplies the columns.
			if ( sColumns != null && sColumns.length() > 0 ) {
				sb.append( " (\n\t" );
				sb.append( sColumns );
				sb.append( "\n)" );
			}
			sb.append( " AT " );
			sb.append( quoteString( _remoteLocation ) );
			sql = sb.toString();
			break;
		default:
			// An unknown type yields an empty statement.
			sql = sb.toString();
		}
		return( sql );
	}

	/**
	 * Returns the columns SQL fragment.
	 *
	 * @return The columns SQL fragment.
	 * @throws SAException 
	 */
	private String _getColumnsSQL()
		throws SAException
	{
		ArrayList columns = getColumns( false );
		// Returns null, not an empty string, when no column list exists. The proxy branch relies
		// on this to leave out the column list.
		if ( columns == null ) {
			return( null );
		}
		StringBuilder sb = new StringBuilder( 128 );
		int columnCount = columns.size();
		for ( int i = 0; i < columnCount; i++ ) {
			Column column = (Column) columns.get( i );
			if ( i > 0 ) {
				sb.append( ",\n\t" );
			}
			sb.append( column.getColumnSQL() );
		}
		return( sb.toString() );
	}

	/**
	 * Returns the CONSTRAINT SQL fragment.
	 *
	 * @return The CONSTRAINT SQL fragment.
	 */
	private String _getPrimaryKeySQL()
	{
		String sql;
		try {
			sql = _primaryKey != null ? _primaryKey.getPrimaryKeySQL() : null;
		} catch ( SAException ex ) {
			// A failure while building the key clause is treated as having no primary key, so the
			// table is created without one.
			sql = null;
		}
		return( sql );
	}

	/**
	 * Returns the CHECK constraint SQL fragment.
	 *
	 * @return The CHECK constraint SQL fragment.
	 */
	private String _getCheckConstraintSQL()
	{
		StringBuilder sb = new StringBuilder( 128 );
		// The fragment begins with its own separator so it can be appended straight after the
		// columns. An empty constraint adds nothing.
		if ( _checkConstraint != null && _checkConstraint.length() > 0 ) {
			sb.append( ",\n\t" );
			sb.append( _checkConstraint );
		}
		return( sb.toString() );
	}

	/**
	 * Returns the "PCT Free" SQL fragment.
	 *
	 * @return The "PCT Free" SQL fragment.
	 */
	private String _getPercentFreeSQL()
	{
		StringBuilder sb = new StringBuilder( 128 );
		// Example: _pctFree 20 gives ",\n\tPCTFREE 20". PCTFREE_DEFAULT (-1) gives an empty
		// fragment.
		if ( _pctFree != PCTFREE_DEFAULT ) {
			sb.append( ",\n\tPCTFREE " );
			sb.append( String.valueOf( _pctFree ) );
		}
		return( sb.toString() );
	}

	/**
	 * Updates the table comment.
	 *
	 * @param isModify true if this is called from doModify. 
	 * @return true if the comment was updated.
	 * @throws SAException 
	 */
	private boolean _executeSetComment( boolean isModify )
		throws SAException
	{
		String sql = _getSetCommentStatement( isModify );
		if ( sql == null ) {
			return( false );
		}
		execute( sql );
		if ( isModify ) {
			// The cache is updated only on the modify path, so a retried doModify does not
			// re-issue the same COMMENT.
			_commentCache = _comment;
		}
		return( true );
	}

	/**
	 * Gets the update table comment statement.
	 *
	 * @param isModify true if doModify.
	 * @return The update table comment statement.
	 */
	private String _getSetCommentStatement( boolean isModify )
	{
		// On create, an empty comment emits nothing. On modify, only an unchanged comment is
		// skipped, and a comment cleared to empty or null emits IS NULL so the stored comment is
		// removed.
		if ( !isModify && ( _comment == null || _comment.length() == 0 ) ) {
			return( null );
		}
		if ( isModify && SQLAnyUtils.equals( _comment, _commentCache ) ) {
			return( null );
		}
		StringBuilder sb = new StringBuilder( 128 );
		sb.append( "COMMENT ON TABLE " );
		sb.append( quoteIdentifier( _owner ) );
		sb.append( '.' );
		sb.append( quoteIdentifier( _name ) );
		sb.append( " IS " );
		if ( _comment != null && _comment.length() > 0 ) {
			sb.append( quoteString( _comment ) );
		} else {
			sb.append( "NULL" );
		}
		return( sb.toString() );
	}

	/**
	 * Sets the primary key comment.
	 *
	 * @return true if the comment was set.
	 * @throws SAException 
	 */
	private boolean _executeSetPrimaryKeyComment()
		throws SAException
	{
		String sql = _getSetPrimaryKeyCommentStatement();
		if ( sql == null ) {
			return( false );
		}
		execute( sql );
		return( true );
	}

	/**
	 * Gets the primary key comment statement.
	 *
	 * @return The primary key comment statement.
	 * @throws SAException 
	 */
	private String _getSetPrimaryKeyCommentStatement()
		throws SAException
	{
		if ( _primaryKey == null ) {
			return( null );
		}
		ArrayList columns = _primaryKey.getColumns( false );
		// A primary key comment is emitted only for a key that has at least one column and a
		// non-empty comment.
		if ( columns == null || columns.size() == 0 ) {
			return( null );
		}
		String comment = _primaryKey.getComment();
		if ( comment == null || comment.length() == 0 ) {
			return( null );
		}
		StringBuilder sb = new StringBuilder( 128 );
		sb.append( "COMMENT ON PRIMARY KEY ON " );
		sb.append( quoteIdentifier( _owner ) );
		sb.append( '.' );
		sb.append( quoteIdentifier( _name ) );
		sb.append( " IS " );
		sb.append( quoteString( comment ) );
		return( sb.toString() );
	}

	/**
	 * Updates the column comments.
	 *
	 * @throws SAException 
	 */
	private void _executeSetColumnComments()
		throws SAException
	{
		String[] sqls = _getSetColumnCommentStatements();
		if ( sqls == null ) {
			return;
		}
		int count = sqls.length;
		for ( int i = 0; i < count; i++ ) {
			execute( sqls[i] );
		}
	}

	/**
	 * Gets the update column comments statements.
	 *
	 * @return The update column comments statements.
	 * @throws SAException 
	 */
	private String[] _getSetColumnCommentStatements()
		throws SAException
	{
		String[] sqls;
		ArrayList columns = getColumns( false );
		if ( columns == null ) {
			return( null );
		}
		int columnCount = columns.size();
		ArrayList<String> sqlList = new ArrayList<String>( columnCount );
		for ( int i = 0; i < columnCount; i++ ) {
			Column column = (Column) columns.get( i );
			String comment = column.getComment();
			// Only columns with a non-empty comment get a statement. The result is an empty array,
			// not null, when none qualify.
			if ( comment != null && comment.length() > 0 ) {
				StringBuilder sb = new StringBuilder( 128 );
				sb.append( "COMMENT ON COLUMN " );
				sb.append( quoteIdentifier( _owner ) );
				sb.append( '.' );
				sb.append( quoteIdentifier( _name ) );
				sb.append( '.' );
				sb.append( quoteIdentifier( column.getName() ) );
				sb.append( " IS " );
				sb.append( quoteString( comment ) );
				sqlList.add( sb.toString() );
			}
		}
		sqls = sqlList.toArray( new String[sqlList.size()] );
		return( sqls );
	}

	/**
	 * Renames the table.
	 *
	 * @return true if the table was renamed.
	 * @throws SAException 
	 */
	private boolean _executeRenameTable()
		throws SAException
	{
		if ( SQLAnyUtils.equals( _name, _nameCache ) ) {
			return( false );
		}
		StringBuilder sb = new StringBuilder( 128 );
		sb.append( "ALTER TABLE " );
		sb.append( quoteIdentifier( _owner ) );
		sb.append( '.' );
		// The ALTER names the table by its old name. Updating the cache afterwards keeps a
		// repeated doModify from renaming a second time.
		sb.append( quoteIdentifier( _nameCache ) );
		sb.append( " RENAME " );
		sb.append( quoteIdentifier( _name ) );
		execute( sb.toString() );
		_nameCache = _name;
		return( true );
	}

	/**
	 * Adds or drops the primary key.
	 *
	 * @return true if the primary key was modified.
	 * @throws SAException 
	 */
	private boolean _executeSetPrimaryKey()
		throws SAException
	{
		boolean isDrop = false;
		boolean isCreate = false;
		boolean isModify = false;
		// Four outcomes are possible: no key before or after (nothing to do), key removed (drop),
		// key added (create), or key columns changed (drop then create). A change of only the
		// name, clustering or comment is applied through doModify on the index.
		if ( _primaryKey == null && _primaryKeyCache == null ) {
			return( false );
		} else if ( _primaryKey == null && _primaryKeyCache != null ) {
			isDrop = true;
		} else if ( _primaryKey != null && _primaryKeyCache == null ) {
			isCreate = true;
		} else if ( arePrimaryKeyColumnsModified( _primaryKey.getColumns( false ), _primaryKeyCache.getColumns( false ) ) ) {
			isDrop = true;
			isCreate = true;
		} else if ( !SQLAnyUtils.equals( _primaryKey.getConstraintName(), _primaryKeyCache.getConstraintName() )
				|| _primaryKey.isClustered() != _primaryKeyCache.isClustered()
				|| !SQLAnyUtils.equals( _primaryKey.getComment(), _primaryKeyCache.getComment() ) ) {
			isModify = true;
		} else {
			return( false );
		}
		// The drop runs before the create because the table can hold only one primary key at a
		// time.
		if ( isDrop ) {
			_primaryKeyCache.delete();
			_primaryKeyCache = null;
		}
		if ( isCreate ) {
			_primaryKey.create();
			_primaryKeyCache = _primaryKey;
		}
		if ( isModify ) {
			_primaryKey.doModify();
			_primaryKeyCache = _primaryKey;
		}
		return( true );
	}

	/**
	 * Changes the table CHECK constraint.
	 *
	 * @return true if the CHECK constraint was changed.
	 * @throws SAException 
	 */
	private boolean _executeSetCheckConstraint()
		throws SAException
	{
		if ( SQLAnyUtils.equals( _checkConstraint, _checkConstraintCache ) ) {
			return( false );
		}
		// The old CHECK is dropped before the new one is added. Clearing the cache right after the
		// drop means a retry after a failed ADD does not issue the DROP again.
		if ( _checkConstraintCache != null && _checkConstraintCache.length() > 0 ) {
			StringBuilder sb = new StringBuilder( 128 );
			sb.append( "ALTER TABLE " );
			sb.append( quoteIdentifier( _owner ) );
			sb.append( '.' );
			sb.append( quoteIdentifier( _name ) );
			sb.append( " DROP CHECK" );
			execute( sb.toString() );
			_checkConstraintCache = null;
		}
		if ( _checkConstraint != null && _checkConstraint.length() > 0 ) {
			StringBuilder sb = new StringBuilder( 128 );
			sb.append( "ALTER TABLE " );
			sb.append( quoteIdentifier( _owner ) );
			sb.append( '.' );
			sb.append( quoteIdentifier( _name ) );
			sb.append( " ADD " );
			sb.append( _checkConstraint );
			execute( sb.toString() );
			_checkConstraintCache = _checkConstraint;
		}
		return( true );
	}

	/**
	 * Changes the replicating flag.
	 *
	 * @return true if the replicating flag was changed.
	 * @throws SAException 
	 */
	private boolean _executeSetReplicate()
		throws SAException
	{
		if ( _isReplicating == _isReplicatingCache ) {
			return( false );
		}
		StringBuilder sb = new StringBuilder( 128 );
		sb.append( "ALTER TABLE " );
		sb.append( quoteIdentifier( _owner ) );
		sb.append( '.' );
		sb.append( quoteIdentifier( _name ) );
		sb.append( " REPLICATE " );
		sb.append( _isReplicating ? STR_ON : STR_OFF );
		execute( sb.toString() );
		_isReplicatingCache = _isReplicating;
		return( true );
	}

	/**
	 * Changes the "ENCRYPTED" flag.
	 *
	 * @return true if the "ENCRYPTED" flag was changed.
	 * @throws SAException 
	 */
	private boolean _executeSetEncrypted()
		throws SAException
	{
		if ( _isEncrypted == _isEncryptedCache ) {
			return( false );
		}
		StringBuilder sb = new StringBuilder( 128 );
		sb.append( "ALTER TABLE " );
		sb.append( quoteIdentifier( _owner ) );
		sb.append( '.' );
		sb.append( quoteIdentifier( _name ) );
		if ( !_isEncrypted ) {
			sb.append( " NOT" );
		}
		sb.append( " ENCRYPTED" );
		execute( sb.toString() );
		_isEncryptedCache = _isEncrypted;
		return( true );
	}

	/**
	 * Changes the "PCTFREE" option.
	 *
	 * @return true if the "PCTFREE" option was changed.
	 * @throws SAException 
	 */
	private boolean _executeSetPercentFree()
		throws SAException
	{
		if ( _pctFree == _pctFreeCache ) {
			return( false );
		}
		StringBuilder sb = new StringBuilder( 128 );
		sb.append( "ALTER TABLE " );
		sb.append( quoteIdentifier( _owner ) );
		sb.append( '.' );
		sb.append( quoteIdentifier( _name ) );
		// PCTFREE_DEFAULT resets the option with PCTFREE DEFAULT. Any other value is added
		// explicitly, for example 20 gives "ADD PCTFREE 20".
		if ( _pctFree != PCTFREE_DEFAULT ) {
			sb.append( " ADD PCTFREE " );
			sb.append( String.valueOf( _pctFree ) );
		} else {
			sb.append( " PCTFREE DEFAULT" );
		}
		execute( sb.toString() );
		_pctFreeCache = _pctFree;
		return( true );
	}

	/**
	 * Validates the table.
	 *
	 * @throws SAException 
	 */
	private void _executeValidateTable()
		throws SAException
	{
		StringBuilder sb = new StringBuilder( 128 );
		sb.append( "VALIDATE TABLE " );
		sb.append( quoteIdentifier( _owner ) );
		sb.append( '.' );
		sb.append( quoteIdentifier( _name ) );
		execute( sb.toString() );
	}

	/**
	 * Drops the table.
	 *
	 * @throws SAException 
	 */
	private void _executeDropTable()
		throws SAException
	{
		StringBuilder sb = new StringBuilder( 128 );
		sb.append( "DROP TABLE " );
		sb.append( quoteIdentifier( _owner ) );
		sb.append( '.' );
		sb.append( quoteIdentifier( _name ) );
		execute( sb.toString() );
	}
}
