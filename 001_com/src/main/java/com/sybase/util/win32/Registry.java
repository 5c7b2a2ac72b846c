/*
 * Registry access is offered as static native methods, each taking a root-key code and a key path.
 * isInstalled reports through DLLLoader whether the native library is present. The class keeps no
 * state, so results depend only on the arguments and the native side.
 */
package com.sybase.util.win32;

import com.sybase.util.DLLLoader;

import java.util.Vector;

/**
 * This class requires a DLL -- use isInstalled() to verify before calling
 * any of the other methods.
 */
public class Registry
{
    /**
     * Calling any native method here before its library is loaded fails with UnsatisfiedLinkError,
     * so this check must come first.
     */
    public static boolean isInstalled()
    {
        return DLLLoader.isInstalled();
    }
    //
    //	ROOT KEY CONSTANTS
    //
    public static final int HKEY_LOCAL_MACHINE = 0;
    /**
     * The rootKey parameter of each native method takes one of these three codes, 0 to 2.
     */
    public static final int HKEY_CURRENT_USER = 1;
    public static final int HKEY_CLASSES_ROOT = 2;
    //
    //	METHOD DECLARATIONS
    //
    public static native String getValue(
        int rootKey,
        String keyName,
        String valueName);
    /**
     * The Vector is raw, so callers must cast its elements.
     */
    public static native Vector enumerateValues(int rootKey, String keyName);
    public static native boolean setValue(
        int rootKey,
        String keyName,
        String valueName,
        String value);
    public static native boolean deleteValue(
        int rootKey,
        String keyName,
        String valueName);
    public static native boolean createKey(int rootKey, String keyName);
    public static native boolean deleteKey(int rootKey, String keyName);
    public static native Vector enumerateKeys(int rootKey, String keyName);
}
