package com.sybase.resultSetTable;

import java.io.File;

/**
 * A long binary value: the bytes read, and for a partial value the file holding all of it.
 */
class LongBinaryValue extends LongValue
{
    private final byte[] _value;
    private final File _file;

    LongBinaryValue( byte[] value, File file )
    {
        super( file != null );
        _value = value;
        _file = file;
    }

    byte[] getTruncatedValue()
    {
        return _value;
    }

    File getFile()
    {
        return _file;
    }
}
