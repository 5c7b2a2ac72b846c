package com.sybase.asa.plugin;

import java.util.EventListener;

/**
 * Event listener interface for popup menu requests in the table editor.
 *
 * @see ASATableEditorPopupEvent
 */
public interface ASATableEditorPopupListener extends EventListener
{
    /**
     * Row, column and mouse event are read from the event.
     */
    void popupMenuRequested(ASATableEditorPopupEvent event);
}
