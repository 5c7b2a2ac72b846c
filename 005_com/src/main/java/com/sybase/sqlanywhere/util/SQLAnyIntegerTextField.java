package com.sybase.sqlanywhere.util;

import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text field for a non-negative <code>int</code>. It takes digits only,
 * and no more of them than an <code>int</code> holds: an insertion with any
 * other character, or one that would make the number larger than
 * Integer.MAX_VALUE, is refused with a beep. An empty field has the value 0.
 */
public class SQLAnyIntegerTextField extends SQLAnyTextField {

  private PropertySheetComponentHelper _psch = null;

  public SQLAnyIntegerTextField() {
    super();
    _init();
  }

  public SQLAnyIntegerTextField(int columns) {
    super(columns);
    _init();
  }

  public SQLAnyIntegerTextField(SQLAnyBasePropertiesPageController controller, int columns) {
    super(columns);
    _init();
    // The helper listens to the integer document, so it is added after _init.
    if (controller != null) {
      _psch = new PropertySheetComponentHelper(controller);
      getDocument().addDocumentListener(_psch);
    }
  }

  private void _init() {
    setDocument(new IntegerDocument());
  }

  /**
   * Returns the value of the field, 0 when it is empty.
   */
  public int getValue() {
    String text = getText();
    if (text == null || text.length() == 0) {
      return 0;
    }
    return Integer.parseInt(text);
  }

  /**
   * Sets the value of the field.
   *
   * @param value a non-negative value
   */
  public void setValue(int value) {
    setText(String.valueOf(value));
  }

  /**
   * Makes the field wide enough for the given number of digits.
   */
  public void setPreferredWidthToDigits(int digits) {
    StringBuilder sb = new StringBuilder(digits);
    for (int i = 0; i < digits; i++) {
      sb.append('0');
    }
    setPreferredWidthToFit(sb.toString());
  }

  public void releaseResources() {
    if (_psch != null) {
      getDocument().removeDocumentListener(_psch);
      _psch.releaseResources();
      _psch = null;
    }
    super.releaseResources();
  }

  /**
   * Takes an insertion only if the text stays the digits of an int.
   */
  static class IntegerDocument extends PlainDocument {
    public void insertString(int offs, String str, AttributeSet a)
        throws BadLocationException {
      if (str == null || str.length() == 0) {
        return;
      }
      for (int i = 0; i < str.length(); i++) {
        char c = str.charAt(i);
        if (c < '0' || c > '9') {
          Toolkit.getDefaultToolkit().beep();
          return;
        }
      }
      String text = getText(0, getLength());
      String result = text.substring(0, offs) + str + text.substring(offs);
      // Leading zeros do not count, so "0000000007" is still a valid int.
      String digits = result.replaceFirst("^0+(?=.)", "");
      if (digits.length() > 10 ||
          (digits.length() == 10 && digits.compareTo(String.valueOf(Integer.MAX_VALUE)) > 0)) {
        Toolkit.getDefaultToolkit().beep();
        return;
      }
      super.insertString(offs, str, a);
    }
  }
}
