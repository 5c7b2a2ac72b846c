package com.sybase.JGraph;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Told when the end points of a ConnectionComponent move, and when its
 * label gains or loses the focus; the source is the connection component.
 */
public interface ConnectionComponentListener extends EventListener {
    public void anchorsChanged(EventObject event);

    public void focusGained(EventObject event);

    public void focusLost(EventObject event);
}
