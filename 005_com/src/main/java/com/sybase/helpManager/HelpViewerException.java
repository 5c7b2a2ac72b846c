package com.sybase.helpManager;

/**
 * Base of the errors the help viewer reports; names the helpset
 * component the error concerns.
 */
public class HelpViewerException extends Exception
{
    private String _component;

    public HelpViewerException(String msg, String component)
    {
        super(msg);
        _component = component;
    }

    /** the helpset, jar file or page that could not be had */
    public String missingComponent()
    {
        return _component;
    }
}
