package com.sybase.util;

import com.sybase.util.win32.Registry;
import com.sybase.util.win32.Win32Util;

import java.io.File;

public class Platform {

    /**
     * Is the JVM running on a Macintosh?
     */
    public static boolean isMacOS() {
        // Cached after the first call; concurrent first calls may compute it twice, with the same
        // result.
        if (_isMacOS == null) {
            // Any os.name containing "Mac" counts, e.g. "Mac OS X".
            if (System.getProperty("os.name").indexOf("Mac") == -1)
                _isMacOS = Boolean.FALSE;
            else
                _isMacOS = Boolean.TRUE;
        } 
        return _isMacOS.booleanValue();
    }

    /**
     * Is the JVM running on Windows?
     */
    public static boolean isWindows() {
        if (_isWindows == null) {
            if (System.getProperty("os.name").indexOf("Windows") == -1)
                _isWindows = Boolean.FALSE;
            else
                _isWindows = Boolean.TRUE;
        }
        return _isWindows.booleanValue();
    }

    /**
     * Is the JVM running on Windows XP?
     */
    public static boolean isXP() {
        if (_isXP == null) {
            // Exact match only, so any other Windows name gives false.
            _isXP = Boolean.valueOf(System.getProperty("os.name").equals("Windows XP"));
        }
        return _isXP.booleanValue();
    }

    /**
     * Do any properties need to be set for the JVM to 
     * play nicely with the Macintosh Look And Feel?
     */
    public static void setupMac() {
        // These properties only take effect if set before AWT creates its first window.
        System.setProperty("apple.laf.useScreenMenuBar", "true");
        System.setProperty("apple.awt.window.position.forceSafeCreation","true");
        System.setProperty("apple.awt.window.position.forceSafeProgrammaticPositioning","true");
    }

    /**
     * Sets what the JVM of this platform needs before the first window is
     * created; on the Macintosh, the properties of setupMac().
     */
    public static void installJREFixes() {
        if (isMacOS()) {
            setupMac();
        }
    }

    /**
     * Are we on a 64-bit machine?
     */    
    public static boolean is64Bit() {
        // sun.arch.data.model describes the JVM, not the OS, so a 32-bit JVM on 64-bit Windows
        // gives false.
        if (System.getProperty("sun.arch.data.model").indexOf("64") == -1)
            return false;
        else 
            return true;
    }

    /**
     * Is this a 64-bit JVM running on Windows?
     */
    public static boolean is64BitWindows() {
        if (isWindows()) {
            if (_is64BitWindows == null) {
                if (is64Bit())
                    _is64BitWindows = Boolean.TRUE;
                else
                    _is64BitWindows = Boolean.FALSE;
            } 
            return _is64BitWindows.booleanValue();
        } else
            return false;
    }

    /**
     * Is this a Windows 95, 98, or Me machine?
     */    
    public static boolean isWindows9x() {
        // A 64-bit JVM rules out 9x without reading os.name.
        if (isWindows() && !is64BitWindows()) {
            if (_isWindows9x == null) {
                String osName = System.getProperty("os.name");
                if (osName.indexOf("Windows 95") == -1 &&
                    osName.indexOf("Windows 98") == -1 &&
                    osName.indexOf("Windows Me") == -1 )
                    _isWindows9x = Boolean.FALSE;
                else
                    _isWindows9x = Boolean.TRUE;
            }
            return _isWindows9x.booleanValue();
        } else 
            return false;
    }

    /**
     * Are we currently in a Remote Desktop session?
     */
    public static boolean isUsingWindowsRemoteDesktop() {
        boolean isAllowed = false;

        if (isWindows() && Registry.isInstalled()) {
            
            String sessionName = Registry.getValue(1, 
                                                   "Volatile Environment", 
                                                   "SESSIONNAME");
            // A non-empty session name other than "Console" counts as remote; a missing or empty
            // value counts as local.
            if (sessionName != null && sessionName.length() > 0 && 
                !sessionName.equals("Console"))
                isAllowed = true;
        }
        return isAllowed;
    }

    /**
     * What is set as the general Remote Desktop preference
     * for this machine?
     */
    public static boolean allowsWindowsRemoteDesktopConnections() {
        boolean isAllowed = false;
        
        if (isWindows() && Registry.isInstalled()) {
            
            // Only XP and 2000 are checked; any other Windows version gives false. On XP,
            // connections count as allowed only when fDenyTSConnections is exactly "0".
            String osName = System.getProperty("os.name");
            if (osName.indexOf("Windows XP") != -1) {
                String fDenyTSConnections = Registry.getValue(0, 
                                                              "SYSTEM\\CurrentControlSet\\Control\\Terminal " +
                                                              "Server",                    
                                                              "fDenyTSConnections");
                if (fDenyTSConnections != null && fDenyTSConnections.length() > 0)
                    isAllowed = fDenyTSConnections.equals("0");
            } else if (osName.indexOf("Windows 2000") != -1) {
                String productOptions = Registry.getValue(0, 
                                                          "SYSTEM\\CurrentControlSet\\Control", 
                                                          "Product Options");
                if (productOptions != null && productOptions.length() > 0) 
                    isAllowed = productOptions.indexOf("Enterprise Terminal Server") != -1;
            }
        }
        return isAllowed;
    }

    /**
     * Return the requested sub-folder of the user's sybase configuration directory,
     * creating it if needed.
     * @param subFolder the name of the sub-folder or null to return the sybase configuration directory.
     * @return the name of the sybase config directory.
     */
    public static String getUserConfigurationDirectory(final String subFolder) 
    {
        StringBuilder path = new StringBuilder();
        // The result always ends in a separator, e.g. /home/u/.sybase/logs/ off Windows, with
        // "sybase" instead of ".sybase" on Windows.
        path.append(System.getProperty("user.home"));
        path.append(File.separator);
        if (isWindows())
        {
            path.append("sybase");
        }
        else
        {
            path.append(".sybase");
        }
        path.append(File.separator);

        if (subFolder != null && subFolder.length() > 0)
        {
            path.append(subFolder);
            path.append(File.separator);
        }
        String retPath = path.toString();

        //Now see if we have to create the directory.
        File d = new File(retPath);
        if (!d.exists() || !d.isDirectory())
        {
            // Missing parents are created too; the path is returned whether or not creation
            // succeeded.
            d.mkdirs();
        }
        return retPath;
    }
    
    /**
     * Returns the user files directory. This directory will be the 'my documents' folder when 
     * the Win32 support is installed and the 'home' directory otherwise.
     * @return a String representation of the user files directory.
     */
    public static String getUserFilesDirectory()
    {
        // Without the Win32 support, user.home is used.
        if (Win32Util.isInstalled())
        {
            String mydocs = Win32Util.getPersonalDocumentsFolder();
            return mydocs;
        }

        return System.getProperty("user.home");
    }

    /**
     * Debug output is disabled.
     */
    private static boolean dbgEnabled() {
        return false;
    }

    /**
     * Null means the value has not been computed yet.
     */
    private static transient Boolean _isMacOS = null;
    private static transient Boolean _isWindows = null;
    private static transient Boolean _is64BitWindows = null;
    private static transient Boolean _isWindows9x = null;
    private static transient Boolean _isXP = null;
}
