package com.sybase.util;

/**
 * Describes one command line switch for CommandLineParser: its name (given
 * on the command line after '-'), the type of its value and the id the
 * parsed option reports.
 */
public class CommandLineOptionMetaData
{
    /** a switch without a value */
    static final int TYPE_BOOLEAN  = 0;
    /** a switch followed by a string */
    static final int TYPE_STRING   = 1;
    /** a switch followed by an integer */
    static final int TYPE_INTEGER  = 2;
    /** a switch followed by a size: an integer, optionally ending in k, m or g */
    static final int TYPE_LONG     = 4;
    /** a switch followed by protocol(name=value;...); repeated switches form one chain */
    static final int TYPE_PROTOCOL = 5;
    /** catches every switch no other entry names; its value is the switch text after '-' */
    static final int TYPE_LIST     = 6;

    final String name;
    final int type;
    final int id;

    public CommandLineOptionMetaData(String name, int type, int id)
    {
        this.name = name;
        this.type = type;
        this.id = id;
    }
}
