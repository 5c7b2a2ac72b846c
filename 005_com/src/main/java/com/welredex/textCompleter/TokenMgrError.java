package com.welredex.textCompleter;

/**
 * Thrown by the TCParserTokenManager when the input cannot be split into
 * tokens, e.g. an unterminated string or comment.
 */
public class TokenMgrError extends Error
{
	public TokenMgrError( String message )
	{
		super( message );
	}
}
