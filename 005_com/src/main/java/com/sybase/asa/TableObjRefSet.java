/*
 * Builds one UNION query over the system catalog that lists tables together with their columns,
 * constraints, referencing constraints, indexes and triggers, and walks its result rows as
 * TableObjRef objects. getQueryStatement picks one of three query texts, depending on whether the
 * database is legacy and, if so, whether named constraints are available. Every branch selects the
 * same ten columns, so rows of every kind share one layout; column 3 carries a kind code from 1 to
 * 6. Callers call open, then alternate hasNext and next, then call close; the inherited _query and
 * _isOpened fields hold the cursor state between those calls.
 */
package com.sybase.asa;

public class TableObjRefSet extends DatabaseObjectSet {
	
	// The Rsc* constants must be in the same order as the SELECT columns for the legacy and non-legacy queries
	
	static final int RSC_TABLE_NAME 			= 1;
	static final int RSC_TABLE_OWNER 			= 2;
	static final int RSC_OBJECT_TYPE 			= 3;
	static final int RSC_TABLE_TYPE 			= 4;
	static final int RSC_TABLE_EXISTING 		= 5;
	
	/**
	 * Columns 6 to 10 are per-kind details. A branch that has no value for one selects NULL or a
	 * constant in its place, because UNION needs the same column count in each branch.
	 */
	static final int RSC_OBJECT_NAME 			= 6;
	static final int RSC_COLUMN_PKEY 			= 7;
	static final int RSC_CONSTRAINT_TYPE 		= 8;
	static final int RSC_INDEX_CATEGORY 		= 9;
	static final int RSC_INDEX_UNIQUE 			= 10;
	
	// Non-legacy constants
	
	private final static String SQL_SELECT_TABLES =
		"SELECT T.table_name, U.user_name, 1," +
		" T.table_type, P.existing_obj, NULL, NULL, NULL, NULL, NULL" +
		" FROM SYS.SYSTAB T" +
		" JOIN SYS.SYSUSER U ON U.user_id = T.creator" +
		" LEFT OUTER JOIN SYS.SYSPROXYTAB P ON P.table_object_id = T.object_id" +
		" WHERE T.table_type NOT IN ( 2, 21 )" +
		" AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
	
	/**
	 * Kind 2 gives one row per column. The three-argument IFNULL yields 'N' when the outer join to
	 * index 0 found no match and 'Y' when it did.
	 */
	private final static String SQL_SELECT_COLUMNS =
		"SELECT T.table_name, U.user_name, 2," +
		" T.table_type, P.existing_obj, C.column_name, IFNULL( K.index_id, 'N', 'Y' ), NULL, NULL, NULL" +
		" FROM SYS.SYSTAB T" +
		" JOIN SYS.SYSUSER U ON U.user_id = T.creator" +
		" JOIN SYS.SYSTABCOL C ON C.table_id = T.table_id" +
		" LEFT OUTER JOIN SYS.SYSIDXCOL K ON K.table_id = C.table_id AND K.column_id = C.column_id AND K.index_id = 0" +
		" LEFT OUTER JOIN SYS.SYSPROXYTAB P ON P.table_object_id = T.object_id" +
		" WHERE T.table_type NOT IN ( 2, 21 )" +
		" AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
	
	/**
	 * Kind 3 keeps only tables with server_type = 1, a filter the table and column branches do not
	 * apply.
	 */
	private final static String SQL_SELECT_CONSTRAINTS =
		"SELECT T.table_name, U.user_name, 3," +
		" T.table_type, P.existing_obj, N.constraint_name, NULL, N.constraint_type, NULL, NULL" +
		" FROM SYS.SYSTAB T" +
		" JOIN SYS.SYSUSER U ON U.user_id = T.creator" +
		" JOIN SYS.SYSCONSTRAINT N ON N.table_object_id = T.object_id" +
		" LEFT OUTER JOIN SYS.SYSPROXYTAB P ON P.table_object_id = T.object_id" +
		" WHERE T.table_type NOT IN ( 2, 21 )" +	
		" AND T.server_type = 1" +
		" AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
	
	/**
	 * Kind 4 puts the referenced (primary) table's name and owner in columns 1 and 2, while
	 * columns 4 and 5 still describe the referencing table T. Both owners must pass the filter
	 * list, and no table_type filter is applied.
	 */
	private final static String SQL_SELECT_REFERENCING_CONSTRAINTS =
		"SELECT PT.table_name, PU.user_name, 4," +
		" T.table_type, P.existing_obj, N.constraint_name, NULL, NULL, NULL, NULL" +
		" FROM SYS.SYSTAB T" +
		" JOIN SYS.SYSUSER U ON U.user_id = T.creator" +
		" JOIN SYS.SYSCONSTRAINT N ON N.table_object_id = T.object_id" +
		" JOIN SYS.SYSIDX I ON I.object_id = N.ref_object_id" +
		" JOIN ( SYS.SYSFKEY F" +
		" JOIN SYS.SYSIDX PI ON PI.table_id = F.primary_table_id AND PI.index_id = F.primary_index_id" +
		" JOIN SYS.SYSTAB PT ON PT.table_id = PI.table_id" +
		" JOIN SYS.SYSUSER PU ON PU.user_id = PT.creator )" +
		" ON F.foreign_table_id = I.table_id AND F.foreign_index_id = I.index_id" +
		" LEFT OUTER JOIN SYS.SYSPROXYTAB P ON P.table_object_id = T.object_id" +
		" WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)" +
		" AND PU.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
	
	/**
	 * Kind 5 fills columns 9 and 10 from the catalog's index_category and "unique" values. The
	 * name "unique" is quoted because it is an SQL keyword.
	 */
	private final static String SQL_SELECT_INDEXES =
		"SELECT T.table_name, U.user_name, 5," +
		" T.table_type, P.existing_obj, I.index_name, NULL, NULL, I.index_category, I.\"unique\"" +
		" FROM SYS.SYSTAB T" +
		" JOIN SYS.SYSUSER U ON U.user_id = T.creator" +
		" JOIN SYS.SYSIDX I ON I.table_id = T.table_id" +
		" LEFT OUTER JOIN SYS.SYSPROXYTAB P ON P.table_object_id = T.object_id" +
		" WHERE T.table_type NOT IN ( 2, 21 )" +
		" AND T.server_type = 1" +
		" AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
	
	/**
	 * Kind 6 keeps only triggers whose foreign_key_id is NULL.
	 */
	private final static String SQL_SELECT_TRIGGERS =
		"SELECT T.table_name, U.user_name, 6," +
		" T.table_type, P.existing_obj, G.trigger_name, NULL, NULL, NULL, NULL" +
		" FROM SYS.SYSTAB T" +
		" JOIN SYS.SYSUSER U ON U.user_id = T.creator" +
		" JOIN SYS.SYSTRIGGER G ON G.table_id = T.table_id" +
		" LEFT OUTER JOIN SYS.SYSPROXYTAB P ON P.table_object_id = T.object_id" +
		" WHERE G.foreign_key_id IS NULL" +
		" AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
	
	// Legacy constants
	
	private final static String SQL_LEGACY_SELECT_TABLES =
		"SELECT T.table_name, U.user_name, 1," +
		" COALESCE( IF T.table_type = 'BASE' THEN 1 ENDIF, IF T.table_type = 'GBL TEMP' THEN 3 ENDIF ), T.existing_obj, NULL, NULL, NULL, NULL, NULL" +
		" FROM SYS.SYSTABLE T" +
		" JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator" +
		" WHERE T.table_type <> 'VIEW'" +
		" AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
	
	/**
	 * Every legacy branch maps the text table type through COALESCE: 'BASE' becomes 1, 'GBL TEMP'
	 * becomes 3, and any other type becomes NULL. Here the primary-key flag comes straight from
	 * C.pkey rather than from an index join.
	 */
	private final static String SQL_LEGACY_SELECT_COLUMNS =
		"SELECT T.table_name, U.user_name, 2," +
		" COALESCE( IF T.table_type = 'BASE' THEN 1 ENDIF, IF T.table_type = 'GBL TEMP' THEN 3 ENDIF ), T.existing_obj, C.column_name, C.pkey, NULL, NULL, NULL" +
		" FROM SYS.SYSTABLE T" +
		" JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator" +
		" JOIN SYS.SYSCOLUMN C ON C.table_id = T.table_id" +
		" WHERE T.table_type <> 'VIEW'" +
		" AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
	
	/**
	 * The legacy constraint branch filters on T.existing_obj IS NULL instead of server_type.
	 */
	private final static String SQL_LEGACY_SELECT_CONSTRAINTS =	
		"SELECT T.table_name, U.user_name, 3," +
		" COALESCE( IF T.table_type = 'BASE' THEN 1 ENDIF, IF T.table_type = 'GBL TEMP' THEN 3 ENDIF ), T.existing_obj, N.constraint_name, NULL, N.constraint_type, NULL, NULL" +
		" FROM SYS.SYSTABLE T" +
		" JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator" +
		" JOIN SYS.SYSCONSTRAINT N ON N.table_id = T.table_id" +
		" WHERE T.existing_obj IS NULL" +
		" AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
	
	/**
	 * Matches each constraint to its foreign key through N.fkey_id, then reports the primary table
	 * and its owner in columns 1 and 2.
	 */
	private final static String SQL_LEGACY_SELECT_REFERENCING_CONSTRAINTS =
		"SELECT PT.table_name, PU.user_name, 4," +
		" COALESCE( IF T.table_type = 'BASE' THEN 1 ENDIF, IF T.table_type = 'GBL TEMP' THEN 3 ENDIF ), T.existing_obj, N.constraint_name, NULL, NULL, NULL, NULL" +
		" FROM SYS.SYSTABLE T" +
		" JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator" +
		" JOIN SYS.SYSCONSTRAINT N ON N.table_id = T.table_id" +
		" JOIN ( SYS.SYSFOREIGNKEY F" +
		" JOIN SYS.SYSTABLE PT ON PT.table_id = F.primary_table_id" +
		" JOIN SYS.SYSUSERPERMS PU ON PU.user_id = PT.creator )" +
		" ON F.foreign_table_id = N.table_id AND F.foreign_key_id = N.fkey_id" +
		" WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)" +
		" AND PU.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
	
	/**
	 * Gives one row per table that has primary-key columns, with no object name and the constants
	 * 1 and 2 in columns 9 and 10. The GROUP BY collapses the join, so a table with two pkey = 'Y'
	 * columns yields one row, not two.
	 */
	private final static String SQL_LEGACY_SELECT_PRIMARY_KEY_INDEXES =
		"SELECT T.table_name, U.user_name, 5," +
		" COALESCE( IF T.table_type = 'BASE' THEN 1 ENDIF, IF T.table_type = 'GBL TEMP' THEN 3 ENDIF ) AS table_type," +
		" T.existing_obj, NULL, NULL, NULL, 1, 2" +
		" FROM SYS.SYSTABLE T" +
		" JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator" +
		" JOIN SYS.SYSCOLUMN C ON C.table_id = T.table_id AND C.pkey = 'Y'" +
		" WHERE T.existing_obj IS NULL" +
		" AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)" +
		" GROUP BY T.table_name, U.user_name, table_type, T.existing_obj";
	
	/**
	 * Gives one index row per foreign key, using the key's role as the object name and the
	 * constants 2 and 4.
	 */
	private final static String SQL_LEGACY_SELECT_FOREIGN_KEY_INDEXES = 
		"SELECT T.table_name, U.user_name, 5," +
		" COALESCE( IF T.table_type = 'BASE' THEN 1 ENDIF, IF T.table_type = 'GBL TEMP' THEN 3 ENDIF ), T.existing_obj, F.role, NULL, NULL, 2, 4" +
		" FROM SYS.SYSTABLE T" +
		" JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator" +
		" JOIN SYS.SYSFOREIGNKEY F ON F.foreign_table_id = T.table_id" +
		" WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";

	/**
	 * Secondary indexes get category 3. Their "unique" flag is mapped 'Y' to 1, 'U' to 2 and 'N'
	 * to 4; any other flag gives NULL.
	 */
	private final static String SQL_LEGACY_SELECT_SECONDARY_INDEXES = 
		"SELECT T.table_name, U.user_name, 5," +
		" COALESCE( IF T.table_type = 'BASE' THEN 1 ENDIF, IF T.table_type = 'GBL TEMP' THEN 3 ENDIF ), T.existing_obj, I.index_name, NULL, NULL, 3," +
		" COALESCE( IF I.\"unique\" = 'Y' THEN 1 ENDIF, IF I.\"unique\" = 'U' THEN 2 ENDIF, IF I.\"unique\" = 'N' THEN 4 ENDIF )" +
		" FROM SYS.SYSTABLE T" +
		" JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator" +
		" JOIN SYS.SYSINDEX I ON I.table_id = T.table_id" +
		" WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
	
	/**
	 * Keeps the same rule as the non-legacy trigger branch: triggers whose foreign_key_id is NULL
	 * are left out.
	 */
	private final static String SQL_LEGACY_SELECT_TRIGGERS =	
		"SELECT T.table_name, U.user_name, 6," +
		" COALESCE( IF T.table_type = 'BASE' THEN 1 ENDIF, IF T.table_type = 'GBL TEMP' THEN 3 ENDIF ), T.existing_obj, G.trigger_name, NULL, NULL, NULL, NULL" +
		" FROM SYS.SYSTABLE T" +
		" JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator" +
		" JOIN SYS.SYSTRIGGER G ON G.table_id = T.table_id" +
		" WHERE G.foreign_key_id IS NULL" +
		" AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
	
	/**
	 * Used when SYSCONSTRAINT cannot be read. It makes one unnamed 'P' constraint row per table
	 * that has primary-key columns, grouped the same way as the legacy primary-key index branch.
	 */
	private final static String SQL_LEGACY_NO_SYSCONSTRAINT_SELECT_PRIMARY_KEY_CONSTRAINTS =
		"SELECT T.table_name, U.user_name, 3," +
		" COALESCE( IF T.table_type = 'BASE' THEN 1 ENDIF, IF T.table_type = 'GBL TEMP' THEN 3 ENDIF ) AS table_type," +
		" T.existing_obj, NULL, NULL, 'P', NULL, NULL" +
		" FROM SYS.SYSTABLE T" +
		" JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator" +
		" JOIN SYS.SYSCOLUMN C ON C.table_id = T.table_id AND C.pkey = 'Y'" +
		" WHERE T.existing_obj IS NULL" +
		" AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)" +
		" GROUP BY T.table_name, U.user_name, table_type, T.existing_obj";
	
	/**
	 * Makes one 'F' constraint row per foreign key, named by its role.
	 */
	private final static String SQL_LEGACY_NO_SYSCONSTRAINT_SELECT_FOREIGN_KEY_CONSTRAINTS =
		"SELECT T.table_name, U.user_name, 3," +
		" COALESCE( IF T.table_type = 'BASE' THEN 1 ENDIF, IF T.table_type = 'GBL TEMP' THEN 3 ENDIF ), T.existing_obj, F.role, NULL, 'F', NULL, NULL" +
		" FROM SYS.SYSTABLE T" +
		" JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator" +
		" JOIN SYS.SYSFOREIGNKEY F ON F.foreign_table_id = T.table_id" +
		" WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";

	/**
	 * Makes one 'U' constraint row per index whose "unique" flag is 'U', named by the index.
	 */
	private final static String SQL_LEGACY_NO_SYSCONSTRAINT_SELECT_UNIQUE_CONSTRAINTS =
		"SELECT T.table_name, U.user_name, 3," +
		" COALESCE( IF T.table_type = 'BASE' THEN 1 ENDIF, IF T.table_type = 'GBL TEMP' THEN 3 ENDIF ), T.existing_obj, I.index_name, NULL, 'U', NULL, NULL" +
		" FROM SYS.SYSTABLE T" +
		" JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator" +
		" JOIN SYS.SYSINDEX I ON I.table_id = T.table_id AND I.\"unique\" = 'U'" +
		" WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
	
	
	/**
	 * Without SYSCONSTRAINT, each foreign key yields one kind 4 row under the primary table's name
	 * and owner, named by the key's role.
	 */
	private final static String SQL_LEGACY_NO_SYSCONSTRAINT_SELECT_REFERENCING_CONSTRAINTS =
		"SELECT PT.table_name, PU.user_name, 4," +
		" COALESCE( IF T.table_type = 'BASE' THEN 1 ENDIF, IF T.table_type = 'GBL TEMP' THEN 3 ENDIF ), T.existing_obj, F.role, NULL, NULL, NULL, NULL" +
		" FROM SYS.SYSTABLE T" +
		" JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator" + 
		" JOIN ( SYS.SYSFOREIGNKEY F" +
		" JOIN SYS.SYSTABLE PT ON PT.table_id = F.primary_table_id" +
		" JOIN SYS.SYSUSERPERMS PU ON PU.user_id = PT.creator )" +
		" ON F.foreign_table_id = T.table_id" +
		" WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)" +
		" AND PU.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
	
	
	// General statement elements
	
	private final static String SQL_UNION = "\nUNION\n";
	
	/**
	 * Sorts by position: table name, owner, kind code, object name. For table A owned by u, its
	 * kind 1 row comes before its kind 2 column rows. Plain UNION also drops rows that are
	 * identical in all ten columns.
	 */
	private final static String SQL_ORDER_BY = "\nORDER BY 1, 2, 3, 6";
	
	
	// Select statements
	
	private final static String SQL_SELECT =
		SQL_SELECT_TABLES + SQL_UNION +
		SQL_SELECT_COLUMNS + SQL_UNION +
		SQL_SELECT_CONSTRAINTS + SQL_UNION +
		SQL_SELECT_REFERENCING_CONSTRAINTS + SQL_UNION +
		SQL_SELECT_INDEXES + SQL_UNION +
		SQL_SELECT_TRIGGERS + 
		SQL_ORDER_BY;
	
	/**
	 * The legacy catalog has no single index list, so kind 5 rows come from three branches:
	 * primary keys, foreign keys and secondary indexes.
	 */
	private final static String SQL_LEGACY_SELECT =
		SQL_LEGACY_SELECT_TABLES + SQL_UNION +
		SQL_LEGACY_SELECT_COLUMNS + SQL_UNION +
		SQL_LEGACY_SELECT_CONSTRAINTS + SQL_UNION +
		SQL_LEGACY_SELECT_REFERENCING_CONSTRAINTS + SQL_UNION +
		SQL_LEGACY_SELECT_PRIMARY_KEY_INDEXES + SQL_UNION +
		SQL_LEGACY_SELECT_FOREIGN_KEY_INDEXES + SQL_UNION +
		SQL_LEGACY_SELECT_SECONDARY_INDEXES + SQL_UNION +
		SQL_LEGACY_SELECT_TRIGGERS + 
		SQL_ORDER_BY;
	
	/**
	 * Replaces the two SYSCONSTRAINT branches with four that build constraint rows from SYSCOLUMN,
	 * SYSFOREIGNKEY and SYSINDEX.
	 */
	private final static String SQL_LEGACY_NO_SYSCONSTRAINT_SELECT =
		SQL_LEGACY_SELECT_TABLES + SQL_UNION +
		SQL_LEGACY_SELECT_COLUMNS + SQL_UNION +
		SQL_LEGACY_NO_SYSCONSTRAINT_SELECT_PRIMARY_KEY_CONSTRAINTS + SQL_UNION +
		SQL_LEGACY_NO_SYSCONSTRAINT_SELECT_FOREIGN_KEY_CONSTRAINTS + SQL_UNION +
		SQL_LEGACY_NO_SYSCONSTRAINT_SELECT_UNIQUE_CONSTRAINTS + SQL_UNION +
		SQL_LEGACY_NO_SYSCONSTRAINT_SELECT_REFERENCING_CONSTRAINTS + SQL_UNION +
		SQL_LEGACY_SELECT_PRIMARY_KEY_INDEXES + SQL_UNION +
		SQL_LEGACY_SELECT_FOREIGN_KEY_INDEXES + SQL_UNION +
		SQL_LEGACY_SELECT_SECONDARY_INDEXES + SQL_UNION +
		SQL_LEGACY_SELECT_TRIGGERS + 
		SQL_ORDER_BY;
	
	/**
	 * Checks areNamedConstraintsAvailable only for legacy databases; non-legacy databases always
	 * get SQL_SELECT.
	 */
	static public String getQueryStatement(Database database) {
		String query;
		
		if (database.isLegacy()) {
			if (database.areNamedConstraintsAvailable()) {
				query =  SQL_LEGACY_SELECT;
			}
			else {
				query = SQL_LEGACY_NO_SYSCONSTRAINT_SELECT;
			}
		}
		else {
			query = SQL_SELECT;
		}
		return query;
	}
	
	public TableObjRefSet(Database database) {
		super(database);
	}

	@Override
	public void open() throws SAException {

		// _isOpened is set only after _query.open returns, so if open throws, the flag keeps its
		// earlier value.
		_query.open(getQueryStatement(_database));
		_isOpened = true;
	}

	@Override
	public void close() throws SAException {

		// _query.close is called only while the set is open, and the flag is cleared either way,
		// so a second close does not close the query again.
		if (_isOpened) {
			_query.close();
		}
		_isOpened = false;
	}

	@Override
	public boolean hasNext() throws SAException {

		// Returns false before open and after close. Otherwise each call advances the cursor one
		// row, so calling it twice without next skips a row.
		if (!_isOpened) {
			return false;
		}
		return _query.next();
	}

	@Override
	public TableObjRef next() throws SAException {
		TableObjRef ref;

		// next does not move the cursor. It reads the row that the last hasNext call moved to, and
		// returns null when the set is not open.
		if (!_isOpened) {
			return null;
		}
		// A new TableObjRef is built for each row and filled from the query's current row.
		ref = new TableObjRef(_database);
		ref.load(_query);
		return ref;
	}
}
