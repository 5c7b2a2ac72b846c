/*
 * Default-language strings for the password dialog as a ListResourceBundle;
 * ResourceBundle.getBundle falls back to it when no locale variant matches, so every variant
 * should keep these five keys.
 */
package com.sybase.asa.common;

import java.util.ListResourceBundle;

public class CommonResourceBundle extends ListResourceBundle
{
    static final Object[][] contents =
    {
            { "NEW_PWD_LABEL", "&New Password:" },
            { "CONFIRM_PWD_LABEL", "&Confirm Password:" },
            { "BTTN_OK", "OK" },
            { "BTTN_CANCEL", "Cancel" },
            { "PASSWORDS_DONT_MATCH", "The password was not correctly confirmed. Ensure that the password and confirmation match exactly." },

    };

    /**
     * Returns the shared array itself, not a copy.
     */
    public Object[][] getContents()
    {
        return(contents);
    }
}
