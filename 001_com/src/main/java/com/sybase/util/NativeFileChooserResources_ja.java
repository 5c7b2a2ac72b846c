/*
 * Japanese bundle, chosen by getBundle for Japanese locales, giving Unicode-escaped values for the
 * not-found message and the overwrite question; each keeps {0} where the file name goes. Only the
 * values change: the keys match the default bundle, so get finds them.
 */
package com.sybase.util;

public class NativeFileChooserResources_ja extends NativeFileChooserResourcesBase
{

    public NativeFileChooserResources_ja()
    {
    }

    public Object[][] getContents()
    {
        return _contents;
    }

    static final Object _contents[][] = {
        {
            "{0}\nFile not found.\nPlease verify the correct file name was given.", "{0}\n\u30D5\u30A1\u30A4\u30EB\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3002\n\u6B63\u3057\u3044\u30D5\u30A1\u30A4\u30EB\u540D\u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u308B\u3053\u3068\u3092\u78BA\u8A8D\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
        }, {
            "OverwritePrompt", "{0} \u306F\u3059\u3067\u306B\u5B58\u5728\u3057\u307E\u3059\u3002\n\u7F6E\u304D\u63DB\u3048\u307E\u3059\u304B ?"
        }
    };

}
