/*
 * Lists the database's tables by running one catalog SELECT whose text depends on whether the
 * Database is legacy. getQueryStatement builds either the all-tables query or a single owner/table
 * query, and open() runs the all-tables form on the inherited _query and sets _isOpened. Callers
 * then alternate hasNext() and next(), where next() turns the current row into a Table, and finish
 * with close().
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;

public class TableSet extends DatabaseObjectSet
{
	/**
	 * 1-based positions of the columns in both SELECT lists, in the same order; column 13 is NULL
	 * in the current query and view_def in the legacy one.
	 */
	static final int	RSC_TABLE_ID		= 1;
	static final int	RSC_OWNER_ID		= 2;
	static final int	RSC_OBJECT_ID		= 3;
	static final int	RSC_NAME			= 4;
	static final int	RSC_OWNER			= 5;
	static final int	RSC_TYPE			= 6;
	static final int	RSC_DBSPACE			= 7;
	static final int	RSC_COMMIT_ACTION	= 8;
	static final int	RSC_SHARE_TYPE		= 9;
	static final int	RSC_EXISTING		= 10;
	static final int	RSC_LOCATION		= 11;
	static final int	RSC_SERVER_CLASS	= 12;
	static final int	RSC_CHECK			= 13;
	static final int	RSC_REPLICATING		= 14;
	static final int	RSC_ENCRYPTED		= 15;
	static final int	RSC_PCTFREE			= 16;
	static final int	RSC_APPROX_ROW_COUNT= 17;
	static final int	RSC_COMMENT			= 18;

	/**
	 * Outer joins keep tables that have no proxy, server or remark row. F.dbspace_name is filled
	 * only when table_type is 1 and there is no existing_obj, and owners listed in dbx_filter_list
	 * are left out.
	 */
	private static final String SQL_SELECT =
		"SELECT T.table_id, T.creator, T.object_id, T.table_name, U.user_name, T.table_type, F.dbspace_name, T.commit_action, " +
		"T.share_type, P.existing_obj, P.remote_location, S.srvclass, NULL, T.\"replicate\", T.\"encrypted\", T.pct_free, T.count, R.remarks " +
		"FROM SYS.SYSTAB T JOIN SYS.SYSUSER U ON U.user_id = T.creator " +
		"LEFT OUTER JOIN SYS.SYSPROXYTAB P ON P.table_object_id = T.object_id " +
		"LEFT OUTER JOIN SYS.SYSSERVER S ON S.srvid = P.srvid " +
		"LEFT OUTER JOIN SYS.SYSFILE F ON F.file_id = T.file_id AND T.table_type = 1 AND P.existing_obj IS NULL " +
		"LEFT OUTER JOIN SYS.SYSREMARK R ON R.object_id = T.object_id " +
		"WHERE T.table_type NOT IN ( 2, 21 ) " +
		"AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
	/**
	 * Owner and table are pasted between quotes as literals, which is why getQueryStatement passes
	 * them through prepareString first.
	 */
	private static final String	SQL_SELECT_TABLE  = SQL_SELECT + " AND U.user_name = '{0}' AND T.table_name = '{1}'";
	private static final String	SQL_SELECT_TABLES = SQL_SELECT + " ORDER BY T.table_name, U.user_name";

	/**
	 * Maps the text table types to the current numbers (BASE to 1, GBL TEMP to 3, anything else
	 * NULL). It puts last_page in the commit_action slot and a constant 5 as share_type, so rows
	 * fit the same RSC positions; {0} is the pct_free expression and {1} an optional join.
	 */
	private static final String	SQL_LEGACY_SELECT =
		"SELECT T.table_id, T.creator, NULL, T.table_name, U.user_name, " +
		"COALESCE( IF T.table_type = 'BASE' THEN 1 ENDIF, IF T.table_type = 'GBL TEMP' THEN 3 ENDIF ), F.dbspace_name, T.last_page, " +
		"5, T.existing_obj, T.remote_location, S.srvclass, T.view_def, T.\"replicate\", NULL, {0} AS pct_free, T.count, T.remarks " +
		"FROM SYS.SYSTABLE T JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator " +
		"LEFT OUTER JOIN SYS.SYSSERVERS S ON S.srvid = T.srvid " +
		"LEFT OUTER JOIN SYS.SYSFILE F ON F.file_id = T.file_id AND T.table_type = 'BASE' AND T.existing_obj IS NULL{1} " +
		"WHERE T.table_type <> 'VIEW' " +
		"AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
	private static final String SQL_LEGACY_NULL					= "NULL";
	private static final String SQL_LEGACY_PCTFREE_COLUMN		= "A.attribute_value";
	private static final String SQL_LEGACY_PCTFREE_JOIN			= " LEFT OUTER JOIN SYS.SYSATTRIBUTE A ON A.object_type = 'T' AND A.object_id = T.table_id AND A.attribute_id = 1";
	private static final String SQL_LEGACY_SELECT_TABLE			= SQL_LEGACY_SELECT + " AND U.user_name = '{2}' AND T.table_name = '{3}'";
	private static final String SQL_LEGACY_SELECT_TABLES		= SQL_LEGACY_SELECT + " ORDER BY T.table_name, U.user_name";

	/**
	 * Both owner and table null gives the all-tables query, and both non-null gives the
	 * single-table query. Only one of them given returns null.
	 */
	public static String getQueryStatement(Database db, String owner, String table)
	{
		String statement = null;
		if (db.isLegacy()) {
			String pctfree;
			String pctfreejoin;
			// Without SYSATTRIBUTE, pct_free becomes a literal NULL and the join is dropped, so
			// the statement never references that table.
			if (db.isSYSSYSATTRIBUTEAvailable()) {
				pctfree		= SQL_LEGACY_PCTFREE_COLUMN;
				pctfreejoin	= SQL_LEGACY_PCTFREE_JOIN;
			}
			else {
				pctfree		= SQL_LEGACY_NULL;
				pctfreejoin	= "";
			}
			if (owner == null && table == null) {
				statement = MessageText.format(SQL_LEGACY_SELECT_TABLES, new Object[] { pctfree, pctfreejoin });
			}
			else if (owner != null && table != null) {
				// Legacy placeholders run {0} pct_free, {1} join, {2} owner, {3} table.
				statement = MessageText.format(SQL_LEGACY_SELECT_TABLE, new Object[] { pctfree, pctfreejoin, db.prepareString(owner), db.prepareString(table) });
			}
		}
		else {
			if (owner == null && table == null) {
				statement = SQL_SELECT_TABLES;
			}
			else if (owner != null && table != null) {
				statement = MessageText.format(SQL_SELECT_TABLE, new Object[] { db.prepareString(owner), db.prepareString(table) });
			}
		}
		return statement;
	}

	public TableSet(Database database)
	{
		super(database);
	}

	public void open() throws SAException
	{
		_query.open(TableSet.getQueryStatement(_database, null, null));
		_isOpened = true;
	}

	public void close() throws SAException
	{
		// _query is closed only if open() ran, so repeated close() calls just leave the flag
		// false.
		if (_isOpened) {
			_query.close();
		}
		_isOpened = false;
	}

	public boolean hasNext() throws SAException
	{
		if (!_isOpened) {
			return false;
		}
		// next() reads the row this call leaves current, so each next() must follow one hasNext()
		// that returned true.
		return _query.next();
	}

	public Table next() throws SAException
	{
		if (!_isOpened) {
			return null;
		}
		// A new Table per row; load copies its fields from the query's current row.
		Table table = new Table(_database);
		table.load(_query);
		return table;
	}

}
