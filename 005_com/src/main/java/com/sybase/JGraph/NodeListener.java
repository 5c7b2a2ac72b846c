package com.sybase.JGraph;

import java.util.EventListener;

/**
 * Told when a Node changes.
 */
public interface NodeListener extends EventListener {
    public void nodeChanged(ModelEvent event);
}
