package com.zerog.ia.api.pub;

/**
 * Stand-in for the installer host's service lookup (com.zerog.ia.api.pub).
 */
public interface ServiceAccess
{
    /** Returns the host's service of the given type, or null if the host offers none. */
    Object getService(Class<?> serviceClass);
}
