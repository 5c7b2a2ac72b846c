package com.sybase.util;

/**
* Components that have user-visible text should not have
* this text directly in the program code.  Thus, program code should load the text
* from a ResourceBundle instead. This allows the text to be modifed with changing the code. 
* This also allows the same code to run on systems using different text labels.
*
* <p> This class stores the default (English) strings for
* SybFileChooser.  It is used if the locale of the client is not
* supported by another overriding class, such as
* SybFileChooserResources_de for a German client.
*
*/
public class SybFileChooserResources extends SybFileChooserResourcesBase {
    /**
     * Keys must equal the constants in SybFileChooserResourcesBase. {0} and {1} are filled by
     * MessageFormat in getFormatted, so any single quote added here must be doubled.
     */
    static final Object[][] _contents =
    {
        {SybFileChooserResourcesBase.ERR_FILE_NOT_FOUND,
            "{0}\nFile not found.\nPlease verify the correct file name was given."},
        {SybFileChooserResourcesBase.OVERWRITE_PROMPT,
            "{0} already exists.\nDo you want to replace it?"},
        {SybFileChooserResourcesBase.OPEN_TITLE, 
		"Open"},
        {SybFileChooserResourcesBase.SAVE_TITLE, 
		"Save"},
        {SybFileChooserResourcesBase.ILLEGAL_CHARACTER_IN_FILE_NAME,
            "You cannot use \"{0}\" or \"{1}\" characters in the file name."}
    };

    public Object[][] getContents() {
        return _contents;
    }
}
