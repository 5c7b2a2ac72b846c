/*
 * Builds and shows a modal two-page property dialog for one plugin entry: both page controllers
 * are created against the same dialog support and entry, then wrapped in a
 * PluginPropertyDialogController before rendering.
 */
package com.sybase.central.viewer;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.lang.ScjResourceConstants;

import javax.swing.JDialog;

/**
 * Launches the plugin property dialog
 */
class PluginPropertyDlg implements ScjResourceConstants {


    /**
    * Launches the Plugin property dialog
    */
   public static boolean displayPropertyDialog(JDialog parentJDialog,
           ScjSession session, ScjViewerSupport viewerSupport, ProviderEntry pe) {

       // PAGE_COUNT must stay 2 because the controller casts slots 0 and 1 to the two specific
       // page types.
       int PAGE_COUNT = 2;
       SCPageController[] pageControllers = new SCPageController[PAGE_COUNT];
       SCDialogSupport dialog;

       // grab a dialog from the SCViewer
       dialog = viewerSupport.getDialogSupport(parentJDialog);

       try {
           pageControllers[0] = new PluginPropertyPage1(viewerSupport, dialog,
                   session, pe);

           pageControllers[1] = new PluginPropertyPage2(viewerSupport, dialog,
                   session, pe);

       } catch (Exception ex) {
           // If either page fails to construct, no controller is attached and the dialog is never
           // rendered.
           return false;
       }

       // Must run after both pages exist, since the controller's constructor casts them
       // immediately.
       dialog.setDialogController(new PluginPropertyDialogController(
               viewerSupport, dialog, session, pageControllers, pe));

       dialog.setTitle(Utilities.formatMessage(session
               .getString("STR_PLUGIN_PROP_TITLE"), pe.getName()));

       dialog.setStandardButtons(true);
       dialog.setResizable(true);
       dialog.setModal(true);

       return dialog.render();
   }
}
