/*
 * Simplified Chinese strings for the password dialog, keyed like the default bundle; getBundle
 * picks this class for the zh_CN locale.
 */
package com.sybase.asa.common;

import java.util.ListResourceBundle;

public class CommonResourceBundle_zh_CN extends ListResourceBundle
{
    static final Object[][] contents =
    {
        { "NEW_PWD_LABEL", "新口令(&N):" },
        { "CONFIRM_PWD_LABEL", "确认口令(&C):" },
        { "BTTN_OK", "确定" },
        { "BTTN_CANCEL", "取消" },
        { "PASSWORDS_DONT_MATCH", "确认口令不正确。请确保口令与确认口令完全一致。" },
    };

    public Object[][] getContents()
    {
        return(contents);
    }
}
