/*
 * Enumerates the JAR files stored in a database catalog as JarFile objects, with SQL for two
 * catalog layouts chosen by Database.isLegacy(). getQueryStatement builds one of two queries: one
 * returns every jar ordered by name, the other filters on a single jar name. open() runs the
 * all-jars query on the inherited _query. Callers then alternate hasNext(), which advances the
 * cursor, with next(), which turns the current row into a JarFile, and finish with close(). The
 * _isOpened flag keeps hasNext and next from touching the query before open or after close.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;

//=================================================================
// JarFileSet
//=================================================================
public class JarFileSet extends DatabaseObjectSet {

  //---------------------------------------------------------------
  // Constants
  //---------------------------------------------------------------
  static final int RSC_ID = 1;
  /**
   * Together with RSC_ID, these are 1-based column positions that match the select lists below. In
   * the legacy queries position 2 is a literal NULL, so no object id is read there.
   */
  static final int RSC_OBJECT_ID = 2;
  static final int RSC_NAME = 3;
  static final int RSC_CREATOR = 4;
  static final int RSC_FILE_NAME = 5;
  static final int RSC_CREATE_TIME = 6;
  static final int RSC_UPDATE_TIME = 7;
  static final int RSC_COMMENT = 8;

  /**
   * Current catalog form: the creation time comes from the SYSOBJECT row. The left outer join on
   * SYSREMARK keeps jars that have no comment and returns a null remarks column for them.
   */
  private static final String SQL_SELECT =
      "SELECT J.jar_id, J.object_id, J.jar_name, U.user_name,"
    + " J.jar_file, O.creation_time, J.update_time, R.remarks"
    + " FROM SYS.SYSJAR J"
    + " JOIN SYS.SYSUSER U ON U.user_id = J.creator"
    + " JOIN SYS.SYSOBJECT O ON O.object_id = J.object_id"
    + " LEFT OUTER JOIN SYS.SYSREMARK R ON R.object_id = J.object_id";

  private static final String SQL_SELECT_JAR =
      "SELECT J.jar_id, J.object_id, J.jar_name, U.user_name,"
    + " J.jar_file, O.creation_time, J.update_time, R.remarks"
    + " FROM SYS.SYSJAR J"
    + " JOIN SYS.SYSUSER U ON U.user_id = J.creator"
    + " JOIN SYS.SYSOBJECT O ON O.object_id = J.object_id"
    + " LEFT OUTER JOIN SYS.SYSREMARK R ON R.object_id = J.object_id"
    + " WHERE J.jar_name = '{0}'";

  private static final String SQL_SELECT_JARS =
      "SELECT J.jar_id, J.object_id, J.jar_name, U.user_name,"
    + " J.jar_file, O.creation_time, J.update_time, R.remarks"
    + " FROM SYS.SYSJAR J"
    + " JOIN SYS.SYSUSER U ON U.user_id = J.creator"
    + " JOIN SYS.SYSOBJECT O ON O.object_id = J.object_id"
    + " LEFT OUTER JOIN SYS.SYSREMARK R ON R.object_id = J.object_id"
    + " ORDER BY J.jar_name";

  /**
   * Legacy catalog form: the creation time and remarks come straight from SYSJAR columns and the
   * creator name from SYSUSERPERMS, instead of the SYSOBJECT and SYSREMARK joins used above.
   */
  private static final String SQL_LEGACY_SELECT =
      "SELECT J.jar_id, NULL, J.jar_name, U.user_name,"
    + " J.jar_file, J.create_time, J.update_time, J.remarks"
    + " FROM SYS.SYSJAR J JOIN SYS.SYSUSERPERMS U ON U.user_id = J.creator";

  private static final String SQL_LEGACY_SELECT_JAR =
      "SELECT J.jar_id, NULL, J.jar_name, U.user_name,"
    + " J.jar_file, J.create_time, J.update_time, J.remarks"
    + " FROM SYS.SYSJAR J JOIN SYS.SYSUSERPERMS U ON U.user_id = J.creator"
    + " WHERE J.jar_name = '{0}'";

  private static final String SQL_LEGACY_SELECT_JARS =
      "SELECT J.jar_id, NULL, J.jar_name, U.user_name,"
    + " J.jar_file, J.create_time, J.update_time, J.remarks"
    + " FROM SYS.SYSJAR J JOIN SYS.SYSUSERPERMS U ON U.user_id = J.creator"
    + " ORDER BY J.jar_name";

  //---------------------------------------------------------------
  // getQueryStatement( Database database, String name ) : String
  //---------------------------------------------------------------
  public static String getQueryStatement(
      Database database,
      String name
    )
  {
    String sql;
    // A null name selects every jar sorted by jar name. Any other name is passed through
    // database.prepareString and substituted for the quoted {0} placeholder, which restricts the
    // rows to jars with exactly that name.
    if ( database.isLegacy() ) {
      if ( name == null ) {
        sql = SQL_LEGACY_SELECT_JARS;
      }
      else {
        sql = MessageText.format(
            SQL_LEGACY_SELECT_JAR,
            new Object[] { database.prepareString( name ) } );
      }
    }
    else {
      if ( name == null ) {
        sql = SQL_SELECT_JARS;
      }
      else {
        sql = MessageText.format(
            SQL_SELECT_JAR,
            new Object[] { database.prepareString( name ) } );
      }
    }
    return sql;
  }

  //---------------------------------------------------------------
  // Constructors
  //---------------------------------------------------------------
  public JarFileSet(
      Database database
    )
  {
    super( database );
  }

  //---------------------------------------------------------------
  // open()
  //---------------------------------------------------------------
  public void open() throws SAException {
    // Runs the unfiltered, name-ordered query, so enumeration yields jars sorted by name. The flag
    // is set only after open returns, so if open throws the set stays closed.
    _query.open( getQueryStatement( _database, null ) );
    _isOpened = true;
  }

  //---------------------------------------------------------------
  // close()
  //---------------------------------------------------------------
  public void close() throws SAException {
    // Closing twice, or closing a set that was never opened, does no harm: the query is closed
    // only while the flag is set, and the flag is cleared either way.
    if ( _isOpened ) {
      _query.close();
    }
    _isOpened = false;
  }

  //---------------------------------------------------------------
  // hasNext() : boolean
  //---------------------------------------------------------------
  public boolean hasNext() throws SAException {
    if( !_isOpened ) {
      return false;
    }

    // Each call moves the cursor one row forward, so it must come before every next(). A false
    // result means no rows are left.
    return _query.next();
  }

  //---------------------------------------------------------------
  // next() : JarFile
  //---------------------------------------------------------------
  public JarFile next() throws SAException {
    if ( !_isOpened ) {
      return null;
    }
    // Builds a new JarFile from the row made current by the last hasNext(); moving to the next row
    // is left to hasNext.
    JarFile jarFile = new JarFile( _database );
    jarFile.load( _query );
    return jarFile;
  }

}
