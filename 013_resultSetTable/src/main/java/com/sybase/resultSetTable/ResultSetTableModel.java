/*
 * Presents a JDBC result set as a Swing table model and writes the user's row edits, insertions
 * and deletions back to the single table the columns come from. A worker thread calls readRowData
 * once per fetched row; new rows are counted under this object's lock and reported to the table in
 * batches on the event dispatch thread. getValueAt asks the worker for more rows whenever a read
 * lands near the end of the rows known so far. setValueAt fills an edit buffer, and startInsert
 * fills an insertion buffer. updateRow, insert and deleteRows then build parameterised UPDATE,
 * INSERT and DELETE statements that identify the row by its primary key columns, or by every
 * column when none is a key. For DB_ASA connections the Blocking option is switched off around
 * each statement and restored afterwards.
 */
package com.sybase.resultSetTable;

import com.sybase.util.Dbg;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.NoSuchElementException;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
 * View row indices count the pending insertion row, if there is one; getValueAt shifts indices at
 * or below it back by one before reading the result set, so the cache never holds that row.
 */
class ResultSetTableModel extends AbstractTableModel
{
    /**
     * Smallest first request made by setWorkerThread, and the whole request when the viewport
     * height is zero.
     */
    protected static final int INITIAL_ROW_COUNT_ESTIMATE = 100;
    /**
     * getValueAt requests more rows when the row it reads lies within this percentage of the known
     * row count from the end.
     */
    protected static final int GUARD_RANGE_PERCENTAGE = 20;		// 20 percent
    /**
     * Size of each follow-up request, as a percentage of the rows known so far.
     */
    protected static final int ROW_COUNT_ESTIMATE_GROWTH_PERCENTAGE = 10;  // 10 percent
    /**
     * Marks _actualRowCount before the end of the result set has been reached.
     */
    protected static final int UNKNOWN = -1;

    //* Compile-time switch for the trace output below.
    private static final boolean TRACE = false;

    /**
     * Cached view of the JDBC result set; destroy sets it to null, after which the table model
     * accessors throw IllegalStateException.
     */
    protected ScrollableResultSet _resultSet;
    /**
     * Rows the table shows: rows read so far, less rows deleted, plus one while an insertion is
     * pending; getRowCount returns this value.
     */
    protected int _preliminaryRowCount;
    /**
     * Stays UNKNOWN while more rows may arrive; notifyEndOfResultSet fixes it, and so does
     * getValueAt when a read falls past the end.
     */
    protected int _actualRowCount = UNKNOWN;


 /** Connection to the database.  Used for updating, deleting, etc. */
    protected Connection _connection = null;

 /** The table which should be updated, inserted into, etc. */
    protected String _tableName = null;

 /** The owner of the table which should be updated, inserted into, etc. */
    protected String _ownerName = null;

    /**
     * Copy of one row's values, made by the first setValueAt on that row, so that getValueAt shows
     * uncommitted edits; updateRow and cancelUpdate clear it.
     */
    protected Object [] _editBuffer = null;
    /**
     * View row held in _editBuffer, or -1 when no edit is pending.
     */
    protected int _editBufferRow = -1;

    /**
     * View row where the new row appears, or -1 when no insertion is pending.
     */
    protected int _insertRow = -1;
    /**
     * Values typed into the insertion row; it is not part of the result set cache until insert
     * succeeds.
     */
    protected Object [] _insertBuffer = null;

    /**
     * When false, ensurePrimaryKeyIsIncluded skips its check.
     */
    protected boolean _checkForPrimaryKey = true;

    /**
     * Thread that fetches rows on request; setWorkerThread replaces it and destroy terminates it.
     */
    protected WorkerThread _workerThread = null;

    /**
     * Set once by getDatabaseType; it stays DB_UNKNOWN if the metadata lookup fails, so the next
     * call tries again.
     */
    private int _databaseType = -1;
    static final int DB_UNKNOWN = -1;
    static final int DB_ASA     = 1;
    static final int DB_ASE     = 2;
    static final int DB_GENERIC = 3;

    /**
     * Range of row counts read but not yet reported to the table, as values of
     * _preliminaryRowCount taken just after each row; -1 when no batch is pending; read and
     * written under synchronized(this).
     */
    protected int _firstAsyncRow = -1;
    protected int _lastAsyncRow = -1;
    /**
     * Time in milliseconds when the pending batch started, used for the 250 ms reporting timeout
     * in readRowData.
     */
    protected long _firstAsyncRowTime;


    /**
     * Wraps the given JDBC result set in a new cache that this model owns; the row counts start at
     * 0 and UNKNOWN until the worker thread reads rows.
     */
    ResultSetTableModel(NullAwareTable nullAwareTable,
    	Connection conn, ResultSet resultSet, int visibleRows)
    {
        _nullAwareTable = nullAwareTable;
        _connection = conn;

        _resultSet = new ScrollableResultSet(resultSet, visibleRows, 0);

        //* Set cache options based on the properties.

        int maxCacheAmount = nullAwareTable.getResultSetTable().
        	getTruncationLength();

        //* A truncation length of 0 is replaced by 32K, so that LOB
        //* values are never cached without a limit.

        if(maxCacheAmount == 0) maxCacheAmount = 32 * 1024;

        // The same limit applies to character and binary LOB values.
        _resultSet.setMaxClobCharacters(maxCacheAmount);
        _resultSet.setMaxBlobBytes(maxCacheAmount);
        // Marks the cache as owned, so destroy releases it.
        _createdScrollableResultSet = true;
    } //* ResultSetTableModel()


 /** Creates another view over an existing scrollable result set.
  */

    ResultSetTableModel(NullAwareTable nullAwareTable,
    	Connection conn, ScrollableResultSet resultSet)
    {
        // The cache is shared with another model and is not owned here, so destroy drops the
        // reference without destroying it.
        _nullAwareTable = nullAwareTable;
        _connection = conn;
        _resultSet = resultSet;
        _createdScrollableResultSet = false;

        //* If the original result set is still being filled, the row
        //* count is not known yet.

        int actualRowCount = resultSet.getRowCount();
        // While the other view is still fetching, _preliminaryRowCount stays 0 here.
        if(actualRowCount == UNKNOWN) {
            _actualRowCount = UNKNOWN;
        } else {
            _actualRowCount = actualRowCount;
            _preliminaryRowCount = actualRowCount;     	//* <--- From other view
        }

    } 	//* ResultSetTableModel()


    /**
     * Classifies the database product name from the connection metadata and stores the result. The
     * first name is matched as a substring and the others exactly; any other name gives
     * DB_GENERIC. With no connection, it returns DB_UNKNOWN.
     */
    int getDatabaseType()
    {
        if(_databaseType == DB_UNKNOWN && _connection != null) {
            try {
                DatabaseMetaData dmd = _connection.getMetaData();
                String product = dmd.getDatabaseProductName();

                if(product.indexOf("Adaptive Server Anywhere") != -1 ||
                	product.equals("Sybase SQL Anywhere")) {
                    _databaseType = DB_ASA;
                } else if(product.equals("Sybase SQL Server") ||
                	product.equals("Adaptive Server Enterprise")) {
                    _databaseType = DB_ASE;
                } else {
                    _databaseType = DB_GENERIC;
                }
            } catch(SQLException e) {
                //* Intentionally ignored.
            }
        }
        // On SQLException the value stays DB_UNKNOWN, so turnOffBlocking and restoreBlocking act
        // as for a non-DB_ASA database.
        return _databaseType;

    } 	//* getDatabaseType()

    /**
     * Sets the target of the generated SQL; when the table name is left null or empty,
     * ensureTableNameIsKnown derives both names from column metadata.
     */
    void setOwnerAndTableNames(String ownerName, String tableName)
    {
        _ownerName = ownerName;
        _tableName = tableName;
    } 	//* setOwnerAndTableNames()

    public ResultSet getResultSet()
    {
        return _resultSet. getJDBCResultSet();
    } 	//* getResultSet()

    ScrollableResultSet getScrollableResultSet()
    {
        return _resultSet;
    } 	//* getScrollableResultSet()


    /**
     * Terminates the worker before releasing the result set it reads from. Callbacks already
     * posted to the event thread return early once _resultSet is null.
     */
    void destroy()
    {
        if(_workerThread != null)
        {
            _workerThread.terminate();
            _workerThread = null;
        }

        // A cache shared through the second constructor is left to the model that created it.
        if(_createdScrollableResultSet) _resultSet.destroy();
        _resultSet = null;

        if(_editBuffer != null) {
            _editBuffer = null;
        }

        _connection = null;
        _nullAwareTable = null;

    } 	//* destroy()

    /**
     * The count grows while rows are being fetched and includes a pending insertion row.
     */
    public int getRowCount()
    {
        if(_resultSet == null) throw new IllegalStateException();
        return _preliminaryRowCount;

    } 	//* getRowCount()

    boolean isRowCountAnEstimate()
    {
        return _actualRowCount == UNKNOWN;

    } 	//* isRowCountAnEstimate()


    /**
     * Stops at the first column that is not read-only; returns false when there are no columns.
     */
    boolean areAnyColumnsWritable()
    {
        boolean writable = false;
        int nColumns = _resultSet.getColumnCount();
        for(int col = 0; col < nColumns; col++) {
            if(!_resultSet.isColumnReadOnly(col)) {
                writable = true;
                break;
            }
        }
        return writable;

    } 	//* areAnyColumnsWritable()

    public int getColumnCount()
    {
        if(_resultSet == null) throw new IllegalStateException();
        return _resultSet.getColumnCount();

    } 	//* getColumnCount()

    /**
     * Only a null label falls back to the column name, so an empty label becomes a single space
     * rather than the name.
     */
    public String getColumnName(int column)
    {
        if(_resultSet == null) throw new IllegalStateException();

        //* Prefer the column label to the column name.

        String str = _resultSet.getColumnLabel(column);
        if(str == null) str = _resultSet.getColumnName(column);

        //* An empty title is returned as a single space.

        if(str != null && str.length() == 0) str = " ";
        return str;

    } 	//* getColumnName()

    /**
     * Buffered values come first: the edit row, then the insertion row; any other view row is
     * mapped to a result set row and read from the cache, which may trigger a request for more
     * rows.
     */
    public Object getValueAt(int row, int col)
    {
        if(_resultSet == null) throw new IllegalStateException();
        if(row == _editBufferRow) return _editBuffer[col];

        //* Check whether the row is past the row currently being inserted.

        if(_insertRow != -1) {
            // Example: with _insertRow 3, view row 5 reads result set row 4, and view rows 0 to 2
            // are unchanged.
            if(row == _insertRow) {
                return _insertBuffer[col];
            }

            //* The insert buffer is not in the result set, so we have
            //* to pretend it is not there.

            if(row > _insertRow) row--;
        }

        Object result;

        try {

            //* getValueAt() throws a NoSuchElementException
            //* if the row requested is past the end of the result set.

            result = _resultSet. getValueAt(row, col);

            //* While the row count is still unknown, ask the worker
            //* thread for more rows once a row near the end is read.

            if(_actualRowCount == UNKNOWN){
                //* Within *n* percent of the end?

                if((_preliminaryRowCount - row) * 100 / _preliminaryRowCount <
                    GUARD_RANGE_PERCENTAGE) {
                    // Example: with 100 rows known, reading row 85 gives (100-85)*100/100 = 15,
                    // which is under 20, so a request of 100*10/100 = 10 rows follows.
                    int maxRowsAtATime = (_preliminaryRowCount *
                        ROW_COUNT_ESTIMATE_GROWTH_PERCENTAGE) / 100;

                    int maximumRows = _nullAwareTable.getResultSetTable().
                    	getMaximumRows();
                    //* Never fetch past the maximum row count.

                    if(_preliminaryRowCount + maxRowsAtATime > maximumRows) {
                        // Example: with maximumRows 105 and 100 rows known, the 10 rows become
                        // 105-100 = 5.
                        maxRowsAtATime = maximumRows - _preliminaryRowCount;
                    }
                    // At or past the limit the result is 0 or negative and no request is made.
                    if(maxRowsAtATime > 0){
                        if(TRACE && dbgEnabled())
                            Dbg.printlnEx("Requests " + maxRowsAtATime + " rows");
                        // Notification event 8 is fired before each fetch request; setWorkerThread
                        // does the same.
                        _nullAwareTable.
                        	fireNotificationEvent(8);
                        _workerThread.fetchRows(maxRowsAtATime);
                    }
                }

            } 	//* if(_actualRowCount == UNKNOWN)

        } catch(NoSuchElementException e) {
            // A read past the end proves every row is loaded, so the estimate becomes the final
            // count and the cell reads as null.
            if(_actualRowCount == UNKNOWN){
                _actualRowCount = _preliminaryRowCount;
            }
            result = null;
        }
        return result;

    } 	//* getValueAt()


    /**
     * Delegates to the cache's column class.
     */
    public Class getColumnClass(int column)
    {
        if(_resultSet == null) throw new IllegalStateException();
        Class result;
        result = _resultSet.getColumnClass(column);

        return result;

    } 	//* getColumnClass()

    /**
     * Only the cache decides editability; the buffers do not affect it.
     */
    public boolean isCellEditable(int row, int col)
    {
        if(_resultSet == null) throw new IllegalStateException();
        return _resultSet.isCellEditable(row, col);

    } 	//* isCellEditable()


    /**
     * Deletes each listed view row with its own DELETE statement and returns the sum of update
     * counts. The indices are expected in ascending order, as a table selection gives them.
     * Example: for rows 1, 3 and 5, row 5 goes first, then 3, then 1, so no deletion shifts a row
     * still to be deleted.
     */
    int deleteRows(int[] rowsToDelete) throws SQLException
    {
        if(_resultSet == null) throw new IllegalStateException();

        int totalRowsRemoved = 0;

        //* NOTE:
        //*
        //* Start at the END so that the absolute row numbers are still valid.
        //*
        //* In short, if the user selects rows 1, 3, and 5 by holding down the
        //* control key, then we'll delete 5, then 3, then 1. Since we always
        //* delete rows in descending order, the following deletions will still
        //* get the row they expect.

        for(int row = rowsToDelete.length - 1; row >= 0; row--) {
            int rowsRemoved = deleteRow(rowsToDelete[row]);
            // A row whose statement matched nothing stays in the cache and in the view.
            if(rowsRemoved != 0){

                //* Keep the row counts in step with the deletion.

                _preliminaryRowCount -= rowsRemoved;
                // rowsRemoved is the statement's update count, so the counts fall by that amount,
                // while one cached row is removed.
                if(_actualRowCount != UNKNOWN) _actualRowCount -= rowsRemoved;

                totalRowsRemoved += rowsRemoved;
                _resultSet.removeRowFromCache(rowsToDelete[row]);
                fireTableRowsDeleted(rowsToDelete[row], rowsToDelete[row]);
            }
        }
        return totalRowsRemoved;

    } 	//* deleteRows()

    /**
     * Builds a DELETE that identifies the row by its primary key columns, or by every column,
     * using values taken from the cache. It runs the statement with blocking turned off and
     * returns its update count. It throws SQLException when the table or owner is unknown, or when
     * the primary key check fails.
     */
    protected int deleteRow(int row) throws SQLException
    {
        PreparedStatement stmt = null;
        int updateCount = 0;

        _resultSet. getJDBCResultSet();

        StringBuffer buf = new StringBuffer(256);
        List params = new ArrayList();

        int nColumns = _resultSet. getColumnCount();

        //* HELP ANY SQL GENERATION CODE:
        //*
        //* 1) Use only the columns listed as part of the primary key, if
        //*    there is a primary key, else,
        //*
        //* 2) Since there is no primary key, use all columns which are
        //*    in a WHERE clause.
        //*
        //*

        if(!ensureTableNameIsKnown()) {
            // Resource key for the localised error message.
            String resString = "CantDeleteRowUnknownTable";

            String msg = ResultSetTableResourcesBase.getBundle().get(resString);
            throw new SQLException(msg);
        }

        // Throws before any SQL is built if a key column is missing from the result set.
        ensurePrimaryKeyIsIncluded();

        // Key membership is read from the cache's column metadata for the target table.
        boolean foundAPrimaryKeyColumn = false;
        boolean[] colIsInKey = new boolean[nColumns];

        for(int col = 0; col < nColumns; col++) {
            colIsInKey[col] = _resultSet.isPrimaryKey(col);
            if(colIsInKey[col]){
                foundAPrimaryKeyColumn = true;
            }
        }

        //* Without a primary key column, match the row on every column.

        if(!foundAPrimaryKeyColumn){
            Arrays.fill(colIsInKey, true);
        }

        // Owner, table and column names are wrapped in double quotes, so they are sent exactly as
        // they are spelled.
        buf.append("DELETE FROM ");
        if(_ownerName != null){
            buf.append("\"");
            buf.append(_ownerName);
            buf.append("\".");
        }
        buf.append("\"");
        buf.append(_tableName);
        buf.append("\"");
        buf.append(" WHERE ");

        boolean first = true;
        for(int col = 0; col < nColumns; col++) {
            if(colIsInKey[col]){
                if(!first){
                    buf.append(" AND ");
                }
                buf.append("\"");
                buf.append(_resultSet.getColumnName(col));
                buf.append("\"");

                // The value comes from the cache, not from any buffer, so the WHERE clause matches
                // the row as stored.
                Object val = _resultSet.getValueAt(row, col);

                // SQL never matches "= NULL", so null values are tested with IS NULL, and no
                // parameter is added for them.
                if(val == null) {
                    buf.append(" IS NULL");
                } else {
                    buf.append("=");
                    appendParameter(buf, params, val, _resultSet.getColumnType(col));
                }
                first = false;
            }
        }

        // The option is restored in the finally block, so it is put back even when the statement
        // fails.
        Object blockingMode = turnOffBlocking();

        try {
            // Display text with the values written as literals, used for tracing and for the
            // notification; the statement itself keeps its ? placeholders.
            String sqlText = toDisplayText(buf, params);
            if(TRACE && dbgEnabled())
                Dbg.printlnEx(sqlText);
            stmt = _connection.prepareStatement(buf.toString());
            bindParameters(stmt, params);
            updateCount = stmt.executeUpdate();

            //* Tell listeners about every statement that changed a row.

            if(updateCount > 0) {
                _nullAwareTable.fireSQLExecutedNotificationEvent(sqlText);
            }

        } catch(SQLException e){
            throw e;
        } finally {
            restoreBlocking(blockingMode);
        }

        // Warnings are read before the statement is closed below.
        if(TRACE && dbgEnabled()) {
            StringBuffer msgBuf = new StringBuffer(160);
            SQLWarning warning = stmt.getWarnings();

            msgBuf.append("Deleting row " + row + " returned " +
                updateCount + "\n");
            if(warning != null){
                msgBuf.append("Warning! " + warning.getLocalizedMessage());
            }
            Dbg.printlnEx(msgBuf.toString());
        }

        try {
            stmt.close();
            stmt = null;
        } catch(SQLException e){
            throw e;
        }

        // 0 means no row matched; deleteRows then leaves the row in place.
        return updateCount;

    } 	//* deleteRow()


    /**
     * Writes a value as an SQL literal for display text only; toDisplayText calls it in place of
     * each ? placeholder. Example: for a BIT column, Boolean.TRUE and the strings "1" and "true"
     * give 1, while "yes" gives 0.
     */
    private void appendDelimitedValue(StringBuffer buf, Object val, int dataType)
    {
        switch(dataType) {
        case java.sql.Types.TINYINT:
        case Types.SMALLINT:
        case Types.INTEGER:
        case Types.BIGINT:
        case Types.REAL:
        case Types.FLOAT:
        case Types.DECIMAL:
        case Types.NUMERIC:
            //* Numbers are written as they are, without delimiters.

            buf.append(val.toString());
            break;

        case Types.BIT:
            //* Bit values are written as 1 or 0.

            if(val instanceof String) {
                if(((String)val).equals("1") || ((String)val).equals("true")) {
                    buf.append("1");
                } else {
                    buf.append("0");
                }
            } else if(val instanceof Boolean) {
                boolean flag = ((Boolean)val).booleanValue();
                if(flag) {
                    buf.append("1");       //* Bit value of true is 1
                } else {
                    buf.append("0");       //* Bit value of false is 0
                }
            } else {
                buf.append(val.toString());
            }
            break;

        case Types.CHAR:
        case Types.VARCHAR:
        case Types.LONGVARCHAR:
            appendDelimitedString(buf, val.toString());
            break;

        case Types.BINARY:
        case Types.VARBINARY:
        case Types.LONGVARBINARY:
            //* Byte arrays are written as hex literals by BinaryCellEditor.

            if(val instanceof String) {
                appendDelimitedString(buf, val.toString());
            } else if(val instanceof byte[]) {
                // The byte array is turned into text by BinaryCellEditor.blobToString over its
                // full length.
                String blobString = BinaryCellEditor.
                	blobToString((byte[])val, ((byte[])val).length);
                buf.append(blobString);
            } else
                buf.append(val.toString());
            break;

        default:
            buf.append(val.toString());
            break;
        } 	//* switch

    } 	//* appendDelimitedValue()


    /**
     * Wraps the text in single quotes and doubles every quote and backslash. Example: O'Brien
     * becomes 'O''Brien', and a\b becomes 'a\\b'.
     */
    private void appendDelimitedString(StringBuffer buf, String val)
    {
        buf.append("'");

        for(int i = 0, nChars = val.length(); i < nChars; i++) {
            char ch = val.charAt(i);
            if(ch == '\''){
                buf.append("''");
            //* Backslashes are doubled as well.

            } else if (ch == '\\'){
                buf.append("\\\\");
            } else {
                buf.append(ch);
            }
        } 	//* for
        buf.append("'");

    } 	//* appendDelimitedString()


    /**
     * Records the offset of the placeholder in buf together with the value and its SQL type, then
     * appends the placeholder. The offsets stay valid because buf is only appended to afterwards.
     * Example: if buf holds 30 characters, the entry stores 30 and the ? lands at index 30.
     */
    private void appendParameter(StringBuffer buf, List params, Object val, int dataType)
    {
        params.add(new Object[] { new Integer(buf.length()), val, new Integer(dataType) });
        buf.append('?');

    } 	//* appendParameter()


    /**
     * Copies buf up to each recorded offset, writes the literal for that value, and resumes one
     * character after the ?. Example: "\"a\"=? AND \"b\"=?" with 'x' (VARCHAR) and 5 (INTEGER)
     * gives "\"a\"='x' AND \"b\"=5".
     */
    private String toDisplayText(StringBuffer buf, List params)
    {
        StringBuffer text = new StringBuffer(buf.length() + 64);
        int start = 0;
        for(int i = 0, nParams = params.size(); i < nParams; i++) {
            Object[] param = (Object[])params.get(i);
            int pos = ((Integer)param[0]).intValue();
            text.append(buf.substring(start, pos));
            appendDelimitedValue(text, param[1], ((Integer)param[2]).intValue());
            start = pos + 1;
        }
        text.append(buf.substring(start));
        return text.toString();

    } 	//* toDisplayText()


    /**
     * Binds in list order starting at index 1; entries are added left to right as placeholders are
     * appended, so list order matches placeholder order.
     */
    private void bindParameters(PreparedStatement stmt, List params) throws SQLException
    {
        for(int i = 0, nParams = params.size(); i < nParams; i++) {
            Object[] param = (Object[])params.get(i);
            bindValue(stmt, i + 1, param[1], ((Integer)param[2]).intValue());
        }

    } 	//* bindParameters()


    /**
     * Binds one placeholder using the column's SQL type; the choices mirror appendDelimitedValue,
     * so the value run matches the one shown.
     */
    private void bindValue(PreparedStatement stmt, int index, Object val, int dataType)
        throws SQLException
    {
        switch(dataType) {
        case java.sql.Types.TINYINT:
        case Types.SMALLINT:
        case Types.INTEGER:
        case Types.BIGINT:
        case Types.REAL:
        case Types.FLOAT:
        case Types.DECIMAL:
        case Types.NUMERIC:
            // Number objects are passed through; text is trimmed and parsed, so " 12.50 " binds as
            // 12.50, and "abc" raises a NumberFormatException, rethrown as SQLException with the
            // same message.
            if(val instanceof Number) {
                stmt.setObject(index, val);
            } else {
                try {
                    stmt.setBigDecimal(index, new BigDecimal(val.toString().trim()));
                } catch(NumberFormatException e) {
                    throw new SQLException(e.getMessage());
                }
            }
            break;

        case Types.BIT:
            if(val instanceof String) {
                String str = (String)val;
                // Same 1 and 0 rule as the display text.
                stmt.setInt(index, (str.equals("1") || str.equals("true")) ? 1 : 0);
            } else if(val instanceof Boolean) {
                stmt.setInt(index, ((Boolean)val).booleanValue() ? 1 : 0);
            } else {
                stmt.setObject(index, val);
            }
            break;

        case Types.CHAR:
        case Types.VARCHAR:
        case Types.LONGVARCHAR:
            stmt.setString(index, val.toString());
            break;

        case Types.BINARY:
        case Types.VARBINARY:
        case Types.LONGVARBINARY:
            // Text in a binary column is bound as a string.
            if(val instanceof byte[]) {
                stmt.setBytes(index, (byte[])val);
            } else {
                stmt.setString(index, val.toString());
            }
            break;

        default:
            stmt.setObject(index, val);
            break;
        } 	//* switch

    } 	//* bindValue()


    /**
     * Creates the insertion row and returns the view row it occupies. The value -2, or any row
     * past the end, appends the row after the last one; the final count is used when it is known,
     * otherwise the count read so far. Example: with a final count of 50, a suggestion of 60 or -2
     * gives 50, and a suggestion of 10 gives 10.
     */
    int startInsert(int suggestedRow)
    {
        int actualRow;

        //* -2 asks for the row to be appended at the end.

        if(_actualRowCount != UNKNOWN) {
            if(suggestedRow == -2 ||
            	suggestedRow > _actualRowCount)
                actualRow = _actualRowCount;
            else
                actualRow = suggestedRow;
        } else {
            if(suggestedRow == -2 ||
            	suggestedRow > _preliminaryRowCount) {
                actualRow = _preliminaryRowCount;
            } else {
                actualRow = suggestedRow;
            }
        }
        _insertRow = actualRow;
        // Each call allocates a fresh buffer; values from an earlier unfinished insertion are
        // dropped.
        _insertBuffer = new Object[_resultSet.getColumnCount()];

        //* Read-only columns start with FALSE for bits and an empty
        //* string otherwise.

        int nColumns = _resultSet.getColumnCount();
        for(int col = 0; col < nColumns; col++) {
            // Read-only columns still need a placeholder value to display, although insert leaves
            // them out of the statement.
            if(_resultSet. isColumnReadOnly(col)) {
                int sqlType = _resultSet.getColumnType(col);
                switch(sqlType) {
                case Types.BIT:
                    _insertBuffer[col] = Boolean.FALSE;
                    break;

                default:
                    _insertBuffer[col] = "";
                    break;
                }
            } else {

                //* Intercept and convert the special value "null", and handle it
                //* as a Java null value.

                String defaultValue = _resultSet.getColumnDefaultValue(col);
                // A default of "NULL" in any case becomes null; any other default becomes an empty
                // string, which insert later replaces with the DEFAULT keyword.
                if(defaultValue != null){
                    if(defaultValue.equalsIgnoreCase("NULL")){
                        defaultValue = null;
                    } else {
                        defaultValue = "";
                    }
                }
                _insertBuffer[col] = defaultValue;
            }
        } 	//* for

        // The count includes the insertion row, which makes it visible before any SQL runs.
        _preliminaryRowCount++;
        fireTableRowsInserted(actualRow, actualRow);
        return actualRow;

    } 	//* startInsert()

    /**
     * Drops the edit buffer and redraws the row, so it shows the cached values again; throws
     * IllegalStateException when nothing is being edited.
     */
    void cancelUpdate()
    {
        if(_editBuffer == null){
            throw new IllegalStateException("No edit buffer");
        }

        int row = _editBufferRow;
        _editBuffer = null;
        _editBufferRow = -1;
        fireTableRowsUpdated(row, row);

    } 	//* cancelUpdate()

    /**
     * Removes the insertion row from the view and undoes the count increase made by startInsert.
     */
    void cancelInsertion()
    {
        if(_insertBuffer == null){
            throw new IllegalStateException("No edit buffer");
        }

        int row = _insertRow;
        _insertBuffer = null;
        _insertRow = -1;
        _preliminaryRowCount--;
        fireTableRowsDeleted(row, row);

    } 	//* cancelInsertion()


    /**
     * Writes the edit buffer to the database for the given view row and returns the update count,
     * or 0 when no value differs. Only changed columns go in SET; the WHERE clause uses the key
     * columns, or every column, with their cached values. The buffer is cleared only when the
     * method returns normally; if it throws, the buffer and its row stay set.
     */
    int updateRow(int row) throws SQLException
    {
        PreparedStatement stmt = null;
        int updateCount = 0;
        StringBuffer buf;
        StringBuffer msgBuf = null;

        if(_editBuffer == null){
            throw new IllegalStateException("No edit buffer");
        }

        if(TRACE && dbgEnabled()) {
            msgBuf = new StringBuffer(512);
        }

        buf = new StringBuffer(256);
        List params = new ArrayList();
        int nColumns = _resultSet. getColumnCount();

        //* HELP ANY SQL GENERATION CODE:
        //*
        //* 1) Use only the columns listed as part of the primary key, if
        //*    there is a primary key, else,
        //*
        //* 2) Since there is no primary key, use all columns which are
        //*    in a WHERE clause.
        //*
        //*

        if(!ensureTableNameIsKnown()) {
            String resString = "CantUpdateRowUnknownTable";

            String msg = ResultSetTableResourcesBase.getBundle().get(resString);
            throw new SQLException(msg);
        }

        ensurePrimaryKeyIsIncluded();

        //* Empty strings in columns that may be null are written as NULL.

        for(int col = 0; col < nColumns; col++){
            // Example: an empty string becomes null in a nullable column, but stays an empty
            // string in a column declared columnNoNulls.
            if(_editBuffer[col] != null && _editBuffer[col] instanceof String) {
                if(((String)_editBuffer[col]).length() == 0){
                    if(_resultSet.getColumnNullability(col) !=
                        ResultSetMetaData.columnNoNulls){
                        _editBuffer[col] = null;
                    }
                }
            }
        }

        //* Find each column in the buffers that is different and make a list
        //* for the SET clause.

        int cellsToUpdate = 0;
        boolean [] colIsInSet = new boolean[nColumns];

        for(int col = 0; col < nColumns; col++) {
            Object dbVal = _resultSet. getValueAt(row, col);
            Object bufferedVal = _editBuffer[col];

            // Example: a cached Integer 5 and a buffered "5" have the same string form, so that
            // column is left out of SET.
            if(dbVal == null && bufferedVal == null){
                colIsInSet[col] = false;
            } else if((dbVal == null) ^ (bufferedVal == null)){
                colIsInSet[col] = true;
            } else {
                //* Compare the string forms of the two values.

                colIsInSet[col] = !(dbVal.toString().equals(bufferedVal.toString()));
            }

            if(colIsInSet[col]) {
                cellsToUpdate++;
                if(TRACE && dbgEnabled()) {
                    msgBuf.append("\"" + _resultSet.getColumnName(col) +
                        "\"" + " is in the SET clause");
                    msgBuf.append(System.getProperty("line.separator"));
                }
            }
        }

        //* If nothing was actually changed, make the update count zero
        //* and skip all further processing.

        if(cellsToUpdate != 0) {
            buf.append("UPDATE ");
            if(_ownerName != null){
                buf.append("\"");
                buf.append(_ownerName);
                buf.append("\".");
            }
            buf.append("\"");
            buf.append(_tableName);
            buf.append("\"");
            buf.append(" SET ");

            boolean comma = false;
            for(int col = 0; col < nColumns; col++) {
                if(colIsInSet[col]) {
                    if(comma) buf.append(",");
                    buf.append("\"");
                    buf.append(_resultSet.getColumnName(col));
                    buf.append("\"");
                    buf.append("=");

                    Object val = _editBuffer[col];
                    // A null value is written as the literal null, with no parameter.
                    if(val == null) {
                        buf.append("null");
                    } else {
                        appendParameter(buf, params, val,
                            _resultSet.getColumnType(col));
                    }
                    comma = true;
                }
            } 	//* for

            // SET parameters are already in params, so the WHERE parameters follow them in the
            // same left-to-right order.
            boolean foundAPrimaryKeyColumn = false;
            boolean[] colIsInKey = new boolean[nColumns];

            for(int col = 0; col < nColumns; col++) {
                colIsInKey[col] = _resultSet.isPrimaryKey(col);
                if(colIsInKey[col]){
                    foundAPrimaryKeyColumn = true;
                }
            }

            //* Without a primary key column, match the row on every column.

            if(!foundAPrimaryKeyColumn){
                Arrays.fill(colIsInKey, true);
            }

            comma = false;
            buf.append(" WHERE ");
            for(int col = 0; col < nColumns; col++) {
                if(colIsInKey[col]){
                    if(comma){
                        buf.append(" AND ");
                    }
                    buf.append("\"");
                    buf.append(_resultSet.getColumnName(col));
                    buf.append("\"");

                    // Matches on the stored value, not the edited one, so that changing a key
                    // column still finds the row.
                    Object val = _resultSet.getValueAt(row, col);

                    if(val == null){
                        buf.append(" IS NULL");
                    } else {
                        buf.append("=");
                        appendParameter(buf, params, val, _resultSet.getColumnType(col));
                    }
                    comma = true;
                }
            }
            String sqlText = toDisplayText(buf, params);
            if(TRACE && dbgEnabled()) {
                msgBuf.append(sqlText);
                msgBuf.append(System.getProperty("line.separator"));
            }

            // Blocking is restored in the finally block, after the statement is closed.
            Object blockingMode = turnOffBlocking();
            try {
                if(TRACE && dbgEnabled())
                    Dbg.printlnEx(msgBuf.toString());

                stmt = _connection.prepareStatement(buf.toString());
                bindParameters(stmt, params);
                updateCount = stmt.executeUpdate();

                if(updateCount > 0) {
                    _nullAwareTable.fireSQLExecutedNotificationEvent(sqlText);
                }

                //* Refresh the cached row; if that fails, notify listeners.

                if(_resultSet. updateCachedRow(_connection, _ownerName,
                    _tableName, row, _editBuffer)) {
                    // The row is redrawn only when the cache now holds the new values; otherwise
                    // notification event 11 is fired instead.
                    fireTableRowsUpdated(row, row);
                } else {
                    _nullAwareTable.fireNotificationEvent(11);
                }

                if(TRACE && dbgEnabled()) {
                    StringBuffer msgBuffer = new StringBuffer(160);
                    SQLWarning warning = stmt.getWarnings();

                    msgBuffer.append("Updating row " + row + " returned " +
                        updateCount + "\n");
                    if(warning != null){
                        msgBuffer.append("Warning! " + warning.getLocalizedMessage());
                    }
                    Dbg.printlnEx(msgBuffer.toString());
                }

            }
            catch(SQLException e) {
                throw e;
            }
            finally {
                // Close failures are swallowed so that an exception from the statement is the one
                // that propagates.
                try {
                    if(stmt != null) {
                        stmt.close();
                        stmt = null;
                    }
                } catch(SQLException e1){}

                restoreBlocking(blockingMode);
            }
        } else {
            updateCount = 0;
        } 	//* if(cellsToUpdate != 0)

        // Reached after a successful statement or when nothing changed; getValueAt then reads the
        // cache again.
        _editBuffer = null;
        _editBufferRow = -1;

        return updateCount;

    } 	//* updateRow()


    /**
     * Writes the insertion buffer as one INSERT and returns its update count. Afterwards the
     * insertion row is removed from the view; when the cache is active, the buffered values are
     * added to it and shown at the row it returns. Throws IllegalStateException when no insertion
     * is pending and SQLException when the table or key check fails.
     */
    int insert() throws SQLException
    {
        PreparedStatement stmt = null;
        int updateCount = 0;
        StringBuffer buf;

        if(_insertBuffer == null){
            throw new IllegalStateException("No insertion buffer");
        }

        buf = new StringBuffer(256);
        List params = new ArrayList();
        int nColumns = _resultSet.getColumnCount();

        if(!ensureTableNameIsKnown()) {
            String resString = "CantInsertRowUnknownTable";

            String msg = ResultSetTableResourcesBase.getBundle().get(resString);
            throw new SQLException(msg);
        }

        ensurePrimaryKeyIsIncluded();

        boolean[] colUsesDefault = new boolean[nColumns];
        for(int col = 0; col < nColumns; col++) {
            // Example: an empty cell in a column with a default of 0 becomes DEFAULT; an empty
            // cell with no default, or a default of exactly "NULL", is sent as NULL.
            if(_insertBuffer[col] == null ||
                (_insertBuffer[col] != null && _insertBuffer[col] instanceof String &&
            ((String) (_insertBuffer[col])).length() == 0)){

                //* No value was entered, so use the column default if
                //* there is one.

                String defaultValue = _resultSet.getColumnDefaultValue(col);
                if(defaultValue == null || defaultValue.equals("NULL")){

                    //* Without a default, the value is NULL.

                    _insertBuffer[col] = null;
                } else {
                    colUsesDefault[col] = true;
                }
            }
        }

        buf.append("INSERT INTO ");
        if(_ownerName != null){
            buf.append("\"");
            buf.append(_ownerName);
            buf.append("\".");
        }
        buf.append("\"");
        buf.append(_tableName);
        buf.append("\"");
        buf.append(" (");

        //* Output the column names. Skip read-only columns.

        boolean comma = false;
        // Read-only columns are omitted here and in the VALUES loop by the same test, so names and
        // values stay aligned.
        for(int col = 0; col < nColumns; col++) {
            if(!_resultSet. isColumnReadOnly(col)) {
                if(comma) buf.append(",");
                buf.append("\"");
                buf.append(_resultSet.getColumnName(col));
                buf.append("\"");
                comma = true;
            }
        }

        buf.append(") VALUES(");
        comma = false;
        for(int col = 0; col < nColumns; col++) {
            if(!_resultSet. isColumnReadOnly(col)) {
                if(comma) buf.append(",");

                // DEFAULT lets the database fill in the column's own default value.
                if(colUsesDefault[col]){
                    buf.append("DEFAULT");
                } else {
                    Object val = _insertBuffer[col];

                    if(val == null){
                        buf.append("NULL");
                    } else {
                        appendParameter(buf, params, val,
                            _resultSet.getColumnType(col));
                    }
                }
                comma = true;
            }
        }
        buf.append(")");

        Object blockingMode = turnOffBlocking();
        try {
            String sqlText = toDisplayText(buf, params);
            stmt = _connection.prepareStatement(buf.toString());
            bindParameters(stmt, params);
            updateCount = stmt.executeUpdate();

            if(updateCount > 0) {
                _nullAwareTable.
                	fireSQLExecutedNotificationEvent(sqlText);
            }

            //* Remove the insertion row from the view; when caching, the
            //* row is added again through the cache.

            int insertionRow = _insertRow;
            // The buffer is kept for the cache after the insertion state is cleared below.
            Object[] cacheBuffer = _insertBuffer;

            //* Set the state so that we aren't inserting, and we aren't
            //* editing.

            _insertBuffer = null;
            // The insertion state is cleared only after a successful statement; if it throws, the
            // row stays pending.
            _insertRow = -1;
            _preliminaryRowCount--;
            fireTableRowsDeleted(insertionRow, insertionRow);

            // Without a cache, the new row is not added back to this model.
            if(_resultSet.isCaching()) {
                // The row is placed where the cache puts it, which need not be where the insertion
                // row was.
                insertionRow = _resultSet.addRowToCache(cacheBuffer);
                boolean cachedOK = _resultSet.
                	updateCachedRow(_connection, _ownerName,
                	_tableName, insertionRow, cacheBuffer);

                //* The row is shown either way; listeners are notified
                //* if the cached row could not be refreshed.

                _preliminaryRowCount++;
                fireTableRowsInserted(insertionRow, insertionRow);

                if(!cachedOK) {
                    _nullAwareTable.
                    fireNotificationEvent(11);
                }
            } 	//* If we are caching.

        }
        catch(SQLException e) {
            throw e;
        }
        finally {
            try {
                if(stmt != null) {
                    stmt.close();
                    stmt = null;
                }
            } catch(SQLException e1){}

            restoreBlocking(blockingMode);
        }
        return updateCount;

    } 	//* insert()

    /**
     * View row of the edit buffer, or -1 when no edit is pending.
     */
    int getUpdateRow() { return _editBufferRow; }

    /**
     * Reports whether any buffered value differs from the cached one, stopping at the first
     * difference. Unlike updateRow, it compares with equals rather than string forms, and an empty
     * string against a null counts as unchanged. Example: a cached Integer 5 against a buffered
     * "5" counts as dirty here.
     */
    boolean isEditRowDirty()
    {
        boolean dirty = false;

        if(_editBuffer != null) {
            int nColumns = _resultSet.getColumnCount();
            for(int col = 0; col < nColumns; col++) {
                Object bufVal = _editBuffer[col];
                Object dbVal = _resultSet.getValueAt(_editBufferRow, col);
                if(dbVal == null && bufVal == null){
                    dirty = false;
                } else if((dbVal != null) && (bufVal == null)) {
                    dirty = true;
                } else if((dbVal == null) && (bufVal != null)) {
                    if(bufVal instanceof String && bufVal.toString().length() == 0){
                        dirty = false;
                    } else {
                        dirty = true;
                    }
                } else if(!dbVal.equals(bufVal)){
                    dirty = true;
                }
                if(dirty){
                    // This log is gated by dbgEnabled alone, not by TRACE.
                    if(dbgEnabled()) {
                        String bufValStr =
                        "\nbuffer value is " + ((bufVal != null) ? ("a " +
                        bufVal.getClass().getName()) : "null");
                        String dbValStr =
                        "\ndatabase value is " + ((dbVal != null) ? ("a " +
                        dbVal.getClass().getName()) : "null");

                        //* NULL values are shown as "null" when you call
                        //* Object.toString()

                        Dbg.printlnEx("Values for column " + col +
                            " are different.\n" +
                            "Buffer=" + bufVal + "\n" +
                            "Database=" + dbVal + bufValStr + dbValStr);
                    }
                    break;
                }
            } 	//* for()
        } 	//* if(_editBuffer != null)
        return dirty;

    } 	//* isEditRowDirty()

    /**
     * View row of the pending insertion, or -1 when there is none.
     */
    int getInsertRow() { return _insertRow; }


    /**
     * When no table name is set, takes the first column that reports both a table name and a
     * schema name; a column with a table but no schema is skipped, and exceptions from the
     * metadata skip that column. Returns true only when both names are non-empty, so a table name
     * set without an owner returns false without a scan.
     */
    private boolean ensureTableNameIsKnown()
    {
        if(_tableName == null || _tableName.length() == 0) {
            int nColumns = _resultSet.getColumnCount();
            for(int col = 0; col < nColumns; col++) {
                try {
                    _tableName = _resultSet.getColumnTableName(col);
                    if(_tableName != null && _tableName.length() != 0) {
                        _ownerName = _resultSet.getColumnSchemaName(col);
                        if(_ownerName == null || _ownerName.length() == 0) {
                            _tableName = null;
                        } else {
                            break;
                        }

                    }
                } catch(Exception e) {}
            }
        }
        return (_tableName != null && _tableName.length() != 0) &&
        	(_ownerName != null && _ownerName.length() != 0);

    } 	//* ensureTableNameIsKnown()


    /**
     * Throws SQLException unless the cache reports every primary key column of the target table as
     * present in the result set; all three writers call it after resolving the table name.
     */
    private void ensurePrimaryKeyIsIncluded() throws SQLException
    {
        if(!_checkForPrimaryKey) return;

        if(!_resultSet.allPrimaryKeysIncluded(_connection, _ownerName, _tableName)) {
            String msg = "Could not complete operation; some or all primary key column(s) were not included";
            throw new SQLException(msg);
        }

    } 	//* ensurePrimaryKeyIsIncluded()


    /**
     * A value for the insertion row goes into the insertion buffer. For any other row, the first
     * call copies the whole row into a new edit buffer; later calls reuse that buffer, and the
     * cell is redrawn either way.
     */
    public void setValueAt(Object newValue, int row, int col)
    {
        if(_resultSet == null) throw new IllegalStateException();

        if(TRACE && dbgEnabled()) {
            StringBuffer buf = new StringBuffer(128);

            if(newValue == null){
                buf.append("Value is null");
            } else if(newValue instanceof byte[]) {
                buf.append("Value is a byte array\n");
                buf.append("Value=");
                for(int i = 0; i < ((byte[]) newValue).length; i++){
                    if(i > 0) buf.append(" ");
                    buf.append(Integer.toHexString(((byte[]) newValue)[i]));
                }
            } else {
                buf.append("Value is a " + newValue.getClass().getName());
                buf.append("\nValue=" + newValue.toString());
            }
            buf.append("\nRow=" + row + ", Column=" + col);
            if(_insertRow != -1){
                buf.append("\n_insertRow=" + _insertRow);
            }
            if(_editBufferRow != -1){
                buf.append("\n_editBufferRow=" + _insertRow);
            }
            Dbg.printlnEx(buf.toString());
        }

        if(row == _insertRow){
            _insertBuffer[col] = newValue;
        } else {
            //* Fill the buffer with the original values from the result set.

            int nColumns = _resultSet.getColumnCount();
            if(_editBuffer == null){
                _editBuffer = new Object[nColumns];
                for(int i = 0; i < nColumns; i++) {
                    // Copies through getValueAt, so the values are in view coordinates, the same
                    // coordinates as row.
                    _editBuffer[i] = getValueAt(row, i);
                }
                _editBufferRow = row;
            }
            _editBuffer[col] = newValue;
        }
        fireTableCellUpdated(row, col);

    } 	//* setValueAt()


    boolean isInserting()
    {
        return _insertBuffer != null;

    } 	//* isInserting()


    boolean isEditing()
    {
        return _editBuffer != null;

    } 	//* isEditing()


    /**
     * Tri-state cache for isEditable, so the metadata scan runs once per model.
     */
    private static final int _EDITABLE_UNKNOWN = -1;
    private static final int _EDITABLE_NO = 0;
    private static final int _EDITABLE_YES = 1;
    private int _editable = _EDITABLE_UNKNOWN;

    /**
     * Decides once whether the result set can be edited. It cannot be when any column holds Java
     * objects, when columns come from different tables or schemas (compared ignoring case), when
     * no table and owner can be found, or when the first column naming both lacks a full primary
     * key. Later changes to the metadata are not seen.
     */
    boolean isEditable()
    {
        if(_editable == _EDITABLE_UNKNOWN) {
            _editable = _EDITABLE_YES;

            String prevTableName = null;
            String prevOwnerName = null;

            int nColumns = _resultSet.getColumnCount();
            for(int i = 0; i < nColumns; i++) {

                //* A Java object column makes the result set read-only.

                if(_resultSet.getColumnType(i) == Types.JAVA_OBJECT) {
                    _editable = _EDITABLE_NO;
                    if(TRACE && dbgEnabled())
                        Dbg.printlnEx("*** Result set contains Java columns and is read-only");
                    break;
                }

                String tableName = _resultSet.getColumnTableName(i);
                // An empty name is treated like a missing one.
                if(tableName != null && tableName.length() == 0) tableName = null;
                if(TRACE && dbgEnabled())
                    Dbg.printlnEx("TableName for column " + i + " is :" + tableName);

                String ownerName = _resultSet.getColumnSchemaName(i);
                if(ownerName != null && ownerName.length() == 0) ownerName = null;
                if(TRACE && dbgEnabled())
                    Dbg.printlnEx("SchemaName for column " + i + " is :" + ownerName);

                //* All columns must come from the same table and owner.

                if(prevTableName == null) {
                    prevTableName = tableName;
                } else if(!prevTableName.equalsIgnoreCase(tableName)) {
                    _editable = _EDITABLE_NO;
                    if(TRACE && dbgEnabled()) {
                        Dbg.printlnEx("Result set contains columns from more than " +
                            "one table and is read-only." +
                            "\n" + "Column index=" + i +
                            ", Column table: " + (prevTableName == null ? "(null)" :
                                ("\"" + prevTableName + "\"")) +
                            "  Table name: " + (tableName == null ? "(null)" :
                                ("\"" + tableName + "\"")));
                    }
                    break;
                }
                if(prevOwnerName == null) {
                    prevOwnerName = ownerName;
                } else if(!prevOwnerName.equalsIgnoreCase(ownerName)) {
                    _editable = _EDITABLE_NO;
                    if(TRACE && dbgEnabled()) {
                        Dbg.printlnEx("Result set contains columns from more than " +
                            "one table and is read-only." +
                            "\n" + "Column index=" + i +
                            ", Column schema: " + (prevOwnerName == null ? "(null)" :
                                ("\"" + prevOwnerName + "\"")) +
                            "  Schema name: " + (ownerName == null ? "(null)" :
                                ("\"" + ownerName + "\"")));
                    }
                    break;
                }
            }

            // The first column's names seed both comparisons, so a first column without a table or
            // schema leaves the set read-only.
            if(prevTableName == null || prevOwnerName == null) {
                _editable = _EDITABLE_NO;
                if(TRACE && dbgEnabled()) {
                    Dbg.printlnEx("Result set does not contain any columns for " +
                        "which we can discover the table and owner.");
                }
            }
            //* Let us at least check for a primary key.

            if(_editable == _EDITABLE_YES && nColumns > 0) {
                for(int i = 0; i < nColumns; i++) {
                    String tableName = _resultSet.getColumnTableName(i);
                    String ownerName = _resultSet.getColumnSchemaName(i);
                    if(tableName != null && tableName.length() > 0 && ownerName != null && ownerName.length() > 0) {
                        if(!_resultSet.allPrimaryKeysIncluded(_connection, ownerName, tableName)) {
                            _editable = _EDITABLE_NO;
                        }
                        break;
                    }
                }
            }
        } 	//* if(_editable == _EDITABLE_UNKNOWN)

        if(TRACE && dbgEnabled())
            if(_editable == _EDITABLE_YES)
                Dbg.printlnEx("*** Result set is editable.");

        return _editable == _EDITABLE_YES;
        //* isEditable()
    }

    /**
     * Installs the row fetcher, terminating any previous one, and makes the first request when the
     * row count is still unknown. Passing the current thread again does nothing.
     */
    void setWorkerThread(WorkerThread newThread)
    {
        if(newThread == _workerThread) {
            if(TRACE && dbgEnabled())
                Dbg.printlnEx("Ignoring duplicate call");
            return;
        }
        if(_workerThread != null) {
            if(TRACE && dbgEnabled())
                Dbg.printlnEx("Stopping old worker thread");
            _workerThread.terminate();
            _workerThread = null;
        }
        _workerThread = newThread;
        if(newThread != null && _actualRowCount == UNKNOWN) {
            int viewPortHeight =
            	_nullAwareTable.getPreferredScrollableViewportSize().height;
            if(viewPortHeight == 0) {
                viewPortHeight = _nullAwareTable.getHeight();
            }
            int initialRows;
            // Example: a 400-pixel viewport with 16-pixel rows fits 25 rows, so 125 are requested;
            // a 100-pixel viewport gives 30, which is raised to 100.
            if(viewPortHeight != 0) {
                //* Fetch five times the number of rows that fit in the view.

                initialRows = 5 * (viewPortHeight /
                	_nullAwareTable.getRowHeight());

                //* Request at least 100 rows.

                initialRows = Math.max(INITIAL_ROW_COUNT_ESTIMATE, initialRows);
            } else {
                initialRows = INITIAL_ROW_COUNT_ESTIMATE;
            }
            // The request never exceeds the table's maximum row count; a maximum of 0 means
            // nothing is fetched.
            initialRows = Math.min(initialRows,
            	_nullAwareTable.getResultSetTable().getMaximumRows());
            if(initialRows > 0) {
                _nullAwareTable.
                	fireNotificationEvent(8);
                if(TRACE && dbgEnabled())
                    Dbg.printlnEx("Requests " + initialRows + " rows");
                newThread.fetchRows(initialRows);
            } else {
                if(TRACE && dbgEnabled())
                    Dbg.printlnEx("Fetching NO initial rows");
            }
        } else {
            // With the count already known, notification event 7 is fired instead of a fetch.
            if(_actualRowCount != UNKNOWN) {
                _nullAwareTable.
                	fireNotificationEvent(7);
            }
        }

    } 	//* setWorkerThread()

 /** Fixes the actual row count at the number of rows read so far.
  */

    void notifyEndOfResultSet()
    {
        // Called from readRowData while it holds this object's lock, which is reentrant, and from
        // interrupt.
        _actualRowCount = _preliminaryRowCount;
        if(TRACE && dbgEnabled())
            Dbg.printlnEx("Actual row count=" + _actualRowCount);

        synchronized(this) {
            // Pending rows are reported first; the callback then handles any column widths.
            if(_firstAsyncRow != -1) {
                callTableRowsInsertedOnAWTThread();
            } else {
                if(TRACE && dbgEnabled()) {
                    Dbg.printlnEx("Call ignored; no pending rows");
                }

                //* An empty result set still gets its initial column widths,
                //* set on the event dispatch thread.

                if(_actualRowCount == 0) {
                    // Column widths are set on the event dispatch thread, as Swing requires.
                    javax.swing.SwingUtilities.invokeLater(new Runnable() {
                        public final void run() {
                            _nullAwareTable.setInitialColumnWidths();
                        }
                    });
                }
            }
        } 	//* synchronized(this)

    } 	//* notifyEndOfResultSet()


 /** Inserts any pending rows into the table, or otherwise notifies
  *  the view that fetching has ended.
  */

    void notifyFetcherIdle()
    {
        // Rows count as pending only when the first and last pending markers differ; otherwise
        // notification event 9 is posted to the event thread.
        Runnable worker = null;
        boolean pendingRows;
        synchronized(this) {
            pendingRows = _firstAsyncRow == _lastAsyncRow ? false : true;
        }
        if(pendingRows) {
            callTableRowsInsertedOnAWTThread();
        } else {
            worker = new Runnable() { public final void run() {
                _nullAwareTable.fireNotificationEvent(9);
            } };
            javax.swing.SwingUtilities.invokeLater(worker);
        }

    } 	//* notifyFetcherIdle()

    /**
     * Runs on the worker thread once per fetched row. It caches the current JDBC row, counts it
     * under the lock, and reports the pending batch when the row limit is reached or the batch is
     * older than 250 ms. Rows the cache declines to take are not counted.
     */
    void readRowData()
    {
        int maximumRows = _nullAwareTable.getResultSetTable().getMaximumRows();

        //* Stop reading once the row limit has been reached.

        if(_preliminaryRowCount == maximumRows) return;

        // Returns without counting when the current row cannot be cached.
        if(!_resultSet.cacheCurrentRow()) return;

        synchronized(this) {
            _preliminaryRowCount++;

            //* New rows are reported in batches; a batch is reported
            //* once it is older than 250 milliseconds.

            long currentTime =
            	Calendar.getInstance().getTime().getTime();

            // The first row of a new batch starts the clock for the 250 ms timeout.
            if(_firstAsyncRow == -1) {
                _firstAsyncRow = _preliminaryRowCount;
                _firstAsyncRowTime = currentTime;
            }

            _lastAsyncRow = _preliminaryRowCount;

            // At the limit, fetching is treated as finished even if the result set holds more
            // rows.
            if(_preliminaryRowCount == maximumRows) {
                notifyEndOfResultSet();

            } else if(currentTime - _firstAsyncRowTime > 250) {
                if(TRACE && dbgEnabled())
                    Dbg.printlnEx("Timeout, firing rows inserted");

                // Example: with rows at 0, 100, 200 and 260 ms, the fourth row is past 250 ms, so
                // the batch is reported and the clock restarts at 260; the range itself is cleared
                // only when the event thread runs.
                _firstAsyncRowTime = currentTime;
                callTableRowsInsertedOnAWTThread();
            }
        } 	//* synchronized(this)

    } 	//* readRowData()


    /**
     * Posts a task to the event dispatch thread that takes and clears the pending range under the
     * lock, then fires rowsInserted for it. Several posts can be queued for one batch; the first
     * one to run fires it and the rest find -1 and fire nothing.
     */
    private void callTableRowsInsertedOnAWTThread()
    {
        Runnable worker = new Runnable() {
            public final void run() {
                if(_resultSet == null) return;

                boolean ajustColumnWidths = false;
                boolean rowsCreated = false;
                int firstRow = 0, lastRow = 0;

                synchronized(ResultSetTableModel.this) {
                    if(_firstAsyncRow != -1) {
                        rowsCreated = true;
                        // A batch that starts at 1 holds the first row read, which is when initial
                        // column widths are set.
                        if(_firstAsyncRow == 1){
                            ajustColumnWidths = true;
                        }
                        firstRow = _firstAsyncRow;
                        lastRow = _lastAsyncRow;
                        _firstAsyncRow = -1;
                        _lastAsyncRow = -1;
                    }
                }
                if(ajustColumnWidths){
                    _nullAwareTable.setInitialColumnWidths();
                }
                if(rowsCreated){
                    if(TRACE && dbgEnabled()) {
                        Dbg.printlnEx("Rows " + firstRow + " - " +
                            lastRow + " inserted");
                    }
                    fireTableRowsInserted(firstRow, lastRow);
                }

                //* Report the end of fetching once the worker thread has
                //* no more rows to fetch.

                int nRequested = _workerThread.getFetchCount();
                // Notification event 9 is fired only when the worker reports no rows left to
                // fetch.
                if(nRequested == 0) {
                    _nullAwareTable.fireNotificationEvent(9);
                } else {
                    if(TRACE && dbgEnabled())
                        Dbg.printlnEx("Worker thread still has " +
                            nRequested + " rows to fetch");
                }
                //* run()
            }
        };
        javax.swing.SwingUtilities.invokeLater(worker);

        //* callTableRowsInsertedOnAWTThread()
    }


    /**
     * Fixes the row count at the rows read so far before asking the worker to stop.
     */
    void interrupt()
    {
        notifyEndOfResultSet();
        if(_workerThread != null) {
            _workerThread.abortFetch();
        }

        //* interrupt()
    }

    /**
     * True while the worker still reports rows to fetch; false when there is no worker.
     */
    boolean isFetchInProgress()
    {
        boolean result;
        if(_workerThread != null) {
            result = _workerThread.getFetchCount() != 0;
        } else {
            result = false;
        }
        return result;

        //* isFetchInProgress()
    }

    /**
     * Column metadata passes straight through to the cache.
     */
    int getColumnScale(int col) { return _resultSet. getColumnScale(col); }

    int getColumnPrecision(int col) { return _resultSet.getColumnPrecision(col); }

    int getColumnType(int col) { return _resultSet.getColumnType(col); }

    /**
     * For DB_ASA connections only, reads the connection's Blocking option and switches it off when
     * it is on. Returns TRUE when it switched the option off, FALSE when it was already off, and
     * null for other databases or when the query fails; the result is passed to restoreBlocking.
     */
    private Object turnOffBlocking()
    {
        Statement stmt = null;
        ResultSet rset = null;

        Boolean wasBlocking = null;

        if(getDatabaseType() != DB_ASA) {
            return null;
        }
        try {
            stmt = _connection.createStatement();
            rset = stmt.executeQuery("select Connection_property('Blocking')");
            rset.next();
            String convertedValue = rset.getString(1).trim();
            // The option counts as on when its value is ON in any case, or 1.
            boolean active = convertedValue.equalsIgnoreCase("ON") ||
            	convertedValue.equalsIgnoreCase("1");
            if(active) {
                stmt.execute("set temporary option Blocking='off'");
                wasBlocking = Boolean.TRUE;
            } else {
                wasBlocking = Boolean.FALSE;
            }
        } catch(SQLException e){
            if(TRACE && dbgEnabled())
                Dbg.printlnEx(e, "Error! Could not get/set the \"Blocking\" option value");
        } finally {
            if(rset != null){
                try {
                    rset.close();
                    rset = null;
                } catch(SQLException e1){}
            }
            if(stmt != null){
                try {
                    stmt.close();
                    stmt = null;
                } catch(SQLException e1){}
            }
        }
        //* turnOffBlocking()
        return wasBlocking;
    }

    /**
     * Switches Blocking back on only when turnOffBlocking reported TRUE; failures are logged under
     * trace and otherwise ignored.
     */
    private void restoreBlocking(Object wasBlocking)
    {
        Statement stmt = null;

        if(getDatabaseType() != DB_ASA) {
            return;
        }
        if(wasBlocking != null && wasBlocking == Boolean.TRUE) {
            try {
                stmt = _connection.createStatement();
                stmt.execute("set temporary option Blocking='on'");
            } catch(SQLException e){
                if(TRACE && dbgEnabled())
                    Dbg.printlnEx(e, "Error! Could not restore the \"Blocking\" option value");
            } finally {
                if(stmt != null){
                    try {
                        stmt.close();
                        stmt = null;
                    } catch(SQLException e1){}
                }
            }
        }
        //* restoreBlocking()
    }

    /**
     * True when either model tracing in ResultSetTable or message type tracing for this class is
     * enabled.
     */
    final boolean dbgEnabled()
    {
        return ResultSetTable.dbgEnabled("+Model") || Dbg.isMessageTypeEnabled(getClass().getName());
    }

    /**
     * Table that owns this model; it supplies limits, sizes and notification events, and destroy
     * sets it to null.
     */
    protected NullAwareTable _nullAwareTable = null;
    /**
     * Whether destroy must release _resultSet; true only for the constructor that builds the
     * cache.
     */
    protected boolean _createdScrollableResultSet;

}
