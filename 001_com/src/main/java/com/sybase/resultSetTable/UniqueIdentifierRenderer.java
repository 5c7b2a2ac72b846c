package com.sybase.resultSetTable;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Byte arrays are shown as lowercase hex with dashes after bytes 3, 5, 7 and 9. For example, bytes
 * 0 to 15 give 00010203-0405-0607-0809-0a0b0c0d0e0f (without hyphens when so set).
 */
class UniqueIdentifierRenderer extends DefaultTableCellRenderer {

    private final boolean _useHyphens;

    UniqueIdentifierRenderer( boolean useHyphens ) {
        _useHyphens = useHyphens;
    }

    /**
     * Overridden.
     */
    public void setValue( final Object value ) {
    	String s;    		
		if( value == null ) {
			s = "";
		} else if( value instanceof byte[] ) {
			s = blobToString( (byte []) value, _useHyphens );
		} else {
			s = value.toString();
		}
		setText( s );
	}

    static String blobToString( byte [] a, boolean useHyphens ) {
    	final int l = a.length;
    	final StringBuffer buffer = new StringBuffer( 36 );
    	for( int i=0; i < l; ++i ) {
    		int n = a[i];
    		// "n" is signed in Java so convert -128..-1 to 128..255
    		if( n < 0 ) {
    			// For example, -1 becomes 255, which is shown as "ff".
    			n += 256;
    		}
    		// Get the high and low nibbles
    		int high = n >> 4;
    		int low = n & 15;
    		if( high < 10 ) {
    			buffer.append( (char) ( '0' + high ) );
    		} else {
    			buffer.append( (char) ( 'a' + high - 10 ) );
    		}
    		if( low < 10 ) {
    			buffer.append( (char) ( '0' + low ) );
    		} else {
    			buffer.append( (char) ( 'a' + low - 10 ) );
    		}
    		if( useHyphens && ( i == 3 || i == 5 || i == 7 || i == 9 ) ) {
    			buffer.append( '-' );
    		}
    	}
    	return buffer.toString();
    }    
}
