package com.sybase.sqlanywhere.util;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The services of one type (Service.SERVER_SERVICE, ...) installed on the
 * machine, read from the service manager.
 */
public class ServiceSet {

  private int _type;

  /**
   * @param type the service type
   */
  public ServiceSet(int type) {
    _type = type;
  }

  public int getType() {
    return _type;
  }

  /**
   * Reads the services of the type with their settings, sorted.
   *
   * @return an enumeration of Service objects
   */
  public Enumeration open() {
    String[] names = getServiceNames(_type);
    Vector<Service> services = new Vector<Service>();
    if (names != null) {
      for (int i = 0; i < names.length; i++) {
        Service service = new Service(names[i]);
        service.setServiceType(_type);
        service.getAllInfo();
        services.add(service);
      }
    }
    Collections.sort(services);
    return services.elements();
  }

  /**
   * Returns the names of the installed services of a type.
   */
  private static native String[] getServiceNames(int type);
}
