/*
 * German font chooser strings, picked by ResourceBundle for German locales through
 * SybFontChooserResourcesBase.getBundle. A key missing here falls back to the base-name class.
 */
package com.sybase.util;

public class SybFontChooserResources_de extends SybFontChooserResourcesBase {
    /**
     * Each & marks the mnemonic that follows it: '&Schrift:' makes S the font label's mnemonic,
     * and 'Schriftst&il:' makes i the style label's.
     */
    static final Object[][] _contents = {
        {FONT_CHOOSER_CAPTION, "Schrift"},
        {FONT_CHOOSER_FONT, "&Schrift:"},
        {FONT_CHOOSER_FONT_STYLE, "Schriftst&il:"},
        {FONT_CHOOSER_FONT_SIZE, "&Größe:"},
        {FONT_CHOOSER_OK, "OK"},
        {FONT_CHOOSER_CANCEL, "Abbrechen"},
        {FONT_CHOOSER_SAMPLE, "Muster"},
        {FONT_CHOOSER_REGULAR, "Normal"},
        {FONT_CHOOSER_ITALIC, "Kursiv"},
        {FONT_CHOOSER_BOLD, "Fett"},
        {FONT_CHOOSER_BOLD_ITALIC, "Fett und kursiv"},
    };


    // returns the resource contents
    public Object[][] getContents() { return _contents; }
}
