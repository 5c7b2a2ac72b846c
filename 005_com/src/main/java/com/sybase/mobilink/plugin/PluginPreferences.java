/*
 * Defines the profile keys under which the preferences dialog reads and stores the plugin's
 * boolean settings.
 */
package com.sybase.mobilink.plugin;

/**
 *  Preference name constants.
 *
 */
interface PluginPreferences
{
    /**
     * Changing a value makes previously saved settings fall back to their defaults.
     */
    static final String           SHOW_SYNCMODEL_WIZ_PKEY           = "ShowSyncModelWizPkeyPage";
    static final String           AUTO_CLOSE_MESSAGES_WINDOW        = "AutoCloseMessagesWindow";
    static final String           WARN_OVERWRITE_DEPLOYED_SCRIPT    = "WarnOverwriteDeployedScript";
    static final String           WARN_EXCLUDE_COLUMN_FROM_SYNC     = "WarnExcludeColumnFromSync";

}
