/*
 * Builds tuning recommendations for a database in one of two ways: by inspecting the live database
 * through _db (overall profiling), or by querying the diagnostic tables of a capture repository
 * through _captureDb for one logging session (database and application profiling). Each public get
 * method picks a warnings or an info analysis by report type. Each analysis runs a fixed sequence
 * of independent checks, sends each check's subject to the optional listener first, and adds one
 * ProfilingRecommendation for each check that finds something. All body text uses the '~' marker
 * for line breaks, and descriptions are wrapped by splitDescription. A failing check is shown to
 * the user and skipped, so later checks still run, and an analysis that finds nothing returns null
 * rather than an empty array.
 */
package com.sybase.asa.plugin;

import com.sybase.asa.Database;
import com.sybase.asa.Index;
import com.sybase.asa.IndexSet;
import com.sybase.asa.SAException;
import com.sybase.asa.SQLQuery;
import com.sybase.indexConsultant.IxtAnalysis;
import com.sybase.indexConsultant.IxtDB;
import com.sybase.indexConsultant.IxtDriver;
import com.sybase.indexConsultant.Workload;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.LineSplitter;
import com.sybase.util.Platform;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Purpose: performs profiling analysis
 */
class ProfilingAnalysis {

    // The message listener
    private ProfilingAnalysisMessageListener _messageListener = null;

    // The current connection.
    private Database _db = null;

    // The database containing the repository tables to analyze.
    private Database _captureDb = null;

    // SQL returning the first logging session recorded in the repository.
    static final String LOGGING_SESSION_SQL = "SELECT FIRST logging_session_id " +
                                              "FROM dbo.sa_diagnostic_request " +
                                              "ORDER BY logging_session_id";


    // The newline character
    static final char NEWLINE_CHAR = '~';

    // The empty string
    static final String EMPTY_STRING = "";

    // The comment string
    static final String COMMENT_STRING = "// ";

    // report types
    static final int DB_APP_PROFILING = 1;
    /**
     * Report type codes accepted by both get methods. Any other value makes them return null
     * without touching either connection or the listener.
     */
    static final int OVERALL_DB_PROFILING = 2;

    //
    // SQL for getting information from the repository database.
    //
    static final String UNSCHEDULED_REQUESTS_SQL = "SELECT connection_number " +
                                                   "FROM dbo.sa_diagnostic_statistics " +
                                                   "WHERE counter_id = ( SELECT property_number( 'UnschReq' ) ) " +
                                                   "AND counter_value > 0 ";

    /**
     * Joins the blocking table to itself on the same rowid and session, keeping pairs where a's
     * block interval contains b's block start. Grouping by rowid with HAVING COUNT(*) > 1 keeps
     * rows that had more than one such overlap, and TOP 40 keeps the first 40 in ascending count
     * order. The five selected columns match the five getString calls in the caller, and {0} takes
     * the session clause below.
     */
    static final String MULT_CONN_BLOCKS_SQL = "SELECT TOP 40 " +
                                     "a.rowid, " +
                                     " LIST(distinct connection_number), " +
                                     "LIST(/*distinct*/ a.request_id), " +
                                     "MIN(a.block_time), " +
                                     "MAX(b.unblock_time) " +
                                     "FROM dbo.sa_diagnostic_blocking a, " +
                                     "dbo.sa_diagnostic_blocking b, " +
                                     "dbo.sa_diagnostic_request r " +
                                     "WHERE a.rowid = b.rowid " +
                                     "AND a.block_time < b.block_time " +
                                     "AND a.unblock_time > b.block_time " +
                                     "AND r.logging_session_id = a.logging_session_id " +
                                     "AND r.request_id = a.request_id " +
                                     "AND a.logging_session_id = b.logging_session_id " +
                                     "{0} " +
                                     "GROUP BY a.rowid " +
                                     "HAVING COUNT(*) > 1 " +
                                     "ORDER BY COUNT(*) ";

    // msg options for creating the multiple connection blocks sql
    static final String MULT_CONN_BLOCKS_LOG_SESS_SQL = "AND a.logging_session_id = {0}";

    /**
     * The derived table counts requests whose statement has no line number, per connection, per
     * minute of start time and per signature, and keeps groups with more than 30 executions. The
     * outer query joins them back to statements by signature and returns the smallest count, first
     * and last start, and one statement text per connection and signature, largest count first, at
     * most 40 rows. {0} filters the inner requests by session and {1} filters the outer
     * statements.
     */
    static final String CLIENT_SIDE_JOIN_SQL = "SELECT TOP 40 " +
                                         "connection_number, " +
                                         "MIN(numexecs), " +
                                         "MIN(mintime), " +
                                         "MIN(maxtime), " +
                                         "MIN(os.statement_text) " +
                                         "FROM ( " +
                                         "SELECT r.connection_number connection_number, " +
                                         " MIN(r.start_time) mintime, " +
                                         "MAX(r.start_time) maxtime, " +
                                         "MINUTES(r.start_time) mingroup, " +
                                         "signature, " +
                                         "COUNT(*) numexecs " +
                                         "FROM dbo.sa_diagnostic_request r KEY JOIN dbo.sa_diagnostic_cursor c KEY JOIN dbo.sa_diagnostic_query q " +
                                         "JOIN dbo.sa_diagnostic_statement s " +
                                         "ON s.logging_session_id = q.logging_session_id " +
                                         "AND s.statement_id = q.statement_id " +
                                         "WHERE s.line_number IS NULL " +
                                         "{0} " +
                                         "GROUP BY connection_number, mingroup, signature " +
                                         "HAVING numexecs > 30 " +
                                         ") dt, " +
                                         "dbo.sa_diagnostic_statement os " +
                                         "WHERE {1} os.signature = dt.signature " +
                                         "GROUP BY connection_number, dt.signature " +
                                         "ORDER BY MIN(dt.numexecs) DESC ";

    // msg options for creating the client side join sql
    static final String CLIENT_SIDE_JOIN_LOG_SESS1_SQL = "AND r.logging_session_id = {0}";
    /**
     * Each session clause carries its own AND on the side that meets the rest of the WHERE clause,
     * so the filled template still parses. For session 7, {1} becomes "os.logging_session_id = 7
     * AND", placed just ahead of "os.signature = dt.signature".
     */
    static final String CLIENT_SIDE_JOIN_LOG_SESS2_SQL = "os.logging_session_id = {0} AND";

    // options/column are:
    //  0. log_sess
    static final String OUTDATED_OPT_STATS_SQL = "SELECT TOP 40 " +
                                         "r.connection_number, " +
                                         "q.start_time, " +
                                         "s.statement_text, " +
                                         "q.estimated_cost_ms, " +
                                         "c.total_fetch_time_ms " +
                                         "FROM dbo.sa_diagnostic_request r KEY JOIN dbo.sa_diagnostic_cursor c KEY JOIN dbo.sa_diagnostic_query q " +
                                         "JOIN dbo.sa_diagnostic_statement s " +
                                         "ON s.logging_session_id = q.logging_session_id " +
                                         "AND s.statement_id = q.statement_id " +
                                         "WHERE r.request_type = 3 " +
                                         "AND q.estimated_cost_ms * 4 < c.total_fetch_time_ms " +
                                         "AND q.estimated_cost_ms > 50 " +
                                         "AND c.total_fetch_time_ms > 50 " +
                                         "{0} " +
                                         "ORDER BY q.estimated_cost_ms / c.total_fetch_time_ms ";

    // msg options for creating the outdated opt stats sql
    static final String OUTDATED_OPT_STATS_LOG_SESS_SQL = "AND r.logging_session_id = {0}";

    // options/column are:
    //  0. log_sess
    static final String FR_OPT_GOAL_OPT_SQL = "SELECT TOP 40 " +
                                      "r.connection_number, " +
                                      "r.start_time, " +
                                      "s.statement_text, " +
                                      "c.first_fetch_time_ms, " +
                                      "c.total_fetch_time_ms, " +
                                      "c.forward_fetches + c.absolute_fetches total_rows_fetched " +
                                      "FROM dbo.sa_diagnostic_request r KEY JOIN dbo.sa_diagnostic_cursor c KEY JOIN dbo.sa_diagnostic_query q " +
                                      "JOIN dbo.sa_diagnostic_statement s " +
                                      "ON q.statement_id = s.statement_id " +
                                      "AND q.logging_session_id = s.logging_session_id " +
                                      "WHERE {0} " +
                                      "r.request_type = 3 " +
                                      "AND q.optimization_goal = 1 " +
                                      "AND c.forward_fetches > 500 " +
                                      "ORDER BY c.forward_fetches desc ";

    // msg options for creating the fr opt goal opt sql
    static final String FR_OPT_GOAL_OPT_LOG_SESS_SQL = "r.logging_session_id = {0} AND";


    /**
     * Creates a new instance with the specified parameters.
     *
     * @param   db          the current database connection
     * @param   captureDb   the database containing repository tables
     * @param   listener    listener to receive message updates
     */
    ProfilingAnalysis( final Database db, final Database captureDb, final ProfilingAnalysisMessageListener listener ) {
        // No argument is checked here. _db is used only by the overall analyses and _captureDb
        // only by the application analyses, while a null listener just silences status messages.
        _db = db;
        _captureDb = captureDb;
        _messageListener = listener;
    }

    /**
     * Get the profiling recommendations warnings and create the ProfilingRecommendation objects to display.
     *
     * @param   rptType        the report type ( see DB_APP_PROFILING, OVERALL_DB_PROFILING )
     * @param   recordId       the logging session to analyze, or null for the first one
     * @return  the array of ProfilingRecommendation objects, can be null if rptType is unknown/unsupported
     * @throws  SAException
     */
    ProfilingRecommendation[] getProfilingRecommendationWarnings( final int rptType,
                                                                  final String recordId ) throws SAException {
        // A null result can mean an unsupported type or an analysis that found nothing, because
        // the analysis methods return null instead of an empty array. recordId is used only for
        // DB_APP_PROFILING.
        if ( rptType == DB_APP_PROFILING )
            return getDbAppProfilingRecommendationWarnings( recordId );
        else if ( rptType == OVERALL_DB_PROFILING ) {
            // This call on _db comes before the analysis, whose checks CALL
            // find_fragmented_indexes and find_fragmented_tables on the same connection. Keep this
            // order if the checks change.
            _db.createTemporaryProfilingProcedures();
            return getOverallDbProfilingRecommendationWarnings();
        }
        return null;
    }

    /**
     * Get the profiling recommendations information and create the ProfilingRecommendation objects to display.
     *
     * @param   rptType        the report type ( see DB_APP_PROFILING, OVERALL_DB_PROFILING )
     * @param   recordId       the logging session to analyze, or null for the first one
     * @return  the array of ProfilingRecommendation objects, can be null if rptType is unknown/unsupported
     * @throws  SAException
     */
    ProfilingRecommendation[] getProfilingRecommendationInfo( final int rptType,
                                                              final String recordId ) throws SAException {
        // Uses the same dispatch and the same null rules as getProfilingRecommendationWarnings,
        // but runs the info analyses instead of the warning analyses.
        if ( rptType == DB_APP_PROFILING )
            return getDbAppProfilingRecommendationInfo( recordId );
        else if ( rptType == OVERALL_DB_PROFILING ) {
            // The info analysis CALLs find_nonkeyed_tables and, on Windows,
            // find_fragmented_dbspaces on _db, so the _db call is made first here as well.
            _db.createTemporaryProfilingProcedures();
            return getOverallDbProfilingRecommendationInfo();
        }
        return null;
    }


    /**
     * This method is responsible for releasing all of the resources that are
     * allocated and held over the course of the profiling analysis.
     */
    void releaseResources() {
        // Once these are cleared, any later get call for a supported report type fails with a
        // NullPointerException at its first use of _db or _captureDb. Status messages also stop,
        // because messageUpdate skips a null listener.
        _db = null;
        _captureDb = null;
        _messageListener = null;
    }

    /**
     * Method to analyze the database for warnings
     *
     * @return   the profiling recommendations
     * @throws   SAException  the error
     */
    private ProfilingRecommendation[] getOverallDbProfilingRecommendationWarnings( ) throws SAException {
        // Runs four checks in this order: missing transaction log, log on the same device as the
        // database file, fragmented indexes and fragmented tables. Each adds at most one WARN
        // recommendation. The builders and tempList are shared by all checks, so each check resets
        // what it uses before filling it.
        SQLQuery query = null;
        // sepChar is used only to build the dblog suggestion in the first check.
        char sepChar = 0;
        final ArrayList recommendations = new ArrayList();
        // Numbers start at 1 and go up only when a recommendation is added, so they stay
        // consecutive. If only the fragmented-table check fires, it gets number 1.
        int recCounter = 1;
        final StringBuilder descriptionBuffer = new StringBuilder();
        final StringBuilder rBuffer = new StringBuilder();
        final StringBuilder sqlStmtBuffer = new StringBuilder();
        // tempList collects the lines of the current check and is cleared at the start of each
        // list-based check.
        final ArrayList tempList = new ArrayList();

        // The separator follows the platform name the server reports: names starting with "Win"
        // get a backslash and all others a slash. The device check below decides by
        // Platform.isWindows() instead.
        if ( _db.getServer().getPlatformName().startsWith("Win"))
               // <drive>:\<path>
               sepChar = '\\';
           else
        // /<path>
               sepChar = '/';

        // These values are read once and reused by the first two checks. A null or empty log file
        // name is exactly what the first check reports.
        final String dbName = _db.getName();
        final String dbFileName = _db.getFileName();
        final String dbLogFileName = _db.getLogFileName();

        //
        // test and report if trans log file not specified
        //
        messageUpdate( Support.getString( "LABL_PROFILE_LOG_FILE_SUBJECT" ) );

        // The status message above is sent whether or not the check fires. Only a null or
        // zero-length log name produces this warning.
        if ( ( dbLogFileName == null ) || ( dbLogFileName.length() == 0 ) ) {
            descriptionBuffer.setLength( 0 );
            splitDescription( descriptionBuffer, "SENT_PROFILE_LOG_FILE_DESC" );
            rBuffer.setLength( 0 );
            rBuffer.append( Support.getString( "LABC_PROFILE_LOG_FILE" ) );
            // NEWLINE_CHAR ('~') stands for a line break in every text passed to
            // ProfilingRecommendation. splitDescription and the index consultant conversion use
            // the same marker.
            rBuffer.append( NEWLINE_CHAR );
            // Do not internationalize this command.
            rBuffer.append( "dblog -t \"" );
            // The suggested log path is the database file's directory, then sepChar, then the
            // database name plus .log. For a database named demo with sepChar '\', the line reads
            // dblog -t "<dir>\demo.log" "<database file>".
            rBuffer.append( SQLAnyUtils.getDirectoryFromPath( dbFileName ) );
            rBuffer.append( sepChar );
            rBuffer.append( dbName ).append( ".log\" \"" ); // Do not internationalize
            rBuffer.append( dbFileName ).append( "\"" ); // Do not internationalize
            // This body is given the category "CMDS", while the fragmentation checks use "SQL" and
            // the rest use "DETAILS".
            recommendations.add(new ProfilingRecommendation(recCounter, "WARN",
                                                Support.getString( "LABL_PROFILE_LOG_FILE_SUBJECT" ),
                                                descriptionBuffer.toString(),
                                                rBuffer.toString(),
                                                "CMDS"));
            recCounter++;
        }

        //
        // test and report if trans log file is on the same device as the
        // database file
        //
        messageUpdate( Support.getString( "LABL_PROFILE_SAME_DEVICE_SUBJECT" ) );
        // The device test runs only when both names are non-null. It compares strings and never
        // queries the file system.
        boolean onSameDevice = false;
        if ( dbFileName != null && dbLogFileName != null ) {
            if ( Platform.isWindows() ) {
                // On Windows, the first characters of both paths are compared after upper-casing.
                // For example, c:\db\a.db and C:\log\a.log count as the same device.
                if ( dbFileName.toUpperCase().charAt( 0 ) == dbLogFileName.toUpperCase().charAt( 0 ) ) {
                    onSameDevice = true;
                }
            }
            else {
                // Elsewhere, the text before the first '/' is compared. Two names with no '/'
                // count as the same device, and a name with a '/' never matches one without. Two
                // absolute paths such as /data/a.db and /logs/a.log both give an empty root, so
                // they compare equal.
                int dbDiv = dbFileName.indexOf( '/' );
                int logDiv = dbLogFileName.indexOf( '/' );
                if ( dbDiv == -1  && logDiv == -1 ) {
                    onSameDevice = true;
                }
                else if ( ( dbDiv >= 0 ) && ( logDiv >= 0 ) ) {
                    String dbRoot = dbFileName.substring( 0, dbDiv );
                    String logRoot = dbLogFileName.substring( 0, logDiv );
                    if ( dbRoot.equals( logRoot ) ) {
                        onSameDevice = true;
                    }
                }
            }
            if ( onSameDevice ) {
                descriptionBuffer.setLength( 0 );
                splitDescription( descriptionBuffer, "SENT_PROFILE_SAME_DEVICE_DESC" );
                // This warning has no body text. rBuffer is cleared so the previous check's dblog
                // line is not carried over.
                rBuffer.setLength( 0 );
                recommendations.add(new ProfilingRecommendation(recCounter, "WARN",
                                                    Support.getString( "LABL_PROFILE_SAME_DEVICE_SUBJECT" ),
                                                    descriptionBuffer.toString(),
                                                    rBuffer.toString(),
                                                    "DETAILS"));
                recCounter++;
            }
        }

        //
        // Get list of fragmented indexes
        //
        boolean foundFrgIndex = false;
        // tempList is filled with one REORGANIZE statement per returned row.
        tempList.clear();
        messageUpdate( Support.getString( "LABL_PROFILE_FRAG_INDEXES_SUBJECT" ) );
        try {
            query = _db.createQuery();
            query.open( "CALL find_fragmented_indexes()" ); // Do not internationalize
            while( query.next() ) {
                sqlStmtBuffer.setLength( 0 );
                sqlStmtBuffer.append( "REORGANIZE TABLE " );
                // Columns 2 and 1 form the dotted table name and column 4 the index. A row with
                // orders in column 1, dba in column 2 and ix1 in column 4 yields "REORGANIZE TABLE
                // dba.orders INDEX ix1;".
                sqlStmtBuffer.append( query.getString( 2 ) ).append( '.' ).append( query.getString( 1 ) );
                sqlStmtBuffer.append( " INDEX " );
                sqlStmtBuffer.append( query.getString( 4 ) ).append( ';' );
                tempList.add( sqlStmtBuffer.toString() );
            }
            // The flag is set only after the loop completes. A failure partway through therefore
            // leaves it false, and nothing is reported for this check.
            foundFrgIndex = !tempList.isEmpty();
        }
        catch( SAException e ) {
            // A failed query is shown to the user and the check is skipped. The method does not
            // throw for it, and the later checks still run.
            Support.showSAException( e, Support.getString( "DATA_TABP_ERRM_CANNOT_GET_ROW" ) );
        }           finally {
            // The finally block closes the query whether the loop completed or failed.
            query.close();
        }
        if( foundFrgIndex ) {
            descriptionBuffer.setLength( 0 );
            splitDescription( descriptionBuffer, "SENT_PROFILE_FRAG_INDEXES_DESC" );
            rBuffer.setLength( 0 );
            // The label line starts with "// " so that it stands as a comment line ahead of the
            // REORGANIZE statements in this SQL body.
            rBuffer.append( COMMENT_STRING );
            rBuffer.append( Support.getString( "LABC_PROFILE_FRAG_INDEXES" ) );
            rBuffer.append( NEWLINE_CHAR );
            // Each statement gets its own line, giving label~stmt1~stmt2~ with a marker after the
            // last statement.
            for( Iterator it = tempList.iterator(); it.hasNext(); ) {
                rBuffer.append(it.next());
                rBuffer.append( NEWLINE_CHAR );
            }
            recommendations.add(new ProfilingRecommendation(recCounter, "WARN",
                                                Support.getString( "LABL_PROFILE_FRAG_INDEXES_SUBJECT" ),
                                                descriptionBuffer.toString(),
                                                rBuffer.toString(),
                                                "SQL"));
            recCounter++;
        }

        //
        // Get list of fragmented tables
        //
        boolean foundFrgTable = false;
        tempList.clear();
        messageUpdate( Support.getString( "LABL_PROFILE_FRAG_TABLES_SUBJECT" ) );
        try {
            query = _db.createQuery();
            query.open( "CALL find_fragmented_tables()" ); // Do not internationalize
            while( query.next() ) {
                sqlStmtBuffer.setLength( 0 );
                sqlStmtBuffer.append( "REORGANIZE TABLE " );
                // Same pattern as the index check, but with no INDEX clause. The row from the
                // example above would give "REORGANIZE TABLE dba.orders;".
                sqlStmtBuffer.append( query.getString( 2 ) ).append( '.' ).append( query.getString( 1 ) ).append( ';' ); // Do not internationalize
                tempList.add( sqlStmtBuffer.toString() );
            }
            // As with indexes, only a fully read, non-empty result turns the flag on.
            foundFrgTable = !tempList.isEmpty();
        }
        catch( SAException e ) {
            Support.showSAException( e, Support.getString( "DATA_TABP_ERRM_CANNOT_GET_ROW" ) );
        }           finally {
            query.close();
        }

        if( foundFrgTable ) {
            descriptionBuffer.setLength( 0 );
            splitDescription( descriptionBuffer, "SENT_PROFILE_FRAG_TABLES_DESC" );
            rBuffer.setLength( 0 );
            rBuffer.append( COMMENT_STRING );
            rBuffer.append( Support.getString( "LABC_PROFILE_FRAG_TABLES" ) );
            rBuffer.append( NEWLINE_CHAR );
            for( Iterator it = tempList.iterator(); it.hasNext(); ) {
                rBuffer.append(it.next());
                rBuffer.append( NEWLINE_CHAR );
            }
            recommendations.add(new ProfilingRecommendation(recCounter, "WARN",
                                                Support.getString( "LABL_PROFILE_FRAG_TABLES_SUBJECT" ),
                                                descriptionBuffer.toString(),
                                                rBuffer.toString(),
                                                "SQL"));
            recCounter++;
        }

        // No findings gives null rather than an empty array, and
        // getProfilingRecommendationWarnings returns that null unchanged.
        if ( recommendations.isEmpty()) {
            return null;
        }
        // The array is presized to the list's size, so toArray fills and returns it in the order
        // the recommendations were added, which is also number order.
        return( ProfilingRecommendation[] )recommendations.toArray(new ProfilingRecommendation[recommendations.size()]);

    }

    /**
     * Method to analyze the database for info
     *
     * @return   the profiling recommendations
     * @throws   SAException  the error
     */
    private ProfilingRecommendation[] getOverallDbProfilingRecommendationInfo() throws SAException {
        // Runs up to three checks. The first finds foreign keys with update or delete action code
        // 1, the second finds tables reported by find_nonkeyed_tables, and the third, on Windows
        // only, finds dbspaces reported by find_fragmented_dbspaces. Each check adds at most one
        // INFO recommendation, numbered from 1.
        SQLQuery query = null;
        final ArrayList recommendations = new ArrayList();
        int recCounter = 1;
        final StringBuilder descriptionBuffer = new StringBuilder();
        final StringBuilder rBuffer = new StringBuilder();
        final StringBuilder sqlStmtBuffer = new StringBuilder();
        final ArrayList tempList = new ArrayList();

        //
        // test and report cascading updates/deletes
        //
        boolean cascUpdDel = false;
        tempList.clear();
        messageUpdate( Support.getString( "LABL_PROFILE_CASCADING_SUBJECT" ) );
        // getIndexes is called outside the try, so an SAException from it reaches the caller.
        // Failures while opening or iterating the set are shown to the user and only skip this
        // check.
        final IndexSet iset = _db.getIndexes();
        try {
            iset.open();
            while( iset.hasNext() ) {
                Index ndx = iset.next();
                // category 2 is a foreign key
                if ( ndx.getCategory() == 2 ) {
                    // Only category-2 indexes with action code 1 on update or delete are kept.
                    // Each kept index appends two entries, the table display name and then the
                    // index name, so tempList holds pairs.
                    if ( ( ndx.getUpdateAction() == 1 ) || ( ndx.getDeleteAction() == 1 ) ) {
                        tempList.add( TableBO.getDisplayName( ndx.getObjectName(), ndx.getObjectOwner() ) );
                        // a table can be subject to more than one constraint,
                        // so the foreign key name is recorded as well.
                        tempList.add( ndx.getIndexName() );
                    }
                }
            }
            // The flag is set only after close succeeds, so an error anywhere during iteration
            // leaves this check unreported.
            iset.close();
            cascUpdDel = !tempList.isEmpty();
        }
        catch( SAException e ) {
            Support.showSAException( e, Support.getString( "INDEX_ERRM_LOAD_SET_FAILED" ) );
        }
        if ( cascUpdDel ) {
            descriptionBuffer.setLength( 0 );
            splitDescription( descriptionBuffer, "SENT_PROFILE_CASCADING_DESC" );
            rBuffer.setLength( 0 );
            rBuffer.append( Support.getString( "LABC_PROFILE_CASCADING_TABLES" ) );
            rBuffer.append( NEWLINE_CHAR );
            // The loop takes the list two entries at a time and writes one line per pair, such as
            // "<table label> dba.orders  <foreign key label> fk1". The inner hasNext guard lets an
            // odd-length list end cleanly.
            for( Iterator it = tempList.iterator(); it.hasNext(); ) {
                rBuffer.append( Support.getString( "LABC_TABLE" ) ).append( " " ).append( it.next() );
                if ( it.hasNext() ) {
                    rBuffer.append( " " ).append( " " );
                    rBuffer.append( Support.getString( "LABC_FOREIGN_KEY" ) ).append( " " ).append( it.next() );
                }
                rBuffer.append( NEWLINE_CHAR );
            }
            recommendations.add(new ProfilingRecommendation(recCounter, "INFO",
                                                Support.getString( "LABL_PROFILE_CASCADING_SUBJECT" ),
                                                descriptionBuffer.toString(),
                                                rBuffer.toString(),
                                                "DETAILS"));
            recCounter++;
        }

        //
        // Find all tables without primary keys
        //
        boolean foundNoPkey = false;
        tempList.clear();
        messageUpdate( Support.getString( "LABL_PROFILE_NO_PKEY_SUBJECT" ) );
        try {
            // Each row is shown as the table label, then column 1, a dot and column 2. Column 1
            // dba and column 2 orders give "<label> dba.orders". Note that the column order is the
            // reverse of the fragmentation checks.
            query = _db.createQuery();
            query.open( "CALL find_nonkeyed_tables()" ); // Do not internationalize
            while( query.next() ) {
                sqlStmtBuffer.setLength( 0 );
                sqlStmtBuffer.append( Support.getString( "LABC_TABLE" ) ).append( " " );
                sqlStmtBuffer.append( query.getString( 1 ) ).append( '.' ).append( query.getString( 2 ) );
                tempList.add( sqlStmtBuffer.toString() );
            }
            // As in the other checks, a query that fails partway through leaves the flag false.
            foundNoPkey = !tempList.isEmpty();
        }
        catch( SAException e ) {
            Support.showSAException( e, Support.getString( "DATA_TABP_ERRM_CANNOT_GET_ROW" ) );
        }           finally {
            query.close();
        }

        // Unlike the fragmentation bodies, this list is tagged "DETAILS" and its label is not
        // prefixed with COMMENT_STRING.
        if( foundNoPkey ) {
            descriptionBuffer.setLength( 0 );
            splitDescription( descriptionBuffer, "SENT_PROFILE_NO_PKEY_DESC" );
            rBuffer.setLength( 0 );
            rBuffer.append( Support.getString( "LABC_PROFILE_NO_PKEY" ) );
            rBuffer.append( NEWLINE_CHAR );
            for( Iterator it = tempList.iterator(); it.hasNext(); ) {
                rBuffer.append(it.next());
                rBuffer.append( NEWLINE_CHAR );
            }
            recommendations.add(new ProfilingRecommendation(recCounter, "INFO",
                                                Support.getString( "LABL_PROFILE_NO_PKEY_SUBJECT" ),
                                                descriptionBuffer.toString(),
                                                rBuffer.toString(),
                                                "DETAILS"));
            recCounter++;
        }

        //
        // Get the fragmented file locations
        //
        if ( Platform.isWindows() ) {
            // The dbspace check runs only when Platform.isWindows() is true. On other platforms it
            // sends no status message and can add no recommendation.
            boolean foundFrgDbspace = false;
            tempList.clear();
            messageUpdate( Support.getString( "LABL_PROFILE_FILE_FRAG_SUBJECT" ) );
            try {
                query = _db.createQuery();
                query.open( "CALL find_fragmented_dbspaces()" ); // Do not internationalize
                while( query.next() ) {
                    sqlStmtBuffer.setLength( 0 );
                    // Each line pairs the dbspace name from column 1 with its file from column 2,
                    // separated by two spaces.
                    sqlStmtBuffer.append( Support.getString( "LABC_DBSPACE_NAME" ) ).append( " " );
                    sqlStmtBuffer.append( query.getString( 1 ) );
                    sqlStmtBuffer.append( " " ).append( " " );
                    sqlStmtBuffer.append( Support.getString( "LABC_DBSPACE_FILE" ) ).append( " " );
                    sqlStmtBuffer.append( query.getString( 2 ) );
                    tempList.add( sqlStmtBuffer.toString() );
                }
                foundFrgDbspace = !tempList.isEmpty();
            }
            catch( SAException e ) {
                Support.showSAException( e, Support.getString( "DATA_TABP_ERRM_CANNOT_GET_ROW" ) );
            }           finally {
                query.close();
            }
            if( foundFrgDbspace ) {
                descriptionBuffer.setLength( 0 );
                splitDescription( descriptionBuffer, "SENT_PROFILE_FILE_FRAG_DESC" );
                rBuffer.setLength( 0 );
                rBuffer.append( Support.getString( "LABC_PROFILE_FILE_FRAG" ) );
                rBuffer.append( NEWLINE_CHAR );
                for( Iterator it = tempList.iterator(); it.hasNext(); ) {
                    rBuffer.append(it.next());
                    rBuffer.append( NEWLINE_CHAR );
                }
                recommendations.add(new ProfilingRecommendation(recCounter, "INFO",
                                                    Support.getString( "LABL_PROFILE_FILE_FRAG_SUBJECT" ),
                                                    descriptionBuffer.toString(),
                                                    rBuffer.toString(),
                                                    "DETAILS"));
                recCounter++;
            }
        }

        // Returns null when none of the checks fired, the same as the warnings analysis.
        if ( recommendations.isEmpty()) {
            return null;
        }
        return( ProfilingRecommendation[] )recommendations.toArray(new ProfilingRecommendation[recommendations.size()]);
    }

    /**
     * Method to analyze the database for warnings
     *
     * @param   recordId   the log session to analyze, or null for the first one
     * @return   profiling recommendations
     * @throws   SAException  the error
     */
    private ProfilingRecommendation[] getDbAppProfilingRecommendationWarnings( final String recordId ) throws SAException {
        // Runs six checks against the capture repository for one logging session: unscheduled
        // requests, rows with overlapping blocks, frequent repeated statements from one
        // connection, estimates far below fetch time, queries with optimization_goal 1 and many
        // forward fetches, and any deadlock row. Each check is independent, reuses the shared
        // builders and adds at most one WARN recommendation.
        SQLQuery query = null;
        int recCounter = 1;
        boolean foundSomething = false;
        final StringBuilder descriptionBuffer = new StringBuilder();
        final StringBuilder rBuffer = new StringBuilder();
        final ArrayList recommendations = new ArrayList();
        String logSessMsg = null;
        // logSess is the session id as text. It is placed into each session clause through
        // MessageText.format.
        String logSess = recordId;

        // With no recordId, the lowest logging_session_id in the repository is used, because
        // LOGGING_SESSION_SQL sorts ascending and takes the first row.
        if ( logSess == null ) {
            try {
                query = _captureDb.createQuery();
                query.open(LOGGING_SESSION_SQL);
                if (query.next()) {
                    logSess = query.getString(1);
                }
                query.close();
            }
            catch( SAException e ) {
                Support.showSAException( e, Support.getString( "DATA_TABP_ERRM_CANNOT_GET_ROW" ) );
            }           finally {
                query.close();
            }
        }

        // nothing to review
        if ( logSess == null ) {
            // If no session was given and none could be read, because the repository is empty or
            // the query failed, the method returns before running any check or sending any status
            // message.
            return null;
        }

        //
        // see if the capture db records any unscheduled requests
        //
        messageUpdate( Support.getString( "LABL_PROFILE_UNSCH_REQ_SUBJECT" ) );
        foundSomething = false;
        try {
            query = _captureDb.createQuery();
            query.open(UNSCHEDULED_REQUESTS_SQL);
            // Only the presence of a row matters, so the loop stops at the first one. The query
            // matches rows whose UnschReq counter value is above zero.
            while( query.next() ) {
                foundSomething = true;
                break;
            }
        }
        catch( SAException e ) {
            Support.showSAException( e, Support.getString( "DATA_TABP_ERRM_CANNOT_GET_ROW" ) );
        }           finally {
            query.close();
        }
        // This body holds the label line plus the fixed server option line below.
        if( foundSomething ) {
            descriptionBuffer.setLength( 0 );
            splitDescription( descriptionBuffer, "SENT_PROFILE_UNSCH_REQ_DESC" );
            rBuffer.setLength( 0 );
            rBuffer.append( Support.getString( "LABC_PROFILE_UNSCH_REQ" ) );
            rBuffer.append( NEWLINE_CHAR );
            // Do not internationalize the following.
            rBuffer.append( "{ dbsrv10 | dbeng10 } -gn <integer> ... " );
            // The option line is a fixed literal and does not depend on the connected server.
            rBuffer.append( NEWLINE_CHAR );
            recommendations.add(new ProfilingRecommendation(recCounter, "WARN",
                                                Support.getString( "LABL_PROFILE_UNSCH_REQ_SUBJECT" ),
                                                descriptionBuffer.toString(),
                                                rBuffer.toString(),
                                                "DETAILS"));
            recCounter++;
        }

        //
        // see if the capture db records any blocks with multi conns
        //
        messageUpdate( Support.getString( "LABL_PROFILE_MC_BLOCK_SUBJECT" ) );
        foundSomething = false;
        try {
            query = _captureDb.createQuery();
            // The session clause is formatted first and then placed into {0} of the main template.
            // For session 7, the WHERE clause gains "AND a.logging_session_id = 7".
            logSessMsg = MessageText.format(MULT_CONN_BLOCKS_LOG_SESS_SQL, new Object[] { logSess });
            query.open(MessageText.format(MULT_CONN_BLOCKS_SQL, new Object[] { logSessMsg }));
            // rBuffer is reset here, inside the try and before any row is read, so it cannot carry
            // text from the previous check even when this query returns nothing.
            rBuffer.setLength( 0 );
            while( query.next() ) {
                foundSomething = true;
                // Each row becomes five labelled lines, one per selected column in SELECT order,
                // followed by an empty line from the doubled marker. The getString indexes must
                // follow the SELECT list.
                rBuffer.append( Support.getString( "LABC_PROFILE_MC_BLOCK_REQ1" ) ).append( " " ).append( query.getString( 1 ) );
                rBuffer.append( NEWLINE_CHAR );
                rBuffer.append( Support.getString( "LABC_PROFILE_MC_BLOCK_REQ2" ) ).append( " " ).append( query.getString( 2 ) );
                rBuffer.append( NEWLINE_CHAR );
                rBuffer.append( Support.getString( "LABC_PROFILE_MC_BLOCK_REQ3" ) ).append( " " ).append( query.getString( 3 ) );
                rBuffer.append( NEWLINE_CHAR );
                rBuffer.append( Support.getString( "LABC_PROFILE_MC_BLOCK_REQ4" ) ).append( " " ).append( query.getString( 4 ) );
                rBuffer.append( NEWLINE_CHAR );
                rBuffer.append( Support.getString( "LABC_PROFILE_MC_BLOCK_REQ5" ) ).append( " " ).append( query.getString( 5 ) );
                rBuffer.append( NEWLINE_CHAR ).append( NEWLINE_CHAR );
            }
        }
        catch( SAException e ) {
            // If reading fails after some rows, foundSomething is already true, so the rows read
            // so far are still reported.
            Support.showSAException( e, Support.getString( "DATA_TABP_ERRM_CANNOT_GET_ROW" ) );
        }           finally {
            query.close();
        }
        if( foundSomething ) {
            // rBuffer is already set upon exit from the above loop
            descriptionBuffer.setLength( 0 );
            splitDescription( descriptionBuffer, "SENT_PROFILE_MC_BLOCK_DESC" );
            recommendations.add(new ProfilingRecommendation(recCounter, "WARN",
                                                Support.getString( "LABL_PROFILE_MC_BLOCK_SUBJECT" ),
                                                descriptionBuffer.toString(),
                                                rBuffer.toString(),
                                                "DETAILS"));
            recCounter++;
        }

        //
        // see if the capture db records client side join calls
        //
        messageUpdate( Support.getString( "LABL_PROFILE_CS_JOIN_SUBJECT" ) );
        foundSomething = false;
        try {
            query = _captureDb.createQuery();
            // Both clauses use the same session. The first limits the inner request scan of the
            // derived table, and the second limits the outer statement join.
            logSessMsg = MessageText.format(CLIENT_SIDE_JOIN_LOG_SESS1_SQL, new Object[] { logSess } );
            String logSessMsg2 = MessageText.format(CLIENT_SIDE_JOIN_LOG_SESS2_SQL, new Object[] { logSess } );
            query.open(MessageText.format(CLIENT_SIDE_JOIN_SQL, new Object[] { logSessMsg, logSessMsg2 }));
            rBuffer.setLength( 0 );
            // Same five-line layout per row as the blocking check, following the five columns of
            // CLIENT_SIDE_JOIN_SQL.
            while( query.next() ) {
                foundSomething = true;
                rBuffer.append( Support.getString( "LABC_PROFILE_CS_JOIN_REQ1" ) ).append( " " ).append( query.getString( 1 ) );
                rBuffer.append( NEWLINE_CHAR );
                rBuffer.append( Support.getString( "LABC_PROFILE_CS_JOIN_REQ2" ) ).append( " " ).append( query.getString( 2 ) );
                rBuffer.append( NEWLINE_CHAR );
                rBuffer.append( Support.getString( "LABC_PROFILE_CS_JOIN_REQ3" ) ).append( " " ).append( query.getString( 3 ) );
                rBuffer.append( NEWLINE_CHAR );
                rBuffer.append( Support.getString( "LABC_PROFILE_CS_JOIN_REQ4" ) ).append( " " ).append( query.getString( 4 ) );
                rBuffer.append( NEWLINE_CHAR );
                rBuffer.append( Support.getString( "LABC_PROFILE_CS_JOIN_REQ5" ) ).append( " " ).append( query.getString( 5 ) );
                rBuffer.append( NEWLINE_CHAR ).append( NEWLINE_CHAR );
            }
        }
        catch( SAException e ) {
            Support.showSAException( e, Support.getString( "DATA_TABP_ERRM_CANNOT_GET_ROW" ) );
        }           finally {
            query.close();
        }
        if( foundSomething ) {
            // rBuffer is already set upon exit from the above loop
            descriptionBuffer.setLength( 0 );
            splitDescription( descriptionBuffer, "SENT_PROFILE_CS_JOIN_DESC" );
            recommendations.add(new ProfilingRecommendation(recCounter, "WARN",
                                                Support.getString( "LABL_PROFILE_CS_JOIN_SUBJECT" ),
                                                descriptionBuffer.toString(),
                                                rBuffer.toString(),
                                                "DETAILS"));
            recCounter++;
        }

        //
        // see if the capture db records need to update opt stats
        //
        messageUpdate( Support.getString( "LABL_PROFILE_OUTDATED_STATS_SUBJECT" ) );
        foundSomething = false;
        try {
            query = _captureDb.createQuery();
            // The template keeps queries where both the estimate and the fetch time exceed 50 ms
            // and four times the estimate is below the fetch time. An estimate of 60 ms with a 300
            // ms fetch passes (240 < 300), while 100 ms with 300 ms does not (400 is not below
            // 300).
            logSessMsg = MessageText.format( OUTDATED_OPT_STATS_LOG_SESS_SQL, new Object[] { logSess } );
            query.open(MessageText.format(OUTDATED_OPT_STATS_SQL, new Object[] { logSessMsg }));
            rBuffer.setLength( 0 );
            // Five labelled lines per row, following the SELECT order of OUTDATED_OPT_STATS_SQL.
            while( query.next() ) {
                foundSomething = true;
                rBuffer.append( Support.getString( "LABC_PROFILE_OUTDATED_STATS_REQ1" ) ).append( " " ).append( query.getString( 1 ) );
                rBuffer.append( NEWLINE_CHAR );
                rBuffer.append( Support.getString( "LABC_PROFILE_OUTDATED_STATS_REQ2" ) ).append( " " ).append( query.getString( 2 ) );
                rBuffer.append( NEWLINE_CHAR );
                rBuffer.append( Support.getString( "LABC_PROFILE_OUTDATED_STATS_REQ3" ) ).append( " " ).append( query.getString( 3 ) );
                rBuffer.append( NEWLINE_CHAR );
                rBuffer.append( Support.getString( "LABC_PROFILE_OUTDATED_STATS_REQ4" ) ).append( " " ).append( query.getString( 4 ) );
                rBuffer.append( NEWLINE_CHAR );
                rBuffer.append( Support.getString( "LABC_PROFILE_OUTDATED_STATS_REQ5" ) ).append( " " ).append( query.getString( 5 ) );
                rBuffer.append( NEWLINE_CHAR ).append( NEWLINE_CHAR );
            }
        }
        catch( SAException e ) {
            Support.showSAException( e, Support.getString( "DATA_TABP_ERRM_CANNOT_GET_ROW" ) );
        }           finally {
            query.close();
        }
        if( foundSomething ) {
            // rBuffer is already set upon exit from the above loop
            descriptionBuffer.setLength( 0 );
            splitDescription( descriptionBuffer, "SENT_PROFILE_OUTDATED_STATS_DESC" );
            recommendations.add(new ProfilingRecommendation(recCounter, "WARN",
                                                Support.getString( "LABL_PROFILE_OUTDATED_STATS_SUBJECT" ),
                                                descriptionBuffer.toString(),
                                                rBuffer.toString(),
                                                "DETAILS"));
            recCounter++;
        }

        //
        // see if the capture db records mis-used first-row-optimized
        //
        messageUpdate( Support.getString( "LABL_PROFILE_MIS_FR_OPT_SUBJECT" ) );
        foundSomething = false;
        try {
            query = _captureDb.createQuery();
            // FR_OPT_GOAL_OPT_SQL places {0} right after WHERE, so this clause ends in AND. For
            // session 7 it reads "WHERE r.logging_session_id = 7 AND r.request_type = 3 ...".
            logSessMsg = MessageText.format( FR_OPT_GOAL_OPT_LOG_SESS_SQL, new Object[] { logSess } );
            query.open(MessageText.format(FR_OPT_GOAL_OPT_SQL, new Object[] { logSessMsg }));
            rBuffer.setLength( 0 );
            // This template returns the 40 rows with the most forward fetches, among those above
            // 500.
            while( query.next() ) {
                foundSomething = true;
                // This query has six columns, the last being forward plus absolute fetches, so
                // each row writes six labelled lines.
                rBuffer.append( Support.getString( "LABC_PROFILE_MIS_FR_OPT_REQ1" ) ).append( " " ).append( query.getString( 1 ) );
                rBuffer.append( NEWLINE_CHAR );
                rBuffer.append( Support.getString( "LABC_PROFILE_MIS_FR_OPT_REQ2" ) ).append( " " ).append( query.getString( 2 ) );
                rBuffer.append( NEWLINE_CHAR );
                rBuffer.append( Support.getString( "LABC_PROFILE_MIS_FR_OPT_REQ3" ) ).append( " " ).append( query.getString( 3 ) );
                rBuffer.append( NEWLINE_CHAR );
                rBuffer.append( Support.getString( "LABC_PROFILE_MIS_FR_OPT_REQ4" ) ).append( " " ).append( query.getString( 4 ) );
                rBuffer.append( NEWLINE_CHAR );
                rBuffer.append( Support.getString( "LABC_PROFILE_MIS_FR_OPT_REQ5" ) ).append( " " ).append( query.getString( 5 ) );
                rBuffer.append( NEWLINE_CHAR );
                rBuffer.append( Support.getString( "LABC_PROFILE_MIS_FR_OPT_REQ6" ) ).append( " " ).append( query.getString( 6 ) );
                rBuffer.append( NEWLINE_CHAR ).append( NEWLINE_CHAR );
            }
        }
        catch( SAException e ) {
            Support.showSAException( e, Support.getString( "DATA_TABP_ERRM_CANNOT_GET_ROW" ) );
        }           finally {
            query.close();
        }
        if( foundSomething ) {
            // rBuffer is already set upon exit from the above loop
            descriptionBuffer.setLength( 0 );
            splitDescription( descriptionBuffer, "SENT_PROFILE_MIS_FR_OPT_DESC" );
            recommendations.add(new ProfilingRecommendation(recCounter, "WARN",
                                                Support.getString( "LABL_PROFILE_MIS_FR_OPT_SUBJECT" ),
                                                descriptionBuffer.toString(),
                                                rBuffer.toString(),
                                                "DETAILS"));
            recCounter++;
        }

        //
        // see if the capture db contains deadlock information
        //
        messageUpdate( Support.getString( "LABL_PROFILE_DEADLOCK_SUBJECT" ) );
        foundSomething = false;
        try {
            query = _captureDb.createQuery();
            // Joins each deadlock row to its waiting connection, its request and its statement,
            // and looks up the table through the auxiliary catalog. Only whether a row exists is
            // used here.
            query.open(   "SELECT d.snapshot_id, d.snapshot_at, d.waiter, c.user_name, s.statement_text, " +
                          "d.original_table_object_id, " +
                          "d.rowid, d.owner, " +
                          "IF ( r.sql_code IS NOT NULL AND r.sql_code IN (-306, -307) ) " +
                              "THEN CAST(1 AS bit) ELSE CAST(0 AS bit) " +
                          "ENDIF AS victim, " +
                          "d.rollback_operation_count, t.table_name, u.user_name " +
                          "FROM dbo.sa_diagnostic_deadlock d " +
                          "JOIN dbo.sa_diagnostic_connection c " +
                                "ON d.logging_session_id = c.logging_session_id AND d.waiter = c.connection_number " +
                          "JOIN dbo.sa_diagnostic_request r " +
                                "ON d.logging_session_id = r.logging_session_id AND d.request_id = r.request_id " +
                          "JOIN dbo.sa_diagnostic_statement s " +
                                "ON r.logging_session_id = s.logging_session_id AND r.statement_id = s.statement_id " +
                          "LEFT OUTER JOIN dbo.sa_diagnostic_auxiliary_catalog a " +
                                "ON d.original_table_object_id = a.original_object_id " +
                          "LEFT OUTER JOIN SYS.SYSTAB t " +
                                "ON IF a.local_object_id IS NULL THEN d.original_table_object_id ELSE a.local_object_id ENDIF = t.object_id " +
                          "LEFT OUTER JOIN SYS.SYSUSER u " +
                                "ON t.creator = u.user_id " );
            if (query.next()) {
                foundSomething = true;
            }
        }
        catch( SAException e ) {
            Support.showSAException( e, Support.getString( "DATA_TABP_ERRM_CANNOT_GET_ROW" ) );
        }           finally {
            query.close();
        }
        if( foundSomething ) {
            // The deadlock recommendation has an empty body, so the previous check's rows are
            // cleared from rBuffer.
            rBuffer.setLength( 0 );
            descriptionBuffer.setLength( 0 );
            splitDescription( descriptionBuffer, "SENT_PROFILE_DEADLOCK_DESC" );
            recommendations.add(new ProfilingRecommendation(recCounter, "WARN",
                                                Support.getString( "LABL_PROFILE_DEADLOCK_SUBJECT" ),
                                                descriptionBuffer.toString(),
                                                rBuffer.toString(),
                                                "DETAILS"));
            recCounter++;
        }

        // With no findings the method returns null, the same as the overall analyses.
        if ( recommendations.isEmpty()) {
            return null;
        }
        return( ProfilingRecommendation[] )recommendations.toArray(new ProfilingRecommendation[recommendations.size()]);

    }

    /**
     * Method to analyze the database for info
     *
     * @param   recordId   the log session to analyze, or null for the first one
     * @return   profiling recommendations
     * @throws   SAException  the error
     */
    private ProfilingRecommendation[] getDbAppProfilingRecommendationInfo( final String recordId ) throws SAException {
        // Runs one check: the index consultant over the chosen session's workload. It adds an INFO
        // recommendation holding the generated script when the consultant proposes any index.
        SQLQuery query = null;
        int recCounter = 1;
        final StringBuilder descriptionBuffer = new StringBuilder();
        final StringBuilder rBuffer = new StringBuilder();
        final ArrayList recommendations = new ArrayList();
        String logSess = recordId;

        // Uses the same session fallback as the warnings analysis. Without a usable session it
        // returns null before any status message.
        if ( logSess == null ) {
            try {
                query = _captureDb.createQuery();
                query.open( LOGGING_SESSION_SQL );
                if ( query.next() ) {
                    logSess = query.getString( 1 );
                }
                query.close();
            }
            catch( SAException e ) {
                Support.showSAException( e, Support.getString( "DATA_TABP_ERRM_CANNOT_GET_ROW" ) );
            }           finally {
                query.close();
            }
        }

        // nothing to review
        if ( logSess == null ) {
            return null;
        }

        //
        // run the index consultant over the logging session's workload
        //
        messageUpdate( Support.getString( "LABL_PROFILE_INDEX_CONSULTANT_SUBJECT" ) );

        System.out.println("starting index consultant");
        try {
            // The analysis, driver and workload all share _captureDb's connection. The order
            // matters: the workload is applied to the analysis before the driver tunes, and the
            // results are read only after tune returns.
            final IxtAnalysis analysis = new IxtAnalysis( _captureDb.getConnection(), "profile", 0L, null,
                                                          _captureDb.getServer().getMajorVersionNumber() );
            // The table page count read here is passed to the driver along with the analysis.
            final int ntp = IxtDB.getNumberTablePages( _captureDb.getConnection() );
            final IxtDriver driver = new IxtDriver( false, true, ntp, analysis, _captureDb.getConnection() );

            // Integer.parseInt requires logSess to be a decimal integer. Any other text throws
            // NumberFormatException, which the SQLException handler below does not catch.
            final Workload workload =
                new Workload( _captureDb.getConnection(),
                              "profile",
                              _captureDb.getServer().getMajorVersionNumber(),
                              Integer.parseInt( logSess ) );
            workload.applyWorkload( analysis );
            driver.tune();
            // The script is built only when the consultant produced at least one index result.
            // Otherwise the method returns null.
            if( analysis.getIndexResults().size() > 0 ) {
                rBuffer.setLength( 0 );
                rBuffer.append(analysis.getUserScript( true ));
                // convert the newlines to our internal marker
                for( int i = 0; i < rBuffer.length(); i++ ) {
                    if( rBuffer.charAt( i ) == '\n' ) {
                        rBuffer.setCharAt( i, NEWLINE_CHAR );
                    }
                }
                descriptionBuffer.setLength( 0 );
                splitDescription( descriptionBuffer, "SENT_PROFILE_INDEX_CONSULTANT_DESC" );
                recommendations.add(new ProfilingRecommendation(recCounter, "INFO",
                                                    Support.getString( "LABL_PROFILE_INDEX_CONSULTANT_SUBJECT" ),
                                                    descriptionBuffer.toString(),
                                                    rBuffer.toString(),
                                                    "DETAILS"));
                recCounter++;
            }
        }
        catch( SQLException e ) {
              e.printStackTrace();
            // The SQLException is wrapped in SAException so it can be shown the same way as other
            // failures. No recommendation is then added, so the method returns null.
            Support.showSAException( new SAException(e), Support.getString( "INDEX_CONSULTANT_ERRM_GENERAL" ) );
        }

        if ( recommendations.isEmpty()) {
            return null;
        }
        return( ProfilingRecommendation[] )recommendations.toArray(new ProfilingRecommendation[recommendations.size()]);

    }

    /**
     * Gets the text for the given resource key, splits it into lines with a
     * LineSplitter of width 75 and appends each line to the buffer followed
     * by the newline character (to be converted to a "\n" by the caller).
     *
     * @param   buffer   the message text builder to update
     * @param   resName  the key that is used to get the message from the resources
     */
    private void splitDescription(final StringBuilder buffer,
                                  final String resName) {
        // Appends to the caller's builder without clearing it, so callers reset it first. Every
        // wrapped line, the last one included, ends with NEWLINE_CHAR.
        LineSplitter wrapLabel = null;

        wrapLabel = new LineSplitter(Support.getString(resName),
                                    75);
        while (wrapLabel.hasMoreLines()) {
            final String newLine = wrapLabel.nextLine();
            buffer.append(newLine).append(NEWLINE_CHAR);
        }
    }


    /**
     * Update the message listener; if there is no listener do nothing.
     *
     * @param   message  the status message.
     */
    private void  messageUpdate( final String message ) {
        // A null listener is allowed, both when none was passed to the constructor and after
        // releaseResources.
        if( _messageListener != null ) {
            _messageListener.messageUpdate( message );
        }
    }

}
