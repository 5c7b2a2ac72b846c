package com.sybase.helpManager;

/**
 * Thrown when a helpset is found but cannot be read.
 */
public class InvalidHelpSetException extends HelpViewerException
{
    public InvalidHelpSetException(String msg, String component)
    {
        super(msg, component);
    }
}
