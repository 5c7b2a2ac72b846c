package com.sybase.central.viewer;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.util.ResourceBundle;

/**
 * Loads the viewer's strings from the resource bundle of the current locale,
 * and images named by a file path.
 */
class ScjBundleManager {

    private static final String BUNDLE_NAME = "com.sybase.central.lang.ScjResourceBundle"; //$NON-NLS-1$

    private ResourceBundle _bundle;

    // Throws MissingResourceException when the bundle cannot be found.
    ScjBundleManager() {
        _bundle = ResourceBundle.getBundle(BUNDLE_NAME);
    }

    // Returns the string for the key
    String getString(String key) {
        return _bundle.getString(key);
    }

    // Returns the string for the key with {0} replaced by value
    String getFormattedString(String key, String value) {
        return Utilities.formatMessage(getString(key), value);
    }

    // Returns the image in the given file, or null if there is no such file
    Image getImageWithPath(String path) {
        if (!new File(path).isFile()) {
            return null;
        }
        return Toolkit.getDefaultToolkit().getImage(path);
    }
}
