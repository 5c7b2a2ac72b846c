package com.sybase.qanywhere;

import com.sybase.logon.AbstractConnectionInfo;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Locale;
import java.util.Vector;

/**
 * A JDBC connection to a message store, and the list of stores connected so far. A database
 * that holds the MobiLink system tables is a server store, any other a client store.
 */
public class QAConnection {

	private static final Vector<Database> _connectedDatabases = new Vector<Database>();

	private Connection _connection;
	private AbstractConnectionInfo _connectionInfo;
	private DatabaseMetaData _databaseMetaData;
	private byte _productType;
	private Statement _currentStatement;
	private boolean _lastStatementCancelled;

	/**
	 * Wraps the connection in a ServerStore or ClientStore and records it as connected.
	 */
	public static Database createDatabaseFromConnection(Connection connection,
			AbstractConnectionInfo connectionInfo) throws SQLException, QAException {
		QAConnection qaConnection = new QAConnection(connection, connectionInfo);
		Database database;
		if (qaConnection.hasTable("ml_user")) {
			database = new ServerStore(qaConnection);
		} else {
			database = new ClientStore(qaConnection);
		}
		_connectedDatabases.add(database);
		return database;
	}

	/**
	 * Closes the database's connection and forgets it.
	 */
	public static void disconnectFromDatabase(Database database) {
		if (database == null || !_connectedDatabases.remove(database)) {
			return;
		}
		QAConnection qaConnection = database.getQAConnection();
		if (qaConnection != null) {
			qaConnection.close();
		}
	}

	public static Database[] getConnectedDatabases() {
		return _connectedDatabases.toArray(new Database[0]);
	}

	QAConnection(Connection connection, AbstractConnectionInfo connectionInfo) throws SQLException {
		_connection = connection;
		_connectionInfo = connectionInfo;
		_databaseMetaData = connection.getMetaData();
		_productType = _computeProductType(getProductName());
	}

	// 1 SQL Anywhere, 2 Adaptive Server Enterprise, 3 Oracle, 4 Microsoft SQL Server, 5 DB2,
	// 0 any other.
	private static byte _computeProductType(String productName) {
		if (productName == null) {
			return 0;
		}
		String name = productName.toLowerCase(Locale.ROOT);
		if (name.indexOf("sql anywhere") != -1 || name.indexOf("adaptive server anywhere") != -1) {
			return 1;
		}
		if (name.indexOf("adaptive server enterprise") != -1 || name.equals("sql server")) {
			return 2;
		}
		if (name.indexOf("oracle") != -1) {
			return 3;
		}
		if (name.indexOf("microsoft") != -1) {
			return 4;
		}
		if (name.indexOf("db2") != -1) {
			return 5;
		}
		return 0;
	}

	private boolean hasTable(String name) throws SQLException {
		for (String candidate : new String[] { name, name.toUpperCase(Locale.ROOT) }) {
			ResultSet rs = _databaseMetaData.getTables(null, null, candidate, null);
			try {
				if (rs.next()) {
					return true;
				}
			} finally {
				rs.close();
			}
		}
		return false;
	}

	public Connection getConnection() {
		return _connection;
	}

	public AbstractConnectionInfo getConnectionInfo() {
		return _connectionInfo;
	}

	public DatabaseMetaData getDatabaseMetaData() {
		return _databaseMetaData;
	}

	public String getProductName() {
		try {
			return _databaseMetaData.getDatabaseProductName();
		} catch (SQLException ex) {
			return null;
		}
	}

	public String getProductVersion() {
		try {
			return _databaseMetaData.getDatabaseProductVersion();
		} catch (SQLException ex) {
			return null;
		}
	}

	public byte getProductType() {
		return _productType;
	}

	public String getCatalogName() {
		try {
			return _connection.getCatalog();
		} catch (SQLException ex) {
			return null;
		}
	}

	public String getUserName() {
		try {
			return _databaseMetaData.getUserName();
		} catch (SQLException ex) {
			return null;
		}
	}

	public boolean isConnectionActive() {
		try {
			return !_connection.isClosed();
		} catch (SQLException ex) {
			return false;
		}
	}

	public void commit() throws SQLException {
		_connection.commit();
	}

	public void rollback() throws SQLException {
		_connection.rollback();
	}

	/**
	 * Doubles the single quotes so the text can stand between quotes.
	 */
	public String prepareString(String str) {
		if (str == null) {
			return null;
		}
		return str.replace("'", "''");
	}

	public String quoteString(String str) {
		if (str == null) {
			return "NULL";
		}
		return "'" + prepareString(str) + "'";
	}

	/**
	 * Doubles the double quotes so the identifier can stand between quotes.
	 */
	public String prepareIdentifier(String identifier) {
		if (identifier == null) {
			return null;
		}
		return identifier.replace("\"", "\"\"");
	}

	public String quoteIdentifier(String identifier) {
		return "\"" + prepareIdentifier(identifier) + "\"";
	}

	public SQLQuery createQuery() {
		return new SQLQuery(this);
	}

	public Statement createStatement() throws SQLException {
		return _connection.createStatement();
	}

	public PreparedStatement prepareStatement(String sql) throws SQLException {
		return _connection.prepareStatement(sql);
	}

	/**
	 * Runs a statement that returns no result set, on the given statement or a new one.
	 */
	public int executeUpdate(String sql, Statement statement) throws SQLException {
		boolean ownStatement = statement == null;
		_lastStatementCancelled = false;
		try {
			if (ownStatement) {
				statement = _connection.createStatement();
			}
			_currentStatement = statement;
			return statement.executeUpdate(sql);
		} finally {
			_currentStatement = null;
			if (ownStatement && statement != null) {
				statement.close();
			}
		}
	}

	/**
	 * Runs a query; the statement stays open with its result set until the query is closed.
	 */
	public ResultSet executeQuery(String sql, Statement statement) throws SQLException {
		_lastStatementCancelled = false;
		if (statement == null) {
			statement = _connection.createStatement();
		}
		_currentStatement = statement;
		return statement.executeQuery(sql);
	}

	/**
	 * Runs any statement; returns its result set, or null when it gives none.
	 */
	public ResultSet execute(String sql, Statement statement) throws SQLException {
		_lastStatementCancelled = false;
		if (statement == null) {
			statement = _connection.createStatement();
		}
		_currentStatement = statement;
		if (statement.execute(sql)) {
			return statement.getResultSet();
		}
		statement.close();
		_currentStatement = null;
		return null;
	}

	public void setCurrentStatement(Statement statement) {
		_currentStatement = statement;
	}

	public void cancelCurrentStatement() {
		Statement statement = _currentStatement;
		if (statement != null) {
			try {
				statement.cancel();
				_lastStatementCancelled = true;
			} catch (SQLException ex) {
				// the statement finished first
			}
		}
	}

	public boolean wasLastStatementCancelled() {
		return _lastStatementCancelled;
	}

	void close() {
		try {
			_connection.close();
		} catch (SQLException ex) {
			// already closed
		}
	}
}
