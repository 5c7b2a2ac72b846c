package com.sybase.JGraph;

import java.util.EventListener;

/**
 * Told of the nodes and connections added to and removed from a Model.
 */
public interface ModelListener extends EventListener {
    public void nodeAdded(ModelEvent event);

    public void nodeRemoved(ModelEvent event);

    public void connectionAdded(ModelEvent event);

    public void connectionRemoved(ModelEvent event);
}
