package com.zerog.ia.api.pub;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the installer host's replay variable service (com.zerog.ia.api.pub): the variables
 * a silent install must be given, with the title of the step that asks for them.
 */
public class ReplayVariableService
{
    private final Map<String, String> _registered = new LinkedHashMap<String, String>();

    public void register(String[] variableNames, String title)
    {
        for (String name : variableNames)
            _registered.put(name, title);
    }

    public Map<String, String> getRegistered()
    {
        return _registered;
    }
}
