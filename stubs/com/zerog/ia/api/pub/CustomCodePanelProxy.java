package com.zerog.ia.api.pub;

import java.util.Map;

/**
 * Stand-in for the installer host's CustomCodePanelProxy (com.zerog.ia.api.pub); see IAProxy.
 */
public class CustomCodePanelProxy extends IAProxy
{
    public CustomCodePanelProxy(Map<String, Object> variables)
    {
        super(variables);
    }
}
