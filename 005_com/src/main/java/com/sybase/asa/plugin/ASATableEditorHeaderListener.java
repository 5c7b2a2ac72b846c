package com.sybase.asa.plugin;

import java.util.EventListener;

/**
 * Event listener interface for header changes in the table editor.
 *
 * @see ASATableEditorHeaderEvent
 */
public interface ASATableEditorHeaderListener extends EventListener
{
    /**
     * Width events carry getColumnWidths; sorting events carry getSortColumn and isAscending.
     */
    void columnWidthsChanged(ASATableEditorHeaderEvent event);
    void sortingChanged(ASATableEditorHeaderEvent event);
}
