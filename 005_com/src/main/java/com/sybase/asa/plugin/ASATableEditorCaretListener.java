package com.sybase.asa.plugin;

import java.util.EventListener;

/**
 * Event listener interface for changes to the caret position in the table editor.
 *
 * @see ASATableEditorCaretEvent
 */
public interface ASATableEditorCaretListener extends EventListener
{
    /**
     * Receives the cell coordinates together with the wrapped Swing caret event.
     */
    void caretUpdate(ASATableEditorCaretEvent event);
}
