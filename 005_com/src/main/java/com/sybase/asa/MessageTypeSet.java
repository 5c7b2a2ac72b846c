/*
 * Builds the SELECT that reads remote message types from SYS.SYSREMOTETYPE and walks the result as
 * MessageType objects. getQueryStatement serves both this set, with no name and ordered by
 * type_name, and MessageType.load, with one name. Iteration needs open, then hasNext before each
 * next, then close; next reads the row hasNext moved to, so two next calls in a row load the same
 * row twice.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;

public class MessageTypeSet extends DatabaseObjectSet {

  // Result set column numbers
  static final int RSC_ID                = 1;
  static final int RSC_OBJECT_ID         = 2;
  static final int RSC_NAME              = 3;
  static final int RSC_PUBLISHER_ADDRESS = 4;
  static final int RSC_COMMENT           = 5;

  // Statements
  private static final String SQL_SELECT = "SELECT "
      + "type_id, object_id, type_name, publisher_address, remarks "
      + "FROM SYS.SYSREMOTETYPE";

  // Single message type
  private static final String SQL_SELECT_MSGTYPE = SQL_SELECT
      + " WHERE type_name = '{0}'";

  // Message type set
  private static final String SQL_SELECT_MSGTYPES = SQL_SELECT + " ORDER BY type_name";

  // Legacy
  private static final String SQL_LEGACY_SELECT = "SELECT type_id, NULL, type_name, publisher_address, remarks FROM SYS.SYSREMOTETYPE";
  private static final String SQL_LEGACY_SELECT_MSGTYPE = SQL_LEGACY_SELECT + " WHERE type_name = '{0}'";
  private static final String SQL_LEGACY_SELECT_MSGTYPES = SQL_LEGACY_SELECT + " ORDER BY type_name";

  /**
   * A null name selects every type in name order; otherwise the name passes through
   * database.prepareString and is placed inside the quoted {0}.
   */
  public static String getQueryStatement(Database database,
                                         String typeName) {
    String sql;
    // Legacy statements select NULL in place of object_id so every later column keeps its
    // position.
    if (database.isLegacy()) {
      if (typeName == null)
        sql = SQL_LEGACY_SELECT_MSGTYPES;
      else
        sql = MessageText.format(SQL_LEGACY_SELECT_MSGTYPE, new Object[] { database.prepareString(typeName) });
    }
    else {
      if (typeName == null)
        sql = SQL_SELECT_MSGTYPES;
      else
        sql = MessageText.format(SQL_SELECT_MSGTYPE, new Object[] { database.prepareString(typeName) });
    }

    return sql;
  }

  public MessageTypeSet(Database database) {
    super(database);
  }

  public void open() throws SAException {
    _query.open(getQueryStatement(_database, null));
    _isOpened = true;
  }

  /**
   * A second close does not touch the query again, and the flag is cleared either way.
   */
  public void close() throws SAException {
    if (_isOpened)
      _query.close();
    _isOpened = false;
  }

  /**
   * Returns false before open; otherwise moves the cursor to the row that next will read.
   */
  public boolean hasNext() throws SAException {
    if (!_isOpened)
      return false;

    return _query.next();
  }

  public MessageType next() throws SAException {
    if (!_isOpened)
      return null;

    MessageType messageType = new MessageType(_database);
    messageType.load(_query);
    return messageType;
  }
}

// end of MessageTypeSet.java
