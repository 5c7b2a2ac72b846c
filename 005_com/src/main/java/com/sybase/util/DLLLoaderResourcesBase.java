package com.sybase.util;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Base class for DLLLoader resources.
 */
abstract class DLLLoaderResourcesBase
    extends 
        ListResourceBundle 
{        
    /**
     * Cannot find error message.
     */
    static final String CANNOT_FIND_DLL = "CANNOT_FIND_DLL";
    
    /**
     * Cannot find error title.
     */
    static final String CANNOT_FIND_DLL_TITLE = "CANNOT_FIND_DLL_TITLE";

    /**
     * Returns the default resource bundle.
     * 
     * @return default resources
     */
    static DLLLoaderResourcesBase getBundle() 
    {
        DLLLoaderResourcesBase r;
        
        // Looks up the locale-specific DLLLoaderResources class, which must extend this base or
        // the cast throws. Returns null if no bundle is found.
        try 
        {
            // Load the localized subclass.
            r = (DLLLoaderResourcesBase)ResourceBundle.
                getBundle("com.sybase.util.DLLLoaderResources");
        } 
        catch (MissingResourceException e) 
        {
            r = null;
        }
        
        return r;
    }
    
    /**
     * Gets a String resource from this resource bundle.
     * 
     * @return The resource if found, or the resource id if not
     */
    String get(
        String resourceId) 
    {
        String result;
        
        // A missing key yields the key itself, so a message still shows something readable instead
        // of failing.
        try 
        {
            result = super.getString(resourceId);
        }
        catch (MissingResourceException e) 
        {
            result = resourceId;
        }
        
        return result;
    }
    
    /**
     * Gets a String resource from this resource bundle and formats it with
     * the supplied arguments.
     * 
     * @param resourceId Identifies the resource (just like get())
     * @param arg Variable number of arguments to format
     * 
     * @return formatted resource
     */
    String getFormatted(
        String resourceId, 
        String... arg) 
    {
        // The array cast passes each string as its own argument: "Cannot find {0} in {1}" with
        // "a.dll" and "/x" gives "Cannot find a.dll in /x". Single quotes in the pattern are
        // MessageFormat quoting.
        return MessageFormat.format(get(resourceId), (Object[])arg);
    }
    
    /**
     * Gets a character from this resource bundle.
     * 
     * @param resourceId Identifies the resource (just like get())
     * 
     * @return The first character of the resource if found, or of the
     * resource id if not
     */
    char getChar(
        String resourceId) 
    {
        // An empty resource value throws StringIndexOutOfBoundsException.
        return get(resourceId).charAt(0);
    }
}
