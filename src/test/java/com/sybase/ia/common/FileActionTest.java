/*
 * Drives FileAction through a StandInInstaller host. host.set supplies the variables
 * FILE_ACTION_SOURCE, FILE_ACTION_TARGET and FILE_ACTION_ACTION, install returns a byte record,
 * and uninstall takes that record back. The first test copies a folder tree into a target and
 * checks that uninstall removes only what was copied. The second checks that an unrecognized
 * action writes nothing.
 */
package com.sybase.ia.common;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

import com.zerog.ia.api.pub.StandInInstaller;

public class FileActionTest
{
    /**
     * Install copies the folder into the target and records what it copied; uninstall,
     * given that record, removes exactly those files and folders.
     */
    @Test
    public void copyIsUndoneByUninstall() throws Exception
    {
        Path tmp = Files.createTempDirectory("fileaction");
        Files.createDirectories(tmp.resolve("src/sub"));
        Files.write(tmp.resolve("src/a.txt"), "a".getBytes());
        Files.write(tmp.resolve("src/sub/b.txt"), "b".getBytes());
        Path target = Files.createDirectories(tmp.resolve("target"));
        // This file is in the target before install, so its survival shows that uninstall removes
        // only recorded items.
        Files.write(target.resolve("mine.txt"), "keep".getBytes());

        StandInInstaller host = new StandInInstaller();
        host.set("FILE_ACTION_SOURCE", tmp.resolve("src").toString());
        host.set("FILE_ACTION_TARGET", target.toString());
        host.set("FILE_ACTION_ACTION", "Copy");
        // A new FileAction is used for uninstall, so the returned record is the only thing that
        // carries what was copied.
        byte[] record = host.install(new FileAction());

        // The source folder is copied as a whole, giving target/src/..., not just its contents.
        assertEquals("b", new String(Files.readAllBytes(target.resolve("src/sub/b.txt"))));
        assertTrue(Files.isRegularFile(target.resolve("src/a.txt")));

        host.uninstall(new FileAction(), record);
        assertFalse(Files.exists(target.resolve("src")));
        assertTrue(Files.isRegularFile(target.resolve("mine.txt")));
        // Uninstall must leave the source tree untouched.
        assertTrue(Files.isRegularFile(tmp.resolve("src/sub/b.txt")));
    }

    @Test
    public void unknownActionDoesNothing() throws Exception
    {
        Path tmp = Files.createTempDirectory("fileaction");
        Files.write(tmp.resolve("a.txt"), "a".getBytes());
        StandInInstaller host = new StandInInstaller();
        host.set("FILE_ACTION_SOURCE", tmp.resolve("a.txt").toString());
        host.set("FILE_ACTION_TARGET", tmp.resolve("b.txt").toString());
        host.set("FILE_ACTION_ACTION", "link");
        // With "link" as the action, install returns an empty record and creates no target file.
        assertEquals(0, host.install(new FileAction()).length);
        assertFalse(Files.exists(tmp.resolve("b.txt")));
    }
}
