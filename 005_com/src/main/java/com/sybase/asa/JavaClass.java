/*
 * Represents one Java class installed in a database, holding the catalog columns read by
 * JavaClassSet queries plus the package, class and file names derived from the dotted class name.
 * An instance is filled either by load(SQLQuery) during enumeration or by load(), which looks the
 * class up by _name; once loaded, the name and jar setters are ignored. create() installs a class
 * from _fileName and then reloads it. beginModify, doModify and cancelModify form an edit cycle
 * for the file name and comment, with _commentCache holding the comment to compare against or
 * restore. The description is fetched lazily by a separate query.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.Platform;

import java.math.BigDecimal;
import java.sql.Timestamp;

//=================================================================
// JavaClass
//=================================================================
public class JavaClass extends DatabaseObject {

  //---------------------------------------------------------------
  // Constants
  //---------------------------------------------------------------
  private static final String SQL_SELECT_DESCRIPTION_WRAPPER =
      "SELECT dbo.sybase_sql_ASAUtils_retrieveClassDescription( '{0}' )";

  /**
   * Chosen when the server reports Java objects enabled: it calls the Java method directly and
   * casts the result to LONG VARCHAR. Otherwise the dbo wrapper function above is used.
   */
  private static final String SQL_SELECT_DESCRIPTION_JAVA =
      "SELECT CAST( sybase.sql.ASAUtils.retrieveClassDescription( '{0}' ) AS"
    + " LONG VARCHAR )";

  //---------------------------------------------------------------
  // Member variables
  //---------------------------------------------------------------
  private int _id;
  private BigDecimal _objectId;
  private String _name;
  private String _creator;
  private String _baseType;
  private String _packageName;
  private String _className;
  private String _fileName;
  private String _jarName;
  private String _jarCreator;
  private Timestamp _createTime;
  private Timestamp _updateTime;
  private String _comment;
  /**
   * Filled on demand by _loadDescription. _isDescriptionLoaded records whether this value belongs
   * to the current load and is cleared by every load.
   */
  private String _description;
  private boolean _isDescriptionLoaded;
  /**
   * Holds the comment as of beginModify, or the last comment written in modify mode. doModify
   * compares against it and cancelModify restores it.
   */
  private String _commentCache;
  /**
   * Set by setFileName and cleared by load. doModify calls updateJavaClass only while it is set.
   */
  private boolean _isFileNameModified;

  //---------------------------------------------------------------
  // Constructors
  //---------------------------------------------------------------

  // Used by the JavaClassSet class when enumerating.
  public JavaClass(
      Database database
    )
  {
    super( database );
  }

  //---------------------------------------------------------------
  // Property: id() : int
  //---------------------------------------------------------------
  public int getId() {
    // An unloaded object reports 0 rather than whatever _id holds; getObjectId likewise reports
    // BigDecimal.ZERO.
    if ( !_isLoaded ) {
      return 0;
    }
    return _id;
  }

  //---------------------------------------------------------------
  // Property: objectId() : BigDecimal
  //---------------------------------------------------------------
  public BigDecimal getObjectId() {
    if ( !_isLoaded ) {
      return BigDecimal.ZERO;
    }
    return _objectId;
  }

  //---------------------------------------------------------------
  // Property: name() : String
  //---------------------------------------------------------------
  public String getName() {
    return _name;
  }

  public void setName(
      String name
    )
  {
    // Once loaded, the name is fixed, because load() and the description query locate the class by
    // it. Set the name before calling create() or load().
    if ( _isLoaded ) {
      return;
    }
    _name = name;
  }

  //---------------------------------------------------------------
  // Property: creator() : String
  //---------------------------------------------------------------
  public String getCreator() {
    return _creator;
  }

  //---------------------------------------------------------------
  // Property: baseType() : String
  //---------------------------------------------------------------
  public String getBaseType() {
    return _baseType;
  }

  //---------------------------------------------------------------
  // Property: packageName() : String
  //---------------------------------------------------------------
  public String getPackageName() {
    // Package and class names are derived only inside load(SQLQuery), so both are null until then.
    if ( !_isLoaded ) {
      return null;
    }
    return _packageName;
  }

  //---------------------------------------------------------------
  // Property: className() : String
  //---------------------------------------------------------------
  public String getClassName() {
    if ( !_isLoaded ) {
      return null;
    }
    return _className;
  }

  //---------------------------------------------------------------
  // Property: fileName() : String
  //---------------------------------------------------------------
  public String getFileName() {
    // Returns null before load even after setFileName has been called, although create() still
    // uses the value that was set.
    if ( !_isLoaded ) {
      return null;
    }
    return _fileName;
  }

  public void setFileName(
      String fileName
    )
  {
    // Marks the path as changed, so the next doModify passes it to Database.updateJavaClass. The
    // mark is cleared by load.
    _fileName = fileName;
    _isFileNameModified = true;
  }

  //---------------------------------------------------------------
  // Property: jarName() : String
  //---------------------------------------------------------------
  public String getJarName() {
    return _jarName;
  }

  public void setJarName(
      String jarName
    )
  {
    // Ignored after load, like setName.
    if ( _isLoaded ) {
      return;
    }
    _jarName = jarName;
  }

  //---------------------------------------------------------------
  // Property: jarCreator() : String
  //---------------------------------------------------------------
  public String getJarCreator() {
    return _jarCreator;
  }

  public void setJarCreator(
      String jarCreator
    )
  {
    if ( _isLoaded ) {
      return;
    }
    _jarCreator = jarCreator;
  }

  //---------------------------------------------------------------
  // Property: createTime() : Timestamp
  //---------------------------------------------------------------
  public Timestamp getCreateTime() {
    return _createTime;
  }

  //---------------------------------------------------------------
  // Property: getUpdateTime() : Timestamp
  //---------------------------------------------------------------
  public Timestamp getUpdateTime() {
    return _updateTime;
  }

  //---------------------------------------------------------------
  // Property: getComment() : String
  //---------------------------------------------------------------
  public String getComment() {
    return _comment;
  }

  public void setComment(
      String comment
    )
  {
    _comment = comment;
  }

  //---------------------------------------------------------------
  // Property: getDescription() : String
  //---------------------------------------------------------------
  public String getDescription() throws SAException {
    // The description is fetched at most once per load. On an unloaded object no query runs and
    // the field is returned as it is.
    if ( _isLoaded && !_isDescriptionLoaded ) {
      _loadDescription();
    }
    return _description;
  }

  //---------------------------------------------------------------
  // load()
  //---------------------------------------------------------------
  public void load() throws SAException {
    // Looks the class up by _name with the single-class JavaClassSet query and reads the first
    // row. The query is closed even if reading fails.
    SQLQuery query = createQuery();
    try {
      query.open( JavaClassSet.getQueryStatement( _database, _name ) );
      query.next();
      load( query );
    }
    finally {
      query.close();
    }
  }

  public void load(
      SQLQuery query
    ) throws SAException
  {
    // Column positions come from JavaClassSet, so its select lists and these reads must stay in
    // step.
    _id = query.getInt( JavaClassSet.RSC_ID );
    _objectId = query.getBigDecimal( JavaClassSet.RSC_OBJECT_ID );
    _name = query.getString( JavaClassSet.RSC_NAME );
    _creator = query.getString( JavaClassSet.RSC_CREATOR );
    // In the current-catalog query this column is a literal NULL, so a base type is present only
    // on legacy databases, where it holds the domain name.
    _baseType = query.getString( JavaClassSet.RSC_BASE_TYPE );
    _jarName = query.getString( JavaClassSet.RSC_JAR_NAME );
    _jarCreator = query.getString( JavaClassSet.RSC_JAR_CREATOR );
    _createTime = query.getTimestamp( JavaClassSet.RSC_CREATE_TIME );
    _updateTime = query.getTimestamp( JavaClassSet.RSC_UPDATE_TIME );
    _comment = query.getString( JavaClassSet.RSC_COMMENT );

    // Parse the package xxxx.yyyy.zzzz and class names.
    int i;
    // Splits at the last dot: com.example.Util gives package com.example and class Util. A name
    // with no dot has a null package and is its own class name.
    if ( ( i = _name.lastIndexOf( '.' ) ) != -1 ) {
      _packageName = _name.substring( 0, i );
      _className = _name.substring( i + 1 );
    }
    else {
      _packageName = null;
      _className = _name;
    }

    // Map the class name to the Java class file.
    _fileName = _name.replace( '.', Platform.isWindows() ? '\\' : '/' )
        + '.' + "class";

    // The file name just derived is a fresh value, for example com/example/Util.class on
    // non-Windows platforms and com\example\Util.class on Windows, so the modified flag is
    // cleared. The description flag is cleared so that the next getDescription queries again.
    _isLoaded = true;
    _isDescriptionLoaded = false;
    _isFileNameModified = false;
  }

  //---------------------------------------------------------------
  // create()
  //---------------------------------------------------------------
  public void create() throws SAException {
    // Installs the class from _fileName, then writes the comment only if one was set, then reloads
    // by _name so that ids, times and derived names come from the catalog. For that reload to find
    // the class, _name must match the installed class.
    _executeAddJavaClass();
    _executeSetComment( false );
    load();
  }

  //---------------------------------------------------------------
  // beginModify()
  //---------------------------------------------------------------
  public void beginModify() {
    // The snapshot covers only the comment, not the file name.
    _commentCache = _comment;
  }

  //---------------------------------------------------------------
  // doModify() : boolean
  //---------------------------------------------------------------
  public boolean doModify() throws SAException {
    boolean isFail;
    // Both steps always run, because &= evaluates its right side. isFail stays true only when
    // neither step issued a statement. Example: file unchanged but comment edited gives true &
    // false, so the class is reloaded and true is returned.
    isFail  = _executeUpdateJavaClass() == false;
    isFail &= _executeSetComment( true ) == false;
    if ( isFail ) {
      return false;  // Nothing changed.
    }
    load();
    return true;
  }

  //---------------------------------------------------------------
  // cancelModify()
  //---------------------------------------------------------------
  public void cancelModify() {
    // Restores the comment from the beginModify snapshot; a file name set since then stays set.
    _comment = _commentCache;
  }

  //---------------------------------------------------------------
  // delete()
  //---------------------------------------------------------------
  public void delete() throws SAException {
    _executeRemoveJavaClass();
  }

  //---------------------------------------------------------------
  // duplicate() : JavaClass
  //---------------------------------------------------------------
  public JavaClass duplicate() throws SAException {
    return null;  // Cannot duplicate Java classes.
  }

  //---------------------------------------------------------------
  // getScript() : String
  //---------------------------------------------------------------
  public String getScript() throws SAException {
    // The script is only the class name; no DDL statement is produced.
    return _name;
  }

  //---------------------------------------------------------------
  // _loadDescription()
  //---------------------------------------------------------------
  private void _loadDescription() throws SAException {
    SQLQuery query = createQuery();
    // The class name is passed through prepareString and placed inside the quoted {0} of whichever
    // query the server setting selects.
    String sql = MessageText.format(
        _database.getServer().areJavaObjectsEnabled() ?
            SQL_SELECT_DESCRIPTION_JAVA
          : SQL_SELECT_DESCRIPTION_WRAPPER,
        new Object[] { prepareString( _name ) } );
    try {
      query.open( sql );
      query.next();
      _description = query.getStringViaReader( 1 );
    }
    finally {
      query.close();
    }
    // The flag is set only after the query completes, so a failed query is tried again on the next
    // getDescription.
    _isDescriptionLoaded = true;
  }

  //===============================================================
  // ADD JAVA CLASS
  //===============================================================
  private void _executeAddJavaClass() throws SAException {
    _database.addJavaClass( _fileName );
  }

  //===============================================================
  // UPDATE JAVA CLASS
  //===============================================================
  private boolean _executeUpdateJavaClass() throws SAException {

    // When the file name is unchanged, returns false without touching the database, and doModify
    // counts this as nothing done.
    if ( !_isFileNameModified ) {
      return false;
    }
    _database.updateJavaClass( _fileName );
    return true;
  }

  //===============================================================
  // SET COMMENT
  //===============================================================
  private boolean _executeSetComment(
      boolean modify
    ) throws SAException
  {
    // A null statement means there is nothing to write. In modify mode a successful write moves
    // the cache forward, so a later cancelModify keeps the new comment.
    String sql = _getSetCommentStatement( modify );
    if ( sql == null ) {
      return false;
    }
    execute( sql );
    if ( modify ) {
      _commentCache = _comment;
    }

    return true;
  }

  private String _getSetCommentStatement(
      boolean modify
    )
  {
    // && binds tighter than ||, so on create a null or empty comment is skipped, and on modify a
    // comment equal to the cached one is skipped. Example: modify with cache "old" and comment ""
    // does not match, so the statement ends in IS NULL and the stored comment is cleared.
    if ( !modify &&
          ( _comment == null || _comment.length() == 0 ) ||
          modify && SQLAnyUtils.equals( _comment, _commentCache ) ) {
      return null;
    }
    StringBuilder sb = new StringBuilder( 128 );
    sb.append( "COMMENT ON JAVA CLASS " );
    // The class name is written with quoteString as a string literal, whereas REMOVE JAVA CLASS
    // below uses quoteIdentifier.
    sb.append( quoteString( _name ) );
    sb.append( " IS " );
    if ( _comment != null && _comment.length() > 0 ) {
      sb.append( quoteString( _comment ) );
    }
    else {
      sb.append( "NULL" );
    }
    return sb.toString();
  }

  //===============================================================
  // REMOVE JAVA CLASS
  //===============================================================
  private void _executeRemoveJavaClass() throws SAException {
    StringBuilder sb = new StringBuilder( 128 );
    sb.append( "REMOVE JAVA CLASS " );
    sb.append( quoteIdentifier( _name ) );
    execute( sb.toString() );
  }

}
