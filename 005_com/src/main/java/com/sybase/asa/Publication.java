package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * This class represents a SQL Anywhere publication in the database.
 * 
 */
public class Publication extends DatabaseObject
{
  /** Publication synchronization type - invalid. */
  static final public byte INVALID = -1;
  /** Publication synchronization type - log scan. */
  static final public byte LOGSCAN = 0;
  /** Publication synchronization type - scripted upload. */
  static final public byte SCRIPTED_UPLOAD = 1;
  /** Publication synchronization type - download only. */
  static final public byte DOWNLOAD_ONLY = 2;


  /**
   * Create an instance of Publication.
   * 
   * @param database the database the new publication is part of.
   */
  public Publication(Database database)
  {
    super(database);
  }


  /**
   * Get the unique id of this publication.
   * 
   * @return the ID. If not loaded, 0.
   */
  public long getId()
  {
    // An unloaded publication reports 0 rather than a stale or default id.
    if (!_isLoaded) {
      return 0;
    }

    return _id;
  }


  /**
   * Get the object id of this publication.
   * 
   * @return the object ID of this publication, BigDecimal.ZERO if not
   *         loaded yet.
   */
  public BigDecimal getObjectId()
  {
    if (!_isLoaded) {
      return BigDecimal.ZERO;
    }

    return this._objectId;
  }


  /**
   * Get the name of this publication.
   * 
   * @return the name of this publication.
   */
  public String getName()
  {
    return _name;
  }


  /**
   * Set the name of this publication.
   * 
   * @param name the name of this publication.
   */
  public void setName(String name)
  {
    _name = name;
  }


  /**
   * Get the owner of this publication.
   * 
   * @return the owner of this publication.
   */
  public String getOwner()
  {
    return _owner;
  }


  /**
   * Set the owner of this publication. This method will do nothing if
   * called after initial database information has been loaded.
   * 
   * @param owner the owner of this publication.
   */
  public void setOwner(String owner)
  {
    if (_isLoaded) {
      return;
    }

    _owner = owner;
  }


  /**
   * Get the synchronization type of this publication.
   * 
   * @return The synchronization type of this publication. One of LOGSCAN,
   *         SCRIPTED_UPLOAD, DOWNLOAD_ONLY; INVALID if not recognized.
   */
  public byte getSyncType()
  {
    return _syncType;
  }


  /**
   * Set the type of this publication. This method will do nothing if
   * called after initial database information has been loaded.
   * 
   * @param type The type of this publication.
   * 
   * @see #getSyncType()
   */
  public void setSyncType(byte type)
  {
    if (_isLoaded) {
      return;
    }

    _syncType = type;
  }


  /**
   * Checks whether this publication has a synchronization subscription.
   * 
   * @return <code>true</code> if the publication has a synchronization
   *         subscription; else <code>false</code>. Always
   *         <code>false</code> if the publication isn't loaded.
   */
  public boolean hasSync()
  {
    if (!_isLoaded) {
      return false;
    }

    return _hasSync;
  }


  /**
   * Get the publication's Server Connection Type property.
   * 
   * @return The publication's Server Connection Type property.
   */
  public String getServerConnType()
  {
    return _serverConnType;
  }


  /**
   * Set the publication's Server Connection Type property.
   * 
   * @param type The publication's Server Connection Type property.
   * 
   * @see #getServerConnType()
   */
  public void setServerConnType(String type)
  {
    _serverConnType = type;
  }


  /**
   * Get the Server Connect property of this publication.
   * 
   * @return the Server Connect property.
   */
  public String getServerConnect()
  {
    return _serverConnect;
  }


  /**
   * Set the Server Connect property of this publication.
   * 
   * @param connect the Server Connect property.
   * 
   * @see #getServerConnect()
   */
  public void setServerConnect(String connect)
  {
    _serverConnect = connect;
  }


  /**
   * Get the options supplied to the subscription of this publication.
   * 
   * @return the options.
   */
  public String getOptions()
  {
    return _options;
  }


  /**
   * Set the options supplied to the subscription of this publication.
   * 
   * @param options the options.
   */
  public void setOptions(String options)
  {
    _options = options;
  }


  /**
   * Get the comment of this publication.
   * 
   * @return The comment of this publication.
   */
  public String getComment()
  {
    return _comment;
  }


  /**
   * Set the comment of this publication.
   * 
   * @param comment The comment of this publication.
   */
  public void setComment(String comment)
  {
    _comment = comment;
  }


  /**
   * Get the list of articles in this publication.
   * 
   * @param reload <code>true</code> will refresh the list of articles
   *               from the database.
   * 
   * @return a list of the articles in this publication.
   * 
   * @throws SAException if a problem occurs.
   */
  public ArrayList<Article> getArticles(boolean reload) throws SAException
  {
    // If this object is loaded, but the articles have not been loaded
    // yet (or we want to reload the articles), load the articles now.
    if (_isLoaded && (!_areArticlesLoaded || reload)) {
      _loadArticles();
    }

    // This returns the internal list itself, so changes a caller makes to it change this
    // publication's articles. Before load it is whatever setArticles stored, or null.
    return _articles;
  }


  /**
   * Sets the list of articles in this publication. This method does
   * nothing if called after this object has been loaded. Use
   * setArticlesAdded(), setArticlesModified() and setArticlesDeleted() to
   * edit the set of articles in an ALTER PUBLICATION statement.
   * 
   * @param articles a list of the articles in this publication.
   */
  public void setArticles(ArrayList<Article> articles)
  {
    if (_isLoaded) {
      return;
    }

    _articles = articles;
  }


  /**
   * Get the list of articles added to this publication.
   * 
   * @return a list containing newly added articles to make changes to in
   *         an ALTER PUBLICATION statement. null if the publication isn't
   *         loaded.
   */
  public ArrayList<Article> getArticlesAdded()
  {
    if (!_isLoaded) {
      return null;
    }

    return _articlesAdded;
  }


  /**
   * Set the list of articles added to this publication.
   * 
   * @param articles a list containing newly added articles.
   */
  public void setArticlesAdded(ArrayList<Article> articles)
  {
    // Ignored before load: these lists only feed the ALTER PUBLICATION statement.
    if (!_isLoaded) {
      return;
    }

    _articlesAdded = articles;
  }


  /**
   * Get the list of articles modified for this publication.
   * 
   * @return a list containing modified articles to make changes to in
   *         an ALTER PUBLICATION statement. null if the publication isn't
   *         loaded.
   */
  public ArrayList<Article> getArticlesModified()
  {
    if (!_isLoaded) {
      return null;
    }

    return _articlesModified;
  }


  /**
   * Set the list of articles modified for this publication.
   * 
   * @param articles a list containing modified articles.
   */
  public void setArticlesModified(ArrayList<Article> articles)
  {
    if (!_isLoaded) {
      return;
    }

    _articlesModified = articles;
  }


  /**
   * Get the list of articles removed from this publication.
   * 
   * @return a list containing dropped articles to make changes to in
   *         an ALTER PUBLICATION statement. null if the publication isn't
   *         loaded.
   */
  public ArrayList<Article> getArticlesDeleted()
  {
    if (!_isLoaded) {
      return null;
    }

    return _articlesDeleted;
  }


  /**
   * Set the list of articles removed from this publication.
   * 
   * @param articles a list containing dropped articles.
   */
  public void setArticlesDeleted(ArrayList<Article> articles)
  {
    if (!_isLoaded) {
      return;
    }

    _articlesDeleted = articles;
  }


  /**
   * This function checks whether the publication has any
   * articles that restrict the data sent based on a subscription
   * value.
   * <p>
   * For example, suppose we have a publication named
   * sales_info_pub which includes articles like
   * <code>orders.order_amount &gt; SAVALUE</code> or
   * <code>orders.order_date &lt; SAVALUE</code>. In this case,
   * getRequiresSubscriptionValue() on sales_info_pub would
   * return true.
   * 
   * @return <code>true</code> if any of the publication's articles have
   *         a non-empty subscribe by restriction.
   * 
   * @throws SAException if an error occurs.
   */
  public boolean getRequiresSubscriptionValue() throws SAException
  {
    if (!_isRequiresSubscriptionValueLoaded) {
      // Compute the 'requires subscription value' property from the
      // articles.
      _loadRequiresSubscriptionValue();
    }

    return _requiresSubscriptionValue;
  }


  /**
   * Get a class representing the SQL Remote subscriptions based on this
   * publication.
   * <P>
   * 
   * @return always returns a SQLRemoteSubscriptionSet based on this
   *         publication.
   */
  public SQLRemoteSubscriptionSet getSQLRemoteSubscriptions()
  {
    // If we previously created a SQLRemoteSubscriptionSet object, return
    // the same object every time so its state doesn't change.
    if (_sqlRemoteSubscriptions != null) {
      // The set is created on first use and the same instance is returned afterwards.
      return _sqlRemoteSubscriptions;
    }

    // Create a new SQLRemoteSubscriptionSet object
    _sqlRemoteSubscriptions = new SQLRemoteSubscriptionSet(_database, this);

    return _sqlRemoteSubscriptions;
  }


  /**
   * Get a class representing the subscriptions based on this publication.
   * <P>
   * 
   * @return always returns a MobiLinkSubscriptionSet based on this
   *         publication.
   */
  public MobiLinkSubscriptionSet getMobiLinkSubscriptions()
  {
    // If we previously created a MobiLinkSubscriptionSet object, return the same
    // object every time so its state doesn't change.
    if (_mobiLinkSubscriptions != null) {
      return _mobiLinkSubscriptions;
    }

    _mobiLinkSubscriptions = new MobiLinkSubscriptionSet(_database, this);

    return _mobiLinkSubscriptions;
  }


  /**
   * loads the publications properties and sets the properties to
   * those of the physical publication.
   * 
   * @throws SAException if an error occurs during loading.
   */
  public void load() throws SAException
  {
    SQLQuery query = createQuery();
    try {
      // The query selects by _owner and _name, so both must be set before calling this method.
      query.open(PublicationSet.getQueryStatement(_database, _owner, _name));
      query.next();
      load(query);
    } finally {
      query.close();
    }
  }


  /**
   * load the current publication from the passed in SQLQuery object.
   * 
   * @param query the query currently positioned on a publication from
   *          PublicationSet.
   * 
   * @throws SAException if something goes unexpectedly wrong.
   */
  public void load(SQLQuery query) throws SAException
  {
    _id = query.getLong(1);
    _objectId = query.getBigDecimal(2);
    _name = query.getString(3);
    _owner = query.getString(4);

    // Figure out the type of the publication, and interpret it so we can
    // compare it with our static fields.
    long type = query.getLong(5);

    _hasSync = query.isYes(6);
    _serverConnType = query.getString(7);
    _serverConnect = query.getString(8);
    _options = query.getString(9);
    _comment = query.getString(10);

    // On a legacy database, set the type to LOGSCAN.
    if (_database.isLegacy()) {
      // On a legacy database the type column read above is ignored.
      _syncType = LOGSCAN;
    } else {
      // Otherwise, use the type reported by the server.
      _syncType = _getSyncTypeId(type);
    }

    // From here on, setOwner, setSyncType and setArticles are ignored. The
    // setArticlesAdded/Modified/Deleted setters and getters only work from this point on.
    _isLoaded = true;
    // A reload invalidates the cached article list and the subscription-value flag, so the next
    // getter reads them again from the server.
    _areArticlesLoaded = false;
    _isRequiresSubscriptionValueLoaded = false;
  }


  /**
   * Create this publication on the server with all current properties.
   * 
   * @throws SAException if a problem occurs.
   */
  public void create() throws SAException
  {
    // Execute the CREATE PUBLICATION statement.
    _executeCreatePublication();

    // Execute the CREATE SYNCHRONIZATION SUBSCRIPTION statement, if
    // needed.
    _executeSetSynchronizationSettings(false);

    // Execute the COMMENT ON PUBLICATION statement, if needed.
    _executeSetComment(false);

    // Reload the publications properties.
    this.load();
  }


  /**
   * Called before making any changes to remember what has to be committed
   * to the database later.
   */
  public void beginModify()
  {
    // Remember the original attributes; we'll use them to build SQL
    // later.
    _nameCache = _name;

    // Owner and sync type are not snapshotted, because their setters do nothing once the
    // publication is loaded.
    _serverConnTypeCache = _serverConnType;
    _serverConnectCache = _serverConnect;
    _optionsCache = _options;
    _commentCache = _comment;

    // Reset _articlesAdded, _articlesModified and _articlesDeleted.
    _articlesAdded = null;
    // Clearing these lists here keeps article edits from an earlier round from being replayed by
    // the next doModify().
    _articlesModified = null;
    _articlesDeleted = null;
  }


  /**
   * Apply all modifications to the database made since the Publication was
   * loaded, to the database.
   * 
   * @return <code>true</code> if changes were written to the database (in
   *         case of any changes); <code>false</code> if no changes needed
   *         to be made.
   * 
   * @throws SAException if an error occurs.
   */
  public boolean doModify() throws SAException
  {
    // Execute any ALTER/CREATE/COMMENT statements.
    boolean noChanged = true;
    // Each call on the right of &= is always evaluated, so all three statements get their chance
    // to run. The ALTER PUBLICATION must come first: it performs any rename, and the subscription
    // and comment statements that follow address the publication by the new _name.
    noChanged &= !_executeAlterPublication();
    noChanged &= !_executeSetSynchronizationSettings(true);
    noChanged &= !_executeSetComment(true);

    // If we issued an SQL statement, reload from the database.
    if (noChanged) {
      return false;
    } else {
      // load() looks the publication up by _owner and _name, so this reload finds it only after a
      // rename has been applied. It also clears the lazily loaded article and subscription-value
      // state.
      load();
      return true;
    }
  }


  /**
   * Called to discard any changes and reset to what's in the database.
   */
  public void cancelModify()
  {
    // Reset attributes to what's in the database.
    _name = _nameCache;

    // These snapshots come from beginModify() and are refreshed by each statement that succeeds in
    // doModify(). A cancel after a partly successful doModify() therefore restores the values
    // already on the server.
    _serverConnType = _serverConnTypeCache;
    _serverConnect = _serverConnectCache;
    _options = _optionsCache;
    _comment = _commentCache;

    // Reset _articlesAdded, _articlesModified and _articlesDeleted.
    _articlesAdded = null;
    _articlesModified = null;
    _articlesDeleted = null;
  }


  /**
   * Drops this item in the database.
   * 
   * @throws SAException on the unexpected.
   */
  public void delete() throws SAException
  {
    _executeDropPublication();
  }


  /**
   * Creates a brand new publication with the properties of this
   * publication. The duplicate will be virtually identical to this
   * publication, except that it has not been created yet.
   * 
   * @return a brand new publication with the properties of this
   *         publication.
   * 
   * @throws SAException if an error occurs while loading the articles.
   */
  public Publication duplicate() throws SAException
  {
    Publication duplicate = new Publication(_database);
    duplicate.setName(_name);
    duplicate.setOwner(_owner);
    duplicate.setSyncType(_syncType);
    duplicate.setServerConnType(_serverConnType);
    duplicate.setServerConnect(_serverConnect);
    duplicate.setOptions(_options);
    duplicate.setComment(_comment);
    // The duplicate is not loaded, so the setters above that ignore calls after loading all take
    // effect on it. It receives the same article list object as this publication, not a copy.
    duplicate.setArticles(getArticles(false));
    return duplicate;
  }


  /**
   * Returns a recreation script for this publication.
   * 
   * @return a recreation script for this publication.
   * 
   * @throws SAException if an error occurs.
   */
  public String getScript() throws SAException
  {
    // The second and third entries are null when there is no synchronization setting or comment to
    // emit.
    String[] statements = { _getCreatePublicationStatement(), _getSetSynchronizationSettingsStatement(false),
        _getSetCommentStatement(false) };

    return SQLAnyUtils.buildScript(statements);
  }


  /**
   * Returns the type of the publication, interpreted from the type number
   * read from the database.
   * 
   * @param typeNum The type number read from the database.
   */
  private byte _getSyncTypeId(long typeNum)
  {
    // Figure out the type of the publication, and interpret it so we can
    // compare it with our static fields.
    switch ((int) typeNum) {
      case 0:
        return LOGSCAN;
      case 1:
        return SCRIPTED_UPLOAD;
      case 2:
        return DOWNLOAD_ONLY;
    }
    // Any type number other than 0, 1 or 2 maps to INVALID. The CREATE statement treats INVALID
    // like LOGSCAN and adds no type clause.
    return INVALID;
  }


  /**
   * Load the list of articles belonging to this publication.
   * 
   * @throws SAException if the articles cannot be loaded.
   */
  private void _loadArticles() throws SAException
  {
    // A fresh list replaces _articles. Lists handed out earlier by getArticles keep their old
    // contents.
    ArticleSet set = new ArticleSet(_database, this);

    // Create the new list of articles.
    _articles = new ArrayList<Article>();

    // Iterate across the article set, adding articles to the 'new'
    // _articles arrayList.
    set.open();
    while (set.hasNext()) {
      Article article = set.next();
      _articles.add(article);
    }
    set.close();

    // Record that we've loaded the articles.
    _areArticlesLoaded = true;
  }


  /**
   * This function checks whether the publication has any articles
   * that restrict the data sent based on a subscription value.
   * 
   * @throws SAException if an error occurs.
   */
  private void _loadRequiresSubscriptionValue() throws SAException
  {
    boolean requiresSubscriptionValue = false;
    Iterator<Article> iterator = getArticles(false).iterator();
    // For each article in this publication
    for(;iterator.hasNext();) {
      Article article = iterator.next();
      // Check whether the subscribe by restriction is empty or not.
      // If it's NOT empty, the publication requires a subscription
      // value.
      String expr = article.getSubscribeByRestriction();
      // Null and empty both mean no restriction. The scan stops at the first article that has one.
      if (expr != null && expr.length() > 0) {
        requiresSubscriptionValue = true;
        break;
      }
    }

    // The result stays cached until the next load(), which resets the flag.
    _requiresSubscriptionValue = requiresSubscriptionValue;
    _isRequiresSubscriptionValueLoaded = true;
  }


  /**
   * Create this publication on the server with all current properties.
   * 
   * @throws SAException if a problem occurs.
   */
  private void _executeCreatePublication() throws SAException
  {
    execute(_getCreatePublicationStatement());
  }


  private String _getCreatePublicationStatement() throws SAException
  {
    // Build a CREATE PUBLICATION statement using our properties.
    StringBuilder sql = new StringBuilder(128);
    // On an unloaded object this returns the list given to setArticles without going to the
    // server. On a loaded object it loads the articles once and then reuses them.
    ArrayList<Article> articles = getArticles(false);
    sql.append("CREATE PUBLICATION ");

    // Append the user name and object name.
    sql.append(quoteIdentifier(_owner));
    sql.append('.');
    sql.append(quoteIdentifier(_name));

    // LOGSCAN and INVALID add no clause here.
    switch (_syncType) {
      case Publication.SCRIPTED_UPLOAD:
        sql.append(" WITH SCRIPTED UPLOAD");
        break;
      case Publication.DOWNLOAD_ONLY:
        sql.append(" FOR DOWNLOAD ONLY");
        break;
    }

    sql.append(" (\n");
    int count = articles.size();
    for (int i = 0; i < count; i++) {
      Article article = articles.get(i);
      sql.append("\tTABLE ");
      sql.append(article.getArticleSQL(false));
      // Every article except the last is followed by a comma. With three articles the separators
      // are ",\n", ",\n" and "\n". With no articles the body is just " (\n)".
      sql.append(i < (count - 1) ? ",\n" : "\n");
    }
    sql.append(")");

    return sql.toString();
  }


  /**
   * Set the synchronization settings on this publication if it is non
   * empty.
   * 
   * @param modify <code>true</code> if only changed settings are applied.
   * @return <code>true</code> If an SQL statement was issued as a result of the
   *         function call; <code>false</code> if no action was taken.
   * @throws SAException on the unexpected.
   */
  private boolean _executeSetSynchronizationSettings(boolean modify) throws SAException
  {
    String stmt = _getSetSynchronizationSettingsStatement(modify);
    if (stmt == null) {
      return false;
    }

    execute(stmt);
    
    // The snapshots are refreshed only after execute() succeeds. A repeated doModify() therefore
    // does not reissue the statement, while a failed one leaves the difference in place so it can
    // be retried.
    if (modify) {
      // Replace the modify cache.
      _serverConnTypeCache = _serverConnType;
      _serverConnectCache = _serverConnect;
      _optionsCache = _options;
    }

    return true;
  }


  private String _getSetSynchronizationSettingsStatement(boolean alter)
  {
    if (alter) {
      boolean changed =
          !SQLAnyUtils.equals(_serverConnType, _serverConnTypeCache) || !SQLAnyUtils.equals(_serverConnect,
              _serverConnectCache) || !SQLAnyUtils.equals(_options, _optionsCache);

      // If we have nothing to commit, don't continue with this method.
      if (!changed) {
        return null;
      }
    } else {
      // In create mode, null and empty count as absent. When all three properties are absent, no
      // statement is produced at all.
      boolean hasServerConnectionType = _serverConnType != null && _serverConnType.length() > 0;
      boolean hasServerConnect = _serverConnect != null && _serverConnect.length() > 0;
      boolean hasOption = _options != null && _options.length() > 0;

      if (!hasServerConnectionType && !hasServerConnect && !hasOption) {
        return null;
      }
    }

    StringBuilder sql = new StringBuilder(128);
    // In alter mode, CREATE is used when the publication has no synchronization subscription yet
    // (_hasSync false) and ALTER when it has one. In create mode it is always CREATE.
    sql.append(alter ? (_hasSync ? "ALTER" : "CREATE") : "CREATE");
    sql.append(" SYNCHRONIZATION SUBSCRIPTION TO ");
    sql.append(quoteIdentifier(_owner));
    sql.append('.');
    sql.append(quoteIdentifier(_name));

    // The server connection type property.
    if (alter) {
      // In alter mode a clause is emitted whenever the value differs from the snapshot, including
      // when it was cleared. In create mode only non-empty values produce a clause.
      boolean hasChanged = !SQLAnyUtils.equals(_serverConnType, _serverConnTypeCache);
      if (hasChanged) {
        sql.append(" TYPE ");
        sql.append(quoteString(_serverConnType));
      }
    } else {
      boolean hasServerConnectionType = _serverConnType != null && _serverConnType.length() > 0;
      if (hasServerConnectionType) {
        sql.append(" TYPE ");
        sql.append(quoteString(_serverConnType));
      }
    }

    // The server connection property.
    if (alter) {
      boolean hasChanged = !SQLAnyUtils.equals(_serverConnect, _serverConnectCache);
      if (hasChanged) {
        sql.append(" ADDRESS ");
        sql.append(quoteString(_serverConnect));
      }
    } else {
      boolean hasServerConnect = _serverConnect != null && _serverConnect.length() > 0;
      if (hasServerConnect) {
        sql.append(" ADDRESS ");
        sql.append(quoteString(_serverConnect));
      }
    }

    // The options property.
    if (alter) {
      boolean hasChanged = !SQLAnyUtils.equals(_options, _optionsCache);
      if (hasChanged) {
        sql.append(' ');
        sql.append(MobiLinkSettings.getOptionsSQL(_options));
      }
    } else {
      boolean hasOption = _options != null && _options.length() > 0;
      if (hasOption) {
        sql.append(' ');
        sql.append(MobiLinkSettings.getOptionsSQL(_options));
      }
    }

    return sql.toString();
  }


  /**
   * sets the comment on this publication if it is non empty.
   * 
   * @param alter <code>true</code> if the comment is only set when it
   *          changed; <code>false</code> if it is set when non empty.
   * @return <code>true</code> If an SQL statement was issued as a result
   *         of the function call; <code>false</code> if no action was
   *         taken.
   * @throws SAException on the unexpected.
   */
  private boolean _executeSetComment(boolean alter) throws SAException
  {
    String stmt = _getSetCommentStatement(alter);
    if (stmt == null) {
      return false;
    }

    execute(stmt);

    if (alter) {
      // This keeps the comment snapshot in step with the server after a successful COMMENT
      // statement, so an unchanged comment is not sent again.
      _commentCache = _comment;
    }

    return true;
  }


  private String _getSetCommentStatement(boolean alter)
  {
    boolean hasComment = _comment != null && _comment.length() > 0;

    // Create mode skips an empty comment entirely. Alter mode skips only an unchanged comment, so
    // clearing a comment still produces a statement.
    if (!alter && !hasComment) {
      return null;
    } else if (alter && SQLAnyUtils.equals(_comment, _commentCache)) {
      return null;
    }

    StringBuilder sql = new StringBuilder(128);
    sql.append("COMMENT ON PUBLICATION ");
    sql.append(quoteIdentifier(_owner));
    sql.append('.');
    sql.append(quoteIdentifier(_name));
    sql.append(" IS ");
    if (hasComment) {
      sql.append(quoteString(_comment));
    } else {
      // This branch is reached only in alter mode, when the comment was cleared. It removes the
      // comment on the server.
      sql.append("NULL");
    }

    return sql.toString();
  }


  /**
   * Alter this publication on the server with any changes since the last
   * successful alter statement.
   * 
   * @return <code>true</code> If an SQL statement was issued as a result of the
   *         function call; <code>false</code> if no action was taken.
   * @throws SAException if a problem occurs.
   */
  private boolean _executeAlterPublication() throws SAException
  {
    // Figure out if the name of this publication changed.
    boolean nameChanged = !SQLAnyUtils.equals(_name, _nameCache);

    // Check if we've added, modified or deleted any articles.
    boolean hasAdded = _articlesAdded != null && _articlesAdded.size() > 0;
    boolean hasModified = _articlesModified != null && _articlesModified.size() > 0;
    boolean hasDeleted = _articlesDeleted != null && _articlesDeleted.size() > 0;

    // If we have nothing to commit, don't continue with this method.
    if (!nameChanged && !hasAdded && !hasModified && !hasDeleted) {
      return false;
    }

    // Start the ALTER PUBLICATION statement, based on the
    // user name and current object name.
    StringBuilder sql = new StringBuilder(128);
    sql.append("ALTER PUBLICATION ");
    sql.append(quoteIdentifier(_owner));
    sql.append('.');
    // The server still knows the publication by its old name until this statement runs, so the
    // target is _nameCache. The new _name appears only in the RENAME clause.
    sql.append(quoteIdentifier(_nameCache));
    if (nameChanged) {
      // Rename the publication (RENAME newName).
      sql.append(" RENAME ");
      sql.append(quoteIdentifier(_name));
      sql.append(',');
    }

    int count;
    if (hasAdded) {
      // Add a clause for each table added to the publication (ADD TABLE).
      count = _articlesAdded.size();
      for (int i = 0; i < count; i++) {
        Article article = _articlesAdded.get(i);
        sql.append(" ADD TABLE ");
        sql.append(article.getArticleSQL(true));
        sql.append(',');
      }
    }

    if (hasModified) {
      // Add a clause for each modified article.
      count = _articlesModified.size();
      for (int i = 0; i < count; i++) {
        Article article = _articlesModified.get(i);

        // Legacy databases use the MODIFY TABLE keywords.
        sql.append(_database.isLegacy() ? " MODIFY TABLE " : " ALTER TABLE ");
        sql.append(article.getArticleSQL(true));
        sql.append(',');
      }
    }

    if (hasDeleted) {
      // Add a clause for each table dropped from the publication
      // (DROP TABLE).
      count = _articlesDeleted.size();
      for (int i = 0; i < count; i++) {
        Article article = _articlesDeleted.get(i);
        sql.append(" DROP TABLE ");
        sql.append(article.getArticleSQL(true));
        sql.append(',');
      }
    }

    // Remove the trailing comma.
    sql.setLength(sql.length() - 1);

    // Every clause above ends with a comma, and the early return guarantees at least one clause,
    // so the character just removed is always a comma. For example, "ALTER PUBLICATION o.p RENAME
    // q," becomes "ALTER PUBLICATION o.p RENAME q".
    execute(sql.toString());

    // Reset the publication name cache.
    _nameCache = _name;

    // Empty any articles added/modified/deleted arrays.
    _articlesAdded = null;
    _articlesModified = null;
    _articlesDeleted = null;

    return true;
  }


  /**
   * Drops this publication.
   * 
   * @throws SAException on the unexpected.
   */
  private void _executeDropPublication() throws SAException
  {
    // If there is a synchronization record in SYSSYNC for this publication,
    // drop the synchronization subscription before the publication.
    long synchronizations;

    // Create the SQLQuery object.
    SQLQuery q = createQuery();

    // Count the number of records in SYS.SYSSYNC matching the owner and
    // name of this publication. Legacy databases use SYS.SYSUSERPERMS
    // instead of SYS.SYSUSER.
    String SQL_SELECT_SYSSYNC_ROW_COUNT =
        "SELECT COUNT(*) FROM SYS.SYSSYNC S LEFT OUTER JOIN ( SYS.SYSPUBLICATION P JOIN SYS.SYSUSER U ON U.user_id = P.creator ) ON P.publication_id = S.publication_id WHERE U.user_name = '{0}' AND P.publication_name = '{1}'";
    final String SQL_LEGACY_SELECT_SYSSYNC_ROW_COUNT =
        "SELECT COUNT(*) FROM SYS.SYSSYNC S LEFT OUTER JOIN ( SYS.SYSPUBLICATION P JOIN SYS.SYSUSERPERMS U ON U.user_id = P.creator ) ON P.publication_id = S.publication_id WHERE U.user_name = '{0}' AND P.publication_name = '{1}'";

    // The owner and publication names are embedded as string literals,
    // so they are prepared with prepareString().
    String selectState =
        MessageText.format(_database.isLegacy() ? SQL_LEGACY_SELECT_SYSSYNC_ROW_COUNT : SQL_SELECT_SYSSYNC_ROW_COUNT,
            new Object[] { prepareString(_owner), prepareString(_name) });

    try {
      // COUNT(*) always returns exactly one row, so the single next() positions the query on the
      // count.
      q.open(selectState);
      q.next();
      synchronizations = q.getLong(1);
    } finally {
      q.close();
    }

    // If we found more than 0 synchronizations for this publication,
    if (synchronizations > 0) {
      // Execute a DROP SYNCHRONIZATION SUBSCRIPTION statement.
      StringBuilder sql = new StringBuilder(128);
      // This runs only when the count above found a subscription row for this owner and name.
      sql.append("DROP SYNCHRONIZATION SUBSCRIPTION TO ");
      sql.append(quoteIdentifier(_owner));
      sql.append('.');
      sql.append(quoteIdentifier(_name));
      sql.append(" UNCONDITIONALLY ");

      execute(sql.toString());
    }

    // Execute the DROP PUBLICATION statement.
    StringBuilder sql = new StringBuilder(128);
    sql.append("DROP PUBLICATION ");
    sql.append(quoteIdentifier(_owner));
    sql.append('.');
    sql.append(quoteIdentifier(_name));

    execute(sql.toString());
  }


  // The instance fields below hold the current information for this
  // publication. When any modifications are made, these fields are
  // changed, while the _*Cache fields retain the original values (used to
  // determine which attributes must be changed via the SQL ALTER statement).

  /* the unique id of this publication */
  private long _id;

  /** The object ID of this publication. */
  private BigDecimal _objectId;

  /** the name of this publication */
  private String _name;

  /** the user that creates this publication */
  private String _owner;

  /**
   * The type of publication. One of Publication.LOGSCAN,
   * Publication.SCRIPTED_UPLOAD, Publication.DOWNLOAD_ONLY.
   */
  private byte _syncType;

  /**
   * <code>true</code> if this publication has a synchronization
   * subscription.
   */
  private boolean _hasSync;

  /** The publication's Server Connection Type property. */
  private String _serverConnType;

  /** The Server Connect property. */
  private String _serverConnect;

  /** The options supplied to the subscription. */
  private String _options;

  /** the comment of this publication. */
  private String _comment;

  /** The articles assigned to this publication. */
  private ArrayList<Article> _articles;

  // This attribute, when loaded, tells whether any of the publication's
  // articles restricts the data sent based on a subscription value.
  //
  // For example, suppose we have a publication named
  // sales_info_pub which includes articles like
  // "orders.order_amount > SAVALUE" or "orders.order_date < SAVALUE".
  // In this case, sales_info_pub would require a subscription value.
  private boolean _requiresSubscriptionValue;

  /** Have the articles been loaded from the server? */
  private boolean _areArticlesLoaded;

  /** Is requiresSubscriptionValue loaded? */
  private boolean _isRequiresSubscriptionValueLoaded;


  // These five instance fields retain the "original" values for this
  // publication, since modification began. If we modify a publication
  // attribute, remember it here, that way we can build our ALTER statement
  // based on these values.

  /** the _name before it was modified. */
  private String _nameCache;

  /** The _serverConnType before it was modified. */
  private String _serverConnTypeCache;

  /** The _serverConnect before it was modified. */
  private String _serverConnectCache;

  /** The _options before it was modified. */
  private String _optionsCache;

  /** The _comment before it was modified. */
  private String _commentCache;


  /** The _articles added to this publications. */
  private ArrayList<Article> _articlesAdded;

  /** The _articles modified in this publications. */
  private ArrayList<Article> _articlesModified;

  /** The _articles dropped from this publications. */
  private ArrayList<Article> _articlesDeleted;

  /** The SQL Remote subscriptions based on this publication. */
  private SQLRemoteSubscriptionSet _sqlRemoteSubscriptions;

  /** The MobiLink subscriptions based on this publication. */
  private MobiLinkSubscriptionSet _mobiLinkSubscriptions;
}
