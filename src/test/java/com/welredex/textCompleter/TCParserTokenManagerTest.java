/*
 * Runs the text completer's token manager over short SQL strings and checks each token's kind and
 * image, where it starts and ends, and the white space and comments attached to it. The tokens
 * helper is the only way the tests reach the token manager.
 */
package com.welredex.textCompleter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.StringReader;
import java.util.ArrayList;

import org.junit.Test;

/**
 * The tokens the text completer finds statements and qualified names by.
 */
public class TCParserTokenManagerTest
{
    /**
     * Keeps pulling tokens until one of kind 0, the end of input, and keeps that end token too. A
     * string of n real tokens therefore gives a list of n + 1.
     */
    private static ArrayList<Token> tokens(String sql)
    {
        TCParserTokenManager mgr = new TCParserTokenManager(
            new UCode_CharStream(new StringReader(sql), 1, 1));
        ArrayList<Token> list = new ArrayList<Token>();
        Token t;
        do {
            t = mgr.getNextToken();
            list.add(t);
        } while (t.kind != 0);
        return list;
    }

    @Test
    public void keywordsNamesAndPunctuationGetTheKindsTheCompleterExpects()
    {
        ArrayList<Token> t = tokens("select a from DBA.\"emp x\" e /* c */ where;go");
        // The eleven kinds belong, in order, to select, a, from, DBA, the dot, the quoted name, e,
        // where, the semicolon, go and the end. Plain and quoted names share kind 49.
        int[] kinds = { 18, 49, 19, 49, 13, 49, 49, 21, 9, 15, 0 };
        assertEquals(kinds.length, t.size());
        for (int i = 0; i < kinds.length; i++)
            assertEquals("token " + i, kinds[i], t.get(i).kind);
        assertEquals("\"emp x\"", t.get(5).image);
        // white space and comments hang on the next token; names joined by dots have none
        assertNull(t.get(4).specialToken);
        assertNull(t.get(5).specialToken);
        assertNotNull(t.get(6).specialToken);
        // The comment is reached in two steps. The token where carries the space before it as its
        // special token, and that space's own special token is the comment before it.
        assertEquals("/* c */", t.get(7).specialToken.specialToken.image);
    }

    @Test
    public void positionsCountLinesAndColumnsFromOne()
    {
        ArrayList<Token> t = tokens("insert\n\tinto t(c1) values (1)");
        assertEquals(26, t.get(0).kind);
        assertEquals(2, t.get(1).beginLine);
        assertEquals(2, t.get(1).beginColumn);
        assertEquals(5, t.get(1).endColumn);
        // Index 3 is the opening parenthesis after t, 6 is values, and 8 is the number 1.
        assertEquals(11, t.get(3).kind);
        assertEquals(28, t.get(6).kind);
        assertEquals(42, t.get(8).kind);
    }
}
