package com.sybase.helpManager;

/**
 * Thrown when a helpset file or the jar file holding it cannot be found.
 */
public class HelpNotFoundException extends HelpViewerException
{
    public HelpNotFoundException(String msg, String component)
    {
        super(msg, component);
    }
}
