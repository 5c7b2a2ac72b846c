package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyUtils;

/**
 * A Java JAR file in the database.
 * 
 * @see com.sybase.asa.JarFileSet
 */
public class JarFile extends DatabaseObject
{
  /**
   * Returns the identifier of the JAR file.
   * 
   * @return The identifier of the JAR file, or 0 if it has not been loaded.
   */
  public int getId()
  {
    if ( !_isLoaded )
    {
      return 0;
    }

    return ( _id );
  }

  /**
   * Returns the Object ID for the JAR file.
   * 
   * @return The Object ID for the JAR file, or zero if it has not been loaded.
   */
  public java.math.BigDecimal getObjectId()
  {
    if ( !_isLoaded )
    {
      return ( java.math.BigDecimal.ZERO );
    }

    return ( _objectId );
  }

  /**
   * Returns the JAR name of the Java JAR file, the name used in SQL
   * statements.
   * 
   * @return The JAR name of the JAR file.
   * 
   * @see com.sybase.asa.JarFileSet#getQueryStatement(Database, String)
   */
  public String getName()
  {
    return ( _name );
  }

  /**
   * Sets the JAR name, the name used to reference the JAR file in SQL
   * statements. Has no effect once the JAR file has been loaded.
   * 
   * @param name
   *          the JAR name to set
   * @see com.sybase.asa.JarFileSet#getQueryStatement(Database, String)
   */
  public void setName( String name )
  {
    // The name selects the JAR in load, COMMENT ON and REMOVE, so it is fixed once loaded.
    if ( _isLoaded )
    {
      return;
    }
    _name = name;
  }

  /**
   * Returns the user that created the JAR file.
   * 
   * @return The name of the user that created the JAR file.
   */
  public String getCreator()
  {
    return ( _creator );
  }

  /**
   * Returns the file name of the JAR file.
   * 
   * @return The file name of the JAR file.
   * @see #getName()
   */
  public String getFileName()
  {
    return ( _fileName );
  }

  /**
   * Sets the JAR file name.
   * 
   * @param fileName
   *          the JAR file name to be set
   */
  public void setFileName( String fileName )
  {
    _fileName = fileName;
    // This flag makes doModify send updateJarFile even when the name is unchanged.
    _isFileNameModified = true;
  }

  /**
   * Returns the date and time the JAR file was created.
   * 
   * @return The date and time the JAR file was added.
   */
  public java.sql.Timestamp getCreateTime()
  {
    return ( _createTime );
  }

  /**
   * Returns the date and time the JAR file was last updated.
   * 
   * @return The update time of the JAR file.
   */
  public java.sql.Timestamp getUpdateTime()
  {
    return ( _updateTime );
  }

  /**
   * Returns the comment associated with the JAR file if one exists, or null
   * if no comment is defined.
   * 
   * @return The comment.
   * @see #setComment(String comment)
   * @see #beginModify()
   * @see #doModify()
   */
  public String getComment()
  {
    return ( _comment );
  }

  /**
   * Changes the current comment associated with the JAR file to the given
   * comment. To delete an existing comment, use an empty string for the
   * comment.
   * 
   * @param comment
   * @see #getComment()
   * @see #beginModify()
   * @see #doModify()
   */
  public void setComment( String comment )
  {
    _comment = comment;
  }

  /**
   * Sets the list of Java class names contained in this JAR file. The
   * classNames list is a list of <TT>String</TT> values indicating the names
   * of the classes in the JAR file.
   * 
   * @param classNames
   *          list of Java class names.
   */
  public void setJavaClassNames( java.util.ArrayList<String> classNames )
  {
    _javaClassNames = classNames;
    _areJavaClassNamesModified = true;
  }

  public void load()
      throws SAException
  {
    SQLQuery query = createQuery();
    try
    {
      // The JAR is looked up by _name, so the name must be set before load or create.
      query.open( JarFileSet.getQueryStatement( _database, _name ) );
      query.next();
      load( query );
    }
    finally
    {
      query.close();
    }
  }

  public void load( final SQLQuery query )
      throws SAException
  {
    // Columns follow the order of JarFileSet's query.
    _id = query.getInt( 1 );
    _objectId = query.getBigDecimal( 2 );
    _name = query.getString( 3 );
    _creator = query.getString( 4 );
    _fileName = query.getString( 5 );
    _createTime = query.getTimestamp( 6 );
    _updateTime = query.getTimestamp( 7 );
    _comment = query.getString( 8 );
    _isLoaded = true;
    // Clearing the flag after a reload keeps a later doModify from resending an unchanged file.
    _isFileNameModified = false;
  }

  public void create()
      throws SAException
  {
    _executeAddJarFile();
    // On create, a null or empty comment sends no statement.
    _executeSetComment( false );
    // Reloading fills the id, object id, creator and times, which the database assigns.
    load();
  }

  public void beginModify()
  {
    // The snapshot serves both cancelModify and the change check in _getSetCommentStatement.
    _commentCache = _comment;
  }

  public boolean doModify()
      throws SAException
  {
    // Non-short-circuit '&' so both updates are always attempted
    boolean nothingModified =
        ( !_executeUpdateJarFile() ) &
        ( !_executeSetComment( true ) );

    // When nothing changed, the object is not reloaded.
    if ( nothingModified )
    {
      return ( false );
    }

    load();
    return ( true );
  }

  public void cancelModify()
  {
    _comment = _commentCache;
  }

  public void delete()
      throws SAException
  {
    _executeRemoveJarFile();
  }

  /**
   * Not implemented.
   */
  public JarFile duplicate()
      throws SAException
  {
    return ( null );
  }

  public String getScript()
      throws SAException
  {
    // The script is the JAR name alone.
    return ( _name );
  }

  private void _executeAddJarFile()
      throws SAException
  {
    _database.addJarFile( _fileName, _name, _javaClassNames );
  }

  private boolean _executeUpdateJarFile()
      throws SAException
  {
    if ( !_isFileNameModified && !_areJavaClassNamesModified )
    {
      return false;
    }

    _database.updateJarFile( _fileName, _name, _javaClassNames );
    return true;
  }

  private boolean _executeSetComment( final boolean isModifying )
      throws SAException
  {
    String statement = _getSetCommentStatement( isModifying );
    if ( statement == null )
    {
      return false;
    }

    execute( statement );
    if ( isModifying )
    {
      // Updating the cache makes a repeated doModify with the same comment send nothing.
      _commentCache = _comment;
    }

    return true;
  }

  private String _getSetCommentStatement( final boolean isModifying )
  {
    // When modifying, a statement is built only if the comment differs from the snapshot. For
    // example, "a" against "a" gives null.
    if ( ( !isModifying && ( _comment == null || _comment.length() == 0 ) ) ||
         ( isModifying && SQLAnyUtils.equals( _comment, _commentCache ) ) )
    {
      return null;
    }

    StringBuilder result = new StringBuilder( 128 );
    result.append( "COMMENT ON JAVA JAR " );
    result.append( quoteString( _name ) );
    result.append( " IS " );
    // An empty or null comment is written as IS NULL, which removes any existing comment.
    if ( _comment != null && _comment.length() > 0 )
    {
      result.append( quoteString( _comment ) );
    } else
    {
      result.append( "NULL" );
    }

    return ( result.toString() );
  }

  private void _executeRemoveJarFile()
      throws SAException
  {
    StringBuilder statement = new StringBuilder( 128 );
    statement.append( "REMOVE JAVA JAR " );
    statement.append( quoteString( _name ) );
    execute( statement.toString() );
  }

  public JarFile( Database database )
  {
    super( database );
  }

  private int _id;
  private java.math.BigDecimal _objectId;
  private String _name;
  private String _creator;
  private String _fileName;
  private java.sql.Timestamp _createTime;
  private java.sql.Timestamp _updateTime;
  private String _comment;
  private String _commentCache;
  private java.util.ArrayList<String> _javaClassNames;
  private boolean _isFileNameModified;
  private boolean _areJavaClassNamesModified;
}
