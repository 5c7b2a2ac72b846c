package com.sybase.sqlanywhere.util;

/**
 * A holder through which a dialog or method hands an object back to its
 * caller (an out parameter).
 */
public class ObjectRef {

  /** The object held, null until set. */
  public Object object;

  public ObjectRef() {
  }

  public ObjectRef(Object object) {
    this.object = object;
  }
}
