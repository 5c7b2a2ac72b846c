/*
 * Stand-in for Apple's Mac OS application API (com.apple.eawt), which other
 * platforms lack: an ApplicationListener that ignores every event.
 */
package com.apple.eawt;

public class ApplicationAdapter implements ApplicationListener
{
    public void handleAbout(ApplicationEvent event) {}

    public void handleOpenApplication(ApplicationEvent event) {}

    public void handleOpenFile(ApplicationEvent event) {}

    public void handlePreferences(ApplicationEvent event) {}

    public void handlePrintFile(ApplicationEvent event) {}

    public void handleQuit(ApplicationEvent event) {}
}
