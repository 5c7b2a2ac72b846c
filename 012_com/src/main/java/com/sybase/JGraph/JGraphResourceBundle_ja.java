/*
 * Supplies the Japanese text for the graph colour customizer labels and the popup menu captions,
 * as key and string pairs that ListResourceBundle looks up by key. getContents hands over the
 * static table, and each label keeps an ampersand and letter in parentheses after its Japanese
 * wording.
 */
package com.sybase.JGraph;

import java.util.ListResourceBundle;

/**
 * Contains the Japanese localized strings for JGraph.
 */
public class JGraphResourceBundle_ja extends ListResourceBundle implements JGraphResourceConstants {
    @Override
    public Object[][] getContents() {
	// Returns the shared static array itself, which ListResourceBundle reads to build its key
	// lookup.
	return contents;
    }

    /**
     * Each row is a key followed by its string, so keys must stay unique within the table.
     */
    static final Object[][] contents = { 
	//
	// default graph customizer
	//
	{"customizer.title", " 図の色" },
	{"customize_dialog.color_choice_combobox.custom", "カスタム"},

	{"default_customizer.bg_color",          "バックグラウンド(&B) :"},
	{"default_customizer.text_color",        "テキスト(&T) :"},
	{"default_customizer.line_color",        "行(&L) :"},
	{"default_customizer.selected_bg_color", "選択したバックグラウンド(&S) :"},
	{"default_customizer.selected_text_color", "選択したテキスト(&E) :"},
	{"default_customizer.node_bg_color", "ノードのバックグラウンド(&N) :"},
	{"default_customizer.node_text_color", "ノードのテキスト(&O) :"},

	
	//
	// popup menu captions
	//
	{"global_popup.customize_caption",      "カスタマイズ(&C)..."},
	{"node_popup.move_caption",             "移動(&M)"},
	{"node_popup.resize_caption",           "リサイズ(&R)"},
	{"connection_popup.move_origin_caption",    "元の場所へ移動(&O)"},
	{"connection_popup.move_destination_caption", "送信先を移動(&D)"},

    };
}
