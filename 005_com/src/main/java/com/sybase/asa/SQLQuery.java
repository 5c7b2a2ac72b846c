package com.sybase.asa;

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

/**
 * This class allows SQL to be directly executed against a connection.
 */

public class SQLQuery {
	/**
	 * Constants used in this class
	 */
	private final static String STR_ON = "ON";

	/**
	 * Member data used in this class
	 */
	private SAConnection		_saConnection;
	private boolean				_usesExecute;
	private boolean				_commitOnClose;
	private ResultSet			_resultSet;
	private ResultSetMetaData	_metaData;
	private int					_columnCount;
	private boolean				_isOpened;
	private long				_rowIndex;
	private boolean				_isFirst;
	private boolean				_isAfterLast;

	/**
	 * Creates a new SQLQuery object.
	 * 
	 * @param saConnection
	 *            The connection on which the query will be executed
	 */
	public SQLQuery(SAConnection saConnection) {
		_saConnection = saConnection;
	}

	/**
	 * Creates a new SQLQuery object.
	 * 
	 * @param saConnection
	 *            The connection on which the query will be executed
	 * @param usesExecute
	 *            If true, then the query is executed by calling the execute()
	 *            method, otherwise it is executed by calling the executeQuery()
	 *            method.
	 */
	public SQLQuery(SAConnection saConnection, boolean usesExecute) {
		_saConnection = saConnection;
		_usesExecute = usesExecute;
	}

	/**
	 * The class's destructor - calls the close() method.
	 */
	@Override
	protected void finalize() throws Throwable {
		if (_isOpened)
			close();
		super.finalize();
	}

	/**
	 * Returns the row number of the current record within the result set. The
	 * first record has row number one.
	 */
	public int getRow() throws SAException {
		try {
			// JDBC returns 0 when there is no current row.
			return _resultSet.getRow();
		} catch (SQLException sqe) {
			throw new SAException(sqe, _saConnection);
		}
	}

	/**
	 * Returns the number of columns in the result set.
	 */
	public int getColumnCount() {
		return _columnCount;
	}

	/**
	 * Opens a result set for the given SQL statement.
	 */
	public synchronized ResultSet open(String sqlStmt) throws SAException {
		return open(sqlStmt, null, false);
	}

	public synchronized ResultSet open(String sqlStmt, Statement statement)
			throws SAException {
		return open(sqlStmt, statement, false);
	}

	public synchronized ResultSet open(String sqlStmt, Statement statement,
			boolean commitOnClose) throws SAException {
		// Stored before executing so that close acts on the flag from the latest open.
		_commitOnClose = commitOnClose;
		if (_usesExecute)
			_resultSet = _saConnection.execute(sqlStmt, statement);
		else
			_resultSet = _saConnection.executeQuery(sqlStmt, statement);

		// With no result set, null is returned and the open and row state is not reset.
		if (_resultSet == null)
			return null;
		try {
			_metaData = _resultSet.getMetaData();
		} catch (SQLException sqe) {
			throw new SAException(sqe, _saConnection);
		}
		try {
			_columnCount = _metaData.getColumnCount();
		} catch (SQLException sqe) {
			throw new SAException(sqe, _saConnection);
		}
		_isOpened = true;
		_rowIndex = 0;
		_isFirst = false;
		_isAfterLast = false;
		return _resultSet;
	}

	/**
	 * Attaches an already opened ResultSet to this SQLQuery.
	 */
	public ResultSet open(ResultSet rs) throws SAException
  {
    _resultSet = rs;
    try {
      _metaData = _resultSet.getMetaData();
    } catch (SQLException sqe) {
      throw new SAException(sqe, _saConnection);
    }
    try {
      _columnCount = _metaData.getColumnCount();
    } catch (SQLException sqe) {
      throw new SAException(sqe, _saConnection);
    }
    _isOpened = true;
    _rowIndex = 0;
    _isFirst = false;
    _isAfterLast = false;
    return _resultSet;
  }

	/**
	 * Closes the query. This method attempts to close the statement used to
	 * populate the result set. Any exception thrown by such a close attempt is
	 * ignored.
	 */
	public void close() {
		// Closing twice, or closing before open, does nothing.
		if (!_isOpened)
			return;

		// Closing the statement also closes the result set it produced, per JDBC.
		try {
			if (_resultSet != null) {
				Statement stmt = _resultSet.getStatement();
				if (stmt != null)
					stmt.close();
			}
		} catch (SQLException sqe) {
		}
		_saConnection.setCurrentStatement(null);
		// Commit failures are swallowed, like statement close failures, so close never throws a
		// checked exception.
		if (_commitOnClose)
			try {
				_saConnection.commit();
			} catch (SAException e) {
			}
		_resultSet = null;
		_metaData = null;
		// -1 in column count and row index marks the closed state.
		_columnCount = -1;
		_isOpened = false;
		_rowIndex = -1;
		_isFirst = false;
		_isAfterLast = false;
	}

	/**
	 * Repositions current record pointer to the next record in the set. If the
	 * sequence has not been opened, then this method does nothing and returns
	 * false.
	 * <p>
	 * 
	 * @return true if positioned on a record; false if beyond the last record.
	 */
	public boolean next() throws SAException {
		// Returns false before any open and after close.
		if (_resultSet == null)
			return false;

		boolean moreRows;
		try {
			moreRows = _resultSet.next();
		} catch (SQLException sqe) {
			throw new SAException(sqe, _saConnection);
		}
		// _rowIndex counts rows fetched since open, and _isFirst is true only after the first
		// successful next. For example, open sets the index to 0, the first next makes it 1 with
		// _isFirst true, and the second makes it 2 with _isFirst false.
		if (moreRows) {
			_isFirst = _rowIndex == 0 ? true : false;
			_rowIndex++;
		} else {
			// _isAfterLast is true only if at least one row was read before the end; an empty
			// result leaves it false. Because _rowIndex becomes -1, calling next again after the
			// end sets _isAfterLast back to false.
			_isAfterLast = _rowIndex > 0 ? true : false;
			_rowIndex = -1;
		}
		return moreRows;
	}

	public boolean isFirst() {
		return _isFirst;
	}

	public boolean isAfterLast() {
		return _isAfterLast;
	}

	/**
	 * Returns true if the field in the current record is set to NULL.
	 */
	public boolean isNull(int columnIndex) throws SAException {
		try {
			// Unlike wasNull, this does not depend on which getter was called last.
			return _resultSet.getObject(columnIndex) == null ? true : false;
		} catch (SQLException sqe) {
			throw new SAException(sqe, _saConnection);
		}
	}

	/**
	 * Returns the last column accessed was NULL or not.
	 * 
	 * @return True if the last column accessed was SQL NULL
	 */
	public boolean wasNull() throws SAException {
		try {
			return _resultSet.wasNull();
		} catch (SQLException sqe) {
			throw new SAException(sqe, _saConnection);
		}
	}

	/**
	 * Returns the (unconverted) value of the field in the current row specified
	 * by index.
	 */
	public Object getObject(int columnIndex) throws SAException {
		try {
			return _resultSet.getObject(columnIndex);
		} catch (SQLException sqe) {
			throw new SAException(sqe, _saConnection);
		}
	}

	/**
	 * Returns the value of a TINYINT field as a byte.
	 */
	public byte getByte(int columnIndex) throws SAException {
		try {
			return _resultSet.getByte(columnIndex);
		} catch (SQLException sqe) {
			throw new SAException(sqe, _saConnection);
		}
	}

	/**
	 * Returns the value of a SMALLINT field as a short.
	 */
	public short getShort(int columnIndex) throws SAException {
		try {
			return _resultSet.getShort(columnIndex);
		} catch (SQLException sqe) {
			throw new SAException(sqe, _saConnection);
		}
	}

	/**
	 * Returns the value of an INTEGER field as an int.
	 */
	public int getInt(int columnIndex) throws SAException {
		try {
			return _resultSet.getInt(columnIndex);
		} catch (SQLException sqe) {
			throw new SAException(sqe, _saConnection);
		}
	}

	/**
	 * Returns the value of an INTEGER field as a long.
	 */
	public long getLong(int columnIndex) throws SAException {
		try {
			return _resultSet.getLong(columnIndex);
		} catch (SQLException sqe) {
			throw new SAException(sqe, _saConnection);
		}
	}

	/**
	 * Returns the value of a REAL or FLOAT field as a double.
	 */
	public double getDouble(int columnIndex) throws SAException {
		try {
			return _resultSet.getDouble(columnIndex);
		} catch (SQLException sqe) {
			throw new SAException(sqe, _saConnection);
		}
	}

	/**
	 * Returns the value of a DECIMAL or NUMERIC field as a BigDecimal.
	 */
	public BigDecimal getBigDecimal(int columnIndex) throws SAException {
		try {
			return _resultSet.getBigDecimal(columnIndex);
		} catch (SQLException sqe) {
			throw new SAException(sqe, _saConnection);
		}
	}

	/**
	 * Returns the value of a field as a String; CHAR values (or any value when
	 * no metadata is available) are trimmed.
	 */
	public String getString(int columnIndex) throws SAException {
		try {
			String value = _resultSet.getString(columnIndex);
			// Only CHAR columns are trimmed, since they may come back space-padded; VARCHAR values
			// keep their whitespace. Without metadata, every value is trimmed.
			if (value != null
					&& (_metaData == null || _metaData
							.getColumnType(columnIndex) == Types.CHAR))
				value = value.trim();
			return value;
		} catch (SQLException sqe) {
			throw new SAException(sqe, _saConnection);
		}
	}

	/**
	 * The by-name lookup always trims, whatever the column type.
	 */
	public String getString(String columnName) throws SAException {
		try {
			String value = _resultSet.getString(columnName);
			if (value != null)
				value = value.trim();
			return value;
		} catch (SQLException sqe) {
			throw new SAException(sqe, _saConnection);
		}
	}

	/**
	 * Returns the value of a LONG VARCHAR field as a Java String.
	 */
	public String getStringViaReader(int columnIndex) throws SAException {
		try {
			Reader reader = _resultSet.getCharacterStream(columnIndex);
			if (reader == null)
				return null;
			BufferedReader bufferedReader = new BufferedReader(reader);
			StringBuilder stringBuffer = new StringBuilder(512);
			int ch;
			// Reads one character at a time until the end of the stream and holds the whole value
			// in memory.
			while ((ch = bufferedReader.read()) != -1)
				stringBuffer.append((char) ch);

			return stringBuffer.toString();
		} catch (IOException ioe) {
			throw new SAException(ioe);
		} catch (SQLException sqe) {
			throw new SAException(sqe, _saConnection);
		}
	}

	/**
	 * Returns the value of a VARBINARY or LONG VARBINARY field as an array of
	 * bytes.
	 */
	public byte[] getBytes(int columnIndex) throws SAException {
		try {
			return _resultSet.getBytes(columnIndex);
		} catch (SQLException sqe) {
			throw new SAException(sqe, _saConnection);
		}
	}

	/**
	 * Returns the value of a VARBINARY or LONG VARBINARY field as an array of
	 * bytes.
	 */
	public byte[] getBytesViaStream(int columnIndex, int size)
			throws SAException {
		try {
			InputStream inputStream = _resultSet.getBinaryStream(columnIndex);
			if (inputStream == null)
				return null;
			BufferedInputStream bufferedInputStream = new BufferedInputStream(
					inputStream);
			// Reads at most size bytes; longer values are cut short and shorter ones keep their
			// real length. For example, size 100 with a 40-byte stream returns 40 bytes. A
			// negative size throws NegativeArraySizeException.
			byte bytes[] = new byte[size];
			int ch;
			int count = 0;
			while (count < size) {
				ch = bufferedInputStream.read();
				if (ch == -1)
					break;
				bytes[count++] = (byte) ch;
			}

			byte value[] = new byte[count];
			System.arraycopy(bytes, 0, value, 0, count);
			return value;
		} catch (IOException ioe) {
			throw new SAException(ioe);
		} catch (SQLException sqe) {
			throw new SAException(sqe, _saConnection);
		}
	}

	/**
	 * Returns the first character of a field as a char.
	 */
	public char getChar(int columnIndex) throws SAException {
		try {
			String value = _resultSet.getString(columnIndex);
			// Null or empty values give char 0.
			return value != null && value.length() > 0 ? value.charAt(0)
					: (char) 0;
		} catch (SQLException sqe) {
			throw new SAException(sqe, _saConnection);
		}
	}

	/**
	 * Returns the value of a BIT field as a boolean.
	 */
	public boolean getBoolean(int columnIndex) throws SAException {
		try {
			return _resultSet.getBoolean(columnIndex);
		} catch (SQLException sqe) {
			throw new SAException(sqe, _saConnection);
		}
	}

	/**
	 * Return true if the field starts with either the character 'Y' or the
	 * character 'y'.
	 */
	public boolean isYes(int columnIndex) throws SAException {
		try {
			String value = _resultSet.getString(columnIndex);
			// Only the first character is checked, so "yes" and "Y" give true, while null and
			// empty give false.
			return value != null && value.length() >= 1
					&& Character.toUpperCase(value.charAt(0)) == 'Y' ? true
					: false;
		} catch (SQLException sqe) {
			throw new SAException(sqe, _saConnection);
		}
	}

	/**
	 * Return true if the field contains the text 'ON' in any case.
	 */
	public boolean isOn(int columnIndex) throws SAException {
		try {
			String value = _resultSet.getString(columnIndex);
			// Needs an exact case-insensitive match, so "ON" and "on" give true, while " ON" and
			// "ONE" give false.
			return value != null && value.length() == 2
					&& value.equalsIgnoreCase(STR_ON) ? true : false;
		} catch (SQLException sqe) {
			throw new SAException(sqe, _saConnection);
		}
	}

	/**
	 * Return true if the field consists of exactly the character specified.
	 */
	public boolean isThisChar(int columnIndex, char ch) throws SAException {
		try {
			String value = _resultSet.getString(columnIndex);
			// The value must be exactly one character, and the comparison is case-sensitive.
			return value != null && value.length() == 1 && value.charAt(0) == ch ? true
					: false;
		} catch (SQLException sqe) {
			throw new SAException(sqe, _saConnection);
		}
	}

	/**
	 * Returns the value of a DATE field as a java.sql.Date.
	 */
	public Date getDate(int columnIndex) throws SAException {
		try {
			return _resultSet.getDate(columnIndex);
		} catch (SQLException sqe) {
			throw new SAException(sqe, _saConnection);
		}
	}

	/**
	 * Returns the value of a TIME field as a java.sql.Time.
	 */
	public Time getTime(int columnIndex) throws SAException {
		try {
			return _resultSet.getTime(columnIndex);
		} catch (SQLException sqe) {
			throw new SAException(sqe, _saConnection);
		}
	}

	/**
	 * Returns the value of a TIMESTAMP field as a java.sql.Timestamp.
	 */
	public Timestamp getTimestamp(int columnIndex) throws SAException {
		try {
			return _resultSet.getTimestamp(columnIndex);
		} catch (SQLException sqe) {
			throw new SAException(sqe, _saConnection);
		}
	}

	/**
	 * Returns the values of all fields in the current row as a String array.
	 */
	public String[] getValuesAsStringArray() throws SAException {
		// JDBC columns are 1-based, hence i + 1. Each value goes through getString, so CHAR values
		// come back trimmed.
		String[] values = new String[_columnCount];
		for (int i = 0; i < _columnCount; ++i)
			values[i] = getString(i + 1);
		return values;
	}
}
