package com.sybase.central;

/**
 * The viewer's event log window.
 */
public interface SCLogViewer {

    void addLogEntry(SCLogEntry logEntry);

    /**
     * Builds the window, showing it or not; returns whether it was built.
     */
    boolean create(boolean show);

    void setVisible(boolean visible);
}
