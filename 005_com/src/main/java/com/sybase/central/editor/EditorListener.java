package com.sybase.central.editor;

import java.util.EventListener;

/**
 * Hears an editor window ask to save and close.
 */
public interface EditorListener extends EventListener {

    /**
     * The user asked to save; the listener saves the text where it belongs.
     */
    void editorSaveRequested(EditorEvent event);

    /**
     * The window has closed.
     */
    void editorClosed(EditorEvent event);
}
