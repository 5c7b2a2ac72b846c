package com.sybase.util;

import javax.swing.Action;

/**
 * The application menu of Mac OS: the actions run for its About,
 * Preferences and Quit items.
 */
public interface MacApplication
{
    public void setAboutAction(Action aboutAction);

    public void setPreferencesAction(Action preferencesAction);

    public void setQuitAction(Action quitAction);
}
