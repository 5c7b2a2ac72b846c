/*
 * Wraps one JDBC statement and result set as a forward-only cursor that counts the rows it has
 * passed and remembers when it has run off the end, turning every SQLException into an MLException
 * tied to the MobiLink connection. Callers open it with SQL text or with a result set they already
 * hold, step with next, read columns by 1-based index, and close it. Each open first closes what
 * came before, so one SQLQuery can be reused.
 */
package com.sybase.mobilink;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;

/**
 * Class SQLQuery is a forward-only cursor over a query run on a MobiLink
 * connection, or over a result set handed in (such as JDBC metadata).
 */
public class SQLQuery {

	private MLConnection	_mlConnection;
	private Statement		_statement;
	private ResultSet		_resultSet;
	/**
	 * Rows moved to since the last open: 0 before the first next and after close.
	 */
	private int				_row;
	/**
	 * Set once the result set reports no more rows, so later next calls return false without
	 * calling JDBC again.
	 */
	private boolean			_afterLast;

	SQLQuery( MLConnection mlConnection ) {
		_mlConnection = mlConnection;
	}

	public void open( String sql ) throws MLException {
		// Releases any earlier statement and result set and resets the row count and end flag.
		close();
		try {
			_statement = _mlConnection.createStatement();
			// The SQL is recorded on the connection before it runs, so it is already set if
			// executeQuery throws.
			_mlConnection.setLastSQL( sql );
			_resultSet = _statement.executeQuery( sql );
		} catch ( SQLException ex ) {
			// Drops the statement created above before rethrowing, so a failed open leaves the
			// cursor empty and next returns false.
			close();
			throw new MLException( ex, _mlConnection );
		}
	}

	public void open( ResultSet resultSet ) {
		close();
		// No statement is held for a handed-in result set, but close still closes the result set
		// itself.
		_resultSet = resultSet;
	}

	public boolean next() throws MLException {
		// An unopened or exhausted cursor answers false without any JDBC call.
		if ( _resultSet == null || _afterLast ) {
			return false;
		}
		try {
			if ( _resultSet.next() ) {
				_row++;
				return true;
			}
			_afterLast = true;
			return false;
		} catch ( SQLException ex ) {
			throw new MLException( ex, _mlConnection );
		}
	}

	public boolean isFirst() {
		// True only right after the first successful next: one next makes _row 1, a second makes
		// it 2.
		return _row == 1;
	}

	public boolean isAfterLast() {
		return _afterLast;
	}

	public String getString( int column ) throws MLException {
		try {
			return _resultSet.getString( column );
		} catch ( SQLException ex ) {
			throw new MLException( ex, _mlConnection );
		}
	}

	public int getInt( int column ) throws MLException {
		try {
			return _resultSet.getInt( column );
		} catch ( SQLException ex ) {
			throw new MLException( ex, _mlConnection );
		}
	}

	public byte[] getBytes( int column ) throws MLException {
		try {
			return _resultSet.getBytes( column );
		} catch ( SQLException ex ) {
			throw new MLException( ex, _mlConnection );
		}
	}

	public BigDecimal getBigDecimal( int column ) throws MLException {
		try {
			return _resultSet.getBigDecimal( column );
		} catch ( SQLException ex ) {
			throw new MLException( ex, _mlConnection );
		}
	}

	public Timestamp getTimestamp( int column ) throws MLException {
		try {
			return _resultSet.getTimestamp( column );
		} catch ( SQLException ex ) {
			throw new MLException( ex, _mlConnection );
		}
	}

	public void close() {
		try {
			if ( _resultSet != null ) {
				_resultSet.close();
			}
			if ( _statement != null ) {
				_statement.close();
			}
		} catch ( SQLException ex ) {
			// nothing more to release
		}
		// These resets run even after a close call throws, so the object is ready for the next
		// open.
		_resultSet = null;
		_statement = null;
		_row = 0;
		_afterLast = false;
	}
}
