/*
 * Callback interface reporting a running utility's completion percentage and typed messages.
 */
package com.sybase.asa;

public interface ASAUtilityListener {
  public abstract boolean percentCompleted(int percent);

  public abstract boolean messageReceived(byte messageType, String message);
}
