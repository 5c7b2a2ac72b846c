package com.sybase.qanywhere.plugin;

/**
 *  Preference name constants.
 *
 */
interface PluginPreferences
{
    /**
     * Profile key read and written by PluginPreferencesProperties.
     */
    static final String           SHOW_SYNCMODEL_WIZ_PKEY           = "ShowSyncModelWizPkeyPage";

}
