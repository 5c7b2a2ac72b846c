/*
 * Hands the item changes of a property page radio button to a PropertySheetComponentHelper made
 * from the controller; releaseResources detaches and releases that helper once, and later calls do
 * nothing.
 */
package com.sybase.sqlanywhere.util;

import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.util.SybRadioButton;

/**
 * A radio button of a property page: changing it marks the page modified.
 */
public class SQLAnyRadioButton extends SybRadioButton {

  private PropertySheetComponentHelper _psch = null;

  public SQLAnyRadioButton(SQLAnyBasePropertiesPageController controller, String text) {
    super(text);
    if (controller != null) {
      _psch = new PropertySheetComponentHelper(controller);
      addItemListener(_psch);
    }
  }

  public void releaseResources() {
    if (_psch != null) {
      removeItemListener(_psch);
      _psch.releaseResources();
      _psch = null;
    }
  }
}
