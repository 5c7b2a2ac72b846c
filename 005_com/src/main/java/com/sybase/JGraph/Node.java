package com.sybase.JGraph;

/**
 * A node of a graph Model, joined to other nodes by connections.
 */
public interface Node {
    /** Clears the node's connections and listeners; used by the model. */
    public void destroy();

    public Connection getConnectionAt(int index);

    public int getConnectionCount();

    public int getIndex(Connection connection);

    public boolean isEditable();

    public void setEditable(boolean b);

    public Object getUserObject();

    public void setUserObject(Object userObject);

    /** A String that identifies the node within its graph. */
    public String getUniqueID();

    public void addNodeListener(NodeListener listener);

    public void removeNodeListener(NodeListener listener);
}
