package com.sybase.asa;

public abstract class DatabaseObjectSet
{
    /**
     * Database associated with this set.
     */
    protected Database  _database;
    protected SQLQuery  _query;
    protected boolean   _isOpened;    // Set to TRUE if the query which generates the set is open.

    /**
     * Constructor.
     * @param database Database associated with this set.
     */
    public DatabaseObjectSet( Database database )
    {
        _database = database;
        _query    = database.createQuery();
    }

    public Database getDatabase()
    {
        return( _database );
    }

    public abstract void open() throws SAException;

    public abstract void close() throws SAException;

    public abstract boolean hasNext() throws SAException;

    public abstract DatabaseObject next() throws SAException;
}
