package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DirectoryServer extends DatabaseObject
{
    private static final Pattern    REGEX_REMOTE_LOCATION_SEMICOLON_SEPARATED   = Pattern.compile( "\\A([^;]+);;;([^;]+)\\z" ); //$NON-NLS-1$

    /**
     * SELECT statement to fetch all directory sub directories for a directory served.
     *
     * 1 parameter:
     * - directory server name.
     */
    private static final String SQL_SELECT_SUBDIRECTORIES =
            "SELECT table_name FROM dbo.sp_remote_tables( {0}, NULL, NULL, NULL, 1 )"; //$NON-NLS-1$

    /**
     * SQL strings.
     */
    private static final String SQL_ROOT                                        = "ROOT"; //$NON-NLS-1$
    private static final String SQL_SUBDIRS                                     = "SUBDIRS"; //$NON-NLS-1$
    private static final String SQL_READONLY                                    = "READONLY"; //$NON-NLS-1$
    private static final String SQL_YES                                         = "YES"; //$NON-NLS-1$
    private static final String SQL_TRUE                                        = "TRUE"; //$NON-NLS-1$
    private static final String SQL_1                                           = "1"; //$NON-NLS-1$

    private long                _id;
    private String              _name;
    private String              _rootDirectory;
    private int                 _subDirectoryLevels;
    private boolean             _isDirectoryCreationEnabled;
    private boolean             _isFileModificationEnabled;
    private ArrayList< String > _subDirectoryNames;
    private boolean             _areSubDirectoryNamesLoaded;
    private ExternalLoginSet    _externalLogins;

    /**
     * Builds a remote table location which refers a directory accessed through another server.
     *
     * @param serverName        External server name.
     * @param directoryName     External server remote directory.
     *
     * @return the full remote table location.
     */
    public static String buildRemoteLocation( String serverName, String directoryName )
    {
        StringBuilder   location;

        location = new StringBuilder( 128 );
        location.append( serverName );
        location.append( ";;;" ); //$NON-NLS-1$
        if( ( directoryName != null ) && ( directoryName.length() > 0 ) )
        {
            location.append( directoryName );
        }
        else
        {
            // Root directory
            location.append( '.' );
        }
        return( location.toString() );
    }

    /**
     * Splits a remote table location which refers a directory accessed through another server.
     *
     * @param location  Remote table location.
     *
     * @return a map of the server name and the remote directory name, <i>Null</i> if the specified location
     *         is not a valid directory access.
     */
    public static String[] parseRemoteLocation( String location )
    {
        if( ( location == null ) || ( location.length() == 0 ) )
        {
            return( null );
        }

        // Check for the "server;;;directory" format.
        Matcher regex = REGEX_REMOTE_LOCATION_SEMICOLON_SEPARATED.matcher( location );

        if( regex.matches() )
        {
            String[] values = new String[ 2 ];

            for( int i = 0; i < values.length; ++i )
            {
                values[ i ] = regex.group( i + 1 );
            }
            return( values );
        }
        return( null );
    }

    /**
     * Constructor.
     *
     * @param database Database to which the directory access server belongs.
     */
    public DirectoryServer( Database database )
    {
        super( database );
    }

    /**
     * Returns the server identifier.
     *
     * @return Identifier of this server, 0 if the server has not been loaded yet.
     */
    public long getId()
    {
        if( !_isLoaded )
        {
            return( 0 );
        }
        return( _id );
    }

    /**
     * Returns the server name.
     *
     * @return Name of this server.
     */
    public String getName()
    {
        return( _name );
    }

    /**
     * Sets the server name. Has no effect if the server is loaded.
     *
     * @param name Name of this server.
     */
    public void setName( String name )
    {
        if( _isLoaded )
        {
            return;
        }
        _name = name;
    }

    /**
     * Returns the server root directory.
     *
     * @return Root directory of this server.
     */
    public String getRootDirectory()
    {
        return( _rootDirectory );
    }

    /**
     * Sets the server root directory. Has no effect if the server is loaded.
     *
     * @param rootDirectory Root directory of this server.
     */
    public void setRootDirectory( String rootDirectory )
    {
        if( _isLoaded )
        {
            return;
        }
        _rootDirectory = rootDirectory;
    }

    /**
     * Returns the server subdirectory levels specification.
     *
     * @return Level of subdirectories of this server.
     */
    public int getSubDirectoryLevels()
    {
        return( _subDirectoryLevels );
    }

    /**
     * Sets the server subdirectory levels specification. Has no effect if the server is loaded.
     *
     * @param subDirectoryLevels Level of subdirectories of this server.
     */
    public void setSubDirectoryLevels( int subDirectoryLevels )
    {
        if( _isLoaded )
        {
            return;
        }
        _subDirectoryLevels = subDirectoryLevels;
    }

    /**
     * Returns <i>true</i> if the server can create remote directories.
     *
     * @return Create directories property of this server.
     */
    public boolean isDirectoryCreationEnabled()
    {
        return( _isDirectoryCreationEnabled );
    }

    /**
     * Sets the creation of remote directories property for this server. Has no effect if the server is loaded.
     *
     * @param directoryCreationEnabled Creation of remote directories property value.
     */
    public void setDirectoryCreationEnabled( boolean directoryCreationEnabled )
    {
        if( _isLoaded )
        {
            return;
        }
        _isDirectoryCreationEnabled = directoryCreationEnabled;
    }

    /**
     * Returns <i>true</i> if the server can modify remote files, that is, if it is not read only.
     *
     * @return File modification property of this server.
     */
    public boolean isFileModificationEnabled()
    {
        return( _isFileModificationEnabled );
    }

    /**
     * Sets the modification of remote files property for this server. Has no effect if the server is loaded.
     *
     * @param fileModificationEnabled Modification of remote files property value.
     */
    public void setFileModificationEnabled( boolean fileModificationEnabled )
    {
        if( _isLoaded )
        {
            return;
        }
        _isFileModificationEnabled = fileModificationEnabled;
    }

    /**
     * Returns the server file directories.
     *
     * @param refresh Indicates if the directories should be refreshed.
     *
     * @return a list of the server file directories, <i>Null</i> if the server is not loaded.
     *
     * @throws SAException
     */
    public ArrayList< String > getSubDirectoryNames( boolean refresh ) throws SAException
    {
        // Don't load if it's not loaded
        if( !_isLoaded )
        {
            return( null );
        }
        if( !_areSubDirectoryNamesLoaded || refresh )
        {
            _loadSubDirectoryNames();
        }
        return( _subDirectoryNames );
    }

    /**
     * Invalidates the list of server sub-directories.
     *
     * @param loaded Indicates if the directory list is loaded. If it is not, it lazy-loads when the file names
     *               must be returned.
     */
    public void setSubDirectoryNamesLoaded( boolean loaded )
    {
        _areSubDirectoryNamesLoaded = loaded;
    }

    /**
     * Returns the external logins for this server.
     *
     * @return Directory server external login set.
     */
    public ExternalLoginSet getExternalLogins()
    {
        // Reuse the set once it has been created.
        if( _externalLogins != null )
        {
            return( _externalLogins );
        }
        _externalLogins = new ExternalLoginSet( _database, this );
        return( _externalLogins );
    }

    @Override
    public void load() throws SAException
    {
        SQLQuery query;

        query = createQuery();
        try
        {
            query.open( DirectoryServerSet.getQueryStatement( _database, _name ) );
            query.next();
            load( query );
        }
        finally
        {
            query.close();
        }
    }

    @Override
    public void load( SQLQuery query ) throws SAException
    {
        _id   = query.getLong( 1 );
        _name = query.getString( 2 );
        _parseServerInfo( query.getString( 3 ) );
        _isLoaded = true;
        _areSubDirectoryNamesLoaded = false;
    }

    @Override
    public void create() throws SAException
    {
        _executeCreateDirectoryServer();
        load();
    }

    @Override
    public void beginModify()
    {
    }

    @Override
    public boolean doModify() throws SAException
    {
        return( false );
    }

    @Override
    public void cancelModify()
    {
    }

    @Override
    public void delete() throws SAException
    {
        _executeDropDirectoryServer();
    }

    @Override
    public DirectoryServer duplicate() throws SAException
    {
        DirectoryServer server;

        server = new DirectoryServer( _database );
        server.setName( _name );
        server.setRootDirectory( _rootDirectory );
        server.setSubDirectoryLevels( _subDirectoryLevels );
        server.setDirectoryCreationEnabled( _isDirectoryCreationEnabled );
        server.setFileModificationEnabled( _isFileModificationEnabled );
        return( server );
    }

    @Override
    public String getScript() throws SAException
    {
        return( SQLAnyUtils.buildScript( new String[]{ _getCreateDirectoryServerStatement() } ) );
    }

    private void _parseServerInfo( String serverInfo )
    {
        boolean     isRootDirectory;
        boolean     isSubDirectoryLevels;
        boolean     isFileModificationEnabled;
        String      element;
        String      key;
        String      value;
        int         equalSignCharacterIndex;
        StringTokenizer tokenizer;

        // Default server state
        isRootDirectory           = false;
        isSubDirectoryLevels      = false;
        isFileModificationEnabled = false;
        _isFileModificationEnabled = true;

        tokenizer        = new StringTokenizer( serverInfo, ";" ); //$NON-NLS-1$
        while( tokenizer.hasMoreTokens() )
        {
            // get the next token, attempt to parse
            element = tokenizer.nextToken();
            if( ( ( equalSignCharacterIndex = element.indexOf( '=' ) ) == -1 )
                    || ( equalSignCharacterIndex == 0 )
                    || ( equalSignCharacterIndex == ( element.length() - 1 ) ) )
            {
                continue;
            }
            key = element.substring( 0, equalSignCharacterIndex );
            value = element.substring( equalSignCharacterIndex + 1 );
            if( key.equalsIgnoreCase( SQL_ROOT )
                    && !isRootDirectory )
            {
                isRootDirectory = true;
                _rootDirectory = value;
            }
            else if( key.equalsIgnoreCase( SQL_SUBDIRS )
                    && !isSubDirectoryLevels )
            {
                isSubDirectoryLevels = true;
                _subDirectoryLevels = Integer.valueOf( value );
            }
            else if( key.equalsIgnoreCase( SQL_READONLY )
                    && !isFileModificationEnabled )
            {
                isFileModificationEnabled = true;
                _isFileModificationEnabled = !_isPositiveValue( value );
            }
        }
    }

    private static boolean _isPositiveValue( String value )
    {
        return( value.equalsIgnoreCase( SQL_YES )
                || value.equalsIgnoreCase( SQL_TRUE ) || value.equalsIgnoreCase( SQL_1 ) );
    }

    private String _buildServerInfo()
    {
        StringBuilder   serverInfo;

        serverInfo = new StringBuilder( 128 );
        // Root directory specification
        serverInfo.append( SQL_ROOT ).append( '=' );
        serverInfo.append( _rootDirectory );
        // Sub directory specification
        if( _subDirectoryLevels > 0 )
        {
            serverInfo.append( ';' );
            serverInfo.append( SQL_SUBDIRS ).append( '=' );
            serverInfo.append( String.valueOf( _subDirectoryLevels ) );
        }
        // Read only files
        if( !_isFileModificationEnabled )
        {
            serverInfo.append( ';' );
            serverInfo.append( SQL_READONLY ).append( '=' );
            serverInfo.append( SQL_YES );
        }
        return( serverInfo.toString() );
    }

    private void _loadSubDirectoryNames() throws SAException
    {
        SQLQuery    query;
        String      statement;

        query            = createQuery();
        _subDirectoryNames = new ArrayList< String >  ();

        // Get all the directories for this particular directory server.
        statement = MessageText.format( SQL_SELECT_SUBDIRECTORIES, new Object[]
                                        { quoteString( _name ) } );
        try
        {
            query.open( statement );
            while( query.next() )
            {
                String  subDirectoryName;

                // Add the directories
                subDirectoryName = query.getString( 1 );
                _subDirectoryNames.add( subDirectoryName );
            }
        }
        finally
        {
            query.close();
        }
        // Add the current directory if the directory served is empty or if the
        // first element returned is not the current directory.
        if( ( _subDirectoryNames.size() == 0 )
                || !_subDirectoryNames.get( 0 ).equals( "." ) ) //$NON-NLS-1$
        {
            _subDirectoryNames.add( "." ); //$NON-NLS-1$
        }
        Collections.sort( _subDirectoryNames );
        _areSubDirectoryNamesLoaded = true;
    }

    private void _executeCreateDirectoryServer() throws SAException
    {
        execute( _getCreateDirectoryServerStatement() );
    }

    private String _getCreateDirectoryServerStatement()
    {
        StringBuilder statement;

        statement = new StringBuilder( 128 );
        statement.append( "CREATE SERVER " ); //$NON-NLS-1$
        statement.append( quoteIdentifier( _name ) );
        statement.append( " CLASS 'DIRECTORY' USING " ); //$NON-NLS-1$
        statement.append( quoteString( _buildServerInfo() ) );
        return( statement.toString() );
    }

    private void _executeDropDirectoryServer() throws SAException
    {
        StringBuilder    statement;

        statement = new StringBuilder( 128 );
        statement.append( "DROP SERVER " ); //$NON-NLS-1$
        statement.append( quoteIdentifier( _name ) );
        execute( statement.toString() );
    }
}
