/*
 * Shows a binary value as a scrolling picture; the cast requires a LongBinaryValue.
 */
package com.sybase.resultSetTable;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

/**
 * The value shown as the picture it holds.
 */
class ImageViewPanel extends LongValueViewPanel
{
    ImageViewPanel( LongValueDialog dialog )
    {
        super( dialog );
        LongBinaryValue v = (LongBinaryValue)_dialog.getValue();
        // A partial value holds only the start of the bytes, so the whole picture is loaded from
        // its file.
        ImageIcon icon = v.isPartialValue() ? new ImageIcon( v.getFile().getPath() )
                                            : new ImageIcon( v.getTruncatedValue() );
        add( new JScrollPane( new JLabel( icon ) ) );
    }

    String getTitle()
    {
        return "Image";
    }
}
