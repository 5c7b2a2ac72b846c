/*
 * Maps one row of the connection-script table, a script version and event pair pointing to a
 * script id, to the insert, update, existence and delete statements returned by the overrides.
 * _loadedVersionId and _loadedEventName remember the key the row had when it was last loaded,
 * created or modified. The update, script-id and existence statements search by that stored key
 * while writing the current one, so a version or event can be changed in place. Whether a script
 * id is still referred to is counted across both the connection and table script tables.
 */
package com.sybase.mobilink;

import com.sybase.sqlanywhere.util.MessageText;

/**
 * Class ConnectionScript is a script run for a connection-level event of a
 * script version (ml_connection_script).
 */
public class ConnectionScript extends Script {

	private static final String SQL_INSERT = "INSERT INTO {0}( version_id, event, script_id ) VALUES( {1}, {2}, {3} )";
	private static final String SQL_UPDATE = "UPDATE {0} SET version_id = {1}, event = {2} WHERE script_id = {3} AND version_id = {4} AND event = {5}";
	private static final String SQL_UPDATE_SCRIPT_ID = "UPDATE {0} SET script_id = {1} WHERE version_id = {2} AND event = {3}";
	private static final String SQL_EXISTS = "SELECT COUNT(*) FROM {0} WHERE version_id = {1} AND event = {2}";
	private static final String SQL_DELETE = "DELETE FROM {0} WHERE version_id = {1} AND event = {2}";
	private static final String SQL_COUNT_USES = "SELECT (SELECT COUNT(*) FROM {0} WHERE script_id = {2}) + (SELECT COUNT(*) FROM {1} WHERE script_id = {2})";

	/**
	 * Key of the row as stored in the database, kept apart from the current _versionId and
	 * _eventName so the stored row can still be found after those change.
	 */
	private int		_loadedVersionId;
	private String	_loadedEventName;

	public ConnectionScript( Database database ) {
		super( database );
	}

	@Override
	public void load() throws MLException {
		SQLQuery query = createQuery();
		try {
			// Asks only for the row of the current version id and event; if no row matches,
			// nothing is loaded and _isLoaded keeps its value.
			query.open( ConnectionScriptSet.getQueryStatement( _database, _versionId, _eventName ) );
			if ( query.next() ) {
				load( query );
			}
		} finally {
			query.close();
		}
	}

	@Override
	public void load( SQLQuery query ) throws MLException {
		setLoadedEvent( query.getInt( ConnectionScriptSet.RSC_VERSION_ID ), query.getString( ConnectionScriptSet.RSC_VERSION_NAME ),
				query.getString( ConnectionScriptSet.RSC_EVENT ), query.getInt( ConnectionScriptSet.RSC_SCRIPT_ID ),
				getLanguage( query.getString( ConnectionScriptSet.RSC_LANGUAGE ) ) );
		// Recorded after setLoadedEvent has run, so the stored key is whatever that call left in
		// _versionId and _eventName.
		_loadedVersionId = _versionId;
		_loadedEventName = _eventName;
		// The query returns no script text, only the language, so the text is marked as not yet
		// read.
		_scriptLoaded = false;
		_isLoaded = true;
		loadSharing();
	}

	@Override
	public void create() throws MLException {
		super.create();
		// After the insert the current key becomes the stored key, so later updates and existence
		// checks find this row.
		_loadedVersionId = _versionId;
		_loadedEventName = _eventName;
	}

	@Override
	public boolean doModify() throws MLException {
		boolean modified = super.doModify();
		// The current key is recorded whether or not anything changed, so the next update searches
		// by it.
		_loadedVersionId = _versionId;
		_loadedEventName = _eventName;
		return modified;
	}

	@Override
	public ConnectionScript duplicate() throws MLException {
		ConnectionScript script = new ConnectionScript( _database );
		copyTo( script );
		return script;
	}

	@Override
	protected String getInsertEventStatement() {
		return MessageText.format( SQL_INSERT, new Object[] {
				_database.getMLTableName( "ml_connection_script" ), String.valueOf( _versionId ),
				quoteString( _eventName ), String.valueOf( _scriptId ) } );
	}

	@Override
	protected String getUpdateEventStatement() {
		// Writes the current version and event while matching the stored key; moving event E from
		// version 1 to version 2 gives SET version_id = 2 and WHERE version_id = 1 AND event =
		// 'E'.
		return MessageText.format( SQL_UPDATE, new Object[] {
				_database.getMLTableName( "ml_connection_script" ), String.valueOf( _versionId ),
				quoteString( _eventName ), String.valueOf( _scriptId ),
				String.valueOf( _loadedVersionId ), quoteString( _loadedEventName ) } );
	}

	@Override
	protected String getUpdateScriptIdStatement() {
		return MessageText.format( SQL_UPDATE_SCRIPT_ID, new Object[] {
				_database.getMLTableName( "ml_connection_script" ), String.valueOf( _scriptId ),
				String.valueOf( _loadedVersionId ), quoteString( _loadedEventName ) } );
	}

	@Override
	protected String getExistsStatement() {
		return MessageText.format( SQL_EXISTS, new Object[] {
				_database.getMLTableName( "ml_connection_script" ), String.valueOf( _loadedVersionId ), quoteString( _loadedEventName ) } );
	}

	@Override
	protected String getDeleteEventStatement() {
		// Unlike the update and existence statements, delete matches the current key, not the
		// stored one.
		return MessageText.format( SQL_DELETE, new Object[] {
				_database.getMLTableName( "ml_connection_script" ), String.valueOf( _versionId ), quoteString( _eventName ) } );
	}

	@Override
	protected boolean isScriptIdUsedElsewhere() throws MLException {
		SQLQuery query = createQuery();
		try {
			query.open( MessageText.format( SQL_COUNT_USES, new Object[] {
					_database.getMLTableName( "ml_connection_script" ), _database.getMLTableName( "ml_table_script" ),
					String.valueOf( _scriptId ) } ) );
			// The single result is the sum of rows in both tables that refer to _scriptId; no
			// result row, or a sum of 0, gives false.
			return query.next() && query.getInt( 1 ) > 0;
		} finally {
			query.close();
		}
	}
}
