package com.sybase.mobilink.plugin;

import java.util.EventListener;

/**
 * Notified when the column widths or the sort of the table mapping editor change.
 */
interface MLTableMappingEditorHeaderListener extends EventListener {
    void columnWidthsChanged(MLTableMappingEditorHeaderEvent event);

    void sortingChanged(MLTableMappingEditorHeaderEvent event);
}
