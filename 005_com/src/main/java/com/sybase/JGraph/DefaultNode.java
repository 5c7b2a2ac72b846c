package com.sybase.JGraph;

import java.util.ArrayList;

import javax.swing.event.EventListenerList;

/**
 * Implementation of a node.
 *
 * This class represents a node connected to other nodes via
 * connections (connections).
 *
 */
class DefaultNode implements Node {
    /**
     * Creates a node.
     */
    DefaultNode() {
	super();
    }

    /**
     * Creates a node with an associated user data object.
     */
    DefaultNode(Object userObject) {
	super();
	_userObject = userObject;
    }

    /**
     * This method is used by the graph model to clean up the node.
     * It clears the node's connection list and removes all node listeners.
     * For nodes attached to a graph model, one should use graph's removeNode()
     * to remove a node.
     *
     * @undocumented
     */
    public void destroy() {
	// Must run only once: a second call finds _connections null. After it, every accessor that
	// uses the lists fails.
	_connections.clear();

	Object[] listeners = _listenerList.getListenerList();
	// Listeners sit at odd indexes. The local array copy is not changed by the removals.
	for (int i = listeners.length - 2; i >= 0; i -= 2) {
	    removeNodeListener((NodeListener) listeners[i + 1]);
	}
	
	_userObject = null;
	_listenerList = null;
	_connections = null;
    }

    /**
     * Returns a text representation of the node.
     */
    public String toString() {
	return "'" + _userObject + "' node";
    }

    /**
     * Returns the connection at index.
     */
    public Connection getConnectionAt(int index) {
	// The index must be in range, otherwise ArrayList throws IndexOutOfBoundsException.
	return _connections.get(index);
    }

    /**
     * Returns the number of connections.
     */
    public int getConnectionCount() {
	return _connections.size();
    }

    /**
     * Returns the index of the specified connection.
     * @return -1 if connection is null or not found
     */
    public int getIndex(Connection connection) {
	return _connections.indexOf(connection);
    }

    /**
     * Returns whether the node can be edited.
     */
    public boolean isEditable() {
	return _editable;
    }

    /**
     * Sets whether or not the node can be edited.
     */
    public void setEditable(boolean b) {
	_editable = b;
    }

    /**
     * Returns the object that is stored into the node.
     */
    public Object getUserObject() {
	return _userObject;
    }

    /**
     * Associates the node with the specified object.
     */
    public void setUserObject(Object userObject) {
	_userObject = userObject;
	// Listeners are notified even if the same object is set again.
	fireNodeChanged();
    }

    /** Returns a String representing a unique id for this node,
      * the text of its user object.
      */
    public String getUniqueID() {
      // Requires a non-null user object.
      return _userObject.toString();
    }
    
    /**
     * Adds a node listener.
     */
    public void
	addNodeListener(NodeListener listener) {
	_listenerList.add(NodeListener.class, listener);
    }

    /**
     * Removes a node listener.
     */
    public void removeNodeListener(NodeListener listener) {
	if (_listenerList != null) {
	    _listenerList.remove(NodeListener.class, listener);
	}
    }

    /**
     * Reports that this node has changed.
     */
    private void fireNodeChanged() {
	Object[] listeners = _listenerList.getListenerList();
	ModelEvent event = null;
	// One event is created lazily and shared. Listeners are called last-added first.
	for (int i = listeners.length - 2; i >= 0; i -= 2) {
	    if (listeners[i] == NodeListener.class) {
		if (event == null) {
		    event = new ModelEvent(this);
		}
		((NodeListener) listeners[i + 1]).nodeChanged(event);
	    }
	}
    }

    ///////////////////////////////////////////////////////////////////////////
    // IMPLEMENTATION
    ///////////////////////////////////////////////////////////////////////////

    /** Connections associated with this node */
    protected ArrayList<Connection> _connections = new ArrayList<>();

    /** Object associated with this node */
    protected Object _userObject;

    /** Node could be edited */
    boolean _editable;

    /** Node listeners */
    protected EventListenerList _listenerList =
    new EventListenerList();
}
