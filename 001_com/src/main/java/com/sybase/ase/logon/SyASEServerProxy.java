package com.sybase.ase.logon;

import com.sybase.asa.logon.ReflectionProxy;
import com.sybase.asa.logon.ReflectionProxyException;

/**
 * SyASEServerProxy is a proxy for SyASEServer.
 */

public class SyASEServerProxy extends ReflectionProxy
  implements Comparable
{
  /**
   * Constructor of SyASEServerProxy
   */
  SyASEServerProxy(Object server)
  {
    super(server);
  }

  /**
   * call a specified method on SyASEServer, returning an empty string on exception
   */
  private String callMethod(String methodName)
  {
    try {
      return invokeStringMethod(methodName, null, null);
    } catch (ReflectionProxyException e) {
      return "";
    }
  }

  /**
   * get the name
   */
  String getName()
  {
    // Returns "" when the call fails; this value is also the sort key.
    return callMethod("getServerName");
  }

  /**
   * get the host
   */
  public String getHost()
  {
    return callMethod("getHost");
  }

  /**
   * get the port in string format
   */
  public String getPort()
  {
    return callMethod("getPort");
  }

  /**
   * get the port as a number
   */
  public int getPortNumber()
  {
    String portNumber = getPort();
    // Stays -1 when the port is not an integer, which includes the "" returned on failure.
    int ret = -1;

    try {
      ret = Integer.parseInt(portNumber);
    } catch (NumberFormatException e) {
      // ok
    }

    return ret;
  }

  /**
   * get the interfaces entry for this server
   */
  public SyInterfacesEntryProxy getEntry()
  {
    // Stays null when the reflective call fails, so callers must check for null.
    SyInterfacesEntryProxy entry = null;

    try {
      entry = new SyInterfacesEntryProxy(invokeMethod("getInterfacesEntry", 
                                                      null, null));
    } catch (ReflectionProxyException e) {
      // ok
    }

    return entry;
  }

  /**
   * returns a string representation of this object
   */
  public String toString()
  {
    return getName();
  }

  // implementation of Comparable

  /**
   * compare this instance with another for sorting
   */
  public int compareTo(Object other)
  {
    // case insensitive comparison
    String thisStr = this.toString().toUpperCase();
    // Compares the upper-cased toString of both objects, so names that differ only in case compare
    // equal. The other object can be of any type.
    String otherStr = other.toString().toUpperCase();
    return thisStr.compareTo(otherStr);
  }
}
