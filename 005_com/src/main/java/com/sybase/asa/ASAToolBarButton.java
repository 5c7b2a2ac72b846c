package com.sybase.asa;

import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;

import javax.swing.Icon;

/**
 * A tool bar button of the plug-in.
 */
public class ASAToolBarButton extends SQLAnyToolBarButton
{
    public ASAToolBarButton(int cmdId, Icon icon, String name)
    {
        super(cmdId, icon, name);
    }
}
