package com.sybase.asa.common;

import java.awt.Toolkit;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * This class implements a <CODE>JTextField</CODE> that accepts only digits
 * and represents a value of type <code>int</code>.
 */

public class IntegerTextField extends JTextField {

  private Toolkit       toolkit;
  private NumberFormat  integerFormatter;

  /**
   * Construct the text field for type <code>int</code>
   * with an initial value of 0
   */
  public IntegerTextField() {
    super();
    this.toolkit = Toolkit.getDefaultToolkit();
    this.integerFormatter = NumberFormat.getNumberInstance(Locale.getDefault());
    this.integerFormatter.setParseIntegerOnly(true);
    // setValue uses integerFormatter, so the formatter must be assigned first.
    setValue(0);
  }

  /**
   * Construct the text field for type <code>int</code>
   * with the given initial value and the given number of columns
   * @param value the initial value
   * @param columns the number of columns
   */
  public IntegerTextField(int value, int columns) {
    super(columns);
    this.toolkit = Toolkit.getDefaultToolkit();
    this.integerFormatter = NumberFormat.getNumberInstance(Locale.getDefault());
    this.integerFormatter.setParseIntegerOnly(true);
    setValue(value);
  }

  /**
   * Construct the text field for type <code>int</code>
   * @param value the initial value
   * @param columns the number of columns
   */
  public IntegerTextField(String value, int columns) {
    super(columns);
    this.toolkit = Toolkit.getDefaultToolkit();
    this.integerFormatter = NumberFormat.getNumberInstance(Locale.getDefault());
    this.integerFormatter.setParseIntegerOnly(true);
    int valueInt = 0;
    try {
      // Text that does not parse falls back to 0 instead of throwing.
      valueInt = Integer.parseInt(value);
    } catch (Exception ex) {
      valueInt = 0;
    }
    setValue(valueInt);
  }


  /**
   * @return the current value
   */
 public int getValue() {
    // Beeps and returns 0 when the text cannot be parsed by the locale formatter.
    int retVal = 0;
    try {
        retVal = integerFormatter.parse(getText()).intValue();
    } catch (ParseException e) {
        toolkit.beep();
   }
   return retVal;
 }

  /**
   * Provides the text of the field
   */
  @Override
  public String getText() {
    String retVal = super.getText();
    // An empty field reads as "0", so getValue returns 0 without beeping.
    if (retVal == null || retVal.length()==0) retVal = "0";
    return retVal;
  }

  /**
    * Sets the value
    * @param newValue the new value
    */
   public void setValue(int newValue) {
    setText(integerFormatter.format(newValue));
  }

  /**
   * Create a new <CODE>Document</CODE>
   * @return a new <CODE>Document</CODE>
   */
  @Override
  protected Document createDefaultModel() {
    return new IntegerDocument();
  }

  /**
   * Document that keeps only digit characters, so the field never holds a sign.
   */
  private class IntegerDocument extends PlainDocument {
    @Override
    public void insertString(int offs, String str, AttributeSet a)
    throws BadLocationException {
      // Non-digits are dropped one by one with a beep each; the digits are still inserted. For
      // example, pasting "1a2" inserts "12" and beeps once.
      char[] s = str.toCharArray();
      char[] t = new char[s.length];
      int k = 0;
      for (int i = 0; i < t.length; i++) {
        if (Character.isDigit(s[i])) {
          t[k++] = s[i];
        } else {
          toolkit.beep();
        }
      }
      // k counts the kept digits, so only the first k chars of t are used.
      super.insertString(offs, new String(t,0,k), a);
    }
  }

}
