/*
 * host() writes a shell script setupN.bin that records its arguments in argsN and exits with N,
 * then sets the variables that name it. The action gets the path without the extension plus
 * SI_COMPONENT_UNIX_EXECUTABLE_EXT, and it must run the .bin file, the only one that exists. The
 * exit status lands in COMPONENT_STATUS. Statuses 0 and 1 pass; 3 must throw FatalInstallException
 * and still record the status.
 */
package com.sybase.ia.ia_db;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

import com.zerog.ia.api.pub.FatalInstallException;
import com.zerog.ia.api.pub.StandInInstaller;

public class RunComponentInstallerActionTest
{
    private static StandInInstaller host(Path dir, int exitStatus) throws Exception
    {
        Path installer = dir.resolve("setup" + exitStatus + ".bin");
        // echo "$@" writes all arguments space-separated. Naming the file after the status keeps
        // the runs from overwriting each other.
        Files.write(installer, ("#!/bin/sh\necho \"$@\" > \"" + dir.resolve("args" + exitStatus)
            + "\"\nexit " + exitStatus + "\n").getBytes());
        // The executable bit lets the script be run directly.
        installer.toFile().setExecutable(true);
        StandInInstaller host = new StandInInstaller();
        host.set("SI_COMPONENT_INSTALLER", dir.resolve("setup" + exitStatus).toString());
        host.set("SI_COMPONENT_UNIX_EXECUTABLE_EXT", ".bin");
        host.set("SI_COMPONENT_INSTALLER_ARGS", "-i silent");
        host.set("SI_COMPONENT_INSTALLER_NAME", "Component");
        host.set("SI_COMPONENT_EXIT_STATUS_VARIABLE", "COMPONENT_STATUS");
        host.set("PRODUCT_ID", "sa1000");
        host.set("INSTALLER_LOCALE", "en");
        return host;
    }

    /**
     * The component installer runs silently for this product and its exit status is handed on;
     * an exit status other than 0 or 1 fails the installation.
     */
    @Test
    public void componentInstallerRunsAndItsStatusCounts() throws Exception
    {
        Path dir = Files.createTempDirectory("component");
        StandInInstaller host = host(dir, 0);
        host.install(new RunComponentInstallerAction());
        assertEquals("0", host.get("COMPONENT_STATUS"));
        // trim drops the newline that echo adds.
        String args = new String(Files.readAllBytes(dir.resolve("args0"))).trim();
        // The arguments must start with SI_COMPONENT_INSTALLER_ARGS and two -D flags, and end with
        // PRODUCT_ID as -DSI_INSTALL_BY and INSTALLER_LOCALE after -l. Anything in between is left
        // open.
        assertTrue(args, args.startsWith("-i silent -DAGREE_TO_SYBASE_LICENSE=true -DRUN_SILENT=true"));
        assertTrue(args, args.endsWith("-DSI_INSTALL_BY=sa1000 -l en"));

        host = host(dir, 1);
        host.install(new RunComponentInstallerAction());
        assertEquals("1", host.get("COMPONENT_STATUS"));

        host = host(dir, 3);
        try
        {
            host.install(new RunComponentInstallerAction());
            fail("a failed component installer did not fail the installation");
        }
        catch (FatalInstallException e)
        {
        }
        // The status variable is set even when the run fails the installation.
        assertEquals("3", host.get("COMPONENT_STATUS"));
    }
}
