package com.sybase.asa;

import com.sybase.util.SybTabbedPane;

/**
 * A tabbed pane of the property and wizard pages.
 */
public class ASATabbedPane extends SybTabbedPane
{
    public ASATabbedPane()
    {
        super();
    }
}
