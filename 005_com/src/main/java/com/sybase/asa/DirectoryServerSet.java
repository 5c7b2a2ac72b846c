package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;

/*
**
** DirectoryServerSet
**
** Represents a set of DirectoryServer database objects.
*/
public class DirectoryServerSet extends DatabaseObjectSet {

    // Query identifiers.
    static final int RSC_ID = 1, RSC_NAME = 2, RSC_INFO = 3;
    // Query statements.
    private static final String SQL_SELECT = "SELECT srvid, srvname, srvinfo FROM SYS.SYSSERVER WHERE srvclass = 'directory'",
        SQL_SELECT_DIRSERVER = SQL_SELECT + " AND srvname = '{0}'",
        SQL_SELECT_DIRSERVERS = SQL_SELECT + " ORDER BY srvname";

    /*
    **
    ** getQueryStatement
    **
    ** Returns the statement for the query that selects the directory servers from the
    ** catalog.
    **
    ** If server is null, the query returns all the directory servers, otherwise
    ** just the selected directory server.
    */
    public static String getQueryStatement(Database database, String server) {

        String queryStmt = null;

        // A null server selects every directory server, ordered by srvname. Otherwise the name
        // passes through database.prepareString before it is placed between the single quotes of
        // the template.
        if (server == null)
            queryStmt = SQL_SELECT_DIRSERVERS;
        else
            queryStmt = MessageText.format(SQL_SELECT_DIRSERVER, new Object[] { database.prepareString(server) });
        return queryStmt;
    }

    /*
    **
    ** Constructor
    **
    ** Creates a new DirectoryServerSet on the specified database.
    */
    public DirectoryServerSet(Database database) {
        super(database);
    }

    // --- Member functions ---

    /*
    **
    ** open
    **
    ** Opens the DirectoryServerSet.
    */
    public void open() throws SAException {
        _query.open(getQueryStatement(_database, null));
        _isOpened = true;
    }

    /*
    **
    ** close
    **
    ** Closes the DirectoryServerSet.
    */
    public void close() throws SAException {
        if (_isOpened)
            _query.close();
        // The flag is cleared either way, so close can be called again or on a set that was never
        // opened.
        _isOpened = false;
    }

    /*
    **
    ** hasNext
    **
    ** Returns a boolean indicating if there is any DirectoryServer database object
    ** left to return in the DirectoryServerSet
    */
    public boolean hasNext() throws SAException {
        // This advances the query cursor. Call it exactly once before each next(), because a
        // second call skips a row.
        if (!_isOpened)
            return false;
        return _query.next();
    }

    /*
    **
    ** next
    **
    ** Returns the next DirectoryServer database object in the DirectoryServerSet,
    ** or null if the set is not opened.
    */
    public DirectoryServer next() throws SAException {
        if (!_isOpened)
            return null;
        // next() reads the current row without moving the cursor, so it is meaningful only after
        // hasNext() returned true.
        DirectoryServer directoryServer = new DirectoryServer(_database);
        directoryServer.load(_query);
        return directoryServer;
    }

}
