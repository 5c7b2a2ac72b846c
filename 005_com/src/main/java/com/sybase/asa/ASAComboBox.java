package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyComboBox;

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
}
