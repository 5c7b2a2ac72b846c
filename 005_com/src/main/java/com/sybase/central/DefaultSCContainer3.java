package com.sybase.central;

/**
 *
 * Default implementation of SCContainer3
 * - gives toolbar and menubar control
 * - support for sortable columns and default columns to show
 */
public class DefaultSCContainer3 extends DefaultSCContainer2
	implements SCContainer3 {

  /**
   *  Constructor
   *   @return DefaultSCContainer3
   */
	public DefaultSCContainer3() {
		super();
	}

  /**
   *  Constructor
   *   @param new_name
   *   @return DefaultSCContainer3
   */
  public DefaultSCContainer3(String new_name) {
    super(new_name);
  }


  /**
   *  Constructor
   *   @param new_name
   *   @param isLeaf
   *   @return DefaultSCContainer3
   */
  public DefaultSCContainer3(String new_name, boolean isLeaf) {
    super(new_name, isLeaf);
  }

  /**
   *  Constructor
   *   @param new_name
   *   @param isLeaf
   *   @param parent
   *   @return DefaultSCContainer3
   */
  public DefaultSCContainer3(String new_name, boolean isLeaf, SCContainer parent) {
    super(new_name, isLeaf, parent);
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
     // The headers may come from a subclass override, so the result follows whatever headers it
     // returns.
     SCHeader[] headerInfo = getHeadingInfo();
     // The default single header gives null. For example, three headers give {0, 1, 2}, while one
     // header or none gives null.
     if (headerInfo != null && headerInfo.length > 1) {
       visColumns = new int[headerInfo.length];
       // Column i maps to index i, so every header is shown, in its own order.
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
    // Sorts by the first column; setVisibleColumns does not change this.
    return 0;
  }

}
