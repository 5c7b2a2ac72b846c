/*
 * Represents one synchronization template: it reads its row from the system catalog through
 * SyncTemplateSet's query, and it creates, alters or drops the template by building SQL and
 * passing it to execute. Editing runs beginModify, then setters, then doModify or cancelModify.
 * beginModify snapshots the name, type, address and options and clears the article change lists;
 * doModify compares the current values with that snapshot to build one ALTER statement;
 * cancelModify restores the snapshot. Articles are read lazily through ArticleSet and cached until
 * a reload is asked for, and the sync site set is built on first request and then reused.
 */
package com.sybase.asa;

import java.sql.SQLException;
import java.util.ArrayList;

public class SyncTemplate extends DatabaseObject {

  public SyncTemplate(Database database) {
    super(database);

    // The creator defaults to the connected user id, so the load that follows create looks the
    // template up under that owner until the catalog value replaces it.
    _creator = database.getUserId();
  }

  //methods

  public long getId() {
    // A template that has not been loaded reports 0, because _id is only set by load(SQLQuery).
    if (!_isLoaded) {
      return 0;
    }

    return _id;
  }

  public String getName() { return _name; }

  public void setName(String name) {
    _name = name;
  }

  public String getCreator() {
    return _creator;
  }

  public String getServerConnType() {
    return _serverConnType;
  }

  public void setServerConnType(String type) {
    _serverConnType = type;
  }

  public String getServerConnect() {
    return _serverConnect;
  }

  public void setServerConnect(String connect) {
    _serverConnect = connect;
  }

  public String getOptions() {
    return _options;
  }

  public void setOptions(String options) {
    _options = options;
  }

  public ArrayList getArticles(boolean reload) throws SAException {
    // Articles are only read from the database for a loaded template; before that, the list given
    // to setArticles is returned as is, which may be null.
    if (_isLoaded && (!_areArticlesLoaded || reload)) {
      _loadArticles();
    }

    return _articles;
  }

  public void setArticles(ArrayList articles) {
    // Only an unloaded template accepts a whole article list, which feeds the CREATE statement; a
    // loaded one changes articles through the added, modified and deleted lists instead.
    if (_isLoaded) {
      return;
    }

    _articles = articles;
  }

  public ArrayList getArticlesAdded() {
    if (!_isLoaded) {
      return null;
    }

    return _articlesAdded;
  }

  public void setArticlesAdded(ArrayList articles) {
    // The change lists only feed ALTER, so they are ignored until the template has been loaded.
    if (!_isLoaded) {
      return;
    }

    _articlesAdded = articles;
  }

  public ArrayList getArticlesModified() {
    if (!_isLoaded) {
      return null;
    }

    return _articlesModified;
  }

  public void setArticlesModified(ArrayList articles) {
    if (!_isLoaded) {
      return;
    }

    _articlesModified = articles;
  }

  public ArrayList getArticlesDeleted() {
    if (!_isLoaded) {
      return null;
    }

    return _articlesDeleted;
  }

  public void setArticlesDeleted(ArrayList tables) {
    if (!_isLoaded) {
      return;
    }

    _articlesDeleted = tables;
  }

  public SyncSiteSet getSyncSites() {
    // The set is built once and the same object is returned on every later call.
    if (_sites != null) {
      return _sites;
    }

    _sites = new SyncSiteSet(_database, this);

    return _sites;
  }

  //DatabaseObject methods

  public void load() throws SAException {
    SQLQuery query = createQuery();

    try {
      // This selects by creator and name and reads the first row into the fields; the finally
      // block closes the query even when reading throws.
      query.open(SyncTemplateSet.getQueryStatement(_database, _creator, _name));
      query.next();

      load(query);
    } finally {
      query.close();
    }
  }

  public void load(SQLQuery query) throws SAException {
    // The column positions come from SyncTemplateSet's RSC constants and must match the order of
    // its SELECT list.
    _id = query.getLong(SyncTemplateSet.RSC_ID);
    _name = query.getString(SyncTemplateSet.RSC_NAME);
    _creator = query.getString(SyncTemplateSet.RSC_CREATOR);
    _serverConnType = query.getString(SyncTemplateSet.RSC_SERVER_CONN_TYPE);
    _serverConnect = query.getString(SyncTemplateSet.RSC_SERVER_CONNECT);
    _options = query.getString(SyncTemplateSet.RSC_OPTION);

    _isLoaded = true;
    // Clearing this flag makes the next getArticles call query the articles again for the freshly
    // read template.
    _areArticlesLoaded = false;
  }

  public void create() throws SAException {
    _executeCreateTemplate();

    // Reloading fills _id and marks the template as loaded, which switches article edits from
    // setArticles to the change lists.
    load();
  }

  public void beginModify() {
    // _nameCache is also the name that ALTER targets, so beginModify must run before any setter
    // that doModify is meant to apply.
    _nameCache = _name;
    _serverConnTypeCache = _serverConnType;
    _serverConnectCache = _serverConnect;
    _optionsCache = _options;

    _articlesAdded = null;
    _articlesModified = null;
    _articlesDeleted = null;
  }

  public boolean doModify() throws SAException {
    // False means nothing differed from the snapshot; no SQL ran and nothing is reloaded.
    if (!_executeAlterTemplate()) {
      return false;
    }

    load();

    return true;
  }

  public void cancelModify() {
    // Without a prior beginModify these caches still hold their last snapshot, or null if none was
    // ever taken.
    _name = _nameCache;
    _serverConnType = _serverConnTypeCache;
    _serverConnect = _serverConnectCache;
    _options = _optionsCache;

    _articlesAdded = null;
    _articlesModified = null;
    _articlesDeleted = null;
  }

  public void delete() throws SAException {
    _executeDropTemplate();
  }

  public DatabaseObject duplicate() throws SAException {
    return null;
  }

  public String getScript() throws SAException {
    // The script holds only the CREATE statement built from the current fields and articles.
    return ASAUtils.buildScript(new String[] { _getCreateTemplateStatement() });
  }

  //helper methods

  private void _loadArticles() throws SAException {
    ArticleSet articles = new ArticleSet(_database, this);

    _articles = new ArrayList();

    // hasNext must be called before each next; the set is closed once the loop ends.
    for (articles.open(); articles.hasNext();) {
      Article article = (Article)articles.next();

      _articles.add(article);
    }

    articles.close();

    _areArticlesLoaded = true;
  }

  private void _executeCreateTemplate() throws SAException {
    String statement = _getCreateTemplateStatement();

    execute(statement);
  }

  private String _getCreateTemplateStatement() throws SAException {
    StringBuffer builder = new StringBuffer(128);
    // The loop below calls size() on this list, so a template being created needs a non-null list
    // from setArticles.
    ArrayList articles = getArticles(false);

    builder.append("CREATE SYNCHRONIZATION TEMPLATE ");
    builder.append(quoteIdentifier(_name));

    // The TYPE, ADDRESS and options clauses are left out when their value is null or empty.
    if (_serverConnType != null && _serverConnType.length() > 0) {
      builder.append(" TYPE ");
      builder.append(quoteString(_serverConnType));
    }

    if (_serverConnect != null && _serverConnect.length() > 0) {
      builder.append(" ADDRESS ");
      builder.append(quoteString(_serverConnect));
    }

    if (_options != null && _options.length() > 0) {
      builder.append(' ');
      builder.append(MobiLinkSettings.getOptionsSQL(_database, _options, true, false));
    }

    // For example, two articles a and b give " (\n\tTABLE a,\n\tTABLE b\n)", with a comma after
    // every entry except the last.
    builder.append(" (\n");

    int count = articles.size();

    for (int i = 0; i < count; i++) {
      Article article = (Article)articles.get(i);

      builder.append("\tTABLE ");
      builder.append(article.getArticleSQL(false));
      builder.append(i < count - 1 ? ",\n" : "\n");
    }

    builder.append(")");

    return builder.toString();
  }

  private boolean _executeAlterTemplate() throws SAException {
    // Each flag compares a current value with its beginModify snapshot; the article lists count as
    // changed only when they are non-empty.
    boolean renamed = !ASAUtils.equals(_name, _nameCache);
    boolean typeChanged = !ASAUtils.equals(_serverConnType, _serverConnTypeCache);
    boolean connectChanged = !ASAUtils.equals(_serverConnect, _serverConnectCache);
    boolean optionsChanged = !ASAUtils.equals(_options, _optionsCache);
    boolean articlesAdded = (_articlesAdded != null && _articlesAdded.size() > 0);
    boolean articlesModified = (_articlesModified != null && _articlesModified.size() > 0);
    boolean articlesDeleted = (_articlesDeleted != null && _articlesDeleted.size() > 0);

    // Past this check at least one clause ends in a comma, so the trim before execute always
    // removes a comma. For example, renaming a to b alone gives "... creator.a RENAME b".
    if (!(renamed || typeChanged || connectChanged || optionsChanged || articlesAdded || articlesModified
        || articlesDeleted)) {
      return false;
    }

    StringBuffer builder = new StringBuffer(128);

    builder.append("ALTER SYNCHRONIZATION TEMPLATE ");
    // The target uses the cached old name, because the rename has not happened yet.
    builder.append(quoteIdentifier(_creator));
    builder.append('.');
    builder.append(quoteIdentifier(_nameCache));

    // Every clause ends with a comma, so clauses can be combined in any mix and the last comma is
    // trimmed afterwards.
    if (renamed) {
      builder.append(" RENAME ");
      builder.append(quoteIdentifier(_name));
      builder.append(',');
    }

    if (typeChanged) {
      builder.append(" TYPE ");
      builder.append(quoteString(_serverConnType));
      builder.append(',');
    }

    if (connectChanged) {
      builder.append(" ADDRESS ");
      builder.append(quoteString(_serverConnect));
      builder.append(',');
    }

    if (optionsChanged) {
      builder.append(' ');
      builder.append(MobiLinkSettings.getOptionsSQL(_database, _options, true, true));
      builder.append(',');
    }

    if (articlesAdded) {
      int size = _articlesAdded.size();

      for (int i = 0; i < size; i++) {
        Article table = (Article)_articlesAdded.get(i);

        builder.append(" ADD TABLE ");
        builder.append(table.getArticleSQL(false));
        builder.append(',');
      }
    }

    if (articlesModified) {
      int size = _articlesModified.size();

      for (int i = 0; i < size; i++) {
        Article table = (Article)_articlesModified.get(i);

        builder.append(" MODIFY TABLE ");
        builder.append(table.getArticleSQL(false));
        builder.append(',');
      }
    }

    if (articlesDeleted) {
      int size = _articlesDeleted.size();

      for (int i = 0; i < size; i++) {
        Article table = (Article)_articlesDeleted.get(i);

        builder.append(" DROP TABLE ");
        builder.append(table.getArticleSQL(false));
        builder.append(',');
      }
    }

    //remove last comma
    builder.setLength(builder.length() - 1);

    execute(builder.toString());

    // The snapshot is only advanced after execute succeeds, so an immediate second doModify finds
    // no change; if execute throws, the caches and change lists stay as they were.
    _nameCache = _name;
    _serverConnTypeCache = _serverConnType;
    _serverConnectCache = _serverConnect;
    _optionsCache = _options;
    _articlesAdded = null;
    _articlesModified = null;
    _articlesDeleted = null;

    return true;
  }

  private void _executeDropTemplate() throws SAException {
    StringBuffer buffer = new StringBuffer(128);

    buffer.append("DROP SYNCHRONIZATION TEMPLATE ");
    // Drop targets the current _name and creator, not the cached name.
    buffer.append(quoteIdentifier(_creator));
    buffer.append('.');
    buffer.append(quoteIdentifier(_name));

    execute(buffer.toString());
  }

  //members

  private long _id;
  private String _name;
  private String _creator;
  private String _serverConnType;
  private String _serverConnect;
  private String _options;
  private ArrayList _articles;
  /**
   * True once _loadArticles has run since the last load(SQLQuery).
   */
  private boolean _areArticlesLoaded;
  private String _nameCache;
  private String _serverConnTypeCache;
  private String _serverConnectCache;
  private String _optionsCache;
  /**
   * Pending ALTER changes; each list is cleared by beginModify, cancelModify and a successful
   * alter.
   */
  private ArrayList _articlesAdded;
  private ArrayList _articlesModified;
  private ArrayList _articlesDeleted;
  private SyncSiteSet _sites;
}
