/*
 * Stand-in for Apple's Mac OS application API (com.apple.eawt), which other
 * platforms lack: an event of the application menu, with the file it names
 * and whether a listener has handled it.
 */
package com.apple.eawt;

import java.util.EventObject;

public class ApplicationEvent extends EventObject
{
    private String _filename;
    private boolean _handled = false;

    public ApplicationEvent(Object source, String filename)
    {
        super(source);
        _filename = filename;
    }

    public String getFilename()
    {
        return _filename;
    }

    public boolean isHandled()
    {
        return _handled;
    }

    public void setHandled(boolean handled)
    {
        _handled = handled;
    }
}
