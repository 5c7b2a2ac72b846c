/*
 * Marks its page modified through a helper registered as item listener, only when a controller is
 * given; releaseResources undoes this.
 */
package com.sybase.sqlanywhere.util;

import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.util.SybCheckBox;

/**
 * A check box of a property page: changing it marks the page modified.
 */
public class SQLAnyCheckBox extends SybCheckBox {

  private PropertySheetComponentHelper _psch = null;

  public SQLAnyCheckBox(SQLAnyBasePropertiesPageController controller, String text) {
    super(text);
    if (controller != null) {
      _psch = new PropertySheetComponentHelper(controller);
      addItemListener(_psch);
    }
  }

  /**
   * A second call does nothing, since the helper is already null.
   */
  public void releaseResources() {
    if (_psch != null) {
      removeItemListener(_psch);
      _psch.releaseResources();
      _psch = null;
    }
  }
}
