package com.sybase.asa;

/**
 * An object registry entry for a referenced index, columns within an index, or
 * columns that are part of a referential integrity constraint.
 */
public class IndexObjRef extends DatabaseObject
{
  // Object type constants
  public static final byte UNKNOWN = 0;
  public static final byte INDEX_PKEY = 1;
  public static final byte INDEX_FKEY = 2;
  public static final byte INDEX_UNIQUE_CONSTRAINT = 3;
  public static final byte INDEX = 4;
  public static final byte COLUMN_PKEY = 5;
  public static final byte COLUMN = 6;

  /**
   * Returns the name of the index.
   * 
   * @return The name of the index.
   */
  public String getIndexName()
  {
    return _indexName;
  }

  /**
   * Returns the name of the table containing the index or referenced column.
   * 
   * @return The name of the table.
   * @see #getTableOwner()
   */
  public String getTableName()
  {
    return _tableName;
  }

  /**
   * Returns the name of the user that owns the index or referenced column.
   * 
   * @return The name user that owns the object.
   * @see #getTableName()
   */
  public String getTableOwner()
  {
    return _tableOwner;
  }

  /**
   * Returns the type of the index or referenced object.
   * <P>
   * This value can be one of the following:
   * <UL>
   * <LI><TT>UNKNOWN</TT></LI>
   * <LI><TT>INDEX</TT></LI>
   * <LI><TT>INDEX_PKEY</TT></LI>
   * <LI><TT>INDEX_FKEY</TT></LI>
   * <LI><TT>INDEX_UNIQUE_CONSTRAINT</TT></LI>
   * <LI><TT>COLUMN</TT></LI>
   * <LI><TT>COLUMN_PKEY</TT></LI>
   * </UL>
   * 
   * @return The type of the index or referenced column.
   */
  public byte getObjectType()
  {
    return _objectType;
  }

  /**
   * Returns the name of the referenced column.
   * 
   * @return The name of the referenced column or <TT>null</TT> if this
   *         object refers to an index.
   */
  public String getColumnName()
  {
    return _columnName;
  }

  /**
   * Not implemented. Use load(SQLQuery).
   */
  public void load()
      throws SAException
  {
  }

  /**
   * Reads one row laid out as in IndexObjRefSet's RSC_ constants, columns 1 to 8, and derives the
   * object type from columns 4, 5, 6 and 8.
   */
  public void load( final SQLQuery query )
      throws SAException
  {
    _indexName = query.getString( 1 );
    _tableName = query.getString( 2 );
    _tableOwner = query.getString( 3 );
    // Column 4 tells the row kind. Columns 5 and 6 are NULL on column rows, and only index rows
    // use them.
    byte objectType = query.getByte( 4 );
    byte indexCategory = query.getByte( 5 );
    byte indexUnique = query.getByte( 6 );
    // This is NULL on index rows, so getColumnName returns null for index references.
    _columnName = query.getString( 7 );
    boolean isPrimaryKeyColumn = query.isYes( 8 );

    // Kind 1 is an index row and kind 2 is an index column row. Any other kind becomes UNKNOWN.
    switch ( objectType )
    {
      case 1:
        switch ( indexCategory )
        {
          case 1:
            _objectType = INDEX_PKEY;
            break;
          case 2:
            _objectType = INDEX_FKEY ;
            break;
          case 3:
            // Category 3 is a non-constraint index. A unique code of 2 marks a unique constraint,
            // and any other code, such as 1 or 4 in the legacy query, gives a plain INDEX.
            _objectType = ( indexUnique == 2 ? INDEX_UNIQUE_CONSTRAINT : INDEX );
            break;
          default:
            _objectType = UNKNOWN;
            break;
        }
        break;
      case 2:
        // The flag comes from column 8, which is 'Y' when the column is part of a primary key.
        _objectType = ( isPrimaryKeyColumn ? COLUMN_PKEY : COLUMN );
        break;
      default:
        _objectType = UNKNOWN;
        break;
    }
  }

  /**
   * Not implemented.
   */
  public void create()
      throws SAException
  {
  }

  /**
   * Not implemented.
   */
  public void beginModify()
  {
  }

  /**
   * Not implemented.
   */
  public boolean doModify()
      throws SAException
  {
    return false;
  }

  /**
   * Not implemented.
   */
  public void cancelModify()
  {
  }

  /**
   * Not implemented.
   */
  public void delete()
      throws SAException
  {
  }

  /**
   * Not implemented.
   */
  public IndexObjRef duplicate()
      throws SAException
  {
    return null;
  }

  public String getScript()
      throws SAException
  {
    return null;
  }

  private String _indexName;
  private String _tableName;
  private String _tableOwner;
  private byte _objectType;
  private String _columnName;

  public IndexObjRef( Database database )
  {
    super( database );
  }
}
