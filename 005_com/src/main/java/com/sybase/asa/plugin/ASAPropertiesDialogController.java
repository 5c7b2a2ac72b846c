package com.sybase.asa.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;

/**
 * The controller of a property sheet of the plug-in; its pages are
 * ASAPropertiesPageControllers.
 */
class ASAPropertiesDialogController extends SQLAnyBasePropertiesDialogController
    implements ASAResourceConstants
{
    ASAPropertiesDialogController(SCDialogSupport dialogSupport, SCPageController[] pageControllers)
    {
        super(dialogSupport, pageControllers);
    }
}
