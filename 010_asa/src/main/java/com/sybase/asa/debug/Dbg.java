package com.sybase.asa.debug;

public class Dbg implements DbgEnable
{
    /** for signalling implementation failure
     */
    static class AssertionException
	extends RuntimeException
    {
	AssertionException() {
	    super( "Dbg assertion failure" );
	}
	AssertionException( String msg ) {
	    super( msg );
	}
    } // end of class AssertionException

    // no instances, please!
    protected Dbg() {}

    /** implementation-error check; disabled in this build
     */
    static public void assert_( boolean cond ) {}

    /** implementation-error check with message; disabled in this build
     */
    static public void assert_( boolean cond, String msg ) {}

    /** break counter
     */
    static int  _brkCount;

    /** break on count basis
     */
    static public void brkOn( int n )
    {
        // _brkCount is static and never reset, so n is matched against the number of brkOn calls
        // made by all callers together, not per caller.
        _brkCount++;
	// The test is equality, so the line prints on the nth call only and stays silent on every
	// later call.
	if( n == _brkCount )
	    System.out.println( "break count reaches "+n );
    }

    /** debug kinds are never enabled
     */
    static public final boolean enabled( String s )
    {
        return false;
    }

    /** message output; disabled in this build
     */
    static public void println( String s ) {}

    /** message output; disabled in this build
     */
    static public void println( String s1, String s2 ) {}

    /** message output; disabled in this build
     */
    static public void println( String s1, String s2, String s3 ) {}

    static public void setKinds( String buf[] ) {}

    static public void printEol() {}
    static public void printString( String s ) {}

    static public String[] setEnables( String buf[] )
    {
	// This returns the same array it was given, unchanged.
	return buf; // always disabled
    }

    /** exception for stack tracing; disabled in this build
     */
    static public void throwExc() {}

    static public void throwExc( String s ) {}

    /** place for an unconditional breakpoint
     */
    static final void trap() {}

    static public void diagnose( Throwable t ){}


} // end of class Dbg

// end of Dbg.java
