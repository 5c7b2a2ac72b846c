package com.sybase.resultSetTable;

/**
 * A long column value (text or binary) of the grid. The grid holds only its first part when
 * the whole value is longer than it reads; the rest is then kept in a file.
 */
abstract class LongValue
{
    private final boolean _partial;

    LongValue( boolean partial )
    {
        _partial = partial;
    }

    /**
     * True when only the first part of the value was read.
     */
    boolean isPartialValue()
    {
        return _partial;
    }
}
