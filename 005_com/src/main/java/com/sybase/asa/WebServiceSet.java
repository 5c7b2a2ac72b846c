package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;

/**
 * Represents the set of Web services of a database.
 */
public class WebServiceSet extends DatabaseObjectSet {
    /* resultset columns */
    static final int RSC_ID = 1;
    static final int RSC_OBJECT_ID = 2;
    static final int RSC_NAME = 3;
    static final int RSC_TYPE = 4;
    static final int RSC_AUTH = 5;
    static final int RSC_SECURE = 6;
    static final int RSC_USER = 7;
    static final int RSC_URL_PATH = 8;
    static final int RSC_PARAMETER = 9;
    static final int RSC_SQL_STMT = 10;
    static final int RSC_COMMENT = 11;
    /*
     * SQL Strings
     */
    private static final String SQL_SELECT = "SELECT "
            + "W.service_id, W.object_id, W.service_name, W.service_type, "
            + "W.auth_required, W.secure_required, U.user_name, W.url_path, "
            + "W.parameter, W.\"statement\", W.remarks "
            + "FROM SYS.SYSWEBSERVICE W LEFT OUTER JOIN SYS.SYSUSER U ON U.user_id = W.user_id";
    /**
     * {0} is replaced by the service name, placed inside single quotes.
     */
    private static final String SQL_SELECT_WEBSERVICE = SQL_SELECT + " WHERE W.service_name = '{0}'";
    private static final String SQL_SELECT_WEBSERVICES = SQL_SELECT + " ORDER BY W.service_name";
    /**
     * The legacy catalog has no object ID column, so NULL fills position 2 to keep the positions
     * aligned. User names come from SYSUSERPERMS there.
     */
    private static final String SQL_LEGACY_SELECT = "SELECT "
            + "W.service_id, NULL, W.service_name, W.service_type, "
            + "W.auth_required, W.secure_required, U.user_name, W.url_path, "
            + "W.parameter, W.\"statement\", W.remarks "
            + "FROM SYS.SYSWEBSERVICE W LEFT OUTER JOIN SYS.SYSUSERPERMS U ON U.user_id = W.user_id";
    private static final String SQL_LEGACY_SELECT_WEBSERVICE = SQL_LEGACY_SELECT + " WHERE W.service_name = '{0}'";
    private static final String SQL_LEGACY_SELECT_WEBSERVICES = SQL_LEGACY_SELECT + " ORDER BY W.service_name";


    /**
     * Returns the query statement for this database. If <code>serviceName</code>
     * is not <code>null</code>. Only the information about the web service
     * with this name will be included in the result set.
     * 
     * @param database the database to select from.
     * @param serviceName the name of a Web service, or <code>null</code>.
     * @return the query statement for this database.
     */
    public static String getQueryStatement(Database database, String serviceName) {
        String sql;
        if (database.isLegacy()) {
            // A null name selects every service, ordered by name.
            if (serviceName == null) {
                sql = SQL_LEGACY_SELECT_WEBSERVICES;
            } else {
                // The name passes through database.prepareString before being placed inside the
                // quotes.
                sql = MessageText.format(SQL_LEGACY_SELECT_WEBSERVICE, new Object[] { database.prepareString(serviceName) });
            }
        } else {
            if (serviceName == null) {
                sql = SQL_SELECT_WEBSERVICES;
            } else {
                sql = MessageText.format(SQL_SELECT_WEBSERVICE, new Object[] { database.prepareString(serviceName) });
            }
        }
        return sql;
    }


    /**
     * Creates a new Web service set for the specified database.
     * 
     * @param database the database owning this Web service set.
     */
    public WebServiceSet(Database database) {
        super(database);
    }


    @Override
    public void open() throws SAException {
        _query.open(getQueryStatement(_database, null));
        _isOpened = true;
    }


    @Override
    public void close() throws SAException {
        // Closing an unopened set is allowed and leaves it closed.
        if (_isOpened) {
            _query.close();
        }
        _isOpened = false;
    }


    @Override
    public boolean hasNext() throws SAException {
        if (!_isOpened) {
            return false;
        }

        // hasNext advances the cursor, so call it exactly once before each next(); a second call
        // skips a row.
        return _query.next();
    }


    @Override
    public WebService next() throws SAException {
        // Returns null before open() or after close().
        if (!_isOpened) {
            return null;
        }

        // Each call builds a new WebService from the current row.
        WebService com = new WebService(_database);
        com.load(_query);
        return com;
    }
}
