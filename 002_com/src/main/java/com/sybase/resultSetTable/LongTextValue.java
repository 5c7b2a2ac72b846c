package com.sybase.resultSetTable;

/**
 * A long text value.
 */
class LongTextValue extends LongValue
{
    private final String _value;

    LongTextValue( String value, boolean partial )
    {
        super( partial );
        _value = value;
    }

    /**
     * The text as read, possibly only its first part.
     */
    String getTruncatedValue()
    {
        return _value;
    }
}
