/*
 * Checks that ULConnectionStringTokenizer splits name=value pairs. It trims unquoted text, skips
 * empty segments, and keeps delimiters and spaces inside quotes. It also reports malformed input
 * while still returning the tokens read before the error.
 */
package com.sybase.asa.logon;

import static org.junit.Assert.*;

import org.junit.Test;

public class ULConnectionStringTokenizerTest
{
    @Test
    public void splitsNamesAndValuesKeepingQuotedDelimiters()
    {
        ULConnectionStringTokenizer t = new ULConnectionStringTokenizer( " uid = DBA ;; DBF=' a;b ' ;pwd=" );
        assertFalse( t.hasErrors() );
        ULConnectionStringTokenizer.Token a = t.nextToken();
        assertEquals( "uid", a.name );
        assertEquals( "DBA", a.value );
        ULConnectionStringTokenizer.Token b = t.nextToken();
        assertEquals( "DBF", b.name );
        assertEquals( " a;b ", b.value );
        // A trailing pwd= with nothing after it still yields a token, with an empty value.
        assertEquals( "", t.nextToken().value );
        assertFalse( t.hasMoreTokens() );
    }

    @Test
    public void keepsTokensBeforeAnErrorAndReportsIt()
    {
        ULConnectionStringTokenizer t = new ULConnectionStringTokenizer( "uid=DBA;DBF='open" );
        assertTrue( t.hasErrors() );
        assertEquals( "DBA", t.nextToken().value );
        assertFalse( t.hasMoreTokens() );
        // Text after a closing quote is an error, and so is a segment without an equals sign.
        assertTrue( new ULConnectionStringTokenizer( "uid=DBA;pwd='x' y" ).hasErrors() );
        assertTrue( new ULConnectionStringTokenizer( "noequals" ).hasErrors() );
    }
}
