/*
 * Japanese strings for the password dialog, with the same five keys as the default bundle;
 * getBundle picks this class for Japanese locales.
 */
package com.sybase.asa.common;

import java.util.ListResourceBundle;

public class CommonResourceBundle_ja extends ListResourceBundle
{
    static final Object[][] contents =
    {
            { "NEW_PWD_LABEL", "新しいパスワード(&N) :" },
            { "CONFIRM_PWD_LABEL", "パスワードの確認(&C) :" },
            { "BTTN_OK", "OK" },
            { "BTTN_CANCEL", "キャンセル" },
            { "PASSWORDS_DONT_MATCH", "パスワードが正しくありません。" +
                    "このパスワードと確認用のパスワードが一致しているかどうか確認してください。" },
    };

    public Object[][] getContents()
    {
        return(contents);
    }
}
