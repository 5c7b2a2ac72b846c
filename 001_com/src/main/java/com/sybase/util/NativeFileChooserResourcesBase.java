/*
 * Shared base for the NativeFileChooserResources bundles, which ResourceBundle.getBundle picks by
 * locale from the class-name suffix. get returns the key itself when an entry is missing, so a key
 * written as its own English message still reads correctly. The getFormatted methods fill {0} and
 * {1} through MessageFormat.
 */
package com.sybase.util;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

abstract class NativeFileChooserResourcesBase extends ListResourceBundle
{

    NativeFileChooserResourcesBase()
    {
    }

    static NativeFileChooserResourcesBase getBundle()
    {
        NativeFileChooserResourcesBase nativefilechooserresourcesbase = null;
        try
        {
            nativefilechooserresourcesbase = (NativeFileChooserResourcesBase)ResourceBundle.getBundle("com.sybase.util.NativeFileChooserResources");
        }
        catch(MissingResourceException _ex)
        {
            nativefilechooserresourcesbase = null;
        }
        return nativefilechooserresourcesbase;
    }

    String get(String s)
    {
        String s1;
        try
        {
            s1 = super.getString(s);
        }
        catch(MissingResourceException _ex)
        {
            s1 = s;
        }
        return s1;
    }

    String getFormatted(String s, String s1)
    {
        String as[] = new String[1];
        as[0] = s1;
        return MessageFormat.format(get(s), as);
    }

    String getFormatted(String s, String s1, String s2)
    {
        String as[] = new String[2];
        as[0] = s1;
        as[1] = s2;
        return MessageFormat.format(get(s), as);
    }

    /**
     * Returns the first character of the entry, or of the key when the entry is missing; the value
     * must be non-empty.
     */
    char getChar(String s)
    {
        return get(s).charAt(0);
    }

    static final String ERR_FILE_NOT_FOUND = "{0}\nFile not found.\nPlease verify the correct file name was given.";
    static final String OVERWRITE_PROMPT = "OverwritePrompt";
}
