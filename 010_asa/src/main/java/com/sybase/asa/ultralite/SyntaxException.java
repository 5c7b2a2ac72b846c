package com.sybase.asa.ultralite;

import java.io.StreamTokenizer;

/**
 * Reports a fault found by the Parser in a persisted object stream: the message,
 * the line the tokenizer was on, what was expected, and the exception that caused it.
 */
public class SyntaxException extends Exception
{
    private Throwable _wrapped;     // cause reported by reflection or array handling
    private int       _line;        // tokenizer line of the fault
    private String    _expected;    // description of the expected token, or null

    public SyntaxException( String msg, StreamTokenizer ts, String expected )
    {
        this( msg, ts, expected, null );
    }

    public SyntaxException( String msg, StreamTokenizer ts, String expected, Throwable wrapped )
    {
        super( msg );
        _wrapped = wrapped;
        _line = ( ts == null ) ? 0 : ts.lineno();
        _expected = expected;
    }

    public Throwable getWrappedException()
    {
        return( _wrapped );
    }

    public String getMessage()
    {
        String msg = super.getMessage() + " at line " + _line;
        if( _expected != null ) {
            msg += ", expected " + _expected;
        }
        return( msg );
    }

} // class SyntaxException
