/*
 * Shows a long value's bytes as a read-only hex dump in a monospaced text area. Binary values use
 * the bytes that were read; text values are turned back into bytes with the platform's default
 * charset.
 */
package com.sybase.resultSetTable;

import java.awt.Font;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The value's bytes as a hex dump, 16 to a line with their offset and printable characters.
 */
class BinaryViewPanel extends LongValueViewPanel
{
    BinaryViewPanel( LongValueDialog dialog )
    {
        super( dialog );
        LongValue v = _dialog.getValue();
        byte[] bytes = v instanceof LongBinaryValue ? ((LongBinaryValue)v).getTruncatedValue()
                                                    : getText().getBytes();
        JTextArea text = new JTextArea( hexDump( bytes ) );
        text.setFont( new Font( Font.MONOSPACED, Font.PLAIN, text.getFont().getSize() ) );
        text.setEditable( false );
        add( new JScrollPane( text ) );
    }

    static String hexDump( byte[] bytes )
    {
        StringBuffer buf = new StringBuffer();
        // Each output line covers 16 bytes and starts with its offset as eight hex digits, so 20
        // bytes give two lines, the second at 00000010; an empty array gives an empty string.
        for ( int line = 0; line < bytes.length; line += 16 ) {
            buf.append( String.format( "%08x ", line ) );
            StringBuffer chars = new StringBuffer();
            for ( int i = line; i < line + 16; i++ ) {
                if ( i < bytes.length ) {
                    // Masking with 0xff prints a byte such as -1 as ff, not as a sign-extended
                    // value.
                    buf.append( String.format( " %02x", bytes[i] & 0xff ) );
                    char c = (char)( bytes[i] & 0xff );
                    chars.append( c >= 32 && c < 127 ? c : '.' );
                } else {
                    // Three spaces stand in for each missing byte on the last line, so its
                    // characters start in the same column as the full lines.
                    buf.append( "   " );
                }
            }
            buf.append( "  " ).append( chars ).append( '\n' );
        }
        return buf.toString();
    }

    String getTitle()
    {
        return "Binary";
    }
}
