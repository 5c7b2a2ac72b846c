package com.sybase.helpManager;

/**
 * A link into the online books: the help id of a page and the helpset it
 * belongs to.
 */
public class LinkLauncher
{
    private String _helpID = null;
    private String _helpSetName = null;

    public LinkLauncher() {}

    public String getHelpID()
    {
        return _helpID;
    }

    public void setHelpID(String id)
    {
        _helpID = id;
    }

    public String getHelpSetName()
    {
        return _helpSetName;
    }
}
