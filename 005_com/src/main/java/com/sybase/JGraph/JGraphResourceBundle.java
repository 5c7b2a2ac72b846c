/*
 * Supplies the default strings that JGraph.getI18NMessage looks up through
 * ResourceBundle.getBundle. ListResourceBundle reads the key and string pairs from getContents,
 * and a key missing here makes getI18NMessage return the key itself.
 */
package com.sybase.JGraph;

import java.util.ListResourceBundle;

/**
 * Contains the default (English) strings for JGraph.
 */
public class JGraphResourceBundle extends ListResourceBundle implements JGraphResourceConstants {
    /**
     * Returns the static array itself, not a copy; each row is a key followed by its string.
     */
    public Object[][] getContents() {
	return contents;
    }

    /**
     * Keys are grouped by the screen that uses them: the colour customizer first, then the popup
     * menus.
     */
    static final Object[][] contents = { 
	//
	// default graph customizer
	//
	{"customizer.title", "Diagram Colors" },
	{"customize_dialog.color_choice_combobox.custom", "Custom"},

	{"default_customizer.bg_color",          "&Background:"},
	{"default_customizer.text_color",        "&Text:"},
	{"default_customizer.line_color",        "&Line:"},
	{"default_customizer.selected_bg_color", "&Selected background:"},
	{"default_customizer.selected_text_color", "S&elected text:"},
	{"default_customizer.node_bg_color", "&Node background:"},
	{"default_customizer.node_text_color", "N&ode text:"},

	//
	// popup menu captions
	//
	{"global_popup.customize_caption",      "&Customize..."},
	{"node_popup.move_caption",             "&Move"},
	{"node_popup.resize_caption",           "&Resize"},
	{"connection_popup.move_origin_caption",    "Move &Origin"},
	{"connection_popup.move_destination_caption", "Move &Destination"},
    };
}
