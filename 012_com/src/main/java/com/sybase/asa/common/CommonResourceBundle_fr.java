/*
 * Gives French text for the common bundle keys, chosen by getBundle for French locales such as
 * Locale.FRANCE; a key left out here would resolve through the base bundle parent.
 */
package com.sybase.asa.common;

import java.util.ListResourceBundle;

public class CommonResourceBundle_fr extends ListResourceBundle {

  /**
   * ListResourceBundle stores these key and value rows in a map, so a repeated key keeps the later
   * value, and a null key or value throws NullPointerException on the first lookup.
   */
  static final Object[][] contents = {
    // Labels for common use...
    { "USERID_LABEL", "ID utilisateur :" }
    ,{ "OLD_PWD_LABEL", "&Ancien mot de passe :" }
    ,{ "NEW_PWD_LABEL", "&Nouveau mot de passe :" }
    ,{ "CONFIRM_PWD_LABEL", "&Confirmation :" }

    // Button labels and mnemonics.
    ,{ "BTTN_OK", "OK" }
    ,{ "BTTN_CANCEL", "Annuler" }

    // Warning messages
    ,{ "PASSWORDS_DONT_MATCH", "Le mot de passe n'a pas été correctement confirmé. Assurez-vous que les deux mots de passe saisis sont identiques." }

    // Copyright string.
   ,{ "FULL_COPYRIGHT","[\u0192r-Copyright \u00A9 2013 Example Vendor Inc. or an Example Vendor affiliate company\nAll rights reserved.]"}
    ,{ "SHORT_COPYRIGHT","[\u0192r-Copyright \u00A9 2013 Example Vendor Inc. or an Example Vendor affiliate company\nAll rights reserved.]"}

    // Text fields with no default
    ,{ "SEARCHFIELD_SEARCH", "Rechercher" }
    };

    public Object[][] getContents() {
        return contents;
    }
}
