/*
 * Turns SQL text, already buffered by the UCode_CharStream, into tokens. getNextToken calls
 * readToken repeatedly, chains skipped white space and comments backward through specialToken, and
 * hangs that chain on the next regular token. It also links each regular token to the previous one
 * through next, so _last carries state from call to call. readToken picks the kind from the first
 * character plus one or two characters of lookahead, then consumes the rest of the token. Key
 * words are matched by lowercasing a name and looking it up in KEYWORDS.
 */
package com.welredex.textCompleter;

import java.util.HashMap;

/**
 * Splits SQL text into the tokens the TextCompleter looks at. White space
 * and comments are special tokens, hung on the next regular token; key
 * words are found whatever their case.
 */
public class TCParserTokenManager
{
	/** Token kinds. */
	public static final int EOF = 0;
	public static final int WHITE_SPACE = 1;
	public static final int LINE_COMMENT = 6;
	public static final int BLOCK_COMMENT = 8;
	public static final int SEMICOLON = 9;
	public static final int STRING_LITERAL = 10;
	public static final int LPAREN = 11;
	public static final int RPAREN = 12;
	public static final int DOT = 13;
	public static final int COMMA = 14;
	public static final int GO = 15;
	public static final int BEGIN = 16;
	public static final int END = 17;
	public static final int SELECT = 18;
	public static final int FROM = 19;
	public static final int WHERE = 21;
	public static final int GROUP = 22;
	public static final int HAVING = 23;
	public static final int UNION = 24;
	public static final int ORDER = 25;
	public static final int INSERT = 26;
	public static final int INTO = 27;
	public static final int VALUES = 28;
	public static final int UPDATE = 29;
	public static final int FIRST = 30;
	public static final int TOP = 31;
	public static final int SET = 32;
	public static final int DELETE = 33;
	public static final int DESCRIBE = 34;
	public static final int TABLE = 35;
	public static final int PROCEDURE = 36;
	public static final int VIEW = 37;
	public static final int INTEGER_LITERAL = 42;
	public static final int DECIMAL_LITERAL = 43;
	public static final int OPERATOR = 44;
	public static final int IDENTIFIER = 49;
	/** A variable: '@' and a name. */
	public static final int VARIABLE = 63;

	/**
	 * Lowercase key word to kind, filled from two parallel arrays that must keep the same length
	 * and order; for example words[3] "select" pairs with kinds[3], SELECT (18).
	 */
	private static final HashMap<String, Integer> KEYWORDS = new HashMap<String, Integer>();
	static {
		String[] words = { "go", "begin", "end", "select", "from", "where", "group", "having",
			"union", "order", "insert", "into", "values", "update", "first", "top", "set",
			"delete", "describe", "table", "procedure", "view" };
		int[] kinds = { GO, BEGIN, END, SELECT, FROM, WHERE, GROUP, HAVING,
			UNION, ORDER, INSERT, INTO, VALUES, UPDATE, FIRST, TOP, SET,
			DELETE, DESCRIBE, TABLE, PROCEDURE, VIEW };
		for( int i = 0; i < words.length; i++ ) {
			KEYWORDS.put( words[i], Integer.valueOf( kinds[i] ) );
		}
	}

	private UCode_CharStream _in;
	/**
	 * Last regular token handed out, so the following one can be linked to it; null until the
	 * first call.
	 */
	private Token _last = null;

	public TCParserTokenManager( UCode_CharStream stream )
	{
		_in = stream;
	}

	/**
	 * Returns the next regular token, or one of kind EOF at the end; the
	 * white space and comments before it are its special tokens.
	 * @throws TokenMgrError on an unterminated string, name or comment
	 */
	public Token getNextToken()
	{
		Token special = null;
		while( true ) {
			Token tok = readToken();
			if( tok.kind == WHITE_SPACE || tok.kind == LINE_COMMENT || tok.kind == BLOCK_COMMENT ) {
				tok.specialToken = special;
				special = tok;
				continue;
			}
			tok.specialToken = special;
			// EOF tokens are linked too, so calling again at the end appends another EOF token.
			if( _last != null ) {
				_last.next = tok;
			}
			_last = tok;
			return tok;
		}
	}

	private Token readToken()
	{
		Token tok = new Token();
		if( _in.atEnd() ) {
			tok.kind = EOF;
			tok.image = "";
			// Nothing is read at the end, so EOF takes the position of the next character rather
			// than that of the last one read.
			tok.beginLine = tok.endLine = _in.nextLine();
			tok.beginColumn = tok.endColumn = _in.nextColumn();
			return tok;
		}
		StringBuilder image = new StringBuilder();
		char c = _in.readChar();
		// Read after readChar, because readChar records the position of the character it has just
		// consumed.
		tok.beginLine = _in.line;
		tok.beginColumn = _in.column;
		image.append( c );
		// -1 at the end of the text, so none of the character tests below can match it.
		int next = _in.peek( 0 );

		if( Character.isWhitespace( c ) ) {
			tok.kind = WHITE_SPACE;
			while( _in.peek( 0 ) >= 0 && Character.isWhitespace( (char)_in.peek( 0 ) ) ) {
				image.append( _in.readChar() );
			}
		}
		else if( (c == '-' && next == '-') || (c == '/' && next == '/') ) {
			tok.kind = LINE_COMMENT;
			// Stops before the line break, which then starts the following white-space token.
			while( _in.peek( 0 ) >= 0 && _in.peek( 0 ) != '\n' && _in.peek( 0 ) != '\r' ) {
				image.append( _in.readChar() );
			}
		}
		else if( c == '/' && next == '*' ) {
			tok.kind = BLOCK_COMMENT;
			image.append( _in.readChar() );
			while( true ) {
				if( _in.atEnd() ) {
					throw new TokenMgrError( "Unterminated comment at line " + tok.beginLine );
				}
				char d = _in.readChar();
				image.append( d );
				if( d == '*' && _in.peek( 0 ) == '/' ) {
					image.append( _in.readChar() );
					break;
				}
			}
		}
		else if( c == '\'' || c == '"' || c == '[' ) {
			// A single quote gives a string literal; a double quote or a bracket gives a quoted
			// name.
			tok.kind = (c == '\'') ? STRING_LITERAL : IDENTIFIER;
			char close = (c == '[') ? ']' : c;
			while( true ) {
				if( _in.atEnd() ) {
					throw new TokenMgrError( "Unterminated " + c + " at line " + tok.beginLine );
				}
				char d = _in.readChar();
				image.append( d );
				if( d == close ) {
					// a doubled quote stands for one quote character
					if( close != ']' && _in.peek( 0 ) == close ) {
						// For 'it''s' the inner pair is kept as two characters and the loop goes
						// on. Brackets are never doubled, so the first ']' always closes the name.
						image.append( _in.readChar() );
					}
					else {
						break;
					}
				}
			}
		}
		else if( Character.isDigit( c ) ) {
			tok.kind = INTEGER_LITERAL;
			readDigits( image );
			// A digit must follow the dot, so "1.5" is one DECIMAL_LITERAL while "1." gives
			// INTEGER_LITERAL and then DOT.
			if( _in.peek( 0 ) == '.' && _in.peek( 1 ) >= 0 && Character.isDigit( (char)_in.peek( 1 ) ) ) {
				tok.kind = DECIMAL_LITERAL;
				image.append( _in.readChar() );
				readDigits( image );
			}
		}
		else if( c == '@' && next >= 0 && isNameChar( (char)next ) ) {
			// A lone '@' fails the test above and becomes an OPERATOR.
			tok.kind = VARIABLE;
			readName( image );
		}
		else if( isNameStart( c ) ) {
			readName( image );
			// "Select" becomes "select", which maps to SELECT. A bracketed [select] was already
			// taken as IDENTIFIER above.
			Integer keyword = KEYWORDS.get( image.toString().toLowerCase() );
			tok.kind = (keyword != null) ? keyword.intValue() : IDENTIFIER;
		}
		else {
			switch( c ) {
			case ';': tok.kind = SEMICOLON; break;
			case '(': tok.kind = LPAREN; break;
			case ')': tok.kind = RPAREN; break;
			case '.': tok.kind = DOT; break;
			case ',': tok.kind = COMMA; break;
			default:
				tok.kind = OPERATOR;
				// two-character operators: <= >= <> != || ::
				if( next >= 0 && "<>=!|:".indexOf( c ) >= 0 && "=>|:".indexOf( (char)next ) >= 0 ) {
					image.append( _in.readChar() );
				}
				break;
			}
		}
		// The end position is that of the last character read, so "abc" starting at column 5 ends
		// at column 7.
		tok.endLine = _in.line;
		tok.endColumn = _in.column;
		tok.image = image.toString();
		return tok;
	}

	private void readDigits( StringBuilder image )
	{
		while( _in.peek( 0 ) >= 0 && Character.isDigit( (char)_in.peek( 0 ) ) ) {
			image.append( _in.readChar() );
		}
	}

	private void readName( StringBuilder image )
	{
		while( _in.peek( 0 ) >= 0 && isNameChar( (char)_in.peek( 0 ) ) ) {
			image.append( _in.readChar() );
		}
	}

	private static boolean isNameStart( char c )
	{
		return Character.isLetter( c ) || c == '_' || c == '#' || c == '$';
	}

	private static boolean isNameChar( char c )
	{
		// Digits and '@' may continue a name but cannot start one; a leading '@' is handled as a
		// variable instead.
		return Character.isLetterOrDigit( c ) || c == '_' || c == '#' || c == '$' || c == '@';
	}
}
