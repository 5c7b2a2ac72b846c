/*
 * English strings for the font chooser. ResourceBundle picks this base-name class when no locale
 * class matches, and falls back to it for any key a locale class lacks.
 */
package com.sybase.util;

public class SybFontChooserResources extends SybFontChooserResourcesBase {
    /**
     * Each row pairs a key constant from the base class with its text, and an & marks the mnemonic
     * character that follows it.
     */
    static final Object[][] _contents = {
        {FONT_CHOOSER_CAPTION, "Font"},
        {FONT_CHOOSER_FONT, "&Font:"},
        {FONT_CHOOSER_FONT_STYLE, "Font st&yle:"},
        {FONT_CHOOSER_FONT_SIZE, "&Size:"},
        {FONT_CHOOSER_OK, "OK"},
        {FONT_CHOOSER_CANCEL, "Cancel"},
        {FONT_CHOOSER_SAMPLE, "Sample"},
        {FONT_CHOOSER_REGULAR, "Regular"},
        {FONT_CHOOSER_ITALIC, "Italic"},
        {FONT_CHOOSER_BOLD, "Bold"},
        {FONT_CHOOSER_BOLD_ITALIC, "Bold Italic"},
    };


    // returns the resource contents
    public Object[][] getContents() { return _contents; }
}
