package com.sybase.central.viewer;

/**
 * Implemented by the viewer parts that follow changes of the session
 * (options, connections, plug-ins, wait state).
 */
interface SessionListener {
    void sessionChanged(SessionEvent event);
}
