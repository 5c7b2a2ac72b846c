package com.sybase.sqlanywhere.util;

/**
 * An object whose SQL definition can be shown or copied as a script.
 */
public interface SQLAnyScriptable {

  /**
   * Returns the SQL script that creates the object.
   */
  public String getScript() throws SQLAnyException;
}
