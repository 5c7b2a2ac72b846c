package com.sybase.asa.plugin;

import com.sybase.asa.debugger.DebugException;
import com.sybase.asa.debugger.Debugger;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

/**
 * A table model that is filled in after the result is obtained from
 * a query to the database. To fill the model, each value is retrieved
 * from the Debugger.
 */
class QueryTableModel extends AbstractTableModel
{
    private Debugger    _debugger;
    private int         _connectionID;
    private int         _columnCount;
    private int         _rowCount;
    private String []   _columnName;

    /**
     * Set once the debugger reports no further rows. From then on _rowCount is the exact size and
     * no more fetching or growth happens.
     */
    private boolean     _cachingComplete;

    /* _rowData is a list of String arrays, each of which
     * reprents a row in the result set.
     */
    private ArrayList<String[]>  _rowData;

    // for estimated initial caching of rows
    final static int    INITIAL_ROW_COUNT_ESTIMATE = 100;

    /**
     * Reads the column count and names of the last query on this connection. A DebugException from
     * either call propagates, so no model is built.
     */
    QueryTableModel(Debugger debug, int connectionID) throws DebugException
    {
        _rowData    = null;
        _columnName = null;

        _debugger      = debug;
        _connectionID  = connectionID;

        _columnCount   = debug.getColumnCountForLastQuery(connectionID);
        _columnName    = new String[_columnCount];

        for(int col = 0; col < _columnCount; col++)
            _columnName[col]    =
                debug.getColumnNameForLastQuery(col, connectionID);

        _rowData = new ArrayList<String[]>();

        // The row count starts as a guess of 100, not the real size. It grows while the user
        // scrolls and becomes exact when the result set runs out.
        _rowCount      = INITIAL_ROW_COUNT_ESTIMATE;
        _cachingComplete = false;
    }

    /**
     * Afterwards the model reports zero rows and zero columns.
     */
    void releaseResources()
    {
        _rowCount = 0;
        _columnCount = 0;

        if(_rowData != null)
        {
            _rowData.clear();
            _rowData = null;
        }

        _columnName = null;
        _debugger = null;
        _connectionID  = 0;
    }

    /**
     * Every value is cached as a String, so all columns report String.
     */
    public Class getColumnClass(int column)
    {
        return String.class;
    }

    public int getColumnCount()
    {
        return _columnCount;
    }

    public String getColumnName(int column)
    {
        if(column < 0 || column >= _columnCount)
            throw new IllegalArgumentException("Invalid index: " +
                column + ". Must be between 0 and " +
                (_columnCount - 1) + ", inclusive.");

        return _columnName[column];
    }

    public int getRowCount()
    {
        return _rowCount;
    }

    /**
     * Ignored, since cells are never editable.
     */
    public void setValueAt(Object aValue, int rowIndex, int columnIndex)
    {
    }

    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        return false;
    }

    /**
     * Returns the cached value, fetching rows from the debugger as needed.
     */
    public Object getValueAt(int row, int column)
    {
        // Only the column is range-checked. Rows past the cached data return null below.
        if(column < 0 || column >= _columnCount)
            throw new IllegalArgumentException("Invalid column: " +
                column + ". Must be between 0 and " +
                (_columnCount - 1) + ", inclusive.");

        if(!_cachingComplete && row >= _rowData.size()) {
            /* if _rowData.size() <= row, then the requested cell's
             * value still hasn't been obtained from the Debugger.
             * Rows are fetched up to the requested one; if the
             * resultset ends first, _rowCount is set to the
             * actual number of rows.
             */
            cacheUpToRow(row);
        }

        /* Guess some more rows in order to allow the user to perform
         * vertical scrolling through result sets that are larger
         * than the guessed row count.
         */
        if(!_cachingComplete && row > 8 * _rowCount / 10) {
            // Growth example: with 100 estimated rows, reading row 81 (> 80) raises the count to
            // 120 and reports rows 100 to 119 as inserted. Reading row 97 then raises it to 144.
            int startIndex = _rowCount;
            _rowCount = _rowCount * 12 / 10;
            fireTableRowsInserted(startIndex, _rowCount-1);
        }

        String result = "";
        // A row that was not cached, such as one past the end of the result set, yields null.
        if(row < _rowData.size())
        {
            String [] rowStrings = _rowData.get(row);
            result = rowStrings[column];
        } else
            result = null;

        return result;
    }

    private void cacheUpToRow(int row)
    {
        // Rows are fetched one at a time, in order, until the requested index is cached or the
        // result set ends.
        int oldSize = _rowData.size();

        // the loop does not bother enforcing a maximum for _rowCount
        while(_rowData.size() - 1 < row)
            if(!cacheNextRow())
            {
                // On end of data, rows from the real count up to the old estimate are reported
                // deleted. The old _rowCount is still needed for that event, so it is updated
                // afterwards. Example: an estimate of 100 with 37 real rows deletes 37 to 99 and
                // leaves the count at 37.
                _cachingComplete = true;
                /* this is the true row count.
                 * indices from _rowData.size() to oldRowCount - 1
                 * represent rows that were once valid
                 * but are now invalid
                 */
                fireTableRowsDeleted(_rowData.size(), _rowCount - 1);
                _rowCount = _rowData.size();
                break;
            }

        int newSize = _rowData.size();
        // Reports the newly cached rows as updated. This is the UPDATE event QueryTable uses to
        // size its columns.
        if(oldSize != newSize)
            fireTableRowsUpdated(oldSize, newSize - 1);
    }

    /**
     * Copies values in the current row in the LastQueryResultSet to a new
     * row in _rowData. Increments the row number in the LastQueryResultSet
     * after the copy is performed. Returns false if there are no more rows
     * or an error occurred.
     */
    private boolean cacheNextRow()
    {
        boolean result = false;

        try
        {
            String[] newRowStrings = new String[_columnCount];
            for(int col = 0; col < _columnCount; col++) {
                try {
                    newRowStrings[col] =
                        _debugger.getColumnValueForLastQuery(col, _connectionID);
                } catch(DebugException ex) {
                    // A failed column read stores an error text, so the rest of the row is still
                    // cached.
                    newRowStrings[col] =
                        Support.getString("ERRM_QUERY_WINDOW_RESULT");
                }
                // The debugger's null marker is shown as "(NULL)".
                if(newRowStrings[col].equals(Debugger.NULL_VALUE))
                    newRowStrings[col] = "(NULL)";
            }

            // The copied row is kept even when the fetch that follows reports no more rows. A
            // false result marks the end after this row.
            _rowData.add(newRowStrings);
            result = _debugger.fetchRowForLastQuery(_connectionID);
        } catch(DebugException ex) {
            result = false;
        }

        return result;
    }

    private boolean dbgEnabled()
    {
        return false;
    }
}
