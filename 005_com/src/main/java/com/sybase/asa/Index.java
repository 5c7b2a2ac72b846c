package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
A single index (or constraint) on a table or temporary table in the database.

@see IndexSet IndexSet
*/
public class Index extends DatabaseObject
{
    /**
    The index or constraint is on a table.
    */
    public static final byte OBJTYPE_BASE = 0;
    
    /**
    The index or constraint is on a global temporary table.
    */
    public static final byte OBJTYPE_GBLTEMP = 1;
    
    /**
    The index or constraint is on a proxy table.
    */
    public static final byte OBJTYPE_PROXY = 2;
    
    /**
    The index or constraint is on a materialized view.
    */
    public static final byte OBJTYPE_MATVIEW = 3;
    
    /**
    The index is a primary key constraint.
    */
    public static final byte CAT_PRIMARY_KEY = 1;
    
    /**
    The index is a foreign key constraint.
    */
    public static final byte CAT_FOREIGN_KEY = 2;
    
    /**
    The index is a regular secondary index.
    */
    public static final byte CAT_SECONDARY_INDEX = 3;
    
    /**
    The index is a regular unique index.
    */
    public static final byte UNIQ_UNIQUE_INDEX = 1;
    
    /**
    The index is a unique constraint.
    */
    public static final byte UNIQ_UNIQUE_CONSTRAINT = 2;
    
    /**
    The index is a regular non-unique index.
    */
    public static final byte UNIQ_NON_UNIQUE_INDEX = 4;
    
    /**
    An unknown index type.
    @see #getIndexType getIndexType
    */
    public static final byte TYPE_UNKNOWN = -1;
    
    /**
    Not applicable to this type of index.
    @see #getIndexType getIndexType
    */
    public static final byte TYPE_NOT_APPLICABLE = 0;
    
    /**
    The index is a primary key constraint.
    @see #getIndexType getIndexType
    */
    public static final byte TYPE_PRIMARY_KEY = 10;
    
    /**
    The index is a foreign key constraint.
    @see #getIndexType getIndexType
    */
    public static final byte TYPE_FOREIGN_KEY = 20;
    
    /**
    The index is a unique constraint.
    @see #getIndexType getIndexType
    */
    public static final byte TYPE_UNIQUE_CONSTRAINT = 30;
    
    /**
    The index is a regular index.
    @see #getIndexType getIndexType
    */
    public static final byte TYPE_INDEX = 40;
    
    /**
    Full null matching is not enforced for columns that have any
    NULL values.
    */
    public static final byte SIMPLE = 0;
    
    /**
    Full null matching is enforced for columns that have any NULL values.
    */
    public static final byte FULL = 1;
    
    /**
    Changes to referenced primary key values are rejected.
    */
    public static final byte RESTRICT = 0;
    
    /**
    Changes to the referenced primary key are carried over to the foreign key.
    */
    public static final byte CASCADE = 1;
    
    /**
    Values in the foreign key are set to NULL.
    */
    public static final byte SET_NULL = 2;
    
    /**
    Values in the foreign key are set to their default values.
    */
    public static final byte SET_DEFAULT = 3;
    
    /**
     * Database-assigned values. Their getters return 0 until load sets _isLoaded; the object ID
     * returns BigDecimal.ZERO, the object type returns -1, and the display lists return null.
     */
    private long _tableId;
    private long _indexId;
    private BigDecimal _objectId;
    private long _physicalIndexId;
    private long _constraintId;
    private String _indexName;
    private String _constraintName;
    private String _objectName;
    private String _objectOwner;
    private byte _objectType;
    
    private byte _category;
    private byte _unique;
    private String _displayColumnList;
    private long _primaryTableId;
    private long _primaryIndexId;
    private String _primaryIndexName;
    private String _primaryConstraintName;
    private String _primaryTableName;
    private String _primaryTableOwner;
    private byte _primaryCategory;
    private byte _primaryUnique;
    private String _displayPrimaryColumnList;
    
    private boolean _checkOnCommit;
    private boolean _isNullAllowed;
    private byte _matchType;
    private byte _updateAction;
    private byte _deleteAction;
    
    private String _dbspace;
    private boolean _isClustered;
    private boolean _isCompressedBTree;
    private String _comment;
    
    private ArrayList<IndexColumn> _columns;
    private boolean _areColumnsLoaded;
    
    /**
     * Snapshot taken by beginModify. The diff-mode builders compare against these values. Each
     * applied modify step advances its own cache, so cancelModify restores only changes that were
     * never sent to the database.
     */
    private String _indexNameCache;
    private String _constraintNameCache;
    private boolean _isClusteredCache;
    private String _commentCache;
    private boolean _checkOnCommitCache;
    private boolean _isNullAllowedCache;
    private byte _matchTypeCache;
    private byte _updateActionCache;
    private byte _deleteActionCache;
    
    /**
    Determines if the given indexes are in the same namespace.
    Indexes in the same namespace cannot have the same name.
    @param index1 an index
    @param index2 an index
    @return true if the indexes are in the same namespace, false otherwise
    */
    public static boolean isSameNamespace( Index index1, Index index2 )
    {
        // Namespace is decided by category alone, with uniqueness playing no part. A plain index
        // and a unique constraint, both of secondary category, share one namespace.
        return ( index1.getCategory() == index2.getCategory() );
    }
    
    /**
    Determines if the given index category and index uniqueness combination
    is for a constraint.
    @param category the index category
    @param unique the index uniqueness
    @return true if the index category and uniqueness combination is for a constraint, false otherwise
    */
    public static boolean isConstraint( byte category, byte unique )
    {
        switch ( category ) {
            case CAT_PRIMARY_KEY:
            case CAT_FOREIGN_KEY: { return true; }
            // The secondary category covers both plain indexes and unique constraints. Only the
            // UNIQ_UNIQUE_CONSTRAINT form counts as a constraint.
            case CAT_SECONDARY_INDEX: { return (unique == UNIQ_UNIQUE_CONSTRAINT); }
            default: { return false; }
        }
    }
    
    /**
    Determines the index type from the index category and uniqueness.
    @param category the index category
    @param unique the index uniqueness
    @return the index type
    */
    public static byte getIndexType( byte category, byte unique )
    {
        switch ( category ) {
            case CAT_PRIMARY_KEY: { return TYPE_PRIMARY_KEY; }
            case CAT_FOREIGN_KEY: { return TYPE_FOREIGN_KEY; }
            case CAT_SECONDARY_INDEX: {
                switch ( unique ) {
                    // Unique and non-unique plain indexes both map to TYPE_INDEX. Uniqueness is
                    // read separately through isUnique.
                    case UNIQ_UNIQUE_INDEX: { return TYPE_INDEX; }
                    case UNIQ_UNIQUE_CONSTRAINT: { return TYPE_UNIQUE_CONSTRAINT; }
                    case UNIQ_NON_UNIQUE_INDEX: { return TYPE_INDEX; }
                    default: { return TYPE_UNKNOWN; }
                }
            }
            // For TYPE_UNKNOWN, create issues nothing but still reloads, delete issues nothing,
            // and getScript returns null.
            default: { return TYPE_UNKNOWN; }
        }
    }
    
    /**
    Determines if the given uniqueness value means the index or constraint
    is unique.
    @param unique the index uniqueness
    @return true if unique, false otherwise
    */
    public static boolean isUnique( byte unique )
    {
        // Any value other than the two unique codes counts as non-unique.
        switch ( unique ) {
            case UNIQ_UNIQUE_INDEX:
            case UNIQ_UNIQUE_CONSTRAINT: { return true; }
            case UNIQ_NON_UNIQUE_INDEX: { return false; }
            default: { return false; }
        }
    }
    
    /**
    Creates a new <code>Index</code> associated with the given
    <code>Database</code>.
    @param database the Database to which the index belongs
    */
    public Index( Database database )
    {
        super( database );
    }
    
    /**
    Gets the ID of the table the index belongs to.
    @return the table ID
    */
    public long getTableId() { return ( ( !_isLoaded ) ? 0 : _tableId ); }
    
    /**
    Gets the ID of the index within the set of indexes on the table.
    @return the index ID
    */
    public long getIndexId() { return ( ( !_isLoaded ) ? 0 : _indexId ); }
    
    /**
    Gets the unique internal ID reserved for the index in the database.
    @return the index's object ID
    */
    public BigDecimal getObjectId() { return ( ( !_isLoaded ) ? BigDecimal.ZERO :  _objectId ); }

    /**
    Gets the index's physical ID in the database.
    Returns 0 if the index is not loaded.
    @return the index's physical ID
    */
    public long getPhysicalIndexId() { return ( ( !_isLoaded ) ? 0 : _physicalIndexId ); }
    
    /**
    Gets the ID of the constraint.
    @return the constraint ID
    */
    public long getConstraintId() { return ( ( !_isLoaded ) ? 0 : _constraintId ); }
    
    /**
    Gets the index's name.
    @return the name
    */
    public String getIndexName() { return _indexName; }
    
    /**
    Sets the index's name.
    @param name the name
    */
    public void setIndexName( String name ) { _indexName = name; }
    
    /**
    Gets the backing constraint's name.
    @return the constraint name
    */
    public String getConstraintName() { return _constraintName; }
    
    /**
    Sets the backing constraint's name.
    @param name the constraint name
    */
    public void setConstraintName( String name ) { _constraintName = name; }
    
    /**
    Gets the name of the table, global temporary table, or materialized
    view the index is on.
    @return the object's name
    */
    public String getObjectName() { return _objectName; }
    
    /**
    Sets the name of the table, global temporary table, or materialized
    view the index is on.
    @param name the object's name
    */
    public void setObjectName( String name )
    {
        // Identity setters are ignored once loaded. Owner, name, category and uniqueness locate
        // the row for load and address every generated statement, so after load they always
        // reflect the database row.
        if ( _isLoaded ) return;
        _objectName = name;
    }
    
    /**
    Gets the owner of the table the index is on.
    @return the owner
    */
    public String getObjectOwner() { return _objectOwner; }
    
    /**
    Sets the owner of the table the index is on.
    @param owner the owner
    */
    public void setObjectOwner( String owner )
    {
        if ( _isLoaded ) return;
        _objectOwner = owner;
    }
    
    /**
    Gets the type of the object that the index is on.
    
    @return the type of object that the index is on. Can be one of OBJTYPE_BASE,
    OBJTYPE_GBLTEMP, OBJTYPE_PROXY or OBJTYPE_MATVIEW.
    
    @see #OBJTYPE_BASE
    @see #OBJTYPE_GBLTEMP
    @see #OBJTYPE_PROXY
    @see #OBJTYPE_MATVIEW
    */
    public byte getObjectType() { return ( ( !_isLoaded ) ? (byte)-1 : _objectType ); }

    /**
    Whether the index is a constraint.
    @return true if this is a constraint, false otherwise
    */
    public boolean isConstraint() { return Index.isConstraint( _category, _unique ); }
    
    /**
    Gets the type of the index.
    @return the index type
    */
    public byte getIndexType() { return Index.getIndexType( _category, _unique ); }
    
    /**
    Gets the index's category.
    @return the index category
    */
    public byte getCategory() { return _category; }
    
    /**
    Sets the index's category.
    @param category the index category
    */
    public void setCategory( byte category )
    {
        if ( _isLoaded ) return;
        _category = category;
    }
    
    /**
    Determines if the index is unique.
    @return true if the index is unique, false otherwise
    */
    public boolean isUnique() { return Index.isUnique( _unique ); }
    
    /**
    Gets the index uniqueness value.
    @return a byte indicating the uniqueness of the index. Can be one of
    UNIQ_NON_UNIQUE_INDEX, UNIQ_UNIQUE_INDEX or UNIQ_UNIQUE_CONSTRAINT.
    @see #UNIQ_NON_UNIQUE_INDEX
    @see #UNIQ_UNIQUE_INDEX
    @see #UNIQ_UNIQUE_CONSTRAINT
    */
    public byte getUnique() { return _unique; }

    /**
    Sets the index uniqueness value. 
    
    The following values for unique are allowed: UNIQ_NON_UNIQUE_INDEX,
    UNIQ_UNIQUE_INDEX or UNIQ_UNIQUE_CONSTRAINT.

    @param unique uniqueness value for the index.
    
    @see #UNIQ_NON_UNIQUE_INDEX
    @see #UNIQ_UNIQUE_INDEX
    @see #UNIQ_UNIQUE_CONSTRAINT
    */
    public void setUnique( byte unique )
    {
        if ( _isLoaded ) return;
        _unique = unique;
    }
    
    /**
    Gets the string representation of the index's columns.
    @return the string representation of the columns
    */
    public String getDisplayColumnList()
    { return ( ( !_isLoaded ) ? null : _displayColumnList ); }

    /**
    Gets the ID of the table the index's foreign key references.
    @return the referenced table ID
    */
    public long getPrimaryTableId() { return ( ( !_isLoaded ) ? 0 : _primaryTableId ); }
    
    /**
    Gets the ID of the index the index's foreign key references.
    @return the referenced index ID
    */
    public long getPrimaryIndexId() { return ( ( !_isLoaded ) ? 0 : _primaryIndexId ); }
    
    /**
    Gets the name of the index the index's foreign key references.
    @return the referenced index name
    */
    public String getPrimaryIndexName() { return _primaryIndexName; }
    
    /**
    Sets the name of the index the index's foreign key references.
    @param name the name of the index
    */
    public void setPrimaryIndexName( String name ) { _primaryIndexName = name; }
    
    /**
    Gets the name of the constraint the index's foreign key references.
    @return the constraint name
    */
    public String getPrimaryConstraintName() { return _primaryConstraintName; }
    
    /**
    Sets the constraint the index's foreign key references.
    @param name the name of the constraint
    */
    public void setPrimaryConstraintName( String name ) { _primaryConstraintName = name; }
    
    /**
    Gets the name of the table the index's foreign key references.
    @return the referenced table name
    */
    public String getPrimaryTableName() { return _primaryTableName; }
    
    /**
    Sets the name of the table the index's foreign key references.
    @param name the referenced table name
    */
    public void setPrimaryTableName( String name )
    {
        if ( _isLoaded ) return;
        _primaryTableName = name;
    }
    
    /**
    Gets the owner of the table the index's foreign key references.
    @return the owner of the table
    */
    public String getPrimaryTableOwner() { return _primaryTableOwner; }
    
    /**
    Sets the owner of the table the index's foreign key references.
    @param owner the owner of the table
    */
    public void setPrimaryTableOwner( String owner )
    {
        if ( _isLoaded ) return;
        _primaryTableOwner = owner;
    }
    
    /**
    Gets the foreign key's referenced primary key index type.
    @return the index type
    */
    public byte getPrimaryIndexType()
    {
        // Only a foreign key has a referenced index. Every other type reports TYPE_NOT_APPLICABLE,
        // whatever the primary fields hold.
        return ( ( _category == CAT_FOREIGN_KEY ) ? Index.getIndexType( _primaryCategory, _primaryUnique ) : TYPE_NOT_APPLICABLE );
    }
    
    /**
    Gets the foreign key's referenced primary key index category.
    @return the index category of the index that the index's foreign key references
    */
    public byte getPrimaryCategory() { return _primaryCategory; }
    
    /**
    Sets the foreign key's referenced primary key index category.
    @param category the primary key index category
    */
    public void setPrimaryCategory( byte category )
    {
        if ( _isLoaded ) return;
        _primaryCategory = category;
    }
    
    /**
    Gets the foreign key's referenced primary key index uniqueness.
    @return the primary key index uniqueness
    */
    public byte getPrimaryUnique() { return _primaryUnique; }
    
    /**
    Sets the foreign key's referenced primary key index uniqueness.
    @param unique the primary key uniqueness
    */
    public void setPrimaryUnique( byte unique )
    {
        if ( _isLoaded ) return;
        _primaryUnique = unique;
    }
    
    /**
    Gets the string representation of the index's foreign key's
    referenced primary key index's columns.
    @return the string representation of the columns
    */
    public String getDisplayPrimaryColumnList()
    { return ( ( !_isLoaded ) ? null : _displayPrimaryColumnList ); }
    
    /**
    Determines if foreign key is checked on commit rather than on statement
    in the database.
    @return true if the foreign key is check on commit
    @see Database#isLegacy isLegacy
    */
    public boolean isCheckOnCommit() { return _checkOnCommit; }
    
    /**
    Sets whether foreign key is checked on commit rather than on statement
    in the database.
    @param cOC true for check on commit, false otherwise
    @see Database#isLegacy isLegacy
    */
    public void setCheckOnCommit( boolean cOC ) { _checkOnCommit = cOC; }
    
    /**
    Determines if a NULL value is allowed in any column of the foreign key.
    @return true if nulls allowed, false otherwise
    @see Database#isLegacy isLegacy
    */
    public boolean isNullAllowed() { return _isNullAllowed; }
    
    /**
    Sets whether a NULL value is allowed in any column of the foreign key.
    @param nA true to allow nulls, false otherwise
    @see Database#isLegacy isLegacy
    */
    public void setNullAllowed( boolean nA ) { _isNullAllowed = nA; }
    
    /**
    Gets the foreign key's match type.
    @return the match type
    @see Database#isLegacy isLegacy
    */
    public byte getMatchType() { return _matchType; }
    
    /**
    Sets the foreign key's match type.
    @param matchType the match type
    @see Database#isLegacy isLegacy
    */
    public void setMatchType( byte matchType ) { _matchType = matchType; }
    
    /**
    Gets the action taken on primary key values update when the foreign key
    references the primary key.
    @return the update action
    */
    public byte getUpdateAction() { return _updateAction; }
    
    /**
    Sets the action taken on primary key value updates when the foreign key
    references the primary key.
    @param updateAction the update action
    */
    public void setUpdateAction( byte updateAction ) { _updateAction = updateAction; }
    
    /**
    Gets the action taken on primary key values deletion when the foreign key
    references the primary key.
    @return the deletion action
    */
    public byte getDeleteAction() { return _deleteAction; }
    
    /**
    Sets the action taken on primary key value deletions when the foreign key
    references the primary key.
    @param deleteAction the deletion action
    */
    public void setDeleteAction( byte deleteAction ) { _deleteAction = deleteAction; }
    
    /**
    Gets the name of the dbspace the index is in.
    @return the name of the dbspace
    */
    public String getDbspace() { return _dbspace; }
    
    /**
    Sets the name of the dbspace the index is in.
    @param dbspace the name of the dbspace
    */
    public void setDbspace( String dbspace )
    {
        if ( _isLoaded ) return;
        _dbspace = dbspace;
    }
    
    /**
    Determines if the index is a clustered index.
    @return true if the index is clustered, false otherwise
    */
    public boolean isClustered() { return _isClustered; }
    
    /**
    Sets whether the index is a clustered index.
    @param cluster true to make a clustered index, false otherwise
    */
    public void setClustered( boolean cluster ) { _isClustered = cluster; }
    
    /**
    Gets whether the index is compressed btree style.
    
    @return true for the new compressed btree indexes, false for the old indexes
    */
    public boolean isCompressedBTree()
    { return ( ( !_isLoaded ) ? false : _isCompressedBTree ); }
    
    /**
    Gets the index's description.
    @return the description
    */
    public String getComment() { return _comment; }
    
    /**
    Sets the index's description.
    @param comment the description
    */
    public void setComment( String comment ) { _comment = comment; }
    
    
    /**
    Gets the columns of the index.
    @param reload whether to reload the columns from the database
    @return the columns
    @throws SAException if an error occurs
    */
    public ArrayList<IndexColumn> getColumns( boolean reload ) throws SAException
    {
        // On an unloaded index, the list given to setColumns is returned as is, or null if none
        // was set. On a loaded index, columns are read once and reused until reload is true or
        // load runs again.
        if ( _isLoaded && ( !_areColumnsLoaded || reload ) )
            _loadColumns();
        
        return _columns;
    }
    
    /**
    Sets the columns of the index. Only allowed when the index is not loaded.
    @param columns the columns of the index
    */
    public void setColumns( ArrayList<IndexColumn> columns )
    {
        if ( _isLoaded ) return;
        _columns = columns;
    }
    
    /**
    Validates the index or constraint.
    @throws SAException if an error occurs during the validation
    */
    public void validate() throws SAException
    {
        _executeValidateIndex();
    }
    
    /**
    Rebuilds the index or constraint.
    @throws SAException if an error occurs during the rebuild
    */
    public void rebuild() throws SAException
    {
        _executeRebuildIndex();
    }
    
    
    // Builds the PRIMARY KEY clause, or null if the index has no columns
    String getPrimaryKeySQL() throws SAException
    {
        if ( getColumns( false ).size() == 0 ) return null;
        
        StringBuilder master = new StringBuilder( 128 );
        
        // CONSTRAINT is written only when named constraints are supported and the name is
        // non-empty and not one generated by the database. Otherwise the clause is omitted
        // entirely.
        if ( _database.areNamedConstraintsAvailable()
             && _constraintName != null
             && _constraintName.length() > 0
             && !Database.isGeneratedConstraintName( _constraintName ) )
        {
            master.append( "CONSTRAINT " );
            master.append( quoteIdentifier( _constraintName ) );
            master.append( ' ' );
        }
        
        master.append( "PRIMARY KEY" );
        if ( _isClustered ) master.append( " CLUSTERED" );
        master.append( " ( " );
        // ASC and DESC are written only outside legacy mode.
        master.append( _getColumnListSQL( !_database.isLegacy() ) );
        master.append( " )" );
        return master.toString();
    }
    
    /**
    Loads the index information from the database.
    All fields are then available and valid.
    @throws SAException if an error occurs while loading the index
    */
    @Override
    public void load() throws SAException
    {
        SQLQuery sql = createQuery();
        
        try {
            // The row is found by owner, object name, index name and category, so all four must be
            // set before load runs on an index that was just created.
            sql.open( IndexSet.getQueryStatement( _database, _objectOwner, _objectName, _indexName, _category ) );
            sql.next();
            load( sql );
        } finally {
            sql.close();
        }
    }

    @Override
    public void load( SQLQuery sql ) throws SAException
    {
        // Column positions must match the select list built by IndexSet.getQueryStatement.
        // Reordering either side shifts every field. Positions 10, 11, 26, 27, 28 and 31 go into
        // locals and are translated below instead of being stored as read.
        _tableId = sql.getLong( 1 );
        _indexId = sql.getLong( 2 );
        _objectId = sql.getBigDecimal( 3 );
        _physicalIndexId = sql.getLong( 4 );
        _constraintId = sql.getLong( 5 );
        _indexName = sql.getString( 6 );
        String constraintName = sql.getString( 7 );
        _objectName = sql.getString( 8 );
        _objectOwner = sql.getString( 9 );
        byte sqlObjectType = sql.getByte( 10 );
        char referenceType = sql.getChar( 11 );
        _category = sql.getByte( 12 );
        _unique = sql.getByte( 13 );
        _displayColumnList = sql.getString( 14 );
        _primaryTableId = sql.getLong( 15 );
        _primaryIndexId = sql.getLong( 16 );
        _primaryIndexName = sql.getString( 17 );
        _primaryConstraintName = sql.getString( 18 );
        _primaryTableName = sql.getString( 19 );
        _primaryTableOwner = sql.getString( 20 );
        _primaryCategory = sql.getByte( 21 );
        _primaryUnique = sql.getByte( 22 );
        _displayPrimaryColumnList = sql.getString( 23 );
        
        _checkOnCommit = sql.isYes( 24 );
        _isNullAllowed = sql.isYes( 25 );
        byte matchType = sql.getByte( 26 );
        char sqlUpdateAction = sql.getChar( 27 );
        char sqlDeleteAction = sql.getChar( 28 );
        _dbspace = sql.getString( 29 );
        _isClustered = sql.isYes( 30 );
        short flags = sql.getShort( 31 );
        _comment = sql.getString( 32 );
        
        // Maps catalog codes 1, 2 and 3 onto the class's OBJTYPE constants. Unknown codes fall
        // back to OBJTYPE_BASE, so a loaded index never reports the -1 of an unloaded one.
        switch ( sqlObjectType ) {
            case 1: {
                // a base table that references a remote object is a proxy table
                if ( referenceType != '\0' ) {
                    _objectType = OBJTYPE_PROXY;
                    break;
                }
                _objectType = OBJTYPE_BASE;
                break;
            }
            case 2: { _objectType = OBJTYPE_MATVIEW; break; }
            case 3: { _objectType = OBJTYPE_GBLTEMP; break; }
            default: { _objectType = OBJTYPE_BASE; break; }
        }
        
        // Only constraint types take a constraint name. Without named-constraint support the index
        // name stands in for it. For TYPE_INDEX the field keeps whatever it held before load.
        switch ( getIndexType() ) {
            case TYPE_PRIMARY_KEY:
            case TYPE_FOREIGN_KEY:
            case TYPE_UNIQUE_CONSTRAINT: {
                if ( _database.areNamedConstraintsAvailable() )
                    _constraintName = constraintName;
                else
                    _constraintName = _indexName;
                
                break;
            }
        }
        
        if ( _database.isLegacy() ) {
            _matchType = SIMPLE;
        } else {
            // Only bit 2 of the match byte is read. Example: 3 gives 3 & 2 = 2, so FULL; 1 gives 1
            // & 2 = 0, so SIMPLE. Legacy databases always report SIMPLE.
            _matchType = ( ( (matchType & 2) > 0 ) ? FULL : SIMPLE );
        }
        _updateAction = _getActionId( sqlUpdateAction );
        _deleteAction = _getActionId( sqlDeleteAction );
        // In legacy mode bit 8192 of the flags decides. Example: flags 8193 gives 8193 & 8192 =
        // 8192, so true; flags 1 gives false. Outside legacy mode the flags are ignored and the
        // result is always true.
        _isCompressedBTree = ( _database.isLegacy() ? ( ( flags & 8192 ) > 0 ) : true );
        
        // Marks the columns stale, so the next getColumns call queries them again for the reloaded
        // index.
        _isLoaded = true;
        _areColumnsLoaded = false;
    }
    
    @Override
    public void create() throws SAException
    {
        switch ( getIndexType() ) {
            case TYPE_PRIMARY_KEY: {
                _executeAddPrimaryKey();
                // On create, the object still carries the name it was added under. The rename
                // moves it to _indexName when the two differ.
                _executeRenameIndex( false );
                _executeSetComment( false );
                break;
            }
            case TYPE_FOREIGN_KEY: {
                _executeAddForeignKey();
                _executeRenameIndex( false );
                _executeSetComment( false );
                break;
            }
            case TYPE_UNIQUE_CONSTRAINT: {
                _executeAddUniqueConstraint();
                _executeRenameIndex( false );
                // Must come before the comment step, which addresses the index by _indexName. The
                // rename above was skipped because the name was empty. Example: table T on columns
                // a and b gives "T UNIQUE (a,b)".
                if ( _indexName == null || _indexName.length() == 0 )
                    _indexName = _buildDefaultUniqueConstraintIndexName();
                _executeSetComment( false );
                break;
            }
            case TYPE_INDEX: {
                _executeCreateIndex();
                _executeSetComment( false );
                break;
            }
        }
        
        // Re-reads the row by owner, object, index name and category, and marks the index loaded.
        // The database IDs become available only from this point on.
        load();
    }
    
    @Override
    public void beginModify()
    {
        // Must run before the modifiable fields are edited. doModify compares against these copies
        // and cancelModify restores from them.
        _indexNameCache = _indexName;
        _constraintNameCache = _constraintName;
        _isClusteredCache = _isClustered;
        _commentCache = _comment;
        _checkOnCommitCache = _checkOnCommit;
        _isNullAllowedCache = _isNullAllowed;
        _matchTypeCache = _matchType;
        _updateActionCache = _updateAction;
        _deleteActionCache = _deleteAction;
    }
    
    @Override
    public boolean doModify() throws SAException
    {
        switch ( getIndexType() ) {
            case TYPE_PRIMARY_KEY: {
                // Modifiable: index name, constraint name, clustered, comment
                if ( !_executeRenameIndex( true )
                     & !_executeRenameConstraint()
                     & !_executeChangeClustered()
                     & !_executeSetComment( true ) )
                {
                    return false;
                }
                break;
            }
            case TYPE_FOREIGN_KEY: {
                // Modifiable in place: index name, constraint name, clustered, comment.
                // Changes to check on commit, null allowed, match type,
                // update action or delete action require re-adding the key.
                if ( !_isLoaded
                     || _checkOnCommit != _checkOnCommitCache
                     || _isNullAllowed != _isNullAllowedCache
                     || _matchType != _matchTypeCache
                     || _updateAction != _updateActionCache
                     || _deleteAction != _deleteActionCache )
                {
                    return doRecreate();
                } else if ( !_executeRenameIndex( true )
                            & !_executeRenameConstraint()
                            & !_executeChangeClustered()
                            & !_executeSetComment( true ) )
                {
                    return false;
                }
                
                break;
            }
            case TYPE_UNIQUE_CONSTRAINT: {
                // Modifiable: index name, constraint name, clustered, comment
                if ( !_executeRenameIndex( true )
                     & !_executeRenameConstraint()
                     & !_executeChangeClustered()
                     & !_executeSetComment( true ) )
                {
                    return false;
                }
                break;
            }
            case TYPE_INDEX: {
                // Unmodifiable: uniqueness, column list
                // Modifiable: index name, clustered, comment
                if ( !_executeRenameIndex( true )
                     & !_executeRenameConstraint()
                     & !_executeChangeClustered()
                     & !_executeSetComment( true ) )
                {
                    return false;
                }
                break;
            }
        }
        
        // Reached only when at least one statement ran, so the fields, IDs and caches are
        // refreshed from the database.
        load();
        return true;
    }
    
    /**
    Recreates a constraint by dropping the modified constraint and adding
    the constraint back with the modifications.
    If this constraint does not yet exist in the database, the constraint
    is added.
    @return true
    @throws SAException if an error occurs during the drop or create
    */
    public boolean doRecreate() throws SAException
    {
        // only need to drop if loaded
        if ( _isLoaded ) {
            // Drops by the cached index name, because _indexName may hold a rename the database
            // has not seen yet. Clearing _isLoaded makes getColumns return the column list already
            // held instead of querying the database for the key just dropped.
            _executeDropForeignKey( true );
            _isLoaded = false;
        }
        
        create();
        // create ends with load(), which reads every field back from the database. beginModify
        // then makes the caches match, so a later doModify or cancelModify compares against the
        // recreated key and not the one that was dropped.
        beginModify();
        
        return true;
    }
    
    @Override
    public void cancelModify()
    {
        _indexName = _indexNameCache;
        _constraintName = _constraintNameCache;
        _isClustered = _isClusteredCache;
        _comment = _commentCache;
        _checkOnCommit = _checkOnCommitCache;
        _isNullAllowed = _isNullAllowedCache;
        _matchType = _matchTypeCache;
        _updateAction = _updateActionCache;
        _deleteAction = _deleteActionCache;
    }
    
    @Override
    public void delete() throws SAException
    {
        switch ( getIndexType() ) {
            case TYPE_PRIMARY_KEY: { _executeDropPrimaryKey(); break; }
            case TYPE_FOREIGN_KEY: { _executeDropForeignKey( false ); break; }
            case TYPE_UNIQUE_CONSTRAINT: { _executeDropUniqueConstraint(); break; }
            case TYPE_INDEX: { _executeDropIndex(); break; }
        }
    }
    
    @Override
    public Index duplicate() throws SAException
    {
        return null;
    }
    
    @Override
    public String getScript() throws SAException
    {
        // Statements follow the same order as create. The rename and comment builders return null
        // where create would skip that step.
        switch ( getIndexType() ) {
            case TYPE_PRIMARY_KEY: {
                return SQLAnyUtils.buildScript( new String[] {
                    _getAddPrimaryKeyStatement(),
                    _getRenameIndexStatement( false ),
                    _getSetCommentStatement( false )
                } );
            }
            case TYPE_FOREIGN_KEY: {
                return SQLAnyUtils.buildScript( new String[] {
                    _getAddForeignKeyStatement(),
                    _getRenameIndexStatement( false ),
                    _getSetCommentStatement( false )
                } );
            }
            case TYPE_UNIQUE_CONSTRAINT: {
                return SQLAnyUtils.buildScript( new String[] {
                    _getAddUniqueConstraintStatement(),
                    _getRenameIndexStatement( false ),
                    _getSetCommentStatement( false )
                } );
            }
            case TYPE_INDEX: {
                return SQLAnyUtils.buildScript( new String[] {
                    _getCreateIndexStatement(),
                    _getSetCommentStatement( false )
                } );
            }
        }
        
        return null;
    }
    
    
    
    private void _loadColumns() throws SAException
    {
        IndexColumnSet columnSet = new IndexColumnSet( _database, this );
        // Builds a new list instead of clearing the old one, so earlier callers keep the list they
        // received.
        _columns = new ArrayList<IndexColumn>();
        columnSet.open();

        while ( columnSet.hasNext() ) {
            IndexColumn column = columnSet.next();
            _columns.add( column ) ;
        }

        columnSet.close();
        _areColumnsLoaded = true;
    }
    
    private byte _getActionId( char sqlAction )
    {
        switch ( sqlAction ) {
            // Case 0 matches the NUL character, so a key read with no action code set loads as
            // RESTRICT.
            case 0 /* automatic */: { return RESTRICT; }
            case 'C' /* cascade */: { return CASCADE; }
            case 'N' /* null */: { return SET_NULL; }
            case 'D' /* default */: { return SET_DEFAULT; }
            default: { return RESTRICT; }
        }
    }
    
    /**
     * Reverse of _getActionId for the four constants. Any other byte produces the RESTRICT text.
     */
    private String _getActionSQL( byte action )
    {
        switch ( action ) {
            case RESTRICT: { return "RESTRICT"; }
            case CASCADE: { return "CASCADE"; }
            case SET_NULL: { return "SET NULL"; }
            case SET_DEFAULT: { return "SET DEFAULT"; }
            default: { return "RESTRICT"; }
        }
    }
    
    private void _executeAddPrimaryKey() throws SAException
    {
        execute( _getAddPrimaryKeyStatement() );
    }
    
    private String _getAddPrimaryKeyStatement() throws SAException
    {
        StringBuilder master = new StringBuilder( 128 );
        
        master.append( "ALTER TABLE " );
        master.append( quoteIdentifier( _objectOwner ) );
        master.append( '.' );
        master.append( quoteIdentifier( _objectName ) );
        master.append( " ADD " );
        
        master.append( getPrimaryKeySQL() );
        
        return master.toString();
    }
    
    private void _executeAddForeignKey() throws SAException
    {
        execute( _getAddForeignKeyStatement() );
    }
    
    private String _getAddForeignKeyStatement() throws SAException
    {
        // ALTER TABLE [owner.]table-name
        // ADD [ CONSTRAINT constraint-name ]
        //     [ NOT NULL ]
        //     FOREIGN KEY [ role-name ] ( column-name, ... )
        //     REFERENCES [owner.]table-name ( column-name, ...)
        //     [ MATCH [ UNIQUE ] { FULL | SIMPLE } ]
        //     [ ON UPDATE { RESTRICT | CASCADE | SET NULL | SET DEFAULT } ]
        //     [ ON DELETE { RESTRICT | CASCADE | SET NULL | SET DEFAULT } ]
        //     [ CHECK ON COMMIT ]
        //     [ CLUSTERED ]
        
        StringBuilder master = new StringBuilder( 128 );
        
        master.append( "ALTER TABLE " );
        master.append( quoteIdentifier( _objectOwner ) );
        master.append( '.' );
        master.append( quoteIdentifier( _objectName ) );
        
        master.append( " ADD" );
        if ( _database.areNamedConstraintsAvailable()
             && _constraintName != null && _constraintName.length() > 0 )
        {
            master.append( " CONSTRAINT " );
            master.append( quoteIdentifier( _constraintName ) );
        }
        // NOT NULL is written whenever nulls are disallowed, which is the reverse of
        // isNullAllowed.
        if ( !_isNullAllowed )
            master.append( " NOT NULL" );
        
        master.append( " FOREIGN KEY" );
        
        // Exactly one naming form is written: the CONSTRAINT clause above, or this role name.
        // Without a usable constraint name, the index name becomes the foreign key's role name.
        if ( !_database.areNamedConstraintsAvailable()
             || _constraintName == null || _constraintName.length() == 0 )
        {
            master.append( ' ' );
            master.append( quoteIdentifier( _indexName ) );
        }
        
        master.append( " ( " );
        master.append( _getColumnListSQL( !_database.isLegacy() ) );
        master.append( " )" );
        
        master.append( " REFERENCES " );
        master.append( quoteIdentifier( _primaryTableOwner ) );
        master.append( '.' );
        master.append( quoteIdentifier( _primaryTableName ) );
        master.append( " ( " );
        // Referenced column names are paired by position with this index's columns, so both lists
        // come from the same getColumns order.
        master.append( _getPrimaryColumnListSQL() );
        master.append( " )" );
        
        // A MATCH clause is written only when FULL applies or the key is unique. Example: nulls
        // allowed, FULL and unique gives " MATCH UNIQUE FULL". Nulls disallowed and unique gives "
        // MATCH UNIQUE SIMPLE". FULL with nulls disallowed writes nothing.
        if ( ( _isNullAllowed && _matchType == FULL ) || _unique == UNIQ_UNIQUE_INDEX ) {
            master.append( " MATCH " );
            if ( _unique == UNIQ_UNIQUE_INDEX ) master.append( "UNIQUE " );
            master.append( ( ( _isNullAllowed && _matchType == FULL ) ? "FULL" : "SIMPLE" ) );
        }
        
        // RESTRICT is never written out. Loaded keys whose action code is 0 or unknown map to
        // RESTRICT and get no ON UPDATE or ON DELETE clause.
        if ( _updateAction != RESTRICT ) {
            master.append( " ON UPDATE " );
            master.append( _getActionSQL( _updateAction ) );
        }
        if ( _deleteAction != RESTRICT ) {
            master.append( " ON DELETE " );
            master.append( _getActionSQL( _deleteAction ) );
        }
        // Clause order follows the syntax sketch above.
        if ( _checkOnCommit ) master.append( " CHECK ON COMMIT" );
        if ( _isClustered ) master.append( " CLUSTERED" );
        
        return master.toString();
    }
    
    private void _executeAddUniqueConstraint() throws SAException
    {
        execute( _getAddUniqueConstraintStatement() );
    }
    
    private String _getAddUniqueConstraintStatement() throws SAException
    {
        // ALTER TABLE [owner.]table-name
        // ADD [ CONSTRAINT constraint-name ]
        //     UNIQUE [ CLUSTERED ] ( column-name, ... )
        
        StringBuilder master = new StringBuilder( 128 );
        
        master.append( "ALTER TABLE " );
        master.append( quoteIdentifier( _objectOwner ) );
        master.append( '.' );
        master.append( quoteIdentifier( _objectName ) );
        
        master.append( " ADD" );
        if ( _database.areNamedConstraintsAvailable()
             && _constraintName != null && _constraintName.length() > 0 )
        {
            master.append( " CONSTRAINT " );
            master.append( quoteIdentifier( _constraintName ) );
        }
        
        master.append( " UNIQUE" );
        if ( _isClustered ) master.append( " CLUSTERED" );
        master.append( " ( " );
        master.append( _getColumnListSQL( !_database.isLegacy() ) );
        master.append( " )" );
        
        return master.toString();
    }
    
    // Index name used for a unique constraint that was added without one
    private String _buildDefaultUniqueConstraintIndexName() throws SAException
    {
        StringBuilder master = new StringBuilder( 64 );
        
        master.append( _objectName );
        master.append( " UNIQUE (" );
        // Name mode: unquoted column names with no ASC or DESC.
        master.append( _getColumnListSQL( false ,true) );
        master.append( ")" );
        
        return master.toString();
    }
    
    private void _executeCreateIndex() throws SAException
    {
        execute( _getCreateIndexStatement() );
    }
    
    private String _getCreateIndexStatement() throws SAException
    {
        // CREATE [ UNIQUE ] [ CLUSTERED ] INDEX index-name
        //     ON [owner.]table-name ( column-name [ ASC | DESC ], ...)
        //     [ IN dbspace-name ]
        
        StringBuilder master = new StringBuilder( 128 );
        
        master.append( "CREATE " );
        if ( _unique == UNIQ_UNIQUE_INDEX ) master.append( "UNIQUE " );
        if ( _isClustered ) master.append( "CLUSTERED " );
        master.append( "INDEX " );
        master.append( quoteIdentifier( _indexName ) );
        master.append( " ON " );
        master.append( quoteIdentifier( _objectOwner ) );
        master.append( '.' );
        master.append( quoteIdentifier( _objectName ) );
        master.append( " ( " );
        // Unlike the constraint statements, CREATE INDEX always writes ASC or DESC, including in
        // legacy mode.
        master.append( _getColumnListSQL( true ) );
        master.append( " )" );
        
        if ( _dbspace != null && _dbspace.length() > 0 )
        {
            master.append( " IN " );
            master.append( quoteIdentifier( _dbspace ) );
        }
        
        return master.toString();
    }
    
    private String _getColumnListSQL( boolean order ) throws SAException
    {
        return _getColumnListSQL( order, false );
    }
    
    private String _getColumnListSQL( boolean order, boolean name ) throws SAException
    {
        StringBuilder master = new StringBuilder( 128 );
        
        ArrayList columns = getColumns( false );
        
        for ( int i = 0, size = columns.size(); i < size; i++ ) {
            IndexColumn column = (IndexColumn)columns.get( i );
            
            // In name mode, names are unquoted and joined by bare commas with no direction, for
            // example "a,b". Otherwise each name goes through quoteIdentifier and is joined by ",
            // ", with ASC or DESC added when order is true.
            if ( i > 0 ) master.append( ( name ) ?"," : ", " );
            
            if ( name ) {
                master.append( column.getName() );
            } else {
                master.append( quoteIdentifier( column.getName() ) );
                if ( order ) master.append( ( ( column.isAscending() ) ? " ASC" : " DESC" ) );
            }
        }
        
        return master.toString();
    }
    
    private String _getPrimaryColumnListSQL() throws SAException
    {
        StringBuilder master = new StringBuilder( 128 );
        
        ArrayList columns = getColumns( false );
        
        for ( int i = 0, size = columns.size(); i < size; i++ ) {
            IndexColumn column = (IndexColumn)columns.get( i );
            
            if ( i > 0 ) master.append( ", " );
            // Each local column supplies the name of the column it references, not its own name.
            master.append( quoteIdentifier( column.getPrimaryName() ) );
        }
        
        return master.toString();
    }
    
    private boolean _executeSetComment( boolean diff ) throws SAException
    {
        String sql = _getSetCommentStatement( diff );
        if ( sql == null ) return false;
        
        execute( sql );
        // Same cache advance as for renames, so an applied comment is neither sent again nor
        // rolled back by cancelModify.
        if ( diff ) _commentCache = _comment;
        return true;
    }

    private String _getSetCommentStatement( boolean diff )
    {
        // On create an empty comment emits nothing. On modify an unchanged comment emits nothing,
        // and a comment cleared to empty emits IS NULL.
        if ( ( !diff && ( _comment == null || _comment.length() == 0 ) )
             || ( diff && SQLAnyUtils.equals( _comment, _commentCache ) ) )
            return null;
        
        StringBuilder master = new StringBuilder( 128 );
        
        master.append( "COMMENT ON " );
        // Unique constraints have the secondary-index category, so they are commented as INDEX.
        // Any other category produces no statement.
        switch ( _category ) {
            case CAT_PRIMARY_KEY: {
                if ( _database.isLegacy() )
                    master.append( "INDEX " );
                else
                    master.append( "PRIMARY KEY ON " );
        
                break;
            }
            case CAT_FOREIGN_KEY: {
                master.append( "FOREIGN KEY " );
                break;
            }
            case CAT_SECONDARY_INDEX: {
                master.append( "INDEX " );
                break;
            }
            default: { return null; }
        }
        master.append( quoteIdentifier( _objectOwner ) );
        master.append( '.' );
        master.append( quoteIdentifier( _objectName ) );
        // Outside legacy mode a primary key is named through its table alone ("PRIMARY KEY ON
        // owner.table"). Every other form appends the index name.
        if ( _category != CAT_PRIMARY_KEY || _database.isLegacy() ) {
            master.append( '.' );
            master.append( quoteIdentifier( _indexName ) );
        }
        master.append( " IS " );
        if ( _comment != null && _comment.length() > 0 ) {
            master.append( quoteString( _comment ) );
        } else {
            master.append( "NULL" );
        }
        
        return master.toString();
    }
    
    private boolean _executeRenameIndex( boolean diff ) throws SAException
    {
        String sql = _getRenameIndexStatement( diff );
        if ( sql == null ) return false;
        
        execute( sql );
        // Advancing the cache only in diff mode means a repeated doModify does not issue the
        // rename again, and cancelModify keeps the name that was applied.
        if ( diff ) _indexNameCache = _indexName;
        return true;
    }

    private String _getRenameIndexStatement( boolean diff )
    {
        // Rename is skipped for a legacy primary key. On create it is also skipped when constraint
        // names are unsupported, unless the index is a plain secondary index.
        if ( _database.isLegacy() && _category == CAT_PRIMARY_KEY ) {
            return null;  // cannot rename primary key in legacy mode
        } else if ( ( !diff ) && !_database.areNamedConstraintsAvailable() && _category != CAT_SECONDARY_INDEX ) {
            // on creation, do not attempt to rename if constraint name is not
            // supported in the database, and if the index is not an individual index
            return null;
        } else if ( ( !diff && ( _indexName == null || _indexName.length() == 0 || _indexName.equals( _constraintName ) ))
                     || ( diff && SQLAnyUtils.equals( _indexName, _indexNameCache ) ) )
        {
            // Create skips when no index name was given, or when it equals the constraint name the
            // object was added under. Modify skips when the name has not changed since beginModify
            // or since the last applied rename.
            return null;
        }
        
        StringBuilder master = new StringBuilder( 128 );
        
        master.append( "ALTER " );
        switch ( _category ) {
            case CAT_PRIMARY_KEY: {
                if ( _database.isLegacy() )
                    master.append( "INDEX " );
                else
                    master.append( "PRIMARY KEY" );
        
                break;
            }
            case CAT_FOREIGN_KEY: {
                master.append( "FOREIGN KEY " );
                break;
            }
            case CAT_SECONDARY_INDEX: {
                master.append( "INDEX " );
                break;
            }
            default: { return null; }
        }
        // Old name to rename from. On create this is _constraintName, the name used by the ADD
        // statement. On modify it is the cached name the database still holds.
        if ( _category != CAT_PRIMARY_KEY || _database.isLegacy() ) {
            if ( !diff ) {
                master.append( quoteIdentifier( _constraintName ) );
            } else {
                master.append( quoteIdentifier( _indexNameCache ) );
            }
        }
        master.append( " ON " );
        master.append( quoteIdentifier( _objectOwner ) );
        master.append( '.' );
        master.append( quoteIdentifier( _objectName ) );
        master.append( " RENAME TO " );
        master.append( quoteIdentifier( _indexName ) );
        
        return master.toString();
    }
    
    private boolean _executeRenameConstraint() throws SAException
    {
        // Without named-constraint support no statement is issued. In that case load copies the
        // index name into _constraintName for constraint types.
        if ( !_database.areNamedConstraintsAvailable() ) {
            return false;
        } else if ( SQLAnyUtils.equals( _constraintName, _constraintNameCache ) ) {
            return false;
        }
        
        StringBuilder master = new StringBuilder( 128 );
        
        master.append( "ALTER TABLE " );
        master.append( quoteIdentifier( _objectOwner ) );
        master.append( '.' );
        master.append( quoteIdentifier( _objectName ) );
        master.append( " RENAME CONSTRAINT " );
        // Renames from the cached name, which is what the database holds until this statement
        // runs. The cache is then advanced so the rename is not repeated.
        master.append( quoteIdentifier( _constraintNameCache ) );
        master.append( " TO " );
        master.append( quoteIdentifier( _constraintName ) );
        
        execute( master.toString() );
        _constraintNameCache = _constraintName;
        return true;
    }
    
    private boolean _executeChangeClustered() throws SAException
    {
        // Nothing is issued when the flag is unchanged. An unknown category below also leaves the
        // cache behind and returns false.
        if ( _isClustered == _isClusteredCache ) return false;
        
        StringBuilder master = new StringBuilder( 128 );
        
        master.append( "ALTER " );
        switch ( _category ) {
            case CAT_PRIMARY_KEY: {
                master.append( "PRIMARY KEY" );
                break;
            }
            case CAT_FOREIGN_KEY: {
                master.append( "FOREIGN KEY " );
                master.append( quoteIdentifier( _indexName ) );
                break;
            }
            case CAT_SECONDARY_INDEX: {
                master.append( "INDEX " );
                master.append( quoteIdentifier( _indexName ) );
                break;
            }
            default: { return false; }
        }
        master.append( " ON " );
        master.append( quoteIdentifier( _objectOwner ) );
        master.append( '.' );
        master.append( quoteIdentifier( _objectName ) );
        master.append(  ( ( _isClustered ) ? " CLUSTERED" : " NONCLUSTERED" ) );
        
        execute( master.toString() );
        // Cache advanced only after the statement succeeds. If execute throws, the next doModify
        // tries again.
        _isClusteredCache = _isClustered;
        return true;
    }
    
    private boolean _executeRebuildIndex() throws SAException
    {
        StringBuilder master = new StringBuilder( 128 );
        
        master.append( "ALTER " );
        switch ( _category ) {
            case CAT_PRIMARY_KEY: {
                master.append( "PRIMARY KEY" );
                break;
            }
            case CAT_FOREIGN_KEY: {
                master.append( "FOREIGN KEY " );
                master.append( quoteIdentifier( _indexName ) );
                break;
            }
            case CAT_SECONDARY_INDEX: {
                master.append( "INDEX " );
                master.append( quoteIdentifier( _indexName ) );
                break;
            }
            default: { return false; }
        }
        master.append( " ON " );
        master.append( quoteIdentifier( _objectOwner ) );
        master.append( '.' );
        master.append( quoteIdentifier( _objectName ) );
        master.append( " REBUILD" );
        
        execute( master.toString() );
        return true;
    }

    
    private void _executeValidateIndex() throws SAException
    {
        // Legacy: VALIDATE INDEX [owner.]table-name.index-name
        // Otherwise:
        //     VALIDATE INDEX index-name ON [owner.]table-name
        //     VALIDATE FOREIGN KEY role-name ON [owner.]table-name
        //     VALIDATE PRIMARY KEY ON [owner.]table-name
        
        StringBuilder master = new StringBuilder( 128 );
        
        master.append( "VALIDATE " );
        if ( _database.isLegacy() ) {
            master.append( "INDEX " );
            
            master.append( quoteIdentifier( _objectOwner ) );
            master.append( '.' );
            master.append( quoteIdentifier( _objectName ) );
            master.append( '.' );
            // A legacy primary key is validated through an index named after its own table, giving
            // owner.table.table.
            master.append( quoteIdentifier( ( ( _category == CAT_PRIMARY_KEY ) ? _objectName : _indexName ) ) );
        } else {
            switch ( _category ) {
                case CAT_PRIMARY_KEY: {
                    master.append( "PRIMARY KEY" );
                    break;
                }
                case CAT_FOREIGN_KEY: {
                    master.append( "FOREIGN KEY " );
                    master.append( quoteIdentifier( _indexName ) );
                    break;
                }
                case CAT_SECONDARY_INDEX: {
                    master.append( "INDEX " );
                    master.append( quoteIdentifier( _indexName ) );
                    break;
                }
                // Unknown category: no statement is issued.
                default: { return; }
            }
            master.append( " ON " );
            master.append( quoteIdentifier( _objectOwner ) );
            master.append( '.' );
            master.append( quoteIdentifier( _objectName ) );
        }
        
        execute( master.toString() );
    }
    
    private void _executeDropPrimaryKey() throws SAException
    {
        StringBuilder master = new StringBuilder( 128 );
        
        master.append( "ALTER TABLE " );
        master.append( quoteIdentifier( _objectOwner ) );
        master.append( '.' );
        master.append( quoteIdentifier( _objectName ) );
        master.append( " DROP PRIMARY KEY" );
        
        execute( master.toString() );
    }
    
    private void _executeDropForeignKey( boolean diff ) throws SAException
    {
        StringBuilder master = new StringBuilder( 128 );
        
        master.append( "ALTER TABLE " );
        master.append( quoteIdentifier( _objectOwner ) );
        master.append( '.' );
        master.append( quoteIdentifier( _objectName ) );
        
        master.append( " DROP FOREIGN KEY " );
        // diff is true only on the recreate path, where the database still holds the name cached
        // at beginModify.
        master.append( quoteIdentifier( ( ( diff ) ? _indexNameCache: _indexName ) ) );
        
        execute( master.toString() );
    }
    
    private void _executeDropUniqueConstraint() throws SAException
    {
        StringBuilder master = new StringBuilder( 128 );
        
        master.append( "ALTER TABLE " );
        master.append( quoteIdentifier( _objectOwner ) );
        master.append( '.' );
        master.append( quoteIdentifier( _objectName ) );
        
        // The unique constraint is dropped by its column list in index order, without directions.
        // No name is used.
        master.append( " DROP UNIQUE ( " );
        master.append( _getColumnListSQL( false ) );
        master.append( " )" );
        
        execute( master.toString() );
    }
    
    private void _executeDropIndex() throws SAException
    {
        StringBuilder master = new StringBuilder( 128 );
        
        // The index is addressed as owner.table.index in every mode.
        master.append( "DROP INDEX " );
        master.append( quoteIdentifier( _objectOwner ) );
        master.append( '.' );
        master.append( quoteIdentifier( _objectName ) );
        master.append( '.' );
        master.append( quoteIdentifier( _indexName ) );
        
        execute( master.toString() );
    }
    
    
    
}
