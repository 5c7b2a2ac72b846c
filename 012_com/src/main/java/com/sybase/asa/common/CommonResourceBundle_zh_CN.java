/*
 * Gives Chinese text for the common bundle keys under locale zh_CN; a plain Locale.CHINESE
 * request, which has no country, does not match this class name.
 */
package com.sybase.asa.common;

import java.util.ListResourceBundle;

public class CommonResourceBundle_zh_CN extends ListResourceBundle {

  static final Object[][] contents = {
    // Labels for common use...
    { "USERID_LABEL", "用户 ID:" }
    ,{ "OLD_PWD_LABEL", "旧口令(&O):" }
    ,{ "NEW_PWD_LABEL", "新口令(&N):" }
    ,{ "CONFIRM_PWD_LABEL", "确认口令(&C):" }

    // Button labels and mnemonics.
    ,{ "BTTN_OK", "确定" }
    ,{ "BTTN_CANCEL", "取消" }

    // Warning messages
    ,{ "PASSWORDS_DONT_MATCH", "确认口令不正确。请确保口令与确认口令完全一致。" }

    // Copyright string.
   ,{ "FULL_COPYRIGHT","[中-Copyright \u00A9 2013 Example Vendor Inc. or an Example Vendor affiliate company\nAll rights reserved.]"}
    ,{ "SHORT_COPYRIGHT","[中-Copyright \u00A9 2013 Example Vendor Inc. or an Example Vendor affiliate company\nAll rights reserved.]"}

    // Text fields with no default
    ,{ "SEARCHFIELD_SEARCH", "搜索" }
    };

    /**
     * Here getString("BTTN_OK") yields a translated string rather than the base bundle's OK.
     */
    public Object[][] getContents() {
        return contents;
    }
}
