package com.sybase.central;

import javax.swing.JFrame;

/**
 *
 * Default implementation of SCContainer2
 * - Get an Id.
 * - Get the property sheet.
 * - be talked to when the column widths change.
 */
public class DefaultSCContainer2 extends DefaultSCContainer
	implements SCContainer2 {

  /**
   *  Constructor
   *   @return DefaultSCContainer2
   */
	public DefaultSCContainer2() {
		super();
	}

  /**
   *  Constructor
   *   @param new_name
   *   @return DefaultSCContainer2
   */
  public DefaultSCContainer2(String new_name) {
    super(new_name);
  }


  /**
   *  Constructor
   *   @param new_name
   *   @param isLeaf
   *   @return DefaultSCContainer2
   */
  public DefaultSCContainer2(String new_name, boolean isLeaf) {
    super(new_name, isLeaf);
  }

  /**
   *  Constructor
   *   @param new_name
   *   @param isLeaf
   *   @param parent
   *   @return DefaultSCContainer2
   */
  public DefaultSCContainer2(String new_name, boolean isLeaf, SCContainer parent) {
    super(new_name, isLeaf, parent);
  }

  /**
   *  return an id for this item. The id must uniquely identify the
   *  instances of this object.
   *  Default implementation returns null.
   *   @return String
   */
  public String getId() {
    // Every instance gives null here, so none can be told apart by id; subclasses override this to
    // return a unique id.
    return null;
  }

  /**
   *  return an array of property sheets or null, when no property sheet.
   *  Default implementation returns null.
   *   @return Object[]
   */
  public Object[] getDetailsPanels(JFrame parent) {
    // This overload takes the owning frame; the no-argument getDetailsPanels inherited from
    // DefaultSCContainer also returns null.
    return null;
  }


  /**
   *  Notify of column width changes to persist them.
   *  Default implementation does nothing.
   *   @return void
   */
  public void  columnWidthsChanged(int [] columnWidths) {
  }

}
