/*
 * Produces a node's on-screen component by constructing a new DeadlockedConnectionNodeComponent
 * each time it is asked; nothing is cached between calls.
 */
package com.sybase.asa.plugin;

import com.sybase.JGraph.JGraph;
import com.sybase.JGraph.Node;
import com.sybase.JGraph.NodeRenderer;

import java.awt.Component;

/**
 * Renderer for a deadlocked connection graph element
 */
class DeadlockedConnectionNodeRenderer implements NodeRenderer
{
    /**
     * @see com.sybase.JGraph.NodeRenderer#getNodeRendererComponent(com.sybase.JGraph.JGraph,
     *      com.sybase.JGraph.Node)
     */
    public Component getNodeRendererComponent(JGraph graph, Node node)
    {
        return new DeadlockedConnectionNodeComponent(node);
    }
}
