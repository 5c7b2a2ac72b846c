package com.sybase.util;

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

/**
 * Hands a launch over to an instance already listening on a loopback port, or asks that instance
 * to stop. Text goes out in the platform default charset.
 */
public class Loader {

    public static final int NO_TIMEOUT = 0;
    /**
     * Try to hand this launch over to an instance of this application that
     * is already listening on the given loopback port.  If such an instance
     * is reached, the working directory and the command line arguments are
     * sent to it and "true" is returned; the application may then quit
     * safely.  If no instance is reached, the connection times out, or
     * (on Windows) the instance runs in another session, "false" is
     * returned and the application should continue running as normal.
     */
    public static boolean launch(int port, String cmdArgs[])
    {
	final int timeout = 300; //milliseconds

	// Under Remote Desktop the launch is never handed over, so each session runs its own instance.
	if (Platform.isUsingWindowsRemoteDesktop())
	    return false;

	BufferedWriter bw = null;
	BufferedReader br = null;
	Socket socket = null;
	boolean response = false;
	try {
	    socket = new Socket();	
	    InetAddress addr = InetAddress.getLoopbackAddress();
	    final String PROP_USEPROXY = "java.net.useSystemProxies";
	    String useProxy = System.getProperty(PROP_USEPROXY);
	    // Proxy lookup is turned off only around the connect call. The previous value is put back
	    // only when one was set.
	    try {
		System.setProperty(PROP_USEPROXY, "false");
		// The connect wait (100 ms) is shorter than the 300 ms read wait set below. Either timeout
		// lands in a catch and gives false.
		socket.connect(new InetSocketAddress(addr, port), 100); // 100ms
	    }
	    finally {
		if (useProxy != null)
		    System.setProperty(PROP_USEPROXY, useProxy);
	    }
	    socket.setSoTimeout(timeout);
	    bw = new BufferedWriter
		(new OutputStreamWriter(socket.getOutputStream()));
	    br = new BufferedReader
		(new InputStreamReader(socket.getInputStream()));

	    // The ping reply is two lines: the window handle, then the session id. A reply that is
	    // missing, empty or not a number leaves the handle at -1, so focus is not granted.
	    if (Win32Util.isInstalled()) {
		int command = 'P'; //ping other instance to find out its window and session id
		bw.write(command);
		bw.flush();
		String focus = br.readLine(); // window handle of the other instance
		String sessionid = br.readLine(); // session id of the other instance
		long hwndforeground = -1;
		if (focus != null && focus.length() > 0) {
		    try {
			hwndforeground = Long.parseLong(focus);
		    }
		    catch (NumberFormatException ignore) {
		    }
		}
		if (hwndforeground != -1) {
		    Win32Util.allowSetForegroundWindow(hwndforeground);
		}
		// A null session id (peer closed early) also fails equals, so no launch is sent. The
		// finally block still closes everything.
		if (!Platform.getSessionID().equals(sessionid))
		    return false;
	    }

	    // The message is 'L', the working directory, the argument count, then one argument per
	    // line, using the platform separator. For args {"a", "b"} on Unix this is
	    // "L<dir>\n2\na\nb\n".
	    int command = 'L'; // Launch command.
	    bw.write(command);

	    bw.write(System.getProperty("user.dir"));
	    bw.newLine();
	    bw.write(Integer.toString(cmdArgs.length));
	    bw.newLine();
	    for (int i = 0; i < cmdArgs.length; ++i) {
		bw.write(cmdArgs[i]);
		bw.newLine();
	    }

	    bw.flush();

	    // True only once the whole message has been flushed without an IOException.
	    response = true;
	}
	catch (SocketTimeoutException timeout_exception) {
	}
	catch (IOException ex) {
	}
	finally {
	    try {
		if (bw != null)
		    bw.close();
	    }
	    catch (IOException ignore) {
	    }
	    try {
		if (br != null)
		    br.close();
	    }
	    catch (IOException ignore) {
	    }
	    try {
		if (socket != null)
		    socket.close();
	    }
	    catch (IOException ignore) {
	    }
	}
	return response;
    }

    /**
     * Write the byte length of the string (as a single byte) followed by
     * its bytes to the specified output stream.
     */

    private static void writeString(OutputStream os, String str)
	throws IOException
    {
	// The length goes out as one byte, and write keeps only its low 8 bits. A 300-byte string
	// would be announced as 44.
	byte[] bytes = str.getBytes();
	int size = bytes.length;
	os.write(size);
	os.write(bytes);
    }

    /**
     * Send a stop request to the instance listening on the given port.
     */
    public static void terminate(int port)
    {
	terminate(port, 'S');
    }
    
    /**
     * Connects with no timeout and sends cmd as a single byte. All IO errors are ignored, so
     * callers cannot tell whether it was received.
     */
    static void terminate(int port, char cmd)
    {
	Socket socket = null;
	OutputStream os = null;
	final String PROP_USEPROXY = "java.net.useSystemProxies";
	String useProxy = System.getProperty(PROP_USEPROXY);
	try {
	    System.setProperty(PROP_USEPROXY, "false");
	    InetAddress addr = InetAddress.getLoopbackAddress();
	    socket = new Socket(addr, port);
	    os = socket.getOutputStream();
	    os.write(cmd);
	}
	catch (IOException ignore) {
	}
	finally {
	    try {
		if (os != null)
		    os.close();
	    }
	    catch (IOException ignore) {
	    }
	    try {
		if (socket != null)
		    socket.close();
	    }
	    catch (IOException ignore) {
	    }
	    if (useProxy != null)
		System.setProperty(PROP_USEPROXY, useProxy);
	}
    }

    /**
     * Checks whether the arguments contain "-terminate" (ignoring case).
     */
    public static boolean isForTerminate(String[] args)
    {
	return argListContains(args, "-terminate");
    }

    /**
     * Case-insensitive and stops at the first match. An empty array gives false.
     */
    private static boolean argListContains(String[] args, String flag)
    {
	boolean res = false;
	for (int i = 0; i < args.length; i++) {
	    res = flag.equalsIgnoreCase(args[i]);
	    if (res)
		break;
	}
	return res;
    }

    private static boolean dbgEnabled()
    {
	return false;
    }
}
