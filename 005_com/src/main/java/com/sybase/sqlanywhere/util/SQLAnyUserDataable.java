package com.sybase.sqlanywhere.util;

/**
 * An item that carries user data beside its display text.
 */
public interface SQLAnyUserDataable {

  /**
   * Returns the user data of the item, or null.
   */
  public Object getUserData();
}
