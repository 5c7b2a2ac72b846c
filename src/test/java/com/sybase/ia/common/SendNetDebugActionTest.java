/*
 * Opens a listening socket on a free localhost port and sets EBUG_CODE_PORT to that port. It then
 * runs SendNetDebugAction and reads one line from the accepted connection, expecting the
 * NET_DEBUG_MESSAGE text.
 */
package com.sybase.ia.common;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

import com.zerog.ia.api.pub.StandInInstaller;

public class SendNetDebugActionTest
{
    /** The debug message reaches the listener on this machine's debug port. */
    @Test(timeout = 20000)
    public void messageReachesTheDebugListener() throws Exception
    {
        // Port 0 lets the system pick a free port; the backlog is 1.
        try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getByName("localhost")))
        {
            StandInInstaller host = new StandInInstaller();
            host.set("EBUG_CODE_PORT", String.valueOf(listener.getLocalPort()));
            host.set("NET_DEBUG_MESSAGE", "step 3 done");
            // The action's connection waits in the backlog until accept, so install can return
            // before the test accepts. If nothing connects, the 20000 ms timeout ends the wait on
            // accept.
            host.install(new SendNetDebugAction());
            try (Socket s = listener.accept())
            {
                // readLine returns only at a line end or when the stream closes, so the action
                // must send one of those after the message.
                assertEquals("step 3 done", new BufferedReader(new InputStreamReader(s.getInputStream())).readLine());
            }
        }
    }
}
