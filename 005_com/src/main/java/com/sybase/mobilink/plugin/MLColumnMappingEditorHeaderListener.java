package com.sybase.mobilink.plugin;

import java.util.EventListener;

/**
 * Notified when the column widths or the sort of the column mapping editor change.
 */
interface MLColumnMappingEditorHeaderListener extends EventListener {
    void columnWidthsChanged(MLColumnMappingEditorHeaderEvent event);

    void sortingChanged(MLColumnMappingEditorHeaderEvent event);
}
