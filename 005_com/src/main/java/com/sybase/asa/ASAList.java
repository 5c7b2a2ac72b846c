package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyList;
import com.sybase.sqlanywhere.util.SQLAnyListCellRenderer;

import javax.swing.DefaultListCellRenderer;

/**
 * A list of the property and wizard pages.
 */
public class ASAList extends SQLAnyList
{
    public ASAList()
    {
        super();
    }

    /**
     * With icon-text data the items are drawn with their icons, else as plain text.
     */
    public void setHasIconTextData( boolean hasIconTextData )
    {
        setCellRenderer( hasIconTextData ? new SQLAnyListCellRenderer() : new DefaultListCellRenderer() );
    }
}
