package com.sybase.helpManager;

import javax.swing.JComponent;
import javax.swing.JDialog;

/**
 * Provides a dialog wrapper implementation of the frame functionality for use by HelpViewer.
 */
class FlexJDialog extends FlexFrame
{

    /**
     * Constructor taking the owner-JDialog and titlebar
     */
    FlexJDialog(JDialog owner, String title)
    {
        // FlexFrame builds a JDialog here, which the cast in setContent relies on.
        super(owner, title);
    }


    /** Adds the content to the dialog's content pane */
    @Override void setContent(JComponent c)
    {
        ((JDialog)_helpwindow).getContentPane().add(c);
    }

}
