/*
 * Lists the remote servers of a database as RemoteServer objects and supplies the catalog query
 * that RemoteServer.load also uses for a single server. open runs the all-servers query on the
 * inherited _query; hasNext advances it by one row and next builds a RemoteServer from the current
 * row, so hasNext must be called before each next. Legacy databases read a different catalog
 * table, without the filter on the 'directory' class.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;

public class RemoteServerSet extends DatabaseObjectSet
{
    
    ////////////////////////////////////////////////////////////////////////////
    // Package-private constants
    
    final static int RSC_ID = 1;
    /**
     * RSC_ID through RSC_READ_ONLY are 1-based column positions read by
     * RemoteServer.load(SQLQuery); they must match the select order srvid, srvname, srvclass,
     * srvinfo, srvreadonly in every query below.
     */
    final static int RSC_NAME = 2;
    final static int RSC_CLASS = 3;
    final static int RSC_INFO = 4;
    final static int RSC_READ_ONLY = 5;
    
    
    ////////////////////////////////////////////////////////////////////////////
    // Private constants
    
    private final static String SQL_SELECT =
        "SELECT srvid, srvname, srvclass, srvinfo, srvreadonly"
        + " FROM SYS.SYSSERVER"
        + " WHERE srvclass <> 'directory'";
    
    /**
     * {0} receives the name after Database.prepareString, placed between the quotes written here.
     */
    private final static String SQL_SELECT_REMSERVER =
        "SELECT srvid, srvname, srvclass, srvinfo, srvreadonly"
        + " FROM SYS.SYSSERVER"
        + " WHERE srvclass <> 'directory'" 
        + " AND srvname = '{0}'";

    private final static String SQL_SELECT_REMSERVERS =
        "SELECT srvid, srvname, srvclass, srvinfo, srvreadonly"
        + " FROM SYS.SYSSERVER"
        + " WHERE srvclass <> 'directory'" 
        + " ORDER BY srvname";
    
    /**
     * Legacy queries select the same five columns from SYS.SYSSERVERS, so the RSC positions hold
     * for both forms.
     */
    private final static String SQL_LEGACY_SELECT =
        "SELECT srvid, srvname, srvclass, srvinfo, srvreadonly"
        + " FROM SYS.SYSSERVERS";

    private final static String SQL_LEGACY_SELECT_REMSERVER =
        "SELECT srvid, srvname, srvclass, srvinfo, srvreadonly"
        + " FROM SYS.SYSSERVERS" 
        + " WHERE srvname = '{0}'";

    private final static String SQL_LEGACY_SELECT_REMSERVERS =
        "SELECT srvid, srvname, srvclass, srvinfo, srvreadonly"
        + " FROM SYS.SYSSERVERS" 
        + " ORDER BY srvname";

    
    ////////////////////////////////////////////////////////////////////////////
    // Public static methods
    
    /*
     * Static method to get query statement for RemoteServerSet and for
     * RemoteServer.load().
     */
    public static String getQueryStatement(Database database,
        String remoteServerName)
    {
        String sql;
        
        // A null name selects all servers ordered by name; any other name, even an empty one,
        // selects the matching single server.
        if (database.isLegacy()) {
            if (remoteServerName == null) {
                sql = SQL_LEGACY_SELECT_REMSERVERS;
            } else {
                sql = MessageText.format(SQL_LEGACY_SELECT_REMSERVER,
                    new Object[] { database.prepareString(remoteServerName) } );
            }
        } else { 
            if (remoteServerName == null) {
                sql = SQL_SELECT_REMSERVERS;
            } else {
                sql = MessageText.format(SQL_SELECT_REMSERVER,
                    new Object[] { database.prepareString(remoteServerName) } );
            }
        }
        
        return sql;
    }

    
    ////////////////////////////////////////////////////////////////////////////
    // Public interface
    
    public RemoteServerSet(Database database)
    {
        super(database);
    }
    
    
    ////////////////////////////////////////////////////////////////////////////
    // Methods from DatabaseObjectSet
    
    /**
     * Executes a query to retrieve all Remote Servers in the Database and
     * opens it.
     * 
     * @throws SAException
     */
    public void open() throws SAException
    {
        _query.open(getQueryStatement(_database, null));
        _isOpened = true;
    }
    
    
    public void close() throws SAException
    {
        // Closing twice is harmless: the query is closed only while open, and the flag is cleared
        // either way.
        if (_isOpened ) {
            _query.close();
        }
        _isOpened = false;
    }
    
    
    public boolean hasNext() throws SAException
    {
        // hasNext both tests and advances the row, so calling it twice in a row skips a server.
        if (!_isOpened) {
            return false;
        }
        return _query.next(); 
    }
    
    
    public RemoteServer next() throws SAException
    {
        if (!_isOpened) {
            return null;
        }
        // Each call builds a new RemoteServer loaded from the current row; before open it returns
        // null.
        RemoteServer remoteServer = new RemoteServer(_database);
        remoteServer.load(_query);
        return remoteServer; 
    }
    
    
}
