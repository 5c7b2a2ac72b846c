package com.sybase.asa.common;

import java.util.ListResourceBundle;

public class CommonResourceBundle extends ListResourceBundle {

  static final Object[][] contents = {
    // Labels for common use...
    { "USERID_LABEL", "User ID:" }
    ,{ "OLD_PWD_LABEL", "&Old password:" }
    ,{ "NEW_PWD_LABEL", "&New password:" }
    ,{ "CONFIRM_PWD_LABEL", "&Confirm password:" }

    // Button labels and mnemonics.
    ,{ "BTTN_OK", "OK" }
    ,{ "BTTN_CANCEL", "Cancel" }

    // Warning messages
    ,{ "PASSWORDS_DONT_MATCH", "The password was not correctly confirmed. Ensure that the "
                     + "password and confirmation match exactly." }

    // Copyright string.
    ,{ "FULL_COPYRIGHT","Copyright \u00A9 2013 Example Vendor Inc. or an Example Vendor affiliate company\nAll rights reserved."}
    ,{ "SHORT_COPYRIGHT","Copyright \u00A9 2013 Example Vendor Inc. or an Example Vendor affiliate company\nAll rights reserved."}

    // Text fields with no default
    ,{ "SEARCHFIELD_SEARCH", "Search" }
    };

    /**
     * Returns the shared array itself; ListResourceBundle copies its pairs into its own lookup map
     * on first use.
     */
    public Object[][] getContents() {
        return contents;
    }
}
