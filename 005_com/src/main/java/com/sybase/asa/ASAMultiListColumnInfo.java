package com.sybase.asa;

import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;

/**
 * The name and tool tip of a column of an ASAMultiList.
 */
public class ASAMultiListColumnInfo extends SQLAnyTableColumnInfo
{
    public ASAMultiListColumnInfo(String name, String toolTip)
    {
        super(name, toolTip);
    }
}
