/*
 * Default bundle: the not-found key maps to the same English text, and OverwritePrompt maps to an
 * English question whose {0} takes the file name.
 */
package com.sybase.util;

public class NativeFileChooserResources extends NativeFileChooserResourcesBase
{

    public NativeFileChooserResources()
    {
    }

    public Object[][] getContents()
    {
        return _contents;
    }

    static final Object _contents[][] = {
        {
            "{0}\nFile not found.\nPlease verify the correct file name was given.", "{0}\nFile not found.\nPlease verify the correct file name was given."
        }, {
            "OverwritePrompt", "{0} already exists.\nDo you want to replace it?"
        }
    };

}
