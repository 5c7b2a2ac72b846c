/*
 * Starts the viewer, either directly or through a fast-loader process that listens on a port. main
 * reads the port from the registry, then chooses by command-line flags: install or uninstall
 * registers or removes the loader under ID, and preload, terminate or launch picks what runs next.
 * The port, the inactivity timeout and the install location are kept as values under REGISTRY_KEY.
 * The helpers that find the executable fall back to the registry location when the current
 * process's file name is not available.
 */
package com.sybase.central.viewer;

import com.sybase.util.Loader;
import com.sybase.util.win32.Registry;
import com.sybase.util.win32.Win32Util;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

/*
 * Loader class for Sybase Central.
 */
class SCLoader {
    /**
     * Evaluates to "SybaseCentral500", the name under which the loader is installed and checked.
     */
    static final String ID = "SybaseCentral"
        + Integer.toString(5)
        + Integer.toString(0)
        + Integer.toString(0);

    private static final String MAIN_CLASS_NAME = "com.sybase.central.viewer.SybaseCentral";
    private static final String ALT_MAIN_CLASS_NAME = "com.sybase.central.viewer.AltSybaseCentral";

    /**
     * Evaluates to the key path ending in "5.0.0", which is shared by every registry read and
     * write in this class.
     */
    private static final String REGISTRY_KEY =
        "Software\\Sybase\\Sybase Central\\"
            + Integer.toString(5)
            + "."
            + Integer.toString(0)
            + "."
            + Integer.toString(0);

    static final int DEFAULT_PORT = 6210;
    static final int DEFAULT_INACTIVITY_TIMEOUT = 0;

    public static void main(String[] args) {
        boolean launch = true;

        int port = getPort();
        boolean preload = Loader.isForPreload(args);
        boolean terminate = Loader.isForTerminate(args);

        // Install and uninstall only clear the launch flag; preload or terminate still run if they
        // were also given.
        if (Loader.isForInstall(args)) {
            install();

            // do not launch
            launch = false;
        }

        if (Loader.isForUninstall(args)) {
            uninstall();

            // do not launch
            launch = false;
        }

        // Preload wins over terminate, and terminate wins over a normal launch. The class archive
        // is passed only if it exists beside the executable; otherwise an empty path is passed.
        if (preload) {
            String jar = getExecutableFolder() + "scjview.cls"; //$NON-NLS-1$
            if (!(new File(jar)).exists()) {
                jar = ""; //$NON-NLS-1$
            }
            Loader.start("SybaseCentral", port, getInactivityTimeout(), ALT_MAIN_CLASS_NAME, jar); //$NON-NLS-1$
        } else if (terminate) {
            Loader.terminate(port);
        } else if (launch) {
            // When Loader.launch returns false, the viewer's static main runs in this process
            // through reflection, with the same arguments.
            if (!Loader.launch(port, args)) {
                callMethod(MAIN_CLASS_NAME, "main", new Class[]
                    {String[].class}, new Object[]
                    {args});
            }
        }
    }

    static void install() {
        if (!Loader.isInstalled(ID)) {
            Loader.install(ID, getApplicationPath());
        }
    }

    static void uninstall() {
        if (Loader.isInstalled(ID)) {
            Loader.uninstall(ID);
        }
    }

    /**
     * The property value "1" marks a process that is already running under the fast loader, so no
     * further preload process is started.
     */
    static void startLauncherProcess() {
        // skip when already running under the fast loader
        String fastLoader = System.getProperty("com.sybase.util.FastLoader");
        if ((fastLoader == null) || !fastLoader.equals("1")) //$NON-NLS-1$
        {
            // The path is quoted so that a path containing spaces stays one argument; a failure to
            // start the process is ignored.
            String[] cmd = new String[] {"\"" + getApplicationPath() + "\"", "-preload"}; //$NON-NLS-1$ //$NON-NLS-2$
            try {
                Runtime.getRuntime().exec(cmd);
            } catch (IOException e) {
            } // ignore
        }
    }

    /**
     * Returns null when Win32Util is not installed.
     */
    private static String getApplicationPath() {
        String p = null;

        if (Win32Util.isInstalled()) {
            p = Win32Util.getCurrentProcessFileName();

            if (p == null || p.length() == 0) {
                p = getExecutableFolder();
                if (p != null) {
                    p += "scjview.exe"; //$NON-NLS-1$
                } else {
                    p = "scjview.exe"; //$NON-NLS-1$
                }
            }
        }

        return p;
    }

    private static Object callMethod(String className, String method, Class[] paramTypes, Object[] params) {
        Class cls;
        Object returnVal = null;

        try {
            cls = Class.forName(className);

            Method mth = cls.getMethod(method, paramTypes);
            // The method is static, so the receiver argument is ignored. Any reflection failure is
            // swallowed and null is returned.
            returnVal = mth.invoke(cls, params);
        } catch (Exception e) {
        }

        return returnVal;
    }

    /**
     * The result keeps its trailing separator; for example, a process file "C:\x\scjview.exe"
     * gives "C:\x\". An empty string means no folder was found.
     */
    static String getExecutableFolder() {
        String ds = System.getProperty("file.separator");

        // under win32, get the process's filename and parse it for the
        // directory name
        if (Win32Util.isInstalled()) {
            String p = Win32Util.getCurrentProcessFileName();
            if (p != null && p.length() != 0) {
                int i = p.lastIndexOf(ds);
                if (i != -1) {
                    return p.substring(0, i + 1);
                }
            }
        }

        // otherwise use the install location from the registry
        if (Registry.isInstalled()) {
            String p = Registry.getValue(0, REGISTRY_KEY, "Location");

            if (p != null) {
                // pick the binary directory matching the architecture
                File path = null;
                String arch = System.getProperty("os.arch");

                // The "Location" value gets a "win32" or "x64" subfolder for x86 or amd64, and is
                // used only if that folder exists.
                if (arch.equals("x86")) {
                    path = new File(p + ds + "win32" + ds);
                } else if (arch.equals("amd64")) {
                    path = new File(p + ds + "x64" + ds);
                } else {
                    path = new File(p + ds);
                }

                if (path.isDirectory()) {
                    return path.toString() + ds;
                }
            }
        }

        return "";
    }

    static int getInactivityTimeout() {
        int inactivityTimeout = DEFAULT_INACTIVITY_TIMEOUT;

        if (Registry.isInstalled()) {
            String p = Registry.getValue(Loader.getRegistryHive(), REGISTRY_KEY, "fastLoader_inactivityTimeout");

            try {
                // A missing value comes back as null, and parseInt throws NumberFormatException on
                // it, so the default of 0 is kept.
                inactivityTimeout = Integer.parseInt(p);
            } catch (NumberFormatException e) {
            }
        }

        return inactivityTimeout;
    }

    static boolean setInactivityTimeout(int inactivityTimeout) {
        boolean ret = false;

        if (Registry.isInstalled()) {
            // The result of createKey is ignored; only the outcome of setValue is returned, and
            // false means the registry is not available.
            if (!Registry.createKey(Loader.getRegistryHive(), REGISTRY_KEY)) {
            }

            ret = Registry.setValue(Loader.getRegistryHive(), REGISTRY_KEY, "fastLoader_inactivityTimeout", Integer.toString(inactivityTimeout));
        }

        return ret;
    }

    static int getPort() {
        int port = DEFAULT_PORT;

        if (Registry.isInstalled()) {
            String p = Registry.getValue(Loader.getRegistryHive(), REGISTRY_KEY, "fastLoader_port");

            try {
                // As with the timeout, a missing or non-numeric value leaves the default port
                // 6210.
                port = Integer.parseInt(p);
            } catch (NumberFormatException e) {
            }
        }

        return port;
    }

    static boolean setPort(int port) {
        boolean ret = false;

        if (Registry.isInstalled()) {
            if (!Registry.createKey(Loader.getRegistryHive(), REGISTRY_KEY)) {
            }

            ret = Registry.setValue(Loader.getRegistryHive(), REGISTRY_KEY, "fastLoader_port", Integer.toString(port));
        }

        return ret;
    }
}
