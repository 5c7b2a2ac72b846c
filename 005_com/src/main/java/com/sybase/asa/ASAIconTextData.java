package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyIconTextData;

import javax.swing.Icon;

/**
 * A cell value shown as an icon and a text.
 */
public class ASAIconTextData extends SQLAnyIconTextData
{
    public ASAIconTextData(Icon icon, String text)
    {
        super(icon, text);
    }
}
