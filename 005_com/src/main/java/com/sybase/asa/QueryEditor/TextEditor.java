package com.sybase.asa.QueryEditor;

import java.sql.Connection;

import javax.swing.text.Document;

/**
 * A text field for SQL in the query editor's pages: a plain text area or the SQL editor.
 */
interface TextEditor {
    public void setOpaque(boolean isOpaque);
    public void setEnabled(boolean isEnabled);
    public void setVisible(boolean isVisible);
    public void append(String s);
    public void setText(String s);
    public String getText();
    public String getSelectedText();
    public void replaceSelection(String s);
    public Document getDocument();
    public void setEditable(boolean isEditable);
    public void requestFocus();
    public void setAccessibleName(String name);
    /**
     * Lets the field complete names of the objects of this database.
     */
    public void setTextCompleterConnection(Connection conn);
    public void setCaretPosition(int position);
    public int getCaretPosition();
}
