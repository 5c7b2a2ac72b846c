/*
 * Shows the value as read-only plain text in a scrolling area; binary values are decoded to text
 * by getText.
 */
package com.sybase.resultSetTable;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The value as plain text.
 */
class TextViewPanel extends LongValueViewPanel
{
    TextViewPanel( LongValueDialog dialog )
    {
        super( dialog );
        JTextArea text = new JTextArea( getText() );
        text.setEditable( false );
        add( new JScrollPane( text ) );
    }

    String getTitle()
    {
        return "Text";
    }
}
