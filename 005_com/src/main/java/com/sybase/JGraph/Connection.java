package com.sybase.JGraph;

/**
 * A connection of a graph Model, from an origin node to a destination node.
 */
public interface Connection {
    /** Drops the connection's listeners and user object; used by the model. */
    public void destroy();

    public Node getOrigin();

    public Node getDestination();

    public boolean isEditable();

    public void setEditable(boolean b);

    public Object getUserObject();

    public void setUserObject(Object userObject);

    /** True if origin and destination are the same node. */
    public boolean isLoop();

    /** A String that identifies the connection within its graph. */
    public String getUniqueID();

    public void addConnectionListener(ConnectionListener listener);

    public void removeConnectionListener(ConnectionListener listener);
}
