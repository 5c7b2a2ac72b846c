package com.sybase.resultSetTable;

import com.sybase.util.Dbg;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Vector;

import javax.swing.event.EventListenerList;

/**
 * <p>This class acts as a cover class for a java.sql.ResultSet. It caches the
 * metadata of the result set and, when caching is enabled, its rows, so that
 * values can be read by row and column index.</p>
 *
 * <p>
 * <b>Caching behavior:</b><br>
 * When caching, ScrollableResultSet reads rows on demand, up to the maximum number
 * of rows specified by the maxRows property. BLOB and CLOB values are truncated
 * to the configured maximum sizes.</p>
 */
public class ScrollableResultSet
{
/**
 * When passed to the ScrollableResultSet constructor, causes it not to
 * cache the data unless the result set is forward-only.
 */
	public static final int DONT_CACHE = 0x0001;

/**
 * The minimum number of rows for which space is allocated when the data are cached.
 */
	private static final int INITIAL_CACHE_CAPACITY = 100;

	/**
     * This debug prefix selects the logging of exceptions.
     */
	public static final String DBG_EXCEPTIONS = "+Exceptions"; //$NON-NLS-1$

	/**
     *  This debug prefix prints info about the rows fetched and boundaries reached.
     */
	public static final String DBG_BOUNDARIES = "+Boundaries"; //$NON-NLS-1$

	/**
     *  This debug prefix prints the function calls and returns.
     */
	public static final String DBG_FUNCTION_CALLS = "+Calls"; //$NON-NLS-1$

	/**
     *  This debug prefix prints any additional information.
     */
	public static final String DBG_INFO = "+Info"; //$NON-NLS-1$

	/**
     * The indentation for tracing the function calls.
     */
	protected int _traceIndent = 0;


	/**
	 * Marks a row count or database type that is not known yet.
	 */
	public static final int UNKNOWN	= -1;

	/**
	 * The most recent SQLWarning returned by the underlying result set.
	 */
	private SQLWarning _lastWarning = null;

	/**
	 * Non-zero while the SQLWarning is being logged by a call to ResultSet.next().
	 */
	private int _logWarnings = 0;

	/**
	 * ResultSet that we are wrapping.
	 */
	private ResultSet _resultSet;

	/**
	 * Set if we've checked to determine whether all primary key values
	 * present in a table corresponding to this result set.
	 */
	protected boolean _primaryKeyChecked;

	/**
	 * Set if all primary key values present in a table corresponding
	 * to this result set. The field is only meaningful if
	 * _primaryKeyChecked is true.
	 */
	protected boolean _primaryKeyIncluded;

	/**
    * Number of bytes to read per BLOB.
    */
	protected int _maxBlobReadBytes = 32;

	/**
    * Number of characters to read per CLOB.
    */
	protected int _maxClobReadChars = 32;

	/**
     * Number of rows in result set, or UNKNOWN if it is not known.
     */
	private int _rowCount;

	/**
     * Number of columns in result set.
     */
	private int _columnCount;

	/**
     * Column width used by tables.
     * Synchronize on the monitor whenever using this.
     */
	private int _width[];

	/**
     * Column scale at _scale[x].  0 if unspecified.
     */
	private int _scale[];

	/**
     * Column precision at _precision[x].  0 if unspecified.
     */
	private int _precision[];

	/**
     * Class associated with value in column c at _class[c].
     * Synchronize on the monitor whenever using this.
     */
	private Class _class[];

	/**
     * SQL type at _sqlType[x].
     */
	private int _sqlType[];

	/**
     * Type identifier used by database (if available).
     */
	private String _sqlTypeName[];

	/**
     * Column name at _columnName[x].
     */
	private String _columnName[];

	/**
     * Column schema at _columnSchemaName[x].
     */
	private String _columnSchemaName[];

	/**
     * Column table at _columnTableName[x].
     */
	private String _columnTableName[];

	/**
     * Column label at _columnLabel[x].
     */
	private String _columnLabel[];

	/**
    * Columns nullability at _nullability[x].
    */
	private int _nullability[];

	/**
     * Set to true in _readOnly[x] if column x is read only.
     * Not valid unless cacheMetaDataForEditing was executed earlier.
     * Synchronize on the monitor before using.
     */
	private boolean _readOnly[];

	/**
     * Set to true in _autoIncrement[x] if column x contains an auto-incrementing value.
     */
	private boolean _autoIncrement[];

	/**
     * Strings used to identify columns as default values for INSERT.
     * Synchronize on the monitor before using.
     */
	private String _defaultValue[];

	/**
     * Set to true in _isPrimaryKey[x] if column x is a part of the primary key.
     */
	private boolean _isPrimaryKey[];

	/**
   * True if a value is signed.
   */
	private boolean _isSigned[];

/* Caching fields follows*/
/**
 * The string used by the database dependent Connection object to identify SQL identifiers.<br>
 * <i>See JDBC spec for DatabaseMetaData.getIdentifierQuoteString()</i>
 */
	private String _identifierQuoteString		= "";

	/**
    * The cache of rows. Indexed by row number. The elements are
    * ArrayList objects holding the data values of the row, indexed by column.
    */
	private List<ArrayList<Object>> _cachedRows = null;

	/**
    * Largest number of rows that will be cached.
    */
	private int _maxRows = 1000;

	/**
    * Non-zero when not all of the fetched data is being returned, either because it was truncated
    * or the caching was unable to complete.
    */
	private boolean _hasPartialData = true;

	/**
    * Set true if any retrieved data values were truncated due to limits on
    * CLOB and BLOB sizes.
    */
	private boolean _hasTruncatedDataValues = false;

	/**
	 * Used to store the listeners added to this object.
	 */
	protected EventListenerList _listeners;

	/**
	 * Whether a request to interrupt caching rows has been made.
	 * Synchronize on the monitor before using.
	 */
	protected boolean _interruptRequested;

	/*
	 * Some databases need special handling.
	 */
	private int _databaseType = UNKNOWN;
	/**
	 * DB_UNKNOWN equals UNKNOWN, the starting value of _databaseType, so either one means the
	 * database has not been identified yet.
	 */
	static final int DB_UNKNOWN = -1;
	static final int DB_ASA		=  1;
	static final int DB_ASE		=  2;
	static final int DB_GENERIC =  3;

	/**
	 * Thrown by cacheOneRow when an interrupt or a failed column read abandons a row.
	 * cacheCurrentRow catches it and records partial data.
	 */
	static class CachingAbortedException extends Exception {}

	/**
    * Creates a ScrollableResultSet object to deal with the ResultSet passed in.
    *
    * @param resultSet ResultSet to wrap.
    * @param maxRows Controls how many rows to read into the cache.
    *                  Setting to a negative value means there is no defined limit.
    * @param parms Pass in ScrollableResultSet.DONT_CACHE to prevent caching the result set
    *              unless it is forward-only.
    */
	public ScrollableResultSet(ResultSet resultSet, int maxRows, int parms)
	{
		if (resultSet == null)
			throw new IllegalArgumentException("null result set not allowed"); //$NON-NLS-1$

		_resultSet = resultSet;

		_primaryKeyChecked = false;

		_rowCount = UNKNOWN;		// initially unknown

		// A negative limit means no limit here, although setMaxRows rejects negative values.
		if (maxRows < 0)
			_maxRows = Integer.MAX_VALUE;	// Set to maximum.
		else
			_maxRows = maxRows;

		cacheMetaData();

		boolean shouldCache;

		if ((parms & DONT_CACHE) == 0)
			shouldCache = true;
		else
		{
			// Forward-only result sets are still cached, as are result sets of unknown type.
			try
			{
				// The non-caching path in getValueAt moves the cursor with absolute(), which a
				// forward-only result set cannot do, so forward-only results are always cached.
				shouldCache = (resultSet.getType() == ResultSet.TYPE_FORWARD_ONLY);
			}
			catch (Exception e)
			{
				// If the type cannot be read the result set is treated as not scrollable, so it is
				// cached.
				shouldCache = true;				// Cache the result set data by default.
			}
		}

		// Allow caching over-ride
		if (!shouldCache)
		{
			String val = getSystemProperty("dontCache"); //$NON-NLS-1$
			if (val != null)
			{
				if (val.equals("1")) //$NON-NLS-1$
					shouldCache = false;
			}
		}

		if (shouldCache)
		{
			// Start off with 100 rows.
			_cachedRows = new Vector<ArrayList<Object>>(INITIAL_CACHE_CAPACITY);
		}
	}

	/**
    * Takes a java.sql type and returns a text type name associated with it.
    * As an example, Types.VARCHAR becomes a VARCHAR.
    *
    * @param type The java.sql.Types type.
    * @return String The type name.
    */
	public static String getSQLTypeName(int type)
	{
		switch(type)
		{
			case Types.BIGINT:
				return("BIGINT"); //$NON-NLS-1$
			case Types.BINARY:
				return("BINARY"); //$NON-NLS-1$
			case Types.BIT:
				return("BIT");    //$NON-NLS-1$
			case Types.CHAR:
				return("CHAR");   //$NON-NLS-1$
			case Types.DATE:
				return("DATE");   //$NON-NLS-1$
			case Types.DECIMAL:
				return("DECIMAL");//$NON-NLS-1$
			case Types.DOUBLE:
				return("DOUBLE PRECISION"); //$NON-NLS-1$
			case Types.FLOAT:
				return("FLOAT");//$NON-NLS-1$
			case Types.INTEGER:
				return("INTEGER"); //$NON-NLS-1$
			case Types.JAVA_OBJECT:
				return("JAVA_OBJECT");//$NON-NLS-1$
			case Types.LONGVARBINARY:
				return("LONGVARBINARY"); //$NON-NLS-1$
			case Types.LONGVARCHAR:
				return("LONGVARCHAR"); //$NON-NLS-1$
			case Types.NULL:
				return("NULL"); //$NON-NLS-1$
			case Types.NUMERIC:
				return("NUMERIC"); //$NON-NLS-1$
			case Types.OTHER:
				return("OTHER"); //$NON-NLS-1$
			case Types.REAL:
				return("REAL"); //$NON-NLS-1$
			case Types.SMALLINT:
				return("SMALLINT"); //$NON-NLS-1$
			case Types.STRUCT:
				return("STRUCT"); //$NON-NLS-1$
			case Types.TIME:
				return("TIME"); //$NON-NLS-1$
			case Types.TIMESTAMP:
				return("TIMESTAMP"); //$NON-NLS-1$
			case Types.TINYINT:
				return("TINYINT"); //$NON-NLS-1$
			case Types.VARBINARY:
				return("VARBINARY"); //$NON-NLS-1$
			case Types.VARCHAR:
				return("VARCHAR"); //$NON-NLS-1$

			// JDBC 2.0 types - may not be in all drivers!!!!
			case Types.ARRAY:
				return("ARRAY"); //$NON-NLS-1$
			case Types.BLOB:
				return("BLOB"); //$NON-NLS-1$
			case Types.CLOB:
				return("CLOB"); //$NON-NLS-1$
			case Types.DISTINCT:
				return("DISTINCT"); //$NON-NLS-1$
			case Types.REF:
				return("REF"); //$NON-NLS-1$

			default:
				// An unlisted code is returned as its number. For example, 1234 gives "TYPE_1234".
				return("TYPE_" + type); //$NON-NLS-1$
		}
	}

	/**
	 * Identify the database type.
	 */
	int getDatabaseType()
	{
		if (_databaseType == UNKNOWN)
		{
			// Set before the lookup, so a failed lookup or an unmatched product name leaves
			// DB_GENERIC and the lookup runs only once.
			_databaseType = DB_GENERIC;
			try
			{
				Statement stmt = _resultSet.getStatement();
				if (stmt != null)
				{
					DatabaseMetaData dmd = stmt.getConnection().getMetaData();
					String product = dmd.getDatabaseProductName();
					if (product.indexOf("Adaptive Server Anywhere") != -1 || //$NON-NLS-1$
						product.equals("Sybase SQL Anywhere")) 				//$NON-NLS-1$
						_databaseType = DB_ASA;
					else
						if (product.equals("Sybase SQL Server") ||	//$NON-NLS-1$
							product.equals("Adaptive Server Enterprise")) //$NON-NLS-1$
							_databaseType = DB_ASE;
				}
			}
			catch (SQLException e) {}
		}
		return _databaseType;
	}

	/**
	 * Place quotes around the table, column, etc. identifier.
	 * @param ident SQL identifier
	 * @return The identifier enclosed by quotes.
	 */
	String quoteIdentifier(String ident)
	{	
		int dbType = getDatabaseType();
		// Identifiers are left unquoted for ASE. For other databases, "a" with a quote string of "
		// becomes "a" in double quotes, and an empty quote string leaves it as a.
		if (dbType == DB_ASE)
			return ident;
		else
			return _identifierQuoteString + ident + _identifierQuoteString;
	}

	/**
    * Should be called when the underlying JDBC result set is closed.
    * Has the internally cached object set the row count to the 
    * number of cached rows.
    */
	public synchronized void notifyResultSetClosure()
	{
		try
		{
			startLoggingWarnings();

			// The cache is taken as complete only when the end had not already fixed a count.
			if (_rowCount == UNKNOWN)
				_rowCount = _cachedRows.size();
		}
		finally {
			stopLoggingWarnings();
		}
	}

	/**
	 * Interrupts any caching currently in progress.
	 */
	void interrupt()
	{
		try {
			_interruptRequested = true;
		}
		catch (Throwable t) {
			throw t;
		}
	}

	/**
    * Returns the underlying ResultSet object.
    * This can sometimes be used to effectively enhance functionality
    * because JDBC data types such as java.sql.Blob may be retrieved from the result supplied by this method.
    *
    * @return A ResultSet object wrapped by this class.
    */
	public synchronized ResultSet getJDBCResultSet()
	{
		try
		{
			startLoggingWarnings();
			return _resultSet;
		}
		finally {
			stopLoggingWarnings();
		}
	}

	void setMaxRows(int i)
	{
		try {
			// Unlike the constructor, a negative limit is rejected here rather than taken to mean
			// unlimited.
			if (i < 0)
				throw new IllegalArgumentException(Integer.toString(i));

			_maxRows = i;
		}
		catch (Throwable t) {
			throw t;
		}
	}

	int getMaxRows()
	{
		try {
			return _maxRows;
		}
		catch (Throwable t) {
			throw t;
		}
	}

	/**
    * Returns the updatability of the underlying <code>ResultSet</code>.
    * Note: Data in a cached <code>ResultSet</code> will not reflect updates.
    *
    * @return true if the underlying ResultSet is updatable.
    */
	boolean isUpdatable()
	{
		boolean updatable;
		try
		{
			// Any failure reading the concurrency is taken as not updatable.
			updatable = _resultSet.getConcurrency() == ResultSet.CONCUR_UPDATABLE;
		}
		catch (Exception e)
		{
			updatable = false;
		}
		return updatable;
	}

	/**
	 * This is used to release resources held by ScrollableResultSet that don't
	 * require fetching information from a server
	 * and is called before the object is freed for garbage collection.
	 */
	public synchronized void  destroy()
	{
		try {
			removeAllListeners();
			clearMetaDataCache(); // free references
			clearDataCache();
			clearWarnings();

			// After this, getValueAt throws IllegalStateException and getJDBCResultSet returns
			// null.
			_resultSet = null;
		}
		catch (Throwable t) {
			throw t;
		}
	}

	/**
    * Returns the number of columns in the result set.
    *
    *  @return count of columns in row.
    */
	public synchronized int getColumnCount()
	{
		try
		{
			startLoggingWarnings();
			return _columnCount;
		}
		finally {
			stopLoggingWarnings();
		}
	}

	/**
    * Returns the number of rows in the result, if known.
    *
    *  @return count of rows, or UNKNOWN if it is not yet known.
    */
	public synchronized int getRowCount()
	{
		try {
			startLoggingWarnings();
			return _rowCount;
		}
		finally {
			stopLoggingWarnings();
		}
	}

	/**
    * Returns the name of the column specified (the first column is 0).
    *
    * @return column name.
    */
	public synchronized String getColumnName(int columnIndex)
	{
		try
		{
			startLoggingWarnings();
			if (columnIndex >= _columnCount)
				throw new IllegalArgumentException(Integer.toString(columnIndex));

			return _columnName[columnIndex];
		}
		finally {
			stopLoggingWarnings();
		}
	}

	/**
    * Returns the schema of the column as provided by java.sql.ResultSetMetaData.getSchemaName().
    * This may vary by vendor.
    *
    * @return schema name.
    */
	public synchronized String getColumnSchemaName(int columnIndex)
	{
		try
		{
			if (columnIndex >= _columnCount)
				throw new IllegalArgumentException(
					"Asked for column " + columnIndex + ", but only " + _columnCount + " are known"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

			return _columnSchemaName[columnIndex];
		}
		catch (Throwable t) {
			throw t;
		}
	}

	/**
    * Returns the name of the table the column belongs to (the first column is 0).
    *
    * @return table name.
    */
	public synchronized String getColumnTableName(int columnIndex)
	{
		try
		{
			if (columnIndex >= _columnCount)
				throw new IllegalArgumentException(
					"Asked for column " + columnIndex + ". Result set only has " + _columnCount + " columns."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

			return _columnTableName[columnIndex];
		}
		catch (Throwable t) {
			throw t;
		}
	}

	/**
    * Returns the label of the column that we are looking at (the first column is 0).
    *
    * @return column label.
    */
	public synchronized String getColumnLabel(int columnIndex)
	{
		try
		{
			startLoggingWarnings();

			if (columnIndex >= _columnCount)
				throw new IllegalArgumentException(Integer.toString(columnIndex));

			return _columnLabel[columnIndex];
		}
		finally {
			stopLoggingWarnings();
		}
	}

	/**
    * Returns the width of a column (the first column is 0).
    *
    * @param columnIndex The column for which the width is desired.
    *
    * @return column width.
    */
	public synchronized int getColumnWidth(int columnIndex)
	 {
		try
		{
			startLoggingWarnings();
			if (columnIndex >= _columnCount)
				throw new IllegalArgumentException(Integer.toString(columnIndex));
			else
			{
				return _width[columnIndex];
			}
		}
		finally {
			stopLoggingWarnings();
		}
	}

	/**
    * Returns the Class* of a column.
    *
    * @param columnIndex The column about which you want information.
    *
    * @return Class* of the values in the column.
    */
	public synchronized Class getColumnClass(int columnIndex)
	 {
		try
		{
			startLoggingWarnings();
			if (columnIndex >= _columnCount)
				throw new IllegalArgumentException(Integer.toString(columnIndex));

			return _class[columnIndex];
		}
		finally {
			stopLoggingWarnings();
		}
	}

	/**
    * Returns the SQL type identifier (a java.sql.Types field value) of a column.
    * To get the text representation, see getColumnTypeName().
    *
    * @param columnIndex The column about which you want information.
    *
    * @return SQL type
    */
	public synchronized int getColumnType(int columnIndex)
	 {
		try
		{
			startLoggingWarnings();
			if (columnIndex >= _columnCount)
				throw new IllegalArgumentException(Integer.toString(columnIndex));

			return _sqlType[columnIndex];
		}
		finally {
			stopLoggingWarnings();
		}
	}

	/**
    * <p>Returns the SQL type name (as retrieved by calling ResultSetMetaData.getColumnTypeName())
    * of the specified column. If the underlying result set does not support the getColumnTypeName()
    * method, null is returned.</p>
    *
    * @param columnIndex The column about which you want information.
    *
    * @return String with SQL type name.
    */
	public String getColumnTypeName(int columnIndex)
	{
		try
		{
			startLoggingWarnings();

			if (columnIndex >= _columnCount)
				throw new IllegalArgumentException(Integer.toString(columnIndex));

			return _sqlTypeName[columnIndex];
		}
		finally {
			stopLoggingWarnings();
		}
	}

	/**
    * Returns true if the column is automatically incremented in the database.
    *
    * @return Returns true if the column is automatically incremented in the database.
    */
	public synchronized boolean isColumnAutoIncrement(int columnIndex)
	{
		try
		{
			startLoggingWarnings();

			if (columnIndex >= _columnCount)
				throw new IllegalArgumentException(Integer.toString(columnIndex));

			return _autoIncrement[columnIndex];
		}
		finally {
			stopLoggingWarnings();
		}
	}

	/**
    * Returns true if a column cannot be written.
    *
    * @return Returns true if the column is read-only.
    */
	public synchronized boolean isColumnReadOnly(int columnIndex)
	{
		 try
		{
			startLoggingWarnings();

			if (columnIndex >= _columnCount)
				throw new IllegalArgumentException(Integer.toString(columnIndex));

			if (_readOnly == null)
				cacheMetaDataForEditing();

			return _readOnly[columnIndex];
		}
		finally {
			stopLoggingWarnings();
		}
	}

	/**
    * Returns columnNoNulls, columnNullable, or columnNullableUnknown, depending
    * on whether the column can hold NULL values.
    *
    * @return Nullability of the column.
    */
	public synchronized int getColumnNullability(int columnIndex)
	{
		try
		{
			startLoggingWarnings();

			if (columnIndex >= _columnCount)
				throw new IllegalArgumentException(Integer.toString(columnIndex));

			return _nullability[columnIndex];
		}
		finally {
			stopLoggingWarnings();
		}
	}

	/**
    * Returns true if the column is a portion of the primary key defined for
    * the associated table or view. false is always returned if
    * table information is unknown.
    *
    * @param columnIndex Column number: the leftmost column is zero.
    * @return boolean TRUE if column is part of the primary key.
    */
	public synchronized boolean isPrimaryKey(int columnIndex)
	{
		try
		{
			startLoggingWarnings();

			// The key flags are computed on first use. There is no index check here.
			if (_isPrimaryKey == null)
				cachePrimaryKeyMetaData();

			return _isPrimaryKey[columnIndex];
		}
		finally {
			stopLoggingWarnings();
		}
	}

	/**
	 * Determines which columns belong to the primary key of the table of the
	 * first column, and whether all primary key columns are in the result set.
	 */
	private void cachePrimaryKeyMetaData()
	{
		// With no columns or no statement, this stays true with no key columns. refetchRow then
		// finds no key and skips the refetch.
		_primaryKeyIncluded = true;
		_isPrimaryKey = new boolean[_columnCount];
		Arrays.fill(_isPrimaryKey, false);

		if (_columnCount > 0)
		{
			// Only the schema and table of the first column are used, so key detection assumes the
			// result comes from one table.
			String schema = _columnSchemaName[0];
			String table = _columnTableName[0];

			if (table != null && table.length() > 0)
			{
				try
				{
					Statement stmt = _resultSet.getStatement();
					if (stmt != null)
					{
						ResultSet primaryKeys = stmt.getConnection().getMetaData().getPrimaryKeys(null, schema, table);
						while (primaryKeys.next())
						{
							// Column 4 of DatabaseMetaData.getPrimaryKeys() is COLUMN_NAME. Names
							// are compared without regard to case.
							String keyColumn = primaryKeys.getString(4);
							int i;
							for (i = 0; i < _columnCount; i++)
							{
								if (_columnName[i].equalsIgnoreCase(keyColumn))
								{
									_isPrimaryKey[i] = true;
									break;
								}
							}

							// This primary key column is not in the result set.
							if (i == _columnCount)
								_primaryKeyIncluded = false;
						}
					}
				}
				catch (SQLException se) {}
			}
			else
				_primaryKeyIncluded = false;
		}
	}

	/**
    * Returns the default value for a column. "NULL" is returned for a column
    * which does not specify a default value.
    *
    * @return String Default being used for column, or null if it could not be determined.
    */
	public synchronized String getColumnDefaultValue(int columnIndex)
	{
		try
		{
			startLoggingWarnings();

			if (columnIndex >= _columnCount)
				throw new IllegalArgumentException(Integer.toString(columnIndex));

			if (_defaultValue == null)
				cacheMetaDataForEditing();

			return _defaultValue[columnIndex];
		}
		finally {
			stopLoggingWarnings();
		}
	}

	/**
    * Store the default values for the specified columns
    * into _defaultValue.
    */
	private void cacheDefaultValues()
	{
		_defaultValue = new String[_columnCount];

		for (int i = 0; i < _columnCount; i++)
			_defaultValue[i] = null;

		try
		{
			Statement stmt;

			if ((stmt = _resultSet.getStatement()) != null)
			{
				DatabaseMetaData meta;
				meta = stmt.getConnection().getMetaData();

				for (int i = 0; i < _columnCount; i++)	// for each column
				{
					ResultSet columns = null;
					try
					{
						columns = meta.getColumns(null,
									_columnSchemaName[i],
									_columnTableName[i],
									_columnName[i]);
						// If a column is not found, the loop stops. The remaining columns keep a
						// null default.
						if (columns.next())		// get the cat, schema, tab, col
						{
							// Column 13 of DatabaseMetaData.getColumns() is COLUMN_DEF. A column
							// without a default gets the text "NULL", not null.
							_defaultValue[i] = columns.getString(13);
							if (_defaultValue[i] == null)
								_defaultValue[i] = "NULL"; //$NON-NLS-1$
						}
						else
							break;
					}
					catch (SQLException se) {}
					finally {
						if (columns != null)
						{
							columns.close();
							columns = null;
						}
					}
				}
			}
  		}
		catch (SQLException se) {}
	}

	/**
    * Returns the scale of a column (the first column is 0).
    *
    * @param columnIndex The column for which the scale is desired.
    *
    * @return column scale is returned. The JDBC API only defines the
    * scale value for numeric/decimal columns.
    */
	public synchronized int getColumnScale(int columnIndex)
	{
		 try
		{
			startLoggingWarnings();

			if (columnIndex >= _columnCount)
				throw new IllegalArgumentException(Integer.toString(columnIndex));

			return _scale[columnIndex];
		}
		finally {
			stopLoggingWarnings();
		}
	 }

	/**
    * Returns the precision of a column (the first column is 0).
    *
    * @param columnIndex The column for which the precision is desired.
    *
    * @return column precision is returned. The JDBC API only defines the
    * precision value for numeric/decimal columns.
    */
	public synchronized int getColumnPrecision(int columnIndex)
	{
		 try
		{
			startLoggingWarnings();

			if (columnIndex >= _columnCount)
				throw new IllegalArgumentException(Integer.toString(columnIndex));

			return _precision[columnIndex];
		}
		finally {
			stopLoggingWarnings();
		}
	 }

	/**
    * Returns true if the value in the passed column is a binary type.
    * The caller may want to handle this column specially because
    * the value could overflow program memory.
    *
    * @return Returns true if the column contains binary data.
    */
	public synchronized boolean isColumnBinary(int columnIndex)
	{
		boolean isBinary = false;

		try
		{
			 startLoggingWarnings();

			if (columnIndex >= _columnCount)
				throw new IllegalArgumentException(Integer.toString(columnIndex));

			isBinary = _class[columnIndex] == byte[].class;
		}
		finally {
			stopLoggingWarnings();
		}
		return isBinary;
	}

	/**
    * This method can be used to determine whether the data in the result
    * set is complete.
    * This returns true if all rows are not cached
    * or any data item was truncated.
    *
    * @return Returns true if not all rows were cached (but do not depend upon a
    * value of true meaning there is more data - the last row(s) in the result set
    * may actually be empty strings or 0 values).
    */
	public synchronized boolean hasPartialData()
	{
		try
		{
			startLoggingWarnings();
			// The partial-data flag starts true, so this stays true until next() has reached the
			// end of the result set.
			return _hasPartialData || _hasTruncatedDataValues;
		}
		finally {
			stopLoggingWarnings();
		}
	}

	/**
	 * Update the cached row with the passed data values.
	 * This method should be called with the monitor held.
	 *
	 * @param conn Connection to use if a specific query needs to be executed.
	 * @param schema Schema associated with the updated row.
	 * @param table Table associated with the updated row.
	 * @param rowIndex Row index.
	 * @param dataValues Data values to be placed into the cached row.
	 *
	 * @return True if the row was re-fetched. False otherwise.
	 */
	boolean updateCachedRow(Connection conn, String schema, String table, int rowIndex, Object dataValues[])
	{
		boolean refetchWasSuccessful = false;
		if (_cachedRows != null && _cachedRows.size() > rowIndex)
		{
			// Re-fetch the data for this row if possible.
			refetchWasSuccessful = refetchRow(conn, schema, table, dataValues);

			// The cached row is overwritten with dataValues whether or not the refetch succeeded.
			ArrayList cacheRow = (ArrayList)_cachedRows.get(rowIndex);
			int colCount = dataValues.length;
			for (int j = 0; j < colCount; j++)
				cacheRow.set(j, dataValues[j]);
		}
		else
		{
			// Not cached: let the driver refresh the row.
			try
			{
				// absolute() counts rows from 1 while rowIndex counts from 0.
				_resultSet.absolute(rowIndex + 1);
				_resultSet.refreshRow();
				refetchWasSuccessful = true;
			}
			catch (SQLException sqle) {}
		}

		return refetchWasSuccessful;
	}

	/**
	 * Add a new row to the cache.
	 * This method assumes that the caller has
	 * the monitor, which is important to ensure correct results.
	 *
	 * @param dataValues Data values to set in the new row.
	 *
	 * @return The index of the new row.
	 */
	int addRowToCache(Object dataValues[])
	{
		if (dataValues == null || dataValues.length != _columnCount)
			throw new IllegalArgumentException();

		// The new row goes at the end, so its index is the old cache size. Only valid while
		// caching.
		int rowIdx = _cachedRows.size();

		ArrayList cacheRow = new ArrayList(_columnCount);
		for (int j = 0; j < _columnCount; j++)
			cacheRow.add(dataValues[j]);

		_cachedRows.add(cacheRow);
		// An unknown count stays unknown. It later becomes the cache size, which includes this
		// row.
		if (_rowCount != UNKNOWN)
			_rowCount++;

		return rowIdx;
	}

	/**
	 * Remove the given row from the cache.
	 * This assumes that the caller has the monitor.
	 *
	 * @param rowIdx Row index to be removed.
	 */
	void removeRowFromCache(int rowIdx)
	{
		if (rowIdx < 0)
			throw new IllegalArgumentException();

		if (_cachedRows != null)
		{
			// An index past the end throws IndexOutOfBoundsException from the list.
			_cachedRows.remove(rowIdx);
			if (_rowCount != UNKNOWN)
				_rowCount--;
		}
	}

	/**
	 * Re-fetch this row and update the dataValues with
	 * current data.
	 *
	 * @param conn Connection to use if a specific query needs to be executed.
	 * @param schema Name of the schema associated with this row.
	 * @param table Name of the table from which this row came.
	 * @param dataValues Object holding the data values for the row under consideration.
	 */
	private boolean refetchRow(Connection conn, String schema, String table, Object dataValues[])
	{
		boolean found = false;

		if (_isPrimaryKey == null)
			cachePrimaryKeyMetaData();

		// We'll need the primary key values to designate this unique row,
		// so all primary key columns must be in the result set.
		if (_primaryKeyIncluded)
		{
			found = false;

			for (int i = 0; i < _isPrimaryKey.length; i++)
			{
				if (_isPrimaryKey[i])
				{
					found = true;
					break;
				}
			}

			// At least one primary key value must exist.
			if (found)
			{
				// Also, the primary key values cannot be place-holders such as "DEFAULT".
				for (int i = 0; i < _isPrimaryKey.length; i++)
				{
					// A key holding a DefaultValue cannot be matched in a WHERE clause, so the row
					// is not refetched.
					if (_isPrimaryKey[i] && dataValues[i] != null)
					{
						if (dataValues[i] instanceof DefaultValue)
						{
							found = false;
							break;
						}
					}
				}
			}
		}

		if (found)
		{
			StringBuffer queryBuf = new StringBuffer(256);
			queryBuf.append("SELECT "); //$NON-NLS-1$
			boolean needComma = false;
			// Select all columns.
			for (int i = 0; i < _columnCount; i++)
			{
				if (needComma)
					queryBuf.append(","); //$NON-NLS-1$
				queryBuf.append(quoteIdentifier(_columnName[i]));
				needComma = true;
			}

			// Append FROM clause.
			queryBuf.append(" FROM "); //$NON-NLS-1$
			if (schema != null && schema.length() != 0)
			{
				queryBuf.append(quoteIdentifier(schema));
				queryBuf.append("."); //$NON-NLS-1$
			}
			queryBuf.append(quoteIdentifier(table));


			// Append WHERE clause based on primary keys.
			// Each condition is linked using an AND,
			// and uses the form:
			//	1. B IS NULL if column B is NULL. Otherwise,
			//	2. B=? if column B is non-null.
			boolean needAND = false;

			for (int i = 0; i < _columnCount; i++)
			{
				if (_isPrimaryKey[i])
				{
					if (needAND)
						queryBuf.append(" AND "); //$NON-NLS-1$
					else
						queryBuf.append(" WHERE "); //$NON-NLS-1$

					queryBuf.append(quoteIdentifier(_columnName[i]));

					if (dataValues[i] != null)
						queryBuf.append("=?"); //$NON-NLS-1$
					else
						queryBuf.append(" IS NULL"); //$NON-NLS-1$

					needAND = true;
				}
			}

			try
			{
				PreparedStatement ps = conn.prepareStatement(queryBuf.toString());
				int paramIdx = 1;

				for (int i = 0; i < _columnCount; i++)
				{
					if (_isPrimaryKey[i])
					{
						Object obj = dataValues[i];

						if (obj != null)
						{
							// Booleans and Integers are bound by type, and any other key value is
							// bound as its trimmed string form.
							if (obj instanceof Boolean)
								ps.setBoolean(paramIdx, ((Boolean)obj).booleanValue());
							else if (obj instanceof Integer)
								ps.setInt(paramIdx, ((Integer)obj).intValue());
							else
								ps.setString(paramIdx, obj.toString().trim());
							// Parameters are numbered only for non-null keys, because null keys
							// use IS NULL. With keys a null and b = 5 the query ends "WHERE a IS
							// NULL AND b=?" and parameter 1 is 5.
							paramIdx++;
						}
					}
				}

				ResultSet rs = ps.executeQuery();
				// The assignment is deliberate: found becomes whether the lookup matched a row.
				// Only the first matching row is used.
				if (found = rs.next())
				{
					for (int i = 0; i < _columnCount; i++)
					{
						Object val = getResultSetValue(rs, i, _sqlType[i]);

						if (val instanceof InputStream)
						{
							val = blobToArray((InputStream) val, _maxBlobReadBytes);
							// Marked as truncated for any binary value, the same as in
							// cacheOneRow.
							_hasTruncatedDataValues = true;
						}
						else
							if (val instanceof Reader)
								val = readerToString((Reader) val);
							else
								if (val instanceof Clob)
								{
									// CLOB positions start at 1.
									val = ((Clob) val).getSubString(1, _maxClobReadChars);
								}
						// dataValues is overwritten in place. updateCachedRow then copies it into
						// the cache.
						dataValues[i] = val;
					}
				}

				rs.close();
				rs = null;
				ps.close();
				ps = null;
			}
			catch (Exception e)
			{
				fireExceptionEvent(e);
				found = false;
			}
		}

		return found;
	}

	/**
    * Returns data values from the specified row/column.
    *
    * @param rowIndex The row about which you want information.
    * @param columnIndex The column about which you want information.
    *
    * @return Object representing the value at the specified row and column.
    * if the value at this row and column was read in from the ResultSet as NULL
    * value, null is returned.
    */
	public synchronized Object getValueAt(int rowIndex, int columnIndex)
	{
		Object resultData = null;

		/*
		 * SSR was already destroyed when this method was called.
		 * Raising an IllegalStateException gives those calling
		 * us a hint.
		 */
		if (_resultSet == null)
		{
			throw new IllegalStateException();
		}

		try
		{
			startLoggingWarnings();

			// If _cachedRows exists, cache enough rows and then return the object at [rowIndex][columnIndex].
			// Otherwise defer to the underlying result set.
			if (_cachedRows != null)
			{
				/*
				* Fetch enough rows that rowIndex can be indexed into _cachedRows.
				* If the _maxRows is too small, then cache rows up to _maxRows.
				*/
				if (_rowCount == UNKNOWN && rowIndex >= _cachedRows.size())
				{
					// Reset any earlier interrupt so that caching can proceed.
					_interruptRequested = false;

					// The request is clamped to _maxRows inside cacheRows. With _maxRows 1000,
					// asking for row 1500 caches at most 1000 rows, so the check below sets
					// _rowCount to 1000 and the lookup throws NoSuchElementException.
					cacheRows(rowIndex + 1);

					// Fewer rows than requested means the cursor hit the end, the row limit or an
					// error, so the cache size becomes the final row count.
					if (rowIndex >= _cachedRows.size())
					{
						// No more rows could be cached.
						_rowCount = _cachedRows.size();
					}
				}

				// In the cached branch a missing row or column is thrown to the caller rather than
				// reported as an event.
				if (rowIndex >= _cachedRows.size() || columnIndex >= _columnCount)
					throw new NoSuchElementException();

				ArrayList cacheRow = (ArrayList)_cachedRows.get(rowIndex);
				resultData = cacheRow.get(columnIndex);
			}
			else
			{
				/*
				 * We are not caching, so fetch the data only when asked.
				 */
				try
				{
					/*
					* If the # of rows is known, return an exception
					* if rowIndex >= _rowCount
					*/
					if (_rowCount != UNKNOWN && rowIndex >= _rowCount)
						throw new NoSuchElementException(Integer.toString(rowIndex));

					// absolute() counts rows from 1 while rowIndex counts from 0. Failing to reach
					// row rowIndex + 1 means at most rowIndex rows exist, which is the count
					// recorded below.
					if (_resultSet.absolute(rowIndex + 1))
					{
						resultData = getResultSetValue(_resultSet, columnIndex, _sqlType[columnIndex]);
					}
					else
					{
						if (_rowCount == UNKNOWN || _rowCount > (rowIndex + 1))
							_rowCount = rowIndex;

						throw new NoSuchElementException();
					}
				}
				catch (Exception e)
				{
					resultData = null;
					fireExceptionEvent(e);
				}
			}
		}
		finally {
			stopLoggingWarnings();
		}

		return resultData;
   }


	/**
	 * Returns true if the primary key columns of the table in the specified
	 * schema are all included in this result set.
	 * @param conn Connection to use. The result is only valid for the duration of the connection.
	 * @param schema Name of the schema associated with this row.
	 * @param table Name of the table from which this row came.
	 *
	 * @return True if all columns associated with the primary key
	 * for the specified schema and table are included in the result
	 */
	boolean allPrimaryKeysIncluded(Connection conn, String schema, String table)
	{
		if (conn == null)
			throw new IllegalArgumentException("null connection not allowed"); //$NON-NLS-1$
		if ( schema == null || schema.length() == 0 )
			throw new IllegalArgumentException("null or empty schema not allowed"); //$NON-NLS-1$
		if ( table == null || table.length() ==0 )
			throw new IllegalArgumentException("null or empty table not allowed"); //$NON-NLS-1$


		// If we haven't determined whether primary key values
		// corresponding to the table are included, then do so with a
		// query to look up the primary key metadata.
		if (!_primaryKeyChecked)
		{
		// Assume that all columns are included. Stop when any column is discovered which is not.
		_primaryKeyIncluded = true;

		try
		{
			ResultSet primaryKeys = conn.getMetaData().getPrimaryKeys(null, schema, table);
			boolean columnFound = false;
			while (primaryKeys.next())
			{
				// Column 4 of getPrimaryKeys() is COLUMN_NAME. A table with no primary key leaves
				// the answer true.
				String columnName = primaryKeys.getString(4);
				for (int i=0; i<_columnCount; ++i)
				{
					// Is the primary key column included?
					columnFound = _columnName[i].equalsIgnoreCase(columnName);

					// Early exit from the loop
					if (columnFound)
						break;
				}

				if (!columnFound)
				{
					// Since at least one key is not included,
					// fail fast.
					_primaryKeyIncluded = false;
					break;
				}
			}
		}
		catch(SQLException ex)
		{
			// Any error associated with this metadata call is
			// interpreted as there being insufficient information.
			// The fact that the correct primary key value is
			// included cannot be shown.
			_primaryKeyIncluded = false;
		}

		// Save the result for future calls.
		_primaryKeyChecked = true;
		}
		return _primaryKeyIncluded;
	}

	/**
    * Moves the cursor down one row from its current position
    * and returns true if you are at a valid row.
    * (Incidentally, the result set is initially positioned just before the first row.)
    *
    * @return true if the cursor is at a valid row.
    */
	public synchronized boolean next() throws SQLException
    {
		boolean nextIsReady = false;

		try
		{
			startLoggingWarnings();
			// Cleared so that the warning read below comes from this next() only.
			_resultSet.clearWarnings();
			nextIsReady = _resultSet.next();

			if (nextIsReady)
			{
				// Fetch and log a new warning.
				SQLWarning warning = _resultSet.getWarnings();
				if (warning != null)
					setWarning(warning);
			}
			else
			{
				// No more data is possible.
				_hasPartialData = false;
				if (_rowCount == UNKNOWN)
					_rowCount = _cachedRows.size();
			}
		}
		finally {
			stopLoggingWarnings();
		}
		return nextIsReady;
   }

	private void setWarning(SQLWarning warning)
	{
		_lastWarning = warning;
	}

	/**
    * Clears previously recorded warnings.
    */
	public synchronized void clearWarnings()
	{
		_lastWarning = null;
	}

	/**
    * Returns the most recent SQLWarning encountered in a call on this object which has not
    * been cleared since it was recorded, or null if there is no warning.
    *
    * @return The most recent SQLWarning generated during a call on this object.
    */
	public synchronized SQLWarning getWarnings()
	{
		return _lastWarning;
	}

	/**
	 * Must be used inside a synchronized block, which must contain
	 * the complete implementation of the public method.
	 * Logs warnings if such logging is not occurring.
	 */
	private void startLoggingWarnings()
	{
		// This is a nesting counter. Only the outermost public call clears _lastWarning, so
		// warnings recorded by nested calls last until getWarnings() reads them.
		++_logWarnings;
		if (_logWarnings == 1)
		{
			// We're not already logging warnings.
			clearWarnings();
		}
	}

	/**
	 * Stops logging warnings that have occurred.
	 */
	private void stopLoggingWarnings()
	{
		// Must run in a finally block for every startLoggingWarnings() call, or the counter stays
		// above zero and warnings are never cleared again.
		--_logWarnings;
	}

	/**
    * Reads rows into the cache until it holds the specified number of rows.
    * The number is limited to _maxRows.
    * If the number of rows is known and the request is more than this,
    * the method does nothing.
    *
    * @param numRowsDesired Specified the number of desired rows.
    */
	public synchronized void cacheRows(int numRowsDesired)
	{
		try
		{
			startLoggingWarnings();

			if ( numRowsDesired > _maxRows )
				numRowsDesired = _maxRows;

			if ( _rowCount != UNKNOWN )
			{
				// A request beyond a known end returns at once. The clamp to _maxRows above has
				// already been applied.
				if ( numRowsDesired > _rowCount )
				{
					// No more rows need to be cached since we've reached
					// the end of the result set.
					return;
				}
			}


			// The cache size is the number of rows already read, so only the missing rows are
			// fetched. Each next() moves the cursor one row past the last cached row.
			int numRowsRead = _cachedRows.size();

			while (numRowsRead < numRowsDesired)
			{
				try
				{
					// Clearing first makes the getWarnings() below report only what this next()
					// produced.
					_resultSet.clearWarnings();
					boolean readRowSuccessfully = _resultSet.next();

					// Record the warning of this call to next().
					SQLWarning warning = _resultSet.getWarnings();
					if (warning != null)
					{
						// Fetch and log a new warning.
						setWarning(warning);
					}

					if ( readRowSuccessfully )
					{
						// A row that could not be cached is not counted, so the loop keeps
						// fetching further rows until enough are cached or the result set ends.
						if ( cacheCurrentRow() )
							++numRowsRead;
					}
					else				// hit the end of the result set
					{
						_rowCount = _cachedRows.size();
						break;
					}
				}
				catch (Exception e)
				{
					fireExceptionEvent(e);

					// After a fetch error no more rows are read, so the rows cached so far become
					// the row count.
					_rowCount = _cachedRows.size();
					break;
				}
			}
		}
		finally {
			stopLoggingWarnings();
		}
   }

	boolean cacheCurrentRow()
		throws OutOfMemoryException
	{
		try
		{
			boolean rowAdded = false;
			try
			{
				ArrayList cachedRow = cacheOneRow();

				_cachedRows.add(cachedRow);
				rowAdded = true;
			}
			catch (CachingAbortedException e)
			{
				// The row was not cached, so the data is incomplete.
				_hasPartialData = true;
			}
			return rowAdded;
		}
		catch (Throwable t)
		{
			throw t;
		}
	}

	/**
	 * Determines if memory is low.
	 *
	 * @return True if it is likely that there is not enough
	 * memory to complete the current transaction.
	 */
	private boolean isLowOnMemory()
	{
		boolean probablyLowOnMemory = false;

		Runtime rt = Runtime.getRuntime();
		// The heuristic applies only once the heap has grown to its maximum. Before that the JVM
		// can still expand it.
		if (rt.totalMemory() == rt.maxMemory())
		{
			// Try to guess if a caching action is likely to cause
			// an OutOfMemory error.
			long avail = rt.freeMemory();
			// The threshold is 4 MiB, that is 4,194,304 bytes of free memory.
			if (avail < 1024L*1024L*4L) probablyLowOnMemory = true;
		}
		return probablyLowOnMemory;
	}

	/**
	 * Cache a single row from the current cursor location.
	 */
	private ArrayList cacheOneRow()
					throws CachingAbortedException, OutOfMemoryException
	{
		try
		{
			ArrayList cacheRow = null;
			boolean abortCaching = false;
			Object value = null;
	
			// The heap is checked once more after a collection. Only then is the row refused with
			// an OutOfMemoryException.
			if (isLowOnMemory()) {
				System.gc();
				if (isLowOnMemory()) {
					OutOfMemoryException e = new OutOfMemoryException();
					fireExceptionEvent(e);
					throw e;
				}
			} 
	
			try
			{
				cacheRow = new ArrayList(_columnCount);
	
				for (int i = 0; i < _columnCount; ++i)
				{
	
					// The interrupt is checked once per column, so an interrupt aborts the row
					// without reading its remaining columns.
					if (_interruptRequested)
					{
						abortCaching = true;
						break;
					}
	
					try
					{
						value = getResultSetValue(_resultSet, i, _sqlType[i]);

						// Do special handling for binary and character stream columns.
						if (value instanceof InputStream)
						{
							value = blobToArray((InputStream) value,
												_maxBlobReadBytes);
							// Every binary value marks the data as truncated, even a value shorter
							// than _maxBlobReadBytes.
							_hasTruncatedDataValues = true;
						}
						else
							if (value instanceof Reader)
								value = readerToString( (Reader)value);
							else
								if (value instanceof Clob)
									// CLOB positions start at 1.
									value = ((Clob) value).getSubString(1, _maxClobReadChars);

						// Values are appended in column order, so the position in the list is the
						// 0-based column index.
						cacheRow.add(value);
					}
					catch (Exception e)
					{
						fireExceptionEvent(e);
						// One failed column abandons the whole row, because a row with missing
						// cells would shift the column indexes of the later cells.
						abortCaching = true;
						break;
					}
				}
			}
			catch (OutOfMemoryError e)
			{
				System.gc();
	
				// Clear out the elements of the partially read row.
				if (cacheRow != null)
				{
					// The partial row is dropped before the event fires so its memory can be
					// reclaimed.
					cacheRow.clear();
					cacheRow = null;
				}
	
				OutOfMemoryException ex = new  OutOfMemoryException();
				fireExceptionEvent(ex);
				throw ex;
			}
	
			// An aborted row is signalled separately from memory failure. cacheCurrentRow turns it
			// into partial data instead of an error.
			if (abortCaching)
				throw new CachingAbortedException();
	
			return cacheRow;
		}
		catch (Throwable t)
		{
			throw t;
		}
	}

	/**
    * Reads characters from a Reader, stopping
    * when the maximum number of characters is reached.
    */
	private String readerToString(Reader in)
		 throws IOException
	{
		 char buf[] = new char[8192];
		 StringBuffer msg = new StringBuffer();
	
		 int numToRead = 8192;
		 int numRead;
	
		 while (true)
		 {
			  // Adjust the number to read down to the number requested.
			  if (numToRead + msg.length() > _maxClobReadChars)
				   numToRead = _maxClobReadChars - msg.length();
	
			  if ( (numRead = in.read(buf, 0, numToRead)) == -1)
				   break;
	
			  msg.append(buf, 0, numRead);
	
			  // Stop reading when the limit has been reached.
			  if (msg.length() == _maxClobReadChars)
			  {
					if (in.ready())
						 _hasTruncatedDataValues = true;
					break;
			  }
		 }
		 return msg.toString();
	}

	/**
    * Tells you whether a particular row exists in the result set, and if necessary brings rows
    * into the cache.
    *
    * @param index The row which you are checking.
    *
    * @return boolean TRUE if the row exists.
    */
	public synchronized boolean rowExists(int index)
	{
		boolean rowExists = false;

		try
		{
			startLoggingWarnings();
			if (_cachedRows != null)
			{
				if (index >= _cachedRows.size())
					cacheRows(index + 1);
				rowExists = index < _cachedRows.size();
			}
		}
		finally {
			stopLoggingWarnings();
		}
		return rowExists;
	}

	/**
    * Reads a binary stream into an array of bytes and closes the stream.
    *
    * @param o The stream being read.
    * @param maxNum The largest length array to return. Set to 0 to return a byte array regardless of the size.
    *
    * @return array of bytes read from the stream.
    */
	static byte[] blobToArray(InputStream o, int maxNum)
	{

		ByteArrayOutputStream arrayOut = new ByteArrayOutputStream();

		try
		{
			while (true)
			{
				int c = o.read();

				if (c == -1)
				{
					o.close();
					break;
				}
				else
				{
					arrayOut.write(c);
					// The size is checked only after a write, so it is at least 1 here. A maxNum
					// of 0 or less never matches, and the whole stream is read.
					if (arrayOut.size() == maxNum)
					{
						o.close();
						break;
					}
				}
			}
		}
		catch (IOException ioe) {}

		// On an IOException the bytes read so far are returned.
		return arrayOut.toByteArray();
	}

	/**
    * Retrieves the value of a column of the current row of a ResultSet.
    *
    * @param result The result set to read from.
    * @param columnIndex The column number (the first column is 0).
    * @param dataType The SQL type of the data value.
    *
    * @return Object holding the value. Negative TINYINT values are
    * adjusted into the range 0-255.
    */
	private Object getResultSetValue(ResultSet result, int columnIndex, int dataType)
		 throws Exception
	{
		// columnIndex counts from 0 while every JDBC getter counts from 1, hence the + 1 on each
		// call.
		Object resultData = null;
	
		try
		{
			// Cleared first so that the warning picked up in the finally block belongs to this
			// read only.
			result.clearWarnings();
			switch(dataType)
			{
				case Types.BIT:
					resultData = new Boolean(result.getBoolean(columnIndex + 1));
					break;
	
				case Types.DATE:
					resultData = result.getDate(columnIndex + 1);
					break;
	
				case Types.TIME:
					resultData = result.getTime(columnIndex + 1);
					break;
	
				case Types.TIMESTAMP:
					resultData = result.getTimestamp(columnIndex + 1);
					break;
	
				case Types.TINYINT:
					int tmp = result.getInt(columnIndex + 1);
					// A negative value is treated as the unsigned byte it came from. For example,
					// -1 becomes 255 and -128 becomes 128.
					if (tmp < 0)
						tmp += 256;
					resultData = new Integer(tmp);
					break;
	
				case Types.BINARY:
				case Types.VARBINARY:
				case Types.LONGVARBINARY:
					// The stream is returned raw. Callers turn it into a byte array with
					// blobToArray before caching it.
					resultData = result.getBinaryStream(columnIndex + 1);
					break;
	
				case Types.BIGINT:
					// Unsigned columns are widened to the next larger type. An unsigned BIGINT can
					// exceed Long.MAX_VALUE, so it is read as a BigDecimal.
					if (_isSigned[columnIndex])
						resultData = new Long(result.getLong(columnIndex + 1));
					else
						resultData = result.getBigDecimal(columnIndex + 1);
					break;
	
				case Types.DECIMAL:
				case Types.NUMERIC:
					try
					{
						resultData = result.getBigDecimal(columnIndex + 1);
					}
					catch (Exception ex)
					{
					// Fall back to getObject() if the driver cannot
					// turn the value into a BigDecimal.
					resultData = result.getObject(columnIndex + 1);
					}
					break;

				case Types.INTEGER:
					if (_isSigned[columnIndex])
						resultData = new Integer(result.getInt(columnIndex + 1));
					else
						resultData = new Long(result.getLong(columnIndex + 1));
					break;

				case Types.SMALLINT:
					if (_isSigned[columnIndex])
						resultData = new Short(result.getShort(columnIndex + 1));
					else
						resultData = new Integer(result.getInt(columnIndex + 1));
					break;

				case Types.FLOAT:
					resultData = new Double(result.getDouble(columnIndex + 1));
					break;
				case Types.DOUBLE:
					resultData = new Double(result.getDouble(columnIndex + 1));
					break;
				case Types.REAL:
					resultData = new Float(result.getFloat(columnIndex + 1));
					break;

				case Types.LONGVARCHAR:
					// The reader is returned raw. Callers copy at most _maxClobReadChars
					// characters of it with readerToString.
					resultData = result.getCharacterStream(columnIndex + 1);
					break;

				case Types.CHAR:
				case Types.VARCHAR:
					resultData = result.getString(columnIndex + 1);
					break;
	
				case Types.JAVA_OBJECT:
					// No column is read here. The cell holds a text from the resource bundle.
					resultData = ResultSetTableResourcesBase.getBundle().get("JavaObject"); //$NON-NLS-1$
					break;
	
				default:
					resultData = result.getObject(columnIndex + 1);
					break;
			}

			// JAVA_OBJECT columns hold a placeholder text rather than the value.
			if (dataType != Types.JAVA_OBJECT && result.wasNull())
				resultData = null;
		}
		finally
		{
			SQLWarning warning = result.getWarnings();
			if (warning != null)
				setWarning(warning);
		}
		return resultData;
	}

	/**
    * Does an initial cache of the metadata.
    */
	private void cacheMetaData()
	{
		 _rowCount = UNKNOWN;
		 java.sql.ResultSetMetaData meta;

		 try
		 {
			  meta = _resultSet.getMetaData();
			  _columnCount = meta.getColumnCount();

			cacheColumnClasses(meta);
			cacheColumnNames(meta);

			// Fetch the JDBC identifer quote string if possible,
			// so that identifiers are quoted correctly.

			try
			{
				Statement stmt = _resultSet.getStatement();
				if (stmt != null)
					_identifierQuoteString = stmt.getConnection().getMetaData().getIdentifierQuoteString();

				// JDBC spec says that a space identifies a driver which doesn't support
				// quoted identifiers.
				if (_identifierQuoteString == null ||
					_identifierQuoteString.length() == 0 ||
					_identifierQuoteString.equals(" ") )	//$NON-NLS-1$
					_identifierQuoteString = ""; 			//$NON-NLS-1$
			}
			catch (Exception e) {
				_identifierQuoteString = ""; 				//$NON-NLS-1$
			}
		 }
		 catch(SQLException e)
		 {
			 // With _columnCount reset to 0, every later column lookup fails the index check.
			 clearMetaDataCache();
			 fireExceptionEvent(e);
		 }
	}

	private void cacheMetaDataForEditing()
	{
		try
		{
			java.sql.ResultSetMetaData meta;
			meta = _resultSet.getMetaData();
			cacheReadOnly(meta);
			cacheDefaultValues();
		}
		catch (SQLException e)
		{
			// Problem encountered getting metadata. Assume all columns are read only.
			_readOnly = new boolean[_columnCount];
			Arrays.fill(_readOnly, true);

			_defaultValue = new String[_columnCount];
	 		Arrays.fill(_defaultValue, "NULL"); //$NON-NLS-1$
		}
	}

	private void cacheColumnClasses(java.sql.ResultSetMetaData meta)
	{
		// Classes of values in each column (see JDBC documentation for meanings)
		int dataType;

		_width  = new int[_columnCount];
		_scale = new int[_columnCount];
		_precision = new int[_columnCount];
		_class  = new Class[_columnCount];
		_sqlType = new int[_columnCount];

		_isSigned = new boolean[_columnCount];
		_sqlTypeName = new String[_columnCount];
		_nullability = new int[_columnCount];
		_autoIncrement = new boolean[_columnCount];

		for (int j = 0; j < _columnCount; ++j)						// for each column
		{
			try
			{
				dataType = meta.getColumnType(j + 1);
				_isSigned[j] = meta.isSigned(j + 1);
			}
			catch (SQLException sqle)
			{
				// Assume unspecified type is a string.
				dataType = Types.CHAR;
				_isSigned[j] = true;		// No idea about what's signed or not
			}

			_sqlType[j] = dataType;			// get the column data type

			try
			{
				_sqlTypeName[j] = meta.getColumnTypeName(j + 1);
			}
			catch (SQLException sqle)
			{
				_sqlTypeName[j] = null;
			}

			_class[j] = convertSQLTypeToJavaType(dataType);
			// The class array never holds null, since ARRAY, DISTINCT, REF and unlisted types fall
			// back to Object.
			if (_class[j] == null)
			{
				_class[j] = Object.class;
			}

			try
			{
				_width[j] = meta.getColumnDisplaySize(j + 1);	// get the column width
			}
			catch (SQLException sqle)
			{
				// A width of 32 is used when the driver gives none.
				_width[j] = 32;
			}

			try
			{
				/*
             * The following are meaningless if the column data type
             * is not a numeric type
             */
				_scale[j] = meta.getScale(j + 1);
				_precision[j] = meta.getPrecision(j + 1);
			}
			catch (SQLException sqle)
			{
				_scale[j] = 0;
				_precision[j] = 0;
			}

			try
			{
				_nullability[j] = meta.isNullable(j + 1);	// can the column contain nulls?
			}
			catch (SQLException sqle)
			{
				_nullability[j] = ResultSetMetaData.columnNullableUnknown;
			}

			try
			{
				_autoIncrement[j] = meta.isAutoIncrement(j + 1);	// is the column an auto-increment column?
			}
			catch (SQLException sqle)
			{
				_autoIncrement[j] = false;
			}
		}
	}

	private void cacheReadOnly(java.sql.ResultSetMetaData meta)
	{
		int concurrency;
		Statement stmt = null;
		ResultSet result = null;
		
		/*
		 * If the underlying result is not updatable, the metadata of an
		 * updatable query on the same table is used instead. Its WHERE
		 * clause is always false, so that no data is ever returned.
		 */

		_readOnly = new boolean[_columnCount];

		try
		{
			concurrency = _resultSet.getConcurrency();
		}
		catch (SQLException e)
		{
			concurrency = ResultSet.CONCUR_READ_ONLY;
		}

		// A result that is not updatable reports every column as read-only. The metadata of an
		// updatable probe query on the same table is used instead.
		if (concurrency != ResultSet.CONCUR_UPDATABLE)
		{
			String table = null;

			// If any column has an empty table name, don't
			// look for the table's updatability.

			for (int j = 0; j < _columnCount; j++)
			{
				if ((table = _columnTableName[j]) != null &&
					 table.length() == 0)
				{
					table = null;
					break;
				}
			}

			// After the loop, table holds the last column's table name, or null if some column's
			// table name was empty.
			if (table != null && table.length() != 0)
			{
				StringBuffer queryBuf = new StringBuffer(256);
				// This query selects all columns from the table
				// although no rows will qualify.

				queryBuf.append("SELECT "); //$NON-NLS-1$
				boolean needComma = false;
				// Select all columns.
				for (int i = 0; i < _columnCount; i++)
				{
					if (needComma)
						queryBuf.append(","); //$NON-NLS-1$
					queryBuf.append(quoteIdentifier(_columnName[i]));
					needComma = true;
				}

				// Append FROM clause.
				queryBuf.append(" FROM "); //$NON-NLS-1$
				// The probe selects the same columns in the same order, so its column positions
				// line up with this result set's.
				if (_columnSchemaName[0] != null && _columnSchemaName[0].length() != 0)
				{
					queryBuf.append(quoteIdentifier(_columnSchemaName[0]));
					queryBuf.append("."); //$NON-NLS-1$
				}
				queryBuf.append(quoteIdentifier(_columnTableName[0]));

				// Never selects any rows.
				queryBuf.append(" WHERE 1=2"); //$NON-NLS-1$

				// Try to create a statement from this SQL text.
				try
				{
					stmt = _resultSet.getStatement().getConnection().createStatement(
      										ResultSet.TYPE_FORWARD_ONLY,
      										ResultSet.CONCUR_UPDATABLE);

					result = stmt.executeQuery(queryBuf.toString());
			
					// From here on meta describes the probe query. If the probe fails, the
					// original metadata is used.
					meta = result.getMetaData();
				}
				catch (UnsupportedOperationException e)
				{}
				catch (SQLException e)
				{}
			}
		}

		// If there is no associated table, or if the query failed,
		// the metadata already acquired is used.

		for (int i = 0; i < _columnCount; ++i)
		{
			try
			{
				_readOnly[i] = meta.isReadOnly(i + 1);
			}
			catch (SQLException sqle)
			{
				// Assume column is read only
				_readOnly[i] = true;	// can the column be updated
			}
		}
			
		// The probe is closed only after the loop, since meta may belong to result.
		if (result != null)
		{
			try
			{
				result.close();
				result = null;
			}
			catch (SQLException e)
			{}
		}

		if (stmt != null)
		{
			try
			{
				stmt.close();
				stmt = null;
			}
			catch (SQLException e)
			{}
		}
	}

	private void cacheColumnNames(java.sql.ResultSetMetaData meta)
	{
		String colName;

		_columnName = new String[_columnCount];
		for (int column = 0; column < _columnCount; ++column) // for each column
		{
			try
			{
				colName = meta.getColumnName(column + 1);  		// Get the column name
			}
			catch (Exception e)
			{
				// An unreadable name becomes an empty string. Schema and table names become null
				// instead.
				colName = ""; //$NON-NLS-1$
			}
			_columnName[column] = colName;
		}

		_columnLabel = new String[_columnCount];
		for (int column = 0; column < _columnCount; ++column)
		{
			try
			{
				colName = meta.getColumnLabel(column + 1);	// get the column label
			}
			catch (Exception e)
			{
				colName = ""; //$NON-NLS-1$
			}
			_columnLabel[column] = colName;
		}

		_columnSchemaName = new String[_columnCount];
		for (int column = 0; column < _columnCount; ++column) // for each column
		{
			String schemaName;

			try
			{
				// Get the schema for the table which this column came from.
				schemaName = meta.getSchemaName(column + 1);
			}
			catch (Exception e)
			{
				schemaName = null;
			}
			_columnSchemaName[column] = schemaName;
		}

		_columnTableName = new String[_columnCount];
		for (int column = 0; column < _columnCount; ++column) // for each column
		{
			String tabName;

			try
			{
				// Get the full table name
				tabName = meta.getTableName(column + 1);

				// Look for a period. The substring after the period is the table name.
				int periPos = tabName.lastIndexOf(".");

				if (periPos != -1)
					tabName = tabName.substring(periPos + 1);
			}
			catch (Exception e)
			{
				// A null table name, or any failure, leaves the table unknown.
				tabName = null;
			}
			_columnTableName[column] = tabName;
		}
	}

	/**
    * Clears the table metadata associated with this object.
    */
	private void clearMetaDataCache()
	{
		_columnCount = 0;
		_class = null;
		_sqlType = null;
		_isSigned = null;
		_columnName = null;
		_columnSchemaName = null;
		_columnTableName = null;
		_columnLabel = null;
		 _width = null;
		_scale = null;
		_precision = null;
		_nullability = null;
		_readOnly = null;
		_autoIncrement = null;
		_defaultValue = null;
		_isPrimaryKey = null;
	}

   /**
    * Takes a SQL type and returns a <code>Class</code> corresponding to the Java data type
    * used to store the data value.
    *
    * @param columnType The SQL type
    *
    * @return Class Java data type for the SQL type or null is returned if no suitable match is found.
    */
	public static Class convertSQLTypeToJavaType(int columnType)
	{
		switch (columnType)
		{
		case Types.BIGINT:
			return(Long.class);

		case Types.BINARY:
		case Types.VARBINARY:
		case Types.LONGVARBINARY:
			return(byte[].class);

		case Types.BIT:
			return(Boolean.class);

		case Types.TINYINT:
			return(Byte.class);

		case Types.CHAR:
		case Types.VARCHAR:
		case Types.LONGVARCHAR:
			return(String.class);

		case Types.DATE:
			return(Date.class);

		case Types.DECIMAL:
		case Types.NUMERIC:
			return(BigDecimal.class);

		case Types.SMALLINT:
			return(Short.class);

		case Types.INTEGER:
			return(Integer.class);

		case Types.FLOAT:
		case Types.DOUBLE:
			return(Double.class);

		case Types.REAL:
			return(Float.class);

		case Types.TIME:
			return(Time.class);

		case Types.TIMESTAMP:
			return(Timestamp.class);

		case Types.OTHER:
			return(Object.class);

		case Types.ARRAY:
			// Returning null makes cacheColumnClasses use Object for these types.
			return null;

		case Types.DISTINCT:
			return null;

		case Types.REF:
			return null;

		case Types.JAVA_OBJECT:
			return(Object.class);

		default:
			return null;
		}
	}

   /**
	 * Frees the cached rows.
	 */
	protected void clearDataCache()
	{
		if (_cachedRows != null)
		{
			int rows = _cachedRows.size();
			for (int row = 0; row < rows; ++row)
			{
				((ArrayList)_cachedRows.get(row)).clear();
			}

			_cachedRows.clear();
			// With the cache gone, isCaching() returns false and the row count becomes unknown
			// again.
			_cachedRows = null;
			_rowCount = UNKNOWN;
		}
	}

	/**
	 * Returns true if the cell at rowIndex and
	 * columnIndex is editable.  Otherwise it returns false.
	 *
	 * If columnIndex is invalid, an
	 * IllegalArgumentException is thrown.
	 */
	boolean isCellEditable(int rowIndex, int columnIndex)
	{
		if (columnIndex >= _columnCount)
			throw new IllegalArgumentException("Invalid column index " + columnIndex); //$NON-NLS-1$

		if (_readOnly == null)
			cacheMetaDataForEditing();

		return !_readOnly[columnIndex];
	}

	/**
	 * Moves the cursor of the underlying result set to the given row.
	 * Only works for drivers supporting scrollable result sets.
	 *
	 * @param row Row number passed to ResultSet.absolute().
	 */
	void absolute(int row)
		throws SQLException
	{
		try
		{
			_resultSet.absolute(row);
		}
		catch(SQLException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			// Non-SQL failures, such as an unsupported operation, are rethrown as SQLException
			// with the same message.
			throw new SQLException(ex.getLocalizedMessage());
		}
	}

	/**
	 * Deletes the current row of the underlying result set.
	 * Only works for updatable result sets.
	 */
	void deleteRow()
		throws SQLException
	{
		try
		{
			_resultSet.deleteRow();
		}
		catch(SQLException ex)
		{
			throw ex;
		}
		catch(Exception ex)
		{
			// Non-SQL failures are rethrown as SQLException with the same message.
			throw new SQLException(ex.getLocalizedMessage());
		}
	}

	/**
	 * Updates a data value in the underlying result set if it is updatable.
	 * Errors are reported to the listeners.
	 *
	 * @param value The new value.
	 * @param rowIndex The row in which the new value will be placed.
	 * @param columnIndex The column at which the new value will be placed.
	 */
	public synchronized void setValueAt(Object value, int rowIndex, int columnIndex)
	{
		try
		{
			startLoggingWarnings();

			_resultSet.absolute(rowIndex);

			setResultSetValue(value, columnIndex);
		}
		catch(Exception ex)
		{
			// Without listeners, a failed update is dropped silently.
			if (_listeners != null)
			{
				fireExceptionEvent(ex);
			}
		}
		finally {
			stopLoggingWarnings();
		}
	}

	/**
	 * Stores a value into the underlying result set from which this object was created.
	 * This is to support updating the values in the
	 * cell of the table corresponding to the object created.
	 * Override this method to handle additional types.
	 *
	 * @param value The new value
	 * @param columnIndex Column to set
	 *
	 * @exception Exception Thrown if there is a problem updating the data
	 */
	protected void setResultSetValue(Object value, int columnIndex)
		throws Exception
	{
		// Only null values are handled here.
		if (value == null)
		{
		  _resultSet.updateNull(columnIndex);
		}
	}

	// Listener code
	/**
	 * Adds a listener to be notified of events from this
	 * ScrollableResultSet.
	 *
	 * @param l Listener of ScrollableResultSet events.
	 * @see com.sybase.resultSetTable.ScrollableResultSetListener
	 */
	public synchronized void addScrollableResultSetListener(ScrollableResultSetListener l)
	{
		if (l != null)
		{
			if (_listeners == null)
			{
				_listeners = new EventListenerList();
			}

			_listeners.add(ScrollableResultSetListener.class, l);
		}
	}

	/**
	 * Removes a ScrollableResultSetListener.
	 * If no such listener is being listened to for events, do nothing.
	 *
	 * @param l Listener of ScrollableResultSet events
	 */
	public synchronized void removeScrollableResultSetListener(ScrollableResultSetListener l)
	{
		try {
			startLoggingWarnings();

			if ( l != null )
			{
				if (_listeners != null)
					_listeners.remove(ScrollableResultSetListener.class, l);
			}
		}
		finally {
			stopLoggingWarnings();
		}
	}

	/**
	 * Internal method that removes all SSR listeners.
	 */
	protected void removeAllListeners()
	{
		if (_listeners != null)
		{
			int numListeners = _listeners.getListenerCount();
			ScrollableResultSetListener stl;
			Object[] listeners;

			for (int i=0; i<numListeners; ++i)
			{
				// listeners[0] is the class of the first remaining listener,
				// listeners[1] is the listener itself.
				listeners = _listeners.getListenerList();
				stl = (ScrollableResultSetListener) listeners[1];
				_listeners.remove(ScrollableResultSetListener.class, stl);
			}
			_listeners = null;
		}
	}

	/**
	 * Notify listeners of an exception.
	 *
	 * @param e The exception
	 * @see com.sybase.resultSetTable.ScrollableResultSetEvent
	 */
	protected void fireExceptionEvent(Exception e)
	{
		if ((_listeners != null) && (e != null))
		{
			// Guaranteed to return a non-null array
			Object[] listeners = _listeners.getListenerList();
			// Process the listeners last to first, notifying
			// those that are interested in this event
			for (int i = listeners.length-2; i>=0; i-=2)
			{
				if (listeners[i]==ScrollableResultSetListener.class)
				{
					// Each listener gets its own event object.
					ScrollableResultSetEvent evt = new ScrollableResultSetEvent(this, e);
					((ScrollableResultSetListener)listeners[i+1]).exception(evt);
				}
			}
		}
	}

	/**
	 * Whether this result set is caching.
	 *
	 * @return True if this SSR is caching
	 */
	boolean isCaching()
	{
		return _cachedRows != null;
	}

	// Access to internals which shouldn't be messed with
	/**
	 * Set the number of bytes to read from a BLOB field.
	 * @param bytes The maximum number of bytes to read.
	 */
	public synchronized void setMaxBlobBytes(int bytes)
	{
		try
		{
			startLoggingWarnings();
			_maxBlobReadBytes = bytes;
		}
		finally {
			stopLoggingWarnings();
		}
	}

	/**
	 * Get the maximum number of bytes to read from a BLOB field.
	 * @return Maximum number of bytes to read
	 */
	public synchronized int getMaxBlobBytes()
	{
		try
		{
			startLoggingWarnings();
			return _maxBlobReadBytes;
		}
		finally {
			stopLoggingWarnings();
		}
	}

	/**
	 * Set the number of characters to read from a CLOB field.
	 * @param chars Maximum number of characters to read
	 */
	public synchronized void setMaxClobCharacters(int chars)
	{
		try
		{
			startLoggingWarnings();
			_maxClobReadChars = chars;
		}
		finally {
			stopLoggingWarnings();
		}
	}

	/**
	 * Get the maximum number of characters to read from a CLOB field.
	 * @return Maximum number of characters to read from a CLOB value.
	 */
	public synchronized int getMaxClobCharacters()
	{
		try
		{
			startLoggingWarnings();
			return _maxClobReadChars;
		}
		finally {
			stopLoggingWarnings();
		}
	}

	/**
	 * <p>Stores debugging options in the system property
	 * com.sybase.resultSetTable.ScrollableResultSet.debug.
	 * The options are ScrollableResultSet.DBG_EXCEPTIONS,
	 * ScrollableResultSet.DBG_BOUNDARIES, ScrollableResultSet.DBG_FUNCTION_CALLS
	 * and ScrollableResultSet.DBG_INFO.</p>
	 *
	 * @param debugOptions A combination of the options listed above.
	 */
	public static void setDebuggingOptions(String debugOptions)
	{
		System.setProperty("com.sybase.resultSetTable.ScrollableResultSet.debug", debugOptions); //$NON-NLS-1$
	}

	/**
	 * Tells whether the given debugging option is enabled.
	 * Debugging output is disabled, so this always returns false.
	 *
	 * @param query Option to check.
	 */
	protected static boolean dbgEnabled(String query)
	{
		// Debug output is switched off, so the trace methods print nothing.
		boolean enabled = false;

		return enabled;
	}

	/**
	 * Wrapper around System.getProperty().
	 *
	 * @param prop Property to get.
	 */
	protected static String getSystemProperty(String prop)
	{
		// For example, "dontCache" reads com.sybase.resultSetTable.ScrollableResultSet.dontCache.
		return System.getProperty("com.sybase.resultSetTable.ScrollableResultSet." + prop); //$NON-NLS-1$
	}

	/**
	 * Trace function call entries.
	 *
	 * @param call Function that is being called.
	 */
	protected void trace_call(String call)
	{
		if (dbgEnabled(DBG_FUNCTION_CALLS))
		{
			StringBuffer str = new StringBuffer(64);
			for (int i=0; i<_traceIndent; ++i)
			{
				str.append(" "); //$NON-NLS-1$
			}
			str.append("Call: " + call); //$NON-NLS-1$
			Dbg.println(str.toString());

			// The indent grows by two per traced call and shrinks by two in trace_return, so calls
			// and returns must pair up.
			_traceIndent += 2;
		}
	}

	/**
	 * Trace function call returns.
	 *
	 * @param call Function that is being called.
	 */
	protected void trace_return(String call)
	{
		if (dbgEnabled(DBG_FUNCTION_CALLS))
		{
			_traceIndent -= 2;
			StringBuffer str = new StringBuffer(64);
			for (int i=0; i<_traceIndent; ++i)
			{
				str.append(" "); //$NON-NLS-1$
			}
			str.append("Return: " + call); //$NON-NLS-1$
			Dbg.println(str.toString());
		}
	}
}
