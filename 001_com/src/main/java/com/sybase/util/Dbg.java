package com.sybase.util;

/**
 * Debugging support of the shared utilities. It is the debugging class of
 * com.sybase.asa.debug under the names the utility code calls; like that
 * class, its checks and messages are disabled in this build.
 */
public class Dbg extends com.sybase.asa.debug.Dbg
{
    /** guards debugging code; off in this build */
    public static final boolean DEBUG = false;

    // no instances, please!
    protected Dbg() {}

    /** true if messages of the given type are to be shown */
    public static boolean isMessageTypeEnabled( String type )
    {
        return enabled( type );
    }

    /** implementation-error check */
    public static void wassert( boolean cond )
    {
        assert_( cond );
    }

    /** message output of the given type */
    public static void println( String type, Throwable t )
    {
        if( isMessageTypeEnabled( type ) )
            t.printStackTrace();
    }

    /** message output */
    public static void printlnEx( String s )
    {
        println( s );
    }

    /** message output for an exception */
    public static void printlnEx( Throwable t, String s )
    {
        println( s, String.valueOf( t ) );
    }

    /** message output of the given type */
    public static void dbg( String s )
    {
        println( s );
    }

    /** name of a component for debugging messages */
    public static String getName( Object o )
    {
        if( o == null )
            return "null";
        return o.getClass().getName() + "@" + Integer.toHexString( o.hashCode() );
    }
}
