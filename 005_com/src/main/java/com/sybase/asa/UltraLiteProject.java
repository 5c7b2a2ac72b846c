/*
 * Represents a named UltraLite project that is created and deleted through the dbo.ul_add_project
 * and dbo.ul_delete_project procedures, each run with a commit. load finds the row by _name
 * through UltraLiteProjectSet and takes the id and name from it. The name can be set only while
 * the object is unloaded.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

public class UltraLiteProject extends DatabaseObject
{
	private static final String
		SQL_CALL_ADD_PROJ =
			"CALL dbo.ul_add_project( '{0}' )",
		SQL_CALL_DELETE_PROJ =
			"CALL dbo.ul_delete_project( '{0}' )";

	private int _id;
	private String _name;
	private UltraLiteStatementSet _statements;

	//////////////////
	//  Constructors

	public UltraLiteProject (
		Database database
		) {

		super( database );
	}

	/////////////
	//  Methods

	public int getId () {
		// An unloaded project reports id 0 rather than any stale field value.
		if( !_isLoaded ) {
			return 0;
		}

		return _id;
	}

	public String getName () {
		return _name;
	}
	public void setName( String name ) {
		// The name is fixed after loading, so later calls are ignored and delete and getScript
		// keep using the loaded name.
		if( _isLoaded ) {
			return;
		}
		_name = name;
	}

	public UltraLiteStatementSet getUltraLiteStatements () {
		// The statement set is created on first request and cached for later calls.
		if( _statements != null ) {
			return _statements;
		}

		_statements =
			new UltraLiteStatementSet( _database, this );

		return _statements;
	}

	public void load () throws SAException {
		SQLQuery q = createQuery();

		try {
			// The lookup is keyed only on _name, so setName must run before load or create.
			q.open(
				UltraLiteProjectSet.getQueryStatement(
					_database, _name ), null, true );

			q.next();

			load( q );

		} finally {
			q.close();
		}
	}

	public void load (SQLQuery q) throws SAException {
		// Column 1 gives the id and column 2 the name.
		_id = q.getInt( 1 );
		_name = q.getString( 2 );

		_isLoaded = true;
	}

	public void create () throws SAException {
		// The procedure call assigns no id here; the reload that follows reads it back from the
		// catalog.
		_executeCallAddProject();

		load();
	}

	public void beginModify () {};

	public boolean doModify () throws SAException {
		// no-op

		return false;
	}

	public void cancelModify () {};

	public void delete () throws SAException {
		_executeCallDeleteProject();
	}

	public UltraLiteProject duplicate () throws SAException {
		// no-op

		return null;
	}

	public String getScript () throws SAException {
		return
			SQLAnyUtils.buildScript(
				new String[]{
					_getCallAddProjectStatement()
				});
	}

	/////////////
	//  Helpers

	private void _executeCallAddProject ()
		throws SAException {

		// The add statement is built from the current _name, the same text getScript emits.
		executeWithCommit( _getCallAddProjectStatement() );
	}

	private String _getCallAddProjectStatement () {
		return
			MessageText.format(
				SQL_CALL_ADD_PROJ,
				new Object[]{
					prepareString( _name )
				});
	}

	private void _executeCallDeleteProject ()
		throws SAException {

		executeWithCommit(
			MessageText.format(
				SQL_CALL_DELETE_PROJ,
				new Object[]{
					prepareString( _name )
				}));
	}
}
