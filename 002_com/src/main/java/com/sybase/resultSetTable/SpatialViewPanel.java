/*
 * Shows a spatial value in a read-only scrolling text area.
 */
package com.sybase.resultSetTable;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * A spatial (ST_Geometry) value in its text form.
 */
class SpatialViewPanel extends LongValueViewPanel
{
    SpatialViewPanel( LongValueDialog dialog )
    {
        super( dialog );
        // Text values are shown as they are; binary values are not decoded but shown as the same
        // hex dump the binary view uses.
        JTextArea text = new JTextArea( _dialog.getValue() instanceof LongTextValue
                                        ? getText() : BinaryViewPanel.hexDump( ((LongBinaryValue)_dialog.getValue()).getTruncatedValue() ) );
        text.setEditable( false );
        add( new JScrollPane( text ) );
    }

    String getTitle()
    {
        return "Spatial";
    }
}
