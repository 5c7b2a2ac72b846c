package com.sybase.util;

import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * This class provides a text field that will accept only numeric input.
 */
public class NumericTextField extends JTextField
{
    /**
     * Default constructor
     */
    public NumericTextField()
    {
        super();
        // Every constructor must install the filtering document; setText also goes through the
        // same filter.
        setDocument(new NumericDocument());
    }

    /**
     * Constructor with columns
     * 
     * @param   columns the number of columns.
     */
    public NumericTextField(int columns)
    {
        super(columns);
        setDocument(new NumericDocument());
    }
    
    /**
     * Set the integer value.
     * 
     * @param value the integer value to set.
     */
    public void setIntValue(int value)
    {
        setText(Integer.toString(value));
    }
    
    /**
     * Get the integer value.
     * <p>Returns zero if value cannot be converted to an integer.
     * 
     * @return the integer value.
     */
    public int getIntValue()
    {
        int value = 0;
        try
        {
            // Empty text, or digits beyond the int range such as "99999999999", give zero.
            value = Integer.parseInt(this.getText().trim());
        }
        catch (NumberFormatException nfe)
        {
            value = 0;
        }
        return value;
    }

    static class NumericDocument extends PlainDocument
    {
        public void insertString(int offs, String str, AttributeSet a)
            throws BadLocationException
        {
            if (str == null)
                return;
            int len = str.length();
            for (int i = 0; i < len; i++)
            {
                // A single non-digit rejects the whole insertion, including pasted text, with a
                // beep and nothing partly inserted. A minus sign counts as a non-digit, so only
                // non-negative values can be typed.
                if (!Character.isDigit(str.charAt(i)))
                {
                    Toolkit.getDefaultToolkit().beep();
                    return;
                }
            }
            super.insertString(offs, str, a);
        }
    }
}
