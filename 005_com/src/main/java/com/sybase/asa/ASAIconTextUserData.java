package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;

import javax.swing.Icon;

/**
 * A cell value shown as an icon and a text, carrying an object.
 */
public class ASAIconTextUserData extends SQLAnyIconTextUserData
{
    public ASAIconTextUserData(Icon icon, String text, Object userData)
    {
        super(icon, text, userData);
    }
}
