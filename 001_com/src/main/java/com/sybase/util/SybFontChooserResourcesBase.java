package com.sybase.util;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class encapsulates all string resources used by the font chooser. The
 * Java resource bundle mechanism is used to define and look up immutable
 * constant resources, especially strings. SybFontChooserResourcesBase is the
 * base class of the string resources for all languages. Subclasses hold the
 * translated language specific strings.
 */

abstract class SybFontChooserResourcesBase extends ListResourceBundle {
    /**
     * Keys shared by every language subclass. Each subclass must use these constants, so renaming
     * a value changes the key in all bundles at once.
     */
    static final String FONT_CHOOSER_CAPTION = "FontChooserCaption";

    static final String FONT_CHOOSER_FONT = "FontChooserFont";

    static final String FONT_CHOOSER_FONT_STYLE = "FontChooserFontStyle";

    static final String FONT_CHOOSER_FONT_SIZE = "FontChooserFontSize";

    static final String FONT_CHOOSER_OK = "FontChooserOK";

    static final String FONT_CHOOSER_CANCEL = "FontChooserCancel";

    static final String FONT_CHOOSER_SAMPLE = "FontChooserSample";

    static final String FONT_CHOOSER_REGULAR = "FontChooserRegular";

    static final String FONT_CHOOSER_ITALIC = "FontChooserItalic";

    static final String FONT_CHOOSER_BOLD = "FontChooserBold";

    static final String FONT_CHOOSER_BOLD_ITALIC = "FontChooserBoldItalic";

    /**
     * Return the class instance of the most locale specific resource string
     * class, or null if none is found.
     */
    static SybFontChooserResourcesBase getBundle() {
	SybFontChooserResourcesBase bundle;
	try {
	    // ResourceBundle.getBundle picks the most specific subclass for the default locale, e.g.
	    // SybFontChooserResources_de for German, else SybFontChooserResources. The cast holds
	    // because all of them extend this class.
	    bundle = (SybFontChooserResourcesBase) ResourceBundle
		    .getBundle("com.sybase.util.SybFontChooserResources");
	} catch (MissingResourceException e) {
	    // A missing bundle yields null, so callers must check before calling get.
	    bundle = null;
	}
	return bundle;
    }

    /**
     * Get the resource string from the JAVA resource bundle if it exists.
     * Otherwise return the key itself.
     */
    String get(String key) {
	String value = null;
	try {
	    value = super.getString(key);
	} catch (MissingResourceException e) {
	    // A missing key falls back to the key text, so the UI shows e.g. "FontChooserOK" rather
	    // than throwing.
	    value = key;
	}
	return value;
    }

    /**
     * Get a formatted resource string with one argument.
     * 
     * @param key
     *            the resource key
     * @param arg
     *            argument to be formatted with the resource string
     * @return the formatted string
     */
    String getFormatted(String key, String arg) {
	// The resource text is a MessageFormat pattern: {0} is replaced by arg, and a literal single
	// quote in a translation must be doubled.
	return MessageFormat
		.format(get(key), new String[] { arg });
    }

    /**
     * Get a formatted resource string with two arguments.
     * 
     * @param key
     *            the resource key
     * @param arg1
     *            argument to be formatted with the resource string
     * @param arg2
     *            argument to be formatted with the resource string
     * @return the formatted string
     */
    String getFormatted(String key, String arg1, String arg2) {
	return MessageFormat.format(get(key), new String[] {
		arg1, arg2 });
    }

    /**
     * Get the first character of the resource string.
     */
    char getChar(String key) {
	// Throws StringIndexOutOfBoundsException if the resource is an empty string.
	return get(key).charAt(0);
    }
}
