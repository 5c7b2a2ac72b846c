/*
 * Exposes static native methods, whose bodies are supplied outside Java through JNI, returning
 * booleans, string arrays and Vectors.
 */
package com.sybase.sqlanywhere.util;

import java.util.Vector;

public class ServiceUtils {
    
    public native static boolean grantLogonPrivilege(String user_name);
    public native static String[] getDefaultPaths();
    /**
     * The Vectors are raw, so element types aren't checked here and callers must cast each
     * element.
     */
    public native static Vector getUsersList();
    public native static boolean userHasLogonPrivilege(String user_name);
    public native static Vector getAllServices();
    public native static Vector getAllGroups();
}
