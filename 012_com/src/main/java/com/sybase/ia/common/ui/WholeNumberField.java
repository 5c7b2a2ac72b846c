/*
 * A text field that holds only digits: its document model drops each non-digit character as it is
 * inserted, beeping once per character, and refuses input once the document is longer than an
 * optional limit. setText and getText also check the text with an integer-only NumberFormat and
 * beep when it cannot be parsed, unless empty text is allowed.
 */
package com.sybase.ia.common.ui;

import java.awt.Toolkit;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * Create a JTextField that accepts only integers.
 * */
public class WholeNumberField
    extends JTextField {
    private Toolkit        toolkit;
    private NumberFormat   integerFormatter;
    /**
     * Limit checked in WholeNumberDocument.insertString; it stays unlimited unless the
     * four-argument constructor sets it.
     */
    private int length = Integer.MAX_VALUE;
    private boolean allowNull = false;
    
    public WholeNumberField(boolean allowNullOption, String value) {
        toolkit = Toolkit.getDefaultToolkit();
        integerFormatter = NumberFormat.getNumberInstance();
        integerFormatter.setParseIntegerOnly(true);
        allowNull = allowNullOption;
        setText(value);
    }

    public WholeNumberField(boolean allowNullOption, String value, int columns) {
        super(columns);
        toolkit = Toolkit.getDefaultToolkit();
        integerFormatter = NumberFormat.getNumberInstance();
        integerFormatter.setParseIntegerOnly(true);
        allowNull = allowNullOption;
        setText(value);
    }
    
    public WholeNumberField(boolean allowNullOption, String value, int columns, int maxLength) {
        super(columns);
        toolkit = Toolkit.getDefaultToolkit();
        integerFormatter = NumberFormat.getNumberInstance();
        integerFormatter.setParseIntegerOnly(true);
        allowNull = allowNullOption;
        setText(value);
        length = maxLength;
    }
    
    /**
     * Always returns the current text; a failed parse only beeps. The document holds digits only,
     * so the parse fails only on empty text with allowNull off.
     */
    public String getText() {
        try {
            if(allowNull && super.getText().length() == 0) {
            } else {
                integerFormatter.parse(super.getText());
            }
        } catch (ParseException e) {
            toolkit.beep();
        }
        return super.getText();
    }

    /**
     * An unparseable value beeps and keeps the old text. A value with a parseable start, such as
     * "12a", passes, and the document then keeps "12" with one beep.
     */
    public void setText(String value) {
        try {
            if(allowNull && (value == null || value.length() == 0)) {
            } else {
                integerFormatter.parse(value);
            }
            super.setText(value);
        } catch (ParseException e) {
            toolkit.beep();
        }
    }

    public void setAllowNull(boolean b) {
        allowNull = b;
    }
    
    public boolean getAllowNull() {
        return allowNull;
    }
    
    public Document createDefaultModel() {
        return new WholeNumberDocument();
    }

    protected class WholeNumberDocument
        extends PlainDocument {
        public void insertString(int offs, String str, AttributeSet a)
            throws BadLocationException {
            // The check uses the length before this insert and does not count str, so with
            // maxLength 3 a field holding three digits still takes one more insert; input stops
            // only once it holds more than three.
            if(getLength() > length) {
                toolkit.beep();
                return;
            }
            
            char[] source = str.toCharArray();
            char[] result = new char[source.length];
            int j = 0;
            for(int i = 0; i < result.length; i++) {
                if(Character.isDigit(source[i])) {
                    result[j++] = source[i];
                } else {
                    toolkit.beep();
                }
            }
            super.insertString(offs, new String(result, 0, j), a);
        }
    }
}
