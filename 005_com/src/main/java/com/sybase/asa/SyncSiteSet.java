package com.sybase.asa;

import java.sql.SQLException;

/**
 * Represents a list of MobiLink synchronization sites.
 * The list of synchronization sites can be obtained based on certain
 * conditions.
 *
 * @see SyncSite
 * @see DatabaseObjectSet
 *
 */
public class SyncSiteSet extends DatabaseObjectSet
{
    //
    // Constants...
    //

    // Return set column indices to the query used for retrieving synchronization sites.
    static final int         RSC_ID                         = 1; // INTEGER
    /**
     * Indices are 1-based positions in the SQL_SELECT column list. This list has no creator or
     * site column, so the numbers differ from SyncDefinitionSet.
     */
    static final int         RSC_NAME                       = 2; // VARCHAR(128)
    static final int         RSC_SERVER_CONN_TYPE           = 3; // VARCHAR(30)
    static final int         RSC_SERVER_CONNECT             = 4; // VARCHAR(255)
    static final int         RSC_OPTION                     = 5; // LONG VARCHAR

    // Base query used for retrieving the synchronization sites of a synchronization template.
    private static final String SQL_SELECT =
        "SELECT " +
        "S.sync_id, " +                   // 1 - id
        "S.site_name, " +                 // 2 - name
        "S.server_conn_type, " +          // 3 - server_conn_type
        "S.server_connect, " +            // 4 - server_connect
        "S.\"option\" " +                 // 5 - option
        "FROM SYS.SYSSYNC S " +
        "JOIN SYS.SYSPUBLICATION P ON P.publication_id = S.publication_id " +
        "JOIN SYS.SYSUSERPERMS U ON U.user_id = P.creator " +
        "WHERE S.\"type\" = 'S' " +
        "AND U.user_name = '{0}' " +
        "AND P.publication_name = '{1}'";

    // Query for retrieving a specific synchronization site.
    private static final String SQL_SELECT_SYNCSITE =
        SQL_SELECT +
        " AND S.site_name = '{2}'";

    // Query used for retrieving the synchronization site list for a specific database.
    private static final String SQL_SELECT_SYNCSITES =
        SQL_SELECT +
        " ORDER BY S.site_name";


    //
    // Data members...
    //

    private SyncTemplate     _template;


    //
    // Methods...
    //

    // ASA query for retrieving a list of synchronization sites.
    public static String getQueryStatement(Database database, String creator, String tplt, String siteName)
    {
        String query;

        // A creator and a template name are always required; without either, null is returned and
        // no query is built. A null siteName lists all of the template's sites by name, and a
        // given siteName selects one site.
        if (creator == null || tplt == null)
            return null;
        else if (siteName == null)
        {
            // Only {0} and {1} are filled here, because the list query has no {2} placeholder.
            MessageText msg = new MessageText(SQL_SELECT_SYNCSITES,
                                              database.prepareString(creator),
                                              database.prepareString(tplt));
            query = msg.toString();
        }
        else
        {
            // Creator fills {0}, template fills {1} and site fills {2}, each inside a
            // single-quoted literal.
            MessageText msg = new MessageText(SQL_SELECT_SYNCSITE,
                                              database.prepareString(creator),
                                              database.prepareString(tplt),
                                              database.prepareString(siteName));
            query = msg.toString();
        }

        return query;
    }

    /**
     * Constructor.
     *
     * @param database        Parent database.
     * @param template        Parent synchronization template.
     */
    public SyncSiteSet(Database database, SyncTemplate template)
    {
        super(database);

        _template = template;
    }

    /**
     * Returns the parent synchronization template.
     *
     * @return SyncTemplate object.
     */
    public SyncTemplate getSyncTemplate()
    {
        return _template;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void open() throws SAException
    {
        // Lists the sites of this set's template only, so the template must be non-null.
        _query.open(getQueryStatement(_database, _template.getCreator(), _template.getName(), null));
        _isOpened = true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void close() throws SAException
    {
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
        // Before open, or after close, the set reports no rows and next returns null.
        if (!_isOpened)
            return false;

        // Advances the cursor. Each next call must be preceded by exactly one hasNext.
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

        // Every site produced shares this set's template object and is already loaded from the
        // current row.
        SyncSite ss = new SyncSite(_database, _template);
        ss.load(_query);

        return ss;
    }
}
