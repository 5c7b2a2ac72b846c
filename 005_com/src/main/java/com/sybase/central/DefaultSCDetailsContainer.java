package com.sybase.central;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * This is the default implementation of SCDetailsContainer.
 */
public class DefaultSCDetailsContainer implements SCDetailsContainer {
	protected String _name;
	/**
	 * Assigned by the constructor and setParent; cleared to null by releaseResources.
	 */
	protected SCContainer _parent = null;
	protected boolean _isOpened = false;
 	/**
 	 * This class adds nothing to this vector itself; only subclasses fill it.
 	 */
 	protected Vector<SCItem> _elements = new Vector<SCItem>();
 	protected Vector<SCContainerListener> _containerListeners = new Vector<SCContainerListener>();

	/**
   *  Constructor
   *
   *  @param the name of the details container
   *  @param the parent for the details container
   */
  public DefaultSCDetailsContainer(String name, SCContainer parent) {
    // Unlike DefaultSCContainer, there is no constructor that omits the name or parent.
    _name = name;
    _parent = parent;
  }

  /**
   *  set the parent for this container. This is set when the container is
   *  created.
   *   @return void
   */
  public void setParent(SCContainer parent) {
  	_parent = parent;
  }

  /**
   *  return the parent for this given container
   *   @return SCContainer
   */
  public SCContainer getParent() {
    return _parent;
  }

  /**
   *  return the name of the details container
   *  @return the name of the details container
   */
  public String getDisplayName() {
    return _name;
  }

  /**
   *  add a SCContainerListener to this container
   *   @return void
   */
  public void addContainerListener(SCContainerListener listener) {
    _containerListeners.addElement(listener);
  }


  /**
   *  removes a SCContainerListener from this container
   *   @return void
   */
  public void removeContainerListener(SCContainerListener listener) {
    _containerListeners.removeElement(listener);
  }

  /**
   * To activate an item, an item has to first be 'opened'. This method is
   * provided for the convenience of the DefaultSCDetailsContainer implementation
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
    // After releaseResources the vector is null, so close() then only clears the opened flag.
    if (_elements != null) {
      Enumeration<SCItem> enum_ = _elements.elements();
      // Each child is released before the vector is emptied.
      while (enum_.hasMoreElements()) {
        ((SCItem)(enum_.nextElement())).releaseResources();
      }
      _elements.removeAllElements();
    }
    _isOpened = false;
	}

  /**
   *  user selected a command to do
   *   @return void
   */
  public void onCommand(JFrame window, int commandId, Enumeration selectedItems, int viewId) {
  }

  /**
   * Always reports true and does nothing else.
   */
  public boolean onNotify(JFrame window, int notify, int viewId) {
    return true;
  }


  /**
   *  return the context menu associated with this container.
   *  Default implementation returns null.
   *   @return SCMenu
   */
  public SCMenu getContextMenu() {
    return null;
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
		// A new one-element array is built on each call; getVisibleColumns relies on its length.
		return new SCHeader[] {new SCHeader( "", 1, 200)};
	}


  /**
   *  Returns a reference to an enumeration of items then contained in this one
   *   @return Enumeration
   */
	public Enumeration getItems () {
		return _elements.elements();
	}


  /**
   *   @param widths
   *   @return void
   */
  public void columnWidthsChanged(int[] widths) {
  }

  /**
   *  return an array of toolbarbutton to add to the context
   *  Default implementation returns null.
   *   @return SCToolBarButton[]
   */
	public SCToolBarButton[] getCreationToolBarButtons() {
	  return null;
  }

  /**
   *  return an array of SCMenu to add to the menu bar
   *  Default implementation returns null.
   *   @return SCMenu[]
   */
	public SCMenu[] getContextMenuBarMenus() {
		return null;
  }

  /**
   *  return an array of toolbarbutton to add to the context
   *  Default implementation returns null.
   *   @return SCToolBarButton[]
   */
	public SCToolBarButton[] getContextToolBarButtons() {
	  return null;
  }

  /**
   *  return the ids for commands that should be enabled in
   *  the left and top panes, when this item is selected.
   *  Default implementation returns null.
   *   @return int[]
   */
  public int[] getEnabledContextCmdIds() {
    return null;
  }

  /**
   *  return an array of int indicating which columns are visible
   *  by index
   *  Default implementation returns the indices of all headers, or null
   *  when there is at most one header.
   *   @return int[]
   */
  public int[] getVisibleColumns() {
     // if we have more then one header then have them all show --
     // if we have just one header, then goes w/o any headers at all
     int[] visColumns = null;
     // The default single header gives null. For example, three headers give {0, 1, 2}.
     SCHeader[] headerInfo = getHeadingInfo();
     if (headerInfo != null && headerInfo.length > 1) {
       visColumns = new int[headerInfo.length];
       for (int i = 0; i < visColumns.length; i++)
         visColumns[i] = i;
     }
     return visColumns;
   }

  /**
   *  allows the item to change column visibility - default action does
   *  nothing.
   *   @return void
   */
  public void setVisibleColumns(int[] columns) {
  }

  /**
   * get column to sort by - default action shows first column
   */
  public int getSortedColumn() {
    return 0;
  }

  /**
   * release any resources for this item
   */
	public void releaseResources() {
		// After this call the element and listener vectors are null, so getItems and the listener
		// methods cannot be used again; only close() stays callable.
		_name = null;
		_parent = null;
		// Children are dropped without their own releaseResources being called; close() is the
		// method that releases them.
		_elements.clear();
		_elements = null;
		_containerListeners.clear();
		_containerListeners = null;
	}
}
