package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;

/**
 * An <code>ExternalLoginSet</code> contains a set of External Logins.
 */
public class ExternalLoginSet extends DatabaseObjectSet {
    /**
     * Represents a remote server.
     */
    public static final byte REMSERVER = 0;

    /**
     * Represents a directory server.
     */
    public static final byte DIRSERVER = 1;

    /**
     * Represents a database user.
     */
    public static final byte USER = 2;

    // resultset columns
    static final int RSC_SERVER_ID     = 1;
    /**
     * These 1-based indexes must match the column order of both SQL_SELECT and SQL_LEGACY_SELECT.
     * Reordering either list breaks ExternalLogin.load.
     */
    static final int RSC_SERVER_NAME   = 2;
    static final int RSC_SERVER_CLASS  = 3;
    static final int RSC_USER_ID       = 4;
    static final int RSC_USER_NAME     = 5;
    static final int RSC_LOGIN_NAME    = 6;
    static final int RSC_PASSWORD      = 7;

    // SQL statement strings
    private static final String SQL_SELECT =
        "SELECT" +
        " L.srvid," +
        " S.srvname," +
        " S.srvclass," +
        " L.user_id," +
        " U.user_name," +
        " L.remote_login," +
        " L.remote_password" +
        " FROM SYS.SYSEXTERNLOGIN L" +
        " JOIN SYS.SYSSERVER S ON S.srvid = L.srvid" +
        " JOIN SYS.SYSUSER U ON U.user_id = L.user_id";

    /**
     * The AND extends the ON condition of the last join rather than starting a WHERE clause. For
     * these inner joins it filters the same rows. {0} and {1} are filled in by getQueryStatement.
     */
    private static final String SQL_SELECT_EXTLOGIN = SQL_SELECT +
        " AND S.srvname = '{0}' AND U.user_name = '{1}'";

    /**
     * Selects the logins for one server, ordered by user name.
     */
    private static final String SQL_SELECT_SERVER_EXTLOGINS = SQL_SELECT +
        " WHERE S.srvname = '{0}' ORDER BY U.user_name";

    /**
     * Selects the logins for one user, ordered by server name. As above, the AND joins the last ON
     * condition.
     */
    private static final String SQL_SELECT_USER_EXTLOGINS = SQL_SELECT +
        " AND U.user_name = '{0}' ORDER BY S.srvname";

    /**
     * Returns the same columns in the same order as SQL_SELECT, read from the catalog views used
     * when database.isLegacy() is true.
     */
    private static final String SQL_LEGACY_SELECT =
        "SELECT" +
        " L.srvid," +
        " S.srvname," +
        " S.srvclass," +
        " L.user_id," +
        " U.user_name," +
        " L.remote_login," +
        " L.remote_password" +
        " FROM SYS.SYSEXTERNLOGINS L" +
        " JOIN SYS.SYSSERVERS S ON S.srvid = L.srvid" +
        " JOIN SYS.SYSUSERPERMS U ON U.user_id = L.user_id";

    private static final String SQL_LEGACY_SELECT_EXTLOGIN = SQL_LEGACY_SELECT +
        " AND S.srvname = '{0}' AND U.user_name = '{1}'";

    private static final String SQL_LEGACY_SELECT_SERVER_EXTLOGINS = SQL_LEGACY_SELECT +
        " WHERE S.srvname = '{0}' ORDER BY U.user_name";

    private static final String SQL_LEGACY_SELECT_USER_EXTLOGINS = SQL_LEGACY_SELECT +
        " AND U.user_name = '{0}' ORDER BY S.srvname";

    public static String getQueryStatement(Database database, String serverName, String userName) {

        // With neither name there is nothing to filter on, so null is returned instead of SQL. A
        // null server name selects all logins of the user, a null user name selects all logins of
        // the server, and both names select a single login.
        if (serverName == null && userName == null) {
            return null;
        } else {
        	String sql;
            if (database.isLegacy()) {
                if (serverName == null) {
                    sql = MessageText.format(SQL_LEGACY_SELECT_USER_EXTLOGINS,
                                    new Object[] {
                                        database.prepareString(userName)
                                    });
                } else if (userName == null) {
                    sql = MessageText.format(SQL_LEGACY_SELECT_SERVER_EXTLOGINS,
                                    new Object[] {
                                        database.prepareString(serverName)
                                    });
                } else {
                    sql = MessageText.format(SQL_LEGACY_SELECT_EXTLOGIN,
                                    new Object[] {
                                        database.prepareString(serverName),
                                        database.prepareString(userName)
                                    });
                }
            } else {
                if (serverName == null) {
                    sql = MessageText.format(SQL_SELECT_USER_EXTLOGINS,
                                    new Object[] {
                                        database.prepareString(userName)
                                    });
                } else if (userName == null) {
                    sql = MessageText.format(SQL_SELECT_SERVER_EXTLOGINS,
                                    new Object[] {
                                        database.prepareString(serverName)
                                    });
                } else {
                    sql = MessageText.format(SQL_SELECT_EXTLOGIN,
                                    new Object[] {
                                        database.prepareString(serverName),
                                        database.prepareString(userName)
                                    });
                }
            }
            return sql;
        }
    }

    private byte _type;
    private RemoteServer _remoteServer;
    private DirectoryServer _directoryServer;
    private User _user;

    /**
     * Constructs an external login set for the specified remote server.
     * @param server A RemoteServer.
     */
    public ExternalLoginSet(Database database, RemoteServer server) {
        super(database);
        _remoteServer = server;
        _type = REMSERVER;
    }

    /**
     * Constructs an external login set for the specified directory server.
     * @param server A DirectoryServer.
     */
    public ExternalLoginSet(Database database, DirectoryServer server) {
        super(database);
        _directoryServer = server;
        _type = DIRSERVER;
    }

    /**
     * Constructs an external login set for the specified user.
     * @param user A User.
     */
    public ExternalLoginSet(Database database, User user) {
        super(database);
        _user = user;
        _type = USER;
    }

    /**
     * Get the type.
     * @return REMSERVER, DIRSERVER or USER
     */
    public byte getType() {
        return _type;
    }

    /**
     * Get the remote server.
     * @return The remote server, or null if the external login set is not
     *         for a remote server
     */
    public RemoteServer getRemoteServer() {
        return _remoteServer;
    }

    /**
     * Get the directory server.
     * @return The directory server, or null if the external login set is not
     *         for a directory server
     */
    public DirectoryServer getDirectoryServer() {
        return _directoryServer;
    }

    /**
     * Get the user.
     * @return The user, or null if the external login set is not for a user
     */
    public User getUser() {
        return _user;
    }

    // INTERFACE DatabaseObjectSet

    public void open() throws SAException {
        // The constructors set only these three types, so exactly one case runs. Remote and
        // directory servers share the per-server query.
        switch (_type) {
            case REMSERVER:
                _query.open(getQueryStatement(_database, _remoteServer.getName(), null));
                break;
            case DIRSERVER:
                _query.open(getQueryStatement(_database, _directoryServer.getName(), null));
                break;
            case USER:
                _query.open(getQueryStatement(_database, null, _user.getName()));
                break;
        }
        _isOpened = true;
    }

    public void close() throws SAException {
        // Only an opened query is closed, so calling close again does nothing further.
        if (_isOpened) {
            _query.close();
        }
        _isOpened = false;
    }

    public boolean hasNext() throws SAException {
        if (!_isOpened) {
            return false;
        }
        // hasNext advances the cursor and next only reads the current row, so hasNext must be
        // called, and return true, before each call to next.
        return _query.next();
    }

    public ExternalLogin next() throws SAException {
        if (!_isOpened) {
            return null;
        }
        // A new object is built for each row. load marks it loaded, so its setters are then
        // ignored.
        ExternalLogin login = new ExternalLogin(_database);
        login.load(_query);
        return login;
    }
}
