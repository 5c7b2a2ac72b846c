package com.sybase.asa;

import javax.swing.JSeparator;

/**
 * A horizontal line between groups of a page.
 */
public class ASASeparator extends JSeparator
{
    public ASASeparator()
    {
        super();
    }
}
