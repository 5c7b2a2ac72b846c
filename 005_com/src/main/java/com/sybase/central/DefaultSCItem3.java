package com.sybase.central;

/**
 *  Adds a details container parent and enabled context command ids
 */
public class DefaultSCItem3 extends DefaultSCItem2 implements SCItem3 {
  protected SCDetailsContainer _detailsContainerParent = null;

  /**
   *  Constructor
   *   @return DefaultSCItem3
   */
	public DefaultSCItem3() {
		super();
	}

  /**
   * Constructor
   *   @param new_name
   *   @return DefaultSCItem3
   */
	public DefaultSCItem3(String new_name) {
  		super(new_name);
	}

  /**
   *  Constructor
   *   @param new_name
   *   @param parent
   *   @return DefaultSCItem3
   */
  public DefaultSCItem3(String new_name, SCContainer parent) {
    super(new_name, parent);
  }

  /**
   * Constructor
   *   @param new_name
   *   @param parent
   *   @return DefaultSCItem3
   */
  public DefaultSCItem3(String new_name, SCDetailsContainer parent) {
    // This constructor leaves the container parent null and records only the details parent; the
    // setters can later give an item both.
    super(new_name);
    _detailsContainerParent = parent;
  }

  /**
   *   set the details container parent for this item.
   *   @return void
   */
  public void setDetailsContainerParent(SCDetailsContainer parent) {
  	_detailsContainerParent = parent;
  }

  /**
   *  return the details container parent for this item
   *   @return SCDetailsContainer
   */
  public SCDetailsContainer getDetailsContainerParent() {
    return _detailsContainerParent;
  }

  /**
   *  the enabled command ids for when this item is the selected item
   *   @return int[]
   */
  public int[] getEnabledContextCmdIds() {
    // Null in this default; subclasses list the ids to enable.
    return null;
  }
}
