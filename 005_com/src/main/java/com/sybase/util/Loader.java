package com.sybase.util;

import com.sybase.util.win32.Registry;
import com.sybase.util.win32.Win32Util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

/*
 *     Loader
 *
 *         Helpers for a preloaded application: registering it to start with the
 *     operating system, starting it in the preloaded state, sending it work
 *     requests over a local TCP/IP port, and asking it to terminate.
 */
public class Loader
{
    /**
     * Install the application to be started at operating system startup in the preloaded state.
     * @param name      The unique name of the application (C:\Windows\System32\foo.exe returns "foo" as the name).
     * @param filename  The fully qualified filename of the application (C:\Windows\System32\foo.exe).
     * @return <CODE>true</CODE> if the installation was successful, <CODE>false</CODE> otherwise.
     */
    public static boolean install(final String name, final String filename)
    {
        // Resolves to Software\Microsoft\Windows\CurrentVersion\Run. Each named value under it
        // holds a command line that Windows runs at login.
        final String KEY_RUN_PROGRAMS = WIN32_REGISTRY_SOFTWARE_ROOT + WIN32_REGISTRY_SOFTWARE_CURRENT_VERSION + WIN32_REGISTRY_SOFTWARE_RUN_PROGRAMS;
        boolean success = false;
        // Without the Registry support nothing is written and false is returned.
        if(Registry.isInstalled()) {
            final StringBuffer registryStringBuffer = new StringBuffer(512);
            // A path with spaces must be quoted, or the command line would split at the first
            // space. For example, C:\Program Files\foo.exe is stored as "C:\Program Files\foo.exe"
            // -preload.
            if(filename.indexOf(' ') != -1) {
                // filename contains a space, so we need to double-quote it.
                registryStringBuffer.append("\"");
                registryStringBuffer.append(filename);
                registryStringBuffer.append("\"");
            } else {
                registryStringBuffer.append(filename);
            }
            // This is the flag isForPreload matches, so the process started at login goes through
            // start() rather than launch().
            registryStringBuffer.append(" -preload");
            // The key is created first so setValue has a key to write into. Only setValue's result
            // decides the return value.
            Registry.createKey(getRegistryHive(), KEY_RUN_PROGRAMS);
            success = Registry.setValue(getRegistryHive(),KEY_RUN_PROGRAMS, name, registryStringBuffer.toString());
        }
        return success;
    }


    /**
     * Check to see if the specified application has previously been set to start at operating system startup in the preloaded state.
     * @param name The unique name of the application (C:\Windows\System32\foo.exe returns "foo" as the name).
     * @return <CODE>true</CODE> if the application has previously been installed, <CODE>false</CODE> otherwise.
     */
    public static boolean isInstalled(final String name)
    {
        final String KEY_RUN_PROGRAMS = WIN32_REGISTRY_SOFTWARE_ROOT + WIN32_REGISTRY_SOFTWARE_CURRENT_VERSION + WIN32_REGISTRY_SOFTWARE_RUN_PROGRAMS;
        boolean success = false;
        if(Registry.isInstalled()) {
            // Any value stored under the name counts as installed; its command line is not
            // compared with a filename.
            success = Registry.getValue(getRegistryHive(),KEY_RUN_PROGRAMS, name) != null;
        }
        return success;
    }


    /**
     * Uninstall the application previously set to start at operating system startup in the preloaded state.
     * @param name The unique name of the application (C:\Windows\System32\foo.exe returns "foo" as the name).
     * @return <CODE>true</CODE> if the uninstallation was successful, <CODE>false</CODE> otherwise.
     */
    public static boolean uninstall(final String name)
    {
        final String KEY_RUN_PROGRAMS = WIN32_REGISTRY_SOFTWARE_ROOT + WIN32_REGISTRY_SOFTWARE_CURRENT_VERSION + WIN32_REGISTRY_SOFTWARE_RUN_PROGRAMS;
        boolean success = false;
        if(Registry.isInstalled()) {
            success = Registry.deleteValue(getRegistryHive(),KEY_RUN_PROGRAMS, name);
        }
        return success;
    }


    /**
     * Start a preload application if and only if there is no other preload application already answering on the port.
     * On a successful start the com.sybase.util.FastLoader property is set to "1".
     * @param name The unique name of the application (C:\Windows\System32\foo.exe returns "foo" as the name).
     * @param port The TCP/IP port number to start on.
     * @param timeout The number of minutes to wait for work, or Loader.NO_TIMEOUT for no timeout.
     * @param cwd The current working directory to use for the preload application.
     * @param preloadMainClass The full package qualified name of the main class to use.
     * @return <CODE>true</CODE> if the preload application is running or could be started, <CODE>false</CODE> otherwise.
     */
    public static boolean start(final String name, final int port, final int timeout, final String cwd, final String preloadMainClass)
    {
        // Pinging first keeps a second preload process off the same port. If one already answers,
        // true is returned and the property is left unset.
        boolean started = Launcher.ping(port);
        if(false == started) {
            started = new Launcher().create(name, port, timeout, cwd, preloadMainClass);
            if(started) {
                // The property is set only in this JVM, and only when this call created the
                // process.
                System.setProperty(FAST_LOADER_PROPERTY_NAME, "1");
            }
        }
        return started;
    }


    /**
     * Ask a preloaded application to process a work request.
     * @param port The TCP/IP port number to connect to.
     * @param argList The request list, passed as the argument list to the application's real main class.
     * @return <CODE>true</CODE> if the work request was successfully sent, <CODE>false</CODE> otherwise.
     */
    public static boolean launch(final int port, final String[] argList)
    {
        Socket socket = null;
        BufferedWriter writer = null;
        BufferedReader reader = null;
        boolean success = false;

        // No work requests are sent when running under Windows Remote Desktop.
        if(Platform.isUsingWindowsRemoteDesktop()) {
            // Returning false makes handleMain report the request as not processed.
            return false;
        }

        try {
            socket = new Socket();
            // Both timeouts are in milliseconds: 100 for the connect and 300 for each read. If
            // nothing listens locally, the call fails fast and returns false.
            socket.connect(new InetSocketAddress(InetAddress.getLocalHost(), port), NIO_CONNECT_TIMEOUT);
            socket.setSoTimeout(SOCKET_TIMEOUT);
            writer = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
            reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            // The 'P' request gets the preloaded process's id as one text line. A null, empty or
            // non-numeric reply leaves -1, and the Win32Util call is skipped. A reply slower than
            // SOCKET_TIMEOUT ends the whole request with false.
            if(Win32Util.isInstalled()) {
                writer.write(INPUT_REQUEST_GET_PROCESS_ID);
                writer.flush();
                String pidString = reader.readLine();
                long processId;
                processId = -1;
                if(pidString != null && pidString.length() > 0) {
                    try {
                        processId = Long.parseLong(pidString);
                    } catch(NumberFormatException e1) {
                        // Not a number, so no process id.
                    }
                }
                if(processId != -1) {
                    Win32Util.allowSetForegroundWindow(processId);
                }
            }
            // The launch message is: 'L' followed directly by the cwd, then newline, the argument
            // count, newline, and one argument per line. For example, {"a","b"} from /home/x is
            // sent as L/home/x\n2\na\nb\n. The count only matches the lines read if no argument
            // contains a line break.
            writer.write(INPUT_REQUEST_LAUNCH);
            // Send current working directory.
            writer.write(System.getProperty("user.dir"));
            writer.newLine();
            // Send the argument list.
            writer.write(Integer.toString(argList.length));
            writer.newLine();
            for(int i = 0; i < argList.length; i++) {
                writer.write(argList[i]);
                writer.newLine();
            }
            writer.flush();
            // True means the request was flushed to the socket, not that the other side has
            // processed it.
            success = true;
        } catch(SocketTimeoutException ignored) {
        } catch(IOException e) {
        } finally {

            // Each close has its own try, so a failure closing one stream still lets the rest
            // close.
            try {
                if(writer != null) {
                    writer.close();
                    writer = null;
                }
            } catch(IOException e) {
                // Ignore this exception.
            }

            try {
                if(reader != null) {
                    reader.close();
                    reader = null;
                }
            } catch(IOException e) {
                // Ignore this exception.
            }

            try {
                if(socket != null) {
                    socket.close();
                    socket = null;
                }
            } catch(IOException e) {
                // Ignore this exception.
            }
        }
        return success;
    }


    private static void writeString(OutputStream output, String string) throws IOException
    {
        byte[] stringBytes = string.getBytes();
        output.write(stringBytes.length);
        output.write(stringBytes);
    }


    /**
     * Send a request to terminate the specified preloaded application.
     * @param port The TCP/IP port number to connect to.
     */
    public static void terminate(final int port)
    {
        Socket socket = null;
        OutputStream output = null;
        try {
            // Unlike launch, this connect sets no explicit timeout. Any I/O failure, including
            // nothing listening, is swallowed, so the caller never learns whether the request
            // arrived.
            socket = new Socket(InetAddress.getLocalHost(), port);
            output = socket.getOutputStream();
            // OutputStream.write(int) sends only the low 8 bits, so the request is the single byte
            // 'S'.
            output.write(INPUT_REQUEST_TERMINATE);
        } catch(IOException ignored) {
        } finally {

            try {
                if(output != null) {
                    output.close();
                    output = null;
                }
            } catch(IOException e) {
                // Ignore this exception.
            }

            try {
                if(socket != null) {
                    socket.close();
                    socket = null;
                }
            } catch(IOException e) {
                // Ignore this exception.
            }
        }
    }


    /**
     * Handle preloading, terminating, or launch for the real main class.
     * If preload arguments are detected, it starts the preload process.  If terminate arguments are detected, it
     * asks a preloaded application to end.  Otherwise, it launches the preloaded application to complete the
     * work request.  It is up to the caller to perform the install or uninstall functions.
     * @param preloadedMainClass The full package qualified name of the real main class to use.
     * @param args The real main class' main method argument list.
     * @param name The unique name of the application (C:\Windows\System32\foo.exe returns "foo" as the name).
     * @param cwd The current working directory to use for the preload application.
     * @param port The TCP/IP port number to start on, or connect to.
     * @param timeout The number of minutes to wait for work, or zero for no timeout.
     * @return <CODE>true</CODE> if the application was started or a work request sent, <CODE>false</CODE> otherwise.
     */
    public static boolean handleMain(String preloadedMainClass, String[] args, String name, String cwd, int port, int timeout)
    {
        boolean processed = false;
        // Preload is tested before terminate, so arguments carrying both flags start a process.
        // -install and -uninstall are not handled here and would be sent on as a launch request.
        if(isForPreload(args)) {
            processed = start(name, port, timeout, cwd, preloadedMainClass);
        } else
        if(isForTerminate(args)) {
            terminate(port);
            // Reported as processed even if no preloaded process was listening.
            processed = true;
        } else {
            processed = launch(port, args);
        }
        return processed;
    }


    /**
     * A static API to determine if the main method argument list is requesting a Loader.preload.
     *
     * Check for the presence of a command arguments that request a preload.  This should be the
     * first test in a handleMain method.
     *
     * @param args Argument list for the real main class' main method.
     * @return <CODE>true</CODE> if the argument list has a preload request, <CODE>false</CODE> otherwise.
     */
    public static boolean isForPreload(String[] args)
    {
        return argListContains(args, "-preload");
    }


    /**
     * A static API to determine if the main method argument list is requesting a Loader.terminate.
     *
     * Check for the presence of a command arguments that request a terminate.  This should be the
     * second test in a handleMain method.
     *
     * @param args Argument list for the real main class' main method.
     * @return <CODE>true</CODE> if the argument list has a terminate request, <CODE>false</CODE> otherwise.
     */
    public static boolean isForTerminate(String[] args)
    {
        return argListContains(args, "-terminate");
    }


    /**
     * A static API to determine if the main method argument list is requesting a Loader.install.
     *
     * Check for the presence of a command arguments that request an install.
     *
     * @param args Argument list for the real main class' main method.
     * @return <CODE>true</CODE> if the argument list has an install request, <CODE>false</CODE> otherwise.
     */
    public static boolean isForInstall(String[] args)
    {
        return argListContains(args, "-install");
    }


    /**
     * A static API to determine if the main method argument list is requesting a Loader.uninstall.
     *
     * Check for the presence of a command arguments that request an uninstall.
     *
     * @param args Argument list for the real main class' main method.
     * @return <CODE>true</CODE> if the argument list has an uninstall request, <CODE>false</CODE> otherwise.
     */
    public static boolean isForUninstall(String[] args)
    {
        return argListContains(args, "-uninstall");
    }


    /**
     * The whole argument is matched, ignoring case, so -PRELOAD matches but -preload=x does not.
     * An empty list gives false. A null element never matches because equalsIgnoreCase(null) is
     * false.
     */
    private static boolean argListContains(String[] args, String matchArg)
    {
        boolean found = false;
        for(int n = 0; n < args.length; n++) {
            found = matchArg.equalsIgnoreCase(args[n]);
            if(true == found) {
                break;
            }
        }
        return found;
    }


    /**
     * A static API to determine which registry hive to use.
     *
     * This API is used by the Loader APIs internally to set, remove, or get
     * the required registry settings.
     */
    public static int getRegistryHive()
    {
        // -1 marks "not yet computed". The hive is chosen once per JVM, and a concurrent first
        // call only recomputes the same value.
        if(_registryHive == -1) {
            // Only these three exact os.name strings select the current-user hive; every other
            // value, including a missing one, keeps the local-machine hive.
            _registryHive = HKEY_LOCAL_MACHINE;
            // Windows 95, 98 and Me use the other hive.
            String systemName = System.getProperty("os.name");
            if(systemName != null && systemName.length() > 0) {
                if(systemName.equals("Windows 95") ||
                   systemName.equals("Windows 98") ||
                   systemName.equals("Windows Me")) {
                    _registryHive = HKEY_CURRENT_USER;
                }
            }
        }
        return _registryHive;
    }


    private static boolean dbgEnabled()
    {
        return false;
    }


    private static int _registryHive = -1;
    /**
     * Hive codes passed straight to Registry; they must match the values it expects.
     */
    private static final int HKEY_LOCAL_MACHINE = 1;
    private static final int HKEY_CURRENT_USER = 0;
    private static final String WIN32_REGISTRY_SOFTWARE_ROOT = "Software\\";
    private static final String WIN32_REGISTRY_SOFTWARE_CURRENT_VERSION = "Microsoft\\Windows\\CurrentVersion";
    private static final String WIN32_REGISTRY_SOFTWARE_RUN_PROGRAMS = "\\Run";

    private static final int NIO_CONNECT_TIMEOUT = 100;
    private static final int SOCKET_TIMEOUT = 300;
    /**
     * Single-character request codes; they must match what the preloaded process reads off the
     * socket.
     */
    private static final int INPUT_REQUEST_GET_PROCESS_ID = 'P';
    private static final int INPUT_REQUEST_LAUNCH = 'L';
    private static final int INPUT_REQUEST_TERMINATE = 'S';

    public static final String FAST_LOADER_PROPERTY_NAME = "com.sybase.util.FastLoader";
    /**
     * Passed as the timeout to mean "wait for work indefinitely".
     */
    public static final int NO_TIMEOUT = 0;

}
