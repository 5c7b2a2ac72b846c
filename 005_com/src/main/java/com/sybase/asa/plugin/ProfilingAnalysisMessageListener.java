package com.sybase.asa.plugin;

/*
 * This interface provides a callback mechanism to listen for any report messages. These messages could be status messages, 
 * debugging messages or some other message.
 */
public interface ProfilingAnalysisMessageListener {
    /*
     * message - The new message.
     */
    void messageUpdate(String message);
}
