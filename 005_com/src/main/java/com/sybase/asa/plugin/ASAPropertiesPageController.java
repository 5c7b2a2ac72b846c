package com.sybase.asa.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;

import javax.swing.JPanel;

/**
 * The controller of a page of a plug-in property sheet (an
 * ASAPropertiesDialogController).
 */
abstract class ASAPropertiesPageController extends SQLAnyBasePropertiesPageController
{
    ASAPropertiesPageController(SCDialogSupport dialogSupport, JPanel panel, String title)
    {
        super(dialogSupport, panel, title);
    }
}
