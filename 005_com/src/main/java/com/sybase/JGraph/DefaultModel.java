package com.sybase.JGraph;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import javax.swing.event.EventListenerList;

/**
 * Implementation of a graph model.
 *
 * This class represents the underlying graph structure constructed from
 * nodes (nodes) and connections (arcs or edges). A graph can
 * contain one or more nodes. Nodes in the graph can be connected
 * with zero, one or more connections. It's possible for nodes
 * to connect to one another.
 *
 */
public class DefaultModel implements Model {
  ///////////////////////////////////////////////////////////////////////////
  // Construction/Destruction
  ///////////////////////////////////////////////////////////////////////////

  /**
   * Creates an instance of DefaultModel.
   */
  public DefaultModel() {
    super();
  }

  /**
   * @undocumented
   */
  public String toString() {
    StringBuffer string = new StringBuffer("Nodes:\n");
    for (int i = 0; i < _nodes.size(); i++) {
      string.append(i + "- " + _nodes.get(i) + "\n");
    }
    string.append("Connections:\n");
    for (int i = 0; i < _connections.size(); i++) {
      string.append(i + "- " + _connections.get(i) + "\n");
    }

    return string + "";
  }

  /**
   * This method destroys any links to the listeners used by the model.
   * It should be called whenever the model is no longer required.
   */
  public void destroy() {
    // Clearing first lets listeners receive removal events before they are detached. Afterwards
    // the lists are null and the model cannot be used.
    clear();

    Object[] listeners = _listenerList.getListenerList();
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      removeModelListener((ModelListener) listeners[i + 1]);
    }

    _connections = null;
    _nodes = null;
    _listenerList = null;
  }

  ///////////////////////////////////////////////////////////////////////////
  // Accessors for Connections and Nodes
  ///////////////////////////////////////////////////////////////////////////

  /**
   * Returns the connection at the specified index.
   *
   * @param index the index of the connection in the graph.
   */
  public Connection getConnection(int index) {
    // An out-of-range index returns null. removeConnection(int) relies on this to do nothing.
    if (index < 0 || index >= _connections.size()) {
      return null;
    }

    return (Connection) _connections.get(index);
  }

  /**
   * Returns the connection with the specified user data.
   *
   * @param userObject the user data object to search for
   */
  public Connection getConnection(Object userObject) {
    // A null search key is rejected. Matching uses the argument's equals and returns the first
    // match in insertion order.
    if (userObject == null) {
      throw new NullPointerException();
    }

    for (int i = 0; i < _connections.size(); i++) {
      Connection connection = (Connection) _connections.get(i);
      if (userObject.equals(connection.getUserObject())) {
	return connection;
      }
    }

    return null;
  }

  /**
   * Returns the number of connections in this graph.
   */
  public int getConnectionCount() {
    return _connections.size();
  }

  /**
   * Returns the index of the specified connection.
   * @param connection the connection to search for
   * @see getConnection
   */
  public int getIndexOfConnection(Connection connection) {
    return _connections.indexOf(connection);
  }

  /**
   * Returns the node at the specified index.
   *
   * @param index the index of the node in the graph.
   */
  public Node getNode(int index) {
    // An out-of-range index returns null, which makes removeNode(int) do nothing.
    if (index < 0 || index >= _nodes.size()) {
      return null;
    }

    return (Node) _nodes.get(index);
  }

  /**
   * Returns the node with the specified user data.
   *
   * @param userObject the user data object to search for
   */
  public Node getNode(Object userObject) {
    if (userObject == null) {
      throw new NullPointerException();
    }

    for (int i = 0; i < _nodes.size(); i++) {
      Node node = (Node) _nodes.get(i);
      if (userObject.equals(node.getUserObject())) {
	return node;
      }
    }
    return null;
  }

  
  /**
   * Returns the node with the specified node label.
   *
   * @param label the object to search for
   * @return null if no node found otherwise the <b>first</b> graph node having the specified label
   */
  public Node getNode(String label) {
    if (label == null) {
      throw new NullPointerException();
    }

    for (int i = 0; i < _nodes.size(); i++) {
      Node node = (Node) _nodes.get(i);
      // Matches on the user object's toString(), so every node scanned before a match must have a
      // non-null user object.
      if (label.equals(node.getUserObject().toString())) {
	return node;
      }
    }
    return null;
  }
  
  /**
   * Returns the number of nodes in this graph.
   */
  public int getNodeCount() {
    return _nodes.size();
  }

  /**
   * Returns the index of a specified node.
   * @param node maybe null
   * @return -1 if not found
   * @see getNode
   */
  public int getIndexOfNode(Node node) {
    return _nodes.indexOf(node);
  }

  ///////////////////////////////////////////////////////////////////////////
  // Add/remove Node and Connection
  ///////////////////////////////////////////////////////////////////////////

  /**
   * Add a node object to the graph with an associated user object.
   *
   * @param userObject the object associated with the node.
   */
  public Node addNode(Object userObject) {
    // The user object may be null, as addNode() passes. Listeners are notified only after the node
    // is in the list.
    Node node = new DefaultNode(userObject);
    _nodes.add(node);
    fireNodedAdded(node);
    return node;
  }

  /**
   * Add a node object into the graph.
   */
  public Node addNode() {
    return addNode(null);
  }

  /**
   * Removes a node component at the specified index in the graph.
   * Note that all connections into or out from this node are removed
   * from the graph.
   *
   * @param index the index of the node to remove.
   */
  public void removeNode(int index) {
    removeNode(getNode(index));
  }

  /**
   * Removes the specified node from the graph.
   */
  public void removeNode(Node node) {
    if (node == null) { return; }
    // Remove any connections that have origin or destination
    // equal to this node.
    for (int i = node.getConnectionCount() - 1; i >= 0; i--) {
      removeConnection(node.getConnectionAt(i));
    }

    // The node is destroyed before the event, so listeners receive a node whose user object and
    // connection list are null.
    _nodes.remove(node);
    node.destroy();

    fireNodeRemoved(node);
  }

  /**
   * Creates a connection between two nodes.
   * @param origin must be a node of this graph
   * @param destination must be a node of this graph
   * @param userObject shown as connection label
   */
  public Connection addConnection(Node origin, Node destination, Object userObject) {
    // Both nodes must be DefaultNode instances already in this model. Membership uses contains,
    // that is, equals.
    DefaultNode o = (DefaultNode) origin;
    DefaultNode d = (DefaultNode) destination;

    if (!_nodes.contains(o)) {
      throw new NoSuchElementException("Origin: " + origin);
    }
    if (!_nodes.contains(d)) {
      throw new NoSuchElementException("Destination: " + destination);
    }

    DefaultConnection connection = 
      new DefaultConnection(o, d, userObject);
    _connections.add(connection);
    o._connections.add(connection);

    // Make sure we don't add the same connection twice
    if (o != d) {
      d._connections.add(connection);
    }
    
    fireConnectionAdded(connection);

    return connection;
  }
  
  /**
   * Creates a connection between two nodes.
   * @param origin must be a node of this graph
   * @param destination must be a node of this graph
   */
  public Connection addConnection(Node origin, Node destination) {
    return addConnection(origin, destination, null);
  }

  /**
   * Removes a connection component at the specified index
   * from the graph.
   *
   * @param index the index of the connection to remove.
   */
  public void removeConnection(int index) {
    removeConnection(getConnection(index));
  }

  /**
   * Removes the specified connection from the graph.
   */
  public void removeConnection(Connection connection) {
    // The connection must be a DefaultConnection. Null does nothing.
    DefaultConnection conn = (DefaultConnection) connection;
    if (conn == null) { return; }
    DefaultNode o = (DefaultNode) conn._origin;
    DefaultNode d = (DefaultNode) conn._destination;

    // Endpoint lists may already be null if a node was destroyed.
    if (o != null && o._connections != null) {
      o._connections.remove(conn);
    }
    if (d != null && d._connections != null) {
      d._connections.remove(conn);
    }
    // Runs even for a connection not in this model. The connection is destroyed before the event,
    // so listeners see a null user object.
    _connections.remove(connection);
    connection.destroy();

    fireConnectionRemoved(connection);
  }

  ///////////////////////////////////////////////////////////////////////////
  // Model actions
  ///////////////////////////////////////////////////////////////////////////

  /**
   * Assigns the given node to be the origin of the connection.
   */
  public void setOrigin(Connection connection, Node newOrigin) {
    // Both the connection and the new origin must belong to this model. No model or connection
    // event is fired.
    DefaultConnection conn = (DefaultConnection) connection;

    if (!_connections.contains(conn)) {
      throw new NoSuchElementException("Connection: " + connection);
    }

    DefaultNode oldOrigin = (DefaultNode) conn._origin;

    DefaultNode o = (DefaultNode) newOrigin;
    if (!_nodes.contains(o)) {
      throw new NoSuchElementException("Origin: " + newOrigin);
    }

    if (o == oldOrigin) {
      return;
    }

    oldOrigin._connections.remove(conn);
    o._connections.add(conn);
    conn._origin = o;
  }

  /**
   * Assigns the given node to be the destination of the connection.
   */
  public void setDestination(Connection connection, Node newDestination) {
    // Both the connection and the new destination must belong to this model. No model or
    // connection event is fired.
    DefaultConnection conn = (DefaultConnection) connection;

    if (!_connections.contains(conn)) {
      throw new NoSuchElementException("Connection: " + connection);
    }

    DefaultNode oldDestination = (DefaultNode) conn._destination;

    DefaultNode d = (DefaultNode) newDestination;
    if (!_nodes.contains(d)) {
      throw new NoSuchElementException("Destination: " + newDestination);
    }

    if (d == oldDestination) {
      return;
    }

    oldDestination._connections.remove(conn);
    d._connections.add(conn);
    conn._destination = d;
  }


  /**
   * Removes every component and connection from the graph.
   */
  public void clear() {
    // Shut down the connections.
    for (int i = 0; i < _connections.size(); i++) {
      Connection connection = (Connection) _connections.get(i);
      fireConnectionRemoved(connection);
      connection.destroy();
    }
    // Shut down the nodes; a node's destroy() also clears its connection list.
    for (int i = 0; i < _nodes.size(); i++) {
      Node node = (Node) _nodes.get(i);
      fireNodeRemoved(node);
      node.destroy();
    }

    // The lists are emptied only after both loops so indexes stay valid while iterating.
    _connections.clear();
    _nodes.clear();
  }

  ///////////////////////////////////////////////////////////////////////////
  // Listener Methods
  ///////////////////////////////////////////////////////////////////////////

  /**
   * Adds a graph listener.
   */
  public void
    addModelListener(ModelListener listener) {
    _listenerList.add(ModelListener.class, listener);
  }

  /**
   * Removes a graph listener.
   */
  public void removeModelListener(ModelListener listener) {
    if (_listenerList != null) {
      _listenerList.remove(ModelListener.class, listener);
    }
  }

  /**
   * Responsible for notifying graph listeners of a node addition.
   */
  private void fireNodedAdded(Node node) {
    Object[] listeners = _listenerList.getListenerList();
    ModelEvent event = null;
    // One event is created lazily and shared. Listeners are called last-added first.
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == ModelListener.class) {
	if (event == null) {
	  event = new ModelEvent(node);
	}
	((ModelListener) listeners[i + 1]).nodeAdded(event);
      }
    }
  }

  /**
   * Responsible for notifying graph listeners of a node removal.
   */
  private void fireNodeRemoved(Node node) {
    Object[] listeners = _listenerList.getListenerList();
    ModelEvent event = null;
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == ModelListener.class) {
	if (event == null) {
	  event = new ModelEvent(node);
	}
	((ModelListener) listeners[i + 1]).nodeRemoved(event);
      }
    }
  }

  /**
   * Responsible for notifying graph listeners of a connection addition.
   */
  private void fireConnectionAdded(Connection connection) {
    Object[] listeners = _listenerList.getListenerList();
    ModelEvent event = null;
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == ModelListener.class) {
	if (event == null) {
	  event = new ModelEvent(connection);
	}
	((ModelListener) listeners[i + 1]).connectionAdded(event);
      }
    }
  }

  /**
   * Responsible for notifying graph listeners of a connection removal.
   */
  private void fireConnectionRemoved(Connection connection) {
    Object[] listeners = _listenerList.getListenerList();
    ModelEvent event = null;
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == ModelListener.class) {
	if (event == null) {
	  event = new ModelEvent(connection);
	}
	((ModelListener) listeners[i + 1]).connectionRemoved(event);
      }
    }
  }

  //
  // Instance variables
  //

  /*
   * Connections within the graph.
   */
  protected ArrayList<Connection> _connections = new ArrayList<>();

  /** Nodes in the graph.
    */
  protected ArrayList<Node> _nodes = new ArrayList<>();

  /** Graph listeners.
    */
  protected EventListenerList _listenerList =
    new EventListenerList();

}
