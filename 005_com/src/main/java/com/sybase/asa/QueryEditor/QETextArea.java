/*
 * Adapts a single-font JTextArea to the TextEditor interface so callers can work with it through
 * that interface. Every method except setAccessibleName and setTextCompleterConnection simply
 * forwards to the JTextArea method of the same name.
 */
package com.sybase.asa.QueryEditor;

import java.sql.Connection;

import javax.swing.JTextArea;
import javax.swing.text.Document;

/**
 *  A class for multi-line text editing in a single-font (e.g., not styled) area.
 */
class QETextArea extends JTextArea implements TextEditor {

    public void setOpaque(boolean isOpaque) {
        super.setOpaque(isOpaque);
    }

    public void setEnabled(boolean isEnabled) {
        super.setEnabled(isEnabled);
    }

    public void setVisible(boolean isVisible) {
        super.setVisible(isVisible);
    }

    public void append(String s) {
        super.append(s);
    }

    public void insert(String s, int pos) {
        super.insert(s, pos);
    }

    public void setText(String s) {
        super.setText(s);
    }

    public String getText() {
        return super.getText();
    }

    public String getSelectedText() {
        return super.getSelectedText();
    }

    public void replaceSelection(String s) {
        super.replaceSelection(s);
    }

    public Document getDocument() {
        return super.getDocument();
    }

    public void setEditable(boolean isEditable) {
        super.setEditable(isEditable);
    }

    public void updateUI() {
        super.updateUI();
    }

    public void requestFocus() {
        super.requestFocus();
    }

    /**
     * TextEditor takes the accessible name directly, so it is set on the component's
     * AccessibleContext, which is where Swing accessibility support reads it.
     */
    public void setAccessibleName(String name) {
        super.getAccessibleContext().setAccessibleName(name);
    }

    /**
     * Does nothing with the connection, so a call through TextEditor leaves this area unchanged.
     */
    public void setTextCompleterConnection(Connection conn) {
    }

    public void setCaretPosition(int position) {
        super.setCaretPosition(position);
    }

    public int getCaretPosition() {
        return super.getCaretPosition();
    }
}
