package com.sybase.resultSetTable;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The value as XML text, laid out by XMLFormatter where it can be.
 */
class XMLViewPanel extends LongValueViewPanel
{
    XMLViewPanel( LongValueDialog dialog )
    {
        super( dialog );
        JTextArea text = new JTextArea( getText() );
        text.setEditable( false );
        add( new JScrollPane( text ) );
    }

    String getTitle()
    {
        return "XML";
    }
}
