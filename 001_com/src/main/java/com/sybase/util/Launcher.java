/*
 * Keeps a JVM running as a local TCP server that first preloads classes named in a list file and
 * then serves one-character requests: LAUNCH runs the configured main class with a client-supplied
 * working directory and arguments, PING answers with the process id and session id, and SHUTDOWN
 * stops the server. The static ping and getServerProcessID methods are the client side of the PING
 * exchange. Each instance must be constructed and then given create, which opens the port and
 * starts the serving thread. Instances register in a shared static list, and the JVM exits when
 * the last serving thread ends.
 */
package com.sybase.util;

import com.sybase.util.win32.Win32Util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

/**
 * One instance serves one port on its own thread; run is that thread's body and is started only by
 * create.
 */
class Launcher implements Runnable {
    /** launch request: LAUNCH userDir, argc, args */
    static final char LAUNCH = 'L';
    /** shutdown request: SHUTDOWN */
    static final char SHUTDOWN = 'S';
    /** ping request: PING */
    static final char PING = 'P';

    /** number of milliseconds that the client is willing to wait for the server to respond */
    static final int CLIENT_TCPIP_TIMEOUT = 100;

    /**
     * Listening socket opened by create; run closes it and sets it to null when serving ends.
     */
    private ServerSocket _socket = null;
    private String _mainClassName;
    private String _preloadClassListFilename;
    private Thread _thread = null;

    /**
     * Shared by every instance; run removes its own instance and calls System.exit once the list
     * becomes empty.
     */
    private static ArrayList _launcherList = null;
    /**
     * Decimal process id sent in PING replies; each construction overwrites it, and it is empty
     * when DLLLoader is not installed.
     */
    private static String _pidString = null;

    private static final boolean TRACEDBG = false;
    private static final String DBGTYPE = "com.sybase.util.Launcher";

    /**
     * Cached Class for String[], filled lazily by call and talkToClient through classForName.
     */
    private static Class stringArrayClass;

    Launcher() {
        if (TRACEDBG && dbgEnabled()) {
            Dbg.println(DBGTYPE, "Launcher constructed: " + Integer.toHexString(hashCode()));
        }
        if (_launcherList == null) {
            _launcherList = new ArrayList();
        }
        _launcherList.add(this);

        // With an empty id, the client's getServerProcessID reads an empty first line and returns
        // -1, so ping reports no server.
        if (DLLLoader.isInstalled()) {
            _pidString = Long.toString(Win32Util.getCurrentProcessID());
        } else {
            _pidString = new String();
        }
    }

    /**
     * Returns false when the port cannot be bound; the thread is then created but never started.
     */
    boolean create(String threadName, int port, int iTimeoutDurationInSeconds, String mainClass, String preloadClassListFilename) {
        boolean success = true;
        _mainClassName = mainClass;
        _preloadClassListFilename = preloadClassListFilename;
        _thread = new Thread(this, threadName + " loader");

        try {
            _socket = new ServerSocket(port);
            if (iTimeoutDurationInSeconds != 0) {
                // Seconds become milliseconds, so 30 gives 30000; with zero no timeout is set and
                // accept waits indefinitely, so run never polls isRunning.
                _socket.setSoTimeout(iTimeoutDurationInSeconds * 1000); // millisecond argument
            }
            _thread.start();
        } catch (IOException ioe) {
            if (TRACEDBG && dbgEnabled()) {
                Dbg.println(DBGTYPE, ioe);
            }
            success = false;
        }

        return (success);
    }

    /**
     * Invokes the static main of className on the caller's thread; any failure, including an
     * exception thrown by main, is swallowed.
     */
    static void call(String className, String[] args) {
        try {
            Class cls = Class.forName(className);
            Class[] argTypes = new Class[]{
                stringArrayClass != null ? stringArrayClass :
                (stringArrayClass = classForName("[Ljava.lang.String;"))
            };
            Method m = cls.getMethod("main", argTypes);
            // The String array is wrapped in an Object array so reflection passes it as the single
            // main parameter instead of spreading its elements; the target is ignored for a static
            // method.
            m.invoke(cls, new Object[]{args});
        } catch (Exception e) {
        }
    }

    /**
     * Defaults to true, so a class without a usable no-argument static isRunning, or one returning
     * a non-Boolean, keeps the server alive.
     */
    static boolean isRunning(String className) {
        boolean bRunning = true;
        try {
            Class cls = Class.forName(className);
            Object result = cls.getMethod("isRunning", null).invoke(cls);
            if (result instanceof Boolean) {
                bRunning = ((Boolean) result).booleanValue();
            }
        } catch (Exception e) {
            if (TRACEDBG && dbgEnabled()) {
                Dbg.println(DBGTYPE, "Could not call " + className + ".isRunning");
                Dbg.println(DBGTYPE, e);
            }
        }
        return (bRunning);
    }

    static boolean ping(int port) {
        // Any id other than -1 counts as a running server.
        return ((getServerProcessID(port) == -1) ? false : true);
    }

    /**
     * If this function returns -1, then there is no Java Launcher server running on
     * the port specified. Otherwise, the id of the server process is returned.
     * @param port the port associated with the Launcher instance;
     * @return If this function returns -1, then there is no Java Launcher server running on the port specified. Otherwise, the id of the server process is returned.
     */
    static long getServerProcessID(int port) {
        Socket socket = null;
        long pid = -1;

        try {
            socket = new Socket();
            // Connects to the local host's address, not the loopback address, waiting at most 100
            // ms; a timeout or refusal leaves pid at -1.
            socket.connect(new InetSocketAddress(InetAddress.getLocalHost(), port), CLIENT_TCPIP_TIMEOUT);
            pid = getServerProcessID(socket);
        } catch (SocketTimeoutException w) { // no server answered in time
            if (TRACEDBG && dbgEnabled()) {
                Dbg.println(DBGTYPE, "No server on port " + port);
            }
        } catch (IOException ioe) {
            if (TRACEDBG && dbgEnabled()) {
                Dbg.println(DBGTYPE, ioe);
            }
        } finally {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ioe2) {/**/}
            }
        }
        return (pid);
    }

    /**
     * Sends a single PING byte and parses the first reply line as the server's process id; the
     * session-id line the server also sends is not read.
     */
    static long getServerProcessID(Socket socket) {
        OutputStream socketOutputStream = null;
        BufferedReader in = null;
        long pid = -1;

        try {
            socketOutputStream = socket.getOutputStream();
            in = new BufferedReader(new InputStreamReader(socket.getInputStream()));

            // send a ping and use the response to determine
            // whether a Launcher server is listening on the port.
            socketOutputStream.write(Launcher.PING);
            socketOutputStream.flush();

            // no pid means failure, the socket is closed before the pid is
            // returned if the process no longer exists or another application is
            // listening on the port
            String request = in.readLine();
            if (request != null && request.length() > 0) {
                pid = Long.parseLong(request);
            } else {
                if (TRACEDBG && dbgEnabled()) {
                    Dbg.println(DBGTYPE, "Pinged remote application on port " + socket.getPort());
                }
            }
        } catch (IOException ioe) {
            if (TRACEDBG && dbgEnabled()) {
                Dbg.println(DBGTYPE, ioe);
            }
        } finally {
            // Closing either socket stream also closes the socket; the caller's finally closes it
            // again without harm.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ioe) {/**/}
            }
            if (socketOutputStream != null) {
                try {
                    socketOutputStream.close();
                } catch (IOException ioe) {/**/}
            }
        }
        return (pid);
    }

    public void run() {
        Socket socket = null;

        if (TRACEDBG && dbgEnabled()) {
            Dbg.println(DBGTYPE, "Launcher \"" + _thread.getName() + "\" started in process 0x" + Long.toHexString(Long.parseLong(_pidString)));
        }
        // Preloading runs before the first accept, so clients cannot be served until every listed
        // class has been tried; the filename is then dropped because it is needed only once.
        preloadClasses(_preloadClassListFilename);
        _preloadClassListFilename = null;

        while (true) {
            try {
                socket = _socket.accept();
                String hostAddress = socket.getInetAddress().getHostAddress();

                // Only connections whose peer address equals the local host's address are served;
                // any other peer is closed without a reply.
                if (hostAddress.equals(InetAddress.getLocalHost().getHostAddress())) {
                    if (talkToClient(socket)) {
                        // The break still runs the finally block, which closes this client's
                        // socket before the thread shuts down.
                        break;
                    }
                } else {
                    // foreign client, ignore it
                }
                try {
                    socket.close();
                } catch (IOException eate) {
                }
                socket = null;
            } catch (InterruptedIOException iioe) { //the accept timed out, check to see if we're still needed
                boolean bIsRunning = _mainClassName != null && isRunning(_mainClassName);
                if (!bIsRunning) {
                    break;
                }
            } catch (IOException ioe) {
                if (TRACEDBG && dbgEnabled()) {
                    Dbg.println(DBGTYPE, ioe);
                }
                break;
            } finally {
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException ioe2) {/**/}
                    socket = null;
                }
            }
        }
        if (TRACEDBG && dbgEnabled()) {
            Dbg.println(DBGTYPE, "\"" + _thread.getName() + "\" server is terminating");
        }

        if (_socket == null) {
            throw new IllegalStateException();
        }
        _thread = null;
        if (_socket != null) {
            try {
                _socket.close();
            } catch (IOException ioe) {}
            _socket = null;
        }
        // The instance removes itself before the emptiness check, so the exit happens only in the
        // thread of the last remaining launcher, even if threads started by launched main methods
        // are still running.
        int idx = _launcherList.indexOf(this);
        if (idx >= 0) {
            _launcherList.remove(idx);
        }
        if (_launcherList.size() == 0) {
            if (TRACEDBG && dbgEnabled()) {
                Dbg.println(DBGTYPE, "Exiting Java (JVM)");
            }
            System.exit(0);
        }
    }

    /**
     * TRACEDBG is a compile-time false, so this always returns false and every trace block guarded
     * by it is skipped.
     */
    protected static boolean dbgEnabled() {
        if (TRACEDBG && Dbg.isMessageTypeEnabled(DBGTYPE)) {
            return (true);
        }
        return (false);
    }

    /**
     * Serves the requests of one client connection.
     * @return true if the client asked the server to shut down
     */
    private boolean talkToClient(Socket socket) {
        // Handles a sequence of requests on one connection until end of stream, a malformed
        // LAUNCH, an unknown code, or SHUTDOWN; only SHUTDOWN makes it return true.
        BufferedReader in = null;
        BufferedWriter out = null;
        boolean done = false;
        try {
            in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            out = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
            String request;
            while (true) {
                if (TRACEDBG && dbgEnabled()) {
                    Dbg.println(DBGTYPE, "Waiting for server requests.");
                }
                // Reads one decoded character as the request code; -1 means the client closed its
                // side.
                int unsignedInt = in.read();
                if (unsignedInt == -1) {
                    break;
                }
                char clientRequest = (char) unsignedInt;
                if (TRACEDBG && dbgEnabled()) {
                    Dbg.println(DBGTYPE, "\"" + _thread.getName() + "\" server got request: "
                            + ((clientRequest == LAUNCH) ? "LAUNCH" : (clientRequest == PING ? "PING" :
                        (clientRequest == SHUTDOWN ? "SHUTDOWN" : "Unknown code " + (int) clientRequest))));
                }
                if (clientRequest == LAUNCH) {
                    // LAUNCH format is a user-directory line, an argument-count line, then that
                    // many argument lines; for example L, /tmp/work, 2, -a, b sets user.dir to
                    // /tmp/work and calls main with {"-a", "b"}.
                    request = in.readLine();
                    if (TRACEDBG && dbgEnabled()) {
                        Dbg.println(DBGTYPE, "Client user directory=" + request);
                    }
                    if (request != null && request.length() > 0) {
                        // An empty or missing directory line leaves user.dir unchanged.
                        System.setProperty("user.dir", request);
                    }

                    // arguments passed to the main class
                    int argc;
                    try {
                        // A missing line hands null to parseInt, which also throws
                        // NumberFormatException, so both cases end the connection.
                        argc = Integer.parseInt(in.readLine());
                    } catch (NumberFormatException nfe) {
                        if (TRACEDBG && dbgEnabled()) {
                            Dbg.println(DBGTYPE, nfe);
                        }
                        break;
                    }
                    // A negative count ends this connection but not the server.
                    if (argc < 0) {
                        if (TRACEDBG && dbgEnabled()) {
                            Dbg.println(DBGTYPE, "Invalid argument count:" + argc);
                        }
                        break;
                    }
                    ArrayList argList = new ArrayList();
                    for (int i = 0; i < argc; i++) {
                        String arg = in.readLine();
                        // If the stream ends early, main receives only the arguments read so far;
                        // with a count of 0 it gets an empty array.
                        if (arg == null) {
                            break;
                        }
                        argList.add(arg);
                    }
                    String[] argv = (String[]) argList.toArray(new String[argList.size()]);

                    String mainClassName = _mainClassName;
                    try {
                        Class cls = Class.forName(mainClassName);
                        Class[] argTypes = new Class[]{
                            stringArrayClass != null ? stringArrayClass :
                            (stringArrayClass = classForName("[Ljava.lang.String;"))
                        };
                        // main runs synchronously on the server thread, so the next request on
                        // this connection and every later accept wait until it returns; exceptions
                        // from main are ignored.
                        cls.getMethod("main", argTypes).invoke(cls, new Object[]{argv});
                    } catch (Exception e) {
                    }
                } else if (clientRequest == PING) {
                    // reply with process id
                    out.write(_pidString);
                    out.newLine();
                    out.write(Platform.getSessionID());
                    out.newLine();
                    out.flush();
                } else if (clientRequest == SHUTDOWN) {
                    done = true;
                    break;
                } else {
                    if (TRACEDBG && dbgEnabled()) {
                        Dbg.println(DBGTYPE, "Unknown request:" + clientRequest);
                    }
                    // An unknown code ends this connection only, so done stays false and the
                    // server keeps accepting.
                    break;
                }
            }
        } catch (IOException ioe) {
            if (TRACEDBG && dbgEnabled()) {
                Dbg.println(DBGTYPE, ioe);
            }
        } finally {
            if (TRACEDBG && dbgEnabled()) {
                Dbg.println(DBGTYPE, "finally Releasing streams.");
            }
            // Closing the reader and writer closes the socket streams; run closes the socket
            // itself afterwards.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ioe) {/**/}
                in = null;
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ioe) {/**/}
                out = null;
            }
        }
        return (done);
    }

    /**
     * Builds a list of class names from the file and then loads and initializes each one with
     * Class.forName, so later launches find those classes already in memory.
     */
    private void preloadClasses(String filename) {
        ArrayList classList = new ArrayList();
        String line;
        int startIdx;
        int endIdx;
        int lineNumber = 0;

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(filename));
            if (TRACEDBG && dbgEnabled()) {
                Dbg.println(DBGTYPE, "Reading \"" + filename + "\"");
            }
            while ((line = reader.readLine()) != null) {
                lineNumber++;
                // Blank lines are skipped but still counted in lineNumber for the error trace.
                if (line.trim().length() == 0) {
                    continue;
                }
                // Accepts class-loading trace lines such as the example below, taking the name
                // between the marker and the next space, or the closing bracket when there is no
                // space; "[Loaded java.lang.Object]" yields java.lang.Object.
                if ((startIdx = line.indexOf("[Loaded ")) != -1) {
                    startIdx += "[Loaded ".length();
                    // [Loaded java.net.SocketOutputStream from C:\jre1.5.0_04\lib\rt.jar]
                    if ((endIdx = line.indexOf((int) ' ', startIdx)) == -1) {
                        endIdx = line.indexOf((int) ']', startIdx);
                    }
                    // A marker line with neither a space nor a bracket after the name is dropped.
                    if (endIdx != -1) {
                        classList.add(line.substring(startIdx, endIdx));
                    }
                } else if (line.indexOf((int) ' ') == -1) {
                    classList.add(line);
                }
            }
        } catch (FileNotFoundException fnfe) { // file is missing
            if (TRACEDBG && dbgEnabled()) {
                Dbg.println(DBGTYPE, "Error! Could find startup class list file \"" + filename + "\"");
            }
        } catch (IOException ioe) {
            if (TRACEDBG && dbgEnabled()) {
                Dbg.println(DBGTYPE, ioe);
                Dbg.println(DBGTYPE, "Error! Could not preload all classes. Stopped at line number " + lineNumber);
            }
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ioe2) {/**/}
            }
        }

        int count = classList.size();
        if (count > 0) {
            long startClock = System.currentTimeMillis();
            for (int i = 0; i < count; i++) {
                String className = (String) classList.get(i);
                try {
                    Class.forName(className);
                } catch (ClassNotFoundException cnfe) {
                    if (TRACEDBG && dbgEnabled()) {
                        Dbg.println(DBGTYPE, "Could not load " + className);
                    }
                } catch (UnsatisfiedLinkError ule) {
                    if (TRACEDBG && dbgEnabled()) {
                        Dbg.println(DBGTYPE, "Could not load " + className + "\n" + ule.getLocalizedMessage());
                    }
                }
            }
            long endClock = System.currentTimeMillis();
            if (TRACEDBG && dbgEnabled()) {
                Dbg.println(DBGTYPE, "Preload time is " + (endClock - startClock) + " ms");
            }
        }
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
     * same message, which lets the lookup sit inside the array initializers of call and
     * talkToClient.
     */
    private static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            String msg = e.getMessage();
            NoClassDefFoundError error = new NoClassDefFoundError(msg);
            throw error;
        }
    }
}
