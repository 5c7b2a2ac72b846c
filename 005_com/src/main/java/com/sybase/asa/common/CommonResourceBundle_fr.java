/*
 * French strings for the password dialog, with the same five keys as the default bundle; getBundle
 * picks this class for French locales.
 */
package com.sybase.asa.common;

import java.util.ListResourceBundle;

public class CommonResourceBundle_fr extends ListResourceBundle
{
    static final Object[][] contents =
    {
        { "NEW_PWD_LABEL", "&Nouveau mot de passe :" },
        { "CONFIRM_PWD_LABEL", "&Confirmation :" },
        { "BTTN_OK", "OK" },
        { "BTTN_CANCEL", "Annuler" },
        { "PASSWORDS_DONT_MATCH", "Le mot de passe n'a pas été correctement confirmé. " +
                "Assurez-vous que les deux mots de passe saisis sont identiques." },        
    };

    /**
     * Returns the shared array itself, not a copy.
     */
    public Object[][] getContents()
    {
        return(contents);
    }
}
