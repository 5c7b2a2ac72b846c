package com.sybase.qanywhere;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Base class of a database object.
 * 
 */
public abstract class DatabaseObject
{
    /**
     * Every SQL helper in this class forwards to this database, so a null database makes each of
     * them throw NullPointerException.
     */
    protected Database _database;

    /**
     * Constructs a <code>DatabaseObject</code> object.
     */
    public DatabaseObject(final Database database)
    {
        _database = database;
    }

    /**
     * Returns the database of this database object.
     * 
     * @return the database of this database object
     */    
    public Database getDatabase()
    {
        return _database;
    }

    /**
     * Sets the database of this database object.
     * 
     * @param database of this database object
     */    
    public void setDatabase(Database database)
    {
        // Replacing the database redirects every later helper call. Nothing is reloaded, and
        // _isLoaded is left as it is.
        _database = database;
    }

    /**
     * Only subclasses set this flag; this class just reports it.
     */
    protected boolean _isLoaded;

    /**
	 * Tells whether this database object has been loaded from its database.
	 * 
     * @return true if this database object has been loaded from its database
     * @see #load()
     */
    public boolean isLoaded()
    {
        return _isLoaded;
    }

    /**
	 * Loads the information of the database object.
     */
    public abstract void load() throws SQLException;
        
    /**
	 * Loads the information of the database object, given an open cursor
	 * on the required fields.
	 * 
	 * @param query a cursor opened on all the required fields
     */
    public abstract void load(SQLQuery query) throws SQLException;

    /**
	 * Creates the database object. The fields are defined before the call,
	 * for example by using the specific setXXX methods.
	 *
	 * @exception SQLException SQL error occurred
     */
    public abstract void create() throws SQLException;

    /**
     * Preliminary operations before modifying the database object.
     */
	public abstract void beginModify();

	/**
     * Applies the changes made to this database object to the database.
     * 
     * @return true if the modification was actually applied to the database (i.e., 
     *     at least one DatabaseObject property changed value), or false if no changes
     *     were made to this DatabaseObject
	 * @exception SQLException SQL error occurred
     */
	public abstract boolean doModify() throws SQLException;

    /**
     * Cancels any modification made to the database object,
     * and resets its preliminary values.
     */
    public abstract void cancelModify();

    /**
	 * Deletes the database object from its database.
     */
    public abstract void delete() throws SQLException;

    /**
	 * Duplicates the database object.
     */
    public abstract DatabaseObject duplicate() throws SQLException;

    /**
     * Returns the script defining the database object.
     * 
     * @return the script of the database object
     * @exception SQLException SQL error occurred
     */
    public abstract String getScript() throws SQLException;

	/**
	 * Returns the string identifier adapted to be written in a SQL statement.
	 * 
	 * @param string a string to prepare as a database identifier
	 * @return the prepared string
	 */
	public String prepareIdentifier(String string) {
		// This helper and the ones below forward unchanged to the owning Database, so quoting and
		// execution follow its connection.
		return _database.prepareIdentifier(string);
	}

	/**
	 * Returns the string adapted to be written in a SQL statement.
	 * 
	 * @param string a string to prepare
	 * @return the prepared string
	 */
	public String prepareString(String string) {
		return _database.prepareString(string);
	}

	/**
	 * Adds quotes around the identifier to use quoted identifiers. 
	 * @param identifier a string to quote
	 * @return the quoted string
	 */
	public String quoteIdentifier(String identifier) {
		return _database.quoteIdentifier(identifier);
	}

	/**
	 * Adds quotes around the string and escape characters inside if needed.
	 * @param string a string to quote
	 * @return the quoted string
	 */
	public String quoteString(String string) {
		return _database.quoteString(string);
	}

	/**
	 * Creates a query working on this database.
	 * 
	 * @return a SQLQuery connected to this database
	 */
	public SQLQuery createQuery() {
		return _database.createQuery();
	}

	public Statement createStatement() throws SQLException {
		return _database.createStatement();
	}

	public PreparedStatement prepareStatement(String sql) throws SQLException {
		return _database.prepareStatement(sql);
	}

	/**
	 * Executes a SQL statement.
	 * 
	 * @param sql a SQL statement to execute
	 * @return the number of affected rows
	 * @exception a SQL error occurred
	 */
	public int execute(String sql) throws SQLException
	{
		return _database.execute(sql);
	}

	/**
	 * Executes a SQL statement.
	 * 
	 * @param sql a SQL statement to execute
	 * @param statement the statement used to execute the SQL
	 * @return the number of affected rows
	 * @exception a SQL error occurred
	 */
	public int execute(String sql, Statement statement) throws SQLException
	{
		return _database.execute(sql, statement);
	}

	/**
	 * Executes SQL statements in a transaction.
	 * 
	 * @param statements the SQL statements to execute
	 * @return true if statements were executed, false otherwise
	 * @exception a SQL error occurred
	 */
	public boolean executeTransaction(String[] statements) throws SQLException
	{
		// Uses the same autocommit and rollback rules as Database.executeTransaction, on the
		// shared connection.
		return _database.executeTransaction(statements);
	}
}
