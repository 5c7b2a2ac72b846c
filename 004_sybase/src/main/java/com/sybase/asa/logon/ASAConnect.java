/*
 * Loads the native DB library at most once per JVM and declares the native calls that parse start
 * lines, find servers and start or stop engines. install chooses a directory from the
 * asa.dblib_directory property if it names an existing directory. Otherwise, on Windows only, it
 * tries the asa.location property or the registry. With no directory it falls back to
 * System.loadLibrary by name. The static _installed flag is shared by install and isInstalled.
 * Native methods can link only after the library has loaded.
 */
package com.sybase.asa.logon;

import com.sybase.util.Platform;
import com.sybase.util.win32.Registry;

import java.io.File;
import java.util.Vector;

public class ASAConnect {

    // debug output is compiled out
    static private final boolean DEBUG = false;

    /**
     * When false, install marks the class installed without loading anything; only
     * disableDBLIBLoading clears it.
     */
    static private boolean _loadDBLIB = true;
    /**
     * True after a successful load or when loading is disabled; install returns at once while it
     * is set.
     */
    static private boolean _installed = false;
    /**
     * Base library name "dblib9"; getLibraryName adds "_r" on non-Windows platforms.
     */
    static private String _DBLibName = "dblib" + 9;
    static private File _file = null;

    /**
     * Has effect only if called before the first successful install or isInstalled call.
     */
    static public void disableDBLIBLoading() {
        _loadDBLIB = false;
    }

    /**
     * A failed load leaves _installed false and rethrows the UnsatisfiedLinkError, so a later call
     * tries the whole search again.
     */
    static public void install() {
        if (_installed) {
            return;
        }

        if (!_loadDBLIB) {
            if (dbgEnabled()) {
                com.sybase.util.Dbg.printlnEx("DBLIB does not have to be loaded.");
            }
            _installed = true;
            return;
        }

        // first check for and use the asa.dblib_directory property
        String action = System.getProperty("asa.dblib_directory");
        // A property that is not an existing directory is discarded so the guessed directory is
        // used instead.
        if (null != action) {
            // make sure the directory exists
            File file = new File(action);
            if (!file.exists() || !file.isDirectory()) {
                action = null;
            }
        }

        // still don't know the library path?
        if (action == null) {
            action = guessDBLibDirectory();
        }

        try {
            String libName = getLibraryName();
            // With no directory known, the JVM searches java.library.path for the platform-mapped
            // name.
            if (action == null) {
                if (dbgEnabled()) {
                    com.sybase.util.Dbg.printlnEx("Loading library \"" + libName + "\"");
                }
                System.loadLibrary(libName);
            } else {
                StringBuffer libPath = new StringBuffer();
                libPath.append(action);
                // append separator character if needed
                if (!action.endsWith(File.separator)) {
                    libPath.append(File.separator);
                }
                // mapLibraryName adds the platform prefix and suffix, for example "dblib9.dll" on
                // Windows or "libdblib9_r.so" on Linux.
                libPath.append(System.mapLibraryName(libName));
                if (dbgEnabled()) {
                    com.sybase.util.Dbg.printlnEx("Loading file \"" + libPath.toString() + "\"");
                }
                System.load(libPath.toString());
            }

            // Set only after System.load or loadLibrary returned without error.
            _installed = true;
        } catch (UnsatisfiedLinkError e) {
            _installed = false;
            throw e;
        }
    }

    /**
     * Returns null on non-Windows platforms because libPath stays empty there. On Windows it takes
     * the asa.location property, else the registry "Location" value, and appends the "ia64\" or
     * "win32\" subdirectory. For example, location "C:\ASA" on 32-bit Windows gives
     * "C:\ASA\win32\". The result is null if either the base directory or that subdirectory is
     * missing.
     */
    static private String guessDBLibDirectory() {
        String action = null;
        StringBuffer libPath = new StringBuffer();

        if (Platform.isWindows()) {
            action = System.getProperty("asa.location");

            if (action == null && Registry.isInstalled()) {
                // get the information from the registry
                String keyPath;
                String key;

                // Builds the version key ending in "9.0".
                keyPath = "SOFTWARE\\Sybase\\Adaptive Server Anywhere\\"
                        + 9 + "." + 0 + "";
                key = "Location";

                action = Registry.getValue(0, keyPath, key);
            }

            if (null != action && action.length() != 0) {
                // make sure the directory exists
                File file = new File(action);
                if (file.exists() && file.isDirectory()) {
                    libPath.append(action);
                    // append separator character if needed
                    if (!action.endsWith(File.separator)) {
                        libPath.append(File.separator);
                    }

                    if (Platform.is64BitWindows()) {
                        libPath.append("ia64\\");
                    } else {
                        libPath.append("win32\\");
                    }

                    // make sure the directory exists
                    file = new File(libPath.toString());
                    if (!file.exists() || !file.isDirectory()) {
                        // clear the library path
                        libPath = null;
                    }
                } else {
                    libPath = null;
                }
            } else {
                libPath = null;
            }
        }

        // A null or empty libPath means no usable directory was found, so null is returned.
        if (null != libPath && libPath.length() != 0) {
            action = libPath.toString();
        } else {
            action = null;
        }

        return action;
    }

    /**
     * Windows gets "dblib9", every other platform "dblib9_r".
     */
    static private String getLibraryName() {
        StringBuffer libName = new StringBuffer();

        if (Platform.isWindows()) {
            libName.append(_DBLibName);
        } else {
            libName.append(_DBLibName);
            libName.append("_r");
        }

        return libName.toString();
    }

    /**
     * Loads lazily, so this can throw UnsatisfiedLinkError rather than return false; it returns
     * true without loading when loading was disabled.
     */
    static public boolean isInstalled() {
        if (!_installed) {
            install();
        }

        return _installed;
    }

    // native methods

    static public native CharLangWarning parseStart(String startline,
            String dir,
            int options,
            String parmNames[],
            String parmValues[],
            int lengths[],
            boolean preProcessRequired[])
            throws EngineStartException,
            NoUserOrPWDException,
            CommException,
            CmdSeqException,
            ParseException;

    static public native boolean findServers(Vector servers, Vector users, Vector passwords);

    static public native boolean findDefaultEngine(String[] engineName, String[] databaseName, int options[]);

    static public native boolean shutdownEngine(String engineName);

    static public native boolean stopDatabase(String databaseName);

    static public native boolean startEngine(String cmdline, String dir, boolean displayErrorBox[])
            throws CommException,
            CmdSeqException,
            EngineStartException;

    /**
     * Always false while DEBUG is false, so Dbg is never queried and the log calls are skipped.
     */
    private static boolean dbgEnabled() {
        return DEBUG && com.sybase.util.Dbg.isMessageTypeEnabled("com.sybase.asa.logon.ASAConnect");
    }
}
