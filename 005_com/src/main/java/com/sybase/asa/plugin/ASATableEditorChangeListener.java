package com.sybase.asa.plugin;

import java.util.EventListener;

/**
 * Event listener interface for changes in the table editor.
 *
 * @see ASATableEditorChangeEvent
 */
public interface ASATableEditorChangeListener extends EventListener
{
    /**
     * Read the cell and its new value through getRow, getColumn and getValue.
     */
    void valueChanged(ASATableEditorChangeEvent event);
}
