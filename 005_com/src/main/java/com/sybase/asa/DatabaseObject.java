/*
 * Abstract base for objects stored in a database. It holds the owning Database and a loaded flag,
 * and declares the lifecycle that each subclass implements: load, create, a three-step modify,
 * delete, duplicate and script generation. Its helper methods pass quoting, query creation and
 * statement execution straight to the Database, so subclasses build SQL without reaching for the
 * database themselves.
 */
package com.sybase.asa;

import java.sql.PreparedStatement;
import java.sql.Statement;

public abstract class DatabaseObject
{
    protected Database _database;
    /**
     * The base class never sets this flag; subclasses set it once load has read the object's row,
     * and Dbspace uses it to refuse a rename after loading.
     */
    protected boolean  _isLoaded;

    public DatabaseObject( Database database )
    {
        _database = database;
    }

    public Database getDatabase()
    {
        return( _database );
    }

    /**
     * Replaces the database that every helper method below forwards to.
     */
    public void setDatabase( Database database )
    {
        _database = database;
    }

    public boolean isLoaded()
    {
        return( _isLoaded );
    }

    public abstract void load() throws SAException;

    public abstract void load( SQLQuery query ) throws SAException;

    public abstract void create() throws SAException;

    /**
     * Modify protocol as Dbspace uses it: beginModify snapshots the editable state, doModify
     * applies any changes and returns whether a statement ran, and cancelModify restores the
     * snapshot.
     */
    public abstract void beginModify();

    public abstract boolean doModify() throws SAException;

    public abstract void cancelModify();

    public abstract void delete() throws SAException;

    public abstract DatabaseObject duplicate() throws SAException;

    public abstract String getScript() throws SAException;

    /**
     * Each helper from here on dereferences _database, so the database must be non-null before any
     * of them is called.
     */
    public String prepareIdentifier( String identifier )
    {
        return( _database.prepareIdentifier( identifier ) );
    }

    public String prepareString( String constant )
    {
        return( _database.prepareString( constant ) );
    }

    public String quoteIdentifier( String identifier )
    {
        return( _database.quoteIdentifier( identifier ) );
    }

    public String quoteString( String constant )
    {
        return( _database.quoteString( constant ) );
    }

    public SQLQuery createQuery()
    {
        return( _database.createQuery() );
    }

    public Statement createStatement() throws SAException
    {
        return( _database.createStatement() );
    }

    public PreparedStatement prepareStatement( String sql ) throws SAException
    {
        return( _database.prepareStatement( sql ) );
    }

    public String checkSyntax( String sql )
    {
        return( _database.checkSyntax( sql ) );
    }

    public int execute( String sql ) throws SAException
    {
        return( _database.execute( sql ) );
    }

    public int execute( String sql, Statement statement ) throws SAException
    {
        return( _database.execute( sql, statement ) );
    }

    public void executeWithCommit( String sql ) throws SAException
    {
        _database.executeWithCommit( sql );
    }

    public boolean executeTransaction( String[] sqlStatements ) throws SAException
    {
        return( _database.executeTransaction( sqlStatements ) );
    }
}
