package com.sybase.sqlanywhere.util;

import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Marks a property page modified when one of its components changes. The
 * components of a property page add it as the listener of their document
 * or items.
 */
public class PropertySheetComponentHelper
        implements DocumentListener, ItemListener {

  private SQLAnyBasePropertiesPageController _controller;

  /**
   * @param controller the page whose components report their changes here
   */
  public PropertySheetComponentHelper(SQLAnyBasePropertiesPageController controller) {
    _controller = controller;
  }

  private void _modified() {
    if (_controller != null) {
      _controller.setModified(true);
    }
  }

  public void insertUpdate(DocumentEvent e) {
    _modified();
  }

  public void removeUpdate(DocumentEvent e) {
    _modified();
  }

  public void changedUpdate(DocumentEvent e) {
    _modified();
  }

  public void itemStateChanged(ItemEvent e) {
    _modified();
  }

  /**
   * Drops the reference to the page.
   */
  public void releaseResources() {
    _controller = null;
  }
}
