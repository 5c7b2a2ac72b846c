package com.sybase.sqlanywhere.util;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text field that holds text of a fixed form given by a mask, for example
 * "##:##" for a time. A '#' in the mask stands for one digit; every other
 * mask character is a literal that is always shown and cannot be changed.
 * Typed digits overwrite the next free positions, skipping literals;
 * deleting blanks a position. Any other character is refused with a beep.
 */
public class SQLAnyMaskedTextField extends SQLAnyTextField {

  /** The mask character standing for a digit. */
  public static final char DIGIT = '#';

  /** What an unspecified digit position shows. */
  public static final char PLACEHOLDER = ' ';

  private String _mask;

  /**
   * @param mask the mask, for example "##:##"
   */
  public SQLAnyMaskedTextField(String mask) {
    super();
    _mask = mask;
    setDocument(new MaskDocument());
  }

  /**
   * Returns the text, literals included, for example "09:30".
   */
  public String getText() {
    return super.getText();
  }

  /**
   * Returns the text with or without the literals of the mask; without
   * them "09:30" is "0930".
   */
  public String getText(boolean includeLiterals) {
    String text = super.getText();
    if (includeLiterals) {
      return text;
    }
    StringBuilder sb = new StringBuilder(text.length());
    for (int i = 0; i < text.length() && i < _mask.length(); i++) {
      if (_mask.charAt(i) == DIGIT) {
        sb.append(text.charAt(i));
      }
    }
    return sb.toString();
  }

  /**
   * Returns true if every digit position holds a digit.
   */
  public boolean isFullySpecified() {
    return _countDigits() == _countPositions();
  }

  /**
   * Returns true if some, but not all, digit positions hold a digit.
   */
  public boolean isPartiallySpecified() {
    int n = _countDigits();
    return n > 0 && n < _countPositions();
  }

  /**
   * Returns true if no digit position holds a digit.
   */
  public boolean isEmpty() {
    return _countDigits() == 0;
  }

  private int _countPositions() {
    int n = 0;
    for (int i = 0; i < _mask.length(); i++) {
      if (_mask.charAt(i) == DIGIT) {
        n++;
      }
    }
    return n;
  }

  private int _countDigits() {
    String text = super.getText();
    int n = 0;
    for (int i = 0; i < text.length() && i < _mask.length(); i++) {
      if (_mask.charAt(i) == DIGIT && Character.isDigit(text.charAt(i))) {
        n++;
      }
    }
    return n;
  }

  /**
   * Makes the field wide enough for the mask filled with digits.
   */
  public void setPreferredWidthToFit() {
    setPreferredWidthToFit(_mask.replace(DIGIT, '0'));
  }

  /**
   * Releases the resources of the field.
   */
  public void destroy() {
    releaseResources();
  }

  /**
   * The blank text of the mask.
   */
  private String _blank() {
    return _mask.replace(DIGIT, PLACEHOLDER);
  }

  /**
   * Keeps the text in the form of the mask. Every change replaces the whole
   * text and then places the caret after the last position written.
   */
  private class MaskDocument extends PlainDocument {

    MaskDocument() {
      try {
        super.insertString(0, _blank(), null);
      } catch (BadLocationException e) {
        throw new IllegalStateException(e);
      }
    }

    public void insertString(int offs, String str, AttributeSet a)
        throws BadLocationException {
      if (str == null || str.length() == 0) {
        return;
      }
      char[] text = getText(0, getLength()).toCharArray();
      int pos = offs;
      for (int i = 0; i < str.length(); i++) {
        char c = str.charAt(i);
        if (pos < _mask.length() && _mask.charAt(pos) != DIGIT && c == _mask.charAt(pos)) {
          // a typed or pasted literal just moves past the literal
          pos++;
          continue;
        }
        while (pos < _mask.length() && _mask.charAt(pos) != DIGIT) {
          pos++;
        }
        if (pos >= _mask.length() || !Character.isDigit(c)) {
          Toolkit.getDefaultToolkit().beep();
          return;
        }
        text[pos++] = c;
      }
      _replaceAll(new String(text), a, pos);
    }

    public void remove(int offs, int len) throws BadLocationException {
      if (len == 0) {
        return;
      }
      char[] text = getText(0, getLength()).toCharArray();
      for (int i = offs; i < offs + len && i < text.length; i++) {
        if (_mask.charAt(i) == DIGIT) {
          text[i] = PLACEHOLDER;
        }
      }
      _replaceAll(new String(text), null, offs);
    }

    private void _replaceAll(String text, AttributeSet a, int caret)
        throws BadLocationException {
      super.remove(0, getLength());
      super.insertString(0, text, a);
      if (getDocument() == this) {
        setCaretPosition(Math.min(caret, getLength()));
      }
    }
  }
}
