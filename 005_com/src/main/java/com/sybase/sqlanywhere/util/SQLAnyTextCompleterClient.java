package com.sybase.sqlanywhere.util;

import com.welredex.textCompleter.TextCompleterAdapter;

import java.sql.Connection;

/**
 * The text completer client of the SQL editors of the dialogs: it looks
 * names up through the JDBC connection of the database being edited.
 */
public class SQLAnyTextCompleterClient extends TextCompleterAdapter {

  private Connection _connection;

  /**
   * @param connection the connection names are looked up through
   */
  public SQLAnyTextCompleterClient(Connection connection) {
    _connection = connection;
  }

  public Connection getConnection() {
    return _connection;
  }

  public void destroy() {
    _connection = null;
    super.destroy();
  }
}
