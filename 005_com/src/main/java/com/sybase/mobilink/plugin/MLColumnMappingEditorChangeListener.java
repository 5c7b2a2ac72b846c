package com.sybase.mobilink.plugin;

import java.util.EventListener;

/**
 * Notified when a value of the column mapping editor changes.
 */
interface MLColumnMappingEditorChangeListener extends EventListener {
    void valueChanged(MLColumnMappingEditorChangeEvent event);
}
