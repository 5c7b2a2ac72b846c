package com.sybase.util;

/**
 * Counts the applications (windows) running in one JVM, so the JVM can end
 * when the last one stops.
 */
public interface AppCounter
{
    /** an application has started */
    public void AppStarted();

    /** an application has stopped */
    public void AppStopped();
}
