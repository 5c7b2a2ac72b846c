package com.sybase.JGraph;

import java.awt.Component;

/**
 * Makes the component that shows a node of a JGraph; the component is a
 * NodeComponent.
 */
public interface NodeRenderer {
    public Component getNodeRendererComponent(JGraph graph, Node node);
}
