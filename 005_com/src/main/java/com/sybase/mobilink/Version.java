package com.sybase.mobilink;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

/**
 * This class represents a database version object.
 */
public class Version extends DatabaseObject {

  // SQL statements

  private static final String SQL_SELECT_SCRIPT_COUNT =
      "SELECT COUNT(*) FROM {0} WHERE version_id = {1}";
  private static final String SQL_SELECT_MAX_ID =
      "SELECT MAX( version_id ) FROM {0}";

  private static final String SQL_INSERT_VERSION =
      "INSERT INTO {0}( version_id, name, description ) "
      + "VALUES( {1}, '{2}', {3} )";

  private static final String SQL_NULL = "NULL";

  // Version variables
  private int _id;
  private String _name;
  private String _description;

  // Cache variables
  private String _nameCache;
  private String _descriptionCache;

  /**
   * Constructor for Version.
   */
  public Version ( final Database database ) {
    super(database);
  }

  /**
   * Gets the ID of this Version.
   * 
   * @return The ID.
   */
  public int getId () {
    // Returns 0 until a load has run. This holds even after _setId has assigned _id during create.
    if (!_isLoaded) {
      return 0;
    }
    return _id;
  }

  /**
   * Gets the name of this Version.
   * 
   * @return The name.
   */
  public String getName () {
    return _name;
  }

  public void setName (final String name) {
    _name = name;
  }

  /**
   * Gets the description of this Version.
   * 
   * @return The description.
   */
  public String getDescription () {
    return _description;
  }

  public void setDescription (final String description) {
    _description = description;
  }

  /**
   * Determines if this version has connection scripts.
   * 
   * @return True if this version has connection scripts; false otherwise.
   * 
   * @throws MLException Error determining if this version has connection
   * scripts.
   */
  public boolean hasConnectionScripts () throws MLException {
    return _hasScripts(_database.getMLTableName("ml_connection_script"));
  }

  /**
   * Determines if this version has table scripts.
   * 
   * @return True if this version has table scripts; false otherwise.
   * 
   * @throws MLException Error determining if this version has table scripts.
   */
  public boolean hasTableScripts () throws MLException {
    return _hasScripts(_database.getMLTableName("ml_table_script"));
  }

  /**
   * Loads the values of this Version from the database.
   * 
   * @throws MLException Error loading this Version.
   */
  @Override
  public void load () throws MLException {
    // The row is found by _name, so the name must be set first. Only the first row returned is
    // read.
    SQLQuery query = createQuery();
    try {
      query.open(VersionSet.getQueryStatement(_database, _name));
      query.next();
      load(query);
    } 
    finally {
      query.close();
    }
  }

  /**
   * Loads the values of this version from the given SQLQuery.
   * 
   * @param query SQLQuery to load from.
   * 
   * @throws MLException Error loading this class from the given SQLQuery.
   */
  @Override
  public void load (SQLQuery query) throws MLException {
    _id = query.getInt(VersionSet.RSC_ID);
    _name = query.getString(VersionSet.RSC_NAME);
    _description = query.getString(VersionSet.RSC_DESCRIPTION);

    _isLoaded = true;
  }

  // DatabaseObject

  /**
   * Creates this Version in a database.
   * 
   * @throws MLException Error creating this Version.
   */
  @Override
  public void create () throws MLException {
    // The order matters. The insert writes _id, so _setId must come first, and the reload by _name
    // is what sets _isLoaded.
    _setId();
    _executeInsertVersion();
    load();
  }

  /**
   * Setup this object modify process.
   */
  @Override
  public void beginModify () {
    // This snapshot is what _executeUpdateVersion compares against. _nameCache also locates the
    // row when the name has changed.
    _nameCache = _name;
    _descriptionCache = _description;
  }

  /**
   * Performs the modification to this Version in a database.
   * 
   * @return True if this Version was modified; false otherwise.
   * 
   * @throws MLException Error modifying this Version.
   */

  @Override
  public boolean doModify () throws MLException {
    // When nothing changed, no SQL runs, nothing is reloaded and false is returned.
    if (!_executeUpdateVersion()) {
      return false;
    }

    // Reloads by the new name, since the update has already renamed the row.
    load();

    return true;
  }

  /**
   * Cancels the modify process.
   */
  @Override
  public void cancelModify () {
    // Restores the values captured by beginModify. Without an earlier beginModify the caches are
    // null and so are both fields.
    _name = _nameCache;
    _description = _descriptionCache;
  }

  /**
   * Deletes this Version from a database.
   * 
   * @throws MLException Error deleting this Version.
   */
  @Override
  public void delete () throws MLException {
    // The row is found by _name, not by _id.
    _executeDeleteVersion();
  }

  /**
   * Duplication of a Version is not supported.
   * 
   * @return Always null.
   * 
   * @throws MLException Declared by the overridden method.
   */
  @Override
  public Version duplicate () throws MLException {
    return null;
  }

  // Script-related methods

  /**
   * Gets the SQL script to create this version object.
   * 
   * @return The SQL script to create this version object.
   * 
   * @throws MLException Error creating the SQL script to create this version
   * object.
   */
  @Override
  public String getScript () throws MLException {
    return SQLAnyUtils.buildScript(new String[] {
      _getInsertVersionStatement()
    });
  }

  // Implementation methods

  private boolean _hasScripts ( final String tableName )
      throws MLException {
    SQLQuery query = createQuery();

    try {
      // Counts rows for this _id, so any script row at all makes the result true.
      query.open(MessageText.format(SQL_SELECT_SCRIPT_COUNT, new Object[] {
        tableName, String.valueOf(_id)
      }));
      query.next();

      return query.getInt(1) > 0;
    } 
    finally {
      query.close();
    }
  }

  /**
   * The new id is one past the current largest one. For example, ids 1, 2 and 5 give 6.
   */
  private void _setId () throws MLException {
    SQLQuery query = createQuery();
    String statement =
      MessageText.format(SQL_SELECT_MAX_ID, new Object[] {
        _database.getMLTableName("ml_script_version")
      });

    try {
      query.open(statement);
      query.next();

      _id = query.getInt(1) + 1;
    } 
    finally {
      query.close();
    }
  }

  private void _executeInsertVersion () throws MLException {
    execute(_getInsertVersionStatement());
  }

  /**
   * A null or empty description is written as an unquoted NULL. The name goes through
   * prepareString inside the template's own quotes.
   */
  private String _getInsertVersionStatement () {
    return MessageText.format(SQL_INSERT_VERSION, new Object[] {
      _database.getMLTableName("ml_script_version"),
      String.valueOf(_id),
      prepareString(_name),
      _description == null || _description.length() == 0 ? SQL_NULL
          : quoteString(_description)
    });
  }

  private boolean _executeUpdateVersion () throws MLException {
    // Only changed columns go into SET. For example, if only the description changed: UPDATE
    // <table> SET description = <quoted> WHERE name = <old name>.
    boolean nameChanged = !SQLAnyUtils.equals(_name, _nameCache);
    boolean descriptionChanged = !SQLAnyUtils.equals(_description, _descriptionCache);
    
    if (!nameChanged && !descriptionChanged) {
      return false;
    }
    
    StringBuilder sql = new StringBuilder(128);
    boolean appendComma = false;
    
    sql.append("UPDATE ");
    sql.append(_database.getMLTableName("ml_script_version"));
    sql.append(" SET ");
    
    if (nameChanged){
      sql.append("name = ");
      sql.append(quoteString(_name));
      appendComma = true;
    }
    
    if (descriptionChanged){
      // A comma is needed only when a name clause was written before this one.
      if (appendComma) {
        sql.append(", ");
      }
      sql.append("description = ");
      sql.append(_description == null || _description.length() == 0 ? 
          SQL_NULL : quoteString(_description));
    }
    
    // Uses the name from before the change, so a rename still finds its row.
    sql.append(" WHERE name = ");
    sql.append(quoteString(_nameCache));
    
    execute(sql.toString());
    
    // Caches are moved forward, so a second doModify without a new beginModify compares against
    // what was just written.
    _nameCache = _name;
    _descriptionCache = _description;
    
    return true;
  }

  private void _executeDeleteVersion () throws MLException {
    StringBuilder sql = new StringBuilder(128);
    
    sql.append("DELETE FROM ");
    sql.append(_database.getMLTableName("ml_script_version"));
    sql.append(" WHERE name = ");
    sql.append(quoteString(_name));
    
    execute(sql.toString());
  }
}
