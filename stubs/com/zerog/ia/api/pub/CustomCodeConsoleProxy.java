package com.zerog.ia.api.pub;

import java.util.Map;

/**
 * Stand-in for the installer host's CustomCodeConsoleProxy (com.zerog.ia.api.pub); see IAProxy.
 */
public class CustomCodeConsoleProxy extends IAProxy
{
    public CustomCodeConsoleProxy(Map<String, Object> variables)
    {
        super(variables);
    }
}
