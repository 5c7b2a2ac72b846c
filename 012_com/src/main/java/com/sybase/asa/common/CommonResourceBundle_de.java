/*
 * Gives German text for the same keys as the common base bundle; getBundle selects it for German
 * locales, so Locale.GERMANY first tries a _de_DE class and then this one.
 */
package com.sybase.asa.common;

import java.util.ListResourceBundle;

public class CommonResourceBundle_de extends ListResourceBundle {

  static final Object[][] contents = {
    // Labels for common use...
    { "USERID_LABEL", "Benutzer-ID:" }
    ,{ "OLD_PWD_LABEL", "&Altes Kennwort:" }
    ,{ "NEW_PWD_LABEL", "&Neues Kennwort:" }
    ,{ "CONFIRM_PWD_LABEL", "Kennwort &bestätigen:" }

    // Button labels and mnemonics.
    ,{ "BTTN_OK", "OK" }
    ,{ "BTTN_CANCEL", "Abbrechen" }

    // Warning messages
    ,{ "PASSWORDS_DONT_MATCH", "Das Kennwort wurde nicht richtig bestätigt. Die beiden eingegebenen Kennwörter müssen identisch sein." }

    // Copyright string.
    ,{ "FULL_COPYRIGHT","[dü-Copyright \u00A9 2013 Example Vendor Inc. or an Example Vendor affiliate company\nAll rights reserved.]"}
    ,{ "SHORT_COPYRIGHT","[dü-Copyright \u00A9 2013 Example Vendor Inc. or an Example Vendor affiliate company\nAll rights reserved.]"}

    // Text fields with no default
    ,{ "SEARCHFIELD_SEARCH", "Suchen" }
    };

    public Object[][] getContents() {
        return contents;
    }
}
