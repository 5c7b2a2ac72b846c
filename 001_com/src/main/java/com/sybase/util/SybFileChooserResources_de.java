package com.sybase.util;

/**
 * Components that have user-visible text should not have
 * this text directly in the program code.  Thus, program code should load the text
 * from a ResourceBundle instead. This allows the text to be modifed with changing the code. 
 * This also allows the same code to run on systems using different text labels.
 *
 * <p> This class stores language-dependent object files.
 * This class should be used for a system installed for a German client.
 *
 */


public class SybFileChooserResources_de extends SybFileChooserResourcesBase  {

    /**
     * Keys must match SybFileChooserResourcesBase. Umlauts are written as Unicode escapes, and
     * single quotes need doubling for MessageFormat.
     */
    static final Object[][] _contents =
    {
        {SybFileChooserResourcesBase.ERR_FILE_NOT_FOUND,
            "{0}\nDatei nicht gefunden.\nPr\u00fcfen Sie, ob der richtige Dateiname angegeben wurde."},
        {SybFileChooserResourcesBase.OVERWRITE_PROMPT,
            "{0} bereits vorhanden.\nWollen Sie sie ersetzen?"},
        {SybFileChooserResourcesBase.OPEN_TITLE, 
		"\u00d6ffnen"},
        {SybFileChooserResourcesBase.SAVE_TITLE, 
		"Speichern"},
        {SybFileChooserResourcesBase.ILLEGAL_CHARACTER_IN_FILE_NAME,
            "Sie k\u00f6nnen die Zeichen \"{0}\" oder \"{1}\" in einem Dateinamen nicht benutzen."}
    };

    public Object[][] getContents() {
        return _contents;
    }
}
