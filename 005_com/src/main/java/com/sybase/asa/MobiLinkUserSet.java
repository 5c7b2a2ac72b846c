package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;

/**
 * Set of ML Users currently created for a database.
 */

public class MobiLinkUserSet extends DatabaseObjectSet
{
  //ML User set query result columns
  static final int RSC_ID = 1;
  /**
   * Positions follow the select list order of the queries below: sync_id, site_name,
   * server_conn_type, server_connect, option.
   */
  static final int RSC_NAME = 2;
  static final int RSC_SERVER_CONN_TYPE = 3;
  static final int RSC_SERVER_CONNECT = 4;
  static final int RSC_OPTION = 5;

  /**
   * Rows with a null publication_id are the ML Users themselves; rows with a publication are
   * subscriptions. {0} is SYSSYNC2 when available, otherwise SYSSYNC.
   */
  private static final String SQL_SELECT =
    "SELECT sync_id, site_name, server_conn_type, server_connect, \"option\" " +
    "FROM SYS.{0} WHERE publication_id IS NULL";
  private static final String SQL_SYSSYNC     = "SYSSYNC";
  private static final String SQL_SYSSYNC2    = "SYSSYNC2";
  private static final String SQL_SELECT_MLUSER =
    "SELECT sync_id, site_name, server_conn_type, server_connect, \"option\" " +
    "FROM SYS.{0} WHERE publication_id IS NULL AND site_name = '{1}'";
  private static final String SQL_SELECT_MLUSERS =
    "SELECT sync_id, site_name, server_conn_type, server_connect, \"option\" " +
    "FROM SYS.{0} WHERE publication_id IS NULL ORDER BY site_name";

  /**
   * Retrieves an SQL SELECT statement to run to retrieve a ML User or all
   * ML Users currently created in a database.
   *
   * @param database the database needing the SQL statement.
   * @param name The user name of the ML User to retrieve or <code>null</code>
   *             if all ML Users should be retrieved.
   * @return SQL SELECT statement that queries for the specified MobiLink Users.
   */
  public static String getQueryStatement(Database database, String name)
  {
    String syncTable = database.isSYSSYNC2Available() ? SQL_SYSSYNC2 : SQL_SYSSYNC;

    String statement;
    if (name == null)
    {
      statement = MessageText.format(SQL_SELECT_MLUSERS, new Object[]{syncTable});
    }
    else
    {
      // The name goes through database.prepareString before being placed inside single quotes.
      statement = MessageText.format(SQL_SELECT_MLUSER, new Object[]{syncTable, database.prepareString(name)});
    }

    return statement;
  }

  public MobiLinkUserSet(Database database)
  {
    super(database);
  }

  @Override
  public void open() throws SAException
  {
    _query.open(getQueryStatement(_database, null));
    // This is set only if the query opened without throwing.
    _isOpened = true;
  }

  @Override
  public void close() throws SAException
  {
    if (_isOpened) _query.close();
    _isOpened = false;
  }

  @Override
  public boolean hasNext() throws SAException
  {
    if (!_isOpened) return false;
    return _query.next();
  }

  @Override
  public MobiLinkUser next() throws SAException
  {
    if (!_isOpened) return null;

    MobiLinkUser mluser = new MobiLinkUser(_database);
    mluser.load(_query);
    return mluser;
  }

}
