/*
 * Represents a synchronization subscription tying a user to a publication, keyed by publication
 * owner, publication name and user name, and builds CREATE, ALTER and DROP SYNCHRONIZATION
 * SUBSCRIPTION statements for it. The three key fields can be set only before loading, while
 * connection type, address and options stay editable. Edits run beginModify, then setters, then
 * doModify or cancelModify, with the cache fields holding the values from beginModify or the last
 * applied ALTER. create and doModify reload the row, which fills the ids, timestamps and
 * generation number from the database.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.sql.Timestamp;

public class MobiLinkSubscription extends DatabaseObject {

  // Instance fields
  private long _publicationId;
  private String _publicationName;
  private String _publicationOwner;
  private long _userId;
  private String _userName;
  private String _serverConnType;
  private String _serverConnect;
  private String _options;
  private Timestamp _lastDownloadTime;
  private Timestamp _lastUploadTime;
  private String _generationNumber;

  /**
   * Snapshots from beginModify; the ALTER compares each one against its live field, and
   * cancelModify copies them back.
   */
  private String _serverConnTypeCache;
  private String _serverConnectCache;
  private String _optionsCache;

  public MobiLinkSubscription(Database database) {
    super(database);
  }

  /**
   * Ids are only known after a load, so an unsaved instance reports 0.
   */
  public long getPublicationId() {
    if (!_isLoaded)
      return 0;
    return _publicationId;
  }

  public String getPublicationName() {
    return _publicationName;
  }

  /**
   * Owner, publication name and user name form the key, so each setter is ignored once the row has
   * been loaded.
   */
  public void setPublicationName(String publicationName) {
    if (_isLoaded)
      return; // can't change publication name once loaded
    _publicationName = publicationName;
  }

  public String getPublicationOwner() {
    return _publicationOwner;
  }

  public void setPublicationOwner(String publicationOwner) {
    if (_isLoaded)
      return; // can't change publication owner once loaded
    _publicationOwner = publicationOwner;
  }

  public long getUserId() {
    if (!_isLoaded)
      return 0;
    return _userId;
  }

  public String getUserName() {
    return _userName;
  }
  
  public void setUserName(String userName) {
    if (_isLoaded)
      return; // can't change user name once loaded
    _userName = userName;
  }
  
  public String getServerConnType() {
    return _serverConnType;
  }
  
  public void setServerConnType(String serverConnType) {
    _serverConnType = serverConnType;
  }
  
  public String getServerConnect() {
    return _serverConnect;
  }
  
  public void setServerConnect(String serverConnect) {
    _serverConnect = serverConnect;
  }
  
  public String getOptions() {
    return _options;
  }
  
  public void setOptions(String options) {
    _options = options;
  }
  
  /**
   * The two sync times and the generation number exist only for a loaded row and read as null
   * before that.
   */
  public java.sql.Timestamp getLastDownloadTime() {
    if (!_isLoaded)
      return null;
    return _lastDownloadTime;
  }
  
  public java.sql.Timestamp getLastUploadTime() {
    if (!_isLoaded)
      return null;
    return _lastUploadTime;
  }
  
  public String getGenerationNumber() {
    if (!_isLoaded)
      return null;
    return _generationNumber;
  }

  /**
   * Looks the row up by owner, publication and user; the query is closed in the finally block even
   * on failure.
   */
  public void load() throws SAException {
    SQLQuery query = createQuery();
    try {
      query.open(MobiLinkSubscriptionSet.getQueryStatement(_database, _publicationOwner, _publicationName, _userName));
      query.next();
      load(query);
    }
    finally {
      query.close();
    }
  }

  /**
   * Columns are read by fixed positions 1 to 11, which must match the select list of
   * MobiLinkSubscriptionSet.getQueryStatement; the cursor must already sit on the row.
   */
  public void load(SQLQuery query) throws SAException {
    _publicationId = query.getLong(1);
    _publicationName = query.getString(2);
    _publicationOwner = query.getString(3);
    _userId = query.getLong(4);
    _userName = query.getString(5);
    _serverConnType = query.getString(6);
    _serverConnect = query.getString(7);
    _options = query.getString(8);
    _lastDownloadTime = query.getTimestamp(9);
    _lastUploadTime = query.getTimestamp(10);
    _generationNumber = query.getString(11);
    _isLoaded = true;
  }

  /**
   * Reloading after the CREATE fills the ids, timestamps and generation number.
   */
  public void create() throws SAException {
    _executeCreateSynchronizationSubscription();
    load();
  }

  public void beginModify() {
    _serverConnTypeCache = _serverConnType;
    _serverConnectCache = _serverConnect;
    _optionsCache = _options;
  }

  /**
   * Returns false without reloading when no editable field differs from its snapshot.
   */
  public boolean doModify() throws SAException {
    if (!_executeAlterSynchronizationSubscription())
      return false;

    load();
    return true;
  }

  /**
   * Without an earlier beginModify the caches are still null, so this clears all three fields.
   */
  public void cancelModify() {
    _serverConnType = _serverConnTypeCache;
    _serverConnect = _serverConnectCache;
    _options = _optionsCache;
  }

  public void delete() throws SAException {
    _executeDropSynchronizationSubscription();
  }

  public MobiLinkSubscription duplicate() throws SAException {
    // no duplicate
    return null;
  }

  /**
   * The script holds only the CREATE statement; no comment statement is produced for
   * subscriptions.
   */
  public String getScript() throws SAException {
    return SQLAnyUtils.buildScript(new String[] { _getCreateSynchronizationSubscriptionStatement() });
  }

  private void _executeCreateSynchronizationSubscription() throws SAException {
    execute(_getCreateSynchronizationSubscriptionStatement());
  }

  /**
   * TYPE and ADDRESS are added only when non-empty, and options go through
   * MobiLinkSettings.getOptionsSQL after a space; e.g. owner o, publication p, user u with only an
   * address set gives CREATE SYNCHRONIZATION SUBSCRIPTION TO o.p FOR u ADDRESS followed by the
   * quoted address.
   */
  private String _getCreateSynchronizationSubscriptionStatement() {
    StringBuilder sql = new StringBuilder(128);
    sql.append("CREATE SYNCHRONIZATION SUBSCRIPTION TO ");
    sql.append(quoteIdentifier(_publicationOwner));
    sql.append('.');
    sql.append(quoteIdentifier(_publicationName));
    sql.append(" FOR ");
    sql.append(quoteIdentifier(_userName));
    if (_serverConnType != null && _serverConnType.length() > 0) {
      sql.append(" TYPE ");
      sql.append(quoteString(_serverConnType));
    }
    if (_serverConnect != null && _serverConnect.length() > 0) {
      sql.append(" ADDRESS ");
      sql.append(quoteString(_serverConnect));
    }
    if (_options != null && _options.length() > 0)
      sql.append(' ').append(MobiLinkSettings.getOptionsSQL(_options));

    return sql.toString();
  }

  private boolean _executeAlterSynchronizationSubscription() throws SAException {
    // Each editable field is compared on its own, so the ALTER carries only the clauses that
    // changed.
    boolean _serverConnectTypeChange = !SQLAnyUtils.equals(_serverConnType, _serverConnTypeCache);
    boolean _serverConnectChange = !SQLAnyUtils.equals(_serverConnect, _serverConnectCache);
    boolean _optionsChange = !SQLAnyUtils.equals(_options, _optionsCache);
    if (!_serverConnectTypeChange && !_serverConnectChange && !_optionsChange)
      return false;

    StringBuilder sql = new StringBuilder(128);
    sql.append("ALTER SYNCHRONIZATION SUBSCRIPTION TO ");
    sql.append(quoteIdentifier(_publicationOwner));
    sql.append('.');
    sql.append(quoteIdentifier(_publicationName));
    sql.append(" FOR ");
    sql.append(quoteIdentifier(_userName));
    // A clause is written whenever its value differs from the snapshot, even if the new value is
    // empty, unlike create, which skips empty values; changing only options gives ALTER ... FOR u
    // followed by the options SQL.
    if (_serverConnectTypeChange) {
      sql.append(" TYPE ");
      sql.append(quoteString(_serverConnType));
    }
    if (_serverConnectChange) {
      sql.append(" ADDRESS ");
      sql.append(quoteString(_serverConnect));
    }
    if (_optionsChange)
      sql.append(' ').append(MobiLinkSettings.getOptionsSQL(_options));

    execute(sql.toString());

    // Advancing the caches makes a second doModify with no new edits return false instead of
    // resending the ALTER.
    _serverConnTypeCache = _serverConnType;
    _serverConnectCache = _serverConnect;
    _optionsCache = _options;
    return true;
  }

  /**
   * The drop names only the key: owner, publication and user.
   */
  private void _executeDropSynchronizationSubscription() throws SAException {
    StringBuilder sql = new StringBuilder(128);
    sql.append("DROP SYNCHRONIZATION SUBSCRIPTION TO ");
    sql.append(quoteIdentifier(_publicationOwner));
    sql.append('.');
    sql.append(quoteIdentifier(_publicationName));
    sql.append(" FOR ");
    sql.append(quoteIdentifier(_userName));

    execute(sql.toString());
  }
}

// end of MobiLinkSubscription.java
