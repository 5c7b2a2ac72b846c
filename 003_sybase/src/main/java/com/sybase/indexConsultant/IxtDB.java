package com.sybase.indexConsultant;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Iterator;

/**
 * This class contains all the SQL queries and updates used by Index Consultant
 *
 */
public class IxtDB {

	/*
	 * The current statement
	 */
	static Statement _stmt = null;

	/*
	 * The master ID in string form, which is often used
	 */
	static String _masterIDString;

	/**
	 * Every query that filters on master_id concatenates this string, so this or getNewMasterID
	 * must run before them.
	 */
	static void setMasterID(long masterID) {
		_masterIDString = String.valueOf(masterID);
	}

	/**
	 * This method sets the statement to use for the queries
	 *
	 * @param stmt
	 *            the statement to use
	 */
	public static void setStatement(Statement stmt) {
		// Close errors are ignored so the new statement is always installed.
		if (_stmt != null) {
			try {
				_stmt.close();
			} catch (SQLException e) {
			}
		}

		// All static queries share this statement, and under JDBC re-executing it closes the
		// result set it returned before, so callers must finish one result set before starting the
		// next query.
		_stmt = stmt;
	}

	/**
	 * This method returns the current statement used
	 *
	 * @return the statement currently used
	 */
	public static Statement getStatement() {
		return _stmt;
	}

	/**
	 * This method runs the query to get the list of tables
	 *
	 * @return result set containing the table information
	 *
	 * @throws SQLException
	 */
	public static ResultSet runTableQuery() throws SQLException {
		// The attribute filter sits in the join condition, so tables without that attribute still
		// appear with a NULL attribute_value.
		return _stmt
				.executeQuery("select distinct table_id, table_name, user_name, attribute_value, "
						+ "table_page_count + ext_page_count "
						+ " from SYS.SYSTABLE st join SYS.SYSUSERPERM sup on st.creator=sup.user_id "
						+ "left outer join SYS.SYSATTRIBUTE sa on sa.object_id = st.table_id and attribute_id = 2 "
						+ "order by table_id");
	}

	/**
	 * This method runs the query to get the size for a certain table
	 *
	 * @param tableID
	 *            the id for the table
	 * @return result set containing the table size information
	 *
	 * @throws SQLException
	 */
	public static ResultSet runTableSizeQuery(long tableID) throws SQLException {
		StringBuffer query = new StringBuffer();
		query
				.append("select \"table_page_count\" + \"ext_page_count\" \"npages\" from SYS.SYSTABLE where table_id = ");
		query.append(tableID);

		return _stmt.executeQuery(query.toString());
	}

	/**
	 * This method runs the query to get the list all existing physical indexes
	 * and keys, one record for each
	 *
	 * @return result set containing the physical indexes and keys information
	 *
	 * @throws SQLException
	 */
	public static ResultSet runPhysicalIndexesQuery() throws SQLException {
		StringBuffer query = new StringBuffer();
		// The last column is 0 for a real index and 1 for a foreign key; UNION drops duplicate
		// rows.
		query.append("select index_id, table_id, index_name, 0")
				.append(
						" from SYS.SYSINDEX si UNION select foreign_key_id, foreign_table_id, role, 1")
				.append(" from SYS.SYSFOREIGNKEY");

		return _stmt.executeQuery(query.toString());
	}

	/*
	 * This methods does an aproximation of the number of pages of an index,
	 * based on the collected statistics
	 */
	public static int estimateNumberPages(int numRows, int pageCount,
			int levels) {
		// The default is to return the leaf pages which is a lower bound for
		// the real estimation
		int estimate = pageCount;
		int pagesLevel = pageCount;

		// The statistics for this index are probably not realiable
		if (levels == 1 || pagesLevel == 0)
			return estimate;

		int accumPages = 0;

		int currentLevel = 1;

		// The ratio is divided in integer arithmetic before widening, so 1000 rows over 40 pages
		// gives 25.0, and 1000 over 600 gives 1.0.
		double pageRowRatio = numRows / pagesLevel;

		// The number of rows per page is < 1, which should not happen
		if (pageRowRatio <= 1.0)
			return estimate;

		// Each pass adds one level's pages and divides by the fan-out; with 40 pages and a ratio
		// of 25, it adds 40, drops to 1 and stops at level 2.
		while (pagesLevel > 1) {
			accumPages += pagesLevel;
			pagesLevel = (int) (pagesLevel / pageRowRatio);
			currentLevel++;
		}

		// Add 1 for the root page
		accumPages++;

		// The computed depth is scaled to the reported height: 41 pages over 2 computed levels
		// with 3 real levels gives 41 * 1.5 = 61.
		estimate = (int) ((double) accumPages * ((double) levels / (double) currentLevel));

		return estimate;
	}

	/**
	 * This method runs the query to get the number of pages occupied by a
	 * physical index. It can be a real index or a key index
	 *
	 * @param indexName
	 *            the name of the physical index.
	 *
	 * @return the number of pages occupied.
	 */
	public static int getPhysicalIndexStats(String indexName)
			throws SQLException {
		int cost = 1;
		int rows = 0;
		int pages = 0;
		int heightLevels = 0;

		StringBuffer query = new StringBuffer(
				"select st.count,sa.attribute_value ");

		query
				.append("from (SYS.SYSATTRIBUTE sa join SYS.SYSINDEX si on sa.object_id = si.table_id and sa.sub_object_id1 = si.index_id) ");
		query
				.append("join SYS.SYSTABLE st on st.table_id = si.table_id where sa.object_type = 'I' ");
		query.append("and (sa.attribute_id = 4 or sa.attribute_id = 5) ");
		query.append("and si.index_name = '");
		query.append(escapeQuotes(indexName));
		query.append("' ");
		query.append("order by st.table_id,si.index_id,sa.attribute_id");

		ResultSet indexRSet = _stmt.executeQuery(query.toString());

		// The ordering by attribute_id puts the page count row before the levels row; with fewer
		// than two rows the cost stays at 1.
		if (indexRSet.next()) {
			rows = indexRSet.getInt(1);
			pages = indexRSet.getInt(2);

			// Get the number of levels
			if (indexRSet.next()) {
				heightLevels = indexRSet.getInt(2);
				cost = estimateNumberPages(rows, pages, heightLevels);
			}
		}

		indexRSet.close();

		return cost;
	}

	public static int getNumberPhysicalIndexPages(Connection con)
			throws SQLException {
		Statement stmt = con.createStatement();
		ResultSet indexRSet;
		int cost = 0;
		int rows = 0;
		int pages = 0;
		int heightLevels = 0;
		// The number of indexes returned by the first query
		int nIndexes = 0;

		StringBuffer query = new StringBuffer(
				"select st.count,sa.attribute_value ");

		query
				.append("from (SYS.SYSATTRIBUTE sa join SYS.SYSINDEX si on sa.object_id = si.table_id and sa.sub_object_id1 = si.index_id) ");
		query
				.append("join SYS.SYSTABLE st on st.table_id = si.table_id where sa.object_type = 'I' ");
		query.append("and (sa.attribute_id = 4 or sa.attribute_id = 5) ");
		query
				.append("order by st.table_id,si.index_id,sa.attribute_id");

		indexRSet = stmt.executeQuery(query.toString());

		// Rows arrive in pairs per index because of the ordering by table, index and attribute;
		// the first row supplies the pages, the second the levels.
		while (indexRSet.next()) {
			rows = indexRSet.getInt(1);
			pages = indexRSet.getInt(2);

			// Get the number of levels
			if (indexRSet.next()) {
				heightLevels = indexRSet.getInt(2);
				nIndexes++;
				cost += estimateNumberPages(rows, pages, heightLevels);
			} else {
				// This should not happen!
				break;
			}
		}

		indexRSet.close();

		// Use only the statistics and assume that the indexes not returned by
		// the above query occupy only 1 page each
		query = new StringBuffer(
				"select count from SYS.SYSTABLE where table_name = 'SYSINDEX'");

		indexRSet = stmt.executeQuery(query.toString());

		if (indexRSet.next()) {
			rows = indexRSet.getInt(1);

			// Indexes without a statistics pair are counted as one page each, so 12 catalog rows
			// against 10 pairs adds 2 pages.
			if (rows > nIndexes)
				cost += (rows - nIndexes);
		}

		indexRSet.close();

		stmt.close();

		return cost;
	}

	/**
	 * This method runs the query top get the page size of the database
	 *
	 * @param con
	 *            the connection to use
	 * @return the database page size
	 *
	 * @throws SQLException
	 */
	public static int getPageSize(Connection con) throws SQLException {
		ResultSet rs = null;
		Statement stmt = con.createStatement();
		PreparedStatement ps = null;
		String getDBPagestSizeString = "SELECT db_property( 'PageSize' )";

		String getDBPagestSizeWithNameString = "SELECT db_property( 'PageSize', ? )";

		String getDbName = "SELECT property('name')";

		// Start knowning the page size using the db_property function with a
		// string argument.
		boolean useNameVersion = true;

		String dbName = null;

		int pageSize = 0;

		// If the database name cannot be queried, use the variant without
		// arguments
		try {
			rs = stmt.executeQuery(getDbName);
			rs.next();

			dbName = getColumnString(rs, 1);

			rs.close();
		} catch (SQLException e) {
			useNameVersion = false;

			// Ignore the exception here
		}

		if (useNameVersion && dbName != null) {
			// getColumnString turns a NULL name into an empty string, so this branch is taken
			// whenever the name query succeeded.
			ps = con.prepareStatement(getDBPagestSizeWithNameString);
			ps.setString(1, dbName);
			rs = ps.executeQuery();
		} else {
			rs = stmt.executeQuery(getDBPagestSizeString);
		}

		rs.next();

		pageSize = rs.getInt(1);

		rs.close();
		stmt.close();

		if (ps != null)
			ps.close();

		return pageSize;
	}

	/**
	 * This method runs the query top get the currently number of pages used by
	 * all the tables in the database.
	 *
	 * @param con
	 *            the connection to use
	 * @return the number of table pages, or -1 if none was returned
	 *
	 * @throws SQLException
	 */
	public static int getNumberTablePages(Connection con) throws SQLException {
		Statement stmt = con.createStatement();
		String getTablePageCountString = "SELECT sum(table_page_count) FROM SYS.SYSTABLE";

		// The -1 remains only if the query returns no row; a NULL sum would be read as 0.
		int pageCount = -1;

		ResultSet rs = stmt.executeQuery(getTablePageCountString);

		if (rs.next()) {
			pageCount = rs.getInt(1);
		}

		rs.close();
		stmt.close();

		return pageCount;
	}

	/**
	 * This method runs the query top get the id for the connection object for
	 * Index Consultant
	 *
	 * @return the connection ID
	 *
	 * @param con
	 *            the connection to use
	 *
	 * @throws SQLException
	 */
	public static long getConnectionId(Connection con) throws SQLException {
		Statement stmt = con.createStatement();
		String query = "SELECT connection_property( 'Number' )";

		ResultSet rs = stmt.executeQuery(query);
		rs.next();

		long connId = rs.getLong(1);

		rs.close();
		stmt.close();

		return connId;
	}

	/**
	 * This method runs the given script, committing before and after it
	 *
	 * @param con
	 *            the connection to use
	 * @param scriptText
	 *            the script to run
	 */
	public static void runScript(Connection con, String scriptText)
			throws SQLException {
		// Committing first keeps pending work out of the script's transaction, and the commit
		// after persists what the script did.
		con.commit();

		con.createStatement().execute(scriptText);

		con.commit();
	}

	/**
	 * This method checks if the indexconsultant tables are there
	 *
	 * @param con
	 *            the connection to use
	 *
	 * @return boolean- true if all the tables are there.
	 */
	public static boolean runIndexConsultantTablesCheck(Connection con)
			throws SQLException {
		Statement stmt = con.createStatement();
		String tablesCheck = "select table_name from SYS.SYSTABLE where "
				+ " (table_name = 'ix_consultant_affected_columns' or "
				+ "\ttable_name = 'ix_consultant_index' or "
				+ "\ttable_name = 'ix_consultant_ixcol' or "
				+ "\ttable_name = 'ix_consultant_log' or "
				+ "\ttable_name = 'ix_consultant_master' or "
				+ " table_name = 'ix_consultant_query_index' or "
				+ " table_name = 'ix_consultant_query_phase' or "
				+ " table_name = 'ix_consultant_query_text' or "
				+ " table_name = 'ix_consultant_capture' or "
				+ " table_name = 'ix_consultant_workload') and "
				+ " creator = (select user_id from SYS.SYSUSERPERM where user_name = 'dbo') ";

		ResultSet rs = stmt.executeQuery(tablesCheck);

		int nRecords = 0;

		while (rs.next()) {
			nRecords++;
		}

		// True only when exactly the ten listed tables exist with the dbo creator; none missing
		// and none counted twice.
		return nRecords == 10;
	}

	/**
	 * This method runs the query top get the columns that belongs to a
	 * physical(real) index.
	 *
	 * @return the result set with the index columns
	 *
	 * @param tableID
	 *            the table identifier
	 *
	 * @param indexID
	 *            the index identifier
	 *
	 * @throws SQLException
	 */
	public static ResultSet runPhysicalIndexColumnsQuery(long tableID,
			long indexID) throws SQLException {
		StringBuffer query = new StringBuffer();

		// Any order other than 'A' is reported as -1, meaning descending.
		query.append("select column_id, if \"order\" = 'A' then 1 else -1 endif");
		query.append(" from SYS.SYSIXCOL where table_id = ");
		query.append(Long.toString(tableID));
		query.append(" and index_id = ");
		query.append(Long.toString(indexID));
		query.append(" order by sequence");

		return _stmt.executeQuery(query.toString());
	}

	/**
	 * This method runs the query top get the columns that belongs to a
	 * key(virtual) index.
	 *
	 * @return the result set with the key columns
	 *
	 * @param tableID
	 *            the table identifier
	 *
	 * @param keyID
	 *            the index identifier
	 *
	 * @throws SQLException
	 */
	public static ResultSet runKeyIndexColumnsQuery(long tableID, long keyID)
			throws SQLException {
		StringBuffer query = new StringBuffer();

		// Key columns are always reported as ascending, and ordering by primary_column_id lines
		// them up with the referenced key.
		query
				.append("select foreign_column_id, 1 ");
		query.append(" from SYS.SYSFKCOL where foreign_table_id = ");
		query.append(Long.toString(tableID));
		query.append(" and foreign_key_id = ");
		query.append(Long.toString(keyID));
		query.append(" order by primary_column_id ");

		return _stmt.executeQuery(query.toString());
	}

	public static ResultSet runColumnsQuery(long tableID) throws SQLException {
		StringBuffer query = new StringBuffer();

		query
				.append("select column_id, column_name, if pkey = 'Y' then 1 else 0 endif ");
		query.append(" from SYS.SYSCOLUMN where table_id = ");
		query.append(Long.toString(tableID));
		query.append(" order by column_id");

		return _stmt.executeQuery(query.toString());
	}

	public static ResultSet runQueriesQuery() throws SQLException {
		StringBuffer query = new StringBuffer();

		query
				.append("select text_id, query_type, no_tuner_score, ");
		query.append(" num_rows_affected ");
		query.append(" from dbo.ix_consultant_query_text where master_id = ");
		query.append(_masterIDString);
		query.append(" order by text_id");

		return _stmt.executeQuery(query.toString());
	}

	public static ResultSet runWorkloadQuery() throws SQLException {
		StringBuffer query = new StringBuffer();

		// Discarded rows are excluded, so items marked by runDiscardWorkloadItemsStatement drop
		// out of later reads.
		query
				.append("select text_id, workload_id, count from dbo.ix_consultant_workload where discarded is null ");
		query.append(" and master_id = ");
		query.append(_masterIDString);

		return _stmt.executeQuery(query.toString());
	}

	public static ResultSet runConfigurationsQuery(int phaseID, long textID)
			throws SQLException {
		StringBuffer query = new StringBuffer();

		query
				.append("select distinct qi.index_id, qi.table_id, num_pages, ");
		query
				.append("current_score, is_clustered, cluster_score, is_virtual ");
		query.append("from dbo.ix_consultant_query_phase qp ");
		query.append(" natural join dbo.ix_consultant_query_index qi ");
		query.append(" natural join dbo.ix_consultant_index i ");
		// The outer join keeps candidate indexes that have no catalog entry, such as virtual ones.
		query.append(" left outer join SYS.SYSINDEX s ");
		query.append(" on s.table_id = qi.table_id ");
		query.append(" and s.index_id = qi.index_id ");
		query.append(" where qi.phase_id = ");
		query.append(Integer.toString(phaseID));
		query.append(" and qi.text_id = ");
		query.append(Long.toString(textID));
		query.append(" and qi.master_id = ");
		query.append(_masterIDString);

		return _stmt.executeQuery(query.toString());
	}

	public static ResultSet runIndexColumnsQuery(int phase, long tableID,
			long indexID) throws SQLException {
		StringBuffer query = new StringBuffer();

		query
				.append("select column_id, if column_order = 'A' then 1 ");
		// Column order maps to 1 for 'A', 0 for 'I' and -1 for anything else, including NULL.
		query.append(" else if column_order = 'I' then 0 else -1 endif endif ");
		query.append("from dbo.ix_consultant_ixcol i ");
		query.append(" where phase_id = ");
		query.append(Integer.toString(phase));
		query.append(" and i.table_id = ");
		query.append(Long.toString(tableID));
		query.append(" and index_id = ");
		query.append(Long.toString(indexID));
		query.append(" and master_id = ");
		query.append(_masterIDString);
		query.append(" order by sequence");

		return _stmt.executeQuery(query.toString());
	}

	public static ResultSet runAffectedColumnsQuery(long textID)
			throws SQLException {
		StringBuffer query = new StringBuffer();

		query.append("select table_id, ");
		// A NULL column id is returned as 0, marking an entry for the table as a whole.
		query
				.append(" if column_id is NULL then 0 else column_id endif ");
		query.append(" from dbo.ix_consultant_affected_columns ");
		query.append(" where text_id = ");
		query.append(Long.toString(textID));
		query.append(" and master_id = ");
		query.append(_masterIDString);

		return _stmt.executeQuery(query.toString());
	}

	public static ResultSet runLogQuery() throws SQLException {
		StringBuffer query = new StringBuffer();

		query
				.append("select message_time, phase_id, workload_id, msg_type, ");
		query
				.append("sql_code, log_message from dbo.ix_consultant_log where msg_type != 'DEBUG'");
		query.append(" and master_id = ");
		query.append(_masterIDString);
		query.append(" order by message_time");

		return _stmt.executeQuery(query.toString());
	}

	public static void runDiscardWorkloadItemsStatement(Iterator items)
			throws SQLException {
		int numItems = 0;
		String updateStmtString;

		StringBuffer iDList = new StringBuffer("");

		// Mark the workload rows of the given items as discarded
		iDList.append("(");

		// Each item must be an IxtQuery, or the cast throws ClassCastException; an empty iterator
		// yields the text "in ()".
		while (items.hasNext()) {
			IxtQuery query = (IxtQuery) items.next();

			if (numItems > 0)
				iDList.append(",");

			iDList.append(query.getID());
			numItems++;
		}

		iDList.append(")");

		updateStmtString = new StringBuffer(
				"update dbo.ix_consultant_workload set discarded = 1 ")
				.append(" where text_id in ").append(new String(iDList))
				.append(" and master_id = ").append(_masterIDString)
				.toString();

		_stmt.execute(updateStmtString);
	}

	/*
	 * This method runs the 'sa_recommend_indexes' stored procedure
	 */
	public static void runRecommendIndexesStatement(long tableID,
			int maxKeys, boolean considerCols, boolean considerAll)
			throws SQLException {
		String columnCreationString = "0";
		String considerAllString = "0";

		if (considerCols) {
			columnCreationString = "1";
		}

		if (considerAll) {
			considerAllString = "1";
		}

		StringBuffer sqlStmt = new StringBuffer("call dbo.sa_recommend_indexes( ")
				.append(Long.toString(tableID)).append(", ").append(
						Integer.toString(maxKeys)).append(", ").append(
						columnCreationString).append(", ").append(
						considerAllString).append(" )");

		debug(new StringBuffer("Executing: ").append(sqlStmt).toString());

		_stmt.execute(sqlStmt.toString());
	}

	/*
	 * This method clears all the data from the current analysis (identified by
	 * the master id)
	 */
	public static void runTruncateStatement() throws SQLException {
		_stmt
				.execute(new StringBuffer(
						"call dbo.sa_remove_index_consultant_analysis( ")
						.append(_masterIDString).append(")").toString());
	}

	/*
	 * This method runs the 'sa_stop_index_consultant' statement
	 */
	public static void runStopIndexTuningStatement() throws SQLException {
		_stmt.execute("call dbo.sa_stop_index_consultant()");
	}

	/*
	 * This method runs the 'sa_disable_index' stored procedure
	 */
	public static void runDisableIndexStatement(String ownerName,
			String tableName, String indexName) throws SQLException {
		StringBuffer readyStmtString = new StringBuffer(
				"call dbo.sa_disable_index( '").append(escapeQuotes(ownerName)).append(
				"', '").append(escapeQuotes(tableName)).append("', '").append(
				escapeQuotes(indexName)).append("' )");

		_stmt.execute(readyStmtString.toString());
	}

	/*
	 * This method runs the update for the 'ix_consultant_index' table
	 */
	public static void runUpdateIndexTable(int phaseID, long tableID,
			long indexID, boolean isClustered, double benefit, double cost)
			throws SQLException {
		String isClusteredString;

		// The clustered flag is written only when true; otherwise the stored is_clustered value is
		// left unchanged.
		if (isClustered) {
			isClusteredString = ", is_clustered = 2";
		} else {
			isClusteredString = "";
		}

		// The relative benefit is reset to 1 here and later overwritten by
		// runRelativeBenefitUpdateIndexTable; the update is committed immediately.
		StringBuffer updateStmtString = new StringBuffer(
				"update dbo.ix_consultant_index set tool_total_benefit = ")
				.append(Double.toString(benefit)).append(
						", tool_update_cost = ").append(Double.toString(cost))
				.append(", tool_relative_benefit = 1")
				.append(isClusteredString).append(" where master_id = ").append(
						_masterIDString).append(" and phase_id = ").append(
						Integer.toString(phaseID)).append(" and table_id = ")
				.append(Long.toString(tableID)).append(" and index_id = ")
				.append(Long.toString(indexID));

		_stmt.execute(updateStmtString.toString());
		_stmt.getConnection().commit();
	}

	/*
	 * This method runs the update for the 'ix_consultant_index' table. It is
	 * only used to update the relative benefits.
	 */
	public static void runRelativeBenefitUpdateIndexTable(int phaseID,
			long tableID, long indexID, double benefit) throws SQLException {
		StringBuffer updateStmtString = new StringBuffer(
				"update dbo.ix_consultant_index set tool_relative_benefit = ")
				.append(Double.toString(benefit)).append(" where master_id = ")
				.append(_masterIDString).append(" and phase_id = ").append(
						Integer.toString(phaseID)).append(" and table_id = ")
				.append(Long.toString(tableID)).append(" and index_id = ")
				.append(Long.toString(indexID));

		_stmt.execute(updateStmtString.toString());
		_stmt.getConnection().commit();
	}

	/**
	 * This method returns the string value of a column, trimmed if the column
	 * is of type CHAR
	 *
	 * @param rs
	 *            the result set with the data
	 * @param column
	 *            the column number to use
	 *
	 * @return the trimmed value for strings and empty string values
	 *
	 * @throws SQLException
	 *
	 */
	public static String getColumnString(ResultSet rs, int column)
			throws SQLException {
		String l_str = rs.getString(column);

		if (l_str != null) {
			// CHAR columns come back padded to their width, so they are trimmed; without metadata
			// the value is trimmed as well.
			if (rs.getMetaData() == null
					|| rs.getMetaData().getColumnType(column) == Types.CHAR) {
				l_str = l_str.trim();
			}
		} else {
			// A NULL column value becomes an empty string, so callers never receive null.
			l_str = "";
		}

		return l_str;
	}

	public static long getNewMasterID(String name) throws SQLException {
		ResultSet rs;
		String query = new StringBuffer("call dbo.sa_add_index_consultant_analysis(")
				.append("'").append(escapeQuotes(name)).append("')").toString();

		rs = _stmt.executeQuery(query);

		rs.next();

		// Keep the master ID to use in the subsequent queries
		_masterIDString = rs.getString(1);

		// The ID is read as an int and widened, while the string form keeps the driver's text.
		long id = rs.getInt(1);

		rs.close();

		return id;
	}

	public static void putMessage(int phaseID, String type, String msg)
			throws SQLException {
		StringBuffer query = new StringBuffer(
				"insert into dbo.ix_consultant_log values ")
				.append("( default, default, ").append(_masterIDString).append(
						", ").append(Integer.toString(phaseID)).append(", ")
				.append("0").append(", '").append(escapeQuotes(type)).append("', ").append(
						"0").append(", '").append(escapeQuotes(msg)).append("' )");

		_stmt.execute(query.toString());
		// Each log row is committed on its own, including the DEBUG rows that runLogQuery filters
		// out.
		_stmt.execute("commit");
	}

	/**
	 * This method writes a debug message to the log
	 */
	public static void debug(String msg) throws SQLException {
		putMessage(0, "DEBUG", msg);
	}

	/*
	 * Doubles the single quotes so the value can be placed inside a SQL string
	 * literal
	 */
	private static String escapeQuotes(String value) {
		// A null value returns null, which StringBuffer.append writes as the text null.
		return value == null ? null : value.replace("'", "''");
	}
}
