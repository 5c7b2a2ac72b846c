package com.sybase.sqlanywhere.util;

/**
 * Thrown when the service manager refuses an operation on a Service. The
 * error id is the code the native call returned; -4 means the service
 * configuration could not be changed.
 */
public class ServiceException extends Exception {

  private int _errorID;

  public ServiceException(int errorID) {
    super("Service error " + errorID);
    _errorID = errorID;
  }

  public int getErrorID() {
    return _errorID;
  }
}
