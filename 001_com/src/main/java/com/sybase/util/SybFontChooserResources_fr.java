/*
 * French font chooser strings, picked by ResourceBundle for French locales. A key missing here
 * falls back to the base-name class.
 */
package com.sybase.util;

public class SybFontChooserResources_fr extends SybFontChooserResourcesBase {
    /**
     * The space before each colon is part of the text. An & marks the mnemonic, so 'St&yle de
     * police :' makes y the style label's mnemonic.
     */
    static final Object[][] _contents = {
        {FONT_CHOOSER_CAPTION, "Police"},
        {FONT_CHOOSER_FONT, "&Police :"},
        {FONT_CHOOSER_FONT_STYLE, "St&yle de police :"},
        {FONT_CHOOSER_FONT_SIZE, "&Taille :"},
        {FONT_CHOOSER_OK, "OK"},
        {FONT_CHOOSER_CANCEL, "Annuler"},
        {FONT_CHOOSER_SAMPLE, "Exemple"},
        {FONT_CHOOSER_REGULAR, "Normal"},
        {FONT_CHOOSER_ITALIC, "Italique"},
        {FONT_CHOOSER_BOLD, "Gras"},
        {FONT_CHOOSER_BOLD_ITALIC, "Gras Italique"},
    };

    // returns the resource contents
    public Object[][] getContents() { return _contents; }
}
