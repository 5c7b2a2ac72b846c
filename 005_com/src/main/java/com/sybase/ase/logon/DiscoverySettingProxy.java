package com.sybase.ase.logon;

import com.sybase.asa.logon.ReflectionProxy;
import com.sybase.asa.logon.ReflectionProxyException;

import java.util.List;

/**
 * Proxy of a server discovery setting of the directory services library
 * (com.sybase.util.ds.uaf.DiscoverySetting), which is reached only through reflection: the
 * service, host and port a discovery asks, and the list of saved settings.
 */
class DiscoverySettingProxy extends ReflectionProxy {

    private static final String CLASS_NAME = "com.sybase.util.ds.uaf.DiscoverySetting";

    DiscoverySettingProxy() throws ReflectionProxyException {
        super(CLASS_NAME);
    }

    DiscoverySettingProxy(Object instance) {
        super(instance);
    }

    DiscoverySettingProxy(String service, String host, String port) throws ReflectionProxyException {
        super(CLASS_NAME, new Class[] { String.class, String.class, String.class },
                new Object[] { service, host, port });
    }

    List getDiscoverySettings() throws ReflectionProxyException {
        return (List) invokeMethod("getDiscoverySettings", null, null);
    }

    boolean hasDiscoverySettings() throws ReflectionProxyException {
        return ((Boolean) invokeMethod("hasDiscoverySettings", null, null)).booleanValue();
    }

    void saveDiscoverySettings(List settings) throws ReflectionProxyException {
        invokeMethod("saveDiscoverySettings", new Class[] { List.class }, new Object[] { settings });
    }

    String getService() throws ReflectionProxyException {
        return invokeStringMethod("getService", null, null);
    }

    String getHost() throws ReflectionProxyException {
        return invokeStringMethod("getHost", null, null);
    }

    String getPort() throws ReflectionProxyException {
        return invokeStringMethod("getPort", null, null);
    }

    /**
     * The setting as a URL, for messages; empty when the library cannot give it.
     */
    String getURL() {
        try {
            return invokeStringMethod("getURL", null, null);
        } catch (ReflectionProxyException e) {
            return "";
        }
    }
}
