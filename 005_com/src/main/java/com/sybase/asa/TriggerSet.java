/*
 * Reads trigger metadata from the system catalog and turns each row into a Trigger object.
 * getQueryStatement builds either a query for all listed triggers, ordered by trigger, table and
 * owner name, or a query for one trigger named by owner, table and trigger. It returns null when
 * only some of the three names are given. The iterator methods share _isOpened and _query with the
 * base class, and open always requests the full list.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;

public class TriggerSet extends DatabaseObjectSet
{
	// result set columns
	static final int RSC_TABLE_ID = 1;
	static final int RSC_TRIGGER_ID = 2;
	/**
	 * Legacy catalogs supply NULL for this column.
	 */
	static final int RSC_OBJECT_ID = 3;
	static final int RSC_TRIGGER_NAME = 4;
	static final int RSC_TABLE_NAME = 5;
	static final int RSC_TABLE_OWNER = 6;
	/**
	 * SQLDIALECT is applied only when the definition is at most 65535 characters; longer
	 * definitions give a NULL dialect.
	 */
	static final int RSC_DIALECT = 7;
	static final int RSC_EVENTS = 8;
	static final int RSC_TIMING = 9;
	static final int RSC_ORDER = 10;
	static final int RSC_COMMENT = 11;

	/**
	 * Triggers with a foreign_key_id and tables owned by creators in dbx_filter_list are excluded.
	 * The single-trigger variants append three equality tests to this WHERE clause.
	 */
	private static final String SQL_SELECT =
			"SELECT G.table_id," +
				" G.trigger_id," +
				" G.object_id," +
				" G.trigger_name," +
				" T.table_name," +
				" U.user_name," +
				" IF LENGTH( G.trigger_defn ) <= 65535 THEN SQLDIALECT( G.trigger_defn ) ENDIF AS dialect," +
				" G.\"event\"," +
				" G.trigger_time," +
				" G.trigger_order," +
				" G.remarks " +
			"FROM SYS.SYSTRIGGER G " +
				"JOIN SYS.SYSTAB T ON" +
					" T.table_id = G.table_id" +
				" JOIN SYS.SYSUSER U ON" +
					" U.user_id = T.creator" +
			" WHERE G.foreign_key_id IS NULL" +
				" AND U.user_id NOT IN" +
					" (SELECT creator FROM dbx_filter_list)",
		SQL_SELECT_TRIGGER =
			SQL_SELECT +
			" AND U.user_name = '{0}'" +
			" AND T.table_name = '{1}'" +
			" AND G.trigger_name = '{2}'",
		SQL_SELECT_TRIGGERS =
			SQL_SELECT +
			" ORDER BY G.trigger_name, T.table_name, U.user_name",
		SQL_LEGACY_SELECT =
			"SELECT G.table_id," +
				" G.trigger_id," +
				" NULL," +
				" G.trigger_name," +
				" T.table_name," +
				" U.user_name," +
				" IF LENGTH( G.trigger_defn ) <= 65535 THEN SQLDIALECT( G.trigger_defn ) ENDIF AS dialect," +
				" G.\"event\"," +
				" G.trigger_time," +
				" G.trigger_order," +
				" G.remarks " +
			"FROM SYS.SYSTRIGGER G " +
				"JOIN SYS.SYSTABLE T ON" +
					" T.table_id = G.table_id" +
				" JOIN SYS.SYSUSERPERMS U ON" +
					" U.user_id = T.creator" +
			" WHERE G.foreign_key_id IS NULL" +
			" AND U.user_id NOT IN" +
					" (SELECT creator FROM dbx_filter_list)",
		SQL_LEGACY_SELECT_TRIGGER=
			SQL_LEGACY_SELECT +
			" AND U.user_name = '{0}'" +
			" AND T.table_name = '{1}'" +
			" AND G.trigger_name = '{2}'",
		SQL_LEGACY_SELECT_TRIGGERS =
			SQL_LEGACY_SELECT +
			" ORDER BY G.trigger_name, T.table_name, U.user_name";

	//////////////////
	//  Constructor

	public TriggerSet (
		Database database
		) {

		super( database );
	}

	/////////////
	//  Methods

	public static String getQueryStatement (
		Database database,
		String userName,
		String tableName,
		String triggerName
		) {

		String sql;

		if( database.isLegacy() ) {
			// All three names null selects every trigger; all three present selects one. Any mix,
			// such as an owner and table with no trigger name, gives no query.
			if( userName == null && tableName == null	&& triggerName == null ) {
				sql = SQL_LEGACY_SELECT_TRIGGERS;

			} else if(
				userName == null || tableName == null || triggerName == null ) {

				// Callers receive null here and must check for it before opening a query.
				sql = null;

			} else {
				// Placeholders {0}, {1} and {2} take the owner, table and trigger names in that
				// order, each passed through prepareString before it is placed inside the quoted
				// literals.
				sql = MessageText.format(
					SQL_LEGACY_SELECT_TRIGGER,
					new Object[]{
						database.prepareString( userName ),
						database.prepareString( tableName ),
						database.prepareString( triggerName )});
			}

		} else {
			if( userName == null && tableName == null	&& triggerName == null ) {
				sql = SQL_SELECT_TRIGGERS;

			} else if(
				userName == null || tableName == null || triggerName == null) {

				sql = null;

			} else {
				sql = MessageText.format(
					SQL_SELECT_TRIGGER,
					new Object[]{
						database.prepareString( userName ),
						database.prepareString( tableName ),
						database.prepareString( triggerName )});
			}
		}

		return sql;
	}

	public void open () throws SAException {

		// Passing three nulls always selects the ordered list of all triggers, never a single one.
		_query.open( getQueryStatement( _database, null, null, null ));

		_isOpened = true;
	}

	public void close () throws SAException {

		if( _isOpened ) {
			_query.close();
		}

		_isOpened = false;
	}

	public boolean hasNext () throws SAException {

		if( !_isOpened ) {
			return false;
		}

		// Advances the cursor; next then builds its Trigger from the row reached here.
		return _query.next();
	}

	public Trigger next () throws SAException {

		if( !_isOpened ) {
			return null;
		}

		Trigger trigger = new Trigger( _database );

		// Columns are read from the current row in the RSC_ order declared above.
		trigger.load( _query );

		return trigger;
	}
}
