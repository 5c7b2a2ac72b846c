package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyListCellRenderer;

import javax.swing.DefaultListCellRenderer;

import java.util.Vector;

/**
 * A combo box of the property and wizard pages.
 */
public class ASAComboBox extends SQLAnyComboBox
{
    public ASAComboBox()
    {
        super();
    }

    public ASAComboBox(Object[] items)
    {
        super(items);
    }

    public ASAComboBox(Vector items)
    {
        super(items);
    }

    /**
     * With icon-text data the items are drawn with their icons, else as plain text.
     */
    public void setHasIconTextData( boolean hasIconTextData )
    {
        setRenderer( hasIconTextData ? new SQLAnyListCellRenderer( this ) : new DefaultListCellRenderer() );
    }
}
