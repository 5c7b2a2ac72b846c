package com.sybase.util;

import java.io.File;

import javax.swing.JOptionPane;

/**
 * Loads supplied DLLs.
 */
public class DLLLoader 
{
    /**
     * Was the native library loaded?
     */
    private static boolean _installed = false;
    
    /**
     * base_name_of_dll (without the extension .dll, .dylib or .so).
     */
    private static String dll_basename = "jsyblib500";

    /**
     * name of the Properties Key for naming the location of the ".dll".
     */
    private static final String JSYBLIB_DLL_LOCATION = 
        "sybase.jsyblib.dll.location";
    
    // static constructor for loading static dll.
    static 
    {
        // get the full dll_name
        String dll_name;
        // The base name passed to loadLibrary is mapped to a platform file name. Here the names
        // are jsyblib500.dll on Windows, libjsyblib500_r.dylib on macOS and libjsyblib500_r.so
        // elsewhere, which is why dll_basename itself gains "_r".
        if (Platform.isWindows())
        {
            dll_name = dll_basename + ".dll";
        }
        else if (Platform.isMacOS())
        {
            dll_basename = dll_basename + "_r";
            dll_name = "lib" + dll_basename + ".dylib";
        }
        else
        {
            dll_basename = dll_basename + "_r";
            dll_name = "lib" + dll_basename + ".so";
        }

        String jsyblib_dll_location = null;
        jsyblib_dll_location =
            System.getProperties().getProperty(JSYBLIB_DLL_LOCATION);

        // try loading the dll.
        try 
        {           
            // try with System.loadLibrary (if location not set)
            if (jsyblib_dll_location == null) 
            {
                // The location is set before loading so that the error handler below has a
                // non-null path list to show.
                jsyblib_dll_location = System.getProperty("java.library.path");
                System.loadLibrary(dll_basename);
                _installed = true;
            } 
            // try looking in jsyblib_dll_location, if it exists.
            else 
            {
                StringBuffer dll_path = new StringBuffer(jsyblib_dll_location);
                // Ensures exactly one separator: "/opt/lib" and "/opt/lib/" both give
                // "/opt/lib/libjsyblib500_r.so".
                if (jsyblib_dll_location.endsWith(File.separator) == false)
                    dll_path.append(File.separator);
                dll_path.append(dll_name);
                File dll_file = new File(dll_path.toString());
                // A missing file is kept for initialize to report. _installed stays false and
                // nothing is thrown, so callers must check isInstalled.
                if (!dll_file.exists() || !dll_file.isFile()) 
                {                  
                    _missingDllName = dll_name;
                    _missingDllPath = jsyblib_dll_location;
                } 
                else 
                {
                    System.load(dll_path.toString());
                    _installed = true;
                }
            }        
        }
        catch (java.lang.UnsatisfiedLinkError err) 
        {            
            _installed = false; 
            _missingDllName = dll_name;
            _missingDllPath = jsyblib_dll_location;
        }

    }

    /**
     * How the application shows a message: in a dialog or on the console.
     */
    public enum UIType { WINDOWED, CONSOLE }

    /**
     * Name and searched path of a library that could not be loaded, or null.
     * Set by the static block above, so they take no initializer here.
     */
    private static String _missingDllName;
    private static String _missingDllPath;

    /**
     * Tells that a library could not be loaded, in a dialog for a windowed
     * application and on standard error for a console one. An application
     * calls this once at start.
     */
    public static void initialize(UIType uiType)
    {
        if (_missingDllName == null)
        {
            return;
        }
        // Puts each path entry on its own line for the message, e.g. "a;b" becomes
        // "a;\nb" on Windows.
        String str_path = _missingDllPath.replace(
            File.pathSeparator, 
            File.pathSeparator + "\n");
        if (uiType == UIType.CONSOLE)
        {
            System.err.println(DLLLoaderResourcesBase.getBundle().getFormatted(
                "CANNOT_FIND_DLL_CONSOLE", 
                _missingDllName, 
                str_path));
        }
        else
        {
            SybOptionPane.showMessageDialog(
                null,              
                DLLLoaderResourcesBase.getBundle().getFormatted(
                    "CANNOT_FIND_DLL", 
                    _missingDllName, 
                    str_path),
                DLLLoaderResourcesBase.getBundle().get(
                    "CANNOT_FIND_DLL_TITLE"),
                JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * was the native library really loaded?
     */
    public static boolean isInstalled()
    {
        // Fixed once, when the class initializes; a later attempt never changes it.
        return _installed;
    }

    /*
     * @return true if debugging code needs to be shown
     */
    private static boolean dbgEnabled() {
        return false;
    }
}
