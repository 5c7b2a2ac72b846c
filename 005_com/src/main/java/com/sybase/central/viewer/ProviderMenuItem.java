package com.sybase.central.viewer;

/**
 * Links a viewer menu command added for a plug-in to the plug-in's entry and
 * the command id the plug-in gave the item.
 */
class ProviderMenuItem {
    ProviderEntry providerEntry;
    int providerMenuCmdId;
}
