package com.sybase.asa;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * This class represents a unique constraint.
 * 
 * @see UniqueConstraintSet
 */
public class UniqueConstraint extends DatabaseObject
{
   /**
    * Statement for a query of columns of an index.
    */
   private static final String SQL_SELECT_COLUMNS 
      = "SELECT C.column_name FROM SYS.SYSIXCOL X JOIN SYS.SYSCOLUMN C"
         + " ON C.table_id = X.table_id AND C.column_id = X.column_id"
         + " JOIN SYS.SYSINDEX I ON I.table_id = X.table_id"
         + " AND I.index_id = X.index_id JOIN SYS.SYSTABLE T"
         + " ON T.table_id = I.table_id JOIN SYS.SYSUSERPERMS U"
         + " ON U.user_id = T.creator"
         + " WHERE U.user_name = '{0}' AND T.table_name = '{1}'"
         + " AND I.index_name = '{2}'"
         + " ORDER BY X.sequence";

   /**
    * Table for which the unique constraint is defined.
    */
   private Table _table;

   //------------------------------------------------------------
   // Unique identifier.
   //------------------------------------------------------------

   /**
    * Identifier.
    */
   private long _id;

   /**
    * Name.
    */
   private String _name;

   /**
    * Display list of columns (for informative purpose).
    */
   private String _displayColumnList;

   //------------------------------------------------------------
   // Properties.
   //------------------------------------------------------------

   /**
    * True if clustered, false otherwise.
    */
   private boolean _isClustered;

   /**
    * Hash size. Can only be set before the constraint is loaded.
    */
   private short _hashSize;

   /**
    * True if compressed B trees, false otherwise.
    */
   private boolean _isCompressedBTree;

   //------------------------------------------------------------
   // Lists of items.
   //------------------------------------------------------------

   /**
    * Column names.
    */
   private ArrayList _columnNames;

   //------------------------------------------------------------
   // Load flags.
   //------------------------------------------------------------

   /**
    * Are columns names loaded?
    */
   private boolean _areColumnNamesLoaded;

   //------------------------------------------------------------
   // Cache.
   //------------------------------------------------------------

   /**
    * Name.
    */
   private String _nameCache;

   /**
    * True if clustered, false otherwise.
    */
   private boolean _isClusteredCache;

   //------------------------------------------------------------
   // Constructor.
   //------------------------------------------------------------

   /**
    * Constructor. Used for properly setting a unique constraint
    * newly created.
    *
    * @param database   Non-null.
    * @param table      Non-null object containing the unique constraint.
    */
   public UniqueConstraint( Database database, Table table ) {
      super(database);
      // The table's owner and name appear in every statement this object builds.
      _table = table;
   }

   //------------------------------------------------------------
   // Helpers.
   //------------------------------------------------------------

   /**
    * Returns table for which the unique constraint is defined.
    *
    * @return Non-null table.
    */
   public Table getTable() {
      return _table;
   }

   //------------------------------------------------------------
   // Accessors.
   //------------------------------------------------------------

   /**
    * Returns identifier.
    * 
    * @return Identifier, or 0 if not loaded.
    */
   public long getId() 
   {
      // Before load the identifier reads as 0.
      if (!_isLoaded) return 0;
      return _id;
   }

   /**
    * Returns name.
    *
    * @return Possibly null.
    */
   public String getName() {
      return _name;
   }

   /**
    * Sets name.
    *
    * @param name Nullable.
    */
   public void setName( String name ) {
      _name = name;
   }

   /**
    * Returns display list of columns for informative purpose.
    *
    * @return Possibly null.
    */
   public String getDisplayColumnList() {
      // These values come only from the catalog row, so before load they read as null (here) and
      // false (isCompressedBTree).
      if (!_isLoaded) return null;
      return _displayColumnList;
   }

   /**
    * Indicates whether the index is clustered.
    *
    * @return True if clustered, false otherwise.
    */
   public boolean isClustered() {
      return _isClustered;
   }

   /**
    * Sets property clustered.
    *
    * @param clustered   True if clustered, false otherwise.
    */
   public void setClustered( boolean clustered ) {
      _isClustered = clustered;
   }

   /**
    * Returns hash size.
    *
    * @return Hash size.
    */
   public short getHashSize() {
      return _hashSize;
   }

   /**
    * Sets hash size. Does nothing if already loaded.
    *
    * @param hashSize Hash size.
    */
   public void setHashSize( short hashSize ) 
   {
      // The hash size is used only in the ADD statement, so a change after load could never reach
      // the database.
      if (_isLoaded) return;
      _hashSize = hashSize;
   }

    /**
    * Indicates whether the compressed B trees are set.
    *
    * @return True if compressed B trees, false otherwise.
    */
   public boolean isCompressedBTree() {
      if (!_isLoaded) return false;
      return _isCompressedBTree;
   }

   /**
    * Returns column names in order of appearance in key.
    *
    * @return Ordered list of column names.
    *
    * @throws SAException
    */
   public ArrayList getColumnNames() throws SAException 
   {
      // Load on demand.
      if (_isLoaded && !_areColumnNamesLoaded) _loadColumnNames();
      // After load, column names are queried once per load. Before load, this returns whatever
      // setColumnNames stored, possibly null.
      return _columnNames;
   }

   /**
    * Sets column names of key. Does nothing if already loaded.
    *
    * @param names Ordered non-null list of non-null column names.
    */
   public void setColumnNames( ArrayList names ) 
   {
      if (_isLoaded) return;
      _columnNames = names;
   }

   //------------------------------------------------------------
   // Implementation of abstract methods.
   //------------------------------------------------------------

   /**
    * Launches the execution of a validate index statement in the database.
    *
    * @throws SAException
    */
   public void validate() throws SAException 
   {
      _executeValidateIndex();
   }

   /**
    * @see DatabaseObject#load
    */
   public void load() throws SAException
   {
      SQLQuery query = createQuery();

      try {
         // The constraint is found by owner, table and _name, so _name must hold the index's
         // actual name.
         query.open( UniqueConstraintSet.getQueryStatement( _database, 
            _table.getOwner(), _table.getName(), _name ) );
         query.next();

         load( query );

      } finally {
         query.close();
      }
   }

   /**
    * Loads from a database query.
    *
    * @param query Non-null open query, positioned on a row.
    * @see UniqueConstraintSet
    * @throws SAException
    */
   public void load( SQLQuery query ) throws SAException 
   {
      _id = query.getLong(1);
      _name = query.getString(2);
      _displayColumnList = query.getString(3);
      _isClustered = query.isYes(4);

      // Low byte holds the hash size; bit 0x2000 flags compressed B trees.
      short properties = query.getShort(5);
      // For example, properties 0x2028 give hash size 0x28 = 40 with compressed B trees, and
      // 0x0010 gives 16 without.
      _hashSize = (short)(properties & 0x00FF);
      _isCompressedBTree = (properties & 0x2000) > 0;

      _isLoaded = true;
      // This forces the column names to be queried again on the next getColumnNames().
      _areColumnNamesLoaded = false;
   }

   /**
    * @see DatabaseObject#create
    */
   public void create() throws SAException 
   {
      _executeAddUniqueConstraint();

      // Default name.
      if (_name == null || _name.length() == 0) _name = _buildDefaultName();

      // When no name was given, _name is first set to the derived default so that load(), which
      // looks the constraint up by name, can find it.
      load();
   }

   /**
    * @see DatabaseObject#beginModify
    */
   public void beginModify() 
   {
      // Backup so that cancel operation can reset.
      _nameCache = _name;
      _isClusteredCache = _isClustered;
   }

   /**
    * @see DatabaseObject#doModify
    */
   public boolean doModify() throws SAException 
   {
      // Process modifications.
      if (!_executeRenameIndex() 
            & !_executeChangeClustered()) return false;

      // Reload to be in sync. with database.
      load();

      // doModify joins the two results with &, not &&, so the clustered change runs even after a
      // rename. It returns false only when neither statement ran.
      return true;
   }

   /**
    * @see DatabaseObject#cancelModify
    */
   public void cancelModify() 
   {
      // Restore initial values.
      _name = _nameCache;
      _isClustered = _isClusteredCache;
   }

   /**
    * @see DatabaseObject#delete
    */
   public void delete() throws SAException 
   {
      _executeDropUniqueConstraint();
   }

   /**
    * @see DatabaseObject#duplicate
    */
   public DatabaseObject duplicate() throws SAException 
   {
      // Copying is not supported; callers always get null.
      return null;
   }

   /**
    * @see DatabaseObject#getScript
    */
   public String getScript() throws SAException {

      // Build complete script, adding one statement to the base script.
      return ASAUtils.buildScript( new String[]{
         _getAddUniqueConstraintStatement()
      });
   }

   //------------------------------------------------------------
   // Loading items on demand.
   //------------------------------------------------------------

   // Request database to load column names.
   private void _loadColumnNames() throws SAException 
   {
      SQLQuery query = createQuery();

      // The list is replaced rather than appended to. If the query fails, the flag stays false and
      // the next getColumnNames() queries again.
      _columnNames = new ArrayList();

      String getColumns = new MessageText( SQL_SELECT_COLUMNS, 
         prepareString( _table.getOwner() ), prepareString( _table.getName() ), 
         prepareString( _name ) ).toString();

      try {
         // Rows are ordered by X.sequence, so the list follows key order.
         query.open( getColumns );

         while (query.next()) {

            String columnName = query.getString(1);

            _columnNames.add( columnName );
         }

      } finally {
         query.close();
      }

      // Set true in order to avoid reloading until the next load.
      _areColumnNamesLoaded = true;
   }

   //------------------------------                                               
   // Script generation.                                                           
   //------------------------------                                               

   // Execute ALTER TABLE <table name> ADD CONSTRAINT UNIQUE statement.
   private void _executeAddUniqueConstraint() throws SAException 
   {
      execute( _getAddUniqueConstraintStatement() );
   }

   // Get ALTER TABLE <table name> ADD CONSTRAINT UNIQUE statement.
   private String _getAddUniqueConstraintStatement() throws SAException 
   {
      StringBuffer buffer = new StringBuffer(128);

      // Before load this is the list given to setColumnNames; after load it comes from the
      // catalog.
      ArrayList columns = getColumnNames();

      buffer.append( "ALTER TABLE " );
      buffer.append( quoteIdentifier( _table.getOwner() ) );
      buffer.append( '.' );
      buffer.append( quoteIdentifier( _table.getName() ) );
      buffer.append( " ADD" );

      // Name may not be specified.
      if (_name != null && _name.length() > 0) {
         buffer.append( " CONSTRAINT " );
         buffer.append( quoteIdentifier( _name ) );
      }

      buffer.append( " UNIQUE " );

      if (_isClustered) buffer.append( "CLUSTERED " );

      buffer.append( "( " );
      buffer.append( ASAUtils.buildSQLIdentifierList( columns ) );
      buffer.append( " )" );

      // Hash size may not be supported by server.
      if (_database.getServer().isWithHashSizeClauseSupported()) {
         buffer.append( " WITH HASH SIZE " );
         buffer.append( String.valueOf( _hashSize ) );
      }

      // The result has the shape ALTER TABLE owner.table ADD [CONSTRAINT name] UNIQUE [CLUSTERED]
      // ( columns ) [WITH HASH SIZE n]. Unless set or loaded, n is 0.
      return buffer.toString();
   }

   // Build default name. Does not check in database if object already exists.
   private String _buildDefaultName() 
   { 
      StringBuffer buffer = new StringBuffer(64);

      buffer.append( _table.getName() );
      buffer.append( " UNIQUE (" );

      // The name is built only from the table name and the column list. No check is made that it
      // is free.
      buffer.append( ASAUtils.buildStringList( _columnNames, ",", '\0', '\0', 
         false, false ) );
      buffer.append( ")" );
      
      return buffer.toString();
   }

   //------------------------------                                               
   // Modification generation.                                                     
   //------------------------------ 

   // Executes ALTER INDEX RENAME statement. Does not execute if no change has 
   // occured. Returns true if renaming was executed.
   private boolean _executeRenameIndex() throws SAException 
   {
      // No change.
      if (ASAUtils.equals( _name, _nameCache )) return false;

      // ALTER INDEX <index name> ON <table name> RENAME TO <new index name>
      StringBuffer buffer = new StringBuffer(128);
      // The old name comes from the cache because the index still carries it in the database.
      buffer.append( "ALTER INDEX " ).append( quoteIdentifier( _nameCache ) );
      buffer.append( " ON " ).append( quoteIdentifier( _table.getOwner() ) );
      buffer.append( '.' ).append( quoteIdentifier( _table.getName() ) );
      buffer.append( " RENAME TO " ).append( quoteIdentifier( _name ) );

      execute( buffer.toString() );

      _nameCache = _name;
      // Updating the cache keeps a later doModify from renaming again.
      return true;
   }

   // Executes ALTER INDEX CLUSTERED/NONCLUSTERED statement. Does not execute if 
   // no change has occured. Returns true if clustered/nonclustered was executed.
   private boolean _executeChangeClustered() throws SAException 
   {
      // No change.
      if (_isClustered == _isClusteredCache) return false;

      // ALTER INDEX <index name> ON <table name> CLUSTERED/NONCLUSTERED
      StringBuffer buffer = new StringBuffer(128);
      // _name is already the index's current name, because doModify runs the rename before this
      // step.
      buffer.append( "ALTER INDEX " ).append( quoteIdentifier( _name ) );
      buffer.append( " ON " ).append( quoteIdentifier( _table.getOwner() ) );
      buffer.append( '.' ).append( quoteIdentifier( _table.getName() ) );
      buffer.append( _isClustered ? " CLUSTERED" : " NONCLUSTERED" );

      execute( buffer.toString() );

      // Set cache to provide a reference to compare for future modifications.
      _isClusteredCache = _isClustered;

      return true;
   }

   // Execute VALIDATE INDEX statement.
   private void _executeValidateIndex() throws SAException 
   {
      // VALIDATE INDEX owner.table.index 
      StringBuffer sb = new StringBuffer(128);
      sb.append( "VALIDATE INDEX " );
      sb.append( quoteIdentifier( _table.getOwner() ) );
      sb.append( '.' );
      sb.append( quoteIdentifier( _table.getName() ) );
      sb.append( '.' );
      sb.append( quoteIdentifier( _name ) );

      execute( sb.toString() );
   }

   // Execute ALTER TABLE DROP UNIQUE (<column list>) statement. Does not verify
   // that unique constraint exists.
   private void _executeDropUniqueConstraint() throws SAException 
   {
      final StringBuffer buffer = new StringBuffer(128);

      // The drop identifies the constraint by its column list, not its name. On a loaded object,
      // the list is queried from the catalog if needed.
      ArrayList columns = getColumnNames();

      buffer.append( "ALTER TABLE " );
      buffer.append( quoteIdentifier( _table.getOwner() ) );
      buffer.append( '.' );
      buffer.append( quoteIdentifier( _table.getName() ) );
      buffer.append( " DROP UNIQUE ( " );
      buffer.append( ASAUtils.buildSQLIdentifierList( columns ) );
      buffer.append( " )" );

      execute( buffer.toString() );
   }
}
