package com.sybase.ase.logon;

import com.sybase.asa.logon.ReflectionProxy;
import com.sybase.asa.logon.ReflectionProxyException;

import java.util.List;

/**
 * Supports methods needed to use the UAF within Logon manager.
 * The com.sybase.util.ds.uaf classes are accessed only through reflection.
 */

class SyUAFProxy extends ReflectionProxy {

    SyUAFProxy() throws ReflectionProxyException {
        super("com.sybase.util.ds.uaf.SyUAF");
    }

    // These Methods call Corresponding UAF Methods that are not
    // UAFFilter Related

    List discover(boolean includeagents) throws ReflectionProxyException {
        Boolean includeAgentsB = new Boolean(includeagents);
        Class[] classes = { Boolean.class };
        Object[] params = { includeAgentsB };
        List uafList = (List) invokeMethod("discover", classes, params);
        return uafList;
    }

    void init(String username, String password, String group)
            throws ReflectionProxyException {
        invokeMethod("init", new Class[] { String.class, String.class,
                String.class }, new Object[] { username, password, group });
    }

    void initAgent() throws ReflectionProxyException {
        invokeMethod("initAgentDiscovery", null, null);
    }
    
    
}
