/*
 * Passes a header's title, description, icon number and dialog type to SQLAnyHeader; the second
 * constructor also passes the advanced flag.
 */
package com.sybase.asa;

import com.sybase.sqlanywhere.plugin.SQLAnyHeader;

/**
 * A column header of the plug-in's detail lists.
 */
public class ASAHeader extends SQLAnyHeader
{
    public ASAHeader( String title, String description, int icon, int dialogType )
    {
        super( title, description, icon, dialogType );
    }

    public ASAHeader( String title, String description, int icon, int dialogType, boolean advanced )
    {
        super( title, description, icon, dialogType, advanced );
    }
}
