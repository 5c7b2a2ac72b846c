/*
 * Wraps a JDBC Connection with the helpers the rest of the package uses: transaction control, SQL
 * text quoting, statement creation, and execution that another thread can cancel. The product type
 * is worked out once from the driver metadata. Each SQLException is rethrown as an MLException
 * that carries this connection, and prepareStatement and executeUpdate record their SQL first so
 * getLastSQL can show what failed. One process-wide list tracks the Databases made by
 * createDatabaseFromConnection; disconnectFromDatabase removes a database from it and closes its
 * connection.
 */
package com.sybase.mobilink;

import com.sybase.logon.AbstractConnectionInfo;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Class MLConnection is a JDBC connection to a consolidated database (or a
 * remote database) and keeps the list of databases connected so far.
 */
public class MLConnection {

	/**
	 * Shared by every instance; Vector's synchronized add and remove guard changes. Databases
	 * enter it only through createDatabaseFromConnection.
	 */
	private static final Vector<Database>	_connectedDatabases = new Vector<Database>();

	private Connection				_connection;
	private boolean					_isRegisteredConnection;
	private AbstractConnectionInfo	_connectionInfo;
	private DatabaseMetaData		_databaseMetaData;
	/**
	 * Code from _computeProductType, fixed at construction.
	 */
	private byte					_productType;
	/**
	 * Last SQL text given to prepareStatement, executeUpdate or setLastSQL, kept even when that
	 * statement failed.
	 */
	private String					_lastSQL;
	/**
	 * Non-null only while executeUpdate is running, so cancelCurrentStatement has a statement to
	 * reach.
	 */
	private Statement				_currentStatement;
	private boolean					_lastStatementCancelled;

	/**
	 * Wraps the connection in a Database and records it as connected.
	 */
	public static Database createDatabaseFromConnection( Connection connection,
			boolean isRegisteredConnection, AbstractConnectionInfo connectionInfo ) throws MLException {
		MLConnection mlConnection = new MLConnection( connection, isRegisteredConnection, connectionInfo );
		Database database = new Database( mlConnection );
		// Added only after the MLConnection constructor succeeded; a metadata failure throws
		// before the list changes.
		_connectedDatabases.add( database );
		return database;
	}

	/**
	 * Closes the database's connection and forgets it.
	 */
	public static void disconnectFromDatabase( Database database ) {
		// Closing happens only when the database was still listed, so a second call for the same
		// database, or a call for one never created here, does nothing.
		if ( database == null || !_connectedDatabases.remove( database ) ) {
			return;
		}
		MLConnection mlConnection = database.getMLConnection();
		if ( mlConnection != null ) {
			mlConnection.close();
		}
	}

	public static Vector<Database> getConnectedDatabases() {
		// A copy, so callers can iterate or change it without touching the shared list.
		return new Vector<Database>( _connectedDatabases );
	}

	public static List<Database> getConnectedDatabasesForRegisteredConnections() {
		ArrayList<Database> list = new ArrayList<Database>();
		for ( Database database : _connectedDatabases ) {
			// Keeps only databases whose connection was flagged as registered when it was created.
			if ( database.getMLConnection().isRegisteredConnection() ) {
				list.add( database );
			}
		}
		return list;
	}

	MLConnection( Connection connection, boolean isRegisteredConnection,
			AbstractConnectionInfo connectionInfo ) throws MLException {
		_connection = connection;
		_isRegisteredConnection = isRegisteredConnection;
		_connectionInfo = connectionInfo;
		try {
			// Must come before the product type is computed, because getProductName reads
			// _databaseMetaData.
			_databaseMetaData = connection.getMetaData();
		} catch ( SQLException ex ) {
			throw new MLException( ex, this );
		}
		// If the product name cannot be read it comes back null, which yields type 0.
		_productType = _computeProductType( getProductName() );
	}

	// 1 SQL Anywhere, 2 Adaptive Server Enterprise, 3 Oracle, 4 Microsoft SQL Server, 5 DB2,
	// -1 UltraLite, 0 any other.
	private static byte _computeProductType( String productName ) {
		if ( productName == null ) {
			return 0;
		}
		String name = productName.toLowerCase();
		// UltraLite is tested first, so a product name that also matched a later test still gets
		// -1.
		if ( name.indexOf( "ultralite" ) != -1 ) {
			return -1;
		}
		if ( name.indexOf( "sql anywhere" ) != -1 || name.indexOf( "adaptive server anywhere" ) != -1 ) {
			return 1;
		}
		// Only the exact name sql server maps to 2: Microsoft SQL Server lowercases to microsoft
		// sql server, fails here, and reaches the microsoft test, giving 4.
		if ( name.indexOf( "adaptive server enterprise" ) != -1 || name.equals( "sql server" ) ) {
			return 2;
		}
		if ( name.indexOf( "oracle" ) != -1 ) {
			return 3;
		}
		if ( name.indexOf( "microsoft" ) != -1 ) {
			return 4;
		}
		if ( name.indexOf( "db2" ) != -1 ) {
			return 5;
		}
		return 0;
	}

	public Connection getConnection() {
		return _connection;
	}

	public AbstractConnectionInfo getConnectionInfo() {
		return _connectionInfo;
	}

	public boolean isRegisteredConnection() {
		return _isRegisteredConnection;
	}

	public DatabaseMetaData getDatabaseMetaData() {
		return _databaseMetaData;
	}

	public String getProductName() {
		try {
			return _databaseMetaData.getDatabaseProductName();
		} catch ( SQLException ex ) {
			return null;
		}
	}

	public String getProductVersion() {
		try {
			return _databaseMetaData.getDatabaseProductVersion();
		} catch ( SQLException ex ) {
			return null;
		}
	}

	public byte getProductType() {
		return _productType;
	}

	public String getCatalogName() {
		try {
			return _connection.getCatalog();
		} catch ( SQLException ex ) {
			return null;
		}
	}

	public String getUserName() {
		try {
			return _databaseMetaData.getUserName();
		} catch ( SQLException ex ) {
			return null;
		}
	}

	public boolean getAutoCommit() throws MLException {
		try {
			return _connection.getAutoCommit();
		} catch ( SQLException ex ) {
			throw new MLException( ex, this );
		}
	}

	public void setAutoCommit( boolean autoCommit ) throws MLException {
		try {
			_connection.setAutoCommit( autoCommit );
		} catch ( SQLException ex ) {
			throw new MLException( ex, this );
		}
	}

	public void commit() throws MLException {
		try {
			_connection.commit();
		} catch ( SQLException ex ) {
			throw new MLException( ex, this );
		}
	}

	public void rollback() throws MLException {
		try {
			_connection.rollback();
		} catch ( SQLException ex ) {
			throw new MLException( ex, this );
		}
	}

	/**
	 * Doubles the single quotes so the text can stand between quotes.
	 */
	public String prepareString( String str ) {
		if ( str == null ) {
			return null;
		}
		// For example, it's becomes it''s; the caller adds the surrounding quotes, as quoteString
		// does.
		return str.replace( "'", "''" );
	}

	public String quoteString( String str ) {
		if ( str == null ) {
			// A null becomes the unquoted keyword NULL, so SQL sees a null value rather than text.
			return "NULL";
		}
		return "'" + prepareString( str ) + "'";
	}

	/**
	 * Doubles the double quotes so the identifier can stand between quotes.
	 */
	public String prepareIdentifier( String identifier ) {
		if ( identifier == null ) {
			return null;
		}
		return identifier.replace( "\"", "\"\"" );
	}

	public String quoteIdentifier( String identifier ) {
		return "\"" + prepareIdentifier( identifier ) + "\"";
	}

	public SQLQuery createQuery() {
		return new SQLQuery( this );
	}

	public Statement createStatement() throws MLException {
		try {
			return _connection.createStatement();
		} catch ( SQLException ex ) {
			throw new MLException( ex, this );
		}
	}

	public PreparedStatement prepareStatement( String sql ) throws MLException {
		try {
			// Recorded before preparing, so when bad SQL throws, the MLException's connection
			// still reports the failing text.
			_lastSQL = sql;
			return _connection.prepareStatement( sql );
		} catch ( SQLException ex ) {
			throw new MLException( ex, this );
		}
	}

	/**
	 * Returns null when the database accepts the script, else the error text.
	 */
	public String checkSyntax( String script ) {
		try {
			// The script is only prepared and closed, never executed; what it catches depends on
			// whether the driver reports errors at prepare time. _lastSQL is left unchanged.
			PreparedStatement statement = _connection.prepareStatement( script );
			statement.close();
			return null;
		} catch ( SQLException ex ) {
			return ex.getMessage();
		}
	}

	public int executeUpdate( String sql, Statement statement ) throws MLException {
		// A null statement means this method creates its own and closes it in finally; a statement
		// passed in by the caller is used and left open.
		boolean ownStatement = statement == null;
		_lastSQL = sql;
		// Reset on each call, so wasLastStatementCancelled reports only on the most recent
		// executeUpdate.
		_lastStatementCancelled = false;
		try {
			if ( ownStatement ) {
				statement = _connection.createStatement();
			}
			_currentStatement = statement;
			return statement.executeUpdate( sql );
		} catch ( SQLException ex ) {
			throw new MLException( ex, this );
		} finally {
			// Cleared before the close, so cancelCurrentStatement stops seeing a statement that is
			// about to be closed.
			_currentStatement = null;
			if ( ownStatement && statement != null ) {
				try {
					statement.close();
				} catch ( SQLException ex ) {
					// already failed or done
				}
			}
		}
	}

	public void cancelCurrentStatement() {
		// Copied to a local because executeUpdate may set the field to null between the check and
		// the cancel call.
		Statement statement = _currentStatement;
		if ( statement != null ) {
			try {
				statement.cancel();
				// Set only when the driver accepted the cancel, which lets callers tell a failure
				// caused by the cancel from any other MLException.
				_lastStatementCancelled = true;
			} catch ( SQLException ex ) {
				// the statement finished first
			}
		}
	}

	public boolean wasLastStatementCancelled() {
		return _lastStatementCancelled;
	}

	public String getLastSQL() {
		return _lastSQL;
	}

	void setLastSQL( String sql ) {
		_lastSQL = sql;
	}

	void close() {
		try {
			// Errors are swallowed, so disconnectFromDatabase never throws.
			_connection.close();
		} catch ( SQLException ex ) {
			// already closed
		}
	}
}
