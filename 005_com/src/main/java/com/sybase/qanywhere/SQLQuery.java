/*
 * Wraps a JDBC ResultSet, either run through the QAConnection or handed in directly, and keeps its
 * own open state, row count and first/after-last flags. The typed getters read the current row and
 * add string handling: CHAR trimming, yes/on tests and bounded stream reads. A caller opens first,
 * then calls next before reading columns, and closes at the end. Closing releases the statement
 * and resets the state; finalize closes a query that is still open.
 */
package com.sybase.qanywhere;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

public class SQLQuery
{
	private static final String ON = "ON";
	private QAConnection _qaConnection;
	/**
	 * Chooses QAConnection.execute instead of executeQuery in open; it stays false with the
	 * one-argument constructor.
	 */
	private boolean _usesExecute;
	private ResultSet _resultSet;
	private ResultSetMetaData _metaData;
	private int _columnCount;
	private boolean _isOpened;
	/**
	 * Rows read so far. It is 0 right after open and -1 after close or once next runs out.
	 */
	private long _rowIndex;
	private boolean _isFirst;
	private boolean _isAfterLast;

	public SQLQuery(QAConnection qaConnection)
	{
		_qaConnection = qaConnection;
	}
	public SQLQuery(QAConnection qaConnection, boolean usesExecute)
	{
		_qaConnection = qaConnection;
		_usesExecute = usesExecute;
	}
	@Override
	protected void finalize()
	{
		if(_isOpened)
			close();
	}
	
	public int getColumnCount()
	{
		return _columnCount;
	}
	
	public synchronized ResultSet open(String sqlQuery)
		throws SQLException
	{
		return(open(sqlQuery, null));
	}
	/**
	 * The statement is passed on to the connection and may be null. If the connection returns no
	 * result set, null is returned and the previous state fields are left as they were.
	 */
	public synchronized ResultSet open(String sqlQuery, Statement statement)
		throws SQLException
	{
		if(_usesExecute)
			_resultSet = _qaConnection.execute(sqlQuery, statement);
		else
			_resultSet = _qaConnection.executeQuery(sqlQuery, statement);
		if(_resultSet == null)
			return null;
		_metaData = _resultSet.getMetaData();
		_columnCount = _metaData.getColumnCount();
		_isOpened = true;
		_rowIndex = 0;
		_isFirst = false;
		_isAfterLast = false;
		return _resultSet;
	}
	/**
	 * Adopts a result set made elsewhere and resets the counters the same way; resultSet must not
	 * be null, since its metadata is read at once.
	 */
	public ResultSet open(ResultSet resultSet)
		throws SQLException
	{
		_resultSet = resultSet;
		_metaData = resultSet.getMetaData();
		_columnCount = _metaData.getColumnCount();
		_isOpened = true;
		_rowIndex = 0;
		_isFirst = false;
		_isAfterLast = false;
		return _resultSet;
	}

	public void close()
	{
		if(!_isOpened)
			return;
		// Closing the owning statement also closes its result set under JDBC. A SQLException is
		// ignored so that the state reset below always runs.
		try {
			if(_resultSet != null) {
				Statement statement = _resultSet.getStatement();
				if(statement != null)
					statement.close();
			}
			_qaConnection.setCurrentStatement(null);
		} catch(SQLException sqlException) {
		}
		_metaData = null;
		// A column count of -1 marks the query as closed.
		_columnCount = -1;
		_isOpened = false;
		_rowIndex = -1;
		_isFirst = false;
		_isAfterLast = false;
	}

	/**
	 * Trace: after open, rowIndex is 0. The first true next sets isFirst and rowIndex 1; the
	 * second clears isFirst and sets rowIndex 2. When next then returns false, isAfterLast is set
	 * because rowIndex > 0. An empty result never sets isAfterLast.
	 */
	public boolean next()
		throws SQLException
	{
		if(_resultSet == null)
			return false;
		boolean hasNext = _resultSet.next();
		if(hasNext) {
			_isFirst = _rowIndex == 0;
			_rowIndex++;
		} else {
			_isAfterLast = _rowIndex > 0;
			_rowIndex = -1;
		}
		return hasNext;
	}

	public boolean isFirst()
		throws SQLException
	{
		return _isFirst;
	}

	public boolean isAfterLast()
		throws SQLException
	{
		return _isAfterLast;
	}

	public boolean isNull(int columnIndex)
		throws SQLException
	{
		return _resultSet.getObject(columnIndex) == null;
	}

	public boolean wasNull()
		throws SQLException
	{
		return _resultSet.wasNull();
	}

	public Object getObject(int columnIndex)
		throws SQLException
	{
		return _resultSet.getObject(columnIndex);
	}

	public byte getByte(int columnIndex)
		throws SQLException
	{
		return _resultSet.getByte(columnIndex);
	}

	public short getShort(int columnIndex)
		throws SQLException
	{
		return _resultSet.getShort(columnIndex);
	}

	public int getInt(int columnIndex)
		throws SQLException
	{
		return _resultSet.getInt(columnIndex);
	}

	public long getLong(int columnIndex)
		throws SQLException
	{
		return _resultSet.getLong(columnIndex);
	}

	public double getDouble(int columnIndex)
		throws SQLException
	{
		return _resultSet.getDouble(columnIndex);
	}

	public BigDecimal getBigDecimal(int columnIndex)
		throws SQLException
	{
		return _resultSet.getBigDecimal(columnIndex);
	}

	public String getString(int columnIndex)
		throws SQLException
	{
		String stringResult = _resultSet.getString(columnIndex);
		// CHAR columns are fixed width and come back padded, so only they are trimmed, and so is
		// every column when no metadata is held. Example: CHAR(5) 'ab   ' gives "ab"; VARCHAR
		// values stay as they are.
		if(stringResult != null && (_metaData == null || _metaData.getColumnType(columnIndex) == Types.CHAR))
			stringResult = stringResult.trim();
		return stringResult;
	}

	/**
	 * Reads the whole character stream into a String. A null stream gives null, and an IOException
	 * is rethrown as a SQLException with the same message.
	 */
	public String getStringViaReader(int columnIndex)
		throws SQLException
	{
		Reader reader = _resultSet.getCharacterStream(columnIndex);
		if(reader == null)
			return null;
		BufferedReader bufferedReader = new BufferedReader(reader);
		StringBuilder sb = new StringBuilder(512);
		int c;
		try {
			while((c = bufferedReader.read()) != -1)
				sb.append((char)c);
		} catch(IOException exception) {
			throw new SQLException(exception.getMessage());
		}
		return sb.toString();
	}
	
	public byte[] getBytes(int columnIndex)
		throws SQLException
	{
		return _resultSet.getBytes(columnIndex);
	}

	/**
	 * Reads at most maxLength bytes and returns an array of exactly the count read. With maxLength
	 * 4, a 10-byte value gives its first 4 bytes, and a 2-byte value gives a 2-byte array.
	 */
	public byte[] getBytesViaStream(int columnIndex, int maxLength)
		throws SQLException
	{
		InputStream inputStream = _resultSet.getBinaryStream(columnIndex);
		if(inputStream == null)
			return null;
		BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
		byte[] buff = new byte[maxLength];
		int i = 0;
		int c;
		try {
			while(i < maxLength) {
				if((c = bufferedInputStream.read()) == -1)
					break;
				buff[i++] = (byte)c;
			}
			byte[] bytes = new byte[i];
			System.arraycopy(buff, 0, bytes, 0, i);
			return bytes;
		} catch(IOException exception) {
			throw new SQLException(exception.getMessage());
		}
	}
	
	/**
	 * Returns the first character, or '\0' when the value is null or empty.
	 */
	public char getChar(int columnIndex)
		throws SQLException
	{
		char result;
		String stringResult = _resultSet.getString(columnIndex);
		if(stringResult != null && stringResult.length() > 0)
			result = stringResult.charAt(0);
		else
			result = '\0';
		return result;
	}

	/**
	 * True when the first character is Y in either case, so "yes", "Y" and "yellow" are all true.
	 */
	public boolean isYes(int columnIndex)
		throws SQLException
	{
		boolean result;
		String stringResult = _resultSet.getString(columnIndex);
		if(stringResult != null && stringResult.length() >= 1) {
			char startChar = Character.toUpperCase(stringResult.charAt(0));
			result = startChar == 'Y';
		} else
			result = false;
		return result;
	}

	/**
	 * Only a two-character value equal to "ON" in any case counts: "On" is true, "ONE" is false.
	 */
	public boolean isOn(int columnIndex)
		throws SQLException
	{
		boolean result;
		String stringResult = _resultSet.getString(columnIndex);
		if(stringResult != null && stringResult.length() == 2) {
			result = stringResult.equalsIgnoreCase(ON);
		} else
			result = false;
		return result;
	}
	
	/**
	 * Matches only a one-character value, and the comparison is case-sensitive.
	 */
	public boolean isThisChar(int columnIndex, char thisChar)
		throws SQLException
	{
		boolean result;
		String stringResult = _resultSet.getString(columnIndex);
		if(stringResult != null && stringResult.length() == 1)
			result = stringResult.charAt(0) == thisChar;
		else
			result = false;
		return result;
	}
	
	public Date getDate(int columnIndex)
		throws SQLException
	{
		return _resultSet.getDate(columnIndex);
	}

	public Time getTime(int columnIndex)
		throws SQLException
	{
		return _resultSet.getTime(columnIndex);
	}

	public Timestamp getTimestamp(int columnIndex)
		throws SQLException
	{
		return _resultSet.getTimestamp(columnIndex);
	}

	/**
	 * Builds one String per column, using 1-based JDBC indexes, through getString, so CHAR
	 * trimming applies. The size comes from the column count set by open.
	 */
	public String[] getValuesAsStringArray()
		throws SQLException
	{
		String[] stringValues = new String[_columnCount];
		for(int i = 0; i < _columnCount; i++)
			stringValues[i] = getString(i + 1);
		return stringValues;
	}
}
