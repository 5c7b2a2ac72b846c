package com.sybase.central;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * This is the default implementation of SCContainer.  It is simply a convenience
 * for the customer to subclass, instead of having to implement all the data
 * structures for himself.  If the user wishes to use this class, a user instance
 * of SCContainer should simply extend this one.
 */
public class DefaultSCContainer extends DefaultSCItem implements SCContainer {
	/**
	 * Set by open() and cleared by close(); nothing in this class reads it.
	 */
	protected boolean _isOpened = false;
	protected Vector<SCItem> _elements = new Vector<SCItem>();
	protected Vector<SCContainerListener> _containerListeners = new Vector<SCContainerListener>();


	/**
   *  Constructor
   *   @return DefaultSCContainer
   */
	public DefaultSCContainer() {
		super();
	}

  /**
   *  Constructor
   *   @param new_name
   *   @return DefaultSCContainer
   */
  public DefaultSCContainer(String new_name) {
    super(new_name);
  }

  /**
   *  Constructor
   *   @param new_name
   *   @param isLeaf
   *   @return DefaultSCContainer
   */
  public DefaultSCContainer(String new_name, boolean isLeaf) {
    super(new_name);
    // A leaf is marked by attribute value 1; a non-leaf keeps the 0 that DefaultSCItem starts
    // with.
    if (isLeaf)
      _attribs = 1;
  }


  /**
   *  Constructor
   *   @param new_name
   *   @param isLeaf
   *   @param parent
   *   @return DefaultSCContainer
   */
  public DefaultSCContainer(String new_name, boolean isLeaf, SCContainer parent) {
    // Only this constructor records a parent; the others leave it null.
    super(new_name, parent);
    if (isLeaf)
      _attribs = 1;
  }

  /**
   *  Add a child to the set of elements
   *   @param item
   *   @return void
   */
  public void addItem(SCItem item) {
    // Only the vector changes here; no container event is sent, unlike removeItem.
    _elements.addElement(item);
  }

  /**
   * Remove a child from the set of elements
   *   @param item
   *   @return void
   */
  public void removeItem(SCItem item) {
    // The event is sent even when the item was not a child, since the result of removeElement is
    // not checked.
    _elements.removeElement(item);
    notifyChangeListeners(2, item);
  }

  /**
   *  Ask the system to redisplay the given item
   *   @param item
   *   @return void
   */
  public void redisplay(SCItem item) {
    notifyChangeListeners(6, item);
  }

  /**
   *  ask the system to refresh this container (elementary version of redisplay(this) )
   *   @return void
   */
  public void refresh() {
    notifyChangeListeners(3, this);
  }

  /**
   *  ask the system to expand this container
   *   @return void
   */
  public void expand() {
    notifyChangeListeners(4, this);
  }

  /**
   *  ask the system to collapse this container
   *   @return void
   */
  public void collapse() {
    notifyChangeListeners(5, this);
  }


  /**
   * notifyChangeListeners - sends a container event with the given code and
   * item to every registered container listener.
   *   @param eventCode
   *   @param item
   *   @return void
   */
  protected void notifyChangeListeners(int eventCode, SCItem item) {
    // Listeners run in registration order, each given its own new SCContainerEvent with this
    // container as source.
    for (int i=0; i < _containerListeners.size(); i++) {
      _containerListeners.elementAt(i).containerChanged(new SCContainerEvent(this, eventCode, item));
    }
  }

  /**
   *   @param window
   *   @param commandId
   *   @param viewId
   *   @return boolean
   */
  public boolean onNotify(javax.swing.JFrame window, int commandId, int viewId) {
    return true;
  }

  /**
   * To activate an item, an item has to first be 'opened'. This method is
   * provided for the convenience of the DefaultSCContainer implementation
   *   @param parentView
   *   @return void
   */
  public void open(int parentView) {
    _isOpened = true;
  }

  /**
   * Inform the client that he is closing an item. Cleanup should happen here
   *   @return void
   */
  public void close() {
    // The field is protected, so a subclass may have set it to null; then only the opened flag is
    // cleared.
    if (_elements != null) {
      Enumeration<SCItem> enum_ = _elements.elements();
      // Every child is released before the vector is emptied, so no child is dropped without its
      // releaseResources call.
      while (enum_.hasMoreElements()) {
        ((SCItem)(enum_.nextElement())).releaseResources();
      }
      _elements.removeAllElements();
    }
    _isOpened = false;
  }

  /**
   *  Return a reference to the menu to be invoked for creating new Items
   *   @return SCMenu
   */
  public SCMenu getCreationMenu() {
    return null;
  }

  /**
   *  Returns a single default column header.
   *   @return SCHeader[]
   */
  public SCHeader[] getHeadingInfo() {
    return new SCHeader[] {new SCHeader( "", 1, 200)};
  }


  /**
   *  Returns a reference to an enumeration of items then contained in this one
   *   @return Enumeration
   */
  public Enumeration getItems() {
    // The enumeration walks the live vector, not a copy; after close() it yields nothing.
    return _elements.elements();
  }


  /**
   *   @param listener
   *   @return void
   */
  public void addContainerListener(SCContainerListener listener) {
    _containerListeners.addElement(listener);
  }


  /**
   *   @param listener
   *   @return void
   */
  public void removeContainerListener(SCContainerListener listener) {
    _containerListeners.removeElement(listener);
  }

  /**
   *  Default implementation returns null.
   *   @return Object[]
   */
  public Object[] getDetailsPanels() {
    return null;
  }


}
