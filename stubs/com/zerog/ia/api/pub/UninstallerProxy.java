package com.zerog.ia.api.pub;

import java.util.Map;

/**
 * Stand-in for the installer host's UninstallerProxy (com.zerog.ia.api.pub); see IAProxy.
 */
public class UninstallerProxy extends IAProxy
{
    public UninstallerProxy(Map<String, Object> variables)
    {
        super(variables);
    }
}
