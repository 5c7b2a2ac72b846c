package com.sybase.util;

/**
 * Components that have user-visible text should not have
 * this text directly in the program code.  Thus, program code should load the text
 * from a ResourceBundle instead. This allows the text to be modifed with changing the code. 
 * This also allows the same code to run on systems using different text labels.
 *
 * <p> This class stores language-dependent object files.
 * This class should be used for a system installed for a French client.
 *
 */


public class SybFileChooserResources_fr extends SybFileChooserResourcesBase  {

    /**
     * Keys must match SybFileChooserResourcesBase. Accented letters are written as Unicode
     * escapes, and single quotes need doubling for MessageFormat.
     */
    static final Object[][] _contents =
    {
        {SybFileChooserResourcesBase.ERR_FILE_NOT_FOUND,
            "{0}\nFichier introuvable.\nV\u00e9rifiez que le nom du fichier indiqu\u00e9 est correct."},
        {SybFileChooserResourcesBase.OVERWRITE_PROMPT,
            "{0} existe d\u00e9j\u00e0.\nVoulez-vous le remplacer ?"},
        {SybFileChooserResourcesBase.OPEN_TITLE, 
		"Ouvrir"},
        {SybFileChooserResourcesBase.SAVE_TITLE, 
		"Enregistrer"},
        {SybFileChooserResourcesBase.ILLEGAL_CHARACTER_IN_FILE_NAME,
            "Vous ne devez pas utiliser les caract\u00e8res \"{0}\" ou \"{1}\" dans le nom de fichier."}
    };

    public Object[][] getContents() {
        return _contents;
    }
}
