package com.sybase.mobilink.plugin;

import java.util.EventListener;

import javax.swing.event.ChangeEvent;

/**
 * Notified when the mapping editor switches between its table and column editors, and when
 * the state of its menu commands changes.
 */
interface MLMappingEditorChangeListener extends EventListener {
    void currentEditorChanged(ChangeEvent event);

    void menuStateChanged(ChangeEvent event);
}
