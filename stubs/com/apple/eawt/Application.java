/*
 * Stand-in for Apple's Mac OS application API (com.apple.eawt), which other
 * platforms lack. Off Mac OS there is no application menu, so the listeners
 * are kept but no event ever reaches them.
 */
package com.apple.eawt;

import java.util.ArrayList;

public class Application
{
    private ArrayList _listeners = new ArrayList();
    private boolean _preferencesMenuEnabled = false;

    public Application() {}

    public void setEnabledPreferencesMenu(boolean enable)
    {
        _preferencesMenuEnabled = enable;
    }

    public void addApplicationListener(ApplicationListener listener)
    {
        _listeners.add(listener);
    }
}
