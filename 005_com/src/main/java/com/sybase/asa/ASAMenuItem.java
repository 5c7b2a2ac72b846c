package com.sybase.asa;

import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;

/**
 * A menu item of the plug-in.
 */
public class ASAMenuItem extends SQLAnyMenuItem
{
    public ASAMenuItem()
    {
        super();
    }

    public ASAMenuItem(int cmdId, String name, String hint)
    {
        super(cmdId, name, hint);
    }
}
