package com.zerog.ia.api.pub;

/**
 * Stand-in for the installer host's FatalInstallException (com.zerog.ia.api.pub): a failure that
 * ends the installation.
 */
public class FatalInstallException extends InstallException
{
    public FatalInstallException(String message)
    {
        super(message);
    }
}
