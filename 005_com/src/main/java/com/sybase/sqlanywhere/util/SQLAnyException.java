package com.sybase.sqlanywhere.util;

/**
 * The exception the plug-ins throw for a failed operation. It carries a
 * message for the user and, optionally, the exception that caused it.
 */
public class SQLAnyException extends Exception {

  public SQLAnyException(String message) {
    super(message);
  }

  public SQLAnyException(String message, Throwable cause) {
    super(message, cause);
  }
}
