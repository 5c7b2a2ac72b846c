package com.sybase.central.editor;

import java.io.Reader;

import javax.swing.text.Document;

/**
 * The text editor inside an editor window.
 */
public interface Editor {

    Document getDocument();

    String getText();

    String getSelectedText();

    void replaceSelection(String content);

    /**
     * Sets the parser that colours the text.
     */
    void setEditorType(Parser parser);

    /**
     * Replaces the text with what the reader gives and puts the caret at the position.
     */
    void reload(Reader reader, int caretPosition);
}
