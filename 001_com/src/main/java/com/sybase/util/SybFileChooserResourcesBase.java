package com.sybase.util;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

//
// Base class for SybFileChooserResources_??.  The problem is that a class
// that extends ListResourceBundle can contain only resources from that one
// Locale.  Thus these must be loaded on the fly by their class names.  These
// strings are checked against codes used in the class that needs them.
//
abstract class SybFileChooserResourcesBase extends ListResourceBundle {
    // ERROR CONSTANTS
    static final String ERR_FILE_NOT_FOUND                 = "FileNotFound" ;
    static final String OVERWRITE_PROMPT                   = "OverwritePrompt";
    static final String OPEN_TITLE                         = "OpenTitle";
    static final String SAVE_TITLE                         = "SaveTitle";
    static final String ILLEGAL_CHARACTER_IN_FILE_NAME     =
					    "IllegalCharacterInFileName";

    /**
     * ResourceBundle picks the variant for the default locale, for example the _de or _fr class,
     * and falls back to this base name. Returns null if no bundle is found.
     */
    static SybFileChooserResourcesBase getBundle() {
        SybFileChooserResourcesBase res;

        try {
            res = (SybFileChooserResourcesBase)
                ResourceBundle.getBundle(
                    "com.sybase.util.SybFileChooserResources");
        } catch (MissingResourceException e) {
            res = null;
        }

        return res;
    }

    /**
     * This method  returns a string localized for the actual locale.
     *
     * @param message       message identifier
     * @return              message retrieved from the resource list.
     *                      if message not found, return the message code as a
     *                      string
     */
    String get(String message) {
        // A missing key returns the key itself, so the "SaveTitle" lookup would show "SaveTitle".
        String res;

        try {
            res = super.getString(message);
        } catch (MissingResourceException e) {
            res = message;
        }

        return res;
    }


    /**
     * Return the text for a particular message with one parameter.
     * 
     * @param message     Resource key of the message.
     * @param firstParm   A string representing the first parm.
     *
     * @return            The formatted message.
     */
    String getFormatted(String message, String firstParm) {
        // The text goes through MessageFormat, so {0} is replaced and single quotes act as quoting
        // characters.
        return MessageFormat.format(get(message), new String[] {firstParm});
    }

    /**
     * Return the text for a particular message taking two parameters.
     * 
     * @param message     Resource key of the message.
     * @param firstParm   A string representing the first parm.
     * @param secondParm  A string representing the second parm.
     *
     * @return            The formatted message.
     */
    String getFormatted(String message, String firstParm, String secondParm) {
        return MessageFormat.format(get(message), new String[] 
	    {firstParm, secondParm});
    }

    /**
     * This method is used to return the first character of a specific message.
     *
     * @param message       resource key in string format
     * @return              first character of the message retrieved from the
     *                      resource list, or of the key if message not found
     */
    char getChar(String message) {
        // The message text, or the key when no text is found, must be non-empty, or charAt(0)
        // throws.
        return get(message).charAt(0);
    }
}
