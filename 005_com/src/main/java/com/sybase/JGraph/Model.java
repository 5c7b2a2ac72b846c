/*
 * Declares the operations on a graph of nodes and connections: lookups by index, user object or
 * label, adding and removing both kinds, moving a connection's ends, and listener registration.
 * JGraph registers as a ModelListener when it is given a model. It builds its components from
 * getNodeCount and getNode, then from getConnectionCount and getConnection, and after that follows
 * the add and remove events.
 */
package com.sybase.JGraph;

/**
 * The structure of a graph: nodes and the connections between them.
 */
public interface Model {
    public void destroy();

    public Connection getConnection(int index);

    public Connection getConnection(Object userObject);

    public int getConnectionCount();

    public int getIndexOfConnection(Connection connection);

    public Node getNode(int index);

    public Node getNode(Object userObject);

    public Node getNode(String label);

    public int getNodeCount();

    public int getIndexOfNode(Node node);

    public Node addNode(Object userObject);

    public Node addNode();

    public void removeNode(int index);

    public void removeNode(Node node);

    /**
     * JGraph draws a connection only if both of its ends already have node components, so nodes
     * must be added before the connections that join them.
     */
    public Connection addConnection(Node origin, Node destination, Object userObject);

    public Connection addConnection(Node origin, Node destination);

    public void removeConnection(int index);

    public void removeConnection(Connection connection);

    public void setOrigin(Connection connection, Node newOrigin);

    public void setDestination(Connection connection, Node newDestination);

    public void clear();

    /**
     * JGraph.setModel and destroy pair this with removeModelListener, so a graph stays registered
     * only while it shows this model.
     */
    public void addModelListener(ModelListener listener);

    public void removeModelListener(ModelListener listener);
}
