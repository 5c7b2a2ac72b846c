package com.sybase.ase.logon;

import com.sybase.asa.logon.ReflectionProxy;
import com.sybase.asa.logon.ReflectionProxyException;

/**
 * SyUAFASEEntryProxy is a proxy for SyUAFASEEntry.
 */

public class SyUAFASEEntryProxy extends ReflectionProxy
  implements Comparable
{
  /**
   * Constructor of SyUAFASEEntryProxy
   */
  SyUAFASEEntryProxy(Object entry)
  {
    super(entry);
  }

  /**
   * call a specified method on entry, returning an empty string on exception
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
  public String getName()
  {
    return callMethod("getName");
  }

  /**
   * get the host name
   */
  public String getHostName()
  {
    return callMethod("getHostName");
  }

  /**
   * get the port number
   */
  public Integer getPortNumber()
  {
    // Returns "" on failure; "" or any other non-numeric text becomes -1 below.
    String num = callMethod("getPortNumber");

    try {
      return Integer.valueOf(num);
    } catch(NumberFormatException e) {
      // ok
    }

    // Sentinel for a missing or unparseable port.
    return new Integer(-1);
  }

  /**
   * get the version
   */
  public String getVersion()
  {
    return callMethod("getVersionNumber");
  }

   /**
    * get the status
    */
  public String getStatus()
  {
    return callMethod("getStatus");
  }
  
  /**
   * get the os
   */
  public String getOperatingSystem() 
  {
    return callMethod("getHostOperatingSystem");
  }
  
  /**
   * get the platform
   */
  public String getPlatform() 
  {
    return callMethod("getHostPlatform");
  }
  
  /**
   * get the version string
   */
  public String getVersionString() 
  {
    return callMethod("getVersionString");
  }
  
  /**
   * get the RMI port
   */
  public String getRMIPort() 
  {
    return callMethod("getRMIPort");
  }
  
  /**
   * start server with given user and password
   */
  public void start(String user, String password)
  {
    // Any failure to start is silently ignored, and the caller gets no result.
    try {
      Class[] parameterTypes = new Class[2];

      // user
      Class cls = stringClass;
      if(cls == null) {
        cls = loadClass("java.lang.String");
        stringClass = cls;
      }
      parameterTypes[0] = cls;

      // password
      cls = stringClass;
      if(cls == null) {
        cls = loadClass("java.lang.String");
        stringClass = cls;
      }
      parameterTypes[1] = cls;

      // The String returned by start is discarded.
      invokeStringMethod("start", parameterTypes, new Object[] { user, 
                                                                 password });
    } catch(ReflectionProxyException e) {
    }
  }

  /**
   * returns a string representation of this object
   */
  public String toString()
  {
    // The fields are joined with no separator. For example, "ASE1", "hostA", 5000 and "15.0" give
    // "ASE1hostA500015.0". This string is the sort key, and failed getters add "" or -1 to it.
    return getName()+getHostName()+getPortNumber()+getVersion();
  }

  // implementation of Comparable

  /**
   * compare this instance with another for sorting
   */
  public int compareTo(Object other)
  {
    // case insensitive comparison
    String thisStr = this.toString().toUpperCase();
    // Entries whose joined strings match ignoring case compare equal, so a TreeSet keeps only one
    // of them.
    String otherStr = other.toString().toUpperCase();
    return thisStr.compareTo(otherStr);
  }
  
  /**
   * Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
   */
  private static Class loadClass(String name)
  {
    try {
      return Class.forName(name);
    } catch(ClassNotFoundException e) {
      String message = e.getMessage();
      throw new NoClassDefFoundError(message);
    }
  }

  private static Class stringClass;
}
