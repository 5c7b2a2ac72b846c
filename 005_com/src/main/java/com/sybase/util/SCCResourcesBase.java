package com.sybase.util;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Base class of the SCCResources_?? bundles of the command line source
 * control.
 */
abstract class SCCResourcesBase extends ListResourceBundle {
    /**
     * The bundle of the default locale, or null if there is none.
     */
    static SCCResourcesBase getBundle() {
        try {
            return (SCCResourcesBase) ResourceBundle.getBundle("com.sybase.util.SCCResources");
        } catch (MissingResourceException e) {
            return null;
        }
    }

    /**
     * The string of the key; the key itself if the bundle does not have it.
     */
    String get(String key) {
        try {
            return getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }

    /**
     * The string of the key with {0}, {1}, ... replaced by the arguments.
     */
    static String getMessage(String key, String... args) {
        SCCResourcesBase bundle = getBundle();
        String pattern = bundle != null ? bundle.get(key) : key;
        return args.length == 0 ? pattern : MessageFormat.format(pattern, (Object[]) args);
    }
}
