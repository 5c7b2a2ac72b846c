package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;

import java.util.Vector;

/**
 * A table-level permission that also keeps a bitmask of privileges granted on individual columns.
 */
public class TablePermission extends Permission {

	// SQL - get the column names for this table matching the owner.
	private static final String SQL_SELECT_COLUMN_NAMES =
		"SELECT C.column_name, 'N', 'N' " +
		"FROM SYS.SYSTABCOL C JOIN SYS.SYSTAB T JOIN SYS.SYSUSER U " +
		"WHERE T.table_name = '{0}' AND U.user_name = '{1}'";
	/**
	 * This and the non-legacy form return every column with 'N','N', listing the columns without
	 * any privilege.
	 */
	private static final String SQL_LEGACY_SELECT_COLUMN_NAMES =
		"SELECT C.column_name, 'N', 'N' " +
		"FROM SYS.SYSCOLUMN C JOIN SYS.SYSTABLE T JOIN SYS.SYSUSERPERMS U " +
		"WHERE T.table_name = '{0}' AND U.user_name = '{1}'";
		

	// SQL for retrieving the specific privileges on the columns of this table
	// accessible to the grantee.

	// Returns 3 columns - column name, privilege and grant flags
	private static final String SQL_SELECT_COLUMN_PERMS =
		"SELECT column_name, IF column_id " +
			"IN( " +
					"SELECT column_id " +
					"FROM SYS.SYSCOLPERM " +
					"WHERE SYS.SYSCOLPERM.table_id = SYS.SYSTAB.table_id " +
					"AND privilege_type = {0} " +
					"AND grantee = (SELECT user_id FROM SYS.SYSUSER WHERE user_name = '{1}') " +
				") THEN 'Y' ELSE 'N' ENDIF, " +

			"IF column_id " +
			"IN( " +
					"SELECT column_id " +
					"FROM SYS.SYSCOLPERM " +
					"WHERE SYS.SYSCOLPERM.table_id = SYS.SYSTAB.table_id " +
					"AND privilege_type = {0} " +
					"AND grantee = (SELECT user_id FROM SYS.SYSUSER WHERE user_name = '{1}') " +
					"AND is_grantable = 'Y' " +
				") THEN 'Y' ELSE 'N' ENDIF " +

		"FROM SYS.SYSTABCOL " +
		"JOIN SYS.SYSTAB " +
		"JOIN SYS.SYSUSER " +
		"WHERE user_name = '{2}' " +
		"AND table_name = '{3}'";
	
	/**
	 * The placeholders are {0} privilege type, {1} grantee, {2} table owner and {3} table name.
	 * The second flag also requires is_grantable = 'Y'.
	 */
	private static final String SQL_LEGACY_SELECT_COLUMN_PERMS =
		"SELECT column_name, IF column_id " +
			"IN( " +
					"SELECT column_id " +
					"FROM SYS.SYSCOLPERM " +
					"WHERE SYS.SYSCOLPERM.table_id = SYS.SYSTABLE.table_id " +
					"AND privilege_type = {0} " +
					"AND grantee = (SELECT user_id FROM SYS.SYSUSERPERMS WHERE user_name = '{1}') " +
				") THEN 'Y' ELSE 'N' ENDIF, " +

			"IF column_id " +
			"IN( " +
					"SELECT column_id " +
					"FROM SYS.SYSCOLPERM " +
					"WHERE SYS.SYSCOLPERM.table_id = SYS.SYSTABLE.table_id " +
					"AND privilege_type = {0} " +
					"AND grantee = (SELECT user_id FROM SYS.SYSUSERPERMS WHERE user_name = '{1}') " +
					"AND is_grantable = 'Y' " +
				") THEN 'Y' ELSE 'N' ENDIF " +

		"FROM SYS.SYSCOLUMN " +
		"JOIN SYS.SYSTABLE " +
		"JOIN SYS.SYSUSERPERMS " +
		"WHERE user_name = '{2}' " +
		"AND table_name = '{3}'";
	
		// Bitmask for which privileges are available at the column level
		private int _columnFlags;

		// constructor
		public TablePermission(String objectOwner, String objectName, String grantee,
			int type, int grantFlags, int columnFlags, int options ) {

			super(objectOwner, objectName, grantee, type, grantFlags, options);

			_columnFlags = columnFlags;
		}

		// Doubles single quotes so a name can be placed inside a quoted SQL literal
		private static String escapeQuotes(String s) {
			// Every name placed inside a quoted literal goes through this method; for example a'b
			// becomes a''b. Null is returned unchanged.
			return s == null ? null : s.replace("'", "''");
		}

		// Get all the column privileges for this object.
		public Vector<ColumnPermission> getColumnPermissionList(Database db, int privilegeMask) throws SAException {
			Vector<ColumnPermission> columnPermissionList;

			columnPermissionList = new Vector<ColumnPermission>();
			SQLQuery query = db.createQuery();
			String formattedQuery;
			
			// Get list of column names to include null privileges if there are no
			// columns with the specified privilege
			if( (_columnFlags & privilegeMask) == 0 ) {
				formattedQuery = MessageText.format( 
					db.isLegacy() ? SQL_LEGACY_SELECT_COLUMN_NAMES : SQL_SELECT_COLUMN_NAMES, 
					new Object[] {escapeQuotes(getObjectName()), escapeQuotes(getObjectOwner())});
			} else {
				// Get list of columns together with grant flags
				formattedQuery = MessageText.format( 
					db.isLegacy() ? SQL_LEGACY_SELECT_COLUMN_PERMS : SQL_SELECT_COLUMN_PERMS, 
					new Object[] {String.valueOf(privilegeMask), escapeQuotes(_grantee), escapeQuotes(getObjectOwner()), escapeQuotes(getObjectName())});
			}
			
			// The finally block closes the query even if open or reading a row throws.
			try {
				query.open( formattedQuery );
				while( query.next() ) {
					
					String name = query.getString(1);
					boolean priv = query.isYes(2);
					boolean grantable = query.isYes(3);
					// Adds one entry per row, in query order. An empty result gives an empty
					// vector, never null.
					columnPermissionList.add(new ColumnPermission(name, priv, grantable));
				}
			}
			finally {
				
				query.close();
			}
			
			return columnPermissionList;
		}
}
