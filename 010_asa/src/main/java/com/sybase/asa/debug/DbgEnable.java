package com.sybase.asa.debug;

/**
 ** Interface for run-time debugging controls. It contains one boolean
 ** that switches debugging code on or off.
 */
public interface DbgEnable {
  /**
   ** Debug/release mode switch
   */
  boolean on = false;
}
