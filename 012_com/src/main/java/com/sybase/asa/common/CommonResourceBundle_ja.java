/*
 * Gives Japanese text for the common bundle keys, selected by getBundle for Japanese locales such
 * as Locale.JAPAN.
 */
package com.sybase.asa.common;

import java.util.ListResourceBundle;

public class CommonResourceBundle_ja extends ListResourceBundle {

  /**
   * Mnemonic markers here sit in parentheses after the text, as in (&O), unlike the German and
   * French rows; getString("OLD_PWD_LABEL") returns that text with the marker still included.
   */
  static final Object[][] contents = {
    // Labels for common use...
    { "USERID_LABEL", "ユーザ ID :" }
    ,{ "OLD_PWD_LABEL", "古いパスワード(&O) :" }
    ,{ "NEW_PWD_LABEL", "新しいパスワード(&N) :" }
    ,{ "CONFIRM_PWD_LABEL", "パスワードの確認(&C) :" }

    // Button labels and mnemonics.
    ,{ "BTTN_OK", "OK" }
    ,{ "BTTN_CANCEL", "キャンセル" }

    // Warning messages
    ,{ "PASSWORDS_DONT_MATCH", "パスワードが正しくありません。このパスワードと確認用のパスワードが一致しているかどうか確認してください。" }

    // Copyright string.
   ,{ "FULL_COPYRIGHT","[日-Copyright \u00A9 2013 Example Vendor Inc. or an Example Vendor affiliate company\nAll rights reserved.]"}
    ,{ "SHORT_COPYRIGHT","[日-Copyright \u00A9 2013 Example Vendor Inc. or an Example Vendor affiliate company\nAll rights reserved.]"}

    // Text fields with no default
    ,{ "SEARCHFIELD_SEARCH", "検索" }
    };

    public Object[][] getContents() {
        return contents;
    }
}
