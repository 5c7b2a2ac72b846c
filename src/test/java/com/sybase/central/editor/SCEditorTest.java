/*
 * Tests SCEditor by painting it into an offscreen image and counting pixels of a clear hue within
 * a text range. It also tests the token types WsqlParser and JavaParser produce for quotes,
 * comments, keywords and case, word search with and without wrap-around, and the changed flag
 * after loading and after an edit.
 */
package com.sybase.central.editor;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.List;

import org.junit.Test;

public class SCEditorTest
{
    /** Counts the pixels between two text offsets of the first line that are mostly of one hue. */
    private static int countPixels( SCEditor editor, BufferedImage image, int from, int to, int channel )
        throws Exception
    {
        // Scans x from the left edge of the from offset up to that of the to offset, over the
        // height of the from line, so both offsets must lie on the first line. A pixel counts when
        // its chosen channel exceeds 100 and both other channels stay below 60. For example (30,
        // 40, 200) counts for blue, but a grey (200, 200, 200) does not.
        Rectangle start = editor.modelToView( from );
        Rectangle end = editor.modelToView( to );
        int count = 0;
        for ( int x = start.x; x < end.x; x++ ) {
            for ( int y = start.y; y < start.y + start.height; y++ ) {
                Color c = new Color( image.getRGB( x, y ) );
                int[] rgb = { c.getRed(), c.getGreen(), c.getBlue() };
                int others = 0;
                for ( int i = 0; i < 3; i++ ) {
                    // others ends up as the larger of the two remaining channels.
                    if ( i != channel ) others = Math.max( others, rgb[i] );
                }
                if ( rgb[channel] > 100 && others < 60 ) count++;
            }
        }
        return count;
    }

    @Test
    public void sqlKeywordsArePaintedInTheirColourThroughWsqlParser() throws Exception
    {
        SCEditor editor = new SCEditor();
        editor.setEditorType( WsqlParser.getInstance() );
        String text = "SELECT name FROM t -- select";
        editor.setText( text );
        // Gives the editor the same size as the image so painting covers the text.
        editor.setSize( 400, 40 );
        BufferedImage image = new BufferedImage( 400, 40, BufferedImage.TYPE_INT_RGB );
        Graphics2D g = image.createGraphics();
        editor.paint( g );
        g.dispose();

        // These are indexes into the rgb array: 0 red, 1 green, 2 blue.
        int blue = 2;
        int green = 1;
        assertTrue( "keyword is blue", countPixels( editor, image, 0, 6, blue ) > 0 );
        // Offsets 7 to 11 span "name".
        assertEquals( "a name is not", 0, countPixels( editor, image, 7, 11, blue ) );
        int comment = text.indexOf( "--" );
        assertTrue( "comment is green", countPixels( editor, image, comment, text.length(), green ) > 0 );
        // The "select" after "--" must take the comment colour, not the keyword colour.
        assertEquals( "a keyword in a comment is not blue", 0,
            countPixels( editor, image, comment, text.length(), blue ) );

        // As plain text nothing is coloured.
        editor.setEditorType( PlainParser.getInstance() );
        g = image.createGraphics();
        editor.paint( g );
        g.dispose();
        // After the switch to plain text, the same range shows no blue.
        assertEquals( 0, countPixels( editor, image, 0, 6, blue ) );
    }

    @Test
    public void sqlTokensFollowQuotesAndComments()
    {
        // The text holds a doubled quote inside a string, double-quoted and bracketed identifiers,
        // a block comment across a newline, a mixed-case keyword, a word that starts with a
        // keyword, and a "//" comment that ends at the newline before the final "if".
        String sql = "select 'it''s from' \"from\" [where] /* where\nend */ SeLeCt select_x // if\nif";
        List<Parser.Token> tokens = WsqlParser.getInstance().parse( sql );
        assertEquals( Parser.KEYWORD, Parser.getTypeAt( tokens, 0 ) );
        int string = sql.indexOf( '\'' );
        assertEquals( Parser.STRING, Parser.getTypeAt( tokens, sql.indexOf( "from'" ) ) );
        // Token 1 is the string and ends just after its closing quote, so the doubled quote did
        // not end it early.
        assertEquals( string + "'it''s from'".length(), tokens.get( 1 ).start + tokens.get( 1 ).length );
        assertEquals( Parser.QUOTED_IDENTIFIER, Parser.getTypeAt( tokens, sql.indexOf( "from\"" ) ) );
        assertEquals( Parser.QUOTED_IDENTIFIER, Parser.getTypeAt( tokens, sql.indexOf( "where]" ) ) );
        assertEquals( Parser.COMMENT, Parser.getTypeAt( tokens, sql.indexOf( "end" ) ) );
        assertEquals( Parser.KEYWORD, Parser.getTypeAt( tokens, sql.indexOf( "SeLeCt" ) ) );
        assertEquals( Parser.PLAIN, Parser.getTypeAt( tokens, sql.indexOf( "select_x" ) ) );
        // The first "if" in the text lies inside the "//" comment. The last character belongs to
        // the final "if", which is a keyword.
        assertEquals( Parser.COMMENT, Parser.getTypeAt( tokens, sql.indexOf( "if" ) ) );
        assertEquals( Parser.KEYWORD, Parser.getTypeAt( tokens, sql.length() - 1 ) );

        // Java keywords keep their case, and a backslash escapes a quote.
        String java = "Class c = \"a\\\"class\"; class";
        tokens = JavaParser.getInstance().parse( java );
        assertEquals( Parser.PLAIN, Parser.getTypeAt( tokens, 0 ) );
        assertEquals( Parser.STRING, Parser.getTypeAt( tokens, java.indexOf( "class\"" ) ) );
        assertEquals( Parser.KEYWORD, Parser.getTypeAt( tokens, java.length() - 1 ) );
    }

    @Test
    public void findSelectsWholeWordsAndWrapsWhenAsked()
    {
        SCEditor editor = new SCEditor();
        editor.setText( "abc xabc Abc" );
        editor.setCaretPosition( 5 );
        // From caret 5 the first match is "Abc" at 9, so this search ignores case and skips the
        // "abc" inside "xabc".
        assertTrue( editor.find( "abc", true, false, true, false ) );
        assertEquals( 9, editor.getSelectionStart() );
        // With the last argument false, the search starting from the end of the previous selection
        // finds nothing and does not wrap.
        assertFalse( editor.find( "abc", true, true, true, false ) );
        assertTrue( editor.find( "abc", true, true, true, true ) );
        // With the last argument true, it wraps round to the "abc" at 0 to 3.
        assertEquals( 0, editor.getSelectionStart() );
        assertEquals( 3, editor.getSelectionEnd() );
    }

    @Test
    public void loadedTextIsUnchangedUntilEdited() throws Exception
    {
        SCEditor editor = new SCEditor();
        editor.setText( "CREATE PROCEDURE p() BEGIN END" );
        // setText counts as a load, while an insert through the document counts as an edit.
        assertFalse( "a load is no edit", editor.isChanged() );
        editor.getDocument().insertString( 0, "x", null );
        assertTrue( "an edit marks the text changed", editor.isChanged() );
    }
}
