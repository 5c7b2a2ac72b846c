package com.zerog.ia.api.pub;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Stand-in for the installer host program (com.zerog.ia): runs custom actions as the installer
 * would. Each action is created, its variables are set, and install (and then uninstall, fed
 * the log record install wrote) is called.
 *
 * main is the example run: in a new temporary folder it copies files with
 * com.sybase.ia.common.FileAction and undoes the copy, creates and removes a symbolic link with
 * UnixSymbolicLinkAction, looks for running "iqsrv" servers with GetRunningProcesses (while a
 * process of that name runs), and deletes the user files left in an installation folder with
 * UninstallDeleteUserFileAction, printing the folder before and after each step.
 */
public class StandInInstaller
{
    private final Map<String, Object> _variables = new HashMap<String, Object>();

    public void set(String name, Object value)
    {
        _variables.put(name, value);
    }

    public Object get(String name)
    {
        return _variables.get(name);
    }

    /** Runs the action's install; returns the log record it wrote. */
    public byte[] install(CustomCodeAction action) throws InstallException
    {
        InstallerProxy ip = new InstallerProxy(_variables);
        action.install(ip);
        return ip.getLogRecord();
    }

    /** Runs the action's uninstall on the log record its install wrote. */
    public void uninstall(CustomCodeAction action, byte[] logRecord) throws InstallException
    {
        UninstallerProxy up = new UninstallerProxy(_variables);
        up.setLogInput(logRecord);
        action.uninstall(up);
    }

    private static CustomCodeAction action(String className) throws Exception
    {
        Constructor<?> c = Class.forName(className).getConstructor();
        return (CustomCodeAction)c.newInstance();
    }

    public static void main(String[] args) throws Exception
    {
        Path tmp = Files.createTempDirectory("ia-example");
        System.out.println("Working in " + tmp);

        // 1. File action: copy a folder, then undo the copy.
        Path src = Files.createDirectories(tmp.resolve("src/sub"));
        Files.write(tmp.resolve("src/a.txt"), "a".getBytes());
        Files.write(src.resolve("b.txt"), "b".getBytes());
        Path target = Files.createDirectories(tmp.resolve("target"));
        StandInInstaller host = new StandInInstaller();
        host.set("FILE_ACTION_SOURCE", tmp.resolve("src").toString());
        host.set("FILE_ACTION_TARGET", target.toString());
        host.set("FILE_ACTION_ACTION", "copy");
        CustomCodeAction fileAction = action("com.sybase.ia.common.FileAction");
        byte[] record = host.install(fileAction);
        list("FileAction install (copy src into target)", target);
        host.uninstall(action("com.sybase.ia.common.FileAction"), record);
        list("FileAction uninstall", target);

        // 2. Symbolic link: create a link to a file, then remove it.
        Path linked = Files.write(tmp.resolve("tool-1.0"), "tool".getBytes());
        host = new StandInInstaller();
        host.set("USER_INSTALL_DIR", tmp.toString());
        host.set("SYMBOLIC_LINK_TARGET", linked.toString());
        host.set("SYMBOLIC_LINK_NAME", tmp.resolve("bin/tool").toString());
        record = host.install(action("com.sybase.ia.common.UnixSymbolicLinkAction"));
        Path link = tmp.resolve("bin/tool");
        System.out.println("== UnixSymbolicLinkAction install: " + link + (Files.isSymbolicLink(link)
            ? " -> " + Files.readSymbolicLink(link) : " (no link)"));
        host.uninstall(action("com.sybase.ia.common.UnixSymbolicLinkAction"), record);
        System.out.println("== UnixSymbolicLinkAction uninstall: link " +
            (Files.exists(link, java.nio.file.LinkOption.NOFOLLOW_LINKS) ? "still there" : "removed"));

        // 3. Running processes: a process named like a server runs meanwhile.
        Process server = null;
        if (new File("/bin/bash").exists())
            server = new ProcessBuilder("/bin/bash", "-c", "exec -a iqsrv16-example sleep 60").start();
        Thread.sleep(300);
        host = new StandInInstaller();
        host.install(action("com.sybase.ia.common.GetRunningProcesses"));
        System.out.println("== GetRunningProcesses: IS_SERVER_RUNNING=" + host.get("IS_SERVER_RUNNING"));
        System.out.println(host.get("RUNNING_SERVERS_CONSOLE"));
        if (server != null)
            server.destroy();

        // 4. Uninstall: delete the user files left in the installation folder (silent mode).
        Path inst = tmp.resolve("install");
        Files.createDirectories(inst.resolve("data"));
        Files.createDirectories(inst.resolve("log"));
        Files.write(inst.resolve("data/demo.db"), "db".getBytes());
        Files.write(inst.resolve("notes.txt"), "n".getBytes());
        Files.write(inst.resolve("log/uninstall.log"), "l".getBytes());
        list("Installation folder before the uninstall", inst);
        host = new StandInInstaller();
        host.set("INSTALLER_UI", "silent");
        host.set("USER_INSTALL_DIR", inst.toString());
        host.set("UNINSTALL_SUCCESS", "SUCCESS");
        host.set("UNINSTALL_DELETE_DATA_FILES", "true");
        host.uninstall(action("com.sybase.ia.common.UninstallDeleteUserFileAction"), new byte[0]);
        list("UninstallDeleteUserFileAction uninstall (the log folder is kept)", inst);
    }

    private static void list(String title, Path dir) throws IOException
    {
        System.out.println("== " + title + ":");
        try (Stream<Path> s = Files.walk(dir))
        {
            s.sorted().forEach(p -> System.out.println("   " + dir.relativize(p) + (Files.isDirectory(p) ? "/" : "")));
        }
    }
}
