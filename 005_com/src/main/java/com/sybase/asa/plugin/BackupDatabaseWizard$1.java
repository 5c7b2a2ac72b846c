/*
 * Declares an empty package-private class that has no members and no behavior.
 */
package com.sybase.asa.plugin;

class BackupDatabaseWizard$1 {}
