package com.sybase.asa.logon;

import java.util.ArrayList;
import java.util.NoSuchElementException;

/**
 * Tokenize a connection string.
 */
public class ULConnectionStringTokenizer {

    /**
     * Holds a name/value pair in a token in the connection string.
     */
    public class Token {
        public String name;
        public String value;
    }

    /**
     * _tokens is null when no token was parsed. _currentToken is the index of the last token
     * returned and starts at -1.
     */
    Object[] _tokens;
    int _currentToken;
    boolean _hasErrors = false;

    /**
     * Create a tokenizer for the connection string.
     * 
     * @param connectionString
     *            string to tokenize. It should be of the form: <i>name=value;name=value;...</i>
     *            where <i>value</i> may be enclosed in single (<b>'</b>) or double (<b>"</b>)
     *            quotes. Extra quotes and leading and trailing whitespace is removed from <i>value</i>.
     */
    public ULConnectionStringTokenizer(String connectionString) {
        ArrayList argList = new ArrayList();
        char ch;
        int i = 0;
        int startName;
        int endName;
        int startValue;
        int endValue;
        int length = connectionString.length();
        ULConnectionStringTokenizer.Token token = null;

        while (i < length) {

            token = null;

            // Skips whitespace and empty segments such as ";;" before the next name.
            while (i < length) {
                ch = connectionString.charAt(i);

                if (Character.isWhitespace(ch) || ch == UltraLiteConnectionInfo.DELIMITER) {
                    ++i;
                    continue;
                }

                break;
            }

            startName = i;

            // Scan to '=' for Token name
            while (i < length) {
                if (connectionString.charAt(i) != '=') {
                    ++i;
                    continue;
                }
                break;
            }

            endName = i;

            if (startName < endName) {
                token = new ULConnectionStringTokenizer.Token();
                token.name = connectionString.substring(startName, endName).trim();
            }

            // A name with no '=' ends parsing with an error. Tokens found before it are kept.
            if (i == length) {
                _hasErrors = true;
                break;
            }

            // Remove '=' and trim Token value:
            ++i;
            token.value = "";
            while (i < length) {
                ch = connectionString.charAt(i);
                if (Character.isWhitespace(ch)) {
                    ++i;
                    continue;
                }
                break;
            }

            // A name followed by '=' and then only whitespace yields an empty value.
            if (i == length) {
                argList.add(token);
                break;
            }

            ch = connectionString.charAt(i++);

            // Quoted values are taken verbatim between the quotes, whitespace and delimiters
            // included. There is no escape for the quote character. Example: DBF=' a;b ' gives "
            // a;b ".
            if (ch == '\'' || ch == '"') {
                char quote_char = ch;
                startValue = i;

                while (i < length && connectionString.charAt(i) != quote_char)
                    ++i;

                if (i >= length) {
                    // Connection string error: unterminated quote
                    token = null;
                    _hasErrors = true;
                    break;
                }

                endValue = i;

                if (startValue < endValue) {
                    token.value = connectionString.substring(startValue, endValue);
                }
                ++i;
            } else {
                // An unquoted value starts at the character already read and runs to the next
                // delimiter, then is trimmed.
                startValue = i - 1;

                while (i < length && connectionString.charAt(i) != UltraLiteConnectionInfo.DELIMITER)
                    ++i;

                endValue = i;

                if (startValue < endValue) {
                    token.value = connectionString.substring(startValue, endValue).trim();
                }
            }

            // After a value, only whitespace may come before the delimiter or the end. Anything
            // else, such as text after a closing quote, stops parsing with an error.
            while (i < length && Character.isWhitespace(connectionString.charAt(i)))
                ++i;

            if (i == length || connectionString.charAt(i) == UltraLiteConnectionInfo.DELIMITER) {
                argList.add(token);
            } else {
                // Connection string error
                token = null;
                _hasErrors = true;
                break;
            }
        }

        // Tokens collected before an error are still returned, so callers must check hasErrors to
        // detect a partial parse.
        _currentToken = -1;
        // Set contents of tokenizer
        if (argList.size() == 0) {
            _tokens = null;
        } else {
            _tokens = argList.toArray();
        }
    }

    /**
     * Returns <b><tt>true</tt></b> if there are more tokens left to be read in the tokenizer.
     */
    public boolean hasMoreTokens() {
        return _tokens != null && _currentToken + 1 < _tokens.length;
    }

    /**
     * Returns <b><tt>true</tt></b> if there were errors in the <i>connectionString</i> passed to the
     * constructor.
     */
    public boolean hasErrors() {
        return _hasErrors;
    }

    /**
     * Returns the next token in the tokenized <i>connectionString</i> passed to the constructor.
     * 
     * @exception NoSuchElementException
     *                Occurs when the tokenizer has been read to the end of the stream.
     */
    public ULConnectionStringTokenizer.Token nextToken() {
        if (_tokens == null || _currentToken + 1 >= _tokens.length) {
            throw new NoSuchElementException();
        }
        return (ULConnectionStringTokenizer.Token) (_tokens[++_currentToken]);
    }

}
