package com.welredex.errorreporting;

import com.sybase.util.DLLLoader;

/**
 * Access to the diagnostic settings provided by the native library.
 */
public class DiagnosticInfo {
    /**
     * Returns the directory where we should write the report files written by
     * the client
     *@return the directory to write the report files
     */
    public static native String getDiagnosticDirectory();
    
    /**
     * main treats null as meaning no client ID has been set.
     */
    public static native String getClientID();

    public static native long setClientID(String clientID);

    /**
     * Calls the native methods only when the library is installed. It sets the fixed ID only if
     * none is present, then prints the byte count that setClientID returns.
     */
    public static void main(String args[]) {
	if(DiagnosticInfo.isInstalled()) {
	    String dir = getDiagnosticDirectory();
	    System.out.println("Diagnostic directory is: "+dir);
	    String clientID = getClientID();
	    String newClientID = "6e5ad95b-3a10-4935-91a0-438ae4f73fa0";
	    System.out.println("Current client ID is: "+clientID);
	    if(clientID == null) {
		long n = setClientID(newClientID);
		System.out.println("Set client ID to: "+getClientID()+"\t("+n+" bytes)");
	    }
	}
    }

    /**
     * The native methods above fail with UnsatisfiedLinkError unless this is true.
     */
    public static boolean isInstalled() {
	return DLLLoader.isInstalled();
    }
}
