package com.sybase.central.editor;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits an editor's text into tokens so the editor can colour them. Subclasses give the
 * language: its keywords, comment markers and quotes. Text that no rule claims is plain.
 */
public abstract class Parser {

    public static final int PLAIN = 0;
    public static final int KEYWORD = 1;
    public static final int COMMENT = 2;
    public static final int STRING = 3;
    public static final int NUMBER = 4;
    public static final int QUOTED_IDENTIFIER = 5;

    /**
     * A run of text of one kind.
     */
    public static final class Token {
        public final int start;
        public final int length;
        public final int type;

        Token(int start, int length, int type) {
            this.start = start;
            this.length = length;
            this.type = type;
        }
    }

    /**
     * Returns the markers that start a comment running to the end of the line.
     */
    protected abstract String[] getLineCommentMarkers();

    /**
     * Tells whether a block comment opens with slash-star and closes with star-slash.
     */
    protected boolean hasBlockComments() {
        return true;
    }

    /**
     * Returns the quote characters of string literals.
     */
    protected abstract String getStringQuotes();

    /**
     * Returns the quote characters of quoted identifiers.
     */
    protected String getIdentifierQuotes() {
        return "";
    }

    /**
     * Tells whether a backslash escapes the next character inside quotes; otherwise a doubled
     * quote stands for one quote.
     */
    protected boolean hasBackslashEscapes() {
        return false;
    }

    /**
     * Tells whether the word is a keyword of the language.
     */
    protected abstract boolean isKeyword(String word);

    /**
     * Returns the tokens of the text, in order. Plain text between tokens is not returned.
     */
    public List<Token> parse(CharSequence text) {
        List<Token> tokens = new ArrayList<Token>();
        String[] lineComments = getLineCommentMarkers();
        String stringQuotes = getStringQuotes();
        String identifierQuotes = getIdentifierQuotes();
        int length = text.length();
        int i = 0;
        while (i < length) {
            char c = text.charAt(i);
            int start = i;
            if (startsWithAny(text, i, lineComments)) {
                while (i < length && text.charAt(i) != '\n') {
                    i++;
                }
                tokens.add(new Token(start, i - start, COMMENT));
            } else if (hasBlockComments() && c == '/' && i + 1 < length && text.charAt(i + 1) == '*') {
                // An unclosed comment runs to the end of the text.
                i += 2;
                while (i < length && !(text.charAt(i) == '*' && i + 1 < length && text.charAt(i + 1) == '/')) {
                    i++;
                }
                i = Math.min(length, i + 2);
                tokens.add(new Token(start, i - start, COMMENT));
            } else if (stringQuotes.indexOf(c) >= 0) {
                i = skipQuoted(text, i);
                tokens.add(new Token(start, i - start, STRING));
            } else if (identifierQuotes.indexOf(c) >= 0) {
                i = skipQuoted(text, i);
                tokens.add(new Token(start, i - start, QUOTED_IDENTIFIER));
            } else if (Character.isDigit(c)) {
                while (i < length && (Character.isLetterOrDigit(text.charAt(i)) || text.charAt(i) == '.')) {
                    i++;
                }
                tokens.add(new Token(start, i - start, NUMBER));
            } else if (isWordStart(c)) {
                while (i < length && isWordPart(text.charAt(i))) {
                    i++;
                }
                if (isKeyword(text.subSequence(start, i).toString())) {
                    tokens.add(new Token(start, i - start, KEYWORD));
                }
            } else {
                i++;
            }
        }
        return tokens;
    }

    /**
     * Returns the type of the token holding the offset, or PLAIN.
     */
    public static int getTypeAt(List<Token> tokens, int offset) {
        // The tokens are in order, so a binary search finds the last one starting at or before
        // the offset.
        int low = 0;
        int high = tokens.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            Token token = tokens.get(mid);
            if (offset < token.start) {
                high = mid - 1;
            } else if (offset >= token.start + token.length) {
                low = mid + 1;
            } else {
                return token.type;
            }
        }
        return PLAIN;
    }

    protected boolean isWordStart(char c) {
        return Character.isLetter(c) || c == '_' || c == '$' || c == '@' || c == '#';
    }

    protected boolean isWordPart(char c) {
        return Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '@' || c == '#';
    }

    private int skipQuoted(CharSequence text, int i) {
        int length = text.length();
        // A bracket opens a quote that a closing bracket ends.
        char quote = text.charAt(i++);
        if (quote == '[') {
            quote = ']';
        }
        while (i < length) {
            char c = text.charAt(i);
            if (hasBackslashEscapes() && c == '\\') {
                i += 2;
            } else if (c == quote) {
                i++;
                if (hasBackslashEscapes() || i >= length || text.charAt(i) != quote) {
                    return i;
                }
                i++;
            } else {
                i++;
            }
        }
        return length;
    }

    private static boolean startsWithAny(CharSequence text, int offset, String[] markers) {
        for (String marker : markers) {
            if (offset + marker.length() <= text.length()
                    && text.subSequence(offset, offset + marker.length()).toString().equals(marker)) {
                return true;
            }
        }
        return false;
    }
}
