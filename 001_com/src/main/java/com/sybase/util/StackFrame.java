package com.sybase.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;

/**
 * Parsed pieces of one stack trace line. Fields are package-private; toString prints "null" for
 * any part that could not be parsed.
 */
public class StackFrame
{
    String packageName;
    String className;
    String functionName;
    String fileName;
    String lineNumber;
    
    public String
    toString()
    {
        StringBuffer sbuf = new StringBuffer( 128 );
        sbuf.append( packageName );
        sbuf.append( "." );
        sbuf.append( className );
        sbuf.append( "." );
        sbuf.append( functionName );
        sbuf.append( " (" );
        sbuf.append( fileName );
        sbuf.append( ":" );
        sbuf.append( lineNumber );
        sbuf.append( ")" );
        return sbuf.toString();
    }


    /**
     * Searches the call stack and returns the parts of the stack frame at a certain
     * number of stack frames up.  Skipping 0 frames will be at the point where
     * getStackFrame is called.  A skipping of 1 will haveGetStackFrame identify
     * the stack 1 frame up, useful for printing information about the stack frame
     * of the function that called the function you're currently in.
     *
     * @param  skipFrames  the number of stack frames to skip
     */
    public static StackFrame
    getStackFrame( int skipFrames )
    {
        String packageName = null;
        String className = null;
        String functionName = null;
        String fileName = null;
        String lineNumber = null;
        String line;
        // The frame is found by printing a fresh Throwable's trace and parsing the text, so this
        // depends on the standard "at pkg.Class.method(File.java:N)" line format.
        Throwable t = new Throwable();
        t.fillInStackTrace();
        StringWriter sw = new StringWriter( 4096 );
        PrintWriter pw = new PrintWriter( sw );
        t.printStackTrace( pw );
        pw.flush();
        StringBuffer sbuf = sw.getBuffer();
        BufferedReader br = new BufferedReader( new StringReader( sbuf.toString() ) );
        
        StackFrame frame = null;
        
        try
        {
        
            // skip the first line, that's where getStackFrame is called from
            br.readLine();

            // Skip additional lines according to the method parameter
            while ( skipFrames > 0 )
            {
                // The line skipped before this loop is the trace header naming the Throwable, so
                // with zero skips the frame read is getStackFrame itself. If skipFrames reaches
                // past the last frame, line is null and indexOf below throws NullPointerException.
                br.readLine();
                skipFrames--;
            }

            // This is the lines we want.
            line = br.readLine();

            // Sample string from DLLLoader would be:
            //     "at com.sybase.util.win32.DLLLoader.test( DLLLoader.java:280 )
            int posAt = line.indexOf( "at " );
            if ( posAt != -1 )
            {
                int posOpenParen = line.indexOf( '(', posAt );
                if ( posOpenParen != -1 )
                {
                    // This holds the whole qualified method name for now, e.g. "a.b.C.run" from
                    // "at a.b.C.run(C.java:42)". File "C.java" and line "42" are taken next.
                    packageName = line.substring( posAt + 3, posOpenParen );
                    int posColon = line.indexOf( ':', posOpenParen );
                    if ( posColon != -1 )
                    {
                        // A frame without a colon, such as "(Native Method)", leaves fileName and
                        // lineNumber null.
                        fileName = line.substring( posOpenParen + 1, posColon );
                        int posClosingParen = line.indexOf( ')', posColon );
                        if ( posClosingParen != -1 )
                        {
                            lineNumber = line.substring( posColon + 1, posClosingParen );
                        }
                    }
                }
            }
            if ( packageName != null )
            {
                int posLastDot = packageName.lastIndexOf( '.' );
                if ( posLastDot != -1 )
                {
                    // The name is split from the right: "a.b.C.run" gives function "run", class
                    // "C" and package "a.b". A nested class such as "C$D" stays whole.
                    functionName = packageName.substring( posLastDot + 1 );
                    int posNextToLastDot = packageName.lastIndexOf( '.', posLastDot - 1 );
                    if ( posNextToLastDot != -1 )
                    {
                        className = packageName.substring( posNextToLastDot + 1, posLastDot );
                        packageName = packageName.substring( 0, posNextToLastDot );
                    }
                }
            }
                
            // A frame is returned even when nothing parsed; only an IOException while reading
            // leaves the result null.
            frame = new StackFrame();
            frame.packageName = packageName;
            frame.className = className;
            frame.functionName = functionName;
            frame.fileName = fileName;
            frame.lineNumber = lineNumber;
            
        } 
        catch( IOException e )
        {
        }
        
        return frame;
    }
}
