package com.sybase.resultSetTable;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * An SVG value. No SVG renderer is at hand, so the drawing's source is shown.
 */
class SVGViewPanel extends LongValueViewPanel
{
    SVGViewPanel( LongValueDialog dialog )
    {
        super( dialog );
        JTextArea text = new JTextArea( getText() );
        text.setEditable( false );
        add( new JScrollPane( text ) );
    }

    String getTitle()
    {
        return "SVG";
    }
}
