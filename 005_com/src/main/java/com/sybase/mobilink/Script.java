package com.sybase.mobilink;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.util.ArrayList;
import java.util.TreeSet;

/**
 * Class Script is the base of the scripts the synchronization server runs for
 * an event of a script version: the text lives in ml_script, the event ties
 * it to a version (and a table, for table scripts).
 */
public abstract class Script extends DatabaseObject {

	public static final byte LANGUAGE_SQL = 0;
	public static final byte LANGUAGE_JAVA = 1;
	public static final byte LANGUAGE_DOT_NET = 2;

	private static final String[] LANGUAGE_NAMES = { "sql", "java", "dnet" };

	private static final String SQL_SELECT_SCRIPT = "SELECT script, script_language FROM {0} WHERE script_id = {1}";
	private static final String SQL_SELECT_MAX_SCRIPT_ID = "SELECT MAX(script_id) FROM {0}";
	private static final String SQL_INSERT_SCRIPT = "INSERT INTO {0}( script_id, script, script_language ) VALUES( {1}, {2}, '{3}' )";
	private static final String SQL_UPDATE_SCRIPT = "UPDATE {0} SET script = {1}, script_language = '{2}' WHERE script_id = {3}";
	private static final String SQL_UPDATE_SCRIPT_CHECKSUM = "UPDATE {0} SET checksum = NULL WHERE script_id = {1}";
	private static final String SQL_SELECT_SHARING =
		"SELECT V.name FROM {0} C, {2} V WHERE C.version_id = V.version_id AND C.script_id = {3} "
		+ "UNION ALL SELECT V.name FROM {1} T, {2} V WHERE T.version_id = V.version_id AND T.script_id = {3}";
	private static final String SQL_DELETE_UNUSED_SCRIPT = "DELETE FROM {0} WHERE script_id = {1}";

	protected int		_scriptId;
	protected int		_versionId;
	protected String	_versionName;
	protected String	_eventName;
	protected String	_script;
	protected byte		_language;
	protected boolean	_shared;
	protected boolean	_scriptLoaded;
	protected boolean	_clearChecksum;
	protected TreeSet<String>	_sharedVersions;

	private int			_versionIdCache;
	private String		_versionNameCache;
	private String		_eventNameCache;
	private String		_scriptCache;
	private byte		_languageCache;
	private boolean		_sharedCache;

	public Script( Database database ) {
		super( database );
	}

	public void setDatabase( Database database ) {
		_database = database;
	}

	public int getScriptId() {
		return _scriptId;
	}

	public void setScriptId( int scriptId ) {
		_scriptId = scriptId;
		_scriptLoaded = false;
	}

	public int getVersionId() {
		return _versionId;
	}

	public void setVersionId( int versionId ) {
		_versionId = versionId;
	}

	public String getVersionName() {
		return _versionName;
	}

	public void setVersionName( String versionName ) {
		_versionName = versionName;
	}

	public String getEventName() {
		return _eventName;
	}

	public void setEventName( String eventName ) {
		_eventName = eventName;
	}

	public byte getLanguage() {
		return _language;
	}

	public void setLanguage( byte language ) {
		_language = language;
	}

	/** A shared script uses the text (script_id) of another event. */
	public boolean isShared() {
		return _shared;
	}

	public void setShared( boolean shared ) {
		_shared = shared;
	}

	/** Versions other than this one whose events use the same script text. */
	public TreeSet<String> getSharedVersions() {
		return _sharedVersions;
	}

	public void setSharedVersions( TreeSet<String> sharedVersions ) {
		_sharedVersions = sharedVersions;
	}

	/** A script is deployed once it is stored in the database. */
	public boolean isDeployed() {
		return _isLoaded;
	}

	/** Whether the script's event is still stored in the database. */
	public boolean isExisting() throws MLException {
		if ( !_isLoaded ) {
			return false;
		}
		SQLQuery query = createQuery();
		try {
			query.open( getExistsStatement() );
			return query.next() && query.getInt( 1 ) > 0;
		} finally {
			query.close();
		}
	}

	/** Counts the stored events of this script's version and event name. */
	protected abstract String getExistsStatement();

	/**
	 * Returns the text; with load true it is read from ml_script first when not
	 * read yet.
	 */
	public String getScript( boolean load ) throws MLException {
		if ( load && !_scriptLoaded && _scriptId > 0 ) {
			_loadScript();
		}
		return _script;
	}

	public String getScript() throws MLException {
		return _buildScript();
	}

	public void setScript( String script ) {
		_script = script;
		_scriptLoaded = true;
	}

	/** The server keeps a checksum of the text; it is reset when the text changes. */
	public void clearChecksum() {
		_clearChecksum = true;
	}

	public static String getLanguageName( byte language ) {
		return ( language >= 0 && language < LANGUAGE_NAMES.length ) ? LANGUAGE_NAMES[ language ] : LANGUAGE_NAMES[ 0 ];
	}

	public static byte getLanguage( String languageName ) {
		for ( byte i = 0; i < LANGUAGE_NAMES.length; i++ ) {
			if ( LANGUAGE_NAMES[ i ].equalsIgnoreCase( languageName ) ) {
				return i;
			}
		}
		return LANGUAGE_SQL;
	}

	private void _loadScript() throws MLException {
		SQLQuery query = createQuery();
		try {
			query.open( MessageText.format( SQL_SELECT_SCRIPT, new Object[] {
					_database.getMLTableName( "ml_script" ), String.valueOf( _scriptId ) } ) );
			if ( query.next() ) {
				_script = query.getString( 1 );
				_language = getLanguage( query.getString( 2 ) );
			}
			_scriptLoaded = true;
		} finally {
			query.close();
		}
	}

	/** The event row of this script: ml_table_script or ml_connection_script. */
	protected abstract String getInsertEventStatement();

	protected abstract String getUpdateEventStatement();

	protected abstract String getDeleteEventStatement();

	/** Points the stored event at this script's (new) script id. */
	protected abstract String getUpdateScriptIdStatement();

	protected abstract boolean isScriptIdUsedElsewhere() throws MLException;

	protected String getInsertScriptStatement() {
		return MessageText.format( SQL_INSERT_SCRIPT, new Object[] {
				_database.getMLTableName( "ml_script" ), String.valueOf( _scriptId ),
				quoteString( _script == null ? "" : _script ), getLanguageName( _language ) } );
	}

	private int _nextScriptId() throws MLException {
		SQLQuery query = createQuery();
		try {
			query.open( MessageText.format( SQL_SELECT_MAX_SCRIPT_ID, new Object[] { _database.getMLTableName( "ml_script" ) } ) );
			return query.next() ? query.getInt( 1 ) + 1 : 1;
		} finally {
			query.close();
		}
	}

	private String _buildScript() throws MLException {
		ArrayList<String> commands = new ArrayList<String>();
		if ( !_shared ) {
			commands.add( getInsertScriptStatement() );
		}
		commands.add( getInsertEventStatement() );
		return SQLAnyUtils.buildScript( commands.toArray( new String[ commands.size() ] ) );
	}

	@Override
	public void create() throws MLException {
		ArrayList<String> commands = new ArrayList<String>();
		if ( !_shared ) {
			_scriptId = _nextScriptId();
			commands.add( getInsertScriptStatement() );
		}
		commands.add( getInsertEventStatement() );
		_database.executeTransaction( commands.toArray( new String[ commands.size() ] ) );
		_scriptLoaded = true;
		_isLoaded = true;
	}

	@Override
	public void beginModify() {
		_versionIdCache = _versionId;
		_versionNameCache = _versionName;
		_eventNameCache = _eventName;
		_scriptCache = _script;
		_languageCache = _language;
		_sharedCache = _shared;
		_clearChecksum = false;
	}

	/**
	 * Stores the changes. A script that stops being shared gets its own copy of the text under
	 * a new script id, so the events that still share the old text keep it.
	 */
	@Override
	public boolean doModify() throws MLException {
		ArrayList<String> commands = new ArrayList<String>();
		if ( _sharedCache && !_shared ) {
			String text = getScript( true );
			_scriptId = _nextScriptId();
			_script = text;
			commands.add( getInsertScriptStatement() );
			commands.add( getUpdateScriptIdStatement() );
			_database.executeTransaction( commands.toArray( new String[ commands.size() ] ) );
			_sharedCache = false;
			commands.clear();
			_scriptCache = _script;
			_languageCache = _language;
		}
		boolean textChanged = !_equals( _script, _scriptCache ) || _language != _languageCache;
		boolean eventChanged = _versionId != _versionIdCache || !_equals( _eventName, _eventNameCache );
		if ( textChanged ) {
			commands.add( MessageText.format( SQL_UPDATE_SCRIPT, new Object[] {
					_database.getMLTableName( "ml_script" ), quoteString( _script ),
					getLanguageName( _language ), String.valueOf( _scriptId ) } ) );
			if ( _clearChecksum && _database.hasScriptChecksum() ) {
				commands.add( MessageText.format( SQL_UPDATE_SCRIPT_CHECKSUM, new Object[] {
						_database.getMLTableName( "ml_script" ), String.valueOf( _scriptId ) } ) );
			}
		}
		if ( eventChanged ) {
			commands.add( getUpdateEventStatement() );
		}
		if ( commands.isEmpty() ) {
			return false;
		}
		_database.executeTransaction( commands.toArray( new String[ commands.size() ] ) );
		_versionIdCache = _versionId;
		_eventNameCache = _eventName;
		return true;
	}

	@Override
	public void cancelModify() {
		_versionId = _versionIdCache;
		_versionName = _versionNameCache;
		_eventName = _eventNameCache;
		_script = _scriptCache;
		_language = _languageCache;
	}

	/** Deletes the event; the text goes too when no other event uses it. */
	@Override
	public void delete() throws MLException {
		execute( getDeleteEventStatement() );
		if ( !isScriptIdUsedElsewhere() ) {
			execute( MessageText.format( SQL_DELETE_UNUSED_SCRIPT, new Object[] {
					_database.getMLTableName( "ml_script" ), String.valueOf( _scriptId ) } ) );
		}
		_isLoaded = false;
	}

	/** Copies the event and text into a new, not yet created script. */
	protected void copyTo( Script script ) throws MLException {
		script._scriptId = _scriptId;
		script._versionId = _versionId;
		script._versionName = _versionName;
		script._eventName = _eventName;
		script._script = getScript( true );
		script._language = _language;
		script._scriptLoaded = true;
	}

	/**
	 * Reads which events use the same script text: with any other event the script is shared,
	 * and the versions of those other events are its shared versions.
	 */
	protected void loadSharing() throws MLException {
		SQLQuery query = createQuery();
		TreeSet<String> versions = new TreeSet<String>();
		int uses = 0;
		try {
			query.open( MessageText.format( SQL_SELECT_SHARING, new Object[] {
					_database.getMLTableName( "ml_connection_script" ), _database.getMLTableName( "ml_table_script" ),
					_database.getMLTableName( "ml_script_version" ), String.valueOf( _scriptId ) } ) );
			while ( query.next() ) {
				uses++;
				String version = query.getString( 1 );
				if ( version != null && !version.equals( _versionName ) ) {
					versions.add( version );
				}
			}
		} finally {
			query.close();
		}
		_shared = uses > 1;
		_sharedVersions = versions;
	}

	/** The key the originals' event is stored under: version id and event name. */
	protected void setLoadedEvent( int versionId, String versionName, String eventName, int scriptId, byte language ) {
		_versionId = versionId;
		_versionName = versionName;
		_eventName = eventName;
		_scriptId = scriptId;
		_language = language;
		_versionIdCache = versionId;
		_eventNameCache = eventName;
	}

	private static boolean _equals( Object a, Object b ) {
		return a == null ? b == null : a.equals( b );
	}
}
