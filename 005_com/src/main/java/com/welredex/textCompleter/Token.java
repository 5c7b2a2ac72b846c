package com.welredex.textCompleter;

/**
 * A token read by the TCParserTokenManager. Lines and columns count from 1;
 * the end column is that of the token's last character.
 */
public class Token
{
	/** The kind of the token, one of the TCParserTokenManager constants. */
	public int kind;

	public int beginLine;
	public int beginColumn;
	public int endLine;
	public int endColumn;

	/** The text of the token. */
	public String image;

	/** The next regular token, once read. */
	public Token next;

	/**
	 * The white space or comment right before this token, or null. A special
	 * token's own specialToken is the one before it.
	 */
	public Token specialToken;

	public String toString()
	{
		return image;
	}
}
