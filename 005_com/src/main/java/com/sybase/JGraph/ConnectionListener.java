package com.sybase.JGraph;

import java.util.EventListener;

/**
 * Told when a Connection changes.
 */
public interface ConnectionListener extends EventListener {
    public void connectionChanged(ModelEvent event);
}
