package com.sybase.JGraph;

import java.awt.Component;

/**
 * Makes the component that shows a connection of a JGraph between the
 * components of its origin and destination nodes.
 */
public interface ConnectionRenderer {
    public ConnectionComponent getConnectionRendererComponent(Connection connection,
							      Component originComponent,
							      Component destinationComponent);
}
