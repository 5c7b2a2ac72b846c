package com.sybase.central;

/**
 * Hears the changes a container reports.
 */
public interface SCContainerListener {

    void containerChanged(SCContainerEvent event);
}
