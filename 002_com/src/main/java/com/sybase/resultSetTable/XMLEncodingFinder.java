package com.sybase.resultSetTable;

/**
 * Tells XML text by its XML declaration.
 */
class XMLEncodingFinder
{
    /**
     * True when the text, after leading white space or a byte order mark, starts with an XML
     * declaration.
     */
    static boolean isXML( String text )
    {
        if ( text == null ) {
            return false;
        }
        int i = 0;
        while ( i < text.length() && ( Character.isWhitespace( text.charAt( i ) ) || text.charAt( i ) == '\uFEFF' ) ) {
            i++;
        }
        return text.startsWith( "<?xml", i );
    }
}
