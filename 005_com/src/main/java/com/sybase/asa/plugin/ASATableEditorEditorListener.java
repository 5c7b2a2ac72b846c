package com.sybase.asa.plugin;

import java.util.EventListener;

/**
 * Event listener interface for cell editing in the table editor.
 *
 * @see ASATableEditorEditorEvent
 */
public interface ASATableEditorEditorListener extends EventListener
{
    /**
     * Each method receives the row and column of the cell whose editing state changed.
     */
    void editingStarted(ASATableEditorEditorEvent event);
    void editingStopped(ASATableEditorEditorEvent event);
    void editingCanceled(ASATableEditorEditorEvent event);
}
