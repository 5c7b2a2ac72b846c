/*
 * Enumerates the Java classes installed in a database as JavaClass objects, and supplies the
 * column positions and single-class query that JavaClass.load uses. getQueryStatement picks
 * between current-catalog and legacy-catalog SQL by Database.isLegacy(). It also picks between all
 * classes ordered by name and a filter on one class name. open() runs the all-classes query.
 * Callers then alternate hasNext(), which advances the cursor, and next(), which loads the current
 * row, until hasNext returns false, and then call close().
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;

//=================================================================
// JavaClassSet
//=================================================================
public class JavaClassSet extends DatabaseObjectSet {

  //---------------------------------------------------------------
  // Constants
  //---------------------------------------------------------------
  static final int RSC_ID = 1;
  /**
   * Together with RSC_ID, these are the 1-based positions of the select-list columns below, read
   * by JavaClass.load(SQLQuery). Changing a select list means changing these to match.
   */
  static final int RSC_OBJECT_ID = 2;
  static final int RSC_NAME = 3;
  static final int RSC_CREATOR = 4;
  static final int RSC_BASE_TYPE = 5;
  static final int RSC_JAR_NAME = 6;
  static final int RSC_JAR_CREATOR = 7;
  static final int RSC_CREATE_TIME = 8;
  static final int RSC_UPDATE_TIME = 9;
  static final int RSC_COMMENT = 10;

  /**
   * Current catalog: the base type column is a literal NULL. The jar and its creator form one
   * parenthesised left outer join, so classes outside any jar still appear with null jar name and
   * jar creator. SYSREMARK is outer-joined, so a missing comment comes back as null.
   */
  private static final String SQL_SELECT =
      "SELECT C.class_id, C.object_id, C.class_name, UC.user_name,"
    + " NULL, J.jar_name, UJ.user_name,"
    + " O.creation_time, C.update_time, R.remarks"
    + " FROM SYS.SYSJAVACLASS C"
    + " JOIN SYS.SYSUSER UC ON UC.user_id = C.creator"
    + " LEFT OUTER JOIN ( SYS.SYSJAR J JOIN SYS.SYSUSER UJ"
    + " ON UJ.user_id = J.creator ) ON J.jar_id = C.jar_id"
    + " JOIN SYS.SYSOBJECT O ON O.object_id = C.object_id"
    + " LEFT OUTER JOIN SYS.SYSREMARK R ON R.object_id = C.object_id";

  private static final String SQL_SELECT_CLASS =
      "SELECT C.class_id, C.object_id, C.class_name, UC.user_name,"
    + " NULL, J.jar_name, UJ.user_name,"
    + " O.creation_time, C.update_time, R.remarks"
    + " FROM SYS.SYSJAVACLASS C"
    + " JOIN SYS.SYSUSER UC ON UC.user_id = C.creator"
    + " LEFT OUTER JOIN ( SYS.SYSJAR J JOIN SYS.SYSUSER UJ"
    + " ON UJ.user_id = J.creator ) ON J.jar_id = C.jar_id"
    + " JOIN SYS.SYSOBJECT O ON O.object_id = C.object_id"
    + " LEFT OUTER JOIN SYS.SYSREMARK R ON R.object_id = C.object_id"
    + " WHERE C.class_name = '{0}'";

  private static final String SQL_SELECT_CLASSES =
      "SELECT C.class_id, C.object_id, C.class_name, UC.user_name,"
    + " NULL, J.jar_name, UJ.user_name,"
    + " O.creation_time, C.update_time, R.remarks"
    + " FROM SYS.SYSJAVACLASS C"
    + " JOIN SYS.SYSUSER UC ON UC.user_id = C.creator"
    + " LEFT OUTER JOIN ( SYS.SYSJAR J JOIN SYS.SYSUSER UJ"
    + " ON UJ.user_id = J.creator ) ON J.jar_id = C.jar_id"
    + " JOIN SYS.SYSOBJECT O ON O.object_id = C.object_id"
    + " LEFT OUTER JOIN SYS.SYSREMARK R ON R.object_id = C.object_id"
    + " ORDER BY C.class_name";

  /**
   * Legacy catalog: the object id is a literal NULL, and rows with replaced_by set are excluded.
   * The base type is the domain name, reached through SYSUSERTYPE and SYSDOMAIN with inner joins,
   * so a class without a matching type row is left out.
   */
  private static final String SQL_LEGACY_SELECT =
      "SELECT C.class_id, NULL, C.class_name, UC.user_name,"
    + " D.domain_name, J.jar_name, UJ.user_name,"
    + " C.create_time, C.update_time, C.remarks"
    + " FROM SYS.SYSJAVACLASS C"
    + " JOIN SYS.SYSUSERPERMS UC ON UC.user_id = C.creator"
    + " JOIN SYS.SYSUSERTYPE Y ON Y.type_id = C.type_id"
    + " JOIN SYS.SYSDOMAIN D ON D.domain_id = Y.domain_id"
    + " LEFT OUTER JOIN ( SYS.SYSJAR J JOIN SYS.SYSUSERPERMS UJ"
    + " ON UJ.user_id = J.creator ) ON J.jar_id = C.jar_id"
    + " WHERE C.replaced_by IS NULL";

  private static final String SQL_LEGACY_SELECT_CLASS =
      "SELECT C.class_id, NULL, C.class_name, UC.user_name,"
    + " D.domain_name, J.jar_name, UJ.user_name,"
    + " C.create_time, C.update_time, C.remarks"
    + " FROM SYS.SYSJAVACLASS C"
    + " JOIN SYS.SYSUSERPERMS UC ON UC.user_id = C.creator"
    + " JOIN SYS.SYSUSERTYPE Y ON Y.type_id = C.type_id"
    + " JOIN SYS.SYSDOMAIN D ON D.domain_id = Y.domain_id"
    + " LEFT OUTER JOIN ( SYS.SYSJAR J JOIN SYS.SYSUSERPERMS UJ"
    + " ON UJ.user_id = J.creator ) ON J.jar_id = C.jar_id"
    + " WHERE C.replaced_by IS NULL AND C.class_name = '{0}'";

  private static final String SQL_LEGACY_SELECT_CLASSES =
      "SELECT C.class_id, NULL, C.class_name, UC.user_name,"
    + " D.domain_name, J.jar_name, UJ.user_name,"
    + " C.create_time, C.update_time, C.remarks"
    + " FROM SYS.SYSJAVACLASS C"
    + " JOIN SYS.SYSUSERPERMS UC ON UC.user_id = C.creator"
    + " JOIN SYS.SYSUSERTYPE Y ON Y.type_id = C.type_id"
    + " JOIN SYS.SYSDOMAIN D ON D.domain_id = Y.domain_id"
    + " LEFT OUTER JOIN ( SYS.SYSJAR J JOIN SYS.SYSUSERPERMS UJ"
    + " ON UJ.user_id = J.creator ) ON J.jar_id = C.jar_id"
    + " WHERE C.replaced_by IS NULL"
    + " ORDER BY C.class_name";

  //---------------------------------------------------------------
  // getQueryStatement( Database database, String name ) : String
  //---------------------------------------------------------------
  public static String getQueryStatement(
      Database database,
      String name
    )
  {
    String sql;
    // A null name returns every class sorted by class name. Any other name goes through
    // database.prepareString and replaces the quoted {0}; this filtered form is what
    // JavaClass.load() uses to find one class.
    if ( database.isLegacy() ) {
      if ( name == null ) {
        sql = SQL_LEGACY_SELECT_CLASSES;
      }
      else {
        sql = MessageText.format(
            SQL_LEGACY_SELECT_CLASS,
            new Object[] { database.prepareString( name ) } );
      }
    }
    else {
      if ( name == null ) {
        sql = SQL_SELECT_CLASSES;
      }
      else {
        sql = MessageText.format(
            SQL_SELECT_CLASS,
            new Object[] { database.prepareString( name ) } );
      }
    }
    return sql;
  }

  //---------------------------------------------------------------
  // Constructors
  //---------------------------------------------------------------
  public JavaClassSet(
      Database database
    )
  {
    super( database );
  }

  //---------------------------------------------------------------
  // open()
  //---------------------------------------------------------------
  public void open() throws SAException {
    // Runs the unfiltered, name-ordered query. The flag is set only if open returns normally.
    _query.open( getQueryStatement( _database, null ) );
    _isOpened = true;
  }

  //---------------------------------------------------------------
  // close()
  //---------------------------------------------------------------
  public void close() throws SAException {
    // Safe to call repeatedly or without a prior open: the query is closed only while the flag is
    // set, and the flag is cleared either way.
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

    // Each call advances the cursor one row, so it must come before every next(). A false result
    // means no rows are left.
    return _query.next();
  }

  //---------------------------------------------------------------
  // next() : JavaClass
  //---------------------------------------------------------------
  public JavaClass next() throws SAException {
    if ( !_isOpened ) {
      return null;
    }
    // Builds a new JavaClass from the row made current by the last hasNext();
    // JavaClass.load(SQLQuery) only reads columns and does not move the cursor.
    JavaClass cls = new JavaClass( _database );
    cls.load( _query );
    return cls;
  }

}
