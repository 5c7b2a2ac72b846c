package com.sybase.ase.logon;

import com.sybase.asa.logon.ReflectionProxy;
import com.sybase.asa.logon.ReflectionProxyException;

import java.util.List;

/**
 * SyInterfacesEntryProxy is a proxy for SyInterfacesEntry.
 */

public class SyInterfacesEntryProxy extends ReflectionProxy
{
  /**
   * Constructor of SyInterfacesEntryProxy
   */
  SyInterfacesEntryProxy(Object entry)
  {
    super(entry);
  }

  /**
   * get the services of this entry, null on failure.
   */
  List getServices()
  {
    List services = null;

    try {
      // getServices takes a single String parameter and is called with "query".
      Class[] parameterTypes = new Class[1];
      Class cls = stringClass;
      if(cls == null) {
        cls = loadClass("java.lang.String");
        stringClass = cls;
      }
      parameterTypes[0] = cls;

      services = 
        (List)invokeMethod("getServices", parameterTypes, 
                           new Object[] { "query" });
    } catch (ReflectionProxyException e) {
      // ok
    }

    // Null when the call fails, as opposed to an empty list.
    return services;
  }

  /**
   * get the port for this entry
   */
  String getPort()
  {
    try {
      return invokeStringMethod("getPort", null, null);
    } catch (ReflectionProxyException e) {
      // Returns "" on failure, like the other proxies.
      return "";
    }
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
