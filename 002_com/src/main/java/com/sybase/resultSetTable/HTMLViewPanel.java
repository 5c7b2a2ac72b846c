/*
 * Shows the value's text, with binary values decoded by getText, rendered as HTML in a read-only
 * editor pane that scrolls.
 */
package com.sybase.resultSetTable;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

/**
 * The value rendered as HTML.
 */
class HTMLViewPanel extends LongValueViewPanel
{
    HTMLViewPanel( LongValueDialog dialog )
    {
        super( dialog );
        JEditorPane html = new JEditorPane( "text/html", getText() );
        html.setEditable( false );
        add( new JScrollPane( html ) );
    }

    String getTitle()
    {
        return "HTML";
    }
}
