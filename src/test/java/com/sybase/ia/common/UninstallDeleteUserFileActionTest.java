/*
 * Builds an installation folder holding a data folder, a loose file and log/uninstall.log. It then
 * runs UninstallDeleteUserFileAction's uninstall with an empty record under two INSTALLER_UI
 * values. Only the UI value differs between runs: silent must delete the user files but keep the
 * log, and gui must leave everything.
 */
package com.sybase.ia.common;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

import com.zerog.ia.api.pub.StandInInstaller;

public class UninstallDeleteUserFileActionTest
{
    private static Path installation() throws Exception
    {
        // Each call makes a new temporary folder, so the second run starts from an untouched set
        // of files.
        Path inst = Files.createTempDirectory("userfiles");
        Files.createDirectories(inst.resolve("data"));
        Files.createDirectories(inst.resolve("log"));
        Files.write(inst.resolve("data/demo.db"), "db".getBytes());
        Files.write(inst.resolve("notes.txt"), "n".getBytes());
        Files.write(inst.resolve("log/uninstall.log"), "l".getBytes());
        return inst;
    }

    private static StandInInstaller host(Path inst, String ui)
    {
        StandInInstaller host = new StandInInstaller();
        host.set("INSTALLER_UI", ui);
        host.set("USER_INSTALL_DIR", inst.toString());
        // The success and delete-data values are the ones under which deletion is expected, so
        // only the UI mode decides the outcome.
        host.set("UNINSTALL_SUCCESS", "SUCCESS");
        host.set("UNINSTALL_DELETE_DATA_FILES", "true");
        return host;
    }

    /**
     * A silent uninstall deletes the user files left in the installation folder and keeps the
     * uninstall log; other modes leave the files to the panel and console.
     */
    @Test
    public void silentUninstallDeletesUserFiles() throws Exception
    {
        Path inst = installation();
        // The record is empty, so the action has only the host variables to work from.
        host(inst, "silent").uninstall(new UninstallDeleteUserFileAction(), new byte[0]);
        assertFalse(Files.exists(inst.resolve("data")));
        assertFalse(Files.exists(inst.resolve("notes.txt")));
        // The uninstall log must survive even though the other user files are deleted.
        assertTrue(Files.isRegularFile(inst.resolve("log/uninstall.log")));

        inst = installation();
        // Same files, gui mode: nothing may be removed.
        host(inst, "gui").uninstall(new UninstallDeleteUserFileAction(), new byte[0]);
        assertTrue(Files.isRegularFile(inst.resolve("data/demo.db")));
        assertTrue(Files.isRegularFile(inst.resolve("notes.txt")));
    }
}
