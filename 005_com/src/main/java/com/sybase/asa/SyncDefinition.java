package com.sybase.asa;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Represents a MobiLink synchronization definition in an ASA MobiLink Consolidated Database.
 *
 * @see SyncDefinitionSet
 *
 */
public class SyncDefinition extends DatabaseObject
{
    //
    // Data members...
    //

    private long         _id;          // Synchronization definition number.
    private String       _name;        // Synchronization definition name.
    private String       _creator;     // Synchronization definition creator.
    private String       _site;        // Site name.
    private String       _serverConnType;
    private String       _serverConnect;
    private String       _options;     // OPTION clause parameters.

    private ArrayList    _articles;    // Articles defined by the SyncDefinition (ArrayList with items of type Article).
    private boolean      _areArticlesLoaded;

    // Cache for restoring original values cancelling a Modify operation.
    private String       _nameCache;
    private String       _siteCache;
    private String       _serverConnTypeCache;
    private String       _serverConnectCache;
    private String       _optionsCache;

    private ArrayList    _articlesAdded;     // Articles to add.
    private ArrayList    _articlesModified;  // Articles to modify.
    private ArrayList    _articlesDeleted;   // Articles to delete.


    //
    // Constructors...
    //

    /**
     * Constructor.
     *
     * @param database  Parent database.
     */
    public SyncDefinition(Database database)
    {
        // The creator defaults to the connected user, so a new definition can be looked up by
        // load() once create() has run without setting a creator.
        super(database);

        // Set creator to default user.
        _creator = database.getUserId();
    }


    //
    // Public methods...
    //

    /**
     * Retrieves the ID of a synchronization definition.
     *
     * @return Synchronization definition ID.
     */
    public long getId()
    {
        // An id of 0 means the definition has not been loaded yet. It is not a real definition
        // number.
        if (!_isLoaded)
            return 0;

        return _id;
    }

    /**
     * Retrieves the name of a synchronization definition.
     *
     * @return Synchronization definition name.
     */
    public String getName()
    {
        return _name;
    }

    /**
     * Sets the name of a synchronization definition.
     *
     * @param name  Synchronization definition name.
     */
    public void setName(String name)
    {
        _name = name;
    }

    /**
     * Retrieves the creator of a synchronization definition.
     *
     * @return Synchronization definition creator.
     */
    public String getCreator()
    {
        return _creator;
    }

    /**
     * Retrieves the site name of a synchronization definition.
     *
     * @return Site name.
     */
    public String getSite()
    {
        return _site;
    }

    /**
     * Sets the site name of a synchronization definition.
     *
     * @param site  Site name.
     */
    public void setSite(String site)
    {
        _site = site;
    }

    /**
     * Retrieves the type of a synchronization definition.
     *
     * @return Connection type.
     */
    public String getServerConnType()
    {
        return _serverConnType;
    }

    /**
     * Sets the type of a synchronization definition.
     *
     * @param serverConnType  Connection type.
     */
    public void setServerConnType(String serverConnType)
    {
        _serverConnType = serverConnType;
    }

    /**
     * Retrieves the address specified for a synchronization definition.
     *
     * @return Connection address.
     */
    public String getServerConnect()
    {
        return _serverConnect;
    }

    /**
     * Sets the address for a synchronization definition.
     *
     * @param serverConnect  Connection address.
     */
    public void setServerConnect(String serverConnect)
    {
        _serverConnect = serverConnect;
    }

    /**
     * Returns the options clause parameters of a synchronization definition
     *
     * @return Options clause string.
     */
    public String getOptions()
    {
        return _options;
    }

    /**
     * Sets the options clause of a synchronization definition.
     *
     * @param options  Options clause string.
     */
    public void setOptions(String options)
    {
        _options = options;
    }

    /**
     * Retrieves the articles of a synchronization definition.
     *
     * @param reload  Whether to reload the articles from the database.
     * @return List of articles.
     * @exception SQLException
     */
    public ArrayList getArticles(boolean reload) throws SAException
    {
        // Articles are read from the database only for a loaded definition, and then only once
        // unless reload is true. For a new definition this returns whatever setArticles stored,
        // which may be null.
        if (_isLoaded && (!_areArticlesLoaded || reload))
            _loadArticles();

        return _articles;
    }

    /**
     * Sets the articles for a new synchronization definition.
     *
     * @param articles  List of articles.
     */
    public void setArticles(ArrayList articles)
    {
        // Once loaded, the article list can no longer be replaced. Changes to an existing
        // definition go through the added, modified and deleted lists instead.
        if (_isLoaded)
            return;

        _articles = articles;
    }

    /**
     * Retrieves the articles added to an existing synchronization definition.
     *
     * @return List of articles added.
     */
    public ArrayList getArticlesAdded()
    {
        // These delta lists exist only for loaded definitions. Before load the getters return null
        // and the setters are ignored.
        if (!_isLoaded)
            return null;

        return _articlesAdded;
    }

    /**
     * Sets the articles to add to an existing synchronization definition.
     *
     * @param articles  List of articles.
     */
    public void setArticlesAdded(ArrayList articles)
    {
        if (!_isLoaded)
            return;

        _articlesAdded = articles;
    }

     /**
      * Retrieves the articles modified in an existing synchronization definition.
      *
      * @return List of articles modified.
      */
    public ArrayList getArticlesModified()
    {
        if (!_isLoaded)
            return null;

        return _articlesModified;
    }


    /**
     * Sets the articles to modify in an existing synchronization definition.
     *
     * @param articles  List of articles.
     */
    public void setArticlesModified(ArrayList articles)
    {
        if (!_isLoaded)
            return;

        _articlesModified = articles;
    }

     /**
      * Retrieves the articles deleted from an existing synchronization definition.
      *
      * @return List of articles deleted.
      */
    public ArrayList getArticlesDeleted()
    {
        if (!_isLoaded)
            return null;

        return _articlesDeleted;
    }


    /**
     * Sets the articles to drop from an existing synchronization definition.
     *
     * @param articles  List of articles.
     */
    public void setArticlesDeleted(ArrayList articles)
    {
        if (!_isLoaded)
            return;

        _articlesDeleted = articles;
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
            // Looks up the single row matching the creator and the current name, so both must be
            // set.
            query.open(SyncDefinitionSet.getQueryStatement(_database, _creator, _name));
            query.next();

            load(query);
        }
        finally
        {
            // The query is closed even if reading the row throws.
            query.close();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void load(SQLQuery query) throws SAException
    {
        _id               = query.getLong(SyncDefinitionSet.RSC_ID);
        _name             = query.getString(SyncDefinitionSet.RSC_NAME);
        _creator          = query.getString(SyncDefinitionSet.RSC_CREATOR);
        _site             = query.getString(SyncDefinitionSet.RSC_SITE);
        _serverConnType   = query.getString(SyncDefinitionSet.RSC_SERVER_CONN_TYPE);
        _serverConnect    = query.getString(SyncDefinitionSet.RSC_SERVER_CONNECT);
        _options          = query.getString(SyncDefinitionSet.RSC_OPTION);

        // Marking the articles as not loaded makes the next getArticles(false) re-read them. After
        // create or doModify the stored article set may differ from the cached list.
        _isLoaded          = true;
        _areArticlesLoaded = false;
    }

    /**
     * {@inheritDoc}
     *
     * @throws SAException The method fails if the synchronization definition name is not unique or
     *  if an articles does not exist.
     */
    @Override
    public void create() throws SAException
    {
        // The reload picks up the id from the catalog and sets _isLoaded. After this, setArticles
        // is ignored and article changes must use the delta lists.
        _executeCreateDefinition();
        load();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void beginModify()
    {
        // Snapshots the current values. _executeAlterDefinition compares against them to choose
        // clauses, and uses the cached name to address the definition. Setters must therefore be
        // called after beginModify. Pending article changes are cleared.
        _nameCache          = _name;
        _siteCache          = _site;
        _serverConnTypeCache = _serverConnType;
        _serverConnectCache = _serverConnect;
        _optionsCache       = _options;

        _articlesAdded      = null;
        _articlesModified   = null;
        _articlesDeleted    = null;
    }

    /**
     * {@inheritDoc}
     *
     * @throws SAException The method fails if the synchronization definition is not unique.
     */
    @Override
    public boolean doModify() throws SAException
    {
        // Returns false without touching the database when nothing differs. If the ALTER throws,
        // the snapshot is kept, so cancelModify can still restore the old values.
        if (!_executeAlterDefinition())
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
        // Restores the snapshot values and discards the pending article lists. The Article objects
        // in those lists are not touched.
        _name          = _nameCache;
        _site           = _siteCache;
        _serverConnType = _serverConnTypeCache;
        _serverConnect  = _serverConnectCache;
        _options        = _optionsCache;

        _articlesAdded   = null;
        _articlesModified= null;
        _articlesDeleted = null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void delete() throws SAException
    {
        _executeDropDefinition();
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
        // The script reflects the current field values, not the stored ones. It may load articles
        // from the database first.
        return ASAUtils.buildScript(new String[] { _getCreateDefinitionStatement() });
    }


    //
    // Private methods...
    //

    /**
     * Retrieves the articles of the synchronization definition.
     */
    private void _loadArticles() throws SAException
    {
        // The flag is set only after every row has been read, so a failure part way leaves the
        // articles marked unloaded and they are read again next time.
        ArticleSet as = new ArticleSet(_database, this);
        _articles = new ArrayList();

        as.open();

        while (as.hasNext())
        {
            Article arc = (Article)as.next();
            _articles.add(arc);
        }

        as.close();

        _areArticlesLoaded = true;
    }

    /**
     * Creates the synchronization definition.
     *
     * @throws SAException   Error executing statement or insert error.
     */
    private void _executeCreateDefinition() throws SAException
    {
        String statement = _getCreateDefinitionStatement();
        execute(statement);
    }

    /**
     * Creates the synchronization definition statement.
     */
    private String _getCreateDefinitionStatement() throws SAException
    {
        StringBuffer sb;
        Article      arc;
        int          i, size;
        // The article list must not be null. A new definition needs setArticles before create or
        // getScript.
        ArrayList    articles = getArticles(false);

        sb = new StringBuffer(128);

        sb.append("CREATE SYNCHRONIZATION DEFINITION ");
        sb.append(quoteIdentifier(_name));

        sb.append(" SITE ");
        sb.append(quoteIdentifier(_site));

        // TYPE, ADDRESS and OPTION clauses are emitted only for non-empty values. Null and "" both
        // omit the clause.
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
            // This matches the ALTER call except for the last argument, which is false here and
            // true there.
            sb.append(MobiLinkSettings.getOptionsSQL(_database, _options, true, false));
        }

        sb.append(" (\n");

        for (i = 0, size = articles.size(); i < size; i++)
        {
            arc = (Article)articles.get(i);

            sb.append("\tTABLE ");
            sb.append(arc.getArticleSQL(false));

            // Only the last article has no comma. With articles a, b and c the body is "(\n\tTABLE
            // a,\n\tTABLE b,\n\tTABLE c\n)". With an empty list it is just "(\n)".
            sb.append((i < size - 1 ? ",\n" : "\n"));
        }

        sb.append(")");

        return sb.toString();
    }

    /**
     * Modifies the synchronization definition.
     *
     * @throws SAException   Error executing statement or alter error.
     */
    private boolean _executeAlterDefinition() throws SAException
    {
        boolean      rename, site, type, address, options,
                     addArcs, modifyArcs, dropArcs;

        // Each flag compares the current value with the beginModify snapshot. Only changed parts
        // become clauses.
        rename      = !ASAUtils.equals(_name,          _nameCache);
        site        = !ASAUtils.equals(_site,           _siteCache);
        type        = !ASAUtils.equals(_serverConnType, _serverConnTypeCache);
        address     = !ASAUtils.equals(_serverConnect,  _serverConnectCache);
        options     = !ASAUtils.equals(_options,        _optionsCache);

        // An empty list counts as no change, the same as null.
        addArcs     = (_articlesAdded != null && _articlesAdded.size() > 0);
        modifyArcs  = (_articlesModified != null && _articlesModified.size() > 0);
        dropArcs    = (_articlesDeleted != null && _articlesDeleted.size() > 0);

        // Anything changed?
        if (!rename && !site && !type && !address && !options &&
            !addArcs && !modifyArcs && !dropArcs)
            return false;

        StringBuffer sb = new StringBuffer(128);

        sb.append("ALTER SYNCHRONIZATION DEFINITION ");
        // The definition is addressed by creator and its old (cached) name, because a RENAME may
        // be part of this same statement.
        sb.append(quoteIdentifier(_creator));
        sb.append('.');
        sb.append(quoteIdentifier(_nameCache));

        // name
        if (rename)
        {
            // Every clause ends in a comma, and the last one is cut off before executing. The
            // early return guarantees at least one clause, so the cut never reaches the name. For
            // example, " RENAME x, SITE y," becomes " RENAME x, SITE y".
            sb.append(" RENAME ");
            sb.append(quoteIdentifier(_name));
            sb.append(',');
        }

        if (site)
        {
            sb.append(" SITE ");
            sb.append(quoteIdentifier(_site));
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

        // articles
        if (addArcs)
        {
            for (int i = 0, size = _articlesAdded.size(); i < size; i++)
            {
                Article arc = (Article)_articlesAdded.get(i);

                sb.append(" ADD TABLE ");
                // Added, modified and dropped articles are all rendered by getArticleSQL(false).
                // They appear in that order: ADD, then MODIFY, then DROP.
                sb.append(arc.getArticleSQL(false));
                sb.append(',');
            }
        }

        if (modifyArcs)
        {
            for (int i = 0, size = _articlesModified.size(); i < size; i++)
            {
                Article arc = (Article)_articlesModified.get(i);

                sb.append(" MODIFY TABLE ");
                sb.append(arc.getArticleSQL(false));
                sb.append(',');
            }
        }

        if (dropArcs)
        {
            for (int i = 0, size = _articlesDeleted.size(); i < size; i++)
            {
                Article arc = (Article)_articlesDeleted.get(i);

                sb.append(" DROP TABLE ");
                sb.append(arc.getArticleSQL(false));
                sb.append(',');
            }
        }

        // Remove the trailing comma
        sb.setLength(sb.length() - 1);

        // Execute
        String statement = sb.toString();
        execute(statement);

        // Reset cache backup for modifications
        _nameCache       = _name;
        // After a successful ALTER, the current values become the new baseline. A repeated
        // doModify then returns false, and cancelModify no longer reverts these changes.
        _siteCache       = _site;
        _serverConnTypeCache = _serverConnType;
        _serverConnectCache = _serverConnect;
        _optionsCache    = _options;

        _articlesAdded    = null;
        _articlesModified = null;
        _articlesDeleted  = null;

        return true;
    }

    /**
     * Drops the synchronization definition.
     *
     * @throws SAException   Error executing statement or delete error.
     */
    private void _executeDropDefinition() throws SAException
    {
        StringBuffer sb;

        sb = new StringBuffer(128);

        sb.append("DROP SYNCHRONIZATION DEFINITION ");
        // Uses the current _creator and _name, not the cached values.
        sb.append(quoteIdentifier(_creator));
        sb.append('.');
        sb.append(quoteIdentifier(_name));

        String statement = sb.toString();
        execute(statement);
    }
}
