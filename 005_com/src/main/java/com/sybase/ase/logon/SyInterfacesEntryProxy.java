/*
 * Wraps an interfaces entry object and reads its name, host and port reflectively, giving an empty
 * string when a call fails. The name serves as toString and as the sort key, compared without
 * regard to case. Host and port feed an HTML tooltip whose labels come from the ASE resource
 * bundle.
 */
package com.sybase.ase.logon;

import com.sybase.asa.logon.ReflectionProxy;
import com.sybase.asa.logon.ReflectionProxyException;

/**
 * Proxy for getting at the information contained in an InterfacesEntry
 * through reflection.
 */
public class SyInterfacesEntryProxy extends ReflectionProxy implements
        Comparable<SyInterfacesEntryProxy> {

    /**
     * Construct an InterfacesEntryProxy that wraps an InterfacesEntry
     * 
     * @param interfacesEntry
     */
    SyInterfacesEntryProxy(Object interfacesEntry) {
        super(interfacesEntry);
    }

    private String callMethod(String methodName) {
        // Left empty if ReflectionProxyException is thrown, so a failed lookup shows as blank text
        // rather than an error.
        String retVal = "";
        try {
            retVal = invokeStringMethod(methodName, null, null);
        } catch (ReflectionProxyException ex) {
        }
        return retVal;
    }

    public String getName() {
        return callMethod("getName");
    }

    String getHost() {
        return callMethod("getHost");
    }

    String getPort() {
        return callMethod("getPort");
    }

    @Override
    public String toString() {
        return getName();
    }

    String getToolTipText() {
        ASEResourcesBase resources = ASEResourcesBase.getBundle();

        // Two label-value lines split by <BR>. With host h1 and port 5000 this gives <HTML>, the
        // HostName label, h1, <BR>, the PortNumber label, 5000, then </HTML>.
        String retVal = "<HTML>" + resources.get("HostName") + getHost() + "<BR>"
                + resources.get("PortNumber") + getPort() + "</HTML>";
        return retVal;
    }

    public int compareTo(SyInterfacesEntryProxy jproxy) {
        // Upper-cases both names, so ordering ignores case.
        return this.toString().toUpperCase().compareTo(
                ((SyInterfacesEntryProxy) jproxy).toString().toUpperCase());
    }
}
