package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

/**
 * The controller of a property sheet of the plug-ins; its pages are
 * SQLAnyBasePropertiesPageControllers, which verify and deploy only what
 * was modified.
 */
public class SQLAnyBasePropertiesDialogController extends SQLAnyBaseDialogController {

    public SQLAnyBasePropertiesDialogController(SCDialogSupport dialogSupport,
            SCPageController[] pageControllers) {
        super(dialogSupport, pageControllers, PROPERTY_SHEET);
    }
}
