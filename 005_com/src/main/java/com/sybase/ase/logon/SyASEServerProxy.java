/*
 * Wraps a server object and reads its name, host and port by calling those methods on it through
 * the inherited reflection helper. Any reflection failure becomes an empty string. The port is
 * also offered as an int. Proxies sort by name, which toString supplies, ignoring case.
 */
package com.sybase.ase.logon;

import com.sybase.asa.logon.ReflectionProxy;
import com.sybase.asa.logon.ReflectionProxyException;

/**
 * Proxy for getting at the information contained in an SyASEServer through
 * reflection.
 */
public class SyASEServerProxy extends ReflectionProxy implements
        Comparable<SyASEServerProxy> {

    /**
     * Construct a SyASEServerProxy that wraps an SyASEServer
     * 
     * @param aseServer
     */
    SyASEServerProxy(Object aseServer) {
        super(aseServer);
    }


    private String callMethod(String methodName) {
        // Stays empty when the call throws ReflectionProxyException, so the getters built on this
        // do not pass that exception on.
        String retVal = "";
        try {
            retVal = invokeStringMethod(methodName, null, null);
        } catch (ReflectionProxyException ex) {
        }
        return retVal;
    }

    String getName() {
        return callMethod("getServerName");
    }

    public String getHost() {
        return callMethod("getHost");
    }

    public String getPort() {
        return callMethod("getPort");
    }

    public int getPortNumber() {
        // Returned when the port text is not a decimal int, as with the empty string from a failed
        // call; "5000" gives 5000.
        int intVersion = -1;
        String asePort = getPort();
        try {
            intVersion = Integer.parseInt(asePort);
        } catch (java.lang.NumberFormatException pe) {
            // ignore
        }
        return intVersion;
    }

    @Override
    public String toString() {
        return getName();
    }

    public int compareTo(SyASEServerProxy jproxy) {
        // Both names are upper-cased first, so "alpha" and "ALPHA" compare as 0.
        return this.toString().toUpperCase().compareTo(
                ((SyASEServerProxy) jproxy).toString().toUpperCase());
    }
}
