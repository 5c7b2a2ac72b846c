package com.sybase.qanywhere.plugin;

import com.sybase.customization.Customizable;
import com.sybase.customization.CustomizeDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyHelpManager;
import com.sybase.util.UIUtils;

import welredex.updateService.ASAUpdateServiceClientFactory;
import welredex.updateService.UpdateServiceClient;

import java.awt.Frame;

/**
 * <p>Manages software updates via the UpdateService facility.</p>
 */
class QAUpdateService {

    // Unique identifier for this application.
    private static final String APPLICATION_ID = "QA-Plugin " + Integer.toString(10);

    // Checks for software updates.

    static void checkForUpdates() {
        // Each call obtains its own client and destroys it after use.
        UpdateServiceClient client = ASAUpdateServiceClientFactory.getInstance(APPLICATION_ID, false);

        // Set path where update service toolkit java code can find help files.

        UpdateServiceClient.setHelpFolder(
            SQLAnyHelpManager.getJavaPath(),
            SQLAnyHelpManager.getHelpPrefix(),
            SQLAnyHelpManager.getHelpSuffix()
        );

        // destroy runs only if checkForUpdates returns normally.
        client.checkForUpdates();

        client.destroy();
    }

    // Show the Check for Software Updates dialog.
    static void showCheckForUpdatesDialog(Frame parent) {
        UpdateServiceClient client = ASAUpdateServiceClientFactory.getInstance(APPLICATION_ID, false);
        client.showCheckForUpdatesDialog(parent);
        client.destroy();    
    }

    // Get the Customizable for the configure update checker dialog.
    static Customizable getCustomizable() {
        // The same APPLICATION_ID ties the customizer pages to the clients created in the other
        // methods.
        return UpdateServiceClient.getCustomizable(APPLICATION_ID);
    }

    // Open the Configure Updates Checker dialog.
    static void openCustomizer(Frame parent) {
        ASAUpdateServiceClientFactory.getInstance(APPLICATION_ID, false);

        // Set path where update service toolkit java code can find help files.
        UpdateServiceClient.setHelpFolder(
            SQLAnyHelpManager.getJavaPath(),
            SQLAnyHelpManager.getHelpPrefix(),
            SQLAnyHelpManager.getHelpSuffix()
        );

        // ensureWindowIsVisible runs before setVisible so the dialog opens within the screen.
        CustomizeDialog dialog = new CustomizeDialog(parent);
        dialog.addCustomizationPages(getCustomizable());
        UIUtils.ensureWindowIsVisible(dialog);
        dialog.setVisible(true);
    }

}
