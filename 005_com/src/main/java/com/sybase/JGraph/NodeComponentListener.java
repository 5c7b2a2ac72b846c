package com.sybase.JGraph;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Told when a NodeComponent moves or changes size, and when it gains or
 * loses the focus; the source of the event is the node component.
 */
public interface NodeComponentListener extends EventListener {
    public void boundsChanged(EventObject event);

    public void focusGained(EventObject event);

    public void focusLost(EventObject event);
}
