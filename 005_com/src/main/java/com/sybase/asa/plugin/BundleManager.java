package com.sybase.asa.plugin;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Loads and manages string resources from a single locale-specific bundle.
 */
class BundleManager {

    // initial package name
    private final static String PKG_NAME = "com.sybase.asa.plugin";

    private ResourceBundle _bundle = null;

    /**
     * Accepts bundle name as a qualified path relative to the initial package.
     */
    BundleManager(String name) throws Exception {
        
        // prepend package
        name = new StringBuffer(PKG_NAME)
            .append(".")
            .append(name)
            .toString();
        
        // Throws MissingResourceException when no bundle exists. For example, "res.Strings" is
        // looked up as "com.sybase.asa.plugin.res.Strings".
        _bundle = ResourceBundle.getBundle(name); // will look for locale-specific resource
    }

    /**
     * Gets a resource from the current bundle.
     */
    String getString(String key) {
        // A key missing from the bundle yields null, not an exception, so callers must handle
        // null.
        String result = null;
        try {
            if ( _bundle != null ) {
                result = _bundle.getString(key);
            }
        }
        catch (MissingResourceException mre) {
            // ignored
        }
        return result;
    }
}
