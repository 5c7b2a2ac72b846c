package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;

public class DbspaceSet extends DatabaseObjectSet
{
    /**
     * Query result set fields.
     */
    static final int RSC_ID = 1;
    static final int RSC_NAME = 2;
    static final int RSC_FILE_NAME = 3;

    /**
     * Select query for the result set.
     */
    private static final String SQL_SELECT = "SELECT file_id, dbspace_name, file_name FROM SYS.SYSFILE";
    /**
     * Select query for a specific dbspace.
     */
    private static final String SQL_SELECT_DBSPACE = "SELECT file_id, dbspace_name, file_name FROM SYS.SYSFILE WHERE dbspace_name = '{0}'";
    /**
     * Select query for all the dbspaces
     */
    private static final String SQL_SELECT_DBSPACES = "SELECT file_id, dbspace_name, file_name FROM SYS.SYSFILE ORDER BY dbspace_name";

    /**
     * Select query computation.
     * @param database Database on which to get the dbspaces.
     * @param dbspaceName Name of the dbspace to query on or <i>Null</i> to return all dbspaces.
     * @return full SELECT statement.
     */
    public static String getQueryStatement( Database database, String dbspaceName )
    {
        String statement;

        if( dbspaceName == null )
        {
            statement = SQL_SELECT_DBSPACES;
        }
        else
        {
            statement = MessageText.format( SQL_SELECT_DBSPACE, new Object[]
                                            { database.prepareString( dbspaceName ) } );
        }
        return( statement );
    }

    /**
     * Constructor.
     * @param database Database associated with this set.
     */
    public DbspaceSet( Database database )
    {
        super( database );
    }

    public void open() throws SAException
    {
        _query.open( getQueryStatement( _database, null ) );
        _isOpened = true;
    }

    public void close() throws SAException
    {
        if( _isOpened )
        {
            _query.close();
        }
        _isOpened = false;
    }

    public boolean hasNext() throws SAException
    {
        if( !_isOpened )
        {
            return( false );
        }
        return( _query.next() );
    }

    public Dbspace next() throws SAException
    {
        Dbspace dbspace;

        if( !_isOpened )
        {
            return( null );
        }
        dbspace = new Dbspace( _database );
        dbspace.load( _query );
        return( dbspace );
    }
}
