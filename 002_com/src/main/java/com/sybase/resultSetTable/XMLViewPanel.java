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
        String xml = getText();
        try {
            String formatted = XMLFormatter.format( xml );
            if ( formatted != null ) {
                xml = formatted;
            }
        } catch ( Exception e ) {
            // not well formed; shown as it is
        }
        JTextArea text = new JTextArea( xml );
        text.setEditable( false );
        add( new JScrollPane( text ) );
    }

    String getTitle()
    {
        return "XML";
    }
}
