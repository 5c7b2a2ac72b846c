package com.sybase.JGraph;

import java.awt.Component;

/**
 * This is customized example of a node renderer.
 * It renders each node as a DbNodeComponent, which lists the columns
 * of the underlying db table and shows a tip text taken from the table.
 */
public class DbNodeRenderer implements NodeRenderer {
  /**
   * A new component is built on every call; nothing is cached.
   */
  public Component
    getNodeRendererComponent(JGraph graph,
			     Node node) {
    
    return new DbNodeComponent(node);
  }
}
