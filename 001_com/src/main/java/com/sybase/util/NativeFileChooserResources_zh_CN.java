/*
 * Supplies a localized resource table in which each row pairs a lookup key, either a whole English
 * message or a short identifier, with translated text that keeps the {0} argument slot.
 */
package com.sybase.util;

/** The Chinese language localization for com.sybase.util.NativeFileChooser. */

public class NativeFileChooserResources_zh_CN extends NativeFileChooserResourcesBase
{
    static final Object[][] _contents = {
           { "{0}\nFile not found.\nPlease verify the correct file name was given.",
             "{0}\n\u672A\u627E\u5230\u6587\u4EF6\u3002\n\u8BF7\u9A8C\u8BC1\u7ED9\u5B9A\u7684\u6587\u4EF6\u540D\u662F\u5426\u6B63\u786E\u3002"
           },
           { "OverwritePrompt",
             "{0} \u5DF2\u7ECF\u5B58\u5728\u3002\n\u662F\u5426\u66FF\u6362\u5B83\uFF1F"
           }
    };

    /**
     * Returns the static array itself, so any change a caller makes to it affects every later
     * lookup.
     */
    public Object[][] getContents()
    {
        return _contents;
    }

}
