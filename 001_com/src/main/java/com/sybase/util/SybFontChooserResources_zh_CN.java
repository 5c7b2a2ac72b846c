/*
 * Simplified Chinese font chooser strings, picked by ResourceBundle for the zh_CN locale. A key
 * missing here falls back to the base-name class.
 */
package com.sybase.util;

public class SybFontChooserResources_zh_CN extends SybFontChooserResourcesBase {
    /**
     * As in the Japanese bundle, each mnemonic letter sits in parentheses after the text, as in
     * '字形(&Y)', and an & marks it.
     */
    static final Object[][] _contents = {
        {FONT_CHOOSER_CAPTION, "字体"},
        {FONT_CHOOSER_FONT, "字体(&F):"},
        {FONT_CHOOSER_FONT_STYLE, "字形(&Y):"},
        {FONT_CHOOSER_FONT_SIZE, "大小(&S):"},
        {FONT_CHOOSER_OK, "确定"},
        {FONT_CHOOSER_CANCEL, "取消"},
        {FONT_CHOOSER_SAMPLE, "样本"},
        {FONT_CHOOSER_REGULAR, "常规"},
        {FONT_CHOOSER_ITALIC, "斜体"},
        {FONT_CHOOSER_BOLD, "加粗"},
        {FONT_CHOOSER_BOLD_ITALIC, "加粗倾斜"},
    };

    // returns the resource contents
    public Object[][] getContents() { return _contents; }
}
