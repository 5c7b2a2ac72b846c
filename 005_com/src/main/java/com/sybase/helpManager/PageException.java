package com.sybase.helpManager;

/**
 * Reported when a page id is not in the helpset's map.
 */
public class PageException extends Exception
{
    private String _id;

    public PageException(String id)
    {
        super(id);
        _id = id;
    }

    /** the id of the page that was asked for */
    public String getID()
    {
        return _id;
    }
}
