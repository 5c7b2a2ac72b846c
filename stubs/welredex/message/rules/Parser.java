package welredex.message.rules;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the messaging server's rule parser base: splits rule text into tokens (names,
 * numbers, quoted strings with '' for a quote, operators) and reports faults as ParserException.
 */
public class Parser {

    /** The rule text does not follow the rule syntax. */
    public static class ParserException extends Exception {

        public ParserException(String message) {
            super(message);
        }
    }

    static final int NAME = 1;
    static final int NUMBER = 2;
    static final int STRING = 3;
    static final int OPERATOR = 4;
    static final int END = 5;

    /** One token of the rule text. */
    static class Token {
        final int kind;
        final String text;
        final int position;

        Token(int kind, String text, int position) {
            this.kind = kind;
            this.text = text;
            this.position = position;
        }
    }

    private List<Token> _tokens;
    private int _next;

    void start(String text) throws ParserException {
        if (text == null) {
            throw new ParserException("No text to parse");
        }
        _tokens = tokenize(text);
        _next = 0;
    }

    private static List<Token> tokenize(String s) throws ParserException {
        List<Token> tokens = new ArrayList<Token>();
        int i = 0;
        int n = s.length();
        while (i < n) {
            char ch = s.charAt(i);
            if (Character.isWhitespace(ch)) {
                i++;
            } else if (ch == '\'') {
                StringBuilder sb = new StringBuilder();
                int start = i++;
                while (true) {
                    if (i >= n) {
                        throw new ParserException("Unterminated string at " + start);
                    }
                    char c = s.charAt(i++);
                    if (c == '\'') {
                        if (i < n && s.charAt(i) == '\'') {
                            sb.append('\'');
                            i++;
                        } else {
                            break;
                        }
                    } else {
                        sb.append(c);
                    }
                }
                tokens.add(new Token(STRING, sb.toString(), start));
            } else if (Character.isDigit(ch) || (ch == '.' && i + 1 < n && Character.isDigit(s.charAt(i + 1)))) {
                int start = i;
                while (i < n && (Character.isDigit(s.charAt(i)) || s.charAt(i) == '.')) {
                    i++;
                }
                tokens.add(new Token(NUMBER, s.substring(start, i), start));
            } else if (Character.isLetter(ch) || ch == '_' || ch == '"') {
                int start = i;
                if (ch == '"') {
                    int end = s.indexOf('"', i + 1);
                    if (end < 0) {
                        throw new ParserException("Unterminated name at " + start);
                    }
                    tokens.add(new Token(NAME, s.substring(i + 1, end), start));
                    i = end + 1;
                } else {
                    while (i < n && (Character.isLetterOrDigit(s.charAt(i)) || s.charAt(i) == '_'
                                     || s.charAt(i) == '.' || s.charAt(i) == '$')) {
                        i++;
                    }
                    tokens.add(new Token(NAME, s.substring(start, i), start));
                }
            } else {
                String two = i + 1 < n ? s.substring(i, i + 2) : "";
                if (two.equals("<>") || two.equals("!=") || two.equals("<=") || two.equals(">=")) {
                    tokens.add(new Token(OPERATOR, two, i));
                    i += 2;
                } else if ("=<>+-*/(),".indexOf(ch) >= 0) {
                    tokens.add(new Token(OPERATOR, String.valueOf(ch), i));
                    i++;
                } else {
                    throw new ParserException("Unexpected character '" + ch + "' at " + i);
                }
            }
        }
        tokens.add(new Token(END, "", n));
        return tokens;
    }

    Token peek() {
        return _tokens.get(_next);
    }

    Token next() {
        Token t = _tokens.get(_next);
        if (t.kind != END) {
            _next++;
        }
        return t;
    }

    /** True (and the token is taken) when the next token is the given keyword. */
    boolean acceptKeyword(String keyword) {
        Token t = peek();
        if (t.kind == NAME && t.text.equalsIgnoreCase(keyword)) {
            _next++;
            return true;
        }
        return false;
    }

    boolean peekKeyword(String keyword) {
        Token t = peek();
        return t.kind == NAME && t.text.equalsIgnoreCase(keyword);
    }

    boolean acceptOperator(String op) {
        Token t = peek();
        if (t.kind == OPERATOR && t.text.equals(op)) {
            _next++;
            return true;
        }
        return false;
    }

    void expectKeyword(String keyword) throws ParserException {
        if (!acceptKeyword(keyword)) {
            throw unexpected(keyword.toUpperCase(Locale.ROOT));
        }
    }

    void expectOperator(String op) throws ParserException {
        if (!acceptOperator(op)) {
            throw unexpected("'" + op + "'");
        }
    }

    void expectEnd() throws ParserException {
        if (peek().kind != END) {
            throw unexpected("end of text");
        }
    }

    ParserException unexpected(String expected) {
        Token t = peek();
        return new ParserException("Expected " + expected + " at " + t.position + " but found "
                                   + (t.kind == END ? "end of text" : "'" + t.text + "'"));
    }
}
