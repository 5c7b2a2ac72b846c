/*
 * Japanese font chooser strings, picked by ResourceBundle for Japanese locales. A key missing here
 * falls back to the base-name class.
 */
package com.sybase.util;

public class SybFontChooserResources_ja extends SybFontChooserResourcesBase {
    /**
     * The mnemonic is a Latin letter in parentheses after the text, as in 'フォント(&F)', and the &
     * marks that letter.
     */
    static final Object[][] _contents = {
        {FONT_CHOOSER_CAPTION, "フォント"},
        {FONT_CHOOSER_FONT, "フォント(&F) :"},
        {FONT_CHOOSER_FONT_STYLE, "フォント・スタイル(&Y) :"},
        {FONT_CHOOSER_FONT_SIZE, "サイズ(&S) :"},
        {FONT_CHOOSER_OK, "OK"},
        {FONT_CHOOSER_CANCEL, "キャンセル"},
        {FONT_CHOOSER_SAMPLE, "サンプル"},
        {FONT_CHOOSER_REGULAR, "標準"},
        {FONT_CHOOSER_ITALIC, "斜体"},
        {FONT_CHOOSER_BOLD, "太字"},
        {FONT_CHOOSER_BOLD_ITALIC, "太字斜体"},
    };

    // returns the resource contents
    public Object[][] getContents() { return _contents; }
}
