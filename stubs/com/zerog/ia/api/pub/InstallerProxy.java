package com.zerog.ia.api.pub;

import java.util.Map;

/**
 * Stand-in for the installer host's InstallerProxy (com.zerog.ia.api.pub); see IAProxy. The
 * latest one made is the one custom code reaches as CustomCodeAction.installerProxy. Progress is
 * printed to standard output.
 */
public class InstallerProxy extends IAProxy
{
    public InstallerProxy(Map<String, Object> variables)
    {
        super(variables);
        CustomCodeAction.installerProxy = this;
    }

    public void setProgressStatusText(String text)
    {
        System.out.println("[progress] " + text);
    }

    public void setProgressPercentage(int percent)
    {
        System.out.println("[progress] " + percent + "%");
    }
}
