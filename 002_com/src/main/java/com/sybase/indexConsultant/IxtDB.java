package com.sybase.indexConsultant;

import com.sybase.util.Fortify;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Iterator;

/**
 * 
 * Translate index consultant calls to appropriate database queries
 * 
 */
public abstract class IxtDB {


	/**
	 * The master id as a string.
	 * 
	 * This is a key field on every table that stores data for the index
	 * consultant.
	 * 
	 * It is used to store messages and intermediate results of the current
	 * analysis.
	 */
	static String _masterIDString;

	/**
	 * Every query that filters on master_id concatenates this string, so this or getNewMasterID
	 * must run before them; while it is unset the SQL would read master_id = null.
	 */
	static void setMasterID(long masterID) {
		_masterIDString = String.valueOf(masterID);
	}

	/**
	 * Stores the current statement object used to run the index consultant
	 * queries.
	 * 
	 * We keep track of it so that we can close it when it is replaced.
	 */
	static Statement _stmt = null;

	/**
	 * Replace the current statement, closing the previous one if it is a
	 * different statement.
	 */
	public static void setStatement(Statement stmt) {
		// The identity check matters: passing the current statement again must not close it, or a
		// closed statement would be kept. Closing the old statement also closes any result set
		// still open on it, and a failure to close is ignored.
		if (_stmt != null && stmt != _stmt) {
			try {
				_stmt.close();
			} catch (SQLException e) {
			}
		}

		_stmt = stmt;
	}

	static Statement getStatement() {
		return _stmt;
	}

	abstract ResultSet runTableQuery() throws SQLException;

	abstract ResultSet runPhysicalIndexesQuery() throws SQLException;

	/**
	 * All the run methods share _stmt, and executing another statement on it closes the result set
	 * returned here, so read each result fully before the next call.
	 */
	static ResultSet runVirtualIndexesQuery() throws SQLException {
		String query = "call dbo.sa_virtual_sysindex()";

		return _stmt.executeQuery(query);
	}

	/**
	 * Estimates index pages by summing tree levels, each level divided by the rows-per-block
	 * fanout. Example: numRows 1000, numBlocks 100, blockScale 4 gives fanout 10 and levels 100
	 * and 10, summing to 110, plus 1 for the leaf is 111, with heightTree 3, so the result is
	 * (int)(111 * 4 / 3) = 148.
	 */
	static int estimateNumberPages(int numRows, int numBlocks, int blockScale) {
		int numBlocksLevel = numBlocks;
		int numBlocksEstimate = 0;
		int heightTree = 1;

		if (blockScale == 1) {
			return numBlocksLevel;
		}
		// if there is no pages for table , then it means that we do not have any index. so return immediately numblocks which is table pages/
		if (numBlocks == 0)
		{
		   return numBlocks;
		}
		// This is integer division before widening, so 250 rows over 100 blocks gives 2.0, not
		// 2.5. The zero check above keeps it from throwing ArithmeticException.
		double scaleFactor = numRows / numBlocks;

		// stop as soon as fanout is too small.
		if (scaleFactor <= 1) {
			// With a fanout of 1 or less a level would never drop to 1, so the loop below would
			// not end.
			return numBlocksLevel;
		}

		while (numBlocksLevel > 1) {
			numBlocksEstimate += numBlocksLevel;
			// Each pass truncates, so a level of 10 with fanout 3 becomes 3.
			numBlocksLevel = (int) (numBlocksLevel / scaleFactor);
			heightTree++;
		}

		// level of | | |
		// level of | |
		// level of |

		// plus one for the trivial leaf level.
		numBlocksEstimate++;

		// estimate the number of pages in SA by mutiplying the page size
		// against the estimated number of pages. Taking into account
		// the first level in the tree will be smaller than page size.
		// The calculation could be more accurate it used the exact size
		// of the key and the scale factor.
		return (int) (numBlocksEstimate * ((double) blockScale / (double) heightTree));
	}


	abstract int getPhysicalIndexStats(String indexName) throws SQLException;


	/**
	 * Return count of physical index pages.
	 * 
	 * @param conn
	 *            connection to the database hosting physical indexes.
	 * 
	 * @return number of physical index pages.
	 */
	public static int getNumberPhysicalIndexPages(Connection conn) throws SQLException {
		int result;

		try {
			// Any SQLException from the version 9 query selects the version 10 query; an error
			// from that one reaches the caller.
			result = IxtDBVersion9.getNumberPhysicalIndexPages(conn);
		} catch (SQLException ex) {
			// fall back to the version 10 query
			result = IxtDBVersion10.getNumberPhysicalIndexPages(conn);
		}

		return result;
	}

	/**
	 * Get the configured page size of a connected database.
	 * 
	 * @param conn
	 *            connection to an open database
	 * 
	 * @return the configured page size for the database.
	 * 
	 * @throws SQLException
	 *             any error received from database will be sent back here.
	 */
	static int getPageSize(Connection conn) throws SQLException {
		int result = 0;

		Statement stmt = conn.createStatement();

		String sql = "SELECT db_property( 'PageSize' )";
		ResultSet rs = stmt.executeQuery(sql);

		rs.next();
		result = rs.getInt(1);

		rs.close();
		stmt.close();

		return result;
	}

	/**
	 * Return count of table pages for the connected database.
	 * 
	 * @param conn
	 *            an open connection to the database.
	 * 
	 * @result the number of pages in the database.  if -1 no result found.
	 */
	public static int getNumberTablePages(Connection conn) throws SQLException {
		int result = -1;

		Statement stmt = conn.createStatement();

		String sql = "SELECT sum(table_page_count) FROM SYS.SYSTABLE";
		ResultSet rs = stmt.executeQuery(sql);

		// An aggregate without GROUP BY yields one row, so -1 remains only if no row is read; a
		// NULL sum reads as 0 through getInt.
		if (rs.next()) {
			result = rs.getInt(1);
		}

		rs.close();
		stmt.close();

		return result;
	}

	/**
	 * Return the connection ID for the supplied database connection.
	 * 
	 * @param conn
	 *            the connection to a Sybase SQL ANywhere database.
	 * 
	 * @return the connection ID for the sybase database.
	 * 
	 * @throws SQLException
	 *             any error receivec from Sybase.
	 */
	public static long getConnectionId(Connection conn) throws SQLException {
		long result = 0;

		Statement stmt = conn.createStatement();

		String sql = "SELECT connection_property( 'Number' )";
		ResultSet rs = stmt.executeQuery(sql);

		rs.next();
		result = rs.getLong(1);

		rs.close();
		stmt.close();

		return result;
	}
	
	
    /**
     * Determine whether the connection has permissions to run index consultant.
     * 
     * @return error message describing the failure.  If there is no error message than everything is OK.
     */
    abstract String runIndexConsultantPermissionCheck(Connection conn);


    /**
     * Check if can run by examining the index consultant meta-data.
     * @param conn connection to the database to analyse.
     */
    public abstract boolean runIndexConsultantTablesCheck(Connection conn) throws SQLException;

	/**
	 * If the script fails, the exception leaves after the first commit, so earlier work stays
	 * committed and the script's own changes are not committed here.
	 */
	public static void runScript(Connection conn, String script) throws SQLException {
		// we are making modifications, so commit any old changes
		conn.commit();

		Statement stmt = conn.createStatement();
		Fortify.checkedExecute(stmt, script);

		// commit the database modifications that just occured
		conn.commit();
	}

	/**
	 * Return a result set of indexes columns for the supplied table and index
	 * id.
	 * 
	 * @param tableID
	 *            the id of the table to find.
	 * @param indexID
	 *            the id of the index to find.
	 * 
	 * @return a result set of column id, and column order for all the columns
	 *         participating in the supplied index. -1 for descending order,
	 *         1 for ascending order.
	 */
	static ResultSet runPhysicalIndexColumnsQuery(long tableID, long indexID) throws SQLException {
		String query = "";

		// The catalog order 'A' maps to 1 and every other value to -1. Ordering by sequence puts
		// rows in key position order.
		query += "select column_id, if \"order\" = 'A' then 1 else -1 endif";
		query += " from SYS.SYSIXCOL ";
		query += "where table_id = " + Long.toString(tableID);
		query += " and index_id = " + Long.toString(indexID);
		query += " order by sequence";

		return _stmt.executeQuery(query);
	}


	/**
	 * Return a result set of virtual index columns.
	 * 
	 * @param tableID
	 *            the id of the table.
	 * @param indexID
	 *            the id of the index.
	 */
	static ResultSet runVirtualIndexColumnsQuery(long tableID, long indexID) throws SQLException {
		String query = "";

		query = "call dbo.sa_virtual_sysixcol()";

		return _stmt.executeQuery(query);
	}

	/**
	 * Return a result set of foreign key columns for the supplied foreign key.
	 * 
	 * @param tableID
	 *            the id of the table to find.
	 * @param foreignKeyID
	 *            the id of the key to find.
	 * 
	 */
	static ResultSet runKeyIndexColumnsQuery(long tableID, long foreignKeyID) throws SQLException {
		// The constant 1 gives each row the same column id and order shape as
		// runPhysicalIndexColumnsQuery, so callers can read either the same way. Rows follow
		// primary_column_id.
		String query = "";

		// NOTE: all keys are in the forward direction
		query += "select foreign_column_id, 1 ";
		query += " from SYS.SYSFKCOL ";
		query += "where foreign_table_id = " + Long.toString(tableID);
		query += " and foreign_key_id = " + Long.toString(foreignKeyID);
		query += " order by primary_column_id ";

		return _stmt.executeQuery(query);
	}


	/**
	 * Return a resultset that contains the columns for each table.
	 */
	static ResultSet runColumnsQuery(long tableID) throws SQLException {
		// the result set of columns that will be returned from this method.
		String query = "";

		// A pkey of 'Y' becomes 1 and any other value 0.
		query = "select column_id, column_name, if pkey = 'Y' then 1 else 0 endif ";
		query += " from SYS.SYSCOLUMN";
		query += " where table_id = " + Long.toString(tableID);
		query += " order by column_id";

		return _stmt.executeQuery(query);
	}

	/**
	 * Return an empty resulset that contains all the columns that will be
	 * returneded by a query to aggegrate query by text id.
	 * 
	 * @return result set that contains columns with no rows.
	 */
	abstract ResultSet runQueriesQuery() throws SQLException;

	/**
	 * Return an empty resultset that contains all the columns that will be
	 * returned by a query to aggregate query by workload item id.
	 * 
	 * @return result set that contains columns with no rows.
	 */
	abstract ResultSet runWorkloadQuery() throws SQLException;

	/**
	 * Return a result set of distinct configurations for the supplied query for
	 * the analysis.
	 * 
	 * Each configuration contains information about an index that is relevant
	 * to the query in the given phase.
	 * 
	 * @param phaseID
	 *            A phase identifier.
	 * 
	 * @param textID
	 *            A unique id used to identify a distinct query.
	 * 
	 * @return Rows that consist of index id, table id, number of pages,
	 *         current score, is_clustered flag, cluster score and is_virtual
	 *         flag for an index that is relevant to a specific query during a
	 *         specified phase in an analysis.
	 */
	static ResultSet runConfigurationsQuery(int phaseID, long textID) throws SQLException {
		String query = "";

		query += "select distinct qi.index_id, qi.table_id, num_pages, qp.current_score, is_clustered, cluster_score, is_virtual";
		query += " from dbo.ix_consultant_query_phase qp ";
		query += " natural join dbo.ix_consultant_query_index qi ";
		query += " natural join dbo.ix_consultant_index i ";
		// The outer join keeps configurations that have no SYS.SYSINDEX row; any columns drawn
		// from s read as NULL for them.
		query += " left outer join SYS.SYSINDEX s ";
		query += " on s.table_id = qi.table_id ";
		query += " and s.index_id = qi.index_id ";
		query += " where qi.phase_id = " + Integer.toString(phaseID);
		query += " and qi.text_id = " + Long.toString(textID);
		query += " and qi.master_id = " + _masterIDString;

		return Fortify.checkedExecuteQuery(_stmt, query);
	}

	/**
	 * Return a resultset that identifies the columns,and order of a specific
	 * index that is relevant to a specific phase, table and index id.
	 * 
	 * 
	 * @param phaseID
	 *            A phase identifier.
	 * @param tableID
	 *            A unique id used to identify the table containing the given
	 *            index.
	 * @param indexID
	 *            The index id relative to the specified table.
	 * 
	 * @return result set of an index consisting of columns ids and sort order.
	 *         The columns ascend according to key position.
	 */
	static ResultSet runIndexColumnsQuery(int phaseID, long tableID, long indexID) throws SQLException {
		String query = "";

		// 'A' maps to 1, 'I' to 0 and anything else to -1, so this query has three order values
		// where the SYS.SYSIXCOL query has two.
		query += "select column_id, if column_order = 'A' then 1 ";
		query += " else if column_order = 'I' then 0 else -1 endif endif ";
		query += "from dbo.ix_consultant_ixcol i ";
		query += " where phase_id = " + Integer.toString(phaseID);
		query += " and i.table_id = " + Long.toString(tableID);
		query += " and index_id = " + Long.toString(indexID);
		query += " and master_id = " + _masterIDString;
		query += " order by sequence";

		return Fortify.checkedExecuteQuery(_stmt, query);
	}

	/**
	 * Return set of all columns that are touched by at least one query.
	 * 
	 * @return A result set of rows that contain two columns, the table id and
	 *         column id.
	 */
	abstract ResultSet runAffectedColumnsQuery() throws SQLException;

	/**
	 * Return result set of messages collected during the analysis.
	 * 
	 * @return a result set that contains message time, phase id, workload id,
	 *         message type, sql code and message text, excluding debug
	 *         messages.
	 */
	static ResultSet runLogQuery() throws SQLException {
		String query;

		// DEBUG rows, such as those written by debug(), are left out; rows follow message_time.
		query = "select message_time, phase_id, workload_id, msg_type, sql_code, log_message";
		query += " from dbo.ix_consultant_log";
		query += " where msg_type != 'DEBUG'";
		query += " and master_id = " + _masterIDString;
		query += " order by message_time";

		return Fortify.checkedExecuteQuery(_stmt, query);
	}

	abstract void runDiscardWorkloadItemsStatement(Iterator<IxtQuery> messageList) throws SQLException;

	/**
	 * Calls the database procedure to recommend indexes for the supplied
	 * workload and phase.
	 */
	static void runRecommendIndexesStatement(long workLoadID, int phaseID, boolean includePrimaryKeys, boolean includeClusteredIndexes)
			throws SQLException {
		// The procedure receives each flag as 0 or 1.
		String strPrimaryKeys = "0";
		String strClusteredIndexes = "0";

		if (includePrimaryKeys) {
			strPrimaryKeys = "1";
		}

		if (includeClusteredIndexes) {
			strClusteredIndexes = "1";
		}

		String query = "call dbo.sa_recommend_indexes( ";

		query += Long.toString(workLoadID);
		query += ", " + Integer.toString(phaseID);
		query += ", " + strPrimaryKeys;
		query += ", " + strClusteredIndexes;
		query += " )";

		// debug commits through putMessage before the call runs, so the call text is logged even
		// if the procedure fails, and any pending work on the connection is committed with it.
		debug("Executing: " + query);

		_stmt.execute(query);
	}

	/**
	 * Remove the analysis stored under the current master id.
	 */
	static void runTruncateStatement() throws SQLException {
		// Deletes everything stored under the current master id, which must already be set.
		Fortify.checkedExecute(_stmt, "call dbo.sa_remove_index_consultant_analysis( " + _masterIDString + ")");
	}

	static void runStopIndexTuningStatement() throws SQLException {
		_stmt.execute("call dbo.sa_stop_index_consultant()");
	}

	/**
	 * Disable an index.
	 * 
	 * Disabling the index only disables it for the analysis that is taking
	 * place, not for the entire database.
	 */
	static void runDisableIndexStatement(String index_owner, String table_name, String index_name) throws SQLException {
		String query;
		// quoteLiteral doubles embedded quotes, so a name such as a'b stays one literal.
		query = "call dbo.sa_disable_index( '" + quoteLiteral(index_owner) + "', '" + quoteLiteral(table_name) + "', '"
				+ quoteLiteral(index_name) + "' )";

		try {
			Fortify.checkedExecute(_stmt, query);
		} catch (SQLException ex) {
			throw ex;
		}
	}

	static void runUpdateIndexTable(int phase_id, long table_id, long index_id, boolean is_clustered, double totalBenefit, double updateCost)
			throws SQLException {
		String query_cluster_part = "";

		// is_clustered is written only when true; otherwise the stored value is left as it was.
		if (is_clustered) {
			query_cluster_part = ", is_clustered = 2";
		}

		String query_part1 = "update dbo.ix_consultant_index ";
		query_part1 += "set tool_total_benefit = " + Double.toString(totalBenefit);
		query_part1 += ", tool_update_cost = " + Double.toString(updateCost);
		// Resets tool_relative_benefit to 1 on every call; only runRelativeBenefitUpdateIndexTable
		// writes another value.
		query_part1 += ", tool_relative_benefit = 1" + query_cluster_part;

		String query_part2 = " where master_id = " + _masterIDString;
		query_part2 += " and phase_id = " + Integer.toString(phase_id);
		query_part2 += " and table_id = " + Long.toString(table_id);
		query_part2 += " and index_id = " + Long.toString(index_id);

		Fortify.checkedExecute(_stmt, query_part1 + query_part2);

		// Commits after each row update on the statement's connection, which also commits any
		// other pending work there.
		_stmt.getConnection().commit();
	}

	static void runRelativeBenefitUpdateIndexTable(int phase_id, long table_id, long index_id, double relativeBenefit)
			throws SQLException {
		String query_part1 = "";

		query_part1 = "update dbo.ix_consultant_index ";
		query_part1 += "set tool_relative_benefit = " + Double.toString(relativeBenefit);

		String query_part2 = " where master_id = " + _masterIDString;
		query_part2 += " and phase_id = " + Integer.toString(phase_id);
		query_part2 += " and table_id = " + Long.toString(table_id);
		query_part2 += " and index_id = " + Long.toString(index_id);

		Fortify.checkedExecute(_stmt, query_part1 + query_part2);

		_stmt.getConnection().commit();

	}

	/**
	 * Fix up one of the fields we get from a result set. assume it is going to
	 * be a string one way or another. Trim it if it is a fixed char field.
	 * Replace it if it is null.
	 * 
	 * @param index
	 *            Column index to fix up.
	 * 
	 * @return the supplied column as a string.
	 */
	static String getColumnString(ResultSet resultSet, int index) throws SQLException {
		String result;

		result = resultSet.getString(index);

		// fix the string.
		if (result != null) {
			// if a fixed type then trim it.
            if ( (resultSet.getMetaData() == null) || ( resultSet.getMetaData().getColumnType( index ) == Types.CHAR ) ) {
                // Only CHAR values, or all values when no metadata is available, are trimmed,
                // because fixed-width columns come back padded; VARCHAR values keep their spaces.
                result = result.trim();
            }
		} else {
			// treat all NULL columns as empty since almost none of our strings
			// are supposed to contain NULL but the application can handle them
			// and treat null as a string.
			result = "";
		}

		return result;
	}

	/**
	 * Get a new master id, and save that as the member variable for this
	 * instance of the tuner.
	 * 
	 * @return the new master id.
	 */
	static long getNewMasterID(String workload_name) throws SQLException {

		// The new id replaces _masterIDString directly, so every master_id query after this refers
		// to the new analysis.
		ResultSet res = Fortify.checkedExecuteQuery(_stmt, "call dbo.sa_add_index_consultant_analysis('" + quoteLiteral(workload_name) + "')");

		res.next();

		_masterIDString = res.getString(1);
		long masterID = res.getInt(1);

		res.close();

		return masterID;
	}

	/**
	 * Store a message in the index consultant log.
	 * 
	 * @param phaseID
	 *            The message is only valid wrt the given configuration.
	 * 
	 * @param messageType
	 *            Determines the type of messages stored. For example, ERROR is
	 *            more serious than DEBUG.
	 * 
	 * @param messageString
	 *            The actual text of the message.
	 */
	static void putMessage(int phaseID, String messageType, String messageString) throws SQLException {
		// This is a positional insert: the values must stay in the table's column order, with the
		// first two taking column defaults.
		String statement = "";

		statement += "insert into dbo.ix_consultant_log ";
		statement += "values ( default, default, ";
		statement += _masterIDString;
		statement += ", ";
		statement += Integer.toString(phaseID);
		statement += ", 0, '";
		statement += quoteLiteral(messageType);
		statement += "', 0, '";
		statement += quoteLiteral(messageString);
		statement += "' )";

		Fortify.checkedExecute(_stmt, statement);

		// Committing here keeps each message even if later work fails, and also commits anything
		// else pending on the connection.
		_stmt.execute("commit");
	}

	/**
	 * Write supplied message out as if from debugger without a phase id.
	 * 
	 * @throws SQLException
	 *             any exception receied from running the statement.
	 */
	static void debug(String text) throws SQLException {
		// Phase 0 and type DEBUG, which runLogQuery filters out.
		putMessage(0, "DEBUG", text);
	}

	/**
	 * Double any single quotes so the value can be placed in a SQL string
	 * literal.
	 */
	private static String quoteLiteral(String value) {
		// A null value stays null, and string concatenation then writes the text null inside the
		// quotes.
		return value == null ? null : value.replace("'", "''");
	}
}
