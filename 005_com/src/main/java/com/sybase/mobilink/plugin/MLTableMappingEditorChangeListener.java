package com.sybase.mobilink.plugin;

import java.util.EventListener;

/**
 * Notified when a value of the table mapping editor changes.
 */
interface MLTableMappingEditorChangeListener extends EventListener {
    void valueChanged(MLTableMappingEditorChangeEvent event);
}
