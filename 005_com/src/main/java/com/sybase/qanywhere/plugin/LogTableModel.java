/*
 * Table model with type, time and message columns that reads rows on demand from a LogRecordCache.
 * The true record count is unknown until the end is reached, so the row count starts as an
 * estimate of 100 and grows as displayed rows near the end of the cache. When a row comes back
 * null, the count is cut to the real size and the extra rows are reported deleted.
 */
package com.sybase.qanywhere.plugin;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.table.AbstractTableModel;

class LogTableModel extends AbstractTableModel
{
    private static SimpleDateFormat _dateFormatter = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" ); //$NON-NLS-1$

    private LogRecordCache _src;

    private int _rowCount = 100;

    private boolean _isRowCountAnEstimate = true;

    LogTableModel( LogRecordCache src )
    {
        super();
        _src = src;
    }

    public int getRowCount()
    {
        return _rowCount;
    }

    boolean isAllDataCached()
    {
        return !_isRowCountAnEstimate;
    }

    public int getColumnCount()
    {
        return 3;
    }

    /**
     * Column 0 returns the Record itself, so the table picks a renderer by the Record class; the
     * other columns are text.
     */
    public Class getColumnClass( int column )
    {
        if( column == 0 )
        {
            return LogFile.Record.class;
        }
        else
        {
            return String.class;
        }
    }

    public String getColumnName( int column )
    {

        switch( column )
        {
            case 0:
                return Support.getString( "LABL_TYPE" );//$NON-NLS-1$
            case 1:
                return Support.getString( "LABL_TIME" );//$NON-NLS-1$
            default:
                return Support.getString( "LABL_MESSAGE" ); //$NON-NLS-1$
        }
    }

    public Object getValueAt( int row, int column )
    {
        Object value = null;

        LogFile.Record record = _src.get( row );

        // check to see if we reached end-of-file
        if( record == null )
        {
            // Past the end, getSize holds the exact count, which replaces the estimate for good.
            int size = _src.getSize();
            if( size != _rowCount )
            {
                fireTableRowsDeleted( size, _rowCount );
            }
            _rowCount = size;
            _isRowCountAnEstimate = false;
        }
        else
        {
            switch( column )
            {
                case 0:
                    value = record;
                    break;
                case 1:
                    // Formatted with the same pattern that log lines are parsed with.
                    value = _dateFormatter.format( new Date( record.getTime() ) );
                    break;
                default:

                    value = record.getMessage();
            }
        }

        if( _isRowCountAnEstimate )
        {
            int cacheSize = _src.getCacheSize();
            // With 100 cached and row 50 requested, the increment is max(100, 10) = 100; since 100
            // - 50 < 100 and 200 > 100, the row count grows to 200. Caches above 1000 records grow
            // by a tenth of their size.
            int cacheIncrement = Math.max( 100, cacheSize / 10 );

            // expand the table when the requested row nears the end of the cached records
            if( ( cacheSize - row < cacheIncrement ) && ( cacheSize + cacheIncrement > _rowCount ) )
            {
                _rowCount = cacheSize + cacheIncrement;
                fireTableRowsInserted( cacheSize, _rowCount );
            }
        }

        return value;
    }
}
