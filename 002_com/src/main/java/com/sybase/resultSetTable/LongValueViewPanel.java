package com.sybase.resultSetTable;

import javax.swing.JPanel;

/**
 * One view of a long value in the long value dialog.
 */
abstract class LongValueViewPanel extends JPanel
{
    protected final LongValueDialog _dialog;

    LongValueViewPanel( LongValueDialog dialog )
    {
        _dialog = dialog;
        setLayout( new java.awt.BorderLayout() );
    }

    /**
     * The name of the view on its tab.
     */
    abstract String getTitle();

    String getText()
    {
        LongValue v = _dialog.getValue();
        if ( v instanceof LongTextValue ) {
            return ((LongTextValue)v).getTruncatedValue();
        }
        return new String( ((LongBinaryValue)v).getTruncatedValue() );
    }
}
