/*
 * Lists synchronization templates from the system catalog, turning each result row into a
 * SyncTemplate, and supplies the SELECT that SyncTemplate.load uses to read a single template.
 * Calls go open, then hasNext before each next, then close.
 */
package com.sybase.asa;

import java.sql.SQLException;

public class SyncTemplateSet extends DatabaseObjectSet {

  /**
   * These are 1-based positions in SQL_SELECT's column list, which SyncTemplate.load reads by
   * index.
   */
  static final int RSC_ID = 1;
  static final int RSC_NAME = 2;
  static final int RSC_CREATOR = 3;
  static final int RSC_SERVER_CONN_TYPE = 4;
  static final int RSC_SERVER_CONNECT = 5;
  static final int RSC_OPTION = 6;

  public static String getQueryStatement(Database database, String creator, String name) {
    String statement = null;

    // Both null gives the ordered full list; both set gives a single-template filter; a mix
    // returns null.
    if (creator == null && name == null) {
      statement = SQL_SELECT_SYNCTMPLS;
    } else if (creator != null && name != null) {
      //prepare text
      creator = database.prepareString(creator);
      name = database.prepareString(name);

      //format statement
      MessageText message = new MessageText(SQL_SELECT_SYNCTMPL, creator, name);

      statement = message.toString();
    } else {
      //invalid arguments
    }

    return statement;
  }

  public SyncTemplateSet(Database database) {
    super(database);
  }

  public void open() throws SAException {
    String statement = getQueryStatement(_database, null, null);

    _query.open(statement);

    _isOpened = true;
  }

  public void close() throws SAException {
    if (_isOpened) {
      _query.close();
    }

    _isOpened = false;
  }

  public boolean hasNext() throws SAException {
    if (!_isOpened) {
      return false;
    }

    // hasNext is what advances the cursor, so next reads the row reached by the last hasNext.
    return _query.next();
  }

  public DatabaseObject next() throws SAException {
    if (!_isOpened) {
      return null;
    }

    //get current row
    SyncTemplate template = new SyncTemplate(_database);
    template.load(_query);

    return template;
  }

  //templates

  private static final String SQL_SELECT = "SELECT P.publication_id, " +
    "P.publication_name, U.user_name, S.server_conn_type, S.server_connect, S.\"option\" " +
    "FROM SYS.SYSPUBLICATION P " +
    "JOIN SYS.SYSUSERPERMS U ON U.user_id = P.creator " +
    "JOIN SYS.SYSSYNC S ON S.publication_id = P.publication_id AND S.\"type\" = 'T' " +
    "WHERE P.\"type\" = 'T' " +
    "AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list) ";
  /**
   * Both queries keep only type 'T' rows and skip creators listed in dbx_filter_list.
   */
  private static final String SQL_SELECT_SYNCTMPL = SQL_SELECT + "AND U.user_name = '{0}' AND P.publication_name = '{1}'";
  private static final String SQL_SELECT_SYNCTMPLS = SQL_SELECT + "ORDER BY P.publication_name, U.user_name";
}
