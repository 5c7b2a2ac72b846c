package com.sybase.asa.plugin;

import com.sybase.resultSetTable.ResultSetTableListener;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.ItemListener;
import java.awt.event.MouseListener;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionListener;

/**
 * Details of profiling information. Holds the SQL text used to query profiling
 * information for requests, blocks, join strategies, statistics and deadlocks.
 */
class ProfilingInformationDetails
implements MouseListener, ActionListener, ChangeListener, ResultSetTableListener, ListSelectionListener, DocumentListener,
ItemListener, FocusListener {
    private static final String DETAILS_CONNECTION_NUMBER_SQL =
        "r.connection_number = {0} ";
    
    /**
     * Client host variables are matched through the cursor, while server variables below are
     * matched through the request.
     */
    private static final String CLIENT_HOST_VARIABLES_SQL = 
        "SELECT hv.hostvar_value " + 
        "FROM " +
        "dbo.sa_diagnostic_request r " +
        "JOIN " +
        "dbo.lsa_diagnostic_hostvariable hv " +
        "ON r.logging_session_id = " +
        "hv.logging_session_id AND " +
        "r.cursor_id = " +
        "hv.cursor_id " +
        "WHERE r.logging_session_id = {0}" +
        "AND r.request_id = {1}";
    
    private static final String SERVER_HOST_VARIABLES_SQL = 
        "SELECT iv.variable_name, " +
        "iv.variable_value " +
        "FROM " +
        "dbo.sa_diagnostic_request r " +
        "JOIN " +
        "dbo.sa_diagnostic_internalvariable iv " +
        "ON r.logging_session_id = " +
        "iv.logging_session_id AND " +
        "r.request_id = " +
        "iv.request_id " +
        "WHERE r.logging_session_id = {0} " +
        "AND r.request_id = {1} ";

    /**
     * UNION ALL keeps duplicates, so a block whose row matches a request both by request_id and by
     * cursor_id appears once per branch. Both branches must keep the same column list for the
     * union to stay valid.
     */
    private static final String BLOCKS_DT_SQL = 
        // Blocks matched through the request
        "SELECT r.*, b.blocked_by, " +
        "b.block_time, " +
        "b.unblock_time, " +
        "b.original_table_object_id " +
        "FROM " +
        "sa_diagnostic_blocking b JOIN sa_diagnostic_request r ON " +
        "r.logging_session_id = b.logging_session_id and r.request_id = b.request_id" +
        // Blocks matched through the cursor
        " UNION ALL " +
        "SELECT r.*, b.blocked_by, " +
        "b.block_time, " +
        "b.unblock_time, " +
        "b.original_table_object_id " +
        "FROM " +
        "sa_diagnostic_blocking b JOIN sa_diagnostic_request r ON " +
        "r.logging_session_id = b.logging_session_id and r.cursor_id = b.cursor_id ";
    
    /**
     * Column aliases come from localized strings. BLOCKS_FILTER_TIME_BETWEEN_SQL quotes the same
     * aliases, so both must keep using the same keys. The duration is in milliseconds, e.g. a
     * block from 10:00:00.000 to 10:00:01.500 gives 1500.
     */
    private static final String BLOCKS_SQL =
        "SELECT r.connection_number AS \"" + Support.getString("PROF_TBLH_CONN_ID") + "\", " +
        "conn.user_name AS \"" + Support.getString("PROF_TBLH_CONN_USER") + "\", " +
        "s.statement_text AS \"" + Support.getString("PROF_TBLH_STMT_TEXT") + "\", " +
        "r.block_time AS \"" + Support.getString("PROF_TBLH_BLOCK_TIME") + "\", " +
        "r.unblock_time AS \"" + Support.getString("PROF_TBLH_UNBLOCK_TIME") + "\", " +
        "datediff( millisecond, r.block_time, r.unblock_time ) AS \"" + Support.getString("PROF_TBLH_BLOCK_DURATION") + "\", " +
        "r.blocked_by AS \"" + Support.getString("PROF_TBLH_BLOCK_BY_CONN") + "\", " +
        "blocker.user_name AS \"" + Support.getString("PROF_TBLH_BLOCK_BY_USER") + "\", " +
        "r.logging_session_id AS \"" + Support.getString("PROF_TBLH_LOG_SESS_ID") + "\", " +
        "r.request_id AS \"" + Support.getString("PROF_TBLH_REQ_ID") + "\" " +
        "FROM ( " +
        BLOCKS_DT_SQL +
        ") r " +
        "JOIN dbo.sa_diagnostic_statement s ON " +
        "r.logging_session_id = s.logging_session_id AND " +
        "r.statement_id = s.statement_id " +
        // Left outer join connections table to lookup the connection user.
        "LEFT OUTER JOIN dbo.sa_diagnostic_connection conn ON " +
        "r.logging_session_id = conn.logging_session_id AND " +
        "r.connection_number = conn.connection_number " +
        // Left outer join connections table to lookup the blocking connection user.
        "LEFT OUTER JOIN dbo.sa_diagnostic_connection blocker ON " +
        "r.logging_session_id = blocker.logging_session_id AND " +
        "r.blocked_by = blocker.connection_number " +
        // Left outer join to systab so no rows are lost
        "LEFT OUTER JOIN SYS.SYSTAB T ON " +
        "T.object_id = r.original_table_object_id ";
    
    /**
     * {0} sits between % wildcards, so any substring of the statement text matches.
     */
    private static final String BLOCK_STATEMENTS_CONTAINING_SQL =
        "s.statement_text LIKE '%{0}%' ";

    private static final String BLOCKED_SQL =
        "r.connection_number = {0} ";

    private static final String BLOCKER_SQL =
        "r.blocked_by = {0} ";

    /**
     * This names the output aliases of BLOCKS_SQL rather than table columns, so it only works
     * where those aliases are visible. The three cases match a block that starts in the window,
     * ends in it, or spans all of it. With window 10:00 to 10:05, a block from 09:58 to 10:07
     * matches only the third case.
     */
    private static final String BLOCKS_FILTER_TIME_BETWEEN_SQL =
        "( ( \"" + Support.getString("PROF_TBLH_BLOCK_TIME") + "\" " +
        "BETWEEN '{0}' AND '{1}' ) OR " +
        "( \"" + Support.getString("PROF_TBLH_UNBLOCK_TIME") + "\" " +
        "BETWEEN '{0}' AND '{1}' ) OR " +
        "( \"" + Support.getString("PROF_TBLH_BLOCK_TIME") + "\" " +
        "<= '{0}' AND \"" + Support.getString("PROF_TBLH_UNBLOCK_TIME") + "\" " +
        ">= '{1}' ) ) ";
    
    /**
     * Same overlap test as the block filter: a request counts if it starts or finishes inside the
     * window, or covers it entirely.
     */
    private static final String TIME_BETWEEN_FILTER_SQL =
        "( ( r.start_time BETWEEN '{0}' AND '{1}' ) OR " +
        "  ( r.finish_time BETWEEN '{0}' AND '{1}' ) OR " +
        "  ( r.start_time <= '{0}' AND " +
                 "r.finish_time >= '{1}' ) ) ";
    
    private static final String REQUESTS_LOG_SESSION_ID_FILTER_SQL =
        "( r.logging_session_id = {0} ) ";

    private static final String QUERY_SQL =
        "SELECT q.start_time, " +
        "q.cache_size_bytes, " +
        "q.sql_rewritten " +
        "FROM dbo.sa_diagnostic_query q " +
        "WHERE q.logging_session_id = {0} " +
        "AND q.query_id = {1}";

    /**
     * Access types 1 to 5 get names and any other value shows as NONE. Total cost is the sum of
     * the three costs, e.g. read 2, write 1 and cpu 0.5 give 3.5.
     */
    private static final String JOIN_STRATEGY_SQL =
        "SELECT js.joinstrategy_id AS \"" + Support.getString("PROF_TBLH_OPT_JOIN_STRATEGY_ID") + "\", " +
        "js.block_id AS \"" + Support.getString("PROF_TBLH_OPT_BLOCK_ID") + "\", " +
        "CASE js.access_type " +
        "   WHEN 1 THEN 'NON_PARALLEL_SCAN' " +
        "   WHEN 2 THEN 'DEPENDENT_NONPARALLEL_SCAN' " +
        "   WHEN 3 THEN 'INDEPENDENT_NONPARALLEL_SCAN' " +
        "   WHEN 4 THEN 'DEPENDENT_PARALLEL_SCAN' " +
        "   WHEN 5 THEN 'INDEPENDENT_PARALLEL_SCAN' " +
        "   ELSE 'NONE'" +
        " END AS \"" + Support.getString("PROF_TBLH_OPT_ACCESS_TYPE") + "\", " +
        "js.read_cost + js.write_cost + js.cpu_cost AS \"" + Support.getString("PROF_TBLH_OPT_TOTAL_COST") + "\", " +
        "js.pruning_order AS \"" + Support.getString("PROF_TBLH_OPT_PRUNING_ORDER") + "\", " +
        "js.write_cost AS \"" + Support.getString("PROF_TBLH_OPT_WRITE_COST") + "\", " +
        "js.read_cost AS \"" + Support.getString("PROF_TBLH_OPT_READ_COST") + "\", " +
        "js.cpu_cost AS \"" + Support.getString("PROF_TBLH_OPT_CPU_COST") + "\", " +
        "js.num_reads AS \"" + Support.getString("PROF_TBLH_OPT_NUM_READS") + "\", " +
        "js.num_writes AS \"" + Support.getString("PROF_TBLH_OPT_NUM_WRITES") + "\" " +
        "FROM dbo.sa_diagnostic_optjoinstrategy AS js ";

    private static final String JOIN_STRATEGY_FILTER_EMPTY_SQL =
        "js.query_id = 0";

    private static final String JOIN_STRATEGY_FOR_QUERY_FILTER_SQL =
        "js.query_id = {0} and " +
        "js.logging_session_id = {1} ";

    /**
     * {2} follows index_id directly, so the text given must carry its own comparison operator.
     */
    private static final String JOIN_STRATEGY_INDEX_FILTER_SQL =
        " EXISTS ( " +
        "SELECT * " +
        "FROM dbo.sa_diagnostic_optorder ixo, dbo.sa_diagnostic_optquantifier ixq " +
        "WHERE ixo.quantifier_id = ixq.quantifier_id AND " +
        "   ixq.block_id = js.block_id AND " +
        "   ixo.joinstrategy_id = js.joinstrategy_id AND " +
        "   ixo.logging_session_id = {0} AND " +
        "   ixq.original_table_object_id = {1} AND " +
        "   ixo.index_id {2} " +
        ")";
    

    /**
     * {2} is an extra FROM item and {3} a WHERE prefix that ends in AND. The WHERE part names jq,
     * so the two TABLE_FILTER pieces below must be supplied together or both left empty. jo1 must
     * be a direct child of a jo2 node of type {0}.
     */
    private static final String JOIN_STRATEGY_TYPE_FILTER_SQL =
        " EXISTS ( " +
        "SELECT * " +
        "FROM dbo.sa_diagnostic_optorder jo1, dbo.sa_diagnostic_optorder jo2{2} " +
        "WHERE {3}jo1.parent_id = jo2.order_id AND " +
        "jo1.joinstrategy_id = js.joinstrategy_id AND " +
        "jo2.node_type = {0} AND " +
        "jo1.logging_session_id = jo2.logging_session_id AND " +
        "jo1.logging_session_id = {1} " +
        ") ";

    private static final String JOIN_STRATEGY_TYPE_TABLE_FILTER_IN_FROM =
        ", dbo.sa_diagnostic_optquantifier jq ";

    /**
     * Ends with AND so it can sit in front of the parent join condition when substituted for {3}.
     */
    private static final String JOIN_STRATEGY_TYPE_TABLE_FILTER_IN_WHERE =
        "jo1.quantifier_id = jq.quantifier_id AND " +
        "jq.original_table_object_id = {0} AND ";

    /**
     * Ends with "= " so that a block id appended directly completes the condition.
     */
    private static final String JOIN_STRATEGY_BLOCK_FILTER_SQL =
        "js.block_id = ";

    /**
     * A count above zero means optimizer data was captured.
     */
    private static final String GET_HAVE_OPT_DATA_SQL =
        "SELECT COUNT( * ) " +
        "FROM dbo.sa_diagnostic_optblock";

    private static final String OPT_TABLE_LIST_SQL =
        "SELECT DISTINCT " +
                "U.user_name, " +
                "T.table_name, " +
                "T.object_id, " +
                "T.table_id " +
        "FROM " +
        "( dbo.sa_diagnostic_optquantifier Q JOIN " +
                "SYS.SYSTABLE T ON " +
                "Q.original_table_object_id = T.object_id " +
        ") JOIN " +
        "SYS.SYSUSERPERMS U ON " +
        "U.user_id = T.creator " +
        "WHERE " +
        "Q.logging_session_id = {0} AND " +
        "Q.query_id ={1} ";

    private static final String OPT_BLOCK_ID_LIST_SQL =
        "SELECT OP.block_id " +
        "FROM dbo.sa_diagnostic_optblock OP " +
        "WHERE OP.logging_session_id = {0} AND " +
        "OP.query_id = {1}";

    private static final String OPT_PRIMARY_KEY_SQL =
        "SELECT idx.object_id " +
        "FROM SYS.SYSIDX idx " +
        "WHERE idx.index_id = 0 AND " +
        "idx.table_id = {0}";

    /**
     * Ends with "= ", so the foreign table id is appended directly.
     */
    private static final String OPT_FOREIGN_KEY_SQL =
        "SELECT f.role, f.object_id " +
        "FROM SYS.SYSFOREIGNKEY f " +
        "WHERE f.foreign_table_id = ";

    /**
     * Ends with "= ", so the table id is appended directly.
     */
    private static final String OPT_SECONDARY_INDEX =
        "SELECT ix.index_name, ix.object_id " +
        "FROM SYS.SYSINDEX ix " +
        "WHERE ix.table_id = ";

    /**
     * sa_rowgenerator(0,500) yields 501 property numbers. Only those with a non-null numeric value
     * are listed, so numbers above 500 never appear.
     */
    private static final String SERVER_STATISTICS_ID_SQL =
        "select row_num, property_name( row_num ) as prop, property_description( row_num )  " +
        "from  sa_rowgenerator(0,500)  " +
        "where property( row_num ) is not null  " +
        "and property_is_numeric( row_num ) = 1  " +
        "order by row_num";

    /**
     * Database statistics are listed per database as type 1. FileSize, DBFileFragments and
     * FreePages are instead repeated per file as type 4, with the file id carried in the
     * connection_number column. The last branch uses a fixed id of 15. The sort is by property
     * number.
     */
    private static final String DATABASE_STATISTICS_ID_SQL =
        "select row_num, property_name( row_num ) as prop, property_description( row_num ), NULL as connection_number, 1 as \"type\" " +
            "\t\t\t\t\t from  sa_rowgenerator(0,500)  " +
            "\t\t\t\t\t where db_property( row_num ) is not null  " +
            "\t\t\t\t\t and property_is_numeric( row_num ) = 1 " +
            "                     and row_num not in (property_number( 'FileSize' ), property_number( 'DBFileFragments' ), property_number( 'FreePages' )) " +
            "union all " +
            "select row_num, property_name( row_num ) || ' (' || F.file_name || ')'as prop, property_description( row_num ), F.file_id, 4 " +
            "\t\t\t\t\t from  sa_rowgenerator(0,500), " +
            "                     sys.sysfile F  " +
            "\t\t\t\t\t where db_property( row_num ) is not null  " +
            "\t\t\t\t\t and property_is_numeric( row_num ) = 1 " +
            "                     and row_num in (property_number( 'FileSize' ), property_number( 'DBFileFragments' ), property_number( 'FreePages' )) " +
            "union all " +
            "select row_num, property_name( row_num ) || ' (temporary file)' as prop, property_description( row_num ), 15, 4 " +
            "\t\t\t\t\t from  sa_rowgenerator(0,500), " +
            "                     sys.sysfile F  " +
            "\t\t\t\t\t where db_property( row_num ) is not null  " +
            "\t\t\t\t\t and property_is_numeric( row_num ) = 1 " +
            "                     and row_num in (property_number( 'FileSize' ), property_number( 'DBFileFragments' ), property_number( 'FreePages' )) " +
            "order by 1 ";

    /**
     * Only type 2 samples are used, giving each connection's first and last sample time. {0}
     * follows a join condition, so any filter placed there must begin with AND.
     */
    private static final String CONNECTIONS_SQL =
        "SELECT A.connection_number, B.connection_name, B.user_name, B.appinfo, MIN( A.\"time\" ), MAX( A.\"time\" ) " +
        "FROM dbo.sa_diagnostic_statistics A, dbo.sa_diagnostic_connection B " +
        "WHERE A.type = 2 AND " +
        "A.connection_number = B.connection_number AND " +
        "A.logging_session_id = B.logging_session_id {0} " +
        "GROUP BY A.connection_number, B.connection_name, B.user_name, B.appinfo ORDER BY A.connection_number ";

    /**
     * Declarations must come first in the block. The variables they declare have to be set before
     * the suffix opens the cursors, which read lsid, stime and etime when opened. If lsid is left
     * null or 0, every session is included. The default stime and etime cover all rows.
     */
    private static final String STATISTICS_VALUES_SQL_PREFIX =
        "begin " +
        "declare notfound exception for sqlstate '02000'; " + 
        "declare standard_time timestamp; " +
        "declare my_time timestamp; " +
        "declare my_value unsigned int; " +
        "declare my_id unsigned smallint; " +
        "declare my_type tinyint; " +
        "declare my_conn unsigned int; " +
        "declare lsid unsigned int; " +
        "declare stime timestamp; " +
        "declare etime timestamp; " +
        "declare local temporary table res( cid unsigned smallint, ctype tinyint, conn unsigned int, cvalue unsigned int, ctime timestamp ); " +
        "declare local temporary table stats( cid unsigned smallint, ctype tinyint, conn unsigned int ); " +
        "declare standard cursor for select \"time\" t from sa_diagnostic_statistics where counter_id = property_number( 'PacketsSent' ) " +
        " and \"type\" = 0 and ( logging_session_id = lsid or lsid = 0 or lsid is null ) " + 
        " and \"time\" <= etime and \"time\" >= stime order by t desc; " +
        "declare me cursor for select counter_id, \"type\", connection_number, counter_value, \"time\" from sa_diagnostic_statistics " +
        " where counter_id = my_id and \"type\" = my_type and connection_number = my_conn and ( logging_session_id = lsid or lsid = 0 or lsid is null ) " +  
        "and \"time\" <= etime and \"time\" >= stime order by \"time\" desc; " +
        "declare stats_cursor cursor for select cid, ctype, conn from stats; " +
        "set stime = '1900-1-1'; " +
        "set etime = '2200-1-1'; ";
    
    private static final String STATISTICS_VALUES_SET_LOG_SESSION_SQL =
        "set lsid = {0}; ";
    private static final String STATISTICS_TIME_BETWEEN_SQL =
        "set stime = '{0}'; set etime = '{1}'; ";

    /**
     * One insert per statistic of interest: {0} is the counter id, {1} the type and {2} the
     * connection number. If nothing is inserted, the suffix returns no rows.
     */
    private static final String STATISTICS_OF_INTEREST_SQL =
        "insert into stats values( {0}, {1}, {2} ); ";

    /**
     * For each statistic, the PacketsSent timestamps (type 0) serve as a shared time axis, walked
     * newest first. The statistic's own cursor only advances when the axis time falls below the
     * last fetched time, so exactly one res row is written per axis time. Example: axis 30, 20, 10
     * and samples at 25, 5 give rows at 25, 5, 5. Once samples run out, the last value repeats
     * with the axis time.
     */
    private static final String STATISTICS_VALUES_SQL_SUFFIX =
        "open stats_cursor; " +
        "outer_loop: loop " +
        "    set my_time = '2200-1-1'; " + 
        "    fetch next stats_cursor into my_id, my_type, my_conn; " +
        "    if sqlstate = notfound then leave outer_loop end if; " +
        "    open standard; " +
        "    open me; " + 
        "    main_loop: " +
        "    loop " +
        "\tfetch next standard into standard_time; " +
        "\tif sqlstate = notfound then leave main_loop end if; " +
        "\tif standard_time < my_time then " +
        "\t    fetch next me into my_id, my_type, my_conn, my_value, my_time; " +
        "\t    if sqlstate = notfound then set my_time = standard_time end if; " +
        "\tend if; " +
        "\tinsert into res values( my_id, my_type, my_conn, my_value, my_time ); " +
        "    end loop main_loop; " +
        "    close standard; " +
        "    close me; " +
        "end loop outer_loop; " +
        "select * from res order by cid, ctype, conn, ctime asc; " +
        "end; ";

    private static final String WHERE_STATISTIC_VALUES_SQL =
        "( counter_id = {0} AND \"type\" = {1} AND connection_number = {2} ) ";

    /**
     * The alias A must match the statistics table alias of the query this is added to.
     */
    private static final String STATISTICS_LOG_SESSION_ID_FILTER_SQL =
        "( A.logging_session_id = {0} ) ";
    private static final String STATISTICS_VALUES_LOG_SESSION_ID_OUTER_FILTER_SQL =
        "( s.logging_session_id = {0} ) ";

    /**
     * A deadlock row is flagged as victim when its request ended with sql_code -306 or -307. The
     * table lookup prefers the local object id mapped in the auxiliary catalog and falls back to
     * the original id. The outer joins keep deadlocks whose table cannot be found.
     */
    static final String DEADLOCKS_SQL =
        "SELECT d.snapshot_id, " +
        "d.snapshot_at, " +
        "d.waiter, " +
        "c.user_name, " +
        "s.statement_text, " +
        "d.original_table_object_id, " +
        "d.rowid, " +
        "d.owner, " +
        "IF ( r.sql_code IS NOT NULL AND r.sql_code IN (-306, -307) ) THEN CAST(1 AS bit) ELSE CAST(0 AS bit) ENDIF AS victim, " +
        "d.rollback_operation_count, " +
        "t.table_name, " +
        "u.user_name " +
        "FROM dbo.sa_diagnostic_deadlock d " +
        "JOIN dbo.sa_diagnostic_connection c ON " +
        "d.logging_session_id = c.logging_session_id AND " +
        "d.waiter = c.connection_number " +
        "JOIN dbo.sa_diagnostic_request r ON " +
        "d.logging_session_id = r.logging_session_id AND " +
        "d.request_id = r.request_id " +
        "JOIN dbo.sa_diagnostic_statement s ON " +
        "r.logging_session_id = s.logging_session_id AND " +
        "r.statement_id = s.statement_id " +
        "LEFT OUTER JOIN dbo.sa_diagnostic_auxiliary_catalog a ON " +
        "d.original_table_object_id = a.original_object_id " +
        "LEFT OUTER JOIN SYS.SYSTAB t ON " +
        "IF a.local_object_id IS NULL THEN " +
        "d.original_table_object_id " +
        "ELSE " +
        "a.local_object_id " +
        "ENDIF " +
        "= t.object_id " +
        "LEFT OUTER JOIN SYS.SYSUSER u ON " +
        "t.creator = u.user_id ";

    /**
     * This already begins with WHERE, so it must come right after DEADLOCKS_SQL and before the
     * ORDER BY.
     */
    private static final String DEADLOCKS_LOG_SESSION_ID_FILTER_SQL =
        "WHERE d.logging_session_id = {0} ";

    private static final String DEADLOCKS_ORDER_BY_SQL = "ORDER BY d.snapshot_id";

    /**
     * These fragments carry a trailing space, or a leading one for DESC, so they can be
     * concatenated without adding separators.
     */
    private static final String WHERE_SQL = "WHERE ";
    static final String AND_SQL = "AND ";
    private static final String OR_SQL = "OR ";
    private static final String ORDER_BY_SQL = "ORDER BY ";
    private static final String DESC_SQL = " DESC";

    // Switch the server between returning date and time values as strings and
    // returning them in their native types.
    private static final String RETURN_DATE_TIME_AS_STRING_SQL =
        "SET TEMPORARY OPTION \"Return_date_time_as_string\" = 'ON'";
    private static final String DO_NOT_RETURN_DATE_TIME_AS_STRING_SQL =
        "SET TEMPORARY OPTION \"Return_date_time_as_string\" = 'OFF'";

    // Test flag.
    public static boolean testOnly = false;
}
