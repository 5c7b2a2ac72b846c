/*
 * Gives the editor no tokens, so every offset reads as PLAIN and all text is painted in the
 * foreground; getInstance shares one instance created on first use.
 */
package com.sybase.central.editor;

import java.util.Collections;
import java.util.List;

/**
 * Leaves text uncoloured.
 */
public class PlainParser extends Parser {

    private static PlainParser _instance = null;

    /**
     * Returns the shared plain text parser.
     */
    public static synchronized PlainParser getInstance() {
        if (_instance == null) {
            _instance = new PlainParser();
        }
        return _instance;
    }

    public PlainParser() {
    }

    /**
     * Returns an empty list without scanning, so parse never consults the rules below.
     */
    public List<Token> parse(CharSequence text) {
        return Collections.emptyList();
    }

    protected String[] getLineCommentMarkers() {
        return new String[0];
    }

    protected String getStringQuotes() {
        return "";
    }

    protected boolean isKeyword(String word) {
        return false;
    }
}
