/*
 * Wraps an entry object and reads its name, host, port, version, status, agent OS, platform,
 * version string and RMI port through reflective calls. A failed call gives an empty string. The
 * proxy can also start the entry with a user name and password. Ordering compares upper-cased
 * toString text.
 */
package com.sybase.ase.logon;

import com.sybase.asa.logon.ReflectionProxy;
import com.sybase.asa.logon.ReflectionProxyException;

/**
 * Supports attributes needed to use the ASEEntry within Logon manager.
 * The ASEEntry is accessed only through reflection.
 */
public class SyUAFASEEntryProxy extends ReflectionProxy implements Comparable {

    /**
     * Construct a SyUAFASEEntryProxy that wraps an ASEEntry
     * 
     * @param aseEntry
     */
    SyUAFASEEntryProxy(Object aseEntry) {
        super(aseEntry);
    }

    // Generic Method Call-Implementation

    private String callMethod(String methodName) {
        // Stays empty when the reflective call fails.
        String retVal = "";
        try {
            retVal = invokeStringMethod(methodName, null, null);
        } catch (ReflectionProxyException ex) {
        }
        return retVal;
    }

    // Corresponding ASEENTRY get Methods

    public String getName() {
        return callMethod("getName");
    }

    public String getHostName() {
        return callMethod("getHostName");
    }

    public Integer getPortNumber() {
        // An empty or non-numeric result fails to parse and yields -1, so this never returns null.
        String update = callMethod("getPortNumber");
        Integer intVersion = null;
        try {
            intVersion = Integer.valueOf(update);
        } catch (java.lang.NumberFormatException pe) {
            intVersion = new Integer(-1);
        }
        return intVersion;
    }

    public String getVersion() {
        // The wrapped method names differ here and below, e.g. getVersionNumber.
        return callMethod("getVersionNumber");
    }

    public String getStatus() {
        return callMethod("getStatus");
    }

    public String getOperatingSystem() {
        return callMethod("getAgentOperatingSystem");
    }

    public String getPlatform() {
        return callMethod("getAgentPlatform");
    }

    public String getVersionString() {
        return callMethod("getVersionString");
    }

    public String getRMIPort() {
        return callMethod("getRMIPort");
    }

    // Corresponding ASEENTRY start(user, password) method

    public void start(String uname, String password) {
        try {
            // Failures and any result are discarded, so callers cannot tell whether start worked.
            invokeStringMethod("start", new Class[] { String.class,
                    String.class }, new Object[] { uname, password });
        } catch (ReflectionProxyException ex) {
        }
    }

    // Non-ASEEntry generic get Methods
    @Override
    public String toString() {
        // No separators: s1, h1, 5000 and 15 give "s1h1500015".
        return getName() + getHostName() + getPortNumber() + getVersion();
    }

    public int compareTo(Object jproxy) {
        // Uses the argument's own toString, so any object is accepted; null throws
        // NullPointerException.
        return this.toString().toUpperCase().compareTo(
                jproxy.toString().toUpperCase());
    }
}
