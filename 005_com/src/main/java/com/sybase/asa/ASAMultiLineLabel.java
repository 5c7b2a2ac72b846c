package com.sybase.asa;

import com.sybase.util.SybMultiLineLabel;

/**
 * A label whose text wraps over several lines.
 */
public class ASAMultiLineLabel extends SybMultiLineLabel
{
    public ASAMultiLineLabel()
    {
        super();
    }

    public ASAMultiLineLabel(String text)
    {
        super(text);
    }
}
