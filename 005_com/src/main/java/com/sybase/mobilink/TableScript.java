/*
 * Binds a Script to one SyncTable, supplying the ml_table_script statements the base class runs to
 * create, modify, delete and check for existence. Rows are keyed by table id, version id and event
 * name. The version id and event name as stored are kept apart from the editable ones, so updates
 * and existence checks find the row even after those values change. The select joins the script
 * versions and texts to fetch the version name and language with each event, and load then reads
 * which other events share the script text.
 */
package com.sybase.mobilink;

import com.sybase.sqlanywhere.util.MessageText;

/**
 * Class TableScript is a script run for a table-level event of a script
 * version on one synchronized table (ml_table_script).
 */
public class TableScript extends Script {

	/**
	 * Positions, from 1, of the columns in the SELECT below.
	 */
	static final int RSC_VERSION_ID = 1;
	static final int RSC_VERSION_NAME = 2;
	static final int RSC_EVENT = 3;
	static final int RSC_SCRIPT_ID = 4;
	static final int RSC_LANGUAGE = 5;

	private static final String SQL_SELECT =
		"SELECT T.version_id, V.name, T.event, T.script_id, S.script_language FROM {0} T, {1} V, {2} S "
		+ "WHERE T.version_id = V.version_id AND T.script_id = S.script_id AND T.table_id = {3}";
	/**
	 * Every script of the table, sorted by version name then event.
	 */
	private static final String SQL_SELECT_ALL = SQL_SELECT + " ORDER BY V.name, T.event";
	/**
	 * One script: {4} and {5} add the version id and the quoted event name to the filter.
	 */
	private static final String SQL_SELECT_ONE = SQL_SELECT + " AND T.version_id = {4} AND T.event = {5}";
	private static final String SQL_INSERT = "INSERT INTO {0}( version_id, table_id, event, script_id ) VALUES( {1}, {2}, {3}, {4} )";
	private static final String SQL_UPDATE = "UPDATE {0} SET version_id = {1}, event = {2} WHERE table_id = {3} AND version_id = {4} AND event = {5}";
	private static final String SQL_UPDATE_SCRIPT_ID = "UPDATE {0} SET script_id = {1} WHERE table_id = {2} AND version_id = {3} AND event = {4}";
	private static final String SQL_EXISTS = "SELECT COUNT(*) FROM {0} WHERE table_id = {1} AND version_id = {2} AND event = {3}";
	private static final String SQL_DELETE = "DELETE FROM {0} WHERE table_id = {1} AND version_id = {2} AND event = {3}";
	/**
	 * Sums the uses of one script id across connection scripts and table scripts.
	 */
	private static final String SQL_COUNT_USES = "SELECT (SELECT COUNT(*) FROM {0} WHERE script_id = {2}) + (SELECT COUNT(*) FROM {1} WHERE script_id = {2})";

	private SyncTable	_syncTable;
	/**
	 * The stored key of this row, set by load, create and doModify; update and existence
	 * statements address the row by it.
	 */
	private int			_loadedVersionId;
	private String		_loadedEventName;

	/** The statement reading the table's scripts (all with eventName null). */
	static String getQueryStatement( Database database, SyncTable syncTable, int versionId, String eventName ) {
		// All six arguments are always built, but the ORDER BY form uses only the first four.
		Object[] args = {
				database.getMLTableName( "ml_table_script" ), database.getMLTableName( "ml_script_version" ),
				database.getMLTableName( "ml_script" ), String.valueOf( syncTable.getId() ),
				String.valueOf( versionId ), database.quoteString( eventName ) };
		// A null event name picks the whole-table form; any other value picks the single-row form.
		return MessageText.format( eventName == null ? SQL_SELECT_ALL : SQL_SELECT_ONE, args );
	}

	public TableScript( Database database, SyncTable syncTable ) {
		super( database );
		_syncTable = syncTable;
	}

	public SyncTable getSyncTable() {
		return _syncTable;
	}

	@Override
	public void load() throws MLException {
		SQLQuery query = createQuery();
		try {
			// Looks the row up by the current, editable version id and event name; when no row
			// matches, the fields keep their values.
			query.open( getQueryStatement( _database, _syncTable, _versionId, _eventName ) );
			if ( query.next() ) {
				load( query );
			}
		} finally {
			query.close();
		}
	}

	@Override
	public void load( SQLQuery query ) throws MLException {
		// setLoadedEvent also saves the version id and event name as the baseline that doModify
		// compares against.
		setLoadedEvent( query.getInt( RSC_VERSION_ID ), query.getString( RSC_VERSION_NAME ), query.getString( RSC_EVENT ),
				query.getInt( RSC_SCRIPT_ID ), getLanguage( query.getString( RSC_LANGUAGE ) ) );
		_loadedVersionId = _versionId;
		_loadedEventName = _eventName;
		// Only the script id and language come from this row; getScript(true) fetches the text
		// later.
		_scriptLoaded = false;
		_isLoaded = true;
		// Opens a separate query, so each loaded row costs one more query.
		loadSharing();
	}

	@Override
	public void create() throws MLException {
		super.create();
		// The new row is stored under the current version and event, so later updates and checks
		// address it by them.
		_loadedVersionId = _versionId;
		_loadedEventName = _eventName;
	}

	@Override
	public boolean doModify() throws MLException {
		// A successful update stores the row under the current version and event, so the stored
		// key follows; when nothing changed, the values are already equal.
		boolean modified = super.doModify();
		_loadedVersionId = _versionId;
		_loadedEventName = _eventName;
		return modified;
	}

	@Override
	public TableScript duplicate() throws MLException {
		TableScript script = new TableScript( _database, _syncTable );
		// copyTo fetches the text if needed and keeps the script id; the copy is not stored yet.
		copyTo( script );
		return script;
	}

	@Override
	protected String getInsertEventStatement() {
		return MessageText.format( SQL_INSERT, new Object[] {
				_database.getMLTableName( "ml_table_script" ), String.valueOf( _versionId ),
				String.valueOf( _syncTable.getId() ), quoteString( _eventName ), String.valueOf( _scriptId ) } );
	}

	@Override
	protected String getUpdateEventStatement() {
		// The SET part takes the new version and event; the WHERE part finds the row under its
		// stored key.
		return MessageText.format( SQL_UPDATE, new Object[] {
				_database.getMLTableName( "ml_table_script" ), String.valueOf( _versionId ), quoteString( _eventName ),
				String.valueOf( _syncTable.getId() ), String.valueOf( _loadedVersionId ), quoteString( _loadedEventName ) } );
	}

	@Override
	protected String getUpdateScriptIdStatement() {
		return MessageText.format( SQL_UPDATE_SCRIPT_ID, new Object[] {
				_database.getMLTableName( "ml_table_script" ), String.valueOf( _scriptId ), String.valueOf( _syncTable.getId() ),
				String.valueOf( _loadedVersionId ), quoteString( _loadedEventName ) } );
	}

	@Override
	protected String getExistsStatement() {
		return MessageText.format( SQL_EXISTS, new Object[] {
				_database.getMLTableName( "ml_table_script" ), String.valueOf( _syncTable.getId() ),
				String.valueOf( _loadedVersionId ), quoteString( _loadedEventName ) } );
	}

	@Override
	protected String getDeleteEventStatement() {
		// Deletion addresses the row by the current version id and event name, while update and
		// the existence check use the stored key.
		return MessageText.format( SQL_DELETE, new Object[] {
				_database.getMLTableName( "ml_table_script" ), String.valueOf( _syncTable.getId() ),
				String.valueOf( _versionId ), quoteString( _eventName ) } );
	}

	@Override
	protected boolean isScriptIdUsedElsewhere() throws MLException {
		SQLQuery query = createQuery();
		try {
			query.open( MessageText.format( SQL_COUNT_USES, new Object[] {
					_database.getMLTableName( "ml_connection_script" ), _database.getMLTableName( "ml_table_script" ),
					String.valueOf( _scriptId ) } ) );
			// Called after this event's row is deleted, so any count left means another event
			// still uses the text: one other user makes the sum 1 and the text is kept.
			return query.next() && query.getInt( 1 ) > 0;
		} finally {
			query.close();
		}
	}
}
