/*
 * Connects an Analyzer to a JDBC database and reports its diagnostics through a private message
 * handler. The constructor opens the connection with auto-commit off and passes it to the
 * analyzer. The string setters forward options to the analyzer. Each phase method runs one
 * analyzer step and reports failure through its return value. The shared _allow_ok flag is set
 * true at the start of each phase and cleared by any severity 0 or 1 message. A phase therefore
 * fails if the analyzer returned false, threw, or reported such a message.
 */
package com.sybase.asa.ultralite;

import com.sybase.asa.ultralite.automata.Analyzer;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/* This class contains the interface between the jdbc driver and the ulgen database.
*/
public class DatabaseDriver {
	/**
	 * Stays null if the connection could not be opened, and is set to null by finalize. The
	 * message handler writes to the console whenever it is null.
	 */
	Connection	_connection;

    private final class DBMessages extends Message {
    	public void emitMessage( Message.Location location, int msg_n, String parm ) {
    		// Severity comes from a table indexed by message number, and also selects the severity
    		// text. A msg_n outside the table throws before the try block is entered.
    		final byte severity = ULGlobalDefs.ulErrorSeverity[msg_n];

    		try {
				if( _connection == null ) {
					// no connection: report the message on the console instead
					if( location != null )
	        			System.out.print( "file: " + location.getFile() + " line: " + location.getLine() + "; " );

	    			String msg = ULGlobalDefs.ulErrorText[ msg_n ];
	    			final String sevtext = ULGlobalDefs.ulSeverityText[severity];

	        		if( parm != null )
	        			msg += " (" + parm + ")";
	        		System.out.println( sevtext + ": " + msg );
				} else {
		    		// Each message is inserted with its own statement and committed immediately,
		    		// because auto-commit was turned off in the constructor.
		    		PreparedStatement statement = _connection.prepareStatement( "insert into ul_error( msg_code, severity, file_id, line, parm ) values( ?, ?, ?, ?, ? )" );
		    		try {
			    		statement.setInt( 1, msg_n );
			    		statement.setInt( 2, severity );
			    		if( location != null ) {
			    			statement.setInt( 3, location.getFile() );
			    			statement.setInt( 4, location.getLine() );
			    		} else {
			    			statement.setNull( 3, java.sql.Types.INTEGER );
			    			statement.setNull( 4, java.sql.Types.INTEGER );
			    		}
			    		if( parm != null ) {
			    			statement.setString( 5, parm );
			    		} else {
			    			statement.setNull( 5, java.sql.Types.LONGVARCHAR );
			    		}
		    			statement.executeUpdate();
		    			_connection.commit();
		    		} finally {
			    		statement.close();
			    	}
				}
			} catch( Throwable t ) {
				if( location != null )
        			System.out.print( "file: " + location.getFile() + " line: " + location.getLine() + "; " );

    			String msg = ULGlobalDefs.ulErrorText[ msg_n ];
    			final String sevtext = ULGlobalDefs.ulSeverityText[severity];

        		if( parm != null )
        			msg += " (" + parm + ")";
        		System.out.println( sevtext + ": " + msg );

        		final String m =t.getMessage();

				if( location != null )
        			System.out.print( "file: " + location.getFile() + " line: " + location.getLine() + "; " );

    			msg = ULGlobalDefs.ulErrorText[ 2 ];

        		if( m != null ) {
       				msg += " (" + m  + ")";
				}
       			System.out.println( sevtext + ": " + msg );
	    	 }

    		// Severity 0 clears _allow_ok and aborts the phase with ULFatalError. Severity 1 only
    		// clears the flag. Any other severity leaves the flag unchanged.
    		switch( severity ) {
    			case 0:
    				_allow_ok = false;
    				throw new ULFatalError();

    			case 1:
    				_allow_ok = false;
    				return;
    		}
    	}
	}

	private Analyzer	_analyzer;
	/**
	 * Example: the analyzer returns true but emits a severity-1 message, so this becomes false and
	 * the phase method returns false.
	 */
	boolean         _allow_ok;
	private DBMessages	_message_handler = new DBMessages();

	public DatabaseDriver() {
		_analyzer = new Analyzer( _message_handler );
		// This is a static field, so the setting applies to the Analyzer class as a whole, not
		// just this instance.
		Analyzer._in_database = true;

		try {
			// If the connection fails, message 11 is emitted while _connection is still null, so
			// it goes to the console. Depending on the message's severity, this may throw
			// ULFatalError out of the constructor.
			_connection = DriverManager.getConnection( "", "dba", "sql" );
			_connection.setAutoCommit( false );
			_analyzer.setConnection( _connection );
		} catch( SQLException sqe ) {
			_message_handler.emitMessage( null, 11, sqe.getMessage() );
			return;	
		}
	}


	public void setPackageName( String packageName ) {
		_analyzer.setPackageName( packageName );
	}

	public void setClassName( String className ) {
		_analyzer.setClassName( className );
	}

	public void setInnerClasses( String innerClasses ) {
		// Only "true" in any letter case enables the option. Any other text disables it, and null
		// throws NullPointerException.
		_analyzer.setInnerClasses( innerClasses.toLowerCase().equals( "true" ) );
	}

	public void setUpperCaseIdentifiers( String upcase ) {
		_analyzer.setUpperCaseIdentifiers( upcase.toLowerCase().equals( "true" ) );
	}

	public void setGenerateSQLStrings( String genstr ) {
		_analyzer.setGenerateSQLStrings( genstr.toLowerCase().equals( "true" ) );
	}

	public void setEmitCustomRoots() {
		_analyzer.setEmitCustomRoots();
	}

	public void setStringClassName( String stringClassName ) {
		_analyzer.setStringClassName( stringClassName );
	}

	public void setTargetLanguage( String targetLanguage ) {
		_analyzer.setTargetLanguage( targetLanguage );
	}

	public void addProject( String projectName ) {
		_analyzer.addProject( projectName );
	}

	public void addPublication( String publicationName ) {
		_analyzer.addPublication( publicationName );
	}

	/* Return the version of ULGEN.JAR.
	*/
	public int getVersion() {
		return 939557782;
	}


	/* Loads the u/l schema and verifies its integrity.
	*/
	public boolean loadSchema() {
		boolean result = true;

		try {
			_allow_ok = true;
			result = _analyzer.loadSchema();
		} catch( Throwable t ) {
			// A ULFatalError was already reported by the message handler, so only other throwables
			// are reported here, as message 14.
			if( ! ( t instanceof ULFatalError ) )
				_message_handler.emitMessage( null, 14, t.getMessage() );
			result = false;
		}

		return result && _allow_ok;
	}

/********************************************************************************

The following is called to parse and generate ULPlans for the current u/l
database.  Note that diagnostics will be returned to the user as a side effect
by these functions.
*/

	public boolean loadSQLStatements() {
		boolean result = true;

		try {
			_allow_ok = true;
			if( !_analyzer.loadSQLStatements() ) result = false;
		} catch( Throwable t ) {
			if( ! ( t instanceof ULFatalError ) )
				_message_handler.emitMessage( null, 14, t.getMessage() );
			result = false;
		}

		return result && _allow_ok;
	}

	public boolean parseULPlans() {
		boolean result = true;

		try {
			_allow_ok = true;
			result = _analyzer.parseULPlans();
		} catch( Throwable t ) {
			if( ! ( t instanceof ULFatalError ) )
				_message_handler.emitMessage( null, 14, t.getMessage() );
			result = false;
		}

		return result && _allow_ok;
	}

	public boolean genULPlans() {
		boolean result = true;

		try {
			_allow_ok = true;
			result = _analyzer.genULPlans();
		} catch( Throwable t ) {
			if( ! ( t instanceof ULFatalError ) )
				_message_handler.emitMessage( null, 14, t.getMessage() );
			result = false;
		}

		return result && _allow_ok;
	}

	public boolean genTableDataCode() {
		boolean result = true;

		try {
			_allow_ok = true;
			result = _analyzer.genTableDataCode();
		} catch( Throwable t ) {
			if( ! ( t instanceof ULFatalError ) )
				_message_handler.emitMessage( null, 14, t.getMessage() );
			result = false;
		}

		return result && _allow_ok;
	}

	public boolean saveCodeInDB() {
		boolean result = true;

		try {
			_allow_ok = true;
			result = _analyzer.saveCodeInDB();
		} catch( Throwable t ) {
			if( ! ( t instanceof ULFatalError ) )
				_message_handler.emitMessage( null, 14, t.getMessage() );
			result = false;
		}

		return result && _allow_ok;
	}

	public void finalize() {
		try {
			// The field is cleared before closing, so a message 12 emitted on a close failure is
			// printed to the console instead of being inserted through the connection being
			// closed.
			final Connection c = _connection;
			_connection=null;
			if( c != null )
				c.close();
		} catch( Throwable t ) {
			_message_handler.emitMessage( null, 12, t.getMessage() );
		}
	}

}
