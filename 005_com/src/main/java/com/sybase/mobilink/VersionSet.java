package com.sybase.mobilink;

import com.sybase.sqlanywhere.util.MessageText;

/**
 * This class is used to retrieve the set of Versions for this SQL Anywhere
 * consolidated database.
 */
public class VersionSet extends DatabaseObjectSet {

  /**
   * Columns of the resulting ResultSet returned from a query.
   */
  static final int RSC_ID = 1;
  /**
   * These indexes follow the column order of SQL_SELECT. Version.load reads by them.
   */
  static final int RSC_NAME = 2;
  static final int RSC_DESCRIPTION = 3;

  /**
   * SQL statements for the queries specific to this object set.
   */
  private static final String SQL_SELECT =
      "SELECT version_id, name, description FROM {0}";
  private static final String SQL_SELECT_VERSION =
      SQL_SELECT + " WHERE name = '{1}'";
  private static final String SQL_SELECT_VERSIONS =
      SQL_SELECT + " ORDER BY name";

  /**
   * This method determines if ml_script_version is present.
   * 
   * @param database Database to query.
   * 
   * @return A boolean value indicating if the table is present.
   */
  public static boolean isApplicable ( final Database database ) {
    // Only available if the ml_script_version table is present.
    return database.hasMLTable("ml_script_version");
  }

  /**
   * Gets the SQL query statement to select from ml_script_version.
   * 
   * @param database Database to create a VersionSet for.
   * @param versionName Name of version.
   * 
   * @return The SQL query statement to select from ml_script_version, or
   * null if ml_script_version is not present.
   */
  public static String getQueryStatement (
      final Database database, final String versionName
    ) {
    // Returns null when ml_script_version is missing. Callers are responsible for checking
    // isApplicable first.
    if (!isApplicable(database)) {
      return null;
    }
    
    final String sql;
    // A null name selects all versions ordered by name. Any other name goes through prepareString
    // before it is placed inside the quotes of '{1}'.
    if (versionName == null) {
      sql = MessageText.format(SQL_SELECT_VERSIONS, new Object[] {
        database.getMLTableName("ml_script_version")
      });
    }
    else {
      sql = MessageText.format(SQL_SELECT_VERSION, new Object[] {
        database.getMLTableName("ml_script_version"),
        database.prepareString(versionName)
      });
    }
    return sql;
  }

  /**
   * Constructor for VersionSet.
   */
  public VersionSet ( final Database database ) {
    super(database);
  }

  /**
   * Opens the data set.
   * 
   * @throws MLException Error opening the data set.
   */
  @Override
  public void open () throws MLException {
    // Without the table, _isOpened stays false and the set behaves as empty.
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
   * Gets the next element in the set of Versions.
   * 
   * @return A Version object.
   */
  @Override
  public Version next () throws MLException {
    // Does not advance the query. hasNext must be called first to move to the row loaded here.
    if (!_isOpened) {
      return null;
    }
    
    Version version = new Version(_database);
    version.load(_query);
    return version;
  }
}
