/*
 * Declares an empty package-private class in the plugin package, with no fields or methods.
 */
package com.sybase.asa.plugin;

class AddWatchDialog$1 {}
