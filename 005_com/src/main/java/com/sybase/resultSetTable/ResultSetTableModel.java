package com.sybase.resultSetTable;

import com.sybase.util.Dbg;

import java.awt.Dimension;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Arrays;
import java.util.Calendar;
import java.util.NoSuchElementException;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
 *	This is the model class for NullAwareTable.
 *	<p>
 *	A ResultSetTableModel is built on top of a ResultSet.  It holds
 *	a ScrollableResultSet, and passes all table data calls through to that
 *	ScrollableResultSet, while providing the table-only functionality of
 *	the actual table itself (changing values, adding, and deleting rows).
 *
 *	@see	NullAwareTable
 */
class ResultSetTableModel extends AbstractTableModel
{
	/**
	 *	The minimum number of rows the worker thread is asked to
	 *	fetch when it is first set.
	 */
	protected static final int INITIAL_ROW_COUNT_ESTIMATE = 100;

	/**
	 *	When the model has caught up to this percentage of the
	 *	total estimated row count, it asks for more rows.
	 */
	protected static final int GUARD_RANGE_PERCENTAGE = 20;

	/**
	 *	When the model has caught up sufficiently to ask for more
	 *	rows (see GUARD_RANGE_PERCENTAGE), it asks for this percentage
	 *	of the number of rows found so far.
	 */
	protected static final int ROW_COUNT_ESTIMATE_GROWTH_PERCENTAGE = 10;

	protected static final int UNKNOWN = -1;

	////////
	// Local data
	////////
	/**
	 *	This object holds the hashed data.  Its primary job is data
	 *	access (reads).  Data manipulation (changing values, adding,
	 *	deleting) is handled by the model.
	 */
	protected ScrollableResultSet	_resultSet;

	/**
	 *	The current row count, i.e. the number of rows fetched so far.
	 */
	protected int _preliminaryRowCount = 0;
	/**
	 *	The exact row count, or UNKNOWN while it isn't known yet.
	 *	  * getValueAt() may find that its row isn't accessible, at
	 *	    which point it sets this value to _preliminaryRowCount.
	 *	  * notifyEndOfResultSet() sets it once the worker thread has
	 *	    reached the end of the result set.
	 */
	protected int _actualRowCount = UNKNOWN;

	protected Connection	_connection = null;

	/**
	 *	Did the model create this RS (and if so, does it need to
	 *	worry about destroying it?)
	 */
	protected boolean	_createdScrollableResultSet = false;

	/**
	 *	The owner and table names of the result set, kept here so
	 *	we don't have to keep looking for them.
	 */
	protected String _tableName = null;
	protected String _ownerName = null;

	/**
	 *	During editing, this is a copy of the row and its values.
	 *	When the edit is done, the values are compared to those in
	 *	the result set to detect changes that need to be written to
	 *	the database.
	 */
	protected Object[] _editBuffer = null;
	protected int _editBufferRow = -1;

	/**
	 *	During an insert, this is a buffer for the new row.
	 *	When the insert is canceled or committed, it gets nullified.
	 */
	protected int			_insertRow = -1;
	protected Object[] _insertBuffer = null;

	/**
	 *	Whether to check that the result set includes the primary key
	 *	of the table before changing data.
	 */
	protected boolean _checkForPrimaryKey = true;

	/**
	 *	The worker thread is used to fetch the result set in the
	 *	background.
	 */
	protected WorkerThread	_workerThread = null;

	/**
	 *	The table this model belongs to.
	 */
	protected NullAwareTable	_nullAwareTable = null;

	/**
	 *	During asynchronous fetches, this holds the row number of
	 *	the first row that was retrieved since a table update event
	 *	was last fired.
	 *	After table update events, it is set to -1.
	 */
	protected int _firstAsyncRow = -1;

	/**
	 *	During asynchronous fetches, this holds the row number of
	 *	the last row that was retrieved since a table update event
	 *	was last fired.
	 *	After table update events, it is set to -1.
	 */
	protected int _lastAsyncRow = -1;

	/**
	 *	During asynchronous fetches, this holds the time in milliseconds
	 *	at which a table update event was last fired (or the first row
	 *	was retrieved).
	 */
	protected long _firstAsyncRowTime = 0;

	/**
	 *	Is the table's ResultSet able to be edited or not?
	 */
	private static final int EDITABLE_UNKNOWN = -1;
	private static final int EDITABLE_NO = 0;
	private static final int EDITABLE_YES = 1;

	/**
	 * First time the result set is found to be editable or not, this is
	 * set to the correct value from above.
	 * @see isEditable()
	 */
	private int _editable = EDITABLE_UNKNOWN;

	////////
	// Constructors
	////////
	ResultSetTableModel(
		NullAwareTable	nullAwareTable,
		Connection	connection,
		ResultSet	resultSet,
		int		cacheSize)
	{		
		_nullAwareTable = nullAwareTable;
		_connection = connection;
		
		_resultSet = new ScrollableResultSet(resultSet, cacheSize, 0);

		// Set the ScrollableResultSet data truncation values
		int tl = nullAwareTable.getResultSetTable().getTruncationLength();
		// A length of 0 would truncate every LOB, so 32768 is used instead, for both character and
		// byte limits.
		if (tl == 0){tl = 32768;} //just a sanity check to ensure we are not 0
		_resultSet.setMaxClobCharacters(tl);
		_resultSet.setMaxBlobBytes(tl);
		// The model built this wrapper, so destroy() must release it.
		_createdScrollableResultSet = true;
	}

	ResultSetTableModel(
		NullAwareTable	nullAwareTable,
		Connection	connection,
		ScrollableResultSet resultSet)
	{
		_nullAwareTable = nullAwareTable;
		_connection = connection;

		_resultSet = resultSet;
		_createdScrollableResultSet = false;

		int rowsAvailable = resultSet.getRowCount();
		// -1 from the result set means its count is not known yet.
		if (rowsAvailable == -1) {
			_actualRowCount = UNKNOWN;
		} else {
			// A known count is exact, so both counts start from it.
			_actualRowCount = rowsAvailable;
			_preliminaryRowCount = rowsAvailable;
		}
	}

	void	setOwnerAndTableNames(String ownerName, String tableName)
	{
		_ownerName = ownerName;
		_tableName = tableName;
	}

	/**
	 *	Get at the underlying ResultSet.
	 *
	 *	@return	The ResultSet this object was built on.
	 */
	public ResultSet	getResultSet()
	{
		return	_resultSet.getJDBCResultSet();
	}

	/**
	 *	Get the internal ScrollableResultSet that this model uses.
	 */
	ScrollableResultSet	getScrollableResultSet()
	{
		return	_resultSet;
	}

	Connection	getConnection() { return _connection; }

	/**
	 *	Release the worker thread, the result set (if the model
	 *	created it) and the references this model holds.
	 */
	void	destroy()
	{
		////////
		// Clean up the worker thread.
		////////
		if (_workerThread != null)
		{
			// The worker is stopped before the result set is released, so it never reads from a
			// released wrapper.
			_workerThread.terminate();
			_workerThread = null;
		}

		////////
		// If the model created the ScrollableResultSet, then
		// it is responsible for cleaning it up.
		////////
		if (_createdScrollableResultSet) {
			_resultSet.destroy();
		}
		// From here on the pass-through methods throw IllegalStateException.
		_resultSet = null;

		if (_editBuffer != null) {
			_editBuffer = null;
		}
		_connection = null;
		_nullAwareTable = null;
	}


	////////
	// These are my versions of AbstractTableModel methods.
	// Their purpose, of course, is to pass through calls to
	// the underlying ScrollableResultSet.
	// They throw an IllegalStateException rather than a
	// NullPointerException once the model has been destroyed.
	////////

	/**
	 *	Return the number of rows known to exist in the RS.
	 *	While the row count is an estimate, it may change as
	 *	more rows are fetched.
	 *	@return	The number of rows already exposed in the RS.
	 */
	public int	getRowCount()
	{
		if (_resultSet == null) {
			throw	new IllegalStateException();
		}
		return	_preliminaryRowCount;
	}

	/**
	 *	Tells us whether we know for sure what the row count is.
	 */
	boolean	isRowCountAnEstimate()
	{
		return	(_actualRowCount == UNKNOWN);
	}

	boolean	areAnyColumnsWritable()
	{
		boolean	retVal = false;
		int		numCols = _resultSet.getColumnCount();
		for (int col = 0; col < numCols; col++) {
			if (!_resultSet.isColumnReadOnly(col)) {
				retVal = true;
				break;
			}
		}
		return	retVal;
	}

	/**
	 *	Return the number of columns in the ResultSet.
	 */
	public int	getColumnCount()
	{
		if (_resultSet == null) {
			throw	new IllegalStateException();
		}

		return	_resultSet.getColumnCount();
	}

	/**
	 *	Overridden in order to forward this to the result set.
	 *	@param	columnIndex
	 *	@return	The name of the column <code>columnIndex</code>.
	 *	@see	ScrollableResultSet
	 */
	public String	getColumnName(int columnIndex)
	{
		if (_resultSet == null) {
			throw	new IllegalStateException();
		}
		// The label is preferred over the name. An empty result becomes a single space so the
		// header is not blank.
		String	s = _resultSet.getColumnLabel(columnIndex);
		if (s == null) {
			s = _resultSet.getColumnName(columnIndex);
		}
		// $TBD: Localize
		if (s != null  &&  s.length() == 0) {
			s = " ";
		}
		return	s;
	}

	/**
	 *	Returns the value at the row and column requested.
	 *	If row == editBufferRow, then return the value in
	 *	the editBuffer.
	 *
	 *	@param	row		The row of the data to read from.
	 *	@param	column	The column of the data to read from.
	 */
	public Object	getValueAt(int row, int column)
	{
		if (_resultSet == null) {
			throw	new IllegalStateException();
		}

		if (row == _editBufferRow) {
			return	_editBuffer[column];
		} else if (_insertRow != -1) {
			if (row == _insertRow) {
				return	_insertBuffer[column];
			} else if (row > _insertRow) {
				// Rows below the insert buffer are shifted down by one.
				row--;
			}
		}
		Object	value = null;
		try {
			// The row number here has already had the insert row taken out. The guard check below
			// runs only while the exact row count is still unknown.
			value = _resultSet.getValueAt(row, column);
			////////
			// Manage the row count.
			// When the requested row gets close to the end of the rows
			// fetched so far, the worker thread needs to be told to
			// retrieve more rows.
			////////
			if (_actualRowCount == UNKNOWN
			&&	(_preliminaryRowCount - row)
				* 100 / _preliminaryRowCount < GUARD_RANGE_PERCENTAGE)
			{
				// Worked example: with 500 rows fetched and row 420 requested, (500 - 420) * 100 /
				// 500 = 16, which is below the 20% guard, so 500 * 10 / 100 = 50 more rows are
				// requested. If the maximum is 520, the request is cut to 20. A result of 0 or
				// less fetches nothing.
				int	newEstimate = _preliminaryRowCount
						* ROW_COUNT_ESTIMATE_GROWTH_PERCENTAGE / 100;
				// Don't request more than the user-requested maximum.
				int	maxRows =
					_nullAwareTable.getResultSetTable()
						.getMaximumRows();
				if (_preliminaryRowCount + newEstimate > maxRows) {
					newEstimate = maxRows - _preliminaryRowCount;
				}
				if (newEstimate > 0) {
					_nullAwareTable.fireNotificationEvent(8);
					_workerThread.fetchRows(newEstimate);
				}
			}
		} catch (NoSuchElementException e) {
			// A missing row means the end of the data has been passed, so the rows fetched so far
			// become the exact count.
			if (_actualRowCount == UNKNOWN) {
				_actualRowCount = _preliminaryRowCount;
			}
			value = null;
		}

		return	value;
	}

	/**
	 *	Overridden to get at the underlying ResultSet; it must know
	 *	what the data type is, both its TSQL type and its Java class.
	 */
	public Class	getColumnClass(int columnIndex)
	{
		if (_resultSet == null) {
			throw	new IllegalStateException();
		}
		return	_resultSet.getColumnClass(columnIndex);
	}

	/**
	 *	Overridden to get route the call to the ScrollableResultSet.
	 *
	 *	@param	row	The row number of the cell about to be edited.
	 *	@param	col	The column of the cell about to be edited.
	 *	@return	true if the specified cell is editable; false otherwise.
	 */
	public boolean	isCellEditable(int row, int col)
	{
		if (_resultSet == null) {
			throw	new IllegalStateException();
		}
		return	_resultSet.isCellEditable(row, col);
	}

	////////
	// Deleting from the table, and from its result set and cache.
	////////
	/**
	 *	Delete this group of rows from the RS, from the cache, and
	 *	from the database.
	 *	Note: Call things like cancelEdit() first, if there is an edit
	 *	in progress.
	 */
	int	deleteRows(int[] rows)
		throws SQLException
	{
		if (_resultSet == null) {
			throw	new IllegalStateException();
		}
		int	nRowsDeleted = 0;
		// Handle rows in reverse order so that the row numbers
		// we already have are still valid.
		for (int i = rows.length - 1; i >= 0; i--) {
			// deleteRow may report 0; such rows keep their counts, cache entries and view rows.
			int	nRemoved = deleteRow(rows[i]);
			if (nRemoved != 0) {
				_preliminaryRowCount -= nRemoved;
				// An unknown exact count stays -1 rather than being decremented.
				if (_actualRowCount != -1) {
					_actualRowCount -= nRemoved;
				}
				nRowsDeleted += nRemoved;

				// Now manage the cache.
				// $TBD: Combine the indices into a range and
				// send all of that -- it's faster.
				_resultSet.removeRowFromCache(rows[i]);
				fireTableRowsDeleted(rows[i], rows[i]);
			}
		}
		return	nRowsDeleted;
	}

	/**
	 *	Delete this row from the database.
	 *	This assumes the result set includes the primary key
	 *	(isPrimaryKey(column)=TRUE for one or more columns),
	 *	and will construct the 'WHERE' clause of the DELETE
	 *	statement exclusively from the primary key. If no columns
	 *	are primary key, the 'WHERE' clause is constructed from every
	 *	column.
	 *	@return		The number of rows deleted.
	 */
	protected int	deleteRow(int row)
		throws SQLException
	{
		int rowsEffected = 0;
		Statement statement = null;

		_resultSet.getJDBCResultSet();	// Open if necessary.
		StringBuffer	buf = new StringBuffer(256);
		int	numColumns = _resultSet.getColumnCount();
		
		////////
		// There must be names for both the table and its owner.
		// If there hasn't been one set for the model, try and
		// grab it from the ResultSet; if it's still missing, then
		// the deletion can't be done.
		////////
		if (!ensureTableNameIsKnown()) {
			String	s = ResultSetTableResourcesBase.getBundle()
				.get("CantDeleteRowUnknownTable");
			throw	new SQLException(s);
		}

		// Look for primary key field(s)
		ensurePrimaryKeyIsIncluded();

		////////
		// If there are any DefaultValue objects, then the table
		// must be refreshed first.
		////////
		for (int col = 0; col < numColumns; col++) {
			// A DefaultValue marker means the row's real values were never read back from the
			// database, so no WHERE clause could match it.
			Object	value = _resultSet.getValueAt(row, col);
			if (value instanceof DefaultValue) {
				String	s = ResultSetTableResourcesBase.getBundle()
					.get("RefreshTableBeforeDeleting");
				throw	new SQLException(s);
			}
		}

		////////
		// Look for primary key fields.
		//	* If there are some, then construct a 'WHERE' clause that
		//	  contains only the primary key.
		//	* Otherwise, use all fields in the 'WHERE' clause.
		////////
		boolean	allColumns = true;
		// Only primary key columns go into the WHERE clause; when none is marked, every column is
		// used.
		boolean	whereColumns[] = new boolean[numColumns];
		for (int col = 0; col < numColumns; col++) {
			whereColumns[col] = _resultSet.isPrimaryKey(col);
			if (whereColumns[col]) {
				allColumns = false;
			}
		}
		if (allColumns) {
			// No primary keys?  Then use them all.
			Arrays.fill(whereColumns, true);
		}

		buf.append("DELETE FROM ");
		if (_ownerName != null) {
			buf.append(_resultSet.quoteIdentifier(_ownerName));
			buf.append(".");
		}
		buf.append(_resultSet.quoteIdentifier(_tableName));
		buf.append(" WHERE ");

		boolean	firstColumn = true;
		for (int col = 0; col < numColumns; col++) {
			if (whereColumns[col]) {
				if (!firstColumn) {
					buf.append(" AND ");
				}
				buf.append(_resultSet.quoteIdentifier(_resultSet.getColumnName(col)));
				// Handle null values.
				Object	o = _resultSet.getValueAt(row, col);
				// A null key value needs IS NULL, since a comparison with = NULL matches no row in
				// SQL.
				if (o == null) {
					buf.append(" IS NULL");
				} else {
					buf.append("=");
					appendDelimitedValue(buf, o, _resultSet.getColumnType(col));
				}
				firstColumn = false;
			}
		}
		// Every turnOffBlocking here is paired with restoreBlocking in the finally block, so the
		// option comes back even when the statement fails.
		Object	blockingState = turnOffBlocking();
		try {
			statement = _connection.createStatement();
			rowsEffected = statement.executeUpdate(buf.toString());
			// The executed SQL is reported only when it changed at least one row.
			if (rowsEffected > 0) {
				_nullAwareTable.fireSQLExecutedNotificationEvent(buf.toString());
			}
		} catch (SQLException e) {
			throw	e;
		} finally {
			restoreBlocking(blockingState);
		}
		if (statement != null) try {
			statement.close();
			statement = null;
		} catch (SQLException e) {
			throw	e;
		}
		
		return	rowsEffected;
	}
	/**
	 *	This appends a string representation of the object
	 *	to the string, properly quoting the object if necessary.
	 *	Byte arrays are handled specially; numbers and booleans
	 *	are appended using toString(), and other values as quoted strings.
	 *	@param	buf
	 *	@param	value
	 *	@param	sqlType		The SQL type of this object.
	 */
	private void appendDelimitedValue(StringBuffer buf, Object value, int sqlType)
	{
		// The value must not be null, because several branches call toString(). Both callers write
		// NULL or IS NULL themselves before reaching here.
		switch (sqlType) {
			case Types.BIT: {
				if (value instanceof String) {
					String	boolValue = (String) value;
					// The text test is case-sensitive: only "1" or "true" writes 1, and "TRUE" or
					// any other text writes 0.
					if (boolValue.equals("1") || boolValue.equals("true")) {
						buf.append("1");
					} else {
						buf.append("0");
					}
				} else if (value instanceof Boolean) {
					Boolean	bool = (Boolean) value;
					if (bool.booleanValue()) {
						buf.append("1");
					} else {
						buf.append("0");
					}
				} else {
					appendLiteralValue(buf, value);
				}
				break;
			}
			case Types.BIGINT:
			case Types.INTEGER:
			case Types.SMALLINT:
			case Types.TINYINT:
			case Types.REAL: {
				appendLiteralValue(buf, value);
				break;
			}
			case Types.BINARY:
			case Types.VARBINARY:
			case Types.LONGVARBINARY: {
				if (value instanceof String) {
					appendDelimitedString(buf, value.toString());
				} else if (value instanceof byte[]) {
					buf.append(
						BinaryCellEditor.blobToString((byte[]) value, ((byte[]) value).length));
				} else {
					appendLiteralValue(buf, value);
				}
				break;
			}
			case Types.CHAR:
			case Types.VARCHAR:
			case Types.LONGVARCHAR: {
				appendDelimitedString(buf, value.toString());
				break;
			}
			case Types.DATE:
			case Types.TIME:
			case Types.TIMESTAMP: {
				appendDelimitedString(buf, value.toString());
				break;
			}
			default: {
				appendLiteralValue(buf, value);
			}
		}
	}
	private void appendLiteralValue(StringBuffer buf, Object value)
	{
		// Numbers and booleans go in unquoted; everything else is quoted from its toString() form.
		if (value instanceof Number || value instanceof Boolean) {
			buf.append(value.toString());
		} else {
			appendDelimitedString(buf, value.toString());
		}
	}
	private void appendDelimitedString(StringBuffer buf, String s)
	{
		buf.append("'");
		int	len = s.length();
		char	ch;
		for (int i = 0; i < len; i++) {
			ch = s.charAt(i);
			// Example: O'Brien becomes 'O''Brien', and each backslash is written as two
			// backslashes.
			if (ch == '\'') {
				buf.append("''");
			} else if (ch == '\\') {
				buf.append("\\\\");
			} else {
				buf.append(ch);
			}
		}
		buf.append("'");
	}


	////////
	// Inserting
	////////
	/**
	 *	Create a new row and start it out with initial values.
	 *	This row is not part of the ScrollableResultSet; it's only
	 *	held as a buffer in the model.  When its value is finally
	 *	committed to the database, then the row is added to the
	 *	result set.
	 *
	 *	@param	requestedRow	The requested row number where the
	 *		new record is to be stored, or -2 for the end.
	 *
	 *	@return	The actual row where the insert is being held.
	 */
	int startInsert(int requestedRow)
	{
		// -2, or a row past the end, is moved to just after the last known row. Example: with 40
		// rows known, a request for 99 gives 40.
		if (_actualRowCount != -1) {
			if ((requestedRow == -2)
			||	(requestedRow > _actualRowCount))
			{
				requestedRow = _actualRowCount;
			}
		} else {
			if ((requestedRow == -2)
			||	(requestedRow > _preliminaryRowCount))
			{
				requestedRow = _preliminaryRowCount;
			}
		}
		_insertRow = requestedRow;
		_insertBuffer = new Object[_resultSet.getColumnCount()];
		for (int i = 0; i < _resultSet.getColumnCount(); i++) {
			if (_resultSet.isColumnReadOnly(i)) {
				// Read-only columns get placeholders for display only; both INSERT builders skip
				// read-only columns.
				switch (_resultSet.getColumnType(i)) {
					case Types.BIT: {
						_insertBuffer[i] = Boolean.FALSE;
						break;
					}
					default: {
						_insertBuffer[i] = "";
						break;
					}
				}
			} else {
				String	defVal = _resultSet.getColumnDefaultValue(i);
				if (defVal != null) {
					// A default whose text is NULL, in any case, starts the column as null. Any
					// other default becomes a DefaultValue marker rather than the default's text,
					// so the database supplies the value.
					if (defVal.equalsIgnoreCase("NULL")) {
						_insertBuffer[i] = null;
					} else {
						_insertBuffer[i] = new DefaultValue();
					}
				} else {
					_insertBuffer[i] = "";
				}
				// A null start value in a column that allows no nulls becomes an empty string.
				if (_insertBuffer[i] == null) {
					int	nullability = _resultSet.getColumnNullability(i);
					if (nullability == ResultSetMetaData.columnNoNulls) {
						_insertBuffer[i] = "";
					}
				}
			}
		}
		// The insert row counts as a view row until cancelInsertion or insert() takes it back out.
		_preliminaryRowCount++;
		// $TBD: Fire something?
		fireTableRowsInserted(requestedRow, requestedRow);
		
		return	requestedRow;
	}

	/**
	 *	Throw out any edits and go back to the original grid.
	 */
	void	cancelUpdate()
	{
		if (_editBuffer == null) {
			throw	new IllegalStateException("No edit buffer");
		}
		int	row = _editBufferRow;
		_editBuffer = null;
		_editBufferRow = -1;
		fireTableRowsUpdated(row, row);
	}

	/**
	 *	Remove the record being inserted (specifically, the insert
	 *	buffer).
	 */
	void	cancelInsertion()
	{
		if (_insertBuffer == null) {
			throw	new IllegalStateException("No edit buffer");
		}
		int	row = _insertRow;
		_insertBuffer = null;
		_insertRow = -1;
		// This undoes the count increase made by startInsert.
		_preliminaryRowCount--;
		fireTableRowsDeleted(row, row);
	}

	/**
	 *	Write the values in the edit buffer to the database,
	 *	and update the RS and cache with those values.
	 *	@return	Number of rows updated.
	 */
	int	updateRow(int row)
		throws SQLException
	{
		Statement statement = null;
		int	rowsEffected = 0;

		if (_editBuffer == null) {
			throw	new IllegalStateException("No edit buffer");
		}
		StringBuffer	buf = new StringBuffer(256);
		int	numColumns = _resultSet.getColumnCount();

		////////
		// There must be names for both the table and its owner.
		// If there hasn't been one set for the model, try and
		// grab it from the ResultSet; if it's still missing, then
		// the update can't be done.
		////////
		if (!ensureTableNameIsKnown()) {
			String	s = ResultSetTableResourcesBase.getBundle()
				.get("CantUpdateRowUnknownTable");
			throw	new SQLException(s);
		}

		// Look for primary key field(s)
		ensurePrimaryKeyIsIncluded();

		/*
		 *	Loop through all the columns and see which ones have
		 *	changed.  These have to become part of the UPDATE statement.
		 */
		int	nColsToUpdate = 0;
		boolean	updateColumns[] = new boolean[numColumns];
		for (int col = 0; col < numColumns; col++) {
			// Do two values differ?
			Object	oldValue = _resultSet.getValueAt(row, col);
			Object	newValue = _editBuffer[col];

			if (oldValue == null  &&  newValue == null) {
				updateColumns[col] = false;
			} else if (oldValue == null  ^  newValue == null) {
				updateColumns[col] = true;
			} else {
				// Values are compared by their toString() forms. A new value of another class with
				// the same text counts as unchanged and is left out of the SET list.
				updateColumns[col] = !oldValue.toString().equals(newValue.toString());
			}
			if (updateColumns[col]) {
				nColsToUpdate++;
			}
		}

		////////
		// Look for primary key fields.
		//	* If there are some, then construct a 'WHERE' clause that
		//	  contains only the primary key.
		//	* Otherwise, use all fields in the 'WHERE' clause.
		////////
		boolean	allColumns = true;
		boolean	whereColumns[] = new boolean[numColumns];
		for (int col = 0; col < numColumns; col++) {
			whereColumns[col] = _resultSet.isPrimaryKey(col);
			if (whereColumns[col]) {
				allColumns = false;
			}
		}
		if (allColumns) {
			// No primary keys?  Then use them all.
			Arrays.fill(whereColumns, true);
		}

		// With no changed columns no statement runs, but the edit buffer is still cleared and 0 is
		// returned.
		if (nColsToUpdate != 0) {
			buf.append("UPDATE ");
			if (_ownerName != null) {
				buf.append(_resultSet.quoteIdentifier(_ownerName));
				buf.append(".");
			}
			buf.append(_resultSet.quoteIdentifier(_tableName));
			buf.append(" SET ");
			boolean	firstTime = true;
			for (int col = 0; col < numColumns; col++) {
				if (!updateColumns[col]) {
					continue;
				}
				if (!firstTime) {
					buf.append(",");
				}
				buf.append(_resultSet.quoteIdentifier(_resultSet.getColumnName(col)));
				buf.append("=");
				Object	value = _editBuffer[col];
				if (value == null) {
					buf.append("null");
				} else {
					appendDelimitedValue(buf, value, _resultSet.getColumnType(col));
				}
				firstTime = false;
			}
			buf.append(" WHERE ");

			firstTime = true;
			for (int col = 0; col < numColumns; col++) {
				if (!whereColumns[col]) {
					continue;
				}
				if (!firstTime) {
					buf.append(" AND ");
				}
				buf.append(_resultSet.quoteIdentifier(_resultSet.getColumnName(col)));

				// Handle null values.
				Object	o = _resultSet.getValueAt(row, col);
				if (o == null) {
					buf.append(" IS NULL");
				} else {
					buf.append("=");
					appendDelimitedValue(buf, o, _resultSet.getColumnType(col));
				}

				firstTime = false;
			}

			Object	blockingState = turnOffBlocking();
			try {
				statement = _connection.createStatement();
				rowsEffected = statement.executeUpdate(buf.toString());
				if (rowsEffected > 0) {
					_nullAwareTable.fireSQLExecutedNotificationEvent(buf.toString());
				}

				// Now fix the cache.
				// $TBD: Combine the indices into a range and
				// send all of that.  It's faster and less confusing.
				if (_resultSet.updateCachedRow(
					_connection, _ownerName, _tableName,
					row, _editBuffer))
				{
					fireTableRowsUpdated(row, row);
				} else {
					_nullAwareTable.fireNotificationEvent(11);
				}
			} catch (SQLException e) {
				throw	e;
			} finally {
				if (statement != null) {
					try {
						statement.close();
						statement = null;
					} catch (SQLException e2) {
					}
				}
				restoreBlocking(blockingState);
			}
		}
		// Reached only when no exception escaped. After a failed UPDATE the edit buffer stays, so
		// the edit can be retried or canceled.
		_editBuffer = null;
		_editBufferRow = -1;

		return	rowsEffected;
	}

	/**
	 *	Write the record in the insert buffer to the database and
	 *	result set.  This is conceptually similar to updating.
	 *	UltraLite 10.0.0 databases get their own form of INSERT statement.
	 *	@return	The number of rows inserted.
	 */
	int	insert()
		throws SQLException
	{
		Statement statement = null;
		int	rowsEffected = 0;

		if (_insertBuffer == null) {
			throw	new IllegalStateException("No insertion buffer");
		}

		if (!ensureTableNameIsKnown()) {
			String	s = ResultSetTableResourcesBase.getBundle()
				.get("CantInsertRowUnknownTable");
			throw	new SQLException(s);
		}

		// Look for primary key field(s)
		ensurePrimaryKeyIsIncluded();

		DatabaseMetaData	dbmd = _connection.getMetaData();
		String	productName = dbmd.getDatabaseProductName();
		String	version = dbmd.getDatabaseProductVersion();

		/*
		 *	UltraLite 10.0.0 requires a different kind of INSERT
		 *	statement.
		 */
		StringBuffer	buf = null;

		// Only an UltraLite server whose version text starts with 10.0.0 gets the special form;
		// the name comparison ignores case.
		if (productName.equalsIgnoreCase("UltraLite")
		&&	version.startsWith("10.0.0"))
		{
			buf = createUltraLiteInsertStatement();
		} else {
			buf = createGenericInsertStatement();
		}

		Object	blockingState = turnOffBlocking();
		try {
			statement = _connection.createStatement();
			rowsEffected = statement.executeUpdate(buf.toString());
			if (rowsEffected > 0) {
				_nullAwareTable.fireSQLExecutedNotificationEvent(buf.toString());
			}

			// The row was succesfully inserted, so remove the insertion buffer.
			int		rowToRemove = _insertRow;
			Object[]	rowValues = _insertBuffer;

			// The buffered row first leaves the view (count down, rows-deleted event). When
			// caching, it comes back at the position the cache gives it (count up, rows-inserted
			// event). Without a cache the row leaves the view even though the database now holds
			// it.
			_insertBuffer = null;
			_insertRow = -1;
			_preliminaryRowCount--;
			fireTableRowsDeleted(rowToRemove, rowToRemove);

			if (_resultSet.isCaching()) {
				// Add a cached row, then update that too.
				int	newRow = _resultSet.addRowToCache(rowValues);
		
				boolean	success =
					_resultSet.updateCachedRow(
						_connection, _ownerName, _tableName,
						newRow, rowValues);
		
				_preliminaryRowCount++;
				fireTableRowsInserted(newRow, newRow);
		
				// The row stays in the view even when its cached values could not be refreshed.
				if (!success) {
					_nullAwareTable.fireNotificationEvent(11);
				}
			}
			// Repaint done as a result of the events.
		} catch (SQLException e) {
			// On failure the insert buffer is still in place, so the insert can be retried or
			// canceled.
			throw	e;
		} finally {
			if (statement != null) {
				try {
					statement.close();
				} catch (SQLException e2) {
				}
				statement = null;
			}
			restoreBlocking(blockingState);
		}
		return	rowsEffected;
	}

	/**
	 *	Create an INSERT statement for an UltraLite database.
	 */
	private	StringBuffer	createUltraLiteInsertStatement()
	{
		int	numColumns = _resultSet.getColumnCount();
		StringBuffer	buf = new StringBuffer(256);

		buf.append("INSERT INTO ");
		// This form never prefixes the owner name.
		buf.append(_resultSet.quoteIdentifier(_tableName));

		// Only writable columns that don't use their default value
		// are listed.
		boolean	anyColumnsHaveValues = false;
		for (int col = 0; col < numColumns; col++) {
			if (_resultSet.isColumnReadOnly(col)) {
				// We can't update this because the client can't access it.
				continue;
			}
			if (_insertBuffer[col] instanceof DefaultValue) {
				continue;
			}
			anyColumnsHaveValues = true;
			break;
		}

		// When every column is read-only or defaulted, the statement is just INSERT INTO plus the
		// table name, with no column list.
		if (anyColumnsHaveValues) {
			buf.append(" (");
			boolean	firstCol = true;
			for (int col = 0; col < numColumns; col++) {
				if (_resultSet.isColumnReadOnly(col)) {
					// We can't update this because the client can't access it.
					continue;
				}
				if (_insertBuffer[col] instanceof DefaultValue) {
					continue;
				}
				if (!firstCol) {
					buf.append(",");
				}
				buf.append(_resultSet.quoteIdentifier(_resultSet.getColumnName(col)));
				firstCol = false;
			}
			buf.append(") VALUES(");
			firstCol = true;
			for (int col = 0; col < numColumns; col++) {
				if (_resultSet.isColumnReadOnly(col)) {
					// We can't update this because the client can't access it.
					continue;
				}
				if (_insertBuffer[col] instanceof DefaultValue) {
					continue;
				}
				if (!firstCol) {
					buf.append(",");
				}
				Object	value = _insertBuffer[col];
				if (value == null) {
					buf.append("NULL");
				} else {
					appendDelimitedValue(buf, value, _resultSet.getColumnType(col));
				}
				firstCol = false;
			}
			buf.append(")");
		} // else all columns are readonly or defaulted.
		return	buf;
	}

	/**
	 *	Create an INSERT statement for most SQL systems.
	 */
	private StringBuffer	createGenericInsertStatement()
	{
		StringBuffer	buf = new StringBuffer(256);
		int	numColumns = _resultSet.getColumnCount();

		buf.append("INSERT INTO ");
		if (_ownerName != null) {
			buf.append(_resultSet.quoteIdentifier(_ownerName));
			buf.append(".");
		}
		buf.append(_resultSet.quoteIdentifier(_tableName));
		buf.append(" (");
		boolean	firstCol = true;
		for (int col = 0; col < numColumns; col++) {
			if (_resultSet.isColumnReadOnly(col)) {
				// We can't update this because the client can't access it.
				continue;
			}
			if (!firstCol) {
				buf.append(",");
			}
			buf.append(_resultSet.quoteIdentifier(_resultSet.getColumnName(col)));
			firstCol = false;
		}
		buf.append(") VALUES(");
		firstCol = true;
		for (int col = 0; col < numColumns; col++) {
			if (_resultSet.isColumnReadOnly(col)) {
				// We can't update this because the client can't access it.
				continue;
			}
			if (!firstCol) {
				buf.append(",");
			}
			// A defaulted column gets the DEFAULT keyword here; the UltraLite form leaves such
			// columns out instead.
			if (_insertBuffer[col] instanceof DefaultValue) {
				buf.append("DEFAULT");
			} else {
				Object	value = _insertBuffer[col];
				if (value == null) {
					buf.append("NULL");
				} else {
					appendDelimitedValue(buf, value, _resultSet.getColumnType(col));
				}
			}
			firstCol = false;
		}
		buf.append(")");
		return	buf;
	}


	/**
	 *	Returns the row number of the current edited row.
	 *	@return		The row being updated, or -1
	 *				if there is no update going on.
	 */
	int getUpdateRow()
	{
		return _editBufferRow;
	}

	/**
	 *	Tells if any value in the edit buffer differs from the
	 *	value in the result set.
	 *	@return	<code>true</code> if the edited row has changes.
	 */
	boolean isEditRowDirty()
	{
		boolean dirty = false;
		if (_editBuffer != null) {
			int numColumns = _resultSet.getColumnCount();
			for (int col = 0; col < numColumns; col++) {
				Object	editValue = _editBuffer[col];
				Object	rsValue = _resultSet.getValueAt(_editBufferRow, col);
				if (rsValue == null  &&  editValue == null) {
					continue;
				} else if (rsValue != null  &&  editValue == null) {
					dirty = true;
				} else if (rsValue == null  &&  editValue != null) {
					dirty = true;
				} else if (!rsValue.equals(editValue)) {
					dirty = true;
				}
				if (dirty) {
					if (dbgEnabled()) {
						Dbg.printlnEx(new StringBuilder()
							.append("Values for column ")
							.append(col)
							.append(" are different.\n")
							.append("Buffer=")
							.append(editValue)
							.append("\n")
							.append("Database=")
							.append(rsValue)
							.append((editValue != null)
								? "\n" + "buffer value is a "
								+ editValue.getClass().getName()
								: "\n" + "buffer value is null")
							.append((rsValue != null)
								? "\n" + "database value is a "
								+ rsValue.getClass().getName()
								: "\n" + "database value is null")
							.toString());
					}
					break;
				}
			}
		}
		return dirty;
	}

	/**
	 *	Returns the row of the insert buffer.
	 *	@return	The row number of insertion, -1 if no insertion.
	 */
	int	getInsertRow()
	{
		return	_insertRow;
	}

	/**
	 *	Make sure both the table and owner names are known, taking
	 *	them from the column metadata if they haven't been set.
	 *	@return	<code>true</code> if both names are known.
	 */
	private boolean	ensureTableNameIsKnown()
	{
		// When a table name is already set no search happens, so the owner name must already be
		// set too.
		if (_tableName == null  ||  _tableName.length() == 0) {
			int	numColumns = _resultSet.getColumnCount();
			for (int col = 0; col < numColumns; col++) {
				try {
					_tableName = _resultSet.getColumnTableName(col);
					// The first column carrying both names wins. A table name without an owner is
					// dropped and the search continues.
					if (_tableName != null  &&  _tableName.length() != 0) {
						_ownerName = _resultSet.getColumnSchemaName(col);
						if (_ownerName != null  &&  _ownerName.length() != 0) {
							break;
						}
						// Without an owner, the table name is of no use.
						_tableName = null;
					}
				} catch (Exception e) {
					// Try the next column.
				}
			}
		}
		// Both names are required; a table name alone counts as unknown.
		return	_tableName != null  &&  _tableName.length() != 0
			&&	_ownerName != null  &&  _ownerName.length() != 0;
	}

	/**
	 *	Throws an exception if the result set doesn't include all
	 *	primary key columns of the table.
	 */
	private void	ensurePrimaryKeyIsIncluded()
		throws SQLException
	{
		// With the check turned off, updates, deletes and inserts run without verifying the key.
		if (!_checkForPrimaryKey) {
			return;
		}
		if (!_resultSet.allPrimaryKeysIncluded(_connection, _ownerName, _tableName)) {
			throw	new SQLException("Could not complete operation; some or all primary key column(s) were not included");
		}
	}

	/**
	 *	Store a value in the insert buffer or, for other rows, in
	 *	the edit buffer (which is created from the row's values
	 *	when needed).
	 */
	public void	setValueAt(Object value, int row, int column)
	{
		if (_resultSet == null) {
			throw	new IllegalStateException();
		}
		if (row == _insertRow) {
			_insertBuffer[column] = value;
		} else {
			// Only one row can be edited at a time. If a buffer already exists, the value goes
			// into it whatever row is passed, so callers must update or cancel before editing
			// another row.
			int	numColumns = _resultSet.getColumnCount();
			if (_editBuffer == null) {
				// The buffer is filled before _editBufferRow is set. In the other order,
				// getValueAt would return entries of this half-filled buffer instead of the row's
				// values.
				_editBuffer = new Object[numColumns];
				for (int col = 0; col < numColumns; col++) {
					_editBuffer[col] = getValueAt(row, col);
				}
				_editBufferRow = row;
			}
			_editBuffer[column] = value;
		}
		fireTableCellUpdated(row, column);
	}

	boolean	isInserting()
	{
		return	_insertBuffer != null;
	}

	boolean	isEditing()
	{
		return	_editBuffer != null;
	}

	/**
	 *	Checks to see if we know enough information about the
	 *	table in order to allow update and delete operations.
	 *	The worker thread is paused during this call.
	 *	<p>
	 *	The result set is considered editable if it has no JAVA_OBJECT
	 *	columns, all columns have the same TableName and SchemaName
	 *	metadata, and all primary key columns of that table are included.
	 */
	boolean isEditable()
	{
		// The answer is worked out once and then reused for the model's lifetime.
		if (_editable == EDITABLE_UNKNOWN) {
			// Paused while metadata is read; the finally block always unpauses it.
			_workerThread.pause();	// In case this takes a while.
			try {
				_editable = EDITABLE_YES;

				// Search to see if all columns include table and schema names.
				String table = null;
				String schema = null;

				int numColumns = _resultSet.getColumnCount();

				for (int column = 0; column < numColumns; column++) {

					// Any JAVA_OBJECT column makes the whole result set read-only.
					if (_resultSet.getColumnType(column) == Types.JAVA_OBJECT) {
						_editable = EDITABLE_NO;
						break;
					}

					String t1 = _resultSet.getColumnTableName(column);

					// Empty names are treated the same as missing ones.
					if (t1 != null  &&  t1.length() == 0) {
						t1 = null;
					}

					String s1 = _resultSet.getColumnSchemaName(column);

					if (s1 != null  &&  s1.length() == 0) {
						s1 = null;
					}

					// The first non-null table name becomes the reference. A later column with a
					// different name, or with none, makes the result set read-only.
					if (table == null) {
						table = t1;
					} else if ( ! table.equalsIgnoreCase(t1)) {
						_editable = EDITABLE_NO;
						break;
					}

					if (schema == null) {
						schema = s1;
					} else if ( ! schema.equalsIgnoreCase(s1)) {
						_editable = EDITABLE_NO;
						break;
					}
				}

				if (table == null  ||  schema == null) {
					_editable = EDITABLE_NO;
				}

				if (_editable == EDITABLE_YES  &&  numColumns > 0) {
					// at least some columns look sane; let's see if they're primary key
					for (int column = 0; column < numColumns; column++) {

						String t1 = _resultSet.getColumnTableName(column);
						String s1 = _resultSet.getColumnSchemaName(column);

						// The primary key check uses the names of the first column that has both a
						// table and a schema.
						if (t1 != null  &&  t1.length() > 0  &&  s1 != null  &&  s1.length() > 0) {
							if (!_resultSet.allPrimaryKeysIncluded(_connection, s1, t1)) {
								_editable = EDITABLE_NO;
							}
							break;
						}
						
					}
				}
			} finally {
				_workerThread.unpause();
			}
		}
		boolean bVal = (_editable == EDITABLE_YES);
		return bVal;
	}

	/**
	 *	Set the new worker thread.
	 */
	void	setWorkerThread(WorkerThread workerThread)
	{
		// Passing the current thread again must not terminate it.
		if (workerThread == _workerThread) return;

		if (_workerThread != null) {
			// The previous thread is terminated so that two threads never fetch into this model.
			_workerThread.terminate();
			_workerThread = null;
		}
		_workerThread = workerThread;
		if (workerThread != null  &&  _actualRowCount == -1) {
			int	numRows;
			Dimension	d = _nullAwareTable.getPreferredScrollableViewportSize();
			// If the preferred height is zero, use the table's current height.
			int	height = d.height;
			if (height == 0) {
				height = _nullAwareTable.getHeight();
			}
			if (height != 0) {
				// Worked example: a height of 400 with 16-pixel rows shows 25 rows, so 125 are
				// fetched. A height showing 10 rows gives 50, which is raised to 100. The result
				// is then capped at the maximum row count, and a cap of 0 fetches nothing.
				numRows = 5 * (height / _nullAwareTable.getRowHeight());
				numRows = Math.max(INITIAL_ROW_COUNT_ESTIMATE, numRows);
			} else {
				numRows = INITIAL_ROW_COUNT_ESTIMATE;
			}
			numRows = Math.min(numRows, _nullAwareTable.getResultSetTable().getMaximumRows());

			if (numRows > 0) {
				_nullAwareTable.fireNotificationEvent(8);
				workerThread.fetchRows(numRows);
			}
		} else if (_actualRowCount != -1) {
			_nullAwareTable.fireNotificationEvent(7);
		}
	}

	/**
	 *	The worker thread notifies the model that it has found
	 *	the last row in the result set.
	 */
	void notifyEndOfResultSet()
	{
		// The count is fixed before taking the lock. Both readRowData and interrupt rely on this
		// to stop further row handling.
		_actualRowCount = _preliminaryRowCount;
		synchronized (this)
		{
			/*
			 *	Report any rows not yet reported to the table.
			 */
			if (_firstAsyncRow != -1) {
				callTableRowsInsertedOnAWTThread();
			/*
			 *	If we're at zero rows, set initial column widths
			 *	on the AWT thread.
			 */
			} else if (_actualRowCount == 0) {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						if (_nullAwareTable != null) {
							_nullAwareTable.setInitialColumnWidths(_connection);
						}
					}
				});
			}
		}
	}

	/**
	 *	Called when the fetcher has finished fetching rows for the
	 *	moment.
	 *	<p>
	 *	If there are any new rows which haven't been reported to
	 *	the table yet, do that first.
	 */
	void	notifyFetcherIdle()
	{
		boolean tableRowChangeHasNotBeenReported = false;
		synchronized (this) {
			// Both fields are -1 when every fetched row has already been reported.
			tableRowChangeHasNotBeenReported = (_firstAsyncRow != _lastAsyncRow);
		}
		if (tableRowChangeHasNotBeenReported) {
			callTableRowsInsertedOnAWTThread();
		} else {
			SwingUtilities.invokeLater(new Runnable() { public void run() {
				_nullAwareTable.fireNotificationEvent(9);
			}});
		}
	}

	/**
	 *	This routine is called by the worker thread, as it reads
	 *	in all the data.
	 *	It caches the current row and, every so often, reports the
	 *	new rows to the table on the AWT thread.
	 */
	void readRowData()
	{
		/*
		 *	Don't fetch any more than the max user-requested rows.
		 */
		int	maxRows =
			_nullAwareTable.getResultSetTable()
				.getMaximumRows();
		// Once the maximum is reached no further row is cached.
		if (_preliminaryRowCount == maxRows) {
			// We're done.
			return;
		}

		boolean	anyMoreRows = false;
		try {
			anyMoreRows = _resultSet.cacheCurrentRow();
		} catch (OutOfMemoryException e) {
			synchronized (this) {
				notifyEndOfResultSet();
			}
		}

		if (anyMoreRows) {
			synchronized (this)
			{
				_preliminaryRowCount++;
				long nowTime = Calendar.getInstance().getTime().getTime();
				if (_firstAsyncRow == -1) {
					// The count is taken after the increment, so the first row ever fetched gives
					// 1. callTableRowsInsertedOnAWTThread uses that value to detect the first
					// batch.
					_firstAsyncRow = _preliminaryRowCount;
					_firstAsyncRowTime = nowTime;
				}
				_lastAsyncRow = _preliminaryRowCount;
				/*
				 *	Stop at the maximum row count; otherwise report
				 *	new rows at most every 250 milliseconds.
				 */
				if (_preliminaryRowCount == maxRows) {
					notifyEndOfResultSet();
				} else if (nowTime - _firstAsyncRowTime > 250L) {
					// Set the timestamp for the fetch before we do the refresh
					_firstAsyncRowTime = nowTime;
					callTableRowsInsertedOnAWTThread();
				}
			}
		}
	}

	/**
	 *	Methods of JTable and NullAwareTable cannot be called while
	 *	we are in the middle of updating the table -- only the AWT 
	 *	thread is allowed to mess with the graphics.
	 */
	private void callTableRowsInsertedOnAWTThread()
	{
		SwingUtilities.invokeLater(new Runnable() { 
			public void run() {
				// The model may have been destroyed between scheduling and running this code.
				if (_resultSet == null) {
					/*
					 *	Since this code gets thrown over
					 *	to the AWT thread for later
					 *	execution, it's possible that
					 *	the table was destroyed in the meantime.
					 *	If that happens, back off.
					 */
					return;
				}
				boolean	notifyTable = false;
				boolean	needToSetInitialColumnWidths = false;
				int	firstRow = 0;
				int	lastRow = 0;
				// The range is copied and reset under the lock, and the events are fired outside
				// it. Rows fetched in the meantime start a new batch.
				synchronized (ResultSetTableModel.this) {
					if (_firstAsyncRow != -1) {
						notifyTable = true;

						/*
						 *	If these are the first rows of the table,
						 *	the initial column widths need to be set.
						 */
						if (_firstAsyncRow == 1) {
							needToSetInitialColumnWidths = true;
						}

						firstRow = _firstAsyncRow;
						lastRow = _lastAsyncRow;

						_firstAsyncRow = -1;
						_lastAsyncRow = -1;
					}
				}

				if (needToSetInitialColumnWidths) {
					_nullAwareTable.setInitialColumnWidths(_connection);
				}
				if (notifyTable) {
					fireTableRowsInserted(firstRow, lastRow);
				}
				// Fired only when the worker thread has no fetch pending.
				if (_workerThread.getFetchCount() == 0) {
					_nullAwareTable.fireNotificationEvent(9);
				}
			}
		});
	}

	/**
	 *	Stop asking the database to send us information.
	 *	This finalizes the row count and aborts the worker thread's
	 *	fetch; the contents of the cache are kept.
	 */
	void	interrupt()
	{
		// The count is fixed before the fetch is aborted; rows already cached remain visible.
		notifyEndOfResultSet();
		if (_workerThread != null) {
			_workerThread.abortFetch();
		}
	}

	boolean	isFetchInProgress()
	{
		boolean	fetchInProgress;
		if (_workerThread != null) {
			fetchInProgress = (_workerThread.getFetchCount() != 0);
		} else {
			fetchInProgress = false;
		}
		return	fetchInProgress;
	}	

	int	getColumnScale(int column){ return _resultSet.getColumnScale(column); }
	int	getColumnPrecision(int column){ return _resultSet.getColumnPrecision(column); }

	int	getColumnType(int column){ return _resultSet.getColumnType(column); }
	String	getColumnTypeName(int column){ return _resultSet.getColumnTypeName(column); }

	/**
	 *	For ASA databases (database type 1), turns the connection's
	 *	Blocking option off.
	 *	<b>It is important, however, that</b> restoreBlocking() is called
	 *	in the same method!
	 *	@return	Boolean.TRUE if blocking was on, Boolean.FALSE if it was
	 *			off, or null if unknown or not applicable.
	 */
	private Object	turnOffBlocking()
	{
		Statement statement = null;
		ResultSet result = null;
		Boolean retVal = null;

		// Only database type 1 has this option; for others null is returned and restoreBlocking
		// does nothing.
		if (_resultSet.getDatabaseType() != 1) {
			// Only do blocking in ASA.
			return	null;
		}
		try {
			statement = _connection.createStatement();
			result = statement.executeQuery("select Connection_property('Blocking')");
			result.next();
			String	s = result.getString(1);
			// Trim trailing spaces.
			s = s.trim();
			boolean	isOn = (s.equalsIgnoreCase("ON") || s.equalsIgnoreCase("1"));
			// TRUE is returned only when this call switched the option off. restoreBlocking
			// therefore turns back on only what was turned off here. On any SQL error null is
			// returned and nothing is restored.
			if (isOn) {
				statement.execute("set temporary option Blocking='off'");
				retVal = Boolean.TRUE;
			} else {
				retVal = Boolean.FALSE;
			}
		} catch (SQLException e) {
			// Ignore...
		} finally {
			if (result != null) try {
				result.close();
				result = null;
			} catch (SQLException er) {
			}
			if (statement != null) try {
				statement.close();
				statement = null;
			} catch (SQLException es) {
			}
		}
		return	retVal;
	}

	/**
	 *	Turn on blocking if it was previously set to on.
	 */
	private void restoreBlocking(Object wasOn)
	{
		Statement statement = null;

		if (_resultSet.getDatabaseType() != 1) {
			// Only do blocking in ASA.
			return;
		}
		// The identity test works because turnOffBlocking returns only Boolean.TRUE, Boolean.FALSE
		// or null.
		if (wasOn != null  &&  wasOn == Boolean.TRUE) {
			try {
				statement = _connection.createStatement();
				statement.execute("set temporary option Blocking='on'");
			} catch (SQLException e) {
				// Ignore...
			} finally {
				if (statement != null) try {
					statement.close();
					statement = null;
				} catch (SQLException es) {
				}
			}
		}
	}

	/**
	 * Debug output is on when either the +Model switch or this class's message type is enabled.
	 */
	private boolean	dbgEnabled()
	{
		return	ResultSetTable.dbgEnabled("+Model")
			|| Dbg.isMessageTypeEnabled(this.getClass().getName());
	}
}
