/*
 * Iterates over procedure-profiling summary rows, building a loaded ProfileSummary for each. The
 * constructor records whether the server supports procedure results as a derived table, and open
 * passes that flag to getQueryStatement. For legacy databases the flag chooses between selecting
 * from the summary SQL with owner filtering and calling the profiling procedure directly. For
 * other databases the summary is always selected and filtered by owner, joined to a baseline
 * temporary table when profiling uses a baseline. hasNext advances the one shared cursor and next
 * loads its current row; both return false or null unless open has run.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;

public class ProfileSummarySet extends DatabaseObjectSet
{
    //
    // QUERY RESULT SET COLUMN ORDINALS
    //

    static final int        RSC_OBJECT_TYPE             = 1;
    /**
     * Column positions, counted from 1, that ProfileSummary.load reads; 9 and 10 exist only in the
     * baseline query.
     */
    static final int        RSC_OBJECT_NAME             = 2;
    static final int        RSC_OBJECT_OWNER            = 3;
    static final int        RSC_TABLE_NAME              = 4;
    static final int        RSC_EXECUTIONS              = 5;
    static final int        RSC_MILLISECS               = 6;
    static final int        RSC_FOREIGN_OWNER           = 7; // System trigger
    static final int        RSC_FOREIGN_NAME            = 8; // System trigger
    static final int        RSC_BASELINE_EXECUTIONS     = 9;
    static final int        RSC_BASELINE_MILLISECS      = 10;
    
    /**
     * {0} receives the database's summary SQL, used as derived table P. The join treats two nulls
     * in table name, foreign table or foreign owner as equal, so a row with no table still finds
     * its baseline row. The left outer join keeps rows that have no baseline at all. Rows are
     * sorted by milliseconds, largest first.
     */
    private static final String SQL_SELECT_SA_PROCEDURE_PROFILE_SUMMARY_WITH_BASELINE =
        "SELECT P.*, B.executions, B.millisecs FROM {0} P " +
        "LEFT OUTER JOIN #sa_procedure_profile_summary_baseline B ON " +
        "P.object_type = B.object_type AND " +
        "P.object_name = B.object_name AND " +
        "P.owner_name = B.owner_name AND " +
        "(P.table_name = B.table_name OR (P.table_name IS NULL AND B.table_name IS NULL)) AND " +
        "(P.foreign_table = B.foreign_table OR (P.foreign_table IS NULL AND B.foreign_table IS NULL)) AND " +
        "(P.foreign_owner = B.foreign_owner OR (P.foreign_owner IS NULL AND B.foreign_owner IS NULL)) " +
        "JOIN SYS.SYSUSER U ON U.user_name = P.owner_name " +
        "WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list) ORDER BY P.millisecs DESC";
    
    /**
     * Same owner filter and ordering as the baseline query, without columns 9 and 10.
     */
    private static final String SQL_SELECT_SA_PROCEDURE_PROFILE_SUMMARY =
        "SELECT P.* FROM {0} P " +
        "JOIN SYS.SYSUSER U ON U.user_name = P.owner_name " +
        "WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list) ORDER BY P.millisecs DESC"; // No baseline
    
    /**
     * The legacy owner filter joins SYSUSERPERMS in place of SYSUSER.
     */
    private static final String SQL_LEGACY_SELECT_SA_PROCEDURE_PROFILE_SUMMARY =
        "SELECT P.* FROM {0} P " +
        "JOIN SYS.SYSUSERPERMS U ON U.user_name = P.owner_name " +
        "WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list) ORDER BY P.millisecs DESC"; // No baseline
    
    /**
     * Ordering is passed through the p_ordering argument rather than ORDER BY, and no owner filter
     * applies on this path.
     */
    private static final String SQL_LEGACY_CALL_SA_PROCEDURE_PROFILE_SUMMARY =
        "CALL dbo.sa_procedure_profile_summary( p_ordering = 'm' )";
    
    // Legacy databases that cannot filter by owner call the profiling
    // procedure directly; otherwise the summary is selected as a derived
    // table and filtered by owner.
    
    public static String getQueryStatement(
        Database database,
        boolean filterByOwner )
    {
    	if ( database.isLegacy() )
    	{
    		if ( filterByOwner )
    		{
                return( MessageText.format( SQL_LEGACY_SELECT_SA_PROCEDURE_PROFILE_SUMMARY,
                                            new Object[] { database.getProcedureProfilingSummarySQL() } ) );
    		}
    		else
    		{
                return( SQL_LEGACY_CALL_SA_PROCEDURE_PROFILE_SUMMARY );
    		}
    	}
    	else
    	{
    	    // For non-legacy databases filterByOwner is ignored: both branches filter by owner and
    	    // differ only in the baseline join.
    	    if ( database.isProfilingWithBaseline() )
    	    {
                return( MessageText.format( SQL_SELECT_SA_PROCEDURE_PROFILE_SUMMARY_WITH_BASELINE,
                                            new Object[] { database.getProcedureProfilingSummarySQL() } ) );
    	    }
    	    else
    	    {
    	        return( MessageText.format( SQL_SELECT_SA_PROCEDURE_PROFILE_SUMMARY,
                                            new Object[] { database.getProcedureProfilingSummarySQL() } ) );
    	    }
    	}
    }
    
    /**
     * Set once in the constructor from a server capability; it changes the query only for legacy
     * databases.
     */
    private boolean         _isFilteredByOwner;
    
    public ProfileSummarySet( Database database )
    {
        super( database );
        
        // The capability is read when the set is constructed, not when it is opened.
        _isFilteredByOwner = database.getServer().isProcedureResultsAsDerivedTableSupported();
    }
    
    
    public boolean isFilteredByOwner()
    {
        return( _isFilteredByOwner );
    }
    
    
    public void open() throws SAException
    {
        _query.open( getQueryStatement( _database, _isFilteredByOwner ) );
        
        _isOpened = true;
    }

    public void close() throws SAException
    {
        // Only an opened query is closed, so repeated close calls are ignored.
        if ( _isOpened ) _query.close();
        
        _isOpened = false;
    }

    public boolean hasNext() throws SAException
    {
        if ( !_isOpened ) return( false );
        
        // Moves the cursor to the row that the following next call will load.
        return( _query.next() );
    }

    public ProfileSummary next() throws SAException
    {
        if ( !_isOpened ) return( null );
        
        // Each row gets a new ProfileSummary, loaded from the cursor's current position.
        ProfileSummary obj = new ProfileSummary( _database );
        obj.load( _query );
        
        return( obj );
    }
}
