/*
 * Builds and runs a catalog query that lists views with their columns and indexes, and optionally
 * their definition text. It returns each result row as a ViewObjRef. getQueryStatement picks one
 * of four UNION queries based on whether the database is legacy and whether source search was
 * requested. Every SELECT yields the same eight columns in the positions named by the RSC_
 * constants, which ViewObjRef.load reads back. Callers go open, then hasNext before each next,
 * then close. While not opened, hasNext returns false and next returns null.
 */
package com.sybase.asa;

public class ViewObjRefSet extends DatabaseObjectSet
{
	/**
	 * These are 1-based result column positions, so every SELECT below must keep this column
	 * order.
	 */
	final static int RSC_VIEW_NAME			= 1;
	final static int RSC_VIEW_OWNER			= 2;
	final static int RSC_OBJECT_TYPE		= 3;
	final static int RSC_MATERIALIZED		= 4;
	final static int RSC_STATUS				= 5;
	final static int RSC_COLUMN_NAME		= 6;
	final static int RSC_INDEX_NAME			= 7;
	final static int RSC_SQL				= 8;

	/**
	 * The third column is the raw type code that ViewObjRef.load maps. The fourth is 'Y' only for
	 * table_type 2. Rows whose creator appears in dbx_filter_list are excluded here and in every
	 * other SELECT.
	 */
	private final static String SQL_SELECT_VIEWS =
			"SELECT T.table_name, U.user_name, 1, " +
			"IF T.table_type = 2 THEN 'Y' ELSE 'N' ENDIF, J.status, NULL, NULL, NULL " +
			"FROM SYS.SYSTAB T JOIN SYS.SYSUSER U ON U.user_id = T.creator JOIN SYS.SYSOBJECT J ON J.object_id = T.object_id " +
            "WHERE T.table_type IN ( 2, 21 ) AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";

	private final static String SQL_SELECT_COLUMNS =
			"SELECT T.table_name, U.user_name, 2, " +
			"IF T.table_type = 2 THEN 'Y' ELSE 'N' ENDIF, J.status, C.column_name, NULL, NULL " +
			"FROM SYS.SYSTAB T JOIN SYS.SYSUSER U ON U.user_id = T.creator JOIN SYS.SYSOBJECT J ON J.object_id = T.object_id JOIN SYS.SYSTABCOL C ON C.table_id = T.table_id " +
            "WHERE T.table_type IN ( 2, 21 ) AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";

	/**
	 * Unlike the view and column queries, this one matches only table_type 2, so index rows appear
	 * only for views flagged materialized.
	 */
	private final static String SQL_SELECT_INDEXES =
			"SELECT T.table_name, U.user_name, 3, " +
			"IF T.table_type = 2 THEN 'Y' ELSE 'N' ENDIF, J.status, NULL, I.index_name, NULL " +
			"FROM SYS.SYSTAB T JOIN SYS.SYSUSER U ON U.user_id = T.creator JOIN SYS.SYSOBJECT J ON J.object_id = T.object_id JOIN SYS.SYSIDX I ON I.table_id = T.table_id " +
            "WHERE T.table_type = 2 AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";

	/**
	 * ISNULL takes S.source when present and otherwise V.view_def. The LEFT OUTER JOIN keeps views
	 * that have no SYSSOURCE row.
	 */
	private final static String SQL_SELECT_SOURCES =
			"SELECT T.table_name, U.user_name, 4, " +
			"IF T.table_type = 2 THEN 'Y' ELSE 'N' ENDIF, J.status, NULL, NULL, ISNULL( S.source, V.view_def ) " +
			"FROM SYS.SYSTAB T JOIN SYS.SYSUSER U ON U.user_id = T.creator JOIN SYS.SYSOBJECT J ON J.object_id = T.object_id " +
			"JOIN SYS.SYSVIEW V ON V.view_object_id = T.object_id LEFT OUTER JOIN SYS.SYSSOURCE S ON S.object_id = V.view_object_id " +
			"WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";

	/**
	 * Legacy catalogs use SYSTABLE with table_type 'VIEW', so materialized is fixed to 'N' and
	 * status to 1. No legacy index query exists.
	 */
	private final static String SQL_LEGACY_SELECT_VIEWS =
			"SELECT T.table_name, U.user_name, 1, " +
			"'N', 1, NULL, NULL, NULL " +
			"FROM SYS.SYSTABLE T JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator " +
			"WHERE T.table_type = 'VIEW' AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";

	private final static String SQL_LEGACY_SELECT_COLUMNS =
			"SELECT T.table_name, U.user_name, 2, " +
			"'N', 1, C.column_name, NULL, NULL " +
			"FROM SYS.SYSTABLE T JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator JOIN SYS.SYSCOLUMN C ON C.table_id = T.table_id " +
			"WHERE T.table_type = 'VIEW' AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";

	private final static String SQL_LEGACY_SELECT_SOURCES =
			"SELECT T.table_name, U.user_name, 4, " +
			"'N', 1, NULL, NULL, ISNULL( T.source, T.view_def ) " +
			"FROM SYS.SYSTABLE T JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator "+
			"WHERE T.table_type = 'VIEW' AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";

	/**
	 * Plain UNION drops duplicate rows across the combined SELECTs.
	 */
	private final static String SQL_UNION = "\nUNION\n";
	/**
	 * Sorting by name, owner, type code and then status puts each view's own row ahead of its
	 * column, index and source rows.
	 */
	private final static String SQL_ORDER_BY = "\nORDER BY 1, 2, 3, 5";

	private final static String SQL_SELECT_VIEWS_COLUMNS_AND_INDEXES =
		SQL_SELECT_VIEWS +
		SQL_UNION + SQL_SELECT_COLUMNS +
		SQL_UNION + SQL_SELECT_INDEXES +
		SQL_ORDER_BY;

	private final static String SQL_SELECT_VIEWS_COLUMNS_INDEXES_AND_SOURCES =
		SQL_SELECT_VIEWS +
		SQL_UNION + SQL_SELECT_COLUMNS +
		SQL_UNION + SQL_SELECT_INDEXES +
		SQL_UNION + SQL_SELECT_SOURCES +
		SQL_ORDER_BY;

	private final static String SQL_LEGACY_SELECT_VIEWS_AND_COLUMNS =
		SQL_LEGACY_SELECT_VIEWS +
		SQL_UNION + SQL_LEGACY_SELECT_COLUMNS +
		SQL_ORDER_BY;

	private final static String SQL_LEGACY_SELECT_VIEWS_COLUMNS_AND_SOURCES =
		SQL_LEGACY_SELECT_VIEWS +
		SQL_UNION + SQL_LEGACY_SELECT_COLUMNS +
		SQL_UNION + SQL_LEGACY_SELECT_SOURCES +
		SQL_ORDER_BY;

	private boolean _searchSource;

	/**
	 * For example, a legacy database with searchSource true gets views, columns and sources joined
	 * by UNION.
	 */
	public static String getQueryStatement(Database db, boolean searchSource)
	{
		String query;
		if (db.isLegacy())
			query = (searchSource) ? SQL_LEGACY_SELECT_VIEWS_COLUMNS_AND_SOURCES : SQL_LEGACY_SELECT_VIEWS_AND_COLUMNS;
		else
			query = (searchSource) ? SQL_SELECT_VIEWS_COLUMNS_INDEXES_AND_SOURCES : SQL_SELECT_VIEWS_COLUMNS_AND_INDEXES;

		return query;
	}

	public ViewObjRefSet (Database db, boolean searchSource)
	{
		super(db);
		_searchSource = searchSource;
	}

	public void open() throws SAException
	{
		// _isOpened is set only after open returns, so a failed open leaves the set closed.
		_query.open(getQueryStatement(_database, _searchSource));
		_isOpened = true;
	}

	public void close() throws SAException
	{
		// The underlying query is closed only if it was opened, and the flag is always cleared, so
		// repeated close calls are harmless.
		if (_isOpened)
			_query.close();
		_isOpened = false;
	}

	public boolean hasNext() throws SAException
	{
		if (!_isOpened) return false;
		// This advances the cursor, so calling it twice without next skips a row.
		return _query.next();
	}

	public ViewObjRef next() throws SAException
	{
		if (!_isOpened) return null;
		// Each call builds a new ViewObjRef from the current row without moving the cursor.
		ViewObjRef vr = new ViewObjRef(_database);
		vr.load(_query);
		return vr;
	}
}
