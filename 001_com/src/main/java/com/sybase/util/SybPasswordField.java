/*
 * A JPasswordField whose getSelectedText always returns an empty string, so asking for the
 * selection never yields password characters; each constructor only passes its arguments to the
 * superclass.
 */
package com.sybase.util;

import javax.swing.JPasswordField;
import javax.swing.text.Document;

/** <p>Custom Password Field Class. */
public class SybPasswordField extends JPasswordField {
    static final String BLANK = "";
    public SybPasswordField() {
	super();
    }
    public SybPasswordField(String text) {
	super(text);
    }
    public SybPasswordField(int columns) {
	super(columns);
    }
    public SybPasswordField(String text, int columns) {
	super(text,columns);
    }
    public SybPasswordField(Document doc, String text, int columns) {
	super(doc,text,columns);
    }
    public String getSelectedText() {
	return BLANK;
    }
}
