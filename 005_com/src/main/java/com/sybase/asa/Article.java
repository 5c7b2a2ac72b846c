package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.util.ArrayList;

/**
 * Describes an Article in a SQL Anywhere Publication.
 */
public class Article extends DatabaseObject {
    /**
     * Column names of the article, for non-legacy databases.
     * @see #_loadColumnNames()
     */
    private static final String SQL_SELECT_COLUMN_NAMES =
            "SELECT C.column_name " +
            "FROM SYS.SYSTABCOL C " +
            "JOIN SYS.SYSARTICLECOL R ON R.table_id = C.table_id AND R.column_id = C.column_id " +
            "JOIN SYS.SYSARTICLE A ON A.publication_id = R.publication_id AND A.table_id = R.table_id " +
            "JOIN SYS.SYSPUBLICATION P ON P.publication_id = A.publication_id " +
            "JOIN SYS.SYSUSER UP ON UP.user_id = P.creator " +
            "JOIN SYS.SYSTAB T ON T.table_id = A.table_id " +
            "JOIN SYS.SYSUSER UT ON UT.user_id = T.creator " +
            "WHERE UP.user_name = '{0}' AND P.publication_name = '{1}' AND UT.user_name = '{2}' AND T.table_name = '{3}' " +
            "ORDER BY C.column_id";

    /**
     * Column names of the article, for legacy databases.
     * @see #_loadColumnNames()
     */
    private static final String SQL_LEGACY_SELECT_COLUMN_NAMES =
            "SELECT C.column_name " +
            "FROM SYS.SYSCOLUMN C " +
            "JOIN SYS.SYSARTICLECOL R ON R.table_id = C.table_id AND R.column_id = C.column_id " +
            "JOIN SYS.SYSARTICLE A ON A.publication_id = R.publication_id AND A.table_id = R.table_id " +
            "JOIN SYS.SYSPUBLICATION P ON P.publication_id = A.publication_id " +
            "JOIN SYS.SYSUSERPERMS UP ON UP.user_id = P.creator " +
            "JOIN SYS.SYSTABLE T ON T.table_id = A.table_id " +
            "JOIN SYS.SYSUSERPERMS UT ON UT.user_id = T.creator " +
            "WHERE UP.user_name = '{0}' AND P.publication_name = '{1}' AND UT.user_name = '{2}' AND T.table_name = '{3}' " +
            "ORDER BY C.column_id";

    /**
     * Display column list used when the catalog gives none.
     */
    private static final String STR_ASTERISK = "*";
    
    /** Owning publication. */
    private Publication _publication;

    private long            _tableId;
    private String          _tableName;
    private String          _tableOwner;
    private String          _displayColumnList;
    private String          _whereClause;
    private String          _subscribeByRestriction;
    private String          _insertProcedureName;
    private String          _insertProcedureOwner;
    private String          _updateProcedureName;
    private String          _updateProcedureOwner;
    private String          _deleteProcedureName;
    private String          _deleteProcedureOwner;

    /** @see #getColumnNames() */
    private ArrayList<String>     _columnNames;
    /** @see #getColumnNames() */
    private boolean         _areColumnNamesLoaded;

    // values saved by beginModify() and restored by cancelModify():
    private String          _whereClauseCache;
    private String          _subscribeByRestrictionCache;
    private String          _insertProcedureNameCache;
    private String          _insertProcedureOwnerCache;
    private String          _updateProcedureNameCache;
    private String          _updateProcedureOwnerCache;
    private String          _deleteProcedureNameCache;
    private String          _deleteProcedureOwnerCache;
    private ArrayList<String>     _columnNamesCache;

    /**
     * Construct an instance with the given publication.
     *
     * @param publication owning Publication of this Article
     */
    public Article( Database database, Publication publication ) {
        super( database );
        _publication = publication;
    }

    /**
     * Get the owning Publication.
     *
     * @return owning Publication
     */
    public Publication getPublication() {
        return _publication;
    }

    /**
     * Set the owning Publication.
     * <p>
     * An Article cannot be attached to a new Publication once loaded.
     *
     * @param publication owning Publication to set
     */
    public void setPublication( Publication publication ) {
        // Once loaded, the publication and table identify this article for load, alter and drop,
        // so these setters are ignored.
        if (_isLoaded) return;
        _publication = publication;
    }

    public long getTableId() {
        // Returns 0 until the article is loaded.
        if (!_isLoaded) return 0;
        return _tableId;
    }

    public String getTableName() {
        return _tableName;
    }

    public void setTableName( String name ) {
        if (_isLoaded) return;
        _tableName = name;
    }

    public String getTableOwner() {
        return _tableOwner;
    }

    public void setTableOwner( String owner ) {
        if (_isLoaded) return;
        _tableOwner = owner;
    }

    public String getDisplayColumnList() {
        // Returns null until the article is loaded.
        if (!_isLoaded) return null;
        return _displayColumnList;
    }

    public String getWhereClause() {
        return _whereClause;
    }

    public void setWhereClause( String clause ) {
        _whereClause = clause;
    }

    public String getSubscribeByRestriction() {
        return _subscribeByRestriction;
    }

    public void setSubscribeByRestriction( String restriction ) {
        _subscribeByRestriction = restriction;
    }

    public String getInsertProcedureName() {
        return _insertProcedureName;
    }

    public void setInsertProcedureName( String name ) {
        _insertProcedureName = name;
    }

    public String getInsertProcedureOwner() {
        return _insertProcedureOwner;
    }

    public void setInsertProcedureOwner( String owner ) {
        _insertProcedureOwner = owner;
    }

    public String getUpdateProcedureName() {
        return _updateProcedureName;
    }

    public void setUpdateProcedureName( String name ) {
        _updateProcedureName = name;
    }

    public String getUpdateProcedureOwner() {
        return _updateProcedureOwner;
    }

    public void setUpdateProcedureOwner( String owner ) {
        _updateProcedureOwner = owner;
    }

    public String getDeleteProcedureName() {
        return _deleteProcedureName;
    }

    public void setDeleteProcedureName( String name ) {
        _deleteProcedureName = name;
    }

    public String getDeleteProcedureOwner() {
        return _deleteProcedureOwner;
    }

    public void setDeleteProcedureOwner( String owner ) {
        _deleteProcedureOwner = owner;
    }

    /**
     * Get the list of column names.
     *
     * @return List of column names
     *
     * @throws SAException on any error
     */
    public ArrayList<String> getColumnNames() throws SAException {
        // The catalog is read once per load. On a loaded article, that first read replaces any
        // list given to setColumnNames. Before load, this returns whatever was set, possibly null.
        if (_isLoaded && !_areColumnNamesLoaded) _loadColumnNames();
        return _columnNames;
    }

    public void setColumnNames( ArrayList<String> names ) {
        _columnNames = names;
    }

    /**
     * Construct the SQL subfragment which defines this article.  The SQL will look something like:
     * <p>
     * <pre>
     * &lt;TableOwner&gt;.&lt;TableName&gt; [ ( &lt;ColumnNames/> ) ]
     *     [ WHERE &lt;WhereClause/> ] [ SUBSCRIBE BY &lt;SubscribeByRestriction/&gt; ]
     * </pre>
     *
     * @param merges True to use the column names as currently set and single-line formatting
     *               False to load the column names if needed and insert formatting whitespace
     *
     * @return Generated SQL fragment
     *
     * @throws SAException on any error
     */
    public String getArticleSQL( boolean merges ) throws SAException {
        StringBuilder sb = new StringBuilder( 128 );
        boolean hasScriptedUploads = false;
        ArrayList<String> cols;

        // With merges, the list is used exactly as set, with no catalog lookup, so the edited list
        // reaches the ALTER statement.
        if (merges)
            cols = _columnNames;
        else
            cols = getColumnNames();

        // Quote the table owner and name, and add the optional column list.
        sb.append( quoteIdentifier( _tableOwner ));
        sb.append( '.' );
        sb.append( quoteIdentifier( _tableName ));
        // A null or empty list omits the parentheses, so the article covers the whole table.
        if (cols != null && cols.size() > 0) {
            sb.append( " ( " );
            sb.append( SQLAnyUtils.buildSQLIdentifierList( cols ));
            sb.append( " )" );
        }

        // Add publication type specific clauses.
        switch (_publication.getSyncType()) {
        case 0:
            if (_whereClause != null && _whereClause.length() > 0) {
                sb.append( " WHERE " );
                sb.append( _whereClause );
            }
            if (_subscribeByRestriction != null && _subscribeByRestriction.length() > 0) {
                sb.append( " SUBSCRIBE BY " );
                sb.append( _subscribeByRestriction );
            }
            break;
        case 1:
            // Append a Scripted Upload clause if any of the procedure owner/name pairs are defined.
            hasScriptedUploads = _appendScriptedUploadClause( sb, hasScriptedUploads, merges,
                    _insertProcedureOwner, _insertProcedureName, "INSERT" );
            hasScriptedUploads = _appendScriptedUploadClause( sb, hasScriptedUploads, merges,
                    _updateProcedureOwner, _updateProcedureName, "UPDATE" );
            hasScriptedUploads = _appendScriptedUploadClause( sb, hasScriptedUploads, merges,
                    _deleteProcedureOwner, _deleteProcedureName, "DELETE" );
            // The parenthesis is closed only if an entry opened it.
            if (hasScriptedUploads)
                sb.append( merges ? " )" : "\n\t)" );
            break;
        }

        return sb.toString();
    }

    /**
     * Appends one PROCEDURE entry only when both owner and name are non-empty. The first entry
     * opens " USING (" and later ones add a comma. Returns whether any entry has been written so
     * far. For example, with merges and only insert (o.i) and delete (o.d) set, the result is "
     * USING ( PROCEDURE o.i FOR UPLOAD INSERT, PROCEDURE o.d FOR UPLOAD DELETE )", with the
     * identifiers quoted.
     */
    private boolean _appendScriptedUploadClause( StringBuilder sb, boolean hasAnyClauses,
            boolean merges, String owner, String name, String opName )
    {
        if (owner != null && owner.length() != 0 && name != null && name.length() != 0) {
            sb.append( hasAnyClauses ? "," : " USING (" );
            sb.append( merges ? " " : "\n\t\t" );
            sb.append( "PROCEDURE " );
            sb.append( quoteIdentifier( owner ));
            sb.append( '.' );
            sb.append( quoteIdentifier( name ));
            sb.append( " FOR UPLOAD " );
            sb.append( opName );
            return true;
        }
        else
            return hasAnyClauses;
    }

    /**
     * Reload this Article's properties from the catalog, identified by its publication and table.
     *
     * @throws SAException on any error
     */
    public void load() throws SAException {
        SQLQuery query = createQuery();

        try {
            query.open( ArticleSet.getQueryStatement( _database, _publication.getOwner(), _publication.getName(),
                    _tableOwner, _tableName ));
            query.next();
            load( query );
        }
        finally {
            query.close();
        }
    }

    /**
     * Load this Article from the given query, which should be a SELECT with the following columns:
     * <p>
     * <b><code>table_id, table_name, table_owner, display_column_list, where, subscribe_by, ins_proc_name, ins_proc_owner, upd_proc_name, upd_proc_owner, del_proc_name, del_proc_owner</code></b>
     *
     * @param query Query whose results are used to load this article
     *
     * @throws SAException on any error
     */
    public void load( SQLQuery query ) throws SAException {
        // These column positions must match the select list order given in this method's
        // description.
        _tableId                 = query.getLong  ( 1 );
        _tableName               = query.getString( 2 );
        _tableOwner              = query.getString( 3 );
        String displayColumnList = query.getString( 4 );
        _whereClause             = query.getString( 5 );
        _subscribeByRestriction  = query.getString( 6 );
        _insertProcedureName     = query.getString( 7 );
        _insertProcedureOwner    = query.getString( 8 );
        _updateProcedureName     = query.getString( 9 );
        _updateProcedureOwner    = query.getString( 10 );
        _deleteProcedureName     = query.getString( 11 );
        _deleteProcedureOwner    = query.getString( 12 );
        
        // A null or blank list is shown as "*".
        if( displayColumnList != null && displayColumnList.trim().length() > 0 )
        {
            _displayColumnList = displayColumnList;
        }
        else
        {
            // no column list means all columns
            _displayColumnList = STR_ASTERISK;
        }

        _isLoaded = true;
        // column names are loaded lazily by getColumnNames()
        _areColumnNamesLoaded = false;
    }

    /**
     * Create a new Article on the server using the identifiers previously set.
     *
     * @throws SAException on any error
     */
    public void create() throws SAException {
        // The article is not loaded yet, so the statement uses the column list as set. load() then
        // reads back what the server stored.
        _executeAddArticle();
        load();
    }

    /**
     * Before making changes, save the editable properties so that they can be restored if the changes are cancelled.
     */
    public void beginModify() {
        // These are reference copies. The column list cache points at the same ArrayList, so
        // editing that list in place also changes the cache and hides the change from
        // _executeAlterArticle. Replace the list through setColumnNames instead.
        _whereClauseCache           = _whereClause;
        _subscribeByRestrictionCache= _subscribeByRestriction;
        _insertProcedureNameCache   = _insertProcedureName;
        _insertProcedureOwnerCache  = _insertProcedureOwner;
        _updateProcedureNameCache   = _updateProcedureName;
        _updateProcedureOwnerCache  = _updateProcedureOwner;
        _deleteProcedureNameCache   = _deleteProcedureName;
        _deleteProcedureOwnerCache  = _deleteProcedureOwner;
        _columnNamesCache           = _columnNames;
    }

    /**
     * Make changes to the article on the server based on the modified properties.
     *
     * @return true if changes were made
     * @see #beginModify()
     *
     * @throws SAException on any error
     */
    public boolean doModify() throws SAException {
        // Nothing changed means nothing was executed and no reload is done.
        if (!_executeAlterArticle()) return false;
        load();

        return true;
    }

    /**
     * Cancel any changes to this article and restore the property values saved at the last beginModify call.
     */
    public void cancelModify() {
        _whereClause            = _whereClauseCache;
        _subscribeByRestriction = _subscribeByRestrictionCache;
        _insertProcedureName    = _insertProcedureNameCache;
        _insertProcedureOwner   = _insertProcedureOwnerCache;
        _updateProcedureName    = _updateProcedureNameCache;
        _updateProcedureOwner   = _updateProcedureOwnerCache;
        _deleteProcedureName    = _deleteProcedureNameCache;
        _deleteProcedureOwner   = _deleteProcedureOwnerCache;
        _columnNames            = _columnNamesCache;
    }

    /**
     * Drop this article from its publication on the server.
     *
     * @throws SAException on any error
     */
    public void delete() throws SAException {
        _executeDropArticle();
    }

    /**
     * The copy is unloaded, so its table setters take effect. Only the fields used by the current
     * sync type are copied. The copy receives the same column list object as this article.
     */
    public Article duplicate() throws SAException {
        Article newArticle = new Article( _database, _publication );
        newArticle.setTableName( _tableName );
        newArticle.setTableOwner( _tableOwner );
        switch (_publication.getSyncType()) {
        case 0:
            newArticle.setWhereClause( _whereClause );
            newArticle.setSubscribeByRestriction( _subscribeByRestriction );
            break;
        case 1:
            newArticle.setInsertProcedureName( _insertProcedureName );
            newArticle.setInsertProcedureOwner( _insertProcedureOwner );
            newArticle.setUpdateProcedureName( _updateProcedureName );
            newArticle.setUpdateProcedureOwner( _updateProcedureOwner );
            newArticle.setDeleteProcedureName( _deleteProcedureName );
            newArticle.setDeleteProcedureOwner( _deleteProcedureOwner );
            break;
        }
        newArticle.setColumnNames( getColumnNames() );
        return newArticle;
    }

    /**
     * Get the SQL script required to create this Article.
     *
     * @return Generated script
     *
     * @throws SAException on any error
     */
    public String getScript() throws SAException {
        // The script form uses the multi-line layout and loads column names if needed.
        return SQLAnyUtils.buildScript( new String[]{ _getAddArticleStatement() } );
    }

    /**
     * Populate _columnNames using the current database connection.
     *
     * @throws SAException on any error
     */
    private void _loadColumnNames() throws SAException {
        SQLQuery query = createQuery();

        // The list is replaced before the query runs. If the query fails, the flag stays false and
        // the next call tries again.
        _columnNames = new ArrayList<String>();

        // The four names are placed inside quoted string literals after prepareString.
        String sql = MessageText.format(
                _database.isLegacy() ? SQL_LEGACY_SELECT_COLUMN_NAMES : SQL_SELECT_COLUMN_NAMES,
                new Object[]{
                prepareString( _publication.getOwner() ),
                prepareString( _publication.getName() ),
                prepareString( _tableOwner ),
                prepareString( _tableName )
                }
            );

        try {
            query.open( sql );
            while (query.next()) {
                String colName = query.getString(1);
                _columnNames.add( colName );
            }
        }
        finally {
            query.close();
        }

        _areColumnNamesLoaded = true;
    }

    /**
     * Convenience routine to add this Article to its Publication on the current database.
     *
     * @throws SAException on any error
     */
    private void _executeAddArticle() throws SAException {
        execute( _getAddArticleStatement() );
    }

    /**
     * Convenience routine to get the ALTER PUBLICATION ... ADD TABLE statement for this Article
     *
     * @return SQL ALTER PUBLICATION ... ADD TABLE statement
     *
     * @throws SAException on any error
     */
    private String _getAddArticleStatement() throws SAException {
        StringBuilder sb = new StringBuilder(128);
        
        sb.append( "ALTER PUBLICATION " );
        sb.append( quoteIdentifier( _publication.getOwner() ));
        sb.append( '.' );
        sb.append( quoteIdentifier( _publication.getName() ));
        sb.append( " ADD TABLE " );
        sb.append( getArticleSQL( false ) );

        return sb.toString();
    }

    /**
     * Convenience routine to alter this Article on the current database if its column names,
     * WHERE clause or SUBSCRIBE BY restriction have changed.
     *
     * @return true if an ALTER PUBLICATION statement was executed
     *
     * @throws SAException on any error
     */
    private boolean _executeAlterArticle() throws SAException {
        // Only the column list, the WHERE clause and the SUBSCRIBE BY restriction are compared.
        // Edits to the upload procedure names or owners alone return false and send nothing to the
        // server.
        if ( SQLAnyUtils.equals( _columnNames, _columnNamesCache ) && SQLAnyUtils.equals( _whereClause, _whereClauseCache ) && SQLAnyUtils.equals( _subscribeByRestriction, _subscribeByRestrictionCache ))
        {
            return false;
        }
        else
        {
            StringBuilder sb = new StringBuilder(128);

            sb.append( "ALTER PUBLICATION " );
            sb.append( quoteIdentifier( _publication.getOwner() ));
            sb.append( '.' );
            sb.append( quoteIdentifier( _publication.getName() ));
            // Legacy databases use MODIFY TABLE; newer ones use ALTER TABLE.
            sb.append( _database.isLegacy() ? " MODIFY TABLE " : " ALTER TABLE " );
            sb.append(getArticleSQL(true));
            execute(sb.toString());

            // The caches are advanced so that a later cancelModify keeps what was just executed.
            // The procedure caches are not advanced.
            _whereClauseCache  = _whereClause;
            _subscribeByRestrictionCache = _subscribeByRestriction;
            _columnNamesCache  = _columnNames;

            return true;
        }
    }

    /**
     * Convenience routine to drop this Article from its Publication on the current database.
     *
     * @throws SAException on any error
     */
    private void _executeDropArticle() throws SAException {
        StringBuilder sb = new StringBuilder(128);

        sb.append( "ALTER PUBLICATION " );
        sb.append( quoteIdentifier( _publication.getOwner() ));
        sb.append( '.' );
        sb.append( quoteIdentifier( _publication.getName() ));
        sb.append( " DROP TABLE " );
        sb.append( quoteIdentifier( _tableOwner ));
        sb.append( '.' );
        sb.append( quoteIdentifier( _tableName ));
        execute(sb.toString());
    }
}
