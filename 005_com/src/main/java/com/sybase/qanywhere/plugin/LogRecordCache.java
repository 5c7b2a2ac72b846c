/*
 * Pulls records from a LogFileMultiplexer only as far as the highest row asked for and keeps them
 * in a list for random access. The total size stays UNKNOWN until a pull comes up short, and then
 * it is fixed at the number cached.
 */
package com.sybase.qanywhere.plugin;

import java.util.ArrayList;

class LogRecordCache
{
    static final int UNKNOWN = -1;

    private LogFileMultiplexer _mux;

    private int _size = UNKNOWN;

    private ArrayList<LogFile.Record> _cache = null;

    LogRecordCache( LogFileMultiplexer mux )
    {
        _mux = mux;
        _cache = new ArrayList<LogFile.Record>();
    }

    int getSize()
    {
        return _size;
    }

    LogFile.Record get( int row )
    {
        // With 10 cached and row 14 requested, 5 records are pulled; if only 3 arrive, the size
        // becomes 13 and row 14 returns null. Once the size is known, no more pulls happen.
        if( row >= _cache.size() && _size == UNKNOWN )
        {
            int records = row - _cache.size() + 1;
            if( records != cacheRecords( records ) )
            {
                _size = _cache.size();
            }
        }

        if( row < _cache.size() )
        {
            return _cache.get( row );
        }
        else
        {
            return null;
        }
    }

    /**
     * The count returned is below count only when the multiplexer ran out.
     */
    private int cacheRecords( int count )
    {
        int index = 0;
        for(; index < count; index++ )
        {
            LogFile.Record record = _mux.getRecord();
            if( record == null )
            {
                return index;
            }
            else
            {
                _cache.add( record );
            }
        }
        return index;
    }

    int getCacheSize()
    {
        return _cache.size();
    }

    /**
     * Only the cached records and the size are dropped; the multiplexer keeps its read position.
     */
    void clear()
    {
        _cache.clear();
        _size = UNKNOWN;
    }

    void releaseResources()
    {
        if( _cache != null )
        {
            _cache.clear();
            _cache = null;
        }

        _mux = null;
    }
}
