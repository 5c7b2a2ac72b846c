package com.sybase.asa;

import java.sql.SQLException;

/**
 * Represents a MobiLink synchronization site in an ASA MobiLink Consolidated Database.
 *
 * @see SyncSiteSet
 *
 */
public class SyncSite extends DatabaseObject
{
    //
    // Data members...
    //

    private SyncTemplate _template;       // Parent SyncTemplate.

    private long         _id;             // Site number.
    private String       _name;           // Site name.
    private String       _serverConnType;
    private String       _serverConnect;
    private String       _options;        // OPTION clause parameters.

    // Cache for restoring original values cancelling a Modify operation.
    private String       _nameCache;
    private String       _serverConnTypeCache;
    private String       _serverConnectCache;
    private String       _optionsCache;


    //
    // Constructors...
    //

    /**
     * Constructor.
     *
     * @param database  Parent database.
     * @param template  Parent synchronization template.
     */
    public SyncSite(Database database, SyncTemplate template)
    {
        super(database);

        // The template supplies the creator and name used to find, list and create the site. It
        // must be non-null before load, create or getScript.
        _template = template;
    }


    //
    // Public methods...
    //

    /**
     * Retrieves the parent synchronization template of a synchronization site.
     *
     * @return SyncTemplate object.
     */
    public SyncTemplate getSyncTemplate()
    {
        return _template;
    }

    /**
     * Retrieves the ID of a synchronization site.
     *
     * @return Synchronization site ID.
     */
    public long getId()
    {
        // An id of 0 means the site has not been loaded yet.
        if (!_isLoaded)
            return 0;

        return _id;
    }

    /**
     * Retrieves the name of a synchronization site.
     *
     * @return Synchronization site name.
     */
    public String getName()
    {
        return _name;
    }

    /**
     * Sets the name of a synchronization site.
     *
     * @param name  Synchronization site name.
     */
    public void setName(String name)
    {
        _name = name;
    }

    /**
     * Retrieves the type of a synchronization site.
     *
     * @return Site type.
     */
    public String getServerConnType()
    {
        return _serverConnType;
    }

    /**
     * Sets the type of a synchronization site.
     *
     * @param serverConnType  Site type.
     */
    public void setServerConnType(String serverConnType)
    {
        _serverConnType = serverConnType;
    }

    /**
     * Retrieves the connect string for a synchronization site.
     *
     * @return Site connect string.
     */
    public String getServerConnect()
    {
        return _serverConnect;
    }

    /**
     * Sets the connect string for a synchronization site.
     *
     * @param serverConnect  Site connect string.
     */
    public void setServerConnect(String serverConnect)
    {
        _serverConnect = serverConnect;
    }

    /**
     * Returns the options clause parameters of a synchronization site.
     *
     * @return Options clause string.
     */
    public String getOptions()
    {
        return _options;
    }

    /**
     * Sets the options clause of a synchronization site.
     *
     * @param options  Options clause string.
     */
    public void setOptions(String options)
    {
        _options = options;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void load() throws SAException
    {
        SQLQuery query = createQuery();

        try
        {
            // Finds the site by template creator, template name and site name. _name must be set,
            // or the query lists every site of the template and the first row is read.
            query.open(SyncSiteSet.getQueryStatement(_database, _template.getCreator(), _template.getName(), _name));
            query.next();

            load(query);
        }
        finally
        {
            query.close();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void load(SQLQuery query) throws SAException
    {
        _id               = query.getLong(SyncSiteSet.RSC_ID);
        _name             = query.getString(SyncSiteSet.RSC_NAME);
        _serverConnType   = query.getString(SyncSiteSet.RSC_SERVER_CONN_TYPE);
        _serverConnect    = query.getString(SyncSiteSet.RSC_SERVER_CONNECT);
        _options          = query.getString(SyncSiteSet.RSC_OPTION);

        // Unlike SyncDefinition, there is no cached child state to invalidate here.
        _isLoaded          = true;
    }

    /**
     * {@inheritDoc}
     *
     * @throws SAException The method fails if the synchronization site name is not unique.
     */
    @Override
    public void create() throws SAException
    {
        // Reloading after CREATE fills in the id assigned by the database and marks the site
        // loaded.
        _executeCreateSite();
        load();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void beginModify()
    {
        // Snapshots the current values for the change check and for cancelModify. Setters must be
        // called after this.
        _nameCache          = _name;
        _serverConnTypeCache = _serverConnType;
        _serverConnectCache = _serverConnect;
        _optionsCache       = _options;
    }

    /**
     * {@inheritDoc}
     *
     * @throws SAException The method fails if the synchronization site name is not unique.
     */
    @Override
    public boolean doModify() throws SAException
    {
        // Returns false without any database call when no field differs from the snapshot. The
        // reload happens only after a successful ALTER.
        if (!_executeAlterSite())
            return false;

        load();

        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void cancelModify()
    {
        // Restores the values captured by beginModify, or by the last successful doModify.
        _name          = _nameCache;
        _serverConnType = _serverConnTypeCache;
        _serverConnect  = _serverConnectCache;
        _options        = _optionsCache;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void delete() throws SAException
    {
        _executeDropSite();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DatabaseObject duplicate() throws SAException
    {
        // NYI
        return null;
    }

    /**
     * {@inheritDoc}
     *
     * @throws SAException Called by method - database not connected or object not loaded.
     */
    @Override
    public String getScript() throws SAException
    {
        return ASAUtils.buildScript(new String[] { _getCreateSiteStatement() });
    }


    //
    // Private methods...
    //

    /**
     * Creates the synchronization site.
     *
     * @throws SAException   Error executing statement or insert error.
     */
    private void _executeCreateSite() throws SAException
    {
        String statement = _getCreateSiteStatement();
        execute(statement);
    }

    /**
     * Creates the synchronization site statement.
     */
    private String _getCreateSiteStatement()
    {
        StringBuffer sb;

        sb = new StringBuffer(128);

        sb.append("CREATE SYNCHRONIZATION SITE ");
        sb.append(quoteIdentifier(_name));

        // The template is qualified by its creator. Site s1 on template t owned by dba gives
        // "CREATE SYNCHRONIZATION SITE s1 USING dba.t", with each name passed through
        // quoteIdentifier.
        sb.append(" USING ");
        sb.append(quoteIdentifier(_template.getCreator()));
        sb.append('.');
        sb.append(quoteIdentifier(_template.getName()));

        // Optional clauses are added only for non-empty values. Null and "" both leave them out.
        if (_serverConnType != null && _serverConnType.length() > 0)
        {
            sb.append(" TYPE ");
            sb.append(quoteString(_serverConnType));
        }

        if (_serverConnect != null && _serverConnect.length() > 0)
        {
            sb.append(" ADDRESS ");
            sb.append(quoteString(_serverConnect));
        }

        if (_options != null && _options.length() > 0)
        {
            sb.append(' ');
            // The same options call as the ALTER path, except the last argument is false here.
            sb.append(MobiLinkSettings.getOptionsSQL(_database, _options, true, false));
        }

        return sb.toString();
    }

    /**
     * Modifies the synchronization site.
     *
     * @throws SAException   Error executing statement or alter error.
     */
    private boolean _executeAlterSite() throws SAException
    {
        boolean      name, type, address, options;

        // Each flag marks a value that differs from the snapshot. Only those values produce
        // clauses.
        name        = !ASAUtils.equals(_name,          _nameCache);
        type        = !ASAUtils.equals(_serverConnType, _serverConnTypeCache);
        address     = !ASAUtils.equals(_serverConnect,  _serverConnectCache);
        options     = !ASAUtils.equals(_options,        _optionsCache);

        // Anything changed?
        if (!name && !type && !address && !options)
            return false;

        StringBuffer sb = new StringBuffer(128);

        sb.append("ALTER SYNCHRONIZATION SITE ");
        // The site is addressed by its old (cached) name, because RENAME may be in this same
        // statement.
        sb.append(quoteIdentifier(_nameCache));

        // name
        if (name)
        {
            // Every clause ends with a comma, and the final one is trimmed before executing. The
            // early return guarantees at least one clause exists.
            sb.append(" RENAME ");
            sb.append(quoteIdentifier(_name));
            sb.append(',');
        }

        if (type)
        {
            sb.append(" TYPE ");
            sb.append(quoteString(_serverConnType));
            sb.append(',');
        }

        if (address)
        {
            sb.append(" ADDRESS ");
            sb.append(quoteString(_serverConnect));
            sb.append(',');
        }

        if (options)
        {
            sb.append(' ');
            sb.append(MobiLinkSettings.getOptionsSQL(_database, _options, true, true));
            sb.append(',');
        }

        // Remove the trailing comma
        sb.setLength(sb.length() - 1);

        // Execute
        String statement = sb.toString();
        execute(statement);

        // Reset cache backup for modifications
        _nameCache       = _name;
        // The current values become the new baseline. A second doModify with no further changes
        // returns false.
        _serverConnTypeCache = _serverConnType;
        _serverConnectCache = _serverConnect;
        _optionsCache    = _options;

        return true;
    }

    /**
     * Drops the synchronization site.
     *
     * @throws SAException   Error executing statement or delete error.
     */
    private void _executeDropSite() throws SAException
    {
        StringBuffer sb;

        sb = new StringBuffer(128);

        sb.append("DROP SYNCHRONIZATION SITE ");
        // Uses the current _name, not the cached one, and the site name alone without the
        // template.
        sb.append(quoteIdentifier(_name));

        String statement = sb.toString();
        execute(statement);
    }
}
