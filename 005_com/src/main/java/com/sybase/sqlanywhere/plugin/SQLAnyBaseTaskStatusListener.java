package com.sybase.sqlanywhere.plugin;

/**
 * Told of the progress of a SQLAnyBaseTask: its status line, messages for
 * the user and how far it has come.
 */
public interface SQLAnyBaseTaskStatusListener {

    void setStatus(String status);

    void addMessage(String message);

    /**
     * @param progress the part done, from 0 to 1
     */
    void setProgress(double progress);
}
