package com.zerog.ia.api.pub;

/**
 * Stand-in for the installer host's InstallException (com.zerog.ia.api.pub): a custom action failed.
 */
public class InstallException extends Exception
{
    public InstallException()
    {
    }

    public InstallException(String message)
    {
        super(message);
    }
}
