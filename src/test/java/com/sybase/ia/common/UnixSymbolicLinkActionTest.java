package com.sybase.ia.common;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

import com.zerog.ia.api.pub.StandInInstaller;

public class UnixSymbolicLinkActionTest
{
    /**
     * Install links a relative name next to an absolute target (and a numbered pair, backing up a
     * file in the way); uninstall removes the links it recorded.
     */
    @Test
    public void linksAreMadeAndRemovedByUninstall() throws Exception
    {
        Path tmp = Files.createTempDirectory("symlink");
        Path target = Files.write(tmp.resolve("tool.sh"), "x".getBytes());
        Path other = Files.write(tmp.resolve("other.sh"), "y".getBytes());
        Files.write(tmp.resolve("other"), "in the way".getBytes());

        StandInInstaller host = new StandInInstaller();
        host.set("SYMBOLIC_LINK_TARGET", target.toString());
        host.set("SYMBOLIC_LINK_NAME", "tool");
        host.set("SYMBOLIC_LINK_TARGET_1", other.toString());
        host.set("SYMBOLIC_LINK_NAME_1", "other");
        byte[] record = host.install(new UnixSymbolicLinkAction());

        assertTrue(Files.isSymbolicLink(tmp.resolve("tool")));
        assertEquals(target, Files.readSymbolicLink(tmp.resolve("tool")));
        assertTrue(Files.isSymbolicLink(tmp.resolve("other")));
        assertEquals(other, Files.readSymbolicLink(tmp.resolve("other")));

        host.uninstall(new UnixSymbolicLinkAction(), record);
        assertFalse(Files.exists(tmp.resolve("tool"), java.nio.file.LinkOption.NOFOLLOW_LINKS));
        assertFalse(Files.exists(tmp.resolve("other"), java.nio.file.LinkOption.NOFOLLOW_LINKS));
        assertTrue(Files.isRegularFile(target));
        assertTrue(Files.isRegularFile(other));
        // the file that stood in the way was kept under a backup name
        assertEquals(3, tmp.toFile().list().length);
    }
}
