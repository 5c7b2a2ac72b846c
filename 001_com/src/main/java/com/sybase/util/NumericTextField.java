/*
 * Restricts a Swing text field to digits by installing a document whose insertString checks the
 * whole inserted string first and either inserts all of it or beeps and inserts nothing.
 */
package com.sybase.util;

import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * NumericTextField - extension to JTextField that accepts integer numbers only
 */

public class NumericTextField extends JTextField
{
    public NumericTextField()
    {
        super();
        setDocument( new NumericDocument() );
    }

    static class NumericDocument extends PlainDocument
    {
        NumericDocument()
        {
            super();
        }

        public void insertString( int offs, String src, AttributeSet a ) throws BadLocationException
        {
            // Null text is ignored without a beep.
            if ( src != null ) {
                int loop;
                int len = src.length();
                
                for ( loop = 0; loop < len; loop++ ) {
                    // One bad character rejects the whole insertion, so pasting "12a" inserts
                    // nothing; a minus sign or decimal point is rejected too, while
                    // Character.isDigit also accepts non-ASCII Unicode digits.
                    if ( ! Character.isDigit( src.charAt( loop ) ) ) {
                        Toolkit.getDefaultToolkit().beep();
                        return;
                    }
                }
                super.insertString( offs, src, a );
            }
        }
    }
}
