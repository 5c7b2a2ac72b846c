/*
 * Supplies the Java rules to Parser's scanner: // line comments, the inherited slash-star block
 * comments, double- and single-quoted literals with backslash escapes, and keywords found in a set
 * built once from KEYWORDS. getInstance creates one shared parser on first use.
 */
package com.sybase.central.editor;

import java.util.HashSet;
import java.util.Set;

/**
 * Colours Java: its keywords, comments, and string and character literals with backslash
 * escapes.
 */
public class JavaParser extends Parser {

    /**
     * Includes the literals true, false and null and the reserved words const and goto, so they
     * are coloured as keywords too.
     */
    private static final String[] KEYWORDS = {
        "abstract", "assert", "boolean", "break", "byte", "case", "catch", "char", "class",
        "const", "continue", "default", "do", "double", "else", "enum", "extends", "false",
        "final", "finally", "float", "for", "goto", "if", "implements", "import", "instanceof",
        "int", "interface", "long", "native", "new", "null", "package", "private", "protected",
        "public", "return", "short", "static", "strictfp", "super", "switch", "synchronized",
        "this", "throw", "throws", "transient", "true", "try", "void", "volatile", "while"
    };

    private static final Set<String> KEYWORD_SET = new HashSet<String>();

    static {
        for (String keyword : KEYWORDS) {
            KEYWORD_SET.add(keyword);
        }
    }

    private static JavaParser _instance = null;

    /**
     * Returns the shared Java parser.
     */
    public static synchronized JavaParser getInstance() {
        if (_instance == null) {
            _instance = new JavaParser();
        }
        return _instance;
    }

    public JavaParser() {
    }

    protected String[] getLineCommentMarkers() {
        return new String[] {"//"};
    }

    protected String getStringQuotes() {
        return "\"'";
    }

    protected boolean hasBackslashEscapes() {
        return true;
    }

    protected boolean isKeyword(String word) {
        return KEYWORD_SET.contains(word);
    }
}
