package com.sybase.mobilink;

import com.sybase.sqlanywhere.util.MessageText;

/**
 * Rows come back in the column order of SQL_SELECT, so the RSC_ indexes below must change with it:
 * 1 to 3 are fixed columns, 4 to 7 fill {0} to {3}.
 */
public class UserSet extends DatabaseObjectSet {

  /**
   * Columns of the resulting ResultSet returned from a query.
   */
  static final int RSC_ID = 1;
  static final int RSC_NAME = 2;
  static final int RSC_HASHED_PASSWORD = 3;
  static final int RSC_COMMIT_STATE = 4;
  static final int RSC_PROGRESS = 5;
  static final int RSC_LAST_UPLOAD_TIME = 6;
  static final int RSC_LAST_DOWNLOAD_TIME = 7;

  /**
   * SQL statements for the queries specific to this object set.
   */
  private static final String SQL_SELECT =
      "SELECT user_id, name, hashed_password, {0}, {1}, {2}, {3} "
      + "FROM {4}";
  private static final String SQL_SELECT_USER =
      SQL_SELECT + " WHERE name = '{5}'";
  private static final String SQL_SELECT_USERS =
      SQL_SELECT + " ORDER BY name";

  private static final String SQL_COMMIT_STATE = "commit_state";
  private static final String SQL_PROGRESS = "progress";
  private static final String SQL_LAST_UPLOAD_TIME = "last_upload_time";
  private static final String SQL_LAST_DOWNLOAD_TIME = "last_download_time";

  /**
   * This method queries a database to determine if ml_user is present.
   * 
   * @param database Database to query.
   * 
   * @return A boolean value indicating if the table is present.
   */
  public static boolean isApplicable (Database database) {
    // Only available if the ml_user table is present.
    return database.hasMLTable("ml_user");
  }

  /**
   * Gets the SQL query statement to select from ml_user.
   * 
   * @param database Database to create a UserSet for.
   * @param userName User name.
   * 
   * @return The SQL query statement to select from ml_user, or null if
   * ml_user is not present.
   */
  public static String getQueryStatement (
      final Database database, final String userName
    ) {
    if (!isApplicable(database)) {
      return null;
    }
    
    // When the optional columns are absent, these placeholders take their place so the select
    // always has seven columns and RSC_COMMIT_STATE to RSC_LAST_DOWNLOAD_TIME still line up.
    String stringPlaceholder = database.getSelectStatementStringPlaceholder();
    String integerPlaceholder = database.getSelectStatementIntegerPlaceholder();
    String timestampPlaceholder = database.getSelectStatementTimestampPlaceholder();

    final String commitState;
    final String progress;
    // One flag covers both columns, so commit state and progress are both real or both
    // placeholders.
    if (database.hasUserCommitStateAndProgress()) {
      commitState = SQL_COMMIT_STATE;
      progress = SQL_PROGRESS;
    }
    else {
      commitState = stringPlaceholder;
      progress = integerPlaceholder;
    }
    
    final String lastUploadTime;
    final String lastDownloadTime;
    if (database.hasUserLastUploadAndDownloadTimes()) {
      lastUploadTime = SQL_LAST_UPLOAD_TIME;
      lastDownloadTime = SQL_LAST_DOWNLOAD_TIME;
    }
    else {
      lastUploadTime = timestampPlaceholder;
      lastDownloadTime = timestampPlaceholder;
    }
    
    final String sql;
    // A null name selects every user ordered by name. Any other name selects that user only, and
    // goes through prepareString before it is placed inside the quotes of '{5}'.
    if (userName == null) {
      sql = MessageText.format(SQL_SELECT_USERS, new Object[] {
        commitState, progress, lastUploadTime, lastDownloadTime,
        database.getMLTableName("ml_user")
      });
    }
    else {
      sql = MessageText.format(SQL_SELECT_USER, new Object[] {
        commitState, progress, lastUploadTime, lastDownloadTime,
        database.getMLTableName("ml_user"),
        database.prepareString(userName)
      });
    }
    return sql;
  }

  /**
   * Constructor for UserSet.
   */
  public UserSet (final Database database) {
    super(database);
  }

  /**
   * Opens the data set.
   * 
   * @throws MLException Error opening the data set.
   */
  @Override
  public void open () throws MLException {
    // Without ml_user nothing is opened and _isOpened stays false, so the set behaves as empty:
    // hasNext returns false and next returns null.
    if (!isApplicable(_database)) {
      return;
    }
    
    _query.open(getQueryStatement(_database, null));
    _isOpened = true;
  }

  /**
   * Closes the data set.
   * 
   * @throws MLException Error closing the data set.
   */
  @Override
  public void close () throws MLException {
    if (_isOpened) {
      _query.close();
    }
    // Reset even when not opened, so calling close twice runs _query.close only once.
    _isOpened = false;
  }

  @Override
  public boolean hasNext () throws MLException {
    if (!_isOpened) {
      return false;
    }

    return _query.next();
  }

  /**
   * Gets the next element in the set of users.
   * 
   * @return A User object.
   */
  @Override
  public User next () throws MLException {
    // next does not advance the cursor. Call hasNext first, because that is what moves the query
    // to the row loaded here.
    if (!_isOpened) {
      return null;
    }
    
    User user = new User(_database);
    user.load(_query);
    return user;
  }
}
