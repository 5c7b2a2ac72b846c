/*
 * Wraps the update-service client for this plug-in under one fixed application ID. Each check or
 * dialog call gets a client from ASAUpdateServiceClientFactory, uses it once and then destroys it.
 * checkForUpdates and openCustomizer first point the client's help folder at the paths from
 * SQLAnyHelpManager. openCustomizer builds a CustomizeDialog holding the update service's
 * customization pages, moves it onto the screen and then shows it.
 */
package com.sybase.mobilink.plugin;

import com.sybase.customization.Customizable;
import com.sybase.customization.CustomizeDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyHelpManager;
import com.sybase.util.UIUtils;

import welredex.updateService.ASAUpdateServiceClientFactory;
import welredex.updateService.UpdateServiceClient;

import java.awt.Frame;

class MLUpdateService
{
    /**
     * Shared by every method, so the factory, the customization lookup and the dialogs all use the
     * same identifier, "ML-Plugin 10".
     */
    private static final String APPLICATION_ID = "ML-Plugin " + Integer.toString( 10 );

    static void checkForUpdates()
    {
        final UpdateServiceClient updateServiceClient = ASAUpdateServiceClientFactory.getInstance( APPLICATION_ID, false );

        UpdateServiceClient.setHelpFolder( SQLAnyHelpManager.getJavaPath(),
                                           SQLAnyHelpManager.getHelpPrefix(),
                                           SQLAnyHelpManager.getHelpSuffix() );

        updateServiceClient.checkForUpdates();
        // The client is destroyed as soon as the check returns, so no client outlives a single
        // call.
        updateServiceClient.destroy();
    }

    static void showCheckForUpdatesDialog( final Frame parent )
    {
        final UpdateServiceClient updateServiceClient = ASAUpdateServiceClientFactory.getInstance( APPLICATION_ID, false );

        updateServiceClient.showCheckForUpdatesDialog( parent );
        updateServiceClient.destroy();
    }

    static Customizable getCustomizable()
    {
        return UpdateServiceClient.getCustomizable( APPLICATION_ID );
    }

    static void openCustomizer( final Frame parent )
    {
        ASAUpdateServiceClientFactory.getInstance( APPLICATION_ID, false );

        UpdateServiceClient.setHelpFolder( SQLAnyHelpManager.getJavaPath(),
                                           SQLAnyHelpManager.getHelpPrefix(),
                                           SQLAnyHelpManager.getHelpSuffix() );

        final CustomizeDialog customizeDialog = new CustomizeDialog( parent );
        customizeDialog.addCustomizationPages( getCustomizable() );

        // Positions the dialog on screen before setVisible shows it.
        UIUtils.ensureWindowIsVisible( customizeDialog );

        customizeDialog.setVisible( true );
    }

}
