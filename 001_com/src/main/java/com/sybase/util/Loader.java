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
import java.util.Vector;

/**
 * The Loader class defines a set of interfaces that are used by the pre-loader program's main to perform the following
 * tasks:
 * 
 * <ul>
 * <li>creating or terminating a pre-loader.
 * 
 * <li>creating or terminating a launcher.
 * 
 * <li>installing or uninstalling a pre-loader.
 * </ul>
 * 
 */
public class Loader
{
	/**
	 * The name of the Java System property that is set when a fast-loader is loaded and running. After this property is
	 * set, subsequent requests to launch additional copies of the program will use the fast-loader to speed up the
	 * startup of the new Java process.
	 */
	public static final String FAST_LOADER_PROPERTY_NAME = "com.sybase.util.FastLoader";

	public static final int NO_TIMEOUT = 0;

	/**
	 * Install a pre-loader.
	 * 
	 * @param idVal
	 *            The id value is used to identify the pre-loader during registry operations.
	 * @param pathVal
	 *            The full path to the entry_point, typically Loader.exe or java.exe. The Main method would go in the
	 *            Main argument.
	 * @return True for successful, False for unsuccessful operation.
	 */
	public static boolean install(final String idVal, final String pathVal)
	{
		return install(idVal, pathVal, null);
	}

	/**
	 * Install a pre-loader.
	 * 
	 * @param idVal
	 *            The id value is used to identify the pre-loader during registry operations.
	 * @param pathVal
	 *            The full path to the entry_point, typically Loader.exe or java.exe. The Main method would go in the
	 *            Main argument.
	 * @param argsVal
	 *            The argument for java.exe or Main, if any.
	 * @return True for successful, False for unsuccessful operation.
	 */
	public static boolean install(final String idVal, final String pathVal, final String argsVal)
	{
		boolean result = false;
		// Without DLLLoader there is no registry access, and the result stays false.
		if (DLLLoader.isInstalled())
		{
			final StringBuffer path = new StringBuffer(512);

			// A path containing spaces is quoted so the Run entry's command line keeps it as one
			// token. For example, C:\Program Files\App\Loader.exe with args "-p 5" is stored as
			// "\"C:\Program Files\App\Loader.exe\" -preload -p 5".
			if (pathVal.indexOf(' ') != -1)
			{
				path.append("\"");
				path.append(pathVal);
				path.append("\"");
			}
			else
			{
				path.append(pathVal);
			}

			path.append(" -preload");

			if (argsVal != null)
			{
				path.append(' ');
				path.append(argsVal);
			}

			int hive = getRegistryHive();

			// The Run key is created first so setValue has a key to write into on a fresh profile.
			// idVal becomes the value name, and installing again with the same id replaces the
			// earlier command.
			Registry.createKey(hive, "Software\\Microsoft\\Windows\\CurrentVersion\\Run");
			hive = getRegistryHive();
			result = Registry.setValue(hive, "Software\\Microsoft\\Windows\\CurrentVersion\\Run", idVal, path.toString());
		}
		if (Dbg.DEBUG && Dbg.isMessageTypeEnabled("com.sybase.util.Loader"))
		{
			final StringBuffer s = new StringBuffer("id=");
			s.append("\"").append(idVal).append("\"");
			s.append(", application=");
			s.append("\"").append(pathVal).append("\"");
			s.append('\n');
			s.append("Returns ").append(result);
			s.toString();
		}

		return result;
	}

	/**
	 * Determine if a pre-loader is installed.
	 * 
	 * @param idVal
	 *            The id value is used to identify the pre-loader during registry operations.
	 * @return True for successful, False for unsuccessful operation.
	 */
	public static boolean isInstalled(final String idVal)
	{
		boolean result = false;
		if (DLLLoader.isInstalled())
		{
			final int hive = getRegistryHive();
			final String value = Registry.getValue(hive, "Software\\Microsoft\\Windows\\CurrentVersion\\Run", idVal);
			// Any stored value counts as installed, even an empty command string.
			result = value != null;
		}
		return result;
	}

	/**
	 * Uninstall a pre-loader.
	 * 
	 * @param idVal
	 *            The id value is used to identify the pre-loader during registry operations.
	 * @return True for successful, False for unsuccessful operation.
	 */
	public static boolean uninstall(final String idVal)
	{
		boolean result = false;
		if (DLLLoader.isInstalled())
		{
			final int hive = getRegistryHive();
			result = Registry.deleteValue(hive, "Software\\Microsoft\\Windows\\CurrentVersion\\Run", idVal);
		}
		return result;
	}

	/**
	 * Start a pre-loader.
	 * 
	 * @param paramsVal
	 *            java.exe string or the argument(s) to be passed to Main if a DLL.
	 * @param port
	 *            The port the launcher listens on.
	 * @param timeToLive
	 *            How long to keep the pre-loader running before exiting.
	 * @return True for successful, False for unsuccessful operation.
	 */
	public static boolean start(final String paramsVal, final int port, final int timeToLive, final String enclaveId,
	        final String url)
	{
		boolean result = false;
		// A server already answering on this port counts as success. No second launcher is
		// created, and the property is not set in this case.
		final int pid = Launcher.getServerProcessID(port);
		if (pid != -1)
		{
			if (Dbg.DEBUG && Dbg.isMessageTypeEnabled("com.sybase.util.Loader"))
			{
				new StringBuffer("There is already a server on port ").append(port).toString();
			}
			result = true;
		}
		else
		{
			final Launcher launcher = new Launcher();
			result = launcher.create(paramsVal, port, timeToLive, enclaveId, url);
			if (result)
			{
				// Only this JVM sees the property, and later launch requests made from it read the
				// property to use the fast-loader.
				System.setProperty(FAST_LOADER_PROPERTY_NAME, "1");
			}
			else
			{
				if (Dbg.DEBUG && Dbg.isMessageTypeEnabled("com.sybase.util.Loader"))
				{
					new StringBuffer("Could not start loader for \"").append(paramsVal).append("\" on port ")
					        .append(port).toString();
				}
			}
		}
		return result;
	}

	/**
	 * Start a launcher by passing at least pathname, id, and aArgs.
	 * 
	 * @param id
	 *            The port of the launcher to connect to.
	 * @param aArgs
	 *            java.exe string or the argument(s) to be passed to Main if a DLL.
	 * @return True for successful, False for unsuccessful operation.
	 */
	public static boolean launch(final int id, final String[] aArgs)
	{
		boolean result = false;
		Socket theSocket = null;
		BufferedWriter bufWrtr = null;
		BufferedReader bufRdr = null;

		// Only an interactive console session may hand work to the running server. A missing or
		// empty SESSIONNAME counts as the console, and any other name makes the method return
		// false without connecting.
		boolean isConsoleSession = true;
		if (Platform.isWindows() && DLLLoader.isInstalled())
		{
			final String sSessionName = Registry.getValue(1, "Volatile Environment", "SESSIONNAME");
			if (sSessionName != null && sSessionName.length() > 0)
			{
				if (Dbg.DEBUG && Dbg.isMessageTypeEnabled("com.sybase.util.Platform"))
				{
					new StringBuffer("Windows session name is \"").append(sSessionName).append("\"").toString();
				}
				isConsoleSession = sSessionName.equals("Console");
			}
		}

		if (!isConsoleSession)
		{
			result = false;
		}
		else
		{
			try
			{
				if (Dbg.DEBUG && Dbg.isMessageTypeEnabled("com.sybase.util.Loader"))
				{
					new StringBuffer("Looking for server on port ").append(id).toString();
				}

				theSocket = new Socket();
				// Waits at most 100 ms to connect. A refused or timed-out connection ends up in
				// the catch blocks below, so "no server on this port" is reported as false rather
				// than thrown.
				theSocket.connect(new InetSocketAddress(InetAddress.getLocalHost(), id), 100);

				/* make socket read operations time out after 300 msecs */
				theSocket.setSoTimeout(300);
				// Reads time out after 300 ms, so a server that accepts but never answers the 'P'
				// request gives SocketTimeoutException and a false result instead of a hang.
				bufWrtr = new BufferedWriter(new OutputStreamWriter(theSocket.getOutputStream()));
				bufRdr = new BufferedReader(new InputStreamReader(theSocket.getInputStream()));

				/**
				 * If fast-loader is installed, need to check process ID and Windows session to make sure the correct
				 * server process is being used.
				 */
				if (DLLLoader.isInstalled())
				{
					/* request the server's process ID and session */
					bufWrtr.write('P');
					// The reply to 'P' is two lines: the server's process ID in decimal, then its
					// window station string. Either line may be null if the server closes early.
					bufWrtr.flush();

					long fastLoaderProcId = -1;
					final String sProcIdStr = bufRdr.readLine();
					final String sWinStaStr = bufRdr.readLine();

					if (sProcIdStr != null && sProcIdStr.length() > 0)
					{
						try
						{
							fastLoaderProcId = Long.parseLong(sProcIdStr);

							if (Dbg.DEBUG && Dbg.isMessageTypeEnabled("com.sybase.util.Loader"))
							{
								new StringBuffer("Launcher running in process 0x")
								        .append(Long.toHexString(fastLoaderProcId)).toString();
							}

						}
						catch (final NumberFormatException except)
						{
							if (Dbg.DEBUG && Dbg.isMessageTypeEnabled("com.sybase.util.Loader"))
							{
								new StringBuffer("Server returned non-numeric PID string:").append(sProcIdStr)
								        .toString();
							}

							fastLoaderProcId = -1;
						}
					}
					else
					{
						fastLoaderProcId = -1;
					}
					// The server process is allowed to take the foreground so the window it opens
					// for this request can come to the front. A failed grant is not fatal and the
					// launch still goes ahead.
					if (fastLoaderProcId != -1)
					{
						final boolean allowSet = Win32Util.allowSetForegroundWindow(fastLoaderProcId);
						if (Dbg.DEBUG && Dbg.isMessageTypeEnabled("com.sybase.util.Loader") && !allowSet)
						{
							new StringBuffer("allowSetForegroundWindow for process 0x")
							        .append(Long.toHexString(fastLoaderProcId)).append(" failed.").toString();
						}
					}

					final String thisWinStaStr;
					String windowStationKey = null;
					boolean skipLaunch = false;

					// Works out this process's own window station key the same way the server must
					// report it. The first numeric subkey wins: on Vista any form Integer.decode
					// accepts, such as "1" or "0x1", and before Vista a hex string such as "1a2b".
					// If nothing matches, "(default)" is used.
					if (Platform.isWindows() && DLLLoader.isInstalled())
					{
						if (Platform.isVista())
						{
							final Vector matchingSubkeys = Registry.enumerateKeys(1, "Volatile Environment");

							if (matchingSubkeys.size() > 0)
							{
								for (int theIndex = 0; theIndex < matchingSubkeys.size(); ++theIndex)
								{
									String thisSubkey = (String) matchingSubkeys.get(theIndex);

									if (thisSubkey.length() != 0)
									{
										try
										{
											Integer.decode(thisSubkey);
											windowStationKey = thisSubkey;
											break;
										}
										catch (final NumberFormatException e)
										{
											/* Will just loop again if it's not a number. */
										}
									}
								}
							}
						}
						else
						{
							final Vector matchingSubkeys = Registry
							        .enumerateKeys(
							                1,
							                "Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\SessionInfo");

							if (matchingSubkeys.size() > 0)
							{
								for (int theIndex = 0; theIndex < matchingSubkeys.size(); ++theIndex)
								{
									String thisSubkey = (String) matchingSubkeys.get(theIndex);

									if (thisSubkey.length() != 0)
									{
										try
										{
											Long.parseLong(thisSubkey, 16);
											windowStationKey = thisSubkey;
											break;
										}
										catch (final NumberFormatException e)
										{
											/* Will just loop again if it's not a number. */
										}
									}
								}
							}
						}
					}

					if (windowStationKey == null)
					{
						windowStationKey = "(default)";
					}

					thisWinStaStr = windowStationKey;

					// A server running in another window station (or one that sent no second line)
					// is not used, because the program it starts would not appear to this user. A
					// null sWinStaStr never equals the key, so it also skips the launch.
					if (!thisWinStaStr.equals(sWinStaStr))
					{
						skipLaunch = true;
					}

					if (skipLaunch)
					{
						result = false;
					}
					else
					{
						/* send the launch command */
						bufWrtr.write('L');
						// Launch framing: 'L' followed directly by the working directory on one
						// line, then the argument count, then one line per argument. With args
						// {"-x","a b"} and dir C:\w the stream is "LC:\w", "2", "-x", "a b". Each
						// argument must fit on one line for the count to match.
						bufWrtr.write(System.getProperty("user.dir"));
						bufWrtr.newLine();
						bufWrtr.write(Integer.toString(aArgs.length));
						bufWrtr.newLine();
						for (int i = 0; i < aArgs.length; i++)
						{
							bufWrtr.write(aArgs[i]);
							bufWrtr.newLine();
						}
						bufWrtr.flush();

						// True means only that the request was written and flushed. No reply is
						// read, so success of the start on the server side is not known here.
						result = true;
					}
				}
				else
				{
					/* send the launch command */
					bufWrtr.write('L');
					bufWrtr.write(System.getProperty("user.dir"));
					bufWrtr.newLine();
					bufWrtr.write(Integer.toString(aArgs.length));
					bufWrtr.newLine();
					for (int i = 0; i < aArgs.length; i++)
					{
						bufWrtr.write(aArgs[i]);
						bufWrtr.newLine();
					}
					bufWrtr.flush();

					result = true;
				}
			}
			catch (final SocketTimeoutException e)
			{
				/**
				 * The server is not running on the specified port
				 */
			}
			catch (final IOException e)
			{
				/**
				 * The server is not running
				 */
			}
			finally
			{
				// Each stream is closed on its own and close errors are ignored, so a failure on
				// one still lets the socket be closed.
				if (bufWrtr != null)
				{
					try
					{
						bufWrtr.close();
						bufWrtr = null;
					}
					catch (final IOException e)
					{
					}
				}
				if (bufRdr != null)
				{
					try
					{
						bufRdr.close();
						bufRdr = null;
					}
					catch (final IOException e)
					{
					}
				}
				if (theSocket != null)
				{
					try
					{
						theSocket.close();
						theSocket = null;
					}
					catch (final IOException e)
					{
					}
				}
			}
		}
		return result;
	}

	/**
	 * Terminate a launcher.
	 * 
	 * @param id
	 *            The port of the launcher to stop.
	 */
	public static void terminate(final int id)
	{
		Socket theSocket = null;
		OutputStream outStr = null;

		try
		{
			// Sends the single byte 'S' with no reply expected. Any connect or write failure is
			// swallowed, so the caller cannot tell whether a launcher was actually stopped.
			theSocket = new Socket(InetAddress.getLocalHost(), id);
			outStr = theSocket.getOutputStream();
			/* send the stop command */
			outStr.write('S');
		}
		catch (final IOException e)
		{
			if (Dbg.DEBUG && Dbg.isMessageTypeEnabled("com.sybase.util.Loader"))
			{
				new StringBuffer("Could not stop launcher at port ").append(id).toString();
			}
		}
		finally
		{
			if (outStr != null)
			{
				try
				{
					outStr.close();
					outStr = null;
				}
				catch (final IOException e)
				{
				}
			}
			if (theSocket != null)
			{
				try
				{
					theSocket.close();
					theSocket = null;
				}
				catch (final IOException e)
				{
				}
			}
		}
	}

	/**
	 * Handle the main method by launching a DLL or terminating the launcher
	 * 
	 * @param args
	 *            java.exe string or aguments of Main if this is a DLL
	 * @param id
	 *            The id to be used when this entity gets installed
	 * @param pathVal
	 *            For a JAVA program, this is the java.exe string; for a DLL, this is Loader.exe.
	 * @param iPort
	 *            The port the launcher listens on.
	 * @param timeToLiveVal
	 *            How long to keep the pre-loader running before exiting.
	 * @return True for success, False for failure
	 */
	public static boolean handleMain(final String existPID, final String[] args, final String id, final String pathVal,
	        final int iPort, final int timeToLiveVal)
	{
		boolean isPreload = false;
		int i;

		/* Look for -preload parameter. */

		for (i = 0; i < args.length; i++)
		{
			// Matching is on whole arguments, ignoring case. -preload takes precedence, so an
			// argument list that has both -preload and -terminate starts a pre-loader.
			isPreload = "-preload".equalsIgnoreCase(args[i]);
			if (isPreload)
				break;
		}

		boolean result = false;

		/* If this is not a call to preload, check other parameters. */

		if (!isPreload)
		{
			/* Look for -terminate parameter. */

			boolean isTerminate = false;
			for (i = 0; i < args.length; i++)
			{
				isTerminate = "-terminate".equalsIgnoreCase(args[i]);
				if (isTerminate)
					break;

			}

			if (isTerminate)
			{
				Loader.terminate(iPort);
				// Reports success even if nothing was listening, because terminate does not report
				// failure.
				result = true;
			}
			else
			{
				result = Loader.launch(iPort, args);
			}
		}
		else
		{
			result = Loader.handleLoader(iPort, timeToLiveVal, id, pathVal, existPID);
		}
		return result;
	}

	/**
	 * Handle the pre-load processing
	 */
	private static boolean handleLoader(final int port, final int timeToLiveVal, final String idVal,
	        final String pathVal, final String existPID)
	{
		boolean result = false;

		// Same rule as start: an existing server on the port is reused and reported as success.
		final int pid = Launcher.getServerProcessID(port);
		if (pid != -1)
		{
			if (Dbg.DEBUG && Dbg.isMessageTypeEnabled("com.sybase.util.Loader"))
			{
				new StringBuffer("There is already a server on port ").append(port).toString();
			}
			result = true;
		}
		else
		{
			final Launcher launcher = new Launcher();
			result = launcher.create(idVal, port, timeToLiveVal, pathVal, existPID);
			if (result)
			{
				System.setProperty(FAST_LOADER_PROPERTY_NAME, "1");
			}
			else
			{
				if (Dbg.DEBUG && Dbg.isMessageTypeEnabled("com.sybase.util.Loader"))
				{
					new StringBuffer("Could not start loader for \"").append(idVal).append("\" on port ").append(port)
					        .toString();
				}
			}
		}
		return result;
	}

	/**
	 * Determine if the Main is for Pre Loading.
	 * 
	 * @return True if Main params indicate a request for pre-loading.
	 */
	public static boolean isForPreload(final String[] aArgs)
	{
		boolean result = false;
		/* Look for -preload parameter. */
		int i;
		for (i = 0; i < aArgs.length; i++)
		{
			result = "-preload".equalsIgnoreCase(aArgs[i]);
			if (result)
				break;
		}

		return result;
	}

	/**
	 * Determine if the Main is for Termination.
	 * 
	 * @return True if Main params indicate a request for terminating.
	 */
	public static boolean isForTerminate(final String[] aArgs)
	{
		boolean result = false;

		/* Look for -terminate parameter. */
		int i;
		for (i = 0; i < aArgs.length; i++)
		{
			result = "-terminate".equalsIgnoreCase(aArgs[i]);
			if (result)
				break;
		}

		return result;
	}

	/**
	 * Determine if the Main is for installation.
	 * 
	 * @return True if Main params indicate a request for installation.
	 */
	public static boolean isForInstall(final String[] aArgs)
	{
		boolean result = false;
		/* Look for -install parameter. */
		int i;
		for (i = 0; i < aArgs.length; i++)
		{
			result = "-install".equalsIgnoreCase(aArgs[i]);
			if (result)
				break;
		}

		return result;
	}

	/**
	 * Determine if the Main is for uninstallation.
	 * 
	 * @return True if Main params indicate a request for uninstalling.
	 */
	public static boolean isForUninstall(final String[] aArgs)
	{
		boolean result = false;
		/* Look for -uninstall parameter. */
		int i;
		for (i = 0; i < aArgs.length; i++)
		{
			result = "-uninstall".equalsIgnoreCase(aArgs[i]);
			if (result)
				break;
		}

		return result;
	}

	/**
	 * -1 marks "not yet computed". Concurrent first calls may both compute it, but they store the
	 * same value.
	 */
	private static int _registryHive = -1;

	/**
	 * Determine the registry hive to use from the OS name: hive 0 on Windows 95, 98 or Me, hive 1 otherwise. The result
	 * is computed once and cached.
	 * 
	 * @return The registry hive to use.
	 */
	public static int getRegistryHive()
	{
		if (_registryHive == -1)
		{
			_registryHive = 1;
			final String osName = System.getProperty("os.name");
			// A missing or empty os.name falls back to hive 1.
			if (osName != null && osName.length() > 0)
			{
				if (osName.equals("Windows 95") || osName.equals("Windows 98") || osName.equals("Windows Me"))
				{
					_registryHive = 0;
				}
			}
			if (Dbg.DEBUG && Dbg.isMessageTypeEnabled("com.sybase.util.Loader"))
			{
				final StringBuffer s = new StringBuffer("OSName=");
				s.append(osName).append(", hive=0x").append(Integer.toHexString(_registryHive));
				s.toString();
			}
		}
		return _registryHive;
	}

}
