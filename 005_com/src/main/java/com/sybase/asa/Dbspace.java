/*
 * Represents one dbspace and issues the CREATE, ALTER and DROP DBSPACE statements for it through
 * the inherited helpers. load fetches the dbspace's row by name using DbspaceSet's query and
 * column positions. create runs the statement and then reloads, so the id comes from the catalog.
 * Only the file name can be edited, using the beginModify, doModify and cancelModify sequence, and
 * the name is frozen once the dbspace is loaded.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyUtils;

public class Dbspace extends DatabaseObject
{
    /**
     * Reserved dbspace name.
     */
    public static final String SYSTEM_DBSPACE_NAME = "SYSTEM"; //$NON-NLS-1$

    /**
     * Dbspace identifier.
     */
    private short   _id;
    /**
     * Dbspace name.
     */
    private String  _name;
    /**
     * Fully qualified dbspace file name.
     */
    private String  _fileName;
    /**
     * Cache to hold the dbspace file name value.
     */
    private String  _fileNameCache;

    /**
     * Returns the SQL code for the unit usage of an statement.
     *
     * @param unit Binary unit value.
     *
     * @return SQL string for the given unit value.
     */
    static String getPreallocationUnitsSQL( byte unit )
    {
        // Maps the unit codes 0 through 5 to SQL keywords; any other code, for example 9, falls
        // back to PAGES, the same result as 0.
        switch( unit )
        {
            case 0:
                return( "PAGES" ); //$NON-NLS-1$
            case 1:
                return( "BYTES" ); //$NON-NLS-1$
            case 2:
                return( "KB" ); //$NON-NLS-1$
            case 3:
                return( "MB" ); //$NON-NLS-1$
            case 4:
                return( "GB" ); //$NON-NLS-1$
            case 5:
                return( "TB" ); //$NON-NLS-1$
            default:
                return( "PAGES" ); //$NON-NLS-1$
        }
    }

    public Dbspace( Database database )
    {
        super( database );
    }

    public short getId()
    {
        // Returns 0 until load has filled in the catalog id.
        if( !_isLoaded )
        {
            return( 0 );
        }
        return( _id );
    }

    public boolean isSystem()
    {
        // The comparison ignores case, so "system" also counts; a null name throws
        // NullPointerException.
        return( _name.equalsIgnoreCase( SYSTEM_DBSPACE_NAME ) );
    }

    public String getName()
    {
        return( _name );
    }

    public void setName( String name )
    {
        // Ignores the call once loaded, because the name selects the row in load and names the
        // target of ALTER and DROP.
        if( _isLoaded )
        {
            return;
        }
        _name = name;
    }

    public String getFileName()
    {
        return( _fileName );
    }

    public void setFileName( String fileName )
    {
        _fileName = fileName;
    }

    public void preallocateSpace( int sizeToPreallocate, byte unit ) throws SAException
    {
        _executeAlterDbspaceAddSpace( sizeToPreallocate, unit );
    }

    public void load() throws SAException
    {
        SQLQuery query;

        query = createQuery();
        try
        {
            // The query filters on the current name, and next must place the cursor on that row
            // before load(query) reads its columns.
            query.open( DbspaceSet.getQueryStatement( _database, _name ) );
            query.next();
            load( query );
        }
        finally
        {
            // Closing in finally releases the cursor even when opening or reading a column throws.
            query.close();
        }
    }

    public void load( SQLQuery query ) throws SAException
    {
        // Reads columns by DbspaceSet's position constants, so the query must return the id, name
        // and file name in that order.
        _id       = query.getShort( DbspaceSet.RSC_ID );
        _name     = query.getString( DbspaceSet.RSC_NAME );
        _fileName = query.getString( DbspaceSet.RSC_FILE_NAME );

        _isLoaded = true;
    }

    public void create() throws SAException
    {
        _executeCreateDbspace();
        // Reloading after the create fills in _id and sets _isLoaded, which from then on blocks
        // setName.
        load();
    }

    public void beginModify()
    {
        // The cached value drives both the change check in doModify and the restore in
        // cancelModify.
        _fileNameCache = _fileName;
    }

    public boolean doModify() throws SAException
    {
        // Reloads only when a rename statement was executed; returns false when the file name is
        // unchanged.
        if( _executeAlterDbspaceRename() )
        {
            load();
            return( true );
        }
        return( false );
    }

    public void cancelModify()
    {
        _fileName = _fileNameCache;
    }

    public void delete() throws SAException
    {
        _executeDropDbspace();
    }

    public Dbspace duplicate() throws SAException
    {
        return( null );
    }

    public String getScript() throws SAException
    {
        return( SQLAnyUtils.buildScript( new String[]{ _getCreateDbspaceStatement() } ) );
    }

    private void _executeCreateDbspace() throws SAException
    {
        execute( _getCreateDbspaceStatement() );
    }

    private String _getCreateDbspaceStatement()
    {
        StringBuilder statement;

        statement = new StringBuilder( 128 );
        // The name is quoted as an identifier and the file name as a string literal.
        statement.append( "CREATE DBSPACE " ); //$NON-NLS-1$
        statement.append( quoteIdentifier( _name ) );
        statement.append( " AS " ); //$NON-NLS-1$
        statement.append( quoteString( _fileName ) );
        return( statement.toString() );
    }

    private boolean _executeAlterDbspaceRename() throws SAException
    {
        StringBuilder statement;

        // Example: if the cache and _fileName both hold "a.db", no statement runs and the result
        // is false.
        if( SQLAnyUtils.equals( _fileName, _fileNameCache ) )
        {
            return( false );
        }
        statement = new StringBuilder( 128 );
        statement.append( "ALTER DBSPACE " ); //$NON-NLS-1$
        statement.append( quoteIdentifier( _name ) );
        statement.append( " RENAME " ); //$NON-NLS-1$
        statement.append( quoteString( _fileName ) );
        execute( statement.toString() );
        // Updating the cache after the rename means a later cancelModify keeps the new name and a
        // repeated doModify does nothing.
        _fileNameCache = _fileName;
        return( true );
    }

    public void _executeAlterDbspaceAddSpace( int sizeToPreallocate, byte unitNumber ) throws SAException
    {
        StringBuilder statement;

        statement = new StringBuilder( 128 );
        statement.append( "ALTER DBSPACE " ); //$NON-NLS-1$
        statement.append( quoteIdentifier( _name ) );
        statement.append( " ADD " ); //$NON-NLS-1$
        statement.append( String.valueOf( sizeToPreallocate ) );
        // With size 10 and unit 3 this produces "ADD 10 MB" when the server accepts units;
        // otherwise it produces "ADD 10" and the unit is dropped.
        if( _database.getServer().isDbspacePreallocateUnitsSupported() )
        {
            statement.append( ' ' );
            statement.append( getPreallocationUnitsSQL( unitNumber ) );
        }
        execute( statement.toString() );
    }

    private void _executeDropDbspace() throws SAException
    {
        StringBuilder statement;

        statement = new StringBuilder( 128 );
        statement.append( "DROP DBSPACE " ); //$NON-NLS-1$
        statement.append( quoteIdentifier( _name ) );
        execute( statement.toString() );
    }
}
