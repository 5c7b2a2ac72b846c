/*
 * Lists every index and every index column in the database as IndexObjRef entries, leaving out
 * objects whose creator appears in dbx_filter_list. getQueryStatement picks a catalog query by
 * Database.isLegacy(), open runs it, and callers then alternate hasNext and next; each next builds
 * an IndexObjRef whose load reads the current row. The eight result columns of both queries keep
 * one fixed layout so that a single load method can decode any row.
 */
package com.sybase.asa;

/** Iterates over the index and index column references of a database. */
public class IndexObjRefSet
    extends DatabaseObjectSet
{
  /**
   * Result column positions, matching the order in which IndexObjRef.load reads the row.
   */
  static final int RSC_INDEX_NAME = 1;
  static final int RSC_TABLE_NAME = 2;
  static final int RSC_TABLE_OWNER = 3;
  static final int RSC_OBJECT_TYPE = 4;
  static final int RSC_INDEX_CATEGORY = 5;
  static final int RSC_INDEX_UNIQUE = 6;
  static final int RSC_COLUMN_NAME = 7;
  static final int RSC_COLUMN_PKEY = 8;

  /**
   * Index rows carry object type 1 and leave the column name and primary-key flag NULL, so
   * IndexObjRef.load maps them from index_category and unique alone.
   */
  private static final String SQL_SELECT_INDEXES = "SELECT "
      + "I.index_name, "
      + "T.table_name, "
      + "U.user_name, "
      + "1, "
      + "I.index_category, "
      + "I.\"unique\", "
      + "NULL, "
      + "NULL "
      + "FROM "
      + "SYS.SYSIDX I "
      + "JOIN SYS.SYSTAB T ON "
      + "T.table_id = I.table_id "
      + "JOIN SYS.SYSUSER U ON "
      + "U.user_id = T.creator "
      + "WHERE "
      + "U.user_id "
      + "NOT IN "
      + "(SELECT "
      + "creator FROM dbx_filter_list)";

  /**
   * The outer join to index 0 turns the last column into 'Y' when a matching row exists and 'N'
   * otherwise; IndexObjRef.load reads it with isYes to choose COLUMN_PKEY or COLUMN.
   */
  private static final String SQL_SELECT_COLUMNS = "SELECT "
      + "I.index_name, "
      + "T.table_name, "
      + "U.user_name, "
      + "2, "
      + "NULL, "
      + "NULL, "
      + "C.column_name, "
      + "IFNULL( IP.sequence, 'N', 'Y' ) "
      + "FROM "
      + "SYS.SYSIDX I "
      + "JOIN SYS.SYSTAB T ON "
      + "T.table_id = I.table_id "
      + "JOIN SYS.SYSUSER U ON "
      + "U.user_id = T.creator "
      + "JOIN SYS.SYSIDXCOL X ON "
      + "X.table_id = I.table_id "
      + "AND X.index_id = I.index_id "
      + "JOIN SYS.SYSTABCOL C ON "
      + "C.table_id = X.table_id "
      + "AND C.column_id = X.column_id "
      + "LEFT OUTER JOIN SYS.SYSIDXCOL IP ON "
      + "IP.table_id = C.table_id "
      + "AND IP.column_id = C.column_id "
      + "AND IP.index_id = 0 "
      + "WHERE "
      + "U.user_id "
      + "NOT IN "
      + "(SELECT "
      + "creator FROM dbx_filter_list)";

  /**
   * Grouping by table and owner yields one row per table with any key column, with category 1 and
   * unique 2, so the entry becomes INDEX_PKEY with a NULL index name.
   */
  private static final String SQL_LEGACY_SELECT_PRIMARY_KEYS = "SELECT "
      + "NULL, "
      + "T.table_name, "
      + "U.user_name, "
      + "1, "
      + "1, " // pkey
      + "2, " // unique
      + "NULL, "
      + "NULL "
      + "FROM "
      + "SYS.SYSTABLE T "
      + "JOIN SYS.SYSUSERPERMS U ON "
      + "U.user_id = T.creator "
      + "JOIN SYS.SYSCOLUMN C ON "
      + "C.table_id = T.table_id "
      + "AND C.pkey = 'Y' "
      + "WHERE "
      + "U.user_id "
      + "NOT IN "
      + "(SELECT "
      + "creator FROM dbx_filter_list) "
      + "GROUP BY "
      + "T.table_name, "
      + "U.user_name";

  /**
   * The foreign key role is reported as the index name, and category 2 makes IndexObjRef.load
   * return INDEX_FKEY.
   */
  private static final String SQL_LEGACY_SELECT_FOREIGN_KEYS = "SELECT "
      + "F.role, "
      + "T.table_name, "
      + "U.user_name, "
      + "1, "
      + "2, " // fkey
      + "4, " // non-unique
      + "NULL, "
      + "NULL "
      + "FROM "
      + "SYS.SYSFOREIGNKEY F "
      + "JOIN SYS.SYSTABLE T ON "
      + "T.table_id = F.foreign_table_id "
      + "JOIN SYS.SYSUSERPERMS U ON "
      + "U.user_id = T.creator "
      + "WHERE "
      + "U.user_id "
      + "NOT IN "
      + "(SELECT "
      + "creator FROM dbx_filter_list)";

  /**
   * The unique flag is mapped to numbers: 'Y' gives 1, 'U' gives 2 and 'N' gives 4. With category
   * 3 only the value 2 becomes INDEX_UNIQUE_CONSTRAINT, so 'Y' and 'N' both become INDEX.
   */
  private static final String SQL_LEGACY_SELECT_SECONDARY_INDEXES = "SELECT "
      + "I.index_name, "
      + "T.table_name, "
      + "U.user_name, "
      + "1, "
      + "3, " // non-constraint
      + "COALESCE( "
      + "IF I.\"unique\" = 'Y' THEN 1 ENDIF, "
      + "IF I.\"unique\" = 'U' THEN 2 ENDIF, "
      + "IF I.\"unique\" = 'N' THEN 4 ENDIF ), "
      + "NULL, "
      + "NULL "
      + "FROM "
      + "SYS.SYSINDEX I "
      + "JOIN SYS.SYSTABLE T ON "
      + "T.table_id = I.table_id "
      + "JOIN SYS.SYSUSERPERMS U ON "
      + "U.user_id = T.creator "
      + "WHERE "
      + "U.user_id "
      + "NOT IN "
      + "(SELECT "
      + "creator FROM dbx_filter_list)";

  /**
   * Column 8 is C.pkey itself; since the join keeps only rows where pkey is 'Y', every such column
   * loads as COLUMN_PKEY.
   */
  private static final String SQL_LEGACY_SELECT_PRIMARY_KEYS_COLUMNS = "SELECT "
      + "NULL, "
      + "T.table_name, "
      + "U.user_name, "
      + "2, "
      + "NULL, "
      + "NULL, "
      + "C.column_name, "
      + "C.pkey "
      + "FROM "
      + "SYS.SYSTABLE T "
      + "JOIN SYS.SYSUSERPERMS U ON "
      + "U.user_id = T.creator "
      + "JOIN SYS.SYSCOLUMN C ON "
      + "C.table_id = T.table_id "
      + "AND C.pkey = 'Y' "
      + "WHERE "
      + "U.user_id "
      + "NOT IN "
      + "(SELECT "
      + "creator FROM dbx_filter_list)";

  private static final String SQL_LEGACY_SELECT_FOREIGN_KEYS_COLUMNS = "SELECT "
      + "F.role, "
      + "T.table_name, "
      + "U.user_name, "
      + "2, "
      + "NULL, "
      + "NULL, "
      + "C.column_name, "
      + "C.pkey "
      + "FROM "
      + "SYS.SYSFOREIGNKEY F "
      + "JOIN SYS.SYSTABLE T ON "
      + "T.table_id = F.foreign_table_id "
      + "JOIN SYS.SYSUSERPERMS U ON "
      + "U.user_id = T.creator "
      + "JOIN SYS.SYSFKCOL K ON "
      + "K.foreign_table_id = F.foreign_table_id "
      + "AND K.foreign_key_id = F.foreign_key_id "
      + "JOIN SYS.SYSCOLUMN C ON "
      + "C.table_id = F.foreign_table_id "
      + "AND C.column_id = K.foreign_column_id "
      + "WHERE "
      + "U.user_id "
      + "NOT IN "
      + "(SELECT "
      + "creator FROM dbx_filter_list)";

  private static final String SQL_LEGACY_SELECT_SECONDARY_INDEXES_COLUMNS = "SELECT "
      + "I.index_name, "
      + "T.table_name, "
      + "U.user_name, "
      + "2, "
      + "NULL, "
      + "NULL, "
      + "C.column_name, "
      + "C.pkey "
      + "FROM "
      + "SYS.SYSINDEX I "
      + "JOIN SYS.SYSTABLE T ON "
      + "T.table_id = I.table_id "
      + "JOIN SYS.SYSUSERPERMS U ON "
      + "U.user_id = T.creator "
      + "JOIN SYS.SYSIXCOL X ON "
      + "X.table_id = I.table_id "
      + "AND X.index_id = I.index_id "
      + "JOIN SYS.SYSCOLUMN C ON "
      + "C.table_id = X.table_id "
      + "AND C.column_id = X.column_id "
      + "WHERE "
      + "U.user_id "
      + "NOT IN "
      + "(SELECT "
      + "creator FROM dbx_filter_list)";

  /**
   * UNION, not UNION ALL, so identical rows produced by different branches appear only once.
   */
  private static final String SQL_UNION = "\nUNION\n";

  /**
   * Sorting by name, table, owner, object type and then column name puts each index row (type 1)
   * ahead of its column rows (type 2).
   */
  private static final String SQL_ORDER_BY = "\nORDER BY 1, 2, 3, 4, 7";

  private static final String SQL_SELECT = SQL_SELECT_INDEXES
      + SQL_UNION
      + SQL_SELECT_COLUMNS
      + SQL_ORDER_BY;

  private static final String SQL_LEGACY_SELECT = SQL_LEGACY_SELECT_PRIMARY_KEYS
      + SQL_UNION
      + SQL_LEGACY_SELECT_PRIMARY_KEYS_COLUMNS
      + SQL_UNION
      + SQL_LEGACY_SELECT_FOREIGN_KEYS
      + SQL_UNION
      + SQL_LEGACY_SELECT_FOREIGN_KEYS_COLUMNS
      + SQL_UNION
      + SQL_LEGACY_SELECT_SECONDARY_INDEXES
      + SQL_UNION
      + SQL_LEGACY_SELECT_SECONDARY_INDEXES_COLUMNS
      + SQL_ORDER_BY;

  static public String getQueryStatement( final Database database )
  {
    return ( database.isLegacy() ? SQL_LEGACY_SELECT : SQL_SELECT );
  }

  public IndexObjRefSet( Database database )
  {
    super( database );
  }

  public void open()
      throws SAException
  {
    // The flag is set only after open returns, so a failed open leaves hasNext and next reporting
    // nothing.
    _query.open( getQueryStatement( _database ) );
    _isOpened = true;
  }

  public void close()
      throws SAException
  {
    // The flag is cleared even when nothing was open, which makes repeated close calls harmless.
    if ( _isOpened )
    {
      _query.close();
    }
    _isOpened = false;
  }

  public boolean hasNext()
      throws SAException
  {
    if ( !_isOpened )
    {
      return false;
    }

    // The cursor moves here, not in next, so hasNext must be called exactly once before each next;
    // a second call skips a row.
    return ( _query.next() );
  }

  public IndexObjRef next()
      throws SAException
  {
    if ( !_isOpened )
    {
      return null;
    }

    // Each call builds a new IndexObjRef from the current row, so calling next twice without
    // hasNext gives two copies of the same row.
    IndexObjRef objectRef = new IndexObjRef( _database );
    objectRef.load( _query );
    return ( objectRef );
  }
}
