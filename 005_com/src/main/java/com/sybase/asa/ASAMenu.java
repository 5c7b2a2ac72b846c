package com.sybase.asa;

import com.sybase.sqlanywhere.plugin.SQLAnyMenu;

/**
 * A menu of the plug-in.
 */
public class ASAMenu extends SQLAnyMenu
{
    public ASAMenu()
    {
        super();
    }

    public ASAMenu(String name)
    {
        super(name);
    }
}
