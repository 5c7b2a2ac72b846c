package com.sybase.asa.logon;

import java.util.ArrayList;
import java.util.NoSuchElementException;

/**
 * Splits a connection string into its parameters, each returned as <i>name=value</i> with
 * leading and trailing whitespace removed. Parameters are separated by ';'. A value may be
 * enclosed in single or double quotes, which are removed, a doubled quote inside standing for
 * one: <tt>PWD='a;b''c'</tt> gives <tt>PWD=a;b'c</tt>. A ';' inside braces, as in
 * <tt>LINKS=tcpip{IP=h;PORT=2638}</tt>, does not separate. Empty parameters are skipped; text
 * without '=' is returned as written.
 */
public class ConnectionStringTokenizer {

    private static final char DELIMITER = ';';

    private ArrayList _tokens = new ArrayList();
    private int _next = 0;

    public ConnectionStringTokenizer(String connectionString) {
        int length = connectionString.length();
        int i = 0;

        while (i < length) {
            StringBuffer token = new StringBuffer();

            // The name, up to '=' or the end of the parameter.
            while (i < length && connectionString.charAt(i) != '='
                    && connectionString.charAt(i) != DELIMITER) {
                token.append(connectionString.charAt(i++));
            }

            if (i < length && connectionString.charAt(i) == '=') {
                String name = token.toString().trim();
                i++;
                while (i < length && Character.isWhitespace(connectionString.charAt(i))) {
                    i++;
                }

                StringBuffer value = new StringBuffer();
                char ch = i < length ? connectionString.charAt(i) : 0;
                if (ch == '\'' || ch == '"') {
                    i++;
                    while (i < length) {
                        char c = connectionString.charAt(i++);
                        if (c == ch) {
                            if (i < length && connectionString.charAt(i) == ch) {
                                i++;
                            } else {
                                break;
                            }
                        }
                        value.append(c);
                    }
                    // Anything between the closing quote and the delimiter is dropped.
                    while (i < length && connectionString.charAt(i) != DELIMITER) {
                        i++;
                    }
                } else {
                    int braces = 0;
                    while (i < length && (braces > 0 || connectionString.charAt(i) != DELIMITER)) {
                        char c = connectionString.charAt(i++);
                        if (c == '{') {
                            braces++;
                        } else if (c == '}' && braces > 0) {
                            braces--;
                        }
                        value.append(c);
                    }
                }
                token = new StringBuffer(name).append('=').append(ch == '\'' || ch == '"'
                        ? value.toString() : value.toString().trim());
            }
            i++;

            String s = token.toString().trim();
            if (s.length() != 0) {
                _tokens.add(s);
            }
        }
    }

    public boolean hasMoreTokens() {
        return _next < _tokens.size();
    }

    /**
     * @exception NoSuchElementException when every token has been read
     */
    public String nextToken() {
        if (_next >= _tokens.size()) {
            throw new NoSuchElementException();
        }
        return (String) _tokens.get(_next++);
    }
}
