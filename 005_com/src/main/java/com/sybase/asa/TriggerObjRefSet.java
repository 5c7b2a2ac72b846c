/*
 * Lists the triggers of a database whose foreign_key_id is null and whose table owner is not in
 * dbx_filter_list, returning one TriggerObjRef per result row. getQueryStatement picks one of four
 * UNION queries, chosen by catalog style and by whether source text is searched. Each trigger
 * yields a type-1 row with no text and a type-2 row with its text, and the ORDER BY on columns 1
 * to 4 puts the type-1 row first. Callers open the set, alternate hasNext and next, then close it.
 */
package com.sybase.asa;

public class TriggerObjRefSet extends DatabaseObjectSet
{
	// result set columns
	static final int RSC_TRIGGER_NAME = 1;
	static final int RSC_TABLE_NAME = 2;
	static final int RSC_TABLE_OWNER = 3;
	/**
	 * Holds the constant 1 on the name-only row and 2 on the text row, so the two rows of one
	 * trigger differ and UNION keeps both.
	 */
	static final int RSC_OBJECT_TYPE = 4;
	/**
	 * NULL on type-1 rows; on type-2 rows it carries the trigger text chosen by the query variant.
	 */
	static final int RSC_SQL = 5;

	/**
	 * Each SELECT drops triggers that have a foreign_key_id and tables whose creator appears in
	 * dbx_filter_list, so every variant returns the same set of triggers and differs only in
	 * catalog views and in the text column.
	 */
	private static final String SQL_SELECT_TRIGGERS =
			"SELECT G.trigger_name, " +
				"T.table_name, " +
				"U.user_name, " +
				"1, " +
				"NULL " +
			"FROM SYS.SYSTRIGGER G " +
				"JOIN SYS.SYSTAB T ON " +
					"T.table_id = G.table_id " +
				"JOIN SYS.SYSUSER U ON " +
					"U.user_id = T.creator " +
			"WHERE G.foreign_key_id IS NULL " +
				"AND U.user_id NOT IN " +
					"(SELECT creator FROM dbx_filter_list)",
		SQL_SELECT_SOURCES =
			"SELECT G.trigger_name, " +
				"T.table_name, " +
				"U.user_name, " +
				"2, " +
				"ISNULL( G.source, G.trigger_defn ) " +
			"FROM SYS.SYSTRIGGER G " +
				"JOIN SYS.SYSTAB T ON " +
					"T.table_id = G.table_id " +
				"JOIN SYS.SYSUSER U ON " +
					"U.user_id = T.creator " +
			"WHERE G.foreign_key_id IS NULL " +
				"AND U.user_id NOT IN " +
					"(SELECT creator FROM dbx_filter_list)",
		SQL_SELECT_DEFINITIONS =
			"SELECT G.trigger_name, " +
				"T.table_name, " +
				"U.user_name, " +
				"2, " +
				"G.trigger_defn " +
			"FROM SYS.SYSTRIGGER G " +
				"JOIN SYS.SYSTAB T ON " +
					"T.table_id = G.table_id " +
				"JOIN SYS.SYSUSER U ON " +
					"U.user_id = T.creator " +
			"WHERE G.foreign_key_id IS NULL " +
				"AND U.user_id NOT IN " +
					"(SELECT creator FROM dbx_filter_list)",
		SQL_LEGACY_SELECT_TRIGGERS =
			"SELECT G.trigger_name, " +
				"T.table_name, " +
				"U.user_name, " +
				"1, " +
				"NULL " +
			"FROM SYS.SYSTRIGGER G " +
				"JOIN SYS.SYSTABLE T ON " +
					"T.table_id = G.table_id " +
				"JOIN SYS.SYSUSERPERMS U ON " +
					"U.user_id = T.creator " +
			"WHERE G.foreign_key_id IS NULL " +
				"AND U.user_id NOT IN " +
					"(SELECT creator FROM dbx_filter_list)",
		SQL_LEGACY_SELECT_SOURCES =
			"SELECT G.trigger_name, " +
				"T.table_name, " +
				"U.user_name, " +
				"2, " +
				"ISNULL( G.source, G.trigger_defn ) " +
			"FROM SYS.SYSTRIGGER G " +
				"JOIN SYS.SYSTABLE T ON " +
					"T.table_id = G.table_id " +
				"JOIN SYS.SYSUSERPERMS U ON " +
					"U.user_id = T.creator " +
			"WHERE G.foreign_key_id IS NULL " +
				"AND U.user_id NOT IN " +
					"(SELECT creator FROM dbx_filter_list)",
		SQL_LEGACY_SELECT_DEFINITIONS =
			"SELECT G.trigger_name, " +
				"T.table_name, " +
				"U.user_name, " +
				"2, " +
				"G.trigger_defn " +
			"FROM SYS.SYSTRIGGER G " +
				"JOIN SYS.SYSTABLE T ON " +
					"T.table_id = G.table_id " +
				"JOIN SYS.SYSUSERPERMS U ON " +
					"U.user_id = T.creator " +
			"WHERE G.foreign_key_id IS NULL " +
				"AND U.user_id NOT IN " +
					"(SELECT creator FROM dbx_filter_list)",
		SQL_UNION =
			"\nUNION\n",
		SQL_ORDER_BY =
			"\nORDER BY 1, 2, 3, 4",
		SQL_SELECT_TRIGGERS_AND_SOURCES =
			SQL_SELECT_TRIGGERS +
			SQL_UNION +
			SQL_SELECT_SOURCES +
			SQL_ORDER_BY,
		SQL_SELECT_TRIGGERS_AND_DEFINITIONS =
			SQL_SELECT_TRIGGERS +
			SQL_UNION +
			SQL_SELECT_DEFINITIONS +
			SQL_ORDER_BY,
		SQL_LEGACY_SELECT_TRIGGERS_AND_SOURCES =
			SQL_LEGACY_SELECT_TRIGGERS +
			SQL_UNION +
			SQL_LEGACY_SELECT_SOURCES +
			SQL_ORDER_BY,
		SQL_LEGACY_SELECT_TRIGGERS_AND_DEFINITIONS =
			SQL_LEGACY_SELECT_TRIGGERS +
			SQL_UNION +
			SQL_LEGACY_SELECT_DEFINITIONS +
			SQL_ORDER_BY;

	/**
	 * When true, the text column is ISNULL(source, trigger_defn), falling back to the definition
	 * when no source is stored; when false it is trigger_defn alone.
	 */
	private boolean _searchSources;

	//////////////////
	//  Constructor

	public TriggerObjRefSet (
		Database database,
		boolean searchSources
		) {

		super( database );

		_searchSources = searchSources;
	}

	/////////////
	//  Methods

	public static String getQueryStatement (
		Database database,
		boolean searchSources
		) {

		String sql;

		// Legacy databases join SYS.SYSTABLE and SYS.SYSUSERPERMS instead of SYS.SYSTAB and
		// SYS.SYSUSER; the selected columns and ordering are the same.
		if( database.isLegacy() ) {
			sql = searchSources ?
				SQL_LEGACY_SELECT_TRIGGERS_AND_SOURCES :
				SQL_LEGACY_SELECT_TRIGGERS_AND_DEFINITIONS;

		} else {
			sql = searchSources ?
				SQL_SELECT_TRIGGERS_AND_SOURCES :
				SQL_SELECT_TRIGGERS_AND_DEFINITIONS;
		}

		return sql;
	}

	public void open () throws SAException {

		// Until this runs, hasNext returns false and next returns null, because both test
		// _isOpened first.
		_query.open( getQueryStatement( _database, _searchSources ));

		_isOpened = true;
	}

	public void close () throws SAException {

		// The query is closed only if it was opened, so close can run before open or twice without
		// calling _query.close again.
		if( _isOpened ) {
			_query.close();
		}

		_isOpened = false;
	}

	public boolean hasNext () throws SAException {

		if( !_isOpened ) {
			return false;
		}

		// Each call advances the cursor one row, so next reads the row reached by the latest
		// hasNext and must follow a true result.
		return _query.next();
	}

	public TriggerObjRef next () throws SAException {

		if( !_isOpened ) {
			return null;
		}

		TriggerObjRef ref = new TriggerObjRef( _database );

		// The new reference is filled from the cursor's current row; no row is fetched here.
		ref.load( _query );

		return ref;
	}
}
