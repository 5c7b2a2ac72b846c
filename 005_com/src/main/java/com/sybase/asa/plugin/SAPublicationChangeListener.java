package com.sybase.asa.plugin;

import java.util.EventListener;

/**
* Listener for publication change events.
*
*/
public interface SAPublicationChangeListener extends EventListener {
  /**
   * Called for each publication change. The event carries only its source.
   */
  public void valueChanged(SAPublicationChangeEvent event);
}
