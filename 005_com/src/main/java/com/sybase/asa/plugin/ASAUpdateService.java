package com.sybase.asa.plugin;

import com.sybase.customization.Customizable;
import com.sybase.customization.CustomizeDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyHelpManager;
import com.sybase.util.UIUtils;

import welredex.updateService.ASAUpdateServiceClientFactory;
import welredex.updateService.UpdateServiceClient;

import java.awt.Frame;

/**
 * ASA helper class to allow support for interaction with the SQL Anywhere
 * Update Service.
 */

class ASAUpdateService
{

    /** The name of the web folder product ID for the plugin. */
    private static final String APPLICATION_ID =
            "ASA-Plugin " + Integer.toString(10);

    /**
     * Check for and perform updates, using the ASA web folder instance.
     */
    static void checkForUpdates()
    {
        // Each call gets its own client for APPLICATION_ID and destroys it once finished.
        UpdateServiceClient client = ASAUpdateServiceClientFactory.getInstance(APPLICATION_ID, false);

        // The help folder is set on the client class, before the check runs.
        UpdateServiceClient.setHelpFolder(SQLAnyHelpManager.getJavaPath(),
                                          SQLAnyHelpManager.getHelpPrefix(),
                                          SQLAnyHelpManager.getHelpSuffix());

        client.checkForUpdates();
        client.destroy();
    }

    /** Show the check for updates dialog. */
    static void showCheckForUpdatesDialog(Frame parent)
    {
        // No help folder is set here, unlike checkForUpdates and openCustomizer.
        UpdateServiceClient client = ASAUpdateServiceClientFactory.getInstance(APPLICATION_ID, false);
        client.showCheckForUpdatesDialog(parent);
        client.destroy();
    }

    static Customizable getCustomizable()
    {
        return UpdateServiceClient.getCustomizable(APPLICATION_ID);
    }

    /** Launch the web folder customizer for the ASA instance. */
    static void openCustomizer(Frame parent)
    {
        // set up the base management objects
        ASAUpdateServiceClientFactory.getInstance(APPLICATION_ID, false);

        // Set before the dialog is built, so its pages are created with the help folder already in
        // place.
        UpdateServiceClient.setHelpFolder(SQLAnyHelpManager.getJavaPath(),
                                          SQLAnyHelpManager.getHelpPrefix(),
                                          SQLAnyHelpManager.getHelpSuffix());

        // now create and display the customizer
        CustomizeDialog dialog = new CustomizeDialog(parent) ;

        // The pages come from the same APPLICATION_ID customizable that getCustomizable returns.
        dialog.addCustomizationPages(getCustomizable());

        UIUtils.ensureWindowIsVisible(dialog);
        dialog.setVisible(true);

    }
}
