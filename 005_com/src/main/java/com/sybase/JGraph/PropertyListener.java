package com.sybase.JGraph;

import java.util.EventListener;

/**
 * Told when one of the GraphProperties changes; the name is the
 * property's ColorName as a string.
 */
public interface PropertyListener extends EventListener {
    public void propertyChanged(String propName);
}
