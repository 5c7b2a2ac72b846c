package com.sybase.JGraph;

import javax.swing.event.EventListenerList;

/**
 * Implementation of a connection.
 *
 * This class represents a simple connections between two nodes (nodes).
 * Connection types are application specific, so use the connection's
 * data property to represent the type of the connection.
 *
 */
class DefaultConnection implements Connection {
    /**
     * Creates a connection between the given nodes.
     */
    DefaultConnection(Node origin, Node destination) {
	super();
	_origin = origin;
	_destination = destination;
    }

    /**
     * Creates a connection between the given node,
     * and having the given object as user data.
     */
    DefaultConnection(Node origin, Node destination, Object userObject) {
	super();
	_origin = origin;
	_destination = destination;
	_userObject = userObject;
    }

    /**
     * This method is used by the graph model to remove the connection from the graph.
     * It removes all connection listeners and releases the user object.
     *
     * @undocumented
     */
    public void destroy() {
	// The flag makes destroy run only once; later calls do nothing.
	if (!isDestroyed) {
	    isDestroyed = true;

	    // Remove all connection listeners.
	    Object[] listeners = _listenerList.getListenerList();
	    // The listener array alternates class and listener, so listeners sit at odd indexes.
	    // EventListenerList replaces its array on removal, so this local copy stays intact while
	    // looping.
	    for (int i = listeners.length - 2; i >= 0; i -= 2) {
		removeConnectionListener((ConnectionListener) listeners[i + 1]);
	    }

	    _userObject = null;

	    // After destroy, addConnectionListener and setUserObject must not be called because the
	    // list is null. Only removeConnectionListener checks for null.
	    _listenerList = null;
	}
    }

    /**
     * Returns a text representation of the connection.
     */
    public String toString() {
	// A null user object prints as 'null'.
	return "'" + _userObject + "' connection from " + _origin + " to " + _destination;
    }

    /**
     * Returns the origin node.
     */
    public Node getOrigin() {
	return _origin;
    }

    /**
     * Returns the destination node.
     */
    public Node getDestination() {
	return _destination;
    }

    /**
     * Returns true if the connection can be edited.
     */
    public boolean isEditable() {
	return _editable;
    }

    /**
     * Sets whether or not the connection can be edited.
     */
    public void setEditable(boolean b) {
	_editable = b;
    }

    /**
     * Returns the object that is stored into the connection.
     */
    public Object getUserObject() {
	return _userObject;
    }

    /**
     * Associates the connection with the specified object.
     */
    public void setUserObject(Object userObject) {
	_userObject = userObject;
	// Listeners are notified even if the same object is set again.
	fireConnectionChanged();
    }

    /**
     * Returns whether the connection forms a loop between
     * the same node.
     */
    public boolean isLoop() {
	// Compares by identity. DefaultModel adds a loop only once to its node's connection list.
	return (_origin == _destination);
    }

    /** Returns a String representing a unique id for this connection.
      */
    public String getUniqueID() {
	// Requires a non-null user object. The result is only unique if the user objects' strings are.
	return _userObject.toString();
    }

    /**
     * Adds a connection listener.
     */
    public void
	addConnectionListener(ConnectionListener listener) {
	_listenerList.add(ConnectionListener.class, listener);
    }

    /**
     * Removes a connection listener.
     */
    public void removeConnectionListener(ConnectionListener listener) {
	if (_listenerList != null) {
	    _listenerList.remove(ConnectionListener.class, listener);
	}
    }

    /**
     * Reports that this connection has changed.
     */
    private void fireConnectionChanged() {
	Object[] listeners = _listenerList.getListenerList();
	ModelEvent event = null;
	// One event is created lazily and shared. Listeners are called last-added first.
	for (int i = listeners.length - 2; i >= 0; i -= 2) {
	    if (listeners[i] == ConnectionListener.class) {
		if (event == null) {
		    event = new ModelEvent(this);
		}
		((ConnectionListener) listeners[i + 1]).connectionChanged(event);
	    }
	}
    }

    protected Object _userObject; /* user object associated with this connection */
    protected Node _origin;       /* the origin of this connection */
    protected Node _destination;  /* the end point of this connection */
    boolean _editable;            /* indicates whether the connection could be edited */
    protected boolean isDestroyed;/* indicates whether the connection has been destroyed */

    /** Connection listeners.
      */
    protected EventListenerList _listenerList =
    new EventListenerList();
}
