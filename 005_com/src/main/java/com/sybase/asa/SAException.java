package com.sybase.asa;

/**
 * This exception stores only the root throwable that caused this exception to be thrown as well
 * as the SAConnection if it exists.
 */

public class SAException extends Exception {
	/**
	 * Null when the one-argument constructor was used, so getSAConnection callers must allow for
	 * null.
	 */
	private SAConnection _saConnection;
	/**
	 * @param cause the root cause of the exception
	 */
  public SAException(Throwable cause) {
    super(cause);
  }

  /**
   * Stores a SAConnection object and associated cause for the exception
   *
   * @param cause The root cause of the exception
   * @param connection The SAConnection for the connection object that is being used.
   */
  public SAException(Throwable cause, SAConnection connection)
  {
    super (cause);
    _saConnection = connection;
  }
  
  public SAConnection getSAConnection()
  {
    return _saConnection;
  }
}
