/*
 * Starts a real process whose argv[0] is "iqsrv16-test", runs GetRunningProcesses, and checks that
 * IS_SERVER_RUNNING is true and that both the console text and the GUI table list the process id.
 * This needs /bin/bash and sleep on the machine.
 */
package com.sybase.ia.common;

import static org.junit.Assert.*;

import org.junit.Test;

import com.zerog.ia.api.pub.StandInInstaller;

public class GetRunningProcessesTest
{
    /**
     * A running server process is found and listed with its process id in the installer
     * variables the panels show.
     */
    @Test
    public void runningServerIsListed() throws Exception
    {
        // exec -a sets argv[0], so process listings show iqsrv16-test instead of sleep. sleep 30
        // keeps the process alive for the whole check.
        Process server = new ProcessBuilder("/bin/bash", "-c", "exec -a iqsrv16-test sleep 30").start();
        try
        {
            // The 300 ms pause gives bash time to exec before the process list is read.
            Thread.sleep(300);
            StandInInstaller host = new StandInInstaller();
            host.install(new GetRunningProcesses());
            assertEquals(Boolean.TRUE, host.get("IS_SERVER_RUNNING"));
            String console = String.valueOf(host.get("RUNNING_SERVERS_CONSOLE"));
            assertTrue(console, console.contains("PID: " + server.pid()));
            assertTrue(console, console.contains("COMMAND ARGUMENTS: iqsrv16-test"));
            assertTrue(String.valueOf(host.get("RUNNING_SERVERS_GUI")).contains("<td>" + server.pid()));
        }
        finally
        {
            // The process is destroyed in finally, so it does not outlive a failed assertion.
            server.destroy();
        }
    }
}
