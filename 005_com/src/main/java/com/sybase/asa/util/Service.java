package com.sybase.asa.util;

/**
 * A Windows service of the product, as the older service screens name it: the
 * same as com.sybase.sqlanywhere.util.Service.
 */
public class Service extends com.sybase.sqlanywhere.util.Service
{
    public Service()
    {
    }

    public Service( String name )
    {
        super( name );
    }
}
