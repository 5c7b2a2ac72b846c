/*
 * German strings for the password dialog, with the same five keys as the default bundle; getBundle
 * picks this class for German locales.
 */
package com.sybase.asa.common;

import java.util.ListResourceBundle;

public class CommonResourceBundle_de extends ListResourceBundle
{
    static final Object[][] contents =
    {
        { "NEW_PWD_LABEL", "&Neues Kennwort:" },
        { "CONFIRM_PWD_LABEL", "Kennwort &bestätigen:" },
        { "BTTN_OK", "OK" },
        { "BTTN_CANCEL", "Abbrechen" },
        { "PASSWORDS_DONT_MATCH", "Das Kennwort wurde nicht richtig bestätigt. " +
                "Die beiden eingegebenen Kennwörter müssen identisch sein." },
    };

    /**
     * Returns the shared array itself, not a copy.
     */
    public Object[][] getContents()
    {
        return(contents);
    }
}
