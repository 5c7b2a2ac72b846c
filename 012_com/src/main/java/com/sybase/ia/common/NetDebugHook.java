/*
 * Sends one line of debug text over a TCP connection to localhost, on the port held by the
 * $EBUG_CODE_PORT$ installer variable, and echoes it to standard output with a timestamp. Host,
 * connection and sleep failures are printed rather than thrown.
 */
package com.sybase.ia.common;

import com.zerog.ia.api.pub.VariableAccess;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class NetDebugHook
{
    private static void printDebug( String message )
    {
        SimpleDateFormat df = new SimpleDateFormat( "MM-dd-yy HH:mm:ss" );
        
        System.out.println( "NETDEBUG>>> " + df.format( new Date() ) + " : " + message );
    }
    
    public static void sendNetworkDebug( String text, VariableAccess varProxy )
    {
    	// An empty port value disables sending entirely.
    	String p = varProxy.substitute("$EBUG_CODE_PORT$");
    	
    	if (!p.equals("")) {
            Socket s = null;
            int port = Integer.parseInt(p);
            String host = "localhost";
            
            try {
            	// Waits half a second before each connection attempt.
            	Thread.sleep(500);
                s = new Socket( host, port );
                // Autoflush makes println write the text to the socket at once.
                PrintWriter out = new PrintWriter( s.getOutputStream(), true );
                
                out.println( text );
                
                printDebug( text );
            
                out.close();
                s.close();
            }
            catch( UnknownHostException e )
            {
                printDebug( "Host not found: " + host + ":" + port );
            }
            catch( IOException e )
            {
                printDebug( "Connection refused" );
            } catch (InterruptedException e) {            	
                printDebug( "Cannot sleep" );
			}
		}    	
    }
}
