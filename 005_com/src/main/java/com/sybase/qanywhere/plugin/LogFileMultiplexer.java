/*
 * Merges several LogFiles into one stream ordered by time. Each getRecord reads one record from
 * every file, keeps the earliest and pushes the others back with unreadRecord, so nothing is lost
 * between calls. The output is in time order only if each file yields its records in ascending
 * time.
 */
package com.sybase.qanywhere.plugin;

import java.util.Arrays;

class LogFileMultiplexer
{
    private LogFile[] _logFiles;

    LogFileMultiplexer( LogFile[] logFiles )
    {
        _logFiles = logFiles;
    }

    LogFile.Record getRecord()
    {
        LogFile.Record chosenRecord = null;
        int chosenFile = -1;
        long chosenTime = Long.MAX_VALUE;

        for( int i = 0; i < _logFiles.length; i++ )
        {
            LogFile.Record record = _logFiles[i].readRecord();
            if( record != null )
            {
                // The strict comparison lets the lower file index win a tie; times 5 and 3 from
                // files 0 and 1 keep file 1's record and push back file 0's.
                if( record.getTime() < chosenTime )
                {
                    if( chosenRecord != null )
                    {
                        _logFiles[chosenFile].unreadRecord( chosenRecord );
                    }

                    chosenFile = i;
                    chosenRecord = record;
                    chosenTime = record.getTime();
                }
                else
                {
                    _logFiles[i].unreadRecord( record );
                }
            }
        }

        // Null only when every file is finished.
        return chosenRecord;
    }

    void reset()
    {
        for( int i = 0; i < _logFiles.length; i++ )
        {
            _logFiles[i].reset();
        }
    }

    void releaseResources()
    {
        Arrays.fill( _logFiles, null );
        _logFiles = null;
    }
}
