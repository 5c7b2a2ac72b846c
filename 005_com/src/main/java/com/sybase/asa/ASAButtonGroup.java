package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;

/**
 * The button group of the property and wizard pages.
 */
public class ASAButtonGroup extends SQLAnyButtonGroup
{
}
