package com.sybase.central;

/**
 *  Used to support having an Id for asynchronous support
 */
public class DefaultSCItem2 extends DefaultSCItem implements SCItem2 {

  /**
   *  Constructor
   *   @return DefaultSCItem2
   */
	public DefaultSCItem2() {
		super();
	}

  /**
   * Constructor
   *   @param new_name
   *   @return DefaultSCItem2
   */
	public DefaultSCItem2(String new_name) {
  		super(new_name);
	}

  /**
   *  Constructor
   *   @param new_name
   *   @param parent
   *   @return DefaultSCItem2
   */
  public DefaultSCItem2(String new_name, SCContainer parent) {
    super(new_name, parent);
  }

  /**
   * default implementation. If you're plug-in will make asynchronous
   * calls, like getting a connection asynchronously, override
   * this method and return a valid String
   *   @return String
   */
   public String getId() {
    // Every instance returns null; an override supplies the id that asynchronous calls need.
    return null;
  }
}
