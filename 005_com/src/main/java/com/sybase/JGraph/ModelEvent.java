package com.sybase.JGraph;

import java.util.EventObject;

/**
 * Tells of a change of a graph: its source is the node or connection
 * added, removed or changed.
 */
public class ModelEvent extends EventObject {
    public ModelEvent(Object source) {
	super(source);
    }
}
