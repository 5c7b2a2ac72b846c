/*
 * Builds a catalog query that lists the columns of one index of a table, then walks its result
 * rows as IndexColumn objects. getQueryStatement picks one of four SQL texts: one for current
 * catalogs, and three for legacy catalogs chosen by category 1, 2 or 3. It fills their
 * placeholders through MessageText.format. Each instance is bound to one Index. open runs the
 * query on the inherited _query, hasNext moves the cursor, next builds an IndexColumn from the
 * current row, and close releases the cursor. Callers must call open first, then call hasNext
 * before each next.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;

public class IndexColumnSet extends DatabaseObjectSet {

	/**
	 * Positions 1 to 32 of the columns in a result row, in the same order as the select list of
	 * every query text below. RSC_P_* (18 to 32) describe the referenced column of a foreign key.
	 * In the legacy primary key and secondary index queries they are NULL literals. In the other
	 * queries they are NULL when the outer join finds no matching key column.
	 */
	static final int RSC_SEQ = 1;
	static final int RSC_ORDER = 2;
	static final int RSC_ID = 3;
	static final int RSC_OBJECT_ID = 4;
	static final int RSC_NAME = 5;
	static final int RSC_DOMAIN = 6;
	static final int RSC_WIDTH = 7;
	static final int RSC_SCALE = 8;
	static final int RSC_USER_TYPE = 9;
	static final int RSC_COMPRESSED = 10;
	static final int RSC_NULLS = 11;
	static final int RSC_UNIQUE = 12;
	static final int RSC_PKEY = 13;
	static final int RSC_COLUMN_TYPE = 14;
	static final int RSC_DEFAULT = 15;
	static final int RSC_CHECK = 16;
	static final int RSC_COMMENT = 17;
	static final int RSC_P_ID = 18;
	static final int RSC_P_OBJECT_ID = 19;
	static final int RSC_P_NAME = 20;
	static final int RSC_P_DOMAIN = 21;
	static final int RSC_P_WIDTH = 22;
	static final int RSC_P_SCALE = 23;
	static final int RSC_P_USER_TYPE = 24;
	static final int RSC_P_COMPRESSED = 25;
	static final int RSC_P_NULLS = 26;
	static final int RSC_P_UNIQUE = 27;
	static final int RSC_P_PKEY = 28;
	static final int RSC_P_COLUMN_TYPE = 29;
	static final int RSC_P_DEFAULT = 30;
	static final int RSC_P_CHECK = 31;
	static final int RSC_P_COMMENT = 32;

	/**
	 * Query for current catalogs. unique is 'Y' only when a unique index (unique = 2) contains
	 * this column (the XA count is 1) and no other column (the XB count is 0). pkey is 'Y' when
	 * the column appears in index 0. Column 16 (check) is always NULL. The parenthesized outer
	 * join supplies the same details for the referenced column when SYSFKEY links this index to a
	 * primary table. Placeholders are owner {0}, table {1}, index name {2} and category {3}. Rows
	 * come back in index sequence order.
	 */
	private static final String SQL_SELECT =
			"SELECT DISTINCT " +
					// Secondary or Primary Index
					"X.sequence, " +
					"X.\"order\", " +
					"C.column_id, " +
					"C.object_id, " +
					"C.column_name, " +
					"D.domain_name, " +
					"C.width, " +
					"C.scale, " +
					"Y.type_name, " +
					"C.\"compressed\", " +
					"C.\"nulls\", " +
					"IFNULL( IU.index_id, 'N', 'Y' ) AS \"unique\", " +
					"IFNULL( IP.sequence, 'N', 'Y' ) AS pkey, " +
					"C.column_type, " +
					"C.\"default\", " +
					"NULL, " +
					"R.remarks, " +
					// Foreign Index
					"PC.column_id, " +
					"PC.object_id, " +
					"PC.column_name, " +
					"PD.domain_name, " +
					"PC.width, " +
					"PC.scale, " +
					"PY.type_name, " +
					"PC.\"compressed\", " +
					"PC.\"nulls\", " +
					"IFNULL( PIU.index_id, 'N', 'Y' ) AS p_unique, " +
					"IFNULL( PIP.sequence, 'N', 'Y' ) AS p_pkey, " +
					"PC.column_type, " +
					"PC.\"default\", " +
					"NULL, " +
					"PR.remarks " +
					// FROM
					"FROM " +
					"SYS.SYSIDXCOL X " +
					"JOIN SYS.SYSTABCOL C ON C.table_id = X.table_id AND C.column_id = X.column_id " +
					"JOIN SYS.SYSDOMAIN D ON D.domain_id = C.domain_id " +
					"LEFT OUTER JOIN SYS.SYSUSERTYPE Y ON Y.type_id = C.user_type " +
					"LEFT OUTER JOIN SYS.SYSIDX IU " +
					"ON IU.table_id = C.table_id " +
					"AND IU.\"unique\" = 2 " +
					"AND (SELECT COUNT(*) FROM SYS.SYSIDXCOL XA WHERE XA.table_id = IU.table_id AND XA.index_id = IU.index_id AND XA.column_id = C.column_id) = 1 " +
					"AND (SELECT COUNT(*) FROM SYS.SYSIDXCOL XB WHERE XB.table_id = IU.table_id AND XB.index_id = IU.index_id AND XB.column_id <> C.column_id) = 0 " +
					"LEFT OUTER JOIN SYS.SYSIDXCOL IP " +
					"ON IP.table_id = C.table_id " +
					"AND IP.column_id = C.column_id " +
					"AND IP.index_id = 0 " +
					"LEFT OUTER JOIN SYS.SYSREMARK R " +
					"ON R.object_id = C.object_id " +
					"LEFT OUTER JOIN " +
					"( " +
					"SYS.SYSFKEY F " +
					"JOIN SYS.SYSTABCOL PC ON PC.table_id = F.primary_table_id " +
					"JOIN SYS.SYSDOMAIN PD ON PD.domain_id = PC.domain_id " +
					"LEFT OUTER JOIN SYS.SYSUSERTYPE PY ON PY.type_id = PC.user_type " +
					"LEFT OUTER JOIN SYS.SYSIDX PIU " +
					"ON PIU.table_id = PC.table_id " +
					"AND PIU.\"unique\" = 2 " +
					"AND (SELECT COUNT(*) FROM SYS.SYSIDXCOL PXA WHERE PXA.table_id = PIU.table_id AND PXA.index_id = PIU.index_id AND PXA.column_id = PC.column_id) = 1 " +
					"AND (SELECT COUNT(*) FROM SYS.SYSIDXCOL PXB WHERE PXB.table_id = PIU.table_id AND PXB.index_id = PIU.index_id AND PXB.column_id <> PC.column_id) = 0 " +
					"LEFT OUTER JOIN SYS.SYSIDXCOL PIP " +
					"ON PIP.table_id = PC.table_id " +
					"AND PIP.column_id = PC.column_id " +
					"AND PIP.index_id = 0 " +
					"LEFT OUTER JOIN SYS.SYSREMARK PR " +
					"ON PR.object_id = PC.object_id " +
					") " +
					"ON F.foreign_table_id = X.table_id " +
					"AND F.foreign_index_id = X.index_id " +
					"AND PC.column_id = X.primary_column_id " +
					"JOIN SYS.SYSIDX I ON I.table_id = X.table_id AND I.index_id = X.index_id " +
					"JOIN SYS.SYSTAB T ON T.table_id = I.table_id " +
					"JOIN SYS.SYSUSER U ON U.user_id = T.creator " +
					"WHERE U.user_name = '{0}' " +
					"AND T.table_name = '{1}' " +
					"AND I.index_name = '{2}' " +
					"AND I.index_category = '{3}' " +
					"ORDER BY X.sequence";

	/**
	 * Legacy primary key query. It takes every column of the table whose pkey is 'Y'. Sequence is
	 * NULL and order is the constant 'A', and rows are sorted by column_id because no index
	 * sequence is read. {0} receives a check column expression or NULL, {1} the owner and {2} the
	 * table. All referenced-column fields are NULL literals.
	 */
	private static final String SQL_LEGACY_PRIMARY_KEY_SELECT =
			"SELECT DISTINCT " +
					"NULL, " +
					"'A', " +
					"C.column_id, " +
					"NULL, " +
					"C.column_name, " +
					"D.domain_name, " +
					"C.width, " +
					"C.scale, " +
					"Y.type_name, " +
					"NULL, " +
					"C.\"nulls\", " +
					"IFNULL( IU.index_id, 'N', 'Y' ) AS \"unique\", " +
					"C.pkey, " +
					"C.column_type, " +
					"C.\"default\", " +
					"{0}, " +
					"C.remarks, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL " +
					"FROM SYS.SYSCOLUMN C " +
					"JOIN SYS.SYSDOMAIN D ON D.domain_id = C.domain_id " +
					"LEFT OUTER JOIN SYS.SYSUSERTYPE Y ON Y.type_id = C.user_type " +
					"LEFT OUTER JOIN SYS.SYSINDEX IU " +
					"ON IU.table_id = C.table_id " +
					"AND IU.\"unique\" = 'U' " +
					"AND (SELECT COUNT(*) FROM SYS.SYSIXCOL XA WHERE XA.table_id = IU.table_id AND XA.index_id = IU.index_id AND XA.column_id = C.column_id) = 1 " +
					"AND (SELECT COUNT(*) FROM SYS.SYSIXCOL XB WHERE XB.table_id = IU.table_id AND XB.index_id = IU.index_id AND XB.column_id <> C.column_id) = 0 " +
					"JOIN SYS.SYSTABLE T ON T.table_id = C.table_id " +
					"JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator " +
					"WHERE U.user_name = '{1}' " +
					"AND T.table_name = '{2}' " +
					"AND C.pkey = 'Y' " +
					"ORDER BY C.column_id";

	/**
	 * Substituted into {0} of the legacy primary key query when named constraints are not
	 * available, so column 16 reads the column's own check.
	 */
	private static final String SQL_LEGACY_PRIMARY_KEY_CHECK_COLUMN = "C.\"check\"";

	/**
	 * Legacy foreign key query. Key columns come from SYSFKCOL, and the key is chosen by F.role =
	 * '{4}', so the index name passed in is matched against the key role. The referenced column is
	 * outer joined from SYSCOLUMN by primary_table_id and primary_column_id, with its own unique
	 * test. {0} and {1} are the check expressions for the foreign and referenced column, {2} the
	 * owner and {3} the table.
	 */
	private static final String SQL_LEGACY_FOREIGN_KEY_SELECT =
			"SELECT DISTINCT " +
					"NULL, " +
					"'A', " +
					"C.column_id, " +
					"NULL, " +
					"C.column_name, " +
					"D.domain_name, " +
					"C.width, " +
					"C.scale, " +
					"Y.type_name, " +
					"NULL, " +
					"C.\"nulls\", " +
					"IFNULL( IU.index_id, 'N', 'Y' ) AS \"unique\", " +
					"C.pkey, " +
					"C.column_type, " +
					"C.\"default\", " +
					"{0}, " +
					"C.remarks, " +
					"PC.column_id, " +
					"NULL, " +
					"PC.column_name, " +
					"PD.domain_name, " +
					"PC.width, " +
					"PC.scale, " +
					"PY.type_name, " +
					"NULL, " +
					"PC.\"nulls\", " +
					"IFNULL( PIU.index_id, 'N', 'Y' ) AS p_unique, " +
					"PC.pkey, " +
					"PC.column_type, " +
					"PC.\"default\", " +
					"{1}, " +
					"PC.remarks " +
					"FROM SYS.SYSFKCOL K " +
					"JOIN SYS.SYSFOREIGNKEY F " +
					"ON F.foreign_table_id = K.foreign_table_id " +
					"AND F.foreign_key_id = K.foreign_key_id " +
					"JOIN SYS.SYSCOLUMN C " +
					"ON C.table_id = K.foreign_table_id " +
					"AND C.column_id = K.foreign_column_id " +
					"JOIN SYS.SYSDOMAIN D ON D.domain_id = C.domain_id " +
					"LEFT OUTER JOIN SYS.SYSUSERTYPE Y ON Y.type_id = C.user_type " +
					"LEFT OUTER JOIN SYS.SYSINDEX IU " +
					"ON IU.table_id = C.table_id " +
					"AND IU.\"unique\" = 'U' " +
					"AND (SELECT COUNT(*) FROM SYS.SYSIXCOL XA WHERE XA.table_id = IU.table_id AND XA.index_id = IU.index_id AND XA.column_id = C.column_id) = 1 " +
					"AND (SELECT COUNT(*) FROM SYS.SYSIXCOL XB WHERE XB.table_id = IU.table_id AND XB.index_id = IU.index_id AND XB.column_id <> C.column_id) = 0 " +
					"LEFT OUTER JOIN ( " +
					"SYS.SYSCOLUMN PC " +
					"JOIN SYS.SYSDOMAIN PD ON PD.domain_id = PC.domain_id " +
					"LEFT OUTER JOIN SYS.SYSUSERTYPE PY ON PY.type_id = PC.user_type " +
					"LEFT OUTER JOIN SYS.SYSINDEX PIU " +
					"ON PIU.table_id = PC.table_id " +
					"AND PIU.\"unique\" = 'U' " +
					"AND (SELECT COUNT(*) FROM SYS.SYSIXCOL PXA WHERE PXA.table_id = PIU.table_id AND PXA.index_id = PIU.index_id AND PXA.column_id = PC.column_id) = 1 " +
					"AND (SELECT COUNT(*) FROM SYS.SYSIXCOL PXB WHERE PXB.table_id = PIU.table_id AND PXB.index_id = PIU.index_id AND PXB.column_id <> PC.column_id) = 0 " +
					") " +
					"ON PC.table_id = F.primary_table_id " +
					"AND PC.column_id = K.primary_column_id " +
					"JOIN SYS.SYSTABLE T ON T.table_id = F.foreign_table_id " +
					"JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator " +
					"WHERE U.user_name = '{2}' " +
					"AND T.table_name = '{3}' " +
					"AND F.role = '{4}' " +
					"ORDER BY C.column_id";

	/**
	 * Check expressions for the foreign column (C) and the referenced column (PC), used only when
	 * named constraints are not available.
	 */
	private static final String SQL_LEGACY_FOREIGN_KEY_CHECK_COLUMN = "C.\"check\"";
	private static final String SQL_LEGACY_FOREIGN_KEY_PRIMARY_CHECK_COLUMN = "PC.\"check\"";

	/**
	 * Legacy secondary index query. Sequence and order come from SYSIXCOL, and the index is found
	 * by name. {0} is the check expression, {1} the owner, {2} the table and {3} the index name.
	 * The referenced-column fields are NULL literals.
	 */
	private static final String SQL_LEGACY_SECONDARY_INDEX_SELECT =
			"SELECT DISTINCT " +
					"X.sequence, " +
					"X.\"order\", " +
					"C.column_id, " +
					"NULL, " +
					"C.column_name, " +
					"D.domain_name, " +
					"C.width, " +
					"C.scale, " +
					"Y.type_name, " +
					"NULL, " +
					"C.\"nulls\", " +
					"IFNULL( IU.index_id, 'N', 'Y' ) AS \"unique\", " +
					"C.pkey, " +
					"C.column_type, " +
					"C.\"default\", " +
					"{0}, " +
					"C.remarks, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL, " +
					"NULL " +
					"FROM SYS.SYSIXCOL X " +
					"JOIN SYS.SYSCOLUMN C " +
					"ON C.table_id = X.table_id " +
					"AND C.column_id = X.column_id " +
					"JOIN SYS.SYSDOMAIN D ON D.domain_id = C.domain_id " +
					"LEFT OUTER JOIN SYS.SYSUSERTYPE Y ON Y.type_id = C.user_type " +
					"LEFT OUTER JOIN SYS.SYSINDEX IU " +
					"ON IU.table_id = C.table_id " +
					"AND IU.\"unique\" = 'U' " +
					"AND (SELECT COUNT(*) FROM SYS.SYSIXCOL XA WHERE XA.table_id = IU.table_id AND XA.index_id = IU.index_id AND XA.column_id = C.column_id) = 1 " +
					"AND (SELECT COUNT(*) FROM SYS.SYSIXCOL XB WHERE XB.table_id = IU.table_id AND XB.index_id = IU.index_id AND XB.column_id <> C.column_id) = 0 " +
					"JOIN SYS.SYSINDEX I ON I.table_id = X.table_id AND I.index_id = X.index_id " +
					"JOIN SYS.SYSTABLE T ON T.table_id = I.table_id " +
					"JOIN SYS.SYSUSERPERMS U ON U.user_id = T.creator " +
					"WHERE U.user_name = '{1}' " +
					"AND T.table_name = '{2}' " +
					"AND I.index_name = '{3}' " +
					"ORDER BY X.sequence";

	private static final String SQL_LEGACY_SECONDARY_INDEX_CHECK_COLUMN = "C.\"check\"";

	/**
	 * Put in place of a check expression so the select list keeps its 32 columns while column 16
	 * comes back NULL.
	 */
	private static final String SQL_LEGACY_NULL = "NULL";

	/**
	 * Returns null when owner or table is missing. It also returns null when the index name is
	 * missing for any category but 1, or when a legacy database gets a category other than 1, 2 or
	 * 3. Owner, table and index name pass through database.prepareString before being placed
	 * between the quotes of the SQL text. The current-catalog path accepts any category value.
	 */
	public static String getQueryStatement(
			Database database,
			String objectOwner,
			String objectName,
			String indexName,
			byte category
	) {
		// The legacy primary key query (category 1) does not need an index name
		if (
				objectOwner == null ||
						objectName == null ||
						(indexName == null && category != 1)
				) {
			return null;
		}
		String query;
		if (database.isLegacy()) {
			String primaryKeyCheckColumn;
			String foreignKeyCheckColumn;
			String foreignKeyPrimaryCheckColumn;
			String indexCheckColumn;
			// With named constraints available, every legacy check column is the NULL literal.
			// Otherwise it reads the catalog check column of C, or of PC for the referenced
			// column.
			if (database.areNamedConstraintsAvailable()) {
				primaryKeyCheckColumn = SQL_LEGACY_NULL;
				foreignKeyCheckColumn = SQL_LEGACY_NULL;
				foreignKeyPrimaryCheckColumn = SQL_LEGACY_NULL;
				indexCheckColumn = SQL_LEGACY_NULL;
			} else {
				primaryKeyCheckColumn = SQL_LEGACY_PRIMARY_KEY_CHECK_COLUMN;
				foreignKeyCheckColumn = SQL_LEGACY_FOREIGN_KEY_CHECK_COLUMN;
				foreignKeyPrimaryCheckColumn = SQL_LEGACY_FOREIGN_KEY_PRIMARY_CHECK_COLUMN;
				indexCheckColumn = SQL_LEGACY_SECONDARY_INDEX_CHECK_COLUMN;
			}
			switch (category) {
				case 1:
					// Example: for category 1 the array fills {0} with NULL or C."check", and
					// fills {1} and {2} with the prepared owner and table. The index name is not
					// used.
					query = MessageText.format(
							SQL_LEGACY_PRIMARY_KEY_SELECT,
							new Object[] {
									primaryKeyCheckColumn,
									database.prepareString( objectOwner ),
									database.prepareString( objectName )
							}
					);
					break;
				case 2:
					// Argument order must follow the placeholders of
					// SQL_LEGACY_FOREIGN_KEY_SELECT. The two check expressions come first, then
					// owner, table, and the index name, which is compared with the key role.
					query = MessageText.format(
							SQL_LEGACY_FOREIGN_KEY_SELECT,
							new Object[] {
									foreignKeyCheckColumn,
									foreignKeyPrimaryCheckColumn,
									database.prepareString( objectOwner ),
									database.prepareString( objectName ),
									database.prepareString( indexName )
							}
					);
					break;
				case 3:
					// {0} is the check expression, followed by the prepared owner, table and index
					// name for {1} to {3}.
					query = MessageText.format(
							SQL_LEGACY_SECONDARY_INDEX_SELECT,
							new Object[] {
									indexCheckColumn,
									database.prepareString( objectOwner ),
									database.prepareString( objectName ),
									database.prepareString( indexName )
							}
					);
					break;
				default:
					// Legacy catalogs have no query for other categories, so the caller gets null
					// instead of SQL.
					return null;
			}
		} else {
			// The category byte fills {3} and is compared with I.index_category, so one text
			// serves every kind of index.
			query = MessageText.format(
					SQL_SELECT,
					new Object[] {
							database.prepareString( objectOwner ),
							database.prepareString( objectName ),
							database.prepareString( indexName ),
							category
					}
			);
		}
		return query;
	}

	/**
	 * The index whose columns are listed. It is also handed to each IndexColumn built by next.
	 */
	private Index _index;

	public IndexColumnSet( Database database, Index index ) {
		super( database );
		_index = index;
	}

	public Index getIndex() {
		return _index;
	}

	@Override
	public void open() throws SAException {
		// The statement is rebuilt from the index's owner, table, name and category on every open,
		// so changes made to the Index before reopening take effect.
		_query.open(
				getQueryStatement(
						_database,
						_index.getObjectOwner(),
						_index.getObjectName(),
						_index.getIndexName(),
						_index.getCategory()
				)
		);
		// Set only after _query.open returns. If that call throws, the flag keeps its earlier
		// value.
		_isOpened = true;
	}

	@Override
	public void close() throws SAException {
		// The query is closed only if it was opened. The flag is then cleared in every case, so a
		// second close does not touch _query again.
		if (_isOpened) {
			_query.close();
		}
		_isOpened = false;
	}

	@Override
	public boolean hasNext() throws SAException {
		if (_isOpened) {
			// Each call advances the cursor one row. Calling hasNext twice without next skips a
			// row.
			return _query.next();
		} else {
			return false;
		}
	}

	@Override
	public IndexColumn next() throws SAException {
		if (_isOpened) {
			// next does not move the cursor. The new IndexColumn loads whatever row the last
			// hasNext reached.
			IndexColumn indexColumn = new IndexColumn( _database, _index );
			indexColumn.load( _query );
			return indexColumn;
		} else {
			// Before open, or after close, no row is available, so null is returned.
			return null;
		}
	}

}
