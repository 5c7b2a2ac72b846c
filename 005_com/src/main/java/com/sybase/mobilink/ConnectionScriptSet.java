/*
 * Builds the query that joins connection scripts to their version name and script language, and
 * walks its rows, turning each into a ConnectionScript through load(SQLQuery). When any of the
 * three needed tables is absent, open leaves the set closed, so hasNext returns false and next
 * returns null. getQueryStatement is shared with ConnectionScript, which asks it for one row.
 */
package com.sybase.mobilink;

import com.sybase.sqlanywhere.util.MessageText;

/**
 * Class ConnectionScriptSet reads the connection scripts of every script version.
 */
public class ConnectionScriptSet extends DatabaseObjectSet {

	/**
	 * 1-based positions matching the column order of SQL_SELECT; ConnectionScript reads its row by
	 * them.
	 */
	static final int RSC_VERSION_ID = 1;
	static final int RSC_VERSION_NAME = 2;
	static final int RSC_EVENT = 3;
	static final int RSC_SCRIPT_ID = 4;
	static final int RSC_LANGUAGE = 5;

	private static final String SQL_SELECT =
		"SELECT C.version_id, V.name, C.event, C.script_id, S.script_language FROM {0} C, {1} V, {2} S "
		+ "WHERE C.version_id = V.version_id AND C.script_id = S.script_id";
	private static final String SQL_SELECT_ALL = SQL_SELECT + " ORDER BY V.name, C.event";
	/**
	 * Narrows the join to one key: {3} is the version id and {4} the quoted event name.
	 */
	private static final String SQL_SELECT_ONE = SQL_SELECT + " AND C.version_id = {3} AND C.event = {4}";

	public static boolean isApplicable( Database database ) {
		return database.hasMLTable( "ml_connection_script" ) && database.hasMLTable( "ml_script_version" )
				&& database.hasMLTable( "ml_script" );
	}

	/** The statement reading all connection scripts (eventName null) or one of them. */
	public static String getQueryStatement( Database database, int versionId, String eventName ) {
		if ( !isApplicable( database ) ) {
			return null;
		}
		Object[] args = {
				database.getMLTableName( "ml_connection_script" ), database.getMLTableName( "ml_script_version" ),
				database.getMLTableName( "ml_script" ), String.valueOf( versionId ), database.quoteString( eventName ) };
		// A null event picks the query over all rows, ordered by version name then event; {3} does
		// not appear there, so the version id has no effect and open passes 0.
		return MessageText.format( eventName == null ? SQL_SELECT_ALL : SQL_SELECT_ONE, args );
	}

	public ConnectionScriptSet( Database database ) {
		super( database );
	}

	@Override
	public void open() throws MLException {
		if ( !isApplicable( _database ) ) {
			return;
		}
		// The version id is 0 and the event null, which selects every connection script.
		_query.open( getQueryStatement( _database, 0, null ) );
		_isOpened = true;
	}

	@Override
	public void close() throws MLException {
		if ( _isOpened ) {
			_query.close();
		}
		_isOpened = false;
	}

	@Override
	public boolean hasNext() throws MLException {
		if ( !_isOpened ) {
			return false;
		}
		return _query.next();
	}

	@Override
	public ConnectionScript next() throws MLException {
		if ( !_isOpened ) {
			return null;
		}
		// Each call makes a new object from the row the last hasNext moved to, so hasNext must
		// come before next.
		ConnectionScript script = new ConnectionScript( _database );
		script.load( _query );
		return script;
	}
}
