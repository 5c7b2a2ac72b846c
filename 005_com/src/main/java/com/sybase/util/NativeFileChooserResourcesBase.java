package com.sybase.util;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Native FileChooser Resources Base class.
 */
abstract class NativeFileChooserResourcesBase extends ListResourceBundle
{
    /**
     * The overwrite prompt property constant.
     */
    static final String OVERWRITE_PROMPT = "OverwritePrompt";

    /**
     * The file not found error message; {0} is the file name.
     */
    static final String ERR_FILE_NOT_FOUND = "{0}\nFile not found.\nPlease verify the correct file name was given.";

    /**
     * Get the bundle for the default locale.
     */
    static NativeFileChooserResourcesBase getBundle()
    {
        // Returns null instead of throwing when no bundle named NativeFileChooserResources is
        // found, so callers must check for null.
        NativeFileChooserResourcesBase bundle = null;
        try
        {
            // The cast requires every locale variant of the bundle to extend this class; any other
            // bundle type throws ClassCastException here.
            bundle = (NativeFileChooserResourcesBase) 
                ResourceBundle.getBundle("com.sybase.util.NativeFileChooserResources");
        }
        catch (MissingResourceException mre)
        {
            bundle = null;
        }
        return bundle;
    }

    /**
     * Get the resource string for <code>key</code>
     * <p>The default value will just be the key.
     */
    String get(final String key)
    {
        String text = null;
        try
        {
            text = super.getString(key);
        }
        catch (MissingResourceException mre)
        {
            // A missing key falls back to the key text itself, so this never returns null for an
            // absent key.
            text = key;
        }
        return text;
    }

    /**
     * Get the formatted resource string for <code>key</code>
     */
    String getFormatted(final String key, final String arg0)
    {
        return MessageFormat.format(get(key), new String[] { arg0 });
    }

    /**
     * Get the formatted resource string for <code>key</code>
     */
    String getFormatted(final String key, final String arg0, final String arg1)
    {
        return MessageFormat.format(get(key), new String[] { arg0, arg1 });
    }

    /**
     * Get the resource char for <code>key</code>
     */
    char getChar(final String key)
    {
        // Only the first character of the value is used, and an empty value throws
        // StringIndexOutOfBoundsException.
        return this.get(key).charAt(0);
    }
}
