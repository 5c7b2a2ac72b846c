package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyUtils;

/**
 * A synchronization user. Edits go through beginModify, then doModify or cancelModify. Only type,
 * address and options are tracked, so a changed name is not altered in the database.
 */
public class MobiLinkUser extends DatabaseObject
{

  private long _id;
  private String _name;
  private String _serverConnType;
  private String _serverConnect;
  private String _options;

  //A copy of the server connection type, server connect, and options properties
  //of a ML User is kept when the object enters modification mode. These fields
  //are compared with the current values when deciding which changes to reflect
  //in the synchronization user, and are used to restore the properties back to
  //their unmodified state.
  private String _serverConnTypeCache;
  private String _serverConnectCache;
  private String _optionsCache;

  private MobiLinkSubscriptionSet _subscriptions;

  public MobiLinkUser(Database database)
  {
    super(database);
  }

  /**
   * Retrieves the ML User's unique ID. If the ML User has not been loaded,
   * 0 is returned.
   *
   * @return ID of this ML User.
   */
  public long getId()
  {
    // Returns 0 until load has run, even if _id already holds a value.
    if (!_isLoaded) return 0;
    return _id;
  }

  /**
   * Retrieves the user name of the ML User.
   *
   * @return user name of ML User.
   */
  public String getName()
  {
    return _name;
  }

  /**
   * Sets the user name of the ML User.
   *
   * @param name user name to set.
   */
  public void setName(String name)
  {
    _name = name;
  }

  /**
   * Retrieves the server connection type of the ML User.
   *
   * @return server connection type of ML User.
   */
  public String getServerConnType()
  {
    return _serverConnType;
  }

  /**
   * Sets the server connection type of the ML User.
   *
   * @param serverConnType server connection type to set.
   */
  public void setServerConnType(String serverConnType)
  {
    _serverConnType = serverConnType;
  }

  /**
   * Retrieves the server connect address of the ML User.
   *
   * @return server connect address of ML User.
   */
  public String getServerConnect()
  {
    return _serverConnect;
  }

  /**
   * Sets the server connect address of the ML User.
   *
   * @param serverConnect server connect address to set.
   */
  public void setServerConnect(String serverConnect)
  {
    _serverConnect = serverConnect;
  }

  /**
   * Retrieves the options for this ML User's synchronization user.
   *
   * @return options string of ML User.
   */
  public String getOptions()
  {
    return _options;
  }

  /**
   * Sets the options string for this ML User.
   *
   * @param options options string to set.
   */
  public void setOptions(String options)
  {
    _options = options;
  }

  /**
   * Retrieves the set of MobiLink subscriptions created for this ML User.
   *
   * @return subscriptions of ML User.
   */
  public MobiLinkSubscriptionSet getSubscriptions()
  {
    // Created once and reused, so later calls return the same set.
    if (_subscriptions != null) return _subscriptions;
    _subscriptions = new MobiLinkSubscriptionSet(_database, this);
    return _subscriptions;
  }

  @Override
  public void load() throws SAException
  {
    SQLQuery query = createQuery();
    try
    {
      // Looks the user up by the current name, so the name must be set first.
      query.open(MobiLinkUserSet.getQueryStatement(_database, _name));
      query.next();
      load(query);
    }
    finally
    {
      // The query is closed even when reading fails.
      query.close();
    }
  }

  @Override
  public void load(SQLQuery query) throws SAException
  {
    // Reads the query's current row using the MobiLinkUserSet column positions. The modification
    // snapshot is left unchanged.
    _id = query.getLong(MobiLinkUserSet.RSC_ID);
    _name = query.getString(MobiLinkUserSet.RSC_NAME);
    _serverConnType = query.getString(MobiLinkUserSet.RSC_SERVER_CONN_TYPE);
    _serverConnect = query.getString(MobiLinkUserSet.RSC_SERVER_CONNECT);
    _options = query.getString(MobiLinkUserSet.RSC_OPTION);
    _isLoaded = true;
  }

  @Override
  public void create() throws SAException
  {
    _executeCreateSynchronizationUser();
    // Reloads so that the ID is read from the database; until then getId returns 0.
    load();
  }

  @Override
  public void beginModify()
  {
    // This snapshot is what doModify compares against and what cancelModify restores. Without this
    // call the snapshot is null, so cancelModify would clear the fields.
    _serverConnTypeCache = _serverConnType;
    _serverConnectCache = _serverConnect;
    _optionsCache = _options;
  }

  @Override
  public boolean doModify() throws SAException
  {
    // Returns false when nothing differs from the snapshot; in that case no statement runs and
    // nothing is reloaded.
    if (!_executeAlterSynchronizationUser()) return false;
    //Reload the ML User.
    load();
    return true;
  }

  @Override
  public void cancelModify()
  {
    _serverConnType = _serverConnTypeCache;
    _serverConnect = _serverConnectCache;
    _options = _optionsCache;
  }

  @Override
  public void delete() throws SAException
  {
    _executeDropSynchronizationUser();
  }

  @Override
  public MobiLinkUser duplicate() throws SAException
  {
    // The copy gets the name and settings but not the ID, and it is not loaded.
    MobiLinkUser mluser = new MobiLinkUser(_database);
    mluser.setName(_name);
    mluser.setServerConnType(_serverConnType);
    mluser.setServerConnect(_serverConnect);
    mluser.setOptions(_options);
    return mluser;
  }

  @Override
  public String getScript() throws SAException
  {
    return SQLAnyUtils.buildScript(new String[]
      {
        _getCreateSynchronizationUserStatement()
      }
    );
  }

  private void _executeCreateSynchronizationUser() throws SAException
  {
    execute(_getCreateSynchronizationUserStatement());
  }

  private String _getCreateSynchronizationUserStatement()
  {
    StringBuilder sql = new StringBuilder(128);
    sql.append("CREATE SYNCHRONIZATION USER ");
    sql.append(quoteIdentifier(_name));

    // Null or empty values are left out of the CREATE statement.
    if ((_serverConnType != null) && (_serverConnType.length() > 0))
    {
      sql.append(" TYPE ");
      sql.append(quoteString(_serverConnType));
    }

    if ((_serverConnect != null) && (_serverConnect.length() > 0))
    {
      sql.append(" ADDRESS ");
      sql.append(quoteString(_serverConnect));
    }

    if ((_options != null) && (_options.length() > 0))
    {
      sql.append(' ');
      sql.append(MobiLinkSettings.getOptionsSQL(_options));
    }

    return sql.toString();
  }

  //Attempts to alter the changed settings of this ML User in the database.
  //Changes to any one value are reflected in the database.
  private boolean _executeAlterSynchronizationUser() throws SAException
  {
    // Each field is compared with its beginModify snapshot, and only changed fields get a clause.
    boolean hasTypeChanged = !SQLAnyUtils.equals(_serverConnType, _serverConnTypeCache);
    boolean hasAddressChanged = !SQLAnyUtils.equals(_serverConnect, _serverConnectCache);
    boolean hasOptionsChanged = !SQLAnyUtils.equals(_options, _optionsCache);

    //Return false if no changes were made.
    if (!hasTypeChanged && !hasAddressChanged && !hasOptionsChanged) return false;

    //Append changed fields to the ALTER SYNCHRONIZATION USER SQL statement.
    StringBuilder sql = new StringBuilder(128);
    sql.append("ALTER SYNCHRONIZATION USER ");
    sql.append(quoteIdentifier(_name));

    if (hasTypeChanged)
    {
      sql.append(" TYPE ");
      sql.append(quoteString(_serverConnType));
    }

    if (hasAddressChanged)
    {
      sql.append(" ADDRESS ");
      sql.append(quoteString(_serverConnect));
    }

    if (hasOptionsChanged)
    {
      sql.append(' ');
      sql.append(MobiLinkSettings.getOptionsSQL(_options));
    }

    execute(sql.toString());

    // The snapshot is refreshed only after the statement runs. A failed ALTER therefore leaves it
    // intact for cancelModify, and a repeat doModify with no new edits returns false.
    _serverConnTypeCache = _serverConnType;
    _serverConnectCache = _serverConnect;
    _optionsCache = _options;

    return true;
  }
  private void _executeDropSynchronizationUser() throws SAException
  {
    StringBuilder sql = new StringBuilder(128);
    sql.append("DROP SYNCHRONIZATION USER ");
    sql.append(quoteIdentifier(_name));
    execute(sql.toString());
  }

}
