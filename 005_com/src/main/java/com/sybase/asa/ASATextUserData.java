package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyTextUserData;

/**
 * A cell value shown as a text, carrying an object.
 */
public class ASATextUserData extends SQLAnyTextUserData
{
    public ASATextUserData(String text, Object userData)
    {
        super(text, userData);
    }
}
