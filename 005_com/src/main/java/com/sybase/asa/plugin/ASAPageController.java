package com.sybase.asa.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;

import javax.swing.JPanel;

/**
 * The controller of a page of a plug-in dialog (an ASADialogController).
 */
abstract class ASAPageController extends SQLAnyBasePageController
{
    ASAPageController(SCDialogSupport dialogSupport, JPanel panel)
    {
        super(dialogSupport, panel);
    }
}
