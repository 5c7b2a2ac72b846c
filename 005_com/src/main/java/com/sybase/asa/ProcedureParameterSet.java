/*
 * Runs one query for a procedure's parameters, binding the procedure id, and hands the rows out
 * one ProcedureParameter at a time through hasNext and next. close only closes a query that open
 * started.
 */
package com.sybase.asa;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Loads the parameters of one procedure, in declaration order, in the column order
 * ProcedureParameter.load reads.
 */
public class ProcedureParameterSet extends DatabaseObjectSet
{
	/**
	 * The single ? is the procedure id; the outer join keeps parameters with no user type, whose
	 * type_name is then null.
	 */
	private static final String SQL_SELECT_PARAMETERS =
		"SELECT P.parm_id," +
			" P.parm_name," +
			" D.domain_name," +
			" P.width," +
			" P.scale," +
			" T.type_name," +
			" P.parm_type," +
			" P.parm_mode_in," +
			" P.parm_mode_out " +
		"FROM SYS.SYSPROCPARM P " +
			"JOIN SYS.SYSDOMAIN D ON" +
				" D.domain_id = P.domain_id" +
			" LEFT OUTER JOIN SYS.SYSUSERTYPE T ON" +
				" T.type_id = P.user_type" +
		" WHERE P.proc_id = ?" +
		" ORDER BY P.parm_id";

	private Procedure _procedure;

	public ProcedureParameterSet( Database database, Procedure procedure ) {
		super( database );
		_procedure = procedure;
	}

	public void open() throws SAException {
		PreparedStatement statement = _database.prepareStatement( SQL_SELECT_PARAMETERS );
		try {
			statement.setLong( 1, _procedure.getId() );
			// A SQLException from binding or executing becomes an SAException, and _isOpened then
			// stays false.
			_query.open( statement.executeQuery() );
		} catch( SQLException e ) {
			throw new SAException( e, _database.getSAConnection() );
		}
		_isOpened = true;
	}

	public void close() throws SAException {
		if( _isOpened ) {
			_query.close();
		}
		_isOpened = false;
	}

	/**
	 * This advances the cursor, so it must be called once before each next().
	 */
	public boolean hasNext() throws SAException {
		if( !_isOpened ) {
			return false;
		}
		return _query.next();
	}

	public ProcedureParameter next() throws SAException {
		if( !_isOpened ) {
			return null;
		}
		ProcedureParameter parameter = new ProcedureParameter( _database, _procedure );
		parameter.load( _query );
		return parameter;
	}
}
