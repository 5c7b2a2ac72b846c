/*
 * Reads one log file line by line and turns each well-formed line into a Record with the file's
 * source, a type, a time in milliseconds and a message. A caller-supplied Filter judges every
 * parsed line: it can accept it, skip it, or end the file early. open must be called before
 * readRecord, which reads from the reader open creates. One pushed-back record lets a caller peek
 * at the next record and return it with unreadRecord, so several files can be merged by time, and
 * reset restarts reading from the first line.
 */
package com.sybase.qanywhere.plugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Class that represents a log file.
 */
class LogFile
{
    enum RecordType
    {
        INFORMATION,
        WARNING,
        ERROR
    }

    enum RecordSource
    {
        AGENT, LISTENER, SYNCHRONIZATION;

        /**
         * Maps each source to its display label through Support.getString; the default branch is
         * reached only by a constant that has no case here.
         */
        public String toLocalizedString()
        {
            switch( this )
            {
                case AGENT:
                    return Support.getString( "LABL_AGENT" ); //$NON-NLS-1$
                case LISTENER:
                    return Support.getString( "LABL_LISTENER" ); //$NON-NLS-1$
                case SYNCHRONIZATION:
                    return Support.getString( "LABL_SYNCRONIZATION" ); //$NON-NLS-1$
                default:
                    throw new IllegalStateException( "Unknown state" );
            }
        }
    }

    /**
     * Filter that can be applied to log records.
     */
    interface Filter
    {
        /**
         * Returns whether a record is accepted, rejected, or rejected along with all remaining records.
         */
        FilterResult acceptRecord( long recordTime, RecordType recordType, String message );
    }

    /**
     * REJECT skips just the current line, while REJECT_REMAINDER marks the file finished, so later
     * readRecord calls return null without reading on.
     */
    enum FilterResult
    {
        ACCEPT,
        REJECT,
        REJECT_REMAINDER
    }

    /**
     * Represents a log record.
     */
    class Record
    {
        private RecordSource _src;

        private long _time;

        private RecordType _type;

        private String _message;

        Record( RecordSource src, long time, RecordType type, String message )
        {
            _src = src;
            _time = time;
            _type = type;
            _message = message;
        }

        RecordSource getSourceType()
        {
            return _src;
        }

        RecordType getType()
        {
            return _type;
        }

        long getTime()
        {
            return _time;
        }

        String getMessage()
        {
            return _message;
        }
    }

    /**
     * Parses the 19-character timestamp cut from indices 3 to 21 of each line; it is static, so
     * all instances share it.
     */
    private static SimpleDateFormat _dateParser = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" ); //$NON-NLS-1$

    private Filter _filter;

    private File _file;

    private long _size = 0;

    /**
     * Holds at most one record pushed back by unreadRecord, returned by readRecord before any new
     * line is read.
     */
    private Record _record = null;

    /**
     * Set at end of file, on a read error or on REJECT_REMAINDER; only reset clears it.
     */
    private boolean _done = false;

    private RecordSource _sourceType;

    private BufferedReader _reader;

    /**
     * Creates an instance of this class.
     */
    LogFile( File file, Filter filter, RecordSource sourceType )
    {
        _file = file;
        _filter = filter;
        _sourceType = sourceType;
    }

    File getFile()
    {
        return _file;
    }

    void open() throws IOException
    {
        _reader = new BufferedReader( new FileReader( _file ) );
    }

    /**
     * Clears the end flag and the pushed-back record, then closes and reopens the reader so
     * reading starts again at the first line. If reopening fails, the next readLine on the closed
     * reader throws, which readRecord treats as the end of the file.
     */
    void reset()
    {
        _done = false;
        _record = null;

        if( _reader != null )
        {
            try
            {
                _reader.close();
            }
            catch( IOException ioe )
            {
                // Ignore
            }
        }

        try
        {
            open();
        }
        catch( IOException e )
        {
            // Ignore
        }
    }

    void close()
    {
        _file = null;
        _size = 0;
        if( _reader != null )
        {
            try
            {
                _reader.close();
            }
            catch( IOException ioe )
            {
                // Ignore
            }
            _reader = null;
        }
    }

    /**
     * Returns the pushed-back record if any, otherwise the next line that parses and passes the
     * filter, or null once the file is finished.
     */
    Record readRecord()
    {
        if( _done )
        {
            return null;
        }
        else if( _record != null )
        {
            Record r = _record;
            _record = null;
            return r;
        }

        Record resultRecord = null;
        String line;

        while( true )
        {
            try
            {
                line = _reader.readLine();
            }
            catch( IOException ioe )
            {
                // A read error ends the file like end of input, so a failing file stops yielding
                // records instead of throwing.
                line = null;
            }

            if( line == null )
            {
                // all done
                _done = true;
                break;
            }
            else if( line.length() < 24 )
            {
                // Lines under 24 characters cannot hold the type, timestamp and message layout, so
                // they are skipped, as are lines with an unknown type letter or a timestamp that
                // fails to parse.
                continue;
            }

            RecordType type;
            // Layout per line: type letter at index 0, timestamp at indices 3 to 21, message from
            // index 24; indices 1, 2, 22 and 23 are not examined.
            char typeChar = line.charAt( 0 );
            switch( typeChar )
            {
                case 'I':
                    type = RecordType.INFORMATION;
                    break;
                case 'W':
                    type = RecordType.WARNING;
                    break;
                case 'E':
                    type = RecordType.ERROR;
                    break;
                default:
                    continue;
            }

            String timeStamp = line.substring( 3, 22 );
            long timeValue;
            try
            {
                Date timeDate = _dateParser.parse( timeStamp );
                if( timeDate == null )
                {
                    continue;
                }
                else
                {
                    timeValue = timeDate.getTime();
                }
            }
            catch( ParseException pe )
            {
                continue;
            }

            // For a 30-character line the message is the last 6 characters, from index 24 on.
            String message = line.substring( 24, line.length() );
            FilterResult result = _filter.acceptRecord( timeValue, type, message );

            if( result == FilterResult.ACCEPT )
            {
                resultRecord = new Record( _sourceType, timeValue, type, message );

                break;
            }
            else if( result == FilterResult.REJECT_REMAINDER )
            {
                // all done
                _done = true;
                break;
            }
        }

        return resultRecord;
    }

    /**
     * The slot holds one record, so a second call before the next read replaces the first.
     */
    void unreadRecord( Record record )
    {
        _record = record;
    }
}
