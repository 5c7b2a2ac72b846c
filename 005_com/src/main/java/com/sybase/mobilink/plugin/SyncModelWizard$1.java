package com.sybase.mobilink.plugin;

/**
 * Declares an empty package-private class with no fields or methods.
 */
class SyncModelWizard$1
{
}
