/*
 * Declares one no-argument, no-result method, postInit, which every implementing class must
 * supply.
 */
package com.sybase.asa.ultralite.automata;

public interface PostInit
{
  public void postInit();

}
