package com.sybase.asa;

/**
 * A server, database or connection property as the server lists it: its name,
 * description and current value.
 */
public class ASAProperty
{
    public final String name;
    public final String descr;
    public final String value;

    public ASAProperty( String name, String descr, String value )
    {
        this.name = name;
        this.descr = descr;
        this.value = value;
    }
}
