/*
 * German bundle, chosen by getBundle for German locales. It translates both the not-found message
 * and the overwrite question, each keeping {0} for the file name.
 */
package com.sybase.util;

public class NativeFileChooserResources_de extends NativeFileChooserResourcesBase
{

    public NativeFileChooserResources_de()
    {
    }

    public Object[][] getContents()
    {
        return _contents;
    }

    static final Object _contents[][] = {
        {
            "{0}\nFile not found.\nPlease verify the correct file name was given.", "{0}\nDatei nicht gefunden.\nPr\374fen Sie, ob der richtige Dateiname eingegeben wurde."
        }, {
            "OverwritePrompt", "{0} ist bereits vorhanden.\nWollen Sie die Datei ersetzen?"
        }
    };

}
