package com.sybase.asa.QueryEditor;

/**
 * The query text is not a SELECT statement the query editor can take apart.
 */
public class ParseException extends Exception
{
  public ParseException()
  {
  }

  public ParseException(String message)
  {
    super(message);
  }
}
