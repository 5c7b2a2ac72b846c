package com.sybase.qanywhere;

import java.sql.SQLException;

/**
 * Base class of a database object set.
 * 
 */
public abstract class DatabaseObjectSet 
{
    protected SQLQuery _query;

    protected Database _database;

    /**
     * This class never sets the flag; subclasses keep the open state in it.
     */
    protected boolean _isOpened;
    
    /**
     * Constructs a <code>DatabaseObjectSet</code> object.
     * 
     * @param database the database on which the database object set will operate
     */
    public DatabaseObjectSet(Database database)
    {
        _database = database;
        // The query is created at construction, before open(), so a null database throws
        // NullPointerException here. Subclasses get this single query for the life of the set.
        _query = database.createQuery();
    }

    /**
     * Returns the database of this database object set.
     * 
     * @return the database of this database object set
     */    
    public Database getDatabase()
    {
        return _database;
    }

	/**
	 * Opens the database object set.
	 * 
	 * @exception SQLException SQL error occurred
	 */
	public abstract void open() throws SQLException;

    /**
     * Closes the database object set.
     * 
     * @throws SQLException 
     */
    public abstract void close() throws SQLException;

	/**
	 * Returns whether there is a next database object in the set.
	 * 
	 * @return true if there is a next database object in the set
	 * @exception SQLException SQL error occurred
	 */
	public abstract boolean hasNext() throws SQLException;

	/**
	 * Returns the next database object.
	 * 
	 * @return the next database object
	 * @exception SQLException SQL error occurred
	 */
	public abstract DatabaseObject next() throws SQLException;
}
