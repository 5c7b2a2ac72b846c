package com.sybase.asa.logon;

import com.sybase.util.Platform;
import com.sybase.util.win32.Registry;

import java.io.File;
import java.util.Vector;

/**
 * Loads the native client library at most once per JVM and declares the native calls that depend
 * on it, so install must succeed before any native method is called.
 */
public class ASAConnect {

	static private boolean _loadDBLIB = true;
	static private boolean _installed = false;
	static private String _DBLibName = "dblib10";
	static private File _file;

	static {
		_file = null;
	}

	public static void disableDBLIBLoading() {
		_loadDBLIB = false;
	}

	/**
	 * Lookup order is the asa.dblib_directory property if it names an existing directory, then
	 * guessDBLibDirectory, then the default library path. disableDBLIBLoading only has an effect
	 * if it is called before the first install.
	 */
	public static void install() {

		if (_installed) {
			// already installed
			return;
		}

		if (!_loadDBLIB) {

			// loading of the native DBLibrary has been disabled
			_installed = true;
			return;
		}

		// if the user specified a directory, then try to load from it first
	
		String dblibDir = System.getProperty("asa.dblib_directory");

		if(null != dblibDir)
		{
			File dblibDirFile = new File(dblibDir);

			if(!dblibDirFile.exists() || !dblibDirFile.isDirectory())
				// failed to find the directory
				dblibDir = null;
		}

		if(null == dblibDir)
		{
			// the user did not specify a directory for the native lib

			// if guessDBLibDirectory returns null, the default library
			// path is searched
			dblibDir = guessDBLibDirectory();
		}


		try {
			String libname = getLibraryName();
		
			if(null == dblibDir)
			{
				// just try to load it
				System.loadLibrary(libname);
			}
			else
			{
				StringBuffer buf = new StringBuffer();

				buf.append(dblibDir);

				// This adds a separator only when one is missing, so "C:\lib" plus
				// mapLibraryName("dblib10") gives "C:\lib\dblib10.dll" on Windows.
				if(!dblibDir.endsWith(java.io.File.separator))
					buf.append(java.io.File.separator);

				buf.append(java.lang.System.mapLibraryName(libname));

				System.load(buf.toString());
			}

			_installed = true;
		}
		catch(UnsatisfiedLinkError ule)
		{
			// A failed load leaves _installed false so a later isInstalled call retries, and the
			// error still reaches the caller.
			_installed = false;
			throw ule;
		}
	}
/*
 * The following function attempts to guess where the supporting DLLs may
 * have been installed.
 */
	static String guessDBLibDirectory()
	{
		StringBuffer buf = null;
	
		// A directory is guessed only on Windows. A root of "C:\SA" on 64-bit Windows yields
		// "C:\SA\x64\". The result always ends in a separator, and null means no usable directory
		// was found.
		if( Platform.isWindows() ) {

			buf = new StringBuffer();
			String root = System.getProperty("asa.location");

			if(root == null)
			{
				// ask the registry

				root = (Registry.isInstalled()
                    ? Registry.getValue(
							0,
							"SOFTWARE\\Sybase\\SQL Anywhere\\10.0",
							"Location"
						)
                    : null
				);
			}

			if(root != null && root.length() != 0)
			{
				File root_dir = new File(root);

				if(root_dir.exists() && root_dir.isDirectory() )
				{
					buf.append(root);

					if(!root.endsWith(File.separator))
						buf.append(File.separator);
					if(Platform.is64BitWindows())
						buf.append("x64\\");
					else
						buf.append("win32\\");

					File final_dir = new File(buf.toString());

					if(!final_dir.exists() || !final_dir.isDirectory())
					{
						buf = null;
					}
				}
			}
		}

		if(buf == null || buf.length() == 0)
		{
			return null;
		}
		else
		{
			return buf.toString();
		}
	}

	private static String getLibraryName() {

		StringBuffer buf = new StringBuffer();
	
		if( Platform.isWindows() ) {
			buf.append(_DBLibName);
		}
		else
		{
			// Non-Windows builds load the "_r" variant, for example "dblib10_r".
			buf.append(_DBLibName);
			buf.append("_r");
		}

		return buf.toString();
	}

	/**
	 * This can throw UnsatisfiedLinkError from install rather than return false.
	 */
	public static boolean isInstalled() {
		if (!_installed) {
			install();
		}
		return _installed;
	}

	public static native boolean findServers(
				Vector entryNames,
				Vector entrySrvrNames,
				Vector entryAddresses
			);

	public static native boolean shutdownEngine(String conParms);

	public static native boolean stopDatabase(String conParms);

	public static native boolean startEngine(
			String startLine,
			String conParms,
			boolean[] dbStatus
		) throws CommException, CmdSeqException, EngineStartException;

	private static boolean dbgEnabled() {
		return false;
	}
}
