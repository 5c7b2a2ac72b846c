package com.sybase.asa;

import java.sql.SQLException;

/**
 * Represents a list of MobiLink synchronization definitions.
 * The list of synchronization definitions can be obtained based on certain
 * conditions.
 *
 * @see SyncDefinition
 * @see DatabaseObjectSet
 *
 */
public class SyncDefinitionSet extends DatabaseObjectSet
{
    //
    // Constants...
    //

    // Return set column indices to the query used for retrieving synchronization definitions.
    static final int RSC_ID                = 1;  // INTEGER
    /**
     * Indices are 1-based positions in the SQL_SELECT column list. Reordering that list requires
     * updating these constants.
     */
    static final int RSC_NAME              = 2;  // VARCHAR(128)
    static final int RSC_CREATOR           = 3;  // VARCHAR(128)
    static final int RSC_SITE              = 4;  // VARCHAR(128)
    static final int RSC_SERVER_CONN_TYPE  = 5;  // VARCHAR(30)
    static final int RSC_SERVER_CONNECT    = 6;  // VARCHAR(255)
    static final int RSC_OPTION            = 7;  // LONG VARCHAR

    // Query used for retrieving synchronization definitions.
    private static final String SQL_SELECT =
        "SELECT " +
        "P.publication_id, " +                // 1 - id
        "P.publication_name, " +              // 2 - name
        "U.user_name, " +                     // 3 - creator
        "S.site_name, " +                     // 4 - site_name
        "S.server_conn_type, " +              // 5 - server_conn_type
        "S.server_connect, " +                // 6 - server_connect
        "S.\"option\" " +                     // 7 - option
        "FROM SYS.SYSPUBLICATION P " +
        "JOIN SYS.SYSUSERPERMS U ON U.user_id = P.creator " +
        "JOIN SYS.SYSSYNC S ON S.publication_id = P.publication_id AND S.\"type\" = 'D' " +
        "WHERE P.\"type\" = 'S' " +
        "AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";

    // Query for retrieving a specific synchronization definition.
    private static final String SQL_SELECT_SYNCDEF =
        SQL_SELECT +
        " AND U.user_name = '{0}' " +
        "AND P.publication_name = '{1}'";

    // Query used for retrieving the synchronization definition list for a specific database.
    private static final String SQL_SELECT_SYNCDEFS =
        SQL_SELECT +
        " ORDER BY P.publication_name, U.user_name";

    // ASA query for retrieving synchronization definitions according to filtering parameters.
    public static String getQueryStatement(Database database, String creator, String definition)
    {
        MessageText msg;
        String query;

        // With both null, the query returns every definition ordered by name and then creator.
        // With both set, it returns one definition. With exactly one set, no query is built and
        // null is returned.
        if (creator == null && definition == null)
            query = SQL_SELECT_SYNCDEFS;
        else if (creator == null || definition == null)
            return null;
        else
        {
            // Creator fills {0} and name fills {1}. Both are placed inside single-quoted literals.
            msg = new MessageText(SQL_SELECT_SYNCDEF,
                    database.prepareString(creator),
                    database.prepareString(definition));
            query = msg.toString();
        }

        return query;
    }


    //
    // Constructors...
    //

    /**
     * Constructor.
     *
     * @param database        Parent database.
     */
    public SyncDefinitionSet(Database database)
    {
        super(database);
    }


    //
    // Public methods...
    //

    /**
     * {@inheritDoc}
     */
    @Override
    public void open() throws SAException
    {
        // Lists all definitions except those whose creator appears in dbx_filter_list.
        _query.open(getQueryStatement(_database, null, null));
        _isOpened = true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void close() throws SAException
    {
        // Calling close twice closes the query only once.
        if (_isOpened)
            _query.close();

        _isOpened = false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasNext() throws SAException
    {
        if (!_isOpened)
            return false;

        // hasNext advances the cursor and next reads the current row. Each next must follow
        // exactly one hasNext; a second hasNext skips a row.
        return _query.next();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DatabaseObject next() throws SAException
    {
        if (!_isOpened)
            return null;

        // Each row becomes a new, loaded definition whose articles are read only on first request.
        SyncDefinition sd = new SyncDefinition(_database);
        sd.load(_query);

        return sd;
    }
}
