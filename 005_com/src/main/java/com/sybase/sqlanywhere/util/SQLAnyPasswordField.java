package com.sybase.sqlanywhere.util;

import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.util.SybPasswordField;

import java.awt.Dimension;

/**
 * A password field that hands its text back as a String and, on a
 * property page, marks the page modified when the text changes.
 */
public class SQLAnyPasswordField extends SybPasswordField {

  private PropertySheetComponentHelper _psch = null;

  public SQLAnyPasswordField() {
    super();
  }

  public SQLAnyPasswordField(int columns) {
    super(columns);
  }

  public SQLAnyPasswordField(SQLAnyBasePropertiesPageController controller, int columns) {
    super(columns);
    if (controller != null) {
      _psch = new PropertySheetComponentHelper(controller);
      getDocument().addDocumentListener(_psch);
    }
  }

  /**
   * Returns the password typed.
   */
  public String getPasswordString() {
    return new String(getPassword());
  }

  /**
   * Sets the preferred width, keeping the preferred height.
   */
  public void setPreferredWidth(int width) {
    setPreferredSize(new Dimension(width, getPreferredSize().height));
  }

  public void releaseResources() {
    if (_psch != null) {
      getDocument().removeDocumentListener(_psch);
      _psch.releaseResources();
      _psch = null;
    }
  }
}
