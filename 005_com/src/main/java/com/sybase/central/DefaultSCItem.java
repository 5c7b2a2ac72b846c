package com.sybase.central;

import java.awt.datatransfer.DataFlavor;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * This is the default implementation of SCItem.  It is simply a convenience
 * for the user to subclass, instead of having to implement all the data
 * structures for himself.  If the user wishes to use this class, a user instance
 * of SCItem should simply extend this one.
 */
public class DefaultSCItem implements SCItem {
    /**
     * Separates the class name from the item name in getKey.
     */
    public static final String DELIMITER = "!";

	protected SCContainer _parent = null;
	protected String _name;
	/**
	 * Stays 0 for a non-leaf item; DefaultSCContainer sets 1 for leaves.
	 */
	protected int _attribs = 0;

  /**
   *  Constructor
   *   @return DefaultSCItem
   */
  public DefaultSCItem() {
    // The name starts empty rather than null, so getKey and getDisplayName get no null from this
    // constructor.
    _name = "";
	}

  /**
   *  Constructor
   *   @param new_name
   *   @return DefaultSCItem
   */
  public DefaultSCItem(String new_name) {
    _name = new_name;
  }


  /**
   *  Constructor
   *   @param new_name
   *   @param parent
   *   @return DefaultSCItem
   */
  public DefaultSCItem(String new_name, SCContainer parent) {
    _name = new_name;
    _parent = parent;
  }

  /**
   * setName - set the name of this object
   *   @param name
   *   @return void
   */
  public void setName(String name) {
    _name = name;
  }

  /**
   * getName - return the name of this object.
   *   @return String
   */
  public String getName() {
    return _name;
  }

  /**
   * This is used to give SCItems the ability to store a parent.
   *   @return void
   */
  public void setParent(SCContainer parent) {
    _parent = parent;
  }

  /**
   * This is used to give SCItems a known parent.
   *   @return SCContainer
   */
  public SCContainer getParent() {
    return _parent;
  }

  /**
   *   @param window
   *   @param commandId
   *   @param selectedItems
   *   @param viewId
   *   @return void
   */
  public void onCommand(JFrame window, int commandId, Enumeration selectedItems, int viewId) {
  }

  /**
   * returns a key for this item. Must return a unique value for each item.
   *   @return String
   */
  public String getKey() {
    Class cls = this.getClass();
    // Keys are unique only while names are unique within one class. For example, class p.Foo named
    // "abc" gives "p.Foo!abc", and a null name gives "p.Foo!null". Two subclasses with the same
    // item name still get different keys.
    return cls.getName() + DELIMITER + _name;
  }


  /**
   * return the context menu for this item.
   * Default implementation returns null.
   *   @return SCMenu
   */
  public SCMenu getContextMenu() {
    return null;
  }

  /**
   *  return the name to display for this item; default returns the name.
   *   @param parentView
   *   @return String
   */
  public String getDisplayName(int parentView) {
    // parentView is ignored, so every view shows the same name.
    return _name;
  }
  /**
   *  return the icon for this item; default returns null.
   *   @param isLargeIcon
   *   @return Icon
   */
	public Icon getImage(boolean isLargeIcon) {
		return null;
	}

  /**
   *  The attribs identifies whether the item is a leaf or not.
   *   @return int
   */
  public int getAttributes() {
    return _attribs;
  }

  /**
   *
   *   @param action
   *   @param dataflavors
   *   @return int
   */
  public int queryDropItems(int action, DataFlavor[] dataflavors) {
    return 0;
  }

  /**
   *
   *   @param selectedItems
   *   @return int
   */
  public int getEnabledViewerToolBarButtons(Enumeration selectedItems) {
    return 0;
  }

  /**
   *  release any resources for this item
   *   @return void
   */
  public void releaseResources() {
  }

  /**
   *  return a property hashtable for this item; default returns null.
   *   @return Hashtable
   */
  
  public Hashtable getPropertyHashtable() {
	  return null;
  }

  /**
   * return a script representation of this item; default returns null.
   * @return	String representation of the object that this represents
   */
  public String getItemScript() {
	  return null;
  }

  /**
   *  true means it's ok to batch this -- false means it's not
   */
  public boolean isOkToBatch(int viewId) {
	  return false;
  }

}
