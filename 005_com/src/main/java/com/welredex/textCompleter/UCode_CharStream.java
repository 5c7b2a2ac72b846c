package com.welredex.textCompleter;

import java.io.IOException;
import java.io.Reader;

/**
 * The characters of a Reader, with the line and column of each. Every
 * character, a tab as well, takes one column.
 */
public class UCode_CharStream
{
	private final StringBuilder _text = new StringBuilder();
	private int _pos = 0;
	private int _line;
	private int _column;

	/** Line and column of the last character read. */
	int line;
	int column;

	public UCode_CharStream( Reader reader, int startLine, int startColumn )
	{
		char[] buf = new char[4096];
		int n;
		try {
			while( (n = reader.read( buf )) > 0 ) {
				_text.append( buf, 0, n );
			}
		}
		catch( IOException e ) {
			throw new TokenMgrError( e.toString() );
		}
		_line = startLine;
		_column = startColumn;
	}

	/** True once every character has been read. */
	boolean atEnd()
	{
		return _pos >= _text.length();
	}

	/** The character i places ahead of the next one, or -1 past the end. */
	int peek( int i )
	{
		return _pos + i < _text.length() ? _text.charAt( _pos + i ) : -1;
	}

	/** Reads the next character, recording its line and column. */
	char readChar()
	{
		char c = _text.charAt( _pos++ );
		line = _line;
		column = _column;
		if( c == '\n' || (c == '\r' && peek( 0 ) != '\n') ) {
			_line++;
			_column = 1;
		}
		else {
			_column++;
		}
		return c;
	}

	/** Line and column of the next character. */
	int nextLine()
	{
		return _line;
	}

	int nextColumn()
	{
		return _column;
	}
}
