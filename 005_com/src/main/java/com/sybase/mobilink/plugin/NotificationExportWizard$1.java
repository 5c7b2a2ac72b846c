/*
 * Declares an empty package-private class that has no members and no behavior.
 */
package com.sybase.mobilink.plugin;

class NotificationExportWizard$1 {}
