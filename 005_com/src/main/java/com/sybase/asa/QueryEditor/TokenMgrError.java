package com.sybase.asa.QueryEditor;

/**
 * The query text holds something that is no SQL token (an unterminated string or quoted name).
 */
public class TokenMgrError extends Error
{
  public TokenMgrError(String message)
  {
    super(message);
  }
}
