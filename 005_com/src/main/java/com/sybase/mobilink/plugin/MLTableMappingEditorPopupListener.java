package com.sybase.mobilink.plugin;

import java.util.EventListener;

/** listener for table mapping editor popup events */
public interface MLTableMappingEditorPopupListener extends EventListener {
    
    /**
     * This is called for each popup menu request from the table mapping editor.
     */
    public void popupMenuRequested(final MLTableMappingEditorPopupEvent event);
    
}
