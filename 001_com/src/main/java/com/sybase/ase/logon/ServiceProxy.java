package com.sybase.ase.logon;

import com.sybase.asa.logon.ReflectionProxy;
import com.sybase.asa.logon.ReflectionProxyException;

/**
 * ServiceProxy is a proxy for Service.
 */

public class ServiceProxy extends ReflectionProxy
{
  /**
   * Constructor of ServiceProxy
   */
  ServiceProxy(Object service)
  {
    super(service);
  }

  /**
   * Constructor of ServiceProxy
   */
  ServiceProxy(String name, String parms)
    throws ReflectionProxyException
  {
    // Builds a Service reflectively from two String arguments, "query" and "TCP,<name>,<parms>".
    // For example, name "hostA" with parms "5000" gives "TCP,hostA,5000".
    super("com.sybase.util.ds.interfaces.Service",
          stringParameterTypes(), 
          new Object[] { "query", "TCP," + name + "," + parms });
  }

  /**
   * get the string parameter types
   */
  private static Class[] stringParameterTypes()
  {
    // Both parameter types are String.class, which is looked up once and cached in stringClass.
    Class[] types = new Class[2];

    Class cls = stringClass;
    if(cls == null) {
      cls = loadClass("java.lang.String");
      stringClass = cls;
    }
    types[0] = cls;

    cls = stringClass;
    if(cls == null) {
      cls = loadClass("java.lang.String");
      stringClass = cls;
    }
    types[1] = cls;

    return types;
  }

  /**
   * call a specified method on Service, returning an empty string on exception
   */
  private String callMethod(String methodName)
  {
    // A failed call returns "", so callers cannot tell a failure from an empty value.
    try {
      return invokeStringMethod(methodName, null, null);
    } catch (ReflectionProxyException e) {
      return "";
    }
  }

  /**
   * returns whether this service has a port
   */
  boolean hasPort()
  {
    // Returns false when the call fails or returns null.
    try {
      Object bool = invokeMethod("hasPort", null, null);
      if(bool != null)
        return ((Boolean)bool).booleanValue();
    } catch (ReflectionProxyException e) {
    }

    return false;
  }

  /**
   * get the port for this service
   */
  String getPort()
  {
    return callMethod("getPort");
  }

  /**
   * get the filter for this service
   */
  String getFilter()
  {
    return callMethod("getFilter");
  }

  /**
   * returns a string representation of this object
   */
  public String toString()
  {
    // Returns the port, or "" when the call fails.
    return getPort();
  }

  /**
   * Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
   */
  private static Class loadClass(String name)
  {
    // Turns a missing class into an Error, so callers declare no checked exception.
    try {
      return Class.forName(name);
    } catch(ClassNotFoundException e) {
      String message = e.getMessage();
      throw new NoClassDefFoundError(message);
    }
  }

  private static Class stringClass;
}
