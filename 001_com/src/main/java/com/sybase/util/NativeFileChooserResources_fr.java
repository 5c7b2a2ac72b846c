/*
 * French bundle, chosen by getBundle for French locales. It translates both the not-found message
 * and the overwrite question, each keeping {0} for the file name.
 */
package com.sybase.util;

public class NativeFileChooserResources_fr extends NativeFileChooserResourcesBase
{

    public NativeFileChooserResources_fr()
    {
    }

    public Object[][] getContents()
    {
        return _contents;
    }

    static final Object _contents[][] = {
        {
            "{0}\nFile not found.\nPlease verify the correct file name was given.", "{0}\nFichier introuvable.\nVeuillez v\351rifier que le nom de fichier indiqu\351 est correct."
        }, {
            "OverwritePrompt", "{0} existe d\351j\340.\nSouhaitez-vous le remplacer ?"
        }
    };

}
