/*
 * Stand-in for Apple's Mac OS application API (com.apple.eawt), which other
 * platforms lack: the listener told of the application menu's events.
 */
package com.apple.eawt;

import java.util.EventListener;

public interface ApplicationListener extends EventListener
{
    public void handleAbout(ApplicationEvent event);

    public void handleOpenApplication(ApplicationEvent event);

    public void handleOpenFile(ApplicationEvent event);

    public void handlePreferences(ApplicationEvent event);

    public void handlePrintFile(ApplicationEvent event);

    public void handleQuit(ApplicationEvent event);
}
