/*
 * Keeps one synchronized table's id and name in step with its ml_table row and reads the table's
 * scripts from ml_table_script. create picks the highest stored id plus one, inserts the row and
 * rereads it by name. Edits go beginModify, then doModify or cancelModify, comparing against or
 * restoring the name saved at the start. delete removes the scripts and the table row in one
 * transaction.
 */
package com.sybase.mobilink;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Class SyncTable is a synchronized table registered in ml_table; its scripts
 * are in ml_table_script.
 */
public class SyncTable extends DatabaseObject {

	private static final String SQL_SELECT_MAX_ID = "SELECT MAX(table_id) FROM {0}";
	private static final String SQL_INSERT = "INSERT INTO {0}( table_id, name ) VALUES( {1}, {2} )";
	private static final String SQL_UPDATE = "UPDATE {0} SET name = {1} WHERE table_id = {2}";
	private static final String SQL_DELETE_SCRIPTS = "DELETE FROM {0} WHERE table_id = {1}";
	private static final String SQL_DELETE = "DELETE FROM {0} WHERE table_id = {1}";

	private int		_id;
	private String	_name;
	private String	_nameCache;

	public SyncTable( Database database ) {
		super( database );
	}

	public int getId() {
		return _id;
	}

	public String getName() {
		return _name;
	}

	public void setName( String name ) {
		_name = name;
	}

	/** Reads the scripts of this table, ordered by version and event. */
	public List<TableScript> getTableScripts() throws MLException {
		ArrayList<TableScript> scripts = new ArrayList<TableScript>();
		// A database without ml_table_script yields an empty list rather than a failing query.
		if ( !_database.hasMLTable( "ml_table_script" ) ) {
			return scripts;
		}
		SQLQuery query = createQuery();
		try {
			// Version id 0 with a null event name selects every script of this table, ordered by
			// version name and event.
			query.open( TableScript.getQueryStatement( _database, this, 0, null ) );
			while ( query.next() ) {
				TableScript script = new TableScript( _database, this );
				script.load( query );
				scripts.add( script );
			}
		} finally {
			query.close();
		}
		return scripts;
	}

	@Override
	public void load() throws MLException {
		SQLQuery query = createQuery();
		try {
			// The row is found by name, so _name must be set; when no row matches, the fields keep
			// their values.
			query.open( SyncTableSet.getQueryStatement( _database, _name ) );
			if ( query.next() ) {
				load( query );
			}
		} finally {
			query.close();
		}
	}

	@Override
	public void load( SQLQuery query ) throws MLException {
		_id = query.getInt( SyncTableSet.RSC_ID );
		_name = query.getString( SyncTableSet.RSC_NAME );
		_isLoaded = true;
	}

	@Override
	public void create() throws MLException {
		SQLQuery query = createQuery();
		try {
			query.open( MessageText.format( SQL_SELECT_MAX_ID, new Object[] { _database.getMLTableName( "ml_table" ) } ) );
			// The new id is the largest stored id plus one: with ids 3 and 7 stored it is 8. MAX
			// over an empty table gives one NULL row, which getInt reads as 0, so the first id is
			// 1.
			_id = query.next() ? query.getInt( 1 ) + 1 : 1;
		} finally {
			query.close();
		}
		execute( _getInsertStatement() );
		// Rereads the row by name so the id, name and loaded flag match what was stored.
		load();
	}

	private String _getInsertStatement() {
		return MessageText.format( SQL_INSERT, new Object[] {
				_database.getMLTableName( "ml_table" ), String.valueOf( _id ), quoteString( _name ) } );
	}

	@Override
	public void beginModify() {
		_nameCache = _name;
	}

	@Override
	public boolean doModify() throws MLException {
		// No statement runs when the name is unchanged, including when both are null.
		if ( _name == null ? _nameCache == null : _name.equals( _nameCache ) ) {
			return false;
		}
		execute( MessageText.format( SQL_UPDATE, new Object[] {
				_database.getMLTableName( "ml_table" ), quoteString( _name ), String.valueOf( _id ) } ) );
		// The stored name becomes the new baseline, so a later cancelModify keeps it.
		_nameCache = _name;
		return true;
	}

	@Override
	public void cancelModify() {
		_name = _nameCache;
	}

	/** Deletes the table's scripts with it. */
	@Override
	public void delete() throws MLException {
		// The table's scripts are deleted first, in the same transaction as the table row.
		executeTransaction( new String[] {
				MessageText.format( SQL_DELETE_SCRIPTS, new Object[] { _database.getMLTableName( "ml_table_script" ), String.valueOf( _id ) } ),
				MessageText.format( SQL_DELETE, new Object[] { _database.getMLTableName( "ml_table" ), String.valueOf( _id ) } ) } );
		_isLoaded = false;
	}

	@Override
	public String getScript() throws MLException {
		// The same INSERT that create runs, using the id currently held in _id.
		return SQLAnyUtils.buildScript( new String[] { _getInsertStatement() } );
	}

	@Override
	public SyncTable duplicate() throws MLException {
		SyncTable syncTable = new SyncTable( _database );
		// Only the name is copied; the copy's id stays 0 until create assigns one.
		syncTable._name = _name;
		return syncTable;
	}
}
