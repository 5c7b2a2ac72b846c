package com.sybase.JGraph;

import java.awt.Component;

/**
 * Default connection renderer; it renders each connection
 * as a DefaultConnectionComponent between the origin and
 * destination components.
 */
public class DefaultConnectionRenderer implements ConnectionRenderer {
  /**
   * Builds a new component per call, tied to the given endpoint components.
   */
  public ConnectionComponent
    getConnectionRendererComponent(Connection connection,
				   Component origin,
				   Component destination) {
    return new DefaultConnectionComponent(connection, origin, destination);
  }
}
