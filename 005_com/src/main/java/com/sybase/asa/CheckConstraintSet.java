/*
 * Builds and runs the catalog query for the check constraints of one table and turns each result
 * row into a CheckConstraint. getQueryStatement picks between the current catalog views and the
 * older ones according to database.isLegacy(), and either fetches every constraint of the table
 * ordered by name or only the named one. Callers open the set, call hasNext before each next, and
 * close it; _query and _isOpened come from DatabaseObjectSet and hold the cursor between calls.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;

/**
 * Loads the CHECK constraints (column and table ones) of one table, in the column
 * order CheckConstraint.load reads: id, name, type code, column name, definition.
 */
public class CheckConstraintSet extends DatabaseObjectSet
{
	/**
	 * {0}, {1} and {2} are the owner, table and constraint names inside single quotes, so each
	 * value goes through prepareString first.
	 */
	private static final String SQL_SELECT =
			"SELECT N.constraint_id," +
				" N.constraint_name," +
				" N.constraint_type," +
				" C.column_name," +
				" K.check_defn " +
			"FROM SYS.SYSCONSTRAINT N " +
				"JOIN SYS.SYSCHECK K ON" +
					" K.check_id = N.constraint_id" +
				" JOIN SYS.SYSTAB T ON" +
					" T.object_id = N.table_object_id" +
				" JOIN SYS.SYSUSER U ON" +
					" U.user_id = T.creator" +
				" LEFT OUTER JOIN SYS.SYSTABCOL C ON" +
					" C.object_id = N.ref_object_id" +
			" WHERE N.constraint_type IN ( 'C', 'T' )" +
				" AND U.user_name = '{0}'" +
				" AND T.table_name = '{1}'",
		SQL_SELECT_CHECK =
			SQL_SELECT +
			" AND N.constraint_name = '{2}'",
		SQL_SELECT_CHECKS =
			SQL_SELECT +
			" ORDER BY N.constraint_name",
		SQL_LEGACY_SELECT =
			"SELECT N.constraint_id," +
				" N.constraint_name," +
				" N.constraint_type," +
				" C.column_name," +
				" K.check_defn " +
			"FROM SYS.SYSCONSTRAINT N " +
				"JOIN SYS.SYSCHECK K ON" +
					" K.check_id = N.constraint_id" +
				" JOIN SYS.SYSTABLE T ON" +
					" T.table_id = N.table_id" +
				" JOIN SYS.SYSUSERPERMS U ON" +
					" U.user_id = T.creator" +
				" LEFT OUTER JOIN SYS.SYSCOLUMN C ON" +
					" C.table_id = N.table_id AND C.column_id = N.column_id" +
			" WHERE N.constraint_type IN ( 'C', 'T' )" +
				" AND U.user_name = '{0}'" +
				" AND T.table_name = '{1}'",
		SQL_LEGACY_SELECT_CHECK =
			SQL_LEGACY_SELECT +
			" AND N.constraint_name = '{2}'",
		SQL_LEGACY_SELECT_CHECKS =
			SQL_LEGACY_SELECT +
			" ORDER BY N.constraint_name";

	/**
	 * Its owner and name are read when open runs, not when the set is built.
	 */
	private Table _table;

	public CheckConstraintSet( Database database, Table table ) {
		super( database );
		_table = table;
	}

	/**
	 * A null constraint name selects every check constraint of the table; a null owner or table
	 * name gives a null statement.
	 */
	public static String getQueryStatement( Database database, String owner, String tableName,
			String constraintName ) {
		// Both names go inside quotes in the SQL, so without them no statement can be formed.
		if( owner == null || tableName == null ) {
			return null;
		}
		// Both variants select the same five columns in the same order, so CheckConstraint.load
		// reads either one.
		boolean legacy = database.isLegacy();
		if( constraintName == null ) {
			return MessageText.format( legacy ? SQL_LEGACY_SELECT_CHECKS : SQL_SELECT_CHECKS,
				new Object[] { database.prepareString( owner ), database.prepareString( tableName ) } );
		}
		return MessageText.format( legacy ? SQL_LEGACY_SELECT_CHECK : SQL_SELECT_CHECK,
			new Object[] { database.prepareString( owner ), database.prepareString( tableName ),
				database.prepareString( constraintName ) } );
	}

	public void open() throws SAException {
		// A null constraint name picks the variant that has ORDER BY N.constraint_name, so
		// constraints come back sorted by name.
		_query.open( getQueryStatement( _database, _table.getOwner(), _table.getName(), null ) );
		_isOpened = true;
	}

	public void close() throws SAException {
		if( _isOpened ) {
			_query.close();
		}
		// The flag is cleared even when the set was never opened, so close may be called more than
		// once.
		_isOpened = false;
	}

	public boolean hasNext() throws SAException {
		if( !_isOpened ) {
			return false;
		}
		// Each call moves the query to its next row and next does not, so calling hasNext twice in
		// a row skips a constraint.
		return _query.next();
	}

	public CheckConstraint next() throws SAException {
		if( !_isOpened ) {
			return null;
		}
		// The constraint is filled from the current row, so this must follow a hasNext that
		// returned true.
		CheckConstraint constraint = new CheckConstraint( _database, _table );
		constraint.load( _query );
		return constraint;
	}
}
