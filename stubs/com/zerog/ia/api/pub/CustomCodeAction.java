package com.zerog.ia.api.pub;

/**
 * Stand-in for the installer host's CustomCodeAction (com.zerog.ia.api.pub): custom code the host
 * runs during install and uninstall.
 */
public abstract class CustomCodeAction
{
    /** The proxy of the running installation. */
    protected static InstallerProxy installerProxy;

    public abstract void install(InstallerProxy ip) throws InstallException;

    public abstract void uninstall(UninstallerProxy up) throws InstallException;

    public abstract String getInstallStatusMessage();

    public abstract String getUninstallStatusMessage();

    /** Seconds the install is expected to take, for the progress bar. */
    public long getEstimatedTimeToInstall(InstallerProxy ip)
    {
        return 0;
    }

    public long getEstimatedTimeToUninstall(UninstallerProxy up)
    {
        return 0;
    }
}
